/*
 * Writes a JSON device list of the form {"ResultSet":{"Result":[...]}}, with one object per member
 * that the session DAO returns for a null online state. POST is handled exactly like GET. Each
 * object carries the device ID, nick, profile name, account names, server name, size-weighted
 * server sync, program version, last online time and folder count. Keys whose data is missing are
 * left out. filter and getServerSyncPercentage work like their counterparts in
 * ComputerConfigServlet. A JSONException is rethrown wrapped in an IOException.
 */
package de.prinonor.powerfolder.server.web.computer;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.FolderList;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.ComputersAppPermission;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

@Deprecated
public class ComputersJSONServlet extends AbstractPFServlet {

    public ComputersJSONServlet(Controller controller) {
        super(controller);
    }

    @Override
    public void doPost(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        doGet(request, response);
    }

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        requiresPermission(ComputersAppPermission.INSTANCE);
        
        HTTPUtils.setupJSONResponse(response);
        try {
            JSONWriter jsonWriter = new JSONWriter(response.getWriter())
                .object().key("ResultSet").object().key("Result");
            jsonWriter.array();

            Collection<MemberInfo> nodeInfos = new ArrayList<MemberInfo>(
                getDAOProvider().getSessionDAO().findMembersByOnlineState(null));

            for (MemberInfo nodeInfo : nodeInfos) {

                jsonWriter.object();
                Member node = nodeInfo.getNode(getController(), true);
                AccountInfo accountInfo = node.getAccountInfo();
                // -1 marks the count as unknown, and nFolders is only written when the count is
                // zero or more. The count comes from the last folder list, or else from the
                // filtered statistics below.
                int nFolders = -1;
                FolderList list = node.getLastFolderList();
                if (list != null) {
                    nFolders = list.folders.length
                        + list.secretFolders.length;
                }
                jsonWriter.key("nodeID").value(node.getId());
                jsonWriter.key("computerName").value(node.getNick());
                Identity id = node.getIdentity();
                // Without an identity, "-" is written. A null config URL also gives "-". A URL not
                // ending in ".config" gives "Default".
                String configName = "-";
                if (id != null) {
                    configName = id.getConfigURL();
                    if (configName != null) {
                        if (!configName.endsWith(".config")) {
                            configName = "Default";
                        } else {
                            int lastSlash = configName.lastIndexOf("/");
                            int lastDot = configName.lastIndexOf(".");
                            configName = configName.substring(lastSlash + 1,
                                lastDot);
                        }
                    } else {
                        configName = "-";
                    }
                }
                jsonWriter.key("configName").value(configName);
                if (accountInfo != null) {
                    jsonWriter.key("accountName").value(
                        accountInfo.getUsername());
                    jsonWriter.key("accountDisplayName").value(
                        accountInfo.getDisplayName());
                    
                    Account a = getDAOProvider().getAccountDAO().findByID(accountInfo.getOID());
                    if (a != null && a.getServer() != null) {
                        ServerInfo server = a.getServer();
                        jsonWriter.key("serverName").value(server.getName());
                    
                        // Unlike the page servlet, statistics are fetched for any server, not only
                        // cluster servers.
                        Collection<FolderStatisticInfo> stats = getService(
                            FolderService.class).getCloudStatisticInfo(
                                a.getFolders()).values();
                         // filter
                        filter(stats, node);
                        // This fallback count uses the statistics after filtering, so it only
                        // counts folders the device reported, or all of them when it has no folder
                        // list.
                        if (nFolders < 0) {
                            nFolders = stats.size();
                        }
    
                        if (stats != null) {
                            jsonWriter.key("serverSync").value(getServerSyncPercentage(stats, server.getNode()));
                        }
                    }
                }
                
                if (node.getIdentity() != null) {
                    jsonWriter
                    .key("programVersion")
                    .value(node.getIdentity().getProgramVersion());
                }

                // Connected devices get the fixed string "3333333333333" instead of a timestamp.
                // Disconnected devices get their last connect time in milliseconds. Without
                // either, the key is left out.
                if (node.isCompletelyConnected()) {
                    // Online :-)
                    jsonWriter.key("lastOnlineTime").value("3333333333333");
                } else if (node.getLastNetworkConnectTime() != null) {
                    jsonWriter.key("lastOnlineTime").value(
                        node.getLastNetworkConnectTime().getTime());
                }
                if (nFolders >= 0) {
                    jsonWriter.key("nFolders").value(nFolders);
                }
                
                jsonWriter.endObject();
            }

            jsonWriter.endArray();
            jsonWriter.endObject();
            jsonWriter.endObject();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        response.flushBuffer();
    }

    private void filter(Collection<FolderStatisticInfo> stats, Member computer) {
        if (stats.isEmpty()) {
            return;
        }
        FolderList fList = computer.getLastFolderList();
        if (fList == null) {
            return;
        }
        Iterator<FolderStatisticInfo> it = stats.iterator();
        while (it.hasNext()) {
            FolderStatisticInfo stat = it.next();
            if (!fList.contains(stat.getFolder(), computer)) {
                // Not on this computer. No need for additional querying.
                it.remove();
            }
        }
    }

    private double getServerSyncPercentage(
        Collection<FolderStatisticInfo> stats, MemberInfo server)
    {
        long totalSize = 0;
        double syncCalc = 0;
        for (FolderStatisticInfo stat : stats) {
            totalSize += stat.getTotalSize();
            syncCalc += stat.getSyncPercentage(server)
                * stat.getTotalSize();
        }
        if (totalSize == 0) {
            return 100;
        }
        return syncCalc / totalSize;
    }
}
