/*
 * Carries one folder id from client to server as a request, with the request code inherited from
 * D2DRequestMessage. initFromD2D fills both fields from a received protobuf message, and toD2D
 * builds the outgoing protobuf message from them.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.PermissionListRequestProto;

/**
 * Asks the server for the permissions and open invitations of a folder.
 */
public class PermissionListRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    private String folderId;

    public PermissionListRequest() {
    }

    public PermissionListRequest(AbstractMessage message) {
        // The fields stay null unless the message is a PermissionListRequestProto message; any
        // other message type is ignored and nothing is set.
        initFromD2D(message);
    }

    public String getFolderId() {
        return folderId;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof PermissionListRequestProto.PermissionListRequest) {
            PermissionListRequestProto.PermissionListRequest m = (PermissionListRequestProto.PermissionListRequest) message;
            requestCode = m.getRequestCode();
            // The value is read straight from protobuf, so an absent folder id arrives as an empty
            // string, not as null.
            folderId = m.getFolderId();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        PermissionListRequestProto.PermissionListRequest.Builder builder = PermissionListRequestProto.PermissionListRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        // Null fields are skipped because protobuf builder setters reject null; the receiving side
        // then reads them back as empty strings.
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        if (folderId != null) {
            builder.setFolderId(folderId);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.PERMISSION_LIST_REQUEST;
    }
}
