/*
 * Carries the server's status reply to a folder-creation request and converts it to and from
 * FolderCreateReplyProto. The reply holds only the inherited reply code and status. The status
 * crosses the wire as an int and is mapped through StatusCode.getEnum on reading and through
 * getCode on writing.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.FolderCreateReplyProto;

/**
 * Reply to a {@link FolderCreateRequest}.
 */
public class FolderCreateReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    public FolderCreateReply() {
    }

    /**
     * Fills the only two fields this reply carries, both inherited from the superclass.
     */
    public FolderCreateReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public FolderCreateReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // Any other message type is ignored, so both fields keep what they held before.
        if (message instanceof FolderCreateReplyProto.FolderCreateReply) {
            FolderCreateReplyProto.FolderCreateReply m = (FolderCreateReplyProto.FolderCreateReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        FolderCreateReplyProto.FolderCreateReply.Builder builder = FolderCreateReplyProto.FolderCreateReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status is dereferenced without a null check, so it must be set before toD2D is
        // called.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
