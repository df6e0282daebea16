/*
 * Encrypts an account's charged folders when any of them is reported unencrypted. The base class
 * checkAccount skips admin accounts, calls isConditionReached, and only on true calls
 * onConditionReached; the near hooks do nothing here.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;

/**
 * Checks and correct online folder encryption state.
 */
public class EncryptFoldersChecker extends AbstractAccountChecker {

	public EncryptFoldersChecker(Controller controller) {
		super(controller);
	}

	@Override
	public boolean isConditionNear(Account account) {
		// Never reported, so onConditionNear is never reached.
		return false;
	}

	@Override
	protected void onConditionNear(Account account) {
	}

	@Override
	public boolean isConditionReached(Account account) {
		// Folders without a folder service are skipped, both here and when encrypting.
		for (FolderInfo fi : account.getFoldersCharged()) {
			FolderService service = ServiceRegistry.getFolderService(getController(), fi);
			if (service != null) {
				if (!service.isEncrypted(fi)) {
					// One unencrypted folder is enough to trigger encryption of the whole account.
					return true;
				}
			}
		}

		return false;
	}

	@Override
	protected void onConditionReached(Account account) {
		for (FolderInfo fi : account.getFoldersCharged()) {
			FolderService service = ServiceRegistry.getFolderService(getController(), fi);
			if (service != null) {
				// Called for every charged folder with a service, including ones already
				// encrypted.
				service.encrypt(fi, account);
			}
		}
	}

}
