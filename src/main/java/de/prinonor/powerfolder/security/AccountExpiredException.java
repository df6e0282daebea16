package de.prinonor.powerfolder.security;

/**
 * The account's subscription has expired or its validity has not begun.
 */
public class AccountExpiredException extends SecurityException {

    private static final long serialVersionUID = 100L;

    public AccountExpiredException() {
        super("Account expired");
    }
}
