/*
 * Works out, for one HTTP request, which folder, file link, OnlyOffice session and file the
 * request refers to. It reads the URI path, query parameters and database lookups to do so. The
 * get methods store one instance as a request attribute, so every caller handling the same request
 * shares its cached folderID, subDirPath, fileInfo and fileLink. getFolderID resolves the folder
 * from a file link first, then from an OnlyOffice session, then from API parameters, then from the
 * path segment after the servlet prefix. getFileInfo builds on that folder and on the file link to
 * name the file, and clearCaches makes the next getters recompute everything from the request.
 */
package de.prinonor.powerfolder.server.web.core;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.OnlyOfficeSession;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.relay.ClusterProxyFilter;
import de.prinonor.powerfolder.server.web.security.SessionFilter;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.Base64;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

public class RequestAnalyzer extends PFComponent {

    /**
     * Key under which the shared instance is stored on the request; using the class name keeps it
     * apart from other request attributes.
     */
    private static final String ATTRIBUTE_NAME = RequestAnalyzer.class.getName();
    private static final String API_URI_PREFIX = "api";
    private static final String WEB_API_URI_PREFIX = "wapi";
    private static final String FOLDER_ID_PARAM_NAME = "ID";

    private HttpServletRequest request;
    /**
     * Cached result of getFolderID0; a blank value counts as not yet resolved, so lookups that
     * yield nothing are repeated on each call.
     */
    private String folderID;
    /** The rest of the URI that named a sub-folder through its top folder, else null. */
    private String subDirPath;
    private FileInfo fileInfo;
    /**
     * Cached by getFileLink; once set, isPossibleFileLink answers true without looking at the URI.
     */
    private FileLink fileLink;

    private RequestAnalyzer(Controller controller, HttpServletRequest request) {
        super(controller);
        this.request = request;
    }

    /**
     * Only the derived results are reset; the request and controller stay bound, so the next
     * getter call re-derives its value from the same request.
     */
    public void clearCaches() {
        folderID = null;
        subDirPath = null;
        fileInfo = null;
        fileLink = null;
    }

    /**
     * When an instance is already stored on the request it is returned and the controller argument
     * is ignored; otherwise a new one is created with that controller and stored, so later calls,
     * including get(request), reuse it.
     */
    public static RequestAnalyzer get(Controller controller, HttpServletRequest request) {
        RequestAnalyzer ra = (RequestAnalyzer) request.getAttribute(ATTRIBUTE_NAME);

        if (ra == null) {
            Reject.ifNull(controller, "Controller not found on request as attribute SessionFilter.CONTROLLER_ATTRIBUTE_NAME");

            ra = new RequestAnalyzer(controller, request);
            request.setAttribute(ATTRIBUTE_NAME, ra);
        }

        return ra;
    }

    /**
     * Same as the other get, but takes the controller from SessionFilter when no instance is
     * stored yet, and fails through Reject when none is set on the request.
     */
    public static RequestAnalyzer get(HttpServletRequest request) {
        RequestAnalyzer ra = (RequestAnalyzer) request.getAttribute(ATTRIBUTE_NAME);
        if (ra == null) {
            Controller controller = SessionFilter.getController(request);
            Reject.ifNull(controller, "Controller not found on request as attribute SessionFilter.CONTROLLER_ATTRIBUTE_NAME");
            ra = new RequestAnalyzer(controller, request);
            request.setAttribute(ATTRIBUTE_NAME, ra);
        }
        return ra;
    }

    /**
     * Null when no folder ID can be resolved or the repository has no folder with that ID.
     */
    public final Folder getFolder() {
        return getFolderByID(getFolderID());
    }

    public final String getFolderID() {
        String fi = getFolderID0();

        // Avoid repeated logging, so report folderID only once
        if (isFiner() && StringUtils.isNotBlank(fi) && !fi.startsWith("[")) {
            logFiner(request.getRequestURI() + " => " + fi);
        }
        
        return fi;
    }

    /**
     * Tries the sources in a fixed order and returns at the first hit: cached value, file link,
     * OnlyOffice session, then URI parsing. Because the file link and the OnlyOffice session come
     * first, they win even on URIs that the later checks would reject.
     */
    private String getFolderID0() {
        if (StringUtils.isNotBlank(folderID)) {
            return folderID;
        }

        if (isPossibleFileLink()) {
            FileLink fl = getFileLink();
            if (isFiner()) {
                logFiner("Got filelink: " + fileLink);
            }
            if (fl != null) {
                folderID = fl.getFolderInfo().getId();
                return folderID;
            }
        }
        
        if (isOnlyOffice()) {
            OnlyOfficeSession onlyOfficeSession = getOnlyOfficeSession();
            if (onlyOfficeSession != null) {
                folderID = onlyOfficeSession.getFolderID();
                return folderID;
            }
        }

        String reqURI = request.getRequestURI();

        // Prioritize UIs
        for (String noProxyURI : ClusterProxyFilter.NON_PROXIED_URIS) {
            if (reqURI.startsWith(noProxyURI)) {
                return null;
            }
        }

        // Certain paths are not connected to folders.
        if (!reqURI.startsWith("/admin/log") && !reqURI.startsWith("/admin/dashboard")
                && !reqURI.startsWith("/admin/account") && !reqURI.startsWith("/admin/account.edit")
                && !reqURI.startsWith("/admin/folder") && !reqURI.startsWith("/admin/license")
                && !reqURI.startsWith("/admin/preferences") && !reqURI.startsWith("/" + API_URI_PREFIX + "/accounts")
                && !reqURI.startsWith("/" + WEB_API_URI_PREFIX + "/accounts")) {

            // FolderID Format: API
            if (reqURI.startsWith("/" + API_URI_PREFIX + "/folders")) {
                // Only /api/folders URIs take the ID from the plain ID parameter; for any other
                // URI folderID holds no non-blank value here, since such a value would have
                // returned at the top.
                folderID = request.getParameter(FOLDER_ID_PARAM_NAME);
            }

            if (StringUtils.isNotBlank(folderID)) {
                return folderID;
            }
            
            if (reqURI.startsWith("/" + WEB_API_URI_PREFIX + "/folders")) {
                // The wapi form carries the folder ID Base64-encoded in the folderID parameter, so
                // it is decoded before use.
                String folder64 = request.getParameter("folderID");
                if (StringUtils.isNotBlank(folder64)) {
                    folderID = VelocityTools.base64Decode(folder64);
                }
            }
            
            if (StringUtils.isNotBlank(folderID)) {
                return folderID;
            } 
            
            // FolderID Format: WEBDAV || NON-API
            String tempFolderID = null;
            // The first segment names the servlet and is always consumed; after m, api or wapi one
            // more segment is skipped. So for /api/folders/X/doc.txt the next token is X, and for
            // /dl/X/doc.txt it is X as well.
            StringTokenizer nizer = new StringTokenizer(reqURI, "/");
            if (nizer.hasMoreTokens()) {
                String t = nizer.nextToken();
                if ("m".equalsIgnoreCase(t) && nizer.hasMoreTokens()) {
                    nizer.nextToken();
                }
                if ((API_URI_PREFIX.equalsIgnoreCase(t) || WEB_API_URI_PREFIX.equalsIgnoreCase(t)) && nizer.hasMoreTokens()) { // api / wapi
                    nizer.nextToken();
                }
            }
            if (nizer.hasMoreTokens()) {
                String folderID64 = nizer.nextToken();
                // WebDAV paths name the folder by its URL-encoded name instead of an encoded ID.
                if (reqURI.startsWith("/webdav")) {
                	String folderName;
        			try {
						folderName = URLDecoder.decode(folderID64, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						folderName = folderID64;
					}
                    // Use folder NAME rather than id.
                    // Check if this folder is mounted.
                    boolean mounted = getController().getFolderRepository().getFolder(folderName) != null;
                    if (!mounted) {

                        // Not mounted. If it has a hoster, use that.
                        ServerInfo hoster = DAOProvider.getInstance(getController()).getFolderSettingsDAO().findHoster(folderName);
                        if (hoster == null && WebSession.get() != null) {

                            // No hoster, so look the folder up for the
                            // account of the web session.
                            FolderInfo folderInfo = getFolderForWebDAV(getController(), WebSession.get(), folderName);
                            tempFolderID = folderInfo != null ? folderInfo.getId() : null;
                        }
                    }

                } else {
                    // Tries the segment with two, then one, then no '=' of padding appended, and
                    // falls back to the raw segment when all three decodings throw.
                    try {
                        tempFolderID = VelocityTools.base64Decode(folderID64 + "==");
                    } catch (Exception e) {
                        try {
                            tempFolderID = VelocityTools.base64Decode(folderID64 + "=");
                        } catch (Exception e1) {
                            try {
                                tempFolderID = VelocityTools.base64Decode(folderID64);
                            } catch (Exception e2) {
                                tempFolderID = folderID64;
                            }
                        }
                    }
                }
            }
            
            // Check if it's a folder share subfolder
            if (tempFolderID != null && ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED.getValueBoolean(getController()) && nizer.hasMoreTokens()) {
                String relativeName = "";
                while (nizer.hasMoreTokens()) {
                    relativeName += nizer.nextToken();
                    relativeName += "/";
                }
                // The loop appends a slash after every token, so tokens a and b first give a/b/,
                // and this step turns that into a/b.
                relativeName = Util.removeLastSlashFromURI(relativeName);
                FolderInfo topLevelFolder = FolderInfoFactory.lookupInstance(tempFolderID);
                // We need to resolve it
                FileInfo subDirFileInfo = FileInfoFactory.lookupInstance(topLevelFolder, relativeName);
                // Re-call to get the "resolved" type
                subDirFileInfo = subDirFileInfo.getLocalFileInfo(getController().getFolderRepository());
                if (subDirFileInfo != null && subDirFileInfo.isDiretory()) {
                    Folder subFolder = getController().getFolderRepository().getSubFolder((DirectoryInfo) subDirFileInfo);
                    if (subFolder != null) {
                        tempFolderID = subFolder.getId();
                        // Set only together with the sub-folder ID, so that withoutSubDirPath can
                        // strip this part from later relative names.
                        subDirPath = relativeName;
                        logInfo("Access to subdir folder: " + subFolder);
                    }
                }
                
            }
            
            folderID = tempFolderID;
            
            // These parameter fallbacks are consulted only when path parsing gave nothing; the two
            // spellings are tried in turn, and whatever results is cached.
            if (StringUtils.isBlank(folderID)) {
                // Drag / Drop Upload:
                folderID = request.getParameter("folderID");
            }

            if (StringUtils.isBlank(folderID)) {
                // Upload
                folderID = request.getParameter("FolderID");
            }
            
            return folderID;
        }

        // Reached for the excluded admin and account URIs; nothing is cached, so the checks repeat
        // on the next call.
        return null;
    }

    /**
     * @return the URI path without the rest that named a sub-folder through its top folder, so
     *         that a path taken from it is relative to the folder of the request.
     */
    public final String withoutSubDirPath(String uriPath) {
        // Called for its side effect: resolving the folder sets subDirPath when the URI named a
        // sub-folder. For example, with subDirPath a/b the path x/a/b gives x/, while a path not
        // ending in a/b is returned unchanged.
        getFolderID();
        return subDirPath != null && uriPath.endsWith(subDirPath)
            ? uriPath.substring(0, uriPath.length() - subDirPath.length()) : uriPath;
    }

    /**
     * @return if this <code>HttpServletRequest</code> contains a possible link
     *         ID
     */
    public boolean isPossibleFileLink() {
        // A link found earlier settles the answer without checking the URI.
        if (fileLink != null) {
            return true;
        }
        // The /fi test matches anywhere in the URI, so /api/filelink/... and any other URI
        // containing /fi also count; the answer only gates the database lookup in getFileLink.
        return request.getRequestURI().startsWith("/dl")
            || request.getRequestURI().startsWith("/getlink")
            || request.getRequestURI().startsWith(WebInterfaceJetty.FILE_UPLOAD_SHORT_URI + "/")
            || request.getRequestURI().contains("/fi");
    }

    /**
     * @return the <code>FileLink</code> parsed from the current request, or
     *         null if none exist.
     */
    public FileLink getFileLink() {
        if (fileLink != null) {
            return fileLink;
        }

        if (!isPossibleFileLink()) {
            return null;
        }

        // "/dl/memberID/fileInfFoID/filename"
        // "/dl/{instanceID.memberID}/ID/fileInfFoID"
        // "/fi/ID/{instanceID.memberID}/fileInfFoID/filename"
        String reqURI = request.getRequestURI();
        
        String id;
        // This branch is reached because /api/filelink contains /fi; everything after the prefix
        // is taken as the ID, so /api/filelink/abc gives abc.
        if (reqURI.startsWith("/api/filelink")) {
            id = reqURI.replace("/api/filelink/", "");
        } else {
            // In the other forms the ID is the second path segment. For /dl/abc/file.txt, the
            // search from index 2 skips the leading slash and gives i = 3, then x = 7, so the ID
            // is abc; with no third slash the ID runs to the end of the URI.
            int i = reqURI.indexOf("/", 2);
            int x = reqURI.indexOf("/", i + 1);
            if (x < 0) {
                x = reqURI.length();
            }
            id = reqURI.substring(i + 1, x);
        }

        // A null result leaves the field null, so the lookup runs again on the next call.
        fileLink = DAOProvider.getInstance(getController()).getFileLinkDAO().findByID(id);
        return fileLink;
    }
    
    public boolean isOnlyOffice() {
        return request.getRequestURI().startsWith("/onlyoffice");
    }
    
    private OnlyOfficeSession getOnlyOfficeSession() {
        if (!isOnlyOffice()) {
            return null;
        }
        String sessionID = getOnlyOfficeSessionID(request);
        return DAOProvider.getInstance(getController()).getOnlyOfficeSessionDAO().findByID(sessionID);
    }
    
    /**
     * Extracts the sessionID from the path info of the request, skipping the
     * first path segment if there is more than one.
     */
    private String getOnlyOfficeSessionID(HttpServletRequest req) {
        // Only the first segment after the leading slash is dropped, and only when more follow:
        // /a/b/c gives b/c, while /b gives b.
        String sessionID = req.getPathInfo().substring(1); // Strip first '/'
        int nextSlash = sessionID.indexOf('/'); 
        if (nextSlash > 0) {
            sessionID = sessionID.substring(nextSlash + 1); // +1 to strip off '/'
        }
        return sessionID;
    }

    /**
     * Maps the request's FileInfo to the folder's own entry through Folder.getFile; returns null
     * when either the folder or the file info cannot be resolved.
     */
    public final FileInfo getLocalFileInfo() {
        if (getFolder() == null) {
            return null;
        }

        FileInfo fileInfo = getFileInfo();
        if (fileInfo == null) {
            return null;
        }
        return getFolder().getFile(fileInfo);
    }

    public final FileInfo getFileInfo() {
        if (fileInfo != null) {
            return fileInfo;
        }

        // Exceptions from the file-link branch are only logged, so the folder-based lookup below
        // still runs.
        try {

            if (isPossibleFileLink()) {
                FileLink fl = getFileLink();
                if (isFiner()) {
                    logFiner("Got filelink: " + fl);
                }

                // support download
                if (fl != null && (isaSupportPackage(fl) || isDirectoryDownload(getRelativeName()))) {
                    fileInfo = fl.getFileInfo(getController());
                    return fileInfo;
                }

                // Otherwise a file path after the link ID selects a file. The link's stored
                // relative name wins when the link points at a file and has one; else the name
                // from the URI is used, and for a directory link it is taken inside the link's
                // folder.
                if (StringUtils.isNotBlank(getRelativeName()) && !isDirectoryDownload(getRelativeName())) {
                    String relativName = null;
                    if (fl != null && !fl.getFileInfo(getController()).isDiretory()) {
                        relativName = StringUtils.isNotBlank(fl.getRelativeName()) ? fl.getRelativeName() : getRelativeName();
                    } else {
                        // fileinfo
                        relativName = getRelativeName();
                    }
                    // Without a link, the folder comes from getFolderID.
                    FolderInfo folderInfo = fl != null ? fl.getFolderInfo() : getFolder() != null ? getFolder().getInfo() : null;
                    if (folderInfo == null) {
                        logWarning("Folder not found: " + request.getRequestURI());
                        return null;
                    }
                    // re-create fileinfo
                    fileInfo = FileInfoFactory.lookupInstance(folderInfo, relativName);
                    return fileInfo;
                }
            }
        } catch (Exception e) {
            logWarning("Problem with filelink @ " + request.getRequestURI() + ": " + e, e);
        }

        try {
            Folder folder = getFolder();
            if (folder == null) {
                logWarning("Folder not found: " + request.getRequestURI());
                return null;
            }

            // A sub-folder named through its top folder is its own base directory
            fileInfo = FileInfoFactory.lookupInstance(folder.getInfo(), withoutSubDirPath(getRelativeName()));

            return fileInfo;
        }

        catch (Exception e) {
            // Unlike the link branch, failures here are rethrown, with the cause kept only in the
            // message text.
            throw new RuntimeException("Problems while getting file for URI: " + request.getRequestURI() + ". " + e);
        }
    }

    /**
     * @param fl
     * @return true if this is a package
     */
    private boolean isaSupportPackage(FileLink fl) throws UnsupportedEncodingException {
        // True when the link's stored relative name ends with the name in the URI, for example
        // stored docs/report.zip and requested report.zip. An empty requested name, as for
        // /dl/abc, also matches, so a bare link URI resolves to the link's own file.
        return StringUtils.isNotBlank(fl.getRelativeName()) && fl.getRelativeName().endsWith(getRelativeName());
    }

    private boolean isDirectoryDownload(String relativeName) {
        return relativeName.endsWith(".dir");
    }

    /**
     * @return the relative filename
     */
    private String getRelativeName() throws UnsupportedEncodingException {

        // Replace '+' with '%2b' so it is kept as part of the requested file
        // name when decoding
        String requestFile = request.getRequestURI().replaceAll("\\+", "%2b");
        if (requestFile.startsWith("/")) {
            requestFile = requestFile.substring(1);
        }

        // Find the first "/".
        int from = requestFile.indexOf('/') + 1;

        // ////////////////////////////////////////////////////////////////
        // At this point index is just after "/", perhaps `m` but no `api`
        // ////////////////////////////////////////////////////////////////

        if (requestFile.startsWith("api") || requestFile.startsWith("wapi")) {
            // For api and wapi one further segment is skipped before the folder segment.
            from = requestFile.indexOf('/', from + 1) + 1;
            if (from == 0) {
                // "api/<servlet>" without a folder segment: no relative name
                return "";
            }
        }

        // /api/v1/folders/myfolderid/myfile --> find 1st '/' from index 3, then
        // myfolderid will be skipped
        from = requestFile.indexOf('/', from + 1) + 1;

        // ////////////////////////////////////////////////////////////////
        // At this point index is just after URI base "myfolderid/"
        // ////////////////////////////////////////////////////////////////

        if (from == 0) {
            from = requestFile.length();
        }
        // Anything from the last '?' onward is cut off before URL-decoding.
        int to = requestFile.lastIndexOf('?');
        if (to == -1) {
            to = requestFile.length();
        }

        // URL-decoding turns the %2b inserted above back into a literal plus.
        return URLDecoder.decode(requestFile.substring(from, to), "UTF-8");
    }

    /**
     * @param folderId
     *            the id of the folder to find
     * @return the folder with the given id, or null if none found
     */
    private Folder getFolderByID(String folderId) {
        // Blank IDs return null without consulting the repository.
        if (StringUtils.isBlank(folderId)) {
            return null;
        }
        return getController().getFolderRepository().getFolder(folderId);
    }

    /**
     * Resolves a WebDAV folder name or Base64 folder ID for an account. Mounted folders are
     * searched first and returned only if the account may read them; then the account's own
     * folders are searched with no permission check. Returns null when neither search matches.
     */
    public static FolderInfo getFolderForWebDAV(Controller controller, Account account, String theName) {
        Reject.ifNull(account, "Account is null");

        // Collapses double slashes and drops one trailing slash before matching.
        theName = theName.replace("//", "/");
        if (theName.endsWith("/")) {
            theName = theName.substring(0, theName.length() - 1);
        }

        String possibleFolderID = "";
        try {
            // A decoding failure is ignored, and the name is still compared against folder names
            // below.
            possibleFolderID = Base64.decodeString(theName);
        } catch (Exception e) {
            // Not a Base64 encoded folder ID
        }

        // first, check local mounted folders
        for (Folder folder : controller.getFolderRepository().getFolders()) {
            if (equalsFolderNameForWebDAV(theName, folder.getInfo()) || folder.getId().equals(possibleFolderID)) {
                if (account.hasReadPermissions(folder.getInfo())) {
                    return folder.getInfo();
                }
            }
        }

        // sec, check accounts folders
        for (FolderInfo foInfo : account.getFolders()) {
            if (equalsFolderNameForWebDAV(theName, foInfo) || foInfo.getId().equals(possibleFolderID)) {
                return foInfo;
            }
        }
        return null;
    }

    /**
     * Checks whether the name matches the folder's name or localized name.
     */
    private static boolean equalsFolderNameForWebDAV(String folderXName, FolderInfo foYInfo) {
        // Either the plain name or the localized name, both trimmed, may match.
        return equalsFolderNameForWebDAV(folderXName, foYInfo.getName().trim()) || equalsFolderNameForWebDAV(folderXName, foYInfo.getLocalizedName().trim());
    }

    /**
     * Both names are normalized alike: '+', space and backslash become '_', double slashes
     * collapse, and one trailing slash is dropped; the comparison then ignores case. So My Folder/
     * and my+folder compare equal as My_Folder and my_folder.
     */
    private static boolean equalsFolderNameForWebDAV(String folderXName, String folderYName) {
        Reject.ifNull(folderXName, "folderXName");
        Reject.ifNull(folderYName, "folderYName");

        folderXName = folderXName.replace("+", "_").replace(" ", "_").replace("\\", "_").replace("//", "/").trim();
        if (folderXName.endsWith("/")) {
            folderXName = folderXName.substring(0, folderXName.length() - 1);
        }

        folderYName = folderYName.replace("+", "_").replace(" ", "_").replace("\\", "_").replace("//", "/").trim();
        if (folderYName.endsWith("/")) {
            folderYName = folderYName.substring(0, folderYName.length() - 1);
        }

        return folderXName.equalsIgnoreCase(folderYName);
    }
}
