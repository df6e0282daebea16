package de.prinonor.powerfolder.server.web.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /register/server/*}, {@code /register/free/*} (only with Feature.INTERNAL_USE): the
 * licence-issuing side of the registration of free editions. This installation issues no
 * licences: like every licence server stand-in of this program it always refuses.
 */
public class RegisterFreeEditionServlet extends AbstractPFServlet {

    public RegisterFreeEditionServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        logInfo("Refused free edition registration from " + request.getRemoteAddr());
        response.sendError(HttpServletResponse.SC_FORBIDDEN,
            "Registration of free editions is not available");
    }
}
