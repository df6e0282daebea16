/*
 * Creates a join request for the logged-in account on the folder named in the HTTP request and
 * hands it to the SecurityService. The invitation asks for read permission and names the account
 * as both sender and recipient. It carries the trimmed comment, and its OID is returned to the
 * caller.
 */
package de.prinonor.powerfolder.server.web.api.invitation;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.archive2.ClientRequests;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets an account request membership of a folder. The request is passed to the
 * {@link SecurityService} as pending join request.
 * <p>
 * Parameters: "comment" - optional request reason, cut to
 * {@value #MAX_COMMENT_LENGTH} characters.
 */
public class RequestJoinAction extends AbstractInvitationAPIAction {

    /**
     * Longest comment kept; longer text is cut, not rejected.
     */
    private static final int MAX_COMMENT_LENGTH = 2048;

    public RequestJoinAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse resp) {
        return isLoggedIn() && isModeratedFoldersEnabled();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        if (!checkPermissions(req, resp)) {
            return;
        }
        ClientRequests.setJsonResponseHeaders(resp);

        FolderInfo folder = resolveFolderInfo(req);
        if (folder == null) {
            notFound(req, resp, t(req, "api.folder_not_found"));
            return;
        }
        Account acc = getAccount();
        // Blank comments become null; a 3000-character comment keeps its first 2048 characters.
        String comment = StringUtils.trimToNull(req.getParameter("comment"));
        if (comment != null && comment.length() > MAX_COMMENT_LENGTH) {
            comment = comment.substring(0, MAX_COMMENT_LENGTH);
        }

        // the join request asks for read permission
        Invitation joinRequest = new Invitation(FolderPermission.read(folder));
        joinRequest.setJoinRequest(true);
        joinRequest.setSenderDevice(getController().getMySelf().getInfo());
        joinRequest.setSender(acc.getUsername());
        // The recipient is also the requesting user; the request detail call looks up the
        // requester by this field.
        joinRequest.setRecipient(acc.getUsername());
        joinRequest.setInvitationText(comment);

        try {
            getService(SecurityService.class).requestJoin(joinRequest);
        } catch (de.prinonor.powerfolder.security.SecurityException e) {
            logFine(e);
            sendError(req, resp, e.getMessage(), StatusCode.FORBIDDEN.getCode());
            return;
        }

        try {
            JSONObject json = new JSONObject();
            // The reply carries only the invitation's OID.
            json.put("OID", joinRequest.getOID());
            sendResultSet(req, resp, json);
        } catch (JSONException e) {
            sendMessageWithStatus(req, resp, t(req, API_SERVER_ERROR),
                StatusCode.INTERNAL_SERVER_ERROR);
        }
    }
}
