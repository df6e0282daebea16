/*
 * Stores referrals and answers three kinds of question about them. It checks whether a
 * confirmation value was already used, counts an account's referrals per status, and bulk-switches
 * an account's confirmed referrals to USED. Each method runs in its own session from sProvider,
 * committing on success and rolling back and rethrowing on a RuntimeException.
 */
package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.domain.Referral;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.ReferralDAO;
import de.prinonor.powerfolder.util.Reject;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * Referrals of new accounts by existing ones, keyed by the OID of the referred account.
 */
public class ReferralDAOsqlIml extends AbstractDAOsqlImpl<Referral>
    implements ReferralDAO
{

    public ReferralDAOsqlIml(DAOProvider dProvider) {
        super(dProvider);
    }

    @Override
    protected String getIdOfClass(Referral referral) {
        return referral.getTargetOID();
    }

    @Override
    public boolean usedAsConfirmation(String confirmation) {
        Reject.ifBlank(confirmation, "Confirmation is blank");
        Session s = sProvider.getSession();
        try {
            Criteria crit = s.createCriteria(Referral.class)
                .add(Restrictions.eq(Referral.PROPERTYNAME_CONFIRMED_BY,
                    confirmation))
                .setProjection(Projections.rowCount());
            // Any row carrying this confirmed-by value counts as used; the count is only compared
            // with zero.
            long count = ((Number) crit.uniqueResult()).longValue();
            sProvider.releaseAndCommit(s);
            return count > 0;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    @Override
    public Map<Referral.Status, Long> countReferrals(String referringAccountOID) {
        Reject.ifBlank(referringAccountOID, "Account OID is blank");
        // Every status is pre-filled with 0, so statuses without rows still appear in the map. For
        // example, two CONFIRMED rows and nothing else give CONFIRMED=2 and 0 for every other
        // status.
        Map<Referral.Status, Long> counts = new EnumMap<>(Referral.Status.class);
        for (Referral.Status status : Referral.Status.values()) {
            counts.put(status, 0L);
        }
        Session s = sProvider.getSession();
        try {
            // Groups the account's referrals by status and counts each group, so each result row
            // is [status, count].
            Criteria crit = s.createCriteria(Referral.class)
                .add(Restrictions.eq(Referral.PROPERTYNAME_BY_OID,
                    referringAccountOID))
                .setProjection(Projections.projectionList()
                    .add(Projections.groupProperty(Referral.PROPERTYNAME_STATUS))
                    .add(Projections.rowCount()));
            @SuppressWarnings("unchecked")
            List<Object[]> rows = crit.list();
            for (Object[] row : rows) {
                // Rows whose status group is null are skipped, because EnumMap does not accept a
                // null key.
                if (row[0] != null) {
                    counts.put((Referral.Status) row[0],
                        ((Number) row[1]).longValue());
                }
            }
            sProvider.releaseAndCommit(s);
            return counts;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * Sets the confirmed referrals of the referring account to USED.
     *
     * @return the number of referrals changed.
     */
    @Override
    public int markAllUsed(String referringAccountOID, int bitMask) {
        Reject.ifBlank(referringAccountOID, "Account OID is blank");
        Session s = sProvider.getSession();
        try {
            // A bulk HQL update that runs in the database without loading the entities. Only
            // CONFIRMED rows change, so a repeated call returns 0 once all of them are USED.
            Query q = s.createQuery("UPDATE Referral SET status = :used"
                + " WHERE byOID = :byOID AND status = :confirmed");
            q.setParameter("used", Referral.Status.USED);
            q.setParameter("byOID", referringAccountOID);
            q.setParameter("confirmed", Referral.Status.CONFIRMED);
            int changed = q.executeUpdate();
            sProvider.releaseAndCommit(s);
            return changed;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }
}
