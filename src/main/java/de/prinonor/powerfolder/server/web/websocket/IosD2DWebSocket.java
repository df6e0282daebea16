/*
 * Relays one iOS websocket session to a TCP D2D listener, either on this server or on another
 * cluster server named in the request path. onConnect resolves the target, opens the socket,
 * records the client's IP under the socket's local port in D2DSocketConnectionHandler, and starts
 * IosSocketReader on the controller's IO provider. Binary websocket messages go unchanged to the
 * socket. In the other direction, the reader strips each packet's 4-byte size prefix and sends
 * only the payload. onClose removes the IP record and closes the socket, and failures on either
 * side close the session.
 */
package de.prinonor.powerfolder.server.web.websocket;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.d2d.D2DSocketConnectionHandler;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.net.ConnectionListener;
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
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketException;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketClose;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketConnect;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketError;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketMessage;
import org.eclipse.jetty.websocket.api.annotations.WebSocket;
import org.jetbrains.annotations.Nullable;

@WebSocket
public class IosD2DWebSocket extends PFComponent {
    /**
     * Read timeout in milliseconds for the TCP socket, the same value as the websocket idle
     * timeout set in IosD2DSocketServlet.
     */
    private static final int SOCKET_TIMEOUT = 120000;
    private Session session;
    private Socket socket;
    /**
     * Starts null on each new instance from the creator, so onConnect resolves it once per
     * connection.
     */
    private InetSocketAddress targetAddress;

    IosD2DWebSocket(Controller controller) {
        super(controller);
    }

    @OnWebSocketClose
    public void onClose(int statusCode, String reason) {
        try {
            // Removes the IP that onConnect registered under this same local port, so the entry
            // does not outlive the connection.
            if (socket != null) {
                D2DSocketConnectionHandler.unregisterRealClientIp(socket.getLocalPort());
            }
            // When no socket was opened, the null check skips the unregister, but this close then
            // throws NullPointerException, which the catch logs at fine level.
            socket.close();
            logFiner(String.format("onClose %s,%s", statusCode, reason));
        } catch (IOException | NullPointerException e) {
            logFine(String.format("onCloseEX %s,%s,%s", statusCode, reason, e));
        }
    }

    @OnWebSocketConnect
    public void onConnect(Session session) {
        this.session = session;
        if (isFine()) {
            logFine("Connect for " + session.getUpgradeRequest().getRequestURI());
        }
        // Target is the server id from the path, else the local D2D listener.
        if (targetAddress == null) {
            // Defaults to the local D2D listener, which a server id in the path replaces. An id
            // that cannot be resolved leaves null even when a local listener exists. For example,
            // '/ios/abc' finds the second slash at index 4 and resolves 'abc', while '/ios' keeps
            // the local address.
            targetAddress = getLocalD2DListenerAddress();
            String serverId = Util.removeLastSlashFromURI(session.getUpgradeRequest().getRequestURI().getPath());
            int idxSecondSlash = serverId.indexOf('/', 2);
            if (idxSecondSlash > 0) {
                serverId = serverId.substring(idxSecondSlash + 1);
                if (isFine()) {
                    logFine("websocket connect to " + serverId);
                }
                targetAddress = resolveSocketAddress(serverId);
            }
        }

        if (isFine()) {
            logFine("Final address for " + session.getUpgradeRequest().getRequestURI() +
                    " is " + targetAddress);
        }

        // With no target, the session is closed at once, so no socket, IP record or reader exists
        // for it.
        if (targetAddress == null) {
            logWarning("Unable to connect iOS. " +
                    "No D2D connection target available for " +
                    session.getUpgradeRequest().getRequestURI());
            this.session.close();
            return;
        }
        try {
            // Connects by the textual host address of the resolved target.
            socket = new Socket(targetAddress.getAddress().getHostAddress(), targetAddress.getPort());
            socket.setSoTimeout(SOCKET_TIMEOUT);
            NetworkUtil.setupSocket(socket, getController());
            logFine(String.format("onConnect %s", session));
        } catch (IOException e) {
            logFine("Cannot connect iOS to " +
                    targetAddress + ". " + e);
            this.session.close();
            return;
        }
        // Register the real client IP for the local port of the socket
        String clientIp = getClientIp();
        // When no IP can be determined, nothing is registered, yet onClose still calls unregister
        // for the port.
        if (clientIp != null) {
            D2DSocketConnectionHandler.registerRealClientIp(socket.getLocalPort(), clientIp);
        }
        // Relay socket input to the web socket in the background
        getController().getIOProvider().startIO(new IosSocketReader());
    }

    @OnWebSocketError
    public void onError(Throwable e) {
        if (e instanceof EofException) {
            logFine("EOF: " + e);
        } else {
            logWarning("Error:", e);
        }
        session.close();
    }

    @OnWebSocketMessage
    public void onMessage(byte[] buf, int offset, int length) {
        try {
            if (!session.isOpen() || socket.isClosed()) {
                return;
            }
            socket.getOutputStream().write(buf, offset, length);
            if (isFiner()) {
                logFiner(String.format("onMessage %s", length));
            }
        } catch (IOException e) {
            logFine(
                    "Cannot write to socket." + e);
            session.close();
        }
    }

    @Nullable
    private InetSocketAddress resolveSocketAddress(String serverId) {
        if (getMySelf().getId().equals(serverId)) {
            if (isFine()) {
                logFine(serverId + ": getD2DsocketAddress: myself");
            }
            return getLocalD2DListenerAddress();

        } else {
            ServerInfo serverInfo = DAOProvider.getInstance(getController()).getServerInfoDAO().findByID(serverId);
            if (serverInfo == null || !serverInfo.isClusterServer() ||
                    serverInfo.getNode() == null) {
                if (isFine()) {
                    logFine(serverId + ": getD2DsocketAddress: server not found");
                }
                return null;
            }
            Member serverNode = serverInfo.getNode().getNode(getController(), true);
            ConnectionHandler peer = serverNode.getPeer();
            if (peer == null || !peer.isConnected() ||
                    peer.getRemoteAddress() == null ||
                    peer.getRemoteAddress().getAddress() == null) {
                if (isFine()) {
                    logFine(serverId + ": getD2DsocketAddress: server connection not found. " + serverNode + ", " + peer);
                }
                return null;
            }
            String serverAddress = peer.getRemoteAddress().getAddress().getHostAddress();
            if (StringUtils.isBlank(serverAddress)) {
                if (isFine()) {
                    logFine(serverId + ": getD2DsocketAddress: serverAddress empty. " + peer.getRemoteAddress());
                }
                return null;
            }
            int port = peer.getIdentity().getMemberInfo().getD2dPort();
            // Zero or negative ports are rejected, so a non-null result always carries a positive
            // port.
            if (port <= 0) {
                if (isFine()) {
                    logFine(serverId + ": getD2DsocketAddress: D2D port invalid: " + peer.getIdentity().getMemberInfo().getD2dPort());
                }
                return null;
            }
            return new InetSocketAddress(serverAddress, port);
        }
    }

    @Nullable
    private InetSocketAddress getLocalD2DListenerAddress() {
        for (ConnectionListener connectionListener : getController().getAdditionalConnectionListeners()) {
            if (connectionListener.useD2D &&
                    NetworkUtil.LOOPBACK_LOCALHOST_IPv4.
                            equals(connectionListener.getLocalAddress().getAddress().getHostAddress())) {
                return connectionListener.getLocalAddress();
            }
        }
        return null;
    }

    /**
     * Gets the real client IP from X-Forwarded-For header or remote address.
     */
    private String getClientIp() {
        if (session == null) {
            return null;
        }
        // Try X-Forwarded-For header first, only when the direct peer is a local proxy
        InetSocketAddress remoteAddress = session.getRemoteAddress();
        // The forwarded header is read only when the direct peer is a loopback or site-local
        // address. Headers from any other peer are ignored, and that peer's own address is used.
        boolean fromProxy = remoteAddress != null && remoteAddress.getAddress() != null
                && (remoteAddress.getAddress().isLoopbackAddress()
                || remoteAddress.getAddress().isSiteLocalAddress());
        String xForwardedFor = fromProxy ? session.getUpgradeRequest().getHeader("X-Forwarded-For") : null;
        if (StringUtils.isNotBlank(xForwardedFor)) {
            // X-Forwarded-For can be "client, proxy1, proxy2" - take the entry added by our proxy
            int commaIndex = xForwardedFor.lastIndexOf(',');
            // For example, 'client, proxy1' yields 'proxy1', the last entry, while a header
            // without commas is returned whole after trimming.
            if (commaIndex >= 0) {
                return xForwardedFor.substring(commaIndex + 1).trim();
            }
            return xForwardedFor.trim();
        }
        // Fall back to WebSocket remote address
        if (remoteAddress != null && remoteAddress.getAddress() != null) {
            // The direct peer's address, used when no forwarded header applies.
            return remoteAddress.getAddress().getHostAddress();
        }
        return null;
    }

    /**
     * Runs on an IO thread for one connection. It reads each size prefix and packet from the
     * socket and sends only the packet bytes as one binary message. When an invalid size or an
     * exception ends the loop, the session is closed.
     */
    class IosSocketReader implements Runnable {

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
            byte[] packetSizeRaw = new byte[4];
            try {
                while (true) {
                    StreamUtils.read(is, packetSizeRaw, 0, packetSizeRaw.length);
                    int packetSize = Convert.convert2Int(packetSizeRaw);
                    // A zero or negative size stops relaying. For example, a prefix that decodes
                    // to -1 breaks out and reaches session.close().
                    if (packetSize <= 0) {
                        logFine(
                                "Illegal packet size: " + packetSize);
                        break;
                    }

                    byte[] packet = new ByteSerializer().read(is, packetSize);

                    // Forward the packet payload without its size prefix to the web socket
                    session.getRemote().sendBytes(ByteBuffer.wrap(packet));
                    if (isFiner()) {
                        logFiner(String.format("send to web socket %s", packetSize));
                    }
                }
            } catch (SocketException e) {
                // A socket closed by onClose or by the target surfaces here and is logged at fine
                // level, like EOF below.
                logFine("Connection to " + session.getRemoteAddress() + " closed");
            } catch (EofException e) {
                logFine("Connection to " + session.getRemoteAddress() + " closed");
            } catch (WebSocketException e) {
                logWarning("WebSocketException. " + e, e);
            } catch (IOException e) {
                // Covers other IO failures, including a read timeout after SOCKET_TIMEOUT ms of
                // silence, which is logged only at finer level.
                logFiner(
                        "IOException", e);
            } catch (RuntimeException e) {
                logSevere("RuntimeException. " + e, e);
            }
            // Every exit from the loop, by break or by exception, closes the session.
            session.close();
        }
    }
}
