package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.web.admin.preferences.SpecialConfiguration;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Base of the preferences handlers: saves posted keys into the configuration
 * entry of the same key and reads the handler's keys back.
 */
public abstract class AbstractConfigurationHandler extends PFComponent
    implements SpecialConfiguration
{
    private final String[] keys;

    /**
     * @param keys
     *            the config keys this handler shows in {@link #get(JSONObject)}.
     */
    protected AbstractConfigurationHandler(Controller controller, String... keys) {
        super(controller);
        this.keys = keys;
    }

    /**
     * Saves every posted key. CREATED if one of them needs a restart.
     */
    @Override
    public StatusCode save(JSONObject jsonObject) {
        StatusCode result = StatusCode.OK;
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
            String key = it.next();
            StatusCode status = save(key, jsonObject.optString(key, null));
            if (status == StatusCode.NOT_FOUND) {
                logWarning("Failed to save config entry " + key + ". Reason: Config key not found.");
            } else if (status == StatusCode.CREATED) {
                result = status;
            }
        }
        return result;
    }

    @Override
    public JSONObject get(JSONObject jsonObject) {
        for (String key : keys) {
            jsonObject.put(key, valueOf(key));
        }
        return jsonObject;
    }

    /**
     * Sets (blank: removes) the entry of the key.
     *
     * @return NOT_FOUND for an unknown key, CREATED if the change needs a
     *         restart, else OK.
     */
    public StatusCode save(String configKey, String value) {
        String v = value != null && !value.trim().isEmpty() ? value.trim() : null;
        ConfigurationEntry entry = ConfigurationEntry.getEnum(configKey);
        ConfigurationProEntry proEntry = ConfigurationProEntry.getEnum(configKey);
        ConfigurationServerEntry serverEntry = ConfigurationServerEntry.getEnum(configKey);
        boolean restart;
        if (entry != null) {
            if (v == null) {
                entry.removeValue(getController());
            } else {
                entry.setValue(getController(), v);
            }
            restart = entry.isRestartRequired();
        } else if (serverEntry != null) {
            if (v == null) {
                serverEntry.removeValue(getController());
            } else {
                serverEntry.setValue(getController(), v);
            }
            restart = serverEntry.isRestartRequired();
        } else if (proEntry != null) {
            proEntry.setValue(getController(), v);
            restart = proEntry.isRestartRequired();
        } else {
            return StatusCode.NOT_FOUND;
        }
        getController().saveConfig();
        return restart ? StatusCode.CREATED : StatusCode.OK;
    }

    protected StatusCode save(ConfigurationServerEntry entry, String value) {
        return save(entry.getConfigKey(), value);
    }

    /**
     * @return the current value of the entry of the key, null if none.
     */
    protected String valueOf(String configKey) {
        ConfigurationEntry entry = ConfigurationEntry.getEnum(configKey);
        if (entry != null) {
            return entry.getValue(getController());
        }
        ConfigurationServerEntry serverEntry = ConfigurationServerEntry.getEnum(configKey);
        if (serverEntry != null) {
            return serverEntry.getValue(getController());
        }
        ConfigurationProEntry proEntry = ConfigurationProEntry.getEnum(configKey);
        return proEntry != null ? proEntry.getValue(getController()) : null;
    }
}
