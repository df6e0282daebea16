package de.prinonor.powerfolder.plugin;

import de.prinonor.powerfolder.ui.preferences.PreferencesDialog;

/**
 * A part of the program that the PluginManager loads by class name from the {@code plugins} entry
 * of the configuration, starts after the core and stops before it.
 */
public interface Plugin {

    String getName();

    String getDescription();

    /**
     * Called once the core of the controller runs.
     */
    void start();

    /**
     * Called when the controller shuts down or the plugin is restarted.
     */
    void stop();

    /**
     * @return if the plugin has its own options dialog.
     */
    boolean hasOptionsDialog();

    /**
     * Opens the options dialog of the plugin (only if hasOptionsDialog()).
     */
    void showOptionsDialog(PreferencesDialog prefDialog);
}
