package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.light.ServerInfo;

/**
 * Remote service for the servers of the cluster.
 * <p>
 * Each method is called through the service registry and needs a companion
 * "&lt;method&gt;Allowed" with the same parameters on the implementation that authorizes the
 * call.
 */
public interface ClusterService {

    ServerInfo getServerInfo();

    ServerInfo getServerInfo(String nodeOID);

    ServerInfo getNodeForNewAccounts(String scope);

    boolean isCluster();
}
