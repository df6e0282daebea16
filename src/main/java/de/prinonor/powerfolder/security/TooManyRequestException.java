package de.prinonor.powerfolder.security;

/**
 * Too many login attempts from one address.
 */
public class TooManyRequestException extends SecurityException {

    private static final long serialVersionUID = 100L;

    public TooManyRequestException(String remoteAddress) {
        super("Too many requests from " + remoteAddress);
    }
}
