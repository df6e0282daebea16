package de.prinonor.powerfolder.message;

import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;

/**
 * The files of a folder a node has, as it announces them to another node.
 */
public class FileList extends Message {

    private static final long serialVersionUID = 100L;

    public final FolderInfo folder;
    public final FileInfo[] files;
    /**
     * How many delta lists follow this one for the same folder.
     */
    public final int nFollowingDeltas;

    public FileList(FolderInfo folder, FileInfo[] files, int nFollowingDeltas) {
        this.folder = folder;
        this.files = files;
        this.nFollowingDeltas = nFollowingDeltas;
    }

    @Override
    public String toString() {
        return "FileList of " + folder + ": " + files.length + " files";
    }
}
