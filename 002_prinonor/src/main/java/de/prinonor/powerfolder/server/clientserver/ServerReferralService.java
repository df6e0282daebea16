/*
 * Records who referred an account and later confirms that referral. referredBy finds the referrer
 * by account ID and then by username, and stores one UNCONFIRMED Referral keyed by the referred
 * account's OID. An existing referral is never replaced. tryToConfirmReferral moves that referral
 * to CONFIRMED once the account has joined a folder and the confirming node's key is not already
 * used. Every ...Allowed method returns false.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.domain.Referral;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.ReferralDAO;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

/**
 * Referral Program.
 */
public class ServerReferralService extends AbstractServerService
    implements ReferralService
{
    /**
     * @param controller
     *            the controller.
     */
    public ServerReferralService(Controller controller) {
        super(controller);
    }

    public boolean referredByAllowed(Account account, Account referredBy) {
        return false;
    }

    @Override
    public boolean referredBy(Account account, Account referredBy) {
        Reject.ifNull(referredBy, "Referred by");
        // Delegates with the referrer's OID, so the String overload looks the account up again by
        // ID.
        return referredBy(account, referredBy.getOID());
    }

    public boolean referredByAllowed(Account account, String referredBy) {
        return false;
    }

    @Override
    public boolean referredBy(Account account, String referredBy) {
        if (StringUtils.isBlank(referredBy)) {
            return false;
        }
        // The trimmed value is tried first as an account ID and then as a username, so " alice "
        // is looked up as "alice".
        Account by = getDAOProvider()
            .getAccountDAO().findByID(
                referredBy.trim());
        if (by == null) {
            by = getDAOProvider().getAccountDAO().findByUsername(
                referredBy.trim());
        }
        if (by == null) {
            // Unknown referrer: keep it in the account notes
            logFine("Referral notes for " + account + ": " + referredBy);
            // An unknown referrer is only added as a dated note on the account object; nothing
            // here stores the account.
            account.addNotesWithDate("Referred by " + referredBy);
            return false;
        }

        ReferralDAO refDAO = getDAOProvider().getReferralDAO();
        Referral ref = refDAO.findByID(account.getOID());
        // Only one referral is allowed per referred account: an existing row, whatever its status,
        // makes the call return false.
        if (ref != null) {
            // Disallow changing referral
            logFine("Not referring, already referred " + account
                + ". Tried to refer again by: " + referredBy);
            return false;
        }
        ref = new Referral(account.getOID());
        ref.setByOID(by.getOID());
        ref.setStatus(Referral.Status.UNCONFIRMED);
        refDAO.store(ref);
        logFine(account + " was referred (UNCONFIRMED) by " + by);
        return true;
    }

    public boolean tryToConfirmReferralAllowed(Account account, Member node) {
        return false;
    }

    @Override
    public boolean tryToConfirmReferral(Account account, Member node) {
        if (node == null) {
            return false;
        }
        ReferralDAO refDAO = getDAOProvider().getReferralDAO();
        Referral ref = refDAO.findByID(account.getOID());
        if (ref == null) {
            return false;
        }
        // Only a referral that is still UNCONFIRMED can be confirmed; a missing referral or any
        // other status returns false.
        if (ref.getStatus() != Referral.Status.UNCONFIRMED) {
            return false;
        }
        // Check if confirmation already used.
        String confirmBy = "NODEID:" + node.getId();
        if (refDAO.usedAsConfirmation(confirmBy)) {
            logWarning("Referral: Unable to trigger lead on " + account
                + ". Computer already used as confirmation: " + confirmBy);
            return false;
        }

        // This check comes after the node check, so a reused node logs a warning even for a user
        // with no folders.
        if (account.getFolders().isEmpty()) {
            // No folder joined, no referral
            logFine("Referral: Unable to trigger lead on " + account
                + ". New user has no folders yet.");
            return false;
        }
        // The new status and the confirmation key are saved together in one store.
        ref.setStatus(Referral.Status.CONFIRMED);
        ref.setConfirmedBy(confirmBy);
        refDAO.store(ref);
        logInfo("Referral: Successfully triggered lead on " + account + " for "
            + ref.getTargetOID() + ". confirmed by " + confirmBy);
        return true;
    }
}
