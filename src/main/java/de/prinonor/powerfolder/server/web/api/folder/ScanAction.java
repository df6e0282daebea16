/*
 * Rescans on disk the files of the folder named by a request, together with its subfolders whose
 * earlier scan was interrupted, for server administrators only. execute resolves the folder from
 * the request context and aborts the folder scanner's running scan. It then scans the folder
 * itself, then mounts and scans each interrupted subfolder returned for it. A completed run
 * replies with OK status, and the message says whether any of the scans reported updated data.
 */
package de.prinonor.powerfolder.server.web.api.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.FolderRepository;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.core.RequestContext;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Scans the files of a folder
 * 
 */
public class ScanAction extends AbstractAPIAction {

    private static final String API_DATA_UPDATED = "api.data_updated";
    private static final String API_DATA_UNCHANGED = "api.data_unchanged";

    public ScanAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
        HttpServletResponse response)
    {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        if (!checkPermissions(request, response)) {
            return;
        }

        Account account = getAccount();
        // A null folder ends the request with not found before anything is logged, aborted or
        // scanned.
        Folder folder = RequestContext.forServletRequest(request).getFolder();
        if (folder == null) {
            notFound(request, response, "Folder");
            return;
        }

        logAPI("FolderAPI#scan - called by [Account : %s @ %s], Folder : %s",
            account != null ? account.getDisplayName() : "no account",
            request.getRemoteAddr(), folder);

        // Abort if currently scanning.
        getController().getFolderRepository().getFolderScanner().abortScan();

        // The non-short-circuit | makes the subfolder scan run even when the top-level scan
        // already reported changes; with || it would be skipped whenever the first scan returned
        // true.
        boolean outcome = folder.scanLocalFiles()
            | scanInterruptedSubFolders(folder);
        sendMessageWithStatus(request, response, HttpServletResponse.SC_OK,
            outcome ? API_DATA_UPDATED : API_DATA_UNCHANGED);
    }

    /**
     * Scans subfolders of this folder that were interrupted earlier.
     */
    private boolean scanInterruptedSubFolders(Folder folder) {
        // Determine the start of the search
        FolderInfo fi = folder.getInfo();
        // A subfolder starts the search from its own location path, while a top-level folder
        // passes the empty string.
        String startingFrom = fi.isSubFolder() ? fi.locationPath() : "";

        int subFolderCount = 0;
        boolean outcome = false;

        FolderRepository fr = getController().getFolderRepository();
        for (FolderInfo interruptedSubFolder : folder
            .interruptedSubFoldersIn(startingFrom))
        {
            if (interruptedSubFolder.equals(fi)) {
                // Folder has already been scanned above, skip it.
                continue;
            }

            // Mounting comes before the repository lookup so that the lookup can return a Folder
            // for it. If the lookup still yields null, the subfolder is skipped with a warning and
            // does not add to the count.
            Server.getInstance(getController())
                .getFolderMounter()
                .mountFolder(interruptedSubFolder);

            Folder sf = fr.getFolder(interruptedSubFolder);
            if (sf == null) {
                logWarning(fi + ": " + interruptedSubFolder.getLocalizedName()
                    + " could not be mounted - the files below it are not scanned");
                continue;
            }

            // scanLocalFiles returns "true" if data was updated
            outcome |= sf.scanLocalFiles();
            // Only subfolders actually scanned are counted; the count feeds nothing but the info
            // log below.
            subFolderCount++;
        }

        // Checking isInfo first avoids building the log string when info logging is off.
        if (subFolderCount > 0 && isInfo()) {
            logInfo(fi + ": scanned " + subFolderCount
                + " interrupted subfolder(s) along with it");
        }
        return outcome;
    }

}
