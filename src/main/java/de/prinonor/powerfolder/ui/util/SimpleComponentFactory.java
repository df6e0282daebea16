package de.prinonor.powerfolder.ui.util;

import javax.swing.JLabel;

/**
 * Creates plain Swing components.
 */
public class SimpleComponentFactory {

    private SimpleComponentFactory() {
    }

    /**
     * @return an empty label
     */
    public static JLabel createLabel() {
        return new JLabel();
    }
}
