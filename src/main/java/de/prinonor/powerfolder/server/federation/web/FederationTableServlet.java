/*
 * Renders the admin-only federation page from the template named by getTemplateFilename. Each
 * request first requires AdminPermission, then puts the JSON API address into the template context
 * as "jsonURL" and sets the content type to HTML.
 */
package de.prinonor.powerfolder.server.federation.web;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FederationTableServlet extends AbstractVeloServlet {

    public FederationTableServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/federation.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        requiresPermission(AdminPermission.INSTANCE);

        // The current request URI's start is swapped for "/wapi/federation", so the page points at
        // the JSON API under the same host.
        String jsonURL = getURL(changeURIStart(request, "/wapi/federation"));
        getContext().put("jsonURL", jsonURL);
        response.setContentType("text/html");
    }
}
