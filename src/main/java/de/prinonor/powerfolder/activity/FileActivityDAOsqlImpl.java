/*
 * Stores, loads and deletes FileActivity records through Hibernate, one database operation per
 * call. The SessionProvider hands out a session per call, and each method wraps its single
 * operation so the session ends in commit on success or rollback on a HibernateException.
 */
package de.prinonor.powerfolder.activity;

import de.prinonor.powerfolder.activity.db.FileActivityDAO;
import de.prinonor.powerfolder.activity.domain.FileActivity;
import de.prinonor.powerfolder.server.db.SessionProvider;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.jetbrains.annotations.NotNull;

/**
 * Hibernate based DAO of all FileActivity items.
 */
class FileActivityDAOsqlImpl implements FileActivityDAO {
    /**
     * The only state this DAO keeps; sessions are fetched per call and never held between calls.
     */
    private final SessionProvider sessionProvider;

    FileActivityDAOsqlImpl(@NotNull SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void store(@NotNull FileActivity activity) {
        // Each operation gets its own session and commits right away. Only a HibernateException
        // triggers rollback here.
        Session s = sessionProvider.getSession();
        try {
            s.persist(activity);
            sessionProvider.releaseAndCommit(s);
        } catch (HibernateException he) {
            sessionProvider.releaseAndRollback(s);
            // Rethrowing after the rollback lets callers see the original Hibernate failure.
            throw he;
        }
    }

    @Override
    public FileActivity findByID(@NotNull String id) {
        Session s = sessionProvider.getSession();
        try {
            // Session.get returns an initialised instance, or null if the row is missing.
            FileActivity activity = (FileActivity) s.get(FileActivity.class, id);
            // The commit comes before the return, so the caller gets the object after its session
            // is released.
            sessionProvider.releaseAndCommit(s);
            return activity;
        } catch (HibernateException he) {
            sessionProvider.releaseAndRollback(s);
            throw he;
        }
    }

    @Override
    public void delete(@NotNull FileActivity activity) {
        Session s = sessionProvider.getSession();
        try {
            // The activity may come from an earlier, released session; Session.delete accepts such
            // a detached instance.
            s.delete(activity);
            sessionProvider.releaseAndCommit(s);
        } catch (HibernateException he) {
            sessionProvider.releaseAndRollback(s);
            throw he;
        }
    }
}
