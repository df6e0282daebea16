package de.prinonor.powerfolder.plugin;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.ui.preferences.PreferencesDialog;

/**
 * Base of the plugins of the program. The PluginManager creates them with their
 * {@code (Controller)} constructor.
 */
public abstract class AbstractPFPlugin extends PFComponent implements Plugin {

    protected AbstractPFPlugin(Controller controller) {
        super(controller);
    }

    /**
     * @return the loaded plugin of the controller that is an instance of the class, or null.
     */
    public static Plugin findPluginByClass(Controller controller, Class<?> pluginClass) {
        PluginManager pluginManager = controller.getPluginManager();
        if (pluginManager == null) {
            return null;
        }
        return pluginManager.findPluginByClass(pluginClass);
    }

    @Override
    public boolean hasOptionsDialog() {
        return false;
    }

    /**
     * A plugin without options dialog has nothing to show.
     */
    @Override
    public void showOptionsDialog(PreferencesDialog prefDialog) {
    }

    @Override
    public String toString() {
        return getName();
    }
}
