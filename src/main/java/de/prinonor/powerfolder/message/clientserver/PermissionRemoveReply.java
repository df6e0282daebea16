/*
 * Carries the answer to a permission removal request as a protobuf message: a reply code and a
 * status code. The constructor sets both, initFromD2D restores them from a received proto and
 * toD2D writes them back out.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.protocol.PermissionRemoveReplyProto;

/**
 * Reply to removing {@link Permission}s for a folder.
 */
public class PermissionRemoveReply extends InvitationCreateReply {

    /**
     * Constructor.
     *
     * @param replyCode
     * @param replyStatusCode
     */
    public PermissionRemoveReply(String replyCode, StatusCode replyStatusCode) {
        super();
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // Other message types are skipped, so the fields keep their constructor values.
        if (message instanceof PermissionRemoveReplyProto.PermissionRemoveReply) {
            PermissionRemoveReplyProto.PermissionRemoveReply m = (PermissionRemoveReplyProto.PermissionRemoveReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        PermissionRemoveReplyProto.PermissionRemoveReply.Builder builder = PermissionRemoveReplyProto.PermissionRemoveReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // Unlike replyCode, the status is used without a null check, so it must be set before
        // toD2D is called.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
