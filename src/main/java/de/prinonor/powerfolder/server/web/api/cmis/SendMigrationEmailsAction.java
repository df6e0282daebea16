/*
 * Asks MigrationEmailScheduler to send pending migration emails and returns the count it reports
 * as a single-entry map under the key "queued". After the admin check, sendPending runs
 * synchronously on the request thread, so the reply waits until it returns.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alfresco.migration.MigrationEmailScheduler;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Triggers sending of the migration emails. The response reports how many
 * are queued.
 */
public class SendMigrationEmailsAction extends AbstractAPIAction {

    private final MigrationEmailScheduler scheduler;

    public SendMigrationEmailsAction(Controller controller,
                                     MigrationEmailScheduler scheduler) {
        super(controller);
        // A null scheduler is rejected at construction.
        Reject.ifNull(scheduler, "MigrationEmailScheduler");
        this.scheduler = scheduler;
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
        // Exceptions from sendPending are not caught here and propagate out of execute.
        int queued = scheduler.sendPending();
        sendDTO(response, Collections.singletonMap("queued", queued));
    }
}
