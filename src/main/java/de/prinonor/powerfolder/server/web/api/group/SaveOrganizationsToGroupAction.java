/*
 * Sets a group's organization and its organization admin rights from the parallel lists
 * organizationID[] and isOrganizationAdmin[]. For each listed organization, a caller who is system
 * admin or admin of that organization may grant or revoke OrganizationAdminPermission on the group
 * and move the group into that organization. With no organization listed, the group leaves its
 * current one under the same rights. Every edit sets changed, and the group is stored once at the
 * end only when something changed.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.server.core.exception.MaximumUsersInOrganizationReachedException;
import de.prinonor.powerfolder.server.core.exception.OrganizationStorageExceededException;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

public class SaveOrganizationsToGroupAction extends AbstractGroupAPIAction {

    public SaveOrganizationsToGroupAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return isAtLeastGroupAdmin(request);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res)
            throws IOException, JSONException {
        if (!checkPermissions(req, res)) {
            return;
        }
        // changed decides between storing with api.data_updated and replying api.data_unchanged
        // without a store.
        boolean changed = false;
        Account account = getAccount();

        Group group = findGroup(req, account);
        if (Objects.isNull(group)) {
            notFound(req, res, "Group not found with id=" + req.getParameter("id"));
            return;
        }

        logAPI("GroupAPI#saveOrganizationsToGroup - called by [Account: %s @ %s] Group : %s",
                account.getDisplayName(), req.getRemoteAddr(), group);

        String[] organization = req.getParameterValues("organizationID[]");
        String[] admin = req.getParameterValues("isOrganizationAdmin[]");
        // A system admin passes every per-organization check below.
        boolean isSystemAdmin = account.hasPermission(AdminPermission.INSTANCE);

        if (null != organization) {
            for (int i = 0; i < organization.length; ++i) {
                if (StringUtils.isNotBlank(organization[i])) {
                    // An unknown organization id rejects the request at once with 404; edits made
                    // for earlier entries are then never stored.
                    Organization org = getDAOProvider().getOrganizationDAO().findByID(organization[i]);
                    if (null == org) {
                        logAPI("An organization oid was not recognized %s", organization[i]);
                        sendMessageWithStatus(req, res, StatusCode.NOT_FOUND.getCode(),
                                "api.organization_not_found");
                        return;
                    }
                    OrganizationAdminPermission organizationAdmin = new OrganizationAdminPermission(org.getOID());
                    boolean present = group.hasPermission(organizationAdmin);
                    // parseBoolean is true only for "true" in any case; any other text counts as
                    // false and revokes an existing permission.
                    boolean save = Boolean.parseBoolean(admin[i]);

                    // Grant admin permission for organization or revoke if present and not set anymore!
                    // A system admin may add organizationAdmin permissions to groups in any organization.
                    boolean mayOrgAdminBeGranted = isSystemAdmin || account.hasPermission(organizationAdmin);
                    // An entry for an organization the caller has no right to is ignored without a
                    // reject: no grant, no revoke and no change of organization.
                    if (mayOrgAdminBeGranted) {
                        if (present && !save) {
                            group.revoke(organizationAdmin);
                            changed = true;
                        } else if (!present && save) {
                            group.grant(organizationAdmin);
                            changed = true;
                        }
                    }
                    // Group becomes an organization group
                    if (mayOrgAdminBeGranted && !save && (null == group.getOrganizationOID()
                            || !group.getOrganizationOID().equals(org.getOID()))) {
                        group.setOrganizationOID(org.getOID());
                        changed = true;
                    }
                }
            }
        }

        // Without organizations in the request the group leaves its organization,
        // if the caller is system admin or admin of that organization
        String groupsCurrentOrgOID = group.getOrganizationOID();
        // This runs only when organizationID[] is absent or empty; a list of blank entries is
        // non-empty and leaves the organization untouched.
        if ((null == organization || 0 == organization.length) && StringUtils.isNotBlank(groupsCurrentOrgOID)) {
            if (isSystemAdmin || account.hasPermission(new OrganizationAdminPermission(groupsCurrentOrgOID))) {
                group.setOrganizationOID(null);
                changed = true;
                logInfo("%s: Organization %s removed by %s @ %s", group, groupsCurrentOrgOID,
                        account.getDisplayName(), req.getRemoteAddr());
            } else {
                logInfo("%s: Organization %s kept, %s may not change it", group, groupsCurrentOrgOID,
                        account.getDisplayName());
                // Nothing has been edited before this point, because the loop above did not run.
                sendMessageWithStatus(req, res, StatusCode.FORBIDDEN.getCode(), "api.action_not_allowed");
                return;
            }
        }

        if (changed) {
            // Both exceptions are logged and answered with api.quota_exceeded: exceeded storage
            // with PRECONDITION_FAILED, too many users with REQUEST_TOO_LONG.
            try {
                getDAOProvider().getGroupDAO().store(group);
            } catch (OrganizationStorageExceededException e) {
                logInfo(e.getMessage());
                sendMessageWithStatus(req, res, StatusCode.PRECONDITION_FAILED.getCode(),
                        "api.quota_exceeded");
                return;
            } catch (MaximumUsersInOrganizationReachedException ex) {
                logInfo(ex.getMessage());
                sendMessageWithStatus(req, res, StatusCode.REQUEST_TOO_LONG.getCode(),
                        "api.quota_exceeded");
                return;
            }

            sendMessageWithStatus(req, res, StatusCode.OK.getCode(),
                    "api.data_updated");
        } else {
            sendMessageWithStatus(req, res, StatusCode.OK.getCode(),
                    "api.data_unchanged");
        }
    }
}
