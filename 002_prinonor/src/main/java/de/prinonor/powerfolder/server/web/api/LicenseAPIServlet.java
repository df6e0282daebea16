/*
 * Serves a license API with two actions, getInfo and activateKey, both reachable by GET or POST.
 * getInfo returns the installed key's user limit, expiry and email as JSON to an admin.
 * activateKey first passes activateKeyAllowed, which sends its own refusal. activateLicense then
 * checks the parameters, and tryToActivate calls getLicenseKeyContents to download and split the
 * keys from the activation URL with the caller's license-service login. The first key that passes
 * every check, tried from the last one received, is registered, and the login and blank mail
 * defaults are written to the config between a LicenseBackup backup and restore.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.pro.loader.LicenseKeyManager;
import de.prinonor.powerfolder.pro.loader.LicenseManager;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.ui.loader.LicenseProvider;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.G.CredentialLicenseKeyManager;
import de.prinonor.powerfolder.server.G.ConfigurableLicenseKeyManager;
import de.prinonor.powerfolder.server.H.HttpUtil;
import de.prinonor.powerfolder.server.web.G.AccountChecks;
import de.prinonor.powerfolder.server.web.G.LicenseBackup;
import de.prinonor.powerfolder.server.web.G.RequestChecks;
import de.prinonor.powerfolder.server.web.G.SessionChecks;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.logging.LoggingManager;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseAPIServlet extends AbstractAPIServlet {

    private static final long serialVersionUID = 100L;

    /**
     * Built once from the default value of SERVER_WEB_URL, not from a configured value, so
     * changing that setting at runtime does not move the activation endpoint.
     */
    private static final String ACTIVATE_URL = ConfigurationEntry.SERVER_WEB_URL
        .getDefaultValue() + "/activate";

    public LicenseAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // GET shares POST's dispatch, but activateKeyAllowed answers any non-POST with 405, so
        // over GET only getInfo succeeds.
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        HttpUtil.setNoCache(response);
        
        // Actions match case-insensitively; a missing parameter is null, fails both comparisons
        // and gets the 404 branch like an unknown action.
        String action = request.getParameter("action");
        if ("getInfo".equalsIgnoreCase(action)) {
            getInfo(request, response);

        } else if ("activateKey".equalsIgnoreCase(action)) {
            // When activateKeyAllowed returns false it has already written the refusal, so nothing
            // more is sent here.
            if (activateKeyAllowed(request, response)) {
                activateLicense(request, response);
            }

        } else {
            sendMessageWithStatus(request, response, t(request, "api.action_not_found"), 404);
        }
    }

    private void getInfo(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account acc = requiredAdminPermission();
        LicenseManager manager = LicenseManager.of(getController());

        // Values reported when no key is installed: users stays -1 (also when the key has no user
        // limit), email is empty and expires is left out of the JSON entirely.
        long users = -1;
        Date expires = null;
        String email = "";

        if (manager.hasKey()) {
            LicenseKey key = manager.getKey();
            if (key.hasUserLimit()) {
                users = manager.getKey().getMaxUsers();
            }
            expires = key.getExpiry();
            email = key.getEmail();
        }

        logAPI("LicenseAPI#getInfo - called by [Account : %s @ %s]", acc.getDisplayName(), request.getRemoteAddr());

        try {
            JSONObject json = new JSONObject();
            json.put("users", users);
            if (null != expires) {
                json.put("expires", Format.formatDateCanonical(expires));
            }
            json.put("email", email);
            sendResultSet(request, response, json);
        } catch (JSONException e) {
            logAPI("Cannot load license information");
            // A JSONException while building the result becomes a 500 with a generic message; the
            // details are not logged.
            sendMessageWithStatus(request, response, t(request, "api.server_error"), 500);
        }
    }

    /** 
     * Decides whether activateKey may proceed; on refusal the response is
     * already sent and this returns {@code false}. Allowed only for (1) an
     * authenticated admin request with a valid session or CSRF token, or (2) an
     * anonymous same-site request while the server is still unlicensed and the
     * request is local or the server is still in initial setup.
     */
    boolean activateKeyAllowed(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        // Holds the HTTP status to send, with 0 meaning allowed; the first matching branch
        // decides. For example, an anonymous same-site POST on a licensed server still gets 401.
        int refusal = 0;
        Account account = getAccount();
        if (!"POST".equalsIgnoreCase(request.getMethod())) {
            // Only POST is accepted.
            refusal = 405;
        } else if (account != null) {
            boolean admin = account.hasPermission(AdminPermission.INSTANCE);
            boolean blocked = AccountChecks.isBlocked(request, account);
            // Either a valid session or a valid CSRF token satisfies this; admin permission and
            // not being blocked are still required.
            boolean validSession = RequestChecks.hasValidSession(request)
                || SessionChecks.hasValidCsrfToken(request);
            boolean allowed = admin && !blocked && validSession;
            refusal = allowed ? 0 : 403;
        } else if (isLicensed()
            || !HttpUtil.isLocalRequest(request) && !isInitialSetup()) {
            // For anonymous callers this leaves only an unlicensed server, reached locally or
            // while isInitialSetup holds; e.g. a remote anonymous call after setup is finished
            // gets 401.
            refusal = 401;
        } else if (!isSameSiteRequest(request)) {
            // Anonymous requests must come from this server's own origin.
            refusal = 403;
        }

        // Built before the refusal check so both the refused and the allowed log lines carry the
        // user, remote address and target; the proxy parameters pass through activationTarget, so
        // raw values never reach the log.
        String who = (account != null ? account.getUsername() : "anonymous")
            + " from " + request.getRemoteAddr() + " to "
            + activationTarget(request.getParameter("proxyHost"),
                request.getParameter("proxyPort"));

        if (refusal != 0) {
            logWarning("activateKey: Refused (" + refusal + ") for " + who);
            // 405 maps to action_not_allowed; 401 and 403 both map to permission_denied.
            sendMessageWithStatus(request, response,
                t(request, refusal == 405
                    ? "api.action_not_allowed" : "api.permission_denied"),
                refusal);
            return false;
        }
        logInfo("activateKey: Called by " + who);
        return true;
    }

    /**
     * @return {@code true} if the server carries a valid license or no license
     *         manager is available.
     */
    boolean isLicensed() {
        LicenseManager manager = LicenseManager.of(getController());
        // A missing manager counts as licensed, which closes the anonymous branch of
        // activateKeyAllowed.
        return manager == null || manager.isValid();
    }

    /**
     * @return {@code true} if the default admin account still carries its
     *         default password, i.e. the server was never configured.
     */
    boolean isInitialSetup() {
        Account admin = getDAOProvider().getAccountDAO().findAccount("admin");
        // With no "admin" account this is false.
        return admin != null && admin.passwordMatches("password".toCharArray());
    }

    /**
     * Same-origin check for anonymous requests.
     * <p>
     * A request carrying {@code X-Requested-With} is accepted. Otherwise the
     * host of the Origin header (or the Referer, if Origin is blank) has to
     * match the Host header.
     * <p>
     * A request with none of these headers is refused.
     */
    static boolean isSameSiteRequest(HttpServletRequest request) {
        // Presence of the header is enough; its value is not checked.
        if (request.getHeader("X-Requested-With") != null) {
            return true;
        }
        String origin = request.getHeader("Origin");
        if (StringUtils.isBlank(origin)) {
            origin = request.getHeader("Referer");
        }
        String host = request.getHeader("Host");
        if (StringUtils.isBlank(origin) || StringUtils.isBlank(host)) {
            return false;
        }
        try {
            URL url = new URL(origin);
            String originHost = url.getPort() >= 0
                ? url.getHost() + ":" + url.getPort() : url.getHost();
            // Only the Host header is trimmed before the case-insensitive comparison.
            return originHost.equalsIgnoreCase(host.trim());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * @return a sanitized description of where activation data will be sent, for
     *         the audit log. Only the host (or proxy host), never any
     *         credentials, and control characters removed so a crafted parameter
     *         cannot inject log lines.
     */
    static String activationTarget(String proxyHost, String proxyPort) {
        String target;
        try {
            // Uses only the host part of ACTIVATE_URL; if it cannot be parsed, the whole string is
            // logged instead.
            target = new URL(ACTIVATE_URL).getHost();
        } catch (MalformedURLException e) {
            target = ACTIVATE_URL;
        }
        if (StringUtils.isBlank(proxyHost)) {
            return target;
        }
        // proxyPort is not checked here, so a missing port appears as "null".
        String via = proxyHost + ":" + proxyPort;
        // Capped at 300 characters to bound the length of the log line.
        if (via.length() > 300) {
            via = via.substring(0, 300);
        }
        // Control characters must not reach the log: a request parameter could
        // otherwise smuggle a newline and forge a trailing entry.
        return target + " via proxy " + via.replaceAll("\\p{Cntrl}", "?");
    }

    private void activateLicense(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String proxyHost = request.getParameter("proxyHost");
        String proxyPort = request.getParameter("proxyPort");
        String proxyUsername = request.getParameter("proxyUser");
        String proxyPassword = request.getParameter("proxyPassword");
        String username = request.getParameter("username");
        String password = request.getParameter("password");
        String licenseID = request.getParameter("id");
        
        // The same 400 message covers blank credentials, passwords under 6 characters and a proxy
        // host without a port or the reverse.
        if (StringUtils.isBlank(username) || StringUtils.isBlank(password)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), 400);
            return;
        }

        if (password.length() < 6) {
            sendMessageWithStatus(request,response, t(request, "api.missing_parameters"), 400);
            return;
        }

        // proxyHost and proxyPort must be both given or both blank.
        if ((!StringUtils.isBlank(proxyHost) && StringUtils.isBlank(proxyPort)) || (StringUtils.isBlank(proxyHost) && !StringUtils.isBlank(proxyPort))) {
            sendMessageWithStatus(request,response, t(request, "api.missing_parameters"), 400);
            return;
        }

        Integer port = null;
        try {
            // Integer.valueOf throws NumberFormatException for null too, so a blank or non-numeric
            // port ends as null. getLicenseKeyContents then connects without a proxy even when
            // proxyHost is set.
            port = Integer.valueOf(proxyPort);
        } catch (NumberFormatException e) {
            port = null;
        }

        LicenseKey key = null;
        try {
            key = tryToActivate(licenseID, username, password, proxyHost, port, proxyUsername, proxyPassword);
        } catch (Exception e) {
            logWarning("Problem while trying to activate license with " + username + ": " + e, e);
            sendMessageWithStatus(request,response, t(request, "api.license_not_found"), 404);
            return;
        }
        
        if (null != key) {
            LicenseManager manager = LicenseManager.of(getController());
            manager.getKey();


            // Status choice: 201 while the admin account still passes the same test as
            // isInitialSetup, otherwise 200 if the manager is now valid; a null key or an invalid
            // manager falls through to 404.
            Account admin = getDAOProvider().getAccountDAO().findAccount("admin");
            boolean isSetup = admin != null && admin.passwordMatches("password".toCharArray());

            if (isSetup) {
                sendMessageWithStatus(request, response, t(request, "api.data_created"), 201);
                return;
            } else if (manager.isValid()) {
                sendMessageWithStatus(request, response, t(request, "api.data_updated"), 200);
                return;
            }

        }
        
        sendMessageWithStatus(request,response, t(request, "api.license_not_found"), 404);
    }

    private LicenseKey tryToActivate(String licenseID, String username, String password, String proxyHost, Integer proxyPort, String proxyUsername, String proxyPassword) {
        LicenseProvider provider = LicenseManager.of(getController()).getProvider();
        // The provider's manager is used both to judge each key and to read back the registered
        // key.
        LicenseManager manager = provider.getManager();

        List<String> licenseKeys = getLicenseKeyContents(username, password, proxyHost, proxyPort, proxyUsername, proxyPassword);
        // null means the download failed; an empty list skips the loop and returns null as well.
        if (licenseKeys == null) {
            return null;
        }
        // Back up the license state before activating.
        Map backup = LicenseBackup.backup(getController());

        LicenseKey o = null;
        // Reversed in place, so the last key received is tried first; the first key that passes
        // every check wins and ends the loop.
        Collections.reverse(licenseKeys);
        // loop through license keys in reverse order
        for (String licenseKeyData : licenseKeys) {
            o = LicenseKeyManager.getInstance().parse(licenseKeyData);
            if (manager.isAcceptable(o)) {
                // A key is taken only if it is acceptable, its status is valid, it is compatible
                // with the provider, and licenseID is null or is one of the downloaded key
                // strings. Each rejected key resets o, so after the loop o is non-null only when a
                // key was activated.
                if (o.getStatus().isValid() && (licenseID == null || licenseKeys.contains(licenseID)) && provider.isCompatible(licenseKeyData)) {
                    logInfo("Successfully activated license key: " + o);

                    LoggingManager.clearBuffer();

                    // Order matters: register first, then read the manager's current key back to
                    // apply it, refresh the settings and reload, so lastKey below reflects the
                    // newly active license.
                    LicenseKeyManager.getInstance().register(o, getController());
                    LicenseKey key = manager.getKey();
                    LicenseKeyManager.getInstance().apply(key, getController());
                    manager.getSettings().refresh();

                    manager.reload();

                    LicenseManager.lastKey = manager.getLicenseId();
                    // If this is a cloud server, re-login!
                    if (getController().getOSClient().isPowerFolderCloud()) {
                        // The re-login is scheduled on the controller with no delay instead of
                        // running inline, and uses the license-service credentials.
                        getController().schedule(() -> getController().getOSClient().login(username, password.toCharArray()), 0L);
                    }
                    // Also store the license service login in the config.

                    if (StringUtils.isBlank(ConfigurationProEntry.LICENSE_SERVICE_USERNAME.getValue(getController())) || !username.equalsIgnoreCase(ConfigurationProEntry.LICENSE_SERVICE_USERNAME.getValue(getController()))) {
                        logInfo("Setting license service username to " + username);
                        ConfigurationProEntry.LICENSE_SERVICE_USERNAME.setValue(getController(), username);
                        ConfigurationProEntry.LICENSE_SERVICE_PASSWORD_OBF
                            .setValue(getController(), LoginUtil.obfuscate(Util.toCharArray(password)));
                        LicenseKeyManager currentLicenseKeyManager = LicenseKeyManager.getInstance();
                        // A ConfigurableLicenseKeyManager gets the new credentials in place; any
                        // other manager is replaced by a CredentialLicenseKeyManager, and
                        // setInstance is called in both cases.
                        if (LicenseKeyManager.getInstance() instanceof ConfigurableLicenseKeyManager) {
                            ((ConfigurableLicenseKeyManager) currentLicenseKeyManager).setCredentials(username, Util.toCharArray(password));
                        } else {
                            currentLicenseKeyManager = new CredentialLicenseKeyManager(username, password.toCharArray());
                        }
                        LicenseKeyManager.setInstance(currentLicenseKeyManager);
                    }

                    // The mail admin and default sender addresses are filled with the license
                    // username only when they are blank, so existing values are kept.
                    if (StringUtils.isBlank(ConfigurationServerEntry.MAIL_ADMIN_EMAIL.getValue(getController()))) {
                        logInfo("Setting mail admin email to " + username);
                        ConfigurationServerEntry.MAIL_ADMIN_EMAIL.setValue(getController(), username);
                    }
                    if (StringUtils.isBlank(ConfigurationServerEntry.MAIL_DEFAULT_FROM_EMAIL.getValue(getController()))) {
                        logInfo("Setting mail default from to " + username);
                        ConfigurationServerEntry.MAIL_DEFAULT_FROM_EMAIL.setValue(getController(), username);
                    }
                    // The config is saved before the backup is restored.
                    getController().saveConfig();
                    LicenseBackup.restore(getController(), backup, "API license activation");
                    break;
                } else {
                    o = null;
                }
            } else {
                o = null;
            }
        }
        // Either the activated key or null.
        return o;
    }

    private List<String> getLicenseKeyContents(String username, String password,
                                         String proxyHost, Integer proxyPort, String proxyUsername, String proxyPassword) {

        final String urlStr = ACTIVATE_URL;

        URLConnection con = null;

        try {
            final URL url = new URL(urlStr);

            logFine("Retrieving licenses keys from " + url);

            // Open connection.
            if (StringUtils.isNotBlank(proxyHost) && proxyPort != null) {
                // A proxy is used only when the host is non-blank and the port was parsed.
                Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
                    proxyHost, proxyPort));
                con = openConnection(url, proxy);
                // Only use authenticator if we have a username.
                Authenticator authenticator = proxyAuthenticator(proxyUsername, proxyPassword);
                // An authenticator exists only for a non-blank proxy username, and it can be set
                // only on an HttpURLConnection.
                if (authenticator != null && con instanceof HttpURLConnection)
                {
                    ((HttpURLConnection) con).setAuthenticator(authenticator);
                }
            } else {
                con = openConnection(url, null);
            }

            // 30-second connect and read timeouts keep a stalled license service from holding the
            // request indefinitely.
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);

            if (StringUtils.isNotBlank(username) && StringUtils.isNotBlank(password))
            {
                // Basic authentication sends "username:password" encoded as UTF-8 and then Base64.
                String credentials = username + ":" + password;
                byte[] encoding = credentials.getBytes("UTF-8");
                String encodedCredentials = Base64.encodeBytes(encoding, 8);
                String authStringEnc = "Basic " + encodedCredentials;
                con.setDoInput(true);
                con.setRequestProperty("Authorization", authStringEnc);
            }

            con.connect();

            // The Content-Encoding header is used as the charset name for the reader; when it is
            // absent, UTF-8 is used.
            String contentEncoding = con.getContentEncoding();
            if (contentEncoding == null) {
                contentEncoding = "UTF-8";
            }

            List<String> licenseKeys = new ArrayList<String>();

            final InputStreamReader reader = new InputStreamReader(
                new BufferedInputStream(con.getInputStream()), contentEncoding);
            int c;
            StringBuilder temp = new StringBuilder();
            // Keys are Base64 encoded and each one ends with a separator.
            while ((c = reader.read()) != -1) {
                temp.append((char) c);
                String t = temp.toString();
                if (t.endsWith("#########################")) {
                    String sub = t.substring(0, t.length() -
                            "#########################".length());

                    byte[] bytes = Base64.decode(sub);
                    licenseKeys.add(new String(bytes, "UTF-8"));
                    temp = new StringBuilder();
                }
            }
            // Trailing text with no separator after it is not a key; it is logged, cut to 100
            // characters.
            if (temp.length() > 0) {
                if (temp.length() > 100) {
                    temp.setLength(100);
                }
                logWarning("Got unknown content from license key service @ "
                    + url + ". " + temp);
            }

            logFine("Received " + licenseKeys.size() + " license keys");
            return licenseKeys;
        } catch (IOException e) {
            // On any IOException the input stream is closed if possible, the close error is
            // ignored, and the method returns null.
            try {
                if (con != null) {
                    con.getInputStream().close();
                }
            } catch (IOException e1) {
                // ignore
            }
            logFine("Unable to retrieve license keys from license service with username " + username);
            logFiner(e);
        }

        return null;
    }

    /**
     * Opens the connection, through the given proxy if there is one.
     */
    URLConnection openConnection(URL url, Proxy proxy) throws IOException {
        // With no proxy, the connection uses the default settings.
        if (proxy != null) {
            return url.openConnection(proxy);
        }
        return url.openConnection();
    }

    static Authenticator proxyAuthenticator(final String username,
        final String password) {

        // A blank proxy username yields no authenticator, so the proxy is contacted without
        // credentials.
        if (StringUtils.isBlank(username)) {
            return null;
        }

        // The password is converted once; null becomes an empty array.
        final char[] pwd = password != null ? password.toCharArray() : new char[0];

        Authenticator authenticator = new Authenticator() {

            // Called when a password-protected URL is accessed
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                // Answers only proxy authentication requests; a request from the target server
                // gets null.
                RequestorType type = getRequestorType();

                // If this is a proxy password request, return the proxy username and password
                if (type == RequestorType.PROXY) {
                    // Each answer gets a fresh copy, so a caller that wipes its array does not
                    // clear pwd.
                    return new PasswordAuthentication(username, pwd.clone());
                }

                // Otherwise, return null.
                return null;
            }
        };

        return authenticator;
    }
}
