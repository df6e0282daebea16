/*
 * Answers an Identity: accepted, or refused with a reason, built through the accept and reject
 * factories or read from a D2D IdentityReply message. On conversion an absent reason is null in
 * this object and omitted from the protobuf message.
 */
package de.prinonor.powerfolder.message;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DObject;
import de.prinonor.powerfolder.protocol.IdentityReplyProto;

/**
 * Answer to a received {@link Identity}: the remote side accepts or refuses the connection.
 */
public class IdentityReply extends Message implements D2DObject {

    private static final long serialVersionUID = 100L;

    public boolean accepted;
    public String message;

    /**
     * Private, so callers use accept() or reject(); an accepted reply always has a null message.
     */
    private IdentityReply(boolean accepted, String message) {
        this.accepted = accepted;
        this.message = message;
    }

    /**
     * The reply a D2D client sent.
     */
    public IdentityReply(AbstractMessage message) {
        initFromD2D(message);
    }

    public static IdentityReply accept() {
        return new IdentityReply(true, null);
    }

    public static IdentityReply reject(String why) {
        return new IdentityReply(false, why);
    }

    @Override
    public String toString() {
        return accepted ? "Identity accepted" : "Identity rejected: " + message;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof IdentityReplyProto.IdentityReply) {
            IdentityReplyProto.IdentityReply m = (IdentityReplyProto.IdentityReply) message;
            accepted = m.getAccepted();
            // Protobuf returns an empty string for an unset field; mapping it to null keeps a
            // received reply in the same form as one built with accept().
            this.message = m.getMessage().isEmpty() ? null : m.getMessage();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        IdentityReplyProto.IdentityReply.Builder builder = IdentityReplyProto.IdentityReply
            .newBuilder().setClazzName("IdentityReply").setAccepted(accepted);
        // The reason is set only when present, since protobuf builder setters reject null.
        if (message != null) {
            builder.setMessage(message);
        }
        return builder.build();
    }
}
