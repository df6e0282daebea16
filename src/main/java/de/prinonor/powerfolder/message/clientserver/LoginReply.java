/*
 * Maps the server's answer to a login to and from the LoginReply protobuf message, which carries a
 * class name, an optional reply code and a numeric status code. toD2D writes all three.
 * initFromD2D reads the reply code and turns the status number back into a StatusCode through
 * StatusCode.getEnum.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.LoginReplyProto;

/**
 * Reply to a {@link LoginRequest}: OK when logged in, UNAUTHORIZED when the credentials do not fit.
 */
public class LoginReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    public LoginReply() {
    }

    public LoginReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public LoginReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A message of another type is ignored, leaving the fields as they were.
        if (message instanceof LoginReplyProto.LoginReply) {
            LoginReplyProto.LoginReply m = (LoginReplyProto.LoginReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        LoginReplyProto.LoginReply.Builder builder = LoginReplyProto.LoginReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        // A null reply code is skipped because protobuf setters reject null.
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status has no null check and must be set before encoding.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        return builder.build();
    }
}
