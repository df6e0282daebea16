/*
 * Sends the site root and /index.html to the folders page within the same context path. Any other
 * path that reaches this servlet gets 404, and POST behaves like GET.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Home page ({@code /}, {@code /index.html}): redirects to the folders page. Paths under
 * {@code /} that no other servlet serves are not found.
 */
public class FoldersViewRedirect extends AbstractPFServlet {

    public FoldersViewRedirect(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        // The full path inside the context is the servlet path followed by any path info.
        String path = request.getServletPath()
            + (request.getPathInfo() != null ? request.getPathInfo() : "");
        // Only these two exact paths redirect, so for example "/foo" gets 404.
        if (!path.equals("/") && !path.equals("/index.html")) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        response.sendRedirect(request.getContextPath() + WebInterfaceJetty.FOLDERS_TABLE_URI);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        // POST requests get the same redirect or 404.
        doGet(request, response);
    }
}
