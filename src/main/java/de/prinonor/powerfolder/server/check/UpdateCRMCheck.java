/*
 * Pushes each account's last login date to a CRM as a lead whose id is the account's custom3
 * field. One CRM client is created in the constructor and shared by all accounts. If creating it
 * fails, it stays null and the condition never holds.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.shop.Lead;
import de.prinonor.powerfolder.server.shop.SugarCRM;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

/**
 * Updates SugarCRM
 *
 */
public class UpdateCRMCheck extends AbstractAccountCheck {

    private SugarCRM crm;

    public UpdateCRMCheck(Controller controller) {
        super(controller);
        try {
            // An IOException leaves crm null, which conditionReached tests before any use.
            crm = SugarCRM.newInstance(controller);
        } catch (IOException e) {
            logWarning("Unable to login to CRM: " + e);
        }
    }

    @Override
    protected boolean conditionNear(Account account) {
        return false;
    }

    @Override
    protected void performConditionNear(Account account) {
    }

    @Override
    protected boolean conditionReached(Account account) {
        // crm stays null if the login failed
        return crm != null && crm.isSupported() && account.getLastLoginDate() != null
                && StringUtils.isNotBlank(account.getCustom3());
    }

    @Override
    protected void performConditionReached(Account account) {
        String crmID = account.getCustom3();
        try {
            Lead l = new Lead();
            l.setId(crmID);
            l.setLastLogin(account.getLastLoginDate());
            // A failed store is only logged and the method returns normally, so one account's
            // error does not stop the check for others.
            crm.storeLead(l);
        } catch (IOException e) {
            logWarning("Unable to update CRM with last login date of "
                + account + ". " + e);
        }
    }
}
