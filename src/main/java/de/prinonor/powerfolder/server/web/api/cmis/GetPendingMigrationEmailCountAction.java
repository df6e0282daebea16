/*
 * Answers an admin-only API request with a single JSON object holding a "count" entry, which is
 * the number of accounts the account DAO matches against the pending-migration-mail key. execute
 * repeats the permission check itself and returns early when it fails.
 */
package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns how many accounts are currently tagged
 * {@code cmisMigrationEmailPending}, i.e. waiting for a migration
 * notification mail.
 */
public class GetPendingMigrationEmailCountAction extends AbstractAPIAction {

    public GetPendingMigrationEmailCountAction(Controller controller) {
        super(controller);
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

        // The key is passed as one literal JSON fragment with the value written as the quoted
        // string "true", not as a bare boolean.
        int count = getDAOProvider().getAccountDAO()
            .countByJSONKey("\"cmisMigrationEmailPending\":\"true\"");
        sendDTO(response, Collections.singletonMap("count", count));
    }
}
