package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.Controller;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.cache.Cache;
import org.hibernate.cache.CacheException;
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
        return caches.computeIfAbsent(regionName, HashtableCache::new);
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
