/*
 * Checked exception for folder failures whose message is prefixed with the folder's name when
 * known.
 */
package de.prinonor.powerfolder.disk;

import de.prinonor.powerfolder.light.FolderInfo;

/**
 * A folder could not be created, found or changed.
 */
public class FolderException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so a deserialized exception has null here and its message loses the name prefix.
     */
    private final transient FolderInfo folderInfo;

    public FolderException(FolderInfo folderInfo, String message) {
        super(message);
        this.folderInfo = folderInfo;
    }

    @Override
    public String getMessage() {
        String msg = super.getMessage();
        return folderInfo != null ? folderInfo.getName() + ": " + msg : msg;
    }
}
