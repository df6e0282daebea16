/*
 * Reuses the subjects and permissions of InvitationCreateRequest, adds one accept flag, and wraps
 * all of it in the InvitationAcceptRequest protobuf message. Both directions go through the
 * parent's PermissionInfo helpers, so only the first permission is sent and subjects of unknown
 * type are dropped on decode. The class declares no constructor taking a message, so decoding
 * needs the no-argument constructor followed by initFromD2D.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.InvitationAcceptRequestProto;

/**
 * Accepts or declines the invitation of the caller's account to a folder.
 */
public class InvitationAcceptRequest extends InvitationCreateRequest {

    private static final long serialVersionUID = 100L;

    /**
     * False until decoded. Protobuf's boolean default also yields false when the sender left the
     * field unset.
     */
    private boolean accept;

    public boolean isAccept() {
        return accept;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof InvitationAcceptRequestProto.InvitationAcceptRequest) {
            InvitationAcceptRequestProto.InvitationAcceptRequest m = (InvitationAcceptRequestProto.InvitationAcceptRequest) message;
            requestCode = m.getRequestCode();
            setPermissionInfo(m.getPermissionInfo());
            accept = m.getAccept();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        InvitationAcceptRequestProto.InvitationAcceptRequest.Builder builder = InvitationAcceptRequestProto.InvitationAcceptRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // While permissions is null the whole PermissionInfo is left out, and the subjects with
        // it.
        if (permissions != null) {
            builder.setPermissionInfo(getPermissionInfo());
        }
        builder.setAccept(accept);
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.INVITATION_ACCEPT_REQUEST;
    }
}
