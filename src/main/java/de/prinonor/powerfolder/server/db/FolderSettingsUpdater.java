/*
 * Keeps the database records of folder settings in step with the folders mounted on this server:
 * server assignment, base path, sync profile, archive versions, organization ID and storage
 * statistics. start() first clears stored server assignments, then registers a repository
 * listener, and a scheduled task writes the settings of every mounted folder and attaches a folder
 * listener to each folder. Later folder events either rewrite settings at once or queue changed
 * file infos, and a per-folder background updater turns those into statistics deltas. Writes for
 * one folder ID are serialized by per-ID locks in a static map, which the nested account listener
 * also uses. Owners of folders whose statistics changed are collected and passed to the security
 * service by a repeating task.
 */
package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.ScanResult;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.event.FolderAdapter;
import de.prinonor.powerfolder.event.FolderEvent;
import de.prinonor.powerfolder.event.FolderListener;
import de.prinonor.powerfolder.event.FolderRepositoryAdapter;
import de.prinonor.powerfolder.event.FolderRepositoryEvent;
import de.prinonor.powerfolder.event.FolderRepositoryListener;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.AccountDAOListener;
import de.prinonor.powerfolder.server.security.SecurityContextRunnable;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.Waiter;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.hibernate.Session;
import org.jetbrains.annotations.NotNull;

/**
 * Helper to update folder settings from within the server service backend.
 * Statistics are managed here.
 */
public class FolderSettingsUpdater extends PFComponent {
    /**
     * Milliseconds given to scheduleAndRepeat in the constructor for the account notifier: 10
     * seconds and 60 seconds.
     */
    private static final long accountNotifierPeriod = 10000;
    private static final long accountNotifierDelay = 60000;

    /**
     * Fetched once from the controller; the constructor rejects null, so no method re-checks it.
     */
    private final Server server;

    /**
     * Stays null until start() runs; stop() uses this to skip removal when start() never ran.
     */
    private FolderRepositoryListener repoListener;
    private FolderListener folderListener;
    /**
     * One lock per folder ID, shared by every instance and by MyAccountDAOListener; all access
     * synchronizes on the map itself. Keys are held weakly, so an entry can vanish, and lock()
     * re-checks its entry after locking.
     */
    private static final Map<String, ReentrantLock> STORE_LOCKS = new WeakHashMap<>();

    /**
     * Owners of folders whose statistics changed; notifyAccountForFolder fills it and
     * notifyAccounts drains it. Compound steps also synchronize on the set.
     */
    private final Set<Account> accountNotifySet;
    private final AccountDAO accountDAO;
    /**
     * Null until notifyAccounts finds the service in the registry.
     */
    private SecurityService securityService;
    /**
     * Set to true once the scheduled task in start() returns from updateAllServerAndSettings,
     * including when that method fell back to per-folder updates.
     */
    private boolean initialUpdateCompleted;

    public FolderSettingsUpdater(Controller controller) {
        super(controller);
        server = Server.getInstance(controller);
        Reject.ifNull(server, "Server");
        this.accountNotifySet = Collections.synchronizedSet(new HashSet<>());
        this.accountDAO = server.getDAOProvider().getAccountDAO();
        // The notifier is scheduled here, so it already runs before start() is called.
        getController().scheduleAndRepeat(this::notifyAccounts, accountNotifierDelay, accountNotifierPeriod);
    }

    /**
     * Generate or update primary server for a folder that is migrated from an external/another server
     *
     * @param foInfo
     * @param fedService the virtual server for migrated folders
     */
    public void createOrUpdateProxyFolderSettings(@NotNull FolderInfo foInfo, @NotNull ServerInfo fedService) {
        FolderSettings foSettings = getDAO().findByID(foInfo.getId());
        // New settings also store the FolderInfo itself. Both new and existing settings are then
        // stored with fedService as their server.
        if (foSettings == null) {
            foSettings = FolderSettings.createDefaultSettings(foInfo, getController());
            server.getDAOProvider().getFolderInfoDAO().store(foInfo);
        }
        foSettings.setServer(fedService);
        getDAO().store(foSettings);
    }

    /**
     * Works in two phases: until the security service is known, each run only tries to look it up,
     * and queued accounts wait. Once the service is known, each run sends the queued owners.
     */
    private void notifyAccounts() {
        if (securityService != null) {
            // Fast exit without taking the set's monitor when nothing is queued.
            if (accountNotifySet.isEmpty()) {
                return;
            }
            // The monitor is held across snapshot, send and clear, so notifyAccountForFolder waits
            // meanwhile and no owner added between toArray and clear gets lost.
            synchronized (accountNotifySet) {
                // The service allows this call to admins only: it runs as the system account.
                Account[] accounts = accountNotifySet.toArray(new Account[0]);
                new SecurityContextRunnable(SecurityManagerServer.getInstance(getController())
                    .getSystemAccount(), () -> securityService.notifyAccountStateChanged(accounts)).run();
                // If an exception leaves run(), the clear is skipped and the accounts stay queued
                // for the next run.
                accountNotifySet.clear();
            }
        } else {
            // The registry may not exist yet; the lookup is then retried on the next run.
            if (server.getServiceRegistry() != null) {
                securityService = server.getServiceRegistry().getService(SecurityService.class);
            }
        }
    }

    public boolean isInitialUpdateCompleted() {
        return initialUpdateCompleted;
    }

    public void start() {
        // unsetServer receives this server's info and the maintenance folder ID; its return value
        // is the count logged as deconfigured settings.
        final String maintFolderID = DAOProvider.getInstance(getController()).
                getMaintenanceFolder().get().getId();
        int i = getDAO().unsetServer(this.server.getInfo(), maintFolderID);
        if (isFine()) {
            logFine("Deconfigured " + i + " FolderSettings");
        }
        // The repository listener is registered before the scheduled pass, so folders created
        // while that pass runs still reach folderCreated.
        repoListener = new MyFolderRepositoryListener();
        folderListener = new MyFolderListener();
        getController().getFolderRepository().addFolderRepositoryListener(repoListener);
        // Delay 0 runs the full pass on the scheduler, so start() returns without waiting for it.
        getController().schedule(() -> {
            updateAllServerAndSettings();
            initialUpdateCompleted = true;
            // Folder listeners are attached only after the initial pass has finished.
            for (Folder folder : getController().getFolderRepository().getFolders(false)) {
                folder.addFolderListener(folderListener);
            }

            try {
                // The unmounted-folder pass runs only in dynamic mount mode and only on the server
                // that reports itself as first alive in the cluster.
                if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController()) && Server.getInstance(getController()).getClusterManager().iamFirstAliveServer()) {
                    // Update the statistics for all unmounted, previously used folders. Initially 10min after startup.
                    Thread.sleep(600_000);
                    updateAllStatisticsForUnmoutedFolder();
                }
            } catch (InterruptedException e) {
                // ignore
            }
        }, 0);
    }

    public void stop() {
        if (repoListener != null) {
            getController().getFolderRepository().removeFolderRepositoryListener(repoListener);
            // In dynamic mode each mounted folder is also unassigned (null server), so its stored
            // settings no longer name this server.
            for (Folder folder : getController().getFolderRepository().getFolders()) {
                folder.removeFolderListener(folderListener);
                if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
                    updateServer(folder, null);
                }
            }
        }
    }

    /**
     * Handles all folders in one outer session. Any RuntimeException rolls back everything and
     * reruns the whole job through the parallel per-folder fallback.
     */
    private void updateAllServerAndSettings() {
        final ServerInfo serverInfo = server.getInfo();
        Session s = getSession();
        try {
            Collection<Folder> folders = getController().getFolderRepository().getFolders(false);
            for (Folder folder : folders) {
                // If any of the three counters is zero, statistics are recalculated first so
                // updateStatistics does not copy empty counts. Example: a folder whose statistic
                // shows 0 local files is recalculated before its settings are written.
                if (folder.getStatistic().getTotalFilesCount() == 0 ||
                        folder.getStatistic().getLocalFilesCount() == 0 ||
                        folder.getStatistic().getLocalSize() == 0) {
                    folder.getStatistic().calculate0(false);
                }
                updateServerAndSettings0(folder, serverInfo);

                /*
                 * Log any folders without an owner.
                 */
                if (accountDAO.findFolderOwner(folder.getInfo()) == null && !server.getDAOProvider().getMaintenanceFolder().is(folder)) {
                    Collection<Account> members = accountDAO.findWithFolderPermission(folder.getInfo());
                    logInfo(folder + " has no owner. Members: " + members);
                }
            }

            // One commit for all folders: either every folder's settings are written, or none are
            // and the fallback runs.
            releaseAndCommit(s);
            logInfo("Updated " + folders.size() + " FolderSettings");
        } catch (RuntimeException e) {
            releaseAndRollback(s);
            logWarning("Unable to update all FolderSettings in one SQL transaction. Using fallback... Got: " + e, e);
            updateAllServerAndSettingsFallback();
        }
    }

    private void updateAllServerAndSettingsFallback() {
        final ServerInfo serverInfo = server.getInfo();
        // Sets how many folders may be updated at once: processors minus two, at least one. With 8
        // processors that gives 6; with 2 it gives 0, which becomes 1.
        int updaters = Runtime.getRuntime().availableProcessors() - 2;
        if (updaters <= 0) {
            updaters = 1;
        }
        // Each task holds a permit while it runs, so acquire() below blocks this loop until a
        // running task finishes.
        Semaphore updatePermit = new Semaphore(updaters);
        AtomicInteger nUpdated = new AtomicInteger();
        Collection<Folder> folders = getController().getFolderRepository().getFolders(false);
        for (Folder folder : folders) {
            try {
                updatePermit.acquire();
            } catch (InterruptedException e) {
                logFiner(e);
                // An interrupt here returns at once, without waiting for tasks already started and
                // without logging a count.
                return;
            }
            Runnable folderCreator = () -> {
                try {
                    try {
                        if (folder.getStatistic().getTotalFilesCount() == 0 ||
                                folder.getStatistic().getLocalFilesCount() == 0 ||
                                folder.getStatistic().getLocalSize() == 0) {
                            folder.getStatistic().calculate0(false);
                        }
                        // Each folder gets its own session and lock through
                        // updateServerAndSettings, so a failure only skips that folder and is
                        // logged.
                        updateServerAndSettings(folder, serverInfo);
                    } catch (RuntimeException rte) {
                        logWarning(folder + ": Problem while updating folder settings. " + rte);
                    }
                } finally {
                    // Release and count happen even on failure; otherwise the wait loop below
                    // could never reach folders.size().
                    updatePermit.release();
                    synchronized (nUpdated) {
                        nUpdated.incrementAndGet();
                        // notify wakes the waiting loop early. The loop's 10 ms wait timeout
                        // covers a notify that comes before the loop enters wait().
                        nUpdated.notify();
                    }
                }
            };
            getController().getIOProvider().startIO(folderCreator);
        }
        // Every started task increments the counter exactly once, so the loop ends when all
        // folders have been handled.
        while (nUpdated.get() < folders.size()) {
            synchronized (nUpdated) {
                try {
                    nUpdated.wait(10);
                } catch (InterruptedException e) {
                    logFiner(e);
                    return;
                }
            }
        }
        logInfo("Updated " + nUpdated.get() + " FolderSettings");
    }

    /**
     * Mounts each stored folder with null statistics and no server, recalculates its statistics
     * and stores them, one session per folder.
     */
    private void updateAllStatisticsForUnmoutedFolder() {
        Collection<FolderSettings> folderSettings = getDAO().findWithNullStatisticsAndNullServer();
        if (isFine()) {
            logFine("Updating " + folderSettings.size() + " FolderSettings Statistics");
        }
        int mountedBefore = getController().getFolderRepository().getFoldersCount();
        int done = 0;
        for (FolderSettings folderSetting : folderSettings) {
            final int mountedNow = getController().getFolderRepository().getFoldersCount();
            // The throttle compares against the count taken before the loop, so once the mounted
            // count has more than doubled (below 500), every later folder waits first. Example: 40
            // mounted at start and 81 now sleeps; with 0 at start, any count from 1 to 499 sleeps.
            if (mountedNow > 2 * mountedBefore && mountedNow < 500 /*just to be safe*/) {
                long sleep = 1000L * ConfigurationServerEntry.FOLDERS_MOUNT_KEEP_SECONDS.getValueInt(getController());
                logFine("Sleeping " + sleep/1000 + " seconds after processed " + done + " folders.");
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    return;
                }
            }
            Server.getInstance(getController()).getFolderMounter().mountFolder(folderSetting.getFolder());
            Folder folder = folderSetting.getFolder().getFolder(getController());
            // A folder that could not be mounted is skipped and not counted in done.
            if (folder == null) {// folder could not be mounted
                continue;
            }
            Session s = getSession();
            try {
                if (folder.getStatistic().getTotalFilesCount() == 0 ||
                        folder.getStatistic().getLocalFilesCount() == 0 ||
                        folder.getStatistic().getLocalSize() == 0) {
                    folder.getStatistic().calculate0(false);
                }
                updateStatistics(folder, folderSetting);
                getDAO().store(folderSetting);
                releaseAndCommit(s);
                done++;
            } catch (RuntimeException e) {
                // A failure rolls back only this folder's session; the loop goes on with the next
                // settings.
                releaseAndRollback(s);
                logWarning("Unable to fix FolderSettings. Got: " + e);
            }
        }
        if (isFine()) {
            logFine("Updated " + folderSettings.size() + " FolderSettings Statistics");
        }
    }

    /**
     * Runs updateServerAndSettings0 in its own session while holding the folder lock. On a
     * duplicate-entry exception it waits 100 ms and retries once in a fresh session. If the retry
     * fails or the pause is interrupted, the first exception is rethrown.
     */
    private FolderSettings updateServerAndSettings(Folder folder, ServerInfo serverInfo) {
        String id = folder.getId();
        Session s = getSession();
        ReentrantLock lock = lock(id);
        try {
            final FolderSettings foSettings = updateServerAndSettings0(folder, serverInfo);
            releaseAndCommit(s);
            return foSettings;
        } catch (RuntimeException e) {
            releaseAndRollback(s);
            // Retry upon duplicate entry
            if (Util.isDuplicateEntryException(e)) {
                try {
                    Thread.sleep(100);

                    s = getSession();
                    FolderSettings foSettings = updateServerAndSettings0(folder, serverInfo);
                    releaseAndCommit(s);
                    return foSettings;
                } catch (InterruptedException ignore) {
                } catch (RuntimeException ignore) {
                    releaseAndRollback(s);
                }
            }
            throw e;
        } finally {
            // The lock is held through the retry as well and released on every path.
            unlock(id, lock);
        }
    }

    /**
     * Applies the folder's current server, settings, statistics and organization to one settings
     * object, then stores it once. The helper methods only change the object in memory, so this
     * single store persists all their changes. Each helper takes the same folder lock again, which
     * works because ReentrantLock lets the holding thread re-enter.
     */
    private FolderSettings updateServerAndSettings0(Folder folder, ServerInfo serverInfo) {
        final FolderSettings foSettings = findOrCreate(folder);
        foSettings.setFolder(folder.getInfo()); // override potentially deprecated stored folder
        updateServer0(folder, serverInfo, foSettings);
        updateSettings0(folder, foSettings);
        updateStatistics(folder, foSettings);
        updateOrganization0(folder, foSettings);
        getDAO().store(foSettings);
        return foSettings;
    }

    /**
     * Stores only when updateSettings0 reports a change. In static mount mode it returns null, so
     * nothing is written and the session is just committed.
     */
    private void updateSettings(Folder folder) {
        String id = folder.getId();
        Session s = getSession();
        ReentrantLock lock = lock(id);
        try {
            FolderSettings foSettings = updateSettings0(folder, findOrCreate(folder));
            if (foSettings == null) {
                releaseAndCommit(s);
                return;
            }
            getDAO().store(foSettings);
            if (isFine()) {
                logFine("Update " + foSettings.getFolder().getName() +
                        " @ " + foSettings.getStoragePathAsString());
            }
            releaseAndCommit(s);
        } catch (RuntimeException e) {
            releaseAndRollback(s);
            throw e;
        } finally {
            unlock(id, lock);
        }
    }

    /**
     * Returns the settings only if the base path, sync profile or archive versions changed, and
     * null otherwise or in static mode. Changes stay in memory; the caller stores them.
     */
    private FolderSettings updateSettings0(Folder folder, FolderSettings foSettings) {
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            return null;// don't update in static mode!
        }
        String id = folder.getId();
        Session s = getSession();
        ReentrantLock lock = lock(id);
        try {
            if (foSettings == null) {
                foSettings = findOrCreate(folder);;
            }
            // The session is committed before the setters run, so they touch only the object,
            // never the database.
            releaseAndCommit(s);
            boolean changed =
                    foSettings.setBasePath(folder.getPhysicalDir().toString());
            // The setter comes before "|| changed" so every setter always runs. Written as
            // "changed || set...", the later setters would be skipped once the first one reported
            // a change.
            changed = foSettings.setSyncProfile(folder.getSyncProfile().getFieldList()) || changed;
            changed = foSettings.setArchiveVersions(folder.getFileArchiver().getVersionsPerFile()) || changed;
            if (changed) {
                return foSettings;
            }
            return null;
        } catch (RuntimeException e) {
            releaseAndRollback(s);
            throw e;
        } finally {
            unlock(id, lock);
        }
    }

    /**
     * Overwrites the stored counts with the folder's current ones: archive size, local file count
     * and local size. The object is not stored here; callers store it.
     */
    private void updateStatistics(@NotNull Folder folder, FolderSettings folderSettings) {
        // A folder whose directory is gone keeps its stored counts: its files come back with it
        if (folder.checkIfDeviceDisconnected()) {
            return;
        }
        long start = System.currentTimeMillis();
        long archiveSize = folder.getFileArchiver().getSize();
        long archiverSizeCalculationTime = System.currentTimeMillis() - start;
        // Measuring the archiver's size call flags any call slower than 10 seconds in the log.
        if (archiverSizeCalculationTime > 10_000L) {
            logWarning(folder + ": 1 Retrieval of file archiver size took longer than expected: "
                    + archiverSizeCalculationTime + " ms");
        }
        folderSettings.setArchivedStorage(archiveSize);
        folderSettings.setItemsCount((long) folder.getStatistic().getLocalFilesCount());
        folderSettings.setUsedStorage(folder.getStatistic().getLocalSize());
        if (isFine()) {
            logFine(folder.getName() + "/" + folder.getId() + ": updateStatistics " +
                    folderSettings.getArchivedStorage() + "/" + folderSettings.getItemsCount() + "/" + folderSettings.getUsedStorage());
        }
    }

    /**
     * Writes a new server assignment; null unassigns the folder. Nothing is stored when
     * updateServer0 reports no change.
     */
    private void updateServer(Folder folder, ServerInfo serverInfo) {
        String id = folder.getId();
        Session s = getSession();
        ReentrantLock lock = lock(id);
        try {
            FolderSettings settings = updateServer0(folder, serverInfo, findOrCreate(folder));
            if (settings == null) {
                releaseAndCommit(s);
                return;// nothing changed, don't update
            }
            getDAO().store(settings);
            releaseAndCommit(s);
        } catch (RuntimeException e) {
            releaseAndRollback(s);
            throw e;
        } finally {
            unlock(id, lock);
        }
    }

    /**
     * Takes the organization from the folder owner, or else from the account of the current
     * security context. It sets the value only when one is found and it differs, so an existing
     * organization is never cleared. The caller stores the object.
     */
    private void updateOrganization0(Folder folder, FolderSettings foSettings) {
        String id = folder.getId();
        Session s = getSession();
        ReentrantLock lock = lock(id);
        try {
            // 1. Try org id from folder owner first
            String orgID = server.getDAOProvider().getAccountDAO().findFolderOwnerOrganizationID(folder.getInfo());
            // 2. Try org id from context if context is organized
            if (orgID == null && SecurityManagerServer.getContextSessionAccount(getController()) != null) {
                orgID = SecurityManagerServer.getContextSessionAccount(getController()).getOrganizationOID();
            }
            if (orgID != null && !Util.equals(orgID, foSettings.getOrganizationOID())) {
                foSettings.setOrganizationOID(orgID);
            }
            releaseAndCommit(s);
        } catch (RuntimeException e) {
            releaseAndRollback(s);
            throw e;
        } finally {
            unlock(id, lock);
        }
    }

    /**
     * Returns null when the stored server already equals serverInfo, and otherwise the settings
     * with serverInfo set in memory. If both are null, the check fails, so a null-to-null update
     * still returns the settings and updateServer stores them.
     */
    private FolderSettings updateServer0(Folder folder, ServerInfo serverInfo, FolderSettings foSettings) {
        String id = folder.getId();
        Session s = getSession();
        ReentrantLock lock = lock(id);
        try {
            if (foSettings == null) {
                foSettings = findOrCreate(folder);
            }
            releaseAndCommit(s);
            if (foSettings.getServer() != null && foSettings.getServer().equals(serverInfo)) {
                return null;
            }
            if (isInfo()) {
                // The path is left out of the message when no path is stored.
                final String pathInfo = foSettings.getStoragePathAsString() == null ? "" :
                        " @ " + foSettings.getStoragePathAsString();

                // Unassignments (null target) are logged at info level, assignments to a server
                // only at fine.
                if (serverInfo == null) {
                    logInfo(folder + " was mounted " + toString(foSettings.getServer()) +
                            ". Now mounted " + toString(serverInfo) + pathInfo);
                } else {
                    logFine(folder + " was mounted " + toString(foSettings.getServer()) +
                            ". Now mounted " + toString(serverInfo) + pathInfo);
                }
            }
            foSettings.setServer(serverInfo);
            return foSettings;
        } catch (RuntimeException e) {
            releaseAndRollback(s);
            throw e;
        } finally {
            unlock(id, lock);
        }
    }

    /**
     * After an archive purge, recalculates the folder's statistics in full under its lock. The
     * owner is queued in the finally block, so notification happens even if recalculation throws.
     */
    private void updateStatisticsArchive(@NotNull Folder folder) {
        long start = System.currentTimeMillis();
        long archiveSize = folder.getFileArchiver().getSize();
        long archiverSizeCalculationTime = System.currentTimeMillis() - start;
        if (archiverSizeCalculationTime > 10_000L) {
            logWarning(folder + ": Retrieval of file archiver size took longer than expected: "
                    + archiverSizeCalculationTime + " ms");
        }
        long itemCount = folder.getDAO().count(null, false, true);
        String folderID = folder.getId();
        ReentrantLock lock = lock(folderID);
        try {
            recalculateStatisticsForFolder(folder, archiveSize, itemCount);
        } finally {
            unlock(folderID, lock);
            notifyAccountForFolder(folder);
        }
    }

    /**
     * Pending file infos per folder, waiting for that folder's updater. get-then-put sequences
     * synchronize on this map.
     */
    private Map<Folder, Collection<FileInfo>> scheduledFilesForUpdate = Util.createConcurrentHashMap();
    /**
     * Marks folders whose updater is running, with the updater as value. The updater removes its
     * own entry when it ends, so the next event starts a new one.
     */
    private Map<Folder, Runnable> updatersRunning = Util.createConcurrentHashMap();
    /**
     * Queues the given file infos for a statistics update of the folder. A single updater
     * per folder picks up the queued file infos about every 5 seconds and ends after
     * 60 seconds. It is started again as soon as new file infos come in.
     */
    private void scheduleUpdateStatistics(@NotNull Folder folder, @NotNull Collection<FileInfo> fileInfos) {
        // An empty collection neither queues anything nor starts an updater.
        if (fileInfos.isEmpty()) {
            return;
        }
        synchronized (scheduledFilesForUpdate) {
            Collection<FileInfo> updates = scheduledFilesForUpdate.get(folder);
            if (updates != null) {
                updates.addAll(fileInfos);
            } else {
                // The infos are copied into a new list, so later additions never modify the
                // caller's collection.
                updates = new LinkedList<>(fileInfos);
                scheduledFilesForUpdate.put(folder, updates);
            }
        }
        synchronized (updatersRunning) {
            // At most one updater per folder is started; later events only add to the queue it
            // drains.
            if (!updatersRunning.containsKey(folder)) {
                final Runnable updater = () -> updateScheduledStatistics(folder);
                updatersRunning.put(folder, updater);
                getController().getIOProvider().startIO(updater);
            }
        }
    }

    /**
     * Batches statistics updates for a folder. It waits 5 seconds so events can pile up, then
     * repeatedly takes the whole queued batch, applies it and waits 5 seconds again, until the
     * 60-second Waiter times out. On every exit (timeout, interrupt or unexpected throwable) it
     * deregisters and applies whatever is still queued, so no infos are left without an updater.
     * Example: files queued at 0 s and 3 s are applied together after the first wait.
     */
    private void updateScheduledStatistics(Folder folder) {
        try {
            final Waiter w = new Waiter(60_000L);
            Waiter.waitABit(5_000);
            while (!w.isTimeout()) {
                final Collection<FileInfo> updates;
                synchronized (scheduledFilesForUpdate) {
                    updates = scheduledFilesForUpdate.get(folder);
                    // Take-and-remove happens under the map lock, so files queued afterwards form
                    // a new batch for the next pass.
                    scheduledFilesForUpdate.remove(folder);
                }
                if (updates == null) {
                    Waiter.waitABit(5_000);
                    continue;
                }
                if (isFine()) {
                    logFine("updateStatistics R: " + folder + ": updated " + updates.size() + " items");
                }
                updateStatistics(folder, updates);
                Waiter.waitABit(5_000);
            }
        } catch (Waiter.WaiterInterruptedException e) {
            final Collection<FileInfo> updates;
            synchronized (scheduledFilesForUpdate) {
                // Deregistering and taking the remainder in one block means files queued after it
                // find no marker and start a fresh updater.
                updatersRunning.remove(folder);
                updates = scheduledFilesForUpdate.get(folder);
                scheduledFilesForUpdate.remove(folder);
            }
            if (updates != null) {
                updateStatistics(folder, updates);
                if (isFine()) {
                    logFine("updateStatistics L: " + folder + ": updated " + updates.size() + " items");
                }
            }
            return;
        } catch (Throwable e) { // handle thread killer/unexpected errors
            final Collection<FileInfo> updates;
            synchronized (scheduledFilesForUpdate) {
                updatersRunning.remove(folder);
                updates = scheduledFilesForUpdate.get(folder);
                scheduledFilesForUpdate.remove(folder);
            }
            if (updates != null) {
                updateStatistics(folder, updates);
                if (isFine()) {
                    logFine("updateStatistics L: " + folder + ": updated " + updates.size() + " items");
                }
            }
            // The throwable is rethrown after the flush, so it still reaches the thread that ran
            // the updater.
            throw e;
        }
        final Collection<FileInfo> updates;
        synchronized (scheduledFilesForUpdate) {
            updatersRunning.remove(folder);
            updates = scheduledFilesForUpdate.get(folder);
            scheduledFilesForUpdate.remove(folder);
        }
        if (updates != null) {
            updateStatistics(folder, updates);
            if (isFine()) {
                logFine("updateStatistics L: " + folder + ": updated " + updates.size() + " items");
            }
        }
    }

    /**
     * Applies a batch incrementally. Archive size and item count are measured fresh and passed as
     * absolute values, while used storage changes by a delta computed from the file infos. If that
     * delta would push used storage below zero, the method does a full recalculation instead.
     */
    private void updateStatistics(@NotNull Folder folder, @NotNull Collection<FileInfo> fileInfos) {
        if (fileInfos.isEmpty()) {
            return;
        }
        long start = System.currentTimeMillis();
        long archiveSize = folder.getFileArchiver().getSize();
        long archiverSizeCalculationTime = System.currentTimeMillis() - start;
        if (archiverSizeCalculationTime > 10_000L) {
            logWarning(folder + ": 2 Retrieval of file archiver size took longer than expected: "
                    + archiverSizeCalculationTime + " ms");
        }
        // The item count is taken before the folder lock, like the archive size.
        final long itemCount = folder.getDAO().count(null, false, true);
        final long usedDifference;
        try {
            usedDifference = calculateAndCheckUsedDifference(folder, fileInfos);
        } catch (IllegalStateException ise) {
            String folderID = folder.getId();
            ReentrantLock lock = lock(folderID);
            try {
                recalculateStatisticsForFolder(folder, archiveSize, itemCount);
            } finally {
                unlock(folderID, lock);
                notifyAccountForFolder(folder);
            }
            return;
        }

        String folderID = folder.getId();
        ReentrantLock lock = lock(folderID);
        try {
            if (isFine()) {
                logFine(folder.getName() + "/" + folder.getId() + ": updateStatisticsDB " +
                        archiveSize + "/" + itemCount + "/ +/- " + usedDifference);
            }
            // The extra lookup runs only with info logging on. It logs updates for folders whose
            // stored server is on another node.
            if (isInfo()) {
                FolderSettings folderSettings = findOrCreate(folder);
                if ((folderSettings.getServer() != null
                        && folderSettings.getServer().getNode() != null
                        && !folderSettings.getServer().getNode().getNode(getController(),true).isMySelf())) {
                    // log updates of folders whose primary host is another server
                    logInfo(folder + ": updateStatistics (" +
                            folderSettings.getUsedStorage() + "+-" + usedDifference + ", " +
                            folderSettings.getArchivedStorage() + "=>" + archiveSize + ", " +
                            folderSettings.getItemsCount() + "=>" + itemCount + "). primary host: " + folderSettings.getServer());
                }
            }
            getDAO().updateStatistics(folder.getId(), usedDifference, archiveSize, itemCount);
        } catch (RuntimeException e) {
            // The wrapped exception carries the folder's name, ID and connected members.
            throw new RuntimeException("Folder " + folder.getName() + "/" + folder.getId() + " connected=" + Arrays.asList(folder.getConnectedMembers()), e);
        } finally {
            unlock(folderID, lock);
            // The owner is queued even when the database update failed.
            notifyAccountForFolder(folder);
        }
    }

    /**
     * Recalculates the folder's statistic, then overwrites the stored used storage with its local
     * size and the archive size and item count with the given values, and stores the result. Info
     * logging covers only folders whose stored server is on this node.
     */
    private void recalculateStatisticsForFolder(Folder folder, long archiveSize, long itemCount) {
        folder.getStatistic().calculate0(false);
        FolderSettings folderSettings = getDAO().findByID(folder.getId());
        if ((folderSettings.getServer() != null
                && folderSettings.getServer().getNode() != null
                && folderSettings.getServer().getNode().getNode(getController(),true).isMySelf())) {
            // log recalculations of folders whose primary host is this server
            logInfo(folder + ": recalculateStatisticsForFolder (" +
                    folderSettings.getUsedStorage() + "=>" + folder.getStatistic().getLocalSize() + ", " +
                    folderSettings.getArchivedStorage() + "=>" + archiveSize + ", " +
                    folderSettings.getItemsCount() + "=>" + itemCount + "). primary host: " + folderSettings.getServer());
        }
        folderSettings.setArchivedStorage(archiveSize);
        folderSettings.setItemsCount(itemCount);
        folderSettings.setUsedStorage(folder.getStatistic().getLocalSize());
        getDAO().store(folderSettings);
        if (isFine()) {
            logFine(folder + ": recalculateStatisticsForFolder " +
                    folderSettings.getArchivedStorage() + "/" + folderSettings.getItemsCount() + "/" + folderSettings.getUsedStorage());
        }
    }

    /**
     * Only the owner is queued; a folder without an owner notifies nobody. The set holds equal
     * accounts once until the next drain.
     */
    private void notifyAccountForFolder(Folder folder) {
        Account folderOwner = accountDAO.findFolderOwner(folder.getInfo());
        if (folderOwner != null) {
            synchronized (accountNotifySet) {
                accountNotifySet.add(folderOwner);
            }
        }
    }

    /**
     * Sums per-file size changes while skipping excluded files. A deleted file subtracts its size;
     * any other file adds its size minus its previous size. Example: new 300 (prev 0) gives +300,
     * changed 500 (prev 800) gives -300, deleted 200 gives -200, for a total of -200. With 150
     * stored, 150 - 200 < 0 throws, and the caller recalculates. Positive totals are never
     * checked.
     */
    private long calculateAndCheckUsedDifference(@NotNull Folder folder,
                                                 @NotNull Collection<FileInfo> fileInfos)
            throws IllegalStateException {
        Reject.ifNull(folder, "Folder");
        FolderSettings folderSettings = getDAO().findByID(folder.getId());
        if(folderSettings == null){
            // no stored settings to check the difference against
            return 0;
        }
        long usedDifference = 0;
        for (FileInfo fileInfo : fileInfos) {
            if (isFiner()) {
                logFiner(folder.getName() + ": calculateAndCheckUsedDifference " +
                        fileInfo.toDetailString());
            }
            if (folder.getDiskItemFilter().isExcluded(fileInfo)) {
                continue;
            }
            if (fileInfo.isDeleted()) {
                usedDifference = usedDifference - fileInfo.getSize();
            } else {
                usedDifference = usedDifference + fileInfo.getSize();
                usedDifference = usedDifference - fileInfo.getPreviousSize();
            }
        }
        if (usedDifference < 0) {
            if (folderSettings.getUsedStorage() + usedDifference < 0) {
                throw new IllegalStateException();
            }
        }
        return usedDifference;
    }

    /**
     * Finds the stored {@link FolderSettings} of the given folder or creates default settings
     * if none are stored.
     *
     * @param folder the physical folder at hand.
     * @return a {@link FolderSettings} belonging to the given folder by its ID
     */
    private FolderSettings findOrCreate(Folder folder) {
        // Default settings are only created, not stored; callers decide whether to store. The
        // session is committed before the object is returned.
        Session s = getSession();
        try {
            FolderSettings settings = getDAO().findByID(folder.getId());
            if (settings == null) {
                settings = FolderSettings.createDefaultSettings(folder.getInfo(), getController());
            }
            releaseAndCommit(s);
            return settings;
        } catch (RuntimeException e) {
            releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * Returns the locked lock for the ID, creating it if absent. The lock is taken outside the map
     * monitor, so waiting on one busy folder does not block other IDs. A thread that already holds
     * the lock gets the same entry and re-enters, because unlock keeps the entry while the lock is
     * still held.
     */
    private static ReentrantLock lock(String id) {
        ReentrantLock lock;
        while (true) {
            synchronized (STORE_LOCKS) {
                lock = STORE_LOCKS.get(id);
                if (lock == null) {
                    lock = new ReentrantLock();
                    STORE_LOCKS.put(id, lock);
                }
            }
            lock.lock();
            // The entry may have been dropped before the lock was taken; then retry.
            synchronized (STORE_LOCKS) {
                if (STORE_LOCKS.get(id) == lock) {
                    return lock;
                }
            }
            // The orphaned lock is released before retrying, so it never stays held.
            lock.unlock();
        }
    }

    /**
     * An unlock from a thread that does not hold the lock throws IllegalMonitorStateException,
     * which is swallowed here. The ID's entry is dropped once the lock is free and no thread
     * waits for it, so the next lock(id) for that folder then creates a new lock.
     */
    private static void unlock(String id, ReentrantLock lock) {
        try {
            lock.unlock();
        } catch (IllegalMonitorStateException ignore) {
        }
        synchronized (STORE_LOCKS) {
            // This check uses the same monitor as lock()'s re-check, so removal and re-check
            // cannot interleave.
            if (!lock.isLocked() && !lock.hasQueuedThreads()) {
                STORE_LOCKS.remove(id);
            }
        }
    }

    private String toString(ServerInfo sInfo) {
        // Used only in the mount log messages, for example "on name/id" or "nowhere".
        return sInfo != null ? "on " + sInfo.getName() + "/" + sInfo.getId() : "nowhere";
    }

    private class MyFolderRepositoryListener extends FolderRepositoryAdapter {
        @Override
        public void folderCreated(FolderRepositoryEvent e) {
            // The folder listener is attached before the settings update, and it stays attached
            // even if that update fails.
            e.getFolder().addFolderListener(folderListener);
            try {
                Folder folder = e.getFolder();
                if (folder.getStatistic().getTotalFilesCount() == 0 ||
                        folder.getStatistic().getLocalFilesCount() == 0 ||
                        folder.getStatistic().getLocalSize() == 0) {
                    folder.getStatistic().calculate0(false);
                }
                updateServerAndSettings(e.getFolder(), server.getInfo());
            } catch (RuntimeException he) {
                logSevere(e.getFolder() + ": Problem while updating server assignment and settings to " +
                        server.getInfo() + ". " + he, he);
            }

            try {
                if (ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.getValueBoolean(getController())
                        && e.getFolder().getName().equals("$public_shared_files")) {
                    enablePublicAccess(e);
                }
            } catch (RuntimeException rte) {
                logSevere("Problem while making folder publicly available " +
                        e.getFolder().getName() + "/" + e.getFolder().getId() + " to " +
                        server.getInfo() + ". " + rte);
            }
        }

        private void enablePublicAccess(FolderRepositoryEvent e) {
            // Enable public access
            FolderPermission permission = FolderPermission.read(
                    e.getFolderInfo());
            // Grants read permission for the folder as its web permission through the security
            // service.
            ServiceRegistry.getService(getController(), SecurityService.class).setWebPermission(
                    e.getFolderInfo(), permission);
        }

        @Override
        public void folderRemoved(FolderRepositoryEvent e) {
            final FolderSettings foSettings = getDAO().findByID(e.getFolder().getId());
            // Settings assigned to another server are left alone. Otherwise the folder is handed
            // to a connected server member, or unassigned when none exists.
            if (foSettings != null && foSettings.getServer() != null
                    && !foSettings.getServer().equals(server.getInfo())) {
                return;
            }
            ServerInfo newServer = null;
            for (Member member : e.getFolder().getMembersAsCollection()) {
                if (!member.isMySelf() && member.isServer() && member.isCompletelyConnected()) {
                    // With several qualifying members the last one iterated wins; a member ID that
                    // isn't stored as a server gives null, which unassigns.
                    newServer = server.getDAOProvider().getServerInfoDAO().findByID(member.getId());
                }
            }
            try {
                updateServer(e.getFolder(), newServer);
            } catch (RuntimeException rte) {
                logSevere(e.getFolder() + ": Unable to set/unset server to " +
                        newServer + ". " + rte, rte);
            } finally {
                // The listener is removed in finally, so a failed update still detaches it.
                e.getFolder().removeFolderListener(folderListener);
            }
        }

        @Override
        public void folderMoved(FolderRepositoryEvent e) {
            e.getOldFolder().removeFolderListener(folderListener);
            // A different folder object is handled like a newly created folder. The same object
            // (a rename) gets its listener back and its stored settings updated.
            if (e.getFolder() != e.getOldFolder()) {
                folderCreated(e);
            } else {
                e.getFolder().addFolderListener(folderListener);
                updateSettings(e.getFolder());
            }
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }
    }

    /**
     * Settings changes are written at once through updateSettings, an archive purge triggers a
     * full recalculation, and file changes go to the per-folder statistics queue.
     */
    private class MyFolderListener extends FolderAdapter {

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        @Override
        public void syncProfileChanged(FolderEvent folderEvent) {
            updateSettings(folderEvent.getFolder());
        }

        @Override
        public void archiveSettingsChanged(FolderEvent folderEvent) {
            updateSettings(folderEvent.getFolder());
        }

        @Override
        public void archivePurged(FolderEvent folderEvent) {
            updateStatisticsArchive(folderEvent.getFolder());
        }

        @Override
        public void scanResultCommitted(FolderEvent folderEvent) {
            final ScanResult sr = folderEvent.getScanResult();
            // New, changed, restored and deleted files all go into the same per-folder queue.
            scheduleUpdateStatistics(folderEvent.getFolder(), sr.getNewFiles());
            scheduleUpdateStatistics(folderEvent.getFolder(), sr.getChangedFiles());
            scheduleUpdateStatistics(folderEvent.getFolder(), sr.getRestoredFiles());
            scheduleUpdateStatistics(folderEvent.getFolder(), sr.getDeletedFiles());
        }

        @Override
        public void fileChanged(FolderEvent folderEvent) {
            scheduleUpdateStatistics(folderEvent.getFolder(), folderEvent.getScannedFileInfos());
        }

        @Override
        public void filesDeleted(FolderEvent folderEvent) {
            scheduleUpdateStatistics(folderEvent.getFolder(), folderEvent.getDeletedFileInfos());
        }
    }

    // Internal ***************************************************************

    private FolderSettingsDAO getDAO() {
        // All DAO and session access goes through the server's DAO provider. Callers pair each
        // getSession with releaseAndCommit on success or releaseAndRollback on failure.
        return server.getDAOProvider().getFolderSettingsDAO();
    }

    private Session getSession() {
        return server.getDAOProvider().getSessionProvider().getSession();
    }

    private void releaseAndCommit(Session s) {
        server.getDAOProvider().getSessionProvider().releaseAndCommit(s);
    }

    private void releaseAndRollback(Session s) {
        server.getDAOProvider().getSessionProvider().releaseAndRollback(s);
    }

    /**
     * When accounts are stored, copies each account's organization ID into the settings of the
     * folders it owns, where settings exist and the value differs. It uses the same static
     * per-folder locks as the updater, so these writes are serialized with the folder's other
     * updates. Deletions and last-login updates are ignored.
     */
    public static class MyAccountDAOListener extends PFComponent implements AccountDAOListener {
        private DAOProvider daoProvider;

        public MyAccountDAOListener(Controller controller, DAOProvider daoProvider) {
            super(controller);
            Reject.ifNull(daoProvider, "DAOProvider");
            this.daoProvider = daoProvider;
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        @Override
        public void stored(Account... accounts) {
            updateFolderSettings(Arrays.asList(accounts));
        }

        @Override
        public void updatedLastLogin(Account account) {
            // Ignore
        }

        @Override
        public void deleted(Account... accounts) {
            // Ignore
        }

        private void updateFolderSettings(List<Account> accounts) {
            FolderSettingsDAO fsdao = daoProvider.getFolderSettingsDAO();
            for (Account account : accounts) {
                for (FolderInfo foInfo : account.getFolders()) {
                    // Meta folders in an account's folder list are logged and skipped.
                    if (foInfo.isMetaFolder()) {
                        logWarning("User " + account.getUsername() + " has meta folder is his folder list: " + foInfo);
                        continue;
                    }
                    String id = foInfo.id;
                    Session s = daoProvider.getSessionProvider().getSession();
                    ReentrantLock lock = FolderSettingsUpdater.lock(id);
                    try {
                        FolderSettings settings = fsdao.findByID(foInfo.id);
                        if (settings != null && account.hasOwnerPermission(foInfo)) {
                            if (!Util.equals(settings.getOrganizationOID(), account.getOrganizationOID())) {
                                settings.setOrganizationOID(account.getOrganizationOID());
                                if (isFine()) {
                                    logFine("Changed org ID of folder settings: " + settings + ". Account: " + account);
                                }
                                fsdao.store(settings);
                            }
                        }
                        // Each folder is committed on its own. If a later folder throws, earlier
                        // changes are kept, the failing one is rolled back and the remaining
                        // folders are not processed.
                        daoProvider.getSessionProvider().releaseAndCommit(s);
                    } catch (RuntimeException e) {
                        daoProvider.getSessionProvider().releaseAndRollback(s);
                        throw e;
                    } finally {
                        FolderSettingsUpdater.unlock(id, lock);
                    }
                }
            }
        }
    }
}
