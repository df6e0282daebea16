/*
 * Provides speed-test endpoints chosen by the action parameter. GET is handled exactly like POST.
 * "download" streams a requested number of 0xff bytes, while "upload" or any multipart request is
 * parsed and its files are written to temporary files and discarded. Any other request receives
 * the node's own id as plain text, the same id that isReachable in WebInterfaceSettings looks for
 * in a response.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class SpeedTestServlet extends AbstractPFServlet {
    public SpeedTestServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        // Because GET behaves like POST, a plain link can trigger a download test.
        doPost(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        String action = req.getParameter("action");
        // The action check runs first, so "download" wins even for a multipart request.
        if ("download".equalsIgnoreCase(action)) {
            sendTestDownload(req, resp);
        } else if ("upload".equalsIgnoreCase(action)
                || ServletFileUpload.isMultipartContent(req)) {
            // Multipart requests go here even without an action parameter.
            handleUpload(req, resp);
        } else {
            resp.setContentType("text/plain");
            resp.setCharacterEncoding("UTF-8");
            // The response is just the id followed by a newline.
            resp.getWriter().write(getController().getMySelf().getId());
            resp.getWriter().write("\n");
        }
    }

    private void handleUpload(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        DiskFileItemFactory factory = new DiskFileItemFactory();
        ServletFileUpload upload = new ServletFileUpload(factory);

        try {
            List<FileItem> items = upload.parseRequest(req);
            for (FileItem item : items) {
                // Form fields, unnamed parts and empty files are skipped.
                if (!item.isFormField() && StringUtils.isNotBlank(item.getName())
                        && item.getSize() > 0) {
                    // Each file gets its own temporary file only so its size can be logged; the
                    // finally block deletes it, so nothing persists.
                    Path temp = Files.createTempFile("upload", ".temp");
                    try {
                        item.write(temp.toFile());
                        log().fine("Received test upload ("
                                + Format.formatBytesShort(Files.size(temp))
                                + ") from " + req.getRemoteAddr());
                    } finally {
                        Files.deleteIfExists(temp);
                    }
                }
            }
        } catch (Exception e) {
            logFine("Problem uploading data fro speed test from: " + req.getRemoteAddr() +  ". " + e);
            // Any parse or write failure answers 400 with the exception message, while a
            // successful upload gets an empty response body.
            resp.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
        }
    }

    private void sendTestDownload(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        // The default is 1 MiB (1048576 bytes) when the size parameter is missing or not numeric.
        final long SIZE = 1024 * 1024;
        long size = SIZE;
        try {
            // A missing parameter makes Long.valueOf throw, which keeps the default, and a
            // negative size produces an empty body.
            size = Long.valueOf(req.getParameter("size"));
        } catch (Exception e) {
            // Ignore
        }

        logFine("Test download started to " + req.getRemoteAddr()
                + ". size: " + Format.formatBytesShort(size));

        // The bytes are offered as an attachment named test.txt; no content type or length is set.
        resp.setHeader("Content-Disposition", "attachment;filename=\"test.txt\"");
        OutputStream os = new BufferedOutputStream(resp.getOutputStream());
        // Bytes are written one at a time through the buffer, so size=1000 sends exactly 1000
        // bytes of 0xff.
        for (long i = 0; i < size; i++) {
            os.write(0xff);
        }
        os.flush();
        os.close();

    }
}
