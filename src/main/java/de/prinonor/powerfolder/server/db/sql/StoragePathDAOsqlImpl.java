/*
 * Hibernate-backed data access for StoragePath entities, built on AbstractDAOsqlImpl. Each method
 * takes a session from sProvider and runs a cacheable Criteria query, then hands the session back.
 * findByPath and store commit on success and roll back on a RuntimeException; the list queries
 * commit in a finally block. Lookups key on the path column, and store keeps that column unique
 * across entries with different IDs before delegating persistence to the base class.
 * getEnabledAndConnected builds on getEnabled and filters in memory, so connection state comes
 * from the entity and not from the query.
 */
package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.StoragePathDAO;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class StoragePathDAOsqlImpl extends AbstractDAOsqlImpl<StoragePath>
    implements StoragePathDAO
{

    public StoragePathDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    /**
     * Supplies the key the base class uses for this entity type; for StoragePath it is the ID.
     */
    @Override
    protected String getIdOfClass(StoragePath entry) {
        return entry.getID();
    }

    @Override
    public StoragePath findByPath(String path) {
        // A blank path is rejected before any session is opened, so no release call is needed on
        // that path.
        Reject.ifBlank(path, "path is blank");
        final Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(StoragePath.class).add(
                Restrictions.eq("path", path));
            crit.setCacheable(true);
            // store refuses a path already held by another ID, which is what lets this lookup
            // expect a single match.
            StoragePath found = uniqueResult(crit);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            // Rolls back on any runtime failure and rethrows the same exception unchanged.
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public List<StoragePath> getAll() {
        final Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(StoragePath.class);
            // Ordered by path ascending, so callers get an alphabetical list.
            crit.addOrder(Order.asc("path"));
            crit.setCacheable(true);
            return crit.list();
        } finally {
            // The session is released with a commit whether or not the query throws, unlike
            // findByPath, which rolls back on failure.
            sProvider.releaseAndCommit(s);
        }
    }

    /**
     * synchronized so two concurrent calls on this instance cannot both pass the duplicate-path
     * count and then both store the same path.
     */
    @Override
    public synchronized void store(StoragePath storagePath) {
        Reject.ifNull(storagePath, "StoragePath");
        Reject.ifTrue(StringUtils.isBlank(storagePath.getPath()), "StoragePath.path");
        final Session s = sProvider.getSession();
        try {
            // Counts rows with the same path but a different ID, so re-storing an existing entry
            // passes the check. Example: entry A with path /data stored again counts 0; a new
            // entry B with /data counts 1 and is refused.
            Criteria crit = s.createCriteria(StoragePath.class).setProjection(
                Projections.rowCount()).add(
                Restrictions.eq("path", storagePath.getPath())).add(
                Restrictions.ne("id", storagePath.getID()));
            crit.setCacheable(true);
            // The rowCount projection yields a single numeric row, read through Number rather than
            // a specific numeric type.
            int ret = ((Number) crit.list().get(0)).intValue();
            if (ret > 0) {
                throw new IllegalArgumentException("Unable to store. StoragePath "
                    + storagePath.getPath() + " already existing.");
            }

            // Only reached when no other ID holds the path; a failure inside super.store falls
            // into the rollback below.
            super.store(storagePath);
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * Returns a list of all enabled storages. Can be empty.
     *
     * @return a list of all enabled storages.
     */
    @Override
    public List<StoragePath> getEnabled() {
        final Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(StoragePath.class).add(
                Restrictions.eq("enabled", true));
            crit.addOrder(Order.asc("path"));
            crit.setCacheable(true);
            return crit.list();
        } finally {
            sProvider.releaseAndCommit(s);
        }
    }

    @Override
    public List<StoragePath> getEnabledAndConnected() {
        // Delegates the query to getEnabled and filters on isConnected, keeping the path order.
        List<StoragePath> enabled = getEnabled();
        if (enabled.isEmpty()) {
            // Returns an immutable empty list when nothing is enabled, so callers must not add to
            // the result in that case.
            return Collections.emptyList();
        }
        List<StoragePath> enabledConnected = new ArrayList<>(enabled.size());
        for (StoragePath storagePath : enabled) {
            if (storagePath.isConnected()) {
                enabledConnected.add(storagePath);
            }
        }

        return enabledConnected;
    }
}
