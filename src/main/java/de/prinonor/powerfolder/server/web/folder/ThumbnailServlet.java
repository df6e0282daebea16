/*
 * Serves, stores and removes images over HTTP, routing by the lowercased request URI: paths
 * starting with "/thumb" are file thumbnails and paths starting with "/avatars" are avatar images
 * keyed by an id. Every image is read from or written to the shared ThumbnailCache, which maps an
 * id or FileInfo plus a pixel size to a file path. GET streams the cached file, POST copies a
 * multipart upload into a temp file and hands it to the cache, and DELETE clears the cache
 * entries. Upload and delete both pass through the same permission check, and both notify account
 * state listeners after they change the cache.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.server.alert.AccountStateNotifier;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.helpers.ThumbnailCache;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serves and creates thumbnail images. Serves profile images
 */
public final class ThumbnailServlet extends AbstractPFServlet {
    /**
     * Every delivered file is labelled with this type, whatever format the cache stored.
     */
    private static final String MIME_TYPE_PNG = "image/png";
    /**
     * Multipart field holding the upload, compared case-insensitively.
     */
    private static final String FIELD_NAME_FILE = "file";
    /**
     * Built once and reused for every POST; the DiskFileItemFactory decides whether parts are held
     * in memory or on disk.
     */
    private final ServletFileUpload upload;

    public ThumbnailServlet(Controller controller) {
        super(controller);
        upload = new ServletFileUpload(new DiskFileItemFactory());
    }

    /**
     * Lowercasing is used only to match the prefix; the handlers reread the raw URI, so the id
     * keeps its case. A URI matching neither prefix gets no response from this method.
     */
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String uri = req.getRequestURI().toLowerCase();
        if (uri.startsWith("/thumb")) {
            deliverThumbnailImageForFileInfo(req, resp);
        } else if (uri.startsWith("/avatars")) {
            deliverAvatarImage(req, resp);
        }
    }

    /**
     * A bare 404 is sent unless the FileInfo resolves and its folder exists in the repository.
     * FileNotFoundException from the cache means the original file is missing. A returned path
     * that does not exist means no thumbnail could be produced.
     */
    private void deliverThumbnailImageForFileInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        FileInfo info = getFileInfo(req);
        if (info != null && info.getFolder(getController().getFolderRepository()) != null) {
            // Folder should be here
            Path thumbnailFile;
            try {
                thumbnailFile = ThumbnailCache.getInstance(getController()).getThumbnail(info, parseSizeFromRequest(req));
            } catch (FileNotFoundException fnfe) {
                HTTPUtils.setupJSONResponse(resp);
                sendError(req, resp, "Original file " + info.toString() + " not found to get thumbnail for", 404);
                return;
            }

            if (Files.notExists(thumbnailFile)) {
                // Thumbnail not found
                HTTPUtils.setupJSONResponse(resp);
                sendError(req, resp, "Could not find thumbnail for " + info.toString(), 404);
            } else {
                setupResponseAndDeliver(resp, thumbnailFile);
            }
        } else {
            HTTPUtils.setupJSONResponse(resp);
            resp.sendError(404);
        }
    }

    private void deliverAvatarImage(HttpServletRequest req, HttpServletResponse resp) throws IOException {

        // The id is whatever follows the prefix, e.g. "/avatars/abc" gives "abc".
        String oid = req.getRequestURI().replace("/avatars/", "");
        if (StringUtils.isBlank(oid)) {
            HTTPUtils.setupJSONResponse(resp);
            sendError(req, resp, "No Account ID was passed");
            return;
        }

        // The size selects which cached rendition is looked up; there is no fallback to another
        // size, so a size the cache never stored gives 404.
        int size = parseSizeFromRequest(req);
        Path avatar = ThumbnailCache.getInstance(getController()).getThumbnailPath(oid, size);
        if (Files.notExists(avatar)) {
            HTTPUtils.setupJSONResponse(resp);
            sendError(req, resp, "No avatar found", 404);
            return;
        }

        setupResponseAndDeliver(resp, avatar);
    }

    private void setupResponseAndDeliver(@NotNull HttpServletResponse response, @NotNull Path file) throws IOException {
        // Thumbnail successfully found
        response.setContentType(MIME_TYPE_PNG);
        // The length is the file's byte count narrowed to int, and Files.copy then streams those
        // bytes unchanged.
        response.setContentLength((int) Files.size(file));
        // Send thumbnail
        Files.copy(file, response.getOutputStream());
    }

    /**
     * A missing parameter makes parseInt throw on null, and this is caught like any bad value. For
     * example "size=64" gives 64 and "size=abc" gives 256. Zero or negative numbers are returned
     * as they are.
     */
    private int parseSizeFromRequest(@NotNull HttpServletRequest request) {
        // Parse size
        try {
            return Integer.parseInt(request.getParameter("size"));
        } catch (Exception ignore) {
        }

        // Default size if none or an invalid one was given
        return 256;
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // JSON headers are set before routing because every outcome of a POST is a message or an
        // error.
        HTTPUtils.setupJSONResponse(resp);
        String uri = req.getRequestURI().toLowerCase();
        if (uri.startsWith("/thumb")) {
            sendError(req, resp, "Method not allowed", 405);
        } else if (uri.startsWith("/avatars")) {
            uploadAvatar(req, resp);
        }

    }

    private void uploadAvatar(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String oid = req.getRequestURI().replace("/avatars/", "");
        if (StringUtils.isBlank(oid)) {
            sendError(req, resp, "No ID was passed");
            return;
        }

        // Permission is checked before the multipart body is parsed, so a denied request never has
        // its upload read.
        if (!accessAllowed(oid)) {
            sendError(req, resp, "Permission denied", 403);
            return;
        }

        FileItem uploadingAvatar = getFileFromRequest(req);
        if (uploadingAvatar == null) {
            sendError(req, resp, "No Avatar image was sent");
            return;
        }

        Path tempAvatar = null;
        try {

            tempAvatar = Files.createTempFile(oid, null);

            // Copy avatar to temp file
            try (InputStream avatarIn = uploadingAvatar.getInputStream()) {
                // REPLACE_EXISTING is required because createTempFile has already created the
                // empty file; without it the copy throws FileAlreadyExistsException.
                Files.copy(avatarIn, tempAvatar, StandardCopyOption.REPLACE_EXISTING);
            }

            // The cache reads the temp file here, so this must finish before the finally block
            // deletes it.
            ThumbnailCache.getInstance(getController()).storeThumbnails(tempAvatar, oid);

            // 201 is sent before listeners are notified. Notification happens only when the id
            // resolves to an account, not for group or organization ids.
            sendMessageWithStatus(req, resp, t(req, "api.data_created"), 201);

            // notify logged in users
            Account changeAccount = getDAOProvider().getAccountDAO().findByID(oid);
            if (changeAccount != null) {
                new AccountStateNotifier(getController()).updateAccountStates(changeAccount);
            }

        } catch (IOException ioe) {
            logWarning("Could not store avatar. " + ioe);
            sendError(req, resp, "Could not store avatar", 500);
            return;
        } finally {
            if (tempAvatar != null) {
                Files.deleteIfExists(tempAvatar);
            }
        }
    }

    /**
     * Returns the first part named "file". Returns null when no part has that name or the body
     * cannot be parsed as multipart.
     */
    @Nullable
    private FileItem getFileFromRequest(@NotNull HttpServletRequest request) {

        try {
            List<FileItem> items = upload.parseRequest(request);
            for (FileItem item : items) {
                if (item.getFieldName().equalsIgnoreCase(FIELD_NAME_FILE)) {
                    return item;
                }
            }
        } catch (FileUploadException e) {
            logWarning("Could not parse file trying to upload avatar for " + getAccount().getUsername());
        }

        return null;
    }

    @Override
    protected void doDelete(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Same routing as doPost: thumbnails cannot be deleted, only avatars.
        HTTPUtils.setupJSONResponse(resp);

        String uri = req.getRequestURI().toLowerCase();
        if (uri.startsWith("/thumb")) {
            sendError(req, resp, "Method not allowed", 405);
        } else if (uri.startsWith("/avatars")) {
            deleteAvatar(req, resp);
        }
    }

    private void deleteAvatar(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // "/avatars/abc" becomes "/abc" and then "abc"; replaceFirst drops the leading slash.
        String oid = req.getRequestURI().replace("/avatars", "").replaceFirst("^/", "");
        if (StringUtils.isBlank(oid)) {
            sendError(req, resp, "No ID was passed");
            return;
        }

        if (!accessAllowed(oid)) {
            sendError(req, resp, "Permission denied", 403);
            return;
        }

        // Cached images are removed before listeners are notified, so refreshed account states no
        // longer see the avatar.
        ThumbnailCache.getInstance(getController()).deleteThumbnails(oid);

        // notify logged in users
        Account changeAccount = getDAOProvider().getAccountDAO().findByID(oid);
        if (changeAccount != null) {
            new AccountStateNotifier(getController()).updateAccountStates(changeAccount);
        }

        sendSuccess(req, resp, "Avatar deleted.");
    }

    /**
     * The id is looked up as an account, a group and an organization up front. Access is granted
     * by the first passing check, in this order: global admin, the caller's own id, admin of the
     * target account's organization, admin of the target group, admin of the target organization.
     * Any check runs only if all earlier ones failed.
     */
    private boolean accessAllowed(String oid) {
        Account loggedInAccount = requiresLogin();
        Account changeAccount = getDAOProvider().getAccountDAO().findByID(oid);
        Group group = getDAOProvider().getGroupDAO().findByID(oid);
        Organization organization = getDAOProvider().getOrganizationDAO().findByID(oid);

        boolean accessAllowed = loggedInAccount.hasPermission(AdminPermission.INSTANCE);
        if (!accessAllowed) {
            accessAllowed = loggedInAccount.getOID().equals(oid);
        }
        if (!accessAllowed && changeAccount != null && changeAccount.getOrganizationOID() != null) {
            accessAllowed = loggedInAccount.hasPermission(new OrganizationAdminPermission(changeAccount.getOrganizationOID()));
        }
        if (!accessAllowed && group != null) {
            accessAllowed = loggedInAccount.hasPermission(new GroupAdminPermission(group));
        }
        if (!accessAllowed && organization != null) {
            accessAllowed = loggedInAccount.hasPermission(new OrganizationAdminPermission(organization));
        }
        return accessAllowed;
    }

    /**
     * HttpServlet uses this value for If-Modified-Since handling. -1 means the time is unknown, so
     * the request is always served in full.
     */
    @Override
    protected long getLastModified(HttpServletRequest req) {
        String uri = req.getRequestURI().toLowerCase();
        if (uri.startsWith("/thumb")) {
            return getLastModifiedForFileInfo(req);
        } else if (uri.startsWith("/avatars")) {
            return getLastModifiedForAvatar(req);
        }

        return -1;
    }

    private long getLastModifiedForAvatar(HttpServletRequest req) {
        // The avatar id is read from the "oid" query parameter here, not from the path that doGet
        // uses.
        String oid = req.getParameter("oid");
        if (StringUtils.isBlank(oid)) {
            return -1;
        }
        return ThumbnailCache.getInstance(getController()).getThumbnailLastModified(oid);
    }

    private long getLastModifiedForFileInfo(HttpServletRequest req) {
        FileInfo info = getFileInfo(req);
        if (info == null) {
            return -1;
        }
        // The original file's modification time is used, not the thumbnail file's own timestamp.
        return info.getModifiedDate().getTime();

    }
}
