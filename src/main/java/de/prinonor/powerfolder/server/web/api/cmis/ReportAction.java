/*
 * Admin-only endpoint bound to a MigrationEngine; execute performs the server admin check and
 * returns without writing a response body of its own.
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

public class ReportAction extends AbstractAPIAction {

    /**
     * The constructor rejects a null engine through Reject.ifNull, so the field is set whenever an
     * instance exists.
     */
    private final MigrationEngine engine;

    public ReportAction(Controller controller, MigrationEngine engine) {
        super(controller);
        Reject.ifNull(engine, "MigrationEngine");
        this.engine = engine;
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
    }
}
