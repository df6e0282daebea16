package de.prinonor.powerfolder.server.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.core.TestServerInstance;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * The transfer monitor on a server with shared storage (folders mounted from the database): it
 * starts, with its "Remote monitor" folder, and finds that folder again at the next start.
 */
class MonitorPluginTest {

    /** @return the id of the monitor folder of the started server. */
    private static String startAndStop(Path home, Properties settings) throws Exception {
        try (TestServerInstance server = new TestServerInstance(home, settings)) {
            Controller controller = server.getController();
            MonitorPlugin plugin = MonitorPlugin.getInstance(controller);
            assertTrue(controller.getPluginManager().isEnabled(plugin), "monitor plugin started");
            return plugin.getMonitorFolder().getId();
        }
    }

    @Test
    void theMonitorFolderIsMadeOnce() throws Exception {
        Path home = Files.createDirectories(Paths.get("target", "test-homes",
            "monitor-" + UUID.randomUUID()).toAbsolutePath());
        Properties settings = new Properties();
        settings.setProperty("plugins", Server.class.getName() + ','
            + MonitorPlugin.class.getName());
        // The CSV transfer log: its files go into the monitor folder, made for it alone
        settings.setProperty("monitor.transfer.use_csv", "true");
        settings.setProperty("monitor.transfer.use_sql", "true");
        settings.setProperty("folders.mount.dynamic", "true");
        settings.setProperty("folders.base.dir", home.resolve("folders").toString());

        String first = startAndStop(home, settings);
        // The next start with the config the server saved (on new ports)
        Properties saved = new Properties();
        try (InputStream in = Files.newInputStream(home.resolve(".PowerFolder/test.config"))) {
            saved.load(in);
        }
        saved.keySet().removeAll(List.of("net.port", "plugin.webinterface.port", "web.base.url"));
        assertEquals(first, startAndStop(home, saved));
        try (Stream<Path> dirs = Files.list(home.resolve("folders"))) {
            assertEquals(1, dirs.filter(d -> d.getFileName().toString()
                .startsWith("Remote monitor")).count());
        }
    }
}
