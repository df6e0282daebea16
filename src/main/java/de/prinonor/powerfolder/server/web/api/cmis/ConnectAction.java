/*
 * Tests the CMIS connection for a server admin by writing the connector's repository description
 * as the response body. A missing configuration gives 412, and a CmisConnectionException is logged
 * and answered with 500 and a message key.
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

public class ConnectAction extends AbstractAPIAction {

    /**
     * Rejected if null in the constructor; used for both the configuration check and the
     * repository description.
     */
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
        if (!checkPermissions(request, response)){
            return;
        }

        // Checked first, so describeRepository is only reached with a configured connector.
        if (!connectionManager.isConfigured()) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_PRECONDITION_FAILED, "api.cmis.not_configured");
            return;
        }

        try {
            // The JSON description goes through the response writer, and flushBuffer commits the
            // response after the status has been set to 200.
            connectionManager.describeRepository().write(response.getWriter());
            response.setStatus(HttpServletResponse.SC_OK);
            response.flushBuffer();
        } catch (CmisConnectionException e) {
            logWarning("CMIS connection failed: " + e.getMessage(), e);
            sendMessageWithStatus(request, response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "api.cmis.connection_failed");
        }
    }
}
