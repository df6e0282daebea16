/*
 * Renders Velocity templates for web requests. GET and POST both run doRequest0, which fills a
 * fresh VelocityContext with account, permission, configuration, language and branding values,
 * lets the subclass add entries in doRequest, and then merges the subclass's template into the
 * response unless the response is already committed. The context sits in a per-thread slot only
 * until doRequest returns, so getContext and the protected put helpers work only inside doRequest.
 * The template path is the constructor's base path followed by the subclass's template file name.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.DocumentType;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.Product;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.pro.util.MimeUtils;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.ChangeTransferModePermission;
import de.prinonor.powerfolder.security.ComputersAppPermission;
import de.prinonor.powerfolder.security.ConfigAppPermission;
import de.prinonor.powerfolder.security.FolderCreatePermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.OnlineStorageSubscription;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.SystemSettingsPermission;
import de.prinonor.powerfolder.server.check.UsageCheck;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.shop.CustomerDAO;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.admin.preferences.handler.ConfigurationMessageHandler;
import de.prinonor.powerfolder.server.web.security.AntiXSSHandler;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.OnlyOfficeUtils;
import de.prinonor.powerfolder.util.SocialNetwork;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.WOPIUtils;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.eclipse.jetty.io.EofException;

/**
 * Subclasses give a template name and a doRequest hook. A null template name means nothing is
 * merged after doRequest.
 */
public abstract class AbstractVeloServlet extends AbstractPFServlet {

    /**
     * The base paths are joined to the template name by plain concatenation, so each must keep its
     * trailing slash.
     */
    protected static final String DEFAULT_WEB_RESOURCES_TEMPLATES = "web-resources/templates/";
    protected static final String ADMIN_WEB_RESOURCES_TEMPLATES = "web-resources/admin/templates/";
    protected static final String MOBILE_WEB_RESOURCES_TEMPLATES = "web-resources/m/templates/";

    /**
     * Key under which the first part of the request URL is stored, so subclasses and templates can
     * read it back.
     */
    protected static final String CTX_FIRST_URI_PART = "firstURIPart";

    private static final String DEFAULT_LANGUAGE = "en";

    private final String templatesBasePath;

    /**
     * One servlet instance serves requests on many threads at once, so each thread keeps its own
     * context here. It is set at the start of doRequest0 and cleared once doRequest returns.
     */
    private final ThreadLocal<VelocityContext> contexts = new ThreadLocal<>();

    public AbstractVeloServlet(Controller controller) {
        this(controller, DEFAULT_WEB_RESOURCES_TEMPLATES);
    }

    public AbstractVeloServlet(Controller controller, String templatesBasePath) {
        super(controller);
        this.templatesBasePath = templatesBasePath;
    }

    /**
     * The path is relative to templatesBasePath. Returning null skips both the MIME lookup and the
     * template merge.
     */
    public abstract String getTemplateFilename();

    /**
     * Hook for adding page-specific context entries. If it commits the response, for example by a
     * redirect or by writing output itself, the template is not merged.
     */
    public abstract void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException;

    /**
     * Returns null outside the doRequest0/doRequest window, because the slot is cleared
     * afterwards.
     */
    protected VelocityContext getContext() {
        return contexts.get();
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        doRequest0(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response)
            throws ServletException, IOException {
        doRequest0(request, response);
    }

    protected void doRequest0(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // The content type is taken from the template name. When there is no name, or no type is
        // found for it, text/html is used.
        String mime = getTemplateFilename() != null ? MimeUtils.getMimeType(getTemplateFilename()) : null;
        if (mime != null) {
            response.setContentType(mime);
        } else {
            response.setContentType("text/html");
        }
        response.setCharacterEncoding("UTF-8");
        Account account = getAccount();

        // Skin
        String currentSkin = this.skinManager.getSkin(request, getAccount());

        // Setup context
        VelocityContext context = new VelocityContext();
        // This must come before any getContext() call below, because putBoolean, putPermission and
        // the direct getContext().put lines all read this thread-local.
        contexts.set(context);
        context.put("PowerFolderVersion", "20.2.103.51");
        context.put("vt", VelocityTools.getInstance());

        context.put("skinTitle", skinManager.getTitle(currentSkin));
        context.put("currentSkin", currentSkin);

        context.put("internalDistribution", Feature.INTERNAL_USE.isEnabled());

        context.put("showPoweredBy", ConfigurationServerEntry.WEB_SHOW_POWERED_BY.getValueBoolean(getController()));
        context.put("showPowerFolderLinks", ConfigurationServerEntry.SERVER_SHOW_POWERFOLDER_LINKS.getValueBoolean(getController()));

        ProLoader loader = ProLoader.getInstance(getController());
        if (!loader.isEnterprise()) {
            context.put("enterpriseMessage", "enterpriseMessage");
        }

        context.put("account", account);
        context.put("request", request);
        context.put("response", response);
        context.put("requestURL", getURL(request.getRequestURI()));
        context.put("requestURI", request.getRequestURI());
        context.put("maintenanceFolderID", getDAOProvider().getMaintenanceFolder().get().getId());
        context.put("logInfo", request.getParameter("logInfo"));
        context.put("logError", request.getParameter("logError"));
        context.put("showFolderAdmin", ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN.getValueBoolean(getController()));
        context.put("shareSubfolder", ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED.getValueBoolean(getController()));
        context.put("FolderDeletePermission", ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION.getValue(getController()));

        // getSession(false) never creates a session, so anonymous requests do not start one. The
        // CSRF token is only present when a session already exists.
        if (request.getSession(false) != null) {
            context.put("CSRFToken", request.getSession(false).getAttribute("AuthFilter.CSRFToken"));
        }

        if (LoginUtil.isUsernameEmailOnly(getController())) {
            context.put("usernameFieldType", "email");
            context.put("validateUsernameEmail", true);
        } else {
            context.put("usernameFieldType", "text");
            context.put("validateUsernameEmail", false);
        }

        if (ConfigurationEntry.SERVER_INVITE_VALIDATE_EMAIL_ENABLED.getValueBoolean(getController())) {
            context.put("validateInviteEmail", true);
            context.put("inviteFieldType", "email");
        } else {
            context.put("validateInviteEmail", false);
            context.put("inviteFieldType", "text");
        }

        // Translations are loaded through the maintenance folder's resource class loader, so the
        // translator can pick up resources stored there.
        ClassLoader cl = getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader();

        Translator t = Translator.findOrCreate(request, cl, getAccount());
        context.put("t", t);
        context.put("language", t.getLocale().getLanguage());
        // This replaces the locale-based language set just above. Logged-in users get their
        // account language; otherwise the configured default is used, and "en" when that is blank.
        String userLanguage = getUserLanguage(account);
        getContext().put("language", userLanguage);

        // The plugin classes are looked up by name. If a class is absent, Class.forName throws,
        // which is caught and leaves the flag false. The second plugin is only checked when the
        // first was not found.
        boolean antiMalwareEnabled = false;
        try {
            Class<?> savapiClass = Class.forName("de.prinonor.savapi.SAVAPIPlugin");
            antiMalwareEnabled =  getController().getPluginManager().findPluginByClass(savapiClass) != null;
        } catch (Exception e )  {
            antiMalwareEnabled = false;
        }
        if (!antiMalwareEnabled) {
            try {
                Class<?> savapiClass = Class.forName("de.prinonor.ikarus.IKARUSPlugin");
                antiMalwareEnabled =  getController().getPluginManager().findPluginByClass(savapiClass) != null;
            } catch (Exception e )  {
                antiMalwareEnabled = false;
            }
        }
        context.put("antiMalwareEnabled", antiMalwareEnabled);

        // The popup text is read through the message handler only when the configuration entry has
        // a value. Otherwise the template gets no messageLoginPopup at all.
        if (ConfigurationServerEntry.LOGIN_POPUP_MESSAGE.getValue(getController()) != null) {
            String message = new ConfigurationMessageHandler(getController())
                    .getMessage(ConfigurationServerEntry.LOGIN_POPUP_MESSAGE.getConfigKey());
            context.put("messageLoginPopup", message);
        }

        putBoolean("ecommerceEnabled", ConfigurationServerEntry.ECOMMERCE_ENABLED);
        putBoolean("referralEnabled", ConfigurationServerEntry.REFERRAL_ENABLED);
        getContext().put("clusterEnabled", Server.getInstance(getController()).getClusterManager().isCluster());
        putBoolean("webDAVEnabled", ConfigurationEntry.WEB_DAV_ENABLED);

        context.put("galleryEnabled", InlineViewProvider.GALLERY.isUsed(getController()));
        context.put("musicplayerEnabled", InlineViewProvider.PLAYER.isUsed(getController()));
        context.put("inlineEditEnabled", InlineViewProvider.ONLYOFFICE.isUsed(getController()));
        context.put("onlyOfficeEnabled", OnlyOfficeUtils.isEnabled(getController()));
        context.put("downloadAppEnabled", ConfigurationServerEntry.WEB_DOWNLOAD_APP_ENABLED.getValueBoolean(getController()));

        putBoolean("newsEnabled", ConfigurationServerEntry.WEB_ACTIVITY_ENABLED);
        putBoolean("telephoneEnabled", ConfigurationServerEntry.WEB_TELEPHONE_ENABLED);

        putBoolean("membersEnabled", ConfigurationEntry.MEMBERS_ENABLED);
        putBoolean("settingsEnabled", ConfigurationEntry.SETTINGS_ENABLED);
        putBoolean("myAccountEnabled", ConfigurationEntry.MY_ACCOUNT_ENABLED);
        putBoolean("folderInvitationEnabled", ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED);
        // This is false for anonymous requests and for subscriptions whose storage size is zero or
        // less.
        context.put("hasQuota", account != null && account.getOSSubscription().getStorageSize() > 0);

        context.put("web_privacy_policy_url", ConfigurationServerEntry.WEB_PRIVACY_POLICY_URL.getValue(getController()));
        getContext().put("supportedLanguages", Constants.SUPPORTED_LANGUAGES);
        getContext().put("supportedStripeCountries", CustomerDAO.SUPPORTED_COUNTRIES);

        getContext().put("mfaEnabled", ConfigurationServerEntry.MFA_ENABLED.getValueBoolean(getController()));

        // Only logged-in users get a pending invitation count. Templates must handle the key being
        // absent.
        if (getAccount() != null) {
            getContext().put("unacceptedFolderInvitations", getDAOProvider().getInvitationDAO().countInvitations(getAccount()));
        }
        // orgName is set only when the account names an organization and that organization is
        // found.
        if (getAccount() != null && StringUtils.isNotBlank(getAccount().getOrganizationOID())) {
            Organization organization = DAOProvider.getInstance(getController()).getOrganizationDAO().findByID(getAccount().getOrganizationOID());
            if (organization != null) {
                context.put("orgName", organization.getName());
            }
        }
        context.put("organizationBrandingEnabled", ConfigurationServerEntry.WEB_ORGANIZATION_BRANDING_ENABLED.getValueBoolean(getController()));
        getContext().put("publicAccessAllowed", ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.getValueBoolean(getController()));
        getContext().put("socialNetworksEnabled", ConfigurationServerEntry.SOCIAL_NETWORKS_ENABLED.getValueBoolean(getController()));
        putBoolean("inviteEnabled", ConfigurationEntry.SERVER_INVITE_ENABLED);
        putBoolean("changeOwnerEnabled", ConfigurationEntry.FOLDER_OWNERSHIP_CHANGEABLE);
        putBoolean("groupAdminEnabled", ConfigurationServerEntry.GROUP_ADMIN_ENABLED);

        String baseURL = getURL("/");
        if (baseURL != null && baseURL.endsWith("/")) {
            baseURL = baseURL.substring(0, baseURL.length() - 1);
        }
        context.put("baseURL", baseURL);
        context.put(CTX_FIRST_URI_PART, HTTPUtils.getFirstURLPart(request));

        context.put("documentPublicEditingEnabled", ConfigurationServerEntry.WEB_LINKS_DOCUMENT_EDITING_ENABLED.getValueBoolean(getController()));

        // Each of these flags is false for anonymous requests, because putPermission checks for a
        // null account first.
        putPermission("pAdmin", AdminPermission.INSTANCE);
        putPermission("pOrgCreate", OrganizationCreatePermission.INSTANCE);
        putPermission("pSystemSettings", SystemSettingsPermission.INSTANCE);
        context.put("pFolderCreate",
                getController().getSecurityManager()
                        .hasPermission(account, FolderCreatePermission.INSTANCE));
        putPermission("pComputersApp", ComputersAppPermission.INSTANCE);
        putPermission("pConfigApp", ConfigAppPermission.INSTANCE);

        // Orgas
        boolean isAdmin = account != null && account.hasPermission(AdminPermission.INSTANCE);
        boolean isOrgAdmin = account != null && account.isAdminOfAnyOrganization();
        boolean isOrgMember = account != null && StringUtils.isNotBlank(account.getOrganizationOID());
        boolean isReseller = account != null && account.hasPermission(OrganizationCreatePermission.INSTANCE);
        boolean isRestricted = account != null && ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT.getValueBoolean(getController());

        getContext().put("pOrgAdmin", isOrgAdmin);
        getContext().put("isOrgMember", isOrgMember);
        getContext().put("isRestricted", isRestricted);

        // For example, an organization admin who is neither a system admin nor a reseller, with
        // restriction on, gets pRestrictedOrgAdmin true. Adding AdminPermission turns it false.
        getContext().put("pRestrictedOrgAdmin", isOrgAdmin && isRestricted && !isAdmin && !isReseller);
        getContext().put("pRestrictedReseller", isReseller && isRestricted && !isAdmin);

        context.put("wopiEnabled", WOPIUtils.isEnabled(getController()));

        // Counts the organizations this account administers. The switch is shown only when there
        // is more than one. Anonymous requests get no shouldDisplay key and an empty group list.
        if (account != null) {
            OrganizationFilterModel filterModel = new OrganizationFilterModel();
            filterModel.setAdminAccountOID(account.getOID());
            int count = getDAOProvider().getOrganizationDAO().getAll(filterModel).size();
            getContext().put("shouldDisplay", count > 1);
            getContext().put("groups", account.getGroups().stream().map(g -> g.getOID()).collect(Collectors.toList()));
        } else {
            getContext().put("groups", Collections.emptyList());
        }
        getContext().put("groupAdminEnabled", ConfigurationServerEntry.GROUP_ADMIN_ENABLED.getValueBoolean(getController()));
        getContext().put("isEncrypted", ConfigurationEntry.ENCRYPTED_STORAGE.getValueBoolean(getController()));
        getContext().put("isEncryptedDefault", ConfigurationEntry.ENCRYPTED_STORAGE_DEFAULT.getValueBoolean(getController()));

        getContext().put("federationEnabled", ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController()));
        skinManager.addDefaultURLs(context, currentSkin);
        skinManager.addBrandingInfos(context, currentSkin);

        // The finally block clears the thread-local even when doRequest throws, so a pooled thread
        // never sees a stale context. From here on, getContext() returns null, which is why the
        // lines below use the local variable.
        try {
            doRequest(request, response);
        } finally {
            contexts.set(null);
        }
        // This is put after doRequest, so it overrides any stripeEnabled value a subclass set.
        context.put("stripeEnabled", ConfigurationServerEntry.STRIPE_API_SECRET_KEY.hasNonBlankValue(getController()));

        // A committed response, such as a redirect or direct output from doRequest, means the
        // template is not rendered.
        if (!response.isCommitted() && getTemplateFilename() != null) {
            // Setup Velocity, Merge template
            Writer writer = response.getWriter();
            // Registered on the context right before merging, so the handler is in place while the
            // template is rendered.
            AntiXSSHandler.register(getController(), context);
            try {
                Velocity.mergeTemplate(templatesBasePath + getTemplateFilename(),
                    "UTF-8", context, writer);
            } catch (Exception e) {
                // A Jetty EofException as the cause means the browser closed the connection, so
                // nothing is logged. Other failures are logged with the client address.
                if (e.getCause() instanceof EofException) {
                    // Ignore eof, since the client browser closed the
                    // connection.
                } else {
                    logWarning("Problem completing web request from "
                        + request.getRemoteAddr() + ": " + e);
                    logFine(e);
                }
            } finally {
                try {
                    // The writer is closed even when merging failed. A failure to close is only
                    // logged at fine level.
                    writer.close();
                } catch (Exception e) {
                    logFine("Unable to close request: " + e);
                    logFiner(e);
                }
            }
        }
    }

    /**
     * Falls back from the account's language, to the configured default language, to "en".
     */
    private String getUserLanguage(Account account) {
        if (account != null) {
            return account.getLanguage();
        }
        return StringUtils.isNotBlank(ConfigurationServerEntry.DEFAULT_LANGUAGE.getValue(getController()))
                ? ConfigurationServerEntry.DEFAULT_LANGUAGE.getValue(getController())
                : DEFAULT_LANGUAGE;
    }

    /**
     * Stores false for anonymous requests instead of asking the permission check with a null
     * account.
     */
    private void putPermission(String nameInCtx, Permission permission) {
        Account a = getAccount();
        getContext().put(nameInCtx, a != null && a.hasPermission(permission));
    }

    private void putBoolean(String nameInCtx, ConfigurationServerEntry entry) {
        getContext().put(nameInCtx, entry.getValueBoolean(getController()));
    }

    private void putBoolean(String nameInCtx, ConfigurationEntry entry) {
        getContext().put(nameInCtx, entry.getValueBoolean(getController()));
    }

    /**
     * Both overloads call getAccount() without a null check, so they must only be called for a
     * logged-in account and from within doRequest.
     */
    protected void putPermissions(Folder folder) {
        putPermissions(folder.getInfo());
    }

    protected void putPermissions(FolderInfo folderInfo) {
        getContext().put("pFolderRead", getAccount().hasReadPermissions(folderInfo));
        getContext().put("pFolderReadWrite", getAccount().hasReadWritePermissions(folderInfo));
        getContext().put("pFolderAdmin", getAccount().hasAdminPermission(folderInfo));
        getContext().put("pFolderOwner", getAccount().hasOwnerPermission(folderInfo));
        getContext().put("pChangeTransferMode",
                getController().getSecurityManager()
                        .hasPermission(getAccount(), ChangeTransferModePermission.INSTANCE));
        // Archive rights are granted by read-write access to the folder, not by a separate
        // permission.
        getContext().put("pFolderArchive", getAccount().hasPermission(
                FolderPermission.get(folderInfo, AccessMode.READ_WRITE)));
    }

    protected void putLinks(Folder folder) {
        getContext().put("folder", folder);
        getContext().put("folderID", folder.getId());
        putLinks(folder.getInfo());
    }

    protected void putLinks(FolderInfo folderInfo) {
        // The folder id is base64-encoded so it can be used as a single path segment after
        // "files/".
        String folderURL = getURL("files/" + VelocityTools.base64Encode(folderInfo.getId()));
        getContext().put("folderURL", folderURL);

        // Share links are added only when public access is allowed. Otherwise templates see no
        // social URLs.
        if (ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.getValueBoolean(getController())) {
            putSocialLinks(folderURL, folderInfo.getName());
        }
    }

    protected void putSocialLinks(String shareURL, String name) {
        getContext().put("facebookURL", SocialNetwork.FACEBOOK.shareLink(shareURL, name));
        getContext().put("twitterURL", SocialNetwork.TWITTER.shareLink(shareURL, name));
        getContext().put("linkedinURL", SocialNetwork.LINKEDIN.shareLink(shareURL, name));
        getContext().put("yammerURL", SocialNetwork.YAMMER.shareLink(shareURL, name));
    }

    /**
     * The admin email and mobile URL are always set. All the warning and popup entries below need
     * an account, so an anonymous call returns before setting them.
     */
    protected void putPopupInfo(Account account, String popupHTML) {
        getContext().put("adminEmail", ConfigurationServerEntry.MAIL_ADMIN_EMAIL.getValue(getController()));
        String mURL = getURL("/m");
        getContext().put("mobileURL", mURL);
        getContext().put("mobileName", mURL.replace("http://", "").replace(
            "https://", ""));

        if (account == null) {
            return;
        }

        // Each later check overwrites warningText, so the last one that applies wins. Cloud space
        // expiry comes after the usage check, which comes after the license checks.
        String warningText = null;
        OnlineStorageSubscription os = account.getOSSubscription();
        String osDesc = os.getDescription();
        boolean licAutoRenew = account.willAutoRenew();
        // A license key is required for pro use. Check also if
        // its valid
        boolean foundValidKey = false;
        boolean hasServerKey = false;
        // Non-admins are checked against their own license keys. The first SERVERCL key discards
        // everything found before it, and after that only SERVERCL keys count. A valid key with 1
        // to 5 days left and no auto-renew sets an expiry warning and the loop goes on. Any other
        // valid key ends the loop. Example: an invalid client key followed by a valid SERVERCL key
        // with 3 days left gives "about to expire in 3 days".
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            LicenseKeyStore keyStore = new LicenseKeyStore(getController());
            for (LicenseKey licenseKey : keyStore.getLicenses(account)) {
                if (!hasServerKey && licenseKey.getType() == LicenseKey.Type.SERVERCL) {
                    // previous keys are not relevant
                    hasServerKey = true;
                    foundValidKey = false;
                    warningText = null;
                }
                if (!hasServerKey || licenseKey.getType() == LicenseKey.Type.SERVERCL) {
                    if (licenseKey.isValid()) {
                        foundValidKey = true;
                        if (licenseKey.getDaysLeft() > 0 && licenseKey.getDaysLeft() <= 5 && !licAutoRenew) {
                            warningText = "Your license is about to expire in " + licenseKey.getDaysLeft() + " days";
                        } else {
                            break;
                        }
                    }

                }
            }
        } else {
            // Admins see whether the server itself may run rather than their own keys.
            foundValidKey = ProLoader.getInstance(getController()).isAllowedToRun();
            if (!foundValidKey) {
                warningText = "Server license key not valid. Please check in admin console.";
            }
        }

        // Non-pro users who store any data or have charged folders get the free-edition note. This
        // note replaces any license-expiry warning.
        if (!account.isProUser()) {
            AccountDetails ad = collectAccountDetails(account);
            if (ad.getSpaceUsed() > 0 || !account.getFoldersCharged().isEmpty()) {
                // Show free version using cloud note
                warningText = "With this free edition you can store up "
                        + "to " + os.getDescription() + " in the cloud.<br/>"
                        + "The client app can sync up to 5 GB data";
            }
        }
        // Auto-renewing accounts are spared this message even without a valid key.
        if (!foundValidKey && !licAutoRenew) {
            warningText = "No valid license found";
        }
        // Check cloud storage condition
        UsageCheck check = new UsageCheck(getController());
        // Reaching the limit takes precedence over nearing it, because these are else-if branches.
        if (check.conditionReached(account)) {
            warningText = "Your " + osDesc + " cloud space is exceeded.";
        } else if (check.conditionNear(account)) {
            warningText = "More than 90% of your " + osDesc
                    + " cloud space in use.";
        }
        // The days-left range is 0 to 4 inclusive. For example, 4 days left gives a warning and 5
        // gives none.
        if (!os.isDisabledExpiration() && !os.isExpired()) {
            if (os.getDaysLeft() >= 0 && os.getDaysLeft() < 5) {
                warningText = "Your " + osDesc
                        + " cloud space is about to expire. "
                        + os.getDaysLeft() + " days left.";
            }
        } else {
            // The expiry date is appended only when one is set, and a closing period is always
            // added.
            warningText = "Your " + osDesc + " cloud space expired";
            if (os.getValidTill() != null) {
                warningText += " on " + VelocityTools.formatDateCanonical(os.getValidTill());
            }
            warningText += '.';
        }

        getContext().put("popupWarningText", warningText);
        // A popup passed by the caller wins. Otherwise the warning template is used when there is
        // warning text, and the info template when there is none.
        if (StringUtils.isNotBlank(popupHTML)) {
            getContext().put("popupHTML", popupHTML);
        } else if (StringUtils.isNotBlank(warningText)) {
            getContext().put("popupHTML", "popup_warning.html");
        } else {
            getContext().put("popupHTML", "popup_info.html");
        }

        // If there is a popup warning, add the popup product.
        if (StringUtils.isNotBlank(warningText)
                && ConfigurationServerEntry.ECOMMERCE_ENABLED.getValueBoolean(
                getController())) {
            // The product list is sorted in place by its natural order, and the first entry is
            // offered. An empty list adds no popupProduct.
            List<Product> ps = getDAOProvider().getProductDAO().getVisibleProducts();
            if (!ps.isEmpty()) { // default to first one, if available
                Collections.sort(ps);
                getContext().put("popupProduct", ps.get(0));
            }
        }
    }

    /**
     * The player and browser settings are split on "|", trimmed and lower-cased, then kept only if
     * the document type knows them. For example, a player value of "mp4|MP3| |xyz" gives video
     * "mp4" and audio "mp3"; the blank entry and the unknown "xyz" are dropped. The gallery,
     * office and raw browser values are passed on unfiltered, with null replaced by an empty
     * string.
     */
    protected void populateFileTypeExtensionsFromConfig() {
        String galleryExt = InlineViewProvider.GALLERY.getConfigValue(getController(), InlineViewProvider.ConfigEntryType.EXTENSIONS);
        String playerExt = InlineViewProvider.PLAYER.getConfigValue(getController(), InlineViewProvider.ConfigEntryType.EXTENSIONS);
        String ooExt = InlineViewProvider.ONLYOFFICE.getConfigValue(getController(), InlineViewProvider.ConfigEntryType.EXTENSIONS);
        String browserExt = InlineViewProvider.BROWSER.getConfigValue(getController(), InlineViewProvider.ConfigEntryType.EXTENSIONS);

        Set<String> knownVideoSet = new HashSet<>(DocumentType.VIDEO.getExtensions());
        Set<String> knownAudioSet = new HashSet<>(DocumentType.AUDIO.getExtensions());
        Set<String> knownTextSet = new HashSet<>(DocumentType.TEXT.getExtensions());

        List<String> playerVideoExt = new ArrayList<>();
        List<String> playerAudioExt = new ArrayList<>();
        List<String> browserTextExt = new ArrayList<>();

        // An extension known as both video and audio is listed only as video, because the video
        // set is checked first.
        if (playerExt != null && !playerExt.isEmpty()) {
            for (String ext : playerExt.split("\\|")) {
                ext = ext.trim().toLowerCase();
                if (!ext.isEmpty()) {
                    if (knownVideoSet.contains(ext)) {
                        playerVideoExt.add(ext);
                    } else if (knownAudioSet.contains(ext)) {
                        playerAudioExt.add(ext);
                    }
                }
            }
        }

        if (browserExt != null && !browserExt.isEmpty()) {
            for (String ext : browserExt.split("\\|")) {
                ext = ext.trim().toLowerCase();
                if (!ext.isEmpty() && knownTextSet.contains(ext)) {
                    browserTextExt.add(ext);
                }
            }
        }

        // inlineFileExtensions carries the raw browser setting, while fileTypeTEXTExtensions
        // carries only its filtered text entries.
        getContext().put("fileTypeIMAGEExtensions", galleryExt != null ? galleryExt : "");
        getContext().put("fileTypeVIDEOExtensions", String.join("|", playerVideoExt));
        getContext().put("fileTypeAUDIOExtensions", String.join("|", playerAudioExt));
        getContext().put("fileTypeTEXTExtensions", String.join("|", browserTextExt));
        getContext().put("ooFileExtensions", ooExt != null ? ooExt : "");
        getContext().put("inlineFileExtensions", browserExt != null ? browserExt : "");
    }
}
