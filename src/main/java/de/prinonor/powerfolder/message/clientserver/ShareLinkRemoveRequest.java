/*
 * Client request that names one share link by id for removal. It converts the id, with the
 * inherited request code, to and from ShareLinkRemoveRequestProto.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.ShareLinkRemoveRequestProto;

/**
 * Asks the server to remove the share link with the given id.
 */
public class ShareLinkRemoveRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    private String shareLinkId;

    public ShareLinkRemoveRequest() {
    }

    public ShareLinkRemoveRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public String getShareLinkId() {
        return shareLinkId;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) {
            ShareLinkRemoveRequestProto.ShareLinkRemoveRequest m = (ShareLinkRemoveRequestProto.ShareLinkRemoveRequest) message;
            requestCode = m.getRequestCode();
            // An id that is unset on the wire reads as an empty string rather than null.
            shareLinkId = m.getShareLinkId();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.Builder builder = ShareLinkRemoveRequestProto.ShareLinkRemoveRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // Skipping null avoids the NullPointerException that protobuf setters throw for null
        // arguments.
        if (shareLinkId != null) {
            builder.setShareLinkId(shareLinkId);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        // Every instance returns the same event, whatever id it carries.
        return NodeEvent.SHARE_LINK_REMOVE_REQUEST;
    }
}
