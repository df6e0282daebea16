/*
 * Holds the state of one migration run, written by the engine's worker thread and read by callers
 * polling getProgress. Volatile fields and concurrent collections let readers see the worker's
 * updates without locking. endTime doubles as the running flag: it is zero until finish sets it.
 */
package de.prinonor.powerfolder.server.alfresco.migration;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The progress of one migration run of the {@link MigrationEngine}: what it migrates (sites or
 * accounts), its queue, what is done or failed, and the files and bytes copied.
 */
public class MigrationProgress {

    private final String kind;
    private final long startTime = System.currentTimeMillis();
    /**
     * Zero while running.
     */
    private volatile long endTime;
    private final List<String> queue;
    private final List<String> done = new CopyOnWriteArrayList<>();
    /**
     * Sorted by item. ConcurrentSkipListMap rejects null keys and values, so the engine passes the
     * exception text when a message is null.
     */
    private final Map<String, String> failed = new ConcurrentSkipListMap<>();
    private volatile String current;
    private volatile boolean cancelled;
    private final AtomicLong files = new AtomicLong();
    private final AtomicLong bytes = new AtomicLong();

    MigrationProgress(String kind, List<String> queue) {
        this.kind = kind;
        // A read-only view of the given list; the worker iterates it.
        this.queue = Collections.unmodifiableList(queue);
    }

    /**
     * @return the progress before any migration ran.
     */
    static MigrationProgress idle() {
        // Finished at once, so isRunning is false and the first real start is allowed.
        MigrationProgress progress = new MigrationProgress("none", Collections.emptyList());
        progress.finish();
        return progress;
    }

    public String getKind() {
        return kind;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isRunning() {
        return endTime == 0;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public List<String> getQueue() {
        return queue;
    }

    public List<String> getDone() {
        return done;
    }

    /**
     * @return the failed items with the reason.
     */
    public Map<String, String> getFailed() {
        return failed;
    }

    public String getCurrent() {
        return current;
    }

    public long getFiles() {
        return files.get();
    }

    public long getBytes() {
        return bytes.get();
    }

    void setCurrent(String current) {
        this.current = current;
    }

    void done(String item) {
        // Removing any earlier failure keeps an item out of both lists at once.
        failed.remove(item);
        done.add(item);
    }

    void failed(String item, String reason) {
        failed.put(item, reason);
    }

    void fileCopied(long size) {
        files.incrementAndGet();
        // Files and bytes grow together: two files of 100 and 300 bytes give files 2 and bytes
        // 400.
        bytes.addAndGet(size);
    }

    void cancel() {
        // Only a flag; the engine polls it between files and items.
        cancelled = true;
    }

    void finish() {
        // current is cleared, so a finished run reports no item in progress.
        current = null;
        endTime = System.currentTimeMillis();
    }
}
