/*
 * Keeps each folder copied on a configured number of cluster servers and mirrors folder setting
 * changes to the other server replicas. start schedules adjustReplications to run after five
 * minutes and then every hour. It also attaches a folder listener to existing folders and, through
 * the repository listener, to folders created later. adjustReplication counts live replicas, logs
 * how their in-sync sizes compare with the primary hoster, and pushes the sync profile when sizes
 * differ. Only when the primary is largest and no incoming files remain does it drop this server's
 * copy or ask further servers to replicate. A negative replica count disables all of this, and
 * zero only reports.
 */
package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.server.alert.ServiceRegistry;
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
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Reject;

import java.nio.file.Path;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

/**
 * Maintains folder replications in cluster
 *
 */
public class FolderClusterReplicator extends PFComponent {

    /**
     * Override for the replica count; null means getMaxReplicas reads the configuration on every
     * call, so configuration changes apply from the next run.
     */
    private Integer maxReplicas;
    /**
     * Kept as a field so the repository listener can detach the same folder listener instance from
     * removed folders.
     */
    private FolderRepositoryListener myRepoListener;
    /**
     * Single shared instance attached to every watched folder, so removeFolderListener in
     * folderRemoved matches what was added.
     */
    private FolderListener myFolderListener;

    public FolderClusterReplicator(Controller controller) {
        super(controller);
        maxReplicas = null;
    }

    /**
     * Uses a fixed number of replicas instead of the configured one.
     */
    public FolderClusterReplicator(Controller controller, int maxReplicas) {
        super(controller);
        this.maxReplicas = maxReplicas;
    }

    /**
     * Any negative count disables replication and change forwarding (e.g. -1); 0 still counts as
     * enabled but adjustReplication stops after logging.
     */
    private boolean isEnabled() {
        return getMaxReplicas() >= 0;
    }

    private int getMaxReplicas() {
        if (maxReplicas != null) {
            return maxReplicas;
        }
        return (int) ConfigurationServerEntry.CLUSTER_FOLDER_MAX_REPLICAS.
                getValueInt(getController());
    }

    public void start() {
        // Delay 5*60*1000 = 300000 ms (five minutes) before the first run, then every 3600000 ms
        // (one hour).
        getController().scheduleAndRepeat(() -> adjustReplications(), 5 * 60 * 1000L, 60 * 60 * 1000L);

        myRepoListener = new MyFolderRepositoryListener();
        myFolderListener = new MyFolderListener();
        getController().getFolderRepository().addFolderRepositoryListener(myRepoListener);
        // Register listener on all folders.
        for (Folder folder : getController().getFolderRepository()
            .getFolders()) {
            folder.addFolderListener(myFolderListener);
        }
    }

    /**
     * Goes through all folders and adjusts the replication of the folder
     * on the cluster
     */
    private void adjustReplications() {
        if (!isEnabled()) {
            return;
        }
        logInfo("Checking for " +
                getController().getFolderRepository().getFoldersCount() +
                " folders. Max replicas: " + getMaxReplicas() +
                (getMaxReplicas() == 0 ? " (Reporting only)" : ""));
        // Each folder gets its own try, so a runtime failure on one folder is logged and the rest
        // are still checked.
        for (Folder folder : getController().getFolderRepository().getFolders()) {
            try {
                adjustReplication(folder);
            } catch (RuntimeException e) {
                logWarning(folder + ": Failed to adjust replication in cluster: " + e, e);
            }
        }
    }

    /**
     * The disabled check runs before the null check, so a null folder is only rejected while
     * replication is enabled.
     */
    public void adjustReplication(Folder folder) {
        if (!isEnabled()) {
            return;
        }
        Reject.ifNull(folder, "Folder");

        // The maintenance folder is looked up on every call and is never replicated, reduced or
        // removed here.
        Folder maintFolder = DAOProvider.getInstance(
                getController()).getMaintenanceFolder().get();
        if (folder.equals(maintFolder)) {
            // Don't replicate maintenance folder!
            return;
        }

        // Cutoff for counting a disconnected replica as alive; e.g. a configured 600 seconds gives
        // now minus 600000 ms, and anything connected or disconnected after that still counts.
        Date lastAllowedDisconnectedTime = new Date(
                System.currentTimeMillis() - 1000L *
                    ConfigurationServerEntry.CLUSTER_FOLDER_MAX_DISCONNECTED_SECONDS.
                            getValueInt(getController()).intValue());

        Set<Member> onlineReplicaServers = new HashSet<>();
        // This server counts as a replica whenever its storage is reachable.
        boolean localAccessible = !folder.checkIfDeviceDisconnected();
        boolean removeLocal = false;
        if (localAccessible) {
            onlineReplicaServers.add(getMySelf());
        } else {
            // Check if folder is really not accessible or just not
            // ready yet
            DeviceDisconnectedProblem p = getLocalProblem(folder);
            // If the device is reported disconnected but no DeviceDisconnectedProblem is recorded,
            // this server is neither counted nor marked for removal.
            if (p != null) {
                // Check on creation time
                if (p.getCreated().after(lastAllowedDisconnectedTime)) {
                    logWarning("Disconnected now, but still valid: " +
                        getMySelf());
                    onlineReplicaServers.add(getMySelf());
                } else {
                    logInfo(folder + ": Storage disconnected too long (since " +
                            p.getCreated() + ") @ " + folder.getLocalBase());
                    removeLocal = true;
                }
            }
        }

        // Only server members count; a fully connected server counts at once, otherwise its last
        // connect time must be after the cutoff, and one that never connected (null) is skipped.
        for (Member member : folder.getMembersAsCollection()) {
            if (!member.isServer()) {
                continue;
            }
            if (member.isCompletelyConnected()) {
                onlineReplicaServers.add(member);
                continue;
            }
            Date lastConnectTime = member.getLastConnectTime();
            if (lastConnectTime == null) {
                continue;
            }
            if (lastConnectTime.after(lastAllowedDisconnectedTime)) {
                onlineReplicaServers.add(member);
            } else {
                logWarning(folder + ": Replica considered dead " +
                        member.getNick() +
                        ". Offline since " + lastAllowedDisconnectedTime);
            }
        }

        // The primary hoster comes from the stored folder settings and may be null; without it
        // reduce and increase are both skipped below.
        ServerInfo primaryHost = DAOProvider.getInstance(getController()).
                getFolderSettingsDAO().findHoster(folder.getId());

        // primaryLargest turns false when any secondary has more bytes in sync than the primary;
        // adjustSyncProfiles turns true on any size difference.
        boolean primaryLargest = true;
        boolean adjustSyncProfiles = false;

        int incomingFiles = folder.getIncomingFiles().size();

        // Starts at FINE and is raised to WARNING for a missing primary or a larger secondary; the
        // incoming-files check runs last and sets INFO, replacing an earlier WARNING.
        Level l = Level.FINE;

        {
            String m = folder + ": ";
            m += "Found ";
            m += onlineReplicaServers.size();
            if (getMaxReplicas() > 0) {
                m += "/";
                m += getMaxReplicas();
            }
            m += " replicas. ";

            m += "Primary: ";
            // Stays 0 when no primary is set, so any secondary with data is marked LARGER; e.g. a
            // secondary at 10 MB with no primary makes primaryLargest false and ends the run
            // before any replica change.
            long primarySize = 0;
            if (primaryHost != null && primaryHost.getNode() != null) {
                m += primaryHost.getName();
                Member primaryNode = primaryHost.getNode().getNode(
                        getController(), true);
                primarySize = folder.getStatistic().getSizeInSync(primaryNode);
                String size = Format.formatBytesShort(primarySize);
                m += "(" + size + ")";
            } else {
                m += "-NOT SET-";
                l = Level.WARNING;
            }

            m += ". Secondary: ";
            for (Member member : onlineReplicaServers) {
                // The primary is recognised by comparing member info with the hoster's node, so it
                // is not compared against itself.
                if (primaryHost != null &&
                         member.getInfo().equals(primaryHost.getNode())) {
                    // Primary replica, skip
                    continue;
                }
                m += member.getNick();
                long secondarySize = folder.getStatistic().getSizeInSync(member);
                String size = Format.formatBytesShort(secondarySize);

                m += "(";
                if (secondarySize > primarySize) {
                    m += "LARGER: ";
                    l = Level.WARNING;
                    primaryLargest = false;
                    adjustSyncProfiles = true;
                } else if (secondarySize < primarySize) {
                    m += "smaller: ";
                    adjustSyncProfiles = true;
                }
                m += size + ")";
                m += " ";
            }

            if (incomingFiles > 0 && onlineReplicaServers.size() > 1) {
                l = Level.INFO;
            }

            m += ". Incoming files: " + incomingFiles;
            m += ". Sync profile: " + folder.getSyncProfile();

            // The whole report is built even when it is not logged; it is only emitted when info
            // logging is enabled.
            if (isInfo()) {
                logIt(l, m, null);
            }
        }

        // Reporting-only mode: nothing below changes profiles, replicas or local data.
        if (getMaxReplicas() == 0) {
            // Configuration: Only report
            return;
        }

        // Pushes this folder's current profile to every live replica in the set, which includes
        // this server itself whenever it was counted above.
        if (adjustSyncProfiles) {
            for (Member replica : onlineReplicaServers) {
                FolderService folderService = ServiceRegistry.getRemoteService(
                        getController(), replica, FolderService.class);
                logInfo(folder + ": Synchronization not finished yet on " +
                        incomingFiles + " items. Adjusting sync profile at " +
                        replica + " to " + folder.getSyncProfile());
                // Execute as system account.
                Account sysAccount = SecurityManagerServer.getInstance(
                        getController()).getSystemAccount();
                try {
                    // The remote call runs under the system account; the finally block destroys
                    // the session so it does not remain attached to this thread after the call,
                    // even on failure.
                    WebSession.set(sysAccount, false);
                    folderService.setSyncProfile(folder.getInfo(),
                            folder.getSyncProfile());
                } finally {
                    WebSession.destroy();
                }
            }
        }

        // Replica changes wait until the primary holds at least as much synced data as every
        // secondary.
        if (!primaryLargest) {
            logWarning(folder + ": Primary host not largest, waiting to " +
                    "adjust replication. Sync profile: " +
                    folder.getSyncProfile());
            return;
        }

        // Any pending incoming file postpones replica changes; it is logged at info if the profile
        // downloads automatically and syncs deletions, otherwise as a warning.
        if (incomingFiles != 0) {
            if (folder.getSyncProfile().isAutodownload() &&
                    folder.getSyncProfile().isSyncDeletion()) {
                logInfo(folder + ": Synchronization not finished yet on " +
                        incomingFiles + " items");
            } else {
                logWarning(folder + ": Synchronization not finished yet on " +
                        incomingFiles + " items. Sync profile: " +
                        folder.getSyncProfile());
            }

            return;
        }

        // Example: with a maximum of 2, three live replicas lead to reduceReplications and one
        // live replica to increaseReplications, the latter only when the increase option is
        // enabled.
        if (onlineReplicaServers.size() != getMaxReplicas()) {
            if (primaryHost != null) {
                if (onlineReplicaServers.size() > getMaxReplicas()) {
                    // Too much replications, remove some
                    reduceReplications(folder, onlineReplicaServers,
                            primaryHost);
                } else {
                    // Too few replications, add some
                    if (ConfigurationServerEntry.CLUSTER_FOLDER_INCREAE_REPLICAS_ENABLED.
                            getValueBoolean(getController())) {
                        increaseReplications(folder, onlineReplicaServers,
                                primaryHost);
                    }
                }
            } else {
                logWarning(folder + ": No primary host found. Not changing " +
                        "replications in cluster");
            }
        }

        // removeLocal is only set for a disconnect problem older than the cutoff, and this point
        // is only reached after all earlier early returns were passed.
        if (ConfigurationServerEntry.CLUSTER_FOLDER_REMOVE_LOCAL_ENABLED.
                getValueBoolean(getController())) {
            // Remove this replication if necessary
            if (removeLocal) {
                Path folderPath = folder.getLocalBase();
                logWarning(folder + ": Replication FAILED on this server (" +
                        getMySelf().getNick() +
                        "). Stopping replication attempts, storage disconnected @ " +
                        folderPath);
                removeLocalReplication(folder);
            }
        }
    }

    /**
     * Returns the first DeviceDisconnectedProblem in the folder's problem list, or null if there
     * is none.
     */
    private DeviceDisconnectedProblem getLocalProblem(Folder folder) {
        for (Problem p : folder.getProblems()) {
            if (p instanceof DeviceDisconnectedProblem) {
                return (DeviceDisconnectedProblem) p;
            }
        }
        return null;
    }

    /**
     * Rechecks that the folder is still joined and still disconnected at removal time, so storage
     * that has come back in the meantime is kept.
     */
    private void removeLocalReplication(Folder folder) {
        if (!getController().getFolderRepository().hasJoinedFolder(
                folder.getInfo())) {
            return;
        }
        if (!folder.checkIfDeviceDisconnected()) {
            return;
        }
        getController().getFolderRepository().removeFolder(folder, false);
    }

    /**
     * Only ever removes this server's own copy, and only when the primary node is among the live
     * replicas and is another server; when this server is the primary, nothing happens.
     */
    private void reduceReplications(Folder folder,
                                    Set<Member> onlineReplicaServers,
                                    ServerInfo primaryHost)
    {
        Member primary = primaryHost.getNode().getNode(
                getController(), true);
        boolean primaryConnected = onlineReplicaServers.contains(
                primary);

        if (primaryConnected && !primary.isMySelf()) {
            // Remove local copy
            Path folderPath = folder.getLocalBase();
            logInfo(folder +
                    ": Replication on this server (" + getMySelf().getNick() +
                    ") not necessary. Replicas: " + onlineReplicaServers +
                    ". Removing " + folderPath);
            getController().getFolderRepository().removeFolder(
                    folder, false);
            // Leaving the folder alone does not delete data; this call removes the files at the
            // captured path.
            ServerFolderService.removePhysical(
                    getController(), folder.getInfo(), folderPath);
        }
    }

    private void increaseReplications(Folder folder,
                                       Set<Member> onlineReplicaServers,
                                       ServerInfo primaryHost)
    {
        // Example: a maximum of 3 with 1 live replica gives 2 servers still to add.
        int nMoreReplicas = getMaxReplicas() -
                onlineReplicaServers.size();

        // Find more servers
        List<ServerInfo> servers = Server.getInstance(getController()).
                getClusterManager().getLiveServersSortedByFreeSpace();
        logInfo(folder + ": " + nMoreReplicas + " extra replication" +
            " necessary. Possible servers for storage: " + servers);

        // Candidates come sorted by free space; this server and servers already in the replica set
        // are skipped.
        for (ServerInfo server : servers) {
            Member serverNode = server.getNode().getNode(
                    getController(), true);
            if (serverNode.isMySelf()) {
                continue;
            }
            if (onlineReplicaServers.contains(serverNode)) {
                continue;
            }

            // Replicate to this server
            boolean encrypt = EncryptedFileSystemUtils.isCryptoInstance(
                    folder.getLocalBase());
            if (isFine()) {
                logFine(folder + ": Setting up replication at " +
                        serverNode.getNick());
            }

            try {
                FolderService folderService = ServiceRegistry.getRemoteService(
                        getController(), serverNode, FolderService.class);
                folderService.replicateFolder(folder.getInfo(),
                        folder.getFileArchiver().getVersionsPerFile(),
                        encrypt);
                logInfo(folder + ": Successfully setup replication at " +
                        serverNode.getNick() + " (encrypted=" + encrypt + ")");

                // Adding the server to the set keeps the final warning accurate and stops the same
                // node from being counted twice.
                onlineReplicaServers.add(serverNode);
                nMoreReplicas--;
            } catch (IllegalStateException e) {
                logWarning(folder + ": Failed to setup replication at " +
                        serverNode.getNick() + ". " + e);
            } catch (RuntimeException e) {
                logWarning(folder + ": Failed to setup replication at " +
                        serverNode.getNick() + ". " + e, e);
            }
            // Stops as soon as enough replicas were set up; failures leave the counter unchanged
            // so later servers are tried.
            if (nMoreReplicas == 0) {
                break;
            }
        }

        // Any shortfall left after all candidates have been tried is only logged; the next
        // scheduled run tries again.
        if (nMoreReplicas > 0) {
            logWarning(folder +
                    ": Currently unable to maintain sufficient replications (" +
                    getMaxReplicas() + "). Currently replicated at " +
                    onlineReplicaServers);
        }
    }

    // Inner classes **********************************************************

    /** 
     * Adding/removing our folder listener from all new/removed folders
     */
    private class MyFolderRepositoryListener
            extends FolderRepositoryAdapter
    {
        @Override
        public void folderRemoved(FolderRepositoryEvent e) {
            // Detaches the shared folder listener so removed folders stop forwarding changes.
            e.getFolder().removeFolderListener(myFolderListener);
        }

        @Override
        public void folderCreated(FolderRepositoryEvent e) {
            // New folders get the same listener as the folders registered in start.
            e.getFolder().addFolderListener(myFolderListener);
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }
    }

    /**
     * Forwards sync profile changes, archive version settings and archive purges of a folder to
     * its other connected server members.
     */
    private class MyFolderListener extends FolderAdapter {

        @Override
        public void syncProfileChanged(FolderEvent folderEvent) {
            if (!isEnabled()) {
                return;
            }
            // A change whose current remote member is a server is not forwarded, so a change
            // received from another server is not sent back out to servers again.
            Member source = ServiceRegistry.getCurrentMember();
            if (source != null && source.isServer()) {
                return;
            }
            // Update connected replications.
            for (Member member : folderEvent.getFolder()
                    .getMembersAsCollection()) {
                // Only other servers that are completely connected get the update; disconnected
                // ones are not retried later by this listener.
                if (member.isMySelf() || !member.isServer()
                    || !member.isCompletelyConnected())
                {
                    continue;
                }
                try {
                    FolderService folderService = ServiceRegistry
                            .getRemoteService(getController(), member,
                                    FolderService.class);
                    folderService.setSyncProfile(
                            folderEvent.getFolder().getInfo(),
                            folderEvent.getNewSyncProfile());
                } catch (Exception e) {
                    logWarning(folderEvent.getFolder() +
                            ": Unable to set new sync profile at server " +
                            member.getNick());
                }
            }
        }

        @Override
        public void archiveSettingsChanged(FolderEvent folderEvent) {
            if (!isEnabled()) {
                return;
            }
            Member source = ServiceRegistry.getCurrentMember();
            if (source != null && source.isServer()) {
                return;
            }
            // Update connected replications.
            for (Member member : folderEvent.getFolder()
                    .getMembersAsCollection()) {
                if (member.isMySelf() || !member.isServer()
                        || !member.isCompletelyConnected())
                {
                    continue;
                }
                try {
                    FolderService folderService = ServiceRegistry
                            .getRemoteService(getController(), member,
                                    FolderService.class);
                    // Sends the local archive's versions-per-file count rather than a value from
                    // the event.
                    folderService.setArchiveMode(
                            folderEvent.getFolder().getInfo(),
                            folderEvent.getFolder().getFileArchiver()
                                    .getVersionsPerFile());
                } catch (Exception e) {
                    logWarning(folderEvent.getFolder() +
                            ": Unable to set new sync profile at server " +
                            member.getNick());
                }
            }
        }

        @Override
        public void archivePurged(FolderEvent folderEvent) {
            if (!isEnabled()) {
                return;
            }
            Member source = ServiceRegistry.getCurrentMember();
            if (source != null && source.isServer()) {
                return;
            }
            for (Member member : folderEvent.getFolder()
                    .getMembersAsCollection()) {
                if (member.isMySelf() || !member.isServer()
                        || !member.isCompletelyConnected()) {
                            continue;
                }
                try {
                    FolderService folderService = ServiceRegistry
                            .getRemoteService(getController(), member,
                                    FolderService.class);
                    // Each connected server replica purges its own archive for the same folder.
                    folderService.purgeArchive(folderEvent.getFolder()
                            .getInfo());
                } catch (Exception e) {
                    logWarning(folderEvent.getFolder() +
                            ": Unable to purge archive/versions at server " +
                            member.getNick());
                }
            }
        }

        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }
    }
}
