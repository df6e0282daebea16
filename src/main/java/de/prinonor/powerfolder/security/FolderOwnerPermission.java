/*
 * Pins a folder permission to the owner rung, the top of the ladder; AllFoldersAdminPermission
 * never implies it.
 */
package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.light.FolderInfo;

/**
 * Access level {@link AccessMode#OWNER} on one folder.
 */
public class FolderOwnerPermission extends FolderPermission {

    private static final long serialVersionUID = 100L;

    public FolderOwnerPermission(FolderInfo folder) {
        super(folder);
    }

    @Override
    public AccessMode getMode() {
        return AccessMode.OWNER;
    }
}
