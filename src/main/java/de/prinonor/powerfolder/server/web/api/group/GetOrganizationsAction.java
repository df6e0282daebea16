/*
 * Lists the organizations that match a filter built from the group's organization OID and an
 * optional name query. Permission and group lookup follow the same steps as the other group
 * actions. Each organization from the DAO is turned into JSON by
 * OrganizationsAPIServlet.organizationToJSON and gets a hasReseller entry. The whole array is sent
 * as one result set.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.server.web.api.OrganizationsAPIServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The organization of the group named by "id" (or "name"), filtered by the optional "query" name,
 * each with its "hasReseller" flag, for an admin of the group or a server admin (the 001
 * GroupsAPIServlet.getOrganizations job).
 */
public class GetOrganizationsAction extends AbstractGroupAPIAction {

    public GetOrganizationsAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse resp) {
        // The caller must be a group admin for the request, or be logged in and hold
        // AdminPermission; getAccount is reached only when isLoggedIn is true.
        return isAtLeastGroupAdmin(req)
            || isLoggedIn() && getAccount().hasPermission(AdminPermission.INSTANCE);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
        throws IOException, JSONException {
        if (!checkPermissions(req, resp)) {
            return;
        }
        Account account = getAccount();
        Group group = findGroup(req, account);
        if (Objects.isNull(group)) {
            notFound(req, resp, "Group not found with id=" + req.getParameter(GROUP_ID));
            return;
        }

        logAPI("GroupAPI#getOrganizations - called by [Account %s @ %s ], Group : %s",
            account.getDisplayName(), req.getRemoteAddr(), group);

        String queryName = req.getParameter("query");
        OrganizationFilterModel organizationFilterModel = new OrganizationFilterModel();
        // A missing or blank query leaves the name unset, so the organization OID is the only
        // filter applied.
        if (StringUtils.isNotBlank(queryName)) {
            organizationFilterModel.setName(queryName);
        }
        // The group's organization OID is always added, so the listing is limited to the group's
        // own organization.
        organizationFilterModel.addOrgOID(group.getOrganizationOID());

        // This DAO read sits outside the try, so its failures are not turned into the
        // api.server_error reply.
        Collection<Organization> organizations = getDAOProvider().getOrganizationDAO()
            .getAll(organizationFilterModel);

        // With no matching organization, an empty array is sent as a normal result set.
        try {
            JSONArray ret = new JSONArray();
            for (Organization organization : organizations) {
                JSONObject json = OrganizationsAPIServlet.organizationToJSON(organization,
                    getDAOProvider().getOrganizationDAO());
                json.put("hasReseller", hasReseller(organization));
                ret.put(json);
            }
            // Nothing is sent until the loop finishes, so a JSONException part way through sends
            // no partial array.
            sendResultSet(req, resp, ret);
        } catch (JSONException e) {
            logAPI("Couldn't get organizations for group %s", group);
            sendMessageWithStatus(req, resp, HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                "api.server_error");
        }
    }
}
