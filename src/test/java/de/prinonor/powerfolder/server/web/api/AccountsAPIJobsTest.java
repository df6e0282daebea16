package de.prinonor.powerfolder.server.web.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PowerFolder;

import java.io.OutputStream;
import java.net.ServerSocket;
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

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The account, organization and auto-complete jobs of the JSON API, called over HTTP on the
 * server plugin started like PowerFolderService starts it.
 */
class AccountsAPIJobsTest {

    private static final String ADMIN = "apiadmin";
    private static final String ADMIN_PASSWORD = "Adm1n!pass";

    private static Path home;
    private static String oldHome;
    private static Controller controller;
    private static String base;
    private static final HttpClient HTTP = HttpClient.newBuilder()
        .connectTimeout(Duration.ofSeconds(10)).build();

    @BeforeAll
    static void startServer() throws Exception {
        home = Files.createTempDirectory("pf-api-accounts");
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        base = "http://127.0.0.1:" + port;
        Properties config = new Properties();
        config.setProperty("plugins", "de.prinonor.powerfolder.server.core.Server");
        config.setProperty("plugin.webinterface.port", String.valueOf(port));
        config.setProperty("plugin.webinterface.username", ADMIN);
        config.setProperty("plugin.webinterface.password", ADMIN_PASSWORD);
        config.setProperty("web.base.url", base);
        config.setProperty("ssl.port", "0");
        config.setProperty("net.port", "0");
        config.setProperty("net.port.d2d", "0");
        Path dir = Files.createDirectories(home.resolve(".PowerFolder"));
        try (OutputStream out = Files.newOutputStream(dir.resolve("apitest.config"))) {
            config.store(out, null);
        }
        controller = Controller.createController();
        controller.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "apitest"}));
        long until = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                if (call("GET", "/testavailability", null, null).statusCode() == 200) {
                    break;
                }
            } catch (java.io.IOException e) {
                // Not listening yet
            }
            if (System.currentTimeMillis() > until) {
                throw new IllegalStateException("Web interface did not come up on " + base);
            }
            Thread.sleep(500);
        }
    }

    @AfterAll
    static void stopServer() {
        if (controller != null) {
            controller.shutdown();
        }
        System.setProperty("user.home", oldHome);
    }

    private static HttpResponse<String> call(String method, String path, String user, String form)
        throws Exception
    {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path))
            .timeout(Duration.ofSeconds(60));
        if (user != null) {
            String[] up = user.split(":", 2);
            b.header("Authorization", "Basic " + Base64.getEncoder()
                .encodeToString((up[0] + ":" + up[1]).getBytes(StandardCharsets.UTF_8)));
        }
        if ("POST".equals(method)) {
            b.header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        } else {
            b.GET();
        }
        return HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String form(String... kv) {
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

    private static String admin() {
        return ADMIN + ":" + ADMIN_PASSWORD;
    }
}
