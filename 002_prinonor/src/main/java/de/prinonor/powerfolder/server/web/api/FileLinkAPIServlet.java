/*
 * Exposes file-link operations over HTTP: it lists a directory, moves, renames and deletes files
 * reached through a link, creates and edits links, mails them, reports upload storage and checks
 * link passwords. Both GET and POST hand the request to callAction, and each operation comes as a
 * pair: a boolean method ending in "Allowed" and an action of the same base name. The gates and
 * actions share one lookup order for the link: the "ID" parameter, then the per-request
 * RequestContext, then the "fileLinkId" parameter. Permission is judged by the link's own read or
 * write check, with the request's access token standing in as the link password. Folder-wide
 * changes to a link are followed by a FolderPermissionSnapshot saved to the folder.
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
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.FileInfoFilterModel;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.Pageable;
import de.prinonor.powerfolder.server.archive2.AccountDetailsCollector;
import de.prinonor.powerfolder.server.archive2.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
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
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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
 * The FileLinkAPI servlet implements methods to retrieve and manipulate the
 * files and directories of a folder.
 */
public class FileLinkAPIServlet extends AbstractAPIServlet {
    /**
     * Takes the Controller and passes it to the base servlet, which then serves it back to every
     * method through getController.
     */
    public FileLinkAPIServlet(Controller controller) {
        super(controller);
    }

    /**
     * Keys into the translation table. Each one is resolved per request through t(request, key)
     * before being sent as the message body.
     */
    private static final String API_NOT_ALLOWED = "api.not_allowed";
    private static final String API_FILE_NOT_FOUND = "api.file_not_found";
    private static final String API_FOLDER_NOT_FOUND = "api.folder_not_found";
    private static final String API_ILLEGAL_CHARACTERS = "api.illegal_characters";
    private static final String API_PERMISSION_DENIED = "api.permission_denied";
    /**
     * When a store request sends this exact value as "password", the link keeps its current
     * password instead of taking the literal text.
     */
    private static final String PASSWORD_UNCHANGED = "PASSWORD_UNCHANGED";

    /**
     * GET and POST are treated alike, so clients may call any operation with either verb.
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        callAction(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        callAction(request, response);
    }

    /**
     * Needs a readable link and, when the request names a folder, read access to the requested
     * directory path inside it. With no folder the gate passes on canRead alone and getFiles then
     * answers 404.
     */
    public boolean getFilesAllowed(HttpServletRequest request, HttpServletResponse response) {
        Folder folder = getFolder(request);
        return canRead(request) && (folder == null || linkGrants(request, folder.getInfo(), getDirectoryPathFromRequest(request), false));
    }

    /**
     * Lists one directory level of the requested folder as a "ResultSet" with "Result" and
     * "Pageable" entries. Paging is applied only when a "page" parameter is present.
     */
    public void getFiles(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Folder folder = getFolder(request);
        if (folder == null) {
            sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }

        // Non-recursive criteria limited to the given path, so only direct children of the
        // directory are returned. Files known from write members and from this node are both
        // included.
        FileInfoCriteria criteria = new FileInfoCriteria();
        criteria.setRecursive(false);
        criteria.addWriteMembersAndMyself(folder);
        String path = getDirectoryPathFromRequest(request);
        criteria.setPath(path);
        // Copied into a mutable list because the filter model below sorts and filters it in place.
        List<FileInfo> matches = new ArrayList<FileInfo>(folder.getDAO().findFilesFast(criteria));

        FileInfoFilterModel resolver = new FileInfoFilterModel(getController());
        resolver.setIncludeHidden(true);
        // Hidden files are kept. The order comes from the comparator that ClientRequests builds
        // from the request.
        resolver.filter(matches, ClientRequests.getFileInfoComparator(request));

        Pageable<FileInfo> pageable = new Pageable<FileInfo>(matches);
        // With "page" present, "page" and "size" set the window. Without it, the page size becomes
        // Integer.MAX_VALUE so the single page holds every match.
        if (request.getParameterMap().containsKey("page")) {
            pageable.initFromRequest(request.getParameter("page"), request.getParameter("size"));
        } else {
            pageable.setPageSize(Integer.MAX_VALUE);
        }

        try {
            JSONObject result = new JSONObject();
            JSONObject resultSet = new JSONObject();
            JSONArray jsonFileArray = new JSONArray();
            FileLinkJSONConverter fileLinkConverter = new FileLinkJSONConverter(getController());

            for (FileInfo fileInfo : pageable.getListForCurrentPage()) {
                // Deleted entries are skipped after paging, so a page can hold fewer items than
                // its size while the Pageable block still counts them.
                if (fileInfo.isDeleted()) {
                    continue;
                }
                JSONObject jsonFile = fileLinkConverter.convertFileInfo(fileInfo);
                jsonFileArray.put(jsonFile);
            }
            resultSet.put("Result", jsonFileArray);
            resultSet.put("Pageable", pageable.toJSON());
            result.put("ResultSet", resultSet);
            result.write(response.getWriter());
            // Flushes so the JSON reaches the client even if later handling writes nothing more.
            response.flushBuffer();

        } catch (JSONException e) {
            // A JSON building failure is reported as 500 with a translated message rather than
            // thrown.
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Grants access when the link found by "ID" or from the request context grants read on its own
     * target file.
     */
    public boolean getFileInfoAllowed(HttpServletRequest request, HttpServletResponse response) {
        return canReadLink(request);
    }

    /**
     * Returns the one link named by "ID" as a single-element "Result" array; an unknown ID gives
     * 404.
     */
    public void getFileInfo(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            JSONObject result = new JSONObject();
            JSONObject resultSet = new JSONObject();
            JSONArray jsonFileArray = new JSONArray();

            FileLink link = getFileLinkById(request);
            if (link == null) {
                sendMessageWithStatus(request, response, t(request, API_FILE_NOT_FOUND), StatusCode.NOT_FOUND);
                return;
            }
            FileLinkJSONConverter fileLinkConverter = new FileLinkJSONConverter(getController());
            JSONObject jsonFile = fileLinkConverter.convert(link);
            jsonFileArray.put(jsonFile);

            resultSet.put("Result", jsonFileArray);
            result.put("ResultSet", resultSet);
            result.write(response.getWriter());

        } catch (JSONException e) {
            // JSON errors surface as a bare IOException, leaving the error response to the servlet
            // container.
            throw new IOException();
        }
    }

    /**
     * Requires a link that grants write access to the requested file, or to the link target when
     * the request names no file.
     */
    public boolean deleteAllowed(HttpServletRequest request, HttpServletResponse response) {
        return canReadAndWrite(request);
    }

    /**
     * Deletes the requested file locally on behalf of the caller's account, then deletes the links
     * stored under that file.
     */
    public void delete(HttpServletRequest request, HttpServletResponse response) throws IOException {
        RequestContext analyzer = RequestContext.forServletRequest(request);
        FileInfo fileInfo = analyzer.findFile();

        Folder folder = fileInfo.getFolder(getController().getFolderRepository());

        // Blocks only locks whose status is "edit", that is, locks held by this node or by a
        // server member (see getLockStatus). Other locks do not stop the delete.
        if (fileInfo.isLocked(getController()) && "edit".equals(getLockStatus(fileInfo))) {

            // File is locked.
            sendMessageWithStatus(request, response, t(request, API_NOT_ALLOWED), StatusCode.METHOD_NOT_ALLOWED);
            return;
        }

        Account account = getAccount();
        // Anonymous link users have no account, so null is passed as the acting member info.
        folder.removeFilesLocal(account != null ? account.createInfo() : null, fileInfo);

        // Runs after the local removal so that links to the file and to anything below it are
        // deleted too.
        getDAOProvider().getFileLinkDAO().deleteInSubdir(fileInfo);

        logInfo("FileLinkAPI#delete - " + fileInfo.toDetailString()
                + ": File and its file links deleted from " + request.getRemoteAddr());

        sendMessageWithStatus(request, response, t(request, "api.data_deleted"), StatusCode.OK);
    }

    /**
     * Same write-through-link rule as delete.
     */
    public boolean moveAllowed(HttpServletRequest request, HttpServletResponse response) {
        return canReadAndWrite(request);
    }

    /**
     * Copies the source path to the target path, in the same folder or in the folder named by
     * "targetID". The source is then removed when the "delete" parameter is true. Every check runs
     * before any disk change, and the first failure ends the request with its own status.
     */
    public void move(HttpServletRequest request, HttpServletResponse response) throws IOException {
        RequestContext analyzer = RequestContext.forServletRequest(request);
        FileInfo fileInfo = analyzer.findFile();
        Folder folder = fileInfo.getFolder(getController().getFolderRepository());

        String source = request.getParameter("source");
        String target = request.getParameter("target");
        // isCopy holds the "delete" parameter. When it is true the source is removed after the
        // copy, which turns the copy into a move.
        boolean isCopy = Boolean.parseBoolean(request.getParameter("delete"));

        String targetFolderId = request.getParameter("targetID");
        if (StringUtils.isBlank(source) || StringUtils.isBlank(target)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }
        // otherFolder is true only when targetID is given and differs from the source folder's id.
        // In that case the target is checked against that folder's permissions further down
        // instead of through the link.
        boolean otherFolder = StringUtils.isNotBlank(targetFolderId) && !folder.getId().equals(targetFolderId);
        // The link must grant write on the source path. For a same-folder move it must also grant
        // write on the target path.
        if (!linkGrants(request, folder.getInfo(), source, true) || (!otherFolder && !linkGrants(request, folder.getInfo(), target, true))) {
            sendMessageWithStatus(request, response, t(request, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }
        // Looks up the source by its path in the folder's file index. An unindexed path, or one
        // whose disk file is gone, gives 404.
        FileInfo sourceFile = folder.getFile(FileInfoFactory.lookupInstance(folder.getInfo(), source));
        if (sourceFile == null || Files.notExists(sourceFile.getDiskFile(getController().getFolderRepository()))) {
            sendMessageWithStatus(request, response, t(request, API_FILE_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }
        // Uses the same lock rule as delete: only an "edit" lock refuses the move.
        if (sourceFile.isLocked(getController()) && "edit".equals(getLockStatus(sourceFile))) {
            // File is locked
            sendMessageWithStatus(request, response, t(request, API_NOT_ALLOWED), StatusCode.METHOD_NOT_ALLOWED);
            return;
        }
        Folder targetFolder = null;

        // A targetID equal to the source folder is cleared so that the branch below treats the
        // request as a same-folder move.
        if (StringUtils.isNotBlank(targetFolderId) && folder.getId().equals(targetFolderId)) {
            targetFolderId = null;
        }
        Path targetPath;
        if (StringUtils.isNotBlank(targetFolderId)) {
            // A cross-folder target needs a known folder and an account with read-write permission
            // on it. Link users without an account are always refused here.
            FolderInfo targetFolderInfo = getDAOProvider().getFolderInfoDAO().findByID(targetFolderId);
            if (targetFolderInfo == null) {
                sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
                return;
            }
            if (getAccount() == null || !getAccount().hasPermission(FolderPermission.readWrite(targetFolderInfo))) {
                sendMessageWithStatus(request, response, t(request, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
                return;
            }
            // With dynamic mounting configured, the target folder is mounted first so that
            // getFolder below can find it.
            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
                de.prinonor.powerfolder.server.core.Server.getInstance(getController()).getFolderMounter().mountFolder(targetFolderInfo);
            }
            targetFolder = targetFolderInfo.getFolder(getController());
            if (targetFolder == null) {
                sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
                return;
            }
            // The target is resolved against the base directory of whichever folder receives the
            // file; the containment check below normalises it.
            targetPath = targetFolder.getLocalBase().resolve(target);
        } else {
            targetPath = folder.getLocalBase().resolve(target);
        }
        // The target must stay inside the base directory of the target folder
        if (!targetPath.normalize().startsWith((targetFolder == null ? folder : targetFolder).getLocalBase())) {
            // For example, a target of "../other/x.txt" normalises to a path beside the base
            // directory, so it is refused with 403.
            sendMessageWithStatus(request, response, t(request, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }
        // This strips the file name to get the parent directory, for example "docs/a.txt" becomes
        // "docs". A bare name such as "a.txt" becomes "", which is the folder base.
        Path targetParent = Paths.get(target).getParent();
        String targetFolderPath = targetParent == null ? "" : targetParent.toString();
        // f is the folder that receives the copy, used to check that the target's parent directory
        // exists.
        Folder f;
        if (targetFolder == null) {
            f = folder;
        } else {
            f = targetFolder;
        }
        // The parent directory must already exist; only the final path element is created by the
        // copy.
        if (Files.notExists(f.getLocalBase().resolve(targetFolderPath))) {
            sendMessageWithStatus(request, response, t(request, "fapi.directory_not_found"), StatusCode.NOT_FOUND);
            return;
        }
        // An existing target is never overwritten and gives 409.
        if (Files.exists(targetPath)) {
            sendMessageWithStatus(request, response, t(request, "api.already_exists"), StatusCode.CONFLICT);
            return;
        }
        // When PathUtils.isSubdirectory holds for the source disk file and the target path, the
        // request is refused with 400 before anything is copied.
        if (PathUtils.isSubdirectory(sourceFile.getDiskFile(getController().getFolderRepository()), targetPath)) {
            sendMessageWithStatus(request, response, t(request, "api.action_not_allowed"), StatusCode.BAD_REQUEST);
            return;
        }

        // Create target and subdirectories
        PathUtils.recursiveCopyVisitor(sourceFile.getDiskFile(getController().getFolderRepository()), targetPath);

        // The source is removed only after the copy has finished, so a failed copy leaves the
        // source in place.
        if (isCopy) {
            Account account = getAccount();
            folder.removeFilesLocal(account != null ? account.createInfo() : null, sourceFile);
        }
        // Rescans the source folder so that its index picks up the new path and the removed
        // source.
        folder.scanLocalFiles();

        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    public boolean renameAllowed(HttpServletRequest request, HttpServletResponse response) {
        return canReadAndWrite(request);
    }

    /**
     * Renames one entry inside the directory that the request context resolves. "oldName" and
     * "newName" are plain names relative to that directory.
     */
    public void rename(HttpServletRequest request, HttpServletResponse response) throws IOException {
        RequestContext analyzer = RequestContext.forServletRequest(request);
        // fileInfo is the directory holding the entry, not the entry itself; its relative name is
        // the prefix for both names.
        FileInfo fileInfo = analyzer.getFile();

        String oldName = request.getParameter("oldName");
        String newName = request.getParameter("newName");

        // newName is trimmed before every check, so a name of only spaces counts as missing.
        if (newName != null) {
            newName = newName.trim();
        }
        if (StringUtils.isBlank(newName)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }
        // An unchanged name is answered with 409, as if the target already existed.
        if (oldName.equals(newName)) {
            sendMessageWithStatus(request, response, t(request, "api.already_exists"), StatusCode.CONFLICT);
            return;
        }
        if (PathUtils.containsInvalidChar(newName)) {
            sendMessageWithStatus(request, response, t(request, API_ILLEGAL_CHARACTERS), StatusCode.NOT_ACCEPTABLE);
            return;
        }
        // baseDir turns the directory into a path prefix. For example, directory "docs" and
        // oldName "a.txt" give "docs/a.txt", while the base directory gives just "a.txt".
        String baseDir = fileInfo.getRelativeName().isEmpty() ? "" : fileInfo.getRelativeName() + "/";
        // The link must grant write on both the old and the new path, so a rename cannot move an
        // entry out of the link's reach.
        if (!linkGrants(request, fileInfo.getFolderInfo(), baseDir + oldName, true) || !linkGrants(request, fileInfo.getFolderInfo(), baseDir + newName, true)) {
            sendMessageWithStatus(request, response, t(request, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }
        Folder folder = fileInfo.getFolder(getController().getFolderRepository());

        // Built from the directory's relative name and the trimmed newName.
        Path targetPath = folder.getLocalBase().resolve(fileInfo.getRelativeName()).resolve(newName);

        if (Files.exists(targetPath)) {
            sendMessageWithStatus(request, response, t(request, "api.already_exists"), StatusCode.CONFLICT);
            return;
        }

        // Resolved from the raw, untrimmed "oldName" parameter against the directory's absolute
        // disk path.
        Path filename = fileInfo.getDiskFile(getController().getFolderRepository()).toAbsolutePath()
                .resolve(request.getParameter("oldName"));
        Path parent = filename.normalize().getParent();

        // The normalised parent must equal the directory itself. For example, with directory
        // "/base/docs", an oldName of "sub/a" gives parent "/base/docs/sub" and one of "../a"
        // gives "/base"; both are refused with 403.
        if (parent == null || !parent.equals(fileInfo.getDiskFile(getController().getFolderRepository()).toAbsolutePath()
                .normalize())) {
            sendMessageWithStatus(request, response, t(request, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }

        // Looked up from the disk path, so the lock check below applies to the entry being
        // renamed.
        FileInfo currentFileInfo = FileInfoFactory.lookupInstance(folder, filename);

        if (currentFileInfo.isLocked(getController()) && "edit".equals(getLockStatus(currentFileInfo))) {

            // File is locked. Cannot move
            sendMessageWithStatus(request, response, t(request, API_NOT_ALLOWED), StatusCode.METHOD_NOT_ALLOWED);
            return;
        }

        // OK to move.
        Files.move(filename, targetPath);
        // Looks up the renamed entry so both the old and the new path can be rescanned.
        FileInfo newFileInfo = FileInfoFactory.lookupInstance(folder, targetPath);

        // Scanning both paths lets the index record the old entry as gone and the new one as
        // present.
        folder.scanChangedFile(currentFileInfo);
        folder.scanChangedFile(newFileInfo);

        // A rename under a directory can affect many index entries, so any running scan is aborted
        // before the full folder scan.
        if (fileInfo instanceof DirectoryInfo) {
            // Allow rescan to occur
            getController().getFolderRepository().getFolderScanner().abortScan();
            // Ensure rename pick up
            folder.scanLocalFiles();
        }
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    /**
     * Needs only a login; which link gets mailed is decided in invite.
     */
    public boolean inviteAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedIn();
    }

    /**
     * Mails the link to each valid address in "invitee", using the caller's account as sender.
     */
    @SuppressWarnings("Duplicates")
    public void invite(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();
        RequestContext analyzer = RequestContext.forServletRequest(request);
        // Takes the link from the request context, otherwise the link stored for the requested
        // file; with neither, it answers 404.
        FileLink fileLink = analyzer.getFileLink();
        if (fileLink == null) {
            // findFile may return null here, which becomes a lookup by a null file.
            fileLink = getDAO().findByFileInfo(analyzer.findFile());
            if (fileLink == null) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
        }

        String invitee = request.getParameter("invitee");
        String message = request.getParameter("message");

        logInfo("FileLinkAPI#invite - called by [" + getAccount().getDisplayName() + " @ "
                + request.getRemoteAddr() + "] invitee : " + invitee + ", message : " + message);

        // A message equal to the default invitation text is dropped, so the template gets no
        // custom message.
        if (InvitationUtil.isDefaultMessage(message)) {
            message = null;
        }

        // parse and clean up invitee parameter
        StringTokenizer stringTokenizer = new StringTokenizer(invitee, " \t\n\r\f,");
        // ok becomes true after the first successful mail. Tokens are split on spaces, tabs,
        // newlines, carriage returns, form feeds and commas.
        boolean ok = false;
        while (stringTokenizer.hasMoreTokens()) {
            String invite = stringTokenizer.nextToken().trim();
            if (StringUtils.isBlank(invite)) {
                continue;
            }
            // Invalid tokens are skipped silently. Validation runs before the angle brackets are
            // removed, so it sees the token as typed.
            if (!EmailUtil.isValidEmail(invite)) {
                continue;
            }
            // replace removes every "<" or ">" in the token, not just the one at its edge.
            if (invite.startsWith("<")) {
                invite = invite.replace("<", "");
            }
            if (invite.endsWith(">")) {
                invite = invite.replace(">", "");
            }

            // The first failed send ends the request with an error; mails already sent to earlier
            // addresses stay sent.
            boolean sendMail = sendFileLinkEmail(account, fileLink, invite, message);
            if (!sendMail) {
                sendError(request, response, t(request, "file_link.error.unable_to_send"));
                return;
            }
            ok = true;
        }
        // Reached when no token was a valid address, for example an empty or comma-only "invitee".
        if (!ok) {
            sendError(request, response, t(request, "file_link.error.no_invitees"));
            return;
        }

        sendSuccess(request, response, t(request, "file_link.success"));
    }

    /**
     * Only an account with admin permission on the requested file, or on the folder's base
     * directory when no file is given, may create a link.
     */
    public boolean createLinkAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        FileInfo fileInfo = getFileInfoByPath(request);
        return Objects.nonNull(account) && Objects.nonNull(fileInfo) && account.hasAdminPermission(fileInfo);
    }

    /**
     * Asks the folder service for a link to the file and, if one is returned, answers with the
     * link stored for that file.
     */
    public void createLink(HttpServletRequest request, HttpServletResponse response) throws IOException {
        FileInfo fileInfo = getFileInfoByPath(request);
        // A null result is reported as 404 "FileLink".
        FileLink link = getService(FolderService.class).getFileLink(fileInfo);
        if (link == null) {
            notFound(request, response, "FileLink");
            return;
        }
        // The answer reads the stored link through the DAO again rather than sending the object
        // returned by the service.
        sendLinkAsJSON(request, response, getDAO().findByFileInfo(fileInfo));
        // Tracked only after the response has been sent.
        AmplitudeTracker.getInstance().track(getAccount(), "link_created");
    }

    /**
     * Needs a logged-in account with read permission on the requested file or folder base
     * directory.
     */
    public boolean getFileLinkAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        FileInfo fileInfo = getFileInfoByPath(request);
        if (fileInfo == null) {
            return false;
        }
        return account.hasReadPermissions(fileInfo);
    }

    /**
     * Answers with the stored link for the requested file; no file or no link gives 404.
     */
    public void getFileLink(HttpServletRequest request, HttpServletResponse response) throws IOException {
        FileInfo fileInfo = getFileInfoByPath(request);
        if (fileInfo == null) {
            notFound(request, response, "FileLink");
            return;
        }
        FileLink link = getDAO().findByFileInfo(fileInfo);
        if (link == null) {
            notFound(request, response, "FileLink");
            return;
        }
        sendLinkAsJSON(request, response, link);
    }

    /**
     * Any logged-in account may list links; buildFilter narrows which folders are searched.
     */
    public boolean getAllAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedIn();
    }

    /**
     * Lists the links visible to the caller, filtered by the "query" parameter and paged with
     * "page" and "size".
     */
    public void getAll(HttpServletRequest request, HttpServletResponse response) throws IOException {

        FileLinkDAO dao = getDAOProvider().getFileLinkDAO();

        getAccount();
        // The filter depends on the caller's admin status and on server configuration (see
        // buildFilter).
        List<FileLink> fileLinks = dao.getFileLinks(buildFilter(request));

        logAPI("FileLinkAPI#getAll - called by [Account: %s @ %s], " +
                "Query : %s", getAccount().getDisplayName(), request.getRemoteAddr(), request.getParameter("query"));

        Pageable<FileLink> pageable = new Pageable<FileLink>(fileLinks);
        // Unlike getFiles, paging is always initialised from the request, even when "page" is
        // absent.
        pageable.initFromRequest(request.getParameter("page"), request.getParameter("size"));

        try {
            JSONArray array = new JSONArray();
            FileLinkJSONConverter fileLinkConverter = new FileLinkJSONConverter(getController());
            // Only the current page is converted to JSON.
            for (FileLink fileLink : pageable.getListForCurrentPage()) {
                array.put(fileLinkConverter.toJSON(getController(), fileLink));
            }
            sendResultSetWithPageable(request, response, array, pageable);
            return;
        } catch (JSONException e) {
            logAPI("Could not create list of file links");
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Same write-through-link rule as delete, so only link holders that may upload get the
     * numbers.
     */
    public boolean getAvailableUploadStorageAllowed(HttpServletRequest request, HttpServletResponse response) {
        return canReadAndWrite(request);
    }

    /**
     * Reports available, used and total storage for the owner of the folder behind "fileLinkId",
     * plus whether the caller is that owner.
     */
    public void getAvailableUploadStorage(HttpServletRequest request, HttpServletResponse response) throws IOException,
            JSONException {

        String fileLinkId = request.getParameter("fileLinkId");

        // Looks the link up only by "fileLinkId", regardless of which link the gate resolved.
        FileLink fileLink = getDAOProvider().getFileLinkDAO().findByID(fileLinkId);
        if (fileLink == null) {
            notFound(request, response, "Filelink");
            return;
        }
        FolderInfo folderInfo = fileLink.getFileInfo(getController()).getFolderInfo();
        // Folders not stored in the cloud are answered with 404.
        if (!getDAOProvider().getFolderSettingsDAO().isStoredInCloud(folderInfo)) {
            notFound(request, response, "Folder or account");
            return;
        }

        // Defaults used when the folder has no owner account: unlimited available and total, zero
        // used, no owner name.
        long availableStorage = 0L;
        long totalStorage = Long.MAX_VALUE;
        long usedStorage = 0;

        boolean isFolderOwner = false;
        String folderOwnerName = null;

        // Determine availableStorage and totalStorage if folder owned by a server member

        Account folderOwnerAccount = getDAOProvider().getAccountDAO().findFolderOwner(folderInfo);

        // Long.MAX_VALUE marks "no limit" for availableStorage and is kept as is below.
        if (folderOwnerAccount == null) {
            availableStorage = Long.MAX_VALUE;
        } else {
            // used storage is only relevant if folder owned by server member
            AccountDetails accountDetails = AccountDetailsCollector.collectAccountDetails(getController(), folderOwnerAccount);
            // Total comes from the owner's subscription and used space from the collected account
            // details.
            totalStorage = folderOwnerAccount.getOSSubscription().getStorageSize();
            usedStorage = accountDetails.getSpaceUsed();
            folderOwnerName = folderOwnerAccount.getDisplayName();
            isFolderOwner = folderOwnerAccount.equals(getAccount());
        }

        // Compute the availableStorage
        if (availableStorage != Long.MAX_VALUE) {
            // Clamped at zero. For example, total 1000 and used 400 give 600, while total 1000 and
            // used 1200 give 0 instead of -200.
            availableStorage = Math.max(0, totalStorage - usedStorage);
        }

        // Field names carry the unit; every number is in bytes.
        JSONObject response_ = new JSONObject();
        response_.put("availableStorageBytes", availableStorage);
        response_.put("usedStorageBytes", usedStorage);
        response_.put("totalStorageBytes", totalStorage);
        response_.put("isFolderOwner", isFolderOwner);
        response_.put("folderOwnerName", folderOwnerName);
        sendJSONObject(request, response, response_);
    }

    /**
     * Only an account with admin permission on the link's target file may change the link.
     */
    public boolean storeAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        FileLink fileLink = getFileLinkById(request);
        return Objects.nonNull(account) && Objects.nonNull(fileLink)
                && isAdminOfLinkTarget(account, fileLink);
    }

    /**
     * Applies password, upload permission, expiry and download limit from the request to the link
     * named by "ID", stores it and snapshots the folder's permissions. A failing expiry or
     * download-limit rule ends the request before anything is stored.
     */
    public void store(HttpServletRequest request, HttpServletResponse response) throws IOException {
        FileLink fileLink = getFileLinkById(request);
        Account account = getAccount();
        FileInfo fileInfo = fileLink.getFileInfo(getController());

        String password = request.getParameter("password");
        // The configured policy name is mapped to the enum with valueOf, so it must match a
        // constant name exactly.
        FileLinkPasswordPolicy passwordPolicy = FileLinkPasswordPolicy
                .valueOf(ConfigurationServerEntry.FILE_LINK_PASSWORD_POLICY.getValue(getController()));
        // Under the REQUIRED policy a blank password is refused before any field is changed.
        if (passwordPolicy == FileLinkPasswordPolicy.REQUIRED && StringUtils.isBlank(password)) {
            sendError(request, response, t(request, "file_link.error.password_required"));
            return;
        }
        // A non-blank password replaces the old one unless it is the PASSWORD_UNCHANGED sentinel;
        // a blank one removes the password.
        if (StringUtils.isNotBlank(password)) {
            if (!PASSWORD_UNCHANGED.equals(password)) {
                fileLink.setPassword(password);
            }
        } else {
            fileLink.setPassword(null);
        }

        // Only links that already carry a public permission are switched between read and
        // read-write.
        if (null != fileLink.getPublicPermission()) {
            String allowUploadsParam = request.getParameter("allowUploads");
            // Any "allowUploads" value other than "true", ignoring case, including a missing one,
            // sets read-only.
            boolean allowUploads = null != allowUploadsParam && allowUploadsParam.equalsIgnoreCase("true");
            if (allowUploads) {
                FolderPermission permission = FolderPermission.readWrite(fileInfo.getFolderInfo());
                fileLink.setPublicPermission(permission);
            }else if (!allowUploads) {
                FolderPermission permission = FolderPermission.read(fileInfo.getFolderInfo());
                fileLink.setPublicPermission(permission);
            }
        }

        // Expiry is touched only when "validTill" is sent. A value that parses to null clears the
        // expiry unless a default validity is configured.
        if (request.getParameterMap().containsKey("validTill")) {
            Date validTill = parseJsonDateParameter(request, "validTill");
            // With a default validity configured, a link may not be stored without an expiry date.
            if (ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.hasNonBlankValue(getController()) && Objects.isNull(validTill)) {
                sendMessageWithStatus(request, response, t(request, "file_link.expiration_date.required"), HttpServletResponse.SC_NOT_ACCEPTABLE);
                return;
            } else if (ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.hasNonBlankValue(getController())) {
                Integer maxValidity = ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.getValueInt(getController());
                LocalDate today = LocalDate.now();
                // The comparison is by calendar day in the server's zone. With a maximum of 30, a
                // date 30 days ahead passes and one 31 days ahead is refused, because isAfter is
                // strict.
                if (null != maxValidity && validTill != null) {
                    LocalDate validTillDate = validTill.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                    // The error names the maximum and the last allowed day, formatted in the
                    // account's language.
                    if (validTillDate.isAfter(today.plusDays(maxValidity))) {
                        sendMessageWithStatus(request, response,
                                t(
                                        request,
                                        "file_link.expiration_date.maximum_exceeded",
                                        maxValidity.toString(),
                                        DateTimeFormatter.ofPattern("dd MMM yyyy", new Locale(account.getLanguage()))
                                                .format(today.plusDays(maxValidity))
                                ),
                                HttpServletResponse.SC_NOT_ACCEPTABLE
                        );
                        return;
                    }
                }
            }
            fileLink.setExpirationDate(validTill);
        }

        // -1 is the value stored when "maxDownloads" is blank or cannot be parsed.
        int maxDownloads = -1;
        String maxDownloadsParam = request.getParameter("maxDownloads");
        // A number that cannot be parsed is caught below and only logged, so the store still goes
        // ahead.
        if (StringUtils.isNotBlank(maxDownloadsParam)) {
            try {
                maxDownloads = Integer.parseInt(maxDownloadsParam);
                if (ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM.hasNonBlankValue(getController())) {
                    // The configured maximum is parsed on every request. When a maximum exists, -1
                    // and anything above it are refused, so an unlimited link is then impossible.
                    int controllerDownloadsMax = Integer.parseInt(ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM.getValue(getController()));
                    // For example, with a maximum of 50, values 0 to 50 pass while -1 and 51 are
                    // refused.
                    if (maxDownloads <= -1 || maxDownloads > controllerDownloadsMax) {
                        sendError(
                                request,
                                response,
                                t(request, "file_link.max_downloads.maximum_exceeded", String.valueOf(controllerDownloadsMax))
                        );
                        return;
                    }
                }
                fileLink.setMaxDownloads(maxDownloads);
            } catch (Exception e) {
                // Logs the parse failure and lets the request go on with maxDownloads still at -1.
                logWarning("Unable to set max downloads on file link " + fileLink.getId() + " :" + e);
            }
        }
        // Runs on every path, so the link always ends up with maxDownloads: the parsed value, or
        // -1 when none was parsed.
        fileLink.setMaxDownloads(maxDownloads);
        // Everything set above becomes persistent only here.
        getDAO().store(fileLink);

        logInfo("Stored file link with ID : " + fileLink.getId() + " to " + fileInfo + " by "
                + account.getUsername() + " @ " + request.getRemoteAddr());

        // Taken after the store so the snapshot includes the changed link.
        new FolderPermissionSnapshot(fileLink.getFolderInfo()).saveToFolder(getController());

        sendSuccess(request, response, t(request, "file_link.stored", fileLink.getDisplayName(),
                account.getDisplayName()));
        // Resets the request context after the response is sent, so any later use within this
        // request looks the link up afresh.
        RequestContext.forServletRequest(request).reset();
    }

    /**
     * Same admin rule as storeAllowed.
     */
    public boolean removeLinkAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        FileLink fileLink = getFileLinkById(request);
        return Objects.nonNull(account) && Objects.nonNull(fileLink)
                && isAdminOfLinkTarget(account, fileLink);
    }

    /**
     * Deletes the link named by "ID" and records a new permission snapshot for its folder.
     */
    public void removeLink(HttpServletRequest request, HttpServletResponse response) throws IOException {
        FileLink fileLink = getFileLinkById(request);
        Account account = getAccount();
        FolderInfo folderInfo = fileLink.getFolderInfo();
        // The id and folder info are read before the delete, so the log, snapshot and message can
        // still use them afterwards.
        String fileLinkName = fileLink.getId();

        // Deleted before the snapshot, so the snapshot no longer lists this link.
        getDAO().delete(fileLink);

        logInfo("FileLinkAPI#removeLink - " + fileLink
                + ": File link deleted by [" + account + " @ "
                + request.getRemoteAddr() + "]");

        // Keeps the folder's stored permission snapshot in step with the link set.
        new FolderPermissionSnapshot(folderInfo).saveToFolder(getController());

        sendSuccess(request, response, t(request, "file_link.removed", fileLinkName,
                fileLink.getRelativeName(), account.getDisplayName(), request.getRemoteAddr()));
    }

    /**
     * Creates a new FileLink.
     * Returns the FileLink as JSON response.
     */
    public boolean prepareLinkAllowed(HttpServletRequest request, HttpServletResponse response) {
        // No login required.
        return true;
    }

    /**
     * Creates a link for the folder in the request on behalf of a visitor identified by "username"
     * and "mail", without login. It is allowed only while the folder's upload form metadata file
     * exists and has not expired.
     */
    public void prepareLink(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The folder service is chosen for the folder info; no service for it gives 404.
        FolderInfo folderInfo = FolderInfoFactory.lookupInstance(getFolderID(request));
        FolderService folderService = ServiceRegistry.getFolderService(getController(), folderInfo);
        if (folderService == null) {
            sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }
        String username = request.getParameter("username");
        String mail = request.getParameter("mail");
        String linkPassword = request.getParameter("password");
        // username and mail are both required, and mail must pass the email check.
        if (StringUtils.isBlank(username) || StringUtils.isBlank(mail) || !EmailUtil.isValidEmail(mail)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }
        Folder folder = getFolder(request);
        if (null == folder) {
            sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }

        // The metadata file sits in the folder's system directory and is named "lp", then the
        // folder id, then ".json"; getUploadFormMetaData reads the same path.
        if (Files.notExists(folder.getSystemSubDir().resolve("lp" + folder.getId() + ".json"))) {
            sendMessageWithStatus(request, response, t(request, "api.upload_form_meta_data_not_found", folder.getName()), HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        try {
            // Parse failures of the metadata are caught at the outer level and reported as 500.
            JSONObject uploadFormMetaData = getUploadFormMetaData(folder);
            Date expirationDate = null;
            try {
                // A metadata file without "expiration_date" throws JSONException, which is ignored
                // below, so the link gets no expiry.
                Instant expirationDateInstant = DateUtil.parseISODateTimeToInstant(uploadFormMetaData.get("expiration_date").toString());
                if (expirationDateInstant != null) {
                    expirationDate = Date.from(expirationDateInstant);
                }
                // An expiry in the past forbids creating new links, answered with 403.
                if (expirationDate != null && new Date().after(expirationDate)) {
                    sendMessageWithStatus(request, response, t(request, "api.link.creation.not.allowed"), StatusCode.FORBIDDEN);
                    return;
                }
            } catch (JSONException e){
                //IGNORE
            }

            // A blank password is passed as null, so the service creates the link without a
            // password.
            char[] password = null;
            if (StringUtils.isNotBlank(linkPassword)) {
                password = linkPassword.toCharArray();
            }
            logInfo("Preparing file link for " + username + "/" + mail + " to " + folderInfo);
            // The metadata expiry becomes the new link's expiration date.
            String linkId = folderService.prepareFileLink(folder.getInfo(), username, mail, password, expirationDate);
            // A null id means the service did not create a link, answered with 500; otherwise the
            // new link is looked up by id and returned.
            if (linkId == null) {
                logAPI("Cannot create file link for " + folder.getInfo());
                sendMessageWithStatus(request, response, t(request, "api.server_error"), HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            } else {
                sendLinkAsJSON(request, response, getDAOProvider().getFileLinkDAO().findByID(linkId));
            }
        } catch (JSONException e) {
            logAPI("Cannot create file link for " + folder.getInfo());
            sendMessageWithStatus(request, response, t(request, "api.server_error"), HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Returns, for the given password, if it matches the one of the
     * given file link.
     *
     * Returns 204 (if okay), 403 (if no access), 404 (if the link is unknown)
     */
    public boolean checkPasswordAllowed(HttpServletRequest request, HttpServletResponse response) {
        // No permission check. All are allowed to test password
        return true;
    }

    /**
     * Answers only with a status code and no body: 404 for an unknown "ID", 204 for a matching
     * password and 403 otherwise.
     */
    public void checkPassword(HttpServletRequest request, HttpServletResponse response) {
        FileLink fileLink = getFileLinkById(request);
        if (fileLink == null) {
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // The plain "password" parameter is compared, not the access token used by the permission
        // checks.
        if (fileLink.isCorrectPassword(request.getParameter("password"))) {
            response.setStatus(HttpServletResponse.SC_NO_CONTENT);
        } else {
            // Increase throttle count
            ClientRequests.applyDosProtection(request);
            // Only wrong guesses increase the per-request DoS counter; correct ones are not
            // counted.
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
        }
    }

    /**
     * Same admin rule as storeAllowed, so getLink only runs for an existing link.
     */
    public boolean getLinkAllowed( HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        FileLink fileLink = getFileLinkById(request);
        return Objects.nonNull(account) && Objects.nonNull(fileLink) && isAdminOfLinkTarget(account, fileLink);
    }

    /**
     * Returns the link named by "ID"; an unknown id yields an empty result array from
     * sendLinkAsJSON.
     */
    public void getLink(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String id = request.getParameter("ID");
        sendLinkAsJSON(request, response, getDAO().findByID(id));
    }

    /**
     * Reads the upload form metadata of the folder. IOException comes up when the file is missing
     * or unreadable, JSONException when its content is not a JSON object.
     */
    public static JSONObject getUploadFormMetaData(Folder folder) throws JSONException, IOException {
        Path uploadFormMetaDataFile = folder.getSystemSubDir().resolve("lp" + folder.getId() + ".json");
        // Decoded as UTF-8 regardless of platform default.
        String content = new String(Files.readAllBytes(uploadFormMetaDataFile), StandardCharsets.UTF_8);
        return new JSONObject(content);
    }

    /**
     * Returns null for an unlocked file and "locked" for a lock held elsewhere. It returns "edit"
     * when the lock belongs to this node or to any server member known to the node manager.
     * Callers refuse changes only on "edit".
     */
    private String getLockStatus(FileInfo fileInfo) {
        Lock lock = fileInfo.getLock(getController());
        String status = null;
        if (lock != null) {
            // File is locked.
            status = "locked";
            // A lock owned by this node itself counts as an edit lock.
            if (lock.getMemberInfo().equals(getController().getMySelf()
                    .getInfo())) {
                status = "edit";
            } else {

                // Check whether the member holding the lock is a server
                long server =
                        getController().getNodeManager()
                                .getNodesAsCollection()
                                .stream()
                                .filter(Member::isServer)
                                .filter(member -> member.getInfo().equals(
                                        lock.getMemberInfo())).count();
                // Any server member matching the lock owner is enough to treat the lock as an edit
                // lock.
                if (server > 0) {
                    status = "edit";
                }
            }
        }
        return status;
    }

    /**
     * Display name for mail: the folder's localized name for the base directory, otherwise the
     * bare file name.
     */
    private String getName(FileInfo remoteFile) {
        if (remoteFile.isBaseDirectory()) {
            return remoteFile.getFolderInfo().getLocalizedName();
        }
        return remoteFile.getFilenameOnly();
    }

    // DAO Shortcut
    private FileLinkDAO getDAO() {
        // Every call fetches the DAO from the provider again; nothing is cached in the servlet.
        return getDAOProvider().getFileLinkDAO();
    }

    // Helper methods

    private FileLink getFileLinkById(HttpServletRequest request) {
        // Looks only at the "ID" parameter; callers add the context and "fileLinkId" fallbacks
        // themselves.
        FileLink fileLink = null;
        // A missing parameter returns null without touching the DAO.
        String id = request.getParameter("ID");
        if (null != id) {
            // url parameter has highest priority
            fileLink = getDAO().findByID(id);
        }
        return fileLink;
    }


    /**
     * Fails when the link's target cannot be resolved, so a link to a vanished file cannot be
     * managed through these gates.
     */
    private boolean isAdminOfLinkTarget(Account account, FileLink fileLink) {
        FileInfo fileInfo = fileLink.getFileInfo(getController());
        return fileInfo != null && account.hasAdminPermission(fileInfo);
    }


    /**
     * Resolves the file in the request, falling back to the folder's base directory when only a
     * folder is named; null when no folder is found.
     */
    private FileInfo getFileInfoByPath(HttpServletRequest request){
        RequestContext analyzer = RequestContext.forServletRequest(request);
        FileInfo fileInfo = analyzer.findFile();
        Folder folder = analyzer.getFolder();

        // No folder means nothing to resolve, even if a file was found.
        if (folder == null){
            analyzer.reset();
            return null;
        }

        // A request naming just a folder is treated as a request about its base directory.
        if (fileInfo == null) {
            // User wants informations on folder.
            fileInfo = folder.getBaseDirectoryInfo();
        }
        // Reset on both return paths, after the file and folder have been read from the context.
        analyzer.reset();
        return fileInfo;
    }

    /**
     * Sends a result set with the link as its first element. A null link gives an empty array
     * rather than an error.
     */
    private void sendLinkAsJSON(HttpServletRequest request, HttpServletResponse response, FileLink link) throws IOException {
        try {
            JSONArray array = new JSONArray();

            if (null != link) {
                array.put(new FileLinkJSONConverter(getController()).toJSON(getController(), link));

                // A "mail" request parameter is echoed back as a second array element, for example
                // after prepareLink.
                if (request.getParameter("mail") != null) {
                    JSONObject mail = new JSONObject();
                    mail.put("mail", request.getParameter("mail"));
                    array.put(mail);
                }
            }
            // JSON failures are logged and answered with 500.
            sendResultSet(request, response, array);

        } catch (JSONException e) {
            logWarning("Failed to create JSON response for FileLinkAPI: " + e.getMessage());
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Renders the invitation template for one address and sends it. It returns false only when
     * sendMessage fails; errors while setting headers are logged and sending is still attempted.
     */
    private boolean sendFileLinkEmail(Account account, FileLink fileLink, String invite, String message) {

        EmailUtil fileLinkNatifier = EmailUtil.getInstance(getController());
        VelocityContext baseContext = new VelocityContext();
        // Skin URLs are chosen from the sender's account, so links in the mail match the sender's
        // skin.
        skinManager.addDefaultURLs(baseContext, skinManager.getSkin(account));

        FileInfo info = fileLink.getFileInfo(getController());

        // The download URL is built from the link, so the invitee reaches the file through the
        // link and not through the folder.
        baseContext.put("downloadURL", WebInterfaceJetty.getDownloadURL(getController(), fileLink));
        baseContext.put("filename", getName(info));
        baseContext.put("sender", account.getUsername());
        baseContext.put("senderEmail", fileLinkNatifier.retrieveEmail(account));
        baseContext.put("senderName", account.getDisplayName());
        baseContext.put("target", invite);
        baseContext.put("targetName", invite);

        // Texts come from the maintenance folder's resources in the sender's language, so subject
        // and body use the sender's language, not the invitee's.
        Translator t = Translator.findOrCreate(null, getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader(), account);
        baseContext.put("t", t);
        baseContext.put("language", account.getLanguage());

        // Non-default messages are passed through VelocityTools.emailComment before the template
        // inserts them.
        if (message != null && !InvitationUtil.isDefaultMessage(message)) {
            baseContext.put("message", VelocityTools.emailComment(message));
        }

        // Renders the body before the subject and message are built; the subject uses the same
        // translator as the body.
        String templateBody = EmailTemplate.FILE_LINK_INVITATION.render(getController(), baseContext, account);
        String subject = t.get("mail.subject.file_link_invitation", getName(info));
        MimeMessage emailMessage = fileLinkNatifier.createMimeMessage(invite, subject, templateBody);
        // From is the server default; the sender's own address goes only into Reply-To, and only
        // when one is known.
        try {
            emailMessage.setFrom(fileLinkNatifier.getDefaultFrom());
            final String senderEmail = fileLinkNatifier.retrieveEmail(account);
            if (senderEmail != null) {
                emailMessage.setReplyTo(new Address[] { new InternetAddress(
                        senderEmail) });
            }
            emailMessage.saveChanges();
        } catch (Exception e) {
            // Header errors are logged under the same "Failed to send" wording, but sending still
            // goes ahead.
            logWarning("Failed to send email to " + invite + ". "
                    + e, e);
        }
        // Only the result of sendMessage decides the return value and so whether invite continues.
        if (fileLinkNatifier.sendMessage(emailMessage)) {
            logFine("File link " + fileLink.getId() + "/" + fileLink.getDisplayName() + " send to " + invite
                    + " sent to " + invite);
            return true;
        } else {
            logWarning("Failed to send email to " + invite);
            return false;
        }
    }

    /**
     * Builds the link search filter: admins get all folders or none depending on configuration,
     * others get their own folders, and "query" narrows the text search.
     */
    private FileLinkFilterModel buildFilter(HttpServletRequest request) {
        FileLinkFilterModel model = new FileLinkFilterModel();
        // Uses the general admin permission, not a folder-level one.
        if (getAccount().hasPermission(AdminPermission.INSTANCE)) {
            if (ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS.getValueBoolean(getController())) {
                // null here means access to all folders
                model.setFolders(null);
            } else {
                // an empty list means no access to a single folder, unless there are other permissions that allow access to
                // folders
                model.setFolders(Collections.emptyList());
            }
        } else {
            // limit access to the folders of the requesting user
            model.setFolders(getAccount().getFolders());
        }
        // The raw "query" is passed through; a missing parameter sets null.
        model.setQuery(request.getParameter("query"));
        return model;
    }

    /**
     * Looks up the file link by the "ID" parameter, the request context or the
     * "fileLinkId" parameter and checks whether it grants write access to the
     * requested file, using the password supplied with the request.
     *
     * @param request
     * @return true if the file link grants write access
     */
    private boolean canReadAndWrite(HttpServletRequest request) {
        // The link is found by "ID", then from the request context, then by "fileLinkId", in that
        // order; the first hit wins.
        FileLink fileLink = getFileLinkById(request);
        RequestContext r = RequestContext.forServletRequest(request);
        if (fileLink == null) {
            // try to find one from context
            fileLink = findFileLinkFromAnalyzer(r);
        }

        // If still no fileLink found, try fetching it directly via its id
        if (fileLink == null) {
            // Checked only after both earlier lookups came up empty.
            String fileLinkId = request.getParameter("fileLinkId");
            if (fileLinkId != null) {
                fileLink = getDAOProvider().getFileLinkDAO().findByID(fileLinkId);
            }
        }
        if (fileLink == null) {
            // file link not found
            return false;
        }

        // The request's access token serves as the link password for the permission check.
        String password = ClientRequests.getAccessToken(request);
        // Checks the file named in the request, so access can be granted below the link's target,
        // not only on the target itself.
        FileInfo fileInfo = r.findFile();
        if (fileInfo == null) {
            // fall back to the link target
            fileInfo = fileLink.getFileInfo(getController());
        }
        if (fileInfo == null) {
            return false;
        }

        // Grants only when the link allows writing to that exact file with the given token.
        if (!fileLink.hasWritePermissions(getController(), fileInfo, password)) {
            return false;
        }
        // everything ok
        return true;
    }



    /**
     * Checks whether the request's link grants read or write on a path inside folderInfo. The
     * lookup order is the same as canReadAndWrite, but the file is built from the given path, not
     * from the request.
     */
    private boolean linkGrants(HttpServletRequest request, FolderInfo folderInfo, String path, boolean isWrite) {


        FileLink fileLink = getFileLinkById(request);
        if (fileLink == null) {
            // try to find one from context
            fileLink = findFileLinkFromAnalyzer(RequestContext.forServletRequest(request));
        }
        String fileLinkId = request.getParameter("fileLinkId");
        // If still no fileLink found, try fetching it directly via its id

        if (fileLink == null && fileLinkId != null) {
            fileLink = getDAOProvider().getFileLinkDAO().findByID(fileLinkId);
        }
        // Normalised before use; a path that normalisation rejects returns null and denies access.
        path = PathUtils.normalizePath(path);

        if (fileLink == null || path == null) {
            // file link not found or path is invalid
            return false;
        }

        FileInfo fileInfo;
        // An empty path stands for the folder's base directory, which needs its own info object.
        if (path.isEmpty()) {
            fileInfo = FileInfoFactory.createBaseDirectoryInfo(folderInfo);
        } else {
            fileInfo = FileInfoFactory.lookupInstance(folderInfo, path);
        }
        // The same access token serves as password for both the read and the write check.
        String password = ClientRequests.getAccessToken(request);
        return isWrite ? fileLink.hasWritePermissions(getController(), fileInfo, password)
                : fileLink.hasReadPermissions(getController(), fileInfo, password);
    }
    /**
     * Read counterpart of canReadAndWrite, with the same lookup order and file fallback.
     */
    private boolean canRead(HttpServletRequest request) {
            FileLink fileLink = getFileLinkById(request);
            RequestContext r = RequestContext.forServletRequest(request);
            if (fileLink == null) {
                // try to find one from context
                fileLink = findFileLinkFromAnalyzer(r);
            }

            // If still no fileLink found, try fetching it directly via its id
            if (fileLink == null) {
                String fileLinkId = request.getParameter("fileLinkId");
                if (fileLinkId != null) {
                    fileLink = getDAOProvider().getFileLinkDAO().findByID(fileLinkId);
                }
            }
            if (fileLink == null) {
                // file link not found
                return false;
            }

            String password = ClientRequests.getAccessToken(request);
            // Falls back to the link target when the request context names no file.
            FileInfo fileInfo = r.findFile();
            if (fileInfo == null) {
                // fall back to the link target
                fileInfo = fileLink.getFileInfo(getController());
            }
            if (fileInfo == null) {
                return false;
            }

            if (!fileLink.hasReadPermissions(getController(), fileInfo, password)) {
                return false;
            }
            // everything ok
            return true;
    }


    /**
     * Unlike canRead, it ignores "fileLinkId" and always checks the link's own target rather than
     * a requested file.
     */
    private boolean canReadLink(HttpServletRequest request) {
            FileLink fileLink = getFileLinkById(request);
            RequestContext r = RequestContext.forServletRequest(request);
            if (fileLink == null) {
                // try to find one from context
                fileLink = findFileLinkFromAnalyzer(r);
            }

            if (fileLink == null) {
                return false;
            }

            // An unresolvable target denies access.
            FileInfo fileInfo = fileLink.getFileInfo(getController());
            if (fileInfo == null) {
                return false;
            }


            String password = ClientRequests.getAccessToken(request);
            return fileLink.hasReadPermissions(getController(), fileInfo, password);
    }

    /**
     * Takes a link carried by the request context; otherwise the link stored for the context's
     * file, then a link stored for that file's folder only.
     */
    private FileLink findFileLinkFromAnalyzer(RequestContext r) {
        FileLink fileLink = r.getFileLink();
        if (fileLink == null) {
            FileInfo fileInfo = r.findFile();
            if (fileInfo != null) {
                fileLink = getDAO().findByFileInfo(fileInfo);
                // The folder-level lookup runs only when no file-level link exists and the file
                // has folder info, so a file link takes priority over a folder link.
                if (fileLink == null && fileInfo.getFolderInfo() != null) {
                    fileLink = getDAO().findForFolderOnly(fileInfo.getFolderInfo());
                }
            }
        }
        return fileLink;

    }
}
