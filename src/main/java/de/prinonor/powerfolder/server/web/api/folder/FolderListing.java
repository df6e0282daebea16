package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.AccessMode;

import java.util.List;

/**
 * What {@link FolderView#list} found: the entries of the folder searched, the access the
 * caller has there, and whether the entries are only the navigation skeleton leading to
 * accessible subfolders.
 */
public class FolderListing {

    private final Folder folder;
    private final List<FileInfo> entries;
    private final AccessMode permission;
    private final boolean skeleton;

    public FolderListing(Folder folder, List<FileInfo> entries, AccessMode permission,
        boolean skeleton)
    {
        this.folder = folder;
        this.entries = entries;
        this.permission = permission;
        this.skeleton = skeleton;
    }

    public List<FileInfo> getEntries() {
        return entries;
    }

    public AccessMode getPermission() {
        return permission;
    }

    /**
     * @return true if the entries are only the directories on the path to the subfolders the
     *         caller can access.
     */
    public boolean isSkeleton() {
        return skeleton;
    }

    public boolean isNavigationOnly() {
        return skeleton;
    }

    public boolean hasDirectories() {
        return entries.stream().anyMatch(FileInfo::isDiretory);
    }

    public boolean hasFiles() {
        return entries.stream().anyMatch(fi -> !fi.isDiretory());
    }
}
