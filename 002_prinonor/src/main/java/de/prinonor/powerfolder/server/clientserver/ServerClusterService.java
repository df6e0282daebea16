/*
 * Answers cluster queries from clients: the server info for this node or a given node ID, whether
 * the server runs as a cluster, and which node should take new accounts. Server infos are read
 * from the server info DAO on every call. Placement reads the new-connects policy from
 * configuration and resolves it with the cluster manager given at construction. Every ...Allowed
 * method here returns true, so these calls make no access check of their own.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.core.ClusterManager;
import de.prinonor.powerfolder.server.db.ServerInfoDAO;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

/**
 * Managing the cluster of servers. != handling network of server-client.
 */
public class ServerClusterService extends AbstractServerService
    implements ClusterService
{
    private ClusterManager clusterManager;

    public ServerClusterService(Controller controller,
        ClusterManager clusterManager)
    {
        super(controller);
        // The manager is rejected here if null, because isCluster and the policy path both
        // dereference it.
        Reject.ifNull(clusterManager, "ClusterManager");
        this.clusterManager = clusterManager;
    }

    public boolean getServerInfoAllowed() {
        return true;
    }

    @Override
    public ServerInfo getServerInfo() {
        // Looked up by this node's own member ID; this is also the local fallback used by
        // getNodeForNewAccounts.
        return serverInfoDao().findByID(getController().getMySelf().getId());
    }

    public boolean getServerInfoAllowed(String id) {
        return true;
    }

    @Override
    public ServerInfo getServerInfo(String id) {
        return serverInfoDao().findByID(id);
    }

    public boolean getNodeForNewAccountsAllowed(String accountId) {
        return true;
    }

    @Override
    public ServerInfo getNodeForNewAccounts(String accountId) {
        String who = ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_POLICY
            .getValue(getController());
        if (StringUtils.isBlank(who)) {
            // By default perform locally
            return getServerInfo();
        }

        try {
            // The policy value is trimmed and upper-cased before it is matched to an enum
            // constant, so " foo " is tried as "FOO". An unknown name makes valueOf throw
            // IllegalArgumentException, which is a RuntimeException and is caught below.
            return ClusterManager._C.valueOf(who.trim().toUpperCase())
                .A(clusterManager);
        } catch (RuntimeException e) {
            // Also might be pointing to a node ID!
            ServerInfo nodeInfo = serverInfoDao().findByID(who);
            if (nodeInfo != null) {
                return nodeInfo;
            }
            logWarning("Unable to parse cluster policy config: " + who + ". "
                + e);
        }
        // Local as fallback
        return getServerInfo();
    }

    private ServerInfoDAO serverInfoDao() {
        return getDAOProvider().getServerInfoDAO();
    }

    /* (non-Javadoc)
     * @see de.prinonor.powerfolder.clientserver.ClusterService#isClusterAllowed()
     */
    public boolean isClusterAllowed() {
        return true;
    }

    /* (non-Javadoc)
     * @see de.prinonor.powerfolder.clientserver.ClusterService#isCluster()
     */
    @Override
    public boolean isCluster() {
        return clusterManager.isCluster();
    }

}
