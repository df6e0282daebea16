/*
 * Dispatches federation invitation calls by the "action" parameter, with GET handled exactly like
 * POST. A blank action gets 400, and if federated sharing is disabled every non-blank action gets
 * 403 before dispatch; unknown actions get 400. The JSON-body handlers read the body through
 * HTTPUtils and answer 400 when it is null or a JSONException is thrown. They then delegate to
 * FederationInvitationHandler and map its returned status onto the reply. The config request
 * replies with a status only and never reads the body.
 */
package de.prinonor.powerfolder.server.federation.web;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.federation.FederationInvitation;
import de.prinonor.powerfolder.server.federation.FederationInvitationHandler;
import de.prinonor.powerfolder.server.federation.FederationServiceHandler;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Servlet driver for handling federated server service related interaction requests
 */
public class FederationInvitationServlet extends AbstractPFServlet {

    /**
     * Owns the invitation logic: processing, accept/decline, deletion and folder rename.
     */
    private FederationInvitationHandler federationInvitationHandler;
    /**
     * Used only to resolve the sending service for new invitations.
     */
    private FederationServiceHandler federationServiceHandler;

    public FederationInvitationServlet(Controller controller) {
        super(controller);
        federationInvitationHandler = new FederationInvitationHandler(controller);
        federationServiceHandler = new FederationServiceHandler(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Routing GET into doPost gives both methods the same actions and checks.
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        String action = request.getParameter("action");

        // The blank check comes before the configuration check, so a missing action gets 400 even
        // when sharing is disabled.
        if (StringUtils.isBlank(action)) {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_action"), StatusCode.BAD_REQUEST);
            return;
        }

        // Reuses the invalid-action message text but answers with 403 instead of 400.
        if (!ConfigurationEntry.SERVER_FEDERATED_SHARING.getValueBoolean(getController())) {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_action"), StatusCode.FORBIDDEN);
            return;
        }

        // Action names are matched ignoring case, so "INVITE" and "invite" both reach
        // processInvitation.
        if ("invite".equalsIgnoreCase(action)) {
            processInvitation(request, response);
            return;
        }

        // Accept and decline share one handler; the decision comes from the JSON "accepted" field,
        // not from which action name was sent.
        if ("accept".equalsIgnoreCase(action)) {
            processInvitationAcceptDecline(request, response);
            return;
        }

        if ("decline".equalsIgnoreCase(action)) {
            processInvitationAcceptDecline(request, response);
            return;
        }

        if ("invitationDeletion".equalsIgnoreCase(action)) {
            processInvitationDeletion(request, response);
            return;
        }

        if ("getInvitationConfig".equalsIgnoreCase(action)) {
            // Takes no request because it answers from configuration alone.
            processInvitationConfigRequest(response);
            return;
        }

        if ("folderRename".equalsIgnoreCase(action)) {
            processFolderRenameRequest(request, response);
            return;
        }

        sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_action"), StatusCode.BAD_REQUEST);
    }

    private void processInvitation(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            JSONObject jsonObject = HTTPUtils.getJSONObjectFromRequest(request);

            if (jsonObject == null) {
                sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_json"), StatusCode.BAD_REQUEST);
                return;
            }

            // An invitation is tied to the service that sent it; if the request cannot be matched
            // to a known service the reply is 404.
            ServerInfo fedService = federationServiceHandler.getFederatedService(request);

            if (fedService == null) {
                sendMessageWithStatus(request, response, t(request, "federation.api.error.service_not_found"), StatusCode.NOT_FOUND);
                return;
            }

            FederationInvitation federationInvitation = new FederationInvitation(jsonObject, fedService);

            // Only CONFLICT is treated as failure here; any other returned code falls through to
            // the success reply.
            int statusCode = federationInvitationHandler.processInvitation(federationInvitation);
            if (statusCode == StatusCode.CONFLICT.getCode()) {
                sendMessageWithStatus(request, response,
                    t(request, "federation.api.error.invalid_invitation", federationInvitation.getInvitationID()),
                    StatusCode.CONFLICT);
                return;
            }

            JSONObject jsonResponse = new JSONObject();
            // The success body carries only the local FOLDER_AGREE_INVITATION_ENABLED setting
            // under the key "acceptInvitations".
            jsonResponse.put("acceptInvitations", ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.getValueBoolean(getController()));

            sendJSONObject(request, response, jsonResponse);
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_json_with_reason", e.getMessage()), StatusCode.BAD_REQUEST);
        }
    }

    private void processInvitationAcceptDecline(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            JSONObject jsonObject = HTTPUtils.getJSONObjectFromRequest(request);

            if (jsonObject == null) {
                sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_json"), StatusCode.BAD_REQUEST);
                return;
            }

            // With org.json, getString and getBoolean throw JSONException when the key is missing
            // or has the wrong type, so such bodies end in the 400 reply below.
            String invitationID = jsonObject.getString("invitationID");
            boolean status = jsonObject.getBoolean("accepted");

            // Only NOT_FOUND is mapped to an error, and its message is a literal string rather
            // than a translated key.
            int statusCode = federationInvitationHandler.processInvitationAcceptDecline(invitationID, status);
            if (statusCode == StatusCode.NOT_FOUND.getCode()) {
                sendMessageWithStatus(request, response, "Invalid invitation (not found/already exists) " + invitationID,  StatusCode.NOT_FOUND);
                return;
            }

            sendMessageWithStatus(request, response, t(request, "federation.api.success.invitation"), StatusCode.OK);
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_json_with_reason", e.getMessage()), StatusCode.BAD_REQUEST);
        }
    }

    private void processInvitationDeletion(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            JSONObject jsonObject = HTTPUtils.getJSONObjectFromRequest(request);

            if (jsonObject == null) {
                sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_json"), StatusCode.BAD_REQUEST);
                return;
            }

            // Deletion reads the ID from the key "invitation", not "invitationID" as
            // accept/decline does.
            String invitationID = jsonObject.getString("invitation");
            int statusCode = federationInvitationHandler.processInvitationDeletion(invitationID);

            // Any non-OK code is passed through unchanged; for example, a returned 404 is
            // converted by StatusCode.getEnum and sent as NOT_FOUND.
            if (statusCode != StatusCode.OK.getCode()) {
                sendMessageWithStatus(request, response, t(request, "federation.api.error.invitation_deletion", invitationID),  StatusCode.getEnum(statusCode));
                return;
            }

            sendMessageWithStatus(request, response, t(request, "federation.api.success.invitation_deletion"), StatusCode.OK);
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_json_with_reason", e.getMessage()), StatusCode.BAD_REQUEST);
        }
    }

    private void processFolderRenameRequest(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            JSONObject jsonObject = HTTPUtils.getJSONObjectFromRequest(request);

            if (jsonObject == null) {
                sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_json"), StatusCode.BAD_REQUEST);
                return;
            }

            // The rename handler takes the whole JSON object and returns a StatusCode enum, so no
            // int conversion is needed.
            StatusCode statusCode = federationInvitationHandler.processFolderRename(jsonObject);

            if (statusCode != StatusCode.OK) {
                // "shareID" is read only on failure; if it is absent the JSONException replaces
                // the handler's status with 400.
                sendMessageWithStatus(request, response, t(request, "federation.api.error.folder_rename", jsonObject.getString("shareID")),  statusCode);
                return;
            }

            sendMessageWithStatus(request, response, t(request, "federation.api.success.folder_rename"), StatusCode.OK);
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_json_with_reason", e.getMessage()), StatusCode.BAD_REQUEST);
        }
    }

    /**
     * Sets only the status, 200 when invitation agreement is enabled and 403 otherwise, and writes
     * no body.
     */
    private void processInvitationConfigRequest(HttpServletResponse response) {
        if (ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.getValueBoolean(getController())) {
            response.setStatus(StatusCode.OK.getCode());
        } else {
            response.setStatus(StatusCode.FORBIDDEN.getCode());
        }
    }
}
