/*
 * Moves an organization whose migration is STARTED on to its final step, on a server admin's
 * request. Before anything is written, the organization must exist locally, the migrator must be
 * reachable, the status must be STARTED, and the migrator must report 100 percent synced. It then
 * runs a copy, checks the percentage again, and runs the final copy with the true flag. Only after
 * all of that succeeds are the migration emails sent. If the final copy fails, the organization
 * and its ACTIVE members are put back to STARTED and stored, one more ordinary copy is tried, and
 * the request is answered as failed whatever that retry returns. Every rejection answers 412 with
 * a message that names the organization.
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
import java.util.Collection;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MigrationSetActiveAction extends AbstractAPIAction {
    private final ServiceMigration migrator;

    public MigrationSetActiveAction(Controller controller, ServiceMigration migrator) {
        super(controller);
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
        // The local lookup runs before the connection check, so an unknown id gives 404 even when
        // the migrator is unreachable.
        Organization organization = findOrganization(request);
        if (organization == null) {
            notFound(request, response, "Organization");
            return;
        }
        String disabledMsg = migrator.reportConnectionProblem();
        if (StringUtils.isNotBlank(disabledMsg)) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_PRECONDITION_FAILED, disabledMsg);
            return;
        }
        ServiceMigration.MigrationStatus currentStatus = ServiceMigration.getMigrationStatus(organization);
        // Already moved on: this is logged as info rather than a warning, but still answered with
        // 412.
        if (currentStatus == ServiceMigration.MigrationStatus.ACTIVE
            || currentStatus == ServiceMigration.MigrationStatus.FINISHED)
        {
            String msg = organization.getName()
                        + ": Not required to set to ACTIVE. Already: " + currentStatus;
            logInfo(msg);
            sendMessageWithStatus(
                request,
                response,
                HttpServletResponse.SC_PRECONDITION_FAILED,
                msg);
            return;
        }
        // Any status other than STARTED, such as PLACEHOLDER or UNKNOWN, is refused here.
        if (currentStatus != ServiceMigration.MigrationStatus.STARTED) {
            String msg = organization.getName()
                        + ": Wrong migration status. Required: STARTED. Found: " + currentStatus;
            logWarning(msg);
            sendMessageWithStatus(
                request,
                response,
                HttpServletResponse.SC_PRECONDITION_FAILED,
                msg);
            return;
        }

        double percentage = migrator.getOrganizationMigrationPercentage(organization);
        // 99.6 is enough to refuse. The percentage in the message comes from
        // computeOrganizationPercentage with true, so it can differ from the value tested.
        if (percentage < 100) {
            String msg = organization.getName()
                        + ": Unable to set to ACTIVE. Not fully synced: " + migrator.computeOrganizationPercentage(organization, true) + "%";
            logWarning(msg);
            sendMessageWithStatus(
                request,
                response,
                HttpServletResponse.SC_PRECONDITION_FAILED,
                msg);
            return;
        }

        // Final migration copy
        boolean success = migrator.copyOrganization(organization, false);
        // The status is read again after the copy, so the message shows the status as it stands
        // now.
        if (!success) {
            ServiceMigration.MigrationStatus status = ServiceMigration.getMigrationStatus(organization);
            String msg = organization.getName() + ": Final migration copy failed (Status: " + status + "). Check logs for more details";
            logWarning(msg);
            sendMessageWithStatus(
                request,
                response,
                HttpServletResponse.SC_PRECONDITION_FAILED,
                msg);
            return;
        }

        // double-check synced status AFTER final copy migration
        percentage = migrator.getOrganizationMigrationPercentage(organization);
        // The same rule applies after the copy: anything under 100 stops the request before the
        // final sync.
        if (percentage < 100) {
            String msg = organization.getName()
                        + ": Unable to set to ACTIVE. Not fully synced: " + migrator.computeOrganizationPercentage(organization, true) + "%";
            logWarning(msg);
            sendMessageWithStatus(
                request,
                response,
                HttpServletResponse.SC_PRECONDITION_FAILED,
                msg);
            return;
        }

        // Final migration sync of the organization and its members
        success = migrator.copyOrganization(organization, true);
        if (!success) {
            // Final sync failed - put organization and its active members back into STARTED state
            ServiceMigration.setMigrationStatus(organization, ServiceMigration.MigrationStatus.STARTED);
            // The STARTED status only lasts once stored. Without this call the rollback of the
            // organization would stay in memory only.
            getDAOProvider().getOrganizationDAO().store(organization);
            // Only members of this organization are checked, and only those that are ACTIVE are
            // reverted. Members with any other status are left untouched.
            AccountFilterModel filter = new AccountFilterModel();
            filter.setMemberOfOrganizationOID(organization.getOID());
            Collection<Account> accounts = getDAOProvider().getAccountDAO().getAccounts(filter);
            for (Account member : accounts) {
                ServiceMigration.MigrationStatus memberStatus = ServiceMigration.getMigrationStatus(member);
                if (memberStatus == ServiceMigration.MigrationStatus.ACTIVE) {
                    ServiceMigration.setMigrationStatus(member, ServiceMigration.MigrationStatus.STARTED);
                    getDAOProvider().getAccountDAO().store(member);
                }
            }

            // Try once more to copy
            success = migrator.copyOrganization(organization, false);
            // The result of the retry is not used for the reply. This branch always ends with 412.
            ServiceMigration.MigrationStatus status = ServiceMigration.getMigrationStatus(organization);
            String msg = organization.getName() + ": Final migration sync failed (Status: " + status + "). Check logs for more details";
            logWarning(msg);
            sendMessageWithStatus(
                request,
                response,
                HttpServletResponse.SC_PRECONDITION_FAILED,
                msg);
            return;
        }

        // Emails go out only after every check and both copies have succeeded.
        migrator.sendMigrationEmails(organization);

        logAPI(Level.INFO,
                "OrganizationAPI#migrationSetActive - called by [ %s @ %s ] %s.",
                getAccount().getDisplayName(),
                request.getRemoteAddr(),
                organization);

        sendMessageWithStatus(
            request,
            response,
            HttpServletResponse.SC_OK,
            "api.data_created");
    }

    private Organization findOrganization(HttpServletRequest request) {
        // A missing or blank id makes getOrganization return null, which execute answers with 404.
        String oid = request.getParameter("id");
        return getOrganization(oid);
    }

    private Organization getOrganization(String oid) {
        Organization organization = null;
        if (StringUtils.isNotBlank(oid)) {
            organization = getDAOProvider().getOrganizationDAO().findByID(oid);
        }
        return organization;
    }
}
