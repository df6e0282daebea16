/*
 * Provides the shared base for the server's web servlets: access to the controller, DAOs and
 * registered services, logging helpers, login and permission checks, folder and file lookups, and
 * a family of response writers. The current account is read from WebSession.get() on each call, so
 * every permission helper judges the account of the request being served rather than any state
 * kept in the servlet. Folder and file lookups go through the request's RequestAnalyzer and are
 * then filtered by account permissions and server configuration. Responses are written either as
 * JSON (plain objects, status messages, or ResultSet wrappers with optional paging) or, by the
 * deprecated helpers, as redirects to the referring page carrying a logInfo or logError parameter,
 * falling back to a small HTML page.
 */
package de.prinonor.powerfolder.server.web.core;

import com.gdssecurity.utils.AntiXSS;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.RemoteServiceStubFactory;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.NotLoggedInException;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.util.AccountDetailsUtil;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.util.Pageable;
import de.prinonor.powerfolder.server.web.design.SkinManager;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.compare.FolderInfoIdComparator;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses get the helpers through protected final methods; the static getFolders and
 * sendResultSetWithPageable methods can also be used without a servlet instance.
 */
public abstract class AbstractPFServlet extends HttpServlet {
    /**
     * Default result cap offered to subclasses; getFolders itself treats any value of zero or less
     * as no cap.
     */
    protected static final int DEFAULT_MAX_RESULTS = 500;

    /**
     * Created lazily by log(), so it stays null until the first logging or level-check call.
     */
    private Logger log;

    /**
     * The local base
     */
    private final Controller controller;

    /**
     * Built once per servlet from the same controller in the constructor.
     */
    protected final SkinManager skinManager;

    private static final List<String> SUPPORTED_LANGUAGES  = Arrays.asList("en", "de");

    public static final String ACTION = "action";

    /**
     * Reject.ifNull runs before any field is set, so the skin manager is never built from a null
     * controller.
     */
    protected AbstractPFServlet(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        this.controller = controller;
        this.skinManager = new SkinManager(controller);
    }

    /**
     * @return the controller of the local base
     */
    protected final Controller getController() {
        return controller;
    }

    protected final DAOProvider getDAOProvider() {
        // Looked up from the controller on each call rather than cached in a field.
        return DAOProvider.getInstance(controller);
    }

    protected final <T> T getService(Class<T> serviceInterface) {
        // Resolves the instance registered for this servlet's controller under the given interface
        // type.
        return ServiceRegistry.getService(getController(), serviceInterface);
    }

    /**
     * Chooses where folder operations run: when the folder's hosting server is a known node other
     * than this one, a remote FolderService stub bound to that node is returned; when no hoster is
     * recorded, or the hoster is this node, the locally registered FolderService is used.
     */
    public FolderService getFolderService(FolderInfo folderInfo) {
        Member serverNode = findServerFor(folderInfo);
        if (serverNode != null && !serverNode.isMySelf()) {
            return RemoteServiceStubFactory.createRemoteStub(getController(),
                FolderService.class, serverNode);
        }
        return getService(FolderService.class);
    }

    /**
     * Returns null when the folder settings record no hoster or the hoster has no node, which
     * makes getFolderService fall back to the local service.
     */
    private Member findServerFor(FolderInfo folderInfo) {
        Reject.ifNull(folderInfo, "FolderInfo");
        ServerInfo s = getDAOProvider().getFolderSettingsDAO().findHoster(
            folderInfo.id);
        if (s != null && s.getNode() != null) {
            return s.getNode().getNode(getController(), true);
        }
        return null;
    }

    protected final Logger log() {
        // The logger is named after the runtime subclass, so each concrete servlet logs under its
        // own class name.
        if (log == null) {
            log = Logger.getLogger(getClass().getName());
        }
        return log;
    }

    protected final void logFiner(String msg) {
        log().finer(msg);
    }

    protected final void logFiner(Throwable t) {
        log().log(Level.FINER, t.toString(), t);
    }

    protected final void logFine(String msg) {
        log().fine(msg);
    }

    protected final void logFine(Throwable t) {
        log().log(Level.FINE, t.toString(), t);
    }

    protected final void logWarning(String msg) {
        log().warning(msg);
    }

    protected final void logAPI(String format, Object ... arguments) {
        logAPI(Level.FINE, format, arguments);
    }

    /**
     * The message is built with String.format before the logger checks the level, so the arguments
     * are formatted even when that level is disabled.
     */
    protected final void logAPI(Level level, String format, Object ... arguments) {
        log().log(level, String.format(format, arguments));
    }

    protected final void logWarning(String msg, Throwable t) {
        log().log(Level.WARNING, msg, t);
    }

    protected final void logInfo(String msg) {
        log().info(msg);
    }

    protected final void logSevere(String msg) {
        log().severe(msg);
    }

    protected final void logSevere(Throwable t) {
        log().log(Level.SEVERE, t.toString(), t);
    }

    protected final void logSevere(String msg, Throwable t) {
        log().log(Level.SEVERE, msg, t);
    }

    protected final boolean isSevere() {
        return isLog(Level.SEVERE);
    }

    protected final boolean isWarning() {
        return isLog(Level.WARNING);
    }

    protected final boolean isInfo() {
        return isLog(Level.INFO);
    }

    protected final boolean isFine() {
        return isLog(Level.FINE);
    }

    protected final boolean isFiner() {
        return isLog(Level.FINER);
    }

    /**
     * Every isX() check routes here and asks the same lazily created logger.
     */
    private final boolean isLog(Level level) {
        return log().isLoggable(level);
    }

    @Deprecated
    protected final Account requiresLogin() {
        // No account on the WebSession means the caller is not logged in; NotLoggedInException is
        // thrown instead of returning null.
        Account session = getAccount();
        if (session == null) {
            throw new NotLoggedInException();
        }
        return session;
    }

    /**
     * Checks that a permission is set of the current user.<br>
     * Otherwise throws a {@link de.prinonor.powerfolder.security.SecurityException}.
     *
     * @param perm
     *            the permission
     * @return the user
     */
    protected final Account requiresPermission(Permission perm) {
        // Login is checked first, so an anonymous caller gets NotLoggedInException rather than a
        // SecurityException.
        Account a = requiresLogin();
        if (!a.hasPermission(perm)) {
            throw new de.prinonor.powerfolder.security.SecurityException(
                "Permission denied for " + getAccount().getUsername());
        }
        return a;
    }

    /**
     * Tests if the current user has administration rights.
     *
     * @return <code>true</code> if the current user is a server admin
     */
    protected final boolean hasServerAdminPermission() {
        // Returns false rather than throwing when nobody is logged in.
        Account a = getAccount();
        return a != null && a.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * True for an admin of at least one organization or a server admin; false when no one is
     * logged in.
     */
    protected final boolean hasOrganizationAdminPermissions() {
        Account a = getAccount();
        return a != null && (
            a.isAdminOfAnyOrganization() ||
            a.hasPermission(AdminPermission.INSTANCE));
    }

    protected final boolean isLoggedIn() {
        return Objects.nonNull(getAccount());
    }

    protected final boolean hasOrganizationAdminPermission() {
        Account a = getAccount();
        return a != null && (
            a.isAdminOfAnyOrganization() ||
            a.hasPermission(AdminPermission.INSTANCE));
    }

    /**
     * Checks that the current user has administration rights.<br>
     * Otherwise throws a {@link de.prinonor.powerfolder.security.SecurityException}.<br>
     * Administrator permissions allow the user to override other permissions!
     *
     * @return the user
     */
    protected final Account requiredAdminPermission() {
        // Only the server-wide AdminPermission passes; organization admin rights are not enough
        // here.
        Account a = requiresLogin();
        if (!a.hasPermission(AdminPermission.INSTANCE)) {
            throw new de.prinonor.powerfolder.security.SecurityException(
                "Permission denied for " + getAccount().getUsername());
        }
        return a;
    }

    /**
     * Checks that the current user has administration rights.<br>
     * Otherwise throws a {@link de.prinonor.powerfolder.security.SecurityException}.<br>
     * Administrator permissions allow the user to override other permissions!
     *
     * @return the user
     */
    protected final Account requiredOrganizationAdminPermission() {
        // Passes when the account administers at least one organization or holds AdminPermission;
        // which organization it administers is not checked.
        Account a = requiresLogin();
        if (!a.isAdminOfAnyOrganization() && !a.hasPermission(AdminPermission.INSTANCE)) {
            throw new de.prinonor.powerfolder.security.SecurityException(
                "Permission denied for " + getAccount().getUsername());
        }
        return a;
    }

    /**
     * @return the current user object.
     */
    protected final Account getAccount() {
        // Read fresh from WebSession on each call; nothing is cached in the servlet.
        return WebSession.get();
    }

    /**
     * Tests if a permission is set for the current user.<br>
     * Administrator permissions allow the user to override other permissions!
     *
     * @param permission
     * @return <code>true</code> if the current user has the requested
     *         permissions.
     */
    protected final boolean hasPermission(Permission permission) {
        // Unlike the account-level checks above, this asks the controller's security manager and
        // passes getAccount() even when it is null.
        return getController().getSecurityManager().hasPermission(
            getAccount(), permission);
    }

    /**
     * Allows user to be moved between from and to organisations <br />
     * if they have rights for both.  Otherwise, no change is allowed.
     *
     * @param account the account to move
     * @param organizationID the organisation ID to move to
     * @return true if permission to move, else false.
     */
    protected boolean hasPermissionToChangeOrganization(Account account,
                                                     String organizationID) {
        // Worked cases: an account in org A moved to A is allowed; A to B needs
        // OrganizationAdminPermission for both A and B; A to no organization needs the A
        // permission plus AdminPermission; an account with no organization may be moved to any
        // target without checking the caller.
        if (StringUtils.isEqual(account.getOrganizationOID(), organizationID)) {
            return true; // no change
        } else {
            Account caller = getAccount();
            if (account.getOrganizationOID() != null) {
                OrganizationAdminPermission orgAdminOfOldOrg =
                        new OrganizationAdminPermission(
                                account.getOrganizationOID());
                // The caller must administer the organization the account currently belongs to
                // before any move out of it is allowed.
                if (!caller.hasPermission(orgAdminOfOldOrg)) {
                    // No rights to the organization the account is currently in.
                    return false;
                }
                if (organizationID != null) {
                    OrganizationAdminPermission orgAdminOfNewOrg =
                            new OrganizationAdminPermission(organizationID);
                    if (!caller.hasPermission(orgAdminOfNewOrg)) {
                        // No rights to the organization the account is moving to.
                        return false;
                    }
                } else {
                    if (!caller.hasPermission(AdminPermission.INSTANCE)) {
                        // For moving to no organisation, must be server admin.
                        return false;
                    }
                }
                // Rights to move between organisations.
                return true;
            } else {
                // Account is currently no organization. Any new org is fine.
                return true;
            }
        }
    }

    protected final Folder getFolderByID(String folderId) {
        // Blank or null ids return null without a repository lookup.
        if (StringUtils.isBlank(folderId)) {
            return null;
        }
        return getController().getFolderRepository().getFolder(folderId);
    }

    protected final Folder getFolder(HttpServletRequest request) {
        // Folder resolution is delegated to the RequestAnalyzer obtained for this request.
        return RequestAnalyzer.get(request).getFolder();
    }

    protected final String getFolderID(HttpServletRequest request) {
        return RequestAnalyzer.get(request).getFolderID();
    }

    /**
     * Returns the file only when the caller may see it: a public file link wins first; otherwise
     * the caller must be logged in and either hold read permission on the file or fall under
     * public web access for its folder. Null means no file was resolved or access was denied.
     */
    protected final FileInfo getFileInfo(HttpServletRequest request) {
        FileInfo fInfo = RequestAnalyzer.get(request).getLocalFileInfo();
        if (fInfo == null) {
            return null;
        }
        FileLink fl = RequestAnalyzer.get(request).getFileLink();
        // A link with a public permission skips the login check, but only while public web access
        // is enabled in the server configuration.
        if (fl != null && fl.getPublicPermission() != null
            && ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED
                .getValueBoolean(getController()))
        {
            return fInfo;
        }

        // From here on a login is required; an anonymous caller gets NotLoggedInException, not
        // null.
        Account account = requiresLogin();
        // Read permission is checked for the file's folder together with its relative name.
        if (!account.hasReadPermissions(fInfo.getFolderInfo(), fInfo.getRelativeName())) {
            SecurityService securityService = ServiceRegistry
                .getService(getController(), SecurityService.class);
            // Without read permission at the file's path, access is granted only if public web
            // access is enabled and the folder has a web permission. Otherwise the attempt is
            // logged and null is returned.
            if (!ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED
                .getValueBoolean(getController())
                || securityService.getWebPermission(fInfo.getFolderInfo()) == null)
            {
                logWarning("Read access denied to " + fInfo.getRelativeName()
                    + ". Account: " + getAccount() + " from "
                    + request.getRemoteAddr());
                return null;
            }
            // Reached only when read permission is missing but public access and a folder web
            // permission allow it, so the grant is logged at info level.
            logInfo("Access granted to " + fInfo + " for account " + account
                + " due to Public access.");
        }
        return fInfo;
    }

    /**
     * Instance shortcut that passes this servlet's controller to the static overload.
     */
    protected final Collection<FolderInfo> getFolders(Account account,
                                                      boolean storedInCloudOnly,
                                                      int maxResults) {
        return getFolders(getController(), account, storedInCloudOnly,
            maxResults);
    }

    /**
     * Returns the account's folder plus that folders accessible by organization (only if allowed by config).
     *
     * @param controller
     * @param account
     * @param storedInCloudOnly
     * @param maxResults
     * @return
     */
    public static final Collection<FolderInfo> getFolders(
        Controller controller, Account account, boolean storedInCloudOnly,
        int maxResults) {
        // Collects folders in three stages: the account's own folders, then for permitted admins
        // the folders from a settings query and the readable locally joined folders, and last the
        // maintenance folder for a server admin without general folder access. The TreeSet orders
        // and de-duplicates by folder id, so a folder found in several stages is kept once; every
        // add checks the size first, so the set never grows past maxResults.
        Set<FolderInfo> folders = new TreeSet<FolderInfo>(
            FolderInfoIdComparator.INSTANCE);
        // For example a maxResults of 0 becomes Integer.MAX_VALUE, so the size checks below never
        // stop an add.
        if (maxResults <= 0) {
            maxResults = Integer.MAX_VALUE;
        }

        DAOProvider daoProvider = DAOProvider.getInstance(controller);
        boolean strict = ConfigurationEntry.SECURITY_PERMISSIONS_STRICT
            .getValueBoolean(controller);
        // With strict permissions enabled, the account's own folders are listed only while its OS
        // subscription is valid; without strict mode they are always listed.
        if (!strict || account.getOSSubscription().isValid()) {
            for (FolderInfo folderInfo : account.getFolders()) {
                // In cloud-only mode a folder qualifies when this server has joined it locally or
                // its folder settings say it is stored in the cloud.
                if (storedInCloudOnly) {
                    boolean local = controller.getFolderRepository()
                        .hasJoinedFolder(folderInfo);
                    if (local
                        || daoProvider.getFolderSettingsDAO()
                            .isStoredInCloud(folderInfo))
                    {
                        if (folders.size() < maxResults) {
                            folders.add(folderInfo);
                        }

                    }
                } else {
                    if (folders.size() < maxResults) {
                        folders.add(folderInfo);
                    }
                }
            }
        }

        // Both flags are read from the server configuration on each call, so changes take effect
        // on the next call.
        Boolean allowServerAdmin = ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS
            .getValueBoolean(controller);
        Boolean allowOrgAdmin = ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS
            .getValueBoolean(controller);

        // && binds tighter than ||, so this reads (server admin and server-admin folder access
        // allowed) or (organization admin and org-admin folder access allowed).
        if (account.hasPermission(AdminPermission.INSTANCE)
            && allowServerAdmin
            || account.isAdminOfAnyOrganization() && allowOrgAdmin) {
            // Access any folder
            FolderSettingsFilterModel filterModel;
            // The settings filter also receives maxResults, so the query is bounded before the
            // set's own cap applies.
            if (storedInCloudOnly) {
                filterModel = FolderSettingsFilterModel.mountedInCloud(maxResults);
            } else {
                filterModel = FolderSettingsFilterModel.all(maxResults);
            }
            // An organization admin who is not a server admin is narrowed to folders tied to their
            // own organization and to the organizations named in their OrganizationAdminPermission
            // entries.
            if (!account.hasPermission(AdminPermission.INSTANCE) &&
                account.isAdminOfAnyOrganization()) {
                if (account.getOrganizationOID() != null) {
                    filterModel.setMemberOfOrganizationOID(account.getOrganizationOID());
                }
                for (Permission perm : account.getPermissions()) {
                    if (perm instanceof OrganizationAdminPermission) {
                        filterModel.addAdminOfOrganizationOIDs(
                                ((OrganizationAdminPermission) perm).getOrganizationOID());
                    }
                    // Keeps the filter's admin-organization list from remaining null while the
                    // permissions are walked.
                    if (filterModel.getAdminOfOrganizationOIDs() == null) {
                        // Well, that's unlikely...
                        filterModel.addAdminOfOrganizationOIDs("");
                    }
                }
            }
            // Folders from the filtered settings query are added before the locally joined ones.
            Collection<FolderSettings> settings = daoProvider
                .getFolderSettingsDAO().get(filterModel);
            for (FolderSettings fs : settings) {
                if (folders.size() < maxResults) {
                    folders.add(fs.getFolder());
                }
            }
            // Also adds folders joined on this server that the account can read, under the same
            // cap.
            for (Folder folder : controller.getFolderRepository().getFolders()) {
                if (folders.size() < maxResults
                    && account.hasReadPermissions(folder.getInfo()))
                {
                    folders.add(folder.getInfo());
                }
            }
        }

        // A server admin without general folder access still gets the maintenance folder, if the
        // cap leaves room.
        if (!allowServerAdmin
            && account.hasPermission(AdminPermission.INSTANCE)
            && folders.size() < maxResults)
        {
            folders.add(daoProvider.getMaintenanceFolder().get().getInfo());
        }

        return folders;
    }

    // //////////////
    // Formatting //
    // //////////////

    /**
     * Collects the details of a account.
     *
     * @param account
     *            the account
     * @return corresponding {@link AccountDetails}
     */
    protected final AccountDetails collectAccountDetails(Account account) {
        // A null account is rejected; requiresLogin is called only for its check, so an anonymous
        // caller gets NotLoggedInException before any details are gathered.
        Reject.ifNull(account, "Account");
        requiresLogin();
        return AccountDetailsUtil.collectAccountDetails(getController(),
                account);
    }

    // //////////////////////
    // Response utilities //
    // //////////////////////

    /**
     * Sends a positive response "Action complete"
     *
     * @param request
     * @param response
     * @param message
     * @throws IOException
     */
    @Deprecated
    protected final void sendSuccess(HttpServletRequest request,
        HttpServletResponse response, String message) throws IOException
    {
        sendSuccess(request, response, message, null);
    }

    /**
     * Sends a positive response "Action complete"
     *
     * @param request
     * @param response
     * @param message
     * @param redirect
     *            a alternative redirect if no referer was given.
     * @throws IOException
     */
    @Deprecated
    protected final void sendSuccess(HttpServletRequest request,
        HttpServletResponse response, String message, String redirect)
        throws IOException
    {
        // Four outcomes, in order: a message starting with "{" is sent as raw JSON; an AJAX or
        // JSON request gets {"message": ...}; a given redirect gets logInfo appended; otherwise
        // the Referer is reused, or a small HTML page is written when there is none.
        boolean json = HTTPUtils.isAJAXJSONRequest(request)
            || HTTPUtils.isJSONResponse(response);
        if (message.startsWith("{")) {
            // JSON object
            HTTPUtils.setupJSONResponse(response);
            response.getWriter().write(message);
            response.flushBuffer();
        } else if (json) {
            try {
                // A JSONException while building the object surfaces as an IOException.
                JSONObject jsonObject = new JSONObject().put("message",
                    message);
                sendSuccess(request, response, jsonObject);
            } catch (JSONException e) {
                throw new IOException();
            }
        } else if (StringUtils.isNotBlank(redirect)) {
            // The message is added as a logInfo query parameter, joined with & when a query
            // exists; for example "/folders?id=7" and "Saved" give "/folders?id=7&logInfo=Saved".
            // Newlines are removed before URL-encoding.
            String referrer = redirect;
            if (referrer.indexOf('?') >= 0) {
                referrer += "&";
            } else {
                referrer += "?";
            }
            referrer += "logInfo=";
            referrer += VelocityTools.URLEncode(message.replace("\n", ""));
            response.sendRedirect(referrer);
        } else {
            String referrer = request.getHeader("Referer");
            if (StringUtils.isNotBlank(referrer)) {
                // Removes an existing logInfo parameter so messages do not pile up. Example: in
                // "/p?x=1&logInfo=old&y=2", i points at "logInfo=" and e at the next '&';
                // substring(0, i - 1) drops the '&' before it, giving "/p?x=1" + "&y=2" =
                // "/p?x=1&y=2". With no later '&', e is the length and the tail is empty.
                int i = referrer.indexOf("logInfo=");
                if (i >= 0) {
                    int e = referrer.indexOf('&', i + 1);
                    if (e < 0) {
                        e = referrer.length();
                    }
                    referrer = referrer.substring(0, i - 1)
                        + referrer.substring(e, referrer.length());
                }
                // A stale logError parameter is removed the same way, so a success redirect does
                // not still show an earlier error.
                i = referrer.indexOf("logError=");
                if (i >= 0) {
                    int e = referrer.indexOf('&', i + 1);
                    if (e < 0) {
                        e = referrer.length();
                    }
                    referrer = referrer.substring(0, i - 1)
                        + referrer.substring(e, referrer.length());
                }

                // A blank message leaves the cleaned Referer without a new logInfo parameter.
                if (StringUtils.isNotBlank(message)) {
                    referrer += referrer.indexOf('?') >= 0 ? "&" : "?";
                    referrer += "logInfo=";
                    referrer += VelocityTools.URLEncode(message.replace("\n",
                        ""));
                }
                response.sendRedirect(referrer);
            } else {
                // Without a Referer, a page shows the escaped message and steps back in the
                // browser history through both a script timer and a meta refresh.
                String r = "<html><head>";
                r += "<meta http-equiv=\"Refresh\" content=\"5;url=javascript:history.go(-1)\">";
                r += "<script type='text/javascript'>";
                r += "setTimeout('javascript:history.go(-1)', 4000 );";
                r += "</script>";
                r += "</head><body>";
                r += "<h3>";
                r += escapeHTML(message);
                r += "</h3>";
                r += "<br><a href='javascript:history.go(-1)'>going back in 4 seconds...</a>";
                r += "</body></html>";
                response.setContentType("text/html");
                response.getWriter().write(r);
                response.flushBuffer();

                if (isFine()) {
                    logFine("No referrer found for " + request.getRequestURI()
                        + ". msg: " + message + " Request: "
                        + HTTPUtils.dumpParameters(request));
                }
            }
        }
    }

    /**
     * Sends a positive response with a formatted result.
     *
     * @param request
     * @param response
     * @param jsonObject
     * @throws IOException
     */
    @Deprecated
    protected final void sendSuccess(HttpServletRequest request,
        HttpServletResponse response, JSONObject jsonObject) throws IOException
    {
        // The object is written as the whole body; a JSONException while writing becomes an
        // IOException carrying that cause.
        HTTPUtils.setupJSONResponse(response);
        try {
            jsonObject.write(response.getWriter());
            response.flushBuffer();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    @Deprecated
    protected final void sendMessageWithStatus(HttpServletRequest request,
                                               HttpServletResponse response,
                                               String message, int status)
            throws IOException {
        // The status appears twice: as statusCode in the JSON body and as the HTTP status.
        HTTPUtils.setupJSONResponse(response);
        try {
            JSONObject obj = new JSONObject();
            obj.put("message", message);
            obj.put("statusCode", status);
            obj.write(response.getWriter());
            response.setStatus(status);
            response.flushBuffer();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Answers 404 with the name of the resource that was not found (script tags removed), as
     * AbstractAPIAction.notFound does for the API actions.
     */
    protected void notFound(HttpServletRequest request, HttpServletResponse response,
        String resource) throws IOException
    {
        sendMessageWithStatus(request, response, AntiXSS.removeScriptTags(resource), StatusCode.NOT_FOUND);
    }

    /**
     * The body carries message, the numeric statusCode and code.name() as statusName; the same
     * code is set as the HTTP status.
     */
    protected final void sendMessageWithStatus(HttpServletRequest request,
        HttpServletResponse response, String message, @NotNull StatusCode code)
        throws IOException
    {
        HTTPUtils.setupJSONResponse(response);
        try {
            JSONObject obj = new JSONObject();
            obj.put("message", message);
            obj.put("statusCode", code.getCode());
            obj.put("statusName", code.name());
            obj.write(response.getWriter());
            response.setStatus(code.getCode());
            response.flushBuffer();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    protected final void sendMessageWithStatusAndID(HttpServletRequest request,
            HttpServletResponse response, String message, String id, @NotNull StatusCode code)
            throws IOException {
        // Same body as the StatusCode overload of sendMessageWithStatus, plus an "id" field with
        // the given value.
        HTTPUtils.setupJSONResponse(response);
        try {
            JSONObject obj = new JSONObject();
            obj.put("message", message);
            obj.put("id", id);
            obj.put("statusCode", code.getCode());
            obj.put("statusName", code.name());
            obj.write(response.getWriter());
            response.setStatus(code.getCode());
            response.flushBuffer();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Sends a result set (AutoPager)
     *
     * @param request
     * @param response
     * @param jsonObject
     * @throws IOException
     */
    protected final void sendResultSet(HttpServletRequest request,
        HttpServletResponse response, JSONObject jsonObject) throws IOException
    {
        // An empty object is not wrapped, so the array stays empty and the client gets 204 No
        // Content instead of a ResultSet.
        JSONArray jsonArray = new JSONArray();
        if (0 < jsonObject.length()) {
            jsonArray.put(jsonObject);
        }
        sendResultSetWithPageable(request, response, jsonArray, null);
    }

    /**
     * Sends a result set (AutoPager)
     *
     * @param request
     * @param response
     * @param jsonArray
     * @throws IOException
     */
    protected final void sendResultSet(HttpServletRequest request,
        HttpServletResponse response, JSONArray jsonArray) throws IOException
    {
        sendResultSetWithPageable(request, response, jsonArray, null);
    }

    /**
     * Sends a result set (AutoPager)
     *
     * @param request
     * @param response
     * @param jsonArray
     * @throws IOException
     */
    public static void sendResultSetWithPageable(HttpServletRequest request,
        HttpServletResponse response, JSONArray jsonArray, Pageable pageable)
        throws IOException
    {
        // Wraps a non-empty array as {"ResultSet": {"Result": [...], "Pageable": ...}}, with
        // Pageable present only when a pageable is given; an empty array produces 204 No Content
        // with no body.
        HTTPUtils.setupJSONResponse(response);
        if (0 < jsonArray.length()) {
            try {
                JSONObject resultSet = new JSONObject();
                JSONObject result = new JSONObject();
                result.put("Result", jsonArray);
                resultSet.put("ResultSet", result);
                if (null != pageable) {
                    // Putting Pageable into result after result was placed in resultSet still
                    // shows it in the output, since both refer to the same object.
                    result.put("Pageable", pageable.toJSON());
                }
                resultSet.write(response.getWriter());
                response.flushBuffer();
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } else {
            // No content
            response.setStatus(HttpServletResponse.SC_NO_CONTENT);
            response.flushBuffer();
        }
    }

    /**
     * Sends a result set (AutoPager)
     *
     * @param request
     * @param response
     * @param curPage
     * @param maxPages
     * @param pageSize
     * @param totalSize
     * @throws IOException
     */
    public static void sendResultSetWithPageable(HttpServletRequest request,
        HttpServletResponse response, JSONArray jsonArray, int curPage,
        int maxPages, int pageSize, int totalSize) throws IOException
    {
        HTTPUtils.setupJSONResponse(response);
        if (0 < jsonArray.length()) {
            try {
                JSONObject resultSet = new JSONObject();
                JSONObject result = new JSONObject();
                result.put("Result", jsonArray);
                resultSet.put("ResultSet", result);
                // Same shape as the Pageable overload, with the paging block built from the four
                // numbers; for example curPage 2, maxPages 5, pageSize 20, totalSize 93 gives
                // {"curPage":2,"maxPages":5,"pageSize":20,"totalSize":93}.
                JSONObject pageable = new JSONObject();
                pageable.put("curPage", curPage);
                pageable.put("maxPages", maxPages);
                pageable.put("pageSize", pageSize);
                pageable.put("totalSize", totalSize);
                result.put("Pageable", pageable);
                resultSet.write(response.getWriter());
                response.flushBuffer();
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } else {
            // No content
            response.setStatus(HttpServletResponse.SC_NO_CONTENT);
            response.flushBuffer();
        }
    }

    protected final void sendJSONObject(HttpServletRequest request,
                                        HttpServletResponse response,
                                        @Nullable JSONObject jsonObject,
                                        int statusCode) throws IOException {
        HTTPUtils.setupJSONResponse(response);
        // The status is set before any body is written; a null object yields a response with that
        // status and an empty body.
        response.setStatus(statusCode);
        try {
            if (null != jsonObject) {
                jsonObject.write(response.getWriter());
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        response.flushBuffer();
    }

    /**
     * Writes an result object to the client
     *
     * @param request
     * @param response
     * @param jsonObject
     * @throws IOException
     */
    protected final void sendJSONObject(HttpServletRequest request,
        HttpServletResponse response, JSONObject jsonObject) throws IOException
    {
        // Defaults the status to the code of StatusCode.OK.
        sendJSONObject(request, response, jsonObject, StatusCode.OK.getCode());
    }

    /**
     * Sends an error message to the client. The message displayed as text. So
     * markup is not allowed. No !! within the message.
     *
     * @param request
     * @param response
     * @param message
     * @throws IOException
     */
    @Deprecated
    protected final void sendError(HttpServletRequest request,
        HttpServletResponse response, String message) throws IOException
    {
        sendError(request, response, message,
            HttpServletResponse.SC_BAD_REQUEST);
    }

    /**
     * Sends an error message to the client. The message displayed as text. So
     * markup is not allowed. No !! within the message.
     *
     * @param request
     * @param response
     * @param message
     * @param statusCode
     *            Status code to send to client.
     * @throws IOException
     */
    @Deprecated
    protected final void sendError(HttpServletRequest request,
        HttpServletResponse response, String message, int statusCode)
        throws IOException
    {
        // Mirrors sendSuccess with logError instead of logInfo, except that a message starting
        // with "{" goes through response.sendError and is also stored as the "errorMessage"
        // request attribute.
        boolean json = HTTPUtils.isAJAXJSONRequest(request)
            || HTTPUtils.isJSONResponse(response);
        if (message.startsWith("{")) {
            // JSON object
            HTTPUtils.setupJSONResponse(response);
            request.setAttribute("errorMessage", message);
            // response.sendError expects a short message (ideally one line)
            response.sendError(statusCode, message);
        } else if (json) {

            try {
                JSONObject jsonObject = new JSONObject().put("error", message);
                // The JSON case delegates to the five-argument sendError, with the plain message
                // as the short sendError text.
                sendError(request, response, statusCode, jsonObject, message);
            } catch (JSONException e) {
                throw new IOException();
            }
        } else {

            // Referer handling matches sendSuccess: old logInfo and logError parameters are
            // stripped before the new logError parameter is appended.
            String referrer = request.getHeader("Referer");
            if (StringUtils.isNotBlank(referrer)) {
                int i = referrer.indexOf("logInfo=");
                if (i >= 0) {
                    int e = referrer.indexOf('&', i + 1);
                    if (e < 0) {
                        e = referrer.length();
                    }
                    referrer = referrer.substring(0, i - 1)
                        + referrer.substring(e, referrer.length());
                }
                i = referrer.indexOf("logError=");
                if (i >= 0) {
                    int e = referrer.indexOf('&', i + 1);
                    if (e < 0) {
                        e = referrer.length();
                    }
                    referrer = referrer.substring(0, i - 1)
                        + referrer.substring(e, referrer.length());
                }

                if (StringUtils.isNotBlank(message)) {
                    referrer += referrer.indexOf('?') >= 0 ? "&" : "?";
                    referrer += "logError=";
                    referrer += VelocityTools.URLEncode(message.replace("\n",
                        ""));
                }
                response.sendRedirect(referrer);
            } else {
                String r = "<html><head>";
                r += "<meta http-equiv=\"Refresh\" content=\"5;url=javascript:history.go(-1)\">";
                r += "<script type='text/javascript'>";
                r += "setTimeout('javascript:history.go(-1)', 4000 );";
                r += "</script>";
                r += "</head><body>";
                r += "<h3>";
                r += "Error: ";
                r += escapeHTML(message);
                r += "</h3>";
                r += "<br><a href='javascript:history.go(-1)'>going back in 4 seconds...</a>";
                r += "</body></html>";
                // Unlike the success page, the fallback error page carries the given status code.
                response.setStatus(statusCode);
                response.setContentType("text/html");
                response.getWriter().write(r);
                response.flushBuffer();

                if (isFine()) {
                    logFine("No referrer found for " + request.getRequestURI()
                        + ". msg: " + message + " Request: "
                        + HTTPUtils.dumpParameters(request));
                }
            }
        }
    }

    /**
     * Sends an error message to the client.
     *
     * @param request
     * @param response
     * @param statusCode
     *            Status code to send to client.
     * @param jsonObject
     *            JSON "error" object to send.
     * @param shortMessage
     *            short message passed to response.sendError.
     * @throws IOException
     */
    @Deprecated
    protected final void sendError(HttpServletRequest request,
        HttpServletResponse response, int statusCode, JSONObject jsonObject,
        String shortMessage) throws IOException
    {
        HTTPUtils.setupJSONResponse(response);
        // The JSON object is only stored as the "errorMessage" request attribute; the response
        // body is left to the container's handling of sendError.
        request.setAttribute("errorMessage", jsonObject);
        // response.sendError expects a short message (ideally one line)
        if (StringUtils.isNotBlank(shortMessage)) {
            response.sendError(statusCode, shortMessage);
        } else {
            response.sendError(statusCode);
        }
    }

    /**
     * Escapes text so it is displayed as plain text inside HTML.
     */
    private static String escapeHTML(String text) {
        if (text == null) {
            return null;
        }
        // & is replaced first, so the entities added by the later replacements are not escaped
        // again. For example, "<a&b>" becomes "&lt;a&amp;b&gt;". Null stays null.
        return text.replace("&", "&amp;").replace("<", "&lt;")
            .replace(">", "&gt;").replace("\"", "&quot;")
            .replace("'", "&#39;");
    }

    // /////////
    // Utils //
    // /////////

    protected final String changeURIStart(HttpServletRequest request,
        String newURIStart)
    {
        return HTTPUtils.changeURIStart(request, newURIStart);
    }

    protected final String getURL(String uri) {
        // Delegates to WebInterfaceJetty.getURL with this servlet's controller.
        return WebInterfaceJetty.getURL(getController(), uri);
    }

    protected final String t(HttpServletRequest request, String translatorID) {
        getDAOProvider().getMaintenanceFolder()
                .getResourcesClassloaderloader();
        // Looks up translatorID in the translator chosen for this request.
        return getTranslator(request).get(translatorID);
    }

    protected final String t(HttpServletRequest request, String translatorID, String ... params) {
        getDAOProvider().getMaintenanceFolder()
                .getResourcesClassloaderloader();
        // Same lookup as the single-argument t, passing params on to the translator.
        return getTranslator(request).get(translatorID, params);
    }

    protected final Translator getTranslator(HttpServletRequest request) {
        // The translator depends on the request, the maintenance folder's resource class loader
        // and the current account, which is null for anonymous requests.
        ClassLoader cl = getDAOProvider().getMaintenanceFolder()
                .getResourcesClassloaderloader();
        return Translator.findOrCreate(request, cl, getAccount());
    }
}
