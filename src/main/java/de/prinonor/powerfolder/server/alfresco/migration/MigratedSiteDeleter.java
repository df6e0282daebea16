/*
 * Removes the migrated copy of each given site: the folder whose id is the prefix plus the site
 * id, every account and group grant on it, and its local directory. It then marks the site not
 * migrated in the current analysis report. A static flag lets only one deletion run at a time in
 * the process, and a second call fails at once. A site that fails is noted in the Result and the
 * loop goes on, while a shutdown stops it before the next site.
 */
package de.prinonor.powerfolder.server.alfresco.migration;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.alfresco.AnalysisReport;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.api.cmis.AnalysisReportHelper;
import de.prinonor.powerfolder.util.PathUtils;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Deletes what the migration made of sites: the folder and its directory, and optionally the
 * accounts and groups whose only folder it was. One deletion runs at a time.
 */
public class MigratedSiteDeleter extends PFComponent {

    /**
     * Static, so the flag is shared by all instances.
     */
    private static final AtomicBoolean RUNNING = new AtomicBoolean();

    public MigratedSiteDeleter(Controller controller) {
        super(controller);
    }

    public static boolean isRunning() {
        return RUNNING.get();
    }

    /**
     * @param caller
     *            the account that asked for the deletion, for the log.
     * @throws IllegalStateException
     *             if another deletion runs.
     */
    public Result delete(List<String> siteIds, boolean deleteAccounts, boolean deleteGroups,
        Account caller)
    {
        // Claims the flag atomically; the finally block releases it even when the loop throws.
        if (!RUNNING.compareAndSet(false, true)) {
            throw new IllegalStateException("Deletion already running");
        }
        // The total is the number of requested sites, including those that fail or are skipped
        // after a shutdown.
        Result result = new Result(siteIds.size());
        try {
            for (String siteId : siteIds) {
                if (getController().isShuttingDown()) {
                    result.aborted = true;
                    break;
                }
                try {
                    deleteSite(siteId, deleteAccounts, deleteGroups);
                    result.deleted++;
                } catch (RuntimeException e) {
                    result.failures.add(siteId + ": " + e.getMessage());
                }
            }
            logInfo("Deleted migrated content for " + (caller != null ? caller.getUsername() : "system")
                + ": " + result);
            return result;
        } finally {
            RUNNING.set(false);
        }
    }

    private void deleteSite(String siteId, boolean deleteAccounts, boolean deleteGroups) {
        DAOProvider dao = DAOProvider.getInstance(getController());
        FolderInfo foInfo = FolderInfoFactory.lookupInstance(MigrationEngine.FOLDER_ID_PREFIX + siteId);
        Folder folder = getController().getFolderRepository().getFolder(foInfo);
        if (folder == null) {
            throw new IllegalStateException("not migrated");
        }
        // Grants are revoked before the folder is removed, so a failure later for this site leaves
        // the accounts and groups already updated.
        for (Account account : dao.getAccountDAO().findWithFolderPermission(foInfo)) {
            account.revokeAllFolderPermission(foInfo);
            // An account is deleted only when that was asked for and it holds no folders after
            // this revoke; otherwise it is stored without the grant.
            if (deleteAccounts && account.getFolders().isEmpty()) {
                dao.getAccountDAO().delete(account);
            } else {
                dao.getAccountDAO().store(account);
            }
        }
        for (Group group : dao.getGroupDAO().findWithFolderPermission(foInfo)) {
            group.revokeAllFolderPermissions(foInfo);
            if (deleteGroups && group.getFolders().isEmpty()) {
                dao.getGroupDAO().delete(group);
            } else {
                dao.getGroupDAO().store(group);
            }
        }
        // The local directory is read before the folder is removed from the repository.
        Path dir = folder.getLocalBase();
        getController().getFolderRepository().removeFolder(folder, true);
        try {
            PathUtils.recursiveDelete(dir);
        } catch (java.io.IOException e) {
            // The site then counts as failed although its folder and grants are gone.
            throw new IllegalStateException("folder removed, directory left: " + e.getMessage(), e);
        }
        // With no report the loop runs over an empty list; otherwise every entry with this site id
        // is marked not migrated.
        AnalysisReport report = AnalysisReportHelper.getReport(getController());
        for (SiteAnalysis site : report != null ? report.getSiteReport().getSites()
            : new ArrayList<SiteAnalysis>())
        {
            if (siteId.equals(site.getSiteId())) {
                site.setMigrated(false);
            }
        }
    }

    /**
     * What a deletion did.
     */
    public static class Result {
        private final int total;
        private int deleted;
        private boolean aborted;
        private final List<String> failures = new ArrayList<>();

        Result(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public int getDeleted() {
            return deleted;
        }

        /**
         * @return if the server shut down before all sites were done.
         */
        public boolean isAborted() {
            return aborted;
        }

        /**
         * @return "site id: reason" per site not deleted.
         */
        public List<String> getFailures() {
            return failures;
        }

        @Override
        public String toString() {
            // Aborts and failures are not part of this text.
            return deleted + " of " + total + " workspace(s) deleted";
        }
    }
}
