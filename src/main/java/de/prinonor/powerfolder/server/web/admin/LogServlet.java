package de.prinonor.powerfolder.server.web.admin;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /admin/logs} (admin only): page of the server logs; the entries come from the logs API
 * ({@code jsonURL}).
 */
public class LogServlet extends AbstractVeloServlet {

    public LogServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/logs.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) {
        requiresPermission(AdminPermission.INSTANCE);
        getContext().put("jsonURL", getURL("/wapi/logs"));
    }
}
