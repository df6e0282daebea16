package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.List;

/**
 * StoragePath lookups. getEnabled narrows getAll, and getEnabledAndConnected narrows getEnabled
 * further.
 */
public interface StoragePathDAO extends GenericDAO<StoragePath> {

    /**
     *
     * @param path path of the StoragePath
     * @return the StoragePath matching the param. Null if no match.
     */
    StoragePath findByPath(String path);

    /**
     *
     * @return all StoragePaths in database
     */
    List<StoragePath> getAll();

    /**
     *
     * @return all enabled StoragePaths in database
     */
    List<StoragePath> getEnabled();

    /**
     *
     * @return all enabled and connected StoragePaths in database
     */
    List<StoragePath> getEnabledAndConnected();
}
