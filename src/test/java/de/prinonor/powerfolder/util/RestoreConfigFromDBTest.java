package de.prinonor.powerfolder.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.cli.ToolRun;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.SessionProvider;
import de.prinonor.powerfolder.server.db.migrate.DatabaseMigrator;
import de.prinonor.powerfolder.server.db.sql.FolderInfoDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.FolderSettingsDAOsqlImpl;
import de.prinonor.powerfolder.server.security.AccountDAOsqlImpl;
import de.prinonor.powerfolder.util.db.PermissionUserType;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The RestoreConfigFromDB tool: a client config rebuilt from the folder settings in a database. */
class RestoreConfigFromDBTest {

    @TempDir
    Path dir;

    @Test
    void writesOneFolderEntryPerStoredFolderUnderItsOwner() throws Exception {
        String template;
        try (InputStream in = getClass().getResourceAsStream("/config/hibernate.cfg.xml")) {
            template = new String(in.readAllBytes(), "UTF-8").replace("$USERNAME$", "sa")
                .replace("$PASSWORD$", "").replace("$SHOW_SQL$", "false")
                .replace("$CONNECTIONS_MAX$", "2").replace("<session-factory>",
                    "<session-factory><property name=\"hibernate.dialect\">"
                        + "org.hibernate.dialect.H2Dialect</property>");
        }
        Files.createDirectories(dir.resolve("src/test-resources"));
        Files.writeString(dir.resolve("src/test-resources/hibernate.cfg.xml"), template);
        Path seedConfig = dir.resolve("seed.cfg.xml");
        Files.writeString(seedConfig, template.replace("$URL$", "jdbc:h2:" + dir.resolve("Accounts")));

        DAOProvider db = new DAOProvider();
        db.setSessionProvider(new SessionProvider(seedConfig));
        new DatabaseMigrator(db.getSessionProvider()).checkAndRun();
        FolderInfoDAOsqlImpl folderInfos = new FolderInfoDAOsqlImpl(db);
        db.setFolderInfoDAO(folderInfos);
        PermissionUserType.setFolderInfoDAO(folderInfos);
        FolderSettingsDAOsqlImpl settings = new FolderSettingsDAOsqlImpl(db);
        AccountDAOsqlImpl accounts = new AccountDAOsqlImpl(db);
        Constructor<FolderSettings> newSettings = FolderSettings.class
            .getDeclaredConstructor(FolderInfo.class, FolderPermission.class);
        newSettings.setAccessible(true);
        FolderInfo projects = FolderInfoFactory.lookupInstance("F-PROJECTS", "Projects");
        FolderInfo orphan = FolderInfoFactory.lookupInstance("F-ORPHAN", "Orphan");
        for (FolderInfo folder : List.of(projects, orphan)) {
            folderInfos.store(folder);
            settings.store(newSettings.newInstance(folder, FolderPermission.read(folder)));
        }
        Account alice = new Account();
        alice.setUsername("alice@shop.example");
        alice.grant(FolderPermission.owner(projects));
        accounts.store(alice);
        db.stop();

        ToolRun run = ToolRun.java(dir, List.of("-Duser.home=" + dir), RestoreConfigFromDB.class);

        assertEquals(0, run.exitCode, run.err);
        Properties config = new Properties();
        try (InputStream in = Files.newInputStream(dir.resolve("PowerFolder_restored.config"))) {
            config.load(in);
        }
        Map<String, String> dirs = new HashMap<>();
        for (String key : config.stringPropertyNames()) {
            if (key.endsWith(".id")) {
                String prefix = key.substring(0, key.length() - 3);
                dirs.put(config.getProperty(key), config.getProperty(prefix + ".dir"));
                assertEquals("5", config.getProperty(prefix + ".versions"));
                assertTrue(config.getProperty(prefix + ".syncprofile").endsWith("automatic_synchronization,true"));
            }
        }
        assertEquals(Map.of("F-PROJECTS", "E:\\PowerFolder\\alice@shop.example\\Projects",
            "F-ORPHAN", "E:\\PowerFolder\\Orphan"), dirs);
    }
}
