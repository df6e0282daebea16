/*
 * Connects a document editing server (ONLYOFFICE) to the local folder repository. The editor
 * fetches a session's file through GET or a POST "download", keeps the session and its file lock
 * alive with "touch", and sends edited content back with "save". Save downloads the result from
 * the editor's URL, asks the conversion service for the session file's format when the extension
 * differs, and uploads the bytes into the folder through FileUploader. Each request is tied to a
 * stored OnlyOfficeSession whose ID comes from the request path, and write-allowed sessions lock
 * the local file from download until the session is closed or times out. A repeating task started
 * in the constructor unlocks files of timed-out sessions, and a "signConfig" action signs an
 * editor configuration when a JWT is configured.
 */
package de.prinonor.powerfolder.server.web.filelink;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderException;
import de.prinonor.powerfolder.disk.Lock;
import de.prinonor.powerfolder.domain.OnlyOfficeSession;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.server.helpers.AccountException;
import de.prinonor.powerfolder.server.helpers.AccountException.AccessDeniedException;
import de.prinonor.powerfolder.server.helpers.AccountException.InvalidAccountException;
import de.prinonor.powerfolder.server.helpers.AccountException.QuotaExceededException;
import de.prinonor.powerfolder.server.helpers.FileUploader;
import de.prinonor.powerfolder.server.helpers.OnlyOfficeJwtSigner;
import de.prinonor.powerfolder.server.helpers.ResponseHeaders;
import de.prinonor.powerfolder.server.migration.FolderMounts;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.OnlyOfficeUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.Visitor;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Every GET and POST first passes checkEnabled, so the servlet refuses all calls while no
 * ONLYOFFICE URL is configured.
 */
public class OnlyOfficeServlet extends AbstractPFServlet {
    private static final long serialVersionUID = 7439048289108033962L;

    /**
     * Starts the periodic cleanup when the servlet is built. The task reads the timeout anew on
     * each run, but the two timing arguments are fixed from the timeout at construction, e.g. a
     * timeout of 900 gives 900 and 300.
     */
    public OnlyOfficeServlet(Controller controller) {
        super(controller);
        getController().scheduleAndRepeat(() -> {
            long sessionTimeout = OnlyOfficeUtils.getSessionTimeout(getController());
            try {
                getDAOProvider().getOnlyOfficeSessionDAO().visitTimedOut(sessionTimeout, new SessionTimeoutVisitor());
            } catch (RuntimeException re) {
                // A stale-state error means another web server sharing the session store already
                // handled the same sessions, so it is only logged; any other runtime error is
                // rethrown out of the task.
                if (Util.isStaleStateException(re)) {
                    // Happens on multiple webservers.
                    logFine("Cleanup of ONLYOFFICE sessions already done on other server: " + re.getMessage());
                } else {
                    throw re;
                }
            }
        }, OnlyOfficeUtils.getSessionTimeout(controller),
                OnlyOfficeUtils.getSessionTimeout(controller) / 3);
    }

    /**
     * GET needs no action parameter and always serves the session's file.
     */
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        checkEnabled();
        download(req, resp);
    }

    /**
     * Dispatch is on the case-insensitive "action" parameter; a missing or unknown action does
     * nothing and writes no body.
     */
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        checkEnabled();
        String action = req.getParameter("action");

        if ("download".equalsIgnoreCase(action)) {
            download(req, resp);

        } else if ("touch".equalsIgnoreCase(action)) {
            touch(req, resp);

        } else if ("save".equalsIgnoreCase(action)) {
            save(req, resp);
        } else if ("signConfig".equalsIgnoreCase(action)) {
            signConfig(req, resp);
        }
    }

    /**
     * Sends the (local) file of the session to ONLYOFFICE.
     */
    public void download(final HttpServletRequest request,
                         final HttpServletResponse response) throws IOException {

        // Check session.
        OnlyOfficeSession session = findSession(request);
        // A missing session raises a SecurityException here instead of an error reply, unlike
        // touch, which answers 403.
        if (session == null) {
            throw new SecurityException(
                    "Session expired/invalid/not found while download: " + getSessionId(request));
        }
        // A stored session must still pass checkActive against the currently configured timeout
        // before its file is sent.
        session.checkActive(OnlyOfficeUtils.getSessionTimeout(getController()));

        // The folder named in the session must be the same folder the request resolves to through
        // getFolder; only then is the file streamed.
        Folder fsRepFolder = getController()
                .getFolderRepository().getFolder(session.getFolderID());

        // Check folder matches.
        if (fsRepFolder == null || getFolder(request) == null || !fsRepFolder.equals(getFolder(request))) {
            // Both folders exist but differ gives 500; either one missing gives 404; in both cases
            // nothing is streamed.
            if (fsRepFolder != null && getFolder(request) != null) {
                logWarning("Folder mismatch ONLYOFFICE session ID: "
                        + session.getId() + ". Folder: expected: "
                        + fsRepFolder.getId() + ", actual: " + getFolder(request).getId());
                sendError(request, response, "Folder mismatch",
                        HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            } else {
                logWarning("Folder not found for ONLYOFFICE session ID: "
                        + session.getId() + ". " + fsRepFolder + ", " + getFolder(request));
                sendError(request, response, "Folder not found",
                        HttpServletResponse.SC_NOT_FOUND);
            }
            return;
        }

        // The FileInfo built with the controller is resolved by the folder into the path on disk.
        FileInfo fInfo = session.createFileInfo(getController());
        Path file = fsRepFolder.getDiskFile(fInfo);
        // Files.notExists is false when existence cannot be determined, so only a file known to be
        // missing gives 404.
        if (Files.notExists(file)) {
            logWarning("File not found for ONLYOFFICE session ID: "
                    + session.getId() + ". " + file);
            sendError(request, response, "File not found",
                    HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        // Lock the local file if the session may write.
        FileInfo lockInfo = fInfo.getLocalFileInfo(getController().getFolderRepository());
        if (lockInfo == null) {
            lockInfo = session.createFileInfo();
        }

        String accountOID = session.getAccountOID();
        AccountInfo accountInfo = null;

        // A blank account OID or an unknown account leaves accountInfo null, and the lock is then
        // taken without account information.
        if (StringUtils.isNotBlank(accountOID)) {
            Account account = getDAOProvider().getAccountDAO().findByID(accountOID);
            if (account != null) {
                accountInfo = account.createInfo();
            }
        }

        // Only write-allowed sessions lock, and an existing lock is left as it is, so repeated
        // downloads do not re-lock and view-only sessions never lock.
        boolean editorMode = session.getType().isWriteAllowed();
        if (!lockInfo.isLocked(getController()) && editorMode) {
            lockInfo.lock(getController(), accountInfo);
        }

        // The bytes are copied as they are; no content type or length header is set here.
        OutputStream os = response.getOutputStream();
        Files.copy(file, os);

        if (isFine()) {
            logFine("Download to ONLYOFFICE (session ID=" + session.getId()
                    + "): " + session.createFileInfo());
        }
    }

    /**
     * Sends a touch to PowerFolder.
     * <p>
     * Refresh lock information in order not to get stuck in locking.
     */
    public void touch(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        // Unlike download, an unknown session answers 403 without throwing, and a found session is
        // refreshed without a checkActive call.
        OnlyOfficeSession session = findSession(request);
        if (session == null) {
            // Session not found or expired
            if (isFine()) {
                logFine("Invalid: ONLYOFFICE session ID: "
                        + getSessionId(request));
            }
            sendError(request, response, "Session invalid",
                    HttpServletResponse.SC_FORBIDDEN);
            return;
        }

        // The session record is touched before any lock handling, so it is refreshed even when no
        // local FileInfo exists.
        getDAOProvider().getOnlyOfficeSessionDAO().touch(session.getId());

        // getLocalFileInfo can return null when the repository has no local file; then no lock
        // work is done.
        FileInfo fileInfo = session.createFileInfo().getLocalFileInfo(getController().getFolderRepository());
        if (fileInfo != null) {
            Lock lock = fileInfo.getLock(getController());
            // A missing lock is re-created for write sessions with the session's account looked up
            // by its OID; a null account gives a lock without account information.
            if (lock == null) {
                // No lock -> renew lock
                if (session.getType().isWriteAllowed()) {
                    Account account = getDAOProvider().getAccountDAO().findByID(session.getAccountOID());
                    AccountInfo accountInfo = null;
                    if (account != null) {
                        accountInfo = account.createInfo();
                    }
                    fileInfo.lock(getController(), accountInfo);
                }
            } else if (lock.getMemberInfo() != null && !lock.getMemberInfo().equals(getController().getMySelf().getInfo())) {
                // Lock held by another member: take it over
                if (session.getType().isWriteAllowed()) {
                    // A lock held by another member is re-taken through this controller for write
                    // sessions, passing on the account info recorded on the existing lock.
                    fileInfo.lock(getController(), lock.getAccountInfo());
                }
            }
        }

        if (isFine()) {
            logFine("Touch: ONLYOFFICE session ID: " + session.getId() + "/"
                    + session.getRelativeName());
        }
    }

    /**
     * Saves a file.
     */
    public void save(HttpServletRequest request, HttpServletResponse response)
            throws IOException {

        // A missing content type, or one containing "json" in any case such as "application/json;
        // charset=UTF-8", selects the JSON callback; anything else is read as a request with the
        // file URL in the "url" parameter. A JSON error is only logged, and no body is then
        // written.
        if (request.getContentType() == null ||
                request.getContentType().toLowerCase().contains("json")) {
            try {
                saveFromJson(request, response);
            } catch (JSONException e) {
                logWarning("Could't save file: " + e, e);
            }
        } else {
            saveFromUrl(request, response);
        }
    }

    private void saveFromJson(HttpServletRequest request, HttpServletResponse response)
            throws IOException, JSONException {
        // The writer is taken first; each path below that writes replies with a JSON object whose
        // "error" field is 0 or 1.
        PrintWriter writer = response.getWriter();

        JSONObject entity = new JSONObject();
        // A body that is not JSON or lacks a numeric "status" throws JSONException here, before
        // the try block, so save only logs it.
        JSONObject rBody = new JSONObject(readRequestBody(request).toString());
        long status = rBody.getLong("status");

        OnlyOfficeSession session = findSession(request);
        // The account comes from the login and, failing that, from the session's OID; in this
        // method it only feeds log text.
        Account account = getAccount();
        if (account == null && session != null && StringUtils.isNotBlank(session.getAccountOID())) {
            account = getDAOProvider().getAccountDAO().findByID(session.getAccountOID());
        }

        try {
            // Statuses 1 and 4 may arrive for sessions already gone, so they skip the check; any
            // other status needs a stored, active session, and a missing one returns without
            // writing a reply.
            if (status != 1 && status != 4) {
                if (session == null) {
                    // Session not found.
                    logWarning(getSessionId(request) + ": Session not found while save. Maybe already closed.");
                    return;
                }
                // Check session.
                session.checkActive(OnlyOfficeUtils.getSessionTimeout(getController()));
            }

            // Status 2: save, 3: DocumentServer error, 4: closed without changes, 6 and 7: auto-save.

            if (status > 1 && status < 4) { // Status: 2, 3
                // The session is non-null here because statuses 2 and 3 passed the check above;
                // the path is only used for log text.
                String localPath = getLocalPath(session);
                if (status == 2) { // Status: 2
                    String url = rBody.getString("url");
                    // The final save closes the session on both outcomes, unlocking the file and
                    // deleting the session record; a failed update writes error 1 before
                    // returning.
                    boolean fileUpdate = downloadAndUpdateFile(request, response, session, true, url);
                    if (!fileUpdate) {
                        logWarning("Save failed during download/update:"
                                + "\nAccount: " + account
                                + "\nLocal file: " + localPath
                                + "\nOO-File URL: " + url
                                + "\nONLYOFFICE session ID: " + session.getId());
                        closeSession(session, true);
                        entity.put("error", 1);
                        writer.write(String.valueOf(entity));
                        return;
                    } else {
                        // Fine.
                        closeSession(session, true);
                        logInfo("Save successful: "
                                + "\nAccount: " + account
                                + "\nLocal file: " + localPath
                                + "\nOO-File URL: " + url
                                + "\nONLYOFFICE session ID: " + session.getId());
                    }
                } else {
                    // A DocumentServer error unlocks the file but keeps the session record stored;
                    // the reply still reports error 0.
                    closeSession(session, false);
                    logWarning("DocumentServer error: "
                            + "\nAccount: " + account
                            + "\nLocal file: " + localPath
                            + "\nONLYOFFICE session ID: " + session.getId()
                            + "\nPlease check DocumentServer Logs.\nResponse JSON: " + rBody);
                }
            } else if (status == 4) { // status == 4. Session closed without changes.
                // Close ONLYOFFICE session
                if (session != null) {
                    // Status 4 with a session unlocks the file and deletes the record; without a
                    // session nothing happens and the reply is still error 0.
                    closeSession(session, true);
                    logFine("Save not required. No changes detected for: "
                            + "\nAccount: " + account
                            + "\nLocal file: " + getLocalPath(session)
                            + "\nONLYOFFICE session ID: " + session.getId());
                }
            } else if (status == 6 || status == 7) {
                // Auto-save updates the file but keeps the session and its lock, so editing can
                // continue; only a failed update closes the session.
                String url = rBody.getString("url");
                String localPath = getLocalPath(session);
                boolean fileUpdate = downloadAndUpdateFile(request, response, session, true, url);
                if (!fileUpdate) {
                    logWarning("Save failed during download/update:"
                            + "\nAccount: " + account
                            + "\nLocal file: " + localPath
                            + "\nOO-File URL: " + url
                            + "\nONLYOFFICE session ID: " + session.getId());
                    closeSession(session, true);
                    entity.put("error", 1);
                    writer.write(String.valueOf(entity));
                    return;
                } else {
                    // Fine.
                    logInfo("Auto-save successful:"
                            + "\nAccount: " + account
                            + "\nLocal file: " + localPath
                            + "\nOO-File URL: " + url
                            + "\nONLYOFFICE session ID: " + session.getId());
                }
            }

            // Status 1, and active-session statuses matched by no branch above such as 0 or 5,
            // reach here without action and report success.
            entity.put("error", 0); // Everything fine.
        } catch (Exception e) {
            // Any exception from session checks, updates or closing becomes error 1 instead of
            // propagating, so the editor still gets a JSON reply.
            logWarning(session + ": " + e, e);
            entity.put("error", 1);
        }
        writer.write(String.valueOf(entity));
    }

    private void saveFromUrl(HttpServletRequest request, HttpServletResponse response) {

        // Unlike the JSON path, this form also calls checkPermission and writes no body on
        // success; error replies come only from downloadAndUpdateFile.
        OnlyOfficeSession session = findSession(request);
        if (session == null) {
            throw new SecurityException(
                    "Session expired/invalid/not found while saveV2: " + getSessionId(request));
        }
        session.checkActive(OnlyOfficeUtils.getSessionTimeout(getController()));
        session.checkPermission(requiresLogin());

        // A successful save here leaves the session and its lock in place; only a failed update
        // closes the session.
        String fileUrl = request.getParameter("url");
        boolean fileUpdate = downloadAndUpdateFile(request, response, session, true, fileUrl);
        if (!fileUpdate) {
            logWarning("Save failed during download/update:"
                    + "\nAccount: " + getAccount()
                    + "\nLocal file: " + session.createFileInfo(getController())
                    + "\nOO-File URL: " + fileUrl
                    + "\nONLYOFFICE session ID: " + session.getId());
            closeSession(session, true);
        } else {
            logInfo("save: ONLYOFFICE session ID: " + session.getId() + "/"
                    + session.getRelativeName() + ". fileURL: " + fileUrl);
        }
    }

    private void closeSession(OnlyOfficeSession session, boolean closeOnlyOfficeSession) {
        // The file is unlocked first, and a failed unlock is only logged, so the session record is
        // still deleted when requested.
        FileInfo fi = session.createFileInfo(getController());
        // Unlock local file
        if (!fi.unlock(getController())) {
            logWarning("Could't unlock local file " + fi + "with ONLYOFFICE session ID " + session.getId());
        } else {
            logFine("Unlocked local file " + fi + " with ONLYOFFICE session ID " + session.getId() + " successful.");
        }
        if (closeOnlyOfficeSession) {
            // Deletion can race with another web server doing the same cleanup; a stale-state
            // error from that is logged at fine level, any other runtime error reaches the caller.
            try {
                logInfo("Closing ONLYOFFICE session: ID=" + session.getId()
                        + ". " + session.createFileInfo());
                getDAOProvider().getOnlyOfficeSessionDAO().delete(session.getId());
            } catch (RuntimeException re) {
                if (Util.isStaleStateException(re)) {
                    // Happens on multiple webservers.
                    logFine("Cleanup of ONLYOFFICE session " + session.getId() + " already done on other server: " + re.getMessage());
                } else {
                    throw re;
                }
            }
        }
    }

    /**
     * Retrieves a StringBuilder with the content from a HttpResponse.
     *
     * @return StringBuilder containing content.
     */
    private StringBuilder readResponseBody(HttpResponse response)
            throws IOException {
        return readBody(null, response);
    }

    /**
     * Retrieves a StringBuilder with the content from a HttpServletRequest.
     *
     * @return StringBuilder containing content.
     */
    private StringBuilder readRequestBody(HttpServletRequest request)
            throws IOException {
        return readBody(request, null);
    }

    /**
     * Exactly one source is read, the request taking precedence when non-null. Lines are decoded
     * as UTF-8 and joined without their line breaks, so a body of "{", "\"status\":2", "}" on
     * three lines becomes {"status":2}.
     */
    private StringBuilder readBody(HttpServletRequest request,
                                   HttpResponse response) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        InputStream responseStream = null;
        if (request != null) {
            responseStream = request.getInputStream();
        } else {
            responseStream = response.getEntity().getContent();
        }
        BufferedReader bufferReader = new BufferedReader(
                new InputStreamReader(responseStream, "UTF-8"));
        String line;
        while ((line = bufferReader.readLine()) != null) {
            stringBuilder.append(line);
        }
        responseStream.close();
        return stringBuilder;
    }

    /**
     * Downloads file provided by OnlyOffice and updates the local file.
     *
     * @param retry    when connection problems happen, retry.
     * @param fileUrl  the temporary OnlyOffice URL containing the file.
     * @return flag if downloading and update was successful.
     */
    private boolean downloadAndUpdateFile(final HttpServletRequest request, final HttpServletResponse response,
                                          final OnlyOfficeSession session,
                                          boolean retry, String fileUrl) {

        // These checks run before the try block, so whatever they raise is not turned into an
        // error reply or a false result here.
        Reject.ifBlank(fileUrl, "File URL not found");
        session.checkWriteAllowed();

        // The temp file is removed in finally on every path; on a retry the nested call creates
        // and removes its own temp file.
        Path tmpFile = null;
        try {

            // Temporary file for the download.
            tmpFile = Files.createTempFile("onlyoffice_downloadAndUpdateFile", ".temp");

            String oOBaseUrl = OnlyOfficeUtils.getURL(getController());
            String oOBaseRlsUrl = OnlyOfficeUtils.getFreeURL(getController());
            // This is a plain string prefix test against the configured base URL or, when set, the
            // alternative URL from getFreeURL; a URL starting with neither raises
            // SecurityException.
            boolean urlMatches = fileUrl.startsWith(oOBaseUrl) || (oOBaseRlsUrl != null && fileUrl.startsWith(oOBaseRlsUrl));
            if (!urlMatches) {
                throw new SecurityException("only ONLYOFFICE URLs allowed. Expected: " + oOBaseUrl + " Got: " + fileUrl);
            }
            String filename = session.getRelativeName();

            // Retrieve a converted file if the source and target format are different.
            String sourceFormat = fileUrl.substring(fileUrl.lastIndexOf(".") + 1, fileUrl.length());
            // Formats are the text after the last dot: a URL ending in "output.docx" and a session
            // file "Report.odt" give "docx" and "odt", so a conversion is requested; a name
            // without a dot yields the whole name.
            String targetFormat = filename.substring(filename.lastIndexOf(".") + 1, filename.length());
            // For the legacy targets doc, xls and ppt, or when both formats match, fileUrl is used
            // unchanged.
            if (targetFormat.equals("doc") || targetFormat.equals("xls") || targetFormat.equals("ppt") || sourceFormat.equals(targetFormat)) {
                // Legacy target formats and unchanged formats are not converted.
            } else {
                String conversionServiceUrl = oOBaseUrl + "/ConvertService.ashx";
                JSONObject body;
                try {
                    body = new JSONObject();
                    body.put("async", false);
                    body.put("filetype", sourceFormat); // ONLYOFFICE source format (e.g. docx)
                    body.put("key", UUID.randomUUID());
                    body.put("outputtype", targetFormat); // ONLYOFFICE target format (e.g. doc)
                    body.put("title", filename); // the name of the local file
                    body.put("url", fileUrl); // ONLYOFFICE file URL
                    // convertFile returns the converted file's URL or null, and either replaces
                    // fileUrl for the download below; a JSON error while building the body keeps
                    // the original URL.
                    fileUrl = convertFile(body);
                    if (fileUrl == null) {
                        logWarning("Failed to handle response from ONLYOFFICE FileConversionService on " + conversionServiceUrl + " for file " + filename);
                    }
                } catch (JSONException jse) {
                    logWarning("Failed to build json request for ONLYOFFICE FileConversionService on " + conversionServiceUrl + " for file " + filename + " " + jse);
                }

            }

            // Download file from ONLYOFFICE to temporary file.
            try (InputStream tis = new BufferedInputStream(new URL(fileUrl).openStream())) {
                // REPLACE_EXISTING is required because createTempFile already made the file;
                // without it Files.copy throws FileAlreadyExistsException.
                Files.copy(tis, tmpFile, StandardCopyOption.REPLACE_EXISTING);
            }

            // Retrieve changer
            AccountInfo changer = null;
            // The changer is the logged-in account, else the session's account by OID; if neither
            // yields one, the upload proceeds with a null changer, and a warning is logged only
            // when the OID is blank.
            if (getAccount() != null) {
                changer = getAccount().createInfo();
            }
            if (changer == null) {
                if (StringUtils.isNotBlank(session.getAccountOID())) {
                    Account account = getDAOProvider().getAccountDAO().findByID(session.getAccountOID());
                    if (account != null) {
                        changer = account.createInfo();
                    }
                } else {
                    logWarning("No changer found for file update: " + filename + ". " + session);
                }
            }

            // Copy temporary file to fileinfo.
            String nativeFilename = OnlyOfficeUtils.getNativeFilename(filename);
            // The upload target is looked up through the factories from the session's folder ID
            // and the native filename of its relative name, not taken from the session's FileInfo.
            FolderInfo folderInfo = FolderInfoFactory.lookupInstance(session.getFolderID());
            FileInfo info = FileInfoFactory.lookupInstance(folderInfo, nativeFilename);
            // The specific AccountException subtypes must stay before the general catch; a plain
            // AccountException is only logged and sends no error reply.
            try {
                FileUploader.upload(getController(), info, changer, tmpFile);
            } catch (FolderException fnfe) {
                logWarning("Received illegal upload request (Folder not found) from "
                        + request.getRemoteAddr() + " / " + getAccount() + ". " + fnfe);
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "Folder not found");
                return false;
            } catch (QuotaExceededException e) {
                response.sendError(HttpServletResponse.SC_FORBIDDEN, "Account disabled");
                return false;
            } catch (AccessDeniedException ade) {
                // Not enough space on account
                response.sendError(HttpServletResponse.SC_FORBIDDEN, "Storage exceeded");
                return false;
            } catch (InvalidAccountException iae) {
                // Unable to retrieve storage size
                response.sendError(HttpServletResponse.SC_FORBIDDEN, "Unable to retrieve storage");
                return false;
            } catch (AccountException e) {
                logSevere(e);
                return false;
            }
        } catch (ConnectException e) {
            // A connection failure gets exactly one retry with the current fileUrl, which after a
            // conversion is the converted URL, so the formats then match and no new conversion is
            // requested.
            if (retry) {
                return downloadAndUpdateFile(request, response, session, false, fileUrl);
            } else {
                try {
                    response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "IOException: " + e.getMessage());
                } catch (IOException iex) {
                    // Ignore
                }
                logWarning("Unable to connect to ONLYOFFICE server. session ID: "
                        + session.getId());
                return false;
            }
        } catch (IOException e) {
            // Other I/O failures, including a failed download stream, answer 500 with the message;
            // a failure of sendError itself is ignored.
            try {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "IOException: " + e.getMessage());
            } catch (IOException iex) {
                // Ignore
            }
            logWarning("Exception: ONLYOFFICE session ID: " + session.getId()
                    + ": " + e.toString(), e);
            return false;
        } finally {
            try {
                Files.deleteIfExists(tmpFile);
            } catch (IOException ioe) {
                // Ignore
            }
        }

        // True is returned only after FileUploader.upload completed without an exception.
        return true;
    }

    /**
     * A ServletException aborts the request through the container with a message naming the
     * configuration key that must be set.
     */
    private void checkEnabled() throws ServletException {
        if (!OnlyOfficeUtils.isEnabled(getController())) {
            throw new ServletException(
                    "ONLYOFFICE URL not set. Set it via "
                            + InlineViewProvider.ONLYOFFICE
                            .getConfigKey(InlineViewProvider.ConfigEntryType.URL));
        }
    }

    /**
     * Finds a valid OnlyOfficeSession or null if not found/valid anymore.
     *
     * @return OnlyOfficeSession or null if not found/valid.
     */
    private OnlyOfficeSession findSession(HttpServletRequest request) {
        // A null result is only logged at fine level with a description of the request; each
        // caller decides whether that is an error.
        String sessionID = getSessionId(request);
        OnlyOfficeSession session = getDAOProvider().getOnlyOfficeSessionDAO()
                .findById(sessionID);
        if (session == null) {
            logFine("Session expired/invalid/not found: " + sessionID + ".\n" + ResponseHeaders.describe(request));
        }
        return session;
    }

    private String getSessionId(HttpServletRequest request) {
        // Requires path info; "/F1/abc" gives "abc" and "/abc" gives "abc". Only the first slash
        // is cut, so "/a/b/c" gives "b/c", and a leading slash in what remains is kept.
        String sessionId = request.getPathInfo().substring(1);
        int folderIdIndex = sessionId.indexOf('/');
        if (folderIdIndex > 0) {
            sessionId = sessionId.substring(folderIdIndex + 1);
        }
        // Escape against cross-site scripting.
        return VelocityTools.escapeXSite(sessionId);
    }

    private String convertFile(JSONObject body) {
        // The JSON body is posted with a form-urlencoded content type header, and the whole XML
        // reply is read into a string before parsing.
        String conversionServiceUrl = OnlyOfficeUtils.getURL(getController()) + "/ConvertService.ashx";
        String fileName = null;
        try (CloseableHttpClient httpClient = HttpClientBuilder.create().build()) {
            HttpPost httpPost = new HttpPost(conversionServiceUrl);
            StringEntity requestEntity = new StringEntity(body.toString());
            httpPost.addHeader("content-type", "application/x-www-form-urlencoded");
            httpPost.setEntity(requestEntity);
            String xmlDoc = readResponseBody(httpClient.execute(httpPost)).toString();
            fileName = body.getString("title");

            // A reply containing a DOCTYPE fails to parse with SAXException, which is logged and
            // leads to null.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Reject DTDs to prevent XML external entity attacks.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setExpandEntityReferences(false);
            Document responseDoc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xmlDoc)));
            responseDoc.getDocumentElement().normalize();
            try {
                // When the reply has no Error element, item(0) is null and getTextContent throws
                // NullPointerException, which is caught to return the FileUrl text. When Error
                // exists, its code is logged with a description and null is returned; an unlisted
                // code such as "-5" logs the message with nothing appended.
                String errorCode = responseDoc.getElementsByTagName("Error").item(0).getTextContent();
                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("Failed to parse XML response from ONLYOFFICE ConversionService " + conversionServiceUrl + " for file " + fileName + " with error code ");
                switch (errorCode) {
                    case "-8":
                        errorMsg.append("Invalid token");
                        break;
                    case "-6":
                        errorMsg.append("Error while accessing the conversion result database");
                        break;
                    case "-4":
                        errorMsg.append("Error while downloading the document file to be converted");
                        break;
                    case "-3":
                        errorMsg.append("Conversion error");
                        break;
                    case "-2":
                        errorMsg.append("Timeout conversion error");
                        break;
                    case "-1":
                        errorMsg.append("Unknown error");
                        break;
                    default:
                        break;
                }
                logWarning(errorMsg.toString());
            } catch (NullPointerException npe) {
                return responseDoc.getElementsByTagName("FileUrl").item(0).getTextContent();
            }
        } catch (JSONException jse) {
            logWarning("Failed to build json request for ONLYOFFICE FileConversionService on " + conversionServiceUrl + " " + jse);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            logWarning("Failed to parse XML response from ONLYOFFICE FileConversionService on " + conversionServiceUrl + " for file " + fileName + " " + e);
        }
        return null;
    }

    /**
     * For logs only: an encrypted-filesystem path is mapped to its physical storage location so
     * the message shows the real file, and null is returned when there is no FileInfo or disk
     * file.
     */
    private String getLocalPath(OnlyOfficeSession session) {
        Reject.ifNull(session, "OnlyOfficeSession");
        FileInfo fi = session.createFileInfo();
        if (fi != null) {
            Path diskFile = fi.getDiskFile(getController().getFolderRepository());
            if (diskFile == null) {
                return null;
            }
            if (EncryptedFileSystemUtils.isCryptoInstance(diskFile)) {
                diskFile = EncryptedFileSystemUtils.getPhysicalStorageLocation(diskFile);
            }
            return diskFile.toString();
        }
        return null;
    }

    private void signConfig(HttpServletRequest request, HttpServletResponse response)
            throws IOException {

        // A missing or blank configJson answers BAD_REQUEST before any signer is created.
        String configJson = request.getParameter("configJson");
        if (StringUtils.isBlank(configJson)) {
            logWarning("Signing error: Missing configJson");
            sendMessageWithStatus(request, response, "Missing configJson", StatusCode.BAD_REQUEST);
            return;
        }

        try {
            OnlyOfficeJwtSigner signer = new OnlyOfficeJwtSigner(getController());
            // Without a configured JWT an empty JSON object is returned, so the reply has no
            // "token" field; any error, including invalid JSON in configJson, answers BAD_REQUEST
            // with a fixed message while the detail is only logged.
            if (signer.isJwtConfigured()) {
                String token = signer.sign(new JSONObject(configJson));
                sendJSONObject(request, response, new JSONObject().put("token", token));
            } else {
                sendJSONObject(request, response, new JSONObject());
            }
        } catch (Exception e) {
            logWarning("Signing error: " + e.getMessage());
            sendMessageWithStatus(request, response, "Error signing OnlyOffice config", StatusCode.BAD_REQUEST);
        }

    }

    /**
     * Releases the lock of a timed out session.
     */
    private class SessionTimeoutVisitor implements Visitor<OnlyOfficeSession> {

        /**
         * Forces an index update of the file's folder before unlocking, then returns whether the
         * unlock succeeded; a failed unlock is not logged.
         */
        @Override
        public boolean visit(OnlyOfficeSession session) {

            FileInfo fInfo = session.createFileInfo(getController());
            if (isFine()) {
                logFine(fInfo + ": Timeout of ONLYOFFICE session ID " + session.getId());
            }
            // Force index update.
            FolderMounts.getInstance(getController()).getIndexService().forceUpdate(fInfo.getFolderInfo());
            boolean unlocked = fInfo.unlock(getController());
            if (unlocked) {
                if (isFine()) {
                    logFine("Auto unlocked file edited with ONLYOFFICE: " + fInfo);
                }
                return true;
            }
            return false;
        }
    }

}
