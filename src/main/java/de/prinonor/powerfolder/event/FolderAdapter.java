/*
 * Gives FolderListener implementors empty bodies for all eight folder callbacks, so a subclass
 * overrides only the events it handles and the rest are dropped. fireInEventDispatchThread from
 * CoreListener stays abstract, so every concrete subclass must still choose its delivery thread.
 */
package de.prinonor.powerfolder.event;

/**
 * A {@link FolderListener} that ignores every event; subclasses override what they need.
 */
public abstract class FolderAdapter implements FolderListener {

    @Override
    public void statisticsCalculated(FolderEvent folderEvent) {
    }

    @Override
    public void syncProfileChanged(FolderEvent folderEvent) {
    }

    @Override
    public void archiveSettingsChanged(FolderEvent folderEvent) {
    }

    @Override
    public void archivePurged(FolderEvent folderEvent) {
    }

    @Override
    public void remoteContentsChanged(FolderEvent folderEvent) {
    }

    @Override
    public void scanResultCommitted(FolderEvent folderEvent) {
    }

    @Override
    public void fileChanged(FolderEvent folderEvent) {
    }

    @Override
    public void filesDeleted(FolderEvent folderEvent) {
    }
}
