/*
 * Answers an avatar request with the 256-pixel avatar image bytes, either for an account id named
 * in the request or, when none is given, for the logged-in account. A named id must pass
 * isValidAccountId, its avatar file must already exist and its account must be found before any
 * image is read. Each failed step ends the request with its own status.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.message.clientserver.AvatarReply;
import de.prinonor.powerfolder.message.clientserver.AvatarRequest;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.archive2.AvatarThumbnails;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

class AvatarHandler extends ClientServerRequestHandler {

    AvatarHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new AvatarReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }

        AvatarRequest avatarRequest = (AvatarRequest) request;

        String aid;

        String accountId = avatarRequest.getAccountId();
        // A null or empty id skips every check below and selects the logged-in account's avatar
        // instead.
        if (accountId != null && !accountId.isEmpty()) {
            if (!isValidAccountId(accountId)) {
                refuseWithMessage(StatusCode.BAD_REQUEST, "no account ID: "+accountId);
                return;
            }
            // The existence check uses the requested id as the file key, while the image read
            // further down uses the found account's OID.
            Path po = AvatarThumbnails.getInstance(getController()).getAvatarFile(accountId, 256);
            if (!Files.isRegularFile(po)) {
                sendStatus(StatusCode.NOT_FOUND);
                return;
            }
            Account account = getDAOProvider().getAccountDAO().findByID(accountId);
            if (account == null) {
                sendStatus(StatusCode.NOT_FOUND);
                return;
            }
            aid = account.getOID();
        } else {
            aid = getLoggedInAccount().getOID();
        }

        Path p = AvatarThumbnails.getInstance(getController()).getAvatarFile(aid, 256);
        // A failed read leaves image null, which is reported as NOT_FOUND rather than as an
        // internal error.
        byte[] image = null;
        try {
            image = Files.readAllBytes(p);
        } catch (IOException e) {
            // ignore
        }
        if (image != null) {
            sendMessage(new AvatarReply(avatarRequest.getRequestCode(), StatusCode.OK, image));
        } else {
            sendStatus(StatusCode.NOT_FOUND);
        }
    }

    /**
     * True only for a non-blank id of at most 256 characters containing no '/', '\', ':', NUL or
     * "..", so it can be used as a single path name; for example "a/b" and "   " both return
     * false.
     */
    static boolean isValidAccountId(String accountId) {
        return accountId.length() <= 256 &&
                accountId.indexOf('/') < 0 && accountId.indexOf('\\') < 0 && accountId.indexOf(':') < 0 && accountId.indexOf('\0') < 0 &&
                !accountId.contains("..") &&
                !accountId.trim().isEmpty();
    }

}
