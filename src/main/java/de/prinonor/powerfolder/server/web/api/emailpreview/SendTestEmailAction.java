/*
 * Renders one email template for the caller's language and account and mails it, as a preview, to
 * the address in the email parameter. The template comes from resolveTemplate, rendering goes
 * through the shared EmailPreviewHelper, and sending goes through EmailUtil. The JSON reply
 * reports whether sending succeeded.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SendTestEmailAction extends AbstractEmailPreviewAction {

    /**
     * Renderer supplied by the creator that turns a template into HTML.
     */
    private final EmailPreviewHelper helper;

    public SendTestEmailAction(Controller controller, EmailPreviewHelper helper) {
        super(controller);
        this.helper = helper;
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        if (!checkPermissions(req, resp)) {
            return;
        }

        EmailTemplate template = resolveTemplate(req, resp);
        if (template == null) {
            return;
        }

        String to = req.getParameter("email");
        // A whitespace-only address counts as missing, and the address is trimmed before sending.
        if (to == null || to.trim().isEmpty()) {
            resp.sendError(HttpServletResponse.SC_BAD_REQUEST,
                    "Missing email parameter");
            return;
        }

        String html = helper.renderTemplate(template, getLanguage(req), getAccount());
        // A null result from the helper means rendering failed, which is answered with 500.
        if (html == null) {
            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                    "Error rendering template");
            return;
        }

        // The subject names the template file, so a template file welcome.html gives "[Preview]
        // welcome.html".
        String subject = "[Preview] " + template.getTemplateFilename();

        boolean sent = EmailUtil.getInstance(getController())
                .sendMessage(to.trim(), subject, html);

        if (sent) {
            logInfo("Sent test email '%s' to %s", subject, to);
            resp.getWriter().write("{\"sent\":true}");
        } else {
            resp.getWriter().write(
                    "{\"sent\":false,\"reason\":\"Failed to send. Check mail server configuration.\"}");
        }
    }

}
