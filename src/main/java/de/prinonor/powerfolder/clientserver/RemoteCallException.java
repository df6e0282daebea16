package de.prinonor.powerfolder.clientserver;

/**
 * A remote service call failed: the service is unknown, or its method threw. Travels back to the
 * caller inside the call's response.
 */
public class RemoteCallException extends RuntimeException {

    private static final long serialVersionUID = 100L;

    public RemoteCallException(String message) {
        super(message);
    }

    public RemoteCallException(Throwable cause) {
        super(cause);
    }
}
