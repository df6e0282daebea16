/*
 * Routes log output from the Velocity engine into this component's own logging, through both
 * Velocity logging interfaces. Debug maps to fine, info to finer, and warn and error to severe.
 * Trace maps to finest only through the log methods. An unknown level is logged as severe with its
 * number.
 */
package de.prinonor.powerfolder.server.helpers;

import de.prinonor.powerfolder.PFComponent;

import java.util.logging.Level;

import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.log.LogChute;
import org.apache.velocity.runtime.log.LogSystem;

/**
 * For logging Velocity related messages
 */
public class VelocityLogger extends PFComponent implements LogSystem, LogChute {

    public VelocityLogger() {
    }

    @Override
    public void init(RuntimeServices runtimeServices) {
        // Not used.
    }

    /**
     * Trace has no case here, so trace messages reach the default branch and are logged as severe
     * with an invalid-level prefix.
     */
    @Override
    public void logVelocityMessage(int level, String message) {

        switch (level) {
            case LogChute.DEBUG_ID:
                logFine(message);
                break;
            case LogChute.INFO_ID:
                logFiner(message);
                break;
            case LogChute.WARN_ID:
                logSevere(message);
                break;
            case LogChute.ERROR_ID:
                logSevere(message);
                break;
            default:
                logSevere("invalid log level: " + level + ": " + message);
        }
    }

    /**
     * Returns false for every level, and nothing in this class consults it.
     */
    @Override
    public boolean isLevelEnabled(int level) {
        // Not used.
        return false;
    }

    @Override
    public void log(int level, String message) {
        try {
            // The Velocity level number is mapped to a java.util.logging level in the same way
            // as logVelocityMessage. An unknown value is logged as severe instead.
            logIt(toLevel(level), message, null);
        } catch (Exception e) {
            logSevere("invalid log level: " + level + ": " + message);
        }
    }

    @Override
    public void log(int level, String message, Throwable throwable) {
        // If the level is unknown, only the throwable's string form is logged, without its stack
        // trace.
        try {
            logIt(toLevel(level), message, throwable);
        } catch (Exception e) {
            logSevere("invalid log level: " + level + ": " + message +
                    ". " + throwable);
        }
    }

    /**
     * Info maps to FINER, which is below debug's FINE. Any value not listed throws, and both log
     * methods catch that.
     */
    private static Level toLevel(int level) {
        switch (level) {
            case LogChute.TRACE_ID:
                return Level.FINEST;
            case LogChute.DEBUG_ID:
                return Level.FINE;
            case LogChute.INFO_ID:
                return Level.FINER;
            case LogChute.WARN_ID:
            case LogChute.ERROR_ID:
                return Level.SEVERE;
            default:
                throw new IllegalArgumentException("invalid log level: " + level);
        }
    }
}
