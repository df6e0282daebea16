/*
 * Pins a folder permission to the read rung, the lowest, so it implies no other folder permission,
 * deletion included.
 */
package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.light.FolderInfo;

/**
 * Access level {@link AccessMode#READ} on one folder.
 */
public class FolderReadPermission extends FolderPermission {

    private static final long serialVersionUID = 100L;

    public FolderReadPermission(FolderInfo folder) {
        super(folder);
    }

    @Override
    public AccessMode getMode() {
        return AccessMode.READ;
    }
}
