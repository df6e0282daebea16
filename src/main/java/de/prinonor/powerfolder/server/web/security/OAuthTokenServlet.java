/*
 * Implements the OAuth token endpoint for POST requests. A request that HTTPUtils deems AJAX JSON
 * is read as a JSON body, and any other request is read from form parameters. Both paths send a
 * refresh-token grant or an authorization-code grant to OAuthHandler and return the JSONObject it
 * builds. doPost writes that object as the JSON response, while a null from either path is logged
 * and answered with an error message.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.auth.saml.OAuthHandler;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class OAuthTokenServlet extends AbstractPFServlet {
    public OAuthTokenServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doPost(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException {
        JSONObject jsonResponse;

        if (HTTPUtils.isAJAXJSONRequest(request)) {
            jsonResponse = processJSONRequest(request, response);
        } else {
            jsonResponse = processPOSTRequest(request, response);
        }

        // Null covers a blank body, malformed JSON, a grant type that neither path handles, and a
        // null returned by the handler.
        if (jsonResponse == null) {
            logWarning("Failed to parse OAUTH request: " + HTTPUtils.dumpParameters(request));
            sendError(request, response, t(request, "api.oauth.parameter_missing_or_invalid"));
            return;
        }

        HTTPUtils.setupJSONResponse(response);
        PrintWriter out = response.getWriter();
        out.print(jsonResponse);
        out.flush();
    }

    private JSONObject processJSONRequest(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The whole body is read into a string before parsing, so a blank body is rejected before
        // any JSON work.
        String requestBody = IOUtils.toString(request.getInputStream());
        if (StringUtils.isBlank(requestBody)) {
            return null;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(requestBody);
            OAuthHandler oAuthAuthenticator = new OAuthHandler(getController());

            // New refresh token is requested
            if (oAuthAuthenticator.isRefreshTokenGrant(jsonObject)) {
                return oAuthAuthenticator.refreshToken(jsonObject, request, response);
            }

            if (!oAuthAuthenticator.isAuthorizationCodeGrant(jsonObject)) {
                return null;
            }

            return oAuthAuthenticator.exchangeCode(jsonObject, request, response);
        } catch (JSONException e) {
            logWarning("Failed to parse JSON request from " + request.getRequestURL() + ": " + requestBody, e);
            return null;
        }
    }

    private JSONObject processPOSTRequest(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String grantType = request.getParameter("grant_type");
        String authCode = request.getParameter("code");
        String clientId = request.getParameter("client_id");
        String clientSecret = request.getParameter("client_secret");
        String redirectUri = request.getParameter("redirect_uri");
        // The value is still passed on to exchangeCode below; this line only logs that it was
        // present.
        if (StringUtils.isNotBlank(redirectUri)) {
            logFine("OAUTH Request parameter redirect_uri not supported yet");
        }

        OAuthHandler oAuthAuthenticator = new OAuthHandler(getController());
        // New refresh token is requested
        if (oAuthAuthenticator.isRefreshTokenGrantType(grantType)) {
            // refresh_token is read only on this path, and the code parameter is ignored.
            return oAuthAuthenticator.refreshToken(clientId, clientSecret, request.getParameter("refresh_token"), request, response);
        }

        if (oAuthAuthenticator.isAuthCodeGrantType(grantType)) {
            return oAuthAuthenticator.exchangeCode(clientId, clientSecret, authCode, redirectUri, request, response);
        }

        // A missing or unrecognised grant_type ends here, and doPost turns the null into an error.
        return null;
    }
}
