package de.prinonor.powerfolder.security;

import java.util.function.BiPredicate;

/**
 * The server administrator's permission. It implies every other permission; folder permissions
 * only as far as {@link #ADMIN_PERMISSION_FOLDER_IMPLICATION} allows, which the security manager
 * sets from the server settings.
 */
public class AdminPermission extends Permission {

    private static final long serialVersionUID = 100L;

    public static final AdminPermission INSTANCE = new AdminPermission();

    /**
     * Decides whether the admin permission implies a folder permission. Not set: it does.
     */
    public static volatile BiPredicate<AdminPermission, FolderPermission>
        ADMIN_PERMISSION_FOLDER_IMPLICATION;

    private AdminPermission() {
    }

    @Override
    public boolean implies(Permission impliedPermission) {
        if (impliedPermission instanceof FolderPermission) {
            BiPredicate<AdminPermission, FolderPermission> implication =
                ADMIN_PERMISSION_FOLDER_IMPLICATION;
            return implication == null
                || implication.test(this, (FolderPermission) impliedPermission);
        }
        return impliedPermission != null;
    }
}
