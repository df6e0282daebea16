/*
 * Implements all fourteen TransferManagerListener callbacks as empty methods, so a subclass
 * overrides only the transfer events it cares about and the rest are ignored.
 * fireInEventDispatchThread from CoreListener is left abstract, so each concrete subclass must
 * still say in which thread the listener support calls it.
 */
package de.prinonor.powerfolder.event;

/**
 * A {@link TransferManagerListener} that ignores every event; subclasses override what they need.
 */
public abstract class TransferManagerAdapter implements TransferManagerListener {

    @Override
    public void downloadRequested(TransferManagerEvent event) {
    }

    @Override
    public void downloadQueued(TransferManagerEvent event) {
    }

    @Override
    public void pendingDownloadEnqueued(TransferManagerEvent event) {
    }

    @Override
    public void downloadStarted(TransferManagerEvent event) {
    }

    @Override
    public void downloadAborted(TransferManagerEvent event) {
    }

    @Override
    public void downloadBroken(TransferManagerEvent event) {
    }

    @Override
    public void downloadCompleted(TransferManagerEvent event) {
    }

    @Override
    public void completedDownloadRemoved(TransferManagerEvent event) {
    }

    /**
     * Uploads have no queued or pending-enqueued callbacks, unlike downloads.
     */
    @Override
    public void uploadRequested(TransferManagerEvent event) {
    }

    @Override
    public void uploadStarted(TransferManagerEvent event) {
    }

    @Override
    public void uploadAborted(TransferManagerEvent event) {
    }

    @Override
    public void uploadBroken(TransferManagerEvent event) {
    }

    @Override
    public void uploadCompleted(TransferManagerEvent event) {
    }

    @Override
    public void completedUploadRemoved(TransferManagerEvent event) {
    }
}
