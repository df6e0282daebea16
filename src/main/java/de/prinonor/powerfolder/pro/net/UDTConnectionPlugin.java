/*
 * Starts UDT listeners for the configured ports and bind addresses when the plugin starts, and
 * shuts them all down on stop. Ports come either from the random-port setting, which passes -1 for
 * each bind address, or from a comma-separated list in the port setting, where the exact value "0"
 * disables listening. The node's own connect address is set to the first listener in the list.
 * openListener retries a failed bind once without an interface address before giving up.
 */
package de.prinonor.powerfolder.pro.net;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.net.ConnectionException;
import de.prinonor.powerfolder.plugin.AbstractPFPlugin;
import de.prinonor.powerfolder.util.Translation;

import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plugin which enables UDT connections.
 */
public class UDTConnectionPlugin extends AbstractPFPlugin {
    /**
     * Holds every listener that started successfully; stop shuts them down and empties the list.
     */
    private List<UDTConnectionListener> listeners = new CopyOnWriteArrayList<>();

    public UDTConnectionPlugin(Controller controller) {
        super(controller);
    }

    @Override
    public String getName() {
        return Translation.get("exp.udt_connections.name");
    }

    @Override
    public String getDescription() {
        return Translation.get("exp.udt_connections.description");
    }

    public static UDTConnectionPlugin getInstance(Controller controller) {
        return (UDTConnectionPlugin) findPluginByClass(controller, UDTConnectionPlugin.class);
    }

    @Override
    public void start() {
        initializeListenerOnLocalPort();
    }

    @Override
    public void stop() {
        for (UDTConnectionListener listener : listeners) {
            listener.shutdown();
        }
        // Clearing the list lets a later start open fresh listeners without the stopped ones being
        // counted or shut down again.
        listeners.clear();
    }

    /**
     * Always returns true, and start ignores the value; failures are only logged.
     */
    private boolean initializeListenerOnLocalPort() {
        if (ConfigurationEntry.NET_BIND_RANDOM_PORT.getValueBoolean(getController())) {
            bindRandomPort();
        } else {
            String value = ConfigurationEntry.NET_PORT.getValue(getController());
            // For example, "1337,1338" with two bind addresses tries four listeners, one for each
            // port on each address.
            if (!"0".equals(value)) {
                // A missing setting becomes "-1", which the listener turns into its default port.
                if (value == null) {
                    // Negative port makes the listener use its default port
                    value = "-1";
                }
                StringTokenizer tokenizer = new StringTokenizer(value, ",");
                while (tokenizer.hasMoreElements()) {
                    String s = tokenizer.nextToken();
                    try {
                        // A token that is not a plain integer, such as " 1338" with a leading
                        // space, throws and is skipped with a log line; the other ports are still
                        // tried.
                        int parseInt = Integer.parseInt(s);
                        String[] valueArray = ConfigurationEntry.NET_BIND_ADDRESS.getValueArray(getController());
                        for (String s1 : valueArray) {
                            boolean openListener = openListener(s1, parseInt);
                            // size() equal to 1 right after a success means this is the first
                            // listener opened, so only that one sets the connect address.
                            if (openListener && listeners.size() == 1) {
                                getController().getMySelf().getInfo()
                                        .setConnectAddress(listeners.get(0).getAddress());
                            }
                            if (!openListener) {
                                logSevere("Couldn't bind to UDT port " + parseInt);
                            }
                        }
                    } catch (NumberFormatException e) {
                        logFine("Unable to read listener port ('" + s + "') from config");
                    }
                }
                // Logged only when no port opened on any address.
                if (listeners.isEmpty()) {
                    logSevere("Couldn't bind to UDT ports: " + value);
                }
            } else {
                logWarning("Not opening connection listener. (port=0)");
            }
        }
        return true;
    }

    private void bindRandomPort() {
        String[] valueArray = ConfigurationEntry.NET_BIND_ADDRESS
                .getValueArray(getController());
        for (String s : valueArray) {
            // Each successful open sets the connect address to the first listener in the list, so
            // with several bind addresses it keeps pointing at the first one.
            if (openListener(s, -1) && !listeners.isEmpty()) {
                getController().getNodeManager().getMySelf()
                        .getInfo().setConnectAddress(listeners.get(0).getAddress());
            } else {
                logSevere("failed to open random UDT port!!!");
            }
        }
    }

    /**
     * Starts a listener on the given address and port. If that fails with a
     * bind address, retries once without binding to an interface.
     *
     * @param bindAddress
     * @param listenPort
     * @return true if the listener was started
     */
    private boolean openListener(String bindAddress, int listenPort) {
        // The loop runs at most twice: once with the given bind address and, if that throws and
        // the address was not null, once more with null, which the listener treats as binding to
        // all interfaces.
        do {
            try {
                UDTConnectionListener listener = new UDTConnectionListener(
                        getController(), listenPort, bindAddress);
                listener.start();
                // Only listeners whose start succeeded are added, so stop never shuts down one
                // that failed to open.
                listeners.add(listener);
                return true;
            } catch (ConnectionException e) {
                if (bindAddress != null) {
                    logSevere("This could've been caused by a binding error on the interface... Retrying without binding");
                    bindAddress = null;
                } else {
                    return false;
                }
            }
        }
        while (true);
    }

}
