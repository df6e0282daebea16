/*
 * Sets up the share link for a folder, or for a file inside it, on a client request. It first
 * rejects requests without a folder id, paths into the system subdirectory, and callers without
 * admin permission on the folder. It then has the folder service make the link and reads it back
 * from the file link DAO. Expiry, download limit, password and the upload setting are copied onto
 * the link, which is stored. The reply is CREATED with link info built for this server.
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
import de.prinonor.powerfolder.message.clientserver.ShareLinkCreateReply;
import de.prinonor.powerfolder.message.clientserver.ShareLinkCreateRequest;
import de.prinonor.powerfolder.message.clientserver.ShareLinkInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.server.core.Server;

/**
 * Handles requests to create a share link.
 */
class ShareLinkCreateHandler extends ClientServerRequestHandler {

    ShareLinkCreateHandler(Controller controller, Member remoteMember, D2DRequestMessage request) {
        super(controller, remoteMember, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new ShareLinkCreateReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }

        // OK, we have a linkcreate request here
        ShareLinkCreateRequest linkCreateRequest = (ShareLinkCreateRequest) request;
        ShareLinkInfo linkInfo = linkCreateRequest.getShareLinkInfo();
        // Without a folder id the link has no target, so the request is answered with BAD_REQUEST.
        if (linkInfo.getFolderId() == null) {
            // What kind of link is this?
            sendStatus(StatusCode.BAD_REQUEST);
            return;
        }

        FolderInfo folderInfo = FolderInfoFactory.lookupInstance(linkInfo.getFolderId());

        String relPath = linkInfo.getFileRelativePath();
        // A null path becomes the empty relative path, so the link points at the folder itself.
        if (relPath == null) {
            // Assume this is a folder
            relPath = "";
        }

        if (isSystemSubDir(relPath)) {
            // Control characters in the path are replaced with '?' before the path goes into the
            // refusal message.
            refuseWithMessage(StatusCode.FORBIDDEN, "share link into the system directory of " + folderInfo + ", " + relPath.replaceAll("\\p{Cntrl}", "?"));
            return;
        }
        Account account = getLoggedInAccount();
        // Admin permission on the whole folder is required, even for a link to a single file.
        if (account == null || !account.hasAdminPermission(folderInfo)) {
            refuseWithMessage(StatusCode.FORBIDDEN, "no admin permission on " + folderInfo + "/" + relPath);
            return;
        }
        FileInfo fileInfo = FileInfoFactory.lookupInstance(folderInfo, relPath);

        // Die ShareLink auch wirklich anlegen
        try {
            // getFileLink is called for its effect of making the link exist; the link is then read
            // back from the DAO. A SecurityException here becomes FORBIDDEN.
            getFolderService().getFileLink(fileInfo);
        } catch (SecurityException e) {
            sendStatus(StatusCode.FORBIDDEN);
            return;
        }
        FileLink result = getDAOProvider().getFileLinkDAO().findByFileInfo(fileInfo);
        // A link still missing after getFileLink is reported as an internal error.
        if (result == null) {
            sendInternalError();
            return;
        }

        // Aktualisiere die ShareLink-Besonderheiten
        result.setExpirationDate(linkInfo.getExpirationDate());
        result.setMaxDownloads(linkInfo.getMaxDownloads());
        String clearTextPwd = linkInfo.getPassword();
        // Passwords that look already hashed are not taken over
        if (clearTextPwd == null || (!clearTextPwd.startsWith("MD5") && !clearTextPwd.startsWith("SHA-256"))) {
            result.setPassword(clearTextPwd);
        }

        // Enabled upload grants public read-write, otherwise read only; the permission is granted
        // on the whole folder, not just on the file.
        if (linkInfo.isUploadEnabled()) {
            result.setPublicPermission(FolderPermission.readWrite(folderInfo), true);
        } else {
            result.setPublicPermission(FolderPermission.read(folderInfo), true);
        }
        // Changes are stored before replying. The reply is built and sent directly, rather than
        // through sendStatus, so that it can carry the link info.
        getDAOProvider().getFileLinkDAO().store(result);

        ServerInfo server = Server.getInfo(getController());
        ShareLinkCreateReply reply = new ShareLinkCreateReply(linkCreateRequest.getRequestCode(), StatusCode.CREATED, result.toShareLinkInfo(server));
        sendMessage(reply);
    }
}
