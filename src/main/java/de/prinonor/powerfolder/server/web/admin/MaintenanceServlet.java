package de.prinonor.powerfolder.server.web.admin;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /admin/maintenance} (admin only): page of the maintenance folder of the server (its id
 * is in the base context as {@code maintenanceFolderID}) with links to its files page and to
 * the preferences actions.
 */
public class MaintenanceServlet extends AbstractVeloServlet {

    public MaintenanceServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/maintenance.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) {
        requiresPermission(AdminPermission.INSTANCE);
        getContext().put("maintenanceFolderURL", getURL("/files/"
            + de.prinonor.powerfolder.util.VelocityTools.base64Encode(
                getDAOProvider().getMaintenanceFolder().get().getId()).replace("=", "")));
    }
}
