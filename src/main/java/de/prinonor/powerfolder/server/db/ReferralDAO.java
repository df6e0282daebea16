package de.prinonor.powerfolder.server.db;

import de.prinonor.powerfolder.domain.Referral;
import de.prinonor.powerfolder.util.db.GenericDAO;

import java.util.Map;

/**
 * Data access for {@link Referral}.
 */
public interface ReferralDAO extends GenericDAO<Referral> {

    boolean usedAsConfirmation(String confirmation);

    /**
     * Count referrals for an account, categorized by status
     *
     * @param referringAccountOID
     */
    Map<Referral.Status, Long> countReferrals(String referringAccountOID);

    /**
     * Takes the referring account by OID, as countReferrals does, plus a bit mask.
     */
    int markAllUsed(String referringAccountOID, int bitMask);
}
