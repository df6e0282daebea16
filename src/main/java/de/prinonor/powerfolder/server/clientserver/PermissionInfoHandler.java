/*
 * Answers whether a single member or account holds a given folder permission, replying OK if it
 * does and NOT_FOUND otherwise. The caller first needs read permission on that folder. A member
 * subject is checked by the controller's security manager and an account subject by the security
 * service. A request without exactly one subject and one permission, or with any other kind of
 * subject, also gets NOT_FOUND.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.clientserver.PermissionInfoReply;
import de.prinonor.powerfolder.message.clientserver.PermissionInfoRequest;
import de.prinonor.powerfolder.security.FolderPermission;

/**
 * Handler for {@link de.prinonor.powerfolder.message.clientserver.PermissionInfoRequest}
 */
class PermissionInfoHandler extends ClientServerRequestHandler {

    PermissionInfoHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode status) {
        return new PermissionInfoReply(requestCode, status);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        PermissionInfoRequest req = (PermissionInfoRequest) request;
        if (req.getSubjects().size() != 1 || req.getPermissions().size() != 1) {
            sendStatus(StatusCode.NOT_FOUND);
            return;
        }
        D2DObject subject = req.getSubjects().iterator().next();
        FolderPermission permission = req.getPermissions().iterator().next();
        // requiresReadPermission has already sent FORBIDDEN when this returns false.
        if (!requiresReadPermission(permission.getFolder())) {
            return;
        }
        if (subject instanceof MemberInfo) {
            MemberInfo mi = (MemberInfo) subject;
            // A member without the permission is not answered here; control falls through to the
            // final NOT_FOUND.
            if (getController().getSecurityManager().hasPermission(mi, permission)) {
                sendOk();
                return;
            }
        }
        if (subject instanceof AccountInfo) {
            AccountInfo ai = (AccountInfo) subject;
            var securityService = getSecurityService();
            // getSecurityService has already sent INTERNAL_SERVER_ERROR, so no further reply is
            // sent.
            if (securityService == null) {
                return;
            }
            if (securityService.hasPermission(ai, permission)) {
                sendOk();
                return;
            }
        }
        sendStatus(StatusCode.NOT_FOUND);
    }
}
