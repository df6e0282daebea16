/*
 * Serves a request for a document by picking, in order of preference, a WOPI editor, an ONLYOFFICE
 * editor or a plain browser view, depending on which integration is enabled and reachable.
 * doRequest first validates the file name taken from the last URI segment and then delegates to
 * one path. The editor paths resolve the folder and an optional file link from the RequestContext,
 * combine account and link permissions, and find the document on disk or create it from a bundled
 * template. They then fill the shared Velocity context (getContext) with the values the editor
 * template needs. Failures are reported with response.sendError, after which each method returns
 * at once or its caller checks whether the response is committed.
 */
package de.prinonor.powerfolder.server.web.editor;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.OnlyOfficeSession;
import de.prinonor.powerfolder.domain.WOPIToken;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AnonymousAccount;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.alert.ServerContext;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.db.FileLinkDAO;
import de.prinonor.powerfolder.server.web.core.AbstractWebPage;
import de.prinonor.powerfolder.server.web.core.RequestContext;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.DiscoveryItem;
import de.prinonor.powerfolder.util.OnlyOfficeLicenser;
import de.prinonor.powerfolder.util.OnlyOfficeUtils;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.WOPIUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Page that opens documents in the WOPI or ONLYOFFICE editor or inline in
 * the browser.
 */
public class DocumentEditorPage extends AbstractWebPage {
    private static final long DEFAULT_LIMIT = 100;

    private static final String EDITOR_TEMPLATE = "picasso/pages/special/editor.vm";
    /**
     * Ten hours: 10*60*60*1000 = 36,000,000 ms, which still fits in int arithmetic before widening
     * to long.
     */
    private static final long TOKEN_TTL_MILLIS = 10 * 60 * 60 * 1000;
    /**
     * Markup for an inline viewer frame. %SRC% is replaced by the configured viewer URL, after
     * that URL's own %URL% placeholder has been filled with the download link.
     */
    private static final String IFRAME_TEMPLATE = "<iframe id='view' src='%SRC%' width='100%' style='border: none;'></iframe>";

    public DocumentEditorPage(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return EDITOR_TEMPLATE;
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException {
        response.setContentType("text/html");
        // checkFileName may already have sent a 406 error, so the committed check below stops
        // processing before anything else is written to the response.
        checkFileName(request, response);
        if (response.isCommitted()) {
            return;
        }

        // This name is decoded but not sanitized; it is used only in the log messages and for the
        // extension check in the browser fallback.
        String fileName = getFileNameFromUri(request.getRequestURI());
        boolean wopiEnabled = WOPIUtils.isEnabled(getController());
        boolean onlyofficeEnabled = OnlyOfficeUtils.isEnabled(getController());

        // Prefer WOPI over ONLYOFFICE
        if (wopiEnabled) {
            // An enabled but unreachable WOPI server yields 503 rather than falling through to
            // ONLYOFFICE or the browser, so once WOPI is enabled it is the only editor path tried.
            if (!WOPIUtils.isReachable(getController())) {
                logWarning("WOPI server not reachable at " + WOPIUtils.getURL(getController())
                        + ". Refusing to open document: " + fileName
                        + " (Account: " + getAccount() + ")");
                response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE,
                        "Document editing is temporarily unavailable. " +
                        "The editor server is not reachable.");
                return;
            }
            openInWopiEditor(request, response);
            AmplitudeTracker.getInstance().track(
                getAccount(),
                "file_opened"
            );
        } else if (onlyofficeEnabled) {
            if (!OnlyOfficeUtils.isReachable(getController())) {
                logWarning("ONLYOFFICE server not reachable at " + OnlyOfficeUtils.getURL(getController())
                        + ". Refusing to open document: " + fileName
                        + " (Account: " + getAccount() + ")");
                response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE,
                        "Document editing is temporarily unavailable. The editor server is not reachable.");
                return;
            }
            openInOnlyOffice(request, response);
            AmplitudeTracker.getInstance().track(
                getAccount(),
                "file_opened"
            );
        } else {
            // Only Browser
            String extension = getFileExtension(fileName);
            // For the browser fallback, if the browser can show this extension, the client is
            // redirected to the download action with inline=true appended, using '&' when the link
            // already has a query. For example, "/download/a.pdf?x=1" becomes
            // "/download/a.pdf?x=1&inline=true". Otherwise 501 Not Implemented is sent.
            InlineViewProvider provider = InlineViewProvider.BROWSER;
            if (provider.handlesExtension(extension, getController())) {
               String downloadLink = getURL(ClientRequests.toActionPath(request,"download"));
               response.sendRedirect(downloadLink + (downloadLink.contains("?") ? "&" : "?") + "inline=true");
            } else {
               // Not handled by the browser
               response.sendError(HttpServletResponse.SC_NOT_IMPLEMENTED);
            }
        }
    }

    /**
     * Sends 406 Not Acceptable with a localized message when the sanitized name still contains a
     * character that PathUtils rejects. It does not throw, so doRequest detects the error through
     * response.isCommitted().
     */
    private void checkFileName(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String fileName = sanitizeFileName(getFileNameFromUri(request.getRequestURI()));
        if (PathUtils.containsInvalidChar(fileName)) {
            String msg =  t(request, "notification_error_illegal_chars");
            logWarning("Invalid file name: " + fileName + " for document.");
            response.sendError(HttpServletResponse.SC_NOT_ACCEPTABLE, msg);
        }
    }

    /**
     * Sets up the WOPI editor. It resolves the folder, merges account and file-link permissions,
     * finds or creates the document, issues a WOPI token bound to the account and/or the link, and
     * stores the token and the editor action URL in the page context. Each failure sends an HTTP
     * error and returns without filling the context further.
     */
    private void openInWopiEditor(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccountOrAnonymous();
        String fileName = sanitizeFileName(getFileNameFromUri(request.getRequestURI()));

        Folder folder = getFolder(request, response);
        if (folder == null) return;

        RequestContext context = RequestContext.of(request);
        // The file info resolved by the request context drives both the link lookup and the target
        // directory. It may be null, in which case the folder's base directory is used.
        FileInfo folderFileInfo = context.getFileInfo();
        FileLink fileLink = resolveFileLink(request, folderFileInfo);

        // Account permissions are the baseline; a file link can only widen them through the |=
        // below, never narrow them.
        boolean canRead = account.hasReadPermissions(folder.getInfo());
        boolean canWrite = account.hasReadWritePermissions(folder.getInfo());
        // True only when the link grants read access. It decides both whether a request without a
        // valid account may get a token and whether the link is embedded in that token.
        boolean hasFileLink = false;

        // Check file link permissions
        if (fileLink != null) {
            String pin = ClientRequests.getPin(request);
            hasFileLink = fileLink.hasReadPermissions(getController(), context.getFolderInfo(), context.getPath(), pin);
            canRead |= hasFileLink;
            canWrite |= fileLink.hasWritePermissions(getController(), context.getFolderInfo(), context.getPath(), pin);
        }

        // Write access from either source selects the edit action rather than the view action in
        // findDiscoveryItem.
        boolean isEditMode = canWrite;

        if (!canRead) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }

        // This runs after the read check. When the file does not exist yet, it is created here,
        // which requires read-write permission on the folder.
        FileInfo fileInfo = resolveOrCreateFile(folder, folderFileInfo, fileName, account);

        // Token is required for WOPI access
        String accessToken;
        // The token must carry either a valid account OID or a readable file link; with neither,
        // 403 is sent.
        if (!account.isValid() && !hasFileLink) {
            logWarning(fileInfo + ": Unable to open in the WOPI editor. Neither an account nor a link grants it");
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }

        long ttlMillis = TOKEN_TTL_MILLIS;
        // This is an absolute expiry in epoch milliseconds, later stored under the
        // access_token_ttl key. For example, a current time of 1,000 ms gives 36,001,000.
        long expiry = System.currentTimeMillis() + ttlMillis;
        // WOPIToken.issue signals an argument it does not accept with IllegalArgumentException.
        // This page reports that as 400, with a message about the file name length.
        try {
            accessToken = WOPIToken.issue(getController(),
                    account.isValid() ? account.getOID() : null,
                    hasFileLink ? fileLink : null,
                    folder.getId(), fileInfo.getRelativeName(), canWrite, ttlMillis);
        } catch (IllegalArgumentException e) {
            logWarning(fileInfo + ": Unable to open in the WOPI editor. " + e.getMessage());
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "The file name is too long for the editor");
            return;
        }
        putAccessToken(accessToken, expiry);

        DiscoveryItem discoveryItem = findDiscoveryItem(request, folder, fileName, isEditMode);
        // Only the token id goes into the WOPISrc URL; the full token reaches the template
        // separately through the access_token context value.
        String tokenId = Token.extractId(accessToken);
        putActionUrl(discoveryItem, tokenId);
    }

    /**
     * Returns a link only when the request looks like a link request, meaning RequestContext says
     * so or a fileLinkId parameter is present. Otherwise it returns null, so plain account
     * requests never consult the link DAO.
     */
    private FileLink resolveFileLink(HttpServletRequest request,
                                     FileInfo folderFileInfo) {
        return isFileLinkRequest(request) ? lookupFileLink(folderFileInfo, request) : null;
    }

    private FileLink lookupFileLink(FileInfo folderFileInfo,
                                    HttpServletRequest request) {
        FileLinkDAO fileLinkDAO = getDAOProvider().getFileLinkDAO();
        // The lookup by the request's file info takes precedence, and the fileLinkId parameter is
        // used only when that lookup yields nothing. Either lookup may still return null.
        FileLink fileLink = fileLinkDAO.findByFileInfo(folderFileInfo);

        if (Objects.isNull(fileLink) && Objects.nonNull(request.getParameter(
            "fileLinkId"))) {
            fileLink = fileLinkDAO.findByID(request.getParameter(
                "fileLinkId"));
        }

        return fileLink;
    }

    private boolean isFileLinkRequest(HttpServletRequest request) {
        return RequestContext.of(request).isFileLink()
            || Objects.nonNull(request.getParameter("fileLinkId"));
    }

    /**
     * Never returns null: a missing login becomes an AnonymousAccount, so the permission checks
     * downstream can call methods on the account directly.
     */
    private Account getAccountOrAnonymous() {
        Account account = getAccount();
        return account != null ? account : new AnonymousAccount();
    }

    private String getFileNameFromUri(String uri) {
        // Encodes '+' as %2B before decoding, so a literal plus survives URLDecoder, which would
        // otherwise turn it into a space. For example, the segment "a+b%20c.docx" decodes to "a+b
        // c.docx". Only the last path segment is used, trimmed of surrounding whitespace.
        return URLDecoder.decode(Paths.get(uri).getFileName().toString().trim().replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /**
     * Returns the text after the last dot, or "" if there is none. For example,
     * "report.final.DOCX" gives "DOCX" with its case kept, and ".docx" gives "docx".
     */
    private String getFileExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf(".");
        return dotIndex != -1 ? fileName.substring(dotIndex + 1) : "";
    }

    /**
     * Decoding can turn %2F into a slash, so only the part after the last '/' is kept, and every
     * double quote and semicolon is stripped. For example, x/a";b.docx becomes ab.docx.
     */
    private String sanitizeFileName(String fileName) {
        if (fileName.contains("/")) {
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        }
        return fileName.replaceAll("[\";]", "");
    }

    private Folder getFolder(HttpServletRequest request,
        HttpServletResponse response) throws IOException {
        // Sends 404 when the request context resolved no folder. Callers must return on null
        // because the error has already been sent.
        Folder folder = RequestContext.of(request).getFolder();
        if (folder == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
        return folder;
    }

    /**
     * Returns the file if it exists on disk. Otherwise it creates the file in the request's
     * directory (or the folder's base directory), seeds it from a template, gives it a fresh
     * modification time and registers it with the folder through scanChangedFile.
     */
    private FileInfo resolveOrCreateFile(Folder folder, FileInfo fileInfo, String fileName, Account account) throws IOException {
        Reject.ifNull(folder, "Folder");
        FileInfo resolvedFileInfo = findExistingFile(folder, fileInfo, fileName);

        // create new document if none found
        if (resolvedFileInfo == null) {
            // Creating a file requires read-write permission on the folder; an existing file is
            // returned above without this check.
            requiresPermission(FolderPermission.readWrite(folder.getInfo()));
            // The trailing slash is stripped and one slash is added back when the name is
            // non-blank. So "docs/" and "docs" both give "docs/", and the root gives "", which
            // avoids a leading '/' in the relative name.
            String fileDirectory = Util.removeLastSlashFromURI(
                (null != fileInfo ? fileInfo.getDirectory() : folder.getBaseDirectoryInfo()).getRelativeName());
            if (StringUtils.isNotBlank(fileDirectory)) {
                fileDirectory += "/";
            }
            resolvedFileInfo = createNewFileInfo(folder, fileDirectory + fileName, account);
            if (!Files.exists(resolvedFileInfo.getDiskFile(getController().getFolderRepository()))) {
                createFileFromTemplate(resolvedFileInfo.getDiskFile(getController().getFolderRepository()));
            }
            // Setting the modification time to now lets scanChangedFile see the content as new,
            // including when the template copy has just created the file.
            touchFile(resolvedFileInfo.getDiskFile(getController().getFolderRepository()));
            folder.scanChangedFile(resolvedFileInfo);
        }
        return resolvedFileInfo;
    }

    private FileInfo findExistingFile(Folder folder, FileInfo folderFileInfo, String fileName) {
        // Unlike the creation path, this trims the trailing slash only for a request file info;
        // the folder's base directory name is used as returned.
        String directoryRelativeName = getDirectoryPath(folderFileInfo, folder);
        FileInfo resolvedFileInfo = FileInfoFactory.lookupInstance(folder.getInfo(), directoryRelativeName + fileName);
        // The factory always returns a FileInfo, so whether the file counts as found depends only
        // on its existence on disk.
        return Files.exists(resolvedFileInfo.getDiskFile(getController().getFolderRepository())) ? resolvedFileInfo : null;
    }

    private String getDirectoryPath(FileInfo folderFileInfo, Folder folder) {
        String path = folderFileInfo != null ? Util.removeLastSlashFromURI(folderFileInfo.getDirectory().getRelativeName())
            : folder.getBaseDirectoryInfo().getRelativeName();
        return StringUtils.isNotBlank(path) ? path + "/" : "";
    }

    /**
     * Builds the new FileInfo from the looked-up instance's disk file, OID, hashes and tags,
     * together with this node's info and the account's info.
     */
    private FileInfo createNewFileInfo(Folder folder, String fileName, Account account) {
        FileInfo fileInfo = FileInfoFactory.lookupInstance(folder.getInfo(), fileName);
        return FileInfoFactory.newFile(folder, fileInfo.getDiskFile(getController().getFolderRepository()), fileInfo.getOID(),
            getController().getMySelf().getInfo(), account.createInfo(),
            fileInfo.getHashes(), false, fileInfo.getTags());
    }

    private void createFileFromTemplate(Path diskFile) throws IOException {
        // Seeds the file from a bundled resource chosen by the lower-cased extension; for example,
        // "Plan.XLSX" uses "documents/new.xlsx". If the file still does not exist after the copy
        // attempt, an empty file is created.
        Util.copyResourceTo("documents/new." + getFileExtension(diskFile.getFileName().toString()).toLowerCase(), null,
            diskFile, false, false);
        if (!Files.exists(diskFile)) {
            Files.createFile(diskFile);
        }
    }

    private void touchFile(Path diskFile) throws IOException {
        Files.setLastModifiedTime(diskFile, FileTime.fromMillis(System.currentTimeMillis()));
    }

    /**
     * Looks up the WOPI discovery actions for the file's extension and picks one by device and
     * permission: mobile requests get "mobileEdit" or "mobileView", and others get "edit" or
     * "view". An edit action is chosen only when writing is allowed and a non-null "edit" entry
     * exists, and on mobile that same "edit" check guards "mobileEdit". Returns null for an
     * extension with no discovery entry.
     */
    private DiscoveryItem findDiscoveryItem(HttpServletRequest request, Folder folder, String fileName, boolean showWriteButtons) {
        Map actionFilesList = ServerContext.getInstance(getController()).getDiscovery().getFilesActionsMap();
        String fileExtension = getFileExtension(fileName);
        if (actionFilesList.containsKey(fileExtension)) {
            // The discovery map is untyped, so each per-extension entry is cast to a map from
            // action name to DiscoveryItem.
            Map<String, DiscoveryItem> fileListEntry = (Map<String, DiscoveryItem>) actionFilesList.get(fileExtension);
            boolean hasEdit = fileListEntry.containsKey("edit") && fileListEntry.get("edit") != null;
            if (ClientRequests.isMobile(request)) {
                return showWriteButtons && hasEdit
                        ? (DiscoveryItem) fileListEntry.get("mobileEdit")
                        : (DiscoveryItem) fileListEntry.get("mobileView");
            }
            return showWriteButtons && hasEdit
                    ? (DiscoveryItem) fileListEntry.get("edit")
                    : (DiscoveryItem) fileListEntry.get("view");
        }
        return null;
    }

    private void putAccessToken(String accessToken, long accessTokenTtl) {
        // access_token_ttl holds the absolute expiry time computed by the caller, not a duration.
        getContext().put("access_token", accessToken);
        getContext().put("access_token_ttl", accessTokenTtl);
    }

    private void putActionUrl(DiscoveryItem discoveryItem, String tokenId) {
        getContext().put("actionUrl", buildActionUrl(discoveryItem, tokenId));
    }

    public String buildActionUrl(DiscoveryItem discoveryItem, String tokenId) {
        if (discoveryItem != null) {
            String actionSrc = discoveryItem.getActionUrlSrc();
            int index = actionSrc.indexOf('?');
            String actionUrlSrc = actionSrc.substring(0, index + 1);
            Map<String, String> params = buildWopiParams(tokenId);
            if (actionSrc.contains("mobile=1")) {
                params.put("mobile", "1");
            }

            params.entrySet().removeIf(entry -> entry.getValue() == null || entry.getValue().isEmpty());
            StringBuilder parameters = new StringBuilder(actionUrlSrc);
    
            for (Map.Entry<String, String> entry : params.entrySet()) {
                parameters.append(entry.getKey())
                          .append("=")
                          .append(entry.getValue())
                          .append("&");
            }
            // Drops the trailing '&' left by the loop. If no parameters were appended, the string
            // ends with the prefix and is left unchanged.
            int len = parameters.length();
            if(len >= 1 && parameters.substring(len-1).equals("&")){
                parameters.delete(len-1, len);
            }
            return parameters.toString();
        }
        return null;
    }

    /**
     * The null entries are placeholders that buildActionUrl strips. Only WOPISrc, which points at
     * this server's /wopi/files endpoint for the token id, and ui=en carry values.
     */
    private Map<String, String> buildWopiParams(String tokenId) {
        Map<String, String> params = new HashMap<>();
        params.put("rs", null);
        params.put("dchat", null);
        params.put("embed", null);
        params.put("fs", null);
        params.put("hid", null);
        params.put("rec", null);
        params.put("sc", null);
        params.put("thm", null);
        params.put("WOPISrc", getWebBaseUrl() + "/wopi/files/" + tokenId);
        params.put("ui", "en");
        return params;
    }

    private String getWebBaseUrl() {
        return ConfigurationServerEntry.WEB_BASE_URL.getValue(getController());
    }

    /**
     * Starts the ONLYOFFICE path. It splits the decoded last URI segment into base name and
     * extension and strips slashes, quotes and semicolons from the base name. It then either fills
     * the editor context or, for an extension ONLYOFFICE does not handle, requires a login and
     * redirects to the download action. Unlike getFileNameFromUri, this decoding turns a '+' in
     * the name into a space.
     */
    private void openInOnlyOffice(HttpServletRequest request, HttpServletResponse response) throws IOException {
        response.setContentType("text/html");
        Account account = getAccountOrAnonymous();
        String uri = request.getRequestURI();
        String fileName = URLDecoder.decode(Paths.get(uri).getFileName().toString().trim(), StandardCharsets.UTF_8);
        String extension = "";
        int dotIndex = fileName.lastIndexOf(".");
        if (-1 != dotIndex) {
            extension = fileName.substring(dotIndex + 1);
            fileName = fileName.substring(0, dotIndex);
        }
        // Slash stripping happens after the extension split. For example, "a%2Fb.docx" decodes to
        // "a/b.docx", giving extension "docx" and base "a/b", which then becomes "b".
        if (fileName.contains("/")) {
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        }
        fileName = fileName.replaceAll("[\";]", "");
        // The extension passed on is the one mapped by getNativeExtension, which also becomes the
        // extension of a newly created file.
        if (OnlyOfficeUtils.isEnabled(getController()) && InlineViewProvider.ONLYOFFICE.handlesExtension(extension, getController())) {
            // only handled through ONLYOFFICE
            putOnlyOfficeContext(request, response, account, fileName,
                    OnlyOfficeUtils.getNativeExtension(extension));
        } else {
            requiresLogin();
            String downloadUrl;
            // Federated accounts are sent to the download action on their own server's web URL,
            // and other accounts to this server's URL.
            if (account.isFederatedAccount()) {
                downloadUrl = account.getServer().getWebUrl() + ClientRequests.toActionPath(request, "download");
            } else {
                downloadUrl = getURL(ClientRequests.toActionPath(request, "download"));
            }
            response.sendRedirect(downloadUrl);
        }
        response.addHeader("Access-Control-Allow-Headers", "*");
    }

    /**
     * The ONLYOFFICE counterpart of resolveOrCreateFile. It builds "<dir>/<name>.<ext>" relative
     * to the request directory or the folder base and returns it if it is on disk; otherwise it
     * creates the file from the template for that extension. Returns null when creating or
     * touching the file fails with IOException, which the caller reports as 404.
     */
    private FileInfo getOrCreateDocument(Folder folder, FileInfo fileInfo,
        String fileName, String fileExt, Account account) {
        Reject.ifNull(folder, "Folder");

        FileInfo baseDirectory = null != fileInfo
            ? fileInfo.getDirectory() : folder.getBaseDirectoryInfo();
        String fileDir =
            Util.removeLastSlashFromURI(baseDirectory.getRelativeName());
        if (StringUtils.isNotBlank(fileDir)) {
            fileDir = fileDir + "/";
        }

        FileInfo cloneFileInfo = FileInfoFactory.lookupInstance(
            folder.getInfo(), fileDir + fileName + "." + fileExt);
        Path path = cloneFileInfo.getDiskFile(getController().getFolderRepository());

        FileInfo writable;
        if (Files.exists(path)) {
            writable = cloneFileInfo;
        } else {
            // Only a new document requires read-write permission; opening an existing one relies
            // on the caller's read check.
            requiresPermission(FolderPermission.readWrite(folder.getInfo()));

            writable = FileInfoFactory
                .newFile(folder, path, cloneFileInfo.getOID(),
                    getController().getMySelf().getInfo(), account.createInfo(),
                    cloneFileInfo.getHashes(), false,
                    cloneFileInfo.getTags());
            Util.copyResourceTo("documents/new." + fileExt.toLowerCase(), null,
                path, false, false);

            try {
                if (!Files.exists(path)) {
                    Files.createFile(path);
                }
                // Change date to see new content
                Files.setLastModifiedTime(path, FileTime
                    .fromMillis(System.currentTimeMillis()));
            } catch (IOException e) {
                logWarning(folder + ": Unable to create new file "
                    + cloneFileInfo + ". " + e);
                return null;
            }
            // Registers the created file with the folder; an existing file is returned above
            // without a rescan.
            folder.scanChangedFile(
                writable);
        }
        return writable;
    }

    /**
     * Fills the Velocity context for the ONLYOFFICE editor template, in this order: permissions
     * and download flags first, then 403 if the file is unreadable, then document lookup or
     * creation. Last comes a session in COLLABORATIVE_EDIT or USER_VIEW mode, whose id is embedded
     * in the backend URL.
     */
    private void putOnlyOfficeContext(HttpServletRequest request,
        HttpServletResponse response, Account account, String fileName,
        String fileExt) throws IOException {
        // The license file update runs through the IO provider rather than inline, and is skipped
        // for accounts that are not valid.
        if (account.isValid()) {
            getController().getIOProvider().startIO(
                () -> new OnlyOfficeLicenser(getController()).updateOnlyOfficeLicenseFile(account));
        }

        RequestContext context = RequestContext.of(request);
        Folder folder = context.getFolder();
        FileInfo folderFileInfo = context.getFileInfo();
        if (folder == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        FileLink fileLink = resolveFileLink(request, folderFileInfo);
        // Read access comes from the account or the link. Write access here uses
        // hasWritePermissions, while the WOPI path uses hasReadWritePermissions.
        boolean isOnPermissions = account.hasReadPermissions(folder.getInfo());
        boolean canWrite = account.hasWritePermissions(folder.getInfo());

        if (fileLink != null) {
            String pin = ClientRequests.getPin(request);
            isOnPermissions |= fileLink.hasReadPermissions(getController(), context.getFolderInfo(), context.getPath(), pin);
            canWrite |= fileLink.hasWritePermissions(getController(), context.getFolderInfo(), context.getPath(), pin);
            // With a link, downloads are offered only when its download limit is non-zero; without
            // a link they are offered by default.
            getContext().put("fileDownload", fileLink.getMaxDownloads() != 0);
        } else
            getContext().put("fileDownload", true);

        // Disable download button if accessed through a token
        boolean hasCsrf = ClientRequests.isApiRequest(request) && request.getParameter("Token") != null;
        // A request with downloads disabled, or an API request carrying a Token parameter,
        // overrides the flags above and hides the download button.
        if (ClientRequests.isDownloadDisabled(request) || hasCsrf)
            getContext().put("fileDownload", false);

        if (!isOnPermissions) {
            // No permission
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }

        FileInfo fileInfo = getOrCreateDocument(folder, folderFileInfo, fileName,
            fileExt,
            account);
        if (null == fileInfo) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        // Write access from the account or the link selects collaborative editing; otherwise a
        // view session is opened.
        var mode = canWrite ? OnlyOfficeSession.Type.COLLABORATIVE_EDIT : OnlyOfficeSession.Type.USER_VIEW;

        final OnlyOfficeSession onlyOfficeSession = getDAOProvider().getOnlyOfficeSessionDAO()
            .createSession(mode, account, fileInfo);

        String baseUrl = null;
        String federatedToken = null;
        String csrfToken = null;
        // For federated accounts, the remote server's URL becomes the base URL, and the CSRFToken
        // parameter and the Token request header are forwarded to the template. For other accounts
        // this method does not set these keys.
        if (account.isFederatedAccount()) {
            // align baseUrl to server url
            baseUrl = account.getServer().getWebUrl();
            getContext().put("baseURL", baseUrl);
            // transfer CSRF token
            csrfToken = request.getParameter("CSRFToken");
            getContext().put("CSRFToken", csrfToken);
            // transfer federation token
            federatedToken = request.getHeader("Token");
            getContext().put("federatedToken", federatedToken);
        }
        String token = request.getParameter("Token");
        getContext().put("token", token);
        getContext().put("provider", "OnlyOffice");
        getContext().put("ooSessionId", onlyOfficeSession.getId());
        getContext().put("ooSessionTimeout", OnlyOfficeUtils.getSessionTimeout(getController()));
        getContext().put("ooUrl", OnlyOfficeUtils.getURL(getController(), account));
        // The backend URL has the form "<baseURL>/onlyoffice/<base64 folder id>/<session id>". It
        // reads baseURL from the context, which this method sets only for federated accounts.
        String serverBaseUrl = String.format("%s/onlyoffice/%s/%s",
            getContext().get("baseURL"),
            VelocityTools.base64Encode(folder.getId()),
            onlyOfficeSession.getId());
        getContext().put("ooBackendUrl", serverBaseUrl);
        getContext().put("ooEditorMode", onlyOfficeSession.getType().toString());
        getContext().put("fileEdit", canWrite);
        getContext().put("account", account);
        getContext().put("fileName", fileInfo.getFilenameOnly());
        getContext().put("fileExt", fileExt);
    }

    /**
     * Renders a file in an iframe. It uses the request's target file, or the folder's base
     * directory when there is none, asks FolderService for its download link and substitutes that
     * link for %URL% in the viewer URL.
     */
    private void putIframeContent(HttpServletRequest request,
        String src) {
        Folder folder = RequestContext.of(request).getFolder();
        FileInfo fileInfo =  RequestContext.of(request).getTargetInfo();
        if (fileInfo == null) fileInfo = folder.getBaseDirectoryInfo();
        final FolderService folderService = getService(FolderService.class);
        String downloadLink = folderService.getDownloadLink(fileInfo);
        getContext().put("content",
            IFRAME_TEMPLATE.replace("%SRC%", src.replace("%URL%", downloadLink)));
    }

    private void openInMsOffice(HttpServletRequest request) {
        // The configured MS Office viewer URL serves as the iframe source template.
        String src = InlineViewProvider.MS_OFFICE
            .getConfigValue(getController(), InlineViewProvider.ConfigEntryType.URL);
        putIframeContent(request, src);
    }

    private void openInGoogleDocs(HttpServletRequest request) {
        // The configured Google Docs viewer URL serves as the iframe source template.
        String src = InlineViewProvider.GOOGLE_DOCS
            .getConfigValue(getController(), InlineViewProvider.ConfigEntryType.URL);
        putIframeContent(request, src);
    }
}
