package de.prinonor.powerfolder.disk.dao;

import java.util.Collection;

import de.prinonor.powerfolder.light.FileInfo;

/**
 * The file database of one folder: the known {@link FileInfo}s per domain. The domain
 * {@code null} (or {@link FileInfoCriteria#SELF}) holds the own files; other domains hold the
 * files of other members by node id.
 */
public interface FileInfoDAO {

    /**
     * Stores (adds or replaces) the files in the domain.
     */
    void store(String domain, Collection<FileInfo> fileInfos);

    /**
     * Removes the file from the domain (not marking it deleted, it is forgotten).
     */
    void delete(String domain, FileInfo fileInfo);

    /**
     * @return the stored file with the same folder and relative name in the domain, or null.
     */
    FileInfo find(FileInfo lookup, String domain);

    /**
     * @return all files and directories of the domain, deleted ones included.
     */
    Collection<FileInfo> findAllFiles(String domain);

    /**
     * @return the files of the criteria's domains that match the criteria, sorted by relative
     *         name (or by the criteria's sort field), at most max results.
     */
    Collection<FileInfo> findFiles(FileInfoCriteria criteria);

    /**
     * Like {@link #findFiles(FileInfoCriteria)}, unsorted unless the criteria names a sort field.
     */
    Collection<FileInfo> findFilesFast(FileInfoCriteria criteria);

    /**
     * @return how many entries the domain holds.
     */
    int count(String domain, boolean includeDirectories, boolean excludeDeleted);

    /**
     * Reads the database file if it was not there when the database was opened and has not been
     * written since.
     *
     * @return true if it was read now
     */
    boolean loadIfUnread();

    /**
     * Writes the database to its file (if it has one).
     */
    void flush();
}
