package de.prinonor.powerfolder.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Map whose entries are valid for a fixed time after they were put.
 *
 * @param <K>
 *            key
 * @param <V>
 *            value
 */
public class SimpleCache<K, V> {

    private final Map<K, CacheEntry<V>> entries;
    private final long validMS;
    private final int maxSize;

    /**
     * @param validTime
     *            how long an entry is valid after it was put
     */
    public SimpleCache(long validTime, TimeUnit unit) {
        this(new ConcurrentHashMap<>(), validTime, unit, Integer.MAX_VALUE);
    }

    /**
     * @param maxSize
     *            the most entries kept; the oldest is dropped beyond
     */
    public SimpleCache(long validTime, TimeUnit unit, int maxSize) {
        this(new ConcurrentHashMap<>(), validTime, unit, maxSize);
    }

    /**
     * @param map
     *            holds the entries, e.g. a size-limited map
     */
    public SimpleCache(Map<K, CacheEntry<V>> map, long validTime, TimeUnit unit) {
        this(map, validTime, unit, Integer.MAX_VALUE);
    }

    private SimpleCache(Map<K, CacheEntry<V>> map, long validTime, TimeUnit unit,
        int maxSize)
    {
        this.entries = map;
        this.validMS = unit.toMillis(validTime);
        this.maxSize = maxSize;
    }

    public void put(K key, V value) {
        if (entries.size() >= maxSize && !entries.containsKey(key)) {
            removeExpired();
            if (entries.size() >= maxSize) {
                removeOldest();
            }
        }
        entries.put(key, new CacheEntry<>(value, System.currentTimeMillis()
            + validMS));
    }

    /**
     * @return the value, or null if there is none or it expired
     */
    public V getValidEntry(K key) {
        CacheEntry<V> entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        if (entry.isExpired()) {
            entries.remove(key, entry);
            return null;
        }
        return entry.value;
    }

    /**
     * Removes the entry.
     *
     * @return the removed value if it was still valid, else null
     */
    public V invalidate(K key) {
        CacheEntry<V> entry = entries.remove(key);
        return entry == null || entry.isExpired() ? null : entry.value;
    }

    public void invalidateAll() {
        entries.clear();
    }

    /**
     * Removes all entries whose value matches.
     */
    public void invalidateEntry(Predicate<V> valueFilter) {
        for (K key : keys()) {
            CacheEntry<V> entry = entries.get(key);
            if (entry != null && valueFilter.test(entry.value)) {
                entries.remove(key);
            }
        }
    }

    /**
     * Removes all entries whose key matches.
     */
    public void invalidateKey(Predicate<K> keyFilter) {
        for (K key : keys()) {
            if (keyFilter.test(key)) {
                entries.remove(key);
            }
        }
    }

    private List<K> keys() {
        synchronized (entries) {
            return new ArrayList<>(entries.keySet());
        }
    }

    private void removeExpired() {
        for (K key : keys()) {
            CacheEntry<V> entry = entries.get(key);
            if (entry != null && entry.isExpired()) {
                entries.remove(key, entry);
            }
        }
    }

    private void removeOldest() {
        K oldest = null;
        long oldestExpiry = Long.MAX_VALUE;
        for (K key : keys()) {
            CacheEntry<V> entry = entries.get(key);
            if (entry != null && entry.expires < oldestExpiry) {
                oldest = key;
                oldestExpiry = entry.expires;
            }
        }
        if (oldest != null) {
            entries.remove(oldest);
        }
    }

    /**
     * A value and the time it expires.
     */
    public static class CacheEntry<V> {
        private final V value;
        private final long expires;

        CacheEntry(V value, long expires) {
            this.value = value;
            this.expires = expires;
        }

        boolean isExpired() {
            return System.currentTimeMillis() > expires;
        }
    }
}
