/*
 * Gathers marketing attribution data for an account from an HTTP request and stores it in the
 * account's JSON under "utm", then reads the saved Google click id back out. The store method
 * works in a fixed order. First it reads a URL-encoded JSON cookie named utm_data. Next, request
 * parameters that start with utm_ or are named gclid overwrite the cookie values. Last, an
 * external referer is added, which also sets a default utm_source. Shared state is only the
 * logger, and every failure is logged, never thrown.
 */
package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.security.SessionFilter;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class UtmTrackingUtil {
    private static final Logger LOG = Logger.getLogger(UtmTrackingUtil.class.getName());
    public static final double DEFAULT_AVERAGE_CUSTOMER_LIFETIME_MONTHS = 18.0;

    private UtmTrackingUtil() {}

    public static void storeUtmTrackingData(Account account, HttpServletRequest request) {
        JSONObject utmData = new JSONObject();
        StringBuilder logMessage = new StringBuilder();
        // Records which keys have been written. Among cookie entries the first non-blank value per
        // key wins, and each key appears in the log line at most once.
        Set<String> addedKeys = new HashSet<>();
        try {
            // A referer taken from the cookie's "data" object takes precedence over the HTTP
            // Referer header in step 3.
            String referer = null;

            // 1. UTM-Cookie auslesen (inkl. Google Click Id gclid)
            if (request.getCookies() != null) {
                for (Cookie cookie : request.getCookies()) {
                    if ("utm_data".equals(cookie.getName())) {
                        try {
                            String cookieValue = URLDecoder.decode(cookie.getValue(), StandardCharsets.UTF_8);
                            JSONObject utmCookie = new JSONObject(cookieValue);
                            // Expected cookie shape is {"ordered":[[key,value],...],"data":{...}},
                            // and entries that are not exactly two long are skipped. For example,
                            // [["utm_source","a"],["utm_source","b"]] stores "a".
                            if (utmCookie.has("ordered") && utmCookie.has("data")) {
                                JSONArray ordered = utmCookie.getJSONArray("ordered");
                                JSONObject data = utmCookie.getJSONObject("data");
                                for (int i = 0; i < ordered.length(); i++) {
                                    JSONArray entry = ordered.getJSONArray(i);
                                    if (entry.length() == 2) {
                                        String key = entry.getString(0);
                                        String value = entry.getString(1);
                                        if (StringUtils.isNotBlank(value) && !addedKeys.contains(key)) {
                                            utmData.put(key, value);
                                            addedKeys.add(key);
                                            // gclid wird nicht ins Log geschrieben
                                            if (!"gclid".equals(key)) {
                                                if (logMessage.length() > 0) logMessage.append(" | ");
                                                logMessage.append(key).append("=").append(value);
                                            }
                                        }
                                    }
                                }
                                if (data.has("referer")) {
                                    referer = data.optString("referer", null);
                                }
                            }
                        } catch (Exception e) {
                            // A malformed cookie is only logged, so request parameters and the
                            // header are still processed.
                            LOG.warning("Failed to parse utm_data cookie: " + e.getMessage());
                        }
                    }
                }
            }

            // 2. UTM-Parameter und gclid aus aktueller Request übernehmen (überschreibt Cookie-Werte)
            Enumeration<String> params = request.getParameterNames();
            while (params.hasMoreElements()) {
                String key = params.nextElement();
                if (key.startsWith("utm_") || "gclid".equals(key)) {
                    String value = request.getParameter(key);
                    if (StringUtils.isNotBlank(value)) {
                        utmData.put(key, value);
                        // Here add returns false when the key came from the cookie. The new value
                        // still overwrites the stored one, but the log line keeps showing the
                        // cookie's value.
                        if (addedKeys.add(key) && !"gclid".equals(key)) {
                            if (logMessage.length() > 0) logMessage.append(" | ");
                            logMessage.append(key).append("=").append(value);
                        }
                    }
                }
            }

            // 3. Referer aus Cookie oder HTTP-Header – aber nur, wenn wirklich externer Referer
            String headerReferer = StringUtils.isNotBlank(referer)
                    ? referer
                    : request.getHeader("Referer");
            // Blank referers, referers containing the request's server name, any Google host, or
            // the configured web URL are ignored. Only external referers are stored.
            if (StringUtils.isNotBlank(headerReferer)
                    && !headerReferer.contains(request.getServerName())
                    && !isGoogleReferer(headerReferer)
                    && !isFromOwnServer(headerReferer, request)) {
                // "organic" is used only when neither the cookie nor the parameters supplied a
                // utm_source.
                if (!utmData.has("utm_source")) {
                    utmData.put("utm_source", "organic");
                    if (addedKeys.add("utm_source")) {
                        if (logMessage.length() > 0) logMessage.append(" | ");
                        logMessage.append("utm_source=organic");
                    }
                }
                utmData.put("referer", headerReferer);
                if (addedKeys.add("referer")) {
                    if (logMessage.length() > 0) logMessage.append(" | ");
                    logMessage.append("referer=").append(headerReferer);
                }
            }

            // 4. Beim Account speichern, vorhandene gclid bleibt erhalten
            if (utmData.length() > 0) {
                JSONObject json = account.getJSONObject();
                JSONObject oldUTM = json.optJSONObject("utm");

                // gclid darf nicht gelöscht werden, auch wenn nachfolgende Parameter es nicht mehr enthalten
                String newGclid = utmData.optString("gclid");
                // The whole "utm" object is replaced and only gclid is carried over. For example,
                // old {utm_source:x, gclid:g} plus new {utm_campaign:c} gives {utm_campaign:c,
                // gclid:g}.
                if (oldUTM != null && oldUTM.has("gclid") && StringUtils.isBlank(newGclid)) {
                    utmData.put("gclid", oldUTM.optString("gclid"));
                }
                json.put("utm", utmData);
                account.setJSONObject(json);
            }

            if (logMessage.length() > 0) { // Nur wenn überhaupt UTM/Referer gespeichert wurde!
                LOG.info(account + ": UTM Tracking: " + logMessage);
            }

        } catch (Exception e) {
            // Any failure, including reading or writing the account JSON, is logged and swallowed,
            // so callers never receive an exception.
            LOG.warning("UTM data could not be saved: " + e.getMessage());
        }
    }

    // gclid liest immer den letzten Wert aus JSONObject!
    public static String getGoogleClickId(Account account) {
        // Returns null for a missing account, JSON, utm object, or a blank gclid, so callers only
        // need a null check.
        if (account == null || account.getJSONObject() == null) {
            return null;
        }
        JSONObject json = account.getJSONObject();
        JSONObject utm = json.optJSONObject("utm");
        if (utm == null) {
            return null;
        }
        String gclid = utm.optString("gclid", null);
        return StringUtils.isNotBlank(gclid) ? gclid : null;
    }

    public static boolean isGoogleAdsConversionTrackingEnabled(Controller controller) {
        // Enabled exactly when this configuration entry has a non-blank value for the given
        // controller.
        return ConfigurationServerEntry.WEB_GOOGLE_ADS_CONVERSION_TRACKING_ID.hasNonBlankValue(controller);
    }

    private static boolean isFromOwnServer(String referer, HttpServletRequest request) {
        // Without a controller from the session filter this check returns false, leaving only the
        // server-name and Google checks to exclude internal referers.
        Controller controller = SessionFilter.getController(request);
        if (controller == null) {
            return false;
        }
        String configuredServerName = WebInterfaceJetty.getURL(controller, "");
        // Case-insensitive substring match against the configured web base URL.
        return referer != null && configuredServerName != null &&
                referer.toLowerCase().contains(configuredServerName.toLowerCase());
    }

    private static boolean isGoogleReferer(String referer) {
        if (referer == null) return false;
        // Lower-casing lets "Google." match as well. The test is a substring check anywhere in the
        // referer, so a query string containing "google." also counts.
        String r = referer.toLowerCase();
        return r.contains("google.") || r.contains("google.com");
    }
}
