/*
 * A modal Swing dialog that shows the web interface's Internet and LAN URLs and lets the user
 * change its port. open builds the dialog once: getUIComponent calls initComponents, which starts
 * GetWebInterfaceInfoWorker. The worker's construct runs getWebInterfaceInfo, and finished pushes
 * the result into the labels through setWebInterfaceInfo. Apply saves the port, restarts the
 * plugin and runs the worker again. OK saves and closes, and Cancel only closes. getPort reads the
 * shared portModel for both the displayed URLs and the saved setting, so typed but unapplied ports
 * already affect probing.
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
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.CharBuffer;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WebInterfaceOptionsDialog extends PFComponent {
    /**
     * The wildcard address 0.0.0.0. It is compared with the listener's local address to tell
     * whether the server is bound to every interface.
     */
    private static InetAddress NULL_IP;

    static {

        try {
            // getByAddress with a literal four-byte array does no DNS lookup. It throws only for
            // an illegal array length.
            NULL_IP = InetAddress.getByAddress("0.0.0.0", new byte[]{0, 0, 0, 0});
        } catch (UnknownHostException e) {
            NULL_IP = null;

            // This should never happen!
            e.printStackTrace();
        }
    }

    /**
     * The plugin restarted by applySettings so a new port takes effect.
     */
    private Plugin webInterface;
    private PreferencesDialog prefDialog;

    private JDialog dialog;
    private JDialog parent;

    private JPanel panel;

    private LinkLabel inetAddressField;
    private LinkLabel lanAddressField;
    private JLabel infoLabel;
    private JTextField portField;
    private ValueModel portModel;

    private JButton applyButton;
    private JButton okButton;
    private JButton cancelButton;

    /**
     * Constructs the options dialog.
     */
    public WebInterfaceOptionsDialog(Plugin webInterface,
        Controller controller, PreferencesDialog prefDialog)
    {
        super(controller);
        this.webInterface = webInterface;
        // The preferences dialog's window is the owner for modality and the reference for
        // centring.
        this.parent = prefDialog.getDialog();
        this.prefDialog = prefDialog;
    }

    public void open() {
        // The dialog is built only on first open and reused on later calls.
        if (dialog == null) {
            dialog = new JDialog(parent, "WebInterface Settings", true);
            dialog.setContentPane(getUIComponent());
            dialog.pack();
            dialog.setResizable(false);

            // Centres the dialog over its parent. Example: parent at x=100 with width 600 and
            // dialog width 300 gives x = 100 + (600-300)/2 = 250.
            int x = parent.getX() + (parent.getWidth() - dialog.getWidth()) / 2;
            int y = parent.getY()
                + (parent.getHeight() - dialog.getHeight()) / 2;
            dialog.setLocation(x, y);
        }

        dialog.setVisible(true);
    }

    private JPanel getUIComponent() {
        if (panel == null) {
            // Components must exist before the layout below adds them.
            initComponents();
            // Three columns hold label, gap and field. Rows alternate content and spacing, so row
            // advances by 2 to land on content rows 1, 3, 5, 7, 9, 11 and 13.
            FormLayout layout = new FormLayout(
                "right:pref:grow, 3dlu, max(100dlu;pref)",
                "pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 7dlu, pref, 3dlu, pref, 14dlu, pref");
            PanelBuilder builder = new PanelBuilder(layout);
            builder.setDefaultDialogBorder();
            CellConstraints cc = new CellConstraints();

            int row = 1;
            builder.addSeparator("Your Access URL", cc.xyw(1, row, 3));

            row += 2;
            builder.addLabel("Internet", cc.xy(1, row));
            builder.add(inetAddressField.getUIComponent(), cc.xy(3, row));

            row += 2;
            builder.addLabel("On LAN", cc.xy(1, row));
            builder.add(lanAddressField.getUIComponent(), cc.xy(3, row));

            row += 2;
            builder.add(infoLabel, cc.xywh(1, row, 3, 1));

            row += 2;
            builder.addSeparator("Settings", cc.xyw(1, row, 3));

            row += 2;
            builder.addLabel("Port", cc.xy(1, row));
            builder.add(portField, cc.xy(3, row));

            row += 2;
            builder.add(getButtonBar(), cc.xywh(1, row, 3, 1));

            panel = builder.getPanel();
        }
        return panel;
    }

    /**
     * Initializes all ui components
     */
    private void initComponents() {

        // The port model starts from the configured port. The text field below is bound to it, so
        // edits are what getPort later reads.
        portModel = new ValueHolder(ConfigurationServerEntry.WEBINTERFACE_PORT
            .getValue(getController()), true);
        portField = BasicComponentFactory.createTextField(portModel);

        applyButton = new JButton(Translation.get("general.apply"));
        applyButton.addActionListener(new ApplyAction());

        okButton = new JButton(Translation.get("general.ok"));
        okButton.setMnemonic(Translation.get("general.ok.key").charAt(0));
        okButton.addActionListener(new OkAction());

        cancelButton = new JButton(Translation.get("general.cancel"));
        cancelButton.setMnemonic(Translation.get("general.cancel.key")
            .charAt(0));
        cancelButton.addActionListener(new CancelAction());

        inetAddressField = new LinkLabel(getController(), "", "");
        lanAddressField = new LinkLabel(getController(), "", "");
        infoLabel = SimpleComponentFactory.createLabel();
        // Two non-breaking blank lines reserve the info label's height so the packed dialog has
        // room for the two-line messages set later.
        infoLabel.setText("<html><body>&nbsp;<br>&nbsp;</body></html>");

        // The reachability check starts as soon as the components exist and runs in the background
        // worker while the dialog is shown.
        new GetWebInterfaceInfoWorker().start();
    }

    private void setWebInterfaceInfo(WebInterfaceInfo result) {

        // The message and warning icon are reset first, because this runs again after every Apply
        // and stale state would otherwise remain.
        infoLabel.setText("<html><body>&nbsp;<br>&nbsp;</body></html>");
        inetAddressField.setIcon(null);

        // In LAN-only mode no Internet URL is shown.
        if (getController().isLanOnly()) {
            inetAddressField.setTextAndURL("", "");
            inetAddressField.setIcon(null);
        } else {
            inetAddressField.setTextAndURL(result.inetAddress,
                result.inetAddress);
            // If the URL is unreachable, a warning is shown. If it is reachable but no dynamic DNS
            // host is configured, a hint is shown. If both are fine, the label stays blank.
            if (!result.inetAvailable) {
                inetAddressField.setIcon(Icons
                    .getIconById("warning.icon"));
                infoLabel
                    .setText("<html><body>The WebInterface might not be available on the Internet.<br>Make sure to open the port in your firewall/router.</body></html>");
            } else if (!result.dyndnsSetup) {
                infoLabel
                    .setText("<html><body>Improve the availability of your WebInterface.<br>Configure a dynamic DNS hostname.</body></html>");
            }
        }

        lanAddressField.setTextAndURL(result.lanAddress, result.lanAddress);
    }

    /**
     * closes the options dialog
     */
    private void close() {
        dialog.setVisible(false);
        dialog.dispose();
    }

    private Component getButtonBar() {
        return ButtonBarFactory.buildCenteredBar(applyButton, okButton,
            cancelButton);
    }

    /**
     * The Internet URL is taken from the dynamic DNS host when that host resolves, and
     * reachability is probed through it. If no host is set or it does not resolve, the public IP
     * from the HTTP check is used instead. dyndnsSetup becomes true only when the host resolved.
     */
    private WebInterfaceInfo getWebInterfaceInfo() {
        WebInterfaceInfo result = new WebInterfaceInfo();

        if (!getController().isLanOnly()) {
            // Check availability on Internet first
            // Check some WebService
            String dyndns = getController().getDynDnsManager().getHost2Update();

            boolean hasDyndnsSetup = !StringUtils.isEmpty(dyndns);
            if (hasDyndnsSetup) {
                try {
                    // The resolved addresses are discarded. The call only checks that the name
                    // resolves, and an UnknownHostException sends control to the fallback below.
                    InetAddress.getAllByName(dyndns);

                    // DNS set up
                    result.inetAddress = getWebAddress(dyndns);

                    result.inetAvailable = webInterfaceAvailableOn(result.inetAddress);

                    result.dyndnsSetup = true;
                } catch (UnknownHostException e) {
                    result.inetAddress = null;
                    result.inetAvailable = false;
                }
            }

            // If the HTTP check returns an empty IP, the probe is skipped and inetAvailable stays
            // false.
            if (StringUtils.isEmpty(result.inetAddress)) {
                // No or invalid DNS set up. Check via WebService instead
                String webIP = getController().getDynDnsManager()
                    .getIPviaHTTPCheckIP();
                result.inetAddress = getWebAddress(webIP);
                if (!StringUtils.isEmpty(webIP)) {
                    result.inetAvailable = webInterfaceAvailableOn(result.inetAddress);
                }
            }
        }

        // A listener bound to one specific address gives the LAN URL directly. A wildcard bind
        // requires scanning the interfaces.
        boolean boundToAllNICs = Boolean.valueOf(NULL_IP.equals(getController()
            .getConnectionListener().getLocalAddress().getAddress()));

        if (!boundToAllNICs) {
            result.lanAddress = getWebAddress(getController()
                .getConnectionListener().getLocalAddress().getAddress()
                .getHostAddress());
        } else {
            try {
                Map<InterfaceAddress, NetworkInterface> localAddresses = NetworkUtil
                    .getAllLocalNetworkAddresses();

                for (InterfaceAddress ia : localAddresses.keySet()) {
                    InetAddress address = ia.getAddress();
                    if (!"127.0.0.1".equals(address.getHostAddress())
                        && !(address instanceof Inet6Address))
                    {
                        result.lanAddress = getWebAddress(address
                            .getHostAddress());
                    }
                }
            } catch (SocketException e) {
                logSevere("Unable to get local network addresses", e);
                // Without interface information the LAN field falls back to the loopback URL, with
                // no port.
                result.lanAddress = "http://127.0.0.1";
            }
        }

        return result;
    }

    /**
     * Holds the worker's result. Unset fields keep their defaults, null or false, which
     * setWebInterfaceInfo shows as an empty or unavailable address.
     */
    private class WebInterfaceInfo {
        public String inetAddress;
        public String lanAddress;
        public boolean inetAvailable;
        public boolean dyndnsSetup;
    }

    private String getWebAddress(String host) {

        int port = getPort();
        String portSuffix = port != 80 ? ":" + port : "";

        return "http://" + host + portSuffix;
    }

    /**
     * @param urlStr
     * @return true if the webinterface claims that it is available via urlStr
     */
    private boolean webInterfaceAvailableOn(String urlStr) {

        URL url;
        try {
            url = new URL(urlStr + "/testavailability");
        } catch (MalformedURLException e) {
            logWarning("Webinterface not accessible on " + urlStr, e);
            return false;
        }

        try {
            URLConnection con = url.openConnection();
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            con.connect();
            Reader reader = new InputStreamReader(new BufferedInputStream(con
                .getInputStream()));
            // A single read of at most 86 chars is performed, so the id must appear within that
            // first chunk of the reply.
            CharBuffer buf = CharBuffer.allocate(86);

            try {
                reader.read(buf);
            } finally {
                reader.close();
            }

            // The whole backing array is turned into a string. Positions the read did not fill
            // stay as NUL chars, which does not affect the contains check.
            String testString = new String(buf.array());
            return testString.contains(getController().getMySelf().getId());
        } catch (IOException e) {
            logWarning("Webinterface not accessible on '" + urlStr + "': "
                + e.toString());
            logFiner(e);
            return false;
        }
    }

    /**
     * Reads the text currently in the port model. Any text Integer.valueOf rejects, including
     * empty, yields 80: "abc" gives 80 and "8080" gives 8080. No range check is applied.
     */
    public int getPort() {
        String portStr = (String) portModel.getValue();
        int port = 80;
        try {
            port = Integer.valueOf(portStr);
        } catch (NumberFormatException e) {
        } // Stays 80
        return port;
    }

    /**
     * Saves current preference settings.
     */
    private void applySettings() {
        // The port is persisted first. The plugin is then stopped and started so it binds to the
        // new value.
        ConfigurationServerEntry.WEBINTERFACE_PORT.setValue(getController(),
            getPort());
        getController().saveConfig();
        webInterface.stop();
        webInterface.start();
    }

    private final class GetWebInterfaceInfoWorker extends
        ActivityVisualizationWorker
    {

        public GetWebInterfaceInfoWorker() {
            super(WebInterfaceOptionsDialog.this.getController()
                .getUIController());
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
            // The returned object is what finished receives from get().
            return getWebInterfaceInfo();
        }

        @Override
        public void finished() {

            WebInterfaceInfo webInfo = (WebInterfaceInfo) get();
            setWebInterfaceInfo(webInfo);
            // Apply is re-enabled only once fresh info has been shown.
            applyButton.setEnabled(true);
        }
    }

    private final class ApplyAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Apply is disabled until the new probe finishes, so it cannot restart the plugin
            // again while the check is running.
            applyButton.setEnabled(false);
            applySettings();
            new GetWebInterfaceInfoWorker().start();
        }
    }

    private final class CancelAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            close();
        }
    }

    /**
     * applies all settings and closes the options dialog
     */
    private final class OkAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // OK saves and restarts but does not re-run the probe, because the dialog closes
            // immediately.
            applySettings();
            close();
        }
    }
}
