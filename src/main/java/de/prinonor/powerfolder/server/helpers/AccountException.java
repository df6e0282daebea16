package de.prinonor.powerfolder.server.helpers;

import de.prinonor.powerfolder.security.Account;

/**
 * Base class for Account-specific exceptions.
 */
public abstract class AccountException extends Exception {

    private static final long serialVersionUID = 6905123551604836865L;

    private Account account;

    /**
     * Private constructor, so only the nested subclasses below can extend this class and they are
     * made through the static factory methods.
     */
    private AccountException(Account account) {
        this.account = account;
    }

    /**
     *
     * @return the account that is impacted by the exception
     */
    public Account getAccount() {
        return account;
    }

    /**
     * Creates an AccountException specialized in access denied exceptions.
     */
    public static AccessDeniedException accessDenied(Account account) {
        return new AccessDeniedException(account);
    }

    /**
     * Creates an AccountException specialized in quota exceeded exceptions.
     */
    public static QuotaExceededException quotaExceeded(Account account) {
        return new QuotaExceededException(account);
    }

    /**
     * Creates an AccountException specialized in invalid accounts.
     */
    public static InvalidAccountException invalidAccount(Account account) {
        return new InvalidAccountException(account);
    }

    public static final class AccessDeniedException extends AccountException {

        /**
         * This field has a different name, so it does not act as the serialization version id for
         * this subclass.
         */
        private static final long serialVersionUID3 = -6760595342091672621L;


        private AccessDeniedException(Account account) {
            super(account);
        }
    }

    public static final class QuotaExceededException extends AccountException {

        private static final long serialVersionUID2 = -6757202909450663026L;

        private QuotaExceededException(Account account) {
            super(account);
        }
    }
    public static final class InvalidAccountException extends AccountException {

        private static final long serialVersionUID4 = -3122550946070817356L;

        private InvalidAccountException(Account account) {
            super(account);
        }
    }

}
