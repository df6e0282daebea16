/*
 * Lists a group's child groups as a JSON result set. The order of checks is the nested-groups
 * switch (412), then read permission, then the group lookup (404). Each child returned by
 * findChildrenOf is converted from the caller's point of view.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.util.json.GroupJSONConverter;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the direct child groups of the group named by "id" (or "name") for its members and
 * admins. Answers 412 while nested groups are off, like the other nested-group actions.
 */
public class GetChildGroupsAction extends AbstractGroupAPIAction {

    public GetChildGroupsAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return hasGroupMembersReadPermission(request);
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
        throws IOException, JSONException {
        // This is checked before permissions, so while the feature is off every caller gets 412.
        if (!isNestedGroupsEnabled()) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_PRECONDITION_FAILED,
                API_NESTED_GROUPS_DISABLED);
            return;
        }
        // On false, this method returns without writing a response.
        if (!checkPermissions(request, response)) {
            return;
        }

        Account account = getAccount();
        Group group = findGroup(request, account);
        if (group == null) {
            notFound(request, response, "Group not found with id=" + request.getParameter(GROUP_ID));
            return;
        }

        logAPI("GroupAPI#getChildGroups - called by [%s @ %s] %s", account.getDisplayName(),
            request.getRemoteAddr(), group);

        // One converter serves every child. Each child is converted against the caller's account,
        // so the same child may render differently for different callers. A group with no children
        // yields an empty array.
        GroupJSONConverter converter = new GroupJSONConverter(getController());
        JSONArray children = new JSONArray();
        for (Group child : getGroupDAO().findChildrenOf(group)) {
            children.put(converter.convert(child, account));
        }
        sendResultSet(request, response, children);
    }
}
