/*
 * Switches a storage path off for a server admin while keeping at least one storage enabled. The
 * shared lookup resolves the target and the last-enabled guard runs. Only an actual change of
 * state is stored and followed by a storage status update.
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

public class DisableAction extends AbstractStorageAPIAction {

    public DisableAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
            HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request,
            HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        StoragePath sp = getStoragePath(request, response);
        if (sp == null) {
            return;
        }

        // Example: with two enabled paths, findEnabled returns two and the disable goes ahead;
        // with one, the request is rejected. A path that is already disabled skips this check
        // entirely.
        if (sp.isEnabled() && getStoragePathDAO().findEnabled().size() <= 1) {
            sendMessageWithStatus(request, response, StatusCode.BAD_REQUEST.getCode(), "Unable to disable the last enabled storage");
            return;
        }

        // Ignore if already disabled
        if (sp.isEnabled()) {
            // The new state is stored before the storage manager is asked to update status.
            sp.setEnabled(false);
            getStoragePathDAO().store(sp);

            // Update all available storages
            Server.getInstance(getController()).getStorageManager().updateStorageStatus();
        }

        // Answered with OK whether or not anything changed.
        sendMessageWithStatus(request, response, StatusCode.OK.getCode(),
                "storage.disable");

        logInfo(
                "StorageAPI#disable - called by [Account : %s] %s",
                getAccount().getDisplayName(), sp);
    }
}
