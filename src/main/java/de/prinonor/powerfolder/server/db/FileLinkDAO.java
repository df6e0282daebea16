/*
 * Declares persistence operations for FileLink records on top of the generic DAO. It covers bulk
 * storing and lookups keyed by file, folder, folder plus name, or account. Deletions are scoped by
 * account, folder or subdirectory, and a filtered listing is driven by a FileLinkFilterModel.
 */
package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.clientserver.FileLinkFilterModel;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Collection;
import java.util.List;

/**
 * Data access interface for {@link FileLink}.
 */
public interface FileLinkDAO extends GenericDAO<FileLink> {

    void store(Collection<FileLink> links);

    /**
     * Returns a single FileLink for the given file, where the folder-based finders below return
     * collections.
     */
    FileLink findByFileInfo(FileInfo fInfo);

    Collection<FileLink> findWithFolder(FolderInfo folderInfo);

    /**
     * Find all links to items within a folder. None within a subdirectory
     */
    Collection<FileLink> findWithFolderByName(FolderInfo folderInfo, String name);

    FileLink findForFolderOnly(FolderInfo folderInfo);

    void deleteByAccount(Account account);

    void deleteByFolder(FolderInfo folderInfo);

    void deleteInSubdir(FileInfo fileInfo);

    Collection<FileLink> findByAccount(Account account);

    List<FileLink> getFileLinks(FileLinkFilterModel filterModel);

}
