package de.prinonor.powerfolder.util.compare;

import de.prinonor.powerfolder.light.FolderInfo;

import java.util.Comparator;

/**
 * Compares folder infos by their ids only, so two infos of one folder are equal.
 */
public final class FolderInfoIdComparator implements Comparator<FolderInfo> {

    /**
     * Shared instance
     */
    public static final FolderInfoIdComparator INSTANCE =
        new FolderInfoIdComparator();

    private FolderInfoIdComparator() {
    }

    @Override
    public int compare(FolderInfo folderInfo1, FolderInfo folderInfo2) {
        return folderInfo1.getId().compareTo(folderInfo2.getId());
    }
}
