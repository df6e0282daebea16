package de.prinonor.powerfolder.transfer;

/**
 * Why a transfer broke.
 */
public enum TransferProblem {
    /** The partner disconnected or gave up. */
    BROKEN_DOWNLOAD,
    /** The file changed while it was transferred. */
    FILE_CHANGED,
    /** Reading or writing the file failed. */
    IO_EXCEPTION,
    /** Aborted on request (e.g. quota or policy). */
    ABORTED
}
