/*
 * Handles an API call that detaches a child group from a parent group. The request passes through
 * guards in order: the nested-groups switch, the group-admin permission, the parent lookup for the
 * current account, the childGroupID parameter, the child lookup through the group DAO, and whether
 * the link exists. Each failing guard sends its own reply and returns. On success the child drops
 * the parent link, is stored and logged, and the reply reports data_updated.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

public class RemoveChildGroupAction extends AbstractGroupAPIAction {

    public RemoveChildGroupAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        // Access is granted only to callers who are at least group admins.
        return isAtLeastGroupAdmin(request);
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        // Checked before permissions, so callers without rights still get PRECONDITION_FAILED
        // while nested groups are off.
        if (!isNestedGroupsEnabled()) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_PRECONDITION_FAILED,
                    "api.nested_groups.disabled");
            return;
        }

        // On false this method returns without sending any further reply.
        if (!checkPermissions(request, response)) {
            return;
        }

        // The parent is looked up with the current account, and the not-found message echoes the
        // raw id parameter.
        Group group = findGroup(request, getAccount());
        if (group == null) {
            notFound(request, response, "Group not found with id=" + request.getParameter("id"));
            return;
        }

        String childGroupID = request.getParameter("childGroupID");
        if (StringUtils.isBlank(childGroupID)) {
            missingParameters(request, response, "childGroupID");
            return;
        }

        // Unlike the parent, the child is fetched by ID alone, with no account argument.
        Group childGroup = getGroupDAO().findByID(childGroupID);
        if (childGroup == null) {
            notFound(request, response, "Group not found with id=" + childGroupID);
            return;
        }
        // Nothing to remove: the reply is still OK but says data_unchanged, so repeated calls are
        // harmless.
        if (!childGroup.getParents().contains(group)) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_OK, "api.data_unchanged");
            return;
        }
        // Only the child holds the link, so only the child is stored.
        childGroup.removeParent(group);
        getGroupDAO().store(childGroup);

        Account account = getAccount();
        // The log line records caller, remote address, parent and child, with -X- marking the
        // removed link.
        logAPI("GroupAPI#removeChildGroup - called by [%s @ %s] %s -X- %s",
            account.getDisplayName(), request.getRemoteAddr(), group, childGroup);
        sendMessageWithStatus(request, response, HttpServletResponse.SC_OK, "api.data_updated");
    }

}
