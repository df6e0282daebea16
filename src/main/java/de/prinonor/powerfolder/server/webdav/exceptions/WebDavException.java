package de.prinonor.powerfolder.server.webdav.exceptions;

/**
 * Failure of a WebDAV request that the WebDAV servlet answers with an HTTP error; unchecked, so
 * it passes through the store and the filters (see SessionFilter).
 */
public class WebDavException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public WebDavException(String message) {
        super(message);
    }

    public WebDavException(Throwable cause) {
        super(cause);
    }
}
