/*
 * Lets a logged-in user withdraw their own pending join request while moderated folders are
 * enabled. The invitation is looked up by the "invitationID" parameter, checked to be a join
 * request made by the caller, then logged, deleted through idao, and confirmed with a data_updated
 * message.
 */
package de.prinonor.powerfolder.server.web.api.invitation;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.server.archive2.ClientRequests;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

public class WithdrawAction extends AbstractInvitationAPIAction {

    public WithdrawAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response)
    {
        return isLoggedIn() && isModeratedFoldersEnabled();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        if (!checkPermissions(request, response)) {
            return;
        }
        // Set before any reply, so the missing-parameter and not-found answers also carry these
        // headers.
        ClientRequests.setJsonResponseHeaders(response);
        String id = request.getParameter("invitationID");
        if (StringUtils.isBlank(id)) {
            missingParameter(request, response, "invitationID");
            return;
        }
        Invitation invite = idao.findByID(id);
        // An unknown id, an invitation that is not a join request, and another user's request all
        // get the same not-found answer.
        if (invite == null || !invite.isJoinRequest() || !isRequestOfCaller(invite))
        {
            notFound(request, response, t(request,
                "api.join_request_not_found"));
            return;
        }

        // Logged before the delete, while the invitation's folder and OID are still at hand.
        logInfo(invite.getPermission().getFolder() + ": " + getAccount()
            + " withdrew join request " + invite.getOID());
        idao.delete(invite);
        sendMessageWithStatus(request, response, t(request,
            "api.data_updated"), StatusCode.OK);
    }
}
