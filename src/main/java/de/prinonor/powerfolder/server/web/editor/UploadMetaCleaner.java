/*
 * Batches the deletion of upload metadata. Each scheduleCleanup call adds a folder to a shared
 * pending set and schedules one job a minute ahead, cancelling the previous job if it has not yet
 * started. When the job runs, it takes and clears the pending set. For each folder it then deletes
 * the folder's file-link metadata records and the lp<id>.json file in the system subdirectory.
 */
package de.prinonor.powerfolder.server.web.editor;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FileLinkDAO;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Collects folders and cleans up their upload metadata in one job, scheduled one minute after the
 * last request. A pending job is cancelled when a new one is scheduled.
 */
public class UploadMetaCleaner extends PFComponent {

    /**
     * Only read and written inside the synchronized scheduleCleanup.
     */
    private ScheduledFuture<?> cleanupFuture;
    /**
     * Shared by callers and the pool thread. The job locks on the set itself to copy and clear it
     * in one step, so a folder added meanwhile waits for the next scheduled run instead of being
     * dropped.
     */
    private Set<Folder> pendingFolders = Collections.synchronizedSet(new HashSet<>());
    private FileLinkDAO metaDataStore;

    private static final Logger logger = Logger.getLogger(UploadMetaCleaner.class.getName());

    /**
     * Initializes this component. Sets the controller
     *
     * @param controller
     */
    public UploadMetaCleaner(Controller controller) {
        super(controller);
        metaDataStore = DAOProvider.getInstance(controller).getFileLinkDAO();
    }

    public synchronized void scheduleCleanup(Folder folder) {
        // A job whose delay has reached zero is left alone, so a running cleanup finishes;
        // cancel(false) would not interrupt it anyway. A fresh job is scheduled either way.
        if (cleanupFuture != null && cleanupFuture.getDelay(TimeUnit.MILLISECONDS) > 0) {
            cleanupFuture.cancel(false);
        }
        pendingFolders.add(folder);
        cleanupFuture = getController().getThreadPool().schedule(cleanupTask(), 1, TimeUnit.MINUTES);
    }

    private Path metaDataFile(Folder folder) {
        return folder.getSystemSubDir().resolve("lp" + folder.getId() + ".json");
    }

    private Runnable cleanupTask() {
        return () -> {
            Set<Folder> folders;
            synchronized (pendingFolders) {
                folders = new HashSet<>(pendingFolders);
                pendingFolders.clear();
            }
            folders.forEach(this::cleanupFolder);
        };
    }

    private void cleanupFolder(Folder folder) {
        metaDataStore.listMetaDataFiles(folder.getInfo()).forEach(metaDataStore::delete);
        Path path = metaDataFile(folder);
        try {
            // A missing file ends up in the catch and is only logged at fine level; the DAO
            // records were already deleted before this.
            Files.delete(path);
        } catch (IOException e) {
            logger.fine("Upload form MetaData not Found: " + path);
        }
    }
}
