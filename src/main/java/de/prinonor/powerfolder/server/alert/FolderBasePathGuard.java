package de.prinonor.powerfolder.server.alert;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.auth.TempPathChecker;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.StoragePathDAO;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.os.OSUtil;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

/**
 * Guards folder, account and storage base paths against protected places and
 * places outside of the storage roots. Also selects the primary storage.
 */
public class FolderBasePathGuard extends PFComponent {
    /** Interval of the primary storage selection. */
    public static final long REPEAT_INTERVAL_MS = 1_800_000L;

    /** How long the read storage roots are reused before they are read again. */
    private static final long STORAGE_ROOTS_CACHE_MS = 60_000L;

    /** Minimum time between two forced re-reads of the storage roots on a refused path. */
    private static final long STORAGE_ROOTS_RETRY_MS = 5_000L;

    /**
     * shouldRetryBasePath matches violations by this prefix, so changing the text changes which
     * refusals get a retry with fresh storage roots.
     */
    private static final String OUTSIDE_STORAGE_ROOTS_PREFIX = "Outside the storage roots ";

    /**
     * Up to this many folders outside of the storage roots are logged as
     * severe, the rest at fine level.
     */
    private static final int MAX_SEVERE_REPORTS = 100;

    /** Sample parents shown in the account base path summary. */
    private static final int MAX_SAMPLE_PARENTS = 5;

    /** Top level directories where nothing may live. */
    private static final List<String> PROTECTED_UNIX_DIRS = List.of(
            "/etc", "/proc", "/sys", "/dev", "/boot",
            "/bin", "/sbin", "/lib", "/lib32", "/lib64", "/run");

    /** Application paths on non Windows systems. */
    private static final List<String> UNIX_HOME_DIRS = List.of("/root",
            "/usr");

    private static final List<String> WINDOWS_ENV_VARS = List.of("SystemRoot",
            "WINDIR", "ProgramFiles", "ProgramFiles(x86)", "ProgramW6432",
            "ProgramData");

    /** Directories beside the program jar that are protected. */
    private static final List<String> JRE_SUBDIRS = List
        .of("libs", "lib", "jre", "bin");

    private DAOProvider daoProvider;

    private ScheduledFuture<?> scheduledTask;

    /**
     * Cache of the read storage roots, {@code null} if they were never read.
     */
    private volatile List<Path> storageRootsCache;

    /** When the storage roots were read the last time. */
    private volatile long storageRootsTime;

    /** When the storage roots were forced to be read again the last time. */
    private volatile long lastRetryTime;

    /**
     * Cache of the roots of the folders base dir, keyed by the base dir they
     * were built for.
     */
    private volatile Map.Entry<Path, List<Path>> foldersBasedirCache;

    /** Cache of the protected paths, normalized, resolved, and read only. */
    private List<Path> protectedPathsCache;

    /** Cache of the application paths, normalized, resolved, and read only. */
    private List<Path> applicationPathsCache;

    public FolderBasePathGuard(Controller controller, DAOProvider daoProvider) {
        super(controller);
        Reject.ifNull(daoProvider, "DAOProvider");
        this.daoProvider = daoProvider;
    }

    public void start() {
        String basedir = getController().getFolderRepository()
            .getFoldersBasedirString();
        // Registers the folders base dir as an enabled storage path if it is missing, so it is
        // also among the storage roots.
        if (getStoragePathRepository()
            .findByPath(basedir) == null) {
            StoragePath storagePath = new StoragePath(basedir);
            storagePath.setEnabled(true);
            logInfo("Added local base path to list of available storages: "
                + storagePath);
            getStoragePathRepository()
                .store(storagePath);
        }
        // Folder base checks of the repository go through this guard from here on; stop removes it
        // again by setting null.
        getController().getFolderRepository()
            .setBasePathGuard(this::isValidFolderBase);

        // Reports only, run in the background
        getController().getIOProvider().startIO(() -> {
            checkStoragePaths();
            checkAccountBasePaths();
            checkFolderBasePaths();
        });

        // First selection after 30 seconds, then every REPEAT_INTERVAL_MS (30 minutes).
        scheduledTask = getController().scheduleAndRepeat(
                new PrimaryStorageTask(), 30_000L, REPEAT_INTERVAL_MS);

        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.getValueBoolean(getController())) {
            try {
                Collection<Account> accounts = getAccountRepository()
                    .getAccounts();
                if (!accounts.isEmpty()) {
                    logInfo("Checking " + accounts.size()
                            + " accounts for new base paths");
                }
                // Only accounts that actually got a base path are stored, in one batch.
                Collection<Account> modifiedAccounts = new LinkedList<>();
                for (Account account : accounts) {
                    if (orientAccountBasePath(account)) {
                        modifiedAccounts.add(account);
                    }
                }
                if (!modifiedAccounts.isEmpty()) {
                    getAccountRepository().store(
                            modifiedAccounts.toArray(new Account[0]));
                    logInfo("Updated base path for "
                            + modifiedAccounts.size() + " accounts");
                }
            } catch (RuntimeException e) {
                // Done again on login
                logWarning("Unable to update/check base path for existing "
                        + "accounts. Will do it on login. " + e);
            }
        }
    }

    public void stop() {
        if (scheduledTask != null) {
            getController().removeScheduled(scheduledTask);
        }
        getController().getFolderRepository().setBasePathGuard(null);
    }

    /**
     * Checks a local folder base path. Used as callback of the folder
     * repository. The registered base of a folder stays allowed unless it is
     * in a protected place.
     *
     * @param folderInfo the folder, may be {@code null}.
     * @param basePath the base path.
     * @return if the base path is allowed.
     */
    public boolean isValidFolderBase(FolderInfo folderInfo, Path basePath) {
        String violation = checkAgainstStorageRoots(folderInfo, basePath, false);
        // A violating path is still accepted when it is the folder's own registered base, unless
        // it lies in a protected place. Existing folders outside the storage roots keep mounting;
        // protected places never do.
        if (violation != null
                && (!isLocalBasePath(folderInfo, basePath)
                        || getProtectedPathViolation(basePath) != null)) {
            // Retry once with freshly read storage roots
            if (shouldRetryBasePath(violation)) {
                violation = checkAgainstStorageRoots(folderInfo, basePath, false);
            }
            if (violation == null) {
                return true;
            }
            logWarning(basePath
                    + ": Refused as base of " + folderInfo
                    + " for " + describeCaller() + ". " + violation);
            return false;
        }
        return true;
    }

    /**
     * Checks an account base path against the storage roots.
     *
     * @param basePath the new account base path.
     * @return if the base path may be set.
     */
    public boolean isValidAccountBase(String basePath) {
        String violation = checkAgainstStorageRoots(null, toPath(basePath), true);
        if (shouldRetryBasePath(violation)) {
            violation = checkAgainstStorageRoots(null, toPath(basePath), true);
        }
        if (violation == null) {
            return true;
        }
        logWarning(basePath
                + ": Refused as account base path for " + describeCaller()
                + ". " + violation);
        return false;
    }

    /**
     * Checks a new folders base dir. Must not be in or around a protected
     * place and, with "create only below the base dir", must lie below the
     * current folders base dir.
     *
     * @param folderBasedirString the new folders base dir.
     * @return if the folders base dir may be set.
     */
    public boolean isValidFoldersBaseDir(String folderBasedirString) {
        String violation = checkFoldersBaseDir(toPath(folderBasedirString));
        if (violation == null) {
            return true;
        }
        logWarning(folderBasedirString
                + ": Refused as folders base dir for "
                + describeCaller() + ". " + violation);
        return false;
    }

    /**
     * Checks a storage path. A storage path must not be in or around the
     * protected places or application paths.
     *
     * @param storageRootString the new storage path.
     * @return if the storage path may be set.
     */
    public boolean isValidStorageRoot(String storageRootString) {
        String violation = getStorageRootViolation(toPath(storageRootString));
        if (violation == null) {
            return true;
        }
        logWarning(storageRootString
                + ": Refused as storage root for " + describeCaller()
                + ". " + violation);
        return false;
    }

    /**
     * Drops the caches and, if folders may only be created below the folders
     * base dir, warns if the given path lies outside of it.
     *
     * @param folderBasePath the path to check.
     */
    public void checkFolderBasePath(String folderBasePath) {
        clearCache();
        Path basePath = toPath(folderBasePath);
        // The caches are dropped even when the warning is skipped.
        if (basePath == null || !isCreateInBaseDirOnly(getController())) {
            return;
        }
        warnIfStorageOutside(folderBasePath, basePath);
    }

    /** Drops the caches, forces a reevaluation. */
    public void clearCache() {
        // Only the time is reset, not the list. A failing re-read can then still fall back to the
        // previous roots.
        storageRootsTime = 0;
        foldersBasedirCache = null;
    }

    private static Path toPath(String pathString) {
        try {
            // Blank or unparsable input gives null, which the checks report as "No path".
            return StringUtils.isBlank(pathString) ? null : Paths.get(pathString);
        } catch (InvalidPathException e) {
            return null;
        }
    }

    private String checkFoldersBaseDir(Path basedir) {
        String violation = getStorageRootViolation(basedir);
        // The base dir restriction is only checked once the protected checks have passed, so those
        // reasons take precedence.
        if (violation == null && isCreateInBaseDirOnly(getController())
            && !isInFoldersBaseDir(basedir)) {
            return foldersBaseDirMessage(getFoldersBaseDirRoots());
        }
        return violation;
    }

    /**
     * Checks a path against the file system roots, the protected places and
     * the application paths, without any allowed roots.
     *
     * @param path the path to check, normalized first.
     * @return the reason the path is not allowed, {@code null} if it is.
     */
    private String getStorageRootViolation(Path path) {
        if (path == null) {
            return "No path";
        }
        // The same normalized/real pair as in checkAgainstStorageRoots, without allowed roots.
        Path candidate = path.toAbsolutePath().normalize();
        Path resolved = resolveRealPath(candidate);
        if (resolved == null) {
            return "Cannot resolve the real path";
        }
        String violation = checkStorageRootViolation(
                (FolderInfo) null, candidate, List.of());
        return violation != null
                ? violation
                : checkStorageRootViolation(
                        (FolderInfo) null, resolved, List.of());
    }

    /**
     * Containment below the folders base dir, checked for the normalized and
     * the real path.
     *
     * @param path the path to check, may not exist yet.
     * @return if the path is below the folders base dir.
     */
    private boolean isInFoldersBaseDir(Path path) {
        Path candidate = path.toAbsolutePath().normalize();
        Path resolved = resolveRealPath(candidate);
        List<Path> baseRoots = getFoldersBaseDirRoots();
        // A path whose real path cannot be resolved is never inside the folders base dir.
        return resolved != null && isUnderAnyRoot(candidate, baseRoots, true)
            && isUnderAnyRoot(resolved, baseRoots, true);
    }

    /**
     * @return if folders may only be created below the folders base dir. True
     *         if the entry is not set.
     */
    public static boolean isCreateInBaseDirOnly(Controller controller) {
        ConfigurationEntry entry = ConfigurationEntry.FOLDER_CREATE_IN_BASEDIR_ONLY;
        // An unset or blank entry counts as true; only an explicit false lifts the restriction.
        return !entry.hasNonBlankValue(controller)
            || entry.getValueBoolean(controller);
    }

    /**
     * @return a warning if creating folders outside the base dir is allowed,
     *         {@code null} otherwise.
     */
    public static String createInBaseDirWarning(Controller controller) {
        if (isCreateInBaseDirOnly(controller)) {
            return null;
        }
        return "'" + ConfigurationEntry.FOLDER_CREATE_IN_BASEDIR_ONLY
                .getConfigKey() + "' is false: "
                + "a new base dir set in the admin preferences may lie outside "
                + "the PowerFolders base dir. "
                + "Recommended: remove the entry to keep it below the base dir";
    }

    /**
     * Checks whether a folder, or the root folder of its content folder, is
     * the maintenance folder.
     *
     * @param folderInfo the folder info to check.
     * @return if the folder is the maintenance folder.
     */
    private boolean isMaintenanceFolder(FolderInfo folderInfo) {
        if (folderInfo == null) {
            return false;
        }
        // The content folder is mapped to its top level folder before comparing with the
        // maintenance id.
        String folderId = getRootFolderInfo(folderInfo.lookupContentFolderInfo())
            .getId();
        Folder maintenanceFolder = daoProvider.getMaintenanceFolder()
            .get();
        String maintenanceId = maintenanceFolder != null
                ? maintenanceFolder.getId()
                : ConfigurationServerEntry.MAINTENANCE_FOLDER_ID
                    .getValue(getController());
        return StringUtils.isNotBlank(maintenanceId)
            && maintenanceId.equals(folderId);
    }

    /**
     * Roots of the configured folders base dir, cached per base dir.
     */
    private List<Path> getFoldersBaseDirRoots() {
        Path basedir = getController().getFolderRepository().getFoldersBasedir();
        Map.Entry<Path, List<Path>> cache = foldersBasedirCache;
        // Keyed by the base dir, so a changed folders base dir rebuilds the roots even without
        // clearCache.
        if (cache != null && cache.getKey().equals(basedir)) {
            return cache.getValue();
        }
        LinkedHashSet<Path> roots = new LinkedHashSet<>();
        addNormalizedPath(roots, basedir);
        List<Path> result = Collections.unmodifiableList(new ArrayList<>(roots));
        foldersBasedirCache = new AbstractMap.SimpleImmutableEntry<>(
                basedir, result);
        return result;
    }

    private static String foldersBaseDirMessage(List<Path> baseRoots) {
        return "Outside the folders base dir " + baseRoots
            + " (create.folder.basedir.only)";
    }

    /**
     * Checks a path against the storage roots and the protected places.
     *
     * @param folderInfo the folder, {@code null} to not exclude anything.
     * @param path the path to check, may not exist yet. Encrypted instances
     *         get checked against their physical storage location.
     * @param includeSubfoldersOfRoots if the storage roots themselves count as
     *         allowed places as well. For account paths.
     * @return the reason the path is not allowed, {@code null} if it is.
     */
    private String checkAgainstStorageRoots(FolderInfo folderInfo,
            Path path, boolean includeSubfoldersOfRoots) {
        if (path == null) {
            return "No path";
        }
        // Encrypted instances are mapped to their physical storage location first, so the check
        // applies to where data is really written.
        Path candidate = toPhysicalPath(path).toAbsolutePath().normalize();
        Path resolved = resolveRealPath(candidate);
        if (resolved == null) {
            return "Cannot resolve the real path";
        }
        List<Path> allowedRoots = getAllowedRoots();
        // Both the normalized and the real path must pass, so a link inside a root cannot lead
        // into a protected place, and a link into a root does not hide a path outside.
        for (Path loc : List.of(candidate, resolved)) {
            String violation = checkStorageRootViolation(
                    folderInfo, loc, allowedRoots);
            if (violation != null) {
                return violation;
            }
        }
        // A crypto instance or sub folder inside its root folder's base skips the containment
        // test. It only gets here after the protected and application checks passed for both forms
        // of the path.
        if (isCryptoSubfolderOfBase(folderInfo, path)
            || (isUnderAnyRoot(candidate, allowedRoots, includeSubfoldersOfRoots)
                && isUnderAnyRoot(resolved, allowedRoots, includeSubfoldersOfRoots))) {
            return null;
        }
        return OUTSIDE_STORAGE_ROOTS_PREFIX + allowedRoots;
    }

    /**
     * Forces the storage roots to be read again if a path was refused as
     * outside of them, at most once per retry interval.
     *
     * @param violation the result of the failed check.
     * @return if a retry is allowed and the storage roots were reset.
     */
    private boolean shouldRetryBasePath(String violation) {
        long now = System.currentTimeMillis();
        if (violation != null
                && violation.startsWith(OUTSIDE_STORAGE_ROOTS_PREFIX)
                && now - lastRetryTime >= STORAGE_ROOTS_RETRY_MS) {
            // Throttles forced re-reads to one every STORAGE_ROOTS_RETRY_MS across all callers.
            // Repeated refusals within 5 seconds use the cached roots.
            lastRetryTime = now;
            // Setting the time to zero makes the next getStorageRoots call read the repository
            // again. The retry check sits right after this call.
            storageRootsTime = 0;
            return true;
        }
        return false;
    }

    /**
     * Checks a path against the file system roots and the protected places,
     * but not the storage roots.
     *
     * @param path the path to check, may not exist yet. Encrypted instances
     *         get checked against their physical storage location.
     * @return the reason the path is not allowed, {@code null} if it is.
     */
    private String getProtectedPathViolation(Path path) {
        Path candidate = toPhysicalPath(path).toAbsolutePath().normalize();
        Path resolved = resolveRealPath(candidate);
        if (resolved == null) {
            return "Cannot resolve the real path";
        }
        String violation = getSystemOrProtectedViolation(candidate);
        return violation != null
                ? violation : getSystemOrProtectedViolation(resolved);
    }

    /** File system roots and protected places. */
    private String getSystemOrProtectedViolation(Path location) {
        // Refuses a path that equals a file system root, such as "/" on Unix.
        for (Path root : location.getFileSystem().getRootDirectories()) {
            if (location.equals(root)) {
                return "A file system root";
            }
        }
        for (Path protectedPath : getProtectedPaths()) {
            // Both directions are refused. With java.home at /opt/jre, both /opt/jre/lib and /opt
            // are violations.
            if (location.startsWith(protectedPath)
                    || protectedPath.startsWith(location)) {
                return "In or around the protected " + protectedPath;
            }
        }
        return null;
    }

    /**
     * Checks a physical path against the protected places, the application
     * paths, and the maintenance folder.
     *
     * @param folderInfo the folder, {@code null} to not exclude anything.
     * @param path the path to check, normalized.
     * @param allowedRoots the allowed roots, a path below an application path
     *         is fine if it lies inside one of those below the application path.
     * @return the reason the path is not allowed, {@code null} if it is.
     */
    private String checkStorageRootViolation(FolderInfo folderInfo, Path path,
            List<Path> allowedRoots) {
        String violation = getSystemOrProtectedViolation(path);
        if (violation != null) {
            return violation;
        }
        for (Path app : getApplicationPaths()) {
            // The path contains an application path, for example /usr/local as a candidate when
            // /usr/local/app holds the program jar. This is refused even when it is inside an
            // allowed root.
            if (app.startsWith(path)) {
                // Never around an application path.
                return "Contains the protected " + app;
            }
            // Below an application path, a path is only fine strictly inside an allowed root that
            // itself lies strictly below that application path. With /usr as application path and
            // /usr/data as root, /usr/data/f passes, while /usr/data and /usr/x are refused.
            if (path.startsWith(app) && !isInsideOtherRoot(path, app, allowedRoots)) {
                return "In the protected " + app;
            }
        }
        // The base is null when folderInfo is the maintenance folder itself, so the maintenance
        // folder is never refused for its own place.
        Path maintenanceBase = getMaintenanceFolderBase(folderInfo);
        // Containing the maintenance base only counts for folders. Storage roots and account
        // paths, checked with null folderInfo, may contain it but may not lie inside it.
        boolean isMaintenanceFolder = folderInfo != null && maintenanceBase != null
            && maintenanceBase.startsWith(path);
        boolean inMaintenanceFolder = maintenanceBase != null && path.startsWith(maintenanceBase);
        if (inMaintenanceFolder || isMaintenanceFolder) {
            return "In or around the maintenance folder";
        }
        return null;
    }

    /**
     * Checks whether a path lies strictly inside one of the allowed roots
     * that themselves lie strictly below the given root.
     */
    private static boolean isInsideOtherRoot(Path path, Path root,
            List<Path> allowedRoots) {
        for (Path allowedRoot : allowedRoots) {
            // All three relations are strict. An allowed root equal to the application path does
            // not open it, and the allowed root itself does not count as inside.
            if (allowedRoot.startsWith(root) && !allowedRoot.equals(root)
                && path.startsWith(allowedRoot)
                && !path.equals(allowedRoot)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isUnderAnyRoot(Path path, List<Path> roots,
            boolean roots_themselves_allowed) {
        for (Path root : roots) {
            if (path.startsWith(root)
                && (roots_themselves_allowed || !path.equals(root))) {
                return true;
            }
        }
        return false;
    }

    /** The top level folder info of a sub folder. */
    private static FolderInfo getRootFolderInfo(FolderInfo folderInfo) {
        FolderInfo root = folderInfo;
        // Stops at a sub folder without a parent and returns that sub folder.
        while (root.isSubFolder() && root.getParent() != null) {
            root = root.getParent().getFolderInfo();
        }
        return root;
    }

    /**
     * Checks whether a sub folder's path lies inside the local base of its
     * root folder, either as crypto instance or by its real path.
     */
    private boolean isCryptoSubfolderOfBase(FolderInfo folderInfo, Path path) {
        if (folderInfo == null || !folderInfo.isSubFolder()) {
            return false;
        }
        Folder root = getController().getFolderRepository()
            .getFolder(getRootFolderInfo(folderInfo));
        // Paths of different file systems never start with one another. Such a pair is rejected
        // here, before the startsWith tests.
        if (root == null || root.getLocalBase() == null
            || !root.getLocalBase().getFileSystem().equals(path.getFileSystem())) {
            return false;
        }
        Path base = root.getLocalBase().toAbsolutePath().normalize();
        Path candidate = path.toAbsolutePath().normalize();
        // The sub folder must lie strictly below the root's base; the base itself does not
        // qualify.
        if (!candidate.startsWith(base) || candidate.equals(base)) {
            return false;
        }
        // A crypto instance is accepted without resolving its real path.
        if (EncryptedFileSystemUtils.isCryptoInstance(candidate)) {
            return true;
        }
        Path realBase = resolveRealPath(base);
        Path realPath = resolveRealPath(candidate);
        // For other sub folders, the real path must also lie strictly below the real base, so a
        // link cannot point outside it.
        return realBase != null && realPath != null
            && realPath.startsWith(realBase) && !realPath.equals(realBase);
    }

    /**
     * Checks whether the given base path is the registered base of the
     * folder, either of the loaded folder or in its folder settings.
     */
    private boolean isLocalBasePath(FolderInfo folderInfo, Path basePath) {
        if (folderInfo == null) {
            return false;
        }
        Folder folder = getController().getFolderRepository()
            .getFolder(folderInfo);
        // The loaded folder is asked first. The folder settings are the fallback for folders that
        // are not loaded or have another base.
        if (folder != null && isSamePath(folder.getLocalBase(), basePath)) {
            return true;
        }
        FolderSettings settings = getFolderSettingsRepository()
            .findByID(folderInfo.getId());
        if (settings == null || StringUtils.isBlank(
            settings.getStoragePathAsString())) {
            return false;
        }
        try {
            return isSamePath(Paths.get(settings.getStoragePathAsString()),
                basePath);
        } catch (InvalidPathException e) {
            return false;
        }
    }

    private static boolean isSamePath(Path basePath1, Path basePath2) {
        // Encrypted instances are compared by their physical storage location
        return basePath1 != null && basePath2 != null
            && toPhysicalPath(basePath1).toAbsolutePath().normalize().equals(
                toPhysicalPath(basePath2).toAbsolutePath().normalize());
    }

    /**
     * The physical storage location of an encrypted instance, else the path
     * itself.
     */
    private static Path toPhysicalPath(Path path) {
        return EncryptedFileSystemUtils.isCryptoInstance(path)
                ? EncryptedFileSystemUtils.getPhysicalStorageLocation(path)
                : path;
    }

    /**
     * Evaluates the real path of a possibly not existing path by resolving
     * its nearest existing ancestor. {@code null} if the path can't be
     * evaluated.
     */
    private static Path resolveRealPath(Path path) {
        Path existing = path;
        // Files.exists with NOFOLLOW_LINKS counts a dangling symbolic link as existing, so the
        // walk stops there; toRealPath then fails on it and the method returns null, which callers
        // turn into "Cannot resolve the real path".
        while (existing != null && !Files.exists(existing, LinkOption.NOFOLLOW_LINKS)) {
            existing = existing.getParent();
        }
        // No part of the path exists, so it is returned unchanged rather than as null.
        if (existing == null) {
            return path;
        }
        try {
            // Resolves the existing ancestor and appends the missing remainder. For example, with
            // /data/link pointing to /mnt/x, the path /data/link/new/f yields /mnt/x/new/f.
            return existing.toRealPath().resolve(existing.relativize(path)).normalize();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The allowed roots: the roots of the configured folders base dir plus
     * the storage roots.
     */
    private List<Path> getAllowedRoots() {
        // Duplicates are dropped; the folders base dir roots come first.
        Set<Path> allowedRoots = new LinkedHashSet<>(getFoldersBaseDirRoots());
        allowedRoots.addAll(getStorageRoots());
        return new ArrayList<>(allowedRoots);
    }

    /**
     * The storage paths, normalized and resolved. Read again once the cache
     * period has passed. If reading fails, the cached list is kept, or the
     * error is thrown if there is none.
     */
    private List<Path> getStorageRoots() {
        List<Path> cached = storageRootsCache;
        if (cached != null
                && System.currentTimeMillis() - storageRootsTime < STORAGE_ROOTS_CACHE_MS) {
            return cached;
        }
        // The time is stamped before reading. After a failure with a cached list, the old list is
        // served without another read for the whole cache period.
        storageRootsTime = System.currentTimeMillis();
        try {
            LinkedHashSet<Path> roots = new LinkedHashSet<>();
            for (StoragePath storage : getStoragePathRepository().getAll()) {
                try {
                    addNormalizedPath(roots, storage.getPathObject());
                } catch (InvalidPathException e) {
                    logWarning(storage + ": Not a valid storage root. " + e);
                }
            }
            List<Path> retrieved = Collections.unmodifiableList(new ArrayList<>(roots));
            storageRootsCache = retrieved;
            return retrieved;
        } catch (RuntimeException e) {
            if (cached == null) {
                // With no earlier list there is nothing to fall back on. The time is reset so the
                // next call reads again instead of waiting 60 seconds.
                storageRootsTime = 0;
                throw e;
            }
            logWarning("Unable to read the storage roots again, keeping "
                + cached + ". " + e);
            return cached;
        }
    }

    /** Protected places, normalized, resolved, and read only. */
    private synchronized List<Path> getProtectedPaths() {
        // Built once per instance under the lock; clearCache never drops this cache.
        if (protectedPathsCache != null) {
            return protectedPathsCache;
        }
        // The temp directories are taken as returned; the fixed Unix directories and java.home are
        // added in both normalized and real form.
        LinkedHashSet<Path> paths = new LinkedHashSet<>(TempPathChecker.getTempDirectories());
        if (!OSUtil.isWindowsSystem()) {
            for (String dir : PROTECTED_UNIX_DIRS) {
                addNormalizedPath(paths, Paths.get(dir));
            }
        }
        addNormalizedPath(paths, Paths.get(System.getProperty("java.home")));
        // A program directory is protected itself, for a jar the library
        // directories beside it.
        Path location = getProgramLocation();
        // A program run from a directory protects that directory. A jar protects the libs, lib,
        // jre and bin directories beside it, e.g. /opt/app/pf.jar protects /opt/app/lib.
        if (location != null && Files.isDirectory(location)) {
            addNormalizedPath(paths, location);
        } else if (location != null && location.getParent() != null) {
            for (String subDir : JRE_SUBDIRS) {
                addNormalizedPath(paths, location.getParent().resolve(subDir));
            }
        }
        protectedPathsCache = Collections.unmodifiableList(new ArrayList<>(paths));
        return protectedPathsCache;
    }

    /**
     * Application paths, normalized, resolved, and read only. A folder base
     * path must not contain them and may only lie below them inside a
     * further allowed root.
     */
    private synchronized List<Path> getApplicationPaths() {
        // Built once per instance like the protected paths; environment changes after the first
        // call are not seen.
        if (applicationPathsCache != null) {
            return applicationPathsCache;
        }
        LinkedHashSet<Path> paths = new LinkedHashSet<>();
        // The directory holding the program jar
        Path location = getProgramLocation();
        // The jar's own directory is only an application path, not protected. Storage may
        // therefore still lie in an allowed root strictly below it.
        if (location != null && !Files.isDirectory(location)
            && location.getParent() != null) {
            addNormalizedPath(paths, location.getParent());
        }
        // The directory of the config file
        Path configFile = getController().getConfigFile();
        if (configFile != null && configFile.toAbsolutePath().getParent() != null) {
            addNormalizedPath(paths, configFile.toAbsolutePath().getParent());
        }
        addNormalizedPath(paths, Controller.getMiscFilesLocation(false));
        if (OSUtil.isWindowsSystem()) {
            for (String var : WINDOWS_ENV_VARS) {
                String dir = System.getenv(var);
                if (StringUtils.isNotBlank(dir)) {
                    addNormalizedPath(paths, Paths.get(dir));
                }
            }
        } else {
            for (String home : UNIX_HOME_DIRS) {
                addNormalizedPath(paths, Paths.get(home));
            }
        }
        applicationPathsCache = Collections.unmodifiableList(new ArrayList<>(paths));
        return applicationPathsCache;
    }

    /**
     * The physical base of the maintenance folder, {@code null} if there is
     * none, it has no local base or it is the given folder.
     */
    private Path getMaintenanceFolderBase(FolderInfo folderInfo) {
        Folder folder = daoProvider.getMaintenanceFolder().get();
        if (folder == null || folder.getInfo().equals(folderInfo)
            || folder.getLocalBase() == null) {
            return null;
        }
        return toPhysicalPath(folder.getLocalBase())
            .toAbsolutePath().normalize();
    }

    /** Location of the running application, {@code null} if unknown */
    private static Path getProgramLocation() {
        try {
            return Paths.get(FolderBasePathGuard.class.getProtectionDomain()
                .getCodeSource().getLocation().toURI()).toAbsolutePath().normalize();
        } catch (URISyntaxException | RuntimeException e) {
            return null;
        }
    }

    /** Adds a path, plus its real path as well if it can be resolved. */
    private static void addNormalizedPath(Set<Path> paths, Path path) {
        if (path == null) {
            return;
        }
        // Both the absolute and the real form are added, so a location reached through a symbolic
        // link matches either way.
        Path normalized = path.toAbsolutePath().normalize();
        paths.add(normalized);
        Path resolved = resolveRealPath(normalized);
        if (resolved != null) {
            paths.add(resolved);
        }
    }

    private String describeCaller() {
        Account account = SecurityManagerServer.getContextSessionAccount(getController());
        Member member = ServiceRegistry.getCurrentMember();
        String accountInfo = account != null ? account.getUsername() : "no account";
        return member != null ? accountInfo + " via " + member.getNick() : accountInfo;
    }

    /**
     * Reports folders whose base lies outside of the storage roots or in a
     * protected place, the loaded folders and those of the folder settings
     * of this server.
     *
     * @return the number of folder bases outside of the storage roots or
     *          in a protected place
     */
    int checkFolderBasePaths() {
        int outsideCount = 0;
        try {
            Set<String> seenIds = new HashSet<>();
            for (Folder folder : getController().getFolderRepository()
                .getFolders()) {
                seenIds.add(folder.getId());
                // The running count is passed in, so only the first MAX_SEVERE_REPORTS folders are
                // logged as severe.
                outsideCount += logBaseOutsideRoots(
                    folder.getInfo(), folder.getLocalBase(), outsideCount) ? 1 : 0;
            }
            ServerInfo self = Server.getInfo(getController());
            var tab = self != null ? getFolderSettingsRepository().findByServer(self) : List.<FolderSettings>of();
            for (FolderSettings settings : tab) {
                Path path = toPath(settings.getStoragePathAsString());
                // add comes first, so a settings entry whose folder is loaded is not reported
                // twice. Its id is recorded even when the path is invalid.
                if (seenIds.add(settings.getId()) && path != null) {
                    outsideCount += logBaseOutsideRoots(
                        settings.getFolder(), path, outsideCount) ? 1 : 0;
                }
            }
            if (outsideCount > 0) {
                logSevere(outsideCount + " folders outside the storage roots "
                    + getAllowedRoots() + " or in a protected place");
            }
        } catch (RuntimeException e) {
            logWarning("Unable to check the folder base paths against the storage roots. "
                + e, e);
        }
        return outsideCount;
    }

    private boolean logBaseOutsideRoots(FolderInfo folderInfo, Path basePath,
            int outsideCount) {
        String violation = checkAgainstStorageRoots(folderInfo, basePath, false);
        if (violation == null) {
            return false;
        }
        String protectedPlace = getProtectedPathViolation(basePath);
        // The maintenance folder is only reported when in a protected place
        if (protectedPlace == null && isMaintenanceFolder(folderInfo)) {
            return false;
        }
        String message = basePath + ": Base of " + folderInfo
            + " lies outside the allowed place or in a protected place. "
            + (protectedPlace != null ? "It does not mount any more" : "No new folder is created there")
            + " - move it. " + violation;
        if (outsideCount < MAX_SEVERE_REPORTS) {
            logSevere(message);
        } else {
            logFine(message);
        }
        return true;
    }

    /**
     * Warns about storage paths outside of the folders base dir, if folders
     * may only be created below it.
     *
     * @return the number of storage paths outside of the folders base dir.
     */
    int checkStoragePaths() {
        if (!isCreateInBaseDirOnly(getController())) {
            return 0;
        }
        int outsideCount = 0;
        try {
            for (StoragePath storagePath : getStoragePathRepository().getAll()) {
                Path path;
                try {
                    path = storagePath.getPathObject();
                } catch (InvalidPathException e) {
                    continue;
                }
                if (warnIfStorageOutside(storagePath.getPath(), path)) {
                    outsideCount++;
                }
            }
        } catch (RuntimeException e) {
            logWarning("Unable to check the storage paths against the folders base dir. "
                + e, e);
        }
        return outsideCount;
    }

    private boolean warnIfStorageOutside(String storagePath, Path path) {
        if (isInFoldersBaseDir(path)) {
            return false;
        }
        logWarning(storagePath
                + ": Storage path outside the folders base dir " + getFoldersBaseDirRoots()
                + ", may be the base dir of another cluster node. Its folders and "
                + "account base paths stay allowed (create.folder.basedir.only)");
        return true;
    }

    /**
     * Warns about account base paths outside of the storage roots.
     *
     * @return the number of account base paths outside of the storage roots.
     */
    int checkAccountBasePaths() {
        int accountCount = 0;
        try {
            Set<Path> parents = new LinkedHashSet<>();
            for (String basePath : getAccountRepository().getAccounts().stream()
                .map(Account::getBasePath).toList()) {
                // Stops on shutdown and returns the count so far.
                if (getController().isShuttingDown()) {
                    return accountCount;
                }
                if (StringUtils.isBlank(basePath)) {
                    continue;
                }
                Path path = toPath(basePath);
                String violation = checkAgainstStorageRoots(null, path, true);
                if (violation == null) {
                    continue;
                }
                accountCount++;
                Path parent = path != null ? path.toAbsolutePath().normalize().getParent() : null;
                // Collects at most MAX_SAMPLE_PARENTS distinct parents for the summary; all
                // violations are still counted.
                if (parent != null && parents.size() < MAX_SAMPLE_PARENTS) {
                    parents.add(parent);
                }
                if (isFine()) {
                    logFine(basePath + ": Account base path outside the storage roots. "
                        + violation);
                }
            }
            if (accountCount > 0) {
                logWarning("Account base paths: " + accountCount + " outside the storage roots "
                    + getAllowedRoots() + ", e.g. below " + parents + ". "
                    + "These accounts get no new folders - add the place as storage path or move the accounts");
            }
        } catch (RuntimeException e) {
            logWarning("Unable to check the account base paths against the storage roots. "
                + e, e);
        }
        return accountCount;
    }


    /**
     * Selects the primary storage by the configured storage policy and sets
     * it as folders base dir if it changed.
     */
    public void selectPrimaryStorage() {
        Path currentPrimary = getController().getFolderRepository().getFoldersBasedir();
        Path newPrimary = currentPrimary;
        String selectPolicy = ConfigurationServerEntry.STORAGE_SELECT_POLICY.getValue(
            getController());
        // Without a policy the primary storage is never changed.
        if (StringUtils.isBlank(selectPolicy)) {
            return;
        }
        if (selectPolicy.equalsIgnoreCase(StoragePolicy.MOST_FREE_SPACE.name())) {
            StoragePath selectedStorage = null;
            for (StoragePath storagePath : getStoragePathRepository().getEnabled()) {
                long freeSpace = storagePath.getFreeSpace();
                // Strictly greater, so on equal free space the first enabled storage is kept.
                if (selectedStorage == null || freeSpace > selectedStorage.getFreeSpace()) {
                    selectedStorage = storagePath;
                }
            }
            if (selectedStorage != null) {
                newPrimary = selectedStorage.getPathObject();
            }
        } else if (selectPolicy.equalsIgnoreCase(StoragePolicy.RANDOM.name())) {
            List<StoragePath> storagePaths = new ArrayList<>(
                getStoragePathRepository().getEnabled());
            Collections.shuffle(storagePaths, new Random());
            if (!storagePaths.isEmpty()) {
                newPrimary = storagePaths.get(0).getPathObject();
            }
        } else if (selectPolicy.equalsIgnoreCase(StoragePolicy.MANUAL.name())) {
            // Stay primary if still enabled
            StoragePath firstActiveStorage = null;
            newPrimary = null;
            // Keeps the current primary when it is still enabled. Otherwise this ends with the
            // last enabled storage seen before a match, which is the last one when there is no
            // match.
            for (StoragePath storagePath : getStoragePathRepository().getEnabled()) {
                if (storagePath.getPathObject().equals(currentPrimary)) {
                    newPrimary = currentPrimary;
                    break;
                }
                firstActiveStorage = storagePath;
            }

            // Otherwise the last enabled storage is taken.
            if (newPrimary == null) {
                if (firstActiveStorage != null) {
                    newPrimary = firstActiveStorage.getPathObject();
                } else {
                    newPrimary = currentPrimary;
                    logWarning("Primary storage disabled: " + currentPrimary
                        + ". Unable to choose new storage, "
                        + "did not find an enabled and connected alternative.");
                }
            }
        }
        // An unknown policy leaves newPrimary as the current one, so nothing is written.
        if (newPrimary.equals(currentPrimary)) {
            return;
        }
        // The base dir is always stored as an absolute path string.
        getController().getFolderRepository().setFoldersBasedir(
            newPrimary.toAbsolutePath().toString());
        logInfo("New primary storage path selected: " + newPrimary);
    }

    /**
     * Sets the base path of an account that has none yet. Orients it on the
     * existing folders of the account, else on the folders base dir.
     *
     * @param account the account to update.
     * @return if the account's base path was set.
     */
    public boolean orientAccountBasePath(Account account) {
        Reject.ifBlank(account.getUsername(), "Username");
        if (!ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.getValueBoolean(getController())) {
            return false;
        }
        // Never federated accounts
        if (account.isFederatedAccount()) {
            return false;
        }
        if (StringUtils.isNotBlank(account.getBasePath())) {
            return false; // Already set, never overwrites
        }
        try {
            String basePath = null;
            for (FolderInfo folderInfo : account.getFoldersCharged()) {
                Path localBase;
                Folder folder = folderInfo.getFolder(getController());
                if (folder != null) {
                    localBase = folder.getLocalBase();
                }
                else {
                    // Not loaded: take the base from the folder settings
                    FolderSettings settings =
                        getFolderSettingsRepository().findByID(folderInfo.getId());
                    if (settings != null
                        && StringUtils.isNotBlank(settings.getStoragePathAsString())) {
                        localBase = Paths.get(settings.getStoragePathAsString());
                    }
                    else {
                        continue;
                    }
                }
                Path parent = localBase.getParent();
                // Only a parent named like the username, ignoring case, is taken. For
                // /data/Alice/Docs and user alice, the base path becomes /data/Alice.
                if (parent == null || parent.getFileName() == null
                    || !parent.getFileName().toString().equalsIgnoreCase(account.getUsername())) {
                    continue; // Parent not named after the account
                }
                logInfo("Orienting " + account.getUsername() +
                    " account's base path on existing folders @ " + parent);
                basePath = parent.toString();
                break;
            }

            // Fallback: below the folders base dir
            if (basePath == null) {
                Path base =  getController().getFolderRepository().getFoldersBasedir();
                // Fallback is the folders base dir plus the username with invalid file name
                // characters removed.
                basePath = base.resolve(PathUtils.removeInvalidFilenameChars(account.getUsername())).toString();
            }
            account.setBasePath(basePath);
            logInfo("New account base path for " + account.getUsername() + " @ " + account.getBasePath());
            return true;
        }
        catch (RuntimeException e) {
            logWarning("Unable to set account base path of " + account.getUsername() + ". " + e, e);
            return false;
        }
    }

    /**
     * Resolves the base path of an account without changing it. The set base
     * path if there is one, else the parent of an existing folder of the
     * account named after the account, else a path below the folders base
     * dir.
     *
     * Differences to {@link #orientAccountBasePath(Account)}:
     * <ul>
     *     <li>Uses the physical dir of loaded folders</li>
     *     <li>Ignores the stickiness setting and federation, does not set the base path</li>
     * </ul>
     *
     * @param account the account to resolve.
     * @return the base path of the account.
     */
    public String resolveAccountBasePath(Account account) {
        Reject.ifBlank(account.getUsername(), "Username");
        if (StringUtils.isNotBlank(account.getBasePath())) {
            return account.getBasePath(); // Already set
        }
        try {
            String basePath = null;
            for (FolderInfo folderInfo : account.getFoldersCharged()) {
                Path location;
                Folder folder = folderInfo.getFolder(getController());
                if (folder != null) {
                    // Uses the physical dir of a loaded folder instead of its local base, so for
                    // encrypted folders the parent is taken from the storage location.
                    location = folder.getPhysicalDir();
                }
                else {
                    FolderSettings settings =
                        getFolderSettingsRepository().findByID(folderInfo.getId());
                    if (settings != null
                        && StringUtils.isNotBlank(settings.getStoragePathAsString())) {
                        location = Paths.get(settings.getStoragePathAsString());
                    }
                    else {
                        continue;
                    }
                }
                Path parent = location.getParent();
                if (parent == null || parent.getFileName() == null
                    || !parent.getFileName().toString().equalsIgnoreCase(account.getUsername())) {
                    continue;
                }
                if (isFine()) {
                    logFine(account + ": Orienting account's base path on existing folders @ " + parent);
                }
                basePath = parent.toString();
                break;
            }

            // Fallback: below the folders base dir
            if (basePath == null) {
                Path base =  getController().getFolderRepository().getFoldersBasedir();
                basePath = base.resolve(PathUtils.removeInvalidFilenameChars(account.getUsername())).toString();
            }
            return basePath;
        }
        catch (RuntimeException e) {
            logWarning("Unable to resolve account base path of " + account.getUsername() + ". " + e);
            // The base path is blank at this point, so the blank value is returned on failure.
            return account.getBasePath();
        }
    }

    private StoragePathDAO getStoragePathRepository() {
        return daoProvider.getStoragePathDAO();
    }

    private FolderSettingsDAO getFolderSettingsRepository() {
        return daoProvider.getFolderSettingsDAO();
    }

    private AccountDAO getAccountRepository() {
        return daoProvider.getAccountDAO();
    }

    private class PrimaryStorageTask implements Runnable {
        @Override
        public void run() {
            selectPrimaryStorage();
        }
    }

    /**
     * The configured policy is compared with these names ignoring case.
     */
    public enum StoragePolicy {
        /**
         * Keep the current primary storage while it is enabled, else take
         * another enabled one.
         */
        MANUAL,
        /**
         * The enabled storage with the most free space.
         */
        MOST_FREE_SPACE,

        /**
         * A random enabled storage.
         */
        RANDOM,
    }
}
