package de.prinonor.powerfolder.server.web.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The CORS and WebDAV-probe filters of the web server chain, on a Jetty on a free loopback port.
 */
class WebFiltersTest {

    private static Server server;
    private static String base;

    @BeforeAll
    static void start() throws Exception {
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addFilter(MSWebDAVWorkaroundFilter.class, "/*", EnumSet.allOf(DispatcherType.class));
        context.addFilter(new FilterHolder(new CORSFilter(null)), "/*", EnumSet.allOf(DispatcherType.class));
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                resp.setStatus(299);
                resp.getWriter().write("servlet");
            }
        }), "/*");
        server.setHandler(context);
        server.start();
        base = "http://127.0.0.1:" + connector.getLocalPort();
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    private static HttpResponse<String> send(String path, String method, String... headers)
        throws IOException, InterruptedException
    {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path))
            .method(method, HttpRequest.BodyPublishers.noBody());
        if (headers.length > 0) {
            b.headers(headers);
        }
        return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void preflightIsAnsweredAndCorsHeadersAreSet() throws Exception {
        HttpResponse<String> pre = send("/api/folders", "OPTIONS",
            "Origin", "http://other.test", "Access-Control-Request-Method", "POST");
        assertEquals(200, pre.statusCode());
        assertEquals("http://other.test", pre.headers().firstValue("Access-Control-Allow-Origin").orElse(null));

        HttpResponse<String> get = send("/api/folders", "GET", "Origin", "http://other.test");
        assertEquals(299, get.statusCode());
        assertEquals("http://other.test", get.headers().firstValue("Access-Control-Allow-Origin").orElse(null));

        HttpResponse<String> plain = send("/api/folders", "GET");
        assertEquals(299, plain.statusCode());
        assertNull(plain.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void windowsWebDAVProbeOutsideWebDAVPathGetsDavCapabilities() throws Exception {
        String agent = "Microsoft-WebDAV-MiniRedir/10.0.19045";
        HttpResponse<String> probe = send("/", "OPTIONS", "User-Agent", agent);
        assertEquals(200, probe.statusCode());
        assertEquals("1, 2", probe.headers().firstValue("DAV").orElse(null));

        assertEquals(299, send("/webdav/Docs", "OPTIONS", "User-Agent", agent).statusCode());
        assertEquals(299, send("/", "OPTIONS", "User-Agent", "Mozilla/5.0").statusCode());
    }
}
