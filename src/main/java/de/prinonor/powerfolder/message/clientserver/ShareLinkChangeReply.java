/*
 * Carries the answer to a share link change as a protobuf message holding a reply code and a
 * status code. It reuses the fields of ShareLinkRemoveReply but reads and writes its own proto
 * type, so the two replies are told apart by message type.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.protocol.ShareLinkChangeReplyProto;

/**
 * Reply to updating a {@link de.prinonor.powerfolder.link.ShareLink}
 * from a {@link ShareLinkChangeRequest}.
 */
public class ShareLinkChangeReply extends ShareLinkRemoveReply implements D2DReplyFromServer {

    /**
     * Constructor.
     *
     * @param replyCode
     * @param replyStatusCode
     */
    public ShareLinkChangeReply(String replyCode, StatusCode replyStatusCode) {
        // Calls the empty parent constructor and then sets both fields here, which gives the same
        // state as the parent's two-argument constructor.
        super();
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ShareLinkChangeReplyProto.ShareLinkChangeReply) {
            ShareLinkChangeReplyProto.ShareLinkChangeReply m = (ShareLinkChangeReplyProto.ShareLinkChangeReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ShareLinkChangeReplyProto.ShareLinkChangeReply.Builder builder = ShareLinkChangeReplyProto.ShareLinkChangeReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // replyStatusCode must be non-null here, as it is dereferenced unconditionally.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
