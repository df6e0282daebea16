package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.light.FolderInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The folder access rules that accounts and groups share: the access ladder of folder
 * permissions, the flow of access from a top folder into its sub-folders (stopped by a
 * sub-folder that does not inherit), and folder access implied by other permissions.
 */
final class FolderAccess {

    private static final AccessMode[] DESCENDING = {AccessMode.OWNER, AccessMode.ADMIN,
        AccessMode.READ_WRITE, AccessMode.READ};

    private FolderAccess() {
    }

    /**
     * @return the strongest of the folder permissions on exactly this folder, null if none.
     */
    static FolderPermission strongest(Collection<Permission> permissions, FolderInfo folder) {
        FolderPermission best = null;
        for (Permission p : permissions) {
            if (p instanceof FolderPermission && !(p instanceof FolderDeletePermission)) {
                FolderPermission fp = (FolderPermission) p;
                if (fp.getFolder().equals(folder)
                    && (best == null || fp.getMode().ordinal() > best.getMode().ordinal()))
                {
                    best = fp;
                }
            }
        }
        return best;
    }

    private static AccessMode direct(Collection<Permission> permissions, FolderInfo folder) {
        FolderPermission fp = strongest(permissions, folder);
        return fp != null ? fp.getMode() : AccessMode.NO_ACCESS;
    }

    private static AccessMode max(AccessMode a, AccessMode b) {
        return a.ordinal() >= b.ordinal() ? a : b;
    }

    /**
     * @return the access the folder permissions give to the folder.
     */
    static AccessMode allowed(Collection<Permission> permissions, FolderInfo folder) {
        return allowedAt(permissions, folder, "");
    }

    /**
     * @return the access the folder permissions give at the path in the folder: the strongest
     *         of the folder itself and of each enclosing sub-folder, walking up from the deepest
     *         one until a sub-folder that does not inherit.
     */
    static AccessMode allowedAt(Collection<Permission> permissions, FolderInfo folder,
        String path)
    {
        String rel = path == null ? "" : trim(path);
        FolderInfo top = folder;
        String fullPath = rel;
        List<FolderInfo> enclosing = new ArrayList<>();
        if (folder.isSubFolder()) {
            top = folder.getTopFolder();
            fullPath = rel.isEmpty() ? folder.locationPath() : folder.locationPath() + "/" + rel;
            enclosing.add(folder);
        }
        for (Permission p : permissions) {
            if (p instanceof FolderPermission) {
                FolderInfo f = ((FolderPermission) p).getFolder();
                if (f.isSubFolder() && top.equals(f.getTopFolder()) && !enclosing.contains(f)
                    && within(fullPath, f.locationPath()))
                {
                    enclosing.add(f);
                }
            }
        }
        // The deepest sub-folder that stops inheriting bars access from above, even without a
        // permission on it.
        FolderInfo barrier = FolderInfo.findEnclosingInterruptedSubFolder(folder, rel);
        if (barrier != null && !enclosing.contains(barrier)) {
            enclosing.add(barrier);
        }
        enclosing.sort((a, b) -> b.locationPath().length() - a.locationPath().length());
        AccessMode mode = AccessMode.NO_ACCESS;
        for (FolderInfo sub : enclosing) {
            mode = max(mode, direct(permissions, sub));
            // The shared info holds the folder's current state, a file entry's copy its last write
            if (!sub.intern().inheritsPermissions()) {
                return mode;
            }
        }
        return max(mode, direct(permissions, top));
    }

    /**
     * @return the given access, raised to the highest level on the folder that one of the
     *         other (not folder) permissions implies.
     */
    static AccessMode withImplied(Collection<Permission> permissions, FolderInfo folder,
        AccessMode base)
    {
        for (AccessMode mode : DESCENDING) {
            if (mode.ordinal() <= base.ordinal()) {
                break;
            }
            FolderPermission wanted = FolderPermission.get(folder, mode);
            for (Permission p : permissions) {
                if (!(p instanceof FolderPermission) && p.implies(wanted)) {
                    return mode;
                }
            }
        }
        return base;
    }

    private static boolean within(String path, String location) {
        return path.equals(location) || path.startsWith(location + "/");
    }

    private static String trim(String path) {
        String p = path.replace('\\', '/');
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
