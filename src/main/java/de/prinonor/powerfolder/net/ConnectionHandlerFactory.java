package de.prinonor.powerfolder.net;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.d2d.D2DSocketConnectionHandler;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.net.UDTSocket;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Builds the connection handlers: opens TCP connections to other nodes and wraps accepted
 * sockets.
 */
public class ConnectionHandlerFactory extends PFComponent {

    /**
     * Timeout for opening a TCP connection.
     */
    static final int SOCKET_CONNECT_TIMEOUT_MS = 30 * 1000;

    public ConnectionHandlerFactory(Controller controller) {
        super(controller);
    }

    /**
     * Opens a connection to the node at its last known address.
     */
    public ConnectionHandler tryToConnect(MemberInfo remoteNode) throws ConnectionException {
        if (remoteNode.getConnectAddress() == null) {
            throw new ConnectionException("Unable to connect to " + remoteNode
                + ". No address known");
        }
        return tryToConnect(remoteNode.getConnectAddress());
    }

    public ConnectionHandler tryToConnect(InetSocketAddress remoteAddress)
        throws ConnectionException
    {
        return tryToConnectTCP(remoteAddress);
    }

    /**
     * Wraps an open socket into a handler and runs its handshake. The handler is shut down when
     * the handshake fails.
     *
     * @param d2dConnection
     *            true for the D2D (protobuf) protocol, false for the node protocol
     */
    public ConnectionHandler createAndInitSocketConnectionHandler(Socket socket,
        boolean d2dConnection) throws ConnectionException
    {
        ConnectionHandler handler = d2dConnection
            ? new D2DSocketConnectionHandler(getController(), socket)
            : new PlainSocketConnectionHandler(getController(), socket);
        try {
            handler.init();
            return handler;
        } catch (ConnectionException e) {
            handler.shutdown();
            throw e;
        }
    }

    /**
     * Wraps a connected UDT socket into a handler and runs its handshake, as for TCP sockets.
     */
    public ConnectionHandler createAndInitUDTSocketConnectionHandler(UDTSocket socket)
        throws ConnectionException
    {
        ConnectionHandler handler;
        try {
            handler = new UDTSocketConnectionHandler(getController(), socket);
        } catch (IOException e) {
            throw new ConnectionException("Unable to open UDT connection " + socket + ": " + e, e);
        }
        try {
            handler.init();
            return handler;
        } catch (ConnectionException e) {
            handler.shutdown();
            throw e;
        }
    }

    protected ConnectionHandler tryToConnectTCP(InetSocketAddress address)
        throws ConnectionException
    {
        Reject.ifNull(address, "Remote address is null");
        if (address.isUnresolved()) {
            throw new ConnectionException("Unable to resolve " + address);
        }
        Socket socket = new Socket();
        try {
            String bindAddress = ConfigurationEntry.NET_BIND_ADDRESS.getValue(getController());
            if (bindAddress != null && !bindAddress.isBlank()) {
                socket.bind(new InetSocketAddress(bindAddress, 0));
            }
            socket.connect(address, SOCKET_CONNECT_TIMEOUT_MS);
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException e1) {
                // Ignore
            }
            throw new ConnectionException("Unable to connect to " + address + ". " + e, e);
        }
        return createAndInitSocketConnectionHandler(socket, false);
    }
}
