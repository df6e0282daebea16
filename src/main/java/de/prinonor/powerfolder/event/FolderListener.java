package de.prinonor.powerfolder.event;

/**
 * Listens to the changes of one folder: scans, changed and deleted files, statistics, sync
 * profile and archive settings.
 */
public interface FolderListener extends CoreListener {

    void statisticsCalculated(FolderEvent folderEvent);

    void syncProfileChanged(FolderEvent folderEvent);

    void archiveSettingsChanged(FolderEvent folderEvent);

    void archivePurged(FolderEvent folderEvent);

    void remoteContentsChanged(FolderEvent folderEvent);

    void scanResultCommitted(FolderEvent folderEvent);

    void fileChanged(FolderEvent folderEvent);

    void filesDeleted(FolderEvent folderEvent);
}
