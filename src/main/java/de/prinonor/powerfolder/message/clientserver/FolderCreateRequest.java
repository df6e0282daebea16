/*
 * Carries a request to create a folder, described by a FolderInfo, and converts it to and from
 * FolderCreateRequestProto. The FolderInfo travels as a nested FolderInfoProto message:
 * FolderInfoFactory.fromD2D builds it on reading, and its own toD2D produces it on writing.
 * isValid adds a folder check on top of the superclass test, and getNodeEvent tags the request
 * with FOLDER_CREATE_REQUEST.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.protocol.FolderInfoProto;
import de.prinonor.powerfolder.protocol.FolderCreateRequestProto;

/**
 * Asks the server to create a folder for the caller's account.
 */
public class FolderCreateRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    private FolderInfo folderInfo;

    public FolderCreateRequest() {
    }

    public FolderCreateRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public FolderInfo getFolderInfo() {
        return folderInfo;
    }

    @Override
    public boolean isValid() {
        // The request is valid only when the superclass check passes and a folder is present, so a
        // message without a folder reads back as invalid.
        return super.isValid() && folderInfo != null;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof FolderCreateRequestProto.FolderCreateRequest) {
            FolderCreateRequestProto.FolderCreateRequest m = (FolderCreateRequestProto.FolderCreateRequest) message;
            requestCode = m.getRequestCode();
            // hasFolderInfo tells an absent nested message from a present one, so a missing folder
            // stays null instead of being built from the default instance.
            folderInfo = m.hasFolderInfo() ? FolderInfoFactory.fromD2D(m.getFolderInfo()) : null;
        }
    }

    @Override
    public AbstractMessage toD2D() {
        FolderCreateRequestProto.FolderCreateRequest.Builder builder = FolderCreateRequestProto.FolderCreateRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        if (folderInfo != null) {
            // FolderInfo.toD2D returns an AbstractMessage, so it is cast to the nested proto type
            // that the builder takes.
            builder.setFolderInfo((FolderInfoProto.FolderInfo) folderInfo.toD2D());
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.FOLDER_CREATE_REQUEST;
    }
}
