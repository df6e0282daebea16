/*
 * Client request that names a file by folder id and relative path. It converts both, together with
 * the inherited request code, to and from ShareLinkInfoRequestProto.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.ShareLinkInfoRequestProto;

/**
 * Asks the server for the share link of a file (by folder id and relative path).
 */
public class ShareLinkInfoRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    private String folderId;
    private String fileRelativePath;

    public ShareLinkInfoRequest() {
    }

    public ShareLinkInfoRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public String getFolderId() {
        return folderId;
    }

    public String getFileRelativePath() {
        return fileRelativePath;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ShareLinkInfoRequestProto.ShareLinkInfoRequest) {
            ShareLinkInfoRequestProto.ShareLinkInfoRequest m = (ShareLinkInfoRequestProto.ShareLinkInfoRequest) message;
            requestCode = m.getRequestCode();
            // Both strings come straight from protobuf, so a missing folder or path reads as an
            // empty string, not as null the way ShareLinkInfo maps it.
            folderId = m.getFolderId();
            fileRelativePath = m.getFileRelativePath();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ShareLinkInfoRequestProto.ShareLinkInfoRequest.Builder builder = ShareLinkInfoRequestProto.ShareLinkInfoRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        // Each field is set only when non-null, since protobuf setters reject null; an omitted
        // field reaches the receiver as an empty string.
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        if (folderId != null) {
            builder.setFolderId(folderId);
        }
        if (fileRelativePath != null) {
            builder.setFileRelativePath(fileRelativePath);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        // The event is constant for the class and does not depend on the field values.
        return NodeEvent.SHARE_LINK_INFO_REQUEST;
    }
}
