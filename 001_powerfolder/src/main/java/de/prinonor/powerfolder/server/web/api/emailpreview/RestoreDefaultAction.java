/*
 * Deletes an email template's customized copy so the default version applies again. It runs after
 * the permission check and the filename lookup that the base action provides, and it answers with
 * a small JSON object saying whether a file was removed.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Restores the default version of an email template by deleting
 * the custom version from disk.
 */
public class RestoreDefaultAction extends AbstractEmailPreviewAction {

    public RestoreDefaultAction(Controller controller) {
        super(controller);
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        if (!checkPermissions(request, response)) {
            return;
        }

        // A null filename ends the request here with no further output from this method.
        String filename = resolveFilename(request, response);
        if (filename == null) {
            return;
        }

        Path customTemplate = getCustomTemplatePath(filename);
        // The existence check keeps a repeated restore from failing on a missing file. That case
        // answers with restored false and a reason instead.
        if (Files.exists(customTemplate)) {
            Files.delete(customTemplate);
            logInfo("Restored default email template: %s", filename);
            response.getWriter().write("{\"restored\":true}");
        } else {
            response.getWriter().write("{\"restored\":false,\"reason\":\"already using default\"}");
        }
    }
}
