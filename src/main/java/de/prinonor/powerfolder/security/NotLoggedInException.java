package de.prinonor.powerfolder.security;

/**
 * The caller is not logged in.
 */
public class NotLoggedInException extends SecurityException {

    private static final long serialVersionUID = 100L;

    public NotLoggedInException() {
        super("Not logged in");
    }
}
