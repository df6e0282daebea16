package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Import of the folders' file system ACLs as permissions.
 */
public class ConfigurationACLHandler extends AbstractConfigurationHandler {

    public ConfigurationACLHandler(Controller controller) {
        super(controller,
            ConfigurationServerEntry.ACL_IMPORT_ENABLED.getConfigKey());
    }
}
