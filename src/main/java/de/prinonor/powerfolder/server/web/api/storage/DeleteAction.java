/*
 * Removes a storage path record for a server admin, but refuses the primary storage. The record is
 * resolved from ID or path through the shared lookup and deleted through the DAO, and then the
 * storage manager is asked to update its storage paths.
 */
package de.prinonor.powerfolder.server.web.api.storage;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.server.core.Server;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

public class DeleteAction extends AbstractStorageAPIAction {

    public DeleteAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        StoragePath sp = getStoragePath(request, response);
        if (sp == null) {
            return;
        }
        if (sp.isPrimary(getController())) {
            sendMessageWithStatus(request, response, StatusCode.BAD_REQUEST.getCode(), "Unable to remove primary storage");
            return;
        }

        // Deleting comes first so that updateStoragePaths runs after the record is gone.
        getStoragePathDAO().delete(sp);
        Server.getInstance(getController()).getStorageManager().updateStoragePaths();

        sendMessageWithStatus(request, response, StatusCode.OK.getCode(), "storage.deleted");

        // Logged after the response is sent, using the deleted object's string form.
        logInfo("StorageAPI#delete - called by [Account : %s] %s", getAccount().getDisplayName(), sp);
    }
}
