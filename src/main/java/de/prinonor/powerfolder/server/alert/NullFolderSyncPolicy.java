/*
 * A ReplicaRegistry that records nothing: clear and both folder mutators do nothing, every lookup
 * answers false, and both counts answer zero, whatever the input.
 */
package de.prinonor.powerfolder.server.alert;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.FolderList;
import de.prinonor.powerfolder.security.Account;

public class NullFolderSyncPolicy implements ReplicaRegistry {

    @Override
    public void clear() {
    }

    @Override
    public boolean hasReplica(FolderInfo folderInfo) {
        return false;
    }

    @Override
    public int getAccountFolderCount(Account account) {
        return 0;
    }

    /**
     * Returns 0 without reading the folder list or the node.
     */
    @Override
    public int applyFolderList(FolderList fl, Member node) {
        return 0;
    }

    @Override
    public void addReplicatedFolder(FolderInfo foInfo) {

    }

    @Override
    public void removeReplicatedFolder(FolderInfo foInfo) {

    }

    @Override
    public boolean isFolderReplicated(Folder folder) {
        return false;
    }
}
