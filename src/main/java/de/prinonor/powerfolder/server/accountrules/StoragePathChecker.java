/*
 * Detects and repairs cloud folders whose stored storage path differs from the path derived for
 * their account. isConditionReached runs only when storage settings are enabled and the check or
 * report option is set. For each charged, non-excluded folder it tries the local
 * isStoragePathCorrect first and then the folder service's own check, stopping at the first folder
 * that needs migration. onConditionReached then asks each folder's service to correct the path.
 * The near phase is disabled.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.storage.StoragePathResolver;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;

/**
 * Checks and correct online folder storage path.
 */
public class StoragePathChecker extends AbstractAccountChecker {

	public StoragePathChecker(Controller controller) {
		super(controller);
	}

	/**
	 * True from 01:00 to 05:59 local time; hour 0 is excluded.
	 */
	public static boolean isNightTime() {
		Calendar today = Calendar.getInstance();
		int hourOfDay = today.get(Calendar.HOUR_OF_DAY);
		return hourOfDay > 0 && hourOfDay < 6;
	}

	@Override
	public boolean isConditionNear(Account account) {
		return false;
	}

	@Override
	protected void onConditionNear(Account account) {
	}

	@Override
	public boolean isConditionReached(Account account) {
		if (!DAOProvider.getInstance(getController()).getStorageSettings().isEnabled()) {
			return false;
		}

		boolean check = ConfigurationServerEntry.FOLDER_STORAGE_PATH_CHECK
				.getValueBoolean(getController())
				|| ConfigurationServerEntry.FOLDER_STORAGE_PATH_REPORT
						.getValueBoolean(getController());
		if (!check) {
			return false;
		}
		
		// With reporting enabled, the resolved base path of each checked account is logged at info
		// level.
		if (ConfigurationServerEntry.FOLDER_STORAGE_PATH_REPORT.getValueBoolean(getController())) {
			logInfo(account + " resolved basePath for account: "
					+ Server.getInstance(getController()).getStorageManager().resolveBasePath(account));
		}

		for (FolderInfo fi : account.getFoldersCharged()) {

			// Excluded folder? -> Ignore
			if (DAOProvider.getInstance(getController())
					.getConfigurationDao().isExcluded(fi))
			{
				continue;
			}

			// A local match skips the service call. A local false, which also covers missing
			// settings, non-cloud folders and blank paths, falls through to the service check.
			if (isStoragePathCorrect(fi, account)) {
				continue;
			}
			// When no service is registered for this folder, the default FolderService is used
			// instead.
			FolderService service = ServiceRegistry.getFolderService(getController(), fi);
			if (service == null) {
				// Try to find default folder service
				service = ServiceRegistry.getService(getController(),
						FolderService.class);
			}

			boolean correct = service.isStoragePathCorrect(fi, account);
			if (correct) {
				if (isFine()) {
					logFine("Checked storage path for " + account.getUsername()
							+ " folder " + fi + " is ok");
				}
			} else {
				logFine("Checked storage path for " + account.getUsername()
						+ " folder " + fi + " requires migration");
				// Returns at the first folder that needs migration; onConditionReached then walks
				// all charged folders itself.
				return true;
			}
		}

		return false;
	}

	@Override
	protected void onConditionReached(Account account) {
		for (FolderInfo fi : account.getFoldersCharged()) {
			// Only folders with a folder-specific service are checked and corrected in this loop.
			FolderService service = ServiceRegistry.getFolderService(getController(), fi);
			if (service != null) {
				boolean correct = service.isStoragePathCorrect(fi, account);
				if (!correct) {
					// Correction is flagged automatic only when the check option is set; with just
					// the report option the service gets false.
					boolean automatic = ConfigurationServerEntry.FOLDER_STORAGE_PATH_CHECK
							.getValueBoolean(getController());
					service.correctStoragePath(fi, account, automatic);
				}
			}
		}
	}

	/**
	 * Builds the expected path from a base directory plus the name from StoragePathResolver, and
	 * accepts either of the resolver's two variants. Missing settings, non-cloud folders and blank
	 * stored paths return false.
	 */
	public boolean isStoragePathCorrect(FolderInfo folderInfo, Account account)
	{
		Reject.ifNull(folderInfo, "FolderInfo");
		Reject.ifNull(account, "Account");

		FolderSettings settings = DAOProvider
				.getInstance(getController()).getFolderSettingsDao()
				.findById(folderInfo.id);
		if (settings == null) {
			// No settings -> nothing to do
			return false;
		}
		if (!settings.isStoredInCloud()) {
			// Not a cloud folder -> nothing to do
			return false;
		}
		if (StringUtils.isBlank(settings.getStoragePathAsString())) {
			// No storage path -> nothing to do
			return false;
		}
		
		FolderRepository repo = getController().getFolderRepository();
		
		Path currentStoragePath = Paths.get(settings.getStoragePathAsString());
		// Passed to the resolver so the expected path carries the encryption suffix exactly when
		// the current path does.
		boolean eFolder = EncryptedFileSystemUtils
				.endsWithEncryptionSuffix(currentStoragePath);
		
		Path basePathRef = repo
				.getFoldersBasedir();
		// With sticky accounts enabled, an account with its own base path is resolved under that
		// path instead of the repository's folders base directory.
		if (ConfigurationServerEntry.STORAGE_STICKYNESS_ACCOUNTS.getValueBoolean(getController()) && StringUtils.isNotBlank(account.getBasePath())) {
			basePathRef = Paths.get(account.getBasePath());
		}
		Path correctStoragePath = basePathRef.resolve(StoragePathResolver.resolve(
				getController(), account, folderInfo, false, eFolder));
		// Retry with the alternative name variant
		boolean correct = currentStoragePath.equals(correctStoragePath);
		// Second try with the resolver flag set to true; if this also fails, the log shows this
		// second expected path.
		if (!correct) {
			correctStoragePath = basePathRef.resolve(StoragePathResolver.resolve(
					getController(), account, folderInfo, true, eFolder));
			correct = currentStoragePath.equals(correctStoragePath);
		}

		if (correct) {
			if (isFine()) {
				logFine("isStoragePathCorrect for " + account.getUsername()
						+ " " + folderInfo + " currentStoragePath="
						+ currentStoragePath + " correctStoragePath="
						+ correctStoragePath + " correct? " + correct);
			}
		} else {
			if (isFine()) {
				logFine("isStoragePathCorrect for " + account.getUsername()
						+ " " + folderInfo + " currentStoragePath="
						+ currentStoragePath + " correctStoragePath="
						+ correctStoragePath + " is INCORRECT");
			}
		}
		return correct;
	}
	
}
