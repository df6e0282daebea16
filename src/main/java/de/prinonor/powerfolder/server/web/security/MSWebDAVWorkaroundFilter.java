package de.prinonor.powerfolder.server.web.security;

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
 * The Windows WebDAV client ("Microsoft-WebDAV-MiniRedir") and Office probe the server root and
 * other paths outside the WebDAV path with OPTIONS before they open the
 * WebDAV path, and give up if the answer does not announce WebDAV. Such probes are answered here
 * with the WebDAV capabilities; every other request passes.
 */
public class MSWebDAVWorkaroundFilter implements Filter {

    /** Same as WebInterfaceJetty.WEB_DAV_URI. */
    private static final String WEB_DAV_URI = "/webdav";

    private static final String DAV_METHODS =
        "OPTIONS, GET, HEAD, POST, PUT, DELETE, PROPFIND, PROPPATCH, MKCOL, COPY, MOVE, LOCK, UNLOCK";

    @Override
    public void init(FilterConfig filterConfig) {
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
        throws IOException, ServletException
    {
        if (req instanceof HttpServletRequest && isMicrosoftProbe((HttpServletRequest) req)) {
            HttpServletResponse response = (HttpServletResponse) res;
            response.setHeader("DAV", "1, 2");
            response.setHeader("MS-Author-Via", "DAV");
            response.setHeader("Allow", DAV_METHODS);
            response.setContentLength(0);
            response.setStatus(HttpServletResponse.SC_OK);
            return;
        }
        chain.doFilter(req, res);
    }

    private static boolean isMicrosoftProbe(HttpServletRequest request) {
        if (!"OPTIONS".equalsIgnoreCase(request.getMethod())
            || request.getHeader("Origin") != null)
        {
            return false;
        }
        String uri = request.getRequestURI();
        if (uri != null && uri.startsWith(WEB_DAV_URI)) {
            return false;
        }
        String agent = request.getHeader("User-Agent");
        return agent != null
            && (agent.startsWith("Microsoft-WebDAV") || agent.startsWith("Microsoft Office"));
    }

    @Override
    public void destroy() {
    }
}
