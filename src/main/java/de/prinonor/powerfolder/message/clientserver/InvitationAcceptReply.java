/*
 * Maps the server's answer to an invitation accept to and from the InvitationAcceptReply protobuf
 * message. That message carries only a class name, an optional reply code and a numeric status
 * code. toD2D writes all three, and initFromD2D reads the code and turns the number back into a
 * StatusCode through StatusCode.getEnum.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.InvitationAcceptReplyProto;

/**
 * Reply to an {@link InvitationAcceptRequest}.
 */
public class InvitationAcceptReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    public InvitationAcceptReply() {
    }

    public InvitationAcceptReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public InvitationAcceptReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A message of another type is ignored, leaving reply code and status unchanged.
        if (message instanceof InvitationAcceptReplyProto.InvitationAcceptReply) {
            InvitationAcceptReplyProto.InvitationAcceptReply m = (InvitationAcceptReplyProto.InvitationAcceptReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        InvitationAcceptReplyProto.InvitationAcceptReply.Builder builder = InvitationAcceptReplyProto.InvitationAcceptReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        // A null reply code stays unset because protobuf setters reject null.
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status has no null check, so it must be set before encoding.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
