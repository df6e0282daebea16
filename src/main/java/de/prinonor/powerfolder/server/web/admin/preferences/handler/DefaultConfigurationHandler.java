package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.Controller;

/**
 * Saves a key that no special handler takes into the configuration entry of the same key.
 */
public class DefaultConfigurationHandler extends AbstractConfigurationHandler {

    public DefaultConfigurationHandler(Controller controller) {
        super(controller);
    }
}
