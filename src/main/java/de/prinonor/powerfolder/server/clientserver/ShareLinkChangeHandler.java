/*
 * Applies a client's edits to an existing share link (expiry, download limit, password and whether
 * uploads are allowed), then stores the link and replies OK. Only accounts with folder admin
 * permission for the link may change it. A missing or unknown link ID gets NOT_FOUND.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.clientserver.ShareLinkChangeReply;
import de.prinonor.powerfolder.message.clientserver.ShareLinkChangeRequest;
import de.prinonor.powerfolder.message.clientserver.ShareLinkInfo;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.util.StringUtils;

class ShareLinkChangeHandler extends ClientServerRequestHandler {
    ShareLinkChangeHandler(Controller controller, Member source,
            D2DRequestMessage req) {
        super(controller, source, req);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new ShareLinkChangeReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        ShareLinkChangeRequest req = (ShareLinkChangeRequest) this.request;

        ShareLinkInfo linkInfo = req.getShareLinkInfo();
        String linkOID = linkInfo.getId();
        FileLink link = linkOID != null ? getDAOProvider().getFileLinkDAO().findByID(linkOID) : null;
        if (link == null) {
            sendStatus(StatusCode.NOT_FOUND);
            return;
        }
        if (!hasFolderAdminPermission(getLoggedInAccount(), link)) {
            refuseWithMessage(StatusCode.FORBIDDEN, "no admin permission on the link of "
                + link.getFolderInfo() + "/" + link.getRelativeName());
            return;
        }

        FolderPermission publicPermission = link.getPublicPermission();
        // The folder for the new permission comes from the current public permission if there is
        // one, otherwise from the link itself.
        FolderInfo fi = publicPermission != null ? publicPermission.getFolder()
            : link.getFolderInfo();

        // Expiry and download limit are replaced with whatever the request carries.
        link.setExpirationDate(linkInfo.getExpirationDate());
        link.setMaxDownloads(linkInfo.getMaxDownloads());
        // A blank password removes protection, a value starting with MD5 or SHA-256 leaves the
        // stored password unchanged, and anything else becomes the new password.
        if (StringUtils.isNotBlank(linkInfo.getPassword())) {
            String pass = linkInfo.getPassword();
            if (pass.startsWith("MD5") || pass.startsWith("SHA-256")) {
                // Ignore hashed passwords.
            } else {
                link.setPassword(pass);
            }
        } else {
            link.setPassword(null);
        }
        // The public permission is rebuilt on every change: read-write when uploads are enabled
        // and read-only otherwise.
        if (linkInfo.isUploadEnabled()) {
            link.setPublicPermission(FolderPermission.readWrite(fi), true);
        } else {
            link.setPublicPermission(FolderPermission.read(fi), true);
        }

        getDAOProvider().getFileLinkDAO().store(link);

        sendMessage(new ShareLinkChangeReply(req.getRequestCode(), StatusCode.OK));
    }
}
