/*
 * Accepts multipart HTTP uploads into a folder, either from a logged-in account with write
 * permission or through a file link whose public permission is read-write. service hands multipart
 * requests to processUpload. processUpload picks and creates a temp directory, parses the body
 * with commons-fileupload, then normalizes and checks the target path. It runs the link checks,
 * resolves the folder, checks permissions and validates every file name before writing any. Each
 * file is then passed to FileUploader, and the parent directories it needs are registered with the
 * folder. The TempFileTracker is shared by all requests and is emptied after each file.
 */
package de.prinonor.powerfolder.server.web.editor;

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
import de.prinonor.powerfolder.server.alert.FolderBasePathGuard;
import de.prinonor.powerfolder.server.alert.ServerContext;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.archive2.FileSaveException;
import de.prinonor.powerfolder.server.archive2.FileUploader;
import de.prinonor.powerfolder.server.notification.QuotaNotifier;
import de.prinonor.powerfolder.server.web.auth.UploadParamCodec;
import de.prinonor.powerfolder.server.web.core.AbstractWebServlet;
import de.prinonor.powerfolder.server.web.core.RequestContext;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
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
 * Handle file uploads via web http.
 */
public class UploadServlet extends AbstractWebServlet {

    /**
     * Translation key for the message sent when a target file is currently being edited.
     */
    private static final String NOT_ALLOWED_KEY = "api.not_allowed";
    /**
     * Upload paths are normalized to have no leading separator and, when non-blank, exactly one
     * trailing separator.
     */
    public static final String PATH_SEPARATOR = "/";

    /**
     * One tracker serves every request of this servlet instance: it is set on each request's
     * DiskFileItemFactory and is cleaned in the finally block after each file.
     */
    private final TempFileTracker tempFileTracker = new TempFileTracker();
    /**
     * Sends the mail notification for file link uploads that carry both an uploader name and a
     * mail field.
     */
    private final UploadNotifier uploadNotifier;
    /**
     * Gives the per-account base path used for the temp directory; a null result means the folders
     * base directory is used instead.
     */
    private final FolderBasePathGuard accountHomeResolver;

    /**
     * Form fields with the encoded uploader name and mail of a link upload; both are decoded with
     * UploadParamCodec before use.
     */
    private static final String UPLOAD_NAME_PARAM = "uploadName";
    private static final String UPLOAD_MAIL_PARAM = "uploadMail";

    public UploadServlet(Controller controller) {
        super(controller);
        this.uploadNotifier = new UploadNotifier(controller);
        this.accountHomeResolver = ServerContext.forController(getController()).getFolderBasePathGuard();
    }

    /**
     * Overriding service means every HTTP method reaches this point; only multipart bodies are
     * processed and anything else gets 400.
     */
    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException
    {
        if (ServletFileUpload.isMultipartContent(req)) {
            processUpload(req, resp);
        } else {
            resp.sendError(400, "No file selected");
        }
    }

    private void processUpload(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException
    {
        try {
            // The encoding must be set before parseRequest, because the same request encoding is
            // later passed to getFormFields to decode the form values.
            req.setCharacterEncoding(StandardCharsets.UTF_8.toString());
        } catch (UnsupportedEncodingException ignored) {
        }

        // Tempdir for temporary web uploads.
        Path tempdir;
        // The temp directory lies under the system subdir of the account's base path when one
        // resolves, otherwise under the folders base directory; anonymous link uploads always use
        // the latter.
        Account account = getAccount();
        if (account != null) {
            String userHomePath = accountHomeResolver.resolveAccountBasePath(account);
            if (userHomePath != null) {
                tempdir = Paths.get(userHomePath).resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR).resolve("web_upload_temp");
            } else {
                tempdir = getController().getFolderRepository().getFoldersBasedir().resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR).resolve("web_upload_temp");
            }
        } else {
            tempdir = getController().getFolderRepository().getFoldersBasedir().resolve(Constants.POWERFOLDER_SYSTEM_SUBDIR).resolve("web_upload_temp");
        }
        try {
            // Created on demand; if this fails the request ends with 500 before the body is read.
            if (Files.notExists(tempdir)) {
                Files.createDirectories(tempdir);
            }
        } catch (IOException e) {
            logSevere("Unable to create temp directory for temporary web uploads " + tempdir + ". " + e);
            resp.sendError(500);
            return;
        }

        // Items up to 10240 bytes stay in memory and larger ones are written to tempdir, so a 5 KB
        // file has no disk copy and is copied out later in the upload loop.
        DiskFileItemFactory factory = new DiskFileItemFactory(10240, tempdir.toFile());
        factory.setFileCleaningTracker(tempFileTracker);
        ServletFileUpload upload = new ServletFileUpload(factory);

        try {
            @SuppressWarnings("unchecked")
            List<FileItem> items = upload.parseRequest(req);
            // Splits the parsed items into a map of form field values and a list of file items.
            Map<String, String> params = ClientRequests.getFormFields(items,
                req.getCharacterEncoding());
            List<FileItem> files = ClientRequests.getFileItems(items);

            // The path comes from the form field first, then from the query parameter, and
            // defaults to the empty string, which means the folder root.
            String uploadPath = params.get("path");
            if (StringUtils.isBlank(uploadPath)) {
                uploadPath = req.getParameter("path");
                if (StringUtils.isBlank(uploadPath)) {
                    uploadPath = "";
                }
            }
            // Example: "/docs" becomes "docs" and then "docs/"; "docs/" is kept as is; "" stays ""
            // because blank paths get no trailing separator.
            if (uploadPath.startsWith(PATH_SEPARATOR)) {
                uploadPath = uploadPath.substring(1);
            }
            if (StringUtils.isNotBlank(uploadPath)
                && !uploadPath.endsWith(PATH_SEPARATOR))
            {
                uploadPath += PATH_SEPARATOR;
            }
            // Checked after normalization and before any folder lookup, so a path that leaves the
            // folder is refused with 403 at once.
            if (!FileInfo.isSafeRelativeName(uploadPath)) {
                logWarning(escapeControlChars(uploadPath)
                    + ": Upload path leaves the folder. From "
                    + req.getRemoteAddr());
                resp.sendError(403, "Illegal path");
                return;
            }

            // The folder id from the request context may be null; in that case the folderID form
            // field is used further down.
            String folderId = RequestContext.fromRequest(req).getFolderId();
            boolean viaLinkUpload = false;
            // Link branch: uploads are allowed if either the file link upload flag or the folder
            // upload form flag is enabled.
            if (RequestContext.fromRequest(req).getFileLink() != null) {
                boolean isFileLinkUploadsAllowed = ConfigurationServerEntry.FILE_LINK_ALLOW_UPLOADS
                    .getValueBoolean(getController());
                boolean isFolderUploadAllowed = ConfigurationServerEntry.FOLDER_UPLOAD_FORM_ENABLED
                    .getValueBoolean(getController());
                if (!(isFileLinkUploadsAllowed || isFolderUploadAllowed)) {
                    logWarning("Server doesn't support FileLink uploads. Upload aborted!");
                    resp.sendError(403, "FileLink uploads not supported by this server.");
                    return;
                }
                var fileLink = RequestContext.fromRequest(req).getFileLink();
                // A link may upload only when its public permission is a
                // FolderReadWritePermission.
                boolean linkHasWritepermission = fileLink.getPublicPermission() instanceof FolderReadWritePermission;
                if (!linkHasWritepermission) {
                    sendError(req, resp, "File Link with ID " + fileLink.getId() +
                        " got no write permission on folder with ID " + folderId);
                    return;
                }
                // The configured policy string is mapped to the enum by name; REQUIRED refuses
                // links without a password.
                FileLinkPasswordPolicy pwdPolicy = FileLinkPasswordPolicy.valueOf(
                    ConfigurationServerEntry.FILE_LINK_PASSWORD_POLICY.getValue(getController()));
                if (pwdPolicy == FileLinkPasswordPolicy.REQUIRED && !fileLink.isPasswordProtected()) {
                    sendError(req, resp, "File Link with ID " + fileLink.getId() +
                        " has no password. Passwords are required. Folder: " +
                        fileLink.getFolderInfo().getLocalizedName() + "/" + folderId);
                    return;
                }
                // A null expiration date means the link never expires; otherwise any time after
                // that date is refused with FORBIDDEN.
                if (fileLink.getExpirationDate() != null && (new Date()).after(fileLink.getExpirationDate())) {
                    sendMessageWithStatus(req, resp, t(req, "file_link.expired"), StatusCode.FORBIDDEN);
                    return;
                }
                if (fileLink.isPasswordProtected()) {
                    // The request may prove access with either the link password or a link token;
                    // see checkLinkPassword.
                    if (!checkLinkPassword(fileLink, params, req, resp)) {
                        logInfo("Authentication failed from " + req.getRemoteAddr() + " for " + fileLink);
                        // Each failed attempt waits one second before the 403 is sent, which slows
                        // repeated guessing.
                        try {
                            // Wait 1 sec.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                        sendError(req, resp, "Authentication required", 403);
                        return;
                    }
                }
                // For a link that points to a directory, the upload path is placed under the
                // link's relative name.
                if (StringUtils.isNotBlank(fileLink.getRelativeName()) && fileLink.getFileInfo(getController()).isDiretory()) {
                    // folder link
                    if (uploadPath.equals(PATH_SEPARATOR)) {
                        resp.sendError(405, "FileLink uploads to parent folder no allowed by this server.");
                        return;
                    } else {
                        // Example: with link "share/in", path "a/" becomes "share/in/a/". A path
                        // that already starts with "share/in/" is kept unless the upload is named,
                        // in which case the prefix is added again.
                        String linkDirPrefix = fileLink.getRelativeName() + PATH_SEPARATOR;
                        if (isUploadNamed(params, isFolderUploadAllowed)
                            || !uploadPath.startsWith(linkDirPrefix))
                        {
                            uploadPath = linkDirPrefix + uploadPath;
                        }
                    }
                }
                // Link uploads skip the account write check below and upload with no account info.
                viaLinkUpload = true;
            }

            if (folderId == null) {
                folderId = params.get("folderID");
                // Without an id from either source the request is rejected by throwing
                // ServletException.
                if (folderId == null) {
                    logWarning("Received illegal upload request (folder missing) from "
                        + req.getRemoteAddr());
                    throw new ServletException(
                        "Received illegal upload request from "
                            + req.getRemoteAddr());
                }
            }

            // Falls back to a FolderInfoFactory instance when the DAO has no record; it is
            // registered before the folder is resolved.
            FolderInfo foInfo = getDAOProvider().getFolderDAO()
                .findById(folderId);
            if (foInfo == null) {
                foInfo = FolderInfoFactory.lookupInstance(folderId);
            }
            ServerContext.forController(getController()).getFolderInfoRegistry().register(foInfo);
            Folder folder = foInfo.getFolder(getController());
            if (folder == null) {
                resp.sendError(404, "Folder not found on this server.");
                return;
            }

            // Refused folders and refused paths are decided by the request context; both give 403.
            if (RequestContext.fromRequest(req).isRefusedFolder(
                foInfo.getId())
                || RequestContext.fromRequest(req).isRefusedPath(uploadPath))
            {
                logWarning(foInfo
                    + ": Upload into the system directory refused. From "
                    + req.getRemoteAddr());
                resp.sendError(403, "Illegal path");
                return;
            }
            // Uploads made without a link need a logged-in account that has write permission on
            // this folder.
            if (!viaLinkUpload && (account == null || !account.hasWritePermissions(foInfo))) {
                logWarning("Write access denied to "
                    + foInfo + ". " + getAccount() + " from " + req.getRemoteAddr());
                resp.sendError(403, "Write access denied to " + foInfo);
                return;
            }

            // Stays null for a blank path, which means the folder root; the trailing separator is
            // removed before the directory lookup, and a SecurityException from the lookup becomes
            // 403.
            Path targetDirectory = null;
            if (StringUtils.isNotBlank(uploadPath)) {
                try {
                    String dirname = uploadPath.endsWith(PATH_SEPARATOR)
                        ? uploadPath.substring(0, uploadPath.length() - 1)
                        : uploadPath;
                    var diRelInfo = FileInfoFactory
                        .lookupDirectory(foInfo, dirname);
                    targetDirectory = folder.getDiskFile(diRelInfo);
                } catch (SecurityException e) {
                    logWarning(escapeControlChars(e.getMessage())
                        + ". Upload refused. From "
                        + req.getRemoteAddr());
                    resp.sendError(403, "Illegal path");
                    return;
                }
            }

            // First pass: every file name is checked before anything is written, so a single bad
            // name rejects the whole request and stores no file.
            for (FileItem fileItem : files) {
                if (!fileItem.isFormField()) {
                    String fileName = fileItem.getName();
                    if (!StringUtils.isBlank(fileName)) {
                        fileName = sanitizeFileName(fileItem.getName());
                        if (fileName == null
                            || RequestContext.fromRequest(req).isRefusedPath(fileName))
                        {
                            logWarning(escapeControlChars(fileItem.getName())
                                + ": Illegal upload file name. From "
                                + req.getRemoteAddr());
                            resp.sendError(403, "Illegal file name");
                            return;
                        }
                    }
                }
            }

            // The ajax field counts as set when it equals "1" or "true" in any letter case, and
            // then the json request attribute is set.
            if ("1".equalsIgnoreCase(params.get("ajax"))
                || "true".equalsIgnoreCase(params.get("ajax")))
            {
                req.setAttribute("json", Boolean.TRUE);
            }

            FileUploader uploader;
            // The FileUploader constructor can fail for a disabled account or for storage that
            // cannot be found; both end the request with 403.
            try {
                uploader = new FileUploader(getController(), foInfo);
            } catch (FileSaveException.AccountDisabledException a) {
                logFine("Account " + a.getAccount().getUsername()
                    + " disabled. Canceled file upload request from "
                    + req.getRemoteAddr());
                resp.sendError(403, "Account disabled");
                return;
            } catch (FileSaveException.StorageUnavailableException c) {
                logWarning("Unable to retrieve current storage for "
                    + c.getStorage()
                    + ". Canceled file upload request from "
                    + req.getRemoteAddr());
                resp.sendError(403, "Unable to retrieve current storage");
                return;
            }

            // Defaults used when no file item is actually stored.
            String resultMessage = "No file selected";
            boolean result = false;

            // i counts the file items handled; if it stays 0 the error is sent with the default
            // status, otherwise with 409.
            int i = 0;
            for (FileItem fileItem : files) {
                i++;
                if (!fileItem.isFormField()) {
                    String fileName = fileItem.getName();
                    if (!StringUtils.isBlank(fileName)) {
                        fileName = sanitizeFileName(fileItem.getName());
                        // The fixed name "image.jpg" is replaced by "image-" plus the local time
                        // in yyyy-MM-dd HH-mm-ss form and ".jpg", so such uploads made at least a
                        // second apart get distinct names.
                        if ("image.jpg".equals(fileName)) {
                            String tsString = "image-" + new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date());
                            fileName = tsString + ".jpg";
                        }

                        Path tempFileLocation = null;
                        // The parser's disk file is reused when the item is stored on disk and the
                        // file still exists; otherwise the stream is copied to a uniquely named
                        // file in the folder's system subdir.
                        if (fileItem instanceof DiskFileItem) {
                            // Use the stored disk file directly.
                            DiskFileItem diskItem = (DiskFileItem) fileItem;
                            if (!diskItem.isInMemory()) {
                                tempFileLocation = diskItem.getStoreLocation().toPath();
                                if (tempFileLocation != null && Files.notExists(tempFileLocation)) {
                                    tempFileLocation = null;
                                }
                            }
                        }
                        if (tempFileLocation == null) {
                            Path targetFile = folder.getSystemSubDir().resolve("upload" + IdGenerator.makeFileId() + ".temp");
                            Files.copy(fileItem.getInputStream(), targetFile);
                            tempFileLocation = targetFile;
                        }
                        // Account info is attached only for a valid account; link uploads and
                        // invalid accounts give null.
                        AccountInfo ai = account != null && account.isValid() ? account.createInfo() : null;

                        // Registers the target directory chain before the file, so every parent
                        // exists in the folder's records.
                        if (targetDirectory != null) {
                            registerUploadDirectories(folder, targetDirectory, ai);
                        }
                        // The relative name is the normalized path plus the clean name, e.g.
                        // "docs/" + "a.txt" gives "docs/a.txt".
                        final FileInfo fi = FileInfoFactory.lookupInstance(
                            foInfo, uploadPath + fileName);

                        // A file that is locked for editing stops the request with
                        // METHOD_NOT_ALLOWED; files stored earlier in this request stay stored.
                        if (getController().getFolderRepository()
                            .getLocking().isEditing(fi))
                        {
                            sendMessageWithStatus(req, resp,
                                t(req, NOT_ALLOWED_KEY),
                                StatusCode.METHOD_NOT_ALLOWED);
                            return;
                        }

                        logFine("Upload file '" + fileName + "' (path: "
                            + uploadPath + ") to " + fi);
                        try {
                            if (viaLinkUpload) {
                                if (RequestContext.fromRequest(req).getFileLink() != null) {
                                    // Link uploads store the file with null account info.
                                    uploader.upload(fi, null, tempFileLocation);
                                }

                                // Notify.
                                String mail = params.get(UPLOAD_MAIL_PARAM) != null ?
                                    UploadParamCodec.decode(params.get(UPLOAD_MAIL_PARAM)) : null;
                                String uploader_ = params.get(UPLOAD_NAME_PARAM) != null ?
                                    UploadParamCodec.decode(params.get(UPLOAD_NAME_PARAM)) : null;
                                // The notification is sent only when both the decoded name and the
                                // decoded mail are non-blank; the file name is decoded with the
                                // same codec.
                                if (StringUtils.isNotBlank(uploader_) && StringUtils.isNotBlank(mail)) {
                                    this.uploadNotifier.notifyUpload(
                                        RequestContext.fromRequest(req).getFileLink().getId(),
                                        mail,
                                        uploader_,
                                        UploadParamCodec.decode(fileName));
                                }

                            } else {
                                uploader.upload(fi, ai, tempFileLocation);
                            }

                            // The web upload event is sent only when its URL is configured, using
                            // the local file info when one exists.
                            if (ConfigurationEntry.EVENT_API_URL_UPLOADED_FILE_WEB.hasNonBlankValue(getController())) {
                                FileInfo localFileInfo = fi.getLocalFileInfo(getController().getFolderRepository());
                                new UploadedFileWeb(getController())
                                    .of(localFileInfo != null ? localFileInfo : fi)
                                    .fromRemote(account)
                                    .fromRemote(req.getRemoteAddr())
                                    .happened(true);
                            }
                        } catch (FolderException e) {
                            logWarning("Received illegal upload request (Folder not found) from "
                                + req.getRemoteAddr()
                                + " / "
                                + getAccount());
                            resp.sendError(404, "Folder not found");
                            return;
                        } catch (FileSaveException.FileTooLargeException b) {
                            // On a quota overflow the quota owner is notified, the message is set
                            // and the loop stops, so the remaining files are skipped; if an
                            // earlier file succeeded, result stays true and success is still sent.
                            new QuotaNotifier(getController()).notifyQuotaExceeded(getDAOProvider()
                                .getQuotaDAO().getQuota(foInfo));
                            resultMessage = "Quota exceeded for Folder "
                                + foInfo.getName();
                            break;
                        }
                        finally {
                            // Runs on every exit from the try, including the returns above: this
                            // file's temp copy is removed and a full cleanup is queued on the IO
                            // provider.
                            tempFileTracker.cleanUp(tempFileLocation);
                            getController().getIOProvider().startIO(tempFileTracker::cleanUpAll);
                        }

                        // The log line says "new" when there is no local file info or its version
                        // is 0, and "version N" otherwise.
                        FileInfo localFileInfo = fi.getLocalFileInfo(getController().getFolderRepository());
                        if (viaLinkUpload) {
                            log().info(
                                "Received file upload ("
                                    + (localFileInfo == null ? "new" : (localFileInfo.getVersion() != 0 ? "version "
                                    + localFileInfo.getVersion() : "new"))
                                    + "): " + fi + " of "
                                    + fi.getDirectory().getFilenameOnly() + " from "
                                    + req.getRemoteAddr());
                        } else {
                            // Here the upload did not come through a link, so the write check
                            // above already required a non-null account.
                            log().info(
                                "Received file upload ("
                                    + (localFileInfo == null ? "new" : (localFileInfo.getVersion() != 0 ? "version "
                                    + localFileInfo.getVersion() : "new"))
                                    + "): " + fi + " of "
                                    + getAccount().getUsername() + " from "
                                    + req.getRemoteAddr());
                        }
                        result = true;
                    }
                }
            }

            // A request with no file items but with a path creates the folder; with a blank path
            // nothing is registered but success is still reported.
            if (files.isEmpty() && uploadPath != null) {
                // No file but a folder was provided -> Folder creation
                if (targetDirectory != null) {
                    AccountInfo ai = account != null && account.isValid() ? account.createInfo() : null;
                    registerUploadDirectories(folder, targetDirectory, ai);
                }
                result = true;
            }

            if (result) {
                sendSuccess(req, resp, t(req, "us.file_uploaded"));
            } else {
                if (i == 0) {
                    sendError(req, resp, resultMessage);
                } else {
                    sendError(req, resp, resultMessage, 409);
                }
            }
        }
        catch (FileSaveException k) {
            logWarning("Account exception of '"
                + getAccount().getUsername() + "' while upload of file: " + k);
        } catch (FileUploadException e) {
            if (e.getMessage() != null) {
                // EOF errors are only logged at fine level.
                if (e.getMessage().toUpperCase().contains("EOF")) {
                    logFine("Exception while upload of file: " + e);
                    return;
                }
            }
            logWarning("Exception while upload of file: " + e);
        } catch (IOException e) {
            logWarning("IO exception while upload of file: " + e, e);
        } catch (RuntimeException e) {
            logWarning("RuntimeException while upload of file: " + e, e);
        }
    }

    /**
     * A named upload means the folder upload form is enabled and the request has an uploadName
     * field; such paths always get the link prefix.
     */
    private static boolean isUploadNamed(Map<String, String> params, boolean isFolderUploadAllowed) {
        return isFolderUploadAllowed && params.containsKey(UPLOAD_NAME_PARAM);
    }

    /**
     * Checks the password first and then the token; a blank value is skipped, either match is
     * enough, and false means neither matched.
     */
    private boolean checkLinkPassword(FileLink fileLink, Map<String, String> params, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String password = params.get("uploadPassword");
        String token = params.get("fileLinkToken");
        if (StringUtils.isNotBlank(password)) {
            if (fileLink.isCorrectPassword(password)) {
                return true;
            }
        }
        if (StringUtils.isNotBlank(token)) {
            // Check for token.
            if (fileLink.isCorrectToken(token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns '+' into "%2b" before URL decoding so it comes back as a literal plus, e.g. "a+b.txt"
     * gives "a%2bb.txt" and then "a+b.txt". It keeps only the part after the last '/' or '\\', so
     * "C:\\x\\y.txt" gives "y.txt". It returns null for a blank name, for "." and for an unsafe
     * name.
     */
    private static String sanitizeFileName(String fileName) {
        fileName = fileName.replaceAll("\\+", "%2b");
        fileName = VelocityTools.URLDecode(fileName);
        int i = Math.max(fileName.lastIndexOf('/'),
            fileName.lastIndexOf('\\'));
        if (i >= 0) {
            fileName = fileName.substring(i + 1);
        }
        if (StringUtils.isBlank(fileName) || ".".equals(fileName)
            || !FileInfo.isSafeRelativeName(fileName))
        {
            return null;
        }
        return fileName;
    }

    /**
     * Replaces each control character with '?' so client text cannot break log lines; null passes
     * through.
     */
    private static String escapeControlChars(String str) {
        return str == null ? null : str.replaceAll("\\p{Cntrl}", "?");
    }

    /**
     * Creates the directory on disk, ignoring a failure, then walks up from it to the folder base.
     * Each missing record is created and each deleted one is restored, and each such directory is
     * scanned. Example: for "a/b/c" where only "a" is known, c and then b are created and the walk
     * stops at the base.
     */
    private void registerUploadDirectories(@NotNull Folder folder, @NotNull Path dirPath, AccountInfo ai) {
        if (Files.notExists(dirPath)) {
            try {
                Files.createDirectories(dirPath);
            } catch (IOException e) {
                // ignored
            }
        }
        FileInfo dirInfo = FileInfoFactory.lookupInstance(folder, dirPath);

        try {
            int counter = 0;
            // The 100000 step limit ends the walk if the parent chain never reaches the base
            // directory info.
            while (dirInfo != null && !dirInfo.equals(folder.getBaseDirectoryInfo()) &&
                counter < 100000)
            {
                counter++;
                FileInfo dbInfo = folder.getFile(dirInfo);
                if (dbInfo == null) {
                    Path diskFile = folder.getDiskFile(dirInfo);
                    dirInfo = FileInfoFactory.newFile(folder, diskFile, null, getController().getMySelf().getInfo(), ai, null, true, null);
                    folder.scanDirectory(dirInfo, diskFile);
                    logInfo("Received directory (new): " + dirInfo);
                } else if (dbInfo.isDeleted()) {
                    Path diskFile = folder.getDiskFile(dirInfo);
                    dirInfo = FileInfoFactory.modifiedFile(dbInfo, folder, diskFile, getController().getMySelf().getInfo(), ai, null);
                    folder.scanDirectory(dirInfo, diskFile);
                    logInfo("Received directory (restored): " + dirInfo);
                }
                dirInfo = dirInfo.getDirectory();
            }
        } catch (Exception e) {
            // Any failure stops the walk and is logged with the directory reached so far.
            logWarning("Unable to scan directories of " + dirInfo.toDetailString() + ": " + e, e);
        }
    }
}
