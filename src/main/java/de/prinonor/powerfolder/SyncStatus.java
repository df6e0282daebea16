package de.prinonor.powerfolder;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;

/**
 * The state of a file on this node.
 */
public enum SyncStatus {
    /** The file's folder is not mounted here or the folder does not know the file. */
    NONE,
    /** This node has the newest version it knows of. */
    SYNC_OK,
    /** A newer version is being downloaded, or another member has one that this node lacks. */
    SYNCING;

    /**
     * @return the state of the file on this node.
     */
    public static SyncStatus of(Controller controller, FileInfo fileInfo) {
        Folder folder = controller.getFolderRepository().getFolder(fileInfo.getFolderInfo());
        if (folder == null) {
            return NONE;
        }
        if (controller.getTransferManager().isDownloading(fileInfo)) {
            return SYNCING;
        }
        FileInfo local = folder.getFile(fileInfo);
        for (Member member : folder.getConnectedMembers()) {
            FileInfo remote = folder.getDAO().find(fileInfo, member.getId());
            if (remote != null && !remote.isDeleted()
                && (local == null || local.getVersion() < remote.getVersion()))
            {
                return SYNCING;
            }
        }
        return local != null ? SYNC_OK : NONE;
    }
}
