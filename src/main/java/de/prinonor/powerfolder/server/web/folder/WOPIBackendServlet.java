/*
 * Serves the WOPI host endpoints that a document editor calls. GET returns either file metadata as
 * JSON or, for paths ending in "/contents", the raw file bytes; POST is routed by the
 * X-WOPI-Override header to lock, refresh-lock or unlock, or else saves the request body as new
 * file content. Every handler first decodes the access_token query parameter into a WOPIToken,
 * which supplies the folder id, relative file name, user id, optional file link id and rights.
 * Write and lock checks resolve an Account from the token's user id, falling back to an anonymous
 * account that only gains rights through a file link. Saves stream the body into a temporary file,
 * hand it to FileUpdater together with the modifying account, and then delete the temporary file.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderException;
import de.prinonor.powerfolder.disk.Lock;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.WOPIToken;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AnonymousAccount;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.util.AccountException;
import de.prinonor.powerfolder.server.util.FileUpdater;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.WOPIUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the backend server - it is called from the WOPI client application.
 */
public class WOPIBackendServlet extends AbstractPFServlet {

    private static final long serialVersionUID = 7439048289108033963L;
    /**
     * Request header whose presence is required before any POST is treated as a lock, refresh-lock
     * or unlock operation.
     */
    public static final String LOCK_IDENTIFIER_HEADER = "X-WOPI-Lock";
    /**
     * Request header whose value ("LOCK", "REFRESH_LOCK" or "UNLOCK") selects the lock operation.
     */
    public static final String LOCK_OVERRIDE_HEADER = "X-WOPI-Override";

    public WOPIBackendServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(final HttpServletRequest req, final HttpServletResponse resp)
            throws ServletException, IOException {
        // Any path not ending in "/contents" is answered as a CheckFileInfo metadata request.
        if (req.getPathInfo().endsWith("/contents")) {
            handleGetFile(req, resp);
        } else {
            handleCheckFileInfo(req, resp);
        }
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        // Each check needs the X-WOPI-Lock header. LOCK and REFRESH_LOCK share one handler because
        // tryLockLocalFile succeeds without change when this server already holds the lock. A POST
        // that matches none of the branches leaves the response untouched.
        if (isLockRequest(req)) {
            handleLock(req, resp);
        } else if (isRefreshLockRequest(req)) {
            handleLock(req, resp);
        } else if (isUnlockRequest(req)) {
            handleUnlock(req, resp);
        } else if (req.getPathInfo().endsWith("/contents")) {
            saveFileContent(req, resp);
        }
    }

    private boolean isUnlockRequest(HttpServletRequest req) {
        return Objects.nonNull(req.getHeader(LOCK_IDENTIFIER_HEADER))
                && Objects.equals(req.getHeader(LOCK_OVERRIDE_HEADER), "UNLOCK");
    }

    private boolean isRefreshLockRequest(HttpServletRequest req) {
        return Objects.nonNull(req.getHeader(LOCK_IDENTIFIER_HEADER))
                && Objects.equals(req.getHeader(LOCK_OVERRIDE_HEADER), "REFRESH_LOCK");
    }

    private boolean isLockRequest(HttpServletRequest req) {
        return Objects.nonNull(req.getHeader(LOCK_IDENTIFIER_HEADER))
                && Objects.equals(req.getHeader(LOCK_OVERRIDE_HEADER), "LOCK");
    }

    private void handleCheckFileInfo(HttpServletRequest request,
                                     HttpServletResponse response) throws IOException {
        // Metadata comes from the token alone, so neither the folder nor the disk is consulted
        // here.
        final WOPIToken wopiToken = getDecodedToken(request);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BaseFileName", wopiToken.getBaseFileName());
            jsonObject.put("UserFriendlyName", wopiToken.getUserFriendlyName());
            jsonObject.put("IsAnonymousUser", wopiToken.isAnonymousUser());
            jsonObject.put("UserId", wopiToken.getUserId());
            jsonObject.put("ReadOnly", wopiToken.isReadOnly()); // Customize the user access rights.
            jsonObject.put("UserCanReview", wopiToken.isUserCanReview());
            jsonObject.put("UserCanWrite", wopiToken.isUserCanWrite());
            jsonObject.put("SupportsReviewing", true); // Enable track changes and commenting.
            jsonObject.put("SupportsGetLock", true);
            jsonObject.put("SupportsLocks", true);
            jsonObject.put("SupportsUpdate", true); // Enable Document Saving.
            jsonObject.put("DisablePrint", false);
            jsonObject.put("LastModifiedTime", wopiToken.getLastModifiedTime());
        } catch (JSONException e) {
            // On a JSON failure the partly filled object is still sent, so the client may receive
            // only the fields put before the failure.
            logInfo("An error occurred while building fileInfo response" + " " + e.getMessage());
        }
        sendJSONObject(request, response, jsonObject);
    }

    /**
     * Never returns null: a blank or unknown user id yields a fresh AnonymousAccount, whose only
     * rights are those granted from the token's file link, if that link is found.
     */
    private Account getAccountFrom(WOPIToken wopiToken, FileInfo fileInfo) {
        String accountId = wopiToken.getUserId();
        Account account = null;

        if (StringUtils.isNotBlank(accountId)) {
            account = getDAOProvider().getAccountDAO().findByID(accountId);
        }

        if (Objects.nonNull(account)) {
            return account;
        }

        // create Anonymous account
        account = new AnonymousAccount();
        // If has a file link - assign permission
        if (Objects.nonNull(wopiToken.getFileLinkId())) {
            FileLink fileLink = getDAOProvider().getFileLinkDAO().findByID(wopiToken.getFileLinkId());
            grantLinkPermissionToCaller(account, fileInfo, fileLink);

        }
        return account;
    }

    private void grantLinkPermissionToCaller(Account caller, FileInfo fileInfo, FileLink fileLink) {
        if (Objects.nonNull(fileLink)) {
            FileInfo linkFileInfo = fileLink.getFileInfo(getController());
            if (canGrantPermissionFromLink(fileLink, fileInfo, linkFileInfo)) {
                // A link whose download limit is hit, or which has no public permission, grants
                // only read access to its folder, which is not enough for the readWrite checks
                // used by locking and saving.
                if (fileLink.isDownloadLimitHit() || fileLink.getPublicPermission() == null) {
                    caller.grant(FolderPermission.read(fileLink.getFolderInfo()));
                } else {
                    caller.grant(fileLink.getPublicPermission());
                }
            }
        }
    }

    /**
     * This grants when the link points at the same file, or at a directory in the same folder
     * whose relative name followed by "/" prefixes the file's, or at the folder's base directory.
     * For example, a link on "Reports" covers "Reports/q1.docx".
     */
    private boolean canGrantPermissionFromLink(FileLink fileLink, FileInfo fileInfo,
                                               FileInfo linkFileInfo) {
        boolean isSameFileLink = fileInfo.equals(linkFileInfo);
        if (isSameFileLink) {
            return true;
        } else if (linkFileInfo.isDiretory()
                && linkFileInfo.getFolderInfo().equals(fileInfo.getFolderInfo())) {
            String linkDir = fileLink.getRelativeName();
            // The appended "/" keeps partial names from matching: a link on "Rep" yields "Rep/",
            // which does not prefix "Reports/q1.docx".
            return linkDir.isEmpty() || fileInfo.getRelativeName().startsWith(linkDir + "/");
        }
        return false;
    }

    private void handleGetFile(final HttpServletRequest req, final HttpServletResponse resp)
            throws IOException {
        WOPIToken wopiToken = getDecodedToken(req);

        final Folder folder = getController().getFolderRepository().getFolder(wopiToken.getFolderId());
        // A folder that is not in the repository and a file missing on disk both end in the same
        // 404.
        final FileInfo fileInfo = folder == null ? null : prepareFileInfo(wopiToken, folder);
        if (fileInfo == null) {
            logWarning("File not found for session ID: " + wopiToken.getId());
            sendError(req, resp, "File not found",
                    HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        // Try-with-resources closes the servlet output stream once the disk file has been copied
        // into it.
        try (OutputStream outputStream = resp.getOutputStream()) {
            Files.copy(folder.getDiskFile(fileInfo), outputStream);

        }
        logInfo("FileContent Sent to WOPI client session ID=" + wopiToken.getId());
    }

    /**
     * Returns null only when the file is absent on disk; otherwise it returns the repository's
     * local FileInfo, or a freshly looked-up instance when none exists locally.
     */
    private FileInfo prepareFileInfo(WOPIToken wopiToken, Folder folder) {
        FileInfo fileInfo = createFileInfo(wopiToken);

        // Check if file present on disk
        Path file = folder.getDiskFile(fileInfo);
        if (Files.notExists(file)) {
            return null;
        }

        // Get local FileInfo
        fileInfo = fileInfo.getLocalFileInfo(getController().getFolderRepository());

        return fileInfo == null ? lookupFileInfo(wopiToken) : fileInfo;
    }

    private FileInfo lookupFileInfo(WOPIToken wopiToken) {
        return FileInfoFactory.lookupInstance(FolderInfoFactory
                .lookupInstance(wopiToken.getFolderId()), wopiToken.getRelativeFileName());
    }

    /**
     * Uses the local folder's own FolderInfo when the folder exists here, otherwise a FolderInfo
     * looked up by the token's folder id.
     */
    public FileInfo createFileInfo(WOPIToken wopiToken) {
        Folder folder = getController().getFolderRepository().getFolder(wopiToken.getFolderId());
        if (folder != null) {
            return FileInfoFactory.lookupInstance(folder.getInfo(), wopiToken.getRelativeFileName());
        }

        return lookupFileInfo(wopiToken);
    }

    private void handleLock(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        WOPIToken wopiToken = getDecodedToken(request);
        // The result is null when the file is unknown to the local repository, which
        // tryLockLocalFile turns into a 409.
        FileInfo fileInfo = getLocalFileInfo(wopiToken);
        if (tryLockLocalFile(wopiToken, fileInfo)) {
            response.setStatus(HttpServletResponse.SC_OK);
        } else {
            response.sendError(HttpServletResponse.SC_CONFLICT, "Failed to acquire lock");
        }
    }

    private FileInfo getLocalFileInfo(WOPIToken wopiToken) {
        FileInfo fileInfo = lookupFileInfo(wopiToken);
        return fileInfo.getLocalFileInfo(getController().getFolderRepository());
    }

    private boolean tryLockLocalFile(WOPIToken wopiToken, FileInfo fileInfo) {
        if (fileInfo != null) {
            Lock lock = fileInfo.getLock(getController());
            // An unlocked file is locked in the caller's name, but only if the resolved account
            // has read-write permission on its folder.
            if (lock == null) {
                Account account = getAccountFrom(wopiToken, fileInfo);
                if (account != null && account.hasPermission(FolderPermission.readWrite(fileInfo.getFolderInfo()))) {
                    return fileInfo.lock(getController(), account.createInfo());
                }
            } else {
                // A lock with no member, or one held by this server, counts as success without
                // being modified; this is how REFRESH_LOCK and repeated LOCK calls succeed.
                if (lock.getMemberInfo() == null ||
                        lock.getMemberInfo().equals(getController().getMySelf().getInfo())) {
                    return true;
                } else {
                    // A lock held by another member is replaced when the caller has read-write
                    // permission, and the new lock keeps the existing lock's account info.
                    Account account = getAccountFrom(wopiToken, fileInfo);
                    if (account.hasPermission(FolderPermission.readWrite(fileInfo.getFolderInfo()))) {
                        return fileInfo.lock(getController(), lock.getAccountInfo());
                    }
                }
            }
        }
        return false;
    }

    private void handleUnlock(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        WOPIToken wopiToken = getDecodedToken(request);
        FileInfo fileInfo = createFileInfo(wopiToken);

        // Permission is checked first, so unlock is never attempted for a read-only token or a
        // caller without write access.
        if (hasWritePermission(wopiToken, fileInfo) && tryUnlockLocalFile(fileInfo)) {
            logFine("Unlocked local file " + fileInfo + " with session ID "
                    + wopiToken.getId() + " successful.");
            response.setStatus(HttpServletResponse.SC_OK);
        } else {
            handleFailedUnlock(fileInfo, wopiToken, response);
        }
    }

    private boolean tryUnlockLocalFile(FileInfo fileInfo) {
        return fileInfo.unlock(getController());
    }

    private boolean hasWritePermission(WOPIToken wopiToken, FileInfo fileInfo) {
        // A read-only token is refused before any account lookup is made.
        if (wopiToken.isReadOnly() || fileInfo == null) {
            return false;
        }
        Account account = getAccountFrom(wopiToken, fileInfo);
        return account != null
                && account.hasPermission(FolderPermission.readWrite(fileInfo.getFolderInfo()));
    }

    private void handleFailedUnlock(FileInfo fileInfo, WOPIToken session,
                                    HttpServletResponse response) throws IOException {
        logWarning("Couldn't unlock local file " + fileInfo + " for session ID "
                + session.getId());
        response.sendError(HttpServletResponse.SC_CONFLICT,
                "Failed to release lock");
    }

    private void saveFileContent(HttpServletRequest request, HttpServletResponse response) {
        WOPIToken wopiToken = getDecodedToken(request);
        try {
            // The 403 is sent before the request body is read.
            if (!hasWritePermission(wopiToken, createFileInfo(wopiToken))) {
                logWarning("No write permission to save file for session ID: " + wopiToken.getId());
                response.sendError(HttpServletResponse.SC_FORBIDDEN, "No write permission");
                return;
            }
            // The temp file is created outside the inner try, so the finally block only deletes a
            // file that exists; if creation fails, the outer IOException handler replies with 500.
            Path tempFile = createTempFile();
            try {
                String fileNameFull = wopiToken.getRelativeFileName();
                copyInputStreamToFile(request.getInputStream(), tempFile);

                // The raw relative name is passed only for the warning log, before it is converted
                // to its native form.
                AccountInfo modByAccount = getModifyingAccountInfo(wopiToken, fileNameFull);
                // WOPIUtils converts the token's name to the native filename before the target
                // FileInfo is built from it.
                fileNameFull = WOPIUtils.getNativeFilename(getController(), fileNameFull);
                FolderInfo folderInfo = getFolderInfo(wopiToken);
                FileInfo file = getFileInfo(folderInfo, fileNameFull);

                updateFile(getController(), file, modByAccount, tempFile);
            } catch (FolderException e) {
                logInfo("FolderException occurred for session ID: " + wopiToken.getId() + ". " + e.getMessage());
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "Folder not found");
            } catch (AccountException e) {
                logInfo("AccountException occurred for session ID: " + wopiToken.getId() + ". " + e.getMessage());
                // These subtypes only change the log message; every AccountException gets the same
                // 500 reply.
                if (e instanceof AccountException.AccountDisabledException) {
                    logInfo("Account disabled");
                } else if (e instanceof AccountException.QuotaExceededException) {
                    log("Quota exceeded");
                } else if (e instanceof AccountException.UnableToRetrieveQuotaException) {
                    logInfo("Unable to retrieve quota");
                }
                sendSaveError(response);
            } finally {
                // Runs on success as well, since FileUpdater has finished with the temporary copy
                // by the time it returns.
                Files.deleteIfExists(tempFile);
            }
        } catch (ConnectException e) {
            logInfo("ConnectException occurred for session ID: " + wopiToken.getId() + ". " + e.getMessage());
            sendSaveError(response);
        } catch (IOException e) {
            logInfo("IOException occurred for session ID: " + wopiToken.getId() + ". " + e.getMessage());
            sendSaveError(response);
        }
    }

    private void sendSaveError(HttpServletResponse response) {
        try {
            // Once the response is committed, the servlet API makes sendError throw
            // IllegalStateException, so in that case no error reply is attempted.
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Failed to save file");
            }
        } catch (IOException e) {
            logInfo("Unable to send save error response. " + e.getMessage());
        }
    }


    private Path createTempFile() throws IOException {
        // The file is created in the default temporary directory, with FileEditServlet's class
        // name as its prefix and ".temp" as its suffix.
        return Files.createTempFile(FileEditServlet.class.getName(), ".temp");
    }

    private void copyInputStreamToFile(InputStream inputStream, Path destination) throws IOException {
        // Closing the buffered wrapper also closes the request input stream.
        try (InputStream stream = new BufferedInputStream(inputStream)) {
            // REPLACE_EXISTING is required because createTempFile has already created the
            // destination file; without it Files.copy throws FileAlreadyExistsException.
            Files.copy(stream, destination, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private AccountInfo getModifyingAccountInfo(WOPIToken wopiToken, String fileNameFull) {
        // The account returned by getAccount is preferred, then the token's user id is tried. The
        // result can be null, which is only logged, and null is then passed on to FileUpdater.
        AccountInfo modByAccount = getAccount() != null ? getAccount().createInfo() : null;
        if (modByAccount == null && StringUtils.isNotBlank(wopiToken.getUserId())) {
            Account account = getDAOProvider().getAccountDAO().findByID(wopiToken.getUserId());
            if (account != null) {
                modByAccount = account.createInfo();
            } else {
                logWarning("No changer found for file update: " + fileNameFull + ". " + wopiToken);
            }
        }
        return modByAccount;
    }

    private FolderInfo getFolderInfo(WOPIToken wopiToken) {
        return FolderInfoFactory.lookupInstance(wopiToken.getFolderId());
    }

    private FileInfo getFileInfo(FolderInfo folderInfo, String fileNameFull) {
        return FileInfoFactory.lookupInstance(folderInfo, fileNameFull);
    }

    private void updateFile(Controller controller, FileInfo file, AccountInfo modByAccount, Path tempFile) throws FolderException, AccountException, IOException {
        FileUpdater.singleUpdate(controller, file, modByAccount, tempFile);
    }

    private WOPIToken getDecodedToken(final HttpServletRequest req) {
        // The token is read from the access_token query parameter. When that parameter is absent,
        // only a fine-level message is logged and null is passed to decode.
        String token = req.getParameter("access_token");
        if (token == null) {
            logFine("access_token param not found: ");
        }
        return WOPIToken.decode(token);
    }
}
