/*
 * Keeps the number of server nodes holding each folder at a target count, and copies folder
 * setting changes to the other servers. startMonitoring schedules checkAllFolders and attaches one
 * shared folder listener to every folder. adjustReplication counts the servers that can be reached
 * and compares each one's synced size with the primary's. It then reports only, pushes the sync
 * profile, removes the local copy, asks other storage servers to replicate, or drops a folder
 * whose local storage has been gone too long. A negative target turns all of this off, and zero
 * means report-only. The listeners pass sync profile, archive and purge changes on to connected
 * servers, except for changes that came from a server.
 */
package de.prinonor.powerfolder.server.alert;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.problem.DeviceDisconnectedProblem;
import de.prinonor.powerfolder.disk.problem.Problem;
import de.prinonor.powerfolder.event.FolderAdapter;
import de.prinonor.powerfolder.event.FolderEvent;
import de.prinonor.powerfolder.event.FolderListener;
import de.prinonor.powerfolder.event.FolderRepositoryAdapter;
import de.prinonor.powerfolder.event.FolderRepositoryEvent;
import de.prinonor.powerfolder.event.FolderRepositoryListener;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Reject;

import java.nio.file.Path;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

public class ReplicaManager extends PFComponent {
    /**
     * When null, the target is read from CLUSTER_FOLDER_MAX_REPLICAS on every call. When set, it
     * overrides the configuration.
     */
    private Integer fixedReplicaCount;
    private FolderRepositoryListener folderRepositoryListener;
    /**
     * One instance is shared by all folders. It is kept in a field so folderRemoved can detach
     * that same instance.
     */
    private FolderListener folderListener;

    public ReplicaManager(Controller controller) {
        super(controller);
        this.fixedReplicaCount = null;
    }

    public ReplicaManager(Controller controller, int replicas) {
        super(controller);
        this.fixedReplicaCount = replicas;
    }

    /**
     * A negative target turns off checks and listener forwarding. Zero keeps the checks but stops
     * at the report.
     */
    private boolean isReplicationEnabled() {
        return getMaxReplicas() >= 0;
    }

    /**
     * Read fresh on each call, so a configuration change affects the next check without a restart.
     */
    private int getMaxReplicas() {
        if (fixedReplicaCount != null) {
            return fixedReplicaCount;
        }
        return ConfigurationServerEntry.CLUSTER_FOLDER_MAX_REPLICAS
            .getValueInt(getController());
    }

    // Startup ****************************************************************

    public void startMonitoring() {
        // The arguments are 300 000 ms and 3 600 000 ms, that is five minutes and one hour.
        getController().scheduleAndRepeat(() -> {
            checkAllFolders();
        }, 300L * 1000L, 3600L * 1000L);

        // Listen on folder creation / removal.
        folderRepositoryListener = new FolderRepositoryListenerImpl();
        // Assigned before the repository listener is registered, so a folderCreated event can
        // never attach a null listener.
        folderListener = new FolderChangeListenerImpl();
        getController().getFolderRepository().addFolderRepositoryListener(
            folderRepositoryListener);
        // Folders that already exist need the listener attached here, since the repository
        // listener only reacts to folders created or removed later.
        for (Folder folder : getController().getFolderRepository()
            .getFolders())
        {
            folder.addFolderListener(folderListener);
        }
    }

    // Entry point to check all folders if they match the
    // required replication count.
    private void checkAllFolders() {
        // Checked on each scheduled run, so turning replication off takes effect at the next run.
        if (!isReplicationEnabled()) {
            return;
        }
        logInfo("Checking for "
            + getController().getFolderRepository().getFoldersCount()
            + " folders. Max replicas: " + getMaxReplicas()
            + (getMaxReplicas() == 0 ? " (Reporting only)" : ""));
        for (Folder folder : getController().getFolderRepository().getFolders())
        {
            // Only RuntimeException is caught, per folder, so one failing folder does not stop the
            // rest of the run.
            try {
                adjustReplication(folder);
            } catch (RuntimeException e) {
                logWarning(
                    folder + ": Failed to adjust replication in cluster: " + e,
                    e);
            }
        }
    }

    /**
     * Contains the core logic to check a single folder: <br>
     * 1. Is the folder fully synchronized to all replica servers <br>
     * 2. Do we have enough replicas. If not add some. <br>
     * 3. Are there more replicas than needed? Remove the replica on this
     * server if the primary holds the folder.
     */
    public void adjustReplication(Folder folder) {
        if (!isReplicationEnabled()) {
            return;
        }
        // The null check comes after the enablement check, so a null folder simply returns while
        // replication is off.
        Reject.ifNull(folder, "Folder");
        // The system folder is never counted, reported or changed.
        if (folder
            .equals(DAOProvider.getInstance(getController()).getFolderDAO().getSystemFolder()))
        {
            return;
        }

        // Becomes true only when local storage has been disconnected for longer than the cutoff.
        // It is acted on at the end, and only if local removal is enabled. For example, with
        // CLUSTER_FOLDER_MAX_DISCONNECTED_SECONDS set to 3600, the cutoff is now minus 3 600 000
        // ms.
        boolean storageFailed = false;
        // Reject any "old" disconnects.
        Date disconnectCutoff = new Date(System.currentTimeMillis() - 1000L
            * ConfigurationServerEntry.CLUSTER_FOLDER_MAX_DISCONNECTED_SECONDS
                .getValueInt(getController()));
        // Collect all replicas
        Set<Member> replicas = new HashSet<>();

        // Add self if connected to Folder
        boolean disconnected = folder.checkIfDeviceDisconnected();
        // This node counts as a replica while its storage device is connected.
        if (!disconnected) {
            replicas.add(getMySelf());
        } else {
            // Local storage @ this node disconnected?
            DeviceDisconnectedProblem problem = findDisconnectedProblem(folder);
            // If the device is disconnected but no DeviceDisconnectedProblem is recorded, this
            // node is neither counted nor marked failed.
            if (problem != null) {
                if (problem.getCreated().after(disconnectCutoff)) {
                    logWarning("Disconnected now, but still valid: "
                        + getMySelf());
                    replicas.add(getMySelf());
                } else {
                    // Remove replica , it is disconnected.
                    logInfo(folder
                        + ": Storage disconnected too long (since "
                        + problem.getCreated() + ") @ "
                        + folder.getLocalBase());
                    storageFailed = true;
                }
            }
        }

        // Add server (if connected)
        for (Member member : folder.getMembersAsCollection()) {
            // Only server members can be replicas. Clients never count.
            if (!member.isServer()) {
                continue;
            }
            if (member.isCompletelyConnected()) {
                replicas.add(member);
                continue;
            }
            // When offline / device disconnected: Check for activity
            Date lastConnectTime = member.getLastConnectTime();
            // A server that never connected is skipped without a log line.
            if (lastConnectTime == null) {
                continue;
            }
            // A server seen after the cutoff still counts, so a short outage does not trigger new
            // replicas.
            if (lastConnectTime.after(disconnectCutoff)) {
                // Allow
                replicas.add(member);
            } else {
                logWarning(folder + ": Replica considered dead "
                    + member.getNick() + ". Offline since " + lastConnectTime);
            }
        }

        // Can be null. Every change below depends on it, but the report does not.
        ServerInfo primaryInfo = DAOProvider.getInstance(getController())
            .getServerDAO().getPrimaryServer(folder.getId());
        // These start with the primary counted as largest and sync as sufficient. The block below
        // checks both and also sets level.
        boolean isPrimaryLargest = true;
        boolean insufficientSync = false;
        int incoming = folder.getIncomingFiles().size();
        // Starts at FINE. It rises to WARNING when the primary is missing or a secondary is
        // larger, and becomes INFO when files are incoming.
        Level level = Level.FINE;
        // Log replicas and log stats
        {
            String message = folder + ": ";
            message += "Found " + replicas.size();
            if (getMaxReplicas() > 0) {
                message += "/" + getMaxReplicas();
            }
            message += " replicas. ";

            message += "Primary: ";
            // Stays 0 when the primary is unknown. Then any secondary with synced data counts as
            // LARGER, which clears isPrimaryLargest and stops all changes at the check further
            // down.
            long syncSizePrimary = 0;
            if (primaryInfo != null && primaryInfo.getNode() != null) {
                message += primaryInfo.getName();
                Member node = primaryInfo.getNode()
                    .getNode(getController(), true);
                syncSizePrimary = folder.getStatistic().getSizeInSync(node);
                message += "("
                    + Format.formatBytesShort(syncSizePrimary) + ")";
            } else {
                message += "-NOT SET-";
                level = Level.WARNING;
            }

            message += ". Secondary: ";
            // The primary is skipped in this comparison, and it may not even be in replicas.
            for (Member rep : replicas) {
                if (primaryInfo != null && rep.getInfo()
                    .equals(primaryInfo.getNode()))
                {
                    continue;
                }
                message += rep.getNick();
                long syncSize = folder.getStatistic().getSizeInSync(rep);
                String sizeStr = Format.formatBytesShort(syncSize);
                message += "(";
                // Example: primary at 10 GB and a secondary at 12 GB. This gives WARNING,
                // isPrimaryLargest false and insufficientSync true, so the sync profile is pushed
                // and then the method returns early. A secondary at 8 GB sets only
                // insufficientSync.
                if (syncSize > syncSizePrimary) {
                    message += "LARGER: ";
                    message += sizeStr;
                    // OUT of SYNC
                    level = Level.WARNING;
                    isPrimaryLargest = false;
                    insufficientSync = true;
                } else if (syncSize < syncSizePrimary) {
                    // OUT of SYNC RESTORE
                    message += "smaller: ";
                    message += sizeStr;
                    insufficientSync = true;
                } else {
                    message += sizeStr;
                }
                message += ") ";
            }

            // With incoming files and more than one replica, this sets INFO and overrides any
            // WARNING set above.
            if (incoming > 0 && replicas.size() > 1) {
                level = Level.INFO;
            }
            message += ". Incoming files: " + incoming;
            message += ". Sync profile: " + folder.getSyncProfile();

            // The message is emitted only when info logging is enabled, whatever level was chosen.
            if (isInfo()) {
                logIt(level, message, null);
            }
        }

        // A target of 0 stops here, after reporting and before any remote call.
        if (getMaxReplicas() == 0) {
            // Report only
            return;
        }

        // Synchronize sync profile
        if (insufficientSync) {
            // The local sync profile goes to every counted replica, which can include this node
            // and the primary.
            for (Member replica : replicas) {
                FolderService folderService = ServiceRegistry.getRemoteService(
                    getController(), replica, FolderService.class);
                logInfo(folder
                    + ": Synchronization not finished yet on "
                    + incoming + " items. Adjusting sync profile at " + replica
                    + " to " + folder.getSyncProfile());
                Account myAccount = SecurityManagerServer
                    .getInstance(getController()).getSystemAccount();
                // The call runs under the system account. It is cleared in finally so the account
                // does not stay set on this thread if the call throws.
                try {
                    AuthSupport.setCurrentAccount(myAccount);
                    folderService.setSyncProfile(folder.getInfo(),
                        folder.getSyncProfile());
                } finally {
                    AuthSupport.clearCurrentAccount();
                }
            }
        }

        // FIRST: Wait until synchronization from primary has finished.
        if (!isPrimaryLargest) {
            logWarning(folder
                + ": Primary host not largest, waiting to adjust replication. Sync profile: "
                + folder.getSyncProfile());
            return;
        }
        // Changes also wait while local files are incoming. This is logged at info when the
        // profile auto-downloads and syncs deletions, and as a warning otherwise.
        if (incoming != 0) {
            if (folder.getSyncProfile().isAutodownload()
                && folder.getSyncProfile().isSyncDeletion())
            {
                logInfo(folder
                    + ": Synchronization not finished yet on "
                    + incoming + " items");
            } else {
                logWarning(folder
                    + ": Synchronization not finished yet on "
                    + incoming + " items. Sync profile: "
                    + folder.getSyncProfile());
            }
            return;
        }

        // SECOND:
        // We have enough replicas, don't bother.
        if (replicas.size() != getMaxReplicas()) {
            // We need to change replication or remove from this device.
            if (primaryInfo != null) {
                // Remove local replica if too many
                if (replicas.size() > getMaxReplicas()) {
                    // With too many replicas, only this node's copy can be removed, never another
                    // server's.
                    removeLocalReplica(folder, replicas, primaryInfo);
                } else {
                    // Add replicas if too few and enabled
                    if (ConfigurationServerEntry.CLUSTER_FOLDER_INCREAE_REPLICAS_ENABLED
                        .getValueBoolean(getController()))
                    {
                        // With too few replicas, new ones are requested only when
                        // CLUSTER_FOLDER_INCREAE_REPLICAS_ENABLED is true.
                        addReplicas(folder, replicas, primaryInfo);
                    }
                }
            } else {
                // The failed-storage step below still runs without a primary.
                logWarning(folder
                    + ": No primary host found. Not changing replications in cluster");
            }
        }

        // Remove local failed storage?
        if (!ConfigurationServerEntry.CLUSTER_FOLDER_REMOVE_LOCAL_ENABLED
            .getValueBoolean(getController()))
        {
            // Reached even when the replica count already matched the target.
            return;
        }
        if (storageFailed) {
            Path localBase = folder.getLocalBase();
            logWarning(folder + ": Replication FAILED on this server ("
                + getMySelf().getNick()
                + "). Stopping replication attempts, storage disconnected @ "
                + localBase);
            // Rechecks the state before removing, so storage that has come back in the meantime
            // keeps the folder.
            removeFolderIfDisconnected(folder);
        }
    }

    /**
     * Returns the first DeviceDisconnectedProblem among the folder's problems, or null if there is
     * none.
     */
    private DeviceDisconnectedProblem findDisconnectedProblem(Folder folder) {
        for (Problem problem : folder.getProblems()) {
            if (problem instanceof DeviceDisconnectedProblem) {
                return (DeviceDisconnectedProblem) problem;
            }
        }
        return null;
    }

    private void removeFolderIfDisconnected(Folder folder) {
        // Skipped if the folder has already left the repository, for example after
        // removeLocalReplica.
        if (!getController().getFolderRepository()
            .hasJoinedFolder(folder.getInfo()))
        {
            return;
        }
        if (!folder.checkIfDeviceDisconnected()) {
            return;
        }
        // Remove replica , it is disconnected.
        getController().getFolderRepository().removeFolder(folder, false);
    }

    private void removeLocalReplica(Folder folder, Set<Member> replicas,
        ServerInfo primaryInfo)
    {
        Member primary = primaryInfo.getNode()
            .getNode(getController(), true);
        // The local copy is removed only if the primary is a counted replica and this node is not
        // the primary. Example: target 2 and replicas {self, primary, B}; a non-primary self
        // removes its own copy.
        if (!replicas.contains(primary) || primary.isMySelf()) {
            return;
        }

        // Captured before removeFolder, and then used to delete the physical files.
        Path localBase = folder.getLocalBase();
        logInfo(folder
            + ": Replication on this server ("
            + getMySelf().getNick() + ") not necessary. Replicas: "
            + replicas + ". Removing " + localBase);
        // Remove replica
        getController().getFolderRepository().removeFolder(folder,
            false);
        ServerFolderService.removePhysical(getController(),
            folder.getInfo(), localBase);
    }

    /**
     * Adds the missing replicas on other servers that do not hold the folder
     * yet.
     */
    private void addReplicas(Folder folder, Set<Member> replicas,
        ServerInfo primaryInfo)
    {
        // Example: target 3 with 1 replica needs 2. The loop stops as soon as this reaches 0.
        int neededReplicas = getMaxReplicas() - replicas.size();
        List<ServerInfo> servers = ServerContext
            .forController(getController()).getServerManager()
            .getStorageServers();
        logInfo(folder + ": " + neededReplicas
            + " extra replication necessary. Possible servers for storage: "
            + servers);
        for (ServerInfo serverInfo : servers) {
            Member server = serverInfo.getNode().getNode(getController(),
                true);
            // Skips this node and servers that already count as replicas.
            if (server.isMySelf() || replicas.contains(server)) {
                continue;
            }
            // The same for every server: the new replica is encrypted when the local base is a
            // crypto instance.
            boolean encrypt = EncryptedFileSystemUtils
                .isCryptoInstance(folder.getLocalBase());
            if (isFine()) {
                logFine(folder + ": Setting up replication at "
                    + server.getNick());
            }
            try {
                ServiceRegistry.getRemoteService(getController(),
                    server, FolderService.class)
                    .replicateFolder(folder.getInfo(),
                        folder.getFileArchiver().getVersionsPerFile(), encrypt);
                logInfo(folder + ": Successfully setup replication at "
                    + server.getNick() + " (encrypted=" + encrypt + ")");
                // Grows the caller's set, which only affects the final warning text.
                replicas.add(server);
                neededReplicas--;
            } catch (IllegalStateException e) {
                logWarning(folder + ": Failed to setup replication at "
                    + server.getNick() + ". " + e);
            } catch (RuntimeException e) {
                logWarning(folder + ": Failed to setup replication at "
                    + server.getNick() + ". " + e, e);
            }
            if (neededReplicas == 0) {
                break;
            }
        }

        // Logged when the storage servers run out before the target is reached.
        if (neededReplicas > 0) {
            // Still too few.
            logWarning(folder
                + ": Currently unable to maintain sufficient replications ("
                + getMaxReplicas() + "). Currently replicated at " + replicas);
        }
    }

    // //////////////////
    // Inner classes //
    // //////////////////

    private class FolderRepositoryListenerImpl
        extends
            FolderRepositoryAdapter
    {
        @Override
        public void folderRemoved(FolderRepositoryEvent folderRepositoryEvent)
        {
            // Detaches the shared listener so a removed folder no longer forwards changes.
            folderRepositoryEvent.getFolder()
                .removeFolderListener(folderListener);
        }

        @Override
        public void folderCreated(FolderRepositoryEvent folderRepositoryEvent) {
            // Attaches the shared listener to folders created after startMonitoring.
            folderRepositoryEvent.getFolder().addFolderListener(folderListener);
        }

        @Override
        public boolean fireInEventDispatchThread() {
            // Repository events are handled off the event dispatch thread.
            return false;
        }
    }

    private class FolderChangeListenerImpl extends FolderAdapter {
        @Override
        public void syncProfileChanged(FolderEvent folderEvent) {
            if (!isReplicationEnabled()) {
                return;
            }
            // Skips changes made while a server is the current member. This keeps a change relayed
            // here by another server from being sent on again among servers.
            Member member = ServiceRegistry.getCurrentMember();
            if (member != null && member.isServer()) {
                return;
            }

            for (Member replica : folderEvent.getFolder()
                .getMembersAsCollection())
            {
                // Only other servers that are completely connected get the change. Disconnected
                // servers are not queued.
                if (replica.isMySelf() || !replica.isServer()
                    || !replica.isCompletelyConnected())
                {
                    continue;
                }
                try {
                    FolderService folderService = ServiceRegistry
                        .getRemoteService(getController(), replica,
                            FolderService.class);
                    folderService.setSyncProfile(
                        folderEvent.getFolder().getInfo(),
                        folderEvent.getNewSyncProfile());
                } catch (Exception e) {
                    logWarning(folderEvent.getFolder()
                        + ": Unable to set new sync profile at server "
                        + replica.getNick());
                }
            }
        }

        @Override
        public void archiveSettingsChanged(FolderEvent folderEvent) {
            if (!isReplicationEnabled()) {
                return;
            }
            Member member = ServiceRegistry.getCurrentMember();
            if (member != null && member.isServer()) {
                return;
            }

            for (Member replica : folderEvent.getFolder()
                .getMembersAsCollection())
            {
                if (replica.isMySelf() || !replica.isServer()
                    || !replica.isCompletelyConnected())
                {
                    continue;
                }
                try {
                    FolderService folderService = ServiceRegistry
                        .getRemoteService(getController(), replica,
                            FolderService.class);
                    // Sends the folder's current versions-per-file setting, read from the local
                    // archiver rather than from the event.
                    folderService.setArchiveMode(folderEvent.getFolder()
                        .getInfo(), folderEvent.getFolder().getFileArchiver()
                            .getVersionsPerFile());
                } catch (Exception e) {
                    logWarning(folderEvent.getFolder()
                        + ": Unable to set new archive settings at server "
                        + replica.getNick());
                }
            }
        }

        @Override
        public void archivePurged(FolderEvent folderEvent) {
            if (!isReplicationEnabled()) {
                return;
            }
            Member member = ServiceRegistry.getCurrentMember();
            if (member != null && member.isServer()) {
                return;
            }

            for (Member replica : folderEvent.getFolder()
                .getMembersAsCollection())
            {
                if (replica.isMySelf() || !replica.isServer()
                    || !replica.isCompletelyConnected())
                {
                    continue;
                }
                try {
                    FolderService folderService = ServiceRegistry
                        .getRemoteService(getController(), replica,
                            FolderService.class);
                    // Forwards the purge to each connected server, with the same server-origin
                    // check as the other handlers.
                    folderService.purgeArchive(folderEvent.getFolder().getInfo());
                } catch (Exception e) {
                    logWarning(folderEvent.getFolder()
                        + ": Unable to purge archive/versions at server "
                        + replica.getNick());
                }
            }
        }

        @Override
        public boolean fireInEventDispatchThread() {
            // Folder events are also handled off the event dispatch thread, so the remote calls do
            // not block the UI.
            return false;
        }
    }

}
