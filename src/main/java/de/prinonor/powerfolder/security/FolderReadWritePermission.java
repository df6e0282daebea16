/*
 * Pins a folder permission to the read/write rung, so on the same folder it implies read but not
 * admin, owner or deletion.
 */
package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.light.FolderInfo;

/**
 * Access level {@link AccessMode#READ_WRITE} on one folder.
 */
public class FolderReadWritePermission extends FolderPermission {

    private static final long serialVersionUID = 100L;

    public FolderReadWritePermission(FolderInfo folder) {
        super(folder);
    }

    @Override
    public AccessMode getMode() {
        return AccessMode.READ_WRITE;
    }
}
