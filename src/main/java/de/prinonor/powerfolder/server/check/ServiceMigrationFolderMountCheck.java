/*
 * Mounts the folders of accounts whose service migration status is placeholder, started or active,
 * through the server's folder mounter. The near condition is always false, so only the reached
 * path does any work.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.migration.ServiceMigration;

/**
 * Check to mount the folders of accounts in a service migration
 *
 */
public class ServiceMigrationFolderMountCheck extends AbstractAccountCheck {

    public ServiceMigrationFolderMountCheck(Controller controller) {
        super(controller);
    }

    @Override
    protected boolean conditionNear(Account account) {
        return false;
    }

    @Override
    protected void performConditionNear(Account account) {
    }

    @Override
    protected boolean conditionReached(Account account) {
        ServiceMigration.MigrationStatus status = ServiceMigration.getMigrationStatus(account);
        // Any other migration status skips the account, so mounting happens only while the
        // migration is in one of these three states.
        return status == ServiceMigration.MigrationStatus.PLACEHOLDER
                || status == ServiceMigration.MigrationStatus.STARTED
                || status == ServiceMigration.MigrationStatus.ACTIVE;
    }

    @Override
    protected void performConditionReached(Account account) {
        // Accounts without folders return before logging, so the log names only accounts that have
        // something to mount.
        if (account.getFolders().isEmpty()) {
            return;
        }
        logInfo(account + ": Mounting folders because of service migration");
        Server.getInstance(getController()).getFolderMounter()
                .mountFoldersOf(account);
    }
}
