package de.prinonor.powerfolder.server.alert;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.ServerDetails;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.ClusterEvacuateServer;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.MessageListener;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.pro.plugin.ProPlugin;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.auth.AccountDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.database.FolderSettingsDAO;
import de.prinonor.powerfolder.server.database.ServerDetailsDao;
import de.prinonor.powerfolder.server.db.ServerInfoDAO;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.SimpleCache;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.javasoft.synthetica.addons.systemmonitor.Collector;
import de.javasoft.synthetica.addons.systemmonitor.CollectorFactory;

import java.net.InetAddress;
import java.net.InetSocketAddress;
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

import org.jetbrains.annotations.Nullable;

/**
 * Balancer for cluster servers. Regular task that determines when a node has to
 * be evacuated.
 */
public class ClusterServerBalancer extends PFComponent {

    /**
     * Time without contact after which a server is considered dead.
     */
    public static long deadServerTimeout = 60000L;

    /**
     * Derived once at class load, giving 10 s and 30 s with the default 60 s timeout. Changing
     * deadServerTimeout later does not change them.
     */
    private static long fastCheckInterval = deadServerTimeout / 6;
    private static long checkInterval = deadServerTimeout / 2;

    private static double balanceRatio = 0.2d;

    /**
     * Time to wait between connect tries.
     */
    public static long connectorInterval = 60000;

    /**
     * How long an evacuation announced by another server holds off our own: 120 s.
     */
    private static long evacuationTimeout = 120000;

    public enum ServerSelection {
        EXTERNAL, LOWEST_LOAD, FEWEST_ACCOUNTS, FEWEST_FOLDERS,
        MOST_FREE_SPACE, RANDOM;

        private String label;

        ServerSelection() {
            // The lower-case constant name, e.g. "lowest_load".
            label = name().toLowerCase();
        }

        public String getLabel() {
            return label;
        }

        public ServerInfo select(ClusterServerBalancer bal) {
            // EXTERNAL and any unmatched value select this server.
            switch (this) {
                case EXTERNAL:
                    return bal.getMySelfServerInfo();
                case LOWEST_LOAD:
                    return bal.selectLowestLoadServer();
                case FEWEST_ACCOUNTS:
                    return bal.selectFewestAccountsServer();
                case FEWEST_FOLDERS:
                    return bal.selectFewestFoldersServer();
                case MOST_FREE_SPACE:
                    return bal.selectMostFreeSpaceServer();
                case RANDOM:
                    return bal.selectRandomServer();
                default:
                    return bal.getMySelfServerInfo();
            }
        }
    }

    /**
     * Watch for connection interrupts to cluster servers. When detected, go on
     * and try to reconnect until connection is established.
     */
    private ScheduledFuture<?> connectorFuture;
    private ScheduledFuture<?> detailsFuture;

    private final ConnectionDescriber addressParser = new ConnectionDescriber();
    private Map<Member, Date> deadWarnings = Util.createConcurrentHashMap();
    private Collector cpuCollector;

    private SimpleCache<Boolean, ServerInfo> defaultServerCache;
    private SimpleCache<ServerInfo, Integer> accountCountCache;
    private SimpleCache<ServerInfo, Integer> folderCountCache;

    private MessageListener evacuateListener;
    private Map<ServerInfo, ClusterEvacuateServer> evacuations;
    private DAOProvider daoProvider;
    private ServerInfo lastChosenServer;
    private int chosenCount;

    /**
     * 610 ms, shared by the three SimpleCaches, the server list cache and the throttle sleep
     * during evacuation.
     */
    private static final long cacheDuration = 610L;

    private Boolean clusterModeCache;

    /** Server list cache */
    private List<ServerInfo> serverListCache;
    /** Server list cache - last update */
    private Date serverListTime;

    /**
     * Constructor
     *
     * @param controller the controller.
     */
    public ClusterServerBalancer(Controller controller, DAOProvider daoProvider) {
        super(controller);
        Reject.ifNull(daoProvider, "DaoProvider");

        this.daoProvider = daoProvider;
        this.defaultServerCache = new SimpleCache<Boolean, ServerInfo>(cacheDuration, TimeUnit.MILLISECONDS);
        this.accountCountCache = new SimpleCache<ServerInfo, Integer>(cacheDuration, TimeUnit.MILLISECONDS);
        this.folderCountCache = new SimpleCache<ServerInfo, Integer>(cacheDuration, TimeUnit.MILLISECONDS);
        this.evacuations = Util.createConcurrentHashMap();
    }

    /**
     * Starts the task to keep client connected to the cluster servers.
     */
    public void start() {
        // CPU usage collector.
        cpuCollector = CollectorFactory.getFactory().createCollector(
            CollectorFactory.CollectorID.CPU_USAGE.id);

        // Disconnect invalid clients
        ClusterKeyValidator validator = new ClusterKeyValidator(getController(),
            this);
        ProPlugin pro = ProPlugin.get(getController());
        if (pro != null) {
            pro.registerValidator(validator);
        }

        // Disconnect already connected client if any
        for (ServerInfo si : getClusterServers()) {
            // Created if missing, so every listed server gets a Member flagged as server.
            Member node = si.getNode().getNode(getController(), true);
            // Always a server.
            node.setServer(true);

            // Only connected peers other than this node are checked; a refused one is shut down.
            String msg = (!node.isMySelf() && node.isConnected())
                ? validator.findRefusalReason(node.getPeer(), false)
                : null;
            if (msg != null) {
                logWarning(node.getNick()
                    + ": Disconnecting server of this cluster. " + msg);
                node.shutdown();
            }
        }

        // Reconnector task.
        connectorFuture = getController().scheduleAndRepeat(
            new ConnectorTask(),
            connectorInterval);

        // Store details.
        long checkIntervalToUse = checkInterval;
        // The interval is chosen once at start: 10 s when the DB already shows an online server,
        // otherwise 30 s. The first run is immediate.
        if (getServerDetailsDao() != null && getServerDetailsDao().hasOnlineServer()) {
            // Currently there is an online server at the DB.
            checkIntervalToUse = fastCheckInterval;
        }
        detailsFuture = getController().scheduleAndRepeat(
            new DetailsStoreTask(),
            0, checkIntervalToUse);

        evacuateListener = new EvacuationListener();
        getController().getNodeManager().addMessageListenerToAllNodes(
            ClusterEvacuateServer.class, evacuateListener);
    }

    /**
     * Stops the task..
     */
    public void stop() {
        if (evacuateListener != null) {
            getController().getNodeManager().removeMessageListener(
                evacuateListener);
        }
        if (connectorFuture != null) {
            getController().removeScheduled(connectorFuture);
        }
        if (detailsFuture != null) {
            getController().removeScheduled(detailsFuture);
        }
        // Failures of marking are only logged, so stop never throws from this step.
        try {
            markSelfShutdown();
        } catch (Exception e) {
            logWarning("Unable to mark myself as shutdown. " + e);
        }
    }

    /**
     * Mark myself as being shut down.
     */
    public void markSelfShutdown() {
        logInfo("Marking server as shutdown: "
            + getMySelfServerInfo().getName());

        ServerDetails myDetails = getServerDetailsDao().findByID(
            getMySelfServerInfo().getId());
        // Without a stored details row, nothing is marked.
        if (myDetails != null) {
            myDetails.setShutdown();
            getServerDetailsDao().store(myDetails);
        }
    }

    // Others ******************************************************************

    /**
     * Reassigns the account only if its current server is considered dead.
     *
     * @param account
     * @return true if the account was assigned to another server
     */
    public boolean reassignAccountIfAlive(Account account) {
        // Returns false while the current server is not counted dead; only a dead server leads to
        // reassignment.
        if (isServerUnavailable(account.getServer())) {
            return false;
        }

        // Current server is dead. Reassign
        return reassignAccount(account);
    }

    /**
     * Reassigns an account to a new server. Might not work if balancing value
     * is disabled.
     *
     * @param account
     * @return true if the account was assigned to another server
     */
    public boolean reassignAccount(Account account) {
        return assignAccountServer(account, false);
    }

    /**
     * @param account
     * @param force
     *            to choose the server with the fewest accounts instead of the
     *            configured selection
     * @return true if the account was assigned to another server
     */
    public boolean assignAccountServer(Account account, boolean force)
    {
        Reject.ifNull(account, "Account");

        // Without dynamic mounting this returns false for every caller, including evacuation and
        // removal.
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(
            getController()))
        {
            return false;
        }

        if (account.getServer() != null && account.getServer().isFederatedService()) {
            return false;
        }

        if (account.isServerStatic()) {
            if (isFine()) {
                logFine("Not automatically switching user account "
                        + account.getUsername() + " to new server. Is statically"
                            + " served by " + account.getServer().getName());
            }
            return false;
        }


        final ServerInfo newServer;
        // assign a server based on configured selection type.

        if (!force) {
            // Select a server different than the one currently serving the
            // account. If the same is selected, the account remains on the
            // current server.
            newServer = ServiceRegistry.getService(getController(), ClusterService.class).getNodeForNewAccounts(null);
        } else {
            newServer = selectFewestAccountsServer();
        }

        // Set before the first log so that lastChosenServer.getName() below has a value.
        if (lastChosenServer == null) {
            lastChosenServer = ServiceRegistry.getService(getController(), ClusterService.class).getServerInfo();
        }

        // Nothing changes when no server was chosen, when the choice is the current server, or
        // when the account is federated.
        if (newServer != null && !newServer.equals(account.getServer())
            && !account.isFederatedAccount())
        {
            // lastChosenServer and chosenCount only feed the log lines. A repeat pick keeps
            // counting, and a different pick resets the count.
            if (newServer.equals(lastChosenServer)) {
                if (isFine()) {
                    logFine("Switching server of " + account.getUsername()
                        + " from " + account.getServer() + "("
                        + countFolders(account.getServer()) + ") to "
                        + newServer.getName() + "("
                        + countFolders(newServer) + "). Already"
                        + " chosen to this server " + chosenCount + " times.");
                }
            } else {
                if (isInfo()) {
                    logInfo("Switching server of " + account.getUsername()
                        + " from " + account.getServer() + "("
                        + countFolders(account.getServer()) + ") to "
                        + newServer.getName() + "("
                        + countFolders(newServer) + "). Previously"
                        + " chosen " + lastChosenServer.getName()  + " "
                            + chosenCount + " times.");
                }
                chosenCount = 0;
            }

            chosenCount++;

            // Adjust cached account counts.
            if (account.getServer() != null) {
                Integer count = accountCountCache.getValidEntry(account.getServer());
                if (count != null) {
                    count--;
                    accountCountCache.put(account.getServer(), count);
                }
            }
            // increase count
            Integer newServerCount = accountCountCache.getValidEntry(newServer);
            if (newServerCount != null) {
                newServerCount = newServerCount + 1;
                accountCountCache.put(newServer, newServerCount);
            }
            account.setServer(newServer);
            lastChosenServer = newServer;

            return true;
        }
        return false;
    }

    /**
     * Removes a server from the cluster
     *
     * @param server
     */
    public void removeServer(ServerInfo server) {
        logInfo("Removing server " + server.getName());

        // Migrate accounts which are on that server.
        Collection<Account> accounts = getAccountDao().findPage(server.getId(),
            0, -1);
        // Accounts are moved with force before being stored.
        for (Account acc : accounts) {
            assignAccountServer(acc, true);
        }
        getAccountDao().store(accounts.toArray(new Account[0]));

        Collection<FolderSettings> folders = getFolderSettingsDao().findByServer(server);
        for (FolderSettings fs : folders) {
            // Folder settings with no server are skipped. The others lose their server, and the
            // old server's folder count is invalidated.
            if (fs == null || fs.getServer() == null) {
                continue;
            }
            logInfo(fs.getFolder() + " was mounted " + fs.getServer().getName()
                + ". Now mounted nowhere");
            if (fs.getServer() != null) {
                folderCountCache.invalidate(fs.getServer());
            }
            fs.setServer(null);
            getFolderSettingsDao().store(fs);
        }
        // The cached default pick is cleared before the row is deleted, and the removed server's
        // account count after.
        defaultServerCache.invalidateAll();
        getServerInfoDao().delete(server);
        accountCountCache.invalidate(server);
    }

    /**
     * @param sv
     * @return {@code true}, if the given server is unavailable AND HAS ACTIVE
     *         ACCOUNTS.
     */
    private boolean requiresEvacuation(ServerInfo sv) {
        // Federated entries never need evacuation; the stack dump is logged to find the caller.
        if (sv.isFederatedService()) {
            logWarning("??? requiresEvacuation: Why federation service?: "
                    + sv, new StackDump());
            return false;
        }

        // Don't check for first 5 minutes
        if (getController().getUptime() < 5L * connectorInterval) {
            return false;
        }

        if (isServerUnavailable(sv)) {
            return false;
        }

        if (isBeingEvacuated(sv)) {
            return false;
        }

        // Any active account, or any folder setting stored for this server under the self server
        // id, is enough.
        boolean hasAccounts = countAccounts(sv) > 0;
        boolean hasStoredFolders = getFolderSettingsDao().countByServerAndName(
            sv, getDaoProvider().getServerContext().getSelfServer().getId()) > 0;
        return  hasAccounts || hasStoredFolders;
    }

    private boolean isBeingEvacuated(ServerInfo sv) {
        ClusterEvacuateServer ev = evacuations.get(sv);

        if (ev == null) {
            return false;
        }

        // An announced evacuation only counts while its source server is not counted dead and the
        // message is younger than evacuationTimeout.
        if (isServerAlive(ev.getSource())) { // Follow alive state of source
            return false;
        }

        if (ev.isTimeout(evacuationTimeout)) { // Max wait time
            return false;
        }

        if (isFine()) {
            logFine("Not evacuating server " + sv.getName()
                + ". Is currently being evacutate by " + ev.getSource().getName());
        }
        return true;
    }

    /**
     * Evacuates a server from all accounts/folders. Moves the accounts to the
     * fewest-accounts server. Folders are not moved but reregistered to the new
     * server.
     *
     * @param sv
     */
    private synchronized void evacuateServer(ServerInfo sv) {
        // The method is synchronized, so evacuations run one at a time. Each one blocks the
        // calling timer thread for the whole move, including the cool-down sleeps.
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(
            getController()))
        {
            return; // No move to do
        }

        if (ServerContext.getInstance(getController()).getFolderMounter() == null) {
            return;
        }

        int maxIter = 5;
        int i = 0;
        // The server must still need evacuation on five checks about one second apart before
        // anything moves. A short outage, or another server's evacuation announced in between,
        // ends this call.
        while (i < maxIter) {
            if (!requiresEvacuation(sv)) {
                return; // done - already evacuated.
            }

            try {
                // Try cooling down - wait a few secs.
                Thread.sleep(1000L);
                i++;
            } catch (InterruptedException e) {
                // An interrupt ends the call before any broadcast or move.
                return; // Shutdown ...
            }
        }

        // Broadcast evacuation - spread the news
        broadcastEvacuation(new ClusterEvacuateServer(getMySelfServerInfo(), sv, 2));

        FolderSettingsDAO fsDao = getFolderSettingsDao();

        Collection<Account> accounts = getAccountDao().findPage(sv.getId(), 0, -1);
        Collection<FolderSettings> folders = fsDao.findByServer(sv);

        boolean startedMe = getController().getMySelf().getInfo().equals(
            sv.getNode());

        long start = System.currentTimeMillis();
        if (isInfo()) {
            logInfo("Evacuating server " + sv.getName()
                + (startedMe ? " (myself)" : "") + " with " + accounts.size()
                + " accounts with " + folders.size() + " folders");
        }
        // When the evacuated server is this one, its details row is marked shut down before
        // accounts leave it.
        if (startedMe) {
            markSelfShutdown(); // This server is shutting down having accounts.
        }

        // Reassign folders. Only "our" folders
        String selfServer = getDaoProvider().getServerContext().getSelfServer().getId();
        int foldersUnmounted = fsDao
            .countByServerAndName(sv, selfServer);
        fsDao.countByServerAndId(sv, selfServer);
        folderCountCache.invalidateAll();
        defaultServerCache.invalidateAll();

        if (isInfo()) {
            logInfo(foldersUnmounted + " were mounted at " + sv
                + ". Now mounted nowhere");
        }

        // Perform now account migration from evacuated server.
        int count = 0;
        int previousStep = 0;
        int step = 1;
        List<Account> bulk = new ArrayList<Account>();
        for (Account account : accounts) {
            if (assignAccountServer(account, true)) {
                bulk.add(account);
                // Flushes fall on the running counts 0, 1, 2, 3, 5, 8, 13, 21, ... because step
                // walks the Fibonacci numbers and count is never reset. Batches therefore hold 1,
                // 1, 1, 1, 2, 3, 5, 8 accounts, and only accounts that were actually reassigned
                // advance count.
                if (count++ % step == 0) {
                    // Store in batches of growing (Fibonacci) size
                    getAccountDao().store(
                        bulk.toArray(new Account[0]));

                    // Throttle based on accounts
                    if (bulk.size() > 1000) {
                        try {
                            Thread.sleep(cacheDuration);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }

                    bulk.clear();
                    // Advances the pair (previousStep 0, step 1) to (1, 1), then (1, 2), (2, 3),
                    // (3, 5).
                    step += previousStep;
                    previousStep = step - previousStep;
                }
            }
        }
        // the leftovers
        getAccountDao().store(bulk.toArray(new Account[0]));

        // start up new home basis of migrated accounts
        if (!sv.equals(getMySelfServerInfo())) {
            for (Account account : accounts) {
                if (getController().getMySelf().getInfo()
                    .equals(account.getServer().getNode()))
                {
                    int cnt = ServerContext.getInstance(getController())
                        .getFolderMounter().mountFolders(account);
                    Level level = Level.FINE;
                    if (cnt > 0) {
                        level = Level.INFO;
                    }
                    if (isLog(level)) {
                        logIt(level, "Mounted " + cnt + " folders of "
                            + account.getUsername() + " now hosted on "
                            + account.getServer().getName() + " (me)", null);
                    }
                }
            }
        }

        long took = System.currentTimeMillis() - start;
        if (isInfo()) {
            logInfo("Evacuated server " + sv.getName()
                + (startedMe ? " (myself)" : "") + " with " + accounts.size()
                + " accounts with " + folders.size() + " folders. Took "
                + (took / 1000) + " seconds.");
        }
    }

    /**
     * @return true if cluster should be in automatic mode.
     */
    public boolean isClusterMode() {
        // Computed once per instance, so a later config change or an added server is not picked
        // up.
        if (clusterModeCache == null) {
            clusterModeCache = ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController())
                || getClusterServers().size() > 1;
        }
        return clusterModeCache;
    }

    public boolean isClusterHostAddress(String hostAddress) {
        if (StringUtils.isBlank(hostAddress) || !isClusterMode()) {
            return false;
        }

        for (ServerInfo serverInfo : getClusterServers()) {
            Member member = serverInfo.getNode() != null
                ? serverInfo.getNode().getNode(getController(), false) : null;
            if (member == null || member.isMySelf()) {
                continue;
            }

            ConnectionHandler peer = member.getPeer();
            InetSocketAddress peerAddress = peer == null || !peer.isConnected()
                ? null : peer.getRemoteAddress();
            // Compared as text against a connected peer's address, so only connected servers match
            // here.
            if (peerAddress != null && peerAddress.getAddress() != null
                    && hostAddress.equals(peerAddress.getAddress().getHostAddress()))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Tests if the given inet-address is any of the member's ip addresses
     *
     * @param address
     *            the inet address
     * @return true if the address belongs to a cluster server
     */
    public boolean isClusterAddress(InetAddress address) {
        // Loopback addresses are never cluster addresses, and nothing matches outside cluster
        // mode.
        if (address == null || address.isLoopbackAddress() || !isClusterMode())
        {
            return false;
        }

        if (isClusterHostAddress(address.getHostAddress())) {
            return true;
        }

        // Okay fallback to non loopback device analysis
        MemberInfo self = getController().getMySelf().getInfo();
        for (ServerInfo serverInfo : getClusterServers()) {
            MemberInfo member = serverInfo.getNode();
            InetSocketAddress address2 = member == null || member.equals(self)
                ? null : member.getConnectAddress();

            if (address2 != null && address.equals(address2.getAddress())) {
                return true;
            }
        }

        // Finally check for statically overriden cluster nodes
        String ipConfigured = ConfigurationServerEntry.CLUSTER_NODES_IP
            .getValue(getController());
        // Statically configured nodes are consulted only for non-local addresses.
        if (StringUtils.isNotBlank(ipConfigured) && !ConnectionDescriber.isLocalAddress(address))
        {
            Collection<InetAddress> resolvedNodes = addressParser
                .resolveClusterAddresses(ipConfigured);
            return resolvedNodes.contains(address);
        }
        return false;
    }

    // Helper **********************************************************+*******

    /**
     * @param info
     *            the server info
     * @return true if the server can be redirected to. NOT unavailable
     *         servers can also refuse connections or not even be running.
     */
    public boolean isServerUnavailable(ServerInfo info) {
        // True whenever isServerAlive is false, that is for servers not counted dead. This is
        // always the case for this server and for federated services.
        return !isServerAlive(info);
    }

    /**
     * @param info
     *            the server info
     * @return true if the server is considered dead. Federated services and
     *         this server never are.
     */
    public boolean isServerAlive(ServerInfo info) {
        // Returns true when isNodeDead holds for the server. Federated services and this server
        // always give false, so callers that skip these "alive" servers keep them as candidates.
        if (info.isFederatedService()) {
            return false;
        }

        Member node = info.getNode().getNode(getController(), true);
        if (node.isMySelf()) {
            return false; // not. This server is myself.
        }

        return isNodeDead(node, getServerDetailsDao().findLastContact(info.getId()));
    }

    /**
     * @param node
     * @param date
     *            last contact time
     * @return true if the node with the given info is dead
     */
    private boolean isNodeDead(Member node, Date date) {
        // A last contact time of exactly 0 marks the node dead before any other test, even for
        // this node or a connected one.
        if (date != null && date.getTime() == 0L) {
            return true; // Last resort.
        }

        if (node.isMySelf()) {
            return false; // never. This node is myself.
        }

        if (node.isConnected()) {
            return false; // Okay this is the node to use.
        }

        // With this setting a disconnected node is dead at once, whatever its last contact time.
        if (ConfigurationServerEntry.HTTP_REVERSE_PROXY_CONNECTED_SERVER_IPS_ONLY
            .getValueBoolean(getController())) {
            return true; // Recognized by revproxy this server is dead.
        }

        // The node is dead once more than deadServerTimeout (60 s by default) has passed since
        // last contact. The warning for a node is logged at most once a minute.
        if (date != null) {
            boolean dead = System.currentTimeMillis() - date.getTime() > deadServerTimeout;
            if (dead && isWarning()) {
                Date last = deadWarnings.get(node);
                if (last == null
                    || last.before(new Date(System.currentTimeMillis() - 60000L)))
                {
                    deadWarnings.put(node, new Date());
                    logWarning("Server dead: " + node.getNick()
                        + ". No connection by network, storage or database.");
                }
            }
            return dead;
        }
        // A disconnected node with no recorded contact is dead.
        return true;
    }

    // Server selection ********************************************************

    private ServerInfo selectLowestLoadServer() {
        List<ServerDetails> all = getServerDetailsDao().findAllServers();

        // Sort by CPU usage. Lowest first.
        Collections.sort(all, Comparator.comparingLong(ServerDetails::getCpuUsage));

        for (ServerDetails details : all) {
            ServerInfo inf = getServerInfoDao().findByID(details.getID());
            Member node = getController().getNodeManager().getNode(details.getID());

            if (inf == null || node == null || isNodeDead(node, inf.getLastUpTime())
                || StringUtils.isBlank(inf.getWebUrl()))
            {
                continue;
            }

            if (isFiner()) {
                logFiner("Chosen server by lowest load: " + inf.getName()
                    + ": " + details.toString());
            }
            return inf;
        }
        return getMySelfServerInfo(); // This server as fallback.
    }

    /**
     * @return Selects the server with the most free space.
     */
    private ServerInfo selectMostFreeSpaceServer() {
        List<ServerDetails> all = getServerDetailsDao().findAllServers();

        // Sort by free space. smallest first.
        Collections.sort(all, new Comparator<ServerDetails>() {
            public int compare(ServerDetails o1, ServerDetails o2) {
                return Long.valueOf(o1.getSpaceFreeBytes()).compareTo(o2.getSpaceFreeBytes());
            }
        });

        ServerDetails lfs = null;
        ServerInfo lfp = getMySelfServerInfo();
        for (ServerDetails details : all) {
            ServerInfo inf = getServerInfoDao().findByID(details.getID());
            Member node = getController().getNodeManager().getNode(details.getID());


            // Candidates must be known, have a node, not be dead by their last up time, and have a
            // web URL.
            if (inf == null || node == null || isNodeDead(node, inf.getLastUpTime())
                || StringUtils.isBlank(inf.getWebUrl()))
            {
                continue;
            }
            if (lfs == null) {
                lfs = details;
                lfp = inf;
            }

            // The pick is the candidate with the most free bytes. With equal free space, the one
            // earlier in ascending free-space order stays.
            if (details.getSpaceFreeBytes() > lfs.getSpaceFreeBytes()) {
                lfs = details;
                lfp = inf;
            }
        }

        return lfp; // Or home server
    }

    /**
     * @return Servers ordered by free disk space
     */
    public List<ServerInfo> getServersByFreeSpace() {
        List<ServerDetails> all = getServerDetailsDao().findAllServers();

        // Sort by free space. biggest first.
        Collections.sort(all, new Comparator<ServerDetails>() {
            public int compare(ServerDetails o1, ServerDetails o2) {
                return Long.valueOf(o1.getSpaceFreeBytes()).compareTo(o2.getSpaceFreeBytes());
            }
        });
        // Reversed so the most free space comes first. Unlike the selectors, this list does not
        // require a web URL.
        Collections.reverse(all);

        List<ServerInfo> infos = new ArrayList<ServerInfo>(all.size());
        for (ServerDetails det : all) {
            ServerInfo inf = getServerInfoDao().findByID(det.getID());
            Member node = getController().getNodeManager().getNode(det.getID());
            if (inf == null || node == null || isNodeDead(node, inf.getLastUpTime())) {
                continue;
            }
            infos.add(inf);
        }
        return infos;
    }

    /**
     * Selects a random server from the cluster and hopes it will be alive.
     *
     * @return the chosen server or this server after too many tries
     */
    private ServerInfo selectRandomServer() {
        List<ServerInfo> serversToChooseFrom = getClusterServers();
        int count = 0;
        while (true) {
            // Draws with replacement, so the same server can come up again. After ten draws this
            // server is returned.
            int i = (int) (Math.random() * serversToChooseFrom.size());
            count++;
            if (count > 10) {
                // Either we have an overload of servers or there is only
                // one server alive (ourself)
                return getMySelfServerInfo();
            }
            ServerInfo sv = serversToChooseFrom.get(i);
            // Returns the first drawn server not counted dead, which can be this server.
            if (!isServerAlive(sv)) {
                return sv;
            }
        }
    }

    /**
     * @return The server with the fewest accounts.
     */
    public ServerInfo selectFewestAccountsServer() {
        ServerInfo ffp = null;
        int faac = Integer.MAX_VALUE;

        for (ServerInfo si : getClusterServers()) {
            // Skips servers counted dead; on a tie the first server in list order is kept.
            if (isServerAlive(si)) {
                continue;
            }
            int account = countAccounts(si);
            if (account < faac) {
                ffp = si;
                faac = account;
            }
        }
        // When no server is left, for instance with an empty list, this server is used.
        if (ffp == null) {
            ffp = getMySelfServerInfo();
        }
        if (isFine()) {
            logFine("Choosen server by fewest accounts: " + ffp.getName());
        }
        return ffp;
    }

    private ServerInfo selectFewestFoldersServer() {
        // One cached answer, keyed by TRUE and valid for 610 ms, serves all callers. Only removal
        // and evacuation clear it early.
        ServerInfo ffs = defaultServerCache.getValidEntry(Boolean.TRUE);
        if (ffs != null) {
            return ffs; // Cache hit.
        }
        int faac = Integer.MAX_VALUE;

        for (ServerInfo si : getClusterServers()) {
            if (isServerAlive(si)) {
                continue;
            }
            int folders = countFolders(si);
            if (folders < faac) {
                ffs = si;
                faac = folders;
            }
        }
        if (ffs == null) {
            ffs = getMySelfServerInfo();
        }
        if (isFine()) {
            logFine("Choosen server by fewest folders: " + ffs.getName());
        }
        // Cache value.
        defaultServerCache.put(Boolean.TRUE, ffs);
        return ffs;
    }

    // Helpers *****************************************************************

    /**
     * @return the DAO provider.
     */
    private DAOProvider getDaoProvider() {
        return daoProvider;
    }

    private ServerDetailsDao getServerDetailsDao() {
        return daoProvider.getServerDetailsDao();
    }

    private ServerInfoDAO getServerInfoDao() {
        return daoProvider.getServerInfoDAO();
    }

    private AccountDAO getAccountDao() {
        return daoProvider.getAccountDAO();
    }

    private FolderSettingsDAO getFolderSettingsDao() {
        return daoProvider.getFolderSettingsDAO();
    }

    /**
     * @param sv
     *            the given server info
     * @return the active accounts on the given server.
     */
    private int countAccounts(ServerInfo sv) {
        Integer integer = accountCountCache.getValidEntry(sv);
        if (integer != null) {
            return integer;
        }
        // Loaded from the DAO on a miss and cached for 610 ms.
        integer = getAccountDao().countActiveOnServer(sv);
        accountCountCache.put(sv, integer);
        return integer;
    }


    private int countFolders(ServerInfo sv) {
        // A null server counts zero folders.
        if (sv == null) {
            return 0;
        }

        // Cache hit.
        Integer integer = folderCountCache.getValidEntry(sv);
        if (integer != null) {
            return integer;
        }

        String selfServer = getDaoProvider().getServerContext().getSelfServer().getId();
        integer = getFolderSettingsDao().countByServerAndName(sv, selfServer);
        folderCountCache.put(sv, integer);
        return integer;
    }

    /**
     * @return the servers of this cluster, briefly cached
     */
    public List<ServerInfo> getClusterServers() {
        List<ServerInfo> list;

        // Refreshed when older than 610 ms; every caller within that window gets the same list
        // instance.
        if (serverListTime == null
            || serverListCache == null
            || System.currentTimeMillis() - serverListTime.getTime() >= cacheDuration)
        {

            list = getServerInfoDao().listServers();
            serverListCache = list;
            serverListTime = new Date();
        } else {
            // Cache hit
            list = serverListCache;
        }

        return list;
    }

    /**
     * Tests if this member can be accepted as cluster server member.
     *
     * @param member
     *      the server candidate to test
     * @return true if the member is a known and connected server
     */
    public boolean isAcceptedServer(Member member) {
        Reject.ifNull(member, "candidate");

        // Unlike acceptServerMember, this requires the flag to be set already.
        if (!member.isServer()) {
            return false;
        }

        return isOnlineServer(member);
    }

    /**
     * Accepts the member to be a server.
     *
     * @param source
     *      the member (server) to accept/validate
     * @return
     *      true if accepted
     */
    public boolean acceptServerMember(Member source) {
        Reject.ifNull(source, "source");

        if (!isOnlineServer(source)) {
            return false;
        }

        // The server flag is set only after the online check has passed.
        if (!source.isServer()) {
            source.setServer(true);
        }
        return true;
    }

    /**
     * @param source
     * @return the corresponding server info for the memberinfo
     */
    public @Nullable
    ServerInfo findServerInfo(@Nullable MemberInfo source) {
        if (source == null) {
            return null;
        }

        for (ServerInfo si : getClusterServers()) {
            if (source.equals(si.getNode())) {
                return si;
            }
        }

        return null;
    }

    /**
     * @param source
     * @return true if the node is a known server and connected
     */
    private boolean isOnlineServer(Member source) {
        if (findServerInfo(source.getInfo()) == null) {
            return false;
        }

        // This server needs no connection; any other server must have a connected, encrypted peer.
        if (source.isMySelf()) {
            return true;
        }

        ConnectionHandler peer = source.getPeer();
        return peer != null && peer.isConnected() && peer.isEncrypted();
    }

    /**
     * Helper to test if a member is a cluster server.
     *
     * @param controller
     * @param member
     * @return true if the member is accepted as server of this cluster
     */
    public static boolean isServerMember(Controller controller, Member member)
    {
        ServerContext context = ServerContext.getInstance(controller);
        return context != null
            && context.getClusterBalancer() != null
            && context.getClusterBalancer().acceptServerMember(member);
    }

    // Server switch logic *****************************************************

    public boolean isMySelfFirst() {
        return getMySelfIndex() == 0;
    }

    private int getMySelfIndex() {
        // Return my index of the servers list.
        List<ServerInfo> list = new LinkedList<ServerInfo>();
        // Builds the index among servers not counted dead, in DAO list order. This server always
        // qualifies, but the index is -1 if the list holds no entry for it.
        for (ServerInfo serverInfo : getClusterServers()) {
            if (isServerUnavailable(serverInfo)) {
                list.add(serverInfo);
            }
        }

        return list.indexOf(getMySelfServerInfo());
    }

    private ServerInfo getMySelfServerInfo() {
        return getDaoProvider().getServerInfoDao().findByID(getMySelf().getId());
    }

    public ServerDetails buildMyServerDetails() {
        // My server details
        ServerInfo myServerInfo = getMySelfServerInfo();

        ServerDetails details = getServerDetailsDao().findByID(myServerInfo.getId());
        if (details == null) {
            details = new ServerDetails(myServerInfo.getId(), myServerInfo.getName());
        }
        details.setName(myServerInfo.getName());

        // CPU usage per processor
        details.setCpuUsageSmooth(
            (int) (cpuCollector.getValue() * 100.0)
            / Runtime.getRuntime().availableProcessors());

        // Memory used
        long usedMemory = Runtime.getRuntime().totalMemory()
            - Runtime.getRuntime().freeMemory();
        details.setMemoryUsageBytes(usedMemory);
        // Percent of the maximum heap: 256 MB used of 1024 MB gives 25.
        details.setMemoryUsageSmooth((int) (usedMemory * 100 / Runtime
            .getRuntime().maxMemory()));

        // Reset first
        details.setSpaceUsageBytes(0L);
        details.setSpaceFreeBytes(0L);
        try {
            StoragePath primary = new StoragePath(getController().getFolderRepository().getFoldersBasedirString(), null);
            // An unconnected primary adds nothing, but the other storage paths are still summed.
            if (primary.isConnected()) {
                details.setSpaceUsageBytes(primary.getUsedSpace());
                details.setSpaceFreeBytes(primary.getFreeSpace());
            } else {
                logWarning(primary
                        + ": Primary storage path is not connected. Exists? " + Files.exists(primary.getPathObject())
                        + ", writable? " + Files.isWritable(primary.getPathObject())
                        + ", directory? " + Files.isDirectory(primary.getPathObject()));

            }
            Collection<StoragePath> paths = getDaoProvider().getStoragePathProvider().getStoragePaths();
            for (StoragePath p : paths) {
                // The primary is matched by path and skipped so it is not counted twice.
                if (p.getPath().equals(primary.getPath())) {
                    continue;
                }

                details.setSpaceUsageBytes(details.getSpaceUsageBytes()
                        + p.getUsedSpace());
                details.setSpaceFreeBytes(details.getSpaceFreeBytes()
                        + p.getFreeSpace());
            }

            long totalSpace = details.getSpaceFreeBytes() + details.getSpaceUsageBytes();
            if (totalSpace != 0) {
                // 30 GB used of 100 GB total gives 30.
                details.setSpaceUsageSmooth((int) (details.getSpaceUsageBytes() * 100 / totalSpace));
            } else {
                // With no known capacity, usage is reported as 100.
                details.setSpaceUsage(100);
            }
        } catch (Throwable t) {
            logWarning("Unable to calculate storage path usage: " + t, t);
        }
        details.touch();
        return details;
    }

    private void broadcastEvacuation(ClusterEvacuateServer message) {
        for (Member node : getController().getNodeManager().getNodesAsCollection()) {
            if (node.isConnected() && node.isServer()) {
                if (isFine()) {
                    logFine("Broadcasting evacuate server message to "
                        + node.getNick() + ": " + message);
                }
                node.sendMessagesAsynchron(message);
            }
        }
    }

    // Inner classes ***********************************************************

    /**
     * Task periodically called to reconnect to cluster servers and evacuate
     * dead ones.
     */
    private class ConnectorTask extends TimerTask {

        @Override
        public void run() {
            if (Feature.CLUSTER_NODES_CONNECT.isDisabled()) {
                return;
            }

            Collection<ServerInfo> nodes = getClusterServers();

            if (isFine()) {
                logFine("Found " + nodes.size() + " servers in cluster.");
            }

            // The server context is reloaded only when the cluster has more than one server.
            if (nodes.size() > 1) {
                // Update ServerContext if necessary
                getDaoProvider().getServerContext().reloadServers();
            }

            // Test for validity
            Collection<ServerInfo> checked = new HashSet<ServerInfo>();

            for (ServerInfo n : nodes) {
                // Test for validity
                if (checked.contains(n)) {
                    logWarning("Found duplicate server: " + n);
                }
                checked.add(n);

                if (n.isFederatedService()) {
                    logWarning("??? ClusterNodeConnector: Why federation service: " + n);
                    continue;
                }

                Member node = n.getNode().getNode(getController(), true);
                node.setServer(true);

                // Only servers that are neither this node nor connected are pushed to reconnect
                // and may be evacuated.
                if (node.isMySelf() || node.isConnected()) {
                    continue; // Already connected
                }

                node.updateInfo(n.getNode(), true);

                // This triggers to bypasses the throttle and just go for a connection.
                node.markForImmediateConnect();

                // The check runs after the connect request; evacuateServer then waits about 5 s
                // and checks again.
                if (requiresEvacuation(n)) {
                    evacuateServer(n); // This server is dead.
                }
            }
        }
    }

    /**
     * Task to send details about this server to the database.
     *
     */
    private class DetailsStoreTask extends TimerTask {
        @Override
        public void run() {
            // Outside cluster mode, no details are stored.
            if (!isClusterMode()) {
                return; // Nothing to do.
            }
            getServerDetailsDao().store(buildMyServerDetails());
        }
    }

    /**
     * Listener for evacuate packets.
     *
     */
    private class EvacuationListener implements MessageListener {
        @Override
        public boolean fireInEventDispatchThread() {
            // Messages are handled on the delivering thread.
            return false;
        }

        @Override
        public void handleMessage(Member source, Message m) {
            if (!(m instanceof ClusterEvacuateServer)) {
                return;
            }

            // Messages from members that are not online servers of this cluster are dropped.
            if (!acceptServerMember(source)) {
                logWarning(source + ": Ignoring evacuate server message. Not a"
                    + " server of this cluster");
                return;
            }

            ClusterEvacuateServer message = (ClusterEvacuateServer) m;
            if (isFine()) {
                logFine("Received: " + message);
            }
            // Keyed by target, so a newer announcement for the same target replaces the older one.
            evacuations.put(message.getTarget(), message);

            // Relayed to connected servers only while the message still reports itself alive, with
            // its TTL lowered first.
            if (message.isAlive()) {
                message.decreaseTTL();
                broadcastEvacuation(message);
            }
        }
    }
}
