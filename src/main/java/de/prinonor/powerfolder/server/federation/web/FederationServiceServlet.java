/*
 * Serves a federation API that dispatches on an "action" parameter. Every GET goes through the
 * POST path, which first requires the federation configuration switch and then picks one of seven
 * handlers by the case-insensitive action name. Each handler reads request parameters or headers
 * and delegates to the one shared FederationServiceHandler. It then turns the integer status the
 * handler returns into a translated message and a StatusCode. create, delete, getAll and confirm
 * call requiredAdminPermission before doing anything else. getAll is the only action that builds a
 * JSON result set rather than a single message.
 */
package de.prinonor.powerfolder.server.federation.web;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.federation.FederationServiceHandler;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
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

public class FederationServiceServlet extends AbstractPFServlet {

    /**
     * Created once in the constructor and shared by every request this servlet instance handles.
     */
    private FederationServiceHandler federationServiceHandler;

    public FederationServiceServlet(Controller controller) {
        super(controller);
        this.federationServiceHandler = new FederationServiceHandler(controller);
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException
    {
        // GET and POST behave the same, so an action can be sent in a query string or a form body.
        doPost(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // Checked before the action is read, so while federation is off even a blank or unknown
        // action gets FORBIDDEN rather than BAD_REQUEST.
        if (!ConfigurationEntry.SERVER_FEDERATION_ENABLED
            .getValueBoolean(getController()))
        {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.error.federation_not_supported"),
                StatusCode.FORBIDDEN);
            return;
        }

        String action = request.getParameter("action");
        if (StringUtils.isBlank(action)) {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.error.invalid_action"), StatusCode.BAD_REQUEST);
            return;
        }

        // Names match case-insensitively, so "GETALL" or "getall" both reach getAll.
        if ("create".equalsIgnoreCase(action)) {
            create(request, response);
        } else if ("delete".equalsIgnoreCase(action)) {
            delete(request, response);
        } else if ("getAll".equalsIgnoreCase(action)) {
            getAll(request, response);
        } else if ("validate".equalsIgnoreCase(action)) {
            validate(request, response);
        } else if ("invalidate".equalsIgnoreCase(action)) {
            invalidate(request, response);
        } else if ("confirm".equalsIgnoreCase(action)) {
            confirm(request, response);
        } else if ("process".equalsIgnoreCase(action)) {
            process(request, response);
        } else {
            // An unknown action name gets the same BAD_REQUEST answer as a blank one.
            sendMessageWithStatus(request, response, t(request,
                "federation.api.error.invalid_action"), StatusCode.BAD_REQUEST);
        }
    }

    private void create(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        requiredAdminPermission();

        String url = request.getParameter("serviceURL");
        if (StringUtils.isBlank(url)) {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.error.parameter_missing"), StatusCode.BAD_REQUEST);
            return;
        }
        // The URL is normalized before it is compared with this server's own URL and before it is
        // passed to the handler.
        url = FederationServiceHandler.normalizeFederationServiceURL(url);

        String ownServiceURL = WebInterfaceJetty.getURL(getController(), (String) null);
        // A request to federate with this server's own URL is answered with OK and an
        // informational message, and no service is created.
        if (url.equals(ownServiceURL)) {
            // User wants to establish a connection to his own service.
            sendMessageWithStatus(request, response,
                t(request, "msg.entry.own_service"), StatusCode.OK);
            return;
        }

        // The handler's code is mapped to a message. CREATED or OK means the validation was sent,
        // and that same code is returned. ACCEPTED means the remote already validated, and
        // CONFLICT means the service exists. Any other code, for example 502, is turned back into
        // a StatusCode by getEnum and returned with the generic validation error.
        int statusCode = federationServiceHandler.checkVersionAndCreateService(url);

        if (statusCode == StatusCode.CREATED.getCode()
            || statusCode == StatusCode.OK.getCode())
        {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.success.service_validation_sent"), StatusCode.getEnum(statusCode));
        }
        else if (statusCode == StatusCode.ACCEPTED.getCode()) {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.success.service_already_validated_at_remote"), StatusCode.ACCEPTED);
        }
        else if (statusCode == StatusCode.CONFLICT.getCode()) {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.error.service_already_exists"), StatusCode.CONFLICT);
        }
        else {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.error.service_validation"), StatusCode.getEnum(statusCode));
        }
    }

    private void delete(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        requiredAdminPermission();
        // The handler decides from the request which service is meant; a null result means no
        // match and gives NOT_FOUND.
        ServerInfo fedService = federationServiceHandler.getFederatedService(request);

        if (fedService == null) {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.error.service_not_found"), StatusCode.NOT_FOUND);
            return;
        }

        // Only entries flagged as federated services may be deleted here; any other server entry
        // is rejected with BAD_REQUEST.
        if (!fedService.isFederatedService()) {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.not_a_federated_service"), StatusCode.BAD_REQUEST);
            return;
        }

        // The calling account's display name is logged before the deletion is attempted, so the
        // log line exists even if the deletion fails.
        logInfo("FederationAPI#delete - called by [Account : " + getAccount().getDisplayName() + "] " + fedService);

        int statusCode = federationServiceHandler.delete(fedService);

        // Only OK counts as success; any other handler code is passed back to the client with the
        // deletion error message.
        if (statusCode == StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.success.service_deletion"), StatusCode.OK);
        } else {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.error.service_deletion"), StatusCode.getEnum(statusCode));
        }
    }

    private void getAll(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        requiredAdminPermission();

        List<ServerInfo> fedServices = federationServiceHandler.getAll();

        JSONArray services = new JSONArray();
        try {
            for (ServerInfo service : fedServices) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("id", service.getName());
                jsonObject.put("webURL", service.getWebUrl());

                // The format is day.month.four-digit year; a new formatter is built for each
                // service.
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

                if (service.isValidated()) {
                    // The shown validation date is the later of the two timestamps. If the
                    // received date is before the sent date, the sent date is used; otherwise,
                    // including when they are equal, the received date is used. Services that are
                    // not validated get an empty string.
                    if (service.getValidationReceived().before(
                        service.getValidationSend()))
                    {
                        jsonObject.put("validationDate", sdf
                            .format(service.getValidationSend()));
                    } else {
                        jsonObject.put("validationDate", sdf
                            .format(service.getValidationReceived()));
                    }
                } else {
                    jsonObject.put("validationDate", "");
                }

                // Folder and account counts come from the DAOs for this one service and are
                // queried once per listed service.
                int nFolders = getDAOProvider().getFolderSettingsDAO().count(service, null);
                jsonObject.put("nFolders", nFolders);

                int nAccounts = getDAOProvider().getAccountDAO().countAccounts(service);
                jsonObject.put("nAccounts", nAccounts);

                // Status labels follow the timestamps. A validated service is "online" only when
                // both timestamps are set and isServiceReachable returns true, and is "offline"
                // otherwise. An unvalidated service with only a sent date is "remote", with only a
                // received date is "local", and with neither is "dissolved". An unvalidated
                // service with both dates set gets no status key.
                if (service.isValidated()) {
                    jsonObject
                        .put(
                            "status",
                            (service.getValidationSend() != null
                                && service.getValidationReceived() != null
                                && FederationServiceHandler
                                    .isServiceReachable(service)) ? "online"
                                : "offline");
                } else if (service.getValidationSend() != null
                    && service.getValidationReceived() == null)
                {
                    jsonObject.put("status", "remote");
                } else if (service.getValidationSend() == null
                    && service.getValidationReceived() != null)
                {
                    jsonObject.put("status", "local");
                } else if (service.getValidationSend() == null
                    && service.getValidationReceived() == null)
                {
                    jsonObject.put("status", "dissolved");
                }

                services.put(jsonObject);
            }

            // The array is sent only after every service has been converted. A JSONException at
            // any point drops the partial array and answers INTERNAL_SERVER_ERROR with the
            // exception message.
            sendResultSet(request, response, services);

        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.error.failed_to_write_json", e.getMessage()), StatusCode.
                INTERNAL_SERVER_ERROR);
        }
    }

    private void validate(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // The remote URL and token come from request headers, while the validation code comes from
        // a parameter. Only the URL and the code must be non-blank; the token is passed on even
        // when absent.
        String fedServiceURL = request.getHeader("serviceURL");
        String requestTokenSecret = request.getHeader("serviceRequestToken");
        String validationCode = request.getParameter("validationCode");

        if (StringUtils.isBlank(fedServiceURL)
            || StringUtils.isBlank(validationCode))
        {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.error.parameter_missing"), StatusCode.BAD_REQUEST);
            return;
        }
        fedServiceURL = FederationServiceHandler
            .normalizeFederationServiceURL(fedServiceURL);

        int statusCode = federationServiceHandler.validate(fedServiceURL, validationCode, requestTokenSecret);

        // FORBIDDEN and CREATED each get their own message; all other codes are answered with OK
        // and the "updated" message.
        if (statusCode == StatusCode.FORBIDDEN.getCode()) {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.success.service_failed"), StatusCode.FORBIDDEN);
        }
        else if (statusCode == StatusCode.CREATED.getCode()) {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.success.service_created"), StatusCode.CREATED);
        } else {
            sendMessageWithStatus(request, response, t(request,
                "federation.api.success.service_updated"), StatusCode.OK);
        }
    }

    private void invalidate(HttpServletRequest request, HttpServletResponse response) throws IOException {

        // If no service matches, the answer is NOT_FOUND. Otherwise invalidate is called, its
        // outcome is not inspected, and OK is sent once it returns.
        ServerInfo fedService = federationServiceHandler.getFederatedService(request);

        if (fedService == null) {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.service_not_found"), StatusCode.NOT_FOUND);
            return;
        }

        federationServiceHandler.invalidate(fedService);

        sendMessageWithStatus(request, response, t(request, "federation.api.success.service_invalidated"), StatusCode.OK);
    }

    private void confirm(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        requiredAdminPermission();

        ServerInfo fedService = federationServiceHandler.getFederatedService(request);

        if (fedService == null) {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.service_not_found"), StatusCode.NOT_FOUND);
            return;
        }

        // Only OK from the handler counts as confirmed; any other code is passed through getEnum
        // with the confirmation error message.
        int statusCode = federationServiceHandler.confirm(fedService);

        if (statusCode == StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response, t(request, "federation.api.success.service_confirmation"), StatusCode.OK);
        } else {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.service_confirmation"), StatusCode.getEnum(statusCode));
        }
    }

    private void process(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // As in validate, the URL comes from the "serviceURL" header and the code from a
        // parameter. The URL is normalized and both values go to handler.process, whose OK or
        // other code is mapped like confirm's.
        String fedServiceURL = request.getHeader("serviceURL");
        String validationCode = request.getParameter("validationCode");
        fedServiceURL = FederationServiceHandler
            .normalizeFederationServiceURL(fedServiceURL);

        int statusCode = federationServiceHandler.process(fedServiceURL, validationCode);

        if (statusCode == StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response, t(request, "federation.api.success.service_confirmation"), StatusCode.OK);
        } else {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.service_confirmation"), StatusCode.getEnum(statusCode));
        }
    }
}
