package de.prinonor.powerfolder.light;

import de.prinonor.powerfolder.util.IdGenerator;

/**
 * Creates folder infos. All returned instances are interned: the same folder id gives the same
 * instance while it is in use.
 */
public final class FolderInfoFactory {

    private FolderInfoFactory() {
    }

    /**
     * @return the known info of the folder, or a lookup instance that knows only the id.
     */
    public static FolderInfo lookupInstance(String id) {
        return new FolderInfo(id, null, 0).intern();
    }

    /**
     * @return the known info of the folder, or a new one with the id and name.
     */
    public static FolderInfo lookupInstance(String id, String name) {
        return new FolderInfo(id, name, 0).intern();
    }

    /**
     * @return the info of a new top folder with a new id.
     */
    public static FolderInfo newTopFolder(String name) {
        return newTopFolder(IdGenerator.makeId(), name);
    }

    public static FolderInfo newTopFolder(String id, String name) {
        return new FolderInfo(id, name, 0).intern(true);
    }

    /**
     * @return the info of a folder hosted on a federated service, known here by id and name.
     */
    public static FolderInfo proxyFolder(String id, String name) {
        return lookupInstance(id, name);
    }

    /**
     * @return the info of an existing top folder as stored (e.g. in a backup) with its version.
     */
    public static FolderInfo unmarshallExistingTopFolder(String id, String name, int version) {
        return new FolderInfo(id, name, version).intern(true);
    }

    /**
     * @return the info of the sub-folder at the location (relative path) in the top folder.
     */
    public static FolderInfo subFolder(FolderInfo topFolder, String location, String id,
        String name)
    {
        return new FolderInfo(topFolder, location, id, name).intern(true);
    }

    /**
     * @return the info of the folder under the new name, one version later.
     */
    public static FolderInfo rename(FolderInfo folderInfo, String newName) {
        FolderInfo renamed;
        if (folderInfo.isSubFolder()) {
            renamed = new FolderInfo(folderInfo.getTopFolder(), folderInfo.locationPath(),
                folderInfo.id, newName);
        } else {
            renamed = new FolderInfo(folderInfo.id, newName, folderInfo.getVersion() + 1);
        }
        renamed.setInheritsPermissions(folderInfo.inheritsPermissions());
        renamed.setTags(folderInfo.getTags());
        return renamed.intern(true);
    }
}
