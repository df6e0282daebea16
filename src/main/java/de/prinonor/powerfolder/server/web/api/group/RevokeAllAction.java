/*
 * Removes every permission a group holds on one folder. Group admins and admins of the given
 * folder are admitted. execute resolves the folder and then the group, and asks the security
 * service whether the change is refused. It then revokes, stores the group and writes a
 * FolderPermissionSnapshot to the folder.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.archive2.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Removes the permission to a folder.
 */
public class RevokeAllAction extends AbstractGroupAPIAction {

    public RevokeAllAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
            HttpServletResponse response) {
        // Group admins pass here without any folder check.
        if (isAtLeastGroupAdmin(request)) {
            return true;
        }
        if (!isLoggedIn()) {
            return false;
        }
        String folderID = request.getParameter("folderID");
        FolderInfo folderInfo = getDAOProvider().getFolderInfoDAO().findByID(folderID);
        return isFolderAdmin(getAccount(), folderInfo);
    }

    @Override
    public void execute(HttpServletRequest request,
            HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        Account account = getAccount();
        Group group = findGroup(request, account);
        FolderInfo folderInfo = resolveFolderInfo(request, response);
        // As in GrantAction, a missing folder ends the request before a missing group is reported.
        if (null == folderInfo) {
            return;
        }
        if (null == group) {
            notFound(request, response, "Group not found with id=" + request.getParameter("id"));
            return;
        }
        String refusalCode = ((ServerSecurityService) getService(
                SecurityService.class)).refusesGroupPermission(account, group,
                        folderInfo, null);
        if (refusalCode != null) {
            sendMessageWithStatus(request, response, StatusCode.FORBIDDEN.getCode(), refusalCode, group.getDisplayName());
            return;
        }

        logAPI("GroupAPI#revokeAll - called by [ %s @ %s ] Group : %s, Folder : %s",
                account.getDisplayName(), request.getRemoteAddr(), group, folderInfo);

        // Revocation is unconditional, so a group that had no permission on the folder still gets
        // OK.
        group.revokeAllFolderPermissions(folderInfo);

        getDAOProvider().getGroupDAO().store(group);

        // As in GrantAction, the snapshot is written only after the group has been stored.
        new FolderPermissionSnapshot(folderInfo).saveToFolder(getController());

        sendMessageWithStatus(request, response, StatusCode.OK.getCode(), "api.data_deleted");

    }
}
