/*
 * Data access for Notification records, adding one lookup by target address and a String of IDs to
 * delete.
 */
package de.prinonor.powerfolder.server.database;

import de.prinonor.powerfolder.clientserver.Notification;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;

public interface NotificationDAO extends GenericDAO<Notification> {

    Collection<Notification> findNotifications(String targetAddress, String toDeleteIds);
}
