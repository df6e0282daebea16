package de.prinonor.powerfolder.message;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.light.FolderInfo;

/**
 * The folders a node has joined, as it announces them to another node.
 */
public class FolderList extends Message {

    private static final long serialVersionUID = 101L;

    /**
     * Folders that every node may see.
     */
    public FolderInfo[] folders;
    /**
     * Folders only shown to the node the list is sent to.
     */
    public FolderInfo[] secretFolders;

    public FolderList(FolderInfo[] folders, FolderInfo[] secretFolders) {
        this.folders = folders != null ? folders : new FolderInfo[0];
        this.secretFolders = secretFolders != null ? secretFolders : new FolderInfo[0];
    }

    /**
     * @param foInfo
     * @param node
     *            the node that sent this list
     * @return true if the node announced the folder in this list.
     */
    public boolean contains(FolderInfo foInfo, Member node) {
        if (foInfo == null) {
            return false;
        }
        for (FolderInfo folder : folders) {
            if (foInfo.equals(folder)) {
                return true;
            }
        }
        for (FolderInfo folder : secretFolders) {
            if (foInfo.equals(folder)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "FolderList: " + folders.length + " folders, " + secretFolders.length
            + " secret folders";
    }
}
