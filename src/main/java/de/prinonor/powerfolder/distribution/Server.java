/*
 * Supplies the server distribution's name and binary name from configuration, with fixed
 * fallbacks. On init it prepares the controller's configuration for server use. It loads the
 * pre-configuration from the classpath, sets an English locale and adds the server plugin. It sets
 * license credentials when a username is configured and fills in defaults such as the folder base
 * dir, a network id, a file log level and inline viewer extensions. One-time changes are guarded
 * by boolean flags in the controller's preferences, and a local save flag collects whether the
 * config must be written once at the end, at once or deferred.
 */
package de.prinonor.powerfolder.distribution;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.pro.loader.LicenseManager;
import de.prinonor.powerfolder.pro.loader.LicenseCredentials;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translation;
import de.prinonor.powerfolder.util.logging.LoggingManager;
import de.prinonor.powerfolder.util.os.OSUtil;

import java.nio.file.Path;
import java.util.Set;
import java.util.logging.Level;
import java.util.prefs.Preferences;

/**
 * Dist for Server
 * 
 */
public class Server extends AbstractDistribution {

    /**
     * Added to the comma-separated plugin list when absent; whether it is present is checked with
     * a substring match.
     */
    private static final String SERVER_CLASSNAME = "AAA";

    @Override
    public String getName() {
        // Without a controller no configuration can be read, so fixed defaults are returned.
        if (getController() == null) {
            return "PowerFolder Server";
        }
        String distName = ConfigurationEntry.DIST_NAME.getValue(getController());
        // A blank configured name falls back to the binary name, which in turn falls back to its
        // own fixed default.
        if (StringUtils.isBlank(distName)) {
            if (StringUtils.isNotBlank(getBinaryName())) {
                return getBinaryName();
            }
            logWarning("Using fallback value for name (PowerFolder Server)",
                new RuntimeException());
            distName = "PowerFolder Server";
        }
        return distName;
    }

    @Override
    public String getBinaryName() {
        if (getController() == null) {
            return "PowerFolder-Server";
        }
        String binaryName = ConfigurationEntry.DIST_BINARY_NAME
            .getValue(getController());
        if (StringUtils.isBlank(binaryName)) {
            // The new RuntimeException only supplies a stack trace that shows which caller reached
            // the fallback.
            logWarning(
                "Using fallback value for binary name (PowerFolder-Server)",
                new RuntimeException());
            binaryName = "PowerFolder-Server";
        }
        return binaryName;
    }

    @Override
    public boolean allowSkinChange() {
        return true;
    }

    @Override
    public void init(Controller controller) {
        super.init(controller);

        loadPreConfigFromClasspath(controller, false);

        // Set "en" as default locale for Server.
        Preferences preferences = Preferences
            .userNodeForPackage(Translation.class);
        // The locale is stored in the preferences node of Translation's package, not in the
        // controller config.
        preferences.put("locale", "en");

        String plugins = ConfigurationEntry.PLUGINS.getValue(controller);
        // A missing plugin list is treated as empty, so the server entry is added without a
        // leading comma.
        if (plugins == null) {
            plugins = "";
        }

        // Ensure the server plugin is installed.
        if (!plugins.contains(SERVER_CLASSNAME)) {
            logFine("Installing Server Plugin");
            // Example: "X" becomes "X," followed by the server entry, while an empty list becomes
            // just the entry.
            if (plugins.length() > 0) {
                plugins += ',';
            }
            plugins += SERVER_CLASSNAME;
        }

        // Written back even when nothing changed; this step does not set the save flag.
        ConfigurationEntry.PLUGINS.setValue(controller, plugins);

        String username = ConfigurationProEntry.LICENSE_SERVICE_USERNAME
            .getValue(controller);
        // Credentials are passed to LicenseManager only when a username is configured; the
        // password comes from the stored password config value as a char array.
        if (StringUtils.isNotBlank(username)) {
            logFine("Using PowerFolder license key service. User: " + username);
            final char[] password = LoginUtil
                .deobfuscate(ConfigurationProEntry.LICENSE_SERVICE_PASSWORD_OBF
                    .getValue(controller));
            LicenseManager.setCredentials(new LicenseCredentials(username,
                password));
        }

        // Whether the config needs to be saved
        boolean save = false;

        // Buffered logging.
        LoggingManager.setBufferedLogging(Level.INFO);
        // From here on, one-time flags are read from and written to the controller's preferences,
        // not the Translation node used above.
        preferences = controller.getPreferences();

        // Ensure folder base dir
        if (!ConfigurationEntry.FOLDER_BASEDIR.hasValue(getController())) {
            // On Windows the base dir is resolved under the misc files location, using the
            // configured folders base name or the constant default, and is stored as an absolute
            // path; on other systems setFoldersBaseDirName handles it and save stays unchanged.
            if (OSUtil.isWindowsSystem()) {
                String distFbn = Constants.FOLDERS_BASE_DIR_SUBDIR_NAME;
                if (ConfigurationEntry.DIST_FOLDERS_BASE_NAME
                    .hasValue(getController())) {
                    distFbn = ConfigurationEntry.DIST_FOLDERS_BASE_NAME
                        .getValue(getController());
                }
                Path newBaseDir = Controller.getMiscFilesLocation().resolve(
                    distFbn);
                ConfigurationEntry.FOLDER_BASEDIR.setValue(getController(),
                    newBaseDir.toAbsolutePath().toString());
                save = true;
            } else {
                setFoldersBaseDirName(controller,
                    ConfigurationEntry.DIST_FOLDERS_BASE_NAME
                            .getValue(getController()));
            }
        }

        // Ensure network id
        if (!ConfigurationEntry.NETWORK_ID.hasValue(getController())) {
            // The id is generated only once; later starts keep it because the entry then has a
            // value.
            ConfigurationEntry.NETWORK_ID.setValue(getController(),
                IdGenerator.makeId());
            save = true;
        }
        String trac2426_key = "server.migrated.trac.2426";
        // One-time migration: sets the download auto cleanup frequency to 1 and records the flag,
        // so later starts leave any user change alone.
        if (!preferences.getBoolean(trac2426_key, false)) {
            ConfigurationEntry.DOWNLOAD_AUTO_CLEANUP_FREQUENCY.setValue(getController(), 1);
            save = true;
            preferences.putBoolean(trac2426_key, true);
        }
        
        // Ensure logging
        if (!ConfigurationEntry.LOG_LEVEL_FILE.hasValue(getController())) {
            // Sets file logging to INFO by default without setting save, so this value is written
            // only if another step saves.
            ConfigurationEntry.LOG_LEVEL_FILE.setValue(getController(), Level.INFO.getName());
        }

        // Inline viewer
        String inlineViewKey = "inlineviewer.set.defaults";
        // Inline viewer extensions are written once; afterwards the flag keeps user edits from
        // being overwritten.
        if (!preferences.getBoolean(inlineViewKey, false)) {
            enableInlineViewProvider(InlineViewProvider.BROWSER);
            enableInlineViewProvider(InlineViewProvider.GALLERY);
            enableInlineViewProvider(InlineViewProvider.PLAYER);
            save = true;
            preferences.putBoolean(inlineViewKey, true);
        }

        boolean mountFoldersDynamically = ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(controller);

        if (mountFoldersDynamically) {
            // save is passed in and returned, so an earlier true is never lost.
            save = removeFoldersFromConfig(controller, save);
        }

        // Use the distribution name as application name, unless it is a PowerFolder one
        if (!getName().toLowerCase().contains("powerfolder")) {
            setAppName(getName());
            setAppDescription(getName());
        }

        if (save) {
            saveConfig();
        }
    }

    /**
     * Mount dynamically, ensure all folders in 'f.xxxxx.id' are removed,
     * apart from the server_maintenance dir.
     */
    private boolean removeFoldersFromConfig(Controller controller, boolean save) {
        // remove all but server_maintenance from config.
        int folderCount = 0;
        // The maintenance folder id is looked up among the config values to find the folder
        // entries that must stay.
        String maintenanceId = ConfigurationServerEntry.MAINTENANCE_FOLDER_ID.getValue(controller);
        String maintenanceShortCode = null;
        // find the shortcode of the server_maintenance folder (the 'xxx' of the 'f.xxx.id' key holding its id).
        Set<String> keySet = (Set<String>) (Set) controller.getConfig().keySet();
        for (String key : keySet) {
            // The entry that holds the maintenance id setting itself is skipped, so only a folder
            // key with the same value can match.
            if (ConfigurationServerEntry.MAINTENANCE_FOLDER_ID.getConfigKey().equals(key)) {
                continue;
            }
            String value = controller.getConfig().getProperty(key);
            if (maintenanceId != null && value != null && maintenanceId.equals(value)) {
                // Example: the key "f.abc.id" yields the short code "abc".
                maintenanceShortCode = key.substring("f.".length(), key.length() - ".id".length());
                // maintenanceShortCode found.
                break;
            }
        }
        // Remove folders except maintenance
        for (String key : keySet) {
            // Only keys with the "f." prefix are folder entries; all other keys are left
            // untouched.
            if (!key.startsWith("f.")) {
                continue;
            }
            // continue if preserving server_maintenance, and key contains
            // maintenance shortCode
            if (maintenanceShortCode != null && key.contains(maintenanceShortCode)) {
                continue;
            }
            // Each removed ".id" key counts as one folder in the log message.
            if (key.endsWith(".id")) {
                folderCount++;
            }
            controller.getConfig().remove(key);
            save = true;
        }
        if (folderCount > 0 && isInfo()) {
            logInfo("Deconfigured " + folderCount + " folders in config (preserved server_maintenance)");
        }
        return save;
    }

    private void saveConfig() {
        // A started controller saves at once; otherwise the save is scheduled 5000 ms later.
        if (getController().isStarted()) {
            getController().saveConfig();
        } else {
            // Save later.
            getController().schedule(new Runnable() {
                public void run() {
                    getController().saveConfig();
                }
            }, 5000);
        }
    }

    private void enableInlineViewProvider(InlineViewProvider inlineViewProvider)
    {
        // Example: extensions jpg and png give "jpg|png" under the provider's extensions key; no
        // extensions give an empty string.
        String ivp = inlineViewProvider
            .getConfigKey(InlineViewProvider.ConfigEntryType.EXTENSIONS);
        StringBuilder val = new StringBuilder();
        for (String ext : inlineViewProvider.getSupportedExtensions()) {
            val.append(ext).append('|');
        }
        if (val.length() > 0) {
            val.setLength(val.length() - 1); // trim last '|'
        }
        // Put directly into the config; writing it to disk is left to the save flag in init.
        getController().getConfig().put(ivp, val.toString());
    }
}
