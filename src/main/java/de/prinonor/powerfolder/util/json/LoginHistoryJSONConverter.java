/*
 * Maps one login history entry to a flat JSON object of its time, origin, device and outcome
 * fields.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.domain.LoginHistory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the login history of an account.
 */
public class LoginHistoryJSONConverter implements JSONConverter<LoginHistory> {

    @Override
    public JSONObject convert(LoginHistory entry) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ID", entry.getId());
            // A null timestamp leaves the key out; otherwise the value of getTime() is written.
            if (entry.getTimestamp() != null) {
                jsonObject.put("timestamp", entry.getTimestamp().getTime());
            }
            // Each of these is written as is, and with org.json a null value removes its key, so
            // missing location or device data simply does not appear.
            jsonObject.put("ipAddress", entry.getIpAddress());
            jsonObject.put("userAgent", entry.getUserAgent());
            jsonObject.put("countryCode", entry.getCountryCode());
            jsonObject.put("countryName", entry.getCountryName());
            jsonObject.put("city", entry.getCity());
            jsonObject.put("latitude", entry.getLatitude());
            jsonObject.put("longitude", entry.getLongitude());
            jsonObject.put("deviceType", entry.getDeviceType());
            jsonObject.put("os", entry.getOs());
            jsonObject.put("browser", entry.getBrowser());
            jsonObject.put("platform", entry.getPlatform());
            jsonObject.put("authMethod", entry.getAuthMethod());
            // A JSONException anywhere above stops the remaining puts; it is logged at fine level
            // and the partial object is returned.
            jsonObject.put("success", entry.isSuccess());
        } catch (JSONException e) {
            log.fine("Error While Building JSONObject for login " + entry);
        }
        return jsonObject;
    }
}
