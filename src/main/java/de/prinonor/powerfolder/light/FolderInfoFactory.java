package de.prinonor.powerfolder.light;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.protocol.FolderInfoProto;
import de.prinonor.powerfolder.util.IdGenerator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Objects;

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
     * @return the shared info of the folder a D2D message names.
     */
    public static FolderInfo fromD2D(FolderInfoProto.FolderInfo message) {
        String name = message.getName().isEmpty() ? null : message.getName();
        return lookupInstance(message.getId(), name);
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

    /**
     * @return the info of the backup folder with the name of the account: the same account and
     *         name always give the same folder id.
     */
    public static FolderInfo backupFolderOfAccount(String name, AccountInfo account) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                (account.getOID() + "/" + name).getBytes(StandardCharsets.UTF_8));
            byte[] head = new byte[16];
            System.arraycopy(digest, 0, head, 0, head.length);
            return newTopFolder(Base64.getUrlEncoder().withoutPadding().encodeToString(head),
                name);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return a copy of the info of the folder (same id, name and version), e.g. to mount it
     *         again at another place.
     */
    public static FolderInfo copyFrom(Folder folder) {
        FolderInfo info = folder.getInfo();
        FolderInfo copy;
        if (info.isSubFolder()) {
            copy = new FolderInfo(info.getTopFolder(), info.locationPath(), info.id, info.name);
        } else {
            copy = new FolderInfo(info.id, info.name, info.getVersion());
        }
        copy.setInheritsPermissions(info.inheritsPermissions());
        copy.setTags(info.getTags());
        return copy;
    }

    /**
     * @return the info with the new tags, one version later; the same instance if the tags did
     *         not change.
     */
    public static FolderInfo changeTags(FolderInfo folderInfo, String tags) {
        if (Objects.equals(folderInfo.getTags(), tags)) {
            return folderInfo;
        }
        FolderInfo changed;
        if (folderInfo.isSubFolder()) {
            changed = new FolderInfo(folderInfo.getTopFolder(), folderInfo.locationPath(),
                folderInfo.id, folderInfo.name);
        } else {
            changed = new FolderInfo(folderInfo.id, folderInfo.name, folderInfo.getVersion() + 1);
        }
        changed.setInheritsPermissions(folderInfo.inheritsPermissions());
        changed.setTags(tags);
        return changed.intern(true);
    }
}
