package de.prinonor.powerfolder.plugin;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads the plugins named (comma separated class names) in the {@code plugins} entry, starts the
 * enabled ones (those not named in {@code plugins.disabled}) and stops them again. A plugin that
 * cannot be loaded or started is reported and left out; the controller keeps running.
 */
public class PluginManager extends PFComponent {

    private final List<Plugin> plugins = new CopyOnWriteArrayList<>();

    private final List<Plugin> enabledPlugins = new CopyOnWriteArrayList<>();

    public PluginManager(Controller controller) {
        super(controller);
    }

    /**
     * Loads all plugins of the config and starts the enabled ones, in the order of the entry.
     */
    public void init() {
        Set<String> disabled = classNames(ConfigurationEntry.PLUGINS_DISABLED
            .getValue(getController()));
        List<Plugin> enabled = new ArrayList<>();
        for (String className : classNames(ConfigurationEntry.PLUGINS
            .getValue(getController())))
        {
            Plugin plugin = loadPlugin(className);
            if (plugin == null) {
                continue;
            }
            plugins.add(plugin);
            if (disabled.contains(className)) {
                logInfo("Plugin disabled: " + plugin.getName() + " (" + className + ")");
                continue;
            }
            enabled.add(plugin);
        }
        // Started once all are loaded: the server plugin mounts the web pages of the others
        enabled.forEach(this::startPlugin);
    }

    private Plugin loadPlugin(String className) {
        try {
            Class<?> pluginClass = Class.forName(className);
            if (!Plugin.class.isAssignableFrom(pluginClass)) {
                logSevere("Unable to load plugin " + className + ": not a plugin");
                return null;
            }
            if (AbstractPFPlugin.class.isAssignableFrom(pluginClass)) {
                return (Plugin) pluginClass.getConstructor(Controller.class).newInstance(
                    getController());
            }
            Plugin plugin = (Plugin) pluginClass.getConstructor().newInstance();
            return new PluginWrapper(getController(), plugin);
        } catch (ClassNotFoundException e) {
            logSevere("Unable to load plugin " + className + ": class not found");
        } catch (InvocationTargetException e) {
            logSevere("Unable to load plugin " + className + ": " + e.getCause(), e.getCause());
        } catch (ReflectiveOperationException | LinkageError e) {
            logSevere("Unable to load plugin " + className + ": " + e, e);
        }
        return null;
    }

    private void startPlugin(Plugin plugin) {
        try {
            logInfo("Starting plugin: " + plugin.getName());
            plugin.start();
            enabledPlugins.add(plugin);
        } catch (RuntimeException | LinkageError e) {
            logSevere("Unable to start plugin " + plugin.getName() + ": " + e, e);
        }
    }

    /**
     * Stops the started plugins, the last started first.
     */
    public void shutdown() {
        List<Plugin> started = new ArrayList<>(enabledPlugins);
        Collections.reverse(started);
        for (Plugin plugin : started) {
            try {
                plugin.stop();
            } catch (RuntimeException | LinkageError e) {
                logSevere("Unable to stop plugin " + plugin.getName() + ": " + e, e);
            }
        }
        enabledPlugins.clear();
        plugins.clear();
    }

    /**
     * @return all loaded plugins, enabled or not.
     */
    public List<Plugin> getPlugins() {
        return Collections.unmodifiableList(new ArrayList<>(plugins));
    }

    /**
     * @return if the plugin is loaded and running.
     */
    public boolean isEnabled(Plugin plugin) {
        if (plugin == null) {
            return false;
        }
        for (Plugin enabled : enabledPlugins) {
            if (enabled == plugin || (enabled instanceof PluginWrapper
                && ((PluginWrapper) enabled).getDeligate() == plugin))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the first loaded plugin that is an instance of the class, or null.
     */
    public Plugin findPluginByClass(Class<?> pluginClass) {
        for (Plugin plugin : plugins) {
            if (pluginClass.isInstance(plugin)) {
                return plugin;
            }
            if (plugin instanceof PluginWrapper) {
                Plugin deligate = ((PluginWrapper) plugin).getDeligate();
                if (pluginClass.isInstance(deligate)) {
                    return deligate;
                }
            }
        }
        return null;
    }

    private static Set<String> classNames(String value) {
        Set<String> names = new LinkedHashSet<>();
        if (value == null) {
            return names;
        }
        for (String name : value.split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        return names;
    }
}
