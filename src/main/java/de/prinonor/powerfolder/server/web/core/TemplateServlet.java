/*
 * Builds a fresh Velocity context for every GET or POST, fills it with account, skin, translation,
 * configuration and permission values, hands control to the subclass's doRequest, then adds
 * payment and tracking values and renders the template named by getTemplateFilename into the
 * response. The context lives in a ThreadLocal, so helpers such as putPermissions and putLinks,
 * and subclasses through getContext, can write to it only while doRequest runs; it is cleared as
 * soon as doRequest returns or throws. Values put after that point use the local reference
 * instead. Rendering is skipped when the subclass has already committed the response or supplies
 * no template name.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.DocumentType;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.mime.MimeTypes;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.ChangeTransferModePermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.assets.AssetLoader;
import de.prinonor.powerfolder.server.helpers.ResponseHeaders;
import de.prinonor.powerfolder.server.payment.StripeService;
import de.prinonor.powerfolder.server.payment.config.StripeConfig;
import de.prinonor.powerfolder.server.web.content.messages.config.ConfigMessageProvider;
import de.prinonor.powerfolder.server.web.security.CspFilter;
import de.prinonor.powerfolder.server.web.security.XssEscapeHandler;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.OnlyOfficeUtils;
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
import org.apache.velocity.context.Context;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.eclipse.jetty.io.EofException;

/**
 * Super class for any servlet that uses Velocity templates
 */
public abstract class TemplateServlet extends AbstractPFServlet {

    /**
     * Template names are appended to this prefix by plain string concatenation, so any prefix
     * passed in must end with a separator.
     */
    protected static final String DEFAULT_WEB_RESOURCES_TEMPLATES = "web-resources/templates/";
    /**
     * Context key for the first URI segment; protected so subclasses can read the same key back.
     */
    protected static final String CTX_FIRST_URI_PART = "firstURIPart";
    /** Path to templates */
    private final String templatePath;

    /**
     * One servlet instance serves concurrent requests, so the per-request context is kept per
     * thread rather than in a plain field.
     */
    private final ThreadLocal<VelocityContext> contextHolder = new ThreadLocal<VelocityContext>();

    public TemplateServlet(Controller controller, String templatePath) {
        super(controller);
        this.templatePath = templatePath;
    }

    public TemplateServlet(Controller controller) {
        this(controller, DEFAULT_WEB_RESOURCES_TEMPLATES);
    }

    /**
     * @return the name of the template that should get populated with the
     *         context created by this servlet
     */
    public abstract String getTemplateFilename();

    /**
     * Do processing of the request
     */
    public abstract void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException;

    /**
     * @return the initialized template context
     */
    protected VelocityContext getContext() {
        // Returns null outside the window between context creation in doRequest0 and the return of
        // doRequest, including on any thread not currently handling a request here.
        return contextHolder.get();
    }

    /**
     * If this doGet and doPost behave differently you'll need to
     * have multiple classes extending TemplateServlet and
     * override doRequest0()
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doRequest0(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doRequest0(request, response);
    }

    protected void doRequest0(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // The content type follows the template file name; with no template, or a name MimeTypes
        // cannot map, text/html is used instead.
        String mimeType = getTemplateFilename() != null ? MimeTypes.getContentType(getTemplateFilename()) : null;
        if (mimeType != null) {
            response.setContentType(mimeType);
        } else {
            response.setContentType("text/html");
        }
        response.setCharacterEncoding("UTF-8");
        // acc is null for anonymous requests; every account-dependent value below guards against
        // that.
        Account acc = getAccount();
        String currentSkin = skinManager.getSkinName(request, getAccount());

        VelocityContext context = new VelocityContext();
        // Must happen before any helper or getContext call below, because they all write through
        // the ThreadLocal rather than the local variable.
        contextHolder.set(context);

        context.put("assets", AssetLoader.getInstance(getController()).getManifest().getAssets());
        context.put("vt", VelocityTools.getInstance());
        context.put("skinTitle", skinManager.getSkinTitle(currentSkin));
        context.put("currentSkin", currentSkin);
        context.put("internalDistribution", Feature.INTERNAL_USE.isEnabled());
        context.put("showPoweredBy", ConfigurationServerEntry.WEB_SHOW_POWERED_BY.getValueBoolean(getController()));
        context.put("showPowerFolderLinks", ConfigurationServerEntry.SERVER_SHOW_POWERFOLDER_LINKS.getValueBoolean(getController()));
        if (!de.prinonor.powerfolder.pro.loader.ProLoader.getInstance(getController()).isValid()) {
        }
        context.put("account", acc);

        if (acc != null) {
            context.put("accountDetails", collectAccountDetails(acc));
            context.put("isProUser", acc.isProUser());
        }

        context.put("request", request);
        context.put("response", response);
        // requestURL is the absolute form built by getURL, while requestURI is the raw path as the
        // container received it.
        context.put("requestURL", getURL(request.getRequestURI()));
        context.put("requestURI", request.getRequestURI());
        context.put("logInfo", request.getParameter("logInfo"));
        context.put("logError", request.getParameter("logError"));
        context.put("showFolderAdmin", ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN.getValueBoolean(getController()));
        context.put("shareSubfolder", ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED.getValueBoolean(getController()));
        context.put("FolderDeletePermission", ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION.getValue(getController()));

        // getSession(false) never creates a session, so the CSRF token is exposed only when a
        // session already exists.
        if (request.getSession(false) != null) {
            context.put("CSRFToken", request.getSession(false).getAttribute("AuthFilter.CSRFToken"));
        }

        CspFilter.addNonceToContext(context, request);
        // True only when CSP is enabled and report-only mode is also switched on; report-only
        // alone yields false.
        context.put("web_csp_report_only", ConfigurationServerEntry.WEB_CSP_ENABLE.getValueBoolean(getController()) && ConfigurationServerEntry.WEB_CSP_REPORT_ONLY.getValueBoolean(getController()));
        // The login field becomes an email input with validation when usernames must be email
        // addresses, otherwise plain text without validation.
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

        context.put("t", Translator.findOrCreate(request, getDAOProvider().getTranslationDAO().getTranslations(), acc));
        context.put("language", Translator.getLanguage(request));
        // The popup message is looked up through ConfigMessageProvider only when the entry has a
        // value; otherwise the key stays absent from the context.
        if (ConfigurationServerEntry.LOGIN_POPUP_MESSAGE.getValue(getController()) != null) {
            context.put("messageLoginPopup", new ConfigMessageProvider(getController()).getMessage(ConfigurationServerEntry.LOGIN_POPUP_MESSAGE.getConfigKey()));
        }

        putConfigFlag("webDAVEnabled", ConfigurationEntry.WEB_DAV_ENABLED);
        
        context.put("galleryEnabled", InlineViewProvider.GALLERY.isUsed(getController()));
        context.put("musicplayerEnabled", InlineViewProvider.PLAYER.isUsed(getController()));
        context.put("inlineEditEnabled", InlineViewProvider.ONLYOFFICE.isUsed(getController()));
        // True when either WOPI or OnlyOffice editing is enabled.
        context.put("docEditorEnabled", WOPIUtils.isEnabled(getController()) || OnlyOfficeUtils.isEnabled(getController()));
        context.put("downloadAppEnabled", ConfigurationServerEntry.WEB_DOWNLOAD_APP_ENABLED.getValueBoolean(getController()));
        context.put("clientInstallPromptEnabled", ConfigurationServerEntry.WEB_CLIENT_INSTALL_PROMPT.getValueBoolean(getController()));
        context.put("isMobile", ResponseHeaders.isMobile(request));
        // The key is set only for logged-in users with the install prompt on; it is true once the
        // account has at least one registered device.
        if (acc != null && ConfigurationServerEntry.WEB_CLIENT_INSTALL_PROMPT.getValueBoolean(getController())) {
            context.put("hasDesktopClient", !acc.getDevices().isEmpty());
        }

        putServerConfigFlag("newsEnabled", ConfigurationServerEntry.WEB_ACTIVITY_ENABLED);
        putServerConfigFlag("telephoneEnabled", ConfigurationServerEntry.WEB_TELEPHONE_ENABLED);
        putConfigFlag("membersEnabled", ConfigurationEntry.MEMBERS_ENABLED);
        putConfigFlag("settingsEnabled", ConfigurationEntry.SETTINGS_ENABLED);
        // False for anonymous requests; otherwise true only for a positive storage size, so a
        // subscription size of 0 gives false.
        context.put("hasQuota", acc != null && acc.getOSSubscription().getStorageSize()
                > 0);

        context.put("web_privacy_policy_url", ConfigurationServerEntry.WEB_PRIVACY_POLICY_URL.getValue(getController()));

        // getContext() returns the same object as context here, since the ThreadLocal was set
        // above.
        getContext().put("supportedLanguages", Translator.getLanguagesList());
        getContext().put("supportedStripeCountries", StripeService.SUPPORTED_COUNTRIES);
        getContext().put("mfaEnabled", ConfigurationServerEntry.MFA_ENABLED.getValueBoolean(getController()));
        getContext().put("serverAllowsFileLinkUploads", ConfigurationServerEntry.FILE_LINK_ALLOW_UPLOADS.getValueBoolean(getController()));
        getContext().put("documentPublicEditingEnabled", ConfigurationServerEntry.WEB_LINKS_DOCUMENT_EDITING_ENABLED.getValueBoolean(getController()));
        getContext().put("fileLinkDefaultValidity", ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.getValueInt(getController()));
        getContext().put("fileLinkMaximumValidity", ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.getValueInt(getController()));
        getContext().put("wingmanEnabled", ConfigurationServerEntry.WINGMAN_ENABLED.getValueBoolean(getController()));

        // orgName is set only when the account has a non-blank organization OID and that
        // organization is still found.
        if (getAccount() != null && StringUtils.isNotBlank(getAccount().getOrganizationOID()) ) {
            Organization org = getDAOProvider().getOrganizationDAO().findByID(getAccount().getOrganizationOID());
            if (org != null) {
                context.put("orgName", org.getName());
            }
        }
        context.put("organizationBrandingEnabled", ConfigurationServerEntry.WEB_ORGANIZATION_BRANDING_ENABLED.getValueBoolean(getController()));


        getContext().put("socialNetworksEnabled", ConfigurationServerEntry.SOCIAL_NETWORKS_ENABLED.getValueBoolean(getController()));
        putConfigFlag("inviteEnabled", ConfigurationEntry.SERVER_INVITE_ENABLED);
        putConfigFlag("changeOwnerEnabled", ConfigurationEntry.FOLDER_OWNERSHIP_CHANGEABLE);

        putServerConfigFlag("groupAdminEnabled", ConfigurationServerEntry.GROUP_ADMIN_ENABLED);

        String baseURL = getURL("/");
        // Remove trailing slash
        if (baseURL != null && baseURL.endsWith("/")) {
            // Example: a base URL ending "/app/" becomes ".../app", so templates can append paths
            // that start with "/".
            baseURL = baseURL.substring(0, baseURL.length() - 1);
        }
        context.put("baseURL", baseURL);
        context.put(CTX_FIRST_URI_PART, ResponseHeaders.getFirstURIPart(request));
        context.put("documentPublicEditingEnabled", ConfigurationServerEntry.WEB_LINKS_DOCUMENT_EDITING_ENABLED.getValueBoolean(getController()));

        putPermissionFlag("pAdmin", AdminPermission.INSTANCE);
        putPermissionFlag("pOrgCreate", OrganizationCreatePermission.INSTANCE);

        boolean permAdmin = acc != null && acc.hasPermission(AdminPermission.INSTANCE);
        boolean permOrgAdmin = acc != null && acc.isAdminOfAnyOrganization();
        boolean permOrgMember = acc != null && StringUtils.isNotBlank(acc.getOrganizationOID());
        boolean permCreateOrg = acc != null && acc.hasPermission(OrganizationCreatePermission.INSTANCE);
        boolean permRestricted = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT.getValueBoolean(getController());
        getContext().put("pOrgAdmin", permOrgAdmin);
        getContext().put("isOrgMember", permOrgMember);
        getContext().put("isRestricted", permRestricted);
        // True only for an organization admin under restricted mode who is neither a server admin
        // nor allowed to create organizations; being a server admin alone makes it false.
        getContext().put("pRestrictedOrgAdmin", permOrgAdmin && permRestricted && !permAdmin && !permCreateOrg);

        // A reseller can create organizations while restriction is on and is not a server admin;
        // e.g. permCreateOrg true, permRestricted true, permAdmin false gives true.
        boolean isReseller = permCreateOrg && permRestricted && !permAdmin;
        getContext().put("pReseller", isReseller);
        // The prices URL is exposed to resellers only when it is configured with a non-blank
        // value.
        if (isReseller && StringUtils.isNotBlank(ConfigurationServerEntry.WEB_RESELLER_PRICES_URL.getValue(getController()))) {
            getContext().put("web_reseller_prices_url", ConfigurationServerEntry.WEB_RESELLER_PRICES_URL.getValue(getController()));
        }

        if (isReseller && ConfigurationServerEntry.LOGIN_POPUP_RESELLER_MESSAGE.getValue(getController()) != null) {
            context.put("messageLoginResellerPopup", new ConfigMessageProvider(getController()).getMessage(ConfigurationServerEntry.LOGIN_POPUP_RESELLER_MESSAGE.getConfigKey()));
        }

        context.put("wopiEnabled", WOPIUtils.isEnabled(getController()));

        // Only shown when the account administers more than one organization
        if (acc != null) {
            // Filters organizations by this account as admin; the full result list is loaded only
            // to take its size.
            OrganizationFilterModel ofm = new OrganizationFilterModel();
            ofm.setAdminAccountOID(acc.getOID());
            int n = getDAOProvider().getOrganizationDAO().findAll(ofm).size();
            getContext().put("shouldDisplay", n > 1);

            // Only group OIDs are exposed; anonymous requests get an empty list so templates
            // always find the key.
            getContext().put("groups",
                    acc.getGroups().stream()
                            .map(Group::getOID)
                            .collect(Collectors.toList()));
        } else {
            getContext().put("groups", Collections.emptyList());
        }
        getContext().put("groupAdminEnabled", ConfigurationServerEntry.GROUP_ADMIN_ENABLED.getValueBoolean(getController()));

        getContext().put("isEncrypted", ConfigurationEntry.ENCRYPTED_STORAGE.getValueBoolean(this.getController()));
        getContext().put("isEncryptedDefault", ConfigurationEntry.ENCRYPTED_STORAGE_DEFAULT.getValueBoolean(this.getController()));
        getContext().put("federationEnabled", ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(this.getController()));
        getContext().put("cmisEnabled", StringUtils.isNotBlank(ConfigurationServerEntry.CMIS_URL.getValue(this.getController())));

        LicenseKey key = de.prinonor.powerfolder.pro.loader.ProLoader.getInstance(getController()).getLicenseKey();
        // A missing key makes both flags false; the user limit and count are read only for the
        // community edition, where key is already known to be non-null.
        boolean hasValidLicense = key != null && key.isValid();
        boolean isCommunityEdition = key != null && key.isCommunityEdition();
        getContext().put("isCommunityEdition", isCommunityEdition);
        getContext().put("hasValidLicense", hasValidLicense);
        if (isCommunityEdition)  {
            getContext().put("licenseUserLimit", key.getUserLimit());
            // Counts all users through the account DAO so the template can compare the count with
            // the license limit.
            int users = getDAOProvider().getAccountDAO().countUsers();
            getContext().put("licenseUserCount", users);
        }

        // Skin values go in after all flags, so any key they share with earlier entries replaces
        // the earlier value.
        skinManager.putSkinContext(context, currentSkin);
        skinManager.putSkinProperties((org.apache.velocity.context.Context) context, currentSkin);

        try {
            // The subclass sees every value put so far and may overwrite any of them, or commit
            // the response itself.
            doRequest(request, response);
        } finally {
            // Clearing in finally keeps a pooled thread from carrying this context into its next
            // request, even when doRequest throws.
            contextHolder.set(null);
        }

        // From here getContext returns null, so the remaining values are put through the local
        // reference; doRequest cannot see them, and they replace any same-key values it set.
        boolean stripeEnabled = StripeConfig.isEnabled(getController());
        context.put("stripeEnabled", stripeEnabled);
        // Short-circuit evaluation means the Stripe customer lookup happens only when Stripe is
        // enabled.
        context.put("stripCustomerExists", stripeEnabled && isStripeCustomer());

        if (ConfigurationServerEntry.WEB_GOOGLE_ADS_CONVERSION_TRACKING_ID.hasNonBlankValue(getController())) {
            context.put("googleAdsConversionTrackingID", ConfigurationServerEntry.WEB_GOOGLE_ADS_CONVERSION_TRACKING_ID.getValue(getController()));
        }
        AmplitudeTracker.getInstance().populateContext(context, getAccount());

        // The Stripe and tracking work above still runs when rendering is skipped here.
        if (response.isCommitted() || getTemplateFilename() == null) {
            return;
        }

        // The writer is obtained only after the committed check, so subclasses that already wrote
        // or redirected are left untouched.
        Writer writer = response.getWriter();
        XssEscapeHandler.attach(getController(), context);
        try {
            Velocity.mergeTemplate(templatePath + getTemplateFilename(), "UTF-8", context, writer);
        } catch (Exception e) {
            // Jetty's EofException signals the client side closed the stream, so it is dropped
            // without logging.
            if (e.getCause() instanceof EofException) {
                // No error
            } else if (e instanceof ResourceNotFoundException
                || e.getCause() instanceof ResourceNotFoundException)
            {
                // Properly report that resource could not be loaded
                logSevere("Problem completing web request from " + request.getRemoteAddr() + ": " + e, e);
            } else {
                logWarning("Problem completing web request from " + request.getRemoteAddr() + ": " + e);
                logFine(e);
            }
        } finally {
            try {
                // Closed in finally so the response is finished even after a failed merge; a
                // failing close is logged only at fine level.
                writer.close();
            } catch (Exception e) {
                logFine("Unable to close request: " + e);
                logFiner(e);
            }
        }
    }

    /**
     * False for anonymous requests or when the DAO provider has no Stripe service; otherwise the
     * gateway decides whether the account is a customer.
     */
    private boolean isStripeCustomer() {
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        final StripeService paymentGateway = getDAOProvider().getStripeService();
        if (paymentGateway == null) {
            return false;
        }
        return paymentGateway.hasCustomer(account);
    }

    //
    // HELPERS ////////////////////////////////////
    //

    private void putPermissionFlag(String key, Permission permission) {
        // Anonymous requests always get false; otherwise the account's own permission check
        // decides.
        Account account = getAccount();
        getContext().put(key, account != null && account.hasPermission(permission));
    }

    /**
     * Needs the ThreadLocal context, so it may only run during doRequest0's setup or doRequest.
     */
    private void putServerConfigFlag(String key, ConfigurationServerEntry config) {
        getContext().put(key, config.getValueBoolean(getController()));
    }

    /**
     * Same as the server-entry variant, but for the general configuration entry type.
     */
    private void putConfigFlag(String key, ConfigurationEntry config) {
        getContext().put(key, config.getValueBoolean(getController()));
    }

    /**
     * Delegates with the folder's FolderInfo, so both overloads put the same flags.
     */
    protected void putPermissions(Folder folder) {
        putPermissions(folder.getInfo());
    }

    /**
     * Puts flags for the following permissions:
     * <ul>
     * <li>pFolder* (folder permissions)</li>
     * <li>pChangeTransferMode</li>
     * <li>pFolderArchive</li>
     * </ul>
     * @param folderInfo
     */
    protected void putPermissions(FolderInfo folderInfo) {
        // Requires a logged-in account, since getAccount() is dereferenced without a null check,
        // and must run during doRequest while the context is set.
        getContext().put("pFolderRead", getAccount().hasReadPermissions(folderInfo));
        getContext().put("pFolderReadWrite", getAccount().hasReadWritePermissions(folderInfo));
        getContext().put("pFolderAdmin", getAccount().hasAdminPermission(folderInfo));
        getContext().put("pFolderOwner", getAccount().hasOwnerPermission(folderInfo));
        // This flag is checked through the controller's security manager, not through the
        // account's own permission methods.
        getContext().put("pChangeTransferMode", getController().getSecurityManager().hasPermission(getAccount(), ChangeTransferModePermission.INSTANCE));
        // The archive flag is true exactly when the account holds read-write folder permission for
        // this folder.
        getContext().put("pFolderArchive", getAccount().hasPermission(FolderPermission.get(folderInfo, AccessMode.READ_WRITE)));
    }

    protected void putLinks(Folder folder) {
        // Puts the folder object and its ID before folderURL, so templates get all three from one
        // call.
        getContext().put("folder", folder);
        getContext().put("folderID", folder.getId());
        putLinks(folder.getInfo());
    }

    /**
     * Puts proper links for a {@link de.prinonor.powerfolder.light.FolderInfo} to the velocity context.
     * @param folderInfo
     */
    protected void putLinks(FolderInfo folderInfo) {
        // The folder ID is base64-encoded by VelocityTools before being appended to the "files/"
        // path passed to getURL.
        String folderURL = getURL("files/" + VelocityTools.base64Encode(folderInfo.getId()));
        getContext().put("folderURL", folderURL);
    }

    /**
     * Reads the pipe-separated extension lists of four inline viewers; the player list is split
     * into video and audio by the known DocumentType sets, the browser list is filtered to known
     * text types, and the gallery, OnlyOffice and full browser lists are passed through unchanged.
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

        if (playerExt != null && !playerExt.isEmpty()) {
            // split takes a regex, so the pipe must be escaped. Example: " MP4|mp3 |xyz" yields
            // "mp4" as video and "mp3" as audio if the known sets contain them, while "xyz" is
            // dropped.
            for (String ext : playerExt.split("\\|")) {
                // Entries are trimmed and lowercased, so the known sets must hold lowercase
                // extensions to match; empty pieces such as the middle one in "a||b" are skipped.
                ext = ext.trim().toLowerCase();
                if (!ext.isEmpty()) {
                    // An extension listed in both the video and audio sets is counted as video
                    // only.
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

        // Null configuration values become empty strings; the filtered lists are joined with "|",
        // and an empty list joins to "".
        getContext().put("fileTypeIMAGEExtensions", galleryExt != null ? galleryExt : "");
        getContext().put("fileTypeVIDEOExtensions", String.join("|", playerVideoExt));
        getContext().put("fileTypeAUDIOExtensions", String.join("|", playerAudioExt));
        getContext().put("fileTypeTEXTExtensions", String.join("|", browserTextExt));
        getContext().put("ooFileExtensions", ooExt != null ? ooExt : "");
        // Unlike fileTypeTEXTExtensions, this is the raw browser setting, neither trimmed,
        // lowercased nor filtered.
        getContext().put("inlineFileExtensions", browserExt != null ? browserExt : "");
    }
}
