package de.prinonor.powerfolder.server.archive2;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.archive.FolderArchiveService;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.Reject;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Collects the usage and terms-of-service details of an account.
 */
public class AccountDetailsCollector {
    private static final Logger LOG = Logger.getLogger(AccountDetailsCollector.class.getName());

    private AccountDetailsCollector() {
    }

    /**
     * Collect the details of the account to display for the user.
     *
     * @param controller the controller
     * @param account the account
     * @return the details, with usage -1 if they could not be retrieved.
     */
    public static AccountDetails collectAccountDetails(Controller controller, Account account) {
        Reject.ifNull(account, "Account");

        // Read outside the try, so a runtime failure here reaches the caller instead of producing
        // the -1 result.
        Collection folderMemberships = account.getFoldersCharged();
        try {
            // Don't check membership for admins.
            if (account.hasPermission(AdminPermission.INSTANCE)) {
                // Admins report zero usage and never need to agree to the terms.
                return new AccountDetails(account, 0, 0, Boolean.FALSE);
            }

            // Report if collecting the details takes too long.
            long timecheck = System.currentTimeMillis();

            long[] usage = DAOProvider.getInstance(controller)
                .getFolderSettingsDAO()
                .getSummedUsedAndArchivedSizes(FolderInfo.ids(folderMemberships));
            // Total usage is location plus group, with archive usage counted into group. For
            // example, location 100, group 50 and archive 20 give total 170 and group 70.
            long usageLocation = usage[0];
            long usageGroup = usage[1];

            FolderArchiveService archiveService = Server.getInstance(controller).getFolderArchiveService();
            if (archiveService != null) {
                usageGroup += archiveService.calculateArchiveSize(account);
            }

            boolean needsToU = false;
            if (ConfigurationServerEntry.SERVER_TOS_VERSION.hasNonBlankValue(controller)) {
                int minVersion = ConfigurationServerEntry.SERVER_TOS_VERSION.getValueInt(controller);
                needsToU = account.getAgreedToSVersion() < minVersion;
            }
            // The LDAP skip only clears the requirement for accounts authenticated by LDAP. Others
            // still need to agree.
            if (needsToU && ConfigurationServerEntry.SERVER_TOS_SKIP_LDAP.getValueBoolean(controller)) {
                // If active directory manages the accounts, ignore requirement
                needsToU = !account.authByLDAP();
            }

            long duration = System.currentTimeMillis() - timecheck;
            // Threshold is 60000 ms.
            if (duration > 1 * 60 * 1000L) {
                // took too long
                LOG.log(Level.WARNING, account + ": collectAccountDetails took " + duration + "ms");
            }

            return new AccountDetails(account, usageLocation + usageGroup, usageGroup, needsToU);
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "Unable to retrieve account details for " + account.getUsername() + ": " + e, e);
            // Usage -1 and a null terms flag mark the details as unknown.
            return new AccountDetails(account, -1L, -1L, null);
        }
    }
}
