/*
 * Orders FolderInfo objects for sorting. Entries with a null name sort before named ones. Named
 * ones are ordered by NaturalOrder's case-insensitive comparison, where digit runs compare by
 * value. Ties fall back to comparing ids. The private constructor keeps INSTANCE as the only
 * instance.
 */
package de.prinonor.powerfolder.util.compare;

import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.util.Comparator;

/**
 * Compares by folderInfo names. If equal compares FolderInfo ids.
 */
public final class FolderInfoNameComparator extends Loggable
    implements Comparator<FolderInfo>
{
    /**
     * Shared instance
     */
    public static final FolderInfoNameComparator INSTANCE = 
        new FolderInfoNameComparator();

    private FolderInfoNameComparator() {
    }

    @Override
    public int compare(FolderInfo folderInfo1, FolderInfo folderInfo2) {
        if (folderInfo1.getName() == null) {
            if (folderInfo2.getName() == null) {
                return folderInfo1.getId().compareTo(folderInfo2.getId());
            }
            return -1;
        }
        if (folderInfo2.getName() == null) {
            return 1;
        }
        // Digit runs compare numerically, so "Folder2" sorts before "folder10" because 2 is less
        // than 10.
        int native_compare = NaturalOrder.compareIgnoreCase(
            folderInfo1.getName(), folderInfo2.getName());
        // A zero here is only a tie on names, so the ids decide the order.
        if (native_compare == 0) {
            // Equal names, fall back to the ids
            return folderInfo1.getId().compareTo(folderInfo2.getId());
        } else {
            return native_compare;
        }
    }
}
