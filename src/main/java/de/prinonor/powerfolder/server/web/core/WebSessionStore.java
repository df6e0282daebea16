package de.prinonor.powerfolder.server.web.core;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.apache.commons.codec.digest.DigestUtils;
import org.eclipse.jetty.server.session.JDBCSessionDataStore;
import org.eclipse.jetty.server.session.SessionData;

/**
 * Jetty session data store for the web interface.
 * <p>
 * This store hashes each session id with SHA-256 before anything touches the
 * database. Only the hash is persisted, loaded and matched. The session data
 * kept in memory carries the plain id.
 * <p>
 * Sessions stored under their plain id are deleted on start.
 */
public class WebSessionStore extends JDBCSessionDataStore {
    /**
     * Hashing keeps the plain session id out of the database. Rows, lookups and deletes all go
     * through hashId, so every access path has to use it.
     */
    private static final Logger LOG = Logger.getLogger(WebSessionStore.class.getName());

    /** Format of a stored id: the SHA-256 hash of a session id in lower case hex. */
    private static final Pattern SESSION_ID_PATTERN = Pattern.compile("[0-9a-f]{64}");

    /**
     * Decides whether this instance deletes expired sessions from the
     * session table.
     */
    private volatile BooleanSupplier cleanupCondition = () -> true;

    /**
     * Returns the hash a session id is persisted under. A null id stays null.
     */
    public static String hashId(String sessionId) {
        if (sessionId == null) {
            return null;
        }
        // SHA-256 hex is always 64 lower case hex characters, which is exactly what
        // SESSION_ID_PATTERN accepts. Changing the hash or its encoding would make doStart delete
        // every stored session.
        return DigestUtils.sha256Hex(sessionId);
    }

    /**
     * Sets the condition that decides whether this instance may delete
     * expired sessions from the session table. Null means always.
     *
     * @param cleanupCondition true when this instance may do the cleanup.
     */
    public void setCleanupCondition(BooleanSupplier cleanupCondition) {
        // With no condition, this instance always deletes expired rows itself.
        this.cleanupCondition = cleanupCondition != null
            ? cleanupCondition
            : () -> true;
    }

    /** True when the given id is the storage key of a hashed session. */
    static boolean isHashedId(String id) {
        // A plain id that happens to be 64 lower case hex characters counts as hashed and is kept
        // on start.
        return id != null && SESSION_ID_PATTERN.matcher(id).matches();
    }

    @Override
    protected void doStart() throws Exception {
        // Runs after the parent start, so the scan works on the table and adaptor set up there.
        super.doStart();
        // Sessions stored with a plain id are no longer findable by hash.
        deletePlainIdSessions();
    }

    @Override
    public SessionData doLoad(String id) throws Exception {
        // Jetty hands over the plain id. The hash is what gets persisted
        // and matched.
        SessionData data = super.doLoad(hashId(id));
        // No row under the hash yields null, so the session is unknown to Jetty.
        if (data != null) {
            // The data object carries the plain id in memory only.
            data.setId(id);
        }
        return data;
    }

    @Override
    public void doStore(String id, SessionData data, long lastSaveTime) throws Exception {
        if (data == null || id == null) {
            // Nothing to store.
            return;
        }
        // Persist a copy keyed by the hash. The data object kept in memory
        // stays untouched.
        super.doStore(hashId(id), copySessionData(data, hashId(id)), lastSaveTime);
    }

    @Override
    public boolean delete(String id) throws Exception {
        // Same key as doStore. A plain id would never match a row.
        return super.delete(hashId(id));
    }

    @Override
    public boolean exists(String id) throws Exception {
        return super.exists(hashId(id));
    }

    /**
     * Checks the candidates by their hash. If this instance does the cleanup,
     * also deletes the sessions of this context that expired longer than the
     * grace period ago.
     */
    @Override
    public Set<String> doGetExpired(Set<String> candidates) {
        Set<String> expiredIds = new HashSet<>();
        // Taken once, so the per-candidate check and the bulk delete use the same point in time.
        long now = System.currentTimeMillis();
        try (Connection connection = openConnection()) {
            // Each statement commits on its own. No explicit commit follows.
            connection.setAutoCommit(true);
            if (candidates != null && !candidates.isEmpty()) {
                try (PreparedStatement statement = _sessionTableSchema.getCheckSessionExistsStatement(connection, _context)) {
                    for (String candidate : candidates) {
                        statement.setString(1, hashId(candidate));
                        try (ResultSet result = statement.executeQuery()) {
                            if (!result.next()) {
                                // Not stored any more: treat as expired.
                                expiredIds.add(candidate);
                            } else {
                                long expiry = result.getLong(_sessionTableSchema.getExpiryTimeColumn());
                                // An expiry of 0 or below means the session never expires.
                                if (expiry > 0 && expiry <= now) {
                                    expiredIds.add(candidate);
                                }
                            }
                        }
                    }
                }
            }
            // Only the instance chosen by the cleanup condition deletes
            // expired rows.
            if (!canDeleteExpired()) {
                // Instances that do not clean up still report expired candidates. Only the row
                // deletion is skipped.
                return expiredIds;
            }
            try (PreparedStatement statement = connection.prepareStatement(
                "delete from " + getQualifiedTableName() + " where "
                    + _sessionTableSchema.getContextPathColumn() + " = ? and "
                    + _sessionTableSchema.getVirtualHostColumn() + " = ? and "
                    + _sessionTableSchema.getExpiryTimeColumn() + " > 0 and "
                    + _sessionTableSchema.getExpiryTimeColumn() + " <= ?")) {
                statement.setString(1, getContextPathValue());
                statement.setString(2, _context.getVhost());
                // Rows are deleted only once they are past the grace period. With a grace of 3600
                // s, the cutoff is now minus 3,600,000 ms. A negative grace counts as 0.
                statement.setLong(3, now - (1000L * Math.max(0, _gracePeriodSec)));
                int numOldSessions = statement.executeUpdate();
                if (numOldSessions > 0) {
                    LOG.fine(getQualifiedTableName() + ": " + numOldSessions
                        + " expired session(s) deleted");
                }
            }
        } catch (SQLException e) {
            // A database failure returns only the candidates found expired so far, and no
            // exception reaches the caller.
            LOG.warning(getQualifiedTableName()
                + ": Unable to check for expired sessions. " + e);
        }
        return expiredIds;
    }

    /**
     * Evaluates the cleanup condition. A failing condition means no deletion.
     */
    private boolean canDeleteExpired() {
        try {
            return cleanupCondition.getAsBoolean();
        } catch (RuntimeException e) {
            LOG.warning(getQualifiedTableName()
                + ": Unable to decide whether to delete expired sessions. " + e);
            // A throwing condition skips deletion for this round only. It is asked again on the
            // next check.
            return false;
        }
    }

    /**
     * Deletes all stored sessions with one single statement.
     *
     * @return the number of deleted sessions.
     * @throws SQLException when deleting fails.
     */
    public int deleteAllSessions() throws SQLException {
        try (Connection connection = openConnection();
                Statement statement = connection.createStatement()) {
            connection.setAutoCommit(true);
            // Unlike the expiry cleanup, this deletes rows of every context and virtual host in
            // the table.
            return statement.executeUpdate("delete from "
                + getQualifiedTableName());
        }
    }

    /**
     * Deletes all sessions that are stored under their plain id instead of
     * their hash.
     */
    private void deletePlainIdSessions() {
        String idColumn = _sessionTableSchema.getIdColumn();
        List<String> plainIds = new ArrayList<>();
        try (Connection connection = openConnection()) {
            connection.setAutoCommit(true);
            // Ids are checked against the hash format in Java.
            try (Statement statement = connection.createStatement();
                    ResultSet rs = statement.executeQuery("select " + idColumn
                        + " from " + getQualifiedTableName())) {
                while (rs.next()) {
                    String id = rs.getString(1);
                    if (!isHashedId(id)) {
                        plainIds.add(id);
                    }
                }
            }
            if (plainIds.isEmpty()) {
                return;
            }
            try (PreparedStatement statement = connection.prepareStatement(
                "delete from " + getQualifiedTableName() + " where "
                    + idColumn + " = ?")) {
                for (String plainId : plainIds) {
                    statement.setString(1, plainId);
                    statement.addBatch();
                }
                // All plain-id rows go in one batch, a single round trip.
                statement.executeBatch();
            }
            LOG.warning(getQualifiedTableName() + ": " + plainIds.size()
                + " web session(s) stored with a plain session id deleted"
                + " (INT-1829). Their users have to log in again.");
        } catch (SQLException e) {
            // The failure is only logged. The store still starts, and the plain-id rows stay.
            LOG.severe(getQualifiedTableName()
                + ": Unable to delete web sessions stored with a plain"
                + " session id. " + e);
        }
    }

    /** A connection straight from the data source of the adaptor. */
    private Connection openConnection() throws SQLException {
        return _dbAdaptor.getDatasource().getConnection();
    }

    /** schema.table as it is used in the statements above. */
    private String getQualifiedTableName() {
        String schemaName = _sessionTableSchema.getSchemaName();
        // Without a schema the bare table name is used.
        return (schemaName != null ? (schemaName + ".") : "")
            + _sessionTableSchema.getTableName();
    }

    /**
     * The context path as it is written to the session table.
     */
    private String getContextPathValue() {
        String contextPath = _context.getCanonicalContextPath();
        // For adaptors that store empty strings as null, an empty root context path is written as
        // "/". The delete must match that value.
        return _dbAdaptor.isEmptyStringNull()
            && (contextPath == null || contextPath.isEmpty())
                ? "/" : contextPath;
    }

    /** A copy of the session data that is persisted under the given id. */
    private static SessionData copySessionData(SessionData data, String id) {
        SessionData copy = new SessionData(
            id,
            data.getContextPath(),
            data.getVhost(),
            data.getCreated(),
            data.getAccessed(),
            data.getLastAccessed(),
            data.getMaxInactiveMs());
        copy.putAllAttributes(data.getAllAttributes());
        copy.setLastNode(data.getLastNode());
        copy.setCookieSet(data.getCookieSet());
        copy.setExpiry(data.getExpiry());
        copy.setLastSaved(data.getLastSaved());
        return copy;
    }
}
