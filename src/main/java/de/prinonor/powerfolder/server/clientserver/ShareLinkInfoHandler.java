/*
 * Returns the share link info for one path in a folder, if a link exists for it. The caller needs
 * read permission on the path and, once a link is found, folder admin permission on it. The reply
 * is OK with the link info, or FORBIDDEN or NOT_FOUND otherwise.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.clientserver.ShareLinkInfoReply;
import de.prinonor.powerfolder.message.clientserver.ShareLinkInfoRequest;
import de.prinonor.powerfolder.server.core.Server;

class ShareLinkInfoHandler extends ClientServerRequestHandler {

    ShareLinkInfoHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new ShareLinkInfoReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        ShareLinkInfoRequest shareLinkInfoRequest = (ShareLinkInfoRequest) request;

        String fileRelativePath = shareLinkInfoRequest.getFileRelativePath();
        FolderInfo fileFolderInfo = FolderInfoFactory.lookupInstance(shareLinkInfoRequest.getFolderId());
        // Read permission is checked before the link lookup, so a caller without it learns nothing
        // about whether a link exists.
        if (!checkReadPermission(fileFolderInfo, fileRelativePath)) {
            return;
        }

        // A null relative path is looked up as the empty relative path of the folder.
        FileInfo fileInfo = FileInfoFactory.lookupInstance(fileFolderInfo, fileRelativePath != null ? fileRelativePath : "");
        FileLink fileLink = getDAOProvider().getFileLinkDAO().findByFileInfo(fileInfo);

        // Without a link there is no admin check, so a reader gets NOT_FOUND. With a link, a
        // reader lacking admin rights gets FORBIDDEN.
        if (fileLink != null && !hasFolderAdminPermission(getLoggedInAccount(), fileLink)) {
            refuseWithMessage(StatusCode.FORBIDDEN, "no admin permission on the link of " + fileInfo);
            return;
        }

        ServerInfo serverInfo = Server.getInfo(getController());
        if (fileLink != null) {
            sendMessage(new ShareLinkInfoReply(shareLinkInfoRequest.getRequestCode(), StatusCode.OK, fileLink.toShareLinkInfo(serverInfo)));
        } else {
            sendStatus(StatusCode.NOT_FOUND);
        }
    }

}
