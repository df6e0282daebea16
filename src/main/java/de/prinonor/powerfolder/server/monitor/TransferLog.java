/*
 * Writes one CSV row for each upload or download that completes, aborts or breaks, with uploads
 * and downloads going to separate files in the monitor folder's local base directory. start()
 * registers an inner listener with the transfer manager. The listener skips transfers of the
 * monitor folder itself and of meta folders, then calls a synchronized log method. That method
 * gets the writer for its direction, opening a new one whenever the file name from the date
 * pattern changes, and writes the transfer through the shared column list. stop() removes the
 * listener first and then closes both writers under the same object lock. Because isStarted()
 * depends only on the listener field, events that arrive after stop are dropped.
 */
package de.prinonor.powerfolder.server.monitor;

import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.event.TransferManagerEvent;
import de.prinonor.powerfolder.event.TransferManagerListener;
import de.prinonor.powerfolder.pro.util.CSVWriter;
import de.prinonor.powerfolder.transfer.Download;
import de.prinonor.powerfolder.transfer.Transfer;
import de.prinonor.powerfolder.transfer.Upload;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Log down/uploads into a csv
 */
public class TransferLog extends PFComponent {

    /**
     * Holds the log files in its local base. Its FolderInfo is excluded from logging, so syncing
     * the log files themselves never produces log rows.
     */
    private Folder monitorFolder;
    /**
     * Non-null only between start() and stop(); isStarted() reads this field, so it also decides
     * whether log calls do anything.
     */
    private MyTransferManagerListener listener;

    /**
     * Built lazily once and shared by both writers, so upload and download files have the same
     * column layout.
     */
    private List<CSVWriter.Column<Transfer>> columns;

    /**
     * Each writer is opened lazily for the current file name and replaced when that name changes;
     * it is accessed only while holding this object's lock.
     */
    private CSVWriter<Transfer> uploadsWriter;
    private CSVWriter<Transfer> downloadsWriter;

    public TransferLog(Controller controller, Folder monitorFolder) {
        super(controller);
        Reject.ifNull(monitorFolder, "Monitor folder null");
        this.monitorFolder = monitorFolder;
    }

    /**
     * Logging begins only after this call; events fire on the transfer manager's thread, not the
     * event dispatch thread.
     */
    void start() {
        listener = new MyTransferManagerListener();
        getController().getTransferManager().addListener(listener);
    }

    /**
     * The listener is removed and nulled before the writers are closed, so later events fail the
     * isStarted() check instead of reopening a writer.
     */
    void stop() {
        if (listener != null) {
            getController().getTransferManager().removeListener(listener);
            listener = null;
        }
        // Uses the same monitor as the synchronized log methods, so a writer is never closed in
        // the middle of a write.
        synchronized (this) {
            if (uploadsWriter != null) {
                uploadsWriter.close();
                uploadsWriter = null;
            }
            if (downloadsWriter != null) {
                downloadsWriter.close();
                downloadsWriter = null;
            }
        }
    }

    public boolean isStarted() {
        return listener != null;
    }

    /**
     * Logs a upload that has been completed
     *
     * @param upload
     *            the upload to log.
     */
    private synchronized void logUploadCompleted(Upload upload) {
        Reject.ifNull(upload, "Upload is null");

        // Without this check, a late event after stop() would make getUploadsCSVWriter() create a
        // fresh writer that nothing closes.
        if (!isStarted()) {
            return;
        }

        // An IOException is only logged: the row is lost, but the listener callback returns
        // normally.
        try {
            getUploadsCSVWriter().write(Collections.singleton(upload));
        } catch (IOException e) {
            logSevere("Unable to log transfer: " + e, e);
        }
    }

    /**
     * Logs a download that has been completed
     *
     * @param download
     *            the download to log.
     */
    private synchronized void logDownloadCompleted(Download download) {
        Reject.ifNull(download, "Download is null");
        if (!isStarted()) {
            return;
        }

        try {
            getDownloadsCSVWriter().write(Collections.singleton(download));
        } catch (IOException e) {
            logSevere("Unable to log transfer: " + e, e);
        }
    }

    /**
     * The file name is the configured SimpleDateFormat pattern applied to the current time, and it
     * is re-read on every call. For example, a pattern with a year-month-day part gives a new name
     * on each calendar day: the first upload after midnight closes yesterday's writer and opens
     * today's. A config change therefore takes effect with the next event. Call this only while
     * holding the lock.
     */
    private CSVWriter<Transfer> getUploadsCSVWriter() {
        String filename = new SimpleDateFormat(ConfigurationProEntry.MONITOR_TRANSFER_LOG_UPLOADS_LOGFILE_PATTERN
            .getValue(getController())).format(new Date());
        Path logFile = monitorFolder.getLocalBase().resolve(filename);
        boolean switchLogFile = uploadsWriter != null
            && !logFile.equals(uploadsWriter.getFile());
        if (switchLogFile && uploadsWriter != null) {
            uploadsWriter.close();
            uploadsWriter = null;
        }
        if (uploadsWriter == null) {
            uploadsWriter = new CSVWriter<Transfer>(logFile, getColumns());
        }
        return uploadsWriter;
    }

    /**
     * Same rotation as the uploads writer, but driven by the downloads pattern, so the two files
     * switch independently of each other.
     */
    private CSVWriter<Transfer> getDownloadsCSVWriter() {
        String filename = new SimpleDateFormat(ConfigurationProEntry.MONITOR_TRANSFER_LOG_DOWNLOADS_LOGFILE_PATTERN
            .getValue(getController())).format(new Date());
        Path logFile = monitorFolder.getLocalBase().resolve(filename);
        boolean switchLogFile = downloadsWriter != null
            && !logFile.equals(downloadsWriter.getFile());
        if (switchLogFile && downloadsWriter != null) {
            downloadsWriter.close();
            downloadsWriter = null;
        }
        if (downloadsWriter == null) {
            downloadsWriter = new CSVWriter<Transfer>(logFile, getColumns());
        }
        return downloadsWriter;
    }

    /**
     * @return the list of columns written in the log.
     */
    private List<CSVWriter.Column<Transfer>> getColumns() {
        // The order of the add calls is the order of the CSV columns.
        if (columns == null) {
            columns = new ArrayList<CSVWriter.Column<Transfer>>();
            columns.add(START_DATE_COLUMN);
            columns.add(COMPLETED_DATE_COLUMN);
            columns.add(SUCCESS_FAIL_COLUMN);
            columns.add(TYPE_COLUMN);
            columns.add(NEW_UPDATE_COLUMN);
            columns.add(VERSION_COLUMN);
            columns.add(SENDER_COLUMN);
            columns.add(RECEIVER_COLUMN);
            columns.add(FOLDER_COLUMN);
            columns.add(FILENAME_COLUMN);
            columns.add(FILE_COLUMN);
            columns.add(SIZE_COLUMN);
            columns.add(FAIL_REASON_COLUMN);
        }
        return columns;
    }

    /**
     * Returns true only when the file belongs neither to the monitor folder nor to a meta folder.
     * For example, a download into the monitor folder returns false and writes nothing.
     */
    private boolean logTransfer(Transfer t) {
        return !monitorFolder.getInfo().equals(
            t.getFile().getFolderInfo())
            && !t.getFile().getFolderInfo().isMetaFolder();
    }

    /**
     * Listens for transfers completed
     */
    private class MyTransferManagerListener implements TransferManagerListener
    {

        @Override
        public void downloadCompleted(TransferManagerEvent event) {
            // Completed, aborted and broken downloads all go through the same log method; the
            // status column is what tells them apart.
            if (logTransfer(event.getDownload())) {
                logDownloadCompleted(event.getDownload());
            }
        }

        @Override
        public void uploadCompleted(TransferManagerEvent event) {
            if (logTransfer(event.getUpload())) {
                logUploadCompleted(event.getUpload());
            }
        }

        /**
         * Removing a finished transfer from the list is not a transfer event, so it is not logged.
         */
        @Override
        public void completedDownloadRemoved(TransferManagerEvent event) {
        }

        @Override
        public void completedUploadRemoved(TransferManagerEvent event) {
        }

        @Override
        public void downloadAborted(TransferManagerEvent event) {
            // Aborted downloads are also logged; since they are neither completed nor broken,
            // their status column reads "abort".
            if (logTransfer(event.getDownload())) {
                logDownloadCompleted(event.getDownload());
            }
        }

        @Override
        public void downloadBroken(TransferManagerEvent event) {
            if (logTransfer(event.getDownload())) {
                logDownloadCompleted(event.getDownload());
            }
        }

        @Override
        public void downloadQueued(TransferManagerEvent event) {
        }

        @Override
        public void downloadRequested(TransferManagerEvent event) {
        }

        @Override
        public void downloadStarted(TransferManagerEvent event) {
        }

        @Override
        public void pendingDownloadEnqueued(TransferManagerEvent event) {
        }

        @Override
        public void uploadAborted(TransferManagerEvent event) {
            if (logTransfer(event.getUpload())) {
                logUploadCompleted(event.getUpload());
            }
        }

        @Override
        public void uploadBroken(TransferManagerEvent event) {
            if (logTransfer(event.getUpload())) {
                logUploadCompleted(event.getUpload());
            }
        }

        @Override
        public void uploadRequested(TransferManagerEvent event) {
        }

        @Override
        public void uploadStarted(TransferManagerEvent event) {
        }

        /**
         * Returning false delivers events on the firing thread; the log methods synchronize on
         * their own.
         */
        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

    }

    // Columns definition *****************************************************

    /**
     * Column contains the completed date/time.
     */
    private static CSVWriter.Column<Transfer> COMPLETED_DATE_COLUMN = new CSVWriter.Column<Transfer>() {

        public String getName() {
            return "enddatetime";
        }

        // Falls back to the current time when there is no completed date, for example for a
        // transfer that was aborted.
        public String getData(Transfer t) {
            Date date = t.getCompletedDate() != null
                ? t.getCompletedDate()
                : new Date();
            return Format.formatDateShort(date, false);
        }
    };

    /**
     * Column contains the started/initiated date/time.
     */
    private static CSVWriter.Column<Transfer> START_DATE_COLUMN = new CSVWriter.Column<Transfer>() {
        public String getName() {
            return "startdatetime";
        }

        // Uses the current time when the transfer has no start time.
        public String getData(Transfer t) {
            Date date = t.getStartTime() != null
                ? t.getStartTime()
                : new Date();
            return Format.formatDateShort(date, false);
        }
    };

    /**
     * Column contains the success/failed state.
     */
    private static CSVWriter.Column<Transfer> SUCCESS_FAIL_COLUMN = new CSVWriter.Column<Transfer>() {
        public String getName() {
            return "status";
        }

        // A completed transfer counts as success even if it is also broken. Anything neither
        // completed nor broken is reported as "abort".
        public String getData(Transfer t) {
            if (t.isCompleted()) {
                return "success";
            }
            if (t.isBroken()) {
                return "broken";
            }
            return "abort";
        }
    };

    /**
     * Column contains the type (ul/dl)
     */
    private static CSVWriter.Column<Transfer> TYPE_COLUMN = new CSVWriter.Column<Transfer>()
    {
        public String getName() {
            return "type";
        }

        public String getData(Transfer t) {
            // Any transfer that is not an Upload is written as "dl".
            return t instanceof Upload ? "ul" : "dl";
        }
    };

    /**
     * Column contains new or update as flag.
     */
    private static CSVWriter.Column<Transfer> NEW_UPDATE_COLUMN = new CSVWriter.Column<Transfer>() {

        public String getName() {
            return "newupd";
        }

        public String getData(Transfer t) {
            // Version 0 gives "new"; any other version, such as 3, gives "upd".
            return t.getFile().getVersion() == 0 ? "new" : "upd";
        }
    };

    /**
     * Column contains the sender nick
     */
    private CSVWriter.Column<Transfer> SENDER_COLUMN = new CSVWriter.Column<Transfer>() {

        @Override
        public String getName() {
            return "sender";
        }

        @Override
        public String getData(Transfer t) {
            // This column is not static because it needs the enclosing instance's controller. For
            // an upload the local node sends, and for a download the partner sends.
            if (t instanceof Upload) {
                return getController().getMySelf().getNick();
            }
            return t.getPartner().getNick();
        }
    };

    /**
     * Column contains the receiver nick
     */
    private CSVWriter.Column<Transfer> RECEIVER_COLUMN = new CSVWriter.Column<Transfer>() {

        @Override
        public String getName() {
            return "receiver";
        }

        @Override
        public String getData(Transfer t) {
            // Mirrors the sender column: the partner receives an upload, and the local node
            // receives a download.
            if (t instanceof Upload) {
                return t.getPartner().getNick();
            }
            return getController().getMySelf().getNick();
        }
    };

    /**
     * Column contains the file version
     */
    private static CSVWriter.Column<Transfer> VERSION_COLUMN = new CSVWriter.Column<Transfer>() {

        public String getName() {
            return "version";
        }

        public String getData(Transfer t) {
            return String.valueOf(t.getFile().getVersion());
        }
    };

    /**
     * Column contains the folder name
     */
    private static CSVWriter.Column<Transfer> FOLDER_COLUMN = new CSVWriter.Column<Transfer>() {

        public String getName() {
            return "folder";
        }

        public String getData(Transfer t) {
            return t.getFile().getFolderInfo().getName();
        }
    };

    /**
     * Column contains the filename (without directory)
     */
    private static CSVWriter.Column<Transfer> FILENAME_COLUMN = new CSVWriter.Column<Transfer>() {

        public String getName() {
            return "filename";
        }

        public String getData(Transfer t) {
            // Writes only the last name part of the file; the folder and directory appear in other
            // columns.
            return t.getFile().getFilenameOnly();
        }
    };

    /**
     * Column contains the file name with directory.
     */
    private CSVWriter.Column<Transfer> FILE_COLUMN = new CSVWriter.Column<Transfer>() {

        public String getName() {
            return "file";
        }

        public String getData(Transfer t) {
            // The disk path is resolved through the folder repository, so this column is an
            // instance field; "n/a" is written when no path is returned.
            Path f = t.getFile().getDiskFile(
                getController().getFolderRepository());
            if (f == null) {
                return "n/a";
            }
            return f.toAbsolutePath().toString();
        }
    };

    /**
     * Column contains the transfer size
     */
    private static CSVWriter.Column<Transfer> SIZE_COLUMN = new CSVWriter.Column<Transfer>() {

        public String getName() {
            return "size";
        }

        public String getData(Transfer t) {
            // Writes the file's full size, not the number of bytes moved, so a broken transfer
            // still shows the whole file size.
            return String.valueOf(t.getFile().getSize());
        }
    };

    /**
     * Column contains the size of the transferred data.
     */
    @SuppressWarnings("unused")
    private static CSVWriter.Column<Transfer> TRANSFERRED_COLUMN = new CSVWriter.Column<Transfer>() {

        public String getName() {
            return "transferred";
        }

        public String getData(Transfer t) {
            // Writes the byte count from the transfer's counter rather than the file size.
            return String.valueOf(t.getCounter().getBytesTransferred());
        }
    };

    /**
     * Column shows the fail transfer reason.
     */
    private static CSVWriter.Column<Transfer> FAIL_REASON_COLUMN = new CSVWriter.Column<Transfer>() {

        public String getName() {
            return "failreason";
        }

        public String getData(Transfer t) {
            // Filled only for broken transfers, using the problem's enum name when there is one
            // and otherwise the free-text problem information; all other transfers get an empty
            // cell.
            if (t.isBroken()) {
                return t.getTransferProblem() != null
                    ? t.getTransferProblem().name()
                    : t.getProblemInformation();
            }
            return "";
        }
    };

}
