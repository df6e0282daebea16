package de.prinonor.powerfolder.server.webdav.exceptions;

import net.sf.webdav.exceptions.WebdavException;

/**
 * The WebDAV resource cannot be made as asked, e.g. a folder of that name cannot be created.
 */
public class ConflictException extends WebdavException {

    private static final long serialVersionUID = 1L;
}
