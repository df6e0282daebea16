/*
 * Lists the program's non-server configuration keys. Each constant holds a key, a default value
 * kept as a string (or null) and a restart flag. Typed arguments are turned into strings by the
 * constructor overloads. Every read goes to the controller's Properties and falls back to the
 * default when the key is absent, and the int and boolean getters also use the default for blank
 * values. Writes put strings into the same Properties, and null removes the key. LOOKUP is built
 * once when the enum class loads and maps each key back to its constant.
 */
package de.prinonor.powerfolder;

import com.google.common.collect.Maps;

import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The entries of the program's configuration that are not server specific (the server ones are in
 * ConfigurationServerEntry). Each constant binds a properties key to a default value and a restart
 * flag; values are kept and returned as strings.
 */
public enum ConfigurationEntry {

    // Node ***************************************************************** //

    NODE_ID("nodeid", null, true),

    /**
     * The one-argument constructor gives a null default, so getValue returns null until the key is
     * set.
     */
    NICK("nick"),

    /**
     * Null default with the restart flag set: the three-argument String constructor is used
     * directly.
     */
    NETWORK_ID("networkid", null, true),

    HOSTNAME("hostname"),

    /** A web page that answers with the address the request came from. Blank: not asked. */
    DYNDNS_CHECK_IP_URL("dyndns.checkip.url"),

    // Distribution ********************************************************* //

    DIST_NAME("dist.name"),

    DIST_BINARY_NAME("dist.binaryname"),

    DIST_FOLDERS_BASE_NAME("dist.folders.base.name"),

    /**
     * An empty default means getValue never returns null here, and getValueArray yields one blank
     * element.
     */
    PLUGINS("plugins", "", true),

    PLUGINS_DISABLED("plugins.disabled", "", true),

    // Network ************************************************************** //

    NET_BIND_ADDRESS("net.bindaddress", null, true),

    /**
     * The boolean overload stores the default as the string "false".
     */
    NET_BIND_RANDOM_PORT("net.bind.random_port", false, true),

    /**
     * The int overload stores the default as the string "7331".
     */
    NET_PORT("net.port", 7331, true),

    NET_PORT_D2D("net.port.d2d", 7332, true),

    NET_PORT_RCON("net.port.rcon", 7333, true),

    NET_VERSION_MINIMUM("net.version.minimum"),

    HTTP_PROXY_HOST("http.proxy.host"),

    /**
     * No restart flag, so isRestartRequired returns false for this entry.
     */
    HTTP_PROXY_PORT("http.proxy.port", 8080),

    HTTP_PROXY_USERNAME("http.proxy.username"),

    HTTP_PROXY_PASSWORD("http.proxy.password"),

    /**
     * A default of "0", which getValueInt returns as 0.
     */
    DOWNLOAD_LIMIT_WAN("transfers.download.limit.wan", 0),

    DOWNLOAD_LIMIT_LAN("transfers.download.limit.lan", 0),

    UPLOAD_LIMIT_WAN("transfers.upload.limit.wan", 0),

    UPLOAD_LIMIT_LAN("transfers.upload.limit.lan", 0),

    /** Bytes of one file chunk sent in one message. */
    TRANSFERS_MAX_FILE_CHUNK_SIZE("transfers.max_file_chunk_size", 512 * 1024),

    DOWNLOAD_AUTO_CLEANUP_FREQUENCY("transfers.download.cleanup.frequency", 0),

    // Server connection and accounts **************************************** //

    SERVER_NAME("server.name"),

    SERVER_HOST("server.host"),

    SERVER_NODEID("server.nodeid"),

    /** Default: the licence/vendor web server, given by the system property of the same name. */
    SERVER_WEB_URL("server.web.url", System.getProperty("server.web.url")),

    /**
     * The default is the empty string, so hasNonBlankValue is false until a non-blank value is
     * set.
     */
    SERVER_HTTP_TUNNEL_RPC_URL("server.http.tunnel.rpc.url", ""),

    SERVER_PORT_D2D("server.port.d2d"),

    SERVER_CONNECT("server.connect", true),

    SERVER_CONNECT_NO_PASSWORD_ALLOWED("server.connect.no_password_allowed", false),

    SERVER_DISCONNECT_SYNC_ANYWAYS("server.disconnect.sync_anyways", false),

    SERVER_SYNC_MANDATORY("server.sync.mandatory", false),

    SERVER_REGISTER_ENABLED("server.register.enabled", true),

    SERVER_RECOVER_PASSWORD_ENABLED("server.recover_password.enabled", true),

    SERVER_USERNAME_IS_EMAIL("server.username_is_email", false),

    SERVER_INVITE_ENABLED("server.invite.enabled", true),

    SERVER_INVITE_NEW_USERS_ENABLED("server.invite.new_users.enabled", true),

    SERVER_INVITE_VALIDATE_EMAIL_ENABLED("server.invite.validate_email.enabled", false),

    SERVER_FEDERATION_ENABLED("server.federation.enabled", false),

    SERVER_FEDERATED_LOGIN("server.federation.login", false),

    SERVER_FEDERATED_SHARING("server.federation.sharing", false),

    SERVER_FEDERATED_MERGE("server.federation.merge", false),

    SERVER_FEDERATED_MERGE_ALWAYS("server.federation.merge.always", false),

    SERVER_FEDERATED_MERGE_AT_NIGHT("server.federation.merge.at_night", true),

    SERVER_IDP_DISCO_FEED_URL("server.idp.disco_feed.url"),

    SERVER_IDP_EXTERNAL_NAMES("server.idp.external_names", ""),

    KERBEROS_SSO_ENABLED("kerberos.sso.enabled", false),

    KERBEROS_SSO_KDC("kerberos.sso.kdc"),

    KERBEROS_SSO_REALM("kerberos.sso.realm"),

    KERBEROS_SSO_SERVICE_NAME("kerberos.sso.service_name"),

    // Client configuration handed out by the server ************************ //

    CONFIG_URL("config.url"),

    CONFIG_OVERWRITE_VALUES("config.overwrite_values", false),

    CONFIG_DROP_FOLDER_SETTINGS("config.drop_folder_settings", false),

    CONFIG_ASSIGN_IP_LIST("config.assign.ip_list"),

    CONFIG_ORGANIZATION("config.assign.organization"),

    CONFIG_LDAP_GROUP("config.assign.ldap_group"),

    AUTO_SETUP_ACCOUNT_FOLDERS("folders.auto_setup_account_folders", true),

    FILES_ENABLED("ui.files.enabled", true),

    MEMBERS_ENABLED("ui.members.enabled", true),

    SETTINGS_ENABLED("ui.settings.enabled", true),

    PROBLEMS_ENABLED("ui.problems.enabled", true),

    MY_ACCOUNT_ENABLED("ui.my_account.enabled", true),

    SHOW_CREATE_FOLDER("ui.create_folder.enabled", true),

    WEB_LOGIN_ALLOWED("web.login.allowed", true),

    WEB_DAV_ENABLED("web.dav.enabled", true),

    WEB_CLIENT_PORT("web.client.port", 0),

    WDNAS_CLIENT("client.wdnas", false),

    // Folders ************************************************************** //

    FOLDER_BASEDIR("folders.base.dir", null, true),

    FOLDER_BASEDIR_DELETED_DIR("folders.base.dir.deleted", "deleted_folders"),

    FOLDER_CREATE_IN_BASEDIR_ONLY("folders.create.in_basedir_only", true),

    FOLDER_CREATE_USE_EXISTING("folders.create.use_existing", true),

    FOLDER_CREATE_AVOID_DUPES("folders.create.avoid_dupes", false),

    FOLDER_MAP_USER_DIRECTORIES("folders.map_user_directories", false),

    FOLDER_AGREE_INVITATION_ENABLED("folders.invitation.agree", false),

    FOLDER_OWNERSHIP_CHANGEABLE("folders.ownership.changeable", true),

    FOLDER_SHARE_SUBFOLDER_ENABLED("folders.share_subfolder.enabled", false),

    FOLDER_SUBFOLDER_NAVIGATION_VIEW_ENABLED("folders.subfolder_navigation_view.enabled",
        false),

    /**
     * 14 * 24 * 3600 = 1209600 seconds, which is fourteen days.
     */
    FOLDER_SYNC_WARN_SECONDS("folders.sync.warn.seconds", 14 * 24 * 3600),

    FOLDER_WATCHER_ENABLED("folders.watcher.enabled", true),

    FOLDER_COPY_AFTER_TRANSFER("folders.copy_after_transfer", true),

    LOOK_FOR_FOLDER_CANDIDATES("folders.look_for_candidates", false),

    /**
     * Stored as "5" and read back by getValueInt as 5.
     */
    DEFAULT_ARCHIVE_VERSIONS("folders.archive.versions", 5),

    DEFAULT_ARCHIVE_CLEANUP_DAYS("folders.archive.cleanup.days", 0),

    DEFAULT_TRANSFER_MODE("folders.transfer_mode"),

    CONFLICT_DETECTION("folders.conflict_detection", true),

    LOCKING_CHANGES_FILE_PERMISSIONS("folders.locking.changes_file_permissions", false),

    SEARCH_TIMEOUT_SECONDS("search.timeout.seconds", 30),

    ENCRYPTED_STORAGE("encrypted_storage.enabled", false),

    ENCRYPTED_STORAGE_DEFAULT("encrypted_storage.default", false),

    ENCRYPTED_STORAGE_PASSPHRASE("encrypted_storage.passphrase"),

    // Security ************************************************************* //

    SECURITY_PERMISSIONS_STRICT("security.permissions.strict", false),

    SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN("security.permissions.show_folder_admin", true),

    // Provider links ******************************************************* //

    PROVIDER_URL("provider.url"),

    PROVIDER_ABOUT_URL("provider.url.about"),

    PROVIDER_BUY_URL("provider.url.buy"),

    PROVIDER_CONTACT_URL("provider.url.contact"),

    PROVIDER_QUICKSTART_URL("provider.url.quickstart"),

    PROVIDER_SUPPORT_URL("provider.url.support"),

    PROVIDER_SUPPORT_URL_SHOW_IN_MENU("provider.url.support.show_in_menu", true),

    PROVIDER_SUPPORT_FILE_TICKET_URL("provider.url.ticket"),

    PROVIDER_WIKI_URL("provider.url.wiki"),

    PROVIDER_COOKIES_POLICY_URL("provider.url.cookies_policy"),

    PROVIDER_ACCESSIBILITY_URL("provider.url.accessibility"),

    PROVIDER_ACCESSIBILITY_REPORT_PROBLEM_URL("provider.url.accessibility.report_problem"),

    // Update *************************************************************** //

    UPDATE_VERSION_URL("update.version.url"),

    UPDATE_DOWNLOADLINK_INFO_URL("update.downloadlink_info.url"),

    UPDATE_WINDOWS_EXE_URL("update.windows_exe.url"),

    UPDATE_FORCE("update.force", false),

    // Event API ************************************************************ //

    EVENT_API_URL_DOWNLOADED_FILE_LINK("event.api.url.downloaded_file_link"),

    EVENT_API_URL_DOWNLOADED_FILE_WEB("event.api.url.downloaded_file_web"),

    EVENT_API_URL_UPLOADED_FILE_WEB("event.api.url.uploaded_file_web"),

    // Logging ************************************************************** //

    LOG_LEVEL_CONSOLE("log.console.level", "WARNING", true),

    /**
     * No default, so getValue returns null unless the key is set.
     */
    LOG_LEVEL_FILE("log.file.level", null, true),

    LOG_FILE_ROTATE("log.file.rotate", true, true),

    /**
     * Default "30"; the restart flag marks a change as needing a restart.
     */
    LOG_FILE_DELETE_DAYS("log.file.delete.days", 30, true),

    LOG_ACTIVE_THREADS("log.active_threads", false, true),

    LOG_SYSLOG_HOST("log.syslog.host", null, true),

    /**
     * Default "514", stored as a string like every int default.
     */
    LOG_SYSLOG_PORT("log.syslog.port", 514, true),

    /**
     * A string default, given with its restart flag through the three-argument constructor.
     */
    LOG_SYSLOG_LEVEL("log.syslog.level", "WARNING", true),

    // End ****************************************************************** //
    ;

    private static final Logger LOG = Logger
        .getLogger(ConfigurationEntry.class.getName());

    /**
     * Maps.uniqueIndex throws on duplicate keys: every key must be unique across the enum.
     */
    private static final Map<String, ConfigurationEntry> LOOKUP = Maps
        .uniqueIndex(Arrays.asList(values()), ConfigurationEntry::getConfigKey);

    /**
     * The key is set once per constant in the constructor; no shown method changes it.
     */
    private String configKey;

    /**
     * May be null; the getters fall back to it, and null means "no value".
     */
    private String defaultValue;

    private boolean restartRequired;

    /**
     * The constructors chain down to the three-argument one, which holds the only checks.
     */
    ConfigurationEntry(String theConfigKey) {
        this(theConfigKey, null);
    }

    ConfigurationEntry(String theConfigKey, String theDefaultValue) {
        this(theConfigKey, theDefaultValue, false);
    }

    ConfigurationEntry(String theConfigKey, String theDefaultValue,
        boolean theRequiresRestart)
    {
        // A blank key throws while the enum constants are being built, so the whole enum would
        // fail to load.
        Reject.ifBlank(theConfigKey, "Config key is blank");
        configKey = theConfigKey;
        restartRequired = theRequiresRestart;
        defaultValue = theDefaultValue;
    }

    ConfigurationEntry(String theConfigKey, int theDefaultValue) {
        // The int becomes its decimal string, e.g. 30 becomes "30", so every default is a string.
        this(theConfigKey, String.valueOf(theDefaultValue));
    }

    ConfigurationEntry(String theConfigKey, int theDefaultValue,
        boolean theRequiresRestart)
    {
        this(theConfigKey, String.valueOf(theDefaultValue), theRequiresRestart);
    }

    ConfigurationEntry(String theConfigKey, boolean theDefaultValue) {
        this(theConfigKey, String.valueOf(theDefaultValue));
    }

    ConfigurationEntry(String theConfigKey, boolean theDefaultValue,
        boolean theRequiresRestart)
    {
        this(theConfigKey, String.valueOf(theDefaultValue), theRequiresRestart);
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getValue(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        // Reads from the controller's live Properties, so a value set at run time is seen at once.
        return getValue(controller.getConfig());
    }

    public String getValue(Properties properties) {
        Reject.ifNull(properties, "Config is null");
        String value = properties.getProperty(configKey);
        // Only a missing key falls back to the default; a key set to "" returns "" and not the
        // default.
        if (value == null) {
            value = getDefaultValue();
        }
        return value;
    }

    /**
     * @return the comma separated value as array of trimmed parts, one blank element if unset.
     */
    public String[] getValueArray(Controller controller) {
        String value = getValue(controller);
        // Blank: one blank element, as callers read [0] and test it for blank.
        String[] parts = (value != null ? value : "").split(",");
        for (int i = 0; i < parts.length; i++) {
            // Each part is trimmed in place, so "a, b" becomes ["a", "b"].
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    public Integer getValueInt(Controller controller) {
        String s = getValue(controller);
        // A blank value counts as unset and uses the default.
        if (s == null || StringUtils.isBlank(s)) {
            s = defaultValue;
        }
        if (s == null) {
            // Null only when there is neither a value nor a default.
            return null;
        }
        try {
            // Trimming lets " 80 " parse as 80.
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            LOG.log(Level.WARNING, "Unable to parse configuration entry '"
                + configKey + "' into a int. Value: " + s, e);
            try {
                // Falls back to the default, so "abc" for NET_PORT returns 7331. A null default
                // also throws NumberFormatException here and ends in the SEVERE log.
                return Integer.valueOf(defaultValue);
            } catch (NumberFormatException e1) {
                LOG.log(Level.SEVERE,
                    "Unable to parse default value for configuration entry '"
                        + configKey + "' into a int. Default value: "
                        + defaultValue, e1);
            }
            // Reached only when neither the value nor the default parses; the caller gets 0.
            return Integer.valueOf(0);
        }
    }

    public Boolean getValueBoolean(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        return getValueBoolean(controller.getConfig());
    }

    public Boolean getValueBoolean(Properties properties) {
        String s = getValue(properties);
        // A blank value falls back to the default, as in getValueInt.
        if (s == null || StringUtils.isBlank(s)) {
            s = defaultValue;
        }
        if (s == null) {
            return null;
        }
        // Only "true", after trimming and in any case, gives TRUE; "yes", "1" or "on" give FALSE.
        return Boolean.valueOf(s.trim().equalsIgnoreCase("true"));
    }

    /**
     * A null value removes the key, because Properties rejects null values.
     */
    public void setValue(Controller controller, String value) {
        Reject.ifNull(controller, "Controller is null");
        setValue(controller.getConfig(), value);
    }

    public void setValue(Properties config, String value) {
        Reject.ifNull(config, "Config is null");
        if (value != null) {
            // Stored as given, without trimming; the getters trim when they parse.
            config.setProperty(configKey, value);
        } else {
            removeValue(config);
        }
    }

    public void setValue(Controller controller, int value) {
        Reject.ifNull(controller, "Controller is null");
        // The int is stored as its decimal string and is not checked for null-removal, since an
        // int cannot be null.
        controller.getConfig().setProperty(configKey, "" + value);
    }

    public void setValue(Controller controller, boolean value) {
        Reject.ifNull(controller, "Controller is null");
        controller.getConfig().setProperty(configKey, "" + value);
    }

    public void removeValue(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        removeValue(controller.getConfig());
    }

    public void removeValue(Properties config) {
        Reject.ifNull(config, "config is null");
        // After removal, getValue returns the default again.
        config.remove(configKey);
    }

    /**
     * Stores the companion "<key>.overwrite" flag next to the entry. A null argument removes the
     * flag.
     */
    public void setOverwrite(Properties srcConfig, Boolean overwrite) {
        if (overwrite != null) {
            // The flag key is the entry key plus ".overwrite", e.g. "net.port.overwrite", with
            // "true" or "false" as value.
            srcConfig.setProperty(getConfigKey() + ".overwrite", String.valueOf(overwrite));
        } else {
            srcConfig.remove(getConfigKey() + ".overwrite");
        }
    }

    /**
     * Copies from src config to target config.
     */
    public void copy(Controller src, Properties destConfig) {
        // getValue already applies the default, so an unset key with a default is written to the
        // target explicitly; the key is removed only when there is neither.
        String value = getValue(src);
        if (value != null) {
            destConfig.setProperty(getConfigKey(), value);
        } else {
            destConfig.remove(getConfigKey());
        }
    }

    /**
     * Copies from src config to target config if the value differs from the default. Otherwise the
     * value is removed in the target properties.
     */
    public void copyIfNotDefault(Controller src, Properties destConfig) {
        // The value with its default applied is compared to the default. For example, NET_PORT
        // unset in src gives "7331", which equals the default, so the key is removed from the
        // target.
        if (!Util.equals(getValue(src), getDefaultValue())) {
            copy(src, destConfig);
        } else {
            removeValue(destConfig);
        }
    }

    public boolean hasValue(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        return hasValue(controller.getConfig());
    }

    public boolean hasValue(Properties config) {
        Reject.ifNull(config, "Config is null");
        // Checks only the raw key and ignores the default, so an entry with a default still
        // reports false until it is set.
        return config.getProperty(configKey) != null;
    }

    public boolean hasNonBlankValue(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        return hasNonBlankValue(controller.getConfig());
    }

    public boolean hasNonBlankValue(Properties config) {
        // "hostname=   " gives hasValue true, but nonblank false. The hasValue check keeps a
        // non-blank default from counting as a set value.
        return hasValue(config) && StringUtils.isNotBlank(getValue(config));
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Returns null for unknown keys. The match is exact and case-sensitive.
     */
    public static ConfigurationEntry getEnum(String configKey) {
        // A key that differs in case, such as "NET.PORT", returns null.
        return LOOKUP.get(configKey);
    }

    /**
     * Set at construction; the constructors without a flag pass false.
     */
    public boolean isRestartRequired() {
        return restartRequired;
    }
}
