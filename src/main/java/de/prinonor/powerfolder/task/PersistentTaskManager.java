/*
 * Keeps a list of PersistentTasks, serializes it to a file whenever it changes, and reads it back
 * at start. start loads the stored list and calls init on each task, while scheduleTask adds and
 * saves, and calls init at once only after start. A task ends itself through removeTask, which
 * saves again, and shutdown saves and then detaches every task.
 */
package de.prinonor.powerfolder.task;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs persistent tasks and stores the unfinished ones in the file {@code <config name>.tasks} of
 * the misc files location, so they go on after a restart.
 */
public class PersistentTaskManager extends PFComponent {

    /**
     * Copy-on-write, so tasks can be added or removed from other threads while another thread
     * iterates.
     */
    private final List<PersistentTask> tasks = new CopyOnWriteArrayList<>();

    private final Path tasksFile;

    private volatile boolean started;

    public PersistentTaskManager(Controller controller, Path tasksFile) {
        super(controller);
        this.tasksFile = tasksFile;
    }

    /**
     * Loads the stored tasks and starts them.
     */
    @SuppressWarnings("unchecked")
    public void start() {
        if (Files.exists(tasksFile)) {
            try (InputStream in = Files.newInputStream(tasksFile);
                ObjectInputStream oin = new ObjectInputStream(in))
            {
                // On a read failure the list stays as it was, and start still goes on with it.
                tasks.addAll((List<PersistentTask>) oin.readObject());
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                logSevere("Unable to load stored tasks from " + tasksFile + ": " + e, e);
            }
        }
        started = true;
        // Iterates a copy because a task's init may remove it at once, as SendMessageTask does
        // when its node is already connected.
        for (PersistentTask task : new ArrayList<>(tasks)) {
            initTask(task);
        }
        logFine("Started with " + tasks.size() + " task(s)");
    }

    /**
     * Adds the task, stores it and starts it.
     */
    public void scheduleTask(PersistentTask task) {
        tasks.add(task);
        saveTasks();
        if (started) {
            initTask(task);
        }
    }

    void removeTask(PersistentTask task) {
        if (tasks.remove(task)) {
            saveTasks();
        }
    }

    private void initTask(PersistentTask task) {
        try {
            task.init(this);
        } catch (RuntimeException e) {
            logSevere("Task " + task + " failed to start: " + e, e);
        }
    }

    /**
     * Stops the tasks; the unfinished ones stay stored.
     */
    public void shutdown() {
        started = false;
        saveTasks();
        for (PersistentTask task : tasks) {
            task.shutdown();
        }
    }

    /**
     * Synchronized so two saves never write the file at once, and a plain ArrayList snapshot is
     * written. A failed write is only logged and the list in memory is unchanged.
     */
    private synchronized void saveTasks() {
        try (OutputStream out = Files.newOutputStream(tasksFile);
            ObjectOutputStream oout = new ObjectOutputStream(out))
        {
            oout.writeObject(new ArrayList<>(tasks));
        } catch (IOException e) {
            logSevere("Unable to store tasks to " + tasksFile + ": " + e, e);
        }
    }
}
