/*
 * Links one existing group under another as its child. The steps run in a fixed order: the
 * nested-groups switch is checked first, then permissions, then the parent is resolved, then the
 * child. A link that already exists is reported as unchanged before the cycle test runs. Only
 * after all of these checks pass is the link added and the child stored.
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

/**
 * Makes the group "childGroupID" a child of the group named by "id" (or "name"): the counterpart
 * of RemoveChildGroupAction. Refuses a link that would close a cycle (409).
 */
public class AddChildGroupAction extends AbstractGroupAPIAction {

    public AddChildGroupAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return isAtLeastGroupAdmin(request);
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
        throws IOException, JSONException {
        // The disabled switch is checked before permissions, so every caller gets 412 while nested
        // groups are off, whatever their rights.
        if (!isNestedGroupsEnabled()) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_PRECONDITION_FAILED,
                API_NESTED_GROUPS_DISABLED);
            return;
        }
        // A false result returns here without this method writing any response.
        if (!checkPermissions(request, response)) {
            return;
        }

        // The lookup uses the caller's account, and the same group is the one isAtLeastGroupAdmin
        // judged.
        Group group = findGroup(request, getAccount());
        if (group == null) {
            notFound(request, response, "Group not found with id=" + request.getParameter(GROUP_ID));
            return;
        }

        String childGroupID = request.getParameter(PARAM_CHILD_GROUP_ID);
        if (StringUtils.isBlank(childGroupID)) {
            missingParameters(request, response, PARAM_CHILD_GROUP_ID);
            return;
        }

        Group childGroup = getGroupDAO().findByID(childGroupID);
        if (childGroup == null) {
            notFound(request, response, "Group not found with id=" + childGroupID);
            return;
        }
        // Re-adding an existing link answers 200 with api.data_unchanged and stores nothing, so
        // the call can be repeated without effect.
        if (childGroup.getParents().contains(group)) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_OK, "api.data_unchanged");
            return;
        }
        // The test runs from the parent's side with the prospective child. On true, nothing is
        // modified and the answer is 409.
        if (group.wouldCreateCycle(childGroup)) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_CONFLICT,
                API_NESTED_GROUPS_CYCLE);
            return;
        }
        // Only the child holds the link, so only the child is stored.
        childGroup.addParent(group);
        getGroupDAO().store(childGroup);

        // The account is only needed here for the log line.
        Account account = getAccount();
        logAPI("GroupAPI#addChildGroup - called by [%s @ %s] %s --> %s",
            account.getDisplayName(), request.getRemoteAddr(), group, childGroup);
        sendMessageWithStatus(request, response, HttpServletResponse.SC_OK, "api.data_updated");
    }
}
