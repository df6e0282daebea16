/*
 * Builds the small account object an autocomplete list needs: ID, username and display name.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.security.Account;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Minimal account data for autocomplete.
 */
public class AutoCompleteAccountJSONConvert implements JSONConverter<Account> {

    @Override
    public JSONObject convert(Account account) {
        JSONObject jsonObject = new JSONObject();
        // With org.json a null value removes the key; on a JSONException the fields put so far are
        // still returned.
        try {
            jsonObject.put("ID", account.getOID());
            jsonObject.put("username", account.getUsername());
            jsonObject.put("displayName", account.getDisplayName());
        } catch (JSONException e) {
            log.fine("Error While Building JSONObject for account " + account);
        }
        return jsonObject;
    }
}
