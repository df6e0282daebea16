package de.prinonor.powerfolder.server.webdav;

import de.prinonor.powerfolder.server.webdav.exceptions.InsufficientStorageException;

import net.sf.webdav.ITransaction;
import net.sf.webdav.IWebdavStore;

/**
 * The store under {@link DavServlet}: webdav-servlet's store, with the rename of a folder, the
 * quota check before content is written and the shutdown with the servlet.
 */
public interface WebDavStore extends IWebdavStore {

    /**
     * @return true if the resource was renamed here; false leaves the move to copy and delete.
     */
    boolean renameResource(ITransaction transaction, String oldUri, String newUri);

    /**
     * @throws InsufficientStorageException
     *             if contentLength more bytes at the uri exceed the quota
     */
    void checkQuota(ITransaction transaction, String uri, long contentLength)
        throws InsufficientStorageException;

    /**
     * @return the bytes of all files at or below the uri.
     */
    long getTotalSize(ITransaction transaction, String uri);

    void shutdown();
}
