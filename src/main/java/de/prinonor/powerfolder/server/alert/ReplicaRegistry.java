/*
 * Declares a registry of replica state: clearing it, per-folder replica queries and changes, a
 * folder count for an account, and applying a server's FolderList, which returns an int.
 */
package de.prinonor.powerfolder.server.alert;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.FolderList;
import de.prinonor.powerfolder.security.Account;

public interface ReplicaRegistry {
    void clear();

    boolean hasReplica(FolderInfo folderInfo);

    int getAccountFolderCount(Account account);

    int applyFolderList(FolderList folderList, Member server);

    void addReplicatedFolder(FolderInfo foInfo);

    void removeReplicatedFolder(FolderInfo foInfo);

    boolean isFolderReplicated(Folder folder);
}
