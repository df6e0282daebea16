package de.prinonor.powerfolder.server.core;

import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.light.ServerInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The README's cluster: two servers on one database with shared storage. The first opens its
 * database to the second (database.port); the second runs in a process of its own, started as
 * the README says (one server per JVM). Each keeps writing its last-up time; the other reads it
 * from the database and takes it as alive. A request for the other server goes through the
 * cluster proxy.
 */
class ClusterJobTest {

    private static final String ADMIN = "admin:password";
    private static final List<String> LOG = new CopyOnWriteArrayList<>();
    private static final Handler LOG_HANDLER = new Handler() {
        @Override
        public void publish(LogRecord record) {
            LOG.add(String.valueOf(record.getMessage()));
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    private static TestServerInstance first;
    private static Process second;
    private static String secondId;

    @BeforeAll
    static void startCluster() throws Exception {
        // Dead after 20 s without a sign of life (the servers write one every 10 s); the first
        // server looks for dead ones every 5 s
        ClusterManager.NODE_STORAGE_TIMEOUT_MS = 20_000;
        ClusterManager.CLUSTER_CONNECT_NODES_MS = 5_000;
        Logger.getLogger("").addHandler(LOG_HANDLER);
        Path home = Files.createDirectories(Paths.get("target", "test-homes",
            "cluster-" + UUID.randomUUID()).toAbsolutePath());
        int databasePort = TestServerInstance.freePort();
        Properties settings = new Properties();
        settings.setProperty("folders.mount.dynamic", "true");
        settings.setProperty("folders.base.dir", home.resolve("shared").toString());
        settings.setProperty("hostname", "127.0.0.1");
        settings.setProperty("client.auto.update", "false");
        settings.setProperty("database.port", String.valueOf(databasePort));
        settings.setProperty("nick", "first");
        first = new TestServerInstance(home.resolve("first"), settings);
        Path secondHome = Files.createDirectories(home.resolve("second"));
        int webPort = TestServerInstance.freePort();
        settings.remove("database.port");
        settings.setProperty("database.url", "jdbc:h2:tcp://127.0.0.1:" + databasePort
            + "/Accounts");
        settings.setProperty("nick", "second");
        settings.setProperty("plugin.webinterface.port", String.valueOf(webPort));
        settings.setProperty("web.base.url", "http://127.0.0.1:" + webPort);
        settings.setProperty("net.port", String.valueOf(TestServerInstance.freePort()));
        settings.setProperty("net.port.d2d", "0");
        settings.setProperty("ssl.port", "0");
        settings.setProperty("plugins", Server.class.getName());
        try (OutputStream out = Files.newOutputStream(secondHome.resolve("PowerFolder.config"))) {
            settings.store(out, null);
        }
        second = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java")
            .toString(), "-cp", System.getProperty("java.class.path"),
            "de.prinonor.powerfolder.PowerFolderService").directory(secondHome.toFile())
            .redirectErrorStream(true).redirectOutput(secondHome.resolve("out.log").toFile())
            .start();
        for (long until = System.currentTimeMillis() + 120_000; secondId == null
            && System.currentTimeMillis() < until;)
        {
            Thread.sleep(1000);
            for (ServerInfo serverInfo : first.getServer().getClusterManager().getAllServers()) {
                if (!serverInfo.getNode().getId().equals(first.getController().getMySelf()
                    .getId()))
                {
                    secondId = serverInfo.getId();
                }
            }
        }
        assertTrue(secondId != null, "second server registered");
        // Its web server accepts once its servlets are up
        for (long until = System.currentTimeMillis() + 60_000;; Thread.sleep(500)) {
            try (Socket web = new Socket("127.0.0.1", webPort)) {
                break;
            } catch (IOException e) {
                if (System.currentTimeMillis() > until) {
                    throw e;
                }
            }
        }
    }

    @AfterAll
    static void stopCluster() throws Exception {
        Logger.getLogger("").removeHandler(LOG_HANDLER);
        if (second != null) {
            second.destroy();
            second.waitFor(60, TimeUnit.SECONDS);
        }
        if (first != null) {
            first.close();
        }
    }

    @Test
    void twoServersOnOneDatabaseStayAlive() throws Exception {
        String servers = send(first, "GET", "/api/servers?action=getAll", ADMIN, null).body();
        assertTrue(servers.contains(secondId) && servers.contains(first.getController()
            .getMySelf().getId()), servers);

        // Asked now and again after longer than the timeout: alive only if each new sign of
        // life is read
        ClusterManager clusterManager = first.getServer().getClusterManager();
        for (int i = 0; i < 2; i++) {
            for (ServerInfo serverInfo : clusterManager.getAllServers()) {
                assertTrue(clusterManager.isAlive(serverInfo), serverInfo.getName() + " alive");
            }
            Thread.sleep(30_000 * (1 - i));
        }
        assertTrue(LOG.stream().noneMatch(m -> m.startsWith("Server dead")),
            "no server taken as dead");
    }

    /** The admin's request names the other server: the first forwards it, the second answers. */
    @Test
    void requestForTheOtherServerGoesThroughTheClusterProxy() throws Exception {
        String path = "/api/servers?action=getAll";
        HttpResponse<String> local = send(first, "GET", path, ADMIN, null);
        assertEquals(first.getController().getMySelf().getId(), local.headers()
            .firstValue("PF-Server-ID").orElse(null));
        HttpResponse<String> proxied = send(first, "GET", path + "&targetServerID=" + secondId,
            ADMIN, null);
        assertEquals(200, proxied.statusCode(), proxied.body());
        assertEquals(secondId, proxied.headers().firstValue("PF-Server-ID").orElse(null));

        // A form: the first reads its target from the parameters, the second gets them all
        HttpResponse<String> form = send(first, "POST", "/api/servers?targetServerID=" + secondId,
            ADMIN, "action=getAll");
        assertEquals(200, form.statusCode(), form.body());
        assertEquals(secondId, form.headers().firstValue("PF-Server-ID").orElse(null));
    }
}
