/*
 * Starts a server in a fresh home, stores account alice through the API and lets her create folder
 * Projects, then closes the server. A hibernate config filled in from the classpath template is
 * written under home/.PowerFolder, and the tool runs there with its own user.home. The test reads
 * PowerFolder_restored.config, groups its entries by the prefix of each key ending in ".id" and
 * checks name, dir, versions and sync profile per folder.
 */
package de.prinonor.powerfolder.util;

import static de.prinonor.powerfolder.server.core.TestWeb.createFolder;
import static de.prinonor.powerfolder.server.core.TestWeb.form;
import static de.prinonor.powerfolder.server.core.TestWeb.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.cli.ToolRun;
import de.prinonor.powerfolder.server.core.TestServerInstance;
import de.prinonor.powerfolder.server.core.TestWeb;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The RestoreConfigFromDB tool on the database of a server that stored the folder settings of an
 * account's folder and of its maintenance folder.
 */
class RestoreConfigFromDBTest {

    @Test
    void writesOneFolderEntryPerStoredFolderUnderItsOwner() throws Exception {
        Path home = Files.createTempDirectory(Files.createDirectories(
            Path.of("target", "test-homes")), "restore").toAbsolutePath();
        String projects;
        // The server is closed by the try block before the tool opens the same database.
        try (TestServerInstance server = new TestServerInstance(home, new Properties())) {
            TestWeb.awaitUp(server);
            send(server, "POST", "/api/accounts", "admin:password", form("action", "store",
                "username", "alice@shop.example", "password", "Xy12!abcd"));
            projects = createFolder(server, "alice@shop.example:Xy12!abcd", "Projects").getString("id");
        }
        // The tool reads the database of its working dir through this config
        Path dir = home.resolve(".PowerFolder");
        String template;
        try (InputStream in = getClass().getResourceAsStream("/config/hibernate.cfg.xml")) {
            // Fills the template's placeholders and inserts the H2 dialect property as the first
            // child of session-factory.
            template = new String(in.readAllBytes(), "UTF-8").replace("$USERNAME$", "sa")
                .replace("$PASSWORD$", "").replace("$SHOW_SQL$", "false")
                .replace("$CONNECTIONS_MAX$", "2").replace("<session-factory>",
                    "<session-factory><property name=\"hibernate.dialect\">"
                        + "org.hibernate.dialect.H2Dialect</property>");
        }
        Files.writeString(Files.createDirectories(dir.resolve("src/test-resources"))
            .resolve("hibernate.cfg.xml"), template);

        // user.home is set to a separate dir under home.
        ToolRun run = ToolRun.java(dir, List.of("-Duser.home=" + home.resolve("tool")),
            RestoreConfigFromDB.class);

        assertEquals(0, run.exitCode, run.err);
        Properties config = new Properties();
        try (InputStream in = Files.newInputStream(dir.resolve("PowerFolder_restored.config"))) {
            config.load(in);
        }
        Map<String, String> dirs = new HashMap<>();
        for (String key : config.stringPropertyNames()) {
            // A key "f.id" gives prefix "f", whose entries f.name, f.dir, f.versions and
            // f.syncprofile are then read.
            if (key.endsWith(".id")) {
                String prefix = key.substring(0, key.length() - 3);
                dirs.put(config.getProperty(prefix + ".name"), config.getProperty(prefix + ".dir"));
                assertEquals("5", config.getProperty(prefix + ".versions"));
                assertTrue(config.getProperty(prefix + ".syncprofile").endsWith("automatic_synchronization,true"));
            }
        }
        // Exactly two folders: Projects under its owner's name and server_maintenance directly
        // under E:\PowerFolder.
        assertEquals(Map.of("Projects", "E:\\PowerFolder\\alice@shop.example\\Projects",
            "server_maintenance", "E:\\PowerFolder\\server_maintenance"), dirs);
        // The id of alice's Projects folder occurs as some value in the file.
        assertTrue(config.containsValue(projects));
    }
}
