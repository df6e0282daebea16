/*
 * Checked exception family that carries the account a failure concerns. Three final subtypes stand
 * for exceeded quota, a disabled account and a quota that could not be retrieved. All constructors
 * are private, so instances come only from the static factory methods, and only the nested classes
 * can extend the base.
 */
package de.prinonor.powerfolder.server.util;

import de.prinonor.powerfolder.security.Account;

public abstract class AccountException extends Exception {
    private static final long serialVersionUID = 6905123551604836865L;

    /**
     * Set once by the constructor without a null check; getAccount returns the same reference.
     */
    private Account account;

    private AccountException(Account acc) {
        this.account = acc;
    }

    public Account getAccount() {
        return account;
    }

    public static QuotaExceededException quotaExceeded(Account account) {
        return new QuotaExceededException(account);
    }

    public static AccountDisabledException disabled(Account account) {
        return new AccountDisabledException(account);
    }

    public static UnableToRetrieveQuotaException unableToRetrieveQuota(
        Account account)
    {
        return new UnableToRetrieveQuotaException(account);
    }

    public static final class QuotaExceededException extends AccountException {
        private static final long serialVersionUID = -6760595342091672621L;

        private QuotaExceededException(Account acc) {
            super(acc);
        }
    }

    public static final class AccountDisabledException extends AccountException {
        private static final long serialVersionUID = -6757202909450663026L;

        private AccountDisabledException(Account acc) {
            super(acc);
        }
    }

    public static final class UnableToRetrieveQuotaException extends
        AccountException
    {
        private static final long serialVersionUID = -3122550946070817356L;

        private UnableToRetrieveQuotaException(Account acc) {
            super(acc);
        }
    }
}
