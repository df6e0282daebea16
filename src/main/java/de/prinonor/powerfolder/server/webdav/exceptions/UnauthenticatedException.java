package de.prinonor.powerfolder.server.webdav.exceptions;

/**
 * The WebDAV request carries no valid credentials (answered 401).
 */
public class UnauthenticatedException extends WebDavException {

    private static final long serialVersionUID = 1L;

    public UnauthenticatedException(String message) {
        super(message);
    }
}
