/*
 * Answers a permission list request for one folder with its current permissions and its open
 * invitations. After validation and a read-permission check, it copies both maps from the security
 * service into insertion-ordered maps. It then stamps each account key with the last-modified time
 * of that account's avatar thumbnail and sends both maps together in one OK reply. Refusals and
 * missing services before the reply are answered by the base class helpers, so each early return
 * only stops the handler.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.clientserver.PermissionListReply;
import de.prinonor.powerfolder.message.clientserver.PermissionListRequest;
import de.prinonor.powerfolder.server.archive2.AvatarThumbnails;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handler for {@link PermissionListRequest}
 */
class PermissionListHandler extends ClientServerRequestHandler {

    PermissionListHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode status) {
        return new PermissionListReply(requestCode, status);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        // Only a PermissionListRequest works here; any other type throws ClassCastException, which
        // execute answers with an internal error.
        PermissionListRequest req = (PermissionListRequest) request;
        // An unknown id yields null, which requiresReadPermission answers with FORBIDDEN.
        FolderInfo folderInfo = FolderInfoFactory.lookupInstance(req.getFolderId());
        if (!requiresReadPermission(folderInfo)) {
            return;
        }
        // On null an internal error has already been sent, so nothing more is sent here.
        var securityService = getSecurityService();
        if (securityService == null) {
            return;
        }
        // The raw Map cast lets the service's result be copied under D2DObject keys. LinkedHashMap
        // keeps the source map's iteration order, so the reply lists entries in the same order the
        // service returned them.
        Map<D2DObject, de.prinonor.powerfolder.security.Permission> permissions = new LinkedHashMap<>((Map) securityService.getAllFolderPermissions(folderInfo));

        getDAOProvider().getMaintenanceFolder().get().getLocalBase()
                .resolve("resources/web-resources/avatars")
                .resolve("user");

        // Only account subjects get an avatar date; other subject types are sent unchanged.
        for (Map.Entry<D2DObject, de.prinonor.powerfolder.security.Permission> entry : permissions.entrySet()) {
            if (entry.getKey() instanceof AccountInfo) {
                AccountInfo ai = (AccountInfo) entry.getKey();
                // A missing or unreadable 256-size avatar file leaves the date at 0.
                Path path = AvatarThumbnails.getInstance(getController()).getAvatarFile(
                        ai.getOID(), 256);
                long lastModifiedTime = 0;
                try {
                    lastModifiedTime = Files.getLastModifiedTime(path).toMillis();
                } catch (IOException ignored) { }
                // The AccountInfo keys are updated in place, so the maps sent below carry these
                // dates.
                ai.setAvatarLastModifiedDate(lastModifiedTime);
            }
        }

        // Copied the same way as the permissions, so the service's own map is not touched by the
        // loop below.
        Map<D2DObject, de.prinonor.powerfolder.security.Permission> invitations = new LinkedHashMap<>((Map) securityService.getInvitations(folderInfo));
        for (Map.Entry<D2DObject, de.prinonor.powerfolder.security.Permission> entry : invitations.entrySet()) {
            // Every invitation key is cast to AccountInfo; any other type throws
            // ClassCastException, which execute answers with an internal error.
            AccountInfo ai = (AccountInfo) entry.getKey();
            // Uses the same 256-size avatar lookup as the permissions loop; a missing or
            // unreadable file again leaves the date at 0.
            Path path = AvatarThumbnails.getInstance(getController()).getAvatarFile(
                    ai.getOID(), 256);
            long lastModifiedTime = 0;
            try {
                lastModifiedTime = Files.getLastModifiedTime(path).toMillis();
            } catch (IOException ignored) { }
            ai.setAvatarLastModifiedDate(lastModifiedTime);
        }

        // Queued on the member directly, just as sendMessage does, with OK and both maps.
        member.sendMessagesAsynchron(new PermissionListReply(req.getRequestCode(), StatusCode.OK, permissions, invitations));
    }
}
