/*
 * Serves the admin preferences pages. It reads server configuration into JSON, writes submitted
 * JSON back into configuration, and runs connection tests for LDAP, SMTP, Shibboleth, the license
 * service and the web interface. It also counts and imports LDAP accounts. Reads come from the
 * ConfigurationEntry, ConfigurationServerEntry and ConfigurationProEntry values, except for keys
 * in specialConfigurations, which a SpecialConfiguration handler fills. Saves take the same route
 * back, either per category or per key, and then persist the configuration and refresh dependent
 * services. The constructor fills the static handler map, skip list and DAO provider that every
 * other method reads, so it must run before any read or save.
 */
package de.prinonor.powerfolder.server.web.admin.preferences;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.FileLinkPasswordPolicy;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.ServerClient;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.MaintenanceFolder;
import de.prinonor.powerfolder.server.license.HARemoteLicenseKeyFactory;
import de.prinonor.powerfolder.server.license.RemoteLicenseKeyFactory;
import de.prinonor.powerfolder.server.auth.saml.EcpEndpointRegistry;
import de.prinonor.powerfolder.server.security.auth.ACLSynchronizer;
import de.prinonor.powerfolder.server.security.auth.LDAPAccountSynchronizer;
import de.prinonor.powerfolder.server.security.auth.LDAPOrganizationSynchronizer;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.auth.saml.RadiusAuthenticator;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.SSLTools;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationACLHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationAuthChainHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationAutoReplicateFoldersHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationChangeAdminHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationEncryptedStorageHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationFolderScanHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationFolderSecurityHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationHostnameHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationLDAPHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationLicenseHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationLogHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationMailHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationMessageHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationNetworkNamesAndURLsHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationOpenFilesInWebHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationOpenFilesInWebURLsHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationPluginHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationProxyHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationShibbolethHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationStorageHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationTokenHandler;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.DefaultConfigurationHandler;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.mail.AuthenticationFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.naming.AuthenticationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controller giving information about all / one config entry.
 */
public class PreferencesController extends PFComponent {

    /**
     * Labels offered in the archive cleanup select box. getStorageCategory turns a stored day
     * count into one of these labels when it divides evenly, so "30" is shown as "1 month".
     */
    private static final List<String> ARCHIVE_VERSION_DURATIONS = List.of("forever", "1 week", "1 month", "3 month", "6 month", "1 year");

    public static final String KEY = "key";

    /**
     * Compared case-insensitively with the saveBy argument of save. Any other value, or a blank
     * one, saves the payload as a flat key/value object.
     */
    public static final String CATEGORY = "category";
    /**
     * Each select box is sent as an object holding this single key, whose value maps every option
     * name to true or false, for example {"select": {"PEAP": true, "CHAP": false}}.
     */
    public static final String SELECT_BOX_IDENTIFIER = "select";

    /**
     * The only values getByCategory acts on. Any other category string yields an empty JSON object
     * rather than null.
     */
    public static final String GENERAL_CATEGORY = "general";
    public static final String AUTHENTICATION_CATEGORY = "authentication";
    public static final String STORAGE_CATEGORY = "storage";
    public static final String CUSTOMIZATION_CATEGORY = "customization";
    public static final String NETWORK_CATEGORY = "network";
    public static final String SECURITY_CATEGORY = "security";
    public static final String MAIL_CATEGORY = "mail";
    public static final String WEB_CATEGORY = "web";

    /**
     * Sub-category names are the keys of the nested objects inside each category. The names that
     * are also keys in specialConfigurations (credentials, proxy, logging, licensing) are saved by
     * their handler in saveCategory. The rest, such as federation, go key by key through saveAll.
     */
    public static final String GENERAL_SUB_CATEGORY_FEDERATION = "federation";
    public static final String GENERAL_SUB_CATEGORY_LICENSING = "licensing";
    public static final String GENERAL_SUB_CATEGORY_LOGGING = "logging";
    public static final String GENERAL_SUB_CATEGORY_MAINTENANCE_FOLDER = "maintenance";
    public static final String GENERAL_SUB_CATEGORY_ACCOUNTS = "accounts";
    public static final String GENERAL_SUB_CATEGORY_PROXY = "proxy";
    public static final String GENERAL_SUB_CATEGORY_ADMIN_CREDENTIALS = "credentials";

    /**
     * Of these, ldap, shibboleth, authentication_order and messages are registered handler keys.
     * The kerberos, radius and mfa groups have no handler and are saved entry by entry.
     */
    public static final String AUTHENTICATION_SUB_CATEGORY_LDAP = "ldap";
    public static final String AUTHENTICATION_SUB_CATEGORY_KERBEROS = "kerberos";
    public static final String AUTHENTICATION_SUB_CATEGORY_RADIUS = "radius";
    public static final String AUTHENTICATION_SUB_CATEGORY_SHIBBOLETH = "shibboleth";
    public static final String AUTHENTICATION_SUB_CATEGORY_MFA = "mfa";
    public static final String AUTHENTICATION_SUB_CATEGORY_AUTHENTICATION_ORDER = "authentication_order";
    public static final String AUTHENTICATION_SUB_CATEGORY_MESSAGES = "messages";

    /**
     * "storage" is both a category name and a sub-category name. In saveCategory the top-level key
     * "storage" therefore goes to ConfigurationStorageHandler as a whole.
     */
    public static final String STORAGE_SUB_CATEGORY_STORAGE = "storage";
    public static final String STORAGE_SUB_CATEGORY_ENCRYPTION = "encryption";
    public static final String STORAGE_SUB_CATEGORY_ARCHIVING = "archiving";

    public static final String CUSTOMIZATION_SUB_CATEGORY_DOWNLOAD_URLS = "download_urls";
    public static final String CUSTOMIZATION_SUB_CATEGORY_INFORMATION_URLS = "information_urls";

    /**
     * Only names_urls has a registered handler. The ips_ports group is saved entry by entry, and
     * saveAll skips its read-only status key.
     */
    public static final String NETWORK_SUB_CATEGORY_IPS_AND_PORTS = "ips_ports";
    public static final String NETWORK_SUB_CATEGORY_NAMES_URLS = "names_urls";

    public static final String SECURITY_SUB_CATEGORY_FOLDER_SECURITY = "folder_security";
    public static final String SECURITY_SUB_CATEGORY_ACCOUNT_SECURITY = "account_security";
    public static final String SECURITY_SUB_CATEGORY_ORGANIZATION_SECURITY = "organization_security";
    public static final String SECURITY_SUB_CATEGORY_FILELINK_SECURITY = "filelink_security";

    public static final String MAIL_SUB_CATEGORY_SERVER_HEADERS = "headers";
    public static final String MAIL_SUB_CATEGORY_SERVER_SETTINGS = "server";

    public static final String WEB_SUB_CATEGORY_FEATURES = "features";
    public static final String WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB = "open_files_in_web";
    public static final String WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB_URLS = "open_files_in_web_urls";

    public static final String OPEN_FILES_WEB_CONFIGURATION_KEY = "open.files.in.web.configurations";
    /**
     * A synthetic key that ConfigurationStorageHandler fills. getSingleEntry and
     * getStorageCategory ask that handler for it instead of looking it up in the configuration
     * enums.
     */
    public static final String FOLDERS_BASE_DIR_CONFIGURATION_KEY = "folders.base.dir";


    private static PreferencesController instance;
    /**
     * Used by save to refresh the maintenance folder and by cleanupSupportPackage.
     */
    private static DAOProvider daoProvider;
    /**
     * Saves every submitted key that has no entry in specialConfigurations and is not in
     * skipConfigurations.
     */
    private static DefaultConfigurationHandler defaultConfigurationHandler;

    /**
     * Maps either a single configuration key or a sub-category name to the handler that reads or
     * saves it. One map serves both, so a key meant for per-entry routing must not also be used as
     * a group name.
     */
    private static Map<String, SpecialConfiguration> specialConfigurations;
    /**
     * Keys that saveAll ignores because they are shown in the UI but are not stored configuration.
     */
    private static ArrayList<String> skipConfigurations;


    /**
     * Every construction replaces the static DAO provider, handlers and skip list. All instances
     * therefore share the handlers built by the most recently constructed one.
     */
    public PreferencesController(Controller controller) {
        super(controller);
        daoProvider = DAOProvider.getInstance(controller);
        defaultConfigurationHandler = new DefaultConfigurationHandler(controller);
        specialConfigurations = assignConfigurationHandlers(controller);
        skipConfigurations = assignSkipConfigurations();
    }

    /**
     * Builds a separate handler instance per key, even when two keys use the same handler type.
     * Because the map is a HashMap, registering a key twice would keep only the later handler.
     */
    private Map<String, SpecialConfiguration> assignConfigurationHandlers(Controller controller) {
        Map<String, SpecialConfiguration> configurations = new HashMap<>();

        // Entries keyed by configuration key are used when saveAll meets that key in a submitted
        // object. Such a handler then receives the whole object, sibling values included, not just
        // its own value.
        configurations.put(ConfigurationServerEntry.ACL_IMPORT_ENABLED.getConfigKey(), new ConfigurationACLHandler(controller));
        configurations.put(ConfigurationServerEntry.AUTO_REPLICATE_FOLDERS.getConfigKey(), new ConfigurationAutoReplicateFoldersHandler(controller));
        configurations.put(ConfigurationEntry.ENCRYPTED_STORAGE.getConfigKey(), new ConfigurationEncryptedStorageHandler(controller));
        configurations.put(ConfigurationEntry.DEFAULT_TRANSFER_MODE.getConfigKey(), new ConfigurationFolderScanHandler(controller));
        configurations.put(ConfigurationEntry.HOSTNAME.getConfigKey(), new ConfigurationHostnameHandler(controller));
        configurations.put(ConfigurationEntry.NETWORK_ID.getConfigKey(), new ConfigurationNetworkNamesAndURLsHandler(controller));
        configurations.put(ConfigurationEntry.NICK.getConfigKey(), new ConfigurationNetworkNamesAndURLsHandler(controller));
        configurations.put(ConfigurationProEntry.MONITOR_TRANSFER_USE_SQL.getConfigKey(), new ConfigurationPluginHandler(controller));
        configurations.put(ConfigurationProEntry.MONITOR_TRANSFER_USE_CSV.getConfigKey(), new ConfigurationPluginHandler(controller));
        configurations.put(ConfigurationEntry.HTTP_PROXY_USERNAME.getConfigKey(), new ConfigurationPluginHandler(controller));
        configurations.put(ConfigurationServerEntry.SHIBBOLETH_METADATA_URL.getConfigKey(), new ConfigurationShibbolethHandler(controller));
        configurations.put(ConfigurationEntry.HTTP_PROXY_PASSWORD.getConfigKey(), new ConfigurationProxyHandler(controller));
        configurations.put(ConfigurationServerEntry.MAIL_SMTP_PASSWORD_OBF.getConfigKey(), new ConfigurationMailHandler(controller));
        configurations.put(ConfigurationProEntry.LICENSE_SERVICE_USERNAME.getConfigKey(), new ConfigurationLicenseHandler(controller));
        configurations.put(ConfigurationProEntry.LICENSE_SERVICE_PASSWORD_OBF.getConfigKey(), new ConfigurationLicenseHandler(controller));
        configurations.put(ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION.getConfigKey(), new ConfigurationFolderSecurityHandler(controller));
        configurations.put(ConfigurationServerEntry.SECURITY_FOLDER_LIMITED_USER_PERMISSION.getConfigKey(), new ConfigurationFolderSecurityHandler(controller));
        configurations.put(ConfigurationServerEntry.SECURITY_FOLDER_SHARED_PERMISSION.getConfigKey(), new ConfigurationFolderSecurityHandler(controller));
        configurations.put(ConfigurationServerEntry.SECURITY_TOKENS_WEB_VALID_TIME_SECONDS.getConfigKey(), new ConfigurationTokenHandler(controller));
        configurations.put(ConfigurationServerEntry.SECURITY_TOKENS_CLIENT_VALID_TIME_SECONDS.getConfigKey(), new ConfigurationTokenHandler(controller));
        configurations.put(ConfigurationServerEntry.SECURITY_TOKENS_APPS_VALID_TIME_SECONDS.getConfigKey(), new ConfigurationTokenHandler(controller));

        //credential dialog hook
        configurations.put(GENERAL_SUB_CATEGORY_ADMIN_CREDENTIALS, new ConfigurationChangeAdminHandler(controller));

        //dialogs hook
        configurations.put(GENERAL_SUB_CATEGORY_PROXY, new ConfigurationProxyHandler(controller));
        // Keys registered by sub-category name route a whole group to one handler in saveCategory.
        // Some of them, such as logging, also supply read values in the get methods.
        configurations.put(GENERAL_SUB_CATEGORY_LOGGING, new ConfigurationLogHandler(controller));
        configurations.put(GENERAL_SUB_CATEGORY_LICENSING, new ConfigurationLicenseHandler(controller));

        // A plain configuration key that is routed to the log handler whenever it appears in a
        // flat save.
        configurations.put("log.transfers", new ConfigurationLogHandler(controller));

        configurations.put(AUTHENTICATION_SUB_CATEGORY_AUTHENTICATION_ORDER, new ConfigurationAuthChainHandler(controller));
        configurations.put(AUTHENTICATION_SUB_CATEGORY_LDAP, new ConfigurationLDAPHandler(controller));
        configurations.put(AUTHENTICATION_SUB_CATEGORY_SHIBBOLETH, new ConfigurationShibbolethHandler(controller));

        configurations.put(STORAGE_SUB_CATEGORY_STORAGE, new ConfigurationStorageHandler(controller));
        // The same storage handler type serves both the storage group and the single base-dir key.
        // getStorageCategory reads this registration to get the folder base directory.
        configurations.put(FOLDERS_BASE_DIR_CONFIGURATION_KEY, new ConfigurationStorageHandler(controller));
        configurations.put(STORAGE_SUB_CATEGORY_ENCRYPTION, new ConfigurationEncryptedStorageHandler(controller));

        configurations.put(NETWORK_SUB_CATEGORY_NAMES_URLS, new ConfigurationNetworkNamesAndURLsHandler(controller));

        configurations.put(MAIL_SUB_CATEGORY_SERVER_SETTINGS, new ConfigurationMailHandler(controller));
        // "mail.security" is the select box key that getMailCategory emits. Registering it here
        // sends a submitted TLS/SSL choice to the mail handler instead of the default handler.
        configurations.put("mail.security", new ConfigurationMailHandler(controller));

        configurations.put(WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB, new ConfigurationOpenFilesInWebHandler(controller));
        configurations.put(WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB_URLS, new ConfigurationOpenFilesInWebURLsHandler(controller));

        configurations.put(AUTHENTICATION_SUB_CATEGORY_MESSAGES, new ConfigurationMessageHandler(controller));
        return configurations;
    }

    /**
     * "net.d2d.status" is the SSL status string that getNetworkCategory adds to ips_ports. Listing
     * it here keeps saveAll from passing that value on when the group is posted back.
     */
    private ArrayList<String> assignSkipConfigurations() {
        ArrayList<String> skip = new ArrayList<>();
        skip.add("net.d2d.status");
        return skip;
    }

    /**
     * Builds one flat object holding every non-null enum value, with a few handler groups nested
     * under their sub-category names. Entries written later replace earlier ones with the same
     * key, so ConfigurationEntry values win over ConfigurationServerEntry values, and both win
     * over keys the storage handler put at top level. Returns null if JSON building fails.
     */
    public JSONObject getAllEntries() {
        try {
            JSONObject jsonObject = new JSONObject();

            // Merge from 2 sources: ConfigurationEntry | ConfigurationServerEntry
            JSONObject ldap = new JSONObject();
            // The handler fills the passed object in place, and that object is then nested under
            // "ldap".
            specialConfigurations.get(AUTHENTICATION_SUB_CATEGORY_LDAP).get(ldap);
            jsonObject.put(AUTHENTICATION_SUB_CATEGORY_LDAP, ldap);

            JSONObject openFilesInWeb = new JSONObject();
            specialConfigurations.get(WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB).get(openFilesInWeb);
            jsonObject.put(WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB, openFilesInWeb);


            JSONObject openFilesInWebURLs = new JSONObject();
            specialConfigurations.get(WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB_URLS).get(openFilesInWebURLs);
            jsonObject.put(WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB_URLS, openFilesInWebURLs);

            // Unlike the groups above, the storage handler writes straight into the top-level
            // object, so its keys sit beside the plain configuration keys.
            specialConfigurations.get(STORAGE_SUB_CATEGORY_STORAGE).get(jsonObject);

            // Entries whose value is null are left out entirely, so a client cannot tell an unset
            // key from an unknown one.
            for (ConfigurationServerEntry configurationServerEntry : ConfigurationServerEntry.values()) {
                if (configurationServerEntry != null && configurationServerEntry.getValue(getController()) != null) {
                    jsonObject.put(configurationServerEntry.getConfigKey(), configurationServerEntry.getValue(getController()));
                }
            }

            for (ConfigurationEntry configurationEntry : ConfigurationEntry.values()) {
                if (configurationEntry != null && configurationEntry.getValue(getController()) != null) {
                    jsonObject.put(configurationEntry.getConfigKey(), configurationEntry.getValue(getController()));
                }
            }

            return jsonObject;
        } catch (JSONException e) {
            logWarning("Failed to render JSONObject: " + e.getMessage());
            return null;
        }
    }

    /**
     * Resolves one key in a fixed order: the handler-backed groups first, then
     * ConfigurationServerEntry, then ConfigurationEntry. If a key exists in both enums, the server
     * entry is returned. Returns null when the key matches nothing or its value is null.
     */
    public JSONObject getSingleEntry(String key) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (AUTHENTICATION_SUB_CATEGORY_LDAP.equals(key)) {
            specialConfigurations.get(AUTHENTICATION_SUB_CATEGORY_LDAP).get(jsonObject);
            return jsonObject;
        }

        if (AUTHENTICATION_SUB_CATEGORY_MESSAGES.equals(key)) {
            specialConfigurations.get(AUTHENTICATION_SUB_CATEGORY_MESSAGES).get(jsonObject);
            return jsonObject;
        }

        if (WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB.equals(key)) {
            specialConfigurations.get(WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB).get(jsonObject);
            return jsonObject;
        }

        if (WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB_URLS.equals(key)) {
            specialConfigurations.get(WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB_URLS).get(jsonObject);
            return jsonObject;
        }

        // Returns whatever the storage handler writes, which may include more keys than the one
        // asked for.
        if (FOLDERS_BASE_DIR_CONFIGURATION_KEY.equals(key)) {
            specialConfigurations.get(STORAGE_SUB_CATEGORY_STORAGE).get(jsonObject);
            return jsonObject;
        }

        ConfigurationServerEntry configurationServerEntry = ConfigurationServerEntry.getEnum(key);
        if (configurationServerEntry != null && configurationServerEntry.getValue(getController()) != null) {
            jsonObject.put(configurationServerEntry.getConfigKey(), configurationServerEntry.getValue(getController()));
            return jsonObject;
        }

        ConfigurationEntry configurationEntry = ConfigurationEntry.getEnum(key);
        if (configurationEntry != null && configurationEntry.getValue(getController()) != null) {
            jsonObject.put(configurationEntry.getConfigKey(), configurationEntry.getValue(getController()));
            return jsonObject;
        }

        return null;
    }

    /**
     * Each branch fills the same object with that category's sub-category groups. A null category
     * throws NullPointerException at the switch on a String.
     */
    public JSONObject getByCategory(String category) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        switch (category) {
            case GENERAL_CATEGORY:
                getGeneralCategory(jsonObject);
                break;

            case AUTHENTICATION_CATEGORY:
                getAuthenticationCategory(jsonObject);
                break;

            case STORAGE_CATEGORY:
                getStorageCategory(jsonObject);
                break;
            case CUSTOMIZATION_CATEGORY:
                getCustomizationCategory(jsonObject);
                break;
            case NETWORK_CATEGORY:
                getNetworkCategory(jsonObject);
                break;
            case SECURITY_CATEGORY:
                getSecurityCategory(jsonObject);
                break;
            case MAIL_CATEGORY:
                getMailCategory(jsonObject);
                break;
            case WEB_CATEGORY:
                getWebCategory(jsonObject);
                break;
            default:
                break;
        }

        return jsonObject;
    }

    //"key" => General
    private void getGeneralCategory(JSONObject jsonObject) throws JSONException {

        // federation
        JSONObject federation = new JSONObject();
        // Each addConfigToJSONObject call stores the value as a string, and stores "" when it is
        // unset. Every listed key therefore appears in the group.
        addConfigToJSONObject(federation, ConfigurationEntry.SERVER_FEDERATED_LOGIN);
        addConfigToJSONObject(federation, ConfigurationEntry.SERVER_FEDERATED_SHARING);
        addConfigToJSONObject(federation, ConfigurationEntry.SERVER_FEDERATION_ENABLED);
        addConfigToJSONObject(federation, ConfigurationEntry.SERVER_FEDERATED_MERGE);

        jsonObject.put(GENERAL_SUB_CATEGORY_FEDERATION, federation);

        // licensing
        JSONObject licensing = new JSONObject();
        // Licensing values are read straight from configuration, although saving the licensing
        // group goes through ConfigurationLicenseHandler.
        addConfigToJSONObject(licensing, ConfigurationProEntry.LICENSE_SERVICE_USERNAME);
        addConfigToJSONObject(licensing, ConfigurationProEntry.LICENSE_SERVICE_PASSWORD_OBF);
        jsonObject.put(GENERAL_SUB_CATEGORY_LICENSING, licensing);

        // logging
        JSONObject logging = new JSONObject();
        // The log handler fills the object first. The addConfigToJSONObject calls that follow
        // overwrite any handler value that shares a key with them.
        specialConfigurations.get(GENERAL_SUB_CATEGORY_LOGGING).get(logging);
        addConfigToJSONObject(logging, ConfigurationEntry.LOG_FILE_ROTATE);
        addConfigToJSONObject(logging, ConfigurationEntry.LOG_FILE_DELETE_DAYS);
        addConfigToJSONObject(logging, ConfigurationEntry.LOG_SYSLOG_HOST);
        addConfigToJSONObject(logging, ConfigurationEntry.LOG_SYSLOG_PORT);
        addConfigToJSONObject(logging, ConfigurationEntry.LOG_ACTIVE_THREADS);
        addConfigToJSONObject(logging, ConfigurationServerEntry.WEB_DUMP_REQUESTS);

        jsonObject.put(GENERAL_SUB_CATEGORY_LOGGING, logging);

        // maintenance folder
        JSONObject maintenance = new JSONObject();
        addConfigToJSONObject(maintenance, ConfigurationServerEntry.MAINTENANCE_FOLDER_ID);
        addConfigToJSONObject(maintenance, ConfigurationServerEntry.SUPPORT_PACKAGE_LIFETIME_DAYS);
        jsonObject.put(GENERAL_SUB_CATEGORY_MAINTENANCE_FOLDER, maintenance);

        // accounts
        JSONObject accounts = new JSONObject();
        addConfigToJSONObject(accounts, ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS);
        addConfigToJSONObject(accounts, ConfigurationServerEntry.ALERT_ACCOUNT_OFFLINE);
        addConfigToJSONObject(accounts, ConfigurationServerEntry.LOGIN_SCRIPT);
        addConfigToJSONObject(accounts, ConfigurationServerEntry.LOGIN_SCRIPT_WAIT);
        addConfigToJSONObject(accounts, ConfigurationServerEntry.REGISTER_ACCOUNT_EXPIRED_MESSAGE);
        addConfigToJSONObject(accounts, ConfigurationServerEntry.REGISTER_ACCOUNT_NOT_YET_VALID_MESSAGE);
        addConfigToJSONObject(accounts, ConfigurationEntry.SERVER_USERNAME_IS_EMAIL);
        jsonObject.put(GENERAL_SUB_CATEGORY_ACCOUNTS, accounts);

        // proxy
        JSONObject proxy = new JSONObject();
        addConfigToJSONObject(proxy, ConfigurationEntry.HTTP_PROXY_HOST);
        addConfigToJSONObject(proxy, ConfigurationEntry.HTTP_PROXY_PORT);
        addConfigToJSONObject(proxy, ConfigurationEntry.HTTP_PROXY_USERNAME);
        addConfigToJSONObject(proxy, ConfigurationEntry.HTTP_PROXY_PASSWORD);

        jsonObject.put(GENERAL_SUB_CATEGORY_PROXY, proxy);

        //credentials
        jsonObject.put(GENERAL_SUB_CATEGORY_ADMIN_CREDENTIALS, specialConfigurations.get(GENERAL_SUB_CATEGORY_ADMIN_CREDENTIALS).get(new JSONObject()));

    }

    //"key" => authentication
    private void getAuthenticationCategory(JSONObject jsonObject) throws JSONException {

        // The handler's get returns the object it filled, so its result is nested directly under
        // "ldap".
        jsonObject.put(AUTHENTICATION_SUB_CATEGORY_LDAP, specialConfigurations.get(AUTHENTICATION_SUB_CATEGORY_LDAP).get(new JSONObject()));

        // kerberos
        JSONObject kerberos = new JSONObject();
        addConfigToJSONObject(kerberos, ConfigurationEntry.KERBEROS_SSO_ENABLED);
        addConfigToJSONObject(kerberos, ConfigurationEntry.KERBEROS_SSO_REALM);
        addConfigToJSONObject(kerberos, ConfigurationEntry.KERBEROS_SSO_KDC);
        addConfigToJSONObject(kerberos, ConfigurationEntry.KERBEROS_SSO_SERVICE_NAME);

        jsonObject.put(AUTHENTICATION_SUB_CATEGORY_KERBEROS, kerberos);

        // RADIUS
        JSONObject radius = new JSONObject();
        addConfigToJSONObject(radius, ConfigurationServerEntry.RADIUS_SERVER);
        addConfigToJSONObject(radius, ConfigurationServerEntry.RADIUS_SHARED_SECRECT);

        // select box for Method
        JSONObject radiusAuthMethods = new JSONObject();
        // Every RADIUS method starts unselected. The configured one is then set to true below.
        for (RadiusAuthenticator.AuthMethod method : RadiusAuthenticator.AuthMethod.values()) {
            radiusAuthMethods.put(method.name(), false);
        }

        // A blank configured method falls back to PEAP. Other values are upper-cased and trimmed,
        // so " chap " selects "CHAP". A value that is not a method name is added as an extra
        // option set to true.
        String configuredRadiusAuthMethod = ConfigurationServerEntry.RADIUS_METHOD.getValue(getController());
        if (StringUtils.isBlank(configuredRadiusAuthMethod)) {
            configuredRadiusAuthMethod = "PEAP";
        } else {
            configuredRadiusAuthMethod = configuredRadiusAuthMethod.toUpperCase().trim();
        }
        radiusAuthMethods.remove(configuredRadiusAuthMethod);
        radiusAuthMethods.put(configuredRadiusAuthMethod, true);
        radius.put(ConfigurationServerEntry.RADIUS_METHOD.getConfigKey(), new JSONObject().put(SELECT_BOX_IDENTIFIER, radiusAuthMethods));

        jsonObject.put(AUTHENTICATION_SUB_CATEGORY_RADIUS, radius);

        // shibboleth
        JSONObject shibboleth = new JSONObject();
        // Shibboleth values are read directly, but a save that includes the metadata URL key, or
        // the shibboleth group, goes through ConfigurationShibbolethHandler.
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ENABLED);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_METADATA_URL);
        addConfigToJSONObject(shibboleth, ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL);
        addConfigToJSONObject(shibboleth, ConfigurationEntry.SERVER_IDP_EXTERNAL_NAMES);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ACCOUNT_MATCH_EMAIL);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_CREATE_ORGANIZATIONS);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_SESSIONID);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_PERSISTENTID);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_USERNAME);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_MAIL);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_GIVENNAME);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_SURNAME);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_EXPIRATION);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_ORGANIZATION);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_CUSTOM1);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_CUSTOM2);
        addConfigToJSONObject(shibboleth, ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_CUSTOM3);
        jsonObject.put(AUTHENTICATION_SUB_CATEGORY_SHIBBOLETH, shibboleth);

        // authentication order
        jsonObject.put(AUTHENTICATION_SUB_CATEGORY_AUTHENTICATION_ORDER, specialConfigurations.get(AUTHENTICATION_SUB_CATEGORY_AUTHENTICATION_ORDER).get(new JSONObject()));

        // multi factor authentication
        JSONObject mfa = new JSONObject();
        addConfigToJSONObject(mfa, ConfigurationServerEntry.MFA_ENABLED);

        jsonObject.put(AUTHENTICATION_SUB_CATEGORY_MFA, mfa);
    }

    //"key" => storage
    private void getStorageCategory(JSONObject jsonObject) throws JSONException {

        // Storage
        JSONObject storage = new JSONObject();
        // The storage group mixes direct entries with two nested values taken from handlers below.
        addConfigToJSONObject(storage, ConfigurationServerEntry.FOLDER_CREATE_PATH_PATTERN);
        addConfigToJSONObject(storage, ConfigurationServerEntry.ACL_IMPORT_ENABLED);
        addConfigToJSONObject(storage, ConfigurationEntry.FOLDER_CREATE_USE_EXISTING);
        addConfigToJSONObject(storage, ConfigurationServerEntry.FOLDERS_DELETE_CONTENTS);
        addConfigToJSONObject(storage, ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY);
        addConfigToJSONObject(storage, ConfigurationEntry.FOLDER_COPY_AFTER_TRANSFER);
        addConfigToJSONObject(storage, ConfigurationEntry.FOLDER_WATCHER_ENABLED);
        addConfigToJSONObject(storage, ConfigurationServerEntry.AUTO_REPLICATE_FOLDERS);
        addConfigToJSONObject(storage, ConfigurationServerEntry.FOLDER_STORAGE_PATH_CHECK);

        // The transfer mode value is the folder scan handler's object, not a plain string.
        storage.put(ConfigurationEntry.DEFAULT_TRANSFER_MODE.getConfigKey(),
                specialConfigurations.get(ConfigurationEntry.DEFAULT_TRANSFER_MODE.getConfigKey()).get(new JSONObject())
        );

        // Pulls the base directory string out of the storage handler's output. getString throws
        // JSONException if the handler did not write that key, and the exception leaves
        // getByCategory.
        storage.put(FOLDERS_BASE_DIR_CONFIGURATION_KEY,
                specialConfigurations.get(FOLDERS_BASE_DIR_CONFIGURATION_KEY).get(new JSONObject()).getString(FOLDERS_BASE_DIR_CONFIGURATION_KEY)
        );

        jsonObject.put(STORAGE_SUB_CATEGORY_STORAGE, storage);

        // encryption
        JSONObject encryption = new JSONObject();
        addConfigToJSONObject(encryption, ConfigurationEntry.ENCRYPTED_STORAGE);
        jsonObject.put(STORAGE_SUB_CATEGORY_ENCRYPTION, encryption);


        // archiving
        JSONObject archiving = new JSONObject();
        //versions
        JSONObject archiveVersions = new JSONObject();
        // Fixed archive version options, all unselected. A blank configured value selects "none".
        // Any other value is lower-cased and trimmed, and a value outside the list, such as "10",
        // appears as an extra option set to true.
        JSONObject archiveVersionsSelect = new JSONObject();
        archiveVersions.put("none", false);
        archiveVersions.put("1", false);
        archiveVersions.put("5", false);
        archiveVersions.put("25", false);
        archiveVersions.put("100", false);
        archiveVersions.put("unlimited", false);

        String configuredArchiveVersion = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValue(getController());
        if (StringUtils.isBlank(configuredArchiveVersion)) {
            configuredArchiveVersion = "none";
        } else {
            configuredArchiveVersion = configuredArchiveVersion.toLowerCase().trim();
        }
        archiveVersions.remove(configuredArchiveVersion);
        archiveVersions.put(configuredArchiveVersion, true);

        archiveVersionsSelect.put(SELECT_BOX_IDENTIFIER, archiveVersions);
        archiving.put(ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getConfigKey(), archiveVersionsSelect);


        //history
        JSONObject archiveVersionsDuration = initDurations();
        JSONObject archiveVersionsDurationSelect = new JSONObject();

        String configuredArchiveVersionDuration = ConfigurationEntry.DEFAULT_ARCHIVE_CLEANUP_DAYS.getValue(getController());
        if (isNeverCleaned(configuredArchiveVersionDuration)) {
            configuredArchiveVersionDuration = "forever";
        }

        // Example: "180" becomes "6 month", which is in the list. "60" becomes "2 month", which is
        // not, so it is added as an extra true option. A non-numeric value throws
        // NumberFormatException.
        if (!ARCHIVE_VERSION_DURATIONS.contains(configuredArchiveVersionDuration)) {
            configuredArchiveVersionDuration = convertDaysToDuration(configuredArchiveVersionDuration);
        }

        archiveVersionsDuration.remove(configuredArchiveVersionDuration);
        archiveVersionsDuration.put(configuredArchiveVersionDuration, true);

        archiveVersionsDurationSelect.put(SELECT_BOX_IDENTIFIER, archiveVersionsDuration);
        archiving.put(ConfigurationEntry.DEFAULT_ARCHIVE_CLEANUP_DAYS.getConfigKey(), archiveVersionsDurationSelect);

        jsonObject.put(STORAGE_SUB_CATEGORY_ARCHIVING, archiving);

    }

    /**
     * Returns a fresh object with every duration label set to false, ready for the configured one
     * to be set to true.
     */
    private JSONObject initDurations() {
        JSONObject durations = new JSONObject();

        ARCHIVE_VERSION_DURATIONS.forEach(duration -> {
            try {
                durations.put(duration, false);
            } catch (JSONException err) {
                // Never happen
            }
        });

        return durations;
    }

    /**
     * True for null or blank, "0" and "forever". Each of these means archived versions are kept
     * without a time limit.
     */
    private boolean isNeverCleaned(String configuredArchiveVersionDuration) {
        return StringUtils.isBlank(configuredArchiveVersionDuration) ||
                "0".equals(configuredArchiveVersionDuration) ||
                "forever".equals(configuredArchiveVersionDuration);
    }

    /**
     * Tries whole years, then 30-day months, then weeks, and falls back to days. Because of this
     * order, 210 gives "7 month" and not "30 week", 14 gives "2 week" and 10 gives "10 day". The
     * caller filters out "0" first.
     */
    private String convertDaysToDuration(String configuredArchiveVersionDuration) {
        int daysCount = Integer.valueOf(configuredArchiveVersionDuration);

        if (daysCount % 365 == 0) {
            return (daysCount / 365) + " year";
        }

        if (daysCount % 30 == 0) {
            return (daysCount / 30) + " month";
        }

        if (daysCount % 7 == 0) {
            return (daysCount / 7) + " week";
        }

        return daysCount + " day";
    }

    //"key" => Customization
    private void getCustomizationCategory(JSONObject jsonObject) throws JSONException {

        //download urls
        JSONObject download = new JSONObject();
        // Download URL entries are read and saved as plain keys, since this group has no handler.
        addConfigToJSONObject(download, ConfigurationServerEntry.WEB_ANDROID_CLIENT_URL);
        addConfigToJSONObject(download, ConfigurationServerEntry.WEB_IOS_CLIENT_URL);
        addConfigToJSONObject(download, ConfigurationServerEntry.WEB_DOWNLOAD_CLIENT_URL);
        addConfigToJSONObject(download, ConfigurationServerEntry.WEB_DOWNLOAD_X64_MSI_CLIENT_URL);
        addConfigToJSONObject(download, ConfigurationServerEntry.WEB_MAC_CLIENT_URL);
        addConfigToJSONObject(download, ConfigurationServerEntry.WEB_LINUX_CLIENT_URL);
        addConfigToJSONObject(download, ConfigurationServerEntry.WEB_LINUX_CLIENT_DEB_32_URL);
        addConfigToJSONObject(download, ConfigurationServerEntry.WEB_LINUX_CLIENT_DEB_64_URL);
        addConfigToJSONObject(download, ConfigurationServerEntry.WEB_LINUX_CLIENT_RPM_32_URL);
        addConfigToJSONObject(download, ConfigurationServerEntry.WEB_LINUX_CLIENT_RPM_64_URL);
        addConfigToJSONObject(download, ConfigurationServerEntry.WEB_CHECKVERSION_CLIENT_URL);

        jsonObject.put(CUSTOMIZATION_SUB_CATEGORY_DOWNLOAD_URLS, download);

        //information URLs
        JSONObject information = new JSONObject();
        // The information URL group also carries the flag that controls whether the support URL is
        // shown in the menu.
        addConfigToJSONObject(information, ConfigurationEntry.PROVIDER_URL);
        addConfigToJSONObject(information, ConfigurationEntry.PROVIDER_ABOUT_URL);
        addConfigToJSONObject(information, ConfigurationEntry.PROVIDER_SUPPORT_URL);
        addConfigToJSONObject(information, ConfigurationEntry.PROVIDER_ACCESSIBILITY_URL);
        addConfigToJSONObject(information, ConfigurationEntry.PROVIDER_ACCESSIBILITY_REPORT_PROBLEM_URL);
        addConfigToJSONObject(information, ConfigurationEntry.PROVIDER_COOKIES_POLICY_URL);
        addConfigToJSONObject(information, ConfigurationEntry.PROVIDER_SUPPORT_URL_SHOW_IN_MENU);
        addConfigToJSONObject(information, ConfigurationEntry.PROVIDER_SUPPORT_FILE_TICKET_URL);
        addConfigToJSONObject(information, ConfigurationEntry.PROVIDER_CONTACT_URL);
        addConfigToJSONObject(information, ConfigurationEntry.PROVIDER_QUICKSTART_URL);
        addConfigToJSONObject(information, ConfigurationEntry.PROVIDER_WIKI_URL);
        addConfigToJSONObject(information, ConfigurationEntry.PROVIDER_BUY_URL);
        addConfigToJSONObject(information, ConfigurationServerEntry.WEB_IMPRINT_URL);
        addConfigToJSONObject(information, ConfigurationServerEntry.WEB_PRIVACY_POLICY_URL);
        jsonObject.put(CUSTOMIZATION_SUB_CATEGORY_INFORMATION_URLS, information);

        //messages
        jsonObject.put(AUTHENTICATION_SUB_CATEGORY_MESSAGES, specialConfigurations.get(AUTHENTICATION_SUB_CATEGORY_MESSAGES).get(new JSONObject()));
    }

    //"key" => Network
    private void getNetworkCategory(JSONObject jsonObject) throws JSONException {

        // ips & ports
        JSONObject ipsAndPorts = new JSONObject();
        // The hostname has its own handler for saves, because HOSTNAME is registered by key.
        addConfigToJSONObject(ipsAndPorts, ConfigurationEntry.HOSTNAME);


        // A blank port is reported as "1337". The stored value is left unchanged, so only the
        // display falls back to this number.
        ipsAndPorts.put(ConfigurationEntry.NET_PORT.getConfigKey(), StringUtils.isNotBlank(ConfigurationEntry.NET_PORT.getValue(getController())) ? ConfigurationEntry.NET_PORT.getValue(getController()) : String.valueOf(1337));

        addConfigToJSONObject(ipsAndPorts, ConfigurationServerEntry.WEBINTERFACE_PORT);
        addConfigToJSONObject(ipsAndPorts, ConfigurationServerEntry.SSL_WEBINTERFACE_PORT);

        // The status string is computed from the SSL tools on each read and is never stored.
        String d2dSSLStatus = SSLTools.getInstance(getController()).getSslCaCertificateStatus();
        ipsAndPorts.put("net.d2d.status", d2dSSLStatus);

        addConfigToJSONObject(ipsAndPorts, ConfigurationEntry.NET_BIND_ADDRESS);
        jsonObject.put(NETWORK_SUB_CATEGORY_IPS_AND_PORTS, ipsAndPorts);

        // names & URLs
        JSONObject namesUrls = new JSONObject();
        // NETWORK_ID and NICK are handler-backed keys, so saving them goes through the
        // names-and-URLs handler. A successful save also triggers nickChanged in save.
        addConfigToJSONObject(namesUrls, ConfigurationServerEntry.WEB_TITLE);
        addConfigToJSONObject(namesUrls, ConfigurationEntry.NETWORK_ID);
        addConfigToJSONObject(namesUrls, ConfigurationEntry.NICK);
        addConfigToJSONObject(namesUrls, ConfigurationServerEntry.WEB_BASE_URL);
        addConfigToJSONObject(namesUrls, ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL);

        jsonObject.put(NETWORK_SUB_CATEGORY_NAMES_URLS, namesUrls);
    }

    //"key" => Security
    private void getSecurityCategory(JSONObject jsonObject) throws JSONException {
        // folders
        JSONObject folderSecurity = new JSONObject();
        addConfigToJSONObject(folderSecurity, ConfigurationEntry.FOLDER_OWNERSHIP_CHANGEABLE);
        addConfigToJSONObject(folderSecurity, ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN);
        addConfigToJSONObject(folderSecurity, ConfigurationServerEntry.GROUP_ADMIN_ENABLED);
        addConfigToJSONObject(folderSecurity, ConfigurationEntry.SERVER_INVITE_ENABLED);
        addConfigToJSONObject(folderSecurity, ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED);

        // The role options, all unselected at first. The three permission selects below each
        // compare the configured value case-insensitively, so "admin" selects ADMIN. A blank value
        // selects READ. A value matching no role leaves every option false, with no extra option
        // added.
        String[] roles = new String[]{AccessMode.READ.name(), AccessMode.READ_WRITE.name(), AccessMode.ADMIN.name(), AccessMode.OWNER.name()};
        String configuredDeleteFolderPermission = ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION.getValue(getController());
        if (StringUtils.isBlank(configuredDeleteFolderPermission)) {
            configuredDeleteFolderPermission = AccessMode.READ.name();
        } else {
            configuredDeleteFolderPermission = configuredDeleteFolderPermission.trim();
        }

        JSONObject deleteFolderPermission = new JSONObject();
        for (String role : roles) {
            if (role.equalsIgnoreCase(configuredDeleteFolderPermission)) {
                deleteFolderPermission.put(role, true);
            } else {
                deleteFolderPermission.put(role, false);
            }
        }
        folderSecurity.put(ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION.getConfigKey(), new JSONObject().put(SELECT_BOX_IDENTIFIER, deleteFolderPermission));

        String configuredProfileSharePermission = ConfigurationServerEntry.SECURITY_FOLDER_SHARED_PERMISSION.getValue(getController());
        if (StringUtils.isBlank(configuredProfileSharePermission)) {
            configuredProfileSharePermission = AccessMode.READ.name();
        } else {
            configuredProfileSharePermission = configuredProfileSharePermission.trim();
        }

        JSONObject profileSharePermission = new JSONObject();
        for (String role : roles) {
            if (role.equalsIgnoreCase(configuredProfileSharePermission)) {
                profileSharePermission.put(role, true);
            } else {
                profileSharePermission.put(role, false);
            }
        }

        folderSecurity.put(ConfigurationServerEntry.SECURITY_FOLDER_SHARED_PERMISSION.getConfigKey(), new JSONObject().put(SELECT_BOX_IDENTIFIER, profileSharePermission));

        // The same pattern as the two selects above, applied to the highest permission a limited
        // user may get.
        String configuredHighestLimitedUserPermission = ConfigurationServerEntry.SECURITY_FOLDER_LIMITED_USER_PERMISSION.getValue(getController());
        if (StringUtils.isBlank(configuredHighestLimitedUserPermission)) {
            configuredHighestLimitedUserPermission = AccessMode.READ.name();
        } else {
            configuredHighestLimitedUserPermission = configuredHighestLimitedUserPermission.trim();
        }

        JSONObject highestLimitedUserPermission = new JSONObject();
        for (String role : roles) {
            if (role.equalsIgnoreCase(configuredHighestLimitedUserPermission)) {
                highestLimitedUserPermission.put(role, true);
            } else {
                highestLimitedUserPermission.put(role, false);
            }
        }

        folderSecurity.put(ConfigurationServerEntry.SECURITY_FOLDER_LIMITED_USER_PERMISSION.getConfigKey(), new JSONObject().put(SELECT_BOX_IDENTIFIER, highestLimitedUserPermission));
        jsonObject.put(SECURITY_SUB_CATEGORY_FOLDER_SECURITY, folderSecurity);

        // accounts
        JSONObject accounts = new JSONObject();
        addConfigToJSONObject(accounts, ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST);

        // Token lifetimes are stored in seconds but shown in whole hours, with the remainder cut
        // off, so 5400 seconds shows as 1. The value must parse as a long, otherwise
        // NumberFormatException leaves getByCategory. Saving these keys goes through
        // ConfigurationTokenHandler.
        accounts.put(ConfigurationServerEntry.SECURITY_TOKENS_WEB_VALID_TIME_SECONDS.getConfigKey(), TimeUnit.SECONDS.toHours(Long.parseLong(ConfigurationServerEntry.SECURITY_TOKENS_WEB_VALID_TIME_SECONDS.getValue(getController()))));
        accounts.put(ConfigurationServerEntry.SECURITY_TOKENS_CLIENT_VALID_TIME_SECONDS.getConfigKey(), TimeUnit.SECONDS.toHours(Long.parseLong(ConfigurationServerEntry.SECURITY_TOKENS_CLIENT_VALID_TIME_SECONDS.getValue(getController()))));
        accounts.put(ConfigurationServerEntry.SECURITY_TOKENS_APPS_VALID_TIME_SECONDS.getConfigKey(), TimeUnit.SECONDS.toHours(Long.parseLong(ConfigurationServerEntry.SECURITY_TOKENS_APPS_VALID_TIME_SECONDS.getValue(getController()))));

        addConfigToJSONObject(accounts, ConfigurationEntry.SERVER_RECOVER_PASSWORD_ENABLED);
        addConfigToJSONObject(accounts, ConfigurationServerEntry.MERGE_ACCOUNTS_ENABLED);
        addConfigToJSONObject(accounts, ConfigurationEntry.SERVER_INVITE_NEW_USERS_ENABLED);
        addConfigToJSONObject(accounts, ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ENABLED);
        addConfigToJSONObject(accounts, ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ORG_ONLY_ENABLED);
        addConfigToJSONObject(accounts, ConfigurationEntry.SERVER_REGISTER_ENABLED);

        jsonObject.put(SECURITY_SUB_CATEGORY_ACCOUNT_SECURITY, accounts);

        // organizations
        JSONObject organizations = new JSONObject();
        addConfigToJSONObject(organizations, ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS);
        addConfigToJSONObject(organizations, ConfigurationServerEntry.WEB_ORG_CREATE_BY_USER);
        jsonObject.put(SECURITY_SUB_CATEGORY_ORGANIZATION_SECURITY, organizations);

        // filelinks
        JSONObject fileLinks = new JSONObject();
        addConfigToJSONObject(fileLinks, ConfigurationServerEntry.FILE_LINK_ALLOW_UPLOADS);
        addConfigToJSONObject(fileLinks, ConfigurationServerEntry.FILE_LINK_DISPLAY_CONTEXT_MENU);

        addConfigToJSONObject(fileLinks, ConfigurationServerEntry.FOLDER_UPLOAD_FORM_ENABLED);
        addConfigToJSONObject(fileLinks, ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT);
        addConfigToJSONObject(fileLinks, ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM);

        addConfigToJSONObject(fileLinks, ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_DEFAULT);
        addConfigToJSONObject(fileLinks, ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM);

        JSONObject passwordPolicyOptions = new JSONObject();
        // Every FileLinkPasswordPolicy value becomes an option, and the one matching the stored
        // value case-insensitively is set to true. The stored value must not be null, because
        // equalsIgnoreCase is called on it.
        for (FileLinkPasswordPolicy policy : FileLinkPasswordPolicy.values()) {
            if (ConfigurationServerEntry.FILE_LINK_PASSWORD_POLICY.getValue(getController()).equalsIgnoreCase(policy.name())) {
                passwordPolicyOptions.put(policy.name(), true);
            } else {
                passwordPolicyOptions.put(policy.name(), false);
            }
        }

        fileLinks.put(ConfigurationServerEntry.FILE_LINK_PASSWORD_POLICY.getConfigKey(), new JSONObject().put(SELECT_BOX_IDENTIFIER, passwordPolicyOptions));

        jsonObject.put(SECURITY_SUB_CATEGORY_FILELINK_SECURITY, fileLinks);
    }

    //"key" => Mail
    private void getMailCategory(JSONObject jsonObject) throws JSONException {
        JSONObject serverSettings = new JSONObject();
        addConfigToJSONObject(serverSettings, ConfigurationServerEntry.MAIL_SMTP_HOST);
        addConfigToJSONObject(serverSettings, ConfigurationServerEntry.MAIL_SMTP_USER);
        addConfigToJSONObject(serverSettings, ConfigurationServerEntry.MAIL_SMTP_PASSWORD.getConfigKey(), ConfigurationServerEntry.MAIL_SMTP_PASSWORD_OBF.getValue(getController()));
        addConfigToJSONObject(serverSettings, ConfigurationServerEntry.MAIL_SMTP_EXCHANGE_WORKAROUND);

        // TLS and SSL mirror their flags, and "disable" is true only when both are false. If both
        // flags are set, two options come back true.
        boolean mailStartTLSEnabled = ConfigurationServerEntry.MAIL_SMTP_STARTTLS_ENABLED.getValueBoolean(getController());
        boolean mailSSLEnabled = ConfigurationServerEntry.MAIL_SMTP_SSL_ENABLED.getValueBoolean(getController());
        JSONObject smtpSecurity = new JSONObject();
        smtpSecurity.put("TLS", mailStartTLSEnabled);
        smtpSecurity.put("SSL", mailSSLEnabled);
        smtpSecurity.put("disable", !mailStartTLSEnabled && !mailSSLEnabled);
        JSONObject smtpSecuritySelect = new JSONObject();
        smtpSecuritySelect.put(SELECT_BOX_IDENTIFIER, smtpSecurity);
        serverSettings.put("mail.security", smtpSecuritySelect);
        jsonObject.put(MAIL_SUB_CATEGORY_SERVER_SETTINGS, serverSettings);

        JSONObject headers = new JSONObject();
        addConfigToJSONObject(headers, ConfigurationServerEntry.MAIL_ADMIN_EMAIL);
        addConfigToJSONObject(headers, ConfigurationServerEntry.MAIL_DEFAULT_FROM_EMAIL);
        addConfigToJSONObject(headers, ConfigurationServerEntry.MAIL_DEFAULT_FROM_NAME);
        addConfigToJSONObject(headers, ConfigurationServerEntry.MAIL_DEFAULT_REPLYTO_EMAIL);
        addConfigToJSONObject(headers, ConfigurationServerEntry.MAIL_DEFAULT_REPLYTO_NAME);
        jsonObject.put(MAIL_SUB_CATEGORY_SERVER_HEADERS, headers);
    }

    //"key" => Web
    private void getWebCategory(JSONObject jsonObject) throws JSONException {
        // Web feature flags are plain entries, while the two open-files-in-web groups come from
        // their handlers below.
        JSONObject features = new JSONObject();
        addConfigToJSONObject(features, ConfigurationServerEntry.WEB_DOWNLOAD_APP_ENABLED);
        addConfigToJSONObject(features, ConfigurationServerEntry.WEB_ACTIVITY_ENABLED);
        addConfigToJSONObject(features, ConfigurationServerEntry.WEB_TELEPHONE_ENABLED);
        addConfigToJSONObject(features, ConfigurationEntry.WEB_DAV_ENABLED);
        addConfigToJSONObject(features, ConfigurationServerEntry.WEB_ZIP_COMPRESSION);
        addConfigToJSONObject(features, ConfigurationServerEntry.SERVER_TOS_VERSION);
        addConfigToJSONObject(features, ConfigurationServerEntry.WEB_LINKS_DOCUMENT_EDITING_ENABLED);
        jsonObject.put(WEB_SUB_CATEGORY_FEATURES, features);

        JSONObject openFilesInWeb = new JSONObject();
        specialConfigurations.get(WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB).get(openFilesInWeb);
        jsonObject.put(WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB, openFilesInWeb);

        JSONObject openFilesInWebURLs = new JSONObject();
        specialConfigurations.get(WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB_URLS).get(openFilesInWebURLs);
        jsonObject.put(WEB_SUB_CATEGORY_OPEN_FILES_IN_WEB_URLS, openFilesInWebURLs);
    }

    /**
     * Adds configuration to JSON object.
     *
     * @param object The object to which the config needs to be added.
     * @param config The config to add.
     */
    public void addConfigToJSONObject(@NotNull JSONObject object, @NotNull ConfigurationEntry config) {
        // The three enum overloads only differ in the type they read from, and all end in the
        // string overload below.
        addConfigToJSONObject(object, config.getConfigKey(), config.getValue(getController()));
    }

    /**
     * Adds configuration to JSON object.
     *
     * @param object the object to which the config needs to be added.
     * @param config the config to add.
     */
    private void addConfigToJSONObject(@NotNull JSONObject object, @NotNull ConfigurationServerEntry config) {
        addConfigToJSONObject(object, config.getConfigKey(), config.getValue(getController()));
    }

    /**
     * Adds configuration to JSON object.
     *
     * @param object The object to which the config needs to be added.
     * @param config The config to add.
     */
    private void addConfigToJSONObject(@NotNull JSONObject object, @NotNull ConfigurationProEntry config) {
        addConfigToJSONObject(object, config.getConfigKey(), config.getValue(getController()));
    }

    /**
     * Adds configuration to JSON object.
     *
     * @param object The object to which the config needs to be added.
     * @param configKey The config key.
     * @param value In case the value is not to be taken from config, but we
     * need to use a custom one.
     */
    private void addConfigToJSONObject(@NotNull JSONObject object, @NotNull String configKey, @Nullable String value) {
        try {
            // A null value is written as "", so every requested key appears in a category group.
            // getAllEntries, by contrast, omits null values.
            object.put(configKey, (value == null ? "" : value));
        } catch (JSONException ex) {
            // Do nothing
        }
    }

    public int restartServer() {
        // The restart is handed to the scheduler, so this call returns OK without waiting for the
        // shutdown; the delay lets the caller's answer be written before the web server stops.
        getController().schedule(() -> getController().shutdownAndRequestRestart(), 1000L);
        return StatusCode.OK.getCode();
    }

    /**
     * Save JSON object with preferences.
     *
     * @param saveBy     If "category", the preferences are saved category by
     *                   category, otherwise all entries are saved directly.
     * @param jsonObject The preferences key/values as json object.
     * @return OK / Error status code
     */
    public StatusCode save(String saveBy, JSONObject jsonObject) throws JSONException {
        // Applies the submitted values, then persists the configuration and refreshes the
        // maintenance folder, the server nick and the email utility, whatever the result code was.
        // Returns CREATED if any handler reported CREATED, otherwise OK. NOT_FOUND results from
        // single keys are only logged.
        StatusCode responseCode;

        if (StringUtils.isNotBlank(saveBy) && saveBy.equalsIgnoreCase(CATEGORY)) {
            responseCode = saveCategory(jsonObject);
        } else {
            responseCode = saveAll(jsonObject);
        }

        getController().saveConfig();

        // Maintenance folder defaults and cluster configuration are refreshed only when a
        // maintenance folder exists.
        MaintenanceFolder maintenanceFolder = daoProvider.getMaintenanceFolder();
        if (maintenanceFolder != null) {
            daoProvider.getMaintenanceFolder().updateDefaultConfig();
            daoProvider.getMaintenanceFolder().updateClusterConfigIfRequired();
        }

        Server.getInstance(getController()).nickChanged();
        EmailUtil.getInstance(getController()).initialize();

        if (responseCode != StatusCode.CREATED && responseCode != StatusCode.OK) {
            logWarning("Failed to save preferences with error code: " + responseCode);
        }

        return responseCode;
    }

    /**
     * Save preferences category by category.
     *
     * @param jsonObject The preferences key/values as json object.
     * @return OK / Error status code
     */
    private StatusCode saveCategory(JSONObject jsonObject) throws JSONException {

        // Each top-level key is a group name and its value must be a JSON object, otherwise
        // getJSONObject throws and save stops before saveConfig. For example, {"ldap": {...},
        // "federation": {...}} sends the ldap object to the LDAP handler and saves the federation
        // entries key by key.
        StatusCode responseCode = StatusCode.OK;

        Iterator<String> categories = jsonObject.keys();
        while (categories.hasNext()) {
            String categoryKey = categories.next();
            JSONObject category = jsonObject.getJSONObject(categoryKey);
            StatusCode statusCode;

            // A group with a handler is passed to it whole. Any other group is treated as a flat
            // object of configuration keys.
            if (specialConfigurations.containsKey(categoryKey)) {
                statusCode = specialConfigurations.get(categoryKey).save(category);
            } else {
                statusCode = saveAll(category);
            }
            if (statusCode == StatusCode.CREATED) {
                responseCode = statusCode;
            }
        }

        return responseCode;
    }

    /**
     * Save all preferences.
     *
     * @param jsonObject The preferences key/values as json object.
     * @return OK / Error status code
     */
    private StatusCode saveAll(JSONObject jsonObject) throws JSONException {
        // Walks the keys of one flat object. Each value is read as a string and trimmed before
        // being routed to a handler or to the default handler.
        StatusCode responseCode = StatusCode.OK;

        Iterator<String> entry = jsonObject.keys();
        while (entry.hasNext()) {
            String configKey = entry.next();
            String configValue = jsonObject.getString(configKey).trim();

            // The skip check comes after the value is read, so a skipped key still has to be
            // readable as a string.
            if (skipConfigurations.contains(configKey)) {
                // read-only entry, do not save
                continue;
            }

            StatusCode statusCode;

            // A handler-backed key hands the handler the entire object, not just its value. If two
            // keys in one object map to handlers, such as the license username and password, the
            // license handler runs once for each of them with the same object.
            if (specialConfigurations.containsKey(configKey)) {
                statusCode = specialConfigurations.get(configKey).save(jsonObject);
            } else {
                statusCode = defaultConfigurationHandler.save(configKey, configValue);
            }

            // An unknown key is logged and skipped, and the remaining keys are still saved.
            if (statusCode == StatusCode.NOT_FOUND) {
                logWarning("Failed to save config entry " + configKey + ". Reason: Config key not found.");
            }
            if (statusCode == StatusCode.CREATED) {
                responseCode = statusCode;
            }
        }
        return responseCode;
    }

    /**
     * Starts the cleanup through the maintenance folder and returns OK, because nothing about the
     * outcome is inspected here.
     */
    public int cleanupSupportPackage() {
        daoProvider.getMaintenanceFolder().invokeSupportPackageCleanup();
        return StatusCode.OK.getCode();
    }

    /**
     * Tests the LDAP configuration settings by running the search filter
     * against the LDAP server.
     *
     * @param ldapIndex    Index of the LDAP server. If no server is configured
     *                     at this index, the given password is plain text.
     * @param adminAccount Authenticated user.
     * @return OK or FORBIDDEN
     */
    public int testLDAP(String ldapServerURL, String ldapSearchBase,
                        String ldapSearchUsername, String ldapSearchPasswordObf,
                        String ldapSearchFilterExpression, String ldapIndex,
                        Account adminAccount, Controller controller) {

        // Obfuscate the plain password if no LDAP server is configured at this index.
        if (Server.getInstance(controller).getLDAPServer(Integer.parseInt(ldapIndex)) == null) {
            ldapSearchPasswordObf = LoginUtil.obfuscate(ldapSearchPasswordObf.toCharArray());
        }

        // The filter is tried first with the logged-in admin's username. For example,
        // "(uid=$username)" becomes "(uid=admin)" for an admin named admin.
        String queryUsername = adminAccount.getUsername();

        try {
            // Convert $username to the entered username.
            String actualExpression = ldapSearchFilterExpression.replace(
                    "$username", queryUsername);
            LDAPUtils
                    .testConnection(ldapServerURL, ldapSearchBase,
                            actualExpression, ldapSearchUsername, Util
                                    .toString(LoginUtil
                                            .deobfuscate(ldapSearchPasswordObf)));
            return StatusCode.OK.getCode();
        } catch (AuthenticationException e) {
            return StatusCode.FORBIDDEN.getCode();
        } catch (Exception e) {
            try {
                // Retry with $username replaced by the search username.
                String actualExpression = ldapSearchFilterExpression.replace(
                        "$username", ldapSearchUsername);
                LDAPUtils
                        .testConnection(ldapServerURL, ldapSearchBase,
                                actualExpression, ldapSearchUsername, Util
                                        .toString(LoginUtil
                                                .deobfuscate(ldapSearchPasswordObf)));
                return StatusCode.OK.getCode();
            } catch (Exception e2) {
                logWarning("Failed to connect to LDAP server: " + e2.getMessage());
                return StatusCode.FORBIDDEN.getCode();
            }
        }
    }

    public int testSMTP(String smtpHost, String smtpUser, String smtpPassword, boolean exchange, boolean smtpSSLEnabled) {
        // System properties serve as defaults. Put and remove here act only on this object's own
        // entries, so values set as system properties still show through getProperty.
        Properties properties = new Properties(System.getProperties());
        if (StringUtils.isNotBlank(smtpUser)) {
            properties.put(
                    "mail.smtp.auth",
                    "true");
        }
        // For Exchange servers, plain authentication is turned off for IMAP and IMAPS, mirroring
        // the stored workaround flag.
        if (exchange) {
            properties.put(
                    "mail.imap.auth.plain.disable",
                    "true");
            properties.put(
                    "mail.imaps.auth.plain.disable",
                    "true");
        }

        // Splits an optional port after the first colon. "mailhost:465" gives host "mailhost" and
        // port 465. Without a colon the port stays 0 and the full string is used as host. A
        // non-numeric port throws NumberFormatException outside the try block.
        int i = smtpHost.indexOf(':');
        int port = 0;
        String host;
        if (i < 0) {
            host = smtpHost;
        } else {
            port = Integer.valueOf(smtpHost.substring(i + 1).trim());
            host = smtpHost.substring(0, i);
        }

        // With SSL and an explicit port, the port and the socket factory port are set. Without a
        // port, mail.smtp.ssl.enable is set instead. In both cases STARTTLS is turned off and the
        // SSL socket factory is used.
        if (smtpSSLEnabled) {
            if (port > 0) {
                properties.put("mail.smtp.port", port);
                properties.put("mail.smtp.socketFactory.port", port);
            } else {
                properties.put("mail.smtp.ssl.enable", "true");
            }
            properties.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            properties.put("mail.smtp.starttls.enable", false);
        } else {
            properties.remove("mail.smtp.port");
            properties.remove("mail.smtp.socketFactory.class");
            properties.remove("mail.smtp.socketFactory.port");
            properties.remove("mail.smtp.starttls.enable");
        }
        try {
            // A new mail session is built for each test, and the transport is closed right after a
            // successful connect. Bad credentials report FORBIDDEN, and every other failure
            // reports INTERNAL_SERVER_ERROR.
            Session session = Session.getInstance(properties);
            Transport t = session.getTransport("smtp");
            if (i < 0) {
                t.connect(smtpHost, smtpUser, smtpPassword);
            } else {
                t.connect(host, port, smtpUser, smtpPassword);
            }
            t.close();
            return StatusCode.OK.getCode();
        } catch (AuthenticationFailedException e) {
            return StatusCode.FORBIDDEN.getCode();
        } catch (Exception e) {
            logWarning("Failed to connect to SMTP server: " + e.getMessage());
            return StatusCode.INTERNAL_SERVER_ERROR.getCode();
        }
    }

    public int testShibboleth(String discoFeedURL, String metadataURL) {
        String m = "";
        EcpEndpointRegistry idpDisco = new EcpEndpointRegistry();
        // loadMetadata returns the number of IdPs that have an ECP endpoint. A negative count
        // means the metadata could not be fetched (SERVICE_UNAVAILABLE), and zero means no
        // endpoint was found (NOT_FOUND).
        int nIdpAvail = idpDisco.loadMetadata(metadataURL);

        if (nIdpAvail < 0) {
            logWarning("Federation Metadata: Unable to retrieve Federation Metadata from URL.");
            return StatusCode.SERVICE_UNAVAILABLE.getCode();
        } else {
            if (nIdpAvail == 0) {
                logWarning("Federation Metadata: No ECP/SOAP Single Sign On endpoint URL found.");
                return StatusCode.NOT_FOUND.getCode();
            }
        }

        int nIdpUse = 0;
        int nIdpFailed = 0;
        try {
            URL url = new URL(discoFeedURL);
            URLConnection con = url.openConnection();
            InputStream in = con.getInputStream();
            // Gzip-encoded responses are unwrapped before the whole body is read into memory.
            if ("gzip".equalsIgnoreCase(con.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            byte[] buf = StreamUtils.readIntoByteArray(in);
            String enc = null;
            String contentType = con.getContentType();
            if (contentType != null) {
                // Takes the charset parameter from the content type. "application/json;
                // charset=\"utf-8\"" yields utf-8, where 8 is the length of "charset=". An
                // unsupported charset raises an IOException, which the method reports as
                // INTERNAL_SERVER_ERROR.
                int c = contentType.toLowerCase().indexOf("charset=");
                if (c >= 0) {
                    enc = contentType.substring(c + 8).split(";")[0].trim().replace("\"", "");
                }
            }
            // A response with no declared charset is decoded as UTF-8.
            if (StringUtils.isBlank(enc)) {
                enc = "UTF-8";
            }
            String result = new String(buf, enc);
            JSONArray resp = new JSONArray(result);

            String failedMessage = "\nECP/SOAP Single Sign On Endpoint URL not found for:\n";
            // Check response
            for (int i = 0; i < resp.length(); i++) {
                // Each feed entry must have an entityID and a first DisplayNames element with a
                // value. Otherwise JSONException ends the check with INTERNAL_SERVER_ERROR.
                JSONObject obj = resp.getJSONObject(i);
                String entityID = obj.getString("entityID");
                String name = obj.getJSONArray("DisplayNames").getJSONObject(0).getString("value");
                // An IdP counts as usable only if the loaded metadata holds an ECP endpoint for
                // its entity ID.
                String ecpURL = idpDisco.getIdpEndpoint(entityID);

                if (StringUtils.isBlank(ecpURL)) {
                    failedMessage += name;
                    failedMessage += ". Entity ID: ";
                    failedMessage += entityID;
                    failedMessage += "\n";

                    nIdpFailed++;
                } else {
                    nIdpUse++;
                }
            }
            // Entries without an ECP URL are collected and logged as a warning after the check.
            // The method still returns OK. For example, 3 entries with 1 missing give nIdpUse 2,
            // a warning listing the missing entry and OK.
            if (nIdpFailed > 0) {
                m += failedMessage;
            }
        } catch (IOException e) {
            logWarning("Unable to check Shibboleth Discovery feed URL: " + e.getMessage());
            return StatusCode.INTERNAL_SERVER_ERROR.getCode();
        } catch (JSONException e) {
            logWarning("Unable to parse Shibboleth Discovery feed: " + e.getMessage());
            return StatusCode.INTERNAL_SERVER_ERROR.getCode();
        }

        // The summary is logged as info when every feed entry had an endpoint and as a warning
        // listing the missing ones otherwise. Either way the result is OK.
        if (StringUtils.isBlank(m)) {
            logInfo("Successfully validated Shibboleth configuration.\n\nUsing " + nIdpUse + " of " + nIdpAvail + " available Identity provider ECP/SOAP Single Sign On Endpoints.");
        } else {
            logWarning("Shibboleth configuration: Using " + nIdpUse + " of " + nIdpAvail + " available Identity provider ECP/SOAP Single Sign On Endpoints." + m);
        }
        return StatusCode.OK.getCode();
    }

    public int testLicenseService(String licenseServiceUser,
                                  String licenseServicePassword) {
        // The factory is built from the form values, not from stored configuration, so unsaved
        // credentials can be tested.
        RemoteLicenseKeyFactory rFac = new HARemoteLicenseKeyFactory(
                licenseServiceUser, Util.toCharArray(licenseServicePassword));
        String result = "";
        // A failed license connection reports SERVICE_UNAVAILABLE without logging. After a
        // successful connection, the OS client must also be connected, but only when automatic
        // folder replication is on.
        if (rFac.testConnection()) {
            result += "Successfully connected to license service.";

            result += "\n\n";
            ServerClient client = getController().getOSClient();
            if (client.isConnected()) {
                return StatusCode.OK.getCode();
            } else {
                // Only in this branch is the collected message logged, naming the cloud server and
                // port that could not be reached.
                if (ConfigurationServerEntry.AUTO_REPLICATE_FOLDERS.getValueBoolean(getController())) {
                    result += "Cloud backup of server not available.\nFailed to connect to cloud:\n"
                            + client.getServerString()
                            + " port " + client.getServer().getPort() + " TCP";
                    logWarning(result);
                    return StatusCode.SERVICE_UNAVAILABLE.getCode();
                } else {
                    return StatusCode.OK.getCode();
                }
            }
        } else {
            return StatusCode.SERVICE_UNAVAILABLE.getCode();
        }
    }

    /**
     * Builds an HTTP URL from the given hostname and the web port, plus an HTTPS URL when an SSL
     * port is set. Each URL built is then probed.
     */
    public int testWeb(String hostname) {
        WebInterfaceJetty wi = Server.getInstance(getController()).getWebinterface();
        String url = "http://" + hostname + ":" + wi.getPort();
        String urls = null;
        if (wi.getSSLPort() > 0) {
            urls = "https://" + hostname + ":" + wi.getSSLPort();
        }
        String baseURL = ConfigurationServerEntry.WEB_BASE_URL.getValue(getController());

        // A configured base URL replaces both URLs. If it contains "https" anywhere, in any case,
        // it is probed as the only secure URL. Otherwise it is probed as the only plain URL.
        if (StringUtils.isNotBlank(baseURL)) {
            if (baseURL.toLowerCase().contains("https")) {
                urls = baseURL;
                url = null;
            } else {
                urls = null;
                url = baseURL;
            }
        }
        String result = "";
        // SERVICE_UNAVAILABLE is returned if any URL being probed is unreachable, so with both
        // HTTP and HTTPS set, both must answer.
        if ((url != null && !wi.isAvailableOn(url))
            || (urls != null && !wi.isAvailableOn(urls))) {
            result += "Unable to connect";
            logWarning(result);
            return StatusCode.SERVICE_UNAVAILABLE.getCode();
        }
        return StatusCode.OK.getCode();
    }

    /**
     * Returns "" for an invalid cloud account. Otherwise it combines the used space with the
     * subscription description into one "used of plan" string.
     */
    public String getCloudSpaceInfo() {
        AccountDetails ad = getController().getOSClient().getAccountDetails();
        if (!ad.getAccount().isValid()) {
            return "";
        }
        return Format.formatBytesShort(ad.getSpaceUsed())
                + " of "
                + ad.getAccount().getOSSubscription().getDescription();
    }

    public JSONObject countLDAPAccounts(String ldapServerURL, String ldapSearchBase, String ldapSearchUsername, String ldapSearchPassword, String ldapImportFilterExpression) throws IOException {
        try {
            // Temporary LDAPConfiguration to determine the server type
            LDAPConfiguration ldapConfiguration = new LDAPConfiguration(0, (Properties) null);
            ldapConfiguration.setServerURL(ldapServerURL);
            ldapConfiguration.setSearchBase(ldapSearchBase);
            ldapConfiguration.setSearchUsername(ldapSearchUsername);
            ldapConfiguration.setPasswordObf(LoginUtil.obfuscate(ldapSearchPassword.toCharArray()));
            ldapConfiguration.populateLDAPType();

            String searchFilter = ldapImportFilterExpression;
            // A blank import filter falls back to all person objects. On Active Directory,
            // computer objects are excluded as well.
            if (StringUtils.isBlank(searchFilter)) {
                if (ldapConfiguration.getServerType() == LDAPConfiguration.LDAPType.ACTIVE_DIRECTORY) {
                    // Exclude computer objects, which are also of type 'person'
                    searchFilter = "(&(objectClass=person)(!(objectClass=computer)))";
                } else {
                    searchFilter = "(objectClass=person)";
                }
            }

            int numberOfAccounts = LDAPUtils.countElements(ldapConfiguration.getServerURL(), ldapConfiguration.getSearchUsername(), ldapConfiguration.getPasswordObf(), ldapConfiguration.getSearchBase(), searchFilter);

            // Round down to full hundreds
            if (numberOfAccounts > 100) {
                int remainder = numberOfAccounts % 100;
                numberOfAccounts -= remainder;
            }

            JSONObject obj = new JSONObject();
            obj.put("numberOfAccounts", numberOfAccounts);
            // The licensed user limit is returned beside the count, so the caller can compare the
            // two.
            obj.put("maxNumberAccounts", ProLoader.getInstance(getController()).getNUsers());
            return obj;
        } catch (JSONException e) {
            logWarning("Failed to write JSON while counting LDAP accounts: " + e.getMessage());
            return null;
        }
    }

    public JSONObject importLDAPAccounts(LDAPConfiguration ldapConfig) {
        // The account import runs first. An empty result ends the method with null, before
        // organization or ACL syncing.
        String jsonString = new LDAPAccountSynchronizer(getController(), ldapConfig).importAllAccounts();

        if (StringUtils.isEmpty(jsonString)) {
            logWarning("Failed to import LDAP accounts!");
            return null;
        }

        int orgsImported = 0;
        // Organizations are synchronized only when the configured organization depth is at least
        // 1. Otherwise the count stays 0.
        if (ldapConfig.getOrgDepth() >= 1) {
            orgsImported = new LDAPOrganizationSynchronizer(getController(), ldapConfig).syncAllOrganizations();
        }

        // Both syncs run before the import result is checked for an "error" key, so they run even
        // when that result reports an error.
        if (ConfigurationServerEntry.ACL_IMPORT_ENABLED.getValueBoolean(getController())) {
            new ACLSynchronizer(getController(), ldapConfig).syncBasePath();
        }

        try {
            JSONObject obj = new JSONObject(jsonString);

            if (obj.has("error")) {
                logWarning("Error while importing LDAP accounts: " + obj.getString("error"));
                return null;
            }

            obj.put("numberOfOrganizations", orgsImported);
            // The message relies on numberOfAccounts and numberOfGroups being in the import
            // result, for example "12 accounts, 3 groups and 2 organizations were imported". A
            // missing key throws JSONException, and the method then returns null.
            obj.put("message", String.format("%s accounts, %s groups and %s organizations were imported", obj.get("numberOfAccounts"), obj.get("numberOfGroups"), obj.get("numberOfOrganizations")));
            return obj;
        } catch (JSONException e) {
            return null;
        }
    }
}
