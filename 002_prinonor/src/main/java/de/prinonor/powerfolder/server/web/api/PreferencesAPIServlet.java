/*
 * Serves an HTTP API for reading and changing server configuration and preferences, with GET and
 * POST both routed through the inherited callAction. Each public action has a companion method
 * with the same name plus the suffix Allowed, and every one of them returns
 * hasServerAdminPermission(). getConfig and setConfig work directly on the controller's property
 * store. Grouped preferences, connection tests, restarts, support-package cleanup and LDAP imports
 * are delegated to one PreferencesController created in the constructor. setConfig saves the
 * config, records a before/after snapshot and invalidates the web service's config cache, in that
 * order, before it replies or restarts.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.F.ServiceMigrationTester;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.util.SSLTools;
import de.prinonor.powerfolder.server.L.LocalConfigGuard;
import de.prinonor.powerfolder.server.web.admin.preferences.PreferencesController;
import de.prinonor.powerfolder.util.ConfigurationLoader;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;

import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Servlet to provide API access to server preferences.
 */
public class PreferencesAPIServlet extends AbstractAPIServlet {

    /**
     * Created once per servlet instance in the constructor and shared by every preference action,
     * so all requests go through the same controller object.
     */
    private PreferencesController preferencesController;

    /**
     * The Controller is handed to the superclass, which makes it available through
     * getController(), and is also used to build the PreferencesController.
     */
    public PreferencesAPIServlet(Controller controller) {
        super(controller);
        preferencesController = new PreferencesController(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        // GET and POST are handled identically, so every action can be called with either method.
        callAction(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        callAction(request, response);
    }

    /**
     * The same admin-permission rule guards both reading and writing raw config entries.
     */
    public boolean getConfigAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Reads one raw config value named by the "entry" parameter and returns it as JSON, or answers
     * NOT_FOUND when the key has no stored value.
     */
    public void getConfig(HttpServletRequest request,
                                      HttpServletResponse response)
            throws IOException {
        // A missing, empty or whitespace-only "entry" is rejected before the config store is
        // touched.
        String entry = request.getParameter("entry");
        if (StringUtils.isBlank(entry)) {
            missingParameter(request, response, "entry");
            return;
        }

        // A null result means the key is not stored in the property set, even if a built-in
        // default exists for it.
        String value = getController().getConfig().getProperty(entry);
        if (value == null) {
            // A known default only enriches the NOT_FOUND message; it is never returned as the
            // value. For example, an unset key "x" whose default is "10" yields "Config entry 'x'
            // not found. Using default value '10'." with status NOT_FOUND.
            String defaultValue = getDefaultValue(entry);
            String message = "Config entry '" + entry + "' not found.";
            if (defaultValue != null) {
                message += " Using default value '" + defaultValue + "'.";
            }
            sendMessageWithStatus(request, response, message,
                    StatusCode.NOT_FOUND.getCode());
            return;
        }

        // The success body nests the pair under "config". For example, entry "a" with value "b"
        // produces {"config":{"a":"b"}}.
        JSONObject result = new JSONObject();
        JSONObject entryObject = new JSONObject();
        try {
            entryObject.put(entry, value);
            result.put("config", entryObject);
        } catch (JSONException e) {
            // put with a String key and a String value is not expected to fail, so a JSONException
            // is rethrown unchecked instead of being turned into an error response.
            throw new IllegalStateException(e);
        }
        sendJSONObject(request, response, result);
    }

    /**
     * Looks the key up in ConfigurationEntry, then ConfigurationProEntry, then
     * ConfigurationServerEntry. The first enum that knows the key and has a non-null default
     * supplies the result. It returns null when no enum knows the key or none of them has a
     * default.
     */
    private String getDefaultValue(String key) {
        String defaultValue = null;
        try {
            // getEnum may throw IllegalArgumentException for an unknown key; the catch below
            // swallows it so that the next enum is still tried.
            ConfigurationEntry entry =
                    ConfigurationEntry.getEnum(key);
            if (defaultValue == null && entry != null) {
                defaultValue = entry.getDefaultValue();
            }
        } catch (IllegalArgumentException ex) {
            // No big deal. Keep going.
        }
        try {
            ConfigurationProEntry entry =
                    ConfigurationProEntry.getEnum(key);
            // The null check keeps a default already found in an earlier enum, so the earlier enum
            // wins when several define the same key.
            if (defaultValue == null && entry != null) {
                defaultValue = entry.getDefaultValue();
            }
        } catch (IllegalArgumentException ex) {
            // No big deal. Keep going.
        }
        try {
            ConfigurationServerEntry entry =
                    ConfigurationServerEntry.getEnum(key);
            // ConfigurationServerEntry is consulted last and is used only when the two enums
            // before it produced nothing.
            if (defaultValue == null && entry != null) {
                defaultValue = entry.getDefaultValue();
            }
        } catch (IllegalArgumentException ex) {
            // No big deal. Keep going.
        }
        return defaultValue;
    }

    public boolean setConfigAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Writes or removes one config key, persists it, records the change and refreshes dependent
     * state. It then either restarts the server or replies with a success message.
     */
    public void setConfig(HttpServletRequest request,
            HttpServletResponse response)
            throws IOException {
        String entry = request.getParameter("entry");
        if (StringUtils.isBlank(entry)) {
            missingParameter(request, response, "entry");
            return;
        }
        // A key ending with "=", such as "foo=", is refused with BAD_REQUEST before anything is
        // changed.
        if (entry.endsWith("=")) {
            sendMessageWithStatus(request, response,
                    "Parameter entry must not end with =",
                    StatusCode.BAD_REQUEST);
            return;
        }
        // The value may be null, which selects removal of the key further down; an empty string is
        // stored as an empty value.
        String value = request.getParameter("value");
        // Keys reported as local-only are always answered with FORBIDDEN. The boolean from
        // trySetConfig only decides whether a warning naming the current user is logged; it does
        // not change the response.
        if (ConfigurationLoader.isLocalOnly(entry)) {
            if (!LocalConfigGuard.trySetConfig(getController(), entry, value)) {
                logWarning(entry + ": Refused setConfig by "
                        + LocalConfigGuard.getCurrentUserName()
                        + ", only the local config file sets it");
            }
            sendMessageWithStatus(request, response,
                    "Config entry " + entry
                            + " can only be set in the local config file",
                    StatusCode.FORBIDDEN.getCode());
            return;
        }
        // Only the text "true", in any letter case, requests a restart; a missing or other value
        // leaves restart false.
        boolean restart = "true".equalsIgnoreCase(
                request.getParameter("restart"));

        boolean removed;
        // The snapshot is taken before the property is changed so that the record call below can
        // compare the old state with the new one.
        java.util.Map configBefore = de.prinonor.powerfolder.server.web.H
                .ConfigSnapshot.take(getController());

        // A present value overwrites the key, and a null value deletes it. The removed flag
        // remembers which case ran so that the reply text can match.
        if (value != null) {
            getController().getConfig().setProperty(entry, value);
            removed = false;
        } else {
            getController().getConfig().remove(entry);
            removed = true;
        }

        // The config is saved before the change is recorded and before caches are refreshed, so
        // later readers see the persisted state.
        getController().saveConfig();
        // Record the change made through the API
        de.prinonor.powerfolder.server.web.H.ConfigSnapshot
                .record(getController(), configBefore, "API setConfig");

        // Apply the default language immediately
        if (ConfigurationServerEntry.DEFAULT_LANGUAGE.getConfigKey()
                .equals(entry))
        {
            // The new language is read back through the DEFAULT_LANGUAGE entry rather than taken
            // from the raw request value, and it is applied to Translator without a restart.
            Translator.setDefaultLanguage(ConfigurationServerEntry.DEFAULT_LANGUAGE.getValue(getController()));
        }

        // Drops the web service's cached configuration so that later requests do not keep serving
        // the value from before this change.
        Server.getInstance(getController())
                .getWebService().getConfigCache()
                .invalidate();

        // With restart requested, the request thread sleeps for three seconds and then calls
        // restart(), which writes the response itself; no "set" or "removed" message is sent in
        // that case.
        if (restart) {
            try {
                // Wait 3 seconds before restarting
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // On interruption the method returns without writing any response, although the
                // config change has already been saved and recorded.
                return;
            }
            restart(request, response);
        } else {
            // The reply text depends only on whether the value parameter was null, not on whether
            // the key existed before.
            if (removed) {
                sendMessageWithStatus(request, response,
                        "Config entry removed", StatusCode.OK);
            } else {
                sendMessageWithStatus(request, response, "Config entry set",
                        StatusCode.OK);
            }
        }
    }

    /************************ Preferences *************************************/

    public boolean getAllAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Returns every preference group as a result set. A null result from the controller is
     * reported as status 500.
     */
    public void getAll(HttpServletRequest request,
                       HttpServletResponse response)
            throws IOException {

        JSONObject preferences = preferencesController.getAllPreferences();
        if (preferences == null) {
            sendMessageWithStatus(request, response,
                    "Failed to render JSONObject", 500);
            return;
        }
        sendResultSet(request, response, preferences);
    }

    public boolean getByCategoryAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Returns the preferences of one category named by the "category" parameter.
     */
    public void getByCategory(HttpServletRequest request,
                                       HttpServletResponse response)
            throws IOException {

        String category = request.getParameter("category");
        // A blank category is answered with BAD_REQUEST before the controller is called.
        if (StringUtils.isBlank(category)) {
            sendMessageWithStatus(request, response,
                    "Preferences key is missing",
                    StatusCode.BAD_REQUEST.getCode());
            return;
        }

        JSONObject preferences;
        try {
            preferences = preferencesController.getByCategory(category);
            // Both a null result and a JSONException from the controller produce the same 500
            // response; the exception message is additionally logged as a warning.
            if (preferences == null) {
                sendMessageWithStatus(request, response,
                        "Failed to render JSONObject", 500);
                return;
            }
        } catch (JSONException ex) {
            logWarning("Failed to render JSONObject: "
                    + ex.getMessage());
            sendMessageWithStatus(request, response,
                    "Failed to render JSONObject", 500);
            return;
        }

        sendResultSet(request, response, preferences);
    }

    public boolean saveAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }
    /**
     * Saves a JSON preference document and, on success, re-binds the admin session to the current
     * client.
     */
    public void save(HttpServletRequest request,
                                       HttpServletResponse response)
            throws IOException {

        try {
            // The "data" request parameter takes precedence; the raw request body is read only
            // when that parameter is blank.
            String data = request.getParameter("data");
            if (StringUtils.isBlank(data)) {
                data = ClientRequests.readBody(request);
            }

            if (StringUtils.isBlank(data)) {
                sendMessageWithStatus(request, response, "Invalid/no JSON body",
                        HttpServletResponse.SC_BAD_REQUEST);
                return;
            }

            // Text that is not valid JSON throws JSONException here. The catch at the end answers
            // it with status 500 and the message "Failed to render JSONObject".
            JSONObject json = new JSONObject(data);
            // saveBy is optional and is passed to the controller as given, including null.
            String saveBy = request.getParameter("saveBy");
            StatusCode statusCode = preferencesController.save(saveBy, json);

            // Both OK and CREATED count as success, and the controller's own status code is echoed
            // to the client in either branch.
            if (statusCode == StatusCode.OK ||
                statusCode == StatusCode.CREATED) {
                // Re-binding runs only after a successful save, so it picks up the newly stored
                // proxy settings.
                rebindAdminSession(request);
                sendMessageWithStatus(request, response,
                        "Successfully saved preferences", statusCode.getCode());
            } else {
                sendMessageWithStatus(request, response,
                        "Failed to save preferences", statusCode.getCode());
            }
        } catch (JSONException ex) {
            logWarning("Failed to render JSONObject: "
                    + ex.getMessage());
            sendMessageWithStatus(request, response,
                    "Failed to render JSONObject", 500);
        }
    }

    /**
     * Preferences save can change the list of trusted reverse proxies.
     * Re-bind the current session to the possibly-changed client. No-op for
     * sessions without a client binding.
     */
    private void rebindAdminSession(HttpServletRequest request) {
        // getSession(false) returns null instead of creating a new session, so requests without a
        // session skip the re-bind.
        HttpSession session = request.getSession(false);
        try {
            if (session != null
                    && session.getAttribute("AuthFilter.clientBinding")
                            != null) {
                // The trusted-proxy list is refreshed from the saved NET_TRUSTED_PROXIES value
                // before SessionUtil.rebind runs, so the rebind sees the new list.
                de.prinonor.powerfolder.server.archive2.ClientRequests.setTrustedProxies(
                        de.prinonor.powerfolder.ConfigurationServerEntry
                                .NET_TRUSTED_PROXIES.getValue(getController()));
                de.prinonor.powerfolder.server.web.H.SessionUtil
                        .rebind(session, request);
            }
        } catch (IllegalStateException ignored) {
            // Session was already invalidated.
        }
    }

    public boolean testServiceMigrationConnectionAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void testServiceMigrationConnection(HttpServletRequest request,
            HttpServletResponse response)
            throws IOException {

        // A null or blank result from testConnection means success. Any other text is the failure
        // reason and is sent back with SERVICE_UNAVAILABLE.
        String failureMessage =
            new ServiceMigrationTester(getController()).testConnection();

        if (StringUtils.isBlank(failureMessage)) {
            sendMessageWithStatus(request, response,
                    "Connected to remote source service", StatusCode.OK.getCode());
        } else {
            sendMessageWithStatus(request, response, failureMessage,
                    StatusCode.SERVICE_UNAVAILABLE.getCode());
        }
    }

    public boolean restartAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void restart(HttpServletRequest request,
                                     HttpServletResponse response)
            throws IOException {

        // restartServer returns an HTTP-style status code. Any value other than OK is passed to
        // the client unchanged as the response status, together with the server's nick.
        int status = preferencesController.restartServer();
        if (status != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response,
                    "Failed to restart server " +
                            getController().getMySelf().getNick(), status);
            return;
        }

        sendMessageWithStatus(request, response,
                "Successfully restarted server " +
                        getController().getMySelf().getNick(), StatusCode.OK.getCode());
    }

    public boolean cleanupSupportPackageAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void cleanupSupportPackage(HttpServletRequest request,
                           HttpServletResponse response)
            throws IOException {

        // As with restart, a non-OK status from the controller becomes the response status.
        int status = preferencesController.cleanupSupportPackages();
        if (status != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response,
                    "Failed to cleanup support packages", status);
            return;
        }

        sendMessageWithStatus(request, response,
                "Successfully cleaned up support packages", StatusCode.OK.getCode());
    }

    public boolean testSMTPAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void testSMTP(HttpServletRequest request,
                           HttpServletResponse response)
            throws IOException {
        // Host, user and password are all required; the SSL and Exchange flags below are optional.
        String host = request.getParameter("mailSMTPHost");
        String user = request.getParameter("mailSMTPUser");
        String password = request.getParameter("mailSMTPPassword");
        if (StringUtils.isBlank(host) ||
            StringUtils.isBlank(user) ||
            StringUtils.isBlank(password)) {
            sendMessageWithStatus(request, response, "Parameter missing",
                    StatusCode.BAD_REQUEST.getCode());
            return;
        }

        // Boolean.parseBoolean yields true only for "true" in any letter case, so a missing flag
        // means false.
        boolean mailSMTPExchange =
            Boolean.parseBoolean(request.getParameter("mailSMTPExchange"));
        boolean mailSMTPSSLEnabled =
            Boolean.parseBoolean(request.getParameter("mailSMTPSSLEnabled"));

        int status = preferencesController.testSMTP(host, user, password,
            mailSMTPExchange, mailSMTPSSLEnabled);
        // Only FORBIDDEN and INTERNAL_SERVER_ERROR are reported as failures. Any other status from
        // testSMTP falls through to the success message with OK.
        if (status == StatusCode.FORBIDDEN.getCode()) {
            sendMessageWithStatus(request, response,
                    "SMTP server authentication failed",
                    StatusCode.FORBIDDEN.getCode());
            return;
        }
        if (status == StatusCode.INTERNAL_SERVER_ERROR.getCode()) {
            sendMessageWithStatus(request, response,
                    "Error while connecting to SMTP server",
                    StatusCode.INTERNAL_SERVER_ERROR.getCode());
            return;
        }

        sendMessageWithStatus(request, response,
                "Successfully tested SMTP server connection", StatusCode.OK.getCode());
    }

    public boolean sendTestMailAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Sends a test mail with the submitted SMTP settings and always answers with a JSON object,
     * such as {"sent":true} or {"sent":false,"reason":"..."}, instead of a status message. No
     * parameter is validated here; nulls are passed on to the controller.
     */
    public void sendTestMail(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String smtpHost = request.getParameter("mailSMTPHost");
        String smtpUser = request.getParameter("mailSMTPUser");
        String toEmail = request.getParameter("email");
        boolean exchange = Boolean.parseBoolean(request.getParameter("mailSMTPExchange"));
        String mailSecurity = request.getParameter("mailSecurity");
        String password = request.getParameter("mailSMTPPassword");
        // The stored MAIL_SMTP_PASSWORD_OBF value is read so that a password the client echoed
        // back unchanged can be recognised.
        String obfuscated = ConfigurationServerEntry.MAIL_SMTP_PASSWORD_OBF
                                    .getValue(getController());

        // If the password is unchanged, it is the stored obfuscated one; use the real one instead.
        if (password != null && password.equals(obfuscated)) {
            // The decoded password replaces the submitted text only when decoding yields a
            // non-empty result; otherwise the submitted string is used as it is.
            char[] passwordChars = LoginUtil.deobfuscate(password);
            if (passwordChars != null && passwordChars.length > 0) {
                password = new String(passwordChars);
            }
        }

        String failureReason =
                preferencesController.sendTestMail(smtpHost, smtpUser, password,
                                                   exchange, mailSecurity, toEmail);

        // The response is prepared as JSON before the body is written; a null failure reason from
        // the controller means the mail was sent.
        ClientRequests.initJsonResponse(response);
        try {
            JSONObject result = new JSONObject();
            result.put("sent", failureReason == null);
            if (failureReason != null) {
                result.put("reason", failureReason);
            }
            response.getWriter().write(result.toString());
        } catch (JSONException e) {
            // A JSON failure is surfaced as an IOException. The finally block still flushes
            // whatever was written to the response.
            throw new IOException(e);
        } finally {
            response.flushBuffer();
        }
    }

    public boolean testLDAPAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Tests an LDAP connection with the submitted search settings for the calling account.
     */
    public void testLDAP(HttpServletRequest request,
                        HttpServletResponse response)
            throws IOException {
        String ldapServerURL = request.getParameter("ldapServerURL");
        String ldapSearchBase = request.getParameter("ldapSearchBase");
        String ldapSearchUsername =
                request.getParameter("ldapSearchUsername");
        String ldapSearchPassword =
                request.getParameter("ldapSearchPassword");
        String ldapSearchFilterExpression =
                request.getParameter("ldapSearchFilterExpression");
        String ldapIndex =
                request.getParameter("ldapIndex");

        // The calling account is part of the test input; when it is null the request is answered
        // with the same "Parameter missing" BAD_REQUEST as a blank parameter.
        Account account = getAccount();

        if (StringUtils.isBlank(ldapServerURL) ||
                StringUtils.isBlank(ldapSearchBase) ||
                StringUtils.isBlank(ldapSearchUsername) ||
                StringUtils.isBlank(ldapSearchPassword) ||
                StringUtils.isBlank(ldapSearchFilterExpression) ||
                StringUtils.isBlank(ldapIndex) ||
                account == null) {
            // Parameter missing;
            sendMessageWithStatus(request, response, "Parameter missing",
                    StatusCode.BAD_REQUEST.getCode());
            return;
        }

        // The controller's status code is passed through unchanged as the response status on
        // failure.
        int response2 = preferencesController.testLDAP(
                ldapServerURL, ldapSearchBase, ldapSearchUsername,
                ldapSearchPassword, ldapSearchFilterExpression,
                ldapIndex, account, getController());
        if (response2 != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response,
                    "Failed to test LDAP server connection", response2);
            return;
        }

        sendMessageWithStatus(request, response,
                "Successfully tested LDAP server connection", StatusCode.OK.getCode());
    }

    public boolean testShibbolethAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Both Shibboleth URLs are required; the controller's non-OK status becomes the response
     * status.
     */
    public void testShibboleth(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String shibbolethDiscoFeedURL = request.getParameter("shibDiscoFeedURL");
        String shibbolethMetadataURL = request.getParameter("shibMetadataURL");

        if (StringUtils.isBlank(shibbolethDiscoFeedURL) ||
            StringUtils.isBlank(shibbolethMetadataURL)) {
            sendMessageWithStatus(request, response, "Parameter missing",
                    StatusCode.BAD_REQUEST.getCode());
            return;
        }


        int response2 = preferencesController.testShibboleth(
                shibbolethDiscoFeedURL, shibbolethMetadataURL);
        if (response2 != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response,
                    "Failed to test shibboleth server connection", response2);
            return;
        }

        sendMessageWithStatus(request, response,
                "Successfully tested shibboleth server connection", StatusCode.OK.getCode());
    }

    public boolean testLicenseServiceAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Both the license service user and password must be non-blank before the controller is asked
     * to test the service.
     */
    public void testLicenseService(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String serviceUser = request.getParameter("licenseServiceUser");
        String servicePassword = request.getParameter("licenseServicePassword");

        if (StringUtils.isBlank(serviceUser) || StringUtils.isBlank(servicePassword)) {
            sendMessageWithStatus(request, response, "Parameter missing",
                    StatusCode.BAD_REQUEST.getCode());
            return;
        }


        int response2 = preferencesController.testLicenseService(serviceUser, servicePassword);
        if (response2 != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response,
                    "Failed to test license service", response2);
            return;
        }

        sendMessageWithStatus(request, response,
                "Successfully tested license service connection", StatusCode.OK.getCode());
    }

    public boolean testWebAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Checks web reachability for the given hostname; a blank hostname is answered with
     * BAD_REQUEST.
     */
    public void testWeb(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String hostname = request.getParameter("hostname");

        if (StringUtils.isBlank(hostname)) {
            sendMessageWithStatus(request, response, "Parameter missing",
                    StatusCode.BAD_REQUEST.getCode());
            return;
        }

        int response2 = preferencesController.testWeb(hostname);
        if (response2 != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response,
                    "Failed to test web connection", response2);
            return;
        }

        sendMessageWithStatus(request, response,
                "Successfully tested web connection", StatusCode.OK.getCode());
    }

    public boolean getCloudSpaceInfoAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * A blank result is reported with the failure text but status OK. On success, the info string
     * itself is sent as the message.
     */
    public void getCloudSpaceInfo(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String info = preferencesController.getCloudSpaceInfo();
        if (StringUtils.isBlank(info)) {
            sendMessageWithStatus(request, response,
                    "Failed to get cloud space information", StatusCode.OK.getCode());
            return;
        }

        sendMessageWithStatus(request, response,
                info, StatusCode.OK.getCode());
    }

    public boolean importLDAPAccountsAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Imports LDAP accounts and returns them.
     */
    public void importLDAPAccounts(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        // Builds an LDAPConfiguration from the request parameters and asks the controller to
        // import accounts with it, returning the resulting JSON.
        String ldapServerURL = request.getParameter("ldapServerURL");
        String ldapSearchBase = request.getParameter("ldapSearchBase");
        String ldapSearchUsername =
                request.getParameter("ldapSearchUsername");
        String ldapSearchPassword =
                request.getParameter("ldapSearchPassword");
        String ldapSearchExpression =
                request.getParameter("ldapSearchExpression");

        // Only these five parameters are required. Every mapping and expression parameter read
        // below is optional and is passed on as null when absent.
        if (StringUtils.isBlankAny(ldapServerURL, ldapSearchBase,
                                   ldapSearchUsername, ldapSearchPassword,
                                   ldapSearchExpression)) {
            sendMessageWithStatus(request, response, "Parameter missing",
                    StatusCode.BAD_REQUEST.getCode());
            return;
        }

        // The configuration starts from index 0 and no Properties, so only the values set below
        // are in effect.
        LDAPConfiguration ldapConfiguration = new LDAPConfiguration(0,
                (Properties) null);

        ldapConfiguration.setServerURL(ldapServerURL);
        ldapConfiguration.setSearchBase(ldapSearchBase);
        ldapConfiguration.setSearchUsername(ldapSearchUsername);
        // The password is converted with LoginUtil before it is stored, because the configuration
        // keeps it only through setPasswordObf.
        ldapConfiguration.setPasswordObf(LoginUtil.obfuscate(ldapSearchPassword.toCharArray()));

        // This reads "ldapSearchExpression" again and so sets the same value that was already
        // validated above.
        ldapConfiguration.setSearchExpression(
                request.getParameter("ldapSearchExpression"));
        ldapConfiguration.setImportExpression(
                request.getParameter("ldapImportExpression"));
         ldapConfiguration.setGroupsExpression(
                request.getParameter("ldapGroupsExpression"));
         ldapConfiguration.setMappingMail(
                request.getParameter("ldapMappingMail"));
         ldapConfiguration.setGroupsMemberOf(
                request.getParameter("ldapGroupsMemberOf"));
         ldapConfiguration.setMappingUsername(
                request.getParameter("ldapMappingUsername"));
        ldapConfiguration.setMappingGivenName(
                request.getParameter("ldapMappingGivenName"));
        ldapConfiguration.setMappingCommonName(
                request.getParameter("ldapMappingCommonName"));
         ldapConfiguration.setMappingMiddleName(
                request.getParameter("ldapMappingMiddleName"));
         ldapConfiguration.setMappingSurname(
                request.getParameter("ldapMappingSurname"));
         ldapConfiguration.setMappingDisplayName(
                request.getParameter("ldapMappingDisplayName"));
         ldapConfiguration.setMappingTelephone(
                request.getParameter("ldapMappingTelephone"));
         ldapConfiguration.setMappingTitle(
                request.getParameter("ldapMappingTitle"));
         ldapConfiguration.setMappingCustom1(
                request.getParameter("ldapMappingCustom1"));
         ldapConfiguration.setMappingCustom2(
                request.getParameter("ldapMappingCustom2"));
         ldapConfiguration.setMappingCustom3(
                request.getParameter("ldapMappingCustom3"));
         ldapConfiguration.setMappingExpiration(
                request.getParameter("ldapMappingExpiration"));
         ldapConfiguration.setMappingValidFrom(
                request.getParameter("ldapMappingValidFrom"));
         ldapConfiguration.setMappingQuota(
                request.getParameter("ldapMappingQuota"));

         // A missing or non-numeric ldapSearchOrgsDepth is answered with BAD_REQUEST.
         try {
             // Integer.parseInt throws NumberFormatException both for null and for non-numeric
             // text, so the single catch covers a missing depth as well as a malformed one.
             ldapConfiguration.setOrgDepth(
                    Integer.parseInt(request.getParameter("ldapSearchOrgsDepth")));
         } catch (NumberFormatException e) {
             sendMessageWithStatus(request, response,
                     "Invalid parameter ldapSearchOrgsDepth",
                     StatusCode.BAD_REQUEST.getCode());
             return;
         }
         // Email matching is on only for "true" in any letter case.
         ldapConfiguration.setMatchEmail(
                 Boolean.parseBoolean(request.getParameter("ldapMatchEmail")));
         // Group synchronisation is always enabled for this import, whatever the request contains.
         ldapConfiguration.setSyncGroupsEnabled(true);

        JSONObject jsonObject =
                preferencesController.importLDAPAccounts(ldapConfiguration);

        // A null result from the import is answered with NOT_FOUND.
        if (jsonObject == null) {
            sendMessageWithStatus(request, response,
                    "Failed to restart server", StatusCode.NOT_FOUND.getCode());
            return;
        }

        sendResultSet(request, response, jsonObject);
    }

    public boolean getNumberOfAccountsAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Counts the LDAP accounts that match the import filter expression, without importing them.
     */
    public void getNumberOfAccounts(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String ldapServerURL = request.getParameter("ldapServerURL");
        String ldapSearchBase = request.getParameter("ldapSearchBase");
        String ldapSearchUsername =
                request.getParameter("ldapSearchUsername");
        String ldapSearchPassword =
                request.getParameter("ldapSearchPassword");
        String ldapImportFilterExpression =
                request.getParameter("ldapImportFilterExpression");

        // All five connection and filter parameters are required; there is no account check here,
        // unlike testLDAP.
        if (StringUtils.isBlank(ldapServerURL) ||
                StringUtils.isBlank(ldapSearchBase) ||
                StringUtils.isBlank(ldapSearchUsername) ||
                StringUtils.isBlank(ldapSearchPassword) ||
                StringUtils.isBlank(ldapImportFilterExpression)) {
            // Parameter missing
            sendMessageWithStatus(request, response, "Parameter missing",
                    StatusCode.BAD_REQUEST.getCode());
            return;
        }

        JSONObject jsonObject =
                preferencesController.countLDAPAccounts(
                    ldapServerURL, ldapSearchBase, ldapSearchUsername,
                    ldapSearchPassword, ldapImportFilterExpression);

        // A null count result from the controller is answered with NOT_FOUND.
        if (jsonObject == null) {
            sendMessageWithStatus(request, response,
                    "Failed to count LDAP accounts", StatusCode.NOT_FOUND.getCode());
            return;
        }

        sendResultSet(request, response, jsonObject);
    }

    public boolean renewCACertificateAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Recreates the CA trust store first and then the SSL trust store. The method writes nothing
     * to the response itself.
     */
    public void renewCACertificate(HttpServletRequest request, HttpServletResponse response) {
        SSLTools.getInstance(getController()).createSslCaTrustStore();
        SSLTools.getInstance(getController()).createSslTrustStore();
    }

    public boolean reloadWOPIMetadataAllowed(
            HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void reloadWOPIMetadata(
            HttpServletRequest request, HttpServletResponse response) throws IOException {
        // initFilesActionsMap rebuilds the WOPI discovery data in place on the shared Server
        // instance.
        Server serviceLocator = Server.getInstance(getController());
        serviceLocator.getDiscoveryInfo().initFilesActionsMap();
        // An empty actions map after reloading is reported as BAD_REQUEST with the translated
        // "api.data_unchanged" text; any non-empty map counts as updated.
        if (serviceLocator.getDiscoveryInfo().getFilesActionsMap().isEmpty()) {
            sendMessageWithStatus(request, response, t(request, "api.data_unchanged"),
                    StatusCode.BAD_REQUEST);
            return;
        }
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }
}
