package de.prinonor.powerfolder;

import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Properties;

/**
 * The entries of the program's configuration that belong to the licensed (pro) parts: license
 * service, transfer monitor, conflict notifier and connection types. Values are kept and returned
 * as strings.
 */
public enum ConfigurationProEntry {

    // License ************************************************************** //

    LICENSE_SERVICE_USERNAME("license.service.username"),

    LICENSE_SERVICE_PASSWORD_OBF("license.service.password_obf"),

    /** The contents of the activated license key. */
    LICENSE_KEY_CONTENTS("license.key.contents"),

    LICENSE_CHECK_ENABLED("license.check.enabled", false),

    /** Without a valid license the server exits (code 99) instead of only stopping its network. */
    LICENSE_SHUTDOWN_IF_MISSING("license.shutdown_if_missing", false),

    // Transfer monitor ***************************************************** //

    MONITOR_FOLDER_ID("monitor.folder.id"),

    MONITOR_TRANSFER_USE_SQL("monitor.transfer.use_sql", false, true),

    MONITOR_TRANSFER_USE_CSV("monitor.transfer.use_csv", false, true),

    MONITOR_TRANSFER_LOG_DOWNLOADS_LOGFILE_PATTERN("monitor.transfer.downloads.logfile_pattern",
        "'downloads_'yyyy-MM-dd'.csv'"),

    MONITOR_TRANSFER_LOG_UPLOADS_LOGFILE_PATTERN("monitor.transfer.uploads.logfile_pattern",
        "'uploads_'yyyy-MM-dd'.csv'"),

    // Conflict notifier **************************************************** //

    /** Blank turns the notification off. */
    CONFLICT_NOTIFIER_TYPE("conflict.notifier.type", ""),

    CONFLICT_NOTIFIER_EXTENSION("conflict.notifier.extension", ""),

    // Connections ********************************************************** //

    ENCRYPTION_POLICY_INET("net.encryption.policy.inet", "OPTIONAL", true),

    NET_USE_TCP_CONNECTION("net.use.tcp", true, true),

    NET_USE_WEBSOCKET_CONNECTION("net.use.websocket", true, true),

    /** Seconds between the periodic connects of the connect-on-demand client. */
    CONNECT_ON_DEMAND_PERIODIC_INTERVAL("net.connect_on_demand.interval", "600"),

    // End ****************************************************************** //
    ;

    private String configKey;

    private String defaultValue;

    private boolean restartRequired;

    ConfigurationProEntry(String theConfigKey) {
        this(theConfigKey, null);
    }

    ConfigurationProEntry(String theConfigKey, String theDefaultValue) {
        this(theConfigKey, theDefaultValue, false);
    }

    ConfigurationProEntry(String theConfigKey, String theDefaultValue,
        boolean theRequiresRestart)
    {
        Reject.ifBlank(theConfigKey, "Config key is blank");
        configKey = theConfigKey;
        restartRequired = theRequiresRestart;
        defaultValue = theDefaultValue;
    }

    ConfigurationProEntry(String theConfigKey, boolean theDefaultValue) {
        this(theConfigKey, String.valueOf(theDefaultValue));
    }

    ConfigurationProEntry(String theConfigKey, boolean theDefaultValue,
        boolean theRequiresRestart)
    {
        this(theConfigKey, String.valueOf(theDefaultValue), theRequiresRestart);
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getValue(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        return getValue(controller.getConfig());
    }

    public String getValue(Properties properties) {
        Reject.ifNull(properties, "Config is null");
        String value = properties.getProperty(configKey);
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }

    public Boolean getValueBoolean(Controller controller) {
        String s = getValue(controller);
        if (s == null || StringUtils.isBlank(s)) {
            s = defaultValue;
        }
        if (s == null) {
            return null;
        }
        return Boolean.valueOf(s.trim().equalsIgnoreCase("true"));
    }

    /**
     * @return the value as number, the default if it is no number.
     */
    public Integer getValueInt(Controller controller) {
        String s = getValue(controller);
        try {
            return Integer.valueOf(s.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return defaultValue == null ? null : Integer.valueOf(defaultValue);
        }
    }

    /**
     * A null value removes the key, because Properties rejects null values.
     */
    public void setValue(Controller controller, String value) {
        Reject.ifNull(controller, "Controller is null");
        if (value != null) {
            controller.getConfig().setProperty(configKey, value);
        } else {
            controller.getConfig().remove(configKey);
        }
    }

    /**
     * Copies from src config to target config.
     */
    public void copy(Controller src, Properties destConfig) {
        String value = getValue(src);
        if (value != null) {
            destConfig.setProperty(getConfigKey(), value);
        } else {
            destConfig.remove(getConfigKey());
        }
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public boolean isRestartRequired() {
        return restartRequired;
    }

    /**
     * @return the entry of the config key, null for unknown keys.
     */
    public static ConfigurationProEntry getEnum(String configKey) {
        for (ConfigurationProEntry entry : values()) {
            if (entry.getConfigKey().equals(configKey)) {
                return entry;
            }
        }
        return null;
    }
}
