/*
 * Implements the server side of the OAuth authorization-code flow. authorize turns a session
 * carrying state, redirect_uri and client_id into a one-time code token, stores it through the
 * token DAO and returns a redirect location carrying the code and state. exchangeCode checks the
 * client secret, consumes that code token, deletes the account's tokens noted "access_token", and
 * returns JSON with a new access token, its remaining lifetime and a refresh token. refreshToken
 * checks the client and a stored token noted "refresh_token", then issues only a new access token
 * the same way. Every failure is reported through sendError with a null return.
 */
package de.prinonor.powerfolder.server.auth.saml;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.OAuthCredentials;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.auth.TokenLifetimes;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.oltu.oauth2.as.response.OAuthASResponse;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;
import org.apache.oltu.oauth2.common.message.OAuthResponse;
import org.apache.oltu.oauth2.common.message.types.ResponseType;
import org.json.JSONException;
import org.json.JSONObject;

public class OAuthHandler extends AbstractPFServlet {

    private static final String AUTHORIZATION_CODE_GRANT = "authorization_code";

    public OAuthHandler(Controller controller) {
        super(controller);
    }

    /**
     * Handles the authentication as an Oauth code response type.
     *
     * @param request
     * @param response
     * @return the OAuth request location URI
     * @throws IOException
     * @throws OAuthSystemException
     */

    public String authorize(final HttpServletRequest request, final HttpServletResponse response) throws IOException, OAuthSystemException {
        // The session is read with getSession(false), so no session is created here; without one,
        // all three values come back null and the request fails as an expired session.
        String state = getSessionAttribute(request, "state");
        String redirectUri = getSessionAttribute(request, "redirect_uri");
        String clientId = getSessionAttribute(request, "client_id");

        if (StringUtils.isBlank(state) || StringUtils.isBlank(redirectUri) || StringUtils.isBlank(clientId)) {
            sendError(request, response, t(request, "api.oauth.session_expired"));
            return null;
        }

        // The bind check runs before any token is created, so a rejected request leaves nothing
        // stored.
        if (!Token.isOAuthCodeBindable(getAccount().getOID(), clientId, redirectUri)) {
            sendError(request, response, t(request, "api.oauth.parameter_missing_or_invalid"));
            return null;
        }

        // store authorization code, including account bound to it, to be found later by token endpoint
        Token codeToken = Token.newOAuthCode(getAccount().getOID(), clientId, redirectUri);
        // The secret is generated before the token is stored, and only this secret string reaches
        // the client as the code; loadValidCodeToken later finds the token again by the id
        // extracted from it.
        String secret = codeToken.generateSecret();
        getDAOProvider().getTokenDAO().store(codeToken);

        // SC_FOUND is HTTP 302, but nothing is written to the response here: only the built
        // location URI is returned, and the caller performs the redirect.
        final OAuthASResponse.OAuthAuthorizationResponseBuilder builder = OAuthASResponse.authorizationResponse(request, HttpServletResponse.SC_FOUND);
        builder.setCode(secret);

        // The state taken from the session is sent back unchanged so the client can match the
        // redirect to its own request.
        builder.setParam("state", state);
        final OAuthResponse authResponse = builder
                .location(redirectUri)
                .buildQueryMessage();
        return authResponse.getLocationUri();
    }

    /**
     * Validate and use OAuth authorization code.
     *
     * @param request
     * @param response
     * @return
     * @throws IOException
     * @throws JSONException
     */
    public JSONObject exchangeCode(JSONObject params, final HttpServletRequest request, final HttpServletResponse response) throws IOException, JSONException {
        // getString throws JSONException when a required key is absent, while redirect_uri is
        // passed on as null instead of throwing.
        String clientId = params.getString("client_id");
        String clientSecret = params.getString("client_secret");
        String code = params.getString("code");
        String redirectUri = params.optString("redirect_uri", null);

        return exchangeCode(clientId, clientSecret, code, redirectUri, request, response);
    }

    public JSONObject exchangeCode(String clientId, String clientSecret, String code, String redirectUri, final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        // All four values are required, and the check runs before any DAO access.
        if (StringUtils.isBlank(clientId) || StringUtils.isBlank(clientSecret) || StringUtils.isBlank(code) || StringUtils.isBlank(redirectUri)) {
            sendError(request, response, t(request, "api.oauth.parameter_missing_or_invalid"));
            return null;
        }

        // The client is checked before the code is loaded, so a wrong client secret does not use
        // up the code.
        if (!isClientSecretValid(clientId, clientSecret)) {
            sendError(request, response, t(request, "api.oauth.invalid_client"), HttpServletResponse.SC_UNAUTHORIZED);
            return null;
        }

        // loadValidCodeToken deletes the code while loading it, before the client and redirect URI
        // are matched, so even a mismatched attempt consumes the code.
        Token codeToken = loadValidCodeToken(code);
        Account codeAccount = codeToken != null && codeToken.isOAuthCodeFor(clientId, redirectUri) ? getDAOProvider().getAccountDAO().findByID(codeToken.getOAuthCodeAccountOID()) : null;
        if (codeAccount == null) {
            sendError(request, response, t(request, "api.oauth.parameter_missing_or_invalid"),
                    HttpServletResponse.SC_UNAUTHORIZED);
            return null;
        }

        // delete old access tokens, if any
        Collection<Token> tokens = getDAOProvider().getTokenDAO().findByAccount(codeAccount.getOID());
        if (tokens != null && !tokens.isEmpty()) {
            tokens.stream().filter(token -> {
                return token.getNotes() != null && token.getNotes().equals("access_token");
            }).forEach(token -> {
                getDAOProvider().getTokenDAO().delete(token);
            });
        }

        Token tk = Token.newOAuthAccessToken(codeAccount.createInfo());
        Token refresh = Token.newOAuthRefreshToken(codeAccount.createInfo());
        // The cap is given in milliseconds: a lifetime of 3600 seconds becomes 3,600,000.
        refresh.capValidTo(1000L * TokenLifetimes.getLifetimeSeconds(TokenLifetimes.isAdmin(codeAccount)));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", tk.generateSecret());
            // expires_in is the remaining lifetime truncated to whole seconds, e.g. a validTo
            // 3,600,700 ms ahead gives 3600.
            jsonObject.put("expires_in", TimeUnit.MILLISECONDS.toSeconds(tk.getValidTo().getTime() - System.currentTimeMillis()));
            jsonObject.put("refresh_token", refresh.generateSecret());
        } catch (JSONException e) {
            logWarning("Failed to setup JSON response to oauth client " + request.getRequestURL());
            sendError(request, response, t(request, "api.oauth.processing_error"),
                    HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return null;
        }

        // store only once the response has been built
        getDAOProvider().getTokenDAO().store(tk);
        getDAOProvider().getTokenDAO().store(refresh);

        logInfo("User " + codeAccount + " has agreed to an OAuth access request from oauth client " + clientId + ". Sending access token.");
        return jsonObject;
    }

    public JSONObject refreshToken(JSONObject params, final HttpServletRequest request, final HttpServletResponse response) throws IOException, JSONException {
        String clientId = params.getString("client_id");
        // client_secret is read as optional here, yet the overload below rejects a blank one.
        String clientSecret = params.optString("client_secret", null);

        String refreshToken = params.getString("refresh_token");
        return refreshToken(clientId, clientSecret, refreshToken, request, response);
    }

    public JSONObject refreshToken(String clientId, String clientSecret, String refreshToken, final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        if (StringUtils.isBlank(clientId) || StringUtils.isBlank(clientSecret) || StringUtils.isBlank(refreshToken)) {
            sendError(request, response, t(request, "api.oauth.parameter_missing_or_invalid"));
            return null;
        }

        if (!isClientSecretValid(clientId, clientSecret)) {
            sendError(request, response, t(request, "api.oauth.invalid_client"), HttpServletResponse.SC_UNAUTHORIZED);
            return null;
        }

        // The token string must both authenticate to an account and resolve by its id to a stored
        // token, because the stored token's notes are checked next.
        Account account = AuthSupport.authenticateTokenString(getController(), refreshToken);
        String tokenId = Token.extractId(refreshToken);
        final Token refreshTk = getDAOProvider().getTokenDAO().findByID(tokenId);
        if (account == null || refreshTk == null) {
            sendError(request, response, t(request, "api.oauth.parameter_missing_or_invalid"), HttpServletResponse.SC_UNAUTHORIZED);
            return null;
        }

        // Only tokens noted "refresh_token" are accepted, so an access token string cannot be used
        // to refresh.
        if (!"refresh_token".equals(refreshTk.getNotes())) {
            sendError(request, response, t(request, "api.oauth.parameter_missing_or_invalid"), HttpServletResponse.SC_UNAUTHORIZED);
            return null;
        }

        // delete old access tokens, if any
        Collection<Token> tokens = getDAOProvider().getTokenDAO().findByAccount(account.getOID());
        if (tokens != null && !tokens.isEmpty()) {
            tokens.stream().filter((token) -> {
                return token.getNotes() != null && token.getNotes().equals("access_token");
            }).forEach((token) -> {
                getDAOProvider().getTokenDAO().delete(token);
            });
        }

        Token tk = Token.newOAuthAccessToken(account.createInfo());
        // The note lets the next exchange or refresh find and delete this token; the refresh token
        // itself is kept and no new one is returned.
        tk.setNotes("access_token");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", tk.generateSecret());
            jsonObject.put("expires_in", TimeUnit.MILLISECONDS.toSeconds(tk.getValidTo().getTime() - System.currentTimeMillis()));
        } catch (JSONException e) {
            logWarning("Failed to setup JSON response to oauth client " + request.getRequestURL());
            sendError(request, response, t(request, "api.oauth.processing_error"),
                    HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return null;
        }

        // store only once the response has been built
        getDAOProvider().getTokenDAO().store(tk);
        logInfo("Successfully generated a new OAuth access token for service by refresh token for user " + account);
        return jsonObject;
    }

    /**
     * Compares the secret against every credential registered for the client id using
     * MessageDigest.isEqual, and the |= keeps the loop running over all entries instead of
     * returning at the first match. No credentials for the id gives false.
     */
    private boolean isClientSecretValid(String clientId, String secret) {
        byte[] bytes = secret.getBytes(StandardCharsets.UTF_8);
        boolean correct = false;

        Collection<OAuthCredentials> credentials = getDAOProvider().getOAuthDAO().findByClientId(clientId);
        for (OAuthCredentials c : credentials) {
            String clientSecret = c.getClientSecret();
            correct |= clientSecret != null && MessageDigest.isEqual(clientSecret.getBytes(StandardCharsets.UTF_8), bytes);
        }
        return correct;
    }

    /**
     * Returns the token only if the code's id is present, the stored token carries an account OID,
     * the full code validates against it, and deleteById reports true; a second request that loses
     * the delete gets null.
     */
    private Token loadValidCodeToken(String code) {
        String id = Token.extractId(code);
        if (StringUtils.isBlank(id)) {
            return null;
        }
        Token codeToken = getDAOProvider().getTokenDAO().findByID(id);
        if (codeToken != null && codeToken.getOAuthCodeAccountOID() != null && codeToken.validate(code)) {
            return getDAOProvider().getTokenDAO().deleteById(id) ? codeToken : null;
        }
        return null;
    }

    public boolean isOAuthEnabled() {
        return ConfigurationServerEntry.WEB_OAUTH_ENABLED.getValueBoolean(getController());
    }

    public boolean isCodeResponseType(HttpServletRequest request) {
        String responseType = request.getParameter("response_type");
        // response_type is compared case-insensitively against the code response type.
        return StringUtils.isNotBlank(responseType) && responseType.equalsIgnoreCase(ResponseType.CODE.toString());
    }

    public boolean isAuthorizationCodeGrant(JSONObject params) throws JSONException {
        // Unlike isCodeResponseType, grant_type matching here is case-sensitive.
        return params.has("grant_type") && params.getString("grant_type").equals("authorization_code");
    }

    public boolean isRefreshTokenGrant(JSONObject params) throws JSONException {
        return params.has("grant_type") && params.getString("grant_type").equals("refresh_token");
    }

    /**
     * Variant for a grant type read as a plain string rather than from JSON params.
     */
    public boolean isAuthCodeGrantType(String grantType) {
        return AUTHORIZATION_CODE_GRANT.equals(grantType);
    }

    public boolean isRefreshTokenGrantType(String grantType) {
        return  "refresh_token".equals(grantType);
    }

    public String getSessionAttribute(HttpServletRequest request, String key) {
        HttpSession session = request.getSession(false);
        if (session != null) {
            return (String) session.getAttribute(key);
        }
        return null;
    }
}
