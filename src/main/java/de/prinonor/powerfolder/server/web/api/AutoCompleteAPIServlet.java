/*
 * Answers GET auto-complete lookups with JSON. Each request gets DoS protection and JSON headers,
 * its query parameter is checked against a configured minimum length, and the action parameter
 * picks one of four searches: accounts, groups, organizations or folders. Each search reads its
 * own flags from server configuration, logs the caller and hands the response, account and query
 * to one shared AutoCompleteProvider, which writes the reply. An unknown action gets a 400, and an
 * exception thrown inside the chosen search becomes a 500.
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

/**
 * Web service for auto complete inquiries.
 */
public class AutoCompleteAPIServlet extends AbstractAPIServlet
{
    /**
     * Message key for the 400 reply sent when the action matches none of the four cases.
     */
    private static final String API_ACTION_NOT_FOUND = "api.action_not_found";

    /**
     * Request parameter name read by queryOk and again by each search method, so the checked text
     * is the text that gets searched.
     */
    private static final String QUERY = "query";

    /**
     * Built once in the constructor and shared by all requests to this servlet; it writes both the
     * empty reply and every search result.
     */
    private final AutoCompleteProvider service;

    public AutoCompleteAPIServlet(Controller controller) {
        super(controller);
        this.service = new AutoCompleteProvider(getDAOProvider());
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // These two steps run before any branch, so the early empty reply also gets DoS protection
        // and JSON headers.
        ClientRequests.applyDosProtection(request);
        ClientRequests.setJsonResponseHeaders(response);
        String action = request.getParameter("action");

        // Queries shorter than the configured minimum get an empty result before any login check
        // is made.
        if (!queryOk(request.getParameter(QUERY))) {
            service.buildEmptyResponse(response);
            return;
        }

        // The account is resolved only after the query check. The search methods below dereference
        // it and getAccount() without a null check.
        Account account = requiresLogin();

        try {
            // A null action is treated as an empty one and falls through to the default branch,
            // which answers with a 400.
            switch (action == null ? "" : action) {
                case "accounts":
                    searchAccounts(request, response, account);
                    break;
                case "groups":
                    searchGroups(request, response, account);
                    break;
                case "organizations":
                    searchOrganizations(request, response, account);
                    break;
                case "folders":
                    searchFolders(request, response, account);
                    break;
                default:
                    sendMessageWithStatus(request, response, t(request, API_ACTION_NOT_FOUND), StatusCode.BAD_REQUEST);
                    break;
            }

        } catch (Exception e) {
            // Only exceptions raised inside the switch land here; requiresLogin() and the query
            // check run outside this try block.
            sendMessageWithStatus(request, response, t(request, API_SERVER_ERROR), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    private boolean queryOk(String query) {
        // The setting is read on every request, so a changed minimum applies at once. Example:
        // with a minimum of 3, "ab" fails, "abc" passes, and "   " fails because isNotBlank
        // rejects it even though its length is 3.
        int minimumLength = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_MINIMUM_INPUT_LENGTH.getValueInt(getController());
        // A configured minimum of zero or less turns the length check off, and then even a blank
        // query is accepted.
        if (minimumLength > 0) {
            return StringUtils.isNotBlank(query) && query.length() >= minimumLength;
        } else {
            return true;
        }
    }

    private void searchFolders(HttpServletRequest request, HttpServletResponse response, Account account) throws IOException {
        String query = request.getParameter(QUERY);
        logAPI("AutoCompleteAPI#searchFolders - called by [Account : %s @ %s ]", getAccount().getDisplayName(), request.getRemoteAddr());
        // The two admin-access flags stay boxed Booleans and go to the provider as they are, while
        // the strict flag is read as a primitive boolean.
        final Boolean serverAdminFolderAccess = ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS.getValueBoolean(getController());
        final Boolean orgAdminFolderAccess = ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS.getValueBoolean(getController());
        final boolean strict = ConfigurationEntry.SECURITY_PERMISSIONS_STRICT.getValueBoolean(getController());
        service.searchFolders(response, account, query, serverAdminFolderAccess, orgAdminFolderAccess, strict);
    }

    private void searchOrganizations(HttpServletRequest request, HttpServletResponse response, Account account) throws IOException {
        String query = request.getParameter(QUERY);
        logAPI("AutoCompleteAPI#searchOrganizations - called by [Account : %s @ %s ]", getAccount().getDisplayName(), request.getRemoteAddr());
        service.searchOrganizations(response, account, query);
    }

    private void searchGroups(HttpServletRequest request, HttpServletResponse response, Account account) throws IOException {
        String query = request.getParameter(QUERY);
        // Whether group admins are enabled is read per call and passed on, so the provider decides
        // how it affects which groups are matched.
        Boolean groupAdminEnabled = ConfigurationServerEntry.GROUP_ADMIN_ENABLED.getValueBoolean(getController());
        logAPI("AutoCompleteAPI#searchGroups - called by [Account : %s @ %s ]", getAccount().getDisplayName(), request.getRemoteAddr());
        service.searchGroups(response, account, groupAdminEnabled, query);
    }

    private void searchAccounts(HttpServletRequest request, HttpServletResponse response, Account account) throws IOException {
        // Both flags are read from configuration on each call and go to the provider unchanged,
        // which applies the org-only and enabled rules.
        boolean orgOnlyEnabled = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ORG_ONLY_ENABLED.getValueBoolean(getController());
        boolean autoCompleteEnabled = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ENABLED.getValueBoolean(getController());

        String query = request.getParameter(QUERY);
        // Unlike the other searches, this one logs the query text itself.
        logAPI("AutoCompleteAPI#searchAccounts - called by [Account: %s @ %s], Query : %s", account.getDisplayName(), request.getRemoteAddr(), query);
        service.searchAccounts(response, account, orgOnlyEnabled, autoCompleteEnabled, query);
    }
}
