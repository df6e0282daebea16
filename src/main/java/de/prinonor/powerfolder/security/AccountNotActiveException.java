package de.prinonor.powerfolder.security;

/**
 * The account has not been activated yet.
 */
public class AccountNotActiveException extends SecurityException {

    private static final long serialVersionUID = 100L;

    public AccountNotActiveException() {
        super("Account not active");
    }
}
