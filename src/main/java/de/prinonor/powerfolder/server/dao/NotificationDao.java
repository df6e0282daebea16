/*
 * Declares the Notification DAO, adding to GenericDAO one lookup by notification id and dismiss
 * key.
 */
package de.prinonor.powerfolder.server.dao;

import de.prinonor.powerfolder.clientserver.Notification;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;

public interface NotificationDao extends GenericDAO<Notification> {

    Collection<Notification> findNotifications(String notificationId,
        String dismissKey);
}
