package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /files/<base64 folder id>[/path]} (the folder URL of
 * {@link WebInterfaceJetty#getURL(Controller, de.prinonor.powerfolder.light.FolderInfo)}):
 * redirects to the folders page, which opens the folder and path given after its own path.
 */
public class FilesViewRedirect extends AbstractPFServlet {

    public FilesViewRedirect(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        String query = request.getQueryString() != null ? "?" + request.getQueryString() : "";
        response.sendRedirect(changeURIStart(request, WebInterfaceJetty.FOLDERS_TABLE_URI) + query);
    }
}
