package de.prinonor.powerfolder.util;

/**
 * Not thrown: passed to a log call to record the stack of the current thread.
 */
public class StackDump extends Exception {

    private static final long serialVersionUID = 1L;

    public StackDump() {
        super("Stack dump");
    }

    public StackDump(String message) {
        super(message);
    }
}
