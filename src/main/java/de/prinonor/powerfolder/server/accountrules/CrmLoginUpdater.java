/*
 * Pushes an account's last login date to the CRM as an update of the lead whose id is stored in
 * the account's custom3 field. The CRM session is opened once in the constructor. If that login
 * fails, the field stays null and isConditionReached returns false for every account. Otherwise
 * the condition needs a CRM that is enabled, a login date and a non-blank lead id.
 */
package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.crm.CrmLead;
import de.prinonor.powerfolder.server.crm.CrmService;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

/**
 * Updates the CRM service with the latest login date of the user.
 * 
 */
public class CrmLoginUpdater extends AbstractAccountChecker {

    /**
     * Stays null when the login in the constructor failed.
     */
    private CrmService crm;

    public CrmLoginUpdater(Controller controller) {
        super(controller);
        try {
            crm = CrmService.login(controller);
        } catch (IOException e) {
            // The failure is only logged, so the checker is still built but never reaches its
            // condition.
            logWarning("Unable to login to CRM: " + e);
        }
    }

    @Override
    protected boolean isConditionNear(Account account) {
        // This rule has no near state, only a reached one.
        return false;
    }

    @Override
    protected void onConditionNear(Account account) {
     
    }

    @Override
    protected boolean isConditionReached(Account account) {
        return crm != null && crm.isEnabled()
                && account.getLastLoginDate() != null
                && StringUtils.isNotBlank(account.getCustom3());
    }

    @Override
    protected void onConditionReached(Account account) {
        String crmLeadId = account.getCustom3();
        try {
            // A fresh lead carries only the id and the last login date before it is sent.
            CrmLead lead = new CrmLead();
            lead.setId(crmLeadId);
            lead.setLastLoginDate(account.getLastLoginDate());
            crm.update(lead);
        } catch (IOException e) {
            // Failures are logged per account and not rethrown, so other accounts are still
            // processed.
            logWarning(
                    "Unable to update CRM with last login date of " + account
                            + ". " + e);
        }
    }

}
