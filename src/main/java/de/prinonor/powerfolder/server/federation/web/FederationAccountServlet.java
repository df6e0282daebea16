/*
 * Answers account requests from a federated service, dispatching on the action request parameter.
 * Three checks run in turn: the action must be non-blank, federation must be enabled in the
 * configuration, and FederationServiceHandler must identify the calling service. The exists action
 * reads the email parameter. Every other action reads a JSON body, finds the local account by id
 * or mail, and delegates to FederationAccountHandler or convertAccount. Most actions end with a
 * bare response status, while getDetails and convertAccount answer with JSON.
 */
package de.prinonor.powerfolder.server.federation.web;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.federation.FederationAccountDiscovery;
import de.prinonor.powerfolder.server.federation.FederationAccountHandler;
import de.prinonor.powerfolder.server.federation.FederationInvitationHandler;
import de.prinonor.powerfolder.server.federation.FederationServiceHandler;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Servlet driver for the account requests of federated services (FEDERATION_V2_ACCOUNTS): the
 * receiving side of FederationAccountDiscovery (exists) and FederationAccountHandler (change
 * permission/details, deletion, token validation, details, merge, convert).
 */
public class FederationAccountServlet extends AbstractPFServlet {

    /**
     * Both handlers are created once per servlet and shared by every request it serves.
     */
    private FederationAccountHandler federationAccountHandler;
    private FederationServiceHandler federationServiceHandler;

    public FederationAccountServlet(Controller controller) {
        super(controller);
        federationAccountHandler = new FederationAccountHandler(controller);
        federationServiceHandler = new FederationServiceHandler(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // A GET request is handled exactly like a POST.
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        String action = request.getParameter("action");
        if (StringUtils.isBlank(action)) {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_action"), StatusCode.BAD_REQUEST);
            return;
        }
        // This check comes after the action check and before the service lookup, so with
        // federation disabled no service is resolved.
        if (!ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.federation_not_supported"), StatusCode.FORBIDDEN);
            return;
        }
        // Identifies the calling service from the request; an unknown caller gets NOT_FOUND before
        // any action runs.
        ServerInfo fedService = federationServiceHandler.getFederatedService(request);
        if (fedService == null) {
            sendMessageWithStatus(request, response, t(request, "federation.api.error.service_not_found"), StatusCode.NOT_FOUND);
            return;
        }

        if ("exists".equalsIgnoreCase(action)) {
            String email = request.getParameter("email");
            if (StringUtils.isBlank(email)) {
                sendMessageWithStatus(request, response, t(request, "federation.api.error.parameter_missing"), StatusCode.BAD_REQUEST);
                return;
            }
            // Answers from local data only and sends the result JSON either way, with status OK
            // when the address is hosted here and NOT_FOUND otherwise.
            FederationAccountDiscovery.Result result = new FederationAccountDiscovery(getController()).queryLocal(email);
            sendJSONObject(request, response, result.toJSON(),
                result.hosted ? StatusCode.OK.getCode() : StatusCode.NOT_FOUND.getCode());
            return;
        }

        try {
            // Every remaining action needs a JSON body; a null result is answered with
            // BAD_REQUEST.
            JSONObject json = HTTPUtils.getJSONObjectFromRequest(request);
            if (json == null) {
                sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_json"), StatusCode.BAD_REQUEST);
                return;
            }
            // Merging is handled before the account lookup, because it names its own accounts.
            // optString passes any missing field as an empty string.
            if ("mergeAccounts".equalsIgnoreCase(action)) {
                StatusCode status = federationAccountHandler.processMergeAccounts(fedService,
                    json.optString("proxyAccountID"), json.optString("proxyAccountMail"),
                    json.optString("mergeAccountID"), json.optString("mergeAccountUsername"));
                sendMessageWithStatus(request, response, status.name(), status);
                return;
            }

            Account account = findAccount(json);
            if (account == null) {
                // For changePermission and changeDetails a missing account is a BAD_REQUEST; for
                // every other action it is NOT_FOUND.
                StatusCode notFound = "changePermission".equalsIgnoreCase(action)
                    || "changeDetails".equalsIgnoreCase(action) ? StatusCode.BAD_REQUEST : StatusCode.NOT_FOUND;
                sendMessageWithStatus(request, response, "Account not found", notFound);
                return;
            }

            int status;
            if ("changePermission".equalsIgnoreCase(action)) {
                // getString throws JSONException when permission or folder is missing, and the
                // catch below turns that into BAD_REQUEST.
                status = federationAccountHandler.processChangePermission(json.getString("permission"),
                    json.getString("folder"), account, false);
            } else if ("changeDetails".equalsIgnoreCase(action)) {
                // The mails array is joined with commas, so ["a","b"] becomes "a,b"; a missing
                // array gives an empty string.
                JSONArray mails = json.optJSONArray("mails");
                StringBuilder mailString = new StringBuilder();
                for (int i = 0; mails != null && i < mails.length(); i++) {
                    mailString.append(i > 0 ? "," : "").append(mails.getString(i));
                }
                status = federationAccountHandler.processDetailsChange(account, json.getString("username"),
                    json.optString("title"), json.optString("firstname"), json.optString("surname"),
                    json.optString("telephone"), mailString.toString(), json.optString("avatar"));
            } else if ("accountDeletion".equalsIgnoreCase(action)) {
                status = federationAccountHandler.processAccountDeletion(account, fedService);
            } else if ("accountTokenValidation".equalsIgnoreCase(action)) {
                // The handler's boolean maps to OK when true and NOT_FOUND when false.
                status = federationAccountHandler.processAccountTokenValidation(fedService, account,
                    json.getString("tokenHashedSalted")) ? StatusCode.OK.getCode() : StatusCode.NOT_FOUND.getCode();
            } else if ("getDetails".equalsIgnoreCase(action)) {
                // Details are only sent for accounts that are not themselves federated; null
                // details fall through to NOT_FOUND.
                JSONObject details = account.isFederatedAccount() ? null
                    : federationAccountHandler.getAccountDetails(account);
                if (details != null) {
                    sendJSONObject(request, response, details);
                    return;
                }
                status = StatusCode.NOT_FOUND.getCode();
            } else if ("convertAccount".equalsIgnoreCase(action)) {
                // A federated account cannot be converted and gets NOT_FOUND.
                if (account.isFederatedAccount()) {
                    status = StatusCode.NOT_FOUND.getCode();
                } else {
                    sendJSONObject(request, response, convertAccount(fedService, account));
                    return;
                }
            } else {
                sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_action"), StatusCode.BAD_REQUEST);
                return;
            }
            // Only the status code is set; these actions write no response body.
            response.setStatus(status);
        } catch (JSONException e) {
            // Any JSONException raised above, such as a missing required field, is answered with
            // BAD_REQUEST and the parser's message.
            sendMessageWithStatus(request, response, t(request, "federation.api.error.invalid_json_with_reason", e.getMessage()), StatusCode.BAD_REQUEST);
        }
    }

    private Account findAccount(JSONObject json) {
        // Looks the account up by id first, and by mail only when the id is blank or finds no
        // account.
        String id = json.optString("id");
        Account account = StringUtils.isNotBlank(id) ? getDAOProvider().getAccountDAO().findByID(id) : null;
        String mail = json.optString("mail");
        if (account == null && StringUtils.isNotBlank(mail)) {
            account = federationAccountHandler.getAccountByMail(mail);
        }
        return account;
    }

    /**
     * The account moves to the requesting service: it gets an access token for it, its folders
     * with their permissions go along, and here it becomes a proxy of that service.
     */
    private JSONObject convertAccount(ServerInfo fedService, Account account) throws JSONException {
        JSONObject result = new JSONObject();
        // The token secret for the requesting service is generated before the account is changed.
        result.put("access_token", new FederationInvitationHandler(getController())
            .generateAccessTokenSecret(fedService, account));
        JSONArray folders = new JSONArray();
        for (FolderInfo folder : account.getFolders()) {
            FolderPermission permission = account.getPermissionFor(folder);
            // Folders for which the account has no permission are left out of the list.
            if (permission == null) {
                continue;
            }
            JSONObject folderJSON = new JSONObject();
            folderJSON.put("ID", folder.getId());
            folderJSON.put("name", folder.getName());
            folderJSON.put("permission", permission.getMode().name());
            folders.put(folderJSON);
        }
        result.put("folders", folders);
        // tokens and invitations are always sent as empty arrays.
        result.put("tokens", new JSONArray());
        result.put("invitations", new JSONArray());
        // The account is only pointed at the requesting service and stored after the response JSON
        // has been built, so a JSONException raised earlier leaves the stored account's server
        // unchanged.
        account.setServer(fedService);
        getDAOProvider().getAccountDAO().store(account);
        return result;
    }
}
