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
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderAdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.helpers.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Service to handle folder archives in the server domain only.
 * 
 * This is a multi-storage-path aware archiving service. Handles different storage
 * locations for different accounts, supports restoration to/from various storage
 * paths. This service depends on the powerfolder-system data created by the snapshot.
 */

public class FolderArchive extends PFComponent {
    /**
     * Last path segment of every user archive directory, also used when scanning storage roots for
     * account archive directories.
     */
    private static final String archiveDirName = "archive";
    /**
     * Cache file in each account's user archive directory holding the summed byte size as decimal
     * text; archive scans only open directories, so it is never mistaken for an archived folder.
     */
    private static final String sizeFileName = "Size";

    public FolderArchive(Controller controller) {
        super(controller);
    }

    /**
     * The system archive counts as enabled when the deleted-directory setting has a non-blank
     * value; that value is later resolved against each storage root.
     */
    public boolean isSystemArchiveEnabled() {
        return ConfigurationEntry.FOLDER_BASEDIR_DELETED_DIR
            .hasNonBlankValue(getController());
    }

    /**
     * Read from a boolean server setting on each call, so a change in configuration takes effect
     * on the next archive or list operation.
     */
    public boolean isUserArchiveEnabled() {
        return ConfigurationServerEntry.USER_ARCHIVE_ENABLED
            .getValueBoolean(getController());
    }

    /**
     * Either kind of archive is enough for archiving to take place.
     */
    public boolean isArchiveEnabled() {
        return isSystemArchiveEnabled() || isUserArchiveEnabled();
    }

    /**
     * Looked up on every call, so every DAO access in this class goes through the controller's
     * current provider.
     */
    protected DAOProvider getServerManager() {
        return DAOProvider.getInstance(getController());
    }

    /**
     * Per Path.resolve, a relative setting such as "deleted" under root /data gives /data/deleted,
     * while an absolute setting replaces the root entirely.
     */
    private Path getSystemArchiveDir(Path storageRoot) {
        return storageRoot.resolve(
            ConfigurationEntry.FOLDER_BASEDIR_DELETED_DIR.getValue(getController()));
    }

    /**
     * Only the owner's username is used, so the same account maps to a matching directory on each
     * storage path.
     */
    private Path getUserArchiveDir(Path storageRoot, Account owner) {
        return buildUserArchiveDir(storageRoot, owner.getUsername());
    }

    /**
     * For root /data and user alice this yields /data/alice/<system subdirectory>/archive; the
     * first segment below the root is the username that findAccountForArchive reads back.
     */
    private Path buildUserArchiveDir(Path storageRoot, String ownerUsername) {
        return storageRoot
            .resolve(PathUtils.removeInvalidFilenameChars(ownerUsername))
            .resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR)
            .resolve(archiveDirName);
    }

    /**
     * @param folder
     *            the existing (shut down) folder
     * @return the archive path, or null if the folder was not archived
     */
    public Path archiveFolder(Folder folder) {
        // A null folder is rejected before any configuration or disk access.
        Reject.ifNull(folder, "Folder is null");

        // Both settings are read once, so every later branch and the final result refer to the
        // same configuration.
        boolean systemEnabled = isSystemArchiveEnabled();
        boolean userEnabled = isUserArchiveEnabled();
        // With both archive kinds off, nothing on disk is touched.
        if (!systemEnabled && !userEnabled) {
            logInfo(folder.getInfo() + ": Archiving skipped. Both system and user archive are disabled.");
            return null;
        }

        FolderInfo folderInfo = folder.getInfo();
        Path localBase = folder.getPhysicalDir();
        // A physical directory on an encrypted file system is not accepted for archiving.
        Reject.ifTrue(EncryptedFileSystemUtils.isCryptoInstance(localBase), "CryptoPaths not allowed.");
        Reject.ifNull(localBase, "Local base is null");

        // A missing source yields null, before any archive directory is created.
        if (!Files.exists(localBase)) {
            logWarning(folderInfo + ": Source directory does not exist: " + localBase);
            return null;
        }

        // The database owner is preferred; the path-based lookup below is only a fallback.
        Account owner = getServerManager().getAccountDAO().findFolderOwner(folderInfo);

        // The storage root must be known before the owner fallback, because that fallback reads
        // the username from the path relative to the root.
        Path storageRoot = findStorageRoot(localBase);

        if (owner == null) {
            // For example, root /data and folder /data/alice/Docs give the relative path
            // alice/Docs, so the account named alice is looked up.
            owner = findAccountForArchive(storageRoot, localBase);
        }

        Path systemArchivePath = null;
        Path userArchivePath = null;

        // 1) System Archive
        if (systemEnabled) {
            // If localBase does not lie under storageRoot (findStorageRoot fell back to the
            // default basedir), the folder is keyed by its last directory name only.
            Path relativePath = localBase.startsWith(storageRoot)
                ? storageRoot.relativize(localBase)
                : localBase.getFileName();
            // With root /data, setting "deleted" and folder /data/alice/Docs, the target becomes
            // /data/deleted/alice/Docs.
            Path systemArchiveTarget = getSystemArchiveDir(storageRoot).resolve(relativePath);
            // The returned path replaces the computed target, and that returned path is the one
            // the move and the result use.
            systemArchiveTarget = PathUtils.createEmptyDirectory(systemArchiveTarget);

            // The path is only recorded on success; after a failed move it stays null, so the user
            // step below moves the original directory instead of copying.
            if (moveArchive(localBase, systemArchiveTarget, folderInfo)) {
                systemArchivePath = systemArchiveTarget;
            }
        }

        // 2) User Archive (if owner found)
        if (userEnabled && owner != null) {
            // Unlike the system archive, the user archive is keyed by the last directory name
            // alone, e.g. Docs.
            String folderName = localBase.getFileName().toString();
            Path userArchiveTarget = getUserArchiveDir(storageRoot, owner).resolve(folderName);
            userArchiveTarget = PathUtils.createEmptyDirectory(userArchiveTarget);

            // Once the system move has succeeded the source is gone, so the user copy must be
            // taken from the system archive; keeping the dates lets purging by modification time
            // treat both copies alike.
            if (systemArchivePath != null) {
                if (copyArchivePreservingDates(systemArchivePath, userArchiveTarget, folderInfo)) {
                    userArchivePath = userArchiveTarget;
                }
            } else {
                if (moveArchive(localBase, userArchiveTarget, folderInfo)) {
                    userArchivePath = userArchiveTarget;
                }
            }
        }

        // The user archive has grown, so any cached size for this owner is stale and is deleted.
        if (userArchivePath != null) {
            clearCachedSizes(owner);
        }

        // Return the most relevant path (user archive preferred if both exist)
        if (systemArchivePath != null && userArchivePath != null) {
            logInfo(folderInfo + ": Archived. System: " + systemArchivePath + ", User: " + userArchivePath);
            return userArchivePath;
        } else if (systemArchivePath != null) {
            logInfo(folderInfo + ": Archived (system only). System: " + systemArchivePath);
            return systemArchivePath;
        } else if (userArchivePath != null) {
            logInfo(folderInfo + ": Archived (user only). User: " + userArchivePath);
            return userArchivePath;
        } else {
            // Also reached when archiving was enabled but every move or copy failed.
            logWarning(folderInfo + ": Cannot archive. System archive disabled and folder has no owner for user archive.");
            return null;
        }
    }

    public FolderInfo restoreFolder(Path archivePath) {
        Reject.ifNull(archivePath, "Archive path is null");
        // The identity must come from the snapshot here, because the owner and all permissions are
        // read from that same snapshot; there is no statistics fallback in this path.
        FolderPermissionSnapshot snapshot = loadSnapshot(archivePath);

        if (snapshot == null || snapshot.getFolderInfo() == null) {
            logWarning("Cannot restore: No valid snapshot found at " + archivePath);

            return null;
        }

        FolderInfo folderInfo = snapshot.getFolderInfo();
        // May be null when no snapshot account holds owner permission or the owner no longer
        // exists; the restore then uses the snapshot's base path as target.
        Account owner = findOwnerAccount(snapshot, folderInfo);

        // Determine restore target path and handle multi-storage
        return restoreFolderFromSnapshot(archivePath, folderInfo, owner, snapshot);
    }

    /**
     * Restores a folder to the specified account. Used when manually
     * restoring and choosing to whom to assign the folder.
     */
    public FolderInfo restoreFolderForAccount(Path archivePath, Account owner) {
        Reject.ifNull(archivePath, "Archive path is null");
        Reject.ifNull(owner, "Owner is null");
        // The snapshot is only used for the folder's identity; permissions stored in it are not
        // reapplied in this path.
        FolderPermissionSnapshot snapshot = loadSnapshot(archivePath);

        FolderInfo folderInfo;
        if (snapshot != null && snapshot.getFolderInfo() != null) {
            folderInfo = snapshot.getFolderInfo();
        } else {
            // Load from statistics as fallback
            folderInfo = loadFolderInfoFromStatistics(archivePath);
            if (folderInfo == null) {
                logWarning("Cannot restore: No folder identity found at " + archivePath);
                return null;
            }
        }

        return restoreFolderManually(archivePath, folderInfo, owner);
    }

    public Map<FolderInfo, Path> listUserArchives(Account account, String filter) {
        Reject.ifNull(account, "Owner is null");
        HashMap<FolderInfo, Path> archived = new HashMap<>();

        // A disabled user archive yields an empty map rather than null.
        if (!isUserArchiveEnabled()) {
             return archived;
        }

        // Each storage path is scanned; because collectArchives keeps the first path found for a
        // folder, the earlier storage path in DAO order wins when the same folder is archived
        // twice.
        for (StoragePath sp : getServerManager().getStoragePathDAO().getAll()) {
            Path storageRoot = sp.getPathObject();
            collectArchives(getUserArchiveDir(storageRoot, account), filter, archived);
        }
        return archived;
    }

    public Map<FolderInfo, Path> listAllArchives(String filter) {
        HashMap<FolderInfo, Path> archived = new HashMap<>();
        boolean systemEnabled = isSystemArchiveEnabled();
        boolean userEnabled = isUserArchiveEnabled();

        if (!systemEnabled && !userEnabled) {
            return archived;
        }

        for (StoragePath sp : getServerManager().getStoragePathDAO().getAll()) {
            Path storageRoot = sp.getPathObject();

            // Scan user archives if enabled
            if (userEnabled) {
                // User archives are scanned before the system archive on each root, and the first
                // path found is kept, so a folder present in both is listed with its user archive
                // path, the same one archiveFolder returns.
                collectUserArchives(storageRoot, filter, archived);
            }

            // Scan system archive if enabled
            if (systemEnabled) {
                Path systemArchiveDir = getSystemArchiveDir(storageRoot);
                if (Files.exists(systemArchiveDir)) {
                    // Each direct subdirectory of the system archive is scanned for archived folders
                    try (DirectoryStream<Path> stream = Files.newDirectoryStream(systemArchiveDir, Files::isDirectory)) {
                        for (Path child : stream) {
                            collectArchives(child, filter, archived);
                        }
                    } catch (IOException e) {
                        logWarning("Error scanning system archive at " + systemArchiveDir + ": " + e);
                    }
                }
            }
        }
        return archived;
    }

    /**
     * Only user archives are checked, and folders are matched by ID, not by directory name.
     */
    public boolean hasArchive(FolderInfo folderInfo, Account owner) {
        Reject.ifNull(folderInfo, "FolderInfo is null");
        Reject.ifNull(owner, "Owner is null");

        if (!isUserArchiveEnabled()) {
            return false;
        }

        for (StoragePath sp : getServerManager().getStoragePathDAO().getAll()) {
            if (containsArchiveOf(getUserArchiveDir(sp.getPathObject(), owner), folderInfo)) {
                return true;
            }
        }
        return false;
    }

    public long getUserArchiveSize(Account owner) {
        Reject.ifNull(owner, "Owner is null");
        if (!isUserArchiveEnabled()) {
             return 0L;
        }

        long totalArchiveSize = 0;
        for (StoragePath sp : getServerManager().getStoragePathDAO().getAll()) {
            Path accountDir = getUserArchiveDir(sp.getPathObject(), owner);
            if (Files.exists(accountDir) && Files.isDirectory(accountDir)) {
                // A readable cache for this storage path replaces the tree walk.
                Long cached = readCachedSize(accountDir);
                if (cached != null) {
                    totalArchiveSize += cached;
                    continue;
                }

                // The anonymous visitor can only change a captured holder object, hence the
                // AtomicLong.
                AtomicLong archiveSize = new AtomicLong(0);
                try {
                    Files.walkFileTree(accountDir, new SimpleFileVisitor<>() {
                        @Override
                        public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                            // Only regular file sizes are summed; directories add nothing.
                            archiveSize.addAndGet(attrs.size());
                            return FileVisitResult.CONTINUE;
                        }
                    });
                    // Written only after a complete walk; an I/O error skips this line, so a
                    // partial total is never cached.
                    writeCachedSize(accountDir, archiveSize.get());
                } catch (IOException e) {
                    logWarning("Error calculating archive size for " + owner.getUsername() + " at " + accountDir + ": " + e);
                }

                // After a walk error the partial sum is still counted in the returned total.
                totalArchiveSize += archiveSize.get();
            }
        }
        return totalArchiveSize;
    }

    /**
     * Reads a previously stored archive size from the Size file.
     */
    private Long readCachedSize(Path accountDir) {
        Path sizeFile = accountDir.resolve(sizeFileName);
        if (Files.notExists(sizeFile)) {
            return null;
        }
        try {
            // Surrounding whitespace is trimmed, so "12345\n" reads as 12345; empty or non-numeric
            // content falls into the catch and returns null, which makes the caller recompute.
            String val = Files.readString(sizeFile).trim();
            return Long.valueOf(val);
        } catch (Exception e) {
            logFine("Unable to read size from " + sizeFile + ": " + e);
            return null;
        }
    }

    private void writeCachedSize(Path accountDir, long size) {
        Path sizeFile = accountDir.resolve(sizeFileName);
        try {
            // A failed write only costs a recomputation on the next size request.
            Files.writeString(sizeFile, String.valueOf(size));
        } catch (IOException e) {
            logFine("Unable to store size to " + sizeFile + ": " + e);
        }
    }

    /**
     * Invalidate cached size files for all storage paths of the given account.
     */
    private void clearCachedSizes(Account owner) {
        // Archiving a folder without a known owner, or restoring one, can pass null here.
        if (owner == null) {
            return;
        }
        // Every storage path is cleared because callers do not know which root holds the changed
        // archive.
        for (StoragePath sp : getServerManager().getStoragePathDAO().getAll()) {
            deleteCachedSize(getUserArchiveDir(sp.getPathObject(), owner));
        }
    }

    private void deleteCachedSize(Path accountDir) {
        if (accountDir == null) {
            return;
        }
        Path sizeFile = accountDir.resolve(sizeFileName);
        try {
            Files.deleteIfExists(sizeFile);
        } catch (IOException e) {
            logFine("Unable to delete size cache in " + accountDir + ": " + e);
        }
    }

    public boolean purgeArchive(Path folderArchiveDir) {
        Reject.ifNull(folderArchiveDir, "Archive path is null");

        if (Files.notExists(folderArchiveDir)) {
             logWarning("Cannot purge: Path does not exist: " + folderArchiveDir);
             return false;
        }

        boolean success = true;
        try {
            PathUtils.recursiveDelete(folderArchiveDir);
            logInfo("Purged archive at " + folderArchiveDir);
        } catch (Exception e) {
            logWarning("Failed to purge at " + folderArchiveDir + ": " + e);
            success = false;
        }

        // In the user layout the parent is the account archive directory that holds the Size file;
        // it is deleted even after a failed purge, since part of the tree may already be gone.
        deleteCachedSize(folderArchiveDir.getParent());
        // The Size file is deleted first so that it cannot keep an otherwise empty parent from
        // being removed.
        removeEmptyParent(folderArchiveDir);

        return success;
    }

    public void purgeUserArchivesBefore(Account owner, Date date) {
        Reject.ifNull(owner, "Owner is null");
        Reject.ifNull(date, "Date is null");

        if (!isUserArchiveEnabled()) {
             return;
        }

        // Archived directories whose own modification time is strictly earlier than this value are
        // deleted.
        long thresholdMillis = date.getTime();

        for (StoragePath sp : getServerManager().getStoragePathDAO().getAll()) {
            Path accountDir = getUserArchiveDir(sp.getPathObject(), owner);
            if (!Files.notExists(accountDir) && Files.isDirectory(accountDir)) {
                purgeOldArchives(accountDir, thresholdMillis);
            }
        }
        // Caches are cleared for every storage path, whether or not anything was deleted.
        clearCachedSizes(owner);
    }

    public void purgeSystemArchivesBefore(Date date) {
        Reject.ifNull(date, "Date is null");

        if (!isSystemArchiveEnabled()) {
            return;
        }

        long thresholdMillis = date.getTime();

        for (StoragePath sp : getServerManager().getStoragePathDAO().getAll()) {
             Path systemArchiveDir = getSystemArchiveDir(sp.getPathObject());
             if (Files.notExists(systemArchiveDir)) continue;

             // Purge old archived folders directly in the system archive or in each of its
             // direct subdirectories
             try (DirectoryStream<Path> stream = Files.newDirectoryStream(systemArchiveDir, Files::isDirectory)) {
                 for (Path child : stream) {
                     try {
                         // A child without a readable identity is treated as a grouping directory
                         // such as deleted/alice, and its archived folders are purged one by one;
                         // a child with an identity is itself an archive and is judged by its own
                         // time.
                         if (loadArchiveFolderInfo(child) == null) {
                             purgeOldArchives(child, thresholdMillis);
                         } else if (Files.getLastModifiedTime(child).toMillis() < thresholdMillis) {
                             PathUtils.recursiveDelete(child);
                             logInfo("Purged old archive: " + child);
                         }
                     } catch (Exception e) {
                         logWarning("Error purging old archive " + child + ": " + e);
                     }
                 }
             } catch (IOException e) {
                 logWarning("Error scanning archive for purge at " + systemArchiveDir + ": " + e);
             }
        }
    }

    // ----------------------------------------
    //
    // Methods for restoring
    //
    // ----------------------------------------

    private Account findAccountForArchive(Path storageRoot, Path archivePath) {
        try {
            // Two segments are required, so /data/alice/Docs gives alice, while a folder directly
            // under the root such as /data/Docs gives no owner.
            Path relative = storageRoot.relativize(archivePath);
            if (relative.getNameCount() >= 2) {
                String ownerUsername = relative.getName(0).toString();
                return getServerManager().getAccountDAO().findByUsername(ownerUsername);
            }
        } catch (IllegalArgumentException e) {
             // Path.relativize throws this exception when the two paths cannot be related, e.g.
             // one absolute and one relative.
             logFine("Cannot relativize " + archivePath + " against " + storageRoot + ": " + e);
        }
        return null;
    }

    private Path findStorageRoot(Path path) {
        for (StoragePath sp : getServerManager().getStoragePathDAO().getAll()) {
            // Path.startsWith compares whole name elements, so /data2/x does not match root /data;
            // with nested storage paths the first one in DAO order wins.
            if (path.startsWith(sp.getPathObject())) {
                return sp.getPathObject();
            }
        }
        // Fallback to default folders basedir
        Path defaultRoot = getController().getFolderRepository().getFoldersBasedir();
        logWarning("Storage path not found of " + path + ". Using: " + defaultRoot);
        return defaultRoot;
    }

    private boolean moveArchive(Path source, Path target, FolderInfo folderInfo) {
        try {
            // Ensure the parent of the target exists:
            Files.createDirectories(target.getParent());

            // First try: move in one step
            Files.move(source, target);
            logFine(folderInfo + ": Moved(atomic) from " + source + " to " + target);
            return true;
        } catch (IOException e) {
            // Second try: recursive move by visitor
            try {
                PathUtils.recursiveMoveVisitor(source, target);
                logInfo(folderInfo + ": Moved(single) from " + source + " to " + target +
                        " Atomic move failed because: " + e);
                return true;
            } catch (IOException e1) {
                // Third try: recursive copy by visitor and source deletion
                try {
                    // The source is deleted only after the whole copy has completed; a copy
                    // failure leaves the source in place.
                    PathUtils.recursiveCopy(source, target);
                    PathUtils.recursiveDelete(source);
                    logInfo(folderInfo + ": Copied and removed from " + source + " to " + target +
                            " Recursive move failed because: " + e1);
                    return true;
                } catch (Exception e2) {
                    // A delete failure after a complete copy also ends here, returning false while
                    // the data is in both places.
                    logWarning(folderInfo + ": Unable to move or copy " + source + " to " + target + ". " + e2);
                    return false;
                }
            }
        }
    }

    /**
     * Directory times are set again in postVisitDirectory, after the children are written, so
     * that file and directory times are preserved.
     */
    private boolean copyArchivePreservingDates(Path source, Path target, FolderInfo folderInfo) {
        try {
            // Walk the source tree and replicate to target
            Files.walkFileTree(source, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs)
                    throws IOException {
                    // Each source path is mapped to the same relative position under the target.
                    Path newDir = target.resolve(source.relativize(dir));
                    Files.createDirectories(newDir);
                    Files.setLastModifiedTime(newDir, attrs.lastModifiedTime());
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult postVisitDirectory(Path dir, IOException exc)
                    throws IOException {
                    if (exc != null) {
                        // Rethrowing aborts the walk, so the method returns false and any partial
                        // copy stays in place.
                        throw exc;
                    }
                    Path newDir = target.resolve(source.relativize(dir));
                    Files.setLastModifiedTime(newDir, Files.getLastModifiedTime(dir));
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
                    throws IOException {
                    Path newFile = target.resolve(source.relativize(file));
                    // Replacing lets the copy complete even if the target already contains files
                    // of the same name.
                    Files.copy(file, newFile, StandardCopyOption.REPLACE_EXISTING);
                    Files.setLastModifiedTime(newFile, attrs.lastModifiedTime());
                    return FileVisitResult.CONTINUE;
                }
            });
            return true;
        } catch (IOException e) {
            logWarning(folderInfo + ": Failed to copy with preserved dates from " + source
                + " to " + target + ": " + e);
            return false;
        }
    }

    private FolderPermissionSnapshot loadSnapshot(Path archivePath) {
        // Resolves to <archive>/<system subdirectory>/FolderPermissionSnapshot.db; callers handle
        // a null result.
        Path snapshotDB = archivePath.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR)
            .resolve("FolderPermissionSnapshot.db");

        return FolderPermissionSnapshot.load(snapshotDB);
    }

    private Account findOwnerAccount(FolderPermissionSnapshot snapshot, FolderInfo folderInfo) {
        if (snapshot.getAccounts() == null) {
            return null;
        }
        for (Account acn : snapshot.getAccounts()) {
            // The first snapshot account with owner permission decides; the live account is
            // returned, looked up by ID and then by username.
            if (acn.hasOwnerPermission(folderInfo)) {
                // Try to find by snapshot ID first, then by username
                Account owner = getServerManager().getAccountDAO().findByID(acn.getOID());
                if (owner == null) {
                    owner = getServerManager().getAccountDAO().findByUsername(acn.getUsername());
                }
                return owner;
            }
        }
        return null;
    }

    private Path getRestoreTarget(FolderPermissionSnapshot snapshot, FolderInfo folderInfo) {
        if (snapshot != null && snapshot.getBasePath() != null && !snapshot.getBasePath().isEmpty()) {
            // The snapshot's original base path is used as given, without checking which storage
            // path it lies on.
            return Paths.get(snapshot.getBasePath());
        }
        // Fallback: use default folder basedir with folder name
        Path defaultBase = getController().getFolderRepository().getFoldersBasedir();
        // Fallback example: localized name Docs gives <folders basedir>/Docs after invalid
        // filename characters are removed.
        return defaultBase.resolve(PathUtils.removeInvalidFilenameChars(folderInfo.getLocalizedName()));
    }

    private FolderInfo restoreFolderFromSnapshot(Path archivePath, FolderInfo folderInfo, Account owner, FolderPermissionSnapshot snapshot) {
        // A folder whose ID still has settings is active, and restoring it would create a
        // duplicate.
        if (getServerManager().getFolderSettingsDAO().findByID(folderInfo.id) != null) {
            logWarning(folderInfo + ": Unable to restore, already existing.");
            return null;
        }

        Path target;
        if (owner != null) {
            // Whether the archive directory name carries the encryption suffix decides the kind of
            // target directory.
            boolean encrypted = EncryptedFileSystemUtils.endsWithEncryptionSuffix(archivePath);
            target = ServerFolderService.resolveTargetDirectory(getController(), owner, folderInfo, encrypted);
        } else {
            target = getRestoreTarget(snapshot, folderInfo);
            if (target == null) {
                 logWarning(folderInfo + ": Cannot restore. No owner and no original path in snapshot.");
                 return null;
            }
        }

        // Ensure the target dir is empty or absent:
        if (Files.exists(target) && !PathUtils.isEmptyDir(target)) {
            logWarning(folderInfo + ": Unable to restore. Restore target dir not empty: " + target);
            return null;
        }

        // On failure the archive stays where it was and no folder is created.
        if (!moveArchive(archivePath, target, folderInfo)) {
            return null;
        }

        clearCachedSizes(owner);

        // The folder is created with the default sync profile and version count; its settings from
        // before archiving are not restored.
        FolderSettings fs =  new FolderSettings(target,
            SyncProfile.getDefault(getController()),
            ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController()));

        Folder folder = getController().getFolderRepository().createFolder(folderInfo, fs, true, true);
        if (folder == null) {
             logWarning(folderInfo + ": Failed to create folder in repository after restore to " + target);
             return null;
        }
        logInfo(folder + ": Restored at " + target + ". Owner: " + owner);

        // Restore permissions and links
        restoreUserPermissions(folder, folderInfo, snapshot);
        restoreGroupPermissions(folder, folderInfo, snapshot);
        restoreSharedLinks(folder, snapshot);

        return folderInfo;
    }

    /** Restore manually to a specific user with admin permission. */
    private FolderInfo restoreFolderManually(Path archivePath, FolderInfo folderInfo, Account owner) {
        try {
            logInfo("Manually restoring folder " + folderInfo.getName() + " for account " + owner.getUsername());

            // Any exception in this method, including from the lookups, is logged and returns
            // null.
            if (getServerManager().getFolderSettingsDAO().findByID(folderInfo.id) != null) {
                logWarning(folderInfo + ": Unable to restore, already existing.");
                return null;
            }

            boolean encrypted = EncryptedFileSystemUtils.endsWithEncryptionSuffix(archivePath);
            Path target = ServerFolderService.resolveTargetDirectory(getController(), owner, folderInfo, encrypted);

            // Ensure the target dir is empty or absent:
            if (Files.exists(target) && !PathUtils.isEmptyDir(target)) {
                logWarning(folderInfo + ": Unable to restore. Restore target dir not empty: " + target);
                return null;
            }

            if (!moveArchive(archivePath, target, folderInfo)) {
                return null;
            }

            clearCachedSizes(owner);

            FolderSettings fs = new FolderSettings(target,
                SyncProfile.getDefault(getController()),
                ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController()));

            Folder folder = getController().getFolderRepository().createFolder(folderInfo, fs, true, true);
            if (folder == null) {
                logWarning("Failed to create folder in repository: " + folderInfo);
                return null;
            }

            // Any earlier permission of this account on the folder is revoked first, so admin is
            // its only one; permissions of other accounts are not restored here.
            FolderAdminPermission adminPerm = FolderPermission.admin(folderInfo);
            owner.revokeAllFolderPermission(folderInfo);
            owner.grant(adminPerm);
            getServerManager().getAccountDAO().store(owner);

            logInfo(folder + ": Manually restored at " + target + ". Owner: "
                + owner.getUsername() + " with ADMIN permission");

            return folderInfo;
        } catch (Exception e) {
            logWarning("Error manually restoring folder " + folderInfo + ": " + e, e);
            return null;
        }
    }

    private void restoreUserPermissions(Folder folder, FolderInfo folderInfo, FolderPermissionSnapshot snapshot) {
        if (snapshot == null || snapshot.getAccounts() == null) {
            return;
        }

        for (Account acn : snapshot.getAccounts()) {
            // Matching is by ID, then by username; snapshot accounts missing from the database are
            // skipped.
            Account account = getServerManager().getAccountDAO().findByID(acn.getOID());
            if (account == null) {
                account = getServerManager().getAccountDAO().findByUsername(acn.getUsername());
            }
            if (account == null) {
                logWarning(folderInfo + ": Member " + acn.getUsername() + " not found");
                continue;
            }
            FolderPermission perm = acn.getPermissionFor(folderInfo);
            if (perm == null) {
                continue;
            }
            // Revoking before granting leaves exactly the snapshot's permission, not an addition
            // to whatever the account currently holds.
            account.revokeAllFolderPermission(folderInfo);
            account.grant(perm);
            getServerManager().getAccountDAO().store(account);
            logInfo(folder + ": " + account + " has " + perm.getMode());
        }
    }

    private void restoreGroupPermissions(Folder folder, FolderInfo folderInfo, FolderPermissionSnapshot snapshot) {
        if (snapshot == null || snapshot.getGroups() == null) {
            return;
        }
        for (Group snapshotGroup : snapshot.getGroups()) {
            // Groups are matched by ID only; there is no fallback by name.
            Group group = getServerManager().getGroupDAO().findByID(snapshotGroup.getOID());
            if (group == null) {
                logWarning(folderInfo + ": Group " + snapshotGroup.getName() + " not found");
                continue;
            }
            FolderPermission perm = snapshotGroup.getPermissionFor(folderInfo);
            if (perm == null) {
                continue;
            }
            group.revokeAllFolderPermissions(folderInfo);
            group.grant(perm);
            getServerManager().getGroupDAO().store(group);
            logInfo(folder + ": " + group + " has " + perm.getMode());
        }
    }

    /** Restore the old file links */
    private void restoreSharedLinks(Folder folder, FolderPermissionSnapshot snapshot) {
        // With no links in the snapshot, the snapshot is not captured again.
        if (snapshot == null || snapshot.getFileLinks() == null || snapshot.getFileLinks().isEmpty()) {
            return;
        }
        for (FileLink fl : snapshot.getFileLinks()) {
            restoreSharedLink(folder, fl);
        }

        // Update the snapshot with the restored links
        new FolderPermissionSnapshot(folder.getInfo()).capture(getController());

        logInfo(folder + ": Updated metadata snapshot with restored links");
    }

    private void restoreSharedLink(Folder folder, FileLink fl) {
        try {
            String relativeName = fl.getRelativeName();
            // Links whose file is not in the restored folder's database are skipped rather than
            // stored dangling.
            FileInfo targetFile = findFileInfo(folder, relativeName);
            if (targetFile == null) {
                logWarning(folder + ": Skipping link for " + relativeName +
                    " - file not found in restored folder");
                return;
            }

            // Check if link already exists (avoid duplicates)
            FileLink existingLink = getServerManager().getFileLinkDAO().findByFileInfo(targetFile);
            if (existingLink != null) {
                logFine(folder + ": Link already exists for " + relativeName);
                return;
            }

            // Recreate the link
            getServerManager().getFileLinkDAO().store(fl);
            logInfo(folder + ": Restored shared link for " + relativeName);

        } catch (Exception e) {
            // Errors are caught per link, so one failure does not stop the remaining links.
            logWarning(folder + ": Failed to restore link: " + e);
        }
    }

    private FileInfo findFileInfo(Folder folder, String relativePath) {
        if (relativePath == null || relativePath.isEmpty()) {
            // A null or empty relative name denotes a link to the folder itself, represented by
            // its base directory info.
            return folder.getBaseDirectoryInfo();
        }
        FileInfo lookup = FileInfoFactory.lookupInstance(folder.getInfo(), relativePath);
        return folder.getDAO().find(lookup, null);
    }

    private FolderInfo loadFolderInfoFromStatistics(Path archiveDir) {
        try {
            Path powerFolderDir = archiveDir.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);
            if (Files.notExists(powerFolderDir)) {
                return null;
            }
            Path statisticFile = powerFolderDir.resolve("FolderStatistic");
            if (Files.notExists(statisticFile)) {
                return null;
            }
            // Any failure in loading counts as no identity.
            FolderStatisticInfo stats = FolderStatisticInfo.load(statisticFile);
            return stats != null ? stats.getFolder() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void collectUserArchives(Path userArchiveRoot, String filter, Map<FolderInfo, Path> found) {
        // Root is a storage path; account folders are directly inside it
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(userArchiveRoot, Files::isDirectory)) {
            for (Path potentialAccountDir : stream) {
                // Try to find ".PowerFolder/archive" inside
                collectArchives(potentialAccountDir.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR).resolve(archiveDirName), filter, found);
            }
        } catch (IOException e) {
            logWarning("Error scanning user archives at " + userArchiveRoot + ": " + e);
        }
    }

    /**
     * Scans an archive except the size file!
     */
    private void collectArchives(Path archiveRoot, String filter, Map<FolderInfo, Path> found) {
        if (Files.notExists(archiveRoot) || !Files.isDirectory(archiveRoot)) {
            return;
        }
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(archiveRoot, Files::isDirectory)) {
            for (Path archivedFolder : stream) {
                try {
                    FolderInfo fInfo = loadArchiveFolderInfo(archivedFolder);
                    // Archives whose folder ID still has settings belong to active folders and are
                    // not listed.
                    if (fInfo != null && getServerManager().getFolderSettingsDAO().findByID(fInfo.id) == null) {
                        // Apply filter
                        if (filter != null && !filter.isEmpty() && !matchesFilter(fInfo, filter)) {
                            continue;
                        }
                        // The first path found for a folder is kept, so scan order decides which
                        // path is listed.
                        if (!found.containsKey(fInfo)) {
                            found.put(fInfo, archivedFolder);
                        }
                    }
                } catch (Exception e) {
                    logWarning("Error reading archived folder: " + archivedFolder + ": " + e);
                }
            }
        } catch (IOException e) {
            logWarning("Error scanning archive directory: " + archiveRoot + ": " + e);
        }
    }

    private FolderInfo loadArchiveFolderInfo(Path archivedFolder) {
        // Use snapshot DB (preferred)
        FolderPermissionSnapshot snapshot = loadSnapshot(archivedFolder);
        // The snapshot is preferred because it also carries permissions; the statistics file gives
        // identity only.
        if (snapshot != null && snapshot.getFolderInfo() != null) {
            return snapshot.getFolderInfo();
        }
        // Fallback to statistics file
        return loadFolderInfoFromStatistics(archivedFolder);
    }

    private boolean containsArchiveOf(Path archiveParent, FolderInfo folderInfo) {
        if (Files.notExists(archiveParent) || !Files.isDirectory(archiveParent)) {
            return false;
        }
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(archiveParent, Files::isDirectory)) {
            for (Path archivedFolder : stream) {
                FolderInfo fInfo = loadArchiveFolderInfo(archivedFolder);
                // Unreadable entries return null and are skipped; only the ID is compared.
                if (fInfo != null && folderInfo.getId().equals(fInfo.getId())) {
                    return true;
                }
            }
        } catch (IOException e) {
            logWarning("Error checking archive for " + folderInfo + " in " + archiveParent + ": " + e);
        }
        return false;
    }

    private boolean matchesFilter(FolderInfo folderInfo, String filter) {
        String lowerFilter = filter.toLowerCase();
        // FolderInfo.getName() returns the folder name. FolderInfo.getId() returns the unique ID.
        // We check if filter matches either.
        return folderInfo.getName().toLowerCase().contains(lowerFilter) ||
               folderInfo.getId().contains(filter);
    }

    private void removeEmptyParent(Path path) {
        try {
            Path parent = path.getParent();
            // Only the immediate parent is removed, and only when it is completely empty.
            if (parent != null && Files.exists(parent) && PathUtils.isEmptyDir(parent)) {
                Files.delete(parent);
            }
        } catch (IOException e) {
            // Cleanup errors are only logged
            logFine("Could not clean up empty parent of " + path + ": " + e);
        }
    }

    private void purgeOldArchives(Path accountDir, long thresholdMillis) {
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(accountDir, Files::isDirectory)) {
            for (Path archivedFolder : stream) {
                try {
                    // Age is taken from the archived directory's own modification time, not from
                    // the files inside it.
                    if (Files.getLastModifiedTime(archivedFolder).toMillis() < thresholdMillis) {
                        PathUtils.recursiveDelete(archivedFolder);
                        logInfo("Purged old archive: " + archivedFolder);
                    }
                } catch (Exception e) {
                    logWarning("Error purging old archive " + archivedFolder + ": " + e);
                }
            }
        } catch (IOException e) {
            logWarning("Error scanning account dir for purge: " + accountDir + ": " + e);
        }
        // The parent of the scanned directory is removed only if it became empty.
        removeEmptyParent(accountDir);
    }
}
