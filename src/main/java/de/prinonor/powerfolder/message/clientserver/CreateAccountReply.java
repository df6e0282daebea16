/*
 * Carries the server's status reply to an account-creation request and converts it to and from
 * CreateAccountReplyProto. The reply has no payload beyond the reply code and the status.
 * initFromD2D maps the numeric status to a StatusCode with StatusCode.getEnum, and toD2D maps it
 * back with getCode.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.CreateAccountReplyProto;

/**
 * Reply to a {@link CreateAccountRequest}.
 */
public class CreateAccountReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    public CreateAccountReply() {
    }

    /**
     * Sets the inherited reply code and status, which are the only data this reply carries.
     */
    public CreateAccountReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public CreateAccountReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A message of another type is ignored, so both inherited fields keep their previous
        // values.
        if (message instanceof CreateAccountReplyProto.CreateAccountReply) {
            CreateAccountReplyProto.CreateAccountReply m = (CreateAccountReplyProto.CreateAccountReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        CreateAccountReplyProto.CreateAccountReply.Builder builder = CreateAccountReplyProto.CreateAccountReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // Unlike replyCode, the status is written without a null check, so it must be set before
        // toD2D is called.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
