package de.prinonor.powerfolder.server.web.security;

import org.jsoup.Jsoup;
import org.jsoup.safety.Safelist;

/**
 * Strips script tags and event handlers from HTML to prevent XSS.
 * Uses Jsoup HTML parser (not regex).
 * Allowlist: basic formatting, links and images. No scripts, styles, or event handlers.
 */
public final class HtmlSanitizer {

    /**
     * Static utility; not instantiated.
     */
    private HtmlSanitizer() {}

    /**
     * Sanitizes HTML by stripping script tags, event handlers, and dangerous content.
     *
     * @param html raw HTML input
     * @return sanitized HTML safe for display
     */
    public static String sanitize(String html) {
        // Null input gives null so callers can pass optional fields through.
        if (html == null) {
            return null;
        }
        // removes script tags, javascript: URLs, event handlers (onclick, onerror, etc)
        // Jsoup normalizes to well-formed output
        return Jsoup.clean(html, Safelist.basicWithImages());
    }
}
