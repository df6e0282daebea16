/*
 * Stores activity items and answers queries on them through Hibernate sessions from the inherited
 * session provider. Storing hands the item's type-specific detail record to one of three helper
 * DAOs and then persists the item itself. Each operation commits and releases its session on
 * success, or rolls back, releases and rethrows on any exception. The finders filter by initiator,
 * optionally adding a minimum creation date or a set of types.
 */
package de.prinonor.powerfolder.activity;

import de.prinonor.powerfolder.activity.db.ActivityItemDAO;
import de.prinonor.powerfolder.activity.db.FileActivityDAO;
import de.prinonor.powerfolder.activity.db.InvitationActivityDAO;
import de.prinonor.powerfolder.activity.db.PermissionActivityDAO;
import de.prinonor.powerfolder.activity.domain.ActivityItem;
import de.prinonor.powerfolder.activity.domain.ActivityType;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.sql.AbstractDAOsqlImpl;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class ActivityItemDAOsqlImpl extends AbstractDAOsqlImpl<ActivityItem> implements ActivityItemDAO {

    private final FileActivityDAO fileActivityDAO;

    private final InvitationActivityDAO invitationActivityDAO;

    private final PermissionActivityDAO permissionActivityDAO;


    public ActivityItemDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);

        // Each helper DAO is built from the session provider of the same DAOProvider that is
        // passed to the superclass.
        fileActivityDAO = new FileActivityDAOsqlImpl(dProvider.getSessionProvider());
        invitationActivityDAO = new InvitationActivityDAOsqlImpl(dProvider.getSessionProvider());
        permissionActivityDAO = new PermissionActivityDAOsqlImpl(dProvider.getSessionProvider());
    }

    @Override
    protected String getIdOfClass(ActivityItem item) {
        // ActivityItem need not be identified by id.
        return null;
    }

    @Override
    public void store(ActivityItem item) {
        Session s = sProvider.getSession();
        try {
            // The type decides which detail record is read from the item: file types use
            // getFileActivity, invitation types use getInvitationActivity and permission types use
            // getPermissionActivity. For example, PERMISSION_CHANGED stores only the permission
            // detail.
            switch (item.getType()) {
                case FILE_CREATED:
                case FILE_DELETED:
                case FILE_MODIFIED:
                    fileActivityDAO.store(item.getFileActivity());
                    break;
                case INVITATION_RECEIVED:
                case INVITATION_ACCEPTED:
                case INVITATION_DECLINED:
                    invitationActivityDAO.store(item.getInvitationActivity());
                    break;
                case PERMISSION_PUBLIC:
                case PERMISSION_GRANTED:
                case PERMISSION_CHANGED:
                case PERMISSION_REVOKED:
                    permissionActivityDAO.store(item.getPermissionActivity());
                    break;
                // Types not listed above store no detail record, but the item itself is still
                // persisted below.
                default:
                    // ignore
                    break;
            }

            // The item is persisted only after its detail record has been handed to its DAO, so a
            // failure there skips the persist and goes straight to the rollback.
            s.persist(item);

            sProvider.releaseAndCommit(s);
        } catch (Exception e) {
            // The session is released on the failure path as well. The exception is rethrown so
            // that callers such as the controller see that nothing was stored.
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public List<ActivityItem> findSince(Account initiator, Date since) {
        Session s = sProvider.getSession();
        try {
            // Restrictions.ge keeps items created exactly at the given date as well as later ones.
            final Criteria criteria = s.createCriteria(ActivityItem.class).add(Restrictions.and(Restrictions.eq("initiator", initiator), Restrictions.ge("creationDate", since)));
            List<ActivityItem> result = criteria.list();

            sProvider.releaseAndCommit(s);
            return result;
        } catch (Exception e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public List<ActivityItem> findByType(Account initiator, ActivityType... type) {
        Session s = sProvider.getSession();
        try {
            // The varargs types become a list for an IN condition, so an item matches when its
            // type equals any of the given types and its initiator matches.
            final Criteria criteria = s.createCriteria(ActivityItem.class).add(Restrictions.and(Restrictions.eq("initiator", initiator), Restrictions.in("type", Arrays.asList(type))));
            List<ActivityItem> result = criteria.list();

            sProvider.releaseAndCommit(s);
            return result;
        } catch (Exception e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public List<ActivityItem> findByInitiator(Account initiator) {
        Session s = sProvider.getSession();
        try {
            final Criteria criteria = s.createCriteria(ActivityItem.class).add(Restrictions.eq("initiator", initiator));
            List<ActivityItem> result = criteria.list();

            sProvider.releaseAndCommit(s);
            return result;
        } catch (Exception e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }
}
