package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.RemoteCallException;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.Lock;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.helpers.AccountDetailsFactory;
import de.prinonor.powerfolder.server.web.api.folder.GetFilesAction;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.FileInfoJSONConverter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

/**
 * REST actions on single files of a folder: list, create subdirectory, rename, delete, restore
 * from archive, purge, existence check and version listing. Each public action has a companion
 * method named with an "Allowed" suffix that returns whether the current account may run it. Most
 * of these pass an access mode to isLoggedInAndHasAccess.
 */
public class FilesAPIServlet extends AbstractAPIServlet {

    private static final String API_NOT_ALLOWED = "api.not_allowed";

    public FilesAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response)
        throws ServletException, IOException {
        callAction(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response)
        throws ServletException, IOException {
        callAction(request, response);
    }

    // Actions ***************************************************************

    public boolean getAllAllowed(HttpServletRequest request, HttpServletResponse response) {
        // Permission rules for listing live in GetFilesAction, not in isLoggedInAndHasAccess.
        return new GetFilesAction(getController()).checkPermissions(request,response);
    }

    public void getAll(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            new GetFilesAction(getController()).execute(request, response);
        } catch (JSONException e) {
            // JSON errors are wrapped so that this action only throws IOException.
            throw new IOException(e);
        }
    }

    public boolean createsubdirAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedInAndHasAccess(request, AccessMode.READ_WRITE);
    }

    public void createsubdir(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Subdirectory creation shares its implementation with the folders API. A fresh servlet on
        // the same controller is used for it.
        new FoldersAPIServlet(getController()).createSubdir(request, response);
    }

    public boolean renameAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedInAndHasAccess(request, AccessMode.READ_WRITE);
    }

    public void rename(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();
        final FileInfo fileInfo = getFileInfo(request);
        if (fileInfo == null) {
            notFound(request, response, "File");
            return;
        }

        String oldName = request.getParameter("oldName");
        String newName = request.getParameter("newName");
        if (newName != null) {
            newName = newName.trim();
        }
        if (StringUtils.isBlank(newName) || oldName == null) {
            sendMessageWithStatus(request, response,
                    t(request, "api.missing_parameters"),
                    StatusCode.BAD_REQUEST);
            return;
        }

        if (oldName.equals(newName)) {
            sendMessageWithStatus(request, response,
                    t(request, "api.already_exists"),
                    StatusCode.CONFLICT);
            return;
        }

        // Rejects names the file system cannot hold before any path is built from them.
        if (PathUtils.containsInvalidChar(newName)) {
            sendMessageWithStatus(request, response,
                    t(request, "api.illegal_characters"),
                    StatusCode.NOT_ACCEPTABLE);
            return;
        }

        logAPI("FilesAPI#rename - called by [Account : %s @ %s], File : %s, Newname : %s",
                                account.getDisplayName(), request.getRemoteAddr(),
                                fileInfo, newName);

        final Folder folder = fileInfo.getFolder(getController().getFolderRepository());

        // Determine base path from fileInfo object
        final Path parentPath;
        // For a directory, the names are resolved inside that directory, that is folder base plus
        // its relative name. For a file, they are resolved in the file's parent directory on disk.
        if (fileInfo instanceof DirectoryInfo) {
            Path folderBasePath = folder.getLocalBase();
            parentPath = folderBasePath.resolve(fileInfo.getRelativeName());
        } else {
            parentPath = fileInfo.getDiskFile(
                    getController().getFolderRepository()).toAbsolutePath().getParent();
        }

        // target of rename operation
        Path newPath = parentPath.resolve(newName);
        // The target must not exist yet, because Files.move and Files.copy without options would
        // fail on an existing target.
        if (Files.exists(newPath)) {
            sendMessageWithStatus(request, response,
                    t(request, "api.already_exists"),
                    StatusCode.CONFLICT);
            return;
        }

        Path oldPath = parentPath.resolve(oldName);
        // Both names come straight from the request and are resolved against parentPath. They are
        // accepted only if the result stays strictly below the folder's local base.
        if (!isInsideBase(folder.getLocalBase(), oldPath)
            || !isInsideBase(folder.getLocalBase(), newPath))
        {
            sendMessageWithStatus(request, response,
                    t(request, "api.illegal_characters"),
                    StatusCode.NOT_ACCEPTABLE);
            return;
        }

        // Find existing file info
        final FileInfo oldFileInfo = folder.getFile(
                FileInfoFactory.lookupInstance(folder, oldPath));

        if (oldFileInfo == null) {
            notFound(request, response, "File");
            return;
        }

        // A lock held by a plain client ("locked") does not block the rename. Only an "edit" lock
        // does.
        if (oldFileInfo.isLocked(getController())) {
            String lockStatus = getLockStatus(oldFileInfo);
            if ("edit".equals(lockStatus)) {
                sendMessageWithStatus(request, response,
                        t(request, API_NOT_ALLOWED),
                        StatusCode.METHOD_NOT_ALLOWED);
                return;
            }
        }

        // The move is tried first. Copy and delete is the second attempt, for example when source
        // and target lie on different file stores.
        try {
            Files.move(oldPath, newPath);
        } catch (IOException e) {
            // Fall back to copy and delete if the move fails
            try {
                Files.copy(oldPath, newPath);
                Files.delete(oldPath);
            } catch (IOException e1) {
                sendMessageWithStatus(request, response,
                        t(request, "api.server_error"),
                        StatusCode.METHOD_FAILURE);
                return;
            }
        }

        // Create a new fileInfo that reflects the new file
        final FileInfo newFileInfo = FileInfoFactory.modifiedFile(
                oldFileInfo,
                folder,
                newPath,
                getController().getMySelf().getInfo(),
                account.createInfo(),
                oldFileInfo.getHashes());

        // This will force an immediate scan of old file (that it gets deleted in db)
        folder.scanChangedFile(oldFileInfo);

        // This will force an immediate scan of the new file
        folder.scanChangedFile(newFileInfo);

        // perform a scan immediately
        if (fileInfo instanceof DirectoryInfo) {

            // Renaming a directory moves all of its children as well. The running scan is aborted
            // and a full local scan is started so that every child is picked up under the new
            // path.
            getController().getFolderRepository().getFolderScanner().abortScan();
            folder.scanLocalFiles();
        }

        sendMessageWithStatus(request, response, t(request, "api.data_updated"),
                StatusCode.OK);
    }

    /**
     * Both paths are made absolute and normalized first, so ".." segments cannot escape the
     * folder. For example, with base /data/f, the path /data/f/a/../../g normalizes to /data/g and
     * is rejected. The base itself is also rejected, so the folder root can never be the source or
     * the target of a rename.
     */
    private static boolean isInsideBase(Path base, Path path) {
        Path normalizedBase = base.toAbsolutePath().normalize();
        Path normalizedPath = path.toAbsolutePath().normalize();
        return normalizedPath.startsWith(normalizedBase)
            && !normalizedPath.equals(normalizedBase);
    }

    /**
     * Returns null when there is no lock. Returns "edit" when the lock is held by this node or by
     * any known server node, and "locked" when another member holds it. Callers refuse the
     * operation only for "edit".
     */
    private String getLockStatus(FileInfo fileInfo) {
        Lock lock = fileInfo.getLock(this.getController());
        
        String result = null;
        if (lock != null) {
            result = "locked";
            
            if (lock.getMemberInfo().equals(getController().getMySelf().getInfo())) {
                result = "edit";
            } else {
                boolean checkServers = getController().getNodeManager().getNodesAsCollection().stream()
                .filter(Member::isServer)
                .anyMatch(m -> {
                    return m.getInfo().equals(lock.getMemberInfo());
                });
                
                if(checkServers) {
                    result = "edit";
                }
            }
            
        }
        return result;
    }

    public boolean deleteAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedInAndHasAccess(request, AccessMode.READ_WRITE);
    }

    public void delete(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();
        final FileInfo fileInfo = getFileInfo(request);
        if (fileInfo == null) {
            notFound(request, response, "File");
            return;
        }
        final Folder folder = fileInfo.getFolder(getController().getFolderRepository());

        if (fileInfo.isLocked(getController())) {
            String lockStatus = getLockStatus(fileInfo);
            if ("edit".equals(lockStatus)) {
                sendMessageWithStatus(request, response,
                        t(request, API_NOT_ALLOWED),
                        StatusCode.METHOD_NOT_ALLOWED);
                return;
            }
        }

        // The local files are removed first, and then the database entry is deleted.
        folder.removeFilesLocal(getAccount().createInfo(), fileInfo);
        getDAOProvider().getFileInfoDAO().delete(fileInfo);

        logAPI("FilesAPI#delete - called by [Account : %s @ %s], File : %s",
                                    account.getDisplayName(), request.getRemoteAddr(),
                                    fileInfo);
        sendMessageWithStatus(request, response, t(request, "api.data_deleted"), StatusCode.OK);
    }

    public boolean restoreAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedInAndHasAccess(request, AccessMode.READ_WRITE);
    }

    /**
     * Restores a file or a directory from the archive.
     */
    public void restore(HttpServletRequest request,
                        HttpServletResponse response)
        throws IOException
    {
        Account account = getAccount();
        FileInfo fileInfo = getFileInfo(request);
        if (fileInfo == null) {
            notFound(request, response, "File");
            return;
        }

        if (fileInfo.isLocked(getController())) {
            String lockStatus = getLockStatus(fileInfo);
            if ("edit".equals(lockStatus)) {
                sendMessageWithStatus(request, response,
                        t(request, API_NOT_ALLOWED),
                        StatusCode.METHOD_NOT_ALLOWED);
                return;
            }
        }

        // Defaults that cover every representable modification time when no window is given.
        long timestampFrom = 0L;
        long timestampTo = Long.MAX_VALUE;

        String timestampFromParam = request.getParameter("timestampFrom");
        String timestampToParam = request.getParameter("timestampTo");

        if (timestampFromParam != null) {
            timestampFrom = Long.parseLong(timestampFromParam);
        }

        if (timestampToParam != null) {
            timestampTo = Long.parseLong(timestampToParam);
        }

        // Overwrite is on unless the parameter is literally "false", in any case. A missing or any
        // other value means overwrite.
        boolean overwrite = !"false".equalsIgnoreCase(request.getParameter("overwrite"));

        long version = parseLongParameter(request, "version");
        final Folder folder = fileInfo.getFolder(getController().getFolderRepository());

        if(!checkQuotaForRestore(folder, fileInfo, version, timestampFrom, timestampTo, overwrite,
            request, response)) {
            return;
        }

        boolean success;
        if (fileInfo.isFile()) {
            success = restoreFile(fileInfo, folder, version, timestampFrom, timestampTo, overwrite);
        } else {
            int count = restoreDirectory(fileInfo, folder, timestampFrom, timestampTo, overwrite);
            // The count includes the directory itself. It is therefore at least 1 unless a runtime
            // exception occurs before the directory is counted.
            success = count > 0; // restored something
        }

        logAPI("FilesAPI#restore - called by [Account : %s @ %s], File : %s, Version : %d",
                                    account.getDisplayName(), request.getRemoteAddr(),
                                    fileInfo, version);

        // return created status
        if (success) {
            sendMessageWithStatus(request, response,
                    t(request, "api.data_updated"),
                    StatusCode.CREATED);
        } else {
            sendMessageWithStatus(request, response,
                    t(request, "api.version_not_found"),
                    StatusCode.NOT_FOUND);
        }
    }

    /**
     * check if there is enough quota left on the server to complete the desired restore
     * operations
     */
    private boolean checkQuotaForRestore(Folder folder, FileInfo fileInfo, long version, long timestampFrom,
                                         long timestampTo, boolean overwrite, HttpServletRequest request,
                                         HttpServletResponse response)
        throws IOException
    {

        Controller controller = getController();
        Account account = getDAOProvider().getAccountDAO().findAccountByFolder(folder.getInfo());

        // Without an owning account, no limit applies, so the restore goes ahead.
        if (account == null) {
            // No account found for the folder: no quota to check
            return true;
        }
        // Restoring into a disabled subscription is refused before any size is computed.
        if (account.getOSSubscription().isDisabled()) {
            sendMessageWithStatus(request, response,
                    t(request, "api.server_error"),
                    StatusCode.METHOD_FAILURE);
            return false;
        }

        AccountDetails accountDetails = AccountDetailsFactory.getAccountDetails(controller,
            account);
        if (accountDetails == null) {
            sendMessageWithStatus(request, response,
                    t(request, "api.server_error"),
                    StatusCode.INTERNAL_SERVER_ERROR);
            return false;
        }

        // Archive contents are excluded from the used space before the limit is compared. For
        // example, 10 GB used with a 3 GB archive counts as 7 GB. A 2 GB restore against an 8 GB
        // limit then gives 9 > 8 and is refused.
        long spaceOnServer = accountDetails.getSpaceUsed() - accountDetails.getArchiveSize();
        long maxSpaceOnServer = account.getOSSubscription().getStorageSize();


        long requiredSpace = calculateRestoreSize(folder, fileInfo, version, timestampFrom, timestampTo,
            overwrite);

        if (spaceOnServer + requiredSpace > maxSpaceOnServer) {
            sendMessageWithStatus(request, response,
                    t(request, "api.server_error"),
                    StatusCode.METHOD_FAILURE);
            return false;
        }

        return true;
    }

    private long calculateRestoreSize(Folder folder, FileInfo fileInfo, long version, long timestampFrom,
                                      long timestampTo, boolean overwrite)
    {
        if (fileInfo.isFile()) {
            return calculateRestoreSizeForFile(folder, fileInfo, version, timestampFrom, timestampTo,
                overwrite);
        } else {
            return calculateRestoreSizeForDirectory(folder, fileInfo, timestampFrom, timestampTo,
                overwrite);
        }
    }

    private long calculateRestoreSizeForFile(Folder folder, FileInfo fileInfo, long version,
                                             long timestampFrom, long timestampTo,
                                             boolean overwrite)
    {
        List<FileInfo> versionsList = folder.getFileArchiver().getArchivedFilesInfos(fileInfo);

        // Getting the right archive version in the list of archived files
        FileInfo archivedFile = null;

        // Picks the archived entry to use. Every entry whose version is at least the requested one
        // overwrites the choice, and an exact match ends the loop. For example, a request for 3
        // against versions 1, 2, 4, 5 yields 5, and against 1, 3, 5 yields 3. Null means no entry
        // is at or above the requested version, and that counts as nothing to restore.
        for (FileInfo fileI : versionsList) {
            if (version > fileI.getVersion()) {
                continue;
            }
            archivedFile = fileI;
            if (version == fileI.getVersion()) {
                break;
            }
        }

        if (archivedFile == null) {
            return 0;
        }

        FileInfo currentFile = folder.getFile(fileInfo);

        // if the current file is deleted, use it; otherwise the archived version
        FileInfo selectedArchivedFile = currentFile != null && currentFile.isDeleted() ? currentFile : archivedFile;

        long modifiedTime = selectedArchivedFile.getModifiedDate().getTime();
        // Both bounds are exclusive here. With the defaults 0 and Long.MAX_VALUE, any entry
        // modified after the epoch passes.
        if (modifiedTime > timestampFrom && modifiedTime < timestampTo)
        {

            Path diskFile = fileInfo.getDiskFile(getController().getFolderRepository());
            // Only files that would really be written count toward the required space. With
            // overwrite off, an existing file adds 0.
            if (overwrite || !Files.exists(diskFile)) {
                return archivedFile.getSize();
            }
        }

        return 0L;
    }

    private long calculateRestoreSizeForDirectory(Folder folder, FileInfo dir, long timestampFrom,
                                                  long timestampTo, boolean overwrite)
    {
        long result = 0;

        FileInfoCriteria crit = new FileInfoCriteria();
        crit.setRecursive(false);
        crit.addMySelf(folder);
        crit.setPath((DirectoryInfo) dir);

        // The query is non-recursive, and subdirectories are walked by the recursive call instead.
        for (FileInfo file : folder.getDAO().findFiles(crit)) {
            if (file.isDiretory()) {
                result += calculateRestoreSizeForDirectory(folder, file, timestampFrom, timestampTo,
                    overwrite);
            } else {
                // Children are sized against the version just before their current one. For
                // example, current version 7 asks for version 6. This matches what
                // restoreDirectory restores.
                result += calculateRestoreSizeForFile(folder, file, file.getVersion() - 1, timestampFrom,
                    timestampTo, overwrite);
            }
        }

        return result;
    }

    private int restoreDirectory(final FileInfo fileInfo, final Folder folder, long timestampFrom,
                                 long timestampTo, boolean overwrite)
            throws IOException
    {

        int fileCount = 0;

        try {
            Date date = fileInfo.getModifiedDate();
            FileInfo remoteFileInfo = folder.getFile(fileInfo);
            // use the date of the current entry unless it is deleted
            if (remoteFileInfo != null && !remoteFileInfo.isDeleted()) {
                date = remoteFileInfo.getModifiedDate();
            }

            if (date != null) {
                long modifiedTime = date.getTime();
                if (modifiedTime >= timestampFrom && modifiedTime <= timestampTo) {

                    Files.createDirectories(fileInfo.getDiskFile(getController().getFolderRepository()));
                }
            }

            // This will force an immediate scan of the directory
            folder.scanChangedFile(fileInfo);

            fileCount++;

            // now do the same for all of its children
            final FileInfoCriteria crit = new FileInfoCriteria();
            crit.setRecursive(false);
            crit.addMySelf(folder);
            crit.setPath((DirectoryInfo) fileInfo);

            // Children are looked up non-recursively, and each subdirectory recurses itself. The
            // subdirectory's returned count already includes the subdirectory.
            for (final FileInfo child : folder.getDAO().findFiles(crit)) {
                if (child.isDiretory()) {
                    // count includes the restored subdirectory itself
                    fileCount += restoreDirectory(child, folder, timestampFrom, timestampTo,
                        overwrite);
                } else {
                    // returns false if fails
                    boolean success = restoreFile(child, folder, child.getVersion() - 1, timestampFrom,
                        timestampTo, overwrite);
                    if (success) {
                        fileCount++;
                    }
                }
            }
        } catch (RuntimeException e1) {
            logWarning("Skipped: Failed to restore " + fileInfo.toDetailString() + ". " + e1, e1);
        }

        logInfo("FilesAPI#restore - called by [" + getAccount().getDisplayName() + "]  restored directory :"
                    + fileInfo.getFilenameOnly() + ", restored items: " + fileCount);

        return fileCount;
    }

    private boolean restoreFile(FileInfo fileInfo, Folder folder, long versionNumber,
                                long timestampFrom,
                                long timestampTo, boolean overwrite)
            throws IOException
    {

        try {
            List<FileInfo> versionsList = folder.getFileArchiver().getArchivedFilesInfos(fileInfo);

            // Getting the right archive version in the list of archived files
            FileInfo archivedFile = null;

            // Same selection as in calculateRestoreSizeForFile, so the quota check and the actual
            // restore consider the same archived entry.
            for (FileInfo fileI : versionsList) {
                if (versionNumber > fileI.getVersion()) {
                    continue;
                }
                archivedFile = fileI;
                if (versionNumber == fileI.getVersion()) {
                    break;
                }
            }

            if (archivedFile == null) {
                logFine("Unable to restore file: " + fileInfo.toDetailString() + ". No recent version found in archive.");
                return false;
            }

            FileInfo currentFile = folder.getFile(fileInfo);
            // if the current file is deleted, use it; otherwise the archived version
            FileInfo selectedArchivedFile = currentFile != null && currentFile.isDeleted() ? currentFile : archivedFile;

            // Is the file within the restore time window?
            long modifiedTime = selectedArchivedFile.getModifiedDate().getTime();
            if (modifiedTime > timestampFrom && modifiedTime < timestampTo) {

                Path diskFile = fileInfo.getDiskFile(getController().getFolderRepository());

                if (!overwrite && Files.exists(diskFile)) {
                    logInfo("FilesAPI#restore - called by [" + getAccount().getDisplayName()
                            + "] not restoring, existing file found :"
                            + fileInfo.getFilenameOnly());
                    return false;
                }

                // The current entry is read again just before restoring, so the archiver gets the
                // latest database state.
                currentFile = folder.getFile(fileInfo);
                boolean result = folder.getFileArchiver().restore(archivedFile, currentFile, diskFile);

                if (result) {
                    folder.scanChangedFile(fileInfo);

                    // make sure the parent directories are known as well
                    folder.scanAllParentDirectories(fileInfo);

                    logInfo("FilesAPI#restore - called by [" + getAccount().getDisplayName()
                            + "] restored :" + fileInfo.toDetailString());
                    return true;
                } else {
                    logWarning("FilesAPI#restore - called by [" + getAccount().getDisplayName()
                            + "] unable to restore file :"
                            + fileInfo.getFilenameOnly());
                    return false;
                }
            }
        } catch (RuntimeException e1) {
            logWarning("Skipped: Failed to restore " + fileInfo.toDetailString() + ". " + e1, e1);
        }

        return false;
    }

    public void purge(HttpServletRequest request,
                      HttpServletResponse response)
        throws IOException
    {

        Account account = getAccount();

        final FileInfo fileInfo = getFileInfo(request);
        if (fileInfo == null) {
            notFound(request, response, "File");
            return;
        }

        logAPI("FilesAPI#purge - called by [Account : %s @ %s], File : %s",
                              account.getDisplayName(), request.getRemoteAddr(), fileInfo.getFilenameOnly());
        try {
            // The purge goes through the folder service, which may reside on another node. A
            // RemoteCallException is answered with 500.
            getFolderService(fileInfo.getFolderInfo()).purgeFromArchive(fileInfo);
            sendMessageWithStatus(request, response,
                    t(request, "api.data_deleted"),
                    StatusCode.OK);
        } catch (RemoteCallException e) {
            logAPI("Cannot purge File %s", fileInfo.getFilenameOnly());
            sendMessageWithStatus(request, response,
                    t(request, "api.server_error"),
                    StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean purgeAllowed(HttpServletRequest request, HttpServletResponse response) {
        // Purging removes archive history for good, so it needs ADMIN rather than READ_WRITE.
        return isLoggedInAndHasAccess(request, AccessMode.ADMIN);
    }

    public void exists(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();

        FileInfo fileInfo = getFileInfo(request);
        if (fileInfo == null) {
            notFound(request, response, "File");
            return;
        }

        logAPI("FilesAPI#exists - called by [Account : %s @ %s], File : %s",
                              account.getDisplayName(), request.getRemoteAddr(),
                              fileInfo);

        // An entry that is still in the database but marked deleted is reported as not found.
        if (fileInfo.isDeleted()) {
            sendMessageWithStatus(request, response,
                    t(request, "api.file_not_found"),
                    StatusCode.NOT_FOUND);
        } else {
            sendMessageWithStatus(request, response,
                    t(request, "api.data_unchanged"),
                    StatusCode.OK);
        }
    }

    public boolean existsAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedInAndHasAccess(request, AccessMode.READ);
    }

    public void getVersions(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();
        final FileInfo fileInfo = getFileInfo(request);
        if (fileInfo == null) {
            notFound(request, response, "File");
            return;
        }

        // Optional server to ask for the versions, defaults to this node
        String serverID = request.getParameter("serverID");
        // serverID is optional and defaults to this node. An unknown ID yields null and is
        // reported as not found, just like a known but disconnected node.
        Member server = getController().getMySelf();
        if (StringUtils.isNotBlank(serverID)) {
            server = getController().getNodeManager().getNode(serverID);
        }

        if (null != server) {
            if (server.isMySelf() || server.isCompletelyConnected()) {

                // Checked again here for the folder of the requested file, in addition to
                // getVersionsAllowed.
                requiresPermission(FolderPermission.readWrite(fileInfo.getFolderInfo()));
            } else { // NOT connected
                sendMessageWithStatus(request, response,
                        t(request, "api.server_not_found"),
                        StatusCode.NOT_FOUND);
                return;
            }
        } else { // no such member
            sendMessageWithStatus(request, response,
                    t(request, "api.server_not_found"),
                    StatusCode.NOT_FOUND);
            return;
        }

        logAPI("FolderAPI#getVersions - called by [Account : %s @ %s], File : %s",
                              account.getDisplayName(), request.getRemoteAddr(), fileInfo);

        List<FileInfo> versions = null;
        try {
            FolderService folderService = ServiceRegistry.getRemoteService(getController(), server, FolderService.class);

            versions = folderService.getArchivedFilesInfos(fileInfo);
        } catch (RemoteCallException e) {
            logAPI("Cannot get versions for %s", fileInfo);
            sendMessageWithStatus(request, response,
                    t(request, "api.server_error"),
                    StatusCode.INTERNAL_SERVER_ERROR);
            return;
        }

        try {
            FileInfoJSONConverter converter = new FileInfoJSONConverter(getController());
            // Writes {"ResultSet":{"Result":[ ... ]}} with one converted object per archived
            // version.
            JSONWriter jsonWriter = new JSONWriter(response.getWriter()).object();

            jsonWriter.key("ResultSet").object();
            jsonWriter.key("Result").array();
            for (FileInfo version : versions) {
                converter.write(jsonWriter, version);
            }
            jsonWriter.endArray();
            jsonWriter.endObject();
            jsonWriter.endObject();

            response.flushBuffer();
        } catch (JSONException e1) {
            sendMessageWithStatus(request, response,
                    t(request, "api.server_error"),
                    StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean getVersionsAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedInAndHasAccess(request, AccessMode.READ_WRITE);
    }

    // Loading / checking models **********************************************

    private boolean isLoggedInAndHasAccess(HttpServletRequest request, AccessMode mode) {
        Account account = getAccount();
        if (account == null) {
            return false;
        }

        // The folder is resolved from the file first, then from the folder parameter, then from a
        // bare folder ID. Without any of these, access is denied.
        FileInfo fileInfo = getFileInfo(request);
        FolderInfo folderInfo = fileInfo != null ? fileInfo.getFolderInfo() : null;

        if (folderInfo == null) {
            Folder folder = getFolder(request);
            folderInfo = folder != null ? folder.getInfo() : null;
        }

        if (folderInfo == null) {
            String folderId = getFolderID(request);
            folderInfo = StringUtils.isNotBlank(folderId) ? FolderInfoFactory.lookupInstance(folderId) : null;
        }

        if (folderInfo == null) {
            return false;
        }

        return account.hasPermission(FolderPermission.get(folderInfo, mode));
    }
}
