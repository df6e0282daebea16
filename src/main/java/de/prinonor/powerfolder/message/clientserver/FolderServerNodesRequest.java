/*
 * Maps a list of folders to and from the FolderServerNodesRequest protobuf message. toD2D packs
 * the optional request code and one FolderInfo per folder in array order. initFromD2D rebuilds the
 * array through FolderInfoFactory in the same order. getNodeEvent tags the request as
 * FOLDER_SERVER_NODES_REQUEST.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.protocol.FolderInfoProto;
import de.prinonor.powerfolder.protocol.FolderServerNodesRequestProto;

/**
 * Asks the server which cluster servers host the given folders.
 */
public class FolderServerNodesRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    /**
     * Only initFromD2D replaces this array, so a request made with the no-argument constructor
     * sends no folders.
     */
    private FolderInfo[] folderInfos = new FolderInfo[0];

    public FolderServerNodesRequest() {
    }

    public FolderServerNodesRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    /**
     * Returns the internal array itself, so changes made by the caller also change what toD2D
     * sends.
     */
    public FolderInfo[] getFolderInfos() {
        return folderInfos;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof FolderServerNodesRequestProto.FolderServerNodesRequest) {
            FolderServerNodesRequestProto.FolderServerNodesRequest m = (FolderServerNodesRequestProto.FolderServerNodesRequest) message;
            requestCode = m.getRequestCode();
            // The array is replaced rather than appended to, so decoding twice into the same
            // object does not duplicate folders.
            folderInfos = new FolderInfo[m.getFolderInfosCount()];
            for (int i = 0; i < folderInfos.length; i++) {
                folderInfos[i] = FolderInfoFactory.fromD2D(m.getFolderInfos(i));
            }
        }
    }

    @Override
    public AbstractMessage toD2D() {
        FolderServerNodesRequestProto.FolderServerNodesRequest.Builder builder = FolderServerNodesRequestProto.FolderServerNodesRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        // A null request code is skipped because protobuf setters reject null.
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        for (FolderInfo folderInfo : folderInfos) {
            builder.addFolderInfos((FolderInfoProto.FolderInfo) folderInfo.toD2D());
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.FOLDER_SERVER_NODES_REQUEST;
    }
}
