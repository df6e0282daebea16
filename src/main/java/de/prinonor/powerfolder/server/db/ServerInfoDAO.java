/*
 * Declares ServerInfo persistence on top of the generic DAO: lookups by ID or web URL, listings of
 * all, cluster, federated and validated federated servers, and a last-up-time read.
 */
package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Date;
import java.util.List;

/**
 * Data access interface for {@link ServerInfo}.
 */
public interface ServerInfoDAO extends GenericDAO<ServerInfo> {

    /**
     * Redeclared from GenericDAO with ServerInfo as the return type.
     */
    @Override
    ServerInfo findByID(String id);

    List<ServerInfo> getAll();

    List<ServerInfo> getClusterServers();

    List<ServerInfo> getFederatedServices();

    List<ServerInfo> getValidatedFederatedServices();

    ServerInfo findFederatedServiceByWebURL(String webUrl);

    Date getLastUpTime(String oid);
}
