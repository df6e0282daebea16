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
     * Velocity debug maps to fine and info to the quieter finer level, while both warnings and
     * errors are logged as severe.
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
     * Always returns false, so callers that check this before logging will skip every message.
     */
    @Override
    public boolean isLevelEnabled(int level) {
        // Not used.
        return false;
    }

    @Override
    public void log(int level, String message) {
        try {
            // Level.parse accepts a number string, so the Velocity level number is used directly
            // as a java.util.logging level value. A value it cannot parse is logged as severe
            // instead.
            logIt(Level.parse(String.valueOf(level)), message, null);
        } catch (Exception e) {
            logSevere("invalid log level: " + level + ": " + message);
        }
    }

    @Override
    public void log(int level, String message, Throwable throwable) {
        try {
            logIt(Level.parse(String.valueOf(level)), message, throwable);
        } catch (Exception e) {
            logSevere("invalid log level: " + level + ": " + message +
                    ". " + throwable);
        }
    }
}
