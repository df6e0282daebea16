/*
 * Mirrors each folder on this server into a database FolderSettings row, covering the assigned
 * server, base path, sync profile, archive versions, statistics and organization OID.
 * startFolderMonitoring registers a repository listener and then, on a scheduled task, builds
 * every row in one transaction, falling back to a bounded-parallel pass that handles one folder at
 * a time; it then sets initialized and attaches per-folder listeners, whose events update single
 * rows later on. Most row writes run inside a session from the session manager and hold a
 * per-folder-id ReentrantLock from the shared static lock map, which nested helper calls re-enter.
 * Owners of folders with fresh statistics collect in pendingAccounts, and a repeating task hands
 * them to AccountStateNotifier in batches.
 */
package de.prinonor.powerfolder.server.database;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.event.FolderAdapter;
import de.prinonor.powerfolder.event.FolderEvent;
import de.prinonor.powerfolder.event.FolderListener;
import de.prinonor.powerfolder.event.FolderRepositoryAdapter;
import de.prinonor.powerfolder.event.FolderRepositoryEvent;
import de.prinonor.powerfolder.event.FolderRepositoryListener;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.FolderReadPermission;
import de.prinonor.powerfolder.util.Profiling;
import de.prinonor.powerfolder.util.ProfilingEntry;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import de.prinonor.powerfolder.server.alert.AccountStateNotifier;
import de.prinonor.powerfolder.server.alert.ServerContext;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.auth.AccountDAO;
import de.prinonor.powerfolder.server.auth.AccountListener;
import de.prinonor.powerfolder.server.auth.ServerSecurityManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.hibernate.Session;
import org.jetbrains.annotations.NotNull;

/**
 * Keeps the folder settings in the database in sync with the folders of this
 * server.
 */
public class FolderSettingsUpdater extends PFComponent {

    /**
     * Threshold in milliseconds; if reading the file archiver size in updateStatistics takes
     * longer, a warning is logged.
     */
    private static final long SLOW_ARCHIVE_MILLIS = 10000;

    /**
     * Folder Database key lock objects.
     */
    private static final Map<String, ReentrantLock> folderLocks = new ConcurrentHashMap<>();

    private final ServerContext server;
    /**
     * Owner accounts waiting for a state update; a synchronized set, so adds from event threads
     * and the periodic flush share one monitor, and an account queued twice is kept once.
     */
    private final Set<Account> pendingAccounts;
    private final AccountDAO accountDao;
    private FolderRepositoryListener folderRepositoryListener;
    private FolderListener folderListener;
    /**
     * Set to true once updateAllFolderSettings has returned inside the task scheduled by
     * startFolderMonitoring, including when it used the per-folder fallback.
     */
    private boolean initialized;

    public FolderSettingsUpdater(Controller controller) {
        super(controller);
        server = ServerContext.getInstance(controller);
        Reject.ifNull(server, "Server");
        pendingAccounts = Collections
                .synchronizedSet(new HashSet<Account>());
        accountDao = server.getServiceRegistry().getAccountDao();
        // Periodically drains pendingAccounts; both timing arguments are 10000 ms, and
        // flushPendingAccounts returns at once when nothing is queued.
        controller.scheduleAndRepeat(this::flushPendingAccounts, 10000, 10000);
    }

    /**
     * Assigns a server to a folder in the database. If the folder does not
     * exists it's inserted.
     *
     * @param folderInfo
     * @param serverInfo
     */
    public void assignServer(@NotNull FolderInfo folderInfo,
                             @NotNull ServerInfo serverInfo) {
        // Runs without its own session or folder lock, unlike the private helpers below; when no
        // row exists, default settings are created from the FolderInfo and the FolderInfo itself
        // is stored through its own DAO before the settings are stored.
        FolderSettings folderSettings = getSettingsDao()
                .findById(folderInfo.getId());
        if (folderSettings == null) {
            folderSettings = FolderSettings
                    .createDefaultSettings(folderInfo, getController());
            server.getServiceRegistry().getFolderInfoDao().store(folderInfo);
        }
        folderSettings.setServer(serverInfo);
        getSettingsDao().store(folderSettings);
    }

    private void flushPendingAccounts() {
        // Quick exit outside the lock; an account added just after this check is picked up on the
        // next run.
        if (pendingAccounts.isEmpty()) {
            return;
        }

        synchronized (pendingAccounts) {
            // Copying and clearing both happen under the set's own monitor, which its add method
            // also uses, so each concurrent add lands in either this batch or the next one.
            Account[] forUpdate = pendingAccounts
                    .toArray(new Account[]{});
            pendingAccounts.clear();
            AccountStateNotifier asn = new AccountStateNotifier(getController());
            // The notifier works on an IO thread with the copied array, so the scheduler thread is
            // not held up by the account updates.
            getController().getIOProvider()
                    .startIO(() -> asn.updateAccountStates(forUpdate));
        }
    }

    /**
     *
     * @return true once the initial update of all folder settings has run.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Starts folder monitoring for available folders and subscribes onto
     * changes/folder events from the event subsysteme to update the database
     * folder settings entries server assignment.
     */
    public void startFolderMonitoring() {
        // Deassign at startup
        String id = DAOProvider.getInstance(getController())
                .getServer().getInfo().getId();
        // The returned count is only logged; monitoring continues whatever its value.
        int foldersDeconfigured = getSettingsDao()
                .countByServerAndId(server.getServerInfo(), id);
        if (isFine()) {
            logFine("Deconfigured " + foldersDeconfigured + " FolderSettings");
        }
        // These instances are kept so stopFolderMonitoring can unregister the same objects, and it
        // treats a null folderRepositoryListener as monitoring never having started.
        folderRepositoryListener = new FolderRepositoryHandler();
        folderListener = new FolderEventHandler();
        // The repository listener goes in before the initial update is scheduled, so folders
        // created meanwhile get their listener and settings through folderCreated.
        getController().getFolderRepository()
                .addFolderRepositoryListener(folderRepositoryListener);

        // Initial one big update process
        getController().schedule(() -> {
            // Scheduled with a delay of 0, so the bulk update runs on the scheduler rather than on
            // the caller's thread.
            updateAllFolderSettings();

            // Set before the folder listeners are attached, so isInitialized can already return
            // true while per-folder events are not yet tracked.
            initialized = true;

            // Register all folder listener
            for (Folder folder : getController().getFolderRepository()
                    .getFolders(false)) {
                // Only folders returned by getFolders(false) get the listener here; folders added
                // later get it in folderCreated.
                folder.addFolderListener(folderListener);
            }

            // Sleep a while
            try {
                // Both the dynamic-mount setting and the license must allow mounting; the task
                // then waits 600000 ms (ten minutes) before refreshing statistics for every stored
                // setting, and an interrupt during the wait just ends the task without refreshing.
                if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                        .getValueBoolean(getController())
                        && ServerContext.getInstance(getController())
                                .getLicense().isFolderMountAllowed()) {
                    Thread.sleep(600000);
                    // Update folder statistics now.
                    refreshAllStatistics();
                }
            } catch (InterruptedException e) {
                // Ignore
            }
        }, 0L);
    }

    /**
     * Stops listening for folder changes and events. Unassigns this server
     * from all folders if folders are mounted dynamically.
     */
    public void stopFolderMonitoring() {
        // Null means startFolderMonitoring never ran, so there is nothing to unregister or
        // unassign.
        if (folderRepositoryListener != null) {
            getController().getFolderRepository()
                    .removeFolderRepositoryListener(folderRepositoryListener);
            for (Folder folder : getController().getFolderRepository()
                    .getFolders()) {
                folder.removeFolderListener(folderListener);
                // The setting is read again for each folder, and the listener is removed from
                // every folder before it is checked.
                if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                        .getValueBoolean(getController())) {
                    // Keep all folders configured when dynamic mount disabled
                    continue;
                }
                // Null clears the server assignment; assignServerToFolder stores only when the
                // stored server was not already null.
                assignServerToFolder(folder, (ServerInfo) null);
            }
        }
    }

    // ////////////////
    // Internal Methods
    // ////////////////

    /**
     * Updates the folder settings for all folders of this server in one
     * transaction. Falls back to updating each folder on its own on failure.
     */
    private void updateAllFolderSettings() {
        ServerInfo serverInfo = server.getServerInfo();
        // One session spans all folders, so an exception from any folder rolls back the whole
        // batch before the fallback runs.
        Session session = openSession();
        ProfilingEntry profilingEntry = Profiling.start();
        try {
            Collection<Folder> folders = getController().getFolderRepository()
                    .getFolders(false);
            for (Folder folder : folders) {
                // If any of the three counters is zero, a full calculation runs synchronously
                // before the values are copied into the settings.
                if (folder.getStatistic().getTotalFilesCount() == 0
                        || folder.getStatistic().getLocalFilesCount() == 0
                        || folder.getStatistic().getLocalSize() == 0) {
                    // Always calculate statistics from scratch.
                    folder.getStatistic().calculate0(false);
                }
                FolderInfo dbFolderInfo = server.getServiceRegistry()
                        .getFolderInfoDao().findByID(folder.getId());
                // Logs at warning level when the folder's version differs from its interned copy
                // or, if a database row exists, from the stored FolderInfo version; otherwise it
                // logs at fine level, and the folder is stored either way.
                if (folder.getInfo().getVersion() != folder.getInfo().intern()
                        .getVersion()
                        || (dbFolderInfo != null && folder.getInfo()
                                .getVersion() != dbFolderInfo.getVersion())) {
                    logWarning("Storing " + folder.getInfo() + ", intern: "
                            + folder.getInfo().intern() + ", DB: "
                            + dbFolderInfo);
                } else {
                    logFine("Storing " + folder.getInfo() + ", intern: "
                            + folder.getInfo().intern() + ", DB: "
                            + dbFolderInfo);
                }
                // Loads or creates the row, applies the server, the dynamic-mount fields, the
                // statistics and the organization OID, then stores the row inside the open
                // session.
                buildFolderSettings(folder, serverInfo);

                // Diagnostic only: a folder with no owner account and no owner on the server is
                // logged with its member accounts, and nothing is changed.
                Account owner = accountDao.findOwnerOfFolder(folder.getInfo());
                if (owner == null && !server.getServiceRegistry().getServer()
                        .hasOwner(folder)) {
                    Collection<Account> members = accountDao
                            .findByFolder(folder.getInfo());
                    logInfo(folder + " has no owner. Members: " + members);
                }
            }
            commitSession(session);
            logInfo("Updated " + folders.size() + " FolderSettings");
        } catch (RuntimeException e) {
            rollbackSession(session);
            logWarning(
                    "Unable to update all FolderSettings in one SQL transaction. Using fallback... Got: "
                            + e,
                    e);
            // The fallback re-reads the folder list and gives each folder its own transaction, so
            // one failing folder no longer rolls back the others.
            updateSettingsConcurrently();
        } finally {
            Profiling.end(profilingEntry);
        }
    }

    private void updateSettingsConcurrently() {
        ProfilingEntry profilingEntry = Profiling.start();
        ServerInfo serverInfo = server.getServerInfo();
        // The worker count is the processor count minus two, with a floor of one: 8 processors
        // give 6 permits, and 2 or fewer give 1.
        int processors = Runtime.getRuntime().availableProcessors();
        // Keep two processors free.
        processors -= 2;
        if (processors <= 0) {
            processors = 1;
        }
        // A permit is taken before each IO task starts and returned in the task's finally block,
        // which caps concurrent folder updates at that count.
        Semaphore semaphore = new Semaphore(processors);
        AtomicInteger num = new AtomicInteger();
        Collection<Folder> folders = getController().getFolderRepository()
                .getFolders(false);
        for (Folder f : folders) {
            try {
                // An interrupt while waiting for a permit stops dispatching; tasks already started
                // keep running, but nobody waits for them and the final count is not logged.
                semaphore.acquire();
            } catch (InterruptedException e) {
                logFiner(e);
                return;
            }
            final Folder folder = f;
            Runnable runner = () -> {
                try {
                    if (folder.getStatistic().getTotalFilesCount() == 0
                            || folder.getStatistic().getLocalFilesCount() == 0
                            || folder.getStatistic().getLocalSize() == 0) {
                        // Always calculate statistics from scratch.
                        folder.getStatistic().calculate0(false);
                    }
                    // Each folder gets its own session and lock, plus one retry on a
                    // duplicate-entry failure.
                    updateFolderSettingsWithRetry(folder, serverInfo);
                } catch (RuntimeException e) {
                    // Failures are logged for that folder and not rethrown, so the counter still
                    // advances and the wait loop below can finish.
                    logWarning(folder
                            + ": Problem while updating folder settings. " + e);
                } finally {
                    semaphore.release();
                    // The increment and notify happen under num's monitor, the same monitor the
                    // waiting loop uses.
                    synchronized (num) {
                        num.incrementAndGet();
                        num.notify();
                    }
                }
            };
            getController().getIOProvider().startIO(runner);
        }
        // Polls until every dispatched task has counted itself; the 10 ms timed wait bounds the
        // delay even when a notify falls between the size check and the wait.
        while (num.get() < folders.size()) {
            synchronized (num) {
                try {
                    num.wait(10);
                } catch (InterruptedException e) {
                    logFiner(e);
                    return;
                }
            }
        }
        // The count includes folders whose update failed, since every task increments it in
        // finally.
        logInfo("Updated " + num.get() + " FolderSettings");

        Profiling.end(profilingEntry);
    }

    /**
     * Updates all statistics of all managed folders. Sleeps in between to
     * prevent server from getting overload!
     */
    private void refreshAllStatistics() {
        // Iterates stored settings rather than live folders, so rows whose folder is not loaded
        // here are still refreshed through folder maintenance and then skipped.
        Collection<FolderSettings> allSettings = getSettingsDao()
                .findAllNotNull();
        if (isFine()) {
            logFine("Updating " + allSettings.size() + " FolderSettings Statistics");
        }

        // The folder count at the start; it is the baseline for the throttling check below.
        int foldersCount = getController().getFolderRepository()
                .getFoldersCount();
        int i = 0;
        for (FolderSettings folderSettings : allSettings) {
            int newFolderCount = getController().getFolderRepository()
                    .getFoldersCount();
            // Sleeps only when the repository has grown past twice the starting count while
            // staying under 500 folders; for example, with a start of 100 and now 250 it sleeps
            // FOLDERS_MOUNT_KEEP_SECONDS × 1000 ms before this folder, while with now 600 it does
            // not sleep.
            if (newFolderCount > foldersCount * 2 && newFolderCount < 500) {
                long sleep = 1000L * ConfigurationServerEntry.FOLDERS_MOUNT_KEEP_SECONDS
                        .getValueInt(getController());
                logFine("Sleeping " + (sleep / 1000) + " seconds after processed "
                        + i + " folders.");
                // An interrupt during the sleep ends the whole refresh and leaves the remaining
                // settings untouched.
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    // Abort
                    return;
                }
            }

            // The maintenance refresh runs before the mounted-folder lookup, so it also covers
            // settings whose folder is not loaded on this server.
            ServerContext.getInstance(getController()).getFolderMaintenance()
                    .refresh(folderSettings.getFolder());
            Folder folder = folderSettings.getFolder().getFolder(getController());
            if (folder == null) {
                continue;
            }
            // Each setting gets its own transaction; a failure rolls back only that setting and
            // the loop continues.
            Session session = openSession();
            try {
                if (folder.getStatistic().getTotalFilesCount() == 0
                        || folder.getStatistic().getLocalFilesCount() == 0
                        || folder.getStatistic().getLocalSize() == 0) {
                    // Always calculate statistics from scratch.
                    folder.getStatistic().calculate0(false);
                }
                updateStatistics(folder, folderSettings);
                getSettingsDao().store(folderSettings);
                commitSession(session);
                // i counts only committed settings and is used in the sleep log message.
                i++;
            } catch (RuntimeException e) {
                rollbackSession(session);
                logWarning("Unable to fix FolderSettings. Got: " + e);
            }
        }
        if (isFine()) {
            logFine(
                    "Updated " + allSettings.size() + " FolderSettings Statistics");
        }
    }

    /**
     * The folder lock is held across both attempts, so the helpers inside buildFolderSettings
     * re-enter it rather than competing with another thread for the same id.
     */
    private FolderSettings updateFolderSettingsWithRetry(Folder folder, ServerInfo serverInfo) {
        String folderDbId = folder.getId();
        FolderSettings folderSettings;
        Session session = openSession();
        ReentrantLock lock = lockFolder(folderDbId);
        try {
            folderSettings = buildFolderSettings(folder, serverInfo);
            commitSession(session);
        } catch (RuntimeException e) {
            rollbackSession(session);
            // Only a duplicate-entry error gets a retry: exactly one, in a fresh session after 100
            // ms; any other error is rethrown unchanged.
            if (Util.isDuplicateEntryException(e)) {
                try {
                    Thread.sleep(100);

                    session = openSession();
                    folderSettings = buildFolderSettings(folder, serverInfo);
                    commitSession(session);

                } catch (InterruptedException e2) {
                    // If the retry is interrupted or fails, its session is rolled back and the
                    // first exception, e, is rethrown rather than the retry's.
                    rollbackSession(session);
                    throw e;
                } catch (RuntimeException e2) {
                    rollbackSession(session);
                    throw e;
                }

            } else {
                throw e;
            }
        } finally {
            unlockFolder(folderDbId, lock);
        }
        return folderSettings;
    }

    /**
     * Every helper mutates the same settings object, and only the final store persists it;
     * applyServerToSettings and updateChangedSettings return null when nothing changed, but any
     * changes they made to folderSettings are still stored here.
     */
    private FolderSettings buildFolderSettings(
            final Folder folder, final ServerInfo serverInfo) {
        FolderSettings folderSettings = loadOrCreateSettings(folder);
        correctBlankFolderName(folder);

        // Update the settings in the DB
        folderSettings.setFolder(folder.getInfo());

        applyServerToSettings(folder, serverInfo, folderSettings);
        updateChangedSettings(folder, folderSettings);
        updateStatistics(folder, folderSettings);
        updateOrganizationOid(folder, folderSettings);

        getSettingsDao().store(folderSettings);
        return folderSettings;
    }

    /**
     * Acts only when the stored name is blank: it renames the folder to the last segment of its
     * local base path, and if that segment is blank too it only logs a warning.
     */
    private void correctBlankFolderName(Folder folder) {
        String name = folder.getInfo().getName();
        if (StringUtils.isNotBlank(name)) {
            return;
        }
        name = folder.getLocalBase().getFileName().toString();
        if (StringUtils.isBlank(name)) {
            logWarning(folder + ": Name is blank on disk @ " + folder.getLocalBase());
            return;
        }
        getController().getFolderRepository().renameFolder(folder.getInfo(), name);
        logInfo(folder + ": Corrected blank folder name to " + name);
    }

    // internal helpers ********************************************************

    /**
     * Tracks folder changes and updates, and updates the database.
     *
     */
    private class FolderEventHandler extends FolderAdapter {
        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        /**
         * Sync-profile and archive-setting changes both lead to onFolderSettingsChanged, which
         * stores the row only when updateChangedSettings reports a change.
         */
        @Override
        public void syncProfileChanged(FolderEvent folderEvent) {
            onFolderSettingsChanged(folderEvent.getFolder());
        }

        @Override
        public void archiveSettingsChanged(FolderEvent folderEvent) {
            onFolderSettingsChanged(folderEvent.getFolder());
        }

        /**
         * Archive purges and finished statistics calculations only queue the folder owner for the
         * next batch flush, and only when the DAO reports the statistics as fresh; no settings row
         * is written here.
         */
        @Override
        public void archivePurged(FolderEvent folderEvent) {
            boolean fresh = getSettingsDao().isStatisticsFresh(folderEvent.getFolder().getStatistic());
            if (fresh) {
                trackOwnerAccount(folderEvent.getFolder());
            }
        }

        @Override
        public void statisticsCalculated(FolderEvent folderEvent) {
            boolean fresh = getSettingsDao().isStatisticsFresh(folderEvent.getFolder().getStatistic());
            if (fresh) {
                trackOwnerAccount(folderEvent.getFolder());
            }
        }
    }

    /**
     * Tracks folder creation and deletions.
     *
     */
    private class FolderRepositoryHandler
            extends FolderRepositoryAdapter {
        @Override
        public void folderCreated(FolderRepositoryEvent e) {
            // The listener is attached first, so later events for the new folder are tracked even
            // if the settings update below fails.
            e.getFolder().addFolderListener(folderListener);

            // Assign server on server initiated folder creation
            try {
                // Create/update folder settings here
                Folder folder = e.getFolder();
                // Here the calculation is only scheduled, not run inline, so the statistics copied
                // below are the values present at this moment.
                if (folder.getStatistic().getTotalFilesCount() == 0
                        || folder.getStatistic().getLocalFilesCount() == 0
                        || folder.getStatistic().getLocalSize() == 0) {
                    // Always calculate statistics from scratch.
                    folder.getStatistic().scheduleCalculate();
                }
                updateFolderSettingsWithRetry(e.getFolder(), server.getServerInfo());
            } catch (RuntimeException e2) {
                // Errors are logged rather than rethrown, so the public-sharing step below still
                // runs.
                logWarning(e.getFolder()
                        + ": Problem while updating server assignment and settings to " + server.getServerInfo()
                        + ". " + e2, e2);
            }

            try {
                // A read web permission is granted only to a folder with exactly this name, and
                // only when web public access is enabled.
                if (ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.getValueBoolean(getController())
                        && e.getFolder().getName().equals("$public_shared_files")) {
                    publishFolderPublicly(e);
                }
            } catch (RuntimeException e2) {
                logWarning(
                        "Problem while making folder publicly available " + e.getFolder().getName() + "/"
                                + e.getFolder().getId() + " to " + server.getServerInfo() + ". " + e2);
            }
        }

        /**
         * Builds a read permission for the event's folder and sets it as that folder's web
         * permission through the registered SecurityService.
         */
        private void publishFolderPublicly(FolderRepositoryEvent e) {
            FolderReadPermission permission = FolderPermission.read(e.getFolderInfo());
            SecurityService securityService = ServiceRegistry
                    .getService(
                            getController(),
                            SecurityService.class);
            securityService.setWebPermission(e.getFolderInfo(), permission);
        }

        @Override
        public void folderRemoved(FolderRepositoryEvent e) {
            FolderSettings folderSettings = getSettingsDao()
                    .findById(e.getFolder().getId());
            // A row assigned to a different server is left alone; a row with no server or with
            // this server is reassigned below.
            if (folderSettings != null && folderSettings.getServer() != null
                    && !folderSettings.getServer()
                            .equals(server.getServerInfo())) {
                // Do not unassign a server from another server
                return;
            }
            ServerInfo primaryServerInfo = null;
            // Looks for another completely connected server among the folder's members; if several
            // match, the last one in iteration order wins, and if none matches the value stays
            // null, which unassigns the folder.
            for (Member member : e.getFolder().getMembersAsCollection()) {
                if (!member.isMySelf() && member.isServer()
                        && member.isCompletelyConnected()) {
                    // We found a primary server assigned to this folder.
                    primaryServerInfo = server.getServiceRegistry()
                            .getServerInfoDao().findByID(member.getId());
                }
            }
            try {
                assignServerToFolder(e.getFolder(), primaryServerInfo);
            } catch (RuntimeException e2) {
                logWarning(e.getFolder()
                        + ": Unable to set/unset server to " + primaryServerInfo
                        + ". " + e2, e2);
            } finally {
                // Done in finally so the listener is detached even when the reassignment fails.
                e.getFolder().removeFolderListener(folderListener);
            }
        }

        @Override
        public void folderMoved(FolderRepositoryEvent folderRepositoryEvent) {
            // The listener always leaves the old folder object; when the event carries a different
            // Folder instance, it is handled like a newly created folder, which attaches the
            // listener and writes the settings.
            folderRepositoryEvent.getOldFolder().removeFolderListener(folderListener);
            if (folderRepositoryEvent.getFolder() != folderRepositoryEvent
                    .getOldFolder()) {
                folderCreated(folderRepositoryEvent);
            }
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }
    }

    /**
     * Loads or creates the row and stores it only when updateChangedSettings reports a change;
     * with dynamic mounting disabled that helper returns null and nothing is written.
     */
    private void onFolderSettingsChanged(Folder folder) {

        String folderDbId = folder.getId();
        Session session = openSession();
        ReentrantLock lock = lockFolder(folderDbId);
        try {
            FolderSettings folderSettings = loadOrCreateSettings(folder);
            folderSettings = updateChangedSettings(folder, folderSettings);

            if (folderSettings == null) {
                commitSession(session);
                return;
            }

            getSettingsDao().store(folderSettings);
            if (isFine()) {
                logFine("Update " + folderSettings.getFolder().getName() + " @ "
                        + folderSettings.getStoragePathAsString());
            }
            commitSession(session);
        } catch (RuntimeException e) {
            rollbackSession(session);
            throw e;
        } finally {
            unlockFolder(folderDbId, lock);
        }
    }

    /**
     * Updates base path, sync profile and archive versions of the folder
     * settings if folders are mounted dynamically.
     *
     * @param folder
     * @param folderSettings
     * @return the changed settings or <code>null</code> if nothing was changed.
     */
    private FolderSettings updateChangedSettings(
            Folder folder, FolderSettings folderSettings) {
        // Returns null without touching the settings when dynamic mounting is off, so callers
        // store nothing.
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            // Keep all folders configured when dynamic mount disabled
            return null;
        }
        String id = folder.getId();
        Session session = openSession();
        ReentrantLock lock = lockFolder(id);
        try {
            if (folderSettings == null) {
                folderSettings = loadOrCreateSettings(folder);
            }
            commitSession(session);

            // Each setter returns whether its value changed, and each setter call sits on the left
            // of ||, so every setter runs even after an earlier one reported a change.
            boolean basePathChanged = folderSettings.setBasePath(folder.getPhysicalDir().toString());
            boolean folderChanged = folderSettings.setSyncProfile(folder.getSyncProfile().getFieldList())
                    || basePathChanged;

            folderChanged = folderSettings.setArchiveVersions(folder.getFileArchiver().getVersionsPerFile())
                    || folderChanged;
            if (folderChanged) {
                return folderSettings;
            } else {
                return null;
            }
        } catch (RuntimeException e) {
            rollbackSession(session);
            throw e;
        } finally {
            unlockFolder(id, lock);
        }

    }

    /**
     * Updates the folder statistics.
     *
     * @param folder         The folder
     * @param folderSettings the FolderSettings
     */
    private void updateStatistics(@NotNull Folder folder, FolderSettings folderSettings) {
        // Only the archiver size call is timed; if it takes longer than SLOW_ARCHIVE_MILLIS a
        // warning is logged, but the value is still used.
        long start = System.currentTimeMillis();
        long usedStorage = folder.getFileArchiver().getSize();
        long timeTaken = System.currentTimeMillis() - start;
        if (timeTaken > SLOW_ARCHIVE_MILLIS) {
            logWarning(folder + ": 1 Retrieval of file archiver size took longer than expected: " + timeTaken + " ms");
        }
        // Sets fields only; item count and used storage come from the folder statistic's local
        // counters, and callers store the settings afterwards.
        folderSettings.setArchivedStorage(usedStorage);
        folderSettings.setItemsCount((long) folder.getStatistic().getLocalFilesCount());
        folderSettings.setUsedStorage(folder.getStatistic().getLocalSize());
        if (isFine()) {
            logFine(folder.getName() + "/" + folder.getId() + ": updateStatistics "
                    + folderSettings.getArchivedStorage() + "/" + folderSettings.getItemsCount() + "/"
                    + folderSettings.getUsedStorage());
        }
    }

    /**
     * Assigns the given server to the folder settings of the folder. null =
     * unmounted.
     *
     * @param folder
     * @param serverInfo
     */
    private void assignServerToFolder(Folder folder, ServerInfo serverInfo) {
        // Stores only when applyServerToSettings reports a different server; an unchanged
        // assignment commits an empty transaction.
        String id = folder.getId();
        Session session = openSession();
        ReentrantLock lock = lockFolder(id);
        try {
            FolderSettings folderSettings = loadOrCreateSettings(folder);
            folderSettings = applyServerToSettings(folder, serverInfo, folderSettings);
            if (folderSettings == null) {
                commitSession(session);
                return;
            }

            getSettingsDao().store(folderSettings);
            commitSession(session);
        } catch (RuntimeException e) {
            rollbackSession(session);
            throw e;
        } finally {
            unlockFolder(id, lock);
        }
    }

    private void updateOrganizationOid(Folder folder, FolderSettings folderSettings) {
        String id = folder.getId();
        Session session = openSession();
        ReentrantLock lock = lockFolder(id);
        try {
            // Uses the value from getFolderRole as the OID and falls back to the current account's
            // organization OID; a null result leaves the stored OID unchanged, and nothing is
            // stored here because the caller persists the settings.
            String oid = server.getServiceRegistry().getAccountDao().getFolderRole(folder.getInfo());
            if (oid == null && ServerSecurityManager.getCurrentAccount(getController()) != null) {
                oid = ServerSecurityManager.getCurrentAccount(getController()).getOrganizationOID();
            }
            if (oid != null && !Util.equals(oid, folderSettings.getOrganizationOID())) {
                folderSettings.setOrganizationOID(oid);
            }
            commitSession(session);
        } catch (RuntimeException e) {
            rollbackSession(session);
            throw e;
        } finally {
            unlockFolder(id, lock);
        }
    }

    /**
     * Returns null when the stored server already equals serverInfo, including when both are null;
     * otherwise it sets the server on the same object and returns that object for storing.
     */
    private FolderSettings applyServerToSettings(Folder folder, ServerInfo serverInfo, FolderSettings folderSettings) {
        String id = folder.getId();
        Session session = openSession();
        ReentrantLock lock = lockFolder(id);
        try {

            if (folderSettings == null) {
                folderSettings = loadOrCreateSettings(folder);
            }
            commitSession(session);

            if (Objects.equals(folderSettings.getServer(), serverInfo)) {
                return null;
            }

            if (isFine()) {
                // The storage path suffix is dropped only when unmounting a row that has no
                // storage path.
                String suffix = serverInfo == null && folderSettings
                        .getStoragePathAsString() == null ? ""
                        : " @ " + folderSettings.getStoragePathAsString();
                logFine(folder + " was mounted " + describeServer(folderSettings.getServer())
                        + ". Now mounted " + describeServer(serverInfo) + suffix);
            }
            folderSettings.setServer(serverInfo);
            return folderSettings;

        } catch (RuntimeException e) {
            rollbackSession(session);
            throw e;
        } finally {
            unlockFolder(id, lock);
        }
    }

    private void trackOwnerAccount(Folder folder) {
        Account ownerOfFolder = accountDao.findOwnerOfFolder(folder.getInfo());
        if (ownerOfFolder != null) {
            // Queued owners are flushed in batches by flushPendingAccounts, and the set keeps one
            // entry per account.
            pendingAccounts.add(ownerOfFolder);
        }
    }

    /**
     * When no row exists, returns default settings that are not yet stored; the caller decides
     * whether to store them.
     */
    private FolderSettings loadOrCreateSettings(Folder folder) {
        Session session = openSession();
        FolderSettings folderSettings;
        try {
            folderSettings = getSettingsDao().findByID(folder.getId());
            if (folderSettings == null) {
                folderSettings = FolderSettings
                        .createDefaultSettings(folder.getInfo(), getController());
            }
            commitSession(session);
        } catch (RuntimeException e) {
            rollbackSession(session);
            throw e;
        }
        return folderSettings;
    }

    /**
     * Finds or creates the lock for the id and locks it; the lookup is synchronized on folderLocks
     * so two threads never create separate locks for the same id.
     */
    private static ReentrantLock lockFolder(String id) {
        ReentrantLock lock;
        while (true) {
            synchronized (folderLocks) {
                lock = folderLocks.get(id);
                if (lock == null) {
                    lock = new ReentrantLock();
                    folderLocks.put(id, lock);
                }
            }
            // Locking happens outside the map monitor, so waiting on one busy folder does not
            // block lookups for other folders.
            lock.lock();
            // The entry may have been dropped before the lock was taken; then retry.
            if (folderLocks.get(id) == lock) {
                return lock;
            }
            // The stale lock is released before retrying with the current map entry.
            lock.unlock();
        }
    }

    private static void unlockFolder(String folderDbId, ReentrantLock lock) {
        try {
            // Called once per lockFolder; with nested re-entry the hold count drops by one, for
            // example from 2 to 1, and the entry stays in the map because the lock is still held.
            lock.unlock();
        } catch (IllegalMonitorStateException e) {
            // Lock not locked;
        }
        synchronized (folderLocks) {
            // The check and the removal happen under the same monitor lockFolder uses to insert,
            // and remove(id, lock) deletes the entry only while it still maps to this lock.
            if (lock.isLocked() || lock.hasQueuedThreads()) {
                // Do not remove. Other people will need it if queue is not empty or it is
                // locked.
                return;
            }
            folderLocks.remove(folderDbId, lock);
        }
    }

    private String describeServer(ServerInfo serverInfo) {
        // Formats a server as "on name/id" for the mount log line, or as "nowhere" for null.
        return serverInfo != null ? "on " + serverInfo.getName() + "/" + serverInfo.getId()
                : "nowhere";
    }

    /**
     * Looked up from the service registry on every call rather than cached in a field.
     */
    private FolderSettingsDAO getSettingsDao() {
        return server.getServiceRegistry().getFolderSettingsDao();
    }

    // Transaction helpers

    private Session openSession() {
        // These helpers bracket the DAO work in the methods above; each open is followed by a
        // commit or a rollback on every path.
        return server.getServiceRegistry().getSessionManager()
                .beginSession();
    }

    private void commitSession(final Session session) {
        server.getServiceRegistry().getSessionManager().commit(session);
    }

    private void rollbackSession(final Session session) {
        server.getServiceRegistry().getSessionManager().rollback(session);
    }

    /**
     * Account listener that, when accounts are added, copies each account's organization OID onto
     * the settings of the folders it owns.
     */
    public static class OrganizationIdSync extends PFComponent
            implements AccountListener {
        private final DAOProvider daoProvider;

        public OrganizationIdSync(Controller controller, DAOProvider daoProvider) {
            super(controller);
            Reject.ifNull(daoProvider, "DAOProvider");
            this.daoProvider = daoProvider;
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        @Override
        public void onAccountsAdded(Account... accounts) {
            syncOrganizationIds(Arrays.asList(accounts));
        }

        /**
         * Removed and updated accounts are ignored; only newly added accounts trigger the OID
         * sync.
         */
        @Override
        public void onAccountRemoved(Account account) {
        }

        @Override
        public void onAccountsUpdated(Account... accounts) {
        }

        /**
         * Each folder gets a separate session and the shared static folder lock, and meta folders
         * are skipped with a warning. A row is written only when it exists, the account holds
         * owner permission and the OIDs differ. A failure rolls back that folder and is rethrown,
         * which ends the sync for the remaining folders and accounts.
         */
        private void syncOrganizationIds(List<Account> accounts) {
            FolderSettingsDAO folderSettingsDAO = daoProvider.getFolderSettingsDao();
            for (Account account : accounts) {
                for (FolderInfo foInfo : account.getFolders()) {
                    if (foInfo.isMetaFolder()) {
                        logWarning("User " + account.getUsername() + " has meta folder is his folder list: " + foInfo);
                        continue;
                    }
                    String folderId = foInfo.id;
                    Session session = daoProvider.getSessionManager()
                            .beginSession();
                    ReentrantLock lock = lockFolder(folderId);
                    try {
                        FolderSettings folderSettings = folderSettingsDAO.findByID(foInfo.id);
                        if (folderSettings != null && account.hasOwnerPermission(foInfo) &&
                                !Util.equals(folderSettings.getOrganizationOID(), account.getOrganizationOID())) {
                            folderSettings.setOrganizationOID(account.getOrganizationOID());
                            if (isFine()) {
                                logFine("Changed org ID of folder settings: " + folderSettings + ". Account: " + account);
                            }
                            folderSettingsDAO.store(folderSettings);
                        }
                        daoProvider.getSessionManager().commit(session);
                    } catch (RuntimeException e) {
                        daoProvider.getSessionManager().rollback(session);
                        throw e;
                    } finally {
                        unlockFolder(folderId, lock);
                    }
                }
            }
        }
    }
}
