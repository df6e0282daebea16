/*
 * Servlet actions that an account uses to manage devices: listing registered devices with folder
 * and server-sync statistics, deleting one device or token, and revoking all of its devices and
 * tokens except the one used by the current request. GET and POST both go through callAction, so
 * both methods reach the same actions. Each public action has a matching ...Allowed method that
 * checks the current account from getAccount(). Device deletion in both delete paths goes through
 * deleteDeviceWithCompanions, which hands the node and the current account to DeviceService.
 * Folder statistics from FolderService are narrowed by filter and reduced by
 * getServerSyncPercentage for the listing.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.DeviceService;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.message.FolderList;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.ComputersAppPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.helpers.Paginator;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API servlet for devices like portals, desktop client or mobile clients on
 * behalf of accounts.
 * 
 */
public class DevicesAPIServlet extends AbstractAPIServlet {
    /**
     * The "ID" parameter may hold either a node ID or a token ID. delete and deleteAllowed try the
     * node lookup first and fall back to the token lookup.
     */
    private static final String REQUEST_PARAM_DEVICE_ID = "ID";

    public DevicesAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException {
        callAction(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException {
        callAction(req, resp);
    }

    /**
     * Listing needs ComputersAppPermission. A request without an account gets false.
     */
    public boolean getAllAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        Account acc = getAccount();
        if (acc != null && acc.hasPermission(ComputersAppPermission.INSTANCE)) {
            return true;
        }
        return false;
    }

    /**
     * Returns all registered devices.
     * 
     * @param req
     * @param resp
     * @throws IOException
     */
    public void getAll(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        JSONArray results = new JSONArray();

        // The cast picks the Boolean overload of findAll. The result is copied into a list so it
        // can be handed to the Paginator.
        List<MemberInfo> nodes = new ArrayList<>(getDAOProvider().getMemberInfoDAO().findAll((Boolean) null));
        Paginator<MemberInfo> pager = new Paginator<>(nodes);
        // Page and size are passed as raw request strings. With the pager, only one page of nodes
        // is turned into JSON.
        pager.setPageAndSize(req.getParameter("page"), req.getParameter("size"));
        for (MemberInfo nodeInfo : pager.getItemsOnPage()) {
            Member node = nodeInfo.getNode(getController(), true);
            AccountInfo ai = node.getAccountInfo();
            // -1 means the folder count is unknown. It is taken from the device's last folder
            // list, or else from the account's cloud folders further down.
            int nFolders = -1;
            FolderList fl = node.getLastFolderList();
            if (fl != null) {
                nFolders = fl.folders.length;
            }
            Identity identity = node.getIdentity();
            // The config name is "-" with no identity or config URL, and "Default" when the URL
            // doesn't end in ".config". Otherwise it is the file name without extension, e.g.
            // ".../office.config" gives "office".
            String config = "-";
            if (identity != null) {
                String configURL = identity.getConfigURL();
                if (configURL != null) {
                    if (!configURL.endsWith(".config")) {
                        config = "Default";
                    } else {
                        // extract name from url
                        config = configURL.substring(
                            configURL.lastIndexOf("/") + 1,
                            configURL.lastIndexOf("."));
                    }
                }
            }
            // With no matching account, serverSync stays -1 and serverName is left out of the
            // JSON.
            Account account = getDAOProvider().getAccountDAO().findByID(ai.getOID());
            double serverSync = -1;
            if (account != null) {
                Collection<FolderStatisticInfo> folders = getService(
                    FolderService.class).getCloudStatisticInfo(account.getFolders()).values();
                // When the device has no folder list, filter leaves the collection untouched. In
                // that case nFolders falls back to the count of all the account's cloud folders.
                filter(folders, node);
                if (nFolders < 0) {
                    nFolders = folders.size();
                }
                // The sync value is weighted only over folders the device also has, whenever its
                // folder list is known.
                serverSync = getServerSyncPercentage(folders);
            }
            try {
                JSONObject object = new JSONObject();
                object.put("nodeID", node.getId());
                object.put("computerName", node.getNick());
                object.put("configName", config);
                object.put("accountName", ai.getUsername());
                object.put("accountDisplayName", ai.getDisplayName());
                if (account != null) {
                    object.put("serverName", account.getServer().getName());
                }
                object.put("serverSync", serverSync);
                object.put("programVersion",
                    node.getIdentity() != null
                        ? node.getIdentity().getProgramVersion() : "");
                // A connected node reports a fixed marker string rather than a timestamp. Other
                // nodes report the last connect time in epoch milliseconds. Nodes that never
                // connected omit the field.
                if (node.isCompletelyConnected()) {
                    // Online now
                    object.put("lastOnlineTime", "3333333333333");
                } else {
                    if (node.getLastNetworkConnectTime() != null) {
                        object.put("lastOnlineTime",
                            node.getLastNetworkConnectTime().getTime());
                    }
                }
                object.put("nFolders", nFolders);
                results.put(object);
            } catch (JSONException e) {
                // something went wrong
                sendError(req, resp, "Failed to create JSON response.",
                    HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }

        // The response shape is {"ResultSet": {"Pageable": pager JSON, "Result": [devices]}}.
        JSONObject result;
        try {
            result = new JSONObject();
            JSONObject resultSet = new JSONObject();
            resultSet.put("Pageable", pager.toJSON());
            resultSet.put("Result", results);
            result.put("ResultSet", resultSet);
            sendSuccess(req, resp, result);
        } catch (JSONException e) {
            sendError(req, resp, "Failed to create JSON response.",
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Deletion is allowed without extra permission when the node is one of the account's own
     * devices, or when no node matches and the token belongs to this account. An unknown token, or
     * one without an account, is refused even for admins. Any other case needs AdminPermission or
     * ComputersAppPermission.
     */
    public boolean deleteAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        Account acc = getAccount();
        if (Objects.isNull(acc)) {
            return false;
        }
        String id = req.getParameter(REQUEST_PARAM_DEVICE_ID);
        Member node = getController().getNodeManager().getNode(id);
        if (node != null) {
            // Requires admin permission, only if device is not in own account
            if (acc.getDevices().contains(node.getInfo())) {
                return true;
            }
        } else {
            // Check if deletion of own token requested.
            Token token = getDAOProvider().getTokenDAO().findByID(id);
            if (token == null || token.getAccountInfo() == null) {
                return false;
            } else if (token.getAccountInfo().equals(acc.createInfo())) {
                return true;
            }
        }

        return acc.hasPermission(AdminPermission.INSTANCE)
            || acc.hasPermission(ComputersAppPermission.INSTANCE);
    }

    /**
     * Deletes the device or token with the ID given in the request parameter
     * "ID".
     * 
     * @param req
     * @param resp
     * @throws IOException
     */
    public void delete(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        // A blank ID is rejected with BAD_REQUEST before any lookup.
        String id = req.getParameter(REQUEST_PARAM_DEVICE_ID);
        if (StringUtils.isBlank(id)) {
            sendMessageWithStatus(req, resp, t(req, "computer.id_not_set"),
                StatusCode.BAD_REQUEST);
            return;
        }

        // A token is only looked up when no node has this ID. So an ID that matches both deletes
        // the device, not the token.
        Member node = getController().getNodeManager().getNode(id);
        if (node == null) {
            Token token = getDAOProvider().getTokenDAO().findByID(id);
            if (token == null) {
                sendMessageWithStatus(req, resp,
                    t(req, "computer.id_not_found", id),
                    StatusCode.BAD_REQUEST);
                return;
            }

            // Just delete token
            getDAOProvider().getTokenDAO().delete(token);
            sendMessageWithStatus(req, resp, t(req, "computer.deleted", ""),
                StatusCode.OK);
            return;
        }

        deleteDeviceWithCompanions(node);
        sendMessageWithStatus(req, resp, t(req, "computer.deleted", node.getNick()),
            StatusCode.OK);
    }

    public boolean revokeAllExceptCurrentAllowed(HttpServletRequest req,
        HttpServletResponse resp)
    {
        // Any logged-in account may revoke its own devices and tokens.
        return getAccount() != null;
    }

    public void revokeAllExceptCurrent(HttpServletRequest req,
        HttpServletResponse resp)
        throws IOException
    {
        // Any failure during revocation is logged and answered with status 500. Tokens and devices
        // removed before the failure stay removed.
        try {
            // Finds own account
            Account acc = getAccount();
            if (Objects.isNull(acc)) {
                notFound(req, resp, "account");
                return;
            }
            // The current request's token comes from the "token" cookie. Tokens that validate
            // against it are kept.
            String currentToken = ClientRequests.getCookieValue(req, "token");
            List<String> deletedNodeIDs = new ArrayList<>();

            // Find tokens
            for (Token token : getDAOProvider().getTokenDAO()
                .findByAccount(acc.getOID()))
            {
                // Service tokens are kept, so revocation only hits device and session tokens.
                if (token.getServiceInfo() != null) {
                    // Skip service tokens
                    continue;
                }
                if (token.validate(currentToken)) {
                    // Skip current token
                    continue;
                }

                // Delete possible device
                if (token.getNodeInfo() != null) {
                    // A token bound to a device removes that device too. Its ID is recorded so the
                    // device loop below doesn't try to delete it again.
                    Member node = getController().getNodeManager().getNode(
                        token.getNodeInfo().getId());
                    if (node != null) {
                        deleteDeviceWithCompanions(node);
                        deletedNodeIDs.add(node.getId());
                    }
                }

                // Delete token
                getDAOProvider().getTokenDAO().delete(token);
            }

            // Find devices
            for (MemberInfo nodeInfo : new ArrayList<>(acc.getDevices())) {
                if (deletedNodeIDs.contains(nodeInfo.getId())) {
                    // already deleted together with its token
                    continue;
                }

                // Remove devices
                Member node = getController().getNodeManager().getNode(
                    nodeInfo.getId());
                // Devices unknown to the node manager are skipped.
                if (node != null) {
                    deleteDeviceWithCompanions(node);
                }
            }

            sendMessageWithStatus(req, resp,
                t(req, "api.accounts.devices.all_revoked"), StatusCode.OK);
        } catch (Exception e) {
            logWarning("Failed to revoke all devices: " + e.getMessage(), e);
            sendMessageWithStatus(req, resp, t(req, "api.server_error"),
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * The current account is passed along so DeviceService acts on behalf of the requester.
     */
    private void deleteDeviceWithCompanions(Member node) {
        getService(DeviceService.class).deleteDeviceWithCompanions(node,
            getAccount());
    }

    /**
     * The result is a size-weighted mean of the per-folder sync percentages. Example: 100 bytes at
     * 50% and 300 bytes at 100% gives (5000 + 30000) / 400 = 87.5.
     */
    private double getServerSyncPercentage(Collection<FolderStatisticInfo> folders)
    {
        long totalSize = 0;
        double totalSync = 0.0D;
        for (FolderStatisticInfo folder : folders) {
            totalSize += folder.getTotalSize();
            totalSync += folder.getAverageSyncPercentage()
                * folder.getTotalSize();
        }

        // No folders, or folders of total size zero, count as fully synced (100) and avoid
        // dividing by zero.
        if (totalSize == 0) {
            // empty
            return 100;
        }

        return totalSync / totalSize;
    }

    /**
     * This removes, in place, statistics for folders that are missing from the node's last folder
     * list. An empty collection or a missing folder list leaves everything as it is.
     */
    private void filter(Collection<FolderStatisticInfo> folders, Member node) {
        if (folders.isEmpty()) {
            return;
        }
        FolderList fl = node.getLastFolderList();
        if (fl == null) {
            return;
        }
        folders.removeIf(fsi -> !fl.contains(fsi.getFolder(), node));
    }

}
