package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.server.db.sql.SQLAddNVarCharDialect;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.MySQL5InnoDBDialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Database vendors officially supported.
 *
 */
public enum DatabaseType {
    /**
     * UNKNOWN has no dialect, so getDialect returns null and getDialectName returns "".
     */
    UNKNOWN(null),
    H2(H2Dialect.class),
    MYSQL(MySQL5InnoDBDialect.class),
    MS_SQL(SQLAddNVarCharDialect.class),
    POSTGRESQL(PostgreSQLDialect.class),
    ORACLE(Oracle10gDialect.class);

    /**
     * Major version prefixes of MS SQL Server releases.
     */
    public static String MS_SQL_2016_VERSION = "13";
    public static String MS_SQL_2014_VERSION = "12";
    public static String MS_SQL_2012_VERSION = "11";
    public static String MS_SQL_2008_VERSION = "10";

    /**
     * The version is stored on the enum constant, so it is shared JVM-wide. Setting it through one
     * reference to MS_SQL changes it for all.
     */
    private String version;
    private Class<? extends Dialect> dialect;

    DatabaseType(@Nullable Class<? extends Dialect> dialect) {
        this.dialect = dialect;
    }

    /**
     * Version as in PSQL SELECT @@version
     * @param version
     */
    public void setVersion(@NotNull String version) {
        this.version = version;
    }

    /**
     * Version as in PSQL SELECT @@version
     * @return
     */
    @Nullable
    public String getVersion() {
        return version;
    }

    /**
     * Associated Hibernate Dialect
     * @return
     */
    @Nullable
    public Class<? extends Dialect> getDialect() {
        return dialect;
    }

    /**
     * Associated Hibernate Dialect
     * @return empty string if unknown.
     */
    @NotNull
    public String getDialectName() {
        if (dialect == null) {
            return "";
        }
        return dialect.getName();
    }

    /**
     * @param versionPrefix string denoting the DB version.
     * @return whether the current database is of the version given (if it is!
     * This is a simply prefix check string). If the version is not set, false is returned.
     */
    public boolean is(@NotNull String versionPrefix) {
        // This is a plain prefix test. A version of "13.0.1601" matches "13", but it also matches
        // "1".
        if (version == null) {
            return false;
        }
        return version.startsWith(versionPrefix);
    }

    /**
     * Determine the type of database based on the JDBC url given. This mapping is just an attempt, the data has to be
     * tested before used since the driver may map differently to a database than the code below assumes.
     * @param url
     */
    @NotNull
    public static DatabaseType getTypeByURL(@NotNull String url) {
        // Substrings are tested in this order, so a URL containing both "mysql" and "h2" yields
        // MYSQL. No URL maps to ORACLE; an Oracle URL yields UNKNOWN.
        if (url.contains("mysql")) {
            return MYSQL;
        } else if (url.contains("sqlserver")) {
            return MS_SQL;
        } else if (url.contains("postgresql")) {
            return POSTGRESQL;
        } else if (url.contains("h2")) {
            return H2;
        }

        return UNKNOWN;
    }
}
