package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationEngine;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Cancels the running site or account migration of the shared MigrationEngine and answers with
 * its progress. With no migration running the call is answered with 409, like
 * MigrateAccountsAction when one cannot start.
 */
public class CancelMigrationAction extends AbstractAPIAction {

    private final MigrationEngine engine;

    public CancelMigrationAction(Controller controller, MigrationEngine engine) {
        super(controller);
        Reject.ifNull(engine, "MigrationEngine");
        this.engine = engine;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
        throws IOException {
        if (!checkPermissions(request, response)) {
            return;
        }
        try {
            sendDTO(response, engine.cancel());
        } catch (IllegalStateException e) {
            sendMessageWithStatus(request, response, 409, e.getMessage());
        }
    }
}
