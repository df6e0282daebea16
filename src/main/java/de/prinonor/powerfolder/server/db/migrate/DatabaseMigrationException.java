package de.prinonor.powerfolder.server.db.migrate;

/**
 * The database layout could not be checked or brought to the version the program expects.
 */
public class DatabaseMigrationException extends Exception {

    private static final long serialVersionUID = 100L;

    public DatabaseMigrationException(String message) {
        super(message);
    }

    public DatabaseMigrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
