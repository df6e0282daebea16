package de.prinonor.powerfolder.util;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.util.Locale;

/**
 * Helpers for diagnosis.
 */
public class Debug {

    /** Parts of config keys whose values are secret. */
    private static final String[] SECRET_KEY_PARTS = {"password", "passwd",
        "secret", "obf", "token", "apikey", "api_key", "api.key", "privatekey",
        "private_key", "credential"};

    private Debug() {
    }

    /**
     * @param onlyBlocked
     *            true to dump only threads that are blocked or waiting
     * @return the stack traces of the threads of this JVM, with lock information
     */
    public static String dumpCurrentStacktraces(boolean onlyBlocked) {
        StringBuilder b = new StringBuilder("Threads of this JVM:\n");
        for (ThreadInfo info : ManagementFactory.getThreadMXBean().dumpAllThreads(
            true, true))
        {
            if (onlyBlocked && info.getThreadState() == Thread.State.RUNNABLE) {
                continue;
            }
            b.append('"').append(info.getThreadName()).append("\" ")
                .append(info.getThreadState());
            if (info.getLockName() != null) {
                b.append(" on ").append(info.getLockName());
            }
            if (info.getLockOwnerName() != null) {
                b.append(" owned by \"").append(info.getLockOwnerName())
                    .append('"');
            }
            b.append('\n');
            for (StackTraceElement e : info.getStackTrace()) {
                b.append("\tat ").append(e).append('\n');
            }
            b.append('\n');
        }
        return b.toString();
    }

    /**
     * @return true if the config key names a secret value (password, token, key ...)
     */
    public static boolean isSecretKey(String key) {
        if (key == null) {
            return false;
        }
        String k = key.toLowerCase(Locale.ROOT);
        for (String part : SECRET_KEY_PARTS) {
            if (k.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
