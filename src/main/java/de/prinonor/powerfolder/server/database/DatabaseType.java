package de.prinonor.powerfolder.server.database;

import de.prinonor.powerfolder.server.database.DatabaseDialects.SqlServerDialect;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Locale;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.MySQL5InnoDBDialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Enum for database types and their Hibernate dialects.
 */
public enum DatabaseType {
    /** unknown database type, no dialect class for it */
    UNKNOWN(null),
    /** H2 database */
    H2(H2Dialect.class),
    /** MySQL database */
    MYSQL(MySQL5InnoDBDialect.class),
    /** MS SQL Server database */
    MS_SQL(SqlServerDialect.class),
    /** PostgreSQL database */
    POSTGRESQL(PostgreSQLDialect.class),
    /** Oracle database */
    ORACLE(Oracle10gDialect.class);

    /** Connection-URL prefixes accepted by the server (matched case-insensitively). */
    private static final String[] URL_PREFIXES = {
            "jdbc:h2:", "jdbc:mysql:", "jdbc:mariadb:", "jdbc:sqlserver:",
            "jdbc:jtds:sqlserver:", "jdbc:postgresql:", "jdbc:oracle:"
    };

    /** H2 URL options that could run arbitrary SQL or create volatile (in-memory) storage. */
    private static final String[] FORBIDDEN_H2_OPTIONS = {"init=", "runscript", "mem:", "memfs:", "memlzf:"};

    public static String majorVersion13 = "13";
    public static String majorVersion12 = "12";
    public static String majorVersion11 = "11";
    public static String majorVersion10 = "10";
    /**
     * Instance state on an enum constant is shared by every user of that constant, so a URL set
     * here is seen everywhere that refers to it.
     */
    private String url;
    private Class<? extends Dialect> dialectClass;

    DatabaseType(Class<? extends Dialect> dialectClass) {
        this.dialectClass = dialectClass;
    }

    public void setUrl(@NotNull String url) {
        this.url = url;
    }

    public @Nullable String getUrl() {
        return url;
    }

    public @Nullable Class<? extends Dialect> getDialectClass() {
        return dialectClass;
    }

    /**
     * Returns "" for UNKNOWN, which has no dialect class.
     */
    public @NotNull String getDialectClassName() {
        return dialectClass == null ? "" : dialectClass.getName();
    }

    /**
     * False while no URL has been set. The match is case-sensitive.
     */
    public boolean urlStartsWith(@NotNull String prefix) {
        if (url == null) {
            return false;
        } else {
            return url.startsWith(prefix);
        }
    }

    /**
     * Validates a JDBC connection URL.
     * <p>
     * Accepts only the known database types (H2, MySQL/MariaDB, SQL Server/jTDS,
     * PostgreSQL, Oracle) and rejects H2 URLs that contain options which can execute
     * arbitrary SQL or use volatile storage.
     *
     * @param url the raw JDBC connection URL (may be <code>null</code>)
     * @return a human-readable error string, or <code>null</code> if the URL is acceptable
     */
    public static @Nullable String checkDatabaseUrl(@Nullable String url) {
        if (StringUtils.isBlank(url)) {
            return "No database URL";
        }
        // Trimmed and lower-cased with Locale.ROOT, so prefix and option checks ignore case
        // whatever the default locale is. For example, "JDBC:H2:..." and "jdbc:h2:..." are treated
        // the same.
        String u = url.trim().toLowerCase(java.util.Locale.ROOT);
        boolean prefixOk = false;
        for (String prefix : URL_PREFIXES) {
            if (u.startsWith(prefix)) {
                prefixOk = true;
                break;
            }
        }
        if (!prefixOk) {
            return "Not a database type the server supports (H2, MySQL/MariaDB, SQL Server, PostgreSQL, Oracle)";
        }
        // Only H2 URLs get the option check. Every other accepted prefix passes as is.
        if (!u.startsWith("jdbc:h2:")) {
            return null;
        }
        // H2: reject dangerous / volatile options. Check the compact form so
        // whitespace-hidden separators (";; INIT=", ";\tinit=") are caught too.
        String compact = u.replaceAll("\\s+", "");
        // Substring match anywhere in the URL. "jdbc:h2:mem:test" is refused with "H2 URL with
        // MEM: refused".
        for (String bad : FORBIDDEN_H2_OPTIONS) {
            if (compact.contains(bad)) {
                return "H2 URL with " + bad.toUpperCase(java.util.Locale.ROOT) + " refused";
            }
        }
        return null;
    }

    /**
     * Validates a named JDBC connection property.
     * Refuses <code>INIT</code>, which H2 would execute as SQL.
     *
     * @param propertyName the database connection-property key (may be <code>null</code>)
     * @return a human-readable error string, or <code>null</code> if acceptable
     */
    public static @Nullable String checkConnectionProperty(@Nullable String propertyName) {
        // Exact name only, after trimming and ignoring case: " Init " is refused, while "initial"
        // is accepted.
        if (propertyName != null && "init".equals(propertyName.trim().toLowerCase(java.util.Locale.ROOT))) {
            return "Connection property INIT refused";
        }
        return null;
    }

    /**
     * Case-sensitive substring test on the raw URL, with the first match winning. A MySQL URL that
     * contains "h2" still maps to MYSQL. MariaDB and Oracle URLs, and upper-case URLs, give
     * UNKNOWN.
     */
    public static @NotNull DatabaseType fromUrl(@NotNull String url) {
        if (url.contains("mysql")) {
            return MYSQL;
        }
        if (url.contains("sqlserver")) {
            return MS_SQL;
        }
        if (url.contains("postgresql")) {
            return POSTGRESQL;
        }
        if (url.contains("h2")) {
            return H2;
        }
        return UNKNOWN;
    }
}
