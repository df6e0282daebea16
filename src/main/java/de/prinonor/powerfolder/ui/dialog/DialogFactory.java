package de.prinonor.powerfolder.ui.dialog;

import java.awt.GraphicsEnvironment;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import de.prinonor.powerfolder.Controller;

/**
 * Shows message dialogs of the desktop user interface.
 */
public class DialogFactory {

    private static final Logger LOG = Logger.getLogger(DialogFactory.class.getName());

    private DialogFactory() {
    }

    /**
     * Shows a modal message dialog. Without a display the message is logged.
     */
    public static void genericDialog(Controller controller, String title,
        String message, GenericDialogType type)
    {
        if (GraphicsEnvironment.isHeadless()) {
            LOG.severe(title + ": " + message);
            return;
        }
        JOptionPane.showMessageDialog(null, message, title,
            type == GenericDialogType.ERROR ? JOptionPane.ERROR_MESSAGE
                : JOptionPane.INFORMATION_MESSAGE);
    }
}
