/*
 * Preferences handler for the LDAP servers. save hands a servers array to the Server instance and
 * passes any remaining keys to the inherited per-key save. get reports only the servers array,
 * built from the configurations that Server currently holds.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.core.Server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The LDAP servers (key {@value #SERVERS}: one object a server, as
 * {@link LDAPConfiguration#toJSONObject()} writes it). Other keys are saved
 * as plain entries.
 */
public class ConfigurationLDAPHandler extends AbstractConfigurationHandler {
    public static final String SERVERS = "servers";

    public ConfigurationLDAPHandler(Controller controller) {
        super(controller);
    }

    @Override
    public StatusCode save(JSONObject jsonObject) {
        // Without a servers array, the post is treated as plain entries only.
        JSONArray servers = jsonObject.optJSONArray(SERVERS);
        if (servers == null) {
            return super.save(jsonObject);
        }
        Server.getInstance(getController()).saveLDAPConfigurations(servers);
        // The config is saved right after the LDAP list is saved, before the remaining keys; the
        // inherited save also saves the config for each key it stores.
        getController().saveConfig();
        // Works on a copy made through toString, so removing SERVERS does not change the caller's
        // object.
        JSONObject rest = new JSONObject(jsonObject.toString());
        rest.remove(SERVERS);
        // The status comes only from the remaining keys, so a post that holds nothing but servers
        // returns OK.
        return super.save(rest);
    }

    @Override
    public JSONObject get(JSONObject jsonObject) {
        // No keys were given to the constructor, so the inherited get would add nothing; this
        // override writes the servers instead.
        JSONArray servers = new JSONArray();
        for (LDAPConfiguration config : Server.getInstance(getController()).getLDAPServers()) {
            servers.put(config.toJSONObject());
        }
        jsonObject.put(SERVERS, servers);
        return jsonObject;
    }
}
