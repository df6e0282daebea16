/*
 * Preferences handler for the one server configuration entry that holds the authenticator chain;
 * saving and reading go through the key lookup inherited from AbstractConfigurationHandler.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Order of the authentication methods.
 */
public class ConfigurationAuthChainHandler extends AbstractConfigurationHandler {

    public ConfigurationAuthChainHandler(Controller controller) {
        super(controller,
            ConfigurationServerEntry.AUTHENTICATOR_CHAIN.getConfigKey());
    }
}
