/*
 * Serves the federation invitation API, taking invitations, answers, deletions, folder renames and
 * invitation-config queries from a remote federated service. doGet and doPost share one entry
 * point that reads the "action" request parameter and dispatches to a handler. Each handler except
 * the config query follows the same path: read a JSON body, resolve the calling service's
 * ServerInfo where needed, hand the work to the FederatedInvitationManager, and map its status
 * code to a translated reply. Malformed JSON or missing fields surface as JSONException, which
 * each handler turns into 400.
 */
package de.prinonor.powerfolder.server.federation2;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.federation.FederatedInvitationManager;
import de.prinonor.powerfolder.server.federation.FederatedInvitationRequest;
import de.prinonor.powerfolder.server.federation.FederationHttpClient;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.web.core.AbstractWebServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Servlet that handles API requests
 */
public class InvitationApiServlet extends AbstractWebServlet {

    /**
     * Built once in the constructor and shared by all requests to this servlet; it does the
     * invite, answer, delete and rename work and reports the outcome as a status code.
     */
    private FederatedInvitationManager federationServiceManager;
    /**
     * Finds the ServerInfo of the calling service from the request; the invite, answer and
     * deletion handlers reply 404 when it yields null.
     */
    private FederationHttpClient serverInfoResolver;

    public InvitationApiServlet(Controller controller) {
        super(controller);
        federationServiceManager = new FederatedInvitationManager(controller);
        serverInfoResolver = new FederationHttpClient(controller);
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // GET and POST behave the same, so an action can be sent either way.
        doPost(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String action = req.getParameter("action");

        // A blank action is rejected with 400 before the federated-sharing setting is checked, so
        // it gets 400 even when sharing is off.
        if (StringUtils.isBlank(action)) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_action"), StatusCode.BAD_REQUEST);
            return;
        }

        // With federated sharing switched off, every non-blank action gets 403, carrying the same
        // invalid_action message key as a bad action.
        if (!ConfigurationEntry.SERVER_FEDERATED_SHARING.getValueBoolean(getController())) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_action"), StatusCode.FORBIDDEN);
            return;
        }

        if ("invite".equalsIgnoreCase(action)) {
            handleInvite(req, resp);
            return;
        }

        // "accept" and "decline" go to one handler; whether the invitation is accepted is taken
        // from the body's "accepted" flag, not from the action name.
        if ("accept".equalsIgnoreCase(action)) {
            handleAcceptOrDecline(req, resp);
            return;
        }

        if ("decline".equalsIgnoreCase(action)) {
            handleAcceptOrDecline(req, resp);
            return;
        }

        if ("invitationDeletion".equalsIgnoreCase(action)) {
            handleInvitationDeletion(req, resp);
            return;
        }

        if ("getInvitationConfig".equalsIgnoreCase(action)) {
            handleGetInvitationConfig(resp);
            return;
        }

        if ("folderRename".equalsIgnoreCase(action)) {
            handleFolderRename(req, resp);
            return;
        }

        // Action names are matched case-insensitively; any name not matched above ends here with
        // 400.
        sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_action"), StatusCode.BAD_REQUEST);
    }

    /**
     * Records an invitation sent by a remote service and replies with this server's
     * FOLDER_AGREE_INVITATION_ENABLED setting as "acceptInvitations".
     */
    private void handleInvite(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        try {
            JSONObject requestBody = ClientRequests.readJSONObject(req);
            if (requestBody == null) {
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_json"), StatusCode.BAD_REQUEST);
                return;
            }

            ServerInfo serverInfo = serverInfoResolver.resolveServerInfo(req);
            if (serverInfo == null) {
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.service_not_found"), StatusCode.NOT_FOUND);
                return;
            }

            FederatedInvitationRequest invitationRequest = new FederatedInvitationRequest(requestBody, serverInfo);
            // Only CONFLICT is treated as failure here; any other code the manager returns falls
            // through to the normal JSON reply.
            int statusCode = federationServiceManager.inviteFederated(invitationRequest);
            if (statusCode == StatusCode.CONFLICT.getCode()) {
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_invitation", invitationRequest.getName()), StatusCode.CONFLICT);
                return;
            }
            JSONObject responseObject = new JSONObject();
            boolean acceptInvitations = ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.getValueBoolean(getController());
            responseObject.put("acceptInvitations", acceptInvitations);
            sendJSONObject(req, resp, responseObject);
        } catch (JSONException e) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_json_with_reason", e.getMessage()), StatusCode.BAD_REQUEST);
        }
    }

    /**
     * Passes a remote service's answer to an invitation to the manager, keyed by the resolved
     * service and the body's invitation id.
     */
    private void handleAcceptOrDecline(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        try {
            JSONObject requestBody = ClientRequests.readJSONObject(req);
            if (requestBody == null) {
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_json"), StatusCode.BAD_REQUEST);
                return;
            }

            ServerInfo serverInfo = serverInfoResolver.resolveServerInfo(req);
            if (serverInfo == null) {
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.service_not_found"), StatusCode.NOT_FOUND);
                return;
            }

            // Both fields are required: getString and getBoolean throw JSONException when a key is
            // missing, which the catch below answers with 400.
            String invitationId = requestBody.getString("invitationID");
            boolean accept = requestBody.getBoolean("accepted");
            int result = federationServiceManager.respondToInvitation(serverInfo, invitationId, accept);

            if (result == StatusCode.FORBIDDEN.getCode()) {
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_permission"), StatusCode.FORBIDDEN);
                return;
            }

            if (result == StatusCode.NOT_FOUND.getCode()) {
                // Unlike the other replies, this message is a fixed English string and is not
                // translated.
                sendMessageWithStatus(req, resp, "Invalid invitation (not found/already exists) " + invitationId, StatusCode.NOT_FOUND);
                return;
            }

            // Any result other than FORBIDDEN or NOT_FOUND is reported as success with 200.
            sendMessageWithStatus(req, resp, t(req, "federation.api.success.invitation"), StatusCode.OK);
        } catch (JSONException e) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_json_with_reason", e.getMessage()), StatusCode.BAD_REQUEST);
        }
    }

    private void handleInvitationDeletion(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        try {
            JSONObject requestBody = ClientRequests.readJSONObject(req);
            if (requestBody == null) {
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_json"), StatusCode.BAD_REQUEST);
                return;
            }

            ServerInfo serverInfo = serverInfoResolver.resolveServerInfo(req);
            if (serverInfo == null) {
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.service_not_found"), StatusCode.NOT_FOUND);
                return;
            }

            // The id is read from the key "invitation" here, not "invitationID" as in the
            // accept/decline body.
            String invitationId = requestBody.getString("invitation");
            int statusCode = federationServiceManager.deleteInvitation(serverInfo, invitationId);

            if (statusCode != StatusCode.OK.getCode()) {
                // Any non-OK code from the manager is passed through unchanged as the HTTP status
                // via StatusCode.getEnum.
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.invitation_deletion", invitationId), StatusCode.getEnum(statusCode));
                return;
            }

            sendMessageWithStatus(req, resp, t(req, "federation.api.success.invitation_deletion"), StatusCode.OK);
        } catch (JSONException e) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_json_with_reason", e.getMessage()), StatusCode.BAD_REQUEST);
        }
    }

    /**
     * Unlike the other body handlers, no ServerInfo is resolved here; the whole body goes to the
     * manager, which returns a StatusCode enum directly.
     */
    private void handleFolderRename(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        try {
            JSONObject requestBody = ClientRequests.readJSONObject(req);
            if (requestBody == null) {
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_json"), StatusCode.BAD_REQUEST);
                return;
            }

            StatusCode status = federationServiceManager.processFolderRename(requestBody);
            if (status != StatusCode.OK) {
                // "shareID" is read only on failure; if the body lacks it, getString throws and
                // the catch replies 400 instead of the manager's status.
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.folder_rename", requestBody.getString("shareID")), status);
                return;
            }
            sendMessageWithStatus(req, resp, t(req, "federation.api.success.folder_rename"), StatusCode.OK);
        } catch (JSONException e) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_json_with_reason", e.getMessage()), StatusCode.BAD_REQUEST);
        }
    }

    /**
     * Sends no body, only a status: 200 when FOLDER_AGREE_INVITATION_ENABLED is on, 403 when it is
     * off, so a caller can probe the setting.
     */
    private void handleGetInvitationConfig(HttpServletResponse resp) {
        boolean acceptInvitations = ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.getValueBoolean(getController());
        if (acceptInvitations) {
            resp.setStatus(StatusCode.OK.getCode());
        } else {
            resp.setStatus(StatusCode.FORBIDDEN.getCode());
        }
    }
}
