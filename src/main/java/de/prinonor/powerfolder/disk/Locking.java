package de.prinonor.powerfolder.disk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.MemberInfo;

/**
 * The locks on files of the folders of this node, keyed by folder id and relative name.
 */
public class Locking extends PFComponent {

    private final Map<String, Lock> locks = new ConcurrentHashMap<>();

    public Locking(Controller controller) {
        super(controller);
    }

    private static String key(FileInfo fileInfo) {
        return fileInfo.getFolderInfo().getId() + '/' + fileInfo.getRelativeName();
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
        locks.put(key(fileInfo), lock);
        logFine("Locked " + fileInfo.toDetailString() + " by " + accountInfo);
        return lock;
    }

    /**
     * @return true if the file was locked and is unlocked now.
     */
    public boolean unlock(FileInfo fileInfo) {
        return locks.remove(key(fileInfo)) != null;
    }

    /**
     * @return the lock on the file, or null if it is not locked.
     */
    public Lock getLock(FileInfo fileInfo) {
        return locks.get(key(fileInfo));
    }

    public boolean isLocked(FileInfo fileInfo) {
        return locks.containsKey(key(fileInfo));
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
        return getController().getFolderRepository()
            .getFolder(fileInfo.getFolderInfo()) != null;
    }

    /**
     * Forgets all locks of files in the folder.
     */
    void removeAll(String folderId) {
        locks.keySet().removeIf(k -> k.startsWith(folderId + '/'));
    }
}
