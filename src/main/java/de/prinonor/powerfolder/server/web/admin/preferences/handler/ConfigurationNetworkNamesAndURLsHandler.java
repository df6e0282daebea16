/*
 * Preferences handler for the network ID, the nick and the web base URL. It mixes plain and server
 * entries; save finds each one because the base tries the plain, server and pro enums in turn.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Names and URLs of this server in the network.
 */
public class ConfigurationNetworkNamesAndURLsHandler extends AbstractConfigurationHandler {

    public ConfigurationNetworkNamesAndURLsHandler(Controller controller) {
        super(controller,
            ConfigurationEntry.NETWORK_ID.getConfigKey(), ConfigurationEntry.NICK.getConfigKey(),
            ConfigurationServerEntry.WEB_BASE_URL.getConfigKey());
    }
}
