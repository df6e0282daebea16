/*
 * Handles the HTTP call that approves a folder join request. It checks login and the
 * moderated-folders switch, loads the invitation by id, and requires admin rights on its folder.
 * It then reads an optional replacement permission, a comment and a group list. At least one grant
 * must be present before the request goes to the SecurityService, whose result and exceptions are
 * turned into JSON status replies.
 */
package de.prinonor.powerfolder.server.web.api.invitation;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.archive2.ClientRequests;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * Approves a pending join request of a folder. Requires admin permission on
 * the folder.
 * <p>
 * Optional parameters: "permission" - READ or READ_WRITE, replaces the
 * requested permission; "comment" - review comment; "groups" - comma separated
 * groups. At least one of "permission" or "groups" must be given.
 */
public class ApproveAction extends AbstractInvitationAPIAction {

    public ApproveAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse resp) {
        // Only login and the feature switch can be checked here; admin rights are checked in
        // execute, once the invitation and its folder are loaded.
        return isLoggedIn() && isModeratedFoldersEnabled();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        if (!checkPermissions(req, resp)) {
            return;
        }
        ClientRequests.setJsonResponseHeaders(resp);

        String id = req.getParameter(INVITATION_ID);
        if (StringUtils.isBlank(id)) {
            missingParameter(req, resp, INVITATION_ID);
            return;
        }
        Invitation joinRequest = idao.findByID(id);
        if (joinRequest == null || !joinRequest.isJoinRequest()) {
            notFound(req, resp, t(req, API_JOIN_REQUEST_NOT_FOUND));
            return;
        }

        // The folder is taken before any permission replacement, so the admin check and the new
        // permission both refer to the folder the request was made for.
        FolderInfo folder = joinRequest.getPermission().getFolder();
        Account acc = getAccount();
        // A caller without admin rights gets the same not-found reply as for an unknown id, so the
        // reply does not show whether the request exists.
        if (acc == null || !acc.hasPermission(FolderPermission.admin(folder))) {
            notFound(req, resp, t(req, API_JOIN_REQUEST_NOT_FOUND));
            return;
        }

        String comment = StringUtils.trimToNull(req.getParameter("comment"));
        AccessMode permission = null;
        String permName = StringUtils.trimToNull(req.getParameter("permission"));
        if (permName != null) {
            try {
                // Matching ignores case: "read_write" becomes READ_WRITE. A name that is no
                // AccessMode constant gives 400.
                permission = AccessMode.valueOf(permName.toUpperCase());
            } catch (IllegalArgumentException e) {
                sendError(req, resp, t(req, API_SERVER_ERROR), StatusCode.BAD_REQUEST.getCode());
                return;
            }
            // only READ and READ_WRITE may be granted
            if (permission != AccessMode.READ && permission != AccessMode.READ_WRITE) {
                sendError(req, resp, t(req, API_SERVER_ERROR), StatusCode.BAD_REQUEST.getCode());
                return;
            }
            // The replaced permission travels with the invitation object into approveJoinRequest.
            joinRequest.setPermission(FolderPermission.get(folder, permission));
        }

        String groupsParam = StringUtils.trimToNull(req.getParameter("groups"));
        // Entries are trimmed and empty ones dropped, e.g. "a, ,b," yields [a, b]; a blank or
        // missing parameter gives an empty list.
        List<String> groups = groupsParam == null ? List.of() : Arrays
            .stream(groupsParam.split(",")).map(String::trim).filter(g -> !g.isEmpty())
            .collect(Collectors.toList());

        if (groups.isEmpty() && permission == null) {
            sendError(req, resp, t(req, "api.join_request_no_grant"),
                StatusCode.BAD_REQUEST.getCode());
            return;
        }

        boolean approved;
        try {
            // The last argument tells the service whether this call set the permission. A false
            // result is answered as not found, and a SecurityException as 403 with its message.
            approved = getService(SecurityService.class).approveJoinRequest(joinRequest,
                groups, comment, permission != null);
        } catch (de.prinonor.powerfolder.security.SecurityException e) {
            logFine(e);
            sendError(req, resp, e.getMessage(), StatusCode.FORBIDDEN.getCode());
            return;
        }

        if (!approved) {
            notFound(req, resp, t(req, API_JOIN_REQUEST_NOT_FOUND));
            return;
        }
        sendMessageWithStatus(req, resp, t(req, API_DATA_UPDATED), StatusCode.OK);
    }
}
