/*
 * Decides for each HTTP request whether this node serves it, redirects the browser to another
 * node, or hands it to the proxy servlet with a chosen target server. doFilter first passes listed
 * URI prefixes straight to the chain. It then mounts folders the request touches and tries the
 * folder's hosting server. Next it tries the account's home server, or for admins a server picked
 * by parameter, session or account. Finally it may proxy to itself. Each proxy path sets the
 * "TARGET_SERVER" request attribute before calling proxy.service, and
 * ClusterProxyServlet.countProxied stops a request that already passed a proxy from being proxied
 * again.
 */
package de.prinonor.powerfolder.server.web.relay;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.core.ClusterManager;
import de.prinonor.powerfolder.server.core.FolderMounter;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.federation.FederationServiceHandler;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.http.client.ClientProtocolException;

/**
 * Filter checks if the incoming requests can/should be proxied to another
 * server in the PowerFolder cluster. If so, the target server is chosen and
 * the request gets proxied.
 * 
 */
public class ClusterProxyFilter extends PFComponent implements Filter {
    /**
     * Used both as a request parameter name and as a session attribute name, so an admin's chosen
     * target server sticks to the session in proxyToServer.
     */
    public static final String TARGET_SERVER_ID = "targetServerID";

    /**
     * Servlet that performs the forwarding; every proxy path in this class sets "TARGET_SERVER" on
     * the request before calling service on it.
     */
    private ClusterProxyServlet proxy;
    private ClusterManager clusterManager;
    private FolderMounter folderMounter;
    /**
     * Read once from HTTP_REVERSE_PROXY_TO_SELF; when true, requests not routed elsewhere are sent
     * through the proxy to this same server unless they were already proxied.
     */
    private boolean proxyToSelf;

    /**
     * Matched with startsWith, so each entry is a prefix: "/css" also matches "/cssx" and
     * "/images" also matches "/images/a.png".
     */
    public static Set<String> NON_PROXIED_URIS = new HashSet<>();
    static {
        // Web API don't need affinity
        NON_PROXIED_URIS.add("/rpc");
        NON_PROXIED_URIS.add("/payment");
        NON_PROXIED_URIS.add("/activate");
        NON_PROXIED_URIS.add("/service");
        NON_PROXIED_URIS.add("/login");
        NON_PROXIED_URIS.add("/logout");
        NON_PROXIED_URIS.add("/favicon.ico");
        NON_PROXIED_URIS.add("/js");
        NON_PROXIED_URIS.add("/css");
        NON_PROXIED_URIS.add("/icon");
        NON_PROXIED_URIS.add("/skin");
        NON_PROXIED_URIS.add("/yui");
        NON_PROXIED_URIS.add("/admin/images");
        NON_PROXIED_URIS.add("/admin/css");
        NON_PROXIED_URIS.add("/admin/js");
        NON_PROXIED_URIS.add("/admin/groups");
        NON_PROXIED_URIS.add("/admin/groups.edit");
        NON_PROXIED_URIS.add("/register/server");
        NON_PROXIED_URIS.add("/m/js");
        NON_PROXIED_URIS.add("/m/css");
        NON_PROXIED_URIS.add("/m/images");
        // Non-Proxyable stuff
        NON_PROXIED_URIS.add("/invite");
        NON_PROXIED_URIS.add("/download_client");
        NON_PROXIED_URIS.add("/client_deployment");
        NON_PROXIED_URIS.add("/cluster");
        NON_PROXIED_URIS.add("/cmp/monitor");
        NON_PROXIED_URIS.add("/testavailability");
        NON_PROXIED_URIS.add("/branding");
        NON_PROXIED_URIS.add("/locales");
        NON_PROXIED_URIS.add("/images");
        NON_PROXIED_URIS.add("/fonts");
        NON_PROXIED_URIS.add("/avatars");
        NON_PROXIED_URIS.add("/websocket");
        NON_PROXIED_URIS.add("/d2d");
        NON_PROXIED_URIS.add("/api/idpd");
        NON_PROXIED_URIS.add("/folderstable");
        NON_PROXIED_URIS.add("/wapi/messages");
    }

    public ClusterProxyFilter(Controller controller,
        ClusterProxyServlet clusterProxyServlet)
    {
        // Both collaborators come from the Server instance and are checked with Reject.ifNull, so
        // the Server must have created them before this filter is built.
        super(controller);
        this.proxy = clusterProxyServlet;
        this.folderMounter = Server.getInstance(getController())
            .getFolderMounter();
        Reject.ifNull(folderMounter, "Folder mounter");
        this.clusterManager = Server.getInstance(getController())
            .getClusterManager();
        Reject.ifNull(clusterManager, "Cluster manager");
        this.proxyToSelf = ConfigurationServerEntry.HTTP_REVERSE_PROXY_TO_SELF
            .getValueBoolean(getController());
    }

    /**
     * Nothing to read from the filter config; every dependency arrives through the constructor.
     */
    @Override
    public void init(FilterConfig filterConfig) {
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res,
        FilterChain chain) throws IOException, ServletException
    {
        // Non-HTTP requests pass through unchanged and get no server headers.
        if (!(req instanceof HttpServletRequest)
            || !(res instanceof HttpServletResponse))
        {
            chain.doFilter(req, res);
            return;
        }
        if (folderMounter == null) {
            folderMounter = Server.getInstance(getController())
                .getFolderMounter();
        }
        if (clusterManager == null) {
            clusterManager = Server.getInstance(getController())
                .getClusterManager();
        }

        HttpServletRequest request = (HttpServletRequest) req;
        HttpServletResponse response = (HttpServletResponse) res;

        // Serve locally for these URIs
        String reqURI = request.getRequestURI();
        // The first matching prefix ends filtering: the request is served here with server
        // headers, and no mounting or routing happens.
        for (String noProxyURI : NON_PROXIED_URIS) {
            if (reqURI.startsWith(noProxyURI)) {
                addServerInfo(response);
                chain.doFilter(req, res);
                return;
            }
        }

        // May be null for a request without a logged-in session; the account branches below are
        // then skipped.
        Account account = WebSession.get();
        RequestAnalyzer ra = RequestAnalyzer.get(request);
        String folderID = ra.getFolderID();

        // Mounting runs before ra.getFolder() so that a folder mounted by this call is seen as
        // present and is served here rather than proxied.
        mountLocally(request);
        Folder folder = ra.getFolder();
        boolean mounted = folder != null;
        // Only requests whose folder is not mounted here are routed to other servers.
        if (!mounted) {
            // proxyToRemote returns false when no hoster is recorded, when this node is or becomes
            // the hoster, or when it declines to proxy; routing then falls back to the account.
            if (StringUtils.isNotBlank(folderID)
                && proxyToRemote(request, response, chain, folderID))
            {
                return;
            }

            // If no folder ID or remote mount found but account then check
            // backend server
            if (account != null) {
                // Don't need server affinity for admins...can always load from
                // DB
                if (!account.hasPermission(AdminPermission.INSTANCE)) {
                    // Non-admin users are redirected or proxied to the server their account lives
                    // on.
                    if (proxyToHomeServer(request, response, account)) {
                        return;
                    }
                } else {
                    // Reverse proxy just to get target server session.
                    if (proxyToServer(request, response, account)) {
                        return;
                    }
                }
            }
        }

        // No account or access not found -> serve locally or backup instance
        boolean alreadyProxied = ClusterProxyServlet.countProxied(request) != 0;
        // A request that already came through a proxy has a nonzero countProxied and is served by
        // the chain, which stops a self-proxy loop.
        if (proxyToSelf && !alreadyProxied) {
            ServerInfo ownServerInfo = Server.getInstance(getController())
                .getInfo();
            request.setAttribute("TARGET_SERVER",
                ownServerInfo);
            try {
                // A ClientProtocolException is swallowed; the response is left in whatever state
                // the proxy produced.
                proxy.service(request, response);
            } catch (ClientProtocolException e) {
                // Ignore
            }
            return;
        }

        // Just serve locally
        addServerInfo(response);
        // Reached when no route applied, or when the folder is mounted here and proxyToSelf is off
        // or the request was already proxied.
        chain.doFilter(req, res);
    }

    /**
     * Returns true only when the request was handed to a live server other than this one. Example:
     * an admin calls with targetServerID=B on node A; B is stored in the existing session, found
     * by ID and alive, so the request is proxied. Later requests without the parameter reuse B
     * from the session.
     */
    private boolean proxyToServer(HttpServletRequest request,
        HttpServletResponse response, Account account) throws ServletException,
        IOException
    {
        boolean alreadyProxied = ClusterProxyServlet.countProxied(request) != 0;

        String serverId = request.getParameter(TARGET_SERVER_ID);
        if (StringUtils.isBlank(serverId)) {
            // getSession(false) never creates a session; without one, the parameter is not
            // remembered.
            HttpSession s = request.getSession(false);
            if (s != null) {
                serverId = (String) s.getAttribute(TARGET_SERVER_ID);
            }
        }
        if (StringUtils.isBlank(serverId)) {
            // Falls back to the account's own server; with none, serverId stays null and the
            // method returns false.
            serverId = account.getServer() != null ? account.getServer()
                .getId() : null;
        }
        if (StringUtils.isNotBlank(serverId)) {
            HttpSession s = request.getSession(false);
            if (s != null) {
                // Rewritten on each call, so a new parameter value replaces the stored target.
                s.setAttribute(TARGET_SERVER_ID, serverId);
            }
            // Already proxied requests are only logged and served locally, even if the target
            // differs.
            if (alreadyProxied) {
                if (isFine()) {
                    logFine("Request from " + request.getRemoteAddr()
                        + " already proxied by PowerFolder, serving local");
                }
            } else {
                ServerInfo ownServerInfo = Server.getInstance(getController())
                    .getInfo();
                // If the target is this server the request is served locally.
                if (ownServerInfo.getId().equals(serverId)) {
                    // Server is the target. Serve locally
                    return false;
                }
                // An unknown ID yields null and the request is served locally without a log entry.
                ServerInfo server = DAOProvider.getInstance(getController())
                    .getServerInfoDAO().findByID(serverId);

                // Dead servers are never proxied to; only a known but dead server is logged.
                if (server != null && clusterManager.isAlive(server)) {
                    request.setAttribute("TARGET_SERVER",
                        server);

                    try {
                        proxy.service(request, response);
                    } catch (ClientProtocolException e) {
                        // Ignore
                    }
                    // This was proxied 
                    return true;
                } else if (server != null) {
                    logFine("Serving request locally. Won't reverse proxy from "
                        + request.getRemoteAddr() + " to dead server "
                        + server.getName());
                }
            }
        }
        // Not proxied. Serve locally
        return false;
    }

    /**
     * Routes a non-admin account to its home server and returns true once a redirect is sent or
     * the request is proxied. With web URLs A for this node and B for the home server, a URL
     * beginning with A is redirected to the same path under B plus the query string. If both
     * servers share a web URL, the rewrite changes nothing and the request is proxied internally
     * instead.
     */
    private boolean proxyToHomeServer(HttpServletRequest request,
        HttpServletResponse response, Account account) throws IOException,
        ServletException
    {
        boolean alreadyProxied = ClusterProxyServlet.countProxied(request) != 0;
        ServerInfo accountServer = account.getServer();
        ServerInfo thisServer = Server.getInstance(getController()).getInfo();
        // Before routing away, the cluster manager may reassign the account; a change is stored
        // through AccountDAO and the new server is used.
        if (accountServer != null && !thisServer.equals(accountServer)) {
            // Account was moved to other server??
            boolean changed = clusterManager.switchServerIfRequired(account);
            if (changed) {
                accountServer = account.getServer();
                // Store in cluster
                DAOProvider.getInstance(getController()).getAccountDAO()
                    .store(account);
            }
        }
        // Both web URLs must be non-blank; otherwise nothing below runs and the request is served
        // here.
        if (accountServer != null && !thisServer.equals(accountServer)
            && StringUtils.isNotBlank(thisServer.getWebUrl())
            && StringUtils.isNotBlank(accountServer.getWebUrl()))
        {
            // Move to other server?
            String thisURL = WebInterfaceJetty
                .getURL(getController(), request.getRequestURI());
            // String.replace swaps every occurrence of this server's web URL, not just the leading
            // one.
            String newURL = thisURL.replace(thisServer.getWebUrl(),
                accountServer.getWebUrl());
            // An unchanged URL means both servers share a web address, so a redirect would loop
            // back; the internal proxy path below is used instead.
            if (!newURL.equals(thisURL)) {
                if (StringUtils.isNotBlank(request.getQueryString())) {
                    newURL += "?";
                    newURL += request.getQueryString();
                }
                if (isFine()) {
                    logFine(account.getUsername() + " is hosted on "
                        + accountServer.getName() + ". Requested URI: "
                        + request.getRequestURI() + ". Sending redirect to "
                        + newURL);
                }
                // The redirect finishes the response; returning true stops doFilter.
                response.sendRedirect(newURL);
                return true;
            }
            // Only live servers are proxied to; a dead home server leads to local serving.
            if (clusterManager.isAlive(accountServer)) {
                // A request already passed through a proxy is served here to avoid bouncing
                // between nodes.
                if (!alreadyProxied) {
                    if (isFine()) {
                        logFine(account.getUsername() + " is served by "
                            + accountServer.getName()
                            + ". Proxing request to node: "
                            + request.getRequestURI());
                    }
                    // Mark target
                    request.setAttribute("TARGET_SERVER",
                        accountServer);
                    try {
                        // A ClientProtocolException is ignored, and the request still counts as
                        // handled.
                        proxy.service(request, response);
                    } catch (ClientProtocolException e) {
                        // Ignore
                    }
                    return true;
                } else {
                    if (isFine()) {
                        logFine("Request from "
                            + request.getRemoteAddr()
                            + " already proxied by PowerFolder, serving local");
                    }
                }
            } else {
                // Logged without an isFine check, unlike the other fine messages here.
                logFine("Serving request locally. Won't reverse proxy from "
                    + request.getRemoteAddr() + " to dead server "
                    + accountServer.getName());
            }
        }
        // False lets doFilter continue with self-proxy or local serving.
        return false;
    }

    /**
     * Reverse proxies to the remote server if the server is responsible for the
     * request.
     */
    private boolean proxyToRemote(HttpServletRequest request,
        HttpServletResponse response, FilterChain chain, String folderID)
        throws ServletException, IOException
    {
        // Evaluated before any remounting, so it reflects how the request arrived.
        boolean alreadyProxied = ClusterProxyServlet.countProxied(request) != 0;
        DAOProvider daoProvider = DAOProvider.getInstance(getController());
        // The hoster recorded for the folder settings; null means no server hosts the folder and
        // the caller falls back to account routing.
        ServerInfo folderServerInfo = daoProvider.getFolderSettingsDAO()
            .findHoster(folderID);
        boolean mountedOnOtherServer = folderServerInfo != null;
        if (!mountedOnOtherServer) {
            return false;
        }
        if (isFine()) {
            logFine("Folder (" + folderID + ") is mounted on "
                + folderServerInfo);
        }
        ServerInfo ownServerInfo = Server.getInstance(getController())
            .getInfo();
        // Try to remount first
        if (!folderServerInfo.equals(ownServerInfo)
            && folderServerInfo.isClusterServer()
            && clusterManager.isDead(folderServerInfo))
        {
            // Takeover: when the hoster is another cluster server reported dead, this node tries
            // to mount the folder; on success it becomes the hoster and the request is served
            // locally.
            FolderInfo foInfo = FolderInfoFactory.lookupInstance(folderID);
            if (folderMounter.mountFolder(foInfo)) {
                folderServerInfo = ownServerInfo;
            }
        }
        // When this node is the hoster, the method returns false and the request continues in
        // doFilter.
        if (!folderServerInfo.equals(ownServerInfo)) {
            // Move to other server?
            String thisURL = WebInterfaceJetty
                .getURL(getController(), request.getRequestURI());
            String newURL;
            // With both web URLs known, only the host part is swapped. Otherwise the hoster
            // builds the URL from the URI.
            if (ownServerInfo.getWebUrl() != null
                && folderServerInfo.getWebUrl() != null)
            {
                // Is cluster environment so other server might be using another
                // domain name?
                newURL = thisURL.replace(ownServerInfo.getWebUrl(),
                    folderServerInfo.getWebUrl());
            } else {
                // Without both web URLs, the hoster builds the full URL from the request URI.
                newURL = folderServerInfo.getURL(request.getRequestURI());
            }
            // A differing URL leads to proxying through the servlet, not to a browser redirect.
            if (!newURL.equals(thisURL)) {
                if (isFine()) {
                    logFine(folderServerInfo
                        + " is hosted on "
                        + folderServerInfo.getName()
                        + ". Requested URI: "
                        + request.getRequestURI()
                        + ". Sending redirect to " + newURL);
                }
                // For an unreachable federated service the status is set from
                // StatusCode.SERVICE_UNAVAILABLE and false is returned, so doFilter keeps routing
                // with that status already on the response.
                if (folderServerInfo.isFederatedService()
                    && !FederationServiceHandler
                        .isServiceReachable(folderServerInfo))
                {
                    response.setStatus(StatusCode.SERVICE_UNAVAILABLE.getCode());
                    return false;
                }
                // A logged-in account with no token for this federated service gets only a
                // "removeFolder" action answered locally; other actions are still proxied.
                if (folderServerInfo.isFederatedService()) {
                    Account account = WebSession.get();
                    if (account != null) {
                        String token = account.getToken(folderServerInfo);
                        if (StringUtils.isBlank(token)) {
                            if ("removeFolder".equals(request
                                .getParameter("action")))
                            {
                                String requestInfo = newURL;
                                if (StringUtils
                                    .isNotBlank(request.getQueryString()))
                                {
                                    // The query string is appended only to the logged text;
                                    // requestInfo is not used for routing.
                                    requestInfo += '?' + request
                                        .getQueryString();
                                }
                                logInfo(account.getUsername()
                                    + " has no Access-Token, answering local: "
                                    + requestInfo);
                                addServerInfo(response);
                                // Served through the chain here, so true tells doFilter not to run
                                // the chain again.
                                chain.doFilter(request, response);
                                return true;
                            }
                        }
                    }
                }
                // Mark the target server as mounter
                request.setAttribute("serviceURL", ownServerInfo.getWebUrl());
                // Set after serviceURL, which carries this node's own web URL with the request.
                request.setAttribute("TARGET_SERVER",
                    folderServerInfo);
                try {
                    proxy.service(request, response);
                } catch (ClientProtocolException e) {
                    // Ignore
                }
                // Handled even if the proxy threw a ClientProtocolException.
                return true;
            } else {
                // An unchanged URL means hoster and this node share an address; proxy only if the
                // hoster is alive and the request has not been proxied before.
                if (clusterManager.isAlive(folderServerInfo)) {
                    if (!alreadyProxied) {
                        if (isFine()) {
                            logFine(folderServerInfo + " is mounted on "
                                + folderServerInfo.getName()
                                + ". Proxing request to node: "
                                + request.getRequestURI());
                        }
                        // Mark target
                        request.setAttribute("TARGET_SERVER",
                            folderServerInfo);
                        try {
                            proxy.service(request, response);
                        } catch (ClientProtocolException e) {
                            // Ignore
                        }
                        return true;
                    } else {
                        if (isFine()) {
                            logFine("Request from "
                                + request.getRemoteAddr()
                                + " already proxied by PowerFolder, serving local. Folder "
                                + folderServerInfo);
                        }
                    }
                } else {
                    if (isFine()) {
                        logFine("Won't reverse proxy request from "
                            + request.getRemoteAddr() + " to server "
                            + folderServerInfo.getName()
                            + ". Server is dead.");
                    }
                }
            }
        }

        // Reached when the hoster is this node, is dead, or the request was already proxied.
        return false;
    }

    /**
     * Mounts all folders of this account.
     */
    private void mountLocally(HttpServletRequest request) {
        // Three mount steps run in order: the account's folders or its one folder, a public file
        // link's folder, and the folder named for "/preparefilelink" or an OnlyOffice request.
        RequestAnalyzer ra = RequestAnalyzer.get(request);
        String folderID = ra.getFolderID();

        Account account = WebSession.get();
        if (account != null) {
            // Without a folder ID in the request, every folder of the account is mounted and the
            // count is logged only if positive; with an ID, just that folder is mounted.
            if (StringUtils.isBlank(folderID)) {
                int n = folderMounter.mountFoldersOf(account);
                if (n > 0 && isFine()) {
                    logFine(request.getRequestURI() + " -> mounted " + n
                        + " folders of " + account.getUsername());
                }
            } else {
                FolderInfo foInfo = FolderInfoFactory.lookupInstance(folderID);
                if (folderMounter.mountFolder(foInfo) && isFine()) {
                    logFine(request.getRequestURI() + " -> mounted folder "
                        + foInfo.getFolder(getController()).getName());

                }
            }
        }

        FileLink fl;
        if (ra != null) {
            fl = ra.getFileLink();
        } else {
            fl = null;
        }
        // A file link with a public permission mounts its folder even for anonymous visitors, but
        // only while WEB_PUBLIC_ACCESS_ALLOWED is on.
        if (fl != null && fl.getPublicPermission() != null
            && ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED
                .getValueBoolean(getController()))
        {
            folderMounter.mountFolder(fl.getFolderInfo());
        }

        // Mount if only office is accessed
        if (request.getRequestURI().startsWith("/preparefilelink") ||
            ra.isOnlyOffice()) {
            // This step does not need a logged-in account; it uses the folder ID from the request.
            folderMounter
                .mountFolder(FolderInfoFactory.lookupInstance(folderID));
        }
    }

    /**
     * Tags locally served responses with this node's ID and name, so clients can see which cluster
     * node answered.
     */
    private void addServerInfo(HttpServletResponse response) {
        ServerInfo thisServer = Server.getInstance(getController()).getInfo();
        response
            .setHeader("PF-Server-ID", thisServer.getId());
        response.setHeader("PF-Server-Name",
            thisServer.getName());
    }

    /**
     * Holds no resources of its own to release.
     */
    @Override
    public void destroy() {
    }
}
