/*
 * Preferences handler for the default transfer mode of new folders, a single plain configuration
 * entry saved and read through the inherited lookup.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Transfer mode (scan/sync profile) of new folders.
 */
public class ConfigurationFolderScanHandler extends AbstractConfigurationHandler {

    public ConfigurationFolderScanHandler(Controller controller) {
        super(controller,
            ConfigurationEntry.DEFAULT_TRANSFER_MODE.getConfigKey());
    }
}
