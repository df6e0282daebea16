/*
 * Answers autocomplete GET requests for accounts, groups, organizations and folders. It checks the
 * query length, requires a login, then dispatches on the "action" parameter. The query and the
 * relevant configuration flags go to one shared AutoCompleteProvider, which writes the JSON
 * response. An unknown or absent action gets a bad-request message, and any exception thrown
 * during dispatch becomes an internal-server-error message.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.web.services.AutoCompleteProvider;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AutoCompleteAPIServlet extends AbstractAPIServlet {
    private static final String API_ACTION_NOT_FOUND = "api.action_not_found";

    private static final String QUERY = "query";
    private static final String DIRECTORIES = "directories";

    /**
     * Built once in the constructor with the controller and the inherited DAO provider, then
     * shared by every request; each search method writes its result through it.
     */
    private final AutoCompleteProvider service;

    public AutoCompleteAPIServlet(Controller controller) {
        super(controller);
        this.service = new AutoCompleteProvider(controller, getDAOProvider());
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        // DoS protection and the JSON headers are applied before any validation, so they hold for
        // every branch below, including the early empty response.
        ClientRequests.applyDosProtection(req);
        ClientRequests.setJsonResponseHeaders(resp);
        String action = req.getParameter("action");
        String query = req.getParameter(QUERY);

        // The length check runs before requiresLogin, so a too-short query is answered through
        // service.buildEmptyResponse(resp) without requiring a login.
        if (!queryOk(query)) {
            service.buildEmptyResponse(resp);
            return;
        }

        // requiresLogin sits outside the try block, so anything it throws is not turned into the
        // server-error message below.
        Account account = requiresLogin();

        try {
            // A null action is mapped to the empty string, which matches no case and reaches the
            // default bad-request reply; switching on a null String would throw a
            // NullPointerException instead.
            switch (action == null ? "" : action) {

                case "accounts":
                    searchAccounts(req, resp, account);
                    break;
                case "groups":
                    searchGroups(req, resp, account);
                    break;
                case "organizations":
                    searchOrganizations(req, resp, account);
                    break;
                case "folders":
                    searchFolders(req, resp, account);
                    break;
                default:
                    sendMessageWithStatus(req, resp, t(req, API_ACTION_NOT_FOUND), StatusCode.BAD_REQUEST);
                    break;
            }
        } catch (Exception e) {
            // Every exception from a search, including failures inside the provider, is reduced to
            // the translated server-error message with no logging here.
            sendMessageWithStatus(req, resp, t(req, API_SERVER_ERROR), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    private boolean queryOk(String query) {
        int minInputLength = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_MINIMUM_INPUT_LENGTH.getValueInt(getController());
        // A limit of zero or below disables the check, so even null or blank queries pass. With a
        // limit of 3, "ab" fails and "abc" passes, and a null query fails at isNotBlank before its
        // length is read.
        if (minInputLength > 0) {
            // We have an minimum input length set
            return StringUtils.isNotBlank(query) && query.length() >= minInputLength;
        } else {
            return true;
        }
    }

    private void searchFolders(HttpServletRequest req, HttpServletResponse resp, Account account) throws IOException {
        String query = req.getParameter(QUERY);
        logAPI("AutoCompleteAPI#searchFolders - called by [Account : %s @ %s ]",
               getAccount().getDisplayName(), req.getRemoteAddr());

        // The two admin flags stay boxed and are passed on as read. The directories parameter
        // parses to true only for "true" in any letter case, so an absent or other value gives
        // false.
        Boolean serverAdminAllowed = ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS.getValueBoolean(getController());
        Boolean orgAdminAllowed = ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS.getValueBoolean(getController());
        boolean strictAdminCheckEnabled = ConfigurationEntry.SECURITY_PERMISSIONS_STRICT.getValueBoolean(getController());
        boolean searchPermissionContent = Boolean.parseBoolean(req.getParameter(DIRECTORIES));
        this.service.searchFolders(resp, account, query, serverAdminAllowed, orgAdminAllowed, strictAdminCheckEnabled, searchPermissionContent);
    }

    private void searchOrganizations(HttpServletRequest req, HttpServletResponse resp, Account account) throws IOException {
        String query = req.getParameter(QUERY);
        logAPI("AutoCompleteAPI#searchOrganizations - called by [Account : %s @ %s ]",
               getAccount().getDisplayName(), req.getRemoteAddr());
        this.service.searchOrganizations(resp, account, query);
    }

    private void searchGroups(HttpServletRequest req, HttpServletResponse resp, Account account) throws IOException {
        String query = req.getParameter(QUERY);
        logAPI("AutoCompleteAPI#searchGroups - called by [Account : %s @ %s ]",
               getAccount().getDisplayName(), req.getRemoteAddr());
        this.service.searchGroups(resp, account, query);
    }

    private void searchAccounts(HttpServletRequest req, HttpServletResponse resp, Account account) throws IOException {
        boolean autocompleteOrgOnly = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ORG_ONLY_ENABLED.getValueBoolean(getController());
        boolean autocompleteFullwordEnabled = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ENABLED.getValueBoolean(getController());
        String query = req.getParameter(QUERY);
        // Unlike the other search methods, this one logs the query text and the display name of
        // the account passed in.
        logAPI("AutoCompleteAPI#searchAccounts - called by [Account: %s @ %s], Query : %s", account.getDisplayName(), req.getRemoteAddr(), query);
        this.service.searchAccounts(resp, account, autocompleteOrgOnly, autocompleteFullwordEnabled, query);
    }
}
