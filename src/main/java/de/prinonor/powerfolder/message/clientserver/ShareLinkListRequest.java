/*
 * Asks the server for the share links of one folder, identified by folderId, together with a
 * request code for matching the reply. It can be built empty or straight from a received proto,
 * and isValid rejects it unless the folder id is present.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.ShareLinkListRequestProto;
import de.prinonor.powerfolder.util.StringUtils;

/**
 * Request to list {@link de.prinonor.powerfolder.link.ShareLink}s
 * for a folder.
 */
public class ShareLinkListRequest extends D2DRequestMessage implements D2DRequestToServer {

    /**
     * Set only through initFromD2D; there is no setter, so an outgoing request must be filled from
     * a proto.
     */
    private String folderId;

    /**
     * Default contructor.
     */
    public ShareLinkListRequest() {

    }

    /**
     * Contructor
     *
     * @param m
     */
    public ShareLinkListRequest(AbstractMessage m) {
        // If m is not a ShareLinkListRequest proto, nothing is read and folderId stays null.
        initFromD2D(m);
    }

    public String getFolderId() {
        return folderId;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ShareLinkListRequestProto.ShareLinkListRequest) {
            ShareLinkListRequestProto.ShareLinkListRequest m = (ShareLinkListRequestProto.ShareLinkListRequest) message;
            requestCode = m.getRequestCode();
            folderId = m.getFolderId();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ShareLinkListRequestProto.ShareLinkListRequest.Builder builder = ShareLinkListRequestProto.ShareLinkListRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        if (folderId != null) {
            builder.setFolderId(folderId);
        }
        return builder.build();
    }

    @Override
    public boolean isValid() {
        // Adds the folder check to whatever the parent requires; a blank folderId fails regardless
        // of the parent result.
        return super.isValid() && StringUtils.isNotBlank(folderId);
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.SHARE_LINK_LIST_REQUEST;
    }
}
