package de.prinonor.powerfolder.d2d;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.message.Message;

/**
 * The server's reply to a {@link D2DRequestMessage}: the request code of the request it answers
 * and the status of the outcome (sent as its HTTP-style number).
 */
public abstract class D2DReplyMessage extends Message implements D2DObject {

    private static final long serialVersionUID = 100L;

    protected String replyCode;
    protected StatusCode replyStatusCode;
}
