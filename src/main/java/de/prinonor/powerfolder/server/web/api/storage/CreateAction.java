/*
 * Handles the admin request that adds a new storage path. The path parameter passes a chain of
 * checks, each ending the request with its own status: it must be present, parse as a path, be
 * allowed by the storage guard and not be recorded yet. Only then is a record stored and the path
 * registered with the guard.
 */
package de.prinonor.powerfolder.server.web.api.storage;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.alert.FolderBasePathGuard;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

public class CreateAction extends AbstractStorageAPIAction {

    public CreateAction(Controller controller) {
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
        String path = request.getParameter("path");
        String id = request.getParameter("ID");
        // Logged before validation, so a missing path appears in the log as null.
        logInfo("StorageAPI#create - called by [Account : %s] path : %s", getAccount().getDisplayName(), path);
        if (StringUtils.isBlank(path)) {
            sendMessageWithStatus(request, response, StatusCode.NOT_FOUND.getCode(), "storage.path_missing");
            return;
        }
        try { 
            // Parsed only so the default file system rejects malformed paths; the resulting Path
            // is discarded.
            Paths.get(path); 
        } catch(InvalidPathException ex) {
            sendMessageWithStatus(request, response, StatusCode.BAD_REQUEST.getCode(), "api.illegal_characters");
            return;
        } 
        FolderBasePathGuard sm = Server.getInstance(getController()).getStorageManager();
        if (!sm.isPathAllowed(path)) {
            sendMessageWithStatus(request, response, StatusCode.FORBIDDEN.getCode(), "api.permission_denied");
            return;
        }
        StoragePath sp = getStoragePathDAO().findByPath(path);
        if (sp == null) {
            // The ID parameter is passed through even when absent, and a new path starts disabled
            // until the enable action switches it on.
            sp = new StoragePath(path, id);
            sp.setEnabled(false);
            getStoragePathDAO().store(sp);
            // The guard is told about the path only after the record has been stored.
            sm.registerPath(path);
            sendMessageWithStatus(request, response, StatusCode.OK.getCode(), "storage.created", path);
        } else {
            sendMessageWithStatus(request, response, StatusCode.BAD_REQUEST.getCode(), "storage.already_exists");
        }
    }
}
