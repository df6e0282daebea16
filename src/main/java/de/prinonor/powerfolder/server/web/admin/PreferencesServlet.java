/*
 * Serves the admin preferences page. doRequest first requires admin permission, then reads the
 * "action" parameter. A recognised action hands the request to a private handler that writes a
 * plain-text or JSON reply and returns. With no recognised action, doRequest fills the template
 * context with current configuration values, so the page named by getTemplateFilename can show the
 * settings form. The test handlers for SMTP, LDAP, Shibboleth, the license service and web
 * reachability mostly build short-lived connections from request parameters, so values can be
 * tried before they are saved. State outlives a request only in the maintenance folder field and
 * the static cached license test factory.
 */
package de.prinonor.powerfolder.server.web.admin;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.DocumentType;
import de.prinonor.powerfolder.EncryptionPolicy;
import de.prinonor.powerfolder.FileLinkPasswordPolicy;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.clientserver.ServerClient;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.plugin.Plugin;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.loader.LicenseKeyFactory;
import de.prinonor.powerfolder.pro.loader.NullLicenseKeyFactory;
import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.MaintenanceFolder;
import de.prinonor.powerfolder.server.license.HARemoteLicenseKeyFactory;
import de.prinonor.powerfolder.server.license.RemoteLicenseKeyFactory;
import de.prinonor.powerfolder.server.monitor.MonitorPlugin;
import de.prinonor.powerfolder.server.security.auth.AuthenticatorChain;
import de.prinonor.powerfolder.server.auth.saml.EcpEndpointRegistry;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.util.SSLTools;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.net.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Properties;
import java.util.zip.GZIPInputStream;

import javax.mail.AuthenticationFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.naming.AuthenticationException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreferencesServlet extends AbstractVeloServlet {

    /**
     * Values of the "action" request parameter. doRequest compares each with equalsIgnoreCase, so
     * "TESTSMTP" and "testSMTP" select the same handler. A null action matches none of them.
     */
    private static final String RESTART_ACTION = "restart";
    private static final String CLEANUP_SUPPORT_PACKAGE_ACTION =
        "cleanupSupportPackage";
    private static final String TEST_SMTP_ACTION = "testSMTP";
    private static final String TEST_LDAP_ACTION = "testLDAP";
    private static final String TEST_SHIBBOLETH_ACTION = "testShibboleth";
    private static final String TEST_LICENSE_SERVICE_ACTION =
        "testLicenseService";
    private static final String TEST_WEB_ACTION = "testWeb";
    private static final String GET_CLOUD_SPACEI_NFO_ACTION =
        "getCloudSpaceInfo";
    private static final String IMPORT_LDAP_ACCOUNTS = "importLDAPAccounts";
    private static final String GET_NUMBER_OF_ACCOUNTS =
        "getNumberOfAccounts";
    private static final String GET_SKIN_COLORS =
        "getSkinColors";

    /**
     * Field initialisers run after super(controller) returns, so this lookup happens once per
     * servlet instance. The same handle serves the page's maintenance directory and the support
     * package cleanup action.
     */
    private final MaintenanceFolder maintFolder =
        getDAOProvider().getMaintenanceFolder();

    /**
     * Static, so one value is shared by every instance and request. It holds the last factory
     * built by testLicenseService and is reused while the submitted credentials match, so repeated
     * tests with the same login do not build a new factory.
     */
    private static RemoteLicenseKeyFactory rTestFactory;


    public PreferencesServlet(Controller controller) {
        super(controller);
    }

    /**
     * Template path for the page whose variables are filled by the non-action branch of doRequest.
     */
    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/preferences.vm";
    }

    /**
     * Dispatch comes before rendering. Each recognised action writes its own reply and returns
     * before any context value is set, so action calls skip the full configuration read below. A
     * null or unknown action falls through to the page build.
     */
    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // Assure admin rights
        requiredAdminPermission();

        String action = request.getParameter("action");
        if (RESTART_ACTION.equalsIgnoreCase(action)) {
            // Restart server
            scheduleRestart();
            // The restart is only scheduled here, so this success reply can still be written and
            // returned before the shutdown task runs.
            sendSuccess(request, response, t(request, "admin.server_restart"));
            return;
        } else if (CLEANUP_SUPPORT_PACKAGE_ACTION.equalsIgnoreCase(action)) {
            // Each branch ends with return: exactly one handler runs per request, and the page
            // context below is never touched on an action call.
            cleanupSupportPackage(request, response);
            return;
        }
        if (TEST_SMTP_ACTION.equalsIgnoreCase(action)) {
            testSMTP(request, response);
            return;
        }
        if (TEST_LDAP_ACTION.equalsIgnoreCase(action)) {
            testLDAP(request, response);
            return;
        }
        if (TEST_SHIBBOLETH_ACTION.equalsIgnoreCase(action)) {
            testShibboleth(request, response);
            return;
        }
        if (TEST_LICENSE_SERVICE_ACTION.equalsIgnoreCase(action)) {
            testLicenseService(request, response);
            return;
        }
        if (TEST_WEB_ACTION.equalsIgnoreCase(action)) {
            testWeb(request, response);
            return;
        }
        if (GET_CLOUD_SPACEI_NFO_ACTION.equalsIgnoreCase(action)) {
            getCloudSpaceInfo(request, response);
            return;
        }

        if (IMPORT_LDAP_ACCOUNTS.equalsIgnoreCase(action)) {
            getCloudSpaceInfo(request, response);
            return;
        }
        if (GET_NUMBER_OF_ACCOUNTS.equalsIgnoreCase(action)) {
            countLDAPAccounts(request, response);
            return;
        }
        if (GET_SKIN_COLORS.equalsIgnoreCase(action)) {
            getSkinColors(request, response);
            return;
        }

        // Page build: every value is read from the live configuration on each request, so the form
        // reflects current settings and nothing is cached between calls.
        getContext().put("nick", ConfigurationEntry.NICK.getValue(getController()));

        getContext().put("serverID", getController().getMySelf().getId());
        // The server info of this node and the list of cluster servers are both put, so the
        // template can show this server alongside the whole cluster.
        getContext().put("thisserver", getService(ClusterService.class).getServerInfo());
        getContext().put("servers",
            getDAOProvider().getServerInfoDAO().getClusterServers());
        getContext().put("hostname", ConfigurationEntry.HOSTNAME.getValue(getController()));

        // Only Errors are caught here. getIPInfo can also throw SocketException, an IOException
        // subtype, which leaves doRequest unchanged. A normal run with no usable address puts
        // null, not an empty string.
        try {
            getContext().put("ipInfo", getIPInfo());
        } catch (Error e) {
            // Not able to detect IPs
            getContext().put("ipInfo", "");
        }

        getContext().put("d2dPort", ConfigurationEntry.NET_PORT_D2D.getValue(getController()));
        getContext().put("caCertificateStatus", SSLTools.getInstance(getController()).getSslCaCertificateStatus());
        getContext().put("bindIP", ConfigurationEntry.NET_BIND_ADDRESS.getValue(getController()));

        getContext().put("webBaseURL",
            ConfigurationServerEntry.WEB_BASE_URL.getValue(getController()));
        if (ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL.hasValue(getController())) {
            getContext().put("httpTunnel", ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL.getValue(getController()));
        }

        getContext().put("mailReplyToName",
            ConfigurationServerEntry.MAIL_DEFAULT_REPLYTO_NAME.getValue(getController()));
        getContext().put("mailReplyToEmail",
            ConfigurationServerEntry.MAIL_DEFAULT_REPLYTO_EMAIL.getValue(getController()));
        getContext().put("networkid",
            ConfigurationEntry.NETWORK_ID.getValue(getController()));
        getContext().put("folderBasedir",
            getController().getFolderRepository().getFoldersBasedir());
        // Most boolean options are put as "checked" or "", so the template can place them straight
        // into a checkbox tag. A few, such as aclImportEnabled, groupAdminRoleEnabled, shibEnabled
        // and licenseServiceRequired, are put as raw booleans instead.
        getContext().put("lookForFoldersEnabled",
            ConfigurationEntry.LOOK_FOR_FOLDER_CANDIDATES
                .getValueBoolean(getController()) ? "checked" : "");
        getContext().put("aclImportEnabled",
            ConfigurationServerEntry.ACL_IMPORT_ENABLED
                .getValueBoolean(getController()));

        getContext().put("maintenanceDir", maintFolder.get().getLocalBase());
        getContext().put("archiveVersions",
            ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValue(getController()));
        getContext().put("archiveDays",
            ConfigurationEntry.DEFAULT_ARCHIVE_CLEANUP_DAYS.getValue(getController()));
        getContext().put("foldersScan",
            ConfigurationEntry.DEFAULT_TRANSFER_MODE.getValue(getController()));
        // This is the entry's default value, not its current one. Together with the 24-hour
        // profile's field list it gives the template two fixed choices to compare foldersScan
        // against.
        getContext().put("foldersScanOpContinuous",
            ConfigurationEntry.DEFAULT_TRANSFER_MODE.getDefaultValue());
        getContext().put("foldersScanOp24H",
            SyncProfile.SCAN_EVERY_24_HOURS.getFieldList());
        getContext().put("createFolderPathPattern",
            ConfigurationServerEntry.FOLDER_CREATE_PATH_PATTERN.getValue(getController()));
        getContext().put("serverFoldersAutoRemove",
            ConfigurationServerEntry.AUTO_REMOVE_FOLDERS
                .getValueBoolean(getController()) ? "checked" : "");
        getContext().put("serverFoldersDeleteData",
            ConfigurationServerEntry.FOLDERS_DELETE_CONTENTS
                .getValueBoolean(getController()) ? "checked" : "");
        getContext().put("foldersMountDynamic",
            ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController()) ? "checked" : "");
        getContext().put("folderCopyAfterTransfer",
            ConfigurationEntry.FOLDER_COPY_AFTER_TRANSFER
                .getValueBoolean(getController()) ? "checked" : "");
        getContext().put("folderWatcherEnabled",
            ConfigurationEntry.FOLDER_WATCHER_ENABLED
                .getValueBoolean(getController()) ? "checked" : "");
        getContext().put("folderUseExisting",
            ConfigurationEntry.FOLDER_CREATE_USE_EXISTING
                .getValueBoolean(getController()) ? "checked" : "");
        getContext().put("serverRegisterEnabled",
            ConfigurationEntry.SERVER_REGISTER_ENABLED.getValueBoolean(getController()) ? "checked" : "");
        getContext().put("securityPermissionsStrict", ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
            .getValueBoolean(getController()) ? "checked" : "");
        // Checked only when the stored internet encryption policy equals the REQUIRED constant's
        // name exactly. The comparison is case-sensitive, so any other policy or spelling shows as
        // unchecked.
        getContext().put("encryptedTransferEnabled", ConfigurationProEntry.ENCRYPTION_POLICY_INET
            .getValue(getController()).equals(EncryptionPolicy.REQUIRED.name()) ? "checked" : "");
        getContext().put("serverInviteNewUserEnabled", ConfigurationEntry.SERVER_INVITE_NEW_USERS_ENABLED
            .getValueBoolean(getController()) ? "checked" : "");
        getContext().put("serverInviteEnabled", ConfigurationEntry.SERVER_INVITE_ENABLED
            .getValueBoolean(getController()) ? "checked" : "");
        getContext().put("securityPermissionsOrgAdminFolderAccess", ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS
            .getValueBoolean(getController()) ? "checked" : "");

        getContext().put("securityPermissionsDeletePermission", ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION
            .getValue(getController()));
        getContext().put("securityPermissionsSharedFolderPermission", ConfigurationServerEntry.SECURITY_FOLDER_SHARED_PERMISSION
            .getValue(getController()));
        getContext().put("securityPermissionsLimitedUserPermission", ConfigurationServerEntry.SECURITY_FOLDER_LIMITED_USER_PERMISSION
            .getValue(getController()));
        getContext().put("loginAdminIPList", ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST
            .getValue(getController()));
        if (!getAccount().getUsername().equalsIgnoreCase("username")) {
            getContext().put("webinterfaceUsername", getAccount() == null
                ? "" : getAccount().getUsername());
        }

        getContext().put("mailAdminEmail", ConfigurationServerEntry.MAIL_ADMIN_EMAIL
            .getValue(getController()));

        // transferLog becomes one of OFF, SQL or CSV. It is OFF when the monitor plugin is missing
        // or disabled, whatever the SQL and CSV flags say. With the plugin enabled, SQL wins when
        // both flags are set, and neither flag also gives OFF.
        Plugin monitorPlugin = getController().getPluginManager()
            .findPluginByClass(MonitorPlugin.class);
        if (monitorPlugin == null || !getController().getPluginManager().isEnabled(monitorPlugin)) {
            getContext().put("transferLog", "OFF");
        } else {
            if (ConfigurationProEntry.MONITOR_TRANSFER_USE_SQL.getValueBoolean(getController())) {
                getContext().put("transferLog", "SQL");
            } else if (ConfigurationProEntry.MONITOR_TRANSFER_USE_CSV.getValueBoolean(getController())) {
                getContext().put("transferLog", "CSV");
            } else {
                getContext().put("transferLog", "OFF");
            }
        }

        getContext().put("consoleLog",
            ConfigurationEntry.LOG_LEVEL_CONSOLE.getValue(getController()));
        getContext().put("fileLog",
            ConfigurationEntry.LOG_LEVEL_FILE.getValue(getController()));
        getContext().put("logFileRotate",
            ConfigurationEntry.LOG_FILE_ROTATE.getValueBoolean(getController()) ? "checked" : "");
        getContext().put("logRotateKeepDays",
            ConfigurationEntry.LOG_FILE_DELETE_DAYS.getValue(getController()));
        getContext().put("sysLogHost",
            ConfigurationEntry.LOG_SYSLOG_HOST.getValue(getController()));
        getContext().put("sysLogPort",
            ConfigurationEntry.LOG_SYSLOG_PORT.getValue(getController()));
        getContext().put("sysLog",
            ConfigurationEntry.LOG_SYSLOG_LEVEL.getValue(getController()));
        getContext().put("logThread",
            ConfigurationEntry.LOG_ACTIVE_THREADS.getValueBoolean(getController()) ? "checked" : "");

        getContext().put("logDump", ConfigurationServerEntry.WEB_DUMP_REQUESTS.getValueBoolean(getController())
            ? "checked" : "");

        getContext().put("serverMaintenanceID",
            ConfigurationServerEntry.MAINTENANCE_FOLDER_ID
                .getValue(getController()));
        getContext().put("maintenanceCleanupSupportPackage",
            ConfigurationServerEntry.SUPPORT_PACKAGE_LIFETIME_DAYS
                .getValueInt(getController()));
        getContext().put("proxyHost",
            ConfigurationEntry.HTTP_PROXY_HOST.getValue(getController()));
        getContext().put("proxyPort",
            ConfigurationEntry.HTTP_PROXY_PORT.getValue(getController()));
        getContext().put("proxyUser",
            ConfigurationEntry.HTTP_PROXY_USERNAME.getValue(getController()));
        getContext().put("proxyPassword",
            Util.toString(LoginUtil.deobfuscate(
                ConfigurationEntry.HTTP_PROXY_PASSWORD.getValue(getController()))));
        getContext().put("loginScript",
            ConfigurationServerEntry.LOGIN_SCRIPT.getValue(getController()));

        getContext().put("loginScriptWait", ConfigurationServerEntry.LOGIN_SCRIPT_WAIT.getValueBoolean(getController())
            ? "checked" : "");

        getContext().put("loginType", ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController()));

        getContext().put("messageExpired", ConfigurationServerEntry.REGISTER_ACCOUNT_EXPIRED_MESSAGE.getValue(getController()));
        getContext().put("messageNotValid", ConfigurationServerEntry.REGISTER_ACCOUNT_NOT_YET_VALID_MESSAGE.getValue(getController()));


        // Gives the template the skin list and the server's current skin. The same server skin is
        // written to the response cookie at the end of the page build.
        getContext().put("availableSkins", skinManager.getAvailableSkins());
        getContext().put("currentSkin", skinManager.getServerSkin());
        getContext().put("webinterfacePort", ConfigurationServerEntry.WEBINTERFACE_PORT.getValue(getController()));
        getContext().put("webinterfaceSSLPort", ConfigurationServerEntry.SSL_WEBINTERFACE_PORT.getValue(getController()));
        getContext().put("webLoginEnabled", ConfigurationEntry.WEB_LOGIN_ALLOWED.getValueBoolean(getController())
            ? "checked" : "");
        getContext().put("webDAVEnabled", ConfigurationEntry.WEB_DAV_ENABLED.getValueBoolean(getController())
            ? "checked" : "");
        getContext().put("webPublicAccessEnabled", ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.getValueBoolean(getController())
                ? "checked" : "");
        getContext().put("socialNetworksEnabled", ConfigurationServerEntry.SOCIAL_NETWORKS_ENABLED.getValueBoolean(getController())
                ? "checked" : "");
        getContext().put("webDownloadEnabled", ConfigurationServerEntry.WEB_DOWNLOAD_APP_ENABLED.getValueBoolean(getController())
            ? "checked" : "");
        getContext().put("webNewsEnabled", ConfigurationServerEntry.WEB_ACTIVITY_ENABLED.getValueBoolean(getController())
            ? "checked" : "");
        getContext().put("webTelEnabled", ConfigurationServerEntry.WEB_TELEPHONE_ENABLED.getValueBoolean(getController())
            ? "checked" : "");
        getContext().put("webZIPEnabled", ConfigurationServerEntry.WEB_ZIP_COMPRESSION.getValueBoolean(getController())
            ? "checked" : "");

        getContext().put("changeOwnerEnabled", ConfigurationEntry.FOLDER_OWNERSHIP_CHANGEABLE.getValueBoolean(getController())
            ? "checked" : "");

        getContext().put("folderAdminRoleEnabled", ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN.getValueBoolean(getController())
            ? "checked" : "");
        getContext().put("groupAdminRoleEnabled", ConfigurationServerEntry.GROUP_ADMIN_ENABLED.getValueBoolean(getController()));
        getContext().put("webInviteAutoCompleteEnabled", ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ENABLED.getValueBoolean(getController())
                ? "checked" : "");
        getContext().put("webInviteAutoCompleteOrgEnabled", ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ORG_ONLY_ENABLED.getValueBoolean(getController())
            ? "checked" : "");

        getContext().put("agreeInvitationsEnabled", ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.getValueBoolean(getController())
            ? "checked" : "");

        getContext().put("orgCreateByUser", ConfigurationServerEntry.WEB_ORG_CREATE_BY_USER.getValueBoolean(getController())
            ? "checked" : "");


        // All policy constants go to the template for the select box. The current policy is put
        // separately as a constant, so the two can be compared directly.
        getContext().put("fileLinkPasswordPolicies", FileLinkPasswordPolicy.values());
        getContext().put("defaultFileLinkValidity", ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.getValueInt(getController()));
        getContext().put("maximumFileLinkValidity", ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.getValueInt(getController()));
        getContext().put("defaultFileLinkMaxDownloads", ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_DEFAULT.getValueInt(getController()));
        getContext().put("maximumFileLinkMaxDownloads", ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM.getValueInt(getController()));
        // Enum valueOf throws IllegalArgumentException if the stored name matches no
        // FileLinkPasswordPolicy constant, and NullPointerException if it is null. Either one
        // aborts the whole page build.
        getContext().put("fileLinkPasswordPolicy", FileLinkPasswordPolicy.valueOf(ConfigurationServerEntry.FILE_LINK_PASSWORD_POLICY.getValue(getController())));
        getContext().put("allowFileLinkUploads", ConfigurationServerEntry.FILE_LINK_ALLOW_UPLOADS.getValueBoolean(getController())
            ? "checked" : "");


        getContext().put("recoverPassword", ConfigurationEntry.SERVER_RECOVER_PASSWORD_ENABLED.getValueBoolean(getController())
            ? "checked" : "");

        getContext().put("mergeAccounts", ConfigurationServerEntry.MERGE_ACCOUNTS_ENABLED.getValueBoolean(getController())
            ? "checked" : "");

        getContext().put("imprintURL", ConfigurationServerEntry.WEB_IMPRINT_URL.getValue(getController()));
        getContext().put("tosVersion", ConfigurationServerEntry.SERVER_TOS_VERSION.getValue(getController()));

        getContext().put("colorSelectorBack", ConfigurationServerEntry.WEB_COLOR_BACKGROUND.getValue(getController()));
        getContext().put("colorSelector1", ConfigurationServerEntry.WEB_COLOR_PRIMARY.getValue(getController()));
        getContext().put("colorSelector2", ConfigurationServerEntry.WEB_COLOR_SECONDARY.getValue(getController()));
        getContext().put("colorSelectorBorder", ConfigurationServerEntry.WEB_COLOR_BORDER.getValue(getController()));
        getContext().put("colorSelectorText", ConfigurationServerEntry.WEB_COLOR_TEXT.getValue(getController()));
        getContext().put("documentTypes", DocumentType.values());

        getContext().put("mailDefaultFromEmail", ConfigurationServerEntry.MAIL_DEFAULT_FROM_EMAIL.getValue(getController()));
        getContext().put("mailDefaultFromName", ConfigurationServerEntry.MAIL_DEFAULT_FROM_NAME.getValue(getController()));

        getContext().put("mailSMTPHost", ConfigurationServerEntry.MAIL_SMTP_HOST.getValue(getController()));
        getContext().put("mailSMTPUser", ConfigurationServerEntry.MAIL_SMTP_USER.getValue(getController()));

        String mailPW = Util.toString(LoginUtil.deobfuscate(ConfigurationServerEntry.MAIL_SMTP_PASSWORD_OBF.getValue(getController())));
        if (StringUtils.isBlank(mailPW)) {
            mailPW = ConfigurationServerEntry.MAIL_SMTP_PASSWORD.getValue(getController());
        }
        getContext().put("mailSMTPPassword", mailPW);
        getContext().put("mailSMTPExchange", ConfigurationServerEntry.MAIL_SMTP_EXCHANGE_WORKAROUND.getValueBoolean(getController())
            ? "checked" : "");
        // Exactly one of the three mail security variables is set. STARTTLS wins when both flags
        // are true, and when neither is true mailNoneSecEnabled marks the unencrypted option.
        boolean mailStartTLSEnabled = ConfigurationServerEntry.MAIL_SMTP_STARTTLS_ENABLED.getValueBoolean(getController());
        boolean mailSSLEnabled = ConfigurationServerEntry.MAIL_SMTP_SSL_ENABLED.getValueBoolean(getController());
        if (mailStartTLSEnabled) {
            getContext().put("mailStarttlsEnabled", "checked");
        } else if (mailSSLEnabled) {
            getContext().put("mailSSLEnabled", "checked");
        } else {
            getContext().put("mailNoneSecEnabled", "checked");
        }

        getContext().put("serverFoldersAutoReplicate",
            ConfigurationServerEntry.AUTO_REPLICATE_FOLDERS
                .getValueBoolean(getController()) ? "checked" : "");

        // loginURL is put only when cloud backup is available. Otherwise the variable is absent
        // from the context.
        if (ConfigurationServerEntry.BACKUP_TO_CLOUD_AVAILABLE.getValueBoolean(getController())) {
            getContext().put("loginURL", getController().getOSClient().getLoginURLWithCredentials());
        }

        getContext().put("cloudSpaceInfo", getCloudSpaceInfo());
        // A license service counts as required when there is no default factory, when it is the
        // null factory, or when it is already a remote one. Any other factory type leaves
        // licenseServiceRequired false. getDefault is called up to three times.
        boolean requiresService = LicenseKeyFactory.getDefault() == null
            || LicenseKeyFactory.getDefault() instanceof NullLicenseKeyFactory
            ||  LicenseKeyFactory.getDefault() instanceof RemoteLicenseKeyFactory;
        getContext().put("licenseServiceRequired", requiresService);
        getContext().put("licenseServiceUser",
            ConfigurationProEntry.LICENSE_SERVICE_USERNAME.getValue(getController()));
        getContext().put("licenseServicePassword",
            Util.toString(LoginUtil.deobfuscate(
                ConfigurationProEntry.LICENSE_SERVICE_PASSWORD_OBF.getValue(getController()))));

        // Put only when the key is user-limited, so the template sees either true or no variable
        // at all, never false.
        LicenseKey key = ProLoader.getInstance(getController()).getLicenseKey();
        if (key != null && key.isUserLimited()) {
            getContext().put("licenseUserbased", key.isUserLimited());
        }
        // Maps two numbers to a label. With licMB of -1, licDays picks the label: 30 gives
        // MONTHLY, and 35 or 365 gives YEARLY. Any other licMB gives NONE for 0 and TRIAL
        // otherwise, whatever licDays holds.
        int licMB = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_MB.getValueInt(getController());
        int licDays = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_DAYS.getValueInt(getController());
        if (licMB == -1) {
            if (licDays < 35) {
                getContext().put("newRegUsersLicense", "MONTHLY");
            } else {
                getContext().put("newRegUsersLicense", "YEARLY");
            }
        } else {
            if (licMB == 0) {
                getContext().put("newRegUsersLicense", "NONE");
            } else {
                getContext().put("newRegUsersLicense", "TRIAL");
            }
        }
        // Fixed display values; they are not read from any configuration entry.
        getContext().put("trialLicenseGB", 5);
        getContext().put("trialLicenseDevices", 999);
        getContext().put("newRegUsersComputers",
            ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS.getValueInt(getController()));
        getContext().put("registerAccountOsDays",
            ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS.getValue(getController()));
        getContext().put("alertWhenOffline", ConfigurationServerEntry.ALERT_ACCOUNT_OFFLINE.getValueInt(getController()));
        // The stored size is in MB. Dividing by 1024 and rounding half-up to two places gives GB:
        // 5120 becomes 5.00, and 1000 becomes 0.98 from 0.9765625. A blank or non-numeric value
        // makes the constructor throw NumberFormatException.
        BigDecimal mb = new BigDecimal(ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB.getValue(getController()));
        // divide without a MathContext throws on a quotient with no exact decimal form. 1024 is a
        // power of two, so any finite decimal divided by it terminates, and no exception arises
        // here.
        mb = mb.divide(new BigDecimal(1024));
        mb = mb.setScale(2, RoundingMode.HALF_UP);
        getContext().put("registerAccountOSGB", mb);

        getContext().put("serverStorageEncryption",
            ConfigurationEntry.ENCRYPTED_STORAGE.getValueBoolean(getController()) ? "checked" : "");

        // The two sub-options show as checked only while federation itself is on. Their own
        // entries are not even read when fed is false.
        boolean fed = ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController());
        getContext().put("federationEnabled", fed ? "checked" : "");
        getContext().put("federatedSharing",
            fed && ConfigurationEntry.SERVER_FEDERATED_SHARING.getValueBoolean(getController()) ? "checked" : "");
        getContext().put("federatedLogin",
            fed && ConfigurationEntry.SERVER_FEDERATED_LOGIN.getValueBoolean(getController()) ? "checked" : "");

        // Passing false makes put store the value unconditionally, exactly like the direct
        // getContext().put calls around it.
        put("providerUrl", ConfigurationEntry.PROVIDER_URL, false);
        put("providerAboutUrl", ConfigurationEntry.PROVIDER_ABOUT_URL, false);
        put("providerSupportUrl", ConfigurationEntry.PROVIDER_SUPPORT_URL, false);
        getContext().put("providerSupportUrlShowInMenu",
            ConfigurationEntry.PROVIDER_SUPPORT_URL_SHOW_IN_MENU.getValueBoolean(getController()) ? "checked" : "");
        put("providerTicketUrl", ConfigurationEntry.PROVIDER_SUPPORT_FILE_TICKET_URL, false);
        put("providerContactUrl", ConfigurationEntry.PROVIDER_CONTACT_URL, false);
        put("providerQuickstartUrl", ConfigurationEntry.PROVIDER_QUICKSTART_URL, false);
        put("providerWikiUrl", ConfigurationEntry.PROVIDER_WIKI_URL, false);
        put("providerBuyUrl", ConfigurationEntry.PROVIDER_BUY_URL, false);

        getContext().put("androidURL", ConfigurationServerEntry.WEB_ANDROID_CLIENT_URL.getValue(getController()));
        getContext().put("iosURL", ConfigurationServerEntry.WEB_IOS_CLIENT_URL.getValue(getController()));
        getContext().put("windowsURL", ConfigurationServerEntry.WEB_DOWNLOAD_CLIENT_URL.getValue(getController()));
        getContext().put("macURL", ConfigurationServerEntry.WEB_MAC_CLIENT_URL.getValue(getController()));
        getContext().put("linuxTarURL", ConfigurationServerEntry.WEB_LINUX_CLIENT_URL.getValue(getController()));
        getContext().put("linuxDeb32URL", ConfigurationServerEntry.WEB_LINUX_CLIENT_DEB_32_URL.getValue(getController()));
        getContext().put("linuxDeb64URL", ConfigurationServerEntry.WEB_LINUX_CLIENT_DEB_64_URL.getValue(getController()));
        getContext().put("linuxRpm32URL", ConfigurationServerEntry.WEB_LINUX_CLIENT_RPM_32_URL.getValue(getController()));
        getContext().put("linuxRpm64URL", ConfigurationServerEntry.WEB_LINUX_CLIENT_RPM_64_URL.getValue(getController()));
        getContext().put("versionCheckURL", ConfigurationServerEntry.WEB_CHECKVERSION_CLIENT_URL.getValue(getController()));

        getContext().put("autoUpdate",
            ConfigurationEntry.UPDATE_FORCE.getValueBoolean(getController()) ? "checked" : "");

        // ldapAllowDB is set only when a chain value exists and it includes the database method.
        // In every other case the variable is absent, not "".
        String authOrder = ConfigurationServerEntry.AUTHENTICATOR_CHAIN.getValue(getController());
        if (authOrder != null && AuthenticatorChain.isInAuthOrder(getController(), AuthenticatorChain.AuthenticationMethods.DATABASE)) {
            getContext().put("ldapAllowDB", "checked");
        }

        // Every configured LDAP server is serialised into one JSON array for the template, in the
        // order getLDAPServers returns them.
        JSONArray ldapConfigurationJSONArray = new JSONArray();

        // Holds the first non-blank LDAP server URL, used as the Kerberos KDC when none is
        // configured. With three servers whose URLs are blank, X and Y, the fallback is X. It
        // stays "" if every URL is blank.
        String ldapServerURLForKerberos = "";
        for (LDAPConfiguration ldapConfiguration : Server.getInstance(getController()).getLDAPServers()) {
            if (StringUtils.isBlank(ldapServerURLForKerberos) && StringUtils.isNotBlank(ldapConfiguration.getServerURL())) {
                ldapServerURLForKerberos = ldapConfiguration.getServerURL();
            }
            ldapConfigurationJSONArray.put(ldapConfiguration.toJSONObject());
        }

        getContext().put("ldapConfigurations", ldapConfigurationJSONArray);

        getContext().put("kerberosSSOEnabled", ConfigurationEntry.KERBEROS_SSO_ENABLED.getValueBoolean(getController())
                ? "checked" : "");
        getContext().put("kerberosSSORealm", ConfigurationEntry.KERBEROS_SSO_REALM.getValue(getController()));
        // An explicit KDC entry always wins. Without one the remembered LDAP URL is shown, which
        // may be "".
        if (ConfigurationEntry.KERBEROS_SSO_KDC.hasValue(getController())) {
            getContext().put("kerberosSSOKDC", ConfigurationEntry.KERBEROS_SSO_KDC.getValue(getController()));
        } else {
            getContext().put("kerberosSSOKDC", ldapServerURLForKerberos);
        }

        getContext().put("kerberosSSOServiceName", ConfigurationEntry.KERBEROS_SSO_SERVICE_NAME.getValue(getController()));

        getContext().put("radiusHost", ConfigurationServerEntry.RADIUS_SERVER.getValue(getController()));
        getContext().put("radiusSharedSecret", ConfigurationServerEntry.RADIUS_SHARED_SECRECT.getValue(getController()));
        getContext().put("radiusAuth", ConfigurationServerEntry.RADIUS_METHOD.getValue(getController()));

        getContext().put("shibEnabled", ConfigurationServerEntry.SHIBBOLETH_ENABLED.getValueBoolean(getController()));
        getContext().put("shibMetadataURL", ConfigurationServerEntry.SHIBBOLETH_METADATA_URL.getValue(getController()));
        getContext().put("shibDiscoFeedURL", ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL.getValue(getController()));
        getContext().put("shibExternalNames", ConfigurationEntry.SERVER_IDP_EXTERNAL_NAMES.getValue(getController()));

        getContext().put("shibMatchMailsEnabled", ConfigurationServerEntry.SHIBBOLETH_ACCOUNT_MATCH_EMAIL.getValueBoolean(getController())
                ? "checked" : "");

        getContext().put("shibCreateOrgEnabled", ConfigurationServerEntry.SHIBBOLETH_CREATE_ORGANIZATIONS.getValueBoolean(getController())
            ? "checked" : "");

        getContext().put("shibAttributeSessionId", ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_SESSIONID.getValue(getController()));
        getContext().put("shibAttributePersistentId", ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_PERSISTENTID.getValue(getController()));
        getContext().put("shibAttributeUsername", ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_USERNAME.getValue(getController()));
        getContext().put("shibAttributeMail", ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_MAIL.getValue(getController()));
        getContext().put("shibAttributeGivenName", ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_GIVENNAME.getValue(getController()));
        getContext().put("shibAttributeSurname", ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_SURNAME.getValue(getController()));
        getContext().put("shibAttributeExpiration", ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_EXPIRATION.getValue(getController()));
        getContext().put("shibAttributeOrganization", ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_ORGANIZATION.getValue(getController()));
        getContext().put("shibAttributeCustom1", ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_CUSTOM1.getValue(getController()));
        getContext().put("shibAttributeCustom2", ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_CUSTOM2.getValue(getController()));
        getContext().put("shibAttributeCustom3", ConfigurationServerEntry.SHIBBOLETH_ATTRIBUTE_CUSTOM3.getValue(getController()));

        // The chain is a comma-separated list, and a blank chain leaves the array empty. Each
        // token goes to parse untrimmed. Tokens parse recognises are replaced in place by their
        // long name, and the rest stay as written.
        String[] activeAuth = new String[0];
        if (ConfigurationServerEntry.AUTHENTICATOR_CHAIN.hasNonBlankValue(getController())) {
            activeAuth = ConfigurationServerEntry.AUTHENTICATOR_CHAIN.getValue(getController()).split(",");
        }
        for (int i = 0; i < activeAuth.length; i++) {
            AuthenticatorChain.AuthenticationMethods am = AuthenticatorChain.AuthenticationMethods.parse(activeAuth[i]);
            if (am != null) {
                activeAuth[i] = am.getLongName();
            }
        }

        getContext().put("authOrder", activeAuth);

        // Runs last and only on the page path, so action replies never set the skin cookie.
        skinManager.setSkinCookie(response, skinManager.getServerSkin());
    }

    /**
     * Starts the maintenance folder's support package cleanup, then replies with the translated
     * "started" message. The JSON content type is set before anything is written.
     */
    private void cleanupSupportPackage(HttpServletRequest request,
        HttpServletResponse response) throws IOException {
        HTTPUtils.setupJSONResponse(response);
        maintFolder.invokeSupportPackageCleanup();
        sendSuccess(request, response,
            t(request, "admin.maintenance.cleanup_support_package.started"));
    }

    /**
     * Counts the directory entries an import would cover and returns JSON with a translated
     * confirmation message, the count and the licensed user limit. The settings come only from
     * request parameters in a throwaway configuration with index 0 and no properties. A missing
     * ldapSearchPassword parameter fails with NullPointerException at toCharArray.
     */
    private void countLDAPAccounts(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HTTPUtils.setupJSONResponse(response);
        try {
            LDAPConfiguration ldapConfiguration = new LDAPConfiguration(0, (Properties) null);
            ldapConfiguration.setServerURL(request.getParameter("ldapServerURL"));
            ldapConfiguration.setSearchBase(request.getParameter("ldapSearchBase"));
            ldapConfiguration.setSearchUsername(request.getParameter("ldapSearchUsername"));
            ldapConfiguration.setPasswordObf(LoginUtil.obfuscate(request.getParameter("ldapSearchPassword").toCharArray()));
            // Called before getServerType is read below, which decides the default search filter.
            ldapConfiguration.populateLDAPType();

            String searchFilter = request.getParameter("ldapImportFilterExpression");
            // Applies only when no filter was submitted. Active Directory gets person entries that
            // are not computer objects; any other server type gets all person entries.
            if (StringUtils.isBlank(searchFilter)) {
                if (ldapConfiguration.getServerType() == LDAPConfiguration.LDAPType.ACTIVE_DIRECTORY) {
                    searchFilter = "(&" +
                        "(objectClass=person)" +
                        "(!(objectClass=computer))" +
                    ")";
                } else {
                    searchFilter = "(objectClass=person)";
                }
            }

            int numberOfAccounts = LDAPUtils.countElements(ldapConfiguration.getServerURL(), ldapConfiguration.getSearchUsername(), ldapConfiguration.getPasswordObf(), ldapConfiguration.getSearchBase(), searchFilter);
            // Counts above 100 are rounded down to a whole hundred, so 1234 becomes 1200 and 101
            // becomes 100. Counts of 100 or less are reported exactly.
            if (numberOfAccounts > 100) {
                int remainder = numberOfAccounts % 100;
                numberOfAccounts = numberOfAccounts - remainder;
            }
            JSONObject obj = new JSONObject();

            String ext = "";
            // The warning tests the rounded count. A real 599 is shown as 500, which is not above
            // 500, so it gets no warning; 600 does.
            if (numberOfAccounts > 500) {
                ext = "\n" + t(request, "admin.ldap.import_may_take_time");
            }
            obj.put("message", t(request, "admin.ldap.confirm_import", Integer.toString(numberOfAccounts), ext));
            obj.put("numberOfAccounts", numberOfAccounts);
            // The license's user limit is sent alongside the count, so the client can compare the
            // two before importing.
            obj.put("maxNumberAccounts", ProLoader.getInstance(getController()).getNUsers());


            response.getWriter().write(obj.toString());
            response.flushBuffer();
        } catch (JSONException jsone) {
            throw new IOException(jsone);
        }
    }

    /**
     * Validates in two stages and writes one plain-text message. First the federation metadata
     * must load and list at least one ECP/SOAP endpoint. Then each identity provider in the
     * discovery feed is looked up in that metadata. Each later stage runs only while m is still
     * blank, so an earlier failure skips the later checks.
     */
    private void testShibboleth(HttpServletRequest request, HttpServletResponse response) throws IOException {

        String m = "";
        String discoFeedURL = request.getParameter("shibDiscoFeedURL");
        String metadataURL = request.getParameter("shibMetadataURL");

        // A blank metadata URL ends the check at once. The discovery feed is not fetched and no
        // success text is added.
        if (StringUtils.isBlank(metadataURL)) {
            m += "Federation Metadata URL empty";
        } else {
            EcpEndpointRegistry idpDisco = new EcpEndpointRegistry();
            // A negative result means the metadata could not be retrieved, and zero means no
            // ECP/SOAP endpoint was found. A positive value is the count later shown as
            // "available".
            int nIdpAvail = idpDisco.loadMetadata(metadataURL);
            if (nIdpAvail < 0) {
                m += "Federation Metadata: Unable to retrieve Federation Metadata from URL.\n";
            } else if (nIdpAvail == 0) {
                m += "Federation Metadata: No ECP/SOAP Single Sign On Endpoint URL found.\n";
            }
            int nIdpUse = 0;
            int nIdpFailed = 0;

            // The feed is checked only when the metadata stage left no message.
            if (StringUtils.isBlank(m)) {
                if (StringUtils.isBlank(discoFeedURL)) {
                    m += "Discovery Feed URL empty";
                } else {

                    try {
                        URL url = new URL(discoFeedURL);
                        URLConnection con = url.openConnection();
                        InputStream in = con.getInputStream();
                        // A gzip-encoded body is unwrapped before reading. Other encodings are
                        // read as delivered.
                        if ("gzip".equalsIgnoreCase(con.getContentEncoding())) {
                            in = new GZIPInputStream(in);
                        }
                        byte[] buf = StreamUtils.readIntoByteArray(in);
                        String enc = null;
                        String contentType = con.getContentType();
                        if (contentType != null) {
                            // Takes the text after "charset=" up to the next semicolon, then trims
                            // it and drops quotes. From 'application/json; charset="ISO-8859-1";
                            // q=1' it gets ISO-8859-1. An unknown charset name makes new String
                            // throw UnsupportedEncodingException, an IOException, which the catch
                            // below reports.
                            int c = contentType.toLowerCase().indexOf("charset=");
                            if (c >= 0) {
                                enc = contentType.substring(c + 8).split(";")[0].trim().replace("\"", "");
                            }
                        }
                        // With no charset in the header, or no header at all, UTF-8 is used.
                        if (StringUtils.isBlank(enc)) {
                            enc = "UTF-8"; // ! Must be UTF-8
                        }
                        String result = new String(buf, enc);

                        // The feed must be a JSON array of objects, each with an entityID and a
                        // non-empty DisplayNames array. Only the first display name's value is
                        // used. A missing key throws JSONException, which ends the loop and is
                        // reported below.
                        JSONArray resp = new JSONArray(result);

                        String failedMessage = "\nECP/SOAP Single Sign On Endpoint URL not found for:\n";

                        for (int i = 0; i < resp.length(); i++) {
                            JSONObject obj = resp.getJSONObject(i);
                            String entityID = obj.getString("entityID");
                            String name = obj.getJSONArray("DisplayNames").getJSONObject(0).getString("value");
                            // An identity provider counts as usable only if the loaded metadata
                            // holds an ECP endpoint for its entity ID. Each failure is appended by
                            // name and ID, and the list is added to m only if at least one failed.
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
                        if (nIdpFailed >0) {
                            m += failedMessage;
                        }
                    } catch (IOException e) {
                        // Network errors and undecodable bodies both land here, so the reply names
                        // the exception instead of a success line.
                        m += "Unable to check Shibboleth Discovery feed URL: " + e;
                    } catch (JSONException e) {
                        m += "Unable to parse Shibboleth Discovery feed: " + e;
                    }
                }
            }
            // Success is written only when every stage left m blank, for example "Using 12 of 15
            // available ...", where 15 came from loadMetadata and 12 from the feed loop.
            if (StringUtils.isBlank(m)) {
                m = "Successfully validated Shibboleth configuration.\n\n" +
                    "Using " + nIdpUse + " of " + nIdpAvail + " available Identity provider ECP/SOAP Single Sign On Endpoints.";
            }
        }

        // No JSON content type is set here, unlike the JSON handlers; the reply is a bare text
        // body.
        response.getWriter().write(m);
        response.flushBuffer();
    }

    /**
     * Loads the named skin's properties and returns its five color values under the same keys the
     * page uses for its color selectors. org.json's put drops a key whose value is null, so a
     * color missing from the skin is simply absent from the reply.
     */
    private void getSkinColors(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HTTPUtils.setupJSONResponse(response);
        try {
            String skin = request.getParameter("skin");
            Properties skinConfig = skinManager.loadSkinConfig(skin);
            JSONObject obj = new JSONObject();
            obj.put("colorSelector1", skinConfig.getProperty(ConfigurationServerEntry.WEB_COLOR_PRIMARY.getConfigKey()));
            obj.put("colorSelector2", skinConfig.getProperty(ConfigurationServerEntry.WEB_COLOR_SECONDARY.getConfigKey()));
            obj.put("colorSelectorBack", skinConfig.getProperty(ConfigurationServerEntry.WEB_COLOR_BACKGROUND.getConfigKey()));
            obj.put("colorSelectorBorder", skinConfig.getProperty(ConfigurationServerEntry.WEB_COLOR_BORDER.getConfigKey()));
            obj.put("colorSelectorText", skinConfig.getProperty(ConfigurationServerEntry.WEB_COLOR_TEXT.getConfigKey()));
            response.getWriter().write(obj.toString());
            response.flushBuffer();
        } catch (JSONException jsone) {
            throw new IOException(jsone);
        }
    }

    /**
     * Collects the IPv4 addresses of all local interfaces that are not loopback into a
     * comma-separated string. The result is capped at 80 characters plus "..." and is null when no
     * address qualifies. The order follows iteration over the map's keys.
     */
    private String getIPInfo() throws SocketException {
        String ipInfo = "";
        Map<InterfaceAddress, NetworkInterface> addrs = NetworkUtil.getAllLocalNetworkAddresses();
        for (InterfaceAddress ia : addrs.keySet()) {
            InetAddress addr = ia.getAddress();
            if (addr instanceof Inet4Address) {
                if (!(addr.getHostAddress().equals("127.0.0.1") || addr.isLoopbackAddress())) {
                    ipInfo += addr.getHostAddress();
                    ipInfo += ", ";
                }
            }
        }
        // Drops the trailing ", " left by the loop, so "a, b, " becomes "a, b". The length check
        // keeps an empty string from going negative.
        if (ipInfo.length() > 0) {
            ipInfo = ipInfo.substring(0, ipInfo.length() - 2);
        }
        // Longer lists are cut at 80 characters with "..." appended, so at most 83 characters are
        // returned.
        if (ipInfo.length() > 80) {
            ipInfo = ipInfo.substring(0, 80) + "...";
        }
        // An empty result becomes null, so callers see null instead of "" when no address was
        // found.
        if (StringUtils.isNotBlank(ipInfo)) {
            return ipInfo;
        }
        return null;
    }

    private void scheduleRestart() {
        logWarning(
            "Restarting: Preferences changed that require a restart...");
        // Scheduled with zero delay rather than called directly, so the calling request can still
        // finish and send its reply.
        getController().schedule(() -> getController().shutdownAndRequestRestart(), 0L);
    }

    /**
     * Logs the shared cloud client in with the submitted license-service credentials, writes that
     * account's space summary, then logs back in with the previous username and password. The
     * restore sits in finally, so it runs even when the test login fails. When the client does not
     * report the cloud service, nothing is written and only the flush below runs.
     */
    private void getCloudSpaceInfo(HttpServletRequest request, HttpServletResponse response) throws IOException {
        ServerClient client = getController().getOSClient();
        if (client.isPowerFolderCloud()) {
            try {
                // The current login is captured before the test login replaces it; the restore in
                // finally depends on these two values.
                String oldUN = client.getUsername();
                char[] oldPW = client.getPassword();
                String username = request.getParameter("licenseServiceUser");
                String password = request.getParameter("licenseServicePassword");
                try {
                    client.login(username, Util.toCharArray(password));
                    response.getWriter().write(getCloudSpaceInfo());
                } finally {
                    // The old password array is cleared only after it has been used for the
                    // re-login.
                    client.login(oldUN, oldPW);
                    LoginUtil.clear(oldPW);
                }
            } catch (RuntimeException e) {
                // Only RuntimeExceptions are caught. The error text goes to the reply, and a
                // warning naming the server is logged.
                response.getWriter().write("Unable to connect: " + e.getMessage());
                logWarning("Unable to connect to " + client.getServerString() + ". " + e);
            }
        }
        // PrintWriter.checkError flushes the writer and reports whether an earlier write failed.
        // The response buffer is flushed only when no error was recorded.
        if (!response.getWriter().checkError()) {
            response.flushBuffer();
        }
    }

    /**
     * Returns fixed text instead of space figures when the client is not logged in or the account
     * is not valid.
     */
    private String getCloudSpaceInfo() {
        AccountDetails ad = getController().getOSClient().getAccountDetails();
        if (ad == null || !ad.getAccount().isValid()) {
            return "Connect failed. Not available.";
        }
        // The leading "" forces string concatenation. The formatted space used comes first,
        // followed by " of " and the subscription's description.
        return "" + Format.formatBytesShort(ad.getSpaceUsed()) +
            " of " + ad.getAccount().getOSSubscription().getDescription();
    }

    private void testWeb(HttpServletRequest request, HttpServletResponse response) throws IOException {

        String hostname = request.getParameter("hostname");
        // A blank hostname ends the test with an empty reply, before the base URL is even read.
        if (StringUtils.isBlank(hostname)) {
            response.flushBuffer();
            return;
        }
        WebInterfaceJetty wi = Server.getInstance(getController()).getWebinterface();
        String url = "http://" + hostname + ":" + wi.getPort();
        String urls = null;
        // The HTTPS URL is built only when an SSL port above zero is configured.
        if (wi.getSSLPort() > 0) {
            urls = "https://" + hostname + ":" + wi.getSSLPort();
        }
        String baseURL = ConfigurationServerEntry.WEB_BASE_URL.getValue(getController());
        if (StringUtils.isNotBlank(baseURL)) {
            // A base URL with "https" anywhere in it, in any case, is checked as the HTTPS
            // address, and the HTTP check is dropped. Otherwise only the base URL is checked as
            // plain HTTP.
            if (baseURL.toLowerCase().contains("https")) {
                urls = baseURL;
                url = null;
            } else {
                urls = null;
                url = baseURL;
            }
        }

        String result = "";
        // The reply fails if any URL that was set fails its check. A null URL is skipped, so only
        // the ones left after the base URL step are tested.
        if ((url != null && !wi.isAvailableOn(url))
            || (urls != null && !wi.isAvailableOn(urls))) {
            result += "Unable to connect";
        }
        response.getWriter().write(result.trim());
        response.flushBuffer();
    }

    /**
     * Tests the license service with the submitted credentials and reports the result in plain
     * text. On success it also reports whether the cloud client is connected.
     */
    private void testLicenseService(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String username = request.getParameter("licenseServiceUser");
        String password = request.getParameter("licenseServicePassword");
        // The cached factory is reused only when its credentials match the submitted ones.
        // Otherwise a new HA remote factory replaces it in the static field, so the next test with
        // the same login reuses it.
        RemoteLicenseKeyFactory rFac = rTestFactory;
        if (rFac == null || !rFac.sameCredentials(username, Util.toCharArray(password))) {
            rFac = new HARemoteLicenseKeyFactory(username, Util.toCharArray(password));
            rTestFactory = rFac;
        }

        String result = "";
        // The cloud line is added only after the license service answered. A disconnected client
        // adds the failure line only when automatic folder replication is on; otherwise nothing is
        // said about the cloud.
        if (rFac.testConnection()) {
            result += "Successfully connected to license service.";
            result += "\n\n";
            ServerClient client = getController().getOSClient();
            if (client.isConnected()) {
                result +=  "Successfully connected to cloud:\n" +
                    client.getServerString();
            } else {
                if (ConfigurationServerEntry.AUTO_REPLICATE_FOLDERS.getValueBoolean(getController())) {
                    result += "Cloud backup of server not available.\n" +
                        "Failed to connect to cloud:\n" +
                        client.getServerString() + " port " + client.getServer().getPort() + " TCP";
                }
            }
        } else {
            // The failure text includes the factory's service URL, so the reply shows which
            // endpoint was tried.
            result += "FAILED to connected to license service:\n" +
                rFac.getLicenseServiceURL();
        }
        response.getWriter().write(result);
        response.flushBuffer();
    }

    /**
     * Opens and closes an SMTP transport with the submitted host, credentials and security
     * options, then writes a success or failure line. On failure it writes the line and then
     * throws IllegalStateException. The finally flush runs before that exception leaves the
     * method. A blank host is rejected by Reject.ifBlank before any properties are built.
     */
    private void testSMTP(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String smtpHost = request.getParameter("mailSMTPHost");
        String username = request.getParameter("mailSMTPUser");
        String password = request.getParameter("mailSMTPPassword");
        // The Exchange option counts as on for any non-blank parameter value, while the SSL option
        // needs a value that Boolean.parseBoolean reads as true.
        boolean exchange = StringUtils.isNotBlank(request.getParameter("mailSMTPExchange"));
        boolean smtpsslEnabled = Boolean.parseBoolean(request.getParameter("mailSMTPSSLEnabled"));
        Reject.ifBlank(smtpHost, "SMTP host is empty");

        // System properties become defaults of this table, not copied entries. The remove calls
        // below affect only entries put here, and a key set as a system property stays visible
        // through getProperty.
        Properties properties = new Properties(System.getProperties());

        // Authentication is requested only when a username was given; otherwise the connection is
        // tried without it.
        if (StringUtils.isNotBlank(username)) {
            properties.put("mail.smtp.auth", "true");
        }

        if (exchange) {
            properties.put("mail.imap.auth.plain.disable", "true");
            properties.put("mail.imaps.auth.plain.disable", "true");
        }

        // Splits "host:port" at the first colon: "smtp.host: 587" gives host "smtp.host" and port
        // 587. Without a colon, port stays 0 and the whole string is the host. A non-numeric port
        // throws NumberFormatException before the try block, so no reply line is written.
        int i = smtpHost.indexOf(':');
        int port = 0;
        String host = null;
        if (i < 0) {
            host = smtpHost;
        } else {
            port = Integer.valueOf(smtpHost.substring(i + 1, smtpHost.length()).trim());
            host = smtpHost.substring(0, i);
        }

        // With SSL and an explicit port, both the port and the SSL socket factory port are set.
        // Without a port, ssl.enable is set instead. Both paths set the SSL socket factory class
        // and turn STARTTLS off.
        if (smtpsslEnabled) {
            // port configured for SSL
            if (port > 0) {
                properties.put("mail.smtp.port", port);
                properties.put("mail.smtp.socketFactory.port", port);
            } else {
                properties.put("mail.smtp.ssl.enable", "true");
            }
            properties.put("mail.smtp.socketFactory.class",
                "javax.net.ssl.SSLSocketFactory");
            properties.put("mail.smtp.starttls.enable", false);
        } else {
            // port configured for STARTTLS or non-SSL
            properties.remove("mail.smtp.port");
            // The non-SSL path removes the SSL keys from this table, so neither branch leaves SSL
            // settings behind.
            properties.remove("mail.smtp.socketFactory.class");
            properties.remove("mail.smtp.socketFactory.port");
            properties.remove("mail.smtp.starttls.enable");
        }

        try {
            // A new Session is created from these properties for each test, so settings from one
            // test do not carry into the next.
            Transport transport = Session.getInstance(properties).getTransport("smtp");
            // Without a colon the whole string is passed as host; otherwise the parsed host and
            // port are used.
            if (i < 0) {
                transport.connect(smtpHost, username, password);
            } else {
                transport.connect(host, port, username, password);
            }
            // Closed right after a successful connect. The test only proves that the connection
            // and login work; no mail is sent.
            transport.close();
            response.getWriter().write("Successfully connected to " + smtpHost);
        } catch (AuthenticationFailedException e) {
            // Authentication failures get their own message naming the user. Both catch blocks
            // write their text first and then rethrow, so the caller also sees the error.
            response.getWriter().write("Failed to connected to " + smtpHost + ":\nAuthentication failed for " + username);
            throw new IllegalStateException("Unable to connect. " + e.getMessage(), e);
        } catch (Exception e) {
            response.getWriter().write("Failed to connected to " + smtpHost + ":\n" + e.getMessage());
            throw new IllegalStateException("Unable to connect. " + e.getMessage(), e);
        } finally {
            // Flushes the reply whether the test succeeded or threw.
            response.flushBuffer();
        }
    }

    /**
     * Tests a bind and search against the submitted LDAP settings. The first try replaces
     * $username in the filter with the logged-in admin's name. If it fails with anything other
     * than AuthenticationException, it retries once with $username replaced by the search
     * username. One plain-text result is written and flushed in finally.
     */
    private void testLDAP(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String ldapServerURL = request.getParameter("ldapServerURL");
        String ldapSearchBase = request.getParameter("ldapSearchBase");
        String ldapSearchUsername = request.getParameter("ldapSearchUsername");
        String ldapSearchPasswordObf = request.getParameter("ldapSearchPassword");
        if (Server.getInstance(getController()).getLDAPServer(Integer.parseInt(request.getParameter("ldapIndex"))) == null) {
            ldapSearchPasswordObf = LoginUtil.obfuscate(ldapSearchPasswordObf.toCharArray());
        }
        String ldapSearchFilterExpression = request.getParameter("ldapSearchFilterExpression");

        // The admin's own username is the first value tried in the filter, so the test searches
        // for the person running it.
        String queryUsername = getAccount().getUsername();

        try {
            // String.replace is literal, so "$" is not treated as a regex group. "(uid=$username)"
            // with admin "admin" becomes "(uid=admin)".
            String actualExpression = ldapSearchFilterExpression.replace("$username", queryUsername);
            LDAPUtils.testConnection(ldapServerURL, ldapSearchBase, actualExpression, ldapSearchUsername, Util.toString(LoginUtil.deobfuscate(ldapSearchPasswordObf)));
            response.getWriter().write("Successfully connected to " + ldapServerURL);
        } catch (AuthenticationException e) {
            // Authentication failures are reported at once without the retry. The message names
            // the bind user when one was given, and the admin name that was queried.
            response.getWriter().write("Failed to authenticate at " + ldapServerURL);
            if (StringUtils.isNotBlank(ldapSearchUsername)) {
                response.getWriter().write(" with user '" + ldapSearchUsername + '\'');
            }
            response.getWriter().write(" queried for user '" + queryUsername + '\'');
            response.getWriter().write(":\n" + e);
        } catch (Exception e) {
            // Any other failure, including a NullPointerException from a missing filter parameter,
            // leads to the retry with the search username in the filter. If the retry also fails,
            // that second exception is the one reported.
            try {
                String actualExpression = ldapSearchFilterExpression.replace("$username", ldapSearchUsername);
                LDAPUtils.testConnection(ldapServerURL, ldapSearchBase, actualExpression, ldapSearchUsername, Util.toString(LoginUtil.deobfuscate(ldapSearchPasswordObf)));
                response.getWriter().write("Successfully connected to " + ldapServerURL);
            } catch (Exception e2) {
                response.getWriter().write("Failed to connected to " + ldapServerURL);
                if (StringUtils.isNotBlank(ldapSearchUsername)) {
                    response.getWriter().write(" with user '" + ldapSearchUsername + '\'');
                }
                response.getWriter().write(" queried for user '" + ldapSearchUsername + '\'');
                response.getWriter().write(":\n" + e2);
            }
        } finally {
            // Runs after either path, so the reply is flushed even when the test fails.
            response.flushBuffer();
        }
    }

    /**
     * Puts the entry's value to the context.
     *
     * @param key
     * @param entry
     * @param onlyIfHasValue
     *            if true, then the key is only set if the config entry has a
     *            value
     */
    private void put(String key, ConfigurationEntry entry,
                           boolean onlyIfHasValue)
    {
        // With onlyIfHasValue false the condition is always true. With true, an entry without a
        // value leaves the key unset by this call.
        if (!onlyIfHasValue || entry.hasValue(getController())) {
            getContext().put(key, entry.getValue(getController()));
        }
    }

}
