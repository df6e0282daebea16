package de.prinonor.powerfolder.server.web.auth;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.web.core.RequestContext;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.security.CORSFilter;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.codec.digest.DigestUtils;
import org.eclipse.jetty.http.HttpMethod;

/*
 * Authentication filter: open and protected paths, admin session checks and
 * CSRF validation.
 */
public class IpRestriction extends PFComponent implements Filter {
    public static final String ORIGINAL_URI_PARAM = "originalURI";
    public static final String AUTHENTICATED_ATTR = "AuthFilter.authenticated";
    public static final String USER_ATTR = "AuthFilter.user";

    /**
     * Request attribute holding if the requested URI is secured (not open).
     */
    public static final String SECURED_URI_ATTR = "AuthFilter.isSecuredURI";
    public static final String CSRF_TOKEN_ATTR = "AuthFilter.CSRFToken";

    /**
     * Session attribute holding the client binding fingerprint, set on admin
     * sessions once authenticated.
     */
    public static final String CLIENT_BINDING_ATTR = "AuthFilter.clientBinding";
    public static final String SECOND_FACTOR_ATTR = "AuthFilter.secondFactor";

    private static final Logger LOG = Logger.getLogger(IpRestriction.class.getName());

    private final Set<String> openPaths;
    private final Set<String> protectedPaths;
    private boolean dumpRequests = false;

    public IpRestriction(Controller controller) {
        super(controller);
        openPaths = new HashSet<String>();
        protectedPaths = new HashSet<String>();
        dumpRequests = ConfigurationServerEntry.WEB_DUMP_REQUESTS.getValueBoolean(getController());
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response,
        FilterChain chain) throws IOException, ServletException
    {
        Reject.ifFalse(request instanceof HttpServletRequest,
            "Unable to authenticate request, invalid request");
        Reject.ifFalse(response instanceof HttpServletResponse,
            "Unable to authenticate request, invalid response");

        HttpServletResponse httpResponse = (HttpServletResponse) response;
        HttpServletRequest httpRequest = (HttpServletRequest) request;

        if (dumpRequests && isInfo()) {
            String requestURI = httpRequest.getRequestURI();
            // RPC and log requests are dumped at a lower level only
            if (requestURI.contains("rpc") || requestURI.contains("api/logs")) {
                logFiner(requestURI + "\n" + ClientRequests.dumpRequest(httpRequest));
            } else {
                logInfo(requestURI + "\n" + ClientRequests.dumpRequest(httpRequest));
            }
        }

        if (HttpMethod.TRACE.is(httpRequest.getMethod())) {
            // reject TRACE requests - Cross site tracing (XST)
            httpResponse.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
            return;
        }

        if (isAmbiguousRequestUri(httpRequest.getRequestURI())) {
            logFine(httpRequest.getRequestURI() + ": Rejected ambiguous request URI");
            httpResponse.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }

        String path = ClientRequests.getRequestPath(httpRequest);

        // Any admin-console request: replays of a captured
        // session are stopped here, before the path logic below could
        // grant access
        boolean bindClient = ConfigurationServerEntry.SECURITY_ADMIN_SESSION_BIND_CLIENT
            .getValueBoolean(getController());
        String adminIpList = ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST
            .getValue(getController());
        if (bindClient || StringUtils.isNotBlank(adminIpList)) {
            HttpSession session = httpRequest.getSession(false);
            String misuse = checkSessionMisuse(httpRequest, session, bindClient, adminIpList);
            if (misuse != null) {
                logWarning(getSessionUser(session) + ": Admin session used " + misuse
                    + " - session invalidated. " + httpRequest.getRequestURI());
                invalidateSession(session);
            }
            // A session id handed over by URL parameter is checked the same way
            String jsessionId = httpRequest.getParameter("jsessionid");
            HttpSession sessionById = jsessionId != null
                ? WebInterfaceJetty.getHttpSession(getController(), jsessionId) : null;
            misuse = checkSessionMisuse(httpRequest, sessionById, bindClient, adminIpList);
            if (misuse != null) {
                logWarning(getSessionUser(sessionById) + ": Admin session handed over by"
                    + " jsessionid " + misuse + " - not accepted. "
                    + httpRequest.getRequestURI());
                // The handed-over id is hidden from the application
                request = new SessionIdHidingRequest(httpRequest);
                httpRequest = (HttpServletRequest) request;
            }
        }

        // Optionally reject requests whose Host header does not match the
        // web base URL
        if (ConfigurationServerEntry.SECURITY_HOSTHEADER_CHECK_ENABLED
            .getValueBoolean(getController()))
        {
            String webUrl = Server.getInstance(getController()).getInfo().getWebUrl();
            if (!ClientRequests.matchesHost(httpRequest, webUrl)) {
                logWarning("Host header invalid - should contain web base URL: "
                    + webUrl + ". Request: " + ClientRequests.dumpRequest(httpRequest));
                httpResponse.sendError(HttpServletResponse.SC_BAD_REQUEST,
                    "Host header invalid - should contain web base URL");
                return;
            }
        }

        // check protected paths first -> require Auth
        for (String protectedPath : protectedPaths) {
            if (path.startsWith(protectedPath)) {
                try {
                    // Try basic auth
                    Account account = AuthSupport.authenticateBasic(
                        getController(), httpRequest);
                    if (account == null) {
                        // Try if token is supplied
                        account = AuthSupport.authenticateToken(getController(), httpRequest);
                    }
                    if (account != null) {
                        request.setAttribute(SECURED_URI_ATTR, Boolean.TRUE);
                        chain.doFilter(request, response);
                        return;
                    } else if (CORSFilter.isPreflight(httpRequest)) {
                        // Anonymous CORS preflights are passed on
                        chain.doFilter(request, response);
                        return;
                    } else {
                        CORSFilter.applyCors(httpRequest, httpResponse);
                        httpResponse.setHeader(
                            "WWW-Authenticate",
                            "BASIC realm=\""
                                + ConfigurationServerEntry.WEB_TITLE
                                    .getValue(getController()) + "\"");
                        httpResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED);
                        return;
                    }
                } finally {
                    AuthSupport.clearCurrentAccount();
                }
            }
        }

        boolean opened = false;
        for (String openPath : openPaths) {
            if (path.startsWith(openPath)) {
                opened = true;
                break;
            }
        }
        if (opened) {
            request.setAttribute(SECURED_URI_ATTR, Boolean.FALSE);
            chain.doFilter(request, response);
            return;
        }

        // Mark the request as a secured (i.e. non-open) one
        request.setAttribute(SECURED_URI_ATTR, Boolean.TRUE);

        if (request instanceof HttpServletRequest) {
            RequestContext requestContext = RequestContext.forRequest(getController(), (HttpServletRequest) request);
            if (requestContext.getFolderId() != null) {
                Object webPermission = ServiceRegistry.getService(getController(), SecurityService.class).getWebPermission(
                        FolderInfoFactory.lookupInstance(requestContext.getFolderId()));
                // A folder with a web permission is accessible without login.
                // Logged-in sessions still pass the checks below.
                HttpSession webSession = httpRequest.getSession(false);
                boolean loggedIn = webSession != null
                    && Boolean.TRUE.equals(webSession.getAttribute(AUTHENTICATED_ATTR));
                if (webPermission != null && !loggedIn) {
                    chain.doFilter(request, response);
                    return;
                }
            }
        }

        Boolean authenticated = null;
        HttpSession session = httpRequest.getSession(false);
        if (request.getParameter("jsessionid") != null) {
            String jsessionid = request.getParameter("jsessionid");
            session = WebInterfaceJetty.getHttpSession(getController(), jsessionid);
        }
        if (session != null) {
            authenticated = (Boolean) session.getAttribute(AUTHENTICATED_ATTR);
        }

        try {
            if (authenticated == null || !authenticated) {
                Account a = AuthSupport.authenticate(getController(), httpRequest);
                authenticated = a != null && a.isValid();
            }

            if (authenticated) {
                if (isActionTokenExpired(httpRequest)) {
                    // Security action token was used or is expired
                    httpResponse.sendError(HttpServletResponse.SC_BAD_REQUEST,
                        "Already completed action or request expired.");
                    return;
                }
                if (!requiresCsrfCheck(httpRequest) || isCsrfTokenValid(httpRequest)) {
                    chain.doFilter(request, response);
                    return;
                }
                httpResponse.sendError(HttpServletResponse.SC_FORBIDDEN,
                    "Unable to validate CSRFToken. Please re-login.");
                return;
            }

            if (CORSFilter.isPreflight(httpRequest)) {
                // Anonymous CORS preflights are passed on
                chain.doFilter(request, response);
                return;
            }

            // Not logged in
            CORSFilter.applyCors(httpRequest, httpResponse);

            if (ClientRequests.isJsonRequest(request)) {
                // XHR request, only send 401
                ClientRequests.setJsonResponseHeaders(httpResponse);
                httpResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED);
                return;
            }

            String requestURI = httpRequest.getRequestURI();
            if (requestURI.startsWith("/")) {
                requestURI = requestURI.substring(1);
            }
            if (StringUtils.isNotBlank(requestURI)) {
                logFine("Preserving original URI from request: '" + requestURI + "'");
                boolean firstParam = true;
                for (Enumeration<?> names = request.getParameterNames(); names
                    .hasMoreElements();)
                {
                    String param = (String) names.nextElement();
                    requestURI += firstParam ? '?' : '&';
                    requestURI += param + '='
                        + ClientRequests.urlEncode(request.getParameter(param));
                    firstParam = false;
                }
            }

            if (!getController().getNodeManager().isStarted()
                && !ProLoader.getInstance(getController()).isValid())
            {
                // Server operational?
                httpResponse.sendRedirect(WebInterfaceJetty.getURL(getController(),
                    "/activation"));
                return;
            }

            if (ClientRequests.isJsonRequest(request)) {
                // XHR request, only send 401
                httpResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED);
                return;
            }

            // Append original URI
            String first = WebInterfaceJetty.getLoginURL(getController());
            if (StringUtils.isNotBlank(requestURI)) {
                first += '?';
                first += ORIGINAL_URI_PARAM;
                first += '=';
                first += VelocityTools.URLEncode(requestURI);
            }
            httpResponse.sendRedirect(first);
        } finally {
            AuthSupport.clearCurrentAccount();
        }
    }

    /**
     * Binds the given admin session to the requesting client, so that a replay
     * from another client is rejected.
     *
     * @param session
     *            the admin session just created
     * @param request
     *            the login request
     */
    public static void bindSessionToClient(HttpSession session,
        HttpServletRequest request)
    {
        session.setAttribute(CLIENT_BINDING_ATTR, computeClientBinding(
            session.getId(), getClientAddress(request), ClientRequests.getUserAgent(request)));
    }

    /** The client address used for the session binding. */
    static String getClientAddress(HttpServletRequest request) {
        warnIfBehindProxy(request);
        String address = ClientRequests.isTrustedProxyEnabled()
            ? ClientRequests.getClientIp(request)
            : ClientRequests.getRemoteAddress(request);
        // Normalized, so the same host gives the same address string
        InetAddress inetAddress = ClientRequests.toInetAddress(address);
        return inetAddress != null ? inetAddress.getHostAddress() : address;
    }

    private static final AtomicBoolean ADMIN_PROXY_WARNED = new AtomicBoolean();

    /**
     * Warns once when an admin request carries an X-Forwarded-For header while
     * no trusted proxies are configured.
     */
    private static void warnIfBehindProxy(HttpServletRequest request) {
        if (ClientRequests.isTrustedProxyEnabled()) {
            // Rearm, so the warning comes again once trusted proxies are disabled
            ADMIN_PROXY_WARNED.set(false);
        } else if (request.getHeader("X-Forwarded-For") != null
            && ADMIN_PROXY_WARNED.compareAndSet(false, true))
        {
            LOG.warning(ClientRequests.getRemoteAddress(request) + ": Admin sessions"
                + " behind this proxy are bound to the proxy, not the client, and '"
                + ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST.getConfigKey()
                + "' judges the proxy address unless the proxy runs on this host."
                + " Set '" + ConfigurationServerEntry.NET_TRUSTED_PROXIES.getConfigKey()
                + "' to the reverse proxies");
        }
    }

    /**
     * Checks a session against the requesting client - the client binding
     * and the allowed addresses.
     *
     * @param request
     *            the request to judge the session against
     * @param session
     *            the session, may be {@code null}
     * @param bindClient
     *            if the client binding must be enforced
     * @param adminIpList
     *            list of allowed addresses, may be blank
     * @return a description of the misuse, or {@code null} if the session may be
     *         used by this client
     */
    private String checkSessionMisuse(HttpServletRequest request, HttpSession session,
        boolean bindClient, String adminIpList)
    {
        if (session == null) {
            return null;
        }
        try {
            String binding = (String) session.getAttribute(CLIENT_BINDING_ATTR);
            if (binding == null) {
                return null;
            }
            boolean boundMatches = !bindClient
                || bindingMatches(binding, session.getId(), getClientAddress(request),
                    ClientRequests.getUserAgent(request));
            if (!isAddressAllowed(adminIpList, request)) {
                return "from an address outside '" + ConfigurationServerEntry
                    .LOGIN_ADMIN_IP_LIST.getConfigKey() + "' ("
                    + describeRequester(request) + ")";
            }
            if (boundMatches) {
                return null;
            }
            // A request forwarded by a cluster node is accepted
            return isClusterNodeRequest(request) ? null
                : "from another client (" + describeRequester(request) + ") than it"
                    + " logged in from";
        } catch (IllegalStateException e) {
            // Session already invalidated
            return null;
        }
    }

    /**
     * @return true if the request's originating address matches the
     *         configuration (see
     *         {@link SecurityManagerServer#isAddressInRanges}).
     *         A blank configuration allows everything.
     */
    static boolean isAddressAllowed(String ipList, HttpServletRequest request) {
        if (StringUtils.isBlank(ipList)) {
            return true;
        }
        warnIfBehindProxy(request);
        InetAddress address = ClientRequests.getClientInetAddress(request);
        return address != null
            && SecurityManagerServer.isAddressInRanges(ipList, address);
    }

    /**
     * @return the binding fingerprint for a session and a client - SHA-256/Base64
     */
    static String computeClientBinding(String sessionId, String clientAddress,
        String userAgent)
    {
        return Base64.encodeBytes(DigestUtils.sha256(sessionId + "\n" + clientAddress
            + "\n" + (userAgent != null ? userAgent : "")));
    }

    static boolean bindingMatches(String storedBinding, String sessionId,
        String clientAddress, String userAgent)
    {
        if (storedBinding == null) {
            return true;
        }
        return MessageDigest.isEqual(
            storedBinding.getBytes(StandardCharsets.UTF_8),
            computeClientBinding(sessionId, clientAddress, userAgent)
                .getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A request from a cluster node - marked by the cluster node attribute and
     * carrying the verified client header.
     */
    static boolean isClusterNodeRequest(HttpServletRequest request) {
        return Boolean.TRUE.equals(request.getAttribute(
            "pf.int1855.peerIsClusterNode"))
            && request
                .getHeader("X-PF-Verified-Client") != null;
    }

    private static void invalidateSession(HttpSession session) {
        try {
            session.invalidate();
        } catch (IllegalStateException e) {
            // Already invalidated
        }
    }

    private static Object getSessionUser(HttpSession session) {
        try {
            return session.getAttribute(USER_ATTR);
        } catch (IllegalStateException e) {
            return session.getId();
        }
    }

    /** @return a short description of the requesting client for log messages */
    private static String describeRequester(HttpServletRequest request) {
        String forwarded = ClientRequests.getResolvedClientAddress(request);
        String userAgent = ClientRequests.getUserAgent(request);
        // Capping the agent - it is client controlled
        if (userAgent != null && userAgent.length() > MAX_USER_AGENT_LENGTH) {
            userAgent = userAgent.substring(0, MAX_USER_AGENT_LENGTH);
        }
        return ClientRequests.getRemoteAddress(request)
            + (forwarded != null ? " forwarded for " + forwarded : "")
            + ", " + userAgent;
    }

    private static final int MAX_USER_AGENT_LENGTH = 200;

    @Override
    public void init(FilterConfig filterConfig) {
    }

    @Override
    public void destroy() {
    }

    // Internal ****************************************************************

    /**
     * @param path
     *            path to add as open resource (no auth needed). If wildcard
     *            given (Pipes*), then all child resources also regarded open.
     *            (i.e. /management/Pipes/details). If empty string ("") given,
     *            then whole folder is open.
     */
    public void addOpenPath(String path) {
        if (path.endsWith("*")) {
            path = path.substring(0, path.length() - 1);
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        openPaths.add(path);
    }

    /**
     * Same as {@link #addOpenPath(String)} but requires authentication to be
     * accessed.
     * 
     * @param path
     *            path to add as protected resource (authentication needed).
     *            matching is done on "startswith". Resources under those paths
     *            are also protected. If empty string ("") given, then whole
     *            folder is protected.
     */
    public void addProtectedPath(String path) {
        if (path.endsWith("*")) {
            path = path.substring(0, path.length() - 1);
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        protectedPaths.add(path);
    }

    /**
     * Detects path segments that are directory traversals, also in patterns a
     * filter matching on the raw URI string would let through - "..", ".." with
     * a matrix parameter, percent encoded dots or slashes. These requests are
     * rejected before any path based mapping.
     *
     * @param uri
     *            the request URI without host and query string
     * @return if the URI contains an ambiguous segment
     */
    static boolean isAmbiguousRequestUri(String uri) {
        if (uri == null) {
            return false;
        }
        for (String segment : uri.toLowerCase().replace("%2f", "/").split("/")) {
            int semicolon = segment.indexOf(';');
            String plain = semicolon >= 0 ? segment.substring(0, semicolon) : segment;
            if (plain.replace("%2e", ".").equals("..")) {
                return true;
            }
        }
        return false;
    }

    /** @return if the request needs a CSRF token check */
    private boolean requiresCsrfCheck(HttpServletRequest request) {
        // NOTE If methods and request paths are not disjoint
        // the validation must be enhanced (i.e. add request path).
        String method = request.getMethod();
        String path = ClientRequests.getRequestPath(request);
        if (path.startsWith("/api") && protectedPaths.contains(path)) {
            // Protected API paths are exempt
            return false;
        }
        // Exclude authorization request from oauth api, because
        // it should always be possible.
        if (path.equals("/oauth/allow")) {
            return false;
        }
        // Requests with a valid action token are exempt
        if (isValidActionToken(request)) {
            return false;
        }
        // No data modification -> no CSRF check
        if (!HttpMethod.PUT.is(method) && !HttpMethod.POST.is(method)
            && !HttpMethod.DELETE.is(method))
        {
            // Some exceptions
            // Take any "action" parameter as dangerous
            String action = request.getParameter("action");
            return HttpMethod.GET.is(method) && StringUtils.isNotBlank(action);
        }
        return true;
    }

    private boolean isCsrfTokenValid(HttpServletRequest request) {
        if (request.getSession(false) == null) {
            // no session
            return false;
        }
        String sessionToken = (String) request.getSession(false).getAttribute(
            CSRF_TOKEN_ATTR);
        if (StringUtils.isBlank(sessionToken)) {
            logWarning("CSRFToken token not found on session for request : "
                + ClientRequests.dumpRequest(request));
            return false;
        }
        String paramToken = request.getParameter("CSRFToken");
        String headerToken = request.getHeader("X-CSRFToken");
        if (!sessionToken.equals(paramToken) && !sessionToken.equals(headerToken)) {
            if (isFine()) {
                logFine("Unable to validate CSRFToken not found as parameter "
                    + "nor http header request :"
                    + ClientRequests.dumpRequest(request));
            }
            return false;
        }
        return true;
    }

    /**
     * Determines whether the given request carries an expired or used action
     * token (verification).
     *
     * @param request
     *            the given request.
     * @return if the action token is no longer valid.
     */
    private boolean isActionTokenExpired(HttpServletRequest request) {
        if (!isTokenCheckRequest(request)) {
            return false;
        }
        String tokenParam = request.getParameter("token");
        if (StringUtils.isBlank(tokenParam)) {
            return false;
        }
        Token token = getTokenDao().findByValue(tokenParam);
        return token == null || token.isExpired() || token.isRevoked();
    }

    /**
     * Determines whether the given request is done with a valid security action
     * token (verification).
     *
     * @param request
     *            the given request.
     * @return if the action token is valid and can be used in this call.
     */
    private boolean isValidActionToken(HttpServletRequest request) {
        if (!isTokenCheckRequest(request)) {
            return false;
        }
        String tokenParam = request.getParameter("token");
        if (StringUtils.isBlank(tokenParam)) {
            return false;
        }
        Token token = getTokenDao().findByValue(tokenParam);
        return token != null && !token.isExpired() && !token.isRevoked();
    }

    /**
     * Determines if the given request is a token check (verify) request.
     */
    private boolean isTokenCheckRequest(HttpServletRequest request) {
        String method = request.getMethod();
        if (!HttpMethod.GET.is(method)) {
            return false;
        }
        String path = ClientRequests.getRequestPath(request);
        if (!"/wapi/accounts".equals(path)) {
            return false;
        }
        String action = request.getParameter("action");
        if (StringUtils.isBlank(action)) {
            return false;
        }
        if (!"verify".equalsIgnoreCase(action)) {
            return false;
        }
        return true;
    }

    private de.prinonor.powerfolder.server.auth.TokenDAO getTokenDao() {
        return de.prinonor.powerfolder.server.db.DAOProvider
            .getInstance(getController()).getTokenDAO();
    }

    /**
     * Hides the handed-over jsessionid parameter from the application.
     */
    static final class SessionIdHidingRequest
        extends javax.servlet.http.HttpServletRequestWrapper
    {
        SessionIdHidingRequest(HttpServletRequest request) {
            super(request);
        }

        /** @return the parameter of the given name, without the session id */
        @Override
        public String getParameter(String name) {
            return "jsessionid".equals(name) ? null : super.getParameter(name);
        }

        /** @return the parameter values of the given name, without the session id */
        @Override
        public String[] getParameterValues(String name) {
            return "jsessionid".equals(name) ? null : super.getParameterValues(name);
        }

        /** @return the parameter map, without the session id */
        @Override
        public java.util.Map<String, String[]> getParameterMap() {
            java.util.Map<String, String[]> map
                = new java.util.HashMap<String, String[]>(super.getParameterMap());
            map.remove("jsessionid");
            return java.util.Collections.unmodifiableMap(map);
        }

        /** @return the parameter names, without the session id */
        @Override
        public java.util.Enumeration<String> getParameterNames() {
            return java.util.Collections.enumeration(getParameterMap().keySet());
        }
    }
}
