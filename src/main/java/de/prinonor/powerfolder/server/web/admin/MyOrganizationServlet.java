package de.prinonor.powerfolder.server.web.admin;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /organization}: page of the organization of the logged-in account; its data comes from
 * the organizations API ({@code jsonURL}, action getInfo with the organization ID).
 */
public class MyOrganizationServlet extends AbstractVeloServlet {

    public MyOrganizationServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/organization.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Account account = getAccount();
        if (account == null || !account.isMemberOfOrganization()) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        getContext().put("jsonURL", getURL("/wapi/organizations"));
        getContext().put("organizationID", account.getOrganizationOID());
    }
}
