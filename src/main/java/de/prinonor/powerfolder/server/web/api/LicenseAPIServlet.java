/*
 * JSON API for the server license, dispatched on the action parameter. getInfo reports the current
 * license's user limit, expiry and email, after an admin permission check. activateKey validates
 * the credential and proxy parameters, then calls tryToActivate. tryToActivate fetches key strings
 * through getLicenseKeyContents, activates the first acceptable server key, and writes the key,
 * the service credentials and mail defaults into the configuration. This touches shared process
 * state: the ProLoader instance, the default LicenseKeyFactory, ProLoader.MAX_USERS and, when a
 * proxy is used, the JVM-wide default Authenticator.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.loader.LicenseKeyFactory;
import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.pro.ui.loader.ActivationModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.license.HARemoteLicenseKeyFactory;
import de.prinonor.powerfolder.server.license.RemoteLicenseKeyFactory;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.logging.LoggingManager;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseAPIServlet extends AbstractAPIServlet {
    private static final long serialVersionUID = 100L;

    /**
     * Built once when the class loads, from the default value of the web URL entry rather than the
     * configured one.
     */
    private static final String ACTIVATE_URL = ConfigurationEntry.SERVER_WEB_URL
            .getDefaultValue() + "/activate";

    public LicenseAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // GET is handled exactly like POST.
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // The JSON content type is set before dispatch, so every reply, including the 404 for an
        // unknown action, goes out as JSON.
        HTTPUtils.setupJSONResponse(response);
        String action = request.getParameter("action");
        if ("getInfo".equalsIgnoreCase(action)) {
            getInfo(request, response);
        } else if ("activateKey".equalsIgnoreCase(action)) {
            activateLicense(request, response);
        } else {
            sendMessageWithStatus(request, response, t(request, "api.action_not_found"), HttpServletResponse.SC_NOT_FOUND);
        }
    }

    private void getInfo(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The returned account is used here only for the log line below.
        Account caller = requiredAdminPermission();
        // Defaults sent when the loader is not allowed to run: users -1, no expires field and an
        // empty email. Users also stays -1 for a license without a user limit.
        long licenseUsers = -1;
        Date licenseExpires = null;
        String licenseMail = "";
        ProLoader loader = ProLoader.getInstance(getController());
        if (loader.isAllowedToRun()) {
            LicenseKey license = loader.getLicenseKey();
            if (license.isUserLimited()) {
                licenseUsers = loader.getLicenseKey().getnUsers();
            }
            licenseExpires = license.getValidTo();
            licenseMail = license.getEmail();
        }
        logAPI("LicenseAPI#getInfo - called by [Account : %s @ %s]", caller.getDisplayName(), request.getRemoteAddr());
        try {
            JSONObject jsonLicense = new JSONObject();
            jsonLicense.put("users", licenseUsers);
            // The expires field is left out entirely when the license has no end date.
            if (null != licenseExpires) {
                jsonLicense.put("expires", Format
                        .formatDateCanonical(licenseExpires));
            }
            jsonLicense.put("email", licenseMail);
            sendResultSet(request, response, jsonLicense);
        } catch (JSONException e) {
            logAPI("Cannot load license information");
            sendMessageWithStatus(request, response, t(request, "api.server_error"), HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    private void activateLicense(HttpServletRequest request, HttpServletResponse response) throws IOException {
        ProLoader loader = ProLoader.getInstance(getController());
        if (loader.isValid()) {

        }
        String proxyHost = request.getParameter("proxyHost");
        String proxyPort = request.getParameter("proxyPort");
        String proxyUser = request.getParameter("proxyUser");
        String proxyPass = request.getParameter("proxyPassword");
        String username = request.getParameter("username");
        String password = request.getParameter("password");
        String id = request.getParameter("id");
        // Both web-site credentials are required; a blank value answers 400.
        if (StringUtils.isBlank(username) || StringUtils.isBlank(password)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        // Passwords shorter than 6 characters are rejected with the same missing-parameters
        // message.
        if (password.length() < 6) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        // Proxy host and port must be given together or not at all; exactly one of them answers
        // 400.
        if (!StringUtils.isBlank(proxyHost) && StringUtils.isBlank(proxyPort) ||
                StringUtils.isBlank(proxyHost) && !StringUtils.isBlank(proxyPort)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        // With no port, or a non-numeric one, port stays null, and getLicenseKeyContents then
        // connects directly even if a host was given.
        Integer port = null;
        try {
            port = Integer.valueOf(proxyPort);
        } catch (NumberFormatException ignore) {
        }
        // A null result means no key could be fetched or activated, which ends in the 404 below.
        LicenseKey lastKey = tryToActivate(id, username, password, proxyHost, port, proxyUser, proxyPass);

        if (null != lastKey) {
            loader = ProLoader.getInstance(getController());
            loader.getLicenseKey();
            // After activation, the reply is 201 while the account "admin" still matches the
            // password "password". Otherwise it is 200 if the loader now reports a valid license.
            Account defaultAdminAccount = getDAOProvider().getAccountDAO().findByUsername("admin");
            if (defaultAdminAccount != null && defaultAdminAccount.passwordMatches("password".toCharArray())) {
                sendMessageWithStatus(request, response, t(request, "api.data_created"), HttpServletResponse.SC_CREATED);
                return;
            }
            if (loader.isValid()) {
                sendMessageWithStatus(request, response, t(request, "api.data_updated"), HttpServletResponse.SC_OK);
                return;
            }
        }
        // Reached when activation failed, or when it succeeded but the loader still is not valid
        // and the 201 case did not apply.
        sendMessageWithStatus(request, response, t(request, "api.license_not_found"), HttpServletResponse.SC_NOT_FOUND);
    }

    /**
     * Uses the username and password to log in to the licensing service via
     * HTTP and retrieves the list of license keys of this account. If a
     * license key is found and activated this method automatically sets the
     * username as {@link ConfigurationProEntry#LICENSE_SERVICE_USERNAME} and
     * the password for authentication at the license server.
     *
     * @param id
     *            the optional id the license key has to contain
     * @param username
     *            the username of the web site account
     * @param password
     *            the password of the web site account
     * @param proxyHost
     *            the optional proxy host.
     * @param proxyPort
     *            the optional proxy port
     * @param proxyUser
     *            the optional proxy user
     * @param proxyPassword
     *            the optional proxy password
     * @return the activated license key or null if no key could be activated
     */
    private LicenseKey tryToActivate(String id, String username, String password, String proxyHost, Integer proxyPort, String proxyUser, String proxyPassword)
    {
        // The activation model and its own loader are used for validation and activation below.
        ActivationModel model = ProLoader.getInstance(getController()).getActivationModel();
        ProLoader proLoader = model.getProLoader();

        // Null means the download failed. An empty list simply skips the loop and returns null.
        List<String> licContents = getLicenseKeyContents(username, password, proxyHost, proxyPort, proxyUser, proxyPassword);
        if (licContents == null) {
            return null;
        }

        //reverse the order of the retrieved keys
        Collections.reverse(licContents);

        // Because the list was reversed, the key delivered last by the service is tried first.
        for (String licKeyContents : licContents) {
            LicenseKey licKey = LicenseKeyFactory.getDefault().readContents(licKeyContents);
            // Only valid server-type keys qualify. A non-null id must appear as a substring of the
            // raw key text; a null id accepts any key.
            if (proLoader.isValid(licKey) && licKey.getType().isServerKey()) {
                if (id == null || licKeyContents.contains(id)) {
                    // The first key the model accepts ends the loop; the remaining keys are never
                    // tried.
                    if (model.tryToActivate(licKeyContents)) {
                        logInfo("Successfully activated license key: " + licKey);
                        // Clears the buffered log records, which LogAPIServlet serves.
                        LoggingManager.clearBuffer();
                        // write it manually to config
                        LicenseKeyFactory.getDefault()
                                .setInConfig(licKey, getController());
                        // Rereads the loader's current key from the configuration just written, so
                        // the loader and the config agree.
                        LicenseKey k = proLoader.getLicenseKey();
                        LicenseKeyFactory.getDefault().readFromConfig(k, getController());
                        // Resets abuse tracking, re-runs the loader's checks and refreshes the
                        // static user limit from the new key, in that order.
                        proLoader.getLicenseKeyAbuseChecker().reset();
                        proLoader.checkRun();
                        ProLoader.MAX_USERS = proLoader.getNUsers();
                        if (getController().getOSClient().isPowerFolderCloud()) {
                            // The cloud client login runs asynchronously, with zero delay, so this
                            // request does not wait for it.
                            getController().schedule(() -> getController().getOSClient().login(username, password.toCharArray()), 0);
                        }

                        // Credentials are stored only when no username is stored yet, or a
                        // different one is (ignoring case). The same username with a new password
                        // leaves the stored password unchanged.
                        if (StringUtils.isBlank(ConfigurationProEntry.LICENSE_SERVICE_USERNAME
                                .getValue(getController()))
                                || !username.equalsIgnoreCase(ConfigurationProEntry.LICENSE_SERVICE_USERNAME.getValue(getController()))) {
                            logInfo("Setting license service username to " + username);
                            ConfigurationProEntry.LICENSE_SERVICE_USERNAME.setValue(getController(), username);
                            ConfigurationProEntry.LICENSE_SERVICE_PASSWORD_OBF.setValue(getController(), LoginUtil.obfuscate(Util
                                    .toCharArray(password)));

                            LicenseKeyFactory factory = LicenseKeyFactory.getDefault();
                            // An existing remote factory gets the new credentials in place; any
                            // other factory is replaced by a new HARemoteLicenseKeyFactory built
                            // with them.
                            if (LicenseKeyFactory.getDefault() instanceof RemoteLicenseKeyFactory) {
                                ((RemoteLicenseKeyFactory) factory).setCredentials(username, Util.toCharArray(password));
                            } else {
                                factory = new HARemoteLicenseKeyFactory(username, password.toCharArray());
                            }
                            LicenseKeyFactory.setDefault(factory);
                        }
                        // set mail setting if not already done.
                        if (StringUtils
                                .isBlank(ConfigurationServerEntry.MAIL_ADMIN_EMAIL
                                        .getValue(getController()))) {
                            // The mail admin address falls back to the license username only while
                            // it is blank, so an existing value is never overwritten.
                            logInfo("Setting mail admin email to " + username);
                            ConfigurationServerEntry.MAIL_ADMIN_EMAIL
                                    .setValue(getController(), username);
                        }
                        // The same blank-only fallback applies to the default sender address.
                        if (StringUtils
                                .isBlank(ConfigurationServerEntry.MAIL_DEFAULT_FROM_EMAIL
                                        .getValue(getController()))) {
                            logInfo("Setting mail default from to " + username);
                            ConfigurationServerEntry.MAIL_DEFAULT_FROM_EMAIL
                                    .setValue(getController(), username);
                        }

                        // All configuration changes above are persisted by this single save before
                        // the key is returned.
                        getController().saveConfig();
                        return licKey;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Downloads the key list from ACTIVATE_URL with Basic authentication, optionally through an
     * HTTP proxy, and returns the decoded key texts. It returns null on any IOException.
     */
    private List<String> getLicenseKeyContents(String username, String password, String proxyHost, Integer proxyPort, String proxyUser, String proxyPassword)
    {
        URLConnection con = null;
        URL url = null;
        try {
            url = new URL(ACTIVATE_URL);
            logFine("Retrieving licenses keys from " + url);
            if (StringUtils.isNotBlank(proxyHost) && proxyPort != null) {

                // Supplies the proxy credentials when the proxy asks for authentication.
                Authenticator authenticator = new Authenticator() {
                    @Override
                    public PasswordAuthentication getPasswordAuthentication() {
                        return (new PasswordAuthentication(proxyUser,
                                proxyPassword.toCharArray()));
                    }
                };
                // This sets the default for the whole JVM, not just this connection, and stays in
                // place after the method returns.
                Authenticator.setDefault(authenticator);

                Proxy httpProxy = new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(proxyHost, proxyPort));
                con = url.openConnection(httpProxy);
            } else {
                con = url.openConnection();
            }
            // Both the connect timeout and the read timeout are 30 seconds, so a silent service
            // fails within bounded time instead of blocking the request.
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            if (StringUtils.isNotBlank(username)
                    && StringUtils.isNotBlank(password)) {
                // The header value is "Basic " followed by the UTF-8 bytes of "username:password",
                // Base64-encoded.
                String s = username + ":" + password;
                // 8: do not break lines
                String base64 = "Basic "
                        + Base64.encodeBytes(s.getBytes("UTF-8"), 8);
                con.setDoInput(true);
                con.setRequestProperty("Authorization", base64);
            }
            con.connect();

            // A missing content-encoding header means the body is read as UTF-8.
            String encoding = con.getContentEncoding();
            if (encoding == null) {
                // default encoding
                encoding = "UTF-8";
            }

            List<String> keys = new ArrayList<>();

            // The body is read one character at a time, and the buffer is checked after each
            // character for the end marker.
            Reader r = new InputStreamReader(new BufferedInputStream(con
                    .getInputStream()), encoding);
            StringBuilder s = new StringBuilder();
            int c;
            // Each key is Base64 encoded and followed by an end marker
            while ((c = r.read()) != -1) {
                s.append((char) c);
                String tempKey = s.toString();
                // When the buffer ends with the 25-character marker, the text before it is
                // Base64-decoded to a UTF-8 key, and the buffer starts over for the next key.
                if (tempKey
                        .endsWith("#########################")) {
                    byte[] keyData = Base64.decode(tempKey.substring(0,
                            tempKey.length()
                                    - "#########################"
                                    .length()));
                    String key = new String(keyData, "UTF-8");
                    keys.add(key);
                    s = new StringBuilder();
                }
            }
            // Trailing text without a marker is logged, truncated to 100 characters. The keys
            // decoded before it are still returned.
            if (s.length() > 0) {
                if (s.length() > 100) {
                    s.setLength(100);
                }
                logSevere("Got unknown content from license key service @ "
                        + url.toString() + ". " + s);
            }
            logFine("Received " + keys.size() + " license keys");
            return keys;
        } catch (IOException e) {
            // Closing the input stream may itself fail; that second error is ignored, and null is
            // returned either way.
            try {
                if (con != null) {
                    con.getInputStream().close();
                }
            } catch (IOException e1) {
            }
            logFine("Unable to retrieve license keys from license service with username "
                    + username);
            logFiner(e);
            return null;
        }
    }
}
