/*
 * Stores the CSS from the "data" request parameter at the email stylesheet path and replies
 * {"saved":true}. Unlike the template actions, it resolves no filename because a single stylesheet
 * path is used.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Saves edited email.css styles to disk.
 */
public class SaveStylesAction extends AbstractEmailPreviewAction {

    public SaveStylesAction(Controller controller) {
        super(controller);
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        if (!checkPermissions(request, response)) {
            return;
        }

        String css = request.getParameter("data");
        // An absent parameter gives 400, while an empty string is saved as an empty stylesheet.
        if (css == null) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Missing data parameter");
            return;
        }

        Path customCss = getEmailCssPath();
        // Parent directories must exist before writeString, which overwrites any existing file.
        Files.createDirectories(customCss.getParent());
        Files.writeString(customCss, css);
        logInfo("Saved email.css styles");

        response.getWriter().write("{\"saved\":true}");
    }
}
