/*
 * Builds an AccountDetails for one account, reporting its storage use and whether it still has to
 * agree to a newer terms-of-service version. Admin accounts get zero sizes and no terms flag, with
 * no size calculation. Other accounts get folder and archive sizes from the folder service and the
 * server's archive service, and a terms flag taken from server configuration. A runtime failure
 * during this work is logged and turned into details with -1 sizes and a null flag, so it does not
 * reach the caller.
 */
package de.prinonor.powerfolder.server.helpers;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.archive.FolderArchiveService;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.util.Reject;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helper to create instances of AccountDetails.
 */

public class AccountDetailsFactory {

    private static final Logger LOG = Logger.getLogger(AccountDetailsFactory.class.getName());

    /**
     * Private so the class is used only through its static method.
     */
    private AccountDetailsFactory() {
        // Not allowed.
    }


    public static AccountDetails getAccountDetails(final Controller controller,
                                               Account account)
    {
        Reject.ifNull(account, "Account");

        // Read outside the try, so a runtime failure here reaches the caller instead of producing
        // the -1 fallback.
        Collection<FolderInfo> folders = account.getFoldersCharged();

        try {
            if (account.hasPermission(AdminPermission.INSTANCE)) {
                // No size calculation for admins
                return new AccountDetails(account, 0, 0, Boolean.FALSE);
            } else {
                long start = System.currentTimeMillis();
                // The first element of the result is used as the folder total and the second as
                // the archive share.
                long[] sizes = ServiceRegistry.getService(controller,
                                 FolderService.class)
                        .calculateSizes(folders);
                long total =  sizes[0];
                long archiveSize = sizes[1];

                FolderArchiveService archive = Server.getInstance(controller)
                        .getFolderArchiveService();
                if (archive != null) {
                    // Archive-service sizes are added to the archive share from the folder
                    // service; without an archive service only that share counts.
                    archiveSize += archive.calculateArchiveSize(account);
                }

                boolean tosUpdate = false;
                if (ConfigurationServerEntry.SERVER_TOS_VERSION.hasNonBlankValue(controller)) {
                    int version = ConfigurationServerEntry.SERVER_TOS_VERSION.getValueInt(controller);
                    // Example: configured version 3 and agreed version 2 gives true; agreed
                    // version 3 gives false.
                    tosUpdate = account.getAgreedToSVersion() < version;
                }

                if (tosUpdate && ConfigurationServerEntry.SERVER_TOS_SKIP_LDAP
                        .getValueBoolean(controller)) {
                    // Reached only when the flag is already true, so this step can only clear it,
                    // and only for LDAP-authenticated accounts.
                    tosUpdate = !account.authByLDAP();
                }

                long took = System.currentTimeMillis() - start;
                // Warns once the whole calculation takes more than 60 seconds.
                if (took > 60 * 1000) {
                    LOG.log(Level.WARNING, account + ": collectAccountDetails took " + took + "ms");
                }

                // The total includes the archive. Example: sizes {800, 100} plus 50 from the
                // archive service gives an archive size of 150 and a total of 950.
                return new AccountDetails(account, total + archiveSize,
                                          archiveSize, tosUpdate);
            }
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING,
                    "Unable to retrieve account details for " +
                            account.getUsername() + ": " + e,
                    e);

            // The -1 sizes and null flag let callers tell a failed lookup from a real zero.
            return new AccountDetails(account, -1, -1, null);
        }
    }
}
