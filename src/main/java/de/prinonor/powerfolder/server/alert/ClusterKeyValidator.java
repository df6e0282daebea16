/*
 * Decides whether key exchanges and connections are accepted from peers that the cluster balancer
 * knows as servers of this cluster, and defers to the base KeyValidator or a permissive default
 * for all other peers. Each public check first resolves the handler's identity to a ServerInfo
 * through findServerInfo, where null means the peer is not a cluster node. First keys and
 * connections from cluster nodes are judged by ConnectionDescriber against the configured cluster
 * node IP setting, which yields a refusal text or null. Changed keys from cluster nodes are
 * refused without any further check.
 */
package de.prinonor.powerfolder.server.alert;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.pro.connection.SecureConnectionHandler;
import de.prinonor.powerfolder.pro.validation.KeyValidator;
import de.prinonor.powerfolder.util.Reject;

import org.jetbrains.annotations.Nullable;

public class ClusterKeyValidator extends KeyValidator {

    private final ClusterServerBalancer clusterManager;
    /**
     * Produces the refusal text for cluster connections; it is created here and not shared.
     */
    private final ConnectionDescriber keyPolicy;

    public ClusterKeyValidator(Controller controller,
                               ClusterServerBalancer clusterManager) {
        super(controller);
        Reject.ifNull(clusterManager, "ClusterManager");
        this.clusterManager = clusterManager;
        this.keyPolicy = new ConnectionDescriber();
    }

    @Override
    public boolean acceptFirstKey(SecureConnectionHandler con) {
        ServerInfo server = findServerInfo(con);
        if (server == null) {
            // Not a cluster node, so this class is not responsible
            return super.acceptFirstKey(con);
        }
        // The true flag tells the describer this is a first-key check rather than a plain
        // connection check.
        String badReason = findRefusalReason(con, true);
        if (badReason != null) {
            logWarning(server.getNode().getNick() + ": Refused first key of server of " +
                       "this cluster. " + badReason);
            return false;
        }
        logInfo(server.getNode().getNick() + ": Learned first key of server of this " +
                "cluster " + (con.isOutgoing() ?
                              "on outgoing connection to " :
                              "on incoming connection from ") +
                con.getRemoteAddress());
        return true;
    }

    @Override
    public boolean acceptChangedKey(SecureConnectionHandler con) {
        ServerInfo server = findServerInfo(con);
        if (server == null) {
            // Not a cluster node, so this class is not responsible
            return super.acceptChangedKey(con);
        }
        // A cluster node's key, once learned, is never replaced through this path; the peer is
        // refused and the warning logged.
        logWarning(server.getNode().getNick() + ": Refused changed key of server of " +
                   "this cluster from " + con.getRemoteAddress());
        return false;
    }

    @Override
    public boolean isKeyRequired(ConnectionHandler handler) {
        // Keys are demanded only from cluster nodes; any other peer, including one without
        // identity, needs none.
        ServerInfo server = findServerInfo(handler);
        if (server == null) {
            // Not a cluster node, so this class is not responsible
            return false;
        }
        return true;
    }

    @Override
    public boolean acceptConnection(ConnectionHandler handler) {
        ServerInfo server = findServerInfo(handler);
        if (server == null) {
            // Not a cluster node, so this class is not responsible
            return true;
        }
        // Same policy as for first keys, but with the flag false to mark a connection check.
        String badReason = findRefusalReason(handler, false);
        if (badReason != null) {
            logWarning(server.getNode().getNick() + ": Refused connection as server of " +
                       "this cluster. " + badReason);
            return false;
        }
        return true;
    }

    public @Nullable
    String findRefusalReason(@Nullable ConnectionHandler handler,
                             boolean firstKey) {
        return this.keyPolicy.describeConnection(
                handler,
                ConfigurationServerEntry.CLUSTER_NODES_IP.getValue(getController()),
                firstKey);
    }

    private @Nullable
    ServerInfo findServerInfo(@Nullable ConnectionHandler handler) {
        // Null-safe chain, so a missing handler, identity or member info all end in null and the
        // caller treats the peer as a non-cluster node.
        Identity identity = handler != null ? handler.getIdentity() : null;
        MemberInfo memberInfo = identity != null ? identity.getMemberInfo() : null;
        // The local node's own member info is excluded, so it is never judged as a remote cluster
        // server.
        if (memberInfo == null || getController().getMySelf().getInfo().equals(
                memberInfo)) {
            return null;
        }
        // The balancer decides cluster membership; null from it also routes the caller to the
        // non-cluster branch.
        return this.clusterManager.findServer(memberInfo);
    }
}
