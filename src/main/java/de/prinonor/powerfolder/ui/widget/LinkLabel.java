/*
 * Wraps a Swing JLabel that shows its text as an HTML link under a hand cursor, and a click opens
 * the stored URL in the desktop browser. The constructor builds the label, attaches the click
 * listener and then applies text and URL through setTextAndURL, which callers can repeat later to
 * change both. getUIComponent hands the label out for placing in a layout.
 */
package de.prinonor.powerfolder.ui.widget;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;

/**
 * A label that shows a link and opens its URL in the browser when clicked.
 */
public class LinkLabel extends PFComponent {

    private static final Logger LOG = Logger.getLogger(LinkLabel.class.getName());

    private final JLabel label;
    private String url;

    public LinkLabel(Controller controller, String text, String url) {
        super(controller);
        this.label = new JLabel();
        label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                openURL();
            }
        });
        setTextAndURL(text, url);
    }

    public void setTextAndURL(String text, String url) {
        this.url = url;
        // Escaping & and < keeps the caller's text from being read as HTML markup; null or empty
        // text gives a blank label rather than an empty link.
        label.setText(text == null || text.isEmpty() ? "" : "<html><a href=\"\">"
            + text.replace("&", "&amp;").replace("<", "&lt;") + "</a></html>");
        // A null or empty URL removes the tooltip instead of showing an empty one.
        label.setToolTipText(url == null || url.isEmpty() ? null : url);
    }

    public void setIcon(Icon icon) {
        label.setIcon(icon);
    }

    public JComponent getUIComponent() {
        return label;
    }

    private void openURL() {
        // Without a URL or desktop support a click does nothing; a malformed URL or a browser
        // failure is only logged.
        if (url == null || url.isEmpty() || !Desktop.isDesktopSupported()) {
            return;
        }
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (IOException | URISyntaxException e) {
            LOG.warning("Unable to open " + url + ": " + e);
        }
    }
}
