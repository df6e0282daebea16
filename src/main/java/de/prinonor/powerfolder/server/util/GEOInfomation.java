/*
 * Looks up geographic data for one IP address from a web service that answers in JSON, and exposes
 * single result fields as strings. The query runs lazily: each getter goes through init, which
 * calls query only while no result is cached, so the first getter triggers the request and later
 * ones reuse it. A failed query leaves the cache empty, so the next getter tries again. Fields
 * that are JSON null or the text NA come back as null.
 */
package de.prinonor.powerfolder.server.util;

import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.logging.Loggable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple class querying using geoplugin.net (http://www.geoplugin.net) for
 * geographic information about a given ip address
 */
public class GEOInfomation extends Loggable {

    /**
     * The base URL can be replaced with the geoplugin.url system property; the IP address is
     * appended to it as is.
     */
    private static final String GEO_PLUGIN_URL = System.getProperty("geoplugin.url", "http://www.geoplugin.net/json.gp?ip=");
    private String ipAddress;
    /**
     * Cached response; null until a query returns an object.
     */
    private JSONObject result;

    /**
     * Creates a geo information for the given IP address.
     * 
     * @param ipAddress
     */
    public GEOInfomation(String ipAddress) {
        Reject.ifBlank(ipAddress, "IP Address");
        this.ipAddress = ipAddress;
    }

    /**
     * Executes the querry
     * 
     * @return if the query was successfull.
     */
    public boolean query() {
        String url = GEO_PLUGIN_URL;
        url += ipAddress;
        JSONURL jurl = new JSONURL(url);
        // Any failure while fetching or parsing is logged and reported as false rather than
        // thrown.
        try {
            result = jurl.getObject();
            return result != null;
        } catch (Exception e) {
            logWarning("Unable to query geo information for IP: " + ipAddress
                + " from " + url + ": " + e);
            return false;
        }
    }

    public JSONObject getResult() {
        init();
        return result;
    }

    /**
     * returns the request elemnt of the JSON result
     * 
     * @return
     */
    public String getRequest() {
        return getString("geoplugin_request");
    }

    public String getStatus() {
        return getString("geoplugin_status");
    }

    public String getContinentCode() {
        return getString("geoplugin_continentCode");
    }

    public String getCountryCode() {
        return getString("geoplugin_countryCode");
    }

    public String getCountryName() {
        return getString("geoplugin_countryName");
    }

    public String getRegionCode() {
        return getString("geoplugin_regionCode");
    }

    public String getRegionName() {
        return getString("geoplugin_regionName");
    }

    public String getRegion() {
        return getString("geoplugin_region");
    }

    public String getCity() {
        return getString("geoplugin_city");
    }

    public String getLatitude() {
        return getString("geoplugin_latitude");
    }

    public String getLongitude() {
        return getString("geoplugin_longitude");
    }

    private String getString(String key) {
        if (!init()) {
            return null;
        }
        try {
            if (result.isNull(key)) {
                return null;
            }
            String value = result.getString(key);
            // NA marks an unknown value and is mapped to null in any letter case.
            if (value != null && "NA".equalsIgnoreCase(value)) {
                value = null;
            }
            return value;
        } catch (JSONException e) {
            logWarning("Unable to parse JSON of result object: " + result + ". "
                + e);
            return null;
        }
    }

    /**
     * Returns true at once when a result is cached, otherwise the outcome of a new query.
     */
    private boolean init() {
        if (result != null) {
            return true;
        }
        return query();
    }
}
