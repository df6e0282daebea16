/*
 * Describes one transfer for TransferManagerListener: exactly one of download and upload is set,
 * depending on the constructor, and the other is null.
 */
package de.prinonor.powerfolder.event;

import java.util.EventObject;

import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.transfer.Download;
import de.prinonor.powerfolder.transfer.TransferManager;
import de.prinonor.powerfolder.transfer.Upload;

/**
 * A transfer (download or upload) of the transfer manager changed its state.
 */
public class TransferManagerEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final transient Download download;
    private final transient Upload upload;
    /**
     * All fields are transient, so a serialized copy of the event holds none of them.
     */
    private final transient FileInfo file;

    public TransferManagerEvent(TransferManager source, Download download) {
        super(source);
        this.download = download;
        this.upload = null;
        // The file is read once at construction, so a null download throws a NullPointerException
        // here rather than in a listener; the upload constructor behaves the same.
        this.file = download.getFile();
    }

    public TransferManagerEvent(TransferManager source, Upload upload) {
        super(source);
        this.download = null;
        this.upload = upload;
        this.file = upload.getFile();
    }

    public Download getDownload() {
        return download;
    }

    public Upload getUpload() {
        return upload;
    }

    /**
     * @return the file of the download or upload.
     */
    public FileInfo getFile() {
        return file;
    }
}
