/*
 * Stores the edited source of an email template as its custom file and rescans that file in the
 * maintenance folder. The checks run in a fixed order: permissions, then a 503 refusal unless
 * Velocity runs sandboxed, then the filename lookup, then the data parameter. Nothing is written
 * until all of them pass, and the reply is a JSON object with saved set to true.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SaveSourceAction extends AbstractEmailPreviewAction {

    public SaveSourceAction(Controller controller) {
        super(controller);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        if (!checkPermissions(req, resp)) {
            return;
        }

        if (!VelocityTools.isSandboxed()) {
            resp.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE,
                    "Editing email templates is disabled");
            return;
        }

        String filename = resolveFilename(req, resp);
        if (filename == null) {
            return;
        }

        String data = req.getParameter("data");
        // An empty string passes this check and is written as an empty template; only a missing
        // parameter gives 400.
        if (data == null) {
            resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "Missing data parameter");
            return;
        }

        Path customPath = getCustomTemplatePath(filename);
        // Creating the parent directories lets the first customization succeed, and writeString
        // replaces any earlier custom file.
        Files.createDirectories(customPath.getParent());
        Files.writeString(customPath, data);

        // Treat customized file like any other — trigger a scan
        Folder folder = getDAOProvider().getMaintenanceFolder().get();
        if (folder != null) {
            folder.scanChangedFile(
                FileInfoFactory.lookupInstance(folder, customPath));
        }

        logInfo("Saved customized email template: %s", filename);
        resp.getWriter().write("{\"saved\":true}");
    }

}
