package de.prinonor.powerfolder.plugin;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.ui.preferences.PreferencesDialog;

/**
 * Holds a plugin that is not an AbstractPFPlugin (a plain Plugin created with its no-arg
 * constructor) as a component of the controller.
 */
public class PluginWrapper extends AbstractPFPlugin {

    private final Plugin deligate;

    public PluginWrapper(Controller controller, Plugin deligate) {
        super(controller);
        this.deligate = deligate;
    }

    public Plugin getDeligate() {
        return deligate;
    }

    @Override
    public String getName() {
        return deligate.getName();
    }

    @Override
    public String getDescription() {
        return deligate.getDescription();
    }

    @Override
    public void start() {
        deligate.start();
    }

    @Override
    public void stop() {
        deligate.stop();
    }

    @Override
    public boolean hasOptionsDialog() {
        return deligate.hasOptionsDialog();
    }

    @Override
    public void showOptionsDialog(PreferencesDialog prefDialog) {
        deligate.showOptionsDialog(prefDialog);
    }
}
