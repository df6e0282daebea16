package de.prinonor.powerfolder.ui.util;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * Icons by id, taken from the look and feel.
 */
public class Icons {

    private Icons() {
    }

    /**
     * @param id
     *            "warning.icon", "error.icon", "info.icon" or "question.icon"
     * @return the icon, or null for an unknown id
     */
    public static Icon getIconById(String id) {
        if (id == null) {
            return null;
        }
        switch (id) {
            case "warning.icon" :
                return UIManager.getIcon("OptionPane.warningIcon");
            case "error.icon" :
                return UIManager.getIcon("OptionPane.errorIcon");
            case "info.icon" :
                return UIManager.getIcon("OptionPane.informationIcon");
            case "question.icon" :
                return UIManager.getIcon("OptionPane.questionIcon");
            default :
                return null;
        }
    }
}
