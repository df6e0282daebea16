/*
 * Server-side service that accepts collections of folder infos and hands each folder that resolves
 * on this controller to the IKARUS plugin's scan queue.
 */
package de.prinonor.ikarus;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.server.clientserver.AbstractServerService;
import de.prinonor.powerfolder.util.Reject;

import java.util.Collection;

/**
 * Only allows queueing of folders for scan.
 */
public class ServerIKARUSService extends AbstractServerService implements
    IKARUSService
{
    private IKARUSPlugin plugin;

    public ServerIKARUSService(Controller controller, IKARUSPlugin plugin) {
        super(controller);
        Reject.ifNull(plugin, "IKARUSPlugin");
        this.plugin = plugin;
    }

    /**
     * Ignores the folder list; allowed only when the call comes from a known source that is a
     * server.
     */
    public boolean queueForScanAllowed(Collection<FolderInfo> folderInfos) {
        return getCallSource() != null && getCallSource().isServer();
    }

    @Override
    public void queueForScan(Collection<FolderInfo> folderInfos) {
        Reject.ifNull(folderInfos, "FolderInfos");
        for (FolderInfo foInfo : folderInfos) {
            Folder folder = foInfo
                .getFolder(getController());
            // Folders that do not resolve on this controller are skipped without logging.
            if (folder == null) {
                continue;
            }
            logInfo("Queuing for full scan: " + folder);
            plugin.queueForScan(folder);
        }
    }
}
