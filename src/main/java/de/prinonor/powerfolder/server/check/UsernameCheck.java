/*
 * Decides whether usernames are email addresses and writes the result to SERVER_USERNAME_IS_EMAIL;
 * the check is reached only while that entry has no value. With exactly one LDAP server that has a
 * search expression, the expression decides. sAMAccountName alone gives false, mail alone gives
 * true, and both give "both". Otherwise the check counts accounts seen and those with a valid
 * email as username. From the eighth account on, it sets the entry to true when at least five of
 * them are emails. A changed value is saved and pushed to the default and cluster configuration.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.util.List;

/**
 * Checks the username type (username, email, mixed)
 *
 */
public class UsernameCheck extends AbstractAccountCheck {

    /**
     * Running totals kept across calls on this instance and never reset, so the vote covers every
     * account passed in so far.
     */
    private int nAccounts;
    private int nEmails;

    public UsernameCheck(Controller controller) {
        super(controller);
    }

    @Override
    public boolean conditionNear(Account user) {
        return false;
    }

    @Override
    protected void performConditionNear(Account user) {
        // Nothing to do
    }

    @Override
    public boolean conditionReached(Account account) {
        // Reached only while the entry has no value.
        return !ConfigurationEntry.SERVER_USERNAME_IS_EMAIL
            .hasValue(getController());
    }

    @Override
    protected void performConditionReached(Account account) {
        // When LDAP decides, the account is not counted.
        if (checkByLDAP()) {
            return;
        }
        nAccounts++;
        if (EmailUtil.isValidEmail(account.getUsername())) {
            nEmails++;
        }

        // Worked example: after 8 accounts with 5 valid emails the entry becomes true, and with 4
        // it becomes false. Each later call decides again from the grown totals.
        if (nAccounts >= 8) {
            boolean emails = nEmails >= 5;
            logInfo(nEmails + " of " + nAccounts
                + " accounts have email addresses as username. Setting labels.");
            // The old and new values are compared as strings, so saving and pushing the
            // configuration happen only when the value really changed.
            String oldValue = ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController());
            ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.setValue(getController(),
                emails);
            String newValue = ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController());
            if (!Util.equals(oldValue, newValue)) {
                getController().saveConfig();
                DAOProvider.getInstance(getController()).getMaintenanceFolder().updateDefaultConfig();
                DAOProvider.getInstance(getController()).getMaintenanceFolder().updateClusterConfigIfRequired();
            }
        }
    }

    public boolean checkByLDAP() {
        List<LDAPConfiguration> ldapServers = Server.getInstance(getController())
                .getLDAPServers();
        // Zero or several LDAP servers give no decision, and the caller falls back to counting.
        if (ldapServers.isEmpty() || ldapServers.size() > 1) {
            return false;
        }

        String ldapExpression = ldapServers.get(0).getSearchExpression();

        if (StringUtils.isNotBlank(ldapExpression)) {
            String oldValue = ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController());
            // Matching uses the lower-cased expression, so any spelling of the attribute name
            // counts. Here only sAMAccountName appears, so usernames are not emails.
            if (ldapExpression.toLowerCase().contains("samaccountname")
                    && !(ldapExpression.toLowerCase().contains("mail"))) {
                ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.setValue(getController(),
                        false);
                String newValue = ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController());
                if (!Util.equals(oldValue, newValue)) {
                    getController().saveConfig();
                    DAOProvider.getInstance(getController()).getMaintenanceFolder().updateDefaultConfig();
                    DAOProvider.getInstance(getController()).getMaintenanceFolder().updateClusterConfigIfRequired();
                }
                return true;
            }
            // Only mail appears, so usernames are email addresses.
            if (ldapExpression.toLowerCase().contains("mail")
                    && !(ldapExpression.toLowerCase().contains("samaccountname"))) {
                ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.setValue(getController(),
                        true);
                String newValue = ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController());
                if (!Util.equals(oldValue, newValue)) {
                    getController().saveConfig();
                    DAOProvider.getInstance(getController()).getMaintenanceFolder().updateDefaultConfig();
                    DAOProvider.getInstance(getController()).getMaintenanceFolder().updateClusterConfigIfRequired();
                }
                return true;
            }
            // Both attributes appear, so the entry is set to the string "both" instead of a
            // boolean.
            if (ldapExpression.toLowerCase().contains("mail")
                    && ldapExpression.toLowerCase().contains("samaccountname")) {
                ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.setValue(getController(),
                        "both");
                String newValue = ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController());
                if (!Util.equals(oldValue, newValue)) {
                    getController().saveConfig();
                    DAOProvider.getInstance(getController()).getMaintenanceFolder().updateDefaultConfig();
                    DAOProvider.getInstance(getController()).getMaintenanceFolder().updateClusterConfigIfRequired();
                }
                return true;
            }
        }
        // A blank expression, or one naming neither attribute, leaves the decision to the account
        // count.
        return false;
    }
}
