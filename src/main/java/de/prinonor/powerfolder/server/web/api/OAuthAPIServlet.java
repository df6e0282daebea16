/*
 * Lets an admin store OAuth client credentials through GET or POST, and only while
 * WEB_OAUTH_ENABLED is on. The only handled action, store, needs non-blank client_id and
 * client_secret. An already known secret is reported as success without storing; otherwise new
 * credentials are created and stored through the OAuth DAO.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.OAuthCredentials;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.security.OAuthDAO;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OAuthAPIServlet extends AbstractPFServlet {

    /**
     * Fetched once when the servlet is constructed and shared by all requests.
     */
    private OAuthDAO dao = getDAOProvider().getOAuthDAO();

    public OAuthAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException
    {
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        ClientRequests.setJsonResponseHeaders(response);

        // The enabled check runs before requiredAdminPermission, so a disabled feature is reported
        // regardless of the caller.
        if (!ConfigurationServerEntry.WEB_OAUTH_ENABLED.getValueBoolean(getController())) {
            sendError(request, response, t(request, "api.oauth.disabled"));
            return;
        }

        requiredAdminPermission();

        String action = request.getParameter("action");

        // Only "store" is handled, matched ignoring case; a blank action gets 404.
        if (StringUtils.isNotBlank(action)) {
            if (action.equalsIgnoreCase("store")) {
                store(request, response);
            }
        } else if (StringUtils.isBlank(action)) { // error -> no action found.
            sendError(request, response, t(request, "api.oauth.no_action_found"), 404);
        }

    }

    private void store(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String clientId = request.getParameter("client_id");
        String clientSecret = request.getParameter("client_secret");

        if (StringUtils.isNotBlank(clientId) && StringUtils.isNotBlank(clientSecret)){ // ok
            // Duplicates are detected by secret alone, so a known secret under a different client
            // id also counts as already stored.
            if(dao.existsWithSecret(clientSecret)){
                // Already stored. -> success!
                sendSuccess(request, response, t(request, "api.oauth.already_stored"));
                logInfo("Not storing OAuth credentials. Already stored. Client-ID: " + clientId);
            }else{
                OAuthCredentials credentials = OAuthCredentials.newCredentials(clientId, clientSecret);
                dao.store(credentials);
                sendSuccess(request, response, t(request, "api.oauth.store_success"));
                logInfo("Successfully stored new OAuth credentials. Client-ID: " + clientId);
            }
        }else { // error
            sendError(request, response, t(request, "api.oauth.parameters_not_valid"));
        }
    }
}
