package de.prinonor.powerfolder.server.dao;

import de.prinonor.powerfolder.domain.ServerDetails;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Date;
import java.util.List;

/**
 * DAO interface for ServerDetails entity.
 * Provides data access methods for server status information.
 */
public interface ServerDetailsDAO extends GenericDAO<ServerDetails> {

    /**
     * Find all servers.
     *
     * @return list of all servers
     */
    List<ServerDetails> findAllServers();

    /**
     * Get the last seen timestamp for a server.
     *
     * @param serverId Server ID
     * @return The last seen date, or null if not found
     */
    Date getLastSeenDate(String serverId);

    /**
     * Check if a server is known and configured in this database.
     *
     * @return true if configured
     */
    boolean isConfigured();
}
