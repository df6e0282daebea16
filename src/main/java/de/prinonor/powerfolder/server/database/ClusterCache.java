/*
 * Decorates a Hibernate second-level cache so that local changes reach the other servers of the
 * cluster and their changes are applied here. Reads, locks and statistics pass straight to the
 * delegate. Clear, put, update and remove first change the delegate and then hand the region name,
 * operation and key to the UpdateBroadcaster. The constructor registers a listener for
 * ClusterCacheUpdates messages, and destroy removes it again. Incoming updates for this region run
 * with a thread-local flag set, so they are not broadcast back. Remote UPDATE and REMOVE evict the
 * key locally and then trigger side effects for folder info, session, account, folder settings and
 * token regions.
 */
package de.prinonor.powerfolder.server.database;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.Session;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.ClusterCacheUpdates;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.MessageListener;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.auth.SessionDAO;
import de.prinonor.powerfolder.server.auth.SessionDAOImpl;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.AccountDAOsqlImpl;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.util.Reject;

import java.io.Serializable;
import java.util.Map;

import org.hibernate.cache.Cache;
import org.hibernate.cache.CacheException;
import org.hibernate.cache.CacheKey;
import org.hibernate.cache.ReadWriteCache;

/**
 * A decorator for Hibernate level-2 {@link Cache} instances used in a PowerFolder cluster environment.
 * <ul>
 *   <li>Broadcasts cache <code>put/update/remove/clear</code> to all cluster nodes</li>
 *   <li>Registers a {@link MessageListener} and applies the updates of other cluster servers to the delegate</li>
 * </ul>
 */
public class ClusterCache extends PFComponent implements Cache {
    /**
     * Lets isAccountRegion also match regions named after the Account class followed by a dot and
     * a suffix, not only the bare class name.
     */
    private static final String accountClassPrefix = Account.class.getName() + '.';

    /**
     * Volatile because destroy sets it to null, and the null check there keeps a second destroy
     * from unregistering it again.
     */
    private volatile MessageListener listener;
    private final Map<String, Cache> regionCaches;
    private final UpdateBroadcaster updateBroadcaster;
    private final Cache delegate;
    /**
     * Static, so it is shared by every ClusterCache instance and counts updates applied across all
     * regions; it only drives the periodic fine-level log.
     */
    private static volatile int processedUpdateCount;
    /**
     * Thread-local broadcast suppression flag. While <code>true</code>, mutation
     * methods skip {@link UpdateBroadcaster#broadcast} so that updates received
     * from other cluster nodes (processed in {@link ClusterUpdateListener#applyUpdate})
     * are not echoed a second time.
     */
    private static final ThreadLocal<Boolean> suppressBroadcast = ThreadLocal.withInitial(() -> Boolean.FALSE);

    /**
     * Creates a cache decorator and registers a message listener for cluster updates.
     *
     * @param controller the local controller
     * @param regionCaches      the caches by region name
     * @param updateBroadcaster propagates local updates to remote cluster nodes
     * @param delegate          the underlying concrete cache implementation
     */
    public ClusterCache(Controller controller, Map<String, Cache> regionCaches, UpdateBroadcaster updateBroadcaster, Cache delegate) {
        super(controller);
        Reject.ifNull(delegate, "Deligate is null");
        this.regionCaches = regionCaches;
        this.delegate = delegate;
        this.updateBroadcaster = updateBroadcaster;
        this.listener = new ClusterUpdateListener();
        // Listens on all nodes, so handleMessage must itself drop messages whose sender is not a
        // server of this cluster.
        getController().getNodeManager().addMessageListenerToAllNodes(ClusterCacheUpdates.class, this.listener);
    }

    @Override
    public void destroy() throws CacheException {
        // The delegate is destroyed before the listener is removed, so a message arriving in
        // between still targets the destroyed delegate.
        delegate.destroy();
        if (listener != null) {
            getController().getNodeManager().removeMessageListener(listener);
            listener = null;
        }
    }

    @Override
    public Object get(Object key) throws CacheException {
        return delegate.get(key);
    }

    @Override
    public long getElementCountInMemory() {
        return delegate.getElementCountInMemory();
    }

    @Override
    public long getElementCountOnDisk() {
        return delegate.getElementCountOnDisk();
    }

    @Override
    public String getRegionName() {
        return delegate.getRegionName();
    }

    @Override
    public long getSizeInMemory() {
        return delegate.getSizeInMemory();
    }

    @Override
    public int getTimeout() {
        return delegate.getTimeout();
    }

    @Override
    public void lock(Object key) throws CacheException {
        delegate.lock(key);
    }

    @Override
    public long nextTimestamp() {
        return delegate.nextTimestamp();
    }

    @Override
    public Object read(Object key) throws CacheException {
        return delegate.read(key);
    }

    @Override
    public Map toMap() {
        return delegate.toMap();
    }

    @Override
    public void unlock(Object key) throws CacheException {
        delegate.unlock(key);
    }

    //////////////////////////////////////
    // Non-readonly access for broadcast //
    //////////////////////////////////////

    @Override
    public void clear() throws CacheException {
        delegate.clear();
        // Clear has no key, so null is sent and receivers clear their whole delegate for this
        // region.
        broadcast(ClusterCacheUpdates.Update.Operation.CLEAR, null);
    }

    @Override
    public void put(Object key, Object value) throws CacheException {
        delegate.put(key, value);
        // Skip lock-state broadcasts: Hibernate's read/write strategy writes lock
        // markers via put().
        if (value instanceof ReadWriteCache.Lock) {
            return;
        }
        // Only the key is broadcast, never the value, so receivers cannot copy the entry and must
        // evict it instead.
        broadcast(ClusterCacheUpdates.Update.Operation.PUT, key);
    }

    @Override
    public void update(Object key, Object value) throws CacheException {
        delegate.update(key, value);
        // Lock markers are not broadcast
        if (value instanceof ReadWriteCache.Lock) {
            return;
        }
        broadcast(ClusterCacheUpdates.Update.Operation.UPDATE, key);
    }

    @Override
    public void remove(Object key) throws CacheException {
        delegate.remove(key);
        // Unlike put and update, remove has no value to inspect, so every removal is broadcast.
        broadcast(ClusterCacheUpdates.Update.Operation.REMOVE, key);
    }

    private void broadcast(ClusterCacheUpdates.Update.Operation operation, Object key) {
        // True only on a thread that is currently inside applySuppressedUpdate, which keeps a
        // received update from being sent out again.
        if (isBroadcastSuppressed()) {
            return;
        }
        // The region name travels with each update because every region's decorator receives every
        // message and filters on it.
        updateBroadcaster.broadcast(delegate.getRegionName(), operation, key);
    }

    private boolean isBroadcastSuppressed() {
        return suppressBroadcast.get();
    }

    private boolean isAccountRegion(String regionName) {
        // Example: with the prefix, a region named after Account plus ".someProperty" is treated
        // as an account region.
        return Account.class.getName().equals(regionName) || regionName.startsWith(accountClassPrefix);
    }

    /**
     * Turns a cache key into the String the handlers look up. A String is returned as is, and a
     * Hibernate CacheKey is unwrapped. A non-String inner key goes through toString, so a CacheKey
     * around Long 42 yields "42". Any other key type or a null inner key gives null, and every
     * caller then returns without doing anything.
     */
    private String extractStringKey(Object key) {
        Object inspectionKey = key;
        if (inspectionKey instanceof String) {
            return (String) inspectionKey;
        }
        if (inspectionKey instanceof CacheKey) {
            Serializable delegateKey = ((CacheKey) inspectionKey).getKey();
            if (delegateKey instanceof String) {
                return (String) delegateKey;
            }
            if (delegateKey != null) {
                String converted = delegateKey.toString();
                if (isFine()) {
                    logFine("extractStringKey: recovered non-String cache key via toString(). " +
                            "Type: " + delegateKey.getClass().getName() + ", value: " + converted);
                }
                return converted;
            }
        }
        return null;
    }

    /**
     * Reloads the folder info by ID and calls intern(true) on it. RuntimeExceptions are logged
     * rather than thrown, so one failing lookup does not abort the remaining updates of the same
     * message loop in handleMessage.
     */
    private void refreshFolderInfo(ClusterCacheUpdates.Update update) {
        String key = extractStringKey(update.getKey());
        if (key == null) {
            return;
        }
        try {
            FolderInfo folderInfo = DAOProvider.getInstance(getController()).getFolderInfoDAO().findByID(key);
            if (folderInfo != null) {
                folderInfo.intern(true);
            }
        } catch (RuntimeException e) {
            logWarning("Error while updating Folder Names on cluster nodes. " + e);
        }
    }

    /**
     * The cached session is invalidated only when the DAO is a SessionDAOImpl; any other
     * implementation is left untouched.
     */
    private void handleSessionUpdate(ClusterCacheUpdates.Update update) {
        String key = extractStringKey(update.getKey());
        if (key == null) {
            return;
        }
        SessionDAO sessionDAO = DAOProvider.getInstance(getController()).getSessionDAO();
        if (sessionDAO instanceof SessionDAOImpl) {
            ((SessionDAOImpl) sessionDAO).invalidateCache(key);
        }
    }

    /**
     * Acts only when the folder is present in the local repository and dynamic mounting is
     * enabled. The hoster check runs first, so the blocked check is reached only for folders that
     * are still hosted somewhere. Either condition unmounts the folder on this server.
     */
    private void handleFolderSettingsUpdate(ClusterCacheUpdates.Update update) {
        String folderName = extractStringKey(update.getKey());
        if (folderName == null) {
            return;
        }
        Folder folder = getController().getFolderRepository().getFolder(folderName);
        if (folder == null) {
            return;
        }
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            return;
        }
        FolderSettingsDAO folderSettingsDAO = DAOProvider.getInstance(getController()).getFolderSettingsDAO();
        if (folderSettingsDAO.findHoster(folderName) == null) {
            logInfo(folder + ": Unmounting because is not hosted anywhere anymore");
            Server.getInstance(getController()).getFolderMounter().unmountFolder(folder);
        } else if (folderSettingsDAO.isFolderBlocked(folderName)) {
            logInfo(folder + ": Unmounting because is blocked");
            Server.getInstance(getController()).getFolderMounter().unmountFolder(folder);
        }
    }

    /**
     * Tokens for the key are invalidated on both UPDATE and REMOVE. On REMOVE the token is also
     * looked up. If it carries node info, that member's sessions are deleted, the node is removed
     * from the node manager and then shut down.
     */
    private void handleTokenUpdate(ClusterCacheUpdates.Update update) {
        String key = extractStringKey(update.getKey());
        if (key == null) {
            return;
        }
        AuthSupport.invalidateTokensFor(key);
        if (update.getOperation() == ClusterCacheUpdates.Update.Operation.REMOVE) {
            Token token = DAOProvider.getInstance(getController()).getTokenDAO().findByID(key);
            if (token != null && token.getNodeInfo() != null) {
                Member node = token.getNodeInfo().getNode(getController(), true);
                DAOProvider.getInstance(getController()).getSessionDAO().deleteMember(node.getInfo());
                getController().getNodeManager().removeNode(node.getInfo());
                node.shutdown();
            }
        }
    }

    /**
     * With a resolvable key, auth cache entries whose account OID equals the key are dropped, and
     * the AccountDAOsqlImpl cache is invalidated for it. With no key, nothing is invalidated and
     * the update is only logged at fine level.
     */
    private void handleAccountUpdate(ClusterCacheUpdates.Update update) {
        String key = extractStringKey(update.getKey());
        AccountDAO accountDao = DAOProvider.getInstance(getController()).getAccountDAO();
        if (key != null) {
            if (update.getOperation() == ClusterCacheUpdates.Update.Operation.UPDATE
                    || update.getOperation() == ClusterCacheUpdates.Update.Operation.REMOVE) {
                // The auth caches are cleared on both UPDATE and REMOVE.
                AuthSupport.basicAuthCache.invalidateEntry(account -> account.getOID().equals(key));
                AuthSupport.tokenCache.invalidateEntry(account -> account.getOID().equals(key));
            }
            if (accountDao instanceof AccountDAOsqlImpl) {
                ((AccountDAOsqlImpl) accountDao).invalidateCache(key);
            }
            return;
        }
        if (isFine()) {
            logFine("Account collection-region invalidation with unresolvable key - skipping full wipe. " +
                    "Region: " + update.getRegionName() + ", operation: " + update.getOperation());
        }
    }

    /**
     * Listener created by {@link #ClusterCache} that applies cache updates from other cluster servers
     */
    private class ClusterUpdateListener implements MessageListener {
        @Override
        public void handleMessage(Member source, Message message) {
            // Updates from members that are not servers of this cluster are logged and ignored as
            // a whole message.
            if (!Server.getInstance(getController()).getClusterManager().isServerOfCluster(source)) {
                logWarning(source + ": Ignoring cluster cache updates. Not a server of this cluster");
                return;
            }

            ClusterCacheUpdates updates = (ClusterCacheUpdates) message;
            // Each update gets its own suppression scope, so the flag is reset even if one update
            // throws.
            for (ClusterCacheUpdates.Update update : updates.getUpdates()) {
                applySuppressedUpdate(update);
            }
        }

        private void applySuppressedUpdate(ClusterCacheUpdates.Update update) {
            // The previous value is restored rather than FALSE, so a nested call does not end an
            // outer suppression early.
            Boolean previousSuppress = ClusterCache.suppressBroadcast.get();
            ClusterCache.suppressBroadcast.set(Boolean.TRUE);
            try {
                applyUpdate(update);
            } finally {
                ClusterCache.suppressBroadcast.set(previousSuppress);
            }
        }

        private void applyUpdate(ClusterCacheUpdates.Update update) {
            // Each region has its own decorator and listener, so every message reaches all of
            // them; each applies only the updates for its own region.
            if (!delegate.getRegionName().equals(update.getRegionName())) {
                return;
            }
            switch (update.getOperation()) {
                case CLEAR:
                    delegate.clear();
                    break;
                case REMOVE:
                case UPDATE:
                    // The message holds no value, so UPDATE is applied as an eviction as well; the
                    // next read here misses and Hibernate loads the entry from the database.
                    delegate.remove(update.getKey());
                    if (FolderInfo.class.getName().equals(update.getRegionName())) {
                        // For folder info, only UPDATE triggers the refresh; a REMOVE just evicts
                        // the entry.
                        if (update.getOperation() == ClusterCacheUpdates.Update.Operation.UPDATE) {
                            ClusterCache.this.refreshFolderInfo(update);
                        }
                    } else if (Session.class.getName().equals(update.getRegionName())) {
                        ClusterCache.this.handleSessionUpdate(update);
                    } else if (ClusterCache.this.isAccountRegion(update.getRegionName())) {
                        ClusterCache.this.handleAccountUpdate(update);
                    } else if (FolderSettings.class.getName().equals(update.getRegionName())) {
                        ClusterCache.this.handleFolderSettingsUpdate(update);
                    } else if (Token.class.getName().equals(update.getRegionName())) {
                        ClusterCache.this.handleTokenUpdate(update);
                    }
                    break;
                // Remote PUT lands here, so it leaves the local cache unchanged and the entry is
                // loaded locally on first read.
                default:
                    break;
            }
            // Counts every update for this region, PUT included. Example: the thousandth,
            // two-thousandth and so on produce a log line when fine logging is on.
            ClusterCache.processedUpdateCount++;
            if (isFine() && ClusterCache.processedUpdateCount % 1000 == 0) {
                logFine("Consumed " + ClusterCache.processedUpdateCount + " cloud cache updates");
            }
        }

        @Override
        public boolean fireInEventDispatchThread() {
            // The listener runs on the thread that delivers the message, not on the UI event
            // dispatch thread.
            return false;
        }
    }
}
