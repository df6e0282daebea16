package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;

import java.io.Serializable;
import java.util.function.Function;

/**
 * A right held by an account or a group. Permissions are stored as their id string: the simple
 * class name, prefixed by the id of the object it is about (folder, group, organization) and "_".
 */
public abstract class Permission implements Serializable {

    private static final long serialVersionUID = 100L;

    /**
     * @return the id this permission is stored and looked up under.
     */
    public String getId() {
        return getClass().getSimpleName();
    }

    /**
     * @param impliedPermission
     * @return true if holding this permission also grants the given one. Equal permissions do not
     *         count as implied; callers check equality themselves.
     */
    public boolean implies(Permission impliedPermission) {
        return false;
    }

    /**
     * The inverse of {@link #getId()}.
     *
     * @param id
     *            a permission id
     * @param folderLookup
     *            gives the known info of a folder id, or null: then a lookup instance is used.
     * @return the permission with that id
     * @throws IllegalArgumentException
     *             if the id names no permission
     */
    public static Permission fromId(String id, Function<String, FolderInfo> folderLookup) {
        int i = id.lastIndexOf('_');
        String kind = id.substring(i + 1);
        String object = i > 0 ? id.substring(0, i) : null;
        if (object == null) {
            switch (kind) {
                case "AdminPermission" :
                    return AdminPermission.INSTANCE;
                case "AllFoldersAdminPermission" :
                    return AllFoldersAdminPermission.INSTANCE;
                case "ChangePreferencesPermission" :
                    return ChangePreferencesPermission.INSTANCE;
                case "ChangeTransferModePermission" :
                    return ChangeTransferModePermission.INSTANCE;
                case "ComputersAppPermission" :
                    return ComputersAppPermission.INSTANCE;
                case "ConfigAppPermission" :
                    return ConfigAppPermission.INSTANCE;
                case "FolderCreatePermission" :
                    return FolderCreatePermission.INSTANCE;
                case "FolderRemovePermission" :
                    return FolderRemovePermission.INSTANCE;
                case "OrganizationCreatePermission" :
                    return OrganizationCreatePermission.INSTANCE;
                case "SystemSettingsPermission" :
                    return SystemSettingsPermission.INSTANCE;
                default :
                    throw new IllegalArgumentException("Unknown permission: " + id);
            }
        }
        switch (kind) {
            case "GroupAdminPermission" :
                return new GroupAdminPermission(object);
            case "OrganizationAdminPermission" :
                return new OrganizationAdminPermission(object);
            default :
                break;
        }
        FolderInfo folder = folderLookup != null ? folderLookup.apply(object) : null;
        if (folder == null) {
            folder = FolderInfoFactory.lookupInstance(object);
        }
        switch (kind) {
            case "FolderReadPermission" :
                return new FolderReadPermission(folder);
            case "FolderReadWritePermission" :
                return new FolderReadWritePermission(folder);
            case "FolderAdminPermission" :
                return new FolderAdminPermission(folder);
            case "FolderOwnerPermission" :
                return new FolderOwnerPermission(folder);
            case "FolderDeletePermission" :
                return new FolderDeletePermission(folder);
            default :
                throw new IllegalArgumentException("Unknown permission: " + id);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && obj.getClass() == getClass()
            && getId().equals(((Permission) obj).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return getId();
    }
}
