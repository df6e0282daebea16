package de.prinonor.powerfolder.server.webdav.exceptions;

/**
 * The authenticated account may not access the WebDAV resource (answered 403).
 */
public class AccessDeniedException extends WebDavException {

    private static final long serialVersionUID = 1L;

    public AccessDeniedException(String message) {
        super(message);
    }
}
