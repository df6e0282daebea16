/*
 * Server reply that carries a reply code, a status and raw image bytes, converted to and from
 * ThumbnailReplyProto, where the image sits in the data bytes field.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.ThumbnailReplyProto;

/**
 * Reply to a {@link ThumbnailRequest}: the status and the image.
 */
public class ThumbnailReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    /**
     * Raw bytes exactly as sent; this class checks no image format.
     */
    private byte[] image;

    public ThumbnailReply() {
    }

    public ThumbnailReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    /**
     * The array is stored as given. toD2D copies it into the message, so changes made to the array
     * after encoding are not sent.
     */
    public ThumbnailReply(String replyCode, StatusCode replyStatusCode, byte[] image) {
        this(replyCode, replyStatusCode);
        this.image = image;
    }

    public ThumbnailReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ThumbnailReplyProto.ThumbnailReply) {
            ThumbnailReplyProto.ThumbnailReply m = (ThumbnailReplyProto.ThumbnailReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            // getData returns an empty ByteString when the field is unset, so a reply without an
            // image decodes to a zero-length array, not null. toByteArray makes a fresh copy.
            image = m.getData().toByteArray();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ThumbnailReplyProto.ThumbnailReply.Builder builder = ThumbnailReplyProto.ThumbnailReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status is always written, so it must be non-null by this point.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        if (image != null) {
            // copyFrom copies the array, so the built message does not share it with this reply.
            builder.setData(ByteString.copyFrom(image));
        }
        return builder.build();
    }
}
