/*
 * Starts synchronisation, either for one folder named in the request or for all folders, and
 * requires admin permission. Pause mode is always switched off first. For a single folder, it
 * aborts any running scan, rescans the local files and requests files for that folder. Otherwise,
 * every folder is marked for a scan on the next maintenance run, which is then triggered together
 * with file requesting.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.server.web.core.AbstractPFServlet;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SyncFolderServlet extends AbstractPFServlet {
    public SyncFolderServlet(Controller controller) {
        super(controller);
    }

    @Override
    protected void service(HttpServletRequest request,
                           HttpServletResponse response)
            throws ServletException, IOException
    {
        requiredAdminPermission();
        // Disengage pause
        if (getController().isPaused()) {
            logWarning("Disabling pause");
        }
        getController().setPaused(false);

        FolderRepository repo = getController().getFolderRepository();
        String extraText = "";
        if (getFolder(request) != null) {
            Folder folder = getFolder(request);
            // Any scan in progress is aborted so that this folder's scan starts right away.
            repo.getFolderScanner().abortScan();
            folder.scanLocalFiles();
            repo.getFileRequestor().triggerFileRequesting(folder.getInfo());
            // The folder name is escaped before it is appended to the success message.
            extraText += "." + " folder "
                    + VelocityTools.escapeXSite(folder.getName());

            logInfo("Sync for " + VelocityTools.escapeXSite(folder.getName())
                    + " initiated");
        } else {
            Collection<Folder> folders = repo.getFolders();
            for (Folder folder: folders) {
                // Folders are only marked here; the actual scans happen during the maintenance run
                // triggered below.
                folder.recommendScanOnNextMaintenance(true);
            }
            repo.triggerMaintenance();
            repo.getFileRequestor().triggerFileRequesting();
            logInfo("Sync for " + folders.size() + " initiated");
        }

        // The message gets " folder <name>" appended only in the single-folder case.
        sendSuccess(request, response, t(request, "sfs.sync_initiated")
                + extraText);
    }
}
