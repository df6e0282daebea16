/*
 * Serves the password reset page behind a recovery link. Both GET and POST first rebuild the
 * account from the three link tokens through findAccount and answer 403 when that fails. GET
 * renders a minimal form that carries the tokens forward as hidden fields, so the POST checks them
 * again. POST checks the new password against the policy, stores it salted and redirects to the
 * login page with the username filled in. Because token3 has to equal the stored password value, a
 * successful change makes the same link fail from then on.
 */
package de.prinonor.powerfolder.server.web.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /changepassword?token1=..&token2=..&token3=..}: target of the password recovery link
 * ({@link PasswordRecoverServlet#generateRecoveryURL}). token1 is the username, token2 the time the
 * link was made, token3 the stored password (so a link works only until the password changes).
 * GET shows the form, POST {@code Password} sets the new password and goes to the login page.
 */
public class ChangePasswordServlet extends AbstractPFServlet {

    /** A recovery link is valid for one day */
    private static final long LINK_VALIDITY = 1000L * 60 * 60 * 24;

    public ChangePasswordServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        // The token check runs before any output is written, so a bad link gets only the error and
        // never the form.
        if (findAccount(request) == null) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN, t(request, "msg.unable_password_recover_error"));
            return;
        }
        response.setContentType("text/html");
        response.setCharacterEncoding("UTF-8");
        PrintWriter out = response.getWriter();
        out.write("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>"
            + t(request, "general.change_password") + "</title></head><body><form method=\"post\">");
        // Each token is echoed back escaped, and a blank token is written as an empty value. On
        // POST, an empty token1 or token2 is then rejected by findAccount.
        for (String p : new String[]{"token1", "token2", "token3"}) {
            out.write("<input type=\"hidden\" name=\"" + p + "\" value=\""
                + VelocityTools.escapeXSite(StringUtils.isBlank(request.getParameter(p)) ? "" : request.getParameter(p)) + "\">");
        }
        out.write("<label>" + t(request, "general.new_password")
            + " <input type=\"password\" name=\"Password\"></label><button type=\"submit\">"
            + t(request, "general.save") + "</button></form></body></html>");
        out.flush();
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Account account = findAccount(request);
        if (account == null) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN, t(request, "msg.unable_password_recover_error"));
            return;
        }
        String password = request.getParameter("Password");
        // The new password must be non-blank and satisfy the Unix policy. Otherwise the answer is
        // 406 and nothing is stored.
        if (StringUtils.isBlank(password) || !LoginUtil.satisfiesUnixPolicy(password)) {
            response.sendError(HttpServletResponse.SC_NOT_ACCEPTABLE, t(request, "api.accounts.password_policy_mismatch"));
            return;
        }
        // This changes the stored password value that token3 is compared with, which ends the
        // validity of the link just used.
        account.setPasswordSalted(password);
        getDAOProvider().getAccountDAO().store(account);
        logInfo("Password changed through recovery link: " + account);
        // The username is URL-encoded, so characters such as '&' or '+' in it cannot break the
        // query string of the login URL.
        response.sendRedirect(WebInterfaceJetty.getLoginURL(getController()) + "?Username="
            + HTTPUtils.encodeParameter(account.getUsername()));
    }

    /**
     * @return the account the recovery link was made for, null if the link is wrong, expired or
     *         already used.
     */
    private Account findAccount(HttpServletRequest request) {
        String username = deobfuscate(request.getParameter("token1"));
        String time = deobfuscate(request.getParameter("token2"));
        if (username == null || time == null) {
            return null;
        }
        try {
            // The age is computed as now minus token2. For example, a link made at time t and
            // opened at t + 86,400,001 ms is one millisecond past the one-day limit and is
            // refused.
            if (System.currentTimeMillis() - Long.parseLong(time) > LINK_VALIDITY) {
                return null;
            }
        } catch (NumberFormatException e) {
            // A token2 that decodes to something other than a long counts as a broken link.
            return null;
        }
        Account account = getDAOProvider().getAccountDAO().findByUsername(username);
        if (account == null) {
            return null;
        }
        String password = deobfuscate(request.getParameter("token3"));
        // The link is accepted only while token3 still matches the account's stored password
        // value.
        return Util.equals(password, account.getPassword()) ? account : null;
    }

    private static String deobfuscate(String token) {
        if (StringUtils.isBlank(token)) {
            return null;
        }
        char[] plain = LoginUtil.deobfuscate(token);
        return plain != null ? new String(plain) : null;
    }
}
