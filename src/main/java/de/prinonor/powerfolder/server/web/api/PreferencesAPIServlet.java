/*
 * Exposes server administration as HTTP API actions: reading and writing single raw configuration
 * entries, reading and saving grouped preferences, restarting the server, testing SMTP, LDAP,
 * Shibboleth, license service and web connections, importing or counting LDAP accounts, renewing
 * trust stores and reloading WOPI metadata. GET and POST both pass the request straight to
 * callActionMethod, so an action is handled the same way with either verb. Each public action
 * method has a companion with the suffix Allowed, and every one of those returns
 * hasServerAdminPermission(). Handlers read request parameters, answer missing required ones
 * early, and delegate either to the shared PreferencesController or directly to the Controller's
 * configuration. They then turn the returned status code or JSON object into the response.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.util.SSLTools;
import de.prinonor.powerfolder.server.web.admin.preferences.PreferencesController;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The helpers called without qualification here (callActionMethod, sendMessageWithStatus,
 * sendResultSet, missingParameter, hasServerAdminPermission, getAccount, logWarning, t,
 * getController) are not declared in this class, so they come from AbstractAPIServlet or its
 * ancestors.
 */
public class PreferencesAPIServlet extends AbstractAPIServlet {


    /**
     * Created once in the constructor and shared by every request this servlet instance handles;
     * the preference, restart, test and LDAP actions delegate to it, while getConfig and setConfig
     * work on the Controller's configuration directly.
     */
    private PreferencesController preferencesController;

    /**
     * Initializes the PreferencesAPIServlet
     *
     * @param controller the controller the servlet works on
     */
    public PreferencesAPIServlet(final Controller controller) {
        super(controller);
        // Built after super(controller) so the preferences logic works on the same Controller that
        // this servlet's getController() returns.
        preferencesController = new PreferencesController(controller);
    }

    @Override
    protected void doGet(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException, IOException {
        // GET and POST share one dispatch path, so an action that changes state, such as setConfig
        // or save, also runs on a GET request.
        callActionMethod(req, resp);
    }

    @Override
    protected void doPost(final HttpServletRequest request, final HttpServletResponse response)
        throws ServletException, IOException {
        callActionMethod(request, response);
    }

    // Config stuff -----------------------------------------------------------

    public boolean getConfigAllowed(HttpServletRequest request,
        HttpServletResponse response) {
        // Reading raw configuration entries requires the same server admin permission as every
        // other action in this servlet.
        return hasServerAdminPermission();
    }

    public void getConfig(HttpServletRequest request,
        HttpServletResponse response) throws IOException {
        // The entry name is used as the configuration key exactly as sent, with no mapping, so any
        // key present in the configuration can be read.
        String entry = request.getParameter("entry");
        if (StringUtils.isBlank(entry)) {
            missingParameter(request, response, "entry");
            return;
        }

        // Only the stored configuration is consulted for the value; a key that is absent from it
        // yields 404 even when an enum default exists.
        String value = getController().getConfig().getProperty(entry);
        if (value == null) {
            // The default value is looked up only to enrich the 404 message. For example, a
            // missing entry "foo" whose default is "bar" answers "Config entry 'foo' not found.
            // Using default value 'bar'." with status 404.
            String defaultValue = getDefaultValue(entry);
            String msg = "Config entry '" + entry + "' not found.";
            if (defaultValue != null) {
                msg += " Using default value '" + defaultValue + "'.";
            }
            sendMessageWithStatus(request, response, msg,
                StatusCode.NOT_FOUND.getCode());
            return;
        }
        // On success the response body has the shape {"config": {"<entry>": "<value>"}}, holding
        // exactly one key.
        JSONObject result = new JSONObject();
        JSONObject entryObj = new JSONObject();
        try {
            entryObj.put(entry, value);
            result.put("config", entryObj);
        } catch (JSONException e) {
            // put with a non-null String key and value is not expected to fail here, so a
            // JSONException is rethrown unchecked rather than answered.
            throw new IllegalStateException(e);
        }
        sendJSONObject(request, response, result);
    }

    /**
     * Searches three enums in a fixed order (ConfigurationEntry, then ConfigurationProEntry, then
     * ConfigurationServerEntry), and the first non-null default wins. Returns null when no enum
     * knows the name or none of them defines a default.
     */
    private String getDefaultValue(String entry) {
        String defaultValue = null;
        try {
            ConfigurationEntry configurationEntry = ConfigurationEntry
                .getEnum(entry);
            if (defaultValue == null && configurationEntry != null) {
                defaultValue = configurationEntry.getDefaultValue();
            }
        } catch (IllegalArgumentException e) {
            // Expected
        }
        try {
            ConfigurationProEntry configurationProEntry = ConfigurationProEntry
                .getEnum(entry);
            // The defaultValue == null guard keeps an earlier enum's default from being replaced,
            // so a name present in several enums reports the first one found.
            if (defaultValue == null && configurationProEntry != null) {
                defaultValue = configurationProEntry.getDefaultValue();
            }
        } catch (IllegalArgumentException e) {
            // Expected
        }
        try {
            ConfigurationServerEntry configurationServerEntry = ConfigurationServerEntry
                .getEnum(entry);
            if (defaultValue == null && configurationServerEntry != null) {
                defaultValue = configurationServerEntry.getDefaultValue();
            }
        } catch (IllegalArgumentException e) {
            // Expected
        }
        return defaultValue;
    }

    public boolean setConfigAllowed(HttpServletRequest request,
        HttpServletResponse response) {
        // Writing configuration is gated by the same admin permission check as reading it.
        return hasServerAdminPermission();
    }

    public void setConfig(HttpServletRequest request,
        HttpServletResponse response) throws IOException {
        String entry = request.getParameter("entry");
        if (StringUtils.isBlank(entry)) {
            missingParameter(request, response, "entry");
            return;
        }
        // A missing value parameter (null) removes the entry, but an empty string is not null and
        // stores an empty value.
        String value = request.getParameter("value");
        // Any casing of "true" enables the restart; a missing parameter or any other text means no
        // restart.
        boolean restart = "true".equalsIgnoreCase(request
            .getParameter("restart"));
        boolean removed;
        if (value != null) {
            getController().getConfig().setProperty(entry, value);
            removed = false;
        } else {
            getController().getConfig().remove(entry);
            removed = true;
        }

        // The configuration is saved first, and the maintenance folder's cluster config update is
        // then invoked on every call, whether the entry was set or removed.
        getController().saveConfig();
        Server.getInstance(getController()).getDAOProvider()
            .getMaintenanceFolder().updateClusterConfigIfRequired();
        if (restart) {
            try {
                // Waits three seconds (3000 ms) before restarting. When restart is requested, the
                // set or removed message is not sent; restart() writes the response instead.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                return;
            }
            restart(request, response);
        } else {
            // Without a restart the reply is 200 either way, and only the message text tells
            // whether the entry was set or removed.
            if (removed) {
                sendMessageWithStatus(request, response, "Config entry removed",
                    StatusCode.OK);
            } else {
                sendMessageWithStatus(request, response, "Config entry set",
                    StatusCode.OK);
            }
        }
    }


    // Preferences stuff ------------------------------------------------------

    public boolean getAllAllowed(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void getAll(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        // The controller returns null on failure, which is answered with 500; otherwise the whole
        // preferences object is sent through sendResultSet.
        JSONObject jsonObject = preferencesController.getAllEntries();
        if(jsonObject == null) {
            sendMessageWithStatus(request, response, "Failed to render JSONObject", StatusCode.INTERNAL_SERVER_ERROR.getCode());
            return;
        }
        sendResultSet(request, response, jsonObject);
    }

    public boolean getByCategoryAllowed(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void getByCategory(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        // A blank category is answered with 400 before the controller is asked, although the
        // message text speaks of a preferences key.
        String category = request.getParameter("category");
        if(StringUtils.isBlank(category)) {
            sendMessageWithStatus(request, response, "Preferences key is missing", StatusCode.BAD_REQUEST.getCode());
            return;
        }
        JSONObject jsonObject;
        try {
            // Both a null result and a JSONException lead to the same 500 reply, but only the
            // exception case is logged.
            jsonObject = preferencesController.getByCategory(category);
            if(jsonObject == null) {
                sendMessageWithStatus(request, response, "Failed to render JSONObject", StatusCode.INTERNAL_SERVER_ERROR.getCode());
                return;
            }
        } catch (JSONException e) {
            logWarning("Failed to render JSONObject: " + e.getMessage());
            sendMessageWithStatus(request, response, "Failed to render JSONObject", StatusCode.INTERNAL_SERVER_ERROR.getCode());
            return;
        }
        sendResultSet(request, response, jsonObject);
    }

    public boolean saveAllowed(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void save(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        try {
            // The JSON can come from a "data" form parameter or, when that is blank, from the
            // request body. For example, a form post with data={"k":1} uses the parameter, while a
            // raw JSON POST without it falls back to HTTPUtils.
            String jsonBody = request.getParameter("data");
            if (StringUtils.isBlank(jsonBody)) {
                jsonBody = HTTPUtils.getJSONBodyFromRequest(request);
            }
            if (StringUtils.isBlank(jsonBody)) {
                sendMessageWithStatus(request, response, "Invalid/no JSON body", StatusCode.BAD_REQUEST.getCode());
                return;
            }
            // Malformed JSON throws a JSONException here, which the catch below answers with 500
            // rather than 400.
            JSONObject jsonObject = new JSONObject(jsonBody);
            // saveBy is optional and is passed to the controller unchecked, so it may be null.
            String saveBy = request.getParameter("saveBy");
            StatusCode statusCode = preferencesController.save(saveBy, jsonObject);
            // Only OK and CREATED count as success. The success reply carries the controller's own
            // code, so the client sees either 200 or 201.
            if(statusCode != StatusCode.OK && statusCode != StatusCode.CREATED) {
                sendMessageWithStatus(request, response, "Failed to save preferences", statusCode.getCode());
                return;
            }
            sendMessageWithStatus(request, response, "Successfully saved preferences", statusCode.getCode());
        } catch (JSONException e) {
            logWarning("Failed to render JSONObject: " + e.getMessage());
            sendMessageWithStatus(request, response, "Failed to render JSONObject", StatusCode.INTERNAL_SERVER_ERROR.getCode());
        }
    }

    public boolean restartAllowed(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void restart(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        // The controller reports an HTTP-style int code. Any value other than 200 is passed
        // through unchanged as the response status, together with this node's nick.
        int statusCode = preferencesController.restartServer();
        if(statusCode != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response, "Failed to restart server " + getController().getMySelf().getNick(), statusCode);
            return;
        }
        sendMessageWithStatus(request, response, "Successfully restarted server " + getController().getMySelf().getNick(), StatusCode.OK.getCode());
    }

    public boolean cleanupSupportPackageAllowed(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void cleanupSupportPackage(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        // Follows the same pattern as restart: any code other than 200 from the controller becomes
        // the response status with a failure message.
        int statusCode = preferencesController.cleanupSupportPackage();
        if(statusCode != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response, "Failed to cleanup support packages", statusCode);
            return;
        }
        sendMessageWithStatus(request, response, "Successfully cleaned up support packages", StatusCode.OK.getCode());
    }

    public boolean testSMTPAllowed(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void testSMTP(final HttpServletRequest request,
                                   final HttpServletResponse response) throws IOException {
        String smtpHost = request.getParameter("mailSMTPHost");
        String username = request.getParameter("mailSMTPUser");
        String password = request.getParameter("mailSMTPPassword");
        // Host, user and password must all be non-blank. The two boolean flags are optional, and
        // Boolean.parseBoolean turns a missing or unrecognised value into false.
        if(StringUtils.isBlank(smtpHost) || StringUtils.isBlank(username) || StringUtils.isBlank(password)) {
            sendMessageWithStatus(request, response, "Parameter missing", StatusCode.BAD_REQUEST.getCode());
            return;
        }
        boolean exchange = Boolean.parseBoolean(request.getParameter("mailSMTPExchange"));
        boolean smtpSSLEnabled = Boolean.parseBoolean(request.getParameter("mailSMTPSSLEnabled"));
        int statusCode = preferencesController.testSMTP(smtpHost, username, password, exchange, smtpSSLEnabled);
        // Only FORBIDDEN and INTERNAL_SERVER_ERROR are mapped to failure replies. Any other code
        // falls through to the success message with 200; for example, a 404 from testSMTP is
        // reported as a successful test.
        if(statusCode == StatusCode.FORBIDDEN.getCode()) {
            sendMessageWithStatus(request, response, "SMTP server authentication failed", StatusCode.FORBIDDEN.getCode());
            return;
        }
        if(statusCode == StatusCode.INTERNAL_SERVER_ERROR.getCode()) {
            sendMessageWithStatus(request, response, "Error while connecting to SMTP server", StatusCode.INTERNAL_SERVER_ERROR.getCode());
            return;
        }
        sendMessageWithStatus(request, response, "Successfully tested SMTP server connection", StatusCode.OK.getCode());
    }

    public boolean testLDAPAllowed(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void testLDAP(final HttpServletRequest request,
                                   final HttpServletResponse response) throws IOException {
        String ldapServerURL = request.getParameter("ldapServerURL");
        String ldapSearchBase = request.getParameter("ldapSearchBase");
        String ldapSearchUsername = request.getParameter("ldapSearchUsername");
        String ldapSearchPasswordObf = request.getParameter("ldapSearchPassword");
        String ldapSearchFilterExpression = request.getParameter("ldapSearchFilterExpression");
        String ldapIndex = request.getParameter("ldapIndex");
        // The current account is handed on to the LDAP test. A null account is answered with the
        // same 400 "Parameter missing" reply as a blank parameter.
        Account adminAccount = getAccount();
        if(StringUtils.isBlank(ldapServerURL) || StringUtils.isBlank(ldapSearchBase) ||
            StringUtils.isBlank(ldapSearchUsername) || StringUtils.isBlank(ldapSearchPasswordObf) ||
            StringUtils.isBlank(ldapSearchFilterExpression) || StringUtils.isBlank(ldapIndex) || adminAccount == null) {
            sendMessageWithStatus(request, response, "Parameter missing", StatusCode.BAD_REQUEST.getCode());
            return;
        }
        // The password parameter is passed through as received, whereas importLDAPAccounts
        // converts its plain password with LoginUtil first. The Controller itself is also supplied
        // to the test.
        int statusCode = preferencesController.testLDAP(ldapServerURL, ldapSearchBase, ldapSearchUsername, ldapSearchPasswordObf, ldapSearchFilterExpression, ldapIndex, adminAccount, getController());
        if(statusCode != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response, "Failed to test LDAP server connection", statusCode);
            return;
        }
        sendMessageWithStatus(request, response, "Successfully tested LDAP server connection", StatusCode.OK.getCode());
    }

    public boolean testShibbolethAllowed(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void testShibboleth(final HttpServletRequest request,
                                   final HttpServletResponse response) throws IOException {
        String discoFeedURL = request.getParameter("shibDiscoFeedURL");
        String metadataURL = request.getParameter("shibMetadataURL");
        // Both the discovery feed URL and the metadata URL are required; any non-200 result from
        // the controller becomes the response status.
        if(StringUtils.isBlank(discoFeedURL) || StringUtils.isBlank(metadataURL)) {
            sendMessageWithStatus(request, response, "Parameter missing", StatusCode.BAD_REQUEST.getCode());
            return;
        }
        int statusCode = preferencesController.testShibboleth(discoFeedURL, metadataURL);
        if(statusCode != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response, "Failed to test shibboleth server connection", statusCode);
            return;
        }
        sendMessageWithStatus(request, response, "Successfully tested shibboleth server connection", StatusCode.OK.getCode());
    }

    public boolean testLicenseServiceAllowed(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void testLicenseService(final HttpServletRequest request,
                                   final HttpServletResponse response) throws IOException {
        String licenseServiceUser = request.getParameter("licenseServiceUser");
        String licenseServicePassword = request.getParameter("licenseServicePassword");
        // User and password must both be present. As with the other tests, a non-200 code from the
        // controller is forwarded as the status.
        if(StringUtils.isBlank(licenseServiceUser) || StringUtils.isBlank(licenseServicePassword)) {
            sendMessageWithStatus(request, response, "Parameter missing", StatusCode.BAD_REQUEST.getCode());
            return;
        }
        int statusCode = preferencesController.testLicenseService(licenseServiceUser, licenseServicePassword);
        if(statusCode != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response, "Failed to test license service", statusCode);
            return;
        }
        sendMessageWithStatus(request, response, "Successfully tested license service connection", StatusCode.OK.getCode());
    }

    public boolean testWebAllowed(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void testWeb(final HttpServletRequest request,
                                   final HttpServletResponse response) throws IOException {
        String hostname = request.getParameter("hostname");
        if(StringUtils.isBlank(hostname)) {
            sendMessageWithStatus(request, response, "Parameter missing", StatusCode.BAD_REQUEST.getCode());
            return;
        }
        // Only the hostname is sent to the controller, and the result code is handled with the
        // same pass-through pattern as the other connection tests.
        int statusCode = preferencesController.testWeb(hostname);
        if(statusCode != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response, "Failed to test web connection", statusCode);
            return;
        }
        sendMessageWithStatus(request, response, "Successfully tested web connection", StatusCode.OK.getCode());
    }

    public boolean getCloudSpaceInfoAllowed(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void getCloudSpaceInfo(final HttpServletRequest request,
                         final HttpServletResponse response) throws IOException {
        // The information string itself is sent as the message. When it is blank a fixed text is
        // sent instead, and both cases reply with status 200.
        String info = preferencesController.getCloudSpaceInfo();
       if(StringUtils.isBlank(info)) {
           sendMessageWithStatus(request, response, "Failed to get cloud space information", StatusCode.OK.getCode());
           return;
       }
       sendMessageWithStatus(request, response, info, StatusCode.OK.getCode());
    }

    public boolean importLDAPAccountsAllowed(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void importLDAPAccounts(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        String ldapServerURL = request.getParameter("ldapServerURL");
        String ldapSearchBase = request.getParameter("ldapSearchBase");
        String ldapSearchUsername = request.getParameter("ldapSearchUsername");
        String ldapSearchPassword = request.getParameter("ldapSearchPassword");
        String ldapSearchExpression = request.getParameter("ldapSearchExpression");
        // Only these five parameters are required. Every mapping and expression parameter read
        // below is optional and may be set as null.
        if(StringUtils.isBlankAny(ldapServerURL, ldapSearchBase, ldapSearchUsername, ldapSearchPassword, ldapSearchExpression)) {
            sendMessageWithStatus(request, response, "Parameter missing", StatusCode.BAD_REQUEST.getCode());
            return;
        }
        // A fresh configuration is built from request values alone, starting from index 0 and no
        // Properties, so nothing from the saved LDAP settings is reused.
        LDAPConfiguration ldapConfig = new LDAPConfiguration(0, (Properties)null);
        ldapConfig.setServerURL(ldapServerURL);
        ldapConfig.setSearchBase(ldapSearchBase);
        ldapConfig.setSearchUsername(ldapSearchUsername);
        ldapConfig.setPasswordObf(LoginUtil.obfuscate(ldapSearchPassword.toCharArray()));
        // The expression parameter is read again, so it is the same value that passed the blank
        // check above.
        ldapConfig.setSearchExpression(request.getParameter("ldapSearchExpression"));
        ldapConfig.setImportExpression(request.getParameter("ldapImportExpression"));
        ldapConfig.setGroupsExpression(request.getParameter("ldapGroupsExpression"));
        ldapConfig.setMappingMail(request.getParameter("ldapMappingMail"));
        ldapConfig.setGroupsMemberOf(request.getParameter("ldapGroupsMemberOf"));
        ldapConfig.setMappingUsername(request.getParameter("ldapMappingUsername"));
        ldapConfig.setMappingGivenName(request.getParameter("ldapMappingGivenName"));
        ldapConfig.setMappingCommonName(request.getParameter("ldapMappingCommonName"));
        ldapConfig.setMappingMiddleName(request.getParameter("ldapMappingMiddleName"));
        ldapConfig.setMappingSurname(request.getParameter("ldapMappingSurname"));
        ldapConfig.setMappingDisplayName(request.getParameter("ldapMappingDisplayName"));
        ldapConfig.setMappingTelephone(request.getParameter("ldapMappingTelephone"));
        ldapConfig.setMappingTitle(request.getParameter("ldapMappingTitle"));
        ldapConfig.setMappingCustom1(request.getParameter("ldapMappingCustom1"));
        ldapConfig.setMappingCustom2(request.getParameter("ldapMappingCustom2"));
        ldapConfig.setMappingCustom3(request.getParameter("ldapMappingCustom3"));
        ldapConfig.setMappingExpiration(request.getParameter("ldapMappingExpiration"));
        ldapConfig.setMappingValidFrom(request.getParameter("ldapMappingValidFrom"));
        ldapConfig.setMappingQuota(request.getParameter("ldapMappingQuota"));
        // ldapSearchOrgsDepth is not part of the blank check above. A missing or non-numeric value
        // is answered with 400.
        try {
            ldapConfig.setOrgDepth(Integer.parseInt(request.getParameter("ldapSearchOrgsDepth")));
        } catch (NumberFormatException e) {
            sendMessageWithStatus(request, response, "Parameter missing", StatusCode.BAD_REQUEST.getCode());
            return;
        }
        // Boolean.parseBoolean yields false for a missing or non-"true" value, so email matching
        // is off unless it is requested explicitly.
        ldapConfig.setMatchEmail(Boolean.parseBoolean(request.getParameter("ldapMatchEmail")));
        // Group sync is switched on for every import, whatever the request contains.
        ldapConfig.setSyncGroupsEnabled(true);
        // A null result is answered with 404, and its message text speaks of a server restart; a
        // non-null object is sent as the result set.
        JSONObject jsonObject = preferencesController.importLDAPAccounts(ldapConfig);
        if(jsonObject == null) {
            sendMessageWithStatus(request, response, "Failed to restart server", StatusCode.NOT_FOUND.getCode());
            return;
        }
        sendResultSet(request, response, jsonObject);
    }

    public boolean getNumberOfAccountsAllowed(final HttpServletRequest request,
                                              final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void getNumberOfAccounts(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        String ldapServerURL = request.getParameter("ldapServerURL");
        String ldapSearchBase = request.getParameter("ldapSearchBase");
        String ldapSearchUsername = request.getParameter("ldapSearchUsername");
        String ldapSearchPassword = request.getParameter("ldapSearchPassword");
        // The filter is read from ldapImportFilterExpression, not from the ldapSearchExpression
        // parameter that importLDAPAccounts uses, so callers must send the name this method
        // expects.
        String ldapImportFilterExpression = request.getParameter("ldapImportFilterExpression");
        if(StringUtils.isBlank(ldapServerURL) || StringUtils.isBlank(ldapSearchBase)
                || StringUtils.isBlank(ldapSearchUsername) || StringUtils.isBlank(ldapSearchPassword) || StringUtils.isBlank(ldapImportFilterExpression)) {
            sendMessageWithStatus(request, response, "Parameter missing", StatusCode.BAD_REQUEST.getCode());
            return;
        }
        // Unlike the import, this method builds no LDAPConfiguration and passes the five strings
        // directly. A null result is answered with 404.
        JSONObject jsonObject = preferencesController.countLDAPAccounts(ldapServerURL, ldapSearchBase, ldapSearchUsername, ldapSearchPassword, ldapImportFilterExpression);
        if(jsonObject == null) {
            sendMessageWithStatus(request, response, "Failed to count LDAP accounts", StatusCode.NOT_FOUND.getCode());
            return;
        }
        sendResultSet(request, response, jsonObject);
    }

    public boolean renewCACertificateAllowed(final HttpServletRequest request,
                                              final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void renewCACertificate(final HttpServletRequest request, final HttpServletResponse response) {
        // The CA trust store is created first and the trust store after it, both through the
        // SSLTools instance for this controller.
        SSLTools.getInstance(getController()).createSslCaTrustStore();
        SSLTools.getInstance(getController()).createSslTrustStore();
    }


    public boolean reloadWOPIMetadataAllowed(final HttpServletRequest request,
                                              final HttpServletResponse response){
        return hasServerAdminPermission();
    }

    public void reloadWOPIMetadata(final HttpServletRequest request,
                                   final HttpServletResponse response) throws IOException {
        Server server = Server.getInstance(getController());
        // The files-actions map is rebuilt first, and the emptiness check below runs against the
        // rebuilt map, not the old one.
        server.getDiscoveryInfo().initFilesActionsMap();
        // An empty map after the reload is answered with 400 and the localized
        // "api.data_unchanged" text; otherwise the reply is 200 with "api.data_updated".
        if(server.getDiscoveryInfo().getFilesActionsMap().isEmpty()) {
            sendMessageWithStatus(request, response, t(request, "api.data_unchanged"), StatusCode.BAD_REQUEST);
            return;
        }
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }
}
