/*
 * Mounts and unmounts folders on this cluster node according to the folder settings stored in the
 * DB. Mount requests arrive when a node connects, from a periodic check of connected nodes'
 * accounts, from FolderList messages sent by nodes outside the cluster, and from repository
 * cleanup. Every mount request or folder creation records an access time in lastAccessTime, and a
 * repeating FolderUnmounter task unmounts a folder once it has no connected members and its last
 * access is older than folderMountTimeoutMS. Mounts and unmounts of the same folder are serialized
 * by a per-folder lock map, which that same task prunes. init must run after construction to
 * register the listeners and start the schedulers.
 */
package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.disk.FolderSettings;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.disk.dao.FolderInfoDAO;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.event.FolderMembershipEvent;
import de.prinonor.powerfolder.event.FolderMembershipListener;
import de.prinonor.powerfolder.event.FolderRepositoryAdapter;
import de.prinonor.powerfolder.event.FolderRepositoryEvent;
import de.prinonor.powerfolder.event.NodeManagerAdapter;
import de.prinonor.powerfolder.event.NodeManagerEvent;
import de.prinonor.powerfolder.event.NodeManagerListener;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.FolderList;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.MessageListener;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.MaintenanceFolder;
import de.prinonor.powerfolder.server.monitor.MonitorPlugin;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Solely responsible for (un-)mounting folders on this cluster node.
 */
public class FolderMounter extends PFComponent {

    /**
     * Sentinel access time in the far future: currentTimeMillis minus Long.MAX_VALUE is negative,
     * so it is always below the timeout and the folder is never idle; the next touch overwrites
     * it, which is how releaseForUnmount lifts it.
     */
    private static final Date KEEP_MOUNTED_DATE = new Date(Long.MAX_VALUE);
    /**
     * For example, 300 configured seconds gives 300000 ms; init also uses this value as the
     * FolderUnmounter's start delay and, divided by 5, as its period (60000 ms). Changing it later
     * alters the idle threshold but not that schedule.
     */
    public long folderMountTimeoutMS;

    private final ServerInfo serverInfo;
    private final FolderSettingsDAO dao;
    private final FolderInfoDAO foInfoDAO;
    private final MaintenanceFolder maintFolder;
    private final ClusterManager clusterManager;
    /**
     * A folder is only considered for auto-unmount while it has an entry here; entries are removed
     * after an unmount attempt, after a duplicate-mount unmount, or when its settings have a blank
     * storage path.
     */
    private final Map<FolderInfo, Date> lastAccessTime;
    /**
     * One lock per folder, created lazily by lock and removed by cleanupLocks when it is free;
     * creating and removing locks both happen under synchronized(folderLocks) so that the two
     * steps do not interleave.
     */
    private final Map<FolderInfo, Lock> folderLocks;
    private FolderMembershipListener foldersMembersListener;
    private NodeManagerListener nodeManagerListener;
    private MessageListener messageListener;
    private ScheduledFuture<?> checkMountsForNodeFuture;
    /**
     * Set while a CheckMountsForNodes run is active, so that overlapping scheduled runs return at
     * once.
     */
    private AtomicBoolean checkMountsForNodesRunning =
        new AtomicBoolean(false);
    /**
     * When true, the next FolderUnmounter run saves the controller configuration and clears the
     * flag.
     */
    private volatile boolean configDirty;

    FolderMounter(Controller controller, ServerInfo serverInfo,
                  DAOProvider daoProvider, ClusterManager clusterManager) {
        super(controller);
        this.serverInfo = serverInfo;
        this.dao = daoProvider.getFolderSettingsDAO();
        this.foInfoDAO = daoProvider.getFolderInfoDAO();
        this.maintFolder = daoProvider.getMaintenanceFolder();
        this.clusterManager = clusterManager;
        // Both maps are read and written from listener callbacks, scheduled tasks and IO threads,
        // hence concurrent maps.
        lastAccessTime = Util.createConcurrentHashMap();
        folderLocks = Util.createConcurrentHashMap();
        configDirty = false;

        // Keep folders mounted for the configured time once accessed
        folderMountTimeoutMS = 1000L *
            ConfigurationServerEntry.FOLDERS_MOUNT_KEEP_SECONDS
                .getValueInt(controller);
    }

    //////////////////
    // Life-cycle   //
    //////////////////

    /**
     * Start listeners and schedulers.
     */
    void init() {
        // Each connecting node has its account's folders checked for mounting shortly after it
        // connects.
        nodeManagerListener = new MyNodeManagerListener();
        getController().getNodeManager().addNodeManagerListener(
            nodeManagerListener);

        // Mounting on FolderList is opt-in; without this setting, no message listener is
        // registered.
        if (ConfigurationServerEntry.FOLDERS_MOUNT_ON_FOLDERLIST
                .getValueBoolean(getController())) {
            messageListener = new MyNodeMessageListener();
            getController().getNodeManager().addMessageListenerToAllNodes(
                FolderList.class, messageListener);
        }

        // Must be created before the repository listener is registered, because folderCreated
        // attaches this instance to every new folder.
        foldersMembersListener = new MyFoldersMembersListener();
        getController().getFolderRepository().addFolderRepositoryListener(
            new MyFolderRepositoryListener());

        // Start auto unmount
        getController().scheduleAndRepeat(new FolderUnmounter(),
            folderMountTimeoutMS, folderMountTimeoutMS / 5L);

        // The first run starts after one full CLUSTER_CONNECT_NODES_MS and then repeats every
        // third of that interval.
        checkMountsForNodeFuture = getController().scheduleAndRepeat(
            new CheckMountsForNodes(),
            ClusterManager.CLUSTER_CONNECT_NODES_MS,
            ClusterManager.CLUSTER_CONNECT_NODES_MS / 3L);

        // Forced on at every init, so folder creation during mounts runs with this setting
        // enabled.
        ConfigurationEntry.FOLDER_CREATE_USE_EXISTING.setValue(
            getController(), true);
    }

    //////////////////////
    // Public functions //
    //////////////////////

    /**
     * Tries to mount a folder.
     *
     * May only mount not locally hosted folders.
     *
     * @param foInfo the {@link FolderInfo} object referencing the folder.
     * @return if this folder has just been mounted.
     */
    public boolean mountFolder(FolderInfo foInfo) {
        // Touching first resets the idle timer even when the folder is already mounted. A folder
        // that then fails to mount keeps its entry, which FolderUnmounter skips while the folder
        // is not mounted.
        touch(foInfo);
        FolderRepository repository = getController().getFolderRepository();
        // Unlocked fast path: an already-mounted folder returns false without taking the
        // per-folder lock.
        Folder folder = repository.getFolder(foInfo);
        if (folder != null) {
            // Folder already mounted
            return false;
        }

        return mountFolder0(foInfo);
    }

    /**
     * Double-checked mount under the per-folder lock; returns true only when createFolder yields a
     * non-null folder, and the lock is released in finally on every path, including the caught
     * RuntimeException.
     */
    private boolean mountFolder0(FolderInfo foInfo) {
        Lock lock = lock(foInfo);
        if (lock == null) {
            // Interrupted while waiting for the lock
            return false;
        }
        try {
            FolderRepository repository =
                getController().getFolderRepository();
            // Checked again under the lock, since another thread may have mounted the folder
            // between the fast-path check and acquiring the lock.
            Folder folder = repository.getFolder(foInfo);
            if (folder != null) {
                // Folder already mounted
                return false;
            }

            // Load folder settings
            FolderSettings foSettings = retrieveFolderSettings(foInfo);
            // Null settings mean this node must not host the folder, so a folder still resolved
            // locally is unmounted. unmountFolder takes the same lock again, which works because
            // it is a ReentrantLock already held by this thread.
            if (foSettings == null) {

                Folder localFolder = foInfo.getFolder(getController());
                if (localFolder != null) {
                    logInfo("Unmounting folder " + localFolder.getName() +
                                " @ " + localFolder.getLocalBase());
                    unmountFolder(localFolder);
                }
                return false;
            }

            // Avoid mounting a second folder on an already used directory
            folder = getController().getFolderRepository().findExistingFolder(
                foSettings.getLocalBaseDir(), false);
            // Any folder already occupying the target directory stops the mount; the warning is
            // logged only when that folder has a different FolderInfo.
            if (folder != null) {
                if (!folder.getInfo().equals(foInfo)) {
                    logWarning("Found duplicate " + foInfo +
                                   ". Wanted to mount ID:" + foInfo.getId() +
                                   ", is already mounted ID:" + folder.getId() +
                                   " at " + folder.getLocalBase());
                }
                return false;
            }

            // Create missing entries
            try {
                // A FolderInfo without a name is replaced by the DB copy with the same ID, if one
                // exists, so the created folder carries the stored name.
                if (StringUtils.isEmpty(foInfo.getName())) {
                    // Try DB
                    FolderInfo dbFoInfo = foInfoDAO.findByID(foInfo.getId());
                    if (dbFoInfo != null) {
                        foInfo = dbFoInfo;
                    }
                }
                if (isFine()) {
                    logFine("Mounting folder " + foInfo + " @ " +
                                foSettings.getLocalBaseDir());
                }
                folder = getController().getFolderRepository().createFolder(
                    foInfo, foSettings);

                return folder != null;

            } catch (RuntimeException e) {
                logWarning("Unable to mount folder " + foInfo.getName() + "/" +
                               foInfo.getId() + ". " + e);
                return false;
            }
        } finally {
            unlock(lock, foInfo);
        }
    }

    /**
     * Tries to mount all folders of the folderList
     *
     * @param folderList
     * @param from the node that announced these folders.
     * @return the number of mounted folders.
     */
    public int mountFoldersOf(FolderList folderList, Member from) {
        // Returns only the count of folders newly mounted by this call; already-mounted ones add
        // neither to nFolders nor to nItems.
        Reject.ifNull(folderList, "FolderList");

        // An empty list returns before timing or logging.
        if (folderList.folders.length == 0) {
            return 0;
        }

        long start = System.currentTimeMillis();
        int nFolders = 0;
        int nItems = 0;
        for (FolderInfo foInfo : folderList.folders) {
            if (mountFolder(foInfo)) {
                nFolders++;
                Folder folder = foInfo.getFolder(getController());
                if (folder != null) {
                    nItems += folder.getKnownItemCount();
                }
            }
        }
        if (nFolders > 0 && isInfo()) {
            long took = System.currentTimeMillis() - start;
            logInfo(from + ": Mounted " + nFolders + " folders with " + nItems +
                        " items of this node, took " + took + "ms");
        }
        return nFolders;
    }

    /**
     * Tries to mount all folders of an account.
     *
     * @param account This account to mount folders of.
     * @return the number of mounted folders. -1 = account not hosted here
     */
    public int mountFoldersOf(Account account) {
        Reject.ifNull(account, "Account");
        // The account is rejected only if it names a server, that server is not this one, and it
        // is not federated. An account with no server, or a federated account on another server,
        // still gets its folders mounted here.
        if (account.getServer() != null &&
                !serverInfo.equals(account.getServer()) &&
                !account.isFederatedAccount()) {
            // Not hosted here.
            return -1;
        }
        long start = System.currentTimeMillis();
        int nFolders = 0;
        int nItems = 0;
        for (FolderInfo foInfo : account.getFolders()) {
            if (mountFolder(foInfo)) {
                nFolders++;
                Folder folder = foInfo.getFolder(getController());
                if (folder != null) {
                    nItems += folder.getKnownItemCount();
                }
            }
        }
        if (nFolders > 0 && isInfo()) {
            long took = System.currentTimeMillis() - start;
            logInfo(account + ": Mounted " + nFolders + " folders with " +
                        nItems + " items took " + took + "ms");
        }
        return nFolders;
    }

    /**
     * Don't ever unmount this folder.
     *
     * @param foInfo
     */
    public void keepMounted(FolderInfo foInfo) {
        Reject.ifNull(foInfo, "FolderInfo");
        // Replaces any earlier access time; a later touch or releaseForUnmount overwrites the
        // sentinel again.
        lastAccessTime.put(foInfo, KEEP_MOUNTED_DATE);
        if (isFine()) {
            logFine("Keep mounted: " + foInfo);
        }
    }

    /**
     * Releases a lock/keep mounted of a folder.
     *
     * @param foInfo the folder to release.
     */
    public void releaseForUnmount(FolderInfo foInfo) {
        // Does not unmount: it restarts the idle timer, so with a 300 s timeout the folder can go
        // no earlier than 300 s later, and only once no members are connected.
        touch(foInfo);
        if (isFine()) {
            logFine("Released: " + foInfo);
        }
    }

    // Tool methods:

    private Lock lock(FolderInfo foInfo) {
        // Get-or-create happens under the map monitor, but the wait for the lock happens outside
        // it, so a slow folder does not block others. Returns null if interrupted while waiting.
        Reject.ifNull(foInfo, "FolderInfo");
        Lock lock;
        while (true) {
            synchronized (folderLocks) {
                lock = folderLocks.get(foInfo);
                if (lock == null) {
                    lock = new ReentrantLock();
                    folderLocks.put(foInfo, lock);
                }
            }
            try {
                // Blocks until the lock is held; a thread that already holds it (nested unmount
                // during mount) gets it immediately.
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                logWarning(e.toString());
                return null;
            }
            // Retry if cleanupLocks dropped this lock before it was acquired.
            synchronized (folderLocks) {
                // cleanupLocks may have removed this lock after it was fetched but before it was
                // acquired; holding such an orphan would not exclude a thread that creates a fresh
                // lock, so it is released and the loop retries.
                if (folderLocks.get(foInfo) == lock) {
                    return lock;
                }
            }
            lock.unlock();
        }
    }

    /**
     * A mismatch with the map is only logged; the given lock is released regardless so that the
     * hold count drops back.
     */
    private void unlock(Lock lock, FolderInfo foInfo) {
        Reject.ifNull(foInfo, "FolderInfo");
        Reject.ifNull(lock, "Lock");
        synchronized (folderLocks) {
            Lock lockInMap = folderLocks.get(foInfo);
            if (lockInMap == null || lockInMap != lock) {
                logWarning("Unlock: Lock already cleaned up for " + foInfo +
                    ". Expected: " + lock + " Actual: " + lockInMap);
            }
        }
        lock.unlock();
    }

    private void touch(FolderInfo foInfo) {
        Reject.ifNull(foInfo, "FolderInfo");
        // Overwrites any previous value, including the keep-mounted sentinel.
        lastAccessTime.put(foInfo, new Date());
        if (isFiner()) {
            logFiner("Touched: " + foInfo + " / " + foInfo.id);
        }
    }

    /**
     * Cleanup old locks for folders and unused lock refs.
     */
    private void cleanupLocks() {
        // tryLock succeeds only when no other thread holds the lock at that moment, so only idle
        // locks are dropped; a thread that fetched one but has not yet acquired it detects the
        // removal in lock and retries.
        synchronized (folderLocks) {
            for (FolderInfo foInfo : folderLocks.keySet()) {
                Lock lock = folderLocks.get(foInfo);
                if (lock != null && lock.tryLock()) {
                    lock.unlock();
                    folderLocks.remove(foInfo);
                }
            }
        }
    }

    /**
     * Creates/retrieves the {@link FolderSettings} from the DB
     * for a specific {@link FolderInfo} on this cluster node.
     *
     * @param foInfo
     * @return the specific FolderSettings or {@code null} if the folder
     *         is not hosted on this node.
     */
    private FolderSettings retrieveFolderSettings(FolderInfo foInfo) {
        // Returns null, so the folder is not mounted, when there is no DB row, or the folder is
        // federated, blocked, has a blank storage path, or is hosted on another server that is
        // alive.
        de.prinonor.powerfolder.domain.FolderSettings foSettings =
            dao.findByID(foInfo.id);
        if (foSettings == null) {
            return null;
        }
        if (foSettings.isStoredInFederation()) {
            if (isFine()) {
                logFine("Not mounting federated folder " +
                    foInfo.getLocalizedName() + ". Hosted on " +
                    foSettings.getServer());
            }
            return null;
        }

        if (foSettings.isBlocked()) {
            logInfo(foSettings.getFolder() +
                ": Not mounting folder, currently blocked (" +
                foSettings.getBlocks() + ").");
            return null;
        }

        String folderName = foSettings.getFolder().getName();

        // A blank storage path also drops the access entry, so the folder is no longer tracked for
        // auto-unmount.
        if (StringUtils.isBlank(foSettings.getStoragePathAsString())) {
            if (isFine()) {
                logFine("Not mounting folder " + folderName +
                    ". Not hosted in cluster. (Physical path empty)");
            }
            lastAccessTime.remove(foInfo);
            return null;
        }

        // Another server is named: skip if that server is alive, otherwise this node takes the
        // folder over. Settings with no server, or naming this server, pass straight on.
        if (foSettings.getServer() != null &&
                !foSettings.getServer().equals(serverInfo)) {
            if (clusterManager.isAlive(foSettings.getServer())) {
                if (isFine()) {
                    logFine("Not mounting folder " + folderName +
                        ". Is currently hosted on server " +
                        foSettings.getServer().getName());
                }
                return null;
            } else {
                if (isInfo()) {
                    logInfo("Mounting folder " + folderName +
                        " of dead server " + foSettings.getServer().getName());
                }
            }
        }

        // The DB path is used after invalid filename characters are removed.
        Path targetDir = PathUtils.removeInvalidFilenameChars(Paths.get(
            foSettings.getStoragePathAsString()));
        // The default stays in effect if parsing the stored field list throws.
        SyncProfile syncProfile = SyncProfile.getDefault(getController());
        try {
            syncProfile = SyncProfile.getSyncProfileByFieldList(
                foSettings.getSyncProfile());
        } catch (Exception e) {
            logWarning("Unable to retrieve transfer mode for folder " +
                folderName + ". Using default: " + syncProfile);
        }
        // Same fallback pattern: the configured default archive-version count is kept if reading
        // the folder's own value throws.
        int archiveVersions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS
            .getValueInt(getController());
        try {
            archiveVersions = foSettings.getArchiveVersions();
        } catch (Exception e) {
            logWarning("Unable to retrieve archiv settings for folder " +
                folderName + ". Using default: " + syncProfile);
        }
        String downloadScript = null;
        int warnSeconds = 0;

        // Only the path, sync profile and archive versions come from the DB; the remaining
        // constructor arguments are fixed values here.
        return new FolderSettings(targetDir, syncProfile, downloadScript,
            archiveVersions, true, null, warnSeconds);
    }

    public boolean unmountFolder(Folder folder) {
        return unmountFolder0(folder, true);
    }

    /**
     * Refuses, returning false, for the maintenance folder and the monitor folder, and on
     * interrupt; otherwise it removes the folder from the repository under the per-folder lock and
     * returns true.
     */
    private boolean unmountFolder0(Folder folder, boolean saveConfig) {
        Lock lock = lock(folder.getInfo());
        if (lock == null) {
            // Interrupted while waiting for the lock
            return false;
        }
        try {
            if (maintFolder.is(folder)) {
                // Maintenance folder can't be disconnected
                return false;
            }
            MonitorPlugin monitorPlugin = MonitorPlugin.getInstance(getController());
            Folder mfolder = monitorPlugin != null ? monitorPlugin.getMonitorFolder() : null;
            if (folder == mfolder) {
                // Monitor folder can't be disconnected
                return false;
            }

            // The member count only decides whether to log; the unmount proceeds even with zero
            // members.
            int members = foInfoDAO.countMembers(folder.getInfo());
            if (members == 0) {
                logInfo("Unmouting folder " + folder.getName() + "/" +
                            folder.getId() + " without any account or group " +
                            "access at " + folder.getLocalBase());
            }

            FolderRepository repository =
                getController().getFolderRepository();
            repository.removeFolder(folder, false, false, true);

            if (isFine()) {
                logFine("Unmounted " + folder);
            }
            return true;
        } finally {
            unlock(lock, folder.getInfo());
        }
    }

    // Listeners **************************************************************

    private final class MyFolderRepositoryListener extends
        FolderRepositoryAdapter {

        /**
         * Detaching keeps the membership listener off folders that are no longer in the
         * repository.
         */
        @Override
        public void folderRemoved(FolderRepositoryEvent e) {
            e.getFolder().removeMembershipListener(foldersMembersListener);
        }

        /**
         * Every newly created folder, whatever the reason it was created, gets duplicate-mount
         * checks on member joins and an access entry, which makes it subject to auto-unmount.
         */
        @Override
        public void folderCreated(FolderRepositoryEvent e) {
            e.getFolder().addMembershipListener(foldersMembersListener);
            touch(e.getFolderInfo());
        }

        /**
         * The listener is moved from the old folder instance to the new one, and the idle timer is
         * restarted.
         */
        @Override
        public void folderMoved(FolderRepositoryEvent e) {
            e.getOldFolder().removeMembershipListener(foldersMembersListener);
            e.getFolder().addMembershipListener(foldersMembersListener);
            touch(e.getFolderInfo());
        }

        /**
         * Returns false so these callbacks are not requested on the event dispatch thread.
         */
        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        /**
         * Shared between cleanupStarted and cleanupFinished of one cleanup pass: the flag marks a
         * pass started by this node, and the list holds the folders to release afterwards.
         */
        private AtomicBoolean cleanupRunning = new AtomicBoolean(false);
        private Collection<FolderInfo> cleanupFolders = new LinkedList<>();

        @Override
        public void cleanupStarted(FolderRepositoryEvent e) {
            // Only do on "least accounted" server.
            if (!serverInfo.equals(
                clusterManager.getServerWithFewestAccounts())) {
                return;
            }

            // Only one pass at a time; a second cleanupStarted during a running pass does nothing.
            if (!cleanupRunning.compareAndSet(false, true)) {
                return;
            }

            cleanupFolders.clear();
            FolderSettingsFilterModel fsfm =
                FolderSettingsFilterModel.notMountedInCloud(-1);
            Collection<de.prinonor.powerfolder.domain.FolderSettings> foSettings =
                dao.get(fsfm);
            // Each listed folder is mounted and then pinned with the sentinel, so FolderUnmounter
            // cannot drop it while cleanup runs; keepMounted overrides the touch done by
            // mountFolder.
            for (de.prinonor.powerfolder.domain.FolderSettings foSetting : foSettings) {
                cleanupFolders.add(foSetting.getFolder());
                mountFolder(foSetting.getFolder());
                keepMounted(foSetting.getFolder());
            }
        }

        /**
         * Does nothing on nodes that did not start the pass. Releasing touches each folder, so it
         * gets a full idle timeout after cleanup before it can be unmounted.
         */
        @Override
        public void cleanupFinished(FolderRepositoryEvent e) {
            if (!cleanupRunning.get()) {
                return;
            }
            for (FolderInfo folderInfo : cleanupFolders) {
                releaseForUnmount(folderInfo);
            }
            cleanupRunning.set(false);
            cleanupFolders.clear();
        }
    }

    private class MyFoldersMembersListener implements FolderMembershipListener {

        @Override
        public void memberJoined(FolderMembershipEvent folderEvent) {
            if (isFine()) {
                logFine("memberJoined(" + folderEvent.getFolder() + ", " +
                    folderEvent.getMember() + " server? " +
                    folderEvent.getMember().isServer() + ", connected? " +
                    folderEvent.getMember().isConnected() + ")");
            }
            // The duplicate check, which queries the DB and may unmount, runs on an IO thread so
            // that this callback returns at once.
            getController().getIOProvider().startIO(() -> checkForDuplicateMounts(
                    folderEvent.getFolder(), folderEvent.getMember()));
        }

        @Override
        public void memberLeft(FolderMembershipEvent folderEvent) {
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }
    }

    private class MyNodeManagerListener extends NodeManagerAdapter {

        /**
         * The 2000 ms delay gives the node time to obtain a session account. If it still has none,
         * checkFolderMounts does nothing and the periodic CheckMountsForNodes covers the node
         * later.
         */
        @Override
        public void nodeConnected(final NodeManagerEvent e) {
            getController().schedule(new Runnable() {
                @Override
                public void run() {
                    checkFolderMounts(e.getNode());
                }
            }, 2000L);
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }
    }

    /**
     * Mounts folders announced via {@link FolderList} by nodes that are not
     * servers of this cluster.
     */
    private class MyNodeMessageListener implements MessageListener {

        @Override
        public void handleMessage(final Member source, final Message message) {
            // FolderLists from servers of this cluster are ignored, so servers do not trigger
            // mounts in one another.
            if (clusterManager.isServerOfCluster(source)) {
                // Avoid strange loopings in folder list
                return;
            }
            final FolderList folderList = (FolderList) message;
            // Delay is 5000 + random × 10000 ms, e.g. a random value of 0.3 gives 8000 ms; the
            // range is 5 to 15 s.
            getController().schedule(() -> mountFoldersOf(folderList, source),
                    (long) (5000 + Math.random() * 10000));
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

    }

    /**
     * Checks for each known node whether the folders of its account are
     * mounted on this server.
     */
    private class CheckMountsForNodes implements Runnable {

        @Override
        public void run() {
            // If the previous run is still iterating, this run is skipped rather than queued.
            if (!checkMountsForNodesRunning.compareAndSet(false, true)) {
                return;
            }
            try {
                // Every known node is passed in; checkFolderMounts skips those not connected. An
                // exception ends the rest of this run's loop, and the flag is still cleared in
                // finally.
                for (Member node : getController().getNodeManager()
                        .getNodesAsCollection()) {
                    checkFolderMounts(node);
                }
            } catch (Exception e) {
                logFine("Unable to check folder mounts for connected clients." +
                    e, e);
            } finally {
                checkMountsForNodesRunning.set(false);
            }
        }

    }

    /**
     * Mounts only for a connected node with a valid session account whose server is set, is not a
     * federated service, and equals this server; unlike mountFoldersOf(Account), accounts without
     * a server are skipped here.
     */
    private void checkFolderMounts(Member node) {
        if (!node.isConnected()) {
            return;
        }
        Account account = SecurityManagerServer.getInstance(getController())
            .getSessionAccount(node);
        if (account == null || !account.isValid()) {
            // Not authenticated (yet), ignore.
            return;
        }
        if (account.getServer() != null &&
                !account.getServer().isFederatedService()
                && account.getServer().equals(serverInfo)) {
            // Mount folders at current server member.
            int nFolders = mountFoldersOf(account);
            if (nFolders > 0 && isInfo()) {
                logInfo("Mounted " + nFolders + " folders for " +
                    account.getUsername() + " on periodic check");
            }
        }
    }

    /**
     * Auto-close folders if nobody accessed it for some time.
     */
    private class FolderUnmounter implements Runnable {

        /**
         * Unmounts a tracked folder only if it is mounted, is not the maintenance folder, has no
         * connected members, and was last accessed at least folderMountTimeoutMS ago.
         */
        @Override
        public void run() {
            for (Map.Entry<FolderInfo, Date> entry :
                lastAccessTime.entrySet()) {
                FolderInfo foInfo = entry.getKey();
                Folder folder = getController().getFolderRepository()
                    .getFolder(foInfo);
                if (folder == null) {
                    continue;
                }

                if (maintFolder.is(folder)) {
                    // Will never be unmounted.
                    continue;
                }
                // Connected members keep a folder mounted however old its access time is.
                int connMembers = folder.getConnectedMembersCount();
                if (connMembers != 0) {
                    // Folder still connected
                    continue;
                }

                // E.g. with a 300000 ms timeout, an access 200000 ms ago is kept and one 400000 ms
                // ago is unmounted; the sentinel yields a negative value and is always kept.
                long usedAgo = System.currentTimeMillis() -
                    entry.getValue().getTime();
                if (usedAgo < folderMountTimeoutMS) {
                    continue;
                }

                // Folder not used for longer than folderMountTimeoutMS.
                // Unmount.
                if (isFine()) {
                    logFine("Unmounting folder " + folder.getName() +
                        " has not been used for more than " +
                        folderMountTimeoutMS / 1000L + " seconds.");
                }
                // The entry is removed even when unmountFolder returns false, as it does for the
                // monitor folder, so such a folder is not retried until it is touched again.
                try {
                    unmountFolder(folder);
                } catch (RuntimeException e) {
                    // Catch any error to avoid this thread from
                    // dying.
                    logWarning(folder + ": While unmounting after not " +
                        "being used: " + e);
                } finally {
                    // Remove always from access map => Avoid memory leaks
                    lastAccessTime.remove(foInfo);
                }

            }

            // Check for alternative servers
            for (Folder folder : getController().getFolderRepository()
                .getFolders()) {
                // Second pass over every mounted folder and every member, unlike the membership
                // listener, which only reacts to joins.
                for (Member member : folder.getMembersAsCollection()) {
                    checkForDuplicateMounts(folder, member);
                }
            }

            // Runs after this pass's unmounts, so locks they freed can be pruned in the same run.
            cleanupLocks();

            if (configDirty) {
                getController().saveConfig();
                configDirty = false;
            }
        }
    }

    /**
     * Checks for a {@link Member} if the specific folder is not actually
     * hosted somewhere else.
     */
    private void checkForDuplicateMounts(Folder folder, Member member) {
        // Returns early for the maintenance folder and for members that are not connected remote
        // servers.
        if (maintFolder.is(folder)) {
            return;
        }
        if (!member.isServer()) {
            return;
        }
        if (member.isMySelf()) {
            return;
        }
        if (!member.isConnected()) {
            return;
        }
        // A missing row, missing server, federated storage, or settings naming this server all
        // leave the folder mounted.
        de.prinonor.powerfolder.domain.FolderSettings foSettings =
            dao.findByID(folder.getId());
        if (foSettings == null || foSettings.getServer() == null) {
            return;
        }

        if (foSettings.isStoredInFederation()) {
            // Federated folders are not handled here.
            return;
        }

        if (foSettings.getServer().equals(serverInfo)) {
            // Ok, correct server has this folder mounted
            return;
        }

        if (isInfo()) {
            logInfo("Unmounting folder " + folder.getName() +
                " currently served by " + foSettings.getServer().getName());
        }
        // The settings name a different server, so this node unmounts the folder and stops
        // tracking its access time.
        unmountFolder(folder);
        lastAccessTime.remove(folder.getInfo());
    }
}
