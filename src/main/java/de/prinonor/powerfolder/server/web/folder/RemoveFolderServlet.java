/*
 * Removes the caller's membership of a folder given by ID, optionally deleting its data and the
 * access permission, then reports success or failure. The folder ID alone is enough even when the
 * folder is not loaded locally. Without an ID, it sends a 404.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Deprecated
public class RemoveFolderServlet extends AbstractPFServlet {
    public RemoveFolderServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void service(HttpServletRequest request,
                           HttpServletResponse response)
            throws ServletException, IOException
    {
        String folderID = getFolderID(request);

        if (folderID != null) {
            // The "leave" parameter controls whether the folder's data is deleted.
            boolean deleteData = "true".equalsIgnoreCase(request.getParameter("leave"));
            boolean removePermission = "true".equalsIgnoreCase(request.getParameter("removePermission"));
            Folder folder = getFolder(request);
            FolderInfo foInfo;
            if (folder != null) {
                foInfo = folder.getInfo();
            } else {
                // An ID with no loaded folder is still turned into folder info so that the removal
                // request can go through.
                foInfo = FolderInfoFactory.lookupInstance(folderID);
            }
            getService(FolderService.class)
                    .removeFolder(foInfo, deleteData, removePermission);

            // When the folder still exists afterwards, failure is reported only if the permission
            // was not asked to be removed.
            if (foInfo.getFolder(getController()) != null && !removePermission) {
                sendError(request, response, t(request, "rfs.unable_to_delete",
                        folder.getName()));
                return;
            }
            logInfo("Removed folder " + folder + ". remove access? "
                    + removePermission + " / delete data? " + deleteData);
            sendSuccess(request, response,
                    t(request, "rfs.removed_folder", foInfo.getName()));
            return;
        }
        response.sendError(404, "Folder ID empty");
    }
}
