package de.prinonor.powerfolder.ui;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Colors of the current look and feel.
 */
public class LookAndFeelSupport {

    /** Used when the look and feel defines no accent or selection color. */
    private static final Color DEFAULT_ACCENT = new Color(0x26, 0x75, 0xBF);

    private LookAndFeelSupport() {
    }

    /**
     * @return the accent color of the look and feel, else its selection color
     */
    public static Color getAccentColor() {
        Color c = UIManager.getColor("Component.accentColor");
        if (c == null) {
            c = UIManager.getColor("List.selectionBackground");
        }
        return c != null ? c : DEFAULT_ACCENT;
    }
}
