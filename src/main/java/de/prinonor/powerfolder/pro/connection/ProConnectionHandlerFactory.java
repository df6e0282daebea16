/*
 * Builds outgoing peer connections by trying several transports in a fixed order and returning the
 * first that succeeds. When this node is a server, servers in its own cluster and unfederated
 * servers are contacted by TCP only. Other nodes may be tried over websocket, direct UDT, direct
 * TCP, UDT rendezvous, relay or HTTP tunnel, depending on configuration and plugin state. Direct
 * TCP is moved to the very end when an HTTP proxy is in use. Each failure is appended to a "tried"
 * list and a reason text, which end up in the final ConnectionException. Handler creation always
 * shuts a handler down if its init() fails.
 */
package de.prinonor.powerfolder.pro.connection;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.clientserver.ServerClient;
import de.prinonor.powerfolder.d2d.D2DSocketConnectionHandler;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.net.AbstractRelayedConnectionHandler;
import de.prinonor.powerfolder.net.AbstractUDTSocketConnectionHandler;
import de.prinonor.powerfolder.net.ConnectionException;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.net.ConnectionHandlerFactory;
import de.prinonor.powerfolder.net.HTTPProxySettings;
import de.prinonor.powerfolder.pro.plugin.ProPlugin;
import de.prinonor.powerfolder.pro.tunnel.HttpTunnelConnectionHandler;
import de.prinonor.powerfolder.pro.tunnel.HttpTunnelPlugin;
import de.prinonor.powerfolder.pro.tunnel.WebSocketConnectionHandler;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.net.NetworkUtil;
import de.prinonor.powerfolder.util.net.UDTSocket;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ProConnectionHandlerFactory extends ConnectionHandlerFactory {
    /**
     * Passed into every Pro handler built here.
     */
    private ProPlugin plugin;
    /**
     * Remembers servers whose last TCP attempt failed, so only the first failure in a row is
     * logged as a warning. The set is backed by ConcurrentHashMap, so concurrent attempts can add
     * and remove entries.
     */
    private final Set<MemberInfo> unreachableServers = ConcurrentHashMap.newKeySet();

    public ProConnectionHandlerFactory(ProPlugin plugin) {
        super(plugin.getController());
        this.plugin = plugin;
    }

    @Override
    public ConnectionHandler tryToConnect(MemberInfo to)
            throws ConnectionException
    {
        // True when there is no socket address, no resolved IP, or a null IP. Every step below
        // that needs an address is then skipped.
        boolean noAddress = to.getConnectAddress() == null || to.getConnectAddress().getAddress() == null || NetworkUtil.isNullIP(to.getConnectAddress().getAddress());

        // "tried" lists the failed transports, and "reason" collects their errors separated by " |
        // ". Both go into the exception thrown at the end.
        String tried = "Tried: ";
        StringBuilder reason = new StringBuilder();

        boolean fromMyCluster = isInOwnCluster(to);
        // When this node is a server, a target in its own cluster or an unfederated server is
        // handled only by tryToConnectServer. It either returns a handler or throws, and none of
        // the fallbacks below run.
        if (getController().getMySelf().isServer() && (fromMyCluster || isUnfederatedServer(to))) {
            return tryToConnectServer(to, noAddress);
        } else if (fromMyCluster && useWebSocketConnections()) {
            try {
                return tryToConnectWebSocket(to);
            } catch (ConnectionException e) {
                tried += "websocket, ";
                reason.append("Unable to establish websocket connection to ").append(to).append(". ").append(to.getConnectAddress()).append(": ").append(e).append(" | ");
                logFine("Unable to establish websocket connection to " + to +
                        ". " +
                        to.getConnectAddress() + ": " + e);
            }
        }


        if (!noAddress) {
            // Direct UDT is tried before direct TCP whenever the UDT plugin is enabled.
            if (isUdtPluginEnabled()) {
                try {
                    return tryToConnectUDT(to.getConnectAddress());
                } catch (ConnectionException e) {
                    tried += "directUDT, ";
                    reason.append("Unable to establish direct UDT connection to ").append(to).append(". ").append(to.getConnectAddress()).append(": ").append(e).append(" | ");
                    logFine("Unable to establish direct UDT connection to " +
                            to + ". " +
                            to.getConnectAddress() + ": " + e);
                }
            }
            // With an HTTP proxy configured, direct TCP is held back until after the tunnel
            // attempts at the end.
            if (useTcpConnections() && !useHttpTunnelProxy()) {
                try {
                    return tryToConnectTCP(to.getConnectAddress());
                } catch (ConnectionException e) {
                    tried += "TCP, ";
                    reason.append("Unable to establish direct connection to ").append(to.getConnectAddress()).append(": ").append(e.toString()).append(" | ");
                    if (isFiner()) {
                        // Log on finer level.
                        logFiner("Unable to establish direct connection to " +
                                to.getConnectAddress() + ": " + e.toString());
                        logFiner(e);
                    }
                }
            }
        }


        // UDT rendezvous, relay and HTTP tunnel are attempted only when
        // useRelayedTunneledConnection allows it for this target.
        if (useRelayedTunneledConnection(to)) {
            // Rendezvous still needs a known address of the target.
            if (useUDTConnections() && !noAddress) {
                try {
                    return tryToConnectUDTRendezvous(to);
                } catch (ConnectionException e) {
                    tried += "natUDT, ";
                    reason.append("Unable to establish UDT connection to ").append(to.nick).append(": ").append(e.toString()).append(" | ");

                    logFiner("Unable to establish UDT connection to " +
                            to.nick + ": " + e.toString());
                }
            }

            if (useRelayedConnections()) {
                try {
                    return tryToConnectRelayed(to);
                } catch (ConnectionException e) {
                    tried += "relayed, ";
                    reason.append("Unable to establish relayed connection to ").append(to.nick).append(": ").append(e.toString()).append(" | ");

                    if (isFiner()) {
                        // Log on finer level.
                        logFiner("Unable to establish relayed connection to " + to.nick + ": " + e.toString());
                    }
                }
            }

            if (useHttpTunnel()) {

                // The HTTP tunnel is tried only when the target is already known locally as a
                // server. Otherwise it is skipped with a log entry.
                Member node = to.getNode(getController(), false);

                if (node != null && node.isServer()) {
                    try {
                        // The configured tunnel URL is the default. For a federated server it is
                        // replaced by that server's own tunnel URL if its child client provides
                        // one.
                        String url = ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL.getValue(getController());

                        if (getController().getOSClient() != null && getController().getOSClient().isFederatedServer(node)) {
                            ServerClient client = getController().
                                    getOSClient().getChildClient(node);
                            if (client != null && client.getHTTPTunnelURL() != null) {
                                url = client.getHTTPTunnelURL();
                                logFine("Connecting to " + node + " using tunnel: " + url);
                            }
                        }

                        return tryToConnectHttpTunnel(url, to.getConnectAddress());
                    } catch (Exception e) {
                        tried += "HTTPTunnel, ";
                        reason.append("Unable to establish HTTP tunneled connection to ").append(to.nick).append(": ").append(e.toString()).append(" | ");

                        if (isFiner()) {
                            // Log on finer level.
                            logFiner("Unable to establish HTTP tunneled connection to " + to.nick + ": " + e.toString());
                        }
                    }
                } else {
                    if (isFine()) {
                        logFine("Skipping HTTP connection to " + to);
                    }
                }
            }
        }

        // This is the deferred direct TCP attempt for proxy setups; it is the mirror of the
        // condition on the first TCP attempt.
        if (!noAddress && useTcpConnections() && useHttpTunnelProxy()) {
            try {
                return tryToConnectTCP(to.getConnectAddress());
            } catch (ConnectionException e) {
                tried += "TCP, ";
                reason.append("Unable to establish direct connection to ").append(to.getConnectAddress()).append(": ").append(e.toString()).append(" | ");

                if (isFiner()) {
                    // Log on finer level.
                    logFiner("Unable to establish direct connection to "
                            + to.getConnectAddress() + ": " + e.toString());
                    logFiner(e);
                }
            }
        }

        // Drops the trailing separator, e.g. "Tried: websocket, TCP, " becomes "Tried: websocket,
        // TCP".
        if (tried.endsWith(", ")) {
            // Cuts the two-character ", " separator, e.g. "Tried: websocket, TCP, " becomes
            // "Tried: websocket, TCP".
            tried = tried.substring(0, tried.length() - 2);
        }

        // Reached only when every enabled transport failed or none applied. In the latter case the
        // message shows just "Tried: " and an empty reason.
        throw new ConnectionException("Unable to connect to " + to +
            ". " + tried + ". Reason: " + reason);
    }

    /**
     * A null OS client means no cluster is known, so the result is false. Otherwise MemberInfo
     * equality is checked against each server in the cluster.
     */
    private boolean isInOwnCluster(MemberInfo to) {
        ServerClient osClient = getController().getOSClient();
        if (osClient == null) {
            return false;
        }
        for (Member serverInCluster : osClient.getServersInCluster()) {
            if (serverInCluster.getInfo().equals(to)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for a node known here as a server that is not federated, which includes every server
     * when there is no OS client.
     */
    private boolean isUnfederatedServer(MemberInfo to) {
        Member node = to.getNode(getController(), false);
        ServerClient osClient = getController().getOSClient();
        return node != null && node.isServer() && (osClient == null || !osClient.isFederatedServer(node));
    }

    /**
     * The server path uses TCP only. Success removes the target from unreachableServers, so its
     * next failure is warned about again.
     */
    private ConnectionHandler tryToConnectServer(MemberInfo to, boolean noAddress) throws ConnectionException {
        if (noAddress) {
            throw serverUnreachable(to, "No address", null);
        }
        try {
            ConnectionHandler connectionHandler = tryToConnectTCP(to.getConnectAddress());
            unreachableServers.remove(to);
            return connectionHandler;
        } catch (ConnectionException e) {
            throw serverUnreachable(to, e.getMessage(), e);
        }
    }

    /**
     * Logs at warning level only when the target is newly added to unreachableServers, and at fine
     * level for repeated failures. The ConnectionException is returned for the caller to throw.
     */
    private ConnectionException serverUnreachable(MemberInfo to, String message, ConnectionException e) {
        String t = to.nick + ": Server of this cluster not reachable by TCP at " + to.getConnectAddress() + ". " +
                "Servers connect to each other only by TCP, never by WebSocket, tunnel or relay. " +
                message;
        if (unreachableServers.add(to)) {
            logWarning(t);
        } else {
            logFine(t);
        }
        return new ConnectionException(t, e);
    }

    @Override
    public ConnectionHandler tryToConnect(
        InetSocketAddress address, boolean consider)
        throws ConnectionException
    {
        // The boolean argument is ignored; both overloads behave the same.
        return tryToConnect(address);
    }

    @Override
    public ConnectionHandler tryToConnect(InetSocketAddress address)
        throws ConnectionException
    {
        // This address-only variant has no member identity, so the websocket, server, rendezvous
        // and relay steps do not apply.
        boolean noAddress = address.getAddress() == null || NetworkUtil.isNullIP(address.getAddress());
        String tried = "";
        StringBuilder reason = new StringBuilder();

        if (isUdtPluginEnabled() && !noAddress) {
            // Try direct UDT connection
            try {
                return tryToConnectUDT(address);
            } catch (ConnectionException e) {
                tried += "directUDT, ";
                reason.append("Unable to establish direct UDT connection to ").append(address).append(": ").append(e).append(" | ");
                logFine("Unable to establish direct UDT connection to "
                    + address + ": " + e.getMessage(), e);
            }
        }

        // Try direct TCP connection
        if (useTcpConnections() && !noAddress && !useHttpTunnelProxy()) {
            try {
                return tryToConnectTCP(address);
            } catch (ConnectionException e) {
                tried += "TCP, ";
                reason.append("Unable to establish direct connection to ").append(address).append(": ").append(e.toString()).append(" | ");

                if (isFiner()) {
                    // Log on finer level.
                    logFiner("Unable to establish direct connection to "
                            + address + ": " + e.toString());
                }
            }
        }

        // The tunnel here always uses the configured URL, because no per-server URL can be looked
        // up without a member.
        if (useHttpTunnel()
            && useRelayedTunneledConnection(address.getAddress()))
        {
            try {
                return tryToConnectHttpTunnel(ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL
                    .getValue(getController()), address);
            } catch (Exception e) {
                tried += "HTTPTunnel";
                reason.append("Unable to establish HTTP tunneled connection to ").append(address).append(": ").append(e.toString()).append(" | ");

                if (isFiner()) {
                    // Log on finer level.
                    logFiner("Unable to establish HTTP tunneled connection to "
                        + address + ": " + e.toString());
                }
            }
        }


        if (useTcpConnections() && !noAddress && useHttpTunnelProxy()) {
            try {
                return tryToConnectTCP(address);
            } catch (ConnectionException e) {
                tried += "TCP, ";
                reason.append("Unable to establish direct connection to ").append(address).append(": ").append(e.toString()).append(" | ");

                if (isFiner()) {
                    // Log on finer level.
                    logFiner("Unable to establish direct connection to "
                            + address + ": " + e.toString());
                }
            }
        }

        if (tried.endsWith(", ")) {
            tried = tried.substring(0, tried.length() - 2);
        }
        // Drops the final " | " separator, whose three characters are the reason for the length
        // check.
        if (reason.length() > 3) {
            reason.setLength(reason.length() - 3);
        }

        // For example, this gives "Unable to connect to host:port via directUDT, TCP Reason: ...".
        throw new ConnectionException("Unable to connect to " + address +
                " via " + tried + " Reason: " + reason);
    }

    @Override
    public ConnectionHandler createAndInitSocketConnectionHandler(
        Socket socket, boolean d2dConnection) throws ConnectionException
    {
        ConnectionHandler handler;
        // The d2d flag selects the D2D handler; otherwise the Pro socket handler is bound to this
        // plugin.
        if (d2dConnection) {
            handler = new D2DSocketConnectionHandler(getController(), socket);
        } else {
            handler = new ProSocketConnectionHandler(getController(),
                plugin, socket);
        }
        try {
            handler.init();
            return handler;
        } catch (ConnectionException e) {
            // Shuts the handler down before rethrowing, so a failed init does not leave it open.
            handler.shutdown();
            throw e;
        }
    }

    @Override
    public AbstractRelayedConnectionHandler createRelayedConnectionHandler(
        MemberInfo target, long conId, Member broker)
    {
        return new ProRelayedConnectionHandler(getController(),
            target, conId, broker, plugin);
    }

    @Override
    public AbstractUDTSocketConnectionHandler createAndInitUDTSocketConnectionHandler(
            UDTSocket socket) throws ConnectionException {

        // The same init-or-shutdown pattern is used for UDT sockets; UdtListener and
        // tryToConnectUDT both build their handlers through this method.
        AbstractUDTSocketConnectionHandler handler =
                new ProUDTSocketConnectionHandler(getController(), plugin, socket);

        try {
            handler.init();
            return handler;
        } catch (ConnectionException e) {
            handler.shutdown();
            throw e;
        }
    }

    protected ConnectionHandler tryToConnectUDT(InetSocketAddress address)
            throws ConnectionException
    {
        // UDT support is checked before the null check, so an unsupported platform reports that
        // error even when the address is null.
        if (!UDTSocket.isSupported()) {
            throw new ConnectionException("UDT not supported, unable to connect to " + address);
        }
        Reject.ifNull(address, "Remote address is null");

        UDTSocket socket = new UDTSocket();
        try {
            NetworkUtil.setupSocket(socket, address, getController());
            socket.connect(address);
            return createAndInitUDTSocketConnectionHandler(socket);
        } catch (IOException e) {
            // The socket is closed quietly so that the original IOException is the one reported.
            try {
                socket.close();
            } catch (Exception ignored) {
            }
            throw new ConnectionException("Unable to connect by UDT to: " +
                    address + ". " + e, e);
        }
    }

    /**
     * Tries to establish a connection to the remote host via HTTP Tunnel.
     *
     * @param httpTunnelUrl the URL of the remote http tunnel servlet.
     * @param remoteAddress
     *            the addresses of the remote intra net addresses.
     * @return the connection
     */
    protected ConnectionHandler tryToConnectHttpTunnel(String httpTunnelUrl,
        InetSocketAddress remoteAddress) throws ConnectionException
    {
        ConnectionHandler conHan = null;
        try {
            if (isFiner()) {
                logFiner("Trying HTTP-tunneled connection to " + remoteAddress);
            }
            conHan = new HttpTunnelConnectionHandler(getController(), plugin,
                remoteAddress, httpTunnelUrl);
            conHan.init();
            return conHan;
        } catch (ConnectionException e) {
            if (isFiner()) {
                logFiner("Unable to establish HTTP connection to "
                    + remoteAddress);
            }
            // The handler is already assigned when init() fails, so it can be shut down here
            // before the exception is rethrown.
            conHan.shutdown();
            throw e;
        }
    }


    protected ConnectionHandler tryToConnectWebSocket(MemberInfo node)
            throws ConnectionException
    {
        Reject.ifNull(node, "Node");

        // Within this class this is called only for own-cluster nodes, and isInOwnCluster requires
        // a non-null OS client.
        URI webSocketURL = getController().getOSClient().getClientWebSocketURI(node.getId());
        ConnectionHandler conHan = null;
        try {
            if (isFine()) {
                logFine("Trying websocket connection to " + webSocketURL);
            }

            conHan = new WebSocketConnectionHandler(getController(), plugin, node, webSocketURL);

            // init() performs the handshake; after it succeeds the remote identity is available
            // for the log entry below.
            conHan.init();
            if (isInfo()) {
                logInfo("Websocket connected to " +
                conHan.getIdentity().getMemberInfo() + " via " + webSocketURL);
            }
            return conHan;
        } catch (ConnectionException e) {
            if (isWarning()) {
                logWarning("Unable to establish websocket connection to "
                        + node + ": " + e.getMessage());
            }
            conHan.shutdown();
            throw e;
        }
    }

    ///////////////
    // Preference //
    ///////////////

    private boolean useTcpConnections() {
        // Each preference is read from the configuration on every call, so a change applies to the
        // next connection attempt.
        return ConfigurationProEntry.NET_USE_TCP_CONNECTION.getValueBoolean(getController());
    }

    private boolean useWebSocketConnections() {
        return ConfigurationProEntry.NET_USE_WEBSOCKET_CONNECTION.getValueBoolean(getController());
    }

    private boolean useHttpTunnel() {
        HttpTunnelPlugin t = HttpTunnelPlugin.getPlugin(getController());
        // Requires the tunnel plugin to exist and be enabled, and the node not to be in LAN-only
        // mode.
        return t != null &&
               getController().getPluginManager().isEnabled(t) &&
               !plugin.getController().isLanOnly();
    }

    private boolean useHttpTunnelProxy() {
        // True only when the tunnel is usable and an HTTP proxy is configured. This is the switch
        // that moves direct TCP to last place.
        return useHttpTunnel() && HTTPProxySettings.useProxy(getController());
    }

    private boolean isUdtPluginEnabled() {
        UdtPlugin p = UdtPlugin.getPlugin(getController());
        // Direct UDT needs both the UdtPlugin instance and its enabled state in the plugin
        // manager.
        return p != null && getController().getPluginManager().isEnabled(p);
    }
}
