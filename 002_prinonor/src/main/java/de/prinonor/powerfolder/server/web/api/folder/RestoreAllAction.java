/*
 * Lets a server administrator restore every archive the folder archive service can find, each into
 * the account that owns it. The action asks the archive service for all archives and looks up an
 * owner for each archive path. Archives with no owner, or whose restore throws a runtime
 * exception, are skipped with a warning. The reply reports CREATED if at least one restore
 * returned a non-null result, otherwise OK with an unchanged message.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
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

public class RestoreAllAction extends AbstractAccountAPIAction {

    public RestoreAllAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request,
        HttpServletResponse response) throws IOException, JSONException
    {
        if (!checkPermissions(request, response)) {
            return;
        }
        FolderArchiveService handler = Server.getInstance(getController())
            .getFolderArchiveService();
        // Only the path values of the map are used and the keys are ignored, so their type is left
        // open.
        Map<?, Path> deletedFiles = handler.findAllArchives(null);
        int sucess = 0;
        for (Map.Entry<?, Path> entry : deletedFiles.entrySet()) {
            try {
                Account acc = handler.findOwnerOfArchive(entry.getValue());
                if (acc == null) {
                    logWarning(entry.getValue() + ": Not restored by "
                        + getAccount()
                        + ", no account to restore to");
                    continue;
                }
                // The owner found above is the restore target, and the caller's account goes in as
                // a separate argument. A restore counts only when it returns non-null.
                if (handler.restoreArchive(entry.getValue(), acc, getAccount()) != null) {
                    sucess++;
                }
            } catch (RuntimeException e) {
                logWarning(
                    entry.getValue() + ": Unable to restore. " + e, e);
            }
        }
        // Example: three archives, one with no owner, one restored and one throwing, leave sucess
        // at 1, so the reply is CREATED.
        if (sucess > 0) {
            sendMessageWithStatus(request, response, StatusCode.CREATED.getCode(),
                "api.data_created");
        } else {

            sendMessageWithStatus(request, response, StatusCode.OK.getCode(),
                "api.data_unchanged");
        }
    }
}
