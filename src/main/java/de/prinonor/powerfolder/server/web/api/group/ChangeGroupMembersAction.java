/*
 * Reads an incremental change to a group's members: accounts to add, accounts to grant or revoke
 * group admin, and accounts to remove. All four take IDs, and add and grant also take names. read
 * refuses full-list parameters and fills one MemberChanges. Add and grant go through resolve,
 * which can end the request, while revoke and remove use byID.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.security.AccountDAO;

import java.io.IOException;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Add/remove-based variant of the group members API.
 */
public class ChangeGroupMembersAction extends SaveAccountsToGroupAction {
    static final String PARAM_ADD_ACCOUNT_ID_ARRAY = "addAccountID[]";
    static final String PARAM_ADD_ACCOUNT_NAME_ARRAY = "addAccountName[]";
    static final String PARAM_REMOVE_ACCOUNT_ID_ARRAY = "removeAccountID[]";
    static final String PARAM_GRANT_ADMIN_ACCOUNT_ID_ARRAY =
        "grantAdminAccountID[]";
    static final String PARAM_GRANT_ADMIN_ACCOUNT_NAME_ARRAY =
        "grantAdminAccountName[]";
    static final String PARAM_REVOKE_ADMIN_ACCOUNT_ID_ARRAY =
        "revokeAdminAccountID[]";
    static final String[] CHANGE_PARAMETERS =
        { PARAM_ADD_ACCOUNT_ID_ARRAY, PARAM_ADD_ACCOUNT_NAME_ARRAY,
            PARAM_REMOVE_ACCOUNT_ID_ARRAY,
            PARAM_GRANT_ADMIN_ACCOUNT_ID_ARRAY,
            PARAM_GRANT_ADMIN_ACCOUNT_NAME_ARRAY,
            PARAM_REVOKE_ADMIN_ACCOUNT_ID_ARRAY };

    public ChangeGroupMembersAction(Controller controller) {
        super(controller);
    }

    @Override
    MemberChanges read(HttpServletRequest request,
        HttpServletResponse response, Group group)
        throws IOException {
        if (refusesParameters(request, response, group, FULL_LIST_PARAMETERS)) {
            return null;
        }

        MemberChanges changes = new MemberChanges();

        /*
         * first resolve the members to add and the admins to grant
         */
        if (!resolve(request, response, group,
                valuesOf(request, PARAM_ADD_ACCOUNT_ID_ARRAY),
                valuesOf(request, PARAM_ADD_ACCOUNT_NAME_ARRAY), changes.add)
            || !resolve(request, response, group,
                valuesOf(request, PARAM_GRANT_ADMIN_ACCOUNT_ID_ARRAY),
                valuesOf(request, PARAM_GRANT_ADMIN_ACCOUNT_NAME_ARRAY),
                changes.grant)) {
            return null;
        }
        // Revoke and remove accept IDs only and never fail the request; unknown OIDs are skipped.
        byID(valuesOf(request, PARAM_REVOKE_ADMIN_ACCOUNT_ID_ARRAY),
            changes.revoke);
        byID(valuesOf(request, PARAM_REMOVE_ACCOUNT_ID_ARRAY), changes.remove);
        return changes;
    }

    private void byID(
            final Iterable<String> ids, Set<Account> accounts) {
        final AccountDAO a = getDAOProvider().getAccountDAO();
        for (String id : ids) {
            final Account account = a.findByID(id);
            if (account != null) {
                accounts.add(account);
            }
        }
    }

}
