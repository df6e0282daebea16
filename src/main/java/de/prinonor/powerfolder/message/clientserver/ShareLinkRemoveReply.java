/*
 * Carries the answer to a share link removal as a protobuf message: a reply code and a status
 * code. It can be built empty, from both values, or from a received proto, and
 * ShareLinkChangeReply extends it with its own proto type.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.ShareLinkRemoveReplyProto;

/**
 * Reply to removing a {@link de.prinonor.powerfolder.link.ShareLink}
 * from a {@link ShareLinkRemoveRequest}.
 */
public class ShareLinkRemoveReply extends D2DReplyMessage implements D2DReplyFromServer {

    /**
     * Constructor.
     */
    public ShareLinkRemoveReply() {
    }

    /**
     * Constructor.
     *
     * @param replyCode
     * @param replyStatusCode
     */
    public ShareLinkRemoveReply(String replyCode, StatusCode replyStatusCode) {
        super();
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    /**
     * Constructor.
     *
     * @param abstractMessage
     */
    public ShareLinkRemoveReply(AbstractMessage abstractMessage) {
        // initFromD2D is called on the runtime class, so a subclass override would decide which
        // proto type is accepted; a mismatched message leaves both fields at their defaults.
        initFromD2D(abstractMessage);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ShareLinkRemoveReplyProto.ShareLinkRemoveReply) {
            ShareLinkRemoveReplyProto.ShareLinkRemoveReply m = (ShareLinkRemoveReplyProto.ShareLinkRemoveReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ShareLinkRemoveReplyProto.ShareLinkRemoveReply.Builder builder = ShareLinkRemoveReplyProto.ShareLinkRemoveReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status code is required before sending: unlike replyCode it has no null check.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
