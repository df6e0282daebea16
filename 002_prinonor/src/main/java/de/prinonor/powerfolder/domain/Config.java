/*
 * Holds a named client-deployment profile as a set of properties and applies it to accounts.
 * autoConfigure picks one profile for an account through a fixed fallback chain: client IPv4
 * address, LDAP group, LDAP default, RADIUS default, organization, Shibboleth default, then the
 * global default. It may then push the profile's URL to the connecting client before calling
 * apply. apply, when the profile overwrites or the account is new, rewrites the storage quota,
 * resets and re-grants permissions, grants a folder permission per folder entry, and passes
 * folders it must create to setupFolders. setupFolders then stores or updates their folder
 * settings.
 */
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
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.db.ConfigDAO;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.DAOProvider;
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
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class Config {
    private static final Logger LOG = Logger.getLogger(Config.class.getName());

    private String name;
    private Date lastModified;
    /**
     * Profile content keyed by configuration-entry keys. Folder entries are read from it through
     * FolderSettings.loadEntryIds and keys of the form f.<entryId>.id and f.<entryId>.name. The
     * getter and setter hand the object over by reference, so callers share it and see changes
     * made by set.
     */
    private Properties properties;

    public Config(String name, Properties properties, Date lastModified) {
        this.name = name;
        this.properties = properties;
        this.lastModified = lastModified;
    }

    public String getURI() {
        // Relative web path of the profile; for the name Sales this is
        // client_deployment/Sales.config. autoConfigure turns it into a full URL and compares that
        // with the config URL the client reports.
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

    public void setName(String setName) {
        name = setName;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties setProperties) {
        properties = setProperties;
    }

    /**
     * Counts the distinct folder entry ids in the properties, not folders that exist on disk.
     */
    public int countFolders() {
        Set<String> folderEntryIds = de.prinonor.powerfolder.disk.FolderSettings.loadEntryIds(properties);
        return folderEntryIds.size();
    }

    /**
     * True as soon as one folder entry's ID equals $fromAccount, which marks a per-account backup
     * folder. The name must be non-blank or Reject throws.
     */
    public boolean containsBackupFolders() {
        Reject.ifBlank(name, "Name");
        Set<String> folderEntryIds = de.prinonor.powerfolder.disk.FolderSettings.loadEntryIds(properties);
        for (String fid : folderEntryIds) {
            if ("$fromAccount".equals(de.prinonor.powerfolder.disk.FolderSettings.loadFolderID(properties, fid))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses the profile for an account and applies it, returning apply's result, or false when
     * no profile exists or the client is left on the default. Each lookup below runs only while
     * profile is still null, so the first hit wins. When client is null or a server, the IP lookup
     * and the client notification are both skipped because reportedConfig stays null.
     */
    public static boolean autoConfigure(Controller controller, Account account,
                                        Member client, boolean newAccount) {
        Reject.ifNull(controller, "Controller");
        Config profile = null;
        String reportedConfig = null;

        ConfigDAO profiles = DAOProvider.getInstance(controller).getConfigDAO();
        // Only IPv4 reconnect addresses are matched against IP-bound profiles; IPv6 or unresolved
        // addresses fall through to the account-based lookups.
        if (client != null && !client.isServer()
                && client.getReconnectAddress() != null
                && client.getReconnectAddress().getAddress() != null
                && client.getReconnectAddress().getAddress() instanceof Inet4Address) {
            Identity identity = client.getIdentity();

            // Reported config URL of the client; null here disables the update check further down.
            reportedConfig = identity != null ? identity.getConfigURL() : null;

            Inet4Address clientAdress = (Inet4Address) client.getReconnectAddress().getAddress();
            // A profile bound to the client's IP takes precedence over every account-based rule
            // below.
            profile = profiles.findByIP(clientAdress);
        }

        //////////////////////
        // Apply profile /////
        //////////////////////

        if (profile == null && account.authByLDAP()) {
            LDAPConfiguration ldapConfig = Server.getInstance(controller).getLDAPConfigByDN(account.getLdapDN());

            if (ldapConfig != null) {
                String searchfilterExp = ldapConfig.getSearchExpression();
                Reject.ifFalse(
                    searchfilterExp.contains("$username"),
                    "LDAP Search filter expression does not contain placeholder for username ($username).");
                searchfilterExp = searchfilterExp.trim();
                // Wraps a bare filter in parentheses, so uid=$username becomes (uid=$username)
                // before the username is substituted.
                if (!searchfilterExp.startsWith("(") && !searchfilterExp.endsWith(")")) {
                    searchfilterExp = '(' + searchfilterExp + ')';
                }
                searchfilterExp = LDAPUtils.substituteUsername(searchfilterExp,
                    account.getUsername());
                String serverURL = ldapConfig.getServerURL();
                String searchBase = ldapConfig.getSearchBase();
                String searchUsername = ldapConfig.getSearchUsername();
                String searchPassword = Util.toString(LoginUtil.deobfuscate(ldapConfig.getPasswordObf()));
                String searchAttributes = ldapConfig.getGroupsMemberOf();

                // Group lookup needs bind credentials, a server URL and the attribute that lists
                // group membership. If any of these is blank, no group profile is searched and the
                // LDAP default is used.
                if (StringUtils.isNotBlank(searchUsername)
                    && StringUtils.isNotBlank(searchPassword)
                    && StringUtils.isNotBlank(serverURL)
                    && StringUtils.isNotBlank(searchAttributes)) {

                    // Check memberOf
                    try {
                        // Look for different memberOf
                        Collection<String> memberOf = LDAPUtils.getAllAttributeValues(
                            serverURL, searchUsername, searchPassword, searchBase, searchfilterExp,
                            searchAttributes);

                        // Get primaryGroup
                        if (ldapConfig.getServerType() == LDAPConfiguration.LDAPType.ACTIVE_DIRECTORY) {
                            // For Active Directory the primary group name is looked up separately
                            // and added, so it can match a profile as well.
                            String primaryGroup = LDAPUtils.getPrimaryGroupName(ldapConfig, account);

                            // Append to memberOf list
                            if (primaryGroup != null) {
                                memberOf.add(primaryGroup);
                            }
                        }

                        if (LOG.isLoggable(Level.FINE)) {
                            LOG.fine("User " + account.getUsername() + " memberOf: "
                                + memberOf);
                        }
                        // Groups are tried in result order and the first with a profile wins. A DN
                        // is reduced to its first RDN value: CN=Sales,OU=Groups,DC=corp is split
                        // at commas to CN=Sales, and dropping the three-character CN= prefix gives
                        // Sales. Any entry containing Domain Users maps to exactly Domain Users.
                        for (String groupDN : memberOf) {
                            String grp = groupDN.contains("Domain Users") ? "Domain Users" : groupDN.split(",")[0]
                                .substring(3);
                            profile = profiles.findByLDAPGroup(grp);
                            if (profile != null) {
                                break;
                            }
                        }

                    } catch (NamingException e) {
                        // A failed directory query is only logged; the LDAP default profile is
                        // still tried below.
                        LOG.warning("primaryGroup not found for '" + searchfilterExp
                            + "' @ '" + serverURL + "', search base '" + searchBase
                            + "'. " + e);
                    }
                }
            }

            // LDAP accounts without a group profile fall back to the LDAP default before any other
            // default is considered.
            if (profile == null) {
                profile = profiles.getDefaultLDAP();
            }
        }

        // The RADIUS default is considered only when a RADIUS server is configured and the account
        // authenticates by RADIUS.
        boolean radiusSet = StringUtils.isNotBlank(ConfigurationServerEntry.RADIUS_SERVER.getValue(controller));
        if (profile == null && radiusSet && account.authByRADIUS()) {
            profile = profiles.getDefaultRADIUS();
        }

        if (profile == null && StringUtils.isNotBlank(account.getOrganizationOID())) {
            // Organization profiles are looked up by the organization's OID first, then by the
            // organization's name from the organization store.
            profile = profiles.findByOrganization(account.getOrganizationOID());
            if (profile == null) {
                Organization org = DAOProvider.getInstance(controller).getOrganizationDAO().findByID(
                    account.getOrganizationOID());
                if (org != null) {
                    profile = profiles.findByOrganization(org.getName());
                }
            }
        }


        if (profile == null && account.authByShibboleth()) {
            profile = profiles.getDefaultShibboleth();
        }

        if (profile == null) {
            // Global default is the last resort; if even that is missing, the account is left
            // unchanged and false is returned.
            profile = profiles.getDefault();
        }

        if (profile == null) {
            return false;
        }

        ////////////////////////////////
        // Send profile if outdated ////
        ////////////////////////////////


        if (reportedConfig != null) {
            // The client reports the address of its current config, which is compared with the
            // address of the chosen profile.
            String assignedConfig = WebInterfaceJetty.getURL(controller,
                profile.getURI());

            // abort if the client has no config file and only the default
            // config is assigned
            if (!reportedConfig.contains(".config") && assignedConfig
                .contains("Default.config")) {
                // A client without a .config URL that would only get Default.config keeps its
                // state: nothing is sent and apply is skipped.
                return false;
            }

            // send only if the assigned config differs
            if (!reportedConfig.equals(assignedConfig)
                && !account.isFederatedAccount()) {

                // Reached only when reportedConfig was set, which requires a non-null client, so
                // client cannot be null here. The request carries the full assigned URL. Federated
                // accounts are never sent a config.
                ConfigurationLoadRequest configLoad = new ConfigurationLoadRequest(
                    assignedConfig, null, true);
                LOG.info("Auto assigned config " + profile.getName()
                    + " to client " + client + ". Account "
                    + account.getUsername());
                client.sendMessageAsynchron(configLoad);
            }
        }

        // apply runs whether or not a new URL was sent; the message above is sent without waiting
        // for the client.
        return profile.apply(controller, account, newAccount);
    }

    /**
     * Applies this profile to the account and reports whether the account changed. Federated
     * accounts are skipped. Changes happen only when the profile sets CONFIG_OVERWRITE_VALUES or
     * the account is new; otherwise false is returned without touching the account.
     */
    public boolean apply(Controller controller, Account account,
                         boolean newAccount) {
        Reject.ifNull(controller, "Controller");
        Reject.ifNull(account, "Account");

        if (account.isFederatedAccount()) {
            return false;
        }

        boolean changed = false;

        boolean overwrite = ConfigurationEntry.CONFIG_OVERWRITE_VALUES.getValueBoolean(properties);

        if (newAccount) {
            LOG.info("Account " + account.getUsername()
                + (newAccount ? " (new)" : "") + " applying profile "
                + getName() + " (overwrite? " + overwrite + ")");
        } else {
            LOG.fine("Account " + account.getUsername()
                + (newAccount ? " (new)" : "") + " applying profile "
                + getName() + " (overwrite? " + overwrite + ")");
        }

        // Permission for folders with a fixed ID comes from the server setting, with the setting's
        // default passed to fromString as fallback. OWNER is never handed out for shared folders
        // and is downgraded to READ_WRITE.
        AccessMode defaultPermission = AccessMode.fromString(ConfigurationServerEntry.SECURITY_FOLDER_SHARED_PERMISSION.getValue(controller),
            ConfigurationServerEntry.SECURITY_FOLDER_SHARED_PERMISSION.getDefaultValue());

        if (defaultPermission.equals(AccessMode.OWNER)) {
            Logger.getLogger(de.prinonor.powerfolder.disk.FolderSettings.class.getName()).severe(
                "Not allowed to use owner permission as folder permission for shared folder. fallback read/write. Config: "
                    + getName());
            defaultPermission = AccessMode.READ_WRITE;
        }

        if (overwrite || newAccount) {
            String maxStorage = get(ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB);
            boolean quotaSet = StringUtils.isNotBlank(maxStorage);
            long maxStorageBytes = 0;
            if (quotaSet) {
                try {
                    // Quota is given in MB: 500 becomes 500 * 1024 * 1024 = 524288000 bytes. A
                    // value that is not a number is only logged and leaves the quota as it is.
                    maxStorageBytes = Long.parseLong(maxStorage) * 1024L * 1024L;
                } catch (NumberFormatException e) {
                    LOG.info("Could not parse "
                        + ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB.getConfigKey() + '='
                        + maxStorage);
                    quotaSet = false;
                }
            }

            // Apply os quota
            if (quotaSet) {
                // For LDAP accounts a quota mapped from the directory takes priority. The profile
                // quota is written only when no LDAP quota mapping exists or the current size is
                // -1.
                if (account.authByLDAP()) {
                    LDAPConfiguration ldapConfig = Server.getInstance(controller).getLDAPConfigByDN(account.getLdapDN());
                    boolean ldapQuotaSet = ldapConfig != null && StringUtils.isNotBlank(ldapConfig.getMappingQuota());
                    if (!ldapQuotaSet || account.getOSSubscription().getStorageSize() == -1) {
                        if (account.getOSSubscription().getStorageSize() != maxStorageBytes) {
                            account.getOSSubscription().setStorageSize(
                                maxStorageBytes);
                            changed = true;
                            LOG.fine("Account " + account.getUsername() + ": Set storage size to "
                                + Format.formatBytes(account.getOSSubscription().getStorageSize()));
                        }
                    }
                } else {
                    if (account.getOSSubscription().getStorageSize() != maxStorageBytes) {
                        account.getOSSubscription().setStorageSize(maxStorageBytes);
                        changed = true;
                    }
                }
            }

            // All four client-side rights are revoked first, so only those listed in the profile's
            // default permissions remain after the grants below.
            if (account.hasPermission(FolderCreatePermission.INSTANCE)) {
                account.revoke(FolderCreatePermission.INSTANCE);
                changed = true;
            }
            if (account.hasPermission(ChangePreferencesPermission.INSTANCE)) {
                account.revoke(ChangePreferencesPermission.INSTANCE);
                changed = true;
            }
            if (account.hasPermission(FolderRemovePermission.INSTANCE)) {
                account.revoke(FolderRemovePermission.INSTANCE);
                changed = true;
            }
            if (account.hasPermission(ChangeTransferModePermission.INSTANCE)) {
                account.revoke(ChangeTransferModePermission.INSTANCE);
                changed = true;
            }

            String defaultPermissoinsStr = get(ConfigurationServerEntry.SECURITY_DEFAULT_PERMISSIONS);
            if (StringUtils.isNotBlank(defaultPermissoinsStr)) {
                // Each comma-separated entry is a simple class name in the security package, such
                // as FolderCreatePermission. A static INSTANCE field is used when present;
                // otherwise a no-arg instance is created. A name that cannot be resolved is logged
                // and skipped, and the others are still granted.
                for (String perm : defaultPermissoinsStr.split(",")) {
                    try {
                        Class<?> classObj = Class.forName("de.prinonor.powerfolder.security." + perm);
                        Object inst;
                        try {
                            inst = classObj.getField("INSTANCE").get(null);
                        } catch (Exception e) {
                            inst = classObj.newInstance();
                        }
                        Permission p = (Permission) inst;
                        account.grant(p);
                        changed = true;
                        LOG.fine("Account " + account.getUsername() + ": Granted " + p);
                    } catch (Exception e) {
                        LOG.severe("Unable to resolve permission: " + perm + ". " + e);
                    }
                }
            }

            // Build up existing folder permissions map
            Map<String, FolderPermission> foldersSetUp = new HashMap<>();
            for (Permission permission : account.getPermissions()) {
                if (permission instanceof FolderPermission) {
                    FolderPermission fp = (FolderPermission) permission;
                    foldersSetUp.put(fp.getFolder().getName(), fp);
                }
            }

            // With CONFIG_DROP_FOLDER_SETTINGS every folder permission is revoked first, so the
            // account keeps only the folder permissions granted in the loop below.
            boolean drop = ConfigurationEntry.CONFIG_DROP_FOLDER_SETTINGS.getValueBoolean(properties);
            if (drop) {
                account.revokeAllFolderPermission();
            }

            // Owned and backup folders are created only for accounts with a positive storage
            // quota; a size of 0 or -1 only gets fixed-ID folders.
            boolean hasOSSubscription = account.getOSSubscription().getStorageSize() > 0;
            Map<FolderInfo, String> electedFolders = new HashMap<>();
            Set<String> folderEntryIds = de.prinonor.powerfolder.disk.FolderSettings.loadEntryIds(properties);
            // Three kinds of entry are handled. A blank ID means a new top folder owned by the
            // account, skipped if the account already owns one with that name. An ID containing
            // $fromAccount means a per-account backup folder, reusing an existing permission of
            // that name or else creating the folder. Any other ID names a shared folder, granted
            // with defaultPermission. Only newly created folders go into electedFolders.
            for (String folderEntryId : folderEntryIds) {
                String folderID = properties.getProperty("f." + folderEntryId + ".id");
                String folderName = properties.getProperty("f." + folderEntryId + ".name");
                FolderPermission fp = null;
                if (StringUtils.isBlank(folderID)) {
                    if (!account.ownsFolderWithName(folderName)
                        && hasOSSubscription) {
                        FolderInfo folder = FolderInfoFactory.newTopFolder(folderName);
                        fp = FolderPermission.owner(folder);
                        electedFolders.put(folder, folderEntryId);
                    }
                } else {
                    if (folderID.contains("$fromAccount")) {
                        fp = foldersSetUp.get(folderName);
                        if (fp == null && hasOSSubscription) {
                            FolderInfo backupFolderOfAccount = FolderInfoFactory.backupFolderOfAccount(
                                folderName, account.createInfo());
                            electedFolders.put(backupFolderOfAccount, folderEntryId);
                            fp = FolderPermission.owner(backupFolderOfAccount);
                        }
                    } else {
                        fp = FolderPermission.get(FolderInfoFactory.newTopFolder(folderID, folderName), defaultPermission);
                    }
                }

                // Only missing permissions are granted, so rerunning a profile does not mark the
                // account changed for folders it already has.
                if (fp != null && !account.hasPermission(fp)) {
                    account.grant(fp);
                    LOG.info("Granted " + fp + " to account " + account.getUsername());
                    changed = true;
                }
            }
            // Runs after all grants; an empty electedFolders makes it do nothing.
            setupFolders(controller, account, electedFolders);
        }

        return changed;
    }


    /**
     * Creates or updates server folder settings for each elected folder from its profile entry.
     * Folder defaults (archive versions, transfer mode, user directory mapping) come from the
     * controller configuration. The loaded base directory is then replaced by the account's target
     * directory, which also takes default encryption into account.
     */
    private void setupFolders(Controller controller, Account account,
                              Map<FolderInfo, String> electedFolders) {
        FolderSettingsDAO store = DAOProvider.getInstance(controller).getFolderSettingsDAO();
        for (FolderInfo fp : electedFolders.keySet()) {
            String folderEntryId = electedFolders.get(fp);

            int versions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(controller);
            String transferMode = ConfigurationEntry.DEFAULT_TRANSFER_MODE.getValue(controller);
            boolean useAccountDirs = ConfigurationEntry.FOLDER_MAP_USER_DIRECTORIES.getValueBoolean(controller);
            // Create from property file
            de.prinonor.powerfolder.disk.FolderSettings loadedFS = de.prinonor.powerfolder.disk.FolderSettings.load(properties,
                folderEntryId, versions, transferMode, useAccountDirs, false);
            // An entry that cannot be turned into settings is logged and skipped; the remaining
            // folders are still set up.
            if (loadedFS == null) {
                LOG.warning(account + ": Unable to create folder " + folderEntryId);
                continue;
            }

            de.prinonor.powerfolder.disk.FolderSettings folderSettings = loadedFS.changeBaseDir(
                ServerFolderService.resolveTargetDirectory(controller, account, fp,
                    EncryptedFileSystemUtils.isEncryptionActivatedAndDefault(controller)));

            // Create new / fresh preview version
            folderSettings.generateNewConfigEntryId();

            // Existing stored settings only get archive versions, sync profile and base path
            // updated, and no folder is created. Otherwise the folder is created in the repository
            // and given its default excludes.
            if (store.hasFolderSettings(fp)) {
                FolderSettings fSettings = store.getFolderSettings(fp.id);
                fSettings.setArchiveVersions(folderSettings.getVersions());
                fSettings.setSyncProfile((folderSettings.getSyncProfile()
                    .getFieldList()));
                fSettings.setBasePath(folderSettings.getLocalBaseDirString());
                store.store(fSettings);
                LOG.info("Updated folder settings " + fp.getLocalizedName()
                    + " for " + account.getUsername() + " at "
                    + folderSettings.getLocalBaseDirString());
            } else {
                Folder folder = controller.getFolderRepository().createFolder(
                    fp, folderSettings);
                folder.addDefaultExcludes();
                LOG.info("Setup folder " + fp.getLocalizedName() + " for "
                    + account.getUsername() + " at " + folder.getLocalBase());
            }
        }
    }

    /**
     * A null value removes the key, since java.util.Properties cannot hold null values.
     */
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

    /**
     * Returns null when the key is absent; the entry's default value is not applied.
     */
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
