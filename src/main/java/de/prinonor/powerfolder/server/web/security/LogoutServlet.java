/*
 * Logs a user out of the web interface. It ends the HTTP session, deletes a token named by the
 * "token" parameter, expires the login-related cookies and logs out the license and security
 * manager. It then redirects either to the Shibboleth logout endpoint or to the web root. The
 * account is read before the session is touched, because the Shibboleth choice and the final log
 * line both need it after the session is gone.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.pro.license.ProLicense;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.IOException;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Logout servlet.
 */
public class LogoutServlet extends AbstractPFServlet {

    /**
     * Names of cookies that are expired on logout, together with "token" and any cookie whose name
     * starts with SESSION_COOKIE.
     */
    private static final String FEDERATION_SERVICE_URL =
        "federationServiceURL";
    private static final String IDP_SELECT_KEY_COOKIE = "idpSelectKeyCookie";
    private static final String IDP_SELECT_VALUE_COOKIE =
        "idpSelectValueCookie";
    private static final String LAST_USERNAME = "lastUsername";
    private static final String SESSION_COOKIE = "JSESSIONID";

    public LogoutServlet(Controller controller) {
        super(controller);
    }


    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
                    throws IOException
    {
        // True only when a session existed before logout; it gates the delay further down.
        boolean wasLoggedIn = false;
        Account accountWasLoggedIn = getAccount();
        String sessionId = "n/a";
        HttpSession session = request.getSession(false);
        if (session != null) {
            ClientRequests.removeAllSessionAttributes(session);
            sessionId = session.getId();
            wasLoggedIn = true;
        }
        // request.getSession() creates a session if none existed, so invalidate() always has a
        // session to act on.
        WebSession.set(null, false, request);
        request.getSession().invalidate();

        String tokenId = request.getParameter("token");
        // tokenId is reassigned to the extracted ID inside the condition; a blank raw parameter or
        // a blank extracted ID skips deletion.
        if (StringUtils.isNotBlank(tokenId) && StringUtils.isNotBlank(tokenId = Token.extractId(tokenId))) {
            Token token = getDAOProvider().getTokenDAO().findByID(tokenId);
            if (token != null) {
                logFine("Deleting " + token);
                try {
                    getDAOProvider().getTokenDAO().delete(token);
                } catch (RuntimeException e) {
                    // A stale-state failure is ignored so logout carries on; any other runtime
                    // failure aborts the remaining steps, including cookie expiry and the
                    // redirect.
                    if (!Util.isStaleStateException(e)) {
                        throw e;
                    }
                }
            }
        }

        // Get the cookies, expire them, set path and send back in response.
        Cookie[] cookies = request.getCookies();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                String name = cookie.getName();
                // startsWith also matches session cookies whose names extend JSESSIONID with a
                // suffix.
                if (name.equals(IDP_SELECT_KEY_COOKIE) ||
                    name.equals(IDP_SELECT_VALUE_COOKIE) ||
                    name.equals(FEDERATION_SERVICE_URL) ||
                    name.equals(LAST_USERNAME) ||
                    name.equals("token") ||
                    name.startsWith(SESSION_COOKIE)) {
                    cookie.setValue("");
                    // The expiring cookie is sent back with an empty value, path "/" and max age
                    // 0, so the browser drops a cookie it holds under that path.
                    cookie.setPath("/");
                    cookie.setMaxAge(0); 
                    response.setContentType("text/html");
                    response.addCookie(cookie);
                }
            }
        }

        ProLicense.logout(getController(), false);

        // Logout out from providers
        getController().getSecurityManager().logout();

        // For example, with 2 folders and an existing session the redirect waits 5 seconds; with 1
        // folder, or no prior session, it does not wait. An interrupt ends the wait early and is
        // ignored.
        if (getController().getFolderRepository().getFoldersCount() > 1 && wasLoggedIn) {
            // Delay the redirect if a session existed and more than one mount is present
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                // Noop 
            }
        }
        
        if (accountWasLoggedIn != null && accountWasLoggedIn.authByShibboleth()) {
            response.sendRedirect(WebInterfaceJetty.getURL(getController(), "/Shibboleth.sso/Logout"));
        } else {
            response.sendRedirect(WebInterfaceJetty.getURL(getController(), "/"));
        }
        
        // Logged after the redirect is sent; anonymous logouts are not logged.
        if (accountWasLoggedIn != null) {
            logInfo("User logout: " + accountWasLoggedIn + " from " + request.getRemoteAddr() + " session id: " + sessionId + " mobile? " + ClientRequests.isMobileBrowser(request));
        }
    }
}
