package de.prinonor.powerfolder.server.archive;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderSettings;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.archive2.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Archives removed folders and restores them.
 *
 * <p>Two kinds of archive exist, depending on configuration:
 * <ul>
 *   <li><b>system archive</b>: the folder is moved below the deleted folders
 *       directory of its storage path.
 *       Enabled by {@link ConfigurationEntry#FOLDER_BASEDIR_DELETED_DIR}.
 *   <li><b>user archive</b>: the folder is put into the archive directory of
 *       its owner, copied from the system archive if there is one, otherwise
 *       moved there.
 * </ul>
 * A restore moves the archive back to a folder directory.
 */
public class FolderArchiveService extends PFComponent {

    /**
     * Layout of a user archive: {storage path}/{username}/{system subdir}/archive/{folder}/. The
     * "Size" cache file sits in the same archive dir as the folder dirs.
     */
    private static final String ARCHIVE_DIR_NAME = "archive";
    private static final String SIZE_FILE_NAME = "Size";

    private static final String RECORDS_DIR_NAME = "FolderArchiveRecords";
    private static final String DB_SUFFIX = ".db";

    private static final int MAX_ID_LENGTH = 255;

    public FolderArchiveService(Controller controller) {
        super(controller);
    }

    public boolean isSystemArchiveEnabled() {
        return ConfigurationEntry.FOLDER_BASEDIR_DELETED_DIR
            .hasNonBlankValue(getController());
    }

    public boolean isUserArchiveEnabled() {
        return ConfigurationServerEntry.USER_ARCHIVE_ENABLED
            .getValueBoolean(getController());
    }

    public boolean isArchiveEnabled() {
        return isSystemArchiveEnabled() || isUserArchiveEnabled();
    }

    protected DAOProvider getRepository() {
        return DAOProvider.getInstance(getController());
    }

    private Path resolveDeletedDir(Path storagePath) {
        return storagePath.resolve(ConfigurationEntry.FOLDER_BASEDIR_DELETED_DIR
            .getValue(getController()));
    }

    private Path getUserArchiveDir(Path storagePath, Account owner) {
        return resolveArchiveDirForUsername(storagePath, owner.getUsername());
    }

    private Path resolveArchiveDirForUsername(Path storagePath, String username) {
        return storagePath.resolve(PathUtils.removeInvalidFilenameChars(username))
            .resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR).resolve(ARCHIVE_DIR_NAME);
    }

    // Archive *************************************************************************

    /** @see #archiveFolderRecorded(Folder, FolderPermissionSnapshot) */
    public Path archiveFolder(Folder folder) {
        return archiveFolderRecorded(folder, null);
    }

    /**
     * Archives the folder that was disconnected or deleted and stores record of
     * the archive from the given access snapshot, or a fresh one.
     *
     * @param folder to archive
     * @param record previously captured access snapshot
     * @return destination of the resulting archive (user archive if available,
     *     otherwise system archive), {@code null} if no archive was put
     */
    public Path archiveFolderRecorded(Folder folder,
                                      FolderPermissionSnapshot record) {
        Reject.ifNull(folder, "Folder is null");

        boolean systemArchive = isSystemArchiveEnabled();
        boolean userArchive = isUserArchiveEnabled();
        if (!systemArchive && !userArchive) {
            logInfo(folder.getInfo()
                + ": Archiving skipped. Both system and user archive are disabled.");
            return null;
        }

        FolderInfo folderInfo = folder.getInfo();
        Path localBase = folder.getPhysicalDir();
        Reject.ifTrue(EncryptedFileSystemUtils.isCryptoInstance(localBase),
            "CryptoPaths not allowed.");
        Reject.ifNull(localBase, "Local base is null");

        // A missing source returns before any directory is created or any record is stored.
        if (!Files.exists(localBase)) {
            logWarning(folderInfo + ": Source directory does not exist: " +
                localBase);
            return null;
        }

        Account owner = getRepository().getAccountDAO().findFolderOwner(folderInfo);
        Path storagePath = findStoragePath(localBase);
        if (owner == null) {
            // Fallback when the database has no owner: the first directory below the storage path
            // is taken as the username.
            owner = findAccountFromStoragePath(storagePath, localBase);
        }

        Path systemDest = null;
        Path userDest = null;

        // 1: System archive
        if (systemArchive) {
            // The system archive mirrors the location below the storage path. For example,
            // /data/alice/Docs goes to /data/{deleted dir}/alice/Docs, and findOwnerOfArchive
            // later reads "alice" back from it.
            Path relativePath = storagePath.relativize(localBase);
            Path deletedDir = resolveDeletedDir(storagePath);
            systemDest = PathUtils.createEmptyDirectory(deletedDir.resolve(relativePath));
            // On failure the user archive below falls back to moving straight from the local base,
            // so the data ends up in one of the two places.
            if (!moveArchive(localBase, systemDest, folderInfo)) {
                systemDest = null;
            }
        }

        // 2: User archive
        if (userArchive && owner != null) {
            String folderName = localBase.getFileName().toString();
            Path userArchiveDir = getUserArchiveDir(storagePath, owner);
            userDest = PathUtils.createEmptyDirectory(userArchiveDir.resolve(folderName));

            // The system archive keeps the data. The user gets a copy with the original modified
            // dates, because purging compares each archive dir's last-modified time with the
            // cutoff.
            if (systemDest != null) {
                // Copy from system archive (includes sub-folders).
                if (!copyArchivePreservingDates(systemDest, userDest, folderInfo)) {
                    userDest = null;
                }
            } else {
                if (!moveArchive(localBase, userDest, folderInfo)) {
                    userDest = null;
                }
            }
        }

        // Only user archive dirs carry a size cache, so it only goes stale when a user archive was
        // written.
        if (userDest != null) {
            deleteCachedSizes(owner);
        }
        saveArchiveRecords(folderInfo, record, userDest, systemDest);

        // The user archive is returned whenever it exists, because it is the copy the owner can
        // list and restore.
        if (systemDest != null && userDest != null) {
            logInfo(folderInfo + ": Archived. System: " + systemDest +
                ", User: " + userDest);
            return userDest;
        } else if (systemDest != null) {
            logInfo(folderInfo + ": Archived (system only). System: " + systemDest);
            return systemDest;
        } else if (userDest != null) {
            logInfo(folderInfo + ": Archived (user only). User: " + userDest);
            return userDest;
        }

        // Also reached when every move or copy attempt failed. Nothing is recorded in that case.
        logWarning(folderInfo + ": Cannot archive. System archive disabled " +
            "and folder has no owner for user archive.");
        return null;
    }

    // Restore *************************************************************************

    /**
     * Restores the given archive for the given account.
     *
     * @param path that contains the archive.
     * @param owner to restore the archive to.
     * @param requester who asked to restore the archive.
     * @return folder info extracted from the record of the archive, or restored
     *     from statistics or folder files, {@code null} if the restore failed
     */
    public FolderInfo restoreArchive(Path path, Account owner, Account requester) {
        Reject.ifNull(path, "Archive path is null");
        Reject.ifNull(owner, "Owner is null");

        // The record may be absent. Then the folder identity is taken from files inside the
        // archive, and only the owner is granted access.
        FolderPermissionSnapshot record =
            FolderPermissionSnapshot.readArchive(getRecordFile(path), path);
        Account accountFromRecord = findAccountFromRecord(record);
        // The record's owner is passed as the allowed owner, so a system archive is accepted for
        // the account named by its parent dir or for the account the record names as owner.
        if (!isArchiveOf(path, owner, accountFromRecord)) {
            logWarning(owner + ": Restore by " + requester + " refused, " +
                "not an archive of the account: " + path);
            return null;
        }
        FolderInfo folderInfo = record != null ?
            record.getFolderInfo() : restoreFolderInfo(path, owner, requester);
        if (folderInfo == null) {
            // Already logged.
            return null;
        }
        // Restoring onto an ID that is live, restricted or still referenced by permissions would
        // merge the archive into another folder or its access rights, so any such use refuses the
        // restore.
        if (isFolderInUse(folderInfo)) {
            logWarning(folderInfo + ": Restore by " + requester + " for " + owner +
                " refused, the folder ID is in use. Archive: " + path);
            return null;
        }
        // The owner from the record takes precedence over the given account as the target of the
        // restore.
        Account restoreAccount = accountFromRecord != null ?
            accountFromRecord : owner;

        // Resolve target directory.
        boolean encryptedArchive = EncryptedFileSystemUtils
            .endsWithEncryptionSuffix(path);
        Path targetPath = ServerFolderService.resolveTargetDirectory(
            getController(), restoreAccount, folderInfo, encryptedArchive);

        // Check target.
        String targetProblem = getRestoreTargetProblem(targetPath, folderInfo,
            restoreAccount);
        if (targetProblem != null) {
            logWarning(folderInfo + ": Restore by " + requester + " for " +
                restoreAccount + " refused, target " + targetPath + " " +
                targetProblem + ". Archive: " + path);
            return null;
        }
        // The target must be absent or empty so the moved archive is never mixed with existing
        // files.
        if (Files.exists(targetPath) && !PathUtils.isEmptyDir(targetPath)) {
            logWarning(folderInfo + ": Unable to restore. " +
                "Restore target dir not empty: " + targetPath);
            return null;
        }

        // Restore the archive.
        if (!moveArchive(path, targetPath, folderInfo)) {
            // Already logged.
            return null;
        }
        // These two steps run only after the data has left the archive path. The owner's cached
        // size no longer fits, and the record keyed by the old path is gone.
        deleteCachedSizes(owner);
        deleteRecord(path);

        // Create the folder.
        FolderSettings settings = new FolderSettings(targetPath,
            SyncProfile.getDefault(getController()),
            ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(
                getController()));
        Folder folder = getController().getFolderRepository().createFolder(
            folderInfo, settings, true, true);
        if (folder == null) {
            logWarning(folderInfo + ": Failed to create folder in repository " +
                "after restore to " + targetPath);
            return null;
        }

        // Restore permissions of the original members and groups.
        if (record != null) {
            restoreMemberPermissions(folder, folderInfo, record);
            restoreGroupPermissions(folder, folderInfo, record);
            restoreLinks(folder, record);
        }

        // Grant owner access if we did not yet.
        if (accountFromRecord == null) {
            grantOwnerPermission(folder, folderInfo, owner);
        }

        // Regenerate the metadata snapshot to reflect the restored
        // folder members, groups and links in its metadata folder.
        new FolderPermissionSnapshot(folderInfo).saveToFolder(getController());

        logInfo(folder + ": Restored by " + requester + " for " +
            restoreAccount + " from " + path + " to " + targetPath);
        return folderInfo;
    }

    // Ownership ***********************************************************************

    /**
     * Finds the account that owns or owned the folder of the given archive
     * according to the record or the location of the archive, {@code null} if
     * not available.
     *
     * @param path that contains the archive.
     * @return the account
     */
    public Account findOwnerOfArchive(Path path) {
        Path absolutePath = path.toAbsolutePath().normalize();
        FolderPermissionSnapshot record =
            FolderPermissionSnapshot.readArchive(getRecordFile(absolutePath), absolutePath);
        Account owner = findAccountFromRecord(record);
        // A record owner is accepted only if the archive lies where that owner may keep one.
        if (owner != null && isArchiveOf(absolutePath, owner, owner)) {
            return owner;
        }

        // Multiple/no owner: The owner follows from the path of the archive.
        Path archivePath = absolutePath.getParent();
        if (archivePath == null || archivePath.getParent() == null) {
            return null;
        }
        String username = null;
        Path parent = archivePath.getParent();
        // User archive layout: {username}/{system subdir}/archive/{folder}. The username is the
        // directory name as it stands, which is the username after removeInvalidFilenameChars.
        if (ARCHIVE_DIR_NAME.equals(String.valueOf(archivePath.getFileName())) &&
            Constants.POWERFOLDER_SYSTEM_SUBDIR.equals(
                String.valueOf(parent.getFileName())) &&
            parent.getParent() != null) {
            // Found an archive in a user archive.
            username = String.valueOf(parent.getParent().getFileName());
        } else if (isSystemArchiveEnabled()) {
            // Found an archive from the system folder.
            for (StoragePath sp : getRepository().getStoragePathDAO()
                .getAll()) {
                // System archive layout: {deleted dir}/{top dir}/{folder}. The top dir is taken as
                // the username, which matches folders that lay directly below a user dir of the
                // storage path.
                if (resolveDeletedDir(sp.getPathObject())
                    .toAbsolutePath().normalize().equals(parent)) {
                    username = String.valueOf(archivePath.getFileName());
                }
            }
        }
        Account accountFromPath = username != null ?
            getRepository().getAccountDAO().findByUsername(username) : null;
        // The owner from the path must pass the same location check. The record owner, which may
        // be null, is still passed as the allowed owner.
        return accountFromPath != null && isArchiveOf(absolutePath, accountFromPath, owner) ?
            accountFromPath : null;
    }

    /**
     * Finds folders available for the given account.
     *
     * @param owner whose archive dirs to find.
     * @param filter on the name of the folder, {@code null} for no filter.
     * @return available folder archives of the given account.
     */
    public Map<FolderInfo, Path> findArchivesOfAccount(Account owner,
                                                       String filter) {
        Reject.ifNull(owner, "Owner is null");

        Map<FolderInfo, Path> archives = new HashMap<>();
        if (!isUserArchiveEnabled()) {
            return archives;
        }

        // Storage paths are scanned in order and the first archive found for a folder info wins.
        for (StoragePath storagePath : getRepository().getStoragePathDAO()
            .getAll()) {
            scanArchiveDirectory(getUserArchiveDir(storagePath.getPathObject(),
                owner), filter, archives);
        }
        return archives;
    }

    /**
     * Finds all user and system archives on the server.
     *
     * @param filter on the name of the folder, {@code null} for no filter.
     * @return all folder archives from all accounts.
     */
    public Map<FolderInfo, Path> findAllArchives(String filter) {
        Map<FolderInfo, Path> archives = new HashMap<>();
        boolean systemArchive = isSystemArchiveEnabled();
        boolean userArchive = isUserArchiveEnabled();
        if (!systemArchive && !userArchive) {
            return archives;
        }

        for (StoragePath sp : getRepository().getStoragePathDAO().getAll()) {
            Path storagePath = sp.getPathObject();

            // Scan under storage/{username}/{system subdir}/archive/
            if (userArchive) {
                scanUserArchives(storagePath, filter, archives);
            }

            // Scan under the deleted folders dir: {deleted dir}/{top-folder}/
            if (systemArchive) {
                Path deletedDir = resolveDeletedDir(storagePath);
                if (Files.exists(deletedDir)) {
                    try (DirectoryStream<Path> topFolders = Files.newDirectoryStream(deletedDir,
                        entry -> Files.isDirectory(entry))) {
                        for (Path topFolderDir : topFolders) {
                            scanArchiveDirectory(topFolderDir, filter, archives);
                        }
                    } catch (IOException e) {
                        logWarning("Error scanning system archive at " +
                            deletedDir + ": " + e);
                    }
                }
            }
        }

        return archives;
    }

    /**
     * Checks if an archive exists for the given folder info in the user
     * archive of the owner.
     */
    public boolean hasArchiveOf(FolderInfo folderInfo, Account owner) {
        Reject.ifNull(folderInfo, "FolderInfo is null");
        Reject.ifNull(owner, "Owner is null");

        if (!isUserArchiveEnabled()) {
            return false;
        }

        // Search owner's archives for a folder with matching ID
        for (StoragePath sp : getRepository().getStoragePathDAO().getAll()) {
            // Matches by folder ID only. The folder name may differ.
            if (containsArchiveOf(getUserArchiveDir(sp.getPathObject(), owner),
                folderInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calculates the total archive size for an account. Caches result in
     * "Size" files in its archive directories. Recalculates if missing.
     */
    public long calculateArchiveSize(Account account) {
        Reject.ifNull(account, "Owner is null");

        if (!isUserArchiveEnabled()) {
            return 0;
        }
        long total = 0;

        for (StoragePath sp : getRepository().getStoragePathDAO().getAll()) {
            Path accountArchiveDir = getUserArchiveDir(sp.getPathObject(), account);

            if (Files.exists(accountArchiveDir) &&
                Files.isDirectory(accountArchiveDir)) {

                // Try to read cached size
                Long cached = readCachedSize(accountArchiveDir);
                if (cached != null) {
                    total += cached;
                    continue;
                }

                // Recalculate
                AtomicLong scan = new AtomicLong(0);
                try {
                    // Every regular file below the archive dir counts, the Size file included when
                    // it exists.
                    Files.walkFileTree(accountArchiveDir, new SimpleFileVisitor<Path>() {
                        @Override
                        public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                            scan.addAndGet(attrs.size());
                            return FileVisitResult.CONTINUE;
                        }
                    });
                    writeCachedSize(accountArchiveDir, scan.get());
                } catch (IOException e) {
                    logWarning("Error calculating archive size for " +
                        account.getUsername() + " at " +
                        accountArchiveDir + ": " + e);
                }
                total += scan.get();
            }
        }
        return total;
    }

    /**
     * Reads the previously cached total byte size of an account directory.
     *
     * @param accountDir archive directory of an account.
     * @return cached size, or null if no usable size file found.
     */
    private Long readCachedSize(Path accountDir) {
        Path sizeFile = accountDir.resolve(SIZE_FILE_NAME);
        if (Files.notExists(sizeFile)) {
            return null;
        }
        try {
            String content = Files.readString(sizeFile).trim();
            // Any unreadable or non-numeric content yields null, which forces a new walk.
            return Long.valueOf(content);
        } catch (Exception e) {
            logFine("Unable to read size from " + sizeFile + ": " + e);
            return null;
        }
    }

    /**
     * Stores the total byte size of an account directory in its size file.
     *
     * @param accountDir archive directory of an account.
     * @param size total byte size to cache.
     */
    private void writeCachedSize(Path accountDir, long size) {
        try {
            Files.writeString(accountDir.resolve(SIZE_FILE_NAME),
                String.valueOf(size));
        } catch (IOException e) {
            logFine("Unable to store size to " +
                accountDir.resolve(SIZE_FILE_NAME) + ": " + e);
        }
    }

    /**
     * Clears the cache in the user archive dir of every storage path, because which one changed is
     * not tracked. A null account has no user archive.
     */
    private void deleteCachedSizes(Account account) {
        if (account == null) {
            return;
        }

        // Check all storage locations for the needed archive dir
        for (StoragePath sp : getRepository().getStoragePathDAO().getAll()) {
            deleteCachedSize(getUserArchiveDir(sp.getPathObject(), account));
        }
    }

    private void deleteCachedSize(Path accountDir) {
        if (accountDir == null) {
            return;
        }
        try {
            Files.deleteIfExists(accountDir.resolve(SIZE_FILE_NAME));
        } catch (IOException e) {
            logFine("Unable to delete size cache in " + accountDir + ": " + e);
        }
    }

    // Purge ***************************************************************************

    /**
     * Purges the given archive of a folder from the disk.
     *
     * @param path that contains the archive.
     * @return {@code false} if the archive could not fully be deleted.
     */
    public boolean purgeArchive(Path path) {
        Reject.ifNull(path, "Archive path is null");

        if (Files.notExists(path)) {
            logWarning("Cannot purge: Path does not exist: " + path);
            return false;
        }

        boolean success = true;
        try {
            PathUtils.recursiveDelete(path);
            logInfo("Purged archive at " + path);
        } catch (Exception e) {
            logWarning("Failed to purge at " + path + ": " + e);
            success = false;
        }
        // Record and cache are removed even if the delete failed partway. purgeArchive then
        // returns false.
        deleteRecord(path);
        // For a user archive the parent is the account's archive dir holding the Size file. For a
        // system archive it is the top dir, where the delete has no effect.
        deleteCachedSize(path.getParent());

        // Clean up empty parent (e.g., empty top-folder directory)
        removeEmptyParent(path);
        return success;
    }

    /**
     * Purges the folder archives of the account that have last been modified
     * before the given date.
     *
     * @param owner to purge the archive for.
     * @param date before which the archive should be purged.
     */
    public void purgeAccountArchivesBefore(Account owner, Date date) {
        Reject.ifNull(owner, "Owner is null");
        Reject.ifNull(date, "Date is null");
        if (!isUserArchiveEnabled()) {
            return;
        }
        // Each archive folder dir is compared by its own last-modified time, not that of its
        // contents. Dirs modified exactly at the cutoff are kept.
        long cutoff = date.getTime();
        for (StoragePath sp : getRepository().getStoragePathDAO().getAll()) {
            Path archiveDir = getUserArchiveDir(sp.getPathObject(), owner);
            if (Files.notExists(archiveDir) || !Files.isDirectory(archiveDir)) {
                continue;
            }
            purgeOldArchives(archiveDir, cutoff);
        }
        deleteCachedSizes(owner);
    }

    /**
     * Purges system archives of all accounts that have last been modified before
     * the given date.
     */
    public void purgeArchivesBefore(Date cutoffDate) {
        Reject.ifNull(cutoffDate, "Date is null");
        if (!isSystemArchiveEnabled()) {
            return;
        }
        long cutoff = cutoffDate.getTime();
        for (StoragePath sp : getRepository().getStoragePathDAO().getAll()) {
            Path deletedDir = resolveDeletedDir(sp.getPathObject());
            if (Files.notExists(deletedDir)) {
                continue;
            }
            try (DirectoryStream<Path> topFolders = Files.newDirectoryStream(deletedDir,
                entry -> Files.isDirectory(entry))) {
                for (Path topFolder : topFolders) {
                    purgeOldArchives(topFolder, cutoff);
                }
            } catch (IOException e) {
                logWarning("Error scanning archive for purge at " +
                    deletedDir + ": " + e);
            }
        }
    }

    // Helper **************************************************************************

    /**
     * Determines the owning account from the storage path hierarchy. The first
     * name below the storage path is taken as the username.
     *
     * @param storagePath the storage path
     * @param localBase the folder's local base directory
     * @return the owning account, or null if not determinable
     */
    private Account findAccountFromStoragePath(Path storagePath, Path localBase) {
        try {
            Path relative = storagePath.relativize(localBase);
            // At least {username}/{folder} is needed. A folder directly in the storage path has no
            // username element.
            if (relative.getNameCount() < 2) {
                return null;
            }
            String username = relative.getName(0).toString();
            return getRepository().getAccountDAO().findByUsername(username);
        } catch (IllegalArgumentException e) {
            logFine("Cannot relativize " + localBase + " against " +
                storagePath + ": " + e);
            return null;
        }
    }

    private Path findStoragePath(Path localBase) {
        for (StoragePath sp : getRepository().getStoragePathDAO().getAll()) {
            // startsWith compares whole name elements, so /data/ab is not below /data/a. With
            // nested storage paths the first listed one wins.
            if (localBase.startsWith(sp.getPathObject())) {
                return sp.getPathObject();
            }
        }
        // Used when no storage path contains the folder. Relative paths in the archive are then
        // computed against the folders base dir.
        Path foldersBasedir = getController().getFolderRepository().
            getFoldersBasedir();
        logWarning("Storage path not found of " + localBase +
            ". Using: " + foldersBasedir);
        return foldersBasedir;
    }

    /**
     * Moves one archive to another directory.
     *
     * @param originDir directory that contains the archive.
     * @param destinationDir that contains the restored or to-be archive.
     * @param folderInfo folder the directory belongs to.
     * @return {@code false} if the move failed.
     */
    private boolean moveArchive(Path originDir, Path destinationDir,
                                FolderInfo folderInfo) {
        try {
            Files.createDirectories(destinationDir.getParent());
            // Without REPLACE_EXISTING this throws if destinationDir already exists, and a
            // directory with entries cannot be moved this way across file systems. Both cases go
            // on to the fallbacks.
            Files.move(originDir, destinationDir);
            logFine(folderInfo + ": Moved(atomic) from " +
                originDir + " to " + destinationDir);
            return true;
        } catch (IOException e) {
            // Fall back to moving file by file, then to copy and delete.
            try {
                PathUtils.recursiveMoveVisitor(originDir, destinationDir);
                logInfo(folderInfo + ": Moved(single) from " +
                    originDir + " to " + destinationDir + " " +
                    "Atomic move failed because: " + e);
                return true;
            } catch (IOException e1) {
                // The last resort copies everything before deleting the origin. A failed delete
                // therefore returns false even though the copy exists.
                try {
                    PathUtils.recursiveCopy(originDir, destinationDir);
                    PathUtils.recursiveDelete(originDir);
                    logInfo(folderInfo + ": Copied and removed from " +
                        originDir + " to " + destinationDir + " " +
                        "Recursive move failed because: " + e1);
                    return true;
                } catch (Exception e2) {
                    logWarning(folderInfo + ": Unable to move or copy " +
                        originDir + " to " + destinationDir + ". " + e2);
                    return false;
                }
            }
        }
    }

    /**
     * Copies an archive to another directory and keeps the modified dates of
     * the original.
     *
     * @return {@code false} if the copy actions failed.
     */
    private boolean copyArchivePreservingDates(Path sourceDir, Path destinationDir,
                                               FolderInfo folderInfo) {
        try {
            Files.walkFileTree(sourceDir, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult preVisitDirectory(Path dir,
                                                         BasicFileAttributes attrs) throws IOException {
                    Path targetDir = destinationDir.resolve(sourceDir.relativize(dir));
                    Files.createDirectories(targetDir);
                    Files.setLastModifiedTime(targetDir, attrs.lastModifiedTime());
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult postVisitDirectory(Path dir,
                                                          IOException exc) throws IOException {
                    if (exc != null) {
                        throw exc;
                    }
                    Path targetDir = destinationDir.resolve(sourceDir.relativize(dir));
                    Files.setLastModifiedTime(targetDir, Files.getLastModifiedTime(dir));
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFile(Path file,
                                                 BasicFileAttributes attrs) throws IOException {
                    Path targetFile = destinationDir.resolve(sourceDir.relativize(file));
                    // REPLACE_EXISTING lets a copy into a partly filled destination overwrite what
                    // is there.
                    Files.copy(file, targetFile, StandardCopyOption.REPLACE_EXISTING);
                    Files.setLastModifiedTime(targetFile, attrs.lastModifiedTime());
                    return FileVisitResult.CONTINUE;
                }
            });
            return true;
        } catch (IOException e) {
            logWarning(folderInfo + ": Failed to copy with preserved dates from " +
                sourceDir + " to " + destinationDir + ": " + e);
            return false;
        }
    }

    // Record **************************************************************************

    /**
     * @param path of an archive.
     * @return file of the record that describes the archive of the directory.
     */
    private Path getRecordFile(Path path) {
        // The record file name is the SHA-256 hex of the absolute, normalized archive path plus
        // ".db", so it is 67 characters long. Two spellings of one path share a record. A record
        // only stays valid while the archive stays where it is, which is why restore and purge
        // delete it.
        String absolutePath = path.toAbsolutePath().normalize().toString();
        return getRecordsDir().resolve(DigestUtils.sha256Hex(absolutePath) + DB_SUFFIX);
    }

    protected Path getRecordsDir() {
        return Controller.getMiscFilesLocation().resolve(RECORDS_DIR_NAME);
    }

    /**
     * Keeps a record of the archives created from the given access snapshot
     *
     * @param folderInfo of the folder there is an archive of.
     * @param record access snapshot of the folder, {@code null} to capture a
     *               fresh one.
     * @param archivePaths archive paths, {@code null} entries are skipped.
     */
    private void saveArchiveRecords(FolderInfo folderInfo,
                                    FolderPermissionSnapshot record,
                                    Path... archivePaths) {
        // If every archive step failed there is nothing to describe, so no snapshot is captured
        // either.
        if (Arrays.stream(archivePaths).allMatch(Objects::isNull)) {
            // Not a single path.
            return;
        }

        try {
            // Prefer to use the given record.
            if (record == null) {
                // The same snapshot is stored under every archive path, so system and user copies
                // describe the same members, groups and links.
                record = FolderPermissionSnapshot.capture(getRepository(), folderInfo);
            }
            for (Path path : archivePaths) {
                if (path != null) {
                    record.storeArchive(getRecordFile(path), path);
                }
            }
        } catch (RuntimeException e) {
            logWarning(folderInfo + ": Unable to keep the record of the archive. " + e, e);
        }
    }

    /**
     * @param record of an archive.
     * @return the first owner in the record that still exists in the database,
     *     {@code null} if none
     */
    private Account findAccountFromRecord(FolderPermissionSnapshot record) {
        // Members come from the snapshot. Their owner permission is checked there, then they are
        // re-read by OID so a deleted account is skipped and the current state is returned. Member
        // order decides between several owners.
        if (record == null || record.getMembers() == null) {
            return null;
        }
        for (Account account : record.getMembers()) {
            if (account.hasOwnerPermission(record.getFolderInfo())) {
                account = getRepository().getAccountDAO().findByID(
                    account.getOID());
                if (account != null) {
                    return account;
                }
            }
        }
        return null;
    }

    private void deleteRecord(Path path) {
        Path file = getRecordFile(path);
        try {
            Files.deleteIfExists(file);
        } catch (IOException e) {
            logWarning(file + ": Unable to delete the record of archive " + path +
                ". " + e);
        }
    }

    /**
     *
     * @param path of an archive.
     * @param user that has user archive.
     * @param owner to which the archive is allowed.
     * @return {@code true} if the directory is indeed an archive of the user
     */
    private boolean isArchiveOf(Path path, Account user, Account owner) {
        Path absolutePath = path.toAbsolutePath().normalize();
        Path parent = absolutePath.getParent();
        // Links, non-directories and paths whose real location differs are never treated as
        // archives, so the location checks below apply to the real directory.
        if (parent == null || Files.isSymbolicLink(absolutePath) ||
            !Files.isDirectory(absolutePath, LinkOption.NOFOLLOW_LINKS) ||
            isRedirected(absolutePath)) {
            return false;
        }

        // The parent dir name is compared with the sanitized username, as used for user archive
        // dirs. For example, /data/{deleted}/alice/Docs has parent "alice".
        boolean isOwnerOfArchive = PathUtils.removeInvalidFilenameChars(user.getUsername())
            .equals(String.valueOf(parent.getFileName()));
        boolean hasOwnerPermission = isOwnerOfArchive ||
            (owner != null && owner.getOID().equals(user.getOID()));
        for (StoragePath sp : getRepository().getStoragePathDAO().getAll()) {
            Path storagePath = sp.getPathObject();
            if (isUserArchiveEnabled()) {
                // An archive of the user lies directly in its archive dir.
                Path userArchiveDir = getUserArchiveDir(storagePath, user);
                // A user archive is accepted for its user regardless of the owner argument.
                if (userArchiveDir.toAbsolutePath().normalize().equals(parent)) {
                    return true;
                }
            }
            if (isSystemArchiveEnabled() && hasOwnerPermission) {
                // A system archive lies one level below the deleted folders
                // dir of a storage path.
                Path deletedDir = resolveDeletedDir(storagePath);
                // A system archive lies two levels below the deleted dir and needs the name match
                // or the same OID as the allowed owner.
                if (deletedDir.toAbsolutePath().normalize().equals(parent.getParent())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isRedirected(Path path) {
        try {
            // Both sides resolve the parent's links, so they differ when the last element itself
            // resolves elsewhere. An unresolvable path counts as redirected, which makes
            // isArchiveOf refuse it.
            return ! path.toRealPath().equals(
                path.getParent().toRealPath().resolve(path.getFileName()));
        } catch (IOException e) {
            logWarning(path + ": Not resolvable. " + e);
            // Treat as redirected if not resolvable.
            return true;
        }
    }

    /**
     * Reconstructs the folder info from the archive, used when there is no
     * record of the archive. The result is always a top folder.
     *
     * @return the folder found in the snapshot or statistics, {@code null} if
     *   the folder info can neither be extracted nor sensibly reconstructed.
     */
    private FolderInfo restoreFolderInfo(Path path, Account owner, Account requester) {
        FolderInfo folderInfo = readFolderInfoFromSnapshot(path);
        if (folderInfo == null) {
            logWarning(path + ": Restore by " + requester + " for " + owner +
                " refused, no folder identity found");
            return null;
        }
        // Without a record the ID comes from files inside the archive, so it is checked before it
        // names a folder or a directory.
        if (!isValidFolderId(folderInfo.getId())) {
            logWarning(path + ": Restore by " + requester + " for " + owner +
                " refused, invalid folder ID: " + folderInfo.getId());
            return null;
        }
        logWarning(path + ": No record of the archive - only " + owner +
            " gets it back, as owner; members, groups and links are not restored");
        // Only ID and name are kept. Any sub-folder relation from the archived files is dropped,
        // so the result is always a top folder.
        return FolderInfoFactory.unmarshallExistingTopFolder(
            folderInfo.getId(), folderInfo.getName(), 0);
    }

    /**
     * Validates the raw folder ID as it comes from an archive: it may not
     * contain path elements or characters outside of printable ASCII.
     */
    private static boolean isValidFolderId(String id) {
        // Rules: not blank, at most 255 characters, no "..", only printable ASCII 0x20 to 0x7e (a
        // tab, 0x09, fails), and unchanged by removeInvalidFilenameChars.
        return !StringUtils.isBlank(id) &&
            id.length() <= MAX_ID_LENGTH &&
            !id.contains("..") &&
            id.chars().noneMatch(c -> c < 0x20 || c > 0x7e) &&
            id.equals(PathUtils.removeInvalidFilenameChars(id));
    }

    /**
     * @return {@code true} if there is a live folder, a restricted record, or
     *   an account or group with permission on a folder with the ID
     */
    private boolean isFolderInUse(FolderInfo folderInfo) {
        DAOProvider repository = getRepository();
        // Any one of the four sources counts as in use. The cheaper checks come first and
        // short-circuit the rest.
        return (repository.getFolderSettingsDAO().findByID(folderInfo.id) != null) ||
            getController().getFolderRepository().getFolder(folderInfo) != null ||
            repository.getAccountDAO().countWithFolderPermission(folderInfo) > 0 ||
            repository.getGroupDAO().countWithFolderPermission(folderInfo) > 0;
    }

    /**
     * @return {@code null} if the target is proper, otherwise an error message
     */
    private String getRestoreTargetProblem(Path targetPath, FolderInfo folderInfo,
                                           Account owner) {
        Path absolutePath = targetPath.toAbsolutePath().normalize();
        // A sub-folder must be restored inside its live top folder, which checks the target
        // itself. The storage root rules below apply only to top folders.
        if (folderInfo.isSubFolder()) {
            // Find the top folder and check there.
            FolderInfo topFolderInfo = folderInfo;
            while (topFolderInfo.isSubFolder()) {
                topFolderInfo = topFolderInfo.getParent().getFolderInfo();
            }
            Folder folder = getController().getFolderRepository()
                .getFolder(topFolderInfo);
            if (folder == null) {
                return "has no top folder";
            }
            try {
                folder.checkRestoreTarget(absolutePath);
            } catch (SecurityException e) {
                return "leaves the top folder: " + e.getMessage();
            }
            return null;
        }

        // Allowed roots: every storage path, the folders base dir and the owner's base path if
        // set. The first root that contains the target is used.
        List<Path> storagePaths = new ArrayList<>();
        for (StoragePath sp : getRepository().getStoragePathDAO().getAll()) {
            storagePaths.add(sp.getPathObject());
        }
        storagePaths.add(getController().getFolderRepository().getFoldersBasedir());
        if (StringUtils.isNotBlank(owner.getBasePath())) {
            storagePaths.add(Paths.get(owner.getBasePath()));
        }
        Path storagePath = null;
        for (Path restorePath : storagePaths) {
            restorePath = restorePath.toAbsolutePath().normalize();
            if (absolutePath.startsWith(restorePath) &&
                !absolutePath.equals(restorePath)) {
                storagePath = restorePath;
                break;
            }
        }
        if (storagePath == null) {
            return "is outside of the storage";
        }
        Folder folder = getController().getFolderRepository()
            .findContainingFolder(absolutePath);
        // Refused so a restored folder is never nested inside an existing folder.
        if (folder != null) {
            return "is inside folder " + folder;
        }
        return PathUtils.reasonOutside(storagePath, absolutePath, true);
    }

    /**
     * Grants the owner permission on the folder to the account, unless it
     * already has a permission on it.
     */
    private void grantOwnerPermission(Folder folder, FolderInfo folderInfo,
                                      Account owner) {
        Account account = getRepository().getAccountDAO().findByID(owner.getOID());
        if (account == null) { // Fall back to the given account.
            account = owner;
        }
        FolderPermission permission = account.getPermissionFor(folderInfo);
        // Any existing permission is kept, even one weaker than owner.
        if (permission != null) {
            // Already has a permission.
            return;
        }
        permission = FolderPermission.owner(folderInfo);
        account.grant(permission);
        getRepository().getAccountDAO().store(account);
        logInfo(folder + ": " + account + " has " + AccessMode.OWNER);
    }

    private void restoreMemberPermissions(Folder folder, FolderInfo folderInfo,
                                          FolderPermissionSnapshot record) {
        if (record == null || record.getMembers() == null) {
            return;
        }

        for (Account account : record.getMembers()) {
            // Lookup by OID first, then by username, so an account recreated under the same name
            // also gets its archived access.
            Account dbAccount = getRepository().getAccountDAO().findByID(account.getOID());
            if (dbAccount == null) {
                // Try by username as fallback.
                dbAccount = getRepository().getAccountDAO().findByUsername(account.getUsername());
            }
            if (dbAccount == null) {
                logWarning(folderInfo + ": Member " + account.getUsername() + " not found");
                continue;
            }
            // The permission comes from the archived copy of the account, not from the database
            // account.
            FolderPermission permission = account.getPermissionFor(folderInfo);
            if (permission == null) {
                continue;
            }
            // Revoke any existing permission first.
            dbAccount.revokeAllFolderPermission(folderInfo);
            // Grant from archived permission.
            dbAccount.grant(permission);
            getRepository().getAccountDAO().store(dbAccount);
            logInfo(folder + ": " + dbAccount + " has " + permission.getMode());
        }
    }

    private void restoreGroupPermissions(Folder folder, FolderInfo folderInfo,
                                         FolderPermissionSnapshot record) {
        if (record == null || record.getGroups() == null) {
            return;
        }

        for (Group group : record.getGroups()) {
            // Groups are matched by OID only. A group that no longer exists is skipped.
            Group dbGroup = getRepository().getGroupDAO().findByID(group.getOID());
            if (dbGroup == null) {
                logWarning(folderInfo + ": Group " + group.getName() + " not found");
                continue;
            }
            FolderPermission permission = group.getPermissionFor(folderInfo);
            if (permission == null) {
                continue;
            }
            // Revoke any existing permission first.
            dbGroup.revokeAllFolderPermissions(folderInfo);
            // Grant from archived permission.
            dbGroup.grant(permission);
            getRepository().getGroupDAO().store(dbGroup);
            logInfo(folder + ": " + dbGroup + " has " + permission.getMode());
        }
    }

    private void restoreLinks(Folder folder, FolderPermissionSnapshot record) {
        if (record == null || record.getSharedLinks() == null ||
            record.getSharedLinks().isEmpty()) {
            return;
        }

        for (FileLink link : record.getSharedLinks()) {
            restoreLink(folder, link);
        }

        // Update the metadata snapshot to include the restored links
        new FolderPermissionSnapshot(folder.getInfo()).saveToFolder(getController());
        logInfo(folder + ": Updated metadata snapshot with restored links");
    }

    private void restoreLink(Folder folder, FileLink link) {
        try {
            String relativeName = link.getRelativeName();
            FileInfo element = findFileInfo(folder, relativeName);
            // Links to files missing from the restored folder are skipped, not stored.
            if (element == null) {
                logWarning(folder + ": Skipping link for " + relativeName +
                    " - file not found in restored folder");
                return;
            }

            // Check if link already exists to avoid duplicates
            FileLink existing = getRepository().getFileLinkDAO().findByFileInfo(element);
            // One link per file. An existing link is kept and the archived one is dropped.
            if (existing != null) {
                logFine(folder + ": Link already exists for " + relativeName);
                return;
            }

            // Store the restored link in the database
            getRepository().getFileLinkDAO().store(link);
            logInfo(folder + ": Restored shared link for " + relativeName);

        } catch (Exception e) {
            logWarning(folder + ": Failed to restore link: " + e);
        }
    }

    /**
     * Finds a FileInfo entry in the restored folder by its relative path.
     *
     * @param folder the restored folder
     * @param relativeName the relative path within the folder
     * @return the FileInfo, or null if not found
     */
    private FileInfo findFileInfo(Folder folder, String relativeName) {
        // A null or empty relative name refers to the folder's base directory.
        if (relativeName == null || relativeName.isEmpty()) {
            return folder.getBaseDirectoryInfo();
        }
        return folder.getDAO().find(FileInfoFactory.lookupInstance(
            folder.getInfo(), relativeName), null);
    }

    /**
     * Loads folder info from statistics for a folder directory.
     */
    private FolderInfo loadFolderInfoFromStatistics(Path folderDir) {
        try {
            Path systemDir = folderDir.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);
            if (Files.notExists(systemDir)) {
                return null;
            }
            Path statisticsFile = systemDir.resolve("FolderStatistic");
            if (Files.notExists(statisticsFile)) {
                return null;
            }
            FolderStatisticInfo statistics = FolderStatisticInfo.load(statisticsFile);
            if (statistics == null) {
                return null;
            }
            return statistics.getFolder();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Scans all user archive directories under a storage path.
     * Structure: storagePath/{username}/{system subdir}/archive/{folder}/
     */
    private void scanUserArchives(Path storagePath, String filter,
                                  Map<FolderInfo, Path> archives) {
        try (DirectoryStream<Path> userDirs = Files.newDirectoryStream(storagePath,
            entry -> Files.isDirectory(entry))) {
            // Every directory under the storage path is tried as a user dir. Those without an
            // archive dir are skipped by scanArchiveDirectory.
            for (Path userDir : userDirs) {
                Path metaDir = userDir.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);
                Path userArchiveDir = metaDir.resolve(ARCHIVE_DIR_NAME);
                scanArchiveDirectory(userArchiveDir, filter, archives);
            }
        } catch (IOException e) {
            logWarning("Error scanning user archives at " + storagePath + ": " + e);
        }
    }

    private void scanArchiveDirectory(Path dir, String filter,
                                      Map<FolderInfo, Path> archives) {
        if (Files.notExists(dir) || !Files.isDirectory(dir)) {
            return;
        }

        // Only directories are archives, so the Size file in the same dir is ignored.
        try (DirectoryStream<Path> folderDirs = Files.newDirectoryStream(dir,
            entry -> Files.isDirectory(entry))) {
            for (Path folderDir : folderDirs) {
                try {
                    FolderInfo folderInfo = readFolderInfo(folderDir);
                    if (folderInfo == null) {
                        continue;
                    }
                    // Restricted folders are never listed.
                    if (getRepository().getFolderSettingsDAO().findByID(folderInfo.id) != null) {
                        continue;
                    }
                    // A null or empty filter lets everything through.
                    if (filter != null && !filter.isEmpty() &&
                        !matchesFilter(folderInfo, filter)) {
                        continue;
                    }
                    // The first directory found per folder info is kept. Later ones do not replace
                    // it.
                    if (!archives.containsKey(folderInfo)) {
                        archives.put(folderInfo, folderDir);
                    }
                } catch (Exception e) {
                    logWarning("Error reading archived folder: " + folderDir + ": " + e);
                }
            }
        } catch (IOException e) {
            logWarning("Error scanning archive directory: " + dir + ": " + e);
        }
    }

    private FolderInfo readFolderInfo(Path folderPath) {
        // Sources in order: the record keyed by this path, then the snapshot inside the archive,
        // then the folder statistics.
        FolderPermissionSnapshot snapshot =
            FolderPermissionSnapshot.readArchive(getRecordFile(folderPath), folderPath);
        if (snapshot != null) {
            return snapshot.getFolderInfo();
        }
        return readFolderInfoFromSnapshot(folderPath);
    }

    private FolderInfo readFolderInfoFromSnapshot(Path folderPath) {
        Path systemDir = folderPath.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);
        Path snapshotFile = systemDir.resolve("FolderPermissionSnapshot.json");
        FolderPermissionSnapshot snapshot = FolderPermissionSnapshot.load(snapshotFile);
        if (snapshot != null && snapshot.getFolderInfo() != null) {
            return snapshot.getFolderInfo();
        }
        // Fallback: try to load from the folder statistics file
        return loadFolderInfoFromStatistics(folderPath);
    }

    /**
     * Checks if an account directory contains an archived folder
     * matching the given folder info.
     */
    private boolean containsArchiveOf(Path accountArchiveDir, FolderInfo folderInfo) {
        if (Files.notExists(accountArchiveDir) || !Files.isDirectory(accountArchiveDir)) {
            return false;
        }
        try (DirectoryStream<Path> entries = Files.newDirectoryStream(accountArchiveDir,
            entry -> Files.isDirectory(entry))) {
            for (Path entry : entries) {
                FolderInfo currentFolderInfo = readFolderInfo(entry);
                if (currentFolderInfo != null
                    && folderInfo.getId().equals(currentFolderInfo.getId())) {
                    return true;
                }
            }
        } catch (IOException e) {
            logWarning("Error checking archive for " + folderInfo +
                " in " + accountArchiveDir + ": " + e);
        }
        return false;
    }

    private boolean matchesFilter(FolderInfo folderInfo, String filter) {
        // The name is matched case-insensitively, the ID case-sensitively against the filter as
        // given. For example, "Doc" matches the name "my docs" but only an ID that contains "Doc"
        // exactly.
        String lowerFilter = filter.toLowerCase();
        return folderInfo.getName().toLowerCase().contains(lowerFilter) ||
            folderInfo.getId().contains(filter);
    }

    private void removeEmptyParent(Path folderDir) {
        try {
            Path parent = folderDir.getParent();
            if (parent != null && Files.exists(parent) &&
                PathUtils.isEmptyDir(parent)) {
                Files.delete(parent);
            }
        } catch (IOException e) {
            logFine("Could not clean up empty parent of " + folderDir + ": " + e);
        }
    }

    private void purgeOldArchives(Path accountArchiveDir, long cutoff) {
        try (DirectoryStream<Path> folderDirs = Files.newDirectoryStream(
            accountArchiveDir, entry -> Files.isDirectory(entry))) {
            for (Path folderDir : folderDirs) {
                try {
                    // The archive dir's own last-modified time is compared, which the move keeps
                    // and the user copy sets from the source.
                    long lastModified = Files.getLastModifiedTime(folderDir).toMillis();
                    if (lastModified < cutoff) {
                        PathUtils.recursiveDelete(folderDir);
                        deleteRecord(folderDir);
                        logInfo("Purged old archive: " + folderDir);
                    }
                } catch (Exception e) {
                    logWarning("Error purging old archive " + folderDir + ": " + e);
                }
            }
        } catch (IOException e) {
            logWarning("Error scanning account dir for purge: " +
                accountArchiveDir + ": " + e);
        }
        removeEmptyParent(accountArchiveDir);
    }
}
