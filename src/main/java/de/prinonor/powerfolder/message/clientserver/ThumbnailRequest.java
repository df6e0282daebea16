/*
 * Client request for a thumbnail that names the image file through a FileInfo, converted to and
 * from ThumbnailRequestProto. When sending, toD2D writes the file's folder id, relative name,
 * size, version and deletion flag, plus the modification date and modifier id when they are known.
 * When receiving, initFromD2D uses only the folder id and name to look the file up through
 * FileInfoFactory, so the other fields have no effect on read. isValid rejects a request whose
 * file is null.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.protocol.FileInfoProto;
import de.prinonor.powerfolder.protocol.ThumbnailRequestProto;

/**
 * Asks the server for a thumbnail of an image file.
 */
public class ThumbnailRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    /**
     * Stays null until decoding yields a file, and isValid depends on it.
     */
    private FileInfo fileInfo;

    public ThumbnailRequest() {
    }

    public ThumbnailRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    @Override
    public boolean isValid() {
        // Adds the file check to whatever the base class validates, so a request decoded without a
        // file, or with an empty folder id, is invalid.
        return super.isValid() && fileInfo != null;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof ThumbnailRequestProto.ThumbnailRequest) {
            ThumbnailRequestProto.ThumbnailRequest m = (ThumbnailRequestProto.ThumbnailRequest) message;
            requestCode = m.getRequestCode();
            // The file is named by its folder and relative path (fileName).
            FileInfoProto.FileInfo f = m.getFileInfo();
            // Example: a message with a folder id set and fileName "a/b.jpg" yields the FileInfo
            // looked up for that path in that folder. An unset FileInfo or an empty folder id
            // yields null.
            fileInfo = m.hasFileInfo() && !f.getFolderId().isEmpty()
                ? FileInfoFactory.lookupInstance(FolderInfoFactory.lookupInstance(f.getFolderId()), f.getFileName())
                : null;
        }
    }

    @Override
    public AbstractMessage toD2D() {
        ThumbnailRequestProto.ThumbnailRequest.Builder builder = ThumbnailRequestProto.ThumbnailRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        if (fileInfo != null) {
            FileInfoProto.FileInfo.Builder f = FileInfoProto.FileInfo.newBuilder();
            // The class name of the nested message is fixed and does not depend on the runtime
            // type of fileInfo.
            f.setClazzName("FileInfo");
            f.setFolderId(fileInfo.getFolderInfo().getId());
            f.setFileName(fileInfo.getRelativeName());
            f.setSize(fileInfo.getSize());
            f.setVersion(fileInfo.getVersion());
            f.setDeleted(fileInfo.isDeleted());
            // The modified date and modifier are optional, so they are written only when present;
            // the other FileInfo getters used here, including getFolderInfo, are assumed to be
            // non-null.
            if (fileInfo.getModifiedDate() != null) {
                f.setLastModifiedDate(fileInfo.getModifiedDate().getTime());
            }
            if (fileInfo.getModifiedBy() != null) {
                f.setModifiedByNodeId(fileInfo.getModifiedBy().getId());
            }
            builder.setFileInfo(f);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.THUMBNAIL_REQUEST;
    }
}
