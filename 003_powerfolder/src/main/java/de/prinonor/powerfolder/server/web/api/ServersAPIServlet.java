/*
 * Serves the admin Servers tab over HTTP. GET and POST both go to callAction, and each public
 * action (getAll, delete, restart) has a paired ...Allowed method that requires server admin
 * permission. getAll reads every stored server through the DAO provider and builds one JSON object
 * per server with counts, version, resource usage and online status. delete unlinks and detaches
 * the server's folders and stores any accounts that needsPurge reports as changed before removing
 * the server record. restart refuses when ConfigApi forbids it on this node; otherwise it runs a
 * ServerRestarter and maps the returned code to a status.
 */
package de.prinonor.powerfolder.server.web.api;

import com.gdssecurity.utils.AntiXSS;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.ServerDetails;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alert.ServerContext;
import de.prinonor.powerfolder.server.web.auth.ConfigApi;
import de.prinonor.powerfolder.server.web.admin.restart.ServerRestarter;
import de.prinonor.powerfolder.server.web.api.server.LogoutAllSessionsAction;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API for the admin area. Servers tab.
 */
public class ServersAPIServlet extends AbstractAPIServlet {

    /**
     * Registers the logout-all-sessions action alongside the action methods defined in this class.
     */
    public ServersAPIServlet(Controller controller) {
        super(controller);
        addAction(new LogoutAllSessionsAction(controller));
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        callAction(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        callAction(req, resp);
    }

    public boolean getAllAllowed(HttpServletRequest req,
        HttpServletResponse resp) {
        return hasServerAdminPermission();
    }

    /**
     * Returns all known servers and attached details.
     */
    public void getAll(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        Collection<ServerInfo> servers = getDAOProvider().getServerDAO()
            .findAll();
        // The system folder's id is passed into each per-server folder count below.
        Folder systemFolder = getDAOProvider().getSystemDAO()
            .getSystemFolder();
        JSONArray array = new JSONArray();
        for (ServerInfo server : servers) {
            JSONObject obj = new JSONObject();
            // A JSONException while building one server's object skips only that server, and the
            // loop carries on with the rest.
            try {
                int folders = getDAOProvider().getFolderSettingsDAO()
                    .countByServer(server, systemFolder.getId());
                obj.put("nFolders", folders);

                int accounts = getDAOProvider().getAccountDAO().countByServer(server);
                obj.put("nAccounts", accounts);

                int sessions = getDAOProvider().getSessionDAO().countSessions(server.getId());
                obj.put("nSessions", sessions);

                int activeSessions = getDAOProvider().getSessionDAO().countByFolderOID(server.getId());
                obj.put("nActiveSessions", activeSessions);

                // Both device figures come from this node's node manager with no server argument,
                // so every server's object carries the same two numbers.
                obj.put("nDevices", getController().getNodeManager().getNodesAsCollection().size());

                obj.put("nDevicesConnected", getController().getNodeManager().countConnectedNodes());

                obj.put("name", server.getName());

                Member member = server.getNode().getNode(getController(), true);
                obj.put("nodeID", member.getId());

                // A version reported in the node's identity is used as is. Without one, the local
                // node gets a fixed version string and any other node gets "?".
                if (member.getIdentity() != null && member.getIdentity().getProgramVersion() != null) {
                    obj.put("programVersion", member.getIdentity().getProgramVersion());
                } else {
                    // No version reported by the node
                    if(member.isMySelf()) {
                        obj.put("programVersion", "26.6.100");
                    }else  {
                        obj.put("programVersion", "?");
                    }
                }

                // Details for the local server come live from the server service, while other
                // servers use their stored record. A missing record leaves details null, and then
                // all usage fields are omitted.
                ServerDetails details = null;
                if (server.getId()
                    .equals(getController().getMySelf().getId()))
                {
                    details = ServerContext.get(getController())
                        .getServerService().getLocalServerDetails();
                } else {
                    details = getDAOProvider().getServerDetailsDAO()
                        .findByServerId(server.getId());
                }
                // Keeps the details' last update time so the offline branch below can fall back on
                // it.
                Date lastOnlineTime = null;
                if (details != null) {
                    obj.put("cpuUsage", details.getCpuUsage());
                    obj.put("memoryUsage", details.getMemoryUsage());
                    obj.put("memoryUsageBytes",
                        details.getMemoryUsageBytes());
                    obj.put("spaceUsage", details.getSpaceUsage());
                    obj.put("spaceUsageBytes",
                        details.getSpaceUsageBytes());
                    obj.put("spaceFreeBytes", details.getSpaceFreeBytes());
                    obj.put("lastUsageTime", details.getLastUpdate().getTime());
                    lastOnlineTime = details.getLastUpdate();
                }
                
                Date lastConnect = member.getLastNetworkConnectTime();
                // A server counts as online if the server service says so, its node is completely
                // connected, or it is this node itself.
                boolean online = ServerContext.get(getController()).getServerService().isOnline(server)
                    || member.isCompletelyConnected() || member.isMySelf();
               
                if (online) {
                    // Online servers get the marker value 1 in place of a timestamp.
                    obj.put("lastOnlineTime", 1);
                } else {
                    // Offline servers have their memory figures overwritten with 0, even if
                    // details supplied real values above.
                    obj.put("memoryUsage", 0);
                    obj.put("memoryUsageBytes", 0);
                    // When both times exist, the later one wins; for example, a connect time of
                    // 5000 and an update time of 3000 give 5000. With only the update time, that
                    // time is used. A connect time alone, or no time at all, leaves lastOnlineTime
                    // out.
                    if (lastConnect != null) {
                        if (lastOnlineTime != null && lastConnect.after(lastOnlineTime)) {
                            obj.put("lastOnlineTime", lastConnect.getTime());
                        } else if (lastOnlineTime != null) {
                            obj.put("lastOnlineTime", lastOnlineTime.getTime());
                        } 
                    } else if (lastOnlineTime != null) {
                        obj.put("lastOnlineTime", lastOnlineTime.getTime());
                    }
                }
            } catch (JSONException e) {
                logWarning("Failed to write JSONObject while rendering servers tab: " + e.getMessage());
                continue;
            }
            array.put(obj);
        }
        // All objects that were built successfully are sent together as one result set.
        sendResultSet(req, resp, array);
    }
    
    public boolean deleteAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        return hasServerAdminPermission();
    }
    
    public void delete(HttpServletRequest req,
        HttpServletResponse resp) throws IOException
    {

        // A blank or unknown targetServerID ends the request with an error before anything is
        // changed.
        String targetServerID = req.getParameter("targetServerID");
        if (StringUtils.isBlank(targetServerID)) {
            missingParameter(req, resp, "targetServerID");
            return;
        }

        ServerInfo server = getDAOProvider().getServerDAO().findByID(targetServerID);
        if (server == null) {
            notFound(req, resp, "Server not found with id=" + targetServerID);
            return;
        }
        Set<FolderSettings> folders = getDAOProvider().getFolderSettingsDAO()
            .findByServer(server);
        // Each folder on the server has its server link cleared, is detached through the folder
        // service and is stored again. The folder settings themselves are not deleted here.
        for (FolderSettings folderSettings : folders) {
            folderSettings.setServer(null);
            ServerContext.get(getController()).getFolderService().detach(folderSettings.getFolder());
            getDAOProvider().getFolderSettingsDAO().store(folderSettings);
        }
        Collection<Account> accounts = getDAOProvider().getAccountDAO().findByServerId(server.getId(), 0, -1);
        for (Account account : accounts) {
            // needsPurge is asked about every account on this server, and only accounts it reports
            // as changed are stored.
            final boolean changed = ServerContext.get(getController()).getServerService().needsPurge(account);
            if (changed) {
                getDAOProvider().getAccountDAO().store(account);
            }
        }
        // The server record is removed only after its folders and accounts have been handled.
        getDAOProvider().getServerDAO().delete(server);
        // The message includes the server's name and id, so script tags are stripped from it
        // first.
        sendMessageWithStatus(req, resp, AntiXSS
            .removeScriptTags("Server " + server.getName() + '/' + server.getId() + " deleted"), StatusCode.OK);
    }

    public boolean restartAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        return hasServerAdminPermission();
    }

    /**
     * Restart the powerfolder server.
     */
    public void restart(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        // The node-level guard runs before the restarter is created, so a forbidden request never
        // starts a restart.
        if (ConfigApi.isForbiddenOnNode(getController(), req, "API servers restart")) {
            ConfigApi.writeForbidden(resp);
            return;
        }

        ServerRestarter restarter = new ServerRestarter(getController());
        int code = restarter.execute();

        // Any code other than OK is converted back to a StatusCode for the failure response.
        if (code == StatusCode.OK.getCode()) {
            sendMessageWithStatus(req, resp, "Successfully restarted server",
                    StatusCode.OK);
        } else {
            sendMessageWithStatus(req, resp, "Failed to restart server", StatusCode.getEnum(code));
        }
    }

}
