/*
 * Declares server detail queries beyond the generic DAO: listing all servers, the last contact
 * date for an ID, and whether any server is online.
 */
package de.prinonor.powerfolder.server.database;

import de.prinonor.powerfolder.domain.ServerDetails;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Date;
import java.util.List;

public interface ServerDetailsDao extends GenericDAO<ServerDetails> {


    List<ServerDetails> findAllServers();

    Date findLastContact(String id);

    boolean hasOnlineServer();
}
