package de.prinonor.powerfolder.server.web.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /confirmation}: tells the visitor that a mail was sent (registration, password recovery)
 * and to follow the link in it.
 */
public class CheckMailsServlet extends AbstractPFServlet {

    public CheckMailsServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        response.setContentType("text/html");
        response.setCharacterEncoding("UTF-8");
        PrintWriter out = response.getWriter();
        out.write("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>"
            + t(request, "general.check_mails") + "</title></head><body><p>"
            + t(request, "msg.check_mails") + "</p><a href=\"" + getURL("/login") + "\">"
            + t(request, "general.login") + "</a></body></html>");
        out.flush();
    }
}
