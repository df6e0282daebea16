/*
 * Decides the value of the SERVER_USERNAME_IS_EMAIL setting while it has none. With exactly one
 * LDAP server whose search expression is not blank, the expression decides the value when it names
 * samaccountname or mail. Otherwise the detector counts the accounts it checks and how many of
 * them use a mail address as username, and sets the value from the eighth counted account on. The
 * counters are instance fields kept across calls, so the result depends on which accounts are
 * passed in and how many. A changed value is saved, and translations are reloaded and their cache
 * cleared.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.helpers.MailService;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.util.List;

public class UsernameEmailDetector extends AbstractAccountChecker {

    /**
     * Number of accounts counted so far; it is never reset.
     */
    private int accountCount;
    private int emailAccountCount;

    public UsernameEmailDetector(Controller controller) {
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
        // Reached only while the setting has no value.
        return !ConfigurationEntry.SERVER_USERNAME_IS_EMAIL
                .hasValue(getController());
    }

    @Override
    protected void onConditionReached(Account account) {
        // When the LDAP expression decided the setting, the account is not counted.
        if (applyLdapSearchSetting()) {
            return;
        }

        accountCount++;
        if (MailService.isEmailAddress(account.getUsername())) {
            this.emailAccountCount++;
        }

        // Decide once 8 or more accounts were counted; at least 5 of them
        // must use an email address as username.
        if (this.accountCount >= 8) {
            // Example: 5 of 8 gives true and 4 of 8 gives false. The decision is made again on
            // every counted call once the count is 8 or more.
            boolean countEmail = emailAccountCount >= 5;
            logInfo(emailAccountCount + " of " + accountCount + " accounts " +
                    "have email addresses as username. Setting labels.");
            // The old value is read before setValue so that the change can be detected afterwards.
            String oldSetting =
                    ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController());
            ConfigurationEntry.SERVER_USERNAME_IS_EMAIL
                    .setValue(getController(), countEmail);

            // Save and reload only if the setting actually changed.
            String newSetting =
                    ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController());
            if (!Util.equals(oldSetting, newSetting)) {
                getController().saveConfig();
                DAOProvider.getInstance(getController()).getTranslationDao().reloadTranslations();
                DAOProvider.getInstance(getController()).getTranslationDao().clearCache();
            }
        }
    }

    /**
     * Returns true only when the setting was derived from the single LDAP server's search
     * expression. Zero or several LDAP servers, a blank expression, or an expression naming
     * neither samaccountname nor mail return false and leave the setting as it was.
     */
    public boolean applyLdapSearchSetting() {
        List<LDAPConfiguration> ldapConfigurations =
                Server.getInstance(getController()).getLDAPServers();
        if (ldapConfigurations.isEmpty() || ldapConfigurations.size() > 1) {
            return false;
        }
        String searchExpression =
                ldapConfigurations.get(0).getSearchExpression();
        if (StringUtils.isNotBlank(searchExpression)) {
            String oldSetting =
                    ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController());
            // Matching is a case-insensitive substring test. An expression with samaccountname but
            // not mail gives false, one with mail but not samaccountname gives true, and one with
            // both gives "both".
            if (searchExpression.toLowerCase().contains("samaccountname") &&
                    !searchExpression.toLowerCase().contains("mail")) {
                ConfigurationEntry.SERVER_USERNAME_IS_EMAIL
                        .setValue(getController(), false);
            } else if (searchExpression.toLowerCase().contains("mail") &&
                    !searchExpression.toLowerCase().contains("samaccountname")) {
                ConfigurationEntry.SERVER_USERNAME_IS_EMAIL
                        .setValue(getController(), true);
            } else if (searchExpression.toLowerCase().contains("mail") &&
                    searchExpression.toLowerCase().contains("samaccountname")) {
                ConfigurationEntry.SERVER_USERNAME_IS_EMAIL
                        .setValue(getController(), "both");
            } else {
                return false;
            }

            // Save and reload only if the setting actually changed.
            String newSetting =
                    ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.getValue(getController());
            if (!Util.equals(oldSetting, newSetting)) {
                getController().saveConfig();
                DAOProvider.getInstance(getController()).getTranslationDao().reloadTranslations();
                DAOProvider.getInstance(getController()).getTranslationDao().clearCache();
            }

            // True even when the value did not change, so the caller skips counting for this
            // account.
            return true;
        }
        return false;
    }
}
