package de.prinonor.powerfolder.task;

import java.io.Serializable;

/**
 * A task that outlives a restart: the PersistentTaskManager stores it until it has done its work
 * and removed itself.
 */
public abstract class PersistentTask implements Serializable {

    private static final long serialVersionUID = 100L;

    private transient PersistentTaskManager manager;

    /**
     * Called when the task is scheduled or loaded at start. The task begins its work here.
     */
    public void init(PersistentTaskManager persistentTaskManager) {
        this.manager = persistentTaskManager;
    }

    /**
     * Called when the manager shuts down; the task stays stored.
     */
    public void shutdown() {
        manager = null;
    }

    protected PersistentTaskManager getManager() {
        return manager;
    }

    /**
     * Ends the task: the manager forgets it.
     */
    protected void remove() {
        PersistentTaskManager m = manager;
        if (m != null) {
            m.removeTask(this);
        }
        shutdown();
    }
}
