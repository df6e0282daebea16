/*
 * Creates or updates a group from request parameters. When no existing group is found,
 * checkPermissions lets any logged-in account through, and execute builds a new group only if a
 * name is given. execute then applies name, notes, organization and parent changes, tracking
 * whether anything changed. It stores the group only when something changed, gives the creator
 * group-admin rights, and replies with created, updated or unchanged before sending an analytics
 * event.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

public class StoreAction extends AbstractGroupAPIAction {

    public StoreAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) {
        Account account = getAccount();
        if (Objects.isNull(account)) {
            return false;
        }

        // A null result here is read as a create request, so no group permission applies.
        Group group = findGroup(req, account);
        if (Objects.nonNull(group)) {
            // Check if allowed to manage this group
            String organizationOID = group.getOrganizationOID();
            // Any one of the three permissions is enough: group admin, server admin, or admin of
            // the group's organization.
            return account.hasPermission(new GroupAdminPermission(group)) ||
                   account.hasPermission(AdminPermission.INSTANCE) ||
                   account.hasPermission(new OrganizationAdminPermission(organizationOID));
        }

        // no group found - this means that we will be creating a new group
        // and so we return true to allow this creation.
        return true;
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        boolean modified = false;
        boolean created = false;
        Account account = getAccount();
        // findGroup already ran inside checkPermissions; it is looked up again here to get the
        // group.
        Group group = findGroup(request, account);

        String id = request.getParameter("id");
        String name = request.getParameter("name"); // required when creating a new group

        if (null == group) {
            if (StringUtils.isNotBlank(name)) {
                // With a blank id the one-argument constructor is used; otherwise the caller's id
                // is passed as well.
                if (StringUtils.isBlank(id)) {
                    group = new Group(name);
                } else {
                    group = new Group(id, name);
                }

                created = true;
                modified = true;
            } else {
                sendMessageWithStatus(request, response, StatusCode.BAD_REQUEST.getCode(), "api.missing_parameters");
                return;
            }
        }

        // update attributes (first group name if was changed)
        if( null != name && !group.getName().equals(name) ){
            // On creation the name already matches, so this only runs when renaming an existing
            // group.
            group.setName(name);
            modified = true;
        }

        // notes is optional
        String notes = request.getParameter("notes");
        // An empty notes parameter differs from non-empty notes and so clears them; an absent
        // parameter leaves them unchanged.
        if (null != notes && !notes.equals(group.getNotes())) {
            group.setNotes(notes);
            modified = true;
        }

        String organizationID = request.getParameter("organizationID");
        // organizationID is optional
        if (organizationID != null && !Util.equals(group.getOrganizationOID(), organizationID)) {
            // Update org id, clearing it if the organization does not exist

            Organization organization = null;
            // A blank or unknown id clears the organization. For example, organizationID="" on a
            // group in org X sets the org to null and marks it modified.
            if (StringUtils.isNotBlank(organizationID)) {
                organization = getDAOProvider().getOrganizationDAO().findByID(organizationID);
            }
            if (organization != null) {
                group.setOrganizationOID(organizationID);
            } else {
                group.setOrganizationOID(null);
            }

            modified = true;
        }

        // parentGroupID is optional and only accepted when nested groups are
        // enabled.
        String parentGroupID = request.getParameter("parentGroupID");
        // When nested groups are disabled, a given parentGroupID is ignored without any error.
        if (StringUtils.isNotBlank(parentGroupID) && isNestedGroupsEnabled()) {
            Group parentGroup = getGroupDAO().findByID(parentGroupID);
            if (parentGroup == null) {
                // These early returns happen before the store call, so a group created or edited
                // above is never saved.
                sendMessageWithStatus(request, response,
                    StatusCode.NOT_FOUND.getCode(), "api.group_not_found");
                return;
            }
            // The cycle check must come before addParent, so a group never ends up as its own
            // ancestor.
            if (parentGroup.wouldCreateCycle(group)) {
                sendMessageWithStatus(request, response,
                    StatusCode.CONFLICT.getCode(), "api.nested_groups.cycle");
                return;
            }
            // An existing parent is not added twice and does not count as a change.
            if (!group.getParents().contains(parentGroup)) {
                group.addParent(parentGroup);
                modified = true;
            }
        }

        // Log it
        logAPI("GroupAPI#store - called by [ %s @ %s ] Group : %s, Notes : %s, Organization ID : %s", account.getDisplayName(), request.getRemoteAddr(), group, notes, organizationID);

        if (modified) {
            getGroupDAO().store(group);

            if (created) {
                // Grant this admin access to group
                if (!account.hasPermission(AdminPermission.INSTANCE)) {
                    account.grant(new GroupAdminPermission(group));
                    getDAOProvider().getAccountDAO().store(account);
                }
                sendMessageWithStatusAndID(request, response, t(request, "api.data_created"), group.getOID(), StatusCode.CREATED);
            } else {
                sendMessageWithStatusAndID(request, response, t(request, "api.data_updated"), group.getOID(), StatusCode.OK);
            }
        } else {
            sendMessageWithStatusAndID(request, response, t(request, "api.data_unchanged"), group.getOID(), StatusCode.OK);
        }

        // The event is sent for every request that reaches this point, so an unchanged request is
        // tracked as group_updated.
        if (created) {
            AmplitudeTracker.getInstance().track(getAccount(), "group_created");
        } else {
            AmplitudeTracker.getInstance().track(getAccount(), "group_updated");
        }
    }
}
