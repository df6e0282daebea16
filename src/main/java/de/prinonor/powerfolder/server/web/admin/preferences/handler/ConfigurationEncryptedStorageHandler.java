/*
 * Preferences handler for two plain configuration entries, encrypted storage and its default; both
 * are read back by get and saved through the inherited per-key lookup.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;

/**
 * Encrypted storage of folders.
 */
public class ConfigurationEncryptedStorageHandler extends AbstractConfigurationHandler {

    public ConfigurationEncryptedStorageHandler(Controller controller) {
        super(controller,
            ConfigurationEntry.ENCRYPTED_STORAGE.getConfigKey(),
            ConfigurationEntry.ENCRYPTED_STORAGE_DEFAULT.getConfigKey());
    }
}
