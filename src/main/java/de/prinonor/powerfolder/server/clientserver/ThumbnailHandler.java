/*
 * Sends the 256-pixel thumbnail bytes for a file the caller can read. A missing file or folder, or
 * a path inside a system subdirectory, gives BAD_REQUEST. Any IOException while getting or reading
 * the thumbnail gives NOT_FOUND.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.message.clientserver.ThumbnailReply;
import de.prinonor.powerfolder.message.clientserver.ThumbnailRequest;
import de.prinonor.powerfolder.server.archive2.AvatarThumbnails;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

class ThumbnailHandler extends ClientServerRequestHandler {

    ThumbnailHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new ThumbnailReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        ThumbnailRequest thumbnailRequest = (ThumbnailRequest) request;
        FileInfo file = thumbnailRequest.getFileInfo();
        // The null checks come before getRelativeName and checkReadPermission, so neither is
        // called on a missing file or folder.
        if (file == null || file.getFolderInfo() == null
                || isSystemSubDir(file.getRelativeName())) {
            sendStatus(StatusCode.BAD_REQUEST);
            return;
        }

        // On false, this handler returns without sending anything further.
        if (!checkReadPermission(file.getFolderInfo(), file.getRelativeName())) {
            return;
        }

        try {
            Path path = AvatarThumbnails.getInstance(getController()).getThumbnail(file, 256);
            byte[] image = Files.readAllBytes(path);
            sendMessage(new ThumbnailReply(thumbnailRequest.getRequestCode(), StatusCode.OK, image));
        } catch (IOException e) {
            sendStatus(StatusCode.NOT_FOUND);
        }
    }
}
