/*
 * Carries the server's status reply to a folder-rename request and converts it to and from
 * FolderRenameReplyProto. The reply holds only the inherited reply code and status. The status
 * crosses the wire as an int, mapped by StatusCode.getEnum on reading and by getCode on writing.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.FolderRenameReplyProto;

/**
 * Reply to a {@link FolderRenameRequest}.
 */
public class FolderRenameReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    public FolderRenameReply() {
    }

    /**
     * Sets the inherited reply code and status, which are all this reply carries.
     */
    public FolderRenameReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public FolderRenameReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // Any other message type is ignored, leaving both fields as they were.
        if (message instanceof FolderRenameReplyProto.FolderRenameReply) {
            FolderRenameReplyProto.FolderRenameReply m = (FolderRenameReplyProto.FolderRenameReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        FolderRenameReplyProto.FolderRenameReply.Builder builder = FolderRenameReplyProto.FolderRenameReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status is dereferenced without a null check, so it must be set before toD2D runs.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
