/*
 * Writes edited template source from the "data" request parameter to the custom template path for
 * the resolved filename and replies {"saved":true}. The permission check and the filename lookup
 * run first, and each can end the request early.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Saves edited template source to the custom template path on disk.
 */
public class SaveSourceAction extends AbstractEmailPreviewAction {

    public SaveSourceAction(Controller controller) {
        super(controller);
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        if (!checkPermissions(request, response)) {
            return;
        }

        String filename = resolveFilename(request, response);
        if (filename == null) {
            return;
        }

        String source = request.getParameter("data");
        // Only an absent parameter is rejected with 400. An empty string passes and is written as
        // an empty template.
        if (source == null) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Missing data parameter");
            return;
        }

        Path customFile = getCustomTemplatePath(filename);
        // Creates the custom template directory on the first save and does nothing when it already
        // exists.
        Files.createDirectories(customFile.getParent());
        // Replaces any earlier custom version of this template completely.
        Files.writeString(customFile, source);
        logInfo("Saved customized email template: %s", filename);

        response.getWriter().write("{\"saved\":true}");
    }
}
