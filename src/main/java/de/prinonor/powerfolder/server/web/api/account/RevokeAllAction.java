/*
 * Removes all of a target account's access to a folder or, when path is given, to one of its
 * subfolders. checkPermissions lets server admins through at once. Other non-federated actors need
 * admin rights on the resolved folder, and the target must not own it. execute repeats that check,
 * resolves the target and folder again, passes a null permission to SecurityService and logs the
 * old mode.
 */
package de.prinonor.powerfolder.server.web.api.account;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public class RevokeAllAction extends AbstractAccountAPIAction {
    /**
     * The key is package-visible, so other classes in this package can send the same deletion
     * message.
     */
    static final String API_DATA_DELETED = "api.data_deleted";

    private static final String PARAM_FOLDER_ID = "folderID";
    private static final String PARAM_PATH = "path";

    public RevokeAllAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) throws IOException {
        Account actor = getAccount();
        // Null and federated actors are denied before any parameter is read or any response is
        // written.
        if (actor == null || actor.isFederatedAccount()) {
            return false;
        }

        if (hasServerAdminPermission()) {
            return true;
        }

        // Server admins skip this, so for them a bad folder is first reported in execute.
        FolderInfo folderInfo = getFolderInfo(req, res);
        if (folderInfo == null) {
            return false;
        }

        Account targetAccount = getTargetAccount(req);
        // Server admins skip this too, so for them a missing target is answered as account
        // not-found in execute.
        if (targetAccount == null) {
            return false;
        }

        // An owner's access cannot be revoked by a folder admin; only a server admin gets past
        // this for an owner.
        if (targetAccount.hasOwnerPermission(folderInfo)) {
            return false;
        }

        // When path is given, the admin right is checked on the subfolder, not on the top-level
        // folder.
        return actor.hasAdminPermission(folderInfo);
    }

    @Override
    public void execute(HttpServletRequest req, HttpServletResponse res) throws IOException, JSONException {
        if (!checkPermissions(req, res)) return;

        Account targetAccount = getTargetAccount(req);
        Account actor = getAccount();
        if (Objects.isNull(targetAccount)) {
            notFound(req, res, "account");
            return;
        }

        // For non-admins this repeats the lookup that already succeeded in checkPermissions; for
        // server admins it is the first lookup.
        FolderInfo folderInfoRequested = getFolderInfo(req, res);
        if (folderInfoRequested == null) {
            return;
        }

        // The old permission is read first so the log can show it; passing null removes all
        // access.
        FolderPermission currentPermission = targetAccount.getPermissionFor(folderInfoRequested);
        getService(SecurityService.class).setFolderPermission(targetAccount.createInfo(), folderInfoRequested, null);

        logInfo("AccountsAPI#revokeAll - permission revoked by [Account: %s @ %s] for Account: %s, Folder: %s, Old permission: %s",
                actor.getDisplayName(), req.getRemoteAddr(),
                targetAccount.getUsername(), folderInfoRequested.getName(),
                currentPermission != null ? currentPermission.getMode().name() : "NONE"
        );
        // 200 is sent even when the target had no permission before.
        sendMessageWithStatus(req, res, StatusCode.OK.getCode(), API_DATA_DELETED);
    }

    @Nullable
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
            // The path is looked up relative to the requested folder. The subfolder must also
            // exist in the folder repository, or the reply names SubFolder as not found.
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
}
