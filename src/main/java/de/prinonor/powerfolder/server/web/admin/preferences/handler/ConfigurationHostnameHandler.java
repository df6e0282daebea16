/*
 * Preferences handler for the single HOSTNAME entry; blank input removes it, and otherwise the
 * value is stored trimmed.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;

/**
 * The host name this server is reached at.
 */
public class ConfigurationHostnameHandler extends AbstractConfigurationHandler {

    public ConfigurationHostnameHandler(Controller controller) {
        super(controller,
            ConfigurationEntry.HOSTNAME.getConfigKey());
    }
}
