package de.prinonor.powerfolder.transfer;

import de.prinonor.powerfolder.Member;

import java.nio.file.Path;

/**
 * The download of a file from one source member, managed by the file's
 * {@link DownloadManager}.
 */
public class Download extends Transfer {

    private final DownloadManager downloadManager;
    /** The received contents, until the download completes. */
    volatile Path tempFile;

    Download(DownloadManager downloadManager, Member source) {
        super(downloadManager.getFileInfo(), source);
        this.downloadManager = downloadManager;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }
}
