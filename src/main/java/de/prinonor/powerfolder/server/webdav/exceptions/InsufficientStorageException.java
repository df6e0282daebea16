package de.prinonor.powerfolder.server.webdav.exceptions;

import net.sf.webdav.exceptions.WebdavException;

/**
 * The upload would exceed the storage quota of the folder's owner (answered 507).
 */
public class InsufficientStorageException extends WebdavException {

    private static final long serialVersionUID = 1L;

    public InsufficientStorageException(String message) {
        super(message);
    }
}
