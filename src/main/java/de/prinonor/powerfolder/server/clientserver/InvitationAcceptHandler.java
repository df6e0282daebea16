/*
 * Lets the logged-in user accept or decline a folder invitation addressed to them. The request
 * must carry exactly one subject and one permission. The subject must be an AccountInfo whose
 * username equals the caller's; otherwise the reply is FORBIDDEN. The invitation is found among
 * the permission folder's invitations by recipient username. The security service then accepts or
 * declines it according to the request flag, and OK is sent.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.clientserver.InvitationAcceptReply;
import de.prinonor.powerfolder.message.clientserver.InvitationAcceptRequest;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.db.DAOProvider;

class InvitationAcceptHandler extends ClientServerRequestHandler {

    InvitationAcceptHandler(Controller controller, Member remoteMember, D2DRequestMessage request) {
        super(controller, remoteMember, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new InvitationAcceptReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }

        var invitationAcceptRequest = (InvitationAcceptRequest) request;
        // Zero or two of either subjects or permissions are answered as an internal error, not as
        // a bad request.
        if (invitationAcceptRequest.getSubjects().size() != 1 || invitationAcceptRequest.getPermissions().size() != 1) {
            sendInternalError();
            return;
        }
        D2DObject subject = invitationAcceptRequest.getSubjects().iterator().next();
        FolderPermission permission = invitationAcceptRequest.getPermissions().iterator().next();

        if (!(subject instanceof AccountInfo)) {
            sendInternalError();
            return;
        }

        AccountInfo accountInfo = (AccountInfo) subject;
        Account callerAccount = getLoggedInAccount();
        // This comparison keeps a user from acting on another user's invitation. Subject username
        // 'u1' with caller 'u2' gets FORBIDDEN, as does a missing caller or a missing subject
        // username.
        if (callerAccount == null || accountInfo.getUsername() == null
                || !accountInfo.getUsername().equals(callerAccount.getUsername())) {
            sendStatus(StatusCode.FORBIDDEN);
            return;
        }
        var invitationDao = DAOProvider.getInstance(getController()).getInvitationDAO();
        var invitations = invitationDao.getInvitations(permission.getFolder());
        Invitation invitation = null;
        // Only the first invitation whose recipient matches the username is used; further matches
        // on the same folder are ignored.
        for (Invitation inv : invitations) {
            if (inv.getRecipient().equals(accountInfo.getUsername())) {
                invitation = inv;
                break;
            }
        }
        // A folder with no invitation for this user is reported as an internal error.
        if (invitation == null) {
            sendInternalError();
            return;
        }

        var securityService = getSecurityService();
        if (securityService == null) {
            // A null security service ends the request without this method sending a reply, and
            // the invitation is left unchanged.
            return;
        }
        if (invitationAcceptRequest.isAccept()) {
            securityService.acceptInvitation(invitation);
        } else {
            securityService.declineInvitation(invitation);
        }

        sendOk();
    }
}
