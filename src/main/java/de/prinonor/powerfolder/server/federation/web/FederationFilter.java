/*
 * Guards the federation web endpoints. A request passes only if federation is enabled in
 * configuration; otherwise it gets 403. Reachability and version probes are answered here
 * directly, while the service table and "validate" actions go straight to the chain. For
 * everything else the calling federated service is resolved and a "serviceRequestToken" header is
 * checked. A "validate" parameter checks the token against this server's own tokens, and any other
 * request checks it against the calling service; both checks retry every 50 ms for up to 5 s. Only
 * requests whose remote token validates reach the rest of the filter chain; the rest get 401.
 */
package de.prinonor.powerfolder.server.federation.web;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.federation.FederationRequestSender;
import de.prinonor.powerfolder.server.federation.FederationServiceHandler;
import de.prinonor.powerfolder.server.util.HTTPUtils;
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

/**
 * Server service filter layer intercepting federated service requests
 */
public class FederationFilter extends FederationRequestSender implements Filter {

    /**
     * Resolves which known federated service sent a request; one instance is built per filter and
     * reused for every request.
     */
    private FederationServiceHandler federationServiceHandler;

    /**
     * super(controller) must run first because getController(), passed to the handler, is provided
     * by the superclass.
     */
    public FederationFilter(Controller controller) {
        super(controller);
        federationServiceHandler = new FederationServiceHandler(getController());
    }

    /**
     * No per-filter resources are held, so there is nothing to release.
     */
    @Override
    public void destroy() {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException {

        // The casts below rely on these checks, since only HTTP requests carry the parameters and
        // headers read here.
        Reject.ifFalse(request instanceof HttpServletRequest, "Unable to authenticate request, invalid request");
        Reject.ifFalse(response instanceof HttpServletResponse, "Unable to authenticate response, invalid response");

        final HttpServletResponse httpResponse = (HttpServletResponse) response;
        final HttpServletRequest httpRequest = (HttpServletRequest) request;

        // The flag is read from configuration on each request rather than cached in a field.
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
            // The isNotBlank guard keeps the equals call off a null parameter. Reachability is
            // answered before any service lookup or token check, so even an unknown caller gets
            // 200.
            if (StringUtils.isNotBlank(httpRequest.getParameter("action")) && httpRequest.getParameter("action")
                .equals("reachable")) {
                httpResponse.setStatus(StatusCode.OK.getCode());
                return;
            } else if (httpRequest.getRequestURI().equals("/federation/v2/service/table")) {
                chain.doFilter(request, response);
                return;
            }

            // The lookup runs before the action checks below, but its result is only used once
            // neither "validate" nor "getVersion" matched.
            ServerInfo fedService = federationServiceHandler.getFederatedService((HttpServletRequest)request);

            // Both actions here bypass the service and token checks; "getVersion" replies 200 with
            // a fixed "serviceVersion" header and no body.
            if (httpRequest.getParameter("action") != null) {
                if (httpRequest.getParameter("action").equals("validate")){
                    chain.doFilter(request, response);
                    return;
                } else if (httpRequest.getParameter("action").equals("getVersion")) {
                    httpResponse.setStatus(StatusCode.OK.getCode());
                    httpResponse.setHeader("serviceVersion", "20.2");
                    return;
                }
            }

            // An unresolved caller is always rejected with 401; a "serviceURL" header only lowers
            // the log level from warning to fine.
            if (fedService == null) {
                final String serviceURL = ((HttpServletRequest) request).getHeader("serviceURL");
                if (StringUtils.isNotBlank(serviceURL)) {
                    logFine("Unauthorized request from " + serviceURL + ": " + HTTPUtils.dumpParameters((HttpServletRequest) request));
                } else {
                    logWarning("Unable to get federated service from request: " + HTTPUtils.dumpParameters((HttpServletRequest) request));
                }
                httpResponse.sendError(StatusCode.UNAUTHORIZED.getCode());
                return;
            }

            // A "validate" parameter, unlike action=validate above, means the caller asks whether
            // a token issued by this server is still valid.
            if (httpRequest.getParameter("validate") != null) {
                //We got a request to validate a token that we issued earlier to another service
                String httpRequestTokenToValidate = httpRequest.getHeader("serviceRequestToken");

                // A blank token is rejected at once, without entering the retry loop.
                if (StringUtils.isBlank(httpRequestTokenToValidate)) {
                    logWarning("Received query for token validation from " + fedService.getWebUrl() +
                        " with invalid/unknown token secret: " + httpRequestTokenToValidate);
                    httpResponse.sendError(StatusCode.UNAUTHORIZED.getCode());
                    return;
                }

                // The first check runs immediately; on failure the loop retries every 50 ms until
                // success or the 5000 ms waiter times out, which is at most about 100 retries that
                // hold this request thread.
                boolean validToken = validateLocalToken(httpRequestTokenToValidate);
                Waiter w = new Waiter(5000);

                while (!validToken && !w.isTimeout()) {
                    Waiter.waitABit(50);
                    validToken = validateLocalToken(httpRequestTokenToValidate);
                    if (validToken) {
                        // Elapsed time is logged only when success came on a retry, never when the
                        // first check already passed.
                        logInfo(fedService + ": Took " + w.getWaitTimeMS() + "ms to validate request token");
                    }
                }

                if (validToken) {
                    httpResponse.setStatus(StatusCode.OK.getCode());
                    return;
                } else {
                    logWarning("Received query for token validation from " + fedService.getWebUrl() +
                        " with invalid/unknown token secret: " + httpRequestTokenToValidate);
                    httpResponse.sendError(StatusCode.UNAUTHORIZED.getCode());
                    return;
                }
            }

            // Every remaining request must carry its own token, which is checked against the
            // calling service rather than locally.
            String httpRequestToken = httpRequest.getHeader("serviceRequestToken");

            if (StringUtils.isBlank(httpRequestToken)) {
                logWarning("Rejected federation request! No request token " + httpRequest.getRequestURL() + ": " + HTTPUtils.dumpParameters(httpRequest));
                httpResponse.sendError(StatusCode.UNAUTHORIZED.getCode());
                return;
            }

            // Same 50 ms polling as the local case, bounded at 5000 ms, but the elapsed time is
            // logged only when fine logging is on.
            boolean validToken = validateRemoteToken(fedService, httpRequestToken);
            Waiter w = new Waiter(5000);

            while (!validToken && !w.isTimeout()) {
                Waiter.waitABit(50);
                validToken = validateRemoteToken(fedService, httpRequestToken);
                if (validToken && isFine()) {
                    logFine(fedService + ": Took " + w.getWaitTimeMS() + "ms to validate request token");
                }
            }

            if (!validToken) {
                // Reachability of the calling service only picks the log level; either way the
                // reply is 401.
                if (!FederationServiceHandler.isServiceReachable(fedService)) {
                    logFine("Rejected federation request! No valid request token " + httpRequest.getRequestURL() + ": " + HTTPUtils.dumpParameters(httpRequest));
                } else {
                    logWarning("Rejected federation request! No valid request token " + httpRequest.getRequestURL() + ": " + HTTPUtils.dumpParameters(httpRequest));
                }
                httpResponse.sendError(StatusCode.UNAUTHORIZED.getCode());
            } else {
                // We have a valid token
                chain.doFilter(request, response);
            }
        } else {
            // Sent before logging, so the caller gets 403 even if the log call fails.
            httpResponse.sendError(StatusCode.FORBIDDEN.getCode());
            logWarning("Rejected federation request from " + httpRequest.getRequestURL() +
                ". Federation is not enabled on this service.");
        }
    }

    /**
     * Nothing is read from the filter config; all setup happens in the constructor.
     */
    @Override
    public void init(FilterConfig filterConfig) {
    }
}
