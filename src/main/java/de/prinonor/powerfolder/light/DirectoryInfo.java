package de.prinonor.powerfolder.light;

import java.util.Date;

/**
 * A directory in a folder. The base directory of a folder has the empty relative name.
 */
public class DirectoryInfo extends FileInfo {

    private static final long serialVersionUID = 100L;

    DirectoryInfo(FolderInfo folderInfo, String fileName, String oid, MemberInfo modifiedBy,
        AccountInfo modifiedByAccount, Date lastModifiedDate, int version, boolean deleted,
        String hashes, String tags)
    {
        super(folderInfo, fileName, oid, 0, modifiedBy, modifiedByAccount, lastModifiedDate,
            version, deleted, hashes, tags);
    }

    @Override
    public boolean isDiretory() {
        return true;
    }

    /**
     * @return the directory holding this one, null for the base directory.
     */
    public DirectoryInfo getParent() {
        return isBaseDirectory() ? null : getDirectory();
    }
}
