/*
 * Tells a server admin, as {"customized": true|false}, whether a file for the requested template
 * exists in the custom template directory.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;

import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Checks whether a custom version of a template exists.
 */
public class IsCustomizedAction extends AbstractEmailPreviewAction {

    public IsCustomizedAction(Controller controller) {
        super(controller);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        if (!checkPermissions(req, resp)) return;

        String filename = resolveFilename(req, resp);
        if (filename == null) return;

        boolean customized = Files.exists(getCustomTemplatePath(filename));

        // The JSON is built by string concatenation. It stays valid because customized is a
        // boolean and prints as true or false.
        resp.getWriter().write("{\"customized\":" + customized + "}");
    }
}
