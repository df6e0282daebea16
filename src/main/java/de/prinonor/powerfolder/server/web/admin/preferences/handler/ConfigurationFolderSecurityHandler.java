/*
 * Preferences handler for three server entries that set folder permissions: delete, limited user
 * and shared. get returns these three keys; save stores every posted key it can find, each
 * trimmed, and removes one when it is blank.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Who may delete, share and use folders.
 */
public class ConfigurationFolderSecurityHandler extends AbstractConfigurationHandler {

    public ConfigurationFolderSecurityHandler(Controller controller) {
        super(controller,
            ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION.getConfigKey(),
            ConfigurationServerEntry.SECURITY_FOLDER_LIMITED_USER_PERMISSION.getConfigKey(),
            ConfigurationServerEntry.SECURITY_FOLDER_SHARED_PERMISSION.getConfigKey());
    }
}
