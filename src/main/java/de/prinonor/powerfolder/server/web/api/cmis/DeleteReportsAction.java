/*
 * Removes a fixed-named migration report directory from the folders of migrated sites, allowing
 * one run at a time. execute guards the work with the static RUNNING flag, answering 409 when it
 * is already set, and clears the flag in finally. execute0 resolves site ids with resolveSiteIds,
 * maps each id to the folder "M_" plus the id, and calls deleteReportFolder on it.
 * deleteReportFolder first tries removal through the folder's tracked files, then falls back to
 * deleting an untracked copy from disk and recommending a rescan.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alfresco.AnalysisReport;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.PathUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Deletes the migration report folder from the selected migrated folders.
 */
public class DeleteReportsAction extends AbstractAPIAction {

    /**
     * Static, so the flag is shared by every instance. compareAndSet makes the check and the set
     * one atomic step, so two concurrent calls cannot both get through.
     */
    private static final AtomicBoolean RUNNING = new AtomicBoolean(false);

    public DeleteReportsAction(Controller controller) {
        super(controller);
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
        // Permission is checked before the flag is taken, so a denied call never blocks others.
        if (!RUNNING.compareAndSet(false, true)) {
            sendMessageWithStatus(request, response, 409,
                    "Report deletion already running");
            return;
        }
        try {
            execute0(request, response);
        } finally {
            // Runs even when execute0 throws; otherwise every later call would get 409.
            RUNNING.set(false);
        }
    }

    private void execute0(HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        List<String> siteIds = resolveSiteIds(request.getParameter("siteIds"));
        // Empty when the parameter holds only commas and spaces, or when the fallback to the
        // stored report finds no report or no migrated rows.
        if (siteIds.isEmpty()) {
            sendMessageWithStatus(request, response, 400,
                    "No migrated sites to clean up");
            return;
        }
        // May be null; deleteReportFolder then passes null as the account info.
        Account account = getAccount();
        int deleted = 0;
        int failed = 0;
        for (String siteId : siteIds) {
            // The folder id is derived from the site id, e.g. site "hr" gives "M_hr".
            FolderInfo foInfo = FolderInfoFactory.lookupInstance(
                    "M_" + siteId);
            Folder folder = getController().getFolderRepository()
                    .getFolder(foInfo);
            // Sites without a matching folder are skipped and counted neither as deleted nor as
            // failed.
            if (folder == null) {
                continue;
            }
            // A RuntimeException from one folder is logged and the loop moves on. An IOException
            // is not caught here and ends the whole run.
            try {
                if (deleteReportFolder(folder, account)) {
                    deleted++;
                } else {
                    failed++;
                }
            } catch (RuntimeException e) {
                logWarning(siteId + ": Failed to delete migration report folder. "
                        + e.getMessage());
            }
        }
        // Only tracked removals count. Example: three ids, one without a folder, one tracked, one
        // only on disk, logs "1 folder(s) of 3 checked".
        logInfo("Deleted the migration report folder in " + deleted
                + " folder(s) of " + siteIds.size() + " checked");
        // The reply is 200 even when nothing was removed.
        sendMessageWithStatus(request, response, 200, "api.cmis.reports_deleted");
    }

    private boolean deleteReportFolder(Folder folder, Account account)
            throws IOException {
        // The name must match exactly, both as a tracked entry and as a directory on disk.
        String dirName = "!Migrationsreport 2026!";
        FileInfo reportFolder = folder.getFileInfo(dirName);
        // A tracked entry with this name that is not a directory falls through to the disk check.
        if (reportFolder != null && reportFolder.isDiretory()) {
            folder.removeFilesLocal(account != null ? account.createInfo() : null,
                    reportFolder);
            logInfo(folder.getName() + ": Removed migration report folder '"
                    + dirName + "'");
            // true only on the tracked path. The disk-only path below returns false even after
            // deleting, so the caller counts it as failed.
            return true;
        }
        // Not tracked in the database, but may still exist on disk.
        Path diskFile = folder.getLocalBase().resolve(dirName);
        if (Files.isDirectory(diskFile)) {
            // The directory is deleted recursively from disk, outside the folder's file tracking,
            // so a rescan is recommended right after.
            PathUtils.recursiveDelete(diskFile);
            folder.recommendScanOnNextMaintenance();
            logInfo(folder.getName() + ": Cleared untracked migration report "
                    + "folder from disk");
        }
        return false;
    }

    /**
     * @param siteIdsParam
     *            comma separated list, or <code>null</code> / empty for all
     *            migrated sites of the stored analysis report.
     * @return the resolved siteIds.
     */
    private List<String> resolveSiteIds(String siteIdsParam) {
        // Explicit ids are used as given and not checked against the report. Duplicates are kept:
        // "a,,a" gives [a, a], and the second pass finds nothing tracked.
        if (siteIdsParam != null && !siteIdsParam.trim().isEmpty()) {
            List<String> result = new ArrayList<>();
            for (String siteId : siteIdsParam.split(",")) {
                siteId = siteId.trim();
                if (!siteId.isEmpty()) {
                    result.add(siteId);
                }
            }
            return result;
        }
        // The fallback reads through getReport, not loadForDisplay.
        AnalysisReport report = AnalysisReportHelper.getReport(getController());
        if (report == null || report.getSiteReport() == null
                || report.getSiteReport().getSites() == null) {
            return Collections.emptyList();
        }
        List<String> result = new ArrayList<>();
        for (SiteAnalysis site : report.getSiteReport()
                .getSites()) {
            // Only migrated rows and have a non-null id are taken.
            if (site.isMigrated() && site.getSiteId() != null) {
                result.add(site.getSiteId());
            }
        }
        return result;
    }
}
