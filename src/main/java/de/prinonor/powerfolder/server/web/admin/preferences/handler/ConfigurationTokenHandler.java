/*
 * Preferences handler for how long tokens stay valid, with one server entry each for web, client
 * and app tokens. The values are stored as the trimmed strings that were posted, and a blank one
 * removes its entry.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;

/**
 * How long tokens of web, clients and apps are valid.
 */
public class ConfigurationTokenHandler extends AbstractConfigurationHandler {

    public ConfigurationTokenHandler(Controller controller) {
        super(controller,
            ConfigurationServerEntry.SECURITY_TOKENS_WEB_VALID_TIME_SECONDS.getConfigKey(),
            ConfigurationServerEntry.SECURITY_TOKENS_CLIENT_VALID_TIME_SECONDS.getConfigKey(),
            ConfigurationServerEntry.SECURITY_TOKENS_APPS_VALID_TIME_SECONDS.getConfigKey());
    }
}
