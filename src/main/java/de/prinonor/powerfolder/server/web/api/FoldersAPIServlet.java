/*
 * Serves the folder part of the web API: creating, deleting, leaving, renaming, blocking and
 * moving folders, upload forms, archive purging and version limits, lock status and storage
 * quotas, alongside the action objects registered in the constructor. GET and POST both go to
 * callAction, and each public handler has a same-named predicate ending in Allowed that checks the
 * logged-in account, mostly through isLoggedInAndHasAccess. purgeAllowed stores an archive path in
 * a request attribute that purge then reads, so the predicate must run first. Private helpers
 * restore archived folders from a permission snapshot JSON and migrate legacy Members_*.csv files
 * into that JSON.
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
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderAdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.archive.FolderArchiveService;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.archive2.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.clientserver.ServerFolderService;
import de.prinonor.powerfolder.server.db.FileLinkDAO;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.web.security.HtmlSanitizer;
import de.prinonor.powerfolder.server.web.api.folder.GetAllAction;
import de.prinonor.powerfolder.server.web.api.folder.GetFilesAction;
import de.prinonor.powerfolder.server.web.api.folder.GetMembersAction;
import de.prinonor.powerfolder.server.web.api.folder.InheritanceStatusAction;
import de.prinonor.powerfolder.server.web.api.folder.InterruptInheritanceAction;
import de.prinonor.powerfolder.server.web.api.folder.InviteAction;
import de.prinonor.powerfolder.server.web.api.folder.MoveAction;
import de.prinonor.powerfolder.server.web.api.folder.RebuildIndexAction;
import de.prinonor.powerfolder.server.web.api.folder.RestoreAction;
import de.prinonor.powerfolder.server.web.api.folder.RestoreAllAction;
import de.prinonor.powerfolder.server.web.api.folder.RestoreInheritanceAction;
import de.prinonor.powerfolder.server.web.api.folder.ScanAction;
import de.prinonor.powerfolder.server.web.api.folder.SearchSchemaAction;
import de.prinonor.powerfolder.server.web.api.folder.SearchSuggestAction;
import de.prinonor.powerfolder.server.web.api.folder.SetModeratedAction;
import de.prinonor.powerfolder.server.web.api.folder.SetPermissionAction;
import de.prinonor.powerfolder.server.web.api.folder.SetTagsAction;
import de.prinonor.powerfolder.server.web.api.folder.ShareAction;
import de.prinonor.powerfolder.server.web.api.folder.SubFolderNavigation;
import de.prinonor.powerfolder.server.web.api.folder.TagSuggestAction;
import de.prinonor.powerfolder.server.web.api.folder.TagSuggestAllAction;
import de.prinonor.powerfolder.server.web.api.folder.UnshareAction;
import de.prinonor.powerfolder.server.web.core.RequestContext;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.stream.Collectors;


import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

/**
 * API for folders
 */
public class FoldersAPIServlet extends AbstractAPIServlet {

    public static final String ACTION_REMOVE_FOLDER = "removeFolder";
    public static final String ACTION_LEAVE_FOLDER = "leave";
    /**
     * JSON key for the upload form's expiry: storeForm writes the validTill parameter under it,
     * and getUploadForm reads it back to decide whether the stored form is still valid.
     */
    private static final String EXPIRATION_DATE = "expiration_date";
    private static final String FOLDER_ID_PARAM_NAME = "ID";

    // Start: Messages displayed to end-user
    private static final String API_FOLDER_NOT_FOUND = "api.folder_not_found";
    /**
     * Message keys, not texts: each is passed through t(request, key) so the caller receives
     * localized wording.
     */
    private static final String API_ILLEGAL_CHARACTERS = "api.illegal_characters";
    private static final String API_PERMISSION_DENIED = "api.permission_denied";
    private static final String API_SERVER_NOT_FOUND = "api.server_not_found";

    private static final String API_PERMISSION_NOT_FOUND = "api.permission_not_found";

    private static final String API_FILE_NOT_FOUND = "api.file_not_found";

    private static final String API_FOLDER_BLOCKED = "api.folder_blocked";
    private static final String API_FOLDER_UNBLOCKED = "api.folder_unblocked";

    private static final String API_NOT_ALLOWED = "api.not_allowed";

    // End: Messages displayed to end-user

    public static final String ARCHIVED_FOLDER_PATH = "archivedFolderPath";
    public static final String OWNED_BY_ME = "ownedbyme";

    /**
     * Resolved once when the servlet is built and shared by every request; getInfo, block and
     * unblock read and store folder settings through it.
     */
    private final FolderSettingsDAO fsDAO = getDAOProvider().getFolderSettingsDAO();
    private final SecurityService securityService = getService(SecurityService.class);

    /**
     * Each registered action object handles one more request action on top of the handler methods
     * declared in this class.
     */
    public FoldersAPIServlet(Controller controller) {
        super(controller);
        addAction(new GetAllAction(getController()));
        addAction(new GetFilesAction(getController()));
        addAction(new RebuildIndexAction(getController()));
        addAction(new ScanAction(getController()));
        addAction(new GetMembersAction(controller));
        addAction(new RestoreAction(getController()));
        addAction(new RestoreAllAction(getController()));
        addAction(new ShareAction(getController()));
        addAction(new UnshareAction(getController()));
        addAction(new InterruptInheritanceAction(getController()));
        addAction(new RestoreInheritanceAction(getController()));
        addAction(new InheritanceStatusAction(getController()));
        addAction(new SetTagsAction(getController()));
        addAction(new TagSuggestAction(getController()));
        addAction(new TagSuggestAllAction(getController()));
        addAction(new SearchSchemaAction(getController()));
        addAction(new SearchSuggestAction(getController()));
        addAction(new SetPermissionAction(getController()));
        addAction(new InviteAction(getController()));
        addAction(new SetModeratedAction(getController()));
        addAction(new MoveAction(getController()));
    }

    @Override
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        // Both HTTP methods share one dispatch path, so every action here can be called with
        // either GET or POST.
        callAction(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {
        callAction(request, response);
    }

    // Get lock status for web-edit feature ///////////////////////////////
    public boolean getLockStatusAllowed(HttpServletRequest request,
                                        HttpServletResponse response)
    {
        // Reading lock state only needs READ access on the folder that the request path resolves
        // to.
        return isLoggedInAndHasAccess(request, AccessMode.READ);
    }

    /**
     * Answers with {"Result":[...]} holding at most one entry for the named file; the array stays
     * empty when the file is neither locked nor syncing, and the client has to treat that as "no
     * status".
     */
    public void getLockStatus(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        Folder folder = getFolder(request);
        if (folder == null) {
            notFound(request, response, "Folder");
            return;
        }

        // The file is given by name plus an optional directory; with directory "docs" and fileName
        // "a.txt" the lookup name becomes "docs/a.txt".
        String fileName = request.getParameter("fileName");
        String subdir = getDirectoryPathFromRequest(request);
        if (StringUtils.isNotBlank(subdir)) {
            fileName = subdir + '/' + fileName;
        }

        // The looked-up instance is resolved against the repository to the locally known entry; a
        // null here means the folder has no record of that file, answered with 404.
        FileInfo fileInfo = FileInfoFactory.lookupInstance(folder.getInfo(), fileName).getLocalFileInfo(getController().getFolderRepository());
        if (fileInfo == null) {
            notFound(request, response, "File");
            return;
        }

        // Directories carry no lock or edit state, so they are refused as not found.
        if (fileInfo.isDiretory()) {
            notFound(request, response, "File is directory");
            return;
        }

        try {
            JSONWriter writer = new JSONWriter(response.getWriter())
                    .object().key("Result").array();
            // status stays null unless one of the branches below sets it; locked marks that the
            // lock belongs to this server or a connected server node.
            String status = null;
            boolean locked = false;
            // A lock by anyone else is reported as "locked"; a lock held by this node, or by any
            // known node that is a server, is reported as "edit", since the server side holds the
            // file for web editing.
            if (fileInfo.isLocked(getController())) {
                Lock lock = fileInfo.getLock(getController());
                if (lock != null) {
                    status = "locked";
                    if (lock.getMemberInfo().equals(getController().getMySelf().getInfo())) {
                        status = "edit";
                        locked = true;
                    }
                    for (Member member : getController().getNodeManager().getNodesAsCollection()) {
                        if (member.isServer() && member.getInfo().equals(lock.getMemberInfo())) {
                            status = "edit";
                            locked = true;
                        }
                    }
                }
            } else {
                // Only an unlocked file can be reported as "syncing"; a locked file keeps its lock
                // status even while it syncs.
                if (SyncStatus.of(getController(), fileInfo) == SyncStatus.SYNCING) {
                    status = "syncing";
                }
            }
            if (status != null) {
                writer.object()
                        .key("relativeName").value(fileInfo.getRelativeName())
                        .key("webSyncStatus").value(status);
                // The lock is fetched again here because the syncing branch never read it; if it
                // is null the lock fields are left out of the entry.
                Lock lock = fileInfo.getLock(getController());
                if (lock != null) {
                    writer.key("lockUsername").value(lock.getAccountDisplayName());
                    // The device nick is blanked for server-held locks and for locks without
                    // member info, so only locks by other devices show a device name.
                    writer.key("lockDeviceName").value(locked || lock.getMemberInfo() == null ? "" : lock.getMemberInfo().getNick());
                    // Creation time is sent as epoch milliseconds, or 0 when the lock has no
                    // creation date.
                    writer.key("lockCreated").value(lock.getCreated() != null ? lock.getCreated().getTime() : 0L);
                }
                writer.endObject();
            }
            writer.endArray().endObject();

            response.flushBuffer();
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    // The directory of the file named by "fileName": the "directory" parameter, else the path in the URL
    private String getDirectoryPathFromRequest(HttpServletRequest request) {
        String directory = request.getParameter("directory");
        // Only a missing parameter falls back to the URL path; an empty "directory" value is
        // returned as is and then treated as blank by getLockStatus.
        return directory != null ? directory
            : RequestContext.forServletRequest(request).getRelativePath();
    }

    //////////// Tree actions //////////

    /**
     * Creates a directory with the given name in the addressed folder.
     *
     * @apiParam {String} dirName Name of the new directory
     *
     * @apiSuccess (201) Directory created, returned as "file"
     *
     * @apiError (400) dirName not set
     * @apiError (406) Illegal characters in dirName
     * @apiError (404) Folder or file not found
     * @apiError (409) Directory already exists
     */
    public boolean createSubdirAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Creating a directory changes folder content, so READ_WRITE on the folder is required.
        return isLoggedInAndHasAccess(request, AccessMode.READ_WRITE);
    }

    /**
     * Validates the name, resolves the target directory on disk under the addressed entry, creates
     * it, lets the owning folder scan it so it gets a database row, and answers 201 with the new
     * entry as "file".
     */
    public void createSubdir(HttpServletRequest request,
                            HttpServletResponse response) throws IOException {

        Account account = getAccount();
        Folder folder = getFolder(request);
        String dirName = request.getParameter("dirName");

        if (folder == null) {
            sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND),
                    StatusCode.NOT_FOUND);
            return;
        }

        // Checks run in a fixed order: folder, then blank name (400), then illegal characters
        // (406), so a blank name is reported before any character check.
        if (StringUtils.isBlank(dirName)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
                    StatusCode.BAD_REQUEST);
            return;
        }
        if (PathUtils.containsInvalidChar(dirName)) {
            sendMessageWithStatus(request, response, t(request, API_ILLEGAL_CHARACTERS),
                    StatusCode.NOT_ACCEPTABLE);
            return;
        }

        logAPI("FoldersAPI#createSubDir - called by [" + (account != null ? account.getDisplayName() : "no account") + " @ " +
                request.getRemoteAddr() + "] created Subdir with Name: " +
                "" + dirName + " in Folder: " + folder.getName());

        // The creator is only recorded for a valid account; otherwise the new directory entry
        // carries a null account.
        AccountInfo accountInfo;
        if (account != null && account.isValid()) {
            accountInfo = account.createInfo();
        } else {
            accountInfo = null;
        }

        // fileInfo exists? //////////////////////////////////

        FileInfo fileInfo = getFileInfo(request);
        // The addressed entry is the parent the new directory is created under; without it nothing
        // can be resolved on disk.
        if (fileInfo == null) {
            sendMessageWithStatus(request, response, "File not found",
                    StatusCode.NOT_FOUND);
            return;
        }

        // Create
        Path newDirPath = fileInfo.getDiskFile(getController().getFolderRepository()).resolve(PathUtils.removeInvalidFilenameChars(dirName));
        // make sure the folder that actually owns this path is mounted (it
        // may differ from the addressed one)
        mountSubFolderHolding(request, folder);
        // Asked only after mounting, so a subfolder enclosing the requested path is already loaded
        // and becomes the folder that stores the new directory's row.
        Folder pathFolder = RequestContext.forServletRequest(request).getPathFolder(true);

        // The entry is built before the disk check so that scanDirectory and the JSON answer work
        // on the same DirectoryInfo instance.
        DirectoryInfo newDirInfo = (DirectoryInfo) FileInfoFactory.newFile(pathFolder, newDirPath, null,
                getController().getMySelf().getInfo(), accountInfo, null, true, null);

        //check if directory already exists
        if (Files.notExists(newDirPath)) {
            // createDirectories also creates any missing parent directories along the path.
            Files.createDirectories(newDirPath);
            // Scanning registers the new directory with the folder; without it the directory
            // exists on disk but is not known to the folder's database.
            pathFolder.scanDirectory(newDirInfo, newDirPath);

            // warn if the scan stored no row for the new directory
            if (pathFolder.getFile(newDirInfo) == null) {
                logWarning(pathFolder + ": created " + newDirPath
                        + " on disk, but no row was stored for it - it will not appear in any listing. Addressed folder: "
                        + folder);
            } else if (isInfo()) {
                logInfo(pathFolder + ": created directory " + newDirInfo.getRelativeName()
                        + (pathFolder.equals(folder) ? "" : ", addressed through " + folder));
            }

            try {
                // The status is set to 201 before the body is written; the body repeats the code
                // and its enum name beside the message and the converted "file" entry.
                ClientRequests.setJsonResponseHeaders(response);
                response.setStatus(StatusCode.CREATED.getCode());
                FileInfoJSONConverter converter = new FileInfoJSONConverter(getController());
                JSONWriter writer = new JSONWriter(response.getWriter())
                        .object()
                        .key("message").value(t(request, "api.data_created"))
                        .key("statusCode").value(StatusCode.CREATED.getCode())
                        .key("statusName").value(StatusCode.CREATED.name())
                        .key("file");
                converter.write(writer, newDirInfo);
                writer.endObject();
                response.flushBuffer();
            } catch (JSONException e) {
                sendMessageWithStatus(request, response, t(request, "api.server_error"),
                        StatusCode.INTERNAL_SERVER_ERROR);
            }
        } else {
            // An existing directory with that name leaves the disk untouched and answers 409.
            sendMessageWithStatus(request, response, t(request, "api.already_exists"),
                    StatusCode.CONFLICT);
        }
    }

    // mounts the subfolder enclosing the requested path, if it differs from
    // the addressed folder
    private void mountSubFolderHolding(HttpServletRequest request, Folder folder) {
        // No-op when the folder is null or the request has no relative path; otherwise it looks
        // for a subfolder enclosing that path.
        String sub = RequestContext.forServletRequest(request).getRelativePath();
        if (folder == null || StringUtils.isBlank(sub)) {
            return;
        }
        FolderInfo sf = FolderInfo.findEnclosingSubFolder(Collections.emptyList(), folder.getInfo(), sub);
        // Only a found subfolder that is not the addressed folder itself is mounted, so the
        // addressed folder is never mounted again here.
        if (sf != null && !sf.equals(folder.getInfo())) {
            Server.getInstance(getController()).getFolderMounter().mountFolder(sf);
        }
    }

    ////////////// Rename //////////////

    public boolean renameAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Renaming requires ADMIN access on the folder.
        return isLoggedInAndHasAccess(request, AccessMode.ADMIN);
    }

    public void rename(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Folder folder = getFolder(request);
        logInfo(
            "FoldersAPI#rename - called by [Account : " + getAccount().getDisplayName()
                + " @ " + request.getRemoteAddr() + "] ID : " + folder.getId()
                + " new name: " + request.getParameter("newName"));
        // check for system labels
        if (folder.getName().startsWith("$")) {
            // Folders whose name starts with "$" are refused with 403, whatever name is requested.
            sendMessageWithStatus(request, response, t(request, "api.action_not_allowed"),
                StatusCode.FORBIDDEN);
            return;
        }

        // check for missing parameters
        String newName = request.getParameter("newName");
        if (StringUtils.isBlank(newName)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
                StatusCode.BAD_REQUEST);
            return;
        }
        // The name is trimmed after the blank check, so "  Reports " is stored as "Reports" while
        // "   " is rejected as missing.
        newName = newName.trim();

        // check for invalid name
        if (PathUtils.containsInvalidChar(newName)) {
            sendMessageWithStatus(request, response, t(request, API_ILLEGAL_CHARACTERS),
                StatusCode.NOT_ACCEPTABLE);
            return;
        }
        // rename
        boolean success = getService(FolderService.class).renameFolder(folder.getInfo(), newName);
        // A false result from the folder service is answered with 409 and the generic server-error
        // text.
        if (!success) {
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
                StatusCode.CONFLICT);
            return;
        }

        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    ///////////////////// Folder Info ////////////////////////

    public boolean getInfoAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // READ access is enough; without it, navigation access is checked as a second way in.
        if (isLoggedInAndHasAccess(request, AccessMode.READ)) {
            return true;
        }
        // users with navigation access to the folder may load it as well
        return hasNavigationAccess(request);
    }

    /**
     * True only when an account is logged in, the folder is loaded and the navigation rule grants
     * that account access to the folder.
     */
    private boolean hasNavigationAccess(HttpServletRequest request) {
        Account account = getAccount();
        Folder folder = getFolder(request);
        return account != null && folder != null
                && SubFolderNavigation.hasNavigationAccess(getController(), account, folder.getInfo());
    }

    /**
     * Writes a single folder as JSON with its statistics, loaded for a one-element list holding
     * just this folder.
     */
    public void getInfo(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Account account = getAccount();
        Folder folder = getFolder(request);
        if (folder == null) {
            sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND),
                StatusCode.NOT_FOUND);
            return;
        }
        logAPI(
            "FoldersAPI#getInfo - called by [Account : " + getAccount().getDisplayName()
                + " @ " + request.getRemoteAddr() + "] ID : " + folder.getId());

        try {
            Map metaDatas = fsDAO.getStatisticInfo(Arrays.asList(folder.getInfo()));
            FolderJSONConverter converter = new FolderJSONConverter(getController());
            converter.writeSingle(new JSONWriter(response.getWriter()), folder.getInfo(), account, metaDatas);
        } catch (JSONException e) {
            // A JSON failure is rethrown as IOException, so no JSON error message is sent for it.
            throw new IOException(e);
        }
        // The writer is closed before flushing, which ends the response body after the single
        // folder object.
        response.getWriter().close();
        response.flushBuffer();
    }

    /// //////////// Upload Form section /////////////////////

    public boolean createUploadFormAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Every upload form operation, including reading it, requires ADMIN access on the folder.
        return isLoggedInAndHasAccess(request, AccessMode.ADMIN);
    }

    public void createUploadForm(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        // Creating and updating share storeForm, which overwrites any stored form, so both calls
        // behave the same.
        storeForm(request, response);
    }

    public boolean updateUploadFormAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        return isLoggedInAndHasAccess(request, AccessMode.ADMIN);
    }

    public void updateUploadForm(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        storeForm(request, response);
    }

    public boolean getUploadFormAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        return isLoggedInAndHasAccess(request, AccessMode.ADMIN);
    }

    /**
     * Returns the stored upload form JSON, or an empty object when the feature is off, no form
     * file exists or the stored form has expired.
     */
    public void getUploadForm(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Account account = getAccount();
        Folder folder = getFolder(request);

        logAPI("FoldersAPI#getUploadForm - called by [Account : " + "%s @ %s], " +
                "Folder : %s", account.getDisplayName(), request.getRemoteAddr(), folder);

        try {
            JSONObject json = null;
            if (ConfigurationServerEntry.FOLDER_UPLOAD_FORM_ENABLED.getValueBoolean(getController())) {
                // The form lives in the folder's system subdirectory as "lp" + folder ID +
                // ".json", the same path storeForm writes and removeUploadForm deletes.
                Path path = folder.getSystemSubDir().resolve("lp" + folder.getId() + ".json");
                if (Files.exists(path)) {
                    String content = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
                    json = new JSONObject(content);
                } else {
                    json = new JSONObject();
                }
            } else {
                json = new JSONObject();
            }

            // parse the expiration date, falling back to the current date
            if (json.has(EXPIRATION_DATE)) {
                Date expirationDate = new Date(System.currentTimeMillis());
                try {
                    expirationDate = Format.parseDateCanonical(json.get(EXPIRATION_DATE).toString());
                    if (expirationDate.before(new Date(System.currentTimeMillis()))) {
                        json = new JSONObject();
                    }
                } catch (JSONException | ParseException e) {
                }
            }

            // sendResultSet answers with the JSON object, which is empty for a disabled, missing
            // or expired form.
            sendResultSet(request, response, json);

        } catch (JSONException e) {
            logWarning("Failed to read JSON file for folder upload form. Folder: "
                + folder.getName() + "/" + folder.getId() + ". " + e, e);
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
                StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean removeUploadFormAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        return isLoggedInAndHasAccess(request, AccessMode.ADMIN);
    }

    /**
     * Deletes every file link stored for the folder and then the form file; the form is reported
     * deleted even when no file existed.
     */
    public void removeUploadForm(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Account account = getAccount();
        Folder folder = getFolder(request);
        Path jsonPath = folder.getSystemSubDir().resolve("lp" + folder.getId() + ".json");

        FileLinkDAO fileLinkDAO = getDAOProvider().getFileLinkDAO();
        // All links found for the folder are deleted one by one; the log line is only written when
        // at least one was removed.
        Collection<FileLink> fileLinksOfFolder = fileLinkDAO.findWithFolder(folder.getInfo());
        for (FileLink fileLink : fileLinksOfFolder) {
            fileLinkDAO.delete(fileLink);
        }
        if (!fileLinksOfFolder.isEmpty()) {
            logAPI(Level.INFO, "FoldersAPI#removeUploadForm - " + folder.getName() + ": Deleted " + fileLinksOfFolder.size() + " file link(s) of the folder by [" + account + " @ " + request.getRemoteAddr() + "]");
        }
        try {
            // deleteIfExists succeeds when the file is already gone, so calling this twice answers
            // 200 both times.
            Files.deleteIfExists(jsonPath);
            logAPI(Level.INFO, "FoldersAPI#removeUploadForm - upload form deleted by " +
                    "[Account: %s @ %s] for Folder: %s/%s",
                account.getDisplayName(), request.getRemoteAddr(),
                folder.getName(), folder.getId());
            sendMessageWithStatus(request, response, t(request, "api.data_deleted"),
                StatusCode.OK);
        } catch (IOException e) {
            logWarning("Failed to delete upload form meta data file " + jsonPath, e);
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
                StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /// //////////// Account permission section /////////////////////

    public boolean getAccountsAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Listing account permissions needs READ access on the folder.
        return isLoggedInAndHasAccess(request, AccessMode.READ);
    }

    public void getAccounts(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Account account = getAccount();
        Folder folder = getFolder(request);

        logAPI("FolderAPI#getAccounts - called by [Account : " + "%s @ %s], " +
                "Folder : %s", account.getDisplayName(), request.getRemoteAddr(), folder);

        try {
            JSONWriter jsonWriter = new JSONWriter(response.getWriter());
            FolderJSONConverter folderConverter = new FolderJSONConverter(getController());
            // The converter writes the folder's account permissions straight to the response
            // writer, which is closed and flushed afterwards.
            folderConverter.writeAccountPermissions(jsonWriter, folder.getInfo());

            response.getWriter().close();
            response.flushBuffer();
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
                StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    @Deprecated
    public boolean removeAllAccountsAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Removing every account's permission requires ADMIN access on the folder.
        return isLoggedInAndHasAccess(request, AccessMode.ADMIN);
    }

    public void removeAllAccounts(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        Folder folder = getFolder(request);
        Account account = getAccount();

        logAPI("FolderAPI#removeAllAccounts - called by [Account : " + "%s @ %s], " +
                "Folder : %s", account.getDisplayName(), request.getRemoteAddr(), folder);

        // Only accounts holding a permission on this folder are loaded; each has all its
        // permissions on the folder revoked, and all are stored in one call. Groups are not
        // touched.
        Collection<Account> folderAccounts = getDAOProvider().getAccountDAO()
            .findWithFolderPermission(folder.getInfo());

        for (Account folderAccount : folderAccounts) {
            folderAccount.revokeAllFolderPermission(folder.getInfo());
        }
        getDAOProvider().getAccountDAO()
            .store(folderAccounts.toArray(new Account[0]));


        sendMessageWithStatus(request, response, t(request, "api.data_deleted"), StatusCode.OK.getCode());
    }

    ///////////// Folder actions ////////////////////

    private AccessMode changeArchiveAccessMode() {
        // The access mode needed to change archive settings is configurable; fromString receives
        // the entry's default value as fallback.
        String access = ConfigurationServerEntry.SECURITY_FOLDER_CHANGE_ARCHIVE_PERMISSION.getValue(getController());
        String fallback = ConfigurationServerEntry.SECURITY_FOLDER_CHANGE_ARCHIVE_PERMISSION.getDefaultValue();
        return AccessMode.fromString(access, fallback);
    }

    /**
     * Admins and holders of the configured archive access mode may purge a loaded folder's
     * archive; when the folder is not loaded, an archived folder of that ID is looked up instead.
     */
    public boolean purgeAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        Account account = getAccount();
        if (account == null) {
            return false;
        }

        Folder folder = getFolder(request);
        if (folder != null) {
            return account.hasPermission(AdminPermission.INSTANCE) ||
                account.hasPermission(FolderPermission.get(folder.getInfo(), changeArchiveAccessMode()));
        }

        // This call stores the archive path as a request attribute, which purge needs; purge
        // answers 404 when no path was stored.
        return resolveArchivedFolder(request, getFolderID(request), account);
    }

    /**
     * Resolves an archived (permanently deleted) folder into the request by id.
     * Admins may reach any archived folder, regular members only their own.
     */
    private boolean resolveArchivedFolder(HttpServletRequest request, String id,
        Account account)
    {
        // A blank ID cannot match any archive, so it is refused before the archiver is asked.
        if (StringUtils.isBlank(id)) {
            return false;
        }

        // Admins search all archives; other accounts only their own, so a member cannot purge
        // another account's archived folder.
        Map<FolderInfo, Path> archivedFolders = account.hasPermission(AdminPermission.INSTANCE)
            ? getFolderArchiver().findAllArchives(id)
            : getFolderArchiver().findArchivesOfAccount(account, id);
        for (Map.Entry<FolderInfo, Path> entry : archivedFolders.entrySet()) {
            // The ID must match exactly; only the first matching entry's path is stored.
            if (id.equals(entry.getKey().getId())) {
                request.setAttribute(ARCHIVED_FOLDER_PATH, entry.getValue());
                return true;
            }
        }

        return false;
    }

    /**
     * A loaded folder has its file archive purged; otherwise the whole archived folder whose path
     * purgeAllowed stored is removed.
     */
    public void purge(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        Account account = getAccount();
        Folder folder = getFolder(request);
        if (folder != null) {
            purgeFileArchive(request, response, folder, account);
        } else {
            purgeArchivedFolder(request, response, account);
        }
    }

    private void purgeFileArchive(HttpServletRequest request,
        HttpServletResponse response, Folder folder, Account account)
        throws IOException
    {
        logAPI("FolderAPI#purge - called by [Account : " + "%s @ %s], " +
                "Folder : %s", account.getDisplayName(), request.getRemoteAddr(), folder);

        try {
            // The folder service for this folder is asked to purge; a failed remote call is logged
            // and answered with 500.
            getFolderService(folder.getInfo()).purgeArchive(folder.getInfo());
            sendMessageWithStatus(request, response, t(request, "api.data_deleted"),
                StatusCode.OK);
        } catch (RemoteCallException rce) {
            logAPI("Cannot purge folder %s", folder);
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
                StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    private void purgeArchivedFolder(HttpServletRequest request,
        HttpServletResponse response, Account account) throws IOException
    {
        // The path is only present when purgeAllowed resolved an archived folder for this request.
        Path path = (Path) request.getAttribute(ARCHIVED_FOLDER_PATH);
        if (path == null) {
            notFound(request, response, "folder");
            return;
        }

        logAPI("FolderAPI#purge - called by [Account : " + "%s @ %s], " +
                "Archive : %s", account.getDisplayName(), request.getRemoteAddr(), path);

        // The archiver reports success as a boolean; false is answered with 500.
        if (getFolderArchiver().purgeArchive(path)) {
            sendMessageWithStatus(request, response, t(request, "api.data_deleted"),
                StatusCode.OK);
        } else {
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
                StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    private FolderArchiveService getFolderArchiver() {
        return Server.getInstance(getController()).getFolderArchiveService();

    }

    public boolean setVersionsAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Admins pass at once; everyone else needs the configured archive access mode on the
        // folder.
        Account account = getAccount();
        if (account != null && account.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }

        return isLoggedInAndHasAccess(request, changeArchiveAccessMode());
    }

    public void setVersions(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        Folder folder = getFolder(request);
        Account account = getAccount();

        logAPI("FolderAPI#setVersions - called by [Account : " + "%s @ %s], " +
                "Folder : %s", account.getDisplayName(), request.getRemoteAddr(), folder);

        Integer versions;
        try {
            // Integer.valueOf throws NumberFormatException for a missing or non-numeric value,
            // caught as RuntimeException and answered with 400.
            versions = Integer.valueOf(request.getParameter("versions"));
        } catch (RuntimeException e) {
            sendMessageWithStatus(request, response,
                t(request, "api.missing_parameters", "versions"), StatusCode.BAD_REQUEST);
            return;
        }

        try {
            // The parsed number becomes the folder's archive mode, sent to the folder service
            // responsible for it.
            getFolderService(folder.getInfo()).setArchiveMode(folder.getInfo(), versions);
            sendMessageWithStatus(request, response, t(request, "api.data_updated"),
                StatusCode.OK);
        } catch (RemoteCallException rce) {
            logAPI("Cannot set versions for folder %s", folder);
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
                StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean deleteAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Deleting requires READ_WRITE on the folder.
        return isLoggedInAndHasAccess(request, AccessMode.READ_WRITE);
    }

    public void delete(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Folder folder = getFolder(request);
        Account account = getAccount();
        // The command runs on this server unless serverID names another node; an unknown node
        // gives null and ends in the not-found branch.
        String sn = request.getParameter("serverID");
        Member server = getController().getMySelf();
        if (StringUtils.isNotBlank(sn)) {
            server = getController().getNodeManager().getNode(sn);
        }

        // Another node must be completely connected; otherwise the not-found message is sent,
        // still with status 200.
        if (null != server && (server.isMySelf() || server.isCompletelyConnected())) {
            logAPI("FolderAPI#delete - called by [Account : " + "%s @ %s], " +
                    "Folder : %s", account.getDisplayName(), request.getRemoteAddr(), folder);

            // execute action on commanding server
            try {
                FolderService folderService = ServiceRegistry.getRemoteService(getController(), server, FolderService.class);
                // Data is deleted unless the parameter is exactly "0": absent gives true, "0"
                // gives false, "false" gives true.
                boolean deleteData = request.getParameter("deleteData") == null || !request.getParameter("deleteData").equals("0");
                folderService.removeFolder(folder.getInfo(), deleteData, true);
            } catch (RemoteCallException e) {
                sendMessageWithStatus(request, response,
                    t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
                return;
            }
            sendMessageWithStatus(request, response, t(request, "api.data_deleted"),
                StatusCode.OK);
        } else {
            sendMessageWithStatus(request, response, t(request, API_SERVER_NOT_FOUND),
                StatusCode.OK);

        }
    }

    // Blocking access to folder

    public boolean blockAllowed(HttpServletRequest request,
                                HttpServletResponse response)
    {
        // Blocking is limited to server administrators.
        return hasServerAdminPermission();
    }

    public void block(HttpServletRequest request,
                      HttpServletResponse response) throws IOException {

        Account acc = getAccount();

        // Both block and unblock only work when folders are mounted dynamically; otherwise an
        // error is sent and nothing changes.
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController())) {
            sendError(request, response,
                    "This call is only supported when folders.mount.dynamic=true is set in config");
            return;
        }

        String folderId = getFolderID(request);
        // Folder settings are looked up by ID; an unknown ID is answered with 404.
        FolderSettings setting = fsDAO.findByID(folderId);

        if (setting == null) {
            sendError(request, response, "Not found", StatusCode.NOT_FOUND.getCode());
            return;
        }

        // Blocking an already blocked folder stores nothing and still answers success, so
        // repeating the call is harmless.
        if (!setting.isBlocked()) {
            setting.block();
            fsDAO.store(setting);
            // After the block is stored, a loaded folder is unmounted so it stops serving; an
            // unloaded folder only gets the stored block.
            Folder folder = getFolder(request);
            if (folder != null) {
                Server.getInstance(getController()).getFolderMounter().unmountFolder(folder);
            }
            logInfo(acc + ": Blocked access (" + setting.getBlocks() + ") to " + setting.getFolder());
        }

        sendMessageWithStatus(request, response, t(request, API_FOLDER_BLOCKED), StatusCode.OK);
    }

    // Unblocking access to folder

    public boolean unblockAllowed(HttpServletRequest request,
                                  HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    public void unblock(HttpServletRequest request,
                        HttpServletResponse response) throws IOException {

        Account acc = getAccount();

        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController())) {
            sendError(request, response,
                    "This call is only supported when folders.mount.dynamic=true is set in config");
            return;
        }

        String folderId = getFolderID(request);
        FolderSettings setting = fsDAO.findByID(folderId);

        if (setting == null) {
            sendError(request, response, "Not found", StatusCode.NOT_FOUND.getCode());
            return;
        }

        // Unblocking only changes stored settings and does not mount the folder; an unblocked
        // folder answers success too.
        if (setting.isBlocked()) {
            setting.unblock();
            fsDAO.store(setting);
            logInfo(acc + ": Unblocked access (" + setting.getBlocks() + ") to " + setting.getFolder());
        }

        sendMessageWithStatus(request, response, t(request, API_FOLDER_UNBLOCKED), StatusCode.OK);
    }

    // Create new folders

    public boolean createAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Any logged-in account may try to create a folder; the storage check below decides
        // further.
        return Objects.nonNull(getAccount());
    }

    public void create(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Account account = getAccount();
        String name = request.getParameter("name");
        String id = request.getParameter("ID");
        String basePath = request.getParameter("path");
        String sn = request.getParameter("serverID");
        String ptype = request.getParameter("encrypted");
        Member server = getController().getMySelf();

        // Accounts whose subscription has a storage size of 0 or less are refused before any other
        // check.
        if (!canCreatFolder(account)) { // overall storage exceeded!
            sendMessageWithStatus(request, response,
                t(request, "api.storage_exceeded"), StatusCode.BAD_REQUEST);
            return;
        }
        if (StringUtils.isNotBlank(sn)) {
            server = getController().getNodeManager().getNode(sn);
        }

        // The target server must be this one or a completely connected node; otherwise the
        // not-found message is sent with status 200.
        if (null != server && (server.isMySelf() || server.isCompletelyConnected())) {
            if (StringUtils.isBlank(name)) {
                sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
                    StatusCode.BAD_REQUEST);
                return;
            }

            // The name is checked for illegal characters before trimming; the trimmed name is the
            // one used from here on.
            if (PathUtils.containsInvalidChar(name)) {
                sendMessageWithStatus(request, response, t(request, API_ILLEGAL_CHARACTERS),
                    StatusCode.NOT_ACCEPTABLE);
                return;
            }
            name = name.trim();
            logAPI("FolderAPI#create - called by [Account : " + "%s @ %s], " +
                    "Name : %s", account.getDisplayName(), request.getRemoteAddr(), name);

            FolderInfo foldInfo = null;
            // check for existing folder
            if (ConfigurationEntry.FOLDER_CREATE_AVOID_DUPES
                .getValueBoolean(getController()))
            {
                Folder existingFolder = getController().getFolderRepository()
                    .findExistingFolder(name);
                foldInfo = existingFolder != null ? existingFolder.getInfo() : null;
            }

            // create folder with ID if given
            if (StringUtils.isBlank(id)) {
                foldInfo = FolderInfoFactory.newTopFolder(name);
            } else {
                foldInfo = FolderInfoFactory.newTopFolder(id, name);
            }

            try {
                logAPI("Creating folder:" + foldInfo + " by " + getAccount().getUsername());

                // parseBoolean gives true only for "true" in any letter case; a missing or other
                // value creates an unencrypted folder.
                boolean encrypted = Boolean.parseBoolean(ptype);
                FolderService folderService = ServiceRegistry.getRemoteService(getController(), server, FolderService.class);
                // This server checks locally whether the folder is hosted here; a remote server is
                // asked over its service. Either way an existing folder is answered with 409.
                if( server.isMySelf()
                    ? ServerFolderService.hostedOnThisService(getController(), foldInfo)
                    : folderService.isHostedOnThisService(foldInfo)) {
                    sendMessageWithStatus(request, response, t(request, "api.already_exists"),
                        StatusCode.CONFLICT);
                    return;
                }
                // Created with the default sync profile and the optional base path from the
                // request.
                folderService.createFolder(foldInfo, SyncProfile.getDefault(getController()), basePath, encrypted);
            } catch (IllegalStateException | IllegalArgumentException e) {
                sendMessageWithStatus(request, response, t(request, "api.already_exists"),
                    StatusCode.CONFLICT);
                return;
            } catch (RemoteCallException e) {
                logWarning(foldInfo + ": " + e, e);
                sendMessageWithStatus(request, response,
                    t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
                return;
            }

            try {
                ClientRequests.setJsonResponseHeaders(response);
                response.setStatus(StatusCode.CREATED.getCode());
                FolderJSONConverter folderConverter = new FolderJSONConverter(getController());
                // Statistics are loaded for the new folder alone so the embedded folder JSON
                // matches what getInfo returns.
                Map metaDatas = getDAOProvider().getFolderSettingsDAO()
                    .getStatisticInfo(Collections.singletonList(foldInfo));
                JSONWriter jsonWriter = new JSONWriter(response.getWriter())
                        .object()
                        .key("message").value(t(request, "api.data_created"))
                        .key("id").value(foldInfo.id)
                        .key("statusCode").value(StatusCode.CREATED.getCode())
                        .key("statusName").value(StatusCode.CREATED.name())
                        .key("folder");
                        folderConverter.writeSingle(jsonWriter, foldInfo, account, metaDatas);
                        jsonWriter.endObject();
                response.flushBuffer();
            } catch (JSONException e) {
                sendMessageWithStatus(request, response,
                    t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
                return;
            }
            // Tracking happens only after the 201 response has been written; each failure path
            // returns earlier.
            AmplitudeTracker.getInstance().track(getAccount(), "folder_created");
        } else {
            sendMessageWithStatus(request, response, t(request, API_SERVER_NOT_FOUND),
                StatusCode.OK);
        }
    }

    public boolean getGroupsAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Reading a folder's groups needs READ access.
        return isLoggedInAndHasAccess(request, AccessMode.READ);
    }

    /**
     * Load all groups of a folder
     */
    public void getGroups(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Folder folder = getFolder(request);
        Account account = getAccount();

        logAPI("FoldersAPI#getGroups - called by [" + getAccount().getDisplayName()
            + " @ " + request.getRemoteAddr() + "] ID : " + folder.getId()
            + ", Folder Name : " + folder.getName());

        try {
            // Convert groups to JSON
            FolderJSONConverter jsonConverter = new FolderJSONConverter(getController());
            // The converter builds the groups of the folder, which are sent as the result set.
            sendResultSet(request, response, jsonConverter.getGroups(folder.getInfo()));

        } catch (JSONException e) {
            logWarning("Failed to create JSON response for FoldersAPI#getGroups: "
                + e.getMessage());
            sendMessageWithStatus(request, response,
                t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    public boolean removeFolderAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Any logged-in account passes here.
        return Objects.nonNull(getAccount());
    }

    public void removeFolder(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        String folderId = getFolderID(request);

        // A missing folder ID is answered with 404 before any lookup.
        if (StringUtils.isEmpty(folderId)) {
            notFound(request, response, "Folder");
            return;
        }

        // The stored folder info is preferred; if none exists, lookupInstance builds one from the
        // ID alone so the removal can still run.
        FolderInfo fi = getDAOProvider().getFolderInfoDAO().findByID(folderId);
        if (fi == null) {
            fi = FolderInfoFactory.lookupInstance(folderId);
        }

        Account account = getAccount();

        logAPI("FoldersAPI#removeFolder - called by [Account : " + "%s @ %s] Folder : %s",
            account.getDisplayName(), request.getRemoteAddr(), fi);

        // Both flags are true only for "true" in any letter case; any other value, including
        // absence, gives false.
        boolean leave = "true".equalsIgnoreCase(request.getParameter("leave"));

        boolean removePermission = "true".equalsIgnoreCase(request.getParameter(
            "removePermission"));
        FolderService fdService = getService(FolderService.class);
        fdService.removeFolder(fi, leave, removePermission);
        sendMessageWithStatus(request, response, t(request, "api.data_deleted"),
            StatusCode.OK);
    }

    public boolean leaveAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Leaving needs READ access or navigation access, as for getInfo.
        return isLoggedInAndHasAccess(request, AccessMode.READ)
            || hasNavigationAccess(request);
    }

    public void leave(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        Folder folder = getFolder(request);
        // A loaded folder gives its info directly; otherwise the stored folder info for the
        // request's ID is used, and null there is answered with 404.
        FolderInfo fi = folder != null ? folder.getInfo()
            : getDAOProvider().getFolderInfoDAO().findByID(getFolderID(request));
        Account account = getAccount();

        if (fi == null) {
            notFound(request, response, "Folder");
            return;
        }

        logInfo(MessageFormat.format(
            "FoldersAPI#leave - called by [Account : {0} @ {1}] Folder : {2}",
            account.getDisplayName(), request.getRemoteAddr(), fi));

        // Owners may not leave their own folder; the attempt is logged and answered with 400.
        if (account.hasOwnerPermission(fi)) {
            String logMessage = fi + ": Owner (" + account + ") not allowed to leave folder.";
            logWarning(logMessage);

            sendMessageWithStatus(request, response, t(request, API_NOT_ALLOWED),
                StatusCode.BAD_REQUEST);
            return;
        }
        FolderService fdService = getService(FolderService.class);

        fdService.leaveFolder(fi);

        sendMessageWithStatus(request, response, t(request, "api.data_deleted"),
            StatusCode.OK);
    }

    public boolean setBasePathAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Changing a folder's base path is limited to server administrators.
        return hasServerAdminPermission();
    }

    public void setBasePath(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        String basePathStr = request.getParameter("basePath");
        if (StringUtils.isBlank(basePathStr)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
                StatusCode.BAD_REQUEST);
            return;
        }

        // If the basePathStr is already absolute
        // i.e. starts with a slash (* nix) or a backslash (Windows)
        // or has a Windows drive letter
        // then use as is.  VERY simple-mindedly.
        Path basePath;
        // Paths starting with "/" or "\" or containing ":" are taken as absolute, so "D:\data" is
        // kept as is while "team/data" is resolved under the folders base directory.
        if (basePathStr.startsWith("/") || basePathStr.startsWith("\\")
            || basePathStr.contains(":"))
        {
            basePath = Paths.get(basePathStr);
        } else {
            // Here, we have been provided with a relative path, so we
            // resolve it against the folders base directory.
            basePath = getController().getFolderRepository().getFoldersBasedir().resolve(basePathStr);
        }
        // Invalid filename characters are stripped from the resolved path before it is compared or
        // used.
        Path removeInvalidFilenameChars = PathUtils.removeInvalidFilenameChars(basePath);

        Folder folder = getFolder(request);
        String folderID = getFolderID(request);
        // A loaded folder is moved on disk; a folder known only by ID only gets new stored
        // settings; with neither the request is answered with 400.
        if (folder != null) {
            setBasePath0(request, response, folder, removeInvalidFilenameChars);

        } else if (StringUtils.isNotBlank(folderID)) {
            setBasePath1(request, response, folderID, removeInvalidFilenameChars);

        } else {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
                StatusCode.BAD_REQUEST);
        }
    }

    public boolean getAvailableUploadStorageAllowed(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Without a logged-in account there is nothing to check, so access is refused.
        Account account = getAccount();

        if (account == null) {
            return false;
        }

        FolderInfo folderInfo = FolderInfoFactory.lookupInstance(
                    request.getParameter("folderId"));

        // When no folder with that ID is loaded, access is granted here and the handler itself
        // answers 404 for folders not stored in the cloud.
        if (folderInfo.getFolder(getController()) == null) {

            return true;
        }

        if (account.hasWritePermissions(folderInfo)) {

            return true;
        }

        // Check sub folder permissions
        for (FolderInfo afi : account.getFolders()) {
            if (afi.isSubFolder() && folderInfo.equals(afi.getTopFolder())) {
                 if (account.hasWritePermissions(afi)) {

                    return true;
                }
            }
        }

        return false;
    }

    public void getAvailableUploadStorage(HttpServletRequest request,
        HttpServletResponse response) throws IOException, JSONException
    {
        Account account = getAccount();
        String folderId = request.getParameter("folderId");
        FolderInfo folderInfo = FolderInfoFactory.lookupInstance(folderId);
        // Only folders stored in the cloud can be answered; a given folder ID that is not is
        // answered with 404.
        boolean available = getDAOProvider().getFolderSettingsDAO().isStoredInCloud(folderInfo);

        if (account == null | (!available && StringUtils.isNotEmpty(folderId))) {
            notFound(request, response, "Folder or account");
            return;
        }

        long usageSize = 0;
        long availableSize = 0;
        long accountSize = 0;
        boolean isFolderOwner = account.hasOwnerPermission(folderInfo);
        String owner = null;

        // The owner sees their own subscription size and space used; anyone else sees the figures
        // of the folder's owner.
        if (isFolderOwner) {
            AccountDetails ad = collectAccountDetails(account);
            accountSize = account.getOSSubscription().getStorageSize();
            usageSize = ad.getSpaceUsed();
            owner = account.getDisplayName();
        } else {
            Account folderOwner = getDAOProvider().getAccountDAO()
                .findFolderOwner(folderInfo);
            // A folder without an owner is reported as unlimited: total and available are
            // Long.MAX_VALUE, used stays 0 and no owner name is sent.
            if (folderOwner == null) {
                accountSize = Long.MAX_VALUE;
                availableSize = Long.MAX_VALUE;
            } else {
                AccountDetails ad = collectAccountDetails(folderOwner);
                accountSize = folderOwner.getOSSubscription().getStorageSize();
                usageSize = ad.getSpaceUsed();
                owner = folderOwner.getDisplayName();
            }
        }

        // Available space is total minus used, clamped at 0: 100 total and 30 used give 70, 10
        // total and 12 used give 0.
        if (availableSize != Long.MAX_VALUE) {
            availableSize = Math.max(0, accountSize - usageSize);
        }

        JSONObject json = new JSONObject();
        json.put("availableStorageBytes", availableSize);
        json.put("usedStorageBytes", usageSize);
        json.put("totalStorageBytes", accountSize);
        json.put("isFolderOwner", isFolderOwner);
        json.put("folderOwnerName", owner);

        sendJSONObject(request, response, json);
    }

    // Helper methods
    // ///////////////////////////////////////////////////////////////////////

    @Deprecated
    private void sendResponse(HttpServletResponse response, FolderInfo f,
        String message) throws IOException
    {
        // Writes a small {"ID", "message"} object; a JSON failure is only logged at fine level and
        // leaves the response as written so far.
        try {
            logInfo(message);

            JSONWriter jsonWriter = new JSONWriter(response.getWriter());
            jsonWriter.object();
            jsonWriter.key("ID").value(f.id);
            jsonWriter.key("message").value(message);
            jsonWriter.endObject();
        } catch (JSONException e) {
            logFine("Problem sending response message '" + message + "': " + e);
        }
    }

    /**
     * True when another folder already uses the path, either by its stored base path or as the
     * local base of a loaded folder; the folder being moved is excluded from both checks.
     */
    private boolean isLocationOccupied(FolderInfo fi, Path basePath,
        FolderRepository folderRepo)
    {
        FolderSettingsDAO fsDAO = getDAOProvider().getFolderSettingsDAO();
        // Stored settings are matched on the exact string form of the path.
        FolderSettings settings = fsDAO.findByBasePath(basePath.toString());
        if (settings != null && !settings.getFolder().equals(fi)) {
            logWarning("Unable to move " + fi + " to new base dir " + basePath + ": Already occupied by folder " + settings.getFolder());
            return true;
        }
        for (Folder otherFolder : folderRepo.getFolders(true)) {
            if (!otherFolder.getInfo().equals(fi)
                && otherFolder.getLocalBase().equals(basePath))
            {
                logWarning("Unable to move " + fi + " to new base dir " + basePath + ": Already occupied by folder " + otherFolder);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether the folder was moved; any exception is logged and turned into false.
     */
    private boolean transferFolder(Folder folder, FolderRepository folderRepo,
        Path basePath)
    {
        try {
            // A folder with a commit directory cannot simply be moved; only a folder without one
            // goes through moveLocalFolder.
            boolean fileArchive = folder.getCommitDir() != null;
            if (!fileArchive) {
                // move folder with its files to new location; a refused one keeps it where it is
                folderRepo.moveLocalFolder(folder, basePath);
                return true;
            }
            // remove loaded folder
            folderRepo.removeFolder(folder, true);

            // move folder to new location
            Path basePathOrTempDir = fileArchive ? basePath.resolve(".temp-dir") : basePath;
            if (fileArchive) {
                PathUtils.setAttributesOnWindows(basePathOrTempDir, true, true);
            }
            // The disk FolderSettings class is fully qualified because the imported FolderSettings
            // is the domain class kept by the DAO.
            de.prinonor.powerfolder.disk.FolderSettings folderSettings =
                new de.prinonor.powerfolder.disk.FolderSettings(
                    basePathOrTempDir,
                    folder.getSyncProfile(),
                    folder.getDownloadScript(),
                    folder.getFileArchiver().getVersionsPerFile(),
                    folder.isSyncPatterns(),
                    fileArchive ? basePath : null,
                    folder.getSyncWarnSeconds());

            // The new folder reuses the old folder's info and settings; its filter patterns are
            // copied one by one because the settings object does not carry them.
            Folder newFolder = folderRepo.createFolder(FolderInfoFactory.copyFrom(folder), folderSettings);
            folder.getDiskItemFilter().getPatterns().forEach(newFolder::addPattern);
            return true;

        } catch (Exception e) {
            logWarning("Unable to move " + folder + " to new base dir " + basePath + ": " + e);
            return false;
        }
    }

    /**
     * Returns the folder recorded in the FolderStatistic file of the system subdirectory, or null
     * when the directory, the file or its content is missing, or when reading fails.
     */
    private FolderInfo getFolderInfoFromPath(Path folderPath) {
        try {
            Path systemSubdir = folderPath.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);
            if (Files.notExists(systemSubdir)) {
                return null;
            }
            Path fsFile = systemSubdir.resolve("FolderStatistic");
            if (Files.notExists(fsFile)) {
                return null;
            }
            FolderStatisticInfo fsi = FolderStatisticInfo.load(fsFile);
            if (fsi == null) {
                return null;
            }
            return fsi.getFolder();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Attempts to restore folder completely. Returns true on success.
     */
    private boolean restoreFolder(Path folderPath) {
        // Restores an archived folder with the permissions from its snapshot; returns false and
        // leaves the archive in place when the snapshot is missing or empty, the folder already
        // exists, or the target is occupied.
        Map<Object, FolderPermission> permissions = loadPermissionInformation(folderPath);

        if (permissions == null || permissions.isEmpty()) {
            return false;
        }

        Account owner = null;
        FolderInfo folderInfo = null;
        // Every permission in the map was built for the same folder, so folderInfo ends as that
        // folder; the owner is the account holding OWNER mode, if any.
        for (Object obj : permissions.keySet()) {
            FolderPermission folderPermission = permissions.get(obj);
            folderInfo = folderPermission.getFolder();
            if (folderPermission.getMode() == AccessMode.OWNER
                && obj instanceof Account)
            {
                owner = (Account) obj;
            }
        }

        // A folder still stored in the cloud is not restored a second time.
        if (getDAOProvider().getFolderSettingsDAO().isStoredInCloud(folderInfo)) {
            logWarning(folderInfo + ": Unable to restore, already existing.");
            return false;
        }

        boolean encrypted = EncryptedFileSystemUtils.endsWithEncryptionSuffix(folderPath);
        Path targetPath =
            ServerFolderService.resolveTargetDirectory(getController(), owner, folderInfo, encrypted);

        // The target must be absent or an empty directory; any content there stops the restore.
        if (!Files.notExists(targetPath) &&
            !PathUtils.isEmptyDir(targetPath)) {
            logWarning(folderInfo + ": Unable to restore. Restore target dir not empty: " + targetPath);
            return false;
        }

        try {
            // An empty target directory is deleted first because Files.move fails when the target
            // exists; parents are created so the move has somewhere to go.
            Files.deleteIfExists(targetPath);
            Files.createDirectories(targetPath.getParent());
            Files.move(folderPath, targetPath);
            // Put Members_xyz.csv to .PowerFolder sub-dir.
            moveMembersFileToHiddenDir(targetPath);
        } catch (IOException e) {
            logWarning(folderInfo + ": Problem while restoring to " + targetPath + " from " + folderPath + ": " + e);
            return false;
        }

        // Bring back folder.
        de.prinonor.powerfolder.disk.FolderSettings folderSettings = new de.prinonor.powerfolder.disk.FolderSettings(
            targetPath, SyncProfile.getDefault(getController()),
            ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController())
        );

        // The folder is recreated at the target with the default sync profile and archive version
        // count.
        Folder folder = getController().getFolderRepository().createFolder(folderInfo,
            folderSettings, true);

        logInfo(folder + ": Restored at " + targetPath + ". Owner: " + owner);

        // Accounts and groups get their snapshot permission back, each stored on its own; other
        // key types are skipped.
        for (Object obj : permissions.keySet()) {
            FolderPermission folderPermission = permissions.get(obj);
            if (obj instanceof Account) {
                Account account = (Account) obj;
                account.grant(folderPermission);
                getDAOProvider().getAccountDAO().store(account);
                logInfo(folder + ": " + account + " has " + folderPermission.getMode());
            } else if (obj instanceof Group) {
                Group group = (Group) obj;
                group.grant(folderPermission);
                getDAOProvider().getGroupDAO().store(group);
                logInfo(folder + ": " + group + " has " + folderPermission.getMode());
            }
        }

        // Restore shared links
        restoreSharedLinks(folderInfo, folder);

        return true;
    }

    /**
     * Restores shared links from the folder's permission snapshot.
     * Links are recreated with the same permission; password-protected
     * links are skipped (password cannot be restored).
     */
    private void restoreSharedLinks(FolderInfo folderInfo, Folder folder) {
        // Reads the snapshot through findMembersFile, which may migrate a legacy CSV first; a file
        // that is not JSON fails to parse and is only logged.
        Path membersCsv = findMembersFile(folder.getLocalBase());
        if (membersCsv == null) {
            return;
        }

        try {
            String jsonContent = Files.readString(membersCsv, Convert.UTF8);
            JSONObject json = new JSONObject(jsonContent);
            JSONArray linksArr = json.optJSONArray("sharedLinks");

            if (linksArr == null || linksArr.length() == 0) {
                return;
            }

            // Each link is restored independently; restoreSingleLink catches its own errors so one
            // bad link does not stop the others.
            for (int i = 0; i < linksArr.length(); i++) {
                JSONObject link = linksArr.getJSONObject(i);
                restoreSingleLink(link, folderInfo, folder);
            }

            // Update metadata snapshot with restored links
            FolderPermissionSnapshot snapshot =
                new FolderPermissionSnapshot(folderInfo);
            snapshot.saveToFolder(getController());

            logInfo(folderInfo + ": Updated metadata snapshot with restored links");

        } catch (Exception e) {
            logWarning(folderInfo + ": Problem while restoring shared links. " + e, e);
        }
    }

    /**
     * Restores a single shared link.
     */
    private void restoreSingleLink(JSONObject link, FolderInfo folderInfo, Folder folder) {
        // Restores one link from the snapshot; it is skipped, with a log line, when it was
        // password-protected, its creator or file cannot be found, or the file already has a link.
        try {
            String path = link.optString("path", "");
            String creator = link.optString("creator", "");
            // A missing permission defaults to "READ"; missing path and creator become empty
            // strings.
            String accessMode = link.optString("permission", "READ");
            boolean hadPassword = link.optBoolean("passwordProtected", false);

            // Skip links with passwords (password cannot be restored)
            if (hadPassword) {
                logWarning(folderInfo + ": Skipping password-protected link for " + path + " - password cannot be restored");
                return;
            }

            // Find the creator account
            Account creatorAccount = getDAOProvider().getAccountDAO().findByUsername(creator);
            if (creatorAccount == null) {
                logWarning(folderInfo + ": Skipping link for " + path + " - creator " + creator + " not found");
                return;
            }

            // Find the file by path
            FileInfo fileInfo = findFileInfoByPath(folder, path);
            if (fileInfo == null) {
                logWarning(folderInfo + ": Skipping link for " + path + " - file not found in restored folder");
                return;
            }

            // Check if link already exists
            FileLink existingLink = getDAOProvider().getFileLinkDAO().findByFileInfo(fileInfo);
            if (existingLink != null) {
                logFine(folderInfo + ": Link already exists for " + path);
                return;
            }

            // Create the link
            FileLink newLink = new FileLink(fileInfo, 
                ConfigurationServerEntry.FILE_LINK_RANDOM_ID_ENABLED.getValueBoolean(getController()));
            newLink.setCreator(creatorAccount.createInfo());

            // Set the same access mode (not password protected - restored from JSON without password)
            AccessMode mode = AccessMode.READ;
            // A permission name that is not an AccessMode constant is logged and the link falls
            // back to READ.
            try {
                if (!accessMode.isEmpty()) {
                    mode = AccessMode.valueOf(accessMode);
                }
            } catch (IllegalArgumentException e) {
                logWarning(folderInfo + ": Invalid permission " + accessMode + " for link, using READ");
            }

            FolderPermission perm = FolderPermission.get(newLink.getFolderInfo(), mode);
            newLink.setPublicPermission(perm);

            // Set expiration if configured
            if (ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.hasNonBlankValue(getController())) {
                int validity = ConfigurationServerEntry.FILE_LINK_VALIDITY_DEFAULT.getValueInt(getController());
                if (validity > 0) {
                    Date expirationDate = new Date(System.currentTimeMillis()
                        + validity * 24L * 60L * 60L * 1000L);
                    newLink.setExpirationDate(expirationDate);
                }
            }

            // Save the link
            getDAOProvider().getFileLinkDAO().store(newLink);
            logInfo(folderInfo + ": Restored shared link for " + path);

        } catch (Exception e) {
            logWarning(folderInfo + ": Failed to restore link: " + e);
        }
    }

    /**
     * Finds a FileInfo by its relative path within the folder.
     */
    private FileInfo findFileInfoByPath(Folder folder, String relativePath) {
        // A null or empty path stands for the folder root, so its base directory entry is
        // returned.
        if (relativePath == null || relativePath.isEmpty()) {
            return folder.getBaseDirectoryInfo();
        }
        // The lookup instance only serves as criteria; the folder's DAO returns the stored entry
        // or null.
        FileInfo criteria = FileInfoFactory.lookupInstance(folder.getInfo(), relativePath);
        return folder.getDAO().find(criteria, null);
    }

    /**
     * Manually restores folder items using FolderAdminPermission for the new owner.
     */
    private boolean manuallyRestoreFolderWithPermission(Path folderPath, FolderInfo folderInfo, Account account) {
        // Restores an archived folder for the given account without reading permissions from the
        // snapshot: the folder is moved as in restoreFolder and the account receives admin
        // permission only.
        try {
            logInfo("Manually restoring folder " + folderInfo.getName() + " for account " + account.getUsername());
            
            // Check if folder already exists
            if (getDAOProvider().getFolderSettingsDAO().isStoredInCloud(folderInfo)) {
                logWarning(folderInfo + ": Unable to restore, already existing.");
                return false;
            }
            
            boolean encrypted = EncryptedFileSystemUtils.endsWithEncryptionSuffix(folderPath);
            // The target directory is resolved for the given account instead of the snapshot's
            // owner.
            Path targetPath =
                ServerFolderService.resolveTargetDirectory(getController(), account, folderInfo, encrypted);
            
            if (!Files.notExists(targetPath) && !PathUtils.isEmptyDir(targetPath)) {
                logWarning(folderInfo + ": Unable to restore. Restore target dir not empty: " + targetPath);
                return false;
            }
            
            try {
                Files.deleteIfExists(targetPath);
                Files.createDirectories(targetPath.getParent());
                Files.move(folderPath, targetPath);
            } catch (IOException e) {
                logWarning(folderInfo + ": Problem while restoring to " + targetPath + " from " + folderPath + ": " + e);
                return false;
            }
            
            // Bring back folder
            de.prinonor.powerfolder.disk.FolderSettings folderSettings = new de.prinonor.powerfolder.disk.FolderSettings(
                targetPath, SyncProfile.getDefault(getController()),
                ConfigurationEntry.DEFAULT_ARCHIVE_VERSIONS.getValueInt(getController())
            );
            
            Folder folder = getController().getFolderRepository().createFolder(folderInfo,
                folderSettings, true);
            
            // A null from createFolder ends the restore with false, although the directory has
            // already been moved to its target.
            if (folder == null) {
                logWarning("Failed to create folder in repository: " + folderInfo);
                return false;
            }
            
            // Grant ADMIN permission to the account
            FolderAdminPermission adminPermission = FolderPermission.admin(folderInfo);
            account.grant(adminPermission);
            getDAOProvider().getAccountDAO().store(account);
            
            logInfo(folder + ": Manually restored at " + targetPath + ". Owner: " + account.getUsername() + " with ADMIN permission");
            return true;
            
        } catch (Exception e) {
            logWarning("Error manually restoring folder " + folderInfo + ": " + e.getMessage());
            return false;
        }
    }

    /**
     * Finds deleted folders in the archive directory.
     * If account is admin, searches all subdirectories; otherwise only account's own folders.
     */
    private Map<FolderInfo, String> getDeletedFoldersFromArchive(Account account, String searchFilter, boolean isAdmin) {
        // Returns archived folders mapped to their owner's ID; an empty map when the
        // deleted-folders directory is missing.
        Map<FolderInfo, String> deletedFolder = new HashMap<>();
        String deletedDirName = ConfigurationEntry.FOLDER_BASEDIR_DELETED_DIR.getValue(getController());
        // Archives live in a configurable directory under the folders base directory, with one
        // subdirectory per account.
        Path deletedDir = getController().getFolderRepository().getFoldersBasedir().resolve(deletedDirName);
        
        if (Files.notExists(deletedDir)) {
            return deletedFolder;
        }
        
        // If admin, scan all account subdirectories; otherwise only account's own directory
        if (isAdmin) {
            try (DirectoryStream<Path> stream = Files.newDirectoryStream(deletedDir)) {
                for (Path accountDir : stream) {
                    if (!Files.isDirectory(accountDir)) {
                        continue;
                    }
                    scanArchiveAccountDirectory(accountDir, searchFilter, deletedFolder);
                }
            } catch (IOException e) {
                logWarning("Error scanning system archive: " + e);
            }
        } else {
            // Only scan the account's own directory
            Path accountDir = deletedDir.resolve(PathUtils.removeInvalidFilenameChars(account.getUsername()));
            if (Files.exists(accountDir) && Files.isDirectory(accountDir)) {
                scanArchiveAccountDirectory(accountDir, searchFilter, deletedFolder);
            }
        }
        return deletedFolder;
    }

    /**
     * Scans a single account directory in the archive and adds found folders to the map.
     */
    private void scanArchiveAccountDirectory(Path accountDir, String searchFilter, Map<FolderInfo, String> deletedFolder) {
        // Each subdirectory is one archived folder; plain files are skipped, and an error in one
        // folder is logged without stopping the scan.
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(accountDir)) {
            for (Path folderPath : stream) {
                if (!Files.isDirectory(folderPath)) {
                    continue;
                }
                try {
                    // First try to get folder info from the backup metadata file
                    Map<Object, FolderPermission> permissionInfo = loadPermissionInformation(folderPath);
                    FolderInfo folderInfo = null;
                    Account owner = null;
                    
                    if (permissionInfo != null && !permissionInfo.isEmpty()) {
                        for (Object key : permissionInfo.keySet()) {
                            FolderPermission perm = permissionInfo.get(key);
                            folderInfo = perm.getFolder();
                            // The loop stops at the first owner account; without one, folderInfo
                            // still comes from the permissions that were read.
                            if (perm.getMode() == AccessMode.OWNER && key instanceof Account) {
                                owner = (Account) key;
                                break;
                            }
                        }
                    }
                    
                    // If no backup metadata file exists, extract folder info from the members file
                    if (folderInfo == null) {
                        folderInfo = extractFolderInfoFromArchive(folderPath);
                        if (folderInfo == null) {
                            continue;
                        }
                    }
                    
                    // Without a known owner account the folder is left out, so every entry in the
                    // map has an owner ID.
                    String ownerId = resolveOwnerIdentifier(owner, accountDir);
                    
                    if (ownerId == null) {
                        continue;
                    }
                    
                    // Folders still stored in the cloud are not listed as deleted.
                    if (getDAOProvider().getFolderSettingsDAO().isStoredInCloud(folderInfo)) {
                        continue;
                    }
                    if (StringUtils.isNotBlank(searchFilter) && !matchesQuery(folderInfo, searchFilter)) {
                        continue;
                    }
                    
                    deletedFolder.put(folderInfo, ownerId);
                } catch (Exception e) {
                    logWarning("Error reading deleted folder: " + folderPath + ": " + e);
                }
            }
        } catch (IOException e) {
            logWarning("Error scanning archive directory: " + accountDir + ": " + e);
        }
    }

    /**
     * Returns the owner's ID, or, without owner, the ID of the account named
     * like the account directory.
     */
    private String resolveOwnerIdentifier(Account owner, Path accountDir) {
        // The owner's ID is used when known; otherwise the account directory's name is looked up
        // as a username, giving null when no such account exists.
        if (owner != null) {
            return owner.getOID();
        }
        String accountName = accountDir.getFileName().toString();
        Account ownerAccount = getDAOProvider().getAccountDAO().findByUsername(accountName);
        return ownerAccount != null ? ownerAccount.getOID() : null;
    }

    private boolean matchesQuery(FolderInfo folderInfo, String searchFilter) {
        // Names match ignoring case, IDs only case-sensitively: "rep" finds "Reports" by name, but
        // an ID must contain the filter exactly as typed.
        String lowerCaseSearch = searchFilter.toLowerCase();
        return folderInfo.getName().toLowerCase().contains(lowerCaseSearch)
            || folderInfo.getId().contains(searchFilter);
    }

    /**
     * Builds metadata map for archive folders with systemArchive flags and ownerAccountId.
     * Identifies which folders were found in the archive and includes owner account ID.
     */
    private Map<FolderInfo, Map<String, Object>> buildSystemArchiveMetadata(
        List<FolderInfo> folders,
        Set<FolderInfo> systemArchiveFolders,
        Map<FolderInfo, String> folderOwnerMap) {
        
        // Only folders found in the archive get an entry with "systemArchive" true, plus
        // "ownerAccountId" when an owner is known; all other folders are absent from the map.
        Map<FolderInfo, Map<String, Object>> response = new HashMap<>();
        for (FolderInfo folderInfo : folders) {
            if (systemArchiveFolders.contains(folderInfo)) {
                Map<String, Object> metaData = new HashMap<>();
                metaData.put("systemArchive", true);
                String ownerId = folderOwnerMap.get(folderInfo);
                if (ownerId != null) {
                    metaData.put("ownerAccountId", ownerId);
                }
                response.put(folderInfo, metaData);
            }
        }
        return response;
    }

    /**
     * Extracts FolderInfo from an archived folder path.
     * The folder ID is read from the permission snapshot or the #FolderId: header of the members file,
     * the folder name from the file name or, as fallback, the directory name.
     */
    private FolderInfo extractFolderInfoFromArchive(Path folderPath) {
        // Without a members or snapshot file nothing can be derived, so null is returned.
        Path csvFile = findMembersFile(folderPath);
        if (csvFile == null) {
            logFine(folderPath + ": Members.csv not found");
            return null;
        }
        
        // Extract folder name from filename
        String filename = csvFile.getFileName().toString();
        // A legacy name such as "Members_Team_Docs_x.csv" gives "Team_Docs", the text between the
        // first and last underscore; names containing "no_owner" or lacking two underscores fall
        // back to the directory name.
        int firstUnderscore = filename.indexOf("_");
        int lastUnderscore = filename.lastIndexOf("_");
        
        String folderName;
        if (firstUnderscore > 0 && lastUnderscore > 0 && firstUnderscore < lastUnderscore
            && !filename.contains("no_owner"))
        {
            folderName = filename.substring(firstUnderscore + 1, lastUnderscore);
        } else {
            // Last resort: use folder directory name
            folderName = folderPath.getFileName().toString();
            // Encrypted folder directories end with ".crypto", which is cut off so the fallback
            // name matches the folder's own name.
            if (folderName.endsWith(".crypto")) {
                folderName = folderName.substring(0, folderName.length() - ".crypto".length());
            }
        }
        
        // For a JSON snapshot the folder ID is required, and a non-blank "folderName" in the JSON
        // wins over the derived name.
        if (filename.endsWith(".json")) {
            try {
                JSONObject json = new JSONObject(Files.readString(csvFile, Convert.UTF8));
                String folderId = json.optString("folderId", "");
                if (folderId.isEmpty()) {
                    return null;
                }
                String jsonName = json.optString("folderName", "");
                return FolderInfoFactory.unmarshallExistingTopFolder(folderId,
                        StringUtils.isNotBlank(jsonName) ? jsonName : folderName, 0);
            } catch (IOException | JSONException e) {
                logWarning(folderPath + ": Problem reading permission snapshot: " + e);
                return null;
            }
        }

        // Try to extract folder ID from CSV file header
        try (BufferedReader bufferedReader = Files.newBufferedReader(csvFile, Convert.UTF8)) {
            // In a legacy CSV the folder ID sits in the first column of a line starting with
            // "#FolderId: " (with a space); the first such line wins.
            CSVReader csvReader = new CSVReader(bufferedReader,
                    ',', '"', 0);
            List<String[]> entries = csvReader.readAll();
            for (String[] entry: entries) {
                String line = entry[0];
                // Check for #FolderId: header
                if (line.startsWith("#FolderId: ")) {
                    String folderId = line.substring("#FolderId: ".length());
                    FolderInfo folderInfo = FolderInfoFactory.unmarshallExistingTopFolder(folderId,
                            folderName, 0);
                    logFine("Extracted FolderInfo from backup: " + folderInfo);
                    return folderInfo;
                }
            }
        } catch (IOException e) {
            logWarning(folderPath + ": Problem reading Members CSV: " + e);
        }
        
        return null;
    }
    
    /**
        metadata.json format:
        {
          "folderName": "...",
          "folderId": "...",
          "accounts": [{"username":"...","id":"...","permission":"..."}],
          "groups": [{"name":"...","id":"...","permission":"..."}],
          "sharedLinks": [{"path":"...","creator":"...","permission":"...","passwordProtected":true}]
        }
     */
    private Map<Object, FolderPermission> loadPermissionInformation(Path folderPath) {
        // Returns a map from Account or Group to its permission on the folder, or null when no
        // snapshot exists, it has no folderId, or anything fails while reading.
        Path csvFile = findMembersFile(folderPath);
        if (csvFile == null) {
            logWarning(folderPath + ": Unable to restore - no metadata.json found");
            return null;
        }

        try {
            String jsonContent = Files.readString(csvFile, Convert.UTF8);
            JSONObject json = new JSONObject(jsonContent);
            
            String folderId = json.optString("folderId", "");
            // A missing "folderName" falls back to the archive directory's name.
            String folderName = json.optString("folderName", folderPath.getFileName().toString());
            
            if (folderId.isEmpty()) {
                logWarning(folderPath + ": No folderId in metadata.json");
                return null;
            }

            FolderInfo folderInfo = FolderInfoFactory.unmarshallExistingTopFolder(folderId, folderName, 0);
            Map<Object, FolderPermission> permissionMap = new HashMap<>();

            // Parse accounts
            JSONArray membersArr = json.has("accounts") ? json.optJSONArray("accounts") : json.optJSONArray("members");
            if (membersArr != null) {
                for (int i = 0; i < membersArr.length(); i++) {
                    JSONObject member = membersArr.getJSONObject(i);
                    String memberId = member.optString("id", null);
                    String username = member.optString("username", "");
                    String permission = member.optString("permission", "READ");

                    Account foundAccount = null;
                    // Accounts are looked up by ID first and by username as fallback; accounts
                    // found by neither are skipped with a warning.
                    if (memberId != null) {
                        foundAccount = getDAOProvider().getAccountDAO().findByID(memberId);
                    }
                    if (foundAccount == null) {
                        foundAccount = getDAOProvider().getAccountDAO().findByUsername(username);
                    }
                    if (foundAccount == null) {
                        logWarning(folderInfo + ": Member " + username + " not found");
                        continue;
                    }
                    // valueOf throws for an unknown permission name; the outer catch then turns
                    // the whole load into null rather than skipping that entry.
                    AccessMode accessMode = AccessMode.valueOf(permission);
                    FolderPermission folderPermission = FolderPermission.get(folderInfo, accessMode);
                    permissionMap.put(foundAccount, folderPermission);
                    logFine(folderInfo + ": Account " + foundAccount.getUsername() + " has " + folderPermission.getMode());
                }
            }

            // Parse groups
            JSONArray groupsArr = json.optJSONArray("groups");
            if (groupsArr != null) {
                for (int i = 0; i < groupsArr.length(); i++) {
                    JSONObject group = groupsArr.getJSONObject(i);
                    String groupId = group.optString("id", null);
                    String groupName = group.optString("name", "");
                    String permission = group.optString("permission", "READ");

                    // Groups are only looked up by ID, so a group without a stored ID is skipped.
                    Group foundGroup = null;
                    if (groupId != null) {
                        foundGroup = getDAOProvider().getGroupDAO().findByID(groupId);
                    }
                    if (foundGroup == null) {
                        logWarning(folderInfo + ": Group " + groupName + " not found");
                        continue;
                    }
                    AccessMode accessMode = AccessMode.valueOf(permission);
                    FolderPermission folderPermission = FolderPermission.get(folderInfo, accessMode);
                    permissionMap.put(foundGroup, folderPermission);
                    logFine(folderInfo + ": Group " + foundGroup.getName() + " has " + folderPermission.getMode());
                }
            }

            return permissionMap;
        } catch (Exception e) {
            logWarning(folderPath + ": Problem while reading metadata.json. " + e, e);
            return null;
        }
    }

    /**
     * Finds the metadata JSON file.
     * Legacy CSV files are migrated to JSON if found; if that fails, the CSV is returned.
     */
    private Path findMembersFile(Path folderPath) {
        // A JSON snapshot in the system subdirectory is preferred; when it exists, any leftover
        // legacy CSV is deleted.
        Path systemDir = folderPath.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);
        if (Files.exists(systemDir)) {
            Path jsonFile = systemDir.resolve("FolderPermissionSnapshot.json");
            if (Files.exists(jsonFile)) {
                cleanupLegacyCsv(folderPath);
                return jsonFile;
            }
        }
        
        // Otherwise a legacy CSV is migrated to JSON; if migration fails the CSV path is returned,
        // which the JSON readers then cannot parse.
        Path legacyCsv = findLegacyMembersCsv(folderPath);
        if (legacyCsv != null) {
            Path migrated = migrateCsvToJson(legacyCsv, systemDir);
            return migrated != null ? migrated : legacyCsv;
        }
        
        return null;
    }
    
    private void cleanupLegacyCsv(Path folderPath) {
        // Deletes at most one legacy CSV per call, the first one findLegacyMembersCsv reports.
        Path legacy = findLegacyMembersCsv(folderPath);
        if (legacy != null) {
            try {
                Files.deleteIfExists(legacy);
                logInfo("Cleaned up legacy CSV file: " + legacy);
            } catch (IOException e) {
                logWarning("Failed to delete legacy CSV file: " + legacy + ". " + e);
            }
        }
    }
    
    private Path findLegacyMembersCsv(Path folderPath) {
        // The system subdirectory is searched before the folder root, so a CSV in the subdirectory
        // wins.
        Path csv = findFirstMatchingFile(folderPath.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR), "Members_*.csv");
        if (csv != null) {
            return csv;
        }
        return findFirstMatchingFile(folderPath, "Members_*.csv");
    }
    
    private Path findFirstMatchingFile(Path dir, String pattern) {
        if (!Files.exists(dir)) {
            return null;
        }
        // The pattern is a glob; the stream lists entries in no defined order, so with several
        // matches any one of them may be returned.
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(dir, pattern)) {
            Iterator<Path> it = stream.iterator();
            if (it.hasNext()) {
                return it.next();
            }
        } catch (IOException e) {
            logWarning(dir + ": Error finding " + pattern + ": " + e);
        }
        return null;
    }
    
    /**
     * Converts a legacy members CSV into the JSON snapshot in the given
     * system directory and deletes the CSV.
     */
    private Path migrateCsvToJson(Path csvFile, Path systemDir) {
        // Writes FolderPermissionSnapshot.json into the system directory, creating it when needed,
        // and deletes the CSV only after the write succeeded; on failure it returns null and the
        // CSV stays.
        try {
            logInfo("Migrating legacy CSV to metadata.json: " + csvFile);
            Files.createDirectories(systemDir);
            
            String folderName = extractFolderNameFromCsvFilename(csvFile.getFileName().toString());
            CsvMigrationResult parsed = parseLegacyCsv(csvFile);
            String json = buildMigratedJson(folderName, parsed);
            
            Path jsonFile = systemDir.resolve("FolderPermissionSnapshot.json");
            // Files.writeString uses UTF-8, the charset the readers use.
            Files.writeString(jsonFile, json);
            
            Files.deleteIfExists(csvFile);
            logInfo("Successfully migrated " + csvFile.getFileName() + " to " + jsonFile);
            return jsonFile;
        } catch (Exception e) {
            logWarning("Failed to migrate CSV to JSON: " + csvFile + ". " + e, e);
            return null;
        }
    }
    
    private String extractFolderNameFromCsvFilename(String filename) {
        int first = filename.indexOf("_");
        int last = filename.lastIndexOf("_");
        // Same rule as in extractFolderInfoFromArchive, except that no name gives an empty string
        // instead of a directory name.
        if (first > 0 && last > first && !filename.contains("no_owner")) {
            return filename.substring(first + 1, last);
        }
        return "";
    }
    
    /**
     * Holds what was read from a legacy CSV: the folder ID and rows of {name, id, permission} for
     * members and groups.
     */
    private static class CsvMigrationResult {
        String folderId = "";
        List<String[]> members = new ArrayList<>();
        List<String[]> groups = new ArrayList<>();
    }
    
    private CsvMigrationResult parseLegacyCsv(Path csvFile) throws IOException {
        CsvMigrationResult result = new CsvMigrationResult();
        try (BufferedReader reader = Files.newBufferedReader(csvFile, Convert.UTF8)) {
            CSVReader csvReader = new CSVReader(reader, ',', '"', 0);
            String[] line;
            while ((line = csvReader.readNext()) != null) {
                // Lines starting with "#" are headers; "#FolderId:" is taken with or without a
                // following space and trimmed, and a later such line replaces an earlier one.
                if (line.length > 0 && line[0].startsWith("#")) {
                    if (line[0].startsWith("#FolderId:")) {
                        result.folderId = line[0].substring("#FolderId:".length()).trim();
                    }
                    continue;
                }
                
                // Rows with fewer than three columns or an empty name are ignored; extra columns
                // are dropped.
                if (line.length >= 3) {
                    String name = line[0].trim();
                    String id = line[1].trim();
                    String permission = line[2].trim();
                    
                    if (name.isEmpty()) {
                        continue;
                    }
                    
                    // A name like "Group Sales" becomes group "Sales"; every other name is taken
                    // as an account username.
                    if (name.startsWith("Group ")) {
                        String groupName = name.substring("Group ".length());
                        result.groups.add(new String[]{ groupName, id, permission });
                    } else {
                        result.members.add(new String[]{ name, id, permission });
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Builds the snapshot by hand with empty folderPath, organization and sharedLinks, and lists
     * accounts under "members", the key loadPermissionInformation falls back to; an empty list is
     * written as "[]".
     */
    private String buildMigratedJson(String folderName, CsvMigrationResult csv) {
        StringBuilder json = new StringBuilder();
        json.append("{\n");
        json.append("  \"folderName\": \"").append(escapeJsonValue(folderName)).append("\",\n");
        json.append("  \"folderId\": \"").append(escapeJsonValue(csv.folderId)).append("\",\n");
        json.append("  \"folderPath\": \"\",\n");
        json.append("  \"organization\": \"\",\n");
        json.append("  \"sharedLinks\": [],\n");
        json.append("  \"members\": [");
        
        boolean first = true;
        for (String[] m : csv.members) {
            if (!first) json.append(",");
            json.append("\n    {\n");
            json.append("      \"username\": \"").append(escapeJsonValue(m[0])).append("\",\n");
            json.append("      \"id\": \"").append(escapeJsonValue(m[1])).append("\",\n");
            json.append("      \"permission\": \"").append(escapeJsonValue(m[2])).append("\"\n");
            json.append("    }");
            first = false;
        }
        if (!csv.members.isEmpty()) json.append("\n  ");
        json.append("],\n");
        
        json.append("  \"groups\": [");
        first = true;
        for (String[] g : csv.groups) {
            if (!first) json.append(",");
            json.append("\n    {\n");
            json.append("      \"name\": \"").append(escapeJsonValue(g[0])).append("\",\n");
            json.append("      \"id\": \"").append(escapeJsonValue(g[1])).append("\",\n");
            json.append("      \"permission\": \"").append(escapeJsonValue(g[2])).append("\"\n");
            json.append("    }");
            first = false;
        }
        if (!csv.groups.isEmpty()) json.append("\n  ");
        json.append("]\n");
        json.append("}\n");
                
        return json.toString();
    }
    
    /**
     * Escapes quotes, backslashes, newlines, carriage returns and tabs; other characters are
     * copied as they are, and null becomes an empty string.
     */
    private String escapeJsonValue(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            switch (c) {
                case '"':  sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:   sb.append(c);
            }
        }
        return sb.toString();
    }

    private void moveMembersFileToHiddenDir(Path restoredFolderPath) {
        // Only Members_*.csv files in the folder root are moved into the system subdirectory,
        // replacing any file of the same name there.
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(
                restoredFolderPath, "Members_*.csv")) {

            for (Path foundFile : stream) {
                Path systemSubdir = restoredFolderPath.resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR);
                Files.createDirectories(systemSubdir);
                Path targetPath = systemSubdir.resolve(foundFile.getFileName());
                Files.move(foundFile, targetPath, StandardCopyOption.REPLACE_EXISTING);
                logInfo("Moved Members CSV to " + targetPath);
            }
        } catch (IOException e) {
            logWarning(restoredFolderPath + ": Problem while moving Members CSV file: " + e);
        }
    }

    /**
     * Returns the given folders sorted by name.
     */
    private Set<FolderInfo> resortFolderByName(Set<FolderInfo> folderInfos) {
        // Sorted through a TreeSet with the name comparator, so folders that the comparator ranks
        // equal end up as a single entry.
        TreeSet<FolderInfo> sortedFolder = new TreeSet<>(FolderInfoNameComparator.INSTANCE);
        sortedFolder.addAll(folderInfos);
        return sortedFolder;
    }

    /**
     * True when the entry's path, searched recursively with deleted entries included, holds at
     * least one deleted file of this node.
     */
    private boolean hasDeletedFiles(Folder folder, FileInfo fileInfo) {
        FileInfoCriteria criteria = new FileInfoCriteria();
        criteria.addMySelf(folder);
        criteria.setPath(fileInfo.getRelativeName());
        criteria.setRecursive(true);
        criteria.setIncludeDeleted(true);
        return !folder.getDAO().findFiles(criteria).stream()
                .filter(f -> f.isDeleted())
                .collect(Collectors.toList())
                .isEmpty();
    }

    ///////////// Folders actions /////////////////////////////

    private boolean canCreatFolder(Account account) {
        // Creation is allowed only for subscriptions with a storage size above 0.
        return account.getOSSubscription().getStorageSize() > 0;
    }

    /**
     * Same rule as in getLockStatus for requests: null when unlocked, "edit" for locks held by
     * this node or a server node, otherwise "locked"; syncing is not reported here.
     */
    private String getLockStatus(FileInfo fileInfo) {
        String status = null;
        Lock lock = fileInfo.getLock(getController());
        if (lock != null) {
            status = "locked";
            if (lock.getMemberInfo().equals(getController().getMySelf().getInfo())) {
                status = "edit";
            } else if (getController().getNodeManager().getNodesAsCollection().stream()
                        .filter(Member::isServer)
                        .anyMatch(m -> m.getInfo().equals(lock.getMemberInfo()))) {
                status = "edit";
            }
        }

        return status;
    }

    private void setBasePath1(HttpServletRequest request,
        HttpServletResponse response, String folderID, Path basePath)
        throws IOException
    {
        // Updates only the stored base path of a folder that is not loaded; settings stored in the
        // federation are treated as not found.
        FolderSettings info = getDAOProvider().getFolderSettingsDAO().findByID(folderID);
        if (info == null || info.isStoredInFederation()) {
            sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND),
                StatusCode.NOT_FOUND);
            return;
        }

        String oldBasePath = info.getStoragePathAsString();
        // An unchanged path is answered with 200 and "data unchanged" without storing anything.
        if (oldBasePath != null && oldBasePath.equals(basePath.toString())) {
            sendMessageWithStatus(request, response, t(request, "api.data_unchanged"),
                StatusCode.OK);
            return;
        }

        if (isLocationOccupied(info.getFolder(), basePath,
            getController().getFolderRepository()))
        {
            sendMessageWithStatus(request, response, t(request,
                "folder.unable_change_physical_path", basePath.toString()),
                StatusCode.CONFLICT);
            return;
        }

        // Nothing is moved on disk here; only the stored settings point to the new path.
        info.setBasePath(basePath.toString());
        // Update folder settings.
        getDAOProvider().getFolderSettingsDAO().store(info);
        sendMessageWithStatus(request, response, t(request, "api.data_updated"),
            StatusCode.OK);
    }

    private void setBasePath0(HttpServletRequest request,
        HttpServletResponse response, Folder folder, Path basePath)
        throws IOException
    {
        // The folder's physical directory is compared as an absolute path string with the new
        // path; equal means nothing to do.
        if (folder.getPhysicalDir()
            .toAbsolutePath().toString()
            .equals(basePath.toString()))
        {
            sendMessageWithStatus(request, response, t(request, "api.data_unchanged"),
                StatusCode.OK);
            return;
        }

        FolderRepository folderRepo = getController().getFolderRepository();
        if (isLocationOccupied(folder.getInfo(), basePath, folderRepo)) {
            sendMessageWithStatus(request, response, t(request,
                "folder.unable_change_physical_path", basePath.toString()),
                StatusCode.CONFLICT);
            return;
        }
        // A failed transfer is answered with 400 and the same text as an occupied location.
        if (transferFolder(folder, folderRepo, basePath)) {
            sendMessageWithStatus(request, response, t(request, "api.data_updated"),
                StatusCode.OK);
            return;
        }

        sendMessageWithStatus(request, response, t(request,
            "folder.unable_change_physical_path", basePath.toString()),
            StatusCode.BAD_REQUEST);
    }

// /////////////////////////////////////////////////////////////////////
// new properties for update or generation from UploadForm creation //
// /////////////////////////////////////////////////////////////////////

    private void storeForm(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        // Builds the upload form JSON from request parameters, returns it, and writes it to "lp" +
        // folder ID + ".json" in the folder's system subdirectory, replacing any earlier form.
        Folder folder = getFolder(request);
        Account account = getAccount();

        logAPI("FoldersAPI#storeUploadForm - called by [Account : %s : %s] Folder : %s",
            account.getDisplayName(), request.getRemoteAddr(), folder);

        String heading = request.getParameter("heading");
        String description = request.getParameter("description");
        String mail = request.getParameter("mails");
        String password = request.getParameter("password");

        boolean notifyOwner =
            Boolean.parseBoolean(request.getParameter("notifyOwner"));
        boolean notifyAdmins =
            Boolean.parseBoolean(request.getParameter("notifyAdmins"));
        boolean notifyAdditional =
            Boolean.parseBoolean(request.getParameter("notifyAdditional"));

        String url = "";
        String validTill = request.getParameter("validTill");

        try {
            Path jsonPath = folder.getSystemSubDir().resolve("lp" + folder.getId() + ".json");
            // Only decides whether the log line says "created" or "updated"; both cases write the
            // file the same way.
            boolean updateMode = Files.exists(jsonPath);

            url = getURL("preparefilelink?folderID=" + folder.getId());

            JSONObject json = new JSONObject();
            json.put("folderID", folder.getId());
            json.put("heading", heading);
            // The description is passed through the HTML sanitizer before it is stored; the other
            // texts are stored as sent.
            json.put("description", HtmlSanitizer.sanitize(description));
            json.put("url", url);
            json.put("mails", mail);
            json.put("password", password);
            json.put("notifyOwner", notifyOwner);
            json.put("notifyAdmins", notifyAdmins);
            json.put("notifyAdditional", notifyAdditional);

            // An expiry is only stored for a non-blank validTill, so a form saved without one does
            // not expire.
            if (StringUtils.isNotBlank(validTill)) {
                json.put(EXPIRATION_DATE, validTill);
            }

            sendResultSet(request, response, json);

            // The JSON is written after the response has been sent.
            Files.write(jsonPath, json.toString().getBytes(StandardCharsets.UTF_8));

            logAPI(Level.INFO, "FoldersAPI#storeUploadForm - upload form %s by [Account: %s @ %s] for Folder: %s/%s",
                updateMode ? "updated" : "created",
                account.getDisplayName(), request.getRemoteAddr(),
                folder.getName(), folder.getId());
        } catch (JSONException e) {
            logAPI("Failed to write JSON file for folder upload form. Folder: %s", folder);
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
                StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    private boolean isLoggedInAndHasAccess(HttpServletRequest request,
        AccessMode accessMode)
    {
        // Without a logged-in account access is denied.
        Account account = getAccount();
        if (account == null) {
            return false;
        }

        // normal sub folder
        Folder folder = RequestContext.forServletRequest(request).getPathFolder(true);
        if (folder != null) {
            return account.hasPermission(FolderPermission.get(folder.getInfo(),
                accessMode));
        } else if (ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY
                .getValueBoolean(getController())) {
            // check for enclosing folder / folder in folder
            FolderInfo info = getDAOProvider().getFolderInfoDAO()
                .findByID(getFolderID(request));
            if (info != null) {
                return account.hasPermission(
                    FolderPermission.get(info, accessMode));
            }
        }

        return false;
    }

}
