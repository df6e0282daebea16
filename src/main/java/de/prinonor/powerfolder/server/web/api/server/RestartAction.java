/*
 * Lets a server admin restart the server through the API. It delegates to the preferences
 * controller and reports the result as the response status.
 */
package de.prinonor.powerfolder.server.web.api.server;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.web.admin.preferences.PreferencesController;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Restarts the server.
 */
public class RestartAction extends AbstractAPIAction {

    /**
     * Constructor
     *
     * @param controller
     */
    public RestartAction(final Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(final HttpServletRequest request,
        final HttpServletResponse response)
        throws IOException {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(final HttpServletRequest request,
        final HttpServletResponse response)
        throws IOException, JSONException {
        // Without server admin permission, nothing is restarted.
        if (!checkPermissions(request, response)) {
            return;
        }

        // A new controller is made for each call, and the returned value is a status code that is
        // compared against OK.
        int restartCode = new PreferencesController(getController()).restartServer();
        if (restartCode != StatusCode.OK.getCode()) {
            // The code returned by the restart is reused as the response status, so the client
            // sees the exact failure code.
            sendMessageWithStatus(request, response, restartCode,
                "Failed to restart server");
            return;
        }

        sendMessageWithStatus(request, response, StatusCode.OK.getCode(),
            "Successfully restarted server");
    }
}
