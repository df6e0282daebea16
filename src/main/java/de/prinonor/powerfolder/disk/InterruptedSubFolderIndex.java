package de.prinonor.powerfolder.disk;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import de.prinonor.powerfolder.light.FolderInfo;

/**
 * The sub-folders that interrupt the permission inheritance of their top folder ("barriers"),
 * per top folder, with the directory each one is at.
 */
public final class InterruptedSubFolderIndex {

    private static final Map<String, Map<FolderInfo, Path>> BY_TOP_FOLDER =
        new ConcurrentHashMap<>();

    private InterruptedSubFolderIndex() {
    }

    /**
     * @return the interrupted sub-folders of the top folder; empty if none.
     */
    public static FolderInfo[] barriersOf(FolderInfo topFolder) {
        if (topFolder == null) {
            return new FolderInfo[0];
        }
        Map<FolderInfo, Path> barriers = BY_TOP_FOLDER.get(topFolder.getId());
        return barriers == null
            ? new FolderInfo[0]
            : barriers.keySet().toArray(new FolderInfo[0]);
    }

    static void put(FolderInfo subFolder, Path directory) {
        BY_TOP_FOLDER.computeIfAbsent(subFolder.getTopFolder().getId(),
            k -> new ConcurrentHashMap<>()).put(subFolder, directory);
    }

    static void remove(FolderInfo subFolder) {
        for (Map<FolderInfo, Path> barriers : BY_TOP_FOLDER.values()) {
            barriers.remove(subFolder);
        }
    }

    static void removeTopFolder(FolderInfo topFolder) {
        BY_TOP_FOLDER.remove(topFolder.getId());
    }

    /**
     * @return the interrupted sub-folders of the top folder at or below the location.
     */
    static Collection<FolderInfo> inside(FolderInfo topFolder, String location) {
        List<FolderInfo> inside = new ArrayList<>();
        for (FolderInfo barrier : barriersOf(topFolder)) {
            String path = barrier.locationPath();
            if (path != null && (location.isEmpty() || path.equals(location)
                || path.startsWith(location + '/')))
            {
                inside.add(barrier);
            }
        }
        return inside;
    }
}
