package de.prinonor.powerfolder.util.logging;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Global logging setup: a buffer of the latest log records in memory (read by the log API)
 * and the directory for debug reports.
 */
public class LoggingManager {

    private static final int BUFFER_SIZE = 10000;
    private static final String DEBUG_DIR = "debug";

    private static BufferedHandler bufferedHandler;

    private LoggingManager() {
    }

    /**
     * Keeps the latest log records of the given level and above in memory. Null switches the
     * buffer off.
     */
    public static synchronized void setBufferedLogging(Level level) {
        Logger root = Logger.getLogger("");
        if (level == null) {
            if (bufferedHandler != null) {
                root.removeHandler(bufferedHandler);
                bufferedHandler = null;
            }
            return;
        }
        if (bufferedHandler == null) {
            bufferedHandler = new BufferedHandler(BUFFER_SIZE);
            root.addHandler(bufferedHandler);
        }
        bufferedHandler.setLevel(level);
        if (root.getLevel() != null
            && root.getLevel().intValue() > level.intValue())
        {
            root.setLevel(level);
        }
    }

    /**
     * @return the in-memory log buffer; an empty one if buffered logging is off
     */
    public static synchronized BufferedHandler getBufferedHandler() {
        if (bufferedHandler == null) {
            return new BufferedHandler(0);
        }
        return bufferedHandler;
    }

    public static synchronized void clearBuffer() {
        if (bufferedHandler != null) {
            bufferedHandler.clear();
        }
    }

    /**
     * @return the directory for debug reports, created if needed
     */
    public static Path getDebugDir() {
        Path dir = Paths.get(DEBUG_DIR).toAbsolutePath();
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            Logger.getLogger(LoggingManager.class.getName()).warning(
                "Unable to create debug directory " + dir + ": " + e);
        }
        return dir;
    }

    /**
     * Handler that keeps the latest log records in memory.
     */
    public static class BufferedHandler extends Handler {
        private final int capacity;
        private final Deque<LogRecord> records = new ArrayDeque<>();

        BufferedHandler(int capacity) {
            this.capacity = capacity;
        }

        @Override
        public synchronized void publish(LogRecord record) {
            if (capacity <= 0 || !isLoggable(record)) {
                return;
            }
            if (records.size() >= capacity) {
                records.removeFirst();
            }
            records.addLast(record);
        }

        /**
         * @return a copy of the buffered records, oldest first
         */
        public synchronized List<LogRecord> getLogRecords() {
            return new ArrayList<>(records);
        }

        synchronized void clear() {
            records.clear();
        }

        @Override
        public void flush() {
        }

        @Override
        public synchronized void close() {
            records.clear();
        }
    }
}
