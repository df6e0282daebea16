/*
 * Looks up the Notification records stored for an account and a notification type id. The lookup
 * is a Hibernate criteria query in its own session, which commits on success and rolls back and
 * rethrows on a RuntimeException.
 */
package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.clientserver.Notification;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.NotificationDAO;
import de.prinonor.powerfolder.util.Reject;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

/**
 * Records which notifications were sent to which account, so a mail is not sent twice.
 */
public class NotificationDAOsqlImpl extends AbstractDAOsqlImpl<Notification>
    implements NotificationDAO
{

    public NotificationDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    protected String getIdOfClass(Notification notification) {
        return notification.getId();
    }

    @Override
    public Collection<Notification> findByAccountOIDAndTypeId(String accountOID,
        String typeId)
    {
        // Both keys are checked with Reject before a session is opened, so a blank value never
        // reaches the query.
        Reject.ifBlank(accountOID, "Account OID is blank");
        Reject.ifBlank(typeId, "Type id is blank");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Notification.class)
                .add(Restrictions.eq("accountOID", accountOID))
                .add(Restrictions.eq("typeId", typeId));
            // The two restrictions are combined with AND, so only records matching both the
            // account and the type are returned.
            Collection<Notification> found = findResults(crit);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }
}
