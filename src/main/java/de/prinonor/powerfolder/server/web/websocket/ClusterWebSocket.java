/*
 * Bridges one websocket session to a plain TCP socket so cluster traffic can pass through the web
 * server. On connect, the request path picks the target: a named cluster server, resolved through
 * the server info store and its peer connection, or the controller's own listener when no id is
 * given. Binary websocket messages go unchanged to the socket. ClusterSocketReader runs on the
 * controller's IO provider and sends each size-prefixed packet read from the socket back as one
 * binary message. The session and socket fields are shared between the Jetty callbacks and that
 * reader thread, and failures on either side end by closing the session.
 */
package de.prinonor.powerfolder.server.web.websocket;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.ByteSerializer;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.net.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;

import org.eclipse.jetty.io.EofException;
import org.eclipse.jetty.websocket.api.CloseException;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketException;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketClose;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketConnect;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketError;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketMessage;
import org.eclipse.jetty.websocket.api.annotations.WebSocket;
import org.jetbrains.annotations.Nullable;

@WebSocket
public class ClusterWebSocket extends PFComponent {
    /**
     * Stored first in onConnect so that every failure path, the message handler and the reader
     * thread can close it.
     */
    private Session session;
    /**
     * Outgoing TCP connection to the chosen target. It stays null when no target is found or the
     * connect fails, and onClose then ends in its catch branch.
     */
    private Socket socket;

    public ClusterWebSocket(Controller controller) {
        super(controller);
    }

    @OnWebSocketConnect
    public void onConnect(Session session) {
        this.session = session;
        if (isFine()) {
            logFine("Connect for " + session.getUpgradeRequest().getRequestURI());
        }

        // Get the server id from path
        String serverId = getServerIdFromPath(session);
        InetSocketAddress address;
        // A path with an id targets that server; a path without one falls back to the local
        // listener address.
        if (serverId != null) {
            address = getServerSocketAddress(serverId);
        } else {
            address = getLocalListenerAddress();
        }
        if (isFine()) {
            logFine("Final address is " + address + " for " + session);
        }

        // Either branch can yield null, in which case the session is closed without opening a
        // socket.
        if (address == null) {
            logFine("Unable to connect No connection target available for " +
                    session.getUpgradeRequest().getRequestURI());
            this.session.close();
            return;
        }
        try {
            socket = new Socket(address.getAddress(), address.getPort());
            // Reads block for at most 120000 ms. A silent target then raises
            // SocketTimeoutException in the reader thread, which is caught as a plain IOException
            // and closes the session.
            socket.setSoTimeout(120000);
            NetworkUtil.setupSocket(socket, getController());
            if (isFine()) {
                logFine(String.format("onConnect %s", session));
            }
        } catch (IOException e) {
            logFine("Cannot connect websocket to " +
                    address + ". " + e);
            this.session.close();
            return;
        }
        // Relay socket input to the web socket in the background
        getController().getIOProvider().startIO(new ClusterSocketReader());
    }

    /**
     * Returns everything after the second slash of the request path, or null when there is none.
     * Because indexOf starts at index 2, the leading slash is skipped: '/cluster/abc' gives 'abc',
     * '/cluster' gives null, and '/a/b/c' gives 'b/c'.
     */
    private String getServerIdFromPath(Session session) {
        String serverId = Util.removeLastSlashFromURI(session.getUpgradeRequest().getRequestURI().getPath());
        int idxSecondSlash = serverId.indexOf('/', 2);
        if (idxSecondSlash <= 0) {
            return null;
        }
        return serverId.substring(idxSecondSlash + 1);
    }

    @Nullable
    private InetSocketAddress getLocalListenerAddress() {
        if (getController().getConnectionListener() != null &&
                getController().getConnectionListener().isServerSocketOpen()) {
            return getController().getConnectionListener().getLocalAddress();
        }

        return null;
    }

    @Nullable
    private InetSocketAddress getServerSocketAddress(String serverId) {
        if (getMySelf().getId().equals(serverId)) {
            if (isFine()) {
                logFine(serverId + ": getSocketAddress: myself");
            }
            return getLocalListenerAddress();

        } else {
            ServerInfo serverInfo = DAOProvider.getInstance(getController()).getServerInfoDAO().findByID(serverId);
            if (serverInfo == null || !serverInfo.isClusterServer() ||
                    serverInfo.getNode() == null) {
                if (isFine()) {
                    logFine(serverId + ": getSocketAddress: server not found");
                }
                return null;
            }
            Member serverNode = serverInfo.getNode().getNode(getController(), true);
            ConnectionHandler peer = serverNode.getPeer();
            if (peer == null || !peer.isConnected() ||
                    peer.getRemoteAddress() == null ||
                    peer.getRemoteAddress().getAddress() == null) {
                if (isFine()) {
                    logFine(serverId + ": getSocketAddress: server connection not found. " + serverNode + ", " + peer);
                }
                return serverNode.getReconnectAddress();
            }
            if (StringUtils.isBlank(peer.getRemoteAddress().getAddress().getHostAddress())) {
                if (isFine()) {
                    logFine(serverId + ": getSocketAddress: serverAddress empty. " + peer.getRemoteAddress());
                }
                return serverNode.getReconnectAddress();
            }
            // Uses the host and port of the existing peer connection as the target.
            return peer.getRemoteAddress();
        }
    }

    @OnWebSocketClose
    public void onClose(int statusCode, String reason) {
        try {
            socket.close();
            logFine(String.format("onClose %s,%s", statusCode, reason));
        } catch (IOException | NullPointerException e) {
            logFine(String.format("onCloseEX %s,%s,%s", statusCode, reason, e));
        }
    }

    @OnWebSocketError
    public void onError(Throwable e) {
        // The session is closed before logging. EOF and close exceptions are treated as ordinary
        // disconnects at fine level; anything else is logged as a warning.
        session.close();
        if (e instanceof EofException) {
            logFine(this + ": " + e.getMessage(), e);
        } else if (e instanceof CloseException) {
            logFine(this + ": " + e.getMessage(), e);
        } else {
            logWarning(this + ": " + e.getMessage(), e);
        }
    }

    @OnWebSocketMessage
    public void onMessage(byte[] buf, int offset, int length) {
        try {
            // Either side may already have been closed by the reader thread or by onClose; the
            // message is then dropped with a warning.
            if (!session.isOpen() || socket.isClosed()) {
                logWarning("onMessage failure: session or socket closed");
                return;
            }
            socket.getOutputStream().write(buf, offset, length);
            if (isFiner()) {
                logFiner(String.format("onMessage %s", length));
            }
        } catch (IOException e) {
            logFine(
                    "Cannot write to socket." + e);
            // A failed write ends the relay by closing the websocket session.
            session.close();
        }
    }

    /**
     * Runs on an IO thread for the lifetime of one connection. It reads packets from the socket
     * until an exception or an invalid size ends the loop, then closes the session.
     */
    class ClusterSocketReader implements Runnable {

        @Override
        public void run() {
            InputStream is;
            try {
                is = socket.getInputStream();
            } catch (IOException e) {
                logFine(
                        socket + ": Cannot get socket input stream. "
                                + e);
                session.close();
                return;
            }
            // One buffer is reused for every 4-byte size prefix, and its contents are forwarded
            // along with each packet.
            byte[] packetSizeRaw = new byte[4];
            try {
                while (true) {
                    StreamUtils.read(is, packetSizeRaw, 0, packetSizeRaw.length);
                    int packetSize = Convert.convert2Int(packetSizeRaw);
                    // A zero or negative size ends the relay. For example, a prefix that decodes
                    // to 0 breaks the loop and falls through to session.close().
                    if (packetSize <= 0) {
                        logFine(
                                "Incorrect packet size: " + packetSize);
                        break;
                    }
                    byte[] packet = new ByteSerializer().read(is, packetSize);
                    // Forward the packet including its size prefix to the web socket
                    ByteBuffer result = ByteBuffer.allocate(packetSizeRaw.length + packet.length).put(packetSizeRaw).put(packet);
                    // Wraps the backing array rather than sending result itself. After the two
                    // puts, result's position is at its end, so it has nothing remaining, while
                    // the fresh wrap covers all 4 + packet.length bytes.
                    session.getRemote().sendBytes(ByteBuffer.wrap(result.array()));

                    if (isFiner()) {
                        logFiner(String.format("send to web socket %s", packetSize));
                    }
                }
            } catch (SocketException | EofException e) {
                // SocketException and EofException are IOException subclasses, so they must be
                // caught before the IOException branch. Likewise, WebSocketException must come
                // before RuntimeException.
                logFine("Connection to " + session.getRemoteAddress() + " closed");
            } catch (WebSocketException e) {
                logWarning("WebSocketException. " + e, e);
            } catch (IOException e) {
                logFiner("IOException", e);
            } catch (RuntimeException e) {
                logSevere("RuntimeException. " + e, e);
            }
            // Reached on every exit from the loop, whether by break or by a caught exception.
            session.close();
        }

    }
}
