/*
 * Derives folder, file and file-link details from one HTTP request and caches them for the rest of
 * that request. forRequest and forServletRequest keep one instance per request as a request
 * attribute, so every caller shares its lazily filled fields. getFolderId resolves the folder
 * through file links, session and token lookups, fixed URI prefixes, query parameters and a
 * decoded URI segment. getRelativePath cuts the servlet and folder segments off the URI, and
 * findFile combines both into a FileInfo. Paths naming the system directory and refused folders
 * yield null from findFile and findFolder, with a warning logged.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.OnlyOfficeSession;
import de.prinonor.powerfolder.domain.WOPIToken;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.relay.ClusterProxyFilter;
import de.prinonor.powerfolder.server.web.security.SessionFilter;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.PathUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * Context scoped access to some request props.
 *
 */
public class RequestContext extends PFComponent {

    /**
     * The class name as attribute key means one shared context per request object.
     */
    private static final String ATTRIBUTE_KEY = RequestContext.class
        .getName();
  
    private static final String API_PREFIX = "api";
    private static final String WAPI_PREFIX = "wapi";
    private static final String ID_PARAMETER = "ID";

    /**
     * All fields below cache per-request results; reset clears folderId, file and fileLink but
     * leaves fileRefused as it is.
     */
    private HttpServletRequest request;
    private String folderId;
    private FileInfo file;
    /**
     * Once true, findFile skips resolution and returns the cached file field.
     */
    private boolean fileRefused;
    private FileLink fileLink;

    private RequestContext(Controller controller, HttpServletRequest request) {
        super(controller);
        this.request = request;
    }

    public void reset() {
        folderId = null;
        file = null;
        fileLink = null;
    }

    /**
     * The caller supplies the controller here, unlike forServletRequest; it is checked only when a
     * new context has to be created.
     */
    public static RequestContext forRequest(Controller controller, HttpServletRequest request) {
        RequestContext ctx = (RequestContext) request.getAttribute(ATTRIBUTE_KEY);
        if (ctx == null) {
            Reject.ifNull(controller, "Controller not found on request as attribute "
                    + "SessionFilter.CONTROLLER_ATTRIBUTE_NAME");

            ctx = new RequestContext(controller, request);
            request.setAttribute(ATTRIBUTE_KEY, ctx);
        }
        return ctx;
    }

    public static RequestContext forServletRequest(HttpServletRequest request) {
        RequestContext ctx = (RequestContext) request.getAttribute(ATTRIBUTE_KEY);
        if (ctx == null) {
            // The controller is read from the request as placed there by SessionFilter.
            Controller controller = SessionFilter.getController(request);
            Reject.ifNull(controller, "Controller not found on request as attribute "
                + "SessionFilter.CONTROLLER_ATTRIBUTE_NAME");

            ctx = new RequestContext(controller, request);
            request.setAttribute(ATTRIBUTE_KEY, ctx);
        }
        return ctx;
    }

    /**
     * @return the Folder or null.
     */
    public final Folder getFolder() {
        // Not cached: the id is cached, but the repository lookup runs on every call.
        return findFolder(getFolderId());
    }

    /**
     * @return getSubFolder(mount), else getFolder(); null without folder.
     */
    public Folder getPathFolder(boolean mount) {
        Folder subFolder = getSubFolder(mount);
        return subFolder != null ? subFolder : getFolder();
    }

    /**
     * @return getFolder() if it is a sub-folder, else its deepest sub-folder that holds
     *         getRelativePath() (mounted first if asked); null if there is none.
     */
    public Folder getSubFolder(boolean mount) {
        Folder folder = getFolder();
        String path = getRelativePath();
        // A folder that is itself a sub-folder is returned unchanged, and so is a missing folder
        // (null).
        if (folder == null || folder.getInfo().isSubFolder()) {
            return folder;
        }
        if (StringUtils.isBlank(path)) {
            return null;
        }
        FolderInfo sub = FolderInfo.findEnclosingSubFolder(DAOProvider.getInstance(getController())
            .getFolderInfoDAO().getSubFolders(folder.getInfo()), folder.getInfo(), path);
        // Mounting happens only on request and only when the sub-folder is not loaded; the lookup
        // on the return line then sees the mounted folder.
        if (sub != null && mount && sub.getFolder(getController()) == null) {
            Server.getInstance(getController()).getFolderMounter().mountFolder(sub);
        }
        return sub != null ? sub.getFolder(getController()) : null;
    }

    public final String getFolderId() {
        String folderId = resolveFolderId();
        if (isFiner() && StringUtils.isNotBlank(folderId)
            && !folderId.startsWith("[")) // Avoid meta foler id's
        {
            logFiner(request.getRequestURI() + " => " + folderId);
        }
        return folderId;
    }

    private String resolveFolderId() {
        // A blank cached id counts as unresolved, so resolution starts over.
        if (StringUtils.isNotBlank(folderId)) {
            return folderId;
        }
        // Order of sources: file link, session, token, fixed URI prefixes, query parameters, then
        // a URI segment; the first non-blank result is cached.
        if (hasFileLink()) {
            FileLink fl = getFileLink();
            if (isFiner()) {
                logFiner("Got filelink: " + fileLink);
            }
            if (fl != null) {
                folderId = fl.getFolderInfo().getId();
                return folderId;
            }
        }

        if (isOnlyOfficeRequest()) {
            OnlyOfficeSession session = getOnlyOfficeSession();
            if (session != null) {
                folderId = session.getFolderID();
                return folderId;
            }
        }

        if (isWopiRequest()) {
            WOPIToken token = WOPIToken.resolve(getController(), request);
            // Unlike the branches above this does not return; the token's id stays in folderId and
            // is returned at the first non-blank check below, unless a prefix check returns null
            // before it.
            folderId = token != null ? token.getFolderId() : null;
        }

        String uri = request.getRequestURI();

        // These URIs never carry a folder, so no id is derived for them.
        for (String path : ClusterProxyFilter.NON_PROXIED_URIS) {
            if (uri.startsWith(path)) {
                return null;
            }
        }

        // Admin and account pages have no folder context.
        if (uri.startsWith("/admin/log")
            || uri.startsWith("/admin/dashboard")
            || uri.startsWith("/admin/account")
            || uri.startsWith("/admin/account.edit")
            || uri.startsWith("/admin/folder")
            || uri.startsWith("/admin/license")
            || uri.startsWith("/admin/preferences")
            || uri.startsWith("/api/accounts")
            || uri.startsWith("/wapi/accounts"))
        {
            return null;
        }
        if (uri.startsWith("/api/folders")) {
            // The ID parameter replaces any earlier value, so a missing parameter leaves folderId
            // null here.
            folderId = request.getParameter(ID_PARAMETER);
        }

        if (StringUtils.isNotBlank(folderId)) {
            return folderId;
        }

        if (uri.startsWith("/wapi/folders")) {
            String encodedFolderId = request.getParameter("folderID");
            if (StringUtils.isNotBlank(encodedFolderId)) {
                // On folder calls of this prefix the folderID parameter carries the id
                // Base64-encoded.
                folderId = VelocityTools.base64Decode(encodedFolderId);
            }
        }

        if (StringUtils.isNotBlank(folderId)) {
            return folderId;
        }

        String encodedFolderNameOrId = null;
        // Tokens skip an optional "m" plus the segment after it, or an "api"/"wapi" prefix plus
        // the servlet name, or just the first segment, so the next token is the folder name or id.
        // Example: "/api/<servlet>/<id>/x" and "/m/<servlet>/<id>" both yield <id>.
        StringTokenizer tok = new StringTokenizer(uri, "/");
        if (tok.hasMoreTokens()) {
            String first = tok.nextToken();

            // Jump over mobile detection part
            if ("m".equalsIgnoreCase(first) && tok.hasMoreTokens()) {
                tok.nextToken();
            }

            if ((API_PREFIX.equalsIgnoreCase(first) || WAPI_PREFIX
                .equalsIgnoreCase(first)) && tok.hasMoreTokens())
            {
                tok.nextToken();
            }
        }
        if (tok.hasMoreTokens()) {
            String nameOrID = tok.nextToken();
            // WebDAV URIs carry a URL-encoded folder name. It is mapped to an id only when neither
            // the repository nor the DAO knows it as an id and an account is logged in; otherwise
            // the segment yields no id and the parameters below decide.
            if (uri.startsWith("/webdav")) {
                String decodedName;
                try {
                    decodedName = URLDecoder.decode(nameOrID,
                        "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    decodedName = nameOrID;
                }
                if (getController().getFolderRepository().getFolder(
                    decodedName) == null
                    && DAOProvider.getInstance(getController()).getFolderInfoDAO()
                        .findByID(decodedName) == null
                    && AuthSupport.getCurrentAccount() != null)
                {
                    // Folder name of offline folder
                    FolderInfo fi = findFolderInfo(
                        getController(), AuthSupport.getCurrentAccount(), decodedName);
                    encodedFolderNameOrId = fi != null
                        ? fi.getId() : null;
                }
            } else {
                // The segment may have lost its Base64 padding, so two "=", then one, then none
                // are tried. The first attempt that does not throw wins; if all throw, the raw
                // segment is taken as the id.
                try {
                    encodedFolderNameOrId = VelocityTools.base64Decode(nameOrID
                            + "==");
                } catch (Exception e2) {
                    try {
                        encodedFolderNameOrId = VelocityTools.base64Decode(nameOrID
                                + "=");
                    } catch (Exception e) {
                        try {
                            encodedFolderNameOrId = VelocityTools.base64Decode(nameOrID);
                        } catch (Exception ex) {
                            encodedFolderNameOrId = nameOrID;
                        }
                    }
                }
            }
        }
        // Replaces any earlier value, including one set by the webdav or token steps but not
        // returned.
        folderId = encodedFolderNameOrId;
        if (StringUtils.isBlank(folderId)) {
            // Parameter fallbacks under both spellings when the URI gave nothing.
            folderId = request.getParameter("folderID"); // Brute force
        }

        if (StringUtils.isBlank(folderId)) {
            folderId = request.getParameter("FolderID"); // Brute force
        }
        return folderId;
    }

    public boolean hasFileLink() {
        if (fileLink != null) {
            return true;
        }
        // A cached link always counts. The third test is contains, not startsWith, so any URI with
        // "/fi" anywhere, such as one beginning "/files", qualifies; getFileLink then filters by
        // id format.
        return request.getRequestURI().startsWith("/dl")
            || request.getRequestURI().startsWith("/getlink")
            || request.getRequestURI().contains("/fi");
    }

    public FileLink getFileLink() {
        if (fileLink != null) {
            return fileLink;
        }
        if (!hasFileLink()) {
            return null;
        }

        String requestURI = request.getRequestURI();
        String fileLinkId;
        if (requestURI.startsWith("/api/filelink")) {
            // Form "/api/filelink/<id>": removing the prefix leaves the id.
            fileLinkId = requestURI.replace("/api/filelink/", "");
        } else {
            // Takes the second segment, e.g. "/dl/<id>/name" gives <id>; without a slash after it,
            // the id runs to the end of the URI.
            int nextSlash = requestURI.indexOf("/", 2);
            int endSlash = requestURI.indexOf("/", nextSlash + 1);
            if (endSlash < 0) {
                endSlash = requestURI.length();
            }
            fileLinkId = requestURI.substring(nextSlash + 1, endSlash);
        }
        // A segment that is not a link id, or is the literal "filelink", yields null and nothing
        // is cached, so later calls repeat this parsing.
        if (!IdGenerator.isFileLinkId(fileLinkId)
            || fileLinkId.equals("filelink"))
        {
            return null;
        }

        // A DAO miss stays null and is not cached either.
        fileLink = DAOProvider.getInstance(getController()).getFileLinkDAO()
            .findByID(fileLinkId);

        return fileLink;
    }

    public boolean isOnlyOfficeRequest() {
        return request.getRequestURI().startsWith("/onlyoffice");
    }

    public boolean isWopiRequest() {
        return request.getRequestURI().startsWith("/wopi/files");
    }

    private OnlyOfficeSession getOnlyOfficeSession() {
        if (!isOnlyOfficeRequest()) {
            return null;
        }
        String key = extractOnlyOfficeKey(request);
        return DAOProvider.getInstance(getController()).getOnlyOfficeSessionDAO().findByID(key);
    }

    // Takes the part of the path info after its first segment, if there is one.
    private String extractOnlyOfficeKey(HttpServletRequest request) {
        // Example: path info "/a/b/c" gives key "b/c"; "/b" gives "b", since a single segment has
        // no slash after it.
        String key = request.getPathInfo().substring(1);
        int idx2 = key.indexOf('/');
        if (idx2 > 0) {
            key = key.substring(idx2 + 1);
        }
        return key;
    }

    /**
     * @return the FileInfo from the folder or null.
     */
    public final FileInfo getFile() {
        // Returns the folder's own FileInfo for the resolved one, or null when the folder does not
        // have it.
        if (getFolder() == null) {
            return null;
        }
        FileInfo fileInfo = findFile();
        if (fileInfo == null) {
            return null;
        }
        return getFolder().getFile(fileInfo);
    }

    public final FileInfo findFile() {
        if (file == null && !fileRefused) {
            // Checked on the requested path first, then on the resolved name, because a file link
            // can lead to a different path than the URI shows.
            if (isRefusedPath(getRelativePath())) {
                fileRefused = true;
                return null;
            }
            FileInfo result = resolveFile();
            if (result != null && isRefusedPath(result.getRelativeName())) {
                fileRefused = true;
                file = null;
                return null;
            }
            return result;
        }
        return file;
    }

    public boolean isRefusedPath(String relPath) {
        // Paths outside the system directory pass silently; only refusals are logged.
        if (!PathUtils.isInSystemSubDir(relPath)) {
            return false;
        }
        Account account = AuthSupport.getCurrentAccount();
        // Control characters become '?' so a crafted path cannot break the log line.
        logWarning(relPath.replaceAll("\\p{Cntrl}", "?")
                + ": Refused for "
                + (account != null ? account.getUsername() : "anonymous")
                + ", names the system directory");
        return true;
    }

    /**
     * Checks the URI and each query value; values are not percent-decoded, only '+' becomes a
     * space, and parameters without '=' are skipped.
     */
    public boolean isRefusedRequest() {
        if (isRefusedPath(request.getRequestURI())) {
            return true;
        }
        String queryString = request.getQueryString();
        if (StringUtils.isBlank(queryString)) {
            return false;
        }
        for (String queryParameter : queryString.split("&")) {
            int index = queryParameter.indexOf('=');
            if (index >= 0) {
                String queryParameterValue = queryParameter.substring(index + 1)
                    .replace('+', ' ');
                if (isRefusedPath(queryParameterValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return the file info for the current exact context.
     */
    private FileInfo resolveFile() {
        try {
            // If request for filelink do filelink.
            if (hasFileLink()) {
                FileLink fl = getFileLink();
                if (isFiner()) {
                    logFiner("Got filelink: " + fl);
                }
                // Only process if it links to the file directly. Is a path does 
                // not match (e.g. "iso/123/test.jpg") - fall back folder lookup
                // and file lookup (known as /{folderId}/{path})
                if (fl != null && (isLinkPathMatch(fl) || isDirPath(getRelativePath())))
                {
                    file = fl.getFileInfo(getController());
                    return file;
                }
                
                if (StringUtils.isNotBlank(getRelativePath()) && !isDirPath(getRelativePath())) {
                    String path;
                    if (fl != null) {
                        String filLinkPath = fl.getRelativeName();
                        String requestedPath = getRelativePath();
                        // Example: link path "docs" with request "docs/a.txt" uses "docs/a.txt";
                        // request "other.txt" falls back to "docs". A link with a blank path
                        // accepts any request path.
                        if (StringUtils.isBlank(filLinkPath)
                            || requestedPath.equals(filLinkPath)
                            || requestedPath.startsWith(filLinkPath + "/"))
                        {
                            // Take it. Someone requested a ditectory OR a file
                            // inside the directory.
                            path = requestedPath;
                        } else {
                            // The link is actually not linking to this file!
                            path = filLinkPath;
                        }
                    } else {
                        path = getRelativePath();
                    }
                    // Null here means the path would leave the folder.
                    path = PathUtils.normalizePath(path);
                    if (path == null) {
                        logFine("Invalid path (escape attempt) in request: " + request.getRequestURI());
                        return null;
                    }

                    FolderInfo fi;
                    if (fl != null) {
                        fi = fl.getFolderInfo();
                    } else {
                        Folder f = getFolder();
                        fi = f != null ? f.getInfo() : null;
                    }
                    if (fi == null) {
                        logFine("Folder not found: " + request.getRequestURI());
                        return null;
                    }
                    file = FileInfoFactory.lookupInstance(fi, path);
                    return file;
                }
            }
        } catch (Exception e) {
            logWarning("Problem with filelink @ " + request.getRequestURI()
                + ": " + e, e);
        }

        // Plain lookup: folder from the resolved id plus the relative path.
        try {
            Folder folder = getFolder();
            if (folder == null) {
                logFine("Folder not found: " + request.getRequestURI());
                return null;
            }
            String path = PathUtils.normalizePath(getRelativePath());
            if (path == null) {
                logFine("Invalid path (escape attempt) in request: " + request.getRequestURI());
                return null;
            }
            file = FileInfoFactory.lookupInstance(folder.getInfo(), path);
            return file;
        } catch (Exception e) {
            // The original exception appears only as text in the message, not as the cause.
            throw new RuntimeException("Problems while getting file for URI: "
                + request.getRequestURI() + ". " + e);
        }
    }

    private boolean isLinkPathMatch(FileLink fl)
            throws UnsupportedEncodingException {
        // A suffix match, e.g. link "a/b/c.txt" matches request path "c.txt".
        return StringUtils.isNotBlank(fl.getRelativeName())
            && fl.getRelativeName().endsWith(
                URLDecoder.decode(getRelativePath(), "UTF-8"));
    }

    private boolean isDirPath(String relPath) {
        return relPath.endsWith(".dir");
    }

    /**
     * @return the path relative to the folder (including the file).
     */
    public String getRelativePath() {
        // URI
        // /{folderid}/{fullpath-including-filename}

        String uri = request.getRequestURI().replaceAll("\\+", "%2b");

        // 0) Strip starting seperator
        if (uri.startsWith("/")) {
            uri = uri.substring(1);
        }

        // 1) Strip first path segment
        int startIdx = uri.indexOf('/') + 1;

        // 2) Maybe strip "/api" or "/wapi"
        if (uri.startsWith("api") || uri.startsWith("wapi")) {
            // With a prefix the servlet name is also skipped: "api/folders/ID/x" gives startIdx 12
            // and returns "x".
            startIdx = uri.indexOf('/', startIdx + 1) + 1;
            if (startIdx == 0) {
                // "api/<servlet>" without a folder segment: no path
                return "";
            }
        }

        // 3) Strip folderid.
        int endIdx = uri.indexOf('/', startIdx + 1) + 1;

        // A URI ending at the folder segment has an empty relative path.
        if (endIdx == 0) {
            // No sub path.
            endIdx = uri.length();
        }

        // Cuts at the last '?' if one is present; otherwise the path runs to the end.
        int endParamIdx = uri.lastIndexOf('?');
        if (endParamIdx == -1)
            endParamIdx = uri.length();

        try {
            return URLDecoder.decode(uri.substring(endIdx, endParamIdx), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Should not happen.
            throw new RuntimeException(e);
        }
    }

    private Folder findFolder(String id) {
        if (StringUtils.isBlank(id)) {
            return null;
        }
        // Refused folders are treated as absent, so every getter built on getFolder returns null
        // for them.
        if (isRefusedFolder(id)) {
            return null;
        }
        return getController().getFolderRepository().getFolder(id);
    }

    /**
     * Check whether the folder is the system folder or a subfolder. For access
     * to files in those folders (including API access) is forbidden.
     */
    public boolean isRefusedFolder(String folderId) {
        if (StringUtils.isBlank(folderId)) {
            return false;
        }

        // Never block access to meta folders.
        if (!FolderInfoFactory.lookupInstance(folderId).isMetaFolder()) {
            Folder folder = getController().getFolderRepository().getFolder(folderId);
            DirectoryInfo dir = folder != null ? folder.getInfo().getLocation() : null;
            if (dir == null || !PathUtils.isInSystemSubDir(dir.getRelativeName())) {
                return false;
            }
        }

        Account account = AuthSupport.getCurrentAccount();
        logWarning(folderId.replaceAll("\\p{Cntrl}", "?")
                + ": Refused for "
                + (account != null ? account.getUsername() : "anonymous")
                + ", a folder in the system directory");
        return true;
    }

    /**
     * Tries to find available folderinfo for an existing account.
     * 
     * @return the found folderinfo or maybe null.
     */
    public static FolderInfo findFolderInfo(Controller controller,
        Account account, String encodedFolderNameOrId)
    {
        Reject.ifNull(account, "Account is null");

        // Double slashes collapse and one trailing slash is removed before matching.
        String folderNameOrId = encodedFolderNameOrId.replace("//", "/");
        if (folderNameOrId.endsWith("/")) {
            folderNameOrId = folderNameOrId.substring(0,
                folderNameOrId.length() - 1);
        }
        String folderId = "";
        try {
            // The input may also be a Base64-encoded id; decoding failure just leaves that match
            // unused.
            folderId = Base64.decodeString(folderNameOrId);
        } catch (Exception e) { // Is allowed to fail
        }

        // Loaded folders are searched first and returned only with read permission; then the
        // account's own folder list is searched without a further check. The first match wins.
        for (Folder folder : controller.getFolderRepository().getFolders()) {
            // ID?
            if (matchesFolder(folderNameOrId, folder.getInfo())
                || folder.getId().equals(folderId))
            {
                // Good, folder is available
                if (account.hasReadPermissions(folder.getInfo())) {
                    return folder.getInfo();
                }
            }
        }
        for (FolderInfo fi : account.getFolders()) {
            if (matchesFolder(folderNameOrId, fi)
                || fi.getId().equals(folderId))
            {
                return fi;
            }
        }

        return null;
    }

    private static boolean matchesFolder(String encodedFolderNameOrId,
                                         FolderInfo fi) {
        // Matches on either the name or the localized name, each trimmed.
        return namesMatch(encodedFolderNameOrId, fi.getName().trim()) ||
                namesMatch(encodedFolderNameOrId, fi.getLocalizedName().trim());
    }

    private static boolean namesMatch(String folderXName, String folderYName) {
        Reject.ifNull(folderXName, "folderXName");
        Reject.ifNull(folderYName, "folderYName");
        // Both names are normalised alike: '+', space, backslash and "//" become '_', then trim
        // and one trailing slash removed, compared ignoring case. Example: "My Docs" becomes
        // "My_Docs" and "my+docs" becomes "my_docs", which match.
        folderXName = StringUtils.replaceIfNecessary(folderXName, "+", "_");
        folderXName = StringUtils.replaceIfNecessary(folderXName, " ", "_");
        folderXName = StringUtils.replaceIfNecessary(folderXName, "\\", "_");
        folderXName = StringUtils.replaceIfNecessary(folderXName, "//", "_");
        folderXName = folderXName.trim();
        if (folderXName.endsWith("/")) {
            folderXName = folderXName.substring(0, folderXName.length() - 1);
        }

        folderYName = StringUtils.replaceIfNecessary(folderYName, "+", "_");
        folderYName = StringUtils.replaceIfNecessary(folderYName, " ", "_");
        folderYName = StringUtils.replaceIfNecessary(folderYName, "\\", "_");
        folderYName = StringUtils.replaceIfNecessary(folderYName, "//", "_");
        folderYName = folderYName.trim();
        if (folderYName.endsWith("/")) {
            folderYName = folderYName.substring(0, folderYName.length() - 1);
        }
        return folderXName.equalsIgnoreCase(folderYName);
    }
}
