/*
 * Restores one archived folder of an account back into use. checkPermissions lets server admins
 * through and lets anyone else through only when the "id" parameter is absent or equals their own
 * account OID. execute then settles on a target account, finds the archive file among that
 * account's archived folders by the "folderId" parameter, and hands it to
 * FolderArchiveService.restoreArchive. The acting account is passed along with the target so the
 * service knows both the owner and the caller.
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
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response)
        throws IOException {

        if (hasServerAdminPermission()) {
            return true;
        }
        // Need own account or admin permissions
        String id = request.getParameter("id");
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        // An absent id means the caller acts on their own account; any other id must match the
        // caller's OID exactly. execute returns at once when this is false.
        return (id == null || id.equals(account.getOID()));
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
        throws IOException, JSONException {

        if (!checkPermissions(request, response)) {
            return;
        }

        Account account = getAccount();
        Account targetAccount = getTargetAccount(request);
        String folderId = request.getParameter("folderId");

        // Check permission for server user
        if (!hasServerAdminPermission()) {
            // For non-admins an unresolved target falls back to the caller, and the OID comparison
            // below then limits them to their own archives.
            if (targetAccount == null) {
                targetAccount = account;
            }
            if (account == null || !account.getOID().equals(targetAccount.getOID())) {
                sendMessageWithStatus(request, response, StatusCode.UNAUTHORIZED.getCode(),
                        "api.action_not_allowed");
                return;
            }
        }

        // Only admins can reach this with a null target, because non-admins were given their own
        // account above.
        if (targetAccount == null) {
            notFound(request, response, "account");
            return;
        }
        if (folderId == null) {
            notFound(request, response, "folderId");
            return;
        }

        FolderArchiveService folderArchive = Server.getInstance(getController()).getFolderArchiveService();
        // Find the archive of the requested folder among the account's archived folders.
        Map<FolderInfo, Path> folderInfoMap =
                folderArchive.findArchivesOfAccount(targetAccount, null);
        Path zip = null;
        // The first entry whose FolderInfo id equals folderId wins. With no matching entry zip
        // stays null and the request ends in notFound.
        for (Map.Entry<FolderInfo, Path> entry : folderInfoMap.entrySet()) {
            if (folderId.equals(entry.getKey().getId())) {
                zip = entry.getValue();
                break;
            }
        }
        if (zip == null) {
            notFound(request, response, "folderId");
            return;
        }

        // The archive's owner (targetAccount) and the acting account are passed separately. A null
        // result is reported as CONFLICT with "api.action_not_allowed" rather than as a server
        // error.
        Path restored = folderArchive.restoreArchive(zip, targetAccount, account);
        if (restored != null) {
            sendMessageWithStatus(request, response, StatusCode.OK.getCode(), "api.data_updated");
        } else {
            sendMessageWithStatus(request, response, StatusCode.CONFLICT.getCode(), "api.action_not_allowed");
        }

    }

}
