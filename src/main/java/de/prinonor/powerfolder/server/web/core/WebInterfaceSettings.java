/*
 * Shows a Swing dialog in the preferences that reports the web interface's Internet and LAN URLs
 * and lets the user change its port. showDialog builds the dialog once, and building the content
 * creates a text field bound to a value model seeded from the port setting, along with buttons and
 * link labels. It also starts a worker whose construct() runs checkWebInterface and whose
 * finished() hands the result to updateStatus. Apply and OK write the port from the field to the
 * configuration, save it and restart the plugin, and Apply also reruns the check. Every URL is
 * built with the port currently typed in the field.
 */
package de.prinonor.powerfolder.server.web.core;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.plugin.Plugin;
import de.prinonor.powerfolder.ui.preferences.PreferencesDialog;
import de.prinonor.powerfolder.ui.util.Icons;
import de.prinonor.powerfolder.ui.util.SimpleComponentFactory;
import de.prinonor.powerfolder.ui.widget.ActivityVisualizationWorker;
import de.prinonor.powerfolder.ui.widget.LinkLabel;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translation;
import de.prinonor.powerfolder.util.net.NetworkUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.CharBuffer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WebInterfaceSettings extends PFComponent {
    /**
     * The all-zero IPv4 address is used to detect a connection listener bound to every interface.
     */
    private static InetAddress wildcardAddress=null;
    private Plugin plugin;
    private PreferencesDialog preferencesDialog;
    private JDialog settingsDialog;
    private JDialog parentDialog;
    private JPanel contentPanel;
    private LinkLabel internetLink;
    private LinkLabel lanLink;
    private JLabel statusLabel;
    private JTextField portField;

    private ValueModel portModel;

    private JButton applyButton;
    private JButton okButton;
    private JButton cancelButton;
    static {
        try {
            // getByAddress does no name lookup and throws UnknownHostException only for an illegal
            // address length, which cannot happen with four bytes.
            wildcardAddress = InetAddress.getByAddress("0.0.0.0", new byte[] { 0, 0, 0, 0 });
        } catch (UnknownHostException e) {
        	wildcardAddress=null;
            e.printStackTrace();
        }
    }

    // ////////////////
    // Construction //
    // //////////////

    /**
     * Creates the WebInterface settings dialog
     * 
     * @param controller
     */
    public WebInterfaceSettings(Plugin plugin, Controller controller, PreferencesDialog preferencesDialog) {
        super(controller);

        this.plugin = plugin;
        // The parent dialog is captured once and used for modality and centering.
        parentDialog = preferencesDialog.getDialog();
        this.preferencesDialog = preferencesDialog;
    }

    public void showDialog() {
        // Only the first call builds the dialog and starts the check. Later calls reshow the same
        // disposed dialog with the same components and the last check result.
        if (settingsDialog == null) {
            // The dialog is modal, so setVisible(true) below blocks until it is closed.
            settingsDialog = new JDialog(parentDialog, "WebInterface Settings", true);

            settingsDialog.setContentPane(buildContentPanel());
            settingsDialog.pack();
            settingsDialog.setResizable(false);
            // Center on parent
            int x = parentDialog.getX() + (parentDialog.getWidth() - settingsDialog.getWidth()) / 2;
            // Example: a parent at x=100 with width 600 and a dialog of width 300 gives x = 100 +
            // (600 - 300) / 2 = 250.
            int y = parentDialog.getY() + (parentDialog.getHeight() - settingsDialog.getHeight()) / 2;
            settingsDialog.setLocation(x, y);
        }

        settingsDialog.setVisible(true);
    }

    private JPanel buildContentPanel() {
        if (contentPanel == null) {
            initComponents();
            // Content rows alternate with gap rows, which is why the row counter advances by 2 and
            // lands on odd rows 1 through 13.
            FormLayout layout = new FormLayout("right:pref:grow, 3dlu, max(100dlu;pref)",
                    "pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 7dlu, pref, 3dlu, pref, 14dlu, pref");

            PanelBuilder builder = new PanelBuilder(layout);
            builder.setDefaultDialogBorder();

            CellConstraints cc = new CellConstraints();

            int row = 1;
            builder.addSeparator("Your Access URL", cc.xyw(1, row, 3));

            row += 2;
            builder.addLabel("Internet", cc.xy(1, row));
            builder.add(internetLink.getUIComponent(), cc.xy(3, row));

            row += 2;
            builder.addLabel("On LAN", cc.xy(1, row));
            builder.add(lanLink.getUIComponent(), cc.xy(3, row));

            row += 2;
            builder.add(statusLabel, cc.xywh(1, row, 3, 1));

            row += 2;
            builder.addSeparator("Settings", cc.xyw(1, row, 3));

            row += 2;
            builder.addLabel("Port", cc.xy(1, row));
            builder.add(portField, cc.xy(3, row));

            row += 2;
            builder.add(buildButtonBar(), cc.xywh(1, row, 3, 1));
            contentPanel = builder.getPanel();
        }
        return contentPanel;
    }

    private void initComponents() {
        // Edits go only into portModel, and nothing reaches the configuration until Apply or OK.
        // getPort casts the model value to String, so this entry's value is expected to be a
        // String.
        portModel = new ValueHolder(ConfigurationServerEntry.WEBINTERFACE_PORT.getValue(getController()), true);
        portField = BasicComponentFactory.createTextField(portModel);

        // Create buttons
        applyButton = new JButton(Translation.get("general.apply"));
        applyButton.addActionListener(new ApplyListener());
        okButton = new JButton(Translation.get("general.ok"));
        okButton.setMnemonic(Translation.get("general.ok.key").charAt(0));
        okButton.addActionListener(new OkListener());
        cancelButton = new JButton(Translation.get("general.cancel"));
        cancelButton.setMnemonic(Translation.get("general.cancel.key").charAt(0));
        cancelButton.addActionListener(new CancelListener());

        internetLink = new LinkLabel(getController(), "", "");
        lanLink = new LinkLabel(getController(), "", "");

        statusLabel = SimpleComponentFactory.createLabel();
        // Two blank HTML lines reserve room for the two-line status messages before pack() sizes
        // the dialog.
        statusLabel.setText("<html><body>&nbsp;<br>&nbsp;</body></html>");

        // The check starts while the components are being built, before the dialog is visible, and
        // fills the labels when it finishes.
        new WebCheckWorker().start();
    }

    private void updateStatus(WebCheckResult result) {
        // Resetting first ensures that a warning from an earlier run does not linger after Apply
        // reruns the check.
        statusLabel.setText("<html><body>&nbsp;<br>&nbsp;</body></html>");
        internetLink.setIcon(null);

        // In LAN-only mode the Internet link is blanked whatever the check found.
        if (getController().isLanOnly()) {
            internetLink.setTextAndURL("", "");
            internetLink.setIcon(null);
        } else {
            internetLink.setTextAndURL(result.internetUrl, result.internetUrl);

            // The reachability warning takes precedence, and the dynamic DNS hint appears only for
            // a reachable URL.
            if (!result.internetReachable) {
                internetLink.setIcon(Icons.getIconById("warning.icon"));
                statusLabel.setText("<html><body>The WebInterface might not be available on the Internet.<br>Make sure to open the port in your firewall/router.</body></html>");
            } else if (!result.dynDnsConfigured) {
                statusLabel.setText("<html><body>Improve the availability of your WebInterface.<br>Configure a dynamic DNS hostname.</body></html>");
            }
        }

        lanLink.setTextAndURL(result.lanUrl, result.lanUrl);
    }

    private void closeDialog() {
        // dispose() releases the window, but the field keeps the reference, so showDialog can show
        // it again.
        settingsDialog.setVisible(false);
        settingsDialog.dispose();
    }

    private Component buildButtonBar() {
        return ButtonBarFactory.buildCenteredBar(this.applyButton, this.okButton, this.cancelButton);
    }

    /**
     * Performs blocking network work: name resolution, the external IP lookup and HTTP probes with
     * 5-second timeouts. dynDnsConfigured becomes true only when the dynamic DNS host resolves.
     */
    private WebCheckResult checkWebInterface() {
        WebCheckResult wcr = new WebCheckResult();
        if (!getController().isLanOnly()) {
            String host2Update = getController().getDynDnsManager().getHost2Update();
            boolean dynDNSUpdateUsed = !(StringUtils.isEmpty(host2Update));
            if (dynDNSUpdateUsed) {
                try {
                    // The resolved addresses are discarded, and the call serves only to raise
                    // UnknownHostException, which triggers the fallback below.
                    InetAddress.getAllByName(host2Update);
                    wcr.internetUrl = buildBaseUrl(host2Update);
                    wcr.internetReachable = this.isReachable(wcr.internetUrl);
                    wcr.dynDnsConfigured = true;
                } catch (UnknownHostException e) {
                    wcr.internetUrl = null;
                    wcr.internetReachable = false;
                }
            } 
            // This fallback also runs when no dynamic DNS host is configured.
            if (StringUtils.isEmpty(wcr.internetUrl)) {
                // Fall back to the external IP
                host2Update = getController().getDynDnsManager().getIPviaHTTPCheckIP();
                // No external IP leaves the URL as an empty string and internetReachable false.
                wcr.internetUrl = StringUtils.isEmpty(host2Update) ? "" : buildBaseUrl(host2Update);
                if (!StringUtils.isEmpty(host2Update))
                    wcr.internetReachable = this.isReachable(wcr.internetUrl);
            } 
        }
        // local ip:port
        Boolean localIpNotWild = !(wildcardAddress.equals(getController().getConnectionListener().getLocalAddress().getAddress()));
        if (localIpNotWild) {
            wcr.lanUrl = buildBaseUrl(getController().getConnectionListener()
                .getLocalAddress().getAddress().getHostAddress());
        } else {
            try {
                // The loop does not break, so the last non-loopback IPv4 address wins; if none is
                // found, lanUrl stays null.
                for (InterfaceAddress ia : NetworkUtil.getAllLocalNetworkAddresses().keySet()) {
                    InetAddress ad = ia.getAddress();
                    if (!NetworkUtil.LOOPBACK_LOCALHOST_IPv4.equals(ad.getHostAddress())
                        && !(ad instanceof Inet6Address)) {
                            wcr.lanUrl = buildBaseUrl(ad.getHostAddress());
                    }
                }
            } catch (SocketException e) {
                logSevere("Unable to get local network addresses", e);
                // This fallback uses loopback and carries no port.
                wcr.lanUrl = "http://127.0.0.1";
            }
        }
        return wcr;
    }

    private String buildBaseUrl(String hostname) {
        int port = getPort();
        String s = ((port != 80) ? ":" + port : "");
        s = "http://" + hostname + s;
        return s;
    }

    /**
     * Requests baseUrl plus "/testavailability" and reports true only if the first characters read
     * contain this node's id. Any I/O failure counts as unreachable.
     */
    private boolean isReachable(String baseUrl) {
        URL testUrl;
        try {
            testUrl = new URL(baseUrl + "/testavailability");
        } catch (MalformedURLException e) {
            logWarning("Webinterface not accessible on " + baseUrl, e);
            return false;
        }

        try {
            URLConnection connection = testUrl.openConnection();
            // Both the connect and the read are capped at 5 seconds, so a blocked port costs at
            // most about 10 seconds per probe.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            connection.connect();

            Reader in = new InputStreamReader(new BufferedInputStream(connection.getInputStream()));
            try {
                // A single read of at most 86 characters is made, so the id must appear within the
                // first 86 characters of the response.
                CharBuffer buffer = CharBuffer.allocate(86);
                in.read(buffer);
                // The whole array is converted, and unfilled positions remain '\0', which does not
                // affect contains().
                return new String(buffer.array()).contains(getController().getMySelf().getId());
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // Not accessible
            logWarning("Webinterface not accessible on '" + baseUrl + "': " + e.toString());
            logFiner(e);
            return false;
        }
    }

    /**
     * Reads the unsaved text from the field, not the configuration.
     */
    public int getPort() {
        String portValue = (String) portModel.getValue();
        int port = 80;
        try {
            // Non-numeric or missing text throws NumberFormatException and leaves 80, so "abc"
            // gives port 80.
            port = Integer.valueOf(portValue);
        } catch (NumberFormatException e) {
            // do nothing
        }
        return port;
    }

    private void savePortAndRestart() {
        // The value is set before saveConfig so the saved configuration holds the new port, and
        // the restart then applies it.
        ConfigurationServerEntry.WEBINTERFACE_PORT.setValue(getController(), getPort());

        getController().saveConfig();
        // The plugin is restarted even when the port has not changed.
        plugin.stop();
        plugin.start();
    }

    // ////////////////
    // Inner Classes //
    // ////////////////

    private class WebCheckResult {
        /**
         * After checkWebInterface, an empty string means no Internet URL could be determined, and
         * lanUrl stays null when no LAN address was found.
         */
        public String internetUrl;
        public String lanUrl;
        public boolean internetReachable;
        public boolean dynDnsConfigured;
    }

    /**
     * The apply button listener.
     */
    private final class ApplyListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Runs on the event thread, so the save and restart block the UI. The button stays
            // disabled until the worker's finished() re-enables it.
            applyButton.setEnabled(false);
            savePortAndRestart();
            new WebCheckWorker().start();
        }
    }

    private final class OkListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // OK saves and restarts without rerunning the check.
            savePortAndRestart();
            closeDialog();
        }
    }

    private final class CancelListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // The configuration is untouched, but the field keeps the edited text when the reused
            // dialog is shown again.
            closeDialog();
        }
    }

    /**
     * construct() produces the WebCheckResult and finished() retrieves it through get() to update
     * the labels.
     */
    private final class WebCheckWorker extends ActivityVisualizationWorker {
        public WebCheckWorker() {
            super(WebInterfaceSettings.this.getController().getUIController());
        }

        @Override
        protected String getTitle() {
            return "WebInface Check";
        }

        @Override
        protected String getWorkingText() {
            return "Gathering WebInface infos";
        }

        @Override
        public Object construct() {
            return checkWebInterface();
        }

        @Override
        public void finished() {
            WebCheckResult result = (WebCheckResult) this.get();

            updateStatus(result);
            // This also runs after the first check, when the button was never disabled.
            applyButton.setEnabled(true);
        }
    }

}
