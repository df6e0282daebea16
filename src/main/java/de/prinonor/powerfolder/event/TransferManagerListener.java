package de.prinonor.powerfolder.event;

/**
 * Listens to the transfers of the transfer manager: downloads and uploads requested, started,
 * aborted, broken, completed and removed from the completed lists.
 */
public interface TransferManagerListener extends CoreListener {

    void downloadRequested(TransferManagerEvent event);

    void downloadQueued(TransferManagerEvent event);

    void pendingDownloadEnqueued(TransferManagerEvent event);

    void downloadStarted(TransferManagerEvent event);

    void downloadAborted(TransferManagerEvent event);

    void downloadBroken(TransferManagerEvent event);

    void downloadCompleted(TransferManagerEvent event);

    void completedDownloadRemoved(TransferManagerEvent event);

    void uploadRequested(TransferManagerEvent event);

    void uploadStarted(TransferManagerEvent event);

    void uploadAborted(TransferManagerEvent event);

    void uploadBroken(TransferManagerEvent event);

    void uploadCompleted(TransferManagerEvent event);

    void completedUploadRemoved(TransferManagerEvent event);
}
