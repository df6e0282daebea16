/*
 * Serves an API call that interrupts permission inheritance on a subfolder. checkPermissions
 * admits only a logged-in account holding admin permission on the request's folder, and execute
 * repeats that check before doing anything. execute then gates on a feature flag, turns the mode
 * parameter into an InheritanceInterruptMode, resolves the subfolder, looks up the SecurityService
 * that serves it and asks that service to interrupt inheritance. Success is answered with a JSON
 * body carrying a message, the subfolder's ID and status 200. A SecurityException propagates, and
 * any other exception becomes a logged 500.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Feature;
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
 * Interrupts permission inheritance on the subfolder named by the request, through the security
 * service found for that subfolder.
 */
public class InterruptInheritanceAction extends AbstractAPIAction {

    public InterruptInheritanceAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        // With no logged-in account, false is returned before the request's folder is looked at.
        if (account == null) {
            return false;
        }
        // Admin rights are checked on the request's folder; the subfolder is resolved only in
        // execute.
        Folder folder = ra(request).getFolder();
        if (folder == null) {
            return false;
        }
        return account.hasPermission(FolderAdminPermission.admin(folder.getInfo()));
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
        throws IOException, JSONException {

        // The check is repeated here, so nothing below runs without admin rights on the request's
        // folder.
        if (!checkPermissions(request, response)) {
            return;
        }
        // When the feature is disabled the answer is 412, before any parameter is read.
        if (Feature.FOLDER_PERMISSION_INHERITANCE_INTERRUPTION.isDisabled()) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_PRECONDITION_FAILED,
                "Permission inheritance interruption is not enabled on this server.");
            return;
        }
        Folder topFolder = ra(request).getFolder();
        if (topFolder == null) {
            missingParameters(request, response, "folder");
            return;
        }
        // subPath appears only in the log line; the subfolder itself comes from
        // ra(request).getSubFolder(true).
        String subPath = request.getParameter("subDirPath");
        String modeParam = request.getParameter("mode");
        // Matching is case-insensitive. Any other value, including a missing mode, means
        // ADOPT_SNAPSHOT.
        SecurityService.InheritanceInterruptMode mode;
        // For example, mode=Archived gives RESTORE_ARCHIVED, mode=DISCARD gives DISCARD, and
        // mode=copy gives ADOPT_SNAPSHOT.
        if ("discard".equalsIgnoreCase(modeParam)) {
            mode = SecurityService.InheritanceInterruptMode.DISCARD;
        } else if ("archived".equalsIgnoreCase(modeParam)) {
            mode = SecurityService.InheritanceInterruptMode.RESTORE_ARCHIVED;
        } else {
            mode = SecurityService.InheritanceInterruptMode.ADOPT_SNAPSHOT;
        }
        // checkPermissions has already refused a null account, so getDisplayName below is called
        // on a logged-in account.
        Account account = getAccount();
        logAPI("FolderAPI#interruptInheritance - by [%s @ %s], folder: %s, subDirPath: %s, mode: %s",
            account.getDisplayName(), request.getRemoteAddr(), topFolder, subPath, mode);

        try {
            // The lookup sits inside the try, so a failure while resolving the subfolder is
            // answered with 500 like any other error.
            Folder target = ra(request).getSubFolder(true);
            if (target == null) {
                notFound(request, response, "Subfolder");
                return;
            }
            FolderInfo folderInfo = target.getInfo();
            // Route via the folder's resolved target.
            SecurityService service = ServiceRegistry.getServiceForFolder(getController(), folderInfo, SecurityService.class);

            // With no service found, the folder counts as not hosted or not reachable and the
            // answer is 500.
            if (service == null) {
                sendMessageWithStatus(request, response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                    "Folder not hosted / not reachable");
                return;
            }
            service.interruptInheritance(folderInfo, mode);
            JSONObject json = new JSONObject()
                .put("message", "Permission inheritance interrupted")
                .put("id", folderInfo.getId())
                .put("statusCode", HttpServletResponse.SC_OK);
            // The body's statusCode mirrors the HTTP status set next, and flushBuffer sends both
            // to the client.
            json.write(response.getWriter());
            response.setStatus(HttpServletResponse.SC_OK);
            response.flushBuffer();
        } catch (de.prinonor.powerfolder.security.SecurityException e) {
            // A SecurityException leaves the method unchanged instead of being logged and turned
            // into a 500; as the more specific type, its catch has to come before the generic one.
            throw e;
        } catch (Exception e) {
            // The exception text goes only to the log; the client gets a fixed message.
            logSevere("Error during interruptInheritance: " + e.getMessage(), e);
            sendMessageWithStatus(request, response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                "Server error during interruptInheritance");
        }
    }
}
