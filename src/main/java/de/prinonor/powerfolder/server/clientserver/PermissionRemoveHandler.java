/*
 * Removes one folder permission from one account or group on a client request, once
 * requiresAdminPermission confirms the caller may administer the folder. For an account, a pending
 * invitation for that username is deleted and account states are refreshed. The account's
 * permission on the folder is then set to null and OK is sent. For a group, its mode on the folder
 * is set to NO_ACCESS, and the group controller's status is returned.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.GroupInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.clientserver.PermissionRemoveReply;
import de.prinonor.powerfolder.message.clientserver.PermissionRemoveRequest;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.alert.AccountStateNotifier;
import de.prinonor.powerfolder.server.core.GroupController;

class PermissionRemoveHandler extends ClientServerRequestHandler {

    PermissionRemoveHandler(Controller controller, Member remoteMember, D2DRequestMessage request) {
        super(controller, remoteMember, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new PermissionRemoveReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }

        var perms = (PermissionRemoveRequest) request;
        // Exactly one subject and one permission are expected; anything else gets an internal
        // error.
        if (perms.getSubjects().size() != 1 || perms.getPermissions().size() != 1) {
            sendInternalError();
            return;
        }
        D2DObject subject = perms.getSubjects().iterator().next();
        FolderPermission permission = perms.getPermissions().iterator().next();

        // When the admin check fails, processing stops here without this method sending a reply.
        if (!requiresAdminPermission(permission.getFolder())) {
            return;
        }

        if (subject instanceof AccountInfo) {
            AccountInfo accountInfo = (AccountInfo) subject;
            var invitationDao = DAOProvider.getInstance(getController()).getInvitationDAO();
            var invitations = invitationDao.getInvitations(permission.getFolder());
            Invitation invite = null;
            // Only the first invitation for this username on the folder is deleted; any further
            // ones stay.
            for (Invitation ivitation : invitations) {
                if (ivitation.getRecipient().equals(accountInfo.getUsername())) {
                    invite = ivitation;
                    break;
                }
            }
            if (invite != null) {
                invitationDao.delete(invite);
                // Here the account is looked up by username, unlike the OID lookup in permission
                // changes. Its states are refreshed only when an invitation was deleted.
                Account account = DAOProvider.getInstance(getController()).getAccountDAO().findByUsername(accountInfo.getUsername());
                var stateNotifier = new AccountStateNotifier(getController());
                stateNotifier.updateAccountStates(account);
            }

            // Also remove permission from Account
            var securityService = getSecurityService();
            if (securityService == null) {
                return;
            }
            // Passing null as the permission clears the account's permission on this folder. This
            // runs whether or not an invitation was found.
            securityService.setFolderPermission(accountInfo, permission.getFolder(), null);

            // Just say that everything worked ok
            sendOk();
        } else if (subject instanceof GroupInfo) {
            GroupInfo groupInfo = (GroupInfo) subject;

            GroupController groupController = getGroupController();
            if (groupController == null) {
                return;
            }

            // The group is not removed from the folder but set to NO_ACCESS, and the controller's
            // status is passed through unchanged.
            StatusCode sc = groupController.setFolderPermission(groupInfo, permission.getFolder(), AccessMode.NO_ACCESS);
            sendStatus(sc);
        } else {
            sendInternalError();
        }
    }
}
