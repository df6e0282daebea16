/*
 * Carries a file search to the server, made of a folder id, a keyword and a relative path, and
 * converts it to and from FileSearchRequestProto. A receiver builds the object with the
 * AbstractMessage constructor, which hands the message to initFromD2D, and a sender calls toD2D.
 * The three search fields are read and written independently of each other. getNodeEvent tags the
 * request with FILE_SEARCH_REQUEST.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.FileSearchRequestProto;

/**
 * Asks the server for the files of a folder whose names contain a keyword, below a relative path.
 */
public class FileSearchRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    /**
     * Within this class all three fields are filled only by initFromD2D and are exposed through
     * getters.
     */
    private String folderId;
    private String keyword;
    private String relativePath;

    public FileSearchRequest() {
    }

    public FileSearchRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public String getFolderId() {
        return folderId;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getRelativePath() {
        return relativePath;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // The type check guards the cast, and any other message type leaves every field as it was.
        if (message instanceof FileSearchRequestProto.FileSearchRequest) {
            FileSearchRequestProto.FileSearchRequest m = (FileSearchRequestProto.FileSearchRequest) message;
            requestCode = m.getRequestCode();
            folderId = m.getFolderId();
            keyword = m.getKeyword();
            relativePath = m.getRelativePath();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        FileSearchRequestProto.FileSearchRequest.Builder builder = FileSearchRequestProto.FileSearchRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // Each null field is skipped on its own, since protobuf builders reject null strings: with
        // only folderId set, the message carries the class name and the folder id, plus the
        // request code if it is set.
        if (folderId != null) {
            builder.setFolderId(folderId);
        }
        if (keyword != null) {
            builder.setKeyword(keyword);
        }
        if (relativePath != null) {
            builder.setRelativePath(relativePath);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.FILE_SEARCH_REQUEST;
    }
}
