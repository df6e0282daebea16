/*
 * Sends the same subjects and single folder permission as InvitationCreateRequest, wrapped in the
 * PermissionChangeRequest protobuf message and tagged PERMISSION_CHANGE_REQUEST. It adds no fields
 * and declares no constructor taking a message, so decoding needs the no-argument constructor
 * followed by initFromD2D.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.PermissionChangeRequestProto;

/**
 * Asks the server to set the permission of a subject on a folder.
 */
public class PermissionChangeRequest extends InvitationCreateRequest {

    private static final long serialVersionUID = 100L;

    @Override
    public void initFromD2D(AbstractMessage message) {
        // Only this wrapper type is accepted. An InvitationCreateRequest message is ignored here,
        // even though it carries the same PermissionInfo.
        if (message instanceof PermissionChangeRequestProto.PermissionChangeRequest) {
            PermissionChangeRequestProto.PermissionChangeRequest m = (PermissionChangeRequestProto.PermissionChangeRequest) message;
            requestCode = m.getRequestCode();
            setPermissionInfo(m.getPermissionInfo());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        PermissionChangeRequestProto.PermissionChangeRequest.Builder builder = PermissionChangeRequestProto.PermissionChangeRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // While permissions is null, neither permission nor subjects are sent.
        if (permissions != null) {
            builder.setPermissionInfo(getPermissionInfo());
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.PERMISSION_CHANGE_REQUEST;
    }
}
