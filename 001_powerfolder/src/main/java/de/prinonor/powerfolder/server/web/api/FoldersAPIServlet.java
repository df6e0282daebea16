/*
 * Serves the folder part of the web API. Both GET and POST go to the base class's callAction. Most
 * operations come in pairs: a boolean ...Allowed method that checks the caller, and a void
 * handler. The handler validates request parameters, acts through FolderService, SecurityService,
 * the DAOs or the disk, and answers with JSON or a translated status message. Handlers get the
 * folder from getFolder(req) and the caller from getAccount(), and many checks go through
 * isLoggedInAndHasAccess with a required AccessMode. For archived folders, purgeAllowed must run
 * before purge, because it stores the archive path as a request attribute that purge reads. The
 * private restore helpers rebuild archived folders from a FolderPermissionSnapshot.json file
 * (migrating legacy Members CSV files into that format), re-grant stored account and group
 * permissions and recreate shared links.
 */
package de.prinonor.powerfolder.server.web.api;

import au.com.bytecode.opencsv.CSVReader;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.SyncStatus;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.RemoteCallException;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.disk.Lock;
import de.prinonor.powerfolder.disk.SyncProfile;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.FolderStatisticInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderAdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.archive.FolderArchive;
import de.prinonor.powerfolder.server.dao.FileLinkDAO;
import de.prinonor.powerfolder.server.dao.FolderSettingsDao;
import de.prinonor.powerfolder.server.federation.config.FederationSetting;
import de.prinonor.powerfolder.server.federation.config.FederationToggle;
import de.prinonor.powerfolder.server.helpers.AccountDetailsFactory;
import de.prinonor.powerfolder.server.helpers.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.helpers.ResponseHeaders;
import de.prinonor.powerfolder.server.lookup.ServerLookup;
import de.prinonor.powerfolder.server.migration.FolderMounts;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.storage.StoragePathResolver;
import de.prinonor.powerfolder.server.web.security.HtmlSanitizer;
import de.prinonor.powerfolder.server.web.api.folder.GetAllAction;
import de.prinonor.powerfolder.server.web.api.folder.GetFilesAction;
import de.prinonor.powerfolder.server.web.api.folder.GetMembersAction;
import de.prinonor.powerfolder.server.web.api.folder.RebuildIndexAction;
import de.prinonor.powerfolder.server.web.api.folder.RestoreAction;
import de.prinonor.powerfolder.server.web.api.folder.RestoreAllAction;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.compare.FolderInfoNameComparator;
import de.prinonor.powerfolder.util.json.FileInfoJSONConverter;
import de.prinonor.powerfolder.util.json.FolderJSONConverter;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

/**
 * Servlet implementation class FoldersAPI
 */
public class FoldersAPIServlet extends AbstractAPIServlet {

    /**
     * Its value equals the name of the removeFolder handler in this class.
     */
    public static final String ACTION_REMOVE_FOLDER = "removeFolder";

    /**
     * Its value equals the name of the leave handler in this class.
     */
    public static final String ACTION_LEAVE_FOLDER = "leave";

    /**
     * JSON key under which storeForm saves the validTill request parameter; getUploadForm reads it
     * back to decide whether a stored upload form has expired.
     */
    private static final String EXPIRATION_DATE = "expiration_date";

    /**
     * Request parameter for folder id
     */
    private static final String FOLDER_ID_PARAM_NAME = "ID";

    /**
     * These translation keys are passed to t(req, key) to build the localized text of error and
     * status responses.
     */
    private static final String API_FOLDER_NOT_FOUND = "api.folder_not_found";

    private final static String API_ILLEGAL_CHARACTERS = "api.illegal_characters";

    private final static String API_PERMISSION_DENIED = "api.permission_denied";

    private static final String API_SERVER_NOT_FOUND = "api.server_not_found";

    private final static String API_PERMISSION_NOT_FOUND = "api.permission_not_found";

    private final static String API_FILE_NOT_FOUND = "api.file_not_found";

    /**
     * Messages for block and unblock, which send them whether or not the stored state actually
     * changed.
     */
    private static final String API_FOLDER_BLOCKED = "api.folder_blocked";

    private static final String API_FOLDER_UNBLOCKED = "api.folder_unblocked";

    private static final String API_NOT_ALLOWED = "api.not_allowed";

    /**
     * Request attribute name. resolveArchivedFolder stores the matching archive Path under it
     * while purgeAllowed runs, and purgeArchivedFolder reads it back in the same request.
     */
    public static final String ARCHIVED_FOLDER_PATH = "archivedFolderPath";

    public static final String OWNED_BY_ME = "ownedbyme";

    /**
     * Folder settings DAO fetched once at construction. getInfo uses it for statistics, and block
     * and unblock use it to load and store settings by folder ID.
     */
    private final FolderSettingsDao fsDAO;

    private final SecurityService securityService;

    /**
     * Fetches the folder settings DAO and the security service before registering anything. It
     * then registers six action objects through addAction, each built with the controller.
     */
    public FoldersAPIServlet(Controller controller) {
        super(controller);
        this.fsDAO = getDAOProvider().getFolderSettingsDAO();
        this.securityService = getService(SecurityService.class);
        addAction(new GetAllAction(getController()));
        addAction(new GetFilesAction(getController()));
        addAction(new RebuildIndexAction(getController()));
        addAction(new GetMembersAction(controller));
        addAction(new RestoreAction(getController()));
        addAction(new RestoreAllAction(getController()));
    }

    /**
     * GET and POST are handled alike: both hand the whole request to callAction from the base
     * class, so any action can be reached with either verb.
     */
    @Override
    protected void doGet(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException {
        callAction(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request,
        HttpServletResponse response) throws IOException, ServletException {
        callAction(request, response);
    }

    /**
     * restoreAll, getAll, restore and getFiles have bodies that only call
     * throwActionDispatchException; action objects with matching class names are registered in the
     * constructor.
     */
    public void restoreAll(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        throwActionDispatchException();
    }

    public void getAll(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        throwActionDispatchException();
    }

    public void restore(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        throwActionDispatchException();
    }

    public void getFiles(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        throwActionDispatchException();
    }

    /**
     * @param req
     * @return if the lock status is allowed.
     */
    public boolean getLockStatusAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // Read permission on the requested folder is enough to query lock state. The shared check
        // also returns false when there is no account or no folder.
        return isLoggedInAndHasAccess(req, AccessMode.READ);
    }

    /**
     * Gets the lock status of the file if it's checked out in the PowerFoler
     * system.
     *
     * @param req
     * @param res
     * @throws IOException
     */
    public void getLockStatus(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        // The folder is used without a null check, so the request must name an existing folder.
        Folder folder = getFolder(req);
        String fileName = req.getParameter("fileName");
        // A non-blank directory path is joined in front of the file name with a slash. For
        // example, directory "docs" and fileName "a.txt" give the folder-relative name
        // "docs/a.txt".
        String directoryPath = getDirectoryPathFromRequest(req);
        if (StringUtils.isNotBlank(directoryPath)) {
            fileName = directoryPath + '/' + fileName;
        }
        // Builds a lookup key from the folder and relative name, then asks the folder repository
        // for the locally known FileInfo. Null means this node has no record of the file, which
        // gives 404.
        FileInfo fInfo = FileInfoFactory
            .lookupInstance(folder.getInfo(), fileName)
            .getLocalFileInfo(getController().getFolderRepository());

        if (fInfo == null) {
            notFound(req, res, "File");
            return;
        }

        // Lock state is reported only for files, so a directory gets a not-found response rather
        // than an empty result.
        if (fInfo.isDiretory()) {
            notFound(req, res, "File is directory");
            return;
        }
        try {
            String status = null;
            String lockDeviceName;
            boolean accessAllowed = false;
            // The response shape is {"Result":[...]} with zero or one object. The array stays
            // empty when the file is neither locked nor syncing.
            JSONWriter writer = new JSONWriter(res.getWriter()).object()
                .key("Result").array();
            // Status rules: a lock held by this node or by any known server node reports "edit"
            // and counts as own access. A lock held by anyone else reports "locked". An unlocked
            // file whose SyncStatus is SYNCING reports "syncing".
            if (fInfo.isLocked(getController())) {
                Lock lock = fInfo.getLock(getController());
                if (lock != null) {
                    status = "locked";
                    if (lock.getMemberInfo()
                        .equals(getController().getMySelf().getInfo())) {
                        status = "edit";
                        accessAllowed = true;
                    } else {
                        // Streams every known node, keeps only servers, and checks whether any of
                        // them carries the lock's member info. This makes a lock taken through
                        // another server node count as own access.
                        if (getController().getNodeManager()
                            .getNodesAsCollection().stream()
                            .filter(Member::isServer)
                            .anyMatch(s -> s.getInfo()
                                .equals(lock.getMemberInfo()))) {
                            status = "edit";
                            accessAllowed = true;
                        }
                    }
                }
            } else if (SyncStatus.of(getController(), fInfo) == SyncStatus.SYNCING) {
                status = "syncing";
            }
            if (status != null) {
                writer.object().key("relativeName")
                    .value(fInfo.getRelativeName()).key("webSyncStatus")
                    .value(status);
                // The lock is fetched a second time for the detail fields. When it is null, as it
                // can be in the syncing case, only relativeName and webSyncStatus are written.
                Lock lock = fInfo.getLock(getController());
                if (lock != null) {
                    writer.key("lockUsername")
                        .value(lock.getAccountDisplayName());
                    // The device name is sent as an empty string when the lock counts as own
                    // access. It is the holder's nick only for other locks that carry member info.
                    lockDeviceName = (!accessAllowed && lock.getMemberInfo() != null)
                        ? lock.getMemberInfo().getNick()
                        : "";
                    writer.key("lockDeviceName").value(lockDeviceName);
                    // The creation time goes out as epoch milliseconds, or 0 when the lock has no
                    // creation date, so clients always get a number.
                    writer.key("lockCreated").value(
                        lock.getCreated() != null ? lock.getCreated().getTime()
                            : 0L);
                }
                writer.endObject();
            }
            writer.endArray().endObject();
            res.flushBuffer();
        } catch (JSONException e) {
            // Any JSONException from the writer maps to a 500 with the translated server error
            // text.
            sendMessageWithStatus(req, res, t(req, "api.server_error"),
                StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * @param req
     * @return {@code true} if the current request has the permission to create
     *         a subdir
     */
    public boolean createSubdirAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // Creating a subdirectory needs read-write permission on the folder.
        return isLoggedInAndHasAccess(req, AccessMode.READ_WRITE);
    }

    public void createSubdir(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        Account a = getAccount();
        Folder folder = getFolder(req);
        String dirName = req.getParameter("dirName");
        // The directory name is validated before anything touches the disk. A blank name gives 400
        // BAD_REQUEST, and any character PathUtils.containsInvalidChar rejects gives 406
        // NOT_ACCEPTABLE.
        if (StringUtils.isBlank(dirName)) {
            sendMessageWithStatus(req, res, t(req, "api.missing_parameters"),
                StatusCode.BAD_REQUEST);
            return;
        }
        if (PathUtils.containsInvalidChar(dirName)) {
            sendMessageWithStatus(req, res, t(req, API_ILLEGAL_CHARACTERS),
                StatusCode.NOT_ACCEPTABLE);
            return;
        }

        logAPI("FoldersAPI#createSubDir - called by [" + getAccount().getDisplayName() + " @ " + req.getRemoteAddr()
                + "] created Subdir with Name: " + dirName + " in Folder: " + folder.getName());

        // The creator info stays null unless the account exists and reports itself valid, and
        // FileInfoFactory.newFile receives that value as is.
        AccountInfo acc = null;
        if (a != null && a.isValid()) {
            acc = a.createInfo();
        }

        // getFileInfo(req) resolves the parent directory in which the new directory is created. If
        // it is missing, the reply is 404 with a literal, untranslated message.
        FileInfo fileInfo = getFileInfo(req);
        if (fileInfo == null) {
            sendMessageWithStatus(req, res, "File not found", StatusCode.NOT_FOUND);
            return;
        }
        // The new directory's disk path is the parent's disk path plus the name after
        // removeInvalidFilenameChars.
        Path subDir = fileInfo.getDiskFile(getController().getFolderRepository())
                .resolve(de.prinonor.powerfolder.util.PathUtils.removeInvalidFilenameChars(dirName));

        // The FileInfo is built before the directory exists on disk. The result is cast to
        // DirectoryInfo, so newFile must return one for these arguments.
        DirectoryInfo fileI = (DirectoryInfo) FileInfoFactory.newFile(folder, subDir, null,
                getController().getMySelf().getInfo(), acc, null, true, null);

        // A directory is created only when nothing exists at that path yet. An existing file or
        // directory with the same name yields 409 CONFLICT instead.
        if (Files.notExists(subDir)) {
            Files.createDirectories(subDir);
            // Creates any missing parents, then hands the new DirectoryInfo and its path to
            // folder.scanDirectory so the folder picks up the new entry.
            folder.scanDirectory(fileI, subDir);

            try {
                ResponseHeaders.apply(res);
                res.setStatus(StatusCode.CREATED.getCode());
                FileInfoJSONConverter fileInfoJSONConverter = new FileInfoJSONConverter(getController());
                // The 201 body carries message, statusCode and statusName, with the new directory
                // written by FileInfoJSONConverter under the key "file".
                JSONWriter writer = new JSONWriter(res.getWriter()).object().key("message")
                        .value(t(req, "api.data_created")).key("statusCode").value(StatusCode.CREATED.getCode())
                        .key("statusName").value(StatusCode.CREATED.name()).key("file");

                fileInfoJSONConverter.write(writer, fileI);
                writer.endObject();
                res.flushBuffer();
            } catch (JSONException e) {
                sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
            }

        } else {
            sendMessageWithStatus(req, res, t(req, "api.already_exists"),
                StatusCode.CONFLICT);
        }
    }

    public boolean renameAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // Renaming a folder needs admin permission on that folder.
        return isLoggedInAndHasAccess(req, AccessMode.ADMIN);
    }

    public void rename(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        Folder folder = getFolder(req);
        logInfo("FoldersAPI#rename - called by [" + "Account : " + getAccount().getDisplayName() + " @ " + req.getRemoteAddr()
                + "] ID : " + folder.getId() + " new name: " + req.getParameter("newName"));
        // Folder names starting with "$" are refused with 403 before any parameter is checked, so
        // such folders can never be renamed through this call.
        if (folder.getName().startsWith("$")) {
            sendMessageWithStatus(req, res, t(req, "api.action_not_allowed"),
                StatusCode.FORBIDDEN);
            return;
        }
        // A missing newName becomes the empty string and surrounding whitespace is trimmed before
        // validation. For example, "  " counts as blank and gives 400.
        String newName = Objects.toString(req.getParameter("newName"), "").trim();
        if (StringUtils.isBlank(newName)) {
            sendMessageWithStatus(req, res, t(req, "api.missing_parameters"),
                StatusCode.BAD_REQUEST);
            return;
        }
        if (PathUtils.containsInvalidChar(newName)) {
            sendMessageWithStatus(req, res, t(req, API_ILLEGAL_CHARACTERS),
                StatusCode.NOT_ACCEPTABLE);
            return;
        }
        // The rename is delegated to FolderService. A false result is reported as 409 CONFLICT
        // with the translated server error text.
        if (!getService(FolderService.class).renameFolder(folder.getInfo(),
            newName)) {
            sendMessageWithStatus(req, res, t(req, "api.server_error"),
                    StatusCode.CONFLICT);
            return;
        }
        sendMessageWithStatus(req, res, t(req, "api.data_updated"),
            StatusCode.OK);
    }

    public boolean getInfoAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // Folder details need only read access.
        return isLoggedInAndHasAccess(req, AccessMode.READ);
    }

    public void getInfo(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        Account account = getAccount();
        Folder folder = getFolder(req);
        logAPI("FoldersAPI#getInfo - called by [" + "Account : " + getAccount().getDisplayName() + " @ " + req.getRemoteAddr()
                + "] ID : " + folder.getId());
        try {
            // Statistics are fetched for a one-element list. The resulting raw map goes to
            // FolderJSONConverter.writeSingle, which writes the folder object for this account
            // directly to the response writer.
            Map folderStatisticInfoMap =
                    fsDAO.getStatistics(Arrays.asList(folder.getInfo()));
            JSONWriter w = new JSONWriter(res.getWriter());
            new FolderJSONConverter(getController())
                    .writeSingle(w, folder.getInfo(), account, folderStatisticInfoMap);
        } catch (JSONException e) {
            // JSON errors are rethrown as IOException, so they leave the servlet as exceptions
            // instead of as an error message.
            throw new IOException(e);
        }
        // The writer is closed before flushBuffer, which ends the response body.
        res.getWriter().close();
        res.flushBuffer();
    }

    public boolean createUploadFormAllowed(HttpServletRequest req,
            HttpServletResponse res) {
        // Creating and updating an upload form both need folder admin permission and both run
        // storeForm. An update therefore rewrites the whole stored form from the current request.
        return isLoggedInAndHasAccess(req, AccessMode.ADMIN);
    }

    public void createUploadForm(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        storeForm(req, res);
    }

    public boolean updateUploadFormAllowed(HttpServletRequest req,
            HttpServletResponse res) {
        return isLoggedInAndHasAccess(req, AccessMode.ADMIN);
    }

    public void updateUploadForm(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        storeForm(req, res);
    }

    public boolean getUploadFormAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        final Account account = getAccount();
        final Folder folder = getFolder(req);
        // Reading an upload form calls account.hasReadPermissions directly instead of
        // isLoggedInAndHasAccess. A missing account or folder denies access.
        return !Objects.isNull(account) && !Objects.isNull(folder) && account.hasReadPermissions(folder.getInfo());
    }

    public void getUploadForm(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        final Account account = getAccount();
        final Folder folder = getFolder(req);
        logAPI("FoldersAPI#getUploadForm - called by [Account : %s @ %s], Folder : %s",
                account.getDisplayName(), req.getRemoteAddr(), folder);
        try {
            JSONObject uploadFormJSONObject = new JSONObject();
            // The stored form is read only when the server setting FOLDER_UPLOAD_FORM_ENABLED is
            // on. Otherwise the client receives an empty JSON object.
            if (ConfigurationServerEntry.FOLDER_UPLOAD_FORM_ENABLED.getValueBoolean(getController())) {
                // Forms live in the folder's system subdirectory as lp<folderId>.json. For
                // example, folder id "abc" gives "lpabc.json", the same name storeForm and
                // removeUploadForm use.
                final Path metaFile = folder.getSystemSubDir()
                    .resolve("lp" + folder.getId() + ".json");
                if (Files.exists(metaFile)) {
                    // The file is decoded as UTF-8, which is how storeForm writes it. Malformed
                    // content throws JSONException and reaches the outer catch, which logs and
                    // answers with 500.
                    String json = new String(Files.readAllBytes(metaFile), StandardCharsets.UTF_8);
                    uploadFormJSONObject = new JSONObject(json);
                }
            }
            // check expiration data
            if (uploadFormJSONObject.has(EXPIRATION_DATE)) {
                // An expiration value that fails to parse is ignored and the form stays visible. A
                // parsed date strictly before now replaces the form with an empty object, so an
                // expired form reads as absent.
                final Date today = new Date(System.currentTimeMillis());
                Date validTill = null;
                try {
                    validTill = Format.parseDateCanonical(uploadFormJSONObject.get(EXPIRATION_DATE).toString());
                } catch (JSONException | ParseException e) {
                    // ignore
                }
                if (validTill != null && validTill.before(today)) {
                    uploadFormJSONObject = new JSONObject();
                }
            }
            sendResultSet(req, res, uploadFormJSONObject);
        } catch (JSONException e) {
            logWarning("Failed to read JSON file for folder upload form. Folder: "
                    + folder.getName() + "/" + folder.getId() + ". " + e, e);
            sendMessageWithStatus(req, res, t(req, "api.server_error"),
                    StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Delete lp<folder-id>.json
     * clean up - if folder based FileLinks exist - delete
     */
    public boolean removeUploadFormAllowed(HttpServletRequest req,
                                         HttpServletResponse res) {
        // Removing the upload form needs admin permission on the folder.
        return isLoggedInAndHasAccess(req, AccessMode.ADMIN);
    }
    public void removeUploadForm(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        final Account account = getAccount();
        final Folder folder = getFolder(req);
        final Path metaFile = folder.getSystemSubDir()
                .resolve("lp" + folder.getId() + ".json");

        // delete FileLinks for the folder
        final FileLinkDAO fileLinkDao = getDAOProvider().getFileLinkDAO();
        // All FileLinks the DAO returns for this folder are deleted one by one before the metadata
        // file. That deletion stands even if removing the file fails afterwards.
        for (FileLink link : fileLinkDao.findByFolder(folder.getInfo())) {
            fileLinkDao.delete(link);
        }

        try {
            // deleteIfExists lets the call succeed with 200 even when no form was ever stored.
            // Only an I/O failure gives 500.
            Files.deleteIfExists(metaFile);
            logInfo("FoldersAPI#removeUploadForm - upload form deleted by [Account: %s @ %s] for Folder: %s/%s",
                    account.getDisplayName(), req.getRemoteAddr(), folder.getName(), folder.getId());
            sendMessageWithStatus(req, res, t(req, "api.data_deleted"),
                    StatusCode.OK);
        } catch (IOException e) {
            logWarning("Failed to delete upload form meta data file " + metaFile, e);
            sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean getAccountsAllowed(HttpServletRequest req, HttpServletResponse res) {
        // Listing the folder's accounts needs only read access.
        return isLoggedInAndHasAccess(req, AccessMode.READ);
    }

    public void getAccounts(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        final Account account = getAccount();
        final Folder folder = getFolder(req);
        logAPI("FolderAPI#getAccounts - called by [Account : %s @ %s], Folder : %s", account.getDisplayName(), req.getRemoteAddr(), folder);
        try {
            JSONWriter writer = new JSONWriter(res.getWriter());
            // FolderJSONConverter writes the account permission list straight to the response
            // writer, which is then closed and flushed.
            new FolderJSONConverter(getController()).writeAccountPermissions(writer, folder.getInfo());
            res.getWriter().close();
            res.flushBuffer();
        } catch (JSONException e) {
            sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    @Deprecated
    public boolean removeAllAccountsAllowed(HttpServletRequest req, HttpServletResponse res) {
        // Removing all accounts needs folder admin permission.
        return isLoggedInAndHasAccess(req, AccessMode.ADMIN);
    }

    public void removeAllAccounts(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        final Folder folder = getFolder(req);
        final Account account = getAccount();
        logAPI("FolderAPI#removeAllAccounts - called by [Account : %s @ %s], Folder : %s", account.getDisplayName(), req.getRemoteAddr(), folder);
        // Every account the DAO finds for the folder loses all its permissions on it. The changed
        // accounts are then saved together in a single storeAll call.
        final Collection<Account> affectedAccounts = getDAOProvider().getAccountDAO()
                .findAccountsByFolder(folder.getInfo());

        for (Account a : affectedAccounts) {
            a.revokeAllFolderPermission(folder.getInfo());
        }
        getDAOProvider().getAccountDAO().storeAll(affectedAccounts.toArray(new Account[0]));
        sendMessageWithStatus(req, res, t(req, "api.data_deleted"), 200);
    }

    public boolean purgeAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // Two cases. If the folder is loaded, a server admin or a folder admin may purge its file
        // archive. If not, the ID is searched among archived folders, and a match also stores the
        // archive path on the request for purge.
        Account acc = getAccount();
        if (acc == null) {
            return false;
        }
        Folder folder = getFolder(req);
        if (folder != null) {
            return acc.hasPermission(AdminPermission.INSTANCE)
                || acc.hasPermission(FolderPermission.admin(folder.getInfo()));
        } else {
            return resolveArchivedFolder(req, getFolderID(req), acc);
        }
    }

    /**
     * A blank ID returns false without searching. Server admins search all archives and other
     * accounts only their own (listUserArchives). The first entry whose FolderInfo id equals the
     * requested ID wins and its Path becomes the ARCHIVED_FOLDER_PATH attribute.
     */
    private boolean resolveArchivedFolder(HttpServletRequest req, String folderID, Account acc) {
        if (StringUtils.isBlank(folderID)) {
            return false;
        }
        for (var entry : (acc.hasPermission(AdminPermission.INSTANCE)
                ? getFolderArchiver().listAllArchives(folderID)
                : getFolderArchiver().listUserArchives(acc, folderID)).entrySet()) {
            if (folderID.equals(entry.getKey().getId())) {
                req.setAttribute(ARCHIVED_FOLDER_PATH, entry.getValue());
                return true;
            }
        }
        return false;
    }

    /**
     * Branches the same way as purgeAllowed: a loaded folder has its versions archive purged,
     * otherwise the archived folder located during the permission check is purged.
     */
    public void purge(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        Account account = getAccount();
        Folder folder = getFolder(req);
        if (folder != null) {
            purgeFileArchive(req, res, folder, account);
        } else {
            purgeArchivedFolder(req, res, account);
        }
    }

    private void purgeFileArchive(HttpServletRequest req,
                                  HttpServletResponse res,
                                  Folder folder, Account acc) throws IOException {
        logAPI("FolderAPI#purge - called by [Account : %s @ %s], Folder : %s", acc.getDisplayName(), req.getRemoteAddr(), folder);
        try {
            // The purge runs through the FolderService returned for this folder. A
            // RemoteCallException is logged and answered with 500.
            getFolderService(folder.getInfo()).purgeArchive(folder.getInfo());
            sendMessageWithStatus(req, res, t(req, "api.data_deleted"), StatusCode.OK);
        } catch (RemoteCallException e) {
            logAPI("Cannot purge folder %s", folder);
            sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    private void purgeArchivedFolder(HttpServletRequest req,
                                     HttpServletResponse res,
                                     Account acc) throws IOException {
        // The path comes only from the request attribute set by resolveArchivedFolder. If
        // purgeAllowed did not find a match in this request, it is null and the reply is 404.
        Path archivedFolderPath = (Path) req.getAttribute(ARCHIVED_FOLDER_PATH);
        if (archivedFolderPath == null) {
            notFound(req, res, "folder");
            return;
        }
        logAPI("FolderAPI#purge - called by [Account : %s @ %s], Archive : %s", acc.getDisplayName(), req.getRemoteAddr(), archivedFolderPath);
        // FolderArchive.purgeArchive reports success as a boolean. False becomes 500 with the
        // translated server error text.
        if (getFolderArchiver().purgeArchive(archivedFolderPath)) {
            sendMessageWithStatus(req, res, t(req, "api.data_deleted"), StatusCode.OK);
        } else {
            sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    private FolderArchive getFolderArchiver() {
        // The archive handler comes from this controller's FolderMounts instance, the same one
        // block and move use for mounting.
        return FolderMounts.get(getController()).getFolderArchive();
    }

    public boolean setVersionsAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // Changing the number of kept versions needs folder admin permission.
        return isLoggedInAndHasAccess(req, AccessMode.ADMIN);
    }

    public void setVersions(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        Folder folder = getFolder(req);
        Account account = getAccount();
        logAPI("FolderAPI#setVersions - called by [Account : %s @ %s], Folder : %s", account.getDisplayName(), req.getRemoteAddr(), folder);
        Integer versions;
        try {
            // Integer.valueOf throws NumberFormatException for a missing (null) or non-numeric
            // value. Both are caught as RuntimeException and answered with 400. A negative number
            // passes this step unchanged.
            versions = Integer.valueOf(req.getParameter("versions"));
        } catch (RuntimeException e) {
            sendMessageWithStatus(req, res,
                t(req, "api.missing_parameters", "versions"),
                StatusCode.BAD_REQUEST);
            return;
        }
        try {
            // The parsed count is passed as int to setArchiveMode of the FolderService for this
            // folder. A RemoteCallException becomes 500.
            getFolderService(folder.getInfo()).setArchiveMode(folder.getInfo(),
                versions.intValue());
            sendMessageWithStatus(req, res, t(req, "api.data_updated"), StatusCode.OK);
        } catch (RemoteCallException e) {
            logAPI("Cannot set versions for folder %s", folder);
            sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean scanAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // A manual scan needs server admin permission; folder permissions alone are not enough.
        return hasServerAdminPermission();
    }

    public void scan(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        Account account = getAccount();
        Folder folder = getFolder(req);
        if (folder == null) {
            notFound(req, res, "Folder");
            return;
        }
        logAPI("FolderAPI#scan - called by [Account : %s @ %s], Folder : %s", account.getDisplayName(), req.getRemoteAddr(), folder);
        // Any scan running in the repository's folder scanner is aborted before scanLocalFiles
        // runs synchronously within this request.
        getController().getFolderRepository().getFolderScanner().abortScan();
        // The boolean from scanLocalFiles only selects between the "updated" and "unchanged"
        // texts. Both answers are 200.
        boolean dbChanged = folder.scanLocalFiles();
        if (dbChanged) {
            sendMessageWithStatus(req, res, t(req, "api.data_updated"), StatusCode.OK);
        } else {
            sendMessageWithStatus(req, res, t(req, "api.data_unchanged"), StatusCode.OK);
        }
    }

    public boolean deleteAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // Deleting a folder needs read-write permission on it.
        return isLoggedInAndHasAccess(req, AccessMode.READ_WRITE);
    }

    public void delete(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        Folder folder = getFolder(req);
        Account account = getAccount();
        // Without serverID the local node is used. With serverID the node manager resolves it,
        // which can yield null for an unknown ID.
        String serverIDString = req.getParameter("serverID");
        Member connectedServer = getController().getMySelf();
        if (StringUtils.isNotBlank(serverIDString)) {
            connectedServer = getController().getNodeManager().getNode(serverIDString);
        }

        // The delete proceeds only for the local node or a completely connected remote node.
        // Otherwise the reply is the server-not-found text with status 200.
        if (null != connectedServer && (connectedServer.isMySelf() || connectedServer.isCompletelyConnected())) {
            logAPI("FolderAPI#delete - called by [Account : %s @ %s], Folder : %s", account.getDisplayName(), req.getRemoteAddr(), folder);
            try {
                FolderService fS = ServiceRegistry.getRemoteService(getController(), connectedServer, FolderService.class);
                // Data deletion defaults to on: only the exact value "0" keeps the data. For
                // example, deleteData=false still deletes, and omitting the parameter deletes too.
                boolean deleteData = req.getParameter("deleteData") == null
                        || !req.getParameter("deleteData").equals("0");
                fS.removeFolder(folder.getInfo(), deleteData, true);
            } catch (RemoteCallException e) {
                sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
                return;
            }
            sendMessageWithStatus(req, res, t(req, "api.data_deleted"), StatusCode.OK);
        } else {
            sendMessageWithStatus(req, res, t(req, API_SERVER_NOT_FOUND), StatusCode.OK);
        }
    }

    public boolean blockAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // Blocking a folder needs server admin permission.
        return hasServerAdminPermission();
    }

    public void block(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        Account acc = getAccount();
        // Blocking is available only with dynamic folder mounting enabled. Otherwise sendError
        // answers with a fixed, untranslated text naming the config key.
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            sendError(req, res, "This call is only supported when folders.mount.dynamic=true is set in config");
            return;
        }
        // Settings are found by the raw folder ID from the request, so a folder that is not loaded
        // at the moment can still be blocked.
        FolderSettings settings = fsDAO.findByID(getFolderID(req));
        if (settings == null) {
            sendError(req, res, "Not found", StatusCode.NOT_FOUND.getCode());
            return;
        }
        // Blocking an already blocked folder is a no-op: nothing is stored or unmounted, yet the
        // reply is still the "blocked" message.
        if (!settings.isBlocked()) {
            settings.block();
            fsDAO.store(settings);
            // Once the block is stored, a folder that is currently loaded is unmounted through the
            // mount manager. An unloaded folder has nothing to unmount.
            Folder folder = getFolder(req);
            if (folder != null) {
                FolderMounts.get(getController()).getMountManager().unmount(folder);
            }
            logInfo(acc + ": Blocked access (" + settings.getBlocks()
                + ") to " + settings.getFolder());
        }
        sendMessageWithStatus(req, res, t(req, API_FOLDER_BLOCKED),
            StatusCode.OK);
    }

    public boolean unblockAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        return hasServerAdminPermission();
    }

    public void unblock(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        Account acc = getAccount();
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
            sendError(req, res, "This call is only supported when folders.mount.dynamic=true is set in config");
            return;
        }
        FolderSettings settings = fsDAO.findByID(getFolderID(req));
        if (settings == null) {
            sendError(req, res, "Not found", StatusCode.NOT_FOUND.getCode());
            return;
        }
        // Unblocking only clears the flag and stores the settings; the folder is not mounted here.
        // An already unblocked folder still gets the "unblocked" message.
        if (settings.isBlocked()) {
            settings.unblock();
            fsDAO.store(settings);
            logInfo(acc + ": Unblocked access (" + settings.getBlocks()
                + ") to " + settings.getFolder());
        }
        sendMessageWithStatus(req, res, t(req, API_FOLDER_UNBLOCKED),
            StatusCode.OK);
    }

    public boolean moveAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // Moving or copying needs read-write permission on the source folder. A target in another
        // folder is checked separately inside move.
        return isLoggedInAndHasAccess(req, AccessMode.READ_WRITE);
    }

    public void move(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        Folder folder = getFolder(req);
        Account account = getAccount();
        String sourcePath = req.getParameter("source");
        String targetPath = req.getParameter("target");
        // Boolean.parseBoolean returns true only for "true" in any case, so any other value or a
        // missing delete parameter copies instead of moving.
        boolean deleteSource = Boolean.parseBoolean(req.getParameter("delete"));
        String targetFolderId = req.getParameter("targetID");

        if (StringUtils.isBlank(sourcePath) || StringUtils.isBlank(targetPath)) {
            sendMessageWithStatus(req, res, t(req, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }
        logAPI("FolderAPI#move - called by [Account : %s @ %s], Source : " + "%s, Target : %s",
                account.getDisplayName(), req.getRemoteAddr(), sourcePath, targetPath);
        // The source is resolved relative to the current folder. It must exist both in the
        // folder's index and on disk, otherwise the reply is 404.
        FileInfo sourceFile = folder.getFile(FileInfoFactory.lookupInstance(folder.getInfo(), sourcePath));
        if (sourceFile == null || Files.notExists(sourceFile.getDiskFile(getController().getFolderRepository()))) {
            sendMessageWithStatus(req, res, t(req, API_FILE_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }
        // The request is refused with 405 when the source is locked and getLockStatus returns
        // "edit" for it.
        if (sourceFile.isLocked(getController()) && "edit".equals(getLockStatus(sourceFile))) {
            sendMessageWithStatus(req, res, t(req, API_NOT_ALLOWED), StatusCode.METHOD_NOT_ALLOWED);
            return;
        }
        Folder targetFolder = null;
        // A targetID equal to the current folder's id is cleared, so a move inside the same folder
        // takes the local branch below.
        if (StringUtils.isNotBlank(targetFolderId) && folder.getId().equals(targetFolderId)) {
            targetFolderId = null;
        }
        Path target;
        if (StringUtils.isNotBlank(targetFolderId)) {
            // A different target folder must exist in the folder info DAO, and the caller needs
            // read-write permission on it. With dynamic mounting it is mounted first, so getFolder
            // can return a loaded folder.
            FolderInfo targetFolderInfo = getDAOProvider().getFolderInfoDAO().findByID(targetFolderId);
            if (targetFolderInfo == null) {
                sendMessageWithStatus(req, res, t(req, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
                return;
            }
            if (!getAccount().hasPermission(FolderPermission.readWrite(targetFolderInfo))) {
                sendMessageWithStatus(req, res, t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
                return;
            }
            if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
                FolderMounts.get(getController()).getMountManager().mount(targetFolderInfo);
            }
            targetFolder = targetFolderInfo.getFolder(getController());
            if (targetFolder == null) {
                sendMessageWithStatus(req, res, t(req, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
                return;
            }
            target = targetFolder.getLocalBase().resolve(targetPath);
        } else {
            target = folder.getLocalBase().resolve(targetPath);
        }
        // The target must stay inside the base directory of its folder
        Path targetBase = targetFolder != null ? targetFolder.getLocalBase() : folder.getLocalBase();
        // normalize removes ".." segments before the prefix test. For example, target "../other/x"
        // normalizes to a path outside the base and is refused with 403.
        if (!target.normalize().startsWith(targetBase)) {
            sendMessageWithStatus(req, res, t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
            return;
        }
        // targetDir is the target path minus its final name. For "docs/sub/a.txt" the name is
        // "a.txt" and targetDir is "docs/sub/"; that parent must already exist.
        String fileName = Paths.get(targetPath).getFileName().toString();
        String targetDir = targetPath.substring(0, targetPath.lastIndexOf(fileName));
        if (targetFolder == null) {
            targetFolder = folder;
        }
        if (Files.notExists(targetFolder.getLocalBase().resolve(targetDir))) {
            sendMessageWithStatus(req, res, t(req, "fapi.directory_not_found"), StatusCode.NOT_FOUND);
            return;
        }
        // Existing targets are never overwritten; the reply is 409.
        if (Files.exists(target)) {
            sendMessageWithStatus(req, res, t(req, "api.already_exists"), StatusCode.CONFLICT);
            return;
        }
        Path diskFile = sourceFile.getDiskFile(getController().getFolderRepository());
        // Refused with 400 when PathUtils.isSubdirectory(diskFile, target) returns true for the
        // source's disk path and the target.
        if (PathUtils.isSubdirectory(diskFile, target)) {
            sendMessageWithStatus(req, res, t(req, "api.action_not_allowed"), StatusCode.BAD_REQUEST);
            return;
        }
        // Quota is checked against the target folder's owner before any data is copied. checkQuota
        // writes its own error response, so this method only returns.
        if (!checkQuota(targetFolder, folder, diskFile, req, res)) {
            return;
        }
        // The copy is performed by the target folder. A false result gives 500 with the
        // "unchanged" text, and the source is left in place.
        boolean copied = targetFolder.copy(sourceFile, target);
        if (!copied) {
            sendMessageWithStatus(req, res, t(req, "api.data_unchanged"), StatusCode.INTERNAL_SERVER_ERROR);
        } else {
            if (deleteSource) {
                // The source is removed only after a successful copy, recorded under the caller's
                // account info.
                folder.removeFilesLocal(account.createInfo(), sourceFile);
            }
            if (targetFolder != null) {
                FileInfo changedFileInfo = sourceFile;
                // For a move to a different folder, the FileInfo is rebased onto the target
                // folder's info before the scan, so the scan works on a FileInfo of the folder
                // being scanned.
                if (!targetFolder.equals(folder)) {
                    changedFileInfo = FileInfoFactory.changedFolderInfo(sourceFile, targetFolder.getInfo());
                }
                triggerFolderScanBasedOnTarget(changedFileInfo, target, targetFolder);
            } else {
                triggerFolderScanBasedOnTarget(sourceFile, target, folder);
            }
            sendMessageWithStatus(req, res, t(req, "api.data_updated"), StatusCode.OK);
        }
    }

    /**
     * Measures the source: for a directory the first element of calculateDirectorySizeAndCount,
     * otherwise Files.size. That size is then checked against the target owner's subscription.
     */
    private boolean checkQuota(Folder targetFolder, Folder sourceFolder, Path path, HttpServletRequest req, HttpServletResponse res) throws IOException {
        long folderSize = 0L;
        if (Files.isDirectory(path)) {
            folderSize = de.prinonor.powerfolder.util.PathUtils.calculateDirectorySizeAndCount(path)[0];
        } else {
            folderSize = Files.size(path);
        }
        final Account targetFolderOwner = getDAOProvider().getAccountDAO()
                .findOwnerByFolder(targetFolder.getInfo());
        // A target folder without an owner passes without any limit, the same way
        // getAvailableUploadStorage reports unlimited storage for ownerless folders.
        if(targetFolderOwner == null) return true;
        // A disabled subscription on the owner fails the move with METHOD_FAILURE and the
        // translated server error text.
        if (targetFolderOwner.getOSSubscription().isDisabled()) {
            sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.METHOD_FAILURE);
            return false;
        } else {
            // Used space plus the incoming size must not exceed the storage size. For example, 9
            // GB used, 2 GB moved and a 10 GB limit gives 11 > 10, so the move is refused.
            if (AccountDetailsFactory.getAccountDetails(getController(), targetFolderOwner).getSpaceUsed()
                    + folderSize > targetFolderOwner.getOSSubscription().getStorageSize()) {
                sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.METHOD_FAILURE);
                return false;
            }
        }
        return true;
    }

    public boolean shareAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // Sharing a subdirectory needs FolderAdminPermission.admin for the folder. Server admin
        // permission alone is not checked here.
        Account acc = getAccount();
        if (acc == null) {
            return false;
        }
        Folder folder = getFolder(req);
        if (folder == null) {
            return false;
        }
        return acc.hasPermission(FolderAdminPermission.admin(folder.getInfo()));
    }

    public void share(HttpServletRequest req, HttpServletResponse res)
            throws IOException {

        Account account = getAccount();

        // Subfolder sharing is gated by FOLDER_SHARE_SUBFOLDER_ENABLED. The 412 message spells out
        // the config key to set.
        if(!ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED.getValueBoolean(getController())) {
            sendMessageWithStatus(req, res,
                    "Subfolder sharing not activated in config. Set "
                            + ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED.getConfigKey()
                            + "=true to enable.",
                    StatusCode.PRECONDITION_FAILED);
            return;
        }

        Folder folder = getFolder(req);
        if (folder == null) {
            missingParameter(req, res, "folder");
            return;
        }

        String subDirPath = req.getParameter("subDirPath");
        if (StringUtils.isBlank(subDirPath)) {
            missingParameter(req, res, "subDirPath");
            return;
        }

        logAPI("FolderAPI#share - called by [Account : %s @ %s], Folder : %s, subDirPath : %s",
                account.getDisplayName(), req.getRemoteAddr(), folder, subDirPath);

        try {
            // subDirPath is looked up as a folder-relative name and must resolve to a directory; a
            // plain file gives the same 404 as a missing entry.
            de.prinonor.powerfolder.light.FileInfo subdirInfo = folder.getFileInfo(subDirPath);

            if (subdirInfo == null || !subdirInfo.isDiretory()) {
                sendMessageWithStatus(req, res, "Subdirectory not found", StatusCode.NOT_FOUND);
                return;
            }

            // Folder.share returns the new folder created for the subdirectory, or null on
            // failure. The new folder's id is sent back with the success message.
            Folder newFolder = folder.share((DirectoryInfo)subdirInfo);

            if(newFolder == null) {
                sendMessageWithStatus(req, res, "Failed to split folder", StatusCode.INTERNAL_SERVER_ERROR);
                return;
            }

            sendMessageWithStatusAndID(req, res, "Subdirctory successfully shared",
                    newFolder.getInfo().getId(), StatusCode.OK);
        } catch (Exception e) {
            logSevere("Error during share/split: " + e.getMessage(), e);
            sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean createAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // Any logged-in account may call create; the storage and server checks happen inside the
        // handler.
        Account acc = getAccount();
        if (acc == null) {
            return false;
        }
        return true;
    }

    public void create(HttpServletRequest req, HttpServletResponse res)
        throws IOException {

        final Account acc = getAccount();
        String folderName = req.getParameter("name");
        String folderId = req.getParameter("ID");
        String folderPath = req.getParameter("path");
        String serverIDString = req.getParameter("serverID");
        String encrypted = req.getParameter("encrypted");
        Member connectedServer = getController().getMySelf();
        // An account whose subscription storage size is not positive cannot create folders and
        // gets 400 storage_exceeded. This is checked before the serverID is resolved.
        if(!canCreatFolder(acc)) {
            sendMessageWithStatus(req, res, t(req, "api.storage_exceeded"), StatusCode.BAD_REQUEST);
            return;
        }

        if (StringUtils.isNotBlank(serverIDString)) {
            connectedServer = getController().getNodeManager().getNode(serverIDString);
        }
        // Same server rule as delete: the local node or a completely connected remote node,
        // otherwise status 200 with the server-not-found text.
        if (null != connectedServer && (connectedServer.isMySelf() || connectedServer
            .isCompletelyConnected())) {
            if (StringUtils.isBlank(folderName)) {
                sendMessageWithStatus(req, res, t(req, "api.missing_parameters"),
                    StatusCode.BAD_REQUEST);
                return;
            }
            if (PathUtils.containsInvalidChar(folderName)) {
                sendMessageWithStatus(req, res, t(req, API_ILLEGAL_CHARACTERS),
                    StatusCode.NOT_ACCEPTABLE);
                return;
            }

            // Validation sees the untrimmed name, and the trimmed name is used from here on. For
            // example, " Team " passes validation and is created as "Team".
            folderName = folderName.trim();
            
            logAPI("FolderAPI#create - called by [Account : %s @ %s], " + "Name : %s",
                acc.getDisplayName(), req.getRemoteAddr(), folderName);
            FolderInfo folderInfo;

            FolderInfo existinginfo = null;
            if (ConfigurationEntry.FOLDER_CREATE_AVOID_DUPES.getValueBoolean(getController())) {
                final Folder existingFolder = getController().getFolderRepository().findExistingFolder(folderName);
                existinginfo = existingFolder != null ? existingFolder.getInfo() : null;
            }
            // Without an ID parameter FolderInfoFactory generates the id. With one, the
            // caller-supplied id is used together with the name.
            if (StringUtils.isBlank(folderId)) {
                folderInfo = FolderInfoFactory.newTopFolder(folderName);
            } else {
                folderInfo = FolderInfoFactory.newTopFolder(folderId, folderName);
            }

            try {
                logAPI("Creating folder:" + folderInfo + " by " + getAccount().getUsername());
                // Boolean.parseBoolean maps a missing encrypted parameter to false. createFolder
                // also gets the default sync profile and the optional path parameter, which may be
                // null.
                boolean isEncrypted = Boolean.parseBoolean(encrypted);
                // A folder already hosted on the chosen server gives 409 before createFolder is
                // called.
                FolderService fS = ServiceRegistry.getRemoteService(getController(), connectedServer, FolderService.class);

                // Already hosted on that server
                if (fS.isHostedOnThisService(folderInfo)) {
                    sendMessageWithStatus(req, res, t(req, "api.already_exists"), StatusCode.CONFLICT);
                    return;
                }

                /* Create it remote */
                fS.createFolder(folderInfo, SyncProfile.getDefault(getController()), folderPath, isEncrypted);
            } catch (IllegalStateException | IllegalArgumentException e) {
                // IllegalStateException or IllegalArgumentException from the service are treated
                // as "already exists" as well. A RemoteCallException is logged and becomes 500.
                sendMessageWithStatus(req, res, t(req, "api.already_exists"), StatusCode.CONFLICT);
                return;
            } catch (RemoteCallException e) {
                logWarning(folderInfo + ": " + e, e);
                sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
                return;
            }
            try {
                ResponseHeaders.apply(res);
                res.setStatus(StatusCode.CREATED.getCode());
                FolderJSONConverter folderJSONConverter = new FolderJSONConverter(getController());
                final FolderSettingsDao fsDao = getDAOProvider().getFolderSettingsDAO();
                // Statistics for the new folder are read right after creation through a
                // FolderSettingsDao taken from the provider.
                Map stats = fsDao.getStatistics(Collections.singletonList(folderInfo));
                // The 201 body carries message, id, statusCode and statusName, with the folder
                // object written by writeSingle under the key "folder".
                JSONWriter w = new JSONWriter(res.getWriter()).object()
                        .key("message").value(t(req, "api.data_created"))
                        .key("id").value(folderInfo.id)
                        .key("statusCode").value(StatusCode.CREATED.getCode())
                        .key("statusName").value(StatusCode.CREATED.name())
                        .key("folder");

                folderJSONConverter.writeSingle(w, folderInfo, acc, stats);
                w.endObject();
                res.flushBuffer();
            } catch (JSONException e) {
                sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
                return;
            }
            // track CreateFolder Feature
            AmplitudeTracker.getInstance().track(getAccount(), "folder_created");
        } else {
            sendMessageWithStatus(req, res, t(req, API_SERVER_NOT_FOUND), StatusCode.OK);
        }
    }

    public boolean inviteAllowed(HttpServletRequest req,
        HttpServletResponse res) {
        // Inviting someone to a folder needs admin permission on it.
        return isLoggedInAndHasAccess(req, AccessMode.ADMIN);
    }

    public void invite(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        // invite and setPermission share setPermission0. The true flag makes it send an invitation
        // instead of setting the permission directly.
        setPermission0(req, res, true);

    }
    /**
     * Set or modify permission for one account on a folder.
     *
     */
    public boolean setPermissionAllowed(HttpServletRequest req, HttpServletResponse res) {
        return isLoggedInAndHasAccess(req, AccessMode.ADMIN);
    }

    public void setPermission(HttpServletRequest req, HttpServletResponse res) throws IOException {
        setPermission0(req, res, false);
    }

    public boolean getGroupsAllowed(HttpServletRequest req, HttpServletResponse res) {
        // Listing the folder's groups needs only read access.
        return isLoggedInAndHasAccess(req, AccessMode.READ);
    }

    public void getGroups(HttpServletRequest req, HttpServletResponse res) throws IOException {
        Folder folder = getFolder(req);
        Account account = getAccount();
        logAPI("FoldersAPI#getGroups - called by [" + getAccount().getDisplayName() + " @ " + req.getRemoteAddr()
                + "] ID : " + folder.getId() + ", Folder Name : " + folder.getName());
        try {
            // FolderJSONConverter.getGroups builds the group list, which is returned as the result
            // set; a JSON failure gives 500.
            sendResultSet(req, res, new FolderJSONConverter(getController())
                    .getGroups(folder.getInfo()));
        } catch (JSONException e) {
            logWarning("Failed to create JSON response for FoldersAPI#getGroups: " + e.getMessage());
            sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean removeFolderAllowed(HttpServletRequest req, HttpServletResponse res) {
        // Works from the raw folder ID, so folders that are not loaded can still be removed. A
        // server admin passes; otherwise the account needs admin permission on a lookup FolderInfo
        // built from the non-blank ID.
        Account acc = getAccount();
        if (acc == null) {
            return false;
        }
        String folderID = getFolderID(req);
        return acc.hasPermission(AdminPermission.INSTANCE)
            || (StringUtils.isNotBlank(folderID)
                && acc.hasPermission(FolderPermission.admin(FolderInfoFactory.lookupInstance(folderID))));
    }

    public void removeFolder(HttpServletRequest req, HttpServletResponse res) throws IOException {
        String folderID = getFolderID(req);
        if (StringUtils.isEmpty(folderID)) {
            notFound(req, res, "Folder");
            return;
        }

        // If the DAO has no record, a FolderInfo is built from the ID alone so the service call
        // still receives a value.
        FolderInfo fInfo = getDAOProvider().getFolderInfoDAO().findByID(folderID);
        if (fInfo == null) {
            // Try workaround:
            fInfo = FolderInfoFactory.lookupInstance(folderID);
        }

        final Account account = getAccount();
        logAPI("FoldersAPI#removeFolder - called by [Account : %s @ %s] Folder : %s", account.getDisplayName(), req.getRemoteAddr(), fInfo);
        // Both flags are true only for the literal "true" in any case; anything else, including a
        // missing parameter, is false. They go to removeFolder as its second and third arguments.
        final boolean leave = "true".equalsIgnoreCase(req.getParameter("leave"));
        final boolean removePermission = "true".equalsIgnoreCase(req.getParameter("removePermission"));
        final FolderService folderService = getService(FolderService.class);
        // Uses the local FolderService, while delete can address a remote server through serverID.
        folderService.removeFolder(fInfo, leave, removePermission);
        sendMessageWithStatus(req, res, t(req, "api.data_deleted"), StatusCode.OK);
    }

    public boolean leaveAllowed(HttpServletRequest req, HttpServletResponse res) {
        // Leaving a folder needs only read access.
        return isLoggedInAndHasAccess(req, AccessMode.READ);
    }

    public void leave(HttpServletRequest req, HttpServletResponse res)
        throws IOException {
        final Folder folder = getFolder(req);
        final Account account = getAccount();
        logInfo(MessageFormat.format("FoldersAPI#leave - called by [Account : {0} @ {1}] Folder : {2}", account.getDisplayName(), req.getRemoteAddr(), folder));
        // An account with owner permission cannot leave the folder; it gets 400 with the
        // not-allowed text and a warning is logged.
        if (account.hasOwnerPermission(folder.getInfo())) {
            logWarning(folder.getInfo() + ": Owner (" + account + ") not allowed to leave folder.");
            sendMessageWithStatus(req, res, t(req, API_NOT_ALLOWED), StatusCode.BAD_REQUEST);
            return;
        }
        final FolderService folderService = getService(FolderService.class);
        folderService.leaveFolder(folder.getInfo());
        sendMessageWithStatus(req, res, t(req, "api.data_deleted"), StatusCode.OK);
    }

    public boolean setBasePathAllowed(HttpServletRequest req, HttpServletResponse res) {
        // Changing a folder's base path needs server admin permission.
        return hasServerAdminPermission();
    }

    public void setBasePath(HttpServletRequest req, HttpServletResponse res) throws IOException {
        String basePath = req.getParameter("basePath");
        if (StringUtils.isBlank(basePath)) {
            sendMessageWithStatus(req, res, t(req, "api.missing_parameters"),
                StatusCode.BAD_REQUEST);
            return;
        }

        // A path starting with "/" or "\" or containing a colon (such as "C:\data") is kept as
        // given. Anything else is resolved under the folders base directory; for example, "team/x"
        // becomes <basedir>/team/x.
        if (basePath.startsWith("/") || basePath.startsWith("\\") || basePath.contains(
            ":")) {
            // absolute path provided.
        } else {
            Path foldersBasedir = getController().getFolderRepository()
                .getFoldersBasedir();
            basePath = foldersBasedir.resolve(basePath).toString();
        }
        // removeInvalidFilenameChars runs on the whole resolved path, and every later comparison
        // uses this cleaned value.
        final Path basePathCleaned =
            de.prinonor.powerfolder.util.PathUtils.removeInvalidFilenameChars(Paths.get(basePath));

        final Folder folder = getFolder(req);
        final String folderID = getFolderID(req);

        // A loaded folder is moved on disk through setBasePath0. An unloaded folder with a
        // non-blank ID only has its stored settings changed through setBasePath1. With neither,
        // the reply is 400.
        if (folder != null) {
            setBasePath0(req, res, folder, basePathCleaned);
        } else if (StringUtils.isNotBlank(folderID)) {
            setBasePath1(req, res, folderID, basePathCleaned);
        } else {
            sendMessageWithStatus(req, res, t(req, "api.missing_parameters"), StatusCode.BAD_REQUEST);
        }
    }

    /**
     * Checks if the user may access the available storage information of the requested folder.
     * Access is granted if the folder is not loaded on this server; otherwise the user must be logged in and have
     * write permission on the folder.
     *
     * @param req the {@code HttpServletRequest} object representing the HTTP request
     * @param res the {@code HttpServletResponse} object representing the HTTP response
     * @return {@code true} if the user is allowed access to the available storage information, {@code false} otherwise
     */
    public boolean getAvailableUploadStorageAllowed(HttpServletRequest req, HttpServletResponse res) {
        Account acc = getAccount();
        FolderInfo folderInfo = FolderInfoFactory.lookupInstance(req.getParameter("folderId"));
        if(folderInfo.getFolder(getController()) == null) {
            return true;
        } else {
            return acc != null && acc.hasWritePermissions(folderInfo);
        }
    }

    /**
     * Return the available storage for uploads in this folder.
     *
     * @param req
     * @param res
     * @throws IOException
     * @throws JSONException
     */
    public void getAvailableUploadStorage(HttpServletRequest req,
        HttpServletResponse res) throws IOException, JSONException {
        final Account account = getAccount();
        final String requestedFolderID = req.getParameter("folderId");
        final FolderInfo requestedFolderInfo = FolderInfoFactory.lookupInstance(req.getParameter("folderId"));
        // Requires an account, and a non-empty folderId must name a mounted folder; otherwise the
        // reply is 404 for "Folder or account".
        final boolean isJoinedOrTerminatedRequestedFolder = getDAOProvider().getFolderSettingsDAO().isMounted(requestedFolderInfo);
        if (Objects.isNull(account) ||
            (!isJoinedOrTerminatedRequestedFolder && StringUtils.isNotEmpty(requestedFolderID))) {
            notFound(req, res, "Folder or account");
            return;
        }

        long usedStorageAmount = 0;
        long totalStorageAmount = 0;
        long accountStorage = 0;
        // Storage figures come from whoever owns the folder: the caller if it holds owner
        // permission, otherwise the owner the account DAO finds.
        boolean isFolderOwner = account.hasOwnerPermission(requestedFolderInfo);
        String folderOwnerName = null;

        if (isFolderOwner) {
            // User owns this folder
            AccountDetails ownerDetails = collectAccountDetails(account);
            totalStorageAmount = account.getOSSubscription().getStorageSize();
            usedStorageAmount = ownerDetails.getSpaceUsed();
            folderOwnerName = account.getDisplayName();
        } else {
            // User is not the owner, get owner's storage size
            Account folderOwner = getDAOProvider().getAccountDAO().findOwnerByFolder(requestedFolderInfo);
            // A folder without an owner reports Long.MAX_VALUE as both available and total
            // storage, with 0 used.
            if(folderOwner == null) {
                totalStorageAmount = Long.MAX_VALUE;
                accountStorage = Long.MAX_VALUE;
            } else {
                AccountDetails ownerDetails = collectAccountDetails(folderOwner);
                totalStorageAmount = folderOwner.getOSSubscription().getStorageSize(); // Return owner's storage size
                usedStorageAmount = ownerDetails.getSpaceUsed();
                folderOwnerName = folderOwner.getDisplayName();
            }
        }

        // Available storage is total minus used, floored at 0. For example, a total of 10 GB with
        // 12 GB used gives 0, not a negative number.
        if (accountStorage != Long.MAX_VALUE) {
            accountStorage = Math.max(0, totalStorageAmount - usedStorageAmount);
        }
        final JSONObject json = new JSONObject();
        json.put("availableStorageBytes", accountStorage);
        json.put("usedStorageBytes", usedStorageAmount);
        json.put("totalStorageBytes", totalStorageAmount);
        json.put("isFolderOwner", isFolderOwner);
        // folderOwnerName stays null for ownerless folders. org.json's put with a null value
        // removes the key, so the field is then absent from the response.
        json.put("folderOwnerName", folderOwnerName);

        sendJSONObject(req, res, json);
    }

    /**
     * Writes {"ID": ..., "message": ...} straight to the response without setting a status code. A
     * JSONException is only logged at fine level.
     */
    @Deprecated
    private void sendResponse(HttpServletResponse res, FolderInfo folderInfo,
                              String message) throws IOException {
        try {
            logInfo(message);
            JSONWriter writer = new JSONWriter(res.getWriter());
            writer.object();
            writer.key("ID").value(folderInfo.id);
            writer.key("message").value(message);
            writer.endObject();
        } catch (JSONException e) {
            logFine("Problem sending response message '" + message + "': " + e);
        }
    }

    /**
     * Two checks. First the settings DAO is queried with findByFolderId and the path string. Then
     * every folder in the repository whose local base equals the path is examined. A hit belonging
     * to a different folder counts as occupied, so the folder's own location never blocks it.
     */
    private boolean isLocationOccupied(FolderInfo foInfo, Path path,
                                       FolderRepository folderRepository) {
        // Check settings.
        FolderSettings settings = getDAOProvider().getFolderSettingsDAO().findByFolderId(path.toString());
        if (settings != null && !settings.getFolder().equals(foInfo)) {
            logWarning("Unable to move " + foInfo + " to new base dir " + path
                    + ": Already occupied by folder " + settings.getFolder());
            return true;
        }
        // Check folders in the repository.
        for (Folder loadedFo : folderRepository.getFolders(true)) {
            if (!loadedFo.getInfo().equals(foInfo) && loadedFo.getLocalBase().equals(path)) {
                logWarning("Unable to move " + foInfo + " to new base dir " + path
                        + ": Already occupied by folder " + loadedFo);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the loaded folder from the repository, then recreates it from a copy of its
     * FolderInfo with new settings at the new path. Sync profile, download script, versions per
     * file, sync-patterns flag and warn seconds carry over. Any exception is logged and returns
     * false.
     */
    private boolean transferFolder(Folder folder, FolderRepository folderRepository, Path path) {
        try {
             /* close existing folder */
            folderRepository.removeFolder(folder, true);
            final Path originalPath;
            // With a commit dir, the folder base becomes path/.temp-dir and the requested path is
            // passed as the extra path argument of FolderSettings. Without a commit dir that
            // argument is null.
            if (folder.getCommitDir() != null) {
                originalPath = path;
                path = path.resolve(".temp-dir");
                PathUtils.setAttributesOnWindows(path, true, true);
            } else {
                originalPath = null;
            }
            Folder newFolder = folderRepository.createFolder(
                FolderInfoFactory.copyFrom(folder),
                new de.prinonor.powerfolder.disk.FolderSettings(path, folder.getSyncProfile(), folder.getDownloadScript(), folder
                .getFileArchiver()
                .getVersionsPerFile(), folder.isSyncPatterns(), originalPath, folder.getSyncWarnSeconds()));

            // The item filter patterns of the old folder are added to the new folder one by one
            // after creation.
            folder.getDiskItemFilter().getPatterns().forEach(newFolder::addPattern);
            return true;
        } catch (Exception e) {
            logWarning("Unable to move " + folder + " to new base dir " + path + ": " + e);
            return false;
        }
    }

    /**
     * Reads the folder identity from the FolderStatistic file in the system subdirectory. A
     * missing directory, a missing file, a null load result or any exception yields null.
     */
    private FolderInfo getFolderInfoFromPath(Path path) {
        FolderInfo result;
        try {
            Path systemSubDir = path.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);
            if (Files.notExists(systemSubDir)) {
                return null;
            }
            Path statFile = systemSubDir.resolve("FolderStatistic");
            if (Files.notExists(statFile)) {
                return null;
            }
            FolderStatisticInfo folderStatisticInfo =
                    FolderStatisticInfo.load(statFile);
            if (folderStatisticInfo == null) {
                return null;
            }
            result = folderStatisticInfo.getFolder();
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    /**
     * Restore an archived folder and the stored permissions of its members
     */
    private boolean restoreFolder(Path targetFolder) {
        // Get permission information
        Map<Object, FolderPermission> permissionInfo = loadPermissionInformation(targetFolder);
        // A restore needs at least one resolved permission; without a snapshot or with no known
        // members it returns false.
        if (permissionInfo == null || permissionInfo.isEmpty()) {
            return false;
        }

        Account owner = null;
        FolderInfo folderInfo = null;

        // Find owner and folder info
        for (Map.Entry<Object, FolderPermission> entry : permissionInfo.entrySet()) {
            // folderInfo is overwritten on each pass, but loadPermissionInformation builds every
            // permission from one FolderInfo, so all entries carry the same folder. The owner ends
            // up as the last Account entry with OWNER mode, or null.
            final FolderPermission folderPermission = entry.getValue();
            folderInfo = folderPermission.getFolder();
            if (folderPermission.getMode() == AccessMode.OWNER &&
                    entry.getKey() instanceof Account) {
                owner = (Account) entry.getKey();
            }
        }

        // Check if folder is already mounted
        if (getDAOProvider().getFolderSettingsDAO().isMounted(folderInfo)) {
            logWarning(folderInfo + ": Unable to restore, already existing.");
            return false;
        }

        // Determine target path
        boolean encrypted = EncryptedFileSystemUtils.endsWithEncryptionSuffix(targetFolder);
        // The target location is computed from the owner, the folder and whether the archived
        // directory name ends with the encryption suffix.
        Path tempDir = StoragePathResolver.resolvePath(getController(), owner, folderInfo, encrypted);

        // Restores only into a missing or empty directory. An empty one is deleted first so
        // Files.move can place the archived directory there, and parents are created. Legacy
        // Members CSV files are then moved into the system subdirectory.
        if (Files.notExists(tempDir) || PathUtils.isEmptyDir(tempDir)) {
            try {
                Files.deleteIfExists(tempDir);
                Files.createDirectories(tempDir.getParent());
                Files.move(targetFolder, tempDir);
                moveMembersFileToHiddenDir(tempDir);
            } catch (IOException e) {
                logWarning(folderInfo + ": Problem while restoring to " + tempDir
                        + " from " + targetFolder + ": " + e);
                return false;
            }
        } else {
            logWarning(folderInfo + ": Unable to restore."
                    + " Restore target dir not empty: " + tempDir);
            return false;
        }

        // Create folder settings
        de.prinonor.powerfolder.disk.FolderSettings newFolderSettings = new de.prinonor.powerfolder.disk.FolderSettings(
                tempDir, SyncProfile.getDefault(getController()),
                ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController()));

        // Add folder
        Folder folder = getController().getFolderRepository()
                .createFolder(folderInfo, newFolderSettings, true, true);
        logInfo(folder + ": Restored at " + tempDir + ". Owner: " + owner);

        // Update permission
        for (Map.Entry<Object, FolderPermission> entry : permissionInfo.entrySet()) {
            // Each member's existing permissions on the folder are revoked before the archived one
            // is granted, so the restored mode replaces any current one. Accounts and groups are
            // stored through their own DAOs.
            final FolderPermission folderPermission = entry.getValue();
            final Object key = entry.getKey();
            if (key instanceof Account) {
                Account mbr = (Account) key;
                mbr.revokeAllFolderPermission(folderInfo);
                mbr.grant(folderPermission);
                getDAOProvider().getAccountDAO().store(mbr);
                logInfo(folder + ": " + mbr + " has " + folderPermission.getMode());
            } else if (key instanceof Group) {
                Group grp = (Group) key;
                grp.revokeAllFolderPermissions(folderInfo);
                grp.grant(folderPermission);
                getDAOProvider().getGroupDAO().store(grp);
                logInfo(folder + ": " + grp + " has " + folderPermission.getMode());
            }
        }

        // Shared links are restored last, after the folder exists in the repository, because
        // restoreSingleLink looks files up in the loaded folder.
        restoreSharedLinks(folderInfo, folder);

        return true;
    }

    /**
     * Reads "sharedLinks" from the snapshot in the restored base; a missing file or an empty array
     * ends here. Afterwards a new FolderPermissionSnapshot is captured. Errors are logged and not
     * rethrown, so the restore still counts as successful.
     */
    private void restoreSharedLinks(FolderInfo folderInfo, Folder folder) {
        Path membersFile = findMembersFile(folder.getLocalBase());
        if (membersFile == null) {
            return;
        }
        try {
            String json = Files.readString(membersFile, Convert.UTF8);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray sharedLinksArray = jsonObject.optJSONArray("sharedLinks");

            if (sharedLinksArray == null || sharedLinksArray.length() == 0) {
                return;
            }

            for (int i = 0; i < sharedLinksArray.length(); i++) {
                JSONObject linkObj = sharedLinksArray.getJSONObject(i);
                restoreSingleLink(linkObj, folderInfo, folder);
            }

            new FolderPermissionSnapshot(folderInfo).capture(getController());
            logInfo(folderInfo + ": Updated metadata snapshot with restored links");

        } catch (Exception e) {
            logWarning(folderInfo + ": Problem while restoring shared links. " + e, e);
        }
    }

    /**
     * Each link is restored on its own, and its failures are logged without stopping the others. A
     * link is skipped if it is password protected, if its creator is unknown, if its file is not
     * found or if the file already has a link.
     */
    private void restoreSingleLink(JSONObject linkObj, FolderInfo folderInfo, Folder folder) {
        try {
            String path = linkObj.optString("path", "");
            String creator = linkObj.optString("creator", "");
            String permission = linkObj.optString("permission", "READ");
            boolean passwordProtected = linkObj.optBoolean("passwordProtected", false);

            // Password-protected links cannot be restored
            if (passwordProtected) {
                logWarning(folderInfo + ": Skipping password-protected link for " + path + " - password cannot be restored");
                return;
            }

            // Find creator account
            Account creatorAccount = getDAOProvider().getAccountDAO().findByUsername(creator);
            if (creatorAccount == null) {
                logWarning(folderInfo + ": Skipping link for " + path + " - creator " + creator + " not found");
                return;
            }

            // Find the file/folder in restored folder
            FileInfo fileInfo = findFileInfoByPath(folder, path);
            if (fileInfo == null) {
                logWarning(folderInfo + ": Skipping link for " + path + " - file not found in restored folder");
                return;
            }

            // Check if link already exists for this file
            FileLink existingLink = getDAOProvider().getFileLinkDAO().findByFile(fileInfo);
            if (existingLink != null) {
                logFine(folderInfo + ": Link already exists for " + path);
                return;
            }

            // Create new link
            FileLink link = new FileLink(fileInfo, ConfigurationServerEntry.FILE_LINK_RANDOM_ID_ENABLED.getValueBoolean(getController()));
            // A new FileLink is built, with random-id behavior taken from
            // FILE_LINK_RANDOM_ID_ENABLED. No link id is read from the snapshot, and the creator
            // is the account found by username.
            link.setCreator(creatorAccount.createInfo());

            // Set permission
            AccessMode mode = AccessMode.READ;
            // Permission defaults to READ for an empty or unknown name; an invalid name only logs
            // a warning.
            try {
                if (!permission.isEmpty()) {
                    mode = AccessMode.valueOf(permission);
                }
            } catch (IllegalArgumentException e) {
                logWarning(folderInfo + ": Invalid permission " + permission + " for link, using READ");
            }
            // The public permission is bound to the link's folder info at the chosen mode.
            link.setPublicPermission(FolderPermission.get(link.getFolderInfo(), mode));

            // Set default validity if configured
            if (ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.hasNonBlankValue(getController())) {
                // No expiry is read from the snapshot. With a positive configured default, the
                // link expires that many days from now; for example, 7 gives now plus 604800000
                // ms. Zero or less leaves it without expiry.
                int validityDays = ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.getValueInt(getController());
                if (validityDays > 0) {
                    link.setExpirationDate(new Date(System.currentTimeMillis() + 86400000L * validityDays));
                }
            }

            // Store link
            getDAOProvider().getFileLinkDAO().store(link);
            logInfo(folderInfo + ": Restored shared link for " + path);

        } catch (Exception e) {
            logWarning(folderInfo + ": Failed to restore link: " + e);
        }
    }

    /**
     * A null or empty path means the folder root. Otherwise the lookup key is resolved through the
     * folder DAO, which can return null for an unknown path.
     */
    private FileInfo findFileInfoByPath(Folder folder, String relativePath) {
        if (relativePath == null || relativePath.isEmpty()) {
            return folder.getBaseDirectoryInfo();
        }

        FileInfo fileInfo = FileInfoFactory.lookupInstance(folder.getInfo(), relativePath);
        return folder.getDAO().find(fileInfo, null);
    }

    /**
     * Like restoreFolder but without a snapshot: the given account receives admin permission on
     * the restored folder. Members files are not moved and shared links are not restored. Any
     * exception, including a null owner, returns false.
     */
    private boolean manuallyRestoreFolderWithPermission(Path targetFolder, FolderInfo folderInfo, Account owner) {
        try {
            logInfo("Manually restoring folder " + folderInfo.getName() + " for account " + owner.getUsername());
            
            // Check if folder is already mounted
            if (getDAOProvider().getFolderSettingsDAO().isMounted(folderInfo)) {
                logWarning(folderInfo + ": Unable to restore, already existing.");
                return false;
            }

            // Determine target path
            boolean encrypted = EncryptedFileSystemUtils.endsWithEncryptionSuffix(targetFolder);
            // Same target rule as restoreFolder: the location is derived from owner, folder and
            // encryption suffix, and only a missing or empty directory is accepted.
            Path tempDir = StoragePathResolver.resolvePath(getController(), owner, folderInfo, encrypted);

            if (Files.notExists(tempDir) || PathUtils.isEmptyDir(tempDir)) {
                try {
                    Files.deleteIfExists(tempDir);
                    Files.createDirectories(tempDir.getParent());
                    Files.move(targetFolder, tempDir);
                } catch (IOException e) {
                    logWarning(folderInfo + ": Problem while restoring to " + tempDir
                            + " from " + targetFolder + ": " + e);
                    return false;
                }
            } else {
                logWarning(folderInfo + ": Unable to restore."
                        + " Restore target dir not empty: " + tempDir);
                return false;
            }

            // Create folder settings
            de.prinonor.powerfolder.disk.FolderSettings newFolderSettings = new de.prinonor.powerfolder.disk.FolderSettings(
                    tempDir, SyncProfile.getDefault(getController()),
                    ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController()));

            // Add folder
            Folder folder = getController().getFolderRepository()
                    .createFolder(folderInfo, newFolderSettings, true, true);
            
            // A null result from createFolder is treated as failure before any permission is
            // changed.
            if (folder == null) {
                logWarning("Failed to create folder in repository: " + folderInfo);
                return false;
            }

            // Grant ADMIN permission to the account
            FolderAdminPermission adminPermission = FolderPermission.admin(folderInfo);
            // Existing permissions of the account on the folder are revoked first, so the admin
            // grant replaces them.
            owner.revokeAllFolderPermission(folderInfo);
            owner.grant(adminPermission);
            getDAOProvider().getAccountDAO().store(owner);

            logInfo(folder + ": Manually restored at " + tempDir
                    + ". Owner: " + owner.getUsername() + " with ADMIN permission");

            return true;
        } catch (Exception e) {
            logWarning("Error manually restoring folder " + folderInfo + ": " + e.getMessage());
            return false;
        }
    }

    /**
     * Scan the archive of deleted folders below the folders base directory,
     * either for all account directories or only for the given account's directory.
     */
    private Map<FolderInfo, String> getDeletedFoldersFromArchive(Account account, String search,
            boolean allAccounts) {
        // The result maps each archived folder that is not mounted to its owner account OID; a
        // missing archive root yields an empty map.
        Map<FolderInfo, String> result = new HashMap<>();

        // Get system archive path
        String deletedDirName = ConfigurationEntry.FOLDER_BASEDIR_DELETED_DIR.getValue(getController());
        // The archive root is <folders basedir>/<FOLDER_BASEDIR_DELETED_DIR>, with one
        // subdirectory per account.
        Path systemArchivePath = getController().getFolderRepository()
                .getFoldersBasedir()
                .resolve(deletedDirName);

        if (Files.notExists(systemArchivePath)) {
            return result;
        }

        // If allAccounts is false, only scan the given account's folder
        if (!allAccounts) {
            // For a single account the username passes through removeInvalidFilenameChars to form
            // the directory name that is looked up.
            Path accountPath = systemArchivePath.resolve(PathUtils.removeInvalidFilenameChars(account.getUsername()));

            if (Files.exists(accountPath) && Files.isDirectory(accountPath)) {
                scanArchiveAccountDirectory(accountPath, search, result);
            }
        } else {
            // Scan all account directories
            try (DirectoryStream<Path> accountDirs = Files.newDirectoryStream(systemArchivePath)) {
                // Entries that are not directories are skipped. An IOException while listing the
                // root ends the scan, but results found so far are kept.
                for (Path accountDir : accountDirs) {
                    if (!Files.isDirectory(accountDir)) {
                        continue;
                    }
                    scanArchiveAccountDirectory(accountDir, search, result);
                }
            } catch (IOException e) {
                logWarning("Error scanning system archive: " + e);
            }
        }

        return result;
    }

    /**
     * Scan a specific account's archive directory for deleted folders
     *
     * @param accountDir the account's directory path
     * @param search search string or null
     * @param result map to populate with results
     */
    private void scanArchiveAccountDirectory(Path accountDir, String search,
                                             Map<FolderInfo, String> result) {
        // Each subdirectory is treated as one archived folder. Errors in one are logged and the
        // scan moves on to the next.
        try (DirectoryStream<Path> folderDirs = Files.newDirectoryStream(accountDir)) {
            for (Path folderDir : folderDirs) {
                if (!Files.isDirectory(folderDir)) {
                    continue;
                }

                try {
                    // Try to load permission information
                    Map<Object, FolderPermission> permissionInfo = loadPermissionInformation(folderDir);

                    // Extract folder info and owner
                    FolderInfo folderInfo = null;
                    Account owner = null;

                    // Unlike restoreFolder, this loop stops at the first Account with OWNER mode.
                    // folderInfo is set from whichever entries it visited.
                    if (permissionInfo != null && !permissionInfo.isEmpty()) {
                        // Find owner from permissions
                        for (Map.Entry<Object, FolderPermission> entry : permissionInfo.entrySet()) {
                            final FolderPermission folderPermission = entry.getValue();
                            folderInfo = folderPermission.getFolder();
                            if (folderPermission.getMode() == AccessMode.OWNER &&
                                    entry.getKey() instanceof Account) {
                                owner = (Account) entry.getKey();
                                break;
                            }
                        }
                    }

                    // If permission info failed, try fallback: extract from the members file
                    if (folderInfo == null) {
                        // Fallback when no permission could be resolved: the folder identity is
                        // read from the members file itself, and the directory is skipped if that
                        // fails too.
                        folderInfo = extractFolderInfoFromArchive(folderDir);
                        if (folderInfo == null) {
                            continue;
                        }
                    }

                    // Get owner ID - use from permissions or extract from directory name as fallback
                    String ownerOid = resolveOwnerIdentifier(owner, accountDir);
                    // Folders whose owner OID can be found neither from permissions nor from the
                    // directory name are left out of the result.
                    if (ownerOid == null) {
                        // Cannot determine owner, skip this folder
                        continue;
                    }

                    // Check if folder is already mounted
                    if (getDAOProvider().getFolderSettingsDAO().isMounted(folderInfo)) {
                        // Folders that are mounted again are not listed as deleted.
                        continue;
                    }

                    // Apply search filter
                    if (StringUtils.isNotBlank(search) && !matchesQuery(folderInfo, search)) {
                        // A blank search lists everything; otherwise matchesQuery must accept the
                        // folder.
                        continue;
                    }

                    // Add to result with owner ID
                    result.put(folderInfo, ownerOid);

                } catch (Exception e) {
                    logWarning("Error reading deleted folder: " + folderDir + ": " + e);
                }
            }
        } catch (IOException e) {
            logWarning("Error scanning archive directory: " + accountDir + ": " + e);
        }
    }

    /**
     * Resolve owner account identifier from permission info or account directory name
     *
     * @param owner the owner account from permission info, or null
     * @param accountDir the account directory, named after the account's username
     * @return the owner's account OID, or null if cannot be determined
     */
    private String resolveOwnerIdentifier(Account owner, Path accountDir) {
        // An owner taken from the permissions wins. Otherwise the account directory's name is
        // looked up as a username, and an unknown name gives null.
        if (owner != null) {
            return owner.getOID();
        }

        // Fallback: extract owner account from directory name
        String accountIdFromPath = accountDir.getFileName().toString();
        final Account aFromPath = getDAOProvider().getAccountDAO().findByUsername(accountIdFromPath);
        return aFromPath != null ? aFromPath.getOID() : null;
    }

    /**
     * Check if folder matches search query
     * 
     * @param folderInfo the folder info to check
     * @param searchQuery the search query
     * @return true if the folder matches the query
     */
    private boolean matchesQuery(FolderInfo folderInfo, String searchQuery) {
        // The name is matched as a case-insensitive substring, the id as a case-sensitive
        // substring of the raw query. For example, query "Proj" matches the name "my project"
        // through the name test.
        String lowerQuery = searchQuery.toLowerCase();
        return folderInfo.getName().toLowerCase().contains(lowerQuery) ||
               folderInfo.getId().contains(searchQuery);
    }

    /**
     * Build metadata map for folders with system archive flags
     */
    private Map<FolderInfo, Map<String, Object>> buildSystemArchiveMetadata(
            List<FolderInfo> folderInfos,
            Set<FolderInfo> systemArchiveFolders,
            Map<FolderInfo, String> folderOwners) {
        // Only folders contained in systemArchiveFolders get an entry, carrying systemArchive=true
        // and ownerAccountId when an owner OID is known. All other folders are absent from the
        // map.
        Map<FolderInfo, Map<String, Object>> metadata = new HashMap<>();

        for (FolderInfo folderInfo : folderInfos) {
            if (systemArchiveFolders.contains(folderInfo)) {
                Map<String, Object> info = new HashMap<>();
                info.put("systemArchive", true);
                String ownerOid = folderOwners.get(folderInfo);
                if (ownerOid != null) {
                    info.put("ownerAccountId", ownerOid);
                }
                metadata.put(folderInfo, info);
            }
        }

        return metadata;
    }

    /**
     * Try to extract FolderInfo from archive directory
     * 
     * @param folderDir the folder directory
     * @return extracted FolderInfo or null if not found
     */
    private FolderInfo extractFolderInfoFromArchive(Path folderDir) {
        // Try to find Members file
        Path membersCsv = findMembersFile(folderDir);

        // Without a members file the archived folder cannot be identified, so null is returned.
        if (membersCsv == null) {
            logFine(folderDir + ": Members.csv not found");
            return null;
        }

        // Extract folder name from filename: the part between the first and the last underscore
        String csvFileName = membersCsv.getFileName().toString();
        // Takes the name between the first and last underscore unless the file name contains
        // "no_owner". For example, "Members_Team Docs_alice.csv" gives "Team Docs". A snapshot
        // name such as FolderPermissionSnapshot.json has no underscore, so the directory name
        // without ".crypto" is used.
        String folderName = "";
        int firstUnderscore = csvFileName.indexOf("_");
        int lastUnderscore = csvFileName.lastIndexOf("_");

        if (firstUnderscore > 0 && lastUnderscore > 0 &&
            firstUnderscore < lastUnderscore && !csvFileName.contains("no_owner")) {
            folderName = csvFileName.substring(firstUnderscore + 1, lastUnderscore);
        } else {
            // Use directory name as fallback (strip .crypto suffix if present)
            String dirName = folderDir.getFileName().toString();
            if (dirName.endsWith(".crypto")) {
                dirName = dirName.substring(0, dirName.length() - ".crypto".length());
            }
            folderName = dirName;
        }

        // A JSON snapshot must contain folderId, else null. Its folderName, when not blank,
        // overrides the derived name.
        if (csvFileName.endsWith(".json")) {
            try {
                JSONObject json = new JSONObject(Files.readString(membersCsv, Convert.UTF8));
                String oid = json.optString("folderId", "");
                if (oid.isEmpty()) {
                    return null;
                }
                String jsonName = json.optString("folderName", "");
                return FolderInfoFactory.unmarshallExistingTopFolder(oid,
                    StringUtils.isNotBlank(jsonName) ? jsonName : folderName, 0);
            } catch (IOException | JSONException e) {
                logWarning(folderDir + ": Problem reading permission snapshot: " + e);
                return null;
            }
        }

        // Read FolderId from Members.csv comment line
        try (BufferedReader br = Files.newBufferedReader(membersCsv, Convert.UTF8)) {
            // Otherwise the CSV is read in full. The first row whose first cell starts with
            // "#FolderId: " (with a space) supplies the id; if there is no such row, null is
            // returned.
            CSVReader reader = new CSVReader(br, ',', '"', 0);
            List<String[]> allElements = reader.readAll();

            for (String[] line : allElements) {
                if (line[0].startsWith("#FolderId: ")) {
                    String oid = line[0].substring("#FolderId: ".length());
                    FolderInfo folderInfo = FolderInfoFactory.unmarshallExistingTopFolder(oid, folderName, 0);
                    logFine("Extracted FolderInfo from backup: " + folderInfo);
                    return folderInfo;
                }
            }
        } catch (IOException e) {
            logWarning(folderDir + ": Problem reading Members CSV: " + e);
        }

        return null;
    }

    /**
     * Load permission information from metadata file
     * 
     * @param targetFolder the folder containing the metadata
     * @return map of members to their permissions
     */
    private Map<Object, FolderPermission> loadPermissionInformation(Path targetFolder) {
        // findMembersFile may return the legacy CSV when migration failed. Parsing it as JSON then
        // throws, and the method returns null from the catch.
        Path membersCsvFile = findMembersFile(targetFolder);
        if (membersCsvFile == null) {
            logWarning(targetFolder + ": Unable to restore - no metadata.json found");
            return null;
        }

        try {
            String json = Files.readString(membersCsvFile, Convert.UTF8);
            JSONObject metadata = new JSONObject(json);

            String folderId = metadata.optString("folderId", "");
            // folderName defaults to the directory name when the snapshot lacks it.
            String folderName = metadata.optString("folderName", targetFolder.getFileName().toString());

            if (folderId.isEmpty()) {
                logWarning(targetFolder + ": No folderId in metadata.json");
                return null;
            }

            FolderInfo folderInfo = FolderInfoFactory.unmarshallExistingTopFolder(folderId, folderName, 0);
            Map<Object, FolderPermission> permissions = new HashMap<>();

            // Restore account permissions
            JSONArray accountsArray = metadata.has("accounts") ? metadata.optJSONArray("accounts") : metadata.optJSONArray("members");
            // Accounts are read from "accounts" when that key exists, otherwise from "members",
            // the key the CSV migration writes.
            if (accountsArray != null) {
                for (int i = 0; i < accountsArray.length(); i++) {
                    JSONObject accountEntry = accountsArray.getJSONObject(i);
                    // A missing id gives null and skips the ID lookup. The username is tried next,
                    // and an account found by neither way is logged and skipped.
                    String accountOid = accountEntry.optString("id", null);
                    String accountName = accountEntry.optString("username", "");
                    String permissionStr = accountEntry.optString("permission", "READ");

                    Account acc = null;
                    if (accountOid != null) {
                        acc = getDAOProvider().getAccountDAO().findByID(accountOid);
                    }

                    // If not found by ID, try by username
                    if (acc == null) {
                        acc = getDAOProvider().getAccountDAO().findByUsername(accountName);
                    }

                    if (acc == null) {
                        logWarning(folderInfo + ": Member " + accountName + " not found");
                    } else {
                        // AccessMode.valueOf throws for an unknown permission name. That aborts
                        // the whole load through the outer catch, so the method returns null and
                        // no permission is kept.
                        FolderPermission permission = FolderPermission.get(folderInfo, AccessMode.valueOf(permissionStr));
                        permissions.put(acc, permission);
                        logFine(folderInfo + ": Account " + acc.getUsername() + " has " + permission.getMode());
                    }
                }
            }

            // Restore group permissions
            JSONArray groupsArray = metadata.optJSONArray("groups");
            // Groups are looked up by id only; there is no fallback to the group name.
            if (groupsArray != null) {
                for (int i = 0; i < groupsArray.length(); i++) {
                    JSONObject groupEntry = groupsArray.getJSONObject(i);
                    String groupId = groupEntry.optString("id", null);
                    String groupName = groupEntry.optString("name", "");
                    String permissionStr = groupEntry.optString("permission", "READ");

                    Group grp = null;
                    if (groupId != null) {
                        grp = getDAOProvider().getGroupDAO().findByID(groupId);
                    }

                    if (grp == null) {
                        logWarning(folderInfo + ": Group " + groupName + " not found");
                    } else {
                        FolderPermission permission = FolderPermission.get(folderInfo, AccessMode.valueOf(permissionStr));
                        permissions.put(grp, permission);
                        logFine(folderInfo + ": Group " + grp.getName() + " has " + permission.getMode());
                    }
                }
            }

            // The map can be empty when no account or group was found. restoreFolder then gives
            // up, and the archive scan falls back to the members file.
            return permissions;
        } catch (Exception e) {
            logWarning(targetFolder + ": Problem while reading metadata.json. " + e, e);
        }

        return null;
    }

    /**
     * Find metadata file - checks for metadata.json, migrates legacy CSV if found
     */
    private Path findMembersFile(Path contentDir) {
        // Prefers FolderPermissionSnapshot.json in the system subdirectory, deleting any legacy
        // CSV on the way. Otherwise a legacy CSV is migrated to JSON and the new file is returned,
        // or the CSV itself if migration failed. With neither, it returns null. Both paths can
        // change files on disk.
        Path systemSubDir = contentDir.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);

        // metadata.json only
        if (Files.exists(systemSubDir)) {
            Path metadataJson = systemSubDir.resolve("FolderPermissionSnapshot.json");
            if (Files.exists(metadataJson)) {
                cleanupLegacyCsv(contentDir);
                return metadataJson;
            }
        }

        // migrate legacy CSV if metadata.json doesn't exist
        Path legacyCsv = findLegacyMembersCsv(contentDir);
        if (legacyCsv != null) {
            Path migratedFile = migrateCsvToJson(legacyCsv, systemSubDir);
            return migratedFile != null ? migratedFile : legacyCsv;
        }

        return null;
    }

    /**
     * Only the first legacy CSV found is deleted; a failed delete is logged.
     */
    private void cleanupLegacyCsv(Path contentDir) {
        Path legacyCsv = findLegacyMembersCsv(contentDir);
        if (legacyCsv != null) {
            try {
                Files.deleteIfExists(legacyCsv);
                logInfo("Cleaned up legacy CSV file: " + legacyCsv);
            } catch (IOException e) {
                logWarning("Failed to delete legacy CSV file: " + legacyCsv + ". " + e);
            }
        }
    }

    /**
     * Find legacy Members CSV file (Members_*.csv)
     * Checks both system subdirectory and content root
     */
    private Path findLegacyMembersCsv(Path contentDir) {
        // First check in the system subdirectory
        Path systemSubDir = contentDir.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);
        // The system subdirectory is searched before the content root, so a CSV there is
        // preferred.
        Path found = findFirstMatchingFile(systemSubDir, "Members_*.csv");
        if (found != null) {
            return found;
        }

        // Fallback: Check in content root
        return findFirstMatchingFile(contentDir, "Members_*.csv");
    }

    /**
     * Find first file matching a pattern in a directory
     *
     * @param directory the directory to search in
     * @param pattern glob pattern (e.g., "*.csv")
     * @return the first matching file, or null if not found
     */
    private Path findFirstMatchingFile(Path directory, String pattern) {
        // Returns the first entry in directory-stream order, which is not sorted, so with several
        // matches the chosen file depends on the file system.
        if (!Files.exists(directory)) {
            return null;
        }
        try {
            try (DirectoryStream<Path> directoryStream = Files.newDirectoryStream(directory, pattern)) {
                for (Path path : directoryStream) {
                    return path;
                }
            }
        } catch (IOException e) {
            logWarning(directory + ": Error finding " + pattern + ": " + e);
        }
        return null;
    }

    /**
     * Filled by parseLegacyCsv. folderId stays empty if no "#FolderId:" row appears, and each
     * member or group row is stored as {name, id, permission}.
     */
    private static class CsvMigrationResult {
        String folderId = "";
        List<String[]> members = new ArrayList<>();
        List<String[]> groups = new ArrayList<>();
    }

    /**
     * Creates targetDir if needed and writes FolderPermissionSnapshot.json there. The CSV is
     * deleted only after that write succeeds, and any exception returns null with the CSV left in
     * place.
     */
    private Path migrateCsvToJson(Path csvFile, Path targetDir) {
        try {
            logInfo("Migrating legacy CSV to metadata.json: " + csvFile);

            Files.createDirectories(targetDir);
            String folderName = extractFolderNameFromCsvFilename(csvFile.getFileName().toString());
            CsvMigrationResult csvData = parseLegacyCsv(csvFile);
            String jsonContent = buildMigratedJson(folderName, csvData);
            Path metadataFile = targetDir.resolve("FolderPermissionSnapshot.json");
            Files.writeString(metadataFile, jsonContent);
            Files.deleteIfExists(csvFile);

            logInfo("Successfully migrated " + csvFile.getFileName() + " to " + metadataFile);
            return metadataFile;

        } catch (Exception e) {
            logWarning("Failed to migrate CSV to JSON: " + csvFile + ". " + e, e);
            return null;
        }
    }

    /**
     * The same underscore rule as extractFolderInfoFromArchive, without the directory-name
     * fallback. For example, "Members_Sales_bob.csv" gives "Sales".
     */
    private String extractFolderNameFromCsvFilename(String csvFileName) {
        int firstUnderscore = csvFileName.indexOf("_");
        int lastUnderscore = csvFileName.lastIndexOf("_");

        if (firstUnderscore > 0 && lastUnderscore > firstUnderscore && !csvFileName.contains("no_owner")) {
            return csvFileName.substring(firstUnderscore + 1, lastUnderscore);
        }
        return "";
    }

    private CsvMigrationResult parseLegacyCsv(Path csvFile) throws IOException {
        CsvMigrationResult result = new CsvMigrationResult();

        try (BufferedReader br = Files.newBufferedReader(csvFile, Convert.UTF8)) {
            CSVReader reader = new CSVReader(br, ',', '"', 0);
            String[] line;

            // Comment rows starting with "#" are skipped, except "#FolderId:", whose trimmed
            // remainder becomes the id. A later such row overwrites an earlier one.
            while ((line = reader.readNext()) != null) {
                if (line.length > 0 && line[0].startsWith("#")) {
                    if (line[0].startsWith("#FolderId:")) {
                        result.folderId = line[0].substring("#FolderId:".length()).trim();
                    }
                    continue;
                }

                // Rows with fewer than three cells or an empty first cell are ignored. A first
                // cell starting with "Group " marks a group; for example, "Group Sales" becomes
                // group name "Sales".
                if (line.length >= 3) {
                    String usernameOrGroup = line[0].trim();
                    String id = line[1].trim();
                    String permission = line[2].trim();

                    if (usernameOrGroup.isEmpty()) {
                        continue;
                    }

                    if (usernameOrGroup.startsWith("Group ")) {
                        String groupName = usernameOrGroup.substring("Group ".length());
                        result.groups.add(new String[]{groupName, id, permission});
                    } else {
                        result.members.add(new String[]{usernameOrGroup, id, permission});
                    }
                }
            }
        }

        return result;
    }

    /**
     * Assembles the JSON text by hand, with each value passed through escapeJsonValue. folderPath
     * and organization are always empty, and permission strings are copied as found, to be parsed
     * later by AccessMode.valueOf.
     */
    private String buildMigratedJson(String folderName, CsvMigrationResult csvData) {
        StringBuilder json = new StringBuilder();
        json.append("{\n");
        json.append("  \"folderName\": \"").append(escapeJsonValue(folderName)).append("\",\n");
        json.append("  \"folderId\": \"").append(escapeJsonValue(csvData.folderId)).append("\",\n");
        json.append("  \"folderPath\": \"\",\n");
        json.append("  \"organization\": \"\",\n");
        // migrated metadata never contains shared links
        json.append("  \"sharedLinks\": [],\n");
        json.append("  \"members\": [");

        // The first flag puts commas only between entries, and an empty list renders as [].
        boolean first = true;
        for (String[] member : csvData.members) {
            if (!first) {
                json.append(",");
            }
            json.append("\n    {\n");
            json.append("      \"username\": \"").append(escapeJsonValue(member[0])).append("\",\n");
            json.append("      \"id\": \"").append(escapeJsonValue(member[1])).append("\",\n");
            json.append("      \"permission\": \"").append(escapeJsonValue(member[2])).append("\"\n");
            json.append("    }");
            first = false;
        }
        if (!csvData.members.isEmpty()) {
            json.append("\n  ");
        }

        json.append("],\n");
        json.append("  \"groups\": [");

        first = true;
        for (String[] group : csvData.groups) {
            if (!first) {
                json.append(",");
            }
            json.append("\n    {\n");
            json.append("      \"name\": \"").append(escapeJsonValue(group[0])).append("\",\n");
            json.append("      \"id\": \"").append(escapeJsonValue(group[1])).append("\",\n");
            json.append("      \"permission\": \"").append(escapeJsonValue(group[2])).append("\"\n");
            json.append("    }");
            first = false;
        }
        if (!csvData.groups.isEmpty()) {
            json.append("\n  ");
        }

        json.append("]\n");
        json.append("}\n");

        return json.toString();
    }

    /**
     * Null becomes an empty string. Double quote, backslash, newline, carriage return and tab get
     * backslash escapes; every other character is copied unchanged.
     */
    private String escapeJsonValue(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder escaped = new StringBuilder();
        for (char c : value.toCharArray()) {
            switch (c) {
                case '"':
                    escaped.append("\\\"");
                    break;
                case '\\':
                    escaped.append("\\\\");
                    break;
                case '\n':
                    escaped.append("\\n");
                    break;
                case '\r':
                    escaped.append("\\r");
                    break;
                case '\t':
                    escaped.append("\\t");
                    break;
                default:
                    escaped.append(c);
                    break;
            }
        }
        return escaped.toString();
    }

    /**
     * Move the Members CSV file from main folder into the hidden dir so it does not get synced.
     *
     * @param newBase
     */
    private void moveMembersFileToHiddenDir(Path newBase) {
        // Moves every Members_*.csv in the base into the system subdirectory, replacing a file of
        // the same name there. The subdirectory is created only when a match exists. An I/O error
        // is logged and stops further moves.
        try {
            try (DirectoryStream<Path> directoryStream = Files.newDirectoryStream(newBase, "Members_*.csv")) {
                for (Path membersCsv : directoryStream) {
                    Path hiddenFolderDir = newBase.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);
                    Files.createDirectories(hiddenFolderDir);
                    Path target = hiddenFolderDir.resolve(membersCsv.getFileName());
                    Files.move(membersCsv, target, StandardCopyOption.REPLACE_EXISTING);
                    logInfo("Moved Members CSV to " + target);
                }
            }
        } catch (IOException e) {
            logWarning(newBase + ": Problem while moving Members CSV file: " + e);
        }
    }

    /**
     * Copies the set into a TreeSet ordered by FolderInfoNameComparator. Entries the comparator
     * ranks as equal collapse into one.
     */
    private Set<FolderInfo> resortFolderByName(Set<FolderInfo> folderInfos) {
        Set<FolderInfo> resorted = new TreeSet<>(FolderInfoNameComparator.INSTANCE);
        resorted.addAll(folderInfos);
        return resorted;
    }

    /**
     * Queries this node's records under the file's relative path, recursively and including
     * deleted ones, then keeps those flagged deleted. Returns true if at least one remains.
     */
    private boolean hasDeletedFiles(Folder folder, FileInfo lookupFileInfo) {
        FileInfoCriteria fileInfoCriteria = new FileInfoCriteria();
        fileInfoCriteria.addMySelf(folder);
        fileInfoCriteria.setPath(lookupFileInfo.getRelativeName());
        fileInfoCriteria.setRecursive(true);
        fileInfoCriteria.setIncludeDeleted(true);

        return !folder.getDAO().findFiles(fileInfoCriteria).stream().filter(file -> file.isDeleted())
                .collect(Collectors.toList()).isEmpty();
    }

    /**
     * A directory triggers a full scanLocalFiles. A file is scanned twice: once with the given
     * info, then with a modified FileInfo for the target path, recorded with this node and the
     * caller's account.
     */
    private void triggerFolderScanBasedOnTarget(FileInfo fileInfo, Path target, Folder folder) {
        if (fileInfo.isDiretory()) {
            // Folder scan to detect changes
            folder.scanLocalFiles();
        } else {
            // Scan new file info and update
            folder.scanChangedFile(fileInfo);
            fileInfo = FileInfoFactory.modifiedFile(fileInfo, folder, target,
                    getController().getMySelf().getInfo(), getAccount().createInfo(), null);
            folder.scanChangedFile(fileInfo);
        }
    }

    /**
     * Only checks that the subscription's storage size is positive. Used space is not compared, so
     * a 0-byte limit refuses while a full positive quota still passes.
     */
    private boolean canCreatFolder(Account target) {
        long storageLimit = target.getOSSubscription().getStorageSize();
        return storageLimit > 0;
    }

    /**
     * Retrieves the lock status of a file.
     *
     * @param fInfo
     *            the file information
     * @return the lock status ("locked", "edit", or null if not locked)
     */
    private String getLockStatus(FileInfo fInfo) {
        // Same lock rules as the request handler getLockStatus, but without the syncing case;
        // returns null when the file has no lock.
        Lock lock = fInfo.getLock(getController());
        String status = null;
        if (lock != null) {
            status = "locked";
            if (lock.getMemberInfo().equals(getController().getMySelf().getInfo())) {
                status = "edit";
            } else {
                if (getController().getNodeManager().getNodesAsCollection()
                    .stream().filter(Member::isServer)
                    .anyMatch(s -> s.getInfo().equals(lock.getMemberInfo()))) {
                    status = "edit"; // Provide the lock status if a web user on the same server holds the lock.
                }
            }
        }
        return status;
    }

    /**
     * Set permission for an account or add invitation for a user that has no account
     *
     * @param req
     * @param res
     * @param createInvitation send invitation to user/ email instead of granting access for registered user.
     * @throws IOException
     */
    private void setPermission0(HttpServletRequest req, HttpServletResponse res, boolean createInvitation) throws IOException {
        // The target account is looked up by accountOID first, then by the trimmed, lower-cased
        // username.
        final Folder folder = getFolder(req);
        final Account account = getAccount();
        logAPI("FoldersAPI#setPermission - called by [Account : %s @ %s], Folder : %s", account.getDisplayName(), req.getRemoteAddr(), folder);
        final String acctOID = req.getParameter("accountOID");
        // An OID that matches no account leaves targetAccount null, so the username lookup still
        // runs.
        Account targetAccount = acctOID != null ? getDAOProvider().getAccountDAO().findByID(acctOID) : null;
        String username = req.getParameter("username");

        if (targetAccount == null && StringUtils.isBlank(username)) {
            missingParameter(req, res, "username or accountOID");
            return;
        }

        if (targetAccount == null) {
            targetAccount = username != null ? getDAOProvider().getAccountDAO().findByUsername(username.trim().toLowerCase()) : null;
        }

        String permissionParameter = req.getParameter("permission");
        final AccessMode accessMode;
        try {
            // A missing permission throws NullPointerException and an unknown name throws
            // IllegalArgumentException; both give 400. Case and whitespace are normalized, so "
            // read " maps to READ.
            accessMode = AccessMode.valueOf(permissionParameter.trim().toUpperCase());
        } catch (Exception e) {
            sendMessageWithStatus(req, res, t(req, API_PERMISSION_NOT_FOUND), StatusCode.BAD_REQUEST);
            return;
        }

        // Automatic account creation defaults to on; only createAccount=0 (any case) turns it off.
        boolean createAcctIfNecessary = !"0".equalsIgnoreCase(req.getParameter("createAccount"));
        // If federation is enabled, the federation setting decides on auto creation of accounts
        if (targetAccount == null) {
            // With federation enabled, the request flag is ignored and the database federation
            // setting decides. If that setting is false, the account is still created when
            // ServerLookup knows the username.
            if (FederationToggle.isEnabled(getController())) {
                createAcctIfNecessary = FederationSetting.get(getController(), FederationSetting.Source.DATABASE);
                if(!createAcctIfNecessary) {
                    //fallback: check if the server lookup knows the user
                    createAcctIfNecessary = new ServerLookup(getController()).exists(username.trim().toLowerCase());
                }
            }

            if (createAcctIfNecessary) {
                // An invitation that would create a new account is refused with 403 unless
                // SERVER_INVITE_NEW_USERS_ENABLED is on.
                if(createInvitation && !ConfigurationEntry.SERVER_INVITE_NEW_USERS_ENABLED.getValueBoolean(getController())) {
                    sendError(req, res, "Not allowed", HttpServletResponse.SC_FORBIDDEN);
                    return;
                }
                // Registers the account through AccountService, adds a dated note and stores it
                // before any permission work.
                targetAccount = getService(AccountService.class).register(username, "$BL4NK.P4SSW0RD$", false, null, null, false);
                targetAccount.addNotesWithDate("API: Auto created on set of permission");
                getDAOProvider().getAccountDAO().store(targetAccount);
            }
        }
        if (targetAccount == null) {
            sendError(req, res, "Account not found", HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // OWNER cannot be granted on a subfolder. This is checked after any automatic account
        // creation, so a refused request can still leave a new account behind.
        if(accessMode == AccessMode.OWNER && folder.isSubFolder()) {
            sendError(req, res, "Cannot set owner permission on subfolder", HttpServletResponse.SC_BAD_REQUEST);
            return;
        }

        String message;

        FolderPermission permission = FolderPermission.get(folder.getInfo(), accessMode);
        // The invite path only sends an Invitation and sets no permission itself. The recipient is
        // the username parameter when given, otherwise the found account's username.
        if (createInvitation) {
            Invitation invitation = new Invitation(FolderPermission.get(folder.getInfo(), accessMode));
            invitation.setSenderDevice(getController().getMySelf().getInfo());
            invitation.setSender(account.getUsername());
            invitation.setRecipient(StringUtils.isNotBlank(username) ? username : targetAccount.getUsername());
            getService(FolderService.class).sendInvitation(invitation, true);
            message = "Send invite to " + targetAccount.getUsername() + " for " + folder.getName() + " to grant " + accessMode.name();

            logInfo("FoldersAPI#invite - user invited by [Account: %s @ %s], Folder: %s, Invitee: %s, Permission: %s",
                    account.getDisplayName(), req.getRemoteAddr(), folder.getName(), targetAccount.getUsername(), accessMode.name());
        } else {
            try {
                // The direct path sets the permission through SecurityService. Any exception's
                // message is sent back through sendError.
                getService(SecurityService.class).setFolderPermission(targetAccount.createInfo(), folder.getInfo(), permission);
            } catch (Exception e) {
                sendError(req, res, "Unable to set new permission for " + targetAccount.getUsername() + " on " + folder.getName() + " to " + accessMode.name() + ". Reason: " + e.getMessage());
                return;
            }
            message = "Set new permission for " + targetAccount.getUsername() + " on " + folder.getName() + " to " + accessMode.name();

            logInfo("FoldersAPI#setPermission - permission changed by [Account: %s @ %s], Folder: %s, Target: %s, New permission: %s",
                    account.getDisplayName(), req.getRemoteAddr(), folder.getName(), targetAccount.getUsername(), accessMode.name());
        }
        // Both paths finish through sendResponse with the folder ID and the message built above.
        sendResponse(res, folder.getInfo(), message);
    }

    /**
     * Only the stored settings change; nothing is moved on disk. Settings stored in federation are
     * reported as not found. An unchanged path gives "unchanged" and an occupied path gives 409.
     */
    private void setBasePath1(HttpServletRequest req, HttpServletResponse res, String folderID, Path basePath) throws IOException {
        final FolderSettingsDao folderSettingsDao = getDAOProvider().getFolderSettingsDAO();
        FolderSettings folderSettings = folderSettingsDao.findByID(folderID);

        if (folderSettings == null || folderSettings.isStoredInFederation()) {
            sendMessageWithStatus(req, res, t(req, API_FOLDER_NOT_FOUND), StatusCode.NOT_FOUND);
            return;
        }
        String currentPath = folderSettings.getStoragePathAsString();
        if (currentPath != null && currentPath.equals(basePath.toString())) {
            sendMessageWithStatus(req, res, t(req, "api.data_unchanged"), StatusCode.OK);
            return;
        } else {
            if (isLocationOccupied(folderSettings.getFolder(), basePath,
                getController().getFolderRepository())) {
                sendMessageWithStatus(req, res, t(req,
                    "folder.unable_change_physical_path",
                    basePath.toString()), StatusCode.CONFLICT);
            } else {
                folderSettings.setBasePath(basePath.toString());
                getDAOProvider().getFolderSettingsDAO().store(folderSettings);
                sendMessageWithStatus(req, res, t(req, "api.data_updated"), StatusCode.OK);
            }
        }
    }

    /**
     * Compares the absolute physical directory as a string with the requested path. On a change it
     * checks occupancy, then moves the folder through transferFolder. A failed transfer gives 400.
     */
    private void setBasePath0(HttpServletRequest req, HttpServletResponse res,
                              Folder folder, Path basePath) throws IOException {
        final Path currentPath = folder.getPhysicalDir().toAbsolutePath();
        if (currentPath.toString().equals(basePath.toString())) {
            sendMessageWithStatus(req, res, t(req,
                "api.data_unchanged"), StatusCode.OK);
        } else {
            final FolderRepository folderRepository = getController().getFolderRepository();
            if (isLocationOccupied(folder.getInfo(), basePath,
                folderRepository)) {
                sendMessageWithStatus(req, res, t(req,
                    "folder.unable_change_physical_path",
                    basePath.toString()), StatusCode.CONFLICT);
            } else if (transferFolder(folder, folderRepository, basePath)) {
                sendMessageWithStatus(req, res, t(req, "api.data_updated"),
                    StatusCode.OK);
            } else {
                sendMessageWithStatus(req, res, t(req,
                    "folder.unable_change_physical_path",
                    basePath.toString()), StatusCode.BAD_REQUEST);
            }
        }
    }

    /**
     * Builds the whole form from request parameters, with only the description passed through
     * HtmlSanitizer, and writes it to lp<id>.json. The result set is sent to the client first and
     * the file is written afterwards.
     */
    private void storeForm(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        final Folder folder = getFolder(req);
        final Account account = getAccount();
        logAPI("FoldersAPI#storeUploadForm - called by [Account : %s : %s] Folder : %s", account.getDisplayName(), req.getRemoteAddr(), folder);
        final String heading = req.getParameter("heading");
        final String details = req.getParameter("description");
        final String urlRecipients = req.getParameter("mails");
        final String uploadFormPassword = req.getParameter("password");
        final boolean notifyOwner = Boolean.parseBoolean(req.getParameter("notifyOwner"));
        final boolean notifyAdmins = Boolean.parseBoolean(req.getParameter("notifyAdmins"));
        final boolean notifyOthers = Boolean.parseBoolean(req.getParameter("notifyAdditional"));
        final String message = "";
        final String expirationDate = req.getParameter("validTill");
        try {
            Path metaFile = folder.getSystemSubDir()
                    .resolve("lp" + folder.getId() + ".json");
            boolean exists = Files.exists(metaFile);

            // The form's url points at preparefilelink with this folder's id, built by getURL.
            String url = getURL("preparefilelink?folderID=" + folder.getId());
            JSONObject uploadFormJSONObject = new JSONObject();
            uploadFormJSONObject.put("folderID", folder.getId());
            uploadFormJSONObject.put("heading", heading);
            uploadFormJSONObject.put("description", HtmlSanitizer.sanitize(details));
            uploadFormJSONObject.put("url", url);
            uploadFormJSONObject.put("mails", urlRecipients);
            uploadFormJSONObject.put("password", uploadFormPassword);
            uploadFormJSONObject.put("notifyOwner", notifyOwner);
            uploadFormJSONObject.put("notifyAdmins", notifyAdmins);
            uploadFormJSONObject.put("notifyAdditional", notifyOthers);
            // validTill is stored only when non-blank. Because the whole file is rewritten, an
            // update without it removes any earlier expiry.
            if (StringUtils.isNotBlank(expirationDate)) {
                uploadFormJSONObject.put(EXPIRATION_DATE, expirationDate);
            }
            sendResultSet(req, res, uploadFormJSONObject);

            // Files.write creates or truncates the file as UTF-8. The system subdirectory must
            // already exist, otherwise the IOException propagates.
            Files.write(metaFile, uploadFormJSONObject.toString().getBytes(StandardCharsets.UTF_8));
            logInfo("FoldersAPI#storeUploadForm - upload form %s by [Account: %s @ %s] for Folder: %s/%s",
                    exists ? "updated" : "created", account.getDisplayName(), req.getRemoteAddr(), folder.getName(), folder.getId());
        } catch (JSONException e) {
            logAPI("Failed to write JSON file for folder upload form. Folder: %s", folder);
            sendMessageWithStatus(req, res, t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Shared permission check: false with no account or no folder, otherwise whether the account
     * holds the FolderPermission for the given mode on the folder.
     */
    private boolean isLoggedInAndHasAccess(HttpServletRequest req, AccessMode accessMode) {
        Account acc = getAccount();
        if (acc == null) {
            return false;
        }
        Folder folder = getFolder(req);
        if (folder == null) {
            return false;
        }
        return acc.hasPermission(FolderPermission.get(folder.getInfo(), accessMode));
    }
}
