/*
 * Lets a group admin remove another account from a group. The target is looked up by accountID or
 * accountName. It must be non-federated, a current member, not the caller and not the group's only
 * admin, and each failed check ends the request with its own status. The target then loses the
 * membership and any admin permission for the group, and its account is stored.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.server.security.AccountDAO;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Remove an account from a group
 */
public class RemoveAccountAction extends AbstractGroupAPIAction {

    public RemoveAccountAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return isAtLeastGroupAdmin(request);
    }

    @Override
    public void execute(HttpServletRequest request,
            HttpServletResponse response) throws IOException, JSONException {

        if (!checkPermissions(request, response)) {
            return;
        }

        Account account = getAccount();
        Group group = findGroup(request, account);

        if (Objects.isNull(group)) {
            notFound(request, response,
                    "Group not found with id=" + request.getParameter("id"));
            return;
        }

        String accountOid = request.getParameter("accountID");
        String accountName = request.getParameter("accountName");

        AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        // Members are loaded once and used for the membership check below.
        Collection<Account> members = accountDAO.findWithGroup(group);

        logAPI(
                "GroupAPI#removeAccount - called by [Account : %s @ %s] Group : %s",
                account.getDisplayName(), request.getRemoteAddr(), group);

        GroupAdminPermission permission = new GroupAdminPermission(group);

        // Either parameter may identify the target, but the log line below records only the id.
        Account memberAccountToRemove = getAccountByOidOrUsername(accountOid, accountName);
        if (null == memberAccountToRemove) {
            logAPI("An account oid was not recognized " + accountOid);
            sendMessageWithStatus(request, response, StatusCode.NOT_FOUND.getCode(), "api.account_not_found");
            return;
        }

        // Federated accounts are refused before the membership check, even if they belong to the
        // group.
        if (memberAccountToRemove.isFederatedAccount()) {
            logAPI("Account %s is federated. Not allowed to be added to group %s.",
                    memberAccountToRemove.getOID(), group.getOID());
            sendMessageWithStatus(request, response, StatusCode.FORBIDDEN.getCode(),
                    "groupsapi.federated_account.add.forbidden");
            return;
        }

        if (!members.contains(memberAccountToRemove)) {
            logAPI("Account %s is not a member of the  group %s.", memberAccountToRemove.getOID(), group.getOID());
            sendMessageWithStatus(request, response, StatusCode.CONFLICT.getCode(), "api.not_allowed");
            return;
        }

        if (memberAccountToRemove.equals(account)) {
            // You cannot remove yourself from a group this way.
            sendMessageWithStatus(request, response, StatusCode.FORBIDDEN.getCode(), "api.permission_denied");
            return;
        }

        // This is checked last, so a group never loses its last admin through this call.
        if (isTheOnlyGroupAdmin(group, memberAccountToRemove, accountDAO)) {
            sendMessageWithStatus(request, response, StatusCode.FORBIDDEN.getCode(), "api.permission_denied");
            return;
        }

        memberAccountToRemove.removeGroup(group);
        // Revoking the admin permission along with the membership keeps a removed account from
        // managing the group.
        if (memberAccountToRemove.hasPermission(permission)) {
            memberAccountToRemove.revoke(new GroupAdminPermission(group));
        }
        // Only the removed account is stored; the group object itself is not changed.
        accountDAO.store(memberAccountToRemove);

        sendMessageWithStatus(request, response, StatusCode.OK.getCode(), "api.data_updated");

    }
}
