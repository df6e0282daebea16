/*
 * Replaces the parent groups of one group through an API request: existing parents are looked up
 * by ID and new parents are created from the given names. Nested groups must be enabled and the
 * caller must be at least a group admin. If any requested parent would form a cycle, the whole
 * request is rejected with a conflict status before anything is stored. Otherwise new groups are
 * stored, the old and requested parent lists are compared to remove and add links, and the child
 * is stored when anything changed.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

public class SetParentGroupsAction extends AbstractGroupAPIAction {
    public SetParentGroupsAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) {
        return isAtLeastGroupAdmin(req);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res) throws IOException, JSONException {
        if (!isNestedGroupsEnabled()) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_PRECONDITION_FAILED, "api.nested_groups.disabled");
            return;
        }

        if (!checkPermissions(req, res)) {
            return;
        }

        Group child = findGroup(req, getAccount());
        if (child == null) {
            notFound(req, res, "Group not found with id=" + req.getParameter("id"));
            return;
        }

        // A missing parameter becomes an empty array, so a request with neither list removes every
        // existing parent.
        String[] parentIDs = req.getParameterValues("parentGroupID[]");
        if (parentIDs == null) {
            parentIDs = new String[0];
        }
        String[] groupNames = req.getParameterValues("parentGroupName[]");
        if (groupNames == null) {
            groupNames = new String[0];
        }
        List<Group> parents = new ArrayList<>(parentIDs.length + groupNames.length);
        for (String parentID : parentIDs) {
            if (StringUtils.isBlank(parentID)) {
                continue;
            }
            Group parent = getGroupDAO().findByID(parentID);
            // An unknown ID ends the request before any group is created or any link is changed.
            if (parent == null) {
                notFound(req, res, "Group not found with id=" + parentID);
                return;
            }
            parents.add(parent);
        }
        List<Group> newGroups = new ArrayList<>();
        for (String groupName : groupNames) {
            if (StringUtils.isBlank(groupName)) {
                continue;
            }
            // New groups exist only in memory here and are stored only after the cycle check
            // passes, so a rejected request leaves no new groups behind.
            Group parent = new Group(groupName);
            parents.add(parent);
            newGroups.add(parent);
        }

        boolean createsCycle = false;

        for (Group parent : parents) {
            if (parent.wouldCreateCycle(child)) {
                createsCycle = true;
                break;
            }
        }

        if (createsCycle) {
            sendMessageWithStatus(req, res, HttpServletResponse.SC_CONFLICT, "api.nested_groups.cycle");
            return;
        }
        for (Group newGroup : newGroups) {
            getGroupDAO().store(newGroup);
        }

        // The snapshot is taken before any removal, so the add loop compares against the original
        // parents.
        List<Group> oldParents = new ArrayList<>(child.getParents());
        boolean dirty = false;
        for (Group parent : oldParents) {
            // For example, old parents {A, B} and requested {B, C} remove A, add C, and set dirty.
            if (parent != null && !parents.contains(parent)) {
                child.removeParent(parent);
                dirty = true;
            }
        }
        for (Group parent : parents) {
            if (!oldParents.contains(parent)) {
                child.addParent(parent);
                dirty = true;
            }
        }

        Account me = getAccount();
        logAPI("GroupAPI#setParentGroups - called by [%s @ %s] group=%s n=%d",
                me.getDisplayName(), req.getRemoteAddr(), child, parents.size());

        // write
        if (dirty || !newGroups.isEmpty()) {
            // The child is also stored when only new groups were created, even if its links look
            // unchanged.
            getGroupDAO().store(child);
        }

        sendMessageWithStatus(req, res, HttpServletResponse.SC_OK, "api.data_updated");
    }
}
