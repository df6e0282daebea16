/*
 * Serves the ONLYOFFICE Document Server's calls for one editing session, named by the last path
 * segment. GET and action=download stream the session's file and lock it for writable sessions,
 * action=touch keeps the session and its lock alive, action=save writes an edited document back,
 * and action=signConfig signs an editor config with the JWT secret. Saves come either as a JSON
 * status callback checked by verifyCallback or as a url parameter, and both go through
 * downloadAndUpdateFile. That method converts the format via ConvertService when extensions
 * differ, fetches only from the configured Document Server URLs through openDocumentStream, and
 * hands a temp file to FileUploader. Session records live in a DAO shared between server nodes,
 * and closeSession and a repeating timeout task unlock files and delete records, logging
 * stale-state errors when another node already cleaned up.
 */
package de.prinonor.powerfolder.server.web.editor;

import de.prinonor.powerfolder.ConfigurationServerEntry;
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
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.SecurityException;
import de.prinonor.powerfolder.server.ServerInfoLocator;
import de.prinonor.powerfolder.server.alert.ServerContext;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.archive2.FileSaveException;
import de.prinonor.powerfolder.server.archive2.FileUploader;
import de.prinonor.powerfolder.server.archive2.OnlyOfficeJwt;
import de.prinonor.powerfolder.server.web.core.AbstractWebServlet;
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
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Servlet is called by the ONLYOFFICE Document Server to download, touch and
 * save the file of an edited session and to sign editor configs.
 */
public class OnlyOfficeServlet extends AbstractWebServlet {

    private static final long serialVersionUID = 7439048289108033962L;

    /**
     * Redirect limit for openDocumentStream, whose loop runs MAX_REDIRECTS + 1 times, so 5 allows
     * the first request plus five redirects.
     */
    private static final int MAX_REDIRECTS = 5;
    /**
     * Connect timeout of each hop in openDocumentStream, 30 seconds in milliseconds.
     */
    private static final int CONNECT_TIMEOUT_MS = 30_000;
    /**
     * Read timeout of each hop, 5 minutes in milliseconds; a stalled read then fails with an
     * IOException.
     */
    private static final int READ_TIMEOUT_MS = 300_000;

    /** Top-level config keys the editor factory may ever produce */
    private static final List<String> ALLOWED_CONFIG_KEYS = Arrays.asList("type",
        "width", "height", "documentType", "document", "editorConfig", "events", "token");


    /**
     * Besides wiring the controller, schedules the session timeout sweep: it first runs after one
     * session timeout and then every third of it, e.g. a timeout of 900 gives runs at 900, 1200,
     * 1500 in the same unit.
     */
    public OnlyOfficeServlet(Controller controller) {
        super(controller);

        getController().scheduleAndRepeat(() -> {
            long maxInactiveInterval = OnlyOfficeUtils.getSessionTimeout(getController());
            try {
                // visitTimedOut hands each session idle longer than the timeout to
                // SessionTimeoutVisitor, which unlocks its file.
                getDAOProvider().getOnlyOfficeSessionDAO().visitTimedOut(maxInactiveInterval,
                    new SessionTimeoutVisitor());
            } catch (RuntimeException e) {
                // Several server nodes share the session table, so another node may already have
                // swept the same rows; that stale-state error is only logged, and any other
                // runtime exception is rethrown out of the task.
                if (Util.isStaleStateException(e)) {
                    logFine("Cleanup of ONLYOFFICE sessions already done on other server: " +
                                e.getMessage());
                } else {
                    throw e;
                }
            }
        }, OnlyOfficeUtils.getSessionTimeout(controller),
            OnlyOfficeUtils.getSessionTimeout(controller) / 3L);
    }

    /**
     * A plain GET is treated as a download, so the document URL can be fetched without an action
     * parameter.
     */
    @Override
    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response)
        throws ServletException, IOException {

        checkEnabled();

        download(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response)
        throws ServletException, IOException {

        // checkEnabled throws a ServletException before any action is run when no Document Server
        // URL is configured.
        checkEnabled();

        // Actions compare case-insensitively; an unknown or missing action matches no branch and
        // the request ends with the container's default empty response.
        String action = request.getParameter("action");
        if ("download".equalsIgnoreCase(action)) {
            download(request, response);
        } else if ("touch"
            .equalsIgnoreCase(action)) {
            touch(request, response);
        } else if ("save"
            .equalsIgnoreCase(action)) {
            save(request, response);
        } else if ("signConfig"
            .equalsIgnoreCase(action)) {
            signConfig(request, response);
        }
    }

    /**
     * Streams the session's file to the Document Server. The session must exist and be active, and
     * its folder must equal the folder resolved from the request. A missing folder answers 404, a
     * mismatch 500 and a missing disk file 404, while a missing session throws SecurityException
     * instead of sending an error.
     */
    public void download(HttpServletRequest request,
                         HttpServletResponse response) throws IOException {
        OnlyOfficeSession session = findSession(request);
        if (session == null) {
            throw new SecurityException(
                "Session expired/invalid/not found while download: " +
                    getSessionId(request));
        }
        session.checkActive(OnlyOfficeUtils.getSessionTimeout(getController()));
        
        Folder folderORI = getController().getFolderRepository()
            .getFolder(session.getFolderID());
        // Both the folder recorded in the session and the one resolved from the request must
        // exist; the log line prints both so the null one can be seen.
        if (folderORI == null || getFolder(request) == null) {
            logWarning("Folder not found for ONLYOFFICE session ID: " +
                           session.getId() + ". " + folderORI + ", " +
                           getFolder(request));
            sendError(request, response, "Folder not found", 404);
            return;
        }
        if (!folderORI.equals(getFolder(request))) {
            logWarning("Folder mismatch ONLYOFFICE session ID: " +
                           session.getId() + ". Folder: expected: " +
                           folderORI.getId() + ", actual: " +
                           getFolder(request).getId());
            sendError(request, response, "Folder mismatch", 500);
            return;
        }

        FileInfo fileInfo = session.createFileInfo(getController());
        
        Path localFile = folderORI.getDiskFile(fileInfo);
        if (Files.notExists(localFile)) {
            logWarning("File not found for ONLYOFFICE session ID: " +
                           session.getId() + ". " + localFile);
            sendError(request, response, "File not found", 404);
            return;
        }

        // Locking works on the repository's entry for the file; when the repository has none, a
        // FileInfo built from the session data alone is used.
        FileInfo dbFile = fileInfo.getLocalFileInfo(getController().getFolderRepository());
        if (dbFile == null) {
            dbFile = session.createFileInfo();
        }

        // The lock owner is the account stored with the session; with a blank OID or an unknown
        // account the lock is taken with a null AccountInfo.
        String accountOid = session.getAccountOID();
        AccountInfo account = null;
        if (StringUtils.isNotBlank(accountOid)) {
            Account acc = getDAOProvider().getAccountDAO().findByID(accountOid);
            if (acc != null) {
                account = acc.createInfo();
            }
        }

        // Only sessions whose type allows writing take the lock, and an existing lock is left as
        // it is, so a view-only download never locks the file.
        boolean isWriteAllowed = session.getType().isWriteAllowed();
        if (!dbFile.isLocked(getController()) && isWriteAllowed) {
            dbFile.lock(getController(), account);
        }

        // Write content to response stream
        Files.copy(localFile, response.getOutputStream());

        if (isFine()) {
            logFine("Download to ONLYOFFICE (session ID=" + session.getId() +
                        "): " + session.createFileInfo());
        }
    }

    /**
     * Keep-alive call: refreshes the session record and makes sure a writable session still holds
     * the file lock. An unknown session answers 403 rather than throwing, unlike download.
     */
    public void touch(HttpServletRequest request, HttpServletResponse response)
        throws IOException {

        OnlyOfficeSession session = findSession(request);

        if (session == null) {
            if (isFine()) {
                logFine("Invalid: ONLYOFFICE session ID: " +
                            getSessionId(request));
            }
            sendError(request, response, "Session invalid", 403);
            return;
        }

        // Keep session alive
        getDAOProvider().getOnlyOfficeSessionDAO().touch(session.getId());

        // Lock handling runs only when the repository still knows the file; otherwise the touch
        // just refreshes the session.
        FileInfo fileInfo = session.createFileInfo().getLocalFileInfo(getController().getFolderRepository());
        if (fileInfo != null) {
            Lock writeLock = fileInfo.getLock(getController());
            // With no lock at all, a writable session takes it for the session's account, looked
            // up by OID.
            if (writeLock == null) {
                if (session.getType().isWriteAllowed()) {
                    Account account = getDAOProvider().getAccountDAO()
                        .findByOID(session.getAccountOID());
                    AccountInfo accountInfo =
                        account != null ? account.createInfo() : null;
                    fileInfo.lock(getController(), accountInfo);
                }
            } else if (writeLock.getMemberInfo() != null &&
                !writeLock.getMemberInfo().equals(getController().getMySelf()
                .getInfo()) && session.getType().isWriteAllowed()) {
                // A lock held by another node's member is taken again on this node for the same
                // account, so the lock's member becomes this node.
                fileInfo.lock(getController(), writeLock.getAccountInfo());
            }
        }
        if (isFine()) {
            logFine("Touch: ONLYOFFICE session ID: " + session.getId() + '/' +
                        session.getRelativeName());
        }
    }

    /**
     * Picks the save protocol by content type: a missing type or one containing json, e.g.
     * application/json; charset=UTF-8, is the JSON status callback, and anything else is the form
     * with a url parameter.
     */
    public void save(HttpServletRequest request, HttpServletResponse response)
        throws IOException {

        if (request.getContentType() == null ||
            request.getContentType().toLowerCase().contains("json")) {

            try {
                // A JSONException raised outside the inner try of saveJsonCallback, e.g. while
                // parsing the body or reading status, is only logged, and then no JSON answer is
                // written.
                saveJsonCallback(request, response);
            } catch (JSONException e) {
                logWarning("Could't save file: " + e, e);
            }

        } else {
            saveFromUrlParameter(request, response);
        }
    }

    /**
     * Handles ONLYOFFICE Auto Save and Co-Editing requests.
     */
    private void saveJsonCallback(HttpServletRequest request,
                                   HttpServletResponse response)
        throws IOException, JSONException {

        // The answer is a JSON object whose error field is 0 for success and 1 for failure; apart
        // from the missing-session return below, each path writes it before leaving.
        PrintWriter out = response.getWriter();
        JSONObject result = new JSONObject();

        // A forged callback (no/invalid JWT) must not be able to alter files
        JSONObject authorized = verifyCallback(new JSONObject(
            readRequestBody(request).toString()),
            request.getHeader("Authorization"), new OnlyOfficeJwt(getController()));
        // verifyCallback returns null only when JWT is enabled and the callback brought no valid
        // token; the refusal answers error 1 and changes no file.
        if (authorized == null) {
            logWarning(getSessionId(request) + ": ONLYOFFICE callback without valid " +
                "JWT refused. Check the secret in " +
                ConfigurationServerEntry.WEB_INLINE_VIEW_ONLYOFFICE_JWT.getConfigKey());
            result.put("error", 1);
            out.write(String.valueOf(result));
            return;
        }
        // From here on the verified claims, or the raw body when JWT is off, are the callback
        // data.
        JSONObject jsonObj = authorized;

        // status picks the branch: 2 saves and closes the session, 3 only unlocks, 4 closes
        // without saving, 6 and 7 save but keep the session, and 1 or any other value just answers
        // error 0.
        long status = jsonObj.getLong("status");

        OnlyOfficeSession session = findSession(request);
        // The account only feeds the log lines; it is the request's account or else the session's
        // stored one.
        Account account = resolveAccount(session);

        try {
            // Statuses 1 and 4 may arrive after the session is gone, so only the others need an
            // existing, active session; a checkActive failure lands in the catch and answers error
            // 1.
            if (status != 1 && status != 4) {
                if (session == null) {
                    logWarning(getSessionId(request) +
                                   ": Session not found while save. Maybe already " +
                                   "closed.");
                    return;
                }
                session.checkActive(
                    OnlyOfficeUtils.getSessionTimeout(getController()));
            }

            if (status > 1 && status < 4) {
                // For statuses 2 and 3 the session is non-null here, since the check above
                // returned otherwise.
                String diskFilePath = getLocalDiskPath(session);
                if (status == 2) {
                    String url = jsonObj.getString("url");
                    // retry=true lets downloadAndUpdateFile try once more after a
                    // ConnectException.
                    if (!downloadAndUpdateFile(request, response, session, true, url)) {
                        logWarning(
                            "Save failed during download/update:\nAccount: " +
                                account + "\nLocal file: " + diskFilePath +
                                "\nOO-File URL: " + url + "\nONLYOFFICE session ID: " +
                                session.getId());
                        // A failed save still unlocks the file and deletes the session, so the
                        // file is not left locked.
                        closeSession(session, true);
                        result.put("error", 1);
                        out.write(String.valueOf(result));
                        return;
                    }
                    closeSession(session, true);
                    logInfo("Save successful: \nAccount: " + account +
                                "\nLocal file: " + diskFilePath +
                                "\nOO-File URL: " + url +
                                "\nONLYOFFICE session ID: " + session.getId());
                } else {
                    // Status 3 unlocks the file but keeps the session record.
                    closeSession(session, false);
                    logWarning("DocumentServer error: " +
                                   "\nAccount: " + account +
                                   "\nLocal file: " + diskFilePath +
                                   "\nONLYOFFICE session ID: " + session.getId() +
                                   "\nPlease check DocumentServer Logs.\n" +
                                   "Response JSON: " + jsonObj);
                }
            } else if (status == 4) {
                // With status 4 a missing session is skipped without a log and error 0 is still
                // returned.
                if (session != null) {
                    closeSession(session, true);
                    String diskFilePath = getLocalDiskPath(session);
                    logFine(
                        "Save not required. No changes detected for: " +
                            "\nAccount: " + account +
                            "\nLocal file: " + diskFilePath +
                            "\nONLYOFFICE session ID: " + session.getId());
                }
            } else if (status == 6 || status == 7) {
                // Statuses 6 and 7 store the document but leave the session and its lock in place;
                // only a failed save closes the session.
                String url = jsonObj.getString("url");
                String diskFilePath = getLocalDiskPath(session);
                if (!downloadAndUpdateFile(request, response, session, true, url)) {
                    logWarning(
                        "Save failed during download/update:\nAccount: " +
                            account + "\nLocal file: " + diskFilePath +
                            "\nOO-File URL: " + url + "\nONLYOFFICE session ID: " +
                            session.getId());
                    closeSession(session, true);
                    result.put("error", 1);
                    out.write(String.valueOf(result));
                    return;
                }
                logInfo(
                    "Auto-save successful:\nAccount: " + account +
                        "\nLocal file: " + diskFilePath +
                        "\nOO-File URL: " + url +
                        "\nONLYOFFICE session ID: " + session.getId());
            }
            // Reached for every handled status, including 1 and unlisted values, which do nothing
            // else.
            result.put("error", 0);
        } catch (Exception ex) {
            // Any exception thrown in the branches is logged with the session and answers error 1.
            logWarning(session + ": " + ex, ex);
            result.put("error", 1);
        }

        out.write(String.valueOf(result));
    }

    /**
     * Form where the document URL arrives as the url request parameter. It needs an existing,
     * active session that passes checkPermission before the download. A failed download closes and
     * deletes the session, while a successful one keeps it.
     */
    private void saveFromUrlParameter(HttpServletRequest request,
                                      HttpServletResponse response) {
        OnlyOfficeSession session = findSession(request);
        if (session == null) {
            throw new SecurityException(
                "Session expired/invalid/not found while saveV2: " +
                    getSessionId(request));
        }
        session.checkActive(OnlyOfficeUtils.getSessionTimeout(getController()));

        session.checkPermission(requiresLogin());

        String fileURL = request.getParameter("url");
        if (!downloadAndUpdateFile(request, response, session, true, fileURL)) {
            logWarning("Save failed during download/update:\nAccount: " +
                           getAccount() + "\nLocal file: " +
                           session.createFileInfo(getController()) +
                           "\nOO-File URL: " + fileURL + "\nONLYOFFICE session ID: " +
                           session.getId());
            closeSession(session, true);
            return;
        }

        logInfo("save: ONLYOFFICE session ID: " + session.getId() + '/' +
                    session.getRelativeName() + ". fileURL: " + fileURL);
    }

    /**
     * Releases the file lock of a session and, when removeSession is set, deletes its record. A
     * failed unlock is only logged, so deletion still goes ahead.
     */
    private void closeSession(OnlyOfficeSession session, boolean removeSession) {
        FileInfo fileInfo = session.createFileInfo(getController());
        if (fileInfo.unlock(getController())) {
            logFine("Unlocked local file " + fileInfo +
                        " with ONLYOFFICE session ID " + session.getId() +
                        " successful.");
        } else {
            logWarning("Could't unlock local file " + fileInfo +
                           "with ONLYOFFICE session ID " + session.getId());
        }

        if (removeSession) {
            try {
                logInfo("Closing ONLYOFFICE session: ID=" + session.getId() +
                            ". " + session.createFileInfo());
                getDAOProvider().getOnlyOfficeSessionDAO().delete(session.getId());
            } catch (RuntimeException e) {
                // Another node may already have deleted the row; that stale-state case is logged,
                // and other runtime exceptions reach the caller.
                if (Util.isStaleStateException(e)) {
                    logFine("Cleanup of ONLYOFFICE session " +
                                session.getId() +
                                " already done on other server: " +
                                e.getMessage());
                } else {
                    throw e;
                }
            }
        }
    }

    /**
     * Reads the entity of a Document Server HTTP response through readStream, with no servlet
     * request.
     */
    private StringBuilder readResponseBody(HttpResponse response)
        throws IOException {
        return readStream(null, response);
    }

    private StringBuilder readRequestBody(HttpServletRequest request)
        throws IOException {
        return readStream(request, null);
    }

    /**
     * Reads the servlet request body when request is non-null, otherwise the entity of an HTTP
     * client response, decoding it as UTF-8. Lines are joined without their line breaks, e.g. a
     * body of the two lines { and } becomes {}. The stream is closed after reading.
     */
    private StringBuilder readStream(HttpServletRequest request,
                                    HttpResponse response) throws IOException {
        InputStream stream;
        // The request wins when both arguments are set; with neither set, response.getEntity()
        // throws a NullPointerException.
        if (request != null) {
            stream = request.getInputStream();
        } else {
            stream = response.getEntity().getContent();
        }

        BufferedReader streamReader =
            new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        StringBuilder responseStrBuilder = new StringBuilder();

        String inputStr;
        while ((inputStr = streamReader.readLine()) != null) {
            responseStrBuilder.append(inputStr);
        }

        stream.close();
        return responseStrBuilder;
    }

    /**
     * Fetches the edited document from the Document Server, converts it when its format differs
     * from the stored file's extension, and writes it into the folder through FileUploader under
     * the session's file name. Returns true only after the upload succeeded; every failure returns
     * false after sending an HTTP error or logging. A blank URL or a session without write
     * permission makes the checks below throw before any download.
     */
    private boolean downloadAndUpdateFile(HttpServletRequest request,
                                          HttpServletResponse response,
                                          OnlyOfficeSession session, boolean retry,
                                          String downloadUri) {
        Reject.ifBlank(downloadUri, "File URL not found");
        session.checkWriteAllowed();

        Path tempZipFile = null;
        try {
            // The download lands in a temp file first, which the finally block deletes on every
            // path.
            tempZipFile = Files.createTempFile("onlyoffice_downloadAndUpdateFile", ".temp");
            String docDownloadURL = OnlyOfficeUtils.getURL(getController());
            // The URL must lie under the configured or the free Document Server URL, with the same
            // protocol, host and port; otherwise a SecurityException is thrown.
            if (!isAllowedUrl(downloadUri)) {
                throw new SecurityException(
                    "only ONLYOFFICE URLs allowed. Expected: " +
                        docDownloadURL + " Got: " + downloadUri);
            }

            String relativeName = session.getRelativeName();
            String fromExtension = downloadUri
                .substring(downloadUri.lastIndexOf(".") + 1,
                    downloadUri.length());
            String toExtension = relativeName
                .substring(relativeName.lastIndexOf(".") + 1,
                    relativeName.length());
            // Stored doc, xls and ppt files are written back in whatever format the server
            // delivered, with no conversion request.
            boolean microsoftConverted = toExtension.equals("doc") ||
                toExtension.equals("xls") || toExtension.equals("ppt");
            if (!microsoftConverted && !fromExtension.equals(toExtension)) {
                String csUrl = docDownloadURL + "/ConvertService.ashx";
                try {
                    JSONObject body = new JSONObject();
                    body.put("async", false);
                    body.put("filetype", fromExtension);
                    body.put("key", UUID.randomUUID());
                    body.put("outputtype", toExtension);
                    body.put("title", relativeName);
                    body.put("url", downloadUri);

                    // When conversion fails downloadUri becomes null; openDocumentStream then
                    // refuses it as not an http(s) URL, and the IOException ends in a 500
                    // response.
                    downloadUri = convertFile(body);
                    if (downloadUri == null) {
                        logWarning(
                            "Failed to handle response from ONLYOFFICE FileConversionService on " +
                                csUrl + " for file " + relativeName);
                    }
                } catch (JSONException jse) {
                    logWarning(
                        "Failed to build json request for ONLYOFFICE FileConversionService on " +
                            csUrl + " for file " + relativeName + " " + jse);
                }
            }

            // Download the file
            try (InputStream is = new BufferedInputStream(
                openDocumentStream(downloadUri, getAllowedUrls()))) {

                // openDocumentStream checks every redirect hop against the same allowed URLs
                // before any data is copied.
                Files.copy(is, tempZipFile, StandardCopyOption.REPLACE_EXISTING);
            }

            // The changer recorded for the update is the request's account, else the session's
            // account looked up by OID; it stays null when neither exists.
            AccountInfo changer = getAccount() != null ? getAccount().createInfo() : null;
            if (changer == null) {
                // Find the changer by the account of the session
                if (StringUtils.isNotBlank(session.getAccountOID())) {
                    Account acc = getDAOProvider().getAccountDAO()
                        .findByOID(session.getAccountOID());
                    if (acc != null) {
                        changer = acc.createInfo();
                    }
                } else {
                    logWarning(
                        "No changer found for file update: " + relativeName +
                            ". " + session);
                }
            }

            // Now update file.
            String fileName = OnlyOfficeUtils.getNativeFilename(relativeName);

            // The target FileInfo is rebuilt from the session's folder ID and the native form of
            // its relative name.
            FileInfo fileInfo = FileInfoFactory
                    .lookupInstance(FolderInfoFactory
                    .lookupInstance(session.getFolderID()), fileName);
            // Upload failures are mapped to HTTP errors: a missing folder to 404, and a disabled
            // account or exceeded or unreachable storage to 403. Other save failures are
            // logged. Every upload failure reports the save as failed.
            try {
                FileUploader.updateFile(getController(),
                    fileInfo, changer, tempZipFile);
            } catch (FolderException fe) {
                logWarning("Received illegal upload request (Folder not found) from " +
                        request.getRemoteAddr() + " / " + getAccount() + ". " + fe);
                response.sendError(404, "Folder not found");
                return false;
            } catch (FileSaveException.AccountDisabledException ade) {
                response.sendError(403, "Account disabled");
                return false;
            } catch (FileSaveException.FileTooLargeException ftle) {
                response.sendError(403, "Storage exceeded");
                return false;
            } catch (FileSaveException.StorageUnavailableException sue) {
                response.sendError(403, "Unable to retrieve storage");
                return false;
            } catch (FileSaveException fse) {
                logSevere(fse);
                return false;
            }

        } catch (ConnectException ce) {
            // A refused connection is retried exactly once: the nested call passes retry=false, so
            // a second ConnectException sends 500 and returns false.
            if (retry) {
                return downloadAndUpdateFile(request, response, session,
                    false, downloadUri);
            }
            // A failure of sendError itself is ignored, so the method still returns false.
            try {
                response.sendError(500, "IOException: " + ce.getMessage());
            } catch (IOException e) {
                // okay.
            }
            logWarning(
                "Unable to connect to ONLYOFFICE server. session ID: " +
                    session.getId());
            return false;
        } catch (IOException e) {
            try {
                response.sendError(500, "IOException: " + e.getMessage());
            } catch (IOException e1) {
                // okay.
            }
            logWarning(
                "Exception: ONLYOFFICE session ID: " + session.getId() +
                    ": " + e.toString(), e);
            return false;
        } finally {
            try {
                Files.deleteIfExists(tempZipFile);
            } catch (IOException e) {
                // Ok
            }
        }

        return true;
    }

    /**
     * Runs first for every request: when OnlyOfficeUtils reports the integration disabled, the
     * ServletException names the config key to set.
     */
    private void checkEnabled() throws ServletException {
        if (!OnlyOfficeUtils.isEnabled(getController())) {
            throw new ServletException("ONLYOFFICE URL not set. Set it via " +
                                           InlineViewProvider.ONLYOFFICE
                                               .getConfigKey(
                                                   InlineViewProvider.ConfigEntryType.URL));
        }
    }

    /**
     * Looks up the session record by the ID from the request path. A miss is logged with a dump of
     * the request and returns null, and the caller decides between throwing and an error response.
     */
    private OnlyOfficeSession findSession(HttpServletRequest request) {
        String id = getSessionId(request);
        OnlyOfficeSession session = getDAOProvider().getOnlyOfficeSessionDAO().findByID(id);
        if (session == null) {
            logFine("Session expired/invalid/not found: " + id + ".\n" +
                        ClientRequests.dumpRequest(request));
        }
        return session;
    }

    /**
     * Cuts the path at its first slash after the leading one: pathInfo /F/s1 gives F/s1, and the
     * slash at index 1 then gives s1. A path with no further slash is used whole, and a/b/c yields
     * b/c.
     */
    private String getSessionId(HttpServletRequest request) {
        // Return session id
        String pathInfo = request.getPathInfo().substring(1);
        int idx = 0;
        if ((idx = pathInfo.indexOf('/')) > 0) {
            pathInfo = pathInfo.substring(idx + 1);
        }
        // Escaped against cross-site scripting
        return VelocityTools.escapeXSite(pathInfo);
    }

    /**
     * Builds the POST request to the DocumentServer. If JWT is enabled, the
     * body is signed into an "Authorization: Bearer" header and additionally
     * into a "token" field of the body.
     */
    static HttpPost buildRequest(String downloadUri, JSONObject body,
                                      OnlyOfficeJwt jwt) {
        HttpPost request = new HttpPost(downloadUri);
        // Both signatures are computed from the body before the token field is added, so neither
        // token covers itself, while the body sent carries the token.
        if (jwt.isJwtEnabled()) {
            request.addHeader("Authorization",
                "Bearer " + jwt.signPayloadRequest(body));

            try {
                body.put("token", jwt.signRequest(body));
            } catch (JSONException e) {
                // A signing failure becomes an IllegalStateException, which convertFile turns into
                // a logged request that is never sent.
                throw new IllegalStateException(downloadUri +
                    ": Unable to sign the conversion request", e);
            }
        }
        request.setEntity(new StringEntity(body.toString(),
            ContentType.APPLICATION_JSON));
        return request;
    }

    /**
     * Posts a conversion request to ConvertService.ashx under the configured Document Server URL
     * and returns the converted file's URL from the XML answer. Returns null when signing, sending
     * or parsing fails or the answer carries an Error element.
     */
    private String convertFile(JSONObject body) {

        String convertUri = OnlyOfficeUtils.getURL(getController()) +
                "/ConvertService.ashx";

        String _title = null;
        try (CloseableHttpClient httpClient = HttpClientBuilder.create().build()) {
            HttpPost request;
            try {
                request = buildRequest(convertUri, body,
                    new OnlyOfficeJwt(getController()));
            } catch (IllegalStateException e) {
                logWarning(convertUri + ": Conversion request not sent. " + e.getMessage());
                return null;
            }

            HttpResponse response = httpClient.execute(request);

            // The answer is read as text and then parsed as XML with the factory from
            // ServerInfoLocator.XmlFactories.
            String jsonString = readResponseBody(response).toString();
            // _title is set here so the parse-failure log below can name the file; an exception
            // before this line logs null instead.
            _title = body.getString("title");
            DocumentBuilderFactory dbf = ServerInfoLocator.XmlFactories.SecureDocumentBuilderFactory.create();
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource(new StringReader(jsonString));
            Document doc = db.parse(is);
            doc.getDocumentElement().normalize();
            try {
                // Without an "Error" element this throws and the result URL is returned
                Node errorCode = doc.getElementsByTagName("Error").item(0);

                String code = errorCode.getTextContent();
                StringBuilder msg = new StringBuilder();
                msg.append("Failed to parse XML response from ONLYOFFICE " +
                    "ConversionService " + convertUri + " for file " +
                    _title + " with error code ");
                // Listed negative codes get a text; an unlisted code leaves the message ending in
                // "with error code ".
                switch (code) {
                    case "-8":
                        msg.append("Invalid token");
                        break;
                    case "-6":
                        msg.append(
                            "Error while accessing the conversion result " +
                                "database");
                        break;
                    case "-4":
                        msg.append("Error while downloading the document file " +
                            "to be converted");
                        break;
                    case "-1":
                        msg.append("Unknown error");
                        break;
                    case "-2":
                        msg.append("Timeout conversion error");
                        break;
                    case "-3":
                        msg.append("Conversion error");
                        break;
                    default:
                        break;
                }
                // After logging the error, control leaves the try and the method returns null.
                logWarning(msg.toString());
            } catch (NullPointerException npe) {
                // Reached only when there is no Error element: the text of the first FileUrl
                // element is the converted document's address.
                Node url = doc.getElementsByTagName("FileUrl").item(0);
                return url.getTextContent();
            }
        } catch (JSONException jse) {
            logWarning(
                "Failed to build json request for ONLYOFFICE " +
                    "FileConversionService on " + convertUri + " " + jse);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            logWarning("Failed to parse XML response from ONLYOFFICE " +
                "FileConversionService on " + convertUri + " for file " +
                _title + " " + e);
        }
        return null;
    }

    /**
     * Path for log lines: the session file's disk location, mapped to its physical storage
     * location on an encrypted file system. Returns null when the session yields no FileInfo or
     * the repository has no disk file for it, and a null session fails at once via Reject.
     */
    private String getLocalDiskPath(OnlyOfficeSession session) {
        Reject.ifNull(session, "OnlyOfficeSession");
        String diskFilePath = null;
        FileInfo fileInfo = session.createFileInfo();
        if (fileInfo != null) {
            Path diskFile = fileInfo.getDiskFile(getController().getFolderRepository());
            if (diskFile == null) {
                return null;
            }
            if (EncryptedFileSystemUtils.isCryptoInstance(diskFile)) {
                diskFile = EncryptedFileSystemUtils.getPhysicalStorageLocation(diskFile);
            }
            diskFilePath = diskFile.toString();
        }
        return diskFilePath;
    }

    /**
     * Checks a URL against both Document Server URLs known to this node.
     */
    private boolean isAllowedUrl(String url) {
        return isTrustedUrl(url, getAllowedUrls());
    }

    /** The configured and the free URL of this node */
    private String[] getAllowedUrls() {
        // Either entry may be blank or malformed; isTrustedUrl skips such entries.
        return new String[] {OnlyOfficeUtils.getURL(getController()),
            OnlyOfficeUtils.getFreeURL(getController())};
    }

    /**
     * Checks that a URL points under one of the given trusted base URLs. A
     * simple prefix check is not enough: "https://trusted:/@attacker" or
     * "https://trusted.evil.example" both start with "https://trusted" but point
     * elsewhere, and dot-segment paths escape the trusted path.
     * Always false for malformed or non-HTTP URLs.
     */
    static boolean isTrustedUrl(String url, String... trustedUrls) {
        URL u = parseHttpUrl(url);
        // URLs with user info or dot segments are refused before any base is compared.
        if (u == null || u.getUserInfo() != null // reject "host@attacker" tricks
            || hasDotSegments(u.getPath())) {
            return false;
        }
        for (String trusted : trustedUrls) {
            URL t = parseHttpUrl(trusted);
            if (t == null) {
                continue;
            }
            // Protocol and host compare case-insensitively, ports by their effective value, and
            // paths by whole segments.
            if (t.getProtocol().equalsIgnoreCase(u.getProtocol())
                && t.getHost().equalsIgnoreCase(u.getHost())
                && getEffectivePort(t) == getEffectivePort(u)
                && isPathUnder(u.getPath(), t.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the parsed URL only for http or https with a non-blank host; blank input, other
     * schemes such as file:, a missing host or a MalformedURLException all give null.
     */
    private static URL parseHttpUrl(String url) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        try {
            URL u = new URL(url);
            String protocol = u.getProtocol().toLowerCase();
            if (("http".equals(protocol) || "https".equals(protocol))
                && StringUtils.isNotBlank(u.getHost())) {
                return u;
            }
        } catch (MalformedURLException e) {
            // not a valid URL
        }
        return null;
    }

    private static int getEffectivePort(URL u) {
        return u.getPort() != -1 ? u.getPort() : u.getDefaultPort();
    }

    /** Detects "." and ".." segments an attacker could use to escape a path */
    private static boolean hasDotSegments(String path) {
        // Lowercasing first lets %2E match %2e; encoded dots, slashes and backslashes are decoded
        // once, so /a/%2E%2E/b becomes /a/../b and is caught.
        String normalized = path.toLowerCase()
            .replace("%2e", ".").replace("%2f", "/").replace("%5c", "/")
            .replace('\\', '/');
        for (String segment : normalized.split("/")) {
            if (".".equals(segment) || "..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whole-segment prefix test after dropping one trailing slash of the base: base /oo/ accepts
     * /oo and /oo/cache/f but not /oobar, and an empty base accepts any path.
     */
    private static boolean isPathUnder(String path, String basePath) {
        String base = basePath.endsWith("/")
            ? basePath.substring(0, basePath.length() - 1) : basePath;
        return base.isEmpty() || path.equals(base) || path.startsWith(base + "/");
    }

    /**
     * Opens the document download stream. Every hop (including redirects) is
     * validated against the trusted URLs, redirects are not followed
     * automatically.
     */
    static InputStream openDocumentStream(String downloadURL,
                                          String... trustedUrls) throws IOException {
        String url = downloadURL;
        // Up to MAX_REDIRECTS + 1 requests run, the first plus five redirects; a sixth redirect
        // leaves the loop with the too-many-redirects error.
        for (int i = 0; i <= MAX_REDIRECTS; i++) {
            if (!isTrustedUrl(url, trustedUrls)) {
                throw new IOException(url +
                    ": Not a URL of the ONLYOFFICE Document Server, refused");
            }
            HttpURLConnection connection =
                (HttpURLConnection) new URL(url).openConnection();
            // Automatic redirects are off, so each Location is checked at the top of the next
            // iteration before it is contacted.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            int status = connection.getResponseCode();
            // Any status outside 3xx returns the body stream; for 4xx and 5xx,
            // HttpURLConnection.getInputStream throws an IOException instead.
            if (status < 300 || status >= 400) {
                return connection.getInputStream();
            }
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            if (StringUtils.isBlank(location)) {
                throw new IOException(url + ": Redirect without location");
            }
            url = new URL(new URL(url), location).toString();
        }
        throw new IOException(downloadURL + ": Too many redirects");
    }

    /**
     * Extracts and verifies the JWT from a callback of the ONLYOFFICE
     * Document Server. The token may be in the "token" field of the body or
     * in the "Authorization: Bearer" header; the body token is checked first.
     * <p>
     * @return the claims of the callback body for further processing, the
     * given body if no JWT is configured, or {@code null} if the token is
     * missing or not valid for this secret.
     */
    static JSONObject verifyCallback(JSONObject body, String authorizationHeader,
                                         OnlyOfficeJwt jwt) {
        // With JWT off the raw body is accepted unchanged.
        if (!jwt.isJwtEnabled()) {
            return body;
        }
        // A non-blank body token decides alone: its verification result is returned and the header
        // is not consulted.
        String token = body.optString("token", null);
        if (StringUtils.isNotBlank(token)) {
            // Callback token in the body
            return jwt.verifyToken(token);
        }

        String bearerPrefix = "Bearer ";
        // The Bearer prefix matches case-insensitively, so a header starting with bearer is
        // accepted too.
        if (authorizationHeader != null &&
            authorizationHeader.regionMatches(true, 0, bearerPrefix, 0,
                bearerPrefix.length())) {

            JSONObject claims = jwt.verifyToken(
                authorizationHeader.substring(bearerPrefix.length()));
            if (claims == null) {
                return null;
            }
            // The callback data may be wrapped in the "payload" claim
            JSONObject payload = claims.optJSONObject("payload");
            return payload != null ? payload : claims;
        }

        // JWT is configured, but no token is presented
        return null;
    }

    /**
     * Signs an editor config from the configJson parameter for an active session. A blank
     * parameter gives 400 and a missing or inactive session 403, while with JWT off an empty JSON
     * object is sent. Only a config passing isSignedConfig against this session's callback URLs
     * gets a token, and any exception while parsing or signing answers 400.
     */
    private void signConfig(HttpServletRequest request,
                            HttpServletResponse response) throws IOException {
        String configJson = request.getParameter("configJson");
        if (StringUtils.isBlank(configJson)) {
            logWarning("Signing error: Missing configJson");
            sendMessageWithStatus(request, response, "Missing configJson",
                StatusCode.BAD_REQUEST);
            return;
        }

        OnlyOfficeSession session = findSession(request);
        if (session == null || !session.isActive(
            OnlyOfficeUtils.getSessionTimeout(getController()))) {
            // Only sign configs for an active editing/viewing session
            sendMessageWithStatus(request, response, "Session invalid",
                StatusCode.FORBIDDEN);
            return;
        }

        try {
            OnlyOfficeJwt jwt = new OnlyOfficeJwt(getController());
            if (!jwt.isJwtEnabled()) {
                // Client uses the plain unsigned config
                sendJSONObject(request, response, new JSONObject());
                return;
            }

            JSONObject config = new JSONObject(configJson);
            // The allowed bases come from this session, so a config naming another session's
            // callback is refused.
            if (!isSignedConfig(config, buildCallbackUrls(session))) {
                logWarning(session.getId() +
                    ": Editor config not signed, it does not point to this session");
                sendMessageWithStatus(request, response, "Invalid config",
                    StatusCode.FORBIDDEN);
                return;
            }

            // Signed server-side with the ONLYOFFICE Document Server secret
            String token = jwt.signRequest(config);
            sendJSONObject(request, response,
                new JSONObject().put("token", token));
        } catch (Exception e) {
            logWarning("Signing error: " + e.getMessage());
            sendMessageWithStatus(request, response,
                "Error signing OnlyOffice config", StatusCode.BAD_REQUEST);
        }
    }

    /** The callback URLs this server may embed into an editor config */
    private List<String> buildCallbackUrls(OnlyOfficeSession session) {
        String callbackPath = "/onlyoffice/" +
            VelocityTools.base64Encode(session.getFolderID()) + "/" +
            session.getId();
        List<String> baseUrls = new ArrayList<>();

        String localBaseUrl = getURL("/");
        if (localBaseUrl != null) {
            if (localBaseUrl.endsWith("/")) {
                localBaseUrl = localBaseUrl.substring(0, localBaseUrl.length() - 1);
            }
            baseUrls.add(localBaseUrl);
        }

        Account account = resolveAccount(session);
        // A federated account also allows its home server's web URL as a base, used as stored
        // without trimming a slash.
        if (account != null && account.isFederatedAccount() &&
            account.getServer() != null &&
            StringUtils.isNotBlank(account.getServer().getWebUrl())) {
            baseUrls.add(account.getServer().getWebUrl());
        }

        List<String> urls = new ArrayList<>();
        for (String baseUrl : baseUrls) {
            urls.add(baseUrl + callbackPath);
        }
        return urls;
    }

    /**
     * Prefers the account of the current request and falls back to the session's stored account
     * OID; null when neither yields one, including for a null session.
     */
    private Account resolveAccount(OnlyOfficeSession session) {
        Account account = getAccount();
        if (account == null && session != null &&
            StringUtils.isNotBlank(session.getAccountOID())) {
            account = getDAOProvider().getAccountDAO().findByID(session.getAccountOID());
        }
        return account;
    }

    /**
     * A client-provided editor config may only point to a callback of the
     * current session on a trusted server (local or federated). Only such a
     * config is signed server-side with the ONLYOFFICE Document Server secret.
     */
    static boolean isSignedConfig(JSONObject config,
                                  List<String> trustedCallbackBases) {
        // Reject all unknown top-level fields
        Iterator<?> keys = config.keys();
        while (keys.hasNext()) {
            // Keys are compared by their string form against the fixed list, so a config with any
            // other top-level key, e.g. plugins, fails here.
            if (!ALLOWED_CONFIG_KEYS.contains(String.valueOf(keys.next()))) {
                return false;
            }
        }

        JSONObject document = config.optJSONObject("document");
        JSONObject editorConfig = config.optJSONObject("editorConfig");
        // Both nested objects must be present.
        if (document == null || editorConfig == null) {
            return false;
        }
        // document.url and editorConfig.callbackUrl must both start with one of the session's
        // callback URLs followed directly by a query.
        return urlMatchesAny(document.optString("url", null), trustedCallbackBases) &&
            urlMatchesAny(editorConfig.optString("callbackUrl", null),
                trustedCallbackBases);
    }

    private static boolean urlMatchesAny(String url, List<String> bases) {
        if (url == null) {
            return false;
        }
        for (String base : bases) {
            if (url.startsWith(base + "?")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles one timed-out session during the scheduled sweep: refreshes the file's folder
     * through the folder service, then releases the file lock. Returns whether the unlock
     * succeeded, which goes back to visitTimedOut.
     */
    private class SessionTimeoutVisitor
        implements Visitor<OnlyOfficeSession> {
        @Override
        public boolean visit(OnlyOfficeSession session) {
            FileInfo fileInfo = session.createFileInfo(getController());

            if (isFine()) {
                logFine(fileInfo + ": Timeout of ONLYOFFICE session ID " +
                            session.getId());
            }

            // The refresh runs first, whether or not the unlock below succeeds.
            ServerContext.getInstance(getController()).getFolderService()
                .refresh(fileInfo.getFolderInfo());

            if (fileInfo.unlock(getController())) {
                if (isFine()) {
                    logFine("Auto unlocked file edited with ONLYOFFICE: " +
                                fileInfo);
                }
                return true;
            } else {
                return false;
            }
        }
    }
}
