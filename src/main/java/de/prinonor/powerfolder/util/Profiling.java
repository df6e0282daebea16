package de.prinonor.powerfolder.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Measures how long operations take and logs the slow ones. On with the system property
 * "de.prinonor.powerfolder.profiling=true"; when off, start returns null and end does
 * nothing.
 */
public class Profiling {

    public static final boolean ENABLED = Boolean
        .getBoolean("de.prinonor.powerfolder.profiling");

    private static final Logger LOG = Logger.getLogger(Profiling.class.getName());
    /** Operations that take longer are logged as warning, the others as fine. */
    private static final long SLOW_MS = 1000;
    private static final int MAX_URI_SEGMENTS = 2;
    private static final int MAX_URI_LENGTH = 60;

    private Profiling() {
    }

    /**
     * Starts measuring the calling method.
     */
    public static ProfilingEntry start() {
        if (!ENABLED) {
            return null;
        }
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // 0 = getStackTrace, 1 = this method, 2 = the caller
        String operation = stack.length > 2 ? stack[2].getClassName() + '.'
            + stack[2].getMethodName() : "unknown";
        return new ProfilingEntry(operation);
    }

    public static ProfilingEntry start(String operation) {
        return ENABLED ? new ProfilingEntry(operation) : null;
    }

    public static ProfilingEntry start(Class<?> clazz, String operation) {
        return ENABLED ? new ProfilingEntry(clazz.getSimpleName() + '.'
            + operation) : null;
    }

    public static ProfilingEntry start(Class<?> clazz, String operation,
        String details)
    {
        return ENABLED ? new ProfilingEntry(clazz.getSimpleName() + '.'
            + operation + ' ' + details) : null;
    }

    /**
     * Ends the measurement and logs its time. Does nothing with null.
     */
    public static void end(ProfilingEntry entry) {
        if (entry == null) {
            return;
        }
        long ms = entry.getElapsedMS();
        Level level = ms > SLOW_MS ? Level.WARNING : Level.FINE;
        if (LOG.isLoggable(level)) {
            LOG.log(level, entry.getOperation() + " took " + ms + "ms");
        }
    }

    /**
     * @return the URI cut to its first two path elements, without query, so requests of one
     *         servlet share a key; e.g. "/api/accounts/abc" gives "/api/accounts"
     */
    public static String shortenURI(String uri) {
        if (uri == null) {
            return "";
        }
        String path = uri;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        int segments = 0;
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) == '/' && i > 0 && ++segments >= MAX_URI_SEGMENTS) {
                path = path.substring(0, i);
                break;
            }
        }
        return path.length() > MAX_URI_LENGTH ? path.substring(0, MAX_URI_LENGTH)
            : path;
    }
}
