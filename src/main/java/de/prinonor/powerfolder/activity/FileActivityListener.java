/*
 * Turns folder events into file activity records: committed scan results, changed files and
 * deleted files each become a call to the controller's storeFileActivity with FILE_MODIFIED,
 * FILE_CREATED or FILE_DELETED. The initiator passed along is the file's modifying account, which
 * may be null; the controller then resolves it. The remaining events shown here are ignored, and
 * with a null controller every handler does nothing.
 */
package de.prinonor.powerfolder.activity;

import de.prinonor.powerfolder.activity.domain.ActivityType;
import de.prinonor.powerfolder.event.FolderEvent;
import de.prinonor.powerfolder.event.FolderListener;
import de.prinonor.powerfolder.light.FileInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Passes file events of a folder to the activity controller.
 */
public class FileActivityListener implements FolderListener {

    /**
     * May be null. Each process method checks it before storing, so in that case no activity is
     * written.
     */
    private ActivityController activityController;

    /**
     * Use activity controller to write back actions.
     *
     * @param activityController
     */
    FileActivityListener(@Nullable ActivityController activityController) {
        this.activityController = activityController;
    }

    @Override
    public void statisticsCalculated(FolderEvent folderEvent) {
        // ignore...
    }

    @Override
    public void scanResultCommitted(FolderEvent folderEvent) {
        // A commit without detected changes stores nothing. Otherwise changed files are recorded
        // before new files, and new files before deleted ones.
        if (!folderEvent.getScanResult().isChangeDetected()) {
            return;
        }
        // Handle local file changes
        for (FileInfo fileInfo : folderEvent.getScanResult().getChangedFiles()) {
            processChangedFileActivity(fileInfo);
        }
        for (FileInfo fileInfo : folderEvent.getScanResult().getNewFiles()) {
            processCreateFileActivity(fileInfo);
        }
        for (FileInfo fileInfo : folderEvent.getScanResult().getDeletedFiles()) {
            processDeletedFileActivity(fileInfo);
        }
    }

    @Override
    public void fileChanged(FolderEvent folderEvent) {
        for (FileInfo fileInfo : folderEvent.getScannedFileInfos()) {
            // A file counts as modified only when it already has a version and is not a reupload.
            // For example, version 0 gives FILE_CREATED, version 3 marked as a reupload also gives
            // FILE_CREATED, and version 3 without the flag gives FILE_MODIFIED.
            if (fileInfo.getVersion() != 0 && !fileInfo.isReupload()) {
                processChangedFileActivity(fileInfo);
            } else {
                processCreateFileActivity(fileInfo);
            }
        }
    }

    @Override
    public void filesDeleted(FolderEvent folderEvent) {
        for (FileInfo fileInfo : folderEvent.getDeletedFileInfos()) {
            processDeletedFileActivity(fileInfo);
        }
    }

    @Override
    public void syncProfileChanged(FolderEvent folderEvent) {
        // not interesting for us...
    }

    @Override
    public void archiveSettingsChanged(FolderEvent folderEvent) {
        // not interesting for us...
    }

    @Override
    public void archivePurged(FolderEvent folderEvent) {
        // not interesting for us...
    }

    /**
     * Remote content changes are not stored as activity.
     *
     * @param folderEvent
     */
    @Override
    public void remoteContentsChanged(FolderEvent folderEvent) {
        return;
    }

    /**
     * Events are not handled in the EDT.
     *
     * @return false
     */
    @Override
    public boolean fireInEventDispatchThread() {
        // Each handled event can end in database writes through the controller's DAO, so this work
        // stays off the UI event thread.
        return false;
    }

    // Inner methods
    private void processChangedFileActivity(@NotNull FileInfo fileInfo) {
        if (activityController != null) {
            activityController.storeFileActivity(ActivityType.FILE_MODIFIED, fileInfo.getModifiedByAccount(), fileInfo);
        }
    }

    private void processCreateFileActivity(@NotNull FileInfo fileInfo) {
        if (activityController != null) {
            activityController.storeFileActivity(ActivityType.FILE_CREATED, fileInfo.getModifiedByAccount(), fileInfo);
        }
    }

    private void processDeletedFileActivity(@NotNull FileInfo fileInfo) {
        if (activityController != null) {
            activityController.storeFileActivity(ActivityType.FILE_DELETED, fileInfo.getModifiedByAccount(), fileInfo);
        }
    }
}
