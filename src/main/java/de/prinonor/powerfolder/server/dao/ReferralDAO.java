package de.prinonor.powerfolder.server.dao;

import de.prinonor.powerfolder.domain.Referral;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Map;

/**
 * DAO interface for Referral entity.
 * Provides data access methods for referral tracking.
 */
public interface ReferralDAO extends GenericDAO<Referral> {

    /**
     * Check if a referral code already exists.
     *
     * @param code Referral code
     * @return true if exists
     */
    boolean existsByCode(String code);

    /**
     * Count referrals by status for a referrer.
     *
     * @param referrerId    Referrer account ID
     * @return Map of status to count
     */
    Map<Referral.Status, Long> countByStatus(String referrerId);

    /**
     * Count referrals in the last N days (successful ones).
     *
     * @param referrerId Referrer account ID
     * @param days       Number of days to look back
     * @return count of lead/successful referrals
     */
    int countSince(String referrerId, int days);
}
