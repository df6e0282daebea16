/*
 * Adds one existing account to a group, optionally granting it group admin on that group. The
 * caller must pass isAtLeastGroupAdmin. The group is then resolved and the account found by
 * accountID or accountName. Federated accounts and current members are refused before the account
 * is changed and stored.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.server.security.AccountDAO;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

public class AddAccountAction extends AbstractGroupAPIAction {

    public AddAccountAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(
            HttpServletRequest req,
            HttpServletResponse resp) {
        return isAtLeastGroupAdmin(req);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
        throws IOException, JSONException {
        // Returns without writing a response here when the check fails.
        if (!checkPermissions(req, resp)) {
            return;
        }
        Account caller = getAccount();

        Group group = findGroup(req, caller);
        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id=" + req.getParameter(
                AbstractGroupAPIAction.GROUP_ID));
            return;
        }

        String accountOID = req.getParameter("accountID");
        String newMemberUsername = req
            .getParameter("accountName");
        String adminParam = req.getParameter("isGroupAdmin");

        AccountDAO accountDAO = getDAOProvider().getAccountDAO();
        // The members are read once up front and used for the duplicate check below.
        Collection<Account> currentGroupMembers =
            accountDAO.findWithGroup(group);

        logAPI(
            "GroupAPI#addAccount - called by [Account : %s @ %s] Group : %s",
            caller.getDisplayName(), req.getRemoteAddr(), group);

        // Requires a global AdminPermission or group admin on the resolved group; anyone else gets
        // FORBIDDEN.
        final boolean ok = caller.hasPermission(AdminPermission.INSTANCE) ||
            caller.hasPermission(new GroupAdminPermission(group));

        Account newAcc;
        if (ok) {
            // accountID takes precedence over accountName, even when the ID matches nothing.
            newAcc = getAccountByOidOrUsername(accountOID,
                newMemberUsername);
            if (null == newAcc) {
                logAPI("An account oid was not recognized " + accountOID);
                sendMessageWithStatus(req, resp,
                    StatusCode.NOT_FOUND.getCode(), API_ACCOUNT_NOT_FOUND);
                return;
            }
        } else {
            logAPI("An account oid was not recognized " + accountOID);
            sendMessageWithStatus(req, resp, StatusCode.FORBIDDEN.getCode(),
                API_PERMISSION_DENIED);
            return;
        }
        if (newAcc.isFederatedAccount()) {
            logAPI("Account %s is federated. Not allowed to be added to group %s.",
                newAcc.getOID(), group.getOID());
            sendMessageWithStatus(req, resp,
                    StatusCode.FORBIDDEN.getCode(), API_FEDERATED_ADD_FORBIDDEN);
            return;
        }

        // An account already in the group gets CONFLICT and is left unchanged, including its admin
        // state.
        if (currentGroupMembers.contains(newAcc)) {
            logAPI("Account %s already exist. Not allowed to be added to group %s.",
                newAcc.getOID(), group.getOID());
            sendMessageWithStatus(req, resp,
                    StatusCode.CONFLICT.getCode(), "api.not_allowed");
            return;
        }

        // Only a case-insensitive "true" grants admin; a missing value or "yes" gives false.
        final boolean adminMode = Boolean.parseBoolean(adminParam);
        if (adminMode) {
            newAcc.grant(new GroupAdminPermission(group));
        }

        // The grant and the group membership are persisted together by the single store call.
        newAcc.addGroup(group);

        accountDAO.store(newAcc);

        sendMessageWithStatus(req, resp,
                StatusCode.OK.getCode(), "api.data_updated");
    }

}
