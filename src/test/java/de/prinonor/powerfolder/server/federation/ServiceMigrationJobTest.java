package de.prinonor.powerfolder.server.federation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.pro.loader.LicenceGate;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.util.LoginUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Properties;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Service migration between two servers in one JVM, both behind the licence check: the target's
 * own client logs into the source service (server.host/server.nodeid) with the licence service
 * account and copies an account of the source.
 */
class ServiceMigrationJobTest {

    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private TestServerInstance source;
    private TestServerInstance target;

    @AfterEach
    void tearDown() {
        if (target != null) {
            target.close();
        }
        if (source != null) {
            source.close();
        }
    }

    @Test
    void anAccountOfTheSourceServiceIsListedAndCopied() throws Exception {
        Path root = Files.createDirectories(Path.of("target", "test-homes")).toAbsolutePath();
        String sourceNode = "source-" + UUID.randomUUID();
        int sourcePort = TestServerInstance.freePort();
        Properties settings = new Properties();
        settings.setProperty("nodeid", sourceNode);
        settings.setProperty("net.port", String.valueOf(sourcePort));
        settings.setProperty("plugin.webinterface.username", "srcadmin");
        settings.setProperty("plugin.webinterface.password", "Src-Admin!123");
        source = new TestServerInstance(Files.createTempDirectory(root, "migration-source"), settings);
        LicenceGate.passed(source.getController());
        awaitWeb(source);
        assertEquals(201, call(source, "srcadmin:Src-Admin!123", "action=store"
            + "&username=carol%40example.org&password=Carol%21Secret-123").statusCode());

        settings = new Properties();
        settings.setProperty("server.host", "127.0.0.1:" + sourcePort);
        settings.setProperty("server.nodeid", sourceNode);
        settings.setProperty("license.service.username", "srcadmin");
        settings.setProperty("license.service.password_obf",
            LoginUtil.obfuscate("Src-Admin!123".toCharArray()));
        target = new TestServerInstance(Files.createTempDirectory(root, "migration-target"), settings);
        LicenceGate.passed(target.getController());
        awaitWeb(target);

        HttpResponse<String> listed = HTTP.send(request(target, "admin:password",
            "?action=copyAll").build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, listed.statusCode(), listed.body());
        assertTrue(listed.body().contains("carol@example.org"), listed.body());

        // Not on the source: nothing to copy
        assertEquals(404, call(target, "admin:password", "action=migrationCopy&id=nobody%40example.org")
            .statusCode());
        assertNull(target.getServer().getDAOProvider().getAccountDAO().findByUsername("carol@example.org"));
        HttpResponse<String> copied = call(target, "admin:password",
            "action=migrationCopy&id=carol%40example.org");
        assertEquals(200, copied.statusCode(), copied.body());
        Account carol = target.getServer().getDAOProvider().getAccountDAO()
            .findByUsername("carol@example.org");
        assertNotNull(carol);
        assertEquals(source.getServer().getDAOProvider().getAccountDAO()
            .findByUsername("carol@example.org").getOID(), carol.getOID());
    }

    private static void awaitWeb(TestServerInstance server) throws Exception {
        long until = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                if (HTTP.send(HttpRequest.newBuilder(URI.create(server.getWebURL()
                    + "/testavailability")).build(), HttpResponse.BodyHandlers.ofString())
                    .statusCode() == 200)
                {
                    return;
                }
            } catch (java.io.IOException e) {
                // Not listening yet
            }
            if (System.currentTimeMillis() > until) {
                throw new IllegalStateException("Web interface did not come up on " + server.getWebURL());
            }
            Thread.sleep(300);
        }
    }

    private static HttpRequest.Builder request(TestServerInstance server, String credentials,
        String query)
    {
        return HttpRequest.newBuilder(URI.create(server.getWebURL() + "/api/accounts" + query))
            .header("Authorization", "Basic " + Base64.getEncoder()
                .encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
    }

    private static HttpResponse<String> call(TestServerInstance server, String credentials,
        String form) throws Exception
    {
        return HTTP.send(request(server, credentials, "").header("Content-Type",
            "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form))
            .build(), HttpResponse.BodyHandlers.ofString());
    }
}
