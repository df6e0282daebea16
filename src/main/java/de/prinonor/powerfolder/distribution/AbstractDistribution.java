package de.prinonor.powerfolder.distribution;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * A distribution of the program: its name and the settings it brings along. The Controller creates
 * one at start and calls init() after the config is loaded and before the plugins start.
 */
public abstract class AbstractDistribution extends Loggable {

    /**
     * The settings resource on the classpath that a distribution loads at start.
     */
    public static final String PRECONFIG_RESOURCE = "PreConfig.config";

    private static final String OVERWRITE_SUFFIX = ".overwrite";

    private Controller controller;

    private String appName;

    private String appDescription;

    public abstract String getName();

    public abstract String getBinaryName();

    /**
     * @return if the web skin may be changed.
     */
    public abstract boolean allowSkinChange();

    public void init(Controller controller) {
        this.controller = controller;
    }

    /**
     * @return the controller, null before init().
     */
    protected Controller getController() {
        return controller;
    }

    /**
     * Loads the settings resource of the distribution from the classpath into the config of the
     * controller. A value replaces a value already in the config only if replaceExisting is set or
     * the resource sets {@code <key>.overwrite=true} for it.
     *
     * @return if the resource was found.
     */
    protected boolean loadPreConfigFromClasspath(Controller controller,
        boolean replaceExisting)
    {
        Properties preConfig = new Properties();
        try (InputStream in = Thread.currentThread().getContextClassLoader()
            .getResourceAsStream(PRECONFIG_RESOURCE))
        {
            if (in == null) {
                logFine("No settings resource " + PRECONFIG_RESOURCE + " on the classpath");
                return false;
            }
            preConfig.load(in);
        } catch (IOException e) {
            logSevere("Unable to read settings resource " + PRECONFIG_RESOURCE + ": " + e, e);
            return false;
        }
        Properties config = controller.getConfig();
        for (String key : preConfig.stringPropertyNames()) {
            if (key.endsWith(OVERWRITE_SUFFIX)) {
                continue;
            }
            boolean overwrite = replaceExisting || Boolean.parseBoolean(
                preConfig.getProperty(key + OVERWRITE_SUFFIX));
            if (overwrite || !config.containsKey(key)) {
                config.setProperty(key, preConfig.getProperty(key));
            }
        }
        logFine("Loaded " + preConfig.size() + " settings from " + PRECONFIG_RESOURCE);
        return true;
    }

    /**
     * Sets the folders base dir to the directory of that name in the user's home.
     *
     * @param foldersBaseDirName
     *            the name of the directory, blank for the default name.
     */
    protected void setFoldersBaseDirName(Controller controller, String foldersBaseDirName) {
        String name = StringUtils.isBlank(foldersBaseDirName)
            ? Constants.FOLDERS_BASE_DIR_SUBDIR_NAME
            : foldersBaseDirName;
        ConfigurationEntry.FOLDER_BASEDIR.setValue(controller,
            Paths.get(System.getProperty("user.home")).resolve(name).toAbsolutePath().toString());
    }

    protected void setAppName(String appName) {
        this.appName = appName;
    }

    protected void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    @Override
    public String toString() {
        return getName() + (appName != null ? " (" + appName + ": " + appDescription + ")" : "");
    }
}
