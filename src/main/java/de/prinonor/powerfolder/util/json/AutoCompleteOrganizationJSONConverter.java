/*
 * Builds the small organization object an autocomplete list needs, holding only ID and name.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.security.Organization;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Minimal organization data for autocomplete.
 */
public class AutoCompleteOrganizationJSONConverter implements
    JSONConverter<Organization>
{

    @Override
    public JSONObject convert(Organization organization) {
        JSONObject jsonObject = new JSONObject();
        // Any key with a null value is absent; after a JSONException the object holds whatever was
        // put before it and is still returned.
        try {
            jsonObject.put("ID", organization.getOID());
            jsonObject.put("name", organization.getName());
        } catch (JSONException e) {
            log.fine("Error While Building JSONObject for organization "
                + organization);
        }
        return jsonObject;
    }
}
