/*
 * Streams one file or directory as a single JSON object onto a writer supplied by the caller. The
 * object covers type, deletion and local state, name, size, version, modification details and an
 * absolute URL: a directory URL browses it, and a file URL downloads it. Files whose extension
 * some inline viewer handles also get an open URL. A locked file carries lock details and an edit
 * or locked status; an unlocked file still syncing is marked syncing. Each call opens and closes
 * exactly one object, so it can be called repeatedly inside an array the caller has begun.
 */
package de.prinonor.powerfolder.util.json;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.SyncStatus;
import de.prinonor.powerfolder.disk.Lock;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.server.web.core.SessionLookup;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.VelocityTools;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONWriter;

public class FileInfoJSONConverter extends PFComponent {


    public FileInfoJSONConverter(Controller controller) {
        super(controller);
    }

    /**
     * The writer must currently accept a value, for example be inside an array or after a key,
     * because this calls object() and endObject() itself.
     */
    public void write(JSONWriter writer, FileInfo fileInfo) throws JSONException {
        Reject.ifNull(fileInfo, "File Info");
        Reject.ifNull(writer, "JSON writer");
        Controller controller = getController();
        FolderInfo foInfo = fileInfo.getFolderInfo();

        boolean isDirectory = fileInfo.isDiretory();
        writer.object();
        if (isDirectory) {
            writer.key("type").value("dir");
        } else {
            writer.key("type").value("file");
        }
        writer.key("deleted").value(fileInfo.isDeleted());
        // True when the folder repository has a local copy of this file.
        writer.key("local").value(fileInfo.getLocalFileInfo(controller.getFolderRepository()) != null);
        writer.key("relativeName").value(fileInfo.getRelativeName());
        writer.key("fileName").value(fileInfo.getFilenameOnly());
        writer.key("size").value(fileInfo.getSize());
        writer.key("version").value(fileInfo.getVersion());
        if (null != fileInfo.getModifiedDate()) {
            writer.key("modifiedDate")
                .value(Format.formatDateWithTimeCanonical(fileInfo.getModifiedDate()));
            writer.key("modifiedDateMS").value(fileInfo.getModifiedDate().getTime());
        }
        if (fileInfo.getModifiedBy() != null) {
            // The modifier's nick is shown only when the modifying node is not a server, so
            // server-side changes show no device name.
            if (!fileInfo.getModifiedBy().getNode(getController(), true).isServer()) {
                writer.key("modifiedBy").value(fileInfo.getModifiedBy().getNick());
            }
        }
        if (fileInfo.getModifiedByAccount() != null) {
            writer.key("modifiedByAccount").value(fileInfo.getModifiedByAccount().getDisplayName());
        }
        
        String url;
        // URLs encode the folder id in Base64 and URL-encode the relative path. Directories go to
        // /filestable/ and files to /download/, made absolute through SessionLookup.
        if (isDirectory) {
            url = getURL("/filestable/" + VelocityTools.base64Encode(foInfo.id) + '/' + VelocityTools.URLEncode(fileInfo.getRelativeName()));
        } else {
            String extension = fileInfo.getExtension();
            // Without an extension neither externalView nor openURL is written.
            if (extension != null) {
                writer.key("externalView").value(isExternalExtension(controller, extension));
                if (isExternalExtension(controller, extension)) {
                    writer.key("openURL").value(getOpenURL(fileInfo));
                }
            }
            url = getURL("/download/" + VelocityTools.base64Encode(foInfo.id) + '/' + VelocityTools.URLEncode(fileInfo.getRelativeName()));
        }
        writer.key("resourceURL").value(url);
        // A lock defaults to "locked". It becomes "edit" when held by this node or by any known
        // server node, and lockDeviceName is then left empty. A missing creation date is written
        // as 0.
        if (fileInfo.isLocked(getController())) {
            Lock lock = fileInfo.getLock(getController());
            if (lock != null) {
                String webSyncStatus = "locked";
                boolean editedByThisDevice = false;
                if (lock.getMemberInfo() != null && lock.getMemberInfo().equals(getMySelf().getInfo())) {
                    webSyncStatus = "edit";
                    editedByThisDevice = true;
                }
                for (Member node : getController().getNodeManager().getNodesAsCollection()) {
                    if (node.isServer() && node.getInfo().equals(lock.getMemberInfo())) {
                        webSyncStatus = "edit";
                        editedByThisDevice = true;
                    }
                }


                writer.key("webSyncStatus").value(webSyncStatus);
                writer.key("lockUsername").value(lock.getAccountDisplayName());
                writer.key("lockDeviceName").value(!editedByThisDevice && lock.getMemberInfo() != null ? lock.getMemberInfo().getNick() : "");
                writer.key("lockCreated").value(lock.getCreated() != null ? lock.getCreated().getTime() : 0L);
            }
        } else if (SyncStatus.of(getController(), fileInfo) == SyncStatus.SYNCING) {
            writer.key("webSyncStatus").value("syncing");
        }
        writer.endObject();
    }
    
    /**
     * The extension is lowercased first. Non-short-circuit | asks every provider, and the result
     * is true if any of them handles the extension.
     */
    private boolean isExternalExtension(Controller controller, String extension) {
        String lowerExtension = StringUtils.lowerCase(extension);
        
        return InlineViewProvider.ONLYOFFICE.handlesExtension(lowerExtension, controller)
                | InlineViewProvider.WOPI.handlesExtension(lowerExtension, controller)
                | InlineViewProvider.MS_OFFICE.handlesExtension(lowerExtension, controller)
                | InlineViewProvider.GOOGLE_DOCS.handlesExtension(lowerExtension, controller)
                | InlineViewProvider.BROWSER.handlesExtension(lowerExtension, controller);
    }
    
    private String getURL(String path) {
        return SessionLookup.toAbsoluteURL(getController(), path);
    }
    
    /**
     * Same Base64 folder id and encoded path as resourceURL, under /open/.
     */
    private String getOpenURL(FileInfo fileInfo) {
        return getURL("/open/" + VelocityTools.base64Encode(fileInfo.getFolderInfo().id) + '/'
                + VelocityTools.URLEncode(fileInfo.getRelativeName()));
    }
}
