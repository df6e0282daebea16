/*
 * Resolves the Account for each web request, binds it to WebSession while the rest of the chain
 * runs, and turns security exceptions thrown downstream into 401 or 403 responses. Except for
 * /rpc, it authenticates through a cache keyed by the Authorization header or through
 * WebSession.checkAuthentication. It sends accounts that are not activated or whose subscription
 * has expired back to the login page, after clearing their session attributes. For an
 * unauthenticated request that names a folder, it may build an anonymous public account. The
 * controller is set as a request attribute so the static getController can read it during the
 * chain, and both it and the WebSession binding are removed in finally.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AnonymousAccount;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.NotLoggedInException;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Date;
import java.util.logging.Level;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.webdav.exceptions.AccessDeniedException;
import net.sf.webdav.exceptions.UnauthenticatedException;

/**
 * Filter that adds some account info to current request.
 */
public class SessionFilter extends PFComponent implements Filter {

    /**
     * Request attribute key under which doFilter exposes the controller: the fully qualified class
     * name of Controller.
     */
    private static final String CONTROLLER_ATTRIBUTE_NAME =
            Controller.class.getName();

    public SessionFilter(Controller controller) {
        super(controller);
    }

    /**
     * Returns the local {@link Controller}.
     * 
     * @param request
     * @return the local controller or null.
     */
    public static final Controller getController(ServletRequest request) {
        // Returns null for a request that has not passed through doFilter, or once the chain has
        // returned, because the attribute is removed in finally.
        return (Controller) request.getAttribute(CONTROLLER_ATTRIBUTE_NAME);
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response,
        FilterChain chain) throws IOException, ServletException
    {
        Reject.ifFalse(request instanceof HttpServletRequest,
            "Unable to authenticate request, invalid request");

        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;

        // For /rpc or a null URI, account stays null and no public access is tried; WebSession is
        // still bound, with a null account.
        Account account = null;
        if (httpRequest.getRequestURI() != null
            && !httpRequest.getRequestURI().equals("/rpc"))
        {

            String auth = httpRequest.getHeader("Authorization");
            if (StringUtils.isNotBlank(auth)) {
                // A cached account for the exact header string skips checkAuthentication.
                account = WebSession.BASIC_AUTH_CACHE.getValidEntry(auth);
            }

            if (account == null) {
                // ---------- normal login
                // Either no basic auth or no entry found in auth cache
                account = WebSession.checkAuthentication(getController(),
                    httpRequest);
            }

            // The cache is updated after every request with a header: a resolved account is stored
            // again, and a header that resolved to nothing is evicted so it is not reused.
            if (StringUtils.isNotBlank(auth)) {
                if (account != null) {
                    // Put into auth cache
                    WebSession.BASIC_AUTH_CACHE.put(auth, account);
                } else {
                    // Invalid, remove from cache
                    WebSession.BASIC_AUTH_CACHE.invalidate(auth);
                }
            }

            // Test if user is allowed to enter (activated and subscription valid)
            if (account != null) {
                // Example: an activation date is set and validTill was yesterday, so the request
                // is redirected; a null validTill counts as no expiry.
                Date validTill = account.getOSSubscription().getValidTill();
                if (account.getActivationDate() == null
                    || validTill != null && validTill.before(new Date()))
                {
                    // Invalidate session
                    HttpSession session = httpRequest.getSession(false);
                    if (session != null) {
                        session
                            .removeAttribute("AuthFilter.authenticated");
                        session.removeAttribute("AuthFilter.user");
                        session
                            .removeAttribute("originalURI");
                    }
                    // This return happens before the try block, so its finally does not run, and
                    // the binding is cleared here instead.
                    WebSession.destroy();

                    // Redirect to login page
                    httpResponse.sendRedirect(WebInterfaceJetty
                        .getLoginURL(getController()));
                    return;
                }
            }

            // Should this be granted public access?
            if (account == null) {
                // Public access needs three things: a folder id from the request analysis, the
                // public-access setting switched on, and a web permission for that folder.
                String folderId = RequestAnalyzer.get(getController(),
                    httpRequest).getFolderID();
                if (StringUtils.isNotBlank(folderId)
                    && ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED
                        .getValueBoolean(getController()))
                {
                    SecurityService s = ServiceRegistry.getService(
                        getController(), SecurityService.class);
                    FolderPermission p = s
                        .getWebPermission(FolderInfoFactory
                            .lookupInstance(folderId));
                    if (p != null) {
                        // Grant public read on that folder
                        Account tempAnonAccount = new AnonymousAccount();
                        tempAnonAccount.setUsername("public");
                        tempAnonAccount.grant(p);
                        tempAnonAccount.setServer(ServerInfo.newClusterServer(
                            getController().getMySelf().getInfo(), null, null));
                        account = tempAnonAccount;

                        logFine("Public access granted to "
                            + request.getRemoteAddr() + ". folder: "
                            + p.getFolder().intern().getLocalizedName());
                    }
                }
            }
        }

        try {
            WebSession.set(account, HTTPUtils.isMobile(httpRequest), httpRequest);

            // Also set controller back to request
            request.setAttribute(CONTROLLER_ATTRIBUTE_NAME, getController());

            // If the response is already committed, the rest of the chain is skipped, but the
            // binding and cleanup still happen.
            if (!response.isCommitted()) {
                chain.doFilter(request, response);
            }
        } catch (de.prinonor.powerfolder.security.SecurityException
            | AccessDeniedException | UnauthenticatedException e)
        {
            String log = e.getClass().getSimpleName() + " for "
                + httpRequest.getRequestURI() + ". " + e.getMessage()
                + " from " + request.getRemoteAddr();
            Level level = Level.WARNING;
            // NotLoggedInException is an expected case, so it is logged at FINE; like
            // UnauthenticatedException it yields 401, while the other caught exceptions yield 403.
            if (e instanceof NotLoggedInException) {
                // Normal behaviour, not logged in
                level = Level.FINE;
            }
            logIt(level, log, null);

            String message = e.getMessage();

            boolean unauthorized = e instanceof NotLoggedInException
                || e instanceof UnauthenticatedException;
            if (unauthorized) {
                httpResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED,
                    message);
            } else {
                httpResponse.sendError(HttpServletResponse.SC_FORBIDDEN,
                    message);
            }
        } finally {
            // Runs whether the chain returned or threw, so the account and controller are not left
            // bound after this request.
            WebSession.destroy();
            request.removeAttribute(CONTROLLER_ATTRIBUTE_NAME);
        }
    }

    @Override
    public void init(FilterConfig config) throws ServletException {
    }

    @Override
    public void destroy() {
    }

}
