/*
 * Chooses how to read a POST by its content type: a JSON body is parsed and routed on the grant
 * found in the object, while a form post is routed on the grant_type parameter. The JSONObject
 * that OAuthHandler returns is written as the response body. A null result counts as a rejection
 * and gets a generic error.
 */
package de.prinonor.powerfolder.server.web.auth;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.auth.saml.OAuthHandler;
import de.prinonor.powerfolder.server.web.core.AbstractWebServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the OAuth access token endpoint. It accepts refresh token and
 * authorization code grants, either as JSON body or as form parameters.
 */
public class OAuthTokenServlet extends AbstractWebServlet {

    public OAuthTokenServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException,
        IOException {
        // Disabled OAuth gets 503 before the body is read.
        if (!new OAuthHandler(getController()).isOAuthEnabled()) {
            sendError(req, resp, translate(req, "api.oauth.not_supported"), 503);
            return;
        }
        JSONObject jsonObject;
        if (ClientRequests.isJsonRequest(req)) {
            jsonObject = handleJsonRequest(req, resp);
        } else {
            jsonObject = handleFormRequest(req, resp);
        }
        if (jsonObject == null) {
            logFine(req.getRequestURI() + ": OAuth token request rejected");
            // The handler methods receive the response and may already have written to it. Calling
            // sendError on a committed response throws IllegalStateException, so the generic error
            // is sent only when nothing has been committed yet.
            if (!resp.isCommitted()) {
                sendError(req, resp, translate(req, "api.oauth.parameter_missing_or_invalid"));
            }
            return;
        }
        // Headers are set before getWriter so that they apply to the body.
        ClientRequests.setJsonResponseHeaders(resp);
        PrintWriter writer = resp.getWriter();
        writer.print(jsonObject);
        writer.flush();
    }

    private JSONObject handleJsonRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // This IOUtils.toString overload decodes with the platform default charset. An empty body
        // counts as a rejection.
        String body = IOUtils.toString(req.getInputStream());
        if (StringUtils.isBlank(body)) {
            return null;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(body);
            OAuthHandler handler = new OAuthHandler(getController());
            // Refresh is checked before the code grant. A body with neither grant, or one that
            // fails to parse (logged as a warning), returns null.
            if (handler.isRefreshTokenGrant(jsonObject)) {
                return handler.refreshToken(jsonObject, req, resp);
            } else if (handler.isAuthorizationCodeGrant(jsonObject)) {
                return handler.exchangeCode(jsonObject, req, resp);
            }
        } catch (JSONException e) {
            logWarning(req.getRequestURL() + ": Unable to parse OAuth JSON request. " + e);
        }
        return null;
    }

    private JSONObject handleFormRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Missing parameters come back as null and are passed to the handler as they are.
        String grantType = req.getParameter("grant_type");
        String code = req.getParameter("code");
        String clientId = req.getParameter("client_id");
        String clientSecret = req.getParameter("client_secret");
        String redirectUri = req.getParameter("redirect_uri");
        String refreshToken = req.getParameter("refresh_token");

        OAuthHandler handler = new OAuthHandler(getController());
        // A missing or unrecognised grant_type falls through to null, which doPost turns into the
        // generic error.
        if (handler.isRefreshTokenGrantType(grantType)) {
            return handler.refreshToken(
                clientId, clientSecret, refreshToken, req, resp);
        } else if (handler.isAuthCodeGrantType(grantType)) {
            return handler.exchangeCode(clientId, clientSecret, code, redirectUri, req, resp);
        }
        return null;
    }
}
