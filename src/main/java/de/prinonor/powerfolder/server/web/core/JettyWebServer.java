/*
 * Builds an embedded Jetty server for the web interface: one shared HTTP configuration, a plain
 * connector, an optional TLS connector, and one servlet context at "/". The constructor order
 * matters because the connectors derive from httpConfig and the session setup needs the context
 * handler. Sessions are kept in memory for embedded H2 and otherwise go to a JDBC store backed by
 * a matching C3P0 pool. The session cookie is then configured from the server URL. Filters and
 * servlets are registered afterwards through the package-private add methods.
 */
package de.prinonor.powerfolder.server.web.core;

import com.mchange.v2.c3p0.C3P0Registry;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.helpers.KeyStoreLocator;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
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
import org.eclipse.jetty.server.session.DefaultSessionIdManager;
import org.eclipse.jetty.server.session.HouseKeeper;
import org.eclipse.jetty.server.session.JDBCSessionDataStoreFactory;
import org.eclipse.jetty.server.session.SessionCache;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.jetbrains.annotations.NotNull;

/**
 * Embedded web server
 */
public class JettyWebServer extends Loggable {

    /**
     * 32768 bytes, used as the limit for both request and response headers.
     */
    private static final int HEADER_SIZE = 32768;
    /**
     * 60 * 60 * 24 = 86400 seconds, one day; applied only when sessions use the database store.
     */
    private static final int SESSION_INACTIVE_INTERVAL_SECONDS = 60 * 60 * 24;
    // 2147483647
    private static final int UNLIMITED_SIZE = Integer.MAX_VALUE;
    /**
     * 1000 * 60 * 10 = 600000 ms, ten minutes of idle time per connection.
     */
    private static final long IDLE_TIMEOUT_MILLIS = 1000L * 60 * 10;
    /**
     * Blob column type set on the session table only when the database is MSSQL.
     */
    private static final String BLOB_COLUMN_TYPE = "varbinary(max)";

    /** 8 hours */
    private static final int SCAVENGE_INTERVAL_SECONDS = 60 * 60 * 8;
    /**
     * Used both as the TLS connector's secure scheme and as the case-insensitive prefix test on
     * the server URL.
     */
    private static final String SECURE_SCHEME = "https";

    private final String serverUrl;
    /**
     * Set only by configureSessionCookie when the URL has a path and the database store is in use;
     * otherwise it stays null.
     */
    private String contextPath;

    private final Controller controller;
    private final Server server;
    private ServerConnector plainConnector;
    private ServerConnector sslConnector;
    private HttpConfiguration httpConfig;
    private ServletContextHandler contextHandler;
    /**
     * True for embedded H2; this also stops the URL path from being used as the cookie path.
     */
    private boolean sessionStoreSkipped;
    /** The database of the session store, null while sessions are kept in memory */
    private DataSource sessionDataSource;

    /**
     * The order matters: httpConfig must exist before both connectors, and the TLS connector is
     * added only if its port is positive and a keystore exists. The context handler comes last,
     * since its session store needs the controller settings and the server.
     */
    JettyWebServer(@NotNull Controller controller, @NotNull String serverUrl) {
        this.controller = controller;
        this.sessionStoreSkipped = false;
        // Trimmed only. The path keeps its case, since request paths are case-sensitive.
        this.serverUrl = Util.removeLastSlashFromURI(serverUrl.trim());
        this.server = new Server();
        initHttpConfig();
        initPlainConnector();
        if (ConfigurationServerEntry.SSL_WEBINTERFACE_PORT.getValueInt(controller) > 0) {
            boolean valid = initSslConnector();
            if (valid) {
                server.addConnector(sslConnector);
            }
        }
        server.addConnector(plainConnector);
        initContextHandler();

        server.addBean(new WebServerBean(controller));
    }


    /// INIT ///////////////////////////////////////////////////////////////////////

    private void initHttpConfig() {
        httpConfig = new HttpConfiguration();
        // Keeps the Jetty version out of the Server response header.
        httpConfig.setSendServerVersion(false);
        httpConfig.setRequestHeaderSize(HEADER_SIZE);
        httpConfig.setResponseHeaderSize(HEADER_SIZE);
    }


    /**
     * @return {@code true} if initialization was valid, if {@code false} do not
     * add connector
     */
    private boolean initSslConnector() {
        final int sslPort = ConfigurationServerEntry.SSL_WEBINTERFACE_PORT.getValueInt(controller);
        // Copies the base configuration so the secure scheme and port set below affect the TLS
        // connector only.
        HttpConfiguration sslHttpConfig = new HttpConfiguration(httpConfig);
        sslHttpConfig.setSecureScheme(SECURE_SCHEME);
        sslHttpConfig.setSecurePort(sslPort);
        Path keystorePath = KeyStoreLocator.getInstance(controller).getKeyStorePath();
        // A missing keystore makes the method return false, and the caller then skips adding the
        // TLS connector.
        if (Files.notExists(keystorePath)) {
            // If a base URL is configured, the HTTP-only fallback is logged at info level; without
            // one it is logged as a warning.
            if (ConfigurationServerEntry.WEB_BASE_URL.hasNonBlankValue(controller)) {
                logInfo("No valid SSL keystore found. Server continues running in HTTP only " +
                        "mode. If SSL is required please see https://wiki.example" +
                        "/display/docs/SSL+Configuration");
            } else {
                logWarning("No valid SSL keystore found. Server continues running " +
                        "in HTTP only mode. If SSL is required please see https://wiki.example" +
                        "/display/docs/SSL+Configuration");
            }
            return false;
        }
        SslContextFactory.Server sslContextFactory = new SslContextFactory.Server();
        sslContextFactory.setKeyStorePath(keystorePath.toString());
        // The pattern drops every cipher suite whose name ends in _MD5, _SHA or _SHA1.
        sslContextFactory.setExcludeCipherSuites("^.*_(MD5|SHA|SHA1)$");

        // Exclude outdated protocols
        sslContextFactory.addExcludeProtocols("SSL", "SSLv2", "SSLv2Hello", "SSLv3", "TLSv1", "TLSv1.1");

        sslContextFactory.setKeyStorePassword("password");
        // TLS is handled first, then the decrypted stream is passed to an HTTP/1.1 factory that
        // uses the secure-scheme configuration.
        sslConnector = new ServerConnector(server, new SslConnectionFactory(sslContextFactory,
                HttpVersion.HTTP_1_1.toString()),new HttpConnectionFactory(sslHttpConfig));
        configureConnector(sslConnector, sslPort);
        return true;
    }

    private void initPlainConnector() {
        final int plainPort = ConfigurationServerEntry.WEBINTERFACE_PORT.getValueInt(controller);
        plainConnector = new ServerConnector(server, new HttpConnectionFactory(httpConfig));
        configureConnector(plainConnector, plainPort);
    }

    private void configureConnector(@NotNull ServerConnector connector, int port) {
        connector.setPort(port);
        connector.setIdleTimeout(IDLE_TIMEOUT_MILLIS);
        // The host is set only when a bind address is configured; otherwise Jetty's default host
        // is kept.
        if (ConfigurationEntry.NET_BIND_ADDRESS.hasNonBlankValue(controller)) {
            connector.setHost(ConfigurationEntry.NET_BIND_ADDRESS
                    .getValue(controller));
        }
        if (ConfigurationServerEntry.WEB_ACCEPTORS.hasNonBlankValue(controller)) {
            // The WEB_ACCEPTORS value goes to the accept queue size, not to the number of acceptor
            // threads.
            connector.setAcceptQueueSize(
                    ConfigurationServerEntry.WEB_ACCEPTORS
                            .getValueInt(controller));
        }
    }

    private void initContextHandler() {
        // The SESSIONS flag creates the session handler that initSessionStore and
        // getSessionHandler rely on.
        contextHandler = new ServletContextHandler(ServletContextHandler.SESSIONS);
        contextHandler.setContextPath("/");
        // Integer.MAX_VALUE effectively removes the limit on form post size.
        contextHandler.setMaxFormContentSize(UNLIMITED_SIZE);
        // The store must be configured before the handler is attached to the server.
        initSessionStore();

        server.setHandler(contextHandler);
    }

    private void initSessionStore() {
        String hibernateUrl = ConfigurationServerEntry.HIBERNATE_URL.getValue(controller);
        // A blank URL throws, so the whole constructor fails.
        if (StringUtils.isBlank(hibernateUrl)) {
            String msg = "Unable to initialize web session store. No database URL found in config.";
            logWarning(msg);
            throw new IllegalStateException(msg);
        }
        if (hibernateUrl.startsWith("jdbc:h2:") && !hibernateUrl.startsWith("jdbc:h2:tcp")) {
            // Embedded H2: no database session store
            sessionStoreSkipped = true;
        } else {
            logInfo("Using DATABASE for session storage");
            // The id manager is created first and registered on the server, and then attached to
            // the session handler.
            SessionIdManager idMgr = createSessionIdManager();

            SessionCache sessionCache = createSessionCache(hibernateUrl);
            contextHandler.getSessionHandler().setMaxInactiveInterval(SESSION_INACTIVE_INTERVAL_SECONDS);
            contextHandler.getSessionHandler().setSessionCache(sessionCache);
            contextHandler.getSessionHandler().setSessionIdManager(idMgr);
        }
        // Runs in both branches, so the cookie settings apply to in-memory sessions too.
        configureSessionCookie(contextHandler.getSessionHandler());
    }

    @NotNull
    private SessionIdManager createSessionIdManager() {
        DefaultSessionIdManager idMgr = new DefaultSessionIdManager(server);
        // Worker name derived from this node's id
        String cleanNodeId = PathUtils.removeInvalidFilenameChars(
                controller.getMySelf().getId()).replace("+", "").replace(".", "");
        idMgr.setWorkerName(cleanNodeId);
        HouseKeeper housekeeper = new HouseKeeper();
        housekeeper.setSessionIdManager(idMgr);
        try {
            // 60 * 60 * 8 = 28800 seconds. If this call throws, the failure is only logged and the
            // housekeeper is still attached with its previous interval.
            housekeeper.setIntervalSec(SCAVENGE_INTERVAL_SECONDS);
        } catch (Exception e) {
            logWarning("Failed to configure Jetty session house keeping SESSION_SCAVENGE_INTERVAL_SECONDS: " +
                    e.getMessage());
        }
        idMgr.setSessionHouseKeeper(housekeeper);
        server.setSessionIdManager(idMgr);
        return idMgr;
    }

    @NotNull
    private SessionCache createSessionCache(@NotNull String hibernateUrl) {
        SessionCache sessionCache = new WebSessionCache(contextHandler.getSessionHandler());
        JDBCSessionDataStoreFactory storeFactory = createSessionDataStoreFactory(hibernateUrl);
        // The data store is created for this context's session handler, so sessions are persisted
        // through the JDBC adaptor built below.
        sessionCache.setSessionDataStore(storeFactory.getSessionDataStore(contextHandler.getSessionHandler()));
        return sessionCache;
    }

    @NotNull
    private JDBCSessionDataStoreFactory createSessionDataStoreFactory(@NotNull String hibernateUrl) {
        JDBCSessionDataStoreFactory storeFactory = new JDBCSessionDataStoreFactory();
        DatabaseAdaptor adaptor = new DatabaseAdaptor();
        // This is the only place the field is assigned, so getSessionDataSource returns non-null
        // only after the database branch has run.
        sessionDataSource = findDataSource(hibernateUrl);
        adaptor.setDatasource(sessionDataSource);
        if (DAOProvider.getInstance(controller).getSessionProvider().isMSSQL()) {
            adaptor.setBlobType(BLOB_COLUMN_TYPE);
        }
        storeFactory.setDatabaseAdaptor(adaptor);
        return storeFactory;
    }

    @NotNull
    private DataSource findDataSource(@NotNull String hibernateUrl) {
        @SuppressWarnings ("unchecked")
        Set<DataSource> pooledDataSources = (Set<DataSource>) C3P0Registry.getPooledDataSources();
        DataSource dataSourceToUse = null;
        // The session store needs at least one C3P0 pool; an empty registry throws.
        if (pooledDataSources.isEmpty()) {
            throw new IllegalStateException("Unable to initialize session store. " +
                    "database connection not available");
        }
        // Removes "amp;" so an XML-escaped "&amp;" in the configured URL matches the pooled
        // source's plain "&".
        String urlSearchString = hibernateUrl.replace("amp;", "");
        // The match is a substring test on each pool's toString(). If several pools match, the
        // last one iterated is used.
        for (Object o : pooledDataSources) {
            if (o != null && o.toString().contains(urlSearchString)) {
                dataSourceToUse = (DataSource) o;
            }
        }
        // Throws and lists the available pools so a URL mismatch can be diagnosed from the log.
        if (dataSourceToUse == null) {
            String msg = "Unable to initialize web session store. No suitable " +
                    "database connection found. Search for '" + urlSearchString + "', but found: " + pooledDataSources;
            logWarning(msg);
            throw new IllegalStateException(msg);
        }
        return dataSourceToUse;
    }

    private void configureSessionCookie(@NotNull SessionHandler sessionHandler) {
        URL url;
        // Need to handle the case that baseurl is not set yet
        if (StringUtils.isBlank(serverUrl)) {
            return;
        }
        try {
            // A malformed URL is only logged, and the cookie keeps Jetty's defaults.
            url = new URL(serverUrl);
        } catch (MalformedURLException e) {
            logWarning("Failed to parse server URL while " +
                    "setting Jetty server cookie config: " + e.getMessage());
            return;
        }

        // Prefer path over domain
        if (StringUtils.isNotBlank(url.getPath()) && !sessionStoreSkipped) {
            contextPath = url.getPath();
            logInfo("Using session/web login context path: " + contextPath);
            sessionHandler.getSessionCookieConfig().setPath(contextPath);
        } else if (ConfigurationServerEntry.WEB_COOKIE_DOMAIN.hasNonBlankValue(controller)) {
            // The domain is trimmed and lowercased before use.
            String domain = ConfigurationServerEntry.WEB_COOKIE_DOMAIN.getValue(controller).trim().toLowerCase();
            logInfo("Using session/web login context domain: " + domain);
            sessionHandler.getSessionCookieConfig().setDomain(domain);
        }

        // Use a port-specific cookie name for non-standard ports
        if (url.getPort() > 0 && url.getPort() != 80 && url.getPort() != 443) {
            // For example, port 8443 gives "JSESSIONID_8443". A URL without an explicit port
            // reports -1 and keeps the default cookie name.
            sessionHandler.setSessionCookie("JSESSIONID_" + url.getPort());
        }

        // Applied whenever the URL parsed.
        sessionHandler.getSessionCookieConfig().setHttpOnly(true);
        if (serverUrl.regionMatches(true, 0, SECURE_SCHEME, 0, SECURE_SCHEME.length())) {
            sessionHandler.getSessionCookieConfig().setSecure(true);
            sessionHandler.setSameSite(HttpCookie.SameSite.LAX);
        }
    }


    /// GETTERS ///////////////////////////////////////////////////////////////////

    @NotNull
    public Server getServer() {
        return server;
    }

    String getContextPath() {
        // This is null unless the URL path was used as the cookie path.
        return contextPath;
    }

    ServerConnector getPlainConnector() {
        return plainConnector;
    }

    SessionHandler getSessionHandler() {
        return contextHandler.getSessionHandler();
    }

    /**
     * @return the database of the session store, null if sessions are kept in memory (embedded H2).
     */
    DataSource getSessionDataSource() {
        return sessionDataSource;
    }

    void addFilter(@NotNull Filter filter, @NotNull String pathSpec) {
        // The filter is applied to every dispatcher type.
        addFilter(filter, pathSpec, EnumSet.allOf(DispatcherType.class));
    }

    void addFilter(@NotNull Filter filter, @NotNull String pathSpec, @NotNull EnumSet<DispatcherType> dispatches) {
        contextHandler.addFilter(new FilterHolder(filter), pathSpec, dispatches);
    }

    void addDefaultFilter(@NotNull Class<? extends Filter> filterClass) {
        // The filter class covers the whole context on every dispatcher type.
        addFilter(filterClass, "/*", EnumSet.allOf(DispatcherType.class));
    }

    void addFilter(@NotNull Class<? extends Filter> filterClass, @NotNull String pathSpec, @NotNull EnumSet<DispatcherType> dispatches) {
        contextHandler.addFilter(filterClass, pathSpec, dispatches);
    }

    void addServlet(@NotNull Servlet servlet, @NotNull String pathSpec) {
        contextHandler.addServlet(new ServletHolder(servlet), pathSpec);
    }

    void addServlet(@NotNull ServletHolder servlet, @NotNull String pathSpec) {
        contextHandler.addServlet(servlet, pathSpec);
    }
}
