/*
 * Carries a request for a folder's permission info as a protobuf message. initFromD2D reads the
 * request code and permission info from a received proto, toD2D builds one from the inherited
 * fields, and getNodeEvent tags it as PERMISSION_INFO_REQUEST.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.PermissionInfoRequestProto;

/**
 * A request to get {@link PermissionInfo}s for a folder.
 */
public class PermissionInfoRequest extends InvitationCreateRequest {

    public PermissionInfoRequest() {
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // Any other message type is ignored, leaving the fields as they were.
        if (message instanceof de.prinonor.powerfolder.protocol.PermissionInfoRequestProto.PermissionInfoRequest) {
            de.prinonor.powerfolder.protocol.PermissionInfoRequestProto.PermissionInfoRequest m =
                    (de.prinonor.powerfolder.protocol.PermissionInfoRequestProto.PermissionInfoRequest) message;
            requestCode = m.getRequestCode();
            setPermissionInfo(m.getPermissionInfo());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        PermissionInfoRequestProto.PermissionInfoRequest.Builder builder = PermissionInfoRequestProto.PermissionInfoRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // The null check is on the raw field, so an absent list leaves the proto field unset
        // rather than calling getPermissionInfo.
        if (permissions != null) {
            builder.setPermissionInfo(getPermissionInfo());
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.PERMISSION_INFO_REQUEST;
    }
}
