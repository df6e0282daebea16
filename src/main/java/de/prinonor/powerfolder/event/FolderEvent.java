package de.prinonor.powerfolder.event;

import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.ScanResult;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.light.FileInfo;

/**
 * Something happened to a folder: a scan was committed, files changed or were deleted, the
 * statistic was calculated, the sync profile or the archive settings changed.
 */
public class FolderEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private transient ScanResult scanResult;
    private transient SyncProfile newSyncProfile;
    private transient Collection<FileInfo> scannedFileInfos;
    private transient Collection<FileInfo> deletedFileInfos;
    private transient Member member;

    public FolderEvent(Folder source) {
        super(source);
    }

    public FolderEvent(Folder source, ScanResult scanResult) {
        super(source);
        this.scanResult = scanResult;
    }

    public FolderEvent(Folder source, SyncProfile newSyncProfile) {
        super(source);
        this.newSyncProfile = newSyncProfile;
    }

    public FolderEvent(Folder source, Member member) {
        super(source);
        this.member = member;
    }

    /**
     * @param scanned
     *            the files that were scanned (changed) or null
     * @param deleted
     *            the files that were deleted or null
     */
    public FolderEvent(Folder source, Collection<FileInfo> scanned,
        Collection<FileInfo> deleted)
    {
        super(source);
        this.scannedFileInfos = scanned;
        this.deletedFileInfos = deleted;
    }

    public Folder getFolder() {
        return (Folder) getSource();
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public SyncProfile getNewSyncProfile() {
        return newSyncProfile;
    }

    public Collection<FileInfo> getScannedFileInfos() {
        return scannedFileInfos != null ? scannedFileInfos : Collections.emptyList();
    }

    public Collection<FileInfo> getDeletedFileInfos() {
        return deletedFileInfos != null ? deletedFileInfos : Collections.emptyList();
    }
}
