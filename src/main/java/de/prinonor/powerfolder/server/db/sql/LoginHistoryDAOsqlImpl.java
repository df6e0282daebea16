/*
 * Reads an account's login-history records, counting them or returning a page of them within an
 * optional time window. Both public methods build their filter with criteria, so the count and the
 * pages cover the same rows. Each method commits its session on success, or rolls back and
 * rethrows on a RuntimeException.
 */
package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.domain.LoginHistory;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.LoginHistoryDAO;

import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class LoginHistoryDAOsqlImpl extends AbstractDAOsqlImpl<LoginHistory>
    implements LoginHistoryDAO
{

    public LoginHistoryDAOsqlImpl(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    protected String getIdOfClass(LoginHistory entity) {
        return entity.getId();
    }

    /**
     * Filters by the OID of the linked account. A null from or to leaves that side of the window
     * open, and both bounds are inclusive (ge and le).
     */
    private static Criteria criteria(Session s, String accountOID, Date from, Date to) {
        Criteria crit = s.createCriteria(LoginHistory.class).add(
            Restrictions.eq(LoginHistory.PROPERTYNAME_ACCOUNT + ".oid", accountOID));
        if (from != null) {
            crit.add(Restrictions.ge(LoginHistory.PROPERTYNAME_TIMESTAMP, from));
        }
        if (to != null) {
            crit.add(Restrictions.le(LoginHistory.PROPERTYNAME_TIMESTAMP, to));
        }
        return crit;
    }

    @Override
    public int countLoginHistory(String accountOID, Date from, Date to) {
        Session s = sProvider.getSession();
        try {
            Number n = (Number) criteria(s, accountOID, from, to)
                .setProjection(Projections.rowCount()).uniqueResult();
            sProvider.releaseAndCommit(s);
            // A null row count is reported as 0.
            return n != null ? n.intValue() : 0;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<LoginHistory> findLoginHistory(String accountOID, Date from,
        Date to, int offset, int max)
    {
        Session s = sProvider.getSession();
        try {
            // Sorted newest first. A negative offset is raised to 0, so offset -5 with max 20
            // returns the 20 most recent entries.
            List<LoginHistory> found = criteria(s, accountOID, from, to)
                .addOrder(Order.desc(LoginHistory.PROPERTYNAME_TIMESTAMP))
                .setFirstResult(Math.max(0, offset)).setMaxResults(max).list();
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }
}
