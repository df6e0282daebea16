/*
 * Describes a repository change for FolderRepositoryListener: the repository is the event source,
 * with the affected folder and, on a move, the previous folder object. Either folder may be null,
 * and the one-argument constructor leaves both null.
 */
package de.prinonor.powerfolder.event;

import java.util.EventObject;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.light.FolderInfo;

/**
 * A folder was created, removed or moved in the repository. On a move the old folder object is
 * handed along.
 */
public class FolderRepositoryEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final transient Folder folder;
    private final transient Folder oldFolder;

    public FolderRepositoryEvent(FolderRepository source) {
        // Both folders stay null here, so getFolder, getOldFolder and getFolderInfo all return
        // null.
        this(source, null, null);
    }

    public FolderRepositoryEvent(FolderRepository source, Folder folder) {
        this(source, folder, null);
    }

    public FolderRepositoryEvent(FolderRepository source, Folder folder,
        Folder oldFolder)
    {
        super(source);
        this.folder = folder;
        this.oldFolder = oldFolder;
    }

    public Folder getFolder() {
        return folder;
    }

    public Folder getOldFolder() {
        return oldFolder;
    }

    /**
     * Checks for null so events without a folder yield null instead of throwing.
     */
    public FolderInfo getFolderInfo() {
        return folder != null ? folder.getInfo() : null;
    }
}
