package de.prinonor.powerfolder.server.webdav;

import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.server.webdav.exceptions.InsufficientStorageException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import net.sf.webdav.IMethodExecutor;
import net.sf.webdav.ITransaction;
import net.sf.webdav.WebDavServletBean;
import net.sf.webdav.exceptions.AccessDeniedException;
import net.sf.webdav.locking.ResourceLocks;
import net.sf.webdav.methods.DoCopy;
import net.sf.webdav.methods.DoDelete;

/**
 * The WebDAV engine: webdav-servlet's servlet, giving its subclasses the parts that their own
 * method handlers use and the engine keeps to itself (its lock table and method table, read
 * once after its init), and DELETE and COPY handlers on that lock table. DELETE of the root or of
 * a folder's root is left to the store whole, before anything below it is deleted; PUT and COPY
 * are checked against the store's quota before anything is written.
 */
public class DavServlet extends WebDavServletBean {

    protected WebDavStore resourceStore;
    protected ResourceLocks lockManager;
    /** The COPY handler: a move copies through it before it deletes the source. */
    protected DoCopy permissionChecker;
    protected DoDelete deleteHandler;
    private Map<String, IMethodExecutor> methods;

    /**
     * Starts the engine on the store (see {@link WebDavServletBean#init(net.sf.webdav.IWebdavStore,
     * String, String, int, boolean)}).
     */
    protected void initResource(WebDavStore store, String dftIndexFile,
        String insteadOf404, int noContentLengthHeaders, boolean lazyFolderCreationOnPut)
        throws ServletException
    {
        init(store, dftIndexFile, insteadOf404, noContentLengthHeaders,
            lazyFolderCreationOnPut);
        resourceStore = store;
        lockManager = engineField("_resLocks");
        methods = engineField("_methodMap");
        deleteHandler = new DoDelete(store, lockManager, false) {
            @Override
            public void deleteResource(ITransaction transaction, String path,
                Hashtable<String, Integer> errorList, HttpServletRequest req,
                HttpServletResponse resp) throws IOException
            {
                // The root and a folder's root: the store removes or refuses it whole, before
                // the engine would delete what lies below it. A refused folder removal is 403.
                if (path.replaceAll("^/+|/+$", "").indexOf('/') < 0
                    && store.getStoredObject(transaction, path) != null)
                {
                    try {
                        store.removeObject(transaction, path);
                    } catch (SecurityException | IllegalArgumentException e) {
                        throw new AccessDeniedException(e.getMessage());
                    }
                    resp.setStatus(HttpServletResponse.SC_NO_CONTENT);
                    return;
                }
                super.deleteResource(transaction, path, errorList, req, resp);
            }
        };
        permissionChecker = new DoCopy(store, lockManager, deleteHandler, false);
        addMethod("DELETE", deleteHandler);
        addMethod("COPY", quotaChecked(permissionChecker));
        addMethod("PUT", quotaChecked(methods.get("PUT")));
        addMethod("GET", refusalForbidden(methods.get("GET")));
        addMethod("HEAD", refusalForbidden(methods.get("HEAD")));
    }

    protected void addMethod(String method, IMethodExecutor handler) {
        methods.put(method, handler);
    }

    /**
     * A request without a body (no Content-Length, not chunked) goes on with length 0: the engine
     * parses every other length as XML, and a PROPFIND without a body means allprop.
     */
    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException
    {
        if (req.getContentLength() < 0 && req.getHeader("Transfer-Encoding") == null) {
            req = new HttpServletRequestWrapper(req) {
                @Override
                public int getContentLength() {
                    return 0;
                }
            };
        }
        super.service(req, resp);
    }

    @Override
    public void destroy() {
        if (resourceStore != null) {
            resourceStore.shutdown();
        }
        super.destroy();
    }

    /**
     * The PUT (content length) or COPY (size of the source at the destination) that exceeds the
     * quota is answered 507 before the method runs; one the user may not write, 403.
     */
    private IMethodExecutor quotaChecked(IMethodExecutor method) {
        return (transaction, req, resp) -> {
            String path = req.getPathInfo() == null ? "/" : req.getPathInfo();
            String destination = req.getHeader("Destination");
            try {
                if (destination == null) {
                    resourceStore.checkQuota(transaction, path,
                        Math.max(0, req.getContentLengthLong()));
                } else {
                    resourceStore.checkQuota(transaction, destinationPath(req, destination),
                        resourceStore.getTotalSize(transaction, path));
                }
            } catch (InsufficientStorageException e) {
                resp.sendError(507, e.getMessage());
                return;
            } catch (AccessDeniedException e) {
                resp.sendError(HttpServletResponse.SC_FORBIDDEN);
                return;
            }
            method.execute(transaction, req, resp);
        };
    }

    /**
     * A GET or HEAD of a resource the user may not read is answered 403 (the engine lets the
     * store's refusal through as a server error).
     */
    private static IMethodExecutor refusalForbidden(IMethodExecutor method) {
        return (transaction, req, resp) -> {
            try {
                method.execute(transaction, req, resp);
            } catch (AccessDeniedException e) {
                resp.sendError(HttpServletResponse.SC_FORBIDDEN);
            }
        };
    }

    private static String destinationPath(HttpServletRequest req, String destination) {
        String path = destination;
        try {
            path = new URI(destination).getPath();
        } catch (URISyntaxException e) {
            // Taken as a path
        }
        String prefix = req.getContextPath() + req.getServletPath();
        return path != null && path.startsWith(prefix) ? path.substring(prefix.length()) : path;
    }

    @SuppressWarnings("unchecked")
    private <T> T engineField(String name) throws ServletException {
        try {
            Field field = WebDavServletBean.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new ServletException("WebDAV engine without " + name, e);
        }
    }
}
