/*
 * Static helpers for servlet requests and responses: client detection from the User-Agent header,
 * deciding whether a request wants JSON and preparing JSON responses, debug dumps of headers and
 * parameters, splitting multipart items, reading the Basic auth user name, URL rewriting, and a
 * view preference cookie. The only shared state is the pair of per-address maps used by throttle,
 * both read and written while holding the lock on the date map. getJSONBodyFromRequest and
 * getJSONObjectFromRequest rely on isAJAXJSONRequest to decide whether a body is read at all.
 */
package de.prinonor.powerfolder.server.util;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.security.SessionFilter;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPUtils {

    private static final Logger LOG = Logger.getLogger(HTTPUtils.class
        .getName());
    private static final String CONTENT_TYPE_JSON = "application/json";
    private static final String COOKIE_PREFERRED_VIEW = "preferredView";
    public static final String REQUEST_ATTRIBUTE_JSON = "json";
    /**
     * Time of the last request per remote address.
     */
    private static final Map<String, Date> REMOTE_ADDRESS_THROTTLE_DATE
        = new HashMap<String, Date>();
    /**
     * Burst counter per remote address: raised for requests under one second apart, lowered
     * otherwise.
     */
    private static final Map<String, Integer> REMOTE_ADDRESS_THROTTLE_COUNT
        = new HashMap<String, Integer>();

    private HTTPUtils() {
    }

    /**
     * Returns the value of the first cookie whose name matches exactly, with case; null when the
     * request has no cookies.
     */
    public static String getCookieValue(HttpServletRequest request,
        String cookieName)
    {
        Reject.ifBlank(cookieName, "Cookie name");
        Cookie[] cookies = request.getCookies();
        if (cookies == null || cookies.length == 0) {
            return null;
        }
        for (Cookie cookie : cookies) {
            if (cookie.getName().equals(cookieName)) {
                return cookie.getValue();
            }
        }
        return null;
    }

    public static String getRemoteAddr(HttpServletRequest request) {
        Reject.ifNull(request, "Request is null");
        String originalAddress = request.getHeader("X-Forwarded-For");
        if (StringUtils.isNotBlank(originalAddress)) {
            int i = originalAddress.indexOf(',');
            if (i > 0) {
                return originalAddress.substring(0, i).trim();
            }
            return originalAddress;

        }
        return request.getRemoteAddr();
    }

    public static String getUserAgent(HttpServletRequest request) {
        return request.getHeader("User-Agent");
    }

    /**
     * @param request
     * @return true if the request comes from a mobile device
     */
    public static boolean isMobile(HttpServletRequest request) {
        // Checked in order Android, iPhone, iPad, BlackBerry, Windows Phone; any exception while
        // inspecting is logged and treated as not mobile.
        String userAgent = getUserAgent(request);
        try {
            if (userAgent == null) {
                return false;
            }
            if (userAgent.contains("Android")) {
                return true;
            }
            if (userAgent.contains("iPhone")) {
                return true;
            }
            if (userAgent.contains("iPad")) {
                return true;
            }
            if (userAgent.contains("BlackBerry")) {
                return true;
            }
            if (userAgent.contains("Windows Phone")) {
                return true;
            }
            // A request parameter m=1 marks any client as mobile.
            return "1".equals(request.getParameter("m"));
        } catch (Exception e) {
            LOG.warning("Unknown browser agent rom " + request.getRemoteAddr()
                + ". User-Agent: " + userAgent);
            return false;
        }
    }

    public static boolean isIOS(HttpServletRequest request) {
        String userAgent = getUserAgent(request);
        try {
            if (userAgent == null) {
                return false;
            }
            if (userAgent.contains("iPhone")) {
                return true;
            }
            if (userAgent.contains("iPad")) {
                return true;
            }
            return false;
        } catch (Exception e) {
            LOG.warning("Unknown browser agent rom " + request.getRemoteAddr()
                + ". User-Agent: " + userAgent);
            return false;
        }
    }

    public static boolean isAndroid(HttpServletRequest request) {
        String userAgent = getUserAgent(request);
        try {
            if (userAgent == null) {
                return false;
            }
            if (userAgent.contains("Android")) {
                return true;
            }
            return false;
        } catch (Exception e) {
            LOG.warning("Unknown browser agent rom " + request.getRemoteAddr()
                + ". User-Agent: " + userAgent);
            return false;
        }
    }

    public static String getAndroidOperatingSystem(HttpServletRequest request) {
        String userAgent = getUserAgent(request);
        try {
            if (userAgent == null) {
                return null;
            }
            // Searching for "ndroid" and starting one character before it keeps the leading
            // letter; for "Mozilla/5.0 (Linux; Android 4.4; Nexus 5)" the result is "Android 4.4",
            // cut at the next semicolon. Without a following semicolon the result is null.
            int s = userAgent.indexOf("ndroid");
            if (s < 0) {
                return null;
            }
            int e = userAgent.indexOf(";", s);
            if (e < 0) {
                return null;
            }
            return userAgent.substring(s - 1, e);
        } catch (Exception e) {
            LOG.warning("Unknown browser agent from " + request.getRemoteAddr()
                + ". User-Agent: " + userAgent);
            return null;
        }
    }

    public static boolean isAJAXJSONRequest(ServletRequest req) {
        Reject.ifNull(req, "request");
        if (!(req instanceof HttpServletRequest)) {
            return false;
        }
        HttpServletRequest request = (HttpServletRequest) req;
        // The response=redirect parameter is checked first, so it overrides every JSON hint below,
        // even on API URLs.
        if ("redirect".equalsIgnoreCase(request.getParameter("response"))) {
            return false;
        }
        // After that, a JSON content type, an Accept header naming application/json, or
        // response=json each make the request JSON.
        if (request.getContentType() != null
            && request.getContentType().toLowerCase().contains("json"))
        {
            return true;
        }
        if (request.getHeader("Accept") != null
            && request.getHeader("Accept").contains(CONTENT_TYPE_JSON))
        {
            return true;
        }
        if ("json".equalsIgnoreCase(request.getParameter("response"))) {
            return true;
        }
        // Otherwise any URI containing "/api" anywhere, an ajax or json parameter of 1 or true, or
        // the json request attribute set to Boolean.TRUE counts as JSON.
        return request.getRequestURI().contains("/api")
            || "1".equalsIgnoreCase(request.getParameter("ajax"))
            || "true".equalsIgnoreCase(request.getParameter("ajax"))
            || "1".equalsIgnoreCase(request.getParameter("json"))
            || "true".equalsIgnoreCase(request.getParameter("json"))
            || Boolean.TRUE.equals(request.getAttribute(
                REQUEST_ATTRIBUTE_JSON));
    }

    public static boolean isClassicMobileApp(HttpServletRequest request) {
        Reject.ifNull(request, "request");
        // Matches one fixed X-Requested-With value, ignoring case.
        return "de.goddchen.android.powerfolder.A"
            .equalsIgnoreCase(request.getHeader("X-Requested-With"));
    }

    public static boolean isJSONResponse(ServletResponse resp) {
        Reject.ifNull(resp, "response");
        if (!(resp instanceof HttpServletResponse)) {
            return false;
        }

        HttpServletResponse response = (HttpServletResponse) resp;
        // True only when a content type has already been set on the response and it contains
        // application/json.
        String responseContentType = response.getContentType();
        if (StringUtils.isBlank(responseContentType)) {
            return false;
        }
        return responseContentType.contains(CONTENT_TYPE_JSON);
    }

    public static void setupJSONResponse(HttpServletResponse response) {
        Reject.ifNull(response, "Response");
        response.setContentType(CONTENT_TYPE_JSON);
        response.setCharacterEncoding(Convert.UTF8.toString());
        response.setHeader("pragma", "no-cache");
        response.setHeader("cache-control",
            "no-store, no-cache, must-revalidate, max-age=-1");
        response.setDateHeader("expires", -1);
    }

    public static boolean isIE6(HttpServletRequest request) {
        String userAgent = getUserAgent(request);
        try {
            int index = userAgent != null ? userAgent.indexOf("MSIE") : -1;
            // The version digit sits five characters after "MSIE", as in "MSIE 6.0"; an agent
            // ending right after "MSIE" throws in charAt, which is caught and reported as false.
            return index >= 0 && userAgent.charAt(index + 5) == '6';
        } catch (Exception e) {
            LOG.warning("Unknown browser agent rom " + request.getRemoteAddr()
                + ". User-Agent: " + userAgent);
            return false;
        }
    }

    public static boolean isMSWebDAV(HttpServletRequest request) {
        String ua = getUserAgent(request);
        // Both "microsoft" and "dav" must appear, compared in lower case.
        return StringUtils.isNotBlank(ua)
            && ua.toLowerCase().contains("microsoft")
            && ua.toLowerCase().contains("dav");
    }

    /**
     * Builds a text dump of all headers and parameters, writes each line to the fine log and
     * returns the same text.
     */
    public static final String dumpParameters(HttpServletRequest request) {
        Reject.ifNull(request, "Request is null");
        StringBuilder b = new StringBuilder();
        Enumeration<String> en = request.getHeaderNames();
        List<String> headerNames = new ArrayList<String>();
        int nHeaders = 0;
        // Names are collected first so their count can head the dump.
        while (en.hasMoreElements()) {
            headerNames.add(en.nextElement());
            nHeaders++;
        }
        LOG.fine("Headers (" + nHeaders + ") of request " + request.getMethod()
            + " to " + request.getRequestURL() + " from "
            + request.getRemoteAddr() + ":");
        b.append("Headers (" + nHeaders + ") of request " + request.getMethod()
            + " to " + request.getRequestURL() + " from "
            + request.getRemoteAddr() + ":");
        for (String name : headerNames) {
            // Credentials are not written to the dump
            String value = "Authorization".equalsIgnoreCase(name)
                ? "***"
                : request.getHeader(name);
            LOG.fine(" " + name + ": " + value);
            b.append("\n " + name + ": " + value);
        }
        LOG.fine("\n\n");
        b.append("\n\n");

        if (request.getParameterMap().isEmpty()) {
            LOG.fine("NO Parameters on request to " + request.getRequestURL()
                + "\n\n");
            b.append("NO Parameters on request to " + request.getRequestURL()
                + "\n\n");
        } else {
            LOG.fine("Parameters (" + request.getParameterMap().size() + ") of request to "
                + request.getRequestURL() + ":");
            b.append("Parameters (" + request.getParameterMap().size()
                + ") of request to " + request.getRequestURL() + ":");

            en = request.getParameterNames();
            while (en.hasMoreElements()) {
                String name = en.nextElement();
                String msg = " ";
                msg += VelocityTools.escapeXSite(name);
                msg += "=";
                // Values of a repeated parameter are joined by the list's toString with the
                // brackets removed, so ["a", "b"] becomes "a, b"; names and values are escaped
                // with escapeXSite before logging.
                msg += VelocityTools.escapeXSite(Arrays.asList(
                    request.getParameterValues(name)).toString()
                    .replace("[", "").replace("]", ""));
                LOG.fine(msg);
                b.append("\n");
                b.append(msg);
            }
        }
        return b.toString();
    }

    /**
     * Writes response headers to the fine log and returns the same text; getHeader gives one value
     * per name even when a header was set several times.
     */
    public static final String dumpHeader(HttpServletResponse response) {
        Reject.ifNull(response, "response is null");
        StringBuilder b = new StringBuilder();
        Collection<String> headerNames = response.getHeaderNames();
        LOG.fine("Headers (" + headerNames.size() + ") " + response);
        b.append("Headers (" + headerNames.size() + ") " + response);
        for (String name : headerNames) {
            LOG.fine(" " + name + ": " + response.getHeader(name));
            b.append("\n " + name + ": " + response.getHeader(name));
        }
        LOG.fine("\n\n");
        b.append("\n\n");
        return b.toString();
    }

    public static final Map<String, String> getParameters(
        HttpServletRequest request)
    {
        Map<String, String> params = new HashMap<String, String>();
        Enumeration<String> en = request.getParameterNames();
        while (en.hasMoreElements()) {
            String parKey = en.nextElement();
            // getParameter gives only the first value of a repeated parameter, so further values
            // are lost in the map.
            String parValue = request.getParameter(parKey);
            params.put(parKey, parValue);
        }
        return params;
    }

    /**
     * @param items
     *            as a result from a multi form post
     * @param encoding
     *            the character encoding, e.g. "UTF-8". UTF-8 is used if
     *            <code>null</code>
     * @return the fields as map. with field name -> value
     */
    public static final Map<String, String> getFormFieldContents(
        List<FileItem> items, String encoding)
    {
        Reject.ifNull(items, "Items are null");
        Map<String, String> map = new HashMap<String, String>();
        // File parts are skipped; when a field name repeats, the later item overwrites the earlier
        // one in the map.
        for (FileItem fileItem : items) {
            if (!fileItem.isFormField()) {
                continue;
            }
            try {
                map.put(fileItem.getFieldName(), fileItem
                    .getString(encoding != null ? encoding : "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // An unknown encoding name is turned into an unchecked IllegalStateException.
                throw new IllegalStateException("Encoding '" + encoding
                    + "' not found");
            }
        }
        return map;
    }

    public static final List<FileItem> getFiles(List<FileItem> items) {
        // Keeps only the uploaded file parts, in their original order.
        List<FileItem> result = new ArrayList<FileItem>();
        for (FileItem item : items) {
            if (!item.isFormField()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * @param request
     *            the request
     * @return the username from the basicAuth header, or <code>null</code>
     *         NOTE: the password is not checked, so the username is left
     *         untested!
     */
    public static final String getBasicAuthUsername(HttpServletRequest request)
    {
        String auth = request.getHeader("Authorization");
        if (StringUtils.isBlank(auth)) {
            return null;
        }

        try {
            // The first six characters, the length of "Basic ", are dropped without checking the
            // scheme; a decoded "user:secret" yields "user". A value with no colon makes substring
            // throw, which is logged and gives null.
            String text = new String(Base64.decode(auth.substring(6, auth
                .length())), "UTF-8");
            return text.substring(0, text.indexOf(':'));
        } catch (Exception e) {
            LOG.fine("Unable to check basic authorization header: " + e + "\n"
                + dumpParameters(request));
            return null;
        }
    }

    public static String encodeMessage(String message) {
        try {
            // Newlines become <br/> before URL encoding, so "a\nb" is encoded as "a%3Cbr%2F%3Eb".
            return URLEncoder.encode(message.replace("\n", "<br/>"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding UTF-8 not found", e);
        }
    }

    public static String encodeParameter(String parameter) {
        try {
            return URLEncoder.encode(parameter, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding UTF-8 not found", e);
        }
    }

    public static String getFirstURLPart(HttpServletRequest request) {
        // For "/files/a/b" the result is "files"; for "/" it is the empty string.
        String firstURIPart = request.getRequestURI();
        if (firstURIPart.startsWith("/")) {
            firstURIPart = firstURIPart.substring(1);
        }
        int i = firstURIPart.indexOf('/');
        if (i > 0) {
            firstURIPart = firstURIPart.substring(0, i);
        }
        return firstURIPart;
    }

    public static String changeURIStart(HttpServletRequest request,
        String newFirstURIPart)
    {
        Reject.ifNull(request, "Request");
        Reject.ifNull(newFirstURIPart, "newFirstPart");

        String uri = request.getRequestURI();
        // Searching from index 1 skips the leading slash. With "/files/a/b" and "web" the result
        // is "/web/a/b"; with "/files" no second slash exists, the rest is empty and the result is
        // "/web".
        int slash = uri.indexOf('/', 1);
        if (slash < 0) {
            slash = uri.length();
        }
        String lastURIPart = uri.substring(slash);

        // A slash is added only when the new part does not already start with one.
        if (newFirstURIPart.indexOf('/') != 0) {
            newFirstURIPart = '/' + newFirstURIPart;
        }
        return newFirstURIPart + lastURIPart;
    }

    public static void storeViewType(HttpServletRequest request,
        HttpServletResponse response, ViewType viewType)
    {
        Cookie viewCookie = new Cookie(COOKIE_PREFERRED_VIEW, viewType.name());
        // The cookie domain is set only when a controller is attached to the request and the
        // configured domain is not blank.
        Controller c = SessionFilter.getController(request);
        if (c != null && ConfigurationServerEntry.WEB_COOKIE_DOMAIN.hasNonBlankValue(c)) {
            viewCookie.setDomain(ConfigurationServerEntry.WEB_COOKIE_DOMAIN.getValue(c).trim());
        }
        viewCookie.setPath("/");
        viewCookie.setValue(viewType.name());
        // The preference lasts one day, 24 * 60 * 60 = 86400 seconds, for every path.
        viewCookie.setMaxAge(24 * 60 * 60);
        response.addCookie(viewCookie);
    }

    public static ViewType getViewType(HttpServletRequest request) {
        Cookie[] cookies = request.getCookies();
        if (cookies == null) {
            return null;
        }
        for (Cookie cookie : cookies) {
            // Cookie names are compared ignoring case, and the first match decides; a value that
            // is not a ViewType name gives null.
            if (cookie.getName().equalsIgnoreCase(COOKIE_PREFERRED_VIEW)) {
                String val = cookie.getValue();
                if (StringUtils.isBlank(val)) {
                    return null;
                }
                try {
                    return ViewType.valueOf(val);
                } catch (Exception e) {
                    LOG.finer("Unable to get ViewType value. " + e);
                    return null;
                }
            }
        }
        return null;
    }

    public enum ViewType {
        TILE, TABLE, GALLERY;
    }
    
    /**
     * Extracts the JSON object given in the request
     * 
     * @param request
     * @return the JSON body
     * @throws IOException
     * @throws JSONException
     */
    public static JSONObject getJSONObjectFromRequest(
        HttpServletRequest request) throws IOException, JSONException
    {
        String jsonBody = getJSONBodyFromRequest(request);
        // Null for requests that are not JSON and for a blank body; otherwise a malformed body
        // raises JSONException.
        if (StringUtils.isBlank(jsonBody)) {
            return null;
        }
        
        return new JSONObject(jsonBody);
    }

    /**
     * Extracts the JSON raw body from the request
     * 
     * @param request
     * @return the raw JSON body
     * @throws IOException
     */
    public static String getJSONBodyFromRequest(HttpServletRequest request)
        throws IOException
    {
        // The body is read only for requests that isAJAXJSONRequest accepts; reading it consumes
        // the request input stream, so call this once per request.
        if (!isAJAXJSONRequest(request)) {
            return null;
        }
        return IOUtils.toString(request.getInputStream(), "UTF-8");
    }

    /**
     * Slows down clients that send many requests in quick succession.
     */
    public static void throttle(HttpServletRequest request) {
        String remoteAddress = request.getRemoteAddr();
        Integer count;
        long lastRequestAgoMS;
        // The lookup and both updates happen under one lock, so concurrent requests from the same
        // address see a consistent time and count.
        synchronized (REMOTE_ADDRESS_THROTTLE_DATE) {
            Date lastActivity = REMOTE_ADDRESS_THROTTLE_DATE.get(remoteAddress);
            count = REMOTE_ADDRESS_THROTTLE_COUNT.get(remoteAddress);
            REMOTE_ADDRESS_THROTTLE_DATE.put(remoteAddress, new Date());
            // The first request seen from an address only records its time and is never delayed.
            if (lastActivity == null) {
                return;
            }
            // The counter is lifted to at least 1, so a slow request after a count of 1 drops it
            // to 0, which counts as 1 again next time.
            if (count == null || count < 1) {
                count = 1;
            }
            lastRequestAgoMS = System.currentTimeMillis()
                - lastActivity.getTime();
            if (lastRequestAgoMS < 1000) {
                REMOTE_ADDRESS_THROTTLE_COUNT.put(remoteAddress, ++count);
            } else {
                REMOTE_ADDRESS_THROTTLE_COUNT.put(remoteAddress, --count);
            }
        }
        // Sleeping happens outside the lock, so a delayed client does not block other addresses.
        // Only a fast request with a count above 10 waits 2^count ms: count 11 waits 2048 ms and
        // count 15 waits 32768 ms, while count 16 gives 65536 ms, which exceeds 60000 and raises a
        // SecurityException instead.
        if (lastRequestAgoMS < 1000 && count > 10) {
            try {
                long waitMS = (long) Math.pow(2, count);
                if (waitMS > 60000) {
                    throw new de.prinonor.powerfolder.security.SecurityException(
                        "Too many requests from " + remoteAddress);
                }
                Thread.sleep(waitMS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so callers can still see the interruption.
                Thread.currentThread().interrupt();
            }
        }
    }
}
