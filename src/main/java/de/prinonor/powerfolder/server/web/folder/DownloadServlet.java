/*
 * Serves folder content over HTTP: a single file with caching validators and byte-range support,
 * or a directory or whole folder as a zip built while streaming. HEAD, GET and POST all run
 * through processRequest. It first applies file-link rules (download limit, expiry, password,
 * password policy), then resolves the requested FileInfo, optionally swaps in an archived version,
 * and checks the disk file. It then hands off to downloadFile or downloadDirectory while the
 * folder is held mounted. Afterwards it records the download: for file links in a background task
 * (counter, owner email for a few fixed folders, event), otherwise as an event right away.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.FileLinkPasswordPolicy;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.disk.FileArchiver;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.event.api.DownloadedFileLink;
import de.prinonor.powerfolder.event.api.DownloadedFileWeb;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.pro.util.MimeUtils;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.util.GEOInfomation;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.util.Base58;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.io.EofException;

public class DownloadServlet extends AbstractPFServlet {
    /**
     * Response buffer size in bytes, applied to file downloads only.
     */
    private static final int DEFAULT_BUFFER_SIZE = 10240;
    /**
     * Milliseconds added to the current time for the Expires header of file downloads: 300000 ms
     * is five minutes.
     */
    private static final long DEFAULT_EXPIRE_TIME = 300000; // 5min caching
    /**
     * Separator written between the parts of a multi-range response and announced in its
     * Content-Type.
     */
    private static final String MULTIPART_BOUNDARY = "MULTIPART_BYTERANGES";

    public DownloadServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void doHead(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException {
        // The false flag makes the download methods set headers and status but write no body.
        processRequest(request, response, false);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // Passes true so the file or zip bytes are streamed after the headers.
        processRequest(request, response, true);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // POST is served exactly like GET, so a form submission can start a download.
        processRequest(request, response, true);
    }

    /**
     * HttpServlet uses this value for its own If-Modified-Since handling. Returning -1 marks the
     * time as unknown, which happens when no FileInfo resolves or it has no modified date.
     */
    @Override
    protected long getLastModified(HttpServletRequest req) {
        FileInfo info = getFileInfo(req);
        if (info == null) {
            return -1;
        }
        if (info.getModifiedDate() == null) {
            return -1;
        }
        return info.getModifiedDate().getTime();
    }

    protected void processRequest(HttpServletRequest request,
        HttpServletResponse response, boolean content)
        throws ServletException, IOException
    {
        // A file link is only present when the request came in through a shared link; plain web
        // downloads skip the whole block below.
        FileLink fl = RequestAnalyzer.get(request).getFileLink();

        // The checks run in order: download limit, expiry, then password. A link over its limit is
        // still served for video or inline-viewable extensions, so the player and viewer keep
        // working.
        if (fl != null) {
            // MUST enable link to play video. For inline viewing.
            if (fl.isDownloadLimitHit() &&
                !isVideo(fl.getExtension()) &&
                !isInlinedocument(fl.getExtension())) {
                response.sendRedirect(fl.getLinkURI());
                return;
            }
            if (fl.isExpired()) {
                response.sendError(403, "Download link expired");
                return;
            }
            if (fl.isPasswordProtected()) {
                // Two ways to pass the password check: a Base58-encoded "token" parameter, whose
                // decoded text still contains the link ID, or a valid "fileLinkToken". Without
                // either, the client is sent to the password page.
                String token = request.getParameter("token");
                // GetLinkPage hands a checked password on as the link's token in "fileLinkToken".
                boolean linkToken = fl.isCorrectToken(request.getParameter("fileLinkToken"));
                if (token == null && !linkToken) {
                    response.sendRedirect(getURL(changeURIStart(request, "/getlink")));
                    return;
                }

                // decoded stays null when the link token was accepted, and the condition below
                // then short-circuits before it is used. Otherwise the link ID is removed from the
                // decoded text and the rest is compared as the password.
                String decoded = linkToken ? null : new String(Base58.decode(token));
                if (!linkToken && !fl.isCorrectPassword(decoded.replace(fl.getId(), ""))) {
                    logInfo("Authentication failed from "
                        + request.getRemoteAddr() + " for " + fl);

                    // Each wrong password costs the request one second before the 403, which slows
                    // repeated guessing.
                    try {
                        // Take time
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // We don't care.
                    }
                    sendError(request, response, "Wrong password", HttpServletResponse.SC_FORBIDDEN);
                    return;
                }
            } else {
                // With the server policy set to REQUIRED, a link without a password is refused,
                // and the error names the link and its folder.
                if (FileLinkPasswordPolicy.valueOf(
                    ConfigurationServerEntry.FILE_LINK_PASSWORD_POLICY
                        .getValue(getController())) == FileLinkPasswordPolicy.REQUIRED
                    && !fl.isPasswordProtected())
                {
                    sendError(request, response, "File Link with ID "
                        + fl.getId() + " has no password. "
                        + "Passwords are required. "
                        + "Folder: "
                        + fl.getFolderInfo().getLocalizedName() + "/"
                        + fl.getFolderInfo().getId());
                    return;
                }
            }
        }

        // If no file resolves but the request named a FileInfo, the file is known yet not on this
        // server, so the answer is 404 "Not synced yet". If only a folder resolves, read
        // permission is required and the folder's base directory is served, which ends up as a zip
        // of the whole folder.
        FileInfo info = getFileInfo(request);
        if (info == null) {
            FileInfo targetFInfo = RequestAnalyzer.get(request).getFileInfo();
            if (targetFInfo != null) {
                sendError(request, response, "Not synced yet", HttpServletResponse.SC_NOT_FOUND);
                return;
            }
            Folder folder = getFolder(request);
            if (folder == null) {
                logFine("File/Directory not found: "
                    + request.getRequestURI());
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
            requiresPermission(FolderPermission.read(folder.getInfo()));
            info = folder.getBaseDirectoryInfo();
        }

        Path file;
        // Parameter "v" selects an archived version. Non-numeric input gives the parse error, a
        // negative number the illegal-version error, and a file with no archive entry the
        // not-found error. Otherwise the FileInfo is rebuilt with the same fields but version
        // vNumber so the archiver can find that copy.
        if (request.getParameter("v") != null) {
            try {
                int vNumber = Integer.valueOf(request
                    .getParameter("v"));
                Folder folder = info.getFolder(getController()
                    .getFolderRepository());
                FileArchiver archiver = folder.getFileArchiver();
                if (vNumber < 0) {
                    sendError(request, response,
                        t(request, "ds.illegal_version"));
                    return;
                }
                if (!archiver.hasArchivedFileInfo(info)) {
                    sendError(request, response, t(request, "ds.file_not_found"));
                    return;
                }
                info = FileInfoFactory.unmarshallDeletedFile(info.getFolderInfo(),
                    info.getRelativeName(), info.getOID(), info.getModifiedBy(),
                    info.getModifiedByAccount(), info.getModifiedDate(), vNumber,
                    info.getHashes(), info.isDiretory(), info.getTags());
                file = archiver.getArchivedFile(info);
                if (file == null) {
                    logWarning("Archived file not found " + info);
                    response.sendError(HttpServletResponse.SC_NOT_FOUND);
                    return;
                }
            } catch (NumberFormatException e) {
                sendError(request, response, t(request, "ds.cant_parse_version"));
                return;
            }
        } else {
            file = info.getDiskFile(getController().getFolderRepository());
        }

        // A null path here means the folder's storage is not available. The next checks give 404
        // for a missing file and 204 for an unreadable one.
        if (file == null) {
            logWarning("Folder not mounted: " + request.getRequestURI());
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        if (Files.notExists(file)) {
            if (isFine()) {
                logFine("File not existing on storage: "
                    + request.getRequestURI());
            }
            if (response != null) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
            }
            return;
        }
        if (!Files.isReadable(file)) {
            logWarning("File not readable from storage: "
                + request.getRequestURI());
            if (response != null) {
                response.sendError(HttpServletResponse.SC_NO_CONTENT);
            }
            return;
        }

        // keepMounted and releaseForUnmount are paired in try/finally, so the folder is released
        // even when the download throws.
        try {
            Server.getInstance(getController()).getFolderMounter()
                .keepMounted(info.getFolderInfo());
            if (info.isFile()) {
                downloadFile(request, response, info, file, content);
            } else {
                downloadDirectory(request, response, (DirectoryInfo) info, file,
                    content);
            }
        } finally {
            Server.getInstance(getController()).getFolderMounter()
                .releaseForUnmount(info.getFolderInfo());
        }

        if (fl != null) {
            // info was reassigned above, so the lambda needs this effectively final copy.
            FileInfo finalInfo = info;
            boolean skipCounter = Boolean.parseBoolean(
                request.getParameter("skipCounter"));

            // The remote address is read on the request thread, so the background task never
            // touches the request after the response is done.
            String remoteIP = request.getRemoteAddr();
            // The counter update, store, email and event run on the IO provider rather than the
            // request thread. skipCounter=true leaves the download count unchanged but still
            // allows the email and event.
            getController().getIOProvider().startIO(() -> {
                if (!skipCounter) {
                    fl.increaseDownloads();
                    getDAOProvider().getFileLinkDAO().store(fl);
                }

                // The owner email is sent only for downloads from these fixed folder names and
                // IDs.
                if (finalInfo.getFolderInfo().getName()
                    .equalsIgnoreCase("PowerFolder Sales") ||
                    finalInfo.getFolderInfo().getId()
                        .equals("[smSwaT+CQNOw+nu6qfRGHA]") ||
                    finalInfo.getFolderInfo().getName()
                        .equalsIgnoreCase("PowerFolder Buchhaltung") ||
                    finalInfo.getFolderInfo().getId()
                        .equals("[W1JoGUxWZsvbPamNKEc1]") ||
                    finalInfo.getFolderInfo().getId()
                        .equals("2Rpun6kZ5wNMmRwNagrTk")) {
                    sendDownloadedNotification(finalInfo, remoteIP);
                }

                // The file-link event is only built when its target URL is configured.
                if (ConfigurationEntry.EVENT_API_URL_DOWNLOADED_FILE_LINK
                    .hasNonBlankValue(getController())) {
                    new DownloadedFileLink(getController()).of(fl).of(finalInfo)
                        .fromRemote(getAccount())
                        .fromRemote(remoteIP)
                        .happened(false);
                }
            });
        } else {
            // Downloads without a file link raise the web-download event instead, again only when
            // its URL is configured, and directly on the request thread.
            if (ConfigurationEntry.EVENT_API_URL_DOWNLOADED_FILE_WEB
                .hasNonBlankValue(getController())) {
                new DownloadedFileWeb(getController())
                    .of(info)
                    .fromRemote(getAccount())
                    .fromRemote(request.getRemoteAddr())
                    .happened(true);
            }
        }
    }

    /**
     * Emails the folder owner about a download; it does nothing when there is no owner or the
     * owner has no email address. When the geo lookup for the IP succeeds, the subject gets
     * country, city and region name, and the body gets one line per non-blank field plus the IP.
     */
    private void sendDownloadedNotification(final FileInfo fileInfo, String remoteIP) {
        Account owner = getDAOProvider().getAccountDAO().findFolderOwner(fileInfo.getFolderInfo());
        if (owner == null) {
            return;
        }
        if (StringUtils.isBlank(owner.getEmail())) {
            return;
        }
        logInfo(fileInfo + ": Sending download notification to " + owner.getEmail());
        EmailUtil eu = EmailUtil.getInstance(getController());
        String subject = "File downloaded " + fileInfo.getFilenameOnly();
        StringBuilder b = new StringBuilder();
        b.append("File downloaded: " + fileInfo.toDetailString());
        GEOInfomation geoInfo = new GEOInfomation(remoteIP);
        if (geoInfo.query()) {
            subject += " from " + geoInfo.getCountryName() + ' ' + geoInfo.getCity() + ' ' + geoInfo.getRegionName();
            b.append(" from\n");
            if (StringUtils.isNotBlank(geoInfo.getContinentCode())) {
                b.append("Continent: " +  geoInfo.getContinentCode() + '\n');
            }
            if (StringUtils.isNotBlank(geoInfo.getCountryName())) {
                b.append("Country: " +  geoInfo.getCountryName() + '\n');
            }
            if (StringUtils.isNotBlank(geoInfo.getRegion())) {
                b.append("Region: " + geoInfo.getRegion() + '\n');
            }
            if (StringUtils.isNotBlank(geoInfo.getCity())) {
                b.append("City: " + geoInfo.getCity() + '\n');
            }
            b.append("IP: " + remoteIP);
        }
        eu.sendMessage(owner.getEmail(), subject, b.toString());
    }

    /**
     * Streams the directory's files as a zip. The zip is named after the directory, or after the
     * folder when the directory has no name of its own, which is the case for the folder's base
     * directory. Headers forbid caching, and a HEAD request stops after them.
     */
    private void downloadDirectory(HttpServletRequest request,
        HttpServletResponse response, DirectoryInfo dInfo, Path dir,
        boolean content)
        throws IOException
    {
        Folder folder = dInfo.getFolder(getController().getFolderRepository());

        response.setContentType(MimeUtils.getMimeType(".zip"));
        String zipName;
        if (StringUtils.isBlank(dInfo.getFilenameOnly())) {
            // Folder content download
            zipName = PathUtils.removeInvalidFilenameChars(folder.getName());
        } else {
            // Subdir download
            zipName = PathUtils.removeInvalidFilenameChars(dInfo
                .getFilenameOnly());
        }
        response.setHeader("Content-Disposition", "attachment;filename*=UTF-8''"
            + VelocityTools.URLEncode(zipName) + ".zip");

        response.setHeader("Cache-Control", "no-cache, no-store, must-revalidate");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "0");

        if (!content) {
            return;
        }

        // Recursive query for every file and subdirectory stored under dInfo in this folder's
        // database.
        FileInfoCriteria c = new FileInfoCriteria();
        c.setRecursive(true);
        c.addMySelf(folder);
        c.setPath(dInfo);
        Collection<FileInfo> files = folder.getDAO().findFiles(c);

        try (ZipOutputStream out = new ZipOutputStream(response.getOutputStream())) {
            boolean empty = true;
            for (FileInfo fInfo : files) {
                // Entries are re-resolved to the local version; missing or deleted ones are left
                // out of the zip.
                fInfo = fInfo.getLocalFileInfo(getController().getFolderRepository());
                if (fInfo == null || fInfo.isDeleted()) {
                    continue;
                }
                // Zip paths are relative to the downloaded directory. For example, dInfo "docs"
                // and file "docs/a/b.txt" give "/a/b.txt", then "a/b.txt" once the leading slash
                // is cut.
                String nameInZip = fInfo.getRelativeName().substring(dInfo.getRelativeName().length());
                if (nameInZip.startsWith("/")) {
                    nameInZip = nameInZip.substring(1);
                }
                if (fInfo.isDiretory()) {
                    // A trailing slash marks the entry as a directory, so empty subdirectories
                    // survive in the zip.
                    ZipEntry ze = new ZipEntry(nameInZip + "/");
                    ze.setTime(fInfo.getModifiedDate().getTime());
                    out.putNextEntry(ze);
                } else {
                    Path file = fInfo.getDiskFile(getController().getFolderRepository());
                    // Files known to the database but absent on disk are skipped without failing
                    // the zip.
                    if (file == null || Files.notExists(file)) {
                        continue;
                    }
                    ZipEntry ze = new ZipEntry(nameInZip);
                    ze.setTime(fInfo.getModifiedDate().getTime());
                    out.putNextEntry(ze);
                    StreamUtils.copyToStream(file, out);
                }
                out.closeEntry();
                // Only set once an entry was actually written, so a directory with only deleted or
                // missing files still counts as empty.
                empty = false;
            }
            if (empty) {
                // Empty zip is invalid. Put at least a dummy file
                ZipEntry ze = new ZipEntry("empty.txt");
                out.putNextEntry(ze);
                out.write(("This directory " + dInfo.toString().replace(" (D)", "")
                    + " is empty. "
                    + "File created by "
                    + getController().getDistribution().getName() + ".").getBytes());
                out.closeEntry();
            }
        } catch (EofException e) {
            // EofException means the client disconnected; it is caught first and logged at fine
            // level, not reported as a failure.
            logFine("EOF from client while download of directory " + dInfo
                + ": " + e);
        } catch (IOException e) {
            logWarning("Unable to complete download of directory " + dInfo
                + ": " + e);
            logFiner(e);
            // A 500 is only possible before any bytes are committed; once the zip has started, the
            // error is just logged.
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

    /**
     * Process GET or HEAD request on a file.
     *
     * @param request
     *            The currentHTTP servlet request.
     * @param response
     *            The current HTTP servlet response.
     * @param content
     *            Write the content ?
     * @throws IOException
     */
    private void downloadFile(HttpServletRequest request,
        HttpServletResponse response, FileInfo info, Path file,
        boolean content) throws IOException
    {
        // Serves one file with ETag and Last-Modified validators and support for single and
        // multiple byte ranges. Conditional headers are checked in order: If-None-Match,
        // If-Modified-Since, If-Match, If-Unmodified-Since. Then Range and If-Range decide which
        // bytes are sent.
        if (isFine()) {
            logFine("Download file: " + info.toDetailString());
        }
        if (isFiner()) {
            logFiner(HTTPUtils.dumpParameters(request));
        }
        log().info("Download file " + info.toDetailString()
            + " of " + info.getDirectory().getFilenameOnly()
            + " from " + request.getRemoteAddr());

        // Gather file information: file name, length and last modified date.
        long length = Files.size(file);
        // The ETag combines relative name, size and modification time, so changing any of them
        // changes the tag. For example "docs/a.txt" with 1200 bytes and lastModified 5000 gives
        // "docs/a.txt_1200_5000".
        long lastModified = Files.getLastModifiedTime(file).toMillis();

        // Validate request headers for caching ---------------------------------------------------
        String eTag = info.getRelativeName() + "_" + length + "_" + lastModified;
        String ifNoneMatch = request.getHeader("If-None-Match");
        // 304 when the client's tag list contains this ETag or "*".
        if (ifNoneMatch != null && matches(ifNoneMatch, eTag)) {
                response.setHeader("ETag", eTag); // Required in 304.
                response.sendError(HttpServletResponse.SC_NOT_MODIFIED);
                return;
        }
        // If-Modified-Since header should be greater than LastModified. If so, then return 304.
        // This header is ignored if any If-None-Match header is specified.
        long ifModifiedSince = request.getDateHeader("If-Modified-Since");
        // The 1000 ms slack covers date headers having only second precision. With lastModified
        // 5400 and a header of 5000, 6000 > 5400, so the answer is 304.
        if (ifNoneMatch == null && ifModifiedSince != -1 && ifModifiedSince + 1000 > lastModified) {
                response.setHeader("ETag", eTag); // Required in 304.
                response.sendError(HttpServletResponse.SC_NOT_MODIFIED);
                return;
        }
        // Validate request headers for resume ----------------------------------------------
        // If-Match header should contain "*" or ETag. If not, then return 412.
        String ifMatch = request.getHeader("If-Match");
        // 412 when the client requires a tag that no longer matches this file.
        if (ifMatch != null && !matches(ifMatch, eTag)) {
            response.sendError(HttpServletResponse.SC_PRECONDITION_FAILED);
            return;
        }
        // If-Unmodified-Since header should be greater than LastModified. If not, then return 412.
        long ifUnmodifiedSince = request.getDateHeader("If-Unmodified-Since");
        // 412 when the file changed at least one second after the given time. With a header of
        // 5000 and lastModified 6000, 6000 <= 6000, so the request fails.
        if (ifUnmodifiedSince != -1 && ifUnmodifiedSince + 1000 <= lastModified) {
            response.sendError(HttpServletResponse.SC_PRECONDITION_FAILED);
            return;
        }

        // Validate and process range -------------------------------------------------------------

        // Prepare some variables. The full Range represents the complete file.
        Range full = new Range(0, length - 1, length);
        List<Range> ranges = new ArrayList<>();

        // Validate and process Range and If-Range headers.
        String range = request.getHeader("Range");
        if (range != null) {

            // Range header should match format "bytes=n-n,n-n,n-n...". If not, then return 416.
            if (!range.matches("^bytes=\\d*-\\d*(,\\d*-\\d*)*$")) {
                response.setHeader("Content-Range", "bytes */" + length); // Required in 416.
                response.sendError(HttpServletResponse.SC_REQUESTED_RANGE_NOT_SATISFIABLE);
                return;
            }

            // If-Range header should either match ETag or be greater then LastModified. If not,
            // then return full file.
            String ifRange = request.getHeader("If-Range");
            // An If-Range equal to the ETag keeps the range request. Otherwise it is read as a
            // date; a date over a second older than the file, or one that will not parse, makes
            // the response the full file.
            if (ifRange != null && !ifRange.equals(eTag)) {
                try {
                    long ifRangeTime = request.getDateHeader("If-Range");
                    if (ifRangeTime != -1 && ifRangeTime + 1000 < lastModified) {
                        ranges.add(full);
                    }
                } catch (IllegalArgumentException ignore) {
                    ranges.add(full);
                }
            }

            // If any valid If-Range header, then process each part of byte range.
            if (ranges.isEmpty()) {
                // substring(6) drops the "bytes=" prefix. For length 100: "-20" gives 80..99,
                // "40-" gives 40..99, "50-200" is clamped to 50..99, and "-" or "90-10" makes
                // start > end and returns 416.
                for (String part : range.substring(6).split(",")) {
                    // Assuming a file with length of 100, the following examples returns bytes at:
                    // 50-80 (50 to 80), 40- (40 to length=100), -20 (length-20=80 to length=100).
                    long start = sublong(part, 0, part.indexOf("-"));
                    long end = sublong(part, part.indexOf("-") + 1, part.length());

                    if (start == -1) {
                        start = length - end;
                        end = length - 1;
                    } else if (end == -1 || end > length - 1) {
                        end = length - 1;
                    }

                    // Check if Range is syntactically valid. If not, then return 416.
                    if (start > end) {
                        response.setHeader("Content-Range", "bytes */" + length); // Required in 416.
                        response.sendError(HttpServletResponse.SC_REQUESTED_RANGE_NOT_SATISFIABLE);
                        return;
                    }

                    // Add range.
                    ranges.add(new Range(start, end, length));
                }
            }
        }

        // Prepare and initialize response --------------------------------------------------------

        // Initialize response.
        response.reset();
        // Headers built from here on replace anything the container had set, since the response
        // was just reset.
        response.setBufferSize(DEFAULT_BUFFER_SIZE);
        String inline = request.getParameter("inline");
        // The file is sent as an attachment unless "inline" is given and the extension is on the
        // inline list. The filename uses the UTF-8 percent-encoded form so non-ASCII names
        // survive.
        if (inline == null || !isFileExtensionWhitelisted(info.getFilenameOnly())) {
            response.setHeader("Content-Disposition", "attachment;filename*=UTF-8''" + VelocityTools.URLEncode(info.getFilenameOnly()));
        }

        response.setHeader("Cache-Control", "no-cache, no-store, must-revalidate");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "0");

        response.setHeader("Accept-Ranges", "bytes");
        response.setHeader("ETag", eTag);
        response.setDateHeader("Last-Modified", lastModified);
        // setDateHeader replaces the "0" set just above, so the response carries an Expires five
        // minutes ahead.
        response.setDateHeader("Expires", System.currentTimeMillis()
            + DEFAULT_EXPIRE_TIME);

        response.setContentType(MimeUtils.getMimeType(info.getFilenameOnly()));

        // Send requested file (part(s)) to client ------------------------------------------------

        // Prepare streams.
        OutputStream out = response.getOutputStream();

        try {
            // With no Range header, or If-Range forcing the whole file, the reply is 200 with all
            // bytes, although Content-Range is still set.
            if (ranges.isEmpty() || ranges.get(0) == full) {

                // Return full file.
                Range r = full;
                response.setHeader("Content-Range", "bytes " + r.start + "-" + r.end + "/" + r.total);
                response.setHeader("Content-Length", String.valueOf(r.length));

                if (content) {
                    StreamUtils.copyToStream(file, out, r.start, r.length);
                }

            } else if (ranges.size() == 1) {

                // Return single part of file.
                Range r = ranges.get(0);
                if (isFine()) {
                    logFine("Serving range: " + r + " of " + info);
                }
                response.setHeader("Content-Range",
                    "bytes " + r.start + "-" + r.end + "/" + r.total);
                response.setHeader("Content-Length",
                    String.valueOf(r.length));
                // One range gives 206 with the part's exact offsets in Content-Range and its
                // length in Content-Length.
                response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT); // 206.

                // Copy single part range.
                if (content) {
                    StreamUtils.copyToStream(file, out, r.start, r.length);
                }

            } else {
                if (isFine()) {
                    logFine("Serving multi range: " + ranges + " of "
                        + info);
                }

                // Return multiple parts of file.
                response.setContentType(
                    "multipart/byteranges; boundary=" + MULTIPART_BOUNDARY);
                // Several ranges give one 206 body. Each part is framed by the boundary and has
                // its own Content-Type and Content-Range lines.
                response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT); // 206.

                if (content) {
                    // Cast back to ServletOutputStream to get the easy println methods.
                    ServletOutputStream sos = (ServletOutputStream) out;
                    // Copy multi part range.
                    for (Range r : ranges) {
                        // Add multipart boundary and header fields for every range.
                        sos.println();
                        sos.println("--" + MULTIPART_BOUNDARY);
                        sos.println("Content-Type: " + MimeUtils.getMimeType(info.getFilenameOnly()));
                        sos.println(
                            "Content-Range: bytes " + r.start + "-" + r.end
                                + "/" + r.total);
                        StreamUtils.copyToStream(file, out, r.start, r.length);
                    }

                    // End with multipart boundary.
                    sos.println();
                    sos.println("--" + MULTIPART_BOUNDARY + "--");
                }
            }
        } catch (IOException e) {
            // Copy failures, such as a client aborting a download, are only logged at fine level
            // because headers have already been sent.
            logFine("Unable to complete download of file "
                + file.toAbsolutePath() + ": " + e);
        } finally {
            try {
                // The stream is closed in every case; errors on close are ignored.
                out.close();
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    /**
     * Decides whether a file may be shown inline. Blank names and names without a dot return true;
     * otherwise the last dot-separated part, lowercased, must be txt, pdf, png, jpg, jpeg or gif.
     * "report.PDF" passes, "a.tar.gz" fails on "gz", and ".bashrc" fails on "bashrc".
     */
    private boolean isFileExtensionWhitelisted(String filenameOnly) {
        if (StringUtils.isBlank(filenameOnly)) {
            return true;
        }
        String[] parts = filenameOnly.split("\\.");
        if (parts.length <= 1) {
            return true;
        }
        return org.apache.commons.lang3.StringUtils
            .lowerCase(parts[parts.length - 1])
            .matches("txt|pdf|png|jpg|jpeg|gif");
    }

    /**
     * True when the configured player handles the extension; these files bypass the download
     * limit.
     */
    private boolean isVideo(String ext) {
        if (StringUtils.isBlank(ext)) {
            return false;
        }
        return InlineViewProvider.PLAYER.handlesExtension(ext, getController());
    }

    /**
     * True when the browser inline viewer handles the extension, which also exempts the file from
     * the download limit.
     */
    private boolean isInlinedocument(String ext) {
        if (StringUtils.isBlank(ext)) {
            return false;
        }
        return InlineViewProvider.BROWSER.handlesExtension(ext, getController());
    }

    // Helpers
    // ----------------------------------------

    /**
     * Returns true if the given match header matches the given value.
     * 
     * @param matchHeader
     *            The match header.
     * @param toMatch
     *            The value to be matched.
     * @return True if the given match header matches the given value.
     */
    private static boolean matches(String matchHeader, String toMatch) {
        // Splits the header on commas, ignoring spaces around them, then sorts because
        // binarySearch needs a sorted array. For example "b, *, a" becomes ["*","a","b"], which
        // matches any tag because "*" is present.
        String[] matchValues = matchHeader.split("\\s*,\\s*");
        Arrays.sort(matchValues);
        return Arrays.binarySearch(matchValues, toMatch) > -1
            || Arrays.binarySearch(matchValues, "*") > -1;
    }

    /**
     * Returns a substring of the given string value from the given begin index
     * to the given end index as a long. If the substring is empty, then -1 will
     * be returned
     * 
     * @param value
     *            The string value to return a substring as long for.
     * @param beginIndex
     *            The begin index of the substring to be returned as long.
     * @param endIndex
     *            The end index of the substring to be returned as long.
     * @return A substring of the given string value as long or -1 if substring
     *         is empty.
     */
    private static long sublong(String value, int beginIndex, int endIndex) {
        // Returns -1 for an empty part, so "-20" gives start -1 and "40-" gives end -1; the range
        // parser reads -1 as "not given". An out-of-range number also gives -1.
        String substring = value.substring(beginIndex, endIndex);
        try {
            return (substring.length() > 0) ? Long.parseLong(substring) : -1;
        } catch (NumberFormatException ignore) {
            return -1;
        }
    }

    /**
     * A byte range with inclusive ends; total is the whole file size used in Content-Range.
     */
    protected class Range {
        long start;
        long end;
        long length;
        long total;

        /**
         * Construct a byte range.
         * 
         * @param start
         *            Start of the byte range.
         * @param end
         *            End of the byte range.
         * @param total
         *            Total length of the byte source.
         */
        public Range(long start, long end, long total) {
            this.start = start;
            this.end = end;
            // Inclusive ends add one. For example start 80 and end 99 give length 20, the number
            // of bytes copied and sent as Content-Length.
            this.length = end - start + 1;
            this.total = total;
        }

        @Override
        public String toString() {
            // Used only in fine-level log messages about served ranges.
            return "Range [start=" + start + ", end=" + end + ", length="
                + length + ", total=" + total + "]";
        }
    }
}
