package de.prinonor.powerfolder.event;

/**
 * Listens to the folder repository: folders created, removed or moved, and the start and end of
 * a maintenance (cleanup) run.
 */
public interface FolderRepositoryListener extends CoreListener {

    void folderCreated(FolderRepositoryEvent e);

    void folderRemoved(FolderRepositoryEvent e);

    void folderMoved(FolderRepositoryEvent e);

    void cleanupStarted(FolderRepositoryEvent e);

    void cleanupFinished(FolderRepositoryEvent e);
}
