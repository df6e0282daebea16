/*
 * A marker permission bound to no folder; the private constructor leaves callers the shared
 * INSTANCE.
 */
package de.prinonor.powerfolder.security;

/**
 * The right to create folders.
 */
public class FolderCreatePermission extends Permission {

    private static final long serialVersionUID = 100L;

    public static final FolderCreatePermission INSTANCE = new FolderCreatePermission();

    private FolderCreatePermission() {
    }
}
