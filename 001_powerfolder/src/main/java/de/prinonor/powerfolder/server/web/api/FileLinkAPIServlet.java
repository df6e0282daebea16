/*
 * Serves a JSON web API around file links, the shared entries that give access to a file or
 * directory in a folder. Each action method has a boolean companion of the same name plus
 * "Allowed" that takes the same arguments. Link-scoped actions (listing, file info, delete, move,
 * rename) find the link from the "ID" parameter or from the per-request RequestAnalyzer, and check
 * its public permission and whether the paths involved lie under the link's relative name.
 * Account-scoped actions (create, get, store, remove, list all, invite) check the logged-in
 * account's permission on the link's folder. Replies are "ResultSet" JSON objects or translated
 * status messages.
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
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FileLinkDAO;
import de.prinonor.powerfolder.server.util.EmailTemplate;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.FileInfoFilterModel;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.util.Pageable;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.folder.AbstractFileListVeloServlet;
import de.prinonor.powerfolder.util.Format;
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
import java.text.ParseException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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

public class FileLinkAPIServlet extends AbstractAPIServlet {

    /**
     * Translation keys passed to t(request, key); the localized text, not the key, goes into the
     * response sent to the client.
     */
    private static final String API_NOT_ALLOWED = "api.not_allowed";

    private static final String API_FILE_NOT_FOUND = "api.file_not_found";
    private static final String API_FOLDER_NOT_FOUND = "api.folder_not_found";
    private static final String API_ILLEGAL_CHARACTERS = "api.illegal_characters";
    private static final String API_PERMISSION_DENIED = "api.permission_denied";
    /**
     * Sent by createLink when FolderService returns no URL, and by getFileLink when no file info
     * or stored link is found.
     */
    public static final String FILE_LINK_ERROR_UNABLE_TO_GET_FILE_LINK = "file_link.error.unable_to_get_file_link";

    /**
     * Sentinel value a client sends as "password" to store so the link's current password is kept;
     * any other non-blank value replaces it.
     */
    private static final String PASSWORD_UNCHANGED = "PASSWORD_UNCHANGED";

    public FileLinkAPIServlet(Controller controller) {
        super(controller);
    }

    /**
     * GET and POST both go to the same dispatcher, so every action below can be reached with
     * either verb.
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        callActionMethod(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        callActionMethod(request, response);
    }

    /**
     * Needs read access through the link's public permission and, when a folder resolves, a listed
     * directory inside the link. With path "docs/sub" and link "docs" this passes; with link
     * "other" it fails. A null folder passes here, and getFiles then answers 404.
     */
    public boolean getFilesAllowed(HttpServletRequest request, HttpServletResponse response) {
        Folder folder = getFolder(request);
        return canRead(request)
                && (folder == null || isInLink(request, folder.getInfo(), getDirectoryPathFromRequest(request)));
    }

    /**
     * Lists one directory level of the folder as JSON, with hidden entries included, sorted by the
     * request's comparator and split into pages. The directory comes from
     * getDirectoryPathFromRequest, the same path getFilesAllowed checked against the link.
     */
    public void getFiles(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        Folder folder = getFolder(request);
        if (folder == null) {
            sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }

        FileInfoCriteria criteria = new FileInfoCriteria();
        // Only direct children of the requested directory are fetched; subdirectory contents are
        // not expanded.
        criteria.setRecursive(false);
        criteria.addWriteMembersAndMyself(folder);

        criteria.setPath(getDirectoryPathFromRequest(request));
        List<FileInfo> items = new ArrayList<>(folder.getDAO().findFilesFast(criteria));
        FileInfoFilterModel filter = new FileInfoFilterModel(getController());
        filter.setIncludeHidden(true);
        Comparator<FileInfo> comparator = AbstractFileListVeloServlet.getComparator(request);
        filter.filter(items, comparator);
        Pageable<FileInfo> pageable = new Pageable<>(items);
        // Paging follows "page" and "size" only when "page" is present. Otherwise the page size is
        // fixed at 1000 items.
        if (request.getParameterMap().containsKey("page")) {
            pageable.initFromRequest(request.getParameter("page"), request.getParameter("size"));
        } else {
            pageable.setPageSize(1000);
        }

        try  {
            JSONObject resultSet = new JSONObject();
            JSONObject object = new JSONObject();
            JSONArray list = new JSONArray();
            FileLinkJSONConverter converter = new FileLinkJSONConverter(getController());
            for (FileInfo fileInfo : pageable.getListForCurrentPage()) {
                // Deleted entries are skipped after paging, so a page can hold fewer entries than
                // its size while the Pageable counts still include them.
                if (fileInfo.isDeleted()) {
                    continue;
                }

                list.put(converter.convertDirectory(fileInfo));
            }
            object.put("Result", list);
            object.put("Pageable", pageable.toJSON());
            resultSet.put("ResultSet", object);
            resultSet.write(response.getWriter());
            // Commits the written JSON to the client before the method returns.
            response.flushBuffer();
        } catch (JSONException e) {
            // The writer is untouched at this point only if the exception came before write,
            // because the JSON is fully built before it is written out.
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
            return;
        }
    }

    /**
     * Reading a link's details needs only the link's public read permission, not a logged-in
     * account.
     */
    public boolean getFileInfoAllowed(HttpServletRequest request, HttpServletResponse response) {
        return canRead(request);
    }

    /**
     * Wraps the single link from the "ID" parameter as a one-element "Result" array. It uses
     * converter.convert, unlike the other link replies, which use toJSON.
     */
    public void getFileInfo(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        try {
            JSONObject resultSet = new JSONObject();
            JSONObject result = new JSONObject();
            JSONArray list = new JSONArray();

            FileLink fileLink = getFileLinkById(request);
            if (fileLink == null) {
                sendMessageWithStatus(request, response, t(request, API_FILE_NOT_FOUND), StatusCode.NOT_FOUND);
                return;
            }

            FileLinkJSONConverter converter = new FileLinkJSONConverter(getController());
            list.put(converter.convert(fileLink));
            result.put("Result", list);
            resultSet.put("ResultSet", result);
            resultSet.write(response.getWriter());
        } catch (JSONException e) {
            // A JSON failure becomes a bare IOException, so the servlet container handles it
            // instead of a translated API message.
            throw new IOException();
        }
    }

    /**
     * Allowed only when the resolved link carries a public read-write permission on its folder.
     */
    public boolean deleteAllowed(HttpServletRequest request, HttpServletResponse response) {
        return canReadAndWrite(request);
    }

    /**
     * Removes the file or directory that the RequestAnalyzer resolved from the request, then
     * deletes every stored file link under it.
     */
    public void delete(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        FileInfo fileInfo = RequestAnalyzer.get(request).getFileInfo();
        Folder folder = fileInfo.getFolder(getController().getFolderRepository());

        // getLockStatus gives "edit" when the lock is held by this node or by a connected server
        // member. Such files are refused with 405; locks held by other members do not block
        // deletion.
        if (fileInfo.isLocked(getController()) && "edit".equals(getLockStatus(fileInfo))) {
            sendMessageWithStatus(request, response, t(request, API_NOT_ALLOWED), StatusCode.METHOD_NOT_ALLOWED);
            return;
        }

        // The local files are removed first, then the link records beneath the removed path, so
        // links do not keep pointing at a removed entry.
        folder.removeFilesLocal(fileInfo);
        getDAOProvider().getFileLinkDAO().deleteInSubdir(fileInfo);
        sendMessageWithStatus(request, response, t(request, "api.data_deleted"), StatusCode.OK);
    }

    /**
     * Same read-write link check as delete; the checks on the target folder are made inside move.
     */
    public boolean moveAllowed(HttpServletRequest request, HttpServletResponse response) {
        return canReadAndWrite(request);
    }

    /**
     * Copies "source" to "target" (both relative paths) inside the same folder or into the folder
     * named by "targetID". When "delete" is "true" the source is then removed. Checks run in
     * order, and the first failing one ends the request with its status.
     */
    public void move(HttpServletRequest request, HttpServletResponse response)
            throws IOException {

        FileInfo fileInfo = RequestAnalyzer.get(request).getFileInfo();
        Folder folder = fileInfo.getFolder(getController().getFolderRepository());
        String source = request.getParameter("source");      // rel path/filename
        String target = request.getParameter("target");      // rel path/filename
        String delete = request.getParameter("delete");
        // Boolean.parseBoolean yields true only for "true" in any case; a missing or other value
        // keeps the source.
        boolean deleteAfterCopy = Boolean.parseBoolean(delete);
        String targetFolderID = request.getParameter("targetID");

        // Bad request
        if (StringUtils.isBlank(source) || StringUtils.isBlank(target)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }
        // A target in another folder cannot be checked against this link, so it is exempt from
        // isInLink. The account must instead hold read-write permission on that folder, checked
        // further down.
        boolean otherFolder = StringUtils.isNotBlank(targetFolderID) && !folder.getId().equals(targetFolderID);
        if (!isInLink(request, folder.getInfo(), source) || (!otherFolder && !isInLink(request, folder.getInfo(), target))) {
            sendMessageWithStatus(request, response, t(request, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }
        // Resolves the source's known FileInfo. A missing record or a missing file on disk gives
        // 404 before any lock or target checks.
        FileInfo sourceFile = folder.getFile(FileInfoFactory.lookupInstance(folder.getInfo(), source));
        if (sourceFile == null || Files.notExists(sourceFile.getDiskFile(getController().getFolderRepository()))) {
            sendMessageWithStatus(request, response, t(request, API_FILE_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }

        if (sourceFile.isLocked(getController()) && "edit".equals(getLockStatus(sourceFile))) {
            sendMessageWithStatus(request, response, t(request, API_NOT_ALLOWED), StatusCode.METHOD_NOT_ALLOWED);
            return;
        }

        Folder targetFolder = null;
        // A targetID equal to the current folder's ID is cleared, so the same-folder branch below
        // handles the move.
        if (StringUtils.isNotBlank(targetFolderID) && folder.getId().equals(targetFolderID)) {
            targetFolderID = null;
        }

        Path destinationFilePath;

        // are we moving the file to a new folder
        if (StringUtils.isNotBlank(targetFolderID)) {
            FolderInfo folderInfo = getDAOProvider().getFolderInfoDAO().findByID(targetFolderID);
            if (folderInfo == null) {
                sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
                return;
            }

            if (getAccount() == null || !getAccount().hasPermission(FolderPermission.readWrite(folderInfo))) {
                sendMessageWithStatus(request, response, t(request, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
                return;
            }

            // With dynamic mounting on, the target folder is mounted first so that
            // folderInfo.getFolder can find it.
            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
                Server.getInstance(getController()).getFolderMounter().mountFolder(folderInfo);
            }

            targetFolder = folderInfo.getFolder(getController());
            if (targetFolder == null) {
                sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
                return;
            }

            // The destination is resolved against the base of the folder it will end up in, which
            // is the base the following containment check uses.
            destinationFilePath = targetFolder.getLocalBase().resolve(target);
        } else {
            destinationFilePath = folder.getLocalBase().resolve(target);
        }

        // The destination must stay inside the folder it is resolved against
        Path allowedBase = targetFolder != null ? targetFolder.getLocalBase() : folder.getLocalBase();
        // Normalizing removes "..": target "../x" resolves to base/../x, normalizes to a sibling
        // of base, fails startsWith and gets 403.
        if (!destinationFilePath.normalize().startsWith(allowedBase)) {
            sendMessageWithStatus(request, response, t(request, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }

        // Splits the target into name and parent: "docs/a.txt" gives name "a.txt" and directory
        // "docs"; a bare "a.txt" gives directory "", meaning the folder base.
        String fileName = Paths.get(target).getFileName().toString();
        Path targetParent = Paths.get(target).getParent();
        String targetRelDir = targetParent != null ? targetParent.toString() : "";
        if (targetFolder == null) {
            targetFolder = folder;
        }
        Path targetDir = targetFolder.getLocalBase().resolve(targetRelDir);
        // The parent directory must already exist; no directories are created, and a missing one
        // gives 404.
        if (Files.notExists(targetDir)) {
            sendMessageWithStatus(request, response, t(request, "fapi.directory_not_found"), StatusCode.NOT_FOUND);
            return;
        }
        // Existing files are never overwritten; a present destination gives 409.
        if (Files.exists(destinationFilePath)) {
            sendMessageWithStatus(request, response, t(request, "api.already_exists"), StatusCode.CONFLICT);
            return;
        }

        Path sourceFilePath = sourceFile.getDiskFile(getController().getFolderRepository());
        // Refuses the copy when PathUtils.isSubdirectory holds for this source and destination
        // pair, so a directory is not copied into its own subtree.
        if (PathUtils.isSubdirectory(sourceFilePath, destinationFilePath)) {
            sendMessageWithStatus(request, response, t(request, "api.action_not_allowed"), StatusCode.BAD_REQUEST);
            return;
        }

        // Copy first and delete after, so a failed copy throws before the source is touched. Only
        // the source folder is rescanned here.
        PathUtils.recursiveCopyVisitor(sourceFilePath, destinationFilePath);
        if (deleteAfterCopy) {
            folder.removeFilesLocal(sourceFile);
        }
        folder.scanLocalFiles();
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    /**
     * Same read-write link check as delete and move.
     */
    public boolean renameAllowed(HttpServletRequest request, HttpServletResponse response) {
        return canReadAndWrite(request);
    }

    /**
     * Renames the entry "oldName" inside the directory that the RequestAnalyzer resolved, to
     * "newName" in the same directory. Only newName is trimmed; oldName is used as sent, both for
     * the link check and for the disk path.
     */
    public void rename(HttpServletRequest request, HttpServletResponse response)
            throws IOException {

        FileInfo fileInfo = RequestAnalyzer.get(request).getLocalFileInfo();
        String oldName = request.getParameter("oldName");
        String newName = request.getParameter("newName");
        if (newName != null) {
            newName = newName.trim();
        }
        if (StringUtils.isBlank(newName) || oldName == null) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }

        // Identical names count as a conflict (409) rather than a no-op.
        if (oldName.equals(newName)) {
            sendMessageWithStatus(request, response, t(request, "api.already_exists"), StatusCode.CONFLICT);
            return;
        }

        if (PathUtils.containsInvalidChar(newName)) {
            sendMessageWithStatus(request, response, t(request, API_ILLEGAL_CHARACTERS), StatusCode.NOT_ACCEPTABLE);
            return;
        }
        // Prefix for paths inside the directory: directory "docs" gives "docs/", and the folder
        // base with an empty relative name gives "", so names are not prefixed with a slash.
        String relPath = fileInfo.getRelativeName().isEmpty() ? "" : fileInfo.getRelativeName() + "/";
        // Both the old and the new path must lie inside the link, so a rename cannot move an entry
        // into or out of the linked subtree.
        if (!isInLink(request, fileInfo.getFolderInfo(), relPath + oldName)
                || !isInLink(request, fileInfo.getFolderInfo(), relPath + newName)) {
            sendMessageWithStatus(request, response, t(request, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }
        Folder folder = fileInfo.getFolder(getController().getFolderRepository());
        // Destination is base/<directory>/<newName>; an existing entry there gives 409 rather than
        // being replaced.
        Path newDestination = folder.getLocalBase().resolve(fileInfo.getRelativeName()).resolve(newName);
        if (Files.exists(newDestination)) {
            sendMessageWithStatus(request, response, t(request, "api.already_exists"), StatusCode.CONFLICT);
            return;
        }

        // The old path is built from the raw "oldName" parameter resolved against the absolute
        // disk path of the directory.
        Path oldFile = fileInfo.getDiskFile(getController().getFolderRepository()).toAbsolutePath().resolve(request.getParameter("oldName"));
        // Source and destination must stay inside the folder
        Path folderBase = folder.getLocalBase().toAbsolutePath().normalize();
        if (!oldFile.normalize().startsWith(folderBase)
                || !newDestination.toAbsolutePath().normalize().startsWith(folderBase)) {
            sendMessageWithStatus(request, response, t(request, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }
        FileInfo oldFileInfo = FileInfoFactory.lookupInstance(folder, oldFile);
        // Same lock rule as delete: locks held by this node or a server member block the rename
        // with 405.
        if (oldFileInfo.isLocked(getController()) && "edit".equals(getLockStatus(oldFileInfo))) {
            sendMessageWithStatus(request, response, t(request, API_NOT_ALLOWED), StatusCode.METHOD_NOT_ALLOWED);
            return;
        }

        // Files.move throws an IOException when the move fails, for example when the source is
        // gone; it then propagates and no scans run.
        Files.move(oldFile, newDestination);
        FileInfo newFileInfo = FileInfoFactory.lookupInstance(folder, newDestination);
        // Both entries are rescanned: the old one so it is recorded as gone, the new one so it is
        // picked up.
        folder.scanChangedFile(oldFileInfo);
        folder.scanChangedFile(newFileInfo);
        // When the resolved entry is a directory, any running scan is aborted and a full local
        // scan of the folder is started.
        if (fileInfo instanceof DirectoryInfo) {
            // Abort
            getController().getFolderRepository().getFolderScanner().abortScan();
            // Start folder scan.
            folder.scanLocalFiles();
        }
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    /**
     * Any logged-in account may invite; the link lookup happens inside invite.
     */
    public boolean inviteAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedIn();
    }

    /**
     * Emails a file link to each valid address in "invitee". The link comes from the analyzer or,
     * failing that, from the analyzer's file info; no link gives a plain 404.
     */
    public void invite(HttpServletRequest request,
                        HttpServletResponse response) throws IOException {
        Account account = getAccount();
        FileLink fileLink = RequestAnalyzer.get(request).getFileLink();
        if(fileLink == null) {
            fileLink = getDAO().findByFileInfo(RequestAnalyzer.get(request).getFileInfo());
            if (fileLink == null) {
                response.sendError(404);
                return;
            }
        }

        String invitees = request.getParameter("invitee");
        String message = request.getParameter("message");
        logInfo("FileLinkAPI#invite - called by [" + getAccount().getDisplayName() + " @ " + request.getRemoteAddr() + "] invitee : " + invitees + ", message : " + message);
        // The stock invitation text counts as no message, so the email carries no custom message
        // block.
        if (InvitationUtil.isDefaultMessage(message)) {
            message = null;
        }
        StringTokenizer nizer = new StringTokenizer(invitees, " \t\n\r\f,");
        boolean sent = false;
        while (nizer.hasMoreTokens()) {
            String invitee = nizer.nextToken().trim();
            // Blank or invalid entries are skipped silently rather than failing the request.
            if (StringUtils.isBlank(invitee)
                    || !EmailUtil.isValidEmail(invitee)) {
                continue;
            }
            if (invitee.startsWith("<")) {
                invitee = invitee.replace("<", "");
            }
            if (invitee.endsWith(">")) {
                invitee = invitee.replace(">", "");
            }

            // Stops at the first failed send. Addresses before it have already been mailed, and
            // the reply reports an error.
            if (!sendFileLinkEmail(account, fileLink, invitee, message)) {
                sendError(request, response, t(request, "file_link.error.unable_to_send"));
                return;
            } else {
                sent = true;
            }
        }

        // If no address was valid, the request fails even though nothing went wrong while sending.
        if (!sent) {
            sendError(request, response, t(request, "file_link.error.no_invitees"));
            return;
        }

        sendSuccess(request, response, t(request, "file_link.success"));
    }

    /**
     * Needs admin permission on the folder of the target file. getFileInfoByPath falls back to the
     * folder's base directory, so a folder request without a file targets the whole folder.
     */
    public boolean createLinkAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        FileInfo fileInfo = getFileInfoByPath(request);

        return Objects.nonNull(account) && Objects.nonNull(fileInfo) &&
                account.hasPermission(FolderPermission.admin(fileInfo.getFolderInfo()));
    }

    /**
     * FolderService.getFileLink must return a URL for the file; null gives an error. The stored
     * link is then loaded by file info and returned. A null lookup produces an empty result array
     * from sendLinkAsJSON.
     */
    public void createLink(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        FileInfo fileInfo = getFileInfoByPath(request);

        FolderService fs = getService(FolderService.class);
        String url = fs.getFileLink(fileInfo);
        if (url == null) {
            sendError(request, response, t(request, FILE_LINK_ERROR_UNABLE_TO_GET_FILE_LINK));
            return;
        }
        FileLink fileLink = getDAO().findByFileInfo(fileInfo);
        sendLinkAsJSON(request, response, fileLink);

    }

    /**
     * Read permission on the file's folder is enough to fetch an existing link.
     */
    public boolean getFileLinkAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        FileInfo fileInfo = getFileInfoByPath(request);

        return isLoggedIn() && Objects.nonNull(account) && Objects.nonNull(fileInfo) &&
                account.hasPermission(FolderPermission.read(fileInfo.getFolderInfo()));
    }

    /**
     * Only reads an existing link; unlike createLink it never asks FolderService, so a file
     * without a link gives an error.
     */
    public void getFileLink(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        FileInfo fileInfo = getFileInfoByPath(request);
        if (fileInfo == null) {
            sendError(request, response, t(request, FILE_LINK_ERROR_UNABLE_TO_GET_FILE_LINK));

            return;
        }

        FileLink fileLink = getDAO().findByFileInfo(fileInfo);
        if (fileLink == null) {
            sendError(request, response, t(request, FILE_LINK_ERROR_UNABLE_TO_GET_FILE_LINK));
            return;
        }

        sendLinkAsJSON(request, response, fileLink);
    }

    /**
     * Any logged-in account may list; buildFilter limits the results to the folders the account
     * may see.
     */
    public boolean getAllAllowed(HttpServletRequest request, HttpServletResponse response) {

        return isLoggedIn();
    }

    /**
     * Lists stored links matching the account's folder scope and the "query" parameter, one page
     * at a time, each converted with toJSON.
     */
    public void getAll(
            HttpServletRequest request,
            HttpServletResponse response) throws IOException {

        FileLinkDAO fileLinkDAO = DAOProvider.getInstance(getController()).getFileLinkDAO();
        getAccount();
        FileLinkFilterModel filterModel = buildFilter(request);
        List<FileLink> links = fileLinkDAO.getFileLinks(filterModel);
        logAPI("FileLinkAPI#getAll - called by [Account: %s @ %s], Query : %s", getAccount().getDisplayName(), request.getRemoteAddr(), request.getParameter("query"));

        Pageable<FileLink> pageable = new Pageable<>(links);
        // Paging here always comes from "page" and "size", with no fixed default size set in this
        // method.
        pageable.initFromRequest(request.getParameter("page"), request.getParameter("size"));

        try {
            JSONArray jsonLinks = new JSONArray();
            FileLinkJSONConverter converter = new FileLinkJSONConverter(getController());
            for (FileLink link : pageable.getListForCurrentPage()) {
                jsonLinks.put(converter.toJSON(getController(), link));
            }
            sendResultSetWithPageable(request, response, jsonLinks, pageable);
        } catch (JSONException e) {
            logAPI("Could not create list of file links");
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Needs admin permission on the link's folder and a link whose file info still resolves; store
     * relies on that non-null file info.
     */
    public boolean storeAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        FileLink fileLink = getFileLinkById(request);

        return Objects.nonNull(account) && Objects.nonNull(fileLink) &&
                Objects.nonNull(fileLink.getFileInfo(getController()))  &&
               account.hasPermission(FolderPermission.admin(fileLink.getFolderInfo()));
    }

    /**
     * Updates a link's password, public permission, expiry and download limit from the request, in
     * that order. The first failing check ends the request, and getDAO().store is reached only
     * after every check has passed.
     */
    public void store(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        FileLink fileLink = getFileLinkById(request);
        Account account = getAccount();

        FileInfo fileInfo = fileLink.getFileInfo(getController());
        String pwStr = request.getParameter("password");
        // Enum.valueOf throws IllegalArgumentException when the configured policy text matches no
        // FileLinkPasswordPolicy constant.
        FileLinkPasswordPolicy policy =
                FileLinkPasswordPolicy.valueOf(ConfigurationServerEntry.FILE_LINK_PASSWORD_POLICY.getValue(getController()));

        // Under the REQUIRED policy a blank password is rejected before anything else is changed,
        // even when the link already has a password.
        if (policy == FileLinkPasswordPolicy.REQUIRED && StringUtils.isBlank(pwStr)) {
            sendError(request, response, t(request, "file_link.error.password_required"));
            return;
        }
        // Three cases: the sentinel keeps the old password, any other non-blank value replaces it,
        // and a blank value clears it.
        if (StringUtils.isNotBlank(pwStr)) {
            if(!PASSWORD_UNCHANGED.equals(pwStr)) {
                fileLink.setPassword(pwStr);
            }
        } else {
            fileLink.setPassword(null);
        }
        // Upload rights change only on links that already have a public permission. "allowUploads"
        // equal to "true" in any case grants read-write; anything else, absent included, grants
        // read.
        if(null != fileLink.getPublicPermission()) {
            String allowUploadsStr = request.getParameter("allowUploads");
            boolean allowUploads = null != allowUploadsStr && allowUploadsStr.equalsIgnoreCase("true");
            boolean webPublicAccessAllowed =
                    ConfigurationServerEntry.WEB_PUBLIC_ACCESS_ALLOWED.getValueBoolean(getController());

            if (allowUploads) {
                fileLink.setPublicPermission(FolderPermission.readWrite(fileInfo.getFolderInfo()), webPublicAccessAllowed);
            } else if (!allowUploads) {
                fileLink.setPublicPermission(FolderPermission.read(fileInfo.getFolderInfo()), webPublicAccessAllowed);
            }
        }
        // Expiry changes only when "validTill" is present. A parsed null means no date, which is
        // refused with 406 when a default validity is configured.
        if (request.getParameterMap().containsKey("validTill")) {
            Date date = parseJsonDateParameter(request, "validTill");
            if (ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.hasNonBlankValue(getController()) &&
                    Objects.isNull(date)) {
                sendMessageWithStatus(request, response,
                        t(request, "file_link.expiration_date.required"), 406);
                return;
            }
            if(ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.hasNonBlankValue(getController())) {
                Integer maxValidity = ConfigurationServerEntry.FILE_LINK_VALIDITY_MAXIMUM.getValueInt(getController());
                LocalDate currentDate = LocalDate.now();

                // The date is compared in the system zone with today plus the maximum days. With a
                // maximum of 30, the limit is today+30; today+30 is accepted and today+31 gives
                // 406.
                if (null != maxValidity && date != null &&
                        date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().isAfter(currentDate.plusDays(maxValidity))) {
                    sendMessageWithStatus(request, response,
                            t(request, "file_link.expiration_date.maximum_exceeded",
                                    maxValidity.toString(), DateTimeFormatter.ofPattern("dd MMM yyyy", new Locale(account.getLanguage())).format(currentDate.plusDays(maxValidity))), 406);
                    return;
                }
            }
            fileLink.setExpirationDate(date);
        }
        // -1 stands for no value given; it is also what the final setMaxDownloads writes when the
        // block below does not run.
        int maxDL = -1;
        String maxDLString = request.getParameter("maxDownloads");
        // This check runs when the client sends a limit or when a server maximum is configured, so
        // a configured maximum forces a limit to be chosen.
        if (StringUtils.isNotBlank(maxDLString)
                || ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM.hasNonBlankValue(getController())) {
            try {
                if (StringUtils.isNotBlank(maxDLString)) {
                    maxDL = Integer.parseInt(maxDLString);
                }
                if(ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM.hasNonBlankValue(getController())) {
                    String maxDLSettingString = ConfigurationServerEntry.FILE_LINK_MAX_DOWNLOADS_MAXIMUM.getValue(getController());
                    int maxDLSetting = Integer.parseInt(maxDLSettingString);
                    // With a configured maximum of 10, a missing value (-1) and "11" are rejected,
                    // while "0" to "10" pass. Without a maximum, any parsed integer is accepted.
                    if (maxDL <= -1 || maxDL > maxDLSetting) {
                        sendError(request, response,
                                t(request, "file_link.max_downloads.maximum_exceeded",
                                        String.valueOf(maxDLSetting)));
                        return;
                    }
                }
                fileLink.setMaxDownloads(maxDL);
            } catch (Exception e) {
                logWarning("Unable to set max downloads on file link " + fileLink.getId() + " :" + e);
                sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
                return;
            }
        }
        // Written again unconditionally. When the block above is skipped, this sets the limit to
        // -1.
        fileLink.setMaxDownloads(maxDL);
        getDAO().store(fileLink);

        logInfo("Stored file link with ID : " + fileLink.getId() + " to " + fileInfo + " by " + account.getUsername() + " @ " + request.getRemoteAddr());
        sendSuccess(request, response, t(request, "file_link.stored", fileLink.getDisplayName(), account.getDisplayName()));
        // Clears the analyzer's cached lookups for this request after the link has changed.
        RequestAnalyzer.get(request).clearCaches();
    }

    /**
     * Same admin check as storeAllowed, but without requiring the link's file to resolve.
     */
    public boolean removeLinkAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        FileLink fileLink = getFileLinkById(request);

        return Objects.nonNull(account) && Objects.nonNull(fileLink) &&
                account.hasPermission(FolderPermission.admin(fileLink.getFolderInfo()));
    }

    /**
     * Deletes the stored link from the "ID" parameter; the link object is still used afterwards
     * for the log line and the success text.
     */
    public void removeLink(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        FileLink fileLink = getFileLinkById(request);
        Account account = getAccount();
        getDAO().delete(fileLink);
        logInfo("Removed file link " + fileLink.getId() + "/"
                + fileLink.getRelativeName() + " by "
                + account.getUsername());
        sendSuccess(request, response, t(request, "file_link.removed",  fileLink.getId(), fileLink.getRelativeName(), account.getDisplayName(), request.getRemoteAddr()));
    }

    /**
     * Open to every caller; prepareLink itself checks only the parameters, the folder and the
     * upload form meta data file.
     */
    public boolean prepareLinkAllowed(HttpServletRequest request, HttpServletResponse response) {
        return true;
    }

    /**
     * Creates a file link for a named person on a folder that has an upload form meta data file.
     * The expiry comes from that file, and an optional password is taken from the request.
     */
    public void prepareLink(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String folderID = getFolderID(request);
        // The FolderService is looked up through the folder ID, while the Folder used below comes
        // separately from getFolder(request).
        FolderInfo folderInfo = FolderInfoFactory.lookupInstance(folderID);
        FolderService folderService = ServiceRegistry.getFolderService(getController(), folderInfo);

        String userName = request.getParameter("username");
        String mailAddress = request.getParameter("mail");
        String uploadPassword = request.getParameter("password");

        if (StringUtils.isBlank(userName) || StringUtils.isBlank(mailAddress)
                || !EmailUtil.isValidEmail(mailAddress)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
                    StatusCode.BAD_REQUEST);
            return;
        }
        Folder folder = getFolder(request);
        if (null == folder) {
            sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }
        // Same file name as in getUploadFormMetaData: "lp" plus the folder ID plus ".json" in the
        // folder's system subdirectory.
        Path uploadFormMetaData = folder.getSystemSubDir().resolve("lp" + folder.getId() + ".json");

        if(Files.notExists(uploadFormMetaData)) {
            sendMessageWithStatus(request, response, t(request, "api.upload_form_meta_data_not_found", folder.getName()), 404);
            return;
        }

        try {
            JSONObject jsonObject = getUploadFormMetaData(folder);
            Date expirationDate = null;
            // A missing or unparsable "expiration_date" is ignored and leaves expirationDate null.
            // Only a date already in the past gives 403.
            try {
                String date = jsonObject.get("expiration_date").toString();
                expirationDate = Format.parseJsonDate(date);
                if (new Date().after(expirationDate)) {
                    sendMessageWithStatus(request, response, t(request, "api.link.creation.not.allowed"), StatusCode.FORBIDDEN);
                    return;
                }
            } catch (JSONException | ParseException e) {
                //ignore
            }

            // The password is passed as a char array, or null when blank.
            char[] password = null;
            if (StringUtils.isNotBlank(uploadPassword)) {
                password = uploadPassword.toCharArray();
            }

            logInfo("Preparing file link for " + userName + "/" + mailAddress + " to " + folderInfo);
            // A null ID from prepareFileLink means no link was created and leads to a 500 reply.
            String fileLinkId = folderService.prepareFileLink(folder.getInfo(), userName, mailAddress, password, expirationDate);
            if (fileLinkId != null) {
                FileLink fileLink = getDAOProvider().getFileLinkDAO().findByID(fileLinkId);
                sendLinkAsJSON(request, response, fileLink);
                return;
            }
            logAPI("Cannot create file link for " + folder.getInfo());
            sendMessageWithStatus(request, response, t(request, "api.server_error"), 500);
            return;

        } catch (JSONException e) {
            logAPI("Cannot create file link for " + folder.getInfo());
            sendMessageWithStatus(request, response, t(request, "api.server_error"), 500);
        }
    }

    /**
     * Open to every caller; checkPassword answers only with a status code and no body.
     */
    public boolean checkPasswordAllowed(HttpServletRequest request, HttpServletResponse response) {
        return true;
    }

    /**
     * Answers 404 for an unknown "ID", 204 when the password matches and 403 otherwise.
     */
    public void checkPassword(HttpServletRequest request, HttpServletResponse response)
            {
        FileLink fileLink = getFileLinkById(request);
        if (fileLink == null) {
            response.setStatus(404);
            return;
        }
        String password = request.getParameter("password");
        if (fileLink.isCorrectPassword(password)) {
            response.setStatus(204);
        } else {
            // Only failed attempts pass through HTTPUtils.throttle before the 403 is set.
            HTTPUtils.throttle(request);
            response.setStatus(403);
        }
    }

    /**
     * Needs admin permission on the folder of the link named by "ID".
     */
    public boolean getLinkAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        FileLink fileLink = getFileLinkById(request);

        return Objects.nonNull(account) && Objects.nonNull(fileLink) &&
                account.hasPermission(FolderPermission.admin(fileLink.getFolderInfo()));
    }

    /**
     * Reloads the link by "ID". A null result is answered by sendLinkAsJSON with an empty array.
     */
    public void getLink(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String linkId = request.getParameter("ID");
        FileLink fileLink = getDAO().findByID(linkId);
        sendLinkAsJSON(request, response, fileLink);
    }

    /**
     * Reads the whole meta data file as UTF-8 text. A missing file throws an IOException, and
     * content that is not a JSON object throws JSONException.
     */
    public static JSONObject getUploadFormMetaData(Folder folder) throws JSONException, IOException {
        Path uploadFormMetaData = folder.getSystemSubDir().resolve("lp" + folder.getId() + ".json");
        String jsonString = new String (Files.readAllBytes(uploadFormMetaData), StandardCharsets.UTF_8);
        return new JSONObject(jsonString);
    }

    /**
     * The "directory" parameter wins when non-blank. Otherwise the path is taken from the request
     * URI without its first two segments and an optional third. When the resolved link points at a
     * file, its file name is then cut off the end.
     */
    private String getDirectoryPathFromRequest(HttpServletRequest request) {
        String path = request.getParameter("directory");

        if (StringUtils.isBlank(path)) {

            List<String> paths = new LinkedList<>();
            // Plus signs are encoded as "%2b" before URL decoding, so a literal "+" in a file name
            // survives instead of turning into a space.
            String requestedPath = request.getRequestURI().replaceAll("\\+", "%2b");
            requestedPath = removeSlashes(VelocityTools.URLDecode(requestedPath));

            StringTokenizer nizer = new StringTokenizer(requestedPath, "/");
            // skip the two leading segments
            nizer.nextToken();
            nizer.nextToken();
            // skip the optional third segment
            if (nizer.hasMoreTokens()) {
                nizer.nextToken();
            }
            // The list starts with an empty root entry, so it is never empty when the trailing
            // segment is removed further down.
            paths.add("");
            if (nizer.hasMoreTokens()) {
                path = "";
                // Joins the remaining segments with "/": tokens "docs" and "sub" give "docs/sub".
                while (nizer.hasMoreTokens()) {
                    String token = nizer.nextToken();
                    path += token;
                    paths.add(token);
                    if (nizer.hasMoreTokens()) {
                        path += "/";
                    }
                }
                logFine("Path: " + path);
            } else {
                logFine("Path: /");
                path = "";
            }
            FileLink fileLink = getFileLinkById(request);
            if (fileLink == null) {
                fileLink = findFileLinkFromAnalyzer(RequestAnalyzer.get(request));
            }
            FileInfo fileInfo = fileLink != null ? fileLink.getFileInfo(getController()) : null;
            try {
                if (fileInfo != null && fileInfo.isFile()) {
                    if (!paths.isEmpty()) {
                        paths.remove(paths.size() - 1);
                        // With a link to file "report.pdf", path "docs/report.pdf" becomes "docs",
                        // and a bare "report.pdf" becomes "", the folder base.
                        if (path.endsWith(fileInfo.getFilenameOnly())) {
                            int lastSlash = path.lastIndexOf('/');
                            if (lastSlash >= 0) {
                                path = path.substring(0, lastSlash);
                            } else {
                                path = path.replace(fileInfo.getFilenameOnly(), "");
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                // A failure while trimming is only logged; the path is returned as built so far.
                logWarning("Unable to remove last part of path: " + path + ". ", e);
            }
        }

        return path;
    }

    /**
     * Trims whitespace and removes one leading and one trailing slash: "/docs/" gives "docs", and
     * "//docs//" gives "/docs/".
     */
    private static String removeSlashes(String requestedPath) {
        String result = requestedPath.trim();
        if (result.startsWith("/")) {
            result = result.substring(1);
        }
        if (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Returns null when the file has no lock. It returns "edit" when the lock belongs to this node
     * or to any known member that is a server, and "locked" otherwise; callers here only test for
     * "edit".
     */
    private String getLockStatus(FileInfo fileInfo) {
        Lock lock = fileInfo.getLock(getController());
        String lockStatus = null;
        if (lock != null) {
            lockStatus = "locked";

            if (lock.getMemberInfo().equals(getController().getMySelf().getInfo())) {
                lockStatus = "edit";
            } else {
                boolean isEdit = getController().getNodeManager().getNodesAsCollection().stream()
                        .filter(Member::isServer)
                        .anyMatch(n -> n.getInfo().equals(lock.getMemberInfo()));
                if (isEdit) {
                    lockStatus = "edit";
                }
            }
        }
        return lockStatus;
    }

    private String getName(FileInfo fInfo) {
        // The base directory has no file name of its own, so the folder's localized name is shown
        // instead.
        if (fInfo.isBaseDirectory()) {
            return fInfo.getFolderInfo().getLocalizedName();
        } else {
            return fInfo.getFilenameOnly();
        }
    }

    private FileLinkDAO getDAO() {
        return getDAOProvider().getFileLinkDAO();
    }

    /**
     * Returns null when "ID" is absent; otherwise returns the DAO result, which may also be null
     * for an unknown ID.
     */
    private FileLink getFileLinkById(HttpServletRequest request) {
        FileLink fileLink = null;
        String oid = request.getParameter("ID");
        if (null != oid) {
            fileLink = getDAO().findByID(oid);
        }
        return fileLink;
    }

    /**
     * Falls back to the folder's base directory when the request names a folder but no file, and
     * returns null when no folder resolves. The analyzer caches are cleared on both paths before
     * returning.
     */
    private FileInfo getFileInfoByPath(HttpServletRequest request) {
        RequestAnalyzer analyzer = RequestAnalyzer.get(request);
        FileInfo fileInfo = analyzer.getFileInfo();
        Folder folder = analyzer.getFolder();

        if (folder == null) {
            analyzer.clearCaches();
            return null;
        }
        if (fileInfo == null) {
            fileInfo = folder.getBaseDirectoryInfo();
        }
        analyzer.clearCaches();
        return fileInfo;
    }

    /**
     * Sends a "ResultSet" whose array holds the converted link and, if "mail" was sent, a second
     * object {"mail": value}. A null link gives an empty array.
     */
    private void sendLinkAsJSON(HttpServletRequest request, HttpServletResponse response, FileLink link )
            throws IOException {
        try {
            JSONArray jsonLinks = new JSONArray();
            if (null != link) {
                FileLinkJSONConverter converter = new FileLinkJSONConverter(getController());
                jsonLinks.put(converter.toJSON(getController(), link));

                if (request.getParameter("mail") != null) {
                    JSONObject mailEntry = new JSONObject();

                    String mail = request.getParameter("mail");
                    mailEntry.put("mail", mail);
                    jsonLinks.put(mailEntry);
                }
            }

            sendResultSet(request, response, jsonLinks);
          } catch (JSONException e) {

            logWarning("Failed to create JSON response for FileLinkAPI: " + e.getMessage());
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
            return;
        }
    }

    /**
     * Builds and sends an invitation email for one recipient. The template gets the download URL,
     * the file name, sender details and the optional message, all HTML-escaped. Returns whether
     * EmailUtil reported the message as sent.
     */
    private boolean sendFileLinkEmail(Account from, FileLink fileLink, String targetEmail, String message
    ) {
        EmailUtil eu = EmailUtil.getInstance(getController());

        VelocityContext context = new VelocityContext();
        skinManager.addDefaultURLs(context, skinManager.getSkin(from));
        FileInfo fi = fileLink.getFileInfo(getController());
        String linkURL = WebInterfaceJetty.getDownloadURL(getController(), fileLink);

        context.put("downloadURL", linkURL);
        context.put("filename", VelocityTools.escapeXSite(getName(fi)));
        context.put("sender", VelocityTools.escapeXSite(from.getUsername()));
        context.put("senderEmail", VelocityTools.escapeXSite(eu.retrieveEmail(from)));
        context.put("senderName", VelocityTools.escapeXSite(from.getDisplayName()));
        context.put("target", VelocityTools.escapeXSite(targetEmail));
        context.put("targetName", VelocityTools.escapeXSite(targetEmail));
        // The translator is created from the maintenance folder's resource class loader for the
        // sender, so subject and body follow the sender's language.
        ClassLoader cl = DAOProvider.getInstance(getController()).getMaintenanceFolder().getResourcesClassloaderloader();
        Translator t = Translator.findOrCreate(null, cl, from);
        context.put("t", t);
        context.put("language", from.getLanguage());
        // The stock invitation text is left out of the context, so the template sees no custom
        // message.
        if (message != null && !InvitationUtil.isDefaultMessage(message)) {
            context.put("message", VelocityTools.escapeXSite(message));
        }

        String body = EmailTemplate.FILE_LINK_INVITATION.render(getController(), context, from);

        MimeMessage msg = eu.createMimeMessage(targetEmail,
                t.get("mail.subject.file_link_invitation", getName(fi)),
                body);
        // Errors while setting From, Reply-To or saving are only logged; sending is still
        // attempted below.
        try {
            InternetAddress fromAddr = eu.getDefaultFrom();
            msg.setFrom(fromAddr);
            String fromEmail = eu.retrieveEmail(from);
            // Replies go to the sender's own address when one is known, while From stays the
            // server's default address.
            if (fromEmail != null) {
                msg.setReplyTo(new Address[]{new InternetAddress(fromEmail) });
            }
            msg.saveChanges();
        } catch (Exception e) {
            logWarning("Failed to send email to "
                    + targetEmail + ". " + e, e);
        }

        if (eu.sendMessage(msg)) {
            logFine("File link " + fileLink.getId() + "/"
                    + fileLink.getDisplayName() + " send to " + targetEmail
                    + " sent to " + targetEmail);
            return true;
        } else {
            logWarning("Failed to send email to " + targetEmail);
            return false;
        }
    }

    /**
     * Sets the folder scope of the link list. Admins get null when the admin folder access setting
     * is on and an empty list otherwise; other accounts get their own folders. The "query"
     * parameter is passed through as the text filter.
     */
    private FileLinkFilterModel buildFilter(HttpServletRequest request) {
        FileLinkFilterModel filterModel = new FileLinkFilterModel();
        if (getAccount().hasPermission(AdminPermission.INSTANCE)) {
            if (ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS.getValueBoolean(getController())) {
                filterModel.setFolders(null);
            } else {
                filterModel.setFolders(Collections.emptyList());
            }
        } else {
            filterModel.setFolders(getAccount().getFolders());
        }
        String query = request.getParameter("query");
        filterModel.setQuery(query);
        return filterModel;
    }

    /**
     * The link comes from "ID" or else from the analyzer; no link means no access.
     */
    private boolean canReadAndWrite(HttpServletRequest request) {
        FileLink fileLink = getFileLinkById(request);

        if (fileLink == null) {
            RequestAnalyzer requestAnalyzer = RequestAnalyzer.get(request);
            fileLink = findFileLinkFromAnalyzer(requestAnalyzer);
        }

        return fileLink != null && hasReadWritePermission(fileLink);
    }

    /**
     * Same link lookup as canReadAndWrite, but only public read permission is required.
     */
    private boolean canRead(HttpServletRequest request) {
        FileLink fileLink = getFileLinkById(request);

        if (fileLink == null) {
            RequestAnalyzer requestAnalyzer = RequestAnalyzer.get(request);
            fileLink = findFileLinkFromAnalyzer(requestAnalyzer);
        }

        return fileLink != null && hasReadPermission(fileLink);
    }

    /**
     * @return true if the folder and the path given in the request lie within the file link
     */
    private boolean isInLink(HttpServletRequest request, FolderInfo folderInfo, String path) {
        // True only when the link's folder equals folderInfo and the normalized path equals the
        // link's relative name or lies under it. With link "docs", "docs" and "docs/a" pass but
        // "docsx" fails; a blank link name admits every path in the folder.
        FileLink fileLink = getFileLinkById(request);
        if (fileLink == null) {
            fileLink = findFileLinkFromAnalyzer(RequestAnalyzer.get(request));
        }
        // A null path counts as the folder root; slashes are stripped before normalizing, and a
        // null result from normalizePath denies access.
        String dir = PathUtils.normalizePath(path == null ? "" : removeSlashes(path));
        if (fileLink == null || dir == null || !folderInfo.equals(fileLink.getFolderInfo())) {
            return false;
        }
        String linked = fileLink.getRelativeName();
        return StringUtils.isBlank(linked) || dir.equals(linked) || dir.startsWith(linked + "/");
    }

    /**
     * Looks up in order: the link resolved by the analyzer, the link stored for the exact file,
     * then a folder-only link for the file's folder.
     */
    private FileLink findFileLinkFromAnalyzer(RequestAnalyzer requestAnalyzer) {
        FileLink fileLink = requestAnalyzer.getFileLink();
        if (fileLink == null) {
            FileInfo fileInfo = requestAnalyzer.getFileInfo();
            if (fileInfo != null) {
                fileLink = getDAO().findByFileInfo(fileInfo);
                if (fileLink == null && fileInfo.getFolderInfo() != null) {
                    fileLink = getDAO().findForFolderOnly(fileInfo.getFolderInfo());
                }
            }
        }
        return fileLink;
    }

    /**
     * A link without a public permission grants nothing; otherwise it must include read-write on
     * its own folder.
     */
    private boolean hasReadWritePermission(FileLink fileLink) {
        return fileLink.getPublicPermission() != null &&
                fileLink.hasPublicPermission(FolderPermission.readWrite(fileLink.getFolderInfo()));
    }

    /**
     * Like hasReadWritePermission but asks only for read on the link's folder.
     */
    private boolean hasReadPermission(FileLink fileLink) {
        return fileLink.getPublicPermission() != null &&
                fileLink.hasPublicPermission(FolderPermission.read(fileLink.getFolderInfo()));
    }
}
