/*
 * Lists the join requests among a folder's invitations as a JSON array. Callers need admin rights
 * on that folder, and moderated folders must be enabled. Both checkPermissions and execute resolve
 * the folder from the request.
 */
package de.prinonor.powerfolder.server.web.api.invitation;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.archive2.ClientRequests;

import java.io.IOException;
import java.util.Collections;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists all pending join requests of a folder. Requires admin permission on
 * the folder.
 */
public class ListRequestsAction extends AbstractInvitationAPIAction {

    public ListRequestsAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse resp) {
        // An account is still required, since the final line yields false when getAccount returns
        // null.
        if (!isModeratedFoldersEnabled()) {
            return false;
        }
        FolderInfo folder = resolveFolderInfo(req);
        if (folder == null) {
            return false;
        }
        Account acc = getAccount();
        return acc != null && acc.hasPermission(FolderPermission.admin(folder));
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        if (!checkPermissions(req, resp)) {
            return;
        }
        ClientRequests.setJsonResponseHeaders(resp);

        // Resolved a second time, since checkPermissions returns only a boolean.
        FolderInfo folder = resolveFolderInfo(req);
        try {
            JSONArray result = new JSONArray();
            // A null invitation list counts as empty and gives []; invitations that are not join
            // requests are filtered out.
            for (Invitation joinRequest : Optional.ofNullable(idao.getInvitations(folder))
                .orElseGet(Collections::emptyList).stream().filter(Invitation::isJoinRequest)
                .collect(Collectors.toList())) {
                result.put(joinRequestToJSON(joinRequest, folder));
            }
            sendResultSet(req, resp, result);
        } catch (JSONException e) {
            sendMessageWithStatus(req, resp, t(req, API_SERVER_ERROR),
                StatusCode.INTERNAL_SERVER_ERROR);
        }
    }
}
