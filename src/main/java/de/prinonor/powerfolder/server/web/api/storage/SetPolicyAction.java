/*
 * Changes the storage select policy for a server admin and passes it on to other servers. The
 * requested name, or the configured default when the parameter is blank, must match one of the
 * guard's StoragePolicy constants, ignoring case. On a match, changePolicy saves it locally and
 * sends it on; otherwise a bad request naming the value is returned.
 */
package de.prinonor.powerfolder.server.web.api.storage;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.ConfigurationLoadRequest;
import de.prinonor.powerfolder.server.alert.FolderBasePathGuard;
import de.prinonor.powerfolder.server.web.G.ConfigSnapshot;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

public class SetPolicyAction extends AbstractStorageAPIAction {

    public SetPolicyAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        String policy = request.getParameter("policy");
        if (StringUtils.isBlank(policy)) {
            policy = ConfigurationServerEntry.STORAGE_SELECT_POLICY.getDefaultValue();
        }
        FolderBasePathGuard.StoragePolicy[] ps = FolderBasePathGuard.StoragePolicy.values();
        for (FolderBasePathGuard.StoragePolicy p : ps) {
            // The value saved is the request's own spelling, not the constant's name, so a request
            // in lower case is stored in lower case.
            if (p.name().equalsIgnoreCase(policy)) {
                logInfo("Changed storage select policy to: %s", policy);
                logInfo("StorageAPI#setPolicy - called by [Account : %s] policy : %s", getAccount().getDisplayName(), policy);
                changePolicy(policy);
                sendMessageWithStatus(request, response, StatusCode.OK.getCode(), "storage.changed_policy", policy);
                return;
            }
        }

        sendMessageWithStatus(request, response, StatusCode.BAD_REQUEST.getCode(),
                "storage.unknown_policy", policy);
    }

    private void changePolicy(String selectPolicy) {
        // The configuration is captured before the change and handed to ConfigSnapshot.apply
        // afterwards, labelled with this action.
        Map<String, Object> cfg = ConfigSnapshot.capture(getController());
        ConfigurationServerEntry.STORAGE_SELECT_POLICY.setValue(getController(), selectPolicy);
        getController().saveConfig();
        ConfigSnapshot.apply(getController(), cfg, "API storage setPolicy");
        // The config DAO cache is cleared once the new value has been saved.
        getDAOProvider().getConfigDAO().clearCache();

        // Send to all connected servers.
        ConfigurationLoadRequest configLoadRequest = new ConfigurationLoadRequest(
                ConfigurationServerEntry.STORAGE_SELECT_POLICY.getConfigKey(),
                selectPolicy, true, false);
        List<ServerInfo> serverInfos = getDAOProvider().getServerInfoDAO()
            .findAll();
        for (ServerInfo serverInfo : serverInfos) {
            Member node = serverInfo.getNode().getNode(getController(), true);
            // Servers that are not completely connected are skipped, and nothing here retries
            // them.
            if (node.isCompletelyConnected()) {
                node.sendMessageAsynchron(configLoadRequest);
            }
        }
    }
}
