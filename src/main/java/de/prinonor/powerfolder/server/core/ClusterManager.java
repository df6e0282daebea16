/*
 * Coordinates the nodes of a server cluster that share server records through DAOs: each node
 * stores its own CPU, memory and storage figures, and peers combine those records with live
 * connections to judge whether a node is dead. start() schedules a repeating connector task and a
 * details updater and listens for evacuation messages; stop() cancels them and then marks this
 * node shut down. The connector contacts unconnected peers and evacuates a dead one that still
 * hosts accounts or folders, moving its accounts to live nodes and announcing this so peers skip
 * it. DistributionPolicy chooses target servers; 610 ms caches hold the server list and per-server
 * counts.
 */
package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.ServerDetails;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.ClusterEvacuateServer;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.MessageListener;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.ServerDetailsDAO;
import de.prinonor.powerfolder.server.db.ServerInfoDAO;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.SimpleCache;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.javasoft.synthetica.addons.systemmonitor.Collector;
import de.javasoft.synthetica.addons.systemmonitor.CollectorFactory;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

/**
 * A class supporting a PowerFolder cluster. Each node maintains a list of
 * all nodes in the cluster.
 * <p>
 * Each cluster node regularly stores its server details (CPU, memory and
 * space usage). Other cluster nodes can use this info to assign new accounts
 * to a cluster node according to the distribution policy.
 */
public class ClusterManager extends PFComponent {
    /**
     * A node that is not connected and whose stored details are older than this (60000 ms) counts
     * as dead; the two update periods below are derived from it.
     */
    public static long NODE_STORAGE_TIMEOUT_MS = 60 * 1000; // 1 minute

    // Update every 10 seconds if using local deployment (NFS, VMWare ESX share, ...)
    private static long NODE_STORAGE_SHARED_UPDATE_MS = NODE_STORAGE_TIMEOUT_MS / 6;

    // Update every 1/2 minute for non-shared deployment
    private static long NODE_STORAGE_SYNCED_UPDATE_MS = NODE_STORAGE_TIMEOUT_MS / 2;

    private static double BALANCE_RANGE_PERCENTAGE = .2d;

    // TODO make configurable
    public static long CLUSTER_CONNECT_NODES_MS  = 60 * 1000; // 1 min

    // TODO: Make configurable
    private static long EVACUATION_TIMEOUT_MS = 1000L * 60 * 2;

    /** Cache all / count of accounts for 610 ms */
    private static final long CACHE_TIMEOUT_MS = 610;

    /**
     * Source of every DAO used here; set once in the constructor and checked there against null,
     * so the DAO getters can dereference it without further checks.
     */
    private DAOProvider daoProvider;

    // Monitors and connects to cluster nodes
    private ScheduledFuture<?> clusterNodeConnectorFuture;

    // Monitors and updates own node entry in the
    // server details storage.
    private ScheduledFuture<?> serverDetailsUpdaterFuture;

    /**
     * CPU usage collector created in start(); getMyServerDetails reads it, so details can only be
     * built after start() has run.
     */
    private de.javasoft.synthetica.addons.systemmonitor.Collector cpu;

    /**
     * Kept so stop() can unregister the same listener instance that start() added to all nodes.
     */
    private MessageListener nodesMessageListener;

    /**
     * Latest evacuation message seen per target server, filled by MyMessageListener;
     * isBeingEvacuate reads it so this node skips a server another live node is already
     * evacuating. Entries are replaced but never removed in this class.
     */
    private Map<ServerInfo, ClusterEvacuateServer> evacuteMessages;

    /**
     * Target of the last successful switch, used to decide whether a switch is logged at fine or
     * info level and when the streak counter restarts.
     */
    private ServerInfo lastRecommendedServer;

    /**
     * Consecutive switches to lastRecommendedServer; a new target resets it to 0 and the increment
     * right after makes it 1.
     */
    private int switchesToLastRecommendedServer;

    public ClusterManager(Controller controller, DAOProvider daoProvider) {
        super(controller);
        Reject.ifNull(daoProvider, "DaoProvider");
        this.daoProvider = daoProvider;
        // Created as a concurrent map since it is written from message handling and read from the
        // scheduled connector task.
        evacuteMessages = Util.createConcurrentHashMap();
    }

    /**
     * Start method of cluster.
     */
    public void start() {

        // Must happen before the details updater is scheduled below, because that task starts with
        // no delay and its first run reads cpu.
        cpu = CollectorFactory.getFactory().createCollector(CollectorFactory.CollectorID.CPU_USAGE.id);

        // Mark all as server (for the connect to work)
        for (ServerInfo serverInfo : getAllServers()) {
            // Each known peer is flagged as a server up front; isServerOfCluster returns false for
            // members without this flag.
            Member otherServer = serverInfo.getNode().getNode(getController(), true);
            otherServer.setServer(true);
        }

        // Start connect cluster nodes (only works with cluster config)
        clusterNodeConnectorFuture = getController().scheduleAndRepeat(
                new ClusterNodeConnector(),
                CLUSTER_CONNECT_NODES_MS);

        // Defaults to the 30000 ms period; a shared filesystem switches to 10000 ms. Both stay
        // below the 60000 ms dead timeout, so a live node refreshes its record several times per
        // window.
        long updatePeriodMS = NODE_STORAGE_SYNCED_UPDATE_MS;
        if (getServerDetailsDAO() != null && getServerDetailsDAO().onSharedFilesystem()) {
            updatePeriodMS = NODE_STORAGE_SHARED_UPDATE_MS;
        }
        // Initial delay 0, so this node's record is written right away rather than after a full
        // period.
        serverDetailsUpdaterFuture = getController().scheduleAndRepeat(
                new ServerDetailsUpdater(), 0, updatePeriodMS);

        nodesMessageListener = new MyMessageListener();
        // Registers only for ClusterEvacuateServer; MyMessageListener still checks the type
        // itself.
        getController().getNodeManager().addMessageListenerToAllNodes(ClusterEvacuateServer.class, nodesMessageListener);
    }

    /**
     * Remove Cluster Support!
     */
    public void stop() {

        // Each handle is null if start() was never called, hence the null checks before removing.
        if (nodesMessageListener != null) {
            getController().getNodeManager().removeMessageListener(nodesMessageListener);
        }

        if (clusterNodeConnectorFuture != null) {
            getController().removeScheduled(clusterNodeConnectorFuture);
        }

        if (serverDetailsUpdaterFuture != null) {
            getController().removeScheduled(serverDetailsUpdaterFuture);
        }

        // Mark me as shutdown (done lastly)
        try {
            // Runs after the updater is cancelled, so no later periodic store replaces the
            // shutdown mark with fresh details; a failure is only logged so stop() does not throw
            // from this step.
            markAsShutdown();
        } catch (Exception e) {
            logWarning("Unable to mark myself as shutdown. " + e);
        }

    }

    /**
     * Loads this node's stored details and marks them via setShutdown; isDead reads a last update
     * with time 0 as shutdown. Without a stored record nothing is written. This node's ServerInfo
     * is dereferenced directly, so it must exist.
     */
    public void markAsShutdown() {
        logInfo("Marking server as shutdown: " + getMyServerInfo().getName());
        ServerDetails sd = getServerDetailsDAO().findByID(getMyServerInfo().getId());
        if (sd != null) {
            sd.setShutdown();
            getServerDetailsDAO().store(sd);
        }
    }

    /**
     * Switches the server of the account if its current server is dead.
     * Does NOT switch statically served accounts.
     * @param account account to switch server for
     * @return true if a server switch happened
     */
    public boolean switchServerIfRequired(Account account) {
        // A null server is treated like a dead one, so accounts without a server also get one
        // chosen.
        if (account.getServer() != null && isAlive(account.getServer())) {
            return false;
        }
        return switchServer(account);
    }

    public boolean switchServer(Account account) {
        return switchServer0(account, false);
    }

    /**
     * Returns true only when the account's server was changed in memory; persisting is left to the
     * caller, as removeServer and evacuateServer do. Refuses when dynamic mounting is off, the
     * current server is federated, the account is statically served or federated, nothing is
     * recommended, or the account is already on the recommended server.
     */
    public boolean switchServer0(Account account, boolean duringEvacuation) {
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            return false;
        }

        // Ignore non-local server types
        if (account.getServer() != null && account.getServer().isFederatedService()) {
            return false;
        }

        // Statically served accounts keep their server even when it is dead.
        if (account.isServerStatic()) {
            if (isFine()) {
                logFine("Not automatically switching user account " + account.getUsername() +
                        " to new server. Is statically served by " +
                        account.getServer().getName());
            }
            return false;
        }

        ServerInfo recommendedServer;
        // Normal switches ask the registered ClusterService; evacuation bypasses it and picks the
        // live server with fewest accounts, whose cached counts are adjusted below so consecutive
        // evacuated accounts spread out.
        if (!duringEvacuation) {
            ClusterService clusterService = ServiceRegistry.getService(getController(), ClusterService.class);
            recommendedServer = clusterService.getNodeForNewAccounts(null);
        } else {
            recommendedServer = getServerWithFewestAccounts();
        }

        // Set lazily to the service's own server, so the comparison and the info log below never
        // see null.
        if (lastRecommendedServer == null) {
            lastRecommendedServer = ServiceRegistry.getService(getController(), ClusterService.class).getServerInfo();
        }

        // No server recommended?
        if (recommendedServer == null
                // Account is already on recommended server?
                || recommendedServer.equals(account.getServer())
                // Account is federated
                || account.isFederatedAccount()) // Skip federated accounts
        {
            return false;
        }

        // Log how often the same server was chosen in a row
        if (recommendedServer.equals(lastRecommendedServer)) {
            if (isFine()) {
                logFine("Switching server of " + account.getUsername() +
                        " from " + account.getServer() + "(" + countFolders(account.getServer()) + ")" +
                        " to " + recommendedServer.getName() + "(" + countFolders(recommendedServer) + ")." +
                        " Already chosen to this server " + switchesToLastRecommendedServer + " times.");
            }
        } else {
            if (isInfo()) {
                logInfo("Switching server of " + account.getUsername() +
                        " from " + account.getServer() + "(" + countFolders(account.getServer()) + ")" +
                        " to " + recommendedServer.getName() + "(" + countFolders(recommendedServer) + ")." +

                        " Previously chosen " + lastRecommendedServer.getName() +
                        " " + switchesToLastRecommendedServer + " times.");
            }
            switchesToLastRecommendedServer = 0;
        }
        switchesToLastRecommendedServer ++;
        // Keeps cached account counts in step with the move without a database query. Example:
        // cached counts source 10 and target 4 become 9 and 5, so the next evacuated account
        // compares against 5. Expired or absent entries are left alone and recounted on next use.
        Integer as = countAccountsCache.getValidEntry(account.getServer());
        if (as != null) {
            countAccountsCache.put(account.getServer(), --as);
        }
        Integer rs = countAccountsCache.getValidEntry(recommendedServer);
        if (rs != null) {
            countAccountsCache.put(recommendedServer, ++rs);
        }
        // Switch server
        account.setServer(recommendedServer);
        lastRecommendedServer = recommendedServer;
        return true;
    }

    /**
     * Removes a server from the cluster
     *
     * @param serverInfo the server to remove
     */
    public void removeServer(ServerInfo serverInfo) {
        logInfo("Removing server " + serverInfo.getName());
        // Move all accounts
        Collection<Account> serverAccounts = getAccountDAO().findHostedOn(serverInfo.getId(), 0, -1);
        for (Account account : serverAccounts) {
            switchServer0(account, true);
        }
        // All fetched accounts are stored in one call, including those switchServer0 refused and
        // left unchanged.
        getAccountDAO().store(serverAccounts.toArray(new Account[0]));

        // Move all folders
        for (FolderSettings foSettings : getFolderSettingsDAO().findByServer(serverInfo)) {
            // Null entries and folders already without a server are skipped.
            if (foSettings == null || foSettings.getServer() == null) {
                // Already unset ?
                continue;
            }
            logInfo(foSettings.getFolder() + " was mounted " + foSettings.getServer().getName() + ". Now mounted nowhere");

            // Invalidate cache
            if (foSettings.getServer() != null) {
                // Drops the cached folder count of the folder's server before unsetting it, so
                // countFolders queries the database again.
                countFolderCache.invalidate(foSettings.getServer());
            }
            foSettings.setServer(null);
            getFolderSettingsDAO().store(foSettings);
        }
        // The cached fewest-folders choice may point at the removed server, so it is cleared
        // before the record is deleted.
        serverWithFewestFoldersCache.invalidateAll();
        getServerInfoDAO().delete(serverInfo);

        // Not valid anymore
        countAccountsCache.invalidate(serverInfo);
    }

    /**
     * Evacuation is needed only for a non-federated server that has been up long enough, is dead,
     * is not being evacuated by a live peer, and still has accounts or folders.
     */
    private boolean requiresEvacuation(ServerInfo serverInfo) {
        if (serverInfo.isFederatedService()) {
            logWarning("??? requiresEvacuation: Why federation service?: " + serverInfo, new StackDump());
            return false;
        }
        // No evacuation during the first 5 × 60000 ms = 300000 ms (five minutes) of this node's
        // uptime, giving peers time to connect and refresh their records before being judged dead.
        if (getController().getUptime() < CLUSTER_CONNECT_NODES_MS * 5) {
            return false; // Recently started up.
        }
        if (isAlive(serverInfo)) {
            return false;
        }
        if (isBeingEvacuate(serverInfo)) {
            return false;
        } // Check if server is already being evacuated
        boolean hasAccounts = countAccounts(serverInfo) > 0;
        boolean hasFolders = getFolderSettingsDAO().count(serverInfo, getDAOProvider().getMaintenanceFolder().get()
                .getId()) > 0;
        return hasAccounts || hasFolders;
    }

    /**
     * True only while a recorded message for this server comes from a source that is not dead and
     * has not timed out against EVACUATION_TIMEOUT_MS (120000 ms); otherwise this node may
     * evacuate the server itself.
     */
    private boolean isBeingEvacuate(ServerInfo serverInfo) {
        ClusterEvacuateServer cesm = evacuteMessages.get(serverInfo);
        if (cesm == null) {
            return false;
        }
        // If the evacuating node itself is dead, its claim no longer blocks this node from taking
        // over.
        if (isDead(cesm.getSource())) {
            return false;
        }
        if (cesm.isTimeout(EVACUATION_TIMEOUT_MS)) {
            return false;
        }
        if (isFine()) {
            logFine("Not evacuating server " + serverInfo.getName() + ". Is currently being evacutate by " + cesm.getSource().getName());
        }
        return true;
    }

    /**
     * Synchronized on this manager, so only one evacuation runs at a time on this node.
     */
    private synchronized void evacuateServer(ServerInfo serverInfo) {
        // Without dynamic mounting or a folder mounter, accounts and folders stay where they are.
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController()) ||
                Server.getInstance(getController()).getFolderMounter() == null)
        {
            return;
        }

        // Check this 5 times to be sure
        for (int i = 0; i < 5; i++) {
            if (!requiresEvacuation(serverInfo)) {
                return;
            }
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                return;
            }
        }

        // Announces the evacuation before any change, with TTL 2, so peers record it and relay it;
        // isBeingEvacuate on those peers then skips this server.
        ClusterEvacuateServer cesm = new ClusterEvacuateServer(getMyServerInfo(), serverInfo, 2);
        broadcastMessageToServers(cesm);


        FolderSettingsDAO foDAO = getFolderSettingsDAO();

        // Accounts and folders are read once up front; the lists serve logging and the later
        // mounting, while unmounting works directly on the database.
        Collection<Account> serverAccounts = getAccountDAO().findHostedOn(serverInfo.getId(), 0, -1);
        Collection<FolderSettings> folders = foDAO.findByServer(serverInfo);

        // True when the server being evacuated is this very node.
        boolean mySelf = getController().getMySelf().getInfo().equals(serverInfo.getNode());
        long start = System.currentTimeMillis();
        if (isInfo()) {
            logInfo("Evacuating server " + serverInfo.getName() + (mySelf ? " (myself)" : "") +
                    " with " + serverAccounts.size() + " accounts with " + folders.size() + " folders");
        }

        // Make sure server is marked as down in db. Otherwise we might switch to another, dead server
        if (mySelf) {
            markAsShutdown();
        }

        // Unmounts every folder of the server in one DAO call, given the maintenance folder's ID,
        // then clears both folder caches because the counts are no longer valid.
        String maintFolderID = getDAOProvider().getMaintenanceFolder().get().getId();
        int nFoldersOnServer = foDAO.count(serverInfo, maintFolderID);
        foDAO.unsetServer(serverInfo, maintFolderID);
        countFolderCache.invalidateAll();
        serverWithFewestFoldersCache.invalidateAll();
        if (isInfo()) {
            logInfo(nFoldersOnServer + " were mounted at " + serverInfo +
                    ". Now mounted nowhere");
        }

        // Switch servers for accounts, stored in growing batches
        int count = 0;
        // batchSize runs 1, 1, 2, 3, 5, 8, 13 via lastBatchSize, and a store happens whenever the
        // running count of switched accounts is a multiple of the current batchSize. Trace:
        // accounts 1 to 4 are each stored alone; the 5th waits and is stored with the 6th at count
        // 5; the 7th to 9th go together at count 8, after which batchSize is 13. Early stores are
        // small and frequent, later ones larger.
        int lastBatchSize = 0;
        int batchSize = 1;
        List<Account> batch = new ArrayList<>();
        for (Account account : serverAccounts) {
            // Only accounts whose server actually changed enter a batch.
            if (switchServer0(account, true)) {
                batch.add(account);
                if (count++ % batchSize == 0) {
                    getAccountDAO().store(batch.toArray(new Account[0]));
                    // The 610 ms pause follows only batches over 1000 accounts; an interrupt ends
                    // the evacuation with this batch already stored but all later accounts
                    // unstored.
                    if (batch.size() > 1000) {
                        try {
                            // Avoid too much stress into file locking servers
                            Thread.sleep(CACHE_TIMEOUT_MS);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    batch.clear();
                    // Advances the sequence: with batchSize 3 and lastBatchSize 2 this gives 5 and
                    // 3.
                    batchSize += lastBatchSize;
                    lastBatchSize = batchSize - lastBatchSize;
                }
            }
        }
        // Stores the accounts switched since the last multiple; the array can be empty.
        getAccountDAO().store(batch.toArray(new Account[0]));

        // Try to mount folder instantly (for folders available on me)
        // Number of folders could have changed in the meantime
        if (!serverInfo.equals(getMyServerInfo())) {
            for (Account account : serverAccounts) {
                boolean onMe = getController().getMySelf().getInfo().equals(account.getServer().getNode());
                if (onMe) {
                    int nFolders = Server.getInstance(getController()).getFolderMounter().mountFoldersOf(account);
                    // Logged at info only when at least one folder was mounted, otherwise at fine.
                    Level l = Level.FINE;
                    if (nFolders > 0) {
                        l = Level.INFO;
                    }
                    if (isLog(l)) {
                        logIt(l, "Mounted " + nFolders + " folders of " + account.getUsername() + " now hosted on "
                                + account.getServer().getName() + " (me)", null);
                    }
                }
            }
        }

        // Whole seconds by integer division, e.g. 2500 ms logs as 2.
        long took = System.currentTimeMillis() - start;
        if (isInfo()) {
            logInfo("Evacuated server " + serverInfo.getName() + (mySelf ? " (myself)" : "") +
                    " with " + serverAccounts.size() + " accounts with " + folders.size()
                    + " folders. Took " + (took / 1000) + " seconds.");
        }
    }

    /**
     * @return true if this PowerFolder server instance is part of a cluster
     */
    public boolean isCluster() {
        // Dynamic folder mounting alone makes this a cluster, even with a single server record.
        return ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController()) ||
                getAllServers().size() > 1;
    }

    public boolean isAlive(ServerInfo serverInfo) {
        return !isDead(serverInfo);
    }

    /**
     * Federated services and this node are never dead; any other server is judged by its member
     * state and its stored last update.
     */
    public boolean isDead(ServerInfo serverInfo) {
        if (serverInfo.isFederatedService()) {
            return false;
        }
        Member serverNode = serverInfo.getNode().getNode(getController(), true);
        if (serverNode.isMySelf()) {
            return false;
        }
        Date lastUpdate = getServerDetailsDAO().getLastUpdate(serverInfo.getId());
        return isDead(serverNode, lastUpdate);
    }

    /**
     * Per member, when the dead warning was last written, so it appears at most once per 60000 ms.
     */
    private Map<Member,Date> lastDeadLogs = Util.createConcurrentHashMap();
    /**
     * Order matters: a time of exactly 0 reads as shut down even if the node is connected;
     * otherwise this node and connected nodes are alive. An unconnected node is dead at once in
     * reverse-proxy mode, else dead if its timestamp is missing or older than 60000 ms. Example:
     * updated 45000 ms ago is alive, 61000 ms ago is dead.
     */
    private boolean isDead(Member serverNode, Date lastUpdate) {
        if (lastUpdate != null && lastUpdate.getTime() == 0) {
            return true; // Server shutdown
        }
        if (serverNode.isMySelf()) {
            return false; // Myself is alive at this moment
        }
        if (serverNode.isConnected()) {
            return false; // Can't be dead right now
        }
        // No successful login possible without reverse proxy established
        if (ConfigurationServerEntry.HTTP_REVERSE_PROXY_CONNECTED_SERVER_IPS_ONLY.getValueBoolean(getController())) {
            return true;
        }

        if (lastUpdate != null) {
            long sinceLastUpdateMS = System.currentTimeMillis() - lastUpdate.getTime();
            boolean dead = sinceLastUpdateMS > NODE_STORAGE_TIMEOUT_MS;
            // Only logs every minute max.
            if (dead && isWarning()) {
                Date lastDeadLog = lastDeadLogs.get(serverNode);
                if (lastDeadLog == null || lastDeadLog.before(new Date(System.currentTimeMillis() - 60000L))) {
                    lastDeadLogs.put(serverNode, new Date());
                    logWarning("Server dead: " + serverNode.getNick() + ". No connection by network, storage or database.");
                }
            }
            return dead;
        }
        return true;
    }

    private ServerInfo getServerWithLowestLoad() {
        // Sorted ascending by CPU usage, so the first live server with a web URL is the least
        // loaded. Liveness here uses the ServerInfo last-up time, not the details record. With no
        // candidate this node's server is returned.
        List<ServerDetails> servers = getServerDetailsDAO().getAll();
        Collections.sort(
                servers,
                Comparator.comparingLong(ServerDetails::getCpuUsage)
        );
        for (ServerDetails serverDetails : servers) {
            ServerInfo serverInfo = getServerInfoDAO().findByID(serverDetails.getID());
            Member serverNode = getController().getNodeManager().getNode(serverDetails.getID());
            if (serverInfo != null && serverNode != null
                    && !isDead(serverNode, serverInfo.getLastUpTime())
                    && StringUtils.isNotBlank(serverInfo.getWebUrl()))
            {
                if (isFiner()) {
                    logFiner("Chosen server by lowest load: " + serverInfo.getName() + ": " + serverDetails.toString());
                }
                return serverInfo;
            }
        }
        return getMyServerInfo();
    }

    /**
     * Among live servers with a web URL, picks the one with the most free space. Ties keep the
     * one met first in ascending free-space order. With no candidate, this node's own server is
     * returned.
     */
    private ServerInfo getServerWithMostFreeSpace() {
        List<ServerDetails> servers = getServerDetailsDAO().getAll();
        Collections.sort(
                servers,
                Comparator.comparingLong(ServerDetails::getSpaceFreeBytes)
        );
        ServerDetails mostFreeServer = null;
        ServerInfo prefServer = getMyServerInfo();
        for (ServerDetails serverDetails : servers) {
            ServerInfo serverInfo = getServerInfoDAO().findByID(serverDetails.getID());
            Member serverNode = getController().getNodeManager().getNode(serverDetails.getID());
            if (serverInfo != null && serverNode != null
                    && !isDead(serverNode, serverInfo.getLastUpTime())
                    && !StringUtils.isBlank(serverInfo.getWebUrl())) {
                // The ascending sort puts the smallest live candidate first; the strictly-greater
                // test then replaces it as larger values follow, ending on the largest.
                if (mostFreeServer == null) {
                    mostFreeServer = serverDetails;
                    prefServer = serverInfo;
                }
                if (serverDetails.getSpaceFreeBytes() > mostFreeServer.getSpaceFreeBytes()) {
                    mostFreeServer = serverDetails;
                    prefServer = serverInfo;
                }
            }
        }
        return prefServer;
    }

    /**
     * @return a sorted list of the servers by available free space.
     */
    public List<ServerInfo> getLiveServersSortedByFreeSpace() {
        List<ServerDetails> serverDetails = getServerDetailsDAO().getAll();

        Collections.sort(
                serverDetails,
                Comparator.comparingLong(ServerDetails::getSpaceFreeBytes)
        );
        // Ascending sort then reverse yields largest free space first. Unlike the choosers above,
        // a blank web URL does not exclude a server here.
        Collections.reverse(serverDetails);

        List<ServerInfo> servers = new ArrayList<>(serverDetails.size());
        for (ServerDetails serverDetail : serverDetails) {
            ServerInfo serverInfo = getServerInfoDAO().findByID(serverDetail.getID());
            Member serverNode = getController().getNodeManager().getNode(serverDetail.getID());
            if (serverInfo != null && serverNode != null
                    && !isDead(serverNode, serverInfo.getLastUpTime())) {
                servers.add(serverInfo);
            }
        }

        return servers;
    }

    /**
     * Draws random indexes into the cached server list until a drawn server is not dead; the
     * eleventh attempt returns this node instead, so at most 10 draws are tested.
     */
    private ServerInfo getServerByRandom() {
        List<ServerInfo> allServers = getAllServers();
        ServerInfo prefServer;
        int n;
        int c = 0;
        do {
            // Math.random() is below 1, so the index is in 0..size-1; e.g. 0.73 with 4 servers
            // gives 2.
            n = (int) (Math.random() * allServers.size());
            if (++c > 10) {
                return getMyServerInfo();
            }
        } while (isDead(prefServer = allServers.get(n)));
        return prefServer;
    }

    /**
     * Scans live servers using cached counts; the strict less-than keeps the first listed server
     * on a tie, e.g. counts 5, 3, 3 pick the second. With no live server this node's server is
     * returned.
     */
    public ServerInfo getServerWithFewestAccounts() {
        ServerInfo prefServer = null;
        int lowest = Integer.MAX_VALUE;
        for (ServerInfo serverInfo : getAllServers()) {
            if (isDead(serverInfo)) {
                continue;
            }
            int c = countAccounts(serverInfo);
            if (c < lowest) {
                prefServer = serverInfo;
                lowest = c;
            }
        }
        if (prefServer == null) {
            prefServer = getMyServerInfo();
        }
        if (isFine()) {
            logFine("Choosen server by fewest accounts: " +
                    prefServer.getName());
        }
        return prefServer;
    }

    /**
     * Single entry keyed by Boolean.TRUE holding the last fewest-folders pick for 610 ms;
     * removeServer and evacuateServer clear it when folder counts change.
     */
    private SimpleCache<Boolean, ServerInfo> serverWithFewestFoldersCache =  new SimpleCache<>(
            CACHE_TIMEOUT_MS, TimeUnit.MILLISECONDS);

    private ServerInfo getServerWithFewestFolders() {
        // A cached pick is returned without rechecking whether that server is still alive.
        ServerInfo prefServer = serverWithFewestFoldersCache.getValidEntry(Boolean.TRUE);
        if (prefServer != null) {
            return prefServer;
        }

        int lowest = Integer.MAX_VALUE;
        for (ServerInfo serverInfo : getAllServers()) {
            if (isDead(serverInfo)) {
                continue;
            }
            int c = countFolders(serverInfo);
            if (c < lowest) {
                prefServer = serverInfo;
                lowest = c;
            }
        }
        if (prefServer == null) {
            prefServer = getMyServerInfo();
        }
        if (isFine()) {
            logFine("Choosen server by fewest folders: " + prefServer.getName());
        }
        serverWithFewestFoldersCache.put(Boolean.TRUE, prefServer);
        return prefServer;
    }

    private DAOProvider getDAOProvider() {
        return daoProvider;
    }

    private ServerDetailsDAO getServerDetailsDAO() {
        return daoProvider.getServerDetailsDAO();
    }

    private ServerInfoDAO getServerInfoDAO() {
        return daoProvider.getServerInfoDAO();
    }

    private AccountDAO getAccountDAO() {
        return daoProvider.getAccountDAO();
    }

    private FolderSettingsDAO getFolderSettingsDAO() {
        return daoProvider.getFolderSettingsDAO();
    }
    /**
     * Per-server account counts valid for 610 ms; switchServer0 edits entries directly and
     * removeServer drops the removed server's entry.
     */
    private SimpleCache<ServerInfo, Integer> countAccountsCache = new SimpleCache<>(
        CACHE_TIMEOUT_MS, TimeUnit.MILLISECONDS);

    private int countAccounts(ServerInfo serverInfo) {
        Integer c = countAccountsCache.getValidEntry(serverInfo);
        if (c != null) {
            return c;
        }
        c = getAccountDAO().countAccounts(serverInfo);
        countAccountsCache.put(serverInfo, c);
        return c;
    }

    /**
     * Per-server folder counts valid for 610 ms; countFolders answers 0 for a null server without
     * caching, which lets switch logging handle accounts that have no server.
     */
    private SimpleCache<ServerInfo, Integer> countFolderCache = new SimpleCache<>(
            CACHE_TIMEOUT_MS, TimeUnit.MILLISECONDS);

    private int countFolders(ServerInfo serverInfo) {
        if (serverInfo == null) {
            return 0;
        }
        Integer c = countFolderCache.getValidEntry(serverInfo);
        if (c != null) {
            return c;
        }
        String maintFolderId = getDAOProvider().getMaintenanceFolder().get().getId();
        c = getFolderSettingsDAO().count(serverInfo, maintFolderId);
        countFolderCache.put(serverInfo, c);
        return c;
    }

    /**
     * Server list and the time it was loaded; getAllServers reloads once the list is 610 ms old
     * and hands out the cached list object itself.
     */
    private List<ServerInfo> serversCache;
    private Date serversCacheDate;

    public List<ServerInfo> getAllServers() {
        List<ServerInfo> allServers;
        if (serversCacheDate != null && serversCache != null
                && System.currentTimeMillis() - serversCacheDate.getTime() < CACHE_TIMEOUT_MS)
        {
            allServers = serversCache;
        } else {
            allServers = getServerInfoDAO().getClusterServers();
            serversCache = allServers;
            serversCacheDate = new Date();
        }

        return allServers;
    }

    /**
     * Checks before connect with the server' node id
     * @param candidate node that wants to connect as server
     * @return true if the server is allowed to connect
     */
    public boolean isServerOfCluster(Member candidate) {
        Reject.ifNull(candidate, "candidate");
        if (!candidate.isServer()) {
            return false;
        }
        // A member counts only if flagged as server and its info equals the node of a listed
        // cluster server.
        for (ServerInfo serverInfo : getAllServers()) {
            if (candidate.getInfo().equals(serverInfo.getNode())) {
                return true;
            }
        }
        return false;
    }

    public boolean iamFirstAliveServer()
    {
        // The live list keeps getAllServers order, so this is true when no live server precedes
        // this node; if this node is not in the list the index is -1 and the answer false.
        return getMyLiveServerIndex() == 0;
    }

    private int getMyLiveServerIndex() {
        List<ServerInfo> liveServers = new LinkedList<>();
        for (ServerInfo serverInfo : getAllServers()) {
            if (isAlive(serverInfo)) {
                liveServers.add(serverInfo);
            }
        }
        return liveServers.indexOf(getMyServerInfo());
    }

    private ServerInfo getMyServerInfo() {
        // ServerInfo records are looked up by the same ID as the member, here this node's own.
        return getDAOProvider().getServerInfoDAO().findByID(getMySelf().getId());
    }

    /**
     * @return the info from this local cluster node.
     */
    public ServerDetails getMyServerDetails() {
        // Reuses the stored record when present so its other stored fields are kept, otherwise
        // creates one; name, CPU, memory and space are then refreshed.
        ServerInfo mySelf = getMyServerInfo();
        ServerDetails sd = getServerDetailsDAO().findByID(mySelf.getId());
        if (sd == null) {
            sd = new ServerDetails(mySelf.getId(), mySelf.getName());
        }
        sd.setName(mySelf.getName());

        // Integer division by processor count: a reading of 0.5 on 4 processors gives (int) 50.0 /
        // 4 = 12.
        sd.setCpuUsageSmooth((int) (cpu.getValue() * 100.0) / Runtime.getRuntime().availableProcessors());

        long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        sd.setMemoryUsageBytes(usedMemory);
        // Percent of the JVM's maximum heap, e.g. 256 MB used of 1024 MB gives 25.
        sd.setMemoryUsageSmooth((int) (usedMemory * 100 / Runtime.getRuntime().maxMemory()));

        // Reset first so a failure below leaves zeros rather than values from the stored record.
        sd.setSpaceUsageBytes(0);
        sd.setSpaceFreeBytes(0);
        try {
            StoragePath currentBase = new StoragePath(getController().getFolderRepository()
                    .getFoldersBasedirString(),null);
            if (currentBase.isConnected()) {
                sd.setSpaceUsageBytes(currentBase.getUsedSpace());
                sd.setSpaceFreeBytes(currentBase.getFreeSpace());
            } else {
                logWarning(currentBase + ": Primary storage path is not connected. Exists? " +
                        Files.exists(currentBase.getPathObject()) + ", writable? " +
                        Files.isWritable(currentBase.getPathObject()) + ", directory? " +
                        Files.isDirectory(currentBase.getPathObject()));
            }

            for (StoragePath storagePath : getDAOProvider().getStoragePathDAO().getEnabledAndConnected())
            {
                // The primary base was already counted above, so it is skipped to avoid counting
                // it twice.
                if (storagePath.getPath().equals(currentBase.getPath())) {
                    continue; // ignore primary storage path
                }
                sd.setSpaceUsageBytes(sd.getSpaceUsageBytes() + storagePath.getUsedSpace());
                sd.setSpaceFreeBytes(sd.getSpaceFreeBytes() + storagePath.getFreeSpace());
            }

            // Example: 30 GB used and 70 GB free give 30; when no space was measured at all, usage
            // is set to 100.
            long totalSpace = sd.getSpaceFreeBytes() + sd.getSpaceUsageBytes();
            if (totalSpace != 0) {
                sd.setSpaceUsageSmooth((int) (sd.getSpaceUsageBytes() * 100 / totalSpace));
            } else {
                sd.setSpaceUsage(100);
            }
        } catch (Throwable t) {
            // Catching Throwable keeps a storage failure from stopping the details update; the
            // record is still touched and returned.
            logWarning("Unable to calculate storage path usage: " + t, t);
        }

        sd.touch();
        return sd;
    }

    public enum DistributionPolicy {
        EXTERNAL,
        LOWEST_LOAD,
        FEWEST_ACCOUNTS,
        FEWEST_FOLDERS,
        MOST_FREE_SPACE,
        RANDOM;

        private String confValue;

        DistributionPolicy() {
            // The configuration value is the lowercase constant name, e.g. FEWEST_ACCOUNTS becomes
            // fewest_accounts.
            confValue = name().toLowerCase();
        }

        public String getConfigValue() {
            return confValue;
        }

        /**
         * Gets the best server of this cluster base on the distribution policy
         *
         * @return the best server for the new account.
         */
        public ServerInfo getBestServer(ClusterManager cm) {
            // EXTERNAL and any unlisted constant return this node's own server; each other
            // constant delegates to the matching chooser of the given manager.
            switch(this) {
            case EXTERNAL:
                // Fall through
            default:
                return cm.getMyServerInfo();
            case LOWEST_LOAD:
                return cm.getServerWithLowestLoad();
            case FEWEST_ACCOUNTS:
                return cm.getServerWithFewestAccounts();
            case FEWEST_FOLDERS:
                return cm.getServerWithFewestFolders();
            case MOST_FREE_SPACE:
                return cm.getServerWithMostFreeSpace();
            case RANDOM:
                return cm.getServerByRandom();
            }
        }

    }

    /**
     * Stores the details of this server node.
     */
    private class ServerDetailsUpdater extends TimerTask {
        @Override
        public void run() {
            // A node that is not a cluster stores no details record at all.
            if (!isCluster()) {
                return;
            }
            getServerDetailsDAO().store(getMyServerDetails());
        }
    }

    /**
     * Tries to connect to all cluster nodes.
     */
    private class ClusterNodeConnector extends TimerTask {
        @Override
        public void run() {
            // A disabled feature flag turns off connecting, evacuation and the cluster-config
            // update for this run.
            if (Feature.CLUSTER_NODES_CONNECT.isDisabled()) {
                return;
            }
            Collection<ServerInfo> servers = getAllServers();
            if (isFine()) {
                logFine("Found " + servers.size() + " servers in cluster.");
            }
            // Make sure the folder is updated if more than one server in cluster
            if (servers.size() > 1) {
                getDAOProvider().getMaintenanceFolder().updateClusterConfigIfRequired();
            }
            Collection<ServerInfo> tried = new HashSet<>();
            for (ServerInfo serverInfo : servers) {
                // Duplicates are only reported; the entry is still processed.
                if (tried.contains(serverInfo)) {
                    logWarning("Found duplicate server: " + serverInfo);
                }
                tried.add(serverInfo);
                if (serverInfo.isFederatedService()) {
                    logWarning("??? ClusterNodeConnector: Why federation service: " + serverInfo);
                    continue;
                }
                Member otherServer = serverInfo.getNode().getNode(getController(), true);
                otherServer.setServer(true);
                if (otherServer.isMySelf()) {
                    continue;
                }
                // Only unconnected peers are contacted and considered for evacuation.
                if (otherServer.isConnected()) {
                    continue;
                }
                // Refreshes the member's info from the stored node info before asking for an
                // immediate connect.
                otherServer.updateInfo(serverInfo.getNode(), true);
                otherServer.markForImmediateConnect();
                // Evacuation runs inside this task, taking at least five seconds of checks, so
                // later servers in the loop wait for it.
                if (requiresEvacuation(serverInfo)) {
                    evacuateServer(serverInfo);
                }
            }
        }
    }

    private class MyMessageListener implements MessageListener {
        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        @Override
        public void handleMessage(Member source, Message message) {
            if (!(message instanceof ClusterEvacuateServer)) {
                return;
            }
            ClusterEvacuateServer cesm = (ClusterEvacuateServer) message;
            if (isFine()) {
                logFine("Received: " + cesm);
            }
            // The newest message per target replaces any older one.
            evacuteMessages.put(cesm.getTarget(), cesm);
            // While the message is still alive its TTL is lowered and it is relayed to the
            // connected servers; evacuateServer creates it with 2.
            if (cesm.isAlive()) {
                cesm.decreaseTTL();
                broadcastMessageToServers(cesm);
            }
        }
    }

    private void broadcastMessageToServers(ClusterEvacuateServer message) {
        for (Member node : getController().getNodeManager().getNodesAsCollection()) {
            // Sent asynchronously, and only to members that are both connected and flagged as
            // server.
            if (node.isConnected() && node.isServer()) {
                if (isFine()) {
                    logFine("Broadcasting evacuate server message to " + node.getNick() + ": " + message);
                }
                node.sendMessagesAsynchron(message);
            }
        }
    }
}
