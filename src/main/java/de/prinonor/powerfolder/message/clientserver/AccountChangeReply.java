/*
 * Holds the server's answer to an account change as just a reply code and a status code. It turns
 * itself into the AccountChangeReply protobuf message with toD2D, or fills itself from one with
 * initFromD2D.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.AccountChangeReplyProto;

/**
 * Reply to an {@link AccountChangeRequest}.
 */
public class AccountChangeReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    public AccountChangeReply() {
    }

    public AccountChangeReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public AccountChangeReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // Any other message type is ignored and the fields stay as they were, so a reply built
        // from a mismatched message keeps null codes instead of failing.
        if (message instanceof AccountChangeReplyProto.AccountChangeReply) {
            AccountChangeReplyProto.AccountChangeReply m = (AccountChangeReplyProto.AccountChangeReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        AccountChangeReplyProto.AccountChangeReply.Builder builder = AccountChangeReplyProto.AccountChangeReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        // Protobuf builder setters reject null, so an unset reply code is left out; the receiving
        // getter then returns the field's default, not null.
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
