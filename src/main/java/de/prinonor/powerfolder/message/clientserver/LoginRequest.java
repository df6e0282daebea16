/*
 * Maps a username and password to and from the LoginRequest protobuf message, along with the class
 * name and an optional request code. Each string is written only when it is non-null. initFromD2D
 * copies the fields back unchanged. getNodeEvent tags the request as LOGIN_REQUEST.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.LoginRequestProto;

/**
 * Logs the D2D client in: username (or an e-mail address) and password or token.
 */
public class LoginRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    /**
     * Both are null until initFromD2D runs. After it, neither is null, because protobuf getters
     * return a default for unset string fields.
     */
    private String username;
    private String password;

    public LoginRequest() {
    }

    public LoginRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A message of another type is ignored and leaves the request code and credentials
        // unchanged.
        if (message instanceof LoginRequestProto.LoginRequest) {
            LoginRequestProto.LoginRequest m = (LoginRequestProto.LoginRequest) message;
            requestCode = m.getRequestCode();
            username = m.getUsername();
            password = m.getPassword();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        LoginRequestProto.LoginRequest.Builder builder = LoginRequestProto.LoginRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // A null username or password is left out because protobuf setters reject null.
        if (username != null) {
            builder.setUsername(username);
        }
        if (password != null) {
            builder.setPassword(password);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.LOGIN_REQUEST;
    }
}
