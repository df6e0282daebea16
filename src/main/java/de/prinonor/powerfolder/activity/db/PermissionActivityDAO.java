package de.prinonor.powerfolder.activity.db;

import de.prinonor.powerfolder.activity.domain.PermissionActivity;
import de.prinonor.powerfolder.util.db.GenericDAO;

/**
 * Persistence of the details of Permission activities.
 */
public interface PermissionActivityDAO extends GenericDAO<PermissionActivity> {
}
