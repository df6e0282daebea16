/*
 * Builds an AccountDetails summary for one account. Admin accounts get zero sizes and no terms
 * prompt. Other accounts get their charged folders' size and archive size from the folder service,
 * plus a flag saying whether they must accept a newer terms-of-service version. Any runtime
 * failure is logged and yields details with -1 sizes and a null flag instead of an exception.
 */
package de.prinonor.powerfolder.server.util;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.util.Reject;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AccountDetailsUtil {
    private static final Logger LOG = Logger
        .getLogger(AccountDetailsUtil.class.getName());

    private AccountDetailsUtil() {
    }

    public static AccountDetails collectAccountDetails(Controller controller,
        Account account)
    {
        Reject.ifNull(account, "Account");

        Collection<FolderInfo> folders = account.getFoldersCharged();

        try {
            if (account.hasPermission(AdminPermission.INSTANCE)) {
                // Shortcut admin accounts. Also ignore the folders!
                return new AccountDetails(account, 0, 0, false);
            }

            FolderService service = ServiceRegistry.getService(controller,
                FolderService.class);

            // Index 0 holds the folder size and index 1 the archive size. The total passed on is
            // their sum, e.g. 700 and 300 give 1000 used, of which 300 is archive.
            long[] usedSize = service.calculateSizes(folders);
            long folderSize = usedSize[0];
            long archiveSize = usedSize[1];

            boolean agreeToS = false;
            if (ConfigurationServerEntry.SERVER_TOS_VERSION
                .hasNonBlankValue(controller))
            {
                int currentVersion = ConfigurationServerEntry.SERVER_TOS_VERSION
                    .getValueInt(controller);
                // True when the agreed version is below the configured one, e.g. agreed 2 and
                // current 3 means the account must agree again. With no configured version the
                // flag stays false.
                agreeToS = account.getAgreedToSVersion() < currentVersion;
            }
            if (agreeToS && ConfigurationServerEntry.SERVER_TOS_SKIP_LDAP
                .getValueBoolean(controller))
            {
                // Only reached when a prompt is due and LDAP skipping is on; LDAP-authenticated
                // accounts then get false.
                agreeToS = !account.authByLDAP(); // skip ldap accounts
            }
            return new AccountDetails(account, folderSize + archiveSize,
                archiveSize, agreeToS);
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "Unable to retrieve account details for "
                + account.getUsername() + ": " + e, e);
            return new AccountDetails(account, -1, -1, null);
        }
    }
}
