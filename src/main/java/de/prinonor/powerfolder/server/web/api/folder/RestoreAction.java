/*
 * Restores an archived folder of an account, chosen by the "folderId" request parameter, for a
 * server admin or for the account's own user. checkPermissions is a coarse gate that execute calls
 * again before comparing the target account with the logged-in one for non-admins. The archive is
 * found by scanning every archive of the target account for a matching folder id. Restoring is
 * tried first for the archive's recorded owner and then for the target account, and the reply is
 * either OK with "api.data_updated" or notFound.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.archive.FolderArchiveService;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.web.api.account.AbstractAccountAPIAction;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

public class RestoreAction extends AbstractAccountAPIAction {

    public RestoreAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) throws IOException {
        // requesting folders of the owning account or server admin
        if (hasServerAdminPermission()) {
            return true;
        }

        // A missing "id" passes for any logged-in account, and a given "id" must equal the
        // caller's own OID; without a logged-in account a non-admin is always refused.
        String targetAcc = req.getParameter("id");
        Account acc = getAccount();
        return acc != null && (targetAcc == null || targetAcc.equals(acc.getOID()));
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        Account loggedInAccount = getAccount();
        Account targetAccount = getTargetAccount(request);
        String folderId = request.getParameter("folderId");
        // Non-admins act only on themselves: a missing target defaults to the logged-in account,
        // and any other target is answered with UNAUTHORIZED.
        if (!hasServerAdminPermission()) {
            if (targetAccount == null) {
                targetAccount = loggedInAccount;
            }
            if (loggedInAccount == null || !loggedInAccount.getOID().equals(targetAccount.getOID())) {
                sendMessageWithStatus(request, response, StatusCode.UNAUTHORIZED.getCode(),
                        "api.action_not_allowed");
                return;
            }
        }
        // Only a server admin can reach this with a null target, since non-admins had it defaulted
        // above.
        if (targetAccount == null) {
            notFound(request, response, "account");
            return;
        }
        if (folderId == null) {
            notFound(request, response, "folderId");
            return;
        }

        FolderArchiveService folderArchive = Server.getInstance(getController()).getFolderArchiveService();
        // The map is scanned in its own iteration order and the first entry whose folder id equals
        // folderId is taken; no match ends in notFound for "folderId".
        Map<FolderInfo, Path> folders = folderArchive.findArchivesOfAccount(targetAccount, null);
        Path archiveFile = null;

        for (Map.Entry<FolderInfo, Path> fe : folders
                .entrySet()) {
            if (folderId.equals(fe.getKey().getId())) {
                archiveFile = fe.getValue();
                break;
            }
        }
        if (archiveFile == null) {
            notFound(request, response, "folderId");
            return;
        }
        // First try restoring the folder itself
        Account archiveOwner = folderArchive.findOwnerOfArchive(archiveFile);
        // When no owner is recorded for the archive the first attempt is skipped; both attempts
        // pass the logged-in account as the third argument.
        FolderInfo restoredFolder = archiveOwner == null ? null
                : folderArchive.restoreArchive(archiveFile, archiveOwner, getAccount());

        if (restoredFolder == null) {
            // Then for the target account
            restoredFolder = folderArchive.restoreArchive(
                    archiveFile, targetAccount, getAccount());

        }
        // A failed restore is reported in the same way as an unknown folderId.
        if (restoredFolder != null) {
            sendMessageWithStatus(request, response, StatusCode.OK.getCode(), "api.data_updated");
            return;
        } else {
            notFound(request, response, "folderId");
            return;
        }
    }
}
