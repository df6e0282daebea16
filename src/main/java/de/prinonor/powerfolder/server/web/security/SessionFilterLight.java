/*
 * Binds a login to WebSession for requests served against a single ServerClient. It reads the
 * AccountInfo stored in the existing HTTP session under AuthFilter.user. The client's current
 * account is bound only if it is valid and has the same OID as that AccountInfo; otherwise a null
 * account is bound. The chain then runs with this binding, a SecurityException becomes a 401, and
 * the binding is cleared in finally.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.clientserver.ServerClient;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Filter that adds some login info to current (light) request auth state.
 */
public class SessionFilterLight extends Loggable implements Filter {

    /**
     * The single client shared by all requests; its current account is the only one this filter
     * can bind.
     */
    private ServerClient client;

    public SessionFilterLight(ServerClient client) {
        Reject.ifNull(client, "Client");
        this.client = client;
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response,
        FilterChain chain) throws IOException, ServletException
    {
        Reject.ifFalse(request instanceof HttpServletRequest,
            "Unable to authenticate request, invalid request");

        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;

        // getSession(false) avoids creating a session for requests that have none, which then
        // simply run unauthenticated.
        HttpSession session = httpRequest.getSession(false);
        AccountInfo loginInfo = session != null ? (AccountInfo) session
            .getAttribute("AuthFilter.user") : null;

        // Test for AccountInfo integrity
        Account login = null;
        if (loginInfo != null) {
            Account a = client.getAccount();
            // Example: the session holds a user with OID A but the client's account is now B, so
            // login stays null.
            if (a != null && a.isValid()
                && loginInfo.getOID().equals(a.getOID()))
            {
                login = a;
            }
        }

        try {
            WebSession.set(login, HTTPUtils.isMobile(httpRequest), httpRequest);
            chain.doFilter(request, response);
        } catch (de.prinonor.powerfolder.security.SecurityException e) {
            logWarning("Security exception for " + httpRequest.getRequestURI()
                + ". " + e.toString());
            // Unlike SessionFilter, every SecurityException caught here yields 401, never 403.
            httpResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED,
                e.getMessage());
        } finally {
            WebSession.destroy();
        }
    }

    @Override
    public void init(FilterConfig config) throws ServletException {
    }

    @Override
    public void destroy() {
    }
}
