/*
 * Deletes a share link by its id after checking that the logged-in account has folder admin
 * permission on it. The reply is NOT_FOUND for an unknown id, FORBIDDEN without permission, and OK
 * after the deletion.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.message.clientserver.ShareLinkRemoveReply;
import de.prinonor.powerfolder.message.clientserver.ShareLinkRemoveRequest;

class ShareLinkRemoveHandler extends ClientServerRequestHandler {

    ShareLinkRemoveHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new ShareLinkRemoveReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        ShareLinkRemoveRequest shareLinkRemoveRequest = (ShareLinkRemoveRequest) request;
        String shareLinkId = shareLinkRemoveRequest.getShareLinkId();
        FileLink fileLink = getDAOProvider().getFileLinkDAO().findByID(shareLinkId);
        // The existence check comes first, so an unknown id gives NOT_FOUND before any permission
        // check.
        if (fileLink == null) {
            sendStatus(StatusCode.NOT_FOUND);
            return;
        }
        // The refusal message names the link's folder and its relative path.
        if (!hasFolderAdminPermission(getLoggedInAccount(), fileLink)) {
            refuseWithMessage(StatusCode.FORBIDDEN, "no admin permission on the link of " + fileLink.getFolderInfo() + "/" + fileLink.getRelativeName());
            return;
        }

        // Deletion happens only after both checks pass, and the OK reply is sent after it returns.
        getDAOProvider().getFileLinkDAO().delete(fileLink);

        sendMessage(new ShareLinkRemoveReply(shareLinkRemoveRequest.getRequestCode(), StatusCode.OK));
    }

}
