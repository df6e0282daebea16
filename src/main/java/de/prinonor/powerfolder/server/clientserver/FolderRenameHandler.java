/*
 * Renames a folder by passing the request's folder info and new name to the folder service. The
 * outcome maps to a status: OK on success, FORBIDDEN on a SecurityException, and an internal error
 * after logging on an IllegalStateException.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.message.clientserver.FolderRenameReply;
import de.prinonor.powerfolder.message.clientserver.FolderRenameRequest;
import de.prinonor.powerfolder.security.SecurityException;

class FolderRenameHandler extends ClientServerRequestHandler {

    FolderRenameHandler(Controller controller, Member remoteMember, D2DRequestMessage request) {
        super(controller, remoteMember, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new FolderRenameReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }

        var folderRenameRequest = (FolderRenameRequest) request;

        FolderService folderService = getFolderService();
        // Without a folder service the request stops here, and this method sends no reply.
        if (folderService == null) {
            return;
        }

        try {
            folderService.renameFolder(folderRenameRequest.getFolderInfo(), folderRenameRequest.getName());
            // sendOk sits inside the try, so it is sent only when renameFolder returned normally.
            sendOk();
        } catch (SecurityException e) {
            sendStatus(StatusCode.FORBIDDEN);
        } catch (IllegalStateException e) {
            logSevere(e.getClass().getSimpleName() + " thrown during folder creation. Message: " + e.getMessage(), e);
            sendInternalError();
        }
    }
}
