/*
 * On cloud-only servers, removes charged folders of an account that are not synced to the cloud.
 * isConditionReached fires when any charged folder is unsynced. onConditionReached then removes
 * only unsynced folders for which getFolder returns null, so an unsynced folder that still yields
 * a folder object is kept.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;

/**
 * Removes a folder NOT syncing with the cloud.
 * 
 */
public class UnsyncedFolderRemover extends AbstractAccountChecker {

    public UnsyncedFolderRemover(Controller controller) {
        super(controller);
    }

    @Override
    protected boolean isConditionNear(Account account) {
        return false;
    }

    @Override
    protected void onConditionNear(Account account) {

    }

    @Override
    protected boolean isConditionReached(Account account) {
        // Servers not in cloud-only mode never trigger this rule.
        if (!getServices().getServerSettings().isCloudOnly()) {
            return false;
        }
        // The first unsynced charged folder is enough, and an account with no charged folders
        // never matches.
        for (FolderInfo fi : account.getFoldersCharged()) {
            if (!getServices().getFolderSettingsDao().isSyncedToCloud(fi)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onConditionReached(Account account) {
        for (FolderInfo fi : account.getFoldersCharged()) {
            if (!getServices().getFolderSettingsDao().isSyncedToCloud(fi)
                    && fi.getFolder(getController()) == null) {
                logInfo(account + ": Removing " + fi
                        + ". Not synced to the cloud");
                // Removal goes through the registered FolderService with the same flags as in
                // ExpiredAccountRemover.
                ServiceRegistry.getService(getController(), FolderService.class)
                        .removeFolder(fi, true, true);
            }
        }
    }

    /**
     * The provider is looked up from the controller on each call.
     */
    private DAOProvider getServices() {
        return DAOProvider.getInstance(getController());
    }
}
