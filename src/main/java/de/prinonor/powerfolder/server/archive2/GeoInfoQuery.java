/*
 * Looks up location data for one IP address through the ip-api.com JSON service and exposes
 * selected fields as strings. Every getter goes through ensureResult. Until a response object is
 * stored, each getter call triggers queryGeoInfo; afterwards getters read the stored JSON without
 * querying again. Loopback, site-local, link-local and wildcard addresses are never sent, so every
 * getter returns null for them.
 */
package de.prinonor.powerfolder.server.archive2;

import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.net.InetAddress;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoInfoQuery extends Loggable {

    private static final String GEO_API_URL = "http://ip-api.com/json/";

    private String ipAddress;
    private JSONObject result;

    public GeoInfoQuery(String ipAddress) {
        Reject.ifBlank(ipAddress, "IP Address");

        this.ipAddress = ipAddress;
    }

    /**
     * Returns true only when the response status is success. A non-success response is still
     * stored in result, so later getters read its fields instead of querying again. Private and
     * reserved range messages are logged at fine level rather than as warnings.
     */
    public boolean queryGeoInfo() {
        if (isPrivateAddress(ipAddress)) {
            logFine("Skipping GeoIP query for private/local IP: " + ipAddress);
            return false;
        }

        String geoUrl = GEO_API_URL + ipAddress;
        GeoApiRequest geoApiRequest = new GeoApiRequest(geoUrl);
        try {
            result = geoApiRequest.execute();
            if (result != null && !"success".equals(result.optString("status", ""))) {
                String message = result.optString("message", "unknown error");
                if (message != null && (message.contains("private range") || message.contains("reserved range"))) {
                    logFine("GeoIP query failed for IP " + ipAddress + ": " + message);
                } else {
                    logWarning("GeoIP query failed for IP " + ipAddress + ": " + message);
                }
                return false;
            }
        } catch (Exception e) {
            logWarning("Unable to query geo information for IP: " + ipAddress + " from " + geoUrl + ": " + e);
            return false;
        }

        return result != null;
    }

    /**
     * InetAddress.getByName parses an IP literal directly but resolves a host name; an unparsable
     * value counts as non-private, so the query proceeds.
     */
    private boolean isPrivateAddress(String ipAddress) {
        try {
            InetAddress address = InetAddress.getByName(ipAddress);
            return address.isLoopbackAddress() || address.isSiteLocalAddress()
                    || address.isLinkLocalAddress() || address.isAnyLocalAddress();
        } catch (Exception e) {
            logFine("Unable to parse IP address: " + ipAddress);
            return false;
        }
    }

    public JSONObject getResult() {
        ensureResult();

        return result;
    }

    public String getIpAddress() {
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

    /**
     * Reads the service's region field.
     */
    public String getRegionCode() {
        return getStringField("region");
    }

    public String getRegionName() {
        return getStringField("regionName");
    }

    /**
     * Reads the same regionName field as getRegionName.
     */
    public String getRegionLongName() {
        return getStringField("regionName");
    }

    public String getCity() {
        return getStringField("city");
    }

    public String getLatitude() {
        return getNumberField("lat");
    }

    public String getLongitude() {
        return getNumberField("lon");
    }

    /**
     * Returns null when no result is available, when the field is absent or JSON null, or when the
     * value is an empty string; a response with city "" gives null from getCity.
     */
    private String getStringField(String fieldName) {
        if (!ensureResult()) {
            return null;
        }

        try {
            if (result.isNull(fieldName)) {
                return null;
            } else {
                String str = result.getString(fieldName);
                if (str != null && str.isEmpty()) {
                    return null;
                }
                return str;
            }
        } catch (JSONException e) {
            logWarning("Unable to parse JSON of result object: " + result + ". " + e);
            return null;
        }
    }

    /**
     * Formats the number with String.valueOf(double), so a lat of 52 becomes "52.0"; missing or
     * non-numeric values give null without logging.
     */
    private String getNumberField(String fieldName) {
        if (!ensureResult()) {
            return null;
        }

        try {
            if (result.isNull(fieldName)) {
                return null;
            } else {
                return String.valueOf(result.getDouble(fieldName));
            }
        } catch (JSONException e) {
            return null;
        }
    }

    private boolean ensureResult() {
        if (result != null) {
            return true;
        }

        return queryGeoInfo();
    }
}
