/*
 * Stores and looks up configuration sets as Java properties files ending in ".config", kept in a
 * named subdirectory under a folder's local base. Writes and deletes go straight to the file
 * system, and then the changed file is handed to the folder's scanChangedFile. Lookups by IP
 * range, LDAP group or organization all go through getAll. getAll loads each file with findByID
 * and sorts the results by name, and the lookup returns the first config whose comma-separated
 * entry matches. The default getters load fixed file names.
 */
package de.prinonor.powerfolder.server.db.folder;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.Config;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.server.db.ConfigDAO;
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

public class ConfigDAOFolderImpl extends Loggable implements ConfigDAO {

    /**
     * The folder's local base is asked for again on every getSubdir call, so the subdirectory is
     * always resolved against the base the folder currently reports.
     */
    private Folder folder;
    private String subdir;

    /**
     * Rejecting a null folder and a blank subdir here lets getSubdir and getFile assume both are
     * present.
     */
    public ConfigDAOFolderImpl(Folder folder, String subdir) {
        Reject.ifNull(folder, "Folder");
        Reject.ifBlank(subdir, "Subdir");
        this.subdir = subdir;
        this.folder = folder;
    }


    /**
     * Writes the config's properties to <subdir>/<name>.config, creating missing parent
     * directories first. A failure to create them is only logged, so the save that follows is what
     * fails and surfaces as a RuntimeException. Only after a successful save is the file passed to
     * the folder for a rescan.
     */
    @Override
    public void store(Config object) {
        Reject.ifNull(object, "Config");
        String name = object.getName();
        Properties props = object.getProperties();
        Reject.ifBlank(name, "Filename");
        Reject.ifNull(props, "Config");
        Path file = getFile(name);
        if (Files.notExists(file.getParent())) {
            try {
                Files.createDirectories(file.getParent());
            } catch (IOException ioe) {
                logInfo(ioe.getMessage());
            }
        }
        try {
            PropertiesUtil.saveConfig(file, props, null);
            FileInfo fInfo = FileInfoFactory.lookupInstance(folder, file);
            folder.scanChangedFile(fInfo);
        } catch (IOException e) {
            throw new RuntimeException("Unable to store config to file " + file.toAbsolutePath() + ". " + e, e);
        }
    }

    /**
     * Accepts the name with or without the ".config" suffix. Returns null when the file is missing
     * or cannot be read; read errors are logged, not thrown. The returned config carries the
     * file's modification time as its date.
     */
    @Override
    public Config findByID(String name) {
        Reject.ifBlank(name, "name");
        Path file = getFile(name);
        if (Files.notExists(file)) {
            return null;
        }
        try (InputStream in = Files.newInputStream(file)) {
            Properties p = new Properties();
            p.load(in);
            // Strips the suffix, so the returned config is named without it, e.g. "LDAP.config"
            // yields a config named "LDAP"; replace removes every occurrence of ".config" in the
            // name, not only a trailing one.
            name = name.replace(".config", "");
            return new Config(name, p, new Date(Files.getLastModifiedTime(file).toMillis()));
        } catch (IOException e) {
            logSevere("Unable to load config to file " + file.toAbsolutePath() + ". " + e);
        }
        return null;
    }

    /**
     * Unlike findByID, a missing file is not tolerated: Files.delete throws, and this becomes a
     * RuntimeException. The rescan only runs after a successful delete.
     */
    @Override
    public void delete(Config object) {

        Reject.ifNull(object, "Config");
        Reject.ifBlank(object.getName(), "Config name");

        Path file = getFile(object.getName());
        try {
            Files.delete(file);
            FileInfo fInfo = FileInfoFactory.lookupInstance(folder, file);
            folder.scanChangedFile(fInfo);

        } catch (IOException ioe) {
            throw new RuntimeException("Unable to delete file " + file.toAbsolutePath() + ". " + ioe);
        }
    }

    /**
     * Returns every ".config" file in the subdirectory except names starting with "Client.config"
     * or "Cluster.config". A missing or unlistable directory is logged and yields an empty list. A
     * single file that fails to load is skipped.
     */
    @Override
    public Collection<Config> getAll() {
        List<Config> all = new ArrayList<>();
        DirectoryStream.Filter<Path> filter = new DirectoryStream.Filter<Path>() {
            @Override
            public boolean accept(Path dir) {
                String name = dir.getFileName().toString();
                return name.endsWith(".config") && !name.startsWith("Client.config") && !name.startsWith("Cluster.config");
            }
        };
        try (DirectoryStream<Path> files = Files.newDirectoryStream(getSubdir(), filter)) {
            for (Path file : files) {
                try {
                    Config c = findByID(file.getFileName().toString());
                    if (c != null) {
                        all.add(c);
                    }
                } catch (Exception e) {
                    logWarning(e.getMessage());
                }
            }
        } catch (IOException ioe) {
            logInfo(ioe.getMessage());
        }

        // Sorts with case-sensitive String.compareTo on the suffix-free names, and this order
        // decides which match the find methods return first.
        all.sort(new Comparator<Config>() {
            @Override
            public int compare(final Config first, final Config second) {
                return first.getName().compareTo(second.getName());
            }
        });
        return all;
    }

    /**
     * The suffix is added only when absent, so "Default" and "Default.config" resolve to the same
     * file.
     */
    private Path getFile(String filename) {
        if (!filename.endsWith(".config")) {
            filename += ".config";
        }
        return getSubdir().resolve(filename);
    }

    /**
     * Walks configs in name order, and the first whose CONFIG_ASSIGN_IP_LIST has a range
     * containing the address wins. A list that is exactly "*" (after trimming) only marks a
     * fallback, returned when no range matched anywhere. If several configs use "*", the last one
     * in name order is kept.
     */
    @Override
    public Config findByIP(Inet4Address address) {
        Config anyConfig = null;
        for (Config config : getAll()) {
            String ipList = config.get(ConfigurationEntry.CONFIG_ASSIGN_IP_LIST);
            if (StringUtils.isBlank(ipList)) {
                continue;
            }
            if (ipList.trim().equals("*")) {
                anyConfig = config;
            }
            // Entries are comma separated and trimmed, and empty entries from doubled or trailing
            // commas are skipped.
            String[] ranges = ipList.split(",");
            for (String range : ranges) {
                range = range.trim();
                if (range.isEmpty()) {
                    continue;
                }
                try {
                    AddressRange ipRange = AddressRange.parseRange(range);
                    if (ipRange.contains(address)) {
                        return config;
                    }
                } catch (ParseException e) {
                    logSevere("Unable to parse config assign by IP entry '"
                            + ipList + "' in config " + config.getName() + ". " + e);
                }
            }
        }
        return anyConfig;
    }

    /**
     * Returns the first config in name order whose CONFIG_LDAP_GROUP lists the group, comparing
     * both sides trimmed and ignoring case, e.g. " Staff" matches "staff". group must be non-null
     * because trim is called on it.
     */
    @Override
    public Config findByLDAPGroup(String group) {
        for (Config config : getAll()) {
            String confGroupStr = config.get(ConfigurationEntry.CONFIG_LDAP_GROUP);
            if (StringUtils.isBlank(confGroupStr)) {
                continue;
            }
            String[] confGroups = confGroupStr.split(",");
            for (String confGroup : confGroups) {
                if (StringUtils.isBlank(confGroup))
                    continue;
                if (confGroup.trim().equalsIgnoreCase(group.trim())) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Works like the group lookup, but orgOID itself is not trimmed. A config entry " 1.2.3 "
     * matches "1.2.3", while a caller passing " 1.2.3" finds nothing. A null orgOID never matches,
     * so the result is null.
     */
    @Override
    public Config findByOrganization(String orgOID) {
        for (Config config : getAll()) {
            String confOrgStr = config.get(ConfigurationEntry.CONFIG_ORGANIZATION);
            if (StringUtils.isBlank(confOrgStr)) {
                continue;
            }
            String[] confOrgs = confOrgStr.split(",");
            for (String confOrg : confOrgs) {
                if (StringUtils.isBlank(confOrg))
                    continue;
                if (confOrg.trim().equalsIgnoreCase(orgOID)) {
                    return config;
                }
            }
        }
        return null;
    }

    private Path getSubdir() {
        return folder.getLocalBase().resolve(subdir);
    }

    /**
     * Prefers the "LDAP.config" file. Otherwise it returns the first config in name order whose
     * LDAP group entry is exactly "*" after trimming, or null.
     */
    @Override
    public Config getDefaultLDAP() {
        Config defaultConfig = findByID("LDAP.config");
        if (defaultConfig != null) {
            return defaultConfig;
        }
        for (Config config : getAll()) {
            String confGroupStr = config.get(ConfigurationEntry.CONFIG_LDAP_GROUP);
            if (StringUtils.isBlank(confGroupStr)) {
                continue;
            }
            if (confGroupStr.trim().equals("*")) {
                return config;
            }
        }
        return null;
    }

    /**
     * Like the RADIUS and Shibboleth getters, this loads one fixed file name and yields null when
     * that file is absent or unreadable.
     */
    @Override
    public Config getDefault() {
        return findByID("Default.config");
    }

    @Override
    public Config getDefaultRADIUS() {
        return findByID("RADIUS.config");
    }

    @Override
    public Config getDefaultShibboleth() {
        return findByID("Shibboleth.config");
    }
}
