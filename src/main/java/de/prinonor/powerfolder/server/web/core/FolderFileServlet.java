/*
 * Streams a file from a folder's local base directory to the client, handling GET and POST the
 * same way. doPost optionally checks a permission and URL-decodes the request URI. It then rejects
 * any path containing "..", resolves the rest against the base (optionally below subPath) and
 * refuses results outside the base. Only then does it send content type, length and disposition
 * headers and copy the bytes. getLastModified runs similar containment checks on the undecoded URI
 * so the container can answer conditional requests, giving 0 whenever no time is available. One
 * constructor gates access by a permission, the other serves a fixed sub path and can answer
 * missing files with an empty response.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.util.StreamUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Streams a file directly from the associated folder to the client.
 *
 */
public class FolderFileServlet extends AbstractPFServlet {
    protected Folder folder;
    protected String subPath;
    /**
     * Null means no permission check; the subPath constructor always leaves it null.
     */
    private Permission permission;
    /**
     * When true, a missing file is answered with 204 instead of 404.
     */
    private boolean missingAsEmpty;

    public FolderFileServlet(Controller controller, Folder folder,
        Permission permission)
    {
        super(controller);
        this.folder = folder;
        this.permission = permission;
    }

    public FolderFileServlet(Controller controller, Folder folder,
        String subPath, boolean missingAsEmpty)
    {
        super(controller);
        this.folder = folder;
        this.permission = null;
        this.subPath = subPath;
        this.missingAsEmpty = missingAsEmpty;
    }

    @Override
    protected void doGet(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        // We don't need to separate the methods.
        doPost(request, response);
    }

    @Override
    protected long getLastModified(HttpServletRequest request) {
        String requestUri = request.getRequestURI();

        // Returns 0 for paths containing ".." or leaving the folder, for no folder, for missing
        // files and on read errors.
        if (requestUri.indexOf("..") != -1) {
            return 0;
        }
        // The leading slash must go, because Path.resolve with an absolute argument returns that
        // argument and ignores the base.
        if (requestUri.startsWith("/")) {
            requestUri = requestUri.substring(1);
        }
        String relativePath = requestUri.trim();

        Folder fo = this.folder;
        if (fo == null) {
            return 0;
        }

        Path path = fo.getLocalBase().resolve(relativePath);

        // startsWith on Path compares whole name elements, so a resolved path counts as inside
        // only if it lies below the base directory.
        if (!path.startsWith(fo.getLocalBase()) || Files.notExists(path)) {
            return 0;
        } else {
            try {
                return Files.getLastModifiedTime(path).toMillis();
            } catch (IOException e) {
                logInfo(e.getMessage());
                return 0;
            }
        }
    }

    @Override
    protected void doPost(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {

        // The permission check comes before any path handling, so a forbidden caller learns
        // nothing about which files exist.
        if (permission != null) {
            if (!hasPermission(permission)) {
                response.sendError(HttpServletResponse.SC_FORBIDDEN);
                return;
            }
        }

        // Decoding before the ".." check also catches dots sent percent-encoded.
        String requestUri = URLDecoder.decode(request.getRequestURI(), "UTF-8");

        // Block special handling of '..' for security reasons
        if (requestUri.indexOf("..") != -1) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        if (requestUri.startsWith("/")) {
            requestUri = requestUri.substring(1);
        }
        String relativePath = requestUri.trim();

        Folder fo = this.folder;
        if (fo == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        Path path;
        try {
            // subPath sits between the base and the request path, e.g. subPath "a" and request
            // "/b.txt" resolve to base/a/b.txt.
            if (null != subPath) {
                path = fo.getLocalBase().resolve(
                    Paths.get(subPath, relativePath));
            } else {
                path = fo.getLocalBase().resolve(relativePath);
            }
        } catch (RuntimeException e) {
            // Wrong request, go away!
            logFine("Bad request to " + relativePath + ". " + e);
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        // A path still absolute after the slash is stripped (e.g. "//x") leaves the folder.
        if (!path.startsWith(fo.getLocalBase())) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        if (Files.notExists(path)) {
            if (missingAsEmpty) {
                response.sendError(HttpServletResponse.SC_NO_CONTENT);
            } else {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
            }
            return;
        }

        if (isFiner()) {
            logFiner("downloading: " + relativePath);
        }

        // An unknown type falls back to text/html on the next lines.
        String mimeType = de.prinonor.powerfolder.pro.util.MimeUtils.getMimeType(relativePath);

        if (mimeType != null) {
            response.setContentType(mimeType);
        } else {
            response.setContentType("text/html");
        }
        response.setHeader("Connection", "Keep-Alive");
        response.setHeader("Keep-Alive", "timeout=15, max=200");

        // Only plain text is left to display inline; every other type is offered as a download
        // named after the file.
        if (!"text/plain".equalsIgnoreCase(response.getContentType())) {
            response.setHeader("Content-Disposition",
                "attachment;filename*=UTF-8''" + path.getFileName());
        }

        // Length comes from the file size and is set before any body byte is written.
        response.setContentLengthLong(Files.size(path));
        response.setCharacterEncoding("UTF-8");

        try (OutputStream out = response.getOutputStream()) {
            StreamUtils.copyToStream(path, out);
        } catch (IOException e) {
            logFine("Unable to complete download of file "
                + path.toAbsolutePath() + ": " + e);
            logFiner(e);
        }
    }
}
