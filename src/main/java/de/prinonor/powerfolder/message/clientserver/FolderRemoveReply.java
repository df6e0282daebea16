/*
 * Carries the server's status reply to a folder-removal request and converts it to and from
 * FolderRemoveReplyProto. The reply holds only the inherited reply code and status. initFromD2D
 * turns the numeric status into a StatusCode with getEnum, and toD2D turns it back with getCode.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.FolderRemoveReplyProto;

/**
 * Reply to a {@link FolderRemoveRequest}.
 */
public class FolderRemoveReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    public FolderRemoveReply() {
    }

    /**
     * Fills the inherited reply code and status, which are the whole content of this reply.
     */
    public FolderRemoveReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public FolderRemoveReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A message of another type leaves both fields unchanged.
        if (message instanceof FolderRemoveReplyProto.FolderRemoveReply) {
            FolderRemoveReplyProto.FolderRemoveReply m = (FolderRemoveReplyProto.FolderRemoveReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        FolderRemoveReplyProto.FolderRemoveReply.Builder builder = FolderRemoveReplyProto.FolderRemoveReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // replyStatusCode has no null check here, unlike replyCode, so it must be set before this
        // call.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
