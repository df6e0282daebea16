/*
 * Serves the WOPI file operations for a document editor, keyed by a token that must match the file
 * id in the path. GET returns CheckFileInfo JSON or, for paths ending in /contents, the raw file.
 * POST handles LOCK and REFRESH_LOCK alike, handles UNLOCK, and saves to /contents. Each handler
 * first gets a WopiContext from resolveAccess, or from resolveUnlockContext for unlock; on refusal
 * these send the error and return null. The handlers then work only from that context.
 */
package de.prinonor.powerfolder.server.web.editor;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderException;
import de.prinonor.powerfolder.disk.Lock;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.WOPIToken;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AnonymousAccount;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.archive2.FileSaveException;
import de.prinonor.powerfolder.server.archive2.FileUploader;
import de.prinonor.powerfolder.server.web.core.AbstractWebServlet;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.WOPIUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WOPI endpoint for files accessed by a WOPI token: file info, file contents,
 * locking, unlocking and saving.
 */
public class WOPIServlet extends AbstractWebServlet {

    /**
     * Header carrying the WOPI lock id.
     */
    public static final String WOPI_LOCK_HEADER = "X-WOPI-Lock";

    /**
     * Header naming the requested WOPI operation, e.g. LOCK, REFRESH_LOCK or UNLOCK.
     */
    public static final String WOPI_OVERRIDE_HEADER = "X-WOPI-Override";

    private static final long serialVersionUID = 7439048289108033963L;

    public WOPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // A /contents path selects GetFile; any other GET is CheckFileInfo. Both need only read
        // access.
        boolean getFile = isContentsRequest(req);
        WopiContext ctx = resolveAccess(req, resp, false);
        if (ctx == null)
            return;
        if (getFile)
            writeGetFile(ctx, req, resp);
        else
            writeCheckFileInfo(ctx, req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // LOCK and REFRESH_LOCK take the same path. Precedence is lock, then unlock, then save, so
        // a /contents POST with a LOCK override locks. A POST matching none of these returns
        // without writing a response.
        boolean getLock = isLockRequest(req) || isRefreshLockRequest(req);
        boolean unlock = isUnlockRequest(req);
        boolean putFile = isContentsRequest(req);
        if (!getLock && !unlock && !putFile)
            return;
        WopiContext ctx = unlock ? resolveUnlockContext(req, resp) : resolveAccess(req, resp, true);
        if (ctx == null)
            return;
        if (getLock)
            handleLock(ctx, resp);
        else if (unlock)
            handleUnlock(ctx, resp);
        else
            writePutFile(ctx, req, resp);
    }

    private static boolean isContentsRequest(HttpServletRequest req) {
        // Matches any path info ending in /contents, whatever segments come before it.
        return req.getPathInfo() != null && req.getPathInfo().endsWith("/contents");
    }

    private boolean isUnlockRequest(HttpServletRequest req) {
        // Each override check needs the X-WOPI-Lock header to be present and the override value to
        // equal the operation name exactly, case included.
        return Objects.nonNull(req.getHeader(WOPI_LOCK_HEADER))
                && Objects.equals(req.getHeader(WOPI_OVERRIDE_HEADER), "UNLOCK");
    }

    private boolean isRefreshLockRequest(HttpServletRequest req) {
        return Objects.nonNull(req.getHeader(WOPI_LOCK_HEADER))
                && Objects.equals(req.getHeader(WOPI_OVERRIDE_HEADER), "REFRESH_LOCK");
    }

    private boolean isLockRequest(HttpServletRequest req) {
        return Objects.nonNull(req.getHeader(WOPI_LOCK_HEADER))
                && Objects.equals(req.getHeader(WOPI_OVERRIDE_HEADER), "LOCK");
    }

    /**
     * Validates the WOPI access token and resolves the context for the requested file.
     * Requires that the user or file link has (write, if requested) permissions to the folder.
     *
     * @param write
     *     whether write-permissions are required
     * @return the access context, or {@code null} if access is declined.
     * @throws IOException
     *     if an I/O error occurs while sending an error response
     */
    WopiContext resolveAccess(HttpServletRequest req, HttpServletResponse resp, boolean write) throws IOException {
        String clientIp = ClientRequests.getClientIp(req);
        WOPIToken wopiToken = validateToken(req, resp, clientIp);
        if (wopiToken == null) return null;
        FileInfo fileInfo = resolveFileInfo(wopiToken);
        Account account = resolveAccount(wopiToken);
        // fileLink stays null for tokens issued without a link, which leaves only the account
        // route.
        FileLink fileLink = wopiToken.getFileLinkId() == null
                ? null
                : getDAOProvider().getFileLinkDAO().find(wopiToken.getFileLinkId());
        String folderId = fileInfo.getFolderInfo().getId();
        String relativeName = fileInfo.getRelativeName();
        String linkPasswordFingerprint = wopiToken.getLinkPasswordFingerprint();
        // Read is granted by the account's folder right or by the file link's right for this
        // token. Since && binds tighter than ||, each side needs its object to be non-null. Write
        // needs read, the token's write flag, and a write right from either side. Example: a token
        // with isUserCanWrite false yields canWrite false, so a write request gets 403 while a
        // read still passes.
        boolean hasRead = account != null && account.hasReadPermissions(fileInfo.getFolderInfo())
                || fileLink != null && fileLink.hasPermissionsForIssuedToken(
                        getController(), folderId, relativeName, linkPasswordFingerprint, false);
        boolean hasWrite = hasRead && wopiToken.isUserCanWrite()
                && (account != null && account.hasWritePermissions(fileInfo.getFolderInfo())
                        || fileLink != null && fileLink.hasPermissionsForIssuedToken(
                                getController(), folderId, relativeName, linkPasswordFingerprint, true));
        // The context is built before the check so that the refusal log can name the user.
        WopiContext ctx = new WopiContext(wopiToken, fileInfo, account, clientIp, hasWrite);
        if (!hasRead || write && !hasWrite) {
            logWarning(fileInfo + ": WOPI " + (write ? "write" : "read") + " by "
                    + ctx.getUserDescription() + " from " + clientIp + " refused, no permission");
            resp.sendError(HttpServletResponse.SC_FORBIDDEN);
            return null;
        }
        return ctx;
    }

    /**
     * Validates the WOPI access token for an unlock request and resolves the context.
     * Unlock does not re-check folder permissions, only that the supplied token exists
     * and allows write access.
     *
     * @return the access context, or {@code null} if the unlock is not authorized
     * @throws IOException
     *     if an I/O error occurs while sending an error response
     */
    WopiContext resolveUnlockContext(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String clientIp = ClientRequests.getClientIp(req);
        WOPIToken wopiToken = validateToken(req, resp, clientIp);
        if (wopiToken == null) return null;
        // canWrite is set to false because handleUnlock never reads it.
        WopiContext ctx = new WopiContext(wopiToken, resolveFileInfo(wopiToken),
                resolveAccount(wopiToken), clientIp, false);
        if (!wopiToken.isUserCanWrite()) {
            logWarning(ctx.fileInfo + ": WOPI unlock by " + ctx.getUserDescription()
                    + " from " + clientIp + " refused, read-only token");
            resp.sendError(HttpServletResponse.SC_FORBIDDEN);
            return null;
        }
        return ctx;
    }

    /** @return the resolved token, or {@code null} (error already sent) if access is refused */
    private WOPIToken validateToken(HttpServletRequest req, HttpServletResponse resp,
            String clientIp) throws IOException {
        WOPIToken wopiToken = WOPIToken.resolve(getController(), req);
        if (wopiToken == null) {
            logWarning(clientIp + ": WOPI request with an unknown, revoked or expired token refused");
            resp.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return null;
        }
        // The token is bound to one file id, and the first path segment must equal it. A null path
        // info yields null, which never equals the id, so that request also gets 401.
        if (!wopiToken.getId().equals(fileIdFromPath(req))) {
            logWarning(clientIp + ": WOPI request for file " + fileIdFromPath(req)
                    + " with the token of another file");
            resp.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return null;
        }
        return wopiToken;
    }

    private Account resolveAccount(WOPIToken wopiToken) {
        // A blank user id means a link-only token, so the account is null and the link decides
        // access.
        return StringUtils.isBlank(wopiToken.getUserId())
                ? null
                : getDAOProvider().getAccountDAO().find(wopiToken.getUserId());
    }

    /** @return the first segment of the request path info */
    private static String fileIdFromPath(HttpServletRequest req) {
        String pathInfo = req.getPathInfo();
        if (pathInfo == null)
            return null;
        // Strips one leading slash and cuts at the next one: "/abc/contents" and "abc" both yield
        // "abc".
        String path = pathInfo.startsWith("/") ? pathInfo.substring(1) : pathInfo;
        int slash = path.indexOf('/');
        return slash >= 0 ? path.substring(0, slash) : path;
    }

    private FileInfo resolveFileInfo(WOPIToken wopiToken) {
        // Uses the info of the folder when this server has it; otherwise the FolderInfo is looked
        // up by id alone.
        Folder folder = getController().getFolderRepository().getFolder(wopiToken.getFolderId());
        if (folder != null)
            return FileInfoFactory.lookupInstance(folder.getInfo(), wopiToken.getRelativeFileName());
        return FileInfoFactory.lookupInstance(
                FolderInfoFactory.lookupInstance(wopiToken.getFolderId()),
                wopiToken.getRelativeFileName());
    }

    /**
     * Returns detailed information about the file as WOPI CheckFileInfo JSON.
     */
    private void writeCheckFileInfo(WopiContext ctx, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Link users are described through an AnonymousAccount, and UserId falls back to the token
        // id.
        Account account = ctx.account != null
                ? ctx.account : new AnonymousAccount();
        FileInfo local = ctx.fileInfo.getLocalFileInfo(getController().getFolderRepository());
        // Without a local file or a modified date, the current time is reported.
        Date lastModified = local != null && local.getModifiedDate() != null
                ? local.getModifiedDate() : new Date();
        JSONObject filesJSON = new JSONObject();
        try {
            // ReadOnly is always false; editing rights are given through UserCanWrite and
            // UserCanReview, both taken from ctx.canWrite.
            filesJSON.put("BaseFileName", ctx.fileInfo.getFilenameOnly())
                    .put("UserFriendlyName", account.getDisplayName())
                    .put("IsAnonymousUser", !account.isValid())
                    .put("UserId", ctx.account != null ? ctx.account.getOID() : ctx.token.getId())
                    .put("ReadOnly", false)
                    .put("UserCanReview", ctx.canWrite)
                    .put("UserCanWrite", ctx.canWrite)
                    .put("SupportsReviewing", true)
                    .put("SupportsGetLock", true)
                    .put("SupportsLocks", true)
                    .put("SupportsUpdate", true)
                    .put("DisablePrint", false)
                    .put("LastModifiedTime", lastModified);
        } catch (JSONException e) {
            // On a JSON error, the object built so far is still sent.
            logInfo(ctx.fileInfo + ": Unable to build the WOPI file info. " + e.getMessage());
        }
        sendJSONObject(req, resp, filesJSON);
    }

    /**
     * Returns the file contents.
     *
     * @throws IOException
     *     if an I/O error occurs while writing the response
     */
    private void writeGetFile(final WopiContext ctx, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        Folder folder = getController().getFolderRepository().getFolder(ctx.token.getFolderId());
        // The folder must exist on this server and the file must be on disk; otherwise the
        // response is 404.
        Path file = folder != null ? folder.getDiskFile(ctx.fileInfo) : null;
        if (file == null || Files.notExists(file)) {
            logWarning(ctx.fileInfo + ": WOPI read of a missing file by " + ctx.getUserDescription());
            sendError(req, resp, "File not found", HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // The bytes are copied as stored, and the stream is closed on return.
        try (OutputStream out = resp.getOutputStream()) {
            Files.copy(file, out);
        }
        logInfo(ctx.fileInfo + ": WOPI read by " + ctx.getUserDescription() + " from " + ctx.clientAddress);
    }

    private void handleLock(WopiContext ctx, HttpServletResponse resp) throws IOException {
        FileInfo local = ctx.fileInfo.getLocalFileInfo(getController().getFolderRepository());
        boolean success = tryLock(ctx, local);
        if (success) {
            resp.setStatus(HttpServletResponse.SC_OK);
        } else {
            resp.sendError(HttpServletResponse.SC_CONFLICT, "Failed to acquire lock");
        }
    }

    private boolean tryLock(WopiContext ctx, FileInfo local) {
        // Having no local file info counts as a successful lock, so the client goes on.
        if (local == null)
            return true;
        Lock lock = local.getLock(getController());
        // An unlocked file is locked for the account, or for an anonymous one on link access.
        if (lock == null) {
            Account account = ctx.account != null ? ctx.account : new AnonymousAccount();
            return local.lock(getController(), account.createInfo());
        }
        // Locked by another member: lock again for the account of the existing lock
        if (lock.getMemberInfo() != null && !lock.getMemberInfo().equals(getController().getMySelf().getInfo()))
            return local.lock(getController(), lock.getAccountInfo());
        // A lock held by this server, or one without member info, counts as success whatever its
        // account; the X-WOPI-Lock value is not compared here.
        return true;
    }

    private void handleUnlock(WopiContext ctx, HttpServletResponse resp) throws IOException {
        // The token is revoked before the unlock, so it stays revoked even when unlock fails with
        // 409, and later requests with it get 401.
        WOPIToken.revoke(getController(), ctx.token.getId());
        boolean success = ctx.fileInfo.unlock(getController());
        if (success) {
            logFine(ctx.fileInfo + ": WOPI unlock by " + ctx.getUserDescription());
            resp.setStatus(HttpServletResponse.SC_OK);
        } else {
            logWarning(ctx.fileInfo + ": WOPI unlock by " + ctx.getUserDescription() + " failed");
            resp.sendError(HttpServletResponse.SC_CONFLICT, "Failed to release lock");
        }
    }

    /**
     * Saves the document sent in the request body.
     */
    private void writePutFile(final WopiContext ctx, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        try {
            // Used only as a check: a name the editor cannot handle throws
            // IllegalArgumentException, and the save is refused with 403.
            WOPIUtils.getNativeFilename(getController(), ctx.fileInfo.getRelativeName());
        } catch (IllegalArgumentException e) {
            logWarning(ctx.fileInfo + ": WOPI write by " + ctx.getUserDescription()
                    + " refused. " + e.getMessage());
            resp.sendError(HttpServletResponse.SC_FORBIDDEN, "File type not editable");
            return;
        }
        // Link-only saves pass a null account info to the uploader.
        AccountInfo accountInfo = ctx.account != null ? ctx.account.createInfo() : null;
        // The body is first written to a temp file so the uploader gets a complete file. The
        // finally block deletes it on every path, including an I/O error while copying, which is
        // passed on to the caller.
        Path temp = Files.createTempFile("WOPI_saveFileContent", ".temp");
        try {
            try (InputStream in = new BufferedInputStream(req.getInputStream())) {
                Files.copy(in, temp, StandardCopyOption.REPLACE_EXISTING);
            }
            FileUploader.upload(getController(), ctx.fileInfo, accountInfo, temp);
            logInfo(ctx.fileInfo + ": WOPI write by " + ctx.getUserDescription() + " from " + ctx.clientAddress);
        } catch (FolderException e) {
            logWarning(ctx.fileInfo + ": WOPI write by " + ctx.getUserDescription()
                    + " failed. " + e.getMessage());
            resp.sendError(HttpServletResponse.SC_NOT_FOUND, "Folder not found");
        } catch (FileSaveException e) {
            logWarning(ctx.fileInfo + ": WOPI write by " + ctx.getUserDescription()
                    + " failed. " + e);
            // Too-large uploads get 413, and other save failures get 500.
            resp.sendError(e instanceof FileSaveException.FileTooLargeException
                            ? HttpServletResponse.SC_REQUEST_ENTITY_TOO_LARGE
                            : HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                    "Unable to save the file");
        } finally {
            Files.deleteIfExists(temp);
        }
    }

    /**
     * Context for a resolved WOPI access, derived once from the access token.
     */
    static final class WopiContext {
        /**
         * All fields are final and set once in the constructor; the servlet's handlers read them
         * directly.
         */
        final WOPIToken token;
        final FileInfo fileInfo;
        final Account account;
        final String clientAddress;
        final boolean canWrite;

        WopiContext(WOPIToken token, FileInfo fileInfo, Account account,
                String clientAddress, boolean canWrite) {
            this.token = token;
            this.fileInfo = fileInfo;
            this.account = account;
            this.clientAddress = clientAddress;
            this.canWrite = canWrite;
        }

        String getUserDescription() {
            // Returns the account's username, or "link " plus the token's file link id for link
            // access.
            return account != null ? account.getUsername() : "link " + token.getFileLinkId();
        }
    }
}
