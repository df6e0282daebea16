/*
 * Finds accounts that have at least one charged folder whose folder service reports it as
 * unencrypted, then asks each folder's service to encrypt it for the account. Folders with no
 * registered service are ignored by both methods.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;

/**
 * Check if all of the user's folders are encrypted (at rest)
 */
public class FolderEncryptCheck extends AbstractAccountCheck {


    public FolderEncryptCheck(Controller controller) {
        super(controller);
    }

    @Override
    public boolean conditionNear(Account user) {
        return false;
    }

    @Override
    protected void performConditionNear(Account user) {
    }

    @Override
    public boolean conditionReached(Account account) {
        // Stops at the first unencrypted folder found.
        for (FolderInfo folderInfo : account.getFoldersCharged()) {
            FolderService folderService = ServiceRegistry.getFolderService(getController(), folderInfo);
            if (folderService != null && !folderService.isEncrypted(folderInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void performConditionReached(Account account) {
        for (FolderInfo folderInfo : account.getFoldersCharged()) {
            FolderService folderService = ServiceRegistry.getFolderService(getController(), folderInfo);
            if (folderService != null) {
                // encrypt is called for every folder that has a service, including folders already
                // encrypted; how those are handled is up to the service.
                folderService.encrypt(folderInfo, account);
            }
        }
    }
}
