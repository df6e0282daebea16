/*
 * Stores one database entry for each upload or download that completes, aborts or breaks. The
 * constructor fetches the transfer DAO from the server instance once and reuses it for every
 * entry. start() registers an inner listener with the transfer manager, and stop() only
 * unregisters it, since there are no files to close. Each relevant event calls the synchronized
 * createTransferEntry with an explicit upload or download type. That method skips meta-folder
 * files, fills a TransferLogEntry and stores it, logging any failure instead of throwing.
 */
package de.prinonor.powerfolder.server.monitor;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.domain.TransferLogEntry;
import de.prinonor.powerfolder.event.TransferManagerEvent;
import de.prinonor.powerfolder.event.TransferManagerListener;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.TransferDAO;
import de.prinonor.powerfolder.transfer.Transfer;

import java.nio.file.Path;

/**
 * Log down/uploads into the database.
 */
public class TransferLogSQL extends PFComponent {

    private MyTransferManagerListener listener;
    /**
     * Set once in the constructor, so Server.getInstance(controller) has to return a server with a
     * DAO provider when this object is created.
     */
    private TransferDAO transferDAO;
    
    public TransferLogSQL(Controller controller) {
        super(controller);
        transferDAO = Server.getInstance(controller).getDAOProvider().getTransferDAO();
    }

    void start() {
        listener = new MyTransferManagerListener();
        getController().getTransferManager().addListener(listener);
    }

    /**
     * Nothing is buffered, so removing the listener is all that stop() has to do.
     */
    void stop() {
        if (listener != null) {
            getController().getTransferManager().removeListener(listener);
            listener = null;
        }
    }

    public boolean isStarted() {
        return listener != null;
    }

    /**
     * Logs a upload or a download that has been completed
     *
     * @param type
     *            the type of the transfer.
     * @param trans
     *            the transfer to log.
     */
    private synchronized void createTransferEntry(TransferLogEntry.TransferType type, Transfer trans) {

        // Drops events that arrive after stop().
        if (!isStarted()) {
            return;
        }

        try {
            TransferLogEntry tle = new TransferLogEntry(type);
            FileInfo info = trans.getFile();
            // Only meta-folder transfers are filtered here; unlike the CSV logger, transfers of
            // the monitor folder are still stored.
            if (info.getFolderInfo().isMetaFolder()) {
                // Don't log meta folder transfers
                return;
            }
            // Start and stop dates are stored as they are, even when null; the CSV logger instead
            // substitutes the current time.
            tle.setStartDate(trans.getStartTime());
            tle.setStopDate(trans.getCompletedDate());
            // Completed takes precedence over broken; any other transfer is stored as ABORT.
            if (trans.isCompleted()) {
                tle.setTransferStatus(TransferLogEntry.TransferStatus.SUCCESS);
            } else if (trans.isBroken()) {
                tle.setTransferStatus(TransferLogEntry.TransferStatus.BROKEN);
            } else {
                tle.setTransferStatus(TransferLogEntry.TransferStatus.ABORT);
            }

            // The direction comes from the type argument rather than the transfer's class: for a
            // download the partner is the sender and the local node the receiver.
            if (TransferLogEntry.TransferType.DOWNLOAD == type) {
                tle.setTransferSender(trans.getPartner().getNick());
                tle.setTransferReceiver(getController().getMySelf().getNick());
            } else {
                tle.setTransferSender(getController().getMySelf().getNick());
                tle.setTransferReceiver(trans.getPartner().getNick());
            }

            // Version 0 is flagged NEW, and every other version UPDATE.
            tle.setTransferFlag(0 == info.getVersion()
                    ? TransferLogEntry.TransferFlag.NEW
                    : TransferLogEntry.TransferFlag.UPDATE);

            Path repo = trans.getFile().getDiskFile(getController().getFolderRepository());
            
            tle.setFolderName(info.getDirectory().getFolderInfo().getName());
            tle.setFileName(info.getFilenameOnly());
            // "n/a" is stored when the repository returns no disk path.
            tle.setFilePath(null != repo ? repo.toAbsolutePath().toString() : "n/a");
            // Stores the bytes actually transferred; the CSV size column stores the file size
            // instead.
            tle.setTransferSize(trans.getCounter().getBytesTransferred());
            // A reason is stored only when a transfer problem is set, and it is the problem's text
            // rather than its enum name.
            if (null != trans.getTransferProblem()) {
                tle.setTransferFailreason(trans.getProblemInformation());
            }

            transferDAO.store(tle);
        } catch ( Throwable t) {
            // Catching Throwable logs any failure, including runtime errors, and keeps it from
            // reaching the transfer manager's event delivery.
            logSevere("Unable to log transfer: " + t, t);
        }

    }

    /**
     * Listens for transfers completed
     */
    private class MyTransferManagerListener implements TransferManagerListener
    {

        @Override
        public void downloadCompleted(TransferManagerEvent event) {
           createTransferEntry(TransferLogEntry.TransferType.DOWNLOAD, event.getDownload());
        }

        @Override
        public void uploadCompleted(TransferManagerEvent event) {
            createTransferEntry(TransferLogEntry.TransferType.UPLOAD, event.getUpload());
        }

        @Override
        public void completedDownloadRemoved(TransferManagerEvent event) {
        }

        @Override
        public void completedUploadRemoved(TransferManagerEvent event) {
        }

        @Override
        public void downloadAborted(TransferManagerEvent event) {
           createTransferEntry(TransferLogEntry.TransferType.DOWNLOAD, event.getDownload());           
        }

        @Override
        public void downloadBroken(TransferManagerEvent event) {
           createTransferEntry(TransferLogEntry.TransferType.DOWNLOAD, event.getDownload());           
        }

        @Override
        public void downloadQueued(TransferManagerEvent event) {
            // intentionally empty    
        }

        @Override
        public void downloadRequested(TransferManagerEvent event) {
            // intentionally empty
        }

        @Override
        public void downloadStarted(TransferManagerEvent event) {
            // intentionally empty
        }

        @Override
        public void pendingDownloadEnqueued(TransferManagerEvent event) {
            // intentionally empty
        }

        @Override
        public void uploadAborted(TransferManagerEvent event) {
            createTransferEntry(TransferLogEntry.TransferType.UPLOAD, event.getUpload());
        }

        @Override
        public void uploadBroken(TransferManagerEvent event) {
            createTransferEntry(TransferLogEntry.TransferType.UPLOAD, event.getUpload());
        }

        @Override
        public void uploadRequested(TransferManagerEvent event) {
            // intentionally empty            
        }

        @Override
        public void uploadStarted(TransferManagerEvent event) {
            // intentionally empty            
        }

        @Override
        public boolean fireInEventDispatchThread() {
            // Returning false delivers events on the firing thread; createTransferEntry is
            // synchronized on its own.
            return false;
        }

    }

}
