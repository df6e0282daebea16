/*
 * Rebuilds a config from the folder settings stored in the H2 database named Accounts, for folders
 * that no longer have one. A copy of the test Hibernate config, pointed at that database, feeds a
 * SessionProvider, on which the DAOs are built through a shared DAOProvider. Each stored folder
 * setting is mapped to a local folder path and written into one Properties object, which is then
 * saved as the restored config. The config copy must be written and closed before the
 * SessionProvider is created, and the DAOs must be wired before the first query.
 */
package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.AccountDAOsqlImpl;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.SessionProvider;
import de.prinonor.powerfolder.disk.dao.FolderInfoDAO;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.sql.FolderInfoDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.FolderSettingsDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.MemberInfoDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.ServerInfoDAOsqlImpl;
import de.prinonor.powerfolder.util.db.PermissionUserType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Recreates a config with the folders found in the H2 database {@code Accounts} and saves it to
 * {@code PowerFolder_restored.config}.
 */
public class RestoreConfigFromDB {

    public static void main(String... args) throws IOException {
        Path dataFile = Paths.get("Accounts.h2.db");

        // Hibernate config pointing at the database to restore from
        Path configFile = Paths.get("src/test-resources/hibernate.cfg.xml");
        Path configFileNew = Controller.getMiscFilesLocation().resolve("hibernate.cfg.xml").toAbsolutePath();
        BufferedReader r = new BufferedReader(Files.newBufferedReader(configFile, Charset.forName("UTF-8")));
        BufferedWriter wr = new BufferedWriter(Files.newBufferedWriter(configFileNew, Charset.forName("UTF-8")));

        String l = null;
        while ((l = r.readLine()) != null) {
            // Only the placeholder text is replaced, so every other line of the template is copied
            // unchanged.
            if (l.contains("$URL$")) {
                l = l.replace("$URL$", "jdbc:h2:Accounts");
            }
            wr.write(l);
            wr.newLine();
        }
        r.close();
        // Closing flushes the buffered copy, which must be complete before the SessionProvider reads
        // it.
        wr.close();

        SessionProvider sessionProvider = new SessionProvider(configFileNew);

        DAOProvider daoProvider = new DAOProvider();
        daoProvider.setSessionProvider(sessionProvider);

        daoProvider.setServerInfoDAO(new ServerInfoDAOsqlImpl(daoProvider));

        daoProvider.setMemberInfoDAO(new MemberInfoDAOsqlImpl(daoProvider));

        FolderInfoDAO folderInfoDao = new FolderInfoDAOsqlImpl(daoProvider);
        daoProvider.setFolderInfoDAO(folderInfoDao);
        // The folder info DAO is also handed to PermissionUserType as a static setting, and this
        // happens before any query is run.
        PermissionUserType.setFolderInfoDAO(folderInfoDao);

        // This DAO is used directly and is not registered with the DAOProvider.
        FolderSettingsDAO folderSettingsDAO = new FolderSettingsDAOsqlImpl(daoProvider);

        AccountDAO accountDAO = new AccountDAOsqlImpl(daoProvider);
        daoProvider.setAccountDAO(accountDAO);

        Properties properties = new Properties();

        String basePath = "E:\\PowerFolder\\";

        // Each setting adds its entries to the same Properties object, so the folder entries add
        // up while the node and network IDs are overwritten by each owner that has a server, which
        // means the last one found wins.
        for (FolderSettings folderSetting : folderSettingsDAO.get(FolderSettingsFilterModel.all(-1))) {
            System.out.println("Found: " + folderSetting);

            FolderInfo folderInfo = folderSetting.getFolder();

            Account account = accountDAO.findFolderOwner(folderSetting.getFolder());
            // A folder without a known owner goes directly under the base path, with no account
            // subfolder.
            String path = basePath;
            if (account != null) {
                path = path + PathUtils.removeInvalidFilenameChars(account.getUsername()) + "\\";
                ServerInfo serverInfo = account.getServer();
                if (serverInfo != null) {
                    properties.setProperty(ConfigurationEntry.NODE_ID.getConfigKey(), serverInfo.getNode().id);
                    properties.setProperty(ConfigurationEntry.NETWORK_ID.getConfigKey(), serverInfo.getNode().networkId);
                }
            }

            Path pathF = Paths.get(path + PathUtils.removeInvalidFilenameChars(folderInfo.getName()));

            de.prinonor.powerfolder.disk.FolderSettings localFolderSettings = new de.prinonor.powerfolder.disk.FolderSettings(pathF, SyncProfile.AUTOMATIC_SYNCHRONIZATION, 5);
            localFolderSettings.set(folderSetting.getFolder(), properties);
        }

        Path restoredConfigFile = Paths.get("PowerFolder_restored.config");
        PropertiesUtil.saveConfig(restoredConfigFile, properties, "Restored config");

        // The provider is stopped only after the config is saved, so a failed save leaves it
        // running.
        daoProvider.stop();
    }
}
