/*
 * Handles the unshare request for a subfolder share. checkPermissions requires a logged-in account
 * with folder-admin permission on the requested folder. execute then checks the subfolder-sharing
 * flag and the folder and subDirPath parameters, logs the call, and asks the top folder to unshare
 * the location of the resolved subfolder. It answers 412 when sharing is off, 404 when the path is
 * not shared and 500 on any exception.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.FolderAdminPermission;
import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

/**
 * Backend for "FolderAPI#unshare". Removes a subfolder share:
 * <p>
 * If subDirPath points to a folder shared as a subfolder: the top folder unshares that subfolder
 * <p>
 * Otherwise: responds with 404
 * <p>
 * This is a {@link de.prinonor.powerfolder.server.web.api.AbstractAPIAction}.
 */
public class UnshareAction extends AbstractAPIAction {

    public UnshareAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        Folder folder = ra(request).getFolder();
        if (folder == null) {
            return false;
        }
        // Admin rights are checked on the folder named in the request, not on its top folder.
        return account.hasPermission(FolderAdminPermission.admin(folder.getInfo()));
    }

    @Override
    public void execute(HttpServletRequest request, HttpServletResponse response)
        throws IOException, JSONException {
        if (!checkPermissions(request, response)) {
            return;
        }

        // Non-null here, since checkPermissions returned true only with an account.
        Account account = getAccount();
        // Checked after permissions, so only folder admins receive the 412 message naming the
        // config key.
        if (!ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED.getValueBoolean(getController())) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_PRECONDITION_FAILED,
                "Subfolder sharing not activated in config. Set "
                    + ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED.getConfigKey() + "=true to enable.");
            return;
        }
        Folder folder = ra(request).getFolder();
        if (folder == null) {
            missingParameters(request, response, "folder");
            return;
        }
        String subDirPath = request.getParameter("subDirPath");
        if (StringUtils.isBlank(subDirPath)) {
            missingParameters(request, response, "subDirPath");
            return;
        }
        logAPI("FolderAPI#unshare - called by [Account : %s @ %s], Folder : %s, subDirPath : %s",
            account.getDisplayName(), request.getRemoteAddr(), folder, subDirPath);

        try {
            // Resolves the share from the request; null means subDirPath is not shared as a
            // subfolder, which yields 404.
            Folder subFolder = ra(request).getSubFolder(false);
            if (subFolder != null) {
                FolderInfo subFi = subFolder.getInfo();
                Folder top = folder.getTopFolder();
                // The top folder does the unsharing, given the subfolder's location rather than
                // the raw subDirPath.
                top.unshare(subFi.getLocation());
                // Its links, invitations, permissions, settings and info go too: shared again, the
                // directory is one subfolder
                getDAOProvider().getFileLinkDAO().deleteByFolder(subFi);
                getDAOProvider().getInvitationDAO().deleteByFolder(subFi);
                ServerSecurityService.revokeAllFolderPermissions(getDAOProvider(), subFi);
                FolderSettings settings = getDAOProvider().getFolderSettingsDAO().findByID(subFi.getId());
                if (settings != null) {
                    getDAOProvider().getFolderSettingsDAO().delete(settings);
                }
                getDAOProvider().getFolderInfoDAO().delete(subFi);
                sendMessageWithStatus(request, response, HttpServletResponse.SC_OK, "Subdirectory successfully unshared");
            }
            else {
                sendMessageWithStatus(request, response, HttpServletResponse.SC_NOT_FOUND, "Subdirectory is not shared as a subfolder");
            }
        } catch (Exception e) {
            // Any failure, including one while resolving the subfolder, is logged with its stack
            // trace and answered with a generic 500 that omits the exception text.
            logSevere("Error during unshare: " + e.getMessage(), e);
            sendMessageWithStatus(request, response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Server error during unshare");
        }
    }
}
