/*
 * Admin-only page of the organizations: it picks the organizations template and puts into its
 * context the URL of the organizations web API, from which the page loads the list.
 */
package de.prinonor.powerfolder.server.web.admin;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /admin/organizations} (admin only): page of the organizations; the list comes from the
 * organizations API ({@code jsonURL}).
 */
public class OrganizationsServlet extends AbstractVeloServlet {

    public OrganizationsServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/organizations.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) {
        // The permission check runs before the context is filled.
        requiresPermission(AdminPermission.INSTANCE);
        // The template reads this address under the key jsonURL.
        getContext().put("jsonURL", getURL("/wapi/organizations"));
    }
}
