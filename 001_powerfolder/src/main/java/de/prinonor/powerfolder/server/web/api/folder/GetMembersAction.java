package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.helpers.ResponseHeaders;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.FolderJSONConverter;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

/**
 * Lists the accounts and groups with permission on the requested directory and on every ancestor
 * subfolder that inherits permissions, nearest first, writing each member only once.
 */
public class GetMembersAction extends AbstractAPIAction {

    public GetMembersAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) {
        return isLoggedInAndHasAccess(req, AccessMode.READ);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res) throws IOException, JSONException {
        if (!checkPermissions(req, res)) {
            return;
        }
        Folder folder = getWebContext(req).getFolder();

        if (folder == null) {
            notFound(req, res, "Folder");
            return;
        }

        // Walk up from the requested directory and list the members of every
        // subfolder on the way, stopping after one that does not inherit permissions.
        FolderJSONConverter converter = new FolderJSONConverter(getController());
        JSONWriter w = new JSONWriter(res.getWriter());
        w.object();
        w.key("ResultSet");
        w.object().key("Result");
        w.array();

        // For a subfolder the request path is relative to that subfolder, so it is prefixed with
        // the subfolder's location to become a path inside the top folder. Example: subfolder
        // "a/b" and sub path "c" give "a/b/c"; an empty sub path gives "a/b".
        String subDirPath = ResponseHeaders.normalizePath(getWebContext(req).getSubPath());
        if (folder.isSubFolder()) {
            String currentFolderPath = folder.getInfo().getLocation().getRelativeName();
            if (StringUtils.isNotBlank(subDirPath)) {
                subDirPath = currentFolderPath + '/' + subDirPath;
            } else {
                subDirPath = currentFolderPath;
            }
        }

        // use the top folder for looking up permission entries
        Folder topFolder = folder.getTopFolder();
        FolderInfo topFolderInfo = topFolder.getInfo();
        DirectoryInfo subDirInfo = FileInfoFactory.lookupDirectory(topFolderInfo, subDirPath);

        DirectoryInfo dirInfo;
        // currentDirInfo stays fixed at the requested directory so that members found on ancestors
        // can be marked as inherited.
        DirectoryInfo currentDirInfo = dirInfo = subDirInfo;
        Map<DirectoryInfo, Folder> assocMap1 = getController().getFolderRepository().getSubFolders(topFolder);

        // Holds the OIDs already written. Because the walk runs from the deepest directory
        // upwards, the nearest folder's entry for a member wins and later duplicates are dropped.
        Set<String> oids = new HashSet<>();
        while (dirInfo != null) {
            Folder subFolder = assocMap1.get(dirInfo);
            // only include the same member for the deepest folderInfo

            if (subFolder != null) {
                FolderInfo fi = subFolder.getInfo();
                // Only entries that come from an ancestor get a permissionInheritedFrom object;
                // those on the requested directory itself do not.
                boolean notCurrentFolder = !dirInfo.equals(currentDirInfo);
                for (Account a : getDAOProvider().getAccountDAO().findWithFolderPermission(fi)) {

                    // skip this permissible, since someone closer to 'us' already claims to offer one
                    // with the same name.
                    if (!oids.add(a.getOID())) {
                        continue;
                    }

                    w.object();
                    converter.writeMember(w, fi, a);
                    if (notCurrentFolder) {
                        writePermissionInheritedFrom(w, fi);
                    }
                    w.endObject();
                }

                for (Group g : getDAOProvider().getGroupDAO().findWithFolderPermission(fi)) {

                    // skip this permissible, since someone closer to 'us' already claims to offer one
                    // with the same name.
                    if (!oids.add(g.getOID())) {
                        continue;
                    }

                    w.object();
                    converter.writeMember(w, fi, g);
                    if (notCurrentFolder) {
                        writePermissionInheritedFrom(w, fi);
                    }
                    w.endObject();
                }

                if (!fi.inheritsPermissions()) {
                    break;
                }
            }

            // The walk ends when getParent returns null, after the top level has been visited,
            // or after a subfolder that does not inherit permissions.
            dirInfo = dirInfo.getParent();
        }

        w.endArray();
        w.endObject();
        w.endObject();
    }

    /**
     * Adds the localized name of the folder that grants the permission, nested under
     * permissionInheritedFrom.
     */
    private void writePermissionInheritedFrom(JSONWriter w, FolderInfo fi) throws JSONException {
        w.key("permissionInheritedFrom").object();
        w.key("folderName").value(fi.getLocalizedName());
        w.endObject();
    }
}
