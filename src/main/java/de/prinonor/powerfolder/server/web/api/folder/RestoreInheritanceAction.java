/*
 * Handles an API request that restores permission inheritance on a subfolder. execute first runs
 * checkPermissions, which needs a logged-in account with folder admin permission on the request's
 * top folder. It then resolves the subfolder from the request, looks up the SecurityService that
 * serves it and asks that service to restore inheritance. Success is answered with a JSON body. A
 * missing subfolder answers 404, and a missing service answers 500. Any failure other than a
 * SecurityException also answers 500, while a SecurityException propagates to the caller.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderAdminPermission;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Restores permission inheritance on a subfolder. The caller needs folder admin permission on the
 * top folder, not on the subfolder.
 */
public class RestoreInheritanceAction extends AbstractAPIAction {

    public RestoreInheritanceAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response)
    {
        // No account or no top folder means the check fails.
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        Folder topFolder = ra(request).getFolder();
        if (topFolder == null) {
            return false;
        }
        return account.hasPermission(FolderAdminPermission.admin(topFolder.getInfo()));
    }

    @Override
    public void execute(HttpServletRequest request,
        HttpServletResponse response) throws IOException, JSONException
    {
        // A failed check returns without writing any status or body here.
        if (!checkPermissions(request, response)) {
            return;
        }

        // Looked up again because checkPermissions only returns a boolean and keeps no state.
        Folder topFolder = ra(request).getFolder();
        if (topFolder == null) {
            missingParameters(request, response, "folder");
            return;
        }

        String subDirPath = request.getParameter("subDirPath");

        // Not null here, because checkPermissions returns false for a missing account.
        Account account = getAccount();

        logAPI("FolderAPI#restoreInheritance - called by [Account : %s @ %s], Folder : %s, subDirPath : %s",
            account.getDisplayName(), request.getRemoteAddr(), topFolder,
            subDirPath);

        try {

            // A null result here answers 404 for the subfolder.
            Folder folder = ra(request).getSubFolder(true);
            if (folder == null) {
                notFound(request, response, "Subfolder");
                return;
            }

            FolderInfo folderInfo = folder.getInfo();

            // The service is chosen by the subfolder's info, not the top folder's.
            SecurityService securityService = ServiceRegistry
                .getServiceForFolder(getController(), folderInfo, SecurityService.class);


            // Without a security service for the folder the request ends with 500 and nothing is
            // changed.
            if (securityService == null) {
                sendMessageWithStatus(request, response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Folder not hosted / not reachable");
                return;
            }

            securityService.restoreInheritance(folderInfo);

            // The body carries the folder id and repeats the 200 status code.
            JSONObject responseReport = new JSONObject();
            responseReport.put("message", "Permission inheritance restored");
            // folderInfo is the subfolder's, so the returned id is the subfolder's id.
            responseReport.put("id", folderInfo.getId());

            responseReport.put("statusCode", HttpServletResponse.SC_OK);

            responseReport.write(response.getWriter());
            response.setStatus(HttpServletResponse.SC_OK);
            response.flushBuffer();
        } catch (de.prinonor.powerfolder.security.SecurityException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure, including a JSON or I/O error while writing the body, is logged
            // and answered with 500.
            logSevere("Error during restoreInheritance: " + e.getMessage(), e);
            sendMessageWithStatus(request, response,
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Server error during restoreInheritance");
        }
    }
}
