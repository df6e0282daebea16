package de.prinonor.powerfolder.light;

import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.util.IdGenerator;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Date;

/**
 * Creates file and directory infos: lookups by name, entries for files scanned on disk, and
 * entries read back from storage.
 */
public final class FileInfoFactory {

    private FileInfoFactory() {
    }

    /**
     * @return an info that only names the file, to look up the real entry.
     */
    public static FileInfo lookupInstance(FolderInfo folderInfo, String relativeName) {
        return new FileInfo(folderInfo, relativeName, null, 0, null, null, null, 0, false,
            null, null);
    }

    /**
     * @return an info that only names the file on disk in the folder.
     */
    public static FileInfo lookupInstance(Folder folder, Path diskFile) {
        return lookupInstance(folder.getInfo(), relativeName(folder, diskFile));
    }

    /**
     * @return an info that only names the directory, "" for the base directory.
     */
    public static DirectoryInfo lookupDirectory(FolderInfo folderInfo, String relativeName) {
        return new DirectoryInfo(folderInfo, relativeName, null, null, null, null, 0, false, null,
            null);
    }

    public static DirectoryInfo createBaseDirectoryInfo(FolderInfo folderInfo) {
        return lookupDirectory(folderInfo, "");
    }

    /**
     * @return the first version of a file or directory found on disk; size and date come from
     *         the disk. A new file gets a new OID unless one is given.
     */
    public static FileInfo newFile(Folder folder, Path diskFile, String oid,
        MemberInfo modifiedBy, AccountInfo modifiedByAccount, String hashes, boolean directory,
        String tags)
    {
        return fromDisk(folder, diskFile, oid != null ? oid : IdGenerator.makeFileId(),
            modifiedBy, modifiedByAccount, 0, hashes, directory, tags);
    }

    /**
     * @return the next version of the known file, as it is now on disk (at the given path).
     */
    public static FileInfo modifiedFile(FileInfo original, Folder folder, Path diskFile,
        MemberInfo modifiedBy, AccountInfo modifiedByAccount, String hashes)
    {
        FileInfo modified = fromDisk(folder, diskFile,
            original.getOID() != null ? original.getOID() : IdGenerator.makeFileId(),
            modifiedBy, modifiedByAccount, original.getVersion() + 1, hashes,
            Files.isDirectory(diskFile), original.getTags());
        modified.setPreviousSize(original.isDeleted() ? 0 : original.getSize());
        return modified;
    }

    private static FileInfo fromDisk(Folder folder, Path diskFile, String oid,
        MemberInfo modifiedBy, AccountInfo modifiedByAccount, int version, String hashes,
        boolean directory, String tags)
    {
        String relativeName = relativeName(folder, diskFile);
        Date modified = null;
        long size = 0;
        if (Files.exists(diskFile)) {
            try {
                BasicFileAttributes attrs = Files.readAttributes(diskFile,
                    BasicFileAttributes.class);
                modified = new Date(attrs.lastModifiedTime().toMillis());
                size = attrs.isDirectory() ? 0 : attrs.size();
            } catch (IOException e) {
                throw new UncheckedIOException("Unable to read " + diskFile, e);
            }
        } else {
            modified = new Date();
        }
        return unmarshallExistingFile(folder.getInfo(), relativeName, oid, size, modifiedBy,
            modifiedByAccount, modified, version, hashes, directory, tags);
    }

    private static String relativeName(Folder folder, Path diskFile) {
        Path base = folder.getLocalBase().toAbsolutePath().normalize();
        Path file = diskFile.toAbsolutePath().normalize();
        if (!file.startsWith(base)) {
            throw new IllegalArgumentException(diskFile + " is not inside folder " + folder);
        }
        return base.relativize(file).toString().replace('\\', '/');
    }

    /**
     * @return the stored entry of an existing (not deleted) file or directory.
     */
    public static FileInfo unmarshallExistingFile(FolderInfo folderInfo, String relativeName,
        String oid, long size, MemberInfo modifiedBy, AccountInfo modifiedByAccount,
        Date modifiedDate, int version, String hashes, boolean directory, String tags)
    {
        if (directory) {
            return new DirectoryInfo(folderInfo, relativeName, oid, modifiedBy,
                modifiedByAccount, modifiedDate, version, false, hashes, tags);
        }
        return new FileInfo(folderInfo, relativeName, oid, size, modifiedBy, modifiedByAccount,
            modifiedDate, version, false, hashes, tags);
    }

    /**
     * @return the stored entry of a deleted file or directory.
     */
    public static FileInfo unmarshallDeletedFile(FolderInfo folderInfo, String relativeName,
        String oid, MemberInfo modifiedBy, AccountInfo modifiedByAccount, Date modifiedDate,
        int version, String hashes, boolean directory, String tags)
    {
        return unmarshallDeletedFile(folderInfo, relativeName, oid, 0, modifiedBy,
            modifiedByAccount, modifiedDate, version, hashes, directory, tags);
    }

    /**
     * @return the stored entry of a deleted file or directory, with the size the file had last.
     */
    public static FileInfo unmarshallDeletedFile(FolderInfo folderInfo, String relativeName,
        String oid, long size, MemberInfo modifiedBy, AccountInfo modifiedByAccount,
        Date modifiedDate, int version, String hashes, boolean directory, String tags)
    {
        if (directory) {
            return new DirectoryInfo(folderInfo, relativeName, oid, modifiedBy,
                modifiedByAccount, modifiedDate, version, true, hashes, tags);
        }
        return new FileInfo(folderInfo, relativeName, oid, size, modifiedBy, modifiedByAccount,
            modifiedDate, version, true, hashes, tags);
    }

    /**
     * @return the same entry, modified by the given account.
     */
    public static FileInfo changeModifiedAccount(FileInfo fileInfo, AccountInfo account) {
        return copy(fileInfo, fileInfo.getFolderInfo(), fileInfo.getRelativeName(), account);
    }

    /**
     * @return the entry of a file of a sub-folder, named in the top folder.
     */
    public static FileInfo mapToTopFolder(FileInfo fileInfo) {
        FolderInfo folderInfo = fileInfo.getFolderInfo();
        if (!folderInfo.isSubFolder()) {
            return fileInfo;
        }
        String name = fileInfo.getRelativeName();
        String relativeName = name.isEmpty() ? folderInfo.locationPath()
            : folderInfo.locationPath() + "/" + name;
        return copy(fileInfo, folderInfo.getTopFolder(), relativeName,
            fileInfo.getModifiedByAccount());
    }

    /**
     * @return the entry of a file of the top folder, named in the sub-folder that holds it.
     * @throws IllegalArgumentException
     *             if the sub-folder does not hold the file
     */
    public static FileInfo mapToSubFolder(FileInfo fileInfo, FolderInfo subFolder) {
        String location = subFolder.locationPath();
        String name = fileInfo.getRelativeName();
        String relativeName;
        if (name.equals(location)) {
            relativeName = "";
        } else if (name.startsWith(location + "/")) {
            relativeName = name.substring(location.length() + 1);
        } else {
            throw new IllegalArgumentException(fileInfo + " is not in " + subFolder);
        }
        return copy(fileInfo, subFolder, relativeName, fileInfo.getModifiedByAccount());
    }

    private static FileInfo copy(FileInfo f, FolderInfo folderInfo, String relativeName,
        AccountInfo account)
    {
        if (f.isDeleted()) {
            return unmarshallDeletedFile(folderInfo, relativeName, f.getOID(), f.getSize(),
                f.getModifiedBy(), account, f.getModifiedDate(), f.getVersion(), f.getHashes(),
                f.isDiretory(), f.getTags());
        }
        return unmarshallExistingFile(folderInfo, relativeName, f.getOID(), f.getSize(),
            f.getModifiedBy(), account, f.getModifiedDate(), f.getVersion(), f.getHashes(),
            f.isDiretory(), f.getTags());
    }
}
