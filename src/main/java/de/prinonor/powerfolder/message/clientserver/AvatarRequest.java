/*
 * Carries a request for one account's avatar and converts it to and from AvatarRequestProto.
 * initFromD2D copies the request code and account id out of a matching message, and toD2D writes
 * them back, skipping any null. getNodeEvent tags the request with AVATAR_REQUEST.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.AvatarRequestProto;

/**
 * Asks the server for the avatar image of an account.
 */
public class AvatarRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    private String accountId;

    public AvatarRequest() {
    }

    public AvatarRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public String getAccountId() {
        return accountId;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // A message of any other type is ignored rather than rejected, so a fresh instance built
        // from one keeps accountId null.
        if (message instanceof AvatarRequestProto.AvatarRequest) {
            AvatarRequestProto.AvatarRequest m = (AvatarRequestProto.AvatarRequest) message;
            requestCode = m.getRequestCode();
            accountId = m.getAccountId();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        AvatarRequestProto.AvatarRequest.Builder builder = AvatarRequestProto.AvatarRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // A null account id is left unset, because protobuf builders throw NullPointerException on
        // a null string.
        if (accountId != null) {
            builder.setAccountId(accountId);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.AVATAR_REQUEST;
    }
}
