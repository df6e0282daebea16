package de.prinonor.powerfolder.ui.widget;

import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

import de.prinonor.powerfolder.ui.UIController;

/**
 * Runs a job in the background and hands its result to the user interface: construct() runs
 * in a worker thread, finished() afterwards in the event thread, where get() returns the
 * result of construct().
 */
public abstract class ActivityVisualizationWorker {

    private static final Logger LOG = Logger
        .getLogger(ActivityVisualizationWorker.class.getName());

    private final UIController uiController;
    private volatile Object value;

    protected ActivityVisualizationWorker(UIController uiController) {
        this.uiController = uiController;
    }

    /**
     * @return the title of the job
     */
    protected abstract String getTitle();

    /**
     * @return the text shown while the job runs
     */
    protected abstract String getWorkingText();

    /**
     * The job; runs in a worker thread.
     *
     * @return its result
     */
    public abstract Object construct();

    /**
     * Called in the event thread after construct().
     */
    public abstract void finished();

    /**
     * @return the result of construct(), null before it is done
     */
    public Object get() {
        return value;
    }

    /**
     * Starts the job.
     */
    public void start() {
        LOG.fine(getTitle() + ": " + getWorkingText()
            + (uiController == null ? " (no user interface)" : ""));
        new SwingWorker<Object, Void>() {
            @Override
            protected Object doInBackground() {
                return construct();
            }

            @Override
            protected void done() {
                try {
                    value = get();
                } catch (InterruptedException | ExecutionException e) {
                    LOG.warning(getTitle() + " failed: " + e);
                }
                finished();
            }
        }.execute();
    }
}
