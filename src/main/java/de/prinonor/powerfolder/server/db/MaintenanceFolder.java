/*
 * Manages a server-side synchronized folder that holds shared resources, client configuration
 * profiles and cluster settings. The folder is resolved lazily from a configured ID by get(), or
 * created and registered by createNew(), and both paths seed default contents such as resource
 * directories, email templates, translations and sample product files. updateDefaultConfig()
 * pushes server settings through updateConfig() into Default.config and into each stored Config of
 * the injected ConfigDAO. updateClusterConfigIfRequired() writes shared settings to
 * Cluster.config, which readClusterConfig() merges back into the local configuration. A daily
 * background task deletes expired support packages together with their file links.
 */
package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderSettings;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.domain.Config;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.event.FolderListener;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.security.auth.ShibbolethAuthenticator;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.util.ConfigurationLoader;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.PropertiesUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.net.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.DirectoryStream;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * This is the Maintenance folder of the Server.
 * 
 */
public class MaintenanceFolder extends PFComponent {
    /**
     * Folder name handed to FolderInfoFactory when the folder is created or looked up; createNew()
     * also uses the folder's name as the base of its local directory name.
     */
    private static final String NAME = "server_maintenance";

    public static final String LICENSE_KEYS_SUBDIR = "license_keys";

    public static final String ONLYOFFICE_LICENSES_SUBDIR = "onlyoffice";

    public static final String CLIENT_DEPLOYMENT_SUBDIR = "client_deployment";

    /**
     * Subdirectory of the folder root that holds Cluster.config, written by
     * updateClusterConfigIfRequired() and read by readClusterConfig().
     */
    public static final String CLUSTER_SUBDIR = "cluster";

    /**
     * Subdirectory scanned by the daily cleanup task; each direct child older than the configured
     * lifetime is deleted with its file link.
     */
    public static final String SUPPORT_SUBDIR = "support";

    public static final String D2D_SUBDIR = "d2d";

    public static final String SSL_SUBDIR = "ssl";

    /**
     * Relative path of the client version text file. updateConfig() uses it as the default
     * update-check target after the "$server_url/" prefix, and downloadClients() fetches it into
     * the folder at the same relative path.
     */
    private static final String CLIENT_CHECKVERSION_FILE = CLIENT_DEPLOYMENT_SUBDIR
        + '/' + "PowerFolderPro_LatestVersion.txt";

    public static final String RESOURCES_SUBDIR = "resources";

    public static final String WEB_RESOURCES = "web-resources";

    /**
     * The skins, avatars and translations paths all sit below resources/web-resources, so they lie
     * inside the directory that getResourcesClassloaderloader() puts on its classpath.
     */
    public static final String SKINS_SUBDIR = RESOURCES_SUBDIR + '/'
        + WEB_RESOURCES + '/' + "skins";

    public static final String AVATARS_SUBDIR = RESOURCES_SUBDIR + '/'
        + WEB_RESOURCES + '/' + "avatars";

    public static final String TRANSLATIONS_SUBDIR = RESOURCES_SUBDIR + '/'
        + WEB_RESOURCES + '/' + "translations";

    public static final String BRANDING_SUBDIR = RESOURCES_SUBDIR + '/'
        + "branding";

    public static final String TOS_FILE = CLIENT_DEPLOYMENT_SUBDIR + '/'
        + "tos.html";

    public static final String REGISTER_MESSAGE_FILE = CLIENT_DEPLOYMENT_SUBDIR
        + '/' + "register_message.html";

    public static final String LOGIN_MESSAGE_FILE = CLIENT_DEPLOYMENT_SUBDIR
        + '/' + "login_message.html";

    public static final String LOGIN_POPUP_MESSAGE_FILE = CLIENT_DEPLOYMENT_SUBDIR
        + '/' + "login_popup_message.html";

    /**
     * updateDefaultConfig() deletes this legacy file on every run and writes Default.config
     * instead; the stem of Default.config ("Default") also names the stored Config that the
     * per-node loop skips.
     */
    public static final String LEGACY_CLIENT_CONFIG_FILENAME = "Client.config";

    public static final String DEFAULT_CONFIG_FILENAME = "Default.config";

    public static final String CLUSTER_CONFIG_FILENAME = "Cluster.config";

    /** The folder instance */
    private Folder folder;

    /**
     * Injected through setConfigDAO(); while it is null, updateDefaultConfig() still writes
     * Default.config but updates no stored configs and logs a severe message.
     */
    private ConfigDAO configDAO;

    /** The folder listener */
    private FolderListener folderListener;

    public MaintenanceFolder(Controller controller) {
        super(controller);

        // The cleanup task first runs one day after construction and then once a day on the
        // controller's thread pool; it calls get() itself, so it works even when nothing else has
        // resolved the folder yet.
        controller.getThreadPool().scheduleAtFixedRate(
            new SupportPackageCleanupProcess(), 1, 1, TimeUnit.DAYS);
    }

    /**
     * get the folder.
     * 
     * @return the folder, or null if not found.
     */
    public synchronized Folder get() {
        // Only a non-null lookup result is cached; while the repository has no folder with the
        // configured ID, every call repeats the lookup. The instance lock keeps two callers from
        // running the first lookup and the default-content seeding at the same time.
        if (folder == null) {
            String maintFolderId = ConfigurationServerEntry.MAINTENANCE_FOLDER_ID
                .getValue(getController());
            folder = getController().getFolderRepository().getFolder(
                maintFolderId);
            if (folder != null) {
                try {
                    // Seeding runs on the first successful lookup of an existing folder too; each
                    // copy helper returns early when its target exists, so this only fills in
                    // missing items. A failure is logged and the folder is still returned.
                    createCheckDefaultContents(folder.getLocalBase());
                } catch (IOException ioe) {
                    logWarning("Unable to create default contents in "
                        + folder.getLocalBase().toAbsolutePath() + ". " + ioe);
                }
            }
        }
        return folder;
    }

    /**
     * Set the previously found folder to use as maintenance folder.
     * 
     * @param folder
     *            the folder, not null.
     */
    public void set(Folder folder) {
        // A null folder is rejected before any state changes, so the cached field and the stored
        // ID stay consistent.
        Reject.ifNull(folder, "Folder is null");
        this.folder = folder;
        // The ID is written to the controller configuration and saved at once, so get() finds the
        // same folder after the next start.
        ConfigurationServerEntry.MAINTENANCE_FOLDER_ID.setValue(
            getController(), folder.getId());
        getController().saveConfig();
    }

    /**
     * Checks if the provided folder is the management folder
     * 
     * @param f
     *            instance of folder to check
     * @return true if the provided is the management folder
     */
    public boolean is(Folder f) {
        // Compares FolderInfo values rather than object identity, so a different Folder instance
        // for the same folder still matches. Returns false when no maintenance folder is found or
        // f is null; get() may trigger the lazy lookup.
        return get() != null && f != null
            && get().getInfo().equals(f.getInfo());
    }

    /**
     * Checks if the provided folder is the management folder
     * 
     * @param f
     *            instance of folderInfo to check
     * @return true if the provided is the management folder
     */
    public boolean is(FolderInfo f) {
        // Same comparison as is(Folder) but against a FolderInfo directly; false whenever the
        // maintenance folder cannot be found.
        return get() != null && get().getInfo().equals(f);
    }

    /**
     * Create the maintenance folder
     * 
     * @return the maintenance folder or null if could not be created
     */
    public Folder createNew() {
        String maintFolderId = ConfigurationServerEntry.MAINTENANCE_FOLDER_ID
            .getValue(getController());
        FolderInfo foInfo;
        boolean createContents;
        // With an ID already configured, the existing folder identity is reused and no default
        // contents are seeded here; only a brand-new top-level folder gets its contents seeded at
        // the end of this method.
        if (StringUtils.isNotBlank(maintFolderId)) {
            foInfo = FolderInfoFactory.lookupInstance(maintFolderId, NAME);
            createContents = false;
        } else {
            foInfo = FolderInfoFactory.newTopFolder(NAME);
            createContents = true;
        }

        Path base = getController().getFolderRepository().getFoldersBasedir();
        String name = foInfo.getName();

        // With dynamic mounting the sanitized nick of this node is appended, so nodes with
        // different nicks use different local directories under the same base. Example: folder
        // name "server_maintenance" and nick "node1" give the directory
        // "server_maintenance_node1".
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
            .getValueBoolean(getController()))
        {
            name += "_";
            name += PathUtils.removeInvalidFilenameChars(getController()
                .getMySelf().getNick());
        }
        Path targetDir = base.resolve(name);
        // The directory must exist before the folder is created on it; if creation fails the
        // method returns null without registering anything or changing the stored ID.
        if (Files.notExists(targetDir)) {
            try {
                Files.createDirectories(targetDir);
            } catch (IOException ioe) {
                logInfo("Could not create driectory. " + ioe);
                return null;
            }
        }

        // New folders sync automatically and keep the default number of archive versions from the
        // controller configuration.
        int archiveVersions = ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS
            .getValueInt(getController());
        FolderSettings settings = new FolderSettings(targetDir,
            SyncProfile.AUTOMATIC_SYNCHRONIZATION, archiveVersions);

        // A folder already registered on the same directory is reused instead of creating a second
        // one; in both cases default excludes are added and set() persists its ID.
        Folder maintFolder = getController().getFolderRepository()
            .findExistingFolder(targetDir);
        if (maintFolder == null) {
            maintFolder = getController().getFolderRepository().createFolder(
                foInfo, settings);
        }
        maintFolder.addDefaultExcludes();
        set(maintFolder);
        if (createContents) {
            try {
                createCheckDefaultContents(targetDir);
            } catch (IOException ioe) {
                logWarning("Unable to create default contents in "
                    + targetDir.toAbsolutePath() + ". " + ioe);
            }
        }
        // Logged for both the newly created and the joined folder, since the method does not
        // distinguish them here.
        logInfo("Created/Joined " + NAME + " folder at "
            + targetDir.toAbsolutePath());

        return maintFolder;
    }

    /**
     * @return the classloader to be used to load resources, e.g. templates. If
     *         the maintenance folder is found this is a new URLClassLoader
     *         instance on its resources directory, otherwise the thread's
     *         context classloader.
     */
    public ClassLoader getResourcesClassloaderloader() {
        // Without a maintenance folder the context classloader is returned unchanged, so callers
        // always get a usable loader.
        if (get() == null) {
            logSevere("Unable to add webinterface of maintenance folder to classloader: Not found");
            return Thread.currentThread().getContextClassLoader();
        }

        try {
            Path resourcesDir = get().getLocalBase().resolve(
                MaintenanceFolder.RESOURCES_SUBDIR);
            if (resourcesDir.toUri() == null) {
                logWarning("Unable to add webinterface of maintenance folder to classloader: Not found");
                return Thread.currentThread().getContextClassLoader();
            }

            // A new URLClassLoader is built on each call with the context classloader as parent.
            // Because resource lookups delegate to the parent first, a file under resources/ in
            // the folder is found only when the parent does not already supply a resource with the
            // same name.
            return URLClassLoader.newInstance(
                new URL[]{resourcesDir.toUri().toURL()}, Thread
                    .currentThread().getContextClassLoader());
        } catch (MalformedURLException e) {
            logSevere("Unable to add resources directory of maintenance folder to classloader: "
                + e, e);
            return Thread.currentThread().getContextClassLoader();
        }
    }

    public ConfigDAO getConfigDAO() {
        return configDAO;
    }

    public void setConfigDAO(ConfigDAO configDAO) {
        this.configDAO = configDAO;
    }

    /**
     * Runs one cleanup pass synchronously on the caller's thread, with the same checks as the
     * scheduled run.
     */
    public void invokeSupportPackageCleanup() {
        new SupportPackageCleanupProcess().run();
    }

    /**
     * Removes the legacy Client.config file and updates the Default.config
     * file and the stored client configurations with the servers settings.
     */
    public void updateDefaultConfig() {
        // The maintenance folder must be found; the check stops the method before any path is
        // resolved from a null folder.
        Reject.ifNull(get(),
            "Unable to update Client.config. Maintenance folder not found");

        final Path clientConfFile = get().getLocalBase().resolve(
            CLIENT_DEPLOYMENT_SUBDIR + '/' + LEGACY_CLIENT_CONFIG_FILENAME);
        final Path defaultConfFile = get().getLocalBase().resolve(
            CLIENT_DEPLOYMENT_SUBDIR + '/' + DEFAULT_CONFIG_FILENAME);
        try {
            // The legacy Client.config is removed on every run; a failed delete is only logged and
            // the update continues.
            Files.deleteIfExists(clientConfFile);
        } catch (IOException ioe) {
            logWarning("Unable to delete "
                + clientConfFile.toAbsolutePath() + ". " + ioe);
        }

        // oldConfig holds the current Default.config contents; a missing file leaves it empty, and
        // after a read error whatever was loaded so far is kept.
        Properties oldConfig = new Properties();
        Properties newConfig = new Properties();
        if (Files.exists(defaultConfFile)) {
            try (InputStream fin = new BufferedInputStream(
                Files.newInputStream(defaultConfFile)))
            {
                oldConfig.load(fin);
            } catch (Exception e) {
                logWarning("Unable to read " + defaultConfFile, e);
            }
        }

        // The overwrite flag is added to oldConfig before it is copied into newConfig, so adding
        // it alone never counts as a change; the file is rewritten only when updateConfig() alters
        // something.
        if (!oldConfig.containsKey(ConfigurationEntry.CONFIG_OVERWRITE_VALUES
            .getConfigKey()))
        {
            // Set this on new default config.
            ConfigurationEntry.CONFIG_OVERWRITE_VALUES.setValue(oldConfig,
                Boolean.TRUE.toString());
        }

        // The server info of this node decides whether updateConfig() sets node-specific
        // connection values; they are set only when it reports a cluster server.
        ClusterService cs = ServiceRegistry.getService(getController(),
            ClusterService.class);
        ServerInfo sInfo = cs.getServerInfo();

        // Updating a copy and comparing it with the original means an unchanged configuration
        // leaves the file and its modification time untouched.
        newConfig.putAll(oldConfig);
        updateConfig(newConfig, sInfo);

        if (!newConfig.equals(oldConfig)) {
            try {
                Files.createDirectories(defaultConfFile.getParent());
                PropertiesUtil.saveConfig(defaultConfFile, newConfig,
                    "Client configuration file. Provider URLs and server settings will be overwritten on every server start.");
                logInfo("Client config file updated: " + defaultConfFile);
                // Scan immediately after update
                FileInfo fInfo = FileInfoFactory.lookupInstance(folder,
                    defaultConfFile);
                folder.scanChangedFile(fInfo);
            } catch (IOException e) {
                logSevere("Unable to create/update client configuration file "
                    + defaultConfFile, e);
            }
        }

        // Each stored Config except the one named "Default" is updated for the server node whose
        // ID it stores. A blank or unknown node ID yields a null server, so only the settings
        // outside the cluster-server block change. Each config is stored on its own, and a failure
        // in one is logged while the loop continues.
        if (configDAO != null) {
            // Generate node specific configs
            for (Config config : configDAO.getAll()) {
                try {
                    if (config.getName().equals(
                        DEFAULT_CONFIG_FILENAME.replace(".config", "")))
                    {
                        continue;
                    }
                    ServerInfo configServer = null;
                    String serverNodeId = config
                        .get(ConfigurationEntry.SERVER_NODEID);
                    if (StringUtils.isNotBlank(serverNodeId)) {
                        configServer = cs.getServerInfo(serverNodeId);
                    }
                    updateConfig(config.getProperties(), configServer);
                    configDAO.store(config);
                    logFine("Updated client config: " + config.getName());
                } catch (Exception e) {
                    logWarning("Unable to update config " + config.getName()
                        + ". " + e);
                }
            }
        } else {
            logSevere("Client configurations could not be updated");
        }
    }

    /**
     * Modifies the given Properties in place. Node connection values (node ID, name, network,
     * host, web URL, tunnel URL, D2D port) are set only for a cluster server; the policy,
     * provider, update and feature settings that follow are applied for every call, including
     * sInfo null.
     */
    private void updateConfig(Properties config, ServerInfo sInfo) {
        // A federated service is only logged, with a stack dump of the caller; processing
        // continues with the same rules as for any other server.
        if (sInfo != null && sInfo.isFederatedService()) {
            logWarning("??? updateConfig: Why federation service: " + sInfo,
                new StackDump());
        }
        Controller c = getController();
        if (sInfo != null && sInfo.isClusterServer()) {
            ConfigurationEntry.SERVER_NODEID.setValue(config, sInfo.getNode().id);
            ConfigurationEntry.SERVER_NAME.setValue(config,
                sInfo.getNode().nick);

            ConfigurationEntry.NETWORK_ID.setValue(config, sInfo.getNode().networkId);

            // The configured HOSTNAME is preferred; when it is blank the literal address of the
            // node's connect address is used, without a DNS lookup, and only if every part of that
            // chain is non-null.
            String serverHost = ConfigurationEntry.HOSTNAME
                .getValue(getController());
            if (StringUtils.isBlank(serverHost) && sInfo.getNode() != null
                && sInfo.getNode().getConnectAddress() != null
                && sInfo.getNode().getConnectAddress().getAddress() != null)
            {
                serverHost = NetworkUtil.getHostAddressNoResolve(sInfo
                    .getNode().getConnectAddress().getAddress());
            }

            if (StringUtils.isNotBlank(serverHost)) {
                // The port comes from this server's connection listener, or from the node's
                // connect address when the listener reports zero or less. It is appended unless it
                // equals 1337: host "host" with port 8443 becomes "host:8443", with port 1337 it
                // stays "host".
                int port = c.getConnectionListener().getPort();
                if (port <= 0) {
                    port = sInfo.getNode().getConnectAddress().getPort();
                }
                if (port != 1337) {
                    serverHost += ":" + port;
                }
                ConfigurationEntry.SERVER_HOST.setValue(config, serverHost);
            } else {
                logWarning("Unable set server hostname in client-profile. Server hostname is empty. Clients might not be able to connect. Please set it under preferences.");
            }

            // When no web URL is known the key is removed, so a value written by an earlier run
            // does not stay in the profile.
            if (sInfo.getWebUrl() != null) {
                ConfigurationEntry.SERVER_WEB_URL.setValue(config, sInfo
                    .getWebUrl());
            } else {
                logWarning("Unable to set server web URL in client-profiles. New clients might not be able to activate.");
                ConfigurationEntry.SERVER_WEB_URL.removeValue(config);
            }

            logFine("HTTP tunnel URL for client: " + sInfo.getHTTPTunnelUrl());
            // A known tunnel URL is always used, and an https one is only warned about. Without
            // one, this server's own configured tunnel URL is copied into the profile instead.
            if (sInfo.getHTTPTunnelUrl() != null) {
                // The tunnel on this server for the client.
                ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL.setValue(config,
                    sInfo.getHTTPTunnelUrl());
                logFine("Client HTTP client connection tunnel URL: "
                    + sInfo.getHTTPTunnelUrl());
                if (sInfo.getHTTPTunnelUrl().toLowerCase().startsWith(
                    "https://"))
                {
                    logWarning("Using HTTPS for client tunnel URL: "
                        + sInfo.getHTTPTunnelUrl()
                        + ". This is not recommended. "
                        + "Please provide a non-SSL encrypted HTTP tunnel address "
                        + "in server configuration file.");
                }
            } else {
                logWarning("Failed to set HTTP tunnel URL for clients. "
                    + "Probably server hostname empty.");
                ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL.copy(c, config);
                logFine("Client HTTP client connection tunnel URL: "
                    + ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL.getValue(c));
            }

            ConfigurationEntry.SERVER_PORT_D2D.setValue(config,
                ConfigurationEntry.NET_PORT_D2D.getValue(getController()));
        }

        // From here on the values are copied for every profile, whether or not a cluster server
        // was given.
        ConfigurationEntry.SERVER_REGISTER_ENABLED.copy(c, config);
        ConfigurationEntry.SERVER_INVITE_ENABLED.copy(c, config);
        ConfigurationEntry.SERVER_SYNC_MANDATORY.copy(c, config);
        ConfigurationEntry.WEB_DAV_ENABLED.copy(c, config);
        ConfigurationEntry.WEB_LOGIN_ALLOWED.copy(c, config);
        ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED.copy(c, config);

        ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.copy(c, config);

        // A new authenticator is built on each call. When it is active the discovery feed URL and
        // external IdP names are set; otherwise both are blanked. Both keys are marked for
        // overwrite in every case.
        ShibbolethAuthenticator shibAuth = new ShibbolethAuthenticator(c);
        if (shibAuth.isActive()) {
            ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL.setValue(config,
                shibAuth.getDiscoFeedURL());
            ConfigurationEntry.SERVER_IDP_EXTERNAL_NAMES.copyIfNotDefault(c,
                config);
        } else {
            ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL.setValue(config, "");
            ConfigurationEntry.SERVER_IDP_EXTERNAL_NAMES.setValue(config, "");
        }
        ConfigurationEntry.SERVER_IDP_DISCO_FEED_URL.setOverwrite(config, true);
        ConfigurationEntry.SERVER_IDP_EXTERNAL_NAMES
            .setOverwrite(config, true);

        ConfigurationEntry.SECURITY_PERMISSIONS_STRICT.copy(c, config);
        ConfigurationEntry.SECURITY_PERMISSIONS_SHOW_FOLDER_ADMIN.copy(c,
            config);
        ConfigurationServerEntry.SECURITY_FOLDER_DELETE_PERMISSION.copy(c,
            config);
        ConfigurationEntry.SERVER_DISCONNECT_SYNC_ANYWAYS.copy(c, config);
        ConfigurationEntry.SERVER_CONNECT_NO_PASSWORD_ALLOWED
            .copy(c, config);
        ConfigurationEntry.SERVER_RECOVER_PASSWORD_ENABLED.copy(c, config);

        // When the server has no explicit recovery setting, the value copied above is replaced by
        // a computed one: recovery is enabled exactly when LDAP is disabled. Example: LDAP enabled
        // and no explicit value gives "false".
        if (!ConfigurationEntry.SERVER_RECOVER_PASSWORD_ENABLED
            .hasValue(getController()))
        {
            boolean enableRecovery = !LDAPUtils.isEnabled(getController());
            ConfigurationEntry.SERVER_RECOVER_PASSWORD_ENABLED.setValue(config,
                String.valueOf(enableRecovery));
        }

        ConfigurationEntry.SERVER_USERNAME_IS_EMAIL.copy(c, config);
        // Provider URLs are copied with copyIfNotDefault rather than copy, unlike the settings
        // before them.
        ConfigurationEntry.PROVIDER_ABOUT_URL.copyIfNotDefault(c, config);
        ConfigurationEntry.PROVIDER_BUY_URL.copyIfNotDefault(c, config);
        ConfigurationEntry.PROVIDER_CONTACT_URL.copyIfNotDefault(c, config);
        ConfigurationEntry.PROVIDER_QUICKSTART_URL.copyIfNotDefault(c, config);
        ConfigurationEntry.PROVIDER_SUPPORT_FILE_TICKET_URL.copyIfNotDefault(
            c, config);
        ConfigurationEntry.PROVIDER_SUPPORT_URL.copyIfNotDefault(c, config);
        ConfigurationEntry.PROVIDER_URL.copyIfNotDefault(c, config);
        ConfigurationEntry.PROVIDER_WIKI_URL.copyIfNotDefault(c, config);

        if (ConfigurationServerEntry.WEB_CHECKVERSION_CLIENT_URL
            .hasNonBlankValue(getController()))
        {
            String checkURI = ConfigurationServerEntry.WEB_CHECKVERSION_CLIENT_URL
                .getValue(getController());
            if (checkURI.toLowerCase().startsWith("http")) {
                ConfigurationEntry.UPDATE_VERSION_URL
                    .setValue(config, checkURI);
            } else {
                ConfigurationEntry.UPDATE_VERSION_URL.setValue(config,
                    "$server_url/" + checkURI);
            }
        } else {
            ConfigurationEntry.UPDATE_VERSION_URL.setValue(config,
                "$server_url/" + CLIENT_CHECKVERSION_FILE);
        }
        ConfigurationEntry.UPDATE_VERSION_URL.setOverwrite(config, true);
        // The download-link info URL is always blanked in the profile.
        ConfigurationEntry.UPDATE_DOWNLOADLINK_INFO_URL.setValue(config, "");

        // The Windows installer URL follows the same rule as the version URL: absolute values as
        // is, relative ones prefixed with "$server_url/", and a fixed installer path under
        // client_deployment when nothing is set.
        if (ConfigurationServerEntry.WEB_DOWNLOAD_CLIENT_URL
            .hasNonBlankValue(getController()))
        {
            String clientURI = ConfigurationServerEntry.WEB_DOWNLOAD_CLIENT_URL
                .getValue(getController());
            if (clientURI.toLowerCase().startsWith("http")) {
                ConfigurationEntry.UPDATE_WINDOWS_EXE_URL
                    .setValue(config, clientURI);
            } else {
                ConfigurationEntry.UPDATE_WINDOWS_EXE_URL.setValue(config,
                    "$server_url/" + clientURI);
            }
        } else {
            ConfigurationEntry.UPDATE_WINDOWS_EXE_URL.setValue(config,
                "$server_url/client_deployment/PowerFolder_Latest_Installer.exe");
        }
        ConfigurationEntry.UPDATE_WINDOWS_EXE_URL.setOverwrite(config, true);

        ConfigurationEntry.FOLDER_AGREE_INVITATION_ENABLED.copy(c, config);

        ConfigurationEntry.LOCKING_CHANGES_FILE_PERMISSIONS.copy(c, config);
        ConfigurationEntry.FILES_ENABLED.copy(c, config);
        ConfigurationEntry.MEMBERS_ENABLED.copy(c, config);
        ConfigurationEntry.SETTINGS_ENABLED.copy(c, config);
        ConfigurationEntry.PROBLEMS_ENABLED.copy(c, config);
        ConfigurationEntry.FOLDER_OWNERSHIP_CHANGEABLE.copy(c, config);
        ConfigurationEntry.SERVER_FEDERATED_LOGIN.copy(c, config);
        ConfigurationEntry.SERVER_FEDERATION_ENABLED.copy(c, config);
        ConfigurationEntry.SERVER_FEDERATED_SHARING.copy(c, config);
        ConfigurationEntry.SHOW_CREATE_FOLDER.copyIfNotDefault(c, config);
        ConfigurationEntry.KERBEROS_SSO_ENABLED.copy(c, config);
        // The Kerberos enabled flag is copied in every case, but the KDC, realm and service name
        // only when Kerberos SSO is enabled on this server.
        if (ConfigurationEntry.KERBEROS_SSO_ENABLED
            .getValueBoolean(getController()))
        {
            ConfigurationEntry.KERBEROS_SSO_KDC.copy(c, config);
            ConfigurationEntry.KERBEROS_SSO_REALM.copy(c, config);
            ConfigurationEntry.KERBEROS_SSO_SERVICE_NAME.copy(c, config);
        }

        // The remaining server settings (activity stream, file link validity, download limits,
        // password policy, uploads, terms version) are copied unconditionally.
        ConfigurationServerEntry.ACTIVITY_STREAM_ENABLED.copy(c, config);
        ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.copy(c, config);
        ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.copy(c, config);
        ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_DEFAULT.copy(c,
            config);
        ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM.copy(c,
            config);
        ConfigurationServerEntry.FILE_LINK_PASSWORD_POLICY.copy(c, config);
        ConfigurationServerEntry.FILE_LINK_ALLOW_UPLOADS.copy(c, config);
        ConfigurationServerEntry.SERVER_TOS_VERSION.copy(c, config);
    }

    /**
     * Checks new version of config... specified by fileinfo.
     * 
     * @param clusterConfigFileInfo
     *            the fileinfo to the cluster config.
     */
    public synchronized void readClusterConfig(FileInfo clusterConfigFileInfo)
    {
        // Don't update if clustering is not enabled
        if (!ConfigurationServerEntry.CONFIG_CLUSTER
            .getValueBoolean(getController()))
        {
            return;
        }

        // Don't update if using default DB connect info
        boolean dbChanged = !ConfigurationServerEntry.HIBERNATE_URL
            .getDefaultValue().equals(
                ConfigurationServerEntry.HIBERNATE_URL.getValue(getController()));
        // The database counts as changed when either HIBERNATE_URL or DATABASE_URL differs from
        // its default; with both at their defaults the method returns without reading anything.
        dbChanged = dbChanged
            || !ConfigurationServerEntry.DATABASE_URL.getDefaultValue()
                .equals(
                    ConfigurationServerEntry.DATABASE_URL
                        .getValue(getController()));
        if (!dbChanged) {
            return;
        }

        // Don't update if not in cluster
        if (!Server.getInstance(getController()).getClusterManager()
            .isCluster())
        {
            return;
        }

        // The FileInfo parameter supplies only the version for the log message; the file read is
        // always cluster/Cluster.config in the maintenance folder.
        final Path configFile = get().getLocalBase().resolve(CLUSTER_SUBDIR)
            .resolve(CLUSTER_CONFIG_FILENAME);

        logInfo("Updating config from cluster (Version "
            + clusterConfigFileInfo.getVersion() + "). Reading: " + configFile);
        Properties clusterConfig = new Properties();
        // A missing cluster file means nothing is merged and the method returns without logging a
        // warning.
        if (Files.exists(configFile)) {
            try {
                // When the local config file is newer than the cluster file the load is skipped,
                // so local edits are not overwritten by an older shared copy. Example: local
                // modified at 2000 ms and cluster at 1000 ms skips; if either time cannot be read
                // the cluster file is loaded anyway.
                long lastModClusterConfig = Files
                    .getLastModifiedTime(configFile).toMillis();
                long lastModMyConfig = Files.getLastModifiedTime(
                    getController().getConfigFile()).toMillis();
                if (lastModMyConfig > lastModClusterConfig) {
                    logInfo("Not loading cluster config: My config is newer");
                    return;
                }
            } catch (IOException e) {
                logWarning("Unable to determine of my config or cluster config is newer. Loading cluster config. "
                    + e);
            }
            try (InputStream fin = new BufferedInputStream(
                Files.newInputStream(configFile)))
            {
                // Load config file
                clusterConfig.load(fin);

                // LDAP entries are applied and the discovery file-actions map is rebuilt before
                // the merge, so both run even when the merge changes no entries.
                updateLDAPEntries(clusterConfig);

                Server.getInstance(getController()).getDiscoveryInfo()
                    .initFilesActionsMap();

                String lookForFolderCandidates = clusterConfig
                    .getProperty(ConfigurationEntry.LOOK_FOR_FOLDER_CANDIDATES
                        .getConfigKey());
                // The candidate-folder lookup is forced to "false" in the loaded properties before
                // the merge, so a true value in the cluster file never reaches this server.
                if (Boolean.parseBoolean(lookForFolderCandidates)) {
                    logWarning("The setting '"
                        + ConfigurationEntry.LOOK_FOR_FOLDER_CANDIDATES
                            .getConfigKey()
                        + "' is enabled. When starting a "
                        + "server this is not recommended and will be disabled now!");
                    clusterConfig
                        .setProperty(
                            ConfigurationEntry.LOOK_FOR_FOLDER_CANDIDATES
                                .getConfigKey(), "false");
                }

                // Add/Overwrite settings
                int n = ConfigurationLoader.merge(clusterConfig,
                    getController());
                // The local configuration is saved only when the merge reports at least one
                // updated entry.
                if (n > 0) {
                    logFine("Updated cluster configuration. Update " + n
                        + " entries from " + configFile);
                    // Save config
                    getController().saveConfig();
                }
            } catch (Exception e) {
                logWarning("Unable to read " + configFile, e);
            }
        }
    }

    /**
     * LDAP configurations are reset before the loop, so the keys from this file are applied onto a
     * reset state. Only keys starting with lowercase "ldap" are passed on, each with its raw
     * value.
     */
    private void updateLDAPEntries(Properties clusterConfig) {
        logFine("Updating LDAP configuration from Cluster config");
        Server.getInstance(getController()).resetLDAPConfigurations();

        for (String key : clusterConfig.stringPropertyNames()) {
            if (!key.startsWith("ldap")) {
                continue;
            }
            Server.getInstance(getController())
                .updateLDAPFromClusterConfig(key,
                    clusterConfig.getProperty(key));
        }
    }

    /**
     * Updates the cluster.config file if running in cluster and the default is
     * used.
     */
    public void updateClusterConfigIfRequired() {
        // Uses the same guards as readClusterConfig(), except that only HIBERNATE_URL is compared
        // with its default here.
        if (!ConfigurationServerEntry.CONFIG_CLUSTER
            .getValueBoolean(getController()))
        {
            return;
        }

        boolean dbChanged = !ConfigurationServerEntry.HIBERNATE_URL
            .getDefaultValue().equals(
                ConfigurationServerEntry.HIBERNATE_URL.getValue(getController()));
        if (!dbChanged) {
            return;
        }

        if (!Server.getInstance(getController()).getClusterManager()
            .isCluster())
        {
            return;
        }

        // The folder must be found before the cluster file path is resolved.
        Reject.ifNull(get(),
            "Unable to update Cluster.config. Maintenance folder not found");

        final Path clusterConfigFile = get().getLocalBase().resolve(
            CLUSTER_SUBDIR + '/' + CLUSTER_CONFIG_FILENAME);

        // config is built from scratch and oldConfig serves only for comparison, so keys in the
        // file that are no longer produced disappear when it is rewritten.
        Properties oldConfig = new Properties();
        Properties config = new Properties();

        if (Files.exists(clusterConfigFile)) {
            try (InputStream fin = new BufferedInputStream(
                Files.newInputStream(clusterConfigFile)))
            {
                oldConfig.load(fin);
            } catch (Exception e) {
                logWarning("Unable to read " + clusterConfigFile, e);
            }
        }

        // Copy all ConfigurationEntries from server app to file
        // but exclude some "private" ones.
        for (ConfigurationEntry entry : ConfigurationEntry.values()) {
            // Node-specific entries such as identity, host, bind address, ports, bandwidth limits,
            // folder base directory and plugins are never shared. Because && binds tighter than
            // ||, CONFIG_OVERWRITE_VALUES is skipped only when this server has no value for it;
            // either way it is set to true right after the loop.
            if (entry == ConfigurationEntry.NICK
                || entry == ConfigurationEntry.NODE_ID
                || entry == ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL
                || entry == ConfigurationEntry.HOSTNAME
                || entry == ConfigurationEntry.FOLDER_BASEDIR
                || entry == ConfigurationEntry.CONFIG_URL
                || entry == ConfigurationEntry.NET_BIND_ADDRESS
                || entry == ConfigurationEntry.NET_PORT
                || entry == ConfigurationEntry.NET_PORT_D2D
                || entry == ConfigurationEntry.NET_PORT_RCON
                || entry == ConfigurationEntry.UPLOAD_LIMIT_WAN
                || entry == ConfigurationEntry.DOWNLOAD_LIMIT_WAN
                || entry == ConfigurationEntry.UPLOAD_LIMIT_LAN
                || entry == ConfigurationEntry.DOWNLOAD_LIMIT_LAN
                || entry == ConfigurationEntry.AUTO_SETUP_ACCOUNT_FOLDERS
                || entry == ConfigurationEntry.PLUGINS
                || entry == ConfigurationEntry.PLUGINS_DISABLED
                || entry == ConfigurationEntry.CONFIG_OVERWRITE_VALUES
                && !ConfigurationEntry.CONFIG_OVERWRITE_VALUES
                    .hasValue(getController()))
            {
                // Omit "private" entrys
                continue;
            }

            entry.copy(getController(), config);
        }

        // Set this on new cluster config.
        ConfigurationEntry.CONFIG_OVERWRITE_VALUES.setValue(config,
            Boolean.TRUE.toString());

        // Copy all pro entries
        for (ConfigurationProEntry entry : ConfigurationProEntry.values()) {
            entry.copy(getController(), config);
        }

        // Copy the server configuration entries that are not "private"
        for (ConfigurationServerEntry entry : ConfigurationServerEntry.values())
        {
            // Excluded are the web ports, database connection details and credentials, the scanner
            // settings and the two LDAP switches. HIBERNATE_URL is not in this list, so it is
            // written to the shared file.
            if (entry == ConfigurationServerEntry.WEBINTERFACE_PORT
                || entry == ConfigurationServerEntry.SSL_WEBINTERFACE_PORT
                || entry == ConfigurationServerEntry.HIBERNATE_SERVER_PORT
                || entry == ConfigurationServerEntry.DATABASE_URL
                || entry == ConfigurationServerEntry.HIBERNATE_USERNAME
                || entry == ConfigurationServerEntry.HIBERNATE_PASSWORD
                || entry == ConfigurationServerEntry.HIBERNATE_DIALECT
                || entry == ConfigurationServerEntry.HIBERNATE_SHOW_SQL
                || entry == ConfigurationServerEntry.AVIRA_SAVAPI_PRODUCT
                || entry == ConfigurationServerEntry.AVIRA_SAVAPI_REMOVE_MALWARE
                || entry == ConfigurationServerEntry.AVIRA_SAVAPI_UPDATE_PERDIOD_SECONDS
                || entry == ConfigurationServerEntry.AVIRA_SAVAPI_PORT
                || entry == ConfigurationServerEntry.AVIRA_SAVAPI_SDK_PATH
                || entry == ConfigurationServerEntry.LDAP_ENABLED
                || entry == ConfigurationServerEntry.LDAP_ALLOW_DB_USERS)
            {
                continue;
            }

            entry.copy(getController(), config);
        }

        // The folder base directory, excluded above, is added back only with dynamic mounting and
        // only when it differs from its default.
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
            .getValueBoolean(getController()))
        {
            ConfigurationEntry.FOLDER_BASEDIR.copyIfNotDefault(
                getController(), config);
        }

        // Each configured LDAP server adds its own keys, matching the "ldap" prefix that
        // readClusterConfig() filters on.
        copyLDAPConfig(config);

        // The file is written only when its contents would change, and the folder is then
        // rescanned so the new version spreads to other nodes.
        if (!config.equals(oldConfig)) {
            FileInfo fInfo = FileInfoFactory.lookupInstance(get(),
                clusterConfigFile);
            try {
                Files.createDirectories(clusterConfigFile.getParent());
                PropertiesUtil
                    .saveConfig(
                        clusterConfigFile,
                        config,
                        "Cluster configuration file. Contains shared settings for cluster.");
                logFine("Cluster config file updated: " + clusterConfigFile);
                get().scanChangedFile(fInfo);
            } catch (IOException e) {
                logWarning("Unable to create/update cluster configuration file "
                    + clusterConfigFile + ". " + e);
            }
        }
    }

    private void copyLDAPConfig(Properties config) {
        for (LDAPConfiguration ldapConfiguration : Server.getInstance(
            getController()).getLDAPServers())
        {
            ldapConfiguration.addConfigToProperties(config);
        }
    }

    /**
     * Copies default contents into the directory
     * 
     * @throws IOException
     */
    private void createCheckDefaultContents(final Path targetDir)
        throws IOException
    {
        // Resource, skins, translations and branding directories are created first;
        // createDirectories does nothing for existing ones, so this runs on every seeding.
        Files.createDirectories(targetDir.resolve(RESOURCES_SUBDIR));
        Files.createDirectories(targetDir
            .resolve(MaintenanceFolder.SKINS_SUBDIR));
        Files.createDirectories(targetDir
            .resolve(MaintenanceFolder.TRANSLATIONS_SUBDIR));
        Files.createDirectories(targetDir
            .resolve(MaintenanceFolder.BRANDING_SUBDIR));

        // Email templates are copied only when enabled, and each helper skips existing files, so
        // edited templates in the folder are never overwritten.
        if (ConfigurationServerEntry.MAIL_TEMPLATES_COPY
            .getValueBoolean(getController()))
        {
            copyDefaultEmailTemplateFile(targetDir, "include_header.vm");
            copyDefaultEmailTemplateFile(targetDir, "include_footer.vm");

            copyDefaultEmailTemplate(targetDir, EmailTemplate.REGISTATION);
            copyDefaultEmailTemplate(targetDir, EmailTemplate.PASSWORD_RECOVER);
            copyDefaultEmailTemplate(targetDir, EmailTemplate.PREPARE_FILE_LINK);
            copyDefaultEmailTemplate(targetDir, EmailTemplate.FOLDER_INVITATION);
            copyDefaultEmailTemplate(targetDir,
                EmailTemplate.INVITATION_RESPONSE);
            copyDefaultEmailTemplate(targetDir,
                EmailTemplate.FILE_LINK_INVITATION);

            copyDefaultEmailTemplate(targetDir, EmailTemplate.OS_USAGE_WARNING);
            copyDefaultEmailTemplate(targetDir,
                EmailTemplate.OS_USAGE_EXCEEDED);
            copyDefaultEmailTemplate(targetDir,
                EmailTemplate.PRODUCTS_EXPIRATION_NEAR);
            copyDefaultEmailTemplate(targetDir, EmailTemplate.PRODUCTS_EXPIRED);
            copyDefaultEmailTemplate(targetDir, EmailTemplate.REPORT_FOLDER);
            copyDefaultEmailTemplate(targetDir,
                EmailTemplate.ALERT_ACCOUNT_OFFLINE);
            copyDefaultEmailTemplate(targetDir, EmailTemplate.TRIAL_END);

            copyDefaultEmailTemplate(targetDir,
                EmailTemplate.NOTIFY_ON_FILE_CONFLICT);
            copyDefaultEmailTemplate(targetDir, EmailTemplate.MERGE);
        }

        if (ConfigurationServerEntry.TRANSLATION_FILES_COPY
            .getValueBoolean(getController()))
        {
            // The base translation file is copied, then one file per language except "en"; for
            // locale "de" the name is "#Translator_de.properties".
            copyDefaultTranslatorFile(targetDir, "#Translator.properties");
            for (Locale locale : Translator.getLanguages()) {
                if (!locale.toString().equalsIgnoreCase("en")) {
                    copyDefaultTranslatorFile(targetDir, "#Translator_"
                        + locale.toString() + ".properties");
                }
            }
        }
        // Sample product files are copied into database/product only when enabled; existing files
        // are kept.
        if (ConfigurationServerEntry.ECOMMERCE_CREATE_SAMPLE_PRODUCTS
            .getValueBoolean(getController()))
        {
            copyProductFile(targetDir,
                "MjU5OTRDNTVDN0FDNDhEMThFRTg0NzY2NURCRDlBODI=.xml");
            copyProductFile(targetDir,
                "NEEzNjUxREJFRTA3NDU3ODgyNjEwNjUzRDJCMkJGREQ=.xml");
            copyProductFile(targetDir,
                "NUE2NTAzMkY1OTEyNEJDMEE4MUZBNTlERkQwNzZCMTA=.xml");
            copyProductFile(targetDir,
                "REY4NDI3NzU3MTI1NDNBRjg1RjdDNTlFQUY3MUQzMTc=.xml");
        }

        //
        // Copy default backup configuration
        //
        Path configFile = targetDir
            .resolve(CLIENT_DEPLOYMENT_SUBDIR + "/Backup all user data.config");
        // The classpath resource name mirrors the target path under client_deployment. The stream
        // is opened even when the target exists, but the copy happens only when the file is
        // missing.
        try (InputStream in = Thread
            .currentThread()
            .getContextClassLoader()
            .getResourceAsStream(
                CLIENT_DEPLOYMENT_SUBDIR + '/'
                    + configFile.getFileName().toString()))
        {
            if (Files.notExists(configFile)) {
                PathUtils.copyFromStreamToFile(in, configFile);
            }
        } catch (IOException e) {
            logWarning(e.toString(), e);
        }

        // Client downloads run on the IO provider, so get() and createNew() return without waiting
        // for the network.
        if (ConfigurationServerEntry.CLIENTS_AUTO_UPDATE
            .getValueBoolean(getController()))
        {
            getController().getIOProvider().startIO(new Runnable() {
                @Override
                public void run() {
                    downloadClients(targetDir);
                }
            });
        }
    }

    /**
     * Backup the email template file, if no backup for that version exists.
     */
    @SuppressWarnings("unused")
    private void backupEmailTemplate(Path targetDir, EmailTemplate reportFolder,
        String version) throws IOException
    {
        Path resDir = targetDir.resolve(RESOURCES_SUBDIR);
        Path templatesDir = resDir.resolve(EmailTemplate.TEMPLATES_PATH);

        Path targetFile = templatesDir.resolve(reportFolder
            .getTemplateFilename());
        if (Files.exists(targetFile)) {
            Path backupFile = templatesDir.resolve(reportFolder
                .getTemplateFilename() + ".backup_before_" + version);
            if (Files.notExists(backupFile)) {
                Files.move(targetFile, backupFile);
            }
        }
    }

    /**
     * Resolves the template's file name and delegates the copy to copyDefaultEmailTemplateFile().
     */
    private void copyDefaultEmailTemplate(Path folderDir,
        EmailTemplate template)
    {
        copyDefaultEmailTemplateFile(folderDir, template.getTemplateFilename());
    }

    /**
     * Target is resources/<templates path>/<name> in the folder and source is the default
     * templates path on the context classloader. An existing target is left alone; a missing
     * source is raised as an IOException and only logged.
     */
    private void copyDefaultEmailTemplateFile(Path folderDir,
        String templateName)
    {
        Path resDir = folderDir.resolve(RESOURCES_SUBDIR);
        Path templatesDir = resDir.resolve(EmailTemplate.TEMPLATES_PATH);
        Path targetFile = templatesDir.resolve(templateName);
        if (Files.exists(targetFile)) {
            return;
        }
        try {
            String templateFile = EmailTemplate.DEFAULT_TEMPLATES_PATH + "/"
                + templateName;
            InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream(templateFile);

            if (in == null) {
                throw new IOException("Source not found: " + templateFile);
            }
            PathUtils.copyFromStreamToFile(in, targetFile);
        } catch (IOException e) {
            logWarning("Unable to copy email template '" + templateName
                + "' to " + targetFile, e);
        }
    }

    /**
     * Creates database/product before copying from "product/<name>" on the classpath; an existing
     * file is kept and a missing source is logged as a warning.
     */
    private void copyProductFile(Path folderDir, String productFilename) {
        Path prodDir = folderDir.resolve("database/product");
        Path targetFile = prodDir.resolve(productFilename);
        if (Files.exists(targetFile)) {
            return;
        }
        try {
            Files.createDirectories(prodDir);
            String inJarName = "product/" + productFilename;
            InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream(inJarName);

            if (in == null) {
                throw new IOException("Source not found: " + inJarName);
            }
            PathUtils.copyFromStreamToFile(in, targetFile);
        } catch (IOException e) {
            logWarning("Unable to copy email product file '" + productFilename
                + "' to " + targetFile, e);
        }
    }

    /**
     * Target lies under resources/web-resources/translations and the source under
     * web-resources/translations on the classpath, the same layout. A missing source is logged at
     * fine level rather than as a warning, since not every language has to ship a file.
     */
    private void copyDefaultTranslatorFile(Path folderDir,
        String translatorFilename)
    {
        Path resDir = folderDir.resolve(TRANSLATIONS_SUBDIR);
        Path targetFile = resDir.resolve(translatorFilename);
        if (Files.exists(targetFile)) {
            return;
        }
        try {
            String translatorFile = WEB_RESOURCES + "/translations/"
                + translatorFilename;
            InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream(translatorFile);

            if (in == null) {
                logFine("Translation file not found: " + translatorFilename);
                return;
            }
            PathUtils.copyFromStreamToFile(in, targetFile);
        } catch (IOException e) {
            logWarning("Unable to copy translator file '" + translatorFilename
                + "' to " + targetFile, e);
        }
    }

    /**
     * Downloads starters and checkversion
     * 
     * @param targetDir
     */
    private void downloadClients(Path targetDir) {
        // Each configured client URL is passed with a fixed fallback source and overwrite false,
        // so files already in the folder are never replaced. The last call always uses the
        // check-version file path, so it is attempted whenever that file is missing.
        downloadClient(targetDir,
            ConfigurationServerEntry.WEB_DOWNLOAD_CLIENT_URL
                .getValue(getController()),
            "https://download.vendor.example/pro/win/"
                + "PowerFolder_Generic_Latest_Installer.exe", false);
        downloadClient(targetDir,
            ConfigurationServerEntry.WEB_DOWNLOAD_X64_MSI_CLIENT_URL
                .getValue(getController()),
            "https://download.vendor.example/pro/win/"
                + "PowerFolder_Generic_Latest_Installer_x64.msi", false);
        downloadClient(targetDir,
            ConfigurationServerEntry.WEB_MAC_CLIENT_URL
                .getValue(getController()),
            "https://download.vendor.example/pro/mac/"
                + "PowerFolder_Generic_Latest_Mac.dmg", false);
        downloadClient(targetDir,
            ConfigurationServerEntry.WEB_LINUX_CLIENT_URL
                .getValue(getController()),
            "https://download.vendor.example/pro/linux/"
                + "PowerFolder_Generic_Latest_Linux.tar.gz", false);

        downloadClient(targetDir,
            ConfigurationServerEntry.WEB_LINUX_CLIENT_DEB_32_URL
                .getValue(getController()),
            "https://download.vendor.example/pro/linux/"
                + "PowerFolder_Generic_Latest_i386.deb", false);
        downloadClient(targetDir,
            ConfigurationServerEntry.WEB_LINUX_CLIENT_DEB_64_URL
                .getValue(getController()),
            "https://download.vendor.example/pro/linux/"
                + "PowerFolder_Generic_Latest_amd64.deb", false);

        downloadClient(targetDir,
            ConfigurationServerEntry.WEB_LINUX_CLIENT_RPM_32_URL
                .getValue(getController()),
            "https://download.vendor.example/pro/linux/"
                + "PowerFolder_Generic_Latest.i386.rpm", false);
        downloadClient(targetDir,
            ConfigurationServerEntry.WEB_LINUX_CLIENT_RPM_64_URL
                .getValue(getController()),
            "https://download.vendor.example/pro/linux/"
                + "PowerFolder_Generic_Latest.x86_64.rpm", false);

        downloadClient(
            targetDir,
            ConfigurationServerEntry.WEB_START_CLIENT_URL
                .getValue(getController()),
            "https://download.vendor.example/pro/"
                + "webstart_generic/PowerFolder.jnlp", false);
        // Download checkversion url, not from server
        downloadClient(targetDir, CLIENT_CHECKVERSION_FILE,
            "https://checkversion.vendor.example/"
                + "PowerFolderGeneric_LatestVersion.txt", false);
    }

    private void downloadClient(Path targetDir, String clientURI,
        String fromURL, boolean overwrite)
    {
        // A blank setting means no client of that kind is offered, so nothing is fetched.
        if (StringUtils.isBlank(clientURI)) {
            return;
        }
        // A value starting with "http" points to a location outside this server, so there is
        // nothing to place in the folder.
        if (clientURI.startsWith("http")) {
            // Client from other internet location
            return;
        }

        // file located on this webserver
        clientURI = clientURI.replace("webstart.jnlp", "PowerFolder.jar");
        // Both the local name and the source are switched from the start descriptor to the jar, so
        // the jar is fetched and stored instead of the descriptor.
        fromURL = fromURL.replace(".jnlp", ".jar");

        // The relative client path is resolved against the folder root; overwrite decides whether
        // an existing file is fetched again.
        Path f = targetDir.resolve(clientURI);
        if (Files.notExists(f) || overwrite) {
            downloadClient(fromURL, f);
        } else {
            logFine("Not downloading client from " + clientURI + " to " + f);
        }
    }

    /**
     * Downloads into a temporary file first and moves it onto the target only after a complete
     * copy, so a failed download never leaves a partial file at the target.
     */
    private void downloadClient(String clientURL, Path target) {
        logInfo("Downloading new client app to " + target + " from "
            + clientURL);
        URL url;
        try {
            // A malformed URL is logged and the method returns before any connection or temporary
            // file is made.
            url = new URL(clientURL);
        } catch (MalformedURLException murle) {
            logWarning("Unable to download client from " + clientURL + " to "
                + target + ". " + murle);
            return;
        }
        Path temp = null;
        try (InputStream in = url.openConnection().getInputStream()) {
            // The temporary file is created in the default temp directory with the target's name
            // as prefix.
            temp = Files.createTempFile(target.getFileName().toString(),
                ".temp");
            PathUtils.copyFromStreamToFile(in, temp);
            // The move does not replace an existing target, so a file that appeared meanwhile
            // causes FileAlreadyExistsException, which is caught and the existing file kept.
            Files.move(temp, target);
            logInfo("Downloaded new client app to " + target + " from "
                + clientURL);
            Files.deleteIfExists(temp);
        } catch (FileAlreadyExistsException e) {
            // Target already exists, keep it
        } catch (IOException ioe) {
            logWarning("Unable to download client  to " + target + ". " + ioe);
        } catch (Exception e) {
            logWarning("Unable to download client from " + clientURL + " to "
                + target + ". " + e);
        } finally {
            // Runs on every path, so the temporary file is removed after a failed copy or move as
            // well.
            if (temp != null) {
                try {
                    Files.deleteIfExists(temp);
                } catch (IOException e) {
                    logFine("Unable to delete " + temp + ". " + e);
                }
            }
        }
    }

    /**
     * Deletes support packages older than the configured lifetime together
     * with their file links.
     */
    private class SupportPackageCleanupProcess implements Runnable {

        @Override
        public void run() {
            // A lifetime of zero or less disables the cleanup and returns before the folder is
            // touched.
            long lifetime = ConfigurationServerEntry.SUPPORT_PACKAGE_LIFETIME_DAYS
                .getValueInt(getController());
            if (lifetime <= 0) {
                // Feature disabled
                logFine("Not cleaning up support packages. Feature is disabled.");
                return;
            }

            // get() resolves the folder lazily here too; without it the pass is skipped with a
            // warning and retried on the next scheduled run.
            if (get() == null) {
                logWarning("Cannot run Support Package cleanup process. The Folder is null.");
                return;
            }
            Path supportPackageBase = get().getLocalBase().resolve(
                SUPPORT_SUBDIR);
            if (Files.notExists(supportPackageBase)) {
                logFine(supportPackageBase.toString()
                    + " does not exist. Nothing to clean up.");
                return;
            }
            // Lifetime in milliseconds, computed in long. Example: 30 days gives 86,400,000 × 30 =
            // 2,592,000,000 ms, above the int maximum.
            final long date = 1000L * 60L * 60L * 24L * lifetime;
            DirectoryStream.Filter<Path> filter = new DirectoryStream.Filter<Path>() {
                @Override
                public boolean accept(Path path) {
                    // Entries whose attributes cannot be read are rejected by the filter and
                    // therefore kept.
                    BasicFileAttributeView basicFileAttributeView = Files
                        .getFileAttributeView(path,
                            BasicFileAttributeView.class);
                    BasicFileAttributes basicFileAttributes = null;
                    try {
                        basicFileAttributes = basicFileAttributeView
                            .readAttributes();
                    } catch (IOException e) {
                        logFine("Could not read basic file attributes of file "
                            + path.toString() + ". " + e);
                        return false;
                    }
                    // Accepted when created before now minus the lifetime; the current time is
                    // read again for each entry.
                    return basicFileAttributes.creationTime().toMillis() < System
                        .currentTimeMillis() - date;
                }
            };

            // Only direct children of the support directory are listed, and each accepted one,
            // file or directory, is deleted recursively. An IOException from listing or deleting
            // ends this pass; the next run starts over.
            try (DirectoryStream<Path> packages = Files.newDirectoryStream(
                supportPackageBase, filter))
            {
                for (Path p : packages) {
                    // file link deletion
                    FileInfo spf = FileInfoFactory.lookupInstance(get(), p);
                    FileLink fl = DAOProvider.getInstance(getController())
                        .getFileLinkDAO().findByFileInfo(spf);
                    if (fl != null) {
                        DAOProvider.getInstance(getController())
                            .getFileLinkDAO().delete(fl);
                    }
                    // file deletion
                    PathUtils.recursiveDelete(p);
                }
            } catch (IOException e) {
                logInfo("Could not clean up support packages. " + e);
            }
        }
    }

}
