/*
 * Removes an account's charged folders that the folder settings DAO reports as not stored in the
 * cloud, and never sends a notice. conditionReached waits for the initial folder settings update
 * to complete, then holds if any charged folder is missing from the cloud. performConditionReached
 * checks each folder again and removes only those still missing.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;

public class RemoveUnsyncedFoldersCheck extends AbstractAccountCheck {

    public RemoveUnsyncedFoldersCheck(Controller controller) {
        super(controller);
    }

    @Override
    protected boolean conditionNear(Account account) {
        // DO NOT NOTIFY
        return false;
    }

    @Override
    protected void performConditionNear(Account account) {
        // DO NOT NOTIFY
    }

    @Override
    protected boolean conditionReached(Account account) {
        // Before the initial update completes, stored-in-cloud answers could wrongly mark folders
        // as missing and cause their removal.
        if (!DAOProvider.getInstance(getController())
            .getFolderSettingsUpdater().isInitialUpdateCompleted())
        {
            // Wait until the initial folder settings update has completed.
            return false;
        }
        // Stops at the first folder not in the cloud; the full pass happens in
        // performConditionReached.
        for (FolderInfo folderInfo : account.getFoldersCharged()) {
            boolean inCloud = DAOProvider.getInstance(getController())
                .getFolderSettingsDAO().isStoredInCloud(folderInfo);
            if (!inCloud) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void performConditionReached(Account account) {
        for (FolderInfo folderInfo : account.getFoldersCharged()) {
            boolean inCloud = DAOProvider.getInstance(getController())
                .getFolderSettingsDAO().isStoredInCloud(folderInfo);
            // The cloud state is read again here instead of reusing the earlier result, so a
            // folder that reached the cloud in between is kept.
            if (inCloud) {
                continue;
            }
            logInfo(account + ": Removing " + folderInfo
                + ". Not synced to the cloud");
            ServiceRegistry.getService(getController(), FolderService.class)
                .removeFolder(folderInfo, true, true);
        }
    }
}
