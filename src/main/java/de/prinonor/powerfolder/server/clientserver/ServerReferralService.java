/*
 * Records who referred an account and later confirms that referral for a given node. referredBy
 * creates at most one UNCONFIRMED referral per account, keyed by that account's OID.
 * tryToConfirmReferral moves it to CONFIRMED and tags it with the completing node's ID. Every
 * Allowed method returns false for all inputs.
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
 * Referral service
 *
 */
public class ServerReferralService extends AbstractServerService implements
        ReferralService {
    public ServerReferralService(Controller controller) {
        super(controller);
    }

    public boolean referredByAllowed(Account account, Account referredBy) {
        return false;
    }

    @Override
    public boolean referredBy(Account onAccount, Account referredBy) {
        // The referrer is reduced to its OID and handled by the string variant.
        Reject.ifNull(referredBy, "Referred by");
        return referredBy(onAccount, referredBy.getOID());
    }

    public boolean referredByAllowed(Account onAccount, String referredBy) {
        return false;
    }

    @Override
    public boolean referredBy(Account onAccount, String referredBy) {
        if (StringUtils.isBlank(referredBy)) {
            return false;
        }
        // The trimmed value is tried first as an account OID and then as a username.
        Account aacc = getDAOProvider().getAccountDAO().findByID(referredBy.trim());
        if (aacc == null) {
            aacc = getDAOProvider().getAccountDAO().findByUsername(referredBy.trim());
        }

        // An unknown referrer is kept only as a dated note on the account, with the untrimmed
        // text, and no referral is created.
        if (aacc == null) {
            logFine("Referral notes for " + onAccount
                    + ": " + referredBy);
            onAccount.addNotesWithDate("Referred by " + referredBy);
            return false;
        }
        ReferralDAO refDAO = getDAOProvider()
                .getReferralDAO();
        Referral currentRef = refDAO.findByID(
                onAccount.getOID());
        // Only the first successful referral counts; later attempts return false without changing
        // anything.
        if (currentRef != null) {
            // Already referred!
            logFine("Not referring, already referred "
                    + onAccount + ". Tried to refer again by: "
                    + referredBy);
            return false;
        }

        // Save referral.
        Referral ref = new Referral(onAccount.getOID());
        ref.setByOID(aacc.getOID());
        ref.setStatus(Referral.Status.UNCONFIRMED);
        refDAO.store(ref);
        logFine(onAccount + " was referred (UNCONFIRMED) by " + aacc);
        return true;
    }

    public boolean tryToConfirmReferralAllowed(Account onAccount,
        Member complete)
    {
        return false;
    }

    @Override
    public boolean tryToConfirmReferral(Account onAccount, Member completing) {
        if (completing == null) {
            return false;
        }

        ReferralDAO refDAO = getDAOProvider()
                .getReferralDAO();
        Referral referral = refDAO.findByID(
                onAccount.getOID());
        if (referral == null) {
            // No referral exists
            return false;
        }
        if (referral.getStatus() != Referral.Status.UNCONFIRMED) {
            // no referral confirmation possible anymore, only after unconfirmed
            // status
            return false;
        }
        // Identifies the confirming computer, e.g. node ID N1 gives NODEID:N1.
        String auth = "NODEID:" + completing.getId();

        // A computer whose tag the DAO reports as already used cannot confirm another referral.
        if (refDAO.usedAsConfirmation(auth)) {
            logWarning("Referral: Unable to trigger lead on " + onAccount
                + ". Computer already used as confirmation: " + auth);
            return false;
        }

        // The new account needs at least one folder before the referral can be confirmed.
        if (onAccount.getFolders().isEmpty()) {
            logFine("Referral: Unable to trigger lead on " + onAccount
                + ". New user has no folders yet.");
            return false;
        }

        referral.setStatus(Referral.Status.CONFIRMED);
        referral.setConfirmedBy(auth);
        refDAO.store(referral);

        logInfo("Referral: Successfully triggered lead on " + onAccount
            + " for " + referral.getTargetOID() + ". confirmed by " + auth);
        return true;
    }
}
