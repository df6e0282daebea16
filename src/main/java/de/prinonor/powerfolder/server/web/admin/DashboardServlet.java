/*
 * Renders the internal dashboard page for organization admins and puts the provider buy URL and
 * the dynamic folder mounting flag into its template context.
 */
package de.prinonor.powerfolder.server.web.admin;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DashboardServlet extends AbstractVeloServlet {

    public DashboardServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/dashboard.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException {

        // Checked before any value is added to the context.
        requiredOrganizationAdminPermission();

        getContext().put("provider_buy_url",
                ConfigurationEntry.PROVIDER_BUY_URL.getValue(getController()));

        // Read as a boolean, so the template gets true or false rather than the raw setting.
        getContext().put("folders_mount_dynamic",
                ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController()));
    }
}
