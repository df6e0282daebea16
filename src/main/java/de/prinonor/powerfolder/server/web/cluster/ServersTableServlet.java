package de.prinonor.powerfolder.server.web.cluster;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /serverstable}: page of the servers of the cluster (admin only); the entries are loaded from the API at {@code jsonURL}.
 */
public class ServersTableServlet extends AbstractVeloServlet {

    public ServersTableServlet(Controller controller) {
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
