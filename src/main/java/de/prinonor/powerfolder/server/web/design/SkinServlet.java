/*
 * Serves skin files over HTTP and handles GET and POST the same way. The request URI is stripped
 * of the configured base path and mapped to a resource under web-resources/skins/<current skin>/.
 * That resource is loaded through the supplied class loader and streamed with a MIME type from
 * MimeUtils. Two URIs are answered before that lookup: favicon.ico comes from the maintenance
 * folder's resources/branding directory when the file exists, and the skin's version path gets
 * generated text built from the skin name and the version of the skin's Default.config.
 * getLastModified uses the same URI mapping for conditional GETs.
 */
package de.prinonor.powerfolder.server.web.design;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.pro.util.MimeUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet which serves the files of the currently chosen skin.
 */
@Deprecated
public class SkinServlet extends AbstractPFServlet {

    private final ClassLoader classLoader;
    /**
     * Base path without its leading slash, compared against the request URI after that URI loses
     * its own leading slash in getTargetFile.
     */
    private final String path;

    public SkinServlet(Controller controller, ClassLoader cl, String basePath) {
        super(controller);
        Reject.ifNull(cl, "Classloader is null");
        Reject.ifBlank(basePath, "Path is blank");
        // Stripping here lets basePath be given as either "/skin" or "skin"; both store "skin".
        if (basePath.startsWith("/")) {
            this.path = basePath.substring(1);
        } else {
            this.path = basePath;
        }
        this.classLoader = cl;
    }

    /**
     * Service GET requests
     */
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        service0(req, resp);
    }

    /**
     * Service POST requests
     */
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        service0(req, resp);
    }

    private void service0(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        // A null target means the URI contains ".." or lies outside the base path, so nothing is
        // looked up.
        String targetFile = getTargetFile(request);
        if (targetFile == null) {
            logFine("Skin file not found: " + request.getRequestURI());
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        // Only URIs under the base path reach this check; when the maintenance folder lacks the
        // favicon, the request falls through to the normal classpath lookup.
        if (request.getRequestURI().endsWith("favicon.ico")) {
            // Return the favicon of the maintenance folder, if present.
            Path faviconPath = getDAOProvider().getMaintenanceFolder().get()
                .getLocalBase().resolve(
                    "resources/branding").resolve("favicon.ico");
            if (Files.exists(faviconPath)) {
                byte[] faviconBytes = Files.readAllBytes(faviconPath);
                response.setContentLength(faviconBytes.length);
                response.getOutputStream().write(faviconBytes);
                return;
            }
        }

        // The version path is answered before the classpath lookup, since its text is generated
        // rather than read from a resource.
        if (targetFile.equals("web-resources/skins/" + getCurrentSkin(request)
                + "/version"))
        {
            // Use version of the skin's Default.config as skin version.
            String version = getCurrentSkin(request) + " 0";
            String defaultConfigName = "resources/web-resources/skins/" +
                    getCurrentSkin(request) + "/Default.config";
            Folder maintenanceFolder = getDAOProvider().getMaintenanceFolder()
                    .get();
            FileInfo defaultConfigInfo = FileInfoFactory.lookupInstance(
                    maintenanceFolder.getInfo(), defaultConfigName);
            // getFile resolves the looked-up info against the folder's known files; a null result
            // keeps the fallback text "<skin> 0".
            defaultConfigInfo = maintenanceFolder.getFile(defaultConfigInfo);
            if (defaultConfigInfo != null) {
                version = getCurrentSkin(request) + ' ' +
                        defaultConfigInfo.getVersion();
            }
            byte[] bytes = version.getBytes();
            response.setContentLength(bytes.length);
            response.getOutputStream().write(bytes);
            return;
        }

        if (isFiner()) {
            logFiner("Serving skin file: " + targetFile);
        }

        // Mime type
        String mime = MimeUtils.getMimeType(targetFile);
        if (mime != null) {
            response.setContentType(mime);
        } else {
            // Set text/html by default.
            response.setContentType("text/html");
        }

        // Resolved relative to the class loader root, which is why targetFile carries no leading
        // slash.
        URL url = classLoader.getResource(targetFile);
        if (url == null) {
            logFine("skin file not found: " + targetFile);
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        InputStream in = null;
        OutputStream out = null;
        try {
            URLConnection connection = url.openConnection();
            int contenstLength = connection.getContentLength();
            if (isFiner()) {
                logFiner("Requested skin file " + targetFile + ". "
                    + "Last modified: "
                    + new Date(connection.getLastModified()));
            }
            // Content is copied only when the connection reports a length, and the response length
            // is set from that same value.
            if (contenstLength > -1) {
                response.setContentLength(contenstLength);
                in = connection.getInputStream();
                out = response.getOutputStream();
                StreamUtils.copyToStream(in, out);
            }
        } catch (IOException ioe) {
            // I/O failures while copying are only logged; the finally block still closes both
            // streams.
            logFine("Unable to server skin file: " + targetFile + ". " + ioe);
            return;
        } finally {
            if (in != null) {
                in.close();
            }
            // Closing the response stream here ends the response body.
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * HttpServlet consults this before doGet to answer conditional GETs. It returns 0 when the URI
     * cannot be mapped or the resource is missing, and it closes the opened connection's stream
     * afterwards to release the resource handle.
     */
    @Override
    protected long getLastModified(HttpServletRequest request) {
        String targetFile = getTargetFile(request);
        if (targetFile == null) {
            return 0;
        }

        URL url = classLoader.getResource(targetFile);
        if (url == null) {
            // The generated version file has no classpath resource, so the current time is
            // returned and every conditional GET treats it as changed.
            if (targetFile.equals("web-resources/skins/" +
                    getCurrentSkin(request) + "/version")) {
                // Version is generated on each request.
                return System.currentTimeMillis();
            }
            return 0;
        }
        URLConnection connection = null;
        try {
            connection = url.openConnection();
            return connection.getLastModified();
        } catch (IOException ioe) {
            logFine("Unable to server skin file: " + targetFile + ". " + ioe);
            return 0;
        } finally {
            if (connection != null) {
                try {
                    connection.getInputStream().close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Maps a URI onto a skin resource path. With base path "skin" and current skin "S",
     * "/skin/css/a.css" becomes "web-resources/skins/S/css/a.css". Any URI containing ".." gets
     * null, which keeps lookups inside the skins tree.
     */
    private String getTargetFile(HttpServletRequest request) {
        String filename = request.getRequestURI();
        if (filename.contains("..")) {
            return null;
        }
        // Remove leading "/"
        if (filename.startsWith("/")) {
            filename = filename.substring(1);
        }
        // Verify URI has path
        if (!filename.startsWith(path)) {
            return null;
        }
        // Drops the base path; the separating slash left behind is removed next.
        filename = filename.substring(path.length());
        if (filename.startsWith("/")) {
            filename = filename.substring(1);
        }
        String targetFile = "web-resources/skins/" + getCurrentSkin(request)
            + "/" + filename;
        return targetFile;
    }

    /**
     * @return the name of the current skin.
     * @param request
     *            the http request
     */
    private String getCurrentSkin(HttpServletRequest request) {
        // Resolved from the request and the current account, and recomputed on every call.
        return skinManager.getSkin(request, getAccount());
    }
}
