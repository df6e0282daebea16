/*
 * Serves the index template for the remote web interface. On every request it sets two layout
 * flags in the template context and reads nothing from the request.
 */
package de.prinonor.powerfolder.server.web.light;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Display html root file and basic layout information for the remote web
 * interface.
 */
public class RootServlet extends AbstractVeloServlet {

    public RootServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "index.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response)  {

        // Both flags are true for every caller, whatever the account.
        getContext().put("hidePasswordChange", true);
        getContext().put("shortFolderMenu", true);
    }
}
