/*
 * Keeps file links in a synchronized set and sweeps them one minute after the latest schedule
 * call. During a sweep, links whose expiration date has passed are deleted through FileLinkDAO.
 * Every visited link leaves the set, whether or not it was deleted. Because each call cancels a
 * sweep that is still pending, a burst of calls ends in one sweep.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.domain.FileLink;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.FileLinkDAO;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public class DeleteExpiredLinksTracker extends PFComponent {

    private ScheduledFuture<?> future;
    private Set<FileLink> links = Collections.synchronizedSet(new HashSet<>());
    private FileLinkDAO dao;
    private final static Logger logger =
            Logger.getLogger(DeleteExpiredLinksTracker.class.getName());

    public DeleteExpiredLinksTracker(Controller controller) {
        super(controller);
        dao = DAOProvider.getInstance(controller).getFileLinkDAO();
    }

    /**
     * Synchronized so the check, cancel and replacement of future can't interleave. A sweep with
     * delay <= 0 has already started; cancel(false) would not interrupt it anyway, so it is left
     * to run.
     */
    public synchronized void schedule(FileLink fileLink) {
        if (future != null && future.getDelay(TimeUnit.MILLISECONDS) > 0) {
            future.cancel(false);
        }
        links.add(fileLink);
        future = getController().getThreadPool().schedule(clean(), 1,
                TimeUnit.MINUTES);
    }

    private Runnable clean() {
        return () -> {
            // Looping over a snapshot array lets links be removed inside the loop and added by
            // schedule without disturbing the iteration.
            for (FileLink fileLink : links.toArray(new FileLink[0])) {
                remove(fileLink);
            }
        };
    }

    /**
     * Links past their expiration date are deleted from the database. All of them are dropped from
     * the tracked set.
     */
    private void remove(FileLink fileLink) {
        if (new Date().after(fileLink.getExpirationDate())) {
            dao.delete(fileLink);
            links.remove(fileLink);
            logger.fine("Expred file link " + fileLink.getId() + "/" + fileLink.getRelativeName() + " cleaned");
        } else {
            links.remove(fileLink);
        }
    }
}
