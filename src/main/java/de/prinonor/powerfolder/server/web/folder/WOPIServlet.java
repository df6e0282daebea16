/*
 * Prepares the page that opens a folder file in an online office editor, and creates the file
 * first if it does not exist yet. doRequest resolves the file name and folder from the request,
 * lets a matching file link widen the caller's permissions, and then checks read access. It then
 * locates or creates the file on disk, builds a WOPI token for it, and stores the encoded token,
 * its expiry and the editor action URL in the template context. The link grant must come before
 * the read check, and the file must exist before the token is built, because the token takes its
 * name, size and modification date from that file.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.WOPIToken;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AnonymousAccount;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.db.FileLinkDAO;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.util.DiscoveryItem;
import de.prinonor.powerfolder.util.IdGenerator;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WOPIServlet extends AbstractVeloServlet {

    private static final long serialVersionUID = 100;

    public WOPIServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/special/wopi.vm";
    }

    @Override
    public void doRequest(
            HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        response.setContentType("text/html");
        // Anonymous callers get an AnonymousAccount, so the permission checks and token fields
        // below always have an account to work with.
        Account caller = getAccountOrDefault();

        // Get file name
        String name = extractFileName(request.getRequestURI());
        // Decoding can turn %2F back into a slash, so only the text after the last slash is kept;
        // for example "a%2Fb.docx" decodes to "a/b.docx" and ends up as "b.docx".
        name = sanitizeFileName(name);

        // Basic folder check
        Folder folder = getRequestedFolder(request, response);

        // getRequestedFolder has already sent a 404 in this case.
        if (folder == null) {
            return;
        }

        FileInfo fileInfo = RequestAnalyzer.get(request).getFileInfo();

        // A link can grant permissions the caller lacks, so it is resolved and applied before the
        // read check below.
        FileLink fileLink = getFileLinkIfFound(request, fileInfo);

        if (Objects.nonNull(fileLink)) {
            grantLinkPermissionToCaller(caller, fileInfo, fileLink);
        }

        if (!caller.hasPermission(FolderPermission.read(folder.getInfo()))) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }

        FileInfo newFileInfo = findOrCreateFile(folder, fileInfo, name, caller);

        if (newFileInfo == null) {
            return;
        }

        WOPIToken wopiToken = createWopiToken(caller, newFileInfo, fileLink, folder);

        setTokenValue(wopiToken);
        setTtlValue();

        DiscoveryItem action = getPreferredAction(request, folder, name, caller);
        setContextActionUrl(action, wopiToken);
    }

    private FileLink getFileLinkIfFound(HttpServletRequest request, FileInfo fileInfo) {

        if (isPossibleFileLink(request)) {
            return findFileLink(fileInfo, request);
        }
        return null;
    }

    /**
     * A link whose download limit is not hit and that carries a public permission grants that
     * permission; any other matching link grants read access to the link's folder.
     */
    private void grantLinkPermissionToCaller(Account caller, FileInfo fileInfo, FileLink fileLink) {
        if (Objects.nonNull(fileLink)) {
            FileInfo linkFileInfo = fileLink.getFileInfo(getController());
            if (canGrantPermissionFromLink(fileLink, fileInfo, linkFileInfo)) {
                if (!fileLink.isDownloadLimitHit() && fileLink.getPublicPermission() != null) {
                    caller.grant(fileLink.getPublicPermission());
                } else {
                    caller.grant(FolderPermission.read(fileLink.getFolderInfo()));
                }
            }
        }
    }

    /**
     * Matches either the exact linked file or, for a directory link in the same folder, any file
     * under that directory; for link "docs" the prefix is "docs/", so "docs/a.docx" matches but
     * "docsX/a.docx" does not, and an empty link directory matches every file in the folder.
     */
    private boolean canGrantPermissionFromLink(FileLink fileLink, FileInfo fileInfo, FileInfo linkFileInfo) {
        if (fileInfo == null) {
            return false;
        }
        boolean isSameFileLink = fileInfo.equals(linkFileInfo);

        if (!isSameFileLink) {
            // A directory link also covers files in the same folder that lie below the link's
            // directory.
            if (linkFileInfo.isDiretory() && linkFileInfo.getFolderInfo().equals(fileInfo.getFolderInfo())) {
                String linkDir = fileLink.getRelativeName();
                isSameFileLink = fileInfo.getRelativeName().startsWith(
                        linkDir.isEmpty() || linkDir.endsWith("/") ? linkDir : linkDir + "/");
            }
        }
        return isSameFileLink;
    }

    /**
     * The lookup by file info comes first; the filelink_id request parameter is used only when
     * that lookup finds nothing.
     */
    private FileLink findFileLink(FileInfo fileInfo, HttpServletRequest request) {
        FileLinkDAO fileLinkDAO = getDAOProvider().getFileLinkDAO();
        FileLink fileLink = fileLinkDAO.findByFileInfo(fileInfo);
        if (Objects.isNull(fileLink)) {
            fileLink = fileLinkDAO.findByID(request.getParameter("filelink_id"));
        }
        return fileLink;
    }

    private boolean isPossibleFileLink(HttpServletRequest request) {
        return RequestAnalyzer.get(request).isPossibleFileLink() || Objects.nonNull(request.getParameter("filelink_id"));
    }

    private Account getAccountOrDefault() {
        Account caller = getAccount();
        return caller != null ? caller : new AnonymousAccount();
    }

    /**
     * A literal "+" is escaped before decoding so that it stays a plus instead of becoming a
     * space; for example "my+doc%20v1.docx" becomes "my+doc v1.docx".
     */
    private String extractFileName(String uri) {
        return URLDecoder.decode(Paths.get(uri).getFileName().toString().trim().replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private String extractFileExtension(String fileName) {
        // Only the text after the last dot counts, so "a.tar.gz" gives "gz", and "README" or "a."
        // gives an empty string.
        int idx = fileName.lastIndexOf(".");
        return idx != -1 ? fileName.substring(idx + 1) : "";
    }

    private String sanitizeFileName(String fileName) {
        if (fileName.contains("/")) {
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        }
        return fileName.replaceAll("[\";]", "");
    }

    private Folder getRequestedFolder(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Folder folder = RequestAnalyzer.get(request).getFolder();
        if (folder == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
        return folder;
    }

    /**
     * An existing file is returned unchanged; read-write permission is demanded only on the path
     * that writes a new file.
     */
    private FileInfo findOrCreateFile(Folder folder, FileInfo fileInfo, String name, Account caller) throws IOException {
        Reject.ifNull(folder, "Folder");

        // Lookup if file exists
        FileInfo foundInfo = findFileInfo(folder, fileInfo, name);

        if (foundInfo == null) {
            // Create blank file
            requiresPermission(FolderPermission.readWrite(folder.getInfo()));
            foundInfo = createNewFileInfo(folder, getSubDirectory(fileInfo, folder) + name, caller);

            // Create blank office doc?
            if (!Files.exists(foundInfo.getDiskFile(getController().getFolderRepository()))) {
                createBlankFile(foundInfo.getDiskFile(getController().getFolderRepository()));
            }

            // The modification time is set before scanChangedFile, so the scan picks up the new or
            // existing disk file as changed now.
            updateFileModifiedTime(foundInfo.getDiskFile(getController().getFolderRepository()));
            folder.scanChangedFile(foundInfo);
        }
        return foundInfo;
    }


    /**
     * The lookup instance serves only to resolve the disk path; null means nothing exists at
     * "subdir + name".
     */
    private FileInfo findFileInfo(Folder folder, FileInfo fileInfo, String name) {
        String subdir = getSubDirectory(fileInfo, folder);

        FileInfo lookupInfo = FileInfoFactory.lookupInstance(folder.getInfo(), subdir + name);
        Path filePath = lookupInfo.getDiskFile(getController().getFolderRepository());

        return Files.exists(filePath) ? lookupInfo : null;
    }

    /**
     * With a file info, its directory is used after trailing-slash removal, for example "reports/"
     * gives "reports" and then "reports/"; a blank result yields "" so the name stays at the
     * folder root.
     */
    private String getSubDirectory(FileInfo fileInfo, Folder folder) {
        String subdir = fileInfo != null ?
                Util.removeLastSlashFromURI(fileInfo.getDirectory().getRelativeName()) :
                folder.getBaseDirectoryInfo().getRelativeName();

        return StringUtils.isNotBlank(subdir) ? subdir + "/" : "";
    }

    /**
     * The new FileInfo reuses the lookup instance's disk path, OID, hashes and tags, and records
     * this node and the caller as its origin.
     */
    private FileInfo createNewFileInfo(Folder folder, String name, Account caller) {
        FileInfo lookupInfo = FileInfoFactory.lookupInstance(folder.getInfo(), name);
        return FileInfoFactory.newFile(
                folder, lookupInfo.getDiskFile(getController().getFolderRepository()),
                lookupInfo.getOID(), getController().getMySelf().getInfo(),
                caller.createInfo(), lookupInfo.getHashes(), false,
                lookupInfo.getTags()
        );
    }

    /**
     * A file named "Plan.DOCX" copies the resource "documents/new.docx"; if no such template
     * exists and nothing is copied, an empty file is created instead.
     */
    private void createBlankFile(Path filePath) throws IOException {
        // Template document is looked up by the file's extension
        Util.copyResourceTo("documents/new." + extractFileExtension(filePath.getFileName().toString()).toLowerCase(),
                null, filePath, false, false);

        if (!Files.exists(filePath)) {
            Files.createFile(filePath);
        }
    }

    private void updateFileModifiedTime(Path filePath) throws IOException {
        Files.setLastModifiedTime(filePath, FileTime.fromMillis(System.currentTimeMillis()));
    }

    /**
     * The token id comes from IdGenerator and later ends the wopisrc URL; invalid accounts are
     * flagged as anonymous.
     */
    private WOPIToken createWopiToken(Account caller, FileInfo newFileInfo, FileLink fileLink, Folder folder) {
        WOPIToken wopiToken = new WOPIToken(IdGenerator.makeId());
        wopiToken.setBaseFileName(newFileInfo.getFilenameOnly());
        wopiToken.setUserFriendlyName(caller.getDisplayName());
        wopiToken.setAnonymousUser(!caller.isValid());
        wopiToken.setUserId(caller.getOID());

        // One read-write check sets both the review and the write flag.
        boolean canWrite = caller.hasPermission(FolderPermission.readWrite(newFileInfo.getFolderInfo()));
        wopiToken.setUserCanReview(canWrite);
        wopiToken.setUserCanWrite(canWrite);

        wopiToken.setLastModifiedTime(newFileInfo.getModifiedDate() == null ? new Date() : newFileInfo.getModifiedDate());
        wopiToken.setType(WOPIToken.Type.COLLABORATIVE_EDIT);
        wopiToken.setFolderId(folder.getId());
        wopiToken.setRelativeFileName(newFileInfo.getRelativeName());
        // Lookup instances report size 0 instead of their stored size.
        wopiToken.setFileSize(newFileInfo.isLookupInstance() ? 0 : newFileInfo.getSize());
        wopiToken.setFileLinkId(fileLink == null ? null : fileLink.getId());

        return wopiToken;
    }

    /**
     * Actions are keyed by the exact extension string, so an extension without discovery entries
     * returns null and the action URL becomes null.
     */
    private DiscoveryItem getPreferredAction(HttpServletRequest request, Folder folder, String name, Account caller) {
        Map<String, Map<String, DiscoveryItem>> actionsByFile = Server.getInstance(getController()).getDiscoveryInfo().getFilesActionsMap();
        String ext = extractFileExtension(name);

        if (actionsByFile.containsKey(ext)) {
            Map<String, DiscoveryItem> actions = actionsByFile.get(ext);
            boolean hasEditCapabilities = actions.containsKey("edit") && actions.get("edit") != null;
            boolean isMobile = HTTPUtils.isMobile(request);
            boolean isFileEditable = caller.hasPermission(FolderPermission.readWrite(folder.getInfo()));

            // Editing requires both read-write on the folder and a non-null "edit" entry; on
            // mobile, a missing "mobileEdit" entry falls back to "mobileView".
            if (isMobile) {
                // Editing needs both folder read-write and an "edit" entry; the mobile branch
                // falls back to "mobileView" when there is no "mobileEdit" entry.
                return isFileEditable && hasEditCapabilities && actions.get("mobileEdit") != null
                        ? actions.get("mobileEdit") : actions.get("mobileView");
            } else {
                return isFileEditable && hasEditCapabilities ? actions.get("edit") : actions.get("view");
            }
        }
        return null;
    }

    private void setTtlValue() {
        // 10 * 60 * 60 * 1000 = 36,000,000 ms, which fits in int arithmetic; the context receives
        // an absolute expiry time in epoch milliseconds, not a duration.
        long access_token_ttl = 10 * 60 * 60 * 1000; // 10 hours
        long expirationTimeMillis = System.currentTimeMillis() + access_token_ttl;
        getContext().put("access_token_ttl", expirationTimeMillis);
    }

    private void setTokenValue(WOPIToken wopiToken) {
        getContext().put("access_token", wopiToken.encode());
    }

    private void setContextActionUrl(DiscoveryItem action, WOPIToken wopiToken) {
        getContext().put("actionUrl", buildWopiSrcUrl(action, wopiToken));
    }

    /**
     * The template URL is kept up to and including its first '?', and its own query is replaced by
     * the parameters built here; without a '?' the index is -1 and the base becomes "", leaving
     * only the parameter string.
     */
    public String buildWopiSrcUrl(DiscoveryItem action, WOPIToken wopiToken) {
        if (Objects.nonNull(action)) {
            String templateUrl = action.getActionUrlSrc();
            int index = templateUrl.indexOf('?');
            String baseUrl = templateUrl.substring(0, index + 1);

            Map<String, String> params = createParamsMap(wopiToken);

            // Only the "mobile=1" flag is carried over from the template's query.
            if (templateUrl.contains("mobile=1")) {
                params.put("mobile", "1");
            }

            // Null or empty values are dropped, so with the map from createParamsMap only wopisrc,
            // ui and possibly mobile remain, in HashMap order.
            params.entrySet().removeIf(entry -> entry.getValue() == null || entry.getValue().isEmpty());

            StringBuilder urlBuilder = new StringBuilder(baseUrl);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }

            int length = urlBuilder.length();
            if (length >= 1) {
                if (urlBuilder.substring(length - 1).equals("&")) {
                    urlBuilder.delete(length - 1, length);
                }
            }

            return urlBuilder.toString();
        }
        return null;
    }

    /**
     * Every key mapped to null here is removed by buildWopiSrcUrl, so only wopisrc and ui reach
     * the URL from this map.
     */
    private Map<String, String> createParamsMap(WOPIToken wopiToken) {
        Map<String, String> params = new HashMap<>();
        params.put("rs", null);
        params.put("dchat", null);
        params.put("embed", null);
        params.put("fs", null);
        params.put("hid", null);
        params.put("rec", null);
        params.put("sc", null);
        params.put("thm", null);
        params.put("wopisrc", getBaseUrlValue() + "/wopi/files/" + wopiToken.getId());
        params.put("ui", "en");
        return params;
    }

    /**
     * The configured web base URL is prefixed to "/wopi/files/" and the token id to form wopisrc.
     */
    private String getBaseUrlValue() {
        return ConfigurationServerEntry.WEB_BASE_URL.getValue(getController());
    }

}
