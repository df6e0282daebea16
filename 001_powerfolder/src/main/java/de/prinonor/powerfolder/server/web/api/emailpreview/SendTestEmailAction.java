/*
 * Renders a resolved template for the caller's language and account through the shared
 * EmailPreviewHelper and mails the HTML to the address in the "email" parameter, with the subject
 * prefixed by "[Preview]". A failed send is reported as {"sent":false} with a reason, not as an
 * HTTP error status.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.helpers.MailService;
import de.prinonor.powerfolder.server.helpers.MailTemplate;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sends a test email based on a template to a given email address.
 */
public class SendTestEmailAction extends AbstractEmailPreviewAction {

    /**
     * Rendering helper supplied by the caller.
     */
    private final EmailPreviewHelper helper;

    public SendTestEmailAction(Controller controller, EmailPreviewHelper helper) {
        super(controller);
        this.helper = helper;
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        if (!checkPermissions(request, response)) {
            return;
        }

        MailTemplate template = resolveTemplate(request, response);
        if (template == null) {
            return;
        }

        String email = request.getParameter("email");
        // Rejects an absent address and one made only of whitespace.
        if (email == null || email.trim().isEmpty()) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Missing email parameter");
            return;
        }

        String language = getLanguage(request);
        String html = helper.renderTemplate(template, language, getAccount());
        // A null result from the helper means rendering failed, so the request ends with 500
        // before any mail is attempted.
        if (html == null) {
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Error rendering template");
            return;
        }

        String subject = "[Preview] " + template.getSubject();
        MailService mailService = MailService.getInstance(getController());
        boolean sent = mailService.sendEmail(email.trim(), subject, html);

        if (sent) {
            logInfo("Sent test email '%s' to %s", subject, email);
            response.getWriter().write("{\"sent\":true}");
        } else {
            response.getWriter().write("{\"sent\":false,\"reason\":\"Failed to send. Check mail server configuration.\"}");
        }
    }
}
