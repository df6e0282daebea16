/*
 * Serves the cluster-server admin actions of the API: listing every cluster server with counts,
 * load figures and online state, deleting a server, and restarting. doGet and doPost both pass the
 * request to callActionMethod, which is inherited from AbstractAPIServlet. Each action method
 * (getAll, delete, restart) has a matching method with an "Allowed" suffix, and each of those
 * returns hasServerAdminPermission(). The actions do not share state. Each one reads or writes
 * through the DAO provider and the Server singleton for the controller.
 */
package de.prinonor.powerfolder.server.web.api;

import com.gdssecurity.utils.AntiXSS;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.ServerDetails;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.ClusterManager;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.web.admin.preferences.PreferencesController;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServersAPIServlet extends AbstractAPIServlet {

    public ServersAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        // GET and POST are handled the same way, so every action can be reached with either verb.
        callActionMethod(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        callActionMethod(request, response);
    }

    public boolean getAllAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void getAll(HttpServletRequest request, HttpServletResponse response)
        throws IOException {
        // One JSON object is built per cluster server. A JSONException skips only that server, and
        // the rest of the list is still returned.
        Collection<ServerInfo> serverInfos = getDAOProvider().getServerInfoDAO().getClusterServers();
        // The id of this folder is passed to every per-server folder count below.
        Folder maintenanceFolder = getDAOProvider().getMaintenanceFolder().get();
        JSONArray jsonArray = new JSONArray();
        for (ServerInfo serverInfo : serverInfos) {
            JSONObject jsonObject = new JSONObject();
            try {
                int nFolders = getDAOProvider().getFolderSettingsDAO().count(serverInfo, maintenanceFolder.getId());
                jsonObject.put("nFolders", nFolders);
                int nAccounts = getDAOProvider().getAccountDAO().countAccounts(serverInfo);
                jsonObject.put("nAccounts", nAccounts);
                int nSessions = getDAOProvider().getSessionDAO().countByAccountOID(serverInfo.getId());
                jsonObject.put("nSessions", nSessions);
                int nActiveSessions = getDAOProvider().getSessionDAO().countByFolderOID(serverInfo.getId());
                jsonObject.put("nActiveSessions", nActiveSessions);
                // Both device counts come from the local node manager, not from serverInfo, so
                // every server entry carries the same two numbers.
                jsonObject.put("nDevices", getController().getNodeManager().getNodesAsCollection().size());
                jsonObject.put("nDevicesConnected", getController().getNodeManager().countConnectedNodes());
                jsonObject.put("name", serverInfo.getName());
                MemberInfo nodeInfo = serverInfo.getNode();
                Member node = nodeInfo.getNode(getController(), true);
                jsonObject.put("nodeID", node.getId());
                // programVersion falls back in order: the version the node's identity reports,
                // then a fixed string when the node is this process itself, then "?".
                if (node.getIdentity() != null && node.getIdentity().getProgramVersion() != null) {
                    jsonObject.put("programVersion", node.getIdentity().getProgramVersion());
                } else if (node.isMySelf()) {
                    jsonObject.put("programVersion", "20.2.103");
                } else {
                    jsonObject.put("programVersion", "?");
                }
                Date lastUsage = null;
                ServerDetails serverDetails;
                // The local server's details come from the cluster manager in memory, and other
                // servers' details come from the ServerDetails DAO. When none are found, the usage
                // fields are left out and lastUsage stays null, which the offline branch below
                // relies on.
                if (serverInfo.getId().equals(getController().getMySelf().getId())) {
                    serverDetails = Server.getInstance(getController()).getClusterManager().getMyServerDetails();
                } else {
                    serverDetails = getDAOProvider().getServerDetailsDAO().findByID(serverInfo.getId());
                }
                if (serverDetails != null) {
                    jsonObject.put("cpuUsage", serverDetails.getCpuUsage());
                    jsonObject.put("memoryUsage", serverDetails.getMemoryUsage());
                    jsonObject.put("memoryUsageBytes", serverDetails.getMemoryUsageBytes());
                    jsonObject.put("spaceUsage", serverDetails.getSpaceUsage());
                    jsonObject.put("spaceUsageBytes", serverDetails.getSpaceUsageBytes());
                    jsonObject.put("spaceFreeBytes", serverDetails.getSpaceFreeBytes());
                    // The time is written as epoch milliseconds and also kept in lastUsage for the
                    // offline calculation.
                    jsonObject.put("lastUsageTime", serverDetails.getLastUpdate().getTime());
                    lastUsage = serverDetails.getLastUpdate();
                }
                Date lastConnect = node.getLastNetworkConnectTime();

                // A server counts as alive if the cluster manager reports it alive, or its node is
                // completely connected, or it is this process. So the local server always shows as
                // online.
                boolean alive = Server.getInstance(getController()).getClusterManager().isAlive(serverInfo)
                        || node.isCompletelyConnected() || node.isMySelf();
                if (alive) {
                    // enter 1 as indicator for true online
                    jsonObject.put("lastOnlineTime", 1);
                } else {
                    // We must zeroise these fields as we do not want
                    // stale values and when we update the
                    // content, old values should be gone
                    jsonObject.put("memoryUsage", 0);
                    // JSONObject keys are unique, so these puts replace the usage values written
                    // above from serverDetails.
                    jsonObject.put("memoryUsageBytes", 0);

                    // For an offline server, lastOnlineTime is the later of last connect and last
                    // usage. When only the last connect time is known, that time is written.
                    if (lastConnect != null) {
                        // Example: lastConnect 5000 ms and lastUsage 4000 ms give 5000. Equal
                        // times take the else branch, which writes the same value. When both dates
                        // are null, lastOnlineTime is not written at all.
                        if (lastUsage == null || lastConnect.after(lastUsage)) {
                            jsonObject.put("lastOnlineTime", lastConnect.getTime());
                        } else {
                            jsonObject.put("lastOnlineTime", lastUsage.getTime());
                        }
                    } else if (lastUsage != null) {
                        jsonObject.put("lastOnlineTime", lastUsage.getTime());
                    }
                }
            } catch (JSONException e) {
                // continue skips the put below, so a partly filled object never reaches the array.
                logWarning("Failed to write JSONObject while rendering servers tab: " + e.getMessage());
                continue;
            }
            jsonArray.put(jsonObject);
        }
        sendResultSet(request, response, jsonArray);
    }

    public boolean deleteAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void delete(HttpServletRequest request, HttpServletResponse response)
        throws IOException {
        // A blank or missing targetServerID, or an id with no stored server, ends the request
        // early with an error response and changes nothing.
        String id = request.getParameter("targetServerID");
        if (StringUtils.isBlank(id)) {
            missingParameter(request, response, "targetServerID");
            return;
        }
        ServerInfo server = getDAOProvider().getServerInfoDAO().findByID(id);
        if (server == null) {
            notFound(request, response, "Server not found with id=" + id);
            return;
        }
        // Before the server record goes, every folder setting bound to it is detached by setting
        // its server to null. Its folder is released for unmount and the setting is stored again.
        Collection<FolderSettings> folderSettings = getDAOProvider().getFolderSettingsDAO().findByServer(server);
        for (FolderSettings folderSetting : folderSettings) {
            folderSetting.setServer(null);
            Server.getInstance(getController()).getFolderMounter().releaseForUnmount(folderSetting.getFolder());
            getDAOProvider().getFolderSettingsDAO().store(folderSetting);
        }
        // An account is stored again only when switchServer returns true. An account that cannot
        // be switched keeps its stored state.
        Collection<Account> accounts = getDAOProvider().getAccountDAO().findHostedOn(server.getId(), 0, -1);
        for (Account account : accounts) {
            ClusterManager clusterManager = Server.getInstance(getController()).getClusterManager();
            if (clusterManager.switchServer(account)) {
                getDAOProvider().getAccountDAO().store(account);
            }
        }
        // The record is deleted last, after the folders and accounts that pointed at it have been
        // handled.
        getDAOProvider().getServerInfoDAO().delete(server);
        // The server name is stored data echoed into the response, so script tags are stripped
        // from the message first.
        sendMessageWithStatus(request, response,
        		AntiXSS.removeScriptTags("Server " + server.getName() + "/" + server.getId() + " deleted"), StatusCode.OK);
    }

    public boolean restartAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void restart(HttpServletRequest request, HttpServletResponse response)
        throws IOException {
        PreferencesController ctrl = new PreferencesController(getController());
        // Any code other than OK is mapped back to its StatusCode through getEnum and returned
        // with the failure message.
        int statusCode = ctrl.restartServer();
        if (statusCode != StatusCode.OK.getCode()) {
            sendMessageWithStatus(request, response, "Failed to restart server", StatusCode.getEnum(statusCode));
            return;
        }
        sendMessageWithStatus(request, response, "Successfully restarted server", StatusCode.OK);
    }
}
