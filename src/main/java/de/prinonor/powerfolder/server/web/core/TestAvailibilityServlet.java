/*
 * Answers a small test endpoint in three ways. With action=download it streams a generated body of
 * a requested length. With action=upload, or any multipart request, it receives uploaded files and
 * deletes them right away. Otherwise it replies with the local node's id as plain text, so a
 * caller can confirm which node answered. GET is handled exactly like POST.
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
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class TestAvailibilityServlet extends AbstractPFServlet {

    public TestAvailibilityServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException
    {
        // Delegating lets a plain link or browser address bar start either test through query
        // parameters alone.
        doPost(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse resp)
        throws ServletException, IOException
    {
        String action = request.getParameter("action");
        // The action is matched case-insensitively. Download is checked first, so action=download
        // wins even for a multipart body.
        if ("download".equalsIgnoreCase(action)) {
            // Provide a dummy file of X bytes size to test download speed
            download(request, resp);
            return;
        }

        // A multipart body is treated as an upload even when no action parameter is given.
        if ("upload".equalsIgnoreCase(action)
            || ServletFileUpload.isMultipartContent(request))
        {
            // Receive and discard uploaded data to test upload speed
            upload(request, resp);
            return;
        }

        resp.setContentType("text/plain");
        resp.setCharacterEncoding("UTF-8");
        // The id is followed by a newline. A caller only needs to search the body for the id
        // string.
        resp.getWriter().write(getController().getMySelf().getId());
        resp.getWriter().write("\n");
    }

    private void upload(HttpServletRequest request, HttpServletResponse resp)
        throws IOException
    {
        // The default disk factory keeps small items in memory and spills larger ones to temporary
        // files while the request is parsed.
        FileItemFactory factory = new DiskFileItemFactory();
        ServletFileUpload upload = new ServletFileUpload(factory);
        FileItem item;

        try {
            List<FileItem> items = upload.parseRequest(request);
            Iterator<FileItem> iter = items.iterator();
            iter = items.iterator();
            while (iter.hasNext()) {
                item = iter.next();
                // Plain form fields carry no file data and are ignored.
                if (!item.isFormField()) {
                    String filename = item.getName();

                    // Parts with a blank filename or zero size, such as an empty file input, are
                    // skipped instead of written.
                    if (StringUtils.isBlank(filename)
                        || item.getSize() <= 0L)
                    {
                        continue;
                    }

                    // Each file part goes to its own temp file only so its size can be logged. The
                    // finally block removes the file even if writing or logging throws.
                    Path tempFile = Files.createTempFile("upload", ".temp");
                    try {
                        item.write(tempFile.toFile());
                        log().fine(
                            "Received test upload ("
                                + Format.formatBytesShort(Files.size(tempFile))
                                + ") from " + request.getRemoteAddr());
                    } finally {
                        Files.deleteIfExists(tempFile);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a malformed multipart body, is logged and answered with 400
            // and the exception message.
            logFine("Problem uploading data fro speed test from: "
                + request.getRemoteAddr() + ". " + e);
            resp.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
        }
    }

    private void download(HttpServletRequest req, HttpServletResponse resp)
        throws IOException
    {
        // The default is 1 MiB (1,048,576 bytes). It is used when the size parameter is missing,
        // since Long.valueOf(null) throws, or when it is not a number. Example: size=5000 yields
        // 5000 bytes of 0xFF. A negative size yields an empty body.
        long size = 1024 * 1024;
        try {
            size = Long.valueOf(req.getParameter("size"));
        } catch (Exception e) {
            // Ingore, use default
        }
        logFine("Test download started to " + req.getRemoteAddr()
            + ". size: " + Format.formatBytesShort(size));
        // Marking the body as an attachment makes browsers save it instead of rendering it.
        resp.setHeader("Content-Disposition",
            "attachment;filename=\"test.txt\"");

        // Buffering keeps the one-byte-per-iteration loop from reaching the servlet stream for
        // every byte.
        OutputStream out = new BufferedOutputStream(resp.getOutputStream());
        for (long i = 0; i < size; i++) {
            out.write(0xFF);
        }
        out.flush();
        out.close();
    }
}
