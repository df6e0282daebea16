package de.prinonor.powerfolder.ui.preferences;

import javax.swing.JDialog;

/**
 * The preferences dialog of the desktop user interface; plugins open their option dialogs
 * on top of it.
 */
public class PreferencesDialog {

    private final JDialog dialog;

    public PreferencesDialog(JDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * @return the window of the preferences
     */
    public JDialog getDialog() {
        return dialog;
    }
}
