/*
 * Data access for transfer log entries, adding a lookup of an entry by file name.
 */
package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.domain.TransferLogEntry;
import de.prinonor.powerfolder.util.db.GenericDAO;

public interface TransferDAO extends GenericDAO<TransferLogEntry> {

    TransferLogEntry findByFilename(String filename);

}
