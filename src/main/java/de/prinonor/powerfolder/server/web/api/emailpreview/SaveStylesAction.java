/*
 * Writes the posted data parameter as the email.css stylesheet and rescans that path in the
 * maintenance folder so the change is indexed. Unlike saving a template source, it needs no
 * sandbox check and no filename. A missing parameter gives 400, and success returns a JSON object
 * with saved set to true.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfoFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SaveStylesAction extends AbstractEmailPreviewAction {

    public SaveStylesAction(Controller controller) {
        super(controller);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        if (!checkPermissions(req, resp)) {
            return;
        }

        String css = req.getParameter("data");
        if (css == null) {
            resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "Missing data parameter");
            return;
        }

        // Trigger folder scan so the change is picked up.
        Path cssPath = getEmailCssPath();
        // Creating the parent directories lets the first save work when the directory does not
        // exist yet.
        Files.createDirectories(cssPath.getParent());
        Files.writeString(cssPath, css);

        Folder folder = getDAOProvider().getMaintenanceFolder().get();
        if (folder != null) {
            folder.scanChangedFile(
                FileInfoFactory.lookupInstance(folder, cssPath));
        }

        logInfo("Saved email.css styles");
        resp.getWriter().write("{\"saved\":true}");
    }

}
