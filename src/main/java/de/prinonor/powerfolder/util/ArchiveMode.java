package de.prinonor.powerfolder.util;

/**
 * How old versions of the files of a folder are kept.
 */
public enum ArchiveMode {
    /** Every old version is kept in the archive of the folder. */
    FULL_BACKUP
}
