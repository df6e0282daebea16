/*
 * Rejects HTTP requests whose proxy headers claim the loopback address. It passes every other HTTP
 * request on wrapped, so downstream code sees an optionally prefixed context path and a remote
 * address taken from HTTPUtils. Non-HTTP requests pass through unchanged. The prefix is fixed at
 * construction and handed to every wrapper.
 */
package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

public class WrappingRequestFilter implements Filter {

    private static final String LOCALHOST_IP = "127.0.0.1";

    /**
     * Prepended to every context path the wrapper reports. A blank value leaves the path
     * unchanged.
     */
    private String contextPathPrefix;

    public WrappingRequestFilter(String contextPathPrefix) {
        this.contextPathPrefix = contextPathPrefix;
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response,
        FilterChain chain) throws IOException, ServletException
    {
        if (request instanceof HttpServletRequest) {
            HttpServletRequest httpRequest = (HttpServletRequest) request;
            if (LOCALHOST_IP.equals(httpRequest.getHeader("X-Forwarded-For"))
                || LOCALHOST_IP.equals(httpRequest.getHeader("X-Originating-IP"))
                || LOCALHOST_IP.equals(httpRequest.getHeader("X-Remote-IP"))
                || LOCALHOST_IP.equals(httpRequest.getHeader("X-Remote-Addr")))
            {
                ((HttpServletResponse)response).sendError(HttpServletResponse.SC_FORBIDDEN);
                return;
            }

            // Support requests from localhost only if IP address spoofing is
            // not detected via proxy headers.

            chain.doFilter(new WrapperHttpServletRequest(httpRequest,
                contextPathPrefix), response);
        } else {
            chain.doFilter(request, response);
        }
    }

    /**
     * Wraps the request with a dynamic contextpath prefix if required.
     *
     */
    public static class WrapperHttpServletRequest extends HttpServletRequestWrapper {

        private String contextPathPrefix;

        public WrapperHttpServletRequest(HttpServletRequest request, String contextPathPrefix) {
            super(request);
            this.contextPathPrefix = contextPathPrefix;
        }

        @Override
        public String getContextPath() {
            // For example, prefix "/pf" and container path "/web" give "/pf/web".
            String contextPath = super.getContextPath();
            if (StringUtils.isBlank(contextPathPrefix)) {
                return contextPath;
            }
            return contextPathPrefix + contextPath;
        }

        @Override
        public String getRemoteAddr() {
            if (getRequest() instanceof HttpServletRequest) {
                // The address comes from HTTPUtils applied to the wrapped request rather than
                // straight from the container.
                return HTTPUtils.getRemoteAddr((HttpServletRequest)getRequest());
            } else {
                return super.getRemoteAddr();
            }
        }

        @Override
        public String getRemoteHost() {
            return super.getRemoteHost();
        }

        @Override
        public int getRemotePort() {
            return super.getRemotePort();
        }

        @Override
        public String toString() {
            // The prefix marks wrapped requests in log output.
            return "Wrapped:" + super.toString();
        }
    }
}
