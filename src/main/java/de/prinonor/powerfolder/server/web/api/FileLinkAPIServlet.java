/*
 * Serves an HTTP API for shared file links: it lists and describes files reachable through a link,
 * deletes, moves and renames entries in a link's folder, and creates, stores, fetches, removes and
 * e-mails links. It also checks link and upload-form passwords. GET and POST both go through
 * callAction, and the request actions come in pairs, where a boolean xAllowed method takes the
 * same request and response as action x. Link-based checks look up the link from the "ID"
 * parameter, then from the RequestContext, then from "fileLinkId". They then ask that link for
 * read or write rights on a folder id and relative path, passing the request's access token.
 * Handlers that write to disk normalize the target path and require it to lie inside the folder's
 * local base first.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.FileLinkPasswordPolicy;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.FileLinkFilterModel;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.Lock;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.archive2.AccountDetailsCollector;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.FileInfoFilterModel;
import de.prinonor.powerfolder.server.archive2.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.util.Pageable;
import de.prinonor.powerfolder.server.db.FileLinkDAO;
import de.prinonor.powerfolder.server.web.core.RequestContext;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.DateUtil;
import de.prinonor.powerfolder.util.InvitationUtil;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.json.FileLinkJSONConverter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.VelocityContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A servlet implementation for file link API.
 */
public class FileLinkAPIServlet extends AbstractAPIServlet {
    /**
     * Message keys handed to t(...) for the localized text of error responses; several handlers
     * share them.
     */
    private static final String API_NOT_ALLOWED = "api.not_allowed";
    private static final String API_FILE_NOT_FOUND = "api.file_not_found";
    private static final String API_FOLDER_NOT_FOUND = "api.folder_not_found";
    private static final String API_ILLEGAL_CHARACTERS = "api.illegal_characters";
    private static final String API_PERMISSION_DENIED = "api.permission_denied";

    /**
     * Sentinel a client sends as the password in store to keep the link's current password; any
     * other non-blank value replaces it and a blank value clears it.
     */
    private static final String PASSWORD_UNCHANGED = "PASSWORD_UNCHANGED";

    public FileLinkAPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // Both verbs go through callAction, so each action answers GET and POST alike.
        callAction(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        callAction(req, resp);
    }

    /**
     * Needs link read access for the request's file; when a folder resolves, the link must also
     * grant read on the requested directory path. With no folder the check rests on canRead alone,
     * and getFiles then answers 404.
     */
    public boolean getFilesAllowed(HttpServletRequest req,
        HttpServletResponse resp) {
        Folder folder = getFolder(req);
        return canRead(req)
            && (folder == null || linkGrants(req, folder.getInfo(), getDirectoryPathFromRequest(req), false));
    }

    public void getFiles(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Folder folder = getFolder(request);
        if (folder == null) {
            sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }
        FileInfoCriteria criteria = new FileInfoCriteria();
        // The listing is non-recursive, so only the direct children of the requested directory are
        // returned.
        criteria.setRecursive(false);
        criteria.addWriteMembersAndMyself(folder);
        criteria.setPath(getDirectoryPathFromRequest(request));
        List<FileInfo> files = new ArrayList<>(folder.getDAO().findFilesFast(criteria));
        FileInfoFilterModel fLFilter = new FileInfoFilterModel(getController());
        // Hidden entries are kept in the listing.
        fLFilter.setIncludeHidden(true);
        fLFilter.filter(files, ClientRequests.getFileInfoComparator(request));
        Pageable<FileInfo> pager = new Pageable<>(files);
        // Paging applies only when "page" is present; otherwise the page size is
        // Integer.MAX_VALUE, so one page holds everything, e.g. 250 files give a single page of
        // 250.
        if (request.getParameterMap().containsKey("page")) {
            pager.initFromRequest(request.getParameter("page"), request.getParameter("size"));
        } else {
            pager.setPageSize(Integer.MAX_VALUE);
        }

        try {
            JSONObject json = new JSONObject();
            JSONObject resultSet = new JSONObject();
            JSONArray files2json = new JSONArray();
            FileLinkJSONConverter flJsonC = new FileLinkJSONConverter(getController());
            for (FileInfo fileInfo : pager.getListForCurrentPage()) {
                // Deleted entries are skipped after paging, so a page can hold fewer items than
                // its size while the Pageable counts still include them.
                if (!fileInfo.isDeleted()) {
                    files2json.put(flJsonC.convertFileInfo(fileInfo));
                }
            }
            resultSet.put("Result", files2json);
            resultSet.put("Pageable", pager.toJSON());
            json.put("ResultSet", resultSet);
            json.write(response.getWriter());
            response.flushBuffer();
        } catch (JSONException e) {
            // A JSON build failure is answered with a localized 500 message instead of a partial
            // body.
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Only link read access is checked here; the link itself is then looked up by "ID".
     */
    public boolean getFileInfoAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return canRead(req);
    }

    public void getFileInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        try {
            JSONObject json = new JSONObject();
            JSONObject resultSet = new JSONObject();
            JSONArray file2json = new JSONArray();
            // Only the "ID" parameter is used; a missing or unknown id gives 404.
            FileLink index = getFileLinkById(req);
            if (index == null) {
                sendMessageWithStatus(req, resp, t(req, API_FILE_NOT_FOUND), StatusCode.NOT_FOUND);
                return;
            }
            FileLinkJSONConverter converter = new FileLinkJSONConverter(getController());
            file2json.put(converter.convert(index));

            resultSet.put("Result", file2json);
            json.put("ResultSet", resultSet);
            json.write(resp.getWriter());
        } catch (JSONException e) {
            // Converter failures reach the caller as an IOException.
            throw new IOException();
        }
    }

    /**
     * Deleting requires link write access to the request's file.
     */
    public boolean deleteAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return canReadAndWrite(req);
    }

    public void delete(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        RequestContext rc = RequestContext.forServletRequest(req);
        // The target comes from the request context, not from a parameter.
        FileInfo fileInfo = rc.findFile();
        Folder folder = fileInfo.getFolder(getController().getFolderRepository());
        // A lock blocks the delete only when getLockStatus answers "edit", i.e. the lock is held
        // by this node or a connected server; the answer then is 405.
        if (fileInfo.isLocked(getController())
                && "edit".equals(getLockStatus(fileInfo))) {
            sendMessageWithStatus(req, resp, t(req, API_NOT_ALLOWED), StatusCode.METHOD_NOT_ALLOWED);
            return;
        }
        // The local file goes first, then deleteInSubdir drops the link records under that entry.
        folder.removeFilesLocal(fileInfo);
        getDAOProvider().getFileLinkDAO().deleteInSubdir(fileInfo);

        sendMessageWithStatus(req, resp, t(req, "api.data_deleted"), StatusCode.OK);
    }

    public boolean moveAllowed(HttpServletRequest req, HttpServletResponse resp) {
        return canReadAndWrite(req);
    }

    /**
     * Copies an entry to a target path, in the same folder or another one, and removes the source
     * afterwards when delete=true. Permission, containment and existence checks all run before any
     * disk change.
     */
    public void move(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        RequestContext rc = RequestContext.forServletRequest(req);
        FileInfo fileInfo = rc.findFile();
        Folder sourceFolder = fileInfo.getFolder(getController().getFolderRepository());

        // "source" and "target" are paths relative to the folder; "targetID" optionally names
        // another folder; "delete" turns the copy into a move.
        String sourcePath = req.getParameter("source");
        String targetPath = req.getParameter("target");
        boolean isDelete = Boolean.parseBoolean(req.getParameter("delete"));
        String targetFolderId = req.getParameter("targetID");

        if (StringUtils.isBlank(sourcePath) || StringUtils.isBlank(targetPath)) {
            sendMessageWithStatus(req, resp, t(req, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }

        RequestContext context = RequestContext.forServletRequest(req);

        // Paths or a folder refused by the request context are answered with 403 before anything
        // is looked up.
        if (context.isRefusedPath(sourcePath) || context.isRefusedPath(targetPath) || context.isRefusedFolder(targetFolderId)) {
            sendMessageWithStatus(req, resp, t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }

        // Counts as cross-folder only when targetID is non-blank and differs from the source
        // folder's id.
        boolean moveToOtherFolder = StringUtils.isNotBlank(targetFolderId) && !sourceFolder.getId().equals(targetFolderId);
        // The link must grant write on the source path. For a same-folder move it must also grant
        // write on the target path; a cross-folder target is checked against the account's
        // permission further down.
        if (!linkGrants(req, sourceFolder.getInfo(), sourcePath, true) || (!moveToOtherFolder && !linkGrants(req, sourceFolder.getInfo(), targetPath, true))) {
            sendMessageWithStatus(req, resp, t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }

        // The entry to copy is looked up by sourcePath; the context file above only served to find
        // the source folder.
        FileInfo childFileInfo = sourceFolder.getFile(FileInfoFactory.lookupInstance(sourceFolder.getInfo(), sourcePath));

        // Both the index entry and its file on disk must exist, otherwise 404.
        if (Objects.isNull(childFileInfo) || Files.notExists(childFileInfo.getDiskFile(getController().getFolderRepository()))) {
            sendMessageWithStatus(req, resp, t(req, API_FILE_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }

        if (childFileInfo.isLocked(getController())
                && "edit".equals(getLockStatus(childFileInfo))) {
            sendMessageWithStatus(req, resp, t(req, API_NOT_ALLOWED), StatusCode.METHOD_NOT_ALLOWED);
            return;
        }

        Folder targetFolder = null;

        // A targetID equal to the source folder is cleared, so the same-folder branch below
        // handles it.
        if (StringUtils.isNotBlank(targetFolderId) && sourceFolder.getId().equals(targetFolderId)) {
            targetFolderId = null;
        }

        Path p;
        if (StringUtils.isNotBlank(targetFolderId)) {
            FolderInfo targetFi = getDAOProvider().getFolderInfoDAO().findByID(targetFolderId);
            if (targetFi == null) {
                sendMessageWithStatus(req, resp, t(req, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
                return;
            }
            Account account = getAccount();
            // Cross-folder moves need a logged-in account with read-write permission on the target
            // folder; a caller without an account gets 403.
            FolderPermission requiredFp = FolderPermission.readWrite(targetFi);
            if (account == null || !account.hasPermission(requiredFp)) {
                sendMessageWithStatus(req, resp, t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
                return;
            }

            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
                // Here so that newly mounted folder is in local repository.
                Server.getInstance(getController()).getFolderMounter().mountFolder(targetFi);
            }

            // The target folder can still be missing locally, which is answered with 404.
            targetFolder = targetFi.getFolder(getController());
            if (targetFolder == null) {
                sendMessageWithStatus(req, resp, t(req, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
                return;
            }
            p = targetFolder.getLocalBase().resolve(targetPath);
        } else {
            p = sourceFolder.getLocalBase().resolve(targetPath);
        }
        // The normalized target must lie strictly inside the folder base. With base /data/f, a
        // target "../x" gives /data/x and fails startsWith; "" or "." gives the base itself and
        // fails the equals test; both are answered with 403.
        Path fb = (targetFolder != null ? targetFolder : sourceFolder).getLocalBase().toAbsolutePath().normalize();
        Path af = p.toAbsolutePath().normalize();
        if (!af.startsWith(fb) || af.equals(fb)) {
            // Control characters are replaced with "?" so client-supplied paths cannot break the
            // log line.
            logWarning(targetPath.replaceAll("\\p{Cntrl}", "?") +
                ": Refused to move " + sourcePath.replaceAll("\\p{Cntrl}", "?") + " to a place outside of the folder");
            sendMessageWithStatus(req, resp, t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }
        // Relative parent of the target: "a/b.txt" gives "a", while "b.txt" has no parent and
        // gives "".
        String parentPath = Objects.toString(Paths.get(targetPath).getParent(), "");
        // From here on targetFolder is the folder actually written to, cross-folder or not.
        if (targetFolder == null) {
            targetFolder = sourceFolder;
        }

        // The parent directory must already exist, because no directories are created here.
        if (Files.notExists(targetFolder.getLocalBase().resolve(parentPath))) {
            sendMessageWithStatus(req, resp, t(req, "fapi.directory_not_found"), StatusCode.NOT_FOUND);
            return;
        }
        // An existing target gives 409; nothing is overwritten.
        if (Files.exists(p)) {
            sendMessageWithStatus(req, resp, t(req, "api.already_exists"), StatusCode.CONFLICT);
            return;
        }

        Path fileToCopy = childFileInfo.getDiskFile(getController().getFolderRepository());
        // Rejected with 400 when PathUtils.isSubdirectory relates the source and target, as when
        // moving directory "a" to "a/b".
        if (PathUtils.isSubdirectory(fileToCopy, p)) {
            sendMessageWithStatus(req, resp, t(req, "api.action_not_allowed"), StatusCode.BAD_REQUEST);
            return;
        }

        // The copy always comes first; with delete=true the source is then removed, so a move is
        // copy-then-delete.
        PathUtils.recursiveCopyVisitor(fileToCopy, p);

        if (isDelete) {
            sourceFolder.removeFilesLocal(childFileInfo);
        }
        // The source folder is rescanned so its index reflects the copy or the removal.
        sourceFolder.scanLocalFiles();
        sendMessageWithStatus(req, resp, t(req, "api.data_updated"), StatusCode.OK);
    }

    public boolean renameAllowed(HttpServletRequest request, HttpServletResponse response) {
        return canReadAndWrite(request);
    }

    /**
     * Renames one entry inside the directory given by the request context: oldName and newName are
     * plain names within that directory. It checks link write access on both paths and confines
     * both names to that directory before moving on disk.
     */
    public void rename(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        RequestContext rc = RequestContext.forServletRequest(req);
        // This context entry acts as the containing directory: its relative name prefixes oldName
        // and its disk path is the parent of the renamed file.
        FileInfo oldFileInfo = rc.getFile();

        String name = req.getParameter("oldName");
        String newName = req.getParameter("newName");

        // Only newName is trimmed; oldName must match the existing name exactly.
        if (newName != null) {
            newName = newName.trim();
        }

        if (StringUtils.isBlank(newName) || name == null) {
            sendMessageWithStatus(req, resp, t(req, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }

        // Renaming to the same name is answered as a conflict (409).
        if (name.equals(newName)) {
            sendMessageWithStatus(req, resp, t(req, "api.already_exists"), StatusCode.CONFLICT);
            return;
        }

        if (PathUtils.containsInvalidChar(newName)) {
            sendMessageWithStatus(req, resp, t(req, API_ILLEGAL_CHARACTERS), StatusCode.NOT_ACCEPTABLE);
            return;
        }

        if (RequestContext.forServletRequest(req).isRefusedPath(name) || RequestContext.forServletRequest(req).isRefusedPath(newName)) {
            sendMessageWithStatus(req, resp, t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }

        // Prefix for link checks: "" at the folder base, else e.g. "docs/", so oldName "a.txt" is
        // checked as "docs/a.txt".
        String relPath = oldFileInfo.getRelativeName().isEmpty() ? "" : oldFileInfo.getRelativeName() + "/";

        if (!linkGrants(req, oldFileInfo.getFolderInfo(), relPath + name, true) ||
            !linkGrants(req, oldFileInfo.getFolderInfo(), relPath + newName, true)) {
            sendMessageWithStatus(req, resp, t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }

        Folder f = oldFileInfo.getFolder(getController().getFolderRepository());
        Path targetDir = f.getLocalBase().resolve(oldFileInfo.getRelativeName());
        Path specificFile = targetDir.resolve(newName);

        // Same containment rule as move: a newName such as "../../x" that leaves the folder base,
        // or resolves to the base itself, is refused with 403.
        Path folderBase = f.getLocalBase().toAbsolutePath().normalize();
        Path normalizedNewFile = specificFile.toAbsolutePath().normalize();
        if (!normalizedNewFile.startsWith(folderBase) || normalizedNewFile.equals(folderBase)) {
            sendMessageWithStatus(req, resp, t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }

        if (Files.exists(specificFile)) {
            sendMessageWithStatus(req, resp, t(req, "api.already_exists"), StatusCode.CONFLICT);
            return;
        }

        Path sourcePath = oldFileInfo.getDiskFile(getController().getFolderRepository()).toAbsolutePath()
            .resolve(req.getParameter("oldName"));
        Path diskFilePath = sourcePath.normalize();
        // The normalized source must sit directly in the containing directory. With directory
        // /data/f/docs, oldName "../a" normalizes to /data/f/a, whose parent is not docs, so the
        // request gets 403; oldName "sub/x" is refused the same way.
        Path normalizedTargetPath = diskFilePath.getParent(); // might be null

        if (normalizedTargetPath == null
            || !normalizedTargetPath.equals(oldFileInfo.getDiskFile(getController().getFolderRepository())
            .toAbsolutePath().normalize())) {
            sendMessageWithStatus(req, resp, t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }

        // The lock check uses the entry being renamed, built from its disk path.
        FileInfo oldFileInfo2 = FileInfoFactory.lookupInstance(f, sourcePath);
        if (oldFileInfo2.isLocked(getController())
                && "edit".equals(getLockStatus(oldFileInfo2))) {
            sendMessageWithStatus(req, resp, t(req, API_NOT_ALLOWED), StatusCode.METHOD_NOT_ALLOWED);
            return;
        }
        // An IOException from the move propagates to the caller; the target was already checked to
        // be absent.
        Files.move(sourcePath, specificFile);
        FileInfo newFileInfo = FileInfoFactory.lookupInstance(f, specificFile);
        // Both old and new entries are rescanned so the index records the removal and the
        // addition.
        f.scanChangedFile(oldFileInfo2);
        f.scanChangedFile(newFileInfo);
        if (oldFileInfo instanceof DirectoryInfo) {
            // Abort the running scan and rescan the whole folder.
            getController().getFolderRepository().getFolderScanner().abortScan();
            f.scanLocalFiles();
        }
        sendMessageWithStatus(req, resp, t(req, "api.data_updated"), StatusCode.OK);
    }

    public boolean inviteAllowed(HttpServletRequest request, HttpServletResponse response) {
        // Any logged-in account may call invite; the link is resolved inside the handler.
        return isLoggedIn();
    }

    /**
     * Sends the file link by e-mail to the invitees given in the request.
     */
    public void invite(HttpServletRequest request, 
        HttpServletResponse resp) throws IOException {
        Account account = getAccount();
        String invitee;
        FileLink fileLink;
        String custom;

        // The link comes from the request context, else from the context file; when neither gives
        // one, a bare 404 is sent.
        fileLink = RequestContext.forServletRequest(request).getFileLink();
        if (fileLink == null) {
            fileLink = getDAO().findByFileInfo(RequestContext.forServletRequest(request).findFile());
            if (fileLink == null) {
                // Not found
                resp.sendError(StatusCode.NOT_FOUND.getCode());
                return;
            }
        }
        invitee = request.getParameter("invitee");
        custom = request.getParameter("message");
        // getAccount() is not null here because inviteAllowed required a login.
        logInfo("FileLinkAPI#invite - called by [" + getAccount().getDisplayName()
            + " @ " + request.getRemoteAddr() + "] invitee : " + invitee + ", message : " + custom);
        // The default invitation text is dropped so only a custom message reaches the mail.
        if (InvitationUtil.isDefaultMessage(custom)) {
            // Do not accept default msg.
            custom = null;
        }

        // Get list of emails separated by commas or whitespace
        StringTokenizer nizer = new StringTokenizer(invitee, " \t\n\r\f,");
        boolean atLeastOneSuccess = false;
        while (nizer.hasMoreTokens()) {
            // Blank tokens and tokens rejected by isValidEmail are skipped silently; angle
            // brackets are stripped only after validation, and replace removes every "<" or ">" in
            // the token.
            String email = nizer.nextToken().trim();
            if (StringUtils.isBlank(email) || !EmailUtil.isValidEmail(email)) {
                continue;
            }
            if (email.startsWith("<")) {
                email = email.replace("<", "");
            }
            if (email.endsWith(">")) {
                email = email.replace(">", "");
            }
            // The first failed send ends the request with an error, while earlier recipients have
            // already been mailed; for "a@x, b@y" where b fails, a receives the mail and the
            // response is an error.
            if (!sendFileLinkEmail(account, fileLink, email, custom)) {
                sendError(request, resp, t(request, "file_link.error.unable_to_send"));
                return;
            } else {
                atLeastOneSuccess = true;
            }
        }

        // Success needs one sent mail at least; an empty or all-invalid invitee list gives the
        // no_invitees error.
        if (atLeastOneSuccess) {
            sendSuccess(request, resp, t(request, "file_link.success"));
        } else {
            sendError(request, resp, t(request, "file_link.error.no_invitees"));
        }
    }

    /**
     * Needs admin permission on the folder of the entry named by the request path; with no entry,
     * the folder's base directory is used.
     */
    public boolean createLinkAllowed(HttpServletRequest request, 
        HttpServletResponse resp) {
        Account account = getAccount();
        FileInfo fileInfo = getFileInfoByPath(request);
        return Objects.nonNull(account)
            && Objects.nonNull(fileInfo)
            && account.hasPermission(FolderPermission.admin(fileInfo.getFolderInfo()));
    }

    public void createLink(HttpServletRequest request,
        HttpServletResponse response) throws IOException {
        FileInfo fileInfo = getFileInfoByPath(request);

        // create a link for it
        String linkId = getService(FolderService.class).getFileLink(fileInfo);

        // A null id from the folder service gives a 404 for "FileLink".
        if (linkId == null) {
            notFound(request, response, "FileLink");
            return;
        }

        // The link is read back from the DAO by file, not by the returned id, and sent as JSON.
        FileLink fileLink = getDAO().findByFileInfo(fileInfo);
        sendLinkAsJSON(request, response, fileLink);
        // The "link_created" event is tracked only after the response has been written.
        AmplitudeTracker.getInstance().track(getAccount(), "link_created");
    }
    
    /**
     * Read permission on the folder is enough to view the existing link for a path.
     */
    public boolean getFileLinkAllowed(
        HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        FileInfo fileInfo = getFileInfoByPath(request);
        if (fileInfo == null) {
            return false;
        }
        return account.hasPermission(
            FolderPermission.read(fileInfo.getFolderInfo()));        
    }

    /**
     * Answers 404 when the path does not resolve or has no link; no link is created here.
     */
    public void getFileLink(HttpServletRequest request,
        HttpServletResponse response) throws IOException {
        FileInfo fileInfo = getFileInfoByPath(request);
        if (fileInfo == null) {
            notFound(request, response, "FileLink");
            return;
        }
        FileLink fileLink = getDAO().findByFileInfo(fileInfo);
        if (fileLink == null) {
            notFound(request, response, "FileLink");
            return;
        }
        sendLinkAsJSON(request, response, fileLink);
    }

    public boolean getAllAllowed(
        HttpServletRequest request, HttpServletResponse response) {
        // Any logged-in account may list links; buildFilter limits which folders they come from.
        return isLoggedIn();
    }

    public void getAll(HttpServletRequest request, 
        HttpServletResponse response) throws IOException {

        FileLinkDAO store = getDAOProvider().getFileLinkDAO();
        getAccount();
        // The filter restricts results to the caller's folders and the "query" text.
        List<FileLink> fileLinks = store.getFileLinks(buildFilter(request));

        logAPI("FileLinkAPI#getAll - called by [Account: %s @ %s], Query : %s", 
            getAccount().getDisplayName(), request.getRemoteAddr(), request.getParameter("query"));

        Pageable<FileLink> pager = new Pageable<>(fileLinks);
        // Paging always comes from the request here; a missing "page" is left to
        // Pageable.initFromRequest.
        pager.initFromRequest(request.getParameter("page"), request.getParameter("size"));

        try {
            JSONArray links = new JSONArray();
            FileLinkJSONConverter converter = new FileLinkJSONConverter(getController());
            for (FileLink fileLink : pager.getListForCurrentPage()) {
                links.put(converter.toJSON(getController(), fileLink));
            }
            sendResultSetWithPageable(request, response, links, pager);
        } catch (JSONException e) {
            logAPI("Could not create list of file links");
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean getAvailableUploadStorageAllowed(HttpServletRequest req, HttpServletResponse resp) {
        // Gated by link write access, as the answer is only needed by uploaders.
        return canReadAndWrite(req);
    }

    public void getAvailableUploadStorage(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        // The link comes from "fileLinkId" only; an unknown id gives 404.
        String linkId = request.getParameter("fileLinkId");
        FileLink link = getDAOProvider().getFileLinkDAO().findByID(linkId);
        if (link == null) {
            notFound(request, response, "Filelink");
            return;
        }
        FileInfo fileInfo = link.getFileInfo(getController());
        FolderInfo fInfo = fileInfo.getFolderInfo();

        // Only folders stored in the cloud have a quota answer; others give 404.
        if (!getDAOProvider().getFolderSettingsDAO().isStoredInCloud(fInfo)) {
            notFound(request, response, "Folder or account");
            return;
        }

        long available = 0L;
        long total = 0L;
        long spaceUsed = 0L;
        boolean isFolderOwner = false;
        String folderOwnerName = null;

        Account owner = getDAOProvider().getAccountDAO().findFolderOwner(fInfo);

        // Without a folder owner both available and total are Long.MAX_VALUE, used stays 0 and the
        // owner name stays null.
        if (owner == null) {
            available = Long.MAX_VALUE;
            total = Long.MAX_VALUE;
        } else {
            AccountDetails details =
                AccountDetailsCollector.collectAccountDetails(getController(), owner);
            total = owner.getOSSubscription().getStorageSize();
            spaceUsed = details.getSpaceUsed();
            folderOwnerName = owner.getDisplayName();
            isFolderOwner = owner.equals(getAccount());
        }

        // With an owner, available is total minus used, clamped at 0: total 10 GB with 4 GB used
        // gives 6 GB, and with 12 GB used it gives 0.
        if (available != Long.MAX_VALUE) {
            available = Math.max(0L, total - spaceUsed);
        }

        JSONObject result = new JSONObject();
        result.put("availableStorageBytes", available);
        result.put("usedStorageBytes", spaceUsed);
        result.put("totalStorageBytes", total);
        result.put("isFolderOwner", isFolderOwner);
        result.put("folderOwnerName", folderOwnerName);
        sendJSONObject(request, response, result);
    }

    /**
     * Needs admin permission on the link's folder, and the link must still resolve to a file.
     */
    public boolean storeAllowed(HttpServletRequest request,
        HttpServletResponse response) {
        Account account = getAccount();
        FileLink indice = getFileLinkById(request);
        return Objects.nonNull(account)
            && Objects.nonNull(indice)
            && Objects.nonNull(indice.getFileInfo(getController()))
            && account.hasPermission(
            FolderPermission.admin(indice.getFolderInfo()));
    }

    public void store(HttpServletRequest request,
        HttpServletResponse response) throws IOException {
        // The link, account and file are not null here because storeAllowed checked them.
        FileLink fileLink = getFileLinkById(request);
        Account account = getAccount();
        FileInfo file = fileLink.getFileInfo(getController());

        // Set password
        String password = request.getParameter("password");
        // valueOf needs the configured value to be exactly a FileLinkPasswordPolicy constant name,
        // or it throws IllegalArgumentException.
        FileLinkPasswordPolicy passwordPolicy = FileLinkPasswordPolicy.valueOf(
            ConfigurationServerEntry.FILE_LINK_PASSWORD_POLICY.getValue(getController()));
        // Under REQUIRED policy a blank password is refused before any field of the link changes.
        if (passwordPolicy == FileLinkPasswordPolicy.REQUIRED && StringUtils.isBlank(password)) {
            sendError(request, response, t(request, "file_link.error.password_required"));
            return;
        }

        // Three cases: the sentinel keeps the stored password, another non-blank value sets it,
        // and a blank value clears it.
        if (StringUtils.isNotBlank(password)) {
            // Check if the password has not been changed client-side
            if (!PASSWORD_UNCHANGED.equals(password)) {
                fileLink.setPassword(password);
            }
        } else {
            fileLink.setPassword(null);
        }

        // Public permission changes only on links that already have one: allowUploads "true", in
        // any case, gives read-write, and anything else gives read; the public-access setting
        // comes from configuration.
        if (null != fileLink.getPublicPermission()) {
            String allowUploads = request.getParameter("allowUploads");
            boolean allowAnonymousUploads = null != allowUploads && allowUploads.equalsIgnoreCase("true");
            boolean withPublicAccess = ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED
                .getValueBoolean(getController());

            if (allowAnonymousUploads) {
                fileLink.setPublicPermission(FolderPermission.readWrite(file.getFolderInfo()), withPublicAccess);
            } else {
                if (!allowAnonymousUploads) {
                    fileLink.setPublicPermission(FolderPermission.read(file.getFolderInfo()), withPublicAccess);
                }
            }
        }

        // Expiration is touched only when "validTill" is sent; parsing can yield null, meaning no
        // expiry.
        if (request.getParameterMap().containsKey("validTill")) {
            Date expirationDate = parseJsonDateParameter(request, "validTill");

            // With a configured default validity, a null date is refused with 406, so such a link
            // cannot be made unlimited.
            boolean defaultExpiration =
                ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.hasNonBlankValue(getController());
            if (defaultExpiration && Objects.isNull(expirationDate)) {
                sendMessageWithStatus(request, response, t(request, "file_link.expiration_date.required"), 406);
                return;
            }

            boolean maximumExpiration =
                ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.hasNonBlankValue(getController());

            // Dates are compared as calendar days in the system zone: with maxDays 30, today plus
            // 30 days is accepted and one day later is refused with 406.
            if (maximumExpiration) {
                Integer maxDays = ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.getValueInt(getController());
                LocalDate today = LocalDate.now();

                if (!Objects.isNull(maxDays)
                    && expirationDate != null && expirationDate
                    .toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
                    .isAfter(today.plusDays(maxDays))) {
                    sendMessageWithStatus(request, response,
                        t(request, "file_link.expiration_date.maximum_exceeded",
                            maxDays.toString(),
                            DateTimeFormatter.ofPattern("dd MMM yyyy", new Locale(account.getLanguage())).format(today.plusDays(maxDays))), 406);
                    return;
                }
            }
            fileLink.setExpirationDate(expirationDate);
        }

        // Set max downloads.
        int maxDownloads = -1;
        // -1 is the value stored when no limit is given and no configured maximum applies.
        String maxDownloadsString = request.getParameter("maxDownloads");

        // With a configured maximum, a value is required and must lie in 0..max: with max 10, "5"
        // passes, while "11", "-3" or a blank field are refused.
        if (StringUtils.isNotBlank(maxDownloadsString)
            || ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM.hasNonBlankValue(getController())) {
            try {
                if (StringUtils.isNotBlank(maxDownloadsString)) {
                    maxDownloads = Integer.parseInt(maxDownloadsString);
                }

                if (ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM.hasNonBlankValue(getController())) {
                    final int maxDownloadsMax = Integer.parseInt(ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM
                        .getValue(getController()));
                    if (maxDownloads <= -1 || maxDownloads > maxDownloadsMax) {
                        sendError(request, response, t(request, "file_link.max_downloads.maximum_exceeded",
                            String.valueOf(maxDownloadsMax)));
                        return;
                    }
                }

                fileLink.setMaxDownloads(maxDownloads);
            } catch (Exception e) {
                logWarning("Unable to set max downloads on file link " + fileLink.getId()
                    + " :" + e);
                sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
                return;
            }
        }
        // Runs on every path that reaches it; after the inner block it stores the same value
        // again.
        fileLink.setMaxDownloads(maxDownloads);
        getDAO().store(fileLink);
        logInfo("Stored file link with ID : " + fileLink.getId() + " to " + file + " by "
            + account.getUsername() + " @ " + request.getRemoteAddr());
        // A permission snapshot of the link's folder is written after the change, as removeLink
        // does too.
        new FolderPermissionSnapshot(fileLink.getFolderInfo()).saveToFolder(getController());
        sendSuccess(request, response, t(request, "file_link.stored", fileLink.getDisplayName(), account.getDisplayName()));
        // The request context is reset after the response has been sent.
        RequestContext.forServletRequest(request).reset();
    }

    public boolean removeLinkAllowed(HttpServletRequest request, 
        HttpServletResponse resp) {
        Account account = getAccount();
        FileLink fileLink = getFileLinkById(request);
        return Objects.nonNull(account)
            && Objects.nonNull(fileLink)
            && account.hasPermission(
            FolderPermission.admin(fileLink.getFolderInfo()));
    }

    /**
     * Folder info and id are captured before deletion; the relative name is still read from the
     * deleted object for the log and the reply.
     */
    public void removeLink(HttpServletRequest request, 
        HttpServletResponse response) throws IOException {

        FileLink fileLink = getFileLinkById(request);
        Account account = getAccount();

        // Remember details before deletion
        FolderInfo foInfo = fileLink.getFolderInfo();
        String linkId = fileLink.getId();
        getDAO().delete(fileLink);
        logInfo("Removed file link " + linkId + "/" + fileLink.getRelativeName() + " by " +
            account.getUsername());
        new FolderPermissionSnapshot(foInfo).saveToFolder(getController());
        sendSuccess(request, response, t(request, "file_link.removed", linkId, fileLink.getRelativeName(), account.getDisplayName(), request.getRemoteAddr()));
    }
    
    public boolean prepareLinkAllowed(
        HttpServletRequest request, HttpServletResponse response) {
        // Open to anyone; the upload-form metadata, its expiry and its password gate link creation
        // inside prepareLink.
        return true;
    }

    public void prepareLink(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The folder service is chosen from the folder id before the parameters are validated.
        FolderInfo foInfo = FolderInfoFactory.lookupInstance(getFolderID(request));
        FolderService fs = ServiceRegistry.getFolderService(getController(), foInfo);
        String username = request.getParameter("username");
        String mail = request.getParameter("mail");
        String password = request.getParameter("password");

        Folder folder;

        // A username and a mail address that passes isValidEmail are both required.
        if (StringUtils.isBlank(username) || StringUtils.isBlank(mail)
            || !EmailUtil.isValidEmail(mail)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }

        folder = getFolder(request);

        if (null == folder) {
            sendMessageWithStatus(request, response, t(request,
                API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }

        // The upload form is defined by "lp" + folder id + ".json" in the folder's system
        // subdirectory; without that file the request gets 404.
        Path lpFile = folder.getSystemSubDir()
            .resolve("lp" + folder.getId() + ".json");
        if (Files.notExists(lpFile)) {
            sendMessageWithStatus(request, response, t(request, "api.upload_form_meta_data_not_found",
                folder.getName()), StatusCode.NOT_FOUND.getCode());
            return;
        }

        try {
            JSONObject json = getUploadFormMetaData(folder);

            Date expDate = null;
            try {
                // json.get throws JSONException for a missing key, which the empty catch swallows,
                // so a form without "expiration_date" never expires; a past date gives 403.
                String expStr = json.get("expiration_date").toString();
                Instant expiration = DateUtil.parseISODateTimeToInstant(expStr);
                if (expiration != null) {
                    expDate = Date.from(expiration);
                }

                if (expDate != null) {
                    if (new Date().after(expDate)) {
                        sendMessageWithStatus(request, response, t(request,
                            "api.link.creation.not.allowed"), StatusCode.FORBIDDEN);
                        return;
                    }
                }
            } catch (JSONException e) {
            }

            // A blank form password skips the check. Otherwise MessageDigest.isEqual compares the
            // UTF-8 bytes without stopping at the first difference, and a missing or wrong
            // formPassword is refused.
            String formPassword = json.optString("password", "");
            String password2 = request.getParameter("formPassword");
            if (StringUtils.isNotBlank(formPassword) && (password2 == null
                || !MessageDigest.isEqual(formPassword.getBytes(StandardCharsets.UTF_8), password2.getBytes(StandardCharsets.UTF_8)))) {

                logWarning(folder + ": Upload form password wrong, no upload link. From " + request.getRemoteAddr());
                // Wrong passwords trigger the request DoS protection before the 403 is sent.
                ClientRequests.applyDosProtection(request);

                sendMessageWithStatus(request, response, t(request, "api.link.creation.not.allowed"), StatusCode.FORBIDDEN);
                return;
            }

            // Set password
            char[] passwordForFileLink = null;
            // A blank password leaves the new link without one; otherwise its characters are
            // passed on.
            if (StringUtils.isNotBlank(password)) {
                passwordForFileLink = password.toCharArray();
            }

            logInfo("Preparing file link for " + username + "/" + mail + " to " + foInfo);
            // The form's expiration date, or null, becomes the new link's expiry.
            String linkId = fs.prepareFileLink(folder.getInfo(), username, mail, passwordForFileLink, expDate);
            if (linkId != null) {
                sendLinkAsJSON(request, response, getDAOProvider().getFileLinkDAO().findByID(linkId));
            } else {
                logAPI("Cannot create file link for " + folder.getInfo());
                sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR.getCode());
            }
        } catch (JSONException e) {
            logAPI("Cannot create file link for " + folder.getInfo());
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR.getCode());
        }
    }

    public boolean checkPasswordAllowed(
        HttpServletRequest request, HttpServletResponse response) {
        // Open to anyone, since the link password itself is the credential being checked.
        return true;
    }

    public void checkPassword(HttpServletRequest request,
        HttpServletResponse response) {
        // Answers with status only: 404 for an unknown link, 204 for a correct password, and 403
        // after DoS protection for a wrong one.
        FileLink fileLink = getFileLinkById(request);
        if (fileLink == null) {
            response.setStatus(StatusCode.NOT_FOUND.getCode());
            return;
        }
        if (fileLink.isCorrectPassword(request.getParameter("password"))) {
            response.setStatus(StatusCode.NO_CONTENT.getCode());
        } else {
            ClientRequests.applyDosProtection(request);
            response.setStatus(StatusCode.FORBIDDEN.getCode());
        }
    }

    /**
     * Needs admin permission on the folder of the link named by "ID".
     */
    public boolean getLinkAllowed(HttpServletRequest request, 
        HttpServletResponse resp) {
        Account account = getAccount();
        FileLink fileLink = getFileLinkById(request);
        return Objects.nonNull(account)
            && Objects.nonNull(fileLink)
            && account.hasPermission(
            FolderPermission.admin(fileLink.getFolderInfo()));
    }

    public void getLink(HttpServletRequest request, 
        HttpServletResponse response) throws IOException {
        String linkId = request.getParameter("ID");
        // getLinkAllowed already found this link, so the answer is never the empty result.
        FileLink fileLink = getDAO().findByID(linkId);
        sendLinkAsJSON(request, response, fileLink);
    }

    /**
     * Reads the whole metadata file as UTF-8. A missing file raises an IOException and malformed
     * content raises a JSONException.
     */
    public static JSONObject getUploadFormMetaData(Folder folder) throws JSONException, IOException {
        Path lpFile = folder.getSystemSubDir()
            .resolve("lp" + folder.getId() + ".json");
        String s = new String(Files.readAllBytes(lpFile), StandardCharsets.UTF_8);
        return new JSONObject(s);
    }


    /**
     * The "directory" parameter wins. Otherwise the path comes from the URI after its first three
     * segments, so "s1/s2/s3/docs/sub" gives "docs/sub" and "s1/s2/s3" gives "". When the link
     * points to a single file, its name is then cut off the end.
     */
    private String getDirectoryPathFromRequest(HttpServletRequest request) {
        String directory = request.getParameter("directory");

        if (StringUtils.isBlank(directory)) {
            List<String> folderNames = new LinkedList<>();
            // "+" is turned into "%2b" before decoding so a literal plus in a name decodes back to
            // "+" instead of a space.
            String requestURI = ClientRequests.trimSlashes(VelocityTools.URLDecode((request.getRequestURI().replaceAll("\\+", "%2b"))));
            StringTokenizer nizer = new StringTokenizer(requestURI, "/");
            // Skip the leading segments of the URI
            nizer.nextToken();
            nizer.nextToken();
            if (nizer.hasMoreTokens()) {
                nizer.nextToken();
            }
            // folderNames starts with "" for the folder base, followed by one entry per
            // subdirectory.
            folderNames.add("");

            if (nizer.hasMoreTokens()) {
                directory = "";
                while (nizer.hasMoreTokens()) {
                    String subdir = nizer.nextToken();
                    directory += subdir;
                    folderNames.add(subdir);
                    if (nizer.hasMoreTokens()) {
                        directory += "/";
                    }
                }
                logFine("Path: " + directory);
            } else {
                logFine("Path: /");
                directory = "";
            }

            FileLink fileLink = getFileLinkById(request);
            if (fileLink == null) {
                fileLink = findFileLinkFromAnalyzer(RequestContext.forServletRequest(request));
            }
            FileInfo fileInfoByLink = fileLink != null ? fileLink.getFileInfo(getController()) : null;
            try {
                // For a link to a single file the last segment is that file's name:
                // "docs/report.pdf" becomes "docs" and "report.pdf" becomes "".
                if (fileInfoByLink != null && fileInfoByLink.isFile() && folderNames.size() > 0) {
                    folderNames.remove(folderNames.size() - 1);
                    if (directory.endsWith(fileInfoByLink.getFilenameOnly())) {
                        int lastIdx = directory.lastIndexOf('/');
                        if (lastIdx >= 0) {
                            directory = directory.substring(0, lastIdx);
                        } else {
                            directory = directory.replace(fileInfoByLink.getFilenameOnly(), "");
                        }
                    }
                }
            } catch (RuntimeException e) {
                logWarning("Unable to remove last part of path: " + directory + ". ", e);
            }
        }

        return directory;
    }

    /**
     * Gives null for no lock, "edit" when the lock holder is this node or a connected server node,
     * and "locked" for any other holder; callers block only on "edit".
     */
    private String getLockStatus(FileInfo fileInfo) {
        Lock lock = fileInfo.getLock(getController());
        String status = null;
        if (lock != null) {
            status = "locked";
            if (lock.getMemberInfo().equals(getController().getMySelf().getInfo())) {
                status = "edit";
            } else if (getController().getNodeManager().getNodesAsCollection().stream().filter(Member::isServer)
                .anyMatch(n -> n.getInfo().equals(lock.getMemberInfo()))) {
                status = "edit";
            }
        }
        return status;
    }

    /**
     * @param fileInfo the file info to get the name of.
     * @return the localized name if folder info, else the file name only.
     */
    private String getName(FileInfo fileInfo) {
        // The base directory is shown by its localized folder name, and any other entry by its
        // file name.
        return fileInfo.isBaseDirectory()
            ? fileInfo.getFolderInfo().getLocalizedName()
            : fileInfo.getFilenameOnly();
    }


    private FileLinkDAO getDAO() {
        return getDAOProvider().getFileLinkDAO();
    }

    /**
     * Retrieves a file link by links id.
     *
     * @param request covering the file link id
     * @return the look up result, or null if none.
     */
    private FileLink getFileLinkById(HttpServletRequest request) {
        FileLink index = null;
        String linkId = request.getParameter("ID");
        if (null != linkId) {
            index = getDAO().findByID(linkId);
        }
        return index;
    }

    /**
     * Falls back to the folder's base directory when the context names no file. It gives null
     * without a folder and resets the context before returning in both cases.
     */
    private FileInfo getFileInfoByPath(HttpServletRequest request) {
        RequestContext rc = RequestContext.forServletRequest(request);
        FileInfo fileInfo = rc.findFile();
        Folder folder = rc.getFolder();
        if (folder == null) {
            rc.reset();
            return null;
        }
        if (fileInfo == null) {
            fileInfo = folder.getBaseDirectoryInfo();
        }
        rc.reset();
        return fileInfo;
    }

    /**
     * A null link yields an empty result array. When a "mail" parameter is present, {"mail":
     * value} is appended as a second element, which prepareLink callers receive.
     */
    private void sendLinkAsJSON(HttpServletRequest request,
        HttpServletResponse response, FileLink fileLink) throws IOException {
        try {
            JSONArray linkInfo = new JSONArray();
            if (null != fileLink) {
                linkInfo.put(new FileLinkJSONConverter(getController()).toJSON(getController(), fileLink));
                if (request.getParameter("mail") != null) {
                    JSONObject mail = new JSONObject();
                    mail.put("mail", request.getParameter("mail"));
                    linkInfo.put(mail);
                }
            }
            sendResultSet(request, response, linkInfo);
        } catch (JSONException e) {
            logWarning("Failed to create JSON response for FileLinkAPI: " + e.getMessage());
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     *
     * @param sender sending user.
     * @param fileLink the file link.
     * @param target target email.
     * @param custom optional custom message.
     * @return true if the email was sent, false otherwise.
     */
    private boolean sendFileLinkEmail(Account sender, FileLink fileLink, String target, String custom) {
        // Every user-supplied value goes through escapeXSite before reaching the template; target
        // doubles as targetName because only the address is known.
        EmailUtil admin = EmailUtil.getInstance(getController());
        VelocityContext vc = new VelocityContext();
        skinManager.addDefaultURLs(vc, skinManager.getSkin(sender));
        FileInfo fileInfo = fileLink.getFileInfo(getController());
        vc.put("downloadURL", WebInterfaceJetty.getDownloadURL(getController(), fileLink));
        vc.put("filename", VelocityTools.escapeXSite(getName(fileInfo)));
        vc.put("sender", VelocityTools.escapeXSite(sender.getUsername()));
        vc.put("senderEmail", VelocityTools.escapeXSite(admin.retrieveEmail(sender)));
        vc.put("senderName", VelocityTools.escapeXSite(sender.getDisplayName()));
        vc.put("target", VelocityTools.escapeXSite(target));
        vc.put("targetName", VelocityTools.escapeXSite(target));

        // Add I18n to velocity context.
        Translator translations = Translator.findOrCreate(null, getDAOProvider().getMaintenanceFolder()
            .getResourcesClassloaderloader(), sender);
        vc.put("t", translations);
        vc.put("language", sender.getLanguage());

        if (custom != null && !InvitationUtil.isDefaultMessage(custom)) {
            vc.put("message", VelocityTools.escapeXSite(custom));
        }
        // The body is rendered from the invitation template with this context, and the subject is
        // translated with the entry's display name.
        String content = EmailTemplate.FILE_LINK_INVITATION.render(getController(), vc, sender);

        MimeMessage msg = admin.createMimeMessage(target,
            translations.get("mail.subject.file_link_invitation", getName(fileInfo)),
            content);
        // Failures while setting the sender or reply-to are only logged; sending is still
        // attempted.
        try {
            msg.setFrom(admin.getDefaultFrom());
            String senderEmail = admin.retrieveEmail(sender);
            if (senderEmail != null) {
                msg.setReplyTo(new Address[]{new InternetAddress(senderEmail)});
            }
            msg.saveChanges();
        } catch (Exception e) {
            logWarning("Failed to send email to " + target + ". " + e, e);
        }
        // The result of sendMessage decides the return value, which invite uses to stop at the
        // first failure.
        if (admin.sendMessage(msg)) {
            logFine("File link " + fileLink.getId() + "/" + fileLink.getDisplayName() + " send to " + target + " sent to " + target);
            return true;
        } else {
            logWarning("Failed to send email to " + target);
            return false;
        }
    }

    /**
     * Construct a query based on the UI and this user.
     *
     * @return the filter
     */
    private FileLinkFilterModel buildFilter(HttpServletRequest request) {
        // A null folder list means no folder restriction and an empty list matches nothing, as the
        // admin branches rely on.
        FileLinkFilterModel model = new FileLinkFilterModel();

        if (getAccount().hasPermission(AdminPermission.INSTANCE)) {
            if (ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS.getValueBoolean(getController())) {
                // This admin should be able to see all folders.
                model.setFolders(null);
            } else {
                // This admin should not be able to see any folders.
                model.setFolders(Collections.emptyList());
            }
        } else {
            // Accounts without admin permission see links only in their own folders.
            model.setFolders(getAccount().getFolders());
        }
        model.setQuery(request.getParameter("query"));
        return model;
    }


    /**
     * Resolves the link by "ID", then from the request context, then by "fileLinkId", and returns
     * false if none is found. The file is the context file, else the link's own file. Write rights
     * are then asked for its folder id and relative path with the request's access token.
     */
    private boolean canReadAndWrite(HttpServletRequest req) {
        FileLink indice = getFileLinkById(req);
        RequestContext rc = RequestContext.forServletRequest(req);
        if (indice == null) {
            indice = findFileLinkFromAnalyzer(rc);
        }

        if (indice == null) {
            String linkId = req.getParameter("fileLinkId");
            if (linkId != null) {
                indice = getDAOProvider().getFileLinkDAO().findByID(linkId);
            }
        }

        if (indice == null) {
            return false;
        }

        String accessToken = ClientRequests.getAccessToken(req);
        FileInfo fileInfo = rc.findFile();
        if (fileInfo == null) {
            fileInfo = indice.getFileInfo(getController());
        }

        if (fileInfo == null) {
            return false;
        }

        String foId = fileInfo.getFolderInfo().getId();
        String path = fileInfo.getRelativeName();
        return indice.hasWritePermissions(getController(), foId, path, accessToken);
    }

    /**
     * Checks whether the file link of the request grants access to the given
     * path within the folder.
     *
     * @param request  contains the link
     * @param foInfo   the folder
     * @param relPath  the relative path within the folder
     * @param writeReq true if write access is required, false for read access
     * @return true if the link grants the requested access
     */
    private boolean linkGrants(HttpServletRequest request, FolderInfo foInfo, String relPath, boolean writeReq) {
        // Resolves the link in the same order as canRead, but checks the explicitly given path
        // instead of the context file. A path that PathUtils.normalizePath turns into null is
        // refused.
        FileLink indice = getFileLinkById(request);

        if (indice == null) {
            indice = findFileLinkFromAnalyzer(RequestContext.forServletRequest(request));
        }

        String linkId = request.getParameter("fileLinkId");
        if (indice == null && linkId != null) {
            indice = getDAOProvider().getFileLinkDAO().findByID(linkId);
        }

        String relPath1 = PathUtils.normalizePath(relPath);
        if (indice == null || relPath1 == null) {
            return false;
        }

        String accessToken = ClientRequests.getAccessToken(request);
        return writeReq ? indice.hasWritePermissions(getController(), foInfo.getId(), relPath1, accessToken)
            : indice.hasReadPermissions(getController(), foInfo.getId(), relPath1, accessToken);
    }

    /**
     * Mirrors canReadAndWrite, but asks the link for read rights on the context file or the link's
     * own file.
     */
    private boolean canRead(HttpServletRequest request) {
        FileLink indice = getFileLinkById(request);
        RequestContext rc = RequestContext.forServletRequest(request);

        if (indice == null) {
            indice = findFileLinkFromAnalyzer(rc);
        }

        if (indice == null) {
            String linkId = request.getParameter("fileLinkId");
            if (linkId != null) {
                indice = getDAOProvider().getFileLinkDAO().findByID(linkId);
            }
        }
        if (indice == null) {
            return false;
        }
        String accessToken = ClientRequests.getAccessToken(request);
        FileInfo fileInfo = rc.findFile();
        if (fileInfo == null) {
            fileInfo = indice.getFileInfo(getController());
        }

        if (fileInfo == null) {
            return false;
        }

        String foId = fileInfo.getFolderInfo().getId();
        String path = fileInfo.getRelativeName();
        return indice.hasReadPermissions(getController(), foId, path, accessToken);
    }

    /**
     * Tries the link carried by the request context, then a link on the context file, then a
     * folder-only link of that file's folder; e.g. "docs/a.txt" without its own link falls back to
     * its folder's link.
     */
    private FileLink findFileLinkFromAnalyzer(RequestContext rc) {
        FileLink indice = rc.getFileLink();

        if (indice == null) {
            FileInfo fileInfo = rc.findFile();

            if (fileInfo != null) {
                indice = getDAO().findByFileInfo(fileInfo);

                if (indice == null && fileInfo.getFolderInfo() !=
                    null) {
                    indice = getDAO().findForFolderOnly(fileInfo.getFolderInfo());
                }
            }
        }

        return indice;
    }
}
