/*
 * Walks the CMIS repository site by site and records each site's document, folder and old-version
 * counts, content size and strongest basic permission per principal into the AnalysisReport that
 * AnalysisReportHelper holds. analyze runs the walk on an IO thread, while runScheduledJobs runs
 * it on the calling thread and then starts the switched-on migrations. run adds each site to the
 * report as soon as it is done, so readers of the report see partial results. A site that fails
 * becomes an entry carrying the error instead of ending the run. Both entry points read the report
 * from AnalysisReportHelper, so it has to be started there first.
 */
package de.prinonor.powerfolder.server.alfresco;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationEngine;
import de.prinonor.powerfolder.server.web.api.cmis.AnalysisReportHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.chemistry.opencmis.client.api.CmisObject;
import org.apache.chemistry.opencmis.client.api.Document;
import org.apache.chemistry.opencmis.client.api.Folder;
import org.apache.chemistry.opencmis.client.api.Session;
import org.apache.chemistry.opencmis.commons.data.Ace;
import org.apache.chemistry.opencmis.commons.data.Acl;
import org.apache.chemistry.opencmis.commons.exceptions.CmisBaseException;
import org.apache.chemistry.opencmis.commons.exceptions.CmisObjectNotFoundException;

/**
 * Analyses the sites of the CMIS repository that the {@link CmisConnector} reaches: for each site
 * its documents, folders, size, old versions (deep scan only) and the permissions on it. The sites
 * are the folders below {@value #SITES_PATH}; the content of a site lies in its
 * {@value #DOCUMENT_LIBRARY} folder, or in the site folder itself where that is missing.
 */
public class CmisAnalyzer extends PFComponent {

    public static final String SITES_PATH = "/Sites";
    public static final String DOCUMENT_LIBRARY = "documentLibrary";

    private final CmisConnector connector;

    public CmisAnalyzer(Controller controller, CmisConnector connector) {
        super(controller);
        this.connector = connector;
    }

    /**
     * Fills the report that AnalysisReportHelper.startAnalysis just started, on an IO thread.
     */
    public void analyze(boolean includeDocumentDetails) {
        // The report is fetched before the IO task starts, so the task keeps filling this report
        // even if the helper's current report changes meanwhile.
        AnalysisReport report = AnalysisReportHelper.getReport(getController());
        getController().getIOProvider().startIO(() -> run(report));
    }

    /**
     * The daily job: fills the started report, then runs the account and site migrations that the
     * configuration switches on, one after the other.
     */
    public void runScheduledJobs(MigrationEngine engine) {
        // Runs synchronously, so neither migration starts before the analysis has finished.
        run(AnalysisReportHelper.getReport(getController()));
        try {
            if (ConfigurationServerEntry.CMIS_SCHEDULED_MIGRATION_ACCOUNTS_ENABLED
                .getValueBoolean(getController()))
            {
                engine.migrateAccounts();
                // Polls once a second until the engine reports it is not running, so the site
                // migration below starts only after the account migration is done.
                while (engine.getProgress().isRunning()) {
                    Thread.sleep(1000L);
                }
            }
            if (ConfigurationServerEntry.CMIS_SCHEDULED_MIGRATION_SITES_ENABLED
                .getValueBoolean(getController()))
            {
                engine.migrateSites(Collections.emptyList());
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the engine is logged, not rethrown, so the scheduled
            // job itself ends normally.
            logWarning("Scheduled migration not started: " + e.getMessage());
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the site migration is then not started.
            Thread.currentThread().interrupt();
        }
    }

    private void run(AnalysisReport report) {
        try {
            for (String siteId : listSiteIds()) {
                // Cancellation is checked only between sites, so the site being analysed when it
                // is set is still finished and added.
                if (report.isCancelled()) {
                    logInfo("Analysis cancelled. " + report);
                    break;
                }
                SiteAnalysis site;
                try {
                    site = analyzeSite(siteId, report.isDeepScan());
                } catch (CmisConnectionException | CmisBaseException e) {
                    site = new SiteAnalysis();
                    site.setSiteId(siteId);
                    site.setError(e.getMessage());
                }
                report.getSiteReport().add(site);
                AnalysisReportHelper.checkpoint(getController());
            }
        } catch (CmisConnectionException | CmisBaseException e) {
            // Reached by errors outside the per-site try, such as listing /Sites; the report then
            // keeps whatever sites were already added.
            logWarning("CMIS analysis failed: " + e.getMessage());
        } finally {
            // Only the run whose report is still the helper's current one finishes it through the
            // helper; a run whose report was replaced just stamps its own end time, so it cannot
            // finish a newer report.
            if (AnalysisReportHelper.getReport(getController()) == report) {
                AnalysisReportHelper.finishAnalysis(getController());
            } else {
                report.setEndTime(new Date());
            }
        }
        logInfo("Analysis finished. " + report);
    }

    public List<String> listSiteIds() throws CmisConnectionException {
        List<String> ids = new ArrayList<>();
        // Site ids are the names of the folder children of /Sites; non-folder children are
        // skipped.
        for (CmisObject child : ((Folder) connector.getSession().getObjectByPath(SITES_PATH))
            .getChildren())
        {
            if (child instanceof Folder) {
                ids.add(child.getName());
            }
        }
        return ids;
    }

    /**
     * @param deepScan
     *            also count the old versions of each document.
     */
    public SiteAnalysis analyzeSite(String siteId, boolean deepScan)
        throws CmisConnectionException
    {
        Session session = connector.getSession();
        Folder siteFolder = getSiteFolder(session, siteId);
        SiteAnalysis site = new SiteAnalysis();
        site.setSiteId(siteId);
        Object title = siteFolder.getPropertyValue("cm:title");
        // A missing or blank cm:title falls back to the folder name.
        site.setName(title != null && !title.toString().isBlank() ? title.toString() : siteFolder.getName());
        site.setPath(siteFolder.getPath());
        // A CMIS error while counting is not caught here and reaches run, which records the whole
        // site as failed.
        count(getContentFolder(session, siteFolder), site, deepScan);
        try {
            // The second argument asks for basic permissions only, so the ranks below apply to
            // cmis:read, cmis:write and cmis:all.
            Acl acl = session.getAcl(siteFolder, true);
            for (Ace ace : acl != null ? acl.getAces() : Collections.<Ace> emptyList()) {
                // Several ACEs of one principal merge into its highest-ranked permission:
                // cmis:read then cmis:write gives cmis:write; on equal rank the first one seen
                // stays.
                String strongest = site.getPermissions().get(ace.getPrincipalId());
                for (String permission : ace.getPermissions()) {
                    if (strongest == null || rank(permission) > rank(strongest)) {
                        strongest = permission;
                    }
                }
                site.getPermissions().put(ace.getPrincipalId(), strongest);
            }
        } catch (CmisBaseException e) {
            // An unreadable ACL leaves the permission map empty but keeps the site's counts.
            logFine(siteId + ": No permissions readable. " + e);
        }
        // A site counts as migrated when a folder with the prefixed site id exists in the folder
        // repository.
        site.setMigrated(getController().getFolderRepository().getFolder(
            MigrationEngine.FOLDER_ID_PREFIX + siteId) != null);
        return site;
    }

    /**
     * @return 3 for cmis:all, 2 for cmis:write, 1 for any other (read) permission.
     */
    public static int rank(String permission) {
        // Example: cmis:all gives 3, so it beats cmis:write (2); any unknown permission ranks like
        // read (1).
        return "cmis:all".equals(permission) ? 3 : "cmis:write".equals(permission) ? 2 : 1;
    }

    public static Folder getSiteFolder(Session session, String siteId) {
        return (Folder) session.getObjectByPath(SITES_PATH + "/" + siteId);
    }

    public static Folder getContentFolder(Session session, Folder siteFolder) {
        try {
            return (Folder) session.getObjectByPath(siteFolder.getPath() + "/"
                + DOCUMENT_LIBRARY);
        } catch (CmisObjectNotFoundException e) {
            // Only a missing documentLibrary falls back to the site folder; other CMIS errors
            // propagate.
            return siteFolder;
        }
    }

    /**
     * Depth-first recursion over the whole tree; subfolders are counted, the start folder itself
     * is not.
     */
    private void count(Folder folder, SiteAnalysis site, boolean deepScan) {
        for (CmisObject child : folder.getChildren()) {
            if (child instanceof Folder) {
                site.setFolders(site.getFolders() + 1);
                count((Folder) child, site, deepScan);
            } else if (child instanceof Document) {
                Document doc = (Document) child;
                site.setDocuments(site.getDocuments() + 1);
                // A negative stream length, as reported when no length is known, adds nothing to
                // the size.
                site.setSize(site.getSize() + Math.max(0, doc.getContentStreamLength()));
                if (deepScan && doc.isVersionable()) {
                    // The version list includes the current version, so one is subtracted: a
                    // document with 4 versions adds 3.
                    site.setVersions(site.getVersions() + doc.getAllVersions().size() - 1);
                }
            }
        }
    }
}
