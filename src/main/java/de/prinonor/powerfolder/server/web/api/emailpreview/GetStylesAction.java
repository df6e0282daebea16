/*
 * Sends a server admin the text of email.css from the maintenance folder's resources/branding
 * directory, wrapped as {"content": ...}.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns the current email.css content (from resources/branding/).
 */
public class GetStylesAction extends AbstractEmailPreviewAction {

    public GetStylesAction(Controller controller) {
        super(controller);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, JSONException {
        if (!checkPermissions(req, resp)) return;

        Path cssPath = getEmailCssPath();
        // A missing file is not an error; content is then the empty string, so the client always
        // finds the key. An existing file is decoded as UTF-8.
        String css = Files.exists(cssPath)
                ? new String(Files.readAllBytes(cssPath), "UTF-8")
                : "";

        JSONObject result = new JSONObject();
        result.put("content", css);
        resp.getWriter().write(result.toString());
    }
}
