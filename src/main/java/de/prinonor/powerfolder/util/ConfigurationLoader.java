package de.prinonor.powerfolder.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import de.prinonor.powerfolder.Controller;

/**
 * Merges configuration from outside (e.g. the cluster configuration of the maintenance folder)
 * into the configuration of this node. Entries that belong to this machine alone (its identity,
 * ports, bind address, folder base directory, database connection) are local only: they are
 * set in the local config file and never taken from outside.
 */
public class ConfigurationLoader {

    private static final Set<String> LOCAL_ONLY_KEYS = new HashSet<>(Arrays.asList(
        "nodeid", "nick", "server.nodeid", "net.bindaddress",
        "net.bind.random_port", "net.port", "net.port.rcon",
        "plugin.webinterface.port", "ssl.port", "folders.base.dir",
        "config.cluster"));
    private static final String[] LOCAL_ONLY_PREFIXES = {"database.",
        "hibernate."};

    private ConfigurationLoader() {
    }

    /**
     * @return true if the config key belongs to this machine alone
     */
    public static boolean isLocalOnly(String configKey) {
        if (configKey == null) {
            return false;
        }
        if (LOCAL_ONLY_KEYS.contains(configKey)) {
            return true;
        }
        for (String prefix : LOCAL_ONLY_PREFIXES) {
            if (configKey.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets every entry of the given properties that is not local only in the config of the
     * controller.
     *
     * @return the number of entries that changed
     */
    public static int merge(Properties props, Controller controller) {
        Properties config = controller.getConfig();
        int changed = 0;
        for (String key : props.stringPropertyNames()) {
            if (isLocalOnly(key)) {
                continue;
            }
            String value = props.getProperty(key);
            if (!value.equals(config.getProperty(key))) {
                config.setProperty(key, value);
                changed++;
            }
        }
        return changed;
    }
}
