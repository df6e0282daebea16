package de.prinonor.powerfolder.util;

import java.util.Date;

/**
 * Not thrown: passed to a log call to record the stack of the current thread.
 */
public class StackDump extends Exception {

    private static final long serialVersionUID = 1L;

    private final Date created = new Date();

    public StackDump() {
        super("Stack dump");
    }

    public StackDump(String message) {
        super(message);
    }

    /**
     * @return when the stack was taken
     */
    public Date getCreated() {
        return new Date(created.getTime());
    }
}
