package de.prinonor.powerfolder.server.web.api.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.security.Account;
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
 * Copies every account matching the id query through the migrator and reports each failure; server
 * admins only.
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
        if (!checkPermissions(req, res)) return;

        // The id parameter is used as a name query, not an OID, so it can match several accounts.
        String username = req.getParameter("id");
        if (StringUtils.isBlank(username)) {
            missingParameters(req, res, "id");
            return;
        }

        String connectionError = migrator.reportConnectionProblem();
        if (StringUtils.isNotBlank(connectionError)) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, connectionError);
            return;
        }

        AccountFilterModel model = new AccountFilterModel();
        model.setQueryname(username);
        List<Account> accounts = migrator.getAccounts(model);
        // getAccounts returns null on an internal error.
        if (accounts == null) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Failed to get accounts. Check logs.");
            return;
        }
        if (accounts.isEmpty()) {
            notFound(req, res, "Account");
            return;
        }

        StringBuilder failed = new StringBuilder();
        // A failure does not stop the loop; every matched account is attempted, and any failure
        // turns the whole reply into 412.
        for (Account account : accounts) {
            if (!migrator.copyAccountAndRelated(account, false)) {
                failed.append(account).append(": Failed to copy. Check logs. ");
            }
        }

        logAPI(Level.INFO, "AccountAPI#migrationCopy - called by [ %s @ %s ] %s.", getAccount().getDisplayName(), req.getRemoteAddr(), accounts);

        if (failed.length() > 0) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, failed.toString());
            return;
        }
        sendMessageWithStatus(req, res, HttpServletResponse.SC_OK, "api.data_created");
    }
}
