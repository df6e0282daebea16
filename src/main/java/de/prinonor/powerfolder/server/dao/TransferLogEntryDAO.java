package de.prinonor.powerfolder.server.dao;

import de.prinonor.powerfolder.domain.TransferLogEntry;
import de.prinonor.powerfolder.util.db.GenericDAO;

/**
 * DAO interface for TransferLogEntry entity.
 * Provides data access methods for transfer log management.
 */
public interface TransferLogEntryDAO extends GenericDAO<TransferLogEntry> {
    /**
     * Find an transfer log entry by its reference.
     *
     * @param reference Transfer log entry reference
     * @return TransferLogEntry entry, or null if not found
     */
    TransferLogEntry findByReference(String reference);
}
