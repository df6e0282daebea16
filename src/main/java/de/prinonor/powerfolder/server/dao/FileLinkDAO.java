package de.prinonor.powerfolder.server.dao;

import de.prinonor.powerfolder.clientserver.FileLinkFilterModel;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;
import java.util.List;

/**
 * DAO interface for FileLink entity.
 * Provides data access methods for file sharing link management.
 */
public interface FileLinkDAO extends GenericDAO<FileLink> {

    /**
     * Deletes exactly the links in the given collection. For all links of a folder, use
     * deleteByFolderLinks.
     */
    void deleteAll(Collection<FileLink> c);

    /**
     * Find the FileLink for the given FileInfo
     *
     * @param fileInfo the fileinfo to lookup
     * @return the FileLink if found otherwise null
     */
    FileLink findByFile(FileInfo fileInfo);

    /**
     * Find All the FileLinks of the given FolderInfo
     */
    Collection<FileLink> findByFolder(FolderInfo fInfo);

    /**
     * Find All the FileLinks of the given FolderInfo starting with the given filename/Prefix
     */
    Collection<FileLink> findByFolderAndName(FolderInfo folderInfo, String filePrefix);

    /**
     * Find the first FileLink of the given FolderInfo
     */
    FileLink findFirstByFolder(FolderInfo folderInfo);

    /**
     * Delete all the FileLinks created by the given Account
     */
    void deleteByAccountLinks(Account account);

    /**
     * Delete all the FileLinks of the folder
     */
    void deleteByFolderLinks(FolderInfo folderInfo);

    /**
     * Delete the FileLink related to the given FileInfo
     */
    void deleteByFile(FileInfo fileInfo);

    /**
     * Find all FileLinks created by the given account.
     *
     * @param account the owner of the FileLinks to find
     * @return the FileLinks of the given owner.
     */
    Collection<FileLink> findByOwner(Account account);

    /**
     * Find the FileLinks Filtered by the given model.
     *
     * @param model the Filtering information.
     * @return the found, filtered FileLinks.
     */
    List<FileLink> findFiltered(FileLinkFilterModel model);
}
