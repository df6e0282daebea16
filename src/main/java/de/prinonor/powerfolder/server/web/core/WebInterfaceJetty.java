/*
 * Builds, starts and stops this node's embedded Jetty web server, and maps pages, API endpoints,
 * static resource prefixes, plugin components and websockets to servlets behind a chain of
 * filters. init must run before start: it sets up Velocity, creates the JettyWebServer, adds a
 * session listener that fills liveSessions, and then registers filters and servlets. start starts
 * Jetty and applies any configured thread pool limits; stop lets web plugins unregister and then
 * shuts Jetty down. Each servlet path is either left secured or recorded as open in the shared
 * IpRestriction filter, and setBasicAuth adds protected paths to that same filter. The static
 * helpers build absolute URLs through the ServerInfo of the running web interface and look up HTTP
 * sessions by id.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.plugin.Plugin;
import de.prinonor.powerfolder.plugin.PluginWrapper;
import de.prinonor.powerfolder.plugin.WebPlugin;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.federation.web.FederationAccountServlet;
import de.prinonor.powerfolder.server.federation.web.FederationFilter;
import de.prinonor.powerfolder.server.federation.web.FederationInvitationServlet;
import de.prinonor.powerfolder.server.federation.web.FederationServiceServlet;
import de.prinonor.powerfolder.server.federation.web.FederationTableServlet;
import de.prinonor.powerfolder.server.archive2.SkipGzipFilter;
import de.prinonor.powerfolder.server.web.account.ActivateServlet;
import de.prinonor.powerfolder.server.web.account.ChangeLangServlet;
import de.prinonor.powerfolder.server.web.account.ChangePasswordServlet;
import de.prinonor.powerfolder.server.web.account.CheckMailsServlet;
import de.prinonor.powerfolder.server.web.account.VerifyEmailServlet;
import de.prinonor.powerfolder.server.web.account.LicenseKeyServiceServlet;
import de.prinonor.powerfolder.server.web.account.PasswordRecoverServlet;
import de.prinonor.powerfolder.server.web.register.AccountUpgradeServlet;
import de.prinonor.powerfolder.server.web.account.ToSServlet;
import de.prinonor.powerfolder.server.web.admin.MyOrganizationServlet;
import de.prinonor.powerfolder.server.web.api.AccountsAPIServlet;
import de.prinonor.powerfolder.server.web.api.AutoCompleteAPIServlet;
import de.prinonor.powerfolder.server.web.api.ConfigAPIServlet;
import de.prinonor.powerfolder.server.web.api.ConfigurationAPIServlet;
import de.prinonor.powerfolder.server.web.api.CustomersAPIServlet;
import de.prinonor.powerfolder.server.web.api.DevicesAPIServlet;
import de.prinonor.powerfolder.server.web.api.FileLinkAPIServlet;
import de.prinonor.powerfolder.server.web.api.FilesAPIServlet;
import de.prinonor.powerfolder.server.web.api.FoldersAPIServlet;
import de.prinonor.powerfolder.server.web.api.GroupsAPIServlet;
import de.prinonor.powerfolder.server.web.api.IDPAPIServlet;
import de.prinonor.powerfolder.server.web.api.InvitationAPIServlet;
import de.prinonor.powerfolder.server.web.api.InvoicesAPIServlet;
import de.prinonor.powerfolder.server.web.api.LicenseAPIServlet;
import de.prinonor.powerfolder.server.web.api.LogAPIServlet;
import de.prinonor.powerfolder.server.web.api.MessagesAPIServlet;
import de.prinonor.powerfolder.server.web.api.NewsAPIServlet;
import de.prinonor.powerfolder.server.web.api.OAuthAPIServlet;
import de.prinonor.powerfolder.server.web.api.OrganizationsAPIServlet;
import de.prinonor.powerfolder.server.web.api.PreferencesAPIServlet;
import de.prinonor.powerfolder.server.web.api.SearchAPIServlet;
import de.prinonor.powerfolder.server.web.api.ServersAPIServlet;
import de.prinonor.powerfolder.server.web.api.StoragesAPIServlet;
import de.prinonor.powerfolder.server.web.cluster.ServersConfigServlet;
import de.prinonor.powerfolder.server.web.cluster.ServersTableServlet;
import de.prinonor.powerfolder.server.web.cluster.StoragesTableServlet;
import de.prinonor.powerfolder.server.web.computer.ComputerConfigServlet;
import de.prinonor.powerfolder.server.web.computer.ComputersJSONServlet;
import de.prinonor.powerfolder.server.web.computer.ComputersTableServlet;
import de.prinonor.powerfolder.server.web.config.ConfigTableServlet;
import de.prinonor.powerfolder.server.web.design.DynamicCSSServlet;
import de.prinonor.powerfolder.server.web.design.SkinFilter;
import de.prinonor.powerfolder.server.web.design.SkinServlet;
import de.prinonor.powerfolder.server.web.ecommerce.ShopServlet;
import de.prinonor.powerfolder.server.web.editor.WebdavMoveServlet;
import de.prinonor.powerfolder.server.web.filelink.GetLinkPage;
import de.prinonor.powerfolder.server.web.folder.CreateFolderServlet;
import de.prinonor.powerfolder.server.web.folder.DownloadPasswordServlet;
import de.prinonor.powerfolder.server.web.folder.DownloadServlet;
import de.prinonor.powerfolder.server.web.folder.FileEditServlet;
import de.prinonor.powerfolder.server.web.folder.FilesJSONServlet;
import de.prinonor.powerfolder.server.web.folder.FilesViewRedirect;
import de.prinonor.powerfolder.server.web.folder.FoldersJSONServlet;
import de.prinonor.powerfolder.server.web.folder.FoldersTableServlet;
import de.prinonor.powerfolder.server.web.folder.FoldersViewRedirect;
import de.prinonor.powerfolder.server.web.folder.LinksTableServlet;
import de.prinonor.powerfolder.server.web.folder.OnlyOfficeBackendServlet;
import de.prinonor.powerfolder.server.web.folder.OpenServlet;
import de.prinonor.powerfolder.server.web.folder.PrepareFileLinkServlet;
import de.prinonor.powerfolder.server.web.folder.PrepareFolderUploadFormServlet;
import de.prinonor.powerfolder.server.web.folder.PublicAccessServlet;
import de.prinonor.powerfolder.server.web.folder.RemoveFolderServlet;
import de.prinonor.powerfolder.server.web.folder.SyncFolderServlet;
import de.prinonor.powerfolder.server.web.folder.ThumbnailServlet;
import de.prinonor.powerfolder.server.web.folder.UploadServlet;
import de.prinonor.powerfolder.server.web.folder.VersionsServlet;
import de.prinonor.powerfolder.server.web.folder.WOPIBackendServlet;
import de.prinonor.powerfolder.server.web.folder.WOPIServlet;
import de.prinonor.powerfolder.server.web.light.AccountServlet;
import de.prinonor.powerfolder.server.web.mobile.InviteServlet;
import de.prinonor.powerfolder.server.web.mobile.MobileRootServlet;
import de.prinonor.powerfolder.server.web.mobile.MobileUploadServlet;
import de.prinonor.powerfolder.server.web.relay.ClusterProxyFilter;
import de.prinonor.powerfolder.server.web.relay.ClusterProxyServlet;
import de.prinonor.powerfolder.server.web.register.RegisterServlet;
import de.prinonor.powerfolder.server.web.tunnel.HttpTunnelServlet;
import de.prinonor.powerfolder.server.web.auth.IpRestriction;
import de.prinonor.powerfolder.server.web.security.AuthSuccessServlet;
import de.prinonor.powerfolder.server.web.security.CORSFilter;
import de.prinonor.powerfolder.server.web.security.LoginServlet;
import de.prinonor.powerfolder.server.web.security.LoginSnippetServlet;
import de.prinonor.powerfolder.server.web.security.LogoutServlet;
import de.prinonor.powerfolder.server.web.security.MSWebDAVWorkaroundFilter;
import de.prinonor.powerfolder.server.web.security.OAuthAllowServlet;
import de.prinonor.powerfolder.server.web.security.OAuthTokenServlet;
import de.prinonor.powerfolder.server.web.security.SessionFilter;
import de.prinonor.powerfolder.server.web.security.ToSFilter;
import de.prinonor.powerfolder.server.web.security.UnlockServlet;
import de.prinonor.powerfolder.server.web.security.WrappingRequestFilter;
import de.prinonor.powerfolder.server.web.security.XFrameOptionsFilter;
import de.prinonor.powerfolder.server.web.websocket.ClusterSocketServlet;
import de.prinonor.powerfolder.server.web.websocket.IosD2DSocketServlet;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.net.NetworkUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.servlet.Servlet;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;
import javax.sql.DataSource;

import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.thread.QueuedThreadPool;

/**
 * Interface to a servlet/jsp engine.
 *
 */
public class WebInterfaceJetty extends PFComponent {

    /**
     * Served without authentication by TestAvailibilityServlet; isAvailableOn appends this path to
     * a base URL and counts the portal as reachable only if the first response line contains this
     * node's id.
     */
    public static final String TEST_AVAILABILITY_LOCATION = "/testavailability";

    // uri for the tunneling of http over D2D.
    public static final String HTTP_TUNNEL_RELAY_URI = "/rpc";

    // uri for webdav servlet
    public static final String WEB_DAV_URI = "/webdav";
    /**
     * Some of these deprecated paths are still mapped in registerServlets (login snippet, change
     * language, edit, new/join folder, upload form), so changing their values moves live routes.
     */
    @Deprecated
    public static final String FILES_TABLE_URI = "/filestable";
    @Deprecated
    public static final String LOGIN_SNIPPET_URI = "/login/snippet.js";
    @Deprecated
    public static final String CHANGE_LANGUAGE_URI = "/changelang";
    @Deprecated
    public static final String FILES_URI = "/files";
    @Deprecated
    public static final String FOLDER_ALERTS_URI = "/folderalerts";
    @Deprecated
    public static final String COMPUTERS_JSON_URI = "/computersjson";
    @Deprecated
    public static final String NEWJOINFOLDER_URI = "/newjoinfolder";
    @Deprecated
    public static final String FILE_EDIT_URI = "/edit";
    @Deprecated
    public static final String PREPARE_UPLOAD_FORM = "/uploadform";
    public static final String ACTIVATION_URI = "/activation";
    public static final String FOLDERS_TABLE_URI = "/folderstable";
    public static final String LINKS_TABLE_URI = "/linkstable";
    public static final String VERSIONS_URI = "/versions";
    public static final String FILE_UPLOAD_URI = "/upload";
    public static final String FILE_UPLOAD_SHORT_URI = "/ul";
    public static final String FILE_DOWNLOAD_URI = "/download";
    public static final String DOWNLOAD_CLIENT_URI = "/download_client";
    public static final String TERMS_OF_SERVICE_URI = "/tos";
    public static final String CHANGE_PASSWORD_URI = "/changepassword";
    public static final String PREPARE_FILELINK = "/preparefilelink";
    public static final String PUBLIC_FOLDER_URI = "/public";
    /**
     * "/dl" is mapped to its own DownloadServlet without authentication, while FILE_DOWNLOAD_URI
     * ("/download") is served by a second DownloadServlet instance that is left secured.
     */
    public static final String FILE_LINK_DOWNLOAD_URI = "/dl";
    public static final String FILE_LINK_DOWNLOAD_ENTER_PASSWORD_URI = "/dlpw";
    public static final String FILE_LINK_URI = "/getlink";
    public static final String THUMB_URI = "/thumb";
    public static final String AVATARS_URI = "/avatars";
    public static final String FILE_OPEN_URI = "/open";
    public static final String FILE_WOPI_OPEN_URI = "/wopi";
    public static final String ONLYOFFICE_BACKEND_URI = "/onlyoffice";
    public static final String WOPI_BACKEND_URI = "/wopi/files";
    public static final String API_URI = "/api";
    public static final String API_FOLDERS_URI = API_URI + "/folders";
    public static final String WAPI_URI  = "/wapi";
    public static final String WAPI_STORAGES  = WAPI_URI + "/storages";
    public static final String WAPI_FEDERATION = WAPI_URI + "/federation";
    public static final String WAPI_FOLDERS = WAPI_URI + "/folders";
    public static final String WAPI_FILES = WAPI_URI + "/files";
    public static final String WAPI_ACCOUNTS = WAPI_URI + "/accounts";
    public static final String WAPI_UPLOAD  = WAPI_URI + "/upload";

    @Deprecated
    public static final String API_IDENTITY_PROVIDER_URI = "/api/idpd";
    public static final String OAUTH_ALLOW = "/oauth/allow";
    public static final String OAUTH_TOKEN = "/oauth/token";
    /**
     * Same path that registerAPIServlet(..., "federation") produces for FederationServiceServlet.
     */
    public static final String API_FEDERATION = "/api/federation";
    public static final String FEDERATION_VALIDATION = "/federation/validation";
    public static final String OCM_API = "/ocm";
    public static final String OCM_SHARES_API = OCM_API + "/shares";
    // OCM Invitation API
    public static final String OCM_INVITATION_API = OCM_API + "/invitation";

    public static final String FEDERATION_V2 = "/federation/v2";
    public static final String FEDERATION_V2_SERVICE  = FEDERATION_V2 + "/service";
    public static final String FEDERATION_V2_INVITATION  = FEDERATION_V2 + "/invitation";
    public static final String FEDERATION_V2_ACCOUNTS = FEDERATION_V2 + "/accounts";
    /**
     * Resolves to "/federation/v2/service/table"; it is registered secured, while its parent
     * FEDERATION_V2_SERVICE is registered open.
     */
    public static final String FEDERATION_V2_TABLE_SERVICE  = FEDERATION_V2_SERVICE + "/table";

    /**
     * Passed to Velocity for template loading and to the SkinServlet instances.
     */
    private final ClassLoader resourcesClassloader;
    private final IpRestriction authFilter;
    /**
     * Null until setOwnServerInfo is called; while it is null, getURL0 returns URIs unchanged, so
     * the URLs built by the helpers stay relative.
     */
    private ServerInfo ownServerInfo;
    /**
     * Assigned only by init when the web interface is enabled; start reads it only after checking
     * isEnabled, and stop checks it for null.
     */
    private JettyWebServer embeddedJettyServer;
    /** The web sessions of this node that are alive (see logoutAllSessions) */
    private final Set<HttpSession> liveSessions = ConcurrentHashMap.newKeySet();
    /** The table of Jetty's database session store (its default name) */
    private static final String SESSION_TABLE = "JettySessions";

    /**
     * The IpRestriction is created here rather than in init, so authFilter is never null and
     * setBasicAuth works even when init returns early because the interface is disabled.
     */
    public WebInterfaceJetty(Controller controller, ClassLoader cl) {
        super(controller);
        Reject.ifNull(cl, "Resources classloader null");
        this.resourcesClassloader = cl;
        this.authFilter = new IpRestriction(getController());
    }
    
    /**
     * Returns an absolute URL once a Server, its web interface and ServerInfo exist; otherwise it
     * returns the bare "/login".
     */
    public static String getLoginURL(Controller controller) {
        return WebInterfaceJetty.getURL(controller, "/login");
    }

    /**
     * A null referrer returns the plain URL. Otherwise "ref" is appended with '&' when the base
     * already has a query and with '?' when it does not; for example, referrer "a b" gives
     * "<base>/register?ref=a+b" because URLEncoder turns a space into '+'.
     */
    public static String getRegisterURL(Controller controller, String referredBy) {
        String url = WebInterfaceJetty.getURL(controller, "/register");
        if (referredBy == null) {
            return url;
        }
        try {
            if (url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
            // Java requires every runtime to support UTF-8, so the null return in the catch block
            // below is not reached in practice.
            return url + "ref=" + URLEncoder.encode(referredBy, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
    
    /**
     * Both arguments must be non-null. The link's download URI is made absolute, then a directory
     * gets ".dir" appended, and a file whose extension the gallery or browser inline viewer
     * handles gets "?inline"; any other file keeps the plain URL.
     */
    public static String getDownloadURL(Controller controller, FileLink fileLink) {
        Reject.ifNull(controller, "Controller");
        Reject.ifNull(fileLink, "FileLink");

        String url = WebInterfaceJetty.getURL(controller, fileLink.getDownloadURI());

        FileInfo fi = fileLink.getFileInfo(controller);
        // The extension is read before the directory check, so it is looked up for directories as
        // well.
        String ext = fi.getExtension();
        if (fi.isDiretory()) {
            url += ".dir";
        } else if (InlineViewProvider.GALLERY.handlesExtension(ext, controller)
                || InlineViewProvider.BROWSER.handlesExtension(ext, controller)) {
            url += "?inline";
        }

        return url;
    }

    /**
     * Builds "/files/<id>" from the folder id: Base64-encode it, drop up to two trailing '='
     * padding characters (at most two can occur), then URL-encode the result because Base64 may
     * contain '+' and '/'. For example, a snippet "xy==" becomes "xy".
     */
    public static String getURL(Controller controller, FolderInfo folder) {
        String uri = "/files";
        uri += "/";
        String snippet = VelocityTools.base64Encode(folder.getId());
        if (snippet.endsWith("=")) {
            snippet = snippet.substring(0, snippet.length() - 1);
        }
        if (snippet.endsWith("=")) {
            snippet = snippet.substring(0, snippet.length() - 1);
        }
        uri += VelocityTools.URLEncode(snippet);
        return getURL(controller, uri);
    }

    /**
     * Converts an URI to an URL.
     *
     * @param controller
     * @param uri
     * @return
     */
    public static String getURL(Controller controller, String uri) {
        WebInterfaceJetty wi;
        // When no Server exists for this controller, or it has no web interface, the URI is
        // returned as given, so callers get a relative path instead of an error.
        Server server = Server.getInstance(controller);
        wi = null;
        if (server != null) {
            wi = server.getWebinterface();
        }
        return wi != null ? wi.getURL0(uri) : uri;
    }

    /**
     * Logs out every web session: invalidates the live sessions of this node and, with the
     * database session store, deletes the stored sessions of the other nodes too.
     *
     * @return the number of sessions logged out.
     */
    public int logoutAllSessions() throws SQLException {
        // The loop runs over a copy of the set because invalidate() fires sessionDestroyed, which
        // removes entries from liveSessions during the loop. Each session is removed before it is
        // invalidated, so one that is already invalid (IllegalStateException) still leaves the
        // set, and only successful invalidations count toward n.
        int n = 0;
        for (HttpSession session : new ArrayList<>(liveSessions)) {
            liveSessions.remove(session);
            try {
                session.invalidate();
                n++;
            } catch (IllegalStateException e) {
                // Already invalidated
            }
        }
        // Without a database session store the data source is null and only this node's sessions
        // are logged out. A SQLException from the delete reaches the caller after the local
        // sessions are already invalidated.
        DataSource dataSource = embeddedJettyServer.getSessionDataSource();
        if (dataSource != null) {
            try (Connection con = dataSource.getConnection();
                Statement statement = con.createStatement())
            {
                // The returned row count is added to n. The statement removes every stored row,
                // including sessions that belong to other nodes sharing the database.
                n += statement.executeUpdate("DELETE FROM " + SESSION_TABLE);
            }
        }
        logInfo("Logged out " + n + " web sessions");
        return n;
    }

    /**
     * Throws a NullPointerException with a message when no Server exists, and returns null when
     * neither form of the id matches a session.
     */
    public static HttpSession getHttpSession(Controller controller, String jsessionID) {
        Server server = Server.getInstance(controller);
        if (server == null) {
            Logger log = Logger.getLogger(WebInterfaceJetty.class.getName());
            log.warning("Cannot create server for session " + jsessionID + ". The server is null.");
            throw new NullPointerException("Cannot create server for session " + jsessionID + ". The server is null.");
        }
        WebInterfaceJetty wi = server.getWebinterface();
        SessionHandler sh = wi.embeddedJettyServer.getSessionHandler();

        // Unqualified id
        HttpSession s = sh.getSession(jsessionID);
        if (s != null) {
            return s;
        }

        // Fully qualified id
        int i = jsessionID.lastIndexOf('.');
        if (i > 0) {
            jsessionID = jsessionID.substring(0, i);
        }
        return sh.getSession(jsessionID);
    }

    public ServerInfo getOwnServerInfo() {
        return ownServerInfo;
    }

    public void setOwnServerInfo(ServerInfo ownServerInfo) {
        this.ownServerInfo = ownServerInfo;
    }

    private String getURL0(String uri) {
        // EXTERNAL ADDRESS
        if (uri != null && uri.toLowerCase().startsWith("http")) {
            return uri;
        }
        // UNINITIALIZED?
        if (ownServerInfo == null && uri != null) {
            return uri;
        }
        return ownServerInfo.getURL(uri);
    }

    /**
     * @return true if the server is started
     */
    public boolean isStarted() {
        // Returns false both before init and when init returned early, because embeddedJettyServer
        // is still null in those cases.
        return (embeddedJettyServer != null)
            && embeddedJettyServer.getServer().isStarted();
    }

    /**
     * Sets up the webinterface with its filters and servlets.
     */
    public void init() {
        // not enabled ?
        if (!isEnabled()) {
            // The early return leaves embeddedJettyServer null; start and stop both allow for
            // that.
            return;
        }
        // Velocity is set up before any filter or servlet is created.
        initVelocity();
        // The usage tracker of the pages and the API (disabled without an API key).
        AmplitudeTracker.initialize(getController());

        // Sets a process-wide system property, not just a setting for this component.
        if (isFiner()) {
            System.setProperty("DEBUG", "true");
        }

        // Create Embedded jetty
        embeddedJettyServer = new JettyWebServer(getController(), getURL0("/"));
        // This listener is the only thing that fills liveSessions; logoutAllSessions depends on it
        // to find the sessions of this node.
        embeddedJettyServer.getSessionHandler().addEventListener(new HttpSessionListener() {
            @Override
            public void sessionCreated(HttpSessionEvent se) {
                liveSessions.add(se.getSession());
            }

            @Override
            public void sessionDestroyed(HttpSessionEvent se) {
                liveSessions.remove(se.getSession());
            }
        });

        // Filters are registered before servlets, and the context path is passed so
        // WrappingRequestFilter knows the server's prefix.
        registerFilters(embeddedJettyServer.getContextPath());

        registerServlets();
    }

    /**
     * starts server.
     */
    public void start() {
        // The connector is read only when the interface is enabled, because embeddedJettyServer is
        // null otherwise. A missing plain connector also skips startup.
        ServerConnector connector = isEnabled() ? embeddedJettyServer.getPlainConnector() : null;

        if (!isEnabled() || connector == null) {
            return;
        }

        try {
            org.eclipse.jetty.server.Server server = embeddedJettyServer.getServer();
            // Thread limits are applied after the server starts. Each limit is set only if it is
            // configured, the pool is a QueuedThreadPool, and the connector uses that same pool as
            // its executor; in any other case a warning is logged and Jetty's default stays.
            server.start();

            // setup minimum and maximum thread pool sizes
            if (ConfigurationServerEntry.WEB_THREADPOOL_MIN.hasNonBlankValue(getController())) {
                int min = ConfigurationServerEntry.WEB_THREADPOOL_MIN.getValueInt(getController());

                if (server.getThreadPool() instanceof QueuedThreadPool
                    && connector.getExecutor() == server.getThreadPool()) {
                    ((QueuedThreadPool) server.getThreadPool()).setMinThreads(min);
                    logFine("Configured minimum number of worker threads: " + min);
                } else {
                    logWarning("Failed to configure minimum number of worker threads. Using default");
                }
            }

            if (ConfigurationServerEntry.WEB_THREADPOOL_MAX.hasNonBlankValue(getController())) {
                int max = ConfigurationServerEntry.WEB_THREADPOOL_MAX.getValueInt(getController());

                if (server.getThreadPool() instanceof QueuedThreadPool
                    && connector.getExecutor() == server.getThreadPool()) {
                    ((QueuedThreadPool) server.getThreadPool()).setMaxThreads(max);
                    logFine("Configured maximum number of worker threads: " + max);
                } else {
                    logWarning("Failed to configure maximum number of worker threads. Using default");
                }
            }

        } catch (Exception e) {
            // Any failure while starting or configuring Jetty ends the whole process with status 1
            // through the controller; the message reports the plain port.
            logSevere("Unable to open web interface on port " + getPort() + ". Shuting down. " + e, e);
            getController().exit(1);
            return;
        }
    }

    /**
     * Display all local IP addresses, separated by a ', ' string.
     *
     * @return IPInfo string or "" if none available.
     */
    public String getIPInfo() {
        String ipInfo = "";

        try {
            Map<InterfaceAddress, NetworkInterface> addrs = NetworkUtil.getAllLocalNetworkAddresses();
            for (InterfaceAddress ia : addrs.keySet()) {
                InetAddress addr = ia.getAddress();
                if (addr.isLoopbackAddress() || addr.isMulticastAddress()) {
                    // Omit these.
                    continue;
                }

                if (!(addr instanceof Inet4Address)) {
                    // Omit IPV6 addresses
                    continue;
                }

                ipInfo += addr.getHostAddress();
                ipInfo += ", ";
            }
            if (ipInfo.length() > 0) {
                ipInfo = ipInfo.substring(0, ipInfo.length() - 2);
            }
        } catch (Exception e) {
            // Could not determine IP info, carrying on....
        }

        return ipInfo;
    }

    /**
     * stops server.
     */
    public void stop() {

        // De-register plugins web components
        for (Plugin plugin : getController().getPluginManager().getPlugins()) {
            // Web plugins remove their components before Jetty is stopped.
            if (plugin instanceof WebPlugin) {
                ((WebPlugin) plugin).unregisterWebComponents(this);
            }
        }

        // Null when init never ran or the interface was disabled. The session id manager is
        // stopped before the server; an interrupt is logged at fine level and other failures as
        // warnings, and neither is rethrown.
        if (embeddedJettyServer != null) {
          try {
            if (embeddedJettyServer.getServer().getSessionIdManager() != null) {
                embeddedJettyServer.getServer().getSessionIdManager().stop();
            }

            embeddedJettyServer.getServer().stop();
          } catch (InterruptedException e) {
              logFine("Interrupted while shutdown jetty web server: " + e);
          } catch (Exception e) {
              logWarning("Unable to shutdown jetty web server gracefully: " + e, e);
          }
        }
    }

    /**
     * @return true if this webinterface is enabled.
     */
    public boolean isEnabled() {
        // A configured port of 0 or below disables the web interface, and init and start then do
        // nothing.
        return ConfigurationServerEntry.WEBINTERFACE_PORT.getValueInt(
            getController()) > 0;
    }

    public int getPort() {
        return ConfigurationServerEntry.WEBINTERFACE_PORT.getValueInt(getController());
    }

    public int getSSLPort() {
        return ConfigurationServerEntry.SSL_WEBINTERFACE_PORT.getValueInt(getController());
    }

    /**
     * Filters mapped with addFilter match requests in the order they are added, so this sequence
     * is the request pipeline: request wrapping, WebDAV workaround, frame options, CORS,
     * profiling, skin, IP/basic-auth restriction, session, cluster proxy, ToS acceptance, and then
     * the federation filter for FEDERATION_V2 paths only.
     */
    private void registerFilters(String contextPathPrefix) {
        embeddedJettyServer.addDefaultFilter(ExceptionLogFilter.class);

        // registers a compression filter
        if (ConfigurationServerEntry.WEB_ZIP_COMPRESSION.getValueBoolean(getController())) { // is enabled?
            // Compression is added only when WEB_ZIP_COMPRESSION is enabled in the configuration.
            embeddedJettyServer.addDefaultFilter(SkipGzipFilter.class);
        }

        // proxyServlet is instantiated here, since the proxy filter
        // needs to refer to it
        ClusterProxyServlet proxyServlet = new ClusterProxyServlet(getController());

        // The proxy servlet is created first because ClusterProxyFilter, added further down, is
        // given this same instance.
        ServletHolder proxyServletHolder = new ServletHolder(proxyServlet);
        proxyServletHolder.setInitParameter("targetUri", "/");
        proxyServletHolder.setInitParameter("log", "true");
        proxyServletHolder.setInitParameter("preserveCookies", "true");
        // No X-Forwarded-For: the target's WrappingRequestFilter refuses one naming 127.0.0.1
        proxyServletHolder.setInitParameter("forwardip", "false");
        embeddedJettyServer.addServlet(proxyServletHolder, "/proxy/*");

        // register WrappingRequestFilter for all requests
        embeddedJettyServer.addFilter(new WrappingRequestFilter(contextPathPrefix), "/*");

        // register MSWebDAVWorkaroundFilter for all request
        embeddedJettyServer.addDefaultFilter(MSWebDAVWorkaroundFilter.class);

        // register XFrameOptionsFilter for all requests
        embeddedJettyServer.addFilter(new XFrameOptionsFilter(getController()), "/*");

        // register CORS for all requests
        embeddedJettyServer.addFilter(new CORSFilter(getController()), "/*");

        // register ProfilingFilter for all requests
        embeddedJettyServer.addFilter(new ProfilingFilter(), "/*");

        // Filter that sets correct skin context
        embeddedJettyServer.addFilter(new SkinFilter(getController()), "/*");

        // Add filter that protects certain URIs with a basic auth header.
        embeddedJettyServer.addFilter(authFilter, "/*");

        // Registers filter that handles the session
        embeddedJettyServer.addFilter(new SessionFilter(getController()), "/*");

        // Filter for proxying requests within the cluster
        embeddedJettyServer.addFilter(new ClusterProxyFilter(getController(), proxyServlet), "/*");

        // Filter to the ToS acceptance page
        embeddedJettyServer.addFilter(new ToSFilter(getController()), "/*");

        // Filter for the federation v2 URIs
        embeddedJettyServer.addFilter(new FederationFilter(getController()), FEDERATION_V2 + "/*");

    }
    private void registerServlets() {
        // Default servlet (combo)
        FoldersViewRedirect homeServlet = new FoldersViewRedirect(getController());
        // One FoldersViewRedirect instance serves both the explicit index page and the default
        // mapping.
        registerServlet(homeServlet, "/index.html");
        registerServlet(homeServlet, "/");
        registerUnsecuredServlet(new ShopServlet(getController()), "/shop/*");

        registerServlet(new AccountUpgradeServlet(getController()), "/myaccount/reset");
        registerUnsecuredServlet(new UnlockServlet(getController()), "/unlock");
        // Two separate SyncFolderServlet instances are created, one for each path.
        registerServlet(new SyncFolderServlet(getController()), "/syncallfolders");
        registerServlet(new SyncFolderServlet(getController()), "/sync");
        registerUnsecuredServlet(new TestAvailibilityServlet(getController()), TEST_AVAILABILITY_LOCATION);
        registerUnsecuredServlet(new AuthSuccessServlet(getController()), "/authsuccess");

        // Each static prefix gets its own FileFromClassloaderServlet, and all of them are open.
        registerUnsecuredServlet(new FileFromClassloaderServlet(getController()), "/js/*");
        registerUnsecuredServlet(new FileFromClassloaderServlet(getController()), "/css/*");
        registerUnsecuredServlet(new FileFromClassloaderServlet(getController()), "/icon/*");
        registerUnsecuredServlet(new FileFromClassloaderServlet(getController()), "/images/*");
        registerUnsecuredServlet(new FileFromClassloaderServlet(getController()), "/html/*");
        registerUnsecuredServlet(new FileFromClassloaderServlet(getController()), "/locales/*");
        registerUnsecuredServlet(new FileFromClassloaderServlet(getController()), "/skins/*");
        registerUnsecuredServlet(new FileFromClassloaderServlet(getController()), "/fonts/*");
        registerUnsecuredServlet(new FileFromClassloaderServlet(getController()), "/yui/*");
        // Avatars are served without authentication by a ThumbnailServlet, while THUMB_URI uses
        // another ThumbnailServlet that is left secured.
        registerUnsecuredServlet(new ThumbnailServlet(getController()), AVATARS_URI + "/*");

        registerUnsecuredServlet(new SkinServlet(getController(), resourcesClassloader, "/"), "/favicon.ico");
        registerUnsecuredServlet(new SkinServlet(getController(), resourcesClassloader, "/"), "/apple-touch-icon.png");
        registerUnsecuredServlet(new SkinServlet(getController(), resourcesClassloader, "/skin"), "/skin/*");
        registerUnsecuredServlet(new DynamicCSSServlet(getController(), false), "/css/dynamic.css");
                
        registerUnsecuredServlet(new ToSServlet(getController()), "/tos/*");
        registerUnsecuredServlet(new LoginServlet(getController()), "/login/*");
        registerUnsecuredServlet(new LogoutServlet(getController()), "/logout/*");
        // The Shibboleth logout path is routed to a second LogoutServlet instance.
        registerUnsecuredServlet(new LogoutServlet(getController()), "/Shibboleth.sso/Logout/*");
        registerUnsecuredServlet(new ActivationServlet(getController()), ACTIVATION_URI + "/*");
        registerUnsecuredServlet(new PasswordRecoverServlet(getController()), "/password_recover/*");
        registerUnsecuredServlet(new RegisterServlet(getController()), "/register");
        registerUnsecuredServlet(new CheckMailsServlet(getController()), "/confirmation");
        // CheckMailsServlet is mounted at three paths, each with its own instance.
        registerUnsecuredServlet(new CheckMailsServlet(getController()), CheckMailsServlet.CHECK_MAILS_URI);
        registerUnsecuredServlet(new CheckMailsServlet(getController()), CheckMailsServlet.APPROVAL_PENDING_URI);
        registerUnsecuredServlet(new ChangePasswordServlet(getController()), CHANGE_PASSWORD_URI);
        registerUnsecuredServlet(new VerifyEmailServlet(getController()), "/verify_email");
        registerUnsecuredServlet(new DownloadClientServlet(getController()), DOWNLOAD_CLIENT_URI + "/*");

        registerServlet(new AccountServlet(getController()), "/myaccount/*");
        registerServlet(new FoldersTableServlet(getController()), FOLDERS_TABLE_URI + "/*");
        registerServlet(new VersionsServlet(getController()), VERSIONS_URI + "/*");
        registerServlet(new LinksTableServlet(getController()), LINKS_TABLE_URI + "/*");
        registerServlet(new ConfigTableServlet(getController()), "/configtable/*");
        registerServlet(new ServersTableServlet(getController()), "/serverstable/*");
        registerServlet(new StoragesTableServlet(getController()), "/storagestable/*");
        registerServlet(new FederationTableServlet(getController()), "/federationtable/*");
        registerServlet(new NewsPage(getController()), "/news/*");
        registerServlet(new ThumbnailServlet(getController()), THUMB_URI  + "/*");
        // Opening files in an editor (plain and WOPI) is registered as open, unlike the secured
        // table and thumbnail servlets above.
        registerUnsecuredServlet(new OpenServlet(getController()), FILE_OPEN_URI + "/*");
        registerUnsecuredServlet(new WOPIServlet(getController()), FILE_WOPI_OPEN_URI + "/*");

        registerServlet(new UploadServlet(getController()), FILE_UPLOAD_URI  + "/*");
        registerServlet(new DownloadServlet(getController()), FILE_DOWNLOAD_URI  + "/*");
        registerUnsecuredServlet(new OnlyOfficeBackendServlet(getController()), ONLYOFFICE_BACKEND_URI + "/*");
        registerUnsecuredServlet(new WOPIBackendServlet(getController()), WOPI_BACKEND_URI + "/*");

        // The "/dl" file-link download and "/ul" upload below are open counterparts of the secured
        // "/download" and "/upload" mappings.
        registerUnsecuredServlet(new DownloadServlet(getController()), FILE_LINK_DOWNLOAD_URI  + "/*");
        registerUnsecuredServlet(new DownloadPasswordServlet(getController()), FILE_LINK_DOWNLOAD_ENTER_PASSWORD_URI  + "/*");
        registerUnsecuredServlet(new GetLinkPage(getController()), FILE_LINK_URI  + "/*");
        registerUnsecuredServlet(new PrepareFileLinkServlet(getController()), PREPARE_FILELINK);
        registerUnsecuredServlet(new UploadServlet(getController()), FILE_UPLOAD_SHORT_URI  + "/*");
        //Servlet http tunnel
        registerUnsecuredServlet(new HttpTunnelServlet(getController()), HTTP_TUNNEL_RELAY_URI);
        registerUnsecuredServlet(new ActivateServlet(getController()), "/activate");

        // The license key service is mapped only when Feature.INTERNAL_USE is enabled.
        if (Feature.INTERNAL_USE.isEnabled()) {
            registerUnsecuredServlet(new LicenseKeyServiceServlet(getController()), "/service/license");
        }

        registerServlet(new FederationServiceServlet(getController()), FEDERATION_V2_TABLE_SERVICE);
        registerUnsecuredServlet(new FederationServiceServlet(getController()), FEDERATION_V2_SERVICE);
        registerUnsecuredServlet(new FederationInvitationServlet(getController()), FEDERATION_V2_INVITATION);
        registerUnsecuredServlet(new FederationAccountServlet(getController()), FEDERATION_V2_ACCOUNTS);

        registerServlet(new OAuthAllowServlet(getController()), OAUTH_ALLOW);

        registerUnsecuredServlet(new OAuthTokenServlet(getController()), OAUTH_TOKEN);

        // The WebDAV prefix is recorded as open and then, on the next line, also as protected for
        // basic auth; how IpRestriction treats a path on both lists is decided there.
        registerUnsecuredServlet(new WebdavMoveServlet(getController()), WEB_DAV_URI + "/*");
        setBasicAuth(WEB_DAV_URI + "/*");


        // One ServiceMigration instance is shared by the organizations, accounts and groups API
        // servlets.
        ServiceMigration migrator = new ServiceMigration(getController());
        registerAPIServlet(new UploadServlet(getController()), "upload");
        registerAPIServlet(new OrganizationsAPIServlet(getController(), migrator), "organizations");
        registerAPIServlet(new AccountsAPIServlet(getController(), migrator), "accounts");
        registerAPIServlet(new CustomersAPIServlet(getController()), "customers");
        registerAPIServlet(new InvoicesAPIServlet(getController()), "invoices");
        registerAPIServlet(new AutoCompleteAPIServlet(getController()), "autocomplete");

        registerAPIServlet(new FoldersAPIServlet(getController()), "folders");
        registerAPIServlet(new FilesAPIServlet(getController()), "files");
        registerAPIServlet(new StoragesAPIServlet(getController()), "storages");
        registerAPIServlet(new GroupsAPIServlet(getController(), migrator), "groups");
        registerAPIServlet(new OAuthAPIServlet(getController()), "oauth");
        registerAPIServlet(new ServersAPIServlet(getController()), "servers");
        registerAPIServlet(new InvitationAPIServlet(getController()), "invitations");
        registerAPIServlet(new PreferencesAPIServlet(getController()), "preferences");

        registerAPIServlet(new DevicesAPIServlet(getController()), "devices");

        registerAPIServlet(new NewsAPIServlet(getController()), "news");

        registerAPIServlet(new SearchAPIServlet(getController()), "search");
        registerAPIServlet(new LogAPIServlet(getController()), "logs");
        registerUnsecuredAPIServlet(new ConfigAPIServlet(getController()), "config");

        registerAPIServlet(new ConfigurationAPIServlet(getController()), "configurations");
        registerAPIServlet(new FederationServiceServlet(getController()), "federation");

        registerUnsecuredAPIServlet(new MessagesAPIServlet(getController()), "messages");

        registerUnsecuredAPIServlet(new IDPAPIServlet(getController()), "idpd");
        registerUnsecuredAPIServlet(new FileLinkAPIServlet(getController()), "filelink");
        setBasicAuth("/api/filelink/*");// additionally auth required
        registerUnsecuredAPIServlet(new LicenseAPIServlet(getController()), "license");

        // activation of plugins
        for (Plugin plugin : getController().getPluginManager().getPlugins()) {
            // Plugins register after the core servlets and before the remaining page servlets. A
            // PluginWrapper is unwrapped once through getDeligate, and its delegate is registered
            // if it is a WebPlugin.
            if (plugin instanceof WebPlugin) {
                ((WebPlugin) plugin).registerWebComponents(this);
            } else if (plugin instanceof PluginWrapper) {
                plugin = ((PluginWrapper) plugin).getDeligate();
                if (plugin instanceof WebPlugin) {
                    ((WebPlugin) plugin).registerWebComponents(this);
                }
            }
        }

        // Velocitized:
        registerServlet(new PrepareFolderUploadFormServlet(getController()), PREPARE_UPLOAD_FORM);
        registerServlet(new FileEditServlet(getController()), FILE_EDIT_URI + "/*");
        registerServlet(new FoldersJSONServlet(getController()), "/foldersjson");
        registerServlet(new CreateFolderServlet(getController()), NEWJOINFOLDER_URI);
        registerServlet(new FilesJSONServlet(getController()), "/filesjson/*");
        // Serves the "/files/<snippet>" URLs that getURL(Controller, FolderInfo) builds.
        registerServlet(new FilesViewRedirect(getController()), "/files/*");
        registerUnsecuredServlet(new PublicAccessServlet(getController()), "/public/*");
        registerServlet(new MyOrganizationServlet(getController()), "/organization/*");
        registerUnsecuredServlet(new LoginSnippetServlet(getController()), LOGIN_SNIPPET_URI);
        registerUnsecuredServlet(new ChangeLangServlet(getController()), CHANGE_LANGUAGE_URI);

        registerServlet(new ComputersTableServlet(getController()), "/computerstable/*");
        registerServlet(new ComputersJSONServlet(getController()), "/computersjson/*");
        registerServlet(new ComputerConfigServlet(getController()), "/computerconfig/*");
        registerServlet(new InviteServlet(getController()), "/folderinvite/*");
        registerServlet(new ServersConfigServlet(getController()), "/serversconfig/*");
        registerServlet(new RemoveFolderServlet(getController()), "/leavefolder/*");
        registerServlet(new DownloadServlet(getController()), "/download_player/*");

        // ComputerConfigServlet is also exposed as the "computers" API, under both "/wapi" and
        // "/api".
        registerAPIServlet(new ComputerConfigServlet(getController()), "computers");

        // mobile webinterface api
        MobileRootServlet widgetRootServlet = new MobileRootServlet(getController());
        // The same root instance serves "/m" and "/m/". Each of the other mobile views gets its
        // own MobileRootServlet so its filter settings stay separate: gallery turns off data and
        // music files, music player keeps only music files (data, directories and images off), and
        // test turns data and music on.
        registerServlet(widgetRootServlet, "/m");
        registerServlet(widgetRootServlet,"/m/");
        MobileRootServlet filesServlet = new MobileRootServlet(getController());
        registerServlet(filesServlet, "/m/files/*");
        MobileRootServlet galleryServlet = new MobileRootServlet(getController());
        galleryServlet.getFilter().setIncludeDataFiles(false);
        galleryServlet.getFilter().setIncludeMusicFiles(false);
        registerServlet(galleryServlet, "/m/gallery/*");
        MobileRootServlet musicPlayerServlet = new MobileRootServlet(getController());
        musicPlayerServlet.getFilter().setIncludeDataFiles(false);
        musicPlayerServlet.getFilter().setIncludeDirectories(false);
        musicPlayerServlet.getFilter().setIncludeImageFiles(false);
        musicPlayerServlet.getFilter().setIncludeMusicFiles(true);
        registerServlet(musicPlayerServlet, "/m/musicplayer/*");
        MobileRootServlet testServlet = new MobileRootServlet(getController());
        testServlet.getFilter().setIncludeDataFiles(true);
        testServlet.getFilter().setIncludeMusicFiles(true);
        registerServlet(testServlet, "/m/test/*");
        Servlet inviteServlet = new InviteServlet(getController());
        registerServlet(inviteServlet, "/m/invite/*");
        registerServlet(new MobileUploadServlet(getController()), "/m" + FILE_UPLOAD_URI + "/*");
        registerUnsecuredServlet(new FileFromClassloaderServlet(getController()), "/m/js/*");
        registerUnsecuredServlet(new FileFromClassloaderServlet(getController()), "/m/css/*");
        registerUnsecuredServlet(new FileFromClassloaderServlet(getController()), "/m/images/*");
        registerUnsecuredServlet(new DynamicCSSServlet(getController(), true), "/m/css/dynamic.css");

        // Websocket servlets
        registerUnsecuredServlet(new IosD2DSocketServlet(getController()), "/websocket");
        // The second websocket path includes this node's id, read once at registration time, e.g.
        // "/websocket/<id>".
        registerUnsecuredServlet(new IosD2DSocketServlet(getController()), "/websocket/" + getMySelf().getId());
        // Node connections of clients relayed through the web server
        registerUnsecuredServlet(new ClusterSocketServlet(getController()), "/websocket_client/*");
    }

    /**
     * @param path the servlet path to set basic auth on
     */
    public void setBasicAuth(String path) {
        authFilter.addProtectedPath(path);
    }

    /**
     * Public overloads let plugins register components; servlets registered through this one are
     * secured by default.
     */
    public void registerServlet(Servlet servlet, String path) {
        registerServlet(servlet, path, true);
    }

    public void registerUnsecuredServlet(Servlet servlet, String path) {
        registerServlet(servlet, path, false);
    }

    private void registerAPIServlet(Servlet servlet, String path) {
        registerServlet(servlet, "/wapi/" + path + "/*", true);
        registerServlet(servlet, "/api/" + path + "/*");
        setBasicAuth("/api/"  + path + "/*");
    }

    private void registerUnsecuredAPIServlet(Servlet servlet, String path) {
        registerServlet(servlet, "/wapi/" + path + "/*", false);
        registerServlet(servlet, "/api/" + path + "/*", false);
    }

    /**
     * Every servlet is added to Jetty, and only unsecured paths are recorded in IpRestriction, as
     * open paths.
     */
    private void registerServlet(Servlet servlet, String path, boolean secured) {
        embeddedJettyServer.addServlet(servlet, path);
        if (!secured) {
            authFilter.addOpenPath(path);
        }
    }

    // //////////////////
    // Helper methods //
    // //////////////////

    private void initVelocity() {
        // One Velocity 2.x setup for the whole program: the templates come from the resources
        // class loader (ClassLoaderResourceLoader), with the macro library and the
        // SecureUberspector sandbox. Velocity 2.x logs through slf4j. A failed init is only
        // logged; init goes on and registers filters and servlets anyway.
        VelocityTools.initVelocity(resourcesClassloader);
    }

    public boolean isAvailableOn(String urlStr) {
        URL url;
        try {
            url = new URL(urlStr.trim() + TEST_AVAILABILITY_LOCATION);
        } catch (MalformedURLException e) {
            logWarning("Web portal not accessible on " + urlStr + ". " + e);
            return false;
        }

        InputStream in = null;
        try {
            URLConnection con = url.openConnection();
            con.setConnectTimeout(2000);
            con.setReadTimeout(2000);
            con.connect();
            in = con.getInputStream();
            BufferedReader reader = new BufferedReader(
                new InputStreamReader(in, Convert.UTF8));
            String testString = reader.readLine();
            // An empty response makes readLine return null, and the resulting NullPointerException
            // is caught below, so the result is false.
            return testString.contains(getController().getMySelf().getId());
        } catch (Exception e) {
            logFine("Web portal not available on " + urlStr + ". " + e);
            logFiner(e);
            return false;
        } finally {
            // The stream is closed on every path, and errors while closing are ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
