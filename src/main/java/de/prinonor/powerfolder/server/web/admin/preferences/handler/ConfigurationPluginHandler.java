/*
 * Preferences handler for plugin settings: the SQL and CSV transfer monitor flags, which are pro
 * entries, and the HTTP proxy username. The proxy handler lists that username too, so both report
 * and save the same entry.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Settings of plugins: transfer monitor, proxy user.
 */
public class ConfigurationPluginHandler extends AbstractConfigurationHandler {

    public ConfigurationPluginHandler(Controller controller) {
        super(controller,
            ConfigurationProEntry.MONITOR_TRANSFER_USE_SQL.getConfigKey(),
            ConfigurationProEntry.MONITOR_TRANSFER_USE_CSV.getConfigKey(),
            ConfigurationEntry.HTTP_PROXY_USERNAME.getConfigKey());
    }
}
