package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Sets the direct child groups of one parent group.
 * <p>
 * Two request modes are distinguished: in the <b>full-list</b> mode the caller
 * supplies {@code childGroupID[]} or {@code childGroupName[]} (the complete list
 * of direct children), while in the <b>change</b> mode
 * {@code addChildGroupID[]} / {@code addChildGroupName[]} /
 * {@code removeChildGroupID[]} are supplied. Parameters of the other mode are
 * refused.
 */
public class SetChildGroupsAction extends AbstractGroupAPIAction {

    /** Full-list (replace-all) mode parameters. */
    static final String[] FULL_LIST_PARAMETERS = { "childGroupID[]",
        "childGroupName[]" };

    public SetChildGroupsAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response)
    {
        return isAtLeastGroupAdmin(request);
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
        throws IOException, JSONException
    {
        if (!isNestedGroupsEnabled()) {
            sendMessageWithStatus(request, response, 412,
                "api.nested_groups.disabled");
            return;
        }

        if (!checkPermissions(request, response)) {
            return;
        }

        Account caller = getAccount();
        Group parent = findGroup(request, caller);
        if (parent == null) {
            notFound(request, response,
                "Group not found with id=" + request.getParameter("id"));
            return;
        }

        boolean fullList = !namesChanges();

        if (fullList) {
            // Full-list vs change-parameter mutual exclusion.
            if (refusesParameters(request, response, parent,
                ChangeChildGroupsAction.CHANGE_PARAMETERS))
            {
                return;
            }
            // Refuse the full-list mode where it is not allowed.
            if (refusesFullList(request, response, parent)) {
                return;
            }
        } else {
            // Full-list vs change-parameter mutual exclusion.
            if (refusesParameters(request, response, parent,
                FULL_LIST_PARAMETERS))
            {
                return;
            }
        }

        // The candidate child IDs (full list in fullList mode, add* otherwise).
        List<String> childIDs = valuesOf(request,
            fullList ? "childGroupID[]" : "addChildGroupID[]");

        // The candidate child names. A name matching exactly one group reuses
        // that group, otherwise a new group is created.
        List<String> childNames = valuesOf(request,
            fullList ? "childGroupName[]" : "addChildGroupName[]");

        // Resolve all referenced children, creating non-existing ones by name.
        List<Group> children = new ArrayList<>(
            childIDs.size() + childNames.size());
        for (String childID : childIDs) {
            if (StringUtils.isBlank(childID)) {
                continue;
            }
            Group child = getGroupDAO().findByID(childID);
            if (child == null) {
                notFound(request, response, "Group not found with id=" + childID);
                return;
            }
            children.add(child);
        }
        // Track groups created here, so they can be cleaned up if a cycle aborts.
        List<Group> createdGroups = new ArrayList<>();
        for (String childName : childNames) {
            if (StringUtils.isBlank(childName)) {
                continue;
            }
            Collection<Group> matches = getGroupDAO().findByName(childName);
            Group child = matches != null && matches.size() == 1
                ? matches.iterator().next()
                : null;
            if (child == null) {
                // Create the missing group by name.
                child = new Group(childName);
                getGroupDAO().store(child);
                createdGroups.add(child);
            }
            if (!children.contains(child)) {
                children.add(child);
            }
        }

        // Reject a cycle before changing any parent relation.
        for (Group child : children) {
            if (parent.wouldCreateCycle(child)) {
                for (Group created : createdGroups) {
                    getGroupDAO().delete(created);
                }
                sendMessageWithStatus(request, response, 409,
                    "api.nested_groups.cycle");
                return;
            }
        }

        // Compute the diff against the current direct children.
        Set<Group> current = new HashSet<>(getGroupDAO().findChildrenOf(parent));
        Set<Group> wantedChildren = new LinkedHashSet<>(children);

        Set<Group> toAdd = new LinkedHashSet<>(wantedChildren);
        toAdd.removeAll(current);

        Set<Group> toRemove = new LinkedHashSet<>();
        if (fullList) {
            // Full-list: anything not in the wanted set is removed.
            toRemove.addAll(current);
        } else {
            // Change mode: only the explicitly removed subset is dropped.
            for (String id : valuesOf(request, "removeChildGroupID[]")) {
                Group removedChild = getGroupDAO().findByID(id);
                if (current.contains(removedChild)) {
                    toRemove.add(removedChild);
                }
            }
        }
        toRemove.removeAll(wantedChildren); // Never drop a group that is being added.
        toRemove.remove(null);               // The lookup returns null for an unknown id.

        // Apply the diff, detaching removed children first.
        List<Group> dirty = new ArrayList<>();
        for (Group removed : toRemove) {
            removed.removeParent(parent);
            dirty.add(removed);
        }
        for (Group added : toAdd) {
            added.addParent(parent);
            dirty.add(added);
        }

        Account account = getAccount();
        logInfo("%s: +%d/-%d subgroups by %s @ %s via %s",
            parent, toAdd.size(), toRemove.size(), account.getDisplayName(),
            request.getRemoteAddr(), getClass().getSimpleName());
        logAPI("%s: subgroups added %s, removed %s", parent, toAdd, toRemove);

        if (!dirty.isEmpty()) {
            getGroupDAO().store(dirty.toArray(new Group[0]));
        }
        sendMessageWithStatus(request, response, 200, "api.data_updated");
    }

    /**
     * @return {@code true} for the change mode (add/remove parameters),
     *         {@code false} for the full-list mode.
     */
    boolean namesChanges() {
        return false;
    }
}
