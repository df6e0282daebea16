/*
 * Client request that carries a whole ShareLinkInfo describing the link to create, plus the
 * inherited request code. It converts both to and from the protobuf ShareLinkCreateRequest, and
 * the nested link is encoded by ShareLinkInfo itself.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.ShareLinkCreateRequestProto;
import de.prinonor.powerfolder.protocol.ShareLinkInfoProto;

/**
 * Asks the server to create a share link for the file or folder that the {@link ShareLinkInfo}
 * names, with its expiry, download limit, password and upload setting.
 */
public class ShareLinkCreateRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    /**
     * The field is protected rather than private, so subclasses can set the link; a subclass would
     * also send its own simple class name from toD2D.
     */
    protected ShareLinkInfo shareLinkInfo;

    public ShareLinkCreateRequest() {
    }

    public ShareLinkCreateRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public ShareLinkInfo getShareLinkInfo() {
        return shareLinkInfo;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ShareLinkCreateRequestProto.ShareLinkCreateRequest) {
            ShareLinkCreateRequestProto.ShareLinkCreateRequest m = (ShareLinkCreateRequestProto.ShareLinkCreateRequest) message;
            requestCode = m.getRequestCode();
            // There is no hasShareLinkInfo check here. An unset link reads as the protobuf
            // default, giving a ShareLinkInfo whose strings and date are null, whose maxDownloads
            // is 0 and whose upload flag is off, so the field is never null after decoding.
            shareLinkInfo = new ShareLinkInfo(m.getShareLinkInfo());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ShareLinkCreateRequestProto.ShareLinkCreateRequest.Builder builder = ShareLinkCreateRequestProto.ShareLinkCreateRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // A null link is simply left out, and the receiving side turns it into that all-default
        // ShareLinkInfo.
        if (shareLinkInfo != null) {
            builder.setShareLinkInfo((ShareLinkInfoProto.ShareLinkInfo) shareLinkInfo.toD2D());
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.SHARE_LINK_CREATE_REQUEST;
    }
}
