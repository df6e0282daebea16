/*
 * Stores named configurations as Java properties files called <name>.config in a subdirectory of a
 * synchronized folder, and finds them by ID, assigned IP, LDAP group or organization. The IP, LDAP
 * group and organization searches go through loadAll, which re-reads the whole directory on every
 * call and sorts by name, so the first match in name order wins. Writes and deletes call
 * scanChangedFile on the folder so that it registers the change. The directory is recomputed from
 * the folder's local base each time it is needed.
 */
package de.prinonor.powerfolder.server.store;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.Config;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.server.database.ConfigDao;
import de.prinonor.powerfolder.util.PropertiesUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.logging.Loggable;
import de.prinonor.powerfolder.util.net.AddressRange;

import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * DAO for config files.
 */
public class ConfigStore extends Loggable implements ConfigDao {

    /**
     * Folder whose local base holds the config subdirectory; it is also notified after each write
     * or delete.
     */
    private Folder folder;
    /**
     * Subdirectory below the folder's local base; getDirectory resolves it again on every call.
     */
    private String subdir;

    public ConfigStore(Folder configFolder, String configSubdir) {
        Reject.ifNull(configFolder, "Folder");
        Reject.ifBlank(configSubdir, "Subdir");
        subdir = configSubdir;
        this.folder = configFolder;
    }

    /**
     * Writes the properties to <name>.config and creates missing parent directories first. A
     * failure to create them is only logged, so the save that follows is what reports the problem,
     * as a RuntimeException. The folder then rescans the file.
     */
    @Override
    public void store(Config config) {
        Reject.ifNull(config, "Config");
        String name = config.getName();
        Properties p = config.getProperties();
        Reject.ifBlank(name, "Filename");
        Reject.ifNull(p, "Config");

        Path configFile = resolveConfigPath(name);
        if (Files.notExists(configFile.getParent())) {
            try {
                Files.createDirectories(configFile.getParent());
            } catch (IOException e) {
                logInfo(e.getMessage());
            }
        }
        try {
            PropertiesUtil.saveConfig(configFile, p, null);
            FileInfo fInfo = FileInfoFactory.lookupInstance(folder, configFile);
            folder.scanChangedFile(fInfo);
        } catch (IOException e) {
            throw new RuntimeException("Unable to store config to file "
                + configFile.toAbsolutePath() + ". " + e, e);
        }
    }

    /**
     * Accepts the ID with or without the suffix: both "Default" and "Default.config" resolve to
     * Default.config, and the returned Config is named "Default" and dated with the file's
     * last-modified time. Returns null when the file is missing or cannot be read.
     */
    public Config findByID(String id) {
        Reject.ifBlank(id, "name");
        Path configFile = resolveConfigPath(id);
        if (Files.notExists(configFile)) {
            return null;
        }
        try (InputStream stream = Files.newInputStream(configFile)) {
            Properties props = new Properties();
            props.load(stream);
            // replace strips every occurrence of ".config", not only a trailing one.
            String name = id.replace(".config", "");
            return new Config(name, props,
                new Date(Files.getLastModifiedTime(configFile).toMillis()));
        } catch (IOException e) {
            logSevere("Unable to load config to file "
                + configFile.toAbsolutePath() + ". " + e);
            return null;
        }
    }

    /**
     * Files.delete throws when the file does not exist, so deleting a config that has no file ends
     * in a RuntimeException. The rescan lets the folder register the removal.
     */
    @Override
    public void delete(Config config) {
        Reject.ifNull(config, "Config");
        Reject.ifBlank(config.getName(), "Config name");
        Path configPath = resolveConfigPath(config.getName());
        try {
            Files.delete(configPath);
            FileInfo fInfo = FileInfoFactory.lookupInstance(folder, configPath);
            folder.scanChangedFile(fInfo);
        } catch (IOException e) {
            throw new RuntimeException("Unable to delete file "
                + configPath.toAbsolutePath() + ". " + e);
        }
    }

    /**
     * Loads every file ending in .config except names starting with Client.config or
     * Cluster.config. A directory that cannot be listed is only logged and yields an empty list,
     * and a file that fails to load is skipped.
     */
    @Override
    public Collection<Config> loadAll() {
        List<Config> configs = new ArrayList<>();
        DirectoryStream.Filter<Path> filter = new DirectoryStream.Filter<Path>()
        {
            @Override
            public boolean accept(Path entry) {
                String fName = entry.getFileName().toString();
                return fName.endsWith(".config")
                    && !fName.startsWith("Client.config")
                    && !fName.startsWith("Cluster.config");
            }
        };
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(
            getDirectory(), filter))
        {
            for (Path entry : ds) {
                try {
                    Config cfg = findByID(entry.getFileName().toString());
                    if (cfg != null) {
                        configs.add(cfg);
                    }
                } catch (Exception e) {
                    logWarning(e.getMessage());
                }
            }
        } catch (IOException e) {
            logInfo(e.getMessage());
        }
        // Sorting by name gives every search built on loadAll a fixed order of precedence.
        configs.sort(new Comparator<Config>() {
            @Override
            public int compare(Config c1, Config c2) {
                return c1.getName().compareTo(c2.getName());
            }
        });
        return configs;
    }

    /**
     * Appends .config only when it is missing, so "LDAP" and "LDAP.config" map to the same file.
     */
    private Path resolveConfigPath(String id) {
        String configName = id;
        if (!configName.endsWith(".config")) {
            configName = configName + ".config";
        }
        return getDirectory().resolve(configName);
    }

    /**
     * Splits the comma-separated IP list and returns the first config, in name order, that has an
     * address range containing the IP. A config whose whole list is "*" is kept as a fallback and
     * used only when no range matches. If several configs have "*", the last one in name order is
     * kept. Entries that cannot be parsed are logged and skipped.
     */
    @Override
    public Config findByAssignedIp(Inet4Address ip) {
        Config wildcard = null;
        for (Config cfg : loadAll()) {
            String ips = cfg.get(ConfigurationEntry.CONFIG_ASSIGN_IP_LIST);
            if (StringUtils.isBlank(ips)) {
                continue;
            }

            if (ips.trim().equals("*")) {
                wildcard = cfg;
            }

            String[] split = ips.split(",");
            for (String ipListEntry : split) {
                ipListEntry = ipListEntry.trim();
                if (ipListEntry.length() > 0) {
                    try {
                        AddressRange range = AddressRange.parseRange(ipListEntry);
                        if (range.contains(ip)) {
                            return cfg;
                        }
                    } catch (ParseException e) {
                        logSevere("Unable to parse config assign by IP entry '"
                            + ips + "' in config " + cfg.getName() + ". " + e);
                    }
                }
            }
        }
        return wildcard;
    }

    /**
     * Matches when any trimmed, non-blank entry of a config's comma-separated LDAP group list
     * equals the trimmed argument, ignoring case. For example, the list "Sales, IT" matches "it ".
     */
    @Override
    public Config findByLdapGroup(String ldapGroup) {
        for (Config cfg : loadAll()) {
            String groups = cfg.get(ConfigurationEntry.CONFIG_LDAP_GROUP);
            if (StringUtils.isBlank(groups)) {
                continue;
            }
            String[] split = groups.split(",");
            for (String groupEntry : split) {
                if (StringUtils.isBlank(groupEntry)) {
                    continue;
                }
                if (groupEntry.trim().equalsIgnoreCase(ldapGroup.trim())) {
                    return cfg;
                }
            }
        }
        return null;
    }

    /**
     * Entries are trimmed and compared ignoring case, but the organization argument is used
     * exactly as given.
     */
    @Override
    public Config findByOrganization(String organization) {
        for (Config cfg : loadAll()) {
            String organizations = cfg.get(ConfigurationEntry.CONFIG_ORGANIZATION);
            if (StringUtils.isBlank(organizations)) {
                continue;
            }
            String[] split = organizations.split(",");
            for (String organizationEntry : split) {
                if (StringUtils.isBlank(organizationEntry)) {
                    continue;
                }
                if (organizationEntry.trim().equalsIgnoreCase(organization)) {
                    return cfg;
                }
            }
        }
        return null;
    }

    /**
     * Computed on each call, so a change to the folder's local base takes effect at once.
     */
    private Path getDirectory() {
        return folder.getLocalBase().resolve(subdir);
    }

    /**
     * LDAP.config takes precedence. Otherwise the first config in name order whose LDAP group list
     * is exactly "*" is used, or null if there is none.
     */
    @Override
    public Config findLdapConfig() {
        Config cfg = findByID("LDAP.config");
        if (cfg != null) {
            return cfg;
        }

        // Try find wildcard
        for (Config c : loadAll()) {
            String groups = c.get(ConfigurationEntry.CONFIG_LDAP_GROUP);
            if (StringUtils.isBlank(groups)) {
                continue;
            }
            if (groups.trim().equals("*")) {
                return c;
            }
        }
        return null;
    }

    @Override
    public Config getDefaultConfig() {
        // Null when no Default.config exists or it cannot be read.
        return findByID("Default.config");
    }

    @Override
    public Config getRadiusConfig() {
        return findByID("RADIUS.config");
    }

    @Override
    public Config getShibbolethConfig() {
        return findByID("Shibboleth.config");
    }

    @Override
    public Object lookup(String id) {
        // Generic lookup used by the DAO interface; it behaves the same as findByID.
        return findByID(id);
    }
}
