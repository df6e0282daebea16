/*
 * Server reply that holds a reply code, a status and at most one ShareLinkInfo, converted to and
 * from ShareLinkInfoReplyProto. Its encoding matches ShareLinkCreateReply field for field: the
 * link is optional and travels as a nested ShareLinkInfoProto.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.ShareLinkInfoProto;
import de.prinonor.powerfolder.protocol.ShareLinkInfoReplyProto;

/**
 * Reply to a {@link ShareLinkInfoRequest}: the status and the link, if there is one.
 */
public class ShareLinkInfoReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    private ShareLinkInfo shareLinkInfo;

    public ShareLinkInfoReply() {
    }

    /**
     * Status-only form: shareLinkInfo stays null here and is left out by toD2D.
     */
    public ShareLinkInfoReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public ShareLinkInfoReply(String replyCode, StatusCode replyStatusCode, ShareLinkInfo shareLinkInfo) {
        this(replyCode, replyStatusCode);
        this.shareLinkInfo = shareLinkInfo;
    }

    public ShareLinkInfoReply(AbstractMessage message) {
        // Other message types are ignored, leaving the code, status and link all null.
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ShareLinkInfoReplyProto.ShareLinkInfoReply) {
            ShareLinkInfoReplyProto.ShareLinkInfoReply m = (ShareLinkInfoReplyProto.ShareLinkInfoReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            // An absent link stays null instead of becoming an all-empty ShareLinkInfo, so a
            // missing link can be told apart from a link whose fields are unset.
            shareLinkInfo = m.hasShareLinkInfo() ? new ShareLinkInfo(m.getShareLinkInfo()) : null;
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ShareLinkInfoReplyProto.ShareLinkInfoReply.Builder builder = ShareLinkInfoReplyProto.ShareLinkInfoReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status is written without a null check, so a reply built by the no-argument
        // constructor must have its status set first.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        if (shareLinkInfo != null) {
            builder.setShareLinkInfo((ShareLinkInfoProto.ShareLinkInfo) shareLinkInfo.toD2D());
        }
        return builder.build();
    }
}
