package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.light.FolderInfo;

import java.util.Objects;

/**
 * A permission on one folder. The kinds form a ladder by {@link AccessMode}: owner implies admin,
 * admin implies read/write, read/write implies read, each only on the same folder. Admin and
 * owner also imply the right to delete the folder.
 */
public abstract class FolderPermission extends Permission {

    private static final long serialVersionUID = 100L;

    protected final FolderInfo folder;

    protected FolderPermission(FolderInfo folder) {
        this.folder = Objects.requireNonNull(folder, "Folder is null");
    }

    public FolderInfo getFolder() {
        return folder;
    }

    public abstract AccessMode getMode();

    @Override
    public String getId() {
        return folder.id + "_" + getClass().getSimpleName();
    }

    @Override
    public boolean implies(Permission impliedPermission) {
        if (!(impliedPermission instanceof FolderPermission)) {
            return false;
        }
        FolderPermission other = (FolderPermission) impliedPermission;
        if (!folder.equals(other.folder)) {
            return false;
        }
        if (other instanceof FolderDeletePermission) {
            // Deleting a folder needs at least the admin level (the default of
            // security.folder.delete.permission).
            return getMode().ordinal() >= AccessMode.ADMIN.ordinal();
        }
        return getMode().ordinal() > other.getMode().ordinal();
    }

    /**
     * @return true if this permission is the same as or implies the given one.
     */
    public boolean impliesOrEquals(Permission permission) {
        return equals(permission) || implies(permission);
    }

    public static FolderReadPermission read(FolderInfo folder) {
        return new FolderReadPermission(folder);
    }

    public static FolderReadWritePermission readWrite(FolderInfo folder) {
        return new FolderReadWritePermission(folder);
    }

    public static FolderAdminPermission admin(FolderInfo folder) {
        return new FolderAdminPermission(folder);
    }

    public static FolderOwnerPermission owner(FolderInfo folder) {
        return new FolderOwnerPermission(folder);
    }

    public static FolderDeletePermission delete(FolderInfo folder) {
        return new FolderDeletePermission(folder);
    }

    /**
     * @return the permission of the given level on the folder, null for
     *         {@link AccessMode#NO_ACCESS} or no mode.
     */
    public static FolderPermission get(FolderInfo folder, AccessMode mode) {
        if (mode == null) {
            return null;
        }
        switch (mode) {
            case READ :
                return read(folder);
            case READ_WRITE :
                return readWrite(folder);
            case ADMIN :
                return admin(folder);
            case OWNER :
                return owner(folder);
            default :
                return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && obj.getClass() == getClass()
            && folder.equals(((FolderPermission) obj).folder);
    }

    @Override
    public int hashCode() {
        return folder.hashCode() * 31 + getClass().getSimpleName().hashCode();
    }

    @Override
    public String toString() {
        return getMode() + " on " + folder;
    }
}
