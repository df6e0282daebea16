package de.prinonor.powerfolder.disk;

import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiPredicate;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.disk.dao.FolderInfoDAO;
import de.prinonor.powerfolder.disk.problem.ProblemListener;
import de.prinonor.powerfolder.event.FolderRepositoryEvent;
import de.prinonor.powerfolder.event.FolderRepositoryListener;
import de.prinonor.powerfolder.event.ListenerSupportFactory;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.transfer.FileRequestor;
import de.prinonor.powerfolder.util.PathUtils;

/**
 * All folders of this node. Creates folders (a directory under the folders base dir or at a
 * given place), finds them by info, id, directory or name, renames, moves and removes them, and
 * keeps their settings in the config ({@code f.<entryId>.*}) so they are mounted again at the
 * next start. A maintenance task scans the folders that are due and writes their file
 * databases.
 */
public class FolderRepository extends PFComponent {

    /** How often the maintenance looks for folders due for a scan. */
    private static final long MAINTENANCE_INTERVAL_MS = 60_000;
    /** How often old archived versions are cleaned up. */
    private static final long ARCHIVE_CLEANUP_INTERVAL_MS = 24 * 3600_000L;

    /** Name of the meta folder's directory in the system directory of its folder. */
    static final String META_FOLDER_SUBDIR = "meta";

    private final Map<String, Folder> folders = new ConcurrentHashMap<>();
    /** The meta folders by the id of their folder. */
    private final Map<String, Folder> metaFolders = new ConcurrentHashMap<>();
    private final FolderRepositoryListener listenerSupport = ListenerSupportFactory
        .createListenerSupport(FolderRepositoryListener.class);
    private final List<ProblemListener> problemListenersForAllFolders =
        new CopyOnWriteArrayList<>();
    private final AtomicBoolean maintenanceRunning = new AtomicBoolean();
    private final Locking locking;
    private final FolderScanner folderScanner = new FolderScanner();
    private final FileRequestor fileRequestor;
    private volatile Path foldersBasedir;
    private volatile BiPredicate<FolderInfo, Path> basePathGuard;
    private volatile ScheduledFuture<?> maintenanceTask;
    private volatile long lastArchiveCleanup;
    /** The watchers of each key (the same key comes back when a directory is registered again). */
    private final Map<WatchKey, Set<FolderWatcher>> watchers = new ConcurrentHashMap<>();
    /**
     * The directory of each key as last registered (the key's watchable keeps the path of its
     * first registration, also after the directory was renamed).
     */
    private final Map<WatchKey, Path> keyDirs = new ConcurrentHashMap<>();
    private volatile WatchService watchService;

    public FolderRepository(Controller controller) {
        super(controller);
        this.locking = new Locking(controller);
        this.fileRequestor = new FileRequestor(controller);
    }

    // Lifecycle **************************************************************

    /**
     * Reads the folders base dir and mounts the folders kept in the config.
     */
    public void init() {
        String basedir = ConfigurationEntry.FOLDER_BASEDIR.getValue(getController());
        foldersBasedir = basedir != null && !basedir.isBlank()
            ? Paths.get(basedir).toAbsolutePath()
            : Controller.getMiscFilesLocation()
                .resolve(Constants.FOLDERS_BASE_DIR_SUBDIR_NAME).toAbsolutePath();
        try {
            Files.createDirectories(foldersBasedir);
        } catch (IOException e) {
            logSevere("Unable to create folders base dir " + foldersBasedir + ": " + e);
        }
        Properties config = getController().getConfig();
        int defaultVersions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS
            .getValueInt(getController());
        String defaultProfile = ConfigurationEntry.DEFAULT_TRANSFER_MODE
            .getValue(getController());
        boolean mapUserDirs = Boolean.TRUE.equals(
            ConfigurationEntry.FOLDER_MAP_USER_DIRECTORIES.getValueBoolean(getController()));
        for (String entryId : FolderSettings.loadEntryIds(config)) {
            String id = FolderSettings.loadFolderID(config, entryId);
            String name = FolderSettings.loadFolderName(config, entryId);
            FolderSettings settings = FolderSettings.load(config, entryId,
                defaultVersions, defaultProfile, mapUserDirs, false);
            if (id == null || id.isBlank() || settings == null) {
                logWarning("Skipping incomplete folder entry " + entryId);
                continue;
            }
            try {
                createFolder0(FolderInfoFactory.newTopFolder(id, name != null ? name : id),
                    settings, false, false);
            } catch (RuntimeException e) {
                logWarning("Unable to mount folder " + name + " at "
                    + settings.getLocalBaseDir() + ": " + e, e);
            }
        }
        logInfo("Folders base dir " + foldersBasedir + ", " + folders.size()
            + " folder(s) mounted");
    }

    /**
     * Gives each mounted sub-folder its info as the folder DAO stores it (top folder, location,
     * inheritance) and each top folder its stored tags: the config keeps only a folder's id and
     * name, so init mounts every folder as a top folder.
     */
    public void applyStoredInfos(FolderInfoDAO folderInfoDAO) {
        for (Folder folder : folders.values()) {
            FolderInfo stored = folderInfoDAO.findByID(folder.getId());
            if (stored != null && stored.isSubFolder()) {
                folder.setInfo(stored.intern(true));
            } else if (stored != null) {
                folder.getInfo().setTags(stored.getTags());
            }
        }
    }

    /**
     * Starts the maintenance (scans of due folders, writing of the file databases).
     */
    public void start() {
        maintenanceTask = getController().scheduleAndRepeat(this::maintain,
            MAINTENANCE_INTERVAL_MS, MAINTENANCE_INTERVAL_MS);
        triggerMaintenance();
    }

    /**
     * Stops the maintenance and every folder.
     */
    public void shutdown() {
        ScheduledFuture<?> task = maintenanceTask;
        if (task != null) {
            task.cancel(false);
        }
        folderScanner.abortScan();
        for (Folder folder : getFolders(true)) {
            folder.shutdown();
        }
        synchronized (this) {
            if (watchService != null) {
                try {
                    watchService.close();
                } catch (IOException e) {
                    logFine("Closing the watch service: " + e);
                }
                watchService = null;
            }
        }
    }

    /**
     * Runs the maintenance soon, in the background.
     */
    public void triggerMaintenance() {
        getController().schedule(this::maintain, 0);
    }

    private void maintain() {
        if (!maintenanceRunning.compareAndSet(false, true)) {
            return;
        }
        try {
            FolderRepositoryEvent event = new FolderRepositoryEvent(this);
            listenerSupport.cleanupStarted(event);
            long now = System.currentTimeMillis();
            // While paused, nothing is scanned by itself; the databases are still written.
            boolean paused = getController().isPaused();
            for (Folder folder : getFolders()) {
                if (!paused && folder.isScanDue(now)) {
                    folder.scanLocalFiles();
                }
                folder.getDAO().flush();
            }
            if (now - lastArchiveCleanup >= ARCHIVE_CLEANUP_INTERVAL_MS) {
                lastArchiveCleanup = now;
                cleanupArchives(now);
            }
            listenerSupport.cleanupFinished(event);
        } catch (RuntimeException e) {
            logWarning("Maintenance failed: " + e, e);
        } finally {
            maintenanceRunning.set(false);
        }
    }

    /**
     * Removes the archived versions older than the days of {@code DEFAULT_ARCHIVE_CLEANUP_DAYS}
     * (blank or 0: never).
     */
    private void cleanupArchives(long now) {
        Integer days = ConfigurationEntry.DEFAULT_ARCHIVE_CLEANUP_DAYS
            .getValueInt(getController());
        if (days == null || days <= 0) {
            return;
        }
        Date cutoff = new Date(now - days * 24L * 3600_000L);
        for (Folder folder : getFolders()) {
            int removed = folder.getFileArchiver().cleanupOldArchiveFiles(cutoff);
            if (removed > 0) {
                logInfo(folder + ": Removed " + removed + " archived version(s) older than "
                    + days + " days");
                folder.getStatistic().scheduleCalculate();
            }
        }
    }

    // Watching ***************************************************************

    /**
     * Registers the directory with the watch service of this repository (started on first use,
     * one thread for all folders).
     *
     * @return the key of the registration
     */
    synchronized WatchKey watch(Path dir, FolderWatcher watcher) throws IOException {
        if (watchService == null) {
            watchService = FileSystems.getDefault().newWatchService();
            Thread t = new Thread(this::runWatchService, "FolderWatcher");
            t.setDaemon(true);
            t.start();
        }
        WatchKey key = dir.register(watchService, StandardWatchEventKinds.ENTRY_CREATE,
            StandardWatchEventKinds.ENTRY_DELETE, StandardWatchEventKinds.ENTRY_MODIFY);
        keyDirs.put(key, dir);
        watchers.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet()).add(watcher);
        return key;
    }

    /**
     * Removes the watcher of the key, and cancels the key when no watcher is left.
     */
    synchronized void unwatch(WatchKey key, FolderWatcher watcher) {
        Set<FolderWatcher> keyWatchers = watchers.get(key);
        if (keyWatchers == null || keyWatchers.remove(watcher) && keyWatchers.isEmpty()) {
            watchers.remove(key);
            keyDirs.remove(key);
            key.cancel();
        }
    }

    private void runWatchService() {
        WatchService ws = watchService;
        while (ws != null) {
            WatchKey key;
            try {
                key = ws.take();
            } catch (InterruptedException | ClosedWatchServiceException e) {
                return;
            }
            Set<FolderWatcher> keyWatchers = watchers.getOrDefault(key, Set.of());
            Path dir = keyDirs.getOrDefault(key, (Path) key.watchable());
            for (WatchEvent<?> event : key.pollEvents()) {
                for (FolderWatcher watcher : keyWatchers) {
                    if (event.kind() == StandardWatchEventKinds.OVERFLOW) {
                        watcher.changed(null, false);
                    } else {
                        watcher.changed(dir.resolve((Path) event.context()),
                            event.kind() == StandardWatchEventKinds.ENTRY_CREATE);
                    }
                }
            }
            if (!key.reset()) {
                // Its directory was deleted or unmounted
                watchers.remove(key);
                keyDirs.remove(key);
                for (FolderWatcher watcher : keyWatchers) {
                    watcher.gone(dir);
                }
            }
        }
    }

    // Base dir ***************************************************************

    public Path getFoldersBasedir() {
        return foldersBasedir;
    }

    public String getFoldersBasedirString() {
        return foldersBasedir != null ? foldersBasedir.toString() : null;
    }

    /**
     * Sets the folders base dir (and keeps it in the config).
     */
    public void setFoldersBasedir(String path) {
        foldersBasedir = Paths.get(path).toAbsolutePath();
        ConfigurationEntry.FOLDER_BASEDIR.setValue(getController(),
            foldersBasedir.toString());
        try {
            Files.createDirectories(foldersBasedir);
        } catch (IOException e) {
            logWarning("Unable to create folders base dir " + foldersBasedir + ": " + e);
        }
    }

    /**
     * Sets the check of folder base directories (null: every directory is allowed).
     */
    public void setBasePathGuard(BiPredicate<FolderInfo, Path> basePathGuard) {
        this.basePathGuard = basePathGuard;
    }

    /**
     * @return true if the directory may be the base of the folder.
     */
    public boolean allowsBase(FolderInfo folderInfo, Path localBase) {
        BiPredicate<FolderInfo, Path> guard = basePathGuard;
        return guard == null || guard.test(folderInfo, localBase);
    }

    // Create / remove ********************************************************

    public Folder createFolder(FolderInfo folderInfo, FolderSettings settings) {
        return createFolder(folderInfo, settings, true);
    }

    /**
     * @param saveConfig
     *            keep the folder in the config, so it is mounted at the next start
     */
    public Folder createFolder(FolderInfo folderInfo, FolderSettings settings,
        boolean saveConfig)
    {
        return createFolder(folderInfo, settings, saveConfig, false);
    }

    /**
     * Creates the folder: its directory, system directory and file database. If the folder is
     * already there, it is returned as it is.
     *
     * @param saveConfig
     *            keep the folder in the config, so it is mounted at the next start
     * @param scanNow
     *            scan the folder before returning (else the maintenance scans it soon)
     * @return the folder
     * @throws IllegalStateException
     *             if another folder is at the directory or the directory is not allowed
     */
    public Folder createFolder(FolderInfo folderInfo, FolderSettings settings,
        boolean saveConfig, boolean scanNow)
    {
        Folder folder = createFolder0(folderInfo, settings, saveConfig, true);
        if (scanNow) {
            folder.scanLocalFiles();
        } else {
            triggerMaintenance();
        }
        return folder;
    }

    private Folder createFolder0(FolderInfo folderInfo, FolderSettings settings,
        boolean saveConfig, boolean makeDirectory)
    {
        Folder existing = folders.get(folderInfo.getId());
        if (existing != null) {
            logFine(folderInfo + ": Already mounted at " + existing.getLocalBase());
            return existing;
        }
        Path localBase = settings.getLocalBaseDir().toAbsolutePath();
        if (!allowsBase(folderInfo, localBase)) {
            throw new IllegalStateException(folderInfo + ": Directory not allowed: "
                + localBase);
        }
        Folder other = findExistingFolder(localBase);
        if (other != null) {
            throw new IllegalStateException(folderInfo + ": Directory " + localBase
                + " is already used by folder " + other.getInfo());
        }
        try {
            // A stored folder whose directory is gone at start is mounted without it: its scan
            // reports it not accessible
            if (makeDirectory || Files.isDirectory(localBase)) {
                Files.createDirectories(localBase);
                Files.createDirectories(localBase.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR));
            }
        } catch (IOException e) {
            throw new IllegalStateException(folderInfo
                + ": Unable to create directory " + localBase + ": " + e, e);
        }
        Folder folder = new Folder(getController(), folderInfo, settings);
        Folder raced = folders.putIfAbsent(folderInfo.getId(), folder);
        if (raced != null) {
            return raced;
        }
        folder.indexInterruption();
        for (ProblemListener l : problemListenersForAllFolders) {
            folder.addProblemListener(l);
        }
        if (saveConfig) {
            saveFolderConfig(folder);
        }
        folder.getFolderWatcher().reconfigure();
        logInfo(folderInfo + ": Created at " + localBase);
        fireFolderCreated(folder);
        return folder;
    }

    /**
     * Writes the folder's settings into the config and saves the config, if the folder is kept
     * in the config.
     */
    void saveFolderConfig(Folder folder) {
        if (!folders.containsKey(folder.getId())) {
            return;
        }
        Properties config = getController().getConfig();
        FolderSettings settings = folder.getSettings();
        if (folder.getConfigEntryId() == null) {
            settings.generateNewConfigEntryId();
            folder.setConfigEntryId(settings.getConfigEntryId());
        } else {
            settings.setConfigEntryId(folder.getConfigEntryId());
        }
        settings.set(folder.getInfo(), config);
        getController().saveConfig();
    }

    /**
     * Removes the folder from this node. The files stay on disk.
     *
     * @param deleteSystemSubDir
     *            also delete the system directory (file database, archive)
     */
    public void removeFolder(Folder folder, boolean deleteSystemSubDir) {
        removeFolder(folder, deleteSystemSubDir, true, true);
    }

    /**
     * Removes the folder from this node. The files stay on disk.
     *
     * @param deleteSystemSubDir
     *            also delete the system directory (file database, archive)
     * @param saveConfig
     *            write the config now (its folder entry is removed either way)
     * @param fireEvent
     *            tell the listeners that the folder was removed
     */
    public void removeFolder(Folder folder, boolean deleteSystemSubDir,
        boolean saveConfig, boolean fireEvent)
    {
        if (!folders.remove(folder.getId(), folder)) {
            return;
        }
        folder.shutdown();
        Folder metaFolder = metaFolders.remove(folder.getId());
        if (metaFolder != null) {
            metaFolder.shutdown();
        }
        locking.removeAll(folder.getId());
        InterruptedSubFolderIndex.removeTopFolder(folder.getInfo());
        if (folder.getConfigEntryId() != null) {
            FolderSettings.removeEntries(getController().getConfig(),
                folder.getConfigEntryId());
            if (saveConfig) {
                getController().saveConfig();
            }
        }
        if (deleteSystemSubDir) {
            try {
                FileArchiver.deleteTree(folder.getSystemSubDir());
            } catch (IOException e) {
                logWarning(folder + ": Unable to delete system directory: " + e);
            }
        }
        logInfo(folder + ": Removed from " + folder.getLocalBase());
        if (!fireEvent) {
            return;
        }
        listenerSupport.folderRemoved(new FolderRepositoryEvent(this, folder));
    }

    /**
     * Renames the folder.
     *
     * @return the renamed folder info
     */
    public FolderInfo renameFolder(FolderInfo folderInfo, String newName) {
        return renameFolder(FolderInfoFactory.rename(folderInfo, newName), true, null);
    }

    /**
     * Gives the mounted folder the new info (same id: new name, tags...).
     *
     * @param saveConfig
     *            also write the new name into the config
     * @param newName
     *            a new name to apply to the info, null to take the info as it is
     * @return the info the folder has now
     */
    public FolderInfo renameFolder(FolderInfo newInfo, boolean saveConfig,
        String newName)
    {
        FolderInfo info = newName != null
            ? FolderInfoFactory.rename(newInfo, newName)
            : newInfo;
        Folder folder = folders.get(info.getId());
        if (folder == null) {
            return info;
        }
        folder.setInfo(info);
        if (saveConfig) {
            saveFolderConfig(folder);
        }
        fireFolderMoved(folder, folder);
        return info;
    }

    /**
     * Moves the folder's directory to the new place and mounts it there.
     *
     * @return the folder at the new place
     */
    public Folder moveLocalFolder(Folder folder, Path newPath) throws IOException {
        Path target = newPath.toAbsolutePath();
        if (target.equals(folder.getLocalBase())) {
            return folder;
        }
        if (!allowsBase(folder.getInfo(), target)) {
            throw new IOException(folder + ": Directory not allowed: " + target);
        }
        if (Files.exists(target) && !isEmptyDirectory(target)) {
            throw new IOException(folder + ": Target " + target + " is not empty");
        }
        FolderSettings settings = folder.getSettings().changeBaseDir(target);
        folders.remove(folder.getId(), folder);
        folder.shutdown();
        Folder metaFolder = metaFolders.remove(folder.getId());
        if (metaFolder != null) {
            metaFolder.shutdown();
        }
        try {
            Files.createDirectories(target.getParent());
            Files.deleteIfExists(target);
            PathUtils.recursiveMoveVisitor(folder.getLocalBase(), target);
        } catch (IOException e) {
            // Mount it again where it was.
            Folder again = new Folder(getController(), folder.getInfo(), folder.getSettings());
            again.setConfigEntryId(folder.getConfigEntryId());
            folders.put(again.getId(), again);
            for (ProblemListener l : problemListenersForAllFolders) {
                again.addProblemListener(l);
            }
            again.getFolderWatcher().reconfigure();
            fireFolderMoved(again, folder);
            throw e;
        }
        Folder moved = new Folder(getController(), folder.getInfo(), settings);
        moved.setConfigEntryId(folder.getConfigEntryId());
        folders.put(moved.getId(), moved);
        for (ProblemListener l : problemListenersForAllFolders) {
            moved.addProblemListener(l);
        }
        saveFolderConfig(moved);
        moved.getFolderWatcher().reconfigure();
        logInfo(folder + ": Moved from " + folder.getLocalBase() + " to " + target);
        fireFolderMoved(moved, folder);
        return moved;
    }

    private static boolean isEmptyDirectory(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return false;
        }
        try (var entries = Files.list(dir)) {
            return entries.findAny().isEmpty();
        }
    }

    // Lookup *****************************************************************

    public Folder getFolder(FolderInfo folderInfo) {
        return folderInfo != null ? folders.get(folderInfo.getId()) : null;
    }

    public Folder getFolder(String folderId) {
        return folderId != null ? folders.get(folderId) : null;
    }

    public Collection<Folder> getFolders() {
        return new ArrayList<>(folders.values());
    }

    /**
     * @param includeMetaFolders
     *            also the meta folders made so far
     * @return the folders of this node.
     */
    public Collection<Folder> getFolders(boolean includeMetaFolders) {
        Collection<Folder> all = getFolders();
        if (includeMetaFolders) {
            all.addAll(metaFolders.values());
        }
        return all;
    }

    public int getFoldersCount() {
        return folders.size();
    }

    public boolean hasJoinedFolder(FolderInfo folderInfo) {
        return getFolder(folderInfo) != null;
    }

    /**
     * @return the folder whose directory is the path, or null.
     */
    public Folder findExistingFolder(Path localBase) {
        if (localBase == null) {
            return null;
        }
        Path p = localBase.toAbsolutePath().normalize();
        for (Folder folder : folders.values()) {
            if (folder.getLocalBase().normalize().equals(p)) {
                return folder;
            }
        }
        return null;
    }

    /**
     * @param ignoreCase
     *            compare the paths ignoring case (case insensitive file systems)
     * @return the folder whose directory is the path, or null.
     */
    public Folder findExistingFolder(Path localBase, boolean ignoreCase) {
        if (!ignoreCase || localBase == null) {
            return findExistingFolder(localBase);
        }
        String p = localBase.toAbsolutePath().normalize().toString();
        for (Folder folder : folders.values()) {
            if (folder.getLocalBase().normalize().toString().equalsIgnoreCase(p)) {
                return folder;
            }
        }
        return null;
    }

    /**
     * @return the folder with the name (ignoring case), or null.
     */
    public Folder findExistingFolder(String folderName) {
        for (Folder folder : folders.values()) {
            if (folder.getName().equalsIgnoreCase(folderName)) {
                return folder;
            }
        }
        return null;
    }

    /**
     * @return the folder whose directory contains the path (or is it), the deepest if several,
     *         or null.
     */
    public Folder findContainingFolder(Path path) {
        Path p = path.toAbsolutePath().normalize();
        Folder found = null;
        for (Folder folder : folders.values()) {
            Path base = folder.getLocalBase().normalize();
            if (p.startsWith(base) && (found == null
                || base.getNameCount() > found.getLocalBase().normalize().getNameCount()))
            {
                found = folder;
            }
        }
        return found;
    }

    /**
     * @return the meta folder of the folder: the folder (id {@code meta|<folder id>}) in the
     *         folder's system directory that keeps the data about it, made on first use; null
     *         if the folder is not mounted here.
     */
    public Folder getMetaFolder(FolderInfo folderInfo) {
        Folder parent = getFolder(folderInfo);
        if (parent == null) {
            return null;
        }
        return metaFolders.computeIfAbsent(parent.getId(), id -> {
            Path localBase = parent.getSystemSubDir().resolve(META_FOLDER_SUBDIR);
            try {
                Files.createDirectories(localBase.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR));
            } catch (IOException e) {
                throw new IllegalStateException(parent + ": Unable to create meta folder "
                    + localBase + ": " + e, e);
            }
            return new Folder(getController(), FolderInfoFactory.lookupInstance(
                FolderInfo.META_FOLDER_ID_PREFIX + id, parent.getName()),
                new FolderSettings(localBase, SyncProfile.AUTOMATIC_SYNCHRONIZATION, 0));
        });
    }

    /**
     * @return the meta folder of the parent folder, null if the parent is not mounted here.
     */
    public Folder getMetaFolderForParent(FolderInfo parent) {
        return getMetaFolder(parent);
    }

    // Sub-folders ************************************************************

    /**
     * @return the mounted sub-folder at the directory (of its top folder), or null.
     */
    public Folder findSubFolder(DirectoryInfo directory) {
        if (directory == null) {
            return null;
        }
        FolderInfo top = directory.getFolderInfo();
        for (Folder folder : folders.values()) {
            FolderInfo info = folder.getInfo();
            if (info.isSubFolder() && info.getTopFolder().equals(top)
                && directory.getRelativeName().equals(info.locationPath()))
            {
                return folder;
            }
        }
        return null;
    }

    /**
     * @return the mounted sub-folder at the directory, or null.
     */
    public Folder getSubFolder(DirectoryInfo directory) {
        return findSubFolder(directory);
    }

    /**
     * @return the mounted sub-folders inside the folder, by their directory in it.
     */
    public Map<DirectoryInfo, Folder> getSubFolders(Folder folder) {
        FolderInfo own = folder.getInfo();
        FolderInfo top = own.isSubFolder() ? own.getTopFolder() : own;
        String prefix = own.isSubFolder() ? own.locationPath() + '/' : "";
        Map<DirectoryInfo, Folder> subFolders = new HashMap<>();
        // The folder itself stands at its base directory (callers walk up to it).
        subFolders.put(FileInfoFactory.createBaseDirectoryInfo(own), folder);
        for (Folder candidate : folders.values()) {
            FolderInfo info = candidate.getInfo();
            if (info.isSubFolder() && info.getTopFolder().equals(top)
                && info.locationPath().startsWith(prefix))
            {
                subFolders.put(FileInfoFactory.lookupDirectory(own,
                    info.locationPath().substring(prefix.length())), candidate);
            }
        }
        return subFolders;
    }

    /**
     * @return the deepest mounted sub-folder of the top folder whose location is the path or
     *         above it, or null.
     */
    public Folder findEnclosingSubFolder(FolderInfo topFolder, String path) {
        Folder found = null;
        for (Folder folder : folders.values()) {
            FolderInfo info = folder.getInfo();
            String location = info.isSubFolder() ? info.locationPath() : null;
            if (location == null || !info.getTopFolder().equals(topFolder)) {
                continue;
            }
            if ((path.equals(location) || path.startsWith(location + '/'))
                && (found == null
                    || location.length() > found.getInfo().locationPath().length()))
            {
                found = folder;
            }
        }
        return found;
    }

    /**
     * Registers sub-folders that interrupt the permission inheritance, with their directories.
     */
    public void seedInterruptedSubFolders(Map<FolderInfo, Path> interrupted) {
        for (Map.Entry<FolderInfo, Path> entry : interrupted.entrySet()) {
            InterruptedSubFolderIndex.put(entry.getKey(), entry.getValue());
        }
    }

    public void forgetInterruptedSubFolder(FolderInfo subFolder) {
        InterruptedSubFolderIndex.remove(subFolder);
    }

    // Search *****************************************************************

    /**
     * @return the files of the folders that fit the criteria, at most its max results.
     */
    public Collection<FileInfo> searchFiles(Collection<Folder> searchFolders,
        FileInfoCriteria criteria)
    {
        Set<FileInfo> found = new LinkedHashSet<>();
        for (Folder folder : searchFolders) {
            found.addAll(folder.searchFiles(criteria));
            if (criteria.getMaxResults() > 0 && found.size() >= criteria.getMaxResults()) {
                break;
            }
        }
        List<FileInfo> result = new ArrayList<>(found);
        if (criteria.getMaxResults() > 0 && result.size() > criteria.getMaxResults()) {
            return result.subList(0, criteria.getMaxResults());
        }
        return result;
    }

    // Helpers ****************************************************************

    public Locking getLocking() {
        return locking;
    }

    public FolderScanner getFolderScanner() {
        return folderScanner;
    }

    public FileRequestor getFileRequestor() {
        return fileRequestor;
    }

    // Listeners **************************************************************

    public void addFolderRepositoryListener(FolderRepositoryListener listener) {
        ListenerSupportFactory.addListener(listenerSupport, listener);
    }

    public void removeFolderRepositoryListener(FolderRepositoryListener listener) {
        ListenerSupportFactory.removeListener(listenerSupport, listener);
    }

    /**
     * Adds the listener to every folder, also to those created later.
     */
    public void addProblemListenerToAllFolders(ProblemListener listener) {
        problemListenersForAllFolders.add(listener);
        for (Folder folder : folders.values()) {
            folder.addProblemListener(listener);
        }
    }

    public void removeProblemListenerFromAllFolders(ProblemListener listener) {
        problemListenersForAllFolders.remove(listener);
        for (Folder folder : folders.values()) {
            folder.removeProblemListener(listener);
        }
    }

    private void fireFolderCreated(Folder folder) {
        listenerSupport.folderCreated(new FolderRepositoryEvent(this, folder));
    }

    private void fireFolderMoved(Folder folder, Folder oldFolder) {
        listenerSupport.folderMoved(new FolderRepositoryEvent(this, folder, oldFolder));
    }

    @Override
    public String toString() {
        return "FolderRepository " + foldersBasedir + " (" + folders.size() + " folders)";
    }
}
