/*
 * Handles both steps of the authorization endpoint in one method, choosing the step by whether the
 * request asks for a code response type. The first step validates the client and the parameters,
 * requires an existing session, stores state, redirect URI and client id there, and puts the
 * client's host into the page context. The second step looks only at whether an allow or decline
 * parameter is present, and the session carries the data between the two steps. When OAuth is
 * disabled, every request gets 503 before anything else happens.
 */
package de.prinonor.powerfolder.server.web.auth;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.auth.saml.OAuthHandler;
import de.prinonor.powerfolder.server.web.core.AbstractWebPage;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.oltu.oauth2.common.exception.OAuthSystemException;

/**
 * Implements the OAuth authorization endpoint. For an authorization code
 * request it stores the client id, state and redirect URI in the session and
 * shows the allow/decline page. When the user allows, the auth code is sent
 * back to the client by redirect; when the user declines, the session is
 * invalidated and the user is sent to the login page.
 */
public class OAuthAuthorizeServlet extends AbstractWebPage {

    /**
     * Translation keys used for the error texts sent by sendError.
     */
    private static final String NOT_SUPPORTED_KEY
        = "api.oauth.not_supported";

    private static final String PARAMETER_INVALID_KEY
        = "api.oauth.parameter_missing_or_invalid";

    private static final String SESSION_EXPIRED_KEY
        = "api.oauth.session_expired";

    /**
     * Only the presence of these parameters is checked; their values are never read.
     */
    private static final String DECLINE_PARAM = "decline";
    private static final String LOGIN_PAGE = "login";
    private static final String WWW_PREFIX = "www.";

    private static final String ALLOW_PARAM = "allow";

    public OAuthAuthorizeServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/oauth_allow.vm";
    }

    @Override
    public void doRequest(HttpServletRequest req, HttpServletResponse resp) throws ServletException,
        IOException {
        OAuthHandler handler = new OAuthHandler(getController());
        if (!handler.isOAuthEnabled()) {
            sendError(req, resp, translate(req, NOT_SUPPORTED_KEY), 503);
            return;
        } else {
            try {
                // Authorization code request: remember it in the session and show the allow page
                if (handler.isCodeResponseType(req)) {
                    String clientId = req.getParameter("client_id");
                    String state = req.getParameter("state");
                    String redirectUri = req.getParameter("redirect_uri");
                    // Binding is checked through Token.isOAuthCodeBindable only when an account is
                    // logged in. Without one, only the blank checks apply.
                    if (StringUtils.isBlank(clientId)
                        || StringUtils.isBlank(state)
                        || StringUtils.isBlank(redirectUri)
                        || (getAccount() != null && !Token.isOAuthCodeBindable(getAccount().getOID(), clientId, redirectUri))) {
                        sendError(req, resp, translate(req, PARAMETER_INVALID_KEY), 401);
                        return;
                    }
                    // An unknown client id gets the same 401 message as missing parameters.
                    if (!getDAOProvider().clientDao().isKnownClient(clientId)) {
                        sendError(req, resp, translate(req, PARAMETER_INVALID_KEY), 401);
                        return;
                    }
                    // getSession(false) avoids creating a session. Without a session there is
                    // nowhere to keep the values for the second step, so the request is refused.
                    HttpSession session = req.getSession(false);
                    if (Objects.isNull(session)) {
                        sendError(req, resp, translate(req, SESSION_EXPIRED_KEY), 401);
                        return;
                    }
                    session.setAttribute("state", state);
                    session.setAttribute("redirect_uri", redirectUri);
                    session.setAttribute("client_id", clientId);

                    String clientHost = stripWww(redirectUri);
                    getContext().put("OAuthClient", clientHost);
                    logInfo("Incoming OAuth auth code request from "
                        + clientHost + "/" + clientId
                        + ". Waiting for user " + getAccount()
                        + " to allow/decline the request...");
                } else {
                    Map<String, String[]> parameterMap = req.getParameterMap();
                    // allow is checked before decline. When neither is present, this method writes
                    // nothing itself.
                    if (parameterMap.containsKey(ALLOW_PARAM)) {
                        String callbackUrl = handler.authorize(req, resp);
                        // A blank callback URL ends the request without a redirect.
                        if (StringUtils.isBlank(callbackUrl)) {
                            return;
                        }
                        logInfo("Sending auth code to OAuth client "
                            + stripWww(callbackUrl));
                        resp.sendRedirect(callbackUrl);

                    } else if (parameterMap.containsKey(DECLINE_PARAM)) {
                            HttpSession session = req.getSession(false);
                            if (session != null) {
                                session.invalidate();
                            }
                            resp.sendRedirect(getURL(LOGIN_PAGE));
                    }
                }
            } catch (OAuthSystemException | URISyntaxException | IOException e) {
                // Any of these failures, including a URISyntaxException from stripWww, is answered
                // with a bare 500 and no message.
                resp.sendError(500);
            }
        }
    }

    private static String stripWww(String url) throws URISyntaxException {
        String ret = url;
        URI uri = new URI(url);
        String host = uri.getHost();
        if (host != null) {
            ret = host.startsWith(WWW_PREFIX) ? host.substring(WWW_PREFIX.length()) : host;
        }
        return ret;
    }
}
