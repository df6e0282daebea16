/*
 * Resets the current session's account to the configured registration defaults, and GET and POST
 * requests do the same thing. If the online storage subscription has expired, it gets the
 * configured size and lifetime again and the account is enabled. If the account has no valid
 * license, its license key files are cleared and auto-renew and the folder limit are applied
 * again. The account is stored only when at least one of these two steps changed it.
 */
package de.prinonor.powerfolder.server.web.register;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AccountUpgradeServlet extends AbstractPFServlet {

    public AccountUpgradeServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        resetAndUpgradeAccount();
    }

    /**
     * Synchronized on the servlet instance, so concurrent upgrade requests run one after another
     * and never interleave their read, modify and store of an account.
     */
    private synchronized void resetAndUpgradeAccount() {
        Account account = getAccount();
        boolean changed = false;

        // Step 1: Reset and upgrade OS subscription if expired
        if (account.getOSSubscription().isExpired()) {
            Integer osMb = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB.getValueInt(getController());
            Integer osDays = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS.getValueInt(getController());

            Date date;
            if (osDays > 0) {
                // The 1000L keeps the arithmetic in long. For example, osDays = 30 gives 30 *
                // 86,400,000 = 2,592,000,000 ms after now. Zero or negative days gives a null
                // date, meaning no expiry.
                date = new Date(System.currentTimeMillis() + 1000L * 60 * 60 * 24 * osDays);
            } else {
                // Never expires
                date = null;
            }
            // The size is configured in megabytes and stored in bytes, so osMb = 500 gives
            // 524,288,000.
            account.getOSSubscription().setStorageSize(1024L * 1024 * osMb);
            account.getOSSubscription().setValidTill(date);
            account.enable(getController());
            logFine("Upgraded to default online storage subscription of " + account);
            changed = true;
        }

        // Step 2: Reset and upgrade LicenseKeys if none available
        LicenseKeyStore licenseKeyRepository = new LicenseKeyStore(getController());
        if (!licenseKeyRepository.hasValidLicense(account)) {
            // Existing key files are dropped before auto-renew is set with the configured computer
            // count, so the account ends up with only the new setup.
            account.getLicenseKeyFiles().clear();

            account.setAutoRenew(ConfigurationServerEntry.REGISTER_ACCOUNT_LICENSE_COMPUTERS.getValueInt(getController()),
                    null, AccountFactory.isRegisterProAccount(getController()));

            // Only a non-pro account with unlimited folders gets the configured cap. A pro account
            // is set back to unlimited. A non-pro account that already has a cap keeps it.
            if (ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS.hasNonBlankValue(getController())
                    && !account.isProUser() && account.isMaxFoldersUnlimited()) {
                account.setMaxFolders(ConfigurationServerEntry.REGISTER_ACCOUNT_MAX_FOLDERS.getValueInt(getController()));
            } else if (account.isProUser()) {
                account.setMaxFoldersUnlimited();
            }

            changed = true;
        }

        // Step 3: Store account if changed
        if (changed) {
            getDAOProvider().getAccountDAO().store(account);
            logInfo("Reset and upgraded account: " + account);
        } else {
            logInfo("Did not reset/upgraded account: " + account);
        }
    }
}
