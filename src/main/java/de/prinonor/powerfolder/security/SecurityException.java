package de.prinonor.powerfolder.security;

/**
 * A security check failed: not logged in, not permitted, authentication failed.
 */
public class SecurityException extends RuntimeException {

    private static final long serialVersionUID = 100L;

    public SecurityException() {
    }

    public SecurityException(String message) {
        super(message);
    }

    public SecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}
