package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.security.Account;

/**
 * Interface fields are implicitly public static final, so these values are compile-time constants
 * copied into callers; changing one requires recompiling every class that reads it.
 */
public interface ReferralService {

    int PROTOCOL_VERSION = 9;

    int BUILD_NUMBER = 372;

    String SERVER_CODE = "P10-S";

    /**
     *
     * @param referee Account with referred person
     * @param referer The referer account.
     * @return true if referredBy query passed
     */
    boolean referredBy(Account referee, Account referer);

    /**
     * @param account to register referral on
     * @param referer username
     * @return true if successfully.
     */
    boolean referredBy(Account account, String referer);

    /**
     * Tries to confirm a referral of the account.
     *
     * @param account for the confirmation process
     * @param node
     *            for the confirmation process
     * @return true if a referral was confirmed
     */
    boolean tryToConfirmReferral(Account account, Member node);

}
