/*
 * Carries a request to remove a folder, described by a FolderInfo, and converts it to and from
 * FolderRemoveRequestProto. On reading, the nested FolderInfoProto message is turned into a
 * FolderInfo by FolderInfoFactory.fromD2D, and on writing the FolderInfo's own toD2D produces it.
 * isValid requires a folder on top of the superclass test. getNodeEvent tags the request with
 * FOLDER_REMOVE_REQUEST.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.protocol.FolderInfoProto;
import de.prinonor.powerfolder.protocol.FolderRemoveRequestProto;

/**
 * Asks the server to remove a folder of the caller's account.
 */
public class FolderRemoveRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    private FolderInfo folderInfo;

    public FolderRemoveRequest() {
    }

    public FolderRemoveRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public FolderInfo getFolderInfo() {
        return folderInfo;
    }

    @Override
    public boolean isValid() {
        // The request is valid only when a folder is present, so a message that omitted the folder
        // fails this check.
        return super.isValid() && folderInfo != null;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof FolderRemoveRequestProto.FolderRemoveRequest) {
            FolderRemoveRequestProto.FolderRemoveRequest m = (FolderRemoveRequestProto.FolderRemoveRequest) message;
            requestCode = m.getRequestCode();
            // Without hasFolderInfo, the getter would return the default FolderInfoProto instance,
            // which would then be converted instead of leaving the field null.
            folderInfo = m.hasFolderInfo() ? FolderInfoFactory.fromD2D(m.getFolderInfo()) : null;
        }
    }

    @Override
    public AbstractMessage toD2D() {
        FolderRemoveRequestProto.FolderRemoveRequest.Builder builder = FolderRemoveRequestProto.FolderRemoveRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        if (folderInfo != null) {
            // The cast narrows the AbstractMessage returned by FolderInfo.toD2D to the nested type
            // that setFolderInfo takes.
            builder.setFolderInfo((FolderInfoProto.FolderInfo) folderInfo.toD2D());
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.FOLDER_REMOVE_REQUEST;
    }
}
