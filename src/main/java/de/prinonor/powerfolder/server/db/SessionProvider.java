/*
 * Builds and owns the Hibernate SessionFactory for the server database and hands out thread-bound
 * sessions, each carrying one transaction. open() reads connection settings from the server
 * config, may start an H2 TCP server, registers the persistent classes and records the database
 * type and version. On first run it moves those settings there from a bundled hibernate.cfg.xml
 * template. Callers pair getSession() with releaseAndCommit() or releaseAndRollback(); a
 * per-thread depth counter lets these pairs nest, so only the outermost commit takes effect, while
 * any rollback ends the session at once. A static map tracks sessions with open transactions and
 * is logged periodically.
 */
package de.prinonor.powerfolder.server.db;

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
import de.prinonor.powerfolder.domain.LoginHistory;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.FolderSettings;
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
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.logging.Level;

import javax.sql.DataSource;

import org.h2.tools.Server;
import org.hibernate.HibernateException;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.hibernate.context.ThreadLocalSessionContext;
import org.hibernate.tool.hbm2ddl.SchemaExport;
import org.jetbrains.annotations.NotNull;

public class SessionProvider extends PFComponent {

    /**
     * Placeholders in the bundled hibernate.cfg.xml template that writeHibernateConfigFile
     * replaces with values from the old separate server config entries.
     */
    public static final String URL = "$URL$";

    private static final String USERNAME = "$USERNAME$";

    private static final String PASSWORD = "$PASSWORD$";

    private static final String SHOW_SQL = "$SHOW_SQL$";

    private static final String CONNECTIONS_MAX = "$CONNECTIONS_MAX$";

    /**
     * config strings
     */
    private static final String HIBERNATE_CONNECTION_URL = "hibernate." +
            "connection.url";

    private static final String HIBERNATE_CONNECTION_USERNAME = "hibernate." +
            "connection.username";

    private static final String HIBERNATE_DIALECT = "hibernate.dialect";

    /**
     * Entity classes that addClasses registers with every Configuration; a class not listed here
     * is not mapped by any factory built in this class.
     */
    private static final Class<?>[] PERSISTENT_CLASSES = {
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
     * Kept after the factory is built so createInitialSchema can export the schema from the same
     * mappings.
     */
    private Configuration configuration;
    private SessionFactory sessionFactory;
    /**
     * Derived from the connection URL in open() or during template migration; it stays null with
     * the Path and Configuration constructors, so the isMSSQL, isPGSQL, isMySQL and isH2 checks
     * then all return false.
     */
    private DatabaseType type;

    /**
     * Static, so shared by all instances: maps the hash code of each session whose transaction
     * getSession began to a stack dump taken at that moment, used to report sessions left open.
     */
    private static final Map<Integer, StackDump> OPEN_SESSIONS
            = Util.createConcurrentHashMap();

    /**
     * Per-thread count of getSession calls not yet released; release commits only when it is 1,
     * and a rollback, an outermost commit or a failure resets it to 0.
     */
    private static ThreadLocal<Integer> TRANSACTION_DEPTH
            = ThreadLocal.withInitial(() -> 0);

    public SessionProvider(Controller controller) {
        super(controller);
    }

    // H2 specific stuff
    private Server server;

    /**
     * Must run before getSession on an instance built with a controller, since only open() builds
     * the factory there; synchronized with close so building and teardown do not overlap.
     */
    public synchronized void open() throws IOException, SQLException {

        ClusterCacheProvider.CONTROLLER = getController();

        Properties serverConfig = getController().getConfig();

        if (serverConfig.stringPropertyNames()
                .contains(HIBERNATE_CONNECTION_URL)) {
            logFine("No need to migrate hibernate config");
            // When the URL's type knows its dialect, that dialect overwrites any configured one;
            // otherwise an explicit hibernate.dialect entry must already be present.
            type = DatabaseType.getTypeByURL(serverConfig.getProperty(
                    HIBERNATE_CONNECTION_URL));

            if (type.getDialect() != null) {
                serverConfig.setProperty(HIBERNATE_DIALECT,
                        type.getDialectName());
            } else if (!serverConfig.stringPropertyNames()
                    .contains(HIBERNATE_DIALECT)) {
                logSevere(
                        "No 'hibernate.dialect' in config for database specified");
            }
        } else {
            logInfo("Migrating from separate hibernate config file to server config");
            // No connection URL in the config yet: render the bundled template with the old
            // entries and copy its properties into the server config.
            migrateHibernateConfig(serverConfig);
        }

        final int port = ConfigurationServerEntry.HIBERNATE_SERVER_PORT.getValueInt(getController());
        // A positive port exposes the database over TCP to other hosts, using the misc files
        // location as base directory; zero or a negative value skips the server.
        if (port > 0) {
            logInfo("Starting H2 Server Service on port " + port);

            server = Server.createTcpServer(
                    "-tcp", "-tcpAllowOthers", "true",
                    "-tcpPort", String.valueOf(port),
                    "-baseDir", Controller.getMiscFilesLocation().toString()).start();
        }

        logFine("Building hibernate configuration");
        configuration = new Configuration();
        addClasses(configuration);

        logFine("Building session factory");

        // The server config, including any migrated hibernate entries, becomes the factory's whole
        // property set.
        sessionFactory = configuration.setProperties(serverConfig).buildSessionFactory();

        logInfo("Database URL '%s' username '%s' (is a %s)",
                serverConfig.getProperty(HIBERNATE_CONNECTION_URL),
                serverConfig.getProperty(HIBERNATE_CONNECTION_USERNAME),
                type);

        // Periodically logs sessions still marked open, at a level scaled by how many there are.
        getController().scheduleAndRepeat(this::logOpenSessions, 60000);

        // Opens one short transaction only to read the product version through JDBC, committing
        // and releasing it in finally even if reading fails.
        org.hibernate.Session session = getSession();
        try {
            session.doWork(this::determineDatabaseVersion);

        } finally {
            releaseAndCommit(session);
        }
    }

    /**
     * Without the template resource nothing is migrated, and open() continues with whatever the
     * config holds.
     */
    private void migrateHibernateConfig(Properties serverConfig)
            throws IOException {
        InputStream resourceAsStream = Thread.currentThread()
                .getContextClassLoader()
                .getResourceAsStream("config/hibernate.cfg.xml");

        if (resourceAsStream != null) {
            logFine("Preparing configuration file");
            Path tempFile = getHibernateConfigFile(resourceAsStream);

            logFine("Building hibernate configuration");
            migrateHibernateConfigFromFileToServerConfig(serverConfig,
                    tempFile);
        } else {
            logWarning(
                    "Could not load hibernate config file from bundle, not migrating to new config entries");
        }
    }

    private void migrateHibernateConfigFromFileToServerConfig(
            @NotNull Properties serverConfig,
            @NotNull Path tempFile) {
        // Replaces the initial property set with an empty one, so the properties read back below
        // come from the rendered file.
        Configuration config = new Configuration();
        config.setProperties(new Properties());
        config.configure(tempFile.toFile());
        Properties props = config.getProperties();

        // set properties from hibernate config file
        serverConfig.putAll(props);

        // dismiss old values from server config
        ConfigurationServerEntry.DATABASE_URL.removeValue(serverConfig);
        ConfigurationServerEntry.HIBERNATE_DIALECT.removeValue(serverConfig);
        ConfigurationServerEntry.HIBERNATE_USERNAME.removeValue(serverConfig);
        ConfigurationServerEntry.HIBERNATE_PASSWORD.removeValue(serverConfig);
        ConfigurationServerEntry.HIBERNATE_SHOW_SQL.removeValue(serverConfig);
        ConfigurationServerEntry.HIBERNATE_CONNECTIONS_MAX
                .removeValue(serverConfig);
        // Persists the moved entries, so the next open() finds the connection URL in the config
        // and skips migration when the template defined it.
        getController().saveConfig();

        try {
            Files.deleteIfExists(tempFile);
        } catch (IOException e) {
            // not a problem
        }
    }

    @NotNull
    private Path getHibernateConfigFile(@NotNull InputStream resourceAsStream)
            throws IOException {

        // Created in the system temp directory and deleted again once its properties are copied.
        Path tempFile = Files.createTempFile("hibernate.cfg", ".xml");
        logFine("Write hibernate config file form template to file at " +
                tempFile);
        writeHibernateConfigFile(resourceAsStream, tempFile);
        return tempFile;
    }

    private void writeHibernateConfigFile(
            @NotNull InputStream resourceAsStream,
            @NotNull Path file
    )
            throws IOException {
        // Both readers close here, which also closes the template stream passed in.
        try (
                BufferedWriter bw = Files.newBufferedWriter(file,
                        Charset.forName("UTF-8"));
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(resourceAsStream,
                                Charset.forName("UTF-8")))
        ) {
            String dbURL = ConfigurationServerEntry.DATABASE_URL
                    .getValue(getController());
            String username = ConfigurationServerEntry.HIBERNATE_USERNAME
                    .getValue(getController());
            // Each line is checked against the placeholders in order and only the first match is
            // replaced; for example, a line holding both $URL$ and $USERNAME$ keeps the username
            // placeholder.
            for (String line; (line = br.readLine()) != null; ) {

                if (line.contains(URL)) {
                    line = line.replace(URL, dbURL);

                    // The URL line is the only place type is set during migration, and
                    // determineDatabaseVersion later relies on it being set.
                    type = DatabaseType.getTypeByURL(dbURL);

                    // The dialect property is written, starting on a new line, just ahead of the
                    // line carrying the URL.
                    addDialectToWriter(bw);
                } else if (line.contains(USERNAME)) {
                    line = line.replace(USERNAME, username);

                } else if (line.contains(PASSWORD)) {
                    line = line.replace(PASSWORD, ConfigurationServerEntry
                            .HIBERNATE_PASSWORD.getValue(getController()));

                } else if (line.contains(SHOW_SQL)) {
                    line = line.replace(SHOW_SQL, ConfigurationServerEntry
                            .HIBERNATE_SHOW_SQL.getValue(getController()));

                } else if (line.contains(CONNECTIONS_MAX)) {
                    line = line.replace(CONNECTIONS_MAX, ConfigurationServerEntry
                            .HIBERNATE_CONNECTIONS_MAX.getValue(getController()));
                }

                bw.write(line);
            }
        }
    }

    private void addDialectToWriter(@NotNull BufferedWriter bw)
            throws IOException {
        // Types without a known dialect add nothing, so the template's own dialect entry, if any,
        // applies.
        if (type.getDialect() != null) {
            String dialectTag = String.format(
                    "\n<property name=\"" + HIBERNATE_DIALECT + "\">%s</property>",
                    type.getDialectName());

            bw.write(dialectTag);
        }
    }

    private void determineDatabaseVersion(Connection connection)
            throws SQLException {
        String versionString = connection.getMetaData().getDatabaseProductVersion();
        logFine("Database is a " + type.name() + " v" + versionString);
        type.setVersion(versionString);
    }

    /**
     * Logs statistics if enabled, closes the factory, then destroys every c3p0 pooled data source
     * in the static registry, not only this factory's, and finally stops any H2 TCP server.
     */
    public synchronized void close() {
        logInfo("Shutting down");
        if (sessionFactory != null) {
            if (sessionFactory.getStatistics().isStatisticsEnabled()) {
                sessionFactory.getStatistics().logSummary();
            }

            try {
                sessionFactory.close();
            } catch (Exception e) {
                logWarning("Unable to close database. " + e);
                logFiner(e);
            }
            // Pools are destroyed only when a factory exists; a failure on one is logged and the
            // loop goes on to the next.
            Set dss = C3P0Registry.getPooledDataSources();
            for (Object datasource : dss) {
                try {
                    DataSources.destroy((DataSource) datasource);
                } catch (SQLException e) {
                    logWarning("Unable to close database connections: " + e);
                }
            }
        }
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Builds the session factory from the given hibernate config file.
     */
    public SessionProvider(Path config) {
        // These constructors skip open(): there is no migration, H2 server, periodic session
        // logging or version lookup.
        configuration = new Configuration();
        addClasses(configuration);
        sessionFactory = configuration.configure(config.toFile())
                .buildSessionFactory();
    }

    /**
     * Builds the session factory from the given hibernate configuration.
     */
    public SessionProvider(Configuration config) {
        configuration = config;
        addClasses(configuration);
        sessionFactory = configuration.buildSessionFactory();
    }

    /**
     * Returns the thread's current session with an active transaction, reusing one already begun
     * by an outer caller; each call raises the thread's depth by one and must be matched by
     * exactly one releaseAndCommit or releaseAndRollback.
     */
    public org.hibernate.Session getSession() {
        if (sessionFactory.isClosed()) {
            //was closed already ....
            throw new HibernateException(
                    "Database session factory closed already");
        }
        org.hibernate.Session s = sessionFactory.getCurrentSession();
        // A session closed by an earlier release is replaced by a new one bound to the thread, so
        // getCurrentSession returns it next time.
        if (!s.isOpen()) {
            s = sessionFactory.openSession();
            ThreadLocalSessionContext.bind(s);
        }
        Transaction t = null;
        try {
            t = s.getTransaction();
            if (!t.isActive()) {
                t = s.beginTransaction();
                // Only a newly begun transaction is recorded in OPEN_SESSIONS; nested calls just
                // raise the depth.
                markSessionInUse(s);
            }
            TRANSACTION_DEPTH.set(TRANSACTION_DEPTH.get() + 1);
        } catch (HibernateException e) {
            TRANSACTION_DEPTH.set(0);
            logSevere("Unable to start database transaction - closing session. " + e);
            logOpenSessions(Level.FINE);
            if (isFine()) {
                logFine(Debug.dumpCurrentStacktraces(false));
                logFine(e);
            }
            if (t != null && t.isActive()) {
                t.rollback();
            }
            s.close();
            throw e;
        }
        return s;
    }

    public boolean isMSSQL() {
        return type == DatabaseType.MS_SQL;
    }

    public boolean isPGSQL() {
        return type == DatabaseType.POSTGRESQL;
    }

    public boolean isMySQL() {
        return type == DatabaseType.MYSQL;
    }

    public boolean isH2() {
        return type == DatabaseType.H2;
    }

    public DatabaseType getType() {
        return type;
    }

    /**
     * Keyed by hash code; an entry already present keeps its original stack dump.
     */
    private void markSessionInUse(org.hibernate.Session s) {
        synchronized (OPEN_SESSIONS) {
            if (!OPEN_SESSIONS.containsKey(s.hashCode())) {
                OPEN_SESSIONS.put(s.hashCode(), new StackDump());
            }
        }
    }

    /**
     * Removing an unknown session is logged, not thrown; if exactly one other session is tracked,
     * its creation stack is attached, and above 50 tracked sessions the message becomes a warning.
     */
    private void unmarkSession(org.hibernate.Session s) {
        synchronized (OPEN_SESSIONS) {
            if (OPEN_SESSIONS.remove(s.hashCode()) == null) {
                StackDump ex = new StackDump();
                if (OPEN_SESSIONS.size() == 1) {
                    ex = OPEN_SESSIONS.values().iterator().next();
                }
                if (OPEN_SESSIONS.size() > 50) {
                    logWarning("Closed non-opened session: " + s.hashCode() +
                            " remaining:" + OPEN_SESSIONS, ex);
                } else {
                    logFine("Closed non-opened session: " + s.hashCode() +
                            " remaining:" + OPEN_SESSIONS, ex);
                }
            }
        }
    }

    /**
     * Example: 30 open sessions log at FINER, 120 at FINE, and 600 at WARNING, followed by a dump
     * of all thread stacks.
     */
    private void logOpenSessions() {
        if (OPEN_SESSIONS.isEmpty()) {
            return;
        }
        Level level =
                OPEN_SESSIONS.size() > 50 ? Level.FINE : Level.FINER;
        if (OPEN_SESSIONS.size() > 500) {
            level = Level.WARNING;
        }
        logOpenSessions(level);
        if (OPEN_SESSIONS.size() > 500) {
            logWarning(Debug.dumpCurrentStacktraces(false));
        }
    }

    /**
     * Returns early unless the level is enabled, so the entries are not walked otherwise.
     */
    private void logOpenSessions(Level level) {
        if (!isLog(level)) {
            return;
        }

        logIt(level, OPEN_SESSIONS.size() + " open sessions found:", null);
        for (Map.Entry<Integer, StackDump> entry : OPEN_SESSIONS.entrySet()) {
            // Age is measured from the creation time captured in the StackDump when the
            // transaction began.
            long runningForMS = System.currentTimeMillis() -
                    entry.getValue().getCreated().getTime();

            logIt(level, "Open database session " + entry.getKey().toString() +
                            " started " + entry.getValue().getCreated() +
                            " running for " + runningForMS + "ms: ",
                    entry.getValue());
        }
    }

    /**
     * Throws a RuntimeException when the commit fails, after the session has been closed.
     */
    public boolean releaseAndCommit(org.hibernate.Session s) {
        return release(s, true);
    }

    /**
     * Unlike the commit path, a null session is logged and reported as false.
     */
    public boolean releaseAndRollback(org.hibernate.Session s) {
        if (s == null) {
            logWarning("releaseAndRollback failed. No session",
                    new StackDump());
            return false;
        }
        return release(s, false);
    }

    /**
     * Example at depth 3: a commit only lowers depth to 2 and leaves the transaction open; at
     * depth 1 it commits, unmarks, unbinds and closes the session, leaving depth 0; a rollback at
     * any depth rolls back and closes at once.
     */
    private boolean release(org.hibernate.Session s, boolean commit) {
        // A session already closed, for example after an inner rollback, only has its bookkeeping
        // cleared and counts as success.
        if (!s.isOpen()) {
            TRANSACTION_DEPTH.set(0);
            unmarkSession(s);
            ThreadLocalSessionContext.unbind(sessionFactory);
            return true;
        }
        boolean ok = true;
        Exception cause = null;
        Transaction t = s.getTransaction();

        if (commit) {
            if (TRANSACTION_DEPTH.get() == 1) {
                try {
                    t.commit();

                } catch (Exception e) {
                    // Deadlocks and stale-state conflicts are logged only at FINE, yet the commit
                    // still counts as failed.
                    if (Util.isMySQLDeadlock(e) || Util.isStaleStateException(e)) {
                        logFine("Problem while committing to database. " + e + ' ' +
                                e.getCause());

                    } else {
                        logWarning("Problem while committing to database. " + e + ' ' +
                                e.getCause());
                    }
                    logOpenSessions(Level.FINE);
                    ok = false;
                    cause = e;
                } finally {
                    // Cleanup runs whether or not the commit succeeded, so a failed commit also
                    // ends the session.
                    TRANSACTION_DEPTH.set(0);
                    unmarkSession(s);
                    ThreadLocalSessionContext.unbind(sessionFactory);
                    try {
                        if (s.isOpen()) {
                            s.close();
                        }
                    } catch (Exception e) {
                        logWarning("Problem while closing session. " + e, e);
                    }
                }
            }
        } else {
            try {
                t.rollback();
            } catch (Exception e) {
                logWarning("Problem while rolling back. " + e + ' ' +
                        e.getCause());
                logFine(e);
                logOpenSessions(Level.FINE);
                ok = false;
                cause = e;
            } finally {
                TRANSACTION_DEPTH.set(0);
                unmarkSession(s);
                try {
                    if (s.isOpen()) {
                        s.close();
                    }
                } catch (Exception e) {
                    logWarning("Problem while closing session. " + e, e);
                }
                ThreadLocalSessionContext.unbind(sessionFactory);
            }
        }
        // Only nested commits reach this with depth above 0; the branches that end the session
        // have already set it to 0.
        if (TRANSACTION_DEPTH.get() > 0) {
            TRANSACTION_DEPTH.set(TRANSACTION_DEPTH.get() - 1);
        }
        // Commit failures surface as exceptions, while rollback failures only return false.
        if (commit && !ok) {
            throw new RuntimeException(
                    "Database commit failed. See logs for more information.",
                    cause);
        }
        return ok;
    }

    private void addClasses(Configuration configuration) {
        ServiceLoader.load(Driver.class);

        // Each class in PERSISTENT_CLASSES is mapped through its annotations.
        for (Class<?> clazz : PERSISTENT_CLASSES) {
            configuration.addAnnotatedClass(clazz);
        }
    }

    /**
     * Creates tables only, without dropping first or printing to the console, directly against the
     * configured database; with dump the DDL is also written to a file in the working directory.
     */
    public void createInitialSchema(boolean dump) {
        SchemaExport se = new SchemaExport(configuration);
        if (dump) {
            String sqlFile = "expected_database_schema_v178.sql";
            logInfo("Writing database sql schema to " + sqlFile);
            se.setOutputFile(sqlFile);
        }
        se.execute(false, true, false, true);
    }


}
