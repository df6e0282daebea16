/*
 * Records finished, broken and aborted uploads and downloads as TransferLogEntry rows through the
 * transfer log DAO. startLogging registers an inner listener with the transfer manager; it
 * forwards completion, break and abort events to logTransfer, which builds an entry and stores it,
 * and ignores all other events. The listener field also acts as the on/off flag: stopLogging
 * unregisters and clears it, and logTransfer drops events once it is null.
 */
package de.prinonor.powerfolder.server.monitor;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.domain.TransferLogEntry;
import de.prinonor.powerfolder.domain.TransferLogEntry.TransferStatus;
import de.prinonor.powerfolder.domain.TransferLogEntry.TransferType;
import de.prinonor.powerfolder.event.TransferManagerEvent;
import de.prinonor.powerfolder.event.TransferManagerListener;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.TransferDAO;
import de.prinonor.powerfolder.transfer.Transfer;

import java.nio.file.Path;

/**
 * Stores log entries of transfers in the database.
 */
public class TransferLogger extends PFComponent {

    /** Transfer listener */
    private TransferEventListener transferListener;

    /** DAO for transfer log entries */
    private TransferDAO transferLogStore;

    public TransferLogger(Controller controller) {
        super(controller);
        // The DAO is looked up once at construction, so the server instance must already exist
        // when this logger is created.
        transferLogStore = Server.getInstance(controller).getDAOProvider().getTransferLogDAO();
    }

    void startLogging() {
        transferListener = new TransferEventListener();
        getController().getTransferManager().addListener(transferListener);
    }

    void stopLogging() {
        // Stopping a logger that was never started does nothing.
        if (transferListener != null) {
            getController().getTransferManager().removeListener(transferListener);
            transferListener = null;
        }
    }

    /**
     * @return true if transfers are being logged
     */
    public boolean isLogging() {
        return transferListener != null;
    }

    /**
     * Only completed, broken and aborted events reach logTransfer; requests, starts, queueing and
     * removals are left empty.
     */
    private class TransferEventListener implements TransferManagerListener {

        public TransferEventListener() {
        }

        @Override
        public void downloadCompleted(TransferManagerEvent event) {
            logTransfer(TransferType.DOWNLOAD, event.getDownload());
        }

        @Override
        public void downloadRequested(TransferManagerEvent event) {
        }

        @Override
        public void downloadStarted(TransferManagerEvent event) {
        }

        @Override
        public void uploadStarted(TransferManagerEvent event) {
        }

        @Override
        public void uploadCompleted(TransferManagerEvent event) {
            logTransfer(TransferType.UPLOAD, event.getUpload());
        }

        @Override
        public void uploadAborted(TransferManagerEvent event) {
            logTransfer(TransferType.UPLOAD, event.getUpload());
        }

        @Override
        public void uploadBroken(TransferManagerEvent event) {
            logTransfer(TransferType.UPLOAD, event.getUpload());
        }

        @Override
        public void completedUploadRemoved(TransferManagerEvent event) {
        }

        @Override
        public void downloadBroken(TransferManagerEvent event) {
            logTransfer(TransferType.DOWNLOAD, event.getDownload());
        }

        @Override
        public void downloadAborted(TransferManagerEvent event) {
            logTransfer(TransferType.DOWNLOAD, event.getDownload());
        }

        @Override
        public void completedDownloadRemoved(TransferManagerEvent event) {
        }

        /**
         * Returning false asks for delivery on the firing thread rather than the event dispatch
         * thread, so logTransfer may be entered from several threads.
         */
        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        @Override
        public void pendingDownloadEnqueued(TransferManagerEvent event) {

        }

        @Override
        public void downloadQueued(TransferManagerEvent event) {

        }

        @Override
        public void uploadRequested(TransferManagerEvent event) {

        }

    }

    /**
     * Stores a log entry for the given transfer.
     */
    private synchronized void logTransfer(TransferLogEntry.TransferType type, Transfer transfer) {
        if (!isLogging()) {
            return;
        }

        try {

            TransferLogEntry entry = new TransferLogEntry(type);
            FileInfo file = transfer.getFile();
            // Transfers in the meta folder return here without storing anything.
            if (file.getFolderInfo().isMetaFolder())
            	return; // skip meta folder transfers

            entry.setStartDate(transfer.getStartTime());
            entry.setStopDate(transfer.getCompletedDate());

            // Completion is checked first, then broken; any other transfer is recorded as aborted.
            if (transfer.isCompleted()) {
                entry.setTransferStatus(TransferStatus.SUCCESS);
            } else if (transfer.isBroken()) {
                entry.setTransferStatus(TransferStatus.BROKEN);
            } else {
                entry.setTransferStatus(TransferStatus.ABORT);
            }

            // For a download the partner sends and the local node receives; for an upload the
            // roles swap.
            if (TransferLogEntry.TransferType.DOWNLOAD == type) {
                entry.setTransferSender(transfer.getPartner().getNick());
                entry.setTransferReceiver(getController().getMySelf().getNick());
            } else {
                entry.setTransferSender(getController().getMySelf().getNick());
                entry.setTransferReceiver(transfer.getPartner().getNick());
            }

            // Version 0 marks a new file; any other version, e.g. 3, marks an update.
            entry.setTransferFlag(0 == file.getVersion() ? TransferLogEntry.TransferFlag.NEW : TransferLogEntry.TransferFlag.UPDATE);
            Path diskFile = transfer.getFile().getDiskFile(getController().getFolderRepository());

            entry.setFolderName(file.getDirectory().getFolderInfo().getName());
            entry.setFileName(file.getFilenameOnly());
            // When the disk file cannot be resolved, the path is stored as "n/a".
            entry.setFilePath(null != diskFile ? diskFile.toAbsolutePath().toString() : "n/a");
            // The size is the number of bytes actually moved, which for broken or aborted
            // transfers can be less than the file size.
            entry.setTransferSize(transfer.getCounter().getBytesTransferred());

            if (null != transfer.getTransferProblem()) {
                entry.setTransferFailreason(transfer.getProblemInformation());
            }

            transferLogStore.store(entry);

        } catch (Throwable t) {
            logSevere("Unable to log transfer: " + t, t);
        }
    }
}
