/*
 * Builds and holds the server's data access objects, and most SQL-backed ones receive this
 * provider so they can reach the shared session provider. init runs in a fixed order: it opens the
 * database session provider, builds the account, group, organization and other SQL DAOs with their
 * listeners, then finds or creates the maintenance folder. Next it runs the schema check, builds
 * the folder-backed and remaining DAOs, optionally sets up Stripe, schedules the expired-token
 * cleanup and runs a one-time product migration. stop undoes the parts init set up. Other server
 * code reaches the single instance through getInstance and uses the getters, while the setters
 * swap individual DAOs.
 */
package de.prinonor.powerfolder.server.db;

import com.stripe.Stripe;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.activity.ActivityItemDAOsqlImpl;
import de.prinonor.powerfolder.activity.db.ActivityItemDAO;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.disk.dao.FolderInfoDAO;
import de.prinonor.powerfolder.domain.Product;
import de.prinonor.powerfolder.event.TransferManagerAdapter;
import de.prinonor.powerfolder.event.TransferManagerEvent;
import de.prinonor.powerfolder.event.TransferManagerListener;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.GroupDAO;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.alert.AccountStateNotifier;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.folder.ConfigDAOFolderImpl;
import de.prinonor.powerfolder.server.db.folder.ServerDetailsDAOFolderImpl;
import de.prinonor.powerfolder.server.db.migrate.DatabaseMigrationException;
import de.prinonor.powerfolder.server.db.migrate.DatabaseMigrator;
import de.prinonor.powerfolder.server.db.sql.FileLinkDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.FolderInfoDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.FolderSettingsDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.InvitationDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.MemberInfoDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.LoginHistoryDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.NotificationDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.ReferralDAOsqlIml;
import de.prinonor.powerfolder.server.db.sql.ServerInfoDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.StoragePathDAOsqlImpl;
import de.prinonor.powerfolder.server.db.sql.TransferDAOsqlImpl;
import de.prinonor.powerfolder.server.onlyoffice.OnlyOfficeSessionDAO;
import de.prinonor.powerfolder.server.onlyoffice.OnlyOfficeSessionDAOsqlImpl;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.security.AccountDAOsqlImpl;
import de.prinonor.powerfolder.server.security.GroupDAOsqlImpl;
import de.prinonor.powerfolder.server.security.OAuthDAO;
import de.prinonor.powerfolder.server.security.OAuthDAOsqlImpl;
import de.prinonor.powerfolder.server.security.OrganizationDAOsqlImpl;
import de.prinonor.powerfolder.server.security.OrganizationListenerImpl;
import de.prinonor.powerfolder.server.auth.SessionDAO;
import de.prinonor.powerfolder.server.auth.SessionDAOImpl;
import de.prinonor.powerfolder.server.auth.TokenDAO;
import de.prinonor.powerfolder.server.auth.TokenDAOImpl;
import de.prinonor.powerfolder.server.shop.CustomerDAO;
import de.prinonor.powerfolder.server.shop.ItemDAO;
import de.prinonor.powerfolder.server.shop.ProductDAO;
import de.prinonor.powerfolder.server.shop.StripeProductDAO;
import de.prinonor.powerfolder.server.shop.pfimpl.InvoiceDAO;
import de.prinonor.powerfolder.server.shop.pfimpl.InvoiceDAOImpl;
import de.prinonor.powerfolder.server.shop.pfimpl.ProductDAOFolderImpl;
import de.prinonor.powerfolder.server.shop.stripe.CustomerDAOStripeImpl;
import de.prinonor.powerfolder.server.shop.stripe.InvoiceDAOStripeImpl;
import de.prinonor.powerfolder.ui.dialog.DialogFactory;
import de.prinonor.powerfolder.ui.dialog.GenericDialogType;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.db.PermissionUserType;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.util.Collection;
import java.util.concurrent.ScheduledFuture;

/**
 * keeps all DAOs
 */
public class DAOProvider extends Loggable {
    /**
     * Opened first in init and closed in stop; handed to the schema migrator and exposed through
     * getSessionProvider.
     */
    private SessionProvider sProvider;
    /**
     * Wraps the server management folder: the invoice, product and config DAOs are built on it,
     * and the transfer listener uses it to filter completed downloads.
     */
    private MaintenanceFolder maintenanceFolder;
    private SystemFolderService folderService;

    // DAOs -----------------------------------------------------------------

    private AccountDAO accountDAO;
    private GroupDAO groupDAO;
    private OrganizationDAO organizationDAO;
    private LoginHistoryDAO loginHistoryDAO;
    private NotificationDAO notificationDAO;
    private ItemDAO itemDAO;
    private InvoiceDAO invoiceDAO;
    private SessionDAO sessionDAO;
    private ProductDAO productDAO;
    private FolderInfoDAO folderInfoDAO;
    private ServerInfoDAO serverInfoDAO;
    private ServerDetailsDAO serverDetailsDAO;
    private StoragePathDAO storagePathDAO;
    private MemberInfoDAO memberInfoDAO;
    private FolderSettingsDAO folderSettingsDAO;
    private ReferralDAO referralDAO;
    private ConfigDAO configDAO;
    private TransferDAO transferDAO;
    private FileLinkDAO fileLinkDAO;
    private InvitationDAO invitationDAO;
    private OnlyOfficeSessionDAO onlyOfficeSessionDAO;
    private TokenDAO tokenDAO;
    private OAuthDAO oAuthDAO;
    private ActivityItemDAO activityItemDAO;
    private CustomerDAO customerDAO;

    // Updater ---------------------------------------------------------------

    private FolderSettingsUpdater folderSettingsUpdater;
    private FileInfoAccountUpdater fileInfoUpdater;

    // Internal --------------------------------------------------------------

    private TransferManagerListener tmlistener;
    /**
     * Handle of the repeating expired-token job, kept so stop can cancel it.
     */
    private ScheduledFuture<?> tokenCleanupTask;

    /**
     * Initialize the DAO provider
     *
     * @param controller
     * @return
     */
    public boolean init(Controller controller) throws DatabaseMigrationException {
        // Fails before any field is assigned, so a null controller leaves the provider untouched.
        Reject.ifNull(controller, "Controller is null");

        // Any failure while building or opening the provider is rethrown unchecked with its cause,
        // so a database configuration problem surfaces as an exception rather than a false return.
        try {
            sProvider = new SessionProvider(controller);
            sProvider.open();
        } catch (Exception e) {
            throw new IllegalStateException(
                "Problem reading database configuration. " + e, e);
        }

        // The account DAO gets the controller's thread pool and three listeners: account state
        // notifications, folder settings updates and file modifier updates, each triggered by
        // account DAO events.
        accountDAO = new AccountDAOsqlImpl(this, controller.getThreadPool());
        accountDAO.addListener(new AccountStateNotifier(controller));
        accountDAO.addListener(new FolderSettingsUpdater.MyAccountDAOListener(
            controller, this));
        accountDAO
            .addListener(new FileInfoAccountUpdater.MyAccountDAOListener(
                controller));
        groupDAO = new GroupDAOsqlImpl(this);
        organizationDAO = new OrganizationDAOsqlImpl(this, controller
            .getThreadPool());
        organizationDAO
            .addListener(new OrganizationListenerImpl(controller));
        folderInfoDAO = new FolderInfoDAOsqlImpl(this);
        // Registers the folder info DAO in a static slot of PermissionUserType; stop resets that
        // slot to null.
        PermissionUserType.setFolderInfoDAO(folderInfoDAO);
        notificationDAO = new NotificationDAOsqlImpl(this);
        loginHistoryDAO = new LoginHistoryDAOsqlImpl(this);
        serverInfoDAO = new ServerInfoDAOsqlImpl(this);
        memberInfoDAO = new MemberInfoDAOsqlImpl(this);
        folderSettingsDAO = new FolderSettingsDAOsqlImpl(this);
        fileLinkDAO = new FileLinkDAOsqlImpl(this);

        maintenanceFolder = new MaintenanceFolder(controller);
        folderService = new SystemFolderService(controller);
        
        // Looks up the existing maintenance folder first and only creates one if none is found.
        Folder folder = maintenanceFolder.get();
        if (folder == null) {
            folder = maintenanceFolder.createNew();
        }
        // If creation also failed, the error goes to a dialog when a UI is open and to the log
        // otherwise.
        if (folder == null) {
            if (controller.isUIOpen()) {
                DialogFactory
                    .genericDialog(
                        controller,
                        "Server management folder not found",
                        "The server management folder could not be found,\nplease setup.",
                        GenericDialogType.ERROR);
            } else {
                logSevere("The server management folder could not be found,\nplease setup.");
            }
            // Returning here leaves the SQL DAOs above in place, while the migrator and every DAO
            // below stay null; stop null-checks for this case.
            return false;
        }
        folder.addFolderListener(new SkinUpdateListener(controller));
        // Automatic synchronization keeps files in this folder downloading, which is what feeds
        // the transfer listener registered next.
        folder.setSyncProfile(SyncProfile.AUTOMATIC_SYNCHRONIZATION);
        
        // The listener is added before the schema check, so if the migrator throws it remains
        // registered until stop removes it.
        tmlistener = new MyTransferManagerListener();
        controller.getTransferManager().addListener(tmlistener);

        logInfo("Server maintenance folder @ " + folder.getLocalBase().toAbsolutePath().toString());

        // check db schema
        DatabaseMigrator migrator = new DatabaseMigrator(sProvider);
        // Only after this check passes are the DAOs below created; a DatabaseMigrationException
        // propagates out of init and leaves them null.
        migrator.checkAndRun(); // throws exception if not suitable version is given

        // Invoice and product data are read from the maintenance folder rather than from the
        // database.
        invoiceDAO = new InvoiceDAOImpl(folder);
        sessionDAO = new SessionDAOImpl(this);
        productDAO = new ProductDAOFolderImpl(maintenanceFolder.get());
        invitationDAO = new InvitationDAOsqlImpl(this);
        storagePathDAO = new StoragePathDAOsqlImpl(this);
        referralDAO = new ReferralDAOsqlIml(this);
        transferDAO = new TransferDAOsqlImpl(this);
        // The config DAO reads the "client_deployment" settings in the maintenance folder and is
        // handed back to the folder wrapper; setMaintenanceFolder repeats this wiring for a
        // replacement wrapper.
        configDAO = new ConfigDAOFolderImpl(maintenanceFolder.get(), "client_deployment");
        maintenanceFolder.setConfigDAO(configDAO);
        serverDetailsDAO = new ServerDetailsDAOFolderImpl(controller);
        onlyOfficeSessionDAO = new OnlyOfficeSessionDAOsqlImpl(this);
        tokenDAO = new TokenDAOImpl(this);
        oAuthDAO = new OAuthDAOsqlImpl(this);
        activityItemDAO = new ActivityItemDAOsqlImpl(this);

        // Both updaters are created here and stopped in stop.
        folderSettingsUpdater = new FolderSettingsUpdater(controller);
        fileInfoUpdater = new FileInfoAccountUpdater(controller);

        // Stripe is set up only when the secret key setting is non-blank; the key is stored in the
        // library-wide static Stripe.apiKey. Otherwise customerDAO stays null, and the Stripe
        // invoice and product getters test that field to return null.
        if (StringUtils.isNotBlank(
                ConfigurationServerEntry.STRIPE_API_SECRET_KEY.getValue(controller)))
        {
            String stripeSecretKey = ConfigurationServerEntry.STRIPE_API_SECRET_KEY.getValue(controller);
            Stripe.apiKey = stripeSecretKey;
            customerDAO = new CustomerDAOStripeImpl(stripeSecretKey, organizationDAO);
        }

        // Remove all expired tokens every minute.
        tokenCleanupTask = controller.scheduleAndRepeat(() -> {
            // Terminate connections of expired tokens.
            Collection<Token> expiredTokens = tokenDAO.findExpired();
            // For each expired token that carries node info, the matching member is looked up and,
            // if found, shut down, so its connection is ended before the token rows are deleted
            // below.
            for (Token token : expiredTokens) {
                if (token.getNodeInfo() != null) {
                    Member node = token.getNodeInfo().getNode(controller, false);
                    if (node != null) {
                        node.shutdown();
                    }
                }
            }

            // Remove token from DB.
            tokenDAO.deleteExpired();
        }, 60000L);

        // One-time product migration, adds missing descriptions
        if (controller.getPreferences().getBoolean("productDAO.migrate171", true))
        {
            // The flag defaults to true and is cleared only after the migration returns, so if the
            // migration throws it runs again on the next init.
            migrateProductsFrom171();
            controller.getPreferences().putBoolean("productDAO.migrate171", false);
        }

        return true;
    }

    /**
     * Calls migrateDescription on products with a blank description and then stores every product,
     * changed or not. Example: three products, one with a blank description, give one
     * migrateDescription call, three store calls and the log line "Migrated 3 products"; with no
     * products nothing is logged.
     */
    private void migrateProductsFrom171() {
        Collection<Product> products = productDAO.getProdutcts();
        for (Product p : products) {
            if (StringUtils.isBlank(p.getDescription())) {
                p.migrateDescription();
            }

            // make sure we got updated version
            productDAO.store(p);
        }
        if (!products.isEmpty()) {
            logInfo("Migrated " + products.size() + " products");
        }
    }

    /**
     * Each step is null-checked so that stop can run after init returned false or threw partway.
     * The token cleanup task is cancelled first, then the session provider is closed.
     */
    public void stop() {
        if (tokenCleanupTask != null) {
            // cancel(false) lets a cleanup run already in progress finish instead of interrupting
            // it; clearing the field makes a second stop skip this step.
            tokenCleanupTask.cancel(false);
            tokenCleanupTask = null;
        }

        if(sProvider != null) {
            sProvider.close();
        }

        if (folderSettingsUpdater != null) {
            folderSettingsUpdater.stop();
        }

        if (fileInfoUpdater != null) {
            fileInfoUpdater.stop();
        }

        // The provider keeps no controller field, so the transfer manager is reached through the
        // maintenance folder's controller.
        if (tmlistener != null && maintenanceFolder != null) {
            maintenanceFolder.getController()
                    .getTransferManager().removeListener(tmlistener);
        }

        // Clears the static registration made in init.
        PermissionUserType.setFolderInfoDAO(null);
    }

    /**
     * Getting the DAOProvider instance configured for the whole server
     * 
     * @param controller
     * @return
     */
    public static DAOProvider getInstance(Controller controller) {
        // Delegates to the server-wide Server instance, so every caller with the same controller
        // gets the same provider.
        Reject.ifNull(controller, "Controller is null");
        return Server.getInstance(controller).getDAOProvider();
    }

    public SessionProvider getSessionProvider() {
        return sProvider;
    }

    public void setSessionProvider(SessionProvider sProvider) {
        this.sProvider = sProvider;
    }

    public AccountDAO getAccountDAO() {
        return accountDAO;
    }

    public void setAccountDAO(AccountDAO accountDAO) {
        this.accountDAO = accountDAO;
    }

    public GroupDAO getGroupDAO() {
        return groupDAO;
    }

    public void setGroupDAO(GroupDAO groupDAO) {
        this.groupDAO = groupDAO;
    }

    public OrganizationDAO getOrganizationDAO() {
        return organizationDAO;
    }

    public void setOrganizationDAO(OrganizationDAO organizationDAO) {
        this.organizationDAO = organizationDAO;
    }

    public NotificationDAO getNotificationDAO() {
        return notificationDAO;
    }

    public void setNotificationDAO(NotificationDAO notificationDAO) {
        this.notificationDAO = notificationDAO;
    }

    public LoginHistoryDAO getLoginHistoryDAO() {
        return loginHistoryDAO;
    }

    public FolderSettingsDAO getFolderSettingsDAO() {
        return folderSettingsDAO;
    }

    public void setFolderSettingsDAO(FolderSettingsDAO dao) {
        this.folderSettingsDAO = dao;
    }

    public ServerInfoDAO getServerInfoDAO() {
        return serverInfoDAO;
    }

    public void setServerInfoDAO(ServerInfoDAO serverInfoDAO) {
        this.serverInfoDAO = serverInfoDAO;
    }

    public ServerDetailsDAO getServerDetailsDAO() {
        return serverDetailsDAO;
    }

    public void setServerDetailsDAO(ServerDetailsDAO serverDetailsDAO) {
        this.serverDetailsDAO = serverDetailsDAO;
    }

    public StoragePathDAO getStoragePathDAO() {
        return storagePathDAO;
    }

    /**
     * Accepts only the SQL implementation type, although the field and getter use the
     * StoragePathDAO type.
     */
    public void setStoragePathDAO(StoragePathDAOsqlImpl storagePathDAO) {
        this.storagePathDAO = storagePathDAO;
    }

    public MemberInfoDAO getMemberInfoDAO() {
        return memberInfoDAO;
    }

    public void setMemberInfoDAO(MemberInfoDAO memberInfoDAO) {
        this.memberInfoDAO = memberInfoDAO;
    }

    public FileLinkDAO getFileLinkDAO() {
        return fileLinkDAO;
    }

    public void setFileLinkDAO(FileLinkDAO fileLinkDAO) {
        this.fileLinkDAO = fileLinkDAO;
    }

    public void setItemDAO(ItemDAO dao) {
        itemDAO = dao;
    }

    public void setInvoiceDAO(InvoiceDAO dao) {
        invoiceDAO = dao;
    }

    public InvoiceDAO getInvoiceDAO() {
        return invoiceDAO;
    }

    public ItemDAO getItemDAO() {
        return itemDAO;
    }

    /**
     * Replaces the wrapper with a new MaintenanceFolder rather than changing the old one, then
     * reattaches the current config DAO. The transfer listener reads the field at event time, so
     * it follows the new folder.
     */
    public void setMaintenanceFolder(Folder f) {
        maintenanceFolder = new MaintenanceFolder(f.getController());
        maintenanceFolder.set(f);
        maintenanceFolder.setConfigDAO(configDAO);
    }

    public MaintenanceFolder getMaintenanceFolder() {
        return maintenanceFolder;
    }

    public SystemFolderService getFolderService() {
        return folderService;
    }

    public SessionDAO getSessionDAO() {
        return sessionDAO;
    }

    public void setSessionDAO(SessionDAO sessionDAO) {
        this.sessionDAO = sessionDAO;
    }

    public ProductDAO getProductDAO() {
        return productDAO;
    }

    public void setProductDAO(ProductDAO productDAO) {
        this.productDAO = productDAO;
    }

    public FolderInfoDAO getFolderInfoDAO() {
        return folderInfoDAO;
    }

    public void setFolderInfoDAO(FolderInfoDAO fiDAO) {
        this.folderInfoDAO = fiDAO;
    }

    public ReferralDAO getReferralDAO() {
        return referralDAO;
    }

    public void setReferralDAO(ReferralDAO referralDAO) {
        this.referralDAO = referralDAO;
    }

    public TransferDAO getTransferDAO() {
        return transferDAO;
    }

    public ConfigDAO getConfigDAO() {
        return configDAO;
    }

    public void setConfigDAO(ConfigDAO configDAO) {
        this.configDAO = configDAO;
    }

    public InvitationDAO getInvitationDAO() {
        return invitationDAO;
    }

    public void setInvitationDAO(InvitationDAO invitationDAO) {
        this.invitationDAO = invitationDAO;
    }

    public OnlyOfficeSessionDAO getOnlyOfficeSessionDAO() {
        return onlyOfficeSessionDAO;
    }

    public void setOnlyOfficeSessionDAO(OnlyOfficeSessionDAO onlyOfficeSessionDAO) {
        this.onlyOfficeSessionDAO = onlyOfficeSessionDAO;
    }

    public TokenDAO getTokenDAO() {
        return tokenDAO;
    }

    public void setTokenDAO(TokenDAO tokenDAO) {
        this.tokenDAO = tokenDAO;
    }

    public OAuthDAO getOAuthDAO() {
        return oAuthDAO;
    }

    public void setOAuthDAO(OAuthDAO oAuthDAO) {
        this.oAuthDAO = oAuthDAO;
    }

    public ActivityItemDAO getActivityItemDAO() {
        return activityItemDAO;
    }

    public void setActivityItemDAO(ActivityItemDAO activityItemDAO) {
        this.activityItemDAO = activityItemDAO;
    }

    public CustomerDAO getCustomerDAO() {
        return customerDAO;
    }

    /** @return the Stripe invoices, null like getCustomerDAO while no Stripe key is configured */
    public de.prinonor.powerfolder.server.shop.InvoiceDAO getStripeInvoiceDAO() {
        // Builds a new instance on each call from the static Stripe.apiKey that init set; a
        // non-null customerDAO serves as the sign that a key was configured.
        return customerDAO != null
            ? new InvoiceDAOStripeImpl(Stripe.apiKey) : null;
    }

    /** @return the Stripe product catalogue, null like getCustomerDAO while no Stripe key is configured */
    public StripeProductDAO getStripeProductDAO() {
        return customerDAO != null ? new StripeProductDAO(Stripe.apiKey) : null;
    }

    public void setCustomerDAO(CustomerDAO customerDAO) {
        this.customerDAO = customerDAO;
    }

    public FolderSettingsUpdater getFolderSettingsUpdater() {
        return folderSettingsUpdater;
    }

    public FileInfoAccountUpdater getFileInfoUpdater() {
        return fileInfoUpdater;
    }

    /**
     * Reacts to completed downloads in the maintenance folder by reloading the cluster
     * configuration.
     */
    private class MyTransferManagerListener
            extends TransferManagerAdapter
    {
        @Override
        public boolean fireInEventDispatchThread() {
            return false;
        }

        /**
         * Guards lastConfigUpdate so that when two completions race, one check and read finishes
         * before the next starts.
         */
        private Object readConfigLock = new Object();
        private FileInfo lastConfigUpdate;

        @Override
        public void downloadCompleted(TransferManagerEvent event) {
            // Downloads from any other folder are ignored; this needs maintenanceFolder.get() to
            // return a folder.
            if(!maintenanceFolder.get().getInfo().equals(event.getFile().getFolderInfo()))
                return;
            
            // Only read the cluster config if it is newer than the last one read
            if (event.getFile().getRelativeName().endsWith("Cluster.config")) {
                synchronized (readConfigLock) {
                    // The first matching download is always read; after that only higher versions
                    // are. Example: with version 4 last read, a completed version 3 is skipped and
                    // version 5 is read and recorded. Matching is by name suffix, so any relative
                    // path ending in "Cluster.config" qualifies.
                    if (lastConfigUpdate == null
                        || event.getFile().getVersion() > lastConfigUpdate
                            .getVersion())
                    {
                        maintenanceFolder.readClusterConfig(event.getFile());
                        lastConfigUpdate = event.getFile();
                    }
                }
            }
        }
    }
}
