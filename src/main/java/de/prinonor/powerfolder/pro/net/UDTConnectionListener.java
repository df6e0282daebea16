/*
 * Accepts incoming UDT connections on one port and an optional interface, and hands each accepted
 * socket to the node manager. start opens the server socket if it is not already open, then
 * launches a low-priority worker thread that loops on accept. shutdown stops that loop by clearing
 * the started flag, interrupting the thread and closing the socket. Each accepted socket is
 * wrapped in an acceptor: its accept step builds a connection handler through the controller's IO
 * provider, and its shutdown closes the socket. In LAN-only mode, sockets from addresses that are
 * neither on the LAN nor configured as LAN are closed at once.
 */
package de.prinonor.powerfolder.pro.net;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.net.AbstractAcceptor;
import de.prinonor.powerfolder.net.ConnectionException;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translation;
import de.prinonor.powerfolder.util.net.UDTSocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Listener for UDT connections.
 */
public class UDTConnectionListener extends PFComponent {

    /**
     * Written by start and shutdown on the caller's thread and read by the worker loop, so
     * volatile makes a shutdown visible to the worker.
     */
    private volatile boolean started;
    private Thread myThread;
    private UDTSocket serverSocket;
    private int port;
    private String interfaceAddress;

    public UDTConnectionListener(Controller controller, int port,
        String interfaceAddress)
    {
        super(controller);
        // Any negative value, such as the -1 the plugin passes, becomes 1337; zero and positive
        // values are kept as given.
        if (port < 0) {
            // use default port
            this.port = 1337;
        } else {
            this.port = port;
        }
        this.interfaceAddress = interfaceAddress;
    }

    public void start() throws ConnectionException {
        // Only port 1337 triggers this: the broadcast manager is shut down first so the two do not
        // compete for the same UDP port, and any other port leaves it running.
        if (port == 1337) {
            // Shutdown broadcast manager
            logFine("Shutting down broadcast manager to avoid conflict on UDP port " + port);
            if (getController().getBroadcastManager() != null) {
                getController().getBroadcastManager().shutdown();
            }
        }
        // A socket closed by shutdown counts as not open, so a later start binds a new one. If
        // opening fails, the ConnectionException leaves started false and no thread is created.
        if (!isServerSocketOpen()) {
            openServerSocket();
        }
        // started must be true before the thread runs, or the worker loop would see false and exit
        // at once.
        started = true;
        myThread = new Thread(new Worker(), "Listener (UDT) on port " + port);
        myThread.setPriority(Thread.MIN_PRIORITY);
        myThread.start();
    }

    public void shutdown() {

        // Clearing started before closing the socket makes the worker treat the resulting
        // IOException as a normal stop rather than an error.
        started = false;
        if (myThread != null) {
            myThread.interrupt();
        }

        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                logFiner(e.toString());
            }
        }
        logFine("Stopped");
    }

    /**
     * @return the port this listener is using
     */
    public int getPort() {
        // Before a socket is bound, or after opening failed, this falls back to the stored port,
        // which is 1337 for negative input.
        return serverSocket != null
            ? serverSocket.getLocalAddress().getPort()
            : port;
    }

    /**
     * Returns null until the server socket exists; the plugin publishes this value as the node's
     * connect address.
     */
    public InetSocketAddress getAddress() {
        return serverSocket != null
            ? serverSocket.getLocalAddress()
            : null;
    }

    private class Worker implements Runnable {

        public void run() {
            // The loop ends on interrupt, when started is false before the next accept, or on a
            // break after the socket closes.
            while (!Thread.currentThread().isInterrupted() && started) {
                try {
                    if (isFiner()) {
                        logFiner("Listening for new connections on "
                            + serverSocket);
                    }
                    UDTSocket socket = serverSocket.accept();
                    boolean allowed = true;
                    // In LAN-only mode the remote IP decides; a rejected socket is closed without
                    // being handed on.
                    if (getController().isLanOnly()) {
                        allowed = getController().getNodeManager()
                            .isOnLANorConfiguredOnLAN(
                                socket.getRemoteAddress().getAddress());
                    }
                    if (allowed) {
                        if (isFiner()) {
                            logFiner("Incoming connection from: "
                                + socket.getRemoteAddress().getAddress() + ":"
                                + socket.getRemoteAddress().getPort());
                        }
                        // The acceptor is handed to acceptConnectionAsynchron, and this thread
                        // goes straight back to accept.
                        getController().getNodeManager()
                            .acceptConnectionAsynchron(
                                new UDTSocketAcceptor(socket));
                    } else {
                        // Illegal. Close it
                        socket.close();
                    }
                } catch (SocketException e) {
                    // Closed, ignore
                    logFine("Socket on port " + port + " closed");
                    // SocketException is caught before its superclass IOException, so any socket
                    // error ends the loop regardless of started.
                    break;
                } catch (IOException e) {
                    // Other I/O errors while still started are logged and the loop goes on; once
                    // stopped, they end it.
                    if (started) {
                        logSevere("Exception while accepting socket: " + e, e);
                    } else {
                        // Closed, ignore
                        logFine("Socket on port " + port + " closed");
                        break;
                    }
                } catch (RuntimeException e) {
                    // Runtime errors never stop the listener; the loop just tries to accept again.
                    logSevere("Exception while accepting socket: " + e, e);
                }
            }
        }
    }

    private class UDTSocketAcceptor extends AbstractAcceptor {

        private UDTSocket socket;

        private UDTSocketAcceptor(UDTSocket socket) {
            super(UDTConnectionListener.this.getController());
            // Rejecting a null socket here lets getConnectionInfo, accept and shutdown use the
            // socket without checks.
            Reject.ifNull(socket, "Socket is null");
            this.socket = socket;
        }

        public String getConnectionInfo() {
            return socket.getRemoteAddress().toString();
        }

        @Override
        protected void accept() throws ConnectionException {

            if (isFiner()) {
                logFiner("Accepting UDT connection: " + socket);
            }

            // The factory creates and initialises a handler over this UDT socket, which is then
            // passed to acceptConnection from AbstractAcceptor.
            acceptConnection(getController().getIOProvider()
                .getConnectionHandlerFactory()
                .createAndInitUDTSocketConnectionHandler(socket));
        }

        @Override
        protected void shutdown() {
            try {
                socket.close();
            } catch (IOException e) {
                logFiner("Unable to close socket from acceptor", e);
            }
        }
    }

    private boolean isServerSocketOpen() {
        return serverSocket != null && !serverSocket.isClosed();
    }

    /**
     * Open the server socket on the configured port and interface.
     * 
     * @throws ConnectionException
     *             if a port is already in use.
     */
    private void openServerSocket() throws ConnectionException {
        try {
            logFine("Opening UDT socket for incoming connections on port "
                + port);
            String interfaceAddress = this.interfaceAddress;
            InetAddress address = null;
            // A blank or unresolvable interface address leaves address null, which
            // InetSocketAddress treats as the wildcard address, so the socket binds on all
            // interfaces.
            if (interfaceAddress != null && !StringUtils.isBlank(interfaceAddress))
            {
                try {
                    address = InetAddress.getByName(interfaceAddress);
                } catch (UnknownHostException e) {
                    logInfo("Bad BIND address: " + interfaceAddress);
                    address = null;
                }
            }
            InetSocketAddress socketAddress = new InetSocketAddress(address,
                port);
            serverSocket = new UDTSocket();
            serverSocket.bind(socketAddress);
            serverSocket.listen(100);
        } catch (IOException e) {
            // On failure the half-opened socket is closed and the field reset to null, so
            // isServerSocketOpen, getPort and getAddress act as if nothing had been opened.
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (IOException e2) {
                    logFiner(e2.toString());
                }
                serverSocket = null;
            }
            // The port is joined to an empty string so it can be passed as the text argument of
            // the translated message.
            throw new ConnectionException(Translation.get(
                "dialog.unable_to_open_port", port + ""), e);
        }
        logInfo("Listening for incoming UDT connections on port " + port);
    }

}
