/*
 * Keeps the server database's per-folder settings records in step with the folders this server
 * holds: which server each folder is mounted on, its base path, sync profile, archive versions,
 * storage statistics and owning organization. Start deconfigures the old mounts, then a background
 * task writes settings for every folder in batches and attaches listeners, so later repository and
 * folder events keep the records current. Every write path opens its own transaction session and
 * takes a per-folder lock from a static map, which the nested account updater shares. Owners whose
 * folder statistics change are gathered in a set, and a task repeating every ten seconds passes
 * them to the security service.
 */
package de.prinonor.powerfolder.server.dao;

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
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.AccountListener;
import de.prinonor.powerfolder.server.security.ServerSecurityManager;
import de.prinonor.powerfolder.server.migration.FolderMounts;
import de.prinonor.powerfolder.util.Profiling;
import de.prinonor.powerfolder.util.ProfilingEntry;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.hibernate.Session;
import org.jetbrains.annotations.NotNull;

/**
 * The purpose of this class is to collect statistics and assign
 * folders to the server in the server database.
 */
public class ServerFolderSettingsManager extends PFComponent {
    /**
     * Both the first delay and the repeat period of the pending-account notification task: 10 *
     * 1000 = 10,000 ms.
     */
    private static final long REPEAT_INTERVAL_MILLIS = 10 * 1000L;

    /**
     * Source of the DAO provider, service provider, server info and configuration used throughout,
     * resolved once in the constructor.
     */
    private final FolderMounts server;
    /**
     * Created in start; stop treats a null value as "never started" and returns at once.
     */
    private FolderRepositoryListener folderRepositoryListener;
    private FolderListener folderListener;
    /** Per-folder lock to serialize DB operations for the same folder. */
    private static final Map<String, ReentrantLock> folderLocks = new ConcurrentHashMap<>();
    /**
     * Pending accounts, if set this account will notified about changes.
     */
    private final Set<Account> pendingAccounts;
    /**
     * Used to find a folder's owner and members, both for the ownerless-folder log and for
     * choosing which account to notify.
     */
    private final AccountDAO ownerLookup;
    /**
     * Looked up lazily by notifyPendingAccounts, because the service provider may not exist yet
     * when the first ticks run.
     */
    private SecurityService securityService;
    /**
     * Set to true only after the first full updateFolderSettings pass in start's background task
     * has finished.
     */
    private boolean foldersMounted;
    /**
     * Number of folders written per transaction in updateFolderSettings before a commit.
     */
    private static final int BATCH_SIZE = 200;

    public ServerFolderSettingsManager(Controller controller) {
        super(controller);
        server = FolderMounts.getInstance(controller);
        Reject.ifNull(server, "Server");
        // Wrapped as a synchronized set because listener threads add owners while the repeating
        // task drains it.
        this.pendingAccounts = Collections
            .synchronizedSet(new HashSet<>());
        this.ownerLookup = server.getDAOProvider().getAccountDAO();

        // Dispatch possible account changes
        getController().scheduleAndRepeat(this::notifyPendingAccounts,
            REPEAT_INTERVAL_MILLIS, REPEAT_INTERVAL_MILLIS);
    }

    /**
     * Records serverInfo as the server for the folder. When no settings row exists yet, default
     * settings are created and the FolderInfo itself is stored too, so the new settings have a
     * folder record to point at.
     */
    public void assignServer(@NotNull FolderInfo folderInfo,
        @NotNull ServerInfo serverInfo)
    {
        FolderSettings folderSettings = getSettingsDAO()
            .findSettings(folderInfo.getId());
        if (folderSettings == null) {
            folderSettings = FolderSettings.createDefaultSettings(folderInfo,
                getController());
            server.getDAOProvider().getFolderInfoDAO().store(folderInfo);
        }
        folderSettings.setServer(serverInfo);
        getSettingsDAO().store(folderSettings);
    }

    /**
     * Runs every ten seconds. Nothing happens until the security service is available, and the set
     * stays intact meanwhile, so accounts queued early are sent on a later tick.
     */
    private void notifyPendingAccounts() {
        if (securityService == null && server.getServiceProvider() != null) {
            securityService = server.getServiceProvider().getService(SecurityService.class);
        }

        if (securityService == null) {
            return;
        }

        // Quick exit outside the lock; an owner added just after this check is sent on the next
        // tick.
        if (pendingAccounts.isEmpty()) {
            return;
        }

        // Copying and clearing under the set's own monitor means an owner added by another thread
        // either lands in this batch or stays for the next one, and is never lost between toArray
        // and clear.
        synchronized (pendingAccounts) {
            securityService.notifyAccountStateChanged(
                pendingAccounts.toArray(new Account[0]));
            pendingAccounts.clear();
        }

    }

    public boolean isFoldersMounted() {
        return foldersMounted;
    }

    /**
     * Call once, before the folder events matter: existing mounts of this server are deconfigured
     * first, then the repository listener is attached, and the full settings pass runs on a
     * scheduled task so start returns without waiting for it.
     */
    public void start() {
        String dbId = DAOProvider.getInstance(getController()).getDatabaseDAO()
            .getCurrentDatabase().getId();
        // deconfigureAll returns how many FolderSettings rows it changed; here it is used only for
        // the log message.
        int mounts = getSettingsDAO().deconfigureAll(server.getServerInfo(), dbId);
        if (isFine()) {
            logFine("Deconfigured " + mounts + " FolderSettings");
        }
        folderRepositoryListener = new FolderMountListener();
        folderListener = new FolderSettingsListener();
        // Mount folders on server in DB and refresh folder info in DB
        getController().getFolderRepository().addFolderRepositoryListener(
            folderRepositoryListener);

        // Scheduled with zero delay. Order inside: write settings for all folders, flag the mount
        // as done, then subscribe each folder's listener, so per-folder events are only handled
        // once the initial pass has stored the records.
        getController().schedule(() -> {
            updateFolderSettings();
            foldersMounted = true;

            // Subscribe to updates on folder
            for (Folder folder : getController().getFolderRepository()
                .getFolders(false))
            {
                folder.addFolderListener(folderListener);
            }

            try {
                // Refresh folder statistics in background after a delay
                if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                    .getValueBoolean(getController())
                    && FolderMounts.getInstance(getController()).getServerConfiguration()
                        .isStatisticsRefreshEnabled())
                {
                    // Waits 10 * 60 * 1000 = 600,000 ms (ten minutes) before the statistics
                    // refresh; an interrupt ends the task quietly and skips the refresh.
                    Thread.sleep(10 * 60 * 1000);
                    updateFolderStatistics();
                }
            } catch (InterruptedException e) {
                return;
            }
        }, 0);

    }

    /**
     * Undoes start: detaches both kinds of listener. With dynamic mounting on, each folder's
     * server is also set to null in the database, so no folder stays recorded as mounted here.
     */
    public void stop() {
        if (folderRepositoryListener == null) {
            return;
        }

        getController().getFolderRepository()
            .removeFolderRepositoryListener(folderRepositoryListener);

        for (Folder folder : getController().getFolderRepository().getFolders())
        {
            folder.removeFolderListener(folderListener);

            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController()))
            {
                // Unmount
                mountFolder(folder, null);
            }
        }
    }

    /**
     * Splits the folder list into batches of BATCH_SIZE, each in one transaction. For 450 folders
     * the batches are [0,200), [200,400) and [400,450). If a batch commit fails, it is rolled back
     * and its folders are retried one per transaction, so one bad folder costs only its own
     * record.
     */
    private void updateFolderSettings() {
        ServerInfo viaServer = server.getServerInfo();
        long start = System.currentTimeMillis();
        ProfilingEntry profilingEntry = Profiling.start();
        int processedCount = 0;
        // Copied into a list so that subList can cut fixed batches even if the repository changes
        // during the pass.
        List<Folder> allFolders = new ArrayList<>(getController().getFolderRepository()
            .getFolders(false));
        for (int i = 0; i < allFolders.size(); i += BATCH_SIZE)
        {
            int end = Math.min(i + BATCH_SIZE, allFolders.size());
            List<Folder> batch = allFolders.subList(i, end);
            Session session = openSession();
            try {
                for (Folder folder : batch) {
                    storeFolderSettings(folder, viaServer);
                }
                commitSession(session);
                // Counts only folders whose changes were committed; the summary log reports this
                // count and the elapsed time in whole seconds (integer division, so 1,999 ms shows
                // as 1).
                processedCount += batch.size();
            } catch (RuntimeException e) {
                rollbackSession(session);
                // Commit failed — save each folder individually so non-duplicate
                // ones still get persisted
                logWarning("Batch failed at " + i + "/" + allFolders.size() +
                    ". Retrying " + batch.size() + " folders individually. Got: " + e, e);
                for (Folder folder : batch) {
                    Session singleSession = openSession();
                    try {
                        storeFolderSettings(folder, viaServer);
                        commitSession(singleSession);
                        processedCount++;
                    } catch (RuntimeException e2) {
                        rollbackSession(singleSession);
                        logWarning(folder + ": Problem while updating folder settings. " + e2);
                    }
                }
            }
        }
        logInfo("Updated " + processedCount
            + " FolderSettings. Took " +
            (System.currentTimeMillis() - start) / 1_000 + " seconds");
        Profiling.end(profilingEntry);
    }

    /**
     * Writes one folder's settings inside the caller's open transaction. Statistics are
     * recalculated synchronously first when any of total files, local files or local size is zero,
     * so the stored numbers are not all empty.
     */
    private void storeFolderSettings(Folder folder, ServerInfo viaServer) {
        if (folder.getStatistic().getTotalFilesCount() == 0
        || folder.getStatistic().getLocalFilesCount() == 0
            || folder.getStatistic().getLocalSize() == 0)
        {
            folder.getStatistic().calculate0(false);
        }

        FolderInfo info = this.server.getDAOProvider().getFolderInfoDAO()
            .findFolderInfo(folder.getId());
        int internVersion = folder.getInfo().getVersion();
        // A warning instead of a fine log when the in-memory version differs from the interned
        // FolderInfo's version, or from the database record's version if one exists.
        if (internVersion == folder.getInfo().intern().getVersion()
            && (info == null || internVersion == info.getVersion()))
        {
            logFine("Storing " + folder.getInfo() +
                ", intern: " + folder.getInfo().intern() + ", DB: " + info);
        } else {
            logWarning("Storing " + folder.getInfo() +
                ", intern: " + folder.getInfo().intern() + ", DB: " + info);
        }

        syncFolderSettings(folder, viaServer);

        // Only logs a message, listing the members; a folder with no owner account and not owned
        // according to the database DAO is still stored.
        if (ownerLookup.findOwner(folder.getInfo()) == null
            && !server.getDAOProvider().getDatabaseDAO()
                .isOwned(folder))
        {
            logInfo(folder + " has no owner. Members: "
                + ownerLookup.findMembers(
                    folder.getInfo()));
        }
    }

    /**
     * Walks every stored FolderSettings row, mounts its folder, recomputes statistics and stores
     * the row unconditionally, each in its own transaction; a failure for one row is logged and
     * the loop goes on.
     */
    private void updateFolderStatistics() {
        Collection<FolderSettings> allSettings = getSettingsDAO().listAll();
        if (isFine()) {
            logFine("Updating " + allSettings.size()
                + " FolderSettings Statistics");
        }
        // Baseline folder count taken before the loop, used to detect how many extra folders the
        // mounts below have brought online.
        int mountedCount = getController().getFolderRepository()
            .getFoldersCount();
        int processedCount = 0;
        for (FolderSettings dbFolderSettings : allSettings) {
            // To lower DB load do not run at full speed
            int newMountedCount = getController().getFolderRepository()
                .getFoldersCount();
            // Throttles only while the mounted count has more than doubled and is still below 500.
            // With a baseline of 100, a count of 201 sleeps for FOLDERS_MOUNT_KEEP_SECONDS seconds
            // before each further row; a count of 600 does not sleep.
            if (newMountedCount > 2 * mountedCount && newMountedCount < 500) {
                long sleepFor = 1_000L * ConfigurationServerEntry.FOLDERS_MOUNT_KEEP_SECONDS.getValueInt(getController());
                logFine("Sleeping " + (sleepFor / 1_000) + " seconds after processed " + processedCount +
                " folders.");
                try {
                    Thread.sleep(sleepFor);
                } catch (InterruptedException e) {
                    return;
                }
            }
            // Mount folder online
            FolderMounts.getInstance(getController()).getFolderMounter()
                .mount(dbFolderSettings.getFolder());

            Folder folder = dbFolderSettings.getFolder()
                .getFolder(getController());
            // The mount may not produce a live folder; such rows are skipped without being stored.
            if (folder == null) {
                continue;
            }
            Session session = openSession();
            try {
                if (folder.getStatistic().getTotalFilesCount() == 0
                    || folder.getStatistic().getLocalFilesCount() == 0
                    || folder.getStatistic().getLocalSize() == 0)
                {
                    folder.getStatistic().calculate0(false);
                }

                updateArchiveStatistics(folder, dbFolderSettings);
                getSettingsDAO().store(dbFolderSettings);
                commitSession(session);
                processedCount++;
            } catch (RuntimeException e) {
                rollbackSession(session);
                logWarning("Unable to fix FolderSettings. Got: " + e);
            }
        }
        if (isFine()) {
            logFine("Updated " + allSettings.size()
                + " FolderSettings Statistics");
        }
    }

    /**
     * Saves folder settings within a (possibly nested) transaction.
     * Retries once on a duplicate entry exception which indicates a
     * concurrent modification.
     */
    private FolderSettings saveFolderSettingsWithRetry(Folder folder, ServerInfo server) {
        // The lock is held across the first attempt, the 100 ms pause and the retry, so no other
        // thread of this process writes the same folder in between. Only a duplicate-entry error
        // gets the single retry; if the retry fails or is interrupted, the first exception is
        // thrown, not the retry's.
        String folderId = folder.getId();
        FolderSettings fs;
        Session session = openSession();
        ReentrantLock lock = lockFolder(folderId);
        try {
            fs = syncFolderSettings(folder, server);
            commitSession(session);
            return fs;
        } catch (RuntimeException e) {
            rollbackSession(session);
            if (!Util.isDuplicateEntryException(e)) {
                throw e;
            }
            try {
                Thread.sleep(100L);
                session = openSession();
                fs = syncFolderSettings(folder, server);
                commitSession(session);
            } catch (InterruptedException ie) {
                rollbackSession(session);
                throw e; // keep original exception
            } catch (RuntimeException retryException) {
                rollbackSession(session);
                throw e; // keep original exception
            }
        } finally {
            unlockFolder(folderId, lock);
        }
        return fs;
    }

    /**
     * Gathers every needed change to one folder's settings and stores the row at most once. Each
     * helper call is written before "|| changed", so every helper runs even after an earlier one
     * has reported a change; with the operands reversed, short-circuiting would skip the later
     * updates.
     */
    private FolderSettings syncFolderSettings(Folder folder, ServerInfo server) {
        FolderSettings fs = loadOrCreateSettings(folder);
        correctBlankFolderName(folder);
        boolean changed = false;

        boolean logChange = !Objects.equals(fs.getFolder(), folder.getInfo());
        if (logChange) {
            fs.setFolder(folder.getInfo());
            changed = true;
        }
        // setServerOnSettings returns null when the server was already the same, so a non-null
        // result means a change.
        changed = setServerOnSettings(folder, server, fs) != null || changed;
        changed = applyFolderChanges(folder, fs) != null || changed;
        changed = updateArchiveStatistics(folder, fs) || changed;
        changed = updateOrganizationOID(folder, fs) || changed;

        if (changed) {
            getSettingsDAO().store(fs);
        }

        return fs;
    }

    /**
     * Corrects a blank folder name by using the name of the folder's
     * directory on disk.
     */
    private void correctBlankFolderName(Folder folder) {
        // Non-blank names are left as they are. Otherwise the last element of the local base path
        // becomes the new name through the repository's rename; if that is blank too, only a
        // warning is logged.
        if (StringUtils.isNotBlank(folder.getInfo().getName())) {
            return;
        }
        String newName = folder.getLocalBase().getFileName().toString();
        if (StringUtils.isBlank(newName)) {
            logWarning(folder
                + ": Name is blank on disk @ " + folder.getLocalBase());
            return;
        }
        getController().getFolderRepository().renameFolder(folder.getInfo(),
            newName);
        logInfo(folder + ": Corrected blank folder name"
            + " to " + newName);
    }

    /**
     * Used after sync-profile or archive-setting events and same-instance moves. A null result
     * from applyFolderChanges means nothing differs, so the transaction is committed with nothing
     * stored.
     */
    private void refreshFolderSettings(Folder folder) {
        String folderId = folder.getId();
        FolderSettings fs;
        Session session = openSession();
        ReentrantLock lock = lockFolder(folderId);
        try {
            fs = applyFolderChanges(
                folder, loadOrCreateSettings(folder));
            if (fs == null) {
                commitSession(session);
                return;
            }

            getSettingsDAO().store(fs);
            if (isFine()) {
                logFine("Update " + fs.getFolder()
                    .getName()
                    + " @ " + fs.getStoragePathAsString());
            }

            commitSession(session);
        } catch (RuntimeException e) {
            rollbackSession(session);
            throw e;
        } finally {
            unlockFolder(folderId, lock);
        }
    }

    /**
     * Copies base path, sync profile fields and archive versions-per-file from the live folder
     * into the settings. Each setter's result is ORed with the previous flag, so the final flag is
     * true if any one setter reported a change; then the settings are returned, otherwise null. A
     * null folderSettings argument is loaded or created first.
     */
    private FolderSettings applyFolderChanges(Folder folder,
        FolderSettings folderSettings)
    {
        String folderId = folder.getId();
        Session session = openSession();
        ReentrantLock lock = lockFolder(folderId);
        try {
            if (folderSettings == null) {
                folderSettings = loadOrCreateSettings(folder);
            }
            commitSession(session);

            boolean baseSet = folderSettings
                .setBasePath(folder.getPhysicalDir().toString());
            boolean syncProfileSet = folderSettings
                .setSyncProfile(folder.getSyncProfile().getFieldList()) || baseSet;
            boolean archiveVer = folderSettings
                .setArchiveVersions(folder.getFileArchiver().getVersionsPerFile()) || syncProfileSet;
            if (!archiveVer) {
                return null;
            }
            return folderSettings;
        } catch (RuntimeException e) {
            rollbackSession(session);
            throw e;
        } finally {
            unlockFolder(folderId, lock);
        }
    }

    /**
     * Updates archive size, items count and used storage of the folder
     * settings.
     * 
     * @return if the folder settings have changed through this update.
     */
    private boolean updateArchiveStatistics(@NotNull Folder folder,
        FolderSettings folderSettings)
    {
        // Only the archiver size lookup is timed; past 10,000 ms a warning with the duration is
        // logged.
        long t0 = System.currentTimeMillis();
        long archivedSize = folder.getFileArchiver().getSize();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 10_000L) {
            logWarning(folder + ": 1 Retrieval of file archiver size took longer than expected: " +
            dt + " ms");
        }
        long itemsCount = folder.getStatistic().getLocalFilesCount();
        long usedStorage = folder.getStatistic().getLocalSize();
        // The three values are written only when at least one differs, and the result tells
        // callers whether the row needs storing.
        boolean changed = folderSettings.getArchivedStorage() != archivedSize
            || !Objects.equals(folderSettings.getItemsCount(), itemsCount)
            || folderSettings.getUsedStorage() != usedStorage;
        if (changed) {
            folderSettings.setArchivedStorage(archivedSize);
            folderSettings.setItemsCount(itemsCount);
            folderSettings.setUsedStorage(usedStorage);
        }
        if (isFine()) {
            logFine(folder.getName() + '/' + folder.getId() + ": updateStatistics "
                + folderSettings.getArchivedStorage() + '/'
                + folderSettings.getItemsCount() + '/'
                + folderSettings.getUsedStorage());
        }
        return changed;
    }

    /**
     * Sets the folder's server in the database, with null meaning "mounted nowhere". A null result
     * from setServerOnSettings means it already had that server, so the commit happens without a
     * store.
     */
    private void mountFolder(Folder folder, ServerInfo server) {
        String folderId = folder.getId();
        FolderSettings fs;
        Session session = openSession();
        ReentrantLock lock = lockFolder(folderId);
        try {
            fs = loadOrCreateSettings(folder);
            fs = setServerOnSettings(folder, server, fs);

            // Might have been concurrently solved. So nothing to update.
            if (fs == null) {
                commitSession(session);
                return;
            }

            getSettingsDAO().store(fs);
            commitSession(session);
        } catch (RuntimeException e) {
            rollbackSession(session);
            throw e;
        } finally {
            unlockFolder(folderId, lock);
        }
    }

    /**
     * Reflects the owning organization onto the settings. The owner account's organization OID is
     * used first; failing that, the current account's. When neither yields an OID, the stored
     * value is left alone and false is returned.
     */
    private boolean updateOrganizationOID(Folder folder, FolderSettings fs) {
        String folderId = folder.getId();
        Session session = openSession();
        ReentrantLock lock = lockFolder(folderId);
        try {
            // Lookup ownership
            String accountsOrgOID = server.getDAOProvider().getAccountDAO()
                .findOwnerOrganizationOID(folder.getInfo());

            if (accountsOrgOID == null
                && ServerSecurityManager.getCurrentAccount(
                    getController()) != null)
            {
                accountsOrgOID = ServerSecurityManager.getCurrentAccount(
                    getController()).getOrganizationOID();
            }

            // Check if owner has changed, if so reflect in database
            boolean ownerChanged = accountsOrgOID != null
                && !Util.equals(accountsOrgOID, fs.getOrganizationOID());

            if (ownerChanged) {
                fs.setOrganizationOID(accountsOrgOID);
            }
            commitSession(session);
            return ownerChanged;
        } catch (RuntimeException e) {
            rollbackSession(session);
            throw e;
        } finally {
            unlockFolder(folderId, lock);
        }
    }

    /**
     * Returns null when the settings already name this server (Objects.equals, so two nulls also
     * count as equal), else sets the server and returns the settings. The caller decides whether
     * to store them.
     */
    private FolderSettings setServerOnSettings(Folder folder, ServerInfo server,
        FolderSettings fs)
    {
        String folderId = folder.getId();
        Session session = openSession();
        ReentrantLock lock = lockFolder(folderId);
        try {
            if (fs == null) {
                fs = loadOrCreateSettings(folder);
            }
            commitSession(session);

            // Might have been concurrently solved. So nothing to update.
            if (Objects.equals(fs.getServer(), server)) {
                return null;
            }

            if (isFine()) {
                // The location suffix is dropped only when unmounting and there is no storage
                // path, to avoid logging " @ null".
                String loc = server == null && fs.getStoragePathAsString() == null
                    ? "" : " @ " + fs.getStoragePathAsString();
                logFine(folder + " was mounted "
                    + describeServer(fs.getServer())
                    + ". Now mounted " + describeServer(server) + loc);
            }

            fs.setServer(server);
            return fs;
        } catch (RuntimeException e) {
            rollbackSession(session);
            throw e;
        } finally {
            unlockFolder(folderId, lock);
        }
    }

    /**
     * Marks the owner of the folder as pending for account notification.
     */
    private void markAccountPending(Folder folder) {
        // Owners are gathered in a set, so several statistic events for one owner before the next
        // ten-second tick cause a single notification.
        Account owner = ownerLookup.findOwner(folder.getInfo());
        if (owner != null) {
            pendingAccounts.add(owner);
        }
    }

    /**
     * Returns the stored settings or new defaults built from the folder's info. New defaults are
     * not stored here; callers store them once a change is detected.
     */
    private FolderSettings loadOrCreateSettings(Folder folder) {
        Session session = openSession();
        try {
            FolderSettings fs = getSettingsDAO().findSettings(
                folder.getId());
            if (fs == null) {
                fs = FolderSettings.createDefaultSettings(folder.getInfo(),
                    getController());
            }
            commitSession(session);
            return fs;
        } catch (RuntimeException e) {
            rollbackSession(session);
            throw e;
        }
    }

    /**
     * Acquire a per-folder lock. Thread-safe.
     * Prevents two threads from concurrently persisting the same folder's
     * settings.
     */
    private static ReentrantLock lockFolder(String folderId) {
        // Gets the folder's lock from the map or creates it, under the map's monitor, then waits
        // for it outside that monitor so other folders are not blocked. ReentrantLock lets a
        // thread that already holds the folder's lock take it again, which the nested helpers rely
        // on.
        ReentrantLock lock;
        while (true) {
            synchronized (folderLocks) {
                lock = folderLocks.get(folderId);
                if (lock == null) {
                    lock = new ReentrantLock();
                    folderLocks.put(folderId, lock);
                }
            }
            lock.lock();
            // The entry may have been dropped before the lock was taken; then retry.
            synchronized (folderLocks) {
                // Between lookup and lock, another thread's unlockFolder may have removed this
                // entry and a third thread may have put a new lock in its place. Returning the old
                // lock would let two threads work on one folder at once, so it is released and the
                // loop tries again.
                if (folderLocks.get(folderId) == lock) {
                    return lock;
                }
            }
            lock.unlock();
        }
    }

    /**
     * Release a per-folder lock. Removes the entry from the map if the lock
     * is free and no other thread is waiting.
     */
    private static void unlockFolder(String folderId, ReentrantLock lock) {
        // For a nested hold this only lowers the hold count, and isLocked stays true, so the entry
        // survives until the outermost release.
        try {
            lock.unlock();
        } catch (IllegalMonitorStateException ignored) {
            // Lock not held by the current thread
        }
        synchronized (folderLocks) {
            // The entry is removed only when the lock is neither held nor awaited, and remove(key,
            // value) removes it only if it still maps to this exact lock.
            if (!lock.isLocked() && !lock.hasQueuedThreads()) {
                folderLocks.remove(folderId, lock);
            }
        }
    }

    /**
     * Produces text such as "on name/id" for log messages, or "nowhere" when the server is null.
     */
    private String describeServer(ServerInfo serverInfo) {
        return serverInfo != null ? "on " + serverInfo.getName() + '/'
            + serverInfo.getId() : "nowhere";
    }

    private FolderSettingsDao getSettingsDAO() {
        return server.getDAOProvider().getFolderSettingsDAO();
    }

    private Session openSession() {
        return server.getDAOProvider().getTransactionManager().openSession();
    }

    private void commitSession(Session session) {
        server.getDAOProvider().getTransactionManager().commit(session);
    }

    private void rollbackSession(Session session) {
        server.getDAOProvider().getTransactionManager().rollback(session);
    }

    // /////////////
    // Inner Class //
    // /////////////

    private class FolderMountListener extends FolderRepositoryAdapter {
        /**
         * Attaches the folder listener first, then requests an asynchronous statistics calculation
         * when any of the three counters is zero, and saves the settings with the duplicate-entry
         * retry. Errors are logged, so one folder's failure does not break event delivery.
         */
        @Override
        public void folderCreated(FolderRepositoryEvent e) {
            // Mount folder on server in DB and refresh folder info in DB
            e.getFolder().addFolderListener(folderListener);
            try {
                Folder folder = e.getFolder();
                if (folder.getStatistic().getTotalFilesCount() == 0
                    || folder.getStatistic().getLocalFilesCount() == 0
                    || folder.getStatistic().getLocalSize() == 0)
                {
                    // Ensure the next statistics are ok.
                    folder.getStatistic().scheduleCalculate();
                }
                // Use retry-based save to handle concurrent saves of the
                // same folder.
                saveFolderSettingsWithRetry(e.getFolder(), server.getServerInfo());
            } catch (RuntimeException ex) {
                logWarning(e.getFolder()
                    + ": Problem while updating server assignment and"
                    + " settings to " + server.getServerInfo() + ". " + ex, ex);
            }
        }

        /**
         * Rows mounted on another server are left alone. Otherwise the folder is reassigned to a
         * connected server member other than this one, or to null when none is found; the folder
         * listener is removed in the finally block, whatever happens.
         */
        @Override
        public void folderRemoved(FolderRepositoryEvent e) {
            // Only interested in folders removed from this server.
            FolderSettings folderSettings = getSettingsDAO()
                .findSettings(e.getFolder().getId());
            if (folderSettings != null
                    && folderSettings.getServer() != null
                    && !folderSettings.getServer().equals(server.getServerInfo()))
            {
                return;
            }

            // Selecting the remaining server if present
            ServerInfo remainingServer = null;

            // If several server members qualify, the last one in the collection's order wins,
            // since each match overwrites the previous one.
            for (Member member : e.getFolder().getMembersAsCollection()) {
                if (!member.isMySelf() && member.isServer()
                    && member.isCompletelyConnected())
                {
                    // The member's ServerInfo comes from the database; if the lookup finds no
                    // entry, the folder ends up with no server.
                    remainingServer = server.getDAOProvider().getServerInfoDAO()
                        .findByID(member.getId());
                }
            }
            try {
                // Assign folder to the remaining server in DB
                mountFolder(e.getFolder(), remainingServer);
            } catch (RuntimeException ex) {
                logWarning(e.getFolder()
                    + ": Unable to set/unset server to " + remainingServer + ". " + ex, ex);
            } finally {
                e.getFolder().removeFolderListener(folderListener);
            }
        }

        /**
         * The old instance loses its listener in both cases. A different instance is handled like
         * a newly created folder; the same instance gets its listener back and only its
         * path-related settings refreshed.
         */
        @Override
        public void folderMoved(FolderRepositoryEvent e) {
            e.getOldFolder().removeFolderListener(folderListener);
            // Compares object identity. The same instance gets its listener back and its stored
            // settings refreshed.
            if (e.getFolder() != e.getOldFolder()) {
                folderCreated(e);
            } else {
                e.getFolder().addFolderListener(folderListener);
                refreshFolderSettings(e.getFolder());
            }
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }
    }

    private class FolderSettingsListener extends FolderAdapter {
        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        @Override
        public void syncProfileChanged(FolderEvent folderEvent) {
            refreshFolderSettings(folderEvent.getFolder());
        }

        @Override
        public void archiveSettingsChanged(FolderEvent folderEvent) {
            refreshFolderSettings(folderEvent.getFolder());
        }

        @Override
        public void archivePurged(FolderEvent folderEvent) {
            // recordStatistic's true result is taken to mean the stored statistics changed; only
            // then is the owner queued for notification.
            if (getSettingsDAO().recordStatistic(
                folderEvent.getFolder().getStatistic()))
            {
                // Owner needs to be notified about the changed statistics
                markAccountPending(folderEvent.getFolder());
            }
        }

        @Override public void statisticsCalculated(FolderEvent folderEvent) {
            if (getSettingsDAO().recordStatistic(
                folderEvent.getFolder().getStatistic()))
            {
                // Owner needs to be notified about the changed statistics
                markAccountPending(folderEvent.getFolder());
            }
        }
    }

    /**
     * Listens for account changes and copies each owning account's organization OID onto its
     * folders' settings. It takes locks from the same static map as the manager, so its writes are
     * serialized with the manager's writes for the same folder.
     */
    public static class AccountOrganizationUpdater extends PFComponent
        implements AccountListener
    {
        private final DAOProvider daoProvider;

        public AccountOrganizationUpdater(Controller controller, DAOProvider daoProvider) {
            super(controller);
            Reject.ifNull(daoProvider, "DAOProvider");
            this.daoProvider = daoProvider;
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        @Override
        public void accountsChanged(Account... accounts) {
            // Only changed accounts trigger work; accountAdded and accountsRemoved leave the
            // settings untouched.
            updateOrganizationOIDs(Arrays.asList(accounts));
        }

        @Override
        public void accountAdded(Account account) {

        }

        @Override
        public void accountsRemoved(Account... accounts) {
            // XXX: Do nothing for now
        }

        /**
         * Uses one transaction per folder. A settings row is changed only if it exists, the
         * account has owner permission for that folder, and the organization OIDs differ. A
         * failure rolls back that folder and is rethrown, which stops the remaining folders and
         * accounts of this call.
         */
        private void updateOrganizationOIDs(List<Account> accounts) {
            FolderSettingsDao settingsDao = daoProvider.getFolderSettingsDAO();
            for (Account account : accounts) {
                for (FolderInfo foInfo : account.getFolders()) {
                    // Paranoia, is this really correct in the database?
                    if (foInfo.isMetaFolder()) {
                        logWarning("User " + account.getUsername()
                            + " has meta folder is his folder list: " + foInfo);
                        // Meta folders are skipped after a warning, so their settings never get an
                        // organization OID from here.
                        continue;
                    }

                    // Lock on folderId to prevent concurrent modification
                    String folderId = foInfo.id;
                    Session session = daoProvider.getTransactionManager().openSession();
                    ReentrantLock lock = lockFolder(folderId);
                    try {
                        FolderSettings settings = settingsDao.findSettings(foInfo.id);
                        if (settings != null && account
                            .hasOwnerPermission(foInfo)
                            && !Util
                                .equals(settings.getOrganizationOID(),
                                    account.getOrganizationOID()))
                        {
                            settings.setOrganizationOID(
                                account.getOrganizationOID());
                            if (isFine()) {
                                logFine("Changed org ID of folder settings: "
                                    + settings + ". Account: " + account);
                            }
                            settingsDao.store(settings);
                        }
                        daoProvider.getTransactionManager().commit(session);
                    } catch (RuntimeException e) {
                        daoProvider.getTransactionManager().rollback(session);
                        throw e;
                    } finally {
                        unlockFolder(folderId, lock);
                    }
                }
            }
        }
    }
}
