/*
 * Applies group changes to storage and pushes updated account state to each account in the
 * affected group. The DAOs and the notifier are obtained once in the constructor.
 * setFolderPermission loads the group by ID, replaces its permission on one folder, stores it,
 * then notifies every member account through notifyNodesWithAccountInGroup.
 */
package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.server.alert.AccountStateNotifier;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.GroupInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.security.AccountDAO;

import org.jetbrains.annotations.NotNull;

public class GroupController {
    private final AccountDAO accountDAO;
    private final GroupDAO groupDAO;
    private final AccountStateNotifier accountStateChangedSender;

    /**
     * Package-private, so instances are created only from within this package.
     */
    GroupController(final Controller controller, final DAOProvider daoProvider) {
        accountDAO = daoProvider.getAccountDAO();
        groupDAO = daoProvider.getGroupDAO();
        accountStateChangedSender = new AccountStateNotifier(controller);
    }

    public void create(AccountInfo ownerAccountInfo, String name) {

    }

    public void delete(GroupInfo groupInfo) {

    }

    public void rename(GroupInfo groupInfo, String name) {

    }

    public void addAdmin(GroupInfo groupInfo, AccountInfo... accountInfos) {

    }

    public void removeAdmin(GroupInfo groupInfo, AccountInfo... accountInfos) {

    }

    public void addAccount(GroupInfo groupInfo, AccountInfo... accountInfos) {

    }

    public void removeAccount(GroupInfo groupInfo, AccountInfo... accountInfos) {

    }

    /**
     * Replaces rather than adds: all of the group's permissions on the folder are revoked first,
     * so afterwards the group holds only the given mode there, or none for NO_ACCESS. An unknown
     * group ID returns NOT_FOUND with nothing changed.
     */
    public StatusCode setFolderPermission(@NotNull GroupInfo groupInfo,
                                          @NotNull FolderInfo folderInfo,
                                          @NotNull AccessMode accessMode) {
        Group group = groupDAO.findByID(groupInfo.getOID());
        if (group == null) {
            return StatusCode.NOT_FOUND;
        }

        group.revokeAllFolderPermissions(folderInfo);
        if (accessMode != AccessMode.NO_ACCESS) {
            group.grant(FolderPermission.get(folderInfo, accessMode));
        }

        // Stored before notifying, so the state updates follow the persisted change.
        groupDAO.store(group);
        notifyNodesWithAccountInGroup(group);
        return StatusCode.OK;
    }

    private void notifyNodesWithAccountInGroup(Group group) {
        // Each member account gets its own state update; a group without accounts notifies no one.
        for (Account account : accountDAO.findWithGroup(group)) {
            accountStateChangedSender.updateAccountStates(account);
        }
    }
}
