/*
 * Holds folders whose upload forms are to be cleared and, one minute after the latest schedule
 * call, clears each of them. All file links stored for the folder are deleted, and its
 * "lp<id>.json" file in the system subdirectory is removed. A new call cancels a pending run, so
 * several calls in a row lead to one run.
 */
package de.prinonor.powerfolder.server.web.folder;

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

public class DeleteExpiredUploadFormsTracker extends PFComponent {

    private ScheduledFuture<?> future;
    private Set<Folder> uploadForms = Collections.synchronizedSet(new HashSet<>());
    private FileLinkDAO dao;
    private final static Logger logger =
            Logger.getLogger(DeleteExpiredUploadFormsTracker.class.getName());

    public DeleteExpiredUploadFormsTracker(Controller controller) {
        super(controller);
        dao = DAOProvider.getInstance(controller).getFileLinkDAO();
    }

    public synchronized void schedule(Folder folder) {
        if (future != null && future.getDelay(TimeUnit.MILLISECONDS) > 0) {
            future.cancel(false);
        }
        uploadForms.add(folder);
        future = getController().getThreadPool().schedule(cleanForms(), 1,
                TimeUnit.MINUTES);
    }

    private Path getUploadForm(Folder folder) {
        // For a folder with id "abc", the file is "lpabc.json" inside the folder's system
        // subdirectory.
        return folder.getSystemSubDir().resolve("lp" + folder.getId() + ".json");
    }

    private Runnable cleanForms() {
        return () -> {
            Set<Folder> folders;
            // Copying and clearing under the set's own monitor, the lock synchronizedSet uses,
            // means no folder added in between is lost. Folders added during the run wait for the
            // next one.
            synchronized (uploadForms) {
                folders = new HashSet<>(uploadForms);
                uploadForms.clear();
            }
            folders.forEach(this::clean);
        };
    }

    private void clean(Folder folder) {
        dao.findWithFolder(folder.getInfo()).forEach((fileLink) -> dao.delete(fileLink));
        Path path = getUploadForm(folder);
        try {
            // A missing file or any other IOException is only logged at fine level. The folder's
            // links have already been deleted by then.
            Files.delete(path);
        } catch (IOException e) {
            logger.fine("Upload form MetaData not Found: " + path);
        }
    }
}
