/*
 * Stores, loads and deletes PermissionActivity records through Hibernate sessions taken from the
 * shared SessionProvider. Each of the three methods takes one session per call and runs a single
 * operation on it. On success it releases the session with a commit. On a HibernateException it
 * releases the session with a rollback and then rethrows the exception to the caller.
 */
package de.prinonor.powerfolder.activity;

import de.prinonor.powerfolder.activity.db.PermissionActivityDAO;
import de.prinonor.powerfolder.activity.domain.PermissionActivity;
import de.prinonor.powerfolder.server.db.SessionProvider;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.jetbrains.annotations.NotNull;

class PermissionActivityDAOsqlImpl implements PermissionActivityDAO {

    /**
     * Shared source of sessions; every method takes one session per call and hands it back through
     * releaseAndCommit or releaseAndRollback.
     */
    private final SessionProvider sessionProvider;

    PermissionActivityDAOsqlImpl(@NotNull SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void store(@NotNull PermissionActivity permissionActivity) {
        Session session = sessionProvider.getSession();
        try {
            session.persist(permissionActivity);
            sessionProvider.releaseAndCommit(session);
        } catch (HibernateException e) {
            sessionProvider.releaseAndRollback(session);
            // Rethrown after the rollback so callers still see the failure and nothing of this
            // call is persisted.
            throw e;
        }
    }

    @Override
    public PermissionActivity findByID(@NotNull String id) {
        Session session = sessionProvider.getSession();
        try {
            // get returns an initialised instance, or null for an unknown id.
            PermissionActivity permissionActivity = (PermissionActivity) session.get(PermissionActivity.class, id);
            sessionProvider.releaseAndCommit(session);
            // The entity is returned after its session has been committed and released.
            return permissionActivity;
        } catch (HibernateException e) {
            sessionProvider.releaseAndRollback(session);
            throw e;
        }
    }


    @Override
    public void delete(@NotNull PermissionActivity permissionActivity) {
        Session session = sessionProvider.getSession();
        try {
            // The removal takes effect only when releaseAndCommit commits the session.
            session.delete(permissionActivity);
            sessionProvider.releaseAndCommit(session);
        } catch (HibernateException e) {
            sessionProvider.releaseAndRollback(session);
            throw e;
        }
    }
}
