/*
 * Reports, for a folder an admin is looking at, whether a subfolder has stopped inheriting
 * permissions, and who would lose access because of it. execute checks folder-admin rights, picks
 * the origin subfolder and the top folder it would inherit from, and writes one JSON object. When
 * inheritance is interrupted, losingAccess lists accounts and groups that hold a permission on the
 * subfolder but have NO_ACCESS on the folder it inherits from. Otherwise the "losing" block is
 * empty and "archivedPermissions" says whether a permission snapshot exists for the subfolder.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderAdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.archive2.FolderPermissionSnapshot;

import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InheritanceStatusAction extends AbstractAPIAction {
    /**
     * Caps how many entries each of the accounts and groups arrays lists. The totals still count
     * every loss, so 30 losing accounts give 25 entries and accountsTotal 30.
     */
    private static final int MAX_HOLDERS = 25;

    public InheritanceStatusAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        Folder rootFolder = ra(request).getFolder();
        if (rootFolder == null) {
            return false;
        }
        // The caller must hold folder-admin permission on the folder named by the request.
        return account.hasPermission(FolderAdminPermission.admin(rootFolder.getInfo()));
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
        throws IOException, JSONException {

        if(!checkPermissions(request, response)) {
            return;
        }

        Folder absatsPathFolder = ra(request).getFolder();
        if(absatsPathFolder == null) {
            missingParameters(request, response, "folder");
            return;
        }
        // With no subfolder resolved, originInfo stays null: folderId is written as "",
        // inheritance counts as not interrupted, and archivedPermissions is false.
        Folder originFolder = ra(request).getSubFolder(false);
        FolderInfo originInfo = originFolder != null ? originFolder.getInfo() : null;
        // A subfolder request is measured against its top folder, which serves as the fallback
        // inheritance source when no folders are found above the origin.
        FolderInfo folderInfo = absatsPathFolder.isSubFolder() ? absatsPathFolder.getInfo().getTopFolder() : absatsPathFolder.getInfo();
        // Interrupted only when there is an origin subfolder and it does not inherit permissions.
        boolean interrupted = originInfo != null && !originInfo.inheritsPermissions();
        // "losing" is computed only for an interrupted origin; otherwise emptyHolders supplies the
        // same shape with zero totals, so clients always read one structure.
        JSONObject json = new JSONObject()
            .put("folderId", originInfo != null ? originInfo.getId() : "")
            .put("inheritanceInterrupted", interrupted)
            .put("changeAllowed", getAccount().hasPermission(FolderAdminPermission.admin(absatsPathFolder.getInfo())))
            .put("losing", interrupted && originInfo != null && folderInfo != null
                ? losingAccess(originInfo, inheritsFrom(originInfo, folderInfo))
                : emptyHolders())
            .put("archivedPermissions", originInfo != null && !interrupted
                && FolderPermissionSnapshot.findFor(getController(), originInfo) != null)
            .put("statusCode", 200);
        json.write(response.getWriter());
        response.setStatus(200);
        response.flushBuffer();
    }

    /**
     * Same keys as losingAccess returns, with empty arrays and totals of 0.
     */
    private JSONObject emptyHolders() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("accounts", new JSONArray());
        json.put("groups", new JSONArray());
        json.put("accountsTotal", 0);
        json.put("groupsTotal", 0);
        return json;
    }

    /**
     * Takes the first FolderInfo of the chain that ServerSecurityService.foldersAbove returns for
     * fi, or the fallback when that chain is empty.
     */
    private FolderInfo inheritsFrom(FolderInfo fi, FolderInfo fallback) {
        List chain = ServerSecurityService.foldersAbove(DAOProvider.getInstance(getController()), fi);
        return chain.isEmpty() ? fallback : (FolderInfo) chain.get(0);
    }

    /**
     * For each account and then each group holding a permission on fi, any holder whose allowed
     * access on the inherited folder is not NO_ACCESS is skipped. The rest are counted in full and
     * listed up to MAX_HOLDERS each.
     */
    private JSONObject losingAccess(FolderInfo fi, FolderInfo inherited) throws JSONException {
        DAOProvider security = DAOProvider.getInstance(getController());
        JSONArray accounts = new JSONArray();
        int accountsLost = 0;
        for (Account account : security.getAccountDAO().findWithFolderPermission(fi)) {
            if (account.getAllowedAccess(inherited) != AccessMode.NO_ACCESS) {
                continue; // consistent grant - keeps its inherited right, not a loss
            }
            accountsLost++;
            if (accounts.length() < MAX_HOLDERS) {
                // A holder found by the DAO may still have no own FolderPermission object for fi,
                // in which case its permission is written as "".
                FolderPermission own = account.getPermissionFor(fi);
                accounts.put(new JSONObject()
                    .put("id", account.getOID())
                    .put("username", account.getUsername())
                    .put("displayName", account.getDisplayName())
                    .put("permission", own != null ? own.getMode().toString() : ""));
            }
        }
        JSONArray groups = new JSONArray();
        int groupsLost = 0;
        // Same rule as for accounts, with a separate count and a separate cap of MAX_HOLDERS.
        for (Group group : security.getGroupDAO().findWithFolderPermission(fi)) {
            if (group.getAllowedAccess(inherited) != AccessMode.NO_ACCESS) {
                continue; // consistent grant - keeps its inherited right, not a loss
            }
            groupsLost++;
            if (groups.length() < MAX_HOLDERS) {
                FolderPermission own = group.getPermissionFor(fi);
                groups.put(new JSONObject()
                    .put("id", group.getOID())
                    .put("name", group.getName())
                    .put("permission", own != null ? own.getMode().toString() : ""));
            }
        }
        return new JSONObject()
            .put("accounts", accounts)
            .put("groups", groups)
            .put("accountsTotal", accountsLost)
            .put("groupsTotal", groupsLost);
    }
}
