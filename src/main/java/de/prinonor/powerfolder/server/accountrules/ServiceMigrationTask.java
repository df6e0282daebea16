/*
 * The near hooks never fire and do nothing, so all the work is in the reached path:
 * isConditionReached tests the account's migration status, and onConditionReached passes the
 * account to the server's folder mounter.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.migration.ServiceMigration;

/**
 * Mounts an account's folders while its service migration is in PLACEHOLDER, STARTED or ACTIVE
 * status.
 */
public class ServiceMigrationTask extends AbstractAccountChecker {

    public ServiceMigrationTask(Controller controller) {
        super(controller);
    }

    @Override
    protected boolean isConditionNear(Account acc) {
        // Always false, so onConditionNear below never has work to do.
        return false;
    }

    @Override
    protected void onConditionNear(Account acc) {
    }

    @Override
    protected boolean isConditionReached(Account acc) {
        ServiceMigration.MigrationStatus status =
                ServiceMigration.getMigrationStatus(acc);
        // Any other status, including null, gives false and leaves the folders alone.
        return status == ServiceMigration.MigrationStatus.PLACEHOLDER ||
                status == ServiceMigration.MigrationStatus.STARTED ||
                status == ServiceMigration.MigrationStatus.ACTIVE;
    }

    @Override
    protected void onConditionReached(Account acc) {
        // Accounts without folders have nothing to mount, so they are skipped.
        if (acc.getFolders().isEmpty()) {
            return;
        }

        logInfo(acc + ": Mounting folders because of service migration");
        // Nothing records that mounting already happened, so each call with a matching status
        // mounts again.
        Server.getInstance(getController()).getFolderMounter().mountFolders(acc);
    }
}
