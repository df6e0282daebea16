/*
 * Server reply that carries a reply code, a status and a list of share links, converted to and
 * from ShareLinkListReplyProto. Each link is encoded as one entry of a repeated nested
 * ShareLinkInfoProto field. List order is kept in both directions, because encoding and decoding
 * both walk the list from front to back.
 */
package de.prinonor.powerfolder.message.clientserver;

import java.util.ArrayList;
import java.util.List;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.ShareLinkInfoProto;
import de.prinonor.powerfolder.protocol.ShareLinkListReplyProto;

/**
 * Reply to a {@link ShareLinkListRequest}: the status and the share links of the folder.
 */
public class ShareLinkListReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    /**
     * The list starts empty, so a reply built without links encodes an empty repeated field
     * instead of failing in toD2D.
     */
    private List<ShareLinkInfo> shareLinkInfos = new ArrayList<>();

    public ShareLinkListReply() {
    }

    public ShareLinkListReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public ShareLinkListReply(String replyCode, StatusCode replyStatusCode, List<ShareLinkInfo> shareLinkInfos) {
        this(replyCode, replyStatusCode);
        // Keeps the caller's list object itself, not a copy, so changes made to it before toD2D
        // are sent.
        this.shareLinkInfos = shareLinkInfos;
    }

    public ShareLinkListReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ShareLinkListReplyProto.ShareLinkListReply) {
            ShareLinkListReplyProto.ShareLinkListReply m = (ShareLinkListReplyProto.ShareLinkListReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            // A fresh list replaces the old one, so decoding into an existing reply does not
            // append to the links it already held.
            shareLinkInfos = new ArrayList<>();
            for (ShareLinkInfoProto.ShareLinkInfo info : m.getShareLinkInfosList()) {
                // Example: three links in the message give three ShareLinkInfo objects in the same
                // order, each with its empty strings mapped to null.
                shareLinkInfos.add(new ShareLinkInfo(info));
            }
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ShareLinkListReplyProto.ShareLinkListReply.Builder builder = ShareLinkListReplyProto.ShareLinkListReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status is required here, as in the other replies; the loop then adds one repeated
        // entry for each list element.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        for (ShareLinkInfo info : shareLinkInfos) {
            builder.addShareLinkInfos((ShareLinkInfoProto.ShareLinkInfo) info.toD2D());
        }
        return builder.build();
    }
}
