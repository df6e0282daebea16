/*
 * Accepts multipart POST uploads from the web into a folder, either from a logged-in account with
 * write permission or through a file link whose public permission allows writing. handleFileUpload
 * parses the body into temporary disk items and normalizes the target path. It checks file-link
 * rules (server settings, permission, password policy, expiry, password or token), then resolves
 * and mounts the folder and passes each uploaded file to a FileUpdater. Every temporary file is
 * registered with the shared cleaning tracker and deleted asynchronously through the IO provider.
 * Missing intermediate directories get directory infos from createFilePathDirectoryInfos, and a
 * request without files but with a path only creates directories.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.FileLinkPasswordPolicy;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderException;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.event.api.UploadedFileWeb;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderReadWritePermission;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.util.AccountException;
import de.prinonor.powerfolder.server.util.FileUpdater;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.server.web.security.HtmlSanitizer;
import de.prinonor.powerfolder.util.Base58;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.jetbrains.annotations.NotNull;

/**
 * POST: uploads a file from the website into a folder.
 */
public class UploadServlet extends AbstractPFServlet {

    /**
     * Translation key of the message sent when the target file is currently being edited.
     */
    private static final String API_NOT_ALLOWED = "api.not_allowed";
    /**
     * Used to normalize the upload path: one leading separator is removed and a trailing one is
     * added to non-blank paths.
     */
    public static final String PATH_DELIMETER = "/";

    /**
     * One tracker is shared by all requests. It is set as the cleaning tracker of every
     * DiskFileItemFactory, and files passed to track() are removed when deleteTemporaryFiles runs
     * on the IO provider.
     */
    private final DeleteFilesOnEndUploadCleaningTracker tracker;
    /**
     * Collects notification emails for file-link uploads that carry both an uploader name and a
     * mail address.
     */
    private final FileLinkEmailScheduler fileLinkEmailScheduler;

    public UploadServlet(Controller controller) {
        super(controller);
        tracker = new DeleteFilesOnEndUploadCleaningTracker();
        fileLinkEmailScheduler = new FileLinkEmailScheduler(controller);
    }

    /**
     * Overrides the dispatch for every HTTP method, so only multipart content reaches
     * handleFileUpload and anything else is answered with 400.
     */
    @Override
    protected void service(HttpServletRequest request,
                           HttpServletResponse response)
        throws ServletException, IOException {
        final boolean isMultipart = ServletFileUpload.isMultipartContent(request);
        if (isMultipart) {
            // handle form upload
            handleFileUpload(request, response);
        } else { // other forms of uploads are not supported
            response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                "No file selected");
        }
    }

    /**
     * Logic for handling an file upload
     *
     * @param request
     * @param response
     */
    private void handleFileUpload(HttpServletRequest request,
                                  HttpServletResponse response)
        throws ServletException, IOException
    {
        // Uploaded files are stored in a directory for temporary files
        // instead of memory.
        try {
            // Must run before parseRequest so form field values are decoded as UTF-8; the
            // exception is ignored and parsing continues.
            request.setCharacterEncoding(StandardCharsets.UTF_8.toString());
        } catch (UnsupportedEncodingException e) {
            // ok everything besides UTF-8 isn't acceptable
        }

        // Temporary upload directory below the system subdirectory of the folders base dir,
        // created on first use; if it can't be created the request ends with 500.
        final Path baseDir = getController().getFolderRepository()
                .getFoldersBasedir()
                .resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR)
                .resolve("web_upload_temp");
        try {
            if (Files.notExists(baseDir)) {
                Files.createDirectories(baseDir);
            }
        } catch (IOException e) {
            logSevere("Unable to create temp directory for temporary web uploads "
                + baseDir + ". " + e);
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return;
        }

        // Items of up to 10240 bytes stay in memory and larger ones are written to baseDir;
        // in-memory items are later copied to a temp file in the loop.
        DiskFileItemFactory factory = new DiskFileItemFactory(10240, baseDir.toFile());
        factory.setFileCleaningTracker(tracker);
        ServletFileUpload upload = new ServletFileUpload(factory);
        // process upload
        try {
            // Reads the whole request body; a FileUploadException is caught at the end and
            // answered with 400.
            final List<FileItem> items = upload.parseRequest(request);
            final Map<String, String> formParams = HTTPUtils.getFormFieldContents(
                items, request.getCharacterEncoding());
            final List<FileItem> files = HTTPUtils.getFiles(items);
            // Target path comes from the form field, else from the request parameter, else it is
            // the empty string, meaning the folder root.
            String path = formParams.get("path");
            if (StringUtils.isBlank(path)) {
                // Extract from parameter
                path = request.getParameter("path");
                if (StringUtils.isBlank(path)) {
                    path = "";
                }
            }
            // Example: "/docs" becomes "docs" and then "docs/", while "" stays "" so that path +
            // filename is just the file name.
            if (path.startsWith(PATH_DELIMETER)) {
                // Normalize to not start with delim
                path = path.substring(1);
            }
            if (StringUtils.isNotBlank(path) && !path.endsWith(PATH_DELIMETER)) {
                path += PATH_DELIMETER;
            }
            // Checked after normalization, so any "../" left in the path rejects the whole request
            // before any file is stored.
            if (path.contains("../")) {
                // Considered a hack!
                response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                    "Path must not contain ../");
                return;
            }

            // Folder ID taken from the request URL; it may be null and is then read from the form
            // below.
            String folderID = RequestAnalyzer.get(request).getFolderID();
            boolean isFileLinkUpload = false;

            // File-link branch: all of its checks run before the folder is resolved or any file is
            // stored.
            if (RequestAnalyzer.get(request).getFileLink() != null) {
                final boolean fileLinkUploadsAllowed = ConfigurationServerEntry.FILE_LINK_ALLOW_UPLOADS.getValueBoolean(getController());
                final boolean uploadFormFeatureEnabled = ConfigurationServerEntry.FOLDER_UPLOAD_FORM_ENABLED.getValueBoolean(getController());

                // check if file link uploads are allowed or not
                if (!fileLinkUploadsAllowed && !uploadFormFeatureEnabled) {
                    logWarning("Server doesn't support FileLink uploads. Upload aborted!");
                    response.sendError(HttpServletResponse.SC_FORBIDDEN, "FileLink uploads not supported by this server.");
                    return;
                }

                final FileLink fLink = RequestAnalyzer.get(request).getFileLink();

                // check folder write permission and fileLink password
                if (!(fLink.getPublicPermission() instanceof FolderReadWritePermission)) {
                    sendError(request, response, "File Link with ID " +
                        fLink.getId() + " got no write permission on folder with ID " + folderID);
                    return;
                } else if (FileLinkPasswordPolicy.valueOf(ConfigurationServerEntry.FILE_LINK_PASSWORD_POLICY.getValue(getController())) ==
                    FileLinkPasswordPolicy.REQUIRED && !fLink.isPasswordProtected()) {
                    sendError(request, response, "File Link with ID " + fLink.getId() +
                        " has no password. Passwords are required. Folder: " + fLink.getFolderInfo().getLocalizedName()
                        + "/" + folderID);
                    return;
                }

                // deny if file link expired
                if (fLink.getExpirationDate() != null && new Date().after(fLink.getExpirationDate())) {
                    sendMessageWithStatus(request, response, t(request, "file_link.expired"), StatusCode.FORBIDDEN);
                    return;
                }

                // deny if password required but not provided
                if (fLink.isPasswordProtected() && !isPasswordValid(fLink, formParams, request, response)) {
                    logInfo("Authentication failed from " + request.getRemoteAddr()
                        + " for " + fLink);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // we tried :-)
                    }
                    sendError(request, response, "Authentication required", HttpServletResponse.SC_FORBIDDEN);
                    return;
                }

                // convenience: if fileLink points to directory, add directory name to path
                if (StringUtils.isNotBlank(fLink.getRelativeName()) // is a sub dir?
                    && fLink.getFileInfo(getController()).isDiretory()) { // is dir?
                    if (path.equals(PATH_DELIMETER)) {
                        response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED,
                            "FileLink uploads to parent folder no allowed by this server.");
                        return;
                    }

                    // Form uploads, and other uploads whose path is not below the link's directory
                    // (a blank one too), get the link's relative name as a prefix, e.g. "shared" +
                    // "/" + "docs/" gives "shared/docs/".
                    if (isFormUpload(formParams, uploadFormFeatureEnabled)
                        || !path.startsWith(fLink.getRelativeName() + PATH_DELIMETER)) {
                        path = fLink.getRelativeName() + PATH_DELIMETER + path;
                    }
                }
                // Marks the upload as a link upload, which skips the account write check below and
                // stores files without a modifying account.
                isFileLinkUpload = true;
            }

            // With no folder ID in the URL or in the form, a ServletException is thrown; none of
            // the catch blocks below handle it, so it leaves service.
            if (folderID == null) {
                folderID = formParams.get("folderID");
                if (folderID == null) {
                    logWarning("Received illegal upload request (folder missing) from "
                        + request.getRemoteAddr());
                    throw new ServletException(
                            "Received illegal upload request from "
                                    + request.getRemoteAddr());
                }
            }

            // Looks the folder up in the DAO first, else builds a FolderInfo from the ID alone;
            // mounting happens before getFolder, and a null folder gives 404.
            FolderInfo foInfo = getDAOProvider().getFolderInfoDAO().findByID(folderID);
            if (foInfo == null) {
                foInfo = FolderInfoFactory.lookupInstance(folderID);
            }
            // Make sure the folder is mounted
            Server.getInstance(getController()).getFolderMounter().mountFolder(foInfo);
            final Folder folder = foInfo.getFolder(getController());
            if (folder == null) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND,
                    "Folder not found on this server.");
                return;
            }

            Account account = getAccount();
            // Uploads that don't go through a link need a logged-in account with write permission
            // on this folder.
            if (!isFileLinkUpload && (account == null || !account.hasWritePermissions(foInfo))) {
                logWarning("Write access denied to " + foInfo + ". " + getAccount()
                    + " from " + request.getRemoteAddr());
                response.sendError(HttpServletResponse.SC_FORBIDDEN,
                    "Write access denied to " + foInfo);
                return;
            }

            // The ajax flag counts when it is "1" or "true", case ignored, and is stored as the
            // request attribute json.
            if ("1".equalsIgnoreCase(formParams.get("ajax"))
                    || "true".equalsIgnoreCase(formParams.get("ajax"))) {
                request.setAttribute("json", Boolean.TRUE);
            }

            // Create updater
            FileUpdater updater;
            // Creating the updater can fail for a disabled account or an unknown quota; both cases
            // end with 403 before any file is read.
            try {
                updater = new FileUpdater(getController(), foInfo);
            } catch (AccountException.AccountDisabledException e) {
                logWarning("Account " + e.getAccount().getUsername()
                        + " disabled. Canceled file upload request from "
                        + request.getRemoteAddr());
                response.sendError(HttpServletResponse.SC_FORBIDDEN,
                    "Account disabled");
                return;
            } catch (AccountException.UnableToRetrieveQuotaException e) {
                logWarning("Unable to retrieve current quota for "
                        + e.getAccount()
                        + ". Canceled file upload request from "
                        + request.getRemoteAddr());
                response.sendError(HttpServletResponse.SC_FORBIDDEN,
                    "Unable to retrieve current quota");
                return;
            }

            // Default message for the error response; only an exceeded quota replaces it.
            String message = "No file selected";
            final Iterator<FileItem> iter = files.iterator();
            boolean uploaded = false;
            // Counts every item iterated, including those skipped for a blank name, so the result
            // can tell "nothing sent" (default error) from "sent but not stored" (409).
            int numberOfUploadedFiles = 0;
            // Labelled so the quota handler can leave the whole loop from inside the try/catch.
            upload_files_loop:
            while (iter.hasNext()) {
                FileItem item = iter.next();
                numberOfUploadedFiles++;
                if (item.isFormField()) { // not an file
                    continue;
                } else {
                    String filename = item.getName();
                    if (StringUtils.isBlank(filename)) {
                        continue;
                    }

                    // might be a absolute file path from MSIE or IE
                    int lastSlash = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
                    if (lastSlash >= 0) {
                        filename = filename.substring(lastSlash + 1);
                    }
                    // A literal '+' is escaped as %2b before URL decoding so it stays '+' instead
                    // of turning into a space, e.g. "a+b%20c.txt" gives "a+b c.txt".
                    filename = VelocityTools.URLDecode(filename.replaceAll("\\+", "%2b"));
                    // Decoding may reveal encoded separators, strip them too
                    lastSlash = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
                    if (lastSlash >= 0) {
                        filename = filename.substring(lastSlash + 1);
                    }
                    // The generic name becomes image-<yyyy-MM-dd HH-mm-ss>.jpg, so repeated
                    // uploads within different seconds don't overwrite each other.
                    if ("image.jpg".equals(filename)) {
                        // Generic image name => make it unique with a timestamp.
                        filename = "image-";
                        filename += new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date());
                        filename += ".jpg";
                    }

                    Path tempFile = null;
                    // Disk-backed items reuse their stored file, which avoids a copy; if that file
                    // no longer exists, the copy path below is used instead.
                    if (item instanceof DiskFileItem && !item.isInMemory()) {
                        // Most likely it is a DiskFileItem.
                        // -> Use directly location of file without copy
                        tempFile = ((DiskFileItem) item).getStoreLocation().toPath();
                        if (tempFile != null && Files.notExists(tempFile)) {
                            tempFile = null;
                        }
                    }
                    // Fallback: the item's stream is written to a uniquely named temp file in the
                    // folder's system subdirectory.
                    if (tempFile == null) {
                        // Create temp file
                        tempFile = folder.getSystemSubDir().resolve("upload" + IdGenerator.makeFileId() + ".temp");
                        // Save to fs
                        Files.copy(item.getInputStream(), tempFile);
                    }

                    // create directory or file infos
                    // use the logged in account which is responsible for uploading
                    AccountInfo modByAccount = (account != null && account.isValid()) ? account.createInfo()
                        : null;
                    // Directory infos for the target path are created before the file, so the
                    // parent directories are on disk and known to the folder.
                    if (StringUtils.isNotBlank(path)) {
                        createFilePathDirectoryInfos(folder, path, modByAccount);
                    }

                    // handle file upload
                    FileInfo fInfo = FileInfoFactory.lookupInstance(foInfo, path + filename);

                    // Is this file currently under edit?
                    if (getController().getFolderRepository()
                            .getLocking().isEditing(fInfo)) {
                        tracker.track(tempFile);
                        getController().getIOProvider().startIO(
                            () -> tracker.deleteTemporaryFiles());
                        sendMessageWithStatus(request, response,
                                t(request, API_NOT_ALLOWED),
                                StatusCode.METHOD_NOT_ALLOWED);
                        return;
                    }

                    logFine("Upload file '" + filename + "' (path: " + path
                            + ") to " + fInfo);

                    // The finally block tracks the temp file and starts its deletion on success,
                    // on the handled exceptions and on any other exception.
                    try {
                        // Link uploads pass a null modifying account to the updater.
                        if (isFileLinkUpload) {
                            // A fileLink Upload is never a update / modify.
                            // It can create an new file which will be detected and
                            // therefore "updated"
                            FileLink fileLink = RequestAnalyzer.get(request).getFileLink();
                            if (fileLink != null) {
                                updater.update(fInfo, null, tempFile);

                            }
                            // Name and mail are cleaned with HtmlSanitizer, and a notification is
                            // scheduled only when both are present.
                            String uploadMail = formParams.get(MAIL) != null ? HtmlSanitizer.sanitize(formParams.get(MAIL)) : null;
                            String uploadName = formParams.get(USERNAME) != null ? HtmlSanitizer.sanitize(formParams.get(USERNAME)) : null;

                            // A notification is scheduled only when both name and mail are
                            // non-blank after sanitizing; the file name is sanitized too.
                            if (StringUtils.isNotBlank(uploadName) && StringUtils.isNotBlank(uploadMail)) {
                                fileLinkEmailScheduler.aggregateAndSchedule(RequestAnalyzer.get(request).getFileLink().getId(),
                                        uploadMail, uploadName, HtmlSanitizer.sanitize(filename));
                            }

                        } else {
                            updater.update(fInfo, modByAccount, tempFile);
                        }

                        // The upload event is sent only when its URL is configured, using the
                        // local file info when the repository has one.
                        if (ConfigurationEntry.EVENT_API_URL_UPLOADED_FILE_WEB.hasNonBlankValue(getController())) {
                            FileInfo localFInfo = fInfo.getLocalFileInfo(getController().getFolderRepository());
                            new UploadedFileWeb(getController()).of(localFInfo != null ? localFInfo : fInfo).fromRemote(account)
                                    .fromRemote(request.getRemoteAddr()).happened(true);
                        }
                    } catch (FolderException e) {
                        logWarning("Received illegal upload request (Folder not found) from "
                                + request.getRemoteAddr() + " / "
                                + getAccount());
                        response.sendError(HttpServletResponse.SC_NOT_FOUND,
                            "Folder not found");
                        return;
                    } catch (AccountException.QuotaExceededException e) {
                        message = "Quota exceeded for Folder :"
                                + foInfo.getName();
                        uploaded = false;
                        break upload_files_loop;
                    } finally {
                        // Mark file for deletion.
                        tracker.track(tempFile);
                        getController().getIOProvider().startIO(
                            () -> tracker.deleteTemporaryFiles());
                    }
                    // No local info or version 0 is logged as "new", otherwise the version number
                    // is logged.
                    FileInfo localFInfo = fInfo.getLocalFileInfo(getController().getFolderRepository());
                    if (isFileLinkUpload) {
                        log().info("Received file upload ("
                                + (localFInfo == null || localFInfo.getVersion() == 0 ? "new"
                                : "version " + localFInfo.getVersion()) + "): "
                                + fInfo + " of " + fInfo.getDirectory().getFilenameOnly()
                                + " from " + request.getRemoteAddr());
                    } else {
                        log().info("Received file upload ("
                                + (localFInfo == null || localFInfo.getVersion() == 0 ? "new"
                                : "version " + localFInfo.getVersion()) + "): "
                                + fInfo + " of " + getAccount().getUsername() + " from "
                                + request.getRemoteAddr());
                    }
                    uploaded = true;

                }
            }

            // path was defaulted to "" above, so any request without file items counts as
            // uploaded; a non-blank path additionally creates its directories.
            if (files.isEmpty() && path != null) {
                // Creating directories is allowed too.
                if (StringUtils.isNotBlank(path)) {
                    AccountInfo modByAccount = (account != null && account.isValid()) ? account.createInfo()
                        : null;
                    // create directory or file infos
                    createFilePathDirectoryInfos(folder, path, modByAccount);
                }
                uploaded = true;
            }

            // No items at all gives the default error; items with none stored (blank names, quota)
            // give 409; otherwise success.
            if (!uploaded) {
                if (numberOfUploadedFiles == 0) {
                    // No files selected.
                    sendError(request, response, message);
                } else {
                    // Files selected but could not be uploaded. Conflict.
                    sendError(request, response, message, HttpServletResponse.SC_CONFLICT);
                }
            } else {
                sendSuccess(request, response,
                    t(request, "us.file_uploaded"));
            }
            return;

        } catch (AccountException e) {
            logWarning("Account exception of '" + getAccount().getUsername()
                + "' while upload of file: " + e);
            // Earlier steps may already have written a response, so an error status is only sent
            // while the response is not committed.
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_FORBIDDEN);
            }
        } catch (FileUploadException e) {
            // Exceptions whose message mentions EOF are logged at fine level, all others as
            // warnings.
            if (e.getMessage() != null && e.getMessage().toUpperCase().contains("EOF")) {
                logFine("Exception while upload of file: " + e);
            } else {
                logWarning("Exception while upload of file: " + e);
            }
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            }
        } catch (IOException e) {
            logWarning("IO exception while upload of file: " + e, e);
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } catch (RuntimeException e) {
            logWarning("RuntimeException while upload of file: " + e, e);
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

    /**
     * Is this a fileLink upload via form?
     *
     * @param formParams
     * @param uploadFormFeatureEnabled
     * @return
     */
    private static boolean isFormUpload(Map<String, String> formParams, boolean uploadFormFeatureEnabled) {
        // A link upload counts as a form upload when the feature is enabled and the uploadName
        // field is present, even with an empty value.
        return uploadFormFeatureEnabled
            && formParams.containsKey(USERNAME);
    }

    /**
     * Checks if the password or token is correct
     *
     * @param fLink
     * @param formParams
     * @param request
     * @param response
     * @return
     * @throws IOException
     */
    private boolean isPasswordValid(final FileLink fLink, Map<String, String> formParams,
                                   HttpServletRequest request, final HttpServletResponse response)
            throws IOException {

        // The password is tried first. A token is used only when the password is blank or wrong:
        // it is Base58-decoded, the link ID is removed, and the rest is checked as the password.
        final String password = formParams.get("uploadPassword");
        final String token = formParams.get("uploadToken");

        if (StringUtils.isNotBlank(password) && fLink.isCorrectPassword(password)) {
            // password ok
            return true;
        } else if (StringUtils.isNotBlank(token)) {
            // new String without a charset decodes the bytes with the platform default charset.
            final String decoded = new String(Base58.decode(token));
            if (fLink.isCorrectPassword(decoded.replace(fLink.getId(), ""))) {
                // token ok
                return true;
            }
        }
        return false;
    }

    /**
     * Creates any necessary directory infos
     *
     * @param folder
     * @param filePath
     */
    private void createFilePathDirectoryInfos(@NotNull final Folder folder,
        @NotNull final String filePath,
        AccountInfo modByAccount)
    {
        // Creates the directories on disk first; a failure is ignored and the directory infos are
        // still built.
        Path path = folder.getLocalBase().resolve(filePath);
        if (Files.notExists(path)) {
            try {
                Files.createDirectories(path);
            } catch (IOException e) {
                // ignored, logic continues with FileInfo creation.
            }
        }
        // Walks up from the deepest directory to the folder base. Unknown directories get a new
        // info and deleted ones are restored, while known existing ones stay unchanged; the depth
        // counter caps the walk at 100000 steps.
        FileInfo dir = FileInfoFactory.lookupInstance(folder, path);
        try {
            int depth = 0; // protect against endless loop (deep dir depth)
            while (dir != null && !dir.equals(folder.getBaseDirectoryInfo())
                    && depth < 100000)
            {
                depth++;
                final FileInfo knownDir = folder.getFile(dir);
                if (knownDir == null) {
                    // is a new directory. create a directory info
                    path = folder.getDiskFile(dir);
                    // New directory info attributed to this node's member info and to modByAccount
                    // (null for link uploads), then scanned.
                    dir = FileInfoFactory.newFile(folder, path, null,
                        getController().getMySelf().getInfo(), modByAccount, null, true, null);
                    folder.scanDirectory(dir, path);
                    logInfo("Received directory (new): " + dir);
                } else if (knownDir.isDeleted()) {
                    // is a deleted directory, modify to existing so tombstones
                    // can be updated appropriately
                    path = folder.getDiskFile(dir);
                    // Restoring a deleted directory as a modification of its known info updates
                    // its deletion tombstone.
                    dir = FileInfoFactory.modifiedFile(knownDir, folder, path,
                        getController().getMySelf().getInfo(), modByAccount, null);
                    folder.scanDirectory(dir, path);
                    logInfo("Received directory (restored): " + dir);
                }

                // Moves to the parent; the loop ends at the folder's base directory or when the
                // parent is null.
                dir = dir.getDirectory();
            }
        } catch (Exception e) {
            // Any exception stops the walk, so directories above the failing one keep their old
            // state; it is only logged.
            logWarning("Unable to scan directories of " + dir.toDetailString()
                + ": " + e, e);
        }
    }

    /**
     * Form field names for the uploader's name and mail; the name field also marks a link upload
     * as a form upload.
     */
    private static final String USERNAME = "uploadName";
    private static final String MAIL = "uploadMail";
}
