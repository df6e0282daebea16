package de.prinonor.powerfolder.server.core.exception;

/**
 * A limit of the server, its licence or an organization was reached; the message is meant for the
 * user. Callers that import many accounts stop at the first one.
 */
public class TranslatableException extends RuntimeException {

    private static final long serialVersionUID = 100L;

    public TranslatableException(String message) {
        super(message);
    }
}
