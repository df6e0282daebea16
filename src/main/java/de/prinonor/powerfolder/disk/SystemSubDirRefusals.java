/*
 * Counts refused entries in a bounded static map, keyed by folder id, peer id and action, and
 * decides on each call whether to warn, to add the count to a pending total, or only to log at
 * fine level. Both public entry points delegate to the package-private overload, which takes an
 * explicit timestamp and returns the warning text, so timing can be driven by the caller. Example
 * paths are limited in number and length, and control and format characters are replaced before
 * they reach the log.
 */
package de.prinonor.powerfolder.disk;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

/**
 * Rate limited reporting of refused entries inside a folder's system
 * directory. The first refusal per folder, peer and action produces a warning,
 * further refusals of the same kind are summarised hourly; anything in between
 * is logged at fine.
 */
public final class SystemSubDirRefusals {

    private static final Logger LOG = Logger.getLogger(SystemSubDirRefusals.class.getName());

    /**
     * At most this many example paths go into one message; a longer collection is marked with a
     * trailing ", ...".
     */
    static final int MAX_PATHS = 5;
    /**
     * Longer relative names are cut to this many characters and get "..." appended.
     */
    static final int MAX_PATH_LENGTH = 120;
    /**
     * Soft cap on counter keys; reaching it with a new key first evicts stale counters and, if the
     * map is still full, clears it.
     */
    static final int MAX_KEYS = 1000;
    static final long SUMMARY_INTERVAL_MS = TimeUnit.HOURS.toMillis(1);

    /**
     * Shared across threads; each Counter is changed only while its own monitor is held.
     */
    private static final Map<String, Counter> COUNTERS = new ConcurrentHashMap<>();

    private SystemSubDirRefusals() {
    }

    /**
     * Records a refusal to handle the passed entries for the peer.
     */
    public static void refused(FolderInfo info, Member peer, String action,
                               Collection<? extends FileInfo> entries) {
        // A null peer gives a null id and name; the id then appears as "null" in the key, and no
        // peer text is logged.
        refused(info, peer != null ? peer.getId() : null,
                peer != null ? peer.getNick() + " / " + peer.getAccountInfo() : null,
                action, entries);
    }

    public static void refused(FolderInfo info, String peerId, String peer,
                               String action, Collection<? extends FileInfo> entries) {
        refused(info, peerId, peer, action, entries, System.currentTimeMillis());
    }

    /**
     * @return the warning text, if a warning was due this time, otherwise null.
     */
    static String refused(FolderInfo info, String peerId, String peer, String action,
                          Collection<? extends FileInfo> entries, long now) {
        // Nothing refused means no counter is touched and nothing is logged.
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        // A null folder maps to "-", so refusals without folder info share one key per peer and
        // action.
        String key = (info != null ? info.getId() : "-") + '|' + peerId + '|' + action;
        // Eviction runs only when a new key meets the cap. Counters whose last warning is an
        // interval or more old are dropped, and if the map is still full all are cleared, so the
        // next refusal of every kind warns again.
        if (COUNTERS.size() >= MAX_KEYS && !COUNTERS.containsKey(key)) {
            COUNTERS.values().removeIf(
                c -> now - c.lastWarning >= SUMMARY_INTERVAL_MS);
            if (COUNTERS.size() >= MAX_KEYS) {
                COUNTERS.clear();
            }
        }
        Counter counter = COUNTERS.computeIfAbsent(key, k -> new Counter());
        String peerInfo = peer != null ? " from " + peer : "";
        String warning = null;
        synchronized (counter) {
            // A lastWarning of 0 marks a counter that has never warned, so the first refusal of a
            // kind produces a warning.
            if (counter.lastWarning == 0) {
                warning = info + ": Refused " + action + " of " + entries(entries.size())
                        + " inside the system directory" + peerInfo + ", e.g. "
                        + paths(entries) + " - further refusals of the same kind"
                        + " summarised hourly";
            } else if (now - counter.lastWarning >= SUMMARY_INTERVAL_MS) {
                // Example: after a warning at t, refusals of 3 and 4 entries within the hour add 7
                // to notWarned; a refusal of 2 entries at t + 1h then reports "another 9 entries".
                long sinceLastWarning = counter.notWarned + entries.size();
                warning = info + ": Refused " + action + " of another "
                        + entries(sinceLastWarning) + " inside the system directory"
                        + peerInfo + " since the last report, e.g. " + paths(entries);
            } else {
                // Inside the interval the count only accumulates for the next summary.
                counter.notWarned += entries.size();
            }
            // Any warning restarts the interval and sets the pending count back to zero.
            if (warning != null) {
                counter.lastWarning = now;
                counter.notWarned = 0;
            }
        }
        // Logging happens after the counter's monitor is released, so other threads on the same
        // key do not wait on log output.
        if (warning != null) {
            LOG.warning(warning);
        } else if (LOG.isLoggable(Level.FINE)) {
            LOG.fine(info + ": Refused " + action + " of " + entries.size()
                    + " entries inside the system directory" + peerInfo + ": "
                    + paths(entries));
        }
        return warning;
    }

    private static String entries(long n) {
        // Example: 1 gives "1 entry"; 0 and 2 give "0 entries" and "2 entries".
        return n + (n == 1 ? " entry" : " entries");
    }

    /**
     * @return a few example paths, log injection safe and trimmed.
     */
    static String paths(Collection<? extends FileInfo> entries) {
        // With 7 entries, the first 5 paths are joined by ", " and ", ..." is appended.
        String example = entries.stream().limit(MAX_PATHS).map(SystemSubDirRefusals::path)
                .collect(Collectors.joining(", "));
        if (entries.size() > MAX_PATHS) {
            example += ", ...";
        }
        return example;
    }

    private static String path(FileInfo fileInfo) {
        // String.valueOf turns a null name into "null"; control, format, line separator and
        // paragraph separator characters become "_", so one path cannot split or fake log lines.
        String path = String.valueOf(fileInfo.getRelativeName())
                .replaceAll("[\\p{Cc}\\p{Cf}\\p{Zl}\\p{Zp}]", "_");
        if (path.length() > MAX_PATH_LENGTH) {
            path = path.substring(0, MAX_PATH_LENGTH) + "...";
        }
        return path;
    }

    /**
     * Clears all counters so every kind of refusal warns again the next time it occurs.
     */
    static void reset() {
        COUNTERS.clear();
    }

    private static final class Counter {
        /**
         * Time of the last warning in milliseconds, 0 until the first; notWarned counts entries
         * refused since then without a warning.
         */
        private long lastWarning;
        private long notWarned;
    }
}
