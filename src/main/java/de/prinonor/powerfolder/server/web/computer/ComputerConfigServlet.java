/*
 * Serves the admin page for a single device. After a permission check it resolves the device from
 * the "nodeID" parameter and loads its account. It then either runs one of four actions or fills
 * the template context for the page view. The actions are restart, pushConfig, changeServer and
 * delete, and each answers with sendSuccess or sendError and returns before any view data is
 * added. For the view, filter and getServerSyncPercentage narrow the cloud folder statistics to
 * the folders the device reported, then average their sync by size. The restart and pushConfig
 * actions block the request in waitForRestart while the device drops and reconnects.
 */
package de.prinonor.powerfolder.server.web.computer;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.domain.Config;
import de.prinonor.powerfolder.domain.Session;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.ConfigurationLoadRequest;
import de.prinonor.powerfolder.message.FolderList;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.ComputersAppPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.task.PersistentTask;
import de.prinonor.powerfolder.task.SendMessageTask;
import de.prinonor.powerfolder.util.MemberRenderer;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Waiter;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Deprecated
public class ComputerConfigServlet extends AbstractVeloServlet {

    public ComputerConfigServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "computer/computerconfig.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {

        // The permission check comes ahead of every lookup and action.
        requiresPermission(ComputersAppPermission.INSTANCE);
        
        String nodeId = request.getParameter("nodeID");
        if (StringUtils.isBlank(nodeId)) {
            sendError(request, response, t(request, "computer.id_not_set"));
            return;
        }
        // An unknown ID yields null, which is reported with the ID echoed back.
        Member node = getController().getNodeManager().getNode(nodeId);
        if (node == null) {
            sendError(request, response,
                t(request, "computer.id_not_found", nodeId));
            return;
        }
        AccountInfo accountInfo = node.getAccountInfo();
        // The account stays null when the device has no account info or the DAO finds none. It is
        // passed on unchanged to changeServer and delete.
        Account account = null;
        if (accountInfo != null) {
            account = getDAOProvider().getAccountDAO().findByID(accountInfo.getOID());
            getContext().put("nodeAccount", account);
        }

        // Action names match case-insensitively. A missing or unknown action falls through to
        // rendering the page.
        String action = request.getParameter("action");
        if ("restart".equalsIgnoreCase(action)) {
            restart(request, response, node);
            return;
        }
        if ("pushConfig".equalsIgnoreCase(action)) {
            pushConfig(request, response, node);
            return;
        }
        if ("changeServer".equalsIgnoreCase(action)) {
            changeServer(request, response, node, account);
            return;
        }
        if ("delete".equalsIgnoreCase(action)) {
            delete(request, response, node, account);
            return;
        }

        getContext().put("renderer", new MemberRenderer(getController()));
        getContext().put("node", node);
        // Cloud statistics are only gathered for accounts on a cluster server. Otherwise nFolders
        // is filled from the folder list below.
        if (account != null && account.getServer() != null
            && account.getServer().isClusterServer())
        {
            Collection<FolderStatisticInfo> stats = getService(
                FolderService.class).getCloudStatisticInfo(account.getFolders())
                .values();

            // filter
            filter(stats, node);

            // This is the size-weighted sync of the remaining folders towards the account's server
            // node, computed after filter has dropped folders the device does not hold.
            double sync = getServerSyncPercentage(stats, account.getServer()
                .getNode());
            getContext().put("serverNode", account.getServer().getNode());
            getContext().put("syncServer", sync);

            getContext().put("stats", stats);
            getContext().put("nFolders", stats.size());
        }
        // If still not set, Use the node's last received folder list.
        if (!getContext().containsKey("nFolders")) {
            // The fallback counts regular plus secret folders of the last list. Without a list,
            // nFolders stays unset.
            FolderList list = node.getLastFolderList();
            if (list != null) {
                getContext().put("nFolders",
                    list.folders.length + list.secretFolders.length);
            }
        }

        // set conf name
        Identity id = node.getIdentity();
        // Without an identity, neither confName nor confURI is set.
        if (id != null) {
            String confURL = id.getConfigURL();
            if (confURL != null) {
                int lastSlash = confURL.lastIndexOf("/");
                int slash = confURL.indexOf("/", 10);
                if (slash < 0) {
                    slash = 0;
                }
                int configSuffix = confURL.lastIndexOf(".config");
                // A URL without ".config", or one starting with it, falls back to the "Default"
                // profile and an empty URI.
                if (configSuffix > 0) {
                    String confName = confURL.substring(lastSlash + 1,
                        configSuffix);
                    getContext().put("confName", confName);
                    getContext().put("confURI", confURL.substring(slash));
                } else {
                    getContext().put("confName", "Default");
                    getContext().put("confURI", "");
                }
            } else {
                getContext().put("confName", "Default");
                getContext().put("confURI", "");
            }
        }
        // All configs and cluster servers are added on every page render, independent of the
        // node's own state.
        getContext().put("configs", getDAOProvider().getConfigDAO().getAll());
        getContext().put("servers", getDAOProvider().getServerInfoDAO().getClusterServers());
    }

    /**
     * Deletes the device's session, its device license keys and every token for this account and
     * device, then reports success. If no session exists for the node ID, it reports not found and
     * changes nothing.
     */
    private void delete(HttpServletRequest request,
        HttpServletResponse response, Member node, Account account) throws IOException
    {
        Session session = getDAOProvider().getSessionDAO().findByID(node.getId());
        if (session == null) {
            sendError(request, response,
                t(request, "computer.not_found", node.getNick()));
            return;
        }
        getDAOProvider().getSessionDAO().delete(session);

        // Remove devices license keys
        boolean remLic = new LicenseKeyStore(getController()).removeDeviceLicenseKeys(account, node.getInfo());
        // The account is only stored when the license store reports that keys were removed.
        if (remLic) {
            getDAOProvider().getAccountDAO().store(account);
        }

        // Remove all tokens for this device
        for (Token token : getDAOProvider().getTokenDAO().findByAccountAndNode(account.getOID(), node.getId())) {
            getDAOProvider().getTokenDAO().delete(token);
            logInfo("Deleted token for device " + token.getNodeInfo().getNick() + "/" + token.getNodeInfo().getId());
        }

        sendSuccess(request, response,
            t(request, "computer.deleted", node.getNick()));
    }

    /**
     * Moves the device's account to another server named by "serverNodeID". It reports an error
     * when the account is missing, the parameter is blank, the server is unknown or it equals the
     * current server.
     */
    private void changeServer(HttpServletRequest request,
        HttpServletResponse response, Member node, Account account) throws IOException
    {
        if (account == null) {
            sendError(request, response,
                t(request, "computer.account_not_found", node.getNick()));
            return;
        }

        String serverNodeId = request.getParameter("serverNodeID");
        if (StringUtils.isBlank(serverNodeId)) {
            sendError(request, response, t(request, "computer.server_blank"));
            return;
        }
        ServerInfo serverInfo = getDAOProvider().getServerInfoDAO().findByID(serverNodeId);
        if (serverInfo == null) {
            sendError(request, response,
                t(request, "computer.server.id_not_found", serverNodeId));
            return;
        }

        ServerInfo oldServer = account.getServer();
        if (serverInfo != null && serverInfo.equals(oldServer)) {
            sendError(request, response,
                t(request, "computer.remains_unchanged", node.getNick()));
            return;
        }

        // Federated accounts keep their server. The account is still stored and the success
        // message still names the requested server.
        if (!account.isFederatedAccount()) {
            account.setServer(serverInfo);            
        }
        getDAOProvider().getAccountDAO().store(account);

        sendSuccess(request, response,
            t(request, "computer.server_changed", account.getUsername(),
                serverInfo.getName()));
    }

    /**
     * Applies a configuration profile to the device's account and tells the device to load it. The
     * profile is sent right away when the device is connected, otherwise a persistent task is
     * scheduled.
     */
    private void pushConfig(HttpServletRequest request,
        HttpServletResponse response, Member node) throws IOException
    {
        // Apply config first.
        String configURI = request.getParameter("configURI");
        if (configURI == null) {
            sendError(request, response, t(request, "computer.uri_empty"));
            return;
        }

        String configURL = getURL(configURI);
        
        boolean applied = false;
        String baseURL = getURL("client_deployment");
        if (StringUtils.isNotBlank(baseURL) && configURL.contains(baseURL)) {
            String configName = configURL.replace(baseURL,
                "");
            if (configName.startsWith("/")) {
                configName = configName.substring(1);
            }
            Config config = getDAOProvider().getConfigDAO().findByID(configName);
            if (config != null) {
                Account nodeAccount = SecurityManagerServer.getInstance(getController())
                    .getSessionAccount(node);
                if (nodeAccount != null) {
                    // apply's result only decides whether the account is stored. The profile
                    // counts as applied as soon as both the config and the session account are
                    // found.
                    if (config.apply(getController(), nodeAccount, false)) {
                        getDAOProvider().getAccountDAO().store(nodeAccount);
                    }
                    applied = true;
                }
            }
        }
        if (!applied) {
            logWarning("Profile " + configURI
                + " not applied to account. Not logged in.");
        }

        // Force reload
        ConfigurationLoadRequest r = new ConfigurationLoadRequest(configURL,
            null, true);
        // This check runs after the account step, so a non-http URL reports an error even though
        // the profile may already have been applied to the account.
        if (!configURL.startsWith("http")) {
            sendError(request, response,
                t(request, "computer.check_setup", configURL));
            return;
        }
        if (node.isCompletelyConnected()) {
            node.sendMessageAsynchron(r);
            logWarning("Send profile " + configURL + " to device "
                + node.getNick());
            // The device is expected to reconnect after loading the profile. The boolean result of
            // the wait is ignored.
            waitForRestart(node);
        } else {
            PersistentTask task = new SendMessageTask(r, node.getId());
            getController().getTaskManager().scheduleTask(task);
            logInfo("Scheduled profile " + configURL + " to device "
                + node.getNick());
        }
        sendSuccess(request, response,
            t(request, "computer.pushed_profile", configURL, node.getNick()));
    }

    /**
     * Sends the same request type as pushConfig but without a URL. It is sent regardless of
     * connection state, waits for a reconnect and then reports success.
     */
    private void restart(HttpServletRequest request,
        HttpServletResponse response, Member node) throws IOException
    {
        ConfigurationLoadRequest r = new ConfigurationLoadRequest(null, null,
            true);
        node.sendMessageAsynchron(r);
        logInfo("Restarting computer " + node.getNick());
        waitForRestart(node);
        sendSuccess(request, response,
            t(request, "computer.restarting", node.getNick()));
    }

    /**
     * Two phases of up to 5000 ms each: first wait for the device to disconnect, then for it to
     * reconnect. If the device never drops within the first phase, the second loop exits at once
     * because the device is still connected. The total wait is at most about ten seconds.
     */
    private boolean waitForRestart(Member node) {
        Waiter w = new Waiter(5000L);
        while (!w.isTimeout() && node.isCompletelyConnected()) {
            w.waitABit();
        }

        // Wait 5 seconds for reconnect
        w = new Waiter(5000L);
        while (!w.isTimeout() && !node.isCompletelyConnected()) {
            w.waitABit();
        }
        return node.isCompletelyConnected();
    }

    /**
     * Removes in place each statistic whose folder is not in the device's last folder list. An
     * empty collection or a missing folder list leaves the statistics untouched.
     */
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

    /**
     * Returns the sync percentage averaged by folder size. For example, 100 bytes at 50 and 300
     * bytes at 100 give (5000 + 30000) / 400 = 87.5.
     */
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
        // No statistics, or only empty folders, count as fully synced rather than dividing by
        // zero.
        if (totalSize == 0) {
            return 100;
        }
        return syncCalc / totalSize;
    }
}
