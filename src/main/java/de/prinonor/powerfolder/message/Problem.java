package de.prinonor.powerfolder.message;

/**
 * Tells the remote side about a problem with the connection. A fatal problem ends it.
 */
public class Problem extends Message {

    private static final long serialVersionUID = 100L;

    public String message;
    public boolean fatal;

    public Problem(String message, boolean fatal) {
        this.message = message;
        this.fatal = fatal;
    }

    @Override
    public String toString() {
        return "Problem: " + message + (fatal ? " (fatal)" : "");
    }
}
