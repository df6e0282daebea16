package de.prinonor.powerfolder.disk;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;

/**
 * Counts of a folder: files and bytes on this node, in sync per member, in total, and the size
 * of the archive. Calculated from the folder's file database, on demand or scheduled after
 * changes.
 */
public class FolderStatistic extends PFComponent {

    /** Delay before a scheduled calculation runs, so several changes make one calculation. */
    private static final long CALCULATION_DELAY_MS = 2000;

    private final Folder folder;
    private final AtomicBoolean scheduled = new AtomicBoolean();
    /** Name of the file in the system directory that keeps the last statistic. */
    static final String FILENAME = "FolderStatistic";

    private final Map<String, Long> sizesInSync = new ConcurrentHashMap<>();
    private final Map<String, Integer> filesInSync = new ConcurrentHashMap<>();
    private volatile FolderStatisticInfo info;
    private volatile int localFilesCount;
    private volatile long localSize;
    private volatile int totalFilesCount;
    private volatile long totalSize;
    private volatile long archiveSize;
    private volatile double localSyncPercentage = 100;

    FolderStatistic(Folder folder) {
        super(folder.getController());
        this.folder = folder;
    }

    /**
     * Calculates the statistic soon, in the background. Calls while one is pending are merged.
     */
    public void scheduleCalculate() {
        if (scheduled.compareAndSet(false, true)) {
            getController().schedule(() -> {
                scheduled.set(false);
                calculate0(true);
            }, CALCULATION_DELAY_MS);
        }
    }

    /**
     * Calculates the statistic now.
     *
     * @param fireEvent
     *            tell the folder listeners that the statistic was calculated
     */
    public synchronized void calculate0(boolean fireEvent) {
        int files = 0;
        long size = 0;
        for (FileInfo fileInfo : folder.getDAO().findAllFiles(null)) {
            if (fileInfo.isDeleted() || fileInfo.isDiretory()) {
                continue;
            }
            files++;
            size += fileInfo.getSize();
        }
        localFilesCount = files;
        localSize = size;
        sizesInSync.clear();
        filesInSync.clear();
        sizesInSync.put(getController().getMySelf().getId(), size);

        // The total is the newest version of each file any member has.
        int inSync = files;
        long total = size;
        int totalFiles = files;
        Map<FileInfo, FileInfo> newerRemote = new HashMap<>();
        for (Member member : folder.getMembersAsCollection()) {
            if (member.isMySelf()) {
                continue;
            }
            Collection<FileInfo> remote = folder.getDAO().findAllFiles(member.getId());
            long memberSize = 0;
            int memberFiles = 0;
            for (FileInfo remoteFile : remote) {
                if (remoteFile.isDeleted() || remoteFile.isDiretory()) {
                    continue;
                }
                FileInfo local = folder.getDAO().find(remoteFile, null);
                if (local != null && !local.isDeleted()
                    && local.getVersion() >= remoteFile.getVersion())
                {
                    memberSize += remoteFile.getSize();
                    memberFiles++;
                } else {
                    FileInfo newest = newerRemote.get(remoteFile);
                    if (newest == null || remoteFile.getVersion() > newest.getVersion()) {
                        newerRemote.put(remoteFile, remoteFile);
                    }
                }
            }
            sizesInSync.put(member.getId(), memberSize);
            filesInSync.put(member.getId(), memberFiles);
        }
        for (FileInfo newest : newerRemote.values()) {
            FileInfo local = folder.getDAO().find(newest, null);
            if (local != null && !local.isDeleted() && !local.isDiretory()) {
                inSync--;
                total += newest.getSize() - local.getSize();
            } else {
                totalFiles++;
                total += newest.getSize();
            }
        }
        totalFilesCount = totalFiles;
        totalSize = total;
        localSyncPercentage = totalFiles == 0 ? 100 : 100.0d * inSync / totalFiles;
        archiveSize = folder.getFileArchiver().getSize();

        FolderStatisticInfo statisticInfo = new FolderStatisticInfo(folder.getInfo());
        statisticInfo.setTotalSize(total);
        statisticInfo.setTotalFilesCount(totalFiles);
        statisticInfo.setArchiveSize(archiveSize);
        statisticInfo.setServerNode(getController().getMySelf().getInfo());
        statisticInfo.setInSync(getController().getMySelf().getInfo(), size, files);
        for (Member member : folder.getMembersAsCollection()) {
            if (!member.isMySelf()) {
                statisticInfo.setInSync(member.getInfo(), getSizeInSync(member),
                    filesInSync.getOrDefault(member.getId(), 0));
            }
        }
        info = statisticInfo;
        try {
            statisticInfo.save(folder.getSystemSubDir().resolve(FILENAME));
        } catch (IOException e) {
            logWarning("Unable to write statistic of " + folder + ": " + e);
        }
        if (fireEvent) {
            folder.fireStatisticsCalculated();
        }
    }

    /**
     * @return the number of files (not deleted, no directories) on this node.
     */
    /**
     * @return the last calculated statistic as a value (also kept in the system directory), null
     *         before the first calculation.
     */
    public FolderStatisticInfo getInfo() {
        return info;
    }

    public int getLocalFilesCount() {
        return localFilesCount;
    }

    /**
     * @return the bytes of the files on this node.
     */
    public long getLocalSize() {
        return localSize;
    }

    /**
     * @return how far this node has the newest version of each file, 0 to 100.
     */
    public double getLocalSyncPercentage() {
        return localSyncPercentage;
    }

    public int getTotalFilesCount() {
        return totalFilesCount;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getArchiveSize() {
        return archiveSize;
    }

    /**
     * @return the bytes of the files the member has in the newest version.
     */
    public long getSizeInSync(Member member) {
        Long size = sizesInSync.get(member.getId());
        return size != null ? size : 0;
    }

    /**
     * @return the bytes of the files the member has; for this node the local size.
     */
    public long getSize(Member member) {
        if (member.isMySelf()) {
            return localSize;
        }
        long size = 0;
        for (FileInfo fileInfo : folder.getDAO().findAllFiles(member.getId())) {
            if (!fileInfo.isDeleted() && !fileInfo.isDiretory()) {
                size += fileInfo.getSize();
            }
        }
        return size;
    }

    @Override
    public String toString() {
        return "FolderStatistic " + folder.getName() + ": " + localFilesCount
            + " files, " + localSize + " bytes, archive " + archiveSize + " bytes";
    }
}
