/*
 * Changes one folder permission for one account or group on a client request, once
 * requiresAdminPermission confirms the caller may administer the folder. Group subjects go to the
 * group controller, whose status is sent back. Account subjects go through applyPermission. For a
 * stored account it sets the permission directly. For an unknown account it allows an owner grant
 * only if the caller is an admin or the folder owner. Either way it then rewrites any pending
 * invitation for that username to carry the new permission.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.GroupInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.clientserver.PermissionChangeReply;
import de.prinonor.powerfolder.message.clientserver.PermissionChangeRequest;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.alert.AccountStateNotifier;
import de.prinonor.powerfolder.server.core.GroupController;

class PermissionChangeHandler extends ClientServerRequestHandler {

    PermissionChangeHandler(Controller controller, Member remoteMember, D2DRequestMessage request) {
        super(controller, remoteMember, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new PermissionChangeReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }

        var perms = (PermissionChangeRequest) request;
        // A request with other than exactly one subject and one permission gets an internal error.
        if (perms.getSubjects().size() != 1 || perms.getPermissions().size() != 1) {
            sendInternalError();
            return;
        }
        D2DObject subject = perms.getSubjects().iterator().next();
        FolderPermission permission = perms.getPermissions().iterator().next();

        // When requiresAdminPermission returns false, processing ends here and this method sends
        // no reply.
        if (!requiresAdminPermission(permission.getFolder())) {
            return;
        }

        if (subject instanceof AccountInfo) {
            applyPermission((AccountInfo) subject, permission);
        } else if (subject instanceof GroupInfo) {
            GroupInfo groupInfo = (GroupInfo) subject;

            GroupController groupController = getGroupController();
            if (groupController == null) {
                return;
            }

            StatusCode sc = groupController.setFolderPermission(groupInfo, permission.getFolder(), permission.getMode());
            sendStatus(sc);
        } else {
            // A subject that is neither an account nor a group is answered as an internal error.
            sendInternalError();
        }
    }

    /**
     * Replies NOT_FOUND only when there is neither a stored account nor a matching invitation.
     * Every other path that reaches the end sends OK, including a known account with no invitation
     * to update. Example: an unknown user with an invitation gets it updated and OK; an unknown
     * user without one gets NOT_FOUND.
     */
    private void applyPermission(AccountInfo accountInfo, FolderPermission permission) {

        var folderInfo = permission.getFolder();

        // The account is looked up by OID only, so a subject without an OID is treated as an
        // unknown user even if its username exists.
        Account account = null;
        if (accountInfo.getOID() != null) {
            account = getDAOProvider().getAccountDAO().findByID(accountInfo.getOID());
        }

        if (account != null) {
            var securityService = getSecurityService();
            if (securityService == null) {
                return;
            }
            try {
                // The security service rejects an invalid change with IllegalArgumentException.
                // That is logged with the caller's nick and answered as an internal error.
                securityService.setFolderPermission(accountInfo, folderInfo, permission);
            } catch (IllegalArgumentException e) {
                logWarning(
                        member.getNick() + ": Permission of " + account.getUsername() + " on " + folderInfo + " not changed. " +
                                e.getMessage()
                );
                sendInternalError();
                return;
            }
        } else {
            // For a user without a stored account, no permission is set here; only a pending
            // invitation can change. Raising it to OWNER needs the caller to be an admin or the
            // folder owner, while lower modes skip this check.
            if (permission.getMode() == AccessMode.OWNER) {
                var hasAdmin = hasOwnerAccess(folderInfo);
                if (!hasAdmin) {
                    refuseWithMessage(StatusCode.FORBIDDEN,
                            "invitation to " + accountInfo.getUsername() + " on " + folderInfo + " not changed to owner");
                    return;
                }
            }
        }

        // The stored account's username is preferred over the one in the request when the account
        // is known.
        final String recipientUsername;
        if (account != null) {
            recipientUsername = account.getUsername();
        } else {
            recipientUsername = accountInfo.getUsername();
        }

        // Update possible existing invitation as well.
        var invitationDao = getDAOProvider().getInvitationDAO();
        var invitations = invitationDao.getInvitations(folderInfo);
        Invitation invitation = null;
        for (Invitation inv : invitations) {
            // Recipients are null-checked here, so invitations without a recipient are skipped.
            if (inv.getRecipient() != null && inv.getRecipient().equals(recipientUsername)) {
                invitation = inv;
                break;
            }
        }

        if (invitation == null && account == null) {
            // Not existing invitation to an unknown person, no need to do
            // anything.
            sendStatus(StatusCode.NOT_FOUND);
            return;
        }

        if (invitation != null) {
            invitation.setPermission(permission);
            invitationDao.store(invitation);

            // Account states are refreshed only for a stored account, since an unknown recipient
            // has no account to update.
            if (account != null) {
                var notifier = new AccountStateNotifier(getController());
                notifier.updateAccountStates(account);
            }
        }
        sendOk();
    }

    /**
     * True when the caller is logged in and holds either the global admin permission or owner
     * permission on the given folder; false when no account is logged in.
     */
    private boolean hasOwnerAccess(FolderInfo folderInfo) {
        var thisAccount = getLoggedInAccount();
        return thisAccount != null && (
                thisAccount.hasPermission(AdminPermission.INSTANCE) ||
                        thisAccount.hasOwnerPermission(folderInfo)
        );
    }
}
