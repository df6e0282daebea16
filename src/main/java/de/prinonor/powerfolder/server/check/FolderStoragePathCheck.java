/*
 * Finds charged folders of an account whose recorded storage path differs from the path expected
 * for that account, and asks the folder's service to correct them. conditionReached runs only
 * after the initial folder-settings update has completed and when the path check or the path
 * report setting is on. It first compares paths itself with isStoragePathCorrect and only asks the
 * folder service about folders that fail that comparison. performConditionReached moves data only
 * when the check setting is on, so with only the report setting the correction runs with moveData
 * false.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;

/**
 * Checks if the storage path of the user is correct and starts a copy operation
 * in case it does not match.
 */
public class FolderStoragePathCheck extends AbstractAccountCheck {

    public FolderStoragePathCheck(Controller controller) {
        super(controller);
    }

    /** Storage paths are checked at night only, hours 1 through 5. */
    public static boolean isNightTime() {
        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hourOfDay > 0 && hourOfDay < 6;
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
        // Returns false until the folder settings updater reports its initial update as complete,
        // so no migration is started before that.
        if (!DAOProvider.getInstance(getController()).getFolderSettingsUpdater().isInitialUpdateCompleted()) {
            return false;
        }
        boolean enabled = ConfigurationServerEntry.FOLDER_STORAGE_PATH_CHECK.getValueBoolean(getController())
                || ConfigurationServerEntry.FOLDER_STORAGE_PATH_REPORT.getValueBoolean(getController());
        if (!enabled) {
            return false;
        }

        // The report setting only adds this log line; it does not change which folders count as
        // needing migration.
        if (ConfigurationServerEntry.FOLDER_STORAGE_PATH_REPORT.getValueBoolean(getController())) {
            logInfo(account + " resolved basePath for account: " + Server.getInstance(getController()).getStorageManager().resolveAccountBasePath(account));
        }

        for (FolderInfo folderInfo : account.getFoldersCharged()) {
            // A folder that is the maintenance folder, or that passes the local comparison, is
            // skipped; only the others are checked with the folder service.
            if (DAOProvider.getInstance(getController()).getMaintenanceFolder().is(folderInfo)
                    || isStoragePathCorrect(folderInfo, account)) {
                continue;
            }
            FolderService folderService = ServiceRegistry.getFolderService(getController(), folderInfo);
            if (folderService == null) {
                // Folders without their own service fall back to the generic FolderService, so
                // they can still make the condition true, even though performConditionReached
                // skips folders without their own service.
                folderService = ServiceRegistry.getService(getController(), FolderService.class);
            }
            if (!folderService.isStoragePathCorrect(folderInfo, account)) {
                // migration required.
                logFine("Checked storage path for " + account.getUsername() +
                        " folder " + folderInfo + " requires migration");
                // The first folder that the service also reports as wrong ends the scan.
                return true;
            } else {
                if (isFine()) {
                    logFine("Checked storage path for " + account.getUsername() +
                            " folder " + folderInfo + " is ok");
                }
            }
        }

        return false;
    }

    @Override
    protected void performConditionReached(Account account) {
        for (FolderInfo folderInfo : account.getFoldersCharged()) {
            FolderService folderService = ServiceRegistry.getFolderService(getController(), folderInfo);
            if (folderService != null) {
                if (!folderService.isStoragePathCorrect(folderInfo, account)) {
                    // Data is moved only when the check setting is on; with only the report
                    // setting enabled, the path is corrected with moveData false.
                    boolean moveData = ConfigurationServerEntry.FOLDER_STORAGE_PATH_CHECK.getValueBoolean(getController());
                    folderService.correctStoragePath(folderInfo, account, moveData);
                }
            }
        }
    }

    /**
     * Checks if the stored storage path of the folder matches the expected
     * path for the given account.
     *
     * @return true if the root directory of the folder matches the required base
     * directory.
     */
    public boolean isStoragePathCorrect(FolderInfo folderInfo, Account account) {

        // Both arguments are required; Reject rejects null before any lookup.
        Reject.ifNull(folderInfo, "FolderInfo");
        Reject.ifNull(account, "Account");

        FolderSettingsDAO fsDAO = DAOProvider.getInstance(getController()).getFolderSettingsDAO();
        FolderSettings fs = fsDAO.findByID(folderInfo.id);
        // Missing settings, a folder not stored in the cloud, or a blank stored path all return
        // false, so conditionReached then leaves the decision to the folder service.
        if (fs == null) {
            return false;
        }
        if (!fs.isStoredInCloud()) {
            // stored local, nothing here to be checked
            return false;
        }

        if (StringUtils.isBlank(fs.getStoragePathAsString())) {
            return false;
        }

        FolderRepository folderRepository = getController().getFolderRepository();
        Path currentStoragePath = Paths.get(fs.getStoragePathAsString());
        // The encryption suffix of the current path is passed into the expected directory name, so
        // an encrypted folder is compared with the encrypted form of its name.
        boolean encrypted = EncryptedFileSystemUtils.endsWithEncryptionSuffix(currentStoragePath);

        Path foldersBase = folderRepository.getFoldersBasedir();

        // With storage stickiness on and a base path recorded on the account, the expected path is
        // resolved under that base instead of the repository's folders base.
        if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.getValueBoolean(getController())
                && StringUtils.isNotBlank(account.getBasePath())) {
            foldersBase = Paths.get(account.getBasePath());
        }
        // Path.equals compares without normalizing, so the stored string must match the built path
        // exactly.
        Path correctStoragePath = foldersBase.resolve(ServerFolderService.getFolderDirName(getController(), account, folderInfo, false, encrypted));
        boolean storagePathCorrect = currentStoragePath.equals(correctStoragePath);

        if (!storagePathCorrect) {
            // A second directory-name form, built with the fourth argument true, is tried only
            // when the first does not match; matching either form counts as correct.
            correctStoragePath = foldersBase.resolve(ServerFolderService.getFolderDirName(getController(), account, folderInfo, true, encrypted));
            storagePathCorrect = currentStoragePath.equals(correctStoragePath);
        }

        if (storagePathCorrect) {
            if (isFine()) {
                logFine("isStoragePathCorrect for " + account.getUsername() + " " + folderInfo + " " +
                        "currentStoragePath=" + currentStoragePath + " correctStoragePath=" + correctStoragePath + " " +
                        "correct? " + storagePathCorrect);
            }
        } else {
            if (isFine()) {
                logFine("isStoragePathCorrect for " + account.getUsername() + " " + folderInfo + " " +
                        "currentStoragePath=" + currentStoragePath + " correctStoragePath=" + correctStoragePath + " " +
                        "is INCORRECT");
            }
        }
        return storagePathCorrect;
    }

}
