/*
 * Creates a folder invitation for an account, or grants a group a folder permission, after
 * requiring admin permission on the target folder. The request must carry exactly one subject and
 * one permission; any other count, or a subject that is neither an AccountInfo nor a GroupInfo, is
 * answered with INTERNAL_SERVER_ERROR. For an account subject, the folder's own FolderService
 * builds the invitation, which is stamped with sender and recipient usernames and sent through the
 * general FolderService. For a group subject, the permission mode is set through the
 * GroupController, and its status becomes the reply.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.GroupInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.clientserver.InvitationCreateReply;
import de.prinonor.powerfolder.message.clientserver.InvitationCreateRequest;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.core.GroupController;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;

/**
 * Handler for {@link InvitationCreateRequest}s.
 */
class InvitationCreateHandler extends ClientServerRequestHandler {

    InvitationCreateHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode status) {
        return new InvitationCreateReply(requestCode, status);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        InvitationCreateRequest req = (InvitationCreateRequest) request;
        if (req.getSubjects().size() != 1 || req.getPermissions().size() != 1) {
            sendInternalError();
            return;
        }
        D2DObject subject = req.getSubjects().iterator().next();
        FolderPermission permission = req.getPermissions().iterator().next();
        // requiresAdminPermission has already sent FORBIDDEN when this returns false.
        if (!requiresAdminPermission(permission.getFolder())) {
            return;
        }
        FolderInfo fi = permission.getFolder();
        if (subject instanceof AccountInfo) {
            AccountInfo ai = (AccountInfo) subject;
            Invitation inv = getFolderService(fi).createInvitation(permission);
            if (inv == null) {
                sendInternalError();
                return;
            }
            var securityService = getSecurityService();
            if (securityService == null) {
                return;
            }
            // The sender is the security service's current account, and the recipient is the
            // subject's username.
            inv.setSender(securityService.getAccountDetails().getAccount().getUsername());
            inv.setRecipient(ai.getUsername());
            ServiceRegistry.getService(getController(), FolderService.class).sendInvitation(inv, false);
            sendOk();
        } else if (subject instanceof GroupInfo) {
            GroupInfo gi = (GroupInfo) subject;
            GroupController fac = getGroupController();
            if (fac == null) {
                return;
            }
            // The status from setFolderPermission is sent back unchanged as the reply.
            sendStatus(fac.setFolderPermission(gi, fi, permission.getMode()));
            return;
        } else {
            sendInternalError();
            return;
        }
    }
}
