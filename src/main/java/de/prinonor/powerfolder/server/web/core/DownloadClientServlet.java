/*
 * Maps the path info of a GET to a file in the client deployment folder under the maintenance
 * folder's local base, and streams that file back as an attachment. Anything rejected gets a 404.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.pro.util.MimeUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /download_client/<file>}: download of the client installers that the admin puts into
 * {@code client_deployment/} of the maintenance folder.
 */
public class DownloadClientServlet extends AbstractPFServlet {

    static final String CLIENT_DEPLOYMENT_DIR = "client_deployment";

    public DownloadClientServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        String name = request.getPathInfo();
        // Path info starts with a slash, so a length under 2 means no file name. Names containing
        // '..' or a backslash are refused before any path is built; for example, '/../x' gives a
        // 404.
        if (name == null || name.length() < 2 || name.contains("..") || name.contains("\\")) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        Path dir = getDAOProvider().getMaintenanceFolder().get().getLocalBase()
            .resolve(CLIENT_DEPLOYMENT_DIR);
        Path file = dir.resolve(name.substring(1)).normalize();
        // After normalizing, the file must still lie inside the deployment folder and be a regular
        // file, so directories and paths leading outside it are refused.
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        String mime = MimeUtils.getMimeType(file.getFileName().toString());
        response.setContentType(mime != null ? mime : "application/octet-stream");
        // Double quotes are stripped so the name cannot end the quoted filename early.
        response.setHeader("Content-Disposition",
            "attachment; filename=\"" + file.getFileName().toString().replace("\"", "") + "\"");
        response.setContentLengthLong(Files.size(file));
        try (OutputStream out = response.getOutputStream()) {
            Files.copy(file, out);
        }
    }
}
