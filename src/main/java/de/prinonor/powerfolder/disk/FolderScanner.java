package de.prinonor.powerfolder.disk;

/**
 * Controls the scans of the folders: a running scan can be aborted, e.g. before the program
 * itself moves or renames many files.
 */
public class FolderScanner {

    private volatile long abortedAt;

    /**
     * Aborts the scans running now. Scans started later run normally.
     */
    public void abortScan() {
        abortedAt = System.nanoTime();
    }

    /**
     * @return true if an abort was requested after the scan started at the time
     *         ({@link System#nanoTime()}).
     */
    boolean isAborted(long scanStartedAt) {
        long aborted = abortedAt;
        return aborted != 0 && aborted - scanStartedAt > 0;
    }
}
