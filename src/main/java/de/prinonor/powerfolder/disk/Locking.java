package de.prinonor.powerfolder.disk;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;

/**
 * The locks on files of the folders of this node, per folder by relative name. The locks of a
 * mounted folder are kept in its system directory, so they outlast a restart.
 */
public class Locking extends PFComponent {

    /** Name of the file in the system directory of a folder that keeps its locks. */
    static final String LOCKS_FILENAME = "locks.db";

    private final Map<String, Map<String, Lock>> locksByFolder = new ConcurrentHashMap<>();

    /** Ids of folders whose locks were requested before the folder was mounted here. */
    private final Set<String> unloadedFolders = ConcurrentHashMap.newKeySet();

    public Locking(Controller controller) {
        super(controller);
    }

    private Folder folderOf(FolderInfo folderInfo) {
        return getController().getFolderRepository().getFolder(folderInfo);
    }

    /**
     * @return the locks of the folder, read from its system directory on first use.
     */
    private Map<String, Lock> locksOf(FolderInfo folderInfo) {
        Map<String, Lock> locks = locksByFolder.computeIfAbsent(folderInfo.getId(),
            id -> load(folderInfo));
        if (folderOf(folderInfo) != null && unloadedFolders.remove(folderInfo.getId())) {
            load(folderInfo).forEach(locks::putIfAbsent);
        }
        return locks;
    }

    /**
     * Locks the file for the account on the device. An existing lock is replaced.
     *
     * @return the new lock
     */
    public Lock lock(FileInfo fileInfo, MemberInfo memberInfo,
        AccountInfo accountInfo)
    {
        Lock lock = new Lock(fileInfo, memberInfo, accountInfo);
        Map<String, Lock> locks = locksOf(fileInfo.getFolderInfo());
        locks.put(fileInfo.getRelativeName(), lock);
        save(fileInfo.getFolderInfo(), locks);
        logFine("Locked " + fileInfo.toDetailString() + " by " + accountInfo);
        return lock;
    }

    /**
     * @return true if the file was locked and is unlocked now.
     */
    public boolean unlock(FileInfo fileInfo) {
        Map<String, Lock> locks = locksOf(fileInfo.getFolderInfo());
        if (locks.remove(fileInfo.getRelativeName()) == null) {
            return false;
        }
        save(fileInfo.getFolderInfo(), locks);
        return true;
    }

    /**
     * @return the lock on the file, or null if it is not locked.
     */
    public Lock getLock(FileInfo fileInfo) {
        return locksOf(fileInfo.getFolderInfo()).get(fileInfo.getRelativeName());
    }

    public boolean isLocked(FileInfo fileInfo) {
        return getLock(fileInfo) != null;
    }

    /**
     * @return true if the file is locked, i.e. someone is editing it.
     */
    public boolean isEditing(FileInfo fileInfo) {
        return isLocked(fileInfo);
    }

    /**
     * @return true if this node keeps the locks of the file's folder, i.e. the folder is
     *         mounted here.
     */
    public boolean knowsLocksOf(FileInfo fileInfo) {
        return folderOf(fileInfo.getFolderInfo()) != null;
    }

    /**
     * Forgets the locks of the folder kept in memory (the folder was removed).
     */
    void removeAll(String folderId) {
        locksByFolder.remove(folderId);
        unloadedFolders.remove(folderId);
    }

    private Path locksFile(FolderInfo folderInfo) {
        Folder folder = folderOf(folderInfo);
        return folder != null ? folder.getSystemSubDir().resolve(LOCKS_FILENAME) : null;
    }

    private void save(FolderInfo folderInfo, Map<String, Lock> locks) {
        Path file = locksFile(folderInfo);
        if (file == null) {
            return;
        }
        synchronized (locks) {
            Path temp = file.resolveSibling(LOCKS_FILENAME + ".writing");
            try {
                try (OutputStream out = Files.newOutputStream(temp);
                    ObjectOutputStream oout = new ObjectOutputStream(out))
                {
                    oout.writeObject(new HashMap<>(locks));
                }
                Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                logWarning(folderInfo + ": Unable to store locks: " + e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Lock> load(FolderInfo folderInfo) {
        Map<String, Lock> locks = new ConcurrentHashMap<>();
        Path file = locksFile(folderInfo);
        if (file == null) {
            unloadedFolders.add(folderInfo.getId());
            return locks;
        }
        if (Files.notExists(file)) {
            return locks;
        }
        try (InputStream in = Files.newInputStream(file);
            ObjectInputStream oin = new ObjectInputStream(in))
        {
            locks.putAll((Map<String, Lock>) oin.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            logWarning(folderInfo + ": Unable to read locks: " + e);
        }
        return locks;
    }
}
