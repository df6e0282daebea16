/*
 * Preferences handler for the single FOLDER_BASEDIR entry; blank input removes it, and otherwise
 * the value is stored trimmed.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Base directory of the folders.
 */
public class ConfigurationStorageHandler extends AbstractConfigurationHandler {

    public ConfigurationStorageHandler(Controller controller) {
        super(controller,
            ConfigurationEntry.FOLDER_BASEDIR.getConfigKey());
    }
}
