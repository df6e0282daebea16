/*
 * Lets the logged-in account leave a group. The account loses its membership and any group admin
 * permission for that group, and is then stored. Leaving is refused when the account is the
 * group's only admin.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.server.security.AccountDAO;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * A member is leaving a group.
 */
public class LeaveAction extends AbstractGroupAPIAction {

    public LeaveAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        // Members may leave, and so may group admins who are not listed as members.
        return isGroupMember(request) || isAtLeastGroupAdmin(request);
    }

    @Override
    public void execute(HttpServletRequest request,
            HttpServletResponse response) throws IOException, JSONException {

        if (!checkPermissions(request, response)) {
            return;
        }

        Account account = getAccount();
        Group group = findGroup(request, account);


        AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        // Refused so the group is not left without an admin.
        if (isTheOnlyGroupAdmin(group, account, accountDAO)) {
            sendMessageWithStatus(request, response, StatusCode.FORBIDDEN.getCode(), "api.permission_denied");
            return;
        }

        account.removeGroup(group);
        // Remove permission also
        if (account.hasPermission(new GroupAdminPermission(group))) {
            account.revoke(new GroupAdminPermission(group));
        }
        // Only the account is stored, since both changes were made on the account.
        accountDAO.store(account);


        logAPI(
                "GroupAPI#LeaveGroupe - called by [Account: %s @ %s ], Group : %s",
                account.getDisplayName(), request.getRemoteAddr(), group);
        sendMessageWithStatus(request, response, StatusCode.OK.getCode(), "api.data_deleted");

    }
}
