package de.prinonor.powerfolder.server.core;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.event.FolderRepositoryAdapter;
import de.prinonor.powerfolder.event.FolderRepositoryEvent;

/**
 * Folder replicator of the cloud: a folder created on this node gets its
 * replicas in the cluster right away, not only at the next hourly run of the
 * {@link FolderClusterReplicator}.
 */
public class FolderCloudReplicator extends FolderRepositoryAdapter {
    private final FolderClusterReplicator replicator;

    public FolderCloudReplicator(Controller controller) {
        replicator = new FolderClusterReplicator(controller);
    }

    @Override
    public void folderCreated(FolderRepositoryEvent e) {
        replicator.adjustReplication(e.getFolder());
    }

    /**
     * Adjusting makes remote calls: not in the event dispatch thread.
     */
    @Override
    public boolean fireInEventDispatchThread() {
        return false;
    }
}
