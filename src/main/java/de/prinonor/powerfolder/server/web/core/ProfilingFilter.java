/*
 * Wraps each HTTP request in a profiling entry keyed by the shortened request URI plus the
 * "action" parameter, and ends that entry once the rest of the filter chain returns or throws;
 * non-HTTP requests pass straight through unprofiled.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.util.Profiling;
import de.prinonor.powerfolder.util.ProfilingEntry;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class ProfilingFilter implements Filter {

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        if (!(request instanceof HttpServletRequest)) {
            chain.doFilter(request, response);
            return;
        }
        HttpServletRequest req = (HttpServletRequest) request;
        ProfilingEntry pe = null;
        String action = null;
        try {
            // Any RuntimeException while reading the parameter is swallowed and action stays null,
            // so the request is still served and profiled under the bare URI key.
            action = req.getParameter("action");
        } catch (RuntimeException e) { }

        if (Profiling.ENABLED) {
            String oid = "URI:" + Profiling.shortenURI(req.getRequestURI());
            if (action == null) {
                pe = Profiling.start(oid);
            } else {
                // Key example: if shortenURI returns "/x" and action is "save", the entry is
                // started as "URI:/x#save".
                pe = Profiling.start(oid + "#" + action);
            }
        }
        try {
            chain.doFilter(request, response);
        } finally {
            // Runs even when the chain throws; pe is still null here when profiling is disabled.
            Profiling.end(pe);
        }
    }

    @Override
    public void destroy() {
    }
}
