/*
 * Preferences handler for Shibboleth login: the enable switch, the metadata URL and the service
 * provider URL, all server entries saved through the inherited per-key lookup.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Shibboleth login.
 */
public class ConfigurationShibbolethHandler extends AbstractConfigurationHandler {

    public ConfigurationShibbolethHandler(Controller controller) {
        super(controller,
            ConfigurationServerEntry.SHIBBOLETH_ENABLED.getConfigKey(),
            ConfigurationServerEntry.SHIBBOLETH_METADATA_URL.getConfigKey(),
            ConfigurationServerEntry.SHIBBOLETH_SERVICE_PROVIDER_URL.getConfigKey());
    }
}
