package de.prinonor.powerfolder.server.core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.light.ServerInfo;

import java.io.OutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

/**
 * The README's cluster: two servers on one database with shared storage. The first opens its
 * database to the second (database.port); the second runs in a process of its own, started as
 * the README says (one server per JVM). Each keeps writing its last-up time; the other reads it
 * from the database and takes it as alive.
 */
class ClusterJobTest {

    private static String getAllServers(String webURL) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(webURL
            + "/api/servers?action=getAll")).header("Authorization", "Basic "
            + Base64.getEncoder().encodeToString("admin:password".getBytes(
                StandardCharsets.UTF_8))).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString())
            .body();
    }

    @Test
    void twoServersOnOneDatabaseStayAlive() throws Exception {
        // Dead after 20 s without a sign of life (the servers write one every 10 s); the first
        // server looks for dead ones every 5 s
        ClusterManager.NODE_STORAGE_TIMEOUT_MS = 20_000;
        ClusterManager.CLUSTER_CONNECT_NODES_MS = 5_000;
        List<String> warnings = new CopyOnWriteArrayList<>();
        Logger.getLogger("").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                warnings.add(String.valueOf(record.getMessage()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        Path home = Files.createDirectories(Paths.get("target", "test-homes",
            "cluster-" + UUID.randomUUID()).toAbsolutePath());
        int databasePort = TestServerInstance.freePort();
        Properties settings = new Properties();
        settings.setProperty("folders.mount.dynamic", "true");
        settings.setProperty("folders.base.dir", home.resolve("shared").toString());
        settings.setProperty("client.auto.update", "false");
        settings.setProperty("database.port", String.valueOf(databasePort));
        try (TestServerInstance first = new TestServerInstance(home.resolve("first"), settings)) {
            Path secondHome = Files.createDirectories(home.resolve("second"));
            int webPort = TestServerInstance.freePort();
            settings.remove("database.port");
            settings.setProperty("database.url", "jdbc:h2:tcp://127.0.0.1:" + databasePort
                + "/Accounts");
            settings.setProperty("plugin.webinterface.port", String.valueOf(webPort));
            settings.setProperty("web.base.url", "http://127.0.0.1:" + webPort);
            settings.setProperty("net.port", String.valueOf(TestServerInstance.freePort()));
            settings.setProperty("net.port.d2d", "0");
            settings.setProperty("ssl.port", "0");
            settings.setProperty("plugins", Server.class.getName());
            try (OutputStream out = Files.newOutputStream(secondHome.resolve(
                "PowerFolder.config")))
            {
                settings.store(out, null);
            }
            Process second = new ProcessBuilder(Paths.get(System.getProperty("java.home"),
                "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
                "de.prinonor.powerfolder.PowerFolderService").directory(secondHome.toFile())
                .redirectErrorStream(true).redirectOutput(secondHome.resolve("out.log")
                    .toFile()).start();
            try {
                String secondId = null;
                long until = System.currentTimeMillis() + 120_000;
                while (secondId == null && System.currentTimeMillis() < until) {
                    Thread.sleep(1000);
                    for (ServerInfo serverInfo : first.getServer().getClusterManager()
                        .getAllServers())
                    {
                        if (!serverInfo.getNode().getId().equals(first.getController()
                            .getMySelf().getId()))
                        {
                            secondId = serverInfo.getId();
                        }
                    }
                }
                assertTrue(secondId != null, "second server registered");
                String servers = getAllServers(first.getWebURL());
                assertTrue(servers.contains(secondId) && servers.contains(first.getController()
                    .getMySelf().getId()), servers);

                // Asked now and again after longer than the timeout: alive only if each new
                // sign of life is read
                ClusterManager clusterManager = first.getServer().getClusterManager();
                for (int i = 0; i < 2; i++) {
                    for (ServerInfo serverInfo : clusterManager.getAllServers()) {
                        assertTrue(clusterManager.isAlive(serverInfo), serverInfo.getName()
                            + " alive");
                    }
                    Thread.sleep(30_000 * (1 - i));
                }
                assertTrue(warnings.stream().noneMatch(m -> m.startsWith("Server dead")),
                    "no server taken as dead");
            } finally {
                second.destroy();
                second.waitFor(60, TimeUnit.SECONDS);
            }
        }
    }
}
