package de.prinonor.powerfolder.server.archive2;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.TooManyRequestException;
import de.prinonor.powerfolder.server.web.security.SessionFilter;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.compare.FileInfoComparator;
import de.prinonor.powerfolder.util.compare.ReverseComparator;
import de.prinonor.powerfolder.util.net.AddressRange;
import de.prinonor.powerfolder.util.net.NetworkUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.logging.Logger;

import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestWrapper;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientRequests {
    private final static Logger LOG = Logger.getLogger(ClientRequests.class.getName());
    
    private static final String JSON_CONTENT_TYPE = "application/json";
    public static final String JSON_RESPONSE_PARAM = "json";
    public static final String HOST_HEADER = "Host";
    public static final String FORWARDED_HOST_HEADER = "X-Forwarded-Host";
    public static final String ACCESS_CONTROL_ALLOW_HEADERS = "Access-Control-Allow-Headers";
    private static final Map<String, Date> lastRequestTimes = new ConcurrentHashMap<>();
    private static final Map<String, Integer> requestCounts = new ConcurrentHashMap<>();

    /**
     * Header carrying the verified client address. Only honoured when the
     * socket peer is marked as a cluster node.
     */
    public static final String VERIFIED_CLIENT_HEADER = "X-PF-Verified-Client";
    /**
     * Header names carrying a forwarded (real) client address list.
     */
    public static final String[] FORWARDED_FOR_HEADERS = {"X-Forwarded-For", "X-Originating-IP",
        "X-Remote-IP", "X-Remote-Addr"};

    /**
     * Whether an address is a known cluster node. The default treats no
     * address as a cluster node.
     */
    private static volatile Predicate<InetAddress> clusterNodePredicate = a -> false;

    /**
     * Request attribute marking the socket peer as a cluster node.
     */
    public static final String PEER_IS_CLUSTER_NODE_ATTRIBUTE = "pf.int1855.peerIsClusterNode";

    /** Parsed {@code net.trusted_proxies}. Swapped wholesale on change. */
    private static volatile TrustedProxies trustedProxies = TrustedProxies.parse("");

    private ClientRequests() {
    }

    /**
     * Retrieves the web cookie value from a cookie
     *
     * @param request
     *            The servlet request to get the cookie from
     * @param cookieName
     *            The name of the cookie to get the value from
     * @return The value of the cookie or null if cookie not found
     */
    public static String getCookieValue(HttpServletRequest request,
                                        String cookieName) {
        Reject.ifBlank(cookieName, "Cookie name");
        Cookie[] cookies = request.getCookies();
        if (cookies == null) {
            return null;
        }
        for (Cookie cooky : cookies) {
            if (cooky.getName().equals(cookieName)) {
                return cooky.getValue();
            }
        }
        return null;
    }

    /**
     * Generates a cookie with the http only flag. The secure flag is only set
     * if the configured web url is a https url.
     *
     * @return the newly generated Cookie
     */
    public static Cookie createCookie(Controller controller, String name,
                                      String value) {
        Reject.ifNull(controller, "Controller");
        Cookie cooky = new Cookie(name, value);
        cooky.setHttpOnly(true);
        String webUrl = WebInterfaceJetty.getURL(controller, "");
        if (StringUtils.isNotBlank(webUrl)
            && webUrl.toLowerCase().startsWith("https")) {
            cooky.setSecure(true);
        }
        if (ConfigurationServerEntry.WEB_COOKIE_DOMAIN.hasNonBlankValue(controller)) {
            cooky.setDomain(ConfigurationServerEntry.WEB_COOKIE_DOMAIN
                .getValue(controller).trim());
        }
        cooky.setPath("/");
        return cooky;
    }

    /**
     * The best-guess real client address: the forwarded client behind a trusted
     * proxy. Still just an address - no trust decision; use
     * {@link #getClientInetAddress} for gating. Null if unknown.
     */
    public static String getResolvedClientAddress(HttpServletRequest request) {
        Reject.ifNull(request, "Request is null");
        TrustedProxies tp = trustedProxies;
        if (!tp.enabled) {
            return parseClientAddress(request.getHeader("X-Forwarded-For"));
        }
        boolean peerIsClusterNode = Boolean.TRUE.equals(
                request.getAttribute(PEER_IS_CLUSTER_NODE_ATTRIBUTE));
        return parseClientAddress(tp.findUntrustedClientAddress(
                getRemoteAddress(request), getForwardedForHeaders(request), peerIsClusterNode));
    }

    /**
     * All {@code X-Forwarded-For} headers of a request, each of which may
     * itself be a comma-separated chain.
     */
    private static List<String> getForwardedForHeaders(HttpServletRequest request) {
        List<String> headers = new ArrayList<>();
        Enumeration<String> e = request.getHeaders("X-Forwarded-For");
        while (e != null && e.hasMoreElements()) {
            headers.add(e.nextElement());
        }
        if (headers.isEmpty() && request.getHeader("X-Forwarded-For") != null) {
            headers.add(request.getHeader("X-Forwarded-For"));
        }
        return headers;
    }

    private static List<String> splitForwardedAddresses(List<String> headers) {
        List<String> addresses = new ArrayList<>();
        for (String header : headers) {
            if (header != null) {
                addresses.addAll(Arrays.asList(header.split(",")));
            }
        }
        return addresses;
    }

    /**
     * The real client: the last forwarded address from an untrusted peer when
     * trusted proxies are configured, otherwise the first forwarded address.
     * Falls back to the socket peer.
     *
     * @param remoteAddr socket peer, may be null
     * @param forwardedFor all {@code X-Forwarded-For} headers, may be null
     * @return ip string, null only if remoteAddr is null and nothing was resolved
     */
    public static String resolveClientAddress(String remoteAddr, List<String> forwardedFor) {
        List<String> headers = forwardedFor != null ? forwardedFor : Collections.emptyList();
        TrustedProxies tp = trustedProxies;
        String client = tp.enabled
                ? parseClientAddress(tp.findUntrustedClientAddress(remoteAddr, headers, false))
                : parseClientAddress(headers.isEmpty() ? null : headers.get(0));
        return client != null ? client : remoteAddr;
    }

    /**
     * The client address as {@link InetAddress}, for gating decisions: the
     * verified client sent by a cluster node, the forwarded client behind a
     * trusted proxy, the socket peer otherwise. Null if nothing parseable.
     */
    public static InetAddress getClientInetAddress(HttpServletRequest request) {
        Reject.ifNull(request, "Request is null");
        boolean peerIsClusterNode = Boolean.TRUE.equals(
                request.getAttribute(PEER_IS_CLUSTER_NODE_ATTRIBUTE));
        // the verified client header is only honoured from a cluster node
        String verified = peerIsClusterNode ? request.getHeader(VERIFIED_CLIENT_HEADER) : null;
        if (verified != null) {
            return toInetAddress(verified);
        }
        return trustedProxies.findClientInetAddress(getRemoteAddress(request),
                getForwardedForHeaders(request), peerIsClusterNode);
    }

    /** Installs the cluster-node address test used during resolution. */
    public static void setClusterNodePredicate(Predicate<InetAddress> predicate) {
        clusterNodePredicate = predicate != null ? predicate : a -> false;
    }

    private static String parseClientAddress(String forwardedFor) {
        if (StringUtils.isBlank(forwardedFor)) {
            return null;
        }
        // forwarded format is "client, proxy1, proxy2"
        int comma = forwardedFor.indexOf(',');
        String address = (comma > 0 ? forwardedFor.substring(0, comma) : forwardedFor).trim();
        // drop unusable addresses
        if (NetworkUtil.isLoopbackAddress(address) || toInetAddress(address) == null) {
            return null;
        }
        return address;
    }

    /** Applies the net.trusted_proxies value; re-parses only on change. */
    public static void setTrustedProxies(String whitelist) {
        String source = whitelist != null ? whitelist.trim() : "";
        if (!source.equals(trustedProxies.source)) {
            trustedProxies = TrustedProxies.parse(source);
        }
    }

    /** Whether trusted proxies are configured at all. */
    public static boolean isTrustedProxyEnabled() {
        return trustedProxies.enabled;
    }

    /** Whether the given peer address is a trusted proxy. */
    public static boolean isTrustedProxyAddress(String address) {
        InetAddress inet = toInetAddress(address);
        return inet != null && trustedProxies.isTrusted(inet);
    }

    /** The socket peer, unwrapped from servlet request wrappers. */
    public static String getRemoteAddress(ServletRequest request) {
        ServletRequest r = request;
        while (r instanceof ServletRequestWrapper) {
            r = ((ServletRequestWrapper) r).getRequest();
        }
        return r.getRemoteAddr();
    }

    /**
     * Parses an ip string without DNS lookup. Host names return null; a port
     * and a zone id are stripped. "localhost" is not mapped by value: callers
     * relying on it must check the string.
     */
    public static InetAddress toInetAddress(String address) {
        if (StringUtils.isBlank(address)) {
            return null;
        }
        String a = address.trim();
        if (a.startsWith("[")) {
            // bracketed literal with optional port: [v6] or [v6]:port
            int end = a.indexOf(']');
            if (end < 0) {
                return null;
            }
            a = a.substring(1, end);
        } else if (a.indexOf(':') > 0 && a.indexOf(':') == a.lastIndexOf(':')) {
            // single colon is ipv4 with port
            a = a.substring(0, a.indexOf(':'));
        }
        // strip zone id
        int zone = a.indexOf('%');
        if (zone >= 0) {
            a = a.substring(0, zone);
        }
        boolean ipv6 = a.indexOf(':') >= 0;
        int dots = 0;
        for (int i = 0; i < a.length(); i++) {
            char c = a.charAt(i);
            if (c == '.') {
                dots++;
            } else if (ipv6 ? (Character.digit(c, 16) < 0 && c != ':')
                    : (c < '0' || c > '9')) {
                return null; // hostname, not a literal: never resolve via DNS
            }
        }
        if (a.isEmpty() || (!ipv6 && dots != 3)) {
            return null;
        }
        try {
            return InetAddress.getByName(a);
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /**
     * The real client ip: the resolved client address, the socket peer
     * otherwise.
     */
    public static String getClientIp(HttpServletRequest request) {
        String resolved = getResolvedClientAddress(request);
        return resolved != null ? resolved : request.getRemoteAddr();
    }

    /**
     * Gets the user agent string of the current browser
     */
    public static String getUserAgent(HttpServletRequest request) {
        return request.getHeader("User-Agent");
    }

    /**
     * Returns true if client browser is android, blackberry, windows phone,
     * Iphone or Ipad or the mobile parameter is set.
     */
    public static boolean isMobileBrowser(HttpServletRequest request) {
        String userAgent = getUserAgent(request);
        try {
            if (userAgent == null) {
                return false;
            } else if (userAgent.contains("Android")) {
                return true;
            } else if (userAgent.contains("iPhone")) {
                return true;
            } else if (userAgent.contains("iPad")) {
                return true;
            } else if (userAgent.contains("BlackBerry")) {
                return true;
            } else if (userAgent.contains("Windows Phone")) {
                return true;
            } else if ("1".equals(request
                .getParameter("m"))) {
                return true;
            }
            return false;
        }
        catch (Exception e) {
            LOG.warning("Unknown browser agent rom "
                + request.getRemoteAddr() + ". User-Agent: " + userAgent);
            return false;
        }
    }

    /**
     * Returns true if client browser is Iphone or Ipad.
     */
    public static boolean isIosBrowser(HttpServletRequest request) {
        String userAgent = getUserAgent(request);
        try {
            if (userAgent == null) {
                return false;
            } else if (userAgent.contains("iPhone")) {
                return true;
            } else if (userAgent.contains("iPad")) {
                return true;
            } else {
                return false;
            }
        }
        catch (Exception e) {
            LOG.warning("Unknown browser agent rom "
                + request.getRemoteAddr() + ". User-Agent: " + userAgent);
            return false;
        }
    }

    /**
     * Returns true if client browser is Android.
     */
    public static boolean isAndroidBrowser(HttpServletRequest request) {
        String userAgent = getUserAgent(request);
        try {
            if (userAgent == null) {
                return false;
            }
            return userAgent.contains("Android");
        }
        catch (Exception e) {
            LOG.warning("Unknown browser agent rom "
                + request.getRemoteAddr() + ". User-Agent: " + userAgent);
            return false;
        }
    }

    /**
     * Returns true if the android request has an App-Version header
     */
    public static boolean isAndroidAppRequest(HttpServletRequest request) {
        if (!isAndroidBrowser(request)) {
            return false;
        }
        return StringUtils.isNotBlank(request.getHeader("App-Version"));
    }
    
    /**
     * Returns the android user-agent token up to the next semicolon, for
     * example "Android 2.3.4", or null if not found.
     */
    public static String getAndroidUserAgentToken(HttpServletRequest request) {
        String userAgent = getUserAgent(request);
        try {
            if (userAgent == null) {
                return null;
            }
            int indexOfA = userAgent.indexOf("ndroid");
            if (indexOfA < 0) {
                return null;
            }

            int indexOfSemicolonAfterU = userAgent.indexOf(";", indexOfA);
            if (indexOfSemicolonAfterU < 0) {
                return null;
            }

            return userAgent.substring(indexOfA - 1, indexOfSemicolonAfterU);
        }
        catch (Exception e) {
            LOG.warning("Unknown browser agent from "
                + request.getRemoteAddr() + ". User-Agent: " + userAgent);
            return null;
        }
    }

    /**
     * Parses the user agent of an android browser and returns the version, e.g.
     * the "8.0" in "Android 8.0; ...". Returns null if it cannot be determined.
     */
    public static String getAndroidVersion(HttpServletRequest request) {
        String userAgent = getUserAgent(request);
        if (userAgent == null) {
            return null;
        }
        try {
            int indexOfA = userAgent.indexOf("Android");
            if (indexOfA < 0) {
                return null;
            }
            // skip "Android" and any following spaces
            int i = indexOfA + "Android".length();
            while (i < userAgent.length() && userAgent.charAt(i) == ' ') {
                i++;
            }
            int indexOfSemicolon = userAgent.indexOf(";", i);
            if (indexOfSemicolon < 0) {
                indexOfSemicolon = userAgent.length();
            }
            String version = userAgent.substring(i, indexOfSemicolon).trim();
            if (version.isEmpty() || !Character.isDigit(version.charAt(0))) {
                return null;
            }
            return version;
        }
        catch (Exception e) {
            LOG.warning("Cannot parse Android version from "
                + request.getRemoteAddr() + ". User-Agent: " + userAgent);
            return null;
        }
    }

    /**
     * The version the android app sends in the App-Version header.
     */
    public static final String getAppVersion(HttpServletRequest request) {
        return request.getHeader("App-Version");
    }

    /**
     * @return true if a json response is requested
     */
    public static boolean isJsonRequest(ServletRequest request) {
        Reject.ifNull(request, "request");
        if (!(request instanceof HttpServletRequest)) {
            return false;
        }
        HttpServletRequest httpServletRequest = (HttpServletRequest) request;
        if ("redirect".equalsIgnoreCase(httpServletRequest
            .getParameter("response"))) {
            return false;
        }
        if (httpServletRequest.getContentType() != null
            && httpServletRequest.getContentType().toLowerCase()
                .contains("json")) {
            return true;
        }
        if (httpServletRequest.getHeader("Accept") != null
            && httpServletRequest.getHeader("Accept").contains(JSON_CONTENT_TYPE)) {
            return true;
        }
        if ("json".equalsIgnoreCase(httpServletRequest.getParameter("response"))) {
            return true;
        }
        String requestURI = httpServletRequest.getRequestURI();
        if (requestURI.contains("/api")) {
            return true;
        }
        if ("1".equalsIgnoreCase(httpServletRequest.getParameter("ajax")) || "true".equalsIgnoreCase(httpServletRequest.getParameter("ajax"))) {
            return true;
        }
        return "1".equalsIgnoreCase(httpServletRequest.getParameter(JSON_RESPONSE_PARAM)) || "true".equalsIgnoreCase(httpServletRequest.getParameter(JSON_RESPONSE_PARAM)) || Boolean.TRUE.equals(httpServletRequest.getAttribute(JSON_RESPONSE_PARAM));
    }

    public static boolean isPowerFolderAndroidApp(HttpServletRequest request) {
        Reject.ifNull(request, "request");
        return "org.example.android.client.A".equalsIgnoreCase(request.getHeader("X-Requested-With"));
    }

    /**
     * @return true if a json response should be send
     */
    public static boolean isJsonResponse(ServletResponse response) {
        Reject.ifNull(response, "response");
        if (!(response instanceof HttpServletResponse)) {
            return false;
        }
        String contentType = ((HttpServletResponse) response).getContentType();
        if (StringUtils.isBlank(contentType)) {
            return false;
        }
        return contentType.contains("application/json");
    }

    /**
     * Set headers to avoid browser caching of json responses
     */
    public static void setJsonResponseHeaders(HttpServletResponse response) {
        Reject.ifNull(response, "Response");
        response.setContentType("application/json");
        response.setCharacterEncoding(Convert.UTF8.toString());
        response.setHeader("pragma", "no-cache");
        response.setHeader("cache-control",
            "no-store, no-cache, must-revalidate, max-age=-1");
        response.setDateHeader("expires", -1);
    }

    public static boolean isInternetExplorer6(HttpServletRequest request) {
        String userAgent = getUserAgent(request);
        try {
            int indexOfIe6 = userAgent != null ? userAgent.indexOf("MSIE") : -1;
            return indexOfIe6 >= 0 && userAgent.charAt(indexOfIe6 + 5) == '6';
        }
        catch (Exception e) {
            LOG.warning("Unknown browser agent rom "
                + request.getRemoteAddr() + ". User-Agent: " + userAgent);
            return false;
        }
    }
    
    public static boolean isWebDavClient(HttpServletRequest request) {
        String agent = getUserAgent(request);
        return StringUtils.isNotBlank(agent) && agent.toLowerCase().contains("microsoft") && agent.toLowerCase().contains("dav");
    }

    /**
     * Returns the request as string.
     *
     * WARNING: May contain credentials (cookies, password parameters etc)
     *
     * Attributes are not dumped.
     *
     * @return the diagnostic string
     */
    public static String dumpRequest(HttpServletRequest request) {
        Reject.ifNull(request, "Request is null");
        StringBuilder out = new StringBuilder();

        Enumeration<String> headerNames = request.getHeaderNames();
        List<String> suppliedHeadersNames = new ArrayList<String>();
        int suppliedHeaderCount = 0;
        while (headerNames.hasMoreElements()) {
            suppliedHeadersNames.add(headerNames.nextElement());
            suppliedHeaderCount++;
        }
        String headerlog = "Headers (" + suppliedHeaderCount
            + ") of request " + request.getMethod() + " to "
            + request.getRequestURL() + " from " + request.getRemoteAddr()
            + ":";
        LOG.fine(headerlog);
        out.append(headerlog);
        for (String headerName : suppliedHeadersNames) {
            String header = headerName + ": "
                + request.getHeader(headerName);
            LOG.fine(" " + header);
            out.append("\n ").append(header);
        }
        LOG.fine("\n\n");
        out.append("\n\n");

        if (request.getParameterMap().isEmpty()) {
            String log = "NO Parameters on request to " + request.getRequestURL() + "\n\n";
            LOG.fine(log);
            out.append(log);
        } else {
            String log = "Parameters (" +  request.getParameterMap().size() + ") of request to " + request.getRequestURL() + ":";
            LOG.fine(log);
            out.append(log);

            Enumeration<String> names = request.getParameterNames();
            while (names.hasMoreElements()) {
                String paramName = names.nextElement();
                String paramValues = Arrays.asList(request.getParameterValues(paramName)).toString().replace("[", "").replace("]", "");
                paramName = VelocityTools.escapeXSite(paramName);
                String paramNameMatch = " " + paramName + "=";
                paramValues = VelocityTools.escapeXSite(paramValues);
                String line = paramNameMatch + paramValues;
                LOG.fine(line);
                out.append("\n").append(line);
            }
        }
        return out.toString();
    }

    public static Map<String, String> getFormFields(List<FileItem> items, String encoding) {
        Reject.ifNull(items, "Items are null");

        Map<String, String> result = new HashMap<String, String>();
        Iterator<FileItem> params = items.iterator();

        String enc = encoding != null ? encoding : "UTF-8";
        while (params.hasNext()) {
            FileItem item = params.next();
            if (!item.isFormField()) {
                continue;
            }
            try {
                String string = item.getString(enc);
                String key = item.getFieldName();
                result.put(key, string);
            }
            catch (UnsupportedEncodingException e) {
                throw new IllegalStateException("Encoding '" + encoding
                    + "' not found");
            }
        }
        return result;
    }

    public static List<FileItem> getFileItems(List<FileItem> items) {
        List<FileItem> result = new ArrayList<FileItem>();
        for (FileItem item : items) {
            if (item.isFormField()) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Reads the user name from the basic (WebDAV) authorization header.
     *
     * @return the user name or null
     */
    public static String getBasicAuthUsername(HttpServletRequest request) {
        String authHeader = request.getHeader("Authorization");
        if (StringUtils.isBlank(authHeader)) {
            return null;
        }
        String usernameAndPassword;
        try {
            String base64Value = authHeader.substring("Basic ".length());

            usernameAndPassword = new String(Base64.decode(base64Value), StandardCharsets.UTF_8);
            int idx = usernameAndPassword.indexOf(':');

            return usernameAndPassword.substring(0, idx);
        } catch (Exception e) {
            LOG.fine("Unable to check basic authorization header: " + e);
        }
        return null;
    }

    public static String urlEncodeWithLineBreaks(String str) {
        str = str.replace("\n", "<br/>");
        return urlEncode(str);
    }

    /**
     * encodes a string in UTF-8
     */
    public static String urlEncode(String str) {
        return URLEncoder.encode(str, StandardCharsets.UTF_8);
    }

    /**
     * @return The servlet path and path info of the request.
     */
    public static String getRequestPath(HttpServletRequest req) {
        String servletPath = req.getServletPath();
        String pathInfo = req.getPathInfo();
        if (servletPath == null) {
            servletPath = "";
        }
        if (pathInfo == null) {
            pathInfo = "";
        }
        return servletPath + pathInfo;
    }

    /**
     * @return the first component of the path without leading slash, e.g: "upload" for
     * request to "/upload/temp".
     */
    public static String getFirstPathSegment(HttpServletRequest req) {
        String uri = req.getRequestURI();
        if (uri.startsWith("/")) {
            uri = uri.substring(1);
        }
        int idx = uri.indexOf('/');
        if (idx > 0) {
            uri = uri.substring(0, idx);
        }
        return uri;
    }

    /**
     * Replaces the first path segement with a given string. For example:
     * Request path:
     * "/myservlet/filepath"
     * results in
     * "/newsfirstpart/filepath"
     */
    public static String replaceFirstPathSegment(HttpServletRequest req, String newFirstPart) {
        Reject.ifNull(req, "Request");
        Reject.ifNull(newFirstPart, "newFirstPart");
        String uri = req.getRequestURI();
        int idx = uri.indexOf('/', 1);
        if (idx < 0) {
            idx = uri.length();
        }
        String rest = uri.substring(idx);
        if (newFirstPart.indexOf('/') != 0) {
            newFirstPart = "/" + newFirstPart;
        }
        return newFirstPart + rest;
    }

    /**
     * Checks if the requested host name matches the configured host name.
     *
     * @return true if the hostnames are both blank or match. otherwise false.
     */
    public static boolean matchesHost(HttpServletRequest request, String configuredHostname) {
        if (StringUtils.isBlank(configuredHostname)) {
            return true;
        }
        configuredHostname = stripPort(configuredHostname);

        String hostHeader = getNonLocalHostname(request.getHeader(HOST_HEADER));
        boolean hostNotBlank = StringUtils.isNotBlank(hostHeader); 
        boolean result = hostNotBlank && configuredHostname.endsWith(hostHeader);
        boolean allBlank = !hostNotBlank;

        if (StringUtils.isNotBlank(request.getHeader(FORWARDED_HOST_HEADER))) {
            // Check all forwarded hosts
            String[] hostnames = request.getHeader(FORWARDED_HOST_HEADER).split(",");
            for (String forwardedHostname : hostnames) {
                forwardedHostname = getNonLocalHostname(forwardedHostname);
                allBlank &= StringUtils.isBlank(forwardedHostname);
                result |= StringUtils.isNotBlank(forwardedHostname) && configuredHostname.endsWith(forwardedHostname);
            }
        }

        return result || allBlank;
    }

    private static String getNonLocalHostname(String hostname) {
        hostname = stripPort(hostname);
        if (StringUtils.isBlank(hostname)) {
            return hostname;
        }
        if (hostname.endsWith("localhost") || hostname.endsWith("127.0.0.1")) {
            return null;
        }
        return hostname;
    }

    private static String stripPort(String host) {
        if (StringUtils.isBlank(host)) {
            return host;
        }
        // skip protocol
        int indexOfColon = host.indexOf(':', 7);
        if (indexOfColon < 0) {
            return host.trim();
        }
        return host.substring(0, indexOfColon).trim();
    }

    public static String trimSlashes(String path) {
        if (path == null) {
            return null;
        }
        path = path.trim();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /**
     * Parses the request body as json object.
     * 
     * @return parsed json object or null if it is no json request or the body
     *         is blank
     * @throws IOException
     * @throws JSONException
     */
    public static JSONObject getJsonBody(HttpServletRequest req) throws IOException, JSONException {
        String body = readBody(req);
        if (StringUtils.isBlank(body)) {
            return null;
        }
        return new JSONObject(body);
    }

    /**
     * Reads the complete body if it is a json request.
     * 
     * @return the body or null.
     * @throws IOException
     */
    public static String readBody(HttpServletRequest req) throws IOException {
        if (!ClientRequests.isJsonRequest(req)) {
            return null;
        }

        return IOUtils.toString(req.getInputStream(), "UTF-8");
    }
    
    public static boolean isDosWhitelisted(String remoteAddress, Controller controller) {
        if (!ConfigurationServerEntry.SECURITY_DOS_WHILTELIST.hasNonBlankValue(controller)) {
            return false;
        }
        String whitelist = ConfigurationServerEntry.SECURITY_DOS_WHILTELIST.getValue(controller);
        if (StringUtils.isBlank(whitelist)) {
            return false;
        }
        String[] wl = whitelist.split(",");
        for (String range : wl) {
            try {
                AddressRange rangeObj = AddressRange.parseRange(range);
                if (rangeObj.contains(InetAddress.getByName(remoteAddress))) {
                    return true;
                }
            } catch (ParseException e) {
                LOG.warning(range
                    + ": Unable to parse dos whitelist entry: " + whitelist);
            } catch (UnknownHostException e) {
                // No need to test further
                return false;
            }
        }
        
        return false;
    }

    /**
     * Prevents DoS attacks.
     */
    public static void applyDosProtection(HttpServletRequest request) {
        String remoteAddress = request.getRemoteAddr();
        Controller controller = SessionFilter.getController(request);
        if (remoteAddress != null && controller != null) {
            if (ConfigurationServerEntry.SECURITY_DOS_WHILTELIST.hasNonBlankValue(controller)) {
                String whitelist = ConfigurationServerEntry.SECURITY_DOS_WHILTELIST.getValue(controller);
                if (StringUtils.isNotBlank(whitelist)) {
                    String[] wl = whitelist.split(",");
                    for (String range : wl) {
                        try {
                            AddressRange rangeObj = AddressRange.parseRange(range);
                            if (rangeObj.contains(InetAddress.getByName(remoteAddress))) {
                                return;
                            }
                        } catch (ParseException e) {
                            LOG.warning(range
                                + ": Unable to parse dos whitelist entry: " + whitelist);
                        } catch (UnknownHostException e) {
                            // No need to test further
                            break;
                        }
                    }
                }
            }
        }

        Date lastRequestTime = lastRequestTimes.get(remoteAddress);
        Integer numberOfRequests = requestCounts.get(remoteAddress);
        lastRequestTimes.put(remoteAddress, new Date());
        if (lastRequestTime == null) {
            return;
        }
        if (numberOfRequests == null || numberOfRequests < 1) {
            numberOfRequests = 1;
        }
        long diff = System.currentTimeMillis() - lastRequestTime.getTime();
        if (diff < 1000 * 30) {
            numberOfRequests = requestCounts.merge(remoteAddress, 2,
                (old, v) -> Math.max(old, 1) + 1);
            if (numberOfRequests > 5) {

                // 2^numberOfRequests in millisecond (pause after last request)
                try {
                    long pause = (long) Math.pow(2.0d, numberOfRequests);
                    if (pause > 1000 * 60) {
                        throw new TooManyRequestException(remoteAddress);
                    }
                    Thread.sleep(pause);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }

        } else {
            lastRequestTimes.remove(remoteAddress);
            requestCounts.remove(remoteAddress);
        }

        for (String cookieHash : lastRequestTimes.keySet()) {
            Date lastReq = lastRequestTimes.get(cookieHash);
            if (lastReq == null) {
                return;
            }
            diff = System.currentTimeMillis() - lastReq.getTime();
            if (diff > 1000 * 60) {
                lastRequestTimes.remove(cookieHash);
                requestCounts.remove(cookieHash);
            }
        }
    }
    
    /**
     * @return number of removed attributes
     */
    public static int removeAllSessionAttributes(HttpSession session) {
        Reject.ifNull(session, "Session");
        Enumeration<String> attrNames = session.getAttributeNames();
        int n = 0;
        while (attrNames.hasMoreElements()) {
            session.removeAttribute(attrNames.nextElement());
            n++;
        }
        return n;
    }

    /**
     * @return the access token (for password/folder-access) or null
     */
    public static String getAccessToken(HttpServletRequest req) {
        String password = req.getParameter("password");
        if (StringUtils.isNotBlank(password)) {
            return password;
        }
        return req.getParameter("fileLinkToken");
    }

    /**
     * Parses the request for sortname and sortorder parameters and creates an
     * according comparator for file infos.
     *
     * @return the comparator
     */
    public static Comparator<FileInfo> getFileInfoComparator(HttpServletRequest req) {
        String sortname = req.getParameter("sortname");
        String sortorder = req.getParameter("sortorder");
        Comparator<FileInfo> comp = null;
        if (sortname == null || sortname.equalsIgnoreCase("name")) {
            comp = FileInfoComparator.getComparator(1);
        } else if (sortname.equalsIgnoreCase("size")) {
            comp = FileInfoComparator.getComparator(3);
        } else if (sortname.equalsIgnoreCase("changed")) {
            comp = FileInfoComparator.getComparator(5);
        } else {
            comp = FileInfoComparator.getComparator(1);
        }
        if (sortorder == null || sortorder.equalsIgnoreCase("asc")) {
        } else {
            comp = new ReverseComparator<FileInfo>(comp);
        }
        return comp;
    }

    /**
     * @return true if the request names a sort order for file infos.
     */
    public static boolean hasFileInfoSortOrder(HttpServletRequest req) {
        return req != null && StringUtils.isNotBlank(req.getParameter("sortname"));
    }

    /**
     * @return the comparator of the sort field of the criteria, else the one the request names
     *         (name order without either).
     */
    public static Comparator<FileInfo> getFileInfoComparator(HttpServletRequest req,
        FileInfoCriteria criteria)
    {
        if (criteria != null && criteria.getSortField() != null) {
            Comparator<FileInfo> comp;
            switch (criteria.getSortField()) {
                case SIZE :
                    comp = FileInfoComparator.getComparator(3);
                    break;
                case DATE :
                    comp = FileInfoComparator.getComparator(5);
                    break;
                default :
                    comp = FileInfoComparator.getComparator(1);
            }
            return criteria.isSortDescending() ? new ReverseComparator<>(comp) : comp;
        }
        return req != null ? getFileInfoComparator(req) : FileInfoComparator.getComparator(1);
    }

    /**
     * Parsed {@link ConfigurationServerEntry#NET_TRUSTED_PROXIES}. Swapped
     * wholesale on config change.
     */
    static final class TrustedProxies {
        final String source;
        final boolean enabled;
        private final List<AddressRange> ranges = new ArrayList<>();
        // single addresses with optional prefix length
        private final List<byte[]> addressBytes = new ArrayList<>();
        private final List<Integer> prefixLengths = new ArrayList<>();

        private TrustedProxies(String source) {
            this.source = source;
            this.enabled = !source.isEmpty();
        }

        static TrustedProxies parse(String source) {
            TrustedProxies tp = new TrustedProxies(source);
            // entries separated by whitespace or ","
            for (String entry : source.split("[,\\s]+")) {
                if (!entry.isEmpty() && !tp.addEntry(entry)) {
                    LOG.warning(entry + ": invalid address in "
                            + ConfigurationServerEntry.NET_TRUSTED_PROXIES.getConfigKey()
                            + ", ignored");
                }
            }
            return tp;
        }

        private boolean addEntry(String entry) {
            int dash = entry.indexOf('-');
            if (dash > 0) {
                if (toInetAddress(entry.substring(0, dash)) == null
                        || toInetAddress(entry.substring(dash + 1)) == null) {
                    return false;
                }
                try {
                    ranges.add(AddressRange.parseRange(entry));
                    return true;
                } catch (ParseException e) {
                    return false;
                }
            }
            int slash = entry.indexOf('/');
            InetAddress address = toInetAddress(slash > 0 ? entry.substring(0, slash) : entry);
            if (address == null) {
                return false;
            }
            int maxPrefix = address.getAddress().length * 8;
            int prefix = maxPrefix;
            if (slash > 0) {
                try {
                    prefix = Integer.parseInt(entry.substring(slash + 1));
                } catch (NumberFormatException e) {
                    return false;
                }
                if (prefix < 0 || prefix > maxPrefix) {
                    return false;
                }
            }
            addressBytes.add(address.getAddress());
            prefixLengths.add(prefix);
            return true;
        }

        boolean isTrusted(InetAddress address) {
            // loopback is always trusted
            if (address.isLoopbackAddress()) {
                return true;
            }
            for (AddressRange range : ranges) {
                if (range.contains(address)) {
                    return true;
                }
            }
            byte[] addr = address.getAddress();
            for (int i = 0; i < addressBytes.size(); i++) {
                if (matchesPrefix(addr, addressBytes.get(i), prefixLengths.get(i))) {
                    return true;
                }
            }
            return false;
        }

        private static boolean matchesPrefix(byte[] addr, byte[] net, int prefixLength) {
            if (addr.length != net.length) {
                return false; // never match across ipv4/ipv6
            }
            int fullBytes = prefixLength / 8;
            for (int i = 0; i < fullBytes; i++) {
                if (addr[i] != net[i]) {
                    return false;
                }
            }
            int remainingBits = prefixLength % 8;
            if (remainingBits == 0) {
                return true;
            }
            int mask = (0xff << (8 - remainingBits)) & 0xff;
            return (addr[fullBytes] & mask) == (net[fullBytes] & mask);
        }

        /**
         * Walks the chain right to left; the first address that is not a
         * trusted proxy is the real client.
         *
         * @return untrusted ip string, or null when no client is identifiable
         */
        String findUntrustedClientAddress(String remoteAddr, List<String> forwardedForHeaders,
                boolean peerIsClusterNode) {
            InetAddress peer = toInetAddress(remoteAddr);
            if (peer == null || (!isTrusted(peer) && !peerIsClusterNode)) {
                // direct connection: the peer is the client
                return null;
            }
            List<String> hops = splitForwardedAddresses(forwardedForHeaders);
            for (int i = hops.size() - 1; i >= 0; i--) {
                String hop = hops.get(i).trim();
                InetAddress address = toInetAddress(hop);
                if (address == null) {
                    // not an ip literal: give up
                    return null;
                }
                if (!isTrusted(address)) {
                    return hop;
                }
            }
            return null; // nothing but trusted proxies and loopback
        }

        /**
         * Like {@link #findUntrustedClientAddress} but returns the address as
         * {@link InetAddress}, skips empty entries and also walks past
         * cluster-node addresses.
         */
        InetAddress findClientInetAddress(String remoteAddr, List<String> forwardedForHeaders,
                boolean peerIsClusterNode) {
            InetAddress peer = toInetAddress(remoteAddr);
            boolean previousIsClusterNode = peer != null
                    && (peerIsClusterNode || clusterNodePredicate.test(peer));
            if (peer == null || (!isTrusted(peer) && !previousIsClusterNode)) {
                return peer;
            }
            List<String> hops = splitForwardedAddresses(forwardedForHeaders);
            for (int i = hops.size() - 1; i >= 0; i--) {
                String hop = hops.get(i).trim();
                if (hop.isEmpty()) {
                    continue;
                }
                InetAddress address = toInetAddress(hop);
                if (address == null) {
                    // not an ip literal: give up
                    return null;
                }
                boolean clusterNode = clusterNodePredicate.test(address);
                if (!isTrusted(address) && !clusterNode) {
                    return address;
                }
                previousIsClusterNode = clusterNode;
                peer = address;
            }
            // chain exhausted: the last hop is the client, unless it is a
            // cluster node
            return previousIsClusterNode ? null : peer;
        }
    }
}
