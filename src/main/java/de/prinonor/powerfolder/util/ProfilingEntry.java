/*
 * Keeps an operation's label and a System.nanoTime start taken at construction; the elapsed time
 * is read when the measurement ends.
 */
package de.prinonor.powerfolder.util;

/**
 * A running operation measured by {@link Profiling}.
 */
public class ProfilingEntry {

    private final String operation;
    private final long startNanos;

    ProfilingEntry(String operation) {
        this.operation = operation;
        this.startNanos = System.nanoTime();
    }

    String getOperation() {
        return operation;
    }

    long getElapsedMS() {
        // Integer division truncates, so 1,999,999 ns gives 1 ms.
        return (System.nanoTime() - startNanos) / 1_000_000L;
    }
}
