/*
 * Accepts incoming UDT connections on a UDP port. start() opens the server socket if needed and
 * runs an accept loop on a low-priority thread. Each accepted socket is rejected in LAN-only mode
 * unless it comes from the LAN. Otherwise it is handed to the node manager as an asynchronous
 * acceptor, which builds a handler through the configured connection handler factory. stop()
 * clears the running flag, interrupts the thread and closes the socket, which ends the blocking
 * accept.
 */
package de.prinonor.powerfolder.pro.connection;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.net.AbstractAcceptor;
import de.prinonor.powerfolder.net.ConnectionException;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translation;
import de.prinonor.powerfolder.util.net.UDTSocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UdtListener extends PFComponent {

    /** is the connector is running */
    private volatile boolean running;

    /** The listener used for socket accepting */
    private Thread listenerThread;
    private UDTSocket serverSocket;

    private int port;
    private String bindAddress;

    public UdtListener(Controller controller, int port, String address) {
        super(controller);
        // A negative port falls back to 1337.
        if (port < 0) {
            this.port = 1337;
        } else {
            this.port = port;
        }
        // May be null or blank, in which case openServerSocket binds to the wildcard address.
        bindAddress = address;
    }

    /**
     * Starts the connection listener
     *
     * @throws ConnectionException
     */
    public void start() throws ConnectionException {
        // Port 1337 is also used by the broadcast manager over UDP, so that manager is shut down
        // first to free the port.
        if (port ==  1337) {
            logFine("Shutting down broadcast manager to avoid conflict on UDP port " + port);
            if (getController().getBroadcastManager() != null) {
                getController().getBroadcastManager().shutdown();
            }
        }

        // Reuses a socket that is still open. After stop() the socket is closed, so a new one is
        // opened here.
        if (!isServerSocketOpen()) {
            // Start socket at first
            openServerSocket();
        }

        // Set before the thread starts; otherwise the loop condition would fail at once and the
        // thread would exit.
        running = true;

        listenerThread = new Thread(new AcceptLoop(),
            "Listener (UDT) on port " + port);
        listenerThread.setPriority(Thread.MIN_PRIORITY);
        listenerThread.start();
    }

    public void stop() {
        // The order matters: the flag is cleared first so that the exception caused by closing the
        // socket is logged at fine level, not as severe.
        running = false;
        if (listenerThread != null) {
            listenerThread.interrupt();
        }

        if (serverSocket != null) {
            try {
                // This may cause an exception;
                serverSocket.close();
            } catch (IOException e) {
                logFiner(e.toString());
            }
        }

        logFine("Stopped");
    }

    public int getPort() {
        // Once a socket exists, returns its actual local port; before that, returns the configured
        // one.
        return serverSocket != null ? serverSocket.getLocalAddress().getPort() : port;
    }

    public InetSocketAddress getLocalSocketAddress() {
        return serverSocket != null ? serverSocket.getLocalAddress() : null;
    }

    /**
     * Opens the server socket on the configured port and bind address.
     *
     * @throws ConnectionException
     *             when there is a connection problem on the server listener
     */
    private void openServerSocket() throws ConnectionException {
        try {
            logFine("Opening UDT socket for incoming connections on port " +
                    port);
            InetAddress bindAddr = null;
            // A blank or unresolvable bind address leaves bindAddr null. An InetSocketAddress with
            // a null address binds to the wildcard address.
            if (bindAddress != null && !StringUtils.isBlank(bindAddress)) {
                try {
                    bindAddr = InetAddress.getByName(bindAddress);
                } catch (UnknownHostException e) {
                    logInfo("Bad BIND address: " + bindAddress);
                    bindAddr = null;
                }
            }
            InetSocketAddress address = new InetSocketAddress(bindAddr, port);
            serverSocket = new UDTSocket();
            serverSocket.bind(address);
            serverSocket.listen(100);
        } catch (IOException e) {
            // The port is appended to "" to pass it as a string argument to the translated
            // message.
            throw new ConnectionException(Translation.get(
                "dialog.unable_to_open_port", port + ""), e);
        }
        logInfo("Listening for incoming UDT connections on port " + port);
    }

    /**
     * @return true if there is a port to listen on
     */
    private boolean isServerSocketOpen() {
        return serverSocket != null && !serverSocket.isClosed();
    }

    private class AcceptLoop implements Runnable {

        AcceptLoop() {
        }

        /**
         * Continually listens for incoming connections on the simple server
         * socket.
         */
        @Override
        public void run() {
            // Listen for connection in own thread.
            while (!Thread.currentThread().isInterrupted() &&
                running)
            {
                try {
                    if (isFiner()) {
                        logFiner("Listening for new connections on "
                                + serverSocket);
                    }
                    // Blocks until a peer connects or the socket is closed by stop().
                    UDTSocket socket = serverSocket.accept();
                    boolean allowed = true;
                    // In LAN-only mode, a peer that is neither on the LAN nor configured as LAN is
                    // closed at once and the loop continues.
                    if (getController().isLanOnly()) {
                        allowed = getController().getNodeManager().
                                isOnLANorConfiguredOnLAN(socket.getRemoteAddress().getAddress());
                    }
                    if (!allowed) {
                        socket.close();
                        continue;
                    }

                    if (isFiner()) {
                        logFiner("Incoming connection from: " + socket.getRemoteAddress().getAddress() + ":" + socket.getRemoteAddress().getPort());
                    }
                    // The node manager handles the connection asynchronously, so the loop returns
                    // to accept() without waiting.
                    getController().getNodeManager().acceptConnectionAsynchron(
                        new ConnectionAcceptor(socket));
                } catch (SocketException e) {
                    logFine("Socket on port " + port + " closed");
                    break;
                } catch (IOException e) {
                    // Other I/O errors while running are logged as severe and accepting continues;
                    // once stopped, the loop ends.
                    if (running) { // don't freak if socket was closed on
                        // shutdown
                        logSevere("Exception while accepting socket: " + e, e);
                    } else {
                        logFine("Socket on port " + port + " closed");
                        break;
                    }


                } catch (RuntimeException e) {
                    // Runtime errors are logged as severe, and accepting continues.
                    logSevere("Exception while accepting socket: " + e, e);
                }
            }
        }
    }

    private class ConnectionAcceptor extends AbstractAcceptor {
        private UDTSocket socket;

        private ConnectionAcceptor(UDTSocket socket) {
            super(UdtListener.this.getController());
            Reject.ifNull(socket, "Socket is null");
            this.socket = socket;
        }

        @Override
        public String getConnectionInfo() {
            // Used to describe this incoming connection as the remote socket address.
            return socket.getRemoteAddress().toString();
        }

        @Override
        protected void accept() throws ConnectionException {
            ConnectionHandler conHan = null;
            if (isFiner()) {
                logFiner("Accepting UDT connection: " + socket);
            }
            // The handler comes from the configured factory; when handler init fails, the factory
            // shuts the handler down before rethrowing.
            conHan = getController().getIOProvider()
                .getConnectionHandlerFactory()
                .createAndInitUDTSocketConnectionHandler(socket);
            acceptConnection(conHan);
        }

        @Override
        protected void shutdown() {
            // Closes the accepted socket; a close failure is only logged at finer level.
            try {
                socket.close();
            } catch (IOException e) {
                logFiner("Unable to close socket from acceptor", e);
            }
        }
    }
}
