package de.prinonor.powerfolder.activity;

import de.prinonor.powerfolder.activity.db.PermissionActivityDAO;
import de.prinonor.powerfolder.activity.domain.PermissionActivity;
import de.prinonor.powerfolder.server.db.SessionProvider;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.jetbrains.annotations.NotNull;

/**
 * Each call is its own unit of work: it takes a session from the provider, commits after the
 * single operation and, on a HibernateException, rolls back and rethrows the same exception.
 */
class PermissionActivityDAOsqlImpl implements PermissionActivityDAO {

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
            throw e;
        }
    }

    @Override
    public PermissionActivity findByID(@NotNull String id) {
        Session session = sessionProvider.getSession();
        try {
            // load may return a proxy without querying; it is initialised before the session is
            // released, so an unknown id shows up as an exception at this call.
            PermissionActivity permissionActivity = (PermissionActivity) session.load(PermissionActivity.class, id);
            Hibernate.initialize(permissionActivity);
            sessionProvider.releaseAndCommit(session);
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
            session.delete(permissionActivity);
            sessionProvider.releaseAndCommit(session);
        } catch (HibernateException e) {
            sessionProvider.releaseAndRollback(session);
            throw e;
        }
    }
}
