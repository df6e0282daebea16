/*
 * Returns the server version as JSON to admin sessions or to callers whose monitoring-secret
 * header matches. Other GET callers get 401 with a WWW-Authenticate header and a JSON error, and
 * every POST gets 405. isAllowed checks admin permission before looking at the header. It hashes
 * the configured secret, or uses the built-in digest when none is set, and compares that with the
 * hash of the header value using MessageDigest.isEqual.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple monitoring endpoint for service managers. Returns the version.
 * Admin sessions see the version freely; other callers must provide the
 * monitoring secret header.
 */
public class ServerVersionAPIServlet extends AbstractPFServlet {

    /**
     * Request header whose value is compared against the configured secret.
     */
    static final String HEADER_MONITORING_SECRET = "X-Monitoring-Secret";
    // SHA-256 of the built-in secret, used when no secret is configured.
    static final String BUILT_IN_SECRET_SHA256 =
            "48e4016feeb7d1b201f3148ffe44ad651c296d98744adfd8c1eb1335845cf2ef";

    public ServerVersionAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response)
            throws ServletException, IOException {
        String configuredSecret = ConfigurationServerEntry
                .SECURITY_VERSION_API_SECRET.getValue(getController());

        Account account = getAccount();
        // The secret is read on every request, so a configuration change applies without a
        // restart.
        if (!isAllowed(account, configuredSecret, request)) {
            logWarning(request.getRemoteAddr() + ": Refused access to /api/version");
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            response.setHeader("WWW-Authenticate", "Basic realm=\"PowerFolder\"");
            try {
                JSONObject error = new JSONObject();
                error.put("error", "Unauthorized");
                sendJSONObject(request, response, error, HttpServletResponse.SC_UNAUTHORIZED);
            } catch (JSONException e) {
                throw new IOException("Failed to build JSON object", e);
            }
            return;
        }
        try {
            JSONObject resp = new JSONObject();
            resp.put("version", "28.2.100");
            sendJSONObject(request, response, resp);
        } catch (JSONException e) {
            throw new IOException("Failed to build JSON object", e);
        }
    }

    @Override
    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response)
            throws ServletException, IOException {
        // POST never returns the version and always answers 405 with a JSON error.
        try {
            JSONObject error = new JSONObject();
            error.put("error", "Method Not Allowed");
            sendJSONObject(request, response, error,
                    HttpServletResponse.SC_METHOD_NOT_ALLOWED);
        } catch (JSONException e) {
            throw new IOException("Failed to build JSON object", e);
        }
    }

    
    static boolean isAllowed(Account account, String configuredSecret,
            HttpServletRequest request) {
        // Admins skip the header check entirely.
        if (account != null && account.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }
        String provided = request.getHeader(HEADER_MONITORING_SECRET);
        // A missing or blank header is refused before any hashing.
        if (StringUtils.isBlank(provided)) {
            return false;
        }
        // Both sides are SHA-256 digests of 32 bytes, so the comparison does not depend on the
        // length of the provided value.
        byte[] expected = StringUtils.isBlank(configuredSecret)
                ? hexToBytes(BUILT_IN_SECRET_SHA256)
                : sha256(configuredSecret);
        return MessageDigest.isEqual(expected, sha256(provided));
    }

    private static byte[] sha256(String value) {
        try {
            return MessageDigest.getInstance("SHA-256")
                    .digest(value.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 not available", e);
        }
    }

    /**
     * Reads two hex characters per byte, so a 64-character string gives 32 bytes. The cast wraps
     * values above 127, for example "ff" becomes -1. A trailing odd character is ignored.
     */
    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
