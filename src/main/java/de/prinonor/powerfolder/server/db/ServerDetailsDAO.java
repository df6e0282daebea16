/*
 * Declares ServerDetails persistence on top of the generic DAO: a full listing, a last-update
 * lookup by object ID, and a shared-filesystem flag.
 */
package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.domain.ServerDetails;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Date;
import java.util.List;

/**
 * Data access interface for {@link ServerDetails}.
 */
public interface ServerDetailsDAO extends GenericDAO<ServerDetails> {

    List<ServerDetails> getAll();

    Date getLastUpdate(String oid);

    boolean onSharedFilesystem();
}
