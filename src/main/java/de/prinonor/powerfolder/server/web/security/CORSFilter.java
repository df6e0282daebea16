package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.Controller;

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
 * Cross-origin requests: answers the CORS headers for requests that carry an {@code Origin}
 * and answers preflight requests (OPTIONS with {@code Access-Control-Request-Method}) itself.
 * Cookies are not allowed across origins; scripts from other origins authenticate with the
 * Authorization header or a token.
 */
public class CORSFilter implements Filter {

    private static final String ALLOWED_METHODS = "GET, HEAD, POST, PUT, DELETE, OPTIONS";
    private static final String ALLOWED_HEADERS =
        "Authorization, Content-Type, Token, X-CSRFToken, X-Requested-With";
    private static final String MAX_AGE_SECONDS = "3600";

    private final Controller controller;

    public CORSFilter(Controller controller) {
        this.controller = controller;
    }

    public static boolean isPreflight(HttpServletRequest request) {
        return "OPTIONS".equalsIgnoreCase(request.getMethod())
            && request.getHeader("Origin") != null
            && request.getHeader("Access-Control-Request-Method") != null;
    }

    /**
     * Adds the CORS headers if the request comes from a script of another origin.
     */
    public static void applyCors(HttpServletRequest request, HttpServletResponse response) {
        String origin = request.getHeader("Origin");
        if (origin == null || origin.isEmpty()) {
            return;
        }
        response.setHeader("Access-Control-Allow-Origin", origin);
        response.addHeader("Vary", "Origin");
        response.setHeader("Access-Control-Allow-Methods", ALLOWED_METHODS);
        response.setHeader("Access-Control-Allow-Headers", ALLOWED_HEADERS);
        response.setHeader("Access-Control-Max-Age", MAX_AGE_SECONDS);
    }

    @Override
    public void init(FilterConfig filterConfig) {
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
        throws IOException, ServletException
    {
        if (!(req instanceof HttpServletRequest)) {
            chain.doFilter(req, res);
            return;
        }
        HttpServletRequest request = (HttpServletRequest) req;
        HttpServletResponse response = (HttpServletResponse) res;
        applyCors(request, response);
        if (isPreflight(request)) {
            response.setStatus(HttpServletResponse.SC_OK);
            return;
        }
        chain.doFilter(req, res);
    }

    @Override
    public void destroy() {
    }
}
