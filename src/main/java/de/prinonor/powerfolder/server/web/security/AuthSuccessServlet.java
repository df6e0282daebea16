/*
 * Serves the core/authsuccess.vm Velocity template through AbstractVeloServlet without putting
 * anything of its own into the template context.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AuthSuccessServlet extends AbstractVeloServlet {

    public AuthSuccessServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "core/authsuccess.vm";
    }

    /**
     * Empty, so the request, the response and the context are left untouched.
     */
    @Override
    public void doRequest(HttpServletRequest request,
                          HttpServletResponse response)
        throws ServletException, IOException
    {
    }

}
