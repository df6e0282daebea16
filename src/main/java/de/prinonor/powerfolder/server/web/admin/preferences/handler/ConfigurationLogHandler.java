/*
 * Maps logging settings between the admin preferences JSON and the controller's configuration
 * entries. save walks every key of the posted object and matches it case-insensitively against a
 * fixed set of entries: thread logging, the console, file and syslog settings, log file rotation
 * and deletion days, request dumping and a synthetic transfer-log key. It writes only values that
 * differ from the stored ones. get fills the given object with one "select" map for each log level
 * entry and one for transfer logging, each marking which option is chosen. Both methods use the
 * log level list that the constructor stores in a static field, so get depends on an instance
 * having been built.
 */
package de.prinonor.powerfolder.server.web.admin.preferences.handler;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.web.admin.preferences.SpecialConfiguration;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UI logging related configuration.
 *
 */
public class ConfigurationLogHandler extends PFComponent implements SpecialConfiguration {

    /**
     * This key is not backed by a single entry. Its value picks one of the three transfer-log
     * modes below, which save turns into the MONITOR_TRANSFER_USE_SQL and MONITOR_TRANSFER_USE_CSV
     * flags.
     */
    public static final String LOG_TRANSFERS_KEY = "log.transfers";

    /**
     * These names are the values save accepts and also the keys of the transfer "select" map in
     * get, so renaming one changes both directions of the JSON exchange.
     */
    private static final String LOG_TRANSFERS_USE_DATABASE = "database";
    private static final String LOG_TRANSFERS_USE_CSV = "csv";
    private static final String LOG_TRANSFERS_DISABLED = "disabled";

    /**
     * The field is static, so all instances share it and each constructor call replaces it.
     * "disabled" is in the list so that a blank configured level, shown as "DISABLED", matches it
     * case-insensitively.
     */
    private static String[] logLevelOptions;

    public ConfigurationLogHandler(Controller controller) {
        super(controller);

        logLevelOptions = new String[]{
                LOG_TRANSFERS_DISABLED,
                "finer",
                "fine",
                "info",
                "warning",
                "severe" };
    }

    /**
     * Returns CREATED if at least one changed entry needs a restart, and OK otherwise. Keys that
     * match no known entry are ignored without a warning.
     */
    @Override
    public StatusCode save(JSONObject jsonObject) {
        StatusCode statusCode = StatusCode.OK;
        Iterator entries = jsonObject.keys();
        while (entries.hasNext()) {
            // This is reset for every key, so only the current key's change decides whether the
            // overall result is raised.
            StatusCode responseCode = StatusCode.OK;

            try {
                String configKey = (String) entries.next();
                // If reading the value fails, the catch below logs it. Because entries.next() has
                // already advanced, the loop simply moves on to the next key.
                String configValue = jsonObject.getString(configKey).trim();

                if (configKey.equalsIgnoreCase(ConfigurationEntry.LOG_ACTIVE_THREADS.getConfigKey())) {
                    // An entry is written only when it already has a stored value and the new
                    // value differs from it, ignoring case. An entry with no stored value is never
                    // set from here. For example, stored "true" and posted "TRUE" cause no write
                    // and leave OK.
                    if (ConfigurationEntry.LOG_ACTIVE_THREADS.getValue(getController()) != null &&
                            !configValue.equalsIgnoreCase(ConfigurationEntry.LOG_ACTIVE_THREADS.getValue(getController()))) {
                                ConfigurationEntry.LOG_ACTIVE_THREADS.setValue(getController(), configValue);
                                // Each following entry uses the same pattern: isRestartRequired
                                // chooses between CREATED and OK.
                                responseCode = (ConfigurationEntry.LOG_ACTIVE_THREADS.isRestartRequired()) ? StatusCode.CREATED : StatusCode.OK;
                    }
                }
                if (configKey.equalsIgnoreCase(ConfigurationEntry.LOG_LEVEL_CONSOLE.getConfigKey())) {
                    if (ConfigurationEntry.LOG_LEVEL_CONSOLE.getValue(getController()) != null &&
                            !configValue.equalsIgnoreCase(ConfigurationEntry.LOG_LEVEL_CONSOLE.getValue(getController()))) {
                                ConfigurationEntry.LOG_LEVEL_CONSOLE.setValue(getController(), configValue);
                                responseCode = (ConfigurationEntry.LOG_LEVEL_CONSOLE.isRestartRequired()) ? StatusCode.CREATED : StatusCode.OK;
                    }
                }
                if (configKey.equalsIgnoreCase(ConfigurationEntry.LOG_FILE_DELETE_DAYS.getConfigKey())) {
                    if (ConfigurationEntry.LOG_FILE_DELETE_DAYS.getValue(getController()) != null &&
                            !configValue.equalsIgnoreCase(ConfigurationEntry.LOG_FILE_DELETE_DAYS.getValue(getController()))) {
                            ConfigurationEntry.LOG_FILE_DELETE_DAYS.setValue(getController(), configValue);
                            responseCode = (ConfigurationEntry.LOG_FILE_DELETE_DAYS.isRestartRequired()) ? StatusCode.CREATED : StatusCode.OK;
                    }
                }
                if (configKey.equalsIgnoreCase(ConfigurationEntry.LOG_FILE_ROTATE.getConfigKey())) {
                    if (ConfigurationEntry.LOG_FILE_ROTATE.getValue(getController()) != null &&
                            !configValue.equalsIgnoreCase(ConfigurationEntry.LOG_FILE_ROTATE.getValue(getController()))) {
                            ConfigurationEntry.LOG_FILE_ROTATE.setValue(getController(), configValue);
                            responseCode = (ConfigurationEntry.LOG_FILE_ROTATE.isRestartRequired()) ? StatusCode.CREATED : StatusCode.OK;
                    }
                }
                if (configKey.equalsIgnoreCase(ConfigurationEntry.LOG_LEVEL_FILE.getConfigKey())) {
                    if (ConfigurationEntry.LOG_LEVEL_FILE.getValue(getController()) != null &&
                            !configValue.equalsIgnoreCase(ConfigurationEntry.LOG_LEVEL_FILE.getValue(getController()))) {
                            ConfigurationEntry.LOG_LEVEL_FILE.setValue(getController(), configValue);
                            responseCode = (ConfigurationEntry.LOG_LEVEL_FILE.isRestartRequired()) ? StatusCode.CREATED : StatusCode.OK;
                    }
                }
                if (configKey.equalsIgnoreCase(ConfigurationEntry.LOG_SYSLOG_HOST.getConfigKey())) {
                    if (ConfigurationEntry.LOG_SYSLOG_HOST.getValue(getController()) != null &&
                            !configValue.equalsIgnoreCase(ConfigurationEntry.LOG_SYSLOG_HOST.getValue(getController()))) {
                            ConfigurationEntry.LOG_SYSLOG_HOST.setValue(getController(), configValue);
                            responseCode = (ConfigurationEntry.LOG_SYSLOG_HOST.isRestartRequired()) ? StatusCode.CREATED : StatusCode.OK;
                    }
                }
                if (configKey.equalsIgnoreCase(ConfigurationEntry.LOG_SYSLOG_LEVEL.getConfigKey())) {
                    if (ConfigurationEntry.LOG_SYSLOG_LEVEL.getValue(getController()) != null &&
                            !configValue.equalsIgnoreCase(ConfigurationEntry.LOG_SYSLOG_LEVEL.getValue(getController()))) {
                            ConfigurationEntry.LOG_SYSLOG_LEVEL.setValue(getController(), configValue);
                            responseCode = (ConfigurationEntry.LOG_SYSLOG_LEVEL.isRestartRequired()) ? StatusCode.CREATED : StatusCode.OK;
                    }
                }
                if (configKey.equalsIgnoreCase(ConfigurationEntry.LOG_SYSLOG_PORT.getConfigKey())) {
                    if (ConfigurationEntry.LOG_SYSLOG_PORT.getValue(getController()) != null &&
                            !configValue.equalsIgnoreCase(ConfigurationEntry.LOG_SYSLOG_PORT.getValue(getController()))) {
                            ConfigurationEntry.LOG_SYSLOG_PORT.setValue(getController(), configValue);
                            responseCode = (ConfigurationEntry.LOG_SYSLOG_PORT.isRestartRequired()) ? StatusCode.CREATED : StatusCode.OK;
                    }
                }
                // There is no stored string to compare against, so the change check looks at the
                // boolean flag of the chosen mode. Values other than the three mode names are
                // ignored.
                if (configKey.equalsIgnoreCase(LOG_TRANSFERS_KEY)) {
                    if (configValue.equalsIgnoreCase(LOG_TRANSFERS_USE_DATABASE)) {
                        // The database mode is switched on only when the SQL flag has a value and
                        // is currently false. The CSV flag is then cleared, so this path never
                        // leaves both modes on. If SQL is already true, CSV is left as it is.
                        if (ConfigurationProEntry.MONITOR_TRANSFER_USE_SQL.getValue(getController()) != null &&
                                !ConfigurationProEntry.MONITOR_TRANSFER_USE_SQL.getValueBoolean(getController())) {
                                    ConfigurationProEntry.MONITOR_TRANSFER_USE_SQL.setValue(getController(), Boolean.TRUE.toString());
                                    ConfigurationProEntry.MONITOR_TRANSFER_USE_CSV.setValue(getController(), Boolean.FALSE.toString());
                                    responseCode = (ConfigurationProEntry.MONITOR_TRANSFER_USE_SQL.isRestartRequired()) ? StatusCode.CREATED : StatusCode.OK;
                        }
                    } else if (configValue.equalsIgnoreCase(LOG_TRANSFERS_USE_CSV)) {
                        if (ConfigurationProEntry.MONITOR_TRANSFER_USE_CSV.getValue(getController()) != null &&
                                !ConfigurationProEntry.MONITOR_TRANSFER_USE_CSV.getValueBoolean(getController())) {
                                    ConfigurationProEntry.MONITOR_TRANSFER_USE_CSV.setValue(getController(), Boolean.TRUE.toString());
                                    ConfigurationProEntry.MONITOR_TRANSFER_USE_SQL.setValue(getController(), Boolean.FALSE.toString());
                                    responseCode = (ConfigurationProEntry.MONITOR_TRANSFER_USE_CSV.isRestartRequired()) ? StatusCode.CREATED : StatusCode.OK;
                        }
                    } else if (configValue.equalsIgnoreCase(LOG_TRANSFERS_DISABLED)) {
                        // The disabled mode writes both flags even when they are already false,
                        // and it leaves responseCode at OK.
                        ConfigurationProEntry.MONITOR_TRANSFER_USE_CSV.setValue(getController(), Boolean.FALSE.toString());
                        ConfigurationProEntry.MONITOR_TRANSFER_USE_SQL.setValue(getController(), Boolean.FALSE.toString());
                    }
                }
                // Although WEB_DUMP_REQUESTS comes from the server entry set, it follows the same
                // compare-then-write rule as the log entries.
                if (configKey.equalsIgnoreCase(ConfigurationServerEntry.WEB_DUMP_REQUESTS.getConfigKey())) {
                    if (ConfigurationServerEntry.WEB_DUMP_REQUESTS.getValue(getController()) != null &&
                            !configValue.equalsIgnoreCase(ConfigurationServerEntry.WEB_DUMP_REQUESTS.getValue(getController()))) {
                        ConfigurationServerEntry.WEB_DUMP_REQUESTS.setValue(getController(), configValue);
                        responseCode = (ConfigurationServerEntry.WEB_DUMP_REQUESTS.isRestartRequired()) ? StatusCode.CREATED : StatusCode.OK;
                    }

                }
                // Only a non-OK code is copied, so once any key yields CREATED the overall result
                // stays CREATED for all later keys.
                if (responseCode != StatusCode.OK) {
                    statusCode = responseCode;
                }
            } catch (JSONException e) {
                // A bad entry is logged and skipped. Entries handled before or after it still take
                // effect, and the return value is not changed.
                logWarning("Failed to parse JSON file while saving logging configuration: " + e.getMessage());
            }
        }

        return statusCode;
    }

    /**
     * Adds keys to the passed object and returns that same object. On a JSONException it returns
     * whatever was added before the failure.
     */
    @Override
    public JSONObject get(JSONObject jsonObject) {
        try {
            // Write out available log level options and selected option.

            /** CONSOLE LOG LEVEL **/
            String configuredConsoleLogLevel = ConfigurationEntry.LOG_LEVEL_CONSOLE.getValue(getController());
            // A missing or blank level becomes "DISABLED", which matches the "disabled" option. A
            // stored value outside the list, such as "all", leaves every option false.
            if (StringUtils.isBlank(configuredConsoleLogLevel)) {
                configuredConsoleLogLevel = "DISABLED";
            } else {
                // For example, stored " INFO " becomes "info", which gives info true and the other
                // five options false.
                configuredConsoleLogLevel = configuredConsoleLogLevel.toLowerCase().trim();
            }
            JSONObject logLevelConsole = new JSONObject();
            for (String logLevelOption : logLevelOptions) {
                if (configuredConsoleLogLevel.equalsIgnoreCase(logLevelOption)) {
                    logLevelConsole.put(logLevelOption, true);
                } else {
                    logLevelConsole.put(logLevelOption, false);
                }
            }
            // Each level is written as {key: {"select": {option: boolean}}}, the same shape the
            // transfer entry below uses.
            jsonObject.put(ConfigurationEntry.LOG_LEVEL_CONSOLE.getConfigKey(), new JSONObject().put("select", logLevelConsole));

            /** FILE LOG LEVEL **/
            String configuredFileLogLevel = ConfigurationEntry.LOG_LEVEL_FILE.getValue(getController());
            if (StringUtils.isBlank(configuredFileLogLevel)) {
                configuredFileLogLevel = "DISABLED";
            } else {
                configuredFileLogLevel = configuredFileLogLevel.toLowerCase().trim();
            }
            JSONObject logLevelFile = new JSONObject();
            for (String logLevelOption : logLevelOptions) {
                if (configuredFileLogLevel.equalsIgnoreCase(logLevelOption)) {
                    logLevelFile.put(logLevelOption, true);
                } else {
                    logLevelFile.put(logLevelOption, false);
                }
            }
            jsonObject.put(ConfigurationEntry.LOG_LEVEL_FILE.getConfigKey(), new JSONObject().put("select", logLevelFile));

            /** SYSLOG LOG LEVEL **/
            String configuredSysLogLevel = ConfigurationEntry.LOG_SYSLOG_LEVEL.getValue(getController());
            if (StringUtils.isBlank(configuredSysLogLevel)) {
                configuredSysLogLevel = "DISABLED";
            } else {
                configuredSysLogLevel = configuredSysLogLevel.toLowerCase().trim();
            }
            JSONObject logLevelSys = new JSONObject();
            for (String logLevelOption : logLevelOptions) {
                if (configuredSysLogLevel.equalsIgnoreCase(logLevelOption)) {
                    logLevelSys.put(logLevelOption, true);
                } else {
                    logLevelSys.put(logLevelOption, false);
                }
            }
            jsonObject.put(ConfigurationEntry.LOG_SYSLOG_LEVEL.getConfigKey(), new JSONObject().put("select", logLevelSys));

            /** MONITOR TRANSFERS - DATABASE VS CSV OR DISABLED **/
            JSONObject logTransfers = new JSONObject();
            // Here getValueBoolean is read directly, while save checks getValue for null first.
            boolean useDatabase = ConfigurationProEntry.MONITOR_TRANSFER_USE_SQL.getValueBoolean(getController());
            boolean useCSV = ConfigurationProEntry.MONITOR_TRANSFER_USE_CSV.getValueBoolean(getController());

            logTransfers.put(LOG_TRANSFERS_USE_DATABASE, useDatabase);
            logTransfers.put(LOG_TRANSFERS_USE_CSV, useCSV);
            // "disabled" is derived, not stored: it is true only when neither flag is set. If both
            // flags are true, database and csv are both marked and disabled is false.
            logTransfers.put(LOG_TRANSFERS_DISABLED, (!useDatabase && !useCSV) ? true : false);
            jsonObject.put(LOG_TRANSFERS_KEY, new JSONObject().put("select", logTransfers));

        } catch (JSONException e) {
            // On failure the warning is logged and the partly filled object is still returned.
            logWarning("Failed to write JSON object while fetching logging. Reason: " + e.getMessage());
        }

        return jsonObject;
    }

}
