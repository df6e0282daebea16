/*
 * Maps the server's answer to a permission query to and from the PermissionInfoReply protobuf
 * message. The answer is carried entirely by the status code, next to a class name and an optional
 * reply code. toD2D writes the three, and initFromD2D reads them back, converting the number
 * through StatusCode.getEnum.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.PermissionInfoReplyProto;

/**
 * Reply to a {@link PermissionInfoRequest}: OK when the subject holds the permission, else NOT_FOUND.
 */
public class PermissionInfoReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    public PermissionInfoReply() {
    }

    public PermissionInfoReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public PermissionInfoReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A message of another type is ignored, leaving the fields unchanged.
        if (message instanceof PermissionInfoReplyProto.PermissionInfoReply) {
            PermissionInfoReplyProto.PermissionInfoReply m = (PermissionInfoReplyProto.PermissionInfoReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        PermissionInfoReplyProto.PermissionInfoReply.Builder builder = PermissionInfoReplyProto.PermissionInfoReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        // A null reply code is skipped because protobuf setters reject null.
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status has no null check, so it must be set before encoding.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
