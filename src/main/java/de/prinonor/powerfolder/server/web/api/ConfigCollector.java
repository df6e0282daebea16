package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.domain.Config;
import de.prinonor.powerfolder.server.db.ConfigDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the public client configuration: the settings of the default client configuration
 * (Default.config of the client deployment, which the server fills with its provider URLs and
 * settings) that every client receives.
 */
public class ConfigCollector extends PFComponent {

    public ConfigCollector(Controller controller) {
        super(controller);
    }

    /**
     * Puts every setting of the default client configuration into the given object; nothing when
     * there is no default configuration.
     */
    public void collect(JSONObject config) {
        ConfigDAO dao = DAOProvider.getInstance(getController()).getConfigDAO();
        Config defaultConfig = dao != null ? dao.getDefault() : null;
        if (defaultConfig == null) {
            logFine("No default client configuration");
            return;
        }
        Properties properties = defaultConfig.getProperties();
        for (String key : properties.stringPropertyNames()) {
            try {
                config.put(key, properties.getProperty(key));
            } catch (JSONException e) {
                logWarning("Unable to add " + key + " to the client configuration: " + e);
            }
        }
    }
}
