package de.prinonor.powerfolder.domain;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.ConfigurationLoadRequest;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.ChangePreferencesPermission;
import de.prinonor.powerfolder.security.ChangeTransferModePermission;
import de.prinonor.powerfolder.security.FolderCreatePermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.FolderRemovePermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.db.ConfigDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.net.Inet4Address;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * A whole config with sharing relevant entries.
 */
public class Config {

    private static final Logger LOG = Logger.getLogger(Config.class.getName());

    private String name;

    private Date lastModified;

    private Properties properties;

    public Config(String name, Properties properties, Date lastModified) {
        this.name = name;
        this.properties = properties;
        this.lastModified = lastModified;
    }

    public String getURI() {
        return "client_deployment/" + name + ".config";
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    public int countFolders() {
        return de.prinonor.powerfolder.disk.FolderSettings.loadEntryIds(properties).size();
    }

    public boolean containsBackupFolders() {
        Reject.ifBlank(name, "Name");
        for (String entryId : de.prinonor.powerfolder.disk.FolderSettings.loadEntryIds(properties)) {
            if ("$fromAccount".equals(de.prinonor.powerfolder.disk.FolderSettings.loadFolderID(properties,
                entryId)))
            {
                return true;
            }
        }
        return false;
    }

    // /////////////
    // Automapping
    // /////////////

    /**
     * Uses the "best" assigned config for an account.
     */
    public static boolean autoConfigure(Controller controller, Account account,
        Member client, boolean newAccount)
    {
        Reject.ifNull(controller, "Controller");
        Config config = null;
        String currentConfigUri = null;
        ConfigDAO configLookup = DAOProvider.getInstance(controller)
            .getConfigDAO();
        // Load config of client
        if (client != null && !client.isServer()
            && client.getReconnectAddress() != null
            && client.getReconnectAddress().getAddress() != null
            && client.getReconnectAddress().getAddress() instanceof Inet4Address)
        {
            Identity clientIdentitiy = client.getIdentity();
            currentConfigUri = clientIdentitiy != null
                ? clientIdentitiy.getConfigURL()
                : null;
            config = configLookup.findByIP((Inet4Address) client
                .getReconnectAddress().getAddress());
        }
        if (config == null && account.authByLDAP()) {
            LDAPConfiguration ldapConfig = Server.getInstance(
                controller).getLDAPConfigByDN(account.getLdapDN());
            if (ldapConfig != null) {
                String searchFilter = ldapConfig.getSearchExpression();
                Reject.ifFalse(searchFilter.contains("$username"),
                    "LDAP Search filter expression does not contain placeholder for username ($username).");
                searchFilter = searchFilter.trim();
                if (!searchFilter.startsWith("(") && !searchFilter.endsWith(")"))
                {
                    searchFilter = "(" + searchFilter + ")";
                }
                searchFilter = searchFilter.replace("$username",
                    escapeLDAPSearchFilter(account.getUsername()));
                String ldapServerURL = ldapConfig.getServerURL();
                String searchBase = ldapConfig.getSearchBase();
                String searchUsername = ldapConfig.getSearchUsername();
                String searchPwPlain = Util.toString(LoginUtil
                    .deobfuscate(ldapConfig.getPasswordObf()));
                String memberOfAttribIn = ldapConfig.getGroupsMemberOf();
                if (StringUtils.isNotBlank(searchUsername)
                    && StringUtils.isNotBlank(searchPwPlain)
                    && StringUtils.isNotBlank(ldapServerURL)
                    && StringUtils.isNotBlank(memberOfAttribIn))
                {
                    try {
                        Collection<String> memberOf = LDAPUtils
                            .getAllAttributeValues(ldapServerURL, searchUsername,
                                searchPwPlain, searchBase, searchFilter,
                                memberOfAttribIn);
                        if (ldapConfig.getServerType() == LDAPConfiguration.LDAPType.ACTIVE_DIRECTORY)
                        {
                            String primaryGroup = LDAPUtils
                                .getPrimaryGroupName(ldapConfig, account);
                            if (primaryGroup != null) {
                                memberOf.add(primaryGroup);
                            }
                        }
                        if (LOG.isLoggable(Level.FINE)) {
                            LOG.fine("User " + account.getUsername()
                                + " memberOf: " + memberOf);
                        }
                        for (String memberOfDn : memberOf) {
                            String lookupGroupName;
                            if (memberOfDn.contains("Domain Users")) {
                                lookupGroupName = "Domain Users";
                            } else {
                                lookupGroupName = memberOfDn.split(",")[0]
                                    .substring(3); // Omit CN=
                            }
                            config = configLookup.findByLDAPGroup(lookupGroupName);
                            if (config != null) {
                                break;
                            }
                        }
                    } catch (NamingException e) {
                        LOG.warning("primaryGroup not found for '"
                            + searchFilter + "' @ '" + ldapServerURL
                            + "', search base '" + searchBase + "'. " + e);
                    }
                }
            }

            if (config == null) {
                config = configLookup.getDefaultLDAP();
            }
        }

        // No config found for ldap users yet. Let's check for radius default
        // config
        boolean radiusEnabled = StringUtils
            .isNotBlank(ConfigurationServerEntry.RADIUS_SERVER
                .getValue(controller));
        if (config == null && radiusEnabled && account.authByRADIUS()) {
            config = configLookup.getDefaultRADIUS();
        }

        if (config == null && StringUtils.isNotBlank(account.getOrganizationOID()))
        {
            config = configLookup.findByOrganization(account.getOrganizationOID());
            if(config == null){
                Organization org = DAOProvider.getInstance(controller).getOrganizationDAO().findByID(account.getOrganizationOID());
                if(org != null){
                    config = configLookup.findByOrganization(org.getName());
                }
            }
        }

        if (config == null && account.authByShibboleth()) {
            config = configLookup.getDefaultShibboleth();
        }

        // Fall back to server default config.
        if (config == null) {
            config = configLookup.getDefault();
        }

        if (config == null) {
            return false;
        }
        if (currentConfigUri != null) {
            String uri = WebInterfaceJetty.getURL(controller, config.getURI());
            if (!currentConfigUri.contains(".config")
                && uri.contains("Default.config"))
            {
                // Don't replace a non-file config of the client with the
                // default config.
                return false;
            }

            // A config is already applied. Compare them.
            if (!currentConfigUri.equals(uri)) {
                if (!account.isFederatedAccount()) {
                    // Send config so client does download the right config.
                    ConfigurationLoadRequest clr = new ConfigurationLoadRequest(
                        uri, null, true);
                    LOG.info("Auto assigned config " + config.getName()
                        + " to client " + client + ". Account "
                        + account.getUsername());
                    client.sendMessageAsynchron(clr);
                }
            }
        }
        return config.apply(controller, account, newAccount);
    }

    /**
     * Escapes the special characters of a value used inside an LDAP search
     * filter.
     */
    private static String escapeLDAPSearchFilter(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\' :
                    sb.append("\\5c");
                    break;
                case '*' :
                    sb.append("\\2a");
                    break;
                case '(' :
                    sb.append("\\28");
                    break;
                case ')' :
                    sb.append("\\29");
                    break;
                case '\u0000' :
                    sb.append("\\00");
                    break;
                default :
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    public boolean apply(Controller controller, Account acc, boolean newAccount)
    {
        Reject.ifNull(controller, "Controller");
        Reject.ifNull(acc, "Account");

        if (acc.isFederatedAccount()) {
            // DO NOT APPLY ANY CONFIG SETTINGS ON FEDERATED ACCOUNT
            return false;
        }

        boolean changed = false;
        boolean overwrite = ConfigurationEntry.CONFIG_OVERWRITE_VALUES
            .getValueBoolean(properties);
        if (overwrite || newAccount) {
            LOG.info("Account " + acc.getUsername()
                + (newAccount ? " (new)" : "") + " applying profile " + getName()
                + " (overwrite? " + overwrite + ")");
        } else {
            LOG.fine("Account " + acc.getUsername()
                + (newAccount ? " (new)" : "") + " applying profile " + getName()
                + " (overwrite? " + overwrite + ")");
        }
        // Folders

        AccessMode sharedFolderPermission = AccessMode.fromString(
            ConfigurationServerEntry.SECURITY_FOLDER_SHARED_PERMISSION
                .getValue(controller),
            ConfigurationServerEntry.SECURITY_FOLDER_SHARED_PERMISSION
                .getDefaultValue());
        if (sharedFolderPermission.equals(AccessMode.OWNER)) {
            Logger.getLogger(de.prinonor.powerfolder.disk.FolderSettings.class.getName()).severe(
                "Not allowed to use owner permission as folder permission for shared folder. fallback read/write. Config: "
                    + getName());
            sharedFolderPermission = AccessMode.READ_WRITE;
        }

        if (overwrite || newAccount) {
            // Other options
            String space = get(ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB);
            boolean setSpace = StringUtils.isNotBlank(space);
            long mb = 0;
            if (setSpace) {
                try {
                    mb = Long.parseLong(space) * 1024l * 1024l;
                } catch (NumberFormatException e) {
                    setSpace = false;
                    LOG.info("Could not parse "
                        + ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB
                            .getConfigKey() + "=" + space);
                }
            }
            if (setSpace) {
                if (acc.authByLDAP()) {
                    LDAPConfiguration ldapConfig = Server.getInstance(
                        controller).getLDAPConfigByDN(acc.getLdapDN());
                    // Only set space if no LDAP quota mapping or unlimited
                    if ((ldapConfig == null || !StringUtils
                        .isNotBlank(ldapConfig.getMappingQuota()))
                        || acc.getOSSubscription().getStorageSize() == -1 // unlimited
                    )
                    {
                        if (acc.getOSSubscription().getStorageSize() != mb) {
                            // Set quota in bytes
                            acc.getOSSubscription().setStorageSize(mb);
                            changed = true;
                            LOG.fine("Account "
                                + acc.getUsername()
                                + ": Set storage size to "
                                + Format.formatBytes(acc.getOSSubscription()
                                    .getStorageSize()));
                        }
                    }

                } else { // local account
                    if (acc.getOSSubscription().getStorageSize() != mb) {
                        // Set quota in bytes
                        acc.getOSSubscription().setStorageSize(mb);
                        changed = true;
                    }
                }
            }
            // Clean permissions first
            if (acc.hasPermission(FolderCreatePermission.INSTANCE)) {
                acc.revoke(FolderCreatePermission.INSTANCE);
                changed = true;
            }
            if (acc.hasPermission(ChangePreferencesPermission.INSTANCE)) {
                acc.revoke(ChangePreferencesPermission.INSTANCE);
                changed = true;
            }
            if (acc.hasPermission(FolderRemovePermission.INSTANCE)) {
                acc.revoke(FolderRemovePermission.INSTANCE);
                changed = true;
            }
            if (acc.hasPermission(ChangeTransferModePermission.INSTANCE)) {
                acc.revoke(ChangeTransferModePermission.INSTANCE);
                changed = true;
            }
            String defaultPermissions = get(ConfigurationServerEntry.SECURITY_DEFAULT_PERMISSIONS);
            if (StringUtils.isNotBlank(defaultPermissions)) {
                for (String permClass : defaultPermissions.split(",")) {
                    try {
                        Class<?> c = Class.forName("de.prinonor.powerfolder.security."
                            + permClass);
                        Object instance;
                        try {
                            instance = c.getField("INSTANCE").get(null);
                        } catch (Exception e) {
                            instance = c.newInstance();
                        }
                        Permission permission = (Permission) instance;
                        acc.grant(permission);
                        changed = true;
                        LOG.fine("Account " + acc.getUsername()
                            + ": Granted " + permission);
                    } catch (Exception e) {
                        LOG.severe("Unable to resolve permission: " + permClass
                            + ". " + e);
                    }
                }
            }
            // Set folders
            Map<String, FolderPermission> existingFolderPermissions = new HashMap<String, FolderPermission>();
            for (Permission perm : acc.getPermissions()) {
                if (perm instanceof FolderPermission) {
                    FolderPermission fPerm = (FolderPermission) perm;
                    existingFolderPermissions.put(fPerm.getFolder().getName(),
                        fPerm);
                }
            }

            // Drop folder permissions?
            if (ConfigurationEntry.CONFIG_DROP_FOLDER_SETTINGS
                .getValueBoolean(properties))
            {
                acc.revokeAllFolderPermission();
            }

            Map<FolderInfo, String> newFolders = new HashMap<FolderInfo, String>();
            for (String entryId : de.prinonor.powerfolder.disk.FolderSettings.loadEntryIds(properties)) {
                String id = properties.getProperty("f." + entryId + ".id");
                String name = properties
                    .getProperty("f." + entryId + ".name");
                FolderPermission fPerm = null;
                if (StringUtils.isBlank(id)) { // Proposal folder
                    // check if there is already an existing folder I own
                    if (!acc.ownsFolderWithName(name)) {
                        FolderInfo fi = FolderInfoFactory.newTopFolder(name);
                        fPerm = FolderPermission.owner(fi);
                        newFolders.put(fi, entryId);
                    }
                } else if (id.contains("$fromAccount")) { // My folder.
                    fPerm = existingFolderPermissions.get(name);
                    if (fPerm == null) {
                        FolderInfo fi = FolderInfoFactory
                            .backupFolderOfAccount(name, acc.createInfo());
                        newFolders.put(fi, entryId);
                        fPerm = FolderPermission.owner(fi);
                    }
                } else { // Regular folder
                    fPerm = FolderPermission.get(
                        FolderInfoFactory.newTopFolder(id, name),
                        sharedFolderPermission);
                }
                if (fPerm != null && !acc.hasPermission(fPerm)) {
                    acc.grant(fPerm);
                    LOG.info("Granted " + fPerm + " to account "
                        + acc.getUsername());
                    changed = true;
                }
            }
            // Set up the new folders
            setupFolders(controller, acc, newFolders);
        }
        return changed;
    }

    /**
     * Setting up missing/non existing folders which got assigned to this
     * account.
     */
    private void setupFolders(Controller controller, Account account,
        Map<FolderInfo, String> newFolders)
    {
        FolderSettingsDAO fsDao = DAOProvider.getInstance(controller)
            .getFolderSettingsDAO();
        for (FolderInfo fInfo : newFolders.keySet()) {
            String entryId = newFolders.get(fInfo);
            int archiveVersions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS
                .getValueInt(controller);
            String syncProfileName = ConfigurationEntry.DEFAULT_TRANSFER_MODE
                .getValue(controller);
            boolean mapUserDirectories = ConfigurationEntry.FOLDER_MAP_USER_DIRECTORIES
                .getValueBoolean(controller);
            final de.prinonor.powerfolder.disk.FolderSettings fSettings = de.prinonor.powerfolder.disk.FolderSettings.load(properties,
                entryId, archiveVersions, syncProfileName,
                mapUserDirectories, false);
            if (fSettings == null) {
                LOG.warning(account + ": Unable to create folder " + entryId);
                continue;
            }

            boolean encrypted = EncryptedFileSystemUtils
                .isEncryptionActivatedAndDefault(controller);
            de.prinonor.powerfolder.disk.FolderSettings newFolderSettings = fSettings.changeBaseDir(
                ServerFolderService.resolveTargetDirectory(controller, account, fInfo,
                    encrypted));
            newFolderSettings.generateNewConfigEntryId();

            // Check if folder is already configured via folder database
            final FolderSettings dbSettings = fsDao.findByID(fInfo.id);
            if (dbSettings != null) {
                // Update dbSettings
                dbSettings.setArchiveVersions(newFolderSettings.getVersions());
                dbSettings.setSyncProfile(newFolderSettings.getSyncProfile()
                    .getFieldList());
                dbSettings.setBasePath(newFolderSettings
                    .getLocalBaseDirString());
                fsDao.store(dbSettings);
                LOG.info("Updated folder settings " + fInfo.getLocalizedName()
                    + " for " + account.getUsername() + " at "
                    + newFolderSettings.getLocalBaseDirString());
            } else {
                Folder f = controller.getFolderRepository().createFolder(fInfo,
                    newFolderSettings);
                f.addDefaultExcludes();
                LOG.info("Setup folder " + fInfo.getLocalizedName()
                    + " for " + account.getUsername() + " at "
                    + f.getLocalBase());
            }
        }
    }

    // ///////////////
    // Configuration
    // ///////////////

    public void set(ConfigurationEntry key, String value) {
        if (value == null) {
            properties.remove(key.getConfigKey());
        } else {
            properties.setProperty(key.getConfigKey(), value);
        }
    }

    public void set(ConfigurationServerEntry key, String value) {
        if (value == null) {
            properties.remove(key.getConfigKey());
        } else {
            properties.setProperty(key.getConfigKey(), value);
        }
    }

    public String get(ConfigurationEntry key) {
        return properties.getProperty(key.getConfigKey());
    }

    public String get(ConfigurationServerEntry key) {
        return properties.getProperty(key.getConfigKey());
    }

    @Override
    public String toString() {
        return "Config [name=" + name + "]";
    }

}
