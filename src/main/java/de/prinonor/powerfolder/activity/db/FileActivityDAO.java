package de.prinonor.powerfolder.activity.db;

import de.prinonor.powerfolder.activity.domain.FileActivity;
import de.prinonor.powerfolder.util.db.GenericDAO;

/**
 * Persistence of the details of File activities.
 */
public interface FileActivityDAO extends GenericDAO<FileActivity> {
}
