/*
 * Answers an activity-list request. After the shared validation, it gets the caller's account
 * details from the security service, asks the server's activity controller for entries since the
 * request's start date, and sends them in an OK reply. createReply builds a reply of the same type
 * that carries only a status.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.message.clientserver.ActivityListReply;
import de.prinonor.powerfolder.message.clientserver.ActivityListRequest;
import de.prinonor.powerfolder.security.SecurityException;

import java.util.Date;
import java.util.List;

/**
 * Sends the calling account's activity since a client-given start date.
 */
class ActivityListHandler extends ClientServerRequestHandler {

    ActivityListHandler(Controller controller, Member remoteMember, D2DRequestMessage request) {
        super(controller, remoteMember, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new ActivityListReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }

        // This local variable shadows the request field with its typed form.
        var request = (ActivityListRequest) this.request;

        // Declared outside the try so it can be used after it; the catch returns, so it is always
        // assigned past this block.
        AccountDetails accountDetails;
        try {
            var securityService = getSecurityService();
            // A missing security service ends the request here, and this method sends nothing.
            if (securityService == null) {
                return;
            }
            accountDetails = securityService.getAccountDetails();
        } catch (SecurityException e) {
            // A SecurityException while reading the account details is answered with an internal
            // error.
            sendInternalError();
            return;
        }
        Date startDate = request.getStartDate();
        // Without a start date no reply is sent at all, not even a status.
        if (startDate != null) {
            List activity = getServer().getActivityController().getActivitySince(accountDetails.getAccount(), startDate);
            // The reply reuses the request's code, so the client can match it to its request.
            ActivityListReply reply = new ActivityListReply(request.getRequestCode(), StatusCode.OK, activity);
            // Sent asynchronously
            member.sendMessagesAsynchron(reply);
        }
    }
}
