package de.prinonor.powerfolder.server.alfresco;

/**
 * Thrown by {@link CmisConnector} when the CMIS repository is not configured or cannot be
 * reached.
 */
public class CmisConnectionException extends Exception {

    private static final long serialVersionUID = 100L;

    public CmisConnectionException(String message) {
        super(message);
    }

    public CmisConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
