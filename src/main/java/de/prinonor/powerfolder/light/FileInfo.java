package de.prinonor.powerfolder.light;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.disk.Lock;
import de.prinonor.powerfolder.util.TagUtil;

import java.io.Serializable;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The light, serializable description of one version of a file in a folder: relative name,
 * size, modification (date, device, account), version, deletion state, hashes and tags. Two infos
 * are equal if they name the same file (folder and relative name), whatever the version. Create
 * them through {@link FileInfoFactory}.
 */
public class FileInfo implements Serializable {

    private static final long serialVersionUID = 100L;

    /** Stands for the unknown account that modified a file restored from the archive. */
    public static final AccountInfo UNKNOWN_FROM_ARCHIVE = new AccountInfo("UNKNOWN_FROM_ARCHIVE",
        "Unknown");

    private final FolderInfo folderInfo;
    private final String fileName;
    private final String oid;
    private final long size;
    private final MemberInfo modifiedBy;
    private final AccountInfo modifiedByAccount;
    private final Date lastModifiedDate;
    private final int version;
    private final boolean deleted;
    private final String hashes;
    private final String tags;
    // Set while an upload replaces a deleted file; not part of the file's state.
    private transient boolean reupload;
    private transient long previousSize;

    FileInfo(FolderInfo folderInfo, String fileName, String oid, long size,
        MemberInfo modifiedBy, AccountInfo modifiedByAccount, Date lastModifiedDate,
        int version, boolean deleted, String hashes, String tags)
    {
        this.folderInfo = Objects.requireNonNull(folderInfo, "Folder info is null");
        this.fileName = normalize(Objects.requireNonNull(fileName, "Relative name is null"));
        this.oid = oid;
        this.size = size;
        this.modifiedBy = modifiedBy;
        this.modifiedByAccount = modifiedByAccount;
        this.lastModifiedDate = lastModifiedDate;
        this.version = version;
        this.deleted = deleted;
        this.hashes = hashes;
        this.tags = tags;
    }

    static String normalize(String relativeName) {
        return FolderInfo.trimSlashes(relativeName);
    }

    /**
     * @return true if the relative name stays inside its folder: no absolute path, no drive, no
     *         ".." segment, no NUL character.
     */
    public static boolean isSafeRelativeName(String relativeName) {
        if (relativeName == null || relativeName.indexOf('\0') >= 0) {
            return false;
        }
        String name = relativeName.replace('\\', '/');
        if (name.startsWith("/") || name.length() > 1 && name.charAt(1) == ':') {
            return false;
        }
        for (String segment : name.split("/")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the relative name of the directory holding the given one, "" at the base.
     */
    public static String parentOfRelativeName(String relativeName) {
        String name = normalize(relativeName);
        int i = name.lastIndexOf('/');
        return i > 0 ? name.substring(0, i) : "";
    }

    public FolderInfo getFolderInfo() {
        return folderInfo;
    }

    /**
     * @return the path of the file in its folder, '/'-separated, without leading slash.
     */
    public String getRelativeName() {
        return fileName;
    }

    /**
     * @return the name of the file without its directory.
     */
    public String getFilenameOnly() {
        int i = fileName.lastIndexOf('/');
        return i >= 0 ? fileName.substring(i + 1) : fileName;
    }

    /**
     * @return the extension after the last dot of the name, upper case, "" if none.
     */
    public String getExtension() {
        String name = getFilenameOnly();
        int i = name.lastIndexOf('.');
        return i > 0 && i < name.length() - 1 ? name.substring(i + 1).toUpperCase() : "";
    }

    /**
     * @return the directory holding this file; the base directory of the folder at the top.
     */
    public DirectoryInfo getDirectory() {
        return FileInfoFactory.lookupDirectory(folderInfo, parentOfRelativeName(fileName));
    }

    public String getOID() {
        return oid;
    }

    public long getSize() {
        return size;
    }

    public MemberInfo getModifiedBy() {
        return modifiedBy;
    }

    public AccountInfo getModifiedByAccount() {
        return modifiedByAccount;
    }

    public Date getModifiedDate() {
        return lastModifiedDate;
    }

    public int getVersion() {
        return version;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getHashes() {
        return hashes;
    }

    /**
     * @return the tags as stored (a JSON array, see {@link TagUtil}), null if none.
     */
    public String getTags() {
        return tags;
    }

    /**
     * @return the tags, blanks removed.
     */
    public List<String> getTagsList() {
        return TagUtil.normalize(TagUtil.parse(tags));
    }

    /**
     * Directories are {@link DirectoryInfo}s.
     */
    public boolean isDiretory() {
        return false;
    }

    public boolean isFile() {
        return !isDiretory();
    }

    /**
     * @return true for the base directory of the folder (empty relative name).
     */
    public boolean isBaseDirectory() {
        return fileName.isEmpty();
    }

    /**
     * @return true if this info only names the file (folder and relative name) and knows nothing
     *         of its state.
     */
    public boolean isLookupInstance() {
        return version == 0 && lastModifiedDate == null && modifiedBy == null && oid == null;
    }

    public boolean isReupload() {
        return reupload;
    }

    public void setReupload(boolean reupload) {
        this.reupload = reupload;
    }

    /**
     * @return the size of the version this one replaced, 0 if unknown.
     */
    public long getPreviousSize() {
        return previousSize;
    }

    public void setPreviousSize(long previousSize) {
        this.previousSize = previousSize;
    }

    /**
     * @return true if the other info has the same version, modification date and size.
     */
    public boolean isVersionDateAndSizeIdentical(FileInfo other) {
        return other != null && version == other.version && size == other.size
            && Objects.equals(lastModifiedDate, other.lastModifiedDate);
    }

    /**
     * @return the folder of this file on this node, null if not mounted here.
     */
    public Folder getFolder(FolderRepository repository) {
        return repository.getFolder(folderInfo);
    }

    /**
     * @return the file on disk, null if the folder is not mounted here.
     */
    public Path getDiskFile(FolderRepository repository) {
        Folder folder = getFolder(repository);
        return folder != null ? folder.getDiskFile(this) : null;
    }

    /**
     * @return the entry of this file that the local folder knows, null if none.
     */
    public FileInfo getLocalFileInfo(FolderRepository repository) {
        Folder folder = getFolder(repository);
        return folder != null ? folder.getFile(this) : null;
    }

    /**
     * @return the newest version of this file that this node knows (its folder's entry), null
     *         if the folder is not mounted here or does not know the file.
     */
    public FileInfo getNewestVersion(FolderRepository repository) {
        return getLocalFileInfo(repository);
    }

    /**
     * @return the lock on this file, null if it is not locked.
     */
    public Lock getLock(Controller controller) {
        return controller.getFolderRepository().getLocking().getLock(this);
    }

    public boolean isLocked(Controller controller) {
        return controller.getFolderRepository().getLocking().isLocked(this);
    }

    /**
     * Locks the file for the account on this node.
     *
     * @return true if the file is locked now
     */
    public boolean lock(Controller controller, AccountInfo accountInfo) {
        return controller.getFolderRepository().getLocking()
            .lock(this, controller.getMySelf().getInfo(), accountInfo) != null;
    }

    /**
     * @return true if the file was locked.
     */
    public boolean unlock(Controller controller) {
        return controller.getFolderRepository().getLocking().unlock(this);
    }

    public String toDetailString() {
        return (isDiretory() ? "Directory" : "File") + " '" + fileName + "' in " + folderInfo
            + ", version " + version + ", size " + size + ", modified " + lastModifiedDate
            + " by " + modifiedByAccount + " on " + modifiedBy + (deleted ? ", deleted" : "")
            + (oid != null ? ", oid " + oid : "");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileInfo)) {
            return false;
        }
        FileInfo other = (FileInfo) obj;
        return fileName.equals(other.fileName) && folderInfo.equals(other.folderInfo);
    }

    @Override
    public int hashCode() {
        return folderInfo.hashCode() * 31 + fileName.hashCode();
    }

    @Override
    public String toString() {
        return "[" + folderInfo.name + "]:" + (deleted ? "(del) /" : "/") + fileName;
    }
}
