/*
 * Handles the server-admin API call that switches an organization's migration from STARTED to
 * ACTIVE. The organization is looked up from the "id" request parameter, and the call is refused
 * with 412 Precondition Failed on any connection problem, a wrong status or a sync below 100
 * percent. It then runs two passes of copyOrganization, first with false and then with true, and
 * checks the percentage again in between. If the second pass fails, the organization and its
 * ACTIVE members are put back to STARTED, stored, and copied once more. Only a full success sends
 * the migration emails and answers 200.
 */
package de.prinonor.powerfolder.server.web.api.organization;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MigrationSetActiveAction extends AbstractAPIAction {

    private final ServiceMigration migrator;

    public MigrationSetActiveAction(Controller controller,
                                    ServiceMigration migrator) {
        super(controller);
        this.migrator = migrator;
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req,
                                    HttpServletResponse res) {
        // Only server admins may run this action; execute checks this first and returns at once if
        // it fails.
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        if (!checkPermissions(req, res)) {
            return;
        }

        // A missing or blank "id" parameter also ends here, because getOrganization then returns
        // null.
        Organization organization = findOrganization(req);
        if (organization == null) {
            notFound(req, res, "Organization");
            return;
        }
        // Any non-blank report from the migrator means the migration target is unreachable, so
        // nothing is attempted.
        String msg = migrator.reportConnectionProblem();
        if (StringUtils.isNotBlank(msg)) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, msg);
            return;
        }
        ServiceMigration.MigrationStatus migrationStatus = ServiceMigration.getMigrationStatus(organization);
        // ACTIVE or FINISHED means activation has already happened, so this is logged at info
        // level only, not as a warning.
        if (migrationStatus == ServiceMigration.MigrationStatus.ACTIVE ||
                migrationStatus == ServiceMigration.MigrationStatus.FINISHED) {
            msg = organization.getName() + ": Not required to set to ACTIVE. Already: " +
                    migrationStatus;
            logInfo(msg);
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, msg);
            return;
        }
        // Every other status apart from STARTED, including null, is refused.
        if (migrationStatus != ServiceMigration.MigrationStatus.STARTED) {
            msg = organization.getName() + ": Wrong migration status. Required: STARTED. Found: "
                    + migrationStatus;
            logWarning(msg);
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, msg);
            return;
        }
        double percentageBeforeLock = migrator.getOrganizationMigrationPercentage(organization);
        // The gate is strict: 99.9 is rejected and only a value of 100 or more passes. The message
        // reports computeOrganizationPercentage instead of the value that was tested.
        if (percentageBeforeLock < 100) {
            msg = organization.getName() + ": Unable to set to ACTIVE. Not fully synced: " +
                    migrator.computeOrganizationPercentage(organization, true) + "%";
            logWarning(msg);
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, msg);
            return;
        }

        // Final migration copy.
        boolean ok = migrator.copyOrganization(organization, false);
        if (!ok) {
            // The status is read again so the message shows the state that the failed copy left
            // behind.
            migrationStatus = ServiceMigration.getMigrationStatus(organization);
            msg = organization.getName() + ": Final migration copy failed (Status: " +
                    migrationStatus + "). Check logs for more details";
            logWarning(msg);
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, msg);
            return;
        }

        // Measured again after the copy, so a copy that reported success but left data unsynced
        // still blocks activation.
        double percentageAfterLock = migrator.getOrganizationMigrationPercentage(organization);
        if (percentageAfterLock < 100) {
            msg = organization.getName() + ": Unable to set to ACTIVE. Not fully synced: " +
                    migrator.computeOrganizationPercentage(organization, true) + "%";
            logWarning(msg);
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, msg);
            return;
        }

        // Final migration sync.
        ok = migrator.copyOrganization(organization, true);
        // When the sync pass fails, the organization and its members are rolled back so a later
        // call can pass the STARTED check again.
        if (!ok) {
            // Reset to STARTED
            ServiceMigration.setMigrationStatus(organization, ServiceMigration.MigrationStatus.STARTED);
            // Persists the reset; without this the stored organization would keep its earlier
            // status.
            getDAOProvider().getOrganizationDAO().store(organization);

            // Set all ACTIVE members back to STARTED too.
            AccountFilterModel model = new AccountFilterModel();
            // Limits the account query to members of this organization.
            model.setMemberOfOrganizationOID(organization.getOID());
            List<Account> members = getDAOProvider().getAccountDAO().getAccounts(model);
            for (Account member : members) {
                ServiceMigration.MigrationStatus status = ServiceMigration.getMigrationStatus(member);
                // Only ACTIVE members are moved back; members with any other status are left
                // unchanged.
                if (status == ServiceMigration.MigrationStatus.ACTIVE) {
                    ServiceMigration.setMigrationStatus(member, ServiceMigration.MigrationStatus.STARTED);
                    getDAOProvider().getAccountDAO().store(member);
                }
            }

            // Runs one more copy pass with false after the rollback; its result is not checked,
            // and the failure is reported regardless.
            migrator.copyOrganization(organization, false);

            migrationStatus = ServiceMigration.getMigrationStatus(organization);
            msg = organization.getName() + ": Final migration sync failed (Status: " +
                    migrationStatus + "). Check logs for more details";
            logWarning(msg);
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, msg);
            return;
        }
        // Reached only after both copy passes succeeded and the percentage stayed at 100.
        migrator.sendMigrationEmails(organization);
        logAPI(Level.INFO, "OrganizationAPI#migrationSetActive - called by [ %s @ %s ] %s.",
                getAccount().getDisplayName(), req.getRemoteAddr(), organization);
        sendMessageWithStatus(req, res, HttpServletResponse.SC_OK, "api.data_created");
    }

    private Organization findOrganization(HttpServletRequest req) {
        String id = req.getParameter("id");
        return getOrganization(id);
    }

    private Organization getOrganization(String orgId) {
        Organization organization = null;
        if (StringUtils.isNotBlank(orgId)) {
            organization = getDAOProvider().getOrganizationDAO().findByID(orgId);
        }
        return organization;
    }
}
