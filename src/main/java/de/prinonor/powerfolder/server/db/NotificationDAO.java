/*
 * Declares a Notification lookup on top of the generic DAO that filters by account object ID and
 * type ID together.
 */
package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.clientserver.Notification;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;

/**
 * Data access interface for {@link Notification}.
 */
public interface NotificationDAO extends GenericDAO<Notification> {

    Collection<Notification> findByAccountOIDAndTypeId(String accountOID, String typeId);
}
