/*
 * Streams one file or directory entry as a JSON object straight into a caller-supplied JSONWriter.
 * The three public write overloads each fill different optional arguments and all end in the
 * private write, which does the work. That method emits general metadata, optional permission
 * info, tags, modification data, and web URLs built through the Jetty web interface. It finishes
 * with either lock details or a syncing marker. In navigation view, a subfolder's entry is
 * rewritten so it appears under its top folder.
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
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.api.folder.SubFolderNavigation;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.VelocityTools;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONWriter;

/**
 * Converts a FileInfo into a JSONObject directly using the given writer. The
 * basic properties to serialize this class are nested within a root object.
 */
public class FileInfoJSONConverter extends PFComponent {

    /**
     * These four values are the possible strings for the "subFolder" key and the lock states of
     * the "webSyncStatus" key.
     */
    public static final String SUB_FOLDER_INTERRUPTED = "interrupted";
    public static final String SUB_FOLDER_INHERITING = "inheriting";
    public static final String LOCK_STATUS_LOCKED = "locked";
    public static final String LOCK_STATUS_EDIT = "edit";

    public FileInfoJSONConverter(Controller controller) {
        super(controller);
    }

    public void write(JSONWriter jsonWriter, FileInfo fileInfo)
            throws JSONException {
        // With every optional argument null, no permission keys are written and the navigation
        // rewrite never applies.
        write(jsonWriter, fileInfo, null, null, null);
    }

    public void write(JSONWriter jsonWriter, FileInfo fileInfo,
                      AccessMode accessMode, FolderInfo caller)
            throws JSONException {
        // Account stays null here, so the permission comes from accessMode and the path is never
        // rewritten to the top folder.
        write(jsonWriter, fileInfo, null, accessMode, caller);
    }

    public void write(JSONWriter jsonWriter, FileInfo fileInfo, Account acccount)
            throws JSONException {
        // This is the only entry point that passes an account, so it is the only one that can
        // trigger the navigation-view rewrite.
        write(jsonWriter, fileInfo, acccount, null, null);
    }

    private void write(JSONWriter jsonWriter, FileInfo fileInfo,
                      Account account, AccessMode accessMode, FolderInfo caller)
            throws JSONException {

        // Both arguments are checked before jsonWriter.object() runs, so a rejected call writes
        // nothing to the stream.
        Reject.ifNull(fileInfo, "File Info");
        Reject.ifNull(jsonWriter, "JSON writer");

        Controller controller = getController();

        /** Determine folderInfo and relativeName */
        FolderInfo folderInfo = fileInfo.getFolderInfo();
        FolderInfo displayFolderInfo = folderInfo;
        String relativeName = fileInfo.getRelativeName();

        // The rewrite needs an account, a subfolder with a known top folder, and navigation view
        // enabled. For example, a subfolder with location path "a/b" and file "c.txt" is reported
        // under its top folder as "a/b/c.txt".
        if (account != null && folderInfo.isSubFolder() && folderInfo.getTopFolder() != null
                && SubFolderNavigation.isNavigationView(controller)) {
            displayFolderInfo = folderInfo.getTopFolder();
            relativeName = folderInfo.locationPath() + '/' + relativeName;
        }

        boolean isDirectory = fileInfo.isDiretory();

        // This object is closed only by the endObject at the end of the method, so an exception in
        // between leaves the writer inside an unfinished object.
        jsonWriter.object();
        if (isDirectory) {
            jsonWriter.key("type").value("dir");
        } else {
            jsonWriter.key("type").value("file");
        }

        /** General properties */
        jsonWriter.key("deleted").value(fileInfo.isDeleted());
        /** local = is this file available locally ? */
        jsonWriter.key("local").value(
                fileInfo.getLocalFileInfo(controller.getFolderRepository()) != null);
        jsonWriter.key("relativeName").value(relativeName);
        jsonWriter.key("fileName").value(fileInfo.getFilenameOnly());
        jsonWriter.key("folderName").value(
                displayFolderInfo.getLocalizedName());
        jsonWriter.key("size").value(fileInfo.getSize());
        jsonWriter.key("version").value(fileInfo.getVersion());

        // An explicit accessMode takes precedence over an account. Only the accessMode path writes
        // "subFolder", which is "interrupted" only when a caller folder is given and does not
        // inherit permissions.
        if (accessMode != null) {
            jsonWriter.key("permission").value(accessMode.name());
            jsonWriter.key("subFolder").value(caller != null && !caller.inheritsPermissions() ?
                    SUB_FOLDER_INTERRUPTED : SUB_FOLDER_INHERITING);
        } else if (account != null) {
            // Permission is looked up for the file's own folder, even when the output was
            // rewritten to show the top folder.
            jsonWriter.key("permission").value(account.getAllowedAccess(folderInfo).name());
        }

        jsonWriter.key("tags").array();
        for (String s : fileInfo.getTagsList()) {
            jsonWriter.value(s);
        }
        jsonWriter.endArray();

        /** Modified Date and Member */
        if (null != fileInfo.getModifiedDate()) {
            jsonWriter.key("modifiedDate").value(
                    Format.formatDateWithTimeCanonical(
                            fileInfo.getModifiedDate()));

            // Modified date in milliseconds
            jsonWriter.key("modifiedDateMS").value(fileInfo.getModifiedDate()
                        .getTime());
        }

        // The modifying member's nick is omitted when that member resolves to a server node.
        if (fileInfo.getModifiedBy() != null
                && !fileInfo.getModifiedBy().getNode(getController(), true).isServer()) {
            jsonWriter.key("modifiedBy").value(fileInfo.getModifiedBy().getNick());
        }
        /** Modifying account */
        if (fileInfo.getModifiedByAccount() != null) {
            jsonWriter.key("modifiedByAccount").value(fileInfo.getModifiedByAccount().getDisplayName());
            // The placeholder account for archive-restored entries still gets a display name but
            // never a username.
            if (!FileInfo.UNKNOWN_FROM_ARCHIVE.equals(fileInfo.getModifiedByAccount())) {
                jsonWriter.key("modifiedByAccountUsername").value(fileInfo.getModifiedByAccount().getUsername());
            }
        }
        /** Open in External view ? */
        String resourceURL;
        if (isDirectory) {
            // The download URL joins the base64-encoded folder ID and the URL-encoded relative
            // name, using the possibly rewritten folder and path.
            resourceURL = getURL("/download/" + VelocityTools.base64Encode(displayFolderInfo.id) + '/' + VelocityTools.URLEncode(relativeName));
        } else {
            String extension = fileInfo.getExtension();
            // Files without an extension get neither "externalView" nor "openURL".
            if (extension != null) {
                jsonWriter.key("externalView").value(isExternalExtension(controller, extension));

                if (isExternalExtension(controller, extension)) {
                    String openURL = getOpenURL(displayFolderInfo.id, relativeName);
                    jsonWriter.key("openURL").value(openURL);
                }
            }
            resourceURL = getURL("/download/" + VelocityTools.base64Encode(displayFolderInfo.id) + '/' + VelocityTools.URLEncode(relativeName));
        }
        jsonWriter.key("resourceURL").value(resourceURL);

        // Lock info takes precedence over sync state, and "webSyncStatus" is written only in those
        // two cases. A file reported as locked but with no Lock object gets no status and is not
        // checked for syncing.
        if (fileInfo.isLocked(getController())) {
            Lock lock = fileInfo.getLock(controller);
            if (lock != null) {
                // Locks held by this node or by a server count as edit locks
                String webSyncStatus = LOCK_STATUS_LOCKED;
                boolean serverLock = false;
                // A lock held by this node is reported as an edit lock.
                if (lock.getMemberInfo() != null && lock.getMemberInfo().equals(getMySelf().getInfo())) {
                    webSyncStatus = LOCK_STATUS_EDIT;
                    serverLock = true;
                }
                // Every known node is scanned, and a match with a server node also marks the lock
                // as an edit lock.
                for (Member member : getController().getNodeManager().getNodesAsCollection()) {
                    if (member.isServer() && member.getInfo().equals(lock.getMemberInfo())) {
                        webSyncStatus = LOCK_STATUS_EDIT;
                        serverLock = true;
                    }
                }
                jsonWriter.key("webSyncStatus").value(webSyncStatus);
                jsonWriter.key("lockUsername").value(lock.getAccountDisplayName());
                // For edit locks the device name is left empty, so only locks held by other,
                // non-server members show their device.
                jsonWriter.key("lockDeviceName").value(!serverLock && lock.getMemberInfo() != null ? lock.getMemberInfo().getNick() : "");
                // A lock without a creation date reports 0 instead of a timestamp.
                jsonWriter.key("lockCreated").value(lock.getCreated() != null ? lock.getCreated().getTime() : 0L);
            }
        } else if (SyncStatus.of(controller, fileInfo) == SyncStatus.SYNCING) {
            jsonWriter.key("webSyncStatus").value("syncing");
        }

        jsonWriter.endObject();
    }


    private boolean isExternalExtension(Controller controller, String extension) {
        // The extension is lowercased before being passed to the providers, and the result is true
        // if any of the five providers handles it. The non-short-circuit | calls every provider
        // regardless of earlier results.
        String ext = StringUtils.lowerCase(extension);
        return InlineViewProvider.ONLYOFFICE.handlesExtension(ext, controller) |
                InlineViewProvider.WOPI.handlesExtension(ext, controller) | InlineViewProvider.MS_OFFICE.handlesExtension(ext, controller)
                | InlineViewProvider.GOOGLE_DOCS.handlesExtension(ext, controller) | InlineViewProvider.BROWSER.handlesExtension(ext, controller);
    }

    private String getURL(String str) {
        return WebInterfaceJetty.getURL(getController(), str);
    }


    private String getOpenURL(String folderID, String relativeName) {
        // This uses the same encoding scheme as the download URL, but under the "/open/" path.
        return getURL("/open/" + VelocityTools.base64Encode(folderID) + '/' + VelocityTools.URLEncode(relativeName));
    }
}
