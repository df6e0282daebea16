/*
 * Every comparison first puts directories ahead of files. It then applies the chosen sort key, and
 * the natural, case-insensitive file name decides any tie. getComparator hands out one shared
 * instance for each type code.
 */
package de.prinonor.powerfolder.util.compare;

import de.prinonor.powerfolder.light.FileInfo;

import java.util.Comparator;
import java.util.Date;

/**
 * Comparators for file lists. Directories come before files; equal values fall back to the
 * name.
 */
public final class FileInfoComparator implements Comparator<FileInfo> {

    private static final int BY_NAME = 1;
    private static final int BY_SIZE = 3;
    private static final int BY_MODIFIED_DATE = 5;

    /**
     * Only these three codes are accepted; getComparator rejects any other code with
     * IllegalArgumentException.
     */
    private static final FileInfoComparator[] COMPARATORS = {
        new FileInfoComparator(BY_NAME), new FileInfoComparator(BY_SIZE),
        new FileInfoComparator(BY_MODIFIED_DATE)};

    private final int type;

    private FileInfoComparator(int type) {
        this.type = type;
    }

    /**
     * @param type
     *            1 = by name, 3 = by size, 5 = by modification date
     */
    public static FileInfoComparator getComparator(int type) {
        for (FileInfoComparator c : COMPARATORS) {
            if (c.type == type) {
                return c;
            }
        }
        throw new IllegalArgumentException("Unknown sort type " + type);
    }

    @Override
    public int compare(FileInfo o1, FileInfo o2) {
        // This check runs before the sort key, so a directory always comes before a file, even
        // when the file is larger or newer.
        if (o1.isDiretory() != o2.isDiretory()) {
            return o1.isDiretory() ? -1 : 1;
        }
        int result = 0;
        switch (type) {
            case BY_SIZE :
                result = Long.compare(o1.getSize(), o2.getSize());
                break;
            case BY_MODIFIED_DATE :
                result = compareDates(o1.getModifiedDate(), o2.getModifiedDate());
                break;
            // BY_NAME ends up here and leaves result at 0, so the name comparison below decides
            // the order.
            default :
                break;
        }
        if (result == 0) {
            result = NaturalOrder.compareIgnoreCase(o1.getFilenameOnly(),
                o2.getFilenameOnly());
        }
        return result;
    }

    private static int compareDates(Date d1, Date d2) {
        // A missing date sorts before any real date, and two missing dates count as equal.
        if (d1 == null) {
            return d2 == null ? 0 : -1;
        }
        return d2 == null ? 1 : d1.compareTo(d2);
    }
}
