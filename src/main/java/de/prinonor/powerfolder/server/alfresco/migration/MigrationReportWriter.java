/*
 * Renders sites and one run's failures into a single HTML page held in a StringBuilder: a header
 * with the source and creation time, then one table row per site. Every text value passes through
 * esc, which HTML-escapes it and turns null into an empty string. Counts are appended as numbers.
 */
package de.prinonor.powerfolder.server.alfresco.migration;

import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.VelocityTools;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Writes the migration report of sites as one HTML page: per site its content counts, its
 * permissions, its migration state and the link to its folder on this server.
 */
public class MigrationReportWriter {

    private final String cmisUri;
    private final String downloadBaseUrl;

    /**
     * @param cmisUri
     *            the CMIS repository the sites come from.
     * @param downloadBaseUrl
     *            the URL of the folder pages of this server, the base64 folder id is appended.
     */
    public MigrationReportWriter(String cmisUri, String downloadBaseUrl) {
        this.cmisUri = cmisUri;
        this.downloadBaseUrl = downloadBaseUrl;
    }

    public String write(List<SiteAnalysis> sites, MigrationProgress progress) {
        // The creation time is Date.toString, in the JVM's default zone and format.
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\">"
            + "<title>Migration report</title></head><body>\n<h1>Migration report</h1>\n<p>Source: ")
            .append(esc(cmisUri)).append("<br>Created: ").append(esc(new Date().toString()))
            .append("</p>\n<table border=\"1\"><tr><th>Site</th><th>Id</th><th>Path</th>"
                + "<th>Documents</th><th>Folders</th><th>Size</th><th>Old versions</th>"
                + "<th>Permissions</th><th>State</th></tr>\n");
        for (SiteAnalysis site : sites) {
            // Looked up by site id, so only failures recorded in the given run appear.
            String failure = progress.getFailed().get(site.getSiteId());
            // The migrated flag wins over a failure of this run, which wins over an analysis
            // error; otherwise the site is "not migrated". The link is downloadBaseUrl followed by
            // the base64 of the same prefixed folder id that MigrationEngine uses.
            String state = site.isMigrated()
                ? "<a href=\"" + esc(downloadBaseUrl + VelocityTools.base64Encode(
                    MigrationEngine.FOLDER_ID_PREFIX + site.getSiteId())) + "\">migrated</a>"
                : failure != null ? "failed: " + esc(failure)
                : site.getError() != null ? "not analysed: " + esc(site.getError()) : "not migrated";
            StringBuilder permissions = new StringBuilder();
            // Each principal and its permission go on their own line. The cell is appended later
            // without further escaping because both parts are already escaped here.
            for (Map.Entry<String, String> e : site.getPermissions().entrySet()) {
                permissions.append(esc(e.getKey())).append(": ").append(esc(e.getValue())).append("<br>");
            }
            html.append("<tr><td>").append(esc(site.getName())).append("</td><td>")
                .append(esc(site.getSiteId())).append("</td><td>").append(esc(site.getPath()))
                .append("</td><td>").append(site.getDocuments()).append("</td><td>")
                .append(site.getFolders()).append("</td><td>")
                .append(esc(Format.formatBytesShort(site.getSize()))).append("</td><td>")
                .append(site.getVersions()).append("</td><td>").append(permissions)
                .append("</td><td>").append(state).append("</td></tr>\n");
        }
        return html.append("</table>\n</body></html>\n").toString();
    }

    private static String esc(String s) {
        // A null value gives an empty cell instead of the text "null".
        return s == null ? "" : StringEscapeUtils.escapeHtml4(s);
    }
}
