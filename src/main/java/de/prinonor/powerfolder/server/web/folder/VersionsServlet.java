/*
 * Serves the versions page template; doRequest only demands a login, so the page content comes
 * from the template.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class VersionsServlet extends AbstractVeloServlet {
    public VersionsServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/versions.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
                          HttpServletResponse response)
            throws ServletException, IOException
    {
        // Calls requiresLogin and nothing else, so the request adds no further values for the
        // template.
        requiresLogin();
    }
}
