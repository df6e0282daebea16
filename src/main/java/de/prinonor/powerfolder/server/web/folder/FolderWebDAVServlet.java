package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.server.web.security.WebSession;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import net.sf.webdav.ITransaction;
import net.sf.webdav.IWebdavStore;
import net.sf.webdav.StoredObject;
import net.sf.webdav.WebDavServletBean;
import net.sf.webdav.exceptions.AccessDeniedException;
import net.sf.webdav.exceptions.ObjectNotFoundException;
import net.sf.webdav.exceptions.UnauthenticatedException;
import net.sf.webdav.exceptions.WebdavException;

/**
 * WebDAV access to the folders of the logged-in account (Basic auth on /webdav/*):
 * /webdav/&lt;folder name or base64 id&gt;/&lt;path&gt;. The root lists the account's folders; below
 * them the folder's files on disk are read and written, and every change is scanned into the
 * folder.
 */
public class FolderWebDAVServlet extends WebDavServletBean {
    private final Controller controller;

    public FolderWebDAVServlet(Controller controller) {
        this.controller = controller;
    }

    @Override
    public void init() throws ServletException {
        super.init(new FolderStore(), null, null, -1, false);
    }

    /**
     * A request without a body (no Content-Length, not chunked) goes on with length 0: the engine
     * parses every other length as XML, and a PROPFIND without a body means allprop.
     */
    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException
    {
        // The engine deletes (or moves) the children before the entry itself: a folder's root
        // is refused here, before anything in it is touched.
        String[] parts = FolderStore.split(req.getPathInfo());
        if (("DELETE".equals(req.getMethod()) || "MOVE".equals(req.getMethod()))
            && !parts[0].isEmpty() && parts[1].isEmpty())
        {
            resp.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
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

    private class FolderStore implements IWebdavStore {

        @Override
        public ITransaction begin(Principal principal) {
            Account account = WebSession.get();
            return () -> account == null ? null : account::getUsername;
        }

        @Override
        public void checkAuthentication(ITransaction transaction) {
            if (WebSession.get() == null) {
                throw new UnauthenticatedException();
            }
        }

        @Override
        public void commit(ITransaction transaction) {
        }

        @Override
        public void rollback(ITransaction transaction) {
        }

        @Override
        public void createFolder(ITransaction transaction, String uri) {
            Path dir = resolve(uri, true);
            try {
                Files.createDirectories(dir);
            } catch (IOException e) {
                throw new WebdavException(e);
            }
            scan(uri, dir);
        }

        @Override
        public void createResource(ITransaction transaction, String uri) {
            Path file = resolve(uri, true);
            try {
                if (Files.notExists(file)) {
                    Files.createFile(file);
                }
            } catch (IOException e) {
                throw new WebdavException(e);
            }
        }

        @Override
        public InputStream getResourceContent(ITransaction transaction, String uri) {
            try {
                return Files.newInputStream(resolve(uri, false));
            } catch (IOException e) {
                throw new ObjectNotFoundException(uri);
            }
        }

        @Override
        public long setResourceContent(ITransaction transaction, String uri,
            InputStream content, String contentType, String characterEncoding)
        {
            Path file = resolve(uri, true);
            try {
                Files.copy(content, file, StandardCopyOption.REPLACE_EXISTING);
                scan(uri, file);
                return Files.size(file);
            } catch (IOException e) {
                throw new WebdavException(e);
            }
        }

        @Override
        public String[] getChildrenNames(ITransaction transaction, String uri) {
            String[] parts = split(uri);
            List<String> names = new ArrayList<>();
            if (parts[0].isEmpty()) {
                for (FolderInfo foInfo : AbstractPFServlet.getFolders(controller, account(), false, 0)) {
                    names.add(foInfo.getName());
                }
                return names.toArray(new String[0]);
            }
            Path dir = resolve(uri, false);
            Folder folder = folder(parts[0], false);
            try (Stream<Path> children = Files.list(dir)) {
                children.filter(p -> !p.equals(folder.getSystemSubDir()))
                    .forEach(p -> names.add(p.getFileName().toString()));
            } catch (IOException e) {
                throw new ObjectNotFoundException(uri);
            }
            return names.toArray(new String[0]);
        }

        @Override
        public long getResourceLength(ITransaction transaction, String uri) {
            try {
                return Files.size(resolve(uri, false));
            } catch (IOException e) {
                return 0;
            }
        }

        @Override
        public void removeObject(ITransaction transaction, String uri) {
            if (split(uri)[1].isEmpty()) {
                throw new AccessDeniedException(uri);
            }
            Path path = resolve(uri, true);
            try (Stream<Path> all = Files.walk(path)) {
                all.sorted(Comparator.reverseOrder()).forEach(p -> {
                    try {
                        Files.delete(p);
                    } catch (IOException e) {
                        throw new WebdavException(e);
                    }
                });
            } catch (IOException e) {
                throw new ObjectNotFoundException(uri);
            }
            scan(uri, path);
        }

        @Override
        public StoredObject getStoredObject(ITransaction transaction, String uri) {
            StoredObject so = new StoredObject();
            if (split(uri)[0].isEmpty()) {
                so.setFolder(true);
                so.setCreationDate(new Date(0));
                so.setLastModified(new Date(0));
                return so;
            }
            Path path;
            try {
                path = resolve(uri, false);
            } catch (ObjectNotFoundException e) {
                return null;
            }
            if (Files.notExists(path)) {
                return null;
            }
            try {
                so.setFolder(Files.isDirectory(path));
                Date modified = new Date(Files.getLastModifiedTime(path).toMillis());
                so.setLastModified(modified);
                so.setCreationDate(modified);
                so.setResourceLength(so.isFolder() ? 0 : Files.size(path));
            } catch (IOException e) {
                throw new WebdavException(e);
            }
            return so;
        }

        private Account account() {
            Account account = WebSession.get();
            if (account == null) {
                throw new UnauthenticatedException();
            }
            return account;
        }

        /**
         * @return [folder name, relative path], both without slashes at the ends.
         */
        private static String[] split(String uri) {
            String path = uri == null ? "" : uri.replace('\\', '/');
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            int slash = path.indexOf('/');
            return slash < 0 ? new String[]{path, ""}
                : new String[]{path.substring(0, slash), path.substring(slash + 1)};
        }

        private Folder folder(String name, boolean write) {
            Account account = account();
            FolderInfo foInfo = RequestAnalyzer.getFolderForWebDAV(controller, account, name);
            if (foInfo == null) {
                throw new ObjectNotFoundException(name);
            }
            if (write ? !account.hasPermission(FolderPermission.readWrite(foInfo))
                : !account.hasReadPermissions(foInfo))
            {
                throw new AccessDeniedException(name);
            }
            Folder folder = foInfo.getFolder(controller);
            if (folder == null) {
                Server.getInstance(controller).getFolderMounter().mountFolder(foInfo);
                folder = foInfo.getFolder(controller);
            }
            if (folder == null) {
                throw new ObjectNotFoundException(name);
            }
            return folder;
        }

        /**
         * The disk path of a URI below a folder; paths leaving the folder or into its system
         * directory are refused.
         */
        private Path resolve(String uri, boolean write) {
            String[] parts = split(uri);
            if (parts[0].isEmpty()) {
                throw new AccessDeniedException(uri);
            }
            Folder folder = folder(parts[0], write);
            Path base = folder.getLocalBase().toAbsolutePath().normalize();
            Path path = base.resolve(parts[1]).normalize();
            if (!path.startsWith(base) || path.startsWith(folder.getSystemSubDir().toAbsolutePath().normalize())) {
                throw new AccessDeniedException(uri);
            }
            return path;
        }

        private void scan(String uri, Path path) {
            Folder folder = folder(split(uri)[0], true);
            folder.scanChangedFile(FileInfoFactory.lookupInstance(folder, path));
        }
    }
}
