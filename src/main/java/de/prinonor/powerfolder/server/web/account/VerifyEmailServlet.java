/*
 * Shows on a small HTML page a message that other code left in the HTTP session, followed by a
 * link to the start page labelled with the localized login text. A request without a session, or
 * whose session lacks the attribute, gets 404 instead. The message is only read here, never
 * removed, so a reload of the page shows it again while the session lasts.
 */
package de.prinonor.powerfolder.server.web.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * {@code /verify_email}: shows the result of a merge or add-email link that the accounts API
 * ({@code action=verify}) left in the session as {@code verifyEmail.message}.
 */
public class VerifyEmailServlet extends AbstractPFServlet {

    public VerifyEmailServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        // Passing false keeps a visit without a session from creating one; session is then null
        // and the request ends in 404.
        HttpSession session = request.getSession(false);
        Object message = session != null ? session.getAttribute("verifyEmail.message") : null;
        if (message == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        response.setContentType("text/html");
        response.setCharacterEncoding("UTF-8");
        PrintWriter out = response.getWriter();
        // The message is HTML-escaped because it goes into the markup as text; toString() lets the
        // attribute be of any type.
        out.write("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"></head><body><p>"
            + StringEscapeUtils.escapeHtml4(message.toString()) + "</p><a href=\"" + getURL("/")
            + "\">" + t(request, "general.login") + "</a></body></html>");
        out.flush();
    }
}
