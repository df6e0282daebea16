/*
 * Declares storage operations for folder records on top of a generic DAO. It adds two default
 * lookups that take the result of getSubFolders and filter it in memory by location path.
 */
package de.prinonor.powerfolder.disk.dao;

import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.ArrayList;
import java.util.Collection;

public interface FolderInfoDAO extends GenericDAO<FolderInfo> {
    int countMembers(FolderInfo folderInfo);

    void storeIfMissing(FolderInfo folderInfo);

    int repairLookupInstances();

    Collection<FolderInfo> getSubFolders(FolderInfo root);

    default FolderInfo findSubFolder(FolderInfo parent, String subFolderTreeRoot) {
        // A null parent or a null or empty path gives null without querying sub-folders.
        if (parent == null || subFolderTreeRoot == null || subFolderTreeRoot.isEmpty()) {
            return null;
        }

        // Returns the first sub-folder whose location path equals the argument exactly, or null if
        // none matches.
        for (FolderInfo subFolder : getSubFolders(parent)) {
            if (subFolderTreeRoot.equals(subFolder.locationPath())) {
                return subFolder;
            }
        }
        return null;
    }

    Collection<FolderInfo> findSameLocation(FolderInfo folderInfo);

    /** Sub-folders of the top folder at or below the given location path (all for a blank path). */
    default Collection<FolderInfo> getSubFoldersAt(FolderInfo top, String path) {
        Collection<FolderInfo> result = new ArrayList<>();
        for (FolderInfo subFolder : getSubFolders(top)) {
            String location = subFolder.locationPath();
            // Appending "/" before the prefix test makes "a/b" match "a/b/c" but not "a/bc". A
            // sub-folder with a null location only passes when the path is blank.
            if (path == null || path.isEmpty() || path.equals(location)
                || (location != null && location.startsWith(path + "/")))
            {
                result.add(subFolder);
            }
        }
        return result;
    }
}
