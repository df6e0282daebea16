/*
 * Restores every folder archive the server holds in one admin-only call. execute lists all
 * archives and restores each one for the owner found for its archive file, with the caller
 * recorded as the acting account. It counts the restores that return a folder. The answer is 201
 * when that count is above zero, otherwise 200 with an unchanged message.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.server.archive.FolderArchiveService;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.web.api.account.AbstractAccountAPIAction;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Restores every archived folder on the server. Only server admins may call it.
 */
public class RestoreAllAction extends AbstractAccountAPIAction {

    public RestoreAllAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest req, HttpServletResponse res) throws IOException {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response) throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        FolderArchiveService folderArchive = Server.getInstance(getController()).getFolderArchiveService();
        // Each map entry pairs an archived folder with its archive file; only the file is used
        // below.
        Map<FolderInfo, Path> folders = folderArchive.findAllArchives(null);

        int count = 0;

        for (Map.Entry<FolderInfo, Path> fe : folders.entrySet()) {
            try {
                // The owner is looked up for each archive file, and a null result from the restore
                // counts as not restored.
                FolderInfo fi = folderArchive.restoreArchive(fe.getValue(),
                    folderArchive.findOwnerOfArchive(fe.getValue()), getAccount());

                if (fi != null) {
                    count++;
                }
            } catch (RuntimeException e) {
                // A RuntimeException fails only this archive; it is logged and the loop goes on
                // with the rest.
                logWarning(fe.getValue() + ": Unable to restore. " + e, e);
            }
        }
        // CREATED is sent if at least one folder came back; if nothing was restored, including
        // when there are no archives, OK with "unchanged" is sent.
        if (count > 0) {
            sendMessageWithStatus(request, response, StatusCode.CREATED.getCode(), "api.data_created");
        } else {
            sendMessageWithStatus(request, response, StatusCode.OK.getCode(), "api.data_unchanged");
        }
    }
}
