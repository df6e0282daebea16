/*
 * Serves the federation service-management API: admins create, list, confirm and delete links to
 * remote services, and remote services call in to validate, invalidate and process confirmations.
 * Requests pass through doPost, which first checks that federation is enabled, then reads the
 * "action" parameter and dispatches. "invalidate" and "process" additionally need an authenticated
 * ServerInfo stored as a request attribute; doPost checks this before dispatching and hands that
 * object to their handlers. Most handlers delegate to one FederationHttpClient and turn its int
 * status code into a translated reply, often passing the code through as the HTTP status.
 */
package de.prinonor.powerfolder.server.federation2;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.federation.FederationHttpClient;
import de.prinonor.powerfolder.server.web.core.AbstractWebServlet;
import de.prinonor.powerfolder.server.web.core.SessionLookup;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Servlet that handles API requests for service management
 */
public class ServiceApiServlet extends AbstractWebServlet {

    /**
     * Single FederationHttpClient created in the constructor and used by every handler for service
     * lookup, validation, confirmation and deletion.
     */
    private FederationHttpClient serverInfoResolver;

    public ServiceApiServlet(Controller controller) {
        super(controller);
        serverInfoResolver = new FederationHttpClient(controller);
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // GET is handled exactly like POST.
        doPost(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

        // Federation being disabled is checked first, so every request, even one with a blank or
        // unknown action, gets 403 in that case.
        if (!ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.federation_not_supported"), StatusCode.FORBIDDEN);
            return;
        }

        String action = req.getParameter("action");

        if (StringUtils.isBlank(action)) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_action"), StatusCode.BAD_REQUEST);
            return;
        }

        // Read for every request, but it is used only by "invalidate" and "process"; the other
        // actions ignore it.
        ServerInfo authenticatedService = getAuthenticatedService(req);
        // "invalidate" and "process" are refused with 403 unless an authenticated service is
        // present; the warning names the caller from the serviceURL header, which may be null.
        if (isInvalidateOrProcess(action) && authenticatedService == null) {
            logWarning(req.getHeader("serviceURL") + ": Rejected " + action + " without validated request token");
            sendMessageWithStatus(req, resp, t(req, "federation.api.success.service_failed"), StatusCode.FORBIDDEN);
            return;
        }

        if ("create".equalsIgnoreCase(action)) {
            handleCreate(req, resp);
            return;
        }

        if ("delete".equalsIgnoreCase(action)) {
            handleDelete(req, resp);
            return;
        }

        if ("getAll".equalsIgnoreCase(action)) {
            handleGetAll(req, resp);
            return;
        }

        if ("validate".equalsIgnoreCase(action)) {
            handleValidate(req, resp);
            return;
        }

        if ("invalidate".equalsIgnoreCase(action)) {
            handleInvalidate(req, resp, authenticatedService);
            return;
        }

        if ("confirm".equalsIgnoreCase(action)) {
            handleConfirm(req, resp);
            return;
        }

        if ("process".equalsIgnoreCase(action)) {
            handleProcess(req, resp, authenticatedService);
            return;
        }


        // Action names are matched case-insensitively; anything unmatched gets 400.
        sendMessageWithStatus(req, resp, t(req, "federation.api.error.invalid_action"), StatusCode.BAD_REQUEST);
    }

    /**
     * Starts linking to a remote service: derives its hosting domain from the "serviceURL"
     * parameter and asks the client to request validation from it.
     */
    private void handleCreate(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        requiredAdminPermission();
        String serviceURL = req.getParameter("serviceURL");

        if (StringUtils.isBlank(serviceURL)) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.parameter_missing"), StatusCode.BAD_REQUEST);
            return;
        }

        String hostingDomain = FederationHttpClient.getHostingDomain(serviceURL);

        String owndomain = SessionLookup.getOwnDomain(getController(), (String) null);
        // A URL pointing at this server's own domain is answered with 200 and the own_service
        // message, and no validation request is sent.
        if (hostingDomain.equals(owndomain)) {
            sendMessageWithStatus(req, resp, t(req, "msg.entry.own_service"), StatusCode.OK);
            return;
        } else {
            int statusCode = serverInfoResolver.requestValidation(hostingDomain);

            // CREATED and OK are both success and are echoed as sent; ACCEPTED means the remote
            // side already validated; CONFLICT means the service exists; any other code is passed
            // through with a generic validation error.
            if (statusCode == StatusCode.CREATED.getCode() || statusCode == StatusCode.OK.getCode()) {
                sendMessageWithStatus(req, resp, t(req, "federation.api.success.service_validation_sent"), StatusCode.getEnum(statusCode));
            } else if (statusCode == StatusCode.ACCEPTED.getCode()) {
                sendMessageWithStatus(req, resp, t(req, "federation.api.success.service_already_validated_at_remote"), StatusCode.ACCEPTED);
            } else if (statusCode == StatusCode.CONFLICT.getCode()) {
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.service_already_exists"), StatusCode.CONFLICT);
            } else {
                sendMessageWithStatus(req, resp, t(req, "federation.api.error.service_validation"), StatusCode.getEnum(statusCode));
            }
        }
    }

    /**
     * Removes a federated service link after resolving it from the request; a non-federated
     * ServerInfo is refused with 400 rather than deleted.
     */
    private void handleDelete(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        requiredAdminPermission(); // Only admins can delete services
        ServerInfo serverInfo = serverInfoResolver.resolveServerInfo(req);

        if (serverInfo == null) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.service_not_found"), StatusCode.NOT_FOUND);
            return;
        }

        if (!serverInfo.isFederatedService()) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.not_a_federated_service"), StatusCode.BAD_REQUEST);
            return;
        }

        // Logs the acting account's display name and the service before the deletion is attempted.
        logInfo("FederationAPI#delete - called by [Account : " + getAccount().getDisplayName()
                + "] " + serverInfo);

        int statusCode = serverInfoResolver.deleteService(serverInfo);

        if (statusCode == StatusCode.OK.getCode()) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.success.service_deletion"), StatusCode.OK);
        } else {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.service_deletion"), StatusCode.getEnum(statusCode));
        }
    }

    /**
     * Lists every known service as a JSON result set with name, web URL, validation date, folder
     * and account counts and a status string.
     */
    private void handleGetAll(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        requiredAdminPermission(); // Only admins can see all services
        List<ServerInfo> allServices = serverInfoResolver.getAllServices();
        JSONArray resultSet = new JSONArray();

        try {
            for (ServerInfo serverInfo : allServices) {
                JSONObject object = new JSONObject();
                object.put("id", serverInfo.getName());
                object.put("webURL", serverInfo.getWebUrl());
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
                // For validated services the later of the send and receive timestamps is shown:
                // the send date when receipt is before sending, otherwise the receive date, so
                // equal times show the receive date. Unvalidated services get an empty string.
                if (serverInfo.isValidated()) {
                    if (serverInfo.getValidationReceived().before(serverInfo.getValidationSend())) {
                        object.put("validationDate", dateFormat.format(serverInfo.getValidationSend()));
                    } else {
                        object.put("validationDate", dateFormat.format(serverInfo.getValidationReceived()));
                    }
                } else {
                    object.put("validationDate", "");
                }

                // Both counts are DAO queries issued once per listed service, so the listing costs
                // two queries per service.
                int nFolders = getDAOProvider().getFolderDAO().countFolders(serverInfo, null);
                object.put("nFolders", nFolders);

                int nAccounts = getDAOProvider().getAccountDAO().countAccounts(serverInfo);
                object.put("nAccounts", nAccounts);

                // Validated services are "online" only when both timestamps are set and the
                // service answers; otherwise "offline". Unvalidated: only sent gives "remote",
                // only received gives "local", neither gives "dissolved"; with both set and not
                // validated no "status" key is written.
                if (serverInfo.isValidated()) {
                    object.put("status", (serverInfo.getValidationSend() != null && serverInfo.getValidationReceived() != null && FederationHttpClient.isOnline(serverInfo)) ? "online" : "offline");
                } else if (serverInfo.getValidationSend() != null && serverInfo.getValidationReceived() == null) {
                    object.put("status", "remote");
                } else if (serverInfo.getValidationSend() == null && serverInfo.getValidationReceived() != null) {
                    object.put("status", "local");
                } else if (serverInfo.getValidationSend() == null && serverInfo.getValidationReceived() == null) {
                    object.put("status", "dissolved");
                }
                resultSet.put(object);
            }

            sendResultSet(req, resp, resultSet);
        } catch (JSONException e) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.failed_to_write_json", e.getMessage()), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Called by a remote service to validate its link; takes the service URL and request token
     * from headers and the validation code from a parameter, and does not call
     * requiredAdminPermission.
     */
    private void handleValidate(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String serviceURL = req.getHeader("serviceURL");
        String serviceRequestToken = req.getHeader("serviceRequestToken");
        String validationCode = req.getParameter("validationCode");

        // Only the service URL and validation code are required here; a blank request token is
        // passed on as is.
        if (StringUtils.isBlank(serviceURL) || StringUtils.isBlank(validationCode)) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.parameter_missing"), StatusCode.BAD_REQUEST);
            return;
        }

        String hostingDomain = FederationHttpClient.getHostingDomain(serviceURL);
        int statusCode = serverInfoResolver.validateService(hostingDomain, validationCode, serviceRequestToken);

        // FORBIDDEN gives 403 and CREATED gives 201; every other code, including errors, is
        // reported as an update with 200.
        if (statusCode == StatusCode.FORBIDDEN.getCode()) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.success.service_failed"), StatusCode.FORBIDDEN);
        } else if (statusCode == StatusCode.CREATED.getCode()) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.success.service_created"), StatusCode.CREATED);
        } else {
            sendMessageWithStatus(req, resp, t(req, "federation.api.success.service_updated"), StatusCode.OK);
        }
    }

    /**
     * serverInfo is the authenticated service checked in doPost, so it is non-null here; the reply
     * is 200 after the call, whatever the client does.
     */
    private void handleInvalidate(HttpServletRequest req, HttpServletResponse resp, ServerInfo serverInfo) throws IOException {
        serverInfoResolver.invalidateService(serverInfo);
        sendMessageWithStatus(req, resp, t(req, "federation.api.success.service_invalidated"), StatusCode.OK);
    }

    /**
     * Admin action that resolves a service from the request and asks the client to confirm it; OK
     * gives 200, any other code is passed through as the status.
     */
    private void handleConfirm(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        requiredAdminPermission(); // Only admins can confirm services
        ServerInfo serverInfo = serverInfoResolver.resolveServerInfo(req);

        if (serverInfo == null) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.service_not_found"), StatusCode.NOT_FOUND);
            return;
        }

        int statusCode = serverInfoResolver.confirmService(serverInfo);

        if (statusCode == StatusCode.OK.getCode()) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.success.service_confirmation"), StatusCode.OK);
        } else {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.service_confirmation"), StatusCode.getEnum(statusCode));
        }

    }

    /**
     * Runs a confirmation for the authenticated service from doPost, using its id and the
     * "validationCode" parameter, which is not checked for blank here.
     */
    private void handleProcess(HttpServletRequest req, HttpServletResponse resp, ServerInfo serverInfo) throws IOException {
        String confirmationCode = req.getParameter("validationCode");

        int statusCode = serverInfoResolver.processConfirmation(serverInfo.getId(), confirmationCode);
        if (statusCode == StatusCode.OK.getCode()) {
            sendMessageWithStatus(req, resp, t(req, "federation.api.success.service_confirmation"), StatusCode.OK);
        } else {
            sendMessageWithStatus(req, resp, t(req, "federation.api.error.service_confirmation"), StatusCode.getEnum(statusCode));
        }
    }

    /**
     * Case-insensitive and null-tolerant, since a literal's equalsIgnoreCase(null) returns false;
     * it names the actions that need an authenticated service.
     */
    static boolean isInvalidateOrProcess(String action) {
        return "invalidate".equalsIgnoreCase(action) || "process".equalsIgnoreCase(action);
    }

    /**
     * Returns the request attribute stored under FederationFilter.AUTHENTICATED_SERVICE only when
     * it is a ServerInfo; an absent attribute or any other type yields null.
     */
    static ServerInfo getAuthenticatedService(HttpServletRequest request) {
        Object serviceInfo = request.getAttribute(FederationFilter.AUTHENTICATED_SERVICE);
        if (serviceInfo instanceof ServerInfo) {
            return (ServerInfo) serviceInfo;
        }
        return null;
    }
}
