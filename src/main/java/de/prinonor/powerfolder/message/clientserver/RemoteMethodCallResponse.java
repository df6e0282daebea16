package de.prinonor.powerfolder.message.clientserver;

/**
 * The answer to a {@link RemoteMethodCallRequest}: the result of the method, or the exception it
 * threw or that refused the call.
 */
public class RemoteMethodCallResponse extends Response {

    private static final long serialVersionUID = 100L;

    private final Object result;
    private final Throwable exception;

    public RemoteMethodCallResponse(Request request, Object result) {
        super(request);
        this.result = result;
        this.exception = null;
    }

    public RemoteMethodCallResponse(Request request, Throwable exception) {
        super(request);
        this.result = null;
        this.exception = exception;
    }

    public Object getResult() {
        return result;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isException() {
        return exception != null;
    }

    @Override
    public String toString() {
        return "RemoteMethodCallResponse (" + getRequestId() + "): "
            + (exception != null ? exception : String.valueOf(result));
    }
}
