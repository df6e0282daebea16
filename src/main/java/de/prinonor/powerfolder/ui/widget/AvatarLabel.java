/*
 * A round, fixed-size, focusable component that paints either an image clipped to a circle or up
 * to two initials on an accent-coloured disc, plus a ring while it owns focus. setName supplies
 * both the initials and the accessible name. setAvatar stores the image in a volatile field and
 * schedules the repaint on the event thread, and paintComponent reads that field once so one paint
 * uses a single image.
 */
package de.prinonor.powerfolder.ui.widget;

import de.prinonor.powerfolder.ui.LookAndFeelSupport;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Component to display either an image avatar (if user has uploaded one) or
 * the users initials if they have not. Includes accessible name and
 * button role for screen readers. Follows focus using the
 * "Component.focusColor" colour, or gray if none is defined.
 * 
 */
public class AvatarLabel extends JComponent {
    private static final long serialVersionUID = 1L;
    /**
     * Diameter in pixels; painting uses this value, not the component's current bounds.
     */
    private final int size;
    private String initials = "";
    private volatile BufferedImage avatar;

    public AvatarLabel(int size) {
        this.size = size;
        setPreferredSize(new Dimension(size, size));
        setMinimumSize(new Dimension(size, size));
        setOpaque(false);
        setFocusable(true);
        // Repainting on both focus changes draws or erases the focus ring.
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                repaint();
            }

            @Override
            public void focusLost(FocusEvent e) {
                repaint();
            }
        });
    }

    public void setName(String name) {
        this.initials = initialsFor(name);
        getAccessibleContext().setAccessibleName(name);
        repaint();
    }

    /**
     * Takes the first letter of at most the first two whitespace-separated words, upper-cased: "
     * ada  lovelace king" gives "AL". A blank name splits to one empty part, which is skipped,
     * giving "".
     */
    static String initialsFor(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        for (String part : name.trim().split("\\s+")) {
            if (!part.isEmpty() && b.length() < 2) {
                b.append(Character.toUpperCase(part.charAt(0)));
            }
        }
        return b.toString();
    }

    public void setAvatar(BufferedImage img) {
        this.avatar = img;
        // The repaint is queued on the event dispatch thread.
        SwingUtilities.invokeLater(this::repaint);
    }

    public void clearAvatar() {
        setAvatar(null);
    }

    @Override
    public AccessibleContext getAccessibleContext() {
        // Created lazily once and reused.
        if (accessibleContext == null) {
            accessibleContext = new AccessibleJComponent() {
                private static final long serialVersionUID = 1L;

                @Override
                public AccessibleRole getAccessibleRole() {
                    return AccessibleRole.PUSH_BUTTON;
                }
            };
        }
        return accessibleContext;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // A copy keeps the rendering hints and clip from reaching the caller's Graphics; the
        // finally block releases it.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BICUBIC);

            Ellipse2D.Double circle = new Ellipse2D.Double(0, 0, size, size);
            // Reading the volatile field once keeps the null check and the draw on the same image.
            BufferedImage img = avatar;
            if (img != null) {
                // The clip is set on a separate copy so the focus ring drawn later with g2 is not
                // clipped.
                Graphics2D gg = (Graphics2D) g2.create();
                gg.setClip(circle);
                // The image is stretched to size by size without keeping its aspect ratio.
                gg.drawImage(img, 0, 0, size, size, null);
                gg.dispose();
            } else {
                g2.setColor(LookAndFeelSupport.getAccentColor());
                g2.fill(circle);
                g2.setColor(Color.WHITE);
                g2.setFont(new Font("SansSerif", Font.BOLD,
                    Math.round(size * 0.36f)));
                int sw = g2.getFontMetrics().stringWidth(initials);
                int ascent = g2.getFontMetrics().getAscent();
                int height = g2.getFontMetrics().getHeight();
                // Centres the line box and puts the baseline one ascent below its top; with size
                // 40, height 17 and ascent 13, y is 11.5 + 13 = 24.5.
                g2.drawString(initials, (size - sw) / 2f,
                    (size - height) / 2f + ascent);
            }
            if (isFocusOwner()) {
                Color focus = UIManager.getColor("Component.focusColor");
                g2.setColor(focus != null ? focus : Color.GRAY);
                g2.setStroke(new BasicStroke(2f));
                // The 1-pixel inset with a 2-pixel stroke keeps the ring inside the 0..size
                // bounds.
                g2.draw(new Ellipse2D.Double(1, 1, size - 2, size - 2));
            }
        } finally {
            g2.dispose();
        }
    }
}
