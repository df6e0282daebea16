/*
 * Switches a disabled storage path back on for a server admin: the shared lookup resolves the
 * target, and only a disabled path is changed, stored and followed by a storage status update.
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

public class EnableAction extends AbstractStorageAPIAction {

    public EnableAction(Controller controller) {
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

        // An already enabled path falls through to the same OK response with no store and no
        // status update, so repeated calls write nothing.
        if (sp.isDisabled()) {
            sp.setEnabled(true);

            // Stored before the status update is triggered.
            getStoragePathDAO().store(sp);

            // Update all available storage
            Server.getInstance(getController()).getStorageManager().updateStorageStatus();
        }

        sendMessageWithStatus(request, response, StatusCode.OK.getCode(), "storage.enable");

        logInfo("StorageAPI#enable - called by [Account : %s] %s", getAccount().getDisplayName(), sp);
    }
}
