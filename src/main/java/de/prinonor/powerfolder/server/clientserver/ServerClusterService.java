/*
 * Answers cluster questions for clients and other servers: the stored ServerInfo of this node or
 * another one, whether a cluster is running, and which server new accounts should be placed on.
 * ClusterManager supplies the cluster state and the distribution policies, while ServerInfo
 * records come from the DAO.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.NotAuthorizedException;
import de.prinonor.powerfolder.server.core.ClusterManager;
import de.prinonor.powerfolder.server.db.ServerInfoDAO;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

/**
 * Cluster - server services.
 *
 */
public class ServerClusterService extends AbstractServerService implements
        ClusterService {

    private ClusterManager clusterManager;

    public ServerClusterService(Controller controller, ClusterManager clusterManager) {
        super(controller);
        Reject.ifNull(clusterManager, "ClusterManager");
        this.clusterManager = clusterManager;
    }

    public boolean getServerInfoAllowed() {
        return true;
    }

    @Override
    public ServerInfo getServerInfo() {
        return getServerInfoDao().findByID(getController().getMySelf().getId());
    }

    public boolean getServerInfoAllowed(String oid) {
        // Other servers of the cluster and any logged-in account may look up a node; the oid
        // argument is not consulted.
        return callFromServerNode() || getAccount() != null;
    }

    @Override
    public ServerInfo getServerInfo(String nodeOID) {
        if (!getServerInfoAllowed(nodeOID)) {
            throw new NotAuthorizedException();
        }
        return getServerInfoDao().findByID(nodeOID);

    }

    public boolean getNodeForNewAccountsAllowed(String scope) {
        return true;
    }

    @Override
    public ServerInfo getNodeForNewAccounts(String scope) {
        // The setting may be blank, the name of a DistributionPolicy in any case and with
        // surrounding spaces, or a server node ID.
        String policy = ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_POLICY
                .getValue(getController());
        if (StringUtils.isBlank(policy)) {
            return getServerInfo();
        }
        try {
            // The trimmed, upper-cased value must match a constant name exactly, otherwise valueOf
            // throws IllegalArgumentException; that exception, like any runtime error from
            // getBestServer, lands in the catch.
            return ClusterManager.DistributionPolicy.valueOf(
                    policy.trim().toUpperCase()).getBestServer(clusterManager);
        } catch (RuntimeException e) {
            // Falls back to reading the untrimmed setting as a node ID; if no such server exists,
            // a warning is logged and this server is returned.
            ServerInfo node = getServerInfoDao().findByID(policy);
            if (node != null) {
                return node;
            }
            logWarning("Unable to parse cluster policy config: " + policy
                    + ". " + e);
            return getServerInfo();
        }
    }

    private ServerInfoDAO getServerInfoDao() {
        return getDAOProvider().getServerInfoDAO();
    }

    public boolean isClusterAllowed() {
        return true;
    }

    @Override
    public boolean isCluster() {
        return clusterManager.isCluster();
    }

}
