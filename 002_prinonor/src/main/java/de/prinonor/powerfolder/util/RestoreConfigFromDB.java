/*
 * Command-line tool that rebuilds a PowerFolder config file from the folder settings stored in the
 * local H2 Accounts database. It first writes a Hibernate config pointing at that database, then
 * wires SQL DAOs into a standalone DAOProvider. Next it walks every stored FolderSettings, derives
 * a local folder path from the owner, and writes each folder's settings into one shared Properties
 * object. That object is saved as PowerFolder_restored.config, and then the DAO provider is
 * stopped.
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
import de.prinonor.powerfolder.server.db.sql.MemberInfoDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.FolderSettingsDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.ServerInfoDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.FolderInfoDAOsqlImpl;
import de.prinonor.powerfolder.server.db.SessionProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.db.PermissionUserType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public class RestoreConfigFromDB {
    public static void main(String... args) throws IOException {
        Path userDir = Paths.get("Accounts.h2.db");
        Path jdbcProperties = Paths.get("src/test-resources/hibernate.cfg.xml");
        Path hibernateConf = Controller.getMiscFilesLocation()
            .resolve("hibernate.cfg.xml").toAbsolutePath();

        BufferedReader reader = new BufferedReader(
            Files.newBufferedReader(jdbcProperties, Charset.forName("UTF-8")));
        BufferedWriter writer = new BufferedWriter(
            Files.newBufferedWriter(hibernateConf, Charset.forName("UTF-8")));

        String line = null;
        // Copies the test Hibernate config into the misc files location, pointing the placeholder
        // at the local H2 Accounts database. readLine strips line breaks, so one is written back
        // after each line.
        while ((line = reader.readLine()) != null) {
            if (line.contains("$URL$")) {
                line = line.replace("$URL$", "jdbc:h2:Accounts");
            }
            writer.write(line);
            writer.newLine();
        }

        reader.close();
        writer.close();

        // The session provider reads the config file written above, so it must be created after
        // the writer is closed, which flushes the file.
        SessionProvider hibernateConfig = new SessionProvider(hibernateConf);
        DAOProvider serverCore = new DAOProvider();
        serverCore.setSessionProvider(hibernateConfig);
        serverCore.setServerInfoDAO(new ServerInfoDAOsqlImpl(serverCore));
        serverCore.setMemberInfoDAO(new MemberInfoDAOsqlImpl(serverCore));
        FolderInfoDAOsqlImpl folderDAO = new FolderInfoDAOsqlImpl(serverCore);
        serverCore.setFolderInfoDAO(folderDAO);
        PermissionUserType.setFolderInfoDAO(folderDAO);

        FolderSettingsDAO folderSettingsDAO = new FolderSettingsDAOsqlImpl(
            serverCore);
        // Registered on the provider and also used directly below to look up folder owners.
        AccountDAO accountDAO = new AccountDAOsqlImpl(serverCore);
        serverCore.setAccountDAO(accountDAO);

        Properties dbStoredConfig = new Properties();

        String basePath = "E:\\PowerFolder\\";

        // Iterates the settings returned for FolderSettingsFilterModel.all(-1), printing each one
        // to standard output.
        for (FolderSettings folderSettings : folderSettingsDAO.get(
            FolderSettingsFilterModel.all(-1))) {
            System.out.println("Found: " + folderSettings);
            FolderInfo folder = folderSettings.getFolder();
            Account account = accountDAO.findFolderOwner(folderSettings.getFolder());
            // Folders without an owner go straight under the base path. Owned folders go under a
            // subdirectory named after the owner's username with invalid filename characters
            // removed, e.g. base + "<username>\" + folder name.
            String folderBasePath = basePath;
            if (account != null) {
                String userPath = folderBasePath + PathUtils.
                    removeInvalidFilenameChars(account.getUsername());
                folderBasePath = userPath + "\\";

                ServerInfo server = account.getServer();
                if (server != null) {
                    // Node and network ID are single keys in the shared Properties, so each owned
                    // folder whose account has a server overwrites them, and the last one
                    // processed wins.
                    dbStoredConfig.setProperty(ConfigurationEntry.NODE_ID.getConfigKey(), server.getNode().id);
                    dbStoredConfig.setProperty(ConfigurationEntry.NETWORK_ID.getConfigKey(), server.getNode().networkId);
                }
            }

            String folderPath = folderBasePath + PathUtils.
                removeInvalidFilenameChars(folder.getName());
            // Every restored folder uses AUTOMATIC_SYNCHRONIZATION; fs.set adds this folder's
            // entries to dbStoredConfig.
            de.prinonor.powerfolder.disk.FolderSettings fs
                = new de.prinonor.powerfolder.disk.FolderSettings(Paths.get(folderPath),
                SyncProfile.AUTOMATIC_SYNCHRONIZATION, 5);
            fs.set(folderSettings.getFolder(), dbStoredConfig);
        }

        // Written to the working directory only after all folders have been collected.
        PropertiesUtil.saveConfig(Paths.get(
            "PowerFolder_restored" + ".config"), dbStoredConfig, "Restored config");
        
        serverCore.stop();
    }
}
