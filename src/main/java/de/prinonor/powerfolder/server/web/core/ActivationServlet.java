/*
 * Serves the activation page from its template, using only the common context entries set by the
 * base class, since doRequest adds none.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ActivationServlet extends AbstractVeloServlet {
    public ActivationServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/extern/activation.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Nothing to add, the template is rendered as is
    }
}
