/*
 * Preferences handler for the single server entry that switches automatic folder replication; get
 * returns only this key, while save accepts any known key.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Automatic replication of folders in the cluster.
 */
public class ConfigurationAutoReplicateFoldersHandler extends AbstractConfigurationHandler {

    public ConfigurationAutoReplicateFoldersHandler(Controller controller) {
        super(controller,
            ConfigurationServerEntry.AUTO_REPLICATE_FOLDERS.getConfigKey());
    }
}
