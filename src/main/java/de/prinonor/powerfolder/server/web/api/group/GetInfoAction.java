/*
 * Answers a read request for one group. execute repeats the permission check, resolves the group
 * with findGroup, and builds the reply from GroupJSONConverter output with two counts added. A
 * caller passes as a group admin for the request, or as a logged-in account holding
 * AdminPermission. A missing group ends in notFound, and a JSONException while building the reply
 * ends in a 500.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.util.json.GroupJSONConverter;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The group named by "id" (or "name") with its number of accounts and folders, for an admin of
 * the group or a server admin (the 001 GroupsAPIServlet.getInfo job).
 */
public class GetInfoAction extends AbstractGroupAPIAction {

    public GetInfoAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse resp) {
        // && binds tighter than ||, so getAccount is read only after isLoggedIn has returned true.
        return isAtLeastGroupAdmin(req)
            || isLoggedIn() && getAccount().hasPermission(AdminPermission.INSTANCE);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
        throws IOException, JSONException {
        // A failed check returns without execute writing any reply.
        if (!checkPermissions(req, resp)) {
            return;
        }
        Account account = getAccount();
        Group group = findGroup(req, account);
        if (Objects.isNull(group)) {
            // The message quotes only the GROUP_ID parameter, whichever parameter found the group.
            notFound(req, resp, "Group not found with id=" + req.getParameter(GROUP_ID));
            return;
        }

        logAPI("GroupAPI#getInfo - called by [Account : %s @ %s], Group : %s",
            account.getDisplayName(), req.getRemoteAddr(), group);

        try {
            JSONObject ret = new GroupJSONConverter(getController()).convert(group, account);
            // nAccounts comes from a DAO count query, while nFolder is the size of the group's
            // folder collection.
            ret.put("nAccounts", getDAOProvider().getAccountDAO().countAccountsByGroup(group));
            ret.put("nFolder", group.getFolders().size());
            sendResultSet(req, resp, ret);
        } catch (JSONException e) {
            logAPI("Couldn't get info for group %s", group);
            sendMessageWithStatus(req, resp, HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                "api.server_error");
        }
    }
}
