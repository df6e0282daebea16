package de.prinonor.powerfolder.server.web.api.server;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.ConfigurationLoadRequest;
import de.prinonor.powerfolder.server.core.ClusterManager;
import de.prinonor.powerfolder.server.web.auth.ConfigAuditor;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Sets new cluster connects policy.
 */
public class SetPolicyAction extends AbstractAPIAction {

    /**
     * Constructor
     *
     * @param controller
     */
    public SetPolicyAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(final HttpServletRequest request,
        final HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(final HttpServletRequest request,
        final HttpServletResponse response)
        throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        String policy = request.getParameter("policy");
        // Blank or missing input falls back to the configured default rather than failing.
        if (StringUtils.isBlank(policy)) {
            // Fall back to the default policy
            policy = ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_POLICY.
                getDefaultValue();
        }

        // Trimmed so surrounding spaces do not make a known policy name or server id fail to
        // resolve.
        policy = policy.trim();
        String resolvedPolicy = resolve(policy);
        if (resolvedPolicy == null) {
            // An unknown value is echoed back in the message and the configuration stays
            // unchanged.
            sendMessageWithStatus(request, response, StatusCode.BAD_REQUEST.getCode(),
                "cluster.unknown_policy", policy);
            return;
        }

        logInfo("ServersAPI#setPolicy - called by [Account : %s] policy : %s",
            getAccount().getDisplayName(), resolvedPolicy);

        changePolicy(resolvedPolicy);

        sendMessageWithStatus(request, response, StatusCode.OK.getCode(),
            "cluster.changed_policy", resolvedPolicy);
    }

    /**
     * Resolves a policy name or a server ID to the value to store, or null if
     * unknown.
     */
    private String resolve(String policy) {
        // Policy names match case-insensitively and are stored as the policy's value, not its
        // name. Names are tried before server ids, so an id equal to a name resolves to the
        // policy.
        for (ClusterManager.DistributionPolicy p : ClusterManager.DistributionPolicy.values()) {
            if (p.name().equalsIgnoreCase(policy)) {
                return p.getConfigValue();
            }
        }
        // The id of a server of this cluster is stored as-is, naming that server as the policy.
        for (ServerInfo targetServer : getDAOProvider().getServerInfoDAO().getClusterServers()) {
            if (targetServer.getId().equals(policy)) {
                return targetServer.getId();
            }
        }
        return null;
    }

    /**
     * Changes the policy and requests all connected servers to reload it
     */
    private void changePolicy(String resolvedPolicy) {
        // Snapshot of the configuration before the change
        Map previous = ConfigAuditor.snapshotConfig(getController());
        // A snapshot is taken before the change so the difference can be applied and recorded
        // afterwards with a source label.
        ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_POLICY.setValue(getController(),
            resolvedPolicy);
        // Save value
        getController().saveConfig();
        ConfigAuditor.auditConfigChanges(getController(), previous, "API servers setPolicy");
        // Reload cluster folder
        getDAOProvider().getMaintenanceFolder().get().scanLocalFiles();
        // One request object is built and sent to every server.
        ConfigurationLoadRequest loadRequest = new ConfigurationLoadRequest(
            ConfigurationServerEntry.CLUSTER_NEW_CONNECTS_POLICY.getConfigKey(),
            resolvedPolicy, true, false);
        // Request loading config on all nodes
        for (ServerInfo serverInfo : getDAOProvider().getServerInfoDAO().getClusterServers())
        {
            Member member = serverInfo.getNode().getNode(getController(), true);
            // Servers not fully connected are skipped and do not receive the new value from this
            // call.
            if (member.isCompletelyConnected()) {
                member.sendMessageAsynchron(loadRequest);
            }
        }
    }
}
