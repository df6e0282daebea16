/*
 * Builds the embedded Jetty server for the web interface and keeps the handles that other classes
 * in this package use to add filters and servlets. The constructor creates one shared HTTP
 * configuration and a plain HTTP connector, plus an SSL connector when an SSL port is set and a
 * keystore exists. It then creates a servlet context with sessions. Sessions stay in memory for an
 * embedded H2 database. Otherwise they are stored through a WebSessionStore on the pooled c3p0
 * DataSource whose description contains the configured database URL. The usingH2Database flag is
 * set while sessions are configured and read afterwards by the cookie setup, which takes the
 * cookie path, name and secure flags from the server URL. invalidateSessions clears whichever
 * session storage was chosen.
 */
package de.prinonor.powerfolder.server.web.core;

import com.mchange.v2.c3p0.C3P0Registry;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.alert.ClusterServerBalancer;
import de.prinonor.powerfolder.server.alert.ServerContext;
import de.prinonor.powerfolder.server.archive2.KeyStoreLocator;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.Servlet;
import javax.sql.DataSource;

import org.eclipse.jetty.http.HttpCookie;
import org.eclipse.jetty.http.HttpVersion;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SessionIdManager;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.server.session.DatabaseAdaptor;
import org.eclipse.jetty.server.session.DefaultSessionCache;
import org.eclipse.jetty.server.session.DefaultSessionIdManager;
import org.eclipse.jetty.server.session.HouseKeeper;
import org.eclipse.jetty.server.session.NullSessionDataStore;
import org.eclipse.jetty.server.session.Session;
import org.eclipse.jetty.server.session.SessionCache;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.jetbrains.annotations.NotNull;

public class WebInterfaceServer extends Loggable {

    /**
     * Used as both the request and the response header limit.
     */
    private static final int MAX_HEADER_SIZE = 32768; //32 KB

    /**
     * 24 * 60 * 60 = 86400 seconds, one day. It is applied only when sessions are stored in the
     * database.
     */
    private static final int SESSION_MAX_INACTIVE_SECONDS = 24 * 60 * 60;

    private static final int MAX_INT_VALUE = 2147483647;

    /**
     * 600000 ms is ten minutes, set on every connector.
     */
    private static final long IDLE_TIMEOUT_MS = 600000L;
    /**
     * Used only when the DAO settings report support for varbinary(max).
     */
    private static final String BLOB_TYPE = "varbinary(max)";

    /**
     * 8 * 3600 = 28800 seconds, eight hours between housekeeper scavenge runs.
     */
    private static final int SCAVENGE_INTERVAL_SECONDS = 8 * 3600;

    /**
     * Set as the secure scheme for SSL. It is also matched case-insensitively against the start of
     * serverUrl to switch on secure cookies.
     */
    private static final String HTTPS_SCHEME = "https";

    /**
     * Drives the cookie setup: its path, port and scheme decide the cookie path, the cookie name
     * and the Secure flag.
     */
    private final String serverUrl;
    /**
     * Stays null unless configureCookies finds a path in the server URL outside H2 mode.
     */
    private String contextPath;

    private final Controller controller;
    private final Server server;
    private ServerConnector httpConnector;
    private ServerConnector sslConnector;
    private HttpConfiguration httpConfiguration;
    private ServletContextHandler contextHandler;

    // For deciding between default session store and in memory session store.
    // Hack.
    private boolean usingH2Database;

    /**
     * The order of steps matters. The HTTP configuration must exist before either connector is
     * built, and the context, whose session setup may throw IllegalStateException, comes last.
     */
    WebInterfaceServer(@NotNull Controller controller,
                       @NotNull String serverUrl) {
        this.controller = controller;

        // configureSessions sets this to true before configureCookies reads it.
        usingH2Database = false;

        // Trimmed only. The path keeps its case, since request paths are case-sensitive.
        this.serverUrl = Util.removeLastSlashFromURI(serverUrl.trim());

        server = new Server();

        // Must come first, because configureSsl copies httpConfiguration and
        // configureHttpConnector uses it directly.
        configureHttp();
        configureHttpConnector();
        // A port of 0 or less skips SSL. A positive port still yields HTTP-only mode when
        // configureSsl finds no keystore.
        if (ConfigurationServerEntry.SSL_WEBINTERFACE_PORT
                .getValueInt(controller) > 0) {
            // Only add SSL port is valid and configured.
            if (configureSsl()) {
                server.addConnector(sslConnector);
            }
        }
        // The HTTP connector is added in every case.
        server.addConnector(httpConnector);
        // Throws IllegalStateException when no database URL or no matching pooled DataSource is
        // found, so the server is never built.
        configureContext();

        // Add bean that contains this install information
        server.addBean(new ControllerBean(controller));
    }

    private void configureHttp() {
        httpConfiguration = new HttpConfiguration();
        // Keeps the Jetty version out of the response headers.
        httpConfiguration.setSendServerVersion(false);
        httpConfiguration.setRequestHeaderSize(MAX_HEADER_SIZE);
        httpConfiguration.setResponseHeaderSize(MAX_HEADER_SIZE);
    }

    /**
     * Configure the SSL connector
     *
     * @return true if configured successfully
     */
    private boolean configureSsl() {
        int sslPort = ConfigurationServerEntry.SSL_WEBINTERFACE_PORT
            .getValueInt(controller);

        // Copies the shared configuration so the header limits carry over. The secure scheme and
        // port are set on the copy only.
        final HttpConfiguration httpsConfig = new HttpConfiguration(
            httpConfiguration);
        httpsConfig.setSecureScheme(HTTPS_SCHEME);
        httpsConfig.setSecurePort(sslPort);

        // Configure SSL
        Path keyStore = KeyStoreLocator.forController(controller)
            .getKeyStorePath();
        // Without a keystore file, no SSL connector is built. The message is logged as info when a
        // web base URL is configured, otherwise as a warning.
        if (Files.notExists(keyStore)) {
            if (ConfigurationServerEntry.WEB_BASE_URL.hasNonBlankValue(controller)) {
                logInfo("No valid SSL keystore found. Server continues running in HTTP only mode. If SSL is required please see https://wiki.example/ssl-configuration");
            } else {
                logWarning("No valid SSL keystore found. Server continues running in HTTP only mode. If SSL is required please see https://wiki.example/ssl-configuration");
            }
            return false;
        }

        final SslContextFactory sslContextFactory = new SslContextFactory.Server();
        sslContextFactory.setKeyStorePath(keyStore.toString());
        // The pattern is anchored at the end of the suite name: a name ending in _SHA is excluded,
        // while one ending in _SHA256 is kept.
        sslContextFactory.setExcludeCipherSuites("^.*_(MD5|SHA|SHA1)$");
        // Leaves only the newer TLS protocol versions that the JVM offers.
        sslContextFactory.addExcludeProtocols("SSL", "SSLv2", "SSLv2Hello",
            "SSLv3", "TLSv1", "TLSv1.1");
        sslContextFactory.setKeyStorePassword("password");

        // Create Connector
        sslConnector = new ServerConnector(server,
            new SslConnectionFactory(sslContextFactory,
                HttpVersion.HTTP_1_1.toString()),
            new HttpConnectionFactory(httpsConfig));
        // Gets the same port, idle timeout, bind host and queue settings as the HTTP connector.
        configureConnector(sslConnector, sslPort);

        return true;
    }

    private void configureHttpConnector() {
        int port = ConfigurationServerEntry.WEBINTERFACE_PORT
            .getValueInt(controller);
        httpConnector = new ServerConnector(server,
            new HttpConnectionFactory(httpConfiguration));
        configureConnector(httpConnector, port);
    }

    /**
     * General config for the connectors.
     */
    private void configureConnector(@NotNull ServerConnector connector, int port) {
        // Same connector setup for HTTP and SSL; only the port differs.
        connector.setPort(port);
        connector.setIdleTimeout(IDLE_TIMEOUT_MS);
        // With no bind address configured, no host is set and Jetty listens on all interfaces.
        if (ConfigurationEntry.NET_BIND_ADDRESS.hasNonBlankValue(controller)) {
            connector.setHost(
                ConfigurationEntry.NET_BIND_ADDRESS.getValue(controller));
        }

        // The WEB_ACCEPTORS value is applied as the accept queue size.
        if (ConfigurationServerEntry.WEB_ACCEPTORS
            .hasNonBlankValue(controller)) {
            connector.setAcceptQueueSize(ConfigurationServerEntry.WEB_ACCEPTORS
                .getValueInt(controller));
        }
    }

    private void configureContext() {
        // The SESSIONS option gives the context the SessionHandler that configureSessions then
        // sets up.
        contextHandler = new ServletContextHandler(
            ServletContextHandler.SESSIONS);
        contextHandler.setContextPath("/");
        // Form posts are limited only by Integer.MAX_VALUE.
        contextHandler.setMaxFormContentSize(Integer.MAX_VALUE);

        // Needs contextHandler to exist already, since it works on its session handler.
        configureSessions();

        server.setHandler(contextHandler);
    }

    private void configureSessions() {
        final String databaseUrl = ConfigurationServerEntry.HIBERNATE_URL
            .getValue(controller);
        // A blank URL aborts the constructor with an exception after the warning is logged.
        if (StringUtils.isBlank(databaseUrl)) {
            logWarning("Unable to initialize web session store. No database URL found in config.");
            throw new IllegalStateException("Unable to initialize web session store. No database URL found in config.");
        }

        if (databaseUrl.startsWith("jdbc:h2:") && !databaseUrl
            .startsWith("jdbc:h2:tcp")) {
            usingH2Database = true;

            // This subclass lets invalidateSessions end every cached session.
            final DefaultSessionCache defaultCache =
                new InvalidatingSessionCache(
                    contextHandler.getSessionHandler());

            // Use null session store: sessions are kept in memory only, not
            // written to the database.
            defaultCache.setSessionDataStore(new NullSessionDataStore());

            contextHandler.getSessionHandler().setSessionCache(defaultCache);
        } else {
            logInfo("Using DATABASE for session storage");

            // Use database session id-manager and cache
            final SessionIdManager sessionIdManager = createIdManager();
            final SessionCache cache = createSessionCache(databaseUrl);

            // The one-day timeout is set only here; the H2 branch keeps the handler's default.
            contextHandler.getSessionHandler()
                .setMaxInactiveInterval(
                    SESSION_MAX_INACTIVE_SECONDS);

            contextHandler.getSessionHandler().setSessionCache(cache);
            contextHandler.getSessionHandler()
                .setSessionIdManager(sessionIdManager);
        }

        // Runs after usingH2Database has been decided, because the cookie path depends on it.
        configureCookies(contextHandler.getSessionHandler());
    }

    /**
     * Invalidates all web sessions.
     * <p>
     * The in-memory cache invalidates its sessions. The database store
     * deletes all stored sessions and the cache is cleared.
     *
     * @return the number of invalidated or deleted sessions.
     * @throws SQLException when deleting the database sessions fails.
     */
    int invalidateSessions() throws SQLException {
        // The in-memory cache reports how many sessions it invalidated. The database path reports
        // rows deleted from the store.
        SessionCache sessionCache = getSessionHandler().getSessionCache();
        if (sessionCache instanceof InvalidatingSessionCache) {
            return ((InvalidatingSessionCache) sessionCache)
                .invalidateAllSessions();
        }

        int invalidated = 0;

        // Delete every row of the store. The store hashes ids, so all rows
        // are deleted at once.
        if (sessionCache.getSessionDataStore()
                instanceof WebSessionStore) {
            invalidated = ((WebSessionStore) sessionCache
                .getSessionDataStore()).deleteAllSessions();
        }

        // Also drop the sessions held in the local cache.
        if (sessionCache instanceof DatabaseSessionCache) {
            ((DatabaseSessionCache) sessionCache).removeAllSessions();
        }
        
        // Holds 0 when the store is not a WebSessionStore. Sessions dropped from the local cache
        // are not counted.
        return invalidated;
    }

    @NotNull
    private SessionIdManager createIdManager() {
        DefaultSessionIdManager idManager = new DefaultSessionIdManager(
            server);

        // Built from this node's id. Dots are removed because Jetty separates the session id from
        // the worker name with a dot.
        String workerName = PathUtils
            .removeInvalidFilenameChars(controller.getMySelf().getId())
            .replace("+", "").replace(".", "");
        idManager.setWorkerName(workerName);

        // Configure scavenge interval
        HouseKeeper houseKeeper = new HouseKeeper();
        houseKeeper.setSessionIdManager(idManager);
        // setIntervalSec declares Exception. On failure only a warning is logged, and the
        // housekeeper is still attached.
        try {
            houseKeeper.setIntervalSec(SCAVENGE_INTERVAL_SECONDS);
        } catch (Exception e) {
            logWarning(
                "Failed to configure Jetty session house keeping "
                    + "SESSION_SCAVENGE_INTERVAL_SECONDS: " + e.getMessage());
        }
        idManager.setSessionHouseKeeper(houseKeeper);
        // Registered on the server too, so the same id manager is used server-wide.
        server.setSessionIdManager(idManager);
        return idManager;
    }

    @NotNull
    private SessionCache createSessionCache(@NotNull String databaseUrl) {
        final SessionCache cache = new DatabaseSessionCache(
            contextHandler.getSessionHandler());
        // The store is attached before the cache is handed to the session handler.
        cache.setSessionDataStore(createSessionStore(databaseUrl));
        return cache;
    }

    @NotNull
    private WebSessionStore createSessionStore(@NotNull String databaseUrl) {
        WebSessionStore store = new WebSessionStore();

        // Expired sessions are deleted when there is no cluster balancer or
        // when this server comes first in it.
        store.setCleanupCondition(() -> {
            ServerContext serverContext = ServerContext.forController(controller);
            ClusterServerBalancer balancer = serverContext != null
                ? serverContext.getClusterBalancer() : null;
            return balancer == null || balancer.isMySelfFirst();
        });

        DatabaseAdaptor databaseAdaptor = new DatabaseAdaptor();
        // Use the existing pooled DataSource.
        DataSource dataSource = findDataSource(databaseUrl);
        databaseAdaptor.setDatasource(dataSource);

        // Use varbinary(max) as blob type where the database supports it.
        if (DAOProvider.getInstance(controller).getSettings().isVarbinaryMaxSupported()) {
            databaseAdaptor.setBlobType(BLOB_TYPE);
        }
        store.setDatabaseAdaptor(databaseAdaptor);
        return store;
    }

    @NotNull
    private DataSource findDataSource(@NotNull String databaseUrl) {
        // Pools registered with c3p0 in this JVM, searched by their string form.
        final Set<?> pooledDataSources = C3P0Registry
            .getPooledDataSources();
        if (pooledDataSources.isEmpty()) {
            throw new IllegalStateException(
                "Unable to initialize session store. database connection not available");
        }

        // Undoes XML escaping, for example "a=1&amp;b=2" becomes "a=1&b=2", so the URL can match
        // the pool's toString.
        String url = databaseUrl.replace("amp;", "");
        DataSource dataSource = null;
        // Matching is a substring test on each pool's toString. If several pools match, the last
        // one found wins.
        for (Object obj : pooledDataSources) {
            if (obj != null && obj.toString().contains(url)) {
                dataSource = (DataSource) obj;
            }
        }
        // The warning and the exception both list every pool found, to help match the URL.
        if (dataSource == null) {
            logWarning(
                "Unable to initialize web session store. No suitable database connection found. Search for '"
                    + url + "', but found: " + pooledDataSources);
            throw new IllegalStateException(
                "Unable to initialize web session store. No suitable database connection found. Search for '"
                    + url + "', but found: " + pooledDataSources);
        }
        return dataSource;
    }

    private void configureCookies(@NotNull SessionHandler sessionHandler) {
        // With no server URL, no cookie setting is applied at all, including HttpOnly.
        if (StringUtils.isBlank(serverUrl)) {
            // Don't care.
            return;
        }

        URL url;
        try {
            // A malformed URL also returns early, so neither HttpOnly nor Secure is set.
            url = new URL(serverUrl);
        } catch (MalformedURLException e) {
            logWarning(
                "Failed to parse server URL while setting Jetty server cookie config: "
                    + e.getMessage());
            return;
        }

        // No cookie path with the embedded H2 database.
        if (StringUtils.isNotBlank(url.getPath()) && !usingH2Database) {
            // Use the sub-context as path for the session cookie.
            contextPath = url.getPath();
            logInfo(
                "Using session/web login context path: " + contextPath);
            sessionHandler.getSessionCookieConfig().setPath(contextPath);
        } else if (ConfigurationServerEntry.WEB_COOKIE_DOMAIN
            .hasNonBlankValue(controller)) {
            // Makes sense to configure cookie domain, else browser uses exact host name.
            String cookieDomain = ConfigurationServerEntry.WEB_COOKIE_DOMAIN
                .getValue(controller).trim().toLowerCase();
            logInfo("Using session/web login context domain: "
                + cookieDomain);
            // The domain is trimmed and lower-cased, for example " Example.ORG " becomes
            // "example.org".
            sessionHandler.getSessionCookieConfig().setDomain(cookieDomain);
        }

        // For example, port 8443 gives the cookie name JSESSIONID_8443. Ports 80 and 443, or no
        // explicit port (-1), keep the default name.
        if (url.getPort() > 0 && (url.getPort() != 80 && url.getPort() != 443)) {
            String sessionCookieName = "JSESSIONID_" + url.getPort();
            // Don't interfere sessions across ports.
            sessionHandler.setSessionCookie(sessionCookieName);
        }

        // Set whenever the URL parsed.
        sessionHandler.getSessionCookieConfig().setHttpOnly(true);

        if (serverUrl.regionMatches(true, 0, HTTPS_SCHEME, 0, HTTPS_SCHEME.length())) {
            // Switch on secure cookie
            sessionHandler.getSessionCookieConfig().setSecure(true);
            sessionHandler.setSameSite(HttpCookie.SameSite.LAX);
        }
    }

    @NotNull
    public Server getServer() {
        return server;
    }

    /**
     * Returns null unless a cookie path was taken from the server URL.
     */
    String getContextPath() {
        return contextPath;
    }

    ServerConnector getHttpConnector() {
        return httpConnector;
    }

    SessionHandler getSessionHandler() {
        return contextHandler.getSessionHandler();
    }


    void addFilter(@NotNull Filter filter, @NotNull String path) {
        // Applies the filter to every dispatcher type.
        addFilter(filter, path, EnumSet.allOf(DispatcherType.class));
    }

    void addFilter(@NotNull Filter filter, @NotNull String path,
                   @NotNull EnumSet<DispatcherType> dispatches) {
        contextHandler.addFilter(new FilterHolder(filter), path, dispatches);
    }

    /**
     * All urls in and below the root.
     */
    void addFilterForAllUrls(@NotNull Class<? extends Filter> filter) {
        addFilter(filter, "/*", EnumSet.allOf(DispatcherType.class));
    }

    void addFilter(@NotNull Class<? extends Filter> filter,
                   @NotNull String path,
                   @NotNull EnumSet<DispatcherType> dispatches) {
        contextHandler.addFilter(filter, path, dispatches);
    }

    void addServlet(@NotNull Servlet servlet, @NotNull String path) {
        // Wraps the instance in a new holder.
        contextHandler.addServlet(new ServletHolder(servlet), path);
    }

    void addServlet(@NotNull ServletHolder servlet, @NotNull String path) {
        contextHandler.addServlet(servlet, path);
    }

    /**
     * In-memory session cache that can invalidate all of its sessions.
     */
    private static class InvalidatingSessionCache extends DefaultSessionCache {

        /**
         * Used only for embedded H2, together with a NullSessionDataStore.
         */
        InvalidatingSessionCache(SessionHandler manager) {
            super(manager);
        }

        int invalidateAllSessions() {
            int invalidated = 0;
            // Works on a snapshot, since invalidating a session removes it from the map being
            // read.
            for (Session session : new ArrayList<>(_sessions.values())) {
                try {
                    session.invalidate();
                    invalidated++;
                } catch (IllegalStateException e) {
                    // Session probably already invalid
                }
            }
            return invalidated;
        }
    }
}
