package de.prinonor.powerfolder.server.web.api.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderOwnerPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

/**
 * Grants folder access to an account
 */
public class GrantAction extends AbstractAccountAPIAction {
    private static final String PARAM_FOLDER_ID = "folderID";
    private static final String PARAM_PATH = "path";
    private static final String PARAM_PERMISSION = "permission";

    public GrantAction(Controller controller) {
        super(controller);
    }

    /**
     * Owner grants need top-level folders and folder ownership, org admin of the target plus
     * folder admin rights, or server admin rights. Every other or missing permission needs only
     * folder admin rights.
     */
    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) throws IOException {
        Account actor = getAccount();
        if (actor == null || actor.isFederatedAccount()) {
            return false;
        }

        // This may already write a 400 or 404 response; returning false then only ends the
        // request.
        FolderInfo folderInfo = getFolderInfo(req, res);
        if (folderInfo == null) {
            return false;
        }

        // Null when no permission is given, so the non-owner branch applies and execute later
        // answers with a missing parameter.
        FolderPermission requestedPermission = getFolderPermissionFromRequest(req, folderInfo);

        if (requestedPermission instanceof FolderOwnerPermission) {
            if (folderInfo.isSubFolder()) {
                // only handle top-level folders
                return false;
            }

            if (actor.hasOwnerPermission(folderInfo)) {
                return true;
            }

            Account account = getTargetAccount(req);
            if (isOrgAdminOfTargetAccount(actor, account) && actor.hasAdminPermission(folderInfo)) {
                return true;
            }

            return hasServerAdminPermission();
        } else {
            return actor.hasAdminPermission(folderInfo);
        }
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res) throws IOException, JSONException {
        if (!checkPermissions(req, res)) return;

        Account targetAccount = getTargetAccount(req);
        Account actor = getAccount();

        if (Objects.isNull(targetAccount)) {
            notFound(req, res, "Account");
            return;
        }

        FolderInfo folderInfo = getFolderInfo(req, res);
        if (folderInfo == null) {
            return;
        }

        FolderPermission permissionToSet = getFolderPermissionFromRequest(req, folderInfo);
        if (permissionToSet == null) {
            missingParameters(req, res, PARAM_PERMISSION);
            return;
        }
        // The previous permission is read before the change so the log and the 200 or 201 status
        // reflect the state before this call.
        FolderPermission currentPermission = targetAccount.getPermissionFor(folderInfo);
        boolean wasExistingPermission = currentPermission != null;

        getService(SecurityService.class).setFolderPermission(targetAccount.createInfo(), folderInfo, permissionToSet);

        logInfo("AccountsAPI#grant - permission changed by [Account: %s @ %s] for Account: %s, Folder: %s, Old permission: %s, New permission: %s",
                actor.getDisplayName(), req.getRemoteAddr(),
                targetAccount.getUsername(), folderInfo.getName(),
                wasExistingPermission ? currentPermission.getMode().name() : "NONE",
                permissionToSet.getMode().name());

        if (wasExistingPermission) {
            sendMessageWithStatus(req, res, StatusCode.OK.getCode(), "api.data_updated");
        } else {
            sendMessageWithStatus(req, res, StatusCode.CREATED.getCode(), "api.data_created");
        }
    }

    /**
     * Resolves folderID and, when path is given, narrows the folder to that subfolder. On failure
     * it writes the error response itself and returns null.
     */
    private FolderInfo getFolderInfo(HttpServletRequest req, HttpServletResponse res) throws IOException {
        String reqFolderID = req.getParameter(PARAM_FOLDER_ID);
        if (StringUtils.isBlank(reqFolderID)) {
            missingParameters(req, res, PARAM_FOLDER_ID);
            return null;
        }
        FolderInfo folderInfoRequested = getDAOProvider().getFolderInfoDAO().findByID(reqFolderID);
        if (folderInfoRequested == null) {
            notFound(req, res, "Folder");
            return null;
        }

        String reqFolderPath = req.getParameter(PARAM_PATH);
        if (StringUtils.isNotBlank(reqFolderPath)) {
            DirectoryInfo folderInfoSubfolder = FileInfoFactory.lookupDirectory(folderInfoRequested, reqFolderPath);
            Folder folderRequested = getController().getFolderRepository().findSubFolder(folderInfoSubfolder);
            if (folderRequested == null) {
                notFound(req, res, "SubFolder");
                return null;
            }

            folderInfoRequested = folderRequested.getInfo();

        }
        return folderInfoRequested;
    }

    @Nullable
    private static FolderPermission getFolderPermissionFromRequest(HttpServletRequest req, FolderInfo folderInfo) {
        String reqPermission = req.getParameter(PARAM_PERMISSION);
        if (StringUtils.isBlank(reqPermission)) {
            return null;
        }
        // AccessMode.valueOf throws IllegalArgumentException for unknown names; those yield null,
        // so execute answers with a missing parameter.
        FolderPermission requestedPermission;
        try {
            requestedPermission = FolderPermission.get(folderInfo, AccessMode.valueOf(reqPermission));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (requestedPermission == null) {
            return null;
        }
        return requestedPermission;
    }
}
