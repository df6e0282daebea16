package de.prinonor.powerfolder.server.web.admin.preferences;

import de.prinonor.powerfolder.StatusCode;

import org.json.JSONObject;

/**
 * A group of settings of the preferences page that is saved and read by its own handler instead of
 * one configuration entry per key ({@link PreferencesController}).
 */
public interface SpecialConfiguration {

    /** Saves the settings of this group from the posted JSON object. */
    StatusCode save(JSONObject jsonObject);

    /** Puts the current settings of this group into the given JSON object and returns it. */
    JSONObject get(JSONObject jsonObject);
}
