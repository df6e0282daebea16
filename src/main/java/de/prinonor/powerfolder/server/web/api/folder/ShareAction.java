/*
 * Handles an API request that turns a directory inside a folder into a separately shared folder
 * and answers with the new folder's id as JSON. execute first repeats checkPermissions, which
 * needs a logged-in account holding admin permission on the folder resolved from the request. It
 * then requires the subfolder-sharing configuration flag and a non-blank subDirPath parameter,
 * each failure getting its own status. A subfolder resolved from the request is preferred, with
 * sharing the named directory as fallback, and any exception becomes a 500 response.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderAdminPermission;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareAction extends AbstractAPIAction {

    public ShareAction(Controller controller) {
        super(controller);
    }

    /**
     * Returns false when there is no account or the request resolves no folder, and writes nothing
     * to the response itself.
     */
    @Override
    public boolean checkPermissions(
            HttpServletRequest request,
            HttpServletResponse response) {
        Account account = getAccount();
        if (account == null) {
            return false;
        }

        Folder f = ra(request).getFolder();
        if (f == null) {
            return false;
        }
        return account.hasPermission(FolderAdminPermission.admin(f.getInfo()));
    }

    @Override
    public void
            execute(HttpServletRequest request, HttpServletResponse response)
                    throws IOException, JSONException {

        // On failure execute returns without writing any status of its own.
        if (!checkPermissions(request, response)) {
            return;
        }

        // Non-null here because checkPermissions just required an account; it is only used for
        // logging.
        Account acc = getAccount();

        // When the flag is off the answer is 412 Precondition Failed, naming the config key to
        // set; this runs before any parameter is read.
        if (!ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED
                .getValueBoolean(getController())) {
            int httpStatus =
                    HttpServletResponse.SC_PRECONDITION_FAILED;
            sendMessageWithStatus(request, response, httpStatus,
                    "Subfolder sharing not activated in config. Set " +
                            ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED
                                    .getConfigKey() + "=true to enable.");
            return;
        }

        Folder folder = ra(request).getFolder();
        if (folder == null) {
            missingParameters(request, response, "folder");
            return;
        }

        // subDirPath names the directory to share when the request path holds no sub-folder.
        String subDirPath = request.getParameter("subDirPath");
        if (StringUtils.isBlank(subDirPath)) {
            missingParameters(request, response, "subDirPath");
            return;
        }

        logAPI("FolderAPI#share - called by [Account : %s @ %s], " +
                        "Folder : %s, subDirPath : %s",
                acc.getDisplayName(), request.getRemoteAddr(), folder,
                subDirPath);

        try {
            // UnshareAction passes false here, while this action passes true. Without a subfolder
            // the directory is shared; one that cannot be is reported as a missing subdirectory.
            Folder subFolder = ra(request).getSubFolder(true);
            // A resolved subfolder equal to the parent folder means the request path named no
            // sub-folder, so the directory is taken from subDirPath instead. For example,
            // subDirPath "docs" naming a directory is shared, while "docs" naming a plain file
            // yields null and a 404.
            if (subFolder == null || subFolder == folder) {
                FileInfo dir = folder.getFileInfo(subDirPath);
                subFolder = dir instanceof DirectoryInfo ? folder.share((DirectoryInfo) dir) : null;
            }
            if (subFolder == null) {
                notFound(request, response, "Subdirectory");
                return;
            }

            // Everything OK!
            JSONObject json = new JSONObject();
            json.put("message",
                    "Subdirectory successfully shared");
            // The body carries the new folder's id, and statusCode repeats the HTTP 200.
            json.put("id", subFolder.getInfo().getId());
            json.put("statusCode", HttpServletResponse.SC_OK);
            json.write(response.getWriter());
            response.setStatus(HttpServletResponse.SC_OK);
            response.flushBuffer();

        } catch (Exception e) {
            logSevere(
                    "Error during share/split: " + e.getMessage(), e);
            int httpStatus =
                    HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
            sendMessageWithStatus(request, response, httpStatus,
                    "Server error during share");
        }
    }

}
