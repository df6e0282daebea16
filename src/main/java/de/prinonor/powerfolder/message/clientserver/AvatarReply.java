/*
 * Holds the server's answer to an avatar request, a status plus raw image bytes, and converts it
 * to and from AvatarReplyProto. initFromD2D reads the reply code, maps the numeric status through
 * StatusCode.getEnum and copies the image out of the message's ByteString. toD2D reverses each of
 * these steps. The three-argument constructor chains to the two-argument one, so the reply code
 * and status are set in one place.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.AvatarReplyProto;

/**
 * Reply to an {@link AvatarRequest}: the status and the image.
 */
public class AvatarReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    /**
     * The constructor stores the caller's array as given, without copying it.
     */
    private byte[] image;

    public AvatarReply() {
    }

    public AvatarReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public AvatarReply(String replyCode, StatusCode replyStatusCode, byte[] image) {
        this(replyCode, replyStatusCode);
        this.image = image;
    }

    public AvatarReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof AvatarReplyProto.AvatarReply) {
            AvatarReplyProto.AvatarReply m = (AvatarReplyProto.AvatarReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            // toByteArray returns a new array, so later changes to it do not reach the message.
            image = m.getData().toByteArray();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        AvatarReplyProto.AvatarReply.Builder builder = AvatarReplyProto.AvatarReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // replyStatusCode is dereferenced here without a null check, so it must be set before
        // toD2D is called.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        if (image != null) {
            // ByteString.copyFrom copies the bytes, so the built message does not share the array
            // with this object.
            builder.setData(ByteString.copyFrom(image));
        }
        return builder.build();
    }
}
