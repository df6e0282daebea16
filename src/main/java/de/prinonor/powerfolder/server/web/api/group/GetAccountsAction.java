/*
 * Lists the accounts of one group as a JSON result set for callers who are members or admins of
 * that group. Each account is rendered by AccountsAPIServlet.accountToJSON from the caller's point
 * of view and gets two extra flags.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.web.api.AccountsAPIServlet;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAccountsAction extends AbstractGroupAPIAction {

    public GetAccountsAction(Controller controller) {
        super(controller);


    }

    @Override
    public boolean checkPermissions(
            HttpServletRequest req,
            HttpServletResponse resp) {
        // Membership is enough to read, but a name-only request still resolves only groups the
        // caller administers.
        return hasGroupMembersReadPermission(req);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
        throws IOException, JSONException {
        // Returns without writing a response here when the check fails.
        if (!checkPermissions(req, resp)) {
            return;
        }

        Account myAcc = getAccount();

        Group group = findGroup(req, myAcc);
        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id=" + req.getParameter(
                AbstractGroupAPIAction.GROUP_ID));
            return;
        }

        logAPI(
                "GroupAPI#getAccounts - called by [Account : %s @ %s], Group : %s",
                myAcc.getDisplayName(), req.getRemoteAddr(), group);

        try {
            JSONArray returnArray = new JSONArray();
            AccountDAO accountDAO = getDAOProvider().getAccountDAO();
            Collection<Account> accounts = accountDAO.findWithGroup(group);
            for (Account account : accounts) {
                JSONObject accountAsJSON = AccountsAPIServlet
                        .accountToJSON(account);
                // isGroupAdmin is computed per account for this group. isOrgAdmin is true if the
                // account administers any organization, not a particular one.
                accountAsJSON.put("isGroupAdmin", account
                        .hasPermission(new GroupAdminPermission(group)));
                accountAsJSON.put("isOrgAdmin", account.isAdminOfAnyOrganization());
                returnArray.put(accountAsJSON);
            }

            // The whole list is sent at once without pagination.
            sendResultSet(req, resp, returnArray);
        } catch (JSONException e) {
            // A JSON failure while building the list answers INTERNAL_SERVER_ERROR, and any
            // accounts already converted are not sent.
            logAPI("Couldn't get accounts for group %s", group);
            sendMessageWithStatus(req, resp,
                StatusCode.INTERNAL_SERVER_ERROR.getCode(),
                "api.server_error");
        }
    }

}
