package de.prinonor.powerfolder.server.web.security;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.billing.StripePortal;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.OnlyOfficeUtils;
import de.prinonor.powerfolder.util.SimpleCache;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.UtmTrackingUtil;
import de.prinonor.powerfolder.util.WOPIUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.VelocityContext;

/**
 * Servlet filter that adds the Content-Security-Policy header to HTTP responses.
 * Uses a nonce-based script-src directive for XSS mitigation.
 * Supports report-only mode and a report-uri for violation reporting.
 */
public class CspFilter implements Filter {

    private static final String NONCE_ATTRIBUTE = "cspNonce";
    /**
     * These constants only name the boolean results of isRelaxedPath.
     */
    private static final boolean ALWAYS_TRUE = true;
    private static final boolean ALWAYS_FALSE = false;
    private static final String CSP_REPORT_PATH = "/csp-report";
    private static final String GOOGLE_URL = "https://www.google.com";
    private static final String GOOGLE_DE_URL = "https://www.google.de";
    private static final String GOOGLE_TAG_MANAGER_URL = "https://www.googletagmanager.com";
    private static final String GOOGLE_ADS_URL = "https://www.googleadservices.com";
    private static final String DOUBLECLICK_URL = "https://googleads.g.doubleclick.net";
    private static final String OPEN_PLZ_URL = "https://openplzapi.org";

    /**
     * Paths that need relaxed CSP with 'unsafe-eval' for WASM (OnlyOffice
     * editor/document pages).
     */
    private static final String[] RELAXED_PATHS = { "/open", "/onlyoffice",
        "/wopi/files" };
    private final Controller controller;
    /**
     * Built policies are cached for one minute, keyed by WASM or not, so configuration changes
     * show up within a minute or after clearCache.
     */
    private final SimpleCache<String, String> entryCache = new SimpleCache<>(
        1, TimeUnit.MINUTES);

    /**
     * Holds the most recently constructed filter so the static clearCache can reach its cache;
     * earlier instances are no longer cleared.
     */
    private static CspFilter instance;

    public CspFilter(Controller controller) {
        this.controller = controller;
        instance = this;
    }

    public static void clearCache() {
        if (instance != null) {
            instance.entryCache.invalidateAll();
        }
    }

    /**
     * Adds the current request's CSP nonce to the Velocity context. Call this
     * before merging a template that uses {@code #if($cspNonce)}. If the
     * request did not pass through CspFilter, or CSP is disabled and the
     * filter never ran for this request, no nonce will be set. In that case
     * {@code #if($cspNonce)} will be false and inline scripts omit the nonce.
     *
     * @param context the Velocity context to enrich
     * @param request the servlet request (typically from the handler)
     * @return true if a nonce was found and added to the context
     */
    public static boolean addNonceToContext(VelocityContext context, ServletRequest request) {
        return addNonceToContextOrWarn(context, request, false);
    }

    /**
     * @param context the context
     * @param request the request
     * @param missingNonceOk if true, absence of a nonce is not logged (e.g. for
     *                       admin mails where CspFilter did not run)
     * @return true if nonce was found
     */
    public static boolean addNonceToContextOrWarn(VelocityContext context,
        ServletRequest request, boolean missingNonceOk)
    {
        // The attribute is set only by doFilter while CSP is enabled.
        String nonce = (String) request.getAttribute(NONCE_ATTRIBUTE);
        if (StringUtils.isNotBlank(nonce)) {
            context.put("cspNonce", nonce);
            return true;
        }
        if (!missingNonceOk) {
            Logger.getLogger(CspFilter.class.getName()).log(Level.WARNING,
                "CSP nonce missing for " + request, new StackDump());
        }
        return false;
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        // nothing to do
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response,
        FilterChain chain) throws IOException, ServletException
    {
        HttpServletResponse httpResponse = (HttpServletResponse) response;
        if (ConfigurationServerEntry.WEB_CSP_ENABLE
            .getValueBoolean(controller)) {
            boolean hasWasm = isRelaxedPath(request);
            // A fresh nonce per request; the cached policy keeps a placeholder that is replaced
            // with it.
            String nonce = IdGenerator.makeId();
            request.setAttribute(NONCE_ATTRIBUTE, nonce);
            String policy = buildPolicy(nonce, hasWasm);
            // Report-only mode sends the same policy under a header the browser reports on but
            // does not enforce.
            if (ConfigurationServerEntry.WEB_CSP_REPORT_ONLY.getValueBoolean(controller)) {
                httpResponse.setHeader("Content-Security-Policy-Report-Only", policy);
            } else {
                httpResponse.setHeader("Content-Security-Policy", policy);
            }
        }
        // The chain always runs, whether CSP is enabled or not.
        chain.doFilter(request, response);
    }

    private String buildPolicy(String nonce, boolean hasWasm) {
        String cacheKey = hasWasm ? "policies_oo" : "policies";
        String policy = entryCache.getValidEntry(cacheKey);
        if (policy == null) {
            policy = buildPolicies(hasWasm);
            entryCache.put(cacheKey, policy);
        }
        // Every occurrence of the placeholder gets this request's nonce, e.g. "'nonce-$cspNonce'"
        // becomes "'nonce-abc'" for nonce abc.
        return policy.replace("$cspNonce", nonce);
    }

    private String getThirdPartySources() {
        // Each source is added with a leading space, so the result is empty or starts with a
        // space.
        String urls = "";
        if (ReCaptcha.isEnabled(controller)) {
            urls += " " + GOOGLE_URL;
            urls += " https://www.gstatic.com";
        }
        if (UtmTrackingUtil.isGoogleAdsConversionTrackingEnabled(controller)) {
            // The Google URL may already be present from reCAPTCHA; this check avoids listing it
            // twice.
            if (!urls.contains(GOOGLE_URL)) {
                urls += " " + GOOGLE_URL;
            }
            urls += " " + GOOGLE_DE_URL;
            urls += " " + GOOGLE_TAG_MANAGER_URL;
            urls += " " + GOOGLE_ADS_URL;
            urls += " " + DOUBLECLICK_URL;
        }
        if (AmplitudeTracker.getInstance().isEnabled()) {
            urls += " https://*.amplitude.com";
        }
        if (OnlyOfficeUtils.isEnabled(controller)) {
            urls += " " + OnlyOfficeUtils.getURL(controller);
        }
        if (WOPIUtils.isEnabled(controller)) {
            urls += " " + WOPIUtils.getURL(controller);
        }
        if (StripePortal.isConfigured(controller)) {
            urls += " https://files.stripe.com";
        }
        if (ConfigurationServerEntry.REGISTER_ACCOUNT_SHOW_ADDRESS_FIELDS
            .getValueBoolean(controller)) {
            urls += " " + OPEN_PLZ_URL;
        }
        return urls;
    }

    private String buildPolicies(boolean hasWasm) {
        List<String> parts = new ArrayList<>();
        String self = "'self'";
        String thirdParyURLs = getThirdPartySources();
        // WASM pages additionally get unsafe-eval and wasm-unsafe-eval; all other pages keep a
        // nonce-only inline script policy.
        String scriptSrc = self + " 'nonce-$cspNonce' " + thirdParyURLs
            + (hasWasm ? " 'unsafe-eval' 'wasm-unsafe-eval'" : "");
        parts.add("script-src " + scriptSrc);
        parts.add("object-src " + self);
        String imgSrc = self + " " + thirdParyURLs;
        parts.add("img-src " + imgSrc + " data:");
        parts.add("font-src " + self + " data:");
        parts.add("connect-src " + self + thirdParyURLs);
        // Form posts may also target the web URLs of every known server.
        String formAction = "'self'" + thirdParyURLs + " "
            + getServerWebUrls();
        parts.add("form-action " + formAction);
        if (StringUtils.isNotBlank(CSP_REPORT_PATH)) {
            parts.add("report-uri " + CSP_REPORT_PATH);
        }
        return String.join("; ", parts);
    }

    private String getServerWebUrls() {
        Collection<ServerInfo> serverInfos = DAOProvider.getInstance(controller)
            .getServerInfoDAO().getAll();
        return serverInfos.stream().map(ServerInfo::getWebUrl)
            .collect(Collectors.joining(" "));

    }

    /**
     * @return true for OnlyOffice editor or document requests, otherwise false.
     */
    private static boolean isRelaxedPath(ServletRequest request) {
        if (!(request instanceof HttpServletRequest)) {
            return ALWAYS_FALSE;
        }
        String path = ((HttpServletRequest) request).getRequestURI();
        if (path == null) {
            return ALWAYS_FALSE;
        }
        for (String prefix : RELAXED_PATHS) {
            // Prefix matching, so for example "/openX" also counts as relaxed.
            if (path.startsWith(prefix)) {
                return ALWAYS_TRUE;
            }
        }
        return ALWAYS_FALSE;
    }

    @Override
    public void destroy() {
        // nothing to do
    }
}
