/*
 * Wraps one Hibernate cache region so that changes made on this node reach the other cluster
 * nodes. Reads, locks and statistics go straight to the delegate. clear, put, update and remove
 * first change the delegate, then hand a region, operation and key record to the
 * ClusterCacheUpdater. The inner listener, registered on all nodes by the constructor, takes
 * incoming ClusterCacheUpdates for the same region and clears the delegate or evicts the key. It
 * then runs region-specific follow-up for folder infos, sessions, accounts, folder settings and
 * tokens. A per-thread flag set while applying incoming updates keeps broadcast from sending them
 * back out, and destroy removes the listener again.
 */
package de.prinonor.powerfolder.server.dao;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.Session;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.ClusterCacheUpdates;
import de.prinonor.powerfolder.message.ClusterCacheUpdates.Update;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.MessageListener;
import de.prinonor.powerfolder.pro.services.ProServices;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.AccountRegistryImpl;
import de.prinonor.powerfolder.server.security.SessionRegistry;
import de.prinonor.powerfolder.server.security.SessionRegistryImpl;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.web.security.CurrentAccount;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StackDump;

import java.io.Serializable;
import java.util.Map;

import org.hibernate.cache.Cache;
import org.hibernate.cache.CacheException;
import org.hibernate.cache.CacheKey;
import org.hibernate.cache.ReadWriteCache;

/**
 * Wraps the real Hibernate L2 cache and publishes cache modifications to other
 * cluster nodes. Receives cache modifications from other nodes and applies
 * them to the local delegate cache.
 */
public class ClusterCache extends PFComponent implements Cache {

    /**
     * Prefix of account package entities.
     */
    private static final String accountPackagePrefix = Account.class.getName()
        + ".";

    /**
     * Volatile because destroy sets it to null after removing it from the node manager, so a
     * second destroy call skips the removal.
     */
    private volatile MessageListener updateListener;
    private final Map<String, Cache> caches;
    /**
     * Receives every local change that is allowed to propagate, as region name, operation and key,
     * through addUpdate in broadcast.
     */
    private final ClusterCacheUpdater clusterUpdater;
    /**
     * The local cache that holds all data; the constructor rejects null because every method
     * forwards to it.
     */
    private final Cache delegate;

    // C O N S T R U C T I O N
    // ////////////////

    public ClusterCache(Controller controller,
        Map<String, Cache> caches, ClusterCacheUpdater clusterUpdater,
        Cache delegate)
    {
        super(controller);
        Reject.ifNull(delegate, "Deligate is null");
        this.caches = caches;
        this.delegate = delegate;
        this.clusterUpdater = clusterUpdater;
        // Created and registered during construction, so updates from other nodes start arriving
        // as soon as this wrapper exists. The listener is an inner class and works directly on
        // this instance's delegate.
        this.updateListener = new UpdateListener();
        getController().getNodeManager().addMessageListenerToAllNodes(
            ClusterCacheUpdates.class, updateListener);
    }

    // L I F E 'S / Transparent delegation
    // ///////////////////////////////////

    public void destroy() throws CacheException {
        // The delegate is destroyed before the listener is removed; the null check below makes
        // repeated destroy calls harmless for the listener part.
        delegate.destroy();
        if (updateListener != null) {
            getController().getNodeManager().removeMessageListener(
                updateListener);
            updateListener = null;
        }
    }

    /**
     * Reads, counts, locks and timestamps are forwarded unchanged and never broadcast; only clear,
     * put, update and remove notify other nodes.
     */
    public Object get(Object o) throws CacheException {
        return delegate.get(o);
    }

    public long getElementCountInMemory() {
        return delegate.getElementCountInMemory();
    }

    public long getElementCountOnDisk() {
        return delegate.getElementCountOnDisk();
    }

    public String getRegionName() {
        return delegate.getRegionName();
    }

    public long getSizeInMemory() {
        return delegate.getSizeInMemory();
    }

    public int getTimeout() {
        return delegate.getTimeout();
    }

    public void lock(Object o) throws CacheException {
        delegate.lock(o);
    }

    public long nextTimestamp() {
        return delegate.nextTimestamp();
    }

    public Object read(Object o) throws CacheException {
        return delegate.read(o);
    }

    public Map toMap() {
        return delegate.toMap();
    }

    public void unlock(Object o) throws CacheException {
        delegate.unlock(o);
    }

    // I N T E R C E P T O R
    // //////////////////////

    public void clear() throws CacheException {
        delegate.clear();
        // The key is null here; receivers handle CLEAR by clearing their whole delegate for this
        // region.
        broadcast(ClusterCacheUpdates.Update.Operation.CLEAR, null);
    }

    public void put(Object o, Object o1) throws CacheException {
        delegate.put(o, o1);
        // Soft locks written by Hibernate's read-write strategy stay local. Only the key is
        // broadcast, never the value o1, because receivers evict the entry rather than copy it.
        if (o1 instanceof ReadWriteCache.Lock) {
            // Do not propagate lock/soft locks
            return;
        }
        broadcast(ClusterCacheUpdates.Update.Operation.PUT, o);
    }

    public void update(Object o, Object o1) throws CacheException {
        delegate.update(o, o1);
        if (o1 instanceof ReadWriteCache.Lock) {
            // Do not propagate lock/soft locks
            return;
        }
        broadcast(ClusterCacheUpdates.Update.Operation.UPDATE, o);
    }

    public void remove(Object o) throws CacheException {
        delegate.remove(o);
        // Removals are always broadcast, with no lock check, so other nodes drop the same key.
        broadcast(ClusterCacheUpdates.Update.Operation.REMOVE, o);
    }

    // I N T E R N A L
    // /////////////

    private void broadcast(ClusterCacheUpdates.Update.Operation operation,
        Object o)
    {
        // DO NOT SEND UPDATES WHILE APPLYING CLUSTER CACHE UPDATES
        if (isApplyingUpdate()) {
            // The flag is static and per thread, so any cache change this thread makes while
            // handling an incoming update stays local, in any region's wrapper. Without this,
            // updates would be echoed back across the cluster.
            return;
        }
        // The delegate's region name travels with the update so that each receiving node can match
        // it against its own wrapper for that region.
        clusterUpdater.addUpdate(delegate.getRegionName(), operation, o);
    }

    /**
     * Matches the Account entity region itself and any region whose name starts with the Account
     * class name followed by a dot, such as "<Account class>.something".
     */
    private boolean isAccountRegion(String regionName) {
        return Account.class.getName().equals(regionName)
            || regionName.startsWith(accountPackagePrefix);
    }

    /**
     * Returns the id only when it is a String. A Hibernate CacheKey is unwrapped to its entity id;
     * a non-String id such as a Long, any other key type, or null gives null, and callers then
     * skip or fall back.
     */
    private String extractKey(Object key) {
        String actualKey;
        if (key instanceof CacheKey) {
            CacheKey cacheKey = (CacheKey) key;
            Serializable skey = cacheKey.getKey();
            if (skey instanceof String) {
                actualKey = (String) skey;
            } else {
                return null;
            }
        } else if (key instanceof String) {
            actualKey = (String) key;
        } else {
            return null;
        }
        return actualKey;
    }

    /**
     * Intern a folder.
     */
    private void internFolder(Update update) {
        // Loads the folder info by id and interns it. A RuntimeException is only logged, so one
        // failing folder does not stop the rest of the batch in handleMessage.
        String folderId = extractKey(update.getKey());
        if (folderId == null) {
            return;
        }
        try {
            FolderInfoDao folderInfoDAO = DAOProvider
                .getInstance(getController()).getFolderInfoDao();

            FolderInfo folderInfo = folderInfoDAO.findFolderInfo(folderId);

            if (folderInfo != null) {
                folderInfo.intern(true);
            }
        } catch (RuntimeException e) {
            logWarning("Error while updating Folder Names on cluster nodes. "
                + e);
        }
    }

    /**
     * Remove a session.
     */
    private void invalidateSession(Update update) {
        String sessionId = extractKey(update.getKey());
        if (sessionId == null) {
            return;
        }
        SessionRegistry sessionRegistry = DAOProvider.getInstance(
            getController()).getSessionRegistry();
        // Removal by session id is only available on SessionRegistryImpl; with any other registry
        // implementation the incoming update only evicts the cache entry.
        if (sessionRegistry instanceof SessionRegistryImpl) {
            SessionRegistryImpl sessionRegistryImpl = (SessionRegistryImpl) sessionRegistry;
            sessionRegistryImpl.removeSession(sessionId);
        }
    }

    /**
     * Unmount a local removed folder.
     */
    private void unmountFolder(Update update) {
        String folderId = extractKey(update.getKey());
        if (folderId == null) {
            return;
        }
        // The cheap local checks, mounted here and dynamic mounting enabled, come before the two
        // database queries. The folder is unmounted only when no server hosts it any more or it is
        // blocked.
        Folder folder = getController().getFolderRepository().getFolder(
            folderId);
        if (folder == null) {
            // Not mounted on local instance
            return;
        }

        // With dynamic mounting switched off, changes to folder settings on other nodes never
        // unmount local folders.
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
            .getValueBoolean(getController()))
        {
            return;
        }

        FolderSettingsDao folderSettingsDao = DAOProvider.getInstance(
            getController()).getFolderSettingsDAO();
        ServerInfo host = folderSettingsDao.findHostingServer(folderId);
        if (host == null) {
            logInfo(folder + ": Unmounting because is not hosted anywhere anymore");
            Server.getInstance(getController()).getFolderMounter()
                .unmount(folder);
        } else if (folderSettingsDao.isBlocked(folderId)) {
            logInfo(folder + ": Unmounting because is blocked");
            Server.getInstance(getController()).getFolderMounter()
                .unmount(folder);
        }
    }

    /**
     * Gets called when a token gets put, updated or removed.
     */
    private void handleTokenRemoval(Update update) {
        // Try to extract key
        Object updateKey = update.getKey();
        // Runs for PUT, UPDATE and REMOVE alike despite its name. Every operation drops the
        // account key cache entries whose key starts with the token string; only REMOVE also acts
        // on the token's node.
        String tokenString = extractKey(updateKey);
        if (tokenString == null) {
            return;
        }

        // Unload account from cache
        CurrentAccount.accountKeyCache
            .invalidateKey(e -> e.startsWith(tokenString));

        // Disposed instance cache
        if (update.getOperation() == Update.Operation.REMOVE) {

            final Token token = DAOProvider.getInstance(getController())
                .getTokenDao().findToken(tokenString);
            if (token != null && token.getNodeInfo() != null) {
                // If the token is still found with node info, that node's sessions are removed
                // first, then the node is unregistered and shut down.
                Member node = token.getNodeInfo().getNode(getController(), true);
                // Remove sessions
                DAOProvider.getInstance(getController()).getSessionRegistry()
                    .removeSessionsOf(node.getInfo());

                ProServices.getInstance(getController()).getNodeRegistry()
                    .unregister(node.getInfo());
                node.shutdown();
            }
        }

    }

    /**
     * Updates the account cache on the local node. Does not pass the account
     * update to the cluster, only the local instance is updated.
     */
    private void invalidateAccount(Update update) {
        // With a String id, the registry evicts that one account for PUT, UPDATE and REMOVE; the
        // CurrentAccount caches are cleared only for UPDATE and REMOVE. Without an id the exact
        // account can't be named, so the whole registry is evicted.
        String accountId = extractKey(update.getKey());
        AccountDAO accountDAO = DAOProvider.getInstance(getController())
            .getAccountDAO();

        if (accountId != null) {
            if (update.getOperation() == ClusterCacheUpdates.Update.Operation.UPDATE
                || update.getOperation() == ClusterCacheUpdates.Update.Operation.REMOVE)
            {
                // Both account caches are flushed on UPDATE and REMOVE; PUT only evicts from the
                // registry below.
                CurrentAccount.accountEntryCache
                    .invalidateEntry(a -> a.getOID().equals(accountId));
                CurrentAccount.accountKeyCache
                    .invalidateEntry(a -> a.getOID().equals(accountId));
            }

            if (accountDAO instanceof AccountRegistryImpl) {
                AccountRegistryImpl accountRegistryImpl = (AccountRegistryImpl) accountDAO;
                accountRegistryImpl.evict(accountId);
            }
        } else {
            // This warning, with a stack dump of the call path, appears only when the feature is
            // enabled, since the fallback drops every cached account.
            if (Feature.LOG_INVALIDATE_ALL_CACHES.isEnabled()) {
                logWarning("Account cache invalidation (fallback).  Region: "
                    + update.getRegionName()
                    + ", operation: "
                    + update.getOperation()
                    + ", key: "
                    + update.getKey()
                    + ", keyClass: "
                    + (update.getKey() != null ? update.getKey().getClass()
                        .getName() : "null"), new StackDump());
            }
            if (accountDAO instanceof AccountRegistryImpl) {
                AccountRegistryImpl accountRegistryImpl = (AccountRegistryImpl) accountDAO;
                accountRegistryImpl.evictAll();
            }
        }
    }

    /**
     * Shared by all ClusterCache instances; it only drives the fine log written after every 1000
     * processed updates.
     */
    private static volatile int updateCount;

    /**
     * Per thread and false by default; it is true only while UpdateListener.applyUpdate runs on
     * that thread.
     */
    private static final ThreadLocal<Boolean> applyingUpdate = ThreadLocal
        .withInitial(() -> Boolean.FALSE);

    private boolean isApplyingUpdate() {
        return applyingUpdate.get();
    }

    /**
     * Listens for cloud updates and applies these updates on the underlying
     * delegate cache.
     */
    private class UpdateListener implements MessageListener {

        /**
         * False means handleMessage is not moved to the event dispatch thread.
         */
        public boolean fireInEventDispatchThread() {
            return false;
        }

        public void handleMessage(Member source, Message message) {
            // The constructor registers this listener only for ClusterCacheUpdates, so the cast
            // expects that type. A batch may hold updates for many regions, and each one is
            // applied on its own.
            ClusterCacheUpdates updates = (ClusterCacheUpdates) message;
            for (Update update : updates.getUpdates()) {
                applyUpdate(update);
            }
        }

        private void applyUpdate(Update update) {
            // Saving the old value and restoring it in finally keeps the flag true through nested
            // applies and resets it even when processUpdate throws. For example, an outer call
            // sees false, sets true and restores false.
            final Boolean isOuter = applyingUpdate.get();
            applyingUpdate.set(true);
            try {
                processUpdate(update);
            } finally {
                applyingUpdate.set(isOuter);
            }
        }

        private void processUpdate(Update update) {
            // Check region
            if (!delegate.getRegionName().equals(update.getRegionName())) {
                return;
            }

            // Locally apply cloud update
            switch (update.getOperation()) {
                case CLEAR:
                    // Always clear cache
                    delegate.clear();
                    break;
                case PUT:
                case REMOVE:
                case UPDATE:
                    // Invalidate cache for that item
                    delegate.remove(update.getKey());
                    // Folder infos are interned only on UPDATE; PUT and REMOVE just evict.
                    if (FolderInfo.class.getName().equals(
                        update.getRegionName()))
                    {
                        // Intern folder on other nodes
                        if (update.getOperation() == Update.Operation.UPDATE) {
                            internFolder(update);
                        }
                    } else if (Session.class.getName().equals(
                        update.getRegionName()))
                    {
                        // Revoke sessions on other nodes
                        invalidateSession(update);
                    } else if (isAccountRegion(update.getRegionName())) {
                        invalidateAccount(update);
                    } else if (FolderSettings.class.getName().equals(
                        update.getRegionName()))
                    {
                        // Unmount removed/blocked local folders
                        unmountFolder(update);
                    } else if (Token.class.getName().equals(
                        update.getRegionName()))
                    {
                        handleTokenRemoval(update);
                    }
                    break;
            }
            // CLEAR is counted too, but updates for other regions are not, because the region
            // check returns earlier.
            updateCount++;
            if (isFine() && updateCount % 1000 == 0) {
                logFine("Consumed " + updateCount + " cloud cache updates");
            }
        }
    }
}
