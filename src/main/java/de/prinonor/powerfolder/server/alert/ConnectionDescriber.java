package de.prinonor.powerfolder.server.alert;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.net.AbstractRelayedConnectionHandler;
import de.prinonor.powerfolder.net.AbstractUDTSocketConnectionHandler;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.pro.tunnel.HttpTunnelConnectionHandler;
import de.prinonor.powerfolder.pro.tunnel.WebSocketConnectionHandler;
import de.prinonor.powerfolder.util.SimpleCache;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

/**
 * Provides information about the transport used on a connection. Local sockets
 * can be registered along with a transport type by
 * {@link #registerLocalSocket(Socket, String)}. Note that it uses
 * {@link ConfigurationServerEntry#CLUSTER_NODES_IP} configuration property to resolve
 * host names of cluster servers and check whether the remote address of the connection
 * is one of them.
 */
public class ConnectionDescriber extends Loggable {
    static final String RELAY_TYPE = "relay";
    public static final String HTTP_TUNNEL_TYPE = "HTTP tunnel";
    public static final String WEBSOCKET_TYPE = "WebSocket";
    static final String ANNOUNCED_TUNNEL_TYPE = "tunnel announced by the remote side";
    static final String UDT_TYPE = "UDT";
    /**
     * Shared by all instances and keyed by socket address. An entry stays until
     * unregisterLocalSocket is called with the same socket.
     */
    private static final Map<InetSocketAddress, String> localSocketTypes = new ConcurrentHashMap<>();
    /**
     * Resolved cluster addresses are reused for one minute per exact configuration string. A
     * changed string or a DNS change shows up within a minute.
     */
    private final SimpleCache<String, Set<InetAddress>> resolvedAddresses = new SimpleCache<>(1, TimeUnit.MINUTES);

    /**
     * Registers a mapping between a local socket address and a transport type.
     *
     * @param socket a local socket
     * @param type   the transport type description
     */
    public static void registerLocalSocket(Socket socket, String type) {
        SocketAddress a = socket.getLocalSocketAddress();
        // Unbound sockets, and sockets without an IP address, are not registered.
        if (a instanceof InetSocketAddress) {
            localSocketTypes.put((InetSocketAddress) a, type);
        }
    }

    /**
     * Unregisters a local socket mapping.
     *
     * @param socket a local socket (may be {@code null})
     */
    public static void unregisterLocalSocket(@Nullable Socket socket) {
        // An unbound socket has no local address, so nothing is removed.
        SocketAddress local = socket != null ? socket.getLocalSocketAddress() : null;
        if (local != null) {
            localSocketTypes.remove(local);
        }
    }

    /** Describes a connection in a diagnostic report.
     * @param c the connection
     * @param servers the {@link ConfigurationServerEntry#CLUSTER_NODES_IP} value or {@code null}
     * @param wrongOrderMessage whether the "wrong order" message is shown
     * @return the connection description, or {@code null} if there is nothing to report
     */
    @Nullable
    public String describeConnection(@Nullable ConnectionHandler c, @Nullable String servers, boolean wrongOrderMessage) {
        if (c == null) {
            return "No connection";
        }
        boolean outgoing = c.isOutgoing();
        String transport = getTransportType(c);
        // Relayed connections are reported with an unknown address.
        InetSocketAddress address = RELAY_TYPE.equals(transport) ?
                null : c.getRemoteAddress();
        InetAddress ip = address != null ? address.getAddress() : null;

        String report = (outgoing ? "Outgoing connection to " : "Incoming connection from ") +
                (ip != null ? ip.getHostAddress() : address != null ? address.toString() : "unknown address");
        // The order of checks decides the report: not encrypted first, then a known transport,
        // then the cluster list.
        if (!c.isEncrypted()) {
            return report + " not encrypted";
        }
        if (transport != null) {
            return report + " through " + transport;
        }
        // Only incoming, direct, encrypted connections are compared with the cluster list, and
        // only when the list is set.
        if (!outgoing && !StringUtils.isBlank(servers)) {
            if (ip == null) {
                return report + ", no IP address";
            }
            if (isLocalAddress(ip)) {
                return report + ", an address of this node";
            }
            // Returns null, meaning nothing to report, when the IP is a cluster node and
            // wrongOrderMessage is false.
            return !resolveClusterAddresses(servers).contains(ip) ? report + ", not in " +
                    ConfigurationServerEntry.CLUSTER_NODES_IP.getConfigKey() :
                    wrongOrderMessage ? report + ", first key only on an outgoing connection" : null;
        }
        return null;
    }

    @Nullable
    static String getTransportType(ConnectionHandler c) {
        // Handler types win over registered sockets, so a relayed handler is always reported as
        // relay.
        if (c instanceof AbstractRelayedConnectionHandler) {
            return RELAY_TYPE;
        }
        if (c instanceof HttpTunnelConnectionHandler) {
            return HTTP_TUNNEL_TYPE;
        }
        if (c instanceof WebSocketConnectionHandler) {
            return WEBSOCKET_TYPE;
        }
        if (c instanceof AbstractUDTSocketConnectionHandler) {
            return UDT_TYPE;
        }
        // Looked up by the connection's remote address, so an entry matches when the peer end is a
        // socket registered on this node.
        InetSocketAddress s = c.getRemoteAddress();
        String found = s != null ? localSocketTypes.get(s) : null;
        if (found != null) {
            return found;
        }
        // As a last resort, the remote identity's own claim of being tunneled is used.
        Identity id = c.getIdentity();
        return id != null && id.isTunneled() ? ANNOUNCED_TUNNEL_TYPE : null;
    }

    Set<InetAddress> resolveClusterAddresses(String cluster) {
        Set<InetAddress> a = resolvedAddresses.getValidEntry(cluster);
        if (a == null) {
            // Splits on any run of commas, semicolons or whitespace: "a, b;c" gives a, b and c.
            // Empty pieces from a leading separator are skipped in resolveAddresses.
            a = Collections.unmodifiableSet(resolveAddresses(cluster.split("[,;\\s]+")));
            resolvedAddresses.put(cluster, a);
            logFine(ConfigurationServerEntry.CLUSTER_NODES_IP.getConfigKey() +
                    ": Servers of this cluster accepted from " + a);
        }
        return a;
    }

    private Set<InetAddress> resolveAddresses(String... entries) {
        Set<InetAddress> a = new HashSet<>();
        // A name may resolve to several addresses, and all of them are accepted. Unresolvable
        // entries are logged and left out. If no entry resolves, the set is empty and every other
        // incoming connection is reported as not in the list.
        for (String entry : entries) {
            if (!StringUtils.isBlank(entry)) {
                try {
                    a.addAll(Arrays.asList(InetAddress.getAllByName(entry.trim())));
                } catch (UnknownHostException e) {
                    logWarning(entry.trim() + ": Unable to resolve cluster node address " +
                            "(single IP addresses or host names only, no ranges). " + e);
                }
            }
        }
        return a;
    }

    /** Checks whether the address belongs to this node.
     * @param address the remote address
     * @return {@code true} if the address is a local interface address or the interfaces
     * cannot be queried, {@code false} otherwise
     */
    static boolean isLocalAddress(InetAddress address) {
        // When the interfaces cannot be queried, the address is treated as local. The connection
        // is then reported as this node's and is not compared with the cluster list.
        if (address.isLoopbackAddress() || address.isAnyLocalAddress()) {
            return true;
        }
        try {
            return NetworkInterface.getByInetAddress(address) != null;
        } catch (SocketException e) {
            return true;
        }
    }
}
