package de.prinonor.powerfolder.server.security.auth;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.util.StringUtils;

/**
 * The periodic synchronisation of the accounts of one LDAP server (scheduled by
 * the server every syncTime hours): imports the accounts and, with an
 * organization depth of at least 1, the organizations - as the manual import of
 * the admin preferences does.
 */
public class AccountSynchronizerTask extends PFComponent implements Runnable {

    private final LDAPConfiguration ldapConfig;

    public AccountSynchronizerTask(Controller controller,
        LDAPConfiguration ldapConfig)
    {
        super(controller);
        this.ldapConfig = ldapConfig;
    }

    @Override
    public void run() {
        if (getController().isShuttingDown()) {
            return;
        }
        logInfo("Synchronizing accounts of " + ldapConfig.getServerURL());
        String result = new LDAPAccountSynchronizer(getController(), ldapConfig)
            .importAllAccounts();
        if (StringUtils.isEmpty(result)) {
            logWarning("Failed to synchronize the accounts of "
                + ldapConfig.getServerURL());
            return;
        }
        if (ldapConfig.getOrgDepth() >= 1) {
            int orgs = new LDAPOrganizationSynchronizer(getController(),
                ldapConfig).syncAllOrganizations();
            logInfo("Synchronized " + orgs + " organizations of "
                + ldapConfig.getServerURL());
        }
        logFine("Account synchronization result: " + result);
    }
}
