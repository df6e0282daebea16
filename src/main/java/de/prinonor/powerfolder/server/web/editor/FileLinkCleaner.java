/*
 * Deletes expired file links in a batch that runs one minute after the most recent scheduleExpiry
 * call. Links wait in a synchronized set shared between callers and the pool thread that runs the
 * task. Each run deletes the expired links and drops every link it checked from the set.
 */
package de.prinonor.powerfolder.server.web.editor;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FileLinkDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Handles the asynchronous cleanup of the expired file links
 *
 */
public class FileLinkCleaner extends PFComponent {
    private ScheduledFuture<?> cleanupFuture;
    private Set<FileLink> pendingLinks = Collections.synchronizedSet(new HashSet<>());
    private FileLinkDAO fileLinkDao;
    private static final Logger LOG = Logger.getLogger(FileLinkCleaner.class.getName());

    public FileLinkCleaner(Controller controller) {
        super (controller);
        fileLinkDao = DAOProvider.getInstance(controller).getFileLinkDAO();
    }

    public synchronized void scheduleExpiry(FileLink fileLink) {
        // Each call restarts the one-minute delay. A pending run that has not started yet is
        // cancelled without interruption, so a burst of calls leads to a single sweep.
        if (cleanupFuture != null && cleanupFuture.getDelay(TimeUnit.MILLISECONDS) > 0) {
            cleanupFuture.cancel(false);
        }
        pendingLinks.add(fileLink);
        cleanupFuture = getController().getThreadPool().schedule(createCleanupTask(), 1, TimeUnit.MINUTES);
    }

    private Runnable createCleanupTask() {
        // Iterate over a copy, since links get removed from the set meanwhile
        return () -> new ArrayList<>(pendingLinks).forEach(this::removeIfExpired);
    }

    /**
     * A link that has not yet expired is still removed from the set, so it is checked again only
     * if it is scheduled again.
     */
    private void removeIfExpired(FileLink fileLink) {
        if (new Date().after(fileLink.getExpirationDate())) {
            fileLinkDao.delete(fileLink);
            LOG.fine("Expred file link " + fileLink.getId() + "/" + fileLink.getRelativeName() + " cleaned");
        }
        pendingLinks.remove(fileLink);
    }
}
