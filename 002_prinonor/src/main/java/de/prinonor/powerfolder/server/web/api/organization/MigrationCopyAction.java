/*
 * Copies a single organization, identified by the "id" parameter, to the migration target on a
 * server admin's request. The checks run in a fixed order: permission, the id parameter, then the
 * migrator connection, and only then is the organization looked up through the migrator. Each
 * organization returned is copied with the non-final flag. Failures are collected into one
 * message, and the reply is 200 if every copy succeeded and 412 otherwise.
 */
package de.prinonor.powerfolder.server.web.api.organization;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Copy a given organization for migration
 */
public class MigrationCopyAction extends AbstractAPIAction {

    private final ServiceMigration migrator;

    public MigrationCopyAction(Controller controller, ServiceMigration migrator) {
        super(controller);
        // A null migrator is rejected at construction, so execute needs no null check.
        Reject.ifNull(migrator, "Migrator");
        this.migrator = migrator;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response)
    {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        if (!checkPermissions(request, response)) {
            return;
        }
        String oid = request.getParameter("id");
        if (StringUtils.isBlank(oid)) {
            missingParameters(request, response, "id");
            return;
        }
        String disabledMsg = migrator.reportConnectionProblem();
        if (StringUtils.isNotBlank(disabledMsg)) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_PRECONDITION_FAILED, disabledMsg);
            return;
        }
        OrganizationFilterModel filter = new OrganizationFilterModel();
        // The filter holds only this OID, but the loop below copies every organization the
        // migrator returns, not just the first.
        filter.addOrgOID(oid);
        List<Organization> organizations = migrator.getOrganizations(filter);
        if (organizations.isEmpty()) {
            notFound(request, response, "Organization");
            return;
        }
        boolean success = true;
        StringBuilder msg = new StringBuilder();
        for (Organization org : organizations) {
            // false is the same argument MigrationSetActiveAction uses for its ordinary copy
            // before the final sync with true.
            if (!migrator.copyOrganization(org, false)) {
                success = false;
                // One entry is added per failed organization, so the reply lists all failures, not
                // only the first.
                msg.append(org).append(": Failed to copy. Check logs. ");
            }
        }

        // Logged after the copies, whatever their outcome.
        logAPI(Level.INFO,
            "OrganizationAPI#migrationCopy - called by [ %s @ %s ] %s.",
            getAccount().getDisplayName(),
            request.getRemoteAddr(),
            organizations);

        if (success) {
            sendMessageWithStatus(
                request,
                response,
                HttpServletResponse.SC_OK,
                "api.data_created");
        } else {
            sendMessageWithStatus(
                request,
                response,
                HttpServletResponse.SC_PRECONDITION_FAILED,
                msg.toString());
        }
    }
}
