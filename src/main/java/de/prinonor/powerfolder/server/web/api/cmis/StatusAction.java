/*
 * Reports the CMIS connector's settings to a server admin as one JSON object with the keys
 * configured, url, username and binding, written straight to the response writer.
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

/**
 * Returns the current CMIS connection settings and whether CMIS is configured.
 */
public class StatusAction extends AbstractAPIAction {

    private final CmisConnector connectionManager;

    public StatusAction(Controller controller,
                             CmisConnector connectionManager)
    {
        super(controller);
        // Construction fails for a null connector, because execute reads from it without null
        // checks.
        Reject.ifNull(connectionManager, "CMISConnectionManager");
        this.connectionManager = connectionManager;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response)
    {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request,
                        HttpServletResponse response)
            throws IOException, JSONException
    {
        if (!checkPermissions(request, response)) return;

        JSONObject json = new JSONObject();
        json.put("configured", connectionManager.isConfigured());
        // A missing base URL is shown as the text "(not set)", so the url key is always present.
        // This differs from username and binding, whose keys org.json leaves out when the value is
        // null.
        json.put("url", connectionManager.getBaseUrl() != null ? connectionManager.getBaseUrl() : "(not set)");
        json.put("username", connectionManager.getUsername());
        json.put("binding", connectionManager.getBinding());
        // The JSON is streamed into the response writer rather than built as a string first.
        json.write(response.getWriter());
        response.setStatus(HttpServletResponse.SC_OK);
        response.flushBuffer();
    }
}
