/*
 * Handles a request to drop a customized email template. After the permission check and filename
 * lookup, an existing custom file is passed to EmailTemplate.restoreDefault, and the maintenance
 * folder is rescanned at that path. The reply is a small JSON object that says whether anything
 * was restored.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.server.util.EmailTemplate;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RestoreDefaultAction extends AbstractEmailPreviewAction {

    public RestoreDefaultAction(Controller controller) {
        super(controller);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        if (!checkPermissions(req, resp)) {
            return;
        }

        String filename = resolveFilename(req, resp);
        // A null filename ends the request with nothing more written here.
        if (filename == null) {
            return;
        }

        Path customPath = getCustomTemplatePath(filename);
        // Without a custom file the template already comes from the default, so nothing is touched
        // and restored is false.
        if (Files.exists(customPath)) {
            EmailTemplate.restoreDefault(customPath.getParent(), filename);

            Folder folder = getDAOProvider().getMaintenanceFolder().get();
            // The maintenance folder may be absent, and the restore then stands without a scan.
            if (folder != null) {
                folder.scanChangedFile(
                    FileInfoFactory.lookupInstance(folder, customPath));
            }
            logInfo("Restored default email template: %s", filename);
            resp.getWriter().write("{\"restored\":true}");
        } else {
            resp.getWriter().write("{\"restored\":false,\"reason\":\"already using default\"}");
        }
    }

}
