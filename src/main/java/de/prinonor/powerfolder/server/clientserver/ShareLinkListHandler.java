/*
 * Lists the share links of one folder that the logged-in account can administer. Every link found
 * for the folder is checked with hasFolderAdminPermission, and only those that pass are converted
 * to share link info using this server's info. After validation the reply is OK, with an empty
 * list when no link passes.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.clientserver.ShareLinkListReply;
import de.prinonor.powerfolder.message.clientserver.ShareLinkListRequest;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;

import java.util.ArrayList;
import java.util.Collection;

class ShareLinkListHandler extends ClientServerRequestHandler {

    ShareLinkListHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new ShareLinkListReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        ServerInfo serverInfo = Server.getInfo(getController());
        ShareLinkListRequest shareLinkListRequest = (ShareLinkListRequest) request;

        // fileInfo here holds the folder's FolderInfo, which is the key passed to findWithFolder.
        FolderInfo fileInfo = FolderInfoFactory.lookupInstance(shareLinkListRequest.getFolderId());

        Account account = getLoggedInAccount();
        Collection<FileLink> fileLinks = getDAOProvider().getFileLinkDAO().findWithFolder(fileInfo);
        ArrayList shareLinks = new ArrayList<>();
        for (FileLink fileLink : fileLinks) {
            // Links are filtered one by one, so a caller with admin rights on none of them gets an
            // empty list, not an error.
            if (hasFolderAdminPermission(account, fileLink)) {
                shareLinks.add(fileLink.toShareLinkInfo(serverInfo));
            }
        }

        sendMessage(new ShareLinkListReply(shareLinkListRequest.getRequestCode(), StatusCode.OK, shareLinks));
    }
}
