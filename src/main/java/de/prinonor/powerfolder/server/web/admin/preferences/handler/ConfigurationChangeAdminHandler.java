package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Username and password of the admin account, which the security manager
 * installs from these entries at start. The password is not shown.
 */
public class ConfigurationChangeAdminHandler extends AbstractConfigurationHandler {

    public ConfigurationChangeAdminHandler(Controller controller) {
        super(controller, ConfigurationServerEntry.WEBINTERFACE_USERNAME.getConfigKey());
    }
}
