package de.prinonor.powerfolder.message.clientserver;

import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.util.IdGenerator;

/**
 * A request of the node protocol: the node that receives it answers with a {@link Response} that
 * carries the same request id.
 */
public abstract class Request extends Message {

    private static final long serialVersionUID = 100L;

    private final String requestId = IdGenerator.makeId();

    public String getRequestId() {
        return requestId;
    }
}
