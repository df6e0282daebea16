/*
 * Moves one account, looked up by ID in the local account store, toward the ACTIVE migration state
 * for server admins. A missing id or account ends with a missing-parameter or not-found reply. An
 * unreachable migrator, a status other than STARTED, or a migration percentage below 100 ends with
 * 412 before anything is changed. Only then does execute run a final copyAccountAndRelated, and it
 * restores STARTED when that copy fails.
 */
package de.prinonor.powerfolder.server.web.api.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MigrationSetActiveAction extends AbstractAPIAction {
    /**
     * The constructor rejects null, so execute can use it without checks.
     */
    private final ServiceMigration migrator;

    public MigrationSetActiveAction(Controller controller, ServiceMigration migrator) {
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
        // A failed check returns without writing a response here.
        if (!checkPermissions(req, res)) return;

        // The id is passed to findByID, so it names at most one account.
        String accountId = req.getParameter("id");
        if (StringUtils.isBlank(accountId)) {
            missingParameters(req, res, "id");
            return;
        }
        AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        Account account = accountDAO.findByID(accountId);
        if (account == null) {
            notFound(req, res, "Account");
            return;
        }

        // This runs after the account lookup, so an unknown account gets not-found even while the
        // migrator is unreachable.
        String connectionError = migrator.reportConnectionProblem();
        if (StringUtils.isNotBlank(connectionError)) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, connectionError);
            return;
        }
        // Only STARTED accounts at 100 percent migration may go on; ACTIVE and FINISHED are
        // reported at info level, every other status at warning level.
        ServiceMigration.MigrationStatus status = ServiceMigration.getMigrationStatus(account);
        if (status == ServiceMigration.MigrationStatus.ACTIVE || status == ServiceMigration.MigrationStatus.FINISHED) {
            // Already active or finished
            String errorMessage = account.getDisplayName() + ": Not required to set to ACTIVE. Already: " + status;
            logInfo(errorMessage);
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, errorMessage);
            return;
        }
        if (status != ServiceMigration.MigrationStatus.STARTED) {
            String errorMessage = account.getDisplayName() + ": Wrong migration status. Required: STARTED. Found: " + status;
            logWarning(errorMessage);
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, errorMessage);
            return;
        }
        double percentage = migrator.getAccountMigrationPercentage(account);
        // For example, 99.9 is rejected and 100.0 passes; the check does not cap values above 100.
        if (percentage < 100.0) {
            // The message shows computeAccountPercentage, which may differ from the value checked
            // above.
            String errorMessage = account.getDisplayName() + ": Unable to set to ACTIVE. Not fully synced: " + migrator.computeAccountPercentage(account, true) + "%";
            logWarning(errorMessage);
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, errorMessage);
            return;
        }
        // Looks ready, do the final sync before going ACTIVE.

        if (!migrator.copyAccountAndRelated(account, true)) {
            // Failed. Do not set to ACTIVE and notify
            ServiceMigration.setMigrationStatus(account, ServiceMigration.MigrationStatus.STARTED);
            // Whatever status the failed copy left, the account is stored as STARTED again, so a
            // later call passes the STARTED check.
            accountDAO.store(account);

            String errorMessage = account.getDisplayName() + ": Final migration sync failed. Check logs for details";
            logWarning(errorMessage);
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, errorMessage);
            return;
        }

        // On success no status is stored here; any change to it comes from the migrator's final
        // copy.
        logAPI(Level.INFO, "AccountAPI#migrationSetActive - called by [ %s @ %s ] %s.", getAccount().getDisplayName(), req.getRemoteAddr(), account);
        // The reply is 200 with the api.data_created key, the same as a successful
        // MigrationCopyAction.
        sendMessageWithStatus(req, res, HttpServletResponse.SC_OK, "api.data_created");
    }
}
