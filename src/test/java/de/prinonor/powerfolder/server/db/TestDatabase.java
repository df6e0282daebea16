package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PowerFolder;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * An empty database, opened as the server opens its own at start (DAOProvider.init):
 * SessionProvider fills the shipped config/hibernate.cfg.xml from the settings of a node whose
 * config dir lies in a directory of the test, which gives the H2 file database there.
 */
public final class TestDatabase {

    /**
     * Written by SessionProvider.createInitialSchema into the working directory.
     */
    private static final Path SCHEMA_DUMP = Paths.get("expected_database_schema_v178.sql");

    /**
     * Connections in the pool of the database.
     */
    public static final int POOL_SIZE = 4;

    private TestDatabase() {
    }

    public static SessionProvider open(Path dir) throws Exception {
        String oldHome = System.getProperty("user.home");
        System.setProperty("user.home", dir.toString());
        try {
            Properties config = new Properties();
            config.setProperty("net.port", "0");
            config.setProperty(ConfigurationEntry.NET_BIND_ADDRESS.getConfigKey(), "127.0.0.1");
            config.setProperty(ConfigurationEntry.PLUGINS.getConfigKey(), "");
            config.setProperty("database.connections.max", String.valueOf(POOL_SIZE));
            try (OutputStream out = Files.newOutputStream(Controller.getMiscFilesLocation()
                .resolve("db.config")))
            {
                config.store(out, null);
            }
            Controller controller = Controller.createController();
            controller.startConfig(PowerFolder.parseCommandLine(new String[]{"-c", "db"}));
            SessionProvider sProvider = new SessionProvider(controller);
            sProvider.open();
            return sProvider;
        } finally {
            System.setProperty("user.home", oldHome);
        }
    }

    public static void close(SessionProvider sProvider, boolean dumpExisted) throws Exception {
        if (sProvider != null) {
            sProvider.close();
            sProvider.getController().shutdown();
            // The pool closes its connections in a thread of its own; the last close writes the
            // database files and deletes their lock in the config dir.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("Resource Destroyer")) {
                    thread.join();
                }
            }
        }
        if (!dumpExisted) {
            Files.deleteIfExists(SCHEMA_DUMP);
        }
    }

    public static boolean dumpExists() {
        return Files.exists(SCHEMA_DUMP);
    }
}
