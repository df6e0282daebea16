/*
 * Serves as the shared base for admin-only API actions that preview email templates. Access is
 * granted only when the caller has server admin permission. Both resolvers read the "template"
 * request parameter. When it is missing or unknown, they send an HTTP error and return null, so a
 * caller must stop writing on a null result. The path helpers place the branding stylesheet and
 * custom template copies under the local base of the maintenance folder.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base class for email template preview API actions. Provides
 * common helpers for template path resolution and permission checks.
 */
public abstract class AbstractEmailPreviewAction extends AbstractAPIAction {

    protected AbstractEmailPreviewAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response)
    {
        // The request and response are not consulted, so the answer depends only on the current
        // session's server admin permission.
        return hasServerAdminPermission();
    }

    protected EmailTemplate resolveTemplate(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        String templateName = request.getParameter("template");
        if (templateName == null || templateName.isEmpty()) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                "Missing template parameter");
            return null;
        }
        try {
            // The lookup is case-sensitive and must match an enum constant name exactly. Any other
            // text throws IllegalArgumentException and leads to a 404.
            return EmailTemplate.valueOf(templateName);
        } catch (IllegalArgumentException e) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND,
                "Unknown template: " + templateName);
            return null;
        }
    }

    protected String resolveFilename(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        String templateName = request.getParameter("template");
        if (templateName == null || templateName.isEmpty()) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                "Missing template parameter");
            return null;
        }
        // A name ending in ".vm" is returned unchanged, without an enum lookup. For example,
        // "footer.vm" comes back as is, while "REPORT_FOLDER" is mapped to its template filename.
        if (templateName.endsWith(".vm")) {
            return templateName;
        }
        try {
            return EmailTemplate.valueOf(templateName).getTemplateFilename();
        } catch (IllegalArgumentException e) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND,
                "Unknown template: " + templateName);
            return null;
        }
    }

    protected String getLanguage(HttpServletRequest request) {
        String lang = request.getParameter("lang");
        // A missing or empty "lang" parameter falls back to "en".
        return (lang == null || lang.isEmpty()) ? "en" : lang;
    }

    protected java.nio.file.Path getEmailCssPath() {
        return getDAOProvider().getMaintenanceFolder().get().getLocalBase()
            .resolve("resources/branding").resolve("email.css");
    }

    protected java.nio.file.Path getCustomTemplatePath(String filename) {
        // Builds resources/<TEMPLATES_PATH>/<filename> under the maintenance folder base, which is
        // where the customized copy of a template is kept.
        return getDAOProvider().getMaintenanceFolder().get().getLocalBase()
            .resolve("resources").resolve(EmailTemplate.TEMPLATES_PATH).resolve(filename);
    }
}
