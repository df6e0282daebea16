package de.prinonor.powerfolder.disk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.security.Account;

/**
 * The archive of old file versions of one folder. Each old version is a copy of the file in the
 * archive directory (inside the folder's system directory) at the file's relative path, named
 * {@code <name>_K_<version>} and carrying the modification date of that version; who made it
 * (node and account) is kept at the same path in the modifier directory beside it. At most
 * {@link #getVersionsPerFile()} versions are kept per file (the oldest go first); 0 keeps none,
 * a negative number keeps all.
 */
public class FileArchiver {

    private static final Logger LOG = Logger.getLogger(FileArchiver.class.getName());

    static final String VERSION_SEPARATOR = "_K_";

    private final Path archiveDirectory;
    private final Path modifierDirectory;
    private final FolderInfo folderInfo;
    private volatile int versionsPerFile;

    public FileArchiver(Path archiveDirectory, FolderInfo folderInfo,
        int versionsPerFile)
    {
        this.archiveDirectory = archiveDirectory;
        this.modifierDirectory = archiveDirectory.resolveSibling(
            archiveDirectory.getFileName() + "_modifiers");
        this.folderInfo = folderInfo;
        this.versionsPerFile = versionsPerFile;
    }

    public Path getArchiveDirectory() {
        return archiveDirectory;
    }

    /**
     * @return the number of old versions kept per file; 0 none, negative all.
     */
    public int getVersionsPerFile() {
        return versionsPerFile;
    }

    /**
     * Sets how many versions are kept per file. Versions beyond the new limit are removed at the
     * next archiving of the file.
     */
    public void setVersionsPerFile(int versionsPerFile) {
        this.versionsPerFile = versionsPerFile;
    }

    private Path archiveFile(String relativeName, int version) {
        return archiveDirectory.resolve(relativeName + VERSION_SEPARATOR + version);
    }

    private Path modifierFile(Path archived) {
        return modifierDirectory.resolve(archiveDirectory.relativize(archived));
    }

    private void delete(String relativeName, int version) throws IOException {
        Path archived = archiveFile(relativeName, version);
        Files.deleteIfExists(archived);
        Files.deleteIfExists(modifierFile(archived));
    }

    /**
     * Keeps the disk file as the version of the file info in the archive. With no versions to
     * keep nothing is stored.
     *
     * @param fileInfo
     *            the file info of the version that is on disk now
     * @param diskFile
     *            the file on disk
     * @param move
     *            move the file into the archive instead of copying it
     * @return true if the version was archived or nothing was to be kept
     */
    public boolean archive(FileInfo fileInfo, Path diskFile, boolean move)
        throws IOException
    {
        if (versionsPerFile == 0 || fileInfo.isDiretory()
            || !Files.isRegularFile(diskFile))
        {
            return true;
        }
        Path target = archiveFile(fileInfo.getRelativeName(), fileInfo.getVersion());
        Files.createDirectories(target.getParent());
        if (move) {
            Files.move(diskFile, target, StandardCopyOption.REPLACE_EXISTING);
        } else {
            Files.copy(diskFile, target, StandardCopyOption.REPLACE_EXISTING);
        }
        Date modified = fileInfo.getModifiedDate();
        if (modified != null) {
            Files.setLastModifiedTime(target, FileTime.fromMillis(modified.getTime()));
        }
        Path modifier = modifierFile(target);
        Files.createDirectories(modifier.getParent());
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(modifier))) {
            out.writeObject(fileInfo.getModifiedBy());
            out.writeObject(fileInfo.getModifiedByAccount());
        }
        checkArchivedFile(fileInfo);
        return true;
    }

    /**
     * Removes the oldest versions of the file beyond the versions to keep.
     */
    private void checkArchivedFile(FileInfo fileInfo) throws IOException {
        if (versionsPerFile < 0) {
            return;
        }
        List<FileInfo> versions = getArchivedFilesInfos(fileInfo);
        int tooMany = versions.size() - versionsPerFile;
        for (int i = 0; i < tooMany; i++) {
            delete(fileInfo.getRelativeName(), versions.get(i).getVersion());
        }
    }

    /**
     * @return the archived versions of the file, oldest (lowest version) first.
     */
    public List<FileInfo> getArchivedFilesInfos(FileInfo fileInfo) {
        List<FileInfo> versions = new ArrayList<>();
        String relativeName = fileInfo.getRelativeName();
        Path probe = archiveDirectory.resolve(relativeName);
        Path dir = probe.getParent();
        if (dir == null || !Files.isDirectory(dir)) {
            return versions;
        }
        String prefix = probe.getFileName().toString() + VERSION_SEPARATOR;
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(dir)) {
            for (Path p : stream) {
                String name = p.getFileName().toString();
                if (!name.startsWith(prefix) || !Files.isRegularFile(p)) {
                    continue;
                }
                int version;
                try {
                    version = Integer.parseInt(name.substring(prefix.length()));
                } catch (NumberFormatException e) {
                    continue;
                }
                BasicFileAttributes attrs = Files.readAttributes(p,
                    BasicFileAttributes.class);
                MemberInfo modifiedBy = null;
                AccountInfo modifiedByAccount = null;
                try (ObjectInputStream in = new ObjectInputStream(
                    Files.newInputStream(modifierFile(p))))
                {
                    modifiedBy = (MemberInfo) in.readObject();
                    modifiedByAccount = (AccountInfo) in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    // A version archived without its modifier
                }
                versions.add(FileInfoFactory.unmarshallExistingFile(
                    folderInfo, relativeName, fileInfo.getOID(), attrs.size(),
                    modifiedBy, modifiedByAccount,
                    new Date(attrs.lastModifiedTime().toMillis()), version, null, false, null));
            }
        } catch (IOException e) {
            LOG.warning(folderInfo + ": Unable to read archive of "
                + relativeName + ": " + e);
        }
        versions.sort(Comparator.comparingInt(FileInfo::getVersion));
        return versions;
    }

    /**
     * @return the archived copy of exactly this version, or null if it is not archived.
     */
    public Path getArchivedFile(FileInfo fileInfo) {
        Path file = archiveFile(fileInfo.getRelativeName(), fileInfo.getVersion());
        return Files.isRegularFile(file) ? file : null;
    }

    /**
     * @return true if any version of the file is in the archive.
     */
    public boolean hasArchivedFileInfo(FileInfo fileInfo) {
        return !getArchivedFilesInfos(fileInfo).isEmpty();
    }

    /**
     * Copies an archived version back to the target. The version on disk (the current one) is
     * archived first, so it can be restored in turn.
     *
     * @param versionInfo
     *            the archived version to restore
     * @param currentInfo
     *            the current entry of the file in the folder, null if none
     * @param target
     *            where to put the restored file
     * @return true if restored, false if the version is not in the archive
     */
    public boolean restore(FileInfo versionInfo, FileInfo currentInfo,
        Path target) throws IOException
    {
        Path archived = getArchivedFile(versionInfo);
        if (archived == null) {
            return false;
        }
        Files.createDirectories(target.getParent());
        // The copy is made in the system directory, which no scan enters as a file of the folder,
        // and before the current version is archived, which may remove the oldest (this) version
        Path temp = Files.createTempFile(archiveDirectory.getParent(), null, ".restoring");
        try {
            Files.copy(archived, temp, StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.COPY_ATTRIBUTES);
            if (currentInfo != null && !currentInfo.isDeleted()
                && currentInfo.getVersion() != versionInfo.getVersion()
                && Files.isRegularFile(target))
            {
                archive(currentInfo, target, false);
            }
            // Atomic: a scan meanwhile never finds the file missing (and marks it deleted)
            Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.ATOMIC_MOVE);
        } finally {
            Files.deleteIfExists(temp);
        }
        LOG.fine(folderInfo + ": Restored version " + versionInfo.getVersion()
            + " of " + versionInfo.getRelativeName() + " to " + target);
        return true;
    }

    /**
     * @return the bytes all archived versions take.
     */
    public long getSize() {
        if (!Files.isDirectory(archiveDirectory)) {
            return 0;
        }
        long[] size = {0};
        try {
            Files.walkFileTree(archiveDirectory, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file,
                    BasicFileAttributes attrs)
                {
                    size[0] += attrs.size();
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            LOG.warning(folderInfo + ": Unable to calculate archive size: " + e);
        }
        return size[0];
    }

    /**
     * Removes every archived version of the folder.
     */
    public void purge(Folder folder, Account account) throws IOException {
        deleteTree(archiveDirectory);
        deleteTree(modifierDirectory);
        LOG.info(folder + ": Archive purged by " + account);
        folder.fireArchivePurged();
    }

    /**
     * Removes every archived version of the file.
     */
    public void purge(FileInfo fileInfo, Folder folder, Account account)
        throws IOException
    {
        for (FileInfo version : getArchivedFilesInfos(fileInfo)) {
            delete(fileInfo.getRelativeName(), version.getVersion());
        }
        LOG.info(folder + ": Archived versions of "
            + fileInfo.getRelativeName() + " purged by " + account);
        folder.fireArchivePurged();
    }

    /**
     * Removes the archived versions whose modification date is before the cutoff.
     *
     * @return the number of versions removed
     */
    public int cleanupOldArchiveFiles(Date cutoff) {
        if (!Files.isDirectory(archiveDirectory)) {
            return 0;
        }
        int[] removed = {0};
        try {
            Files.walkFileTree(archiveDirectory, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
                    throws IOException
                {
                    if (file.getFileName().toString().contains(VERSION_SEPARATOR)
                        && attrs.lastModifiedTime().toMillis() < cutoff.getTime())
                    {
                        Files.delete(file);
                        Files.deleteIfExists(modifierFile(file));
                        removed[0]++;
                    }
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            LOG.warning(folderInfo + ": Unable to clean up archive: " + e);
        }
        return removed[0];
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
                throws IOException
            {
                Files.delete(file);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(Path d, IOException exc)
                throws IOException
            {
                Files.delete(d);
                return FileVisitResult.CONTINUE;
            }
        });
    }
}
