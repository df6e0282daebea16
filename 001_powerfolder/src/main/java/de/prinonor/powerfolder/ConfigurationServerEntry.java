/*
 * Maps each server setting to a key in the controller's configuration Properties, with a string
 * default and a flag saying whether a change needs a restart. Reads go through getValue, which
 * returns the stored string or else the default. getValueInt and getValueBoolean parse that string
 * and fall back to the default on blank or bad input. Writes go through setValue and removeValue,
 * and getModel wraps a value in a JGoodies ValueModel whose changes are written straight back.
 * Several constants override these methods to read an older key when their own key is absent and
 * to clear that key on write, and a static index finds a constant from its key string.
 */
package de.prinonor.powerfolder;

import com.google.common.collect.Maps;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.server.migration.ClusterPolicyHolder;
import de.prinonor.powerfolder.server.migration.StoragePolicyHolder;
import de.prinonor.powerfolder.server.auth.radius.RadiusAuthenticator;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Constants are declared before the static fields, so LOOKUP is built only after every constant
 * exists. Each constant's key must differ from all others, or building that index fails and the
 * enum cannot be loaded.
 */
public enum ConfigurationServerEntry {

    /**
     * With two arguments, a boolean or int is the default value, not the restart flag. This
     * constant defaults to "true" and needs no restart; only the three-argument forms set
     * restartRequired.
     */
    CONFIG_CLUSTER("config.cluster", true),

    /**
     * Three-argument form: the default "8080" is stored as a string and restartRequired is true,
     * so isRestartRequired reports that a changed port takes effect only after a restart.
     */
    WEBINTERFACE_PORT("plugin.webinterface.port", 8080, true),
    SSL_WEBINTERFACE_PORT("ssl.port", 8443, true),
    WEBINTERFACE_USERNAME("plugin.webinterface.username"),
    WEBINTERFACE_PASSWORD("plugin.webinterface.password"),
    WEBINTERFACE_SKIN("plugin.webinterface.skin", "Bluberry"),

    HTTP_TUNNEL_SERVICE_ENABLED("http.tunnel.service.enabled", true),

    HTTP_TUNNEL_SERVICE_RESTRICT_TO_SERVERS("http.tunnel.service.restricted", true),

    HTTP_REVERSE_PROXY_USE_RPC_URL("http.proxy.use_rpc_url", false),
    HTTP_REVERSE_PROXY_CONNECTED_SERVER_IPS_ONLY("http.proxy.connected_server_ips_only", false),
    HTTP_REVERSE_PROXY_TO_SELF("http.proxy.to_self", false),

    HTTP_REVERSE_PROXY_CONNECT_TIMEOUT_SECONDS("http.proxy.connect.timeout.seconds", 15),
    HTTP_REVERSE_PROXY_READ_TIMEOUT_SECONDS("http.proxy.read.timeout.seconds", 30),
    HTTP_REVERSE_PROXY_THREADS("http.proxy.threadpool.max", 200),
    WEB_THREADPOOL_MIN("web.threadpool.min", 10),
    WEB_THREADPOOL_MAX("web.threadpool.max", 254),
    WEB_ACCEPTORS("web.acceptors", 2),
    /**
     * Unlike entries built with only a key, this one has a non-null default, so getValue returns
     * "" rather than null when the key is unset. hasValue still reports false because it looks
     * only at the stored Properties.
     */
    WEB_INDEX_URI("web.index.uri", ""),
    WEB_BASE_URL("web.base.url", ""),
    /**
     * Single-argument form: there is no default, so getValue returns null while the key is unset
     * and callers must handle null.
     */
    WEB_COOKIE_DOMAIN("web.cookie.domain"),
    WEB_ZIP_COMPRESSION("web.zip.compression", true),
    WEB_GEO_IP("web.geo.ip", true),
    WEB_IMPRINT_URL("web.imprint.url"),
    WEB_PRIVACY_POLICY_URL("web.privacy_policy.url"),
    WEB_RESELLER_PRICES_URL("web.reseller_prices.url"),
    WINGMAN_ENABLED("wingman.enabled", false),

    WEB_START_CLIENT_URL("web.start.client.url", "client_deployment/webstart.jnlp"),
    WEB_DOWNLOAD_CLIENT_URL("web.download.client.url", "client_deployment/SyncBox_Latest_Installer.exe"),
    WEB_DOWNLOAD_X64_MSI_CLIENT_URL("web.download.client.x64.msi.url", "client_deployment/SyncBox_Latest_Installer_x64.msi"),
    WEB_MAC_CLIENT_URL("web.mac.client.url", "client_deployment/SyncBox_Latest_Mac.dmg"),
    WEB_LINUX_CLIENT_URL("web.linux.client.url", "client_deployment/SyncBox_Latest_Linux.tar.gz"),
    WEB_LINUX_CLIENT_DEB_32_URL("web.linux.client.deb32.url", "client_deployment/SyncBox_Latest_i386.deb"),
    WEB_LINUX_CLIENT_DEB_64_URL("web.linux.client.deb64.url", "client_deployment/SyncBox_Latest_amd64.deb"),
    WEB_LINUX_CLIENT_RPM_32_URL("web.linux.client.rpm32.url", "client_deployment/SyncBox_Latest.i386.rpm"),
    WEB_LINUX_CLIENT_RPM_64_URL("web.linux.client.rpm64.url", "client_deployment/SyncBox_Latest.x86_64.rpm"),
    WEB_IOS_CLIENT_URL("web.ios.client.url", "https://itunes.apple.com/app/syncbox/id000000000"),
    WEB_ANDROID_CLIENT_URL("web.android.client.url", "https://market.android.com/details?id=com.example.syncbox"),
    WEB_OUTLOOK_ADDIN_URL("web.outlook.addin.url", "https://downloads.example/dl/SyncBox_Outlook_Latest.msi"),
    WEB_THUNDERBIRD_ADDON_URL("web.thunderbird.addon.url", "https://addons.thunderbird.net/de/thunderbird/addon/syncbox/"),
    WEB_CHECKVERSION_CLIENT_URL("web.checkversion.client.url"),
    WEB_FALLBACK_CLIENT_TO_POWERFOLDER("web.fallback.client.pf", true),

    WEB_TITLE("web.title", "SyncBox"),
    WEB_DOWNLOAD_APP_ENABLED("web.download_app.enabled", true),
    WEB_LINKS_DOCUMENT_EDITING_ENABLED("web.links.document.editing.enabled", true),
    WEB_NEWS_ENABLED("web.news.enabled", true),
    WEB_SHOW_POWERED_BY("web.link_powerfolder.enabled", true),
    /**
     * The default is "false", but restartRequired is true, so toggling request dumping is reported
     * as needing a restart.
     */
    WEB_DUMP_REQUESTS("web.dump.requests", false, true),
    WEB_TELEPHONE_ENABLED("web.telephone.enabled", true),
    WEB_LOCATION_ENABLED("web.location.enabled", false),
    WEB_INVITE_AUTO_COMPLETE_ENABLED("web.invite.auto_complete", true),
    WEB_INVITE_AUTO_COMPLETE_ORG_ONLY_ENABLED("web.invite.auto_complete.org.only", false),
    /**
     * The default is "0"; getValueInt also falls back to it when the stored value is blank.
     */
    WEB_INVITE_AUTO_COMPLETE_MINIMUM_INPUT_LENGTH("web.invite.auto_complete.minimum_input_length", 0),
    WEB_ORG_CREATE_BY_USER("web.org.create_by_user", false),
    YAMMER_ENABLED("social.yammer", false),
    SOCIAL_NETWORKS_ENABLED("social.networks.enabled", true),
    WEB_OAUTH_ENABLED("web.login.oauth", true),
    WEB_GOOGLE_ADS_CONVERSION_TRACKING_ID("web.google.ads.conversion.tracking.id"),

    /**
     * Passing null as the default selects the String constructor. The constructor then asks
     * getDefaultValue, which still returns the null field, so the default stays null while
     * restartRequired is true.
     */
    AMPLITUDE_API_KEY("amplitude.api.key", null, true),
    AMPLITUDE_WEB_TRACKING("amplitude.web_tracking", false, true),
    AMPLITUDE_ANONYMIZE("amplitude.anonymize", true, true),

    WEB_ORGANIZATION_BRANDING_ENABLED("web.organization.branding.enabled", true),
    WEB_COLOR_PRIMARY("web.color.primary", "#12222f"),
    WEB_COLOR_SECONDARY("web.color.secondary", "#12222f"),
    WEB_COLOR_BACKGROUND("web.color.background", "#ffffff"),
    WEB_COLOR_BORDER("web.color.border", "#12222f"),
    WEB_COLOR_TEXT("web.color.text", "#000000"),

    /**
     * The key is assembled at class load by joining with dots: the fixed prefix, the lowercase
     * provider constant name and the part supplied by ConfigEntryType. For BROWSER the middle
     * segment is "browser". These inline-view entries have no default, so unset keys read as null.
     */
    WEB_INLINE_VIEW_BROWSER_EXTENSIONS(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.BROWSER.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    WEB_INLINE_VIEW_GALLERY_EXTENSIONS(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.GALLERY.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    WEB_INLINE_VIEW_PLAYER_EXTENSIONS(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.PLAYER.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    /**
     * Lowercasing GOOGLE_DOCS keeps its underscore, giving the middle segment "google_docs". The
     * URL and EXTENSIONS entries for one provider differ only in their last segment.
     */
    WEB_INLINE_VIEW_GOOGLE_DOCS_URL(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.GOOGLE_DOCS.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.URL.getConfigKeyPart())),

    WEB_INLINE_VIEW_GOOGLE_DOCS_EXTENSIONS(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.GOOGLE_DOCS.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    WEB_INLINE_VIEW_MS_OFFICE_URL(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.MS_OFFICE.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.URL.getConfigKeyPart())),

    WEB_INLINE_VIEW_MS_OFFICE_EXTENSIONS(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.MS_OFFICE.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    WEB_INLINE_VIEW_ONLYOFFICE_URL(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.ONLYOFFICE.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.URL.getConfigKeyPart())),

    WEB_INLINE_VIEW_ONLYOFFICE_EXTENSIONS(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.ONLYOFFICE.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    /**
     * The session timeout has no default, so getValueInt returns null rather than a number while
     * the key is unset.
     */
    WEB_INLINE_VIEW_ONLYOFFICE_SESSION_TIMEOUT_SECONDS(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.ONLYOFFICE.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.SESSION_TIMEOUT_SECONDS.getConfigKeyPart())),

    WEB_INLINE_VIEW_WOPI_URL(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.WOPI.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.URL.getConfigKeyPart())),

    WEB_INLINE_VIEW_WOPI_EXTENSIONS(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.WOPI.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.EXTENSIONS.getConfigKeyPart())),

    WEB_INLINE_VIEW_WOPI_SESSION_TIMEOUT_SECONDS(StringUtils.join(".",
            "web.inline_view",
            InlineViewProvider.WOPI.name().toLowerCase(),
            InlineViewProvider.ConfigEntryType.SESSION_TIMEOUT_SECONDS.getConfigKeyPart())),

    WEB_INLINE_VIEW_ONLYOFFICE_JWT("web.inline_view.onlyoffice.jwt"),

    SSL_COMMON_NAME("ssl.common_name"),
    SSL_DEPARTMENT("ssl.department"),
    SSL_ORGANIZATION("ssl.organization"),
    SSL_CITY("ssl.city"),
    SSL_STATE("ssl.state"),
    SSL_COUNTRY("ssl.country"),
    @Deprecated SSL_PASSWORD_OBF("ssl.passwordobf"),
    /**
     * Permission defaults are stored as AccessMode constant names such as "NO_ACCESS", so whatever
     * reads them must turn the string back into the enum. The shared, delete and limited-user
     * entries also need a restart.
     */
    SECURITY_FOLDER_DEFAULT_PERMISSION("security.folder.default.permission", AccessMode.NO_ACCESS.name()),
    SECURITY_FOLDER_SHARED_PERMISSION("security.folder.shared.permission", AccessMode.READ_WRITE.name(), true),
    SECURITY_FOLDER_DELETE_PERMISSION("security.folder.delete.permission", AccessMode.ADMIN.name(), true),
    SECURITY_FOLDER_LIMITED_USER_PERMISSION("security.folder.limited_user.permission", AccessMode.ADMIN.name(), true),
    SECURITY_DEFAULT_PERMISSIONS("security.default.permissions"),
    SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS("security.permissions.server_admin_folder_access", true),
    SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS("security.permissions.org_admin_folder_access", true),
    /**
     * Deprecated and replaced by separated settings
     *
     * @see #SECURITY_TOKENS_WEB_VALID_TIME_SECONDS
     * @see #SECURITY_TOKENS_WEBDAV_VALID_TIME_SECONDS
     * @see #SECURITY_TOKENS_CLIENT_VALID_TIME_SECONDS
     * @see #SECURITY_TOKENS_APPS_VALID_TIME_SECONDS
     */
    @Deprecated SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS("security.tokens.valid.time.seconds",
            31536000 /* 365 days */),
    /**
     * getValue is overridden so that a configuration that set only the deprecated shared token
     * lifetime keeps that lifetime here. The equals call below cannot hit null because the
     * deprecated constant has a non-null default.
     */
    SECURITY_TOKENS_WEB_VALID_TIME_SECONDS("security.tokens.web.valid.time.seconds",
            2592000 /* 30 days */) {
        // Example: deprecated key set to "86400" and this key unset gives notSet false and
        // hasValue false, so "86400" is returned. With the deprecated key unset, its getValue
        // yields its default "31536000", notSet is true, and super returns this key's default
        // "2592000". A deprecated value equal to that default is treated as unset.
        @Override
        public String getValue(Controller controller) {
            boolean notSet = SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS.getValue(controller)
                    .equals(SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS.getDefaultValue());

            // Fall back to deprecated property if not set
            if (!hasValue(controller) && !notSet) {
                return SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS.getValue(controller);
            }

            // Reached when this key is set, in which case its value wins over the deprecated one,
            // or when the deprecated key holds its default. super returns the stored value or this
            // entry's own default.
            return super.getValue(controller);
        }
    },
    /**
     * 7665 * 24 * 3600 is computed in int arithmetic and equals 662256000, below
     * Integer.MAX_VALUE. Unlike the web, client and apps entries, this one has no override, so it
     * ignores the deprecated shared lifetime.
     */
    SECURITY_TOKENS_WEBDAV_VALID_TIME_SECONDS("security.tokens.webdav.valid.time.seconds",
            7665 * 24 * 3600 /* 7665 days */),
    /**
     * Same fallback as the web entry: the deprecated shared lifetime is used only when this key is
     * unset and the shared key differs from "31536000". Here both defaults are "31536000", so an
     * unset configuration yields that value either way.
     */
    SECURITY_TOKENS_CLIENT_VALID_TIME_SECONDS("security.tokens.client.valid.time.seconds",
            31536000 /* 365 days */) {
        @Override
        public String getValue(Controller controller) {
            boolean notSet = SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS.getValue(controller)
                    .equals(SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS.getDefaultValue());

            // Fall back to deprecated property if not set
            if (!hasValue(controller) && !notSet) {
                return SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS.getValue(controller);
            }

            return super.getValue(controller);
        }
    },
    /**
     * Same fallback rule again, with its own default of "2592000". Each of the three overriding
     * constants carries its own copy of the rule, so a change must be made in all three.
     */
    SECURITY_TOKENS_APPS_VALID_TIME_SECONDS("security.tokens.apps.valid.time.seconds",
            2592000 /* 30 days */) {
        @Override
        public String getValue(Controller controller) {
            boolean notSet = SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS.getValue(controller)
                    .equals(SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS.getDefaultValue());

            // Fall back to deprecated property if not set
            if (!hasValue(controller) && !notSet) {
                return SECURITY_TOKENS_DEFAULT_VALID_TIME_SECONDS.getValue(controller);
            }

            return super.getValue(controller);
        }
    },

    SECURITY_DOS_WHILTELIST("security.dos.whitelist"),

    SECURITY_HOSTHEADER_CHECK_ENABLED("security.hostheader.check.enabled", true),

    GROUP_ADMIN_ENABLED("security.permissions.group_admin.enabled", true),

    SERVER_TOS_VERSION("server.tos.version"),
    SERVER_TOS_SKIP_LDAP("server.tos.skip.ldap", false),

    LOGIN_ADMIN_IP_LIST("login.admin.iplist", ""),
    LOGIN_SCRIPT("login.script"),
    LOGIN_SCRIPT_WAIT("login.script.wait", false),

    AUTHENTICATOR_CHAIN("security.auth.order", "", true),
    AUTH_DISABLED_LDAP_AFTER_SAML("security.disable.ldap.after.saml", false),

    ACL_IMPORT_ENABLED("import.acl_permissions.enabled", false),

    @Deprecated LDAP_ENABLED("ldap.enabled", false),
    @Deprecated LDAP_ALLOW_DB_USERS("ldap.dbusers.allow", false),

    RADIUS_SERVER("radius.server", null, true),
    RADIUS_SHARED_SECRECT("radius.sharedsecret", null, true),
    /**
     * The default is the name of the PEAP constant of RadiusAuthenticator.AuthMethod, stored as a
     * string.
     */
    RADIUS_METHOD("radius.auth", RadiusAuthenticator.AuthMethod.PEAP.name(), true),
    RADIUS_TIMEOUT_SECONDS("radius.timeout.seconds", 30),
    RADIUS_RETRIES("radius.retries", 1),
    MFA_ENABLED("mfa.enabled", true),

    LOGIN_MESSAGE("login.message", ""),
    LOGIN_POPUP_MESSAGE("login.popup.message", ""),
    LOGIN_POPUP_RESELLER_MESSAGE("login.popup.reseller.message", ""),
    REGISTER_MESSAGE("register.message", ""),

    SHIBBOLETH_ENABLED("shibboleth.enabled"),
    SHIBBOLETH_METADATA_URL("shibboleth.metadata.url", null, true),
    SHIBBOLETH_REENCODE_HEADER("shibboleth.headers.reencode", true),
    SHIBBOLETH_ACCOUNT_MATCH_EMAIL("shibboleth.accounts.match_email", true, true),
    SHIBBOLETH_ATTRIBUTE_SESSIONID("shibboleth.attribute.sessionid", "Shib-Session-ID"),
    SHIBBOLETH_ATTRIBUTE_EXPIRATION("shibboleth.attribute.expiration"),
    SHIBBOLETH_ATTRIBUTE_PERSISTENTID("shibboleth.attribute.persistentid", "pairwise-id,persistent-id,uniqueID"),
    SHIBBOLETH_ATTRIBUTE_USERNAME("shibboleth.attribute.username", "eppn,EPPN,eduPersonPrincipalName"),
    SHIBBOLETH_ATTRIBUTE_MAIL("shibboleth.attribute.mail", "mail,email"),
    SHIBBOLETH_ATTRIBUTE_GIVENNAME("shibboleth.attribute.givenname", "givenName"),
    SHIBBOLETH_ATTRIBUTE_SURNAME("shibboleth.attribute.surname", "surname,sn"),
    SHIBBOLETH_ATTRIBUTE_CUSTOM1("shibboleth.attribute.custom1", "affiliation,eduPersonScopedAffiliation"),
    SHIBBOLETH_ATTRIBUTE_CUSTOM2("shibboleth.attribute.custom2"),
    SHIBBOLETH_ATTRIBUTE_CUSTOM3("shibboleth.attribute.custom3"),
    SHIBBOLETH_CREATE_ORGANIZATIONS("shibboleth.create.organizations", true, true),
    /**
     * Reads an older key when this one is absent, and clears that older key on every write or
     * removal. Once a value is stored here, the older key can no longer override it.
     */
    SHIBBOLETH_ATTRIBUTE_ORGANIZATION("shibboleth.attribute.organization", "o,organizationName") {
        @Override
        public String getValue(Controller controller) {
            // super already substitutes the default "o,organizationName" when this key is missing.
            String value = super.getValue(controller);
            // for backwards compatibility
            if (!hasValue(controller)) {
                // The older key is read only when this key is absent. The value from super, which
                // is then the default, is passed as the fallback, so a missing older key still
                // yields the default.
                value = controller.getConfig().getProperty("shibboleth.organizations.attribute", value);
            }
            return value;
        }

        @Override
        public void removeValue(Controller controller) {
            super.removeValue(controller);
            // Without this removal, deleting this key would make getValue pick up the older key
            // again instead of the default.
            controller.getConfig().remove("shibboleth.organizations.attribute");
        }

        @Override
        public void setValue(Controller controller, String value) {
            super.setValue(controller, value);
            // After a write only the new key remains, so no stale older value is left behind for a
            // later removal to expose.
            controller.getConfig().remove("shibboleth.organizations.attribute");
        }
    },

    MAIL_SMTP_HOST("mail.smtp.host"),
    MAIL_SMTP_USER("mail.smtp.user"),
    MAIL_SMTP_PASSWORD("mail.smtp.password"),
    MAIL_SMTP_PASSWORD_OBF("mail.smtp.passwordobf"),
    MAIL_SMTP_STARTTLS_ENABLED("mail.smtp.starttls.enable", false),
    MAIL_SMTP_EXCHANGE_WORKAROUND("mail.smtp.exchange", false),
    MAIL_SMTP_SSL_ENABLED("mail.smtp.ssl.enabled", false),
    MAIL_ADMIN_EMAIL("mail.admin.email"),
    /**
     * String.valueOf(false) gives the default "false" through the String constructor, so
     * restartRequired is false and getValueBoolean reads the default as false.
     */
    MAIL_ADMIN_CC("mail.admin.cc", String.valueOf(false)),
    MAIL_DEFAULT_FROM_EMAIL("mail.defaultfrom.email"),
    MAIL_DEFAULT_FROM_NAME("mail.defaultfrom.name", "SyncBox"),
    MAIL_DEFAULT_REPLYTO_EMAIL("mail.defaultreplyto.email"),
    MAIL_DEFAULT_REPLYTO_NAME("mail.defaultreplyto.name"),
    MAIL_FROM_USE_SENDER_EMAIL("mail.from.use_sender", false),
    MAIL_SEND_REGISTRATION("mail.send.registration", true),

    HIBERNATE_SERVER_PORT("database.port", -1),
    /**
     * Overrides getDefaultValue. The constructor gets a null default argument, calls this override
     * and stores its result in the field. Every later getDefaultValue call recomputes the URL from
     * Controller.getMiscFilesLocation().
     */
    DATABASE_URL("database.url") {
        @Override
        public String getDefaultValue() {
            // Example: if getMiscFilesLocation returned "/data/misc", the default would be
            // "jdbc:h2:/data/misc/Accounts;LOCK_TIMEOUT=30000".
            return "jdbc:h2:" + Controller.getMiscFilesLocation() + "/Accounts;LOCK_TIMEOUT=30000";
        }
    },
    /**
     * Same computed default as DATABASE_URL, stored under a separate key.
     */
    HIBERNATE_URL("hibernate.connection.url") {
        @Override
        public String getDefaultValue() {
            return "jdbc:h2:" + Controller.getMiscFilesLocation() + "/Accounts;LOCK_TIMEOUT=30000";
        }
    },
    @Deprecated HIBERNATE_DIALECT("database.dialect"),
    @Deprecated HIBERNATE_USERNAME("database.username", "sa"),
    @Deprecated HIBERNATE_PASSWORD("database.password", ""),
    @Deprecated HIBERNATE_SHOW_SQL("database.show.sql", false),
    HIBERNATE_LOG_STATISTICS("database.log.statistics.enabled", false),
    @Deprecated HIBERNATE_CONNECTIONS_MAX("database.connections.max", 500),

    REPORT_FOLDER_ADMIN("report.folder.admin", false),
    REPORT_FOLDER_OWNER("report.folder.owner", false),
    ALERT_FOLDER_ADMIN("alert.folder.admin", false),
    ALERT_FOLDER_OWNER("alert.folder.owner", false),
    ALERT_ACCOUNT_OFFLINE("alert.account.offline.days", -1),
    AUTO_REMOVE_FOLDERS("plugin.server.folders.auto_remove", false, true),

    LOGIN_HISTORY_KEEP_HOURS("web.login_history_keep.hours", 24 * 30),
    WEB_CLIENT_INSTALL_PROMPT("web.client_install_prompt.enabled", true),
    AUTO_REMOVE_INACTIVE_DEVICES_WARN_MONTHS("server.devices.cleanup.warn_months", 22),
    AUTO_REMOVE_INACTIVE_DEVICES_MONTHS("server.devices.cleanup.remove_months", 24),
    AUTO_REMOVE_INACTIVE_DEVICES_WHITELIST("server.devices.cleanup.whitelist", ""),
    BACKUP_TO_CLOUD_AVAILABLE("server.cloud_backup.available", true),
    AUTO_REPLICATE_FOLDERS("server.folders.auto_replicate", false),
    FOLDERS_DELETE_CONTENTS("server.folders.delete_data", true, true),
    MAINTENANCE_FOLDER_ID("plugin.server.maintenancefolderid", null, true),

    FOLDER_CREATE_ALLOW_ALLCHARS("create.folder.allow.allchars", false),
    @Deprecated FOLDER_CREATE_PATH_USERNAME("create.folder.path.username", true),
    /**
     * The filesystem folder base pattern to create new folders with.
     */
    FOLDER_CREATE_PATH_PATTERN("create.folder.path.pattern", "$username/$foldername"),

    FOLDERS_MOUNT_DYNAMICALLY("folders.mount.dynamic", false, true),
    FOLDERS_MOUNT_KEEP_SECONDS("folders.mount.keep.seconds", 60 * 60),
    FOLDERS_MOUNT_ON_FOLDERLIST("folders.mount.on.folderlist", false),

    CLIENTS_AUTO_UPDATE("client.auto.update", true),
    TRANSLATION_FILES_COPY("translation.files.copy", true),
    MAIL_TEMPLATES_COPY("mail.templates.copy", true),
    ACCOUNT_CHECKS_ENABLED("server.accountchecks.enabled", true),
    ACCOUNT_BLOCK_FOLDERS_ON_EXPIRATION("server.account.block.folders.on.expiration", false),

    REGISTER_ACCOUNT_LICENSE_COMPUTERS("server.register.license.computers", 999),
    REGISTER_ACCOUNT_LICENSE_MB("server.register.license.size", -1),
    REGISTER_ACCOUNT_LICENSE_DAYS("server.register.license.days", 31),
    REGISTER_ACCOUNT_OS_MB("server.register.os.size", 10238976),
    REGISTER_ACCOUNT_ORG_MAX_USERS("server.register.org.max_users", 999),
    REGISTER_ACCOUNT_MAX_FOLDERS("server.register.account.max_folders"),
    REGISTER_ACCOUNT_OS_DAYS("server.register.os.days", -1),
    REGISTER_ACCOUNT_INHERIT_ORGANIZATION("server.register.org.inherit", true),
    REGISTER_ACCOUNT_LANGUAGE("server.register.language"),
    REGISTER_ACCOUNT_DOMAINS_ALLOWED("server.register.domains_allowed"),
    REGISTER_ACCOUNT_DOMAINS_MAIL_ACTIVATION("server.register.domains_mail_activate", "*"),
    REGISTER_ACCOUNT_SHOW_NAME_FIELDS("server.register.show_name_fields", true),
    REGISTER_ACCOUNT_SHOW_ORGANIZATION_FIELD("server.register.show_organization_field", false),
    REGISTER_ACCOUNT_SHOW_PHONE_FIELD("server.register.show_phone_field", false),
    REGISTER_ACCOUNT_SHOW_ADDRESS_FIELDS("server.register.show_address_fields", false),

    SERVER_REGISTER_RECAPTCHA_SITE_KEY("server.recaptcha.site.key"),
    SERVER_REGISTER_RECAPTCHA_SECRET_KEY("server.recaptcha.secret.key"),
    SERVER_REGISTER_RECAPTCHA_SCORE_THRESHOLD("server.recaptcha.score.threshold", "0.5"),
    /**
     * The default comes from configValue of the FEWEST_FOLDERS policy and is computed once at
     * class load.
     */
    CLUSTER_NEW_CONNECTS_POLICY("cluster.newconnects.policy",
            ClusterPolicyHolder.POLICIES.FEWEST_FOLDERS.configValue()),
    CLUSTER_NEW_CONNECTS_SWITCH_DELAY("cluster.newconnects.switch_delay.seconds", 60),
    CLUSTER_FOLDER_MAX_REPLICAS("cluster.folders.max_replicas", -1),
    CLUSTER_FOLDER_INCREAE_REPLICAS_ENABLED("cluster.folders.replicas.increase", false),
    CLUSTER_FOLDER_REMOVE_LOCAL_ENABLED("cluster.folders.replicas.remove_local", false),
    CLUSTER_FOLDER_MAX_DISCONNECTED_SECONDS("cluster.folders.replicas.max_disconnected.seconds", 24 * 60 * 60),

    /**
     * The default is the lowercase constant name, "most_free_space".
     */
    STORAGE_SELECT_POLICY("storage.select.policy",
            StoragePolicyHolder.POLICIES.MOST_FREE_SPACE.name().toLowerCase()),
    STORAGE_STICKYNESS_ACCOUNTS("storage.stickyness.accounts", true),
    STORAGE_LIMIT_LOGICAL("storage.limit.gb"),

    LICENSE_FILES_SUBDIRS_BY_DATE("license.keystore.subdirs.by.date", false),

    REGISTER_ACCOUNT_EXPIRED_MESSAGE("server.register.account_expired", "Your account is invalid"),
    REGISTER_ACCOUNT_NOT_YET_VALID_MESSAGE("server.register.account_not_yet_valid",
            "Your account is not valid yet"),

    MERGE_ACCOUNTS_ENABLED("server.merge_accounts.enabled", false),
    MERGE_LDAP_ACCOUNTS_ALLOWED("server.merge_accounts.ldap.allowed", true),
    MERGE_SHIBBOLETH_ACCOUNTS_ALLOWED("server.merge_accounts.shibboleth.allowed", false),

    /**
     * Like MAIL_ADMIN_CC, a boolean default given as the string "false", with no restart flag.
     */
    ECOMMERCE_ENABLED("server.ecommerce.enabled", String.valueOf(Boolean.FALSE)),
    ECOMMERCE_CREATE_SAMPLE_PRODUCTS("server.ecommerce.exampleproducts", false),
    ECOMMERCE_PAYPAL_RECEIVER("server.paypal.email"),

    SERVER_SHOW_POWERFOLDER_LINKS("server.show.powerfolder.links", true),
    REFERRAL_ENABLED("referral.enabled", false),
    MAIL_SEND_EXCEEDED_QUOTA_MEMBER("mail.send.exceeded.quota.member", true),

    AVG_SECRECT_KEY("avangate.secrect.key"),
    STRIPE_API_SECRET_KEY("stripe.secret.key", "", true),
    STRIPE_WEBHOOK_ENDPOINT_SECRET("stripe.webhook.endpoint.secret", "", true),
    /**
     * Passing false explicitly selects the three-argument String constructor, with the same result
     * as the two-argument form.
     */
    STRIPE_DEFAULT_PAYMENT_TYPES("stripe.default.payment.types", "card, link, sepa_debit, customer_balance, paypal",
            false),
    STRIPE_WEBHOOK_FAILURE_EMAIL_ENABLED("stripe.webhook.failure.email.enabled", true),
    SUGAR_URL("sugar.crm.url"),
    SUGAR_USERNAME("sugar.crm.username"),
    SUGAR_PASSWORD("sugar.crm.password"),

    AVIRA_SAVAPI_PRODUCT("avira.savapi.product"),
    AVIRA_SAVAPI_PORT("avira.savapi.port", 3452),
    AVIRA_SAVAPI_SDK_PATH("avira.savapi.sdk_path"),
    AVIRA_SAVAPI_REMOVE_MALWARE("avira.savapi.remove_malware", true),
    AVIRA_SAVAPI_UPDATE_PERDIOD_SECONDS("avira.savapi.update_seconds", 600),

    FILE_LINK_RANDOM_ID_ENABLED("file_link.random_ids.enabled", true),
    FILE_LINK_VALIDITY_DEFAULT("file_link.validity.default"),
    FILE_LINK_VALIDITY_MAXIMUM("file_link.validity.maximum"),
    FILE_LINK_MAX_DOWNLOADS_DEFAULT("file_link.max_downloads.default"),
    FILE_LINK_MAX_DOWNLOADS_MAXIMUM("file_link.max_downloads.maximum"),
    FILE_LINK_PASSWORD_POLICY("file_link.password_policy", FileLinkPasswordPolicy.OPTIONAL.name()),
    FILE_LINK_ALLOW_UPLOADS("file_link.allow_uploads", false),
    FOLDER_UPLOAD_FORM_ENABLED("file_link.upload_landing_page", true),
    FOLDER_UPLOAD_NOTIFICATION_MAILS("file_link.upload_mails", ""),
    FILE_LINK_DISPLAY_CONTEXT_MENU("file_link.display.context.menu", false),

    /**
     * Overrides reading so that an older key is consulted before the default, and overrides
     * writing and removal so that the older key is cleared.
     */
    ORGANIZATION_ADMIN_RESTRICT("organization.admin.restrict", false) {
        @Override
        public String getValue(Controller controller) {
            // Reads the Properties directly rather than through super, so the lookup order is
            // written out here: this key, then the older key, then the default.
            Properties c = controller.getConfig();
            Reject.ifNull(c, "Config is null");

            String value = c.getProperty(getConfigKey());

            // Fall back to deprecated property if not set
            if (value == null) {
                // Reached only when this key is absent. An empty string stored under this key is
                // returned as is, and the older key is not consulted.
                value = controller.getConfig().getProperty("PFS-2175.enabled");
            }

            // Fall back to default
            if (value == null) {
                // Falls back to the "false" given in the constant's declaration.
                value = getDefaultValue();
            }
            return value;
        }

        /**
         * Also removes the fallback property from the config
         */
        @Override
        public void removeValue(Controller controller) {
            super.removeValue(controller);
            // Otherwise a removed key would let the older key's value show through on the next
            // read instead of the default.
            controller.getConfig().remove("PFS-2175.enabled");
        }

        /**
         * Also removes the fallback property from the config
         */
        @Override
        public void setValue(Controller controller, String value) {
            super.setValue(controller, value);
            // After a write only this key remains, so the stored value is the one that is read.
            controller.getConfig().remove("PFS-2175.enabled");
        }
    },
    ORGANIZATION_CHANGES_SEND_MAIL("organization.change.sendmail", false),

    IKARUS_SCANSERVER_URL("ikarus.scanserver.url"),
    IKARUS_REMOVE_MALWARE("ikarus.scanserver.remove_malware", true),

    CMP_ALWAYS_ON("cmp.always_on", false),
    FOLDER_STORAGE_PATH_CHECK("folder.storage.path.check", false),
    FOLDER_STORAGE_PATH_REPORT("folder.storage.path.report", false),
    ENCRYPTED_FOLDER_CHECK("encrypted_storage.check_folders", false),
    SUPPORT_PACKAGE_LIFETIME_DAYS("support_package.lifetime.days", 90, true),
    SERVICE_MIGRATION_COPY_FOLDERS_ENABLED("service_migration.copy_folders.enabled", true),
    ACTIVITY_STREAM_ENABLED("server.activity_stream.enabled", false, true),

    WEB_CSP_ENABLE("web.csp.enable", true),
    WEB_CSP_REPORT_ONLY("web.csp.report_only", false),

    WEB_RESTORE_FOLDER_USERS_ENABLED("web.restore_folder.users.enabled", true),
    USER_ARCHIVE_ENABLED("server.archive.user.enabled", true),

    CMIS_URL("cmis.url", ""),
    CMIS_USERNAME("cmis.username", ""),
    CMIS_PASSWORD("cmis.password", ""),
    CMIS_BINDING("cmis.binding", "browser"),
    /**
     * The semicolon ends the constant list; the fields and methods below are shared by all
     * constants.
     */
    ;

    private static final Logger LOG = Logger.getLogger(ConfigurationServerEntry.class.getName());
    /**
     * The key under which the value is stored in the Properties; it is set once in the
     * constructor.
     */
    private String configKey;
    /**
     * The default as a string, or null when the entry has none. getValueInt and getValueBoolean
     * read this field directly rather than calling getDefaultValue.
     */
    private String defaultValue;
    /**
     * Reported only through isRestartRequired; nothing in this enum acts on it.
     */
    private boolean restartRequired;
    /**
     * Guava's uniqueIndex builds an immutable map from key to constant and throws on a duplicate
     * key. It is declared after the constants because enum static fields are initialised after
     * them.
     */
    private static final Map<String, ConfigurationServerEntry> LOOKUP = Maps.uniqueIndex(
            Arrays.asList(values()), ConfigurationServerEntry::getConfigKey);

    /**
     * Key-only entries delegate with a null default, which the main constructor resolves through
     * getDefaultValue.
     */
    ConfigurationServerEntry(String configKey) {
        this(configKey, null);
    }

    ConfigurationServerEntry(String configKey, String defaultValue) {
        this(configKey, defaultValue, false);
    }

    /**
     * All other constructors end here; the key is checked with Reject.ifBlank before anything is
     * stored.
     */
    ConfigurationServerEntry(String configKey, String defaultValue, boolean restartRequired) {
        Reject.ifBlank(configKey, "Config key is blank");
        this.configKey = configKey;
        this.restartRequired = restartRequired;
        // With a null argument the default comes from getDefaultValue. For most constants that
        // returns the field itself, still null, so the default stays null. For constants that
        // override getDefaultValue, such as DATABASE_URL, the override runs now and its result is
        // stored.
        if (defaultValue != null) {
            this.defaultValue = defaultValue;
        } else {
            this.defaultValue = getDefaultValue();
        }

    }

    /**
     * Ints are stored as their String.valueOf text; for example, 60 * 60 becomes "3600".
     */
    ConfigurationServerEntry(String configKey, int defaultValue) {
        this(configKey, String.valueOf(defaultValue));
    }

    ConfigurationServerEntry(String configKey, int defaultValue, boolean restartRequired) {
        this(configKey, String.valueOf(defaultValue), restartRequired);
    }

    /**
     * Passes false as the restart flag explicitly, matching the int two-argument form.
     */
    ConfigurationServerEntry(String configKey, boolean defaultValue) {
        this(configKey, String.valueOf(defaultValue), false);
    }

    ConfigurationServerEntry(String configKey, boolean defaultValue, boolean restartRequired) {
        this(configKey, String.valueOf(defaultValue), restartRequired);
    }

    public String getConfigKey() {
        return configKey;
    }

    /**
     * Creates a new ValueHolder on each call, seeded with the current value. Two models for one
     * entry do not see each other's changes, but both write through to the config.
     */
    public ValueModel getModel(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        // The false argument turns off identity checking, so setting a value equal to the current
        // one fires no change event.
        ValueModel valueModel = new ValueHolder(getValue(controller), false);
        // Each change is written with setValue(String). Setting the model to null removes the key
        // through removeValue, and a non-String value fails the cast.
        valueModel.addValueChangeListener(evt -> setValue(controller, (String) evt.getNewValue()));
        return valueModel;
    }

    /**
     * @param controller the controller
     * @return the configured value, else the default value, which may be NULL
     */
    public String getValue(Controller controller) {
        // Delegates to the Properties overload. Constants that override getValue(Controller) are
        // bypassed when the Properties overload is called directly.
        Reject.ifNull(controller, "Controller is null");
        return getValue(controller.getConfig());
    }

    /**
     * @param config the config
     * @return the configured value, else the default value, which may be NULL
     */
    public String getValue(Properties config) {
        Reject.ifNull(config, "Config is null");
        // Properties.getProperty also consults the Properties' own defaults table, if there is
        // one, before returning null.
        String value = config.getProperty(configKey);
        if (value == null) {
            // Uses getDefaultValue rather than the field, so overriding constants supply their
            // computed default.
            value = getDefaultValue();
        }
        return value;
    }

    /**
     * Uses the stored value, else the default, and treats a blank value as missing. Stored " 42 "
     * gives 42 after trimming. Stored "abc" with default "30" logs a warning and gives 30. No
     * value and no default gives null.
     */
    public Integer getValueInt(Controller controller) {
        String value = getValue(controller);
        if (value == null || StringUtils.isBlank(value)) {
            value = defaultValue;
        }
        try {
            if (value == null) {
                return null;
            }
            // Trimming lets values with stray spaces, such as "15 ", parse.
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            LOG.log(Level.WARNING, "Unable to parse configuration entry '" + configKey
                    + "' into a int. Value: " + value, e);
            try {
                // The default is parsed untrimmed. If it is null or not an int, the SEVERE branch
                // returns 0.
                return Integer.valueOf(defaultValue);
            } catch (NumberFormatException e1) {
                LOG.log(Level.SEVERE,
                        "Unable to parse default value for configuration entry '" + configKey
                                + "' into a int. Default value: " + defaultValue, e);
                return 0;
            }
        }
    }

    /**
     * Only "true", ignoring case and surrounding blanks, gives true. "yes", "1" or any other text
     * gives false without a warning. Blank or missing values fall back to the default, and null
     * results only when there is no default.
     */
    public Boolean getValueBoolean(Controller controller) {
        String value = getValue(controller);
        if (value == null || StringUtils.isBlank(value)) {
            value = defaultValue;
        }
        try {
            if (value == null) {
                return null;
            }
            return value.trim().equalsIgnoreCase("true");
        } catch (NumberFormatException e) {
            LOG.log(Level.WARNING, "Unable to parse configuration entry '" + configKey
                    + "' into a boolean. Value: " + value, e);
            return defaultValue.equalsIgnoreCase("true");
        }
    }

    /**
     * A null value removes the key instead of storing it, since Properties cannot hold null.
     * removeValue is called virtually, so constants that override it also clear their older keys.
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
     * Stores the decimal text directly under this key, without going through setValue(String) or
     * any override of it.
     */
    public void setValue(Controller controller, int value) {
        Reject.ifNull(controller, "Controller is null");
        controller.getConfig().setProperty(configKey, "" + value);
    }

    /**
     * Stores "true" or "false" directly; like the int overload, it bypasses overrides of
     * setValue(String).
     */
    public void setValue(Controller controller, boolean value) {
        Reject.ifNull(controller, "Controller is null");
        controller.getConfig().setProperty(configKey, "" + value);
    }

    /**
     * Removing the key makes getValue fall back to the default, not to null.
     */
    public void removeValue(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        controller.getConfig().remove(configKey);
    }

    /**
     * No constant overrides this overload, so older keys handled by the Controller overrides are
     * left in place.
     */
    public void removeValue(Properties config) {
        Reject.ifNull(config, "config is null");
        config.remove(configKey);
    }

    /**
     * Writes a companion key made of this key plus ".overwrite", for example
     * "web.title.overwrite=true"; null removes that companion key. config is not null-checked
     * here.
     */
    public void setOverwrite(Properties config, Boolean value) {
        if (value != null) {
            config.setProperty(getConfigKey() + ".overwrite", String.valueOf(value));
        } else {
            config.remove(getConfigKey() + ".overwrite");
        }
    }

    /**
     * Copies the config entry to another Properties
     *
     * @param controller
     * @param targetConfig
     */
    public void copy(Controller controller, Properties targetConfig) {
        // Reads through getValue, so an unset key still copies its default into the target. Only a
        // null result, meaning no value and no default, removes the key there.
        String value = getValue(controller);
        if (value != null) {
            targetConfig.setProperty(getConfigKey(), value);
        } else {
            targetConfig.remove(getConfigKey());
        }
    }

    /**
     * Copies the config entry if its value differs from the default, else removes it from the target.
     *
     * @param controller
     * @param targetConfig
     * @see #copy(Controller, Properties)
     */
    public void copyIfNotDefault(Controller controller, Properties targetConfig) {
        // Compares with Util.equals against getDefaultValue, so an unset key and a key set to its
        // default both remove the key from the target. Example: WEB_TITLE unset reads "SyncBox",
        // which equals the default, so it is removed from the target.
        if (!Util.equals(getValue(controller), getDefaultValue())) {
            copy(controller, targetConfig);
        } else {
            removeValue(targetConfig);
        }
    }

    /**
     * Tells if this key has a value.
     *
     * @param controller the controller
     * @return true if this configuration entry has a value
     */
    public boolean hasValue(Controller controller) {
        // True as soon as the key exists, even with an empty value; a default does not count.
        Reject.ifNull(controller, "Controller is null");
        return hasValue(controller.getConfig());
    }

    /**
     * Tells if this key has a value.
     *
     * @param config the config
     * @return true if this configuration entry has a value
     */
    public boolean hasValue(Properties config) {
        Reject.ifNull(config, "Config is null");
        // Only the stored Properties are checked.
        return config.getProperty(configKey) != null;
    }

    /**
     * Tells if this key has a NON-BLANK value.
     *
     * @param controller the controller
     * @return true if this configuration entry has a value
     */
    public boolean hasNonBlankValue(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        return hasNonBlankValue(controller.getConfig());
    }

    /**
     * Tells if this key has a NON-BLANK value.
     *
     * @param config the config
     * @return true if this configuration entry has a value
     */
    public boolean hasNonBlankValue(Properties config) {
        // A stored value of "  " counts as present but blank, so this returns false. A default
        // never counts, because hasValue must be true first.
        return hasValue(config) && StringUtils.isNotBlank(getValue(config));
    }

    /**
     * Overridden by constants that compute their default at call time; otherwise returns whatever
     * the constructor resolved.
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Returns null when no constant has this key.
     */
    public static ConfigurationServerEntry getEnum(String key) {
        return LOOKUP.get(key);
    }

    /**
     * Only reports the flag; acting on a restart is up to the callers.
     */
    public boolean isRestartRequired() {
        return restartRequired;
    }

}
