/*
 * Sets a group's access mode on a folder and pushes the change to every account in that group.
 * setFolderAccess looks the group up by OID through the group DAO, replaces its permissions for
 * that folder, and stores the group. Then refreshGroupAccounts asks the account DAO for the
 * group's members and hands each one to AccountStateNotifier to update its state.
 */
package de.prinonor.powerfolder.server.alert;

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
import de.prinonor.powerfolder.server.auth.AccountDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;

import org.jetbrains.annotations.NotNull;

public class FolderAccessGrantor {

    private final AccountStateNotifier accountUpdater;
    private final GroupDAO groupDao;
    private final AccountDAO accountManager;

    /**
     * Package-private; both DAOs are fetched once from the provider and kept for the life of the
     * object.
     */
    FolderAccessGrantor(Controller controller, DAOProvider daoProvider) {
        this.accountManager = daoProvider.getAccountDAO();
        this.groupDao = daoProvider.getGroupDAO();
        this.accountUpdater = new AccountStateNotifier(controller);
    }

    public void grantGroupAccess(GroupInfo groupInfo,
                                 AccountInfo... accounts) {
    }

    public void removeAccountsFromGroup(GroupInfo groupInfo,
                                      AccountInfo... accounts) {
    }

    public void setAccountPassword(AccountInfo accountInfo, String password) {
    }

    public void deleteGroup(GroupInfo groupInfo) {
    }

    public void renameGroup(GroupInfo groupInfo, String name) {
    }

    public void revokeGroupAccess(GroupInfo groupInfo,
                                  AccountInfo... accounts) {
    }

    public void addAccountsToGroup(GroupInfo groupInfo,
                                   AccountInfo... accounts) {
    }

    public StatusCode setFolderAccess(@NotNull GroupInfo groupInfo,
                                      @NotNull FolderInfo folderInfo,
                                      @NotNull AccessMode accessMode) {
        // An unknown OID returns NOT_FOUND before anything is revoked, stored or refreshed.
        Group group = groupDao.findByID(groupInfo.getOID());
        if (group == null) {
            return StatusCode.NOT_FOUND;
        }
        // Revoking every permission on the folder first leaves at most one afterwards, so
        // switching from one mode to another does not keep the old grant.
        group.revokeAllFolderPermissions(folderInfo);
        // NO_ACCESS is expressed by granting nothing after the revoke.
        if (accessMode != AccessMode.NO_ACCESS) {
            FolderPermission pFA = FolderPermission.get(folderInfo,
                    accessMode);
            group.grant(pFA);
        }
        // The group is stored before its accounts are refreshed.
        groupDao.store(group);
        refreshGroupAccounts(group);
        return StatusCode.OK;
    }

    private void refreshGroupAccounts(Group group) {
        for (Account accountInGroup : accountManager.findByGroup(group)) {
            accountUpdater.updateAccountStates(accountInGroup);
        }
    }
}
