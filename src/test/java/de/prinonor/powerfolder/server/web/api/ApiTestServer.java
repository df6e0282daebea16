package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.server.core.TestServerInstance;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Base64;
import java.util.Properties;

/**
 * The server of an API job test: a {@link TestServerInstance} below target/ (the server refuses
 * folder bases and storages in temp directories) with the given admin, called over HTTP once
 * /testavailability answers.
 */
final class ApiTestServer implements AutoCloseable {

    private static final HttpClient HTTP = HttpClient.newBuilder()
        .connectTimeout(Duration.ofSeconds(10)).build();

    final TestServerInstance server;
    final Path home;
    private final String admin;

    ApiTestServer(String name, String admin, String adminPassword, Properties settings)
        throws Exception
    {
        this.admin = admin + ":" + adminPassword;
        home = Files.createTempDirectory(Files.createDirectories(Path.of("target", "test-homes")),
            name).toAbsolutePath();
        settings.setProperty("plugin.webinterface.username", admin);
        settings.setProperty("plugin.webinterface.password", adminPassword);
        server = new TestServerInstance(home, settings);
        long until = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                if (call("GET", "/testavailability", null, null).statusCode() == 200) {
                    return;
                }
            } catch (IOException e) {
                // Not listening yet
            }
            if (System.currentTimeMillis() > until) {
                throw new IllegalStateException("Web interface did not come up on " + base());
            }
            Thread.sleep(500);
        }
    }

    String base() {
        return server.getWebURL();
    }

    /** @return the admin's credentials for {@link #call}. */
    String admin() {
        return admin;
    }

    /**
     * @param user "name:password" for Basic auth, "Bearer token", or null
     * @param form the url-encoded body of a POST
     */
    HttpResponse<String> call(String method, String path, String user, String form)
        throws IOException, InterruptedException
    {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base() + path))
            .timeout(Duration.ofSeconds(60));
        if (user != null && user.startsWith("Bearer ")) {
            b.header("Authorization", user);
        } else if (user != null) {
            b.header("Authorization", "Basic " + Base64.getEncoder()
                .encodeToString(user.getBytes(StandardCharsets.UTF_8)));
        }
        if ("POST".equals(method)) {
            b.header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        } else {
            b.GET();
        }
        return HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    static String form(String... kv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(kv[i], StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    @Override
    public void close() {
        server.close();
    }
}
