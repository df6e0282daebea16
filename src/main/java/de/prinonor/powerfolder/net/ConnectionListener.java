package de.prinonor.powerfolder.net;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * Listens on a TCP port for incoming connections of other nodes and hands each one to the node
 * manager. A listener with {@link #useD2D} speaks the D2D (protobuf) protocol.
 */
public class ConnectionListener extends PFComponent implements Runnable {

    /**
     * True if the connections of this listener speak the D2D protocol.
     */
    public final boolean useD2D;

    private final int port;
    private final String bindAddress;
    private ServerSocket serverSocket;
    private volatile boolean running;

    /**
     * @param port
     *            the port to listen on, 0 for any free port
     * @param bindAddress
     *            the address to listen on, null or blank for all addresses
     */
    public ConnectionListener(Controller controller, int port, String bindAddress,
        boolean useD2D)
    {
        super(controller);
        Reject.ifTrue(port < 0, "Illegal port: " + port);
        this.port = port;
        this.bindAddress = bindAddress;
        this.useD2D = useD2D;
    }

    /**
     * Opens the server socket and starts accepting.
     *
     * @throws ConnectionException
     *             if the port can't be opened
     */
    public void start() throws ConnectionException {
        try {
            serverSocket = new ServerSocket();
            serverSocket.setReuseAddress(true);
            InetSocketAddress address = bindAddress == null || bindAddress.isBlank()
                ? new InetSocketAddress(port)
                : new InetSocketAddress(bindAddress, port);
            serverSocket.bind(address);
        } catch (IOException e) {
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (IOException ce) {
                    logFiner(ce);
                }
            }
            throw new ConnectionException("Unable to open port " + port
                + (bindAddress != null ? " on " + bindAddress : "") + ". " + e, e);
        }
        running = true;
        Thread t = new Thread(this, "ConnectionListener on port " + getPort()
            + (useD2D ? " (D2D)" : ""));
        t.setDaemon(true);
        t.start();
        logInfo("Listening for " + (useD2D ? "D2D " : "")
            + "connections on " + getLocalAddress());
    }

    public void shutdown() {
        running = false;
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                logFiner(e);
            }
        }
    }

    public boolean isServerSocketOpen() {
        return serverSocket != null && !serverSocket.isClosed();
    }

    /**
     * @return the port this listener is bound to.
     */
    public int getPort() {
        return serverSocket != null && serverSocket.isBound() ? serverSocket.getLocalPort() : port;
    }

    /**
     * @return the address this listener accepts on; the loopback address if it listens on all.
     */
    public InetSocketAddress getLocalAddress() {
        if (serverSocket == null) {
            return null;
        }
        InetAddress address = serverSocket.getInetAddress();
        if (address == null || address.isAnyLocalAddress()) {
            address = InetAddress.getLoopbackAddress();
        }
        return new InetSocketAddress(address, serverSocket.getLocalPort());
    }

    /**
     * @return the address this node is reached at from outside: the host name setting
     *         ({@code hostname}) with the port of this listener; null if no host name is set.
     */
    public InetSocketAddress getMyDynDns() {
        String hostname = ConfigurationEntry.HOSTNAME.getValue(getController());
        if (StringUtils.isBlank(hostname)) {
            return null;
        }
        return new InetSocketAddress(hostname.trim(), getPort());
    }

    @Override
    public void run() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                if (getController().isLanOnly()
                    && !getController().getNodeManager()
                        .isOnLANorConfiguredOnLAN(socket.getInetAddress()))
                {
                    socket.close();
                    continue;
                }
                getController().getNodeManager().acceptConnectionAsynchron(
                    new SocketAcceptor(socket));
            } catch (SocketException e) {
                if (running) {
                    logWarning("Listener on port " + port + " stopped. " + e);
                }
                break;
            } catch (IOException e) {
                if (running) {
                    logSevere("Exception while accepting socket: " + e, e);
                }
            } catch (RuntimeException e) {
                logSevere("Exception while accepting socket: " + e, e);
            }
        }
    }

    @Override
    public String toString() {
        return "ConnectionListener " + getLocalAddress() + (useD2D ? " (D2D)" : "");
    }

    private class SocketAcceptor extends AbstractAcceptor {
        private final Socket socket;

        private SocketAcceptor(Socket socket) {
            super(ConnectionListener.this.getController());
            this.socket = socket;
        }

        @Override
        public String getConnectionInfo() {
            return String.valueOf(socket.getRemoteSocketAddress());
        }

        @Override
        protected void accept() throws ConnectionException {
            acceptConnection(getController().getIOProvider().getConnectionHandlerFactory()
                .createAndInitSocketConnectionHandler(socket, useD2D));
        }

        @Override
        protected void shutdown() {
            try {
                socket.close();
            } catch (IOException e) {
                logFiner(e);
            }
        }
    }
}
