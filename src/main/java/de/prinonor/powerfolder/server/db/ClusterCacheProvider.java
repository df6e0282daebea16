package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.message.ClusterCacheUpdates;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.database.ClusterCache;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;

import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.cache.Cache;
import org.hibernate.cache.CacheException;
import org.hibernate.cache.CacheKey;
import org.hibernate.cache.CacheProvider;
import org.hibernate.cache.HashtableCache;
import org.hibernate.cache.Timestamper;

/**
 * Second level cache of Hibernate (set as hibernate.cache.provider_class): one in-memory cache
 * per region, wrapped in a {@link ClusterCache} that tells the other servers of the cluster of
 * each change. {@link SessionProvider} sets the controller before the session factory is built.
 */
public class ClusterCacheProvider implements CacheProvider {

    public static volatile Controller CONTROLLER;

    private final Map<String, Cache> caches = new ConcurrentHashMap<>();

    @Override
    public Cache buildCache(String regionName, Properties properties)
        throws CacheException
    {
        Controller controller = CONTROLLER;
        return caches.computeIfAbsent(regionName, name -> {
            Cache cache = name.startsWith(Account.class.getName()) ? new AccountCache(name)
                : new HashtableCache(name);
            // Without a controller (a tool on the database alone) there is no cluster to tell
            return controller == null ? cache : new ClusterCache(controller, caches,
                (region, operation, key) -> broadcast(controller, region, operation, key), cache);
        });
    }

    /**
     * Sends the change to the connected servers of the cluster; their {@link ClusterCache}s drop
     * the entry, so their next read comes from the database.
     */
    private static void broadcast(Controller controller, String regionName,
        ClusterCacheUpdates.Update.Operation operation, Object key)
    {
        ClusterCacheUpdates updates = new ClusterCacheUpdates(Collections.singletonList(
            new ClusterCacheUpdates.Update(regionName, operation, key)));
        // Runs inside a database call: no query here (the receiver checks the sender)
        for (Member node : controller.getNodeManager().getConnectedNodes()) {
            if (node.isServer()) {
                node.sendMessageAsynchron(updates);
            }
        }
    }

    /**
     * The account regions: as the cluster cache does for an account update from another node, a
     * changed account leaves the login caches of the web, so the next request sees it as stored.
     */
    private static class AccountCache extends HashtableCache {
        AccountCache(String regionName) {
            super(regionName);
        }

        @Override
        public void update(Object key, Object value) throws CacheException {
            super.update(key, value);
            invalidateLogins(key);
        }

        @Override
        public void remove(Object key) throws CacheException {
            super.remove(key);
            invalidateLogins(key);
        }

        private static void invalidateLogins(Object key) {
            Object oid = key instanceof CacheKey ? ((CacheKey) key).getKey() : key;
            AuthSupport.basicAuthCache.invalidateEntry(a -> a.getOID().equals(oid));
            AuthSupport.tokenCache.invalidateEntry(a -> a.getOID().equals(oid));
        }
    }

    @Override
    public long nextTimestamp() {
        return Timestamper.next();
    }

    @Override
    public void start(Properties properties) throws CacheException {
    }

    @Override
    public void stop() {
        for (Cache cache : caches.values()) {
            cache.destroy();
        }
        caches.clear();
    }

    @Override
    public boolean isMinimalPutsEnabledByDefault() {
        return false;
    }
}
