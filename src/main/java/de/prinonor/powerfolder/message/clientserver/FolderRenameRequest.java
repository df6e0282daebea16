/*
 * Carries a request to give a folder a new name and converts it to and from
 * FolderRenameRequestProto. The folder travels as a nested FolderInfoProto message, converted by
 * FolderInfoFactory.fromD2D on reading and by FolderInfo.toD2D on writing, while the new name is a
 * plain string field. isValid checks the folder on top of the superclass test, and getNodeEvent
 * tags the request with FOLDER_RENAME_REQUEST.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.protocol.FolderInfoProto;
import de.prinonor.powerfolder.protocol.FolderRenameRequestProto;

/**
 * Asks the server to give a folder of the caller's account a new name.
 */
public class FolderRenameRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    private FolderInfo folderInfo;
    /**
     * The new name for the folder, filled within this class only by initFromD2D.
     */
    private String name;

    public FolderRenameRequest() {
    }

    public FolderRenameRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public FolderInfo getFolderInfo() {
        return folderInfo;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isValid() {
        // Only the folder is checked here, so a request with a null name still counts as valid
        // whenever the superclass check passes.
        return super.isValid() && folderInfo != null;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof FolderRenameRequestProto.FolderRenameRequest) {
            FolderRenameRequestProto.FolderRenameRequest m = (FolderRenameRequestProto.FolderRenameRequest) message;
            requestCode = m.getRequestCode();
            // hasFolderInfo keeps an absent folder null instead of converting the default nested
            // instance; the name needs no such test because it is a plain string field.
            folderInfo = m.hasFolderInfo() ? FolderInfoFactory.fromD2D(m.getFolderInfo()) : null;
            name = m.getName();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        FolderRenameRequestProto.FolderRenameRequest.Builder builder = FolderRenameRequestProto.FolderRenameRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        if (folderInfo != null) {
            builder.setFolderInfo((FolderInfoProto.FolderInfo) folderInfo.toD2D());
        }
        // A null name is left unset, since protobuf builders throw NullPointerException on null
        // strings, and a null folder is skipped the same way above.
        if (name != null) {
            builder.setName(name);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.FOLDER_RENAME_REQUEST;
    }
}
