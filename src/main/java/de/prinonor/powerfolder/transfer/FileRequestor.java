package de.prinonor.powerfolder.transfer;

import java.util.Collection;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;

/**
 * Requests the files that other members have in a newer version, for the folders whose sync
 * profile downloads automatically: each such file is requested from a connected member that has
 * it.
 */
public class FileRequestor extends PFComponent {

    public FileRequestor(Controller controller) {
        super(controller);
    }

    /**
     * Requests the incoming files of every folder.
     */
    public void triggerFileRequesting() {
        for (Folder folder : getController().getFolderRepository().getFolders()) {
            requestMissingFiles(folder);
        }
    }

    /**
     * Requests the incoming files of the folder.
     */
    public void triggerFileRequesting(FolderInfo folderInfo) {
        Folder folder = getController().getFolderRepository().getFolder(folderInfo);
        if (folder != null) {
            requestMissingFiles(folder);
        }
    }

    private void requestMissingFiles(Folder folder) {
        if (getController().isPaused() || !folder.getSyncProfile().isAutodownload()) {
            return;
        }
        Collection<FileInfo> incoming = folder.getIncomingFiles();
        if (incoming.isEmpty()) {
            return;
        }
        TransferManager tm = getController().getTransferManager();
        int requested = 0;
        for (FileInfo fileInfo : incoming) {
            if (fileInfo.isDiretory() || tm.isDownloading(fileInfo)) {
                // Directories come with the files in them
                continue;
            }
            Member source = findSource(folder, fileInfo);
            if (source != null) {
                tm.requestDownload(fileInfo, source);
                requested++;
            }
        }
        logFine(folder + ": Requested " + requested + " of " + incoming.size()
            + " incoming file(s)");
    }

    /**
     * @return a connected member that has the file in this version, or null.
     */
    private static Member findSource(Folder folder, FileInfo fileInfo) {
        for (Member member : folder.getConnectedMembers()) {
            FileInfo remote = folder.getDAO().find(fileInfo, member.getId());
            if (remote != null && remote.getVersion() >= fileInfo.getVersion()) {
                return member;
            }
        }
        return null;
    }
}
