package de.prinonor.powerfolder.server.archive2;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.servlets.GzipFilter;

/**
 * Jetty GzipFilter that passes a request on uncompressed if its parameter or
 * header {@value #SKIP_GZIP_PARAM} is {@code 1} or {@code true}.
 */
public class SkipGzipFilter extends GzipFilter {

    public final static String SKIP_GZIP_PARAM = "skipGZIP";

    /**
     * The lowercase spelling is looked up before the exact one because servlet parameter names are
     * case-sensitive.
     */
    private final static String SKIP_GZIP_PARAM_LOWER = SKIP_GZIP_PARAM
        .toLowerCase();

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        boolean skip = false;
        try {
            if (request instanceof HttpServletRequest) {
                HttpServletRequest httpServletRequest = (HttpServletRequest) request;
                // The lookup order is the lowercase parameter, then the exact parameter, then the
                // header. The first non-null value is used, even if it does not enable skipping.
                String gzipSkip = httpServletRequest
                    .getParameter(SKIP_GZIP_PARAM_LOWER);
                if (gzipSkip == null) {
                    gzipSkip = httpServletRequest.getParameter(SKIP_GZIP_PARAM);
                }
                if (gzipSkip == null) {
                    gzipSkip = httpServletRequest.getHeader(SKIP_GZIP_PARAM);
                }
                // Only "1" or "true" (any case) skips compression. Any other value, such as
                // "false" or "yes", falls through to gzip.
                if (gzipSkip != null
                    && (gzipSkip.equalsIgnoreCase("1") || gzipSkip.equalsIgnoreCase("true"))) {
                    skip = true;
                }
            }

        } catch (RuntimeException e) {
            skip = true;
        }
        if (skip) {
            chain.doFilter(request, response);
            return;
        }
        // Requests that are not HTTP requests also reach this call.
        super.doFilter(request, response, chain);
    }
}
