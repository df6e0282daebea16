package de.prinonor.powerfolder.server.web.api.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;

import javax.servlet.http.HttpServletRequest;

/**
 * Base action class for account api.
 */
public abstract class AbstractAccountAPIAction extends AbstractAPIAction {

    protected AbstractAccountAPIAction(Controller controller) {
        super(controller);
    }

    /**
     * Fetches the target account from the Request's ID or username.<br>
     * If <code>emails</code> is given, they'll be used to try to find the Account
     *
     * @param req
     * @return Account or null
     */
    protected Account getTargetAccount(HttpServletRequest req) {
        // The id parameter is matched under four spellings of its case, tried in this order; the
        // first non-null value wins, even an empty one.
        String id = req.getParameter("id");
        if (id == null)
            id = req.getParameter("ID");
        if (id == null)
            id = req.getParameter("Id");
        if (id == null)
            id = req.getParameter("iD");

        String username = req.getParameter("name");
        if (username == null)
            username = req.getParameter("username");

        String[] emails = req.getParameterValues("emails");

        // Any of id, username and emails may be null; the lookup falls through to the next source
        // when one is blank or finds nothing.
        return getAccount(id, username, emails);
    }

    /**
     * Lookup order is id, then lowercased username, then each email trimmed and lowercased in
     * request order; the first hit wins and null means none matched.
     */
    private Account getAccount(String id, String username, String[] emails) {
        AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        Account targetAccount;
        // first try by id, if present
        if (StringUtils.isNotBlank(id)) {
            targetAccount = accountDAO.findByID(id);
            if (targetAccount != null)
                return targetAccount;
        }

        // if not, try username
        if (StringUtils.isNotBlank(username)) {
            targetAccount = accountDAO.findByUsername(username.toLowerCase());
            if (targetAccount != null)
                return targetAccount;
        }

        if (emails != null && emails.length > 0) {
            for (String email : emails) {
                targetAccount = accountDAO.findByEmail(email.trim().toLowerCase());
                if (targetAccount != null)
                    return targetAccount;
            }
        }

        return null;
    }

    /**
     * Checks if <code>accountRequester</code> is org admin of <code>targetAccount</code>
     *
     * @param accountRequester
     * @param targetAccount
     * @return <code>true</code> if <code>accountRequester</code> is org admin of <code>targetAccount</code>, <code>false</code> otherwise
     */
    protected boolean isOrgAdminOfTargetAccount(Account accountRequester, Account targetAccount) {
        // A target outside any organization can never have an org admin, so this returns false
        // before the permission check.
        if (targetAccount == null)
            return false;

        if (!targetAccount.isMemberOfOrganization())
            return false;

        return accountRequester.hasPermission(OrganizationAdminPermission.of(targetAccount.getOrganizationOID()));
    }
}
