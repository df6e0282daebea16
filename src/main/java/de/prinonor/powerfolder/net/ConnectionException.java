package de.prinonor.powerfolder.net;

/**
 * A connection to a remote node could not be opened or broke.
 */
public class ConnectionException extends Exception {

    private static final long serialVersionUID = 100L;

    private transient ConnectionHandler handler;

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param connectionHandler
     *            the connection the problem happened on
     * @return this exception
     */
    public ConnectionException with(ConnectionHandler connectionHandler) {
        this.handler = connectionHandler;
        return this;
    }

    @Override
    public String getMessage() {
        return handler == null ? super.getMessage() : super.getMessage() + " (" + handler + ")";
    }
}
