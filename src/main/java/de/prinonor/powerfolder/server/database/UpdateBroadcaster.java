package de.prinonor.powerfolder.server.database;

import de.prinonor.powerfolder.message.ClusterCacheUpdates;

/**
 * Hands a change of a second-level cache region to the other servers of the cluster (see
 * {@link ClusterCache}).
 */
public interface UpdateBroadcaster {

    /**
     * @param key
     *            the cache key, null for a whole region
     */
    void broadcast(String regionName, ClusterCacheUpdates.Update.Operation operation, Object key);
}
