/*
 * Carries an account-registration request, made of a username and a password, and converts it to
 * and from CreateAccountRequestProto. initFromD2D fills the request code and both credentials from
 * a matching message. toD2D copies them back and leaves any null field unset. getNodeEvent tags
 * the request with CREATE_ACCOUNT_REQUEST.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.CreateAccountRequestProto;

/**
 * Asks the server to register a new account.
 */
public class CreateAccountRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    /**
     * Within this class both fields are filled only by initFromD2D and are read through their
     * getters.
     */
    private String username;
    private String password;

    public CreateAccountRequest() {
    }

    public CreateAccountRequest(AbstractMessage message) {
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
        // A message of another type is ignored, so all three fields keep their previous values.
        if (message instanceof CreateAccountRequestProto.CreateAccountRequest) {
            CreateAccountRequestProto.CreateAccountRequest m = (CreateAccountRequestProto.CreateAccountRequest) message;
            requestCode = m.getRequestCode();
            username = m.getUsername();
            password = m.getPassword();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        CreateAccountRequestProto.CreateAccountRequest.Builder builder = CreateAccountRequestProto.CreateAccountRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        if (username != null) {
            builder.setUsername(username);
        }
        // Each field is checked on its own, so a request with a username but no password still
        // builds, with the password left unset.
        if (password != null) {
            builder.setPassword(password);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.CREATE_ACCOUNT_REQUEST;
    }
}
