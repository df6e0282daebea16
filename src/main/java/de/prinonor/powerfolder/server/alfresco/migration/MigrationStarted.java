package de.prinonor.powerfolder.server.alfresco.migration;

/**
 * The answer to the start of a migration: what it migrates, when it started and how many items
 * it has queued.
 */
public class MigrationStarted {

    private final String kind;
    private final long startTime;
    private final int queued;

    public MigrationStarted(String kind, long startTime, int queued) {
        this.kind = kind;
        this.startTime = startTime;
        this.queued = queued;
    }

    public String getKind() {
        return kind;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getQueued() {
        return queued;
    }
}
