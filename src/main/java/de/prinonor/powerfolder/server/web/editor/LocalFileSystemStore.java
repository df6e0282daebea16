/*
 * Serves WebDAV requests from the account's synchronized folders on local disk, mapping URIs of
 * the form /folderName/relative/path to folder files. Nearly every operation first resolves its
 * URI through getFileInfo. It checks that WebDAV is enabled, that a caller is logged in, that the
 * path stays inside the folder and that the account has read permission, and write permission when
 * asked. It then returns the folder's known FileInfo or a lookup instance. Writes go straight to
 * disk and then ask the owning Folder to rescan the changed file, while URIs naming only a folder
 * create, rename or remove whole folders through the FolderService. Transactions only carry the
 * Principal. The account comes from AuthSupport's current account first and from that principal
 * second.
 */
package de.prinonor.powerfolder.server.web.editor;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.disk.dao.FileInfoDAO;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.archive2.AccountDetailsCollector;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.core.exception.MaximumFoldersReachedException;
import de.prinonor.powerfolder.server.web.security.AccountPrincipal;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.server.webdav.WebDavStore;
import de.prinonor.powerfolder.server.webdav.exceptions.ConflictException;
import de.prinonor.powerfolder.server.webdav.exceptions.InsufficientStorageException;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.sf.webdav.ITransaction;
import net.sf.webdav.StoredObject;
import net.sf.webdav.exceptions.AccessDeniedException;
import net.sf.webdav.exceptions.ObjectNotFoundException;
import net.sf.webdav.exceptions.WebdavException;

/**
 * WebDAV local file system access implementation
 */
public class LocalFileSystemStore extends PFComponent implements WebDavStore {

    /**
     * Size in bytes of both the output buffer and the copy chunk in setResourceContent, i.e. 64
     * KiB.
     */
    private static int bufferSize = 65536;

    public LocalFileSystemStore(Controller controller) {
        super(controller);
    }

    /**
     * Wraps the caller's principal so that getAccount can recover the account from it later. No
     * other state is opened.
     */
    @Override
    public ITransaction begin(Principal principal) throws WebdavException {
        if (isFine()) {
            logFine("LocalFileSystemStore.begin()");
        }
        return new PrincipalTransaction(principal);
    }

    /**
     * Only logs. A missing login is refused per operation inside getFileInfo instead.
     */
    @Override
    public void checkAuthentication(ITransaction requestContext)
        throws SecurityException {
        if (isFine()) {
            logFine("LocalFileSystemStore.checkAuthentication()");
        }
    }

    /**
     * Nothing is buffered per transaction, since writes already reach the disk during the request,
     * so commit only logs.
     */
    @Override
    public void commit(ITransaction requestContext) throws WebdavException {
        if (isFine()) {
            logFine("LocalFileSystemStore.commit()");
        }
    }

    /**
     * Only logs: changes already written to disk during the request stay in place.
     */
    @Override
    public void rollback(ITransaction requestContext)
        throws WebdavException {
        if (isFine()) {
            logFine("LocalFileSystemStore.rollback()");
        }
    }

    /**
     * Three cases: a folder-only URI unknown to the account creates a new top-level folder through
     * the FolderService. A deeper URI under an unknown folder creates plain directories below the
     * user's subdirectory of the folders base directory. A URI that resolves to a FileInfo creates
     * the directory at its disk path and rescans it.
     */
    @Override
    public void createFolder(ITransaction requestContext, String uri)
        throws WebdavException {
        if (isFine()) {
            logFine("LocalFileSystemStore.createFolder(" + uri + ')');
        }
        // Passing true demands write permission on the folder. A null result means the first path
        // segment names no folder of the account.
        FileInfo fileInfo = getFileInfo(requestContext, uri, true);

        if (fileInfo == null) {
            final String normalizedUri = normalizePath(uri);
            // Create base dir
            String folderName = getFolderName(normalizedUri);
            String relativeName = getSafeRelativeName(normalizedUri);
            // E.g. /Photos gives folder name Photos and a null relative name, so a new top folder
            // is created.
            if (StringUtils.isBlank(relativeName)
                && StringUtils.isNotBlank(folderName))
            {
                FolderInfo folderInfo = FolderInfoFactory
                    .newTopFolder(folderName);
                FolderService folderService = ServiceRegistry
                    .getService(getController(), FolderService.class);
                try {
                    folderService.createFolder(folderInfo, SyncProfile
                        .getDefault(getController()));
                } catch (IllegalStateException | IllegalArgumentException e) {
                    // Rejections of the name or state by the folder service are reported as a
                    // WebDAV conflict.
                    throw new ConflictException();
                } catch (MaximumFoldersReachedException ex) {
                    throw new AccessDeniedException("Maximum number of folders for account " + getAccount(requestContext).getUsername() + " reached. Please upgrade your account. " + uri + '.');
                }
            } else if (StringUtils.isNotBlank(relativeName)
                && StringUtils.isNotBlank(folderName))
            {
                // Directories go below base/<username>/<folderName>, e.g.
                // base/<username>/Photos/2020 for /Photos/2020.
                Path path = getController().getFolderRepository()
                    .getFoldersBasedir().resolve(getAccount(requestContext).getUsername());
                // resolveSafePath gives null when the folder name or the relative part would
                // escape the base through '..' or an absolute path.
                path = resolveSafePath(path, folderName, relativeName);
                if (path == null) {
                    logWarning(uri + ": Refused, resolves outside of the folder");
                    throw createError("Illegal path: " + uri);
                }
                // An existing path is left as it is, so a repeated request does nothing here.
                if (Files.notExists(path)) {
                    try {
                        Files.createDirectories(path);
                    } catch (IOException e) {
                        throw new WebdavException("Failed to create local sub directories for WebDAV resource: " + uri + '.');
                    }
                }
            } else {
                throw new WebdavException("Cannot create folder: " + uri + '.');
            }
        } else {
            // The URI maps to a folder of the account: the directory is created at the FileInfo's
            // disk location.
            Path file = getDiskFile(fileInfo);
            Folder folder = getFolderOf(fileInfo);
            if (folder == null || file == null) {
                throw new ObjectNotFoundException("createFolder: Folder or file not found: "
                    + uri + ". " + folder + ", "
                    + file);
            }
            try {
                // createDirectories also creates missing parents and does not fail when the
                // directory already exists.
                Files.createDirectories(file);
            } catch (IOException e) {
                throw new WebdavException("Cannot create directory: " + uri
                    + ". " + e);
            }
            // The rescan makes the folder record the new directory as a change made by this
            // account.
            folder.scanChangedFile(getAccountInfo(requestContext), fileInfo);
        }
    }

    /**
     * Creates an empty file at the mapped disk location. Files.createFile fails when the file
     * already exists, and that surfaces as a WebdavException.
     */
    @Override
    public void createResource(ITransaction requestContext, String uri)
        throws WebdavException
    {
        if (isFine()) {
            logFine("LocalFileSystemStore.createResource(" + uri + ')');
        }
        FileInfo fileInfo = getFileInfo(requestContext, uri, true);
        if (fileInfo == null) {
            throw new ObjectNotFoundException("Item not found for " + uri);
        }
        Folder folder = getFolderOf(fileInfo);
        Path file = getDiskFile(fileInfo);
        if (folder == null || file == null) {
            throw new ObjectNotFoundException(
                "createResource: Folder or file not found: " + uri + ". "
                    + folder + ", " + file);
        }
        try {
            Files.createFile(file);
        } catch (IOException e) {
            throw new WebdavException("cannot create file: " + uri);
        }
        // The rescan registers the new empty file with the folder on behalf of the account.
        folder.scanChangedFile(getAccountInfo(requestContext), fileInfo);
    }

    /**
     * Streams the request body onto the mapped file and returns the file's size on disk
     * afterwards, or -1 when the size cannot be read.
     */
    @Override
    public long setResourceContent(ITransaction requestContext,
        String uri, InputStream content, String contentType,
        String characterEncoding) throws WebdavException
    {
        if (isFine()) {
            logFine("LocalFileSystemStore.setResourceContent(" + uri + ')');
        }

        FileInfo fileInfo = getFileInfo(requestContext, uri, true);
        Path file = getDiskFile(fileInfo);
        Folder folder = getFolderOf(fileInfo);
        if (folder == null || file == null) {
            throw new ObjectNotFoundException(
                "setResourceContent: Folder or file not found: " + uri + ". "
                    + folder + ", " + file);
        }
        // The version on disk is kept in the archive before it is overwritten.
        FileInfo known = folder.getFile(fileInfo);
        // Only a live, non-empty known version is archived. New files and zero-byte files skip
        // this step, and an archive failure aborts before the file is touched.
        if (known != null && !known.isDeleted() && known.getSize() > 0) {
            try {
                folder.getFileArchiver().archive(known, file, false);
            } catch (IOException e) {
                throw new WebdavException(e);
            }
        }
        // With default options Files.newOutputStream creates or truncates the file, so the old
        // content is gone from this point on.
        try (OutputStream out = new BufferedOutputStream(
            Files.newOutputStream(file), bufferSize)) {
            final byte[] data = new byte[bufferSize];
            // Copies in bufferSize chunks until read returns -1. Try-with-resources closes the
            // stream before the finally block rescans, so the scan sees the flushed file.
            for (int bytes; (bytes = content.read(data, 0, data.length)) != -1;)
            {
                out.write(data, 0, bytes);
            }
        } catch (IOException ioe) {
            logWarning("LocalFileSystemStore.setResourceContent(" + uri
                + ") failed: " + ioe);
            throw new WebdavException(ioe);
        } finally {
            // No matter what, notify folder about the "change".
            folder.scanChangedFile(
                getAccountInfo(requestContext), fileInfo);
        }

        // The size is read from disk after writing. -1 is returned when it cannot be read even
        // though the write succeeded.
        long length = -1L;
        try {
            length = Files.size(file);
        } catch (SecurityException | IOException sec) {
            logWarning("LocalFileSystemStore.setResourceContent(" + uri
                + ") failed\nCan't get Files.size(file): " + sec);
        }
        return length;
    }

    /**
     * The root lists the account's folder names. A directory lists entries from its folder's file
     * index. A file or a path missing on disk yields null.
     */
    @Override
    public String[] getChildrenNames(ITransaction requestContext,
        String uri) throws WebdavException
    {
        if (isFine()) {
            logFine("LocalFileSystemStore.getChildrenNames(" + uri + ')');
        }
        if (isRootUri(uri)) {
            Account account = getAccount(requestContext);
            Collection<FolderInfo> folders = AbstractPFServlet.getFolders(getController(), account, true, -1);
            String[] folderNames = new String[folders.size()];
            int idx = 0;
            for (FolderInfo folder : folders) {
                folderNames[idx++] = folder.getName().replace("_", "_").trim();
            }
            return folderNames;
        }

        // First, get the file handle as used in this system
        FileInfo fInfo = getFileInfo(requestContext, uri, false);
        Path diskFile = getDiskFile(fInfo);

        String[] list = null;
        // A null list, not an empty array, is returned when the disk path is missing or is not a
        // directory.
        if (diskFile != null && Files.isDirectory(diskFile)) {
            Folder folder = getFolderOf(fInfo);
            FileInfoDAO fileInfoDAO = folder
                .getDAO();
            FileInfoCriteria criteria = new FileInfoCriteria();
            // The index query is limited to this folder and to the directory's relative name.
            criteria.addMySelf(folder);
            criteria.setPath(fInfo.getRelativeName());
            // Children come from the folder's file index, not from the disk listing. Entries that
            // are system, excluded by the folder's filter or not readable by the account at their
            // path are hidden.
            Collection<FileInfo> dirFiles = fileInfoDAO.findFilesFast(criteria);
            List<String> names = new ArrayList<>();
            for (FileInfo fileInfo : dirFiles) {
                String filenameOnly = fileInfo.getFilenameOnly();
                // Ignore all system files
                if (!PathUtils.isInSystemSubDir(filenameOnly)) {
                    // Read permission is checked for each child's own path, so a listed directory
                    // can still hide some of its entries.
                    if (!folder.getDiskItemFilter().isExcluded(filenameOnly) && getAccount(requestContext)
                        .hasReadPermissions(folder.getInfo(), fileInfo.getRelativeName())) {
                        names.add(filenameOnly);
                    }
                }
            }
            list = names.toArray(new String[names.size()]);
        }
        return list;
    }

    /**
     * Deleting the URI of a folder's base directory removes the whole folder through the
     * FolderService. Any other path is removed locally within the folder and attributed to the
     * account.
     */
    @Override
    public void removeObject(ITransaction requestContext, String uri)
        throws WebdavException
    {
        if (isFine()) {
            logFine("LocalFileSystemStore.removeObject(" + uri + ')');
        }
        FileInfo fileInfo = getFileInfo(requestContext, uri, true);
        Folder folder = getFolderOf(fileInfo);
        if (folder == null) {
            throw new WebdavException(
                "removeObject: Folder or file not found: " + uri);
        }

        // When requested file info represents the base folder -> delete
        // complete folder
        if (folder.getBaseDirectoryInfo().equals(fileInfo)) {
            ServiceRegistry.getService(getController(), FolderService.class)
                .removeFolder(folder.getInfo(), true, true);
            // For a folder whose name contains "New folder", its stored FolderInfo record is
            // deleted as well after the removal.
            if (folder.getName().contains("New folder")) {
                DAOProvider.getInstance(getController()).getFolderInfoDAO()
                    .delete(folder.getInfo());
            }
        } else {
            Account account = getAccount(requestContext);
            // Without an account the removal is made with a null AccountInfo.
            folder.removeFilesLocal(
                account != null ? account.createInfo() : null, fileInfo);
        }
    }

    /**
     * The root has no content, so null is returned. For other paths the caller receives an open
     * buffered stream on the disk file and must close it.
     */
    @Override
    public InputStream getResourceContent(ITransaction requestContext,
        String uri) throws WebdavException
    {
        if (isFine()) {
            logFine("LocalFileSystemStore.getResourceContent(" + uri + ')');
        }
        if (isRootUri(uri)) {
            return null;
        }
        FileInfo fileInfo = getFileInfo(requestContext, uri, false);
        Path file = getDiskFile(fileInfo);
        try {
            return new BufferedInputStream(Files.newInputStream(file));
        } catch (IOException e) {
            logWarning("LocalFileSystemStore.getResourceContent(" + uri
                + ") failed");
            throw new WebdavException(e);
        }
    }

    /**
     * Lookup instances from getFileInfo are sized from the disk file. Entries the folder already
     * knows report their recorded size.
     */
    @Override
    public long getResourceLength(ITransaction requestContext, String uri)
        throws WebdavException
    {
        if (isFine()) {
            logFine("LocalFileSystemStore.getResourceLength(" + uri + ')');
        }
        FileInfo fileInfo = getFileInfo(requestContext, uri, false);

        try {
            return fileInfo.isLookupInstance() ? Files
                .size(getDiskFile(fileInfo)) : fileInfo.getSize();
        } catch (IOException e) {
            throw new WebdavException(e);
        }
    }

    /**
     * Builds the WebDAV metadata for a URI: the root is a synthetic folder dated now, an existing
     * disk path reports its type, modification time and size, and a base directory absent from
     * disk becomes an empty folder dated at the epoch. Anything else yields null.
     */
    @Override
    public StoredObject getStoredObject(ITransaction requestContext,
        String uri)
    {
        StoredObject resourceInfo = null;
        if (isFine()) {
            logFine("LocalFileSystemStore.getStoredObject(" + uri + ')');
        }
        if (isRootUri(uri)) {
            resourceInfo = new StoredObject();
            resourceInfo.setFolder(true);
            Date now = new Date();
            resourceInfo.setCreationDate(now);
            resourceInfo.setLastModified(now);
            resourceInfo.setResourceLength(0L);
            return resourceInfo;
        }

        FileInfo fileInfo = getFileInfo(requestContext, uri, false);
        if (fileInfo == null) {
            return null;
        }
        Path file = getDiskFile(fileInfo);
        // A null disk path or a file not yet on disk falls through to the base directory check
        // below.
        if (file != null && Files.exists(file)) {
            try {
                final long fileSize = fileInfo.isLookupInstance() ? Files
                    .size(file) : fileInfo.getSize();
                resourceInfo = new StoredObject();
                resourceInfo.setFolder(Files.isDirectory(file));
                final Date lastModified = new Date(Files
                    .getLastModifiedTime(file).toMillis());
                // No separate creation time is read, so the last-modified time is used for both
                // dates.
                resourceInfo.setCreationDate(lastModified);
                resourceInfo.setLastModified(lastModified);
                // Consider file size as length
                resourceInfo.setResourceLength(fileSize);
            } catch (IOException e) {
                // After an I/O error resourceInfo stays null, so the resource is reported as
                // absent.
                logWarning(e.getMessage());
            }
        } else {
            // File not on disk. Maybe an empty base directory?
            if (fileInfo.isBaseDirectory()) {
                resourceInfo = new StoredObject();
                resourceInfo.setFolder(true);
                resourceInfo.setLastModified(new Date(0L));
                resourceInfo.setCreationDate(new Date(0L));
                resourceInfo.setResourceLength(0L);
            }
        }
        return resourceInfo;
    }

    /**
     * Renames only a folder's base directory to a new top-level name. Every other move returns
     * false, as does a rename the folder service declines.
     */
    @Override
    public boolean renameResource(ITransaction requestContext,
        String oldUri, String newUri)
    {
        Account account = getAccount(requestContext);
        Folder oldFolder = getFolder(account, oldUri);
        FileInfo oldFileInfo = getFileInfo(requestContext, oldUri, true);
        FileInfo newFileInfo = getFileInfo(requestContext, newUri, true);
        Folder newFolder = getFolder(account, newUri);
        // Only renaming of a base folder to a new top level name
        boolean rename = oldFileInfo != null && oldFileInfo.isBaseDirectory()
                && newFileInfo == null && newFolder == null
            && newUri.indexOf('/') >= 0
            && newUri.lastIndexOf('/') == newUri.indexOf('/');
        // E.g. /Old to /New qualifies, since /New has exactly one '/', names no folder and yields
        // no FileInfo. /Old to /New/Sub or /New/ is refused, because their first and last '/'
        // differ.
        if (rename) {
            // Every '/' is removed, so /New becomes the folder name New.
            String newName = newUri.replace("/", "").trim();
            FolderService folderService = ServiceRegistry.getService(
                getController(), FolderService.class);
            if (folderService.renameFolder(oldFolder.getInfo(), newName)) {
                logInfo(oldFolder.getInfo() + ": Renamed to "
                        + newName + " by " + account);
                return true;
            }
        }
        return false;
    }

    // Private helper methods ************************************************

    /**
     * Attempts to determine the corresponding FileInfo for a given uri
     */
    private FileInfo getFileInfo(ITransaction requestContext, String uri,
        boolean allowWriteAccess)
    {
        // The checks run in this order: WebDAV enabled, then logged in, then path safety.
        // createError yields a AccessDeniedException, so each of these failures surfaces as
        // forbidden.
        if (!ConfigurationEntry.WEB_DAV_ENABLED.getValueBoolean(getController())) {
            throw createError("WebDAV disabled");
        }
        // The account is taken from AuthSupport first and from the transaction principal second.
        Account account = getAccount(requestContext);
        if (account == null) {
            throw createError("Not logged in");
        }

        if (isFine()) {
            logFine("Request to URI: " + uri);
        }

        // E.g. //Photos//a/b/ normalizes to /Photos/a/b with the relative name a/b. An unsafe
        // relative part throws here, before any folder is looked up.
        String normalizedUri = normalizePath(uri);
        String relativeName = getSafeRelativeName(normalizedUri);

        if (PathUtils.isInSystemSubDir(normalizedUri)) {
            // Control characters are masked as '?' so the logged URI cannot break the log line.
            logWarning(normalizedUri.replaceAll("\\p{Cntrl}", "?") + ": Refused for "
                    + account.getUsername() + ", names the system directory");
            throw createError("Illegal path: " + normalizedUri);
        }

        // Handle special desktop.ini file
        if (normalizedUri.endsWith("desktop.ini")) {
            // Any URI ending in desktop.ini, in whatever folder, is answered with the first live
            // desktop.ini found among the account's loaded folders, or null.
            return getDesktopIniFile(account);
        }

        // Keep folder, to refactor later to actual file
        Folder folder = getFolder(account, normalizedUri);
        FolderInfo folderInfo = null;
        // A folder that is still not loaded after getFolder's mount attempt is accepted when the
        // account can see its FolderInfo, so the permission checks still run against it.
        if (folder != null) {
            folderInfo = folder.getInfo();
        } else {
            // Folder not loaded, look up its info only
            folderInfo = getFolderInfo(account, normalizedUri);
            if (folderInfo == null) {
                // A first segment that names no folder of the account yields null. createFolder
                // treats this as a folder to create, and the other callers treat it as not found.
                return null;
            }
        }

        // Write permission is judged for the whole folder, while read permission below is judged
        // for the exact relative path.
        if (allowWriteAccess && !account.hasWritePermissions(folderInfo)) {
            throw createError(account.getUsername() + " has no write permission to " + normalizedUri);
        }

        // A folder-only URI has a null relative name, and the empty name then stands for the
        // folder itself.
        if (relativeName == null) {
            relativeName = "";
        }
        if (relativeName.contains(Constants.POWERFOLDER_SYSTEM_SUBDIR)) {
            // The system subdirectory is not served through WebDAV
            return null;
        }
        if (!account.hasReadPermissions(folderInfo, relativeName)) {
            throw createError(account.getUsername() + " has no read permission to " + normalizedUri);
        }

        // Find fileInfo
        FileInfo fileInfo = FileInfoFactory.lookupInstance(folderInfo,
            relativeName);

        // Use the known file if it exists
        FileInfo localFileInfo = folder != null ? folder.getFile(fileInfo) : null;
        // When the folder's index knows the file, its entry replaces the lookup instance. A file
        // absent from the index, or any file of an unloaded folder, stays a lookup instance.
        if (localFileInfo != null) {
            fileInfo = localFileInfo;
        }
        return fileInfo;
    }

    /**
     * Finds the desktop.ini file in the loaded folders of the account.
     *
     * @param account account
     * @return corresponding desktop.ini file or null if not existing
     */
    private FileInfo getDesktopIniFile(Account account) {

        // The list is copied so that the personal-files folder can be put first without changing
        // the account's own list.
        List<FolderInfo> folders = new LinkedList<>(account.getFolders());
        if (account.getFolderPersonalFiles() != null) {
            folders.add(0, account.getFolderPersonalFiles());
        }
        for (FolderInfo folderInfo : folders) {
            if (folderInfo.getFolder(getController()) == null) {
                // Not a loaded folder, skip.
                continue;
            }
            FileInfo fileInfo = FileInfoFactory.lookupInstance(folderInfo,
                "desktop.ini").getLocalFileInfo(
                getController().getFolderRepository());
            // A deleted desktop.ini does not count, and the search moves on to the next folder.
            if (fileInfo != null && !fileInfo.isDeleted()) {
                return fileInfo;
            }
        }
        return null;
    }

    private Folder getFolder(Account account, String uri) {
        // Returns the folder named by the URI's first segment, mounting it when needed, or null
        // when the account has no such folder.
        if (StringUtils.isBlank(uri)) {
            throw createError("Illegal uri: blank");
        }

        try {
            if (StringUtils.isBlank(getFolderName(uri))) {
                throw createError("Illegal uri: " + uri);
            } else {
                String folderName = getFolderName(uri);
                Folder folder = getFolderForAccount(account, folderName);
                if (folder == null) {
                    logFine("Folder " + folderName + " not found for account "
                        + account.getUsername() + " at uri " + uri);
                }
                return folder;
            }
        } catch (WebdavException ex) {
            // WebDAV errors, including the access refusals, pass through unchanged. Any other
            // failure is wrapped together with the URI.
            throw ex;
        } catch (Exception e) {
            throw new WebdavException(
                "Unable to get folder from URI: " + uri + ". " + e, e);
        }
    }

    /**
     * Returns the text between the first character and the next '/', URL-decoded as UTF-8, e.g.
     * /My%20Docs/a.txt gives My Docs. The first character is always skipped, so the URI must start
     * with '/'.
     */
    static String getFolderName(String uri) {
        Reject.ifNull(uri, "URI");
        int pos = uri.indexOf('/', 1);
        if (pos == -1) {
            pos = uri.length();
        }
        try {
            String folderName = URLDecoder.decode(uri.substring(1, pos),
                "UTF-8");
            // Decoding can turn %2F into '/', so the decoded name is checked again. '.' is refused
            // because it would resolve to the base directory itself.
            if (!FileInfo.isSafeRelativeName(folderName)
                || folderName.indexOf('/') >= 0 || ".".equals(folderName))
            {
                throw new AccessDeniedException("Illegal folder name: " + uri);
            }
            return folderName;
        } catch (UnsupportedEncodingException e) {
            throw new WebdavException("Unable to get folder from URI: " + uri
                + ". " + e, e);
        }
    }

    /**
     * Prepares a WebDAV URI for processing: removes duplicate and trailing
     * '/'.
     *
     * @param uri
     *            The WebDAV URI to be normalized.
     * @return The normalized URI.
     */
    static String normalizePath(String uri) {
        // Remove duplicate '/' first.
        String duplex = uri.replaceAll("/{2,}", "/");
        // Ignore trailing '/'
        String result = duplex;
        // After the collapse at most one trailing '/' remains, so cutting a single character is
        // enough. E.g. /a//b// becomes /a/b/ and then /a/b, and the root / becomes an empty
        // string.
        if (duplex.endsWith("/")) {
            result = duplex.substring(0, duplex.length() - 1);
        }
        return result;
    }

    /**
     * Check if a given relative filename is unsafe.
     *
     * @param relativeFilename
     *            the relative filename to check.
     * @return true if the given filename is not null and not a safe relative
     *         name.
     */
    static boolean isUnsafeRelativeName(final String relativeFilename) {
        // null counts as safe because it only means the URI names the folder itself.
        return relativeFilename != null
            && !FileInfo.isSafeRelativeName(relativeFilename);
    }

    /**
     * Resolve a folder and relative filename to an disk absolute file name.
     * The file or directory does not have to exist.
     *
     * @param base
     *            the base directory
     * @param folderName
     *            the name of the folder
     * @param relativeFilename
     *            the name of the file. e.g. "File" or "Sub/File".
     * @return the resolved disk filename of the path or null if it resolves
     *         outside of the folder.
     */
    static Path resolveSafePath(Path base, String folderName,
        String relativeFilename)
    {
        // Normalizing first resolves '.' and '..' before the comparisons. E.g. base /data, folder
        // Photos and relative ../Other/x give /data/Other/x, which is not under /data/Photos, so
        // the result is null. The folder name ../x gives /x, whose parent is not /data.
        base = base.normalize();
        Path folder = base.resolve(folderName).normalize();
        Path file = folder.resolve(relativeFilename).normalize();
        if (!base.equals(folder.getParent()) || !file.startsWith(folder)) {
            return null;
        }
        return file;
    }

    /**
     * Throws an access refusal for an unsafe relative part and returns null for folder-only URIs.
     */
    private String getSafeRelativeName(String uri) {
        String relativeName = getRelativeName(uri);
        if (isUnsafeRelativeName(relativeName)) {
            logWarning(uri + ": Refused, leaves the folder");
            throw createError("Illegal path: " + uri);
        }

        return relativeName;
    }

    /**
     * E.g. /Photos/2020/a.jpg gives 2020/a.jpg and /Photos gives null. Unlike the folder name, the
     * result is not URL-decoded.
     */
    static String getRelativeName(String uri) {
        try {
            int pos = uri.indexOf('/', 1);
            // Uri names the folder only.
            if (pos == -1) {
                return null;
            }
            return uri.substring(pos + 1, uri.length());
        } catch (Exception e) {
            throw new WebdavException("Unable to get relative name from URI: "
                + uri + ". " + e, e);
        }
    }

    /**
     * Resolves the name to a FolderInfo the account may use through RequestAnalyzer and mounts
     * that folder on demand. The result is null when the name is unknown or the folder is still
     * not loaded.
     */
    private Folder getFolderForAccount(Account account, String folderName) {
        Reject.ifNull(account, "Account is null");
        final FolderInfo foInfo = RequestAnalyzer.getFolderForWebDAV(getController(), account,
            folderName);
        if (foInfo == null) {
            return null;
        }
        if (foInfo.getFolder(getController()) == null) {
            Server.getInstance(getController()).getFolderMounter()
                .mountFolder(foInfo);
        }
        return foInfo.getFolder(getController());
    }

    /**
     * Like getFolder but without mounting, for callers that only need the FolderInfo of a folder
     * that is not loaded.
     */
    private FolderInfo getFolderInfo(Account account, String uri) {
        if (StringUtils.isBlank(uri)) {
            throw createError("Illegal uri: blank");
        }

        String folderName = getFolderName(uri);
        try {
            if (StringUtils.isBlank(folderName)) {
                throw createError("Illegal uri: " + uri);
            } else {
                return RequestAnalyzer.getFolderForWebDAV(getController(), account, folderName);
            }
        } catch (WebdavException ex) {
            throw ex;
        } catch (Exception e) {
            throw new WebdavException(
                "Unable to get folder from URI: " + uri + ". " + e, e);
        }
    }

    private AccountInfo getAccountInfo(final ITransaction requestContext) {
        Account account = getAccount(requestContext);
        return account != null ? account.createInfo() : null;
    }

    /**
     * AuthSupport's current account takes precedence over the transaction. A missing transaction,
     * or a principal that is not an AccountPrincipal, yields null.
     */
    private Account getAccount(final ITransaction requestContext) {
        if (AuthSupport.getCurrentAccount() != null) {
            return AuthSupport.getCurrentAccount();
        }
        if (requestContext == null) {
            return null;
        }
        Principal pal = requestContext.getPrincipal();
        Account account = null;
        if (pal instanceof AccountPrincipal) {
            account = ((AccountPrincipal) pal).getAccount();
        }
        return account;
    }

    /**
     * null, an empty string and URIs made only of slashes, such as / or ///, all count as the
     * root.
     */
    private boolean isRootUri(String uri) {
        return uri == null || StringUtils.isBlank(uri.replace("/", ""));
    }

    /**
     * Every refusal built here is an AccessDeniedException, so callers see a permission error
     * rather than a not-found error.
     */
    private RuntimeException createError(String message) {
        return new AccessDeniedException(message);
    }


    private Path getDiskFile(FileInfo fileInfo) {
        return fileInfo.getDiskFile(getController().getFolderRepository());
    }

    private Folder getFolderOf(FileInfo fileInfo) {
        return fileInfo.getFolder(getController().getFolderRepository());
    }

    @Override
    public void shutdown() {
    };

    /**
     * Rejects an upload that would push the folder owner's used space over the subscription's
     * storage size. An unknown path, folder or owner, an unlimited subscription or unknown usage
     * lets the upload through unchecked.
     */
    public void checkQuota(ITransaction requestContext, String uri, long contentLength) throws InsufficientStorageException {
        FileInfo fileInfo = getFileInfo(requestContext, uri, true);
        if (fileInfo == null) {
            return;
        }
        Folder folder = getFolderOf(fileInfo);
        if (folder == null) {
            return;
        }
        // The quota is charged to the folder's owner, which need not be the account that is
        // uploading.
        Account account = DAOProvider.getInstance(getController()).getAccountDAO().findFolderOwner(folder.getInfo());
        if (account == null) {
            return;
        }

        //Check Quota
        if (account.getOSSubscription().isUnlimited()) {
            return;
        }
        AccountDetails accountDetails = AccountDetailsCollector.collectAccountDetails(getController(), account);
        if (accountDetails == null || accountDetails.isUnknown()) {
            return;
        }
        long currentSize = accountDetails.getSpaceUsed();
        long diff = contentLength;
        FileInfo localFileInfo = folder.getFile(fileInfo);
        // Overwriting counts only growth. E.g. with 900 MB used and a 1000 MB limit, replacing a
        // 300 MB file with 350 MB adds 50 MB, giving 950, which passes. A new 150 MB file gives
        // 1050 and throws, and shrinking a file adds 0.
        if (localFileInfo != null && !localFileInfo.isDeleted()) {
            //diff contains the change between the current and future size
            diff = Math.max(0, contentLength - localFileInfo.getSize());
        }
        //Would the quota be exceeded?
        if (currentSize + diff > account.getOSSubscription().getStorageSize()) {
            throw new InsufficientStorageException(getStorageExceededMessage(account));
        }
    }

    /**
     * Recursively sums resource lengths below a URI through getStoredObject and getChildrenNames.
     * Only children visible to the account are counted, and objects that cannot be found count as
     * 0.
     */
    public long getTotalSize(ITransaction requestContext, String uri) {
        StoredObject resourceInfo = getStoredObject(requestContext, uri);
        if (resourceInfo == null)
            return 0;
        if (resourceInfo.isResource())
            return resourceInfo.getResourceLength();
        long size = 0;
        String[] names = getChildrenNames(requestContext, uri);
        if (names != null) {
            for (String name : names) {
                // Children are joined with a single '/' whether or not the URI already ends with
                // one.
                size += getTotalSize(requestContext, uri.endsWith("/") ? uri + name : uri
                        + "/" + name);
            }
        }
        return size;
    }

    /**
     * Builds the localized storage-exceeded text for the account and appends the provider's buy
     * URL when one is configured.
     */
    private String getStorageExceededMessage(Account account) {
        String subject = Translator.findOrCreate(null, DAOProvider
                .getInstance(getController()).getMaintenanceFolder()
                .getResourcesClassloaderloader(), account).get("notification.storage_exceeded");
        if (ConfigurationEntry.PROVIDER_BUY_URL.hasNonBlankValue(getController())) {
            subject += " " + ConfigurationEntry.PROVIDER_BUY_URL.getValue(getController());
        }
        return subject;
    }

    /**
     * Carries only the principal handed to begin. getAccount reads it back when AuthSupport has no
     * current account.
     */
    private class PrincipalTransaction implements ITransaction {

        private Principal principal;

        public PrincipalTransaction(Principal principal) {
            this.principal = principal;
        }

        @Override
        public Principal getPrincipal() {
            return principal;
        }

    }
}
