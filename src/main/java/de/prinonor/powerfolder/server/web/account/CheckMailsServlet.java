package de.prinonor.powerfolder.server.web.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /confirmation}, {@code /register_check_mails}: tells the visitor that a mail was sent
 * (registration, password recovery) and to follow the link in it;
 * {@code /register_approval_pending}: that the new account waits for an administrator's approval.
 * RegisterServlet sends new accounts to the last two.
 */
public class CheckMailsServlet extends AbstractPFServlet {

    public static final String CHECK_MAILS_URI = "/register_check_mails";
    public static final String APPROVAL_PENDING_URI = "/register_approval_pending";

    public CheckMailsServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        response.setContentType("text/html");
        response.setCharacterEncoding("UTF-8");
        boolean approvalPending = request.getRequestURI().endsWith(APPROVAL_PENDING_URI);
        PrintWriter out = response.getWriter();
        out.write("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>"
            + t(request, "general.check_mails") + "</title></head><body><p>"
            + t(request, approvalPending ? "msg.approval_pending" : "msg.check_mails")
            + "</p><a href=\"" + getURL("/login") + "\">"
            + t(request, "general.login") + "</a></body></html>");
        out.flush();
    }
}
