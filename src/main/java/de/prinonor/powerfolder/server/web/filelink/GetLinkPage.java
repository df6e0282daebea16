/*
 * Builds the public page for a file link. doRequest takes the requested file and its link from the
 * request context, falling back to a lookup by file when the context has no link. For AJAX JSON
 * requests, handleFileLinkRequest first compares the request URI with the file's link URL. If they
 * differ, it answers with that URL as JSON or as a redirect and commits the response, which ends
 * the request. Otherwise the put* helpers fill the shared template context that getlink.vm
 * renders: upload fields, file details, link, password, expiration and permission state, then the
 * server flags.
 */
package de.prinonor.powerfolder.server.web.filelink;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.FileLinkPasswordPolicy;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.FolderReadWritePermission;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.web.core.RequestContext;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.server.web.editor.FileLinkCleaner;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

public class GetLinkPage extends AbstractVeloServlet
{
    private static final String UPLOAD_NAME = "uploadName";
    private static final String UPLOAD_MAIL = "uploadMail";
    private static final String UPLOAD_PASSWORD = "uploadPassword";
    private static final String DIRECTORY = "directory";
    private static final String FILENAME = "filename";
    private static final String DOWNLOAD_URL = "downloadURL";
    private static final String IS_DIRECTORY = "isDirectory";
    private static final String FOLDER_URL = "folderURL";
    private static final String LINK_ID = "ID";
    private static final String IS_DOWNLOAD_LIMIT_HIT = "isDownloadLimitHit";
    private static final String IS_VIDEO = "isVideo";
    private static final String OPEN_URL = "openURL";
    private static final String IS_MEDIA = "isMedia";
    private static final String IS_IMAGE = "isImage";
    private static final String SHOW_CONTEXT_MENU = "showContextMenu";
    private static final String SERVER_ALLOWS_FILE_LINK_UPLOADS = "serverAllowsFileLinkUploads";
    private static final String IS_PASSWORD_REQUIRED = "isPasswordRequired";
    private static final String EXPIRATION_DATE = "expiration_date";
    private static final String IS_EXPIRED = "isExpired";
    private static final String PUBLIC_ACCESS = "publicAccess";
    private static final String IS_PASSWORD_CORRECT = "isPasswordCorrect";
    private static final String TOKEN = "token";
    private static final String IS_PASSWORD_PROTECTED = "isPasswordProtected";
    private static final String INLINE_URL = "inlineUrl";
    private static final String IS_TEXT_FILE = "isTextFile";
    private static final String IS_MARKDOWN_FILE = "isMarkdownFile";
    private static final String P_CREATOR = "pCreator";
    private static final String WRITE_PERMISSION = "writePermission";
    private static final String IS_UPLOAD_ALLOWED = "isUploadAllowed";
    private static final String READ_PERMISSION = "readPermission";
    private static final String NAME = "name";

    private final FileLinkCleaner fileLinkCleaner;

    public GetLinkPage(Controller controller)
    {
        super(controller);
        fileLinkCleaner = new FileLinkCleaner(controller);
    }

    @Override
    public String getTemplateFilename()
    {
        return "picasso/pages/extern/getlink.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request,
        HttpServletResponse response) throws ServletException, IOException
    {
        // Without a resolved file there is nothing to describe, so the request ends with 404
        // before any context value is set.
        FileInfo info = RequestContext.forServletRequest(request).getFile();
        if (info == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        FileLink link = RequestContext.forServletRequest(request).getFileLink();
        // The link may still be null after the lookup; the page then renders with only file,
        // upload and server-flag values, and no link or permission keys.
        if (link == null) {
            link = getDAOProvider().getFileLinkDAO().findByFileInfo(info);
        }
        if (HTTPUtils.isAJAXJSONRequest(request)) {
            HTTPUtils.setupJSONResponse(response);
            handleFileLinkRequest(request, response);
            // The request context is reset after the JSON handling has read the folder and file
            // from it, so the page rendering below starts from a fresh context.
            RequestContext.forServletRequest(request).reset();
            // handleFileLinkRequest commits the response only when it has written a redirect or a
            // JSON url; when the URI already matches the link, the page is rendered as for a
            // normal request.
            if (response.isCommitted()) {
                return;
            }
        }

        // This runs before any link data is put, so a caller needs folder read permission unless
        // the link grants public access.
        checkReadPermission(info, link);
        putUploadFields(request);
        putFileInfo(info);
        if (link != null) {
            putLinkInfo(request, link);
            putPermissionState(info, link);
        }

        putServerFlags();
    }

    private void putServerFlags()
    {
        // FILE_LINK_PASSWORD_POLICY is read as a string and mapped to FileLinkPasswordPolicy; the
        // template only learns whether it equals REQUIRED.
        getContext().put(SHOW_CONTEXT_MENU, ConfigurationServerEntry.FILE_LINK_DISPLAY_CONTEXT_MENU.getValueBoolean(getController()));
        getContext().put(SERVER_ALLOWS_FILE_LINK_UPLOADS, ConfigurationServerEntry.FILE_LINK_ALLOW_UPLOADS.getValueBoolean(getController()));
        getContext().put(IS_PASSWORD_REQUIRED, FileLinkPasswordPolicy.valueOf(ConfigurationServerEntry.FILE_LINK_PASSWORD_POLICY.getValue(getController())) == FileLinkPasswordPolicy.REQUIRED);
    }

    private void putUploadFields(HttpServletRequest request)
    {
        // The upload password is echoed back only when non-blank; mail and name are echoed only as
        // a pair, so one without the other leaves both unset.
        String password = request.getParameter("uploadPassword");
        if (StringUtils.isNotBlank(password)) {
            getContext().put(UPLOAD_PASSWORD, password);
        }
        String mail = request.getParameter("uploadMail");
        String name = request.getParameter("uploadName");
        if (StringUtils.isNotBlank(mail) && StringUtils.isNotBlank(name)) {
            getContext().put(UPLOAD_MAIL, mail);
            getContext().put(UPLOAD_NAME, name);
        }
    }

    private void putFileInfo(FileInfo info)
    {
        // The same directory flag is stored under both DIRECTORY and IS_DIRECTORY.
        getContext().put(DIRECTORY, info.isDiretory());
        // The display name is escaped before it goes to the template.
        getContext().put(FILENAME, VelocityTools.escapeXSite(getDisplayName(info)));
        // When a link exists, putInlineUrl later replaces this DOWNLOAD_URL with the link's own
        // download URL.
        getContext().put(DOWNLOAD_URL, getDownloadUrl(info));
        getContext().put(IS_DIRECTORY, info.isDiretory());
        getContext().put(FOLDER_URL, getFolderUrl());
        getContext().put(IS_MEDIA, InlineViewProvider.PLAYER.handlesExtension(info.getExtension(), getController()));
        getContext().put(IS_IMAGE, InlineViewProvider.GALLERY.handlesExtension(info.getExtension(), getController()));
    }

    private String getFolderUrl()
    {
        return getURL("folderstable");
    }

    private void putLinkInfo(HttpServletRequest request, FileLink link)
    {
        getContext().put(LINK_ID, link.getId());
        getContext().put(NAME, link.getDisplayName());

        getContext().put(IS_DOWNLOAD_LIMIT_HIT, link.isDownloadLimitHit());
        getContext().put(IS_VIDEO, isVideoLink(link));

        // Expiration keys are set only for links with an expiration date; without one, the
        // template sees neither expiration_date nor isExpired.
        if (null != link.getExpirationDate()) {
            putExpirationState(link);
        }

        // This is the link password, a separate parameter from uploadPassword; it may be null, and
        // it feeds the open URL, the password check and the inline URL.
        String password = request.getParameter("password");

        // The extension comes from the link's own file info, not from the request's file.
        if (supportsOfficeExtension(getController(), link.getFileInfo(getController()).getExtension())) {
            getContext().put(OPEN_URL, getOpenUrl(link, password));
        }

        getContext().put(PUBLIC_ACCESS, link.getPublicPermission() != null);

        putPasswordState(request, link, password);
        putInlineUrl(request, link, password);

        populateFileTypeExtensionsFromConfig();
    }

    private boolean supportsOfficeExtension(Controller controller, String extension)
    {
        // The non-short-circuit | asks all four providers; the result is true if any of them
        // handles the extension.
        return InlineViewProvider.ONLYOFFICE.handlesExtension(extension, controller) | InlineViewProvider.WOPI.handlesExtension(extension, controller) | InlineViewProvider.MS_OFFICE.handlesExtension(extension, controller) | InlineViewProvider.GOOGLE_DOCS.handlesExtension(extension, controller);
    }

    private boolean isVideoLink(FileLink link)
    {
        return isMediaExtension(link.getExtension());
    }

    private boolean isMediaExtension(String extension)
    {
        if (StringUtils.isBlank(extension))
            return false;

        return InlineViewProvider.PLAYER.handlesExtension(extension, getController());
    }

    private void putInlineUrl(HttpServletRequest request, FileLink link, final String password)
    {
        // Starts from the link's download URL. For a browser-viewable file the token and inline
        // flags are appended. For example, a password-protected "md" file gives url +
        // "&fileLinkToken=<token>&skipCounter=true&inline=true", with isTextFile and
        // isMarkdownFile both true. Any other file gets the plain link URL as DOWNLOAD_URL.
        String url = WebInterfaceJetty.getDownloadURL(getController(), link);
        FileInfo info = RequestContext.forServletRequest(request).getFile();
        if (InlineViewProvider.BROWSER.handlesExtension(info.getExtension(), getController())) {
            // Unlike getOpenUrl, the token is appended whenever the link is protected, whether or
            // not the supplied password matched.
            if (link.isPasswordProtected()) {
                url += "&fileLinkToken=";
                url += link.getToken(password);
            }
            url += "&skipCounter=true&inline=true";
            getContext().put(INLINE_URL, url);
            String extension = info.getExtension();
            getContext().put(IS_TEXT_FILE, ("txt".equalsIgnoreCase(extension) || "md".equalsIgnoreCase(extension)));
            getContext().put(IS_MARKDOWN_FILE, "md".equalsIgnoreCase(extension));
        }
        getContext().put(DOWNLOAD_URL, url);
    }

    private void putPasswordState(HttpServletRequest request, FileLink link, final String password)
    {
        if (link.isPasswordProtected()) {
            // The template uses isPasswordCorrect to decide whether to show the content. Every
            // failed check is logged with the remote address and delays the response by one
            // second.
            getContext().put(IS_PASSWORD_CORRECT, link.isCorrectPassword(password));
            getContext().put(TOKEN, link.getToken(password));
            if (!link.isCorrectPassword(password)) {
                logInfo("Authentication failed from " + request.getRemoteAddr() + " for " + link);
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                }
            }
        }
        // This is set for every link, so the template can tell an unprotected link from one that
        // has no password entered.
        getContext().put(IS_PASSWORD_PROTECTED, link.isPasswordProtected());
    }

    private void putExpirationState(FileLink link)
    {
        // The current time is compared with the expiration date. An expired link still renders,
        // with isExpired true, and is handed to fileLinkCleaner for expiry.
        Date date = new Date(System.currentTimeMillis());
        getContext().put(EXPIRATION_DATE, Format.formatDateCanonical(link.getExpirationDate()));
        getContext().put(IS_EXPIRED, date.after(link.getExpirationDate()));
        getContext().put(IS_EXPIRED, date.after(link.getExpirationDate()));
        if (date.after(link.getExpirationDate())) {
            fileLinkCleaner.scheduleExpiry(link);
        }
    }

    private void putPermissionState(FileInfo info, FileLink link)
    {
        checkReadPermission(info, link);
        putFolderPermissions(info);
        if (getAccount() != null) {
            // Set only for logged-in accounts; creator status is matched by username, ignoring
            // case.
            getContext().put(P_CREATOR, getAccount().getUsername().equalsIgnoreCase(link.getAccountUsername()));
        }
        // Write and upload flags are set only for a directory whose public permission is
        // read-write. Every other case sets just readPermission, so the write keys stay absent.
        if (info.isDiretory() && link.getPublicPermission() instanceof FolderReadWritePermission) {
            getContext().put(WRITE_PERMISSION, true);
            getContext().put(IS_UPLOAD_ALLOWED, true);
        } else {
            getContext().put(READ_PERMISSION, true);
        }
    }

    private void putFolderPermissions(FileInfo info)
    {
        // Folder permissions are added only for a logged-in account; anonymous visitors get none.
        if (getAccount() != null) {
            putPermissions(info.getFolderInfo());
        }
    }

    private void checkReadPermission(FileInfo info, FileLink link)
    {
        // A link with a public permission skips this requirement; without a link, or with no
        // public permission, folder read permission is required.
        if (link == null || link.getPublicPermission() == null) {
            requiresPermission(FolderPermission.read(info.getFolderInfo()));
        }
    }

    private String getDownloadUrl(FileInfo info)
    {
        return getEncodedUrl(info, "/download/");
    }

    private String getOpenUrl(FileLink link, String password)
    {
        FileInfo fileInfo = link.getFileInfo(getController());
        String id = link.getId();
        // Produces "/open/<base64 folder id>/<url-encoded relative name>?fileLinkId=<id>". The
        // token is appended only when the password is correct.
        String url = getEncodedUrl(fileInfo, "/open/") + "?fileLinkId=" + id;

        if (link.isCorrectPassword(password)) {
            url += "&fileLinkToken=";
            url += link.getToken(password);
        }
        return url;
    }

    private String getEncodedUrl(FileInfo info, String prefix)
    {
        // The folder id is Base64-encoded and the relative name URL-encoded, so both are safe as
        // URL path segments.
        return getURL(prefix + VelocityTools.base64Encode(info.getFolderInfo().id) + "/" + VelocityTools.URLEncode(info.getRelativeName()));
    }

    private String getDisplayName(FileInfo info)
    {
        // The folder's base directory has no useful file name, so the folder's localized name is
        // shown instead.
        if (info.isBaseDirectory()) {
            return info.getFolderInfo().getLocalizedName();
        } else {
            return info.getFilenameOnly();
        }
    }

    private void handleFileLinkRequest(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        Folder folder = RequestContext.forServletRequest(request).getFolder();
        if (folder == null) {
            notFound(request, response, "FileLink");
            return;
        }
        FolderService service = getService(FolderService.class);
        // If no file is named, the folder's base directory is used, so the folder-level link is
        // resolved.
        FileInfo info = RequestContext.forServletRequest(request).findFile();
        if (info == null) {
            info = folder.getBaseDirectoryInfo();
        }

        String fileLink = service.getFileLink(info);
        if (fileLink == null) {
            notFound(request, response, "FileLink");
            return;
        }
        // The redirect or JSON answer is sent only when the link URL does not end with the
        // requested URI; a request already at its link URL falls through to page rendering.
        if (!fileLink.endsWith(request.getRequestURI())) {
            if (HTTPUtils.isAJAXJSONRequest(request)) {
                HTTPUtils.setupJSONResponse(response);
                try {
                    JSONWriter writer = new JSONWriter(response.getWriter());
                    writer.object();
                    writer.key("url").value(fileLink);
                    writer.endObject();
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            } else {
                response.sendRedirect(fileLink);
            }
            // Closing the writer and flushing commits the response, which is what makes doRequest
            // return before rendering.
            response.getWriter().close();
            response.flushBuffer();
        }
    }
}
