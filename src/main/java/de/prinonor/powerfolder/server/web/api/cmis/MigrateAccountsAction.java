package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationEngine;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationProgress;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationStarted;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Starts the account migration. If the migration cannot be started, the call
 * is answered with 409.
 */
public class MigrateAccountsAction extends AbstractAPIAction {

    private final MigrationEngine engine;

    public MigrateAccountsAction(Controller controller,
                                 MigrationEngine engine) {
        super(controller);
        // A missing engine fails at construction rather than on the first request.
        Reject.ifNull(engine, "MigrationEngine");
        this.engine = engine;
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
        try {
            // If the migration cannot start, the IllegalStateException's message is sent with 409.
            // On success, the reply carries the kind, the start time and the size of the queue.
            MigrationProgress progress = engine.migrateAccounts();
            sendDTO(response, new MigrationStarted(
                progress.getKind(), progress.getStartTime(),
                progress.getQueue().size()));
        } catch (IllegalStateException e) {
            sendMessageWithStatus(request, response, 409, e.getMessage());
        }
    }
}
