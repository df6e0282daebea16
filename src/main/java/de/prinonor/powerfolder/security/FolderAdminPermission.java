/*
 * Pins a folder permission to the admin rung, so on the same folder it implies read/write, read
 * and deletion.
 */
package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.light.FolderInfo;

/**
 * Access level {@link AccessMode#ADMIN} on one folder.
 */
public class FolderAdminPermission extends FolderPermission {

    private static final long serialVersionUID = 100L;

    public FolderAdminPermission(FolderInfo folder) {
        super(folder);
    }

    @Override
    public AccessMode getMode() {
        return AccessMode.ADMIN;
    }
}
