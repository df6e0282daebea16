/*
 * Admin-only API action that copies a single organization through the migration service. It checks
 * the request's "id", then the migration connection, then looks up the matching organizations.
 * Each match is copied with false as the second argument. Any failure gives one 412 reply; full
 * success gives 200.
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
 * Copy action for a single organization.
 */
public class MigrationCopyAction extends AbstractAPIAction {

    private final ServiceMigration migrator;

    public MigrationCopyAction(Controller controller, ServiceMigration migrator) {
        super(controller);
        Reject.ifNull(migrator, "Migrator");
        this.migrator = migrator;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res) throws IOException {
        // The check is repeated here, so a direct call to execute still needs server admin rights.
        if (!checkPermissions(req, res)) {
            return;
        }

        String oid = req.getParameter("id");
        // A blank id is answered before the migration connection is tested.
        if (StringUtils.isBlank(oid)) {
            missingParameters(req, res, "id");
            return;
        }

        // Test migration connection
        String connectionProblem = migrator.reportConnectionProblem();
        // A non-blank report means the target cannot be reached, so nothing is looked up or
        // copied.
        if (StringUtils.isNotBlank(connectionProblem)) {
            sendMessageWithStatus(req, res, 412, connectionProblem);
            return;
        }

        OrganizationFilterModel filterModel = new OrganizationFilterModel();
        // The filter holds only this one OID, but the result is still a list, so every match is
        // copied.
        filterModel.addOrgOID(oid);
        List<Organization> organizations = migrator.getOrganizations(filterModel);
        // getOrganizations returns null on an internal error.
        if (organizations == null) {
            sendMessageWithStatus(req, res, 500, "Failed to get organizations. Check logs.");
            return;
        }
        // An empty list means no organization has that id.
        if (organizations.isEmpty()) {
            notFound(req, res, "Organization");
            return;
        }
        // Migrate
        StringBuilder sb = new StringBuilder();
        for (Organization organization : organizations) {
            // Every matching organization is tried, and each failure is collected instead of
            // stopping at the first one.
            if (!migrator.copyOrganization(organization, false)) {
                sb.append(organization)
                        .append(": ")
                        .append("Failed to copy. Check logs. ")
                ;
            }
        }

        // This is logged after all copies, with the whole list, whether or not any copy failed.
        logAPI(Level.INFO, "OrganizationAPI#migrationCopy - called by [ %s @ %s ] %s.",
            getAccount().getDisplayName(), req.getRemoteAddr(), organizations);

        // Any failure gives 412, with one message per failed organization.
        if (sb.length() > 0) {
            sendMessageWithStatus(req, res, 412, sb.toString());
            return;
        }

        // Reached only when sb is empty, meaning every copy returned true.
        sendMessageWithStatus(req, res, 200, "api.data_created");
    }
}
