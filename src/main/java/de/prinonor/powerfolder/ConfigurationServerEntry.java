/*
 * Maps each server configuration setting to a string property key, an optional string default and
 * a flag that says whether a change needs a restart. Chained constructors turn int and boolean
 * defaults into strings. Values are read from the controller's Properties, and the default is used
 * when the key is absent. Several constants carry bodies that override getters, setters or the
 * default to consult a legacy key, fall back to a deprecated shared value, or compute a default. A
 * static index built after all constants exist resolves a key back to its constant, and helpers
 * copy values into other Properties or wrap one in a binding ValueModel that writes changes back.
 */
package de.prinonor.powerfolder;

import com.google.common.collect.Maps;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.server.alert.FolderBasePathGuard;
import de.prinonor.powerfolder.server.auth.saml.RadiusAuthenticator;
import de.prinonor.powerfolder.server.core.ClusterManager;
import de.prinonor.powerfolder.util.ConfigurationLoader;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The constants are created before the static LOG and LOOKUP fields are assigned, so nothing
 * reached from a constructor during class initialization may use those fields.
 */
public enum ConfigurationServerEntry {
    /**
     * The two-argument boolean form stores true as the default value. Only the three-argument
     * forms take a restart flag, so this entry needs no restart.
     */
    CONFIG_CLUSTER("config.cluster", true),

    // Various client integration stuff ************************************* //

    WEBINTERFACE_PORT("plugin.webinterface.port", 8080, true),
    /**
     * An int default is stored as its decimal string, here "8443" and "8080" for the port above,
     * and is read back through getValueInt. The trailing true marks both ports as needing a
     * restart.
     */
    SSL_WEBINTERFACE_PORT("ssl.port", 8443, true),

    /**
     * With no default the constructor leaves defaultValue null, so getValue returns null while the
     * key is absent, and getValueInt and getValueBoolean return null too.
     */
    WEBINTERFACE_USERNAME("plugin.webinterface.username"),

    /**
     * Read and written as a plain property string like every other entry; this enum applies no
     * transformation.
     */
    WEBINTERFACE_PASSWORD("plugin.webinterface.password"),

    /**
     * The configured value is returned exactly as stored, without trimming.
     */
    WEBINTERFACE_SKIN("plugin.webinterface.skin", "Bluberry"),

    // HTTP ***************************************************************** //

    HTTP_TUNNEL_SERVICE_ENABLED("http.tunnel.service.enabled", true),

    /**
     * Spans two lines but is an ordinary key with the boolean default "true".
     */
    HTTP_TUNNEL_SERVICE_RESTRICT_TO_SERVERS("http.tunnel.service.restricted",
        true),

    /**
     * The reverse proxy flags here all default to "false", so each behaviour stays off until its
     * key is set.
     */
    HTTP_REVERSE_PROXY_USE_RPC_URL("http.proxy.use_rpc_url", false),

    HTTP_REVERSE_PROXY_CONNECTED_SERVER_IPS_ONLY(
        "http.proxy.connected_server_ips_only", false),

    HTTP_REVERSE_PROXY_TO_SELF("http.proxy.to_self", false),

    /**
     * Stored as "15" and parsed with getValueInt, which trims surrounding whitespace before
     * parsing.
     */
    HTTP_REVERSE_PROXY_CONNECT_TIMEOUT_SECONDS("http.proxy.connect.timeout.seconds", 15),

    /**
     * If the configured value is not numeric, getValueInt logs a warning and falls back to the
     * default 30.
     */
    HTTP_REVERSE_PROXY_READ_TIMEOUT_SECONDS("http.proxy.read.timeout.seconds", 30),

    HTTP_REVERSE_PROXY_THREADS("http.proxy.threadpool.max", 200),

    // Web Interface ******************************************************** //

    WEB_THREADPOOL_MIN("web.threadpool.min", 10),

    /**
     * The default "254" is above the minimum default "10", but nothing in this enum enforces that
     * ordering when either key is set.
     */
    WEB_THREADPOOL_MAX("web.threadpool.max", 254),

    WEB_ACCEPTORS("web.acceptors", 2),

    /**
     * An empty-string default differs from no default: getValue returns "" rather than null, and
     * hasNonBlankValue stays false until a non-blank key is set.
     */
    WEB_INDEX_URI("web.index.uri", ""),

    WEB_BASE_URL("web.base.url", ""),

    /**
     * No default, so an absent key yields null from getValue.
     */
    WEB_COOKIE_DOMAIN("web.cookie.domain"),

    WEB_ZIP_COMPRESSION("web.zip.compression", true),

    WEB_GEO_IP("web.geo.ip", true),

    WEB_IMPRINT_URL("web.imprint.url"),

    WEB_PRIVACY_POLICY_URL("web.privacy_policy.url"),

    WEB_RESELLER_PRICES_URL("web.reseller_prices.url"),

    WINGMAN_ENABLED("wingman.enabled", false),

    /**
     * Client download defaults are relative paths kept verbatim. Nothing here resolves them
     * against WEB_BASE_URL or any other entry.
     */
    WEB_START_CLIENT_URL("web.start.client.url",
        "client_deployment/webstart.jnlp"),

    WEB_DOWNLOAD_CLIENT_URL("web.download.client.url",
        "client_deployment/PowerFolder_Latest_Installer.exe"),

    WEB_DOWNLOAD_X64_MSI_CLIENT_URL("web.download.client.x64.msi.url",
        "client_deployment/PowerFolder_Latest_Installer_x64.msi"),

    WEB_MAC_CLIENT_URL("web.mac.client.url",
        "client_deployment/PowerFolder_Latest_Mac.dmg"),

    WEB_LINUX_CLIENT_URL("web.linux.client.url",
        "client_deployment/PowerFolder_Latest_Linux.tar.gz"),

    WEB_LINUX_CLIENT_DEB_32_URL("web.linux.client.deb32.url",
        "client_deployment/PowerFolder_Latest_i386.deb"),

    WEB_LINUX_CLIENT_DEB_64_URL("web.linux.client.deb64.url",
        "client_deployment/PowerFolder_Latest_amd64.deb"),

    WEB_LINUX_CLIENT_RPM_32_URL("web.linux.client.rpm32.url",
        "client_deployment/PowerFolder_Latest.i386.rpm"),

    WEB_LINUX_CLIENT_RPM_64_URL("web.linux.client.rpm64.url",
        "client_deployment/PowerFolder_Latest.x86_64.rpm"),

    /**
     * Unlike the relative client paths above, the mobile and add-on defaults are absolute URLs.
     */
    WEB_IOS_CLIENT_URL("web.ios.client.url",
        "https://itunes.apple.com/app/powerfolder/id536214931"),

    WEB_ANDROID_CLIENT_URL("web.android.client.url",
        "https://market.android.com/details?id=com.example.android.filesync"),

    WEB_OUTLOOK_ADDIN_URL(
        "web.outlook.addin.url",
        "https://downloads.example/dl/outlook-addin/PowerFolder_Outlook_Latest.msi"),

    WEB_THUNDERBIRD_ADDON_URL("web.thunderbird.addon.url",
        "https://addons.thunderbird.net/de/thunderbird/addon/power-folder/"),

    /**
     * No default; null is returned until the key is set.
     */
    WEB_CHECKVERSION_CLIENT_URL("web.checkversion.client.url"),

    WEB_FALLBACK_CLIENT_TO_POWERFOLDER("web.fallback.client.pf", true),

    WEB_TITLE("web.title", "PowerFolder"),

    WEB_DOWNLOAD_APP_ENABLED("web.download_app.enabled", true),

    /**
     * The legacy key holds the inverse meaning. When only the legacy key is present, "true" there
     * yields "false" here. Any other value, including blank, yields "true".
     */
    WEB_EMAILS_ADDITIONAL_ENABLED("web.emails.additional.enabled", true) {
        // A constant body may declare this static field because its initializer is a compile-time
        // constant string.
        private static final String LEGACY_KEY_INVERTED =
            "web.primary.email.enabled";

        // Overrides the Properties getter. The Controller getter delegates here, so both call
        // paths apply the legacy inversion.
        @Override
        public String getValue(Properties config) {
            // The current key wins whenever it is present, even if blank, so "" is returned as is
            // and the legacy key is not read.
            String value = config.getProperty(getConfigKey());
            if (value != null) {
                return value;
            }
            // Get the legacy value.
            value = config.getProperty(LEGACY_KEY_INVERTED);
            // The legacy value is trimmed and compared without case, so "TRUE " yields "false",
            // while "no" yields "true".
            if (value != null) {
                // It is inverted.
                return String.valueOf(!"true".equalsIgnoreCase(value.trim()));
            }
            // With neither key set, the constructor default "true" is returned.
            return getDefaultValue();
        }
    },

    WEB_LINKS_DOCUMENT_EDITING_ENABLED("web.links.document.editing.enabled",
        true),

    WEB_FOLDER_CREATE_NAVIGATE_ENABLED("web.folder.create.navigate.enabled",
        true),

    WEB_MODERATED_FOLDERS_ENABLED("web.moderated_folders.enabled", true),

    WEB_DASHBOARD_ORG_ADMIN_ENABLED("web.dashboard.org_admin.enabled", true),

    WEB_ACCOUNTS_ORG_ADMIN_ENABLED("web.accounts.org_admin.enabled", true),

    FILE_LINK_ENABLED("file_link.enabled", true),

    /**
     * A present key wins even when its value is empty. The legacy key is only consulted when the
     * new key is absent altogether.
     */
    WEB_ACTIVITY_ENABLED("web.activity.enabled", true) {
        // A compile-time constant, so it may be a static field inside the constant body.
        private static final String LEGACY_KEY = "web.news.enabled";

        // Overrides the Properties getter, which the Controller getter also reaches.
        // hasNonBlankValue still checks only the current key, so it returns false when only the
        // legacy key is set.
        @Override
        public String getValue(Properties config) {
            String value = config.getProperty(getConfigKey());
            if (value == null) {
                value = config.getProperty(LEGACY_KEY);
            }
            // Reached only when both keys are absent; the result is then "true".
            if (value == null) {
                value = getDefaultValue();
            }
            return value;
        }
    },

    WEB_SHOW_POWERED_BY("web.link_powerfolder.enabled", true),

    /**
     * Three-argument boolean form: the default is "false" and the entry is marked as needing a
     * restart.
     */
    WEB_DUMP_REQUESTS("web.dump.requests", false, true),

    WEB_TELEPHONE_ENABLED("web.telephone.enabled", true),

    WEB_LOCATION_ENABLED("web.location.enabled", false),

    WEB_INVITE_AUTO_COMPLETE_ENABLED("web.invite.auto_complete", true),

    WEB_INVITE_AUTO_COMPLETE_ORG_ONLY_ENABLED("web.invite.auto_complete.org.only", false),

    /**
     * The default "0" makes getValueInt return 0 while the key is absent.
     */
    WEB_INVITE_AUTO_COMPLETE_MINIMUM_INPUT_LENGTH("web.invite.auto_complete.minimum_input_length", 0),

    WEB_ORG_CREATE_BY_USER("web.org.create_by_user", false),

    WEB_ORGANIZATIONS_ENABLED("web.organizations.enabled", true),

    WEB_FOLDER_OWNER_VISIBLE("web.folder.owner.visible", true),

    TAGS_ENABLED("tags.enabled", true),

    YAMMER_ENABLED("social.yammer", false),

    SOCIAL_NETWORKS_ENABLED("social.networks.enabled", true),

    WEB_OAUTH_ENABLED("web.login.oauth", true),

    /**
     * No default; getValue returns null until the key is set.
     */
    WEB_GOOGLE_ADS_CONVERSION_TRACKING_ID("web.google.ads.conversion.tracking.id"),

    /**
     * An explicit null default still leads into getDefaultValue. That call returns the field,
     * which is still null, so the default stays null while the restart flag is set.
     */
    AMPLITUDE_API_KEY("amplitude.api.key", null, true),

    /**
     * Boolean default plus restart flag selects the three-argument boolean constructor.
     */
    AMPLITUDE_WEB_TRACKING("amplitude.web_tracking", false, true),

    AMPLITUDE_ANONYMIZE("amplitude.anonymize", true, true),

    // Web UI branding ****************************************************** //

    WEB_ORGANIZATION_BRANDING_ENABLED("web.organization.branding.enabled",
        true),

    /**
     * Colour defaults are hex strings kept verbatim; configured values get no format check here.
     */
    WEB_COLOR_PRIMARY("web.color.primary", "#12222f"),

    WEB_COLOR_SECONDARY("web.color.secondary", "#12222f"),

    WEB_COLOR_BACKGROUND("web.color.background", "#ffffff"),

    WEB_COLOR_BORDER("web.color.border", "#12222f"),

    WEB_COLOR_TEXT("web.color.text", "#000000"),

    // Web Inline View ****************************************************** //

    WEB_INLINE_VIEW_BROWSER_EXTENSIONS(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.BROWSER.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    /**
     * Each inline view key is assembled at class initialization by joining "web.inline_view", the
     * provider name in lower case and the entry type's key part with dots. For GALLERY the middle
     * segment is "gallery". InlineViewProvider is therefore initialized while this enum
     * initializes.
     */
    WEB_INLINE_VIEW_GALLERY_EXTENSIONS(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.GALLERY.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    WEB_INLINE_VIEW_PLAYER_EXTENSIONS(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.PLAYER.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    /**
     * Same pattern with the URL part. Every provider and type pair must give a distinct key, or
     * building LOOKUP fails.
     */
    WEB_INLINE_VIEW_GOOGLE_DOCS_URL(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.GOOGLE_DOCS.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.URL.getConfigKeyPart())),

    WEB_INLINE_VIEW_GOOGLE_DOCS_EXTENSIONS(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.GOOGLE_DOCS.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    WEB_INLINE_VIEW_MS_OFFICE_URL(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.MS_OFFICE.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.URL.getConfigKeyPart())),

    WEB_INLINE_VIEW_MS_OFFICE_EXTENSIONS(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.MS_OFFICE.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    WEB_INLINE_VIEW_ONLYOFFICE_URL(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.ONLYOFFICE.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.URL.getConfigKeyPart())),

    WEB_INLINE_VIEW_ONLYOFFICE_EXTENSIONS(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.ONLYOFFICE.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    /**
     * No default, so getValueInt returns null for this timeout until it is configured.
     */
    WEB_INLINE_VIEW_ONLYOFFICE_SESSION_TIMEOUT_SECONDS(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.ONLYOFFICE.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.SESSION_TIMEOUT_SECONDS.getConfigKeyPart())),

    /**
     * No default, so getValueBoolean returns null until the key is set.
     */
    WEB_INLINE_VIEW_ONLYOFFICE_READ_ONLY(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.ONLYOFFICE.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.READ_ONLY.getConfigKeyPart())),

    /**
     * The WOPI entries mirror the ONLYOFFICE ones and differ only in the provider segment.
     */
    WEB_INLINE_VIEW_WOPI_URL(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.WOPI.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.URL.getConfigKeyPart())),

    WEB_INLINE_VIEW_WOPI_EXTENSIONS(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.WOPI.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    WEB_INLINE_VIEW_WOPI_SESSION_TIMEOUT_SECONDS(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.WOPI.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.SESSION_TIMEOUT_SECONDS.getConfigKeyPart())),

    WEB_INLINE_VIEW_WOPI_READ_ONLY(
        StringUtils.join(".", "web.inline_view",
            InlineViewProvider.WOPI.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.READ_ONLY.getConfigKeyPart())),

    /**
     * Written as a literal with the same prefix. It must stay different from the composed
     * ONLYOFFICE keys above, because LOOKUP rejects duplicates.
     */
    WEB_INLINE_VIEW_ONLYOFFICE_JWT("web.inline_view.onlyoffice.jwt"),

    // Web Online Editor **************************************************** //

    WEB_ONLINE_EDITOR_OPEN_DOCUMENT_FORMAT("web.online_editor.open_document_format",
        false),

    // SSL ****************************************************************** //

    SSL_COMMON_NAME("ssl.common_name"),

    /**
     * The SSL subject-style entries have no defaults and read as null until set.
     */
    SSL_DEPARTMENT("ssl.department"),

    SSL_ORGANIZATION("ssl.organization"),

    SSL_CITY("ssl.city"),

    SSL_STATE("ssl.state"),

    SSL_COUNTRY("ssl.country"),

    /**
     * Still a constant, so LOOKUP indexes its key and getEnum returns it despite the deprecation.
     */
    @Deprecated
    SSL_PASSWORD_OBF("ssl.passwordobf"),

    // Security ************************************************************* //

    SECURITY_FOLDER_DEFAULT_PERMISSION("security.folder.default.permission",
        AccessMode.NO_ACCESS.name()),

    /**
     * The permission defaults are AccessMode constant names, such as "READ_WRITE" here and
     * "NO_ACCESS" above, so renaming a constant changes the stored default. The default-permission
     * entry above has no restart flag; this one and the next two do.
     */
    SECURITY_FOLDER_SHARED_PERMISSION("security.folder.shared.permission",
        AccessMode.READ_WRITE.name(), true),

    SECURITY_FOLDER_DELETE_PERMISSION("security.folder.delete.permission",
        AccessMode.ADMIN.name(), true),

    SECURITY_FOLDER_CHANGE_ARCHIVE_PERMISSION(
        "security.folder.change_archive.permission", AccessMode.ADMIN.name(),
        true),

    SECURITY_FOLDER_LIMITED_USER_PERMISSION(
        "security.folder.limited_user.permission", AccessMode.ADMIN.name(),
        true),

    /**
     * No default; null until set.
     */
    SECURITY_DEFAULT_PERMISSIONS("security.default.permissions"),

    SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS(
        "security.permissions.server_admin_folder_access", true),

    SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS(
        "security.permissions.org_admin_folder_access", true),

    // Used as fallback by the specific token validity entries below when
    // they have no value of their own.
    @Deprecated
    SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS(
        "security.tokens.valid.time.seconds", 24 * 60 * 60 * 365),

    /**
     * The fallback flag is true when the deprecated default entry still resolves to its own
     * default, which is 31536000 seconds (24 * 60 * 60 * 365). In that case, or when this key is
     * set, this entry's value is used. Otherwise a customized deprecated value wins over this
     * entry's own default of 2592000 seconds (30 days).
     */
    SECURITY_TOKENS_WEB_VALID_TIME_SECONDS(
        "security.tokens.web.valid.time.seconds", 24 * 60 * 60 * 30) {
        @Override
        public String getValue(Controller controller) {
            // valueGiven is true when the deprecated entry resolves to exactly "31536000", its own
            // default of 24 * 60 * 60 * 365, either because its key is absent or because it holds
            // that same string. The comparison is on strings, so " 31536000" counts as customized.
            // Only the Controller getter is overridden, so getValue(Properties) never sees the
            // deprecated value.
            boolean valueGiven = SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS
                .getValue(controller)
                .equals(SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS
                    .getDefaultValue());
            // hasValue tests presence only, so even an empty web key wins and is returned as "".
            if(hasValue(controller) || valueGiven) {
                return super.getValue(controller);
            } else {
                // Example: deprecated key "86400" and web key absent gives hasValue false and
                // valueGiven false, so "86400" is returned instead of "2592000".
                return SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS.getValue(controller);
            }
        }
    },

    /**
     * This entry has no fallback override, so the deprecated default key never affects it.
     */
    SECURITY_TOKENS_WEBDAV_VALID_TIME_SECONDS(
        "security.tokens.webdav.valid.time.seconds", 24 * 60 * 60 * 365),

    /**
     * Same precedence as the web token entry. An explicitly set key wins; if it is unset and the
     * deprecated key differs from its default, the deprecated value is returned instead.
     */
    SECURITY_TOKENS_CLIENT_VALID_TIME_SECONDS(
        "security.tokens.client.valid.time.seconds", 24 * 60 * 60 * 365) {
        // Same logic as the web entry. This entry's own default equals the deprecated default, so
        // the result differs from super only when the deprecated key is customized and this key is
        // absent.
        @Override
        public String getValue(Controller controller) {
            boolean valueGiven = SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS
                .getValue(controller)
                .equals(SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS
                    .getDefaultValue());
            if(hasValue(controller) || valueGiven) {
                return super.getValue(controller);
            } else {
                // Example: deprecated key "3600" and client key absent returns "3600".
                return SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS.getValue(controller);
            }
        }
    },

    /**
     * Same precedence as the web token entry, with a 30-day default of 2592000 seconds.
     */
    SECURITY_TOKENS_APPS_VALID_TIME_SECONDS(
        "security.tokens.apps.valid.time.seconds", 24 * 60 * 60 * 30) {
        // Repeats the web entry's override, so the three copies must change together if the
        // precedence rule changes.
        @Override
        public String getValue(Controller controller) {
            boolean valueGiven = SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS
                .getValue(controller)
                .equals(SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS
                    .getDefaultValue());
            if(hasValue(controller) || valueGiven) {
                return super.getValue(controller);
            } else {
                // Example: deprecated and apps keys both absent makes valueGiven true, and super
                // returns "2592000".
                return SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS.getValue(controller);
            }
        }
    },

    /**
     * No default; null until set.
     */
    SECURITY_DOS_WHILTELIST("security.dos.whitelist"),

    /**
     * The defaults "5" and, below, "30" are stored as strings and read with getValueInt.
     */
    SECURITY_LOGIN_THROTTLE_ACCOUNT("security.login.throttle.account", 5),

    SECURITY_LOGIN_THROTTLE_IP("security.login.throttle.ip", 30),

    /**
     * Deprecated but still resolvable through getEnum.
     */
    @Deprecated
    SECURITY_PASSWORD_ARGON2("security.password.argon2", true),

    SECURITY_PASSWORD_LEGACY_FORCE_CHANGE("security.password.legacy.force_change",
        false),

    SECURITY_HOSTHEADER_CHECK_ENABLED("security.hostheader.check.enabled", true),

    SECURITY_ADMIN_SESSION_BIND_CLIENT("security.admin.session.bind_client", true),

    /**
     * The empty default gives "" from getValue, and hasNonBlankValue stays false until a non-blank
     * key is set.
     */
    SECURITY_VERSION_API_SECRET("security.version.api.secret.key", ""),

    NESTED_GROUPS_ENABLED("groups.nested.enabled", true),

    GROUP_ADMIN_ENABLED("security.permissions.group_admin.enabled", true),

    /**
     * No default; null until set.
     */
    SERVER_TOS_VERSION("server.tos.version"),

    SERVER_TOS_SKIP_LDAP("server.tos.skip.ldap", false),

    /**
     * Empty default rather than null; the same holds for the trusted proxy list below.
     */
    LOGIN_ADMIN_IP_LIST("login.admin.iplist", ""),

    NET_TRUSTED_PROXIES("net.trusted.proxies", ""),

    LOGIN_SCRIPT("login.script"),

    LOGIN_SCRIPT_WAIT("login.script.wait", false),

    // Authentication ******************************************************* //

    AUTHENTICATOR_CHAIN("security.auth.order", "", true),

    /**
     * The authenticator order above defaults to "" with a restart flag; this flag defaults to
     * "false" with none.
     */
    AUTH_DISABLED_LDAP_AFTER_SAML("security.disable.ldap.after.saml", false),

    ACL_IMPORT_ENABLED("import.acl_permissions.enabled", false),

    // LDAP **************************************************************** //

    @Deprecated
    LDAP_ENABLED("ldap.enabled", false), // DEPRECATED

    /**
     * Deprecated LDAP entries keep their keys, so getEnum and copy still handle them.
     */
    @Deprecated
    LDAP_ALLOW_DB_USERS("ldap.dbusers.allow", false),

    // RADIUS ************************************************************** //

    RADIUS_SERVER("radius.server", null, true),

    /**
     * Null default with restart flag, like the server entry above; getValue returns null until
     * set.
     */
    RADIUS_SHARED_SECRECT("radius.sharedsecret", null, true),

    /**
     * The default is the name of the PEAP constant, so renaming that constant changes the default.
     */
    RADIUS_METHOD("radius.auth", RadiusAuthenticator.AuthMethod.PEAP.name(), true),

    /**
     * The defaults "30" and, below, "1" are parsed with getValueInt.
     */
    RADIUS_TIMEOUT_SECONDS("radius.timeout.seconds", 30),

    RADIUS_RETRIES("radius.retries", 1),

    // MFA ***************************************************************** //

    MFA_ENABLED("mfa.enabled", true),

    MFA_ADMIN_REQUIRED("mfa.admin.required", false),

    // VARIOUS ************************************************************* //

    LOGIN_MESSAGE("login.message", ""),

    /**
     * The login and register messages default to "", so they read as empty text rather than null.
     */
    LOGIN_POPUP_MESSAGE("login.popup.message", ""),

    LOGIN_POPUP_RESELLER_MESSAGE("login.popup.reseller.message", ""),

    REGISTER_MESSAGE("register.message", ""),

    // SHIBBOLETH ********************************************************* //

    SHIBBOLETH_ENABLED("shibboleth.enabled", false),

    /**
     * Null default with restart flag.
     */
    SHIBBOLETH_METADATA_URL("shibboleth.metadata.url", null, true),

    SHIBBOLETH_REENCODE_HEADER("shibboleth.headers.reencode", true),

    /**
     * Three-argument boolean form: the default is "true" and a restart is required.
     */
    SHIBBOLETH_ACCOUNT_MATCH_EMAIL("shibboleth.accounts.match_email", true,
        true),

    /**
     * The default attribute name is used verbatim.
     */
    SHIBBOLETH_ATTRIBUTE_SESSIONID("shibboleth.attribute.sessionid",
        "Shib-Session-ID"),

    /**
     * No default; null until set.
     */
    SHIBBOLETH_ATTRIBUTE_EXPIRATION("shibboleth.attribute.expiration"),

    /**
     * Multi-name defaults are single comma-separated strings; this enum does not split them.
     */
    SHIBBOLETH_ATTRIBUTE_PERSISTENTID("shibboleth.attribute.persistentid",
        "pairwise-id,persistent-id,uniqueID"),

    SHIBBOLETH_ATTRIBUTE_USERNAME("shibboleth.attribute.username",
        "eppn,EPPN,eduPersonPrincipalName"),

    SHIBBOLETH_ATTRIBUTE_MAIL("shibboleth.attribute.mail", "mail,email"),

    SHIBBOLETH_ATTRIBUTE_GIVENNAME("shibboleth.attribute.givenname",
        "givenName"),

    SHIBBOLETH_ATTRIBUTE_SURNAME("shibboleth.attribute.surname", "surname,sn"),

    SHIBBOLETH_ATTRIBUTE_CUSTOM1("shibboleth.attribute.custom1",
        "affiliation,eduPersonScopedAffiliation"),

    SHIBBOLETH_ATTRIBUTE_CUSTOM2("shibboleth.attribute.custom2"),

    SHIBBOLETH_ATTRIBUTE_CUSTOM3("shibboleth.attribute.custom3"),

    /**
     * Three-argument boolean form: the default is "true" and a restart is required.
     */
    SHIBBOLETH_CREATE_ORGANIZATIONS("shibboleth.create.organizations", true,
        true),

    /**
     * The getter reaches the legacy key when the current key is absent.
     */
    SHIBBOLETH_ATTRIBUTE_ORGANIZATION("shibboleth.attribute.organization",
        "o,organizationName") {
        // Only the Controller getter is overridden, so getValue(Properties) and hasNonBlankValue
        // ignore the legacy key.
        @Override
        public String getValue(Controller controller) {
            // super returns the current key's value, or "o,organizationName" when the key is
            // absent.
            String value = super.getValue(controller);
            // The super value is the fallback of the legacy lookup. Example: current key absent
            // and legacy "org" gives "org"; both keys absent gives "o,organizationName".
            if (!hasValue(controller)) {
                value = controller.getConfig().getProperty(
                    "shibboleth.organizations.attribute", value);
            }
            return value;
        }

        // Removing or setting the current key also clears the legacy key, so a stale legacy value
        // cannot resurface later.
        @Override
        public void removeValue(Controller controller) {
            super.removeValue(controller);
            controller.getConfig().remove(
                "shibboleth.organizations.attribute");
        }

        // Passing null delegates to removeValue, which clears both keys as well.
        @Override
        public void setValue(Controller controller, String value) {
            super.setValue(controller, value);
            controller.getConfig().remove(
                "shibboleth.organizations.attribute");
        }
    },

    // MAIL ***************************************************************** //

    MAIL_SMTP_HOST("mail.smtp.host"),

    /**
     * The SMTP host above and these credentials have no defaults and read as null until set.
     */
    MAIL_SMTP_USER("mail.smtp.user"),

    MAIL_SMTP_PASSWORD("mail.smtp.password"),

    /**
     * No default. Nothing in this enum links it to MAIL_SMTP_PASSWORD.
     */
    MAIL_SMTP_PASSWORD_OBF("mail.smtp.passwordobf"),

    /**
     * The SMTP flags here default to "false".
     */
    MAIL_SMTP_STARTTLS_ENABLED("mail.smtp.starttls.enable", false),

    MAIL_SMTP_EXCHANGE_WORKAROUND("mail.smtp.exchange", false),

    MAIL_SMTP_SSL_ENABLED("mail.smtp.ssl.enabled", false),

    MAIL_ADMIN_EMAIL("mail.admin.email"),

    /**
     * String.valueOf(false) yields "false", the same string the boolean constructor would store.
     */
    MAIL_ADMIN_CC("mail.admin.cc", String.valueOf(false)),

    MAIL_DEFAULT_FROM_EMAIL("mail.defaultfrom.email"),

    MAIL_DEFAULT_FROM_NAME("mail.defaultfrom.name", "PowerFolder"),

    MAIL_DEFAULT_REPLYTO_EMAIL("mail.defaultreplyto.email"),

    MAIL_DEFAULT_REPLYTO_NAME("mail.defaultreplyto.name"),

    MAIL_FROM_USE_SENDER_EMAIL("mail.from.use_sender", false),

    // By default send emails on registration
    MAIL_SEND_REGISTRATION("mail.send.registration", true),

    // Database ************************************************************* //

    HIBERNATE_SERVER_PORT("database.port", -1),

    /**
     * The default is computed from the misc files location each time it is requested. It yields a
     * URL of the form jdbc:h2:<dir>/Accounts with a 30000 ms lock timeout.
     */
    DATABASE_URL("database.url") {
        // Because the constructor gets a null default, it calls this override during class
        // initialization and stores the result in defaultValue.
        @Override
        public String getDefaultValue() {
            // Controller.getMiscFilesLocation() runs during class initialization as well as on
            // every later call. If the location changes, this result can differ from the
            // defaultValue field that getValueInt and getValueBoolean read.
            return "jdbc:h2:" + Controller.getMiscFilesLocation()
                + "/Accounts;LOCK_TIMEOUT=30000";
        }
    },

    /**
     * Same computed default as DATABASE_URL under a separate key; this enum does not keep the two
     * in step.
     */
    HIBERNATE_URL("hibernate.connection.url") {
        @Override
        public String getDefaultValue() {
            return "jdbc:h2:" + Controller.getMiscFilesLocation()
                + "/Accounts;LOCK_TIMEOUT=30000";
        }
    },

    /**
     * Deprecated database entries keep their defaults, such as the user "sa" and an empty
     * password.
     */
    @Deprecated
    HIBERNATE_DIALECT("database.dialect"),

    @Deprecated
    HIBERNATE_USERNAME("database.username", "sa"),

    @Deprecated
    HIBERNATE_PASSWORD("database.password", ""),

    @Deprecated
    HIBERNATE_SHOW_SQL("database.show.sql", false),

    HIBERNATE_LOG_STATISTICS("database.log.statistics.enabled", false),

    /**
     * Default "90", parsed by getValueInt.
     */
    HIBERNATE_CONNECTIONS_MAX("database.connections.max", 90),

    // ALERTS **************************************************************** //

    REPORT_FOLDER_ADMIN("report.folder.admin", false),

    /**
     * The report and alert flags default to "false".
     */
    REPORT_FOLDER_OWNER("report.folder.owner", false),

    ALERT_FOLDER_ADMIN("alert.folder.admin", false),

    ALERT_FOLDER_OWNER("alert.folder.owner", false),

    /**
     * Default "-1", which getValueInt returns as -1.
     */
    ALERT_ACCOUNT_OFFLINE("alert.account.offline.days", -1),

    // AUTO REMOVE ********************************************************** //

    AUTO_REMOVE_FOLDERS("plugin.server.folders.auto_remove", false, true),

    /**
     * The auto-remove flag above needs a restart; this flag does not.
     */
    REPAIR_DUPLICATE_FOLDERS("server.folders.repair_duplicates", false),

    // HISTORY ************************************************************** //

    LOGIN_HISTORY_KEEP_HOURS("web.login_history_keep.hours", 24 * 30),

    /**
     * 24 * 30 on the line above is 720 hours, thirty days of login history.
     */
    WEB_CLIENT_INSTALL_PROMPT("web.client_install_prompt.enabled", true),
    /**
     * The defaults warn at 22 months and remove at 24, two months apart. Nothing here keeps the
     * warning below the removal threshold when the keys are set.
     */
    AUTO_REMOVE_INACTIVE_DEVICES_WARN_MONTHS(
        "server.devices.cleanup.warn_months", 22),

    AUTO_REMOVE_INACTIVE_DEVICES_MONTHS(
        "server.devices.cleanup.remove_months", 24),

    AUTO_REMOVE_INACTIVE_DEVICES_SEND_EMAIL(
        "server.devices.cleanup.send_email", true),

    /**
     * Empty default rather than null.
     */
    AUTO_REMOVE_INACTIVE_DEVICES_WHITELIST("server.devices.cleanup.whitelist", ""),

    BACKUP_TO_CLOUD_AVAILABLE("server.cloud_backup.available", true),

        // Various ************************************************************** //

    AUTO_REPLICATE_FOLDERS("server.folders.auto_replicate", false),

    /**
     * Three-argument boolean form: the default is "true" and a restart is required.
     */
    FOLDERS_DELETE_CONTENTS("server.folders.delete_data", true, true),

    /**
     * Null default with restart flag.
     */
    MAINTENANCE_FOLDER_ID("plugin.server.maintenancefolderid", null, true),

    FOLDER_CREATE_ALLOW_ALLCHARS("create.folder.allow.allchars", false),

    @Deprecated
    FOLDER_CREATE_PATH_USERNAME("create.folder.path.username", true),

    /**
     * Kept verbatim with its $-prefixed tokens; this enum does no substitution.
     */
    FOLDER_CREATE_PATH_PATTERN("create.folder.path.pattern",
        "$username/$foldername"),

    /**
     * Three-argument boolean form: the default is "false" and a restart is required.
     */
    FOLDERS_MOUNT_DYNAMICALLY("folders.mount.dynamic", false, true),

    /**
     * 60 * 60 is stored as "3600".
     */
    FOLDERS_MOUNT_KEEP_SECONDS("folders.mount.keep.seconds", 60 * 60),

    FOLDERS_MOUNT_ON_FOLDERLIST("folders.mount.on.folderlist", false),

    CLIENTS_AUTO_UPDATE("client.auto.update", true),

    TRANSLATION_FILES_COPY("translation.files.copy", true),

    MAIL_TEMPLATES_COPY("mail.templates.copy", true),

    // Account Check ******************************************************** //

    ACCOUNT_CHECKS_ENABLED("server.accountchecks.enabled", true),

    ACCOUNT_BLOCK_FOLDERS_ON_EXPIRATION(
        "server.account.block.folders.on.expiration", false),

    // Registration ********************************************************* //

    REGISTER_ACCOUNT_LICENSE_COMPUTERS(
        "server.register.license.computers", 999),

    /**
     * Default "-1", returned as -1 by getValueInt.
     */
    REGISTER_ACCOUNT_LICENSE_MB("server.register.license.size", -1),

    REGISTER_ACCOUNT_LICENSE_DAYS("server.register.license.days", 31),

    REGISTER_ACCOUNT_OS_MB("server.register.os.size", 10238976),

    REGISTER_ACCOUNT_ORG_MAX_USERS("server.register.org.max_users", 999),

    /**
     * No default, so getValueInt returns null until the key is set.
     */
    REGISTER_ACCOUNT_MAX_FOLDERS("server.register.account.max_folders"),

    /**
     * Default "-1".
     */
    REGISTER_ACCOUNT_OS_DAYS("server.register.os.days", -1),

    REGISTER_ACCOUNT_INHERIT_ORGANIZATION("server.register.org.inherit", true),

    // Default language for all users. Falls back to the legacy key and then
    // to the system language.
    DEFAULT_LANGUAGE("server.default.language") {
        // A compile-time constant, so it may be a static field inside the constant body.
        private static final String LEGACY_KEY = "server.register.language";

        // Overrides the Properties getter, which the Controller getter also reaches. There is no
        // constructor default, so getDefaultValue returns null even though this getter never
        // returns null.
        @Override
        public String getValue(Properties config) {
            String value = config.getProperty(getConfigKey());
            if (value != null) {
                // A blank current key goes straight to the system language and does not fall
                // through to the legacy key. A non-blank value is returned untrimmed, so " de"
                // keeps its space.
                return value.trim().isEmpty() ? systemLanguage() : value;
            }

            // Get the legacy value.
            value = config.getProperty(LEGACY_KEY);
            if (value != null) {
                // Example: current key absent and legacy "fr" returns "fr"; a blank legacy value
                // returns the default locale's language, such as "en".
                return value.trim().isEmpty() ? systemLanguage() : value;
            }

            // No config value.
            return systemLanguage();
        }

        private String systemLanguage() {
            // Read on every call, so a changed JVM default locale shows up in later results. An
            // empty string comes back when the locale has no language.
            return Locale.getDefault().getLanguage();
        }
    },

    REGISTER_ACCOUNT_DOMAINS_ALLOWED("server.register.domains_allowed"),

    /**
     * Default "*".
     */
    REGISTER_ACCOUNT_DOMAINS_MAIL_ACTIVATION(
        "server.register.domains_mail_activate", "*"),

    REGISTER_ACCOUNT_SHOW_NAME_FIELDS("server.register.show_name_fields", true),

    REGISTER_ACCOUNT_SHOW_ORGANIZATION_FIELD(
        "server.register.show_organization_field", false),

    REGISTER_ACCOUNT_SHOW_PHONE_FIELD("server.register.show_phone_field", false),

    REGISTER_ACCOUNT_SHOW_ADDRESS_FIELDS(
        "server.register.show_address_fields", false),

    SERVER_REGISTER_RECAPTCHA_SITE_KEY("server.recaptcha.site.key"),

    SERVER_REGISTER_RECAPTCHA_SECRET_KEY("server.recaptcha.secret.key"),

    /**
     * Kept as a string. getValueInt cannot parse "0.5", so it would log twice and return 0.
     */
    SERVER_REGISTER_RECAPTCHA_SCORE_THRESHOLD(
        "server.recaptcha.score.threshold", "0.5"),

    /**
     * The captcha settings have lower-case string defaults stored verbatim.
     */
    SERVER_CAPTCHA_PROVIDER("server.captcha.provider", "none"),

    SERVER_CAPTCHA_IMAGE_DIFFICULTY("server.captcha.image.difficulty", "medium"),

    SERVER_CAPTCHA_SCOPE("server.captcha.scope", "register_recovery"),
    
    // Cluster & storage management **************************************** //

    CLUSTER_NEW_CONNECTS_POLICY("cluster.newconnects.policy",
        ClusterManager.DistributionPolicy.FEWEST_FOLDERS.getConfigValue()),

    CLUSTER_NEW_CONNECTS_SWITCH_DELAY("cluster.newconnects.switch_delay.seconds",
        60),

    /**
     * Default "-1".
     */
    CLUSTER_FOLDER_MAX_REPLICAS("cluster.folders.max_replicas", -1),

    CLUSTER_FOLDER_INCREAE_REPLICAS_ENABLED("cluster.folders.replicas.increase", false),

    CLUSTER_FOLDER_REMOVE_LOCAL_ENABLED("cluster.folders.replicas.remove_local",
        false),

    /**
     * 60 * 60 * 24 is stored as "86400", one day in seconds.
     */
    CLUSTER_FOLDER_MAX_DISCONNECTED_SECONDS(
        "cluster.folders.replicas.max_disconnected.seconds", 60 * 60 * 24),

    // Storage managament *************************************************** //

    STORAGE_SELECT_POLICY("storage.select.policy",
        FolderBasePathGuard.StoragePolicy.MOST_FREE_SPACE.name().toLowerCase()),

    STORAGE_STICKYNESS_ACCOUNTS("storage.stickyness.accounts", true),

    /**
     * No default; null until set.
     */
    STORAGE_LIMIT_LOGICAL("storage.limit.gb"),

    // License keystore ***************************************************** //

    LICENSE_FILES_SUBDIRS_BY_DATE("license.keystore.subdirs.by.date", false),

    // Account expiration *************************************************** //

    REGISTER_ACCOUNT_EXPIRED_MESSAGE("server.register.account_expired",
        "Your account is invalid"),

    /**
     * The expiry and not-yet-valid messages default to fixed English text.
     */
    REGISTER_ACCOUNT_NOT_YET_VALID_MESSAGE("server.register.account_not_yet_valid",
        "Your account is not valid yet"),

    // Account merging ****************************************************** //

    MERGE_ACCOUNTS_ENABLED("server.merge_accounts.enabled", false),

    MERGE_LDAP_ACCOUNTS_ALLOWED("server.merge_accounts.ldap.allowed", true),

    MERGE_SHIBBOLETH_ACCOUNTS_ALLOWED("server.merge_accounts.shibboleth.allowed",
        false),

    // E-Commerce ********************************************************** //
    ECOMMERCE_ENABLED("server.ecommerce.enabled", String.valueOf(Boolean.FALSE)),

    ECOMMERCE_CREATE_SAMPLE_PRODUCTS("server.ecommerce.exampleproducts", false),

    /**
     * No default; null until set.
     */
    ECOMMERCE_PAYPAL_RECEIVER("server.paypal.email"),

    // Show PF Links ******************************************************** //

    SERVER_SHOW_POWERFOLDER_LINKS("server.show.powerfolder.links", true),

    // Referral ************************************************************* //

    REFERRAL_ENABLED("referral.enabled", false),

    // Quota Email******** ************************************************** //
    MAIL_SEND_EXCEEDED_QUOTA_MEMBER("mail.send.exceeded.quota.member", true),

    // Avangate ************************************************************* //

    AVG_SECRECT_KEY("avangate.secrect.key"),

    // STRIPE ************************************************************* //

    STRIPE_API_SECRET_KEY("stripe.secret.key", "", true),

    /**
     * Empty defaults with restart flag, like the secret key above; hasNonBlankValue is false until
     * real values are set.
     */
    STRIPE_WEBHOOK_ENDPOINT_SECRET("stripe.webhook.endpoint.secret", "", true),

    /**
     * The explicit false restart flag equals what the two-argument form would give. The default is
     * one string of comma-and-space separated names.
     */
    STRIPE_DEFAULT_PAYMENT_TYPES("stripe.default.payment.types",
        "card, link, sepa_debit, customer_balance, paypal", false),

    STRIPE_WEBHOOK_FAILURE_EMAIL_ENABLED("stripe.webhook.failure.email.enabled",
        true),

    STRIPE_INVOICE_AUTO_CREATE_ENABLED("stripe.invoice.autocreate.enabled",
        false),

    // SugarCRM ************************************************************* //
    SUGAR_URL("sugar.crm.url"),

    /**
     * The CRM connection entries have no defaults.
     */
    SUGAR_USERNAME("sugar.crm.username"),

    SUGAR_PASSWORD("sugar.crm.password"),

    // Avira AntiVir ******************************************************** //

    AVIRA_SAVAPI_PRODUCT("avira.savapi.product"),

    /**
     * Default "3452".
     */
    AVIRA_SAVAPI_PORT("avira.savapi.port", 3452),

    AVIRA_SAVAPI_SDK_PATH("avira.savapi.sdk_path"),

    AVIRA_SAVAPI_REMOVE_MALWARE("avira.savapi.remove_malware", true),

    /**
     * 10 * 60 is stored as "600" seconds.
     */
    AVIRA_SAVAPI_UPDATE_PERDIOD_SECONDS("avira.savapi.update_seconds", 10 * 60),

    // File Link ************************************************************ //

    FILE_LINK_RANDOM_ID_ENABLED("file_link.random_ids.enabled", true),

    /**
     * The four file link limits have no defaults, so getValue returns null for each until it is
     * set.
     */
    FILE_LINK_VALIDITY_DEFAULT("file_link.validity.default"),

    FILE_LINK_VALIDITY_MAXIMUM("file_link.validity.maximum"),

    FILE_LINK_MAX_DOWNLOADS_DEFAULT("file_link.max_downloads.default"),

    FILE_LINK_MAX_DOWNLOADS_MAXIMUM("file_link.max_downloads.maximum"),

    /**
     * The default is the constant name "OPTIONAL".
     */
    FILE_LINK_PASSWORD_POLICY("file_link.password_policy",
        FileLinkPasswordPolicy.OPTIONAL.name()),

    FILE_LINK_ALLOW_UPLOADS("file_link.allow_uploads", false),

    FOLDER_UPLOAD_FORM_ENABLED("file_link.upload_landing_page", true),

    /**
     * Empty default rather than null.
     */
    FOLDER_UPLOAD_NOTIFICATION_MAILS("file_link.upload_mails", ""),

    FILE_LINK_DISPLAY_CONTEXT_MENU("file_link.display.context.menu", false),

    // Organization ********************************************************* //

    ORGANIZATION_ADMIN_RESTRICT("organization.admin.restrict", false) {
        // The overrides cover only the Controller getter, the Controller remover and the String
        // setter. getValue(Properties) and removeValue(Properties) ignore the legacy key.
        @Override
        public String getValue(Controller controller) {
            Properties config = controller.getConfig();
            // This checks the config rather than the controller. A null controller fails with a
            // NullPointerException at the getConfig call.
            Reject.ifNull(config, "Config is null");
            // First try the current key
            String value = config.getProperty(getConfigKey());
            // The legacy key is read only when the current key is absent; an empty current value
            // is returned as "".
            if (value == null) {
                // Fall back to legacy value
                value = controller.getConfig().getProperty("PFS-2175.enabled");
            }
            // Example: neither key set returns "false"; only legacy "true" set returns "true".
            if (value == null) {
                value = getDefaultValue();
            }
            return value;
        }

        @Override
        public void removeValue(Controller controller) {
            // Clearing the legacy key as well keeps the fallback above from reviving an old value
            // after removal.
            super.removeValue(controller);
            controller.getConfig().remove("PFS-2175.enabled");
        }

        @Override
        public void setValue(Controller controller, String value) {
            // A null value reaches removeValue through super, which already clears the legacy key.
            // The boolean setValue overload is not overridden, so setValue(controller, true)
            // leaves a legacy key in place, where the current key then shadows it.
            super.setValue(controller, value);
            controller.getConfig().remove("PFS-2175.enabled");
        }
    },

    ORGANIZATION_CHANGES_SEND_MAIL("organization.change.sendmail", false),

    // Ikarus API ******************************************************** //

    IKARUS_SCANSERVER_URL("ikarus.scanserver.url"),

    IKARUS_REMOVE_MALWARE("ikarus.scanserver.remove_malware", true),

    // CMP **************************************************************** //

    CMP_ALWAYS_ON("cmp.always_on", false),

    // Encrypted storage **************************************************** //

    FOLDER_STORAGE_PATH_CHECK("folder.storage.path.check", false),

    FOLDER_STORAGE_PATH_REPORT("folder.storage.path.report", false),

    ENCRYPTED_FOLDER_CHECK("encrypted_storage.check_folders", false),

    // Account Maintenance ************************************************** //

    SUPPORT_PACKAGE_LIFETIME_DAYS("support_package.lifetime.days", 90, true),

    SERVICE_MIGRATION_COPY_FOLDERS_ENABLED(
        "service_migration.copy_folders.enabled", true),

    // Activity Stream ****************************************************** //

    ACTIVITY_STREAM_ENABLED("server.activity_stream.enabled", false, true),

    WEB_ACTIVITY_SIDEBAR_HIDDEN("web.activity.sidebar.hidden", false),

    // Content Security Policy ********************************************** //

    WEB_CSP_ENABLE("web.csp.enable", true),

    WEB_CSP_REPORT_ONLY("web.csp.report_only", false),

    WEB_RESTORE_FOLDER_USERS_ENABLED("web.restore_folder.users.enabled", true),

    // User Archive ********************************************************** //

    USER_ARCHIVE_ENABLED("server.archive.user.enabled", true),

    // CMIS AND CMIS MIGRATION ********************************************** //
    CMIS_URL("cmis.url", "", true),

    /**
     * The CMIS connection entries default to "" and need a restart.
     */
    CMIS_USERNAME("cmis.username", "", true),

    CMIS_PASSWORD("cmis.password", "", true),

    /**
     * Default "browser" with restart flag.
     */
    CMIS_BINDING("cmis.binding", "browser", true),

    /**
     * Default "4" with restart flag.
     */
    CMIS_SCHEDULED_JOBS_HOUR("cmis.scheduled.jobs.hour", 4, true),

    CMIS_SCHEDULED_ANALYSIS_ENABLED("cmis.scheduled.analysis.enabled", false),

    CMIS_SCHEDULED_MIGRATION_ACCOUNTS_ENABLED(
        "cmis.scheduled.migration.accounts.enabled", false),

    CMIS_SCHEDULED_PURGE_ENABLED("cmis.scheduled.purge.enabled", false),

    CMIS_SCHEDULED_MIGRATION_SITES_ENABLED(
        "cmis.scheduled.migration.sites.enabled", false),

    CMIS_MIGRATION_OWNER_OID("cmis.migration.owner.oid", ""),

    CMIS_MIGRATION_ORGANIZATION_PER_SITE("cmis.migration.organization_per_site",
        true),

    CMIS_MIGRATE_OLD_VERSIONS("cmis.migration.old_versions", true),

    /**
     * The worker counts "32", "64" and "16" all carry the restart flag.
     */
    CMIS_MIGRATION_SITE_WORKERS("cmis.migration.site_workers", 32, true),

    CMIS_MIGRATION_FILE_WORKERS("cmis.migration.file_workers", 64, true),

    CMIS_MIGRATION_ACCOUNT_WORKERS("cmis.migration.account_workers", 16, true),

    CMIS_MIGRATION_STRUCTURE_VIA_SEARCH("cmis.migration.structure_via_search",
        true),

    CMIS_MIGRATION_FILES_VIA_SEARCH("cmis.migration.files_via_search", true),

    CMIS_MIGRATION_PRUNE_TARGET("cmis.migration.prune_target", false),

    CMIS_MIGRATION_EXCLUDED_USERS("cmis.migration.excluded_users"),

    CMIS_MIGRATION_EXCLUDED_SITES("cmis.migration.excluded_sites"),

    CMIS_MIGRATION_READONLY_SITES("cmis.migration.readonly_sites"),

    /**
     * The default string is kept verbatim.
     */
    CMIS_MIGRATION_TAG_SPLIT_SITES("cmis.migration.tag_split_sites", "Bayern"),

    // SMB ****************************************************************** //

    SMB_ENABLED("smb.enabled", false, true),

    /**
     * Default "445" with restart flag; the enable flag above also needs a restart.
     */
    SMB_PORT("smb.port", 445, true),

    SMB_DOMAIN("smb.domain", "POWERFOLDER"),

    SMB_AUDIT_ENABLED("smb.audit.enabled", true),

    /**
     * A plain string default; this enum checks it against no enum type.
     */
    SMB_AUDIT_LEVEL("smb.audit.level", "WRITE_ONLY"),

    /**
     * The defaults "5000" and, below, "60000" are parsed by getValueInt.
     */
    SMB_DIR_CACHE_TTL("smb.dir.cache.ttl", 5000),

    SMB_SHARE_CACHE_TTL("smb.share.cache.ttl", 60000),

    SMB_THREADS_MAX("smb.threads.max", 64),

    // Web and login switches ************************************************ //

    WEB_PUBLIC_ACCESS_ALLOWED("web.public_access.allowed", false),

    WEB_SECURITY_ANTIXSS_SYSTEM("web.security.antixss.system", false),

    SECURITY_TOKENS_ENABLED("security.tokens.enabled", true),

    LOGIN_ADMIN_CLIENT_ENABLED("login.admin.client.enabled", true),

    SHIBBOLETH_SERVICE_PROVIDER_URL("shibboleth.service_provider.url"),

    /**
     * No default; null until set.
     */
    CLUSTER_NODES_IP("cluster.nodes.ip"),

    // End ****************************************************************** //
    ;

    /**
     * Receives the parse-failure messages of the typed getters.
     */
    private static final Logger LOG = Logger
        .getLogger(ConfigurationServerEntry.class.getName());

    /**
     * Maps.uniqueIndex throws on duplicate keys, so two entries sharing a config key make class
     * initialization fail. Keep every key unique across the whole enum.
     */
    private static final Map<String, ConfigurationServerEntry> LOOKUP = Maps
        .uniqueIndex(Arrays.asList(values()), ConfigurationServerEntry::getConfigKey);

    /**
     * Assigned once in the constructor and by nothing else in this enum. LOOKUP is built from it,
     * so changing it later would leave the index stale.
     */
    private String configKey;

    /**
     * Captured at construction and possibly null. getValueInt and getValueBoolean read this field
     * directly rather than calling getDefaultValue().
     */
    private String defaultValue;

    /**
     * Set only through the three-argument constructors and exposed by isRestartRequired.
     */
    private boolean restartRequired;

    /**
     * Passes a null default, which the three-argument constructor resolves through
     * getDefaultValue.
     */
    ConfigurationServerEntry(String theConfigKey) {
        this(theConfigKey, null);
    }

    /**
     * Fixes the restart flag at false.
     */
    ConfigurationServerEntry(String theConfigKey, String theDefaultValue) {
        this(theConfigKey, theDefaultValue, false);
    }

    /**
     * Every entry must have a non-blank key, because LOOKUP indexes by key and Reject.ifBlank
     * fails construction otherwise. A null default falls through to getDefaultValue(), so entries
     * that override it, like DATABASE_URL and HIBERNATE_URL, get their computed value stored in
     * defaultValue at construction time.
     */
    ConfigurationServerEntry(String theConfigKey, String theDefaultValue,
        boolean theRequiresRestart)
    {
        Reject.ifBlank(theConfigKey, "Config key is blank");
        configKey = theConfigKey;
        restartRequired = theRequiresRestart;
        if (theDefaultValue != null) {
            defaultValue = theDefaultValue;
        } else {
            // Enum constant bodies are subclass instances, so this virtual call reaches an
            // override even while the constructor runs. The override must not read instance fields
            // set later, because they are still null at this point.
            defaultValue = getDefaultValue();
        }
    }

    /**
     * Example: -1 becomes "-1", and 60 * 60 becomes "3600".
     */
    ConfigurationServerEntry(String theConfigKey, int theDefaultValue) {
        this(theConfigKey, String.valueOf(theDefaultValue));
    }

    ConfigurationServerEntry(String theConfigKey, int theDefaultValue,
        boolean theRequiresRestart)
    {
        this(theConfigKey, String.valueOf(theDefaultValue), theRequiresRestart);
    }

    /**
     * This overload is chosen for (String, boolean), so the boolean is a default value, not a
     * restart flag.
     */
    ConfigurationServerEntry(String theConfigKey, boolean theDefaultValue) {
        this(theConfigKey, String.valueOf(theDefaultValue));
    }

    ConfigurationServerEntry(String theConfigKey, boolean theDefaultValue,
        boolean theRequiresRestart)
    {
        this(theConfigKey, String.valueOf(theDefaultValue), theRequiresRestart);
    }

    /**
     * Also serves as the index function for LOOKUP.
     */
    public String getConfigKey() {
        return configKey;
    }

    /**
     * The returned model writes every change straight back into the controller config. Setting the
     * model to null therefore removes the key.
     */
    public ValueModel getModel(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        // The ValueHolder is created with its second flag set to false. Whether an equal new value
        // fires a change event depends on that flag.
        ValueModel model = new ValueHolder(getValue(controller), false);
        // The listener calls setValue through virtual dispatch, so overrides that clear legacy
        // keys run too. The cast requires the model to hold only strings or null; any other type
        // throws ClassCastException.
        model.addValueChangeListener(evt -> setValue(controller, (String) evt.getNewValue()));
        // The model starts from getValue, which already applies defaults and fallbacks. The config
        // is written only when the value changes, so an untouched model can show a default while
        // the key stays absent.
        return model;
    }

    /**
     * @param controller
     *            The PowerFolder controller
     * @return the value
     */
    public String getValue(Controller controller) {
        // Constants that override only this variant, such as the token entries, give different
        // results here than through getValue(Properties).
        Reject.ifNull(controller, "Controller is null");
        return getValue(controller.getConfig());
    }

    /**
     * @param properties
     *            The config properties
     * @return the value.
     */
    public String getValue(Properties properties) {
        Reject.ifNull(properties, "Config is null");
        // An explicitly empty property is returned as "" and does not trigger the default.
        String value = properties.getProperty(configKey);
        if (value == null) {
            value = getDefaultValue();
        }
        return value;
    }

    /**
     * Return the entry value as an int.
     *
     * @param controller
     *            The PowerFolder controller
     * @return the int value.
     */
    public Integer getValueInt(Controller controller) {
        // Example: " 42 " trims to 42, and a blank value falls back to the default field. "abc"
        // with default "30" logs a warning and returns 30, and a default that also fails to parse
        // gives 0.
        String s = getValue(controller);
        // Blank means empty or whitespace only. The fallback reads the field, not an overridden
        // getDefaultValue.
        if (s == null || StringUtils.isBlank(s)) {
            s = defaultValue;
        }

        // Entries without a default return null, so callers that unbox to int must handle it.
        if (s == null) {
            return null;
        }

        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            LOG.log(Level.WARNING, "Unable to parse configuration entry '"
                + configKey + "' into a int. Value: " + s, e);
            try {
                // A null default passed in here would throw NumberFormatException, which is caught
                // below; the method then returns 0.
                return Integer.valueOf(defaultValue);
            } catch (NumberFormatException e1) {
                LOG
                    .log(Level.SEVERE,
                        "Unable to parse default value for configuration entry '"
                            + configKey + "' into a int. Default value: "
                            + defaultValue, e1);
            }
            // Reached after both parses fail; returns 0 rather than null.
            return Integer.valueOf(0);
        }
    }

    /**
     * Return the entry value as an boolean.
     *
     * @param controller
     *            The PowerFolder controller
     * @return the boolean value.
     */
    public Boolean getValueBoolean(Controller controller) {
        // Same null and blank handling as getValueInt, including the fallback to the field.
        String s = getValue(controller);
        if (s == null || StringUtils.isBlank(s)) {
            s = defaultValue;
        }

        if (s == null) {
            return null;
        }

        try {
            // Only "true", in any case and after trimming, gives TRUE. "yes", "1" or "on" give
            // FALSE without logging.
            return Boolean.valueOf(s.trim().equalsIgnoreCase("true"));
        } catch (NumberFormatException e) {
            LOG.log(Level.WARNING,

            "Unable to parse configuration entry '" + configKey
                + "' into a boolean. Value: " + s, e);
            return defaultValue.equalsIgnoreCase("true");
        }
    }

    /**
     * A null value removes the key instead of storing it, because Properties rejects null values.
     * The removal goes through removeValue, so subclass overrides also run.
     */
    public void setValue(Controller controller, String value) {
        Reject.ifNull(controller, "Controller is null");
        if (value != null) {
            controller.getConfig().setProperty(configKey, value);
        } else {
            removeValue(controller);
        }
    }

    /**
     * Integer version
     *
     * @param controller
     * @param value
     */
    public void setValue(Controller controller, int value) {
        // Not routed through setValue(Controller, String), so constant bodies that override that
        // method to clear legacy keys do not run here.
        Reject.ifNull(controller, "Controller is null");
        // Example: 3600 is stored as "3600".
        controller.getConfig().setProperty(configKey, "" + value);
    }

    /**
     * Boolean version
     *
     * @param controller
     * @param value
     */
    public void setValue(Controller controller, boolean value) {
        Reject.ifNull(controller, "Controller is null");
        // Stored as "true" or "false".
        controller.getConfig().setProperty(configKey, "" + value);
    }

    /**
     * Constant bodies override this variant to also remove their legacy keys.
     */
    public void removeValue(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        controller.getConfig().remove(configKey);
    }

    /**
     * No constant overrides this variant, so legacy keys remain in the given config.
     */
    public void removeValue(Properties config) {
        Reject.ifNull(config, "config is null");
        config.remove(configKey);
    }

    /**
     * This stores a companion "<key>.overwrite" flag next to the entry. A null argument removes
     * the flag.
     */
    public void setOverwrite(Properties srcConfig, Boolean overwrite) {
        // Example: WEB_TITLE with true writes "web.title.overwrite=true". srcConfig is not
        // checked, so null throws a NullPointerException.
        if (overwrite != null) {
            srcConfig.setProperty(getConfigKey() + ".overwrite", String.valueOf(overwrite));
        } else {
            srcConfig.remove(getConfigKey() + ".overwrite");
        }
    }

    /**
     * Copies from src config to target config.
     *
     * @param src
     * @param destConfig
     */
    public void copy(Controller src, Properties destConfig) {
        // getValue applies defaults and fallbacks, so an absent source key with a default still
        // writes that default explicitly into destConfig. Only a null result removes the key.
        String value = getValue(src);
        if (value != null) {
            destConfig.setProperty(getConfigKey(), value);
        } else {
            destConfig.remove(getConfigKey());
        }
    }

    /**
     * Copies from src config to target config if the value differs to the
     * default. Otherwise the value is removed in the target properties.
     *
     * @param src
     * @param destConfig
     */
    public void copyIfNotDefault(Controller src, Properties destConfig) {
        // Compares against getDefaultValue(), so computed defaults count. Example: WEB_COLOR_TEXT
        // unset resolves to "#000000", equals its default, and is removed from destConfig;
        // "#333333" differs and is copied.
        if (!Util.equals(getValue(src), getDefaultValue())) {
            copy(src, destConfig);
        } else {
            // Uses removeValue(Properties), so no legacy-key cleanup runs in destConfig.
            removeValue(destConfig);
        }
    }

    public boolean hasValue(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        return hasValue(controller.getConfig());
    }

    public boolean hasValue(Properties config) {
        Reject.ifNull(config, "Config is null");
        // Presence only: an empty value counts as set, which is what lets an empty key win in the
        // token and legacy-key overrides.
        return config.getProperty(configKey) != null;
    }

    public boolean hasNonBlankValue(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        return hasNonBlankValue(controller.getConfig());
    }

    /**
     * Only an explicitly present key counts. A blank explicit value is false here even if the
     * default is non-blank.
     */
    public boolean hasNonBlankValue(Properties config) {
        // Calls getValue(Properties), so overrides of that variant apply. For DEFAULT_LANGUAGE a
        // blank key is replaced by the system language, so this returns true whenever that
        // language is non-empty.
        return hasValue(config) && StringUtils.isNotBlank(getValue(config));
    }

    /**
     * DATABASE_URL and HIBERNATE_URL override this to recompute. For other entries it returns the
     * field set at construction, which may be null.
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Returns null for unknown keys. The match is exact and case-sensitive.
     */
    public static ConfigurationServerEntry getEnum(String configKey) {
        // LOOKUP indexes each constant by getConfigKey(). Legacy keys read inside constant bodies
        // are not indexed, so looking them up returns null.
        return LOOKUP.get(configKey);
    }

    /**
     * Set by the three-argument constructors; this enum reports it to callers but does not act on
     * it.
     */
    public boolean isRestartRequired() {
        return restartRequired;
    }

    /**
     * @return true if this config is design to keep a machine local, non
     *         network configurable configuration entry.
     */
    public boolean isLocalOnly() {
        // Passes only the key to ConfigurationLoader, which makes the decision.
        return ConfigurationLoader.isLocalOnly(configKey);
    }
}
