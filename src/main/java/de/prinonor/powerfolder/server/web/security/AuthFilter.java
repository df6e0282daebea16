/*
 * Servlet filter that works out which account a request runs as, and exposes it to downstream
 * handlers through CurrentAccount while the chain runs. An AccountInfo stored in the session under
 * "AuthFilter.user" is honoured only when its OID matches the client's current account and that
 * account is still valid; otherwise the request proceeds with no account. A project
 * SecurityException thrown further down the chain becomes an HTTP 401 response.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.clientserver.ServerClient;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.security.Account;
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

public class AuthFilter extends Loggable implements Filter {

    private ServerClient client;

    /**
     * The client is fixed for the filter's lifetime and is the only source of the Account object
     * handed to handlers.
     */
    public AuthFilter(ServerClient client) {
        Reject.ifNull(client, "Client");
        this.client = client;
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res,
        FilterChain chain) throws IOException, ServletException
    {
        Reject.ifFalse(req instanceof HttpServletRequest,
            "Unable to authenticate request, invalid request");
        HttpServletRequest request = (HttpServletRequest) req;
        HttpServletResponse response = (HttpServletResponse) res;

        // Passing false means anonymous requests get no session created just to look up the
        // attribute.
        HttpSession session = request.getSession(false);
        AccountInfo ai = session != null ? (AccountInfo) session
            .getAttribute("AuthFilter.user")
            : null;
        Account account = null;
        if (ai != null) {
            // Recheck if account is still valid!
            Account a = client.getAccount();
            // The session holds only an identity hint; the account used always comes from the
            // client, so an invalidated account or a mismatched OID leaves account null.
            if (a != null && a.isValid() && ai.getOID().equals(a.getOID())) {
                account = a;
            }
        }

        // CurrentAccount is set even when account is null, and the finally block clears it on
        // every exit path, including the 401 return.
        try {
            // Re-set current account to have it in the handler threads
            CurrentAccount.set(account, request);
            chain.doFilter(req, res);
        } catch (de.prinonor.powerfolder.security.SecurityException e) {
            logWarning("Security exception for " + request.getRequestURI()
                + ". " + e.toString());
            // Only this SecurityException type maps to 401 with its message; other exceptions
            // propagate unchanged.
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage());
            return;
        } finally {
            // Clear/remove
            CurrentAccount.clear();
        }
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void destroy() {
    }
}
