/*
 * Collects what one scan of a folder found. The scanning code adds each file to one of four lists
 * through the package-private add methods and may change the state afterwards. Callers read the
 * lists only through read-only views. getAllChanges joins the four lists, and isChangeDetected
 * checks whether any of them has an entry.
 */
package de.prinonor.powerfolder.disk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.prinonor.powerfolder.light.FileInfo;

/**
 * What a scan of a folder found: new, changed, deleted and restored (deleted before, present
 * again) files, and whether it ran to the end.
 */
public class ScanResult {

    public enum ResultState {
        SCANNED, BUSY, USER_ABORT, HARDWARE_FAILURE
    }

    private final List<FileInfo> newFiles = new ArrayList<>();
    private final List<FileInfo> changedFiles = new ArrayList<>();
    private final List<FileInfo> deletedFiles = new ArrayList<>();
    private final List<FileInfo> restoredFiles = new ArrayList<>();
    private ResultState resultState;
    private int totalFilesCount;

    public ScanResult(ResultState resultState) {
        this.resultState = resultState;
    }

    public List<FileInfo> getNewFiles() {
        // The view is backed by the live list, so it shows files added later, but callers cannot
        // add to it. Writes go only through addNew; the other getters behave the same way.
        return Collections.unmodifiableList(newFiles);
    }

    public List<FileInfo> getChangedFiles() {
        return Collections.unmodifiableList(changedFiles);
    }

    public List<FileInfo> getDeletedFiles() {
        return Collections.unmodifiableList(deletedFiles);
    }

    public List<FileInfo> getRestoredFiles() {
        return Collections.unmodifiableList(restoredFiles);
    }

    void addNew(FileInfo fileInfo) {
        newFiles.add(fileInfo);
    }

    void addChanged(FileInfo fileInfo) {
        changedFiles.add(fileInfo);
    }

    void addDeleted(FileInfo fileInfo) {
        deletedFiles.add(fileInfo);
    }

    void addRestored(FileInfo fileInfo) {
        restoredFiles.add(fileInfo);
    }

    /**
     * @return all files whose entry the scan changed (new, changed, restored, deleted).
     */
    List<FileInfo> getAllChanges() {
        // Returns a new list in the order new, changed, restored, deleted, so the caller may
        // change it without touching this result.
        List<FileInfo> all = new ArrayList<>(newFiles);
        all.addAll(changedFiles);
        all.addAll(restoredFiles);
        all.addAll(deletedFiles);
        return all;
    }

    public ResultState getResultState() {
        return resultState;
    }

    void setResultState(ResultState resultState) {
        this.resultState = resultState;
    }

    void setTotalFilesCount(int totalFilesCount) {
        this.totalFilesCount = totalFilesCount;
    }

    /**
     * @return true if the scan found any new, changed, deleted or restored file.
     */
    public boolean isChangeDetected() {
        // Looks only at the lists and not at the state. A result whose state is not SCANNED still
        // returns true if files were added to it.
        return !newFiles.isEmpty() || !changedFiles.isEmpty()
            || !deletedFiles.isEmpty() || !restoredFiles.isEmpty();
    }

    @Override
    public String toString() {
        return "ScanResult [state=" + resultState + ", new=" + newFiles.size()
            + ", changed=" + changedFiles.size() + ", deleted="
            + deletedFiles.size() + ", restored=" + restoredFiles.size() + "]";
    }
}
