/*
 * Starts one server and sends raw requests with extra header pairs to check two filters. A
 * preflight OPTIONS with an Origin gets 200 without credentials, and CORS headers echo the Origin
 * only when the request carried one. An OPTIONS from the Windows WebDAV client outside the WebDAV
 * path is answered with DAV capabilities, while another agent passes on.
 */
package de.prinonor.powerfolder.server.web.security;

import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The CORS and WebDAV-probe filters of the chain WebInterfaceJetty installs, over HTTP on a
 * started server.
 */
class WebFiltersTest {

    /**
     * A foreign origin; the filter is expected to echo it back unchanged.
     */
    private static final String ORIGIN = "http://other.test";

    private static TestServerInstance server;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServerInstance(Files.createTempDirectory(Files.createDirectories(
            Path.of("target", "test-homes")), "filters").toAbsolutePath(), new Properties());
        TestWeb.awaitUp(server);
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    /**
     * Gives null when the response has no such header, so assertNull can check its absence.
     */
    private static String allowedOrigin(HttpResponse<String> r) {
        return r.headers().firstValue("Access-Control-Allow-Origin").orElse(null);
    }

    @Test
    void preflightIsAnsweredAndCorsHeadersAreSet() throws Exception {
        // The preflight carries no credentials and still gets 200 with the origin allowed.
        HttpResponse<String> pre = send(server, "OPTIONS", "/api/folders", null, null,
            "Origin", ORIGIN, "Access-Control-Request-Method", "POST");
        assertEquals(200, pre.statusCode());
        assertEquals(ORIGIN, allowedOrigin(pre));

        String getAll = "/api/accounts?action=getAll";
        // With Origin the header echoes it; the same request without Origin gets no such header.
        HttpResponse<String> get = send(server, "GET", getAll, "admin:password", null,
            "Origin", ORIGIN);
        assertEquals(200, get.statusCode(), get.body());
        assertEquals(ORIGIN, allowedOrigin(get));
        assertNull(allowedOrigin(send(server, "GET", getAll, "admin:password", null)));
    }

    @Test
    void windowsWebDAVProbeOutsideWebDAVPathGetsDavCapabilities() throws Exception {
        // This agent on "/" gets 200 and DAV "1, 2" at once.
        String agent = "Microsoft-WebDAV-MiniRedir/10.0.19045";
        HttpResponse<String> probe = send(server, "OPTIONS", "/", null, null, "User-Agent", agent);
        assertEquals(200, probe.statusCode());
        assertEquals("1, 2", probe.headers().firstValue("DAV").orElse(null));

        HttpResponse<String> browser = send(server, "OPTIONS", "/", null, null,
            "User-Agent", "Mozilla/5.0");
        // Another agent passes on to the chain: an unlicensed server sends it to the activation page
        assertEquals(302, browser.statusCode());
        assertEquals(server.getWebURL() + "/activation",
            browser.headers().firstValue("Location").orElse(null));
        assertNull(browser.headers().firstValue("DAV").orElse(null));
    }
}
