package de.prinonor.powerfolder.server.web.auth;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.Debug;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Audits server configuration changes. Every change gets a WARNING log line
 * with key, old/new value, the acting account, client IP chain and the change
 * source.
 * <p>
 * Secrets are masked: keys found sensitive by {@link Debug#isSecretKey} log
 * "XXX" instead of their values; other keys log their truncated value in
 * quotes.
 * </p>
 */
public final class ConfigAuditor {

    private static final Logger LOG = Logger.getLogger(ConfigAuditor.class.getName());
    static final String MASK_VALUE = "XXX";
    static final String UNSET_VALUE = "(unset)";
    private static final int MAX_VALUE_LENGTH = 200;

    private ConfigAuditor() {}

    /**
     * A point in time copy of the server configuration; compared against the
     * (potentially changed) configuration by {@link #auditConfigChanges}.
     */
    public static Map<String, String> snapshotConfig(Controller controller) {
        Properties config = controller.getConfig();
        Map<String, String> snapshot = new HashMap<>();
        // Locking the Properties object keeps other synchronized writers out while keys and values
        // are copied, so the snapshot reflects one state.
        synchronized (config) {
            // stringPropertyNames covers only String keys and values, including defaults.
            for (String key : config.stringPropertyNames()) {
                snapshot.put(key, config.getProperty(key));
            }
        }
        return snapshot;
    }

    /**
     * Compares the configuration against a {@link #snapshotConfig snapshot}
     * and logs a WARNING per changed (added, changed, removed) key.
     *
     * @param snapshot the configuration before the change
     * @param via description of the change source
     * @return number of logged changes
     */
    public static int auditConfigChanges(Controller controller,
        Map<String, String> snapshot, String via) {

        try {
            Map<String, String> now = snapshotConfig(controller);
            // The sorted union covers added and removed keys and logs them in a stable
            // alphabetical order.
            TreeSet<String> keys = new TreeSet<>(snapshot.keySet());
            keys.addAll(now.keySet());

            String account = currentAccountName();
            String ip = currentClientIp();
            int changes = 0;
            for (String key : keys) {
                String oldValue = snapshot.get(key);
                String newValue = now.get(key);
                // A null on one side is an added or removed key; maskValue shows it as "(unset)".
                if (!Objects.equals(oldValue, newValue)) {
                    LOG.warning(describeConfigChange(key, oldValue, newValue,
                            account, ip, via));
                    changes++;
                }
            }
            return changes;
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, via + ": Unable to audit config changes. "
                    + e, e);
            return 0;
        }
    }

    /**
     * Logs a refused try to change a config item.
     */
    public static void logRefusedChange(String via, String key, String reason)
    {
        // A null source is logged as "Configuration".
        String source = via != null
                ? AdminAuthLog.truncateForLog(via, MAX_VALUE_LENGTH)
                : "Configuration";
        LOG.warning(source + ": Refused " + key + " by "
                + currentAccountName() + " from " + currentClientIp()
                + ", " + reason);
    }

    static String describeConfigChange(String key,
        String oldValue, String newValue, String account, String ip, String via)
    {
        return AdminAuthLog.truncateForLog(key, MAX_VALUE_LENGTH)
                + ": config changed by " + account + " from " + ip
                + " via " + via + ": " + maskValue(key, oldValue) + " -> "
                + maskValue(key, newValue);
    }

    /**
     * Whether the values of this key are masked in the log: secret keys
     * according to {@link Debug#isSecretKey}, except
     * {@link ConfigurationServerEntry#LOGIN_ADMIN_IP_LIST}.
     *
     * @param key a config key (case ignored)
     */
    static boolean isSensitiveKey(String key) {
        // The admin IP list is excluded, so its changes are logged in clear even if isSecretKey
        // flags it.
        return !ConfigurationServerEntry.LOGIN_ADMIN_IP_LIST.getConfigKey()
                .equalsIgnoreCase(key)
                && Debug.isSecretKey(key);
    }

    static String maskValue(String key, String value) {
        if (value == null) {
            return UNSET_VALUE;
        }
        // An empty secret is shown as '' rather than XXX, so clearing a secret stays visible. Null
        // was already mapped to "(unset)".
        if (isSensitiveKey(key) && !value.isEmpty()) {
            return MASK_VALUE;
        }
        return "'"
                + AdminAuthLog.truncateForLog(value, MAX_VALUE_LENGTH) + "'";
    }

    private static String currentAccountName() {
        Account account = AuthSupport.getCurrentAccount();
        return account != null ? account.getUsername() : "unknown account";
    }

    private static String currentClientIp() {
        HttpServletRequest request = AuthSupport.getCurrentRequest();
        return request != null
                ? AdminAuthLog.clientIpChain(request) : "unknown IP";
    }
}
