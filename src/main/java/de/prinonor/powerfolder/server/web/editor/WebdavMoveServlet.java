/*
 * Runs the WebDAV servlet on a LocalFileSystemStore built from the controller and adds its own
 * MOVE handler. The handler checks locks on the source and the destination and holds a temporary
 * lock on the source. It first asks the store to rename the resource, and only when that returns
 * false does it copy and then delete. WebDAV exceptions are mapped to HTTP status codes.
 */
package de.prinonor.powerfolder.server.web.editor;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.webdav.DavServlet;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.webdav.ITransaction;
import net.sf.webdav.methods.AbstractMethod;

/**
 * WebDAV servlet on a {@link LocalFileSystemStore} with its own handling of MOVE.
 */
public class WebdavMoveServlet extends DavServlet {
    private Controller controller;

    public WebdavMoveServlet(Controller controller) {
        super();
        // The controller is required because init builds the store from it.
        Reject.ifNull(controller, "Controller");
        this.controller = controller;
    }

    @Override
    public void init() throws ServletException {
        super.init();
        // The store must be installed before MOVE is added, because the handler reaches it through
        // getDavResource.
        super.initResource(new LocalFileSystemStore(controller), null, null,
                -1, false);
        
        addMethod("MOVE", new MoveMethod());
    }
    
    private LocalFileSystemStore getDavResource() {
        // Valid only after init, which installs the LocalFileSystemStore into resourceStore.
        return (LocalFileSystemStore) resourceStore;
    }
    
    /**
     * Handles WebDAV MOVE. A folder move is done by the resource store directly.
     */
    private class MoveMethod extends AbstractMethod {
        
        @Override
        public void execute(ITransaction context, HttpServletRequest req, HttpServletResponse resp)
                throws IOException, net.sf.webdav.exceptions.LockFailedException {
            String sourceHref = getRelativePath(req);
            Hashtable<String, Integer> errorList = new Hashtable<String, Integer>();

            // A lock conflict on the source or the destination ends with 423 Locked and no body.
            if (!checkLocks(context, req, resp, lockManager, sourceHref)) {
                resp.setStatus(423);
                return; // lock error
            }

            String destinationHeader = req.getHeader("Destination");

            if (destinationHeader == null) {
                resp.sendError(HttpServletResponse.SC_BAD_REQUEST);
                return;
            }

            if (!checkLocks(context, req, resp, lockManager, getDestinationPath(destinationHeader))) {
                resp.setStatus(423);
                return; // destination is locked
            }

            // The token is made unique from the current time and the request's string form; the
            // same token releases the lock in finally.
            String lockToken = "doMove" + System.currentTimeMillis()
                    + req.toString();
            if (!lockManager.lock(context, sourceHref, lockToken,
                    false, 0, 10, true)) {
                // If the source cannot be temporarily locked, a multistatus report marks the
                // destination with 423.
                errorList.put(req.getHeader("Destination"),
                        423);
                sendReport(req, resp, errorList);
                return;
            }

            try {
                String sourcePath = getRelativePath(req);

                String destPath = getDestinationPath(destinationHeader);

                // A true result means the store has already moved it, and nothing else is written
                // here. False falls through to copy and then delete.
                if (getDavResource().renameResource(context, sourcePath, destPath)) {
                    // Handled as a folder move
                    return;
                }
                
                // If the copy step returns false, the source is not deleted.
                if (!permissionChecker.copyResource(context, req, resp)) {
                    return;
                }
                
                // A fresh error list collects delete failures, and a report is sent only if it is
                // non-empty.
                errorList = new Hashtable<String, Integer>();            
                deleteHandler.deleteResource(context, sourceHref, errorList, req,
                        resp);

                if (!errorList.isEmpty())
                    sendReport(req, resp, errorList);
            } catch (net.sf.webdav.exceptions.AccessDeniedException e) {
                // Store exceptions map to 403, 404, 507 or 500, and the temporary lock is released
                // in finally on every path.
                resp.sendError(HttpServletResponse.SC_FORBIDDEN);
            } catch (net.sf.webdav.exceptions.ObjectNotFoundException e) {
                resp.sendError(HttpServletResponse.SC_NOT_FOUND, req.getRequestURI());
            } catch (de.prinonor.powerfolder.server.webdav.exceptions.InsufficientStorageException e) {
                resp.sendError(507, e.getMessage());
            } catch (net.sf.webdav.exceptions.WebdavException e) {
                resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            } finally {
                lockManager.unlockTemporaryLockedObjects(context, sourceHref, lockToken);
            }
        }

        private String getDestinationPath(String destinationHeader) {
            String destPath = destinationHeader;
            // Strip host, if desired
            try {
                URI destUri = new URI(destinationHeader);
                destPath = destUri.getPath();
                if (destPath.startsWith("/webdav")) {
                    destPath = destPath.substring("/webdav".length());
                }
            } catch (URISyntaxException e1) {
            }
            return destPath;
        }

    }
}
