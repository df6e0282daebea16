/*
 * Raises free, non-organization accounts to the registration defaults from server configuration,
 * and never lowers them. Four predicates each compare one account value with its configured
 * default: max folders, auto-renew devices, storage size and the subscription's valid-till date.
 * conditionReached holds if any one differs. performConditionReached applies each needed change,
 * builds a short message, and adds one note and stores the account only when something changed.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Date;

/**
 * Used for increasing the default values of new accounts. This check enforces
 * only a larger quota on folders, not less.
 * 
 */
public class ResetTrialAccountCheck extends AbstractAccountCheck {

    public ResetTrialAccountCheck(Controller controller) {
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
        // Check only for free accounts.
        if (account.isProUser()) {
            return false;
        }
        // Skip organization users.
        if (StringUtils.isNotBlank(account.getOrganizationOID())) {
            return false;
        }
        // Are defaults differing to current configuration
        return devicesRequiresUpdate(account)
            || storageRequiresUpdate(account)
            || validTillRequiresUpdate(account)
            || maxFoldersRequiresUpdate(account);
    }

    @Override
    protected void performConditionReached(Account account) {
        String msg = "";

        // The update order matters. Storage is raised before the valid-till check, so a storage
        // value just raised to the default (equal, not larger) does not count as a manual
        // adjustment.
        if (maxFoldersRequiresUpdate(account)) {
            account.setMaxFolders(ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
                .getValueInt(getController()));
            msg += "maxFolders=" + account.getMaxFolders();
            msg += " ";
        }

        if (devicesRequiresUpdate(account)) {
            int nDevices = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS
                .getValueInt(getController());
            // The pro flag passed here is always false, since conditionReached rejects pro users.
            account.setAutoRenew(nDevices, null, account.isProUser());
            msg += "devices=" + nDevices;
            msg += " ";
        }

        if (storageRequiresUpdate(account)) {
            Integer osMB = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB
                .getValueInt(getController());
            // The long literals make the multiplication run in long arithmetic. For example, 1024
            // MB gives 1024 * 1024 * 1024 = 1073741824 bytes, which stays within range even for
            // large configured values.
            long osBytes = osMB * 1024L * 1024L;
            account.getOSSubscription().setStorageSize(osBytes);
            msg += "space=" + Format.formatBytesShort(osBytes);
            msg += " ";
        }

        if (validTillRequiresUpdate(account)) {
            Integer osDaysValid = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS
                .getValueInt(getController());
            Date osValidTill = null;
            msg += "expires=";
            // A configured day count of zero or less means no expiry, so valid-till is cleared to
            // null and the note reads "expires=Never".
            if (osDaysValid > 0) {
                osValidTill = new Date(System.currentTimeMillis()
                    + (osDaysValid * 24L * 60 * 60 * 1000));
                account.getOSSubscription().setValidTill(osValidTill);
                msg += Format.formatDateShort(osValidTill);
            } else {
                account.getOSSubscription().setValidTill(null);
                msg += "Never";
            }
        }

        // msg stays empty when no branch applied, so no note is added and nothing is stored.
        // Otherwise the note reads, for example, "Set maxFolders=10 devices=3".
        if (StringUtils.isNotBlank(msg)) {
            account.addNotesWithDate("Set " + msg.trim());
            storeAccount(account);
            logInfo("Reset space of " + account.getUsername() + ": " + msg);
        }
    }

    private boolean maxFoldersRequiresUpdate(Account account) {
        // Only accounts with unlimited folders are capped, and only when a max-folders value is
        // configured.
        return ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS
            .hasNonBlankValue(getController()) && account.isMaxFoldersUnlimited();
    }

    private boolean devicesRequiresUpdate(Account account) {
        int nDevices = ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS
            .getValueInt(getController());
        return account.getAutoRenewDevices() < nDevices;
    }

    private boolean storageRequiresUpdate(Account account) {
        Integer osMB = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB
            .getValueInt(getController());
        long osBytes = osMB * 1024L * 1024L;
        // True only when the account holds less storage than the configured default; larger quotas
        // are left alone.
        return account.getOSSubscription().getStorageSize() < osBytes;
    }

    private boolean validTillRequiresUpdate(Account account) {
        // A null valid-till means the subscription never expires, and it is never shortened.
        if (account.getOSSubscription().getValidTill() == null) {
            return false;
        }
        // Skip pro users.
        if (account.isProUser()) {
            return false;
        }
        // If larger than account config, then we have been manually adjusted.
        Integer osMB = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB
            .getValueInt(getController());
        long osBytes = osMB * 1024L * 1024L;
        // Storage above the default marks a manually upgraded account, whose date is kept.
        if (account.getOSSubscription().getStorageSize() > osBytes) {
            return false;
        }

        Integer osDaysValid = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS
            .getValueInt(getController());
        // For example, 30 configured days gives now plus 30 * 86400000 = 2592000000 ms, and an
        // update is needed when the current date falls before that.
        if (osDaysValid > 0) {
            Date osValidTill = new Date(System.currentTimeMillis()
                + (osDaysValid * 24L * 60 * 60 * 1000));
            return account.getOSSubscription().getValidTill()
                .before(osValidTill);
        } else {
            return true;
        }
    }
}
