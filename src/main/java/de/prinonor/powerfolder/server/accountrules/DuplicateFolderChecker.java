package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.util.Util;

import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Removes any duplicate folders which might have turned up for an account.
 */
public class DuplicateFolderChecker extends AbstractAccountChecker {

	public DuplicateFolderChecker(Controller controller) {
		super(controller);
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
		// A duplicate is two folders with the same name but different ids.
		Map<String, String> folderNames = new HashMap<>(account
				.getPermissions().size());
		for (FolderInfo folder : account.getFolders()) {
			if (!folderNames.containsKey(folder.getName())) {
				// first time we see this folder name
				folderNames.put(folder.getName(), folder.getId());
			} else if (!folderNames.get(folder.getName()).equals(
					folder.getId()))
			{
				// Duplicate!
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onConditionReached(Account account) {
		Map<String, FolderInfo> folders = new HashMap<>(account
				.getPermissions().size());
		for (FolderInfo folder : account.getFolders()) {
			if (!folders.containsKey(folder.getName())) {
				// first time we see this folder name
				folders.put(folder.getName(), folder);
			} else {
				FolderInfo other = folders.get(folder.getName());
				// The same folder seen twice is not a duplicate.
				if (other.equals(folder)) {
					continue;
				}
				DAOProvider daoProvider = DAOProvider.getInstance(getController());
				Collection<FolderSettings> settings = daoProvider
						.getFolderSettingsDAO().findByIds(
								folder.getId(), other.getId());

				if (settings.size() != 2) {
					// shouldn't happen
					continue;
				}
				Iterator<FolderSettings> it = settings.iterator();
				Path basePath1 = it.next().getBasePath();
				Path basePath2 = it.next().getBasePath();
				
				// Only pairs stored under the same known base path are cleaned up; pairs where
				// both paths are null or the paths differ are skipped.
				if ((basePath1 == null && basePath2 == null) || !Util.equals(basePath1, basePath2)) {
					// only handle folders with the same known storage location
					continue;
				}
				// are there more members?
				int members1 = daoProvider
						.getAccountDAO().findByFolder(folder).size();
				int members2 = daoProvider
						.getAccountDAO().findByFolder(other).size();

				// Removal happens only when one of the two folders has exactly one member. If both
				// are shared, the pair is left for manual cleanup.
				if (members1 > 1 && members2 > 1) {
					// both folders have more than one member,
					// leave it to the admin
					logWarning("Unable to automatically clean up duplicate folder for "
							+ account.getUsername()
							+ ": "
							+ folder.getLocalizedName()
							+ ". Folder IDs: "
							+ folder.getId()
							+ ", "
							+ other.getId()
							+ " @ "
							+ basePath1
							+ ". Both folders have multiple members. Manual cleanup is recommended.");
					continue;
				} else {
					// Mitigate
					FolderService service = ServiceRegistry.getService(
							getController(), FolderService.class);
					// The first folder is preferred for removal. The removal only runs if this
					// account owns the folder being removed.
					if (members1 == 1) {
						// first folder has a single member - ok to remove.
						if (account.equals(daoProvider.getAccountDAO()
								.findOwner(folder))) {
							// just to be doubly sure
							service.removeFolder(folder, false, true);
							logWarning("Cleaned up duplicate folder for "
									+ account.getUsername() + ": "
									+ folder.getLocalizedName()
									+ ". Folder IDs: " + folder.getId() + ", "
									+ other.getId() + " @ " + basePath1);
						}
					} else if (members2 == 1) {
						// other folder has a single member - also ok to remove.
						if (account.equals(daoProvider.getAccountDAO()
								.findOwner(other))) {
							// just to be doubly sure
							service.removeFolder(other, false, true);
							logWarning("Cleaned up duplicate folder for "
									+ account.getUsername() + ": "
									+ folder.getLocalizedName()
									+ ". Folder IDs: " + other.getId() + ", "
									+ folder.getId() + " @ " + basePath1);
						}
					}
				}
			}
		}
	}

}
