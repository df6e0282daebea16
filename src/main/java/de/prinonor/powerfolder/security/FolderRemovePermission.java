/*
 * A marker permission bound to no folder, unlike FolderDeletePermission; callers use the shared
 * INSTANCE.
 */
package de.prinonor.powerfolder.security;

/**
 * The right to remove folders.
 */
public class FolderRemovePermission extends Permission {

    private static final long serialVersionUID = 100L;

    public static final FolderRemovePermission INSTANCE = new FolderRemovePermission();

    private FolderRemovePermission() {
    }
}
