/*
 * Copies a file or directory within a folder or into another folder, and turns the copy into a
 * move when the "delete" parameter is true. checkPermissions needs write access on the source for
 * a move but only read access for a copy, and write access on the target in the folder named by
 * targetID or in the request folder. execute resolves the source location and hands registered or
 * interrupted subfolder trees to moveOrCopySubFolder. It treats everything else as a single
 * FileInfo: it resolves and checks the target, checks quota, copies, verifies with registerCopy
 * that the folder stored a row, and only then removes the source for a move. Each failure writes
 * one status and message and stops.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.util.AccountDetailsUtil;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MoveAction extends AbstractAPIAction {

    /**
     * Message keys for sendMessageWithStatus; each outcome sends exactly one of them with its HTTP
     * status.
     */
    private static final String API_FILE_NOT_FOUND = "fapi.file_not_found";
    private static final String API_FOLDER_NOT_FOUND = "fapi.folder_not_found";
    private static final String API_PERMISSION_DENIED = "api.permission_denied";
    private static final String API_ALREADY_EXISTS = "api.already_exists";
    private static final String API_NOT_ALLOWED = "api.not_allowed";
    private static final String API_ACTION_NOT_ALLOWED = "api.action_not_allowed";
    private static final String API_DATA_UNCHANGED = "api.data_unchanged";
    private static final String API_DATA_UPDATED = "api.data_updated";
    private static final String API_SERVER_ERROR = "api.server_error";
    private static final String API_QUOTA_EXCEEDED = "api.quota_exceeded";

    /**
     * Status that checkQuota sends, with API_SERVER_ERROR, both for a disabled subscription and
     * for a size over quota.
     */
    private static final int METHOD_FAILURE = 420;
    private static final String API_DIRECTORY_NOT_FOUND = "fapi.directory_not_found";

    public MoveAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response) {

        Account account = getAccount();
        Folder folder = ra(request).getFolder();
        if (account == null || folder == null) {
            return false;
        }

        String source = request.getParameter("source");
        // Boolean.parseBoolean gives false for an absent value or anything but "true" in any case,
        // so a missing parameter means copy. A move needs write access on the source because the
        // source is removed afterwards.
        boolean delete = Boolean.parseBoolean(request.getParameter("delete"));
        if (StringUtils.isBlank(source)
                || (delete
                    ? !account.hasWritePermissions(folder.getInfo(), source)
                    : !account.hasReadPermissions(folder.getInfo(), source))) {
            return false;
        }

        String target = request.getParameter("target");
        String targetId = request.getParameter("targetID");
        FolderInfo targetFolderInfo;
        // An unknown targetID makes targetFolderInfo null and the check fails; a blank one means
        // the request folder.
        if (StringUtils.isNotBlank(targetId)) {
            targetFolderInfo = getDAOProvider().getFolderInfoDAO().findByID(targetId);
        } else {
            targetFolderInfo = folder.getInfo();
        }
        if (targetFolderInfo == null) {
            return false;
        }

        // A blank target fails the check, so execute never has to handle an empty target itself.
        return StringUtils.isNotBlank(target)
            && (account.hasWritePermissions(targetFolderInfo, target));
    }

    @Override
    public void execute(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // Check permissions
        if (!checkPermissions(request, response)) {
            // Every false from checkPermissions, including a missing account or folder, ends up as
            // 403.
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_FORBIDDEN, API_PERMISSION_DENIED);
            return;
        }

        Folder folder = ra(request).getFolder();
        Account account = getAccount();
        String source = request.getParameter("source");
        String target = request.getParameter("target");
        boolean delete = Boolean.parseBoolean(request.getParameter("delete"));
        String targetID = request.getParameter("targetID");

        logAPI(
            "FolderAPI#move - called by [Account : %s @ %s], Source : %s, Target : %s",
            account.getDisplayName(), request.getRemoteAddr(), source, target);

        if (ra(request).isRefusedPath(source) || ra(request).isRefusedPath(target)
                || ra(request).isRefusedFolder(targetID)) {

            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_FORBIDDEN, API_PERMISSION_DENIED);
            return;
        }

        // The origin must resolve to a place inside the folder.
        Path sourceLocation = folder.resolveLocation(source);
        // Null means the source does not resolve to a place inside the request folder.
        if (sourceLocation == null) {
            logWarning(account.getUsername()
                + ": Refused to move or copy " + source
                + " - not a place inside " + folder);
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_FORBIDDEN, API_PERMISSION_DENIED);
            return;
        }

        // A subfolder, or a subtree holding interrupted subfolders, is moved or
        // copied as a whole through the folder service.
        if (moveOrCopySubFolder(request, response, folder, source,
                sourceLocation, target, targetID, delete)) {
            return;
        }

        FolderRepository folderRepository = getController().getFolderRepository();
        FileInfo fInfo = FileInfoFactory.lookupInstance(folder.getInfo(), source)
            .getLocalFileInfo(folderRepository);
        // The item must be known to the folder and present on disk, otherwise 404.
        if (fInfo == null || Files.notExists(fInfo.getDiskFile(folderRepository))) {
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_NOT_FOUND, API_FILE_NOT_FOUND);
            return;
        }
        // A locked item is refused with 405 only when its lock status is "edit"; any other lock
        // status still lets the move or copy go ahead.
        if (fInfo.isLocked(getController())) {
            String status = lockStatusOf(fInfo);
            if ("edit".equals(status)) {
                sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_METHOD_NOT_ALLOWED,
                    API_NOT_ALLOWED);
                return;
            }
        }

        // The folder that owns the item; it falls back to the request folder and is used for quota
        // and for removing the source on a move.
        Folder sourceFolder = fInfo.getFolder(folderRepository);
        if (sourceFolder == null) {
            sourceFolder = folder;
        }

        // Destination is either inside this folder (the generic case), or inside
        // the folder named by targetID.
        Path targetPath;
        Folder targetFolder = null;
        // A targetID that is this folder is the folder we already resolved; naming a
        // folder is only worth the lookup (and, worse, remounting `folder`) when it
        // is somewhere else.
        if (StringUtils.isNotBlank(targetID) && folder.getId().equals(targetID)) {
            targetID = null;
        }
        if (StringUtils.isNotBlank(targetID)) {
            FolderInfo targetFolderInfo = getDAOProvider().getFolderInfoDAO().findByID(targetID);
            if (targetFolderInfo == null) {
                sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_NOT_FOUND, API_FOLDER_NOT_FOUND);
                return;
            }
            // The folder-level read/write permission is checked on top of the path-level write
            // check in checkPermissions.
            if (!getAccount().hasPermission(
                    FolderPermission.readWrite(targetFolderInfo))) {
                sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_FORBIDDEN, API_PERMISSION_DENIED);
                return;
            }
            // Mount the target folder on demand when folders are mounted dynamically.
            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                    .getValueBoolean(getController())) {
                Server.getInstance(getController()).getFolderMounter()
                    .mountFolder(targetFolderInfo);
            }
            targetFolder = targetFolderInfo.getFolder(getController());
            if (targetFolder == null) {
                sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_NOT_FOUND, API_FOLDER_NOT_FOUND);
                return;
            }
            // Re-resolve in the target folder; the origin keeps the folder checks.
            targetPath = targetFolder.resolveLocation(target);
        } else {
            targetPath = folder.resolveLocation(target);
        }
        // Null means the target is not a place inside the folder it was resolved against, which
        // the log line names.
        if (targetPath == null) {
            logWarning(account.getUsername()
                + ": Refused to move or copy " + source
                + " to " + target
                + " - not a place inside " + (targetFolder != null ? targetFolder : folder));
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_FORBIDDEN, API_PERMISSION_DENIED);
            return;
        }
        // The folder the copy is written into and recorded against.
        if (targetFolder == null) {
            // Within the same folder the target is recorded against the enclosing subfolder when
            // there is one, so the copy's row lands in that subfolder rather than in the parent.
            Folder resolved = folderRepository.findEnclosingSubFolder(
                folder.getInfo(), target);
            targetFolder = resolved != null ? resolved : folder;
        }
        // No directories are created: the target's parent must already exist, otherwise 404.
        if (Files.notExists(targetPath.getParent())) {
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_NOT_FOUND, API_DIRECTORY_NOT_FOUND);
            return;
        }
        // Never overwrites: an existing target gives 409.
        if (Files.exists(targetPath)) {
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_CONFLICT, API_ALREADY_EXISTS);
            return;
        }

        Path path = fInfo.getDiskFile(getController().getFolderRepository());
        // Refused with 400 when PathUtils.isSubdirectory holds for the source disk path and the
        // target, so an item is not copied into its own tree.
        if (PathUtils.isSubdirectory(path, targetPath)) {
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_BAD_REQUEST, API_ACTION_NOT_ALLOWED);
            return;
        }

        // OS accounts. Validate against the currently used size
        if (!checkQuota(targetFolder, sourceFolder, path, request, response)) {
            return;
        }

        // A failed copy ends here with 500 before anything has been registered or removed.
        if (!targetFolder.copy(fInfo, targetPath)) {
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR, API_DATA_UNCHANGED);
            return;
        }
        // A copy without a stored row counts as failed; the source is kept.
        if (!registerCopy(fInfo, targetPath, targetFolder)) {
            logWarning(targetFolder + ": copied " + targetPath
                + " but no row was stored for it - keeping "
                + fInfo.getRelativeName() + " where it is");
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR, API_DATA_UNCHANGED);
            return;
        }
        // The source is removed only after the copy succeeded and its row exists, so a failed step
        // never leaves the item in neither place. A move is this copy followed by the local
        // removal and a rescan.
        if (delete) {
            // The removal is attributed to the calling account.
            sourceFolder.removeFilesLocal(account.createInfo(), fInfo);
            sourceFolder.scanChangedFile(fInfo);
        }

        sendMessageWithStatus(request, response, HttpServletResponse.SC_OK,
            API_DATA_UPDATED);
    }

    // Move or copy a subfolder whole, through the folder service. Returns true
    // when the response has been written.
    private boolean moveOrCopySubFolder(HttpServletRequest request, HttpServletResponse response, Folder folder,
            String source, Path sourceLocation, String target, String targetID, boolean delete) throws IOException
    {
        // The source counts as a subfolder if it is registered as one, or if it holds interrupted
        // subfolders anywhere below it.
        Folder subFolder = getController().getFolderRepository()
            .findSubFolder(FileInfoFactory.lookupDirectory(folder.getInfo(), source));
        boolean hasNestedSubFolders = !folder.interruptedSubFoldersIn(source).isEmpty();
        if (subFolder == null && !hasNestedSubFolders) {
            return false;
        }

        // Moving onto a different folder is not supported here.
        if (StringUtils.isNotBlank(targetID) && !folder.getId().equals(targetID)) {
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_CONFLICT, API_ACTION_NOT_ALLOWED);
            return true;
        }

        Path targetLocation = folder.resolveLocation(target);
        if (targetLocation == null) {
            logWarning(getAccount().getUsername()
                + ": Refused to move or copy " + source
                + " to " + target
                + " - not a place inside " + folder);
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_FORBIDDEN, API_PERMISSION_DENIED);
            return true;
        }
        // Path.startsWith compares whole name elements, so with source a/b a target of a/b/c is
        // refused while a/bc is allowed.
        if (targetLocation.startsWith(sourceLocation)) {
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_BAD_REQUEST, API_ACTION_NOT_ALLOWED);
            return true;
        }

        // Moving relocates the registered subfolder through moveSubFolder, so a tree that only
        // holds interrupted subfolders can be copied but not moved.
        if (delete) {
            if (subFolder == null) {
                // Only a registered subfolder can be relocated.
                sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_CONFLICT, API_ACTION_NOT_ALLOWED);
                return true;
            }
            // Target is relative to the folder's own tree root.
            FolderInfo folderInfo = folder.getInfo();
            // For a request folder that is itself a subfolder, the target is prefixed with its
            // location. If locationPath() gives "p" and target is "q", the new location is "p/q";
            // for a top folder it stays "q".
            String newLocation = folderInfo.isSubFolder()
                ? folderInfo.locationPath() + "/" + target : target;
            if (!getFolderService(subFolder.getInfo())
                    .moveSubFolder(subFolder.getInfo(), newLocation)) {
                sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_CONFLICT, API_SERVER_ERROR);
                return true;
            }
        } else {
            // Only a copy adds data, so only a copy is checked against quota, with the whole
            // source tree's size counted against this folder's owner.
            if (!checkQuota(folder, folder, sourceLocation, request, response)) {
                return true;
            }
            if (!getFolderService(folder.getInfo())
                    .copyTree(folder.getInfo(), source, target)) {
                sendMessageWithStatus(request, response,
                    HttpServletResponse.SC_CONFLICT, API_SERVER_ERROR);
                return true;
            }
        }

        sendMessageWithStatus(request, response, HttpServletResponse.SC_OK,
            API_DATA_UPDATED);
        return true;
    }

    /**
     * Counts the size of path, using element 0 of calculateDirectorySizeAndCount for a directory.
     * With an owner found, it refuses when the subscription is disabled or when used space plus
     * size exceeds storage: used 9000 plus size 2000 against storage 10000 gives 11000, which is
     * refused, while exactly 10000 passes. A folder with no owner is never refused.
     */
    private boolean checkQuota(Folder targetFolder, Folder sourceFolder,
            Path path, HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        long fileSize;
        if (Files.isDirectory(path)) {
            fileSize = PathUtils.calculateDirectorySizeAndCount(path)[0];
        } else {
            fileSize = Files.size(path);
        }
        Account ownerAccount = getDAOProvider().getAccountDAO().findFolderOwner(targetFolder.getInfo());
        if (ownerAccount != null) {
            if (ownerAccount.getOSSubscription().isDisabled()) {
                sendMessageWithStatus(request, response,
                        METHOD_FAILURE, API_SERVER_ERROR);
                return false;
            }
            if (AccountDetailsUtil.collectAccountDetails(getController(), ownerAccount).getSpaceUsed() + fileSize
                    > ownerAccount.getOSSubscription().getStorageSize()) {
                sendMessageWithStatus(request, response,
                        METHOD_FAILURE, API_SERVER_ERROR);
                return false;
            }
        }
        return true;
    }

    // Records the copied item in the folder, attributed to the account that copied
    // it, and reports whether the folder has a row for it now.
    private boolean registerCopy(FileInfo source, Path targetPath, Folder folder) {
        // A directory copy is picked up by a full scan of the folder. A file gets a modified-file
        // record when it stays in its own folder, or a new-file record carrying the source's tags
        // when it lands in another folder; either way it is attributed to this node and the
        // calling account.
        if (source.isDiretory()) {
            folder.scanLocalFiles();
        } else if (source.getFolderInfo().equals(folder.getInfo())) {
            FileInfo info = FileInfoFactory.modifiedFile(source, folder, targetPath,
                    getController().getMySelf().getInfo(), getAccount().createInfo(), null);
            folder.scanChangedFile(info);
        } else {
            FileInfo remote = FileInfoFactory.newFile(folder, targetPath, null,
                    getController().getMySelf().getInfo(),
                    getAccount().createInfo(), null, false, source.getTags());
            folder.scanChangedFile(remote);
        }
        // Builds the folder-relative name with '/' separators: with local base /data/f and target
        // /data/f/a/b.txt it yields "a/b.txt", which is looked up as a directory or file to match
        // the source.
        String targetRelative = folder.getLocalBase().relativize(targetPath).toString()
            .replace(File.separatorChar, '/');
        FileInfo row = source.isDiretory()
            ? FileInfoFactory.lookupDirectory(folder.getInfo(), targetRelative)
            : FileInfoFactory.lookupInstance(folder.getInfo(), targetRelative);
        return folder.getFile(row) != null;
    }
}
