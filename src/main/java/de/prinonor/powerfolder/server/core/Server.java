/*
 * Runs the server side as a plugin of the controller: start() fixes startup settings, loads and
 * migrates LDAP settings, and opens the database layer. It then brings up the cluster and storage
 * managers, the service registry, the security manager, folder mounting and the web interface, and
 * schedules periodic maintenance, report and license tasks. stop() shuts the long-lived parts down
 * again. Most components share the DAOProvider and ownServerInfo created early in start(), so the
 * order of steps there matters. LDAP settings live in the ldapServers list, keyed by the index in
 * 'ldap.N.' config keys, and are mirrored into the controller's Properties. A transfer listener
 * blocks parallel server uploads inside the cluster and rejects uploads that would push a folder
 * owner over quota.
 */
package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationEntryExtension;
import de.prinonor.powerfolder.ConfigurationEntryExtensionMapper;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.DiscoveryInfo;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.activity.ActivityController;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.event.TransferManagerAdapter;
import de.prinonor.powerfolder.event.TransferManagerEvent;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.QuotaExceeded;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.plugin.AbstractPFPlugin;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.pro.loader.LicenseKeyFactory;
import de.prinonor.powerfolder.pro.loader.ProLoader;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.alert.FolderBasePathGuard;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.archive.FolderArchiveService;
import de.prinonor.powerfolder.server.auth.SessionDAO;
import de.prinonor.powerfolder.server.check.FoldersRemoveCheck;
import de.prinonor.powerfolder.server.check.UsageCheck;
import de.prinonor.powerfolder.server.clientserver.ServerAccountService;
import de.prinonor.powerfolder.server.clientserver.ServerActivityService;
import de.prinonor.powerfolder.server.clientserver.ServerClusterService;
import de.prinonor.powerfolder.server.clientserver.ServerDeviceService;
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.server.clientserver.ServerGroupService;
import de.prinonor.powerfolder.server.clientserver.ServerNewsService;
import de.prinonor.powerfolder.server.clientserver.ServerPublicKeyService;
import de.prinonor.powerfolder.server.clientserver.ServerReferralService;
import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.ServerInfoDAO;
import de.prinonor.powerfolder.server.federation.FederationServiceHandler;
import de.prinonor.powerfolder.server.license.RemoteLicenseKeyFactory;
import de.prinonor.powerfolder.server.monitor.MonitorPlugin;
import de.prinonor.powerfolder.server.security.SecurityContextRunnable;
import de.prinonor.powerfolder.server.security.SecurityManagerServer;
import de.prinonor.powerfolder.server.security.auth.ACLSyncFolderListener;
import de.prinonor.powerfolder.server.security.auth.AccountSynchronizerTask;
import de.prinonor.powerfolder.server.security.auth.AuthenticatorChain;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.server.shop.ServerInvoiceService;
import de.prinonor.powerfolder.server.util.AccountDetailsUtil;
import de.prinonor.powerfolder.server.util.SSLTools;
import de.prinonor.powerfolder.server.web.account.RegisterFreeEditionServlet;
import de.prinonor.powerfolder.server.web.admin.AccountAppServlet;
import de.prinonor.powerfolder.server.web.admin.AccountCSVDownloadServlet;
import de.prinonor.powerfolder.server.web.admin.DashboardServlet;
import de.prinonor.powerfolder.server.web.admin.FolderServlet;
import de.prinonor.powerfolder.server.web.admin.LicenseServlet;
import de.prinonor.powerfolder.server.web.admin.LogServlet;
import de.prinonor.powerfolder.server.web.admin.MaintenanceServlet;
import de.prinonor.powerfolder.server.web.admin.OrganizationsServlet;
import de.prinonor.powerfolder.server.web.admin.PreferencesServlet;
import de.prinonor.powerfolder.server.web.admin.ProductEditServlet;
import de.prinonor.powerfolder.server.web.admin.ProductServlet;
import de.prinonor.powerfolder.server.web.cluster.ServersInfoDownloadServlet;
import de.prinonor.powerfolder.server.web.cluster.ServersPublicKeyDownloadServlet;
import de.prinonor.powerfolder.server.web.core.FileFromClassloaderServlet;
import de.prinonor.powerfolder.server.web.core.FolderFileServlet;
import de.prinonor.powerfolder.server.web.core.WebCSSServlet;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.core.WebInterfaceOptionsDialog;
import de.prinonor.powerfolder.server.web.core.WebStartServlet;
import de.prinonor.powerfolder.server.web.ecommerce.AvangateOrderServlet;
import de.prinonor.powerfolder.server.web.ecommerce.ManualOrderServlet;
import de.prinonor.powerfolder.server.web.ecommerce.PayPalIPNPurchaseServlet;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.server.web.services.ServerOrganizationService;
import de.prinonor.powerfolder.transfer.DownloadManager;
import de.prinonor.powerfolder.ui.preferences.PreferencesDialog;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.OnlyOfficeLicenser;
import de.prinonor.powerfolder.util.OnlyOfficeUtils;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Profiling;
import de.prinonor.powerfolder.util.ProfilingEntry;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Visitor;
import de.prinonor.powerfolder.util.Waiter;
import de.prinonor.powerfolder.util.update.Updater;
import de.prinonor.powerfolder.util.update.UpdaterEvent;
import de.prinonor.powerfolder.util.update.UpdaterHandler;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The main class of the PowerFolder server application.
 */
public class Server extends AbstractPFPlugin {

    /**
     * 5 * 60 * 1000 = 300000 ms, five minutes. start() uses it as both the initial delay and the
     * repeat period of the task that stores downloads.
     */
    private static final long TRANSFERS_STORE_PERIOD_MS = 5 * 60 * 1000;
    private ActivityController activityController;
    private GroupController groupController;
    private WebInterfaceJetty webinterface;
    private DAOProvider daoProvider;
    private ServiceRegistry registry;
    private ServerInfo ownServerInfo;
    private FolderReport folderReport;
    private MyTransferManagerListener myTransferManagerListener;
    private ClusterManager clusterManager;
    private FolderMounter folderMounter;
    private FolderClusterReplicator folderReplicator;
    private FolderBasePathGuard storageManager;
    private String newVersion;
    private OnlyOfficeLicenser onlyOfficeLicenser;
    private DiscoveryInfo discoveryInfo;
    private FolderArchiveService folderArchiveService;
    /**
     * Set by MyTransferManagerListener.downloadCompleted and cleared by the periodic store task,
     * so downloads are only stored after at least one completion.
     */
    private AtomicBoolean transfersDirty = new AtomicBoolean(false);
    /**
     * Kept so stop() can remove the repeating unused-folder check from the controller's schedule.
     */
    private ScheduledFuture<?> unusedFolderCheckFuture;
    /**
     * Replaced by a new list in resetLDAPConfigurations and saveLDAPConfigurations, and sorted by
     * index in updateLDAPEntries. Lookups by index scan it in list order.
     */
    private List<LDAPConfiguration> ldapServers = new ArrayList<>();
    /**
     * Its fieldMapping is looked up with the extension part of a config key, the text after
     * 'ldap.N.', to find the LDAPConfiguration field that the value is written to.
     */
    private ConfigurationEntryExtensionMapper ldapMapper = new ConfigurationEntryExtensionMapper(LDAPConfiguration.class);

    /**
     * Only passes the controller on; every component is created later in start().
     */
    public Server(Controller controller) {
        super(controller);
    }

    /**
     * getInfo and isRunning treat a null result as the server plugin not being present.
     */
    public static Server getInstance(Controller controller) {
        return (Server) findPluginByClass(controller, Server.class);
    }

    public static ServerInfo getInfo(Controller controller) {
        Server server = getInstance(controller);
        if (server != null) {
            return server.getInfo();
        }
        return null;
    }

    public static boolean isRunning(Controller controller) {
        return getInstance(controller) != null;
    }

    /**
     * Null until start() has opened the database. urlChanged and nickChanged replace it with a
     * freshly built and stored instance.
     */
    public ServerInfo getInfo() {
        return ownServerInfo;
    }

    public ServiceRegistry getServiceRegistry() {
        return registry;
    }

    public DAOProvider getDAOProvider() {
        return daoProvider;
    }

    public WebInterfaceJetty getWebinterface() {
        return webinterface;
    }

    public FolderMounter getFolderMounter() {
        return folderMounter;
    }

    /**
     * Created on first use; the method is synchronized so two threads calling it at the same time
     * still share one instance.
     */
    public synchronized FolderArchiveService getFolderArchiveService() {
        if (folderArchiveService == null) {
            folderArchiveService = new FolderArchiveService(getController());
        }
        return folderArchiveService;
    }

    public ClusterManager getClusterManager() {
        return clusterManager;
    }

    public FolderBasePathGuard getStorageManager() {
        return storageManager;
    }

    /**
     * Written by both callbacks of the update-check handler installed in start(), so it holds
     * whatever release version the last check reported, and null before any check has run.
     */
    public String getNewVersion() {
        return newVersion;
    }

    public ActivityController getActivityController() {
        return activityController;
    }

    public GroupController getGroupController() {
        return groupController;
    }

    public DiscoveryInfo getDiscoveryInfo() {
        return discoveryInfo;
    }

    @Override
    public String getName() {
        return "PowerFolder Server";
    }

    @Override
    public String getDescription() {
        return "Cloud space server";
    }

    @Override
    public boolean hasOptionsDialog() {
        return true;
    }

    @Override
    public void showOptionsDialog(PreferencesDialog prefDialog) {
        WebInterfaceOptionsDialog dialog = new WebInterfaceOptionsDialog(this,
            getController(), prefDialog);
        dialog.open();
    }

    /**
     * The order below matters: the database must exist before anything that reads daoProvider or
     * ownServerInfo, the cluster manager before the service registry and the LDAP sync scheduling,
     * and the web interface before urlChanged(). Fatal problems (URL path, database, missing
     * encryption support, missing license with shutdown enabled) end the process through
     * controller.exit.
     */
    @Override
    public void start() {
        // Never look for Folder candidates on server startup
        if (ConfigurationEntry.LOOK_FOR_FOLDER_CANDIDATES
            .getValueBoolean(getController()))
        {
            // The setting is switched off and the config saved right away, so the warning only
            // appears on the first start with the setting enabled.
            logWarning("The setting '"
                + ConfigurationEntry.LOOK_FOR_FOLDER_CANDIDATES.getConfigKey()
                + "' is enabled. When starting a server this is not recommended and will be disabled now!");
            ConfigurationEntry.LOOK_FOR_FOLDER_CANDIDATES.setValue(
                getController(), false);
            getController().saveConfig();
        }

        // Check for LDAP configurations and set new ones
        initLDAPEntries();

        // legacy LDAP Stuff
        updateLDAPEntries();

        // Any path in the configured web base URL is fatal here, because the web interface and the
        // tunnel URL are built by appending paths to that base.
        if (doesWebBaseURLcontainURI()) {
            logSevere(ConfigurationServerEntry.WEB_BASE_URL.getConfigKey()
                + "=" + ConfigurationServerEntry.WEB_BASE_URL.getValue(getController())
                + " may not contain a URI!");
            getController().exit(2);
        }

        // Disable auto activation during startup
        ProLoader.getInstance(getController()).setAutoActivate(false);
        // The node manager is shut down before the database and license checks run; auto
        // activation stays off until the license check is done further down.
        getController().getNodeManager().shutdown();

        // Database
        try {
            // Everything after this block relies on daoProvider and ownServerInfo; a failure logs
            // the database URL and exits with code 1.
            daoProvider = new DAOProvider();
            daoProvider.init(getController());
            ownServerInfo = updateOwnServerInfo();
        } catch (Throwable e) {
            logSevere("Unable to open database @ "
                + ConfigurationServerEntry.HIBERNATE_URL.getValue(getController()) + ": " + e,
                e);
            getController().exit(1);
        }
        // Copies folder information stored in the database into the folder repository before any
        // folder listeners or mounters are added.
        getController().getFolderRepository().applyStoredInfos(daoProvider.getFolderInfoDAO());

        // Folder storage manager
        storageManager = new FolderBasePathGuard(getController(), daoProvider);
        storageManager.start();

        // Cluster manager
        clusterManager = new ClusterManager(getController(), daoProvider);
        clusterManager.start();

        // Usage tracking: disabled without an API key
        AmplitudeTracker.initialize(getController());

        // Needs clusterManager, which is passed into the cluster service.
        initServiceRegistry(clusterManager);

        // Check the web trust store
        SSLTools.getInstance(getController()).checkSslWebTrustStore();

        // Invitation handler for cloud installations
        getController().addInvitationHandler(
            new AutoBackupFolderInvitationReceivedHandler(getController()));

        // Folder replicator
        getController().getFolderRepository().addFolderRepositoryListener(
            new FolderCloudReplicator(getController()));

        // ACL sync folder listener
        getController().getFolderRepository().addFolderRepositoryListener(
            new ACLSyncFolderListener(getController()));

        // Installs the server security manager and may switch off user registration when only LDAP
        // authentication is allowed.
        registerSecurityManager();

        // FolderMetaUpdaters
        daoProvider.getFolderSettingsUpdater().start();
        // Both updaters belong to the DAOProvider and are started only after the security manager
        // is registered.
        daoProvider.getFileInfoUpdater().start();

        // Local/dynamic copy folder mounting on this node
        initFolderMounter();

        // When the activity stream is disabled, activityController stays null; stop() and
        // getActivityController callers must handle that.
        if (ConfigurationServerEntry.ACTIVITY_STREAM_ENABLED
            .getValueBoolean(getController()))
        {
            activityController = new ActivityController(daoProvider, getController()
                .getFolderRepository(), getController().getNodeManager(),
                getServiceRegistry());
            activityController.start();
        }

        groupController = new GroupController(getController(), daoProvider);

        // Web interface
        webinterface = startWebInterface(ownServerInfo.getWebUrl());
        // isEnabled false means the configured port was 0 or negative; enabled but not started
        // points to a failure logged elsewhere.
        if (!webinterface.isStarted()) {
            if (!webinterface.isEnabled()) {
                logSevere("Web interface NOT enabled. Port set to 0 or negativ value.");
            } else {
                logSevere("Web interface NOT started. Please check logs.");
            }
        }

        // Setup D2D control interface
        getController().initializeListenerOnLoopbackInterfaceD2D();

        // Must run after webinterface is assigned, because urlChanged() probes the web URL through
        // it and would fail on a null field.
        urlChanged();

        SSLTools.getInstance(getController()).checkSslCaTrustStore();
        SSLTools.getInstance(getController()).checkSslTrustStore();

        // The same flag chooses between FolderMounter and NullFolderMounter in initFolderMounter;
        // the cluster replicator is only used with statically mounted folders.
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            // Start cluster replicator
            folderReplicator = new FolderClusterReplicator(getController());
            folderReplicator.start();
        }

        // Setup Unused folder check
        unusedFolderCheckFuture = getController().scheduleAndRepeat(
            new UnusedFolderCheckTask(), 20L * 1000,
            3L * 60 * 60 * 1000);

        // Created before the two report tasks below, which read the folderReport field when they
        // run.
        folderReport = new FolderReport(getController());

        // Setup Folder Report
        getController().scheduleAndRepeat(new FolderReportGenerator(),
            4 * 60 * 1000, 24L * 60 * 60 * 1000);

        // Setup Folder Alert Generator
        getController().scheduleAndRepeat(new FolderAlertGenerator(),
            2 * 60 * 1000 + 10 * 1000, 30 * 1000);

        // Setup Archive size calculator
        getController().schedule(new EagerArchiveSizeCalulator(), 10 * 1000);

        if (!checkLicenseKey()) {
            String activateURL = WebInterfaceJetty.getURL(getController(), "activation");
            if (!activateURL.startsWith("http")) {
                activateURL = "http://localhost:" + webinterface.getPort() + activateURL;
                if (webinterface.getPort() == 80) {
                    activateURL = activateURL.replace(":80", "");
                }
            }
            logSevere("No valid license for server found. <a href='"
                + activateURL + "'>Activate new license</a>.");
            logWarning("Please activate via web: " + activateURL);
            System.err.println("--------------------------------");
            System.err.println();
            System.err
                .println("You can see PowerFolder Server by visiting: ");
            System.err.println(activateURL);
            System.err.println();
            System.err.println("No valid license key found.");
            System.err.println();
            System.err.println("--------------------------------");
        } else {
            // Only reached with a valid license, so the expiry warning never appears next to the
            // activation message.
            licenseAboutToExpire();
        }

        // The maintenance folder's default and cluster configuration are updated only after the
        // license check.
        daoProvider.getMaintenanceFolder().updateDefaultConfig();
        daoProvider.getMaintenanceFolder().updateClusterConfigIfRequired();

        // Enable auto activation (again).
        ProLoader.getInstance(getController()).setAutoActivate(true);

        // The listener is registered late in start(), after daoProvider and the maintenance folder
        // it reads are ready.
        myTransferManagerListener = new MyTransferManagerListener();
        getController().getTransferManager().addListener(
            myTransferManagerListener);

        // Assigned after checkLicenseKey() has already scheduled the license report task, which is
        // why that task checks onlyOfficeLicenser for null.
        onlyOfficeLicenser = new OnlyOfficeLicenser(getController());
        if (OnlyOfficeUtils.isEnabled(getController())) {
            onlyOfficeLicenser.writeOnlyOfficeLicenseFile();
        }

        // Task to store transfers
        getController().scheduleAndRepeat(() -> {
            // Stores only when a download has completed since the last run. The compareAndSet
            // clears the flag before storing, so it stays false even if storeDownloads throws.
            if (transfersDirty.compareAndSet(true, false)) {
                getController().getTransferManager().storeDownloads();
            }
        }, TRANSFERS_STORE_PERIOD_MS, TRANSFERS_STORE_PERIOD_MS);

        // Both callbacks store the reported release version, so newVersion tracks the latest check
        // whether or not a newer release exists.
        Updater.installPeriodicalUpdateCheck(getController(),
            new UpdaterHandler() {
                @Override
                public boolean shouldCheckForNewVersion() {
                    return true;
                }

                @Override
                public void noNewReleaseAvailable(UpdaterEvent event) {
                    newVersion = event.getNewReleaseVersion();
                }

                @Override
                public void newReleaseAvailable(UpdaterEvent event) {
                    newVersion = event.getNewReleaseVersion();
                }
            });

        // Schedule LDAP account synchronization on the first alive server
        for (LDAPConfiguration ldapConfig : getLDAPServers()) {
            // Synchronization is scheduled only when both the sync type and the sync time are
            // positive. It runs 5 minutes after start and then every syncTime hours, for example
            // every 21,600,000 ms when syncTime is 6.
            if (ldapConfig.getSyncType() > 0 && ldapConfig.getSyncTime() > 0) {
                // Only the server that the cluster manager reports as the first alive one
                // schedules the task, so the other cluster nodes do not run the same sync.
                if (getInstance(getController()).getClusterManager().iamFirstAliveServer())
                getController().scheduleAndRepeat(new AccountSynchronizerTask(getController(), ldapConfig), 5 * 60 * 1000,
                    60 * 60 * 1000 * ldapConfig.getSyncTime());
            }
        }

        // Check JCE installed.
        if (EncryptedFileSystemUtils.isEncryptionActivated(getController())) {
            try {
                // Without support for 256-bit keys the server exits with code 2. If the check
                // itself cannot run, only a warning is logged and startup continues.
                boolean isJCEinstalled = EncryptedFileSystemUtils.checkJCEinstalled();
                if (!isJCEinstalled) {
                    logSevere("This Java Environment/Java Cryptography Extension (JCE) does not support 256-bit encryption keys. Encrypted storage of folders require at least 256-bit keys. Please install the JCE Unlimited Strength Jurisdiction policy files.");
                    getController().exit(2);
                }
            } catch (NoSuchAlgorithmException e) {
                logWarning("Could not check if JCE is installed@ "
                    + e);
            }

            // A passphrase is generated once, when none is configured, and saved so later starts
            // reuse it.
            if (!ConfigurationEntry.ENCRYPTED_STORAGE_PASSPHRASE.hasValue(getController())) {
                EncryptedFileSystemUtils.setEncryptionPassphrase(getController());
                getController().saveConfig();
            }
        }

        // Start of federation service handler. Does also check the online
        // version.
        if (ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController()))
        {
            // Reads the version of each stored federated service now; the online check runs 10 s
            // later on the scheduler.
            FederationServiceHandler federationServiceHandler = new FederationServiceHandler(
                getController());
            for (ServerInfo service : daoProvider.getServerInfoDAO()
                .getFederatedServices())
            {
                federationServiceHandler.getAndSetServiceVersion(service);
            }
            getController().schedule(
                () -> federationServiceHandler.checkOnlineServices(),
                10 * 1000);
        }

        // Discovery info is built last, after all services and the web interface exist.
        initDiscoveryInfo();

        logInfo("------------ " + getController().getDistribution().getName()
            + " started ----------");
    }

    /**
     * Returns true only for a value that parses as a URL with a non-empty path. A host-only value
     * has an empty path and passes; any path, even a single trailing slash, returns true. Blank or
     * unparsable values return false, so they never stop startup.
     */
    private boolean doesWebBaseURLcontainURI() {
        String webBaseURLStr = ConfigurationServerEntry.WEB_BASE_URL.getValue(getController());
        if (StringUtils.isBlank(webBaseURLStr)) {
            logFiner("No value for "
                + ConfigurationServerEntry.WEB_BASE_URL.getConfigKey() + " set.");
            return false;
        }
        try {
            URL webBaseURL = new URL(webBaseURLStr);
            return !"".equals(webBaseURL.getPath());
        } catch (MalformedURLException e) {
            logFine("Cannot parse "
                + ConfigurationServerEntry.WEB_BASE_URL.getConfigKey() + "="
                + webBaseURLStr);
            return false;
        }
    }

    /**
     * Looks for LDAP Entries in config
     */
    private void initLDAPEntries() {
        // Every config key that begins with 'ldap' is handed to addLDAPEntry, including legacy
        // 'ldap2.' and 'ldap3.' keys. Keys arrive in the hash order of the Properties, which is
        // why updateLDAPEntries sorts the list by index afterwards.
        Properties config = getController().getConfig();
        for (Object key : config.keySet()) {
            String keyAsString = String.valueOf(key);
            if (keyAsString.startsWith("ldap")) {
                addLDAPEntry(keyAsString, config.get(key));
            }
        }
    }

    /**
     * Removes all LDAP Configurations and removes them from config. e.g. for reuse
     */
    public void resetLDAPConfigurations() {
        // Removes each configuration's entries from the config Properties first, then drops the
        // objects by starting a new empty list.
        for (LDAPConfiguration ldapConfiguration : ldapServers) {
            ldapConfiguration.removeLDAPFromConfig();
        }
        ldapServers = new ArrayList<>();
    }

    /**
     * Adds a new LDAP Entry. If the key is referencing the parent entry "ldap", or if the key is old and referencing
     * the ldap2 or ldap3 entry this entry get migrated to an indexed entry, e.g.: <br/>
     * - previous 'ldap.searchbase' to 'ldap.0.searchbase' <br/>
     * - previous 'ldap2.searchbase' to 'ldap.1.searchbase' <br/>
     * - previous 'ldap3.searchbase' to 'ldap.2.searchbase' <br/>
     * The old entry is kept with an 'x' prefix.
     *
     * @param key   key of the old LDAP Config entry to migrate
     * @param value the value to migrate
     * @return LDAPConfiguration the LDAPConfiguration to migrate or null if migration was not possible
     */
    Object addLDAPEntry(String key, Object value) {
        // Trace for 'ldap2.searchbase': the index lookup gives -1 because 'searchbase' is not a
        // number. The value is stored again under 'xldap2.searchbase', the key becomes
        // 'ldap.1.searchbase' with index 1, and the extension 'searchbase' selects the field.
        // Already indexed keys such as 'ldap.0.ldap_url' skip the migration. Returns null on any
        // failure; the old entry is already moved by then.
        Properties properties = getController().getConfig();
        int index = getIndexOfLDAPEntry(key);
        if (index == -1) {
            logInfo("Could not read index from ldap configuration key " + key + ". Trying to migrate to new entry.");
            if (key.startsWith("ldap.")) {
                properties.remove(key);
                properties.put( "x" + key, value);
                index = 0;
                key = key.replace("ldap.", "ldap.0.");
            } else if (key.startsWith("ldap2.")) {
                properties.remove(key);
                properties.put("x" + key, value);
                index = 1;
                key = key.replace("ldap2.", "ldap.1.");
            } else if (key.startsWith("ldap3.")) {
                properties.remove(key);
                properties.put("x" + key, value);
                index = 2;
                key = key.replace("ldap3.", "ldap.2.");
            } else {
                logWarning("Could not migrate malformed LDAP config entry " + key);
                return null;
            }
        }

        // The extension and index come from the migrated key, so legacy and indexed keys reach the
        // same configuration object.
        String extension = getExtensionFromKey(key);
        LDAPConfiguration serverConfig = getLDAPServerConfigurationEntryOrCreate(index);

        Field field = ldapMapper.fieldMapping.get(extension);

        if (field != null) {
           try {
               key = setValueToField(serverConfig, field, key, value);
               logFine("Set " + field.getName() + " to " + key);
               // Stores the value under the key returned by setValueToField, which may carry a
               // renamed extension, so the config holds the new key name.
               properties.put(key, value);

           } catch (IllegalAccessException iae) {
               logWarning("Could not access field '"+field.getName()+"' for " + key + ". " + iae);
               return null;
           } catch (NoSuchMethodException | InvocationTargetException nsme) {
               logWarning("Could not migrate '"+field.getName()+"' for " + key + ". " + nsme);
               return null;
           }
        } else {
            logWarning("Extension " + extension + " of config entry " + key + " unknown");
            return null;
        }
        return serverConfig;
    }

    /**
     * Update LDAP Configuration by Key and Value
     * @param key The ldap config key [ldap.0.ldap_url]
     * @param value The value
     */
    public void updateLDAPFromClusterConfig(String key, String value){
        // Unlike addLDAPEntry, this neither migrates unindexed keys nor writes to the config
        // Properties. It only updates the in-memory configuration, and every failure is just
        // logged.
        int index = getIndexOfLDAPEntry(key);
        if (index > -1) {
            String extension = getExtensionFromKey(key);
            LDAPConfiguration serverConfig = getLDAPServerConfigurationEntryOrCreate(index);

            Field field = ldapMapper.fieldMapping.get(extension);

            if (field != null) {
                try {
                    key = setValueToField(serverConfig, field, key, value);
                    logFine("Set " + field.getName() + " to " + key);
                } catch (IllegalAccessException iae) {
                    logWarning("Could not access field '" + field.getName() + "' for " + key + ". " + iae);
                } catch (NoSuchMethodException | InvocationTargetException nsme) {
                    logWarning("Could not migrate '" + field.getName() + "' for " + key + ". " + nsme);
                }
            } else {
                logWarning("Extension " + extension + " of config entry " + key + " unknown");
            }

        } else {
            logInfo("Could not read index from ldap configuration key " + key + ". Trying to migrate to new entry.");
        }
    }

    /**
     * Extracts the index from the LDAP key <br/>
     * e.g. 'ldap.0.ldap_url' -> index = '0'
     *
     * @param key e.g. 'ldap.0.ldap_url'
     * @return The Index e.g. '0' | -1 if key is not indexed
     */
    int getIndexOfLDAPEntry(String key) {
        // 'ldap.0.ldap_url' splits into ['ldap','0','ldap_url'] and gives 0. 'ldap.searchbase'
        // fails to parse and gives -1, and plain 'ldap' has one component and gives -1.
        // 'ldap.-1.x' also yields -1, so it is treated as unindexed.
        String[] keyComponents = key.split("\\.");
        // if this is an indexed entry, the second component is parseable by an int
        if (keyComponents.length < 2) {return -1;}
        try {
            return Integer.parseInt(keyComponents[1].trim());
        } catch (NumberFormatException nfe) {
            return -1;
        }
    }

    /**
     * Returns the configuration extension from key <br/>
     * e.g. 'ldap.0.ldap_url' -> extension = 'ldap_url'
     *
     * @param key The full qualified configkey, e.g 'ldap.0.ldap_url'
     * @return The extension, e.g. 'ldap_url'
     */
    String getExtensionFromKey(String key) {
        // Blank keys yield an empty extension, which has no field mapping, so callers log it as
        // unknown.
        if (StringUtils.isBlank(key)) {return "";}
        // Only the first 'ldap.<digits>.' prefix is removed, so 'ldap.12.bind_dn' gives 'bind_dn'.
        // A key without that prefix, such as 'ldap2.x', is returned unchanged.
        return key.replaceFirst("ldap\\.\\d*\\.", "");
    }

    /**
     * Return the {@link LDAPConfiguration} Entry for index.
     * Creates a new one and add to {@link #ldapServers} if not found.
     *
     * @param index index of searched LDAP Configuration
     * @return {@link LDAPConfiguration}
     */
    private LDAPConfiguration getLDAPServerConfigurationEntryOrCreate(int index) {
        // A newly created configuration is added to ldapServers right away, so later keys with the
        // same index fill the same object.
        LDAPConfiguration serverConfig = getLDAPServer(index);
        if (serverConfig == null) {
            serverConfig = new LDAPConfiguration(index, getController().getConfig());
            ldapServers.add(serverConfig);
            logFine("Created new LDAP Server Configuration at index " + index);
        } else {
            logFine("Found existing LDAP Server Configuration at index " + index);
        }

        return serverConfig;
    }

    
    /**
     * Sets the value for the field of {@link LDAPConfiguration} Class.<br/>
     * Paired with {@link ConfigurationEntryExtensionMapper#fieldMapping} to migrate a configuration old format to new.
     *
     * @param serverConfig The serverConfig to set the Value to
     * @param field        The field to set, it needs to exist within the {@link LDAPConfiguration} Class
     * @param key          The configuration key
     * @param value        The value, the field should be set to
     * @return The key of the migrated field
     * @throws IllegalAccessException    Raised if field is not accessible
     * @throws NoSuchMethodException     Raised if Migration for field not possible
     * @throws InvocationTargetException Raised if Migration for field not possible
     */
    private String setValueToField(LDAPConfiguration serverConfig, Field field, String key, Object value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A migration happens only when the annotation declares an oldType other than Object, that
        // type differs from the field's type, and the key ends with the annotation's oldName. The
        // public method named by migrationMethodName, taking oldType, is then called and the key
        // is returned unchanged. Otherwise the value is written straight into the field, converted
        // for Boolean and Integer fields, and an old extension in the key is renamed.
        field.setAccessible(true);
        ConfigurationEntryExtension cee = field.getAnnotation(ConfigurationEntryExtension.class);
        Class<?> oldType = cee.oldType();
        boolean isDefaultValue = (oldType == Object.class);
        boolean typesDiffer = field.getType() != oldType;
        boolean matchesOldExtension = StringUtils.isNotBlank(cee.oldName()) && key.endsWith(cee.oldName());

        // check if its a possible migration
        if (!isDefaultValue && typesDiffer && matchesOldExtension) {
            // special migrations
            Method migrationMethod = serverConfig.getClass().getMethod(cee.migrationMethodName(), oldType);
            // Boolean and Integer old values are parsed from the trimmed string form. A
            // non-numeric Integer value throws NumberFormatException, which is unchecked and not
            // caught by the callers' catch clauses.
            if (oldType == Boolean.class) {
                migrationMethod.invoke(serverConfig, Boolean.parseBoolean(value.toString().trim()));
            } else if (oldType == Integer.class) {
                migrationMethod.invoke(serverConfig, Integer.parseInt(value.toString().trim()));
            } else {
                migrationMethod.invoke(serverConfig, value);
            }
            // No further step necessary, because the migration method already sets the field value in serverConfig
            return key;
        }

        // No migration
        // rename the extension to new if exist
        if (matchesOldExtension) key = key.replace(cee.oldName(), cee.name());
        // Only the wrapper types Boolean and Integer get parsed; any other field type receives the
        // raw value object.
        if (field.getType() == Boolean.class) {
            field.set(serverConfig, Boolean.parseBoolean(value.toString().trim()));
        } else if (field.getType() == Integer.class) {
            field.set(serverConfig, Integer.parseInt(value.toString().trim()));
        } else {

            field.set(serverConfig, value);
        }
        return key;
    }

    /**
     * Called from web interface when saving the LDAP Configs
     * Iterates new List of {@link LDAPConfiguration} <br/>
     * 1. Remove all previous LDAP Entry from config  <br/>
     * 2. Updates list of ServerConfig Entries (not Persisted to config using Controller.saveConfig())
     *
     * @param ldapConfigurations JSONArray containing LDAPConfiguration JSONObjects
     */
    public void saveLDAPConfigurations(JSONArray ldapConfigurations) {
        // Each JSON entry's 'ldapindex' (0 when absent) selects the existing configuration, so
        // fields the JSON does not set keep their values. The configuration is then renumbered to
        // its position in the array. For example, entries with ldapindex 2 and 0 become indexes 0
        // and 1.
        List<LDAPConfiguration> newLDAPServers = new ArrayList<>(ldapConfigurations.length());

        // wipe old configs
        for (LDAPConfiguration ldapConfiguration : ldapServers) {
            // All old entries are removed from the config before any renumbering, so keys under
            // the old indexes do not remain next to the new ones.
            ldapConfiguration.removeLDAPFromConfig();
        }

        for (int i = 0; i < ldapConfigurations.length(); i++) {
            JSONObject ldapConfigJSON = ldapConfigurations.optJSONObject(i);
            if (ldapConfigJSON != null) {
                int index = ldapConfigJSON.optInt("ldapindex");
                LDAPConfiguration ldapConfig = getLDAPServerConfigurationEntryOrCreate(index);
                ldapConfig.setIndex(i);
                ldapConfig.populateFromJSON(ldapConfigJSON);
                newLDAPServers.add(ldapConfig);
            }
        }
        // Only configurations that appeared in the array survive; the others are dropped from the
        // list after their config entries were wiped.
        ldapServers = newLDAPServers;
    }

    /**
     * Returns {@link LDAPConfiguration} at index <br/>
     * Searches through {@link #ldapServers}.
     *
     * @param index The index of the searched {@link LDAPConfiguration}
     * @return LDAPConfiguration maybe null
     */
    public LDAPConfiguration getLDAPServer(int index) {
        // Returns the first configuration in list order whose index matches, or null when there is
        // none.
        if (ldapServers.isEmpty()) {
            return null;
        }
        for (LDAPConfiguration server : ldapServers) {
            if (server.getIndex() == index) {
                return server;
            }
        }
        return null;
    }

    /**
     * Returns the serverconfig entries
     *
     * @return The list of serverconfig entries
     */
    public List<LDAPConfiguration> getLDAPServers() {
        // Returns the live list, not a copy, so changes such as the sort in updateLDAPEntries act
        // on the server's own list.
        return ldapServers;
    }

    /**
     * Updates Legacy LDAP Entries
     */
    void updateLDAPEntries() {
        updateLDAPEnabled();
        updateDBEnabled();

        obfuscatePasswords();
        populateServerType();

        logFine("Sort List of LDAP Configurations by index");
        // get sorted list of ldap
        getLDAPServers().sort(Comparator.comparingInt(LDAPConfiguration::getIndex));
        getController().saveConfig();
    }

    /**
     * Finds the LDAP Server Type and populates it to its model
     */
    private void populateServerType() {
        // Detection runs through the IO provider, so it continues after start() moves on.
        // Configurations without a server URL are skipped.
        for (LDAPConfiguration ldapConfig : getLDAPServers()) {
            if (StringUtils.isBlank(ldapConfig.getServerURL())) {continue;}
            logFine("Populating LDAP Type for " + ldapConfig.getServerURL());
            getController().getIOProvider().startIO(ldapConfig::populateLDAPType);
        }
    }

    /**
     * Converts legacy plaintext password to obfuscated version
     */
    private void obfuscatePasswords() {
        for (LDAPConfiguration ldapConfig : getLDAPServers()) {
            String password = ldapConfig.getPassword();
            if (StringUtils.isNotBlank(password)) {
                ldapConfig.setPasswordObf(LoginUtil.obfuscate(password.toCharArray()));
                ldapConfig.setPassword(null);
            }
        }
        getController().saveConfig();
    }

    /**
     * Adds the DB Authenticator to or removes it from the AuthOrder
     */
    private void updateDBEnabled() {
        // Only acts when the key exists in the config; without it the current authentication order
        // is left as it is.
        if (ConfigurationServerEntry.LDAP_ALLOW_DB_USERS.hasValue(getController())) {
            if (ConfigurationServerEntry.LDAP_ALLOW_DB_USERS.getValueBoolean(getController())) {
                AuthenticatorChain.appendToAuthOrder(getController(), AuthenticatorChain.AuthenticationMethods.DATABASE);
            } else {
                AuthenticatorChain.removeFromAuthOrder(getController(), AuthenticatorChain.AuthenticationMethods.DATABASE);
            }
        }
    }


    /**
     * Adds the LDAP Authenticator to or removes it from the AuthOrder
     */
    private void updateLDAPEnabled() {
        // Same pattern as updateDBEnabled, for the first LDAP authenticator.
        if (ConfigurationServerEntry.LDAP_ENABLED.hasValue(getController())) {
            if (ConfigurationServerEntry.LDAP_ENABLED.getValueBoolean(getController())) {
                AuthenticatorChain.appendToAuthOrder(getController(), AuthenticatorChain.AuthenticationMethods.LDAP1);
            } else {
                AuthenticatorChain.removeFromAuthOrder(getController(), AuthenticatorChain.AuthenticationMethods.LDAP1);
            }
        }
    }



    /**
     * Returns the first configuration whose search base, lowercased, is a suffix of ldapDN. The DN
     * itself is not lowercased, so a match needs a lowercase suffix. Blank DNs and configurations
     * without a search base never match.
     */
    public LDAPConfiguration getLDAPConfigByDN(String ldapDN) {
        if (StringUtils.isBlank(ldapDN)) {return null;}
        for (LDAPConfiguration config : ldapServers) {
            if (StringUtils.isNotBlank(config.getSearchBase()) && ldapDN.endsWith(config.getSearchBase().toLowerCase())) {
                return config;
            }
        }

        return null;
    }

    /**
     * Start the FolderMounter
     */
    void initFolderMounter() {
        // Both branches call init(), so getFolderMounter() is non-null once start() has passed
        // this point.
        if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
            .getValueBoolean(getController()))
        {
            folderMounter = new FolderMounter(getController(), ownServerInfo,
                daoProvider, clusterManager);
            folderMounter.init();
        } else {
            // Local master of master copies handler
            folderMounter = new NullFolderMounter(getController(),
                ownServerInfo, daoProvider);
            folderMounter.init();
        }
    }

    /**
     * Checks for a valid license key and schedules the daily license report
     * task.
     *
     * @return true if the license key is valid
     */
    private boolean checkLicenseKey() {
        // The daily task is scheduled with no initial delay, before the validator below is
        // installed. Each run tries to switch the license and, with a remote key factory, uploads
        // the reports that are enabled or requested.
        licenseReportTask = getController().scheduleAndRepeat(new Runnable() {
            @Override
            public void run() {
                // update license key if necessary
                ProLoader.getInstance(getController())
                    .switchLicenseIfPossible();
                LicenseKeyFactory lcf = LicenseKeyFactory.getDefault();
                if (lcf instanceof RemoteLicenseKeyFactory) {
                    RemoteLicenseKeyFactory rlcf = (RemoteLicenseKeyFactory) lcf;
                    // Upload onlyoffice license report
                    if (OnlyOfficeUtils.isEnabled(getController())
                        && onlyOfficeLicenser != null)
                    {
                        onlyOfficeLicenser.writeOnlyOfficeLicenseFile();
                        if (!rlcf.uploadOnlyOfficeLicenseReport(daoProvider,
                            getMySelf().getInfo()))
                        {
                            logFine("ONLYOFFICE license report upload failed");
                        }
                    }
                    // Check for special requests
                    if (rlcf.isAccountReportRequested()) {
                        rlcf.uploadAccountReport(daoProvider,
                            getMySelf().getInfo(), getInfo());
                    }
                    if (rlcf.isOrganizationReportRequested()) {
                        rlcf.uploadOrganizationReport(daoProvider,
                            getMySelf().getInfo(), getInfo());
                    }
                }
            }
        }, 0L, 24L * 60 * 60 * 1000);
        // A server key is required from now on, and the license check setting is forced on in the
        // config.
        ProLoader loader = ProLoader.getInstance(getController());
        loader.setRequiresServerKey(true);
        ConfigurationProEntry.LICENSE_CHECK_ENABLED.setValue(getController(),
            Boolean.TRUE.toString());

        loader.setLicenseKeyValidator(new ProLoader.DefaultLicenseKeyValidator(
            loader)
        {
            @Override
            public boolean isValid(LicenseKey licenseKey) {
                // A user-limited key stays valid only while the number of pro accounts does not
                // exceed its user count. For example, 51 pro accounts on a 50-user key fail.
                if (!super.isValid(licenseKey)) {
                    return false;
                }
                return !licenseKey.isUserLimited()
                    || getDAOProvider().getAccountDAO().countProAccounts() <= licenseKey
                        .getnUsers();
            }
        });
        // Short-circuit order: the current key, then a key file found on disk, then a license
        // switch; later steps only run when earlier ones fail.
        boolean ok = loader.isValid() || loader.searchAndLoadLicenseKeyFile()
            || loader.switchLicenseIfPossible();
        if (!ok) {
            // Either way the method returns false; with the shutdown setting on, the process also
            // exits with code 99, otherwise only the node manager is shut down.
            if (ConfigurationProEntry.LICENSE_SHUTDOWN_IF_MISSING
                .getValueBoolean(getController()))
            {
                getController().exit(99);
                return false;
            } else {
                getController().getNodeManager().shutdown();
                return false;
            }
        }

        // Execute the license check
        loader.checkRun();

        final LicenseKey licKey = loader.getLicenseKey();
        if (licKey == null) {
            return false;
        }
        // GET SUBDEVICES OF LICENSE KEY
        if (licKey.getnSubDevices() > 0) {
            SessionDAO sDAO = getDAOProvider().getSessionDAO();
            int nDevices = sDAO.countAccounts()
                + sDAO.countConnected();
            if (nDevices > licKey.getnSubDevices()) {
                logSevere("Server license key overused. " + nDevices
                    + " devices in use of " + licKey.getnSubDevices()
                    + " licensed. Please upgrade your server "
                    + "license or decrease the number of connected devices/computers.");
                return false;
            }
        }

        return true;
    }

    /**
     * Checks if the daysLeft on the license are below 21 and logs a warning.
     *
     * @return true if a notification was logged, false otherwise (i.e. not
     *         nearly expired).
     */
    private boolean licenseAboutToExpire() {
        // Acts only for 0 to 20 days left. It tries a license switch first and logs only if the
        // key in use afterwards still has fewer than 21 days. For example, 5 days left, switched
        // to a key with 300 days, gives no log and false.
        ProLoader loader = ProLoader.getInstance(getController());
        if (loader.isAllowedToRun()) {
            if (loader.getLicenseKey().getDaysLeft() >= 0
                && loader.getLicenseKey().getDaysLeft() < 21)
            {
                loader.switchLicenseIfPossible();
                if (loader.getLicenseKey().getDaysLeft() < 21) {
                    logSevere("Your license key will expire in "
                        + loader.getLicenseKey().getDaysLeft() + " days");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The interface is created and initialised even when disabled and returned unstarted in that
     * case, which start() reports. Unsecured servlets serve deployment files, branding, cluster
     * files and payment callbacks; secured ones form the admin API. Everything is registered
     * before wi.start().
     */
    private WebInterfaceJetty startWebInterface(String webBaseURL) {
        // Start web interface
        ClassLoader cl = daoProvider.getMaintenanceFolder()
            .getResourcesClassloaderloader();
        WebInterfaceJetty wi = new WebInterfaceJetty(getController(), cl);
        wi.setOwnServerInfo(ownServerInfo);

        wi.init();
        if (!wi.isEnabled()) {
            return wi;
        }

        // The registration servlets are only mounted when the internal-use feature is on.
        if (Feature.INTERNAL_USE.isEnabled()) {
            wi.registerUnsecuredServlet(new RegisterFreeEditionServlet(
                    getController()), "/register/server/*");
            wi.registerUnsecuredServlet(new RegisterFreeEditionServlet(
                    getController()), "/register/free/*");
        }

        // The null third argument is passed where the cluster servlet below passes
        // AdminPermission.INSTANCE.
        wi.registerUnsecuredServlet(new FolderFileServlet(
            getController(), daoProvider.getMaintenanceFolder().get(),
            null), "/client_deployment/*");

        wi.registerUnsecuredServlet(new WebCSSServlet(getController(),
                daoProvider.getMaintenanceFolder().get(), "resources", true),
                "/branding/web.css");

        wi.registerUnsecuredServlet(new FolderFileServlet(
                getController(), daoProvider.getMaintenanceFolder().get(),
                "resources", true), "/branding/*");

        wi.registerUnsecuredServlet(new WebStartServlet(getController()),
            "/client_deployment/webstart.jnlp");
        wi.registerUnsecuredServlet(new ServersInfoDownloadServlet(
            getController()), "/client_deployment/server.nodes");
        wi.registerUnsecuredServlet(new ServersPublicKeyDownloadServlet(
            getController()), "/client_deployment/server.public_keys");
        // Cluster files are served with AdminPermission and additionally protected by basic
        // authentication on the same path.
        wi.registerUnsecuredServlet(new FolderFileServlet(
            getController(), daoProvider.getMaintenanceFolder().get(),
            AdminPermission.INSTANCE), "/cluster/*");
        wi.setBasicAuth("/cluster/*");

        // PayPal IPN purchase servlet
        wi.registerUnsecuredServlet(new PayPalIPNPurchaseServlet(
            getController()), "/payment/ipn/*");

        // Avangate Orders servlet
        wi.registerUnsecuredServlet(new AvangateOrderServlet(getController()),
            "/payment/avg/*");

        if (Feature.INTERNAL_USE.isEnabled()) {
            // Manual order
            wi.registerServlet(new ManualOrderServlet(getController()),
                "/payment/manual/*");
        }

        // Register ca.pem route
        wi.registerUnsecuredServlet(new FolderFileServlet(
            getController(), daoProvider.getMaintenanceFolder().get(),
            null), "/d2d/ca.pem");

        // Internal Server Servlet
        DashboardServlet dashServlet = new DashboardServlet(getController());
        // One DashboardServlet instance answers three paths: the index page, the admin root and
        // the dashboard API.
        wi.registerServlet(dashServlet, "/admin/index.html");

        wi.registerServlet(dashServlet, "/admin/");
        wi.registerServlet(new FileFromClassloaderServlet(getController()),
            "/admin/js/*");
        wi.registerServlet(new FileFromClassloaderServlet(getController()),
            "/admin/css/*");
        wi.registerServlet(new FileFromClassloaderServlet(getController()),
            "/admin/images/*");
        wi.registerServlet(new FileFromClassloaderServlet(getController()),
            "/admin/yui/*");

        // API Account List
        wi.registerServlet(dashServlet, "/admin/dashboard");
        wi.registerServlet(new AccountAppServlet(getController()),
            "/admin/account");
        wi.registerServlet(new AccountCSVDownloadServlet(getController()),
            "/admin/account.csv");

        // API Preferences
        wi.registerServlet(new PreferencesServlet(getController()),
            "/admin/preferences");

        // API Products
        wi.registerServlet(new ProductServlet(getController()),
            "/admin/product");

        // API Product edit
        wi.registerServlet(
            new ProductEditServlet(getController()),
            "/admin/product.edit");

        // The group servlet lives outside the /admin path.
        wi.registerServlet(new GroupServlet(getController()), "/groups");

        wi.registerServlet(new OrganizationsServlet(getController()),
            "/admin/organizations");
        wi.registerServlet(new LogServlet(getController()), "/admin/logs");
        wi.registerServlet(new FolderServlet(getController()), "/admin/folder");
        wi.registerServlet(new LicenseServlet(getController()), "/admin/license");
        wi.registerServlet(new MaintenanceServlet(getController()),
                "/admin/maintenance");

        // Start it
        wi.start();

        return wi;
    }
    
    /**
     * Every service is added before startHandler() is called. The cluster service receives the
     * already started cluster manager.
     */
    private void initServiceRegistry(ClusterManager cm) {
        // Create initial service registry
        registry = new ServiceRegistry(getController());
        registry.addService(new ServerSecurityService(getController()));

        // New ClusterService
        registry.addService(new ServerClusterService(getController(), cm));

        // Account, folder and public key services
        registry.addService(new ServerAccountService(getController()));
        registry.addService(new ServerFolderService(getController()));
        registry.addService(new ServerPublicKeyService(getController()));

        // Referral service
        registry.addService(new ServerReferralService(getController()));

        // News service
        registry.addService(new ServerNewsService(getController()));

        // Organization Services
        ServerOrganizationService orgSer = new ServerOrganizationService(
            getController());
        registry.addService(orgSer);

        // Device, activity, group and invoice services
        registry.addService(new ServerDeviceService(getController()));
        registry.addService(new ServerActivityService(getController()));
        registry.addService(new ServerGroupService(getController()));
        registry.addService(new ServerInvoiceService(getController()));

        registry.startHandler();
    }

    @Override
    public void stop() {
        // Cancels the unused-folder check first, so no new cleanup starts while stop() waits for a
        // running one to finish.
        if (unusedFolderCheckFuture != null) {
            getController().removeScheduled(unusedFolderCheckFuture);
        }

        Waiter w = new Waiter(60000);
        // Polls until the running cleanup clears its flag or the waiter times out; a cleanup still
        // running at timeout does not block shutdown.
        while (maintainFoldersCleanuprunning.get() && !w.isTimeout()) {
            w.waitABit();
        }

        // After the security manager and license task, the remaining components are stopped in
        // order; each null check covers a component that start() never created.
        unregisterSecurityManager();
        if (licenseReportTask != null) {
            getController().removeScheduled(licenseReportTask);
        }

        if (clusterManager != null) {
            clusterManager.stop();
        }

        if (storageManager != null) {
            storageManager.stop();
        }

        if (webinterface != null) {
            webinterface.stop();
        }

        if (registry != null) {
            registry.stopHandler();
        }

        if (daoProvider != null) {
            daoProvider.stop();
        }

        if (activityController != null) {
            activityController.stop();
        }

    }

    /**
     * The security manager is initialised before it is set on the controller and started only
     * after that. In an LDAP setup without database authentication, open registration is switched
     * off.
     */
    private void registerSecurityManager() {
        logFine("Registering security manager");
        SecurityManagerServer secManager = new SecurityManagerServer(
            getController(), this);
        secManager.init();
        getController().setSecurityManager(secManager);
        secManager.start();

        if (LDAPUtils.isEnabled(getController())) {
            // No DB users allowed
            if (!AuthenticatorChain.isInAuthOrder(getController(), AuthenticatorChain.AuthenticationMethods.DATABASE)) {
                if (ConfigurationEntry.SERVER_REGISTER_ENABLED.getValueBoolean(getController())) {
                    logWarning("Disabled new user registration. Running in LDAP/AD setup which does not allow additional user");
                    ConfigurationEntry.SERVER_REGISTER_ENABLED.setValue(getController(), false);
                }
            }
        }
    }

    /**
     * Stops the security manager registered on the controller, if any.
     */
    private void unregisterSecurityManager() {
        SecurityManagerServer sm = SecurityManagerServer
            .getInstance(getController());
        if (sm != null) {
            sm.stop();
        }
    }

    /**
     * Rebuilds and stores the server info. The reachability probe runs only when no web base URL
     * is configured. An unreachable URL falls back to the connect IP when the web interface's IP
     * info lists it; otherwise the web URL is cleared. The result is stored again. webinterface
     * must already be set.
     */
    public void urlChanged() {
        ownServerInfo = updateOwnServerInfo();

        if (StringUtils.isBlank(ConfigurationServerEntry.WEB_BASE_URL.getValue(getController())))
        {
            if (ownServerInfo.getWebUrl() != null
                && !webinterface.isAvailableOn(ownServerInfo.getWebUrl()))
            {
                logSevere("Web portal is not reachable at "
                    + ownServerInfo.getWebUrl()
                    + ". <a href='preferences'>Please check hostname/IP and web port settings under preferences</a>");
                // Empty when the node has no connect address or it is unresolved; an empty
                // hostname always leads to the null web URL below.
                String hostname = ownServerInfo.getNode()
                    .getConnectAddress() != null && ownServerInfo.getNode()
                        .getConnectAddress().getAddress() != null ? ownServerInfo
                            .getNode().getConnectAddress().getAddress()
                            .getHostAddress() : "";

                logSevere("Web portal NOT available on: "
                    + ownServerInfo.getWebUrl() + ". Using fallback. Port "
                    + webinterface.getPort() + " on "
                    + webinterface.getIPInfo());
                // Fallback to known IP address
                if (StringUtils.isNotBlank(hostname) && webinterface.getIPInfo().contains(hostname)) {
                    ownServerInfo.setWebUrl("http://" + hostname + ":"
                        + webinterface.getPort());
                } else {
                    ownServerInfo.setWebUrl(null);
                }
                getDAOProvider().getServerInfoDAO().store(ownServerInfo);
            } else {
                logInfo("Web portal available on " + ownServerInfo.getWebUrl());
            }
        }
    }

    public void nickChanged() {
        // Rebuilds the stored server info so the new nick reaches the database and the web
        // interface.
        ownServerInfo = updateOwnServerInfo();
    }

    /**
     * Builds the server info of this node from the configuration and stores
     * it.
     *
     * @return the updated server info
     */
    private ServerInfo updateOwnServerInfo() {
        ServerInfoDAO dao = daoProvider.getServerInfoDAO();
        MemberInfo mySelf = getController().getMySelf().getInfo();
        MemberInfo myMemberInfo = new MemberInfo(mySelf.nick, mySelf.id,
            mySelf.networkId);
        myMemberInfo.setConnectAddress(getController().getConnectionListener()
            .getMyDynDns());
        if (myMemberInfo.getConnectAddress() == null) {
            logSevere("Hostname not set. <a href='preferences'>Please set it under preferences/network</a>.");
        } else {
            // Update my own self, so others can see the same information based
            // on NodeInfo.
            getMySelf().updateInfo(myMemberInfo, true);
        }
        // The stored record for this node id is reused when present; otherwise a new cluster
        // server entry is created.
        ServerInfo si = dao.findByID(mySelf.getId());
        if (si == null) {
            si = ServerInfo.newClusterServer(myMemberInfo, null, null);
        }

        si.setLastUpTime(new Date());
        si.setFederationVersion("20.2");
        si.setNode(myMemberInfo);

        String webUrl = ConfigurationServerEntry.WEB_BASE_URL.getValue(getController());
        String httpTunnelURL = ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL.getValue(getController());

        if (StringUtils.isNotBlank(webUrl)) {
            if (!webUrl.toLowerCase().startsWith("http")) {
                logSevere("Illegal value in config file for '"
                    + ConfigurationServerEntry.WEB_BASE_URL.getConfigKey() + "'. http prefix missing: '" + webUrl + "'");
            }
            if (webUrl.toLowerCase().endsWith("/")) {
                logWarning("Illegal value in config file for '"
                    + ConfigurationServerEntry.WEB_BASE_URL.getConfigKey()
                    + "'. Must not end with '/' : '" + webUrl + "'");
                // Only one trailing slash is removed, after the warning.
                webUrl = webUrl.substring(0, webUrl.length() - 1);
            }
        }

        if (StringUtils.isNotBlank(webUrl)) {
            si.setWebUrl(webUrl);
            // No tunnel URL configured = Use web url as fallback
            if (ConfigurationEntry.SERVER_HTTP_TUNNEL_RPC_URL.getDefaultValue()
                .equals(httpTunnelURL) || StringUtils.isBlank(httpTunnelURL))
            {
                httpTunnelURL = webUrl.replace("https", "http");
                httpTunnelURL = httpTunnelURL + "/rpc";
                logWarning("Web tunnel URL is not setup in preferences. Using: "
                    + httpTunnelURL);
            }
        } else {
            String protocol = "http";
            int port = ConfigurationServerEntry.WEBINTERFACE_PORT
                .getValueInt(getController());
            if (webinterface != null && webinterface.getPort() > 0) {
                port = webinterface.getPort();
            }
            // Ports 80 and 443 are left out of the URL; any other port is appended as ':port'.
            String portStr = port != 80 ? ":" + port : "";
            if (StringUtils.isNotBlank(ConfigurationEntry.HOSTNAME
                .getValue(getController())))
            {
                httpTunnelURL = "http://"
                    + ConfigurationEntry.HOSTNAME.getValue(getController())
                    + portStr + "/rpc";
            } else {
                httpTunnelURL = null;
            }

            if (webinterface != null && webinterface.getSSLPort() > 0) {
                port = webinterface.getSSLPort();
                protocol = "https";
                portStr = port != 443 ? ":" + port : "";
            }

            if (StringUtils.isNotBlank(ConfigurationEntry.HOSTNAME
                .getValue(getController())))
            {
                si.setWebUrl(protocol
                    + "://"
                    + ConfigurationEntry.HOSTNAME.getValue(getController())
                    + portStr);
            } else if (myMemberInfo.getConnectAddress() != null) {
                si.setWebUrl(protocol
                    + "://"
                    + myMemberInfo.getConnectAddress().getHostName()
                    + portStr);
            } else {
                si.setWebUrl(null);
            }
        }

        // Order of choice: a tunnel URL from the config or derived above, then web URL plus
        // '/rpc', otherwise null.
        if (StringUtils.isNotBlank(httpTunnelURL)) {
            // Setup from configuration file.
            si.setHTTPTunnelUrl(httpTunnelURL);
        } else if (StringUtils.isNotBlank(si.getWebUrl())) {
            // Or Set own web URL + rpc path for http tunneling
            si.setHTTPTunnelUrl(si.getWebUrl() + "/rpc");
        } else {
            // Error has been logged
            si.setHTTPTunnelUrl(null);
        }

        // Stored on every call and pushed to the web interface when it already exists, so both see
        // the same info.
        dao.store(si);

        if (webinterface != null) {
            webinterface.setOwnServerInfo(si);
        }

        logInfo("My own server info is " + si);
        return si;
    }

    /**
     * Does nothing unless automatic folder removal is enabled. It only runs the
     * unmanaged-directory check; unassigned folders are removed only when a caller asks for it.
     */
    private class UnusedFolderCheckTask extends TimerTask {
        @Override
        public void run() {
            if (!ConfigurationServerEntry.AUTO_REMOVE_FOLDERS
                .getValueBoolean(getController()))
            {
                return;
            }

            maintainFoldersCleanup(false, true);
        }
    }

    /**
     * Prevents overlapping cleanup runs; stop() also waits on it.
     */
    private AtomicBoolean maintainFoldersCleanuprunning = new AtomicBoolean();
    /**
     * Assigned in checkLicenseKey() and cancelled in stop().
     */
    private ScheduledFuture<?> licenseReportTask;

    public void maintainFoldersCleanup(boolean checkForUnassigned,
        boolean checkForUnmanaged)
    {
        // A call made while a cleanup is running returns at once without doing or waiting for
        // anything.
        if (!maintainFoldersCleanuprunning.compareAndSet(false, true)) {
            return;
        }
        try {
            if (checkForUnassigned) {
                checkForUnassignedFolders();
            }
            if (checkForUnmanaged) {
                checkForUnmanagedDirectories();
            }
        } finally {
            // The flag is cleared in finally, so an exception in either check does not block later
            // runs.
            logInfo("Folders maintenance completed");
            maintainFoldersCleanuprunning.set(false);
        }
    }

    /**
     * Removes every folder that no account has permission on, except the maintenance folder and
     * the monitor folder. The loop stops when the controller is shutting down or not started, and
     * when the pause between removals is interrupted.
     */
    private void checkForUnassignedFolders() {
        for (Folder folder : getController().getFolderRepository()
            .getFolders())
        {
            if (getController().isShuttingDown() || !getController().isStarted()) {
                return;
            }
            if (daoProvider.getMaintenanceFolder().is(folder)) {
                continue;
            }

            // Skip monitoring folder
            MonitorPlugin p = MonitorPlugin.getInstance(getController());
            if (p != null && folder.equals(p.getMonitorFolder())) {
                continue;
            }

            Collection<Account> accounts = daoProvider.getAccountDAO()
                .findWithFolderPermission(folder.getInfo());
            if (!accounts.isEmpty()) {
                continue;
            }

            // The message is built before removal, because it reads the folder's size and local
            // base.
            String log = folder + ": Deconfigured "
                + Format.formatBytesShort(folder.getStatistic().getLocalSize())
                + ": " + folder.getLocalBase();
            getController().getFolderRepository().removeFolder(folder, false);
            logInfo(log);
            FoldersRemoveCheck.appendToReport(log);

            // Don't disturb server performance
            try {
                // A 30 ms pause after each removal spreads the work out.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                logFiner(e);
                return;
            }
        }
    }

    /**
     * Moves directories in the folders base dir that are not managed as
     * folders into the deleted dir.
     */
    private void checkForUnmanagedDirectories() {
        // Directories are collected first and moved afterwards, so the directory stream is not
        // read while entries are moved away. Internal directories and any directory matched by
        // isJoined are skipped. Each unused one is moved into the deleted dir, and a failed move
        // is logged and reported without stopping the rest.
        Path baseDir = getController().getFolderRepository()
            .getFoldersBasedir();
        try {
            try (DirectoryStream<Path> subdirs = Files
                .newDirectoryStream(baseDir))
            {
                // The count is only used in the log message.
                int fileCount = PathUtils.getNumberOfSiblings(baseDir);
                logInfo("Checking unsused folders in " + baseDir
                    .toAbsolutePath() + ". Got " + fileCount
                    + " sub-dirs and "
                    + getController().getFolderRepository().getFoldersCount()
                    + " managed folders.");
                Collection<Path> unusedDirs = new ArrayList<>();
                for (Path dir : subdirs) {
                    if (!Files.isDirectory(dir)) {
                        continue;
                    }

                    // Skip internal folder names
                    String name = dir.getFileName().toString();
                    // Both the configured and the default name of the deleted dir are skipped, so
                    // backups are not moved again after the setting changes.
                    if (name.equals(ConfigurationEntry.FOLDER_BASEDIR_DELETED_DIR
                            .getValue(getController()))
                        || name.equals(ConfigurationEntry.FOLDER_BASEDIR_DELETED_DIR
                            .getDefaultValue())
                        || dir.getFileName().toString().equals("lost+found")
                        || dir.getFileName().toString().equals(
                            Constants.POWERFOLDER_SYSTEM_SUBDIR))
                    {
                        continue;
                    }

                    if (isJoined(dir)) {
                        continue;
                    }
                    unusedDirs.add(dir);
                }
                if (unusedDirs.isEmpty()) {
                    return;
                }

                logFine("Found " + unusedDirs.size() + " directories, "
                    + "that are not managed as PowerFolders:");
                FoldersRemoveCheck
                    .appendToReport("Found " + unusedDirs.size() + " directories, "
                        + "that are not managed as PowerFolders");
                for (Path dir : unusedDirs) {
                    if (getController().isShuttingDown()
                        || !getController().isStarted())
                    {
                        return;
                    }
                    // Gets a fresh empty target under the deleted dir, named after the directory.
                    Path backupDir = PathUtils.createEmptyDirectory(
                        getController().getFolderRepository()
                            .getFoldersBasedir().resolve(
                                ConfigurationEntry.FOLDER_BASEDIR_DELETED_DIR
                                    .getValue(getController())),
                        dir.getFileName().toString());

                    String info = "Removing directory '"
                        + dir.toAbsolutePath().toString()
                        + "'. Backup goes to '" + backupDir + "'";
                    logFine(info);
                    FoldersRemoveCheck.appendToReport(info);

                    try {
                        // The empty target is removed first, because Files.move fails when the
                        // target already exists.
                        Files.deleteIfExists(backupDir);
                        Files.move(dir, backupDir);
                    } catch (Exception e) {
                        String error = "Unable to move '"
                            + dir.toAbsolutePath().toString()
                            + "' to backup dir '" + backupDir + "'. "
                            + e.toString();
                        logSevere(error, e);
                        FoldersRemoveCheck.appendToReport(error);
                    }
                }
            }
        } catch (IOException ioe) {
            // Only failures of opening or closing the directory stream reach here; errors of
            // single moves are handled in the loop.
            logWarning(ioe.getMessage());
        }
    }

    /**
     * Checks whether the directory belongs to a configured or joined folder.
     */
    private boolean isJoined(Path dir) {
        // A directory counts as joined when a folder setting has the same absolute base path, when
        // a folder's local base equals it, or when a folder's absolute base path contains its path
        // string.
        if (getDAOProvider().getFolderSettingsDAO().hasSettingWithBasePath(dir.toAbsolutePath().toString())) {
            return true;
        }

        // Search the joined folder for matches.
        for (Folder folder : getController().getFolderRepository().getFolders()) {
            if (folder.getLocalBase().equals(dir)) {
                return true;
            }
            if (folder.getLocalBase().toAbsolutePath().toString().contains(dir.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs daily from start(): 4 minutes after start, then every 24 hours.
     */
    private class FolderReportGenerator implements Runnable {
        @Override
        public void run() {
            folderReport.sendFull();
        }
    }

    /**
     * Runs every 30 s from start(), after an initial 130 s.
     */
    private class FolderAlertGenerator implements Runnable {
        @Override
        public void run() {
            folderReport.sendNewProblems();
        }
    }

    /**
     * Only the side effect of getSize() is wanted; the returned size is ignored.
     */
    public class EagerArchiveSizeCalulator implements Runnable {

        @Override
        public void run() {
            for (Folder folder : getController().getFolderRepository()
                .getFolders())
            {
                folder.getFileArchiver().getSize();
            }
        }

    }

    /**
     * Prevents parallel uploads of multiple servers for a single-upload request
     * and hands down the upload request back to the client if quota exceeding.
     */
    private class MyTransferManagerListener extends TransferManagerAdapter {
        /**
         * Meta folder and maintenance folder transfers pass unchecked. With dynamic mounting,
         * requests from own cluster servers are aborted, and when other cluster servers on the
         * folder are connected, only the first server in sort order keeps the upload. Finally the
         * folder owner's quota is checked. Runtime failures are logged, and the download then goes
         * ahead.
         */
        @Override
        public void downloadRequested(TransferManagerEvent event) {
            try {
                if (event.getFile().getFolderInfo().isMetaFolder()) {
                    return;
                }
                if (daoProvider.getMaintenanceFolder().is(event.getDownload()
                    .getFile().getFolderInfo()))
                {
                    return;
                }
                Member partner = event.getDownload().getPartner();
                // Prevent parallel transfers of multiple servers for a single
                // request.
                if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                    .getValueBoolean(getController()))
                {
                    // A server of the own cluster sending the file directly is always refused.
                    if (partner.isServerOfOwnCluster(getController())) {
                        logWarning("Prevented transfer between servers: "
                            + event.getFile() + ", requested from "
                            + partner.getNick());
                        abortDownload(event, partner);
                        return;
                    }

                    Folder folder = event.getFile()
                        .getFolder(getController().getFolderRepository());

                    if (folder != null) {
                        // AtomicBoolean gives the anonymous visitor a mutable flag it can set.
                        AtomicBoolean otherClusterSeverConnected = new AtomicBoolean(
                            false);
                        folder.visitMembers(new Visitor<Member>() {
                            @Override
                            public boolean visit(Member member) {
                                if (!member.isMySelf()
                                    && member.isServerOfOwnCluster(
                                        getController()) && member.isConnected())
                                {
                                    otherClusterSeverConnected.set(true);
                                }
                                return true; // Continue
                            }
                        });
                        if (otherClusterSeverConnected.get()) {
                            // This node is added first, then every connected server member of the
                            // folder. After sorting, only the first entry downloads; every other
                            // server aborts.
                            List<Member> serversOnline = new ArrayList<>();
                            serversOnline.add(getMySelf());
                            folder.visitMembers(new Visitor<Member>() {
                                @Override
                                public boolean visit(Member member) {
                                    if (member.isServer()
                                        && member.isConnected())
                                    {
                                        serversOnline.add(member);
                                    }
                                    return true; // Continue
                                }
                            });
                            // Abort if other server has lower jid.
                            Collections.sort(serversOnline);
                            if (serversOnline.get(0).equals(getMySelf())) {
                                logWarning(
                                    "Detected parallel transfer to multiple servers: "
                                        + event.getFile()
                                        + ", downloading here, blocking other servers. requested from "
                                        + partner.getNick());
                            } else {
                                // Another server has lower JID.
                                logWarning(
                                    "Prevented parallel transfer to multiple servers: "
                                        + event.getFile()
                                        + ", blocked request from "
                                        + partner.getNick());
                                abortDownload(event, partner);
                                return;
                            }
                        }
                    }
                }

                // Limit quota exceded
                long size = event.getFile().getSize();
                Account owner = getDAOProvider().getAccountDAO()
                    .findFolderOwner(event.getDownload().getFile().getFolderInfo());
                // Without a folder owner no quota applies and the download proceeds after a
                // warning.
                if (owner == null) {
                    logWarning("Folder without owner "
                        + event.getDownload().getFile().getFolderInfo()
                            .getName()
                        + ". Upload from "
                        + partner.getNick()
                        + "/"
                        + partner.getAccountInfo()
                        + " of "
                        + event.getDownload().getFile().toDetailString());
                    return;
                }

                try {
                    // The owner is set as the session user while the account details are collected
                    // and is always removed in finally.
                    WebSession.set(owner, false);

                    AccountDetails ad = AccountDetailsUtil
                        .collectAccountDetails(getController(), owner);
                    // Unknown account details skip the quota check, so the download continues.
                    if (ad.isUnknown()) {
                        return;
                    }
                    // The limit is only exceeded when it is strictly passed. For example, 9.5 GB
                    // used plus a 1 GB file against a 10 GB plan gives 10.5 GB, so the partner is
                    // sent QuotaExceeded and the download is aborted; an exact 10 GB passes.
                    if (ad.getSpaceUsed() + size > owner.getOSSubscription()
                        .getStorageSize())
                    {
                        if (isFine()) {
                            logFine("Space limit quota exceeding for "
                                + owner.getUsername() + " from "
                                + partner.getNick() + ". About to use "
                                + Format.formatBytes(ad.getSpaceUsed() + size)
                                + " of "
                                + Format.formatBytes(
                                    owner.getOSSubscription().getStorageSize())
                                + ". Stopping download: "
                                + event.getFile().getRelativeName());
                        }
                        partner.sendMessageAsynchron(
                            new QuotaExceeded(event.getFile(), owner.createInfo()));
                        abortDownload(event, partner);
                    }
                } finally {
                    WebSession.destroy();
                }
            } catch (RuntimeException e) {
                logWarning("downloadRequested of "
                    + event.getFile().toDetailString() + " from "
                    + event.getDownload().getPartner() + ". " + e, e);
            }
        }

        /**
         * First aborts this download's manager, then asks the transfer manager to abort others.
         * The visitor returns true only for managers of the same folder that have the partner as a
         * source. Without a download manager nothing is aborted.
         */
        private void abortDownload(final TransferManagerEvent event,
            final Member partner)
        {
            DownloadManager dm = event.getDownload().getDownloadManager();
            if (dm != null) {
                dm.abortAndCleanup();
                getController().getTransferManager().abortDownloads(
                    new Visitor<DownloadManager>() {
                        @Override
                        public boolean visit(DownloadManager dlManager) {

                            if (!dlManager.getFileInfo().getFolderInfo().equals(event.getFile().getFolderInfo())) {
                                return false;
                            }

                            // Other DL on server is running:
                            return dlManager.getSourceFor(partner) != null;

                        }
                    });
            }
        }

        /**
         * Meta folder and maintenance folder downloads are ignored. Others mark transfers for the
         * next periodic store and schedule a usage check 3000 ms later, run with the folder owner
         * as session user.
         */
        @Override
        public void downloadCompleted(TransferManagerEvent event) {
            if (event.getFile().getFolderInfo().isMetaFolder()) {
                return;
            }
            if (daoProvider.getMaintenanceFolder()
                .is(event.getDownload().getFile().getFolderInfo()))
            {
                return;
            }

            transfersDirty.set(true);

            // Check quota exceeding
            getController().schedule(new SecurityContextRunnable(null, () -> {
                ProfilingEntry pe = Profiling
                        .start("downloadCompleted#UsageCheck");
                Account owner = getDAOProvider().getAccountDAO()
                        .findFolderOwner(event.getDownload().getFile()
                                .getFolderInfo());
                try {
                    // A folder without an owner skips the usage check; the finally block still
                    // ends profiling and clears the session.
                    if (owner == null) {
                        return;
                    }
                    WebSession.set(owner, false);
                    // Run usage check synchron. Critical for quota exceeding.
                    UsageCheck check = new UsageCheck(getController());
                    // UsageCheck runs synchronously inside the scheduled task.
                    check.checkUser(owner);

                } finally {
                    Profiling.end(pe);
                    WebSession.destroy();
                }
            }), 3000);
        }

        @Override
        public boolean fireInEventDispatchThread() {
            // Returns false for every event of this listener.
            return false;
        }
    }

    private void initDiscoveryInfo() {
        // The files actions map is filled right after construction.
        discoveryInfo = new DiscoveryInfo(getController());
        discoveryInfo.initFilesActionsMap();
    }
}
