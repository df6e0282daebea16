package de.prinonor.powerfolder.server.web.auth;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.mfa.MfaPolicy;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;

/**
 * Enforces two-factor authentication on secured URIs.
 */
public class AuthFilter extends PFComponent implements Filter {

    /**
     * Redirect target for admins who must set up two-factor authentication first; the query flag
     * is passed to the My Account page.
     */
    static final String ADMIN_PATH = "/admin";
    static final String MY_ACCOUNT_MFA_WARNING_PATH = "/myaccount?adminMFAWarning=true";
    private static final String ACCOUNTS_PATH = "/accounts";
    /**
     * The account API actions a user may call on their own record when
     * two-factor authentication is mandatory but not set up yet: reading the
     * own account details, and the 2FA setup calls. The {@code id} parameter
     * must be absent or the caller's own OID; its case variants
     * ({@code ID}, {@code Id}, {@code iD}) are refused.
     */
    static final Set<String> SELF_SERVICE_ACTIONS = new HashSet<>(Arrays.asList(
            "getDetails", "setup2fa", "toggle2fa"));

    public AuthFilter(Controller controller) {
        super(controller);
    }

    @Override
    public void init(FilterConfig filterConfig) {
    }

    @Override
    public void doFilter(ServletRequest servletRequest,
            ServletResponse servletResponse, FilterChain chain)
            throws IOException, ServletException
    {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        String path = ClientRequests.getRequestPath(request);
        // This attribute is set outside this filter. Only Boolean.TRUE triggers the checks; an
        // absent or other value passes the request straight to the chain.
        Object securedURI = request.getAttribute("AuthFilter.isSecuredURI");
        if (Boolean.TRUE.equals(securedURI))
        {
            Account thisAccount = AuthSupport.getCurrentAccount();
            // Admin paths are checked whatever the authentication method, other paths only when
            // authenticated by session. A TOTP account missing its code is rejected before the
            // policy checks below.
            if ((AuthSupport.isAuthenticatedBySession(request) || isAdminPath(path))
                    && needsTwoFactor(request, thisAccount))
            {
                // Session exists, but no TOTP code was entered yet.
                rejectSessionWithoutTotp(request, (HttpServletResponse) servletResponse, thisAccount, path);
                return;
            }
            // Reached only when the TOTP check passed, so this handles accounts with no TOTP set
            // up at all.
            if (isAdminPath(path) && MfaPolicy.isRequiredButMissing(getController(), thisAccount))
            {
                // Admin but MFA mandatory and not configured -> to own Profile
                logInfo(thisAccount.getUsername() + ": Admin page " + request.getRequestURI()
                        + " refused, two-factor authentication not set up "
                        + "(mfa.admin.required) - sent to My Account.");
                ((HttpServletResponse) servletResponse).sendRedirect(
                        WebInterfaceJetty.getURL(getController(), MY_ACCOUNT_MFA_WARNING_PATH));
                // Returning without calling the chain ends the request here.
                return;
            }
            // Only session logins are refused. The self-service calls stay open so the user can
            // still read their account and set up 2FA.
            if (isApiPath(path) && AuthSupport.isAuthenticatedBySession(request)
                    && MfaPolicy.isRequiredButMissing(getController(), thisAccount)
                    && !isSelfServiceCall(request, thisAccount))
            {
                // API call, even though 2FA is mandatory but not set up -> 403.
                logInfo(thisAccount.getUsername() + ": API call " + request.getRequestURI()
                        + "?action=" + AdminAuthLog.truncateForLog(String.valueOf(request.getParameter("action")), 64)
                        + " refused, two-factor authentication not set up (mfa.admin.required).");
                sendForbiddenJson((HttpServletResponse) servletResponse,
                        "Set up two-factor authentication in My Account first.");
                return;
            }
        }
        chain.doFilter(servletRequest, servletResponse);
    }

    @Override
    public void destroy() {
    }

    /**
     * Whether the caller's account uses TOTP and its (web) session has no
     * TOTP code entered (yet). Accounts without TOTP setup are unaffected.
     */
    static boolean needsTwoFactor(HttpServletRequest request, Account account)
    {
        if (!MfaPolicy.isTotpEnabled(account)) {
            return false;
        }
        HttpSession session = request.getSession(false);
        // No session means no recorded second factor, so a TOTP account counts as needing it. The
        // stored value must equal this account's OID; a factor recorded for another account does
        // not count.
        return session == null || !account.getOID().equals(
                session.getAttribute("AuthFilter.secondFactor"));
    }

    /**
     * Invalidates the logged in session (the login was completed with the
     * password, but no TOTP code) and rejects the caller - redirect to the
     * login page for pages, HTTP 403 for API calls.
     */
    private void rejectSessionWithoutTotp(HttpServletRequest request,
            HttpServletResponse response, Account account, String path) throws IOException
    {
        HttpSession session = request.getSession(false);
        if (session != null) {
            // Invalidated before responding, so the password-only session cannot be reused on the
            // next request.
            session.invalidate();
        }
        // Pages are sent to the login page; API clients get a JSON 403 instead of a redirect.
        if (!isApiPath(path)) {
            logWarning(account.getUsername() + ": Page " + request.getRequestURI()
                    + " from " + request.getRemoteAddr()
                    + " refused, session without TOTP code - sent to the login.");
            response.sendRedirect(WebInterfaceJetty.getLoginURL(getController()));
            return;
        }
        logWarning(account.getUsername() + ": API call " + request.getRequestURI()
                + "?action=" + AdminAuthLog.truncateForLog(String.valueOf(request.getParameter("action")), 64)
                + " from " + request.getRemoteAddr() + " refused, session without TOTP code.");
        sendForbiddenJson(response, "Log in again with your two-factor code.");
    }

    static boolean isApiPath(String path) {
        return pathMatches(path, "/api") || pathMatches(path, "/wapi");
    }

    /**
     * Whether this is a self-service account API call: an {@link
     * #SELF_SERVICE_ACTIONS} action on the accounts API whose {@code id} is
     * {@code null} or the caller's own OID, and which carries no other target
     * identifier.
     */
    static boolean isSelfServiceCall(HttpServletRequest request, Account account)
    {
        // Exact path match; only a trailing slash is ignored.
        String requestPath = StringUtils.removeEnd(ClientRequests
                .getRequestPath(request), "/");
        // With only a trailing slash removed, "/api/accounts/" is accepted but "/api/accounts/x"
        // is not.
        if (!requestPath.equals("/wapi" + ACCOUNTS_PATH)
                && !requestPath.equals("/api" + ACCOUNTS_PATH)) {
            return false;
        }
        // A missing action is null, which the set never contains, so the call is refused.
        if (!SELF_SERVICE_ACTIONS.contains(request.getParameter("action"))) {
            return false;
        }
        String id = request.getParameter("id");
        // Another target identifier besides id would override/compete - refuse.
        return request.getParameter("name") == null
                && request.getParameter("username") == null
                && request.getParameter("emails") == null
                && request.getParameter("ID") == null
                && request.getParameter("Id") == null
                && request.getParameter("iD") == null
                && (id == null || id.equals(account.getOID()));
    }

    private static void sendForbiddenJson(HttpServletResponse response, String message)
            throws IOException
    {
        ClientRequests.setJsonResponseHeaders(response);
        response.setStatus(HttpServletResponse.SC_FORBIDDEN);
        response.getWriter().write(
                "{\"message\":\"" + message + "\",\"statusCode\":403}");
        // Commits the response so the 403 status and body cannot be changed further down.
        response.flushBuffer();
    }

    /**
     * Whether the path is the admin page or below it. Matches on a path
     * boundary, so e.g. {@code /administration} is not an admin path.
     */
    static boolean isAdminPath(String path)
    {
        return pathMatches(path, ADMIN_PATH);
    }

    private static boolean pathMatches(String path, String rootPath)
    {
        // Matches on a segment boundary: "/api" and "/api/x" match, "/apix" does not; a null path
        // never matches.
        return path != null && (path.equals(rootPath) || path.startsWith(rootPath + '/'));
    }
}
