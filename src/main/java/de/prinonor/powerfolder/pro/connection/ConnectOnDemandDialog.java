/*
 * Shows a modal dialog for changing the connect-on-demand interval. The user works in minutes,
 * while the configuration and the plugin use seconds. The dialog and its panel are built on the
 * first show() and reused on later calls. OK converts the spinner value to seconds, passes it to
 * the plugin, saves the configuration and disposes the dialog. Cancel disposes the dialog without
 * changing anything.
 */
package de.prinonor.powerfolder.pro.connection;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.ui.PFUIComponent;
import de.prinonor.powerfolder.ui.util.Help;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.Translation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;

/**
 * Build the dialog to set options for the ConnectOnDemand plugin.
 */
public class ConnectOnDemandDialog extends PFUIComponent {

    /**
     * Receives the new interval in seconds when OK is pressed; the constructor rejects null.
     */
    private ConnectOnDemandPlugin plugin;
    /**
     * Built on the first show() and kept afterwards. The spinner therefore reads the configured
     * interval only once, at that first build.
     */
    private JDialog optionsDialog;
    /**
     * May be null; the dialog is then created without an owner and is not centred.
     */
    private JDialog parentDialog;
    private JPanel panel;
    private JSpinner intervalSpinner;
    private JButton okButton;
    private JButton helpButton;
    private JComponent buttonBar;

    /**
     * Nothing is built here; all Swing components are created lazily on the first show().
     */
    public ConnectOnDemandDialog(Controller controller, JDialog parentDialog,
                                 ConnectOnDemandPlugin plugin) {
        super(controller);
        Reject.ifNull(plugin, "Plugin");
        this.parentDialog = parentDialog;
        this.plugin = plugin;
    }

    public void show() {
        if (optionsDialog == null) {

            // The dialog is modal, so setVisible(true) in show() blocks until OK or Cancel hides
            // it.
            optionsDialog = new JDialog(
                    parentDialog,
                    Translation.get("exp.connect_on_demand.options.title"),
                    true);

            optionsDialog.setContentPane(buildPanel());
            // pack() has to run before the centring below, because getWidth() and getHeight() are
            // only meaningful after layout.
            optionsDialog.pack();
            optionsDialog.setResizable(false);

            // Center on the parent panel
            if (parentDialog != null) {
                // Centres the dialog on the parent. For example, a parent at x=100 and 600 wide
                // with a 200 wide dialog gives 100 + (600 - 200) / 2 = 300.
                int x = parentDialog.getX() +
                        (parentDialog.getWidth() - optionsDialog.getWidth())
                                / 2;
                int y = parentDialog.getY() +
                        (parentDialog.getHeight() - optionsDialog
                                .getHeight()) / 2;
                optionsDialog.setLocation(x, y);
            }
        }
        optionsDialog.setVisible(true);
    }

    private JPanel buildPanel() {
        if (panel == null) {
            initComponents();

            // There are three columns: a label, a 30dlu spinner and a "minutes" label, with 3dlu
            // gaps between them. The rows are info1, info2, the interval row and the button bar,
            // separated by gap rows of 3, 15 and 20 dlu.
            FormLayout layout = new FormLayout(
                    "p, 3dlu, 30dlu, 3dlu, 0:grow",
                    "p, 3dlu, p, 15dlu, p, 20dlu, p");
            PanelBuilder builder = new PanelBuilder(layout);
            builder.setDefaultDialogBorder();

            CellConstraints cl = new CellConstraints();

            // Content sits only on odd rows 1, 3, 5 and 7, so r advances by 2 to skip each gap
            // row.
            int r = 1;
            builder.addLabel(Translation
                            .get("exp.connect_on_demand.options.info1"),
                    cl.xyw(1, r, 5));
            r += 2;
            builder.addLabel(Translation
                            .get("exp.connect_on_demand.options.info2"),
                    cl.xyw(1, r, 5));

            r += 2;
            builder.addLabel(Translation
                            .get("exp.connect_on_demand.options.connect_every"),
                    cl.xy(1, r));
            builder.add(intervalSpinner, cl.xy(3, r));
            builder.addLabel(Translation
                            .get("exp.connect_on_demand.options.minutes"),
                    cl.xy(5, r));

            r += 2;
            // The bar spans all five columns so that ButtonBarFactory can centre the buttons
            // across the full width.
            builder.add(buttonBar, cl.xyw(1, r, 5));

            return builder.getPanel();

        }
        return panel;
    }

    private void initComponents() {
        // The stored interval is in seconds and the spinner shows whole minutes. Integer division
        // truncates, so 600 seconds shows as 10 and 90 seconds as 1.
        intervalSpinner = new JSpinner();
        intervalSpinner.setValue(ConfigurationProEntry.
                CONNECT_ON_DEMAND_PERIODIC_INTERVAL.
                getValueInt(getController()).intValue() / 60);

        okButton = new JButton(Translation.get("general.ok"));
        okButton.addActionListener(new OkActionListener());
        helpButton = new JButton(Translation.get("general.help"));
        helpButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Opens the help article named here in the wiki; the dialog stays open.
                Help.openWikiArticle(getController(), "Connect_on_demand");
            }
        });


        JButton cancelButton = new JButton(Translation.get("general.cancel"));
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The spinner value is discarded; neither the plugin nor the saved configuration
                // is touched.
                optionsDialog.setVisible(false);
                optionsDialog.dispose();
            }
        });

        buttonBar = ButtonBarFactory.buildCenteredBar(okButton,
            helpButton, cancelButton);
    }

    private class OkActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // The spinner value goes through its string form before parsing, so a non-integer
            // value would raise NumberFormatException here.
            int mins = Integer.valueOf(
                    String.valueOf(intervalSpinner.getValue())).intValue();
            // Converts minutes back to seconds, e.g. 15 minutes becomes 900.
            int secs = mins * 60;
            plugin.setConnectInterval(secs);
            // Saves only after the plugin has taken the new interval, so the persisted
            // configuration includes it.
            getController().saveConfig();
            optionsDialog.setVisible(false);
            optionsDialog.dispose();
        }
    }
}
