/*
 * Adds an X-Frame-Options header to responses before passing each request down the chain. URIs
 * ending in /login or /register get DENY and all others get SAMEORIGIN. The header is skipped for
 * blank URIs, URIs containing /rpc, and requests that ClusterProxyServlet reports as proxied. It
 * is added before chain.doFilter so it is in place before the response can be committed.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.server.web.relay.ClusterProxyServlet;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class XFrameOptionsFilter
    extends PFComponent
    implements Filter
{
    public static final String X_FRAME_OPTIONS_HEADER = "X-Frame-Options";
    public static final String X_FRAME_OPTIONS_HEADER_VALUE = "SAMEORIGIN";
    public static final String X_FRAME_OPTIONS_HEADER_VALUE_LOGIN = "DENY";

    public XFrameOptionsFilter(Controller controller) {
        super(controller);
    }

    @Override
    public void init(FilterConfig filterConfig) {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response,
        FilterChain chain) throws IOException, ServletException
    {
        // Non-HTTP requests or responses are refused through Reject instead of being passed on.
        Reject.ifFalse(request instanceof HttpServletRequest,
            "Unable to authenticate request, invalid request");
        Reject.ifFalse(response instanceof HttpServletResponse,
            "Unable to authenticate request, invalid response");

        HttpServletResponse httpResponse = (HttpServletResponse) response;
        HttpServletRequest httpRequest = (HttpServletRequest) request;

        String requestURI = httpRequest.getRequestURI();

        if (StringUtils.isNotBlank(requestURI) && !requestURI.contains("/rpc") && !ClusterProxyServlet.wasProxied(httpRequest)) {
            // Matching uses endsWith, so "/app/login" gets DENY while "/login/help" gets
            // SAMEORIGIN.
            if (requestURI.endsWith("/login") || requestURI.endsWith("/register")) {
                httpResponse
                        .addHeader(X_FRAME_OPTIONS_HEADER, X_FRAME_OPTIONS_HEADER_VALUE_LOGIN);
            } else {
                httpResponse.addHeader(X_FRAME_OPTIONS_HEADER, X_FRAME_OPTIONS_HEADER_VALUE);
            }
        }

        chain.doFilter(request, response);
    }

    @Override
    public void destroy() {
    }
}
