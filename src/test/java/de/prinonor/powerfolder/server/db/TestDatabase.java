package de.prinonor.powerfolder.server.db;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.hibernate.cfg.Configuration;
import org.hibernate.tool.hbm2ddl.SchemaExport;

/**
 * An empty database with the settings the shipped config/hibernate.cfg.xml gives a server: an H2
 * file database in a directory of the test, or the database of the system properties
 * test.database.url/.username/.password (e.g. a local PostgreSQL), emptied first.
 */
public final class TestDatabase {

    /**
     * Written by SessionProvider.createInitialSchema into the working directory.
     */
    private static final Path SCHEMA_DUMP = Paths.get("expected_database_schema_v178.sql");

    private TestDatabase() {
    }

    public static SessionProvider open(Path dir) {
        String url = System.getProperty("test.database.url");
        if (url == null) {
            url = "jdbc:h2:" + dir.resolve("Accounts").toAbsolutePath() + ";LOCK_TIMEOUT=30000";
        }
        Properties p = new Properties();
        p.setProperty("hibernate.connection.url", url);
        p.setProperty("hibernate.connection.username",
            System.getProperty("test.database.username", "sa"));
        p.setProperty("hibernate.connection.password",
            System.getProperty("test.database.password", ""));
        p.setProperty("hibernate.dialect", DatabaseType.getTypeByURL(url).getDialectName());
        p.setProperty("hibernate.connection.provider_class",
            "org.hibernate.connection.C3P0ConnectionProvider");
        p.setProperty("hibernate.c3p0.min_size", "1");
        p.setProperty("hibernate.c3p0.max_size", "5");
        p.setProperty("hibernate.current_session_context_class", "thread");
        p.setProperty("hibernate.cache.provider_class", ClusterCacheProvider.class.getName());
        p.setProperty("hibernate.cache.use_query_cache", "false");
        Configuration cfg = new Configuration();
        cfg.setProperties(p);
        SessionProvider sProvider = new SessionProvider(cfg);
        if (System.getProperty("test.database.url") != null) {
            new SchemaExport(cfg).drop(false, true);
        }
        return sProvider;
    }

    public static void close(SessionProvider sProvider, boolean dumpExisted) throws Exception {
        if (sProvider != null) {
            sProvider.close();
        }
        if (!dumpExisted) {
            Files.deleteIfExists(SCHEMA_DUMP);
        }
    }

    public static boolean dumpExists() {
        return Files.exists(SCHEMA_DUMP);
    }
}
