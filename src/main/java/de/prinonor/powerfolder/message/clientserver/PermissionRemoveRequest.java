/*
 * Carries a request to remove folder permissions as a protobuf message. It shares its fields with
 * InvitationCreateRequest and differs only in the proto type it reads and writes and in the
 * PERMISSION_REMOVE_REQUEST event it reports.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.PermissionRemoveRequestProto;

/**
 * Request to remove {@link Permission}s for a folder.
 */
public class PermissionRemoveRequest extends InvitationCreateRequest {

    @Override
    public void initFromD2D(AbstractMessage message) {
        // Only the matching proto type is read; anything else is silently ignored.
        if (message instanceof de.prinonor.powerfolder.protocol.PermissionRemoveRequestProto.PermissionRemoveRequest) {
            de.prinonor.powerfolder.protocol.PermissionRemoveRequestProto.PermissionRemoveRequest m =
                    (de.prinonor.powerfolder.protocol.PermissionRemoveRequestProto.PermissionRemoveRequest) message;
            requestCode = m.getRequestCode();
            setPermissionInfo(m.getPermissionInfo());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        PermissionRemoveRequestProto.PermissionRemoveRequest.Builder builder = PermissionRemoveRequestProto.PermissionRemoveRequest.newBuilder();
        // The runtime simple class name is sent along, so a subclass would send its own name here.
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        if (permissions != null) {
            builder.setPermissionInfo(getPermissionInfo());
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.PERMISSION_REMOVE_REQUEST;
    }
}
