package de.prinonor.powerfolder.server.web.security;

/**
 * HTML that is already escaped or sanitized. The escape handlers of the templates escape String
 * values only, so a SafeHtml is inserted as it is, by its toString().
 */
public final class SafeHtml {

    private final String html;

    private SafeHtml(String html) {
        this.html = html;
    }

    /**
     * @param html
     *            escaped or sanitized HTML
     */
    public static SafeHtml of(String html) {
        return new SafeHtml(html);
    }

    @Override
    public String toString() {
        return html;
    }
}
