/*
 * Checks a user name and password sent to unlock the user interface. The PasswordOBF parameter is
 * turned back into characters by LoginUtil and checked with Username by the controller's security
 * manager. The answer is a fixed body on success or 403 on failure, and GET is handled exactly
 * like POST.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.util.LoginUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

public class UnlockServlet extends AbstractPFServlet {

    public UnlockServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request,
        HttpServletResponse response)
        throws ServletException, IOException
    {
        String username = request.getParameter("Username");
        String password = request.getParameter("PasswordOBF");

        // A null or empty result skips authentication, so a missing PasswordOBF ends as a 403.
        char[] credentialsChars = LoginUtil.deobfuscate(password);
        boolean isAuthenticated = false;
        if (credentialsChars != null && credentialsChars.length > 0) {
            try {
                // Any non-null result from authenticate counts as success, and a SecurityException
                // counts as a failed login rather than an error response.
                isAuthenticated = getController().getSecurityManager()
                    .authenticate(username, credentialsChars) != null;
            } catch (de.prinonor.powerfolder.security.SecurityException e) {
                // don't let this out
                isAuthenticated = false;
            }
            // The plain password chars are wiped right after use.
            LoginUtil.clear(credentialsChars);
        }

        if (isAuthenticated) {
            logInfo("UI-Unlock ok from " + request.getRemoteAddr() + ", user: "
                + username);
            // The client checks for this literal body; any other outcome is a 403.
            response.getOutputStream().write("ALLOWED_TO_UNLOCK_USER_INTERFACE".getBytes());
        } else {
            // Both outcomes are logged with the remote address and user name.
            logWarning("UI-Unlock failure from " + request.getRemoteAddr()
                + ", user: " + username);
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
        }
    }
}
