package de.prinonor.powerfolder.security;

/**
 * The logged-in caller lacks the permission for a call.
 */
public class NotAuthorizedException extends SecurityException {

    private static final long serialVersionUID = 100L;

    public NotAuthorizedException() {
        super("Not authorized");
    }
}
