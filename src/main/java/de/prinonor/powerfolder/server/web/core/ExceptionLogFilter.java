package de.prinonor.powerfolder.server.web.core;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.io.EofException;

/**
 * First filter of the chain: logs every exception a filter or servlet throws, with the request
 * it came from, and passes it on to Jetty (which answers 500).
 */
public class ExceptionLogFilter implements Filter {

    private static final Logger LOG = Logger.getLogger(ExceptionLogFilter.class.getName());

    @Override
    public void init(FilterConfig filterConfig) {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException
    {
        try {
            chain.doFilter(request, response);
        } catch (EofException e) {
            // The client closed the connection.
            throw e;
        } catch (IOException | ServletException | RuntimeException | Error e) {
            String uri = request instanceof HttpServletRequest
                ? ((HttpServletRequest) request).getMethod() + " "
                    + ((HttpServletRequest) request).getRequestURI()
                : String.valueOf(request);
            LOG.log(Level.WARNING, "Exception while processing request " + uri + " from "
                + request.getRemoteAddr() + ": " + e, e);
            throw e;
        }
    }

    @Override
    public void destroy() {
    }
}
