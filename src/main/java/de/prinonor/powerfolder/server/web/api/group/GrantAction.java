/*
 * Sets a group's permission on a folder, replacing whatever the group held there. checkPermissions
 * admits group admins and folder admins. execute then checks, in order, the folder, folder admin
 * rights, the group, org visibility, the requested mode and the security service's refusal, and
 * any failed check ends the request. On success the group is stored, a FolderPermissionSnapshot is
 * written to the folder, and the reply says whether a permission was created or updated.
 */
package de.prinonor.powerfolder.server.web.api.group;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.server.archive2.FolderPermissionSnapshot;
import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;
import de.prinonor.powerfolder.server.web.core.FilterProvider;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Grants a group a permission on a folder.
 */
public class GrantAction extends AbstractGroupAPIAction {

    public GrantAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
            HttpServletResponse response) {
        // Group admins pass here without any folder check; execute checks folder admin rights for
        // every caller.
        if (isAtLeastGroupAdmin(request)) {
            return true;
        }
        if (!isLoggedIn()) {
            return false;
        }
        String folderID = request.getParameter("folderID");
        FolderInfo folderInfo = getDAOProvider().getFolderInfoDAO().findByID(folderID);
        // Other callers need admin rights on the folder named by folderID.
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
        // A null folder ends the request here, so a missing folder is reported before a missing
        // group.
        FolderInfo folderInfo = resolveFolderInfo(request, response);
        if (null == folderInfo) {
            return;
        }
        // Needed because group admins got past checkPermissions without a folder check.
        if (!isFolderAdmin(account, folderInfo)) {
            sendMessageWithStatus(request, response, StatusCode.FORBIDDEN.getCode(), "Permission denied for folder " + folderInfo);
            return;
        }

        if (null == group) {
            notFound(request, response, "Group not found with id=" + request.getParameter("id"));
            return;
        }

        // Check 'orgonly' flag.
        boolean orgOnly = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ORG_ONLY_ENABLED.getValueBoolean(getController());
        // With the org-only setting on, the FilterProvider decides whether this account may use
        // the group at all.
        if (group != null && !(new FilterProvider()).isAllowedGroup(account, orgOnly, group)) {
            sendMessageWithStatus(request, response, StatusCode.FORBIDDEN.getCode(), "Permission denied for group");
            return;
        }

        FolderPermission permission;
        try {
            // Enum valueOf throws NullPointerException for a missing parameter and
            // IllegalArgumentException for an unknown name; both end in the same not-found reply.
            permission = FolderPermission.get(folderInfo,
                    AccessMode.valueOf(request.getParameter("permission")));
        } catch (IllegalArgumentException | NullPointerException e) {
            permission = null;
        }
        if (null == permission) {
            sendMessageWithStatus(request, response, StatusCode.NOT_FOUND.getCode(), "api.permission_not_found");
            return;
        }
        // Ownership cannot be granted to a group, so such requests get NOT_ACCEPTABLE.
        if (AccessMode.OWNER == permission.getMode()) {
            sendMessageWithStatus(request, response, StatusCode.NOT_ACCEPTABLE.getCode(), "api.permission_not_allowed");
            return;
        }
        // A non-null result is a message code from the security service, sent back with the
        // group's display name.
        String refusalCode = ((ServerSecurityService) getService(
                SecurityService.class)).refusesGroupPermission(account, group,
                        folderInfo, permission);
        if (refusalCode != null) {
            sendMessageWithStatus(request, response, StatusCode.FORBIDDEN.getCode(), refusalCode, group.getDisplayName());
            return;
        }

        logAPI(
                "GroupAPI#grant - called by [ %s @ %s ] Group : %s, Folder : %s, Permission : %s",
                account.getDisplayName(), request.getRemoteAddr(), group,
                folderInfo,
                permission);

        // This is read before the revoke below. A prior permission other than NO_ACCESS makes this
        // an update (OK), and none or NO_ACCESS makes it a creation (CREATED).
        boolean permissionPresent = group.getPermissionFor(folderInfo) != null &&
                AccessMode.NO_ACCESS != group.getPermissionFor(folderInfo).getMode();
        // Revoking first makes the new permission replace the group's earlier ones for this folder
        // instead of adding to them.
        group.revokeAllFolderPermissions(folderInfo);
        group.grant(permission);
        getDAOProvider().getGroupDAO().store(group);

        // The snapshot is written only after the changed group has been stored.
        new FolderPermissionSnapshot(folderInfo).saveToFolder(getController());

        if (permissionPresent) {
            sendMessageWithStatus(request, response, StatusCode.OK.getCode(), "api.data_updated");
        } else {
            sendMessageWithStatus(request, response, StatusCode.CREATED.getCode(), "api.data_created");
        }

    }
}
