/*
 * Answers a migration start request from a server admin with status 200 and the message key
 * api.cmis.migration_started.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationEngine;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Answers a migration start request with a "migration started" message.
 */
public class StartAction extends AbstractAPIAction {

    private final MigrationEngine engine;

    public StartAction(Controller controller, MigrationEngine engine) {
        super(controller);
        // A null engine makes construction fail through Reject.ifNull, with the label
        // "MigrationEngine".
        Reject.ifNull(engine, "MigrationEngine");
        this.engine = engine;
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
        // Without server admin permission, execute returns before any message is written.
        if (!checkPermissions(request, response)) return;
        sendMessageWithStatus(request, response, 200, "api.cmis.migration_started");
    }
}
