/*
 * Serves a resource found by joining the servlet path and path info under the web resources base
 * of a class loader. Both doGet and getLastModified look the resource up through findResource; its
 * null result becomes a 404 in doGet and -1 in getLastModified. The loader comes from the
 * maintenance folder, or is this class's own loader if the maintenance folder has none.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.pro.util.MimeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the static files of the web interface (scripts, styles, images, fonts ...): the request
 * path {@code /js/app.js} is the resource {@code web-resources/js/app.js} of the resources class
 * loader of the maintenance folder (files of the program first, then the customized ones).
 */
public class FileFromClassloaderServlet extends AbstractPFServlet {

    static final String BASE_PATH = "web-resources";

    public FileFromClassloaderServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        URL url = findResource(request);
        if (url == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        URLConnection connection = url.openConnection();
        String mime = MimeUtils.getMimeType(url.getPath());
        response.setContentType(mime != null ? mime : "application/octet-stream");
        long length = connection.getContentLengthLong();
        // A negative length means the connection does not know it, so no Content-Length header is
        // set.
        if (length >= 0) {
            response.setContentLengthLong(length);
        }
        try (InputStream in = connection.getInputStream()) {
            // For HEAD the headers are already set. The input stream is still opened and closed by
            // the try block, but no body is copied.
            if ("HEAD".equals(request.getMethod())) {
                return;
            }
            OutputStream out = response.getOutputStream();
            in.transferTo(out);
        }
    }

    @Override
    protected long getLastModified(HttpServletRequest request) {
        URL url = findResource(request);
        if (url == null) {
            return -1;
        }
        try {
            URLConnection connection = url.openConnection();
            long modified = connection.getLastModified();
            // Only the timestamp is needed, so the stream is closed at once. An IOException here
            // or while opening the connection makes the result -1.
            connection.getInputStream().close();
            // A time of 0 or less counts as unknown and is reported as -1.
            return modified > 0 ? modified : -1;
        } catch (IOException e) {
            return -1;
        }
    }

    private URL findResource(HttpServletRequest request) {
        String path = request.getServletPath()
            + (request.getPathInfo() != null ? request.getPathInfo() : "");
        // Paths with '..', a trailing slash or an empty segment give null. For example, /js/app.js
        // looks up web-resources/js/app.js, while /js/ is rejected.
        if (path.contains("..") || path.endsWith("/") || path.contains("//")) {
            return null;
        }
        return getResourcesClassLoader().getResource(BASE_PATH + path);
    }

    private ClassLoader getResourcesClassLoader() {
        ClassLoader cl = getDAOProvider().getMaintenanceFolder().getResourcesClassloaderloader();
        return cl != null ? cl : getClass().getClassLoader();
    }
}
