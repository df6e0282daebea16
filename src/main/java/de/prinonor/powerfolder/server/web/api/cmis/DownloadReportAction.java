/*
 * Renders the stored analysis rows plus the engine's current progress into an HTML page and sends
 * it as a file download. After the admin check it loads the report via loadForDisplay. It answers
 * 404 unless the report, its site report and its sites list all exist. The page is built by
 * MigrationReportWriter from the CMIS base URL and the web interface's /files/ URL. The file name
 * carries the server's current date, and the body is written in UTF-8 as an attachment.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alfresco.AnalysisReport;
import de.prinonor.powerfolder.server.alfresco.CmisConnector;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationEngine;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationReportWriter;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns the migration report of all sites as a downloadable HTML file.
 */
public class DownloadReportAction extends AbstractAPIAction {

    /**
     * Used only to read the current progress for the page.
     */
    private final MigrationEngine engine;

    public DownloadReportAction(Controller controller, MigrationEngine engine) {
        super(controller);
        Reject.ifNull(engine, "MigrationEngine");
        this.engine = engine;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
                                    HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request,
                        HttpServletResponse response) throws IOException {
        if (!checkPermissions(request, response)) {
            return;
        }
        AnalysisReport report = AnalysisReportHelper.loadForDisplay(getController());
        if (report == null || report.getSiteReport() == null
                || report.getSiteReport().getSites() == null) {
            sendMessageWithStatus(request, response, 404,
                "No analysis report available");
            return;
        }

        // A new connector is built per request just to read the base URL; isConfigured is not
        // checked here.
        String cmisUri = new CmisConnector(getController()).getBaseUrl();
        String downloadBaseUrl = WebInterfaceJetty.getURL(
            getController(), "/files/");
        String html = new MigrationReportWriter(cmisUri, downloadBaseUrl).write(
            report.getSiteReport().getSites(), engine.getProgress());

        // A fresh formatter per call, using the default time zone, gives the yyyy-MM-dd part of
        // the file name.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String fileName = "Migration-Report-alle-Sites-" + date + ".html";

        // Content type and encoding are set before getWriter, because the servlet API fixes the
        // writer's charset when the writer is obtained.
        response.setContentType("text/html;charset=UTF-8");
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        response.setHeader("Content-Disposition",
            "attachment; filename=\"" + fileName + "\"");
        response.getWriter().write(html);
        // Commits the response so headers and body go out now.
        response.flushBuffer();
    }
}
