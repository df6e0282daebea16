/*
 * Serves the CMIS connector's configuration to server administrators as JSON. execute checks admin
 * permission first, then whether the connector is configured, and only after both checks pass does
 * it ask the connector for the configuration.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alfresco.CmisConnectionException;
import de.prinonor.powerfolder.server.alfresco.CmisConnector;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Returns the CMIS configuration.
 */
public class ConnectAction extends AbstractAPIAction {
    private final CmisConnector connectionManager;

    public ConnectAction(Controller controller, CmisConnector connectionManager) {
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

        // An unconfigured connector gets a 412 with the message key api.cmis.not_configured, and
        // its configuration is not read.
        if(!connectionManager.isConfigured()) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_PRECONDITION_FAILED, "api.cmis.not_configured");
            return;
        }
        try {
            // The configuration is written straight to the response writer. A
            // CmisConnectionException raised while getting or writing it is logged and becomes a
            // 500 with the key api.cmis.connection_failed.
            connectionManager.getConfiguration().write(response.getWriter());
            response.setStatus(HttpServletResponse.SC_OK);
            response.flushBuffer();
        } catch (CmisConnectionException e) {
            logWarning("CMIS connection failed: " + e.getMessage(), e);
            sendMessageWithStatus(request, response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "api.cmis.connection_failed");
        }
    }
}
