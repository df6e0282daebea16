package de.prinonor.powerfolder.server.helpers;

import de.prinonor.powerfolder.server.util.JSONURL;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.net.InetAddress;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up geo information for an IP address.
 * <p>
 * Uses the ip-api.com JSON service.
 */
public class GeoIpLookup extends Loggable {
    private static final String GEOIP_URL_PREFIX = System.getProperty("geoip.url", "http://ip-api.com/json/");
    private String ipAddress;
    private JSONObject geoInfo;

    public GeoIpLookup(String ipAddress) {
        super();
        Reject.ifBlank(ipAddress, "IP Address");
        this.ipAddress = ipAddress;
    }

    /**
     * Queries the geo information for the IP address.
     *
     * @return true if query succeeded, false if failed or IP is private/local
     */
    public boolean query() {
        // Skip lookup for private/local IP addresses
        if (isPrivateAddress(ipAddress)) {
            logFine("Skipping GeoIP query for private/local IP: " + ipAddress);
            return false;
        }
        
        String geoIpLookupURL = GEOIP_URL_PREFIX + ipAddress;
        JSONURL geoIpRequest = new JSONURL(geoIpLookupURL);
        try {
            geoInfo = geoIpRequest.getObject();
            // Check if the API returned an error (e.g., for private IPs)
            if (geoInfo != null && !"success".equals(geoInfo.optString("status", ""))) {
                String message = geoInfo.optString("message", "unknown error");
                geoInfo = null;
                // Don't log private range errors as warnings
                if (message != null && (message.contains("private range") || message.contains("reserved range"))) {
                    logFine("GeoIP query failed for IP " + ipAddress + ": " + message);
                    return false;
                }
                logWarning("GeoIP query failed for IP " + ipAddress + ": " + message);
                return false;
            }
            return geoInfo != null;
        } catch (Exception e) {
            logWarning("Unable to query geo information for IP: " + ipAddress
                    + " from " + geoIpLookupURL + ": " + e);
        }
        return false;
    }
    
    /**
     * Checks if an IP address is loopback, site-local, link-local or the
     * wildcard address.
     */
    private boolean isPrivateAddress(String ipAddress) {
        try {
            // For a literal IP this only parses. A host name would trigger a DNS lookup, and a
            // failed lookup falls through to querying the service.
            InetAddress address = InetAddress.getByName(ipAddress);
            return address.isLoopbackAddress() ||
                   address.isSiteLocalAddress() ||
                   address.isLinkLocalAddress() ||
                   address.isAnyLocalAddress();
        } catch (Exception e) {
            // If we can't parse the address, log and continue (don't skip)
            logFine("Unable to parse IP address: " + ipAddress);
            return false;
        }
    }

    /**
     * @return the complete result object or null if failed.
     */
    public JSONObject getResult() {
        ensureResult();
        return geoInfo;
    }

    public String getQuery() {
        return getStringField("query");
    }

    public String getStatus() {
        return getStringField("status");
    }

    public String getContinentCode() {
        return getStringField("continentCode");
    }

    public String getCountryCode() {
        return getStringField("countryCode");
    }

    public String getCountry() {
        return getStringField("country");
    }

    public String getRegionCode() {
        return getStringField("region");
    }

    public String getRegionName() {
        return getStringField("regionName");
    }

    /**
     * Same field as getRegionName.
     */
    public String getRegionDisplayName() {
        return getStringField("regionName");
    }

    public String getCity() {
        return getStringField("city");
    }

    /**
     * Returned as text, for example 52.52 becomes "52.52". Null when absent or not numeric.
     */
    public String getLatitude() {
        return getDoubleField("lat");
    }

    public String getLongitude() {
        return getDoubleField("lon");
    }

    private String getStringField(String fieldName) {
        if (!ensureResult()) {
            return null;
        }
        try {
            if (geoInfo.isNull(fieldName)) {
                return null;
            }
            String s = geoInfo.getString(fieldName);
            // An empty string is reported as null, just like a missing field.
            if (s != null && s.isEmpty()) {
                return null;
            }
            return s;
        } catch (JSONException e) {
            logWarning("Unable to parse JSON of result object: "
                    + geoInfo + ". " + e);
        }
        return null;
    }

    private String getDoubleField(String fieldName) {
        if (!ensureResult()) {
            return null;
        }
        try {
            if (geoInfo.isNull(fieldName)) {
                return null;
            }
            double d = geoInfo.getDouble(fieldName);
            return String.valueOf(d);
        } catch (JSONException e) {
            // Missing or not a number
            return null;
        }
    }

    /**
     * Lazily runs query() on first access. A failed query is not remembered and is retried on the
     * next call.
     */
    private boolean ensureResult() {
        if (geoInfo != null) {
            return true;
        }
        return query();
    }
}
