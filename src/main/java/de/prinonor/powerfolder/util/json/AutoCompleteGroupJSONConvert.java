/*
 * Builds the small group object an autocomplete list needs: ID, name and display name.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.security.Group;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Minimal group data for autocomplete.
 */
public class AutoCompleteGroupJSONConvert implements JSONConverter<Group> {

    @Override
    public JSONObject convert(Group group) {
        JSONObject jsonObject = new JSONObject();
        // A null value leaves its key out; a JSONException is logged at fine level and the partly
        // filled object is returned.
        try {
            jsonObject.put("ID", group.getOID());
            jsonObject.put("name", group.getName());
            jsonObject.put("displayName", group.getDisplayName());
        } catch (JSONException e) {
            log.fine("Error While Building JSONObject for group " + group);
        }
        return jsonObject;
    }
}
