/*
 * Copies analysed CMIS sites into local folders and creates accounts and groups for their members,
 * running one queued job at a time on a single background thread. migrateSites and migrateAccounts
 * build a queue of site ids or user names and pass it to start. start publishes a fresh
 * MigrationProgress and hands run to the executor. run walks the queue and calls migrateSite
 * (folder, content copy, permissions, HTML report) or findOrCreateAccount for each item, recording
 * each result in that progress object, which callers poll through getProgress and stop through
 * cancel. migrateSite sets the migrated flag of a report site, and reconcile brings those flags in
 * line with the folders that exist.
 */
package de.prinonor.powerfolder.server.alfresco.migration;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.disk.FolderSettings;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.alfresco.AnalysisReport;
import de.prinonor.powerfolder.server.alfresco.CmisAnalyzer;
import de.prinonor.powerfolder.server.alfresco.CmisConnector;
import de.prinonor.powerfolder.server.alfresco.analysis.SiteAnalysis;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.api.cmis.AnalysisReportHelper;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.PathUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.chemistry.opencmis.client.api.CmisObject;
import org.apache.chemistry.opencmis.client.api.Document;
import org.apache.chemistry.opencmis.client.api.Session;
import org.apache.chemistry.opencmis.commons.data.ContentStream;

/**
 * Migrates the analysed CMIS sites into folders of this server, and their members into accounts
 * and groups. A site becomes the folder with the id {@value #FOLDER_ID_PREFIX} + site id below
 * the folders base directory; its content is copied, its members get the folder permission of
 * their CMIS permission (cmis:all = admin, cmis:write = read/write, else read), and a migration
 * report is written into {@value #REPORT_DIR} of the folder. New accounts are tagged
 * {@value MigrationEmailScheduler#PENDING_KEY} until the {@link MigrationEmailScheduler} mails
 * them.
 * <p>
 * One migration runs at a time, on its own thread. Cancelling stops it after the current file; a
 * new start continues where it stopped, as files already copied with the same size are skipped.
 */
public class MigrationEngine extends PFComponent {

    /**
     * Prefix of a migrated site's folder id. reconcile, PermissionSimplifier and
     * MigrationReportWriter find the folder by this prefix plus the site id, so changing it leaves
     * folders migrated earlier unfound by them.
     */
    public static final String FOLDER_ID_PREFIX = "M_";
    /**
     * Subdirectory of the folder's local base that receives the site's HTML report, named site id
     * plus ".html".
     */
    public static final String REPORT_DIR = "!Migrationsreport 2026!";
    /**
     * Marks a CMIS principal as a group; grantPermissions strips it to get the local group name.
     */
    private static final String GROUP_PREFIX = "GROUP_";

    private final CmisConnector connector;
    /**
     * A single worker thread, so at most one queued job executes at once. It is a daemon thread,
     * so it does not keep the JVM alive on exit.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "CMIS migration");
        t.setDaemon(true);
        return t;
    });
    /**
     * Replaced only by start, and read by the worker and by polling callers without a lock. It
     * begins as a finished idle progress so that the first start passes the running check.
     */
    private volatile MigrationProgress progress = MigrationProgress.idle();

    public MigrationEngine(Controller controller, CmisConnector connector) {
        super(controller);
        this.connector = connector;
    }

    public MigrationProgress getProgress() {
        return progress;
    }

    /**
     * @param siteIds
     *            the sites to migrate; empty for all sites of the analysis report not migrated yet.
     * @throws IllegalStateException
     *             if a migration runs, CMIS is not configured or no sites are known.
     */
    public synchronized MigrationProgress migrateSites(List<String> siteIds) {
        // Copied so the caller's list is never changed. An empty request selects every report site
        // that is neither migrated nor failed in analysis: of sites A (migrated), B (error) and C,
        // only C is queued. getReportSites throws here when no report exists.
        List<String> queue = new ArrayList<>(siteIds);
        if (queue.isEmpty()) {
            for (SiteAnalysis site : getReportSites()) {
                if (!site.isMigrated() && site.getError() == null) {
                    queue.add(site.getSiteId());
                }
            }
        }
        return start("sites", queue);
    }

    /**
     * Creates the accounts of all users with a permission on a site of the analysis report.
     *
     * @throws IllegalStateException
     *             if a migration runs, CMIS is not configured or no analysis report exists.
     */
    public synchronized MigrationProgress migrateAccounts() {
        // The LinkedHashSet drops a user who holds permissions on several sites and keeps the
        // order of first appearance. Groups and everyone principals are left out by isUser.
        Set<String> users = new LinkedHashSet<>();
        for (SiteAnalysis site : getReportSites()) {
            for (String principal : site.getPermissions().keySet()) {
                if (isUser(principal)) {
                    users.add(principal);
                }
            }
        }
        return start("accounts", new ArrayList<>(users));
    }

    /**
     * @throws IllegalStateException
     *             if no migration runs.
     */
    public synchronized MigrationProgress cancel() {
        // Only sets the flag. The worker sees it before the next child of a copied folder or
        // before the next queue item, so the returned progress normally still reports running.
        if (!progress.isRunning()) {
            throw new IllegalStateException("No migration running");
        }
        progress.cancel();
        return progress;
    }

    /**
     * Sets the migrated flag of each site of the analysis report from the folders on this server.
     */
    public void reconcile() {
        AnalysisReport report = AnalysisReportHelper.getReport(getController());
        // Unlike the migrate methods, a missing report is no error here.
        if (report == null) {
            return;
        }
        int changed = 0;
        for (SiteAnalysis site : report.getSiteReport().getSites()) {
            // A site counts as migrated exactly when a folder with its prefixed id exists here,
            // whatever that folder holds. Only differences are written back and counted.
            boolean migrated = getController().getFolderRepository().getFolder(
                FOLDER_ID_PREFIX + site.getSiteId()) != null;
            if (migrated != site.isMigrated()) {
                site.setMigrated(migrated);
                changed++;
            }
        }
        logInfo("Reconciled analysis report with the folders: " + changed + " site(s) changed");
    }

    public void shutdown() {
        // The cancel flag lets the loop stop at its next check. shutdownNow also interrupts the
        // worker thread and drops queued tasks.
        progress.cancel();
        executor.shutdownNow();
    }

    private List<SiteAnalysis> getReportSites() {
        AnalysisReport report = AnalysisReportHelper.getReport(getController());
        if (report == null) {
            throw new IllegalStateException("No analysis report available");
        }
        return report.getSiteReport().getSites();
    }

    private MigrationProgress start(String kind, List<String> queue) {
        // The synchronized callers make the check and the replacement of progress atomic, so two
        // starts can't both pass. The idle progress and any finished run have an end time and
        // pass.
        if (progress.isRunning()) {
            throw new IllegalStateException("A migration is already running: "
                + progress.getKind());
        }
        if (!connector.isConfigured()) {
            throw new IllegalStateException("CMIS not configured");
        }
        // A new progress is created for each run, so done, failed and the counters start empty.
        // The results of the previous run disappear from getProgress once a new run starts.
        MigrationProgress run = new MigrationProgress(kind, queue);
        progress = run;
        // The worker is given the local run rather than the field, so it always reports into the
        // progress it was started with.
        executor.execute(() -> run(run));
        return run;
    }

    private void run(MigrationProgress run) {
        try {
            for (String item : run.getQueue()) {
                // Checked before each item, so a cancel or a controller shutdown lets the current
                // item finish and skips the rest.
                if (run.isCancelled() || getController().isShuttingDown()) {
                    break;
                }
                run.setCurrent(item);
                try {
                    // The kind string picks the branch: "sites" migrates a site, and any other
                    // kind treats the item as a username.
                    if ("sites".equals(run.getKind())) {
                        migrateSite(item, run);
                    } else {
                        findOrCreateAccount(item);
                    }
                    // A site cancelled mid-copy is marked neither done nor failed. A later call to
                    // migrateSites without ids queues it again, and copy skips the files already
                    // present.
                    if (!run.isCancelled()) {
                        run.done(item);
                    }
                } catch (Exception e) {
                    logWarning(item + ": Migration failed. " + e, e);
                    run.failed(item, e.getMessage() != null ? e.getMessage() : e.toString());
                }
            }
        } finally {
            // Placed in finally so the end time is set even when something escapes the loop. This
            // clears isRunning and allows the next start.
            run.finish();
            logInfo("Migration of " + run.getKind() + " ended: " + run.getDone().size() + " done, "
                + run.getFailed().size() + " failed of " + run.getQueue().size()
                + (run.isCancelled() ? " (cancelled)" : ""));
        }
    }

    private void migrateSite(String siteId, MigrationProgress run) throws Exception {
        SiteAnalysis site = null;
        AnalysisReport report = AnalysisReportHelper.getReport(getController());
        // Without a report the list is empty. With duplicate ids, the last matching entry wins
        // because the loop does not break.
        for (SiteAnalysis s : report != null ? report.getSiteReport().getSites()
            : Collections.<SiteAnalysis> emptyList())
        {
            if (siteId.equals(s.getSiteId())) {
                site = s;
            }
        }
        // A site missing from the report is analysed on the spot. A report site whose analysis
        // failed is refused with that error.
        if (site == null) {
            site = new CmisAnalyzer(getController(), connector).analyzeSite(siteId, false);
        } else if (site.getError() != null) {
            throw new IllegalStateException("Analysis of the site failed: " + site.getError());
        }
        Session session = connector.getSession();
        Folder folder = findOrCreateFolder(siteId, site.getName());
        // The site's content folder, located through CmisAnalyzer, is copied recursively into the
        // folder's local base.
        copy(CmisAnalyzer.getContentFolder(session, CmisAnalyzer.getSiteFolder(session, siteId)),
            folder.getLocalBase(), run);
        // On cancel, only the files copied so far are scanned in. Permissions, the report and the
        // migrated flag wait for a later run.
        if (run.isCancelled()) {
            folder.scanLocalFiles();
            return;
        }
        // Permissions are granted before the report is written. The report lands inside the
        // folder, and the following scan picks it up together with the copied files.
        grantPermissions(site, folder.getInfo());
        Path reportDir = Files.createDirectories(folder.getLocalBase().resolve(REPORT_DIR));
        Files.write(reportDir.resolve(siteId + ".html"), new MigrationReportWriter(
            connector.getBaseUrl(), WebInterfaceJetty.getURL(getController(), "/files/"))
            .write(Collections.singletonList(site), run).getBytes(StandardCharsets.UTF_8));
        folder.scanLocalFiles();
        // Set last, so an exception in any earlier step leaves the site unmigrated for the next
        // run.
        site.setMigrated(true);
        logInfo(siteId + ": Migrated into " + folder);
    }

    private Folder findOrCreateFolder(String siteId, String name) throws IOException {
        FolderRepository repo = getController().getFolderRepository();
        // The same prefixed id yields the same folder on a rerun, so a resumed site copies into
        // the folder created before.
        FolderInfo foInfo = FolderInfoFactory.lookupInstance(FOLDER_ID_PREFIX + siteId, name);
        Folder folder = repo.getFolder(foInfo);
        if (folder != null) {
            return folder;
        }
        // The directory is named after the folder id with invalid filename characters removed,
        // placed under the folders base directory.
        Path dir = Files.createDirectories(repo.getFoldersBasedir().resolve(
            PathUtils.removeInvalidFilenameChars(FOLDER_ID_PREFIX + siteId)));
        // A new folder gets the default sync profile and the configured number of archived
        // versions.
        folder = repo.createFolder(foInfo, new FolderSettings(dir,
            SyncProfile.getDefault(getController()),
            ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController())));
        folder.addDefaultExcludes();
        return folder;
    }

    private void copy(org.apache.chemistry.opencmis.client.api.Folder source, Path dir,
        MigrationProgress run) throws IOException
    {
        // Also creates empty CMIS folders locally.
        Files.createDirectories(dir);
        for (CmisObject child : source.getChildren()) {
            // Checked before each child, so a cancel ends the copy after the file in progress.
            // migrateSite then sees the flag as well.
            if (run.isCancelled()) {
                return;
            }
            Path target = dir.resolve(PathUtils.removeInvalidFilenameChars(child.getName()));
            if (child instanceof org.apache.chemistry.opencmis.client.api.Folder) {
                copy((org.apache.chemistry.opencmis.client.api.Folder) child, target, run);
            } else if (child instanceof Document) {
                Document doc = (Document) child;
                // Resume check by size only: a 2048-byte document whose local file already has
                // 2048 bytes is skipped and not counted. Any other size causes a full download
                // over the old file.
                if (Files.exists(target) && Files.size(target) == doc.getContentStreamLength()) {
                    continue;
                }
                ContentStream content = doc.getContentStream();
                // A document without a content stream becomes an empty file.
                if (content == null) {
                    Files.write(target, new byte[0]);
                } else {
                    try (InputStream in = content.getStream()) {
                        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                // The CMIS modification date becomes the file's last modified time when one is
                // present.
                if (doc.getLastModificationDate() != null) {
                    Files.setLastModifiedTime(target, FileTime.fromMillis(
                        doc.getLastModificationDate().getTimeInMillis()));
                }
                // Counts the size as written on disk.
                run.fileCopied(Files.size(target));
            }
        }
    }

    private void grantPermissions(SiteAnalysis site, FolderInfo foInfo) {
        DAOProvider dao = DAOProvider.getInstance(getController());
        site.getPermissions().forEach((principal, cmisPermission) -> {
            int rank = CmisAnalyzer.rank(cmisPermission);
            // Rank 3 gives admin, rank 2 read/write, and any other rank read.
            FolderPermission permission = rank == 3 ? FolderPermission.admin(foInfo)
                : rank == 2 ? FolderPermission.readWrite(foInfo) : FolderPermission.read(foInfo);
            // A user's account is created if needed, and the permission is added even to existing
            // accounts. A prefixed group reuses the first local group with the stripped name or
            // creates one. Everyone principals get nothing.
            if (isUser(principal)) {
                Account account = findOrCreateAccount(principal);
                account.grant(permission);
                dao.getAccountDAO().store(account);
            } else if (principal.startsWith(GROUP_PREFIX) && !isEveryone(principal)) {
                // For example, "GROUP_Sales" becomes the group name "Sales".
                String name = principal.substring(GROUP_PREFIX.length());
                Group group = dao.getGroupDAO().findByName(name).stream().findFirst()
                    .orElseGet(() -> new Group(name));
                group.grant(permission);
                dao.getGroupDAO().store(group);
            }
        });
    }

    private Account findOrCreateAccount(String username) {
        DAOProvider dao = DAOProvider.getInstance(getController());
        // Looked up by exact username. An existing account is returned unchanged, so it is not
        // tagged for mail.
        Account account = dao.getAccountDAO().findByUsername(username);
        if (account == null) {
            account = AccountFactory.createAccountWithDefaults(getController());
            account.setUsername(username);
            // The username is added as e-mail address only when it passes the e-mail check.
            if (EmailUtil.isValidEmail(username)) {
                account.addEmail(username);
            }
            // Tag that MigrationEmailScheduler looks for when mailing new accounts.
            account.put(MigrationEmailScheduler.PENDING_KEY, "true");
            dao.getAccountDAO().store(account);
            logInfo("Created account " + username);
        }
        return account;
    }

    private static boolean isUser(String principal) {
        // Any principal without the group prefix that is not an everyone name counts as a user.
        return !principal.startsWith(GROUP_PREFIX) && !isEveryone(principal);
    }

    private static boolean isEveryone(String principal) {
        // "GROUP_EVERYONE" also carries the group prefix; this check keeps it out of the group
        // branch as well.
        return principal.equals("cmis:anyone") || principal.equals("anyone")
            || principal.equals("anonymous") || principal.equals("GROUP_EVERYONE");
    }
}
