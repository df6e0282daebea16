/*
 * Owns the server's database layer: it checks and migrates the connection settings held in the
 * controller's config, can host an H2 database over TCP, builds a Hibernate session factory over a
 * fixed list of annotated entity classes, and hands out sessions bound to the calling thread.
 * start2 must run before beginSession. It validates the URL and connection keys, converts a
 * bundled hibernate.cfg.xml or newer-style keys into config entries, prepares and starts the H2
 * server, then builds the factory and schedules leak checks and statistics logging. beginSession
 * and the release methods share a per-thread depth counter, so nested callers share one
 * transaction that only the outermost release commits, while a static map records each open
 * transaction for the leak reports. shutdown closes the factory, then the C3P0 pools, then the H2
 * server.
 */
package de.prinonor.powerfolder.server.database;

import com.mchange.v2.c3p0.C3P0Registry;
import com.mchange.v2.c3p0.DataSources;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.activity.domain.ActivityItem;
import de.prinonor.powerfolder.activity.domain.FileActivity;
import de.prinonor.powerfolder.activity.domain.InvitationActivity;
import de.prinonor.powerfolder.activity.domain.PermissionActivity;
import de.prinonor.powerfolder.clientserver.Notification;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.LoginHistory;
import de.prinonor.powerfolder.domain.OnlyOfficeSession;
import de.prinonor.powerfolder.domain.Referral;
import de.prinonor.powerfolder.domain.SchemaVersion;
import de.prinonor.powerfolder.domain.Session;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.domain.TransferLogEntry;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.CustomFields;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.OAuthCredentials;
import de.prinonor.powerfolder.security.OnlineStorageSubscription;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.util.Debug;
import de.prinonor.powerfolder.util.StackDump;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;
import java.util.logging.Level;

import javax.sql.DataSource;

import org.h2.tools.Server;
import org.hibernate.HibernateException;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.hibernate.context.ThreadLocalSessionContext;
import org.hibernate.stat.CollectionStatistics;
import org.hibernate.stat.EntityStatistics;
import org.hibernate.stat.QueryStatistics;
import org.hibernate.stat.SecondLevelCacheStatistics;
import org.hibernate.stat.Statistics;
import org.hibernate.tool.hbm2ddl.SchemaExport;
import org.jetbrains.annotations.NotNull;

/**
 * Encapsulates the hibernate session factory and session management.
 */
public class HibernateService extends PFComponent {
    public static final int DEFAULT_PORT = 2000;
    /**
     * Placeholders that writeConfigTemplate replaces in the bundled template with values of the
     * legacy server config entries. Each line is tested in the order URL, username, password, show
     * SQL, max connections, and only the first match on a line is replaced.
     */
    public static final String URL_PLACEHOLDER = "$URL$";
    private static final String USERNAME_PLACEHOLDER = "$USERNAME$";
    private static final String PASSWORD_PLACEHOLDER = "$PASSWORD$";
    private static final String SHOW_SQL_PLACEHOLDER = "$SHOW_SQL$";
    private static final String CONNECTIONS_MAX_PLACEHOLDER = "$CONNECTIONS_MAX$";

    /**
     * Hibernate property keys that start2 reads directly from the controller's config properties;
     * the same properties object is later passed whole to the Configuration.
     */
    private static final String CONNECTION_URL_KEY =
        "hibernate.connection.url";
    private static final String CONNECTION_PREFIX =
        "hibernate.connection.";
    private static final String CONNECTION_USERNAME_KEY =
        "hibernate.connection.username";
    private static final String CONNECTION_PASSWORD_KEY =
        "hibernate.connection.password";
    private static final String DIALECT_KEY = "hibernate.dialect";
    /**
     * Each class here is registered on every Configuration by addAnnotatedClasses, so start2 and
     * both other constructors build factories over the same mapped types; a type added here is
     * mapped by all of them.
     */
    private static final Class<?>[] ENTITY_CLASSES = new Class<?>[]{
        SchemaVersion.class,
        Account.class,
        MemberInfo.class,
        ServerInfo.class,
        StoragePath.class,
        OnlineStorageSubscription.class,
        Date.class,
        InetSocketAddress.class,
        FolderInfo.class,
        Permission.class,
        Notification.class,
        FolderSettings.class,
        Session.class,
        Referral.class,
        TransferLogEntry.class,
        Group.class,
        Organization.class,
        FileLink.class,
        OnlyOfficeSession.class,
        Token.class,
        Invitation.class,
        OAuthCredentials.class,
        FileActivity.class,
        PermissionActivity.class,
        InvitationActivity.class,
        ActivityItem.class,
        CustomFields.class,
        LoginHistory.class
    };

    /**
     * Kept after the factory is built so exportSchema can generate DDL from the same mappings the
     * session factory uses.
     */
    private Configuration configuration;
    /**
     * Null until start2 or one of the Path/Configuration constructors builds it; beginSession,
     * closeSession and the statistics methods dereference it directly, so one of those must have
     * run first.
     */
    private SessionFactory sessionFactory;
    /**
     * Set from the URL by start2, or by writeConfigTemplate during migration; the constructors
     * taking a Path or Configuration leave it null, so every is* check returns false for them.
     */
    private DatabaseType databaseType;
    /**
     * For logging, key=session hash code
     */
    private static final Map<Integer, StackDump> openSessions =
        Util.createConcurrentHashMap();
    /**
     * Per-thread count of beginSession calls not yet matched by a release. It is static, so all
     * instances share it on the same thread. closeSession commits only when it reads 1, and any
     * commit or rollback that ends the transaction resets it to 0.
     */
    private static ThreadLocal<Integer> transactionDepth = ThreadLocal.withInitial(() -> 0);
    /**
     * Set only when start2 finds a positive server port; shutdown stops it after the session
     * factory and pools are closed.
     */
    private Server h2Server;

    /**
     * Keys and values migrateHibernateSettings uses to rewrite newer-style settings into the keys
     * this Hibernate build reads. C3P0_PROVIDER is swapped for LEGACY_C3P0_PROVIDER, and
     * CACHE_PROVIDER_CLASS is filled in only when the region factory key was present and no
     * provider is set.
     */
    static final String CACHE_PROVIDER_KEY = "hibernate.cache.provider_class";
    static final String CACHE_PROVIDER_CLASS = "de.prinonor.powerfolder.CAA";
    static final String CACHE_REGION_FACTORY_KEY = "hibernate.cache.region.factory_class";
    static final String CONNECTION_PROVIDER_KEY = "hibernate.connection.provider_class";
    static final String LEGACY_C3P0_PROVIDER = "org.hibernate.connection.C3P0ConnectionProvider";
    static final String C3P0_PROVIDER = "org.hibernate.c3p0.internal.C3P0ConnectionProvider";
    static final String CONNECTION_RELEASE_MODE_KEY = "hibernate.connection.release_mode";
    static final String CONNECTION_HANDLING_MODE_KEY = "hibernate.connection.handling_mode";

    /**
     * Only stores the controller; the factory, database type and H2 server stay unset until start2
     * runs.
     */
    public HibernateService(Controller controller) {
        super(controller);
    }

    /**
     * Creates the session factory.
     */
    public synchronized void start2() throws IOException, SQLException {
        // Publishes the controller in ControllerHolder's static field before any migration or
        // factory step below runs.
        ControllerHolder.controller = getController();
        Properties config = getController().getConfig();
        // global timeout for all database connections in seconds (used by the Driver Manager)
        DriverManager.setLoginTimeout(30);

        // check the connection urls for correctness and abort start, if they are invalid!
        if (config.stringPropertyNames().contains(CONNECTION_URL_KEY)) {
            // The URL is validated before migration: from the Hibernate key if it is already
            // present, otherwise from the legacy server entry. A problem reported by DatabaseType
            // aborts the start with an IOException from checkDatabaseUrl.
            checkDatabaseUrl(CONNECTION_URL_KEY,
                config.getProperty(CONNECTION_URL_KEY));
        } else {
            checkDatabaseUrl(ConfigurationServerEntry.DATABASE_URL.getConfigKey(),
                ConfigurationServerEntry.DATABASE_URL.getValue(getController()));
        }

        // A present URL key means the config already holds Hibernate properties. Otherwise the
        // bundled template is filled from legacy entries and merged in, which also sets
        // databaseType.
        if (config.stringPropertyNames().contains(CONNECTION_URL_KEY)) {
            logFine("No need to migrate hibernate config");
            databaseType = DatabaseType.fromUrl(config.getProperty(CONNECTION_URL_KEY));
            // Always set correct dialect depending on URL (even if it might have
            // been set manually).
            if (databaseType.getDialectClass() != null) {
                // The dialect derived from the URL overwrites any configured one. Only a type
                // without a known dialect class needs a manual dialect, and its absence is just
                // logged, not fatal.
                config.setProperty(DIALECT_KEY, databaseType.getDialectClassName());
            }
            else if (!config.stringPropertyNames().contains(DIALECT_KEY)) {
                logSevere("No 'hibernate.dialect' in config for database specified");
            }
        } else {
            logInfo("Migrating from separate hibernate config file to server config");
            migrateFromConfigFile(config);
        }

        // check connection properties again after a possible config migration!
        if (StringUtils.isNotBlank(config.getProperty(CONNECTION_URL_KEY))) {
            // Runs only if a URL is now present. When the template resource was missing, the key
            // stays absent and this check is skipped.
            checkDatabaseUrl(CONNECTION_URL_KEY,
                config.getProperty(CONNECTION_URL_KEY));
        }

        // check for invalid manual database properties!
        for (String key : config.stringPropertyNames()) {
            // Each key under the connection prefix is checked by its suffix, e.g.
            // "hibernate.connection.url" is checked as "url". Keys outside the prefix yield null
            // and are skipped; the first problem found stops the start.
            String problem = key.startsWith(CONNECTION_PREFIX)
                ? DatabaseType.checkConnectionProperty(key.substring(CONNECTION_PREFIX.length()))
                : null;
            if (problem == null) {
                continue;
            }

            String message = key + ": " + problem
                + ". Server not started, correct it in the config file";
            logSevere(message);
            throw new IOException(message);
        }

        // Check for H2 database server config
        int h2Port = ConfigurationServerEntry.HIBERNATE_SERVER_PORT.getValueInt(
            getController());
        // A port of zero or less skips hosting. Otherwise the database file is prepared below, and
        // the TCP server starts before buildSessionFactory, so the factory's pool can reach a
        // database that already exists and has its password.
        if (h2Port > 0) {
            logInfo("Starting H2 Server Service on port " + h2Port);
            String url = config.getProperty(CONNECTION_URL_KEY);
            String username = config.getProperty(CONNECTION_USERNAME_KEY);
            String password = config.getProperty(CONNECTION_PASSWORD_KEY);
            String passwordSettingKey = ConfigurationServerEntry.HIBERNATE_PASSWORD.getConfigKey();
            // Database names in TCP URLs are resolved against this directory, the same one passed
            // to the server as -baseDir.
            Path baseDir = Controller.getMiscFilesLocation();
            // Refuses to start when no password is configured and the resolved database file does
            // not exist, so a hosted database is never created without a password. An existing
            // password-less file passes and only triggers the warning below.
            if (isHostedDatabaseMissing(url, baseDir, password)) {
                String message = url + ": Hosted database port " + h2Port
                    + " needs a database password (" + passwordSettingKey + ")";
                logSevere(message);
                throw new IOException(message);
            }
            // Acts only for a TCP URL naming a database under baseDir. It creates the file through
            // a direct file connection, because the server below runs with -ifExists and would not
            // create it.
            if (createHostedDatabase(url, baseDir, username, password)) {
                logInfo(url + ": Created hosted database");
            }
            // Installs the configured password on an existing database that still opens with an
            // empty password. A database that is already protected, or that has a different
            // password, is left as it is.
            if (applyDatabasePassword(url, baseDir, username, password)) {
                logInfo(url + ": Hosted database now requires "
                    + passwordSettingKey);
            }
            if (StringUtils.isBlank(password)) {
                logWarning(url + ": Hosted database on port " + h2Port
                    + " has no password. Any host reaching this port can open "
                    + "it. Set " + passwordSettingKey + " on all nodes");
            }
            // -ifExists: connections to the server cannot create new databases
            h2Server = Server.createTcpServer("-tcp", "-tcpAllowOthers", "true", "-ifExists", "-tcpPort",
                String.valueOf(h2Port),
                "-baseDir", baseDir.toString()).start();
        }

        // Rewrites newer-style keys in place and persists them, so the saved config matches what
        // the factory is built from.
        if (migrateHibernateSettings(config)) {
            logInfo("Hibernate 5 settings of a newer version reset to Hibernate 3");
            getController().saveConfig();
        }

        logFine("Building hibernate configuration");
        // The whole controller config, including entries that are not Hibernate settings, becomes
        // the factory's property set after the entity classes are added.
        configuration = new Configuration();
        addAnnotatedClasses(configuration);
        logFine("Building session factory");
        sessionFactory = configuration
            .setProperties(config)
            .buildSessionFactory();
        // Logs the effective URL and username as read back from the config after any migration.
        logInfo("Database URL '%s' username '%s' (is a %s)",
            config.getProperty(CONNECTION_URL_KEY),
            config.getProperty(CONNECTION_USERNAME_KEY), databaseType);

        // Statistics collection follows the config flag; all log* statistics methods and the
        // shutdown summary check isStatisticsEnabled and only report while it is on.
        sessionFactory.getStatistics().setStatisticsEnabled(
            ConfigurationServerEntry.HIBERNATE_LOG_STATISTICS.getValueBoolean(
                getController()));

        // The leak check repeats every 60 000 ms (one minute) and the statistics every 3 600 000
        // ms (one hour).
        getController().scheduleAndRepeat(this::checkOpenSessions, 60_000L);
        getController().scheduleAndRepeat(this::runPeriodicStatistics, 60 * 60_000L);

        // Opening a first session shows at start that the database is reachable. releaseSession
        // then commits the empty transaction and closes the session, even if version logging
        // throws.
        org.hibernate.Session session = beginSession();
        try {
            // log database version
            session.doWork(this::logDatabaseVersion);
        } finally {
            releaseSession(session);
        }
    }

    /**
     * Turns a non-null problem text from DatabaseType.checkDatabaseUrl into a logged IOException
     * that names the config key, e.g. "hibernate.connection.url: <problem>. Server not started,
     * ...". A null result means the URL is accepted.
     */
    private void checkDatabaseUrl(String property, String url) throws IOException {
        String problem = DatabaseType.checkDatabaseUrl(url);
        if (problem == null) {
            return;
        }

        String message = property + ": " + problem
            + ". Server not started, correct it in the config file";
        logSevere(message);
        throw new IOException(message);
    }

    /**
     * Adjusts Hibernate 5 settings of config files edited by newer versions
     * to the Hibernate 3 keys.
     * <ul><li>Removes the Hibernate 5 "hibernate.cache.region.factory_class".</li>
     * <li>Re-registers the C3P0 connection pool as the Hibernate 3 provider class.</li>
     * <li>Maps the Hibernate 5 "hibernate.connection.handling_mode" to the Hibernate 3
     * "hibernate.connection.release_mode".</li></ul>
     *
     * @param config the properties to adjust (modified in place).
     * @return {@code true} if the properties were adjusted.
     */
    static boolean migrateHibernateSettings(Properties config) {
        boolean migrated = false;
        // The region factory key is dropped outright. A cache provider is added only if none is
        // configured, so a manually set provider survives.
        if (config.remove(CACHE_REGION_FACTORY_KEY) != null) {
            if (!config.containsKey(CACHE_PROVIDER_KEY)) {
                config.setProperty(CACHE_PROVIDER_KEY, CACHE_PROVIDER_CLASS);
            }
            migrated = true;
        }
        // Only the exact newer C3P0 provider class name is swapped; any other provider value is
        // kept.
        if (C3P0_PROVIDER.equals(config.getProperty(CONNECTION_PROVIDER_KEY))) {
            config.setProperty(CONNECTION_PROVIDER_KEY, LEGACY_C3P0_PROVIDER);
            migrated = true;
        }
        // Worked mapping: DELAYED_ACQUISITION_AND_RELEASE_AFTER_STATEMENT becomes after_statement,
        // DELAYED_ACQUISITION_AND_HOLD becomes on_close, and any other value, even an unknown one,
        // becomes after_transaction. Matching ignores case and surrounding spaces. An existing
        // release mode wins, but the handling key is still removed and counted as a migration.
        Object handlingMode = config.remove(CONNECTION_HANDLING_MODE_KEY);
        if (handlingMode != null) {
            if (!config.containsKey(CONNECTION_RELEASE_MODE_KEY)) {
                String mode = String.valueOf(handlingMode).trim();
                String releaseMode;
                if ("DELAYED_ACQUISITION_AND_RELEASE_AFTER_STATEMENT"
                    .equalsIgnoreCase(mode)) {
                    releaseMode = "after_statement";
                } else if ("DELAYED_ACQUISITION_AND_HOLD".equalsIgnoreCase(mode)) {
                    releaseMode = "on_close";
                } else {
                    releaseMode = "after_transaction";
                }
                config.setProperty(CONNECTION_RELEASE_MODE_KEY, releaseMode);
            }
            migrated = true;
        }
        // True if any of the three rewrites happened, so start2 saves the config only when
        // something changed.
        return migrated;
    }

    /**
     * The template is looked up through the thread's context class loader. A missing resource only
     * logs a warning and leaves the config unchanged.
     */
    private void migrateFromConfigFile(@NotNull Properties config) throws IOException {
        InputStream in = Thread.currentThread().getContextClassLoader()
            .getResourceAsStream("config/hibernate.cfg.xml");
        if (in != null) {
            logFine("Preparing configuration file");
            // The resource stream is closed by writeConfigTemplate, whose reader wraps it in
            // try-with-resources.
            Path cfgFile = writeTempConfigFile(in);

            logFine("Building hibernate configuration");
            applyMigratedConfig(config, cfgFile);
        } else {
            logWarning("Could not load hibernate config file from bundle, not migrating to new config entries");
        }
    }

    /**
     * Merges the properties parsed from the filled template into the server config, then removes
     * the legacy entries whose values went into the template, so the next start takes the
     * already-migrated branch of start2.
     */
    private void applyMigratedConfig(@NotNull Properties config, @NotNull Path cfgFile) {
        Configuration migrationConfig = new Configuration();
        // Start from an empty property set and put all hibernate.cfg.xml
        // properties into the config.
        migrationConfig.setProperties(new Properties());
        // Reads the temp file written by writeTempConfigFile; the file must exist until this call
        // returns.
        migrationConfig.configure(cfgFile.toFile());
        config.putAll(migrationConfig.getProperties());
        // Remove old db credentials
        ConfigurationServerEntry.DATABASE_URL.removeValue(config);
        ConfigurationServerEntry.HIBERNATE_DIALECT.removeValue(config);
        ConfigurationServerEntry.HIBERNATE_USERNAME.removeValue(config);
        ConfigurationServerEntry.HIBERNATE_PASSWORD.removeValue(config);
        ConfigurationServerEntry.HIBERNATE_SHOW_SQL.removeValue(config);
        ConfigurationServerEntry.HIBERNATE_CONNECTIONS_MAX.removeValue(config);

        // Saved before the temp file is deleted, so the merged settings persist even if the delete
        // fails.
        getController().saveConfig();

        try {
            // A failed delete does not stop the start.
            Files.deleteIfExists(cfgFile);
        } catch (IOException e) {
            // Ignore
        }
    }

    @NotNull
    private Path writeTempConfigFile(@NotNull InputStream in) throws IOException {
        // Created in the platform temp directory with a generated name that ends in .xml.
        Path cfgFile = Files.createTempFile("hibernate.cfg", ".xml");
        logFine("Write hibernate config file form template to file at " + cfgFile);
        writeConfigTemplate(in, cfgFile);
        return cfgFile;
    }

    private void writeConfigTemplate(@NotNull InputStream in,
                                     @NotNull Path cfgFile) throws IOException {
        // Both streams use UTF-8 and are closed together, including the caller's resource stream.
        try (BufferedWriter out = Files.newBufferedWriter(cfgFile, Charset.forName("UTF-8"));
             BufferedReader reader =
                 new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")))) {
            String url = ConfigurationServerEntry.DATABASE_URL.getValue(getController());
            String username = ConfigurationServerEntry.HIBERNATE_USERNAME.getValue(getController());
            // Each template line is tested for placeholders in a fixed order and only the first
            // match is replaced, so on a line holding two placeholders the second stays as it is.
            for(String line; (line = reader.readLine()) != null;) {
                if (line.contains(URL_PLACEHOLDER)) {
                    // The dialect element is written before the line carrying the URL, and
                    // databaseType is set from that same URL, which start2 logs later.
                    line = line.replace(URL_PLACEHOLDER, url);
                    databaseType = DatabaseType.fromUrl(url);
                    writeDialectProperty(out);
                } else if (line.contains(USERNAME_PLACEHOLDER)) {
                    line = line.replace(USERNAME_PLACEHOLDER, username);
                } else if (line.contains(PASSWORD_PLACEHOLDER)) {
                    line = line.replace(PASSWORD_PLACEHOLDER,
                        ConfigurationServerEntry.HIBERNATE_PASSWORD.getValue(getController()));
                } else if (line.contains(SHOW_SQL_PLACEHOLDER)) {
                    line = line.replace(SHOW_SQL_PLACEHOLDER,
                        ConfigurationServerEntry.HIBERNATE_SHOW_SQL.getValue(getController()));
                } else if (line.contains(CONNECTIONS_MAX_PLACEHOLDER)) {
                    line = line.replace(CONNECTIONS_MAX_PLACEHOLDER,
                        ConfigurationServerEntry.HIBERNATE_CONNECTIONS_MAX.getValue(getController()));
                }
                out.write(line);
            }
        }
    }

    /**
     * For a type without a dialect class, no dialect element is written.
     */
    private void writeDialectProperty(@NotNull BufferedWriter out) throws IOException {
        if (databaseType.getDialectClass() != null) {
            out.write(String.format("\n<property name=\"hibernate.dialect\">%s</property>",
                databaseType.getDialectClassName()));
        }
    }

    /**
     * Called through Session.doWork with the session's JDBC connection; it passes the reported
     * product version to databaseType.setUrl.
     */
    private void logDatabaseVersion(Connection connection) throws SQLException {
        String productVersion = connection.getMetaData().getDatabaseProductVersion();
        logFine("Database is a " + databaseType.name() + " v" + productVersion);
        databaseType.setUrl(productVersion);
    }

    /**
     * Works even if start2 never built a factory: the factory block is skipped and only a running
     * H2 server is stopped.
     */
    public synchronized void shutdown() {
        logInfo("Shutting down");
        if (sessionFactory != null) {
            // The summary is logged before close, while the factory is still open.
            if (sessionFactory.getStatistics().isStatisticsEnabled()) {
                sessionFactory.getStatistics().logSummary();
            }
            try {
                sessionFactory.close();
            } catch (Exception e) {
                logWarning("Unable to close database. " + e);
                logFiner(e);
            }
            // Destroys every pooled data source the C3P0 registry lists, so pool connections end
            // after the factory close. A failure on one is logged and the rest are still tried.
            for (Object dataSource : C3P0Registry.getPooledDataSources()) {
                try {
                    DataSources.destroy((DataSource) dataSource);
                } catch (SQLException e) {
                    logWarning("Unable to close database connections: " + e);
                }
            }

        }
        // Stopped last, after all pooled connections to it have been closed.
        if (h2Server != null) {
            h2Server.stop();
        }
    }

    /**
     * Creates the service from the given hibernate config file.
     */
    public HibernateService(Path configFile) {
        // Unlike start2, builds the factory straight from an XML file with no URL checks,
        // migration, H2 hosting or scheduled tasks; databaseType stays null.
        configuration = new Configuration();
        addAnnotatedClasses(configuration);
        sessionFactory = configuration.configure(configFile.toFile()).buildSessionFactory();
    }

    /**
     * Creates the service from the given hibernate configuration.
     */
    public HibernateService(Configuration theConfiguration) {
        // Uses the caller's Configuration directly; the entity classes are added to that same
        // object before the factory is built.
        configuration = theConfiguration;
        addAnnotatedClasses(configuration);
        sessionFactory = configuration.buildSessionFactory();
    }

    /**
     * Starts a hibernate session transaction or returns threadbound current one
     * Starts the session if required.
     *
     * @return the hibernate session. even if session is empty, it always has a
     * transaction active. Must be committed. non null
     */
    public org.hibernate.Session beginSession() {
        // Fails fast after shutdown has closed the factory, instead of asking a closed factory for
        // a session.
        if (sessionFactory.isClosed()) {
            throw new HibernateException("Database session factory closed already");
        }

        // Returns the thread's bound session. If an earlier release closed it, a new one is opened
        // and bound so the next call on this thread finds it.
        org.hibernate.Session session = sessionFactory.getCurrentSession();
        if (!session.isOpen()) {
            session = sessionFactory.openSession();
            ThreadLocalSessionContext.bind(session);
        }

        Transaction tx = null;
        try {
            tx = session.getTransaction();
            // Only the call that starts a transaction registers the session in the leak map;
            // nested calls reuse the active transaction and only raise the depth. Example: outer
            // begin takes depth 0 to 1, inner begin 1 to 2, inner release 2 to 1 without
            // committing, and the outer release commits at 1.
            if (!tx.isActive()) {
                tx = session.beginTransaction();
                registerSession(session);
            }
            transactionDepth.set(transactionDepth.get() + 1);
            return session;
        } catch (HibernateException e) {
            // On failure the depth is reset, any active transaction is rolled back and the session
            // is closed before rethrowing, so the thread starts afresh on its next call.
            transactionDepth.set(0);
            logSevere("Unable to start database transaction - closing session. " + e);
            logOpenSessions(Level.FINE);
            if (isFine()) {
                logFine(Debug.dumpCurrentStacktraces(false));
                logFine(e);
            }

            if (tx != null && tx.isActive()) {
                tx.rollback();
            }
            session.close();

            throw e;
        }
    }

    /**
     * Each type check compares against the type set by start2; all of them return false while
     * databaseType is null.
     */
    public boolean isMsSql() {
        return databaseType == DatabaseType.MS_SQL;
    }

    public boolean isPostgres() {
        return databaseType == DatabaseType.POSTGRESQL;
    }

    public boolean isMySql() {
        return databaseType == DatabaseType.MYSQL;
    }

    public boolean isH2() {
        return databaseType == DatabaseType.H2;
    }

    public DatabaseType getDatabaseType() {
        return databaseType;
    }

    /**
     * Keyed by the session's hash code. An existing entry is kept, so its StackDump, whose
     * creation time logOpenSessions reports, stays the one from the first registration under that
     * key.
     */
    private void registerSession(org.hibernate.Session session) {
        synchronized (openSessions) {
            if (!openSessions.containsKey(session.hashCode())) {
                openSessions.put(session.hashCode(), new StackDump());
            }
        }
    }

    /**
     * Removes the entry; a missing one means the session was released more often than a
     * transaction was begun on it. If exactly one session remains, its StackDump is attached for
     * context, and more than 50 remaining raises the log level from fine to warning.
     */
    private void unregisterSession(org.hibernate.Session session) {
        synchronized (openSessions) {
            if (openSessions.remove(session.hashCode()) == null) {
                StackDump sd = new StackDump();
                if (openSessions.size() == 1) {
                    sd = openSessions.values().iterator().next();
                }
                if (openSessions.size() > 50) {
                    logWarning("Closed non-opened session: " + session.hashCode()
                        + " remaining:" + openSessions, sd);
                } else {
                    logFine("Closed non-opened session: " + session.hashCode()
                        + " remaining:" + openSessions, sd);
                }
            }
        }
    }

    /**
     * Checks on the currently open sessions to see if any have been running for
     * too long. This often implies a code error forgetting to release the
     * database session.
     *
     */
    private void checkOpenSessions() {
        // Log level by number of open sessions: 1 to 50 log at FINER, 51 to 500 at FINE, and above
        // 500 at WARNING plus a dump of all thread stacks. For example, 600 sessions log each
        // entry as a warning.
        if (openSessions.isEmpty()) {
            return;
        }
        Level level = openSessions.size() > 50 ? Level.FINE : Level.FINER;
        if (openSessions.size() > 500) {
            level = Level.WARNING;
        }
        logOpenSessions(level);
        if (openSessions.size() > 500) {
            logWarning(Debug.dumpCurrentStacktraces(false));
        }
    }

    private void logOpenSessions(Level level) {
        // Skips the loop entirely when the level is off, since each entry builds its own message.
        if (!isLog(level)) {
            return;
        }
        logIt(level, openSessions.size() + " open sessions found:", null);
        for (Map.Entry<Integer, StackDump> entry : openSessions.entrySet()) {

            // Age of the transaction is now minus the StackDump's creation time; an entry created
            // 90 000 ms ago logs "running for 90000ms".
            long runningMs = System.currentTimeMillis() - entry.getValue().getCreated().getTime();
            logIt(level, "Open database session " + entry.getKey().toString()
                + " started " + entry.getValue().getCreated()
                + " running for " + (runningMs) + "ms: ", entry.getValue());
        }
    }

    /**
     * Hourly: emit the periodic statistics and diagnostics invocations once the
     * server has been up for a while.
     */
    private void runPeriodicStatistics() {
        // Skips the first five minutes of uptime (300 000 ms) and any run while statistics are
        // off. The thresholds passed below are percentages of totals or milliseconds.
        if (sessionFactory.getStatistics().isStatisticsEnabled()
            && getController().getUptime() > 5 * 60_000L) {
            logStatistics();
            logHotQueries(10.0); // Queries consuming more than 10% of all query executions
            logSlowQueries(250, 5000); // Queries with avg execution > 250ms or max (worst case) > 5s
            logIneffectiveCaches(10.0); // Cache regions with effectiveness below 10% hit rate
            logEntityHotspots(40.0); // Entities consuming more than 40% of all entity operations
            logCollectionHotspots(25.0);
        }
    }

    /**
     * Displays current Hibernate statistics summary.
     * This provides information about various Hibernate operations and performance metrics.
     */
    public void logStatistics() {
        // All counters are cumulative totals kept by the factory; the block prints only when FINE
        // logging is on.
        Statistics stats = sessionFactory.getStatistics();

        if (!stats.isStatisticsEnabled()) {
            logFine("Hibernate statistics are not enabled.");
            return;
        }

        if (isFine()) {
            logFine("=== Hibernate Statistics ===");
            logFine("Open sessions: " + stats.getSessionOpenCount());
            logFine("Closed sessions: " + stats.getSessionCloseCount());
            logFine("Flush count: " + stats.getFlushCount());
            logFine("Transactions: " + stats.getTransactionCount());
            logFine("Successful transactions: " + stats.getSuccessfulTransactionCount());
            logFine("Queries executed: " + stats.getQueryExecutionCount());
            logFine("Entities loaded: " + stats.getEntityLoadCount());
            logFine("Entities inserted: " + stats.getEntityInsertCount());
            logFine("Entities updated: " + stats.getEntityUpdateCount());
            logFine("Entities deleted: " + stats.getEntityDeleteCount());
            logFine("Collections fetched: " + stats.getCollectionFetchCount());
            logFine("Collections loaded: " + stats.getCollectionLoadCount());
            logFine("Second level cache hits: " + stats.getSecondLevelCacheHitCount());
            logFine("Second level cache misses: " + stats.getSecondLevelCacheMissCount());
            logFine("Second level cache puts: " + stats.getSecondLevelCachePutCount());
            logFine("============================");
        }
    }

    /**
     * Logs "hot" queries - queries that make up more than the specified percentage of all query executions.
     * This helps identify the queries that are most impacting database performance.
     * 
     * @param minPercentageOfTotalTime minimum percentage of all query executions for a query to be considered "hot" (e.g., 10.0 for 10%)
     */
    public void logHotQueries(double minPercentageOfTotalTime) {
        Statistics stats = sessionFactory.getStatistics();
        
        if (!stats.isStatisticsEnabled()) {
            logFine("Hibernate statistics are not enabled.");
            return;
        }
        
        // A zero total would divide by zero in the percentage below, so the method returns first.
        long totalQueryExecutions = stats.getQueryExecutionCount();
        if (totalQueryExecutions == 0) {
            logFine("No queries executed yet.");
            return;
        }

        // Queries are sorted by execution count, highest first, so warnings come out in descending
        // share. Example: 150 of 1 000 executions gives 15.0%, which passes a 10.0 threshold; 99
        // gives 9.9% and is skipped.
        Arrays.stream(stats.getQueries())
            .filter(StringUtils::isNotBlank)
            .map(query -> new AbstractMap.SimpleEntry<>(query, stats.getQueryStatistics(query)))
            .sorted((e1, e2) -> Long.compare(
                e2.getValue().getExecutionCount(),
                e1.getValue().getExecutionCount()))
            .forEach(entry -> {
                String query = entry.getKey();
                QueryStatistics queryStats = entry.getValue();
                long executions = queryStats.getExecutionCount();
                double percentageOfTotal = (executions * 100.0) / totalQueryExecutions;


                if (percentageOfTotal >= minPercentageOfTotalTime) {
                    logWarning(String.format(
                        "HotQuery: executions=%d (%.1f%%), avg=%dms, max=%dms, rows=%d, sql=[%s]",
                        executions,
                        percentageOfTotal,
                        queryStats.getExecutionAvgTime(),
                        queryStats.getExecutionMaxTime(),
                        queryStats.getExecutionRowCount(),
                        query));
                }
            });
    }
    
    /**
     * Logs queries that exceed the specified average or max execution time thresholds.
     * This helps identify slow queries that need optimization.
     * 
     * @param avgThresholdMs threshold for average execution time in milliseconds
     * @param maxThresholdMs threshold for maximum execution time in milliseconds
     */
    public void logSlowQueries(long avgThresholdMs, long maxThresholdMs) {
        Statistics stats = sessionFactory.getStatistics();
        
        if (!stats.isStatisticsEnabled()) {
            logFine("Hibernate statistics are not enabled.");
            return;
        }
        
        if (stats.getQueryExecutionCount() == 0) {
            logFine("No queries executed yet.");
            return;
        }

        final String statement = "SlowQuery: avg=%dms, max=%dms, executions=%d, rows=%d, sql=[%s]";
        // Sorted by worst-case time, slowest first. A query is reported when its average exceeds
        // avgThresholdMs or its maximum exceeds maxThresholdMs. With 250 and 5000: an average of
        // 300 ms is reported, and so is an average of 100 ms with a maximum of 6000 ms; an average
        // of 250 ms with a maximum of 5000 ms is not, because both tests are strict.
        Arrays.stream(stats.getQueries())
            .filter(StringUtils::isNotBlank)
            .map(query -> new AbstractMap.SimpleEntry<>(query, stats.getQueryStatistics(query)))
            .sorted((e1, e2) -> Long.compare(
                e2.getValue().getExecutionMaxTime(),
                e1.getValue().getExecutionMaxTime()))
            .forEach(entry -> {
                String query = entry.getKey();
                QueryStatistics queryStats = entry.getValue();

                long avgMs = queryStats.getExecutionAvgTime();
                long maxMs = queryStats.getExecutionMaxTime();

                if (avgMs > avgThresholdMs || maxMs > maxThresholdMs) {
                    logWarning(String.format(
                        statement,
                        avgMs,
                        maxMs,
                        queryStats.getExecutionCount(),
                        queryStats.getExecutionRowCount(),
                        query));
                }
            });
    }
    
    /**
     * Logs the effectiveness of Hibernate second-level caches, showing hit/miss ratios.
     * This helps identify caches that are not effectively utilizing memory.
     * 
     * @param minEffectivenessPercentage minimum effectiveness (hit ratio) to be considered effective (e.g., 10.0 for 10%)
     */
    public void logIneffectiveCaches(double minEffectivenessPercentage) {
        Statistics stats = sessionFactory.getStatistics();
        
        if (!stats.isStatisticsEnabled()) {
            logFine("Hibernate statistics are not enabled.");
            return;
        }
        
        // Regions with fewer than 1 000 lookups count as not relevant whatever their hit rate.
        // Example: 50 hits and 950 misses give 5.0%, below 10.0, and warn; 10 hits and 500 misses
        // total 510 and only log at FINE.
        String[] regionNames = stats.getSecondLevelCacheRegionNames();

        for (String regionName : regionNames) {
            SecondLevelCacheStatistics cacheStats =
                stats.getSecondLevelCacheStatistics(regionName);

            long hits = cacheStats.getHitCount();
            long misses = cacheStats.getMissCount();
            long puts = cacheStats.getPutCount();

            // Stays 0.0 when a region had no lookups, which avoids a division by zero; such a
            // region falls into the not-relevant branch anyway.
            double effectiveness = 0.0;
            if (hits + misses > 0) {
                effectiveness = (hits * 100.0) / (hits + misses);
            }

            if (hits + misses < 1000) {
                logFine("Cache region " + regionName + " not relevant.");
            } else if (effectiveness< minEffectivenessPercentage) {
                logWarning(String.format(
                    "IneffectiveCache: region=%s, hits=%d, misses=%d, puts=%d, effectiveness=%.1f%%",
                    regionName, hits, misses, puts, effectiveness));
            } else if (isFine()){
                logFine(String.format(
                    "Cache: region=%s, hits=%d, misses=%d, puts=%d, effectiveness=%.1f%%",
                    regionName, hits, misses, puts, effectiveness));
            }
        }
    }
    
    /**
     * Logs entities that are accessed disproportionately frequently compared to other entities.
     * This helps identify potential "hotspots" in the application data model.
     * 
     * @param minAccessPercentage minimum percentage of total entity accesses for an entity to be considered a "hotspot" (e.g., 5.0 for 5%)
     */
    public void logEntityHotspots(double minAccessPercentage) {
        Statistics stats = sessionFactory.getStatistics();
        
        if (!stats.isStatisticsEnabled()) {
            logFine("Hibernate statistics are not enabled.");
            return;
        }
        
        // Calculate total operations across all entities
        long totalOperations = Arrays.stream(stats.getEntityNames())
            .map(stats::getEntityStatistics)
            .mapToLong(entityStats -> 
                entityStats.getLoadCount() + entityStats.getInsertCount() + 
                entityStats.getUpdateCount() + entityStats.getDeleteCount())
            .sum();
        
        if (totalOperations == 0) {
            logFine("No entity operations recorded yet.");
            return;
        }
        
        // Each entity becomes a tuple of its statistics, its operation count (a boxed Long) and
        // its share (a boxed Double), sorted by count descending; the casts in forEach rely on
        // that index order. Example: 400 of 1 000 operations is 40.0%, which meets the 40.0
        // threshold because the test is inclusive.
        Arrays.stream(stats.getEntityNames())
            .map(entity -> new AbstractMap.SimpleEntry<>(entity, stats.getEntityStatistics(entity)))
            .map(entry -> {
                String entityName = entry.getKey();
                EntityStatistics entityStats = entry.getValue();
                
                long entityOps = entityStats.getLoadCount() + entityStats.getInsertCount() +
                                 entityStats.getUpdateCount() + entityStats.getDeleteCount();
                
                double hotspotPercentage = (entityOps * 100.0) / totalOperations;
                
                return new AbstractMap.SimpleEntry<>(entityName, new Object[] {entityStats, entityOps, hotspotPercentage});
            })
            .sorted((e1, e2) -> Long.compare((Long) e2.getValue()[1], (Long) e1.getValue()[1]))
            .forEach(entry -> {
                String entityName = entry.getKey();
                EntityStatistics entityStats = (EntityStatistics) entry.getValue()[0];
                long entityOps = (Long) entry.getValue()[1];
                double hotspotPercentage = (Double) entry.getValue()[2];

                if (hotspotPercentage >= minAccessPercentage) {
                    logInfo(String.format(
                        "EntityHotspot: entity=%s, totalOps=%d (%.1f%%), loads=%d, inserts=%d, updates=%d, deletes=%d",
                        entityName, entityOps, hotspotPercentage,
                        entityStats.getLoadCount(),
                        entityStats.getInsertCount(),
                        entityStats.getUpdateCount(),
                        entityStats.getDeleteCount()));
                }
            });
    }

    /**
     * Logs collection "hot spots" -- collection roles accessed disproportionately often compared to the total of all
     * collection operations. Each collection role entry is the sum of load, fetch, update, remove and recreate counts.
     *
     * @param minAccessPercentage minimum percentage of total collection operations for a collection to be reported as hot
     */
    public void logCollectionHotspots(double minAccessPercentage) {
        Statistics stats = sessionFactory.getStatistics();

        if (!stats.isStatisticsEnabled()) {
            logFine("Hibernate statistics are not enabled.");
            return;
        }

        // Calculate total operations across all collections
        long totalOperations = Arrays.stream(stats.getCollectionRoleNames())
            .map(stats::getCollectionStatistics)
            .mapToLong(collectionStats ->
                collectionStats.getLoadCount()
                    + collectionStats.getFetchCount()
                    + collectionStats.getUpdateCount()
                    + collectionStats.getRemoveCount()
                    + collectionStats.getRecreateCount())
            .sum();

        if (totalOperations == 0) {
            logFine("No collection operations recorded yet.");
            return;
        }

        // Same tuple layout as logEntityHotspots: index 0 holds the statistics, 1 the Long count
        // and 2 the Double share; changing the order would break the casts below.
        Arrays.stream(stats.getCollectionRoleNames())
            .map(role -> new AbstractMap.SimpleEntry<>(role, stats.getCollectionStatistics(role)))
            .map(entry -> {
                String role = entry.getKey();
                CollectionStatistics collectionStats = entry.getValue();

                long collectionOps = collectionStats.getLoadCount()
                    + collectionStats.getFetchCount()
                    + collectionStats.getUpdateCount()
                    + collectionStats.getRemoveCount()
                    + collectionStats.getRecreateCount();

                double hotspotPercentage = (collectionOps * 100.0) / totalOperations;

                return new AbstractMap.SimpleEntry<>(role, new Object[]{collectionStats, collectionOps, hotspotPercentage});
            })
            .sorted((e1, e2) -> Long.compare((Long) e2.getValue()[1], (Long) e1.getValue()[1]))
            .forEach(entry -> {
                String role = entry.getKey();
                CollectionStatistics collectionStats = (CollectionStatistics) entry.getValue()[0];
                long collectionOps = (Long) entry.getValue()[1];
                double hotspotPercentage = (Double) entry.getValue()[2];

                if (hotspotPercentage >= minAccessPercentage) {
                    logInfo(String.format(
                        "CollectionHotspot: role=%s, totalOps=%d (%.1f%%), loads=%d, fetches=%d, updates=%d, removes=%d, recreates=%d",
                        role, collectionOps, hotspotPercentage,
                        collectionStats.getLoadCount(),
                        collectionStats.getFetchCount(),
                        collectionStats.getUpdateCount(),
                        collectionStats.getRemoveCount(),
                        collectionStats.getRecreateCount()));
                }
            });
    }

    /**
     * Close given session and commit the changes.
     * Ensures that all active sessions are closed even if commit to
     * database fails.
     * 
     * @return if the session and commit and related actions was successful.
     */
    public boolean releaseSession(org.hibernate.Session session) {
        // Commits only when this is the outermost release on the thread. closeSession throws a
        // RuntimeException on a failed commit instead of returning false.
        return closeSession(session, true);
    }

    /**
     * Close given session and rollback the changes for this thread and release the session.
     */
    public boolean releaseAndRollback(org.hibernate.Session session) {
        // A null session is only logged with the caller's stack and reported as false.
        if (session == null) {
            logWarning("releaseAndRollback failed. No session", new StackDump());
            return false;
        }
        // Rolls back the whole transaction even from a nested call and closes the session, so
        // outer callers later find it closed.
        return closeSession(session, false);
    }

    private boolean closeSession(org.hibernate.Session session, boolean commit) {
        // Session already closed: only clean up the state of this thread.
        if (!session.isOpen()) {
            // Returning true here lets an outer releaseSession finish without error after an inner
            // releaseAndRollback; the depth goes straight to 0.
            transactionDepth.set(0);
            unregisterSession(session);
            ThreadLocalSessionContext.unbind(sessionFactory);
            return true;
        }

        boolean successful = true;
        Exception exception = null;
        Transaction tx = session.getTransaction();
        if (commit) {
            // Depth 1 is the outermost call. At a higher depth nothing is committed or closed and
            // only the decrement below runs; for example, depth 3 becomes 2 and the transaction
            // stays open.
            if (transactionDepth.get() == 1) {
                try {
                    tx.commit(); // This will call session.flush()
                } catch (Exception e) {
                    // Deadlocks and stale state are expected and only logged at fine level
                    if (Util.isMySQLDeadlock(e) || Util.isStaleStateException(e)) {
                        logFine("Problem while committing to database. " + e + " "
                            + e.getCause());
                    } else {
                        logWarning("Problem while committing to database. " + e + " "
                            + e.getCause());
                    }
                    logOpenSessions(Level.FINE);
                    successful = false;
                    exception = e;
                } finally {
                    // Runs whether or not the commit threw, so after the outermost release the
                    // thread keeps no bound session, leak entry or depth.
                    transactionDepth.set(0);
                    unregisterSession(session);
                    ThreadLocalSessionContext.unbind(sessionFactory);
                    try {
                        if (session.isOpen()) {
                            session.close();
                        }
                    } catch (Exception e) {
                        logWarning("Problem while closing session. " + e, e);
                    }
                }
            }
        } else {
            try {
                // Rollback ignores the depth, so any nested caller ends the shared transaction.
                tx.rollback();
            } catch (Exception e) {
                logWarning("Problem while rolling back. " + e + " "
                    + e.getCause());
                logFine(e);
                logOpenSessions(Level.FINE);
                successful = false;
                exception = e;
            } finally {
                transactionDepth.set(0);
                unregisterSession(session);
                try {
                    if (session.isOpen()) {
                        session.close();
                    }
                } catch (Exception e) {
                    logWarning("Problem while closing session. " + e, e);
                }
                // Here the session is unbound after closing, while the commit path unbinds before
                // closing; either way no session stays bound to the thread.
                ThreadLocalSessionContext.unbind(sessionFactory);
            }
        }
        // After an outermost commit or any rollback the depth is already 0, so this only lowers it
        // for nested commits.
        if (transactionDepth.get() > 0) {
            transactionDepth.set(transactionDepth.get()-1);
        }
        // A failed commit is not returned as false but thrown, with the original exception as
        // cause, after the session has been closed; a failed rollback returns false.
        if (commit && !successful) {
            throw new RuntimeException(
                "Database commit failed. See logs for more information.",
                exception);
        }
        return successful;
    }

    /**
     * Registers each entry of ENTITY_CLASSES on the given Configuration; this must happen before
     * buildSessionFactory, as it does in start2 and in every constructor that builds a factory.
     */
    private void addAnnotatedClasses(Configuration theConfig) {
        ServiceLoader.load(Driver.class);
        for (Class<?> clazz : ENTITY_CLASSES) {
            theConfig.addAnnotatedClass(clazz);
        }
    }

    public void exportSchema(boolean toFile) {
        // Builds DDL from the stored configuration, so start2 or a factory-building constructor
        // must have run first.
        SchemaExport schemaExport = new SchemaExport(configuration);

        if (toFile) {
            // A relative path, so the file lands in the process's working directory.
            String outputFile = "expected_database_schema_v186.sql";
            logInfo("Writing database sql schema to " + outputFile);
            schemaExport.setOutputFile(outputFile);
        }

        // Flags follow SchemaExport.execute's order: script, export, justDrop, justCreate. Here
        // the script is not echoed, the DDL is run against the database, and only create
        // statements are issued.
        schemaExport.execute(false, true, false, true);
    }

    /**
     * Creates the database file of a hosted TCP database url, if it does not
     * exist yet, by opening a file connection to it.
     *
     * @param url      the configured connection URL
     * @param h2Dir    the H2 server base directory
     * @param username the database username
     * @param password the password, or blank for a password-less database
     * @return {@code true} if the database file was created now.
     */
    static boolean createHostedDatabase(String url, Path h2Dir,
        String username, String password) throws SQLException {
        // Only TCP URLs resolve here, so this method never creates a local file database; an
        // existing .h2.db file also returns false. The connection uses a file URL that keeps only
        // CIPHER parameters, and an empty password when none is given.
        Path dbFile = resolveTcpDatabaseFile(url, h2Dir);
        if (dbFile == null || Files.exists(h2FileOf(dbFile))) {
            return false;
        }
        // getConnection creates the database file on demand
        DriverManager.getConnection(buildCipheredUrl(url, dbFile), username,
            password == null ? "" : password).close();
        return true;
    }

    /**
     * Installs the configured password on an existing database file that
     * can still be opened without a password.
     *
     * @param url      the configured connection URL
     * @param h2Dir    the H2 server base directory
     * @param username the database username
     * @param password the configured password
     * @return {@code true} if a password was installed now.
     */
    static boolean applyDatabasePassword(String url, Path h2Dir,
        String username, String password) throws SQLException {
        // Resolves both TCP and local file URLs. Nothing happens for other URLs or for a blank
        // password, so a blank password is never installed.
        Path dbFile = resolveDatabaseFile(url, h2Dir);
        if (dbFile == null || StringUtils.isBlank(password)) {
            return false;
        }
        // hosted databases are opened as file databases, keeping a CIPHER setting
        String effectiveUrl = resolveTcpDatabaseFile(url, h2Dir) != null
            ? buildCipheredUrl(url, dbFile)
            : url;
        // Checked before any connection: opening a database that does not exist yet would create
        // it, so a missing file returns false.
        if (!Files.exists(h2FileOf(dbFile))) {
            return false;
        }
        // Probes the configured password first and an empty password second. Success with the
        // configured password means nothing changes, and so does any error code other than
        // INVALID_PASSWORD_ERROR_CODE.
        try {
            // already protected -> a connection with the given password works
            DriverManager.getConnection(effectiveUrl, username, password).close();
            return false;
        } catch (SQLException e) {
            if (e.getErrorCode() != INVALID_PASSWORD_ERROR_CODE) {
                // another problem -> leave the password unchanged
                return false;
            }
            // opens without password -> install it
            try (Connection c = DriverManager.getConnection(effectiveUrl,
                username, "");
                Statement s = c.createStatement()) {
                // Single quotes in the password are doubled so the whole value stays inside the
                // SQL string literal; for example, a'b is sent as 'a''b'.
                s.execute("SET PASSWORD '" + password.replace("'", "''") + "'");
                return true;
            } catch (SQLException e2) {
                // Failing with the empty password as well means the database has yet another
                // password. Only this case is absorbed; any other error propagates to start2,
                // which then does not start.
                if (e2.getErrorCode() == INVALID_PASSWORD_ERROR_CODE) {
                    // the database has another password -> leave it unchanged
                    return false;
                }
                throw e2;
            }
        }
    }

    /**
     * @return {@code true} if no password is configured and the database file
     * of the url does not exist yet.
     */
    static boolean isHostedDatabaseMissing(String url, Path h2Dir,
        String password) {
        // A configured password always passes, because the database can then be created protected
        // by it.
        if (StringUtils.isNotBlank(password)) {
            return false;
        }
        Path dbFile = resolveDatabaseFile(url, h2Dir);
        // True only for an H2 TCP or local file URL whose .h2.db file is absent; other URLs give a
        // null path and false.
        return dbFile != null && !Files.exists(h2FileOf(dbFile));
    }

    /**
     * @return the resolved hosted or local database file for the database url,
     * or {@code null} if the url is no such database at all.
     */
    private static Path resolveDatabaseFile(String url, Path h2Dir) {
        // TCP URLs take precedence; a URL is tried as a local file only when it is not a usable
        // TCP URL.
        Path tcpFile = resolveTcpDatabaseFile(url, h2Dir);
        return tcpFile != null ? tcpFile : resolveLocalDatabaseFile(url);
    }

    /**
     * @return the resolved database file for a {@code jdbc:h2:tcp://hostname/
     * databasename/} url pointing to this hosted database, or {@code null} if
     * the url is no such hosted database (e.g. a {@code mem:} database).
     */
    static Path resolveTcpDatabaseFile(String url, Path h2Dir) {
        final String tcpPrefix = "jdbc:h2:tcp://";
        if (url == null || h2Dir == null || !url.startsWith(tcpPrefix)) {
            return null;
        }
        String rest = url.substring(tcpPrefix.length());
        int paramStart = rest.indexOf(';');
        if (paramStart >= 0) {
            rest = rest.substring(0, paramStart);
        }
        int nameSplit = rest.indexOf('/');
        if (nameSplit < 0 || nameSplit + 1 >= rest.length()) {
            return null;
        }
        String name = rest.substring(nameSplit + 1);
        // never resolve names that could escape the server directory
        if (name.startsWith("mem:") || name.contains("..")
            || name.contains(":")) {
            return null;
        }
        // The result is the file prefix without H2's extension; h2FileOf appends the extension
        // before existence checks.
        return h2Dir.resolve(name).toAbsolutePath();
    }

    /**
     * @return the resolved database file for a local file database url (e.g.
     * {@code jdbc:h2:file:~/db;LOCK_TIMEOUT=5000}), or {@code null} if the url
     * is no local file database (e.g. an in memory or a remote database).
     */
    static Path resolveLocalDatabaseFile(String url) {
        // Example: jdbc:h2:file:~/db;LOCK_TIMEOUT=5000 loses the prefix, file: and the parameters
        // to give ~/db, and the tilde becomes the user.home system property. jdbc:h2:./db without
        // file: resolves against the working directory, while jdbc:h2:mem:x gives null.
        final String prefix = "jdbc:h2:";
        if (url == null || !url.startsWith(prefix)) {
            return null;
        }
        String rest = url.substring(prefix.length());
        if (rest.startsWith("file:")) {
            rest = rest.substring("file:".length());
        }
        // everything that is not a plain file url is no local database file
        String[] notLocal = {"mem:", "tcp:", "ssl:", "zip:", "nio:", "split:"};
        // In-memory, remote and special storage prefixes give null, so only plain file paths are
        // resolved.
        for (String scheme : notLocal) {
            if (rest.startsWith(scheme)) {
                return null;
            }
        }
        int paramStart = rest.indexOf(';');
        String path = paramStart < 0 ? rest : rest.substring(0, paramStart);
        // A URL such as jdbc:h2:;X=1 has no path before the parameters and gives null.
        if (path.isEmpty()) {
            return null;
        }
        if (path.startsWith("~")) {
            // Only a leading tilde is expanded; a tilde later in the path is kept literally.
            path = System.getProperty("user.home") + path.substring(1);
        }
        try {
            // An invalid path string makes Paths.get throw InvalidPathException, which is turned
            // into null so callers treat the URL as no local database.
            return Paths.get(path).toAbsolutePath();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * @return a file database url for the database, keeping a CIPHER setting
     * given as a JDBC property.
     */
    private static String buildCipheredUrl(String url, Path dbFile) {
        StringBuilder ciphered = new StringBuilder("jdbc:h2:file:" + dbFile);
        int paramStart = url.indexOf(';');
        if (paramStart >= 0) {
            for (String param : url.substring(paramStart + 1).split(";")) {
                String[] nameValue = param.split("=", 2);
                if (nameValue[0].trim().equalsIgnoreCase("CIPHER")) {
                    ciphered.append(';').append(param.trim());
                }
            }
        }
        return ciphered.toString();
    }

    private static Path h2FileOf(Path dbFilePrefix) {
        // Example: /base/data/db becomes /base/data/db.h2.db, the file whose existence decides
        // whether the database counts as present.
        return dbFilePrefix.resolveSibling(dbFilePrefix.getFileName()
            + H2_DB_SUFFIX);
    }

    /**
     * Suffix appended by h2FileOf; a database stored under any other suffix counts as missing to
     * the existence checks.
     */
    private static final String H2_DB_SUFFIX = ".h2.db";
    /**
     * Compared with SQLException.getErrorCode in applyDatabasePassword to tell a rejected password
     * apart from other connection failures.
     */
    private static final int INVALID_PASSWORD_ERROR_CODE = 28000;
}
