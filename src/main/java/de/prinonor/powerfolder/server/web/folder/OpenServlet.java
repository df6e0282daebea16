/*
 * Opens a file from the web UI in a viewer chosen by its extension. OnlyOffice is tried first when
 * enabled. Otherwise the file goes to a configured MS Office or Google Docs viewer embedded in an
 * iframe, or the request is redirected to the matching download URL. The OnlyOffice path resolves
 * or creates the target file, decides read access from the caller's account or a file link, and
 * fills the page template context with session and editor settings. The other paths depend only on
 * the request analyzer's folder and file lookups.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.domain.OnlyOfficeSession;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AnonymousAccount;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.db.FileLinkDAO;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.server.web.core.RequestAnalyzer;
import de.prinonor.powerfolder.util.OnlyOfficeLicenser;
import de.prinonor.powerfolder.util.OnlyOfficeUtils;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class OpenServlet extends AbstractVeloServlet {

    private static final long serialVersionUID = 100L;

    /**
     * The %SRC% placeholder is replaced by the final viewer URL in handleGeneric.
     */
    private static final String IFRAME = "<iframe id='view' src='%SRC%' width='100%' style='border: none;'></iframe>";


    public OpenServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/special/open.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
                          HttpServletResponse response)
            throws ServletException, IOException
    {
        response.setContentType("text/html");
        // A missing account becomes an anonymous one, so every later check runs on a non-null
        // caller. Anonymous callers reach a page only through the OnlyOffice file-link path.
        Account caller = getAccount();
        if (caller == null) {
            caller = new AnonymousAccount();
        }
        Path path = Paths.get(request.getRequestURI());
        // A literal plus sign is turned into %2B before decoding so that URLDecoder keeps it as
        // "+" rather than turning it into a space.
        String name = URLDecoder.decode(path.getFileName().toString().trim().replace("+", "%2B"), "UTF-8");
        String ext = "";
        // The split uses the last dot, so "Report.v2.docx" gives ext "docx" and name "Report.v2".
        // A name with no dot keeps an empty extension, which then falls through to the download
        // redirect unless a provider claims "".
        int idx = name.lastIndexOf(".");
        if (-1 != idx) {
            ext = name.substring(idx + 1);
            name = name.substring(0, idx);
        }
        if (name.contains("/")) {
            name = name.substring(name.lastIndexOf("/") + 1);
        }
        // Quotes and semicolons are removed from the base name before it is used to build a file
        // path.
        name = name.replaceAll("[\";]", "");
        if (OnlyOfficeUtils.isEnabled(getController())
                && InlineViewProvider.ONLYOFFICE.handlesExtension(ext, getController()))
        {
            // The requested extension is mapped to the native OnlyOffice extension, and that
            // result is what findFileOfType uses to look up or create the file.
            handleOnlyOffice(request, response, caller, name, OnlyOfficeUtils.getNativeExtension(ext));
        } else if (InlineViewProvider.MS_OFFICE.handlesExtension(ext, getController())) {
            requiresLogin();
            // A 404 is sent only when both the folder and the local file are unknown;
            // handleGeneric falls back to the folder's base directory when only the file is
            // missing.
            if (RequestAnalyzer.get(request).getFolder() == null
                    && RequestAnalyzer.get(request).getLocalFileInfo() == null) {
                response.sendError(404);
                return;
            }
            handleMSOffice(request);
        } else if (InlineViewProvider.GOOGLE_DOCS.handlesExtension(ext, getController())) {
            requiresLogin();
            if (RequestAnalyzer.get(request).getFolder() == null
                    && RequestAnalyzer.get(request).getLocalFileInfo() == null) {
                response.sendError(404);
                return;
            }
            handleGoogleDocs(request);
        } else {
            requiresLogin();
            String url;
            // Federated callers get an absolute download URL on their home server, while local
            // callers get this server's URL for the same "download" path.
            if (caller.isFederatedAccount()) {
                url = caller.getServer().getWebUrl()
                        + HTTPUtils.changeURIStart(request, "download");
            } else {
                url = getURL(HTTPUtils.changeURIStart(request, "download"));
            }
            if (InlineViewProvider.BROWSER.handlesExtension(ext, getController())) {
                // A browser-viewable extension asks the download servlet to serve the file inline
                // instead of as an attachment.
                url += "?inline";
            }
            response.sendRedirect(url);
        }
        // This header is added on every path that reaches this line; the early-return 404 branches
        // skip it.
        response.addHeader("Access-Control-Allow-Headers", "*");
    }

    /**
     * Returns the file named name.ext in the same directory as fileInfo, or in the folder's base
     * directory when fileInfo is null. If the file does not exist on disk, it is created from a
     * template. For example, fileInfo "docs/a.txt" with name "Report" and ext "docx" looks up
     * "docs/Report.docx". Creation requires read-write permission on the folder, while finding an
     * existing file does not.
     */
    private FileInfo findFileOfType(Folder folder, FileInfo fileInfo,
                                    String name, String ext, Account caller)
            throws IOException
    {
        // Check subfolder, name and type
        Reject.ifNull(folder, "Folder");
        FileInfo dirInfo;
        if (null != fileInfo) {
            // Create in same level if file is present
            dirInfo = fileInfo.getDirectory();
        } else {
            dirInfo = folder.getBaseDirectoryInfo();
        }
        String subdir = Util.removeLastSlashFromURI(dirInfo.getRelativeName());
        // A slash is added only for a non-blank directory, so a file in the base directory
        // resolves to plain "Report.docx".
        if (StringUtils.isNotBlank(subdir)) {
            subdir = subdir + "/";
        }

        FileInfo lookupInfo = FileInfoFactory.lookupInstance(folder.getInfo(), subdir + name + '.' + ext);
        Path filePath = lookupInfo.getDiskFile(getController().getFolderRepository());
        FileInfo foundInfo;
        if (Files.exists(filePath)) {
            foundInfo = lookupInfo;
        } else {
            requiresPermission(FolderPermission.readWrite(folder.getInfo()));
            // Create a local visible version
            foundInfo = FileInfoFactory.newFile(folder,
                    filePath,
                    lookupInfo.getOID(),
                    getController().getMySelf().getInfo(),
                    caller.createInfo(),
                    lookupInfo.getHashes(),
                    false,
                    lookupInfo.getTags());
            // Copy the empty template document for this type
            Util.copyResourceTo("documents/new." + ext.toLowerCase(),
                    null, filePath, false, false);
            // If no template resource exists for the lowercased extension, an empty file is
            // created so that the path exists before it is scanned.
            if (!Files.exists(filePath)) {
                Files.createFile(filePath);
            }
            // And set current time
            Files.setLastModifiedTime(filePath, FileTime.fromMillis(System.currentTimeMillis()));
            // Add to folder
            folder.scanChangedFile(foundInfo);
        }
        return foundInfo;
    }

    /**
     * Grants access, resolves the document and fills the template context for the OnlyOffice
     * editor. Access comes either from the caller's own permissions or from a file link that
     * covers the requested file. The link is found by the file itself or, failing that, by the
     * filelink_id request parameter. Errors are sent as 404 for an unknown folder, 403 for no
     * access and 500 for no file.
     */
    private void handleOnlyOffice(HttpServletRequest request,
                                  HttpServletResponse response, Account caller,
                                  String name, String ext) throws IOException
    {
        if (caller.isValid()) {
            // The license file is refreshed on the IO provider's worker, so the request does not
            // wait for it.
            getController().getIOProvider()
                    .startIO(() -> new OnlyOfficeLicenser(getController())
                            .updateOnlyOfficeLicenseFile(caller));
        }
        Folder folder = RequestAnalyzer.get(request).getFolder();
        FileInfo fileInfo = RequestAnalyzer.get(request).getFileInfo();

        if (folder == null) {
            response.sendError(404);
            return;
        }

        // The fileLink (if any)
        FileLinkDAO fileLinkDAO = getDAOProvider().getFileLinkDAO();
        FileLink fileLink = fileLinkDAO.findByFileInfo(fileInfo);

        if (Objects.isNull(fileLink)
                && Objects.nonNull(request.getParameter("filelink_id")))
        {
            fileLink = fileLinkDAO.findByID(request.getParameter("filelink_id"));
        }

        // An invalid (anonymous) caller is allowed to continue only with a file link. The link
        // still has to match the file before it grants anything.
        if (!caller.isValid() && Objects.isNull(fileLink)) {
            response.sendError(403);
            return;
        }

        if (fileLink != null) {
            // A link with a maximum of zero downloads disables the download option in the page.
            getContext().put("fileDownload", fileLink.getMaxDownloads() != 0);

            FileInfo linkFileInfo = fileLink.getFileInfo(getController());
            FileInfo checkInfo = fileInfo != null ? fileInfo : folder.getBaseDirectoryInfo();
            boolean matches = checkInfo.equals(linkFileInfo);
            // A directory link also covers files below it in the same folder. For example, link
            // "docs/" gives linkDir "docs", which matches "docs/a.docx" but not "docsx/a.docx". An
            // empty linkDir covers the whole folder.
            if (!matches && linkFileInfo.isDiretory() &&
                    linkFileInfo.getFolderInfo().equals(checkInfo.getFolderInfo()))
            {
                String linkDir = Util.removeLastSlashFromURI(fileLink.getRelativeName());
                matches = linkDir.isEmpty()
                        || checkInfo.getRelativeName().startsWith(linkDir + "/");
            }

            if (matches) {
                // The link's public permission is granted while its download limit is not reached;
                // otherwise the caller gets only read access to the link's folder.
                if (!fileLink.isDownloadLimitHit() &&
                        fileLink.getPublicPermission() != null)
                {
                    caller.grant(fileLink.getPublicPermission());
                } else {
                    caller.grant(FolderPermission
                            .read(fileLink.getFolderInfo()));
                }
            } else {
                logWarning(fileInfo + ": Access denied through " + fileLink);
            }
        } else {
            getContext().put("fileDownload", true);
        }

        // This check covers both cases: the caller's own rights and any permission just granted
        // through a matching link.
        if (!caller.hasPermission(FolderPermission.read(folder.getInfo())))
        {
            response.sendError(403);
            return;
        }

        FileInfo newFileInfo = findFileOfType(folder, fileInfo, name, ext, caller);
        if (null == newFileInfo) {
            response.sendError(500);
            return;
        }

        OnlyOfficeSession.Type type = OnlyOfficeSession.Type.COLLABORATIVE_EDIT;

        // An existing collaborative session for this caller and file is reused if present;
        // otherwise a new one is created.
        OnlyOfficeSession ooSession = getDAOProvider().getOnlyOfficeSessionDAO()
                .getOrCreateSession(type, caller, newFileInfo);

        if (caller.isFederatedAccount()) {
            String federatedURL = caller.getServer().getWebUrl();
            getContext().put("baseURL", federatedURL);


            String csrfToken = request.getParameter("CSRFToken");
            getContext().put("CSRFToken", csrfToken);

            String federatedToken = request.getHeader("Token");
            getContext().put("federatedToken", federatedToken);
        } else {
            getContext().put("jsessionid", request.getSession().getId());
        }

        getContext().put("provider", "OnlyOffice");

        getContext().put("ooSessionId", ooSession.getId());
        getContext().put("ooSessionTimeout", OnlyOfficeUtils.getSessionTimeout(getController()));

        getContext().put("ooUrl", OnlyOfficeUtils.getURL(getController(), caller));

        // The backend URL takes its base from whatever "baseURL" the context holds at this point,
        // which this method sets only for federated callers.
        String ooBackendUrl = String.format("%s/onlyoffice/%s/%s",
                getContext().get("baseURL"),
                VelocityTools.base64Encode(folder.getId()),
                ooSession.getId());
        getContext().put("ooBackendUrl", ooBackendUrl);
        getContext().put("ooEditorMode", ooSession.getType().toString());
        // Editing is offered only when the caller, including any link grants, has read-write
        // permission on the folder.
        getContext().put("fileEdit", caller.hasPermission(FolderPermission
                .readWrite(folder.getInfo())));
        getContext().put("account", caller);
        getContext().put("fileName", newFileInfo.getFilenameOnly());
        getContext().put("fileExt", ext);
    }

    /**
     * Builds the iframe content for an external viewer. The %URL% placeholder in the configured
     * viewer URL is replaced by the file's download link, and the result becomes the iframe's src.
     * Without a local file, the folder's base directory is used.
     */
    private void handleGeneric(HttpServletRequest request, String url) {
        Folder folder = RequestAnalyzer.get(request).getFolder();
        FileInfo fileInfo = RequestAnalyzer.get(request).getLocalFileInfo();
        if (fileInfo == null) {
            fileInfo = folder.getBaseDirectoryInfo();
        }
        FolderService fs = getService(FolderService.class);
        String downloadLink = fs.getDownloadLink(fileInfo);
        getContext().put("content", IFRAME.replace("%SRC%", url.replace("%URL%", downloadLink)));
    }

    private void handleMSOffice(HttpServletRequest request)  {
        handleGeneric(request, InlineViewProvider.MS_OFFICE
                .getConfigValue(getController(),
                        InlineViewProvider.ConfigEntryType.URL));
    }

    private void handleGoogleDocs(HttpServletRequest request) {
        handleGeneric(request, InlineViewProvider.GOOGLE_DOCS
                .getConfigValue(getController(),
                        InlineViewProvider.ConfigEntryType.URL));
    }

}
