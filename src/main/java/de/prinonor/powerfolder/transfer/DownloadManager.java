package de.prinonor.powerfolder.transfer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.light.FileInfo;

/**
 * Manages the download of one file version: the sources it is downloaded from and the state of
 * the whole download.
 */
public class DownloadManager {

    private final TransferManager transferManager;
    private final FileInfo fileInfo;
    private final List<Download> sources = new CopyOnWriteArrayList<>();
    private volatile boolean aborted;

    DownloadManager(TransferManager transferManager, FileInfo fileInfo) {
        this.transferManager = transferManager;
        this.fileInfo = fileInfo;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    Download addSource(Member source) {
        Download existing = getSourceFor(source);
        if (existing != null) {
            return existing;
        }
        Download download = new Download(this, source);
        sources.add(download);
        return download;
    }

    /**
     * @return the download from the member, or null if it is no source.
     */
    public Download getSourceFor(Member member) {
        for (Download d : sources) {
            if (d.getPartner().equals(member)) {
                return d;
            }
        }
        return null;
    }

    public boolean isAborted() {
        return aborted;
    }

    /**
     * Aborts the download from every source and forgets it.
     */
    public void abortAndCleanup() {
        if (aborted) {
            return;
        }
        aborted = true;
        for (Download d : sources) {
            if (!d.isCompleted()) {
                d.setBroken(TransferProblem.ABORTED, "Download aborted");
                transferManager.fireDownloadAborted(d);
            }
        }
        transferManager.removeDownloadManager(this);
    }

    @Override
    public String toString() {
        return "DownloadManager " + fileInfo + " from " + sources.size() + " source(s)";
    }
}
