package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;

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
 * per region. {@link SessionProvider} sets the controller before the session factory is built.
 */
public class ClusterCacheProvider implements CacheProvider {

    public static volatile Controller CONTROLLER;

    private final Map<String, Cache> caches = new ConcurrentHashMap<>();

    @Override
    public Cache buildCache(String regionName, Properties properties)
        throws CacheException
    {
        return caches.computeIfAbsent(regionName,
            name -> name.startsWith(Account.class.getName()) ? new AccountCache(name)
                : new HashtableCache(name));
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
