/*
 * Authenticates incoming federation requests as a servlet filter before they reach the federation
 * handlers. doFilter runs a fixed sequence: it rejects everything while federation is disabled,
 * answers reachable and getVersion probes directly, and passes the service table and
 * action=validate through. It then resolves the calling service from the request through the
 * FederationHttpClient and demands a serviceRequestToken header. A token that is not yet valid is
 * polled for up to a minute before the request is rejected. On success the service record is
 * updated and stored as a request attribute under AUTHENTICATED_SERVICE for downstream code.
 */
package de.prinonor.powerfolder.server.federation2;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.federation.AbstractFederationService;
import de.prinonor.powerfolder.server.federation.FederationHttpClient;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Waiter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FederationFilter extends AbstractFederationService implements Filter {

    /**
     * Request attribute key for the resolved, token-checked ServerInfo; it is set only on the path
     * that reaches the final chain.doFilter.
     */
    public static final String AUTHENTICATED_SERVICE = FederationFilter.class.getName()
        + ".authenticatedService";
    /**
     * Resolves the calling service from a request and records that service's request details once
     * it is authenticated.
     */
    private FederationHttpClient authenticator;

    public FederationFilter(Controller controller) {
        this(controller, new FederationHttpClient(controller));
    }

    /**
     * Package-private so a different FederationHttpClient can be supplied; the public constructor
     * builds one from the controller.
     */
    FederationFilter(Controller controller,
        FederationHttpClient federationClient) {
        super(controller);
        authenticator = federationClient;
    }

    @Override
    public void destroy() {
        // nothing here
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response,
        FilterChain chain) throws IOException, ServletException {

        // Both casts below depend on these checks, so non-HTTP servlet requests and responses are
        // rejected here.
        Reject.ifFalse(request instanceof HttpServletRequest,
            "Unable to authenticate request, invalid request");
        Reject.ifFalse(response instanceof HttpServletResponse,
            "Unable to authenticate response, invalid response");

        HttpServletResponse hsr = (HttpServletResponse) response;
        HttpServletRequest hsrq = (HttpServletRequest) request;
        // Checked before anything else, so even reachable probes get 403 while federation is off.
        if (!ConfigurationEntry.SERVER_FEDERATION_ENABLED
            .getValueBoolean(getController()))
        {
            hsr.sendError(StatusCode.FORBIDDEN.getCode());
            logWarning("Rejected federation request from "
                + hsrq.getRequestURL()
                + ". Federation is not enabled on this service.");
            return;
        }

        // Special case: reachable query
        if (hsrq.getParameter("action") != null
            && hsrq.getParameter("action").equals("reachable"))
        {
            // Answered with a bare 200 and no body, before any service lookup or token check.
            hsr.setStatus(StatusCode.OK.getCode());
            return;
        }

        // Pass through for table
        if (hsrq.getRequestURI().equals("/federation/v2/service/table")) {
            chain.doFilter(request, response);
            return;
        }

        // May return null for an unknown caller; null is only acted on after the validate and
        // getVersion cases, so those two also work for unresolved callers.
        ServerInfo serverInfo = authenticator.resolveService(hsrq);

        // Special case: allow validation requests even if not validated
        if (hsrq.getParameter("action") != null) {
            if (hsrq.getParameter("action").equals("validate")) {
                chain.doFilter(request, response);
                return;
            }

            if (hsrq.getParameter("action").equals("getVersion")) {
                hsr.setStatus(StatusCode.OK.getCode());
                // Reports a fixed version string in a header with a 200 and no body; the chain is
                // not invoked.
                hsr.setHeader("serviceVersion", "26.6");
                return;
            }
        }

        // Logged at fine level when the caller named itself through serviceURL and as a warning
        // when it gave no identity at all; both cases get 401.
        if (serverInfo == null) {
            String serviceUrl = ((HttpServletRequest) request).getHeader("serviceURL");
            if (StringUtils.isNotBlank(serviceUrl)) {
                String request1 = ClientRequests.dumpRequest((HttpServletRequest)request);
                logFine("Unauthorized request from " + serviceUrl + ": " + request1);
            } else {
                logWarning("Unable to get federated service from request: " + ClientRequests.dumpRequest((HttpServletRequest)request));
            }
            hsr.sendError(StatusCode.UNAUTHORIZED.getCode());
            return;
        }

        // Handle federation service validation requests
        if (hsrq.getParameter("validate") != null) {
            String requestToken = hsrq.getHeader("serviceRequestToken");
            if (StringUtils.isBlank(requestToken)) {
                logWarning("Received query for token validation from "
                        + serverInfo.getWebUrl()
                        + " with missing token secret");
                hsr.sendError(StatusCode.UNAUTHORIZED.getCode());
                return;
            }

            // Wait up to 60s for the token to become valid
            boolean isOk = isTokenValid(requestToken);
            // Polls every 50 ms until the token checks valid or 60 000 ms have passed. A token
            // that never becomes valid holds the request for about a minute, roughly 1200 checks.
            Waiter w = new Waiter(60 * 1000);
            while ((!isOk) && (!w.isTimeout())) {
                Waiter.waitABit(50);
                isOk = isTokenValid(requestToken);
                if ((isOk) && (isFine())) {
                    logFine(serverInfo
                                    + ": Took " + w.getWaitTimeMS() + "ms to validate request token");
                }
            }

            if (isOk) {
                hsr.setStatus(StatusCode.OK.getCode());
            } else {
                logWarning("Received query for token validation from "
                        + serverInfo.getWebUrl()
                        + " with invalid/unknown token secret"
                        + "\n" 
                        + ClientRequests.dumpRequest((HttpServletRequest) request));
                hsr.sendError(StatusCode.UNAUTHORIZED.getCode());
            }
            return;
        }
        
        // Unconfirmed services may only process or invalidate
        if (!serverInfo.isValidated() && !isServiceAction(hsrq)) {
            logWarning("" + serverInfo + ": Rejected " + hsrq.getParameter("action") + " on "
                + hsrq.getRequestURI() + ", federation not confirmed");
            hsr.sendError(StatusCode.FORBIDDEN.getCode());
            return;
        }

        String requestToken = hsrq.getHeader("serviceRequestToken");
        if (StringUtils.isBlank(requestToken)) {
            logWarning("Rejected federation request! No request token "
                    + hsrq.getRequestURL() + ": "
                    + ClientRequests.dumpRequest(hsrq));
            hsr.sendError(StatusCode.UNAUTHORIZED.getCode());
            return;
        }

        // Unlike the validate branch, this checks the token against this specific service; the
        // same 50 ms / 60 s polling follows.
        boolean isOk = isRequestTokenValid(serverInfo, requestToken);
        // Wait up to 60s for the token to become valid
        Waiter w = new Waiter(60 * 1000);
        while ((!isOk) && (!w.isTimeout())) {
            Waiter.waitABit(50);
            isOk = isRequestTokenValid(serverInfo, requestToken);
            if ((isOk) && (isFine())) {
                logFine(serverInfo + ": Took " 
                        + w.getWaitTimeMS() 
                        + "ms to validate request token");
            }
        }

        if (!isOk) {
            // Only the log level depends on the service; the response is 401 either way.
            if (FederationHttpClient.isWarningRelevant(serverInfo)) {
                logWarning("Rejected federation request! No valid request token "
                        + hsrq.getRequestURL() + ": "
                        + ClientRequests.dumpRequest(hsrq));
            } else {
                logFine("Rejected federation request! No valid request token "
                           + hsrq.getRequestURL() + ": "
                           + ClientRequests.dumpRequest(hsrq));
            }
            hsr.sendError(StatusCode.UNAUTHORIZED.getCode());
            return;
        }

        // Runs only after a valid token, so an unauthenticated request never reaches
        // updateService. The attribute is set before the chain so that downstream handlers can
        // read it.
        authenticator.updateService(serverInfo, hsrq);
        hsrq.setAttribute(AUTHENTICATED_SERVICE, serverInfo);

        // Request is OK continue
        chain.doFilter(request, response);
    }

    @Override
    public void init(FilterConfig filterConfig) {
    }

    /**
     * @return true for process or invalidate actions on the service endpoint
     */
    static boolean isServiceAction(HttpServletRequest request) {
        // Requires an exact URI match, so /federation/v2/service/ or any longer path gives false.
        // The action is compared case-insensitively, so action=Process gives true, while a missing
        // action gives false.
        if (!"/federation/v2/service".equals(request.getRequestURI())) {
            return false;
        }
        String action = request.getParameter("action");
        return "process".equalsIgnoreCase(action)
            || "invalidate".equalsIgnoreCase(action);
    }

}
