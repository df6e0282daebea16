/*
 * Reports the CMIS connector's state to server administrators as one JSON object: whether it is
 * configured, plus its URL, username and binding. Unlike ConnectAction, it answers even when the
 * connector is not configured.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alfresco.CmisConnector;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusAction extends AbstractAPIAction {
    private final CmisConnector connectionManager;

    public StatusAction(Controller controller, CmisConnector connectionManager) {
        super(controller);
        Reject.ifNull(connectionManager, "CMISConnectionManager");
        this.connectionManager = connectionManager;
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

        JSONObject result = new JSONObject();

        result.put("configured", connectionManager.isConfigured());
        // org.json drops a key whose value is null, so a missing URL is shown as the text (not
        // set) to keep the url field present; username and binding have no such fallback and
        // disappear when null.
        result.put("url", connectionManager.getUrl() != null ? connectionManager.getUrl() : "(not set)");
        result.put("username", connectionManager.getUsername());
        result.put("binding", connectionManager.getBinding());

        result.write(response.getWriter());
        response.setStatus(HttpServletResponse.SC_OK);
        response.flushBuffer();
    }
}
