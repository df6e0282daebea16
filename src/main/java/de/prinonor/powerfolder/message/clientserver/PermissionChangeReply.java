/*
 * Maps the server's answer to a permission change to and from the PermissionChangeReply protobuf
 * message, which carries a class name, an optional reply code and a numeric status code. toD2D
 * writes all three. initFromD2D reads the code back and converts the number through
 * StatusCode.getEnum.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.PermissionChangeReplyProto;

/**
 * Reply to a {@link PermissionChangeRequest}.
 */
public class PermissionChangeReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    public PermissionChangeReply() {
    }

    public PermissionChangeReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public PermissionChangeReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A message of another type is ignored and nothing is changed.
        if (message instanceof PermissionChangeReplyProto.PermissionChangeReply) {
            PermissionChangeReplyProto.PermissionChangeReply m = (PermissionChangeReplyProto.PermissionChangeReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        PermissionChangeReplyProto.PermissionChangeReply.Builder builder = PermissionChangeReplyProto.PermissionChangeReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        // A null reply code stays unset because protobuf setters reject null.
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status is written without a null check, so it must be set before toD2D.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
