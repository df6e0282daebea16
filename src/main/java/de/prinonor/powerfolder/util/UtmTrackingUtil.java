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

/**
 * Collects UTM campaign parameters, gclid and referrer from a request and stores them under "utm"
 * in the account JSON.
 */
public class UtmTrackingUtil {
    private static final Logger LOG = Logger.getLogger(UtmTrackingUtil.class.getName());

    /** Default average customer lifetime in months */
    public static final double DEFAULT_AVERAGE_CUSTOMER_LIFETIME_MONTHS = 18.0;

    private UtmTrackingUtil() {}

    /**
     * Stores UTM tracking data in the account's JSONObject.
     *
     * Sources, in the order they are read:
     * 1. The utm_data cookie
     * 2. URL parameters (overwrite values from the cookie)
     * 3. Referrer (from the cookie, else the Referer header)
     *
     * @param account the account to store UTM data in
     * @param req the HTTP request containing UTM parameters or referrer
     */
    public static void storeUtmTrackingData(Account account, HttpServletRequest req) {
        JSONObject utmData = new JSONObject();
        StringBuilder logInfo = new StringBuilder();
        Set<String> processedParams = new HashSet<>();
        String referer = null;

        try {
            // Read from the utm_data cookie
            if (req.getCookies() != null) {
                for (Cookie cookie : req.getCookies()) {
                    String cookieName = cookie.getName();

                    // Read UTM data from consolidated cookie
                    if ("utm_data".equals(cookieName)) {
                        try {
                            String decodedValue = URLDecoder.decode(cookie.getValue(), StandardCharsets.UTF_8);
                            JSONObject cookieJson = new JSONObject(decodedValue);
                            if (cookieJson.has("ordered") && cookieJson.has("data")) {
                                JSONArray ordered = cookieJson.getJSONArray("ordered");
                                JSONObject data = cookieJson.getJSONObject("data");

                                for (int i = 0; i < ordered.length(); i++) {
                                    JSONArray pair = ordered.getJSONArray(i);
                                    if (pair.length() == 2) {
                                        String key = pair.getString(0);
                                        String value = pair.getString(1);
                                        // The first occurrence of a key in the cookie's ordered
                                        // list wins; later duplicates are ignored.
                                        if (StringUtils.isNotBlank(value) && !processedParams.contains(key)) {
                                            utmData.put(key, value);
                                            processedParams.add(key);
                                            // gclid is stored but kept out of the info log line.
                                            if (!"gclid".equals(key)) {
                                                if (logInfo.length() > 0) logInfo.append(" | ");
                                                logInfo.append(key).append("=").append(value);
                                            }
                                        }
                                    }
                                }

                                // Extract referer from data object
                                if (data.has("referer")) {
                                    referer = data.optString("referer", null);
                                }
                            }
                        } catch (Exception e) {
                            LOG.warning("Failed to parse utm_data cookie: " + e.getMessage());
                        }
                    }
                }
            }

            // Check URL parameters; these overwrite values from the cookie
            Enumeration<String> paramNames = req.getParameterNames();
            while (paramNames.hasMoreElements()) {
                String paramName = paramNames.nextElement();
                if (paramName.startsWith("utm_") || "gclid".equals(paramName)) {
                    String paramValue = req.getParameter(paramName);
                    if (StringUtils.isNotBlank(paramValue)) {
                        utmData.put(paramName, paramValue);
                        // Request parameters always overwrite the cookie value, but a key already
                        // logged from the cookie is not logged again.
                        if (processedParams.add(paramName) && !"gclid".equals(paramName)) {
                            if (logInfo.length() > 0) logInfo.append(" | ");
                            logInfo.append(paramName).append("=").append(paramValue);
                        }
                    }
                }
            }

            // Only store referer if user came from a different domain (not internal navigation, not Google)
            if (StringUtils.isBlank(referer)) {
                referer = req.getHeader("Referer");
            }
            // Referrers containing this server's name, a Google host, or the configured base URL
            // are treated as internal or paid traffic and not recorded. A referrer without
            // utm_source marks the visit as "organic".
            if (StringUtils.isNotBlank(referer)
                    && !referer.contains(req.getServerName())
                    && !isGoogleReferer(referer)
                    && !isFromOwnServer(referer, req)) {
                if (!utmData.has("utm_source")) {
                    utmData.put("utm_source", "organic");
                    if (processedParams.add("utm_source")) {
                        if (logInfo.length() > 0) logInfo.append(" | ");
                        logInfo.append("utm_source=organic");
                    }
                }
                utmData.put("referer", referer);
                if (processedParams.add("referer")) {
                    if (logInfo.length() > 0) logInfo.append(" | ");
                    logInfo.append("referer=").append(referer);
                }
            }

            // Store UTM data in account (only if we found some)
            if (utmData.length() > 0) {
                JSONObject accountJson = account.getJSONObject();

                // Merge with existing UTM data if present
                JSONObject existingUtm = accountJson.optJSONObject("utm");
                if (existingUtm != null) {
                    // Preserve gclid from existing data if new data doesn't have it
                    String newGclid = utmData.optString("gclid");
                    // Only gclid survives from the earlier data, so a later visit without a click
                    // id keeps the ad attribution.
                    if (StringUtils.isBlank(newGclid) && existingUtm.has("gclid")) {
                        utmData.put("gclid", existingUtm.optString("gclid"));
                    }
                }

                accountJson.put("utm", utmData);
                account.setJSONObject(accountJson);
            }

            if (logInfo.length() > 0) {
                LOG.info(account + ": UTM Tracking: " + logInfo);
            }
        } catch (Exception e) {
            // Failures while storing UTM data are only logged
            LOG.warning("UTM data could not be saved: " + e.getMessage());
        }
    }

    /**
     * Retrieves the Google Click ID (gclid) from an account's UTM data.
     *
     * @param account the account to get gclid from
     * @return the gclid value or null if not present
     */
    public static String getGoogleClickId(Account account) {
        if (account == null || account.getJSONObject() == null) {
            return null;
        }

        JSONObject accountJson = account.getJSONObject();
        JSONObject utmData = accountJson.optJSONObject("utm");
        if (utmData == null) {
            return null;
        }

        // A blank stored value is reported as null like a missing one.
        String gclid = utmData.optString("gclid", null);
        return StringUtils.isNotBlank(gclid) ? gclid : null;
    }

    /**
     * Checks if Google Ads Conversion Tracking is enabled by checking if the tracking ID is configured.
     *
     * @param controller the controller to check
     * @return true if WEB_GOOGLE_ADS_CONVERSION_TRACKING_ID is set (non-blank), false otherwise
     */
    public static boolean isGoogleAdsConversionTrackingEnabled(Controller controller) {
        return ConfigurationServerEntry.WEB_GOOGLE_ADS_CONVERSION_TRACKING_ID.hasNonBlankValue(controller);
    }

    /**
     * Checks if the referer is from the same server (internal navigation).
     */
    private static boolean isFromOwnServer(String referer, HttpServletRequest req) {
        Controller c = SessionFilter.getController(req);
        if (c == null) {
            return false;
        }
        String baseUrl = WebInterfaceJetty.getURL(c, "");
        return referer != null && baseUrl != null && referer.toLowerCase().contains(baseUrl.toLowerCase());
    }

    /**
     * Checks if the referer is from Google.
     */
    private static boolean isGoogleReferer(String referer) {
        if (referer == null) {
            return false;
        }
        String refererLower = referer.toLowerCase();
        // Substring match, so any host or path containing "google." counts, including subdomains
        // and country domains.
        return refererLower.contains("google.") || refererLower.contains("google.com");
    }
}
