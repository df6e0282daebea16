/*
 * Stores, loads and deletes invitation activity detail rows through Hibernate, with one short
 * transaction per call. Each method takes a session from the shared provider, runs a single
 * operation, then hands the session back with a commit. If Hibernate throws, the session is handed
 * back with a rollback and the same exception is rethrown. No session or entity is kept between
 * calls.
 */
package de.prinonor.powerfolder.activity;

import de.prinonor.powerfolder.activity.db.InvitationActivityDAO;
import de.prinonor.powerfolder.activity.domain.InvitationActivity;
import de.prinonor.powerfolder.server.db.SessionProvider;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.jetbrains.annotations.NotNull;

/**
 * Hibernate based DAO of all InvitationActivity items.
 */
class InvitationActivityDAOsqlImpl implements InvitationActivityDAO {
    /**
     * Every method both obtains its session here and returns it here, so what commit and rollback
     * mean is up to this provider.
     */
    private final SessionProvider sessionProvider;

    InvitationActivityDAOsqlImpl(@NotNull SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void store(@NotNull InvitationActivity activity) {
        // Each operation gets its own session and commits right away. Only a HibernateException
        // triggers rollback here.
        Session s = sessionProvider.getSession();
        try {
            s.persist(activity);
            // The commit comes right after persist, so the row is written before store returns.
            sessionProvider.releaseAndCommit(s);
        } catch (HibernateException he) {
            sessionProvider.releaseAndRollback(s);
            // Rethrown after the rollback, so the caller learns that nothing was stored.
            throw he;
        }
    }

    @Override
    public InvitationActivity findByID(@NotNull String id) {
        Session s = sessionProvider.getSession();
        try {
            // Session.get returns an initialised instance, or null if the row is missing.
            InvitationActivity activity = (InvitationActivity) s.get(InvitationActivity.class, id);
            // A read is also committed. An unknown id is not a failure: the null from get is
            // returned after a normal commit.
            sessionProvider.releaseAndCommit(s);
            return activity;
        } catch (HibernateException he) {
            sessionProvider.releaseAndRollback(s);
            throw he;
        }
    }

    @Override
    public void delete(@NotNull InvitationActivity activity) {
        Session s = sessionProvider.getSession();
        try {
            // The commit completes the removal before delete returns, just as in store.
            s.delete(activity);
            sessionProvider.releaseAndCommit(s);
        } catch (HibernateException he) {
            sessionProvider.releaseAndRollback(s);
            throw he;
        }
    }
}
