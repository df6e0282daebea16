/*
 * Gives subclasses a java.util.logging logger named after their runtime class, created on first
 * use, plus level checks and log methods for each level. Every log method goes through logIt,
 * which drops the message when its level is disabled.
 */
package de.prinonor.powerfolder.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class that gives its subclasses a java.util.logging logger named after the concrete
 * class, and short log and level-check methods.
 */
public abstract class Loggable {

    /**
     * Transient, so it is not serialized; getLogger creates it on first use, both after
     * construction and after deserialization.
     */
    private transient Logger log;

    protected Logger getLogger() {
        if (log == null) {
            // getClass() gives the runtime subclass, so each subclass logs under its own name, not
            // under Loggable.
            log = Logger.getLogger(getClass().getName());
        }
        return log;
    }

    protected boolean isLog(Level level) {
        return getLogger().isLoggable(level);
    }

    protected boolean isFiner() {
        return getLogger().isLoggable(Level.FINER);
    }

    protected boolean isFine() {
        return getLogger().isLoggable(Level.FINE);
    }

    protected boolean isInfo() {
        return getLogger().isLoggable(Level.INFO);
    }

    protected boolean isWarning() {
        return getLogger().isLoggable(Level.WARNING);
    }

    protected void logFiner(String message) {
        logIt(Level.FINER, message, null);
    }

    protected void logFiner(Throwable t) {
        logIt(Level.FINER, t.toString(), t);
    }

    protected void logFiner(String message, Throwable t) {
        logIt(Level.FINER, message, t);
    }

    protected void logFine(String message) {
        logIt(Level.FINE, message, null);
    }

    protected void logFine(Throwable t) {
        logIt(Level.FINE, t.toString(), t);
    }

    protected void logFine(String message, Throwable t) {
        logIt(Level.FINE, message, t);
    }

    /**
     * Logs the message made by {@link String#format(String, Object...)}, if fine is logged.
     */
    protected void logFine(String format, Object... args) {
        // Checking the level first skips the String.format cost when fine is off. A call with one
        // String argument picks logFine(String) instead and is never formatted, and a Throwable
        // second argument picks logFine(String, Throwable).
        if (isFine()) {
            logIt(Level.FINE, String.format(format, args), null);
        }
    }

    protected void logInfo(String message) {
        logIt(Level.INFO, message, null);
    }

    protected void logInfo(String message, Throwable t) {
        logIt(Level.INFO, message, t);
    }

    /**
     * Logs the message made by {@link String#format(String, Object...)}, if info is logged.
     */
    protected void logInfo(String format, Object... args) {
        if (isInfo()) {
            logIt(Level.INFO, String.format(format, args), null);
        }
    }

    protected void logWarning(String message) {
        logIt(Level.WARNING, message, null);
    }

    protected void logWarning(Throwable t) {
        logIt(Level.WARNING, t.toString(), t);
    }

    protected void logWarning(String message, Throwable t) {
        logIt(Level.WARNING, message, t);
    }

    protected void logSevere(String message) {
        logIt(Level.SEVERE, message, null);
    }

    protected void logSevere(Throwable t) {
        logIt(Level.SEVERE, t.toString(), t);
    }

    protected void logSevere(String message, Throwable t) {
        logIt(Level.SEVERE, message, t);
    }

    protected void logIt(Level level, String message, Throwable t) {
        Logger logger = getLogger();
        // Return early when the level is disabled, so such messages reach no handler.
        if (!logger.isLoggable(level)) {
            return;
        }
        // Without a throwable the two-argument log is used; otherwise the throwable is passed
        // along and attached to the log record.
        if (t == null) {
            logger.log(level, message);
        } else {
            logger.log(level, message, t);
        }
    }
}
