/*
 * Preferences handler for the outgoing HTTP proxy: host, port, username and password, all plain
 * entries. The password is among the keys that get returns, and the port is stored as the trimmed
 * string.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;

/**
 * HTTP proxy for outgoing connections.
 */
public class ConfigurationProxyHandler extends AbstractConfigurationHandler {

    public ConfigurationProxyHandler(Controller controller) {
        super(controller,
            ConfigurationEntry.HTTP_PROXY_HOST.getConfigKey(),
            ConfigurationEntry.HTTP_PROXY_PORT.getConfigKey(),
            ConfigurationEntry.HTTP_PROXY_USERNAME.getConfigKey(),
            ConfigurationEntry.HTTP_PROXY_PASSWORD.getConfigKey());
    }
}
