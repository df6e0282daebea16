/*
 * Server reply to a share-link creation. It holds a reply code, a status and an optional
 * ShareLinkInfo, and converts them to and from the protobuf ShareLinkCreateReply. The link travels
 * as its own nested protobuf message: ShareLinkInfo.toD2D builds it, and the
 * ShareLinkInfo(AbstractMessage) constructor rebuilds it.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.ShareLinkCreateReplyProto;
import de.prinonor.powerfolder.protocol.ShareLinkInfoProto;

/**
 * Reply to a {@link ShareLinkCreateRequest}: the status and, once created, the new link.
 */
public class ShareLinkCreateReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    private ShareLinkInfo shareLinkInfo;

    public ShareLinkCreateReply() {
    }

    public ShareLinkCreateReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public ShareLinkCreateReply(String replyCode, StatusCode replyStatusCode, ShareLinkInfo shareLinkInfo) {
        // Chains to the two-argument constructor, so the code and status are set the same way in
        // both constructors.
        this(replyCode, replyStatusCode);
        this.shareLinkInfo = shareLinkInfo;
    }

    public ShareLinkCreateReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ShareLinkCreateReplyProto.ShareLinkCreateReply) {
            ShareLinkCreateReplyProto.ShareLinkCreateReply m = (ShareLinkCreateReplyProto.ShareLinkCreateReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            // The hasShareLinkInfo check keeps a reply without a link as null. Without it, the
            // empty default message would turn into a ShareLinkInfo with every field unset.
            shareLinkInfo = m.hasShareLinkInfo() ? new ShareLinkInfo(m.getShareLinkInfo()) : null;
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ShareLinkCreateReplyProto.ShareLinkCreateReply.Builder builder = ShareLinkCreateReplyProto.ShareLinkCreateReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // Unlike the optional fields, the status is written unconditionally, so replyStatusCode
        // must be non-null before toD2D is called.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        if (shareLinkInfo != null) {
            // The cast holds because ShareLinkInfo.toD2D builds a
            // ShareLinkInfoProto.ShareLinkInfo.
            builder.setShareLinkInfo((ShareLinkInfoProto.ShareLinkInfo) shareLinkInfo.toD2D());
        }
        return builder.build();
    }
}
