package de.prinonor.powerfolder.server.web.cluster;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /serversconfig}: configuration page of the servers of the cluster (admin only); the
 * servers and their settings are loaded from the servers API at {@code jsonURL}.
 */
public class ServersConfigServlet extends AbstractVeloServlet {

    public ServersConfigServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/servers.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) {
        requiresPermission(AdminPermission.INSTANCE);
        getContext().put("jsonURL", getURL("/wapi/servers"));
    }
}
