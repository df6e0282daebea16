package de.prinonor.powerfolder.disk;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.disk.dao.FileInfoDAO;
import de.prinonor.powerfolder.disk.dao.FileInfoDAOHashMapImpl;
import de.prinonor.powerfolder.disk.problem.DeviceDisconnectedProblem;
import de.prinonor.powerfolder.disk.problem.FileConflictProblem;
import de.prinonor.powerfolder.disk.problem.Problem;
import de.prinonor.powerfolder.disk.problem.ProblemListener;
import de.prinonor.powerfolder.event.FolderEvent;
import de.prinonor.powerfolder.event.FolderListener;
import de.prinonor.powerfolder.event.ListenerSupportFactory;
import de.prinonor.powerfolder.event.FolderMembershipEvent;
import de.prinonor.powerfolder.event.FolderMembershipListener;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.search.LuceneIndexManager;
import de.prinonor.powerfolder.security.SecurityManager;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.Visitor;

/**
 * A folder on disk: a directory (the local base) whose files are scanned into {@link FileInfo}s
 * and kept in the folder's file database ({@link #getDAO()}). Changed and deleted files keep
 * their old versions in the folder's archive ({@link #getFileArchiver()}). The database, the
 * archive and the exclude patterns live in the system directory inside the local base.
 */
public class Folder extends PFComponent {

    /** Name of the file database inside the system directory. */
    static final String DB_FILENAME = ".PowerFolder.db";
    /** Name of the archive directory inside the system directory. */
    static final String ARCHIVE_DIR_NAME = "archive";
    /** Name of the exclude patterns file inside the system directory. */
    static final String PATTERNS_FILENAME = "ignore.patterns";
    /** Delay before changed entries are written to the file database. */
    private static final long FLUSH_DELAY_MS = 5000;

    private volatile FolderInfo currentInfo;
    private final Path localBase;
    private final Path commitDir;
    private final String downloadScript;
    private final boolean syncPatterns;
    private final int syncWarnSeconds;
    private volatile SyncProfile syncProfile;
    private final FileInfoDAO dao;
    private final FileArchiver archiver;
    private final FolderStatistic statistic;
    private final DiskItemFilter diskItemFilter;
    private final FolderWatcher folderWatcher;
    private LuceneIndexManager searchIndexManager;
    private final ReentrantLock scanLock = new ReentrantLock();
    private final AtomicBoolean flushScheduled = new AtomicBoolean();
    private final Set<Member> members = new CopyOnWriteArraySet<>();
    /** Whether a member (by node id) may write, as evaluated last. */
    private final Map<String, Boolean> writePermissionCache = new ConcurrentHashMap<>();
    private final List<Problem> problems = new CopyOnWriteArrayList<>();
    private final FolderListener folderListenerSupport = ListenerSupportFactory
        .createListenerSupport(FolderListener.class);
    private final FolderMembershipListener membershipListenerSupport = ListenerSupportFactory
        .createListenerSupport(FolderMembershipListener.class);
    private final ProblemListener problemListenerSupport = ListenerSupportFactory
        .createListenerSupport(ProblemListener.class);
    private volatile boolean scanRecommended = true;
    private volatile long lastScan;
    private volatile String configEntryId;

    /**
     * Use {@link FolderRepository#createFolder(FolderInfo, FolderSettings)}.
     */
    Folder(Controller controller, FolderInfo folderInfo,
        FolderSettings settings)
    {
        super(controller);
        this.currentInfo = folderInfo;
        this.localBase = settings.getLocalBaseDir().toAbsolutePath();
        this.commitDir = settings.getCommitDir();
        this.downloadScript = settings.getDownloadScript();
        this.syncPatterns = settings.isSyncPatterns();
        this.syncWarnSeconds = settings.getSyncWarnSeconds();
        this.syncProfile = settings.getSyncProfile();
        this.configEntryId = settings.getConfigEntryId();
        Path systemSubDir = getSystemSubDir();
        this.dao = new FileInfoDAOHashMapImpl(systemSubDir.resolve(DB_FILENAME));
        this.archiver = new FileArchiver(systemSubDir.resolve(ARCHIVE_DIR_NAME),
            folderInfo, settings.getVersions());
        this.diskItemFilter = new DiskItemFilter(systemSubDir.resolve(PATTERNS_FILENAME));
        this.statistic = new FolderStatistic(this);
        this.folderWatcher = new FolderWatcher(this);
        members.add(controller.getMySelf());
        if (Files.isDirectory(systemSubDir)) {
            statistic.calculate0(false);
        }
    }

    // Basics *****************************************************************

    public FolderInfo getInfo() {
        return currentInfo;
    }

    void setInfo(FolderInfo newInfo) {
        this.currentInfo = newInfo;
        indexInterruption();
    }

    /**
     * Registers this folder in the {@link InterruptedSubFolderIndex} if it is a sub-folder that
     * interrupts the permission inheritance, else drops it from there.
     */
    void indexInterruption() {
        InterruptedSubFolderIndex.remove(currentInfo);
        if (currentInfo.isSubFolder() && !currentInfo.inheritsPermissions()) {
            InterruptedSubFolderIndex.put(currentInfo, localBase);
        }
    }

    public String getId() {
        return currentInfo.getId();
    }

    public String getName() {
        return currentInfo.getName();
    }

    public String getLocalizedName() {
        return currentInfo.getLocalizedName();
    }

    /**
     * @return the directory of the folder.
     */
    public Path getLocalBase() {
        return localBase;
    }

    /**
     * @return the directory where the files physically are (the local base).
     */
    public Path getPhysicalDir() {
        return localBase;
    }

    /**
     * @return the directory the files are copied to after a completed transfer, or null.
     */
    public Path getCommitDir() {
        return commitDir;
    }

    /**
     * @return the system directory of the folder, inside the local base.
     */
    public Path getSystemSubDir() {
        return localBase.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);
    }

    /**
     * @return true if the file info names the system directory or something inside it.
     */
    public static boolean namesSystemSubDir(FileInfo fileInfo) {
        String name = fileInfo.getRelativeName();
        return name.equals(Constants.POWERFOLDER_SYSTEM_SUBDIR)
            || name.startsWith(Constants.POWERFOLDER_SYSTEM_SUBDIR + '/');
    }

    public String getDownloadScript() {
        return downloadScript;
    }

    public boolean isSyncPatterns() {
        return syncPatterns;
    }

    /**
     * @return seconds without sync after which to warn, 0 for the global setting.
     */
    public int getSyncWarnSeconds() {
        return syncWarnSeconds;
    }

    String getConfigEntryId() {
        return configEntryId;
    }

    void setConfigEntryId(String configEntryId) {
        this.configEntryId = configEntryId;
    }

    /**
     * @return the settings this folder runs with.
     */
    FolderSettings getSettings() {
        return new FolderSettings(localBase, syncProfile,
            downloadScript, archiver.getVersionsPerFile(), syncPatterns,
            commitDir, syncWarnSeconds);
    }

    public FileInfoDAO getDAO() {
        return dao;
    }

    public FileArchiver getFileArchiver() {
        return archiver;
    }

    public FolderStatistic getStatistic() {
        return statistic;
    }

    public DiskItemFilter getDiskItemFilter() {
        return diskItemFilter;
    }

    /**
     * @return the search index of this folder, created on first call.
     */
    public synchronized LuceneIndexManager getSearchIndexManager() {
        if (searchIndexManager == null) {
            searchIndexManager = new LuceneIndexManager(this);
        }
        return searchIndexManager;
    }

    public FolderWatcher getFolderWatcher() {
        return folderWatcher;
    }

    public SyncProfile getSyncProfile() {
        return syncProfile;
    }

    public void setSyncProfile(SyncProfile newProfile) {
        if (newProfile == null || newProfile.equals(syncProfile)) {
            return;
        }
        syncProfile = newProfile;
        getController().getFolderRepository().saveFolderConfig(this);
        folderWatcher.reconfigure();
        folderListenerSupport.syncProfileChanged(new FolderEvent(this, newProfile));
    }

    /**
     * Sets the number of old versions kept per file.
     */
    public void setArchiveVersions(int versions) {
        if (archiver.getVersionsPerFile() == versions) {
            return;
        }
        archiver.setVersionsPerFile(versions);
        getController().getFolderRepository().saveFolderConfig(this);
        folderListenerSupport.archiveSettingsChanged(new FolderEvent(this));
    }

    public boolean inheritsPermissions() {
        return currentInfo.inheritsPermissions();
    }

    public void setInheritsPermissions(boolean inheritsPermissions) {
        currentInfo.setInheritsPermissions(inheritsPermissions);
        indexInterruption();
    }

    public boolean isSubFolder() {
        return currentInfo.isSubFolder();
    }

    /**
     * @return the top folder of this sub-folder on this node (this folder if it is a top folder),
     *         null if the top folder is not mounted here.
     */
    public Folder getTopFolder() {
        return currentInfo.isSubFolder()
            ? getController().getFolderRepository().getFolder(currentInfo.getTopFolder())
            : this;
    }

    /**
     * Adds the default exclude patterns (temporary and system files of common platforms).
     */
    public void addDefaultExcludes() {
        for (String pattern : DiskItemFilter.DEFAULT_EXCLUDES) {
            diskItemFilter.addPattern(pattern);
        }
    }

    public void addPattern(String pattern) {
        diskItemFilter.addPattern(pattern);
    }

    // Files ******************************************************************

    /**
     * @return the file on disk for the file info of this folder.
     * @throws IllegalArgumentException
     *             if the name leads out of the folder
     */
    public Path getDiskFile(FileInfo fileInfo) {
        return resolve(fileInfo.getRelativeName());
    }

    /**
     * @return the path of the relative name inside the folder.
     * @throws IllegalArgumentException
     *             if the name leads out of the folder
     */
    public Path resolve(String relativeName) {
        Path p = localBase.resolve(relativeName).normalize();
        if (!p.startsWith(localBase)) {
            throw new IllegalArgumentException(relativeName
                + " is not inside folder " + getName());
        }
        return p;
    }

    /**
     * @return the known entry of the file (deleted ones too), or null. The base directory is
     *         always known.
     */
    public FileInfo getFile(FileInfo fileInfo) {
        if (fileInfo.isBaseDirectory()) {
            return getBaseDirectoryInfo();
        }
        return dao.find(fileInfo, null);
    }

    /**
     * @return the known entry of the relative name, or null.
     */
    public FileInfo getFileInfo(String relativeName) {
        return dao.find(FileInfoFactory.lookupInstance(currentInfo, relativeName), null);
    }

    /**
     * @return the directory info of the folder's base directory.
     */
    public DirectoryInfo getBaseDirectoryInfo() {
        return FileInfoFactory.lookupDirectory(currentInfo, "");
    }

    /**
     * @return all known files and directories of this node, deleted ones included.
     */
    public Collection<FileInfo> getKnownFiles() {
        return dao.findAllFiles(null);
    }

    public int getKnownItemCount() {
        return dao.count(null, true, false);
    }

    /**
     * @return the files the member has (for this node the own files).
     */
    public Collection<FileInfo> getFilesAsCollection(Member member) {
        return dao.findAllFiles(member == null || member.isMySelf() ? null : member.getId());
    }

    /**
     * @return the files other members have in a newer version than this node.
     */
    public Collection<FileInfo> getIncomingFiles() {
        List<FileInfo> incoming = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Member member : members) {
            if (member.isMySelf()) {
                continue;
            }
            for (FileInfo remote : dao.findAllFiles(member.getId())) {
                if (remote.isDeleted() || !seen.add(remote.getRelativeName())) {
                    continue;
                }
                FileInfo local = dao.find(remote, null);
                if (local == null || local.getVersion() < remote.getVersion()) {
                    incoming.add(remote);
                }
            }
        }
        return incoming;
    }

    /**
     * @return the own files that fit the criteria.
     */
    public Collection<FileInfo> searchFiles(FileInfoCriteria criteria) {
        return dao.findFiles(criteria);
    }

    // Scanning ***************************************************************

    /**
     * Scans the whole folder: new, changed, deleted and restored files are committed to the file
     * database and the listeners are told.
     *
     * @return true if the scan ran to the end
     */
    public boolean scanLocalFiles() {
        // A scan running now (e.g. of the maintenance) is waited for, then this one runs.
        scanLock.lock();
        try {
            ScanResult result = scan();
            if (result.getResultState() != ScanResult.ResultState.SCANNED) {
                logWarning("Scan not completed: " + result);
                return false;
            }
            commit(result);
            return true;
        } finally {
            scanLock.unlock();
        }
    }

    private ScanResult scan() {
        if (checkIfDeviceDisconnected()) {
            return new ScanResult(ScanResult.ResultState.HARDWARE_FAILURE);
        }
        ScanResult result = new ScanResult(ScanResult.ResultState.SCANNED);
        FolderScanner scanner = getController().getFolderRepository().getFolderScanner();
        long started = System.nanoTime();
        MemberInfo mySelf = getController().getMySelf().getInfo();
        Set<String> present = new HashSet<>();
        Set<String> unreadable = new HashSet<>();
        Path systemSubDir = getSystemSubDir();
        try {
            Files.walkFileTree(localBase, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult preVisitDirectory(Path dir,
                    BasicFileAttributes attrs)
                {
                    if (scanner.isAborted(started)) {
                        result.setResultState(ScanResult.ResultState.USER_ABORT);
                        return FileVisitResult.TERMINATE;
                    }
                    if (dir.equals(localBase)) {
                        return FileVisitResult.CONTINUE;
                    }
                    // The system directories of this folder and of sub-folders inside it.
                    if (dir.equals(systemSubDir) || dir.getFileName().toString()
                        .equals(Constants.POWERFOLDER_SYSTEM_SUBDIR)
                        || diskItemFilter.isExcluded(relativeName(dir)))
                    {
                        return FileVisitResult.SKIP_SUBTREE;
                    }
                    visit(dir, attrs);
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFile(Path file,
                    BasicFileAttributes attrs)
                {
                    if (attrs.isRegularFile()
                        && !diskItemFilter.isExcluded(relativeName(file)))
                    {
                        visit(file, attrs);
                    }
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFileFailed(Path file, IOException exc) {
                    logWarning("Unable to scan " + file + ": " + exc);
                    String rel = relativeName(file);
                    present.add(rel);
                    unreadable.add(rel);
                    return FileVisitResult.CONTINUE;
                }

                private void visit(Path p, BasicFileAttributes attrs) {
                    String rel = relativeName(p);
                    present.add(rel);
                    FileInfo known = dao.find(
                        FileInfoFactory.lookupInstance(currentInfo, rel), null);
                    FileInfo scanned = scanned(known, p, attrs.isDirectory(),
                        mySelf, null);
                    if (scanned == null) {
                        return;
                    }
                    if (known == null) {
                        result.addNew(scanned);
                    } else if (known.isDeleted()) {
                        result.addRestored(scanned);
                    } else {
                        result.addChanged(scanned);
                    }
                }
            });
        } catch (IOException e) {
            logWarning("Scan failed: " + e, e);
            result.setResultState(ScanResult.ResultState.HARDWARE_FAILURE);
            return result;
        }
        if (result.getResultState() != ScanResult.ResultState.SCANNED) {
            return result;
        }
        for (FileInfo known : dao.findAllFiles(null)) {
            if (!known.isDeleted() && !present.contains(known.getRelativeName())
                && !diskItemFilter.isExcluded(known)
                && unreadable.stream().noneMatch(u -> u.isEmpty()
                    || known.getRelativeName().startsWith(u + '/')))
            {
                result.addDeleted(deleted(known, mySelf, null));
            }
        }
        result.setTotalFilesCount(present.size());
        return result;
    }

    private String relativeName(Path p) {
        return localBase.relativize(p).toString().replace('\\', '/');
    }

    /**
     * @return the new entry of the file on disk if it is new, restored or changed compared to the
     *         known entry, else null.
     */
    private FileInfo scanned(FileInfo known, Path diskFile, boolean directory,
        MemberInfo modifiedBy, AccountInfo modifiedByAccount)
    {
        if (known == null) {
            return FileInfoFactory.newFile(this, diskFile, null, modifiedBy,
                modifiedByAccount, null, directory, null);
        }
        if (known.isDeleted() || known.isDiretory() != directory) {
            return FileInfoFactory.modifiedFile(known, this, diskFile,
                modifiedBy, modifiedByAccount, known.getHashes());
        }
        if (directory) {
            return null;
        }
        try {
            long size = Files.size(diskFile);
            long modified = Files.getLastModifiedTime(diskFile).toMillis();
            if (size == known.getSize() && known.getModifiedDate() != null
                && modified == known.getModifiedDate().getTime())
            {
                return null;
            }
        } catch (IOException e) {
            logWarning("Unable to read " + diskFile + ": " + e);
            return null;
        }
        return FileInfoFactory.modifiedFile(known, this, diskFile, modifiedBy,
            modifiedByAccount, null);
    }

    /**
     * @return the entry that marks the known file as deleted, one version up.
     */
    private FileInfo deleted(FileInfo known, MemberInfo modifiedBy,
        AccountInfo modifiedByAccount)
    {
        return FileInfoFactory.unmarshallDeletedFile(currentInfo,
            known.getRelativeName(), known.getOID(), known.getSize(), modifiedBy,
            modifiedByAccount, new Date(), known.getVersion() + 1,
            known.getHashes(), known.isDiretory(), known.getTags());
    }

    private void commit(ScanResult result) {
        lastScan = System.currentTimeMillis();
        scanRecommended = false;
        if (!result.isChangeDetected()) {
            return;
        }
        dao.store(null, result.getAllChanges());
        dao.flush();
        logInfo("Scanned: " + result.getNewFiles().size() + " new, "
            + result.getChangedFiles().size() + " changed, "
            + result.getRestoredFiles().size() + " restored, "
            + result.getDeletedFiles().size() + " deleted");
        folderListenerSupport.scanResultCommitted(new FolderEvent(this, result));
        statistic.scheduleCalculate();
    }

    /**
     * Scans one file (or directory) against its disk state and commits the change.
     *
     * @return the new entry if the file was new, changed, restored or deleted, else null
     */
    public FileInfo scanChangedFile(FileInfo fileInfo) {
        return scanChangedFile(fileInfo.getModifiedByAccount(), fileInfo);
    }

    /**
     * Scans one file (or directory) against its disk state and commits the change, recording the
     * account as the one who modified it.
     *
     * @return the new entry if the file was new, changed, restored or deleted, else null
     */
    public FileInfo scanChangedFile(AccountInfo modifiedByAccount,
        FileInfo fileInfo)
    {
        scanLock.lock();
        try {
            if (namesSystemSubDir(fileInfo)) {
                return null;
            }
            Path diskFile = getDiskFile(fileInfo);
            MemberInfo mySelf = getController().getMySelf().getInfo();
            FileInfo known = dao.find(fileInfo, null);
            FileInfo changed;
            if (Files.exists(diskFile)) {
                if (!Files.isDirectory(diskFile) && diskItemFilter.isExcluded(fileInfo)) {
                    return null;
                }
                changed = scanned(known, diskFile, Files.isDirectory(diskFile),
                    mySelf, modifiedByAccount);
            } else if (known != null && !known.isDeleted()) {
                changed = deleted(known, mySelf, modifiedByAccount);
            } else {
                return null;
            }
            if (changed == null) {
                return null;
            }
            store(changed);
            return changed;
        } finally {
            scanLock.unlock();
        }
    }

    /**
     * Commits a directory entry that was made for the directory at the path.
     */
    public void scanDirectory(FileInfo dirInfo, Path path) {
        scanLock.lock();
        try {
            if (!Files.isDirectory(path)) {
                logWarning("Not a directory: " + path + ". Unable to scan " + dirInfo);
                return;
            }
            FileInfo known = dao.find(dirInfo, null);
            if (known != null && !known.isDeleted()
                && known.getVersion() >= dirInfo.getVersion())
            {
                return;
            }
            store(dirInfo);
        } finally {
            scanLock.unlock();
        }
    }

    /**
     * Scans the parent directories of the file, so each has an entry that is not deleted.
     */
    public void scanAllParentDirectories(FileInfo fileInfo) {
        if (fileInfo == null) {
            return;
        }
        String rel = fileInfo.getRelativeName();
        int i = rel.lastIndexOf('/');
        while (i > 0) {
            rel = rel.substring(0, i);
            scanChangedFile(FileInfoFactory.lookupDirectory(currentInfo, rel));
            i = rel.lastIndexOf('/');
        }
    }

    /**
     * Puts the received contents (a temporary file) in place of the file and commits the new
     * entry. The version on disk is archived first. If the disk file was changed locally since
     * its last scan, a {@link FileConflictProblem} is added.
     *
     * @param newFileInfo
     *            the entry of the received version
     * @param tempFile
     *            the received contents
     * @return true if the file is in place and committed
     */
    public boolean scanDownloadFile(FileInfo newFileInfo, Path tempFile) {
        scanLock.lock();
        try {
            Path target = getDiskFile(newFileInfo);
            FileInfo known = dao.find(newFileInfo, null);
            if (known != null && !known.isDeleted()) {
                newFileInfo.setPreviousSize(known.getSize());
            }
            try {
                Files.createDirectories(target.getParent());
                if (known != null && !known.isDeleted() && Files.isRegularFile(target)) {
                    boolean changedLocally = Files.size(target) != known.getSize()
                        || known.getModifiedDate() == null
                        || Files.getLastModifiedTime(target).toMillis() != known
                            .getModifiedDate().getTime();
                    archiver.archive(known, target, false);
                    if (changedLocally) {
                        addProblem(new FileConflictProblem(known));
                    }
                }
                try {
                    Files.move(tempFile, target, StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.ATOMIC_MOVE);
                } catch (IOException e) {
                    Files.move(tempFile, target, StandardCopyOption.REPLACE_EXISTING);
                }
                if (newFileInfo.getModifiedDate() != null) {
                    Files.setLastModifiedTime(target,
                        FileTime.fromMillis(newFileInfo.getModifiedDate().getTime()));
                }
            } catch (IOException e) {
                logWarning("Unable to put " + newFileInfo.toDetailString()
                    + " in place: " + e, e);
                return false;
            }
            store(newFileInfo);
            scanAllParentDirectories(newFileInfo);
            return true;
        } finally {
            scanLock.unlock();
        }
    }

    /**
     * Deletes the files (and directories with everything in them) on disk and marks them deleted.
     * Each file is kept in the archive first.
     */
    public void removeFilesLocal(FileInfo... fileInfos) {
        removeFilesLocal(null, fileInfos);
    }

    /**
     * Deletes the files (and directories with everything in them) on disk and marks them deleted,
     * recording the account as the one who deleted them. Each file is kept in the archive first.
     */
    public void removeFilesLocal(AccountInfo modifiedByAccount,
        FileInfo... fileInfos)
    {
        scanLock.lock();
        try {
            MemberInfo mySelf = getController().getMySelf().getInfo();
            List<FileInfo> removed = new ArrayList<>();
            for (FileInfo fileInfo : fileInfos) {
                if (fileInfo == null || namesSystemSubDir(fileInfo)) {
                    continue;
                }
                List<FileInfo> entries = new ArrayList<>();
                FileInfo known = dao.find(fileInfo, null);
                if (known != null && !known.isDeleted()) {
                    entries.add(known);
                }
                if (fileInfo.isDiretory() || known != null && known.isDiretory()) {
                    String prefix = fileInfo.getRelativeName() + '/';
                    for (FileInfo inside : dao.findAllFiles(null)) {
                        if (!inside.isDeleted()
                            && inside.getRelativeName().startsWith(prefix))
                        {
                            entries.add(inside);
                        }
                    }
                }
                // Deepest first, so directories are empty when deleted.
                entries.sort((a, b) -> b.getRelativeName().length()
                    - a.getRelativeName().length());
                for (FileInfo entry : entries) {
                    Path diskFile = getDiskFile(entry);
                    try {
                        if (entry.isDiretory()) {
                            deleteDirectory(diskFile);
                        } else if (Files.exists(diskFile)) {
                            archiver.archive(entry, diskFile, true);
                            Files.deleteIfExists(diskFile);
                        }
                    } catch (IOException e) {
                        logWarning("Unable to delete " + entry.toDetailString()
                            + ": " + e);
                        continue;
                    }
                    removed.add(deleted(entry, mySelf, modifiedByAccount));
                }
            }
            if (removed.isEmpty()) {
                return;
            }
            dao.store(null, removed);
            scheduleFlush();
            folderListenerSupport.filesDeleted(new FolderEvent(this, null, removed));
            statistic.scheduleCalculate();
        } finally {
            scanLock.unlock();
        }
    }

    private static void deleteDirectory(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return;
        }
        try {
            Files.deleteIfExists(dir);
        } catch (java.nio.file.DirectoryNotEmptyException e) {
            // Left-overs no entry knows about (e.g. excluded files) go with the directory.
            FileArchiver.deleteTree(dir);
        }
    }

    /**
     * Gives the known file (or directory) the tags.
     *
     * @param tags
     *            the tags as JSON
     * @return the updated entry, null if the folder does not know the file
     */
    public FileInfo updateTags(FileInfo fileInfo, String tags) {
        scanLock.lock();
        try {
            FileInfo known = dao.find(fileInfo, null);
            if (known == null || known.isDeleted()) {
                return null;
            }
            FileInfo tagged = FileInfoFactory.unmarshallExistingFile(currentInfo,
                known.getRelativeName(), known.getOID(), known.getSize(),
                known.getModifiedBy(), known.getModifiedByAccount(), known.getModifiedDate(),
                known.getVersion(), known.getHashes(), known.isDiretory(), tags);
            tagged.setPreviousSize(known.getSize());
            store(tagged);
            return tagged;
        } finally {
            scanLock.unlock();
        }
    }

    /**
     * Sets the account as the modifier of the known file, if it is the same version.
     */
    public void changeModifiedAccountFor(FileInfo newFileInfo) {
        FileInfo known = dao.find(newFileInfo, null);
        if (known == null || known.getVersion() != newFileInfo.getVersion()) {
            return;
        }
        dao.store(null, Collections.singletonList(newFileInfo));
    }

    private void store(FileInfo fileInfo) {
        dao.store(null, Collections.singletonList(fileInfo));
        scheduleFlush();
        if (fileInfo.isDeleted()) {
            folderListenerSupport.filesDeleted(new FolderEvent(this, null,
                Collections.singletonList(fileInfo)));
        } else {
            folderListenerSupport.fileChanged(new FolderEvent(this,
                Collections.singletonList(fileInfo), null));
        }
        statistic.scheduleCalculate();
    }

    /**
     * Writes the file database soon; changes within the delay are written together.
     */
    private void scheduleFlush() {
        if (flushScheduled.compareAndSet(false, true)) {
            getController().schedule(() -> {
                flushScheduled.set(false);
                dao.flush();
            }, FLUSH_DELAY_MS);
        }
    }

    /**
     * Refuses a restore target outside the folder or inside its system directory.
     *
     * @throws SecurityException
     *             if the target is not a place for a restored file
     */
    public void checkRestoreTarget(Path target) {
        Path t = target.toAbsolutePath().normalize();
        if (!t.startsWith(localBase) || t.equals(localBase)) {
            throw new SecurityException(target + " is not inside folder " + getName());
        }
        if (t.startsWith(getSystemSubDir())) {
            throw new SecurityException(target + " is inside the system directory of "
                + getName());
        }
    }

    /**
     * Refuses a restore source that is no file of this folder's archive.
     *
     * @throws SecurityException
     *             if the version is not in the archive or lies outside of it
     */
    public void checkRestoreSource(FileInfo versionInfo) {
        Path archived = archiver.getArchivedFile(versionInfo);
        if (archived == null || !archived.toAbsolutePath().normalize()
            .startsWith(archiver.getArchiveDirectory().toAbsolutePath().normalize()))
        {
            throw new SecurityException(versionInfo.getRelativeName()
                + " version " + versionInfo.getVersion() + " is not in the archive of "
                + getName());
        }
    }

    /**
     * Asks for a full scan at the next maintenance of the repository.
     */
    public void recommendScanOnNextMaintenance() {
        recommendScanOnNextMaintenance(false);
    }

    /**
     * Asks for a full scan at the next maintenance of the repository.
     *
     * @param force
     *            also if the sync profile does not scan by itself
     */
    public void recommendScanOnNextMaintenance(boolean force) {
        scanRecommended = true;
        if (force) {
            getController().getFolderRepository().triggerMaintenance();
        }
    }

    /**
     * @return true if the folder is due for a scan: recommended, or its sync profile's period has
     *         passed.
     */
    boolean isScanDue(long now) {
        if (scanRecommended || syncProfile.isInstantSync() && lastScan == 0) {
            return true;
        }
        if (syncProfile.getMinutesBetweenScans() > 0) {
            return now - lastScan >= syncProfile.getMinutesBetweenScans() * 60_000L;
        }
        if (syncProfile.isDailySync()) {
            return now - lastScan >= 24 * 3600_000L;
        }
        return false;
    }

    /**
     * @return true if the local base is not there (disconnected drive or mount). A
     *         {@link DeviceDisconnectedProblem} is added then; it is removed once the base is back.
     */
    public boolean checkIfDeviceDisconnected() {
        boolean disconnected = !Files.isDirectory(localBase);
        Problem existing = null;
        for (Problem p : problems) {
            if (p instanceof DeviceDisconnectedProblem) {
                existing = p;
            }
        }
        if (disconnected && existing == null) {
            // Its keys died with the directory: watched again (registered anew) once it is back,
            // which the maintenance looks for (as for a directory that was gone at start)
            folderWatcher.stop();
            addProblem(new DeviceDisconnectedProblem(currentInfo));
            recommendScanOnNextMaintenance();
        } else if (!disconnected && existing != null) {
            removeProblem(existing);
        }
        if (!disconnected) {
            // Once a directory that was gone (e.g. when the folder was mounted) is back: its file
            // database (if it came back with it), the counts of its files, and its watcher (which
            // could not watch it then, or was stopped when it went)
            if (dao.loadIfUnread() || existing != null) {
                statistic.scheduleCalculate();
                folderWatcher.reconfigure();
            }
        }
        return disconnected;
    }

    // Locations and sub-folders *********************************************

    /**
     * @return true if the location is a plain relative place inside a folder: not blank, no
     *         "..", ".", empty or absolute parts, not in the system directory.
     */
    public static boolean isPlainLocation(String location) {
        if (location == null || location.isBlank() || location.startsWith("/")
            || location.contains("\\") || location.contains(":"))
        {
            return false;
        }
        for (String part : location.split("/", -1)) {
            if (part.isEmpty() || part.equals(".") || part.equals("..")) {
                return false;
            }
        }
        return !location.equals(Constants.POWERFOLDER_SYSTEM_SUBDIR)
            && !location.startsWith(Constants.POWERFOLDER_SYSTEM_SUBDIR + '/');
    }

    /**
     * @return the path of the location inside this folder, or null if it is no plain place in
     *         it.
     */
    public Path resolveLocation(String location) {
        if (!isPlainLocation(location)) {
            return null;
        }
        Path p = localBase.resolve(location).normalize();
        return p.startsWith(localBase) && !p.equals(localBase) ? p : null;
    }

    /**
     * @return the info of the folder (same id and name) as a sub-folder at the location of the
     *         top folder.
     */
    public static FolderInfo atLocation(Folder topFolder, FolderInfo oldInfo,
        String location)
    {
        FolderInfo top = topFolder.getInfo().isSubFolder()
            ? topFolder.getInfo().getTopFolder()
            : topFolder.getInfo();
        FolderInfo newInfo = FolderInfoFactory.subFolder(top, location,
            oldInfo.getId(), oldInfo.getName());
        newInfo.setInheritsPermissions(oldInfo.inheritsPermissions());
        newInfo.setTags(oldInfo.getTags());
        return newInfo;
    }

    /**
     * @return the sub-folders of this folder's top folder at or below the location that
     *         interrupt the permission inheritance.
     */
    public Collection<FolderInfo> interruptedSubFoldersIn(String location) {
        FolderInfo top = currentInfo.isSubFolder() ? currentInfo.getTopFolder() : currentInfo;
        String path = location;
        if (currentInfo.isSubFolder()) {
            path = location.isEmpty()
                ? currentInfo.locationPath()
                : currentInfo.locationPath() + '/' + location;
        }
        return InterruptedSubFolderIndex.inside(top, path);
    }

    /**
     * Copies the file or directory (with everything in it) to the target inside this folder and
     * scans the copy.
     *
     * @return true if copied
     */
    public boolean copy(FileInfo source, Path target) {
        Path sourcePath = source.getDiskFile(getController().getFolderRepository());
        Path t = target.toAbsolutePath().normalize();
        if (sourcePath == null || !Files.exists(sourcePath) || !t.startsWith(localBase)
            || t.startsWith(getSystemSubDir()) || Files.exists(t))
        {
            return false;
        }
        try {
            copyTree(sourcePath, t);
        } catch (IOException e) {
            logWarning("Unable to copy " + source.toDetailString() + " to " + t + ": " + e);
            return false;
        }
        scanLocalFiles();
        return true;
    }

    private void copyTree(Path source, Path target) throws IOException {
        Path systemSubDir = source.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);
        Files.walkFileTree(source, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs)
                throws IOException
            {
                if (dir.equals(systemSubDir)) {
                    return FileVisitResult.SKIP_SUBTREE;
                }
                Files.createDirectories(target.resolve(source.relativize(dir).toString()));
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
                throws IOException
            {
                Files.copy(file, target.resolve(source.relativize(file).toString()),
                    StandardCopyOption.COPY_ATTRIBUTES);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /**
     * Copies the tree at the old location of this (top) folder to the new location. Each mounted
     * sub-folder inside it is mounted again as a new folder at its copied place.
     *
     * @return the new folders by the info of the sub-folder they copy; null if the copy failed
     */
    public Map<FolderInfo, Folder> copyTree(String oldLocation, String newLocation) {
        Path source = resolveLocation(oldLocation);
        Path target = resolveLocation(newLocation);
        if (source == null || target == null || !Files.isDirectory(source)
            || Files.exists(target) || target.startsWith(source))
        {
            return null;
        }
        try {
            copyTree(source, target);
        } catch (IOException e) {
            logWarning("Unable to copy " + oldLocation + " to " + newLocation + ": " + e);
            return null;
        }
        FolderRepository repository = getController().getFolderRepository();
        Map<FolderInfo, Folder> copies = new HashMap<>();
        for (Folder sub : repository.getSubFolders(this).values()) {
            String location = sub.getInfo().locationPath();
            if (location == null || !location.equals(oldLocation) && !location.startsWith(oldLocation + '/')) {
                continue;
            }
            String copyLocation = newLocation + location.substring(oldLocation.length());
            FolderInfo copyInfo = FolderInfoFactory.subFolder(sub.getInfo().getTopFolder(),
                copyLocation, IdGenerator.makeId(), sub.getName());
            copyInfo.setInheritsPermissions(sub.inheritsPermissions());
            copies.put(sub.getInfo(), repository.createFolder(copyInfo,
                sub.getSettings().changeBaseDir(localBase.resolve(copyLocation)), true, true));
        }
        scanLocalFiles();
        return copies;
    }

    /**
     * Moves this sub-folder to the new location in its top folder and mounts it there.
     *
     * @return the folder at the new location, or null if nothing was moved
     */
    public Folder move(String newLocation) {
        Folder top = getTopFolder();
        if (!currentInfo.isSubFolder() || top == null) {
            return null;
        }
        Path target = top.resolveLocation(newLocation);
        if (target == null || Files.exists(target) || target.startsWith(localBase)) {
            return null;
        }
        FolderRepository repository = getController().getFolderRepository();
        FolderInfo newInfo = atLocation(top, currentInfo, newLocation);
        FolderSettings settings = getSettings().changeBaseDir(target);
        try {
            Files.createDirectories(target.getParent());
            repository.removeFolder(this, false);
            Files.move(localBase, target, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            logWarning("Unable to move to " + newLocation + ": " + e);
            repository.createFolder(currentInfo, getSettings(), true, false);
            return null;
        }
        Folder moved = repository.createFolder(newInfo, settings, true, true);
        top.scanLocalFiles();
        return moved;
    }

    /**
     * Shares the directory of this folder as a sub-folder of the top folder, mounted at the
     * directory; a sub-folder already there is kept.
     *
     * @return the sub-folder, or null if the directory is no plain place in this folder
     */
    public Folder share(DirectoryInfo directory) {
        Path dir = resolveLocation(directory.getRelativeName());
        if (dir == null || !Files.isDirectory(dir)) {
            return null;
        }
        FolderInfo top = currentInfo.isSubFolder() ? currentInfo.getTopFolder() : currentInfo;
        String location = currentInfo.isSubFolder()
            ? currentInfo.locationPath() + '/' + directory.getRelativeName()
            : directory.getRelativeName();
        FolderRepository repository = getController().getFolderRepository();
        Folder existing = repository.findSubFolder(FileInfoFactory.lookupDirectory(top, location));
        if (existing != null) {
            return existing;
        }
        FolderInfo subInfo = FolderInfoFactory.subFolder(top, location, IdGenerator.makeId(),
            dir.getFileName().toString());
        return repository.createFolder(subInfo, getSettings().changeBaseDir(dir), true, true);
    }

    /**
     * Stops sharing the directory as a sub-folder: the sub-folder there is removed (its files
     * stay in this folder).
     */
    public void unshare(DirectoryInfo location) {
        Folder sub = getController().getFolderRepository().findSubFolder(location);
        if (sub == null) {
            return;
        }
        getController().getFolderRepository().removeFolder(sub, true);
        InterruptedSubFolderIndex.remove(sub.getInfo());
    }

    // Members ****************************************************************

    /**
     * @return this node and every member that joined the folder.
     */
    public Collection<Member> getMembersAsCollection() {
        return Collections.unmodifiableSet(members);
    }

    public Member[] getConnectedMembers() {
        List<Member> connected = new ArrayList<>();
        for (Member member : members) {
            if (!member.isMySelf() && member.isConnected()) {
                connected.add(member);
            }
        }
        return connected.toArray(new Member[0]);
    }

    public int getConnectedMembersCount() {
        return getConnectedMembers().length;
    }

    /**
     * Visits this node and the members of the folder until the visitor returns false.
     */
    public void visitMembers(Visitor<Member> visitor) {
        for (Member member : members) {
            if (!visitor.visit(member)) {
                return;
            }
        }
    }

    /**
     * Adds the member to the folder.
     *
     * @return true if it was not a member before
     */
    public boolean join(Member member) {
        if (!members.add(member)) {
            return false;
        }
        membershipListenerSupport.memberJoined(new FolderMembershipEvent(this, member));
        return true;
    }

    /**
     * Removes the member from the folder and forgets its files.
     */
    public void remove(Member member) {
        if (member.isMySelf() || !members.remove(member)) {
            return;
        }
        clearNodeCache(member);
        for (FileInfo fileInfo : dao.findAllFiles(member.getId())) {
            dao.delete(member.getId(), fileInfo);
        }
        membershipListenerSupport.memberLeft(new FolderMembershipEvent(this, member));
    }

    /**
     * @return true if the member's account may write into this folder.
     */
    public boolean hasWritePermission(Member member) {
        if (member.isMySelf()) {
            return true;
        }
        SecurityManager securityManager = getController().getSecurityManager();
        if (securityManager == null) {
            // Nothing can tell yet what the member's account may do.
            return false;
        }
        return writePermissionCache.computeIfAbsent(member.getId(),
            id -> securityManager.hasPermission(member.getAccountInfo(),
                FolderPermission.readWrite(currentInfo)));
    }

    /**
     * Forgets what is cached about the member (its permissions), so it is evaluated again.
     */
    public void clearNodeCache(Member member) {
        writePermissionCache.remove(member.getId());
    }

    /**
     * @return a new invitation into this folder with the permission, sent from this node.
     */
    public Invitation createInvitation(FolderPermission permission) {
        Invitation invitation = new Invitation(permission);
        invitation.setSenderDevice(getController().getMySelf().getInfo());
        invitation.setSuggestedSyncProfile(syncProfile);
        return invitation;
    }

    // Problems ***************************************************************

    public List<Problem> getProblems() {
        return Collections.unmodifiableList(problems);
    }

    public void addProblem(Problem problem) {
        problems.add(problem);
        logWarning("Problem: " + problem.getDescription());
        problemListenerSupport.problemAdded(problem);
    }

    public void removeProblem(Problem problem) {
        if (problems.remove(problem)) {
            problemListenerSupport.problemRemoved(problem);
        }
    }

    public void addProblemListener(ProblemListener listener) {
        ListenerSupportFactory.addListener(problemListenerSupport, listener);
    }

    public void removeProblemListener(ProblemListener listener) {
        ListenerSupportFactory.removeListener(problemListenerSupport, listener);
    }

    // Listeners **************************************************************

    public void addFolderListener(FolderListener listener) {
        ListenerSupportFactory.addListener(folderListenerSupport, listener);
    }

    public void removeFolderListener(FolderListener listener) {
        ListenerSupportFactory.removeListener(folderListenerSupport, listener);
    }

    public void addMembershipListener(FolderMembershipListener listener) {
        ListenerSupportFactory.addListener(membershipListenerSupport, listener);
    }

    public void removeMembershipListener(FolderMembershipListener listener) {
        ListenerSupportFactory.removeListener(membershipListenerSupport, listener);
    }

    void fireStatisticsCalculated() {
        folderListenerSupport.statisticsCalculated(new FolderEvent(this));
    }

    void fireArchivePurged() {
        folderListenerSupport.archivePurged(new FolderEvent(this));
        statistic.scheduleCalculate();
    }

    // Lifecycle **************************************************************

    /**
     * Stops the folder: writes its file database, stops watching the disk and closes its search
     * index.
     */
    void shutdown() {
        folderWatcher.stop();
        dao.flush();
        getSearchIndexManager().shutdown(false);
    }

    @Override
    public String toString() {
        return currentInfo.toString();
    }
}
