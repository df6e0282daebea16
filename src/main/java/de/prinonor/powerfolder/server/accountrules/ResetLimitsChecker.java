/*
 * Raises the limits of accounts that are neither Pro nor in an organization back up to the
 * registration defaults held in server configuration, and sends no message. The base checkAccount
 * first calls isConditionReached, which is true when any of the four needs* tests holds. It then
 * calls onConditionReached, which runs each test again, applies the matching default, collects one
 * note per change and saves the account once. The near phase is disabled, so an account is either
 * reset or left as it is.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.OnlineStorageSubscription;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Date;

/**
 * Resets limits not fulfilled. No message is sent.
 */
public class ResetLimitsChecker extends AbstractAccountChecker {

	public ResetLimitsChecker(Controller controller) {
		super(controller);
	}

	@Override
	protected boolean isConditionNear(Account account) {
		// No near check applied
		return false;
	}

	@Override
	protected void onConditionNear(Account account) {
		// Do nothing
	}

	@Override
	protected boolean isConditionReached(Account account) {
		if (account.isProUser()) {
			// Never reset Pro
			return false;
		}
		if (account.isMemberOfOrganization()) {
			// Never reset Org
			return false;
		}
		return needsDeviceReset(account) || needsStorageReset(account)
			|| needsExpiryReset(account) || needsFolderReset(account);
	}

	@Override
	protected void onConditionReached(Account account) {
		String notes = "";
		if (needsFolderReset(account)) {
			account.setMaxFolders(ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS.getValueInt(getController()));
			notes += "maxFolders=" + account.getMaxFolders() + " ";
		}
		if (needsDeviceReset(account)) {
			int devices = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS
				.getValueInt(getController());
			account.setAutoRenew(devices, null, account.isProUser());
			notes += "devices=" + devices + " ";
		}
		// Storage runs before expiry because needsExpiryReset reads the storage size and skips
		// accounts above the default; a size raised here equals the default, so the expiry test
		// still runs.
		if (needsStorageReset(account)) {
			long spaceBytes = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB
				.getValueInt(getController()) * 1024L * 1024L;
			account.getOSSubscription().setStorageSize(spaceBytes);
			notes += "space=" + Format.formatBytesShort(spaceBytes) + " ";
		}
		if (needsExpiryReset(account)) {
			Integer days = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS
				.getValueInt(getController());
			notes += "expires=";
			// A positive day count sets the expiry that many days from now (30 days adds
			// 2,592,000,000 ms); zero or less clears validTill, recorded as "Never".
			if (days > 0) {
				Date membershipExpiresAt = new Date(System
					.currentTimeMillis()
					+ (24l * 60l * 60l * 1000l * days));
				account.getOSSubscription()
					.setValidTill(membershipExpiresAt);
				notes += Format.formatDateShort(membershipExpiresAt);
			} else {
				account.getOSSubscription().setValidTill(null);
				notes += "Never";
			}
		}
		// Notes are non-blank only if at least one reset was applied, so the account is stored and
		// logged only then.
		if (StringUtils.isNotBlank(notes)) {
			account.addNotesWithDate("Set " + notes.trim());
			saveAccount(account);
			logInfo("Reset space of " + account.getUsername() + ": " + notes);
		}
	}
	
	/**
	 * True only when a max-folders default is configured and the account currently has no folder
	 * limit.
	 */
	private boolean needsFolderReset(Account account) {
		boolean folderLimitActive = ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
				.hasNonBlankValue(getController());
		if (!folderLimitActive) {
			return false;
		}
		
		return account.isMaxFoldersUnlimited();
	}
	
	private boolean needsDeviceReset(Account account) {
		int devices = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS
			.getValueInt(getController());
		if (account.getAutoRenewDevices() < devices) {
			return true;
		}
		return false;
	}

	/**
	 * The configured megabytes are widened to long before multiplying, so 5 MB gives 5,242,880
	 * bytes without int overflow; any smaller storage size triggers a reset.
	 */
	private boolean needsStorageReset(Account account) {
		long spaceBytes = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB
			.getValueInt(getController()) * 1024L * 1024L;
		if (account.getOSSubscription().getStorageSize() < spaceBytes) {
			return true;
		}
		return false;
	}

	/**
	 * Skips accounts without expiry, with more than the default storage, or with a non-positive
	 * day setting; otherwise compares validTill with validFrom (or the register date) plus the
	 * configured days.
	 */
	private boolean needsExpiryReset(Account account) {
		OnlineStorageSubscription os = account.getOSSubscription();
		if (os.getValidTill() == null) {
			// All good
			return false;
		}
		if (account.isProUser()) {
			// ok pro user
			return false;
		}

		// if current storage > default storage, skip this!
		final long defSpaceBytes = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB
			.getValueInt(getController())
			* 1024L
			* 1024L;
		if (os.getStorageSize() > defSpaceBytes) {
			// ok still has > default space
			return false;
		}

		final int days = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS
			.getValueInt(getController());
		if (days <= 0) {
			// ok still zero limit
			return false;
		}

		Date registeredAt = account.getRegisterDate();

		Date validFrom = os.getValidFrom() != null ? os.getValidFrom()
			: registeredAt;
		Date validTill = os.getValidTill();

		if (validFrom == null) {
			return false;
		}

		// With days=30 the expected end is validFrom plus 2,592,000,000 ms; a validTill more than
		// 86,400,000 ms (one day) away from it in either direction triggers a reset.
		long expectedValidTill = validFrom.getTime()
			+ (((long) days) * 24 * 60 * 60 * 1000);
		long diffMS = Math.abs(validTill.getTime() - expectedValidTill);
		// One day diff is ok
		if (diffMS > 86400000) {
			return true;
		}

		return false;
	}

}
