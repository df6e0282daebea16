/*
 * Serves the internal groups page from a Velocity template and checks access according to server
 * configuration.
 */
package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GroupServlet extends AbstractVeloServlet {
    private static final long serialVersionUID = 100;

    public GroupServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/groups.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
                          HttpServletResponse response) throws ServletException,
            IOException {
        // When group administration is disabled in the configuration, only organization
        // administrators may open the page; otherwise a login suffices.
        boolean groupAdminDisabled = !ConfigurationServerEntry.GROUP_ADMIN_ENABLED.getValueBoolean(getController());
        if (groupAdminDisabled) {
            requiredOrganizationAdminPermission();
        } else {
            requiresLogin();
        }
    }
}
