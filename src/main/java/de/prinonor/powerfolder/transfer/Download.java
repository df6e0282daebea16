package de.prinonor.powerfolder.transfer;

import de.prinonor.powerfolder.Member;

/**
 * The download of a file from one source member, managed by the file's
 * {@link DownloadManager}.
 */
public class Download extends Transfer {

    private final DownloadManager downloadManager;

    Download(DownloadManager downloadManager, Member source) {
        super(downloadManager.getFileInfo(), source);
        this.downloadManager = downloadManager;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }
}
