package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.light.FolderInfo;

/**
 * The right to delete one folder. Folder admins and owners hold it implicitly; it implies nothing.
 */
public class FolderDeletePermission extends FolderPermission {

    private static final long serialVersionUID = 100L;

    public FolderDeletePermission(FolderInfo folder) {
        super(folder);
    }

    /**
     * Deleting needs the admin level.
     */
    @Override
    public AccessMode getMode() {
        return AccessMode.ADMIN;
    }

    @Override
    public boolean implies(Permission impliedPermission) {
        return false;
    }
}
