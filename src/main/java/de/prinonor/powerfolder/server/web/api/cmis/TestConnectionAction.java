/*
 * Checks a CMIS server URL and credentials taken from request parameters by handing them to the
 * injected CmisConnector, for server administrators only. execute first requires all three
 * parameters, answering 400 before any connection attempt, then answers OK on success or 503 when
 * the connector throws CmisConnectionException. Any other exception from the connector is not
 * caught here.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.alfresco.CmisConnectionException;
import de.prinonor.powerfolder.server.alfresco.CmisConnector;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Tests the connection to a CMIS server with the given URL and credentials.
 */
public class TestConnectionAction extends AbstractAPIAction {

    private final CmisConnector connectionManager;

    public TestConnectionAction(Controller controller,
        CmisConnector connectionManager) {
        super(controller);
        // Failing fast in the constructor means execute can call the connector without a null
        // check.
        Reject.ifNull(connectionManager, "CMISConnectionManager");
        this.connectionManager = connectionManager;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request,
        HttpServletResponse response) throws IOException {
        if (!checkPermissions(request, response)) {
            return;
        }

        String cmisURL = request.getParameter("cmisURL");
        String cmisUsername = request.getParameter("cmisUsername");
        String cmisPassword = request.getParameter("cmisPassword");

        // A single parameter that fails the blank check stops the request, so testConnection is
        // only ever called with all three values present.
        if (StringUtils.isBlank(cmisURL) || StringUtils.isBlank(cmisUsername)
            || StringUtils.isBlank(cmisPassword)) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_BAD_REQUEST,
                "Parameter missing");
            return;
        }

        // Only CmisConnectionException is answered with 503; the message returned is kept generic, and the cause goes
        // to the server log with the URL.
        try {
            connectionManager.testConnection(cmisURL, cmisUsername, cmisPassword);
            sendMessageWithStatus(request, response, StatusCode.OK.getCode(),
                "Successfully tested CMIS server connection");
        } catch (CmisConnectionException e) {
            // Only the URL and the exception message are logged; the username and password are
            // left out of the log line.
            logWarning(cmisURL + ": Failed to connect to CMIS server: "
                + e.getMessage());
            sendMessageWithStatus(request, response,
                StatusCode.SERVICE_UNAVAILABLE.getCode(),
                "Failed to test CMIS server connection");
        }
    }
}
