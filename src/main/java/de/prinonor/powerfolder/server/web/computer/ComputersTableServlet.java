/*
 * Checks the computers permission and renders the devices template. doRequest itself puts nothing
 * into the template context, so this servlet's only logic is the permission check in front of the
 * page.
 */
package de.prinonor.powerfolder.server.web.computer;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.ComputersAppPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Deprecated
public class ComputersTableServlet extends AbstractVeloServlet {

    public ComputersTableServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/devices.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        requiresPermission(ComputersAppPermission.INSTANCE);
    }
}
