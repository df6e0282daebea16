package de.prinonor.powerfolder.message.clientserver;

import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.util.Reject;

/**
 * The answer to a {@link Request}.
 */
public abstract class Response extends Message {

    private static final long serialVersionUID = 100L;

    private final String requestId;

    protected Response(Request request) {
        Reject.ifNull(request, "Request is null");
        this.requestId = request.getRequestId();
    }

    /**
     * @return the id of the request this answers.
     */
    public String getRequestId() {
        return requestId;
    }
}
