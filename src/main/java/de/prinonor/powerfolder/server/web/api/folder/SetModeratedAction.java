/*
 * Turns the moderated flag in a folder's stored settings on or off through the web API. Permission
 * first requires the moderated-folders server setting to be enabled. The caller then needs either
 * a global admin permission or ADMIN access to the requested folder. execute validates the
 * moderated parameter, loads the settings by the request's folder id, refuses to moderate a
 * subfolder, and stores the change.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sets the moderated property on a folder.
 * 
 */
public class SetModeratedAction extends AbstractAPIAction {

    public SetModeratedAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response)
    {

        // When the feature is switched off the check fails for everyone, admins included, and
        // execute returns without writing any response.
        if (!ConfigurationServerEntry.WEB_MODERATED_FOLDERS_ENABLED
            .getValueBoolean(getController()))
        {
            return false;
        }

        Account acc = getAccount();
        // A global admin passes without needing access to this folder; everyone else needs ADMIN
        // access to the folder named in the request.
        if (acc != null && acc.hasPermission(AdminPermission.INSTANCE)) {
            return true;
        }
        return isLoggedInAndHasAccess(request, AccessMode.ADMIN);
    }

    @Override
    public void execute(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {

        if (!checkPermissions(request, response)) {
            return;
        }

        String moderatedStr = request.getParameter("moderated");
        // Only presence is checked here; the value itself is not validated until it is parsed
        // below.
        if (StringUtils.isBlank(moderatedStr)) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_BAD_REQUEST,
                "Missing parameter: moderated");
            return;
        }

        FolderSettingsDAO dao = getDAOProvider().getFolderSettingsDAO();

        FolderSettings settings = dao.findByID(ra(request).getFolderId());
        if (settings == null) {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_NOT_FOUND,
                "Folder not found");
            return;
        }

        // Boolean.parseBoolean is true only for "true" in any letter case, so any other non-blank
        // value such as "yes" or "1" clears the flag.
        boolean moderated = Boolean.parseBoolean(moderatedStr);
        // Only enabling is restricted: a subfolder may still be set to not moderated, and settings
        // without a folder skip the check.
        if (moderated && settings.getFolder() != null
            && settings.getFolder().isSubFolder())
        {
            sendMessageWithStatus(request, response, HttpServletResponse.SC_FORBIDDEN,
                "Only top level folders can be moderated");
            return;
        }

        // The flag is changed on the loaded settings object and persisted by the store call that
        // follows; the log then reads the value back from that same object.
        settings.setModerated(moderated);

        dao.store(settings);

        logAPI(
            "FoldersAPI#setModerated - called by [Account : %s @ %s], Folder : %s, moderated : %s",
            getAccount().getDisplayName(), request.getRemoteAddr(),
            settings.getFolder(), settings.isModerated());

        sendMessageWithStatus(request, response, HttpServletResponse.SC_OK, "OK");
    }
}
