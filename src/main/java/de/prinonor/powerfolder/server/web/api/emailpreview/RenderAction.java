/*
 * Renders a resolved email template for the request's language and account, optionally from the
 * base directory given in the "source" parameter, and returns the HTML as the "content" field of a
 * JSON object. A rendering failure ends the request with 500 instead of a JSON result.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.util.EmailTemplate;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renders an email template.
 * Returns JSON with the rendered content.
 */
public class RenderAction extends AbstractEmailPreviewAction {

    /**
     * Rendering helper supplied by the caller.
     */
    private final EmailPreviewHelper helper;

    public RenderAction(Controller controller, EmailPreviewHelper helper) {
        super(controller);
        this.helper = helper;
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
            throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        EmailTemplate template = resolveTemplate(request, response);
        if (template == null) {
            return;
        }

        String language = getLanguage(request);
        // Null when the parameter is absent, and passed to the helper unchanged either way.
        String customBaseDir = request.getParameter("source");

        String html = helper.renderTemplate(template, language, getAccount(), customBaseDir);
        if (html == null) {
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Error rendering template");
            return;
        }

        // The HTML is escaped as a JSON string value, so quotes and line breaks survive the
        // response.
        JSONObject result = new JSONObject();
        result.put("content", html);
        response.getWriter().write(result.toString());
    }
}
