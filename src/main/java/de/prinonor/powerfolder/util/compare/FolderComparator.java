package de.prinonor.powerfolder.util.compare;

import de.prinonor.powerfolder.disk.Folder;

import java.util.Comparator;

/**
 * Compares folders by their folder infos: natural, case-insensitive name, then id.
 */
public final class FolderComparator implements Comparator<Folder> {

    /**
     * Shared instance
     */
    public static final FolderComparator INSTANCE = new FolderComparator();

    private FolderComparator() {
    }

    @Override
    public int compare(Folder folder1, Folder folder2) {
        return FolderInfoNameComparator.INSTANCE.compare(folder1.getInfo(),
            folder2.getInfo());
    }
}
