/*
 * Signals refused credentials; the caller supplies the message, which goes unchanged to the
 * superclass.
 */
package de.prinonor.powerfolder.security;

/**
 * The credentials were refused.
 */
public class AuthenticationFailedException extends SecurityException {

    private static final long serialVersionUID = 100L;

    public AuthenticationFailedException(String message) {
        super(message);
    }
}
