/*
 * Checked exception for server-side failures, with a message and optionally the underlying cause.
 */
package de.prinonor.powerfolder.server.exception;

public class ServerException extends Exception {
    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServerException(String message) {
        super(message);
    }
}
