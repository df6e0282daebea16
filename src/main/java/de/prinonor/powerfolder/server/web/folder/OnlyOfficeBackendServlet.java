/*
 * Backend that the ONLYOFFICE document server calls for a single editing session, identified by an
 * ID taken from the request path and loaded through the session DAO. The server reads the file
 * through GET or through POST with action=download, and that read locks the file for an account
 * with write permission. A touch keeps the session alive and restores the lock. A save callback,
 * sent as JSON (v3) or as a form (v2), fetches the edited document from an allowed ONLYOFFICE URL,
 * converts it if needed, and writes it through FileUpdater, then unlocks the file and closes the
 * session. A repeating task started in the constructor closes timed-out sessions and unlocks their
 * files, and signConfig signs editor configurations.
 */
package de.prinonor.powerfolder.server.web.folder;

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
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.helpers.OnlyOfficeJwtSigner;
import de.prinonor.powerfolder.server.util.AccountException;
import de.prinonor.powerfolder.server.util.FileUpdater;
import de.prinonor.powerfolder.server.util.HTTPUtils;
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
import java.io.PrintWriter;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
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

public class OnlyOfficeBackendServlet extends AbstractPFServlet {

    /**
     * Visitor handed to closeOldSessions for each timed-out session. It makes sure the session's
     * folder is mounted before unlocking, because the unlock acts on that folder's file, and it
     * returns the unlock result to the DAO.
     */
    private class TimedOutSessionVisitor implements Visitor<OnlyOfficeSession> {
        @Override
        public boolean visit(OnlyOfficeSession session) {
            FileInfo fInfo = session.createFileInfo(getController());
            if (isFine()) {
                logFine(fInfo + ": Timeout of ONLYOFFICE session ID " +
                        session.getId());
            }

            // Ensure folder is mounted.
            Server.getInstance(getController()).getFolderMounter().mountFolder(
                    fInfo.getFolderInfo());


            // Returns true only if the lock was actually released. A failed unlock is reported as
            // false and produces no log message.
            if (fInfo.unlock(getController())) {
                if (isFine()) {
                    logFine("Auto unlocked file edited with ONLYOFFICE: " +
                            fInfo);
                }
                return true;
            } else {
                return false;
            }
        }
    }

    private static final long serialVersionUID = 7439048289108033962L;

    /**
     * Schedules the cleanup with the session timeout as the first delay and a third of it as the
     * period. For example, a timeout of 900 gives a first run after 900 and then a run every 300,
     * in whatever units scheduleAndRepeat uses. The period is fixed here, at construction time.
     */
    public OnlyOfficeBackendServlet(Controller controller) {
        super(controller);

        // Periodic task to cleanup old sessions and unlock files
        getController().scheduleAndRepeat(() -> {
            // The timeout is read again on every run, so a changed setting moves the cutoff for
            // closing sessions but not the schedule.
            long timeout = OnlyOfficeUtils.getSessionTimeout(getController());

            // Close timed out sessions and unlock their files.
            try {
            // The DAO decides which sessions are older than the timeout and passes each one to the
            // visitor, which unlocks its file.
            getDAOProvider().getOnlyOfficeSessionDAO().closeOldSessions(
                    timeout, new TimedOutSessionVisitor());

            } catch (RuntimeException e) {
                // A stale-state failure means another server already removed these sessions, so it
                // is only logged. Any other runtime failure is rethrown into the scheduler.
                if (!Util.isStaleStateException(e)) {
                    throw e;
                }
                logInfo("Cleanup of ONLYOFFICE sessions already done on other " +
                        "server: " + e.getMessage());
            }

        }, OnlyOfficeUtils.getSessionTimeout(controller),
                OnlyOfficeUtils.getSessionTimeout(controller) / 3);
    }

    /**
     * A GET behaves exactly like a POST with action=download.
     */
    @Override
    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response) throws
            ServletException, IOException
    {
        // Fails with a ServletException naming the configuration key when no ONLYOFFICE URL is
        // configured, before any session lookup.
        checkOnlyOfficeEnabled();
        download(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response)
            throws ServletException, IOException {
        checkOnlyOfficeEnabled();
        // The action is matched case-insensitively. A missing or unknown action falls through
        // every branch and leaves the response empty without an error status.
        String action = request.getParameter("action");
        if ("download".equalsIgnoreCase(action)) {
            download(request, response);

        } else if ("touch".equalsIgnoreCase(action)) {
            touch(request, response);

        } else if ("save".equalsIgnoreCase(action)) {
            save(request, response);
        } else if ("signConfig".equalsIgnoreCase(action)) {
            signConfig(request, response);
        }
    }

    /**
     * Signs the editor config (parameter configJson) of the session in the path with the
     * ONLYOFFICE JWT secret: {"token": ...}, or {} when no secret is set.
     */
    private void signConfig(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        String configJson = request.getParameter("configJson");
        // The parameter is checked before the session lookup, so a blank config gets 400 even for
        // a valid session.
        if (StringUtils.isBlank(configJson)) {
            sendMessageWithStatus(request, response, "Missing configJson", StatusCode.BAD_REQUEST);
            return;
        }
        // Only for an open editing/viewing session, not for anyone who calls the path
        if (getOnlyOfficeSession(request) == null) {
            // Signing is refused with 403 unless the session ID in the path belongs to a stored
            // session.
            sendMessageWithStatus(request, response, "Session invalid", StatusCode.FORBIDDEN);
            return;
        }
        try {
            OnlyOfficeJwtSigner signer = new OnlyOfficeJwtSigner(getController());
            // When no JWT secret is configured, the reply is an empty JSON object rather than an
            // error, so the caller can use the config unsigned.
            if (signer.isJwtConfigured()) {
                // A configJson that is not valid JSON makes the JSONObject constructor throw. That
                // failure, like any signer failure, ends in the catch below with 400.
                String token = signer.sign(new JSONObject(configJson));
                sendJSONObject(request, response, new JSONObject().put("token", token));
            } else {
                sendJSONObject(request, response, new JSONObject());
            }
        } catch (Exception e) {
            // Only the message is logged, not the stack trace.
            logWarning("Signing error: " + e.getMessage());
            sendMessageWithStatus(request, response, "Error signing OnlyOffice config", StatusCode.BAD_REQUEST);
        }
    }

    // Actions ****************************************************************

    /**
     * Sends the file of the session to ONLYOFFICE and locks it, if the
     * session's account may edit it.
     *
     * @param req
     * @param resp
     * @throws IOException
     */
    public void download(HttpServletRequest req, HttpServletResponse resp)
            throws IOException
    {

        // Unlike touch, a missing session here is thrown as a SecurityException instead of being
        // answered with a status code.
        OnlyOfficeSession session = getOnlyOfficeSession(req);
        if (session == null) {
            throw new SecurityException("Session expired/invalid/not found while download: " +
                    getOnlyOfficeSessionID(req));
        }
        // The session is checked against the configured timeout before any folder or file access.
        session.checkActive(OnlyOfficeUtils.getSessionTimeout(getController()));
        // The folder named by the session must also be the folder resolved from the request URL.
        // Comparing them stops a session ID from reading a file through another folder's path.
        Folder folder = getController().getFolderRepository().getFolder(session.getFolderID());

        // Either folder missing gives 404. The lookup from the request is repeated for the log
        // message.
        if (folder == null || getFolder(req) == null) {
            logWarning("Folder not found for ONLYOFFICE session ID: " +
                    session.getId() + ". " + folder + ", " + getFolder(req));

            sendError(req, resp, "Folder not found", 404);
            return;
        }
        // Both folders exist but differ, which is answered with 500 rather than 404.
        if (!folder.equals(getFolder(req))) {
            logWarning("Folder mismatch ONLYOFFICE session ID: " +
                    session.getId() + ". Folder: expected: " +
                    folder.getId() + ", actual: " + getFolder(req).getId());

            // Nothing is locked or streamed when the folders do not match.
            sendError(req, resp, "Folder mismatch", 500);
            return;
        }

        FileInfo fInfo = session.createFileInfo(getController());
        // The disk path comes from the folder instance checked above, not from the session.
        Path file = folder.getDiskFile(fInfo);
        // A missing disk file gives 404 before any lock is taken.
        if (Files.notExists(file)) {
            logWarning("File not found for ONLYOFFICE session ID: " +
                    session.getId() + ". " + file);

            sendError(req, resp, "File not found", 404);
            return;
        } else {
            // Use local FileInfo, so metadata is present.
            fInfo = fInfo.getLocalFileInfo(getController().getFolderRepository());
            // getLocalFileInfo returns null when the repository has no local entry, so the
            // session's own FileInfo is used as a fallback.
            if (fInfo == null) {
                // Fallback to directly from storage (might have outdated
                // metadata, but better than nothing)
                fInfo = session.createFileInfo();
            }
            // The ability to edit depends on the account stored in the session. A blank OID or an
            // unknown account leaves canEdit false, and then the file is still served but never
            // locked.
            String aOID = session.getAccountOID();
            AccountInfo aInfo = null;
            boolean canEdit = false;
            if (StringUtils.isNotBlank(aOID)) {
                Account account = getDAOProvider().getAccountDAO().findByID(aOID);
                if(account != null) {
                    aInfo = account.createInfo();
                    // Write permission is checked against the session's folder, which was verified
                    // to match the request folder.
                    canEdit = account.hasPermission(FolderPermission.readWrite(folder.getInfo()));
                }
            }
            // A lock that already exists, whoever holds it, is left in place. Only an unlocked
            // file is locked, under the session's account.
            if (!fInfo.isLocked(getController()) && canEdit) {
                fInfo.lock(getController(), aInfo);
            }
        }

        // Finally copy data
        Files.copy(file, resp.getOutputStream());

        // The log runs after the whole file has been copied to the response, so a failed copy is
        // not logged as a download.
        if (isInfo()) {
            logInfo("Download to ONLYOFFICE (session ID=" + session.getId() +
                    "): " + session.createFileInfo());
        }
    }

    /**
     * Called to check session is running, lock local file and prolong session
     *
     * @param request the request
     * @param response the response
     */
    public void touch(HttpServletRequest request, HttpServletResponse response)
            throws IOException
    {
        // A missing session is answered with 403. The touch has no other response body, so success
        // is an empty 200.
        OnlyOfficeSession session = getOnlyOfficeSession(request);
        if (session == null) {
            if (isFine()) {
                logFine("Invalid: ONLYOFFICE session ID: " + getOnlyOfficeSessionID(request));
            }

            sendError(request, response, "Session invalid", 403);
            return;
        }

        // update session for timeout handling.
        getDAOProvider().getOnlyOfficeSessionDAO().touch(session.getId());

        // Local session, check lock and eventually force update.
        FileInfo fInfo = session.createFileInfo().getLocalFileInfo(
                getController().getFolderRepository());
        // Without a local FileInfo, only the session timestamp is renewed and the lock is not
        // handled.
        if (fInfo != null) {

            // Apply lock, if not present anymore.
            Lock lock = fInfo.getLock(getController());
            // A lock that has disappeared, for example after the cleanup task or another unlock,
            // is recreated for the session's account, but only if that account may write to the
            // folder.
            if (lock == null) {
                // Apply new lock for the session's account.
                Account account =
                        getDAOProvider().getAccountDAO().
                        findByID(session.getAccountOID());

                // findByID returns null for an unknown OID, and then no lock is applied.
                if (account != null && account.hasPermission(
                        FolderPermission.readWrite(fInfo.getFolderInfo()))) {
                    fInfo.lock(getController(), account.createInfo());
                }
            } else {
                // Force the lock locally, if it is held by another member
                // and the current user has write permission.
                if (lock.getMemberInfo() != null &&
                        !lock.getMemberInfo().equals(getController().getMySelf().getInfo()) &&
                        hasPermission(FolderPermission.readWrite(fInfo.getFolderInfo()))) {
                    // The existing lock's account is kept, so ownership stays with the same
                    // account. Re-locking here moves the lock from the other member to this
                    // server. The permission check uses the request's own account, not the
                    // session's.
                    fInfo.lock(getController(), lock.getAccountInfo());
                }
            }
        }

        // Logging is the only other effect. Touch never writes a response body.
        if (isFine()) {
            logFine("Touch: ONLYOFFICE session ID: " + session.getId() + "/" +
                    session.getRelativeName());
        }
    }


    /**
     * A missing content type, or one containing "json" in any case such as "application/json;
     * charset=utf-8", is handled as v3. Anything else, such as
     * "application/x-www-form-urlencoded", goes to v2.
     */
    public void save(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        // Request v3 ?
        if (request.getContentType() == null ||
                request.getContentType().toLowerCase().contains("json")) {

            try {
                saveV3(request, response);
            } catch (JSONException e) {
                // A JSONException from v3, such as unparseable JSON or a missing status, is only
                // logged. The response then gets no JSON body.
                logWarning("Could't save file: " + e, e);
            }

        } else {
            saveV2(request, response);
        }
    }


    /**
     * OnlyOffice v3. JSON + POST
     */
    private void saveV3(HttpServletRequest request,
                        HttpServletResponse response) throws IOException, JSONException {
        // The writer is taken before processing, so the JSON reply below is written to the same
        // response that downloadAndUpdateFile may have used for sendError.
        PrintWriter writer = response.getWriter();
        JSONObject jsonResponse = new JSONObject();
        // The request body is read into one string and parsed. A body that is not JSON throws
        // before the try below, so it reaches save, not the error-1 reply.
        JSONObject jsonRequest = new JSONObject(
            handleOnlyOfficeServiceRequest(request).toString());
        String fileURL;
        // getLong throws a JSONException when "status" is missing or not numeric.
        long documentStatus = jsonRequest.getLong("status");

        // Session ID is extracted from the request URL.
        OnlyOfficeSession session = getOnlyOfficeSession(request);
        // The logged-in account of the request comes first. Callbacks from the document server
        // usually carry none, so the session's account is looked up as a fallback.
        Account account = getAccount();
        if (account == null && session != null &&
                StringUtils.isNotBlank(session.getAccountOID())) {
            account = getDAOProvider().getAccountDAO().findByID(
                    session.getAccountOID());
        }

        try {
            // Statuses 1 and 4 may arrive without a valid session. Every other status needs an
            // active session, so the status 6/7 branch below can use session without a null check.
            if (documentStatus != 1 && documentStatus != 4) {
                if (session == null) {
                    throw new SecurityException("Session expired/invalid/not found while save: " +
                            getOnlyOfficeSessionID(request));
                }
                session.checkActive(OnlyOfficeUtils.getSessionTimeout(getController()));
            }
            // Covers statuses 2 and 3 only. The code marks these as final.
            if (documentStatus > 1 && documentStatus < 4) {  //FINAL
                // The local path is computed only for the log messages.
                String localFile = getLocalFilePath(session);
                if (documentStatus == 2) { // ready for downloading (SAVE)
                    // The account permission is checked only when an account could be resolved.
                    // The write-allowed check on the session runs in every case.
                    if (account != null) {
                        session.checkPermission(account);
                    }
                    session.checkWriteAllowed();
                    fileURL = jsonRequest.getString("url");
                    downloadAndUpdateFile(request, response, session, true,
                            fileURL);
                    // The lock is released and the session closed only after the new content has
                    // been stored. A failed download throws first, so the lock and session remain.
                    removeOnlyOfficeLock(session, true);

                    logInfo("Save successful: \nAccount: " + account +
                            "\nLocal file: " + localFile +
                            "\nOO-File URL: " + fileURL +
                            "\nONLYOFFICE session ID: " + session.getId());
                } else {  // ERROR =  remove lock.
                    // On status 3 the lock is removed, but the session stays open and no file is
                    // written.
                    removeOnlyOfficeLock(session, false);
                    logWarning("DocumentServer error: \nAccount: " + account +
                            "\nLocal file: " + localFile +
                            "\nONLYOFFICE session ID: " + session.getId() +
                            "\nPlease check DocumentServer Logs.\nResponse JSON: "
                            + jsonRequest);
                }
            } else if (documentStatus == 4) {  // NO CHANGES
                // Status 4 may come after the session is gone. Then nothing is done and the reply
                // is still error 0.
                if (session != null) {
                    removeOnlyOfficeLock(session, true);
                    String localFile = getLocalFilePath(session);
                    logInfo("Save not required. No changes detected for: " +
                            "\nAccount: " + account + "\nLocal file: " + localFile +
                            "\nONLYOFFICE session ID: " + session.getId());
                }

            } else if (documentStatus == 6 || documentStatus == 7) { // auto save
                // Auto-save stores the content like status 2 but neither unlocks nor closes the
                // session, so editing continues.
                if (account != null) {
                    session.checkPermission(account);
                }
                session.checkWriteAllowed();
                fileURL = jsonRequest.getString("url");
                String localFile = getLocalFilePath(session);
                downloadAndUpdateFile(request, response, session, true, fileURL);
                logInfo("Auto-save successful:" +
                        "\nAccount: " + account + "\nLocal file: " + localFile +
                        "\nOO-File URL: " + fileURL +
                        "\nONLYOFFICE session ID: " + session.getId());
            }

            // Reached for every handled status, including 1 and unlisted ones such as 5, which do
            // nothing besides the session check.
            jsonResponse.put("error", 0);

        } catch(Exception e) {
            logWarning(session + ": " + e, e);
            // Any failure in the branches, including the security checks and the
            // IllegalStateException from downloadAndUpdateFile, becomes {"error":1}.
            jsonResponse.put("error", 1);
        }
        // Writes the object as text, for example {"error":0}.
        writer.write(String.valueOf(jsonResponse));
    }

    /**
     * v2 writes no response body. Failures propagate as exceptions instead of an error field.
     */
    private void saveV2(HttpServletRequest request, HttpServletResponse response) {
        OnlyOfficeSession session = getOnlyOfficeSession(request);
        if (session == null) {
            throw new SecurityException("Session expired/invalid/not found while saveV2: " +
                    getOnlyOfficeSessionID(request));
        }
        session.checkActive(OnlyOfficeUtils.getSessionTimeout(getController()));
        // The account passed to checkPermission comes from requiresLogin, not from the session.
        session.checkPermission(requiresLogin());
        session.checkWriteAllowed();

        // The URL comes from a form parameter, and a blank value is rejected by Reject.ifBlank at
        // the start of downloadAndUpdateFile.
        String fileURL = request.getParameter("url");
        downloadAndUpdateFile(request, response, session, true, fileURL);

        logInfo("save: ONLYOFFICE session ID: " + session.getId() + "/" +
                session.getRelativeName() + ". fileURL: " + fileURL);
    }


    /**
     * Removes the lock on the file. <br />
     * If closeSession is true, then also close the OnlyOfficeSession.
     */
    private void removeOnlyOfficeLock(OnlyOfficeSession session,
            boolean closeSession) {
        // A failed unlock is only logged, and the session is still closed when closeSession is
        // true.
        FileInfo fInfo = session.createFileInfo(getController());
        if(fInfo.unlock(getController())) {
            logFine("Unlocked local file " + fInfo +
                    " with ONLYOFFICE session ID " + session.getId() + " successful.");

        } else {
            logWarning("Could't unlock local file " + fInfo +
                    "with ONLYOFFICE session ID " + session.getId());
        }
        // The session record is deleted only on request, so status 3 keeps it for another
        // callback.
        if (closeSession) {
            try {
                logInfo("Closing ONLYOFFICE session: ID=" + session.getId() +
                        ". " + session.createFileInfo());
                getDAOProvider().getOnlyOfficeSessionDAO().close(
                        session.getId());
            } catch (RuntimeException e) {
                // A stale-state error means another server already closed the session. Anything
                // else is rethrown to the caller, where saveV3 turns it into error 1.
                if (!Util.isStaleStateException(e)) {
                    throw e;
                }
                logInfo("Cleanup of ONLYOFFICE session " + session.getId() +
                        " already done on other " + "server: " +
                        e.getMessage());
            }
        }
    }


    //region Helpers
    private StringBuilder handleOnlyOfficeServiceResponse(HttpResponse response) throws IOException {
        // Reads the entity body of an HTTP client response.
        return translateServerRequestResponse(null, response);
    }

    private StringBuilder handleOnlyOfficeServiceRequest(HttpServletRequest request) throws IOException {
        // Reads the body of the incoming servlet request.
        return translateServerRequestResponse(request, null);
    }

    /**
     * Common method to translate the http request/response from the DocServ server
     */
    private StringBuilder translateServerRequestResponse(HttpServletRequest request, HttpResponse response) throws IOException {
        // Exactly one of the two arguments is expected to be non-null, and the request takes
        // precedence.
        InputStream inputStream;
        if (request != null) {
            inputStream = request.getInputStream();
        } else {
            inputStream = response.getEntity().getContent();
        }
        // The body is decoded as UTF-8 whatever charset is declared.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder stringBuilder = new StringBuilder();
        String inputString;
        // Lines are joined without separators, so "a\nb" becomes "ab". This is harmless for JSON
        // and XML, whose line breaks are only whitespace.
        while ((inputString = bufferedReader.readLine()) != null) {
            stringBuilder.append(inputString);
        }
        // Only the underlying stream is closed. The reader wraps it and needs no separate close.
        inputStream.close();
        return stringBuilder;
    }

    /**
     * Downloads and updates the file associated with the provided session
     * @param request
     * @param response
     * @param session
     * @param tryAgain
     * @param url
     */
    private void downloadAndUpdateFile(HttpServletRequest request,
                                       HttpServletResponse response,
                                       OnlyOfficeSession session,
                                       boolean tryAgain,
                                       String url)
    {
        // The URL is checked before a temporary file is created.
        Reject.ifBlank(url, "File URL not found");
        Path tempFile = null;
        try {
            // The temporary file is created empty and is deleted in the finally block on every
            // exit path.
            tempFile = Files.createTempFile(
                    FileEditServlet.class.getName(),
                    ".temp");

            // Secure the fileURL to ONLY accept ONLYOFFICE urls.
            String onlyOfficeURL = OnlyOfficeUtils.getURL(getController());
            String onlyOfficeFreeURL = OnlyOfficeUtils.getFreeURL(
                    getController());

            // The URL must lie below the configured ONLYOFFICE URL or, if one is set, below the
            // free URL.
            boolean correct = isBelowURL(url, onlyOfficeURL) ||
                    (onlyOfficeFreeURL != null &&
                            isBelowURL(url, onlyOfficeFreeURL));

            // SecurityException is unchecked here, since this method declares no exceptions. It
            // bypasses the IOException handlers, reaches the caller, and the temporary file is
            // still deleted.
            if (!correct) {
                throw new SecurityException("only ONLYOFFICE URLs allowed. " +
                        "Expected: " + onlyOfficeURL + " Got: " + url);
            }

            // Get file extension for conversion, if necessary
            String fileNameFull = session.getRelativeName();
            // Takes the text after the last dot. For example, a URL ending in "output.docx" gives
            // "docx", and a session file "report.odt" gives "odt". Because these differ, a
            // conversion back to odt is requested.
            String serverFileExtension =
                    url.substring(url.lastIndexOf(".") + 1, url.length());
            String sourceFileExtension =
                    fileNameFull.substring(fileNameFull.lastIndexOf(".") +
                            1, fileNameFull.length());

            // Old office formats (doc, xls and ppt) are not converted.
            boolean isOldOfficeFormat =
                    sourceFileExtension.equals("doc") ||
                            sourceFileExtension.equals("xls") ||
                            sourceFileExtension.equals("ppt");

            // Conversion is skipped for doc, xls and ppt, and whenever both extensions already
            // agree.
            if (!isOldOfficeFormat &&
                    !serverFileExtension.equals(sourceFileExtension)) {

                // Conversion needed.
                String fileConversionService =
                        onlyOfficeURL + "/ConvertService.ashx";

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("async", false);
                    jsonObject.put("filetype", serverFileExtension);
                    // A fresh random key is generated for every conversion request.
                    jsonObject.put("key", UUID.randomUUID());
                    jsonObject.put("outputtype", sourceFileExtension);
                    jsonObject.put("title", fileNameFull);
                    jsonObject.put("url", url);

                    // Converted file URL overrides original fileURL for download
                    url = handleConversionServiceResponse(
                            jsonObject);

                    if(url == null) {
                        logWarning("Failed to handle response from ONLYOFFICE " +
                                "FileConversionService on " +
                                fileConversionService + " for file " +
                                fileNameFull);
                    }
                } catch (JSONException e) {
                    logWarning("Failed to build json request for ONLYOFFICE " +
                            "FileConversionService on " +
                            fileConversionService + " for file " +
                            fileNameFull + " " + e);
                }
            }

            // Download url
            try (InputStream stream = new BufferedInputStream(
                    new URL(url).openStream())) {
                // REPLACE_EXISTING is required because createTempFile already created the file.
                // Without it, Files.copy would throw FileAlreadyExistsException.
                Files.copy(stream, tempFile,
                        StandardCopyOption.REPLACE_EXISTING);
            }

            // Resolve the modifying account, falling back to the account of
            // the session.
            AccountInfo modByAccount =
                    getAccount() != null ? getAccount().createInfo() : null;
            // With no logged-in account, the session's account is used. A blank session OID leaves
            // modByAccount null, and only a warning is logged.
            if(modByAccount == null) {
                if (StringUtils.isNotBlank(session.getAccountOID())) {
                    Account account =
                            getDAOProvider().getAccountDAO().findByID(
                                    session.getAccountOID());


                    if (account != null) {
                        modByAccount = account.createInfo();
                    }
                } else {
                    logWarning("No changer found for file update: " +
                            fileNameFull + ". " + session);
                }
            }

            // The folder is updated under the name returned by getNativeFilename, not under the
            // raw session name.
            fileNameFull = OnlyOfficeUtils.getNativeFilename(fileNameFull);

            FolderInfo folderInfo = FolderInfoFactory.lookupInstance(
                    session.getFolderID());

            FileInfo file = FileInfoFactory.lookupInstance(folderInfo,
                    fileNameFull);
            try {

                // Writes the downloaded content into the folder as the given file, attributed to
                // modByAccount.
                FileUpdater.singleUpdate(getController(), file, modByAccount,
                        tempFile);
            } catch (FolderException e) {
                // Each known failure sets a matching HTTP status and is then rethrown as an
                // IllegalStateException. The subclasses of AccountException have to be caught
                // before AccountException itself.
                logWarning("Received illegal upload request (Folder not " +
                        "found) from " + request.getRemoteAddr() + " / " +
                        getAccount() + ". " + e);
                response.sendError(404, "Folder not found");
                throw new IllegalStateException("Unable to update file: " + fileNameFull, e);
            } catch (AccountException.AccountDisabledException e) {
                response.sendError(403, "Account disabled");
                throw new IllegalStateException("Unable to update file: " + fileNameFull, e);
            } catch (AccountException.QuotaExceededException e) {
                response.sendError(403, "Quota exceeded");
                throw new IllegalStateException("Unable to update file: " + fileNameFull, e);
            } catch (AccountException.UnableToRetrieveQuotaException e) {
                response.sendError(403, "Unable to retrieve quota");
                throw new IllegalStateException("Unable to update file: " + fileNameFull, e);
            } catch (AccountException e) {
                // A generic AccountException sets no status and is only logged and rethrown.
                logSevere(e);
                throw new IllegalStateException("Unable to update file: " + fileNameFull, e);
            }

        } catch (ConnectException e) {
            // ConnectException is caught before its superclass IOException, so a refused
            // connection gets exactly one retry, with tryAgain false. The retry uses the possibly
            // converted URL and its own temporary file.
            if (tryAgain) {
                downloadAndUpdateFile(request, response, session, false, url);
            } else {
                try {
                    // Failing to send the error status is ignored, so the IllegalStateException
                    // below is still thrown.
                    response.sendError(500, "IOException: " + e.getMessage());

                } catch(IOException ex) {
                    // Couldnt send error...
                }
                logWarning("Unable to connect to ONLYOFFICE server. session ID: " +
                        session.getId());
                throw new IllegalStateException("Unable to connect to ONLYOFFICE server", e);
            }
        } catch (IOException e) {
            // Any other I/O failure, including a failed download or temp-file creation, gives 500
            // and then an IllegalStateException.
            try {
                response.sendError(500, "IOException: " + e.getMessage());
            } catch(IOException ex) {
                // Couldnt send error...
            }
            logWarning("Exception: ONLYOFFICE session ID: " + session.getId() +
                    ": " + e.toString(), e);
            throw new IllegalStateException("Unable to download or update file", e);
        } finally {
            try {
                // Deletion errors are swallowed so that they do not hide the original outcome.
                Files.deleteIfExists(tempFile);
            } catch(IOException e) {
                // Ignore.
            }
        }
    }

    /**
     * Checks that the URL points to the same protocol, host and port as the
     * base URL and that its path starts with the path of the base URL.
     */
    private static boolean isBelowURL(String url, String baseURL) {
        // A missing URL or base never matches.
        if (url == null || baseURL == null) {
            return false;
        }
        try {
            URL target = new URL(url);
            URL base = new URL(baseURL);
            // Ports are normalized to the protocol default. For example, an https target with
            // explicit port 443 matches an https base without a port.
            int targetPort = target.getPort() != -1 ? target.getPort() : target.getDefaultPort();
            int basePort = base.getPort() != -1 ? base.getPort() : base.getDefaultPort();
            // The path test is a plain string prefix on the URL path. The protocol and host are
            // compared case-insensitively.
            return target.getProtocol().equalsIgnoreCase(base.getProtocol()) &&
                    target.getHost().equalsIgnoreCase(base.getHost()) &&
                    targetPort == basePort &&
                    target.getPath().startsWith(base.getPath());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Called first by doGet and doPost, before any session is read.
     */
    private void checkOnlyOfficeEnabled() throws ServletException {
        if (!OnlyOfficeUtils.isEnabled(getController())) {
            throw new ServletException("ONLYOFFICE URL not set. Set it via " +
                    InlineViewProvider.ONLYOFFICE.getConfigKey(InlineViewProvider
                    .ConfigEntryType.URL));
        }
    }

    private OnlyOfficeSession getOnlyOfficeSession(HttpServletRequest req)
    {
        String sessionID = getOnlyOfficeSessionID(req);
        // The ID is escaped before the lookup, as in getOnlyOfficeSessionID.
        OnlyOfficeSession session = getDAOProvider().getOnlyOfficeSessionDAO().findByID(sessionID);
        if (session == null) {
            // A missing session is logged together with all request parameters. Callers decide
            // whether to throw or to answer 403.
            logFine("Session expired/invalid/not found: " +
                    sessionID + ".\n" + HTTPUtils.dumpParameters(req));
        }
        return session;

    }

    /**
     * Gets the session ID out of the pathInfo. The session ID follows the
     * first path segment.
     *
     * @return the session ID
     */
    private String getOnlyOfficeSessionID(HttpServletRequest req) {
        // Drops the leading slash and, if the rest still contains a slash after position 0, drops
        // the first segment. For example, "/abc/123" becomes "123", and "/123" stays "123".
        String sessionID = req.getPathInfo().substring(1);
        int nextSlash = sessionID.indexOf('/');
        if (nextSlash > 0) {
            sessionID = sessionID.substring(nextSlash + 1);
        }

        // The ID is escaped before use, so both the DAO lookup and the log messages see the
        // escaped form.
        return VelocityTools.escapeXSite(sessionID);
    }

    /**
     * Returns the converted file URL, or null when the service reports an error or the exchange
     * fails.
     */
    private String handleConversionServiceResponse(JSONObject jsonObject) {
        String fileConversionService =
                OnlyOfficeUtils.getURL(getController()) + "/ConvertService.ashx";
        String fileNameFull = null;
        try (CloseableHttpClient httpClient = HttpClientBuilder.create().build()) {
            HttpPost fileConversionRequest = new HttpPost(fileConversionService);

            // The JSON text is posted as the body while the header declares a form encoding.
            StringEntity params = new StringEntity(jsonObject.toString());
            fileConversionRequest.addHeader("content-type", "application/x-www-form-urlencoded");
            fileConversionRequest.setEntity(params);
            HttpResponse fileConversionResponse = httpClient.execute(fileConversionRequest);
            String conversionServiceXMLResponse = handleOnlyOfficeServiceResponse(fileConversionResponse).toString();

            // Read only for the error messages. A missing title raises a JSONException, which is
            // handled below.
            fileNameFull = jsonObject.getString("title");

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Do not resolve DTDs or external entities.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // Entity references are not expanded, and the feature set above already rejects
            // DOCTYPE declarations in the service's reply.
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputSource is = new InputSource(new StringReader(conversionServiceXMLResponse));
            Document document = builder.parse(is);
            // normalize merges adjacent text nodes so that getTextContent returns whole values.
            document.getDocumentElement().normalize();
            try {
                // When the reply has no Error element, item(0) is null and getTextContent throws a
                // NullPointerException. The catch below treats that as success.
                String conversionError =
                        document.getElementsByTagName("Error").item(0).getTextContent();

                StringBuilder errorMessage = new StringBuilder();
                errorMessage.append("Failed to parse XML response from " +
                        "ONLYOFFICE ConversionService " + fileConversionService +
                        " for file " + fileNameFull + " with error code ");

                // See ONLYOFFICE documentation for details on the conversion
                // service error codes.
                switch (conversionError) {
                    // Each known code appends a description, and the warning is logged after the
                    // switch. The method then returns null through the final return.
                    case "-1":
                        errorMessage.append("Unknown error");
                        break;
                    case "-2":
                        errorMessage.append("Timeout conversion error");
                        break;
                    case "-3":
                        errorMessage.append("Conversion error");
                        break;
                    case "-4":
                        errorMessage.append("Error while downloading the " +
                                "document file to be converted");
                        break;
                    case "-6":
                        errorMessage.append("Error while accessing the " +
                                "conversion result database");
                        break;
                    case "-8":
                        errorMessage.append("Invalid token");
                        break;
                    // An unlisted code leaves the message ending in "with error code " without any
                    // code text.
                    default:
                        break;
                }
                logWarning(errorMessage.toString());


            } catch (NullPointerException npe) {
                // No error, so return converted url
                return document.getElementsByTagName("FileUrl").
                        item(0).getTextContent();
            }
        } catch (JSONException e) {
            // Reached when the title is missing from the request object.
            logWarning("Failed to build json request for ONLYOFFICE FileConversionService on " +
                    fileConversionService + " " + e);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // Covers a failed HTTP exchange, a failed parser setup, and a reply that is not
            // well-formed XML. fileNameFull may still be null here if the failure came before the
            // title was read.
            logWarning("Failed to parse XML response from ONLYOFFICE FileConversionService on " +
                    fileConversionService + " for file " + fileNameFull + " " + e);
        }
        return null;
    }

    /**
     * Gets the path of the local file on the disk of the server
     */
    private String getLocalFilePath(OnlyOfficeSession session) {
        // Rejects a null session, so the status-4 branch of saveV3 checks for null before calling.
        Reject.ifNull(session, "OnlyOfficeSession");
        FileInfo fInfo = session.createFileInfo();
        if (fInfo != null) {
            Path localFilePath = fInfo.getDiskFile(getController().getFolderRepository());
            // Inside an encrypted file system, the path is translated to its physical storage
            // location so that the log shows a real disk path.
            if (EncryptedFileSystemUtils.isCryptoInstance(localFilePath)) {
                localFilePath = EncryptedFileSystemUtils.getPhysicalStorageLocation(localFilePath);
            }
            // The result is used only in the log messages of saveV3.
            return localFilePath.toString();
        }
        return null;
    }
    //endregion
}
