/*
 * Carries a changed share link description to the server as a protobuf message. The request code
 * and the shareLinkInfo field come from ShareLinkCreateRequest; this class only swaps in its own
 * proto type and the SHARE_LINK_CHANGE_REQUEST event.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.ShareLinkChangeRequestProto;
import de.prinonor.powerfolder.protocol.ShareLinkInfoProto;

public class ShareLinkChangeRequest extends ShareLinkCreateRequest
        implements D2DRequestToServer {

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ShareLinkChangeRequestProto.ShareLinkChangeRequest) {
            ShareLinkChangeRequestProto.ShareLinkChangeRequest m = (ShareLinkChangeRequestProto.ShareLinkChangeRequest) message;
            requestCode = m.getRequestCode();
            // Wraps the nested proto in a new ShareLinkInfo each time, replacing any earlier
            // object.
            shareLinkInfo = new ShareLinkInfo(m.getShareLinkInfo());
        }

    }

    @Override
    public AbstractMessage toD2D() {
        ShareLinkChangeRequestProto.ShareLinkChangeRequest.Builder builder = ShareLinkChangeRequestProto.ShareLinkChangeRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(getRequestCode());
        }
        if (shareLinkInfo != null) {
            // The cast expects ShareLinkInfo.toD2D to return the matching proto type; any other
            // type would throw ClassCastException.
            builder.setShareLinkInfo((ShareLinkInfoProto.ShareLinkInfo) shareLinkInfo.toD2D());
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.SHARE_LINK_CHANGE_REQUEST;
    }
}
