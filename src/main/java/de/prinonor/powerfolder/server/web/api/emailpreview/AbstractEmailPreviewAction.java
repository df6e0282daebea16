/*
 * Shared base for the email preview API actions. It grants access only to server admins and turns
 * the request's template and lang parameters into a template, a file name and a language. A
 * template can be given as an EmailTemplate constant name or, for names ending in .vm, as a file
 * name that must lie inside the custom template directory. Custom templates and email.css are both
 * located under the maintenance folder's local base, below its resources directory.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractEmailPreviewAction extends AbstractAPIAction {

    protected AbstractEmailPreviewAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
                                    HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Resolves the EmailTemplate from the request parameter. Returns null and
     * sends a 404 if the template name is invalid.
     */
    protected EmailTemplate resolveTemplate(HttpServletRequest req,
                                           HttpServletResponse resp)
            throws IOException {
        String templateParam = req.getParameter("template");
        // An absent or empty parameter gives 400, and a name that is no EmailTemplate constant
        // gives 404. In both cases the error is already sent when null is returned, so callers
        // only need to return.
        if (templateParam == null || templateParam.isEmpty()) {
            resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "Missing template parameter");
            return null;
        }
        try {
            return EmailTemplate.valueOf(templateParam);
        } catch (IllegalArgumentException e) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND, "Unknown template: " + templateParam);
            return null;
        }
    }

    /**
     * Resolves the template filename from the request parameter. Returns null
     * and sends a 404 if the template name is invalid.
     */
    protected String resolveFilename(HttpServletRequest req,
                                     HttpServletResponse resp)
            throws IOException {
        String templateParam = req.getParameter("template");
        if (templateParam == null || templateParam.isEmpty()) {
            resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "Missing template parameter");
            return null;
        }
        // It could be a filename directly or an enum name
        if (templateParam.endsWith(".vm")) {
            // Both paths are made absolute and normalized so that ".." segments are resolved
            // before the comparison. For example, "sub/../a.vm" normalizes to a file inside the
            // directory and is accepted, while "../a.vm" lands one level above it and gets 404.
            Path templateDir = getCustomTemplatePath("").toAbsolutePath().normalize();
            Path target = getCustomTemplatePath(templateParam).toAbsolutePath().normalize();
            // A name that normalizes to the directory itself is refused as well. An accepted name
            // is returned as given, not in its normalized form.
            if (!target.startsWith(templateDir) || target.equals(templateDir)) {
                resp.sendError(HttpServletResponse.SC_NOT_FOUND, "Unknown template: " + templateParam);
                return null;
            }
            return templateParam;
        }
        try {
            return EmailTemplate.valueOf(templateParam).getTemplateFilename();
        } catch (IllegalArgumentException e) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND, "Unknown template: " + templateParam);
            return null;
        }
    }

    protected String getLanguage(HttpServletRequest req) {
        String lang = req.getParameter("lang");
        // A missing or empty lang falls back to "en".
        return (lang != null && !lang.isEmpty()) ? lang : "en";
    }

    protected Path getEmailCssPath() {
        return getDAOProvider()
                .getMaintenanceFolder()
                .get()
                .getLocalBase()
                .resolve("resources/branding")
                .resolve("email.css");
    }

    protected Path getCustomTemplatePath(String templateFilename) {
        return getDAOProvider()
                .getMaintenanceFolder()
                .get()
                .getLocalBase()
                .resolve("resources")
                .resolve(EmailTemplate.TEMPLATES_PATH)
                .resolve(templateFilename);
    }
}
