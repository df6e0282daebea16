package de.prinonor.powerfolder.light;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The statistic of one folder as a value: total size and file count, archive size, blocks, and
 * per member how many bytes/files of the folder it holds in sync. Stored in the folder's system
 * directory so that it can be read without mounting the folder.
 */
public class FolderStatisticInfo implements Serializable {

    private static final long serialVersionUID = 100L;
    private static final Logger LOG = Logger.getLogger(FolderStatisticInfo.class.getName());

    private final FolderInfo folder;
    private long totalSize;
    private int totalFilesCount;
    private long archiveSize;
    private int blocks;
    private MemberInfo serverNode;
    private final Map<MemberInfo, Long> sizesInSync = new HashMap<>();
    private final Map<MemberInfo, Integer> filesCountInSync = new HashMap<>();

    public FolderStatisticInfo(FolderInfo folder) {
        this.folder = Objects.requireNonNull(folder, "Folder is null");
    }

    public FolderInfo getFolder() {
        return folder;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getTotalFilesCount() {
        return totalFilesCount;
    }

    public void setTotalFilesCount(int totalFilesCount) {
        this.totalFilesCount = totalFilesCount;
    }

    public long getArchiveSize() {
        return archiveSize;
    }

    public void setArchiveSize(long archiveSize) {
        this.archiveSize = archiveSize;
    }

    public int getBlocks() {
        return blocks;
    }

    public void setBlocks(int blocks) {
        this.blocks = blocks;
    }

    /**
     * @return the node of the server that wrote the statistic, null if it is not known here.
     */
    public Member getServerNode(Controller controller) {
        return serverNode != null ? serverNode.getNode(controller, false) : null;
    }

    public void setServerNode(MemberInfo serverNode) {
        this.serverNode = serverNode;
    }

    /**
     * @return per member the bytes of the folder it has in sync.
     */
    public Map<MemberInfo, Long> getSizesInSync() {
        return sizesInSync;
    }

    /**
     * @return per member the number of files of the folder it has in sync.
     */
    public Map<MemberInfo, Integer> getFilesCountInSync() {
        return filesCountInSync;
    }

    /**
     * Records what the member holds in sync.
     */
    public void setInSync(MemberInfo member, long size, int filesCount) {
        sizesInSync.put(member, size);
        filesCountInSync.put(member, filesCount);
    }

    /**
     * @return the percentage (0-100) of the folder's size the member has in sync, 100 for an
     *         empty folder, -1 if the member is unknown.
     */
    public double getSyncPercentage(MemberInfo member) {
        Long inSync = sizesInSync.get(member);
        if (inSync == null) {
            return -1;
        }
        if (totalSize <= 0) {
            return 100;
        }
        return Math.min(100.0, inSync * 100.0 / totalSize);
    }

    /**
     * @return the average sync percentage of all known members, 100 if none is known.
     */
    public double getAverageSyncPercentage() {
        if (sizesInSync.isEmpty()) {
            return 100;
        }
        double sum = 0;
        for (MemberInfo member : sizesInSync.keySet()) {
            sum += getSyncPercentage(member);
        }
        return sum / sizesInSync.size();
    }

    /**
     * Writes the statistic to the file (replacing it).
     */
    public void save(Path file) throws IOException {
        Path temp = file.resolveSibling(file.getFileName() + ".writing");
        try (OutputStream out = Files.newOutputStream(temp);
            ObjectOutputStream oout = new ObjectOutputStream(out))
        {
            oout.writeObject(this);
        }
        Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * @return the statistic stored in the file, null if it cannot be read.
     */
    public static FolderStatisticInfo load(Path file) {
        try (InputStream in = Files.newInputStream(file);
            ObjectInputStream oin = new ObjectInputStream(in))
        {
            Object o = oin.readObject();
            return o instanceof FolderStatisticInfo ? (FolderStatisticInfo) o : null;
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            LOG.log(Level.FINE, "Unable to read folder statistic " + file + ": " + e);
            return null;
        }
    }

    @Override
    public String toString() {
        return "FolderStatistic " + folder + ": " + totalFilesCount + " files, " + totalSize
            + " bytes, in sync " + sizesInSync;
    }
}
