/*
 * Converts shared file links to JSON in two forms. toJSON gives the management view: creator,
 * download counters, dates, link and download URLs, public permission, password state and upload
 * settings. convert, the JSONConverter entry point, gives a compact view of the link's target:
 * folder-root links are delegated to FolderInfoJSONConverter, and all others become file fields
 * with resource and open URLs. The stored password is never written out; a fixed placeholder only
 * signals that one exists.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderReadWritePermission;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.api.FileLinkAPIServlet;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class FileLinkJSONConverter extends PFComponent implements
    JSONConverter<FileLink>
{

    /**
     * Shared static logger, used by convertFileInfo when building a JSON object fails.
     */
    private static final Logger log = Logger.getLogger(FileInfo.class.getName());

    /**
     * Sent in place of the real password for protected links.
     */
    private static final String PASSWORD_UNCHANGED = "PASSWORD_UNCHANGED";

    public FileLinkJSONConverter(Controller controller) {
        super(controller);
    }
    

    /**
     * relativeName is the link file's directory path with a leading slash, and relLink is built
     * from it before it may be cleared. For a directory "docs" it is "/docs"; for the root it
     * starts as "/".
     */
    public JSONObject toJSON(Controller controller, FileLink link)
        throws JSONException
    {
        FileInfo info = link.getFileInfo(controller);
        String relativeName = "/" + info.getDirectory().getRelativeName();
        String webURL = WebInterfaceJetty.getURL(controller, "files");
        String relLink = webURL + '/' + VelocityTools.base64Encode(link.getFolderInfo().getId()) + relativeName;
        
        // A lone "/" means the folder root; clearing it makes folderDisplay just the folder name
        // and sets isRoot true, while relLink keeps the trailing slash.
        if (relativeName.length() == 1) {
            relativeName = "";
        }
        String accountUsername = link.getAccountUsername();
        JSONObject json = new JSONObject();
        
        // accountDisplayname is always present: the name of the account found by username, or ""
        // when there is no username or no matching account.
        if (StringUtils.isNotBlank(accountUsername)) {
            Account accFromDB = DAOProvider.getInstance(controller)
                .getAccountDAO()
                .findByUsername(accountUsername);
            
            if (accFromDB != null) {
                json.put("accountDisplayname", accFromDB.getDisplayName());
            } else {
                json.put("accountDisplayname", "");
            }    
        } else {
            json.put("accountDisplayname", "");
        }
        
        json.put("ID", link.getId());
        json.put("name", link.getDisplayName());
        json.put("downloads", link.getDownloads());
        json.put("maxDownloads", link.getMaxDownloads());
        if (null != link.getCreationDate()) {
            json.put("creationDate",
                Format.formatDateWithTimeCanonical(link.getCreationDate()));
        }
        if (null != link.getExpirationDate()) {
            json.put("expirationDate",
                Format.formatDateWithTimeCanonical(link.getExpirationDate()));
        }
        json.put("relName", relativeName);
        json.put("relLink", relLink);
        json.put("link",
            WebInterfaceJetty.getURL(controller, link.getLinkURI()));
        json.put("downloadUrl",
            WebInterfaceJetty.getURL(controller, link.getDownloadURI()));
        json.put("folder", link.getFolderInfo().getName());
        json.put("folderDisplay", link.getFolderInfo().getLocalizedName() + relativeName);
        // With no public permission, the NO_ACCESS constant is stored instead of a mode string.
        json.put("permission",
                link.getPublicPermission() != null ? link.getPublicPermission().getMode().toString() : AccessMode.NO_ACCESS);
        json.put("password", link.isPasswordProtected() ? PASSWORD_UNCHANGED : "");
        json.put("isFile", info.isFile());
        json.put("documentPublicEditingEnabled", ConfigurationServerEntry.WEB_LINKS_DOCUMENT_EDITING_ENABLED.getValueBoolean(controller));
        json.put("fileID", link.getFolderInfo().getId());
        json.put("isPasswordProtected", link.isPasswordProtected());
        // Links without a creator get isAnonymous; all others get accountOid instead, never both.
        if (null == link.getCreator()) {
            json.put("isAnonymous", true);
        } else {
            json.put("accountOid", link.getCreator().getOID());
            
        }
        
        // isDeleted is written only when the folder is mounted here and the linked path is known
        // to it.
        Folder folder = link.getFolderInfo().getFolder(controller);
        if (folder != null) {
            FileInfo lookupFileinfo = FileInfoFactory.lookupInstance(link.getFolderInfo(), link.getRelativeName());
            lookupFileinfo = folder.getFile(lookupFileinfo);
            if (lookupFileinfo != null) {
                json.put("isDeleted", lookupFileinfo.isDeleted());
            }
        }
        
        json.put("isRoot", relativeName.isEmpty());
        
        // Uploads count as allowed only for a read-write public permission; the server-wide switch
        // is reported separately.
        json.put("isUploadAllowed", link.getPublicPermission() instanceof FolderReadWritePermission);
        json.put("serverAllowsFileLinkUploads", ConfigurationServerEntry.FILE_LINK_ALLOW_UPLOADS.getValueBoolean(controller));
        // Any NullPointerException, IOException or JSONException while reading upload form
        // metadata only sets hasUploadForm to false instead of failing the whole conversion.
        try {
            json.put("uploadForm", FileLinkAPIServlet.getUploadFormMetaData(link.getFolderInfo().getFolder(controller)));
            json.put("hasUploadForm", true);
        }
        catch (NullPointerException | IOException | JSONException e) {
            json.put("hasUploadForm", false);
        }
        return json;
    }

    /**
     * Decides by the link's file: the folder's base directory is converted as a folder, and
     * anything else as a single file or subdirectory.
     */
    @Override
    public JSONObject convert(FileLink link) {
        FileInfo baseFileInfo = link.getFileInfo(getController());
        if (baseFileInfo.isBaseDirectory()) {
            return convertFolder(link.getFolderInfo());
        } else {
            return convertFileInfo(link.getFileInfo(getController()));
        }

    }
    
    /**
     * size is left out for lookup instances. A JSONException is logged at fine level and the
     * object built up to that point is returned.
     */
    public JSONObject convertFileInfo(FileInfo info) {
        JSONObject fileInfoJSON = new JSONObject();
        try {
            fileInfoJSON.put("type", info.isDiretory() ? "dir" : "file");
            fileInfoJSON.put("relativeName", info.getRelativeName());
            fileInfoJSON.put("fileName", info.getFilenameOnly());
            if (!info.isLookupInstance()){
                fileInfoJSON.put("size", info.getSize());
            }
            fileInfoJSON.put("resourceURL", getResourceURL(info));
            fileInfoJSON.put("openURL", getOpenURL(info));
            fileInfoJSON.put("externalView", isExternalExtension(getController(), info.getExtension()));
        } catch (JSONException e) {
            log.fine("Error While Building JSONObject for FileInfo" + info);
        }
        return fileInfoJSON;
    }
    
    private String getResourceURL(FileInfo info) {
        return getURL((info.isDiretory() ? "/filestable/" : "/download/") + VelocityTools.base64Encode(info.getFolderInfo().getId()) + '/' + VelocityTools.URLEncode(info.getRelativeName()));
    }
    
    /**
     * Returns null for extensions no inline viewer handles; since org.json drops keys put with
     * null, openURL is then absent.
     */
    private String getOpenURL(FileInfo info) {
        if (!isExternalExtension(getController(), info.getExtension())) {
            return null;
        }
        return getURL("/open/" + VelocityTools.base64Encode(info.getFolderInfo().id) + '/' + VelocityTools.URLEncode(info.getRelativeName()));
    }
    
    private String getURL(String path) {
        return WebInterfaceJetty.getURL(getController(), path);
    }
    
    /**
     * Non-short-circuit | asks every provider; the extension is passed exactly as given.
     */
    private boolean isExternalExtension(Controller controller, String extension) {
        return InlineViewProvider.ONLYOFFICE.handlesExtension(extension, controller)
                | InlineViewProvider.WOPI.handlesExtension(extension, controller)
                | InlineViewProvider.MS_OFFICE.handlesExtension(extension, controller)
                | InlineViewProvider.GOOGLE_DOCS.handlesExtension(extension, controller)
                | InlineViewProvider.BROWSER.handlesExtension(extension, controller);
    }



    /**
     * A new FolderInfoJSONConverter is created per call.
     */
    private JSONObject convertFolder(FolderInfo info) {
        return new FolderInfoJSONConverter(getController())
            .convert(info);
    }
}
