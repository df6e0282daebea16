/*
 * Removes one cluster server on behalf of a server admin. The server is looked up by the
 * targetServerID request parameter. Its folder settings are detached from it and released by the
 * folder mounter, and its hosted accounts are handed to the cluster manager to switch servers.
 * Only then is the server record deleted and an OK message returned. A blank parameter or an
 * unknown id ends the request early with an error response and changes nothing.
 */
package de.prinonor.powerfolder.server.web.api.server;

import com.gdssecurity.utils.AntiXSS;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;

public class DeleteAction extends AbstractAPIAction {

    /**
     * Constructor
     *
     * @param controller
     */
    public DeleteAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response)
        throws IOException {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, JSONException {
        // When the caller is not a server admin, the method returns here without writing anything
        // itself.
        if (!checkPermissions(request, response)) {
            return;
        }

        String targetServerId =
            request.getParameter("targetServerID");
        if (StringUtils.isBlank(targetServerId)) {
            missingParameters(request, response, "targetServerID");
            return;
        }
        ServerInfo serverInfo = getDAOProvider().getServerInfoDAO().
            findByID(targetServerId);
        // An unknown id stops the request before any folder or account is touched.
        if(serverInfo == null) {
            notFound(request, response,
                "Server not found with id=" + targetServerId);
            return;
        }

        // Remove cluster folder(s)
        Collection<FolderSettings> clusterFolders =
            getDAOProvider().getFolderSettingsDAO().
                findByServer(serverInfo);
        for (FolderSettings fs: clusterFolders) {
            // The server link is cleared before storing, so the folder is left with no server, and
            // the mounter is told it may unmount the folder.
            fs.setServer(null);
            Server.getInstance(getController()).
                getFolderMounter().releaseForUnmount(fs.getFolder());
            getDAOProvider().getFolderSettingsDAO().store(fs);
        }

        // Store the accounts of that server that the cluster manager reports
        // as managed
        Collection<Account> managedAccounts = getDAOProvider().
                getAccountDAO().
                findHostedOn(serverInfo.getId(), 0, -1);
        for (Account acc : managedAccounts) {
            boolean managedAccount = Server.getInstance(getController()).
                getClusterManager().switchServer(acc);
            // Only accounts that the cluster manager reports as switched are stored; the others
            // are left unsaved.
            if (managedAccount) {
                getDAOProvider().getAccountDAO().store(acc);
            }
        }

        // Deletion comes after both loops, because they still query folders and accounts by this
        // server.
        getDAOProvider().getServerInfoDAO().delete(serverInfo);
        // The name and id come from the in-memory record, and script tags are stripped from the
        // message because the name comes from stored data.
        sendMessageWithStatus(request, response, StatusCode.OK.getCode(),
            AntiXSS.removeScriptTags("Server " + serverInfo.getName() + '/'
                + serverInfo.getId() + " deleted"));
    }
}
