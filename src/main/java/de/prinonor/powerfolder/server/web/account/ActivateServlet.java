package de.prinonor.powerfolder.server.web.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /activate}: the licence server side of the licence key activation that
 * LicenseAPIServlet calls ("Retrieving licenses keys from .../activate"). This installation is no
 * licence server: like every licence server stand-in of this program it always refuses.
 */
public class ActivateServlet extends AbstractPFServlet {

    public ActivateServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        logInfo("Refused licence activation from " + request.getRemoteAddr());
        response.sendError(HttpServletResponse.SC_FORBIDDEN, "Licence activation is not available");
    }
}
