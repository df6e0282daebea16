package de.prinonor.powerfolder.security;

/**
 * The right to administer all folders.
 */
public class AllFoldersAdminPermission extends Permission {

    private static final long serialVersionUID = 100L;

    public static final AllFoldersAdminPermission INSTANCE = new AllFoldersAdminPermission();

    private AllFoldersAdminPermission() {
    }

    /**
     * Administering all folders grants every folder permission up to admin, but never ownership.
     */
    @Override
    public boolean implies(Permission impliedPermission) {
        return impliedPermission instanceof FolderPermission
            && !(impliedPermission instanceof FolderOwnerPermission);
    }
}
