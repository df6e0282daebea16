/*
 * Handles an API request that removes one account's permission on a folder or on a subfolder of
 * it. checkPermissions decides who may do this, getFolderInfo turns the folderID and optional path
 * parameters into a FolderInfo, and execute validates the revoke through the server security
 * service, clears the permission and answers with a status message. The folder lookup sends its
 * own error response, so both callers just return when it yields null.
 */
package de.prinonor.powerfolder.server.web.api.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public class RevokeAllAction extends AbstractAccountAPIAction {

    /**
     * Message key sent back after a successful revoke; it is package-private so other actions in
     * this package can reuse it.
     */
    static final String API_DATA_DELETED = "api.data_deleted";

    private static final String PARAM_FOLDER_ID = "folderID";
    private static final String PARAM_PATH = "path";


    public RevokeAllAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account actor = getAccount();
        if (actor == null || actor.isFederatedAccount()) {
            return false;
        }
        if (hasServerAdminPermission()) {
            return true;
        }
        FolderInfo foInfo = getFolderInfo(request, response);
        if (foInfo == null) { // error already handled
            return false;
        }
        Account target = getTargetAccount(request);
        if (target == null) {
            return false;
        }
        if (target.hasOwnerPermission(foInfo)) {
            // only a server admin could change the owner
            return false;
        }
        return actor.hasAdminPermission(foInfo);
    }

    @Override
    public void execute(HttpServletRequest request,HttpServletResponse response)  throws IOException, JSONException
    {
        if (!checkPermissions(request, response)) return;

        Account target = getTargetAccount(request);
        Account actor = getAccount();

        if (Objects.isNull(target)) {
            notFound(request, response, "account");
            return;
        }

        // Resolved again here because checkPermissions skips the folder lookup for server admins.
        FolderInfo foInfo = getFolderInfo(request, response);
        if (foInfo == null) { // error already handled
            return;
        }

        // Read before the change so the log line can show what was removed, or NONE when the
        // target had no permission on the folder.
        FolderPermission oldFolderPermission = target.getPermissionFor(foInfo);

        ServerSecurityService securityService = (ServerSecurityService) getService(SecurityService.class);
        // A non-null result is an error message; it is sent as 403 with the target's display name
        // as its argument, and nothing is changed.
        String errMsg = securityService.validateFolderPermissionRevoke(actor, target, foInfo, null);
        if (errMsg != null) {
            sendMessageWithStatus(request, response, StatusCode.FORBIDDEN.getCode(),
                    errMsg, target.getDisplayName());
            return;
        }

        // A null permission is set for the folder, which the log below records as a revoke.
        securityService.setFolderPermission(target.createInfo(), foInfo, null);
        logInfo("AccountsAPI#revokeAll - permission revoked by [Account: %s @ %s] for Account: %s, Folder: %s, Old permission: %s",
                actor.getDisplayName(), request.getRemoteAddr(), target.getUsername(), foInfo.getName(),
                oldFolderPermission != null ? oldFolderPermission.getMode().name() : "NONE");
        sendMessageWithStatus(request, response, StatusCode.OK.getCode(),
                API_DATA_DELETED);
    }

    @Nullable
    private FolderInfo getFolderInfo(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String foID = request.getParameter(PARAM_FOLDER_ID);
        if (StringUtils.isBlank(foID)) {
            missingParameters(request, response, PARAM_FOLDER_ID);
            return null;
        }
        FolderInfo foInfo = getDAOProvider().getFolderDAO().findFolderInfo(foID);
        if (foInfo == null) {
            notFound(request, response, "Folder");
            return null;
        }

        String path = request.getParameter(PARAM_PATH);
        if (StringUtils.isNotBlank(path)) {
            foInfo = subFolderAt(foInfo, path);
            if (foInfo == null) {
                notFound(request, response, "SubFolder");
                return null;
            }
        }
        return foInfo;
    }
}
