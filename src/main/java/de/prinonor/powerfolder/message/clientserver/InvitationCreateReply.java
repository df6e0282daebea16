/*
 * Maps the server's answer to an invitation create to and from the InvitationCreateReply protobuf
 * message. That message holds only a class name, an optional reply code and a numeric status code.
 * toD2D writes the three, and initFromD2D reads the code and converts the number back through
 * StatusCode.getEnum.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.InvitationCreateReplyProto;

/**
 * Reply to an {@link InvitationCreateRequest}.
 */
public class InvitationCreateReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    public InvitationCreateReply() {
    }

    public InvitationCreateReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public InvitationCreateReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A message of another type is ignored and nothing is changed.
        if (message instanceof InvitationCreateReplyProto.InvitationCreateReply) {
            InvitationCreateReplyProto.InvitationCreateReply m = (InvitationCreateReplyProto.InvitationCreateReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        InvitationCreateReplyProto.InvitationCreateReply.Builder builder = InvitationCreateReplyProto.InvitationCreateReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        // A null reply code is skipped because protobuf setters reject null.
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status is written without a null check, so it must be set first.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
