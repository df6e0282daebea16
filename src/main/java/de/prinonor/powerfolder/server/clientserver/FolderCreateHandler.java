/*
 * Creates a folder for a client request through the folder service. It then makes the requesting
 * member handle an empty file list for the new folder. After a successful creation, the reply
 * depends on whether the member's account may read the folder: CREATED if so, CONFLICT otherwise.
 * An IllegalStateException from creation or file-list handling is logged and answered with an
 * internal error.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.message.FileList;
import de.prinonor.powerfolder.message.clientserver.FolderCreateReply;
import de.prinonor.powerfolder.message.clientserver.FolderCreateRequest;
import de.prinonor.powerfolder.security.FolderPermission;

class FolderCreateHandler extends ClientServerRequestHandler {

    FolderCreateHandler(Controller controller, Member remoteMember, D2DRequestMessage request) {
        super(controller, remoteMember, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new FolderCreateReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }

        var folderCreateRequest = (FolderCreateRequest) request;

        try {
            getFolderService().createFolder(folderCreateRequest.getFolderInfo());

            // Let the member process an empty file list of the new folder
            var folderMetaFile = new FileInfo[0];
            // The zero-length array and the size 0 describe a folder that has no files yet.
            var fileList = new FileList(folderCreateRequest.getFolderInfo(), folderMetaFile, 0);
            member.handleMessage(fileList, null);
        } catch (IllegalStateException e) {
            logSevere(e.getClass().getSimpleName() + " thrown during folder creation. Message: " + e.getMessage(), e);
            sendInternalError();
            return;
        }
        // Reached only after creation succeeded; a null security service returns without this
        // method sending a status.
        var securityService = getSecurityService();
        if (securityService == null) {
            return;
        }
        // Read permission is checked after creation, so the folder can exist even when the reply
        // says CONFLICT.
        if (securityService.hasPermission(member.getAccountInfo(), FolderPermission.read(folderCreateRequest.getFolderInfo()))) {
            sendStatus(StatusCode.CREATED);
        } else {
            sendStatus(StatusCode.CONFLICT);
        }
    }
}
