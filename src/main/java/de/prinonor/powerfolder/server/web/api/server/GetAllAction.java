/*
 * Builds the JSON list for the servers view. For every cluster server it collects folder, account
 * and session counts, the node id and version, the latest usage stats and an online state. It then
 * wraps the list together with the current new-connects policy. Stats come from the cluster
 * manager for the local server and from the stored server details for the others. The response
 * shape is {"ResultSet": {"Result": [...]}, "policy": ...}.
 */
package de.prinonor.powerfolder.server.web.api.server;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.ServerDetails;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action to send list of linked servers as JSon array response.
 */
public class GetAllAction extends AbstractAPIAction {

    /**
     * Constructor
     *
     * @param controller
     */
    public GetAllAction(final Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(final HttpServletRequest request,
        final HttpServletResponse response)
        throws IOException {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(final HttpServletRequest request,
        final HttpServletResponse response)
        throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        JSONArray jsonArray = new JSONArray();
        Collection<ServerInfo> allServers = getDAOProvider().getServerInfoDAO().
            getClusterServers();
        // The maintenance folder's id is passed to each per-server folder count below.
        Folder cf = getDAOProvider().getMaintenanceFolder().get();
        // The total is counted once, so every entry carries the same value.
        int nFoldersTotal = getDAOProvider().getFolderSettingsDAO().count();
        for (ServerInfo serverInfo : allServers) {
            JSONObject jsonObject = new JSONObject();
            // A JSONException while filling one entry is logged and that server is left out of the
            // list; other exceptions leave the method.
            try {
                int nFolders = getDAOProvider().
                    getFolderSettingsDAO().
                    count(serverInfo, cf.getId());
                jsonObject.put("nFolders", nFolders);
                jsonObject.put("nFoldersTotal", nFoldersTotal);
                int nAccounts = getDAOProvider().
                    getAccountDAO().countAccounts(serverInfo);
                jsonObject.put("nAccounts", nAccounts);
                int nSessions = getDAOProvider().
                    getSessionDAO().countByAccountOID(serverInfo.getId());
                jsonObject.put("nSessions", nSessions);
                int nActiveSessions = getDAOProvider().
                    getSessionDAO().countByFolderOID(serverInfo.getId());
                jsonObject.put("nActiveSessions", nActiveSessions);
                // Both device counts come from the local node manager, so they are the same in
                // every entry.
                jsonObject.put("nDevices", getController().
                    getNodeManager().getNodesAsCollection().size());
                jsonObject.put("nDevicesConnected", getController().
                    getNodeManager().countConnectedNodes());

                jsonObject.put("name", serverInfo.getName());

                // The node is looked up from the server's node info, and its id and identity feed
                // the fields below.
                Member node = serverInfo.getNode().getNode(getController(),
                    true);

                jsonObject.put("nodeID", node.getId());

                // Without a reported program version, the local node gets a fixed version string
                // and any other node gets "?".
                if (node.getIdentity() != null
                    && node.getIdentity().getProgramVersion() != null) {
                    jsonObject.put("programVersion", node.getIdentity().
                        getProgramVersion());
                } else {
                    if (node.isMySelf()) {
                        jsonObject.put("programVersion",
                            "28.2.100");
                    } else {
                        jsonObject.put("programVersion", "?");
                    }
                }

                ServerDetails serverDetails = null;
                Date lastUsageTime = null;

                // The local server's stats are read live. A remote server's stats come from the
                // stored details, and when none are stored, the usage fields and lastUsageTime are
                // left out.
                if (serverInfo.getId().equals(
                    getController().getMySelf().getId()))
                {
                    serverDetails = Server.getInstance(getController()).
                        getClusterManager().getMyServerDetails();
                } else {
                    // Get latest stats
                    serverDetails = getDAOProvider().
                        getServerDetailsDAO().
                        findByID(serverInfo.getId());
                }

                if (serverDetails != null) {
                    jsonObject.put("cpuUsage", serverDetails.getCpuUsage());
                    jsonObject.put("memoryUsage", serverDetails.getMemoryUsage());
                    jsonObject.put("memoryUsageBytes",
                        serverDetails.getMemoryUsageBytes());
                    jsonObject.put("spaceUsage", serverDetails.getSpaceUsage());
                    jsonObject.put("spaceUsageBytes",
                        serverDetails.getSpaceUsageBytes());
                    jsonObject.put("spaceFreeBytes",
                        serverDetails.getSpaceFreeBytes());
                    jsonObject.put("lastUsageTime",
                        serverDetails.getLastUpdate().getTime());
                    lastUsageTime = serverDetails.getLastUpdate();
                }

                Date lastOnlineTime = node.getLastNetworkConnectTime();
                // A server counts as up when any of three things holds: the cluster manager sees
                // it alive, the node is completely connected, or it is this node.
                boolean isDown = !(
                    Server.getInstance(getController())
                        .getClusterManager().isAlive(serverInfo)
                    || node.isCompletelyConnected()
                    || node.isMySelf());
                if (!isDown) {
                    // Up servers get the marker value 1 instead of a timestamp.
                    jsonObject.put("lastOnlineTime", 1);
                } else {
                    // These zeros overwrite the stats values put above, so a down server shows no
                    // memory use.
                    jsonObject.put("memoryUsage", 0);
                    jsonObject.put("memoryUsageBytes", 0);
                    // The later of last connect and last stats update is reported. With no stats
                    // time, the connect time is written.
                    if (lastOnlineTime != null) {
                        // For example, a connect at 9000 ms and stats at 8000 ms give 9000. Equal
                        // times give the stats time, because after() is strict.
                        if (lastUsageTime == null || lastOnlineTime
                            .after(lastUsageTime))
                        {
                            jsonObject.put("lastOnlineTime",
                                lastOnlineTime.getTime());
                        } else {
                            jsonObject.put("lastOnlineTime",
                                lastUsageTime.getTime());
                        }
                    } else if (lastUsageTime != null) {
                        // This branch is reached when no connect time is known; with neither time
                        // known, the key is left out.
                        jsonObject.put("lastOnlineTime", lastUsageTime.getTime());
                    }
                }
            } catch (JSONException e) {
                logWarning("Failed to write JSONObject while rendering "
                    + "servers tab: " + e.getMessage());
                continue;
            }
            // An entry is reached here only when it was filled without a JSONException.
            jsonArray.put(jsonObject);
        }

        // Headers are set before the writer is obtained below.
        ClientRequests.setJsonResponseHeaders(response);

        // Wrap the result JSONArray into a ResultSet JSONObject
        // and add the new connects policy
        try {
            JSONObject result = new JSONObject();
            result.put("Result",  jsonArray);
            JSONObject resultSet = new JSONObject();
            resultSet.put("ResultSet", result);
            String policy = ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_POLICY.getValue(getController());
            // A missing policy setting is sent as an empty string, so the policy key is always
            // present.
            if (policy == null) {
                policy = "";
            }
            resultSet.put("policy", policy);
            resultSet.write(response.getWriter());
        } catch (JSONException e) {
            // Failures while writing the wrapper are rethrown as IOException, unlike per-server
            // failures, which are only logged.
            throw new IOException(e);
        }
        response.flushBuffer();
    }
}
