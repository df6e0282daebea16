package de.prinonor.powerfolder.d2d;

import de.prinonor.powerfolder.message.Message;

/**
 * A request of a D2D client to the server. The client picks the request code; the server sends it
 * back in the reply ({@link D2DReplyMessage}) so that the client can match the two. A request
 * without a code expects no reply.
 */
public abstract class D2DRequestMessage extends Message implements D2DObject {

    private static final long serialVersionUID = 100L;

    protected String requestCode;

    public String getRequestCode() {
        return requestCode;
    }

    /**
     * @return whether the request carries what its handler needs. Subclasses check their fields.
     */
    public boolean isValid() {
        return true;
    }
}
