/*
 * Serves the internal links page template after requiring a login, putting nothing into the
 * template context.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>
 * Show all Links info
 * 
 */
public class LinksTableServlet extends AbstractVeloServlet {

    private static final long serialVersionUID = 100L;

    public LinksTableServlet(Controller controller) {
        super(controller);
    }

    public String getTemplateFilename() {
        return "picasso/pages/intern/links.vm";
    }

    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        // The returned account is ignored; the call is kept only for its login check.
        requiresLogin();
    }
}
