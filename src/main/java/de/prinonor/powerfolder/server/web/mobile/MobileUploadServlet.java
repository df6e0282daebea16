/*
 * Accepts file uploads from the mobile pages. A non-multipart request only renders the upload
 * form, with folderID and path copied into the context. A multipart request is parsed with Commons
 * FileUpload, and its form fields supply the folder ID and target path. After the folder, write
 * permission and account checks, each non-empty file part is copied to a temp file and handed to
 * one FileUpdater created for the folder. The outcome goes out through sendSuccess or sendError,
 * an error status, or a ServletException, and the response is flushed once handleFileUpload
 * returns.
 */
package de.prinonor.powerfolder.server.web.mobile;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderException;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.util.AccountException;
import de.prinonor.powerfolder.server.util.FileUpdater;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

@Deprecated
public class MobileUploadServlet extends AbstractVeloServlet {

    public MobileUploadServlet(Controller controller) {
        super(controller, "web-resources/m/templates/");
    }

    @Override
    public String getTemplateFilename() {
        return "upload.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        // Check that we have a file upload request
        boolean isMultipart = ServletFileUpload.isMultipartContent(request);

        // Multipart requests never reach the context entries below.
        if (isMultipart) {
            handleFileUpload(request, response);
            response.flushBuffer();
            return;
        }

        // The values are copied unchecked from the query parameters so the form can post them
        // back.
        getContext().put("folderID", request.getParameter("folderID"));
        getContext().put("path", request.getParameter("path"));
    }

    private void handleFileUpload(HttpServletRequest request,
        HttpServletResponse response) throws ServletException
    {
        // Create a factory for disk-based file items
        FileItemFactory factory = new DiskFileItemFactory();

        // Create a new file upload handler
        ServletFileUpload upload = new ServletFileUpload(factory);

        try {
            // Parse the request
            List<FileItem> items = upload.parseRequest(request);
            Iterator<FileItem> iter;
            iter = items.iterator();

            // Field values are decoded with the request's character encoding. A field missing from
            // the form comes back as null and leads to the illegal-request branch.
            Map<String, String> formParams = HTTPUtils.getFormFieldContents(
                items, request.getCharacterEncoding());

            String folderID = formParams.get("folderID");
            String path = formParams.get("path");

            // Only requests naming a folder and a path are accepted.
            if (folderID != null && path != null) {
                // An unknown folder ID is logged with all parameters and thrown as a
                // ServletException, which the outer catch passes on unchanged.
                Folder folder = getFolderByID(folderID);
                if (folder == null) {
                    logSevere("Received illegal upload request "
                        + "(Folder not found) from "
                        + request.getRemoteAddr() + " / " + getAccount() + ":\n"
                        + HTTPUtils.dumpParameters(request));
                    throw new ServletException(
                        "Received illegal upload request "
                            + "(Folder not found) from "
                            + request.getRemoteAddr() + " / " + getAccount());
                }
                Account account = getAccount();

                // Check access
                if (!account.hasWritePermissions(folder.getInfo())) {
                    // A denied write answers 403 before any file is stored.
                    logSevere("Write access denied to " + folder
                        + ". " + getAccount() + " from "
                        + request.getRemoteAddr() + ":\n"
                        + HTTPUtils.dumpParameters(request));
                    response.sendError(
                            HttpServletResponse.SC_FORBIDDEN,
                            "Write access denied to " + folder);
                    return;
                }
                final FileUpdater updater;
                // One updater serves all files of this request. Creating it fails for a disabled
                // account or when the quota cannot be read, and both cases answer 403.
                try {
                    updater = new FileUpdater(getController(), folder.getInfo());
                } catch (AccountException.AccountDisabledException e) {
                    logWarning("Account " + e.getAccount().getUsername()
                            + " disabled. Canceled file upload request from "
                            + request.getRemoteAddr());
                    response.sendError(HttpServletResponse.SC_FORBIDDEN,
                            "Account disabled");
                    return;
                } catch (AccountException.UnableToRetrieveQuotaException e) {
                    logWarning("Unable to retrieve current quota for " + e.getAccount()
                            + ". Canceled file upload request from "
                            + request.getRemoteAddr());
                    response.sendError(
                            HttpServletResponse.SC_FORBIDDEN,
                            "Unable to retrieve current quota");
                    return;
                }

                // Normalizes the target directory: "/docs" becomes "docs/", and "/" becomes "", so
                // files land in the folder root.
                if (path.startsWith("/")) {
                    path = path.substring(1);
                }

                if (StringUtils.isNotBlank(path) && !path.endsWith("/")) {
                    path += "/";
                }

                // message is the error text used when nothing is stored, and it changes only on
                // quota overflow. info holds the last stored file's name for the success text.
                String message = "No file selected";
                iter = items.iterator();
                boolean uploaded = false;
                String info = "File";
                while (iter.hasNext()) {
                    FileItem item = iter.next();

                    // Is this a form field?
                    if (item.isFormField()) {
                        continue;
                    }

                    // No
                    String filename = item.getName();
                    // Parts without a filename or with size 0 or less are skipped silently. A form
                    // with only an empty file field therefore ends with "No file selected".
                    if (StringUtils.isBlank(filename)) {
                        continue;
                    }
                    if (item.getSize() <= 0) {
                        continue;
                    }

                    // Keeps only the last segment of the client-supplied name, whichever slash it
                    // uses. "C:\pics\a.jpg" gives "a.jpg".
                    int lastSlash = Math.max(filename.lastIndexOf('/'),
                        filename.lastIndexOf('\\'));
                    if (lastSlash >= 0) {
                        filename = filename.substring(lastSlash + 1,
                            filename.length());
                    }

                    String relativeName = path + filename;
                    // The filename no longer has separators, so this mainly checks the path field.
                    // "a/../b" answers 400 and stops processing, though files already stored in
                    // this request stay stored.
                    if (containsParentSegment(relativeName)) {
                        logSevere("Received illegal upload request "
                            + "(Illegal file path) from "
                            + request.getRemoteAddr() + " / " + getAccount());
                        response.sendError(HttpServletResponse.SC_BAD_REQUEST,
                            "Illegal file path");
                        return;
                    }

                    // Write to temp file.
                    Path tempFile = Files.createTempFile("upload", ".temp");
                    try (InputStream in = item.getInputStream()) {
                        Files.copy(in, tempFile,
                            StandardCopyOption.REPLACE_EXISTING);
                    }

                    // A FileInfo with version 0 is logged below as a new file; any other version
                    // counts as an update.
                    FileInfo fInfo = FileInfoFactory.lookupInstance(folder.getInfo(),
                            relativeName);

                    // The modifying account is recorded only when the account is valid; otherwise
                    // null is passed.
                    AccountInfo modByAccount = account.isValid()
                            ? account.createInfo() : null;
                    try {
                        updater.update(fInfo, modByAccount, tempFile);
                    } catch (FolderException e) {
                        logWarning("Received illegal upload request "
                            + "(Folder not found) from "
                            + request.getRemoteAddr() + " / "
                            + getAccount());
                        response.sendError(HttpServletResponse.SC_NOT_FOUND,
                            "Folder not found");
                        return;
                    } catch (AccountException.QuotaExceededException e) {
                        message = "Quota exceeded for Folder : " + folder.getName();
                        break;
                    }
                    log().info(
                        "Received file upload ("
                            + (fInfo.getVersion() == 0 ? "new" : "update") + "): "
                            + fInfo + " of " + getAccount().getUsername()
                            + " from " + request.getRemoteAddr());
                    uploaded = true;
                    info = fInfo.getFilenameOnly();
                } // while more files to upload

                // With two files where the second exceeds quota, the reply is "<first file name>
                // uploaded".
                if (!uploaded) {
                    sendError(request, response, message);
                    return;
                }
                sendSuccess(request, response, info + " uploaded");
                return;
            } else {
                // Illegal request.
                logSevere("Received illegal upload request from "
                    + request.getRemoteAddr() + ":\n"
                    + HTTPUtils.dumpParameters(request));
                throw new ServletException("Received illegal upload request "
                    + "from " + request.getRemoteAddr());
            }
        } catch (ServletException e) {
            throw e;
        } catch (Exception e) {
            logWarning("Problem uploading file. " + e);
            throw new ServletException("Problem uploading file", e);
        }
    }

    /**
     * Splits on both slash kinds and trims each segment, so "a/ .. /b" and "a\..\b" both match,
     * while a name like "..b" does not.
     */
    private static boolean containsParentSegment(String relativeName) {
        for (String segment : relativeName.split("[/\\\\]")) {
            if ("..".equals(segment.trim())) {
                return true;
            }
        }
        return false;
    }

}
